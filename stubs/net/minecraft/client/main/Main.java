// The example: plays the host's part, booting the game with the mod and reading one action a line from standard input.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.zallatia.markers.*;
import java.util.Scanner;
import net.minecraft.client.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.*;
import org.lwjgl.glfw.GLFW;

public class Main {
    /**
     * Ignores args, unlike Minecraft's Main, which reads its launch options from them.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.boot();
        KeyMapping.CONTROLS.forEach(key -> System.out.println("controls: " + key));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); Minecraft.LOG.clear()) {
            String line = in.nextLine().trim();
            try {
                if (!line.isEmpty() && !run(mc, line.split("\\s+"), line)) System.out.println("unknown action: " + line);
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                System.out.println("unknown action: " + line);
            }
            Minecraft.LOG.forEach(System.out::println);
        }
    }

    private static boolean run(Minecraft mc, String[] w, String line) {
        ServerPlayer player = mc.server.m_6846_().byName(w[0]);
        switch (w[0]) {
            case "join" -> mc.join(w[1], at(w, 2));
            case "block" -> {
                Vec3 p = at(w, 1);
                mc.f_91073_.blocks.add(new AABB(p.f_82479_, p.f_82480_, p.f_82481_, p.f_82479_ + 1, p.f_82480_ + 1, p.f_82481_ + 1));
            }
            case "tp" -> mc.f_91074_.pos = at(w, 1);
            case "look" -> mc.f_91074_.look = at(w, 1).m_82546_(mc.f_91074_.m_20299_(1)).m_82541_();
            case "click" -> KeyMapping.press(InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_MIDDLE);
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) mc.tick();
            }
            case "render" -> mc.frame();
            default -> {
                if (line.startsWith("/")) mc.command(mc.serverPlayer, line.substring(1));
                else if (player != null && w[1].startsWith("/")) mc.command(player, line.substring(line.indexOf('/') + 1));
                else if (player != null && w[1].equals("ping")) MarkerNetwork.CHANNEL.receiveOnServer(player, new MarkerPingC2SPacket(at(w, 2)));
                else return false;
            }
        }
        return true;
    }

    private static Vec3 at(String[] w, int i) {
        return new Vec3(Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
    }
}
