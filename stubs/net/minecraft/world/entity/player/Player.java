// Stand-in of Minecraft 1.20.1: a player with item cooldowns and abilities; Forge's player tick events
// are posted around its tick. Host actions: use an item, use it on a block face, interact with an entity.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();

    protected Player(Level level) { super(EntityType.f_20532_, level); }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
    }

    public ItemCooldowns m_36335_() { return cooldowns; }
    public Abilities m_150110_() { return abilities; }
    public void m_5661_(Component message, boolean actionBar) {}

    @Override public float m_20192_() { return 1.62F; }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Host action: right-click with the item in the hand; the hand then holds the resulting stack. */
    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = m_21120_(hand).m_41720_().m_7203_(m_9236_(), this, hand);
        m_21008_(hand, result.m_19095_());
        return result;
    }

    /** Host action: right-click a block face; Forge's event first, then the item's use on the block. */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, pos, face);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        return m_21120_(hand).m_41720_().m_6225_(new UseOnContext(this, hand, hit));
    }

    /** Host action: right-click an entity. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.m_6096_(this, hand); }
}
