package net.minecraft.network.protocol.common.custom;
// Stand-in for Minecraft's CustomPacketPayload.
public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();
    record Type<T extends CustomPacketPayload>(net.minecraft.resources.ResourceLocation id) {}
}
