/*
 * Entry point that wires the parts together. The constructor hooks up the key mapping, subscribes
 * this instance to Forge's event bus and registers the network messages. Each client tick prunes
 * expired markers and turns the place key into pings sent to the server. Each frame draws markers
 * at one render stage.
 */
package com.zallatia.markers;

import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MarkersMod.MODID)
public class MarkersMod {
    public static final String MODID = "markers";

    public MarkersMod() {
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModKeyMappings.register(modBus);
        // Needed so that the two instance @SubscribeEvent methods below receive events.
        MinecraftForge.EVENT_BUS.register(this);
        MarkerNetwork.register();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // The host posts both phases; one is enough.
        if (event.phase != TickEvent.Phase.END) return;
        ClientMarkers.tick();
        // The null check covers ticks that run before the key mapping is registered. The loop
        // sends one ping for each true result of m_90859_.
        while (ModKeyMappings.PLACE_MARKER_KEY != null && ModKeyMappings.PLACE_MARKER_KEY.m_90859_()) {
            MarkerNetwork.sendToServer(new MarkerPingC2SPacket(ClientMarkers.getMarkerPositionFromCrosshair()));
        }
    }

    @SubscribeEvent
    public void onRenderLevelStage(RenderLevelStageEvent event) {
        // Posted for several stages each frame; markers are drawn once, after translucent blocks.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            ClientMarkers.renderInWorld(event);
        }
    }
}
