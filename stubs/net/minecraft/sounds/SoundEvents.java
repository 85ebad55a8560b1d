// Stand-in for Minecraft's SoundEvents: the one sound the mod plays, as a holder.
package net.minecraft.sounds;

import java.util.function.Supplier;

public class SoundEvents {
    public static final Supplier<SoundEvent> f_12210_ = () -> new SoundEvent("f_12210_");
}
