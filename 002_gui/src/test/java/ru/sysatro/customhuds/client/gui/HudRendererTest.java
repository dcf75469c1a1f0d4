/*
 * Checks the modern HUD's percentage labels and its HP bar colours.
 */
package ru.sysatro.customhuds.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import ru.sysatro.customhuds.client.HudFixture;

/** The modern HUD. */
class HudRendererTest extends HudFixture {
    @Test
    void showsEachBarAsAPercentage() {
        player.health = 10;
        player.armor = 25;
        player.food.foodLevel = 15;
        // Armor 25 shows 100%, so the percentage is capped; health 10 of 20 gives 50% and food 15
        // of 20 gives 75%.
        assertEquals(List.of("HP: 50%", "Armor: 100%", "Hunger: 75%"), strings(draw()));
    }

    @ParameterizedTest
    @CsvSource({"16, false, FF2ECC71", "15, false, FFF1C40F", "10, false, FFF39C12", "5, false, FFE74C3C",
            "20, true, FF3498DB"})
    void colorsTheHpBarByHealthUnlessCreative(float health, boolean creative, String color) {
        player.health = health;
        player.creative = creative;
        // Inside the HP bar's fill, which starts at 20,170.
        assertEquals(Integer.parseUnsignedInt(color, 16), draw().image.getRGB(22, 175));
    }
}
