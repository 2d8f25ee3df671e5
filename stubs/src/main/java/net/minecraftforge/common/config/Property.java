// Stands in for Forge's config property; it is also the element the config screen edits.
package net.minecraftforge.common.config;

import net.minecraftforge.fml.client.config.IConfigElement;

public class Property implements IConfigElement {
    private final String name;
    private String value;
    final char type;
    final String comment;
    boolean changed;

    Property(String name, String value, char type, String comment) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.comment = comment;
    }

    /**
     * A value that is not a number throws here; Forge's getDouble and getInt return the default
     * instead.
     */
    public double getDouble() {
        return Double.parseDouble(value);
    }

    public int getInt() {
        return Integer.parseInt(value);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public void set(Object newValue) {
        changed |= !value.equals(String.valueOf(newValue));
        value = String.valueOf(newValue);
    }
}
