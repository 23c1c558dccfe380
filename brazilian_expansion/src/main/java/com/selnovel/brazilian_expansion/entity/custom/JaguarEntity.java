/*
 * Defines a neutral, semi-aquatic predator animal whose behavior runs mostly from its m_8119_
 * update. That update counts down plain tick fields, drives the roar, territorial, alert and rage
 * displays, and calls the combat, sitting, kibble and stuck checks on fixed multiples of f_19797_.
 * Goals registered in m_8099_ pick players and the species in PREY_PREDICATE as targets, and
 * AIMelee chases the target, switching between stealth and running by distance and striking
 * through m_7327_. When m_21223_ falls to half of m_21233_ or less, a timed rage raises f_22281_
 * by half and restores the saved base when it ends. Premium kibble dropped close by may pacify the
 * jaguar for PACIFIED_DURATION calls, during which it sits, holds no target and can be combed for
 * fur, while damage from a living source ends pacification and starts rage.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.client.BEAdvancementRegistry;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AnimalFindWater;
import com.selnovel.brazilian_expansion.entity.ai.AnimalLeaveWater;
import com.selnovel.brazilian_expansion.entity.ai.AnimalWanderRanged;
import com.selnovel.brazilian_expansion.entity.ai.GroundPathNavigatorWide;
import com.selnovel.brazilian_expansion.entity.ai.IFollower;
import com.selnovel.brazilian_expansion.entity.ai.JaguarJumpFenceGoal;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquatic;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquaticPathNavigator;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The entity keeps two kinds of state that must stay in step: synced data flags such as ROARING,
 * read by the GeckoLib predicates and by isAnyAnimationPlaying, and plain counters such as
 * roarAnimationTick, which updateTimers counts down and which clear the matching flag at zero.
 * Starting a display therefore means setting both the flag and its counter, as playRoarAnimation
 * does.
 */
public class JaguarEntity extends Animal implements GeoEntity,
        IFollower,
        NeutralMob,
        SemiAquatic {
    /**
     * Coat variant, 0 to 5 as written by m_6518_ and m_142606_; getVariantName turns 0 and any
     * value outside 1 to 5 into "orange", and m_7378_ restores it from the Variant tag without a
     * range check.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> RUNNING = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STANDING = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Read by shouldFollow, where 1 means follow, and by predicate, where 2 forces the sit and
     * sit_idle clips; other values change nothing in this class.
     */
    private static final EntityDataAccessor<Integer> COMMAND = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HOLDING = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STEALTH_MODE = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Backs m_6784_ and m_7870_; m_6469_ and m_6825_ fill it from ANGRY_TIMER and
     * resetCombatStateCompletely sets it back to 0.
     */
    private static final EntityDataAccessor<Integer> ANGER_TIME = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ROARING = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ALERT = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> RAGING = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> TERRITORIAL = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SWIMMING = SynchedEntityData.m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    /**
     * A UniformInt built by TimeUtil.m_145020_ from the bounds 40 and 80, drawn with the entity's
     * random source whenever anger is set in m_6469_ or m_6825_.
     */
    private static final UniformInt ANGRY_TIMER = TimeUtil.m_145020_(40, 80);
    /**
     * Set after each landed hit in m_7327_ next to the 20-call ATTACK_COOLDOWN_TICKS; since
     * m_7327_ waits for both to reach zero, the longer cooldown sets the pace.
     */
    private static final int ATTACK_WINDUP_TICKS = 10;
    /**
     * Event bytes sent through m_7605_ and dispatched in m_7822_; the seven values 4 to 10 must
     * stay distinct, and both attack bytes start the same attack counter, with 5 marking the
     * second swing so attackPredicate picks attack2.
     */
    private static final byte ATTACK_ANIMATION_EVENT = 4;
    private static final byte ATTACK2_ANIMATION_EVENT = 5;
    private static final byte RAGE_ANIMATION_EVENT = 8;
    /**
     * Length of rageAnimationTick, which only times the rage clip; the damage boost itself lasts
     * RAGE_DURATION, 200 calls, through rageDurationTimer.
     */
    private static final int RAGE_DURATION_TICKS = 134;
    private static final byte PACIFIED_EVENT = 9;
    /**
     * Start value of pacifiedTimer; m_8119_ counts it down once per call, keeps the jaguar seated
     * meanwhile and tries an alert once 60 or fewer remain, that is after 540 calls.
     */
    private static final int PACIFIED_DURATION = 600;
    /**
     * Chance that one eaten premium kibble pacifies; checkForDroppedKibble compares a float draw
     * with it using <, so a draw of 0.39 pacifies and 0.4 raises an alert instead.
     */
    private static final float PACIFICATION_CHANCE = 0.4F;
    /**
     * Fraction of m_21233_ at or below which m_21223_ starts rage and above which rage ends early;
     * with m_21233_ at 64, rage begins at 32 and stops once m_21223_ reaches 32.5.
     */
    private static final float RAGE_HEALTH_THRESHOLD = 0.5F;
    /**
     * Added to 1 as a multiplier on the saved base damage, so a base of 8 becomes 12 while rage
     * lasts.
     */
    private static final float RAGE_DAMAGE_BOOST = 0.5F;
    /**
     * The boost lasts 200 calls unless m_21223_ recovers first; deactivateRage then starts
     * RAGE_COOLDOWN, 600 calls, during which neither handleRageSystem nor activateRage can start
     * it again.
     */
    private static final int RAGE_DURATION = 200;
    private static final int RAGE_COOLDOWN = 600;
    private static final int KIBBLE_DETECTION_RANGE = 1;
    /**
     * The kibble search runs when f_19797_ is a multiple of 10 and the jaguar is neither pacified
     * nor counting down pacifiedTimer.
     */
    private static final int KIBBLE_CHECK_INTERVAL = 10;
    private static final byte TERRITORIAL_ANIMATION_EVENT = 10;
    private static final int TERRITORIAL_DURATION_TICKS = 134;
    /**
     * Roar and territorial displays each run 134 calls and then wait out ROAR_COOLDOWN_TICKS or
     * TERRITORIAL_COOLDOWN_TICKS, counted from their start, before the same display can play
     * again.
     */
    private static final byte ROAR_ANIMATION_EVENT = 6;
    private static final int ROAR_DURATION_TICKS = 134;
    private static final int ANIMATION_SELECTION_COOLDOWN = 2400;
    private static final int ROAR_COOLDOWN_TICKS = 1200;
    private static final int TERRITORIAL_COOLDOWN_TICKS = 1800;
    /**
     * In handleAnimationSystem, once the 0.02 draw passes, this splits the pick between roar and
     * territorial, so each gets about 0.01 of the checks while both cooldowns are clear.
     */
    private static final float ROAR_CHANCE = 0.5F;
    private static final float TERRITORIAL_CHANCE = 0.5F;
    /**
     * Target filter shared by both player-target goals: it passes only entities for which m_21023_
     * with MobEffects.f_19609_ returns false.
     */
    private static final Predicate<LivingEntity> NO_INVISIVEL_EFFECT = (mob) -> !mob.m_21023_(MobEffects.f_19609_);
    private static final float STEALTH_DETECTION_RANGE = 15.0F;
    private static final int ATTACK_DURATION_TICKS = 20;
    /**
     * Values written straight into the f_22279_ attribute; STEALTH_SPEED equals NORMAL_SPEED, so
     * the stalking approach in AIMelee differs only by the 0.7 factor it passes to m_26517_.
     */
    private static final float NORMAL_SPEED = 0.25F;
    private static final float RUNNING_SPEED = 0.55F;
    private static final float STEALTH_SPEED = 0.25F;
    private static final float ATTACK_RANGE = 2.5F;
    /**
     * 6.25, the square of 2.5, tested against the value m_20280_ returns for the target.
     */
    private static final float ATTACK_RANGE_SQR = (ATTACK_RANGE * ATTACK_RANGE);
    private static final byte ALERT_ANIMATION_EVENT = 7;
    private static final int ALERT_DURATION_TICKS = 134;
    private static final float ALERT_RANGE = 20.0F;
    /**
     * 400, the square of ALERT_RANGE, used by checkForNearbyPlayers to keep only players whose
     * m_20280_ value is at most 400.
     */
    private static final float ALERT_RANGE_SQR = (ALERT_RANGE * ALERT_RANGE);
    /**
     * Shared gap after roar, territorial, alert or rage starts: the first three refuse to start
     * while it is above zero, and m_8119_ counts it down once per call.
     */
    private static final int GLOBAL_ANIMATION_COOLDOWN = 60;
    /**
     * Each progress value has a prev copy taken at the start of m_8119_ by
     * updateAnimationProgress, before the update methods move the current value, so readers can
     * blend between the two.
     */
    public float prevSitProgress;
    public float sitProgress;
    public float prevSleepProgress;
    public float sleepProgress;
    public float prevHoldProgress;
    public float holdProgress;
    public float prevStealthProgress;
    public float stealthProgress;
    public float prevRoarProgress;
    public float roarProgress;
    public float prevAlertProgress;
    public float alertProgress;
    public float prevRageProgress;
    public float rageProgress;
    public float prevStandProgress;
    public float standProgress;
    public float prevTerritorialProgress;
    public float territorialProgress;
    private boolean hasSpedUp = false;
    /**
     * UUID kept for m_6120_ and m_6925_; m_7380_ does not write it, so it starts as null after a
     * reload.
     */
    private UUID lastHurtBy;
    /**
     * Counts calls spent sitting or sleeping in handleSittingSleepingBehavior; the rest ends once
     * it passes maxSitTime. maxSitTime is not saved, so after a reload it is 0 and a restored sit
     * ends on the first check.
     */
    private int sittingTime;
    private int maxSitTime;
    public boolean forcedSit = false;
    /**
     * Counts calls while holding; handleHoldingBehavior lets go after 62 calls because it tests
     * the value before incrementing it.
     */
    private int holdTime = 0;
    private boolean dontSitFlag = false;
    /**
     * Gate for m_7327_, separate from the field of the same name inside AIMelee, which shadows it
     * there.
     */
    private int attackCooldown = 0;
    /**
     * attackPredicate plays a swing only while this is above zero, and updateTimers clears the
     * ATTACKING flag when it reaches zero.
     */
    private int attackAnimationTick = 0;
    /**
     * Toggled on each landed hit in m_7327_ and set from the event byte in m_7822_; true selects
     * attack2 and the 0.8 sound pitch.
     */
    private boolean alternateAttack;
    private static final int ATTACK_COOLDOWN_TICKS = 20;
    private int globalAnimationCooldown = 0;
    private int attackWindup = 0;
    private int alertAnimationTick = 0;
    /**
     * Set by every alert start and by checkForNearbyPlayers; once true, the player sighting check
     * stops, and only loading a HasAlerted tag of false resets it.
     */
    private boolean hasAlerted = false;
    private int rageAnimationTick = 0;
    private boolean shouldAttackAfterRage = false;
    /**
     * Pacification lives in plain fields rather than synced data; it is saved as IsPacified and
     * PacifiedTimer and changed by startPacification, endPacification and setPacified.
     */
    private boolean isPacified = false;
    private int pacifiedTimer = 0;
    /**
     * isInRage marks the damage boost, rageDurationTimer counts it down from RAGE_DURATION, and
     * rageCooldownTimer blocks a new rage for RAGE_COOLDOWN calls after it ends.
     */
    private boolean isInRage = false;
    private int rageDurationTimer = 0;
    private int rageCooldownTimer = 0;
    /**
     * Base values captured by activateRage just before the boost; deactivateRage writes
     * originalDamage back, and m_7378_ uses it to re-apply the boost for a jaguar saved mid-rage.
     */
    private float originalSpeed = 0.25F;
    private float originalDamage = 7.0F;
    /**
     * Counters for the one-shot displays; each runs from 134 down to 0 and its controller
     * predicate plays only while it is above zero.
     */
    private int territorialAnimationTick = 0;
    private int roarAnimationTick = 0;
    private int animationSelectionCooldown = 0;
    private boolean lastAnimationWasRoar = false;
    private int roarCooldown = 0;
    private int territorialCooldown = 0;
    /**
     * Eases between 0 and 5 in steps of 0.5, so a full change takes 10 calls, following m_20072_
     * in m_8119_.
     */
    public float prevInWaterProgress;
    public float inWaterProgress;
    /**
     * Ranges from -1000 to 1000, rising by 1 per call while m_20069_ holds and falling by 1
     * otherwise. Starting at -1000 lets shouldEnterWater pass at once; from there 1601 calls in
     * water lift it past 600 for shouldLeaveWater, and leaving at 601 needs another 1601 calls out
     * of water to read -1000 again.
     */
    private int swimTimer = -1000;
    private int stuckInWaterAnimationTimer = 0;
    /**
     * Records which navigator pair switchNavigator last installed, so m_8119_ swaps only when the
     * m_20072_ state differs from it instead of rebuilding navigation every call.
     */
    private boolean isLandNavigator;
    /**
     * Attack-to-running handoff: wasRunningBeforeAttack is captured in setAttacking, wasAttacking
     * holds the previous call's ATTACKING flag, and postAttackCooldown, set to 10 by the attack
     * event, delays the return to running.
     */
    private boolean wasRunningBeforeAttack = false;
    private boolean wasAttacking = false;
    private int postAttackCooldown = 0;
    private static final int POST_ATTACK_COOLDOWN_TICKS = 10;
    private int jumpCooldown = 0;
    /**
     * Set by m_6135_ when a jump is allowed and cleared in m_8119_ whenever m_20096_ is true.
     */
    private boolean isJumping = false;
    /**
     * Consecutive calls in which checkIfStuck found the jaguar idle; any call that fails the idle
     * test sets it back to 0.
     */
    private int stuckTimer = 0;
    private int lastAnimationTick = 0;
    /**
     * Name of the display last started, ROAR, TERRITORIAL, ALERT or RAGE; m_8119_ empties it once
     * isAnyAnimationPlaying turns false, and it is saved as CurrentAnimation.
     */
    private String currentAnimation = "";


    /**
     * Installs a SmoothSwimmingLookControl, passes BlockPathTypes weights to m_21441_ (0 for
     * WATER, WATER_BORDER and LEAVES, -1 for FENCE) and starts with the water navigator pair;
     * since isLandNavigator is then false, the first m_8119_ call in which m_20072_ is false swaps
     * to the land pair.
     */
    public JaguarEntity(EntityType<? extends JaguarEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        m_21441_(BlockPathTypes.WATER, 0.0F);
        m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        switchNavigator(false);
        this.m_21441_(BlockPathTypes.FENCE, -1.0F);
        this.m_21441_(BlockPathTypes.LEAVES, 0.0F);
    }

    /**
     * True only when the block below pPos is Blocks.f_50440_ and the fluid states at pPos and
     * below it both pass m_76178_; pAnimal, pSpawnType and pRandom are not consulted.
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends Animal> pAnimal, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_8055_(pPos.m_7495_()).m_60713_(Blocks.f_50440_) &&
                pLevel.m_6425_(pPos).m_76178_() &&
                pLevel.m_6425_(pPos.m_7495_()).m_76178_();
    }
    /**
     * Picks the offspring variant from one float draw: a draw of 0.03 gives variant 5, 0.12 gives
     * whatever m_188503_(5) returns, and 0.6 copies one parent's variant on a coin flip. If the
     * other parent is not a JaguarEntity, the offspring copies this one's variant.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        JaguarEntity jaguarEntity = ModEntities.JAGUAR.get().m_20615_(pLevel);

        if (pOtherParent instanceof JaguarEntity) {
            JaguarEntity otherParent = (JaguarEntity) pOtherParent;
            RandomSource random = this.m_217043_();
            float mutationChance = random.m_188501_();

            if (mutationChance <= 0.05f) { // 5% chance for Erythristic
                jaguarEntity.setVariant(5);
            } else if (mutationChance <= 0.15f) { // 10% chance for a random color
                jaguarEntity.setVariant(random.m_188503_(5));
            } else {
                // Inherit from parents
                if (random.m_188499_()) {
                    jaguarEntity.setVariant(this.getVariant());
                } else {
                    jaguarEntity.setVariant(otherParent.getVariant());
                }
            }
        } else {
            jaguarEntity.setVariant(this.getVariant());
        }

        return jaguarEntity;
    }

    /**
     * Accepts exactly the four Items entries that the TemptGoal in m_8099_ lists, so both lists
     * must change together.
     */
    @Override
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42579_) ||
                stack.m_150930_(Items.f_42485_) ||
                stack.m_150930_(Items.f_42581_) ||
                stack.m_150930_(Items.f_42697_);
    }

    /**
     * Goals that choose a target go into f_21346_ and the rest into f_21345_; the isPacified
     * checks inside the anonymous goals are what keep a pacified jaguar from acquiring or keeping
     * targets through them.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(5, new BreedGoal(this, 1.0));
        // AIMelee does all chasing and striking once a target exists; it sits at 3, ahead of the
        // tempt goal at 4 and wandering at 7.
        this.f_21345_.m_25352_(3, new AIMelee());
        this.f_21345_.m_25352_(1, new AnimalLeaveWater(this));
        this.f_21345_.m_25352_(7, new AnimalWanderRanged(this, 60, 1.0, 14, 7));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, true));
        this.f_21346_.m_25352_(3, new AttackPlayerGoal());
        this.f_21345_.m_25352_(1, new JaguarJumpFenceGoal(this));
        this.f_21346_.m_25352_(2, new AngerGoal(this));
        this.f_21345_.m_25352_(0, new BreathAirGoal(this));
        this.f_21345_.m_25352_(1, new AnimalFindWater(this));
        this.f_21345_.m_25352_(1, new AnimalLeaveWater(this));

        // Player targeting goal
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Player>(this, Player.class, 100, false, true, NO_INVISIVEL_EFFECT) {
            @Override
            public boolean m_8036_() {
                // Refuses to pick a player while pacified or while m_6162_ is true; the continue
                // check below tests pacification only.
                if (JaguarEntity.this.isPacified || JaguarEntity.this.m_6162_()) {
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if (JaguarEntity.this.isPacified) {
                    return false;
                }
                return super.m_8045_();
            }
        });

        // Prey targeting goal
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, true,
                (entity) -> {
                    // Prey must match PREY_PREDICATE and must not be another jaguar.
                    return PREY_PREDICATE.test(entity) && !(entity instanceof JaguarEntity);
                }) {
            @Override
            public boolean m_8036_() {
                // Same pacified and m_6162_ gates as the player goal above.
                if (JaguarEntity.this.isPacified || JaguarEntity.this.m_6162_()) {
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if (JaguarEntity.this.isPacified) {
                    return false;
                }
                return super.m_8045_();
            }
        });

        this.f_21346_.m_25352_(3, new AngerGoal(this));

        // Hurt by target goal
        this.f_21346_.m_25352_(4, new HurtByTargetGoal(this, new Class[0]) {
            @Override
            public boolean m_8036_() {
                // Ignores hurts while pacified and refuses when m_21188_ is another JaguarEntity,
                // so jaguars hurting each other do not start a fight through this goal.
                if (JaguarEntity.this.isPacified) {
                    return false;
                }
                if (JaguarEntity.this.m_21188_() instanceof JaguarEntity) {
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if (JaguarEntity.this.isPacified) {
                    return false;
                }
                return super.m_8045_();
            }
        });

        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, true));
        // Offers TemptGoal the same four items that m_6898_ accepts, at speed factor 1.2.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, Ingredient.m_43929_(Items.f_42579_, Items.f_42485_, Items.f_42581_, Items.f_42697_), false));

    }

    /**
     * Prey list by class: vanilla farm animals, mounts such as Horse, Camel and Llama, Wolf, Fox,
     * Villager and Pillager, plus several creatures from this mod. Adding a class here makes the
     * prey goal consider it; JaguarEntity is excluded separately at the goal.
     */
    private static final Predicate<LivingEntity> PREY_PREDICATE = (entity) -> {
        return entity instanceof Cow ||
                entity instanceof Pig ||
                entity instanceof Sheep ||
                entity instanceof Chicken ||
                entity instanceof Rabbit ||
                entity instanceof CapivaraEntity ||
                entity instanceof DwarfCaimanEntity ||
                entity instanceof CervoEntity ||
                entity instanceof QuatiEntity ||
                entity instanceof QueixadaEntity ||
                entity instanceof TapirEntity ||
                entity instanceof IraraEntity ||
                entity instanceof Wolf ||
                entity instanceof Camel ||
                entity instanceof Horse ||
                entity instanceof Llama ||
                entity instanceof Villager ||
                entity instanceof Pillager ||
                entity instanceof Fox;
    };

    /**
     * Builds six base values on top of Mob.m_21552_; f_22279_ starts at NORMAL_SPEED, the value
     * the code restores after running, and f_22281_ starts at 10, the base that activateRage
     * multiplies.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 64.0)
                .m_22268_(Attributes.f_22279_, NORMAL_SPEED)
                .m_22268_(Attributes.f_22281_, 10.0)
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22282_, 0.5)
                .m_22268_(Attributes.f_22288_, 1.0);
    }

    /**
     * Gives a path weight of 0 to a position whose fluid carries FluidTags.f_13131_ while the
     * fluid below passes m_76178_; every other position keeps the inherited value.
     */
    @Override
    public float m_5610_(BlockPos pos, LevelReader worldIn) {
        if (worldIn.m_6425_(pos.m_7495_()).m_76178_() && worldIn.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
            return 0.0F;
        } else {
            return super.m_5610_(pos, worldIn);
        }
    }

    /**
     * Tag names here must match those read in m_7378_; AlertCooldown holds alertAnimationTick, not
     * a cooldown, and IsRoaring and IsTerritorial store the synced flags next to their counters.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("Sitting", this.isSitting());
        compound.m_128379_("IsTerritorial", this.isTerritorial());
        compound.m_128379_("IsPacified", this.isPacified);
        compound.m_128405_("PacifiedTimer", this.pacifiedTimer);
        compound.m_128379_("Sleeping", this.m_5803_());
        compound.m_128379_("ForcedToSit", this.forcedSit);
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128405_("AlertCooldown", this.alertAnimationTick);
        compound.m_128379_("HasAlerted", this.hasAlerted);
        compound.m_128405_("RoarAnimationTick", this.roarAnimationTick);
        compound.m_128379_("IsRoaring", this.isRoaring());
        compound.m_128405_("TerritorialAnimationTick", this.territorialAnimationTick);
        compound.m_128405_("AnimationSelectionCooldown", this.animationSelectionCooldown);
        compound.m_128379_("LastAnimationWasRoar", this.lastAnimationWasRoar);
        compound.m_128379_("IsInRage", this.isInRage);
        compound.m_128405_("Command", this.getCommand());
        compound.m_128405_("RageDuration", this.rageDurationTimer);
        compound.m_128405_("RageCooldown", this.rageCooldownTimer);
        compound.m_128350_("OriginalSpeed", this.originalSpeed);
        compound.m_128350_("OriginalDamage", this.originalDamage);
        compound.m_128405_("JumpCooldown", this.jumpCooldown);
        compound.m_128405_("RoarCooldown", this.roarCooldown);
        compound.m_128405_("TerritorialCooldown", this.territorialCooldown);
        compound.m_128405_("PostAttackCooldown", this.postAttackCooldown);
        compound.m_128405_("GlobalAnimationCooldown", this.globalAnimationCooldown);
        compound.m_128405_("LastAnimationTick", this.lastAnimationTick);
        compound.m_128359_("CurrentAnimation", this.currentAnimation);
    }

    /**
     * Keys read only inside m_128441_ tests keep their field defaults when a tag lacks them, while
     * Sitting, Sleeping, Command, ForcedToSit, Variant, IsPacified, PacifiedTimer and the rage
     * values are read with no such test.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setSitting(compound.m_128471_("Sitting"));
        this.setSleeping(compound.m_128471_("Sleeping"));
        this.setCommand(compound.m_128451_("Command"));
        this.forcedSit = compound.m_128471_("ForcedToSit");
        this.setVariant(compound.m_128451_("Variant"));
        this.isPacified = compound.m_128471_("IsPacified");
        this.pacifiedTimer = compound.m_128451_("PacifiedTimer");
        if (compound.m_128441_("AlertCooldown")) {
            this.alertAnimationTick = compound.m_128451_("AlertCooldown");
        }
        if (compound.m_128441_("HasAlerted")) {
            this.hasAlerted = compound.m_128471_("HasAlerted");
        }
        if (compound.m_128441_("RoarAnimationTick")) {
            this.roarAnimationTick = compound.m_128451_("RoarAnimationTick");
        }
        if (compound.m_128441_("IsRoaring")) {
            this.setRoaring(compound.m_128471_("IsRoaring"));
        }
        if (compound.m_128441_("TerritorialAnimationTick")) {
            this.territorialAnimationTick = compound.m_128451_("TerritorialAnimationTick");
        }
        if (compound.m_128441_("IsTerritorial")) {
            this.setTerritorial(compound.m_128471_("IsTerritorial"));
        }
        if (compound.m_128441_("AnimationSelectionCooldown")) {
            this.animationSelectionCooldown = compound.m_128451_("AnimationSelectionCooldown");
        }
        if (compound.m_128441_("LastAnimationWasRoar")) {
            this.lastAnimationWasRoar = compound.m_128471_("LastAnimationWasRoar");
        }
        this.isInRage = compound.m_128471_("IsInRage");
        this.rageDurationTimer = compound.m_128451_("RageDuration");
        this.rageCooldownTimer = compound.m_128451_("RageCooldown");
        this.originalSpeed = compound.m_128457_("OriginalSpeed");
        this.originalDamage = compound.m_128457_("OriginalDamage");
        if (compound.m_128441_("JumpCooldown")) {
            this.jumpCooldown = compound.m_128451_("JumpCooldown");
        }
        if (compound.m_128441_("RoarCooldown")) {
            this.roarCooldown = compound.m_128451_("RoarCooldown");
        }
        if (compound.m_128441_("TerritorialCooldown")) {
            this.territorialCooldown = compound.m_128451_("TerritorialCooldown");
        }
        if (compound.m_128441_("PostAttackCooldown")) {
            this.postAttackCooldown = compound.m_128451_("PostAttackCooldown");
        }
        if (compound.m_128441_("GlobalAnimationCooldown")) {
            this.globalAnimationCooldown = compound.m_128451_("GlobalAnimationCooldown");
        }
        if (compound.m_128441_("LastAnimationTick")) {
            this.lastAnimationTick = compound.m_128451_("LastAnimationTick");
        }
        if (compound.m_128441_("CurrentAnimation")) {
            this.currentAnimation = compound.m_128461_("CurrentAnimation");
        }
        // Re-applies the boost from originalDamage, so a jaguar saved mid-rage with originalDamage
        // 10 reloads at 15 whatever the attribute held before this line; the remaining
        // RageDuration then counts down as usual.
        if (this.isInRage) {
            this.m_21051_(Attributes.f_22281_).m_22100_(this.originalDamage * (1 + RAGE_DAMAGE_BOOST));
        }
    }

    /**
     * Gives each of the fifteen accessors its starting value: 0 for DATA_VARIANT, ANGER_TIME and
     * COMMAND, and false for the twelve flags.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(ALERT, false);
        this.f_19804_.m_135372_(RAGING, false);
        this.f_19804_.m_135372_(SWIMMING, false);
        this.f_19804_.m_135372_(ROARING, false);
        this.f_19804_.m_135372_(SITTING, false);
        this.f_19804_.m_135372_(ANGER_TIME, 0);
        this.f_19804_.m_135372_(STEALTH_MODE, false);
        this.f_19804_.m_135372_(HOLDING, false);
        this.f_19804_.m_135372_(RUNNING, false);
        this.f_19804_.m_135372_(COMMAND, 0);
        this.f_19804_.m_135372_(TERRITORIAL, false);
        this.f_19804_.m_135372_(STANDING, false);
        this.f_19804_.m_135372_(SLEEPING, false);
    }

    public boolean isAlert() {
        return this.f_19804_.m_135370_(ALERT);
    }

    public void setAlert(boolean alert) {
        this.f_19804_.m_135381_(ALERT, alert);
    }

    public boolean isRaging() {
        return this.f_19804_.m_135370_(RAGING);
    }

    public void setRaging(boolean raging) {
        this.f_19804_.m_135381_(RAGING, raging);
    }

    public boolean m_5803_() {
        return this.f_19804_.m_135370_(SLEEPING);
    }

    public void setSleeping(boolean sleeping) {
        this.f_19804_.m_135381_(SLEEPING, sleeping);
    }

    public boolean isSitting() {
        return this.f_19804_.m_135370_(SITTING);
    }

    public void setSitting(boolean sitting) {
        this.f_19804_.m_135381_(SITTING, sitting);
    }

    public boolean isRunning() {
        return this.f_19804_.m_135370_(RUNNING);
    }

    public void setRunning(boolean running) {
        this.f_19804_.m_135381_(RUNNING, running);
    }

    public boolean isHolding() {
        return this.f_19804_.m_135370_(HOLDING);
    }

    public void setHolding(boolean holding) {
        this.f_19804_.m_135381_(HOLDING, holding);
    }

    public boolean isStealth() {
        return this.f_19804_.m_135370_(STEALTH_MODE);
    }

    public void setStealth(boolean stealth) {
        this.f_19804_.m_135381_(STEALTH_MODE, stealth);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    public void setAttacking(boolean attacking) {
        // Captured only on the change from not attacking to attacking, so repeated
        // setAttacking(true) calls during a swing keep the running state from before it.
        if (attacking && !isAttacking()) {
            this.wasRunningBeforeAttack = this.isRunning();
        }
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public boolean isRoaring() {
        return this.f_19804_.m_135370_(ROARING);
    }

    public void setRoaring(boolean roaring) {
        this.f_19804_.m_135381_(ROARING, roaring);
    }

    public boolean isTerritorial() {
        return this.f_19804_.m_135370_(TERRITORIAL);
    }

    public void setTerritorial(boolean territorial) {
        this.f_19804_.m_135381_(TERRITORIAL, territorial);
    }

    /**
     * Combines synced flags and local counters, so a display counts as playing on this instance if
     * either its flag or its counter is still set; roar, territorial and alert starts all refuse
     * while this is true.
     */
    private boolean isAnyAnimationPlaying() {
        return isRoaring() || isTerritorial() || isAlert() || isRaging() || isAttacking() ||
                attackAnimationTick > 0 || roarAnimationTick > 0 ||
                territorialAnimationTick > 0 || alertAnimationTick > 0 ||
                rageAnimationTick > 0;
    }

    /**
     * An attack byte starts a 20-call swing only if none is running, picks the second swing for
     * byte 5, sets postAttackCooldown and drops back to NORMAL_SPEED. Roar, territorial and alert
     * bytes start their display under the same guards their play methods use, the pacified byte
     * only plays a sound when f_46443_ is true, and the rage byte calls activateRage. Every byte
     * is also passed to the inherited handler.
     */
    @Override
    public void m_7822_(byte id) {
        if (id == ATTACK_ANIMATION_EVENT || id == ATTACK2_ANIMATION_EVENT) {
            if (attackAnimationTick <= 0) {
                setAttacking(true);
                attackAnimationTick = ATTACK_DURATION_TICKS;
                alternateAttack = id == ATTACK2_ANIMATION_EVENT;
                postAttackCooldown = POST_ATTACK_COOLDOWN_TICKS;
                setRunning(false);
                m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);
            }
        } else if (id == ROAR_ANIMATION_EVENT) {
            if (!isRoaring() && roarAnimationTick <= 0 && globalAnimationCooldown <= 0 && roarCooldown <= 0) {
                playRoarAnimation();
            }
        } else if (id == PACIFIED_EVENT) {
            if (this.m_9236_().f_46443_) {
                this.m_5496_(SoundEvents.f_11792_, 0.8F, 0.6F);
            }
        } else if (id == TERRITORIAL_ANIMATION_EVENT) {
            if (!isTerritorial() && territorialAnimationTick <= 0 && globalAnimationCooldown <= 0 && territorialCooldown <= 0) {
                playTerritorialAnimation();
            }
        } else if (id == ALERT_ANIMATION_EVENT) {
            if (!isAlert() && alertAnimationTick <= 0 && globalAnimationCooldown <= 0) {
                playAlertAnimation();
            }
        } else if (id == RAGE_ANIMATION_EVENT) {
            if (!isInRage && rageCooldownTimer <= 0) {
                activateRage();
            }
        }
        super.m_7822_(id);
    }


    public boolean isPacified() {
        return this.isPacified;
    }

    /**
     * Setting false also clears pacifiedTimer; setting true leaves the timer as it is, since
     * startPacification is what sets PACIFIED_DURATION and sends the event.
     */
    public void setPacified(boolean pacified) {
        this.isPacified = pacified;
        if (!pacified) {
            this.pacifiedTimer = 0;
        }
    }

    private void playDynamicSound(SoundEvent sound, float volume, float pitch, float maxDistance) {
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, this.m_5720_(), volume, pitch);

    }

    public void setCommand(int command) {
        this.f_19804_.m_135381_(COMMAND, command);
    }

    public int getCommand() {
        return this.f_19804_.m_135370_(COMMAND);
    }

    public boolean isStanding() {
        return this.f_19804_.m_135370_(STANDING);
    }

    public void setStanding(boolean standing) {
        this.f_19804_.m_135381_(STANDING, standing);
    }

    /**
     * Called when f_19797_ is a multiple of 20 but continues only on multiples of 200, so a random
     * display is considered once every 200 calls and only while nothing plays and the global gap
     * is over.
     */
    private void handleAnimationSystem() {
        if (isAnyAnimationPlaying() || globalAnimationCooldown > 0) {
            return;
        }

        if (this.f_19797_ % 200 != 0) {
            return;
        }

        // Each 200-call check has a 0.02 chance; a roar then needs its cooldown clear and a second
        // draw under 0.5, and the else branch tries territorial, so a failed roar draw or a roar
        // still cooling down falls through to territorial when that one is ready.
        if (this.f_19796_.m_188501_() < 0.02f) {
            if (roarCooldown <= 0 && this.f_19796_.m_188501_() < ROAR_CHANCE) {
                playRoarAnimation();
            } else if (territorialCooldown <= 0) {
                playTerritorialAnimation();
            }
        }
    }

    /**
     * Cooldowns are set before the event byte goes out, so if m_7822_ receives
     * ROAR_ANIMATION_EVENT on this same instance its roarCooldown guard blocks a second start. The
     * sound plays only where f_46443_ is false.
     */
    private void playRoarAnimation() {
        if (isAnyAnimationPlaying() || globalAnimationCooldown > 0 || roarCooldown > 0) {
            return;
        }

        roarCooldown = ROAR_COOLDOWN_TICKS;
        globalAnimationCooldown = GLOBAL_ANIMATION_COOLDOWN;

        this.currentAnimation = "ROAR";
        this.m_9236_().m_7605_(this, ROAR_ANIMATION_EVENT);
        this.setRoaring(true);
        this.roarAnimationTick = ROAR_DURATION_TICKS;

        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSoundEvent.JAGUAR_ROAR.get(),
                    this.m_5720_(), 1.0F, 1.0F);
        }
    }

    /**
     * Same start sequence as the roar with the 1800-call cooldown; where f_46443_ is false it also
     * plays the territorial sound and sends nearby creatures fleeing.
     */
    private void playTerritorialAnimation() {
        if (isAnyAnimationPlaying() || globalAnimationCooldown > 0 || territorialCooldown > 0) {
            return;
        }

        territorialCooldown = TERRITORIAL_COOLDOWN_TICKS;
        globalAnimationCooldown = GLOBAL_ANIMATION_COOLDOWN;

        this.currentAnimation = "TERRITORIAL";
        this.m_9236_().m_7605_(this, TERRITORIAL_ANIMATION_EVENT);
        this.setTerritorial(true);
        this.territorialAnimationTick = TERRITORIAL_DURATION_TICKS;

        if (!this.m_9236_().f_46443_) {
            // Play territorial sound
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    ModSoundEvent.JAGUAR_TERRITORIAL.get(), this.m_5720_(), 1.5F, 1.0F);

            // Causar pânico em entidades próximas
            causePanicInNearbyEntities();
        }
    }

    /**
     * Collects living entities in the box built from the jaguar's block and panicRange, skipping
     * other jaguars and AgeableMob instances with m_6162_ true. Each one loses its target, has the
     * jaguar passed to m_6703_ and is sent to a point past its own position along its offset from
     * the jaguar: Animal is tested first and goes 20 out at factor 2.0, any other PathfinderMob
     * goes panicRange × 0.5 = 15 out at 1.8, and entities of neither kind, such as players, are
     * left alone.
     */
    private void causePanicInNearbyEntities() {
        double panicRange = 30.0D; // Raio do pânico

        // Encontrar todas as entidades próximas que podem entrar em pânico
        AABB area = new AABB(this.m_20183_()).m_82400_(panicRange);
        List<LivingEntity> entities = this.m_9236_().m_6443_(LivingEntity.class, area,
                entity -> {
                    // Não afetar outros jaguars
                    if (entity instanceof JaguarEntity) {
                        return false;
                    }
                    // Não afetar filhotes
                    if (entity instanceof AgeableMob && ((AgeableMob) entity).m_6162_()) {
                        return false;
                    }
                    // Não afetar o próprio jaguar
                    return entity != this;
                });

        for (LivingEntity entity : entities) {
            // Fazer a entidade fugir do jaguar
            if (entity instanceof Animal) {
                Animal animal = (Animal) entity;
                animal.m_6710_(null);
                animal.m_6703_(this);

                // Fazer a entidade correr para longe
                Vec3 fleeDirection = entity.m_20182_().m_82546_(this.m_20182_()).m_82541_();
                Vec3 fleePos = entity.m_20182_().m_82549_(fleeDirection.m_82490_(20.0D));

                animal.m_21573_().m_26519_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, 2.0D);
            } else if (entity instanceof PathfinderMob) {
                PathfinderMob mob = (PathfinderMob) entity;
                mob.m_6710_(null);
                mob.m_6703_(this);

                // Fazer a entidade correr para longe
                Vec3 fleeDirection = entity.m_20182_().m_82546_(this.m_20182_()).m_82541_();
                Vec3 fleePos = entity.m_20182_().m_82549_(fleeDirection.m_82490_(panicRange * 0.5));

                mob.m_21573_().m_26519_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, 1.8D);
            }
        }
    }

    /**
     * Runs every server call. The cooldown counts down first; a seated or sleeping jaguar that
     * qualifies is woken and enraged at once, while a resting one that does not qualify returns
     * early, so rageDurationTimer does not count while resting. Otherwise rage may start, and
     * while it lasts it ends when the timer reaches 0 or m_21223_ rises above the threshold.
     */
    private void handleRageSystem() {
        if (rageCooldownTimer > 0) {
            rageCooldownTimer--;
        }

        boolean isResting = isSitting() || m_5803_();
        boolean shouldRage = this.m_21223_() <= this.m_21233_() * RAGE_HEALTH_THRESHOLD;
        boolean canRage = !isInRage && rageCooldownTimer <= 0 && !this.m_6162_();

        if (isResting && shouldRage && canRage) {
            setSitting(false);
            setSleeping(false);
            sittingTime = 0;

            activateRage();
            return;
        }

        if (isResting) {
            return;
        }

        // After activateRage the same call falls through and counts the new rage down, so the
        // timer reads 199 when the call ends.
        if (shouldRage && canRage) {
            activateRage();
        }

        if (isInRage) {
            rageDurationTimer--;

            boolean shouldEndRage = rageDurationTimer <= 0 || this.m_21223_() > this.m_21233_() * RAGE_HEALTH_THRESHOLD;
            if (shouldEndRage) {
                deactivateRage();
            }
        }
    }

    /**
     * The isInRage guard keeps the snapshot below from capturing an already boosted value, which
     * would compound a base of 10 to 15 and then 22.5. Unlike the roar, territorial and alert
     * starts, rage does not wait for other displays to finish.
     */
    private void activateRage() {
        if (isInRage || rageCooldownTimer > 0) {
            return;
        }

        if (isSitting() || m_5803_()) {
            setSitting(false);
            setSleeping(false);
            sittingTime = 0;
        }

        globalAnimationCooldown = GLOBAL_ANIMATION_COOLDOWN;

        this.currentAnimation = "RAGE";
        // Reads the current base values with m_22115_; only originalDamage is written back later.
        originalSpeed = (float) this.m_21051_(Attributes.f_22279_).m_22115_();
        originalDamage = (float) this.m_21051_(Attributes.f_22281_).m_22115_();
        float newDamage = originalDamage * (1 + RAGE_DAMAGE_BOOST);
        this.m_21051_(Attributes.f_22281_).m_22100_(newDamage);

        isInRage = true;
        rageDurationTimer = RAGE_DURATION;

        this.m_9236_().m_7605_(this, RAGE_ANIMATION_EVENT);
        this.setRaging(true);
        this.rageAnimationTick = RAGE_DURATION_TICKS;

        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    ModSoundEvent.JAGUAR_RAGE.get(), this.m_5720_(), 1.0F, 1.0F);
        }

        this.m_6710_(null);
        this.m_6703_(null);
    }

    /**
     * isInRage must be false before resetCombatStateCompletely runs, because that method returns
     * early with only a partial reset while rage is still marked. The 600-call cooldown starts
     * here, at the end of rage, not at its start.
     */
    private void deactivateRage() {
        if (!isInRage) {
            return;
        }

        this.m_21051_(Attributes.f_22281_).m_22100_(originalDamage);
        isInRage = false;
        rageCooldownTimer = RAGE_COOLDOWN;
        rageDurationTimer = 0;
        resetCombatStateCompletely();
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSoundEvent.JAGUAR_AMBIENT.get();
    }

    @Override
    public int m_8100_() {
        return 700;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return ModSoundEvent.JAGUAR_HIT.get();
    }

    /**
     * Order matters in this update: cooldowns count down first, prev progress values are copied
     * before anything moves them, server-only checks run next, then the water state, pacification,
     * the timers that clear display flags, and the progress easing that reads those flags.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        if (globalAnimationCooldown > 0) globalAnimationCooldown--;
        if (roarCooldown > 0) roarCooldown--;
        if (territorialCooldown > 0) territorialCooldown--;
        if (postAttackCooldown > 0) postAttackCooldown--;

        updateAnimationProgress();

        // Everything in this block runs only where f_46443_ is false; the progress and timer code
        // below it runs on both sides.
        if (!this.m_9236_().f_46443_) {
            // A target or an attack breaks a sit or sleep before the other checks run, so the
            // checks below see a standing jaguar.
            if ((this.m_5448_() != null || this.isAttacking()) && (this.isSitting() || this.m_5803_())) {
                setSitting(false);
                setSleeping(false);
                sittingTime = 0;
            }

            // Every 5th call: drop a lost target's attack state first, then adjust running speed
            // by distance.
            if (this.f_19797_ % 5 == 0) {
                resetAttackStateIfNeeded();
                updateRunningState();
            }

            // Every 20th call; handleAnimationSystem further limits itself to every 200th.
            if (this.f_19797_ % 20 == 0) {
                checkForNearbyPlayers();
                handleAnimationSystem();
            }

            if (this.f_19797_ % KIBBLE_CHECK_INTERVAL == 0 && !isPacified && pacifiedTimer <= 0) {
                checkForDroppedKibble();
            }

            handleRageSystem();
            if (jumpCooldown > 0) jumpCooldown--;
            checkIfStuck();
            handleAttackToRunningTransition();
        }

        // standProgress moves by 1 toward 5 or 0, so a full change takes 5 calls.
        if (this.isStanding()) {
            if (this.standProgress < 5F) {
                this.standProgress += 1F;
            }
        } else {
            if (this.standProgress > 0F) {
                this.standProgress -= 1F;
            }
        }

        // m_20072_ decides the navigator pair and the direction of inWaterProgress;
        // isLandNavigator limits the swap to the call on which that state changes.
        if (m_20072_()) {
            if (this.inWaterProgress < 5F) {
                this.inWaterProgress += 0.5F;
            }
            if (this.isLandNavigator) {
                switchNavigator(false);
            }
        } else {
            if (this.inWaterProgress > 0F) {
                this.inWaterProgress -= 0.5F;
            }
            if (!this.isLandNavigator) {
                switchNavigator(true);
            }
        }

        // Clamped to ±1000 so long stays in or out of water do not push it past the values the
        // water checks compare with.
        if (this.m_20069_()) {
            swimTimer = Math.min(swimTimer + 1, 1000);
        } else {
            swimTimer = Math.max(swimTimer - 1, -1000);
        }

        // While pacifiedTimer runs, the jaguar is forced into a sit each call. triggerAlert is
        // retried every call once 60 or fewer remain until an alert actually starts, and at 0
        // endPacification stands it up and clears the pacified state.
        if (pacifiedTimer > 0) {
            pacifiedTimer--;
            if (!isSitting() && !m_5803_()) {
                setSitting(true);
                setSleeping(false);
                sittingTime = 0;
            }

            if (pacifiedTimer <= 60 && !isAlert()) {
                triggerAlert();
            }

            if (pacifiedTimer <= 0) {
                endPacification();
            }
        }

        // updateTimers must run before updateAnimations: it clears each flag on the call its
        // counter reaches zero, so the eased progress starts falling on that same call.
        updateTimers();
        updateAnimations();

        if (!this.isAnyAnimationPlaying()) {
            this.currentAnimation = "";
        }

        // Random sitting and sleeping is server-only and paused for the whole pacification.
        if (!this.m_9236_().f_46443_ && !isPacified && pacifiedTimer <= 0) {
            handleSittingSleepingBehavior();
        }

        handleHoldingBehavior();

        // Once a sit or sleep has eased in, five calls after it began, navigation stops and motion
        // is zeroed every call.
        if ((isSitting() || m_5803_()) && shouldStayStill()) {
            this.m_21573_().m_26573_();
            this.m_20256_(Vec3.f_82478_);
        }

        if (this.m_20096_()) {
            this.isJumping = false;
        }
    }

    /**
     * Resumes running on the first call after an attack ends, if a target remains and the jaguar
     * was running when the attack began. With both set by the attack event, postAttackCooldown
     * reaches 0 after 10 calls and attackAnimationTick after 20, so the cooldown has already
     * passed when the flag drops.
     */
    private void handleAttackToRunningTransition() {
        if (this.wasAttacking && !this.isAttacking() && this.postAttackCooldown <= 0 &&
                this.m_5448_() != null && this.wasRunningBeforeAttack) {
            setRunning(true);
            this.m_21051_(Attributes.f_22279_).m_22100_(RUNNING_SPEED);
        }
        // Updated after the test so the test compares this call's flag with the previous call's.
        this.wasAttacking = this.isAttacking();
    }

    /**
     * Counts idle calls: m_26571_ true, m_82556_ of motion under 0.001, not resting and no target.
     * On the 41st in a row it sets motion to 0.2 upward with each horizontal part (draw − 0.5) ×
     * 0.2, so a draw of 0.75 gives 0.05, then starts counting again.
     */
    private void checkIfStuck() {
        if (this.m_21573_().m_26571_() &&
                this.m_20184_().m_82556_() < 0.001 &&
                !isSitting() && !m_5803_() && this.m_5448_() == null) {

            this.stuckTimer++;
            if (this.stuckTimer > 40) {
                this.m_20334_(
                        (this.f_19796_.m_188500_() - 0.5) * 0.2,
                        0.2,
                        (this.f_19796_.m_188500_() - 0.5) * 0.2
                );

                this.stuckTimer = 0;
            }
        } else {
            this.stuckTimer = 0;
        }
    }


    private void updateAnimationProgress() {
        prevSitProgress = sitProgress;
        prevSleepProgress = sleepProgress;
        prevHoldProgress = holdProgress;
        prevStealthProgress = stealthProgress;
        prevRoarProgress = roarProgress;
        prevAlertProgress = alertProgress;
        prevRageProgress = rageProgress;
        prevTerritorialProgress = territorialProgress;
    }

    /**
     * Any code that sets ROARING, TERRITORIAL, ATTACKING, ALERT or RAGING true must also put the
     * matching counter above zero, because this method clears each flag on every call its counter
     * is at zero. attackWindup and attackCooldown only count down here.
     */
    private void updateTimers() {
        if (attackAnimationTick > 0) attackAnimationTick--;
        if (roarAnimationTick > 0) roarAnimationTick--;
        if (alertAnimationTick > 0) alertAnimationTick--;
        if (rageAnimationTick > 0) rageAnimationTick--;
        if (attackWindup > 0) attackWindup--;
        if (attackCooldown > 0) attackCooldown--;
        if (territorialAnimationTick > 0) territorialAnimationTick--;

        if (territorialAnimationTick <= 0) setTerritorial(false);
        if (roarAnimationTick <= 0) setRoaring(false);
        if (attackAnimationTick <= 0) setAttacking(false);
        if (alertAnimationTick <= 0) setAlert(false);
        if (rageAnimationTick <= 0) setRaging(false);
    }

    /**
     * Each progress value moves one step toward its target: sit, sleep and hold by 1 between 0 and
     * 5, stealth, roar, territorial and alert by 0.5 between 0 and 10, and rage by 1 between 0 and
     * 10. Alert thus needs 20 calls to reach 10 and rage 10; the steps divide the limits evenly,
     * so values land exactly on 0 and the cap.
     */
    private void updateAnimations() {
        updateSittingAnimation();
        updateSleepingAnimation();
        updateHoldingAnimation();
        updateStealthAnimation();
        updateRoarAnimation();
        updateTerritorialAnimation();
        updateAlertAnimation();
        updateRageAnimation();
    }

    private void updateTerritorialAnimation() {
        if (isTerritorial()) {
            if (territorialProgress < 10F) territorialProgress += 0.5F;
        } else {
            if (territorialProgress > 0F) territorialProgress -= 0.5F;
        }
    }

    private void updateSittingAnimation() {
        if (isSitting()) {
            if (sitProgress < 5F) sitProgress++;
        } else {
            if (sitProgress > 0F) sitProgress--;
        }
    }

    private void updateSleepingAnimation() {
        if (m_5803_()) {
            if (sleepProgress < 5F) sleepProgress++;
        } else {
            if (sleepProgress > 0F) sleepProgress--;
        }
    }

    private void updateHoldingAnimation() {
        if (isHolding()) {
            if (holdProgress < 5F) holdProgress++;
        } else {
            if (holdProgress > 0F) holdProgress--;
        }
    }

    private void updateStealthAnimation() {
        if (isStealth()) {
            if (stealthProgress < 10F) stealthProgress += 0.5F;
        } else {
            if (stealthProgress > 0F) stealthProgress -= 0.5F;
        }
    }

    private void updateRoarAnimation() {
        if (isRoaring()) {
            if (roarProgress < 10F) roarProgress += 0.5F;
        } else {
            if (roarProgress > 0F) roarProgress -= 0.5F;
        }
    }


    private void updateAlertAnimation() {
        if (isAlert()) {
            if (alertProgress < 10F) alertProgress += 0.5F;
        } else {
            if (alertProgress > 0F) alertProgress -= 0.5F;
        }
    }

    private void updateRageAnimation() {
        if (isRaging()) {
            if (rageProgress < 10F) rageProgress += 1F;
        } else {
            if (rageProgress > 0F) rageProgress -= 1F;
        }
    }

    /**
     * Takes the first premium kibble item entity in the search box and stops there, so one check
     * eats at most one kibble. It plays a sound, shrinks the stack by one, calls m_146870_ on the
     * item entity once m_41619_ is true for the stack, then either pacifies or raises an alert.
     */
    private void checkForDroppedKibble() {
        AABB detectionArea = new AABB(this.m_20183_()).m_82400_(KIBBLE_DETECTION_RANGE);
        List<ItemEntity> items = this.m_9236_().m_45976_(ItemEntity.class, detectionArea);

        for (ItemEntity item : items) {
            ItemStack stack = item.m_32055_();

            if (stack.m_150930_(ModItems.KIBBLE_PREMIUM.get())) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_11912_, this.m_5720_(), 1.0F, 1.0F);

                stack.m_41774_(1);
                if (stack.m_41619_()) {
                    item.m_146870_();
                }

                if (this.f_19796_.m_188501_() < PACIFICATION_CHANCE) {
                    startPacification();
                } else {
                    triggerAlert();
                }
                break;
            }
        }
    }

    @Override
    public int m_6062_() {
        return 4800;
    }

    /**
     * Ignores pAir and returns m_6062_, 4800, whatever the current value.
     */
    @Override
    protected int m_7305_(int pAir) {
        return this.m_6062_();
    }

    /**
     * Enter water when hunting, or when swimTimer sits at its floor of -1000 after a long time out
     * of water; a sitting or sleeping jaguar never qualifies.
     */
    @Override
    public boolean shouldEnterWater() {
        boolean isHunting = this.m_5448_() != null;
        return (isHunting || swimTimer <= -1000) && !isSitting() && !m_5803_();
    }

    /**
     * Leave only without a target and after swimTimer passes 600; with a target, shouldEnterWater
     * is true and this is false.
     */
    @Override
    public boolean shouldLeaveWater() {
        boolean isHunting = this.m_5448_() != null;
        return !isHunting && swimTimer > 600 && !isSitting() && !m_5803_();
    }

    @Override
    public boolean shouldStopMoving() {
        return isSitting() || m_5803_();
    }

    @Override
    public int getWaterSearchRange() {
        return 10;
    }

    /**
     * Any target, attack, rage or positive f_20916_ ends a rest and skips the rest of the method.
     * A rest ends after maxSitTime calls, when m_27593_ or m_20072_ is true, when dontSitFlag is
     * set or when motion picks up. A new rest needs no target, near-zero motion and a draw of 0
     * from m_188503_(1500); a coin flip then picks a sit of 2000 plus m_188503_(1000) calls or a
     * sleep of 4000 plus m_188503_(1000).
     */
    private void handleSittingSleepingBehavior() {
        if (this.m_5448_() != null || this.isAttacking() || this.isInRage || this.f_20916_ > 0) {
            if (isSitting() || m_5803_()) {
                setSitting(false);
                setSleeping(false);
                sittingTime = 0;
            }
            return;
        }

        if (isSitting() || m_5803_()) {
            sittingTime++;
            if (sittingTime > maxSitTime || m_27593_() || dontSitFlag ||
                    m_20072_() || this.m_20184_().m_82556_() > 0.01) {
                setSitting(false);
                setSleeping(false);
                sittingTime = 0;
                maxSitTime = 1000 + this.f_19796_.m_188503_(50);
            }
        }

        if (this.m_5448_() == null && !dontSitFlag && m_20184_().m_82556_() < 0.001) {
            if (!m_5803_() && !isSitting() && !m_20072_() && !isInRage &&
                    !isAttacking() && !isPacified && this.f_19796_.m_188503_(1500) == 0) {
                sittingTime = 0;
                if (m_217043_().m_188499_()) {
                    maxSitTime = 2000 + this.f_19796_.m_188503_(1000);
                    setSitting(true);
                    setSleeping(false);
                } else {
                    maxSitTime = 4000 + this.f_19796_.m_188503_(1000);
                    setSitting(false);
                    setSleeping(true);
                }
            }
        }
    }

    /**
     * While HOLDING is set and a target exists, passes the target to m_6034_ with a point 0.5
     * along m_20154_ and 0.3 up from the jaguar each call, and calls its m_6469_ with 1.5 when
     * f_19797_ is a multiple of 20. holdTime is tested before it grows, so the hold ends on the
     * 62nd call, after three or four such hits.
     */
    private void handleHoldingBehavior() {
        if (isHolding() && this.m_5448_() != null) {
            Entity target = this.m_5448_();
            Vec3 holdPos = this.m_20182_().m_82549_(this.m_20154_().m_82490_(0.5)).m_82520_(0, 0.3, 0);

            target.m_6034_(holdPos.f_82479_, holdPos.f_82480_, holdPos.f_82481_);

            if (this.f_19797_ % 20 == 0) {
                target.m_6469_(this.m_269291_().m_269333_(this), 1.5f);
            }

            if (holdTime++ > 60) {
                setHolding(false);
                holdTime = 0;
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        boolean prev = super.m_6469_(pSource, pAmount);
        // Reacts only when the inherited call returned true and the source's m_7639_ is a
        // LivingEntity; other jaguars and players with m_7500_ or m_5833_ true are ignored and the
        // result passed through unchanged.
        if (prev && pSource.m_7639_() instanceof LivingEntity) {
            LivingEntity attacker = (LivingEntity) pSource.m_7639_();

            if (attacker instanceof JaguarEntity) {
                return prev;
            }

            if (attacker instanceof Player) {
                Player player = (Player) attacker;
                if (player.m_7500_() || player.m_5833_()) {
                    return prev;
                }
            }

            // A pacified jaguar that is hit ends pacification and enrages. endPacification clears
            // the target, so the attacker must be set as target after it, not before.
            if (this.isPacified) {
                endPacification();
                activateRage();
                this.m_6710_(attacker);
                this.m_6703_(attacker);
                this.m_6925_(attacker.m_20148_());
                this.m_7870_(ANGRY_TIMER.m_214085_(this.f_19796_));
                return prev;
            }

            // Otherwise the attacker is only recorded through m_6703_, m_6925_ and a new anger
            // time; choosing it as a target is left to the goals.
            this.m_6703_(attacker);
            this.m_6925_(attacker.m_20148_());
            this.m_7870_(ANGRY_TIMER.m_214085_(this.f_19796_));
        }
        return prev;
    }

    /**
     * Distance bands with a gap: above an m_20280_ of 400 running stops, below 100 it starts
     * unless attacking, and in between the current state is kept so the speed does not flip every
     * check. An invalid target, or a player with m_7500_ or m_5833_ true, triggers the full combat
     * reset if a combat flag is set. AIMelee writes the same flag and speed with its own bands, so
     * whichever runs last in a call wins.
     */
    private void updateRunningState() {
        if (this.m_9236_().f_46443_) return;

        LivingEntity target = this.m_5448_();

        if (target == null || !target.m_6084_() || target.m_213877_() ||
                (target instanceof Player && (((Player)target).m_7500_() || ((Player)target).m_5833_()))) {
            if (this.isRunning() || this.isStealth() || this.isAttacking()) {
                resetCombatStateCompletely();
            }
            return;
        }

        double distanceSqr = this.m_20280_(target);

        if (distanceSqr > 400.0 && this.isRunning()) {
            setRunning(false);
            hasSpedUp = false;
            this.m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);
        } else if (distanceSqr < 100 && !this.isRunning() && !this.isAttacking()) {
            setRunning(true);
            this.m_21051_(Attributes.f_22279_).m_22100_(RUNNING_SPEED);
        }

        // Re-applies RUNNING_SPEED when another writer has left a different value, allowing 0.01
        // for float rounding.
        if (this.isRunning() && !this.isAttacking()) {
            double currentSpeed = this.m_21051_(Attributes.f_22279_).m_22115_();
            if (Math.abs(currentSpeed - RUNNING_SPEED) > 0.01) {
                this.m_21051_(Attributes.f_22279_).m_22100_(RUNNING_SPEED);
            }
        }
    }

    /**
     * Same validity test as updateRunningState; it acts only when attacking or holding, then
     * clears the swing, the hold, all attack counters, navigation, the target and the running
     * speed.
     */
    private void resetAttackStateIfNeeded() {
        LivingEntity target = this.m_5448_();

        if (target == null || !target.m_6084_() || target.m_213877_() ||
                (target instanceof Player && (((Player)target).m_7500_() || ((Player)target).m_5833_()))) {
            if (this.isAttacking() || this.isHolding()) {
                setAttacking(false);
                setHolding(false);
                attackAnimationTick = 0;
                attackWindup = 0;
                attackCooldown = 0;
                holdTime = 0;
                this.m_21573_().m_26573_();
                this.m_6710_(null);
                setRunning(false);
                this.m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);
            }
        }
    }


    private void checkForNearbyPlayers() {
        // Skips while any of several busy states holds or a target exists. Only players that are
        // alive, not m_5833_, not m_7500_ and pass m_142582_ count, and the m_20280_ test against
        // 400 trims the box search to that value.
        if (hasAlerted || alertAnimationTick > 0 || this.isAttacking() || this.isRoaring() ||
                this.isHolding() || this.m_5448_() != null) {
            return;
        }

        AABB detectionArea = new AABB(this.m_20183_()).m_82400_(ALERT_RANGE);
        for (Player player : this.m_9236_().m_45976_(Player.class, detectionArea)) {
            if (player.m_6084_() && !player.m_5833_() && !player.m_7500_() &&
                    this.m_142582_(player)) {
                double distanceSqr = this.m_20280_(player);
                if (distanceSqr <= ALERT_RANGE_SQR) {
                    triggerAlert();
                    // Set even when triggerAlert declined because another display was running or
                    // the gap was active, so that sighting is spent without an alert.
                    hasAlerted = true;
                    break;
                }
            }
        }
    }

    /**
     * Starts the 134-call alert display unless anything is playing, the gap is active or ALERT is
     * already set; the sound plays only where f_46443_ is false.
     */
    private void triggerAlert() {
        if (isAnyAnimationPlaying() || globalAnimationCooldown > 0 || isAlert()) {
            return;
        }

        globalAnimationCooldown = GLOBAL_ANIMATION_COOLDOWN;

        this.currentAnimation = "ALERT";
        this.m_9236_().m_7605_(this, ALERT_ANIMATION_EVENT);
        this.setAlert(true);
        this.alertAnimationTick = ALERT_DURATION_TICKS;
        this.hasAlerted = true;

        if (!this.m_9236_().f_46443_) {
            this.playDynamicSound(SoundEvents.f_11789_, 0.8F, 0.6F, 32.0F);
        }
    }

    /**
     * m_7822_ calls this on ALERT_ANIMATION_EVENT, with the same guards as triggerAlert.
     */
    private void playAlertAnimation() {
        if (isAnyAnimationPlaying() || globalAnimationCooldown > 0 || isAlert()) {
            return;
        }

        globalAnimationCooldown = GLOBAL_ANIMATION_COOLDOWN;

        this.currentAnimation = "ALERT";
        this.m_9236_().m_7605_(this, ALERT_ANIMATION_EVENT);
        this.setAlert(true);
        this.alertAnimationTick = ALERT_DURATION_TICKS;
        this.hasAlerted = true;

        if (!this.m_9236_().f_46443_) {
            this.playDynamicSound(SoundEvents.f_11789_, 0.8F, 0.6F, 32.0F);
        }
    }

    private void executeAttack() {
        LivingEntity target = this.m_5448_();
        if (target == null || !target.m_6084_()) return;

        alternateAttack = !alternateAttack;
        byte event = alternateAttack ? ATTACK2_ANIMATION_EVENT : ATTACK_ANIMATION_EVENT;
        this.m_9236_().m_7605_(this, event);
        attackCooldown = ATTACK_COOLDOWN_TICKS;
        attackAnimationTick = 20; // Ajustar conforme duração da animação
        setAttacking(true);

        Vec3 toTarget = target.m_20182_().m_82546_(this.m_20182_());
        this.m_146922_(-(float) Mth.m_14136_(toTarget.f_82479_, toTarget.f_82481_) * (180F / (float) Math.PI));
        this.f_20883_ = this.m_146908_();

        double distanceSqr = this.m_20280_(target);
        if (distanceSqr <= ATTACK_RANGE_SQR) {
            float damage = (float) this.m_21133_(Attributes.f_22281_);

            if (alternateAttack) {
                damage *= 1.5F;
            }

            boolean success = target.m_6469_(this.m_269291_().m_269333_(this), damage);

            if (success) {
                if (!this.m_9236_().f_46443_) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            SoundEvents.f_12316_, this.m_5720_(), 1.0F,
                            alternateAttack ? 0.8F : 1.2F);
                }

                if (!alternateAttack) {
                    Vec3 knockback = target.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(0.3);
                    target.m_20334_(knockback.f_82479_, 0.2, knockback.f_82481_);
                }
            }
        }
    }

    /**
     * A pacified jaguar reacts to the comb: where f_46443_ is false there is a 0.1 chance of fur,
     * the loop runs three times, each time calling the ALISA_JAGUAR trigger for a ServerPlayer and
     * sending one particle, and the comb loses one point, passing hand to m_21190_ in the break
     * callback. Both sides return m_19078_ of f_46443_; any other item or state goes to the
     * inherited handler.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();

        if (isPacified && itemstack.m_150930_(ModItems.COMB.get())) {
            if (!this.m_9236_().f_46443_) {
                if (this.f_19796_.m_188501_() < 0.1F) {
                    giveJaguarFur();
                }

                for (int i = 0; i < 3; i++) {
                    if (player instanceof ServerPlayer) {
                        BEAdvancementRegistry.ALISA_JAGUAR.trigger((ServerPlayer) player);
                    }

                    ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123783_,
                            this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D),
                            this.m_20186_() + 0.5D + this.f_19796_.m_188500_(),
                            this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D),
                            1, 0, 0, 0, 0);
                }

                itemstack.m_41622_(1, player, p -> p.m_21190_(hand));
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        return super.m_6071_(player, hand);
    }

    /**
     * Clears the target and every combat flag, resets speed and starts the 600-call timer that
     * m_8119_ counts down. Where f_46443_ is false it also calls the FRIEND_JAGUAR trigger for
     * each ServerPlayer in a box of range 10 and sends seven particles around the jaguar.
     */
    private void startPacification() {
        this.isPacified = true;
        this.pacifiedTimer = PACIFIED_DURATION;

        this.m_6710_(null);
        this.setAttacking(false);
        this.setHolding(false);
        this.setRunning(false);
        this.setStealth(false);
        this.m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);

        // m_7822_ answers PACIFIED_EVENT only where f_46443_ is true, by playing a sound.
        this.m_9236_().m_7605_(this, PACIFIED_EVENT);

        if (!this.m_9236_().f_46443_) {
            AABB area = new AABB(this.m_20183_()).m_82400_(10.0D);
            List<Player> players = this.m_9236_().m_45976_(Player.class, area);

            for (Player player : players) {
                if (player instanceof ServerPlayer) {
                    BEAdvancementRegistry.FRIEND_JAGUAR.trigger((ServerPlayer) player);
                }
            }

            for (int i = 0; i < 7; i++) {
                ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123748_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 2.0D,
                        this.m_20186_() + 0.5D + this.f_19796_.m_188500_() * 1.5D,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 2.0D,
                        1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    private void giveJaguarFur() {
        // 1 plus m_188503_(2) pieces, handed to m_19983_ as one stack.
        int amount = 1 + this.f_19796_.m_188503_(2);
        ItemStack furStack = new ItemStack(ModItems.JAGUAR_FUR.get(), amount);

        this.m_5496_(SoundEvents.f_12019_, 0.5F, 1.0F);
        this.m_19983_(furStack);
    }

    /**
     * Sit and sleep progress move in whole steps, so the 4.9 test passes once the value has
     * reached 5, five calls into the rest.
     */
    private boolean shouldStayStill() {
        return (isSitting() && sitProgress >= 4.9F) || (m_5803_() && sleepProgress >= 4.9F);
    }

    /**
     * Stands the jaguar up, tries an alert where f_46443_ is false, then drops target, stealth and
     * running. Callers that want a new target must set it after this, as m_6469_ does.
     */
    private void endPacification() {
        this.isPacified = false;
        this.pacifiedTimer = 0;
        this.setSitting(false);
        this.setSleeping(false);
        this.sittingTime = 0;

        if (!this.m_9236_().f_46443_) {
            triggerAlert();
        }

        this.m_6710_(null);
        this.setStealth(false);
        this.setRunning(false);
        this.m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // After a landed hit attackCooldown is 20 and attackWindup 10, so the next hit can land 20
        // calls later at the earliest. AIMelee retries every 15 of its own calls, so if both count
        // once per call the first retry finds 5 left and fails, and hits land every 30 calls.
        if (attackCooldown <= 0 && attackWindup <= 0) {
            float damage = (float) this.m_21133_(Attributes.f_22281_);

            // The attribute read above already carries the rage boost. A base of 10 reads as 15
            // from the attribute.

            boolean success = target.m_6469_(this.m_269291_().m_269333_(this), damage);

            if (success) {
                attackCooldown = ATTACK_COOLDOWN_TICKS;
                attackWindup = ATTACK_WINDUP_TICKS;
                // Flips only on a landed hit; a miss keeps the same swing for the next try.
                alternateAttack = !alternateAttack;

                byte event = alternateAttack ? ATTACK2_ANIMATION_EVENT : ATTACK_ANIMATION_EVENT;
                this.m_9236_().m_7605_(this, event);

                if (!this.m_9236_().f_46443_) {
                    this.playDynamicSound(SoundEvents.f_12316_, 1.0F,
                            alternateAttack ? 0.8F : 1.2F, 24.0F);
                }
            }

            return success;
        }
        return false;
    }

    /**
     * Maps a variant number to a name; 0 and any unknown number give "orange", so an out-of-range
     * Variant tag still resolves.
     */
    public static String getVariantName(int variant) {
        String s = switch (variant) {
            case 1 -> "light";
            case 2 -> "melanistic";
            case 3 -> "melanistic2";
            case 4 -> "leucistic";
            case 5 -> "erythristic";
            default -> "orange";
        };
        return s;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
                                  MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        float variantChange = this.m_217043_().m_188501_();

        // Draws at or below 0.002 give variant 4 and up to 0.004 give variant 5. Above that, the
        // bounds 0.1, 0.2 and 0.5 select variants 3, 2 and 1, and anything higher gives 0, which
        // is half of all spawns.
        if (variantChange <= 0.002) {
            setVariant(4);
        } else if (variantChange <= 0.004) {
            setVariant(5);
        } else if (variantChange <= 0.1) {
            setVariant(3);
        } else if (variantChange <= 0.2) {
            setVariant(2);
        } else if (variantChange <= 0.5) {
            setVariant(1);
        } else {
            setVariant(0);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }


    public void setVariant(int variantId) {
        this.f_19804_.m_135381_(DATA_VARIANT, variantId);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Per-instance GeckoLib cache, created in the field initializer and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The base controller, with a transition length of 5, picks the looping pose from predicate;
     * the five with 0 play the one-shot swing, roar, alert, rage and territorial clips, each
     * reading its own counter, so a clip plays only on an instance whose counter has been set.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "base_controller", 5, this::predicate));
        controllers.add(new AnimationController<>(this, "attack_controller", 0, this::attackPredicate));
        controllers.add(new AnimationController<>(this, "roar_controller", 0, this::roarPredicate));
        controllers.add(new AnimationController<>(this, "alert_controller", 0, this::alertPredicate));
        controllers.add(new AnimationController<>(this, "rage_controller", 0, this::ragePredicate));
        controllers.add(new AnimationController<>(this, "territorial_controller", 0, this::territorialPredicate));

    }

    /**
     * Like the rage and alert predicates below, this calls stop on the controller as soon as its
     * counter is 0, so the clip does not linger after the counter ends even if it has not
     * finished.
     */
    private <T extends GeoAnimatable> PlayState territorialPredicate(software.bernie.geckolib.core.animation.AnimationState<T> state) {
        if (territorialAnimationTick <= 0) {
            state.getController().stop();
            return PlayState.STOP;
        }
        state.getController().setAnimation(RawAnimation.begin().then("territorial", Animation.LoopType.PLAY_ONCE));
        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState ragePredicate(software.bernie.geckolib.core.animation.AnimationState<T> state) {
        if (rageAnimationTick <= 0) {
            state.getController().stop();
            return PlayState.STOP;
        }

        state.getController().setAnimation(RawAnimation.begin().then("rage", Animation.LoopType.PLAY_ONCE));
        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState alertPredicate(software.bernie.geckolib.core.animation.AnimationState<T> state) {
        if (alertAnimationTick <= 0) {
            state.getController().stop();
            return PlayState.STOP;
        }

        state.getController().setAnimation(RawAnimation.begin().then("alert", Animation.LoopType.PLAY_ONCE));
        return PlayState.CONTINUE;
    }

    /**
     * Returns STOP without calling stop on the controller. When the controller is not RUNNING,
     * forceAnimationReset makes a new roar start from the beginning.
     */
    private <T extends GeoAnimatable> PlayState roarPredicate(software.bernie.geckolib.core.animation.AnimationState<T> state) {
        if (roarAnimationTick <= 0) {
            return PlayState.STOP;
        }

        if (state.getController().getAnimationState() != software.bernie.geckolib.core.animation.AnimationController.State.RUNNING) {
            state.getController().forceAnimationReset();
        }

        state.getController().setAnimation(RawAnimation.begin().then("roar", Animation.LoopType.PLAY_ONCE));
        return PlayState.CONTINUE;
    }

    /**
     * Sets a clip only when the controller is STOPPED, so a swing already playing is not replaced
     * midway; alternateAttack picks attack2 or attack.
     */
    private <T extends GeoAnimatable> PlayState attackPredicate(software.bernie.geckolib.core.animation.AnimationState<T> state) {
        if (attackAnimationTick <= 0) {
            return PlayState.STOP;
        }

        if (state.getController().getAnimationState() == software.bernie.geckolib.core.animation.AnimationController.State.STOPPED) {
            if (alternateAttack) {
                state.getController().setAnimation(RawAnimation.begin().then("attack2", Animation.LoopType.PLAY_ONCE));
            } else {
                state.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            }
        }
        return PlayState.CONTINUE;
    }

    /**
     * Chooses the looping pose in priority order, first match wins: keep the current clip while
     * attacking, falling, stealth while moving, command 2, in fluid, stealth while still,
     * sleeping, sitting, moving, idle. Reordering these checks changes which pose wins when
     * several states hold at once.
     */
    private <T extends GeoAnimatable> PlayState predicate(software.bernie.geckolib.core.animation.AnimationState<T> tAnimationState) {
        if (this.isAttacking()) {
            return PlayState.CONTINUE;
        }

        // Falling means m_20096_ is false and the f_82480_ part of m_20184_ is below -0.1.
        if (!this.m_20096_() && this.m_20184_().f_82480_ < -0.1) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("fall", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // Moving stealth uses the clip named sitting at speed 1.2; the 0.000001 test on m_165925_
        // only excludes near-zero motion.
        if (isStealth() && this.m_20184_().m_165925_() > 0.000001D) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("sitting", Animation.LoopType.LOOP));
            tAnimationState.getController().setAnimationSpeed(1.2D);
            return PlayState.CONTINUE;
        }

        if (this.getCommand() == 2) {
            tAnimationState.getController()
                    .setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE)
                            .then("sit_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // In fluid, underwater is used when m_204029_ with FluidTags.f_13131_ is true and swim
        // otherwise; sitting or sleeping in fluid falls through to the rest poses.
        if (this.m_20069_() && !this.m_5803_() && !this.isSitting()) {
            if (this.m_204029_(FluidTags.f_13131_)) {
                return tAnimationState.setAndContinue(RawAnimation.begin().then("underwater", Animation.LoopType.LOOP));
            } else {
                return tAnimationState.setAndContinue(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));
            }
        }

        if (isStealth()) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("sitting", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        if (this.m_20069_() && !this.m_5803_() && !this.isSitting()) {
            if (this.m_204029_(FluidTags.f_13131_)) {
                return tAnimationState.setAndContinue(RawAnimation.begin().then("underwater", Animation.LoopType.LOOP));
            } else {
                return tAnimationState.setAndContinue(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));
            }
        }

        if (this.m_5803_()) {
            tAnimationState.getController()
                    .setAnimation(RawAnimation.begin().then("down", Animation.LoopType.PLAY_ONCE)
                            .then("rest", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        if (this.isSitting()) {
            tAnimationState.getController()
                    .setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE)
                            .then("sit_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        if (this.m_20184_().m_165925_() > 0.000001D) {
            // Walk plays at 1.4 unless RUNNING or m_20142_ is set, in which case run plays at 2.0.
            if (!this.isRunning() && !this.m_20142_()) {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.4D);
                return PlayState.CONTINUE;
            }

            tAnimationState.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
            tAnimationState.getController().setAnimationSpeed(2.0D);
            return PlayState.CONTINUE;
        }

        tAnimationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }


    /**
     * A refused jump leaves isJumping unchanged.
     */
    @Override
    protected void m_6135_() {
        if (!this.m_5803_() && !this.isSitting() && !this.isAttacking()) {
            super.m_6135_();
            this.isJumping = true;
        }
    }

    /**
     * A JaguarEntity target is always dropped. While isInRage is set, only target, swing and hold
     * are cleared and the boost, speed and displays stay. Otherwise every combat, anger and
     * display state is cleared, speed returns to NORMAL_SPEED, navigation stops and m_6849_ on the
     * move control gets the jaguar's own position with speed 0.
     */
    private void resetCombatStateCompletely() {
        LivingEntity target = this.m_5448_();
        if (target instanceof JaguarEntity) {
            this.m_6710_(null);
        }

        if (isInRage) {
            this.m_6710_(null);
            setAttacking(false);
            setHolding(false);
            return;
        }

        setRaging(false);
        shouldAttackAfterRage = false;
        rageAnimationTick = 0;

        // Resetar outros estados
        setStealth(false);
        setRunning(false);
        setHolding(false);
        setAttacking(false);
        this.m_6703_(null);
        this.m_7870_(0);
        setTerritorial(false);
        setRoaring(false);
        territorialAnimationTick = 0;
        roarAnimationTick = 0;
        hasSpedUp = false;
        this.m_6858_(false);
        this.m_274367_(0.6F);
        this.m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);
        this.m_21573_().m_26573_();
        this.m_21566_().m_6849_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0);
    }

    /**
     * Passes 5 to m_5634_, clears swing and hold state, stops navigation and then calls
     * super.m_5993_ directly; calling m_5993_ here would re-enter the override below and recurse
     * without end.
     */
    public void awardKillScore(LivingEntity entity, int score, DamageSource src) {
        this.m_5634_(5.0F);
        setAttacking(false);
        setHolding(false);
        attackAnimationTick = 0;
        attackWindup = 0;
        holdTime = 0;
        this.m_21573_().m_26573_();
        super.m_5993_(entity, score, src);
    }

    /**
     * Routes living victims through awardKillScore; anything else goes straight to the inherited
     * method.
     */
    @Override
    public void m_5993_(Entity entity, int score, DamageSource src) {
        if (entity instanceof LivingEntity living) {
            this.awardKillScore(living, score, src);
        } else {
            super.m_5993_(entity, score, src);
        }
    }

    /**
     * Calm movement applies only with no target, no attack and no rage: in fluid while m_21515_
     * holds, input is applied at 0.9 of m_6113_, motion is scaled by 0.8 each call and 0.002 is
     * taken off its vertical part, so it drifts downward; elsewhere the inherited movement runs.
     * With a target, attack or rage the jaguar is stood up first and uses the inherited movement.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.m_5448_() == null && !this.isAttacking() && !this.isInRage) {
            if (this.m_21515_() && this.m_20069_()) {
                this.m_19920_(this.m_6113_() * 0.9F, travelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.8D));
                if (this.m_5448_() == null) {
                    this.m_20256_(this.m_20184_().m_82520_(0.0, -0.002D, 0.0));
                }
            } else {
                super.m_7023_(travelVector);
            }

            // A settled rest then zeroes motion and both inputs.
            if ((isSitting() && sitProgress >= 4.9F) || (m_5803_() && sleepProgress >= 4.9F)) {
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
                this.f_20900_ = 0.0F;
                this.f_20902_ = 0.0F;
                return;
            }
        } else {
            if (this.isSitting() || this.m_5803_()) {
                this.setSitting(false);
                this.setSleeping(false);
                this.sittingTime = 0;
            }
            super.m_7023_(travelVector);
        }
    }


    public boolean m_6063_() {
        return false;
    }

    /**
     * Each swap builds fresh move control and navigation objects, so a path held by the old
     * navigation object is not carried over.
     */
    private void switchNavigator(boolean onLand) {
        if (onLand) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigatorWide(this, this.m_9236_());
            this.isLandNavigator = true;
        } else {
            this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.1F, 0.5F, true);
            this.f_21344_ = new SemiAquaticPathNavigator(this, this.m_9236_());
            this.isLandNavigator = false;
        }
    }

    /**
     * Anger time lives in synced data; the last-hurt UUID below lives in a plain field and is not
     * saved.
     */
    @Override
    public int m_6784_() {
        return this.f_19804_.m_135370_(ANGER_TIME);
    }

    @Override
    public void m_7870_(int time) {
        this.f_19804_.m_135381_(ANGER_TIME, time);
    }

    @Override
    public UUID m_6120_() {
        return this.lastHurtBy;
    }

    @Override
    public void m_6925_(@org.jetbrains.annotations.Nullable UUID target) {
        this.lastHurtBy = target;
    }

    /**
     * Draws a new anger time from ANGRY_TIMER with the entity's random source.
     */
    @Override
    public void m_6825_() {
        this.m_7870_(ANGRY_TIMER.m_214085_(this.f_19796_));
    }

    /**
     * Adult-only player target goal registered at priority 3, in addition to the anonymous player
     * goal at priority 1.
     */
    class AttackPlayerGoal extends NearestAttackableTargetGoal<Player> {
        public AttackPlayerGoal() {
            super(JaguarEntity.this, Player.class, 100, false,
                    true, JaguarEntity.NO_INVISIVEL_EFFECT);
        }

        @Override
        public boolean m_8036_() {
            boolean isAdult = !JaguarEntity.this.m_6162_();
            return isAdult && super.m_8036_();
        }

        @Override
        protected double m_7623_() {
            return 20D;
        }
    }

    /**
     * Chase-and-strike goal holding MOVE and LOOK. Its constants shadow the outer class: inside it
     * ATTACK_COOLDOWN_TICKS is 15 and STEALTH_DETECTION_RANGE is 20, not 20 and 15, and
     * attackCooldown is its own field, separate from the one m_7327_ checks.
     */
    private class AIMelee extends Goal {
        private static final int ATTACK_COOLDOWN_TICKS = 15;
        private int attackCooldown = 0;
        private static final float STEALTH_DETECTION_RANGE = 20.0F;
        private static final float STEALTH_DETECTION_RANGE_SQR = STEALTH_DETECTION_RANGE * STEALTH_DETECTION_RANGE;
        private static final float RUN_MIN_DISTANCE = 5.0F;
        private static final float RUN_MIN_DISTANCE_SQR = RUN_MIN_DISTANCE * RUN_MIN_DISTANCE;

        public AIMelee() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        /**
         * Runs only with a live target that m_213877_ does not flag, and not while pacified or
         * while m_6162_ is true; m_8045_ repeats the target test but checks pacification only.
         */
        @Override
        public boolean m_8036_() {
            if (JaguarEntity.this.isPacified || JaguarEntity.this.m_6162_()) {
                return false;
            }
            LivingEntity target = JaguarEntity.this.m_5448_();
            return target != null && target.m_6084_() && !target.m_213877_();
        }

        @Override
        public boolean m_8045_() {
            if (JaguarEntity.this.isPacified) {
                return false;
            }
            LivingEntity target = JaguarEntity.this.m_5448_();
            return target != null && target.m_6084_() && !target.m_213877_();
        }

        /**
         * On start, wakes the jaguar and drops running and stealth so the distance bands in
         * m_8037_ set them afresh.
         */
        @Override
        public void m_8056_() {
            if (JaguarEntity.this.isSitting() || JaguarEntity.this.m_5803_()) {
                JaguarEntity.this.setSitting(false);
                JaguarEntity.this.setSleeping(false);
                JaguarEntity.this.sittingTime = 0;
            }

            JaguarEntity.this.setRunning(false);
            JaguarEntity.this.setStealth(false);
            JaguarEntity.this.m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);
        }

        /**
         * On stop, returns to walking speed and halts navigation so no chase path outlives the
         * goal.
         */
        @Override
        public void m_8041_() {
            JaguarEntity.this.setRunning(false);
            JaguarEntity.this.setStealth(false);
            JaguarEntity.this.m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);
            JaguarEntity.this.m_21573_().m_26573_();
        }

        /**
         * Each call re-paths to the target when m_26572_ is false or every 20 calls, sets stealth,
         * running and speed from the distance band, and aims the look control at the target.
         */
        @Override
        public void m_8037_() {
            LivingEntity target = JaguarEntity.this.m_5448_();
            if (target == null || !target.m_6084_()) {
                m_8041_();
                return;
            }

            if (JaguarEntity.this.isSitting() || JaguarEntity.this.m_5803_()) {
                JaguarEntity.this.setSitting(false);
                JaguarEntity.this.setSleeping(false);
                JaguarEntity.this.sittingTime = 0;
            }

            double dist = JaguarEntity.this.m_20280_(target);

            if (!JaguarEntity.this.m_21573_().m_26572_() || JaguarEntity.this.f_19797_ % 20 == 0) {
                JaguarEntity.this.m_21573_().m_5624_(target, 1.0D);
            }

            // Bands by m_20280_: above 400 it walks; from 25 to 400 it stalks at factor 0.7 when
            // canTargetSeeJaguar is false and runs at 1.0 when true; at 25 or below it runs at 1.2
            // and may strike. A target at 16 is in the last band, and a strike also needs a value
            // below 6.25.
            if (dist > STEALTH_DETECTION_RANGE_SQR) {
                JaguarEntity.this.setRunning(false);
                JaguarEntity.this.setStealth(false);
                JaguarEntity.this.m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);
            } else if (dist <= STEALTH_DETECTION_RANGE_SQR && dist > RUN_MIN_DISTANCE_SQR) {
                if (!canTargetSeeJaguar(target)) {
                    JaguarEntity.this.setStealth(true);
                    JaguarEntity.this.setRunning(false);
                    JaguarEntity.this.m_21051_(Attributes.f_22279_).m_22100_(STEALTH_SPEED);
                    JaguarEntity.this.m_21573_().m_26517_(0.7D);
                } else {
                    JaguarEntity.this.setStealth(false);
                    JaguarEntity.this.setRunning(true);
                    JaguarEntity.this.m_21051_(Attributes.f_22279_).m_22100_(RUNNING_SPEED);
                    JaguarEntity.this.m_21573_().m_26517_(1.0D);
                }
            } else if (dist <= RUN_MIN_DISTANCE_SQR) {
                JaguarEntity.this.setStealth(false);
                JaguarEntity.this.setRunning(true);
                JaguarEntity.this.m_21051_(Attributes.f_22279_).m_22100_(RUNNING_SPEED);
                JaguarEntity.this.m_21573_().m_26517_(1.2D);

                // This cooldown counts down only inside the close band, so time spent further out
                // does not shorten it.
                if (attackCooldown > 0) {
                    attackCooldown--;
                }

                // The 15-call cooldown restarts after every attempt, even when m_7327_ refuses or
                // misses.
                if (dist < ATTACK_RANGE_SQR && attackCooldown <= 0 &&
                        JaguarEntity.this.m_142582_(target)) {
                    JaguarEntity.this.m_7327_(target);
                    attackCooldown = ATTACK_COOLDOWN_TICKS;
                }
            } else {
                JaguarEntity.this.setStealth(false);
                JaguarEntity.this.setRunning(true);
                JaguarEntity.this.m_21051_(Attributes.f_22279_).m_22100_(RUNNING_SPEED);
                JaguarEntity.this.m_21573_().m_26517_(1.0D);
            }

            JaguarEntity.this.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }

        /**
         * Non-player targets always count as not watching, so AIMelee stalks them across the
         * middle band. A player counts as watching when the dot product of its m_20252_ direction
         * and the direction to the jaguar exceeds 0.3, an angle under about 72.5 degrees, and it
         * has m_142582_ to the jaguar. Any exception counts as watching, so the jaguar runs
         * instead of stalking.
         */
        private boolean canTargetSeeJaguar(LivingEntity target) {
            if (target == null || !(target instanceof Player)) {
                return false;
            }

            try {
                Player player = (Player) target;
                Vec3 playerLook = player.m_20252_(1.0F).m_82541_();
                Vec3 toJaguar = JaguarEntity.this.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                double dotProduct = playerLook.m_82526_(toJaguar);
                boolean hasLineOfSight = player.m_142582_(JaguarEntity.this);
                return dotProduct > 0.3 && hasLineOfSight;
            } catch (Exception e) {
                return true;
            }
        }

        @Override
        public boolean m_183429_() {
            return true;
        }
    }

    /**
     * Leaves and the block f_50571_ become OPEN; a fence becomes WALKABLE only when both blocks
     * above pass m_60795_, otherwise BLOCKED, so paths cross fences only where there is room
     * above. Every other type keeps the inherited answer.
     */
    static class JaguarNodeEvaluator extends WalkNodeEvaluator {
        @Override
        protected BlockPathTypes m_264405_(BlockGetter level, BlockPos pos, BlockPathTypes typeIn) {
            if (typeIn == BlockPathTypes.LEAVES || level.m_8055_(pos).m_60734_() == Blocks.f_50571_)
                return BlockPathTypes.OPEN;
            else if (typeIn == BlockPathTypes.FENCE) {
                BlockPos above1 = pos.m_7494_();
                BlockPos above2 = pos.m_6630_(2);
                if (level.m_8055_(above1).m_60795_() && level.m_8055_(above2).m_60795_()) {
                    return BlockPathTypes.WALKABLE;
                }
                return BlockPathTypes.BLOCKED;
            } else
                return super.m_264405_(level, pos, typeIn);
        }
    }

    /**
     * Only COMMAND value 1 turns following on.
     */
    @Override
    public boolean shouldFollow() {
        return this.getCommand() == 1;
    }

    /**
     * Supplies the Navigator below, which paths with JaguarNodeEvaluator; switchNavigator later
     * replaces whatever object this returned.
     */
    @Override
    protected PathNavigation m_6037_(Level worldIn) {
        return new Navigator(this, worldIn);
    }

    /**
     * HurtByTargetGoal variant that neither starts on nor keeps a jaguar attacker or target, and
     * whose m_5766_ override returns before super for any JaguarEntity handed to it.
     */
    class AngerGoal extends HurtByTargetGoal {
        AngerGoal(JaguarEntity jaguar) {
            super(jaguar);
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && JaguarEntity.this.m_21188_() != null
                    && !(JaguarEntity.this.m_21188_() instanceof JaguarEntity);
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && JaguarEntity.this.m_5448_() != null
                    && !(JaguarEntity.this.m_5448_() instanceof JaguarEntity);
        }

        @Override
        protected void m_5766_(Mob mobIn, LivingEntity targetIn) {
            if (mobIn instanceof JaguarEntity) {
                return;
            }
            super.m_5766_(mobIn, targetIn);
        }
    }

    /**
     * Wide ground navigator built with 1.2F; m_5532_ stores a fresh JaguarNodeEvaluator in
     * f_26508_ before building the PathFinder, so navigator and finder share one evaluator with
     * m_77351_ and m_77355_ both set true.
     */
    static class Navigator extends GroundPathNavigatorWide {
        public Navigator(Mob mob, Level world) {
            super(mob, world, 1.2F);
            this.m_26477_(true);
            this.m_148214_(true);
        }

        @Override
        protected PathFinder m_5532_(int i) {
            this.f_26508_ = new JaguarNodeEvaluator();
            this.f_26508_.m_77351_(true);
            this.f_26508_.m_77355_(true);
            return new PathFinder(this.f_26508_, i);
        }
    }

    /**
     * Writes the same SITTING entry as setSitting, so an ordered sit and a random sit look the
     * same to the rest of the class.
     */
    public void setOrderedToSit(boolean sit) {
        this.f_19804_.m_135381_(SITTING, sit);
    }
}
