// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** An NBT compound: a real map from keys to tags, with typed getters and putters. */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /** getAllKeys */
    public Set<String> m_128431_() { return new LinkedHashSet<>(tags.keySet()); }

    /** get */
    public Tag m_128423_(String key) { return tags.get(key); }

    /** put */
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    /** contains */
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** contains(key, type id); 99 matches any number */
    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        if (t == null) return false;
        byte id = ValueTag.typeOf(t);
        if (id == type) return true;
        return type == 99 && id >= 1 && id <= 6;
    }

    /** remove */
    public void m_128473_(String key) { tags.remove(key); }

    private Number number(String key) {
        return tags.get(key) instanceof ValueTag v && v.value instanceof Number n ? n : null;
    }

    /** putByte */
    public void m_128344_(String key, byte value) { tags.put(key, new ValueTag(value)); }

    /** getByte */
    public byte m_128445_(String key) { Number n = number(key); return n == null ? 0 : n.byteValue(); }

    /** putBoolean (stored as a byte) */
    public void m_128379_(String key, boolean value) { m_128344_(key, (byte) (value ? 1 : 0)); }

    /** getBoolean */
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }

    /** putInt */
    public void m_128405_(String key, int value) { tags.put(key, new ValueTag(value)); }

    /** getInt */
    public int m_128451_(String key) { Number n = number(key); return n == null ? 0 : n.intValue(); }

    /** putLong */
    public void m_128356_(String key, long value) { tags.put(key, new ValueTag(value)); }

    /** getLong */
    public long m_128454_(String key) { Number n = number(key); return n == null ? 0L : n.longValue(); }

    /** putFloat */
    public void m_128350_(String key, float value) { tags.put(key, new ValueTag(value)); }

    /** getFloat */
    public float m_128457_(String key) { Number n = number(key); return n == null ? 0f : n.floatValue(); }

    /** putString */
    public void m_128359_(String key, String value) { tags.put(key, new ValueTag(value)); }

    /** getString */
    public String m_128461_(String key) {
        return tags.get(key) instanceof ValueTag v && v.value instanceof String s ? s : "";
    }

    /** putUUID */
    public void m_128362_(String key, UUID value) { tags.put(key, new ValueTag(value)); }

    /** hasUUID */
    public boolean m_128403_(String key) { return tags.get(key) instanceof ValueTag v && v.value instanceof UUID; }

    /** getUUID */
    public UUID m_128342_(String key) {
        if (tags.get(key) instanceof ValueTag v && v.value instanceof UUID u) return u;
        throw new IllegalArgumentException("Expected UUID-Tag under " + key);
    }

    /** getCompound: the compound under key, or a new empty one (not stored) */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList(key, element type): the list under key if its elements have that type (or it is empty), else a new empty list */
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == type)) return l;
        return new ListTag();
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
