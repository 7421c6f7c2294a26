package net.neoforged.neoforge.registries;
// Stand-in for NeoForge's NeoForgeRegistries.
public final class NeoForgeRegistries {
    public static final net.minecraft.core.Registry<net.neoforged.neoforge.attachment.AttachmentType<?>> ATTACHMENT_TYPES = new net.minecraft.core.Registry<>(null);
}
