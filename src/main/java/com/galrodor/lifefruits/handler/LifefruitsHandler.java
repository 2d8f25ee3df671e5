/*
 * Forge event listeners that keep Life Fruit and Starfruit state on players and add shard drops to
 * Golden Blight mobs. Each handler returns early when the world's field_72995_K flag is set. State
 * lives in player entity data: the use count sits in the root compound, and the Starfruit and
 * retro-heal markers sit in the persisted sub-compound that getPersistedData creates on demand. On
 * login, onPlayerLoggedIn reconciles the use count with the healed count. onFinishUsingItem grants
 * a one-time Starfruit bonus through ScalingHealth by reflection, onPlayerClone carries state to
 * the new player object, and onLivingDrops appends shards.
 */
package com.galrodor.lifefruits.handler;

import com.galrodor.lifefruits.LifefruitsMod;
import com.galrodor.lifefruits.config.LifefruitsConfig;
import com.galrodor.lifefruits.init.ModItems;
import com.galrodor.lifefruits.init.ModPotions;
import com.galrodor.lifefruits.item.ItemLifeFruit;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class LifefruitsHandler {

    /**
     * Read from the dying entity's root data; only entities with this set to true drop shards.
     */
    private static final String NBT_GOLDEN         = "GoldenBlight.IsGolden";

    private static final String NBT_STARFRUIT_USED      = "LifefruitsCraft.StarfruitUsed";
    private static final String NBT_USES                = "LifefruitsCraft.UsesCount";
    /**
     * Only read to seed NBT_RETRO_HEALED_USES on login and copied across clones; nothing here sets
     * it to true on its own.
     */
    private static final String NBT_RETRO_HEAL_V104     = "LifefruitsCraft.RetroHealApplied";   // legacy flag
    /**
     * Uses already covered by a retroactive heal; login heals only the difference between NBT_USES
     * and this value.
     */
    private static final String NBT_RETRO_HEALED_USES   = "LifefruitsCraft.RetroHealedUses";    // count-based


    /**
     * The STARFRUIT_BOOST branch runs before the LIFEFRUIT_BOOST check, so whatever it does to
     * LIFEFRUIT_BOOST and MobEffects.field_180152_w is already in place when the second condition
     * is evaluated.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        EntityPlayer player = event.player;
        if (player.field_70170_p.field_72995_K) return;

        if (player.func_70644_a(ModPotions.STARFRUIT_BOOST)) {
            if (player.func_70644_a(MobEffects.field_180152_w))
                player.func_184589_d(MobEffects.field_180152_w);
            if (player.func_70644_a(ModPotions.LIFEFRUIT_BOOST))
                player.func_184589_d(ModPotions.LIFEFRUIT_BOOST);
        }

        if (player.func_70644_a(ModPotions.LIFEFRUIT_BOOST) && player.func_70644_a(MobEffects.field_180152_w))
            player.func_184589_d(MobEffects.field_180152_w);
    }

    /**
     * Retroactive +1 HP per Life Fruit use that has not been healed yet.
     */
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        EntityPlayer player = event.player;
        if (player.field_70170_p.field_72995_K) return;

        NBTTagCompound persistent = getPersistedData(player);
        int totalUses = player.getEntityData().func_74762_e(NBT_USES);

        // ── Migration from the legacy boolean flag ───────────────────────────
        if (persistent.func_74767_n(NBT_RETRO_HEAL_V104)
                && !persistent.func_74764_b(NBT_RETRO_HEALED_USES)) {
            // The legacy flag stored no count, so healed uses are taken as min(totalUses, 2): with
            // 5 uses, 2 count as healed and 3 remain pending.
            int usesAtHeal = Math.min(totalUses, 2);
            persistent.func_74768_a(NBT_RETRO_HEALED_USES, usesAtHeal);
            LifefruitsMod.LOGGER.info(
                    "[LifefruitsCraft] Migrated {} from 1.0.4 retroactive-heal flag; " +
                            "healedUses initialised to {}", player.func_70005_c_(), usesAtHeal);
        }

        // ── Determine how many uses are unhealed ──────────────────────────────
        int healedUses = persistent.func_74762_e(NBT_RETRO_HEALED_USES);
        // Example: totalUses 5 and healedUses 2 give 3 pending, so healAmount is 3 × HP_PER_USE. A
        // zero or negative result returns before the stored count is touched.
        int pendingUses = totalUses - healedUses;
        if (pendingUses <= 0) return;

        float perUseHp = ItemLifeFruit.HP_PER_USE;
        float healAmount = pendingUses * perUseHp;

        float currentHealth = player.func_110143_aJ();
        float maxHealth     = player.func_110138_aP();
        // Clamping caps the heal at the maximum: current 18, max 20 and healAmount 3 give a target
        // of 20, not 21.
        float targetHealth  = MathHelper.func_76131_a(currentHealth + healAmount, 0.0f, maxHealth);

        // Only heal if it actually raises health — never harm the player.
        if (targetHealth > currentHealth) {
            player.func_70606_j(targetHealth);

            LifefruitsMod.LOGGER.info(
                    "[LifefruitsCraft] Retroactive heal for {}: +{} HP ({} pending uses × {} HP). " +
                            "{}/{} → {}/{}",
                    player.func_70005_c_(), healAmount, pendingUses, perUseHp,
                    currentHealth, maxHealth, targetHealth, maxHealth);

            player.func_145747_a(new TextComponentString(
                    TextFormatting.GREEN + "[LifefruitsCraft] " +
                            TextFormatting.GRAY + "Retroactive Life Fruit heal: " +
                            TextFormatting.RED + "+" + healAmount + " HP " +
                            TextFormatting.GRAY + "(" + pendingUses + " unhealed fruit" +
                            (pendingUses > 1 ? "s" : "") + " × " + perUseHp + " HP each)."));
        } else {
            LifefruitsMod.LOGGER.info(
                    "[LifefruitsCraft] Retroactive heal skipped for {} (already at or above target {}/{})",
                    player.func_70005_c_(), currentHealth, maxHealth);
        }

        // Always advance healedUses to totalUses so we never double-heal.
        persistent.func_74768_a(NBT_RETRO_HEALED_USES, totalUses);
    }

    /**
     * Grants the Starfruit bonus at most once per player, and either stored flag blocks it. Both
     * flags are set only after ScalingHealth accepts the increase, so a failed call leaves the
     * player eligible again on a later potion.
     */
    @SubscribeEvent
    public void onFinishUsingItem(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        if (player.field_70170_p.field_72995_K) return;

        if (!isStarfruitPotion(event.getItem())) return;

        NBTTagCompound persistent = getPersistedData(player);

        if (persistent.func_74767_n(NBT_STARFRUIT_USED)
                || player.getEntityData().func_74767_n(NBT_STARFRUIT_USED)) return;

        // 3 hearts × 2 gives 6 units, matching the config note that one ScalingHealth unit is half
        // a heart.
        if (incrementMaxHealthSH(player, 3.0f * 2.0f)) {
            persistent.func_74757_a(NBT_STARFRUIT_USED, true);
            // The flag is written to both compounds because the check above accepts either one.
            player.getEntityData().func_74757_a(NBT_STARFRUIT_USED, true);
            player.func_184185_a(SoundEvents.field_187802_ec, 0.7f, 1.8f);
            player.func_145747_a(new TextComponentString(
                    TextFormatting.GOLD + "Starfruit: " + TextFormatting.YELLOW + "+3 permanent hearts"));
        } else {
            player.func_145747_a(new TextComponentString(
                    TextFormatting.RED + "Starfruit: maximum health bonus could not be applied."));
        }
    }

    /**
     * Copies flags from the old player's persisted data to the new one, and the use count from
     * the old player's root entity data, which a respawn does not carry over.
     */
    @SubscribeEvent
    public void onPlayerClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event) {
        if (event.getEntityPlayer().field_70170_p.field_72995_K) return;

        NBTTagCompound oldPersistent = getPersistedData(event.getOriginal());
        NBTTagCompound newPersistent = getPersistedData(event.getEntityPlayer());
        // NBT_USES is copied on every clone, so the use count follows the player regardless of
        // flags.
        event.getEntityPlayer().getEntityData().func_74768_a(NBT_USES,
                event.getOriginal().getEntityData().func_74762_e(NBT_USES));

        // Flags are only ever set here, never cleared, and the root Starfruit copy is restored as
        // well so the either-compound check keeps working.
        if (oldPersistent.func_74767_n(NBT_STARFRUIT_USED)) {
            newPersistent.func_74757_a(NBT_STARFRUIT_USED, true);
            event.getEntityPlayer().getEntityData().func_74757_a(NBT_STARFRUIT_USED, true);
        }
        // Carry retroactive-heal state across respawns (legacy flag + count-based).
        if (oldPersistent.func_74767_n(NBT_RETRO_HEAL_V104)) {
            newPersistent.func_74757_a(NBT_RETRO_HEAL_V104, true);
        }
        // The key check avoids writing a count for a player who has none yet, because a stored
        // count would stop the legacy migration in onPlayerLoggedIn from running.
        if (oldPersistent.func_74764_b(NBT_RETRO_HEALED_USES)) {
            newPersistent.func_74768_a(NBT_RETRO_HEALED_USES,
                    oldPersistent.func_74762_e(NBT_RETRO_HEALED_USES));
        }
    }

    /**
     * LOW priority lets higher-priority handlers run before the shards are appended.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onLivingDrops(LivingDropsEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        World world = entity.func_130014_f_();
        if (world.field_72995_K) return;
        if (!entity.getEntityData().func_74767_n(NBT_GOLDEN)) return;

        int min   = LifefruitsConfig.shardDropMin;
        int range = LifefruitsConfig.shardDropMax - min;
        // Inclusive range [min, max]: the defaults 4 and 16 give range 12, and nextInt(13) yields
        // 4 to 16. When max is not above min, exactly min is dropped.
        int count = min + (range > 0 ? world.field_73012_v.nextInt(range + 1) : 0);

        // Zero or negative counts add nothing. The stack spawns at the entity's coordinates with
        // 0.5 added to the middle one.
        if (count > 0)
            event.getDrops().add(new EntityItem(
                    world, entity.field_70165_t, entity.field_70163_u + 0.5, entity.field_70161_v,
                    new ItemStack(ModItems.LIFE_FRUIT_SHARD, count)));
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private static boolean isStarfruitPotion(ItemStack stack) {
        // Empty stacks return false. Otherwise it is true when any effect PotionUtils lists for
        // the stack is the STARFRUIT_BOOST instance, compared by identity.
        if (stack.func_190926_b()) return false;
        for (PotionEffect pe : PotionUtils.func_185189_a(stack))
            if (pe.func_188419_a() == ModPotions.STARFRUIT_BOOST) return true;
        return false;
    }
    private static boolean incrementMaxHealthSH(EntityPlayer player, float amount) {
        try {
            // ScalingHealth is reached by reflection, so a missing class, missing method or failed
            // call is caught, logged and reported as false instead of thrown.
            Class<?> shClass   = Class.forName("net.silentchaos512.scalinghealth.utils.SHPlayerDataHandler");
            Object   playerData = shClass.getMethod("get", EntityPlayer.class).invoke(null, player);
            if (playerData == null) {
                LifefruitsMod.LOGGER.warn("[LifefruitsCraft] Starfruit: SHPlayerDataHandler.get() returned null for {}", player.func_70005_c_());
                return false;
            }
            playerData.getClass().getMethod("incrementMaxHealth", float.class).invoke(playerData, amount);
            return true;
        } catch (Exception e) {
            LifefruitsMod.LOGGER.warn("[LifefruitsCraft] Starfruit SH reflection failed: {}", e.getMessage());
            return false;
        }
    }

    private static NBTTagCompound getPersistedData(EntityPlayer player) {
        NBTTagCompound root = player.getEntityData();
        // Type 10 is the NBT compound type. A missing key, or one holding another type, is
        // replaced with an empty compound, so callers always get a child compound they can write
        // into.
        if (!root.func_150297_b(EntityPlayer.PERSISTED_NBT_TAG, 10))
            root.func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, new NBTTagCompound());
        return root.func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
    }
}
