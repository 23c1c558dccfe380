// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.animal;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** A mob that can be scooped into a water bucket; the bucket keeps its data. */
public interface Bucketable {
    /** fromBucket */
    boolean m_27487_();

    /** setFromBucket */
    void m_27497_(boolean fromBucket);

    /** saveToBucketTag */
    void m_6872_(ItemStack bucket);

    /** loadFromBucketTag */
    void m_142278_(CompoundTag tag);

    /** getBucketItemStack */
    ItemStack m_28282_();

    /** getPickupSound */
    SoundEvent m_142623_();

    /** saveDefaultDataToBucketTag: name, invulnerability and health go into the bucket's tag */
    static void m_148822_(Mob mob, ItemStack bucket) {
        CompoundTag tag = bucket.m_41784_();
        if (mob.m_8077_()) {
            tag.m_128359_("BucketCustomName", mob.m_7770_().getString());
        }
        if (mob.m_20147_()) {
            tag.m_128379_("Invulnerable", true);
        }
        tag.m_128350_("Health", mob.m_21223_());
    }

    /** loadDefaultDataFromBucketTag */
    static void m_148825_(Mob mob, CompoundTag tag) {
        if (tag.m_128441_("BucketCustomName")) {
            mob.m_6593_(net.minecraft.network.chat.Component.m_237113_(tag.m_128461_("BucketCustomName")));
        }
        if (tag.m_128441_("Invulnerable")) {
            mob.m_20331_(tag.m_128471_("Invulnerable"));
        }
        if (tag.m_128441_("Health")) {
            mob.m_21153_(tag.m_128457_("Health"));
        }
    }

    /** bucketMobPickup: a water bucket used on the mob turns into its filled bucket and the mob goes away */
    static <T extends LivingEntity & Bucketable> Optional<InteractionResult> m_148828_(Player player, InteractionHand hand, T entity) {
        ItemStack held = player.m_21120_(hand);
        if (held.m_41720_() != Items.f_42447_ || !entity.m_6084_()) {
            return Optional.empty();
        }
        entity.m_5496_(entity.m_142623_(), 1.0F, 1.0F);
        ItemStack bucket = entity.m_28282_();
        entity.m_6872_(bucket);
        if (!entity.m_9236_().f_46443_) {
            if (player.m_7500_()) {
                player.m_36356_(bucket);
            } else {
                held.m_41774_(1);
                if (held.m_41619_()) {
                    player.m_21008_(hand, bucket);
                } else {
                    player.m_36356_(bucket);
                }
            }
        }
        entity.m_146870_();
        return Optional.of(InteractionResult.m_19078_(entity.m_9236_().f_46443_));
    }
}
