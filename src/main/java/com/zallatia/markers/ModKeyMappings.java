/*
 * Defines the key used to place markers, bound to the middle mouse button by default. register
 * adds a listener on the mod event bus. PLACE_MARKER_KEY stays null until that listener runs,
 * which is why the tick handler checks it.
 */
package com.zallatia.markers;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import org.lwjgl.glfw.GLFW;

public class ModKeyMappings {
    public static KeyMapping PLACE_MARKER_KEY;

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ModKeyMappings::onRegisterKeyMappings);
    }

    private static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        PLACE_MARKER_KEY = new KeyMapping(
                "key.markers.place_marker",
                InputConstants.Type.MOUSE,
                GLFW.GLFW_MOUSE_BUTTON_MIDDLE,
                "key.categories.markers"
        );
        event.register(PLACE_MARKER_KEY);
    }
}
