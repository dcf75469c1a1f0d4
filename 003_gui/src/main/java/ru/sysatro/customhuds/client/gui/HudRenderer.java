/*
 * Draws a client-side overlay: a translucent striped panel holding three ten-segment bars labelled
 * HULL, SHIELD and POWER, stacked 22 pixels apart. render reads the player's values and draws the
 * panel first so the bars sit on top. It then calls drawScifiBar once per value, passing a
 * fraction that drawScifiBar clamps.
 */
package ru.sysatro.customhuds.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

@OnlyIn(Dist.CLIENT)
public class HudRenderer implements IGuiOverlay {

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn without a player or while f_91080_ is set.
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        int x = 10;
        int y = screenHeight - 90; 

        float health = mc.f_91074_.m_21223_();
        float maxHealth = mc.f_91074_.m_21233_();
        int armor = mc.f_91074_.m_21230_();
        int foodLevel = mc.f_91074_.m_36324_().m_38702_();
        
        boolean hasRegen = mc.f_91074_.m_21023_(MobEffects.f_19605_);
        boolean hasAbsorption = mc.f_91074_.m_21023_(MobEffects.f_19617_);

        drawHolographicPanel(guiGraphics, x - 5, y - 15, 130, 80);

        drawScifiBar(guiGraphics, x, y, health / maxHealth, 0xFF00FFCC, "HULL", hasRegen);
        // Both values are divided by 20; anything above 20 is clamped to a full bar.
        drawScifiBar(guiGraphics, x, y + 22, armor / 20.0f, 0xFF44AAFF, "SHIELD", hasAbsorption);
        drawScifiBar(guiGraphics, x, y + 44, foodLevel / 20.0f, 0xFFFFAA44, "POWER", false);
    }

    private void drawScifiBar(GuiGraphics gui, int x, int y, float progress, int color, String label, boolean effectActive) {
        progress = Math.max(0, Math.min(1, progress));
        int segments = 10;
        int segmentWidth = 10;
        int gap = 4;

        int gridColor = effectActive ? 0xFF00FFCC : 0xFF4488AA;
        int textColor = effectActive ? 0xFFAAFFFF : 0xFFFFFFFF;

        gui.m_280056_(Minecraft.m_91087_().f_91062_, label, x, y - 10, textColor, true);

        for (int i = 0; i < segments; i++) {
            int px = x + i * segmentWidth;
            // A segment is lit while its index is below progress times ten, so 0.45 lights
            // segments 0 to 4, rounding partial segments up.
            if (i < progress * segments) {
                // Each segment is 6 pixels wide, leaving a 4-pixel gap.
                gui.m_280509_(px, y, px + segmentWidth - gap, y + 12, color);
            } else {
                gui.m_280509_(px, y, px + segmentWidth - gap, y + 12, 0xFF224466);
            }
        }

        // These lines span x-2 to x+102, framing the 100-pixel run of segments.
        gui.m_280509_(x - 2, y - 2, x + 102, y - 1, gridColor);
        gui.m_280509_(x - 2, y + 13, x + 102, y + 14, gridColor);
    }

    private void drawHolographicPanel(GuiGraphics gui, int x, int y, int w, int h) {
        gui.m_280509_(x, y, x + w, y + h, 0x88003366);

        gui.m_280509_(x, y, x + w, y + h, 0x22000000);
     
        // The inclusive bound adds a line at x+w, so a 130-wide panel gets 14 lines.
        for (int i = 0; i <= w; i += 10) {
            gui.m_280509_(x + i, y, x + i + 1, y + h, 0x3300FFFF);
        }
        gui.m_280509_(x, y, x + w, y + 1, 0xFF00FFFF);
        gui.m_280509_(x, y + h - 1, x + w, y + h, 0xFF00FFFF);
    }
}
