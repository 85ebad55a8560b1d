// Stand-in for Minecraft's ClientLevel: game time, solid unit blocks and entities.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.*;

public class ClientLevel {
    public long time;
    public final List<AABB> blocks = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();

    public long m_46467_() { return time; }

    /**
     * Only the ray's ends count here; Minecraft also applies the context's block and fluid modes.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 nearest = null;
        for (AABB block : blocks) {
            Vec3 hit = block.clip(context.from(), context.to());
            if (hit != null && (nearest == null || hit.m_82554_(context.from()) < nearest.m_82554_(context.from()))) nearest = hit;
        }
        return nearest == null ? new BlockHitResult(HitResult.Type.MISS, context.to()) : new BlockHitResult(HitResult.Type.BLOCK, nearest);
    }
}
