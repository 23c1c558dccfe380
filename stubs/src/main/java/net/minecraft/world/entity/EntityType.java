// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

/** A kind of entity: its factory and size, made by {@link Builder}. */
public class EntityType<T extends Entity> {
    /** Types of the base game the mod compares against; this stand-in never spawns them. */
    public static final EntityType<Entity> f_20450_ = vanilla("f_20450_");
    public static final EntityType<Entity> f_20455_ = vanilla("f_20455_");
    public static final EntityType<Entity> f_20458_ = vanilla("f_20458_");
    public static final EntityType<Entity> f_20460_ = vanilla("f_20460_");
    /** the dropped-item entity */
    public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    public static final EntityType<Entity> f_20481_ = vanilla("f_20481_");
    public static final EntityType<Entity> f_20493_ = vanilla("f_20493_");
    public static final EntityType<Entity> f_20495_ = vanilla("f_20495_");
    public static final EntityType<Entity> f_20497_ = vanilla("f_20497_");
    public static final EntityType<Entity> f_20501_ = vanilla("f_20501_");
    public static final EntityType<Entity> f_20511_ = vanilla("f_20511_");
    public static final EntityType<Entity> f_20512_ = vanilla("f_20512_");
    public static final EntityType<Entity> f_20513_ = vanilla("f_20513_");
    public static final EntityType<Entity> f_20524_ = vanilla("f_20524_");
    public static final EntityType<Entity> f_20531_ = vanilla("f_20531_");
    public static final EntityType<Entity> f_20558_ = vanilla("f_20558_");
    public static final EntityType<Entity> f_20562_ = vanilla("f_20562_");
    public static final EntityType<Entity> f_20566_ = vanilla("f_20566_");
    public static final EntityType<Entity> f_20568_ = vanilla("f_20568_");

    @Nullable
    private final EntityFactory<T> factory;
    final EntityDimensions dimensions;
    private final String descriptionId;
    private final String id;
    /**
     * Attribute defaults of this type, set by the host when Forge's EntityAttributeCreationEvent
     * is fired (the mod's createAttributes().build()); LivingEntity builds its attributes from it.
     */
    @Nullable
    public AttributeSupplier attributeDefaults;

    EntityType(@Nullable EntityFactory<T> factory, EntityDimensions dimensions, String id) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.id = id;
        this.descriptionId = "entity." + (id.contains(":") ? id.replace(':', '.') : "minecraft." + id);
    }

    private static EntityType<Entity> vanilla(String id) {
        return new EntityType<>(null, EntityDimensions.m_20398_(0.6F, 1.8F), id);
    }

    /** create: a new entity of this type in the level, or null when this type has no factory */
    @Nullable
    public T m_20615_(Level level) {
        return factory == null ? null : factory.m_20721_(this, level);
    }

    /** builtInRegistryHolder: a holder keyed by the id given to the builder */
    public net.minecraft.core.Holder.Reference<EntityType<?>> m_204041_() {
        return new net.minecraft.core.Holder.Reference<>(
                net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256939_,
                        idLocation()));
    }

    net.minecraft.resources.ResourceLocation idLocation() {
        return new net.minecraft.resources.ResourceLocation(id);
    }

    /** getDescriptionId */
    public String m_20675_() {
        return descriptionId;
    }

    @Override
    public String toString() {
        return descriptionId;
    }

    /** Makes an entity of a type in a level (the mod passes its constructors). */
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20398_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        /** Forge setTrackingRange: how far (in chunks) clients track the entity */
        public Builder<T> setTrackingRange(int range) {
            return this;
        }

        /** sized(width, height) */
        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20398_(width, height);
            return this;
        }

        /** build(id) */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, dimensions, id);
        }
    }
}
