// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level;

/** A server-side world accessor. */
public interface ServerLevelAccessor extends LevelAccessor {
}
