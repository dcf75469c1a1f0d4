/*
 * Unlike Forge, which reads every mod in mods.toml with a TOML parser, this takes the first modId
 * its regex finds, and posts only RegisterGuiOverlaysEvent, to public static methods whose sole
 * parameter is that event, on classes subscribed to the mod bus for the client side.
 */
package net.minecraftforge.fml.loading;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Stand-in for the game client and Forge's mod loading: loads one mod jar, constructs its @Mod
 * class, posts RegisterGuiOverlaysEvent to its client mod-bus subscribers, sets the player from
 * key=value arguments and draws frames through the registered overlays.
 * Usage: java -jar stubs-1.0.jar MODJAR [key=value ...]
 */
public final class Launcher {
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: java -jar stubs-1.0.jar MODJAR [key=value ...]");
            System.exit(2);
        }
        Map<String, String> keys = new HashMap<>();
        for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
            String[] pair = arg.split("=", 2);
            keys.put(pair[0], pair.length > 1 ? pair[1] : "");
        }

        File jar = new File(args[0]);
        String modId;
        List<Class<?>> classes = new ArrayList<>();
        try (JarFile file = new JarFile(jar)) {
            JarEntry toml = file.getJarEntry("META-INF/mods.toml");
            if (toml == null) throw new IllegalArgumentException(jar + " has no META-INF/mods.toml");
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                    .matcher(new String(file.getInputStream(toml).readAllBytes(), StandardCharsets.UTF_8));
            if (!id.find()) throw new IllegalArgumentException(jar + ": mods.toml names no modId");
            modId = id.group(1);
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Launcher.class.getClassLoader());
            for (JarEntry entry : Collections.list(file.entries())) {
                String name = entry.getName();
                if (name.endsWith(".class") && !name.startsWith("META-INF/")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                }
            }
        }

        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        }
        RegisterGuiOverlaysEvent event = new RegisterGuiOverlaysEvent(modId);
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId) || subscriber.bus() != Mod.EventBusSubscriber.Bus.MOD
                    || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                        && Arrays.equals(method.getParameterTypes(), new Class<?>[] {RegisterGuiOverlaysEvent.class})) {
                    method.invoke(null, event);
                }
            }
        }
        List<RegisterGuiOverlaysEvent.Entry> order = event.order();
        for (int i = 1; i < order.size(); i++) {
            if (order.get(i).id().namespace().equals(modId)) {
                System.out.println(order.get(i).id() + " above " + order.get(i - 1).id());
            }
        }

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = new LocalPlayer();
        player.health = Float.parseFloat(keys.getOrDefault("health", "20"));
        player.maxHealth = Float.parseFloat(keys.getOrDefault("maxHealth", "20"));
        player.armor = Integer.parseInt(keys.getOrDefault("armor", "0"));
        player.food.foodLevel = Integer.parseInt(keys.getOrDefault("food", "20"));
        player.yaw = Float.parseFloat(keys.getOrDefault("yaw", "0"));
        player.creative = Boolean.parseBoolean(keys.get("creative"));
        player.onFire = Boolean.parseBoolean(keys.get("fire"));
        for (String effect : keys.getOrDefault("effects", "").split(",")) {
            if (!effect.isBlank()) player.effects.add(MobEffect.valueOf(effect.trim()));
        }
        mc.f_91074_ = player;
        mc.f_91080_ = Boolean.parseBoolean(keys.get("screen")) ? new Screen() : null;

        int width = Integer.parseInt(keys.getOrDefault("width", "427"));
        int height = Integer.parseInt(keys.getOrDefault("height", "240"));
        int frames = Integer.parseInt(keys.getOrDefault("frames", "1"));
        ForgeGui gui = new ForgeGui();
        GuiGraphics graphics = new GuiGraphics(width, height);
        for (int frame = 0; frame < frames; frame++) {
            graphics = new GuiGraphics(width, height);
            for (RegisterGuiOverlaysEvent.Entry entry : order) entry.overlay().render(gui, graphics, 0, width, height);
        }
        for (GuiGraphics.Text text : graphics.texts) {
            System.out.printf("\"%s\" %d,%d #%08X%n", text.text(), text.x(), text.y(), text.color());
        }
        File out = new File(keys.getOrDefault("out", "hud.png"));
        ImageIO.write(graphics.image, "png", out);
        System.out.println("wrote " + out);
    }
}
