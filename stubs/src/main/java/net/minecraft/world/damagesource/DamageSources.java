// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Factory of the common damage sources (an entity's m_269291_()). */
public class DamageSources {
    private static final ResourceKey<DamageType> GENERIC = key("generic");
    private static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    private static final ResourceKey<DamageType> EXPLOSION = key("explosion");
    private static final ResourceKey<DamageType> DRY_OUT = key("dry_out");
    private static final ResourceKey<DamageType> LIGHTNING_BOLT = key("lightning_bolt");

    public DamageSources() {
    }

    private static ResourceKey<DamageType> key(String path) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", path));
    }

    /** mobAttack: melee hit by a mob */
    public DamageSource m_269333_(LivingEntity attacker) {
        return new DamageSource(MOB_ATTACK, attacker, attacker);
    }

    /** explosion(direct, causing) */
    public DamageSource m_269036_(Entity directEntity, Entity causingEntity) {
        return new DamageSource(EXPLOSION, directEntity, causingEntity);
    }

    /** generic */
    public DamageSource m_269264_() {
        return new DamageSource(GENERIC, null, null);
    }

    /** magic */
    public DamageSource m_269425_() {
        return new DamageSource(DamageTypes.f_268515_, null, null);
    }

    /** wither */
    public DamageSource m_269251_() {
        return new DamageSource(DamageTypes.f_268493_, null, null);
    }

    /** dryOut: a water creature out of water */
    public DamageSource m_269483_() {
        return new DamageSource(DRY_OUT, null, null);
    }

    /** lightningBolt */
    public DamageSource m_269548_() {
        return new DamageSource(LIGHTNING_BOLT, null, null);
    }
}
