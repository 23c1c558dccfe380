/*
 * Every instance read from advancement JSON carries this trigger's id and the player predicate
 * parsed from the criterion, with no other conditions. Calling trigger(player) completes each
 * listening criterion of that player whose player predicate matches.
 */
package com.selnovel.brazilian_expansion.client;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * A criterion with no conditions: trigger(player) completes it for that player.
 */
public class BEAdvancementTrigger extends SimpleCriterionTrigger<BEAdvancementTrigger.TriggerInstance> {
    /**
     * The criterion type in advancement JSON must name this id for its criteria to be read by this
     * trigger.
     */
    private final ResourceLocation id;

    public BEAdvancementTrigger(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public ResourceLocation m_7295_() {
        return id;
    }

    @Override
    protected TriggerInstance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context) {
        // Only the player predicate, parsed before this call, is kept, and any other fields in the
        // criterion's JSON are ignored.
        return new TriggerInstance(id, player);
    }

    public void trigger(ServerPlayer player) {
        // The test accepts every instance, so the player predicate is the only filter.
        this.m_66234_(player, instance -> true);
    }

    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        public TriggerInstance(ResourceLocation id, ContextAwarePredicate player) {
            super(id, player);
        }
    }
}
