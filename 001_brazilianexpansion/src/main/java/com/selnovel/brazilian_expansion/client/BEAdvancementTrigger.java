package com.selnovel.brazilian_expansion.client;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * A criterion with no conditions: trigger(player) completes it for that player.
 */
public class BEAdvancementTrigger extends SimpleCriterionTrigger<BEAdvancementTrigger.Instance> {
    private final ResourceLocation id;

    public BEAdvancementTrigger(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public ResourceLocation m_7295_() {
        return id;
    }

    public void trigger(ServerPlayer player) {
        this.m_66234_(player, instance -> true);
    }

    public static class Instance extends AbstractCriterionTriggerInstance {
        public Instance(ResourceLocation id, ContextAwarePredicate player) {
            super(id, player);
        }
    }
}
