// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/** A creative inventory tab: title, icon and the generator that lists its items. */
public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    /** Forge: a new tab builder */
    public static Builder builder() { return new Builder(); }

    /** The items the tab shows, in order (runs the generator; an item added twice is an error). */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        Set<Item> seen = new LinkedHashSet<>();
        displayItemsGenerator.m_257865_(new ItemDisplayParameters(), (stack) -> {
            if (!seen.add(stack.m_41720_())) throw new IllegalStateException("Duplicate item in creative tab: " + stack);
            items.add(stack);
        });
        return Collections.unmodifiableList(items);
    }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (params, output) -> { };

        /** title */
        public Builder m_257941_(Component title) {
            this.displayName = title;
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    /** Lists a tab's items into an output. */
    @FunctionalInterface
    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    /** Where a tab's items are added. */
    @FunctionalInterface
    public interface Output {
        /** accept(stack) */
        void accept(ItemStack stack);

        /** accept(item): one of the item */
        default void m_246326_(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    /** The settings a tab is built for (nothing the mod reads). */
    public static final class ItemDisplayParameters {
        ItemDisplayParameters() {
        }
    }
}
