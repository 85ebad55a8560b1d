// Stand-in for Forge's RenderLevelStageEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

public record RenderLevelStageEvent(Stage getStage, PoseStack getPoseStack, Camera getCamera) implements Event {
    /**
     * Only two stages here; Forge defines many more.
     */
    public enum Stage { AFTER_TRANSLUCENT_BLOCKS, AFTER_PARTICLES }
}
