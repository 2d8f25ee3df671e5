// Stands in for Minecraft's NBT compound: named int, boolean (byte) and compound tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> tags = new HashMap<>();

    public int func_74762_e(String key) {
        Object tag = tags.get(key);
        // Only int tags are read here, whereas Minecraft converts any numeric tag.
        return tag instanceof Integer ? (Integer) tag : 0;
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public boolean func_74767_n(String key) {
        Object tag = tags.get(key);
        return tag instanceof Byte && (Byte) tag != 0;
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** Type ids: 1 byte, 3 int, 10 compound. */
    public boolean func_150297_b(String key, int type) {
        Object tag = tags.get(key);
        // Type 99, which means any number in Minecraft, always gives false here.
        return type == 1 ? tag instanceof Byte : type == 3 ? tag instanceof Integer : type == 10 && tag instanceof NBTTagCompound;
    }

    public void func_74782_a(String key, NBTTagCompound value) {
        tags.put(key, value);
    }

    public NBTTagCompound func_74775_l(String key) {
        Object tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }
}
