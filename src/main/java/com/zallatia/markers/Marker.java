/*
 * Holds one placed marker: its position, the level tick it was created on, and an RGB color
 * derived from the position. isAlive and getAlpha both measure age as now minus createdTick. That
 * gives a live window of ticks 0 to 199, with a 20-tick fade at each end.
 */
package com.zallatia.markers;

import java.awt.Color;
import java.util.Random;

import net.minecraft.world.phys.Vec3;

public class Marker {
    public static final long DURATION_TICKS = 200;
    public static final long FADE_TICKS = 20;

    public final Vec3 pos;
    public final long createdTick;
    public final int color;

    public Marker(Vec3 pos, long createdTick) {
        this.pos = pos;
        this.createdTick = createdTick;
        this.color = generateColorFromPos(pos);
    }

    /**
     * Seeding Random with the XOR of the three coordinates' bits gives a position the same color
     * every time; swapping x and z also gives the same color. The mask drops the alpha byte so
     * callers can add their own.
     */
    private static int generateColorFromPos(Vec3 pos) {
        long bits = Double.doubleToLongBits(pos.f_82479_) ^ Double.doubleToLongBits(pos.f_82480_) ^ Double.doubleToLongBits(pos.f_82481_);
        Random rnd = new Random(bits);

        float hue = rnd.nextFloat();
        float sat = 0.7f + rnd.nextFloat() * 0.3f;
        float bri = 0.9f + rnd.nextFloat() * 0.1f;

        return Color.HSBtoRGB(hue, sat, bri) & 0xFFFFFF;
    }

    public boolean isAlive(long now) {
        long age = now - createdTick;
        return age >= 0 && age < DURATION_TICKS;
    }

    /**
     * Example: age 10 gives 0.5, age 100 gives 1.0 and age 190 gives (200 - 190) / 20 = 0.5. Age
     * 180 still gives 1.0 because the fade-out test is strictly greater.
     */
    public float getAlpha(long now) {
        long age = now - createdTick;
        if (age < 0 || age >= DURATION_TICKS) return 0.0f;

        float alpha;
        if (age < FADE_TICKS) {
            alpha = age / (float) FADE_TICKS;
        } else if (age > DURATION_TICKS - FADE_TICKS) {
            alpha = (DURATION_TICKS - age) / (float) FADE_TICKS;
        } else {
            alpha = 1.0f;
        }

        if (alpha < 0) alpha = 0;
        if (alpha > 1) alpha = 1;

        return alpha;
    }
}
