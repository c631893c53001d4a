// Stand-in for Minecraft's FriendlyByteBuf: bytes written, then read back in the same order.
package net.minecraft.network;

import java.nio.*;
import java.util.*;

public class FriendlyByteBuf {
    private final ByteBuffer out = ByteBuffer.allocate(1024), in = out.duplicate();

    public void writeInt(int value) { out.putInt(value); }
    public int readInt() { return in.getInt(); }
    public void m_130077_(UUID uuid) { out.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()); }
    public UUID m_130259_() { return new UUID(in.getLong(), in.getLong()); }
}
