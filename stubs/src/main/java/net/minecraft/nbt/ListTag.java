// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** An NBT list: a real list of tags. */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override
    public Tag get(int index) { return list.get(index); }

    @Override
    public Tag set(int index, Tag tag) { return list.set(index, tag); }

    @Override
    public void add(int index, Tag tag) { list.add(index, tag); }

    @Override
    public Tag remove(int index) { return list.remove(index); }

    @Override
    public int size() { return list.size(); }

    /** getString(index): the string at that index, "" if it is not a string. */
    public String m_128778_(int index) {
        if (index >= 0 && index < list.size() && list.get(index) instanceof ValueTag v && v.value instanceof String s) return s;
        return "";
    }

    /** Element type id (0 when empty). */
    byte elementType() { return list.isEmpty() ? 0 : ValueTag.typeOf(list.get(0)); }

    @Override
    public String toString() { return list.toString(); }
}
