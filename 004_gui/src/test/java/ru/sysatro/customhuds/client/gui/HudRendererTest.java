/*
 * Checks the rust HUD's low-value warnings, its flash on a health drop, its armor above 20, and
 * the order of its status labels.
 */
package ru.sysatro.customhuds.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.effect.MobEffect;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import ru.sysatro.customhuds.client.HudFixture;

/**
 * The rust HUD: health, armour and food bars from x 10 at y 155, 179 and 203. Colours are read on
 * a bar's second row, its glare: the fill colour blended 30% toward white.
 */
class HudRendererTest extends HudFixture {
    @ParameterizedTest
    @CsvSource({"3, , FFFF4C4C", "9, , FFFFC34C", "10, , FFEDA464", "3, REGENERATION, FFEDA464"})
    void warnsOnALowBarUnlessItsEffectIsActive(int food, MobEffect effect, String glare) {
        player.food.foodLevel = food;
        if (effect != null) player.effects.add(effect);
        assertEquals(Integer.parseUnsignedInt(glare, 16), draw().image.getRGB(15, 204));
    }

    @Test
    void flashesTheHealthBarWhenHealthDrops() {
        int steady = draw().image.getRGB(15, 156);
        player.health = 15;
        assertNotEquals(steady, draw().image.getRGB(15, 156));
        // The HUD must keep state across draws: the drop shows on the first frame after it and is
        // gone by the 22nd.
        for (int frame = 0; frame < 20; frame++) draw();
        assertEquals(steady, draw().image.getRGB(15, 156));
    }

    @Test
    void fillsTheArmorBarAbove20AndPrintsTheRealValue() {
        player.armor = 25;
        GuiGraphics graphics = draw();
        assertTrue(strings(graphics).contains("25 / 20"));
        assertEquals(0xFFE0C773, graphics.image.getRGB(189, 180));
    }

    @Test
    void stacksStatusIconsInCheckOrder() {
        player.effects.add(MobEffect.SPEED);
        player.effects.add(MobEffect.POISON);
        player.onFire = true;
        // Labels at x 219 sit 24 pixels apart; the player's EnumSet lists SPEED before POISON, so
        // the expected order comes from the HUD's own checks.
        List<String> labels = draw().texts.stream().filter(text -> text.x() == 219)
                .map(text -> text.text() + "@" + text.y()).toList();
        assertEquals(List.of("ON FIRE@161", "POISONED@185", "SPEED@209"), labels);
    }
}
