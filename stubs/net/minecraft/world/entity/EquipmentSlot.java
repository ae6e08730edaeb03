// Stand-in of Minecraft 1.20.1: EquipmentSlot.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
