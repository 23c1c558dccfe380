/*
 * Lets an ArraiaEntity bury itself in the block beneath it and stay still for up to HIDE_DURATION
 * ticks. m_8036_ starts a hide only when there is no hide cooldown, no digging or love state, a
 * 1-in-200 random roll passes, the block below is suitable and the entity is not already hidden.
 * m_8056_ then freezes the entity, marks it hidden and plays burrow particles and sounds. Each
 * m_8037_ call counts hideTimer down and pins the entity to the ground. It forces the timer to 0
 * if a player touches the entity or the ground stops qualifying, which makes m_8045_ fail. m_8041_
 * clears the hidden state, hops the entity up slightly and sets a 12000-tick cooldown.
 */
package com.selnovel.brazilian_expansion.entity.ai;

import com.selnovel.brazilian_expansion.entity.custom.ArraiaEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ArraiaHidingGoal extends Goal {
    private final ArraiaEntity arraia;
    private int hideTimer;

    private static final int HIDE_DURATION = 6000; // Stay hidden for 5 minutes
    private static final int PLAYER_STEP_DISTANCE = 1;

    public ArraiaHidingGoal(ArraiaEntity arraia) {
        this.arraia = arraia;
        // Claims the MOVE, JUMP and LOOK flags so that goals needing any of them cannot run
        // alongside hiding.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (arraia.m_6162_()) return false;

        if (arraia.getHideCooldown() > 0) {
            return false;
        }

        if (arraia.isDigging()) {
            return false;
        }

        if (arraia.isInLove()) {
            return false;
        }

        // m_188503_(200) returns 0 about once in 200 calls, so even when every other check passes,
        // a hide starts on roughly 0.5% of checks.
        if (arraia.m_217043_().m_188503_(200) != 0) {
            return false;
        }

        BlockPos posBelow = arraia.m_20183_().m_7495_();
        BlockState stateBelow = arraia.m_9236_().m_8055_(posBelow);

        // Only the block directly under the entity's position is tested here, while continuing
        // relies on the entity's own isOnSuitableBottom check.
        return isSuitableBottom(stateBelow) && !arraia.isHidden();
    }

    @Override
    public boolean m_8045_() {
        if (arraia.m_6162_()) return false;

        if (arraia.isDigging()) {
            return false;
        }

        if (arraia.isInLove()) {
            return false;
        }

        // hideTimer reaching 0 ends the hide, whether it counts down naturally or m_8037_ forces
        // it after a step or a loss of ground.
        return this.hideTimer > 0
                && arraia.isOnSuitableBottom()
                && !isPlayerSteppingOnMe();
    }

    @Override
    public void m_8056_() {
        this.hideTimer = HIDE_DURATION;

        // Stop moving
        arraia.m_21573_().m_26573_();
        // A downward velocity of -0.3, together with zero speed and zero movement inputs, presses
        // the entity into place as it buries.
        arraia.m_20334_(0, -0.3, 0);
        arraia.m_7910_(0.0F);
        arraia.m_21564_(0.0F);
        arraia.m_21567_(0.0F);

        arraia.setHidden(true);
        spawnBurrowParticles();

        // Burying sound of the block below
        BlockPos posBelow = arraia.m_20183_().m_7495_();
        BlockState stateBelow = arraia.m_9236_().m_8055_(posBelow);
        // Taking the SoundType from the block below makes the burying sound match whatever the
        // entity is lying on.
        SoundType soundType = stateBelow.getSoundType(arraia.m_9236_(), posBelow, arraia);
        arraia.m_5496_(soundType.m_56775_(), 0.7F, 0.8F);

        // Additional burrowing sound
        arraia.m_5496_(SoundEvents.f_12331_, 0.5F, 0.6F);
    }

    @Override
    public void m_8041_() {
        spawnEmergingParticles();
        // Emerging sound
        arraia.m_5496_(SoundEvents.f_12334_, 0.5F, 1.0F);

        // Reset arraia state
        arraia.setHidden(false);

        // Prevent it from getting stuck by giving it a slight hop
        arraia.m_20334_(0, 0.15, 0);

        // m_8036_ refuses to start again while getHideCooldown stays above 0, and this sets it to
        // 12000 on every exit, including early ones.
        arraia.setHideCooldown(12000);
    }

    @Override
    public void m_8037_() {
        // Decrements before any check, so a start of 6000 reaches 0 after 6000 calls and m_8045_
        // then returns false.
        this.hideTimer--;

        // Check if player stepped on it
        if (isPlayerSteppingOnMe()) {
            // Immediately cancel hiding - unburrow!
            this.hideTimer = 0;
            // Take a little damage from being stepped on
            arraia.m_6469_(arraia.m_269291_().m_269264_(), 0.5F);
            // The 0.5 damage is applied in this call and the pinning below is skipped. The zeroed
            // timer then makes m_8045_ fail, so m_8041_ runs the emerge effects and the cooldown.
            return;
        }

        // Keep it in place - prevent movement
        arraia.m_20334_(0, -0.25, 0);
        arraia.m_7910_(0.0F);
        arraia.m_21564_(0.0F);
        arraia.m_21567_(0.0F);

        BlockPos groundPos = arraia.m_20183_().m_7495_();
        // groundY sits 1.05 above the bottom of the block below, e.g. a ground block at y 63 gives
        // 64.05. Only an entity above that height is pulled down; one below it is never lifted.
        double groundY = groundPos.m_123342_() + 1.05;

        if (arraia.m_20186_() > groundY) {
            arraia.m_6034_(arraia.m_20185_(), groundY, arraia.m_20189_());
        }

        if (!arraia.isOnSuitableBottom()) {
            // Lost stable ground - unburrow
            this.hideTimer = 0;
            return;
        }

        // f_19797_ % 40 limits the effects to one tick in 40. With f_46443_ set, two bubble
        // particles are added to the level directly; otherwise a small block-particle burst is
        // sent through the ServerLevel.
        if (arraia.f_19797_ % 40 == 0) {
            if (arraia.m_9236_().f_46443_) {
                spawnBubbleParticles();
            } else {
                if (arraia.m_9236_() instanceof ServerLevel serverLevel) {
                    spawnSandParticles(serverLevel);
                }
            }
        }

        if (this.hideTimer % 1200 == 0) { // Every minute
            int shifts = this.hideTimer / 1200;
        }
    }

    private boolean isPlayerSteppingOnMe() {
        // Only check players within step distance
        Player nearestPlayer = arraia.m_9236_().m_5788_(
                arraia.m_20185_(), arraia.m_20186_(), arraia.m_20189_(),
                PLAYER_STEP_DISTANCE,
                player -> {
                    // Players that are null, fail m_6084_ or pass m_5833_ are never counted as
                    // stepping on the entity.
                    if (player == null || !player.m_6084_() || player.m_5833_()) {
                        return false;
                    }

                    AABB playerBox = player.m_20191_();
                    // Inflating the entity's box by 0.1 on each side lets a player standing just
                    // on top count as touching even without the boxes overlapping.
                    AABB arraiaBox = arraia.m_20191_().m_82400_(0.1); // Slightly enlarged box

                    return playerBox.m_82381_(arraiaBox);
                }
        );

        // The search radius is PLAYER_STEP_DISTANCE, 1 block around the entity; any player within
        // it whose box meets the enlarged box counts.
        return nearestPlayer != null;
    }

    private boolean isSuitableBottom(BlockState state) {
        // Nine block types qualify; a state below that matches none of them keeps m_8036_ from
        // starting a hide.
        return state.m_60713_(Blocks.f_49992_)
                || state.m_60713_(Blocks.f_49994_)
                || state.m_60713_(Blocks.f_50493_)
                || state.m_60713_(Blocks.f_50129_)
                || state.m_60713_(Blocks.f_220864_)
                || state.m_60713_(Blocks.f_271439_)
                || state.m_60713_(Blocks.f_276445_)
                || state.m_60713_(Blocks.f_50135_)
                || state.m_60713_(Blocks.f_50136_);
    }

    private void spawnBurrowParticles() {
        // Returns at once when f_46443_ is set, so these particles come only from the ServerLevel
        // path.
        if (arraia.m_9236_().f_46443_) return;

        BlockPos pos = arraia.m_20183_().m_7495_();
        BlockState state = arraia.m_9236_().m_8055_(pos);

        if (!state.m_60795_() && arraia.m_9236_() instanceof ServerLevel serverLevel) {
            // Spawn block particles while burying
            for (int i = 0; i < 3; i++) {
                serverLevel.m_8767_(
                        new BlockParticleOption(ParticleTypes.f_123794_, state),
                        arraia.m_20185_(), arraia.m_20186_() + 0.05, arraia.m_20189_(),
                        20,
                        0.4, 0.1, 0.4,
                        0.05
                );
            }
        }
    }

    private void spawnEmergingParticles() {
        if (arraia.m_9236_().f_46443_) return;

        BlockPos pos = arraia.m_20183_().m_7495_();
        BlockState state = arraia.m_9236_().m_8055_(pos);

        if (!state.m_60795_() && arraia.m_9236_() instanceof ServerLevel serverLevel) {
            // Block particles while emerging
            serverLevel.m_8767_(
                    new BlockParticleOption(ParticleTypes.f_123794_, state),
                    arraia.m_20185_(), arraia.m_20186_() + 0.1, arraia.m_20189_(),
                    15,
                    0.3, 0.2, 0.3,
                    0.04
            );

            // Extra particles
            serverLevel.m_8767_(
                    ParticleTypes.f_123795_,
                    arraia.m_20185_(), arraia.m_20186_() + 0.1, arraia.m_20189_(),
                    10,
                    0.2, 0.1, 0.2,
                    0.02
            );
        }
    }

    private void spawnSandParticles(ServerLevel serverLevel) {
        BlockPos pos = arraia.m_20183_().m_7495_();
        BlockState state = arraia.m_9236_().m_8055_(pos);

        if (!state.m_60795_()) {
            // Two particles near a position offset by up to 0.3 from the entity keep the idle
            // effect light, since it repeats every 40 ticks.
            serverLevel.m_8767_(
                    new BlockParticleOption(ParticleTypes.f_123794_, state),
                    arraia.m_20208_(0.3), arraia.m_20186_() + 0.02, arraia.m_20262_(0.3),
                    2,
                    0.05, 0.01, 0.05,
                    0.005
            );
        }
    }

    private void spawnBubbleParticles() {
        for (int i = 0; i < 2; i++) {
            // Adds two particles per call straight to the level, each with a small upward speed of
            // 0.01.
            arraia.m_9236_().m_7106_(
                    ParticleTypes.f_123795_,
                    arraia.m_20208_(0.15),
                    arraia.m_20186_() + 0.02,
                    arraia.m_20262_(0.15),
                    0.0,
                    0.01,
                    0.0
            );
        }
    }

    // Run the goal's tick every game tick
    @Override
    public boolean m_183429_() {
        return true;
    }
}
