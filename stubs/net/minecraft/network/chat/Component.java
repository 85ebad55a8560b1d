// Stand-in for Minecraft's Component: literal text (args null) or a key translated through the mods' en_us.json.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String text, Object... args) {
    public static final Map<String, String> LANG = new HashMap<>();

    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
    public static Component m_237115_(String key) { return new Component(key); }
    public static Component m_237113_(String text) { return new Component(text, (Object[]) null); }
    public String getString() { return args == null ? text : String.format(LANG.getOrDefault(text, text), args); }
}
