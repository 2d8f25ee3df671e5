/*
 * Checks what the server does for players in one server game: eating a Life Fruit, the one-time
 * Starfruit bonus when a potion is finished, the retroactive heal on login, what a respawn clone
 * copies, and the shard drop from entities flagged as Golden Blight. The use count is an int at
 * the top of the player's entity data, and the retro-heal values sit in the persisted compound.
 * The Starfruit flag sits in both places. Tests write these keys directly to set up each case, and
 * the drop test rewrites the config file in the shared folder.
 */
package com.galrodor.lifefruits;

import static com.galrodor.lifefruits.TestGame.plain;
import static com.galrodor.lifefruits.TestGame.potion;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrodor.lifefruits.config.LifefruitsConfig;
import com.galrodor.lifefruits.init.ModItems;
import com.galrodor.lifefruits.init.ModPotions;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The server's jobs for players: Life Fruits, Starfruit potions, login heal, respawn, Golden Blight drops. */
class PlayerTest {

    static File gameDir;
    /**
     * A server world (false), so item use and the event handlers take the server path.
     */
    final World world = new World(false);

    @BeforeAll
    static void load() throws Exception {
        gameDir = TestGame.load(Side.SERVER);
    }

    /**
     * Puts the given number of Life Fruits in the main hand and sets the experience level.
     */
    private EntityPlayer playerHolding(int fruits, int levels) {
        EntityPlayer player = new EntityPlayer(world, "Alex");
        player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModItems.LIFE_FRUIT, fruits));
        player.field_71068_ca = levels;
        return player;
    }

    /**
     * Calls the Life Fruit's use method with the player's own world, the way the game would.
     */
    private static ActionResult<ItemStack> eat(EntityPlayer player) {
        return ModItems.LIFE_FRUIT.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
    }

    /**
     * Returns the newest chat line with its colour codes stripped.
     */
    private static String lastMessage(EntityPlayer player) {
        return plain(player.messages).get(player.messages.size() - 1);
    }

    /**
     * Reads the compound stored under PERSISTED_NBT_TAG in the entity data.
     */
    private static NBTTagCompound persisted(EntityPlayer player) {
        return player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
    }

    @Test
    void lifeFruitTradesFiveLevelsForHalfAHeart() {
        EntityPlayer player = playerHolding(3, 7);
        player.func_70606_j(18);

        // One fruit at 7 levels: max health 20 + 1 = 21 (half a heart), health 18 + 1 = 19, levels
        // 7 - 5 = 2, the stack drops from 3 to 2, and the use count goes to 1.
        assertEquals(EnumActionResult.SUCCESS, eat(player).type);
        assertEquals(21f, player.func_110138_aP());
        assertEquals(19f, player.func_110143_aJ());
        assertEquals(2, player.field_71068_ca);
        assertEquals(2, player.func_184586_b(EnumHand.MAIN_HAND).count);
        assertEquals(1, player.getEntityData().func_74762_e("LifefruitsCraft.UsesCount"));
        assertEquals(Collections.singletonList(SoundEvents.field_187802_ec), player.sounds);
        // The message gives the new max in hearts: 21 / 2 = 10½.
        assertEquals("+\u00BD heart (1/10 used) \u2014 Max: 10\u00BD \u2764", lastMessage(player));
    }

    @Test
    void lifeFruitChargesNothingWithoutLevelsAfterTenUsesOrOnTheClient() {
        // Four levels is one short of the five needed.
        EntityPlayer poor = playerHolding(3, 4);
        assertEquals(EnumActionResult.FAIL, eat(poor).type);
        assertEquals("You need at least 5 XP levels to use a Life Fruit!", lastMessage(poor));

        EntityPlayer full = playerHolding(3, 30);
        // A use count of 10 is the cap, so even 30 levels are refused.
        full.getEntityData().func_74768_a("LifefruitsCraft.UsesCount", 10);
        assertEquals(EnumActionResult.FAIL, eat(full).type);
        assertEquals("You cannot gain any more hearts from Life Fruits!", lastMessage(full));

        // On a client world the fruit returns PASS and does nothing.
        EntityPlayer client = new EntityPlayer(new World(true), "Alex");
        client.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModItems.LIFE_FRUIT, 3));
        client.field_71068_ca = 30;
        assertEquals(EnumActionResult.PASS, eat(client).type);

        // A failed or client use must change none of these: max health, fruit count, levels or use
        // count.
        for (EntityPlayer player : new EntityPlayer[] {poor, full, client}) {
            assertEquals(20f, player.func_110138_aP());
            assertEquals(3, player.func_184586_b(EnumHand.MAIN_HAND).count);
        }
        assertEquals(4, poor.field_71068_ca);
        assertEquals(30, full.field_71068_ca);
        assertEquals(10, full.getEntityData().func_74762_e("LifefruitsCraft.UsesCount"));
    }

    @Test
    void starfruitPotionGivesThreeHeartsOncePerPlayer() {
        EntityPlayer player = new EntityPlayer(world, "Sam");
        // Finishing a Life Fruit boost potion gives no permanent bonus.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, potion(ModPotions.LIFEFRUIT_BOOST_TYPE)));
        assertEquals(20f, player.func_110138_aP());

        // A Starfruit form, long here, adds 6 max health (3 hearts) and sets the used flag both in
        // the persisted compound and at the top of the entity data.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, potion(ModPotions.LONG_STARFRUIT_BOOST_TYPE)));
        assertEquals(26f, player.func_110138_aP());
        assertTrue(persisted(player).func_74767_n("LifefruitsCraft.StarfruitUsed"));
        assertTrue(player.getEntityData().func_74767_n("LifefruitsCraft.StarfruitUsed"));
        assertEquals("Starfruit: +3 permanent hearts", lastMessage(player));

        // A second Starfruit potion is refused because of the flag, so max health stays 26.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, potion(ModPotions.STARFRUIT_BOOST_TYPE)));
        assertEquals(26f, player.func_110138_aP());

        // The clone carries the used flag over, so the new player stays at 20 even after a strong
        // Starfruit potion.
        EntityPlayer respawned = new EntityPlayer(world, "Sam");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(respawned, potion(ModPotions.STRONG_STARFRUIT_BOOST_TYPE)));
        assertEquals(20f, respawned.func_110138_aP());
    }

    @Test
    void loginHealsEachUnhealedUseOnce() {
        EntityPlayer player = new EntityPlayer(world, "Kim");
        // Five uses and health 10: each unhealed use heals 1 HP, so login brings health to 15 and
        // records 5 healed uses.
        player.getEntityData().func_74768_a("LifefruitsCraft.UsesCount", 5);
        player.func_70606_j(10);
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(player));
        assertEquals(15f, player.func_110143_aJ());
        assertEquals("[LifefruitsCraft] Retroactive Life Fruit heal: +5.0 HP (5 unhealed fruits \u00D7 1.0 HP each).", lastMessage(player));
        assertEquals(5, persisted(player).func_74762_e("LifefruitsCraft.RetroHealedUses"));

        // A second login finds all 5 uses already healed, so health stays at 10.
        player.func_70606_j(10);
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(player));
        assertEquals(10f, player.func_110143_aJ());

        // The legacy flag counts at most two uses as healed.
        EntityPlayer legacy = new EntityPlayer(world, "Lee");
        legacy.getEntityData().func_74768_a("LifefruitsCraft.UsesCount", 5);
        legacy.getEntityData().func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, new NBTTagCompound());
        // Two counted as healed leaves 5 - 2 = 3 to heal, so health goes from 10 to 13.
        persisted(legacy).func_74757_a("LifefruitsCraft.RetroHealApplied", true);
        legacy.func_70606_j(10);
        MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(legacy));
        assertEquals(13f, legacy.func_110143_aJ());
    }

    @Test
    void respawnCarriesTheUseCountStarfruitAndRetroHealState() {
        EntityPlayer original = new EntityPlayer(world, "Ray");
        // The use count is at the cap of 10, so after the clone, eating fails only if the count
        // was copied.
        original.getEntityData().func_74768_a("LifefruitsCraft.UsesCount", 10);
        original.getEntityData().func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, new NBTTagCompound());
        persisted(original).func_74757_a("LifefruitsCraft.StarfruitUsed", true);
        persisted(original).func_74757_a("LifefruitsCraft.RetroHealApplied", true);
        persisted(original).func_74768_a("LifefruitsCraft.RetroHealedUses", 4);

        EntityPlayer respawned = playerHolding(3, 30);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, original));
        assertEquals(EnumActionResult.FAIL, eat(respawned).type);
        // The failed eat leaves the new player's max health at 20.
        assertEquals(20f, respawned.func_110138_aP());
        assertTrue(persisted(respawned).func_74767_n("LifefruitsCraft.StarfruitUsed"));
        assertTrue(respawned.getEntityData().func_74767_n("LifefruitsCraft.StarfruitUsed"));
        assertTrue(persisted(respawned).func_74767_n("LifefruitsCraft.RetroHealApplied"));
        assertEquals(4, persisted(respawned).func_74762_e("LifefruitsCraft.RetroHealedUses"));
    }

    @Test
    void goldenBlightDropsTheConfiguredShardCount() throws Exception {
        // Shards drop only from entities whose data has GoldenBlight.IsGolden set; the last check
        // uses a plain entity.
        EntityLivingBase golden = new EntityLivingBase(world);
        golden.getEntityData().func_74757_a("GoldenBlight.IsGolden", true);
        golden.field_70163_u = 64;

        // With min 4 and max 16 one stack drops, sized within that range, at 64.5, half a block
        // above the entity's 64.
        List<EntityItem> drops = drops(golden, 4, 16);
        assertEquals(1, drops.size());
        ItemStack shards = drops.get(0).stack;
        assertSame(ModItems.LIFE_FRUIT_SHARD, shards.item);
        assertTrue(shards.count >= 4 && shards.count <= 16, "count " + shards.count);
        assertEquals(64.5, drops.get(0).field_70163_u);

        // With min 6 and max 2 the count is 6; a range of 0 to 0 drops nothing.
        assertEquals(6, drops(golden, 6, 2).get(0).stack.count);
        assertTrue(drops(golden, 0, 0).isEmpty());
        assertTrue(drops(new EntityLivingBase(world), 4, 16).isEmpty());
    }

    /**
     * Overwrites the shared lifefruits.cfg with a drops category holding the given bounds and
     * reloads LifefruitsConfig from it, so the handler sees the new values. It then posts a drops
     * event and returns the list the handlers filled.
     */
    private List<EntityItem> drops(EntityLivingBase entity, int min, int max) throws Exception {
        File config = new File(gameDir, "config/lifefruits.cfg");
        String text = "drops {\n    I:shardDropMin=" + min + "\n    I:shardDropMax=" + max + "\n}\n";
        Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
        LifefruitsConfig.init(config);
        LivingDropsEvent event = new LivingDropsEvent(entity);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getDrops();
    }
}
