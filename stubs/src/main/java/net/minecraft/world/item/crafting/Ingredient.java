// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** What a recipe slot accepts: listed stacks (matched by item), or the members of an item tag. */
public class Ingredient implements Predicate<ItemStack> {
    private final List<ItemStack> stacks;
    @Nullable private final TagKey<Item> tag;

    private Ingredient(List<ItemStack> stacks, @Nullable TagKey<Item> tag) {
        this.stacks = stacks;
        this.tag = tag;
    }

    /** of(items) */
    public static Ingredient m_43929_(ItemLike... items) {
        List<ItemStack> list = new ArrayList<>();
        for (ItemLike i : items) list.add(new ItemStack(i));
        return new Ingredient(list, null);
    }

    /** of(stacks) */
    public static Ingredient m_43927_(ItemStack... stacks) {
        List<ItemStack> list = new ArrayList<>();
        for (ItemStack s : stacks) if (!s.m_41619_()) list.add(s.m_41777_());
        return new Ingredient(list, null);
    }

    /** of(tag) */
    public static Ingredient m_204132_(TagKey<Item> tag) {
        return new Ingredient(List.of(), tag);
    }

    /** getItems: copies of the listed stacks (a tag ingredient lists none: tag members are only asked, not enumerated) */
    public ItemStack[] m_43908_() {
        return stacks.stream().map(ItemStack::m_41777_).toArray(ItemStack[]::new);
    }

    /** Whether the stack's item is accepted (never an empty stack). */
    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        if (tag != null) return stack.m_204117_(tag);
        for (ItemStack s : stacks) if (s.m_41720_() == stack.m_41720_()) return true;
        return false;
    }
}
