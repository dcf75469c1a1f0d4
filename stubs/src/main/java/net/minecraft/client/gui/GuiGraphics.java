package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's 2D drawing: paints into an ARGB image of the screen's size and keeps
 * each string drawn with its place and colour.
 */
public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {
    }

    public final BufferedImage image;
    public final List<Text> texts = new ArrayList<>();
    private final Graphics2D g;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
    }

    /** Fills from (x1,y1) to (x2,y2), ends exclusive, blending by alpha. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** Draws the text with its top left at x,y; a colour with no alpha bits draws opaque. */
    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (color >>> 24 == 0) color |= 0xFF000000;
        g.setFont(font.awt);
        if (shadow) {
            g.setColor(new Color(color & 0xFF000000 | (color & 0xFCFCFC) >> 2, true));
            g.drawString(text, x + 1, y + 1 + font.metrics.getAscent());
        }
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + font.metrics.getAscent());
        texts.add(new Text(text, x, y, color));
    }
}
