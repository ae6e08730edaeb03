// Stand-in of Minecraft 1.20.1: a Axe on a tier; using it on a block does nothing here.
package net.minecraft.world.item;

public class AxeItem extends TieredItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) { super(tier, properties); }
}
