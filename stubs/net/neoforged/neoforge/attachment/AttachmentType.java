package net.neoforged.neoforge.attachment;
import java.util.function.Supplier;
// Stand-in for NeoForge's AttachmentType (the stand-in host saves nothing).
public record AttachmentType<T>(Supplier<T> defaultSupplier) {
    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }
    public T defaultValue() { return defaultSupplier.get(); }
    public record Builder<T>(Supplier<T> defaultValue) {
        /**
         * Codec unused, whereas NeoForge's serializes the attachment with it.
         */
        public Builder<T> serialize(com.mojang.serialization.Codec<T> codec) { return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(defaultValue); }
    }
}
