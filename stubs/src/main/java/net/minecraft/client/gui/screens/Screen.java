package net.minecraft.client.gui.screens;

/** Stand-in for the game's screens: only whether one is open matters to the HUDs. */
public class Screen {
}
