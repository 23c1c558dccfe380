// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

/** An item made of a tier; its durability defaults to the tier's uses. */
public class TieredItem extends Item {
    public TieredItem(Tier tier, Item.Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
    }
}
