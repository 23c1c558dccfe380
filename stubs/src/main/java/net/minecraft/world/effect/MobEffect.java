// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * A status effect: its category and the attribute modifiers it puts on an entity while active.
 * The living entity calls {@link MobEffectInstance#tick} each tick, which calls
 * {@link #m_6742_} whenever {@link #m_6584_} says so.
 */
public class MobEffect {
    private final MobEffectCategory category;
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    /** isBeneficial */
    public boolean m_19486_() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    /** applyEffectTick: what the effect does on a tick where {@link #m_6584_} is true; nothing by default. */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /** isDurationEffectTick: whether {@link #m_6742_} runs at this remaining duration; never by default. */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    /** addAttributeModifier: registers a modifier (id given as a UUID string) that is applied while active. */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), this.toString(), amount, operation));
        return this;
    }

    /** Puts this effect's modifiers on the entity, each amount scaled by (amplifier + 1). */
    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = entity.m_21051_(e.getKey());
            if (instance != null) {
                AttributeModifier m = e.getValue();
                instance.m_22120_(m.getId());
                instance.m_22118_(new AttributeModifier(m.getId(), m.getName() + " " + amplifier,
                        m.getAmount() * (amplifier + 1), m.getOperation()));
            }
        }
    }

    /** removeAttributeModifiers: takes this effect's modifiers off the entity's attributes. */
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributeMap.m_22146_(e.getKey());
            if (instance != null) {
                instance.m_22120_(e.getValue().getId());
            }
        }
    }
}
