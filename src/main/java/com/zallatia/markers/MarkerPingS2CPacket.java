/*
 * Carries one position from the server to a client as three doubles; handle queues
 * ClientMarkers.addMarker with a Vec3 rebuilt from them and marks the packet handled.
 */
package com.zallatia.markers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * A marker sent by the server to each of its recipients.
 */
public record MarkerPingS2CPacket(double x, double y, double z) {

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    /**
     * Reads the doubles in the order encode wrote them.
     */
    public static MarkerPingS2CPacket decode(FriendlyByteBuf buf) {
        return new MarkerPingS2CPacket(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientMarkers.addMarker(new Vec3(x, y, z)));
        ctx.get().setPacketHandled(true);
    }
}
