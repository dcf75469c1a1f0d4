/*
 * Bare fields set directly; health is never clamped to 0..maxHealth, unlike the game's setHealth,
 * which clamps.
 */
package net.minecraft.client.player;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.food.FoodData;

/** Stand-in for the game's client player: plain state that the launcher and tests set. */
public class LocalPlayer {
    public float health = 20, maxHealth = 20, yaw;
    public int armor;
    public boolean creative, onFire;
    public final FoodData food = new FoodData();
    public final Set<MobEffect> effects = EnumSet.noneOf(MobEffect.class);

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public int m_21230_() {
        return armor;
    }

    public FoodData m_36324_() {
        return food;
    }

    /** Yaw in degrees. */
    public float m_146908_() {
        return yaw;
    }

    public boolean m_7500_() {
        return creative;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.contains(effect);
    }

    public boolean m_6060_() {
        return onFire;
    }
}
