// Stands in for Minecraft's namespaced id.
package net.minecraft.util;

public class ResourceLocation {
    public final String domain, path;

    /**
     * Kept as given, whereas Minecraft lowercases both parts.
     */
    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && ((ResourceLocation) other).domain.equals(domain)
                && ((ResourceLocation) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return domain.hashCode() * 31 + path.hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
