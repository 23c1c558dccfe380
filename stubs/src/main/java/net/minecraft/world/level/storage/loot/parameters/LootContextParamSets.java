// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.storage.loot.parameters;

/** The parameter sets the mod names. */
public class LootContextParamSets {
    /** ENTITY */
    public static final LootContextParamSet f_81415_ = new LootContextParamSet("entity");
}
