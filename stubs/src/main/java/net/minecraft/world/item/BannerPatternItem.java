// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.entity.BannerPattern;

/** A banner pattern item: offers the patterns of its tag on the loom. */
public class BannerPatternItem extends Item {
    public BannerPatternItem(TagKey<BannerPattern> bannerPattern, Item.Properties properties) {
        super(properties);
    }

}
