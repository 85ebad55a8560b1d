/*
 * Keeps server-side links between players and routes each marker ping to the sender and their
 * linked players. Links live in one static map from a player's UUID to the UUIDs that receive that
 * player's markers. add, remove and leave keep the map symmetric and drop any entry whose set
 * becomes empty. Sharing is not transitive: with A-B and B-C linked, A's ping reaches B but not C.
 */
package com.zallatia.markers;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class TeamManager {

    // Key  — кто поставил маркер,
    // Value — кому слать (не включая его самого)
    private static final Map<UUID, Set<UUID>> RECIPIENTS = new HashMap<>();

    public static void add(ServerPlayer owner, ServerPlayer target) {
        RECIPIENTS.computeIfAbsent(owner.m_20148_(), k -> new HashSet<>()).add(target.m_20148_());
        RECIPIENTS.computeIfAbsent(target.m_20148_(), k -> new HashSet<>()).add(owner.m_20148_());
    }

    public static void remove(ServerPlayer owner, ServerPlayer target) {
        removeFromMap(owner.m_20148_(), target.m_20148_());
        removeFromMap(target.m_20148_(), owner.m_20148_());
    }

    public static void leave(ServerPlayer p) {
        UUID id = p.m_20148_();
        Set<UUID> set = RECIPIENTS.get(id);
        if (set == null) return;

        // убираем его из списков всех, кому он слал
        for (UUID other : new HashSet<>(set)) {
            removeFromMap(other, id);
        }
        RECIPIENTS.remove(id);
    }

    private static void removeFromMap(UUID from, UUID rem) {
        Set<UUID> set = RECIPIENTS.get(from);
        if (set == null) return;
        set.remove(rem);
        if (set.isEmpty()) {
            RECIPIENTS.remove(from);
        }
    }

    private static Set<ServerPlayer> getRecipients(ServerPlayer sender) {
        var server = sender.m_20194_();
        if (server == null) return Collections.emptySet();

        Set<ServerPlayer> receivers = new HashSet<>();
        // A set holds each player once, so a self-link does not send twice. Ids for which the
        // lookup returns null are skipped.
        receivers.add(sender); // отправитель тоже получает свой маркер

        Set<UUID> teammates = RECIPIENTS.getOrDefault(sender.m_20148_(), Collections.emptySet());
        for (UUID id : teammates) {
            ServerPlayer p = server.m_6846_().m_11259_(id);
            if (p != null) {
                receivers.add(p);
            }
        }
        return receivers;
    }

    /**
     * Sends one packet with the raw coordinates to each recipient, including the sender.
     */
    public static void handleMarkerPing(ServerPlayer sender, Vec3 pos) {
        for (ServerPlayer player : getRecipients(sender)) {
            MarkerNetwork.sendToClient(
                    new MarkerPingS2CPacket(pos.f_82479_, pos.f_82480_, pos.f_82481_),
                    player
            );
        }
    }
}
