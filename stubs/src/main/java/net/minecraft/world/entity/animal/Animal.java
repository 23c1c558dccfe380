// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** An ageable mob that can be fed and fall in love; two in love breed through BreedGoal. */
public abstract class Animal extends AgeableMob {
    private int inLove;
    @Nullable
    private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** isFood: nothing by default */
    public boolean m_6898_(ItemStack stack) {
        return false;
    }

    /** canFallInLove */
    public boolean m_5957_() {
        return inLove <= 0;
    }

    private void setInLove(@Nullable Player player) {
        inLove = 600;
        if (player != null) {
            loveCause = player.m_20148_();
        }
    }

    /** setInLoveTime */
    public void m_27601_(int ticks) {
        inLove = ticks;
    }

    /** isInLove */
    public boolean m_27593_() {
        return inLove > 0;
    }

    /** resetLove */
    public void m_27594_() {
        inLove = 0;
    }

    /** getLoveCause: the player who fed it, when that player is in the level */
    @Nullable
    public ServerPlayer m_27592_() {
        if (loveCause == null) {
            return null;
        }
        Player player = m_9236_().m_46003_(loveCause);
        return player instanceof ServerPlayer serverPlayer ? serverPlayer : null;
    }

    /** usePlayerItem: takes one from the stack unless the player is creative */
    protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }

    /** mobInteract: feeding food to an adult makes it fall in love; to a baby ages it up */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack)) {
            if (!m_9236_().f_46443_ && !m_6162_() && m_5957_()) {
                m_142075_(player, hand, stack);
                setInLove(player);
                return InteractionResult.SUCCESS;
            }
            if (m_6162_()) {
                m_142075_(player, hand, stack);
                m_146758_(120);
                return InteractionResult.m_19078_(m_9236_().f_46443_);
            }
            if (m_9236_().f_46443_) {
                return InteractionResult.CONSUME;
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return false;
        }
        inLove = 0;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (inLove > 0) {
            --inLove;
        }
    }

    /** removeWhenFarAway: animals stay */
    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    /** getAmbientSoundInterval */
    @Override
    public int m_8100_() {
        return 120;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", inLove);
        if (loveCause != null) {
            tag.m_128362_("LoveCause", loveCause);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inLove = tag.m_128451_("InLove");
        loveCause = tag.m_128403_("LoveCause") ? tag.m_128342_("LoveCause") : null;
    }
}
