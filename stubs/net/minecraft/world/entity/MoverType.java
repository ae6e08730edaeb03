// Stand-in of Minecraft 1.20.1: MoverType.
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER, PISTON }
