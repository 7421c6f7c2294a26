package com.mojang.serialization;
// Stand-in for DataFixerUpper's Codec (the stand-in host saves nothing).
public interface Codec<A> {
    Codec<Long> LONG = new Codec<>() {};
}
