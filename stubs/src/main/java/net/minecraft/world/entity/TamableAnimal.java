// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An animal that can be tamed by a player, has an owner and can be ordered to sit. */
public abstract class TamableAnimal extends Animal {
    private static final EntityDataAccessor<Boolean> DATA_TAME = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135041_);
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_TAME, false);
        this.f_19804_.m_135372_(DATA_OWNER, Optional.empty());
    }

    /** isTame */
    public boolean m_21824_() {
        return this.f_19804_.m_135370_(DATA_TAME);
    }

    /** setTame */
    public void m_7105_(boolean tame) {
        this.f_19804_.m_135381_(DATA_TAME, tame);
    }

    /** tame(player): tamed and owned by the player */
    public void m_21828_(Player player) {
        m_7105_(true);
        this.f_19804_.m_135381_(DATA_OWNER, Optional.of(player.m_20148_()));
    }

    /** isOwnedBy */
    public boolean m_21830_(LivingEntity entity) {
        UUID owner = this.f_19804_.m_135370_(DATA_OWNER).orElse(null);
        return owner != null && owner.equals(entity.m_20148_());
    }

    /** getOwner: the owning player when it is in the level */
    @Nullable
    public LivingEntity m_269323_() {
        UUID owner = this.f_19804_.m_135370_(DATA_OWNER).orElse(null);
        return owner == null ? null : m_9236_().m_46003_(owner);
    }

    /** isOrderedToSit */
    public boolean m_21827_() {
        return orderedToSit;
    }

    /** setOrderedToSit */
    public void m_21839_(boolean sit) {
        this.orderedToSit = sit;
    }

    /** isAlliedTo: its owner and the owner's other pets */
    @Override
    public boolean m_7307_(Entity other) {
        if (m_21824_()) {
            LivingEntity owner = m_269323_();
            if (other == owner) {
                return true;
            }
            if (owner != null) {
                return owner.m_7307_(other);
            }
        }
        return super.m_7307_(other);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        this.f_19804_.m_135370_(DATA_OWNER).ifPresent(uuid -> tag.m_128362_("Owner", uuid));
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            restoreOwner(tag.m_128342_("Owner"));
        }
        orderedToSit = tag.m_128471_("Sitting");
    }

    private void restoreOwner(UUID owner) {
        this.f_19804_.m_135381_(DATA_OWNER, Optional.of(owner));
        m_7105_(true);
    }
}
