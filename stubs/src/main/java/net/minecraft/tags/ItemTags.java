// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Item tags the mod names. */
public final class ItemTags {
    /** fishes */
    public static final TagKey<Item> f_13156_ = bind("fishes");
    /** planks */
    public static final TagKey<Item> f_13168_ = bind("planks");
    /** logs that burn */
    public static final TagKey<Item> f_13181_ = bind("logs_that_burn");
    /** trimmable armor */
    public static final TagKey<Item> f_265942_ = bind("trimmable_armor");

    private static TagKey<Item> bind(String name) {
        return create(new ResourceLocation("minecraft", name));
    }

    /** Forge: an item tag with any id. */
    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.m_203882_(Registries.f_256913_, name);
    }
}
