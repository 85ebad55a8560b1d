// Stand-in for Minecraft's CommandSourceStack: the player who runs a command; replies go to the host's log.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_81375_) {
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        Minecraft.LOG.add(m_81375_.name + " chat: " + message.get().getString());
    }
}
