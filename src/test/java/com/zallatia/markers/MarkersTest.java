/*
 * Drives the marker mod through the shared Minecraft host and reads results from Minecraft.LOG. It
 * checks which clients a ping reaches after link commands, what a middle-mouse click sends, and
 * how client markers draw, fade, expire and are dropped. One host and one Dev player serve every
 * test, so anything reset leaves behind carries into the next test.
 */
package com.zallatia.markers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.Tesselator.Drawn;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

// Runs the mod as the stand-in host loads it, once per JVM: each test first drops Dev's links and all markers.
class MarkersTest {
    static Minecraft mc;
    static ServerPlayer dev;

    @BeforeAll
    static void boot() throws Exception {
        mc = Minecraft.boot();
        dev = mc.serverPlayer;
    }

    @BeforeEach
    void reset() {
        mc.command(dev, "mleave");
        // 200 ticks outlast a marker: keyPlacesAMarkerThatIsDrawnOnceFor200Ticks shows one gone
        // 200 ticks after its placing tick.
        ticks(200);
        mc.f_91073_.blocks.clear();
        mc.f_91073_.entities.clear();
        Minecraft.LOG.clear();
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) mc.tick();
    }

    List<String> log() {
        return Minecraft.LOG.stream().map(Object::toString).toList();
    }

    // The clients a ping from this player reaches; the local one (Dev's) shows it by its sound.
    Set<String> reach(ServerPlayer from) {
        Minecraft.LOG.clear();
        // The ping enters the server handler directly as this player's, so no key or crosshair is
        // involved.
        MarkerNetwork.CHANNEL.receiveOnServer(from, new MarkerPingC2SPacket(new Vec3(1, 2, 3)));
        Set<String> names = new TreeSet<>();
        // Splitting on either phrase leaves the player name as the first piece of each line.
        for (String line : log()) names.add(line.split("'s client receives| hears ")[0]);
        return names;
    }

    List<String> frame() {
        // Clearing first makes the list hold only this frame's draws, so an empty list means
        // nothing was drawn.
        Minecraft.LOG.clear();
        mc.frame();
        return log();
    }

    double crosshairZ() {
        return ClientMarkers.getMarkerPositionFromCrosshair().f_82481_;
    }

    @Test
    void maddLinksBothWays() {
        ServerPlayer alice = mc.join("Alice", new Vec3(5, 64, 0));
        mc.command(dev, "madd Alice");
        assertEquals(List.of("Dev chat: Linked with Alice"), log());
        assertEquals(Set.of("Alice", "Dev"), reach(dev));
        assertEquals(Set.of("Alice", "Dev"), reach(alice));
    }

    @Test
    void mkickUnlinksBothWays() {
        ServerPlayer alice = mc.join("Alice", new Vec3(5, 64, 0));
        mc.command(dev, "madd Alice");
        Minecraft.LOG.clear();
        mc.command(dev, "mkick Alice");
        assertEquals(List.of("Dev chat: Unlinked Alice"), log());
        assertEquals(Set.of("Dev"), reach(dev));
        assertEquals(Set.of("Alice"), reach(alice));
    }

    @Test
    void mleaveDropsOnlyTheSendersLinks() {
        ServerPlayer alice = mc.join("Alice", new Vec3(5, 64, 0)), bob = mc.join("Bob", new Vec3(-5, 64, 0));
        mc.command(dev, "madd Alice");
        mc.command(dev, "madd Bob");
        mc.command(alice, "madd Bob");
        Minecraft.LOG.clear();
        mc.command(alice, "mleave");
        assertEquals(List.of("Alice chat: You left all your links"), log());
        assertEquals(Set.of("Alice"), reach(alice));
        // Alice dropped her links to Dev and Bob, yet the link Dev made with Bob stays, so Bob's
        // ping still reaches Dev.
        assertEquals(Set.of("Bob", "Dev"), reach(bob));
    }

    @Test
    void offlinePlayersAreSkippedAndKickingAStrangerKeepsTheLinks() {
        ServerPlayer carol = mc.join("Carol", new Vec3(5, 64, 0));
        mc.join("Dan", new Vec3(-5, 64, 0));
        mc.command(dev, "madd Carol");
        // Carol, taken off the server's player list, is skipped but stays linked, and she is
        // reached again once she rejoins.
        mc.server.m_6846_().players.remove(carol.m_20148_());
        assertEquals(Set.of("Dev"), reach(dev));
        mc.join("Carol", new Vec3(5, 64, 0));
        assertEquals(Set.of("Carol", "Dev"), reach(dev));
        Minecraft.LOG.clear();
        mc.command(dev, "mkick Dan");
        assertEquals(List.of("Dev chat: Unlinked Dan"), log());
        assertEquals(Set.of("Carol", "Dev"), reach(dev));
    }

    @Test
    void missingOrUnknownPlayerIsRefused() {
        mc.command(dev, "madd");
        mc.command(dev, "mkick Nobody");
        // Bare madd fails in the dispatcher, which reports Incomplete command only at a node with
        // no command; mkick Nobody fails on the player lookup.
        assertEquals(List.of("Dev error: Incomplete command: madd", "Dev error: No player was found"), log());
    }

    @Test
    void keyIsInTheControls() {
        assertTrue(KeyMapping.CONTROLS.stream().anyMatch(k -> k.toString().equals("Markers / Place marker: MOUSE " + GLFW.GLFW_MOUSE_BUTTON_MIDDLE)));
    }

    @Test
    void keyPlacesAMarkerThatIsDrawnOnceFor200Ticks() {
        mc.join("Eve", new Vec3(50, 64, 0));
        mc.command(dev, "madd Eve");
        mc.f_91073_.blocks.add(new AABB(-1, 64, 10, 2, 67, 11));
        Minecraft.LOG.clear();
        KeyMapping.press(InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_MIDDLE);
        mc.tick();
        Vec3 hit = ClientMarkers.getMarkerPositionFromCrosshair();
        // One click makes one ping: Dev, linked with Eve, hears the local sound, and Eve's client
        // receives the server's packet at the hit point.
        assertEquals(Set.of("Dev hears f_12210_, volume 1.0, pitch 2.0",
                "Eve's client receives " + new MarkerPingS2CPacket(hit.f_82479_, hit.f_82480_, hit.f_82481_)), Set.copyOf(log()));
        assertEquals(10, hit.f_82481_);

        ticks(20);
        var frame = frame();
        // After 20 ticks a frame draws two boxes, then the marker symbol in its colour at full
        // alpha, then the distance label.
        assertEquals(4, frame.size());
        assertTrue(frame.get(0).startsWith("box #7f000000") && frame.get(1).startsWith("box #7f000000"));
        assertTrue(frame.get(2).startsWith(String.format("text \"✚\" #%08x", 0xFF000000 | new Marker(hit, 0).color)));
        assertTrue(frame.get(3).startsWith("text \"10.1m\" #ffffffff"));
        assertTrue(RenderSystem.depthTest && RenderSystem.depthMask && !RenderSystem.blend);

        // The marker still draws 199 ticks after the placing tick; one tick later it is gone.
        ticks(179);
        assertFalse(frame().isEmpty());
        ticks(1);
        assertTrue(frame().isEmpty());
    }

    @Test
    void crosshairReachesTheNearestEntityOrBlock() {
        // With nothing hit, the point depends on render distance: 12 chunks give 242, and 0 chunks
        // give 64.
        assertEquals(242, crosshairZ());
        mc.f_91066_ = new Options(new OptionInstance<>(0));
        assertEquals(64, crosshairZ());
        mc.f_91066_ = new Options(new OptionInstance<>(12));
        mc.f_91073_.blocks.add(new AABB(-1, 64, 10, 2, 67, 11));
        mc.f_91073_.entities.add(new Entity("behind", new Vec3(0, 64, 15)));
        assertEquals(10, crosshairZ());
        Entity front = new Entity("front", new Vec3(0, 64, 5));
        mc.f_91073_.entities.add(front);
        // The entity at z 5 is nearer than the block and is hit; once it is a spectator the ray
        // passes it and hits the block at z 10.
        assertEquals(4.7, crosshairZ(), 1e-9);
        front.spectator = true;
        assertEquals(10, crosshairZ());
    }

    @Test
    void markerFadesInAndOut() {
        Marker marker = new Marker(Vec3.f_82478_, 100);
        // From tick 100 these fit a 20-tick fade-in (5/20 = 0.25) and a fade-out ending at 300
        // (10/20 left = 0.5).
        assertEquals(0.25f, marker.getAlpha(105));
        assertEquals(1f, marker.getAlpha(200));
        assertEquals(0.5f, marker.getAlpha(290));
        assertEquals(0f, marker.getAlpha(300));
    }

    @Test
    void markersAreDroppedWhenTimeGoesBackOrTheLevelIsGone() {
        ClientMarkers.addMarker(new Vec3(0, 64, 10));
        ticks(20);
        // With t the level time when addMarker ran, time goes from t+20 down to t-9 for one tick
        // and back to t+21. A kept marker would still draw at that age, so the jump removed it.
        mc.f_91073_.time -= 30;
        mc.tick();
        mc.f_91073_.time += 30;
        assertTrue(frame().isEmpty());

        ClientMarkers.addMarker(new Vec3(0, 64, 10));
        ticks(20);
        ClientLevel level = mc.f_91073_;
        mc.f_91073_ = null;
        mc.tick();
        mc.f_91073_ = level;
        assertTrue(frame().isEmpty());
    }

    @Test
    void labelsAwayFromTheViewAreSkippedAndFarOnesClamped() {
        ClientMarkers.addMarker(new Vec3(10, 65.62, 3.5));
        ClientMarkers.addMarker(new Vec3(0, 64, 100));
        ticks(20);
        frame();
        assertEquals(4, Minecraft.LOG.size());
        Drawn text = (Drawn) Minecraft.LOG.get(3);
        assertEquals("100.0m", text.text());
        // That label lies about 60 from the origin, not 100, so far labels are drawn nearer than
        // their marker.
        assertEquals(60, text.at()[0].length(), 0.1);
    }
}
