// Stand-in for Minecraft's client; it also plays Forge's loader and the game loop, and keeps the host's log.
package net.minecraft.client;

import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Minecraft {
    // What the host shows: chat, errors, sounds, messages other clients receive, and what frames draw.
    public static final List<Object> LOG = new ArrayList<>();
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Options f_91066_ = new Options(new OptionInstance<>(12));
    public final Font f_91062_ = new Font();
    public final MinecraftServer server = new MinecraftServer();
    public ServerPlayer serverPlayer;

    public static Minecraft m_91087_() { return instance; }
    /**
     * Each call builds new render buffers, unlike Minecraft, which returns the same instance every
     * time, so queued text must be flushed through the object it was queued in.
     */
    public RenderBuffers m_91269_() { return new RenderBuffers(new MultiBufferSource.BufferSource()); }
    public EntityRenderDispatcher m_91290_() { return new EntityRenderDispatcher(); }

    // Loads the mod beside each META-INF/mods.toml, starts the integrated server and logs the local player in.
    public static synchronized Minecraft boot() throws Exception {
        if (instance != null) return instance;
        instance = new Minecraft();
        ClassLoader loader = Minecraft.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (var url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        List<IEventBus> modBuses = new ArrayList<>();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
            c.getConstructor().newInstance();
            modBuses.add(FMLJavaModLoadingContext.current.getModEventBus());
            Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(loader.getResourceAsStream("assets/" + mod.value() + "/lang/en_us.json"), "UTF-8"), Map.class));
        }
        // Every class marked EventBusSubscriber goes on the Forge bus whatever its bus or dist
        // setting, unlike Forge, which honours both.
        for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(c);
        modBuses.forEach(bus -> bus.post(new RegisterKeyMappingsEvent()));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(instance.server.dispatcher));
        instance.serverPlayer = instance.join("Dev", new Vec3(0, 64, 0));
        instance.f_91074_ = new LocalPlayer("Dev", new Vec3(0, 64, 0));
        instance.f_91073_ = new ClientLevel();
        return instance;
    }

    // A player logs in; the client level holds the others as entities.
    public ServerPlayer join(String name, Vec3 pos) {
        ServerPlayer player = new ServerPlayer(server, name, pos);
        // Joining posts no login event here, unlike Forge, which fires PlayerLoggedInEvent.
        server.m_6846_().players.put(player.m_20148_(), player);
        if (f_91073_ != null) f_91073_.entities.add(player);
        return player;
    }

    public void command(ServerPlayer player, String command) {
        try {
            server.dispatcher.execute(command, new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            LOG.add(player.name + " error: " + e.getMessage());
        }
    }

    public void tick() {
        if (f_91073_ != null) f_91073_.time++;
        for (var phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    public void frame() {
        for (var stage : RenderLevelStageEvent.Stage.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), new Camera(f_91074_.m_20299_(1))));
        }
    }
}
