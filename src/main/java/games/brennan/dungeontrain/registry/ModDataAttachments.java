package games.brennan.dungeontrain.registry;

import com.mojang.serialization.Codec;

import games.brennan.dungeontrain.DungeonTrain;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** The mod's data attachments. */
public final class ModDataAttachments {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, DungeonTrain.MOD_ID);

    /** Overworld game time when the player last obtained a live headpiece; 0 for never. */
    public static final Supplier<AttachmentType<Long>> LIVE_EYE_SEEN_AT = ATTACHMENT_TYPES.register(
            "live_eye_seen_at", () -> AttachmentType.builder(() -> 0L).serialize(Codec.LONG).build());

    private ModDataAttachments() {}
}
