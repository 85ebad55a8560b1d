// Stand-in for Minecraft's Entity: a 0.6 by 1.8 box at a position, looking along a unit vector.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.*;

public class Entity {
    public final String name;
    public Vec3 pos, look = new Vec3(0, 0, 1);
    public boolean spectator;

    public Entity(String name, Vec3 pos) {
        this.name = name;
        this.pos = pos;
    }

    /**
     * The UUID comes only from the name, so entities with the same name share one, which
     * Minecraft's levels do not allow.
     */
    public UUID m_20148_() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Component m_7755_() { return Component.m_237113_(name); }
    public Vec3 m_20182_() { return pos; }
    public Vec3 m_20299_(float partial) { return pos.m_82549_(new Vec3(0, 1.62, 0)); }
    public Vec3 m_20252_(float partial) { return look; }
    public AABB m_20191_() {
        return new AABB(pos.f_82479_ - 0.3, pos.f_82480_, pos.f_82481_ - 0.3, pos.f_82479_ + 0.3, pos.f_82480_ + 1.8, pos.f_82481_ + 0.3);
    }
    public boolean m_5833_() { return spectator; }
    public boolean m_6087_() { return true; }
}
