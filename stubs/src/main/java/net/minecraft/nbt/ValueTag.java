// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.nbt;

import java.util.Objects;

/** A single immutable value inside a compound or list: Byte, Short, Integer, Long, Float, Double, String or UUID. */
final class ValueTag implements Tag {
    final Object value;

    ValueTag(Object value) { this.value = Objects.requireNonNull(value); }

    /** The NBT type id of the value (1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 11 int array/UUID). */
    byte typeId() {
        if (value instanceof Byte) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof String) return 8;
        return 11;
    }

    static byte typeOf(Tag tag) {
        if (tag instanceof ValueTag v) return v.typeId();
        if (tag instanceof ListTag) return 9;
        if (tag instanceof CompoundTag) return 10;
        return 0;
    }

    @Override
    public boolean equals(Object o) { return o instanceof ValueTag v && v.value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() {
        if (value instanceof String s) return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        if (value instanceof Byte b) return b + "b";
        if (value instanceof Short s) return s + "s";
        if (value instanceof Long l) return l + "L";
        if (value instanceof Float f) return f + "f";
        if (value instanceof Double d) return d + "d";
        return String.valueOf(value);
    }
}
