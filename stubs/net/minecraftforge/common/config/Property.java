// Stand-in for Forge's config property (not Forge's code): a value kept as text, read by type.
package net.minecraftforge.common.config;

public class Property {
    private final String name;
    private String value;
    final char type;
    String comment;
    boolean changed;

    public Property(String name, String value, char type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() { return name; }

    public String getString() { return value; }

    public boolean getBoolean() { return Boolean.parseBoolean(value.trim()); }

    /**
     * Unparsable text gives 0 here, while Forge's getInt() falls back to -1.
     */
    public int getInt() {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double getDouble() {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0D;
        }
    }

    public void set(String v) {
        changed |= !v.equals(value);
        value = v;
    }
}
