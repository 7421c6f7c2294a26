package games.brennan.dungeontrain.registry;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;

/** The mod's data attachments. */
public final class ModDataAttachments {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(
            net.neoforged.neoforge.registries.NeoForgeRegistries.ATTACHMENT_TYPES, "dungeontrain");

    /** Overworld game time when the player last got a live headpiece; 0 for never. */
    public static final java.util.function.Supplier<AttachmentType<Long>> LIVE_EYE_SEEN_AT = ATTACHMENT_TYPES.register(
            "live_eye_seen_at", () -> AttachmentType.builder(() -> 0L).serialize(com.mojang.serialization.Codec.LONG).build());

    private ModDataAttachments() {}
}
