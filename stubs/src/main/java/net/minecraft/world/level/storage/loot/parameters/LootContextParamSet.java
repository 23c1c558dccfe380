// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.storage.loot.parameters;

/** A named set of loot parameters a table expects. */
public class LootContextParamSet {
    private final String name;

    LootContextParamSet(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
