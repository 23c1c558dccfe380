// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/** A creative inventory tab: title and icon. */
public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;

    private CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
    }

    /** Forge: a new tab builder */
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;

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

        /** displayItems: the generator that would list the tab's items (no creative screen runs it here) */
        public Builder m_257501_(DisplayItemsGenerator generator) {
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
