package net.minecraftforge.client.gui.overlay;

/** Stand-in for Forge's in-game GUI, handed to each overlay; the HUDs read nothing from it. */
public class ForgeGui {
}
