/*
 * A tamable, semi-aquatic animal whose state (sitting, sleeping, swimming, standing, command and
 * variant) lives in synced entity data. Tick methods m_8024_ and m_8119_ keep that state moving:
 * they sync the swim flag, count cooldowns and timers, sit and stand wild animals at random, run
 * the sleep schedule through handleSleepBehavior, and swap between water and land navigation. The
 * interaction handler m_6071_ tames with TAMBAQUI_RAW, heals with PIRAPUTANGA_RAW and cycles a
 * three-value command, where command 2 forces sitting. The GeckoLib predicates read the same
 * flags, plus the transition timers set by setSleeping and m_8119_, to choose clips. m_7380_ and
 * m_7378_ save and restore the state, and loading an untamed animal clears sitting and sleeping.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AnimalFindWater;
import com.selnovel.brazilian_expansion.entity.ai.AnimalHurtByTargetNotBaby;
import com.selnovel.brazilian_expansion.entity.ai.AnimalLeaveWater;
import com.selnovel.brazilian_expansion.entity.ai.AnimalPanicBaby;
import com.selnovel.brazilian_expansion.entity.ai.DefendOwnerGoal;
import com.selnovel.brazilian_expansion.entity.ai.GroundPathNavigatorWide;
import com.selnovel.brazilian_expansion.entity.ai.IFollower;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquatic;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquaticPathNavigator;
import com.selnovel.brazilian_expansion.entity.ai.SwimMoveControllerSink;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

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

public class AriranhaEntity extends TamableAnimal implements GeoEntity, SemiAquatic, IFollower {
    /**
     * Each pair holds the previous and current value of a progress amount that is stepped toward
     * 5.0 or back toward 0.0. They are updated only in the m_8119_ branch where m_9236_().f_46443_
     * is false, and each prev value is copied just before its current value changes.
     */
    public float prevStandProgress;
    public float standProgress;
    public float prevSitProgress;
    public float sitProgress;
    public float prevInWaterProgress;
    public float inWaterProgress;
    public float prevSleepProgress;
    public float sleepProgress;

    /**
     * Set by the owner's command 2 in m_6071_ and saved as ForcedToSit. For an untamed animal it
     * is cleared on the next m_8119_ pass and on load.
     */
    public boolean forcedSit = false;
    /**
     * Number of m_8119_ passes a stand lasts before setStanding(false). After each stand it is
     * redrawn as 75 plus a bounded draw of 50.
     */
    public int maxStandTime = 75;

    private int standingTime = 0;
    private boolean isLandNavigator;
    /**
     * Clamped to -1000..1000: it counts up while m_20069_ holds and down otherwise. It starts at
     * the floor so shouldEnterWater can already be true at spawn, and shouldLeaveWater needs it
     * above 600.
     */
    private int swimTimer = -1000;
    /**
     * Counts passes spent sitting or sleeping while SWIMMING is still set. After 20 such passes
     * the flag is forced off.
     */
    private int stuckInWaterAnimationTimer = 0;
    /**
     * Counted down in m_8024_. While it is above zero, wild animals neither sit down nor stand up
     * at random.
     */
    private int sitCooldown = 0;
    /**
     * Set to 12000 when handleSleepBehavior wakes the animal, counted down in m_8024_ and saved.
     * While it is positive, canSleep stays false.
     */
    private int sleepCooldown = 0;
    /**
     * Makes handleSleepBehavior evaluate its conditions only once every 100 calls.
     */
    private int sleepCheckTimer = 0;

    /**
     * Shared by the sleep and sit transitions. When both change in the same pass, the sit branch
     * in m_8119_ runs second and its 30 or 20 replaces the sleep value of 40.
     */
    private int animationTransitionTimer = 0;
    private boolean wasSleeping = false;
    private boolean wasSitting = false;
    private int sleepTime = 0;
    /**
     * handleSleepBehavior never wakes the animal before sleepTime reaches this. Damage and the
     * hurt-sound path wake it through setSleeping(false) without this check.
     */
    private int minSleepTime = 12000;

    private boolean transitionToSleep = false;
    private boolean transitionToSit = false;

    /**
     * Each key is registered against this class, and m_8097_ gives it a default. Values written on
     * the server reach the client through f_19804_.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(AriranhaEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> COMMAND = SynchedEntityData.m_135353_(AriranhaEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.m_135353_(AriranhaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STANDING = SynchedEntityData.m_135353_(AriranhaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SWIMMING = SynchedEntityData.m_135353_(AriranhaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(AriranhaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(AriranhaEntity.class, EntityDataSerializers.f_135035_);

    @Override
    public void m_21839_(boolean sit) {
        f_19804_.m_135381_(DATA_SITTING, sit);
        if (sit) {
            f_21344_.m_26573_();
            m_20256_(Vec3.f_82478_);
            m_6710_(null);
        }
    }

    @Override
    public boolean m_21827_() {
        return f_19804_.m_135370_(DATA_SITTING);
    }

    public boolean isSitting() {
        return m_21827_();
    }

    @Override
    public boolean m_5803_() {
        return f_19804_.m_135370_(SLEEPING);
    }

    /**
     * Reads the old value first, so the transition state changes only on a real change. Calling
     * setSleeping(true) twice does not restart the 40-pass "sleep" clip.
     */
    public void setSleeping(boolean sleeping) {
        boolean wasSleeping = m_5803_();
        f_19804_.m_135381_(SLEEPING, sleeping);

        if (sleeping) {
            f_21344_.m_26573_();
            m_20256_(Vec3.f_82478_);
            m_6710_(null);
            if (!wasSleeping) {
                transitionToSleep = true;
                // 40 passes of the PLAY_ONCE "sleep" clip are chosen before the predicate moves to
                // "sleep_idle". m_8119_ sees the same change through wasSleeping and sets the same
                // value.
                animationTransitionTimer = 40;
            }
        } else {
            if (wasSleeping) {
                transitionToSleep = false;
                animationTransitionTimer = 20;
                sleepTime = 0;
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return false;
        } else {
            source.m_7639_();

            if (!m_9236_().f_46443_) {
                m_21839_(false);

                if (m_5803_()) {
                    setSleeping(false);
                }
            }

            return super.m_6469_(source, amount);
        }
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // While sitting or sleeping, no self-driven movement is applied: navigation stops and the
        // travel input is zeroed, but gravity and knockback still act.
        if (m_21827_() || m_5803_()) {
            if (m_21573_().m_26570_() != null) {
                m_21573_().m_26573_();
            }
            travelVector = Vec3.f_82478_;
        }

        // When m_21515_ and m_20069_ both hold, the animal moves itself. It accelerates by m_6113_
        // along the (possibly zeroed) travel vector, moves, then keeps 0.9 of its velocity, so 0.5
        // drops to 0.45 and then 0.405 with no further input. Every other case goes to super.
        if (m_21515_() && m_20069_()) {
            m_19920_(m_6113_(), travelVector);
            m_6478_(MoverType.SELF, m_20184_());
            m_20256_(m_20184_().m_82490_(0.9D));
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * Passes only when the fluid at pos carries the f_13131_ tag and pos is no more than 5 below
     * m_5736_(). For example, with m_5736_() at 63, y 58 passes and y 57 fails.
     */
    public static boolean checkWaterSpawnRules(EntityType<? extends TamableAnimal> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource randomSource) {
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= level.m_5736_() - 5;
    }

    @Override
    public boolean m_6914_(LevelReader level) {
        return level.m_45784_(this);
    }

    /**
     * Setting the WATER and WATER_BORDER path costs to 0.0 lets water paths be planned at no
     * penalty. The animal starts with the water navigator; m_8119_ switches to land navigation on
     * its first pass where m_20072_ is false.
     */
    public AriranhaEntity(EntityType type, Level world) {
        super(type, world);

        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);

        switchNavigator(false);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win inside each selector; f_21345_ holds movement goals and f_21346_ holds
        // targeting goals. AriranhaMeleeAttackGoal at 2 outranks the plain MeleeAttackGoal at 5,
        // but it only runs while the m_21205_ stack is empty, so the plain goal covers the other
        // case.
        this.f_21345_.m_25352_(0, new BreathAirGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21346_.m_25352_(1, new DefendOwnerGoal(this));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.5D, false));
        this.f_21345_.m_25352_(2, new AriranhaEntity.AriranhaMeleeAttackGoal(this, 1.25D, true));
        this.f_21345_.m_25352_(4, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.0D, Ingredient.m_43929_(ModItems.PIRAPUTANGA_RAW.get()), false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(1, new AnimalFindWater(this));
        this.f_21346_.m_25352_(1, new AttackNearPlayers());
        this.f_21346_.m_25352_(2, new AnimalHurtByTargetNotBaby(this));
        this.f_21345_.m_25352_(3, new AnimalPanicBaby(this, 1.25D));
        this.f_21345_.m_25352_(1, new AnimalLeaveWater(this));
        this.f_21345_.m_25352_(3, new PanicGoal(this, 1.1D));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
        // Prey entities share priority 7, below owner defence, retaliation and nearby players.
        // None of these three arguments set true, so a target need not be visible.
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, PirapuEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, PayaraEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, ArowanaEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, ApaiariEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, IguanaEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, GaviaoEntity.class, false));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D, 60));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6.0f));
    }

    @Override
    public void m_8024_() {
        // Super runs first, so this method's flag and counter changes come after the base logic of
        // the same pass.
        super.m_8024_();

        // Sitting or sleeping in water still counts as not swimming, so the predicate's sleep and
        // sit branches are not displaced by swim clips.
        boolean shouldBeSwimming = (this.m_20069_() || this.m_20072_()) && !isSitting() && !m_5803_();
        // Writes only on change, so an unchanged value is not written again each pass.
        if (this.f_19804_.m_135370_(SWIMMING) != shouldBeSwimming) {
            this.f_19804_.m_135381_(SWIMMING, shouldBeSwimming);
        }

        // m_6858_ gets true only while the move control has a wanted position and its speed
        // modifier is at least 1.5. That is the case for the 1.5 MeleeAttackGoal, but not for the
        // 1.25 attack goal or the 1.1 panic. The walk-or-run choice in predicate reads m_20142_.
        if (this.m_21566_().m_24995_()) {
            this.m_6858_(this.m_21566_().m_24999_() >= 1.5D);
        } else {
            this.m_6858_(false);
        }

        if (sitCooldown > 0) sitCooldown--;
        if (sleepCooldown > 0) sleepCooldown--;

        // handleSleepBehavior compares this count with minSleepTime. Resetting it when awake means
        // every sleep counts from zero.
        if (m_5803_()) {
            sleepTime++;
        } else {
            sleepTime = 0;
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The main controller blends over 5 ticks. The attack controller blends over 2 and runs
        // alongside it, so an attack can play over walking or swimming.
        controllers.add(new AnimationController<>(this, "controller", 5, this::predicate));
        controllers.add(new AnimationController<>(this, "attackController", 2, this::attackPredicate));
    }

    /**
     * Starts the one-shot "attack" clip only when f_20911_ is set and this controller has stopped,
     * then clears f_20911_. If the flag is raised while a clip is still running, it stays set and
     * the clip starts again once the controller stops.
     */
    private PlayState attackPredicate(AnimationState event) {
        if(this.f_20911_ && event.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }

        return PlayState.CONTINUE;
    }

    /**
     * Chooses one clip in a fixed priority: sleep, sit, swim, horizontal movement, idle. The
     * one-shot "sleep" and "sit" clips play only while their transition flag is set and
     * animationTransitionTimer is positive; after that the looping idle form is used.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> event) {
        if (m_5803_()) {
            if (transitionToSleep && animationTransitionTimer > 0) {
                event.getController().setAnimation(RawAnimation.begin().then("sleep", Animation.LoopType.PLAY_ONCE));
                return PlayState.CONTINUE;
            } else {
                event.getController().setAnimation(RawAnimation.begin().then("sleep_idle", Animation.LoopType.LOOP));
                return PlayState.CONTINUE;
            }
        } else if (isSitting()) {
            if (transitionToSit && animationTransitionTimer > 0) {
                event.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE));
                return PlayState.CONTINUE;
            } else {
                event.getController().setAnimation(RawAnimation.begin().then("sit_idle", Animation.LoopType.LOOP));
                return PlayState.CONTINUE;
            }
        } else if (this.f_19804_.m_135370_(SWIMMING) && !isSitting() && !m_5803_()) {
            // Above 0.08 this picks "swim_fast" at 1.2 speed, otherwise "swim" at 1.4. A slow
            // swimmer therefore plays its slower clip faster.
            double speed = this.m_20184_().m_165924_();
            if (speed > 0.08) {
                event.getController().setAnimation(RawAnimation.begin().then("swim_fast", Animation.LoopType.LOOP));
                event.getController().setAnimationSpeed(1.2);
            } else {
                event.getController().setAnimation(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));
                event.getController().setAnimationSpeed(1.4);
            }
            return PlayState.CONTINUE;
        } else if (this.m_20184_().m_165925_() > 1.0E-6D) {
            if (this.m_20142_()) {
                event.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                event.getController().setAnimationSpeed(1.0);
            } else {
                event.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                event.getController().setAnimationSpeed(1.0);
            }
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // One float draw picks the variant: up to 0.00001 gives 3, up to 0.2 gives 2, up to 0.6
        // gives 1, and the rest gives 0. For example, 0.35 gives variant 1, and variants 1 and 0
        // each take about 40 percent.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.00001) {
            this.setVariant(3);
        } else if (variantChange <= 0.2F) {
            this.setVariant(2);
        } else if (variantChange <= 0.6F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        // Spawned wild animals always begin awake and not sitting, whatever state the entity was
        // built with.
        if (!m_21824_()) {
            m_21839_(false);
            forcedSit = false;
            setSleeping(false);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Only PIRAPUTANGA_RAW passes. m_6071_ uses this test to let the owner heal the animal,
        // and TemptGoal is built with the same item.
        return stack.m_150930_(ModItems.PIRAPUTANGA_RAW.get());
    }

    /**
     * Built from this instance when the field is initialised. GeckoLib reads it back through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @org.jetbrains.annotations.Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        AriranhaEntity ariranhaEntity = ModEntities.ARIRANHA.get().m_20615_(level);
        if (mate instanceof AriranhaEntity) {
            RandomSource random = this.m_217043_();
            float mutationChance = random.m_188501_();
            AriranhaEntity otherParent = (AriranhaEntity) mate;

            if (mutationChance <= 0.05F) {
                ariranhaEntity.setVariant(3);
            } else if (mutationChance <= 0.15F) {
                ariranhaEntity.setVariant(random.m_188503_(3));
            } else {
                if (random.m_188499_()) {
                    ariranhaEntity.setVariant(this.getVariant());
                } else {
                    ariranhaEntity.setVariant(otherParent.getVariant());
                }
            }
        } else {
            ariranhaEntity.setVariant(this.getVariant());
        }

        return ariranhaEntity;
    }

    public static <T extends Mob> boolean canAriranhaSpawn(EntityType type, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Only the block below pos is checked: it must be one of two Blocks constants. The random
        // source and the spawn reason are ignored.
        BlockState blockstate = worldIn.m_8055_(pos.m_7495_());
        return blockstate.m_60713_(Blocks.f_50129_) || blockstate.m_60713_(Blocks.f_49990_);
    }

    @Override
    protected SoundEvent m_7515_() {
        // Returning null keeps a sleeping animal silent.
        if (m_5803_()) {
            return null;
        }
        return ModSoundEvent.ARIRANHA_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // Getting hurt wakes the ariranha up
        if (m_5803_()) {
            setSleeping(false);
        }
        return ModSoundEvent.ARIRANHA_HURT.get();
    }

    @Override
    protected float m_6121_() {
        return 0.3F;
    }

    @Override
    public int m_8100_() {
        return 700;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Five base attribute values are set on top of Mob.m_21552_().
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 14.0D)
                .m_22268_(Attributes.f_22279_, 0.20000000298023224D)
                .m_22268_(Attributes.f_22281_, 2.2D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22277_, 8.0D);
    }

    @Override
    public boolean m_7307_(Entity entityIn) {
        // For a tamed animal: the owner is an ally, another tamable counts if m_21830_ holds for
        // the same owner, and anything else counts if the owner treats it as an ally. With no
        // owner, or when untamed, the answer comes from super.
        if (this.m_21824_()) {
            LivingEntity livingentity = this.m_269323_();
            if (entityIn == livingentity) {
                return true;
            }
            if (livingentity != null && entityIn instanceof TamableAnimal) {
                return ((TamableAnimal) entityIn).m_21830_(livingentity);
            }
            if (livingentity != null) {
                return livingentity.m_7307_(entityIn);
            }
        }

        return super.m_7307_(entityIn);
    }

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public int m_6062_() {
        return 4800;
    }

    /**
     * Returns the full m_6062_ value of 4800 regardless of currentAir, so one call restores all
     * air.
     */
    protected int m_7305_(int currentAir) {
        return this.m_6062_();
    }

    public boolean m_6063_() {
        return false;
    }

    static class AriranhaMeleeAttackGoal extends MeleeAttackGoal {
        public AriranhaMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(mob, speedModifier, followingTargetEvenIfNotSeen);
        }

        @Override
        public boolean m_8036_() {
            // Starts and continues only while the m_21205_ stack is empty, so holding a stack
            // leaves attacks to the lower-priority MeleeAttackGoal.
            return this.f_25540_.m_21205_().m_41619_() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return this.f_25540_.m_21205_().m_41619_() && super.m_8045_();
        }

        @Override
        protected double m_6639_(LivingEntity attackTarget) {
            // Schooling fish keep the base reach. Any other target gets 4.0 plus its width, so a
            // target 0.6 wide gives 4.6.
            return attackTarget instanceof AbstractSchoolingFish ? super.m_6639_(attackTarget) : (double) (4.0F + attackTarget.m_20205_());
        }
    }

    class AttackNearPlayers extends NearestAttackableTargetGoal<Player> {
        public AttackNearPlayers() {
            // Searches roughly once per 80 passes for a player that must be visible and reachable,
            // with no extra predicate.
            super(AriranhaEntity.this, Player.class, 80, true, true, null);
        }

        @Override
        public boolean m_8036_() {
            // Young (m_6162_), m_27593_, sitting or sleeping animals never pick a player target
            // through this goal.
            if (AriranhaEntity.this.m_6162_() || AriranhaEntity.this.m_27593_() || AriranhaEntity.this.isSitting() || AriranhaEntity.this.m_5803_()) {
                return false;
            }

            return super.m_8036_();
        }

        @Override
        protected double m_7623_() {
            // Fixed 3.0 in place of the value m_7623_ would otherwise give.
            return 3.0D;
        }
    }

    @Override
    public void m_8119_() {
        // Transition detection runs on both sides, since predicate needs animationTransitionTimer
        // wherever it draws.
        super.m_8119_();

        boolean currentSleeping = m_5803_();
        boolean currentSitting = isSitting();

        // Compares with the previous pass, so a change made by synced data, not by setSleeping,
        // still starts the clip timer.
        if (currentSleeping != wasSleeping) {
            if (currentSleeping) {
                transitionToSleep = true;
                animationTransitionTimer = 40;
            } else {
                transitionToSleep = false;
                animationTransitionTimer = 20;
            }
        }

        if (currentSitting != wasSitting) {
            if (currentSitting) {
                transitionToSit = true;
                animationTransitionTimer = 30;
            } else {
                transitionToSit = false;
                animationTransitionTimer = 20;
            }
        }

        wasSleeping = currentSleeping;
        wasSitting = currentSitting;

        // The timer stops at 0, and predicate treats 0 as "show the idle form".
        if (animationTransitionTimer > 0) {
            animationTransitionTimer--;
        }

        if (!this.m_9236_().f_46443_) {
            prevInWaterProgress = inWaterProgress;
            prevStandProgress = standProgress;
            prevSitProgress = sitProgress;
            prevSleepProgress = sleepProgress;

            // Steps of 0.5 reach the 5.0 cap after 10 passes. The navigator is swapped only on
            // change, since switchNavigator builds new objects and drops the current path.
            if (this.m_20072_()) {
                if (inWaterProgress < 5.0F) {
                    inWaterProgress += 0.5F;
                }
                if (isLandNavigator) {
                    switchNavigator(false);
                }
            } else {
                if (inWaterProgress > 0.0F) {
                    inWaterProgress -= 0.5F;
                }
                if (!isLandNavigator) {
                    switchNavigator(true);
                }
            }

            // m_274367_ gets 1.0 while inWaterProgress is above zero and 0.6 once it has fallen
            // back to zero.
            this.m_274367_(inWaterProgress > 0.0F ? 1.0F : 0.6F);

            if (this.m_20069_()) {
                swimTimer = Math.min(swimTimer + 1, 1000);
            } else {
                swimTimer = Math.max(swimTimer - 1, -1000);
            }

            // A wild animal cannot keep forcedSit, so any leftover forced sit is undone here
            // before the random sit logic.
            if (!m_21824_()) {
                if (forcedSit) {
                    forcedSit = false;
                    m_21839_(false);
                }

                // Wild ariranhas sit down and stand up at random
                if (sitCooldown <= 0) {
                    // Sits on a 1-in-200 draw when m_20096_ holds, it is not in water (m_20069_),
                    // it has no target, and it is not already sitting or asleep. The next change
                    // is then blocked for 100 plus a bounded draw of 100 passes.
                    if (!this.m_20069_() && this.m_20096_() && this.m_5448_() == null && this.f_19796_.m_188503_(200) == 0 && !m_21827_() && !m_5803_()) {
                        m_21839_(true);
                        sitCooldown = 100 + this.f_19796_.m_188503_(100);
                    } else if (m_21827_() && (this.m_5448_() != null || this.f_19796_.m_188503_(100) == 0)) {
                        m_21839_(false);
                        sitCooldown = 200 + this.f_19796_.m_188503_(200);
                    }
                }

                handleSleepBehavior();
            } else {
                handleSleepBehavior();
            }

            // Checked as under 5.0 before adding 0.3, so the value can overshoot: from 0 it
            // reaches 4.8, then 5.1.
            if (this.isStanding()) {
                if (standProgress < 5.0F) {
                    standProgress += 0.3F;
                }
                // A stand ends once standingTime passes maxStandTime, and then a new limit is
                // drawn for the next stand.
                standingTime++;
                if (standingTime > maxStandTime) {
                    setStanding(false);
                    standingTime = 0;
                    maxStandTime = 75 + this.f_19796_.m_188503_(50);
                }
            } else {
                if (standProgress > 0.0F) {
                    standProgress -= 0.3F;
                }
            }

            // Steps of 0.2 take about 25 passes to fill. Sitting also resets the stuck-swim
            // counter.
            if (m_21827_()) {
                if (sitProgress < 5.0F) {
                    sitProgress += 0.2F;
                }
                stuckInWaterAnimationTimer = 0;
            } else {
                if (sitProgress > 0.0F) {
                    sitProgress -= 0.2F;
                }
            }

            // Steps of 0.15 make sleep the slowest blend, about 34 passes from 0 to 5.
            if (m_5803_()) {
                if (sleepProgress < 5.0F) {
                    sleepProgress += 0.15F;
                }
            } else {
                if (sleepProgress > 0.0F) {
                    sleepProgress -= 0.15F;
                }
            }

            // Clears a swimming flag that stays stuck while sitting or sleeping
            if ((m_21827_() || m_5803_()) && this.f_19804_.m_135370_(SWIMMING)) {
                stuckInWaterAnimationTimer++;
                if (stuckInWaterAnimationTimer > 20) {
                    this.f_19804_.m_135381_(SWIMMING, false);
                }
            } else {
                stuckInWaterAnimationTimer = 0;
            }

            // While sitting or sleeping, m_146922_ gets f_19859_ and the two field pairs are
            // copied from their stored previous values, so these values stay as they were.
            if (m_5803_() || m_21827_()) {
                this.m_146922_(this.f_19859_);
                this.f_20883_ = this.f_20884_;
                this.f_20885_ = this.f_20886_;
            }
        }

        if (this.m_6084_()) {
            for (int j = 0; j < 2; ++j) {
                float radius = this.m_20205_() * 0.65F;
                float angle = 0.017453292F * this.f_20883_;
                double extraX = radius * (1.5F + this.f_19796_.m_188501_() * 0.3F) * (double) Mth.m_14031_((float) Math.PI + angle) + (this.f_19796_.m_188501_() - 0.5F) + m_20184_().f_82479_ * 2.0D;
                double extraZ = radius * (1.5F + this.f_19796_.m_188501_() * 0.3F) * (double) Mth.m_14089_(angle) + (this.f_19796_.m_188501_() - 0.5F) + m_20184_().f_82481_ * 2.0D;
                double actualX = radius * Mth.m_14031_((float) Math.PI + angle);
                double actualZ = radius * Mth.m_14089_(angle);
                double motX = actualX - extraX;
                double motZ = actualZ - extraZ;
            }
        }
    }

    /**
     * Evaluates only on every 100th call. Safe means no target, not in water (m_20069_) and
     * m_20096_, and falling asleep also needs isNight or isRaining and no sleepCooldown.
     */
    private void handleSleepBehavior() {
        sleepCheckTimer++;

        if (sleepCheckTimer >= 100) {
            sleepCheckTimer = 0;

            Level level = this.m_9236_();
            boolean isNight = !level.m_46461_();
            boolean isRaining = level.m_46471_();
            boolean isSafe = this.m_5448_() == null && !this.m_20069_() && this.m_20096_();
            boolean canSleep = isSafe && (isNight || isRaining) && sleepCooldown <= 0;

            if (m_5803_()) {
                // Any wake reason (daylight without rain, unsafe, target, or f_20916_ above zero)
                // is acted on only after 12000 passes of sleep. Since checks run every 100 passes,
                // waking happens at the first check from sleepTime 12000 on.
                boolean shouldWakeUp = (!isNight && !isRaining) || !isSafe || this.m_5448_() != null || this.f_20916_ > 0;

                if (shouldWakeUp && sleepTime >= minSleepTime) {
                    setSleeping(false);
                    // 24000 / 2 makes sleepCooldown 12000, counted down in m_8024_ before canSleep
                    // can hold again.
                    sleepCooldown = 24000 / 2;
                    sleepTime = 0;
                }
            } else {
                // A 1-in-10 draw per check means about 10 checks, roughly 1000 passes, before
                // falling asleep once conditions allow it. Sitting is cleared so the sleep clip
                // takes over.
                if (canSleep && this.f_19796_.m_188503_(10) == 0) {
                    setSleeping(true);
                    sleepTime = 0;

                    if (isSitting()) {
                        m_21839_(false);
                    }
                }
            }
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The client only predicts the outcome: CONSUME for the owner, or for a wild animal
        // offered TAMBAQUI_RAW. The server branch below makes the actual changes.
        if (this.m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) || !this.m_21824_() && stack.m_150930_(ModItems.TAMBAQUI_RAW.get());
            return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else {
            if (this.m_21824_()) {
                // A tamed animal answers FAIL to anyone but its owner, so other players reach
                // neither healing nor commands.
                if (!this.m_21830_(player)) {
                    return InteractionResult.FAIL;
                }

                // Healing needs PIRAPUTANGA_RAW and missing health. It heals by the stack's food
                // value and uses one item unless the player's f_35937_ ability is set.
                if (this.m_6898_(stack) && this.m_21223_() < this.m_21233_()) {
                    this.m_5634_((float) stack.getFoodProperties(this).m_38744_());
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                    this.m_146852_(GameEvent.f_157806_, this);
                    return InteractionResult.SUCCESS;
                } else if (!player.m_6144_()) {
                    // Cycles through the three commands; command 2 means sit
                    int newCommand = (this.getCommand() + 1) % 3;
                    this.setCommand(newCommand);
                    boolean shouldSit = (newCommand == 2);
                    this.forcedSit = shouldSit;

                    // Waking first keeps a sleeping animal from holding both flags, since
                    // predicate checks sleep before sit.
                    if (shouldSit && m_5803_()) {
                        setSleeping(false);
                    }

                    this.m_21839_(shouldSit);
                    if (shouldSit) this.f_21344_.m_26573_();

                    // The chat key is built from the new command, e.g. ending in "command_2" for
                    // sit.
                    player.m_5661_(Component.m_237110_("entity.brazilian_expansion.all.command_" + newCommand, this.m_7755_()), true);
                    return InteractionResult.SUCCESS;
                }
            } else if (stack.m_150930_(ModItems.TAMBAQUI_RAW.get())) {
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
                if (this.f_19796_.m_188503_(5) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                    this.m_21828_(player);
                    this.f_21344_.m_26573_();
                    this.m_6710_(null);
                    m_21839_(true);
                    this.m_9236_().m_7605_(this, (byte)7);
                } else {
                    this.m_9236_().m_7605_(this, (byte)6);
                }
                return InteractionResult.SUCCESS;
            }
        }

        return super.m_6071_(player, hand);
    }

    /**
     * Move control and navigation are replaced together, so the two never belong to different
     * modes.
     */
    private void switchNavigator(boolean onLand) {
        if (onLand) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigatorWide(this, this.m_9236_());
            this.isLandNavigator = true;
        } else {
            this.f_21342_ = new SwimMoveControllerSink(this, 1.2F, 1.6F);
            this.f_21344_ = new SemiAquaticPathNavigator(this, this.m_9236_());
            this.isLandNavigator = false;
        }
    }

    @Override
    public boolean shouldEnterWater() {
        // True when m_21188_ is not null or swimTimer sits at its -1000 floor. An animal that left
        // water at 601 therefore needs 1601 passes on land before wanting water again, unless it
        // is hurt.
        return (this.m_21188_() != null || swimTimer <= -1000) && !isSitting() && !m_5803_();
    }

    @Override
    public boolean shouldLeaveWater() {
        // Above 600 means at least 1601 passes in water when starting from the -1000 floor.
        return swimTimer > 600 && !isSitting() && !m_5803_();
    }

    @Override
    public boolean shouldStopMoving() {
        return isSitting() || m_5803_();
    }

    @Override
    public int getWaterSearchRange() {
        return 10;
    }

    public boolean isStanding() {
        return this.f_19804_.m_135370_(STANDING);
    }

    public void setStanding(boolean standing) {
        this.f_19804_.m_135381_(STANDING, standing);
    }

    @Override
    public boolean shouldFollow() {
        // Only command 1 follows, and never while sitting or sleeping.
        return getCommand() == 1 && !isSitting() && !m_5803_();
    }

    public void setCommand(int command) {
        this.f_19804_.m_135381_(COMMAND, command);
    }

    public int getCommand() {
        return this.f_19804_.m_135370_(COMMAND);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Missing keys read as false or 0, so older data loads as awake, not sitting, command 0
        // and variant 0.
        super.m_7378_(compound);
        m_21839_(compound.m_128471_("Sitting"));
        forcedSit = compound.m_128471_("ForcedToSit");
        setCommand(compound.m_128451_("Command"));
        setVariant(compound.m_128451_("Variant"));
        // SleepTime is read after setSleeping, because setSleeping(false) on an animal that was
        // asleep resets sleepTime to 0 and would wipe the saved value.
        setSleeping(compound.m_128471_("Sleeping"));
        sleepTime = compound.m_128451_("SleepTime");
        sleepCooldown = compound.m_128451_("SleepCooldown");
        this.readPersistentAngerSaveData(this.m_9236_(), compound);

        // The same wild-animal reset as m_6518_, so no saved data can load an untamed animal
        // sitting or asleep.
        if (!this.m_21824_()) {
            m_21839_(false);
            forcedSit = false;
            setSleeping(false);
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // These key names must match the ones read in m_7378_.
        compound.m_128379_("Sitting", m_21827_());
        compound.m_128379_("ForcedToSit", forcedSit);
        compound.m_128405_("Command", getCommand());
        compound.m_128405_("Variant", getVariant());
        compound.m_128379_("Sleeping", m_5803_());
        compound.m_128405_("SleepTime", sleepTime);
        compound.m_128405_("SleepCooldown", sleepCooldown);
        this.addPersistentAngerSaveData(compound);
    }

    @Override
    protected void m_8097_() {
        // Every synced key used in this class is given its default here, after super's own keys.
        super.m_8097_();
        this.f_19804_.m_135372_(COMMAND, 0);
        this.f_19804_.m_135372_(DATA_SITTING, false);
        this.f_19804_.m_135372_(STANDING, false);
        this.f_19804_.m_135372_(SWIMMING, false);
        this.f_19804_.m_135372_(SLEEPING, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    private void addPersistentAngerSaveData(CompoundTag compound){}
    private void readPersistentAngerSaveData(Level world, CompoundTag compound){}
}
