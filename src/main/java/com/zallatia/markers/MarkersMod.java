package com.zallatia.markers;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MarkersMod.MODID)
public class MarkersMod {
    public static final String MODID = "markers";

    public MarkersMod() {
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModKeyMappings.register(modBus);
        MinecraftForge.EVENT_BUS.register(this);
        // The channel is registered during mod construction, so message ids exist before any
        // connection.
        MarkerNetwork.register();
    }
}
