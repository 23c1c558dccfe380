// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;

/**
 * What eating an item gives: hunger points, whether it is meat, and effects with their chances.
 * The saturation modifier is not kept, since nothing here reads it.
 */
public class FoodProperties {
    private final int nutrition;
    private final boolean meat;
    private final List<Map.Entry<MobEffectInstance, Float>> effects;

    private FoodProperties(int nutrition, boolean meat, List<Map.Entry<MobEffectInstance, Float>> effects) {
        this.nutrition = nutrition;
        this.meat = meat;
        this.effects = effects;
    }

    /** The effects eating gives, each with its chance (read by LivingEntity's eat). */
    public List<Map.Entry<MobEffectInstance, Float>> effects() {
        return effects;
    }

    /** getNutrition */
    public int m_38744_() {
        return nutrition;
    }

    /** isMeat */
    public boolean m_38746_() {
        return meat;
    }

    public static class Builder {
        private int nutrition;
        private boolean meat;
        private final List<Map.Entry<MobEffectInstance, Float>> effects = new ArrayList<>();

        public Builder() {
        }

        /** nutrition */
        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** saturationMod */
        public Builder m_38758_(float saturationModifier) {
            return this;
        }

        /** effect(instance, probability) */
        public Builder m_38762_(MobEffectInstance effect, float probability) {
            effects.add(Map.entry(effect, probability));
            return this;
        }

        /** build */
        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, meat, List.copyOf(effects));
        }
    }
}
