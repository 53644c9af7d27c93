// Stand-in for the game's Identifier (class_2960); see README.
package net.minecraft;

public class class_2960 {
    private final String id;

    public class_2960(String namespace, String path) {
        // Parts are not checked; the game's Identifier rejects invalid characters.
        this.id = namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 && ((class_2960)o).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return this.id;
    }
}
