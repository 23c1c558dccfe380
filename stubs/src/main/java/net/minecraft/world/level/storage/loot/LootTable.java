// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

/** A loot table kept as the plain list of stacks it gives (loot pools are not rebuilt). */
public class LootTable {
    /** EMPTY */
    public static final LootTable f_79105_ = new LootTable(List.of());
    private final List<ItemStack> drops;

    /** A table that gives copies of these stacks (host). */
    public LootTable(List<ItemStack> drops) {
        this.drops = new ArrayList<>(drops);
    }

    /** getRandomItems: hands a copy of each stack to the consumer */
    public void m_287276_(LootParams params, long seed, Consumer<ItemStack> output) {
        for (ItemStack stack : drops) {
            output.accept(stack.m_41777_());
        }
    }
}
