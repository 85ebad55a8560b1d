// Stand-in for Minecraft's LocalPlayer: sounds it plays go to the host's log.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Entity {
    public LocalPlayer(String name, Vec3 pos) { super(name, pos); }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        Minecraft.LOG.add(name + " hears " + sound.name() + ", volume " + volume + ", pitch " + pitch);
    }
}
