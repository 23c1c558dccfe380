// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The server's loot tables by id (empty table for an unknown id). */
public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** getLootTable */
    public LootTable m_278676_(ResourceLocation id) {
        return tables.getOrDefault(id, LootTable.f_79105_);
    }
}
