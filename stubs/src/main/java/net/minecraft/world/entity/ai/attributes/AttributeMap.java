// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** The attribute instances of one living entity, made from its type's supplier. */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        for (Map.Entry<Attribute, Double> e : supplier.getBaseValues().entrySet()) {
            instances.put(e.getKey(), new AttributeInstance(e.getKey(), e.getValue()));
        }
    }

    /** getInstance: the instance for an attribute, or null when the entity does not have it. */
    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.get(attribute);
    }

}
