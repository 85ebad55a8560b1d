// Stand-in for Minecraft's ProjectileUtil: the nearest entity of the client level on a segment.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class ProjectileUtil {
    public static EntityHitResult m_37287_(Entity shooter, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter, double maxDistSqr) {
        EntityHitResult nearest = null;
        // Only the client level is searched, whatever the shooter's level; Minecraft searches the
        // shooter's own level.
        for (Entity e : Minecraft.m_91087_().f_91073_.entities) {
            if (e == shooter || !e.m_20191_().intersects(box) || !filter.test(e)) continue;
            Vec3 hit = e.m_20191_().clip(start, end);
            if (hit == null) continue;
            double distSqr = Math.pow(hit.m_82554_(start), 2);
            if (distSqr < maxDistSqr) {
                maxDistSqr = distSqr;
                nearest = new EntityHitResult(e, hit);
            }
        }
        return nearest;
    }
}
