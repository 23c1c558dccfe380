// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.attributes;

/** A numeric entity attribute: an id and the range its computed value is kept in. */
public class Attribute {
    private final String descriptionId;
    private final double minValue;
    private final double maxValue;

    public Attribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
        this.descriptionId = descriptionId;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /** Clamps a computed value into this attribute's range. */
    public double sanitizeValue(double value) {
        if (Double.isNaN(value)) {
            return minValue;
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    @Override
    public String toString() {
        return descriptionId;
    }
}
