// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/** A creative inventory tab: icon and the items its generator lists. */
public class CreativeModeTab {
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    /** The icon's stack. */
    public ItemStack getIconItem() {
        return iconGenerator.get();
    }

    /**
     * Lists the tab's items anew from its generator (as the creative screen does when the tab is
     * shown). Each entry must be one real item, and the same stack twice is refused.
     */
    public void buildContents(ItemDisplayParameters parameters) {
        displayItems.clear();
        displayItemsGenerator.m_257865_(parameters, stack -> {
            if (stack.m_41720_() == Items.AIR || stack.m_41613_() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            if (displayItems.stream().anyMatch(s -> ItemStack.m_150942_(s, stack))) {
                throw new IllegalStateException("Accidentally adding the same item stack twice " + stack.m_41720_());
            }
            displayItems.add(stack);
        });
    }

    /** The items listed by the last buildContents, in order. */
    public List<ItemStack> getDisplayItems() {
        return displayItems;
    }

    /** Forge: a new tab builder */
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        /** title */
        public Builder m_257941_(Component title) {
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        /** displayItems: the generator that lists the tab's items */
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
    }
}
