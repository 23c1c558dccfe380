// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

/** One attribute of one entity: its base value and the modifiers on it, giving the computed value. */
public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    /** getBaseValue */
    public double m_22115_() {
        return baseValue;
    }

    /** setBaseValue */
    public void m_22100_(double value) {
        this.baseValue = value;
    }

    /** getModifier by id, or null */
    @Nullable
    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    /** addTransientModifier; a modifier with the same id must not already be present */
    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.getId())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.getId(), modifier);
    }

    /** removeModifier by id */
    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    /** getValue: base, plus ADDITION, plus base-sum times MULTIPLY_BASE, times each (1 + MULTIPLY_TOTAL), clamped */
    public double m_22135_() {
        double base = this.baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.ADDITION) {
                base += m.getAmount();
            }
        }
        double value = base;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) {
                value += base * m.getAmount();
            }
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                value *= 1.0D + m.getAmount();
            }
        }
        return attribute.sanitizeValue(value);
    }
}
