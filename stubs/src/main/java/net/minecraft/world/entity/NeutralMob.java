// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A mob that stays angry at someone for a while; the anger time and target are saved. */
public interface NeutralMob {
    /** getRemainingPersistentAngerTime */
    int m_6784_();

    /** setRemainingPersistentAngerTime */
    void m_7870_(int time);

    /** getPersistentAngerTarget */
    @Nullable
    UUID m_6120_();

    /** setPersistentAngerTarget */
    void m_6925_(@Nullable UUID target);

    /** startPersistentAngerTimer */
    void m_6825_();

    /** setTarget (implemented by Mob) */
    void m_6710_(@Nullable LivingEntity target);

    /** getTarget (implemented by Mob) */
    @Nullable
    LivingEntity m_5448_();

    /** setLastHurtByMob (implemented by LivingEntity) */
    void m_6703_(@Nullable LivingEntity mob);

    /** addPersistentAngerSaveData */
    default void m_21678_(CompoundTag tag) {
        tag.m_128405_("AngerTime", m_6784_());
        if (m_6120_() != null) {
            tag.m_128362_("AngryAt", m_6120_());
        }
    }

    /** readPersistentAngerSaveData: the target entity is found again by the anger update */
    default void m_147285_(Level level, CompoundTag tag) {
        m_7870_(tag.m_128451_("AngerTime"));
        if (tag.m_128403_("AngryAt")) {
            m_6925_(tag.m_128342_("AngryAt"));
        } else {
            m_6925_(null);
        }
    }

    /** updatePersistentAnger: counts the anger down and forgets the target when it ends */
    default void m_21666_(ServerLevel level, boolean updateAnger) {
        LivingEntity target = m_5448_();
        UUID angryAt = m_6120_();
        if ((target == null || target.m_21224_()) && angryAt != null && target != null) {
            stopBeingAngry();
        } else {
            if (target != null && !target.m_20148_().equals(angryAt)) {
                m_6925_(target.m_20148_());
                m_6825_();
            }
            if (m_6784_() > 0 && (target == null || !(target instanceof net.minecraft.world.entity.player.Player) || !updateAnger)) {
                m_7870_(m_6784_() - 1);
                if (m_6784_() == 0) {
                    stopBeingAngry();
                }
            }
        }
    }

    /** stopBeingAngry */
    private void stopBeingAngry() {
        m_6703_(null);
        m_6925_(null);
        m_6710_(null);
        m_7870_(0);
    }
}
