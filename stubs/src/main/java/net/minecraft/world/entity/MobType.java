// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

/** Creature group used by enchantment bonuses; the mod only names the plain one. */
public class MobType {
    /** the plain kind, returned by LivingEntity.getMobType unless overridden */
    static final MobType UNDEFINED = new MobType();
    /** WATER */
    public static final MobType f_21644_ = new MobType();
}
