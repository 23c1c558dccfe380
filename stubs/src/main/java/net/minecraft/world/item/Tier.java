// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

/** A tool material tier. */
public interface Tier {
    /** getUses: durability of tools of this tier */
    int m_6609_();

    /** getAttackDamageBonus */
    float m_6631_();
}
