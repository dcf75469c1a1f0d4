/*
 * Draws a client-side overlay of three stacked bars, fed from the health, armor and food values,
 * inside a translucent framed panel near the bottom-left of the screen. A column of labeled boxes
 * to its right shows each active effect flag. render reads the values on every call, starts a
 * white flash when health drops, and passes each bar to drawRustBar, which clamps, colors, fills
 * and labels it. All shapes are built from filled rectangles through drawRoundedRect and
 * drawBorder, and colors are mixed channel by channel with blendColors and darkenColor. lastHealth
 * and healthFlash carry over between calls, so the flash works only while the same instance keeps
 * rendering.
 */
package ru.sysatro.customhuds.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Holds state across render calls, so a fresh instance per frame would lose the damage flash.
 */
@OnlyIn(Dist.CLIENT)
public class HudRenderer implements IGuiOverlay {

    /**
     * Also sets the panel width (plus 10) and the x where the effect boxes start (plus 5).
     */
    private static final int BAR_WIDTH = 182;
    /**
     * Bars sit BAR_HEIGHT + 2 apart, at offsets 0, 24 and 48, so the last one ends 70 px below the
     * first.
     */
    private static final int BAR_HEIGHT = 22;
    private static final int CORNER_RADIUS = 3;

    private static final int HEALTH_COLOR = 0xFFC8323B;
    private static final int HEALTH_BG = 0xAA2B1E1E;

    private static final int ARMOR_COLOR = 0xFFD4AF37;
    private static final int ARMOR_BG = 0xAA2B2B2B;

    private static final int FOOD_COLOR = 0xFFE67E22;
    private static final int FOOD_BG = 0xAA2B1E1E;

    /**
     * Replaces a bar's own color below 20% (critical) or 50% (warning) fill, unless that bar's
     * effect flag is set.
     */
    private static final int CRITICAL_COLOR = 0xFFFF0000;
    private static final int WARNING_COLOR = 0xFFFFAA00;

    /**
     * Tints the health bar for any of poison, wither or fire, and frames the poison box.
     */
    private static final int POISON_COLOR = 0xFF6A0DAD;
    private static final int WITHER_COLOR = 0xFF2C2C2C;

    /**
     * Starts at 20, so if the first drawn frame sees less health than that, a flash starts at
     * once.
     */
    private float lastHealth = 20.0f;
    private long lastDamageTime = 0;
    /**
     * Flash strength from 0 to 1: 1 right after a drop, then faded by render.
     */
    private float healthFlash = 0.0f;

    /**
     * Updates the flash state before drawing, so every drawn frame both reads and writes the
     * fields.
     */
    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns before any drawing or state update; lastHealth keeps its old value, so a drop
        // that happened meanwhile flashes on the next drawn frame.
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        // The panel starts at y - 5 with height 22 * 3 + 15 = 81, so it spans screenHeight - 90 to
        // screenHeight - 9.
        int x = 10, y = screenHeight - 85;

        float health = mc.f_91074_.m_21223_();
        float maxHealth = mc.f_91074_.m_21233_();
        // Not clamped here; drawRustBar clamps it to 0..1.
        float healthPercent = health / maxHealth;
        int armor = mc.f_91074_.m_21230_();
        // Armor is capped at a full bar, but the text still shows the raw value, so 24 gives a
        // full bar reading "24 / 20".
        float armorPercent = Math.min(1.0f, armor / 20.0f);
        int foodLevel = mc.f_91074_.m_36324_().m_38702_();
        float foodPercent = foodLevel / 20.0f;

        // Проверяем эффекты
        boolean isPoisoned = mc.f_91074_.m_21023_(MobEffects.f_19614_);
        boolean isWither = mc.f_91074_.m_21023_(MobEffects.f_19615_);
        boolean isRegenerating = mc.f_91074_.m_21023_(MobEffects.f_19605_);
        boolean hasAbsorption = mc.f_91074_.m_21023_(MobEffects.f_19617_);
        boolean isOnFire = mc.f_91074_.m_6060_();

        // Определяем состояние урона
        if (health < lastHealth) {
            lastDamageTime = System.currentTimeMillis();
            // Any decrease, however small, restarts the flash at full strength, even mid-fade.
            healthFlash = 1.0f;
        }
        // Updated on every drawn frame, so healing raises the baseline without a flash.
        lastHealth = health;

        // Обновляем вспышку здоровья
        if (healthFlash > 0) {
            // Fades by 0.05 per call, so a flash lasts about 20 frames and its length depends on
            // frame rate rather than time.
            healthFlash -= 0.05f;
        } else {
            // A small negative remainder from float subtraction is reset here on the next call;
            // drawRustBar blends only positive values.
            healthFlash = 0;
        }

        // Рисуем фон
        drawRustPanel(guiGraphics, x - 5, y - 5, BAR_WIDTH + 10, BAR_HEIGHT * 3 + 15);

        // Полоска здоровья с эффектом урона
        drawRustBar(guiGraphics, x, y, healthPercent, HEALTH_COLOR, HEALTH_BG,
                "", (int)health, (int)maxHealth,
                isPoisoned || isWither || isOnFire, healthFlash);

        // Полоска брони
        drawRustBar(guiGraphics, x, y + BAR_HEIGHT + 2, armorPercent, ARMOR_COLOR, ARMOR_BG,
                "", armor, 20, hasAbsorption, 0);

        // Полоска голода
        drawRustBar(guiGraphics, x, y + BAR_HEIGHT * 2 + 4, foodPercent, FOOD_COLOR, FOOD_BG,
                "", foodLevel, 20, isRegenerating, 0);

        // Иконки статус-эффектов
        drawStatusEffects(guiGraphics, x + BAR_WIDTH + 5, y, mc);
    }

    /**
     * The color is chosen in order: a warning color by fill, then a blend toward white by the
     * flash, then, for the health bar, a half mix with the purple. For example, 7 of 20 health
     * gives percent 0.35, a 63 px fill and the warning orange when no effect flag is set.
     */
    private void drawRustBar(GuiGraphics gui, int x, int y, float percent, int color, int bgColor,
                             String label, int current, int max, boolean hasEffect, float flashIntensity) {

        Minecraft mc = Minecraft.m_91087_();
        // Keeps filledWidth within 0..182 for inputs such as food above 20.
        percent = Math.max(0, Math.min(1, percent));
        // Truncates: 0.35 * 182 = 63.7 becomes 63.
        int filledWidth = (int)(BAR_WIDTH * percent);

        // Цвет в зависимости от состояния
        int finalColor = color;
        // The red (below 20%) and orange (below 50%) warning colors are skipped while the bar's
        // effect flag is set, so the effect keeps the bar's own color, tinted below for health.
        if (percent < 0.2f && !hasEffect) {
            finalColor = CRITICAL_COLOR;
        } else if (percent < 0.5f && !hasEffect) {
            finalColor = WARNING_COLOR;
        }

        // Вспышка при уроне
        if (flashIntensity > 0) {
            // Intensity 1 turns the bar fully white, and 0.5 lands halfway.
            finalColor = blendColors(finalColor, 0xFFFFFFFF, flashIntensity);
        }

        // Применяем цвет эффекта (яд, иссушение и т.д.)
        if (hasEffect && color == HEALTH_COLOR) {
            // The health bar is recognised only by its color constant, so for armor and food the
            // effect flag just suppresses the warning colors.
            finalColor = blendColors(finalColor, POISON_COLOR, 0.5f);
        }

        // Фон полоски (со скруглёнными углами)
        drawRoundedRect(gui, x, y, BAR_WIDTH, BAR_HEIGHT, CORNER_RADIUS, bgColor);

        // Заполненная часть с градиентом
        if (filledWidth > 0) {
            // At zero fill only the background and border show.
            drawGradientBar(gui, x, y, filledWidth, BAR_HEIGHT, finalColor);
        }

        // Рамка
        drawBorder(gui, x, y, BAR_WIDTH, BAR_HEIGHT, 0xFFFF6600);

        // Текст значения
        String valueText = String.format("%d / %d", current, max);
        // Centers the text by subtracting half its width from the bar's midpoint.
        int textX = x + BAR_WIDTH / 2 - mc.f_91062_.m_92895_(valueText) / 2;
        int textY = y + BAR_HEIGHT / 2 - 4;

        // Тень текста
        gui.m_280056_(mc.f_91062_, valueText, textX + 1, textY + 1, 0xAA000000, false);
        // Основной текст
        gui.m_280056_(mc.f_91062_, valueText, textX, textY, 0xFFFFFFFF, false);

        // Заголовок полосы
        int labelX = x + BAR_WIDTH / 2 - mc.f_91062_.m_92895_(label) / 2;
        // The label sits 12 px above the bar; render passes only empty labels.
        int labelY = y - 12;
        // Each string is drawn twice: first 1 px down and right in translucent black as a shadow,
        // then on top.
        gui.m_280056_(mc.f_91062_, label, labelX + 1, labelY + 1, 0xAA000000, false);
        gui.m_280056_(mc.f_91062_, label, labelX, labelY, 0xFFDDAA55, false);
    }

    /**
     * All fills are translucent, so the alphas of the base, inset layer and glow passes stack
     * where they overlap.
     */
    private void drawRustPanel(GuiGraphics gui, int x, int y, int width, int height) {
        // Внешний фон панели
        drawRoundedRect(gui, x, y, width, height, CORNER_RADIUS + 2, 0xAA111111);
        // Inset by 1 px on every side, so width and height shrink by 2 and the radius by 1 to keep
        // the corners concentric.
        drawRoundedRect(gui, x + 1, y + 1, width - 2, height - 2, CORNER_RADIUS + 1, 0x44222222);

        // Рамка
        drawBorder(gui, x, y, width, height, 0xFF664422);

        // Внутреннее свечение
        for (int i = 0; i < 2; i++) {
            // i = 0 covers the whole panel with radius 5, and i = 1 is inset 1 px with radius 4,
            // so the glow is doubled everywhere except the outer 1 px ring.
            drawRoundedRect(gui, x + i, y + i, width - i * 2, height - i * 2,
                    CORNER_RADIUS + 2 - i, 0x22FFAA00);
        }
    }

    /**
     * Fills row by row, from the given color at the top toward 70% of its brightness at the
     * bottom.
     */
    private void drawGradientBar(GuiGraphics gui, int x, int y, int width, int height, int color) {
        int startColor = color;
        int endColor = darkenColor(color, 0.7f);

        for (int i = 0; i < height; i++) {
            // For a 22-row bar the ratio runs from 0 to 21/22, so the last row stops just short of
            // endColor.
            float ratio = (float)i / height;
            int gradientColor = blendColors(startColor, endColor, ratio);
            gui.m_280509_(x, y + i, x + width, y + i + 1, gradientColor);
        }

        // Стеклянный блеск сверху
        gui.m_280509_(x, y, x + width, y + 2, blendColors(color, 0xFFFFFFFF, 0.3f));
    }

    /**
     * Two overlapping rectangles form a cross that leaves a radius-by-radius notch at each corner,
     * and the loop adds one pixel per row in each notch. A radius of 0 skips the loop and leaves a
     * plain rectangle.
     */
    private void drawRoundedRect(GuiGraphics gui, int x, int y, int width, int height, int radius, int color) {
        gui.m_280509_(x + radius, y, x + width - radius, y + height, color);
        gui.m_280509_(x, y + radius, x + width, y + height - radius, color);

        for (int i = 0; i < radius; i++) {
            // For radius 3 the top-left pixels land at (x+3, y), (x+2, y+1) and (x+1, y+2), a
            // diagonal step; the other three lines mirror it.
            gui.m_280509_(x + radius - i, y + i, x + radius - i + 1, y + i + 1, color);
            gui.m_280509_(x + width - radius + i, y + i, x + width - radius + i + 1, y + i + 1, color);
            gui.m_280509_(x + radius - i, y + height - i - 1, x + radius - i + 1, y + height - i, color);
            gui.m_280509_(x + width - radius + i, y + height - i - 1, x + width - radius + i + 1, y + height - i, color);
        }
    }

    /**
     * Each edge is 1 px thick and lies inside the given rectangle; corner pixels are drawn twice.
     */
    private void drawBorder(GuiGraphics gui, int x, int y, int width, int height, int color) {
        gui.m_280509_(x, y, x + width, y + 1, color);
        gui.m_280509_(x, y + height - 1, x + width, y + height, color);
        gui.m_280509_(x, y, x + 1, y + height, color);
        gui.m_280509_(x + width - 1, y, x + width, y + height, color);
    }

    /**
     * Stacks one 80 by 22 box per active flag downward from the first bar's top, 24 px apart and
     * in a fixed order. The flags are checked again here rather than taken from render.
     */
    private void drawStatusEffects(GuiGraphics gui, int x, int y, Minecraft mc) {
        int iconY = y;

        // Горение
        if (mc.f_91074_.m_6060_()) {
            drawStatusIcon(gui, x, iconY, "🔥", "ON FIRE", 0xFFFF6600);
            iconY += 24;
        }

        // Яд
        if (mc.f_91074_.m_21023_(MobEffects.f_19614_)) {
            drawStatusIcon(gui, x, iconY, "☠️", "POISONED", POISON_COLOR);
            iconY += 24;
        }

        // Иссушение
        if (mc.f_91074_.m_21023_(MobEffects.f_19615_)) {
            drawStatusIcon(gui, x, iconY, "💀", "WITHER", WITHER_COLOR);
            iconY += 24;
        }

        // Регенерация
        if (mc.f_91074_.m_21023_(MobEffects.f_19605_)) {
            drawStatusIcon(gui, x, iconY, "❤️", "REGEN", 0xFF00AA55);
            iconY += 24;
        }

        // Абсорбция (щит)
        if (mc.f_91074_.m_21023_(MobEffects.f_19617_)) {
            drawStatusIcon(gui, x, iconY, "🛡️", "SHIELD", 0xFF44AAFF);
            iconY += 24;
        }

        // Скорость
        if (mc.f_91074_.m_21023_(MobEffects.f_19596_)) {
            drawStatusIcon(gui, x, iconY, "⚡", "SPEED", 0xFF88AAFF);
            iconY += 24;
        }

        // Прыгучесть
        if (mc.f_91074_.m_21023_(MobEffects.f_19603_)) {
            // The last box does not advance iconY, since nothing follows it.
            drawStatusIcon(gui, x, iconY, "🦘", "JUMP BOOST", 0xFF88FF88);
        }
    }

    private void drawStatusIcon(GuiGraphics gui, int x, int y, String icon, String text, int color) {
        Minecraft mc = Minecraft.m_91087_();

        // Фон иконки
        drawRoundedRect(gui, x, y, 80, 22, CORNER_RADIUS, 0xAA000000);
        drawBorder(gui, x, y, 80, 22, color);

        // Иконка (эмодзи или текст)
        gui.m_280056_(mc.f_91062_, icon, x + 5, y + 5, color, true);

        // Текст
        gui.m_280056_(mc.f_91062_, text, x + 22, y + 6, 0xFFFFFFFF, true);
    }

    /**
     * Interpolates each channel linearly, alpha included, and truncates; ratio 0 returns color1, 1
     * returns color2, and ratios within 0..1 keep each channel within 0..255. For example, the
     * health color with white at 0.5 gives red 200 + 55 * 0.5 = 227, green 152 and blue 157.
     */
    private int blendColors(int color1, int color2, float ratio) {
        int a1 = (color1 >> 24) & 0xFF;
        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;

        int a2 = (color2 >> 24) & 0xFF;
        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;

        int a = (int)(a1 + (a2 - a1) * ratio);
        int r = (int)(r1 + (r2 - r1) * ratio);
        int g = (int)(g1 + (g2 - g1) * ratio);
        int b = (int)(b1 + (b2 - b1) * ratio);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Scales only red, green and blue and keeps alpha, so at 0.7 the health color's 200, 50 and 59
     * become 140, 35 and 41.
     */
    private int darkenColor(int color, float factor) {
        int r = (int)(((color >> 16) & 0xFF) * factor);
        int g = (int)(((color >> 8) & 0xFF) * factor);
        int b = (int)((color & 0xFF) * factor);
        int a = (color >> 24) & 0xFF;

        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
