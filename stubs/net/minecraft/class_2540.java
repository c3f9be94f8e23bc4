// Stand-in for Minecraft's packet buffer.
package net.minecraft;

import io.netty.buffer.*;

public class class_2540 extends UnpooledHeapByteBuf {
    public class_2540() { super(ByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
}
