/*
 * Before each test the mod's registration runs on a fresh event, and the overlay at index 1, right
 * above the one game overlay the event starts with, becomes the one under test. Every draw renders
 * it into a new 427 by 240 image, so pixels and texts never carry over between calls.
 */
package ru.sysatro.customhuds.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Joins the mod as the loader does, registering the HudRenderer that stands first on the classpath,
 * and draws it for the stand-in player. Each part's HUD test extends it.
 */
public abstract class HudFixture {
    protected static final int WIDTH = 427, HEIGHT = 240;

    /**
     * The client is one shared instance, so register must reset its player and screen before every
     * test.
     */
    protected final Minecraft mc = Minecraft.m_91087_();
    protected final LocalPlayer player = new LocalPlayer();
    protected RegisterGuiOverlaysEvent event;
    protected IGuiOverlay hud;

    @BeforeEach
    void register() {
        event = new RegisterGuiOverlaysEvent("customhuds");
        ModEventBusEvents.registerGuiOverlays(event);
        hud = event.order().get(1).overlay();
        mc.f_91074_ = player;
        mc.f_91080_ = null;
    }

    protected GuiGraphics draw() {
        GuiGraphics graphics = new GuiGraphics(WIDTH, HEIGHT);
        hud.render(null, graphics, 0, WIDTH, HEIGHT);
        return graphics;
    }

    protected static List<String> strings(GuiGraphics graphics) {
        return graphics.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    @Test
    void drawsNothingWhileAScreenIsOpenOrWithoutPlayer() {
        mc.f_91080_ = new Screen();
        // Only drawn strings are compared here, not pixels.
        assertEquals(List.of(), draw().texts);
        mc.f_91080_ = null;
        mc.f_91074_ = null;
        assertEquals(List.of(), draw().texts);
    }
}
