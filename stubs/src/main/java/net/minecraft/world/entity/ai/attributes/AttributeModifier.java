// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

/** A change to an attribute's value: an id, a name, an amount and how the amount is applied. */
public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public Operation getOperation() {
        return operation;
    }

    @Override
    public String toString() {
        return "AttributeModifier{" + name + ", " + amount + ", " + operation + ", " + id + "}";
    }

    public enum Operation {
        /** added to the base value */
        ADDITION,
        /** the sum of these, times the base value, is added */
        MULTIPLY_BASE,
        /** the value is multiplied by (1 + amount), one modifier after another */
        MULTIPLY_TOTAL
    }
}
