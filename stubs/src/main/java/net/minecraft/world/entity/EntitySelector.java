// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;

/** Common entity filters. */
public final class EntitySelector {
    /** NO_CREATIVE_OR_SPECTATOR */
    public static final Predicate<Entity> f_20406_ = entity ->
            !(entity instanceof Player player) || !player.m_5833_() && !player.m_7500_();
    /** NO_SPECTATORS */
    public static final Predicate<Entity> f_20408_ = entity -> !entity.m_5833_();
}
