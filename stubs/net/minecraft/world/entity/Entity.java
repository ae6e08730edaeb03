// Stand-in of Minecraft 1.20.1: an entity with position, velocity, a box, collision against blocks and
// fall distance; Forge's persistent data and changeDimension.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ScaffoldingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class Entity {
    private final EntityType<?> type;
    private Level f_19853_;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private float yRot, xRot;
    private boolean onGround, removed, shiftKeyDown;
    public int f_19797_;
    public boolean f_19864_, f_19862_, f_19863_, f_19812_, f_19798_;
    public float f_19789_;
    public int f_19839_;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19796_ = RandomSource.m_216335_(level.f_46441_.m_188505_());
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return f_19853_; }
    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
    public MinecraftServer m_20194_() { return f_19853_ instanceof ServerLevel l ? l.m_7654_() : null; }
    /**
     * A new instance on each call here, where vanilla returns the level's shared one.
     */
    public DamageSources m_269291_() { return new DamageSources(); }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
    public AABB m_20191_() { return bb; }
    public float m_20205_() { return type.width * m_6134_(); }
    public float m_20206_() { return type.height * m_6134_(); }
    public float m_6134_() { return 1.0F; }
    public float m_20192_() { return m_20206_() * 0.85F; }
    public Vec3 m_146892_() { return position.m_82520_(0, m_20192_(), 0); }
    public double m_20208_(double scale) { return m_20185_() + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale; }
    public double m_20187_() { return m_20186_() + m_20206_() * f_19796_.m_188500_(); }
    public double m_20262_(double scale) { return m_20189_() + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale; }
    public float m_20270_(Entity other) { return (float) position.m_82554_(other.position); }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        double w = m_20205_() / 2.0;
        bb = new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        yRot = yaw;
        xRot = pitch;
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float value) { yRot = value; }
    public void m_146926_(float value) { xRot = value; }

    /** The unit vector the entity looks along, from its pitch and yaw. */
    public Vec3 m_20252_(float partialTicks) {
        // The partialTicks argument is ignored here, while vanilla blends last tick's rotation
        // with the current one.
        double pitch = Math.toRadians(xRot), yaw = -Math.toRadians(yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public boolean m_20096_() { return onGround; }
    public boolean m_20069_() { return f_19798_; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean value) { shiftKeyDown = value; }

    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    /**
     * Always true here, while vanilla Entity returns false unless a subclass overrides it.
     */
    public boolean m_6051_() { return true; }
    /**
     * Always true here, while vanilla Entity returns false unless a subclass overrides it.
     */
    public boolean m_6094_() { return true; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void m_146850_(GameEvent event) {}
    public void m_213846_(Component message) {}
    public void m_6457_(net.minecraft.server.level.ServerPlayer player) {}
    public void m_6452_(net.minecraft.server.level.ServerPlayer player) {}

    public void m_8119_() {
        f_19797_++;
        if (f_19839_ > 0) f_19839_--;
        if (m_20186_() < f_19853_.m_141937_() - 64) m_146870_();
    }

    /** Moves by the motion, stopping at blocks with collision; updates ground, collision flags and fall. */
    public void m_6478_(MoverType type, Vec3 motion) {
        // Every block with collision counts as a full cube here, and X always resolves before Z
        // with no stepping up, while vanilla uses each block's own shape, orders X and Z by size
        // and can step up.
        List<AABB> blocks = new ArrayList<>();
        AABB reach = bb.m_82377_(Math.abs(motion.f_82479_) + 1, Math.abs(motion.f_82480_) + 1, Math.abs(motion.f_82481_) + 1);
        for (BlockPos p : blocksIn(reach)) {
            BlockState state = f_19853_.m_8055_(p);
            // Scaffolding holds only what stands on its top and is not sneaking (descending).
            boolean scaffolding = state.m_60734_() instanceof ScaffoldingBlock;
            if (state.hasCollision() && !(scaffolding && (shiftKeyDown || bb.f_82289_ < p.m_123342_() + 1 - 1.0E-7))) {
                blocks.add(new AABB(p));
            }
        }
        AABB box = bb;
        double dy = collide(box, blocks, motion.f_82480_, 1);
        box = box.m_82386_(0, dy, 0);
        double dx = collide(box, blocks, motion.f_82479_, 0);
        box = box.m_82386_(dx, 0, 0);
        double dz = collide(box, blocks, motion.f_82481_, 2);
        box = box.m_82386_(0, 0, dz);
        m_6034_((box.f_82288_ + box.f_82291_) / 2, box.f_82289_, (box.f_82290_ + box.f_82293_) / 2);

        f_19863_ = dy != motion.f_82480_;
        f_19862_ = dx != motion.f_82479_ || dz != motion.f_82481_;
        onGround = f_19863_ && motion.f_82480_ < 0;
        deltaMovement = new Vec3(dx != motion.f_82479_ ? 0 : deltaMovement.f_82479_,
                f_19863_ ? 0 : deltaMovement.f_82480_, dz != motion.f_82481_ ? 0 : deltaMovement.f_82481_);
        if (onGround) {
            if (f_19789_ > 0) m_142535_(f_19789_, 1.0F, m_269291_().m_268989_());
            f_19789_ = 0;
        } else if (dy < 0) {
            f_19789_ -= (float) dy;
        }

        Level before = f_19853_;
        // The water flag changes only during this move and only for the water block itself, while
        // vanilla checks the water fluid each tick, so waterlogged blocks also count.
        f_19798_ = false;
        for (BlockPos p : blocksIn(bb.m_82400_(-1.0E-7))) {
            BlockState state = f_19853_.m_8055_(p);
            if (state.m_60713_(Blocks.f_49990_)) f_19798_ = true;
            state.m_60734_().m_7892_(state, f_19853_, p, this);
            if (f_19853_ != before || removed) break;
        }
    }

    private static double collide(AABB box, List<AABB> blocks, double motion, int axis) {
        for (AABB b : blocks) {
            double[] lo = {box.f_82288_, box.f_82289_, box.f_82290_}, hi = {box.f_82291_, box.f_82292_, box.f_82293_};
            double[] blo = {b.f_82288_, b.f_82289_, b.f_82290_}, bhi = {b.f_82291_, b.f_82292_, b.f_82293_};
            boolean overlaps = true;
            for (int a = 0; a < 3; a++) {
                if (a != axis && (hi[a] <= blo[a] || lo[a] >= bhi[a])) overlaps = false;
            }
            if (!overlaps) continue;
            if (motion > 0 && blo[axis] >= hi[axis]) motion = Math.min(motion, blo[axis] - hi[axis]);
            if (motion < 0 && bhi[axis] <= lo[axis]) motion = Math.max(motion, bhi[axis] - lo[axis]);
        }
        return motion;
    }

    private static List<BlockPos> blocksIn(AABB box) {
        List<BlockPos> list = new ArrayList<>();
        for (int x = (int) Math.floor(box.f_82288_); x <= (int) Math.floor(box.f_82291_); x++)
            for (int y = (int) Math.floor(box.f_82289_); y <= (int) Math.floor(box.f_82292_); y++)
                for (int z = (int) Math.floor(box.f_82290_); z <= (int) Math.floor(box.f_82293_); z++)
                    list.add(new BlockPos(x, y, z));
        return list;
    }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || f_19853_.f_46443_) return null;
        // Vanilla also sets the default pickup delay, and Forge adds the item to captured drops
        // while a death is handled instead of spawning it at once.
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack);
        f_19853_.m_7967_(item);
        return item;
    }

    public boolean m_6072_() { return true; }
    public boolean m_20092_() { return f_19839_ > 0; }
    public void m_20091_() { f_19839_ = 300; }

    /** Forge: moves this entity into the destination level where the teleporter says. */
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        // This same instance is moved, and the fallback keeps its position, while vanilla copies
        // the entity into the destination and removes this one, finds the fallback through its own
        // portal search, and Forge can first cancel through EntityTravelToDimensionEvent.
        PortalInfo info = teleporter.getPortalInfo(this, destination,
                level -> new PortalInfo(position, Vec3.f_82478_, yRot, xRot));
        if (info == null) return null;
        f_19853_.removeEntity(this);
        f_19853_ = destination;
        m_7678_(info.f_77676_.f_82479_, info.f_77676_.f_82480_, info.f_77676_.f_82481_, info.f_77678_, info.f_77679_);
        deltaMovement = info.f_77677_;
        f_19789_ = 0;
        destination.m_7967_(this);
        return this;
    }

    /**
     * Only X, Y and Z doubles are written here, while vanilla writes Pos, Motion, Rotation, UUID
     * and more, so these tags do not match the game's format.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("X", m_20185_());
        tag.m_128347_("Y", m_20186_());
        tag.m_128347_("Z", m_20189_());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        m_7378_(tag);
    }

    @Override
    public String toString() { return getClass().getSimpleName() + position; }
}
