// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Fires when a player finishes using (eating/drinking) an item. */
public class ConsumeItemTrigger extends SimpleCriterionTrigger<AbstractCriterionTriggerInstance> {
    private static final ResourceLocation ID = new ResourceLocation("consume_item");

    @Override
    public ResourceLocation m_7295_() { return ID; }

    @Override
    protected AbstractCriterionTriggerInstance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context) {
        return new AbstractCriterionTriggerInstance(ID, player) { };
    }

    /** trigger(player, consumed stack) */
    public void m_23682_(ServerPlayer player, ItemStack stack) {
        m_66234_(player, instance -> true);
    }

}
