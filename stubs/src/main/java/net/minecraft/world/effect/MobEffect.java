package net.minecraft.world.effect;

/** Stand-in for the game's mob effects: the ones the HUDs check, by name. */
public enum MobEffect {
    SPEED, JUMP_BOOST, REGENERATION, POISON, WITHER, ABSORPTION
}
