/*
 * Registers a plain ingredient item in the lifefruits namespace whose only behaviour is the
 * constructor settings.
 */
package com.galrodor.lifefruits.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class ItemLifeFruitShard extends Item {

    public ItemLifeFruitShard() {
        setRegistryName("lifefruits", "life_fruit_shard");
        func_77655_b("lifefruits.life_fruit_shard");
        func_77637_a(CreativeTabs.field_78026_f);
        func_77625_d(64);
    }

}
