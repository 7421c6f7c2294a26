package net.minecraft.world.item;
// Stand-in for Minecraft's Equipable.
public interface Equipable {
    net.minecraft.world.entity.EquipmentSlot getEquipmentSlot();
}
