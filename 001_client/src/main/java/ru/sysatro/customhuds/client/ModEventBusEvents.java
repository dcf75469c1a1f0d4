/*
 * Registers one HudRenderer overlay, named hud_overlay, with Forge's client GUI overlays during
 * RegisterGuiOverlaysEvent on the mod event bus.
 */
package ru.sysatro.customhuds.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.sysatro.customhuds.client.gui.HudRenderer;

@Mod.EventBusSubscriber(modid = "customhuds", value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {
    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
        // registerAbove places it after the vanilla health overlay, so it draws on top of that
        // overlay each frame.
        event.registerAbove(VanillaGuiOverlay.PLAYER_HEALTH.id(), "hud_overlay", new HudRenderer());
    }
}
