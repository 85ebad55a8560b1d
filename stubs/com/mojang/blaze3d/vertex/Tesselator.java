// Stand-in for Blaze3D's Tesselator: draws by recording each quad of the builder in the frame log.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.Minecraft;
import org.joml.Vector3f;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    public static Tesselator m_85913_() { return INSTANCE; }
    public BufferBuilder m_85915_() { return builder; }

    public void m_85914_() {
        for (int i = 0; i + 4 <= builder.points.size(); i += 4) {
            Minecraft.LOG.add(new Drawn(null, builder.colors.get(i), builder.points.subList(i, i + 4).toArray(new Vector3f[0])));
        }
        builder.m_166779_(null, null);
    }

    // A quad (text null) or a text, as the frame log holds it.
    public record Drawn(String text, int argb, Vector3f... at) {
        public String toString() {
            String s = (text == null ? "box" : "text \"" + text + "\"") + String.format(" #%08x", argb);
            for (Vector3f v : at) s += String.format(" (%.2f, %.2f, %.2f)", v.x, v.y, v.z);
            return s;
        }
    }
}
