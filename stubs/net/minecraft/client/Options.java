// Stand-in for Minecraft's Options: the render distance in chunks.
package net.minecraft.client;

public record Options(OptionInstance<Integer> m_231984_) {}
