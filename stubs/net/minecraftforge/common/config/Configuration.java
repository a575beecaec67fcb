// Stand-in for Forge's Configuration (not Forge's code): categories of typed properties, read from
// and written to a file in Forge's "category { T:name=value }" format.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Configuration {
    private final File file;
    private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        if (!file.exists()) return;
        try {
            ConfigCategory current = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("{")) current = getCategory(line.substring(0, line.length() - 1).trim());
                else if (line.equals("}")) current = null;
                else if (current != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2) {
                    // Only one-line values are read, so Forge's quoted names and multi-line lists
                    // are skipped.
                    String key = line.substring(2, line.indexOf('='));
                    current.put(key, new Property(key, line.substring(line.indexOf('=') + 1), line.charAt(0)));
                }
            }
        } catch (IOException e) {
            // Read and write errors throw here, while Forge's Configuration logs them and goes on.
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    public ConfigCategory getCategory(String name) {
        ConfigCategory c = categories.get(name);
        if (c == null) categories.put(name, c = new ConfigCategory(name));
        return c;
    }

    public Set<String> getCategoryNames() { return categories.keySet(); }

    private Property get(String category, String key, String def, String comment, char type) {
        ConfigCategory c = getCategory(category);
        Property p = c.get(key);
        if (p == null) {
            c.put(key, p = new Property(key, def, type));
            changed = true;
        }
        // A stored value that does not parse as the asked type is kept, so getInt then gives 0,
        // while Forge's get resets it to the default.
        p.comment = comment;
        return p;
    }

    public Property get(String category, String key, boolean def, String comment) { return get(category, key, String.valueOf(def), comment, 'B'); }

    public Property get(String category, String key, int def, String comment) { return get(category, key, String.valueOf(def), comment, 'I'); }

    public Property get(String category, String key, double def, String comment) { return get(category, key, String.valueOf(def), comment, 'D'); }

    public Property get(String category, String key, String def, String comment) { return get(category, key, def, comment, 'S'); }

    public boolean hasChanged() {
        if (changed) return true;
        for (ConfigCategory c : categories.values()) for (Property p : c.values()) if (p.changed) return true;
        return false;
    }

    public void save() {
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            PrintWriter out = new PrintWriter(file, "UTF-8");
            out.println("# Configuration file");
            for (ConfigCategory c : categories.values()) {
                out.println();
                out.println(c.getName() + " {");
                for (Property p : c.values()) {
                    if (p.comment != null) out.println("    # " + p.comment);
                    out.println("    " + p.type + ":" + p.getName() + "=" + p.getString());
                    p.changed = false;
                }
                out.println("}");
            }
            out.close();
            changed = false;
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
    }
}
