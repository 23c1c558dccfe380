// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * A tool tier given by its numbers, the tag of blocks needing it and a repair ingredient. It keeps
 * the two numbers the game reads here: uses and attack damage bonus.
 */
public class ForgeTier implements Tier {
    private final int uses;
    private final float attackDamageBonus;

    public ForgeTier(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue,
                     TagKey<Block> tag, Supplier<Ingredient> repairIngredient) {
        this.uses = uses;
        this.attackDamageBonus = attackDamageBonus;
    }

    /** getUses */
    public int m_6609_() {
        return uses;
    }

    /** getAttackDamageBonus */
    public float m_6631_() {
        return attackDamageBonus;
    }
}
