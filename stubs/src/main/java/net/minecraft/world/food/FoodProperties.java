// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffectInstance;

/** What eating an item gives: hunger points, saturation modifier, and effects with their chances. */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean meat;
    private final List<Pair<MobEffectInstance, Float>> effects;

    private FoodProperties(int nutrition, float saturationModifier, boolean meat, List<Pair<MobEffectInstance, Float>> effects) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.meat = meat;
        this.effects = Collections.unmodifiableList(new ArrayList<>(effects));
    }

    /** getNutrition */
    public int m_38744_() {
        return nutrition;
    }

    public float getSaturationModifier() {
        return saturationModifier;
    }

    /** isMeat */
    public boolean m_38746_() {
        return meat;
    }

    /** The effects given on eating, each with the chance (0..1) that it is applied. */
    public List<Pair<MobEffectInstance, Float>> getEffects() {
        return effects;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean meat;
        private final List<Pair<MobEffectInstance, Float>> effects = new ArrayList<>();

        public Builder() {
        }

        /** nutrition */
        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** saturationMod */
        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        /** effect(instance, probability) */
        public Builder m_38762_(MobEffectInstance effect, float probability) {
            this.effects.add(Pair.of(effect, probability));
            return this;
        }

        /** build */
        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, saturationModifier, meat, effects);
        }
    }
}
