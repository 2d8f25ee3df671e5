// Stands in for Minecraft's entity: world, position, its own data, and the chat lines and sounds it gets.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public final List<String> messages = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final NBTTagCompound entityData = new NBTTagCompound();

    public Entity(World world) {
        field_70170_p = world;
    }

    /**
     * A fixed name here, while Minecraft's comes from the entity's type.
     */
    public String func_70005_c_() {
        return "entity";
    }

    public void func_145747_a(ITextComponent component) {
        messages.add(component.getUnformattedText());
    }

    /**
     * Volume and pitch are dropped.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }
}
