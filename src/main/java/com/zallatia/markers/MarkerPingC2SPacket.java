/*
 * Carries one position from a client to the server: encode and decode move it as three doubles,
 * and handle queues TeamManager.handleMarkerPing with the sending player and that position.
 */
package com.zallatia.markers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * A client's marker ping: the point under its crosshair, sent to the server.
 */
public record MarkerPingC2SPacket(Vec3 pos) {

    /**
     * Writes the three fields of pos in the order decode reads them back, since the buffer stores
     * no names.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(pos.f_82479_);
        buf.writeDouble(pos.f_82480_);
        buf.writeDouble(pos.f_82481_);
    }

    public static MarkerPingC2SPacket decode(FriendlyByteBuf buf) {
        return new MarkerPingC2SPacket(new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer sender = ctx.get().getSender();
        ctx.get().enqueueWork(() -> TeamManager.handleMarkerPing(sender, pos));
        ctx.get().setPacketHandled(true);
    }
}
