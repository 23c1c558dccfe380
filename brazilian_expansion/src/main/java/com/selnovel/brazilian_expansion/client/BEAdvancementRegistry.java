/*
 * Creates six advancement triggers as static constants, each bound to an id under the
 * brazilian_expansion namespace, and passes them to CriteriaTriggers.m_10595_ when init is called.
 * The constants are built when the class loads, so other code can refer to them before init, but
 * init must still run for them to be passed on.
 */
package com.selnovel.brazilian_expansion.client;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.resources.ResourceLocation;

public class BEAdvancementRegistry {
    public static final BEAdvancementTrigger QUATI_STEAL = new BEAdvancementTrigger(new ResourceLocation("brazilian_expansion:quati_steal"));
    /**
     * The id differs from the field name: this constant carries pacify_jaguar.
     */
    public static final BEAdvancementTrigger FRIEND_JAGUAR = new BEAdvancementTrigger(new ResourceLocation("brazilian_expansion:pacify_jaguar"));
    public static final BEAdvancementTrigger ALISA_JAGUAR  = new BEAdvancementTrigger(new ResourceLocation("brazilian_expansion:alisa_jaguar"));
    public static final BEAdvancementTrigger CORRUPTION_PIRANHA = new BEAdvancementTrigger(new ResourceLocation("brazilian_expansion:corruption_piranha"));
    public static final BEAdvancementTrigger NAME_WARRIOR = new BEAdvancementTrigger(new ResourceLocation("brazilian_expansion:name_warrior"));
    public static final BEAdvancementTrigger DEATH_MAPINGUARI = new BEAdvancementTrigger(new ResourceLocation("brazilian_expansion:death_mapinguari"));


    /**
     * A trigger added as a field but left out of this method is never passed to CriteriaTriggers.
     */
    public static void init() {
        CriteriaTriggers.m_10595_(QUATI_STEAL);
        CriteriaTriggers.m_10595_(FRIEND_JAGUAR);
        CriteriaTriggers.m_10595_(ALISA_JAGUAR);
        CriteriaTriggers.m_10595_(CORRUPTION_PIRANHA);
        CriteriaTriggers.m_10595_(NAME_WARRIOR);
        CriteriaTriggers.m_10595_(DEATH_MAPINGUARI);
    }
}
