// Stands in for Scaling Health's per-player data: a max health pool that raises the player's max health.
package net.silentchaos512.scalinghealth.utils;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class SHPlayerDataHandler {
    private static final Map<EntityPlayer, PlayerData> DATA = new WeakHashMap<>();

    public static PlayerData get(EntityPlayer player) {
        return DATA.computeIfAbsent(player, PlayerData::new);
    }

    public static class PlayerData {
        private static final float STARTING_HEALTH = 20.0f;

        private final EntityPlayer player;
        private float maxHealth = STARTING_HEALTH;

        PlayerData(EntityPlayer player) {
            this.player = player;
        }

        public float getMaxHealth() {
            return maxHealth;
        }

        public void incrementMaxHealth(float amount) {
            maxHealth += amount;
            player.maxHealthModifiers.put("scalinghealth", (double) (maxHealth - STARTING_HEALTH));
        }
    }
}
