package net.minecraft.world.entity.player;
import com.mojang.authlib.GameProfile;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.attachment.AttachmentType;
// Stand-in for Minecraft's Player.
public abstract class Player {
    private final GameProfile profile;
    private final Inventory inventory;
    private final SimpleContainer enderChest = new SimpleContainer(27);
    private final java.util.Map<AttachmentType<?>, Object> attachments = new java.util.concurrent.ConcurrentHashMap<>();
    public Player(GameProfile profile, Inventory inventory) { this.profile = profile; this.inventory = inventory; }
    public java.util.UUID getUUID() { return profile.getId(); }
    public GameProfile getGameProfile() { return profile; }
    public Inventory getInventory() { return inventory; }
    public SimpleContainer getEnderChestInventory() { return enderChest; }
    /**
     * Makes a new Random on every call, where Minecraft keeps one per entity.
     */
    public java.util.Random getRandom() { return new java.util.Random(); }
    /**
     * This and setItemSlot ignore the slot and always use head slot 39, unlike Minecraft.
     */
    public ItemStack getItemBySlot(EquipmentSlot head) { return inventory.getItem(39); }
    public void setItemSlot(EquipmentSlot head, ItemStack stack) { inventory.setItem(39, stack); }
    public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, t -> type.defaultValue()); }
    public <T> void setData(AttachmentType<T> type, T value) { attachments.put(type, value); }
}
