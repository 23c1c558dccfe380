// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.food;

/** A player's hunger: food level (0..20) and saturation. */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public FoodData() {
    }

    /** getFoodLevel */
    public int m_38702_() {
        return foodLevel;
    }

    /** setFoodLevel */
    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /** Adds what eating gives: hunger points (capped at 20) and saturation (capped at the food level). */
    public void eat(int nutrition, float saturationModifier) {
        this.foodLevel = Math.min(nutrition + this.foodLevel, 20);
        this.saturationLevel = Math.min(this.saturationLevel + nutrition * saturationModifier * 2.0F, this.foodLevel);
    }
}
