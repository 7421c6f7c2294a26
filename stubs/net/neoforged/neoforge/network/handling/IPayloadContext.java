package net.neoforged.neoforge.network.handling;
// Stand-in for NeoForge's IPayloadContext: the sending player.
public interface IPayloadContext {
    net.minecraft.world.entity.player.Player player();
}
