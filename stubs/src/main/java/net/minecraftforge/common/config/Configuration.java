// Stands in for Forge's config file: categories of typed, commented properties, read and written as text.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    /**
     * Nothing is read until load is called, whereas Forge's constructor loads the file itself.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        categories.clear();
        if (!file.exists()) return;
        try {
            ConfigCategory category = null;
            String comment = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                int equals = line.indexOf('=');
                // Comment lines from the file become property comments here, whereas Forge skips
                // them and takes comments only from get calls.
                if (line.startsWith("#")) {
                    comment = line.substring(1).trim();
                } else if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                    comment = null;
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':' && equals > 0) {
                    String name = line.substring(2, equals);
                    category.put(name, new Property(name, line.substring(equals + 1), line.charAt(0), comment));
                    comment = null;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        List<String> lines = new ArrayList<>();
        lines.add("# Configuration file");
        for (ConfigCategory category : categories.values()) {
            lines.add("");
            lines.add(category.name + " {");
            for (Property property : category.values()) {
                if (property.comment != null) lines.add("    # " + property.comment);
                lines.add("    " + property.type + ":" + property.getName() + "=" + property.get());
            }
            lines.add("}");
        }
        try {
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category, key, String.valueOf(defaultValue), 'D', comment);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, String.valueOf(defaultValue), 'I', comment);
    }

    private Property get(String category, String key, String defaultValue, char type, String comment) {
        ConfigCategory entries = getCategory(category);
        // An existing property comes back as loaded, so the new comment and default are ignored,
        // whereas Forge updates both.
        Property property = entries.get(key);
        if (property == null) {
            property = new Property(key, defaultValue, type, comment);
            property.changed = true;
            entries.put(key, property);
        }
        return property;
    }

    public boolean hasChanged() {
        for (ConfigCategory category : categories.values())
            for (Property property : category.values())
                if (property.changed) return true;
        return false;
    }

    public ConfigCategory getCategory(String name) {
        return categories.computeIfAbsent(name, ConfigCategory::new);
    }
}
