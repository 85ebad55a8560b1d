// Stand-in for Minecraft's MultiBufferSource: BufferSource draws the queued text into the frame log.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.Tesselator;
import java.util.*;
import net.minecraft.client.Minecraft;

public interface MultiBufferSource {
    class BufferSource {
        public final List<Tesselator.Drawn> queued = new ArrayList<>();

        public void m_109911_() {
            Minecraft.LOG.addAll(queued);
            queued.clear();
        }
    }
}
