// Stands in for Forge's HUD overlay events; Text is posted when the HUD's text is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
    private final ScaledResolution resolution;

    public RenderGameOverlayEvent(ScaledResolution resolution) {
        this.resolution = resolution;
    }

    public ScaledResolution getResolution() {
        return resolution;
    }

    public static class Text extends RenderGameOverlayEvent {
        public Text(ScaledResolution resolution) {
            super(resolution);
        }
    }
}
