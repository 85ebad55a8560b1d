// Stand-in for Minecraft's Font: 6 units a character; text is queued with its transformed position.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.Tesselator;
import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.*;

public class Font {
    public enum DisplayMode { SEE_THROUGH }

    public int m_92895_(String text) { return 6 * text.length(); }

    public void m_271703_(String text, float x, float y, int argb, boolean shadow, Matrix4f matrix,
                          MultiBufferSource.BufferSource buffers, DisplayMode mode, int background, int light) {
        buffers.queued.add(new Tesselator.Drawn(text, argb, matrix.transformPosition(new Vector3f(x, y, 0))));
    }
}
