/*
 * Draws a HUD overlay each frame: three bars stacked near the bottom-left and a compass label near
 * the bottom centre. render turns values read from mc.f_91074_ into 0..1 fractions for
 * drawTacticalBar, which paints background, fill, end caps and a numeric readout;
 * getCompassDirection maps yaw to eight labels.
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
        // Returns early unless f_91074_ is non-null and f_91080_ is null, so later reads through
        // f_91074_ never hit null.
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        int x = 15;
        // With screen height 480 the bars sit at y 380, 402 and 424.
        int y = screenHeight - 100;

        float health = mc.f_91074_.m_21223_();
        float maxHealth = mc.f_91074_.m_21233_();
        int armor = mc.f_91074_.m_21230_();
        int foodLevel = mc.f_91074_.m_36324_().m_38702_();

        // Полоски
        drawTacticalBar(guiGraphics, x, y, health / maxHealth, 0xFFFF3333, "", (int)health, (int)maxHealth);
        // Divided by a fixed 20, so a value of 15 gives 0.75 and fills 75 of the bar's 100 pixels.
        drawTacticalBar(guiGraphics, x, y + 22, armor / 20f, 0xFF3399FF, "", armor, 20);
        drawTacticalBar(guiGraphics, x, y + 44, foodLevel / 20f, 0xFF33FF33, "", foodLevel, 20);

        // Компас внизу по центру
        String compass = getCompassDirection(mc.f_91074_.m_146908_());
        guiGraphics.m_280056_(mc.f_91062_, compass, (screenWidth / 2) - 10, (screenHeight - 30), 0xFFFFFFFF, true);
    }

    private void drawTacticalBar(GuiGraphics gui, int x, int y, float progress, int color, String label, int current, int max) {
        // ВАЖНО: Оборачиваем прогресс в clamp, чтобы он не вышел за 0..1
        progress = Math.max(0f, Math.min(1f, progress));

        // 1. Темный фон
        gui.m_280509_(x, y, x + 100, y + 12, 0xFF1A1A1A);

        // 2. Заполнение
        gui.m_280509_(x, y, x + (int)(100 * progress), y + 12, color);

        // Grey 2-pixel strips cap both ends, reaching 2 pixels above and below the 12-pixel bar.
        gui.m_280509_(x-2, y-2, x, y+14, 0xFF666666);
        gui.m_280509_(x+100, y-2, x+102, y+14, 0xFF666666);

        gui.m_280056_(Minecraft.m_91087_().f_91062_, label, x - 20, y + 2, 0xFF88FF88, false);
        // %02d pads to two digits: 7 of 20 prints as 07/20.
        gui.m_280056_(Minecraft.m_91087_().f_91062_, String.format("%02d/%02d", current, max), x + 108, y + 2, 0xFFFFFFFF, false);
    }

    private void drawTacticalFrame(GuiGraphics gui, int x, int y, int width, int height) {
        gui.m_280509_(x, y, x + width, y + height, 0xAA000000);
        // Линии уголков
        gui.m_280509_(x + 5, y, x + width - 5, y + 2, 0xFF666666);
        gui.m_280509_(x + 5, y + height - 2, x + width - 5, y + height, 0xFF666666);
    }

    private String getCompassDirection(float yaw) {
        // Brings negative yaw into 0..360: -90 becomes 270, which lands in E.
        yaw = (yaw % 360 + 360) % 360;
        // Each label covers 45 degrees; S spans the wrap at 360, so it is returned both first and
        // last.
        if (yaw < 22.5) return "S";
        if (yaw < 67.5) return "SW";
        if (yaw < 112.5) return "W";
        if (yaw < 157.5) return "NW";
        if (yaw < 202.5) return "N";
        if (yaw < 247.5) return "NE";
        if (yaw < 292.5) return "E";
        if (yaw < 337.5) return "SE";
        return "S";
    }
}
