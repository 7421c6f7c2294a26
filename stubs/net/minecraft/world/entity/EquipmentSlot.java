package net.minecraft.world.entity;
// Stand-in for Minecraft's EquipmentSlot: the slot the mod uses.
public enum EquipmentSlot { HEAD }
