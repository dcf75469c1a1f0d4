/*
 * Draws a translucent backdrop near the bottom-left of the screen with three labelled bars for
 * health, armor and food level. render reads these values through the client instance, picks a
 * health color by threshold, and passes each value as a fraction to drawModernProgressBar, which
 * clamps it and draws the bar over the backdrop from drawRoundedPanel.
 */
package ru.sysatro.customhuds.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

@OnlyIn(Dist.CLIENT)
public class HudRenderer implements IGuiOverlay {

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();

        // Nothing is drawn while f_91074_ is null, since every value below is read through it, or
        // while f_91080_ is set.
        if (mc.f_91074_ == null) return;
        if (mc.f_91080_ != null) return;

        // The backdrop starts 5 px above this y and is 60 px tall, spanning screenHeight-75 to
        // screenHeight-15.
        int x = 10, y = screenHeight - 70;
        float health = mc.f_91074_.m_21223_();
        float maxHealth = mc.f_91074_.m_21233_();
        int armor = mc.f_91074_.m_21230_();
        int foodLevel = mc.f_91074_.m_36324_().m_38702_();

        drawRoundedPanel(guiGraphics, x, y - 5, 120, 60, 5, 0x80000000);

        int color_HP;
        // This branch wins whatever the health value is.
        if (mc.f_91074_.m_7500_()) {
            color_HP = 0xFF3498DB;
        } else if (health > maxHealth * 0.75) {
            color_HP = 0xFF2ECC71;
        } else if (health > maxHealth * 0.5) {
            color_HP = 0xFFF1C40F;
        } else if (health > maxHealth * 0.25) {
            color_HP = 0xFFF39C12;
        } else {
            color_HP = 0xFFE74C3C;
        }
        drawModernProgressBar(guiGraphics, x + 10, y, health / maxHealth, color_HP, "HP");
        // Armor and food are scaled against 20, and values above 20 are clamped to a full bar.
        drawModernProgressBar(guiGraphics, x + 10, y + 20, armor / 20f, 0xFF3498DB, "Armor");
        drawModernProgressBar(guiGraphics, x + 10, y + 40, foodLevel / 20f, 0xFF8B4513, "Hunger");
    }

    private void drawModernProgressBar(GuiGraphics gui, int x, int y, float progress, int color, String label) {
        progress = Math.max(0f, Math.min(1f, progress));

        gui.m_280509_(x, y, x + 100, y + 10, 0xFF333333);
        // The fill width is truncated, so progress 0.456 gives 45 px.
        gui.m_280509_(x, y, x + (int)(100 * progress), y + 10, color);

        // These four one-pixel strips outline the 100x10 bar just outside its edges.
        gui.m_280509_(x - 1, y - 1, x + 101, y, 0xFF000000);
        gui.m_280509_(x - 1, y + 10, x + 101, y + 11, 0xFF000000);
        gui.m_280509_(x - 1, y, x, y + 10, 0xFF000000);
        gui.m_280509_(x + 100, y, x + 101, y + 10, 0xFF000000);

        // The label uses the clamped value, so 0.456 prints as 46%, 10 px above the bar.
        String text = String.format("%s: %.0f%%", label, progress * 100);
        gui.m_280056_(Minecraft.m_91087_().f_91062_, text, x, y - 10, 0xFFFFFF, true);

        // For i from 1 to 4, dividers fall at 20, 40, 60 and 80 px, splitting the bar into five
        // segments.
        for (int i = 1; i < 5; i++) {
            int lineX = x + (20 * i);
            gui.m_280509_(lineX, y, lineX + 1, y + 10, 0x55000000);
        }
    }

    private void drawRoundedPanel(GuiGraphics gui, int x, int y, int width, int height, int radius, int color) {
        // Each of the seven rectangles lies inside the box from (x,y) to (x+width,y+height);
        // radius only sets the insets.
        gui.m_280509_(x + radius, y, x + width - radius, y + height, color);
        gui.m_280509_(x, y + radius, x + width, y + height - radius, color);
        gui.m_280509_(x + radius, y + radius, x + width - radius, y + height - radius, color);
        gui.m_280509_(x, y + radius, x + radius, y + height - radius, color);
        gui.m_280509_(x + width - radius, y + radius, x + width, y + height - radius, color);
        gui.m_280509_(x, y, x + width, y + radius, color);
        gui.m_280509_(x, y + height - radius, x + width, y + height, color);
    }
}
