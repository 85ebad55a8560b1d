// Stand-in for Minecraft's FriendlyByteBuf: written, flipped, then read.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed at 1024 bytes; Minecraft's buffer grows.
     */
    public final ByteBuffer bytes = ByteBuffer.allocate(1024);

    public void writeByte(int b) { bytes.put((byte) b); }
    public byte readByte() { return bytes.get(); }
    public void writeDouble(double d) { bytes.putDouble(d); }
    public double readDouble() { return bytes.getDouble(); }
}
