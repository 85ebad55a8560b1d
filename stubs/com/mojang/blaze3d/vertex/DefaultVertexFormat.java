// Stand-in for Blaze3D's DefaultVertexFormat: POSITION_COLOR.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat();
}
