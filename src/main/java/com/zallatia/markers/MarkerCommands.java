/*
 * Registers three server commands that edit TeamManager's link table: /madd links the sender with
 * a target, /mkick unlinks them, and /mleave drops all of the sender's links. Each command
 * resolves the sender with m_81375_, calls one TeamManager method, sends a translated success
 * message and returns 1. Links are symmetric, so either side can undo them.
 */
package com.zallatia.markers;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes the static onRegisterCommands to Forge's event bus, so it runs on each
 * RegisterCommandsEvent.
 */
@Mod.EventBusSubscriber(modid = MarkersMod.MODID)
public class MarkerCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // /madd <ник>
        dispatcher.register(
                Commands.m_82127_("madd")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes((ctx) -> {
                                    ServerPlayer sender = ctx.getSource().m_81375_();
                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
                                    // Links both players in both directions. Repeating the command
                                    // changes nothing, since the sets ignore duplicates.
                                    TeamManager.add(sender, target);
                                    // The message is built inside a supplier, with the target's
                                    // name passed as the translation argument.
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237110_("commands.markers.add_success", target.m_7755_().getString()),
                                            false
                                    );
                                    // Returning 1 reports one success to Brigadier.
                                    return 1;
                                })
                        )
        );

        // /mkick <ник>
        dispatcher.register(
                Commands.m_82127_("mkick")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes((ctx) -> {
                                    ServerPlayer sender = ctx.getSource().m_81375_();
                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
                                    // Removes the link in both directions, whichever side runs it;
                                    // a link that does not exist is ignored.
                                    TeamManager.remove(sender, target);
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237110_("commands.markers.kick_success", target.m_7755_().getString()),
                                            false
                                    );
                                    return 1;
                                })
                        )
        );

        // /mleave
        dispatcher.register(
                Commands.m_82127_("mleave")
                        .executes((ctx) -> {
                            ServerPlayer sender = ctx.getSource().m_81375_();
                            // Unlike /mkick it takes no target and clears every link of the sender
                            // at once.
                            TeamManager.leave(sender);
                            ctx.getSource().m_288197_(
                                    () -> Component.m_237115_("commands.markers.leave_success"),
                                    false
                            );
                            return 1;
                        })
        );
    }
}
