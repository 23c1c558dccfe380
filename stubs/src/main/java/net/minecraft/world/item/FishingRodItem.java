// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

/** A fishing rod (the mod only tests for this type). */
public class FishingRodItem extends Item implements Vanishable {
    public FishingRodItem(Item.Properties properties) {
        super(properties);
    }
}
