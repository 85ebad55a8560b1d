// Stand-in for Forge's SimpleChannel: each message crosses as its id and its encoded bytes.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

@SuppressWarnings({"rawtypes", "unchecked"})
public record SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts, List<Message> messages) {
    record Message(int id, Class<?> type, BiConsumer encoder, Function<FriendlyByteBuf, ?> decoder, BiConsumer handler) {}

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.add(new Message(id, type, encoder, decoder, handler));
    }

    // No packet is sent, unlike Forge: the message is encoded, decoded and handled at once on the
    // calling thread, with the local server player as sender.
    public void sendToServer(Object msg) { receiveOnServer(Minecraft.m_91087_().serverPlayer, msg); }
    public void receiveOnServer(ServerPlayer sender, Object msg) { deliver(msg, sender, null); }

    public void send(PacketDistributor.PacketTarget target, Object msg) {
        deliver(msg, null, target.player() == Minecraft.m_91087_().serverPlayer ? null : target.player().name);
    }

    // A message for another player's client is only recorded as received by it.
    private void deliver(Object msg, ServerPlayer sender, String otherClient) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        Message out = messages.stream().filter(m -> m.type == msg.getClass()).findFirst().orElseThrow();
        buf.writeByte(out.id);
        out.encoder.accept(msg, buf);
        buf.bytes.flip();
        int id = buf.readByte();
        Message in = messages.stream().filter(m -> m.id == id).findFirst().orElseThrow();
        Object received = in.decoder.apply(buf);
        if (otherClient != null) Minecraft.LOG.add(otherClient + "'s client receives " + received);
        else in.handler.accept(received, (Supplier) () -> new NetworkEvent.Context(sender));
    }
}
