// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/** One hit: the damage type (a registry holder or a key) and the entities behind it. */
public class DamageSource {
    @Nullable
    private final Holder<DamageType> type;
    @Nullable
    private final ResourceKey<DamageType> key;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type) {
        this.type = type;
        this.key = null;
        this.directEntity = null;
        this.causingEntity = null;
    }

    /** A source of a built-in type, as made by {@link DamageSources}. */
    DamageSource(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = null;
        this.key = key;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** getEntity: who is responsible (the shooter of an arrow, the attacker) */
    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }

    /** getDirectEntity: what hit (the arrow itself, or the attacker) */
    @Nullable
    public Entity m_7640_() {
        return directEntity;
    }

    /** is(damageTypeKey) */
    public boolean m_276093_(ResourceKey<DamageType> damageTypeKey) {
        if (key != null) {
            return key.equals(damageTypeKey);
        }
        return type != null && type.m_203565_(damageTypeKey);
    }

    @Override
    public String toString() {
        return "DamageSource (" + (key != null ? key : type) + ")";
    }
}
