/*
 * Checks the tactical HUD's place in the order, its bar texts and fill, and its compass letter.
 */
package ru.sysatro.customhuds.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import ru.sysatro.customhuds.client.HudFixture;

/** The tactical HUD, and the registration that every part's HUD is drawn through. */
class HudRendererTest extends HudFixture {
    @Test
    void registersTheHudRightAbovePlayerHealth() {
        assertEquals(List.of("minecraft:player_health", "customhuds:hud_overlay"),
                event.order().stream().map(entry -> entry.id().toString()).toList());
        assertInstanceOf(HudRenderer.class, hud);
    }

    @Test
    void drawsHealthArmorAndFoodBars() {
        player.health = 10;
        player.armor = 8;
        player.food.foodLevel = 15;
        GuiGraphics graphics = draw();
        // Each value prints as two digits over 20, so armor 8 shows 08/20.
        assertEquals(List.of("", "10/20", "", "08/20", "", "15/20", "S"), strings(graphics));
        // Health bar at y 140: half of its 100 pixels filled.
        assertEquals(0xFFFF3333, graphics.image.getRGB(15 + 49, 145));
        assertEquals(0xFF1A1A1A, graphics.image.getRGB(15 + 50, 145));
    }

    @ParameterizedTest
    @CsvSource({"0, S", "22.4, S", "22.5, SW", "90, W", "180, N", "-90, E", "-23, SE", "337.5, S", "450, W"})
    void showsTheCompassLetterForTheYaw(float yaw, String letter) {
        player.yaw = yaw;
        assertEquals(letter, draw().texts.get(6).text());
    }
}
