// Stand-in of Minecraft 1.20.1: a Pickaxe on a tier; using it on a block does nothing here.
package net.minecraft.world.item;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) { super(tier, properties); }
}
