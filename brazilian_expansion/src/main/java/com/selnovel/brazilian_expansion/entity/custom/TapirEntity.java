/*
 * Implements a tameable, rideable tapir whose state lives in synced data entries defined in
 * m_8097_, read through getter and setter pairs, and saved and restored under matching NBT keys in
 * m_7380_ and m_7378_. m_8024_, m_8107_ and m_8119_ advance the breathing, fleeing, standing,
 * sleeping and mount-animation timers, swap ground and water navigators, and copy rider input into
 * the movement flags that animationPredicate maps to GeckoLib animations. Untamed tapirs answer
 * damage by fleeing as a group or retaliating through goals that m_7105_ strips on taming; the
 * owner can then heal, ride or cycle follow and sit commands through m_6071_.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AnimalLeaveWater;
import com.selnovel.brazilian_expansion.entity.ai.IFollower;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquatic;
import com.selnovel.brazilian_expansion.entity.ai.TameableAIFollowOwner;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The interface methods here (shouldFollow, shouldEnterWater, shouldLeaveWater, shouldStopMoving,
 * getWaterSearchRange) are answered from swimTimer, SITTING, SLEEPING and COMMAND.
 */
public class TapirEntity extends TamableAnimal implements GeoEntity, IFollower, SemiAquatic {
    /**
     * Pose blend values stepped only on the server branch of m_8119_. standProgress and
     * sitProgress move by 1.0 per call within 0 to 5, and inWaterProgress moves by 0.5 per call
     * within 0 to 5. Each prev copy holds the value from before that step. m_6048_ and m_19956_
     * turn stand and sit progress into rider offsets.
     */
    public float prevStandProgress, standProgress, prevSitProgress, sitProgress,
            prevInWaterProgress, inWaterProgress;


    /**
     * Set alongside SITTING whenever m_6071_ cycles the command, true only for command 2. It is
     * cleared when a ridden tapir is found sitting and is saved as ForcedToSit.
     */
    public boolean forcedSit = false;
    /**
     * Number of calls a stand may last before m_8119_ clears STANDING. After each stand it is
     * reset to 75 plus f_19796_.m_188503_(50).
     */
    public int maxStandTime = 75;
    private int standingTime = 0;
    /**
     * Countdown behind the attack animation. setAttacking(true) sets it to 10, m_8107_ lowers it
     * by one per call and clears ATTACKING at zero, and animationPredicate plays "attack" only
     * while it is above zero.
     */
    private int attackAnimationTimeout = 0;

    /**
     * Records which navigator switchNavigator last installed, so m_8119_ rebuilds the move control
     * and navigation only when the tapir crosses between m_20072_ water and land.
     */
    private boolean isLandNavigator;
    /**
     * Clamped between -1000 and 1000 by m_8119_: it goes up one per server call while m_20069_
     * holds and down one otherwise. Starting at the floor makes shouldEnterWater true for a fresh
     * tapir, while shouldLeaveWater needs it above 600.
     */
    private int swimTimer = -1000;
    /**
     * Counts m_8024_ calls spent in water while unridden. At BREATH_INTERVAL (1200) needsToBreathe
     * can turn true, and beyond it the air supply drains on every twentieth tick. It is reset to 0
     * on surfacing or when out of water and unridden.
     */
    private int breathTimer = 0;
    private static final int BREATH_INTERVAL = 1200;
    /**
     * The position directly above the first water block with air on top that findSurfacePosition
     * finds, or null while nothing is sought. It is cleared on reaching it, when TapirBreatheGoal
     * stops, while ridden in water, or when out of water and unridden.
     */
    private BlockPos surfacePos;


    /**
     * Counts down by one per m_8119_ call. While it is zero, m_245547_ adds its sprint bonuses. A
     * set DASH flag is cleared once this drops below 50 (DASH_COOLDOWN_TICKS - 5) while m_20096_()
     * holds.
     */
    private int dashCooldown = 0;
    private static final int DASH_COOLDOWN_TICKS = 55;
    /**
     * Set to 200 plus m_188503_(100) by startGroupFlee, or to 100 when a hurt tapir retaliates.
     * While it is above zero and the tapir is not fleeing, each server m_8119_ call can start a
     * stand when m_188503_(100) returns 0.
     */
    private int panicCooldown = 0;
    /**
     * Blocks m_6779_, both neutral goals and sleep. It stays set until the flee countdown ends, a
     * command cycle runs or a CUPUACU taming succeeds.
     */
    private boolean isGroupPanic = false;


    /**
     * Set to 8 by executeWaterJump. Both jump triggers require it to be at or below zero, so water
     * jumps come at least 8 m_8119_ calls apart.
     */
    private int jumpInWaterCooldown = 0;

    /**
     * Rotation captured by setLockedRotations whenever setCameraLock runs.
     */
    private float lockedXRot;
    private float lockedYRot;

    /**
     * Countdowns for the mount and dismount animations. They start at 20 from the setters,
     * m_20348_, m_20351_ or m_7350_, and m_8107_ turns them into MOUNTING_PROGRESS.
     */
    private int mountingAnimationTimer = 0;
    private int dismountingAnimationTimer = 0;
    private static final int MOUNTING_ANIMATION_DURATION = 20;
    private static final int DISMOUNTING_ANIMATION_DURATION = 20;

    /**
     * sleepCooldown blocks TapirSleepGoal for 200 of its m_8036_ checks after a sleep ends.
     * sleepTimer counts sleeping server calls so that lying starts after 20. wasSleeping records
     * SLEEPING as of the last server m_8119_ call and is persisted.
     */
    private int sleepCooldown = 0;
    private int sleepTimer = 0;
    private boolean wasSleeping = false;

    /**
     * Remaining flee calls, decremented once per server m_8119_ call while fleeing. When it is
     * zero, m_8024_ or m_8119_ ends the flee and caps speed at 0.2.
     */
    private int fleeTime = 0;

    /**
     * Last block position sampled by the distance tally in m_8119_. The initializer takes the
     * position at construction.
     */
    private BlockPos lastBlockPosition = this.m_20183_();

    /**
     * Synced entries kept in f_19804_. Each needs a matching default in m_8097_ before any
     * accessor reads it, and the NBT methods persist most of them by name.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> COMMAND =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SITTING =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STANDING =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SLEEPING =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_LYING =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SWIMMING =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> FLEEING =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DASH =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> PANIC_RUN =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> SEEKING_AIR =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> WANTS_JUMP_OUT =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> IS_MOUNTED =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_MOVING =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_SPRINTING =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds the m_165924_() value of the motion vector while ridden, and zero otherwise.
     * animationPredicate feeds it to Gait.fromSpeed.
     */
    private static final EntityDataAccessor<Float> CLIENT_SPEED =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135029_);

    private static final EntityDataAccessor<Boolean> IS_MOVING_FORWARD =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_MOVING_BACKWARD =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_MOVING_LEFT =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_MOVING_RIGHT =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Stores a Gait id from 0 to 3 rather than the enum. getGait maps it back with Gait.fromId.
     */
    private static final EntityDataAccessor<Integer> GAIT_TYPE =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> CAMERA_LOCK =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Float> ANIMATION_SPEED =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> ANIMATION_TIMEOUT =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> MOUNTING_ANIMATION =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DISMOUNTING_ANIMATION =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Percentage from 0 to 100, written by m_8107_ while a mount or dismount countdown runs.
     * m_19956_ reads it to place the rider.
     */
    private static final EntityDataAccessor<Integer> MOUNTING_PROGRESS =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> MOUNTED_CLIENT_STATE =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Running counters. BLOCKS_TRAVELLED grows by the whole-block steps measured in m_8119_ while
     * ridden, and TOTAL_JUMPS grows by one per executeWaterJump. Both persist through NBT.
     */
    private static final EntityDataAccessor<Integer> BLOCKS_TRAVELLED =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TOTAL_JUMPS =
            SynchedEntityData.m_135353_(TapirEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Gait ids double as the GAIT_TYPE value. fromSpeed's thresholds sit between the ridden base
     * speeds that setGait assigns (0.12, 0.15, 0.18 and 0.22), so each of those speeds maps back
     * to its own gait.
     */
    public enum Gait {
        WALK(0, 1.0f, "walk"),
        TROT(1, 1.5f, "trot"),
        RUN(2, 2.0f, "run"),
        SPRINT(3, 2.5f, "sprint");

        public final int id;
        public final float speedMultiplier;
        public final String animationName;

        Gait(int id, float speedMultiplier, String animationName) {
            this.id = id;
            this.speedMultiplier = speedMultiplier;
            this.animationName = animationName;
        }

        /**
         * Linear search over the four constants. Any id without a match, such as 7 or -1, falls
         * back to WALK instead of throwing.
         */
        public static Gait fromId(int id) {
            for (Gait gait : values()) {
                if (gait.id == id) return gait;
            }
            return WALK;
        }

        /**
         * Strict greater-than comparisons, checked from the top. For example, 0.17 gives RUN,
         * exactly 0.16 gives TROT, and exactly 0.13 gives WALK.
         */
        public static Gait fromSpeed(float speed) {
            if (speed > 0.20f) return SPRINT;
            if (speed > 0.16f) return RUN;
            if (speed > 0.13f) return TROT;
            return WALK;
        }
    }

    /**
     * Shared by the m_6898_ test, the TemptGoal in m_8099_, and the owner healing branch of
     * m_6071_.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(
            Items.f_42410_, Items.f_42575_, ModItems.ACAI_FRUTA.get(), ModItems.GUARANA_BRUSH.get());

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Zeroes the water and water-border path malus and writes the starting gait and camera lock
     * into synced data, so those entries must already be defined when the body runs. It installs
     * the water-bound navigator, which m_8119_ replaces with the ground one on the first server
     * call where m_20072_ is false. setGait also writes the speed attribute, which is 0.2 here
     * because nothing rides yet.
     */
    public TapirEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

        sleepTimer = 0;
        sleepCooldown = 0;
        wasSleeping = false;

        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);

        setGait(Gait.WALK);
        setCameraLock(true);
        switchNavigator(false);
    }


    /**
     * Rebuilds f_21342_ and f_21344_ together. The water variant wraps MoveControl so that every
     * m_8126_ call first adds 0.005 to the vertical motion while m_20069_ holds, giving a slight
     * lift before the normal move step.
     */
    private void switchNavigator(boolean onLand) {
        if (onLand) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
            this.isLandNavigator = true;
        } else {
            this.f_21342_ = new MoveControl(this) {
                @Override
                public void m_8126_() {
                    if (TapirEntity.this.m_20069_()) {
                        TapirEntity.this.m_20256_(TapirEntity.this.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
                    }
                    super.m_8126_();
                }
            };
            this.f_21344_ = new WaterBoundPathNavigation(this, this.m_9236_());
            this.isLandNavigator = false;
        }
    }

    public Gait getGait() {
        return Gait.fromId(this.f_19804_.m_135370_(GAIT_TYPE));
    }

    /**
     * Writes the gait id, then the speed attribute (f_22279_). Ridden gaits map to 0.12, 0.15,
     * 0.18 and 0.22, and any unridden state maps to 0.2. m_8119_, startGroupFlee and the flee-end
     * code write the same attribute, so whichever runs last decides.
     */
    public void setGait(Gait gait) {
        Gait previousGait = getGait();
        this.f_19804_.m_135381_(GAIT_TYPE, gait.id);
        if (this.m_20160_()) {
            float baseSpeed;
            switch (gait) {
                case SPRINT:
                    baseSpeed = 0.22f;
                    break;
                case RUN:
                    baseSpeed = 0.18f;
                    break;
                case TROT:
                    baseSpeed = 0.15f;
                    break;
                case WALK:
                default:
                    baseSpeed = 0.12f;
                    break;
            }
            this.m_21051_(Attributes.f_22279_).m_22100_(baseSpeed);
        } else {
            // Default when dismounted (for when AI moves the tapir)
            this.m_21051_(Attributes.f_22279_).m_22100_(0.2);
        }
    }

    /**
     * While IS_MOUNTED is set, the sprint state comes from the synced IS_SPRINTING flag, so every
     * side sees the value that m_6858_ last wrote on the server.
     */
    @Override
    public boolean m_20142_() {
        if (this.isMounted()) {
            return this.f_19804_.m_135370_(IS_SPRINTING);
        }
        return super.m_20142_();
    }

    /**
     * On the server, this also syncs IS_SPRINTING and sets the gait. False maps to RUN, not WALK,
     * so WALK only comes from setMovingDirection, the constructor or a direct setGait call.
     */
    @Override
    public void m_6858_(boolean sprinting) {
        super.m_6858_(sprinting);
        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(IS_SPRINTING, sprinting);
            this.setGait(sprinting ? Gait.SPRINT : Gait.RUN);
        }
    }

    public boolean isMoving() {
        return this.f_19804_.m_135370_(IS_MOVING);
    }

    public void setMoving(boolean moving) {
        this.f_19804_.m_135381_(IS_MOVING, moving);
    }

    /**
     * Any non-empty input marks IS_MOVING. Forward without backward picks SPRINT or RUN from
     * m_20142_. Every other case picks WALK, including no input, forward plus backward, or
     * strafing alone. For example, forward plus left with sprint off gives RUN, and backward plus
     * left gives WALK.
     */
    public void setMovingDirection(boolean forward, boolean backward, boolean left, boolean right) {
        this.f_19804_.m_135381_(IS_MOVING_FORWARD, forward);
        this.f_19804_.m_135381_(IS_MOVING_BACKWARD, backward);
        this.f_19804_.m_135381_(IS_MOVING_LEFT, left);
        this.f_19804_.m_135381_(IS_MOVING_RIGHT, right);

        boolean isMoving = forward || backward || left || right;
        this.setMoving(isMoving);
        if (forward && !backward) {
            this.setGait(this.m_20142_() ? Gait.SPRINT : Gait.RUN);
        } else {
            this.setGait(Gait.WALK);
        }
    }

    protected boolean isBeingMovedByPlayer() {
        return this.f_19804_.m_135370_(IS_MOVING_FORWARD) ||
                this.f_19804_.m_135370_(IS_MOVING_BACKWARD) ||
                this.f_19804_.m_135370_(IS_MOVING_LEFT) ||
                this.f_19804_.m_135370_(IS_MOVING_RIGHT);
    }


    public boolean isMounted() {
        return this.f_19804_.m_135370_(IS_MOUNTED);
    }

    public void setMounted(boolean mounted) {
        this.f_19804_.m_135381_(IS_MOUNTED, mounted);
    }

    public float getClientSpeed() {
        return this.f_19804_.m_135370_(CLIENT_SPEED);
    }

    public void setClientSpeed(float speed) {
        this.f_19804_.m_135381_(CLIENT_SPEED, speed);
    }


    public boolean isCameraLocked() {
        return this.f_19804_.m_135370_(CAMERA_LOCK);
    }

    /**
     * Also snapshots the current m_146909_ and m_146908_ into lockedXRot and lockedYRot, so each
     * lock or unlock records the rotation at that moment.
     */
    public void setCameraLock(boolean locked) {
        this.f_19804_.m_135381_(CAMERA_LOCK, locked);
        this.setLockedRotations(this.m_146909_(), this.m_146908_());
    }

    public void setLockedRotations(float xRot, float yRot) {
        this.lockedXRot = xRot;
        this.lockedYRot = yRot;
    }


    /**
     * The 20-call countdown starts here only when f_46443_ is false. Elsewhere, m_7350_ starts it
     * when the MOUNTING_ANIMATION entry changes, so both sides can compute progress.
     */
    public void setMountingAnimation(boolean mounting) {
        this.f_19804_.m_135381_(MOUNTING_ANIMATION, mounting);
        if (mounting && !this.m_9236_().f_46443_) {
            this.mountingAnimationTimer = MOUNTING_ANIMATION_DURATION;
        }
    }

    public boolean isMountingAnimation() {
        return this.f_19804_.m_135370_(MOUNTING_ANIMATION);
    }

    public void setDismountingAnimation(boolean dismounting) {
        this.f_19804_.m_135381_(DISMOUNTING_ANIMATION, dismounting);
        if (dismounting && !this.m_9236_().f_46443_) {
            this.dismountingAnimationTimer = DISMOUNTING_ANIMATION_DURATION;
        }
    }

    public boolean isDismountingAnimation() {
        return this.f_19804_.m_135370_(DISMOUNTING_ANIMATION);
    }

    public int getMountingProgress() {
        return this.f_19804_.m_135370_(MOUNTING_PROGRESS);
    }

    public void setMountingProgress(int progress) {
        this.f_19804_.m_135381_(MOUNTING_PROGRESS, progress);
    }

    public boolean isMountedClientState() {
        return this.f_19804_.m_135370_(MOUNTED_CLIENT_STATE);
    }


    /**
     * Reads, adds to and writes back a synced int. The amount comes from the distance tally in
     * m_8119_, which only passes values from 1 to 24.
     */
    public void awardBlocksTravelled(int amount) {
        this.f_19804_.m_135381_(BLOCKS_TRAVELLED, this.f_19804_.m_135370_(BLOCKS_TRAVELLED) + amount);
    }

    public void awardJump() {
        this.f_19804_.m_135381_(TOTAL_JUMPS, this.f_19804_.m_135370_(TOTAL_JUMPS) + 1);
    }


    /**
     * Passes only when the block under pos matches Blocks.f_50440_ and the fluid states at pos and
     * directly below both report m_76178_().
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends TamableAnimal> type, LevelAccessor levelAccessor, MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
        return levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) &&
                levelAccessor.m_6425_(pos).m_76178_() &&
                levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }

    /**
     * The block below must match one of three Blocks constants, a water-tagged fluid must exist
     * within the isNearWater range, and the fluid at pos must report m_76178_(). The block checks
     * run first, so the range scan only happens on matching ground.
     */
    public static boolean checkTapirSpawnRules(EntityType<? extends TamableAnimal> type, LevelAccessor levelAccessor, MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
        return (levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) ||
                levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50493_) ||
                levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_220864_)) &&
                isNearWater(levelAccessor, pos) &&
                levelAccessor.m_6425_(pos).m_76178_();
    }

    /**
     * Returns on the first position from BlockPos.m_121925_(pos, 8, 4, 8) whose fluid is in
     * FluidTags.f_13131_, the same tag every water test in this class uses. It returns false once
     * the whole range is checked.
     */
    private static boolean isNearWater(LevelAccessor level, BlockPos pos) {
        for (BlockPos blockPos : BlockPos.m_121925_(pos, 8, 4, 8)) {
            if (level.m_6425_(blockPos).m_205070_(FluidTags.f_13131_)) return true;
        }
        return false;
    }

    /**
     * Delegates entirely to worldIn.m_45784_(this), with no position or block checks of its own.
     */
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    /**
     * True when m_21188_() is non-null, or when swimTimer has reached its -1000 floor, which takes
     * 1000 out-of-water calls after it was last at 0. It is never true while SITTING or SLEEPING.
     */
    @Override
    public boolean shouldEnterWater() {
        return (this.m_21188_() != null || this.swimTimer <= -1000) && !this.isSitting() && !this.m_5803_();
    }

    @Override
    public boolean shouldLeaveWater() {
        // swimTimer must exceed 600. From the initial -1000, that takes 1601 server m_8119_ calls
        // with m_20069_ true.
        return this.swimTimer > 600 && !this.isSitting() && !this.m_5803_();
    }

    @Override
    public boolean shouldStopMoving() {
        return this.isSitting() || this.m_5803_();
    }

    @Override
    public int getWaterSearchRange() {
        return 10;
    }

    /**
     * All three conditions must hold: m_20069_, air (m_20146_) below m_6062_() of 4800, and
     * breathTimer at 1200 or more. m_8024_ and TapirBreatheGoal both act on this result, so it
     * drives two surfacing paths at once.
     */
    public boolean needsToBreathe() {
        return this.m_20069_() && this.m_20146_() < this.m_6062_() && this.breathTimer >= BREATH_INTERVAL;
    }

    public boolean isSeekingAir() {
        return this.f_19804_.m_135370_(SEEKING_AIR);
    }

    public void setSeekingAir(boolean seeking) {
        this.f_19804_.m_135381_(SEEKING_AIR, seeking);
    }

    public boolean isWantsJumpOut() {
        return this.f_19804_.m_135370_(WANTS_JUMP_OUT);
    }

    public void setWantsJumpOut(boolean wantsJump) {
        this.f_19804_.m_135381_(WANTS_JUMP_OUT, wantsJump);
    }

    /**
     * Scans x, then z, from -8 to 8 and y from 0 to 6 upward, up to 17 × 17 × 7 = 2023 positions.
     * It keeps the first water-tagged block whose block above reports m_60795_(), so the order
     * favours low x rather than the nearest spot. On no match it returns false and leaves
     * surfacePos as it was.
     */
    private boolean findSurfacePosition() {
        BlockPos currentPos = this.m_20183_();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                for (int y = 0; y <= 6; y++) {
                    BlockPos checkPos = currentPos.m_7918_(x, y, z);
                    if (this.m_9236_().m_6425_(checkPos).m_205070_(FluidTags.f_13131_) &&
                            this.m_9236_().m_8055_(checkPos.m_7494_()).m_60795_()) {
                        this.surfacePos = checkPos.m_7494_();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Callers roll their own odds, but this still rechecks the condition: fleeing, or ridden while
     * sprinting by a Player. It tests 27 positions (x and z from -1 to 1, y from 0 to 2) and
     * breaks each leaves block or Blocks.f_50191_, f_50359_ or f_50034_ block independently, with
     * chance 0.4 when fleeing and 0.25 otherwise. For example, three leaves blocks in range while
     * fleeing give 1.2 breaks per call on average.
     */
    private void breakLeavesWhileMoving() {
        if (this.m_9236_().f_46443_) return;
        boolean shouldBreakLeaves = this.isFleeing() || (this.m_20160_() && this.m_20142_() && this.m_6688_() instanceof Player);
        if (!shouldBreakLeaves) return;
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                for (int z = -1; z <= 1; z++) {
                    mutablePos.m_122169_(this.m_20185_() + x, this.m_20186_() + y, this.m_20189_() + z);
                    BlockState state = this.m_9236_().m_8055_(mutablePos);
                    if (state.m_60734_() instanceof LeavesBlock || state.m_60713_(Blocks.f_50191_) ||
                            state.m_60713_(Blocks.f_50359_) || state.m_60713_(Blocks.f_50034_)) {
                        float breakChance = this.isFleeing() ? 0.4f : 0.25f;
                        if (this.m_217043_().m_188501_() < breakChance) {
                            this.m_9236_().m_46953_(mutablePos, true, this);
                            this.m_9236_().m_46796_(2001, mutablePos, Block.m_49956_(state));
                        }
                    }
                }
            }
        }
    }

    /**
     * One flee length of 80 plus m_188503_(40) is shared by the whole group, so they stop
     * together. The search box is m_20191_() grown by 20 horizontally and 10 vertically. Tapirs
     * for which m_21824_() holds are skipped, and this tapir goes last through the same
     * startGroupFlee.
     */
    private void alertGroupToFlee() {
        double range = 20.0;
        int groupFleeTime = 80 + m_217043_().m_188503_(40);
        List<TapirEntity> nearbyTapirs = this.m_9236_().
                m_45976_(TapirEntity.class, this.m_20191_().m_82377_(range, range / 2, range));
        for (TapirEntity tapir : nearbyTapirs) {
            if (tapir != this && !tapir.m_21824_()) {
                tapir.startGroupFlee(groupFleeTime);
            }
        }
        this.startGroupFlee(groupFleeTime);
    }

    /**
     * Clears the target so that targeting drops out, and raises the speed attribute to 0.25.
     * isGroupPanic then blocks m_6779_, both neutral goals and sleep until fleeTime runs out.
     */
    private void startGroupFlee(int fleeTime) {
        this.setFleeing(true);
        this.fleeTime = fleeTime;
        this.isGroupPanic = true;
        this.panicCooldown = 200 + this.f_19796_.m_188503_(100);
        this.m_6710_(null);
        this.m_21051_(Attributes.f_22279_).m_22100_(0.25);
    }


    /**
     * Single controller; the 5 is the transition length GeckoLib uses between animations.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main_controller", 5, this::animationPredicate));
    }

    /**
     * Checks states in a fixed order and plays the first match: mount, dismount, ridden gait,
     * attack, sleep, sit command, water, ground motion, then idle. Only the ridden branch, the
     * motion branch and idle set a speed; the other branches keep whatever speed the controller
     * last had.
     */
    private <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> event) {
        AnimationController<T> controller = event.getController();

        if (this.isMountingAnimation()) {
            controller.setAnimation(RawAnimation.begin().then("mount", Animation.LoopType.PLAY_ONCE));
            controller.setAnimationSpeed(1.0D);
            return PlayState.CONTINUE;
        }
        if (this.isDismountingAnimation()) {
            controller.setAnimation(RawAnimation.begin().then("dismount", Animation.LoopType.PLAY_ONCE));
            controller.setAnimationSpeed(1.0D);
            return PlayState.CONTINUE;
        }
        // The ridden animation comes only from synced data (IS_MOVING, IS_SPRINTING,
        // CLIENT_SPEED), which m_8119_ fills from the rider. For example, speed 0.19 without
        // sprint maps to RUN and plays "run" at 1.8, the same speed with sprint plays it at 2.0,
        // and 0.14 plays "walk" at 1.5.
        if (this.m_20160_() && !this.isMountingAnimation() && !this.isDismountingAnimation()) {
            boolean isMovingOnClient = this.isMoving();
            boolean isSprintingOnClient = this.m_20142_();
            float clientSpeed = this.getClientSpeed();
            Gait currentGait = Gait.fromSpeed(clientSpeed);
            if (isMovingOnClient) {
                if (isSprintingOnClient || currentGait == Gait.SPRINT) {
                    controller.setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                    controller.setAnimationSpeed(2.0D);
                } else if (currentGait == Gait.RUN) {
                    controller.setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                    controller.setAnimationSpeed(1.8D);
                } else if (currentGait == Gait.TROT) {
                    controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                    controller.setAnimationSpeed(1.5D);
                } else {
                    controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                    controller.setAnimationSpeed(1.2D);
                }
            } else {
                controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
                controller.setAnimationSpeed(1.0D);
            }
            return PlayState.CONTINUE;
        }
        // Combines the synced ATTACKING flag with attackAnimationTimeout, which only changes where
        // setAttacking and m_8107_ run.
        if (this.isAttacking() && this.attackAnimationTimeout > 0) {
            controller.setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            return PlayState.CONTINUE;
        }
        // While SLEEPING, plays "sleep" once. IS_LYING, set after 20 sleeping calls in m_8119_,
        // then switches to the looping "sleep_idle".
        if (this.m_5803_()) {
            if (this.isLying()) {
                controller.setAnimation(RawAnimation.begin().then("sleep_idle", Animation.LoopType.LOOP));
            } else {
                controller.setAnimation(RawAnimation.begin().then("sleep", Animation.LoopType.PLAY_ONCE));
            }
            return PlayState.CONTINUE;
        }
        // Keyed on COMMAND 2 rather than SITTING, so "sit" plays once until SITTING catches up and
        // then "sit_idle" loops.
        if (this.getCommand() == 2) {
            if (!this.isSitting()) {
                controller.setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE));
            } else {
                controller.setAnimation(RawAnimation.begin().then("sit_idle", Animation.LoopType.LOOP));
            }
            return PlayState.CONTINUE;
        }
        if (this.m_20069_() && !this.m_5803_() && !this.isSitting()) {
            controller.setAnimation(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        // Ground movement is judged by m_20184_().m_165925_() above 0.001. Fleeing plays "run" at
        // 2.0, and sprinting without fleeing plays it at 1.5.
        if (this.m_20184_().m_165925_() > 0.001) {
            if (this.m_20142_() || this.isFleeing()) {
                controller.setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                controller.setAnimationSpeed(this.isFleeing() ? 2.0D : 1.5D);
            } else {
                controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                controller.setAnimationSpeed(1.2D);
            }
            return PlayState.CONTINUE;
        }

        controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        controller.setAnimationSpeed(1.0D);
        return PlayState.CONTINUE;
    }


    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }


    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    /**
     * One roll picks the variant by thresholds: 0.0001 or less gives 3, up to 0.16 gives 2, up to
     * 0.51 gives 1, and anything higher gives 0. For example, a roll of 0.3 gives variant 1 and
     * 0.9 gives 0. The variant is set before super.m_6518_ runs.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
                                  MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.0001f) {
            this.setVariant(3);
        } else if (variantChange <= 0.16f) {
            this.setVariant(2);
        } else if (variantChange <= 0.51f) {
            this.setVariant(1);
        } else {
            this.setVariant(0);  // Base variant
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean m_5803_() {
        return this.f_19804_.m_135370_(SLEEPING);
    }

    public void setSleeping(boolean sleeping) {
        this.f_19804_.m_135381_(SLEEPING, sleeping);
    }

    public boolean isLying() {
        return this.f_19804_.m_135370_(IS_LYING);
    }

    public void setLying(boolean lying) {
        this.f_19804_.m_135381_(IS_LYING, lying);
    }

    @Override
    public boolean m_6069_() {
        return this.f_19804_.m_135370_(SWIMMING);
    }

    @Override
    public void m_20282_(boolean swimming) {
        this.f_19804_.m_135381_(SWIMMING, swimming);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    /**
     * Only true restarts the 10-call timeout; false leaves attackAnimationTimeout as it is.
     */
    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
        if (attacking) {
            this.attackAnimationTimeout = 10;
        }
    }

    public boolean isFleeing() {
        return this.f_19804_.m_135370_(FLEEING);
    }

    public void setFleeing(boolean fleeing) {
        this.f_19804_.m_135381_(FLEEING, fleeing);
    }

    public boolean isDashing() {
        return this.f_19804_.m_135370_(DASH);
    }

    public void setDashing(boolean dashing) {
        this.f_19804_.m_135381_(DASH, dashing);
    }

    public boolean isPanicRunning() {
        return this.f_19804_.m_135370_(PANIC_RUN);
    }

    public void setPanicRunning(boolean panic) {
        this.f_19804_.m_135381_(PANIC_RUN, panic);
    }

    public boolean isStanding() {
        return this.f_19804_.m_135370_(STANDING);
    }

    public void setStanding(boolean standing) {
        this.f_19804_.m_135381_(STANDING, standing);
    }

    public boolean isSitting() {
        return this.f_19804_.m_135370_(SITTING);
    }

    /**
     * Writes only the SITTING entry and does not call super.
     */
    @Override
    public void m_21839_(boolean sit) {
        this.f_19804_.m_135381_(SITTING, sit);
    }

    /**
     * m_6071_ cycles COMMAND through 0, 1 and 2. Value 1 makes shouldFollow true, and 2 sits the
     * tapir.
     */
    public int getCommand() {
        return this.f_19804_.m_135370_(COMMAND);
    }

    public void setCommand(int command) {
        this.f_19804_.m_135381_(COMMAND, command);
    }

    @Override
    public boolean shouldFollow() {
        return this.getCommand() == 1;
    }


    /**
     * Lower numbers win when goals compete for the same flags. The AvoidEntityGoal is added last
     * but at priority 4, sharing that slot with TapirFleeGoal. Its predicate ignores m_20163_
     * entities and players for which m_7500_ or m_5833_ holds. Target goals are
     * TapirHurtByTargetGoal at 1 and TapirNeutralTargetGoal at 2.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new TapirBreatheGoal(this));
        this.f_21345_.m_25352_(1, new BreathAirGoal(this));
        this.f_21345_.m_25352_(2, new AnimalLeaveWater(this));
        this.f_21345_.m_25352_(3, new TapirSleepGoal(this));
        this.f_21345_.m_25352_(4, new TapirFleeGoal(this));
        this.f_21345_.m_25352_(5, new TapirNeutralBehaviorGoal(this));
        this.f_21345_.m_25352_(6, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(8, new TameableAIFollowOwner(this, 1.2D, 6.0F, 3.0F, false));
        this.f_21345_.m_25352_(9, new CustomRandomSwimGoal(this, 1.0D, 1, 20, 20, 3));
        this.f_21345_.m_25352_(10, new TemptGoal(this, 1.0D, FOOD_ITEMS, true));
        this.f_21345_.m_25352_(11, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(12, new FollowParentGoal(this, 1.0D));
        this.f_21345_.m_25352_(13, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(14, new LookAtPlayerGoal(this, Player.class, 4.0F));
        this.f_21345_.m_25352_(15, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal(this, JaguarEntity.class, 15.0F, 1.5D, 2.0D,
                livingEntity -> {
                    if (livingEntity instanceof Player player) {
                        return !player.m_7500_() && !player.m_5833_() && !livingEntity.m_20163_();
                    }
                    return !livingEntity.m_20163_();
                }));
        this.f_21346_.m_25352_(1, new TapirHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TapirNeutralTargetGoal(this));
    }

    /**
     * Taming removes the four wild-behaviour goals by class from f_21345_ and f_21346_. A call
     * with false leaves the goal lists unchanged.
     */
    @Override
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        if (tame) {
            this.f_21345_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof TapirNeutralBehaviorGoal);
            this.f_21346_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof TapirNeutralTargetGoal);
            this.f_21345_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof TapirFleeGoal);
            this.f_21346_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof TapirHurtByTargetGoal);
        }
    }

    /**
     * Base attribute values. Speed (f_22279_) starts at 0.2, the value m_8119_ restores on land,
     * and f_22288_ at 0.7 is the jump strength that executeWaterJump reads.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22277_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22285_, 2.0D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22288_, 0.7D)
                .m_22268_(ForgeMod.STEP_HEIGHT_ADDITION.get(), 0.6D);
    }

    /**
     * Returns null while SLEEPING, so a sleeping tapir has no ambient sound; the two methods below
     * return null in every case.
     */
    @Override
    protected SoundEvent m_7515_() {
        if (this.m_5803_()) return null;
        return ModSoundEvent.TAPIR_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Override
    protected float m_6121_() {
        return 0.4f;
    }

    @Override
    public int m_8100_() {
        return 600;
    }

    /**
     * 4800 is the ceiling that needsToBreathe compares against and the value m_8024_ refills the
     * air supply to.
     */
    @Override
    public int m_6062_() {
        return 4800;
    }

    @Override
    public float m_6100_() {
        // 1.2 times the parent value when m_6162_() holds.
        return this.m_6162_() ? super.m_6100_() * 1.2F : super.m_6100_();
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        return FOOD_ITEMS.test(pStack);
    }

    @Override
    public void m_8035_() {
        // Acts only when m_6162_() holds, passing 60 to m_146758_.
        if (this.m_6162_()) this.m_146758_(60);
    }

    /**
     * Picks the offspring variant from one roll when the partner is another TapirEntity. At or
     * below 0.05 gives 3, above that up to 0.20 gives m_188503_(4), and otherwise m_188499_()
     * picks this parent's or the other's variant. For example, a roll of 0.12 gives a random
     * variant and 0.5 copies a parent. With any other partner, the child copies this tapir.
     */
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        TapirEntity tapirEntity = new TapirEntity(ModEntities.BRAZILIAN_TAPIR.get(), pLevel);
        if (pOtherParent instanceof TapirEntity otherParent) {
            RandomSource random = this.m_217043_();
            float mutationChance = random.m_188501_();
            if (mutationChance <= 0.05f) {
                tapirEntity.setVariant(3);
            } else if (mutationChance <= 0.20f) {
                tapirEntity.setVariant(random.m_188503_(4));  // Random mutation
            } else {
                if (random.m_188499_()) {
                    tapirEntity.setVariant(this.getVariant());
                } else {
                    tapirEntity.setVariant(otherParent.getVariant());
                }
            }
        } else {
            tapirEntity.setVariant(this.getVariant());
        }
        return tapirEntity;
    }

    /**
     * Refuses players for which m_7500_ or m_5833_ holds, and refuses while m_6162_() holds.
     * Otherwise it swings the main hand and starts the 10-call attack animation before the super
     * call decides whether damage lands.
     */
    @Override
    public boolean m_7327_(Entity target) {
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
        if (this.m_6162_()) return false;
        this.m_6674_(InteractionHand.MAIN_HAND);
        this.setAttacking(true);
        return super.m_7327_(target);
    }

    /**
     * No targeting while fleeing, asleep, in group panic, seeking air or while m_6162_() holds,
     * and no targeting of players for which m_7500_ or m_5833_ holds. Otherwise super decides.
     */
    @Override
    public boolean m_6779_(LivingEntity target) {
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
        if (this.isFleeing() || this.m_5803_() || this.isGroupPanic || this.isSeekingAir() || this.m_6162_()) return false;
        return super.m_6779_(target);
    }

    /**
     * Reacts only on the server after super accepted the damage, and first wakes the tapir. When
     * m_21824_() is false and the attacker is living, a roll at or below 0.7 sends nearby tapirs
     * fleeing, while a higher roll makes a tapir without m_6162_() target the attacker with
     * panicCooldown 100. When m_21824_() holds, it targets any living attacker. Players for which
     * m_7500_ or m_5833_ holds get no reaction beyond the waking.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean lastHurt = super.m_6469_(source, amount);
        if (lastHurt && !this.m_9236_().f_46443_) {
            this.setSleeping(false);
            this.setLying(false);
            LivingEntity attacker = null;
            if (source.m_7639_() instanceof LivingEntity) {
                attacker = (LivingEntity) source.m_7639_();
            }
            if (attacker != null && !this.m_21824_()) {
                if (attacker instanceof Player player && (player.m_7500_() || player.m_5833_())) return lastHurt;
                if (this.f_19796_.m_188501_() <= 0.7f) {
                    this.alertGroupToFlee();
                } else {
                    if (!this.m_6162_()) {
                        this.m_6710_(attacker);
                        this.panicCooldown = 100;
                    }
                }
            } else if (attacker != null && this.m_21824_()) {
                this.m_6710_(attacker);
            }
        }
        return lastHurt;
    }

    /**
     * Only a Player passenger on the server triggers this setup. It clears sleep, lying, sitting
     * and fleeing, stops navigation and starts a 20-tick mount animation.
     */
    @Override
    protected void m_20348_(Entity entity) {
        super.m_20348_(entity);
        if (!this.m_9236_().f_46443_ && entity instanceof Player) {
            this.setMountingAnimation(true);
            this.setDismountingAnimation(false);
            this.setMounted(true);
            this.setCameraLock(true);
            this.f_19804_.m_135381_(MOUNTED_CLIENT_STATE, true);
            this.setSleeping(false);
            this.setLying(false);
            this.m_21839_(false);
            this.setFleeing(false);
            this.m_21573_().m_26573_();
            this.mountingAnimationTimer = MOUNTING_ANIMATION_DURATION;
            this.f_19804_.m_135381_(MOUNTING_ANIMATION, true);
            this.f_19804_.m_135381_(DISMOUNTING_ANIMATION, false);
        }
    }

    /** Any passenger leaving on the server starts the dismount animation. */
    @Override
    protected void m_20351_(Entity passenger) {
        super.m_20351_(passenger);
        if (!this.m_9236_().f_46443_) {
            // Dismount takes over from any mount countdown still running. MOUNTING_ANIMATION is
            // cleared here but mountingAnimationTimer is not, so m_8107_ keeps counting it down,
            // and both countdowns write MOUNTING_PROGRESS in the same call, with the dismount
            // value written last.
            this.setDismountingAnimation(true);
            this.setMountingAnimation(false);
            this.setMounted(false);
            this.setCameraLock(false);
            this.f_19804_.m_135381_(MOUNTED_CLIENT_STATE, false);
            this.dismountingAnimationTimer = DISMOUNTING_ANIMATION_DURATION;
            this.f_19804_.m_135381_(DISMOUNTING_ANIMATION, true);
            this.f_19804_.m_135381_(MOUNTING_ANIMATION, false);
        }
    }

    /**
     * Advances the three animation countdowns. Only calls with f_46443_ false clear the mount and
     * dismount flags at zero, but any call writes MOUNTING_PROGRESS while a countdown runs.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.mountingAnimationTimer > 0) {
            mountingAnimationTimer--;
            if (mountingAnimationTimer <= 0 && !this.m_9236_().f_46443_) {
                setMountingAnimation(false);
                this.f_19804_.m_135381_(MOUNTING_ANIMATION, false);
            }
            // Mount progress rises as the timer falls: 19 left gives (1 - 19/20) × 100 = 5, 10
            // left gives 50, and 0 gives 100.
            int progress = (int)((1.0F - (float)mountingAnimationTimer / MOUNTING_ANIMATION_DURATION) * 100);
            setMountingProgress(progress);
        }

        if (this.dismountingAnimationTimer > 0) {
            dismountingAnimationTimer--;
            if (dismountingAnimationTimer <= 0 && !this.m_9236_().f_46443_) {
                setDismountingAnimation(false);
                this.f_19804_.m_135381_(DISMOUNTING_ANIMATION, false);
            }
            // Dismount progress falls with the timer: 19 left gives 95, 10 gives 50, and 0 gives
            // 0. m_19956_ inverts it back into a rising fraction.
            int progress = (int)(((float)dismountingAnimationTimer / DISMOUNTING_ANIMATION_DURATION) * 100);
            setMountingProgress(progress);
        }

        // Ends the attack flag once the 10-call countdown reaches zero. m_8119_ also clears
        // ATTACKING whenever the timeout is already zero.
        if (this.attackAnimationTimeout > 0) {
            attackAnimationTimeout--;
            if (attackAnimationTimeout <= 0) {
                setAttacking(false);
            }
        }
    }


    /**
     * Updates the SWIMMING entry, breathing and air, the sprint state when not ridden, leaf
     * breaking, and the end of a flee. The swim flag is written only when it changes, and it stays
     * false while SITTING or SLEEPING even in water.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();

        boolean shouldBeSwimming = (this.m_20069_() || this.m_20072_()) && !this.isSitting() && !this.m_5803_();
        if (this.f_19804_.m_135370_(SWIMMING) != shouldBeSwimming) {
            this.f_19804_.m_135381_(SWIMMING, shouldBeSwimming);
        }

        // An unridden, nearly still tapir in water turns to a random heading whenever
        // m_188503_(100) returns 0.
        if (this.m_20069_() && !this.m_20160_() && this.m_20184_().m_165925_() < 0.01 && this.f_19796_.m_188503_(100) == 0) {
            this.m_146922_(this.f_19796_.m_188501_() * 360.0F);
        }

        // breathTimer counts up on each unridden call in water. Once needsToBreathe holds, the
        // tapir steers to surfacePos at 1.2. Getting within 0.5 below surfacePos's y refills the
        // air supply to 4800, resets the timer, clears the target and spawns five particles. If
        // findSurfacePosition finds nothing, SEEKING_AIR stays set and the search repeats on the
        // next call.
        if (this.m_20069_() && !this.m_20160_()) {
            this.breathTimer++;
            if (this.needsToBreathe()) {
                this.setSeekingAir(true);
                if (this.surfacePos == null) this.findSurfacePosition();
                if (this.surfacePos != null) {
                    this.m_21573_().m_26519_(this.surfacePos.m_123341_(), this.surfacePos.m_123342_(), this.surfacePos.m_123343_(), 1.2D);
                    if (this.m_20186_() >= this.surfacePos.m_123342_() - 0.5) {
                        this.m_20301_(this.m_6062_());
                        this.breathTimer = 0;
                        this.surfacePos = null;
                        this.setSeekingAir(false);
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                                    5, 0.3, 0.1, 0.3, 0.1);
                        }
                    }
                }
            } else {
                this.setSeekingAir(false);
            }
            // Past BREATH_INTERVAL, one unit of air (m_20146_) is removed each time f_19797_ is a
            // multiple of 20.
            if (this.f_19797_ % 20 == 0 && breathTimer > BREATH_INTERVAL) {
                this.m_20301_(this.m_20146_() - 1);
            }
        } else {
            // This branch also runs while ridden in water. The air supply is refilled to 4800
            // there too, but breathTimer and surfacePos are kept until the tapir is no longer
            // ridden.
            if (!this.m_20160_()) {
                this.breathTimer = 0;
                this.surfacePos = null;
                this.setSeekingAir(false);
            }
            this.m_20301_(this.m_6062_());
        }

        // When not ridden, the sprint state follows the move control: it sprints when m_24995_()
        // holds and m_24999_() is at least 1.25, and not otherwise. Through m_6858_ this also sets
        // the gait to SPRINT or RUN on the server.
        if (!this.m_20160_()) {
            if (this.m_21566_().m_24995_()) {
                this.m_6858_(this.m_21566_().m_24999_() >= 1.25D);
            } else {
                this.m_6858_(false);
            }
        }

        // Two independent rolls: one in 8 while fleeing, and one in 10 while ridden and sprinting.
        // breakLeavesWhileMoving still rechecks its own condition.
        if ((this.isFleeing() && m_217043_().m_188503_(8) == 0) ||
                (this.m_20160_() && this.m_20142_() && m_217043_().m_188503_(10) == 0)) {
            this.breakLeavesWhileMoving();
        }

        // Ends a flee whose fleeTime is zero. m_8119_ runs the same check and is also where
        // fleeTime counts down. Speed is only lowered back to 0.2, never raised.
        if (this.isFleeing() && !this.m_9236_().f_46443_) {
            if (fleeTime <= 0) {
                this.setFleeing(false);
                this.isGroupPanic = false;
                if (this.m_21051_(Attributes.f_22279_).m_22115_() > 0.2) {
                    this.m_21051_(Attributes.f_22279_).m_22100_(0.2);
                }
            }
        }
    }


    /**
     * Syncs the mounted state and rider input and runs the cooldowns. On the server it also
     * handles the water and land switch, buoyancy, swimTimer, the distance tally, the flee
     * countdown, standing, sleeping and sit progress, then rewrites three flags when f_19797_ is a
     * multiple of 5.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        boolean hasPassenger = this.m_20160_();
        // IS_MOUNTED is rewritten from m_20160_() on every call, so setMounted calls elsewhere
        // last at most until the next call.
        this.setMounted(hasPassenger);
        if (!this.m_9236_().f_46443_) {
            if (this.m_20160_() != this.isMountedClientState()) {
                this.f_19804_.m_135381_(MOUNTED_CLIENT_STATE, this.m_20160_());
            }
        }

        // While ridden, the motion vector fills IS_MOVING (m_165925_ above 0.0001) and
        // CLIENT_SPEED. A Player driver also supplies sprint and the four direction flags from the
        // signs of f_20902_ and f_20900_. For example, f_20902_ 0.98 and f_20900_ -0.98 give
        // forward and right.
        if (hasPassenger) {
            Vec3 motion = this.m_20184_();
            boolean isMoving = motion.m_165925_() > 0.0001D;
            float speed = (float)motion.m_165924_();

            this.setMoving(isMoving);
            this.setClientSpeed(speed);

            if (this.m_6688_() instanceof Player player) {
                this.m_6858_(player.m_20142_());

                boolean forward = player.f_20902_ > 0.0F;
                boolean backward = player.f_20902_ < 0.0F;
                boolean left = player.f_20900_ > 0.0F;
                boolean right = player.f_20900_ < 0.0F;
                this.setMovingDirection(forward, backward, left, right);
            }
        } else {
            this.setMoving(false);
            this.setClientSpeed(0.0F);
            this.setMovingDirection(false, false, false, false);
        }

        if (this.dashCooldown > 0) dashCooldown--;
        if (this.jumpInWaterCooldown > 0) jumpInWaterCooldown--;
        if (this.panicCooldown > 0) panicCooldown--;

        if (!this.m_9236_().f_46443_) {
            // inWaterProgress moves by 0.5 per call, so it takes 10 calls to go from 0 to 5 on
            // entering m_20072_ water and 10 calls to drain back.
            this.prevInWaterProgress = this.inWaterProgress;

            if (this.m_20072_()) {
                if (this.inWaterProgress < 5.0F) {
                    this.inWaterProgress += 0.5F;
                }
                if (this.isLandNavigator) this.switchNavigator(false);
                // An unridden, nearly motionless tapir in water stops navigation whenever
                // m_26572_() holds, and keeps its previous yaw f_19859_ for both m_146922_ and
                // m_5618_.
                if (!this.m_20160_() && this.m_20184_().m_165925_() < 0.001) {
                    if (this.f_21344_.m_26572_()) {
                        this.f_21344_.m_26573_();
                    }
                    this.m_146922_(this.f_19859_);
                    this.m_5618_(this.m_146908_());
                }

                // Water physics: Buoyancy and stabilization
                if (this.m_20069_() && !this.m_20160_()) {
                    // Limit sinking
                    if (this.m_20184_().f_82480_ < -0.1) {
                        this.m_20334_(this.m_20184_().f_82479_, -0.1, this.m_20184_().f_82481_);
                    }
                    // Buoyancy when more than one block below the surface
                    double waterSurface = this.findWaterSurfaceLevel();
                    // For example, at y 60.3 with findWaterSurfaceLevel returning 62, the position
                    // is below 61, so 0.02 is added upward on each call until y reaches 61.
                    if (this.m_20186_() < waterSurface - 1.0) {
                        this.m_20256_(this.m_20184_().m_82520_(0.0, 0.02, 0.0));
                    }
                }

                // Swimming speed
                if (this.m_20160_()) {
                    this.m_21051_(Attributes.f_22279_).m_22100_(0.18);
                } else {
                    this.m_21051_(Attributes.f_22279_).m_22100_(0.15);
                }
            } else {
                // Land behavior
                if (this.inWaterProgress > 0.0F) {
                    this.inWaterProgress -= 0.5F;
                }
                // On land this pins the speed attribute at 0.2 on each server call, so any other
                // value written by setGait or startGroupFlee lasts only until the next call.
                if (!this.isLandNavigator) this.switchNavigator(true);
                if (this.m_21051_(Attributes.f_22279_).m_22115_() != 0.2) {
                    this.m_21051_(Attributes.f_22279_).m_22100_(0.2);
                }
            }

            // Because inWaterProgress falls by 0.5 per call, the 1.0 value persists for up to 10
            // calls after leaving water before dropping to 0.6.
            this.m_274367_(this.inWaterProgress > 0.0F ? 1.0F : 0.6F);

            // swimTimer follows m_20069_, while the navigator switch above follows m_20072_, so
            // the two can disagree at the water's edge.
            if (this.m_20069_()) {
                this.swimTimer = Math.min(swimTimer + 1, 1000);
            } else {
                this.swimTimer = Math.max(swimTimer - 1, -1000);
            }

            // When ridden and f_19797_ is a multiple of 5, the whole-block horizontal move since
            // the last sample is added to BLOCKS_TRAVELLED. For example, dx 3 and dz 4 give 5, dx
            // 1 and dz 1 give sqrt(2) truncated to 1, and a jump of 25 or more is dropped.
            // lastBlockPosition is updated either way, so truncated fractions and dropped jumps
            // are not carried over.
            if (this.m_20160_() && this.f_19797_ % 5 == 0) {
                int x = this.m_20183_().m_123341_();
                int z = this.m_20183_().m_123343_();
                if (x != this.lastBlockPosition.m_123341_() || z != this.lastBlockPosition.m_123343_()) {
                    int dist = (int)Math.sqrt(Math.pow(x - this.lastBlockPosition.m_123341_(), 2) + Math.pow(z - this.lastBlockPosition.m_123343_(), 2));
                    if (dist > 0 && dist < 25) {
                        this.awardBlocksTravelled(dist);
                    }
                }
                this.lastBlockPosition = this.m_20183_();
            }
        }

        // DASH is cleared once dashCooldown drops below 50 while m_20096_() holds.
        if (this.isDashing() && dashCooldown < DASH_COOLDOWN_TICKS - 5 && this.m_20096_()) {
            this.setDashing(false);
        }
        if (this.attackAnimationTimeout <= 0 && this.isAttacking()) {
            this.setAttacking(false);
        }
        if (!this.m_9236_().f_46443_) {
            // Server leaf-breaking rolls. Fleeing passes when f_19797_ is divisible by 3 and
            // m_188503_(3) returns 0. Ridden sprinting passes when f_19797_ is divisible by 4 and
            // m_188503_(4) returns 0.
            if ((this.isFleeing() && this.f_19797_ % 3 == 0 && this.m_217043_().m_188503_(3) == 0) ||
                    (this.m_20160_() && this.m_20142_() && this.f_19797_ % 4 == 0 && this.m_217043_().m_188503_(4) == 0)) {
                this.breakLeavesWhileMoving();
            }
        }

        // The flee countdown drops by one per server call. At zero, the flee and group panic end
        // and speed is capped at 0.2. For example, a group flee of 95 ends after 95 decrements
        // plus one further call.
        if (this.isFleeing() && !this.m_9236_().f_46443_) {
            if (fleeTime > 0) {
                fleeTime--;
            } else {
                this.setFleeing(false);
                this.isGroupPanic = false;
                if (this.m_21051_(Attributes.f_22279_).m_22115_() > 0.2) {
                    this.m_21051_(Attributes.f_22279_).m_22100_(0.2);
                }
            }
        }

        // While panicCooldown runs and the tapir is not fleeing, a m_188503_(100) roll of 0 starts
        // a stand and restarts standingTime.
        if (!this.m_9236_().f_46443_ && panicCooldown > 0 && this.m_217043_().m_188503_(100) == 0 && !this.isFleeing()) {
            this.setStanding(true);
            this.standingTime = 0;
        }

        if (!this.m_9236_().f_46443_) {
            // A ridden tapir is woken and unsat here. Sitting also resets COMMAND to 0 and clears
            // forcedSit, so mounting cancels a sit order.
            if (this.m_20160_()) {
                if (this.m_5803_()) {
                    this.setSleeping(false);
                    this.setLying(false);
                }
                if (this.isSitting()) {
                    this.m_21839_(false);
                    this.forcedSit = false;
                    this.setCommand(0);
                }
            }

            this.prevStandProgress = standProgress;
            this.prevSitProgress = sitProgress;

            // While SLEEPING, sleepTimer counts calls and IS_LYING turns on from the 20th call.
            // Navigation stops and motion is zeroed on each such call. Waking resets the counter
            // and clears lying.
            if (this.m_5803_()) {
                sleepTimer++;
                if (sleepTimer >= 20 && !this.isLying()) {
                    this.setLying(true);
                }
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
            } else {
                if (sleepTimer > 0) sleepTimer = 0;
                if (this.isLying()) this.setLying(false);
            }
            wasSleeping = this.m_5803_();

            // Stand and sit progress each move by 1.0 toward 5 or 0, reaching either end in 5
            // calls.
            if (this.isStanding()) {
                if (this.standProgress < 5.0F) this.standProgress += 1.0F;
            } else {
                if (this.standProgress > 0.0F) this.standProgress -= 1.0F;
            }

            if (this.isSitting()) {
                if (this.sitProgress < 5.0F) this.sitProgress += 1.0F;
            } else {
                if (this.sitProgress > 0.0F) this.sitProgress -= 1.0F;
            }

            // A stand lasts maxStandTime + 1 calls because standingTime must exceed the limit, for
            // example 76 calls for the initial 75.
            if (this.isStanding()) {
                this.standingTime++;
                if (this.standingTime > maxStandTime) {
                    this.setStanding(false);
                    this.standingTime = 0;
                    this.maxStandTime = 75 + this.f_19796_.m_188503_(50);
                }
            }

            // A Player rider's m_21214_() target becomes this tapir's target when it is within
            // m_20205_() + 3 by m_20270_, is not allied by m_7307_, and is not the tapir itself by
            // UUID.
            if (this.m_6688_() instanceof Player rider) {
                if (rider.m_21214_() != null && this.m_20270_(rider.m_21214_()) < this.m_20205_() + 3
                        && !this.m_7307_(rider.m_21214_()) && !this.m_20148_().equals(rider.m_21214_().m_20148_())) {
                    this.m_6710_(rider.m_21214_());
                }
            }
            if (this.m_20160_() && this.isSitting()) {
                this.m_21839_(false);
            }
            // When f_19797_ is a multiple of 5, rewrites IS_MOVING, IS_SPRINTING and IS_MOUNTED
            // with their current values. IS_SPRINTING takes m_20142_(), which itself reads the
            // synced flag while mounted.
            if (this.f_19797_ % 5 == 0) {
                this.f_19804_.m_135381_(IS_MOVING, this.isMoving());
                this.f_19804_.m_135381_(IS_SPRINTING, this.m_20142_());
                this.f_19804_.m_135381_(IS_MOUNTED, this.m_20160_());
            }
        }
    }

    /**
     * When a mount or dismount flag arrives as true and no countdown is running, this starts the
     * local 20-call countdown. A side that never ran the setters' timer code can then compute
     * progress in m_8107_, and a running countdown is not restarted.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> dataKey) {
        super.m_7350_(dataKey);
        if (MOUNTING_ANIMATION.equals(dataKey)) {
            boolean mounting = this.f_19804_.m_135370_(MOUNTING_ANIMATION);
            if (mounting && this.mountingAnimationTimer == 0) {
                this.mountingAnimationTimer = MOUNTING_ANIMATION_DURATION;
            }
        } else if (DISMOUNTING_ANIMATION.equals(dataKey)) {
            boolean dismounting = this.f_19804_.m_135370_(DISMOUNTING_ANIMATION);
            if (dismounting && this.dismountingAnimationTimer == 0) {
                this.dismountingAnimationTimer = DISMOUNTING_ANIMATION_DURATION;
            }
        }
    }


    /**
     * Scans x and z from -radius to radius and y from -1 to 1, so radius 3 checks 7 × 7 × 3 = 147
     * spots. It returns the first non-water block passing m_60804_ with m_60795_ blocks one and
     * two above, or null when none qualifies.
     */
    private BlockPos findLandNearby(BlockPos center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                for (int y = -1; y <= 1; y++) {
                    BlockPos checkPos = center.m_7918_(x, y, z);
                    if (!this.m_9236_().m_6425_(checkPos).m_205070_(FluidTags.f_13131_) &&
                            this.m_9236_().m_8055_(checkPos).m_60804_(this.m_9236_(), checkPos) &&
                            this.m_9236_().m_8055_(checkPos.m_7494_()).m_60795_() &&
                            this.m_9236_().m_8055_(checkPos.m_6630_(2)).m_60795_()) {
                        return checkPos;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Walks up from the tapir's block while the fluid is water-tagged and returns the y of the
     * first block that is not, or the m_151558_() height if the column reaches it. For example,
     * water at 60 and 61 with air at 62 gives 62.0, and a tapir not in water gets its own block y.
     */
    private double findWaterSurfaceLevel() {
        BlockPos pos = this.m_20183_();
        while (pos.m_123342_() < this.m_9236_().m_151558_()) {
            if (!this.m_9236_().m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
                break;
            }
            pos = pos.m_7494_();
        }
        return pos.m_123342_();
    }

    @Override
    public boolean m_264410_() {
        return true;
    }

    /**
     * On the server, an owner holding food heals the tapir when it is below max health. If neither
     * interaction result succeeded and the owner clicks, the tapir is mounted or its command is
     * cycled. CUPUACU on a tapir for which m_21824_() is false is the taming path, and anything
     * else returns super's result.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        // When f_46443_ is true, this returns CONSUME only for the owner or for CUPUACU on a tapir
        // for which m_21824_() is false, and changes no state.
        if (this.m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) ||
                    !this.m_21824_() && itemstack.m_150930_(ModItems.CUPUACU.get());
            return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        if (this.m_21824_()) {
            // Any non-owner gets FAIL when m_21824_() holds, before the food, super or taming
            // logic runs.
            if (!this.m_21830_(player)) {
                return InteractionResult.FAIL;
            }
            // Heals by the m_38744_ value of getFoodProperties(this). Food offered at full health
            // falls through to the later checks.
            if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
                this.m_5634_(itemstack.getFoodProperties(this).m_38744_());
                if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
                this.m_146852_(GameEvent.f_157806_, this);
                return InteractionResult.SUCCESS;
            }
        }
        // super.m_6071_ runs once the owner's healing is ruled out. Its result is one of the two
        // that must fail before the owner mounts or cycles the command.
        InteractionResult superResult = super.m_6071_(player, hand);
        InteractionResult interactionresult = itemstack.m_41647_(player, this, hand);
        if (interactionresult != InteractionResult.SUCCESS && superResult != InteractionResult.SUCCESS
                && this.m_21824_() && this.m_21830_(player)) {
            // Mounting happens only when player.m_6144_() and m_6162_() are both false. The inner
            // f_46443_ check always passes here because calls with f_46443_ true returned earlier.
            if (!player.m_6144_() && !this.m_6162_()) {
                if (!this.m_9236_().f_46443_) {
                    player.m_20329_(this);
                    this.setMounted(true);
                    this.setCameraLock(true);
                }
                return InteractionResult.SUCCESS;
            } else {
                // For example, COMMAND 2 plus one is 3, which wraps to 0, and 0 goes to 1. The
                // status message key ends in the new number. Only 2 leaves the tapir sitting, and
                // each cycle also wakes it and ends fleeing.
                this.setCommand(this.getCommand() + 1);
                if (this.getCommand() == 3) {
                    this.setCommand(0);
                }
                player.m_5661_(Component.m_237110_("entity.brazilian_expansion.all.command_" + this.getCommand(),
                        this.m_7755_()), true);
                boolean sit = this.getCommand() == 2;
                this.forcedSit = sit;
                this.m_21839_(sit);
                this.setSleeping(false);
                this.setFleeing(false);
                this.isGroupPanic = false;
                return InteractionResult.SUCCESS;
            }
        }
        // The fruit is used up on each attempt unless player.m_150110_().f_35937_ is set. Success
        // needs m_188503_(5) to return 0 and ForgeEventFactory.onAnimalTame not to cancel; the
        // tapir then gets its owner, loses its path and target, sits, and stops fleeing. m_7605_
        // receives byte 7 on success and 6 otherwise.
        if (itemstack.m_150930_(ModItems.CUPUACU.get())) {
            if (this.m_21824_()) return InteractionResult.FAIL;

            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            if (this.f_19796_.m_188503_(5) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                this.m_21839_(true);
                this.setFleeing(false);
                this.isGroupPanic = false;
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }
            return InteractionResult.SUCCESS;
        }
        return superResult;
    }

    /**
     * Three paths: ridden in water, ridden on land, and unridden. SITTING or SLEEPING first zeroes
     * the input and stops any path, but on both ridden paths a Player rider's input replaces that
     * zero.
     */
    @Override
    public void m_7023_(Vec3 vec3d) {
        if (this.isSitting() || this.m_5803_()) {
            if (this.m_21573_().m_26570_() != null) this.m_21573_().m_26573_();
            vec3d = Vec3.f_82478_;
        }

        // Riding in water turns off air seeking, aligns the body and head yaw with the rider, and
        // uses half the rider's pitch.
        if (this.m_20160_() && this.m_20069_()) {
            this.setSeekingAir(false);
            this.surfacePos = null;

            if (this.m_6688_() instanceof Player player) {
                this.m_146922_(player.m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_146926_(player.m_146909_() * 0.5F);
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;

                boolean forward = player.f_20902_ > 0.0F;
                boolean backward = player.f_20902_ < 0.0F;
                boolean left = player.f_20900_ > 0.0F;
                boolean right = player.f_20900_ < 0.0F;
                this.setMovingDirection(forward, backward, left, right);
                this.m_6858_(player.m_20142_());

                // Unless the rider moves upward, the tapir is held near 0.8 below the surface with
                // a ±0.2 dead band. For example, a surface of 62 gives a target of 61.2: above
                // 61.4 it sinks by 0.01 per call, and below 61.0 it rises by 0.01.
                boolean isTryingToExit = player.m_20184_().f_82480_ > 0.0;
                if (!isTryingToExit) {
                    double waterSurface = this.findWaterSurfaceLevel();
                    double targetDepth = waterSurface - 0.8;
                    if (this.m_20186_() > targetDepth + 0.2) {
                        this.m_20256_(this.m_20184_().m_82520_(0.0, -0.01, 0.0));
                    } else if (this.m_20186_() < targetDepth - 0.2) {
                        this.m_20256_(this.m_20184_().m_82520_(0.0, 0.01, 0.0));
                    }
                }

                // A water jump fires only with no forward or strafe input and rider vertical
                // motion beyond ±0.05, at most once per 8 calls through jumpInWaterCooldown.
                if (this.jumpInWaterCooldown <= 0 && this.m_20069_() &&
                        player.f_20900_ == 0.0F && player.f_20902_ == 0.0F &&
                        Math.abs(player.m_20184_().f_82480_) > 0.05) {
                    executeWaterJump();
                }

                vec3d = new Vec3(player.f_20900_, 0.0, player.f_20902_);
                // Input is normalised only when m_82556_() exceeds 1.0E-7, so zero input stays
                // zero. m_7910_ is given the current m_6113_() before super moves the tapir.
                if (vec3d.m_82556_() > 1.0E-7) vec3d = vec3d.m_82541_();
                this.m_7910_(this.m_6113_());
                super.m_7023_(vec3d);
                return;
            }
        }

        // Handle land movement for player-controlled mounted tapir
        if (this.m_20160_() && !this.m_20069_()) {
            if (this.m_6688_() instanceof Player player) {
                this.m_146922_(player.m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_146926_(player.m_146909_() * 0.5F);
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;

                boolean forward = player.f_20902_ > 0.0F;
                boolean backward = player.f_20902_ < 0.0F;
                boolean left = player.f_20900_ > 0.0F;
                boolean right = player.f_20900_ < 0.0F;
                this.setMovingDirection(forward, backward, left, right);
                this.m_6858_(player.m_20142_());

                if (!forward && !backward && !left && !right) {
                    // Smooth deceleration when no input
                    float currentSpeed = this.m_6113_();
                    // Without input, the speed shrinks by a factor of 0.8 per call and snaps to 0
                    // once at or below 0.01. From 0.25 it takes 15 reductions to get under 0.01,
                    // and the 16th call sets 0.
                    if (currentSpeed > 0.01f) {
                        this.m_7910_(currentSpeed * 0.8f);
                    } else {
                        this.m_7910_(0.0f);
                    }
                    vec3d = Vec3.f_82478_;
                } else {
                    // With input, the speed approaches m_245547_'s target by +0.01 or -0.02 per
                    // call. Going from 0.12 to a sprint target of 0.25 takes 13 calls, and coming
                    // back down to 0.12 takes 7.
                    float targetSpeed = this.m_245547_(player);
                    float currentSpeed = this.m_6113_();
                    if (currentSpeed < targetSpeed) {
                        this.m_7910_(Math.min(currentSpeed + 0.01f, targetSpeed));
                    } else if (currentSpeed > targetSpeed) {
                        this.m_7910_(Math.max(currentSpeed - 0.02f, targetSpeed));
                    } else {
                        this.m_7910_(targetSpeed);
                    }
                    vec3d = new Vec3(player.f_20900_, 0.0, player.f_20902_);
                    if (vec3d.m_82556_() > 1.0E-7) {
                        vec3d = vec3d.m_82541_();
                    }
                }

                super.m_7023_(vec3d);
                return;
            }
        }

        // Unridden movement stops only for SITTING, through shouldMove.
        if (!this.shouldMove()) {
            if (this.m_21573_().m_26570_() != null) this.m_21573_().m_26573_();
            vec3d = Vec3.f_82478_;
        }
        super.m_7023_(vec3d);
    }

    /**
     * Every branch replaces the attribute value read first, so the targets are fixed. In water the
     * target is 0.12, or 0.20 when the rider sprints and dashCooldown is 0. On land it is 0.12
     * walking, 0.22 sprinting, and 0.25 sprinting with dashCooldown 0.
     */
    protected float m_245547_(Player rider) {
        float baseSpeed = (float) this.m_21133_(Attributes.f_22279_);
        float speedBonus = 0.0f;
        if (this.m_20069_()) {
            baseSpeed = 0.12f;  // Swimming base speed
            if (rider.m_20142_() && this.dashCooldown == 0) {
                speedBonus = 0.08f;  // Sprint bonus in water
            }
        } else {
            if (rider.m_20142_()) {
                baseSpeed = 0.22f;  // Sprint speed on land
                if (this.dashCooldown == 0) {
                    speedBonus = 0.03f;
                }
            } else {
                baseSpeed = 0.12f;  // Walking speed
            }
        }
        return baseSpeed + speedBonus;
    }

    /**
     * Moves along the heading vector (-sin yaw, 0, cos yaw), with yaw converted from degrees by
     * 0.017453292. With the f_22288_ base of 0.7, m_20334_ receives 0.49 horizontally along the
     * heading and 0.56 vertically. On the server eight particles follow, then the 8-call cooldown
     * and the TOTAL_JUMPS increment.
     */
    private void executeWaterJump() {
        if (!this.m_20069_()) return;
        double jumpStrength = this.m_21133_(Attributes.f_22288_);
        float yaw = this.m_146908_() * 0.017453292F;
        Vec3 jumpDirection = new Vec3(-Math.sin(yaw), 0.0, Math.cos(yaw));

        this.m_20334_(jumpDirection.f_82479_ * jumpStrength * 0.7,
                jumpStrength * 0.8,
                jumpDirection.f_82481_ * jumpStrength * 0.7);

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123769_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                    8, 0.4, 0.1, 0.4, 0.15);
        }
        this.jumpInWaterCooldown = 8;
        this.awardJump();
    }

    /**
     * On the server, records the moving state, sprint and CLIENT_SPEED from the rider. This jump
     * trigger needs only rider vertical motion above 0.01, unlike the 0.05 no-input test in
     * m_7023_, and both share jumpInWaterCooldown. Any rider input also cancels navigation and the
     * target.
     */
    @Override
    protected void m_274498_(Player player, Vec3 vec3) {
        super.m_274498_(player, vec3);

        if (!this.m_9236_().f_46443_) {
            boolean isMoving = player.f_20902_ != 0.0F || player.f_20900_ != 0.0F;
            this.setMoving(isMoving);
            this.m_6858_(player.m_20142_());
            if (isMoving) {
                Vec3 motion = this.m_20184_();
                this.setClientSpeed((float)motion.m_165924_());
            } else {
                this.setClientSpeed(0.0F);
            }
        }

        if (this.jumpInWaterCooldown <= 0 && this.m_20069_() && player.m_20184_().f_82480_ > 0.01) {
            executeWaterJump();
        }

        if (this.m_20069_() && this.m_20160_()) {
            this.m_21573_().m_26573_();
            this.m_6710_(null);
        }

        if (player.f_20902_ != 0.0F || player.f_20900_ != 0.0F) {
            this.m_274367_(1.0f);
            this.m_21573_().m_26573_();
            this.m_6710_(null);
        }

        if (this.m_20142_() && this.m_217043_().m_188503_(15) == 0) {
            this.breakLeavesWhileMoving();
        }
    }

    /**
     * Forward input is halved, backward input is halved again, and strafe is quartered. Without
     * forward or backward input the result is zero and sprinting is switched off, even while
     * strafing. For example, f_20902_ 1.0 with f_20900_ 1.0 gives (0.25, 0, 0.5), and f_20902_
     * -1.0 gives z -0.25.
     */
    protected Vec3 m_274312_(Player player, Vec3 deltaIn) {
        if (player.f_20902_ != 0.0F) {
            float backwardFactor = (player.f_20902_ < 0.0F) ? 0.5F : 1.0F;
            return new Vec3(player.f_20900_ * 0.25F, 0.0D, player.f_20902_ * 0.5F * backwardFactor);
        }
        this.m_6858_(false);
        return Vec3.f_82478_;
    }

    /**
     * During a mount or dismount animation with f_46443_ true, a Player passenger is placed on a
     * straight line from 1.0 above the tapir to the riding height. For example, MOUNTING_PROGRESS
     * 50 puts the rider halfway, and a dismount value of 95 becomes 0.05. Otherwise the rider sits
     * at m_6048_ plus m_6049_, shifted by a radius of -0.07 per stand step plus -0.03 per sit step
     * (-0.35 at full stand), rotated by f_20883_.
     */
    @Override
    public void m_19956_(Entity passenger, Entity.MoveFunction moveFunc) {
        if (this.m_20363_(passenger)) {
            if ((this.isMountingAnimation() || this.isDismountingAnimation()) && passenger instanceof Player player) {
                if (this.m_9236_().f_46443_) {
                    float progress = this.getMountingProgress() / 100.0F;
                    if (this.isDismountingAnimation()) progress = 1.0F - progress;
                    Vec3 startPos = new Vec3(this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_());
                    Vec3 endPos = new Vec3(this.m_20185_(), this.m_20186_() + this.m_6048_() + passenger.m_6049_(), this.m_20189_());
                    double x = startPos.f_82479_ + (endPos.f_82479_ - startPos.f_82479_) * progress;
                    double y = startPos.f_82480_ + (endPos.f_82480_ - startPos.f_82480_) * progress;
                    double z = startPos.f_82481_ + (endPos.f_82481_ - startPos.f_82481_) * progress;
                    moveFunc.m_20372_(passenger, x, y, z);
                    return;
                }
            }
            float sitAdd = -0.03F * this.sitProgress;
            float standAdd = -0.07F * this.standProgress;
            float radius = 0.0F + (standAdd + sitAdd);
            float angle = (0.017453292F * this.f_20883_);
            double extraX = radius * Mth.m_14031_(3.1415927F + angle);
            double extraZ = radius * Mth.m_14089_(angle);
            double offsetY = this.m_6048_() + passenger.m_6049_();
            moveFunc.m_20372_(passenger, this.m_20185_() + extraX, this.m_20186_() + offsetY, this.m_20189_() + extraZ);
        }
    }

    /**
     * When ridden, the seat is 0.1 above m_20206_() (minus 0.1 plus 0.2) with no bob. When
     * unridden, it adds a walk bob of up to 0.12 × 0.7 × 0.25 = 0.021, plus pose offsets of up to
     * 0.35 at full stand and 0.05 at full sit.
     */
    @Override
    public double m_6048_() {
        float limbSpeed = Math.min(0.25F, this.f_267362_.m_267731_());
        float limbPos = this.f_267362_.m_267756_();
        float sitAdd = 0.01F * this.sitProgress;
        float standAdd = 0.07F * this.standProgress;
        double baseOffset = this.m_20206_() - 0.1D;
        double walkOffset = 0.12F * Mth.m_14089_(limbPos * 0.7F) * 0.7F * limbSpeed;
        double poseOffset = sitAdd + standAdd;
        if (this.m_20160_()) {
            return baseOffset + 0.2D;
        }
        return baseOffset + walkOffset + poseOffset;
    }

    @Nullable
    @Override
    public LivingEntity m_6688_() {
        // Only a Player in the first passenger slot counts as the controller. Any other first
        // passenger gives null, which turns off both ridden movement paths in m_7023_.
        if (!this.m_20197_().isEmpty() && this.m_20197_().get(0) instanceof Player) {
            return (Player) this.m_20197_().get(0);
        }
        return null;
    }

    @Override
    public boolean m_6094_() {
        // False whenever any passenger is present.
        return !this.m_20160_();
    }

    public boolean shouldMove() {
        return !this.isSitting();
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Restores fields in a fixed order, with side effects. setAttacking(true) sets the timeout
        // to 10, but the AttackAnimationTimeout read later replaces it. setGait applies the saved
        // gait, then m_6858_ on the server replaces it with SPRINT or RUN from IsSprinting. A true
        // MountingAnimation restarts a 20-call countdown on the server. surfacePos is restored
        // only when m_128441_ finds SurfacePosX.
        super.m_7378_(compound);
        this.m_21839_(compound.m_128471_("Sitting"));
        this.forcedSit = compound.m_128471_("ForcedToSit");
        this.setCommand(compound.m_128451_("Command"));
        this.setVariant(compound.m_128451_("Variant"));
        this.setSleeping(compound.m_128471_("Sleeping"));
        this.setLying(compound.m_128471_("Lying"));
        this.m_20282_(compound.m_128471_("Swimming"));
        this.setAttacking(compound.m_128471_("Attacking"));
        this.setFleeing(compound.m_128471_("Fleeing"));
        this.setPanicRunning(compound.m_128471_("PanicRunning"));
        this.setSeekingAir(compound.m_128471_("SeekingAir"));
        this.setWantsJumpOut(compound.m_128471_("WantsJumpOut"));
        this.setGait(Gait.fromId(compound.m_128451_("Gait")));
        this.setCameraLock(compound.m_128471_("CameraLock"));
        this.sleepTimer = compound.m_128451_("SleepTimer");
        this.sleepCooldown = compound.m_128451_("SleepCooldown");
        this.wasSleeping = compound.m_128471_("WasSleeping");
        this.fleeTime = compound.m_128451_("FleeTime");
        this.attackAnimationTimeout = compound.m_128451_("AttackAnimationTimeout");
        this.panicCooldown = compound.m_128451_("PanicCooldown");
        this.isGroupPanic = compound.m_128471_("IsGroupPanic");
        this.setDashing(compound.m_128471_("Dashing"));
        this.dashCooldown = compound.m_128451_("DashCooldown");
        this.jumpInWaterCooldown = compound.m_128451_("JumpInWaterCooldown");
        this.setMounted(compound.m_128471_("IsMounted"));
        this.setMoving(compound.m_128471_("IsMoving"));
        this.setClientSpeed(compound.m_128457_("ClientSpeed"));
        this.m_6858_(compound.m_128471_("IsSprinting"));
        this.setMountingAnimation(compound.m_128471_("MountingAnimation"));
        this.setDismountingAnimation(compound.m_128471_("DismountingAnimation"));
        this.setMountingProgress(compound.m_128451_("MountingProgress"));
        this.f_19804_.m_135381_(BLOCKS_TRAVELLED, compound.m_128451_("BlocksTravelled"));
        this.f_19804_.m_135381_(TOTAL_JUMPS, compound.m_128451_("TotalJumps"));
        this.swimTimer = compound.m_128451_("SwimTimer");
        this.breathTimer = compound.m_128451_("BreathTimer");
        if (compound.m_128441_("SurfacePosX")) {
            this.surfacePos = new BlockPos(compound.m_128451_("SurfacePosX"), compound.m_128451_("SurfacePosY"), compound.m_128451_("SurfacePosZ"));
        }
        // A tapir loaded asleep drops its path and target immediately.
        if (compound.m_128471_("Sleeping")) {
            this.m_21573_().m_26573_();
            this.m_6710_(null);
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Each key mirrors one in m_7378_. The three SurfacePos keys are written only when
        // surfacePos is set, which lets m_7378_ leave it null otherwise.
        super.m_7380_(compound);
        compound.m_128379_("Sitting", this.isSitting());
        compound.m_128379_("ForcedToSit", this.forcedSit);
        compound.m_128405_("Command", this.getCommand());
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("Sleeping", this.m_5803_());
        compound.m_128379_("Lying", this.isLying());
        compound.m_128379_("Swimming", this.m_6069_());
        compound.m_128379_("Attacking", this.isAttacking());
        compound.m_128379_("Fleeing", this.isFleeing());
        compound.m_128379_("PanicRunning", this.isPanicRunning());
        compound.m_128379_("SeekingAir", this.isSeekingAir());
        compound.m_128379_("WantsJumpOut", this.isWantsJumpOut());
        compound.m_128405_("Gait", this.getGait().id);
        compound.m_128379_("CameraLock", this.isCameraLocked());
        compound.m_128405_("SleepTimer", this.sleepTimer);
        compound.m_128405_("SleepCooldown", this.sleepCooldown);
        compound.m_128379_("WasSleeping", this.wasSleeping);
        compound.m_128405_("FleeTime", this.fleeTime);
        compound.m_128405_("AttackAnimationTimeout", this.attackAnimationTimeout);
        compound.m_128405_("PanicCooldown", this.panicCooldown);
        compound.m_128379_("IsGroupPanic", this.isGroupPanic);
        compound.m_128379_("Dashing", this.isDashing());
        compound.m_128405_("DashCooldown", this.dashCooldown);
        compound.m_128405_("JumpInWaterCooldown", this.jumpInWaterCooldown);
        compound.m_128379_("IsMounted", this.isMounted());
        compound.m_128379_("IsMoving", this.isMoving());
        compound.m_128350_("ClientSpeed", this.getClientSpeed());
        compound.m_128379_("IsSprinting", this.m_20142_());
        compound.m_128379_("MountingAnimation", this.isMountingAnimation());
        compound.m_128379_("DismountingAnimation", this.isDismountingAnimation());
        compound.m_128405_("MountingProgress", this.getMountingProgress());
        compound.m_128405_("BlocksTravelled", this.f_19804_.m_135370_(BLOCKS_TRAVELLED));
        compound.m_128405_("TotalJumps", this.f_19804_.m_135370_(TOTAL_JUMPS));
        compound.m_128405_("SwimTimer", this.swimTimer);
        compound.m_128405_("BreathTimer", this.breathTimer);
        if (this.surfacePos != null) {
            compound.m_128405_("SurfacePosX", this.surfacePos.m_123341_());
            compound.m_128405_("SurfacePosY", this.surfacePos.m_123342_());
            compound.m_128405_("SurfacePosZ", this.surfacePos.m_123343_());
        }
    }

    @Override
    protected void m_8097_() {
        // Defaults for every entry declared above. CAMERA_LOCK starts true, and all other
        // counters, flags and the variant start at 0 or false, apart from ANIMATION_SPEED at 1.0.
        super.m_8097_();
        this.f_19804_.m_135372_(COMMAND, 0);
        this.f_19804_.m_135372_(SITTING, false);
        this.f_19804_.m_135372_(STANDING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(SLEEPING, false);
        this.f_19804_.m_135372_(IS_LYING, false);
        this.f_19804_.m_135372_(SWIMMING, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(FLEEING, false);
        this.f_19804_.m_135372_(DASH, false);
        this.f_19804_.m_135372_(PANIC_RUN, false);
        this.f_19804_.m_135372_(SEEKING_AIR, false);
        this.f_19804_.m_135372_(WANTS_JUMP_OUT, false);
        this.f_19804_.m_135372_(IS_MOUNTED, false);
        this.f_19804_.m_135372_(IS_MOVING, false);
        this.f_19804_.m_135372_(IS_SPRINTING, false);
        this.f_19804_.m_135372_(CLIENT_SPEED, 0.0F);
        this.f_19804_.m_135372_(IS_MOVING_FORWARD, false);
        this.f_19804_.m_135372_(IS_MOVING_BACKWARD, false);
        this.f_19804_.m_135372_(IS_MOVING_LEFT, false);
        this.f_19804_.m_135372_(IS_MOVING_RIGHT, false);
        this.f_19804_.m_135372_(GAIT_TYPE, 0);
        this.f_19804_.m_135372_(CAMERA_LOCK, true);
        this.f_19804_.m_135372_(ANIMATION_SPEED, 1.0F);
        this.f_19804_.m_135372_(ANIMATION_TIMEOUT, 0);
        this.f_19804_.m_135372_(MOUNTING_ANIMATION, false);
        this.f_19804_.m_135372_(DISMOUNTING_ANIMATION, false);
        this.f_19804_.m_135372_(MOUNTING_PROGRESS, 0);
        this.f_19804_.m_135372_(MOUNTED_CLIENT_STATE, false);
        this.f_19804_.m_135372_(BLOCKS_TRAVELLED, 0);
        this.f_19804_.m_135372_(TOTAL_JUMPS, 0);
    }

    /**
     * Surfacing goal at priority 0 that claims MOVE and LOOK. It overlaps the breathing code in
     * m_8024_, which steers to the same surfacePos. This goal adds a look target, and it clears
     * surfacePos and SEEKING_AIR when it stops.
     */
    class TapirBreatheGoal extends Goal {
        private final TapirEntity tapir;

        public TapirBreatheGoal(TapirEntity tapir) {
            this.tapir = tapir;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return this.tapir.m_20069_() &&
                    this.tapir.needsToBreathe() &&
                    !this.tapir.m_5803_() &&
                    !this.tapir.isSitting() &&
                    !this.tapir.isFleeing() &&
                    !this.tapir.m_20160_();
        }

        @Override
        public boolean m_8045_() {
            // Unlike m_8036_, this ignores isFleeing, so a tapir that starts fleeing mid-surface
            // keeps heading up.
            return this.tapir.m_20069_() &&
                    this.tapir.needsToBreathe() &&
                    !this.tapir.m_5803_() &&
                    !this.tapir.isSitting() &&
                    !this.tapir.m_20160_();
        }

        @Override
        public void m_8056_() {
            // If findSurfacePosition finds no spot, surfacePos stays null, m_8037_ issues no
            // moves, and SEEKING_AIR stays set.
            this.tapir.setSeekingAir(true);
            this.tapir.findSurfacePosition();
        }

        @Override
        public void m_8037_() {
            if (this.tapir.surfacePos != null) {
                this.tapir.m_21573_().m_26519_(
                        this.tapir.surfacePos.m_123341_(),
                        this.tapir.surfacePos.m_123342_(),
                        this.tapir.surfacePos.m_123343_(),
                        1.2D
                );
                this.tapir.m_21563_().m_24946_(
                        this.tapir.surfacePos.m_123341_(),
                        this.tapir.surfacePos.m_123342_(),
                        this.tapir.surfacePos.m_123343_()
                );
            }
        }

        @Override
        public void m_8041_() {
            this.tapir.setSeekingAir(false);
            this.tapir.surfacePos = null;
        }
    }

    /**
     * Runs only for tapirs that are awake, unridden, not seeking air, FLEEING, with a known
     * m_21188_() attacker, and for which m_21824_() is false. It holds MOVE until the flee ends,
     * the attacker stops passing m_6084_, air is needed, or someone mounts.
     */
    class TapirFleeGoal extends Goal {
        private final TapirEntity tapir;
        private LivingEntity attacker;

        public TapirFleeGoal(TapirEntity tapir) {
            this.tapir = tapir;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            if (this.tapir.m_21824_() || this.tapir.m_5803_() ||
                    this.tapir.isSeekingAir() || this.tapir.m_20160_()) {
                return false;
            }
            if (this.tapir.isFleeing() && this.tapir.m_21188_() != null) {
                this.attacker = this.tapir.m_21188_();
                return true;
            }
            return false;
        }

        @Override
        public boolean m_8045_() {
            return this.tapir.isFleeing() &&
                    this.attacker != null &&
                    this.attacker.m_6084_() &&
                    !this.tapir.isSeekingAir() &&
                    !this.tapir.m_20160_();
        }

        @Override
        public void m_8056_() {
            this.tapir.m_6710_(null);
        }

        @Override
        public void m_8037_() {
            // Re-aims on each call at a point 16 blocks directly away from the attacker. For
            // example, an attacker at (0, 64, 0) and a tapir at (3, 64, 4) give direction (0.6, 0,
            // 0.8) and target (12.6, 64, 16.8). When m_26571_() then reports true, a random point
            // 12 blocks away is used instead.
            if (this.attacker != null) {
                Vec3 awayVec = this.tapir.m_20182_().m_82546_(this.attacker.m_20182_()).m_82541_();
                Vec3 fleePos = this.tapir.m_20182_().m_82549_(awayVec.m_82490_(16.0D));
                this.tapir.m_21573_().m_26519_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, 1.5D);
                if (this.tapir.m_21573_().m_26571_()) {
                    double angle = this.tapir.m_217043_().m_188500_() * Math.PI * 2.0D;
                    Vec3 randomFlee = new Vec3(Math.cos(angle) * 12.0D, 0.0D, Math.sin(angle) * 12.0D);
                    fleePos = this.tapir.m_20182_().m_82549_(randomFlee);
                    this.tapir.m_21573_().m_26519_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, 1.5D);
                }
            }
            if (this.tapir.m_217043_().m_188503_(8) == 0) {
                this.tapir.breakLeavesWhileMoving();
            }
        }

        @Override
        public void m_8041_() {
            this.attacker = null;
        }
    }

    /**
     * Chases and hits whatever m_5448_() holds while the tapir is calm and unridden. The target
     * itself comes from the target goals or m_6469_.
     */
    class TapirNeutralBehaviorGoal extends Goal {
        private final TapirEntity tapir;
        private int attackCooldown = 0;

        public TapirNeutralBehaviorGoal(TapirEntity tapir) {
            this.tapir = tapir;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            if (this.tapir.isFleeing() || this.tapir.m_5803_() ||
                    this.tapir.isGroupPanic || this.tapir.isSeekingAir() ||
                    this.tapir.m_20160_()) {
                return false;
            }
            LivingEntity target = this.tapir.m_5448_();
            return target != null &&
                    target.m_6084_() &&
                    !(target instanceof Player player && (player.m_7500_() || player.m_5833_()));
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.tapir.m_5448_();
            if (target != null && target.m_6084_()) {
                // An m_20280_ result below 4 is attack range: the tapir looks at the target and
                // hits when m_21574_().m_148306_(target) passes and the 20-call cooldown is done.
                // From 4 up to 100 it paths toward the target, and at 100 or more it does nothing.
                double distance = this.tapir.m_20280_(target);
                if (distance < 4.0D) {
                    this.tapir.m_21563_().m_24960_(target, 30.0F, 30.0F);
                    if (this.tapir.m_21574_().m_148306_(target) && this.attackCooldown <= 0) {
                        this.tapir.m_7327_(target);
                        this.attackCooldown = 20;
                    }
                } else if (distance < 100.0D) {
                    this.tapir.m_21573_().m_5624_(target, 1.0D);
                }
            }
            // The cooldown only counts down while this goal ticks, so gaps in the goal lengthen
            // the time between hits.
            if (this.attackCooldown > 0) this.attackCooldown--;
        }
    }

    /**
     * Second retaliation path. When the m_21188_() attacker still passes m_6084_ and f_20916_ is
     * above 0, each m_8036_ check passes on a roll above 0.7, and m_8056_ makes that attacker the
     * target.
     */
    class TapirNeutralTargetGoal extends Goal {
        private final TapirEntity tapir;

        public TapirNeutralTargetGoal(TapirEntity tapir) {
            this.tapir = tapir;
            this.m_7021_(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean m_8036_() {
            if (this.tapir.m_21824_() || this.tapir.m_5803_() || this.tapir.isFleeing() ||
                    this.tapir.isGroupPanic || this.tapir.isSeekingAir() ||
                    this.tapir.m_20160_()) {
                return false;
            }
            LivingEntity attacker = this.tapir.m_21188_();
            if (attacker == null || !attacker.m_6084_() || this.tapir.f_20916_ <= 0) {
                return false;
            }
            if (attacker instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                return false;
            }
            return this.tapir.f_19796_.m_188501_() > 0.7f;
        }

        @Override
        public void m_8056_() {
            LivingEntity attacker = this.tapir.m_21188_();
            if (attacker != null) {
                this.tapir.m_6710_(attacker);
            }
        }
    }

    /**
     * Standard hurt-by targeting, skipped while fleeing, seeking air or ridden.
     */
    class TapirHurtByTargetGoal extends HurtByTargetGoal {
        public TapirHurtByTargetGoal(TapirEntity tapir) {
            super(tapir);
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && !((TapirEntity)this.f_26135_).isFleeing() &&
                    !((TapirEntity)this.f_26135_).isSeekingAir() &&
                    !((TapirEntity)this.f_26135_).m_20160_();
        }
    }

    /**
     * Night sleep goal that claims MOVE, JUMP and LOOK. m_8036_ starts it and m_8045_ ends it,
     * refusing or waking the tapir when it is ridden, m_5912_() holds, it has an attacker, it
     * sits, it flees, it is in group panic, or it is seeking air.
     */
    class TapirSleepGoal extends Goal {
        private final TapirEntity tapir;
        private int checkTimer;

        public TapirSleepGoal(TapirEntity tapir) {
            this.tapir = tapir;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            // Freezes a sleeping tapir on each call: no path, no target, zero motion, and yaw and
            // pitch reset to f_19859_ and f_19860_.
            if (this.tapir.m_5803_()) {
                this.tapir.m_21573_().m_26573_();
                this.tapir.m_6710_(null);
                this.tapir.m_21563_().m_24960_(tapir, 0, 0);
                this.tapir.m_20256_(Vec3.f_82478_);
                this.tapir.m_146922_(this.tapir.f_19859_);
                this.tapir.m_146926_(this.tapir.f_19860_);
            }
        }

        @Override
        public boolean m_8036_() {
            if (this.tapir.m_20160_() || this.tapir.m_5912_() || this.tapir.m_21188_() != null ||
                    this.tapir.isSitting() || this.tapir.isFleeing() || this.tapir.isGroupPanic ||
                    this.tapir.isSeekingAir()) {
                return false;
            }
            // A tapir already asleep (loaded asleep) runs at once, so m_8045_ wakes it by day.
            if (this.tapir.m_5803_()) {
                return true;
            }
            // sleepCooldown is decremented here, once per m_8036_ call rather than per tick, and
            // each such call returns false.
            if (this.tapir.sleepCooldown > 0) {
                this.tapir.sleepCooldown--;
                return false;
            }
            // checkTimer limits the night roll to one in every 101 calls: after a roll it is set
            // to 100, and the next 100 calls only count it down.
            if (this.checkTimer > 0) {
                this.checkTimer--;
                return false;
            }
            this.checkTimer = 100;
            // Night is 13000 to 23000 of m_46468_() modulo 24000. For example, 37500 becomes
            // 13500, which qualifies, while 36000 becomes 12000, which does not. A night call also
            // needs m_20096_(), no m_20069_(), and a m_188501_() roll under 0.3.
            long dayTime = this.tapir.m_9236_().m_46468_() % 24000L;
            boolean isNight = dayTime >= 13000 && dayTime <= 23000;
            return isNight && this.tapir.m_20096_() && !this.tapir.m_20069_() &&
                    this.tapir.m_217043_().m_188501_() < 0.3F;
        }

        @Override
        public boolean m_8045_() {
            // Disqualifiers clear SLEEPING and IS_LYING right away before returning false.
            // Otherwise sleep continues only through the night window and out of water.
            if (this.tapir.m_20160_() || this.tapir.m_5912_() ||
                    this.tapir.m_21188_() != null || this.tapir.isSitting() ||
                    this.tapir.isFleeing() || this.tapir.isGroupPanic ||
                    this.tapir.isSeekingAir()) {
                this.tapir.setSleeping(false);
                this.tapir.setLying(false);
                return false;
            }
            long dayTime = this.tapir.m_9236_().m_46468_() % 24000L;
            boolean isNight = dayTime >= 13000 && dayTime <= 23000;
            return this.tapir.m_5803_() && isNight && !this.tapir.m_20069_();
        }

        @Override
        public void m_8056_() {
            this.tapir.setSleeping(true);
            this.tapir.m_21573_().m_26573_();
            this.tapir.m_6710_(null);
        }

        @Override
        public void m_8041_() {
            // Every stop wakes the tapir and starts a 200-check cooldown before m_8036_ can roll
            // again.
            this.tapir.setSleeping(false);
            this.tapir.setLying(false);
            this.tapir.sleepCooldown = 200;
        }
    }
}
