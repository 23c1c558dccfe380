// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

/** Vanilla tool tiers the mod names. */
public enum Tiers implements Tier {
    IRON(250, 2.0f),
    DIAMOND(1561, 3.0f);

    private final int uses;
    private final float damageBonus;

    Tiers(int uses, float damageBonus) {
        this.uses = uses;
        this.damageBonus = damageBonus;
    }

    @Override
    public int m_6609_() { return uses; }

    @Override
    public float m_6631_() { return damageBonus; }
}
