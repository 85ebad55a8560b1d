/*
 * Sets up the mod's Forge network channel and wraps sending in both directions. register assigns
 * message ids from a counter in call order: 0 to the client-to-server ping and 1 to the
 * server-to-client ping. Both sides must therefore register the same messages in the same order.
 * Peers only connect when both report protocol version "1".
 */
package com.zallatia.markers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class MarkerNetwork {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("markers", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Incremented by each registerMessage, so calling register a second time would continue from
     * 2.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.registerMessage(
                id++,
                MarkerPingC2SPacket.class,
                MarkerPingC2SPacket::encode,
                MarkerPingC2SPacket::decode,
                MarkerPingC2SPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                MarkerPingS2CPacket.class,
                MarkerPingS2CPacket::encode,
                MarkerPingS2CPacket::decode,
                MarkerPingS2CPacket::handle
        );
    }

    public static void sendToServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }

    /**
     * Sends to a single player; TeamManager calls this once per recipient.
     */
    public static void sendToClient(Object msg, ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
