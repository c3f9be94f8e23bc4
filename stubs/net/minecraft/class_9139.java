// Stand-in for Minecraft's packet codec.
package net.minecraft;

import java.util.function.*;

public record class_9139<B, T>(BiConsumer<T, B> encode, Function<B, T> decode) {}
