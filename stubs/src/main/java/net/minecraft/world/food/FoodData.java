// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.food;

/** A player's hunger: the food level (0..20). */
public class FoodData {
    private int foodLevel = 20;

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
}
