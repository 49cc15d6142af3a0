// Stand-in for Minecraft 1.20.1 (the host game): a plain food values.
package net.minecraft.world.food;

/**
 * Minecraft's food values also carry meat, always-edible and fast-food flags and effects; this
 * stub has none.
 */
public record FoodProperties(int nutrition, float saturationModifier) {
    public static class Builder {
        private int nutrition;
        private float saturation;
        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder m_38758_(float saturation) { this.saturation = saturation; return this; }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation); }
    }
}
