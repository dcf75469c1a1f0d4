package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;

/**
 * Stand-in for Forge's overlay registration: keeps the drawing order, bottom first, starting with
 * the game's own overlays (which the stand-in does not draw) and naming new ones in the mod's
 * namespace.
 */
public class RegisterGuiOverlaysEvent {
    public record Entry(ResourceLocation id, IGuiOverlay overlay) {
    }

    private final String namespace;
    private final List<Entry> order = new ArrayList<>();

    public RegisterGuiOverlaysEvent(String namespace) {
        this.namespace = namespace;
        for (VanillaGuiOverlay vanilla : VanillaGuiOverlay.values()) {
            order.add(new Entry(vanilla.id(), (gui, graphics, partialTick, width, height) -> { }));
        }
    }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        int below = order.stream().map(Entry::id).toList().indexOf(other);
        if (below < 0) throw new IllegalArgumentException("No overlay " + other);
        order.add(below + 1, new Entry(new ResourceLocation(namespace, id), overlay));
    }

    public List<Entry> order() {
        return order;
    }
}
