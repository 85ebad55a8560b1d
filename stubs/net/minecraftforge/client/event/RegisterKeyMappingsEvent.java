// Stand-in for Forge's RegisterKeyMappingsEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent implements Event {
    public void register(KeyMapping key) { KeyMapping.CONTROLS.add(key); }
}
