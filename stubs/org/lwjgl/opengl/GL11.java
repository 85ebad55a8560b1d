// Stand-in for LWJGL's GL11: there is no device; it records whether depth test and depth writes are on.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_DEPTH_TEST = 0x0B71;
    public static boolean depthTest = true, depthMask = true;

    public static void glEnable(int cap) { if (cap == GL_DEPTH_TEST) depthTest = true; }
    public static void glDisable(int cap) { if (cap == GL_DEPTH_TEST) depthTest = false; }
    public static void glDepthMask(boolean flag) { depthMask = flag; }
}
