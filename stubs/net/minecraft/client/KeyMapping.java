// Stand-in for Minecraft's KeyMapping: the controls list, and the clicks not yet consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.network.chat.Component;

public class KeyMapping {
    public static final List<KeyMapping> CONTROLS = new ArrayList<>();
    private final String name, category;
    private final InputConstants.Type type;
    private final int code;
    private int clicks;

    /**
     * This constructor registers nowhere, while Minecraft's KeyMapping constructor records each
     * mapping in its static name map.
     */
    public KeyMapping(String name, InputConstants.Type type, int code, String category) {
        this.name = name;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public static void press(InputConstants.Type type, int code) {
        for (KeyMapping key : CONTROLS) if (key.type == type && key.code == code) key.clicks++;
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public String toString() {
        return Component.m_237115_(category).getString() + " / " + Component.m_237115_(name).getString() + ": " + type + " " + code;
    }
}
