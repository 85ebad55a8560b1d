// Stand-in for Minecraft's PlayerList: the online players.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final Map<UUID, ServerPlayer> players = new LinkedHashMap<>();

    public ServerPlayer m_11259_(UUID id) { return players.get(id); }

    /**
     * Compares names with case, unlike Minecraft, which ignores case.
     */
    public ServerPlayer byName(String name) {
        return players.values().stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
    }
}
