/*
 * Defines a stackable item whose use handler runs only when world.field_72995_K is false. It
 * checks a per-player counter stored under NBT_USES in the player's entity data and a LEVEL_COST
 * threshold, then raises maximum health through Scaling Health's player data handler, reached by
 * reflection in incrementMaxHealth. Levels, counter and stack change only after incrementMaxHealth
 * returns a non-negative value, so a failed lookup costs the player nothing. incrementMaxHealth
 * also tops up current health by the same amount, capped at the new maximum, and returns that
 * maximum for the chat message.
 */
package com.galrodor.lifefruits.item;

import com.galrodor.lifefruits.LifefruitsMod;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Holds no instance state; the use count lives on the player, so it follows the player across
 * stacks and items.
 */
public class ItemLifeFruit extends Item {

    // NBT key for persisting per-player use count on the player's own tag.
    private static final String NBT_USES = "LifefruitsCraft.UsesCount";

    /**
     * Compared with >=, so stored counts 0 through 9 may still use the item and the tenth success
     * reaches the cap.
     */
    private static final int    MAX_USES   = 10;   // max uses per player
    /**
     * Checked before any change and spent, negated, only after every guard has passed.
     */
    private static final int    LEVEL_COST = 5;    // XP levels consumed per use
    /**
     * Also the amount handed to incrementMaxHealth and added to current health; the chat message
     * halves health values, so 1.0 shows as half a heart.
     */
    public static final float   HP_PER_USE = 1.0f; // raw HP added per successful use

    public ItemLifeFruit() {
        setRegistryName("lifefruits", "life_fruit");
        func_77655_b("lifefruits.life_fruit");
        func_77637_a(CreativeTabs.field_78039_h);
        func_77625_d(64);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip,
                               ITooltipFlag flag) {
        tooltip.add("\u00A77Right-click to permanently gain \u00A7c+\u00BD heart");
        tooltip.add("\u00A77Costs \u00A7e" + LEVEL_COST + " XP levels \u00A77to use");
        tooltip.add("\u00A77Max \u00A7b" + MAX_USES + " uses \u00A77per player");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player,
                                                    EnumHand hand) {
        // Returned unchanged on every refusal path and reduced by one on success.
        ItemStack stack = player.func_184586_b(hand);

        // All logic is server-side only.
        if (world.field_72995_K) return new ActionResult<>(EnumActionResult.PASS, stack);

        // Read on every use and written back only after a successful increment.
        NBTTagCompound data = player.getEntityData();
        int usesCount = data.func_74762_e(NBT_USES);

        // ── Guard: player has reached the per-player cap ────────────────────
        if (usesCount >= MAX_USES) {
            // Reached first, so a capped player gets this message even when also short on levels;
            // FAIL leaves stack, levels and counter untouched.
            player.func_145747_a(new TextComponentString(
                    "\u00A7cYou cannot gain any more hearts from Life Fruits!"));
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }

        // ── Guard: not enough XP levels ──────────────────────────────────────
        if (player.field_71068_ca < LEVEL_COST) {
            // Nothing has been spent yet, so returning here needs no rollback.
            player.func_145747_a(new TextComponentString(
                    "\u00A7cYou need at least \u00A7e"
                            + LEVEL_COST + " XP levels \u00A7cto use a Life Fruit!"));
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }

        // ── Increase max HP via Scaling Health reflection ────────────────────
        float newMax = incrementMaxHealth(player, HP_PER_USE);

        // ── Abort if reflection failed ───────────────────────────────────────
        if (newMax < 0) {
            // incrementMaxHealth returns -1f on each failure path, and this check runs before any
            // levels, count or item are taken.
            player.func_145747_a(new TextComponentString(
                    "\u00A7cCould not increase max health (ScalingHealth error)."));
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }

        // ── Commit side effects ──────────────────────────────────────────────
        player.func_82242_a(-LEVEL_COST);
        // Stores the checked count plus one; with MAX_USES 10 the tenth success writes 10 and
        // later uses stop at the cap guard.
        data.func_74768_a(NBT_USES, usesCount + 1);
        stack.func_190918_g(1);

        // ── Feedback ─────────────────────────────────────────────────────────
        player.func_184185_a(SoundEvents.field_187802_ec, 0.7F, 1.5F);
        // Converts HP to hearts: newMax 23.0 gives displayed 11.5 and 23 % 2 is 1, so maxStr is
        // "11½"; newMax 22.0 gives "11".
        float displayed = newMax / 2.0f;
        String maxStr = (newMax % 2 == 0) ? String.valueOf((int) displayed)
                                           : ((int) displayed) + "\u00BD";
        // Shows usesCount + 1, the value just stored, out of MAX_USES.
        player.func_145747_a(new TextComponentString(
                "\u00A72+\u00BD heart \u00A77("
                + (usesCount + 1) + "\u00A77/\u00A7b"
                + MAX_USES + " \u00A77used) "
                + "\u00A78\u2014 "
                + "\u00A77Max: \u00A7c" + maxStr + " \u2764"));

        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    /**
     * Calls SHPlayerDataHandler.get(player).incrementMaxHealth(amount) via Java
     * reflection.
     *
     * <p>After a successful increment the player is force-healed by {@code amount} HP
     * (capped at the new maximum) so they immediately feel the benefit.
     *
     * @return The player's updated max health on success, or {@code -1f} on failure.
     */
    private float incrementMaxHealth(EntityPlayer player, float amount) {
        // Any exception from class lookup, method lookup, invoke or the float casts, including
        // Scaling Health not being present, lands in the catch and yields -1f.
        try {
            Class<?> handlerClass = Class.forName(
                    "net.silentchaos512.scalinghealth.utils.SHPlayerDataHandler");

            java.lang.reflect.Method get =
                    handlerClass.getMethod("get", EntityPlayer.class);
            // get is invoked as a static method, hence the null receiver.
            Object handler = get.invoke(null, player);

            if (handler == null) {
                LifefruitsMod.LOGGER.warn(
                        "[LifefruitsCraft] SHPlayerDataHandler.get() returned null for {}",
                        player.func_70005_c_());
                return -1f;
            }

            // ── Snapshot BEFORE increment ─────────────────────────────────
            float playerMaxBefore = player.func_110138_aP();
            // Taken before the increment because the heal target is based on this value, not on
            // health after the increment.
            float currentHpBefore = player.func_110143_aJ();
            java.lang.reflect.Method getMaxHealth =
                    handler.getClass().getMethod("getMaxHealth");
            // The cast unboxes the reflected result; a non-Float return throws ClassCastException,
            // which the catch handles.
            float shBefore = (float) getMaxHealth.invoke(handler);

            // ── Increment SH internal max health ──────────────────────────
            java.lang.reflect.Method incrMaxHealth =
                    handler.getClass().getMethod("incrementMaxHealth", float.class);
            // The return value is ignored; the effect is read back afterwards through getMaxHealth
            // and the player's own maximum.
            incrMaxHealth.invoke(handler, amount);

            // ── Snapshot AFTER increment ──────────────────────────────────
            float shAfter        = (float) getMaxHealth.invoke(handler);
            // This value, not shAfter, bounds the heal and is what the method returns.
            float playerMaxAfter = player.func_110138_aP();
            float finalHp        = player.func_110143_aJ();

            LifefruitsMod.LOGGER.info(
                    "[LifefruitsCraft] {} used Life Fruit: SH internal {}->{} | player.getMaxHealth() {}->{}",
                    player.func_70005_c_(), shBefore, shAfter, playerMaxBefore, playerMaxAfter);

            // ── Force-heal so the extra heart is immediately available ─────
            float healTarget = MathHelper.func_76131_a(currentHpBefore + amount, 0f, playerMaxAfter);
            // Worked example: 20 HP before, amount 1, new maximum 21 gives target 21; at 15 HP the
            // target is 16. Health is only ever raised here, never lowered.
            if (finalHp < healTarget) {
                player.func_70606_j(healTarget);
                LifefruitsMod.LOGGER.info(
                        "[LifefruitsCraft] Force-healed {}: {} \u2192 {} / {} HP",
                        player.func_70005_c_(), finalHp, healTarget, playerMaxAfter);
            } else {
                LifefruitsMod.LOGGER.info(
                        "[LifefruitsCraft] No force-heal needed for {} (hpAfter={} >= target={})",
                        player.func_70005_c_(), finalHp, healTarget);
            }

            return playerMaxAfter;

        } catch (Exception ex) {
            LifefruitsMod.LOGGER.warn(
                    "[LifefruitsCraft] SH reflection failed: {}", ex.getMessage());
            return -1f;
        }
    }
}
