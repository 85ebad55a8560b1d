// Stand-in for Minecraft's GameRenderer: there is no device, so no shader.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172811_() { return null; }
}
