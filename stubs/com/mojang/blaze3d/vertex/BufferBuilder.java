// Stand-in for Blaze3D's BufferBuilder: keeps each vertex transformed by its matrix, and its colour.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class BufferBuilder {
    final List<Vector3f> points = new ArrayList<>();
    final List<Integer> colors = new ArrayList<>();

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        points.clear();
        colors.clear();
    }

    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
        points.add(matrix.transformPosition(new Vector3f(x, y, z)));
        return this;
    }

    public BufferBuilder m_193479_(int argb) {
        colors.add(argb);
        return this;
    }

    public void m_5752_() {}
}
