// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public class AABB {
    final double[] min, max;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
        max = new double[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
    }

    public AABB m_82369_(Vec3 v) {
        double x = v.f_82479_, y = v.f_82480_, z = v.f_82481_;
        return new AABB(min[0] + Math.min(x, 0), min[1] + Math.min(y, 0), min[2] + Math.min(z, 0), max[0] + Math.max(x, 0), max[1] + Math.max(y, 0), max[2] + Math.max(z, 0));
    }

    public AABB m_82400_(double d) { return new AABB(min[0] - d, min[1] - d, min[2] - d, max[0] + d, max[1] + d, max[2] + d); }

    public boolean intersects(AABB o) {
        // Boxes that only touch count as intersecting here; Minecraft's test is strict and rejects
        // them.
        for (int i = 0; i < 3; i++) if (o.max[i] < min[i] || o.min[i] > max[i]) return false;
        return true;
    }

    // Where the segment from a to b first enters the box, or null (a parallel segment outside gives infinite or NaN bounds).
    public Vec3 clip(Vec3 a, Vec3 b) {
        double[] s = {a.f_82479_, a.f_82480_, a.f_82481_}, d = {b.f_82479_ - s[0], b.f_82480_ - s[1], b.f_82481_ - s[2]};
        double enter = 0, leave = 1;
        for (int i = 0; i < 3; i++) {
            double t1 = (min[i] - s[i]) / d[i], t2 = (max[i] - s[i]) / d[i];
            enter = Math.max(enter, Math.min(t1, t2));
            leave = Math.min(leave, Math.max(t1, t2));
        }
        // A miss gives null here; Minecraft's clip returns an empty Optional.
        return enter <= leave ? a.m_82549_(b.m_82546_(a).m_82490_(enter)) : null;
    }
}
