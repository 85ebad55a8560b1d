// Stand-in for Minecraft's EntityRenderDispatcher: the camera orientation, from the local player's view.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public Quaternionf m_253208_() {
        Vec3 look = Minecraft.m_91087_().f_91074_.m_20252_(1);
        return new Quaternionf().rotationYXZ((float) Math.atan2(look.f_82479_, look.f_82481_), (float) -Math.asin(look.f_82480_), 0);
    }
}
