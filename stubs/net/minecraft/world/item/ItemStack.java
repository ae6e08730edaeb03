// Stand-in of Minecraft 1.20.1: a count of an item with damage and a tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? Items.f_41852_ : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int m_41613_() { return count; }
    public void m_41774_(int amount) { count -= amount; }
    public int m_41773_() { return damage; }
    public int m_41776_() { return item.m_41462_(); }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** Takes durability; at the maximum the callback runs and the stack breaks. Creative players spend none. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // There is no client-side check and no Unbreaking here; Minecraft takes durability only on
        // the server and lets Unbreaking skip points.
        if (!item.m_41465_() || (entity instanceof Player p && p.m_150110_().f_35937_)) return;
        damage += amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    /**
     * Only the item's own lines; Minecraft's list starts with the stack's name and adds more after
     * it.
     */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }

    @Override public String toString() { return count + " " + m_41720_(); }
}
