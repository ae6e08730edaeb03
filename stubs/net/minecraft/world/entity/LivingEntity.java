// Stand-in of Minecraft 1.20.1: a living entity with attributes, health, items per slot, effects, gravity,
// fall damage through Forge's LivingFallEvent, death and its loot.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, Double> attributes;
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    private float speed;
    private LivingEntity lastHurtByMob;
    protected boolean f_20890_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // Only plain base values are kept here, so attribute modifiers never change a result,
        // unlike vanilla's attribute map.
        attributes = new HashMap<>(DefaultAttributes.m_22297_(type).values());
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}

    public double m_21133_(Attribute attribute) {
        Double value = attributes.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute.name());
        return value;
    }

    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float value) { health = Math.max(0, Math.min(m_21233_(), value)); }
    /**
     * Vanilla Forge first posts LivingHealEvent, which can change or cancel the amount.
     */
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return !m_213877_() && health > 0; }

    public LivingEntity m_21188_() { return lastHurtByMob; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        // No invulnerability ticks, armour, effects or Forge hurt events are applied here, and the
        // full amount comes off health at once.
        health = Math.max(0, health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (f_20890_) return;
        f_20890_ = true;
        // Only custom death loot runs here, with looting 0, while Forge posts LivingDeathEvent,
        // rolls the loot table and passes the drops through LivingDropsEvent.
        m_7472_(source, 0, true);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}

    /** Forge posts LivingFallEvent; the damage is the distance past 3 blocks times its multiplier. */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, fallDistance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Vanilla also subtracts the Jump Boost level from the distance and plays fall sounds.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // The new effect replaces any of the same kind and never counts down, while vanilla merges
        // them and removes them when they expire.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public ItemStack m_6844_(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void m_21190_(InteractionHand hand) {}

    public float m_6113_() { return speed; }
    public void m_7910_(float value) { speed = value; }
    public boolean m_6162_() { return false; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_6084_()) m_8107_();
    }

    /** Movement speed reset from the attribute, the server's AI, then travel with gravity and friction. */
    public void m_8107_() {
        m_7910_((float) m_21133_(Attributes.f_22279_));
        if (!m_9236_().f_46443_) m_6140_();
        m_6478_(MoverType.SELF, m_20184_());
        // Ground friction is fixed here at the default block's value, while vanilla uses the block
        // underneath and slows movement in water and lava.
        double friction = m_20096_() ? 0.546 : 0.91;
        m_20334_(m_20184_().f_82479_ * friction, (m_20184_().f_82480_ - 0.08) * 0.98, m_20184_().f_82481_ * friction);
    }

    protected void m_6140_() {}
}
