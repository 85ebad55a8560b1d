// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Entity {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, String name, Vec3 pos) {
        super(name, pos);
        this.server = server;
    }

    public MinecraftServer m_20194_() { return server; }
}
