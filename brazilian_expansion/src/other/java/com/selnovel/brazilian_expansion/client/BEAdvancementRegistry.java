/*
 * Creates the quati_steal advancement trigger once and passes it to CriteriaTriggers when init()
 * runs.
 */
package com.selnovel.brazilian_expansion.client;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.resources.ResourceLocation;

public class BEAdvancementRegistry {

    public static final BEAdvancementTrigger QUATI_STEAL = new BEAdvancementTrigger(new ResourceLocation("brazilian_expansion:quati_steal"));

    public static void init() {
        CriteriaTriggers.m_10595_(QUATI_STEAL);
    }

}
