package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/** Stand-in for the game's font: a small monospaced AWT font that GuiGraphics draws with. */
public class Font {
    final java.awt.Font awt = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9);
    final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awt);

    /** The text's width in pixels. */
    public int m_92895_(String text) {
        return metrics.stringWidth(text);
    }
}
