// Stands in for Forge's config screen entry: a value that can be read and set.
package net.minecraftforge.fml.client.config;

public interface IConfigElement {
    String getName();

    Object get();

    void set(Object value);
}
