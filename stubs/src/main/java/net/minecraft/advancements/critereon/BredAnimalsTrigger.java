// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.animal.Animal;

/** Fires when a player breeds two animals. */
public class BredAnimalsTrigger extends SimpleCriterionTrigger<AbstractCriterionTriggerInstance> {
    private static final ResourceLocation ID = new ResourceLocation("bred_animals");

    @Override
    public ResourceLocation m_7295_() { return ID; }

    @Override
    protected AbstractCriterionTriggerInstance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context) {
        return new AbstractCriterionTriggerInstance(ID, player) { };
    }

    /** trigger(player, parent, partner, child) */
    public void m_147278_(ServerPlayer player, Animal parent, Animal partner, @Nullable AgeableMob child) {
        m_66234_(player, instance -> true);
    }

}
