package net.minecraft.world.food;

/** Stand-in for the game's food data: the food level alone. */
public class FoodData {
    public int foodLevel = 20;

    public int m_38702_() {
        return foodLevel;
    }
}
