/*
 * Checks which sci-fi bars light for active effects, and how many hull segments light for a
 * partial health value.
 */
package ru.sysatro.customhuds.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import ru.sysatro.customhuds.client.HudFixture;

/** The sci-fi HUD: HULL, SHIELD and POWER bars at y 150, 172 and 194. */
class HudRendererTest extends HudFixture {
    private static final int LIT_TEXT = 0xFFAAFFFF, TEXT = 0xFFFFFFFF, LIT_GRID = 0xFF00FFCC, GRID = 0xFF4488AA;

    @Test
    void regenerationAndAbsorptionLightTheirBars() {
        // f_19605_ and f_19617_ are REGENERATION and ABSORPTION, which light the HULL and SHIELD
        // bars.
        player.effects.add(MobEffects.f_19605_);
        player.effects.add(MobEffects.f_19617_);
        assertLit(draw(), LIT_TEXT, LIT_GRID, LIT_TEXT, LIT_GRID);
        player.effects.clear();
        assertLit(draw(), TEXT, GRID, TEXT, GRID);
    }

    private static void assertLit(GuiGraphics graphics, int hullText, int hullGrid, int shieldText, int shieldGrid) {
        // Texts come in hull, shield, power order, and POWER is always expected in plain white.
        assertEquals(List.of(hullText, shieldText, TEXT), graphics.texts.stream().map(GuiGraphics.Text::color).toList());
        // Grid pixels are read at x 50, two rows above each bar's y.
        assertEquals(hullGrid, graphics.image.getRGB(50, 148));
        assertEquals(shieldGrid, graphics.image.getRGB(50, 170));
        assertEquals(GRID, graphics.image.getRGB(50, 192));
    }

    @ParameterizedTest
    @CsvSource({"7, 4", "10, 5"})
    void lightsSegmentsForAPartialValue(float health, long lit) {
        player.health = health;
        GuiGraphics graphics = draw();
        // Bottom row of each 6-pixel segment, 10 pixels apart from x 10.
        assertEquals(lit, IntStream.range(0, 10).filter(i -> graphics.image.getRGB(12 + 10 * i, 161) == 0xFF00FFCC).count());
    }
}
