// Stand-in of Minecraft 1.20.1: the vanilla tool materials the mod uses.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    /**
     * Has no mining level or repair ingredient, unlike Minecraft's tiers.
     */
    NETHERITE(2031, 9.0F, 4.0F, 15);

    private final int uses;
    private final float speed, damage;
    private final int enchantability;

    Tiers(int uses, float speed, float damage, int enchantability) {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantability = enchantability;
    }

    public int m_6609_() { return uses; }
    public float m_6624_() { return speed; }
    public float m_6631_() { return damage; }
    public int m_6601_() { return enchantability; }
}
