// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of the built-in damage types the mod tests sources against. */
public class DamageTypes {
    /** magic */
    public static final ResourceKey<DamageType> f_268515_ = key("magic");
    /** indirect magic */
    public static final ResourceKey<DamageType> f_268530_ = key("indirect_magic");
    /** wither */
    public static final ResourceKey<DamageType> f_268493_ = key("wither");
    /** dragon breath */
    public static final ResourceKey<DamageType> f_268679_ = key("dragon_breath");
    /** arrow */
    public static final ResourceKey<DamageType> f_268739_ = key("arrow");
    /** trident */
    public static final ResourceKey<DamageType> f_268714_ = key("trident");
    /** mob projectile */
    public static final ResourceKey<DamageType> f_268534_ = key("mob_projectile");
    /** fireball */
    public static final ResourceKey<DamageType> f_268641_ = key("fireball");
    /** wither skull */
    public static final ResourceKey<DamageType> f_268482_ = key("wither_skull");
    /** in wall */
    public static final ResourceKey<DamageType> f_268722_ = key("in_wall");
    /** drown */
    public static final ResourceKey<DamageType> f_268612_ = key("drown");
    /** fall */
    public static final ResourceKey<DamageType> f_268671_ = key("fall");

    private static ResourceKey<DamageType> key(String path) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", path));
    }
}
