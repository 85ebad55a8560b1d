// Stand-in for Blaze3D's RenderSystem: there is no device, so these calls do nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public class RenderSystem {
    public static void enableBlend() {}
    public static void defaultBlendFunc() {}
    public static void setShader(Supplier<?> shader) {}
    public static void disableDepthTest() {}
}
