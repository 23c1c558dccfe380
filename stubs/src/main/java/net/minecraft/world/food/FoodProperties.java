// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.food;

import net.minecraft.world.effect.MobEffectInstance;

/**
 * What eating an item gives: hunger points and whether it is meat. The saturation modifier and the
 * effects the builder is given are not kept, since nothing here reads them.
 */
public class FoodProperties {
    private final int nutrition;
    private final boolean meat;

    private FoodProperties(int nutrition, boolean meat) {
        this.nutrition = nutrition;
        this.meat = meat;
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
            return this;
        }

        /** build */
        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, meat);
        }
    }
}
