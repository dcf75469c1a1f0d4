package net.minecraft.world.effect;

/** Stand-in for the game's effect registry, under the runtime names the HUDs read. */
public class MobEffects {
    public static final MobEffect f_19596_ = MobEffect.SPEED;
    public static final MobEffect f_19603_ = MobEffect.JUMP_BOOST;
    public static final MobEffect f_19605_ = MobEffect.REGENERATION;
    public static final MobEffect f_19614_ = MobEffect.POISON;
    public static final MobEffect f_19615_ = MobEffect.WITHER;
    public static final MobEffect f_19617_ = MobEffect.ABSORPTION;
}
