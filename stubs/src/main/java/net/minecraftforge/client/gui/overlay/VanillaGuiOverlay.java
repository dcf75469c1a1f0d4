package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the game's own overlays that a mod's overlay can be placed against. */
public enum VanillaGuiOverlay {
    PLAYER_HEALTH("player_health");

    private final ResourceLocation id;

    VanillaGuiOverlay(String path) {
        id = new ResourceLocation("minecraft", path);
    }

    public ResourceLocation id() {
        return id;
    }
}
