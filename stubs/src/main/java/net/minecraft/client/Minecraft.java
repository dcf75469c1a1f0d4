package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the game client: the one instance, its player, open screen and font. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The player, null outside a world. */
    public LocalPlayer f_91074_;
    /** The open screen, null when none. */
    public Screen f_91080_;
    public final Font f_91062_ = new Font();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
