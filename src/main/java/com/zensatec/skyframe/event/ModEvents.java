/*
 * Adjusts player movement for scaffold gear on the Forge event bus. onFall changes the fall damage
 * multiplier in three steps, in order: a held ScaffoldShovel, a full set of ScaffoldArmorItem,
 * then a stored dash-grace game time. The later steps override the earlier ones rather than
 * stacking. onPlayerTick runs at the END phase. When the player is at or on any ScaffoldingBlock,
 * it boosts speed for a held scaffold tool and caps descent while sneaking. A full armor set
 * allows wall climbing anywhere. The helpers are shared by both handlers.
 */
package com.zensatec.skyframe.event;

import com.zensatec.skyframe.item.ScaffoldArmorItem;
import com.zensatec.skyframe.item.ScaffoldAxe;
import com.zensatec.skyframe.item.ScaffoldHoe;
import com.zensatec.skyframe.item.ScaffoldPickaxe;
import com.zensatec.skyframe.item.ScaffoldShovel;
import com.zensatec.skyframe.item.ScaffoldSword;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ScaffoldingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skyframe")
public class ModEvents {

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        ItemStack mainHand = player.m_6844_(EquipmentSlot.MAINHAND);
        ItemStack offHand = player.m_6844_(EquipmentSlot.OFFHAND);

        // Either hand counts. The current multiplier is scaled, not replaced, so a 1.0 multiplier
        // becomes 0.5.
        boolean holdingScaffoldShovel =
                mainHand.m_41720_() instanceof ScaffoldShovel ||
                        offHand.m_41720_() instanceof ScaffoldShovel;
        if (holdingScaffoldShovel) {
            event.setDamageMultiplier(event.getDamageMultiplier() * 0.5F); // 50% fall reduction
        }

        // Full Armor = No Fall Damage
        if (hasFullScaffoldArmor(player)) {
            // Because this step runs after the shovel check, it replaces any halved value with 0.
            event.setDamageMultiplier(0.0F);
        }

        // Dash Grace: If player recently dashed, cancel fall damage
        CompoundTag persistent = player.getPersistentData();
        // The stored value is a game time. Values of 0 or less mean no grace. Grace holds up to
        // and including that tick: a stored 1000 covers a fall at tick 1000, but not one at 1001.
        long graceUntil = persistent.m_128454_("skyframe_dash_grace");
        if (graceUntil > 0L && player.m_9236_().m_46467_() <= graceUntil) {
            event.setDamageMultiplier(0.0F);
            persistent.m_128473_("skyframe_dash_grace"); // Grace is used up after one fall
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases; filtering to END makes each effect
        // apply once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        ItemStack mainHand = player.m_6844_(EquipmentSlot.MAINHAND);
        ItemStack offHand = player.m_6844_(EquipmentSlot.OFFHAND);

        boolean holdingSkyframeTool =
                mainHand.m_41720_() instanceof ScaffoldSword ||
                        mainHand.m_41720_() instanceof ScaffoldPickaxe ||
                        mainHand.m_41720_() instanceof ScaffoldAxe ||
                        mainHand.m_41720_() instanceof ScaffoldShovel ||
                        mainHand.m_41720_() instanceof ScaffoldHoe ||
                        offHand.m_41720_() instanceof ScaffoldSword ||
                        offHand.m_41720_() instanceof ScaffoldPickaxe ||
                        offHand.m_41720_() instanceof ScaffoldAxe ||
                        offHand.m_41720_() instanceof ScaffoldShovel ||
                        offHand.m_41720_() instanceof ScaffoldHoe;

        // The block at m_7495_ of the player's position and the block at the position itself are
        // both checked, so either can make this true.
        boolean onAnyScaffolding = isScaffoldingLike(player.m_9236_().m_8055_(player.m_20183_().m_7495_())) ||
                isScaffoldingLike(player.m_9236_().m_8055_(player.m_20183_()));

        if (holdingSkyframeTool && onAnyScaffolding) {
            // The value is recomputed from the current m_6113_ whenever both conditions hold; for
            // example, 0.1 becomes 0.115.
            player.m_7910_(player.m_6113_() * 1.15F); // +15% speed
        }

        // Scaffold Fall Reduction
        if (onAnyScaffolding) {
            softenScaffoldDescent(player);
        }

        // Full Scaffold Armor Wall Climbing
        if (hasFullScaffoldArmor(player)) {
            enableWallClimbing(player);
        }


    }

    // --- Helpers ---
    private static boolean isScaffoldingLike(BlockState state) {
        // Tests with instanceof, so every subclass of ScaffoldingBlock counts, including vanilla
        // and the mod's tiers.
        return state.m_60734_() instanceof ScaffoldingBlock;
    }


    private static boolean hasFullScaffoldArmor(Player player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);

        // All four armor slots must hold a ScaffoldArmorItem; which piece sits in which slot is
        // not checked.
        return helmet.m_41720_() instanceof ScaffoldArmorItem &&
                chestplate.m_41720_() instanceof ScaffoldArmorItem &&
                leggings.m_41720_() instanceof ScaffoldArmorItem &&
                boots.m_41720_() instanceof ScaffoldArmorItem;
    }


    private static void enableWallClimbing(Player player) {
        // Acts only when f_19862_ is set and both m_20096_ and m_20069_ are false. Horizontal
        // velocity is kept; only the vertical part is replaced with 0.15.
        if (player.f_19862_ && !player.m_20096_() && !player.m_20069_()) {
            player.m_20334_(player.m_20184_().f_82479_, 0.15, player.m_20184_().f_82481_); // Gentle upward nudge
            player.f_19812_ = true;
        }
    }
    private static void softenScaffoldDescent(Player player) {
        if (player.m_6144_()) { // Sneaking
            // Only a downward speed faster than 0.15 is clamped: -0.4 becomes -0.15, while -0.1
            // and any upward speed pass unchanged.
            if (player.m_20184_().f_82480_ < -0.15) {
                player.m_20334_(player.m_20184_().f_82479_, -0.15, player.m_20184_().f_82481_);
            }
        }
    }

}
