// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.resources;

import java.util.Objects;

/** A namespaced id "namespace:path"; the namespace defaults to "minecraft". */
public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = check(namespace, true);
        this.path = check(path, false);
    }

    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        if (colon >= 0) {
            this.namespace = check(colon == 0 ? "minecraft" : id.substring(0, colon), true);
            this.path = check(id.substring(colon + 1), false);
        } else {
            this.namespace = "minecraft";
            this.path = check(id, false);
        }
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    private static String check(String s, boolean namespace) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            boolean ok = c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || (!namespace && c == '/');
            if (!ok) {
                // Throws IllegalArgumentException, unlike Minecraft, which throws
                // ResourceLocationException, a RuntimeException that is not an
                // IllegalArgumentException, so a catch of ResourceLocationException would not see
                // this failure.
                throw new IllegalArgumentException("Non [a-z0-9_.-" + (namespace ? "" : "/") + "] character in "
                        + (namespace ? "namespace" : "path") + " of location: " + s);
            }
        }
        return s;
    }

    /** getPath */
    public String m_135815_() { return path; }

    /** getNamespace */
    public String m_135827_() { return namespace; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() { return Objects.hash(namespace, path); }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
