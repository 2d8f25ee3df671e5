// Stands in for Forge's item use events; Finish is posted when an entity finishes using an item.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEntityUseItemEvent extends Event {
    private final EntityLivingBase entity;
    private final ItemStack item;

    public LivingEntityUseItemEvent(EntityLivingBase entity, ItemStack item) {
        this.entity = entity;
        this.item = item;
    }

    public EntityLivingBase getEntityLiving() {
        return entity;
    }

    public ItemStack getItem() {
        return item;
    }

    public static class Finish extends LivingEntityUseItemEvent {
        public Finish(EntityLivingBase entity, ItemStack item) {
            super(entity, item);
        }
    }
}
