// Stands in for Minecraft's item stack; a potion stack carries its potion type.
package net.minecraft.item;

import net.minecraft.potion.PotionType;

public class ItemStack {
    public final Item item;
    public int count;
    public PotionType potion;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }
}
