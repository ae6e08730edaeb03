// Stand-in of Minecraft 1.20.1: a Hoe on a tier; using it on a block does nothing here.
package net.minecraft.world.item;

public class HoeItem extends TieredItem {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) { super(tier, properties); }
}
