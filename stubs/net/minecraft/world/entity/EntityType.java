// Stand-in of Minecraft 1.20.1: a kind of entity, its factory and size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    public final float width, height;
    private final boolean fireImmune;
    private final String id;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune, String id) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
        this.id = id;
    }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    @Override
    public String toString() {
        Object key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key != null ? key.toString() : id;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        /**
         * The tracking range is dropped here, while vanilla stores it on the built type.
         */
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20719_() { fireImmune = true; return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height, fireImmune, id); }
    }
}
