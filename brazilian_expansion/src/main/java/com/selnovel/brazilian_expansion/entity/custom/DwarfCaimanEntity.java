/*
 * Defines a tameable, semi-aquatic caiman mob for Minecraft Forge, animated with GeckoLib. Its
 * state is kept in entity data keys that get their defaults in m_8097_ and are saved and restored
 * by m_7380_ and m_7378_. That state covers the command, sitting, sleeping, lying, sleep position,
 * egg, variant, collar color, bellowing and held mob. Each tick, m_8119_ moves the animation
 * progress counters, runs the sleep and wild-sitting rules where f_46443_ is false, and swaps
 * between land and water navigation. The goals registered in m_8099_, including the nested sleep,
 * attack, mate and egg-laying goals, read and write those same flags. Breeding sets an egg flag
 * that the egg goal turns into an egg block on dirt, and player interaction handles healing,
 * dyeing, kibble taming and cycling the follow and sit command.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.DwarfCaimanEggBlock;
import com.selnovel.brazilian_expansion.block.custom.IguanaEggBlock;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AnimalFindWater;
import com.selnovel.brazilian_expansion.entity.ai.AnimalHurtByTargetNotBaby;
import com.selnovel.brazilian_expansion.entity.ai.AnimalLeaveWater;
import com.selnovel.brazilian_expansion.entity.ai.CaimanBellow;
import com.selnovel.brazilian_expansion.entity.ai.CaimanSwim;
import com.selnovel.brazilian_expansion.entity.ai.GroundPathNavigatorWide;
import com.selnovel.brazilian_expansion.entity.ai.IFollower;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquatic;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquaticPathNavigator;
import com.selnovel.brazilian_expansion.entity.ai.TameableFollowOwnerWater;
import com.selnovel.brazilian_expansion.entity.ai.fish.AquaticMoveController;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.misc.ModTags;

import java.util.EnumSet;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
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
 * Combines the tameable base with GeckoLib's GeoEntity, whose cache and controllers are supplied
 * below, and with SemiAquatic and IFollower; the IFollower part is met through shouldFollow, which
 * ties following to command 1.
 */
public class DwarfCaimanEntity extends TamableAnimal implements GeoEntity, SemiAquatic, IFollower {
    /**
     * Keys for the data kept in f_19804_; each one gets its starting value in m_8097_. COMMAND
     * holds 0, 1 or 2 as cycled in m_6071_, where 1 is read by shouldFollow and 2 makes the caiman
     * sit.
     */
    private static final EntityDataAccessor<Integer> COMMAND = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> BELLOWING = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_COLLAR_COLOR = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> STANDING = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Id of the mob held in the jaws, or -1 when there is none. -1 is the default, getHeldMob maps
     * it to null, m_5997_ ignores calls while it is not -1, and holdProgress moves according to
     * it.
     */
    private static final EntityDataAccessor<Integer> HELD_MOB_ID = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Sleep state kept in f_19804_ next to the other flags. SLEEPING stops travel and picks the
     * sleep animations, and IS_LYING switches the sleep animation to its looping form.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_LYING = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135035_);
    /**
     * The sleep position is stored as three integers, one key per axis. All three at zero stands
     * for no position, which getSleepPos relies on.
     */
    private static final EntityDataAccessor<Integer> SLEEP_POS_X = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SLEEP_POS_Y = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SLEEP_POS_Z = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Each progress value has a prev copy that m_8119_ writes before the value moves, so both the
     * old and new value are available per tick. The ranges are 0 to 5, except sitProgress, which
     * runs 0 to 7.
     */
    public float prevStandProgress;
    public float standProgress;
    public float prevSitProgress;
    public float sitProgress;
    public float prevHoldProgress;
    public float holdProgress;
    public float prevSwimProgress;
    public boolean forcedSit = false;
    public float swimProgress;
    public float prevVibrateProgress;
    public float vibrateProgress;
    /**
     * Counts up each tick in water and down each tick out of it, with no bound. shouldLeaveWater
     * uses the 600 mark, shouldEnterWater and the wild-sitting rule use -1000, and LayEggGoal pins
     * it at 1000.
     */
    private int swimTimer = -1000;
    /**
     * Starts at 100 plus a random draw and counts down in m_8119_. shouldEnterWater returns true
     * whenever it is exactly 0.
     */
    public int bellowCooldown = 100 + f_19796_.m_188503_(1000);
    /**
     * Records which navigator switchNavigator last installed, so m_8119_ rebuilds them only when
     * the ground state flips.
     */
    private boolean isLandNavigator;
    public boolean tameAttackFlag = false;

    /**
     * Length of a stand in ticks; it is re-rolled to 75 plus a random draw each time a stand ends
     * in m_8119_.
     */
    public int maxStandTime = 75;

    private int standingTime = 0;

    /**
     * While above zero, neither sleep path may start. It is set to 100 on every wake-up and
     * counted down in m_8119_.
     */
    private int sleepCooldown = 0;
    /**
     * Ticks spent asleep. After 10 the caiman is set lying, and the animation predicate also reads
     * it; it is reset to 0 on waking.
     */
    private int sleepTimer = 0;
    /**
     * Copy of the sleeping flag from the end of the last tick where f_46443_ is false; it is saved
     * and loaded with the entity.
     */
    private boolean wasSleeping = false;
    /**
     * Throttle shared by both sleep paths. The sleep goal and m_8119_ each set it to
     * SLEEP_CHECK_INTERVAL when they check, so at most one 0.8 roll happens per 100 ticks.
     */
    private int sleepCheckTimer = 0;
    private static final int SLEEP_CHECK_INTERVAL = 100;
    /**
     * Local copy of the sleep position. getSleepPos may fill it lazily from the three coordinate
     * keys.
     */
    private BlockPos sleepPos;

    /**
     * Writes the same DATA_SITTING flag that m_21827_ and isSitting read. On true it also calls
     * m_26573_ on f_21344_, passes Vec3.f_82478_ to m_20256_ and passes null to m_6710_. On false
     * only the flag changes.
     */
    @Override
    public void m_21839_(boolean sit) {
        this.f_19804_.m_135381_(DATA_SITTING, sit);
        if (sit) {
            this.f_21344_.m_26573_();
            this.m_20256_(Vec3.f_82478_);
            this.m_6710_(null);
        }
    }

    @Override
    public boolean m_21827_() {
        return this.f_19804_.m_135370_(DATA_SITTING);
    }

    public boolean isSitting() {
        return this.m_21827_();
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

    /**
     * Keeps the field and the three coordinate keys in step. Null writes zeros, which getSleepPos
     * reads back as no position.
     */
    public void setSleepPos(BlockPos pos) {
        this.sleepPos = pos;
        if (pos != null) {
            this.f_19804_.m_135381_(SLEEP_POS_X, pos.m_123341_());
            this.f_19804_.m_135381_(SLEEP_POS_Y, pos.m_123342_());
            this.f_19804_.m_135381_(SLEEP_POS_Z, pos.m_123343_());
        } else {
            this.f_19804_.m_135381_(SLEEP_POS_X, 0);
            this.f_19804_.m_135381_(SLEEP_POS_Y, 0);
            this.f_19804_.m_135381_(SLEEP_POS_Z, 0);
        }
    }

    /**
     * Falls back to the coordinate keys when the field is null, for example on an instance that
     * only received the data. Keys (12, 64, -3) give a new BlockPos with those values, while (0,
     * 0, 0) leaves the result null, so a sleep spot exactly at the origin cannot be recovered this
     * way.
     */
    public BlockPos getSleepPos() {
        if (this.sleepPos == null) {
            int x = this.f_19804_.m_135370_(SLEEP_POS_X);
            int y = this.f_19804_.m_135370_(SLEEP_POS_Y);
            int z = this.f_19804_.m_135370_(SLEEP_POS_Z);
            if (x != 0 || y != 0 || z != 0) {
                this.sleepPos = new BlockPos(x, y, z);
            }
        }
        return this.sleepPos;
    }

    public void setHeldMobId(int mobId) {
        this.f_19804_.m_135381_(HELD_MOB_ID, mobId);
    }

    public int getHeldMobId() {
        return this.f_19804_.m_135370_(HELD_MOB_ID);
    }

    /**
     * Looks the id up with m_6815_ on the level; -1 returns null without a lookup.
     */
    public Entity getHeldMob() {
        int id = getHeldMobId();
        return id == -1 ? null : this.m_9236_().m_6815_(id);
    }

    /**
     * The call reaches the parent only when no mob is held; while HELD_MOB_ID is set it is
     * dropped.
     */
    @Override
    public void m_5997_(double x, double y, double z) {
        if (this.getHeldMobId() == -1) {
            super.m_5997_(x, y, z);
        }
    }

    /**
     * When m_6673_ rejects the source, nothing changes and false is returned. Otherwise, where
     * f_46443_ is false, sitting, sleeping, lying and the sleep position are cleared before the
     * parent handles the damage, so any accepted hit wakes the caiman and makes it stand.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        } else {
            source.m_7639_();
            if (!this.m_9236_().f_46443_) {
                this.m_21839_(false);
                this.setSleeping(false);
                this.setLying(false);
                this.setSleepPos(null);
            }

            return super.m_6469_(source, amount);
        }
    }

    /**
     * Sitting or sleeping caimans pass Vec3.f_82478_ to the parent in place of the given vector.
     * In water, with m_21515_ true, motion is applied here instead: m_19920_ adds the input at
     * m_6113_ speed and the entity moves by m_20184_. That value is then scaled by 0.9, so 1.0
     * becomes 0.9 and then 0.81 over two ticks. With no m_5448_ target, a further -0.005 is added
     * on y each tick.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.isSitting() || this.m_5803_()) {
            super.m_7023_(Vec3.f_82478_);
        } else {
            if (this.m_21515_() && this.m_20069_()) {
                this.m_19920_(this.m_6113_(), travelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.9D));
                if (this.m_5448_() == null)
                    this.m_20256_(this.m_20184_().m_82520_(0.0, -0.005, 0.0));
            } else {
                super.m_7023_(travelVector);
            }
        }
    }

    /**
     * Created once per entity and handed back unchanged by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    /**
     * Placement check: the fluid at pos must be in FluidTags.f_13131_, and pos must be no higher
     * than level.m_5736_().
     */
    public static boolean checkWaterSpawnRules(EntityType<? extends TamableAnimal> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource randomSource) {
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() <= level.m_5736_();
    }

    /**
     * The look control and the two path-type weights are set before switchNavigator(false). Every
     * caiman therefore starts with the aquatic move control and navigator until m_8119_ finds it
     * on ground.
     */
    public DwarfCaimanEntity(EntityType type, Level worldIn) {
        super(type, worldIn);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        this.m_21441_(BlockPathTypes.WATER, 8.0f);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 12.0f);
        switchNavigator(false);
        this.sleepTimer = 0;
        this.sleepCooldown = 0;
        this.wasSleeping = false;
    }

    /**
     * Gives every key of this class its starting value. HELD_MOB_ID starts at -1 and the collar at
     * red; the others start at 0 or false. ATTACKING is declared lower in the class but is still
     * registered here.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COMMAND, 0);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(BELLOWING, false);
        this.f_19804_.m_135372_(DATA_SITTING, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(STANDING, false);
        this.f_19804_.m_135372_(DATA_COLLAR_COLOR, DyeColor.RED.m_41060_());
        this.f_19804_.m_135372_(HAS_EGG, false);
        this.f_19804_.m_135372_(HELD_MOB_ID, -1);

        this.f_19804_.m_135372_(SLEEPING, false);
        this.f_19804_.m_135372_(IS_LYING, false);
        this.f_19804_.m_135372_(SLEEP_POS_X, 0);
        this.f_19804_.m_135372_(SLEEP_POS_Y, 0);
        this.f_19804_.m_135372_(SLEEP_POS_Z, 0);
    }

    /**
     * Two controllers run side by side: "controller" handles body states with 0 transition ticks,
     * and "attackController" handles the bite with 2.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "controller", 0, this::predicate));
        controllers.add(new AnimationController(this, "attackController", 2, this::attackPredicate));
    }

    /**
     * Plays "attack" once when f_20911_ is set and the controller has stopped, then clears
     * f_20911_. One raised flag therefore gives one bite, and a flag raised while a bite is still
     * running waits until that bite stops.
     */
    private PlayState attackPredicate(AnimationState animationState) {
        if (this.f_20911_ && animationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            animationState.getController().forceAnimationReset();
            animationState.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }
        return PlayState.CONTINUE;
    }

    /**
     * Picks one animation by priority: sleeping first, then movement when m_20184_().m_165925_()
     * exceeds 1.0E-6, then the sit command, then water, and finally idle. Each branch replaces the
     * controller's animation every time it is called.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> event) {
        if (this.m_5803_()) {
            // sleepTimer only advances where f_46443_ is false, so elsewhere the IS_LYING flag is
            // what switches from the one-shot "sleep" to the looping "sleep_idle".
            if (this.isLying() || sleepTimer >= 10) {
                event.getController().setAnimation(RawAnimation.begin().then("sleep_idle", Animation.LoopType.LOOP));
            } else {
                event.getController().setAnimation(RawAnimation.begin().then("sleep", Animation.LoopType.PLAY_ONCE));
            }
            return PlayState.CONTINUE;
        }

        if (this.m_20184_().m_165925_() > 1.0E-6D) {
            if (this.m_20069_()) {
                event.getController().setAnimation(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));
                event.getController().setAnimationSpeed(1.4D);
                return PlayState.CONTINUE;
            } else if (this.m_20142_()) {
                event.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                event.getController().setAnimationSpeed(1.0D);
            } else {
                event.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                event.getController().setAnimationSpeed(1.4D);
            }
            return PlayState.CONTINUE;
        } else {
            // Command 2 is checked before water, so a still caiman under the sit command plays sit
            // and then sit_idle even while in water.
            if (this.getCommand() == 2) {
                event.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE).then("sit_idle", Animation.LoopType.LOOP));
                return PlayState.CONTINUE;
            } else if (this.m_20069_()) {
                event.getController().setAnimation(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));
                return PlayState.CONTINUE;
            }
        }
        event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;

    }

    /**
     * Lower priority numbers are tried first, and several goals share a number: the sleep goal and
     * TryFindWaterGoal are both at 0, and the mate and egg goals are at 1. f_21345_ holds the
     * movement and action goals, and f_21346_ holds the targeting goals. The three
     * NearestAttackableTargetGoal entries are removed again by m_7105_ once it is called with
     * true.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new DwarfCaimanSleepGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new MateGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new LayEggGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new BreathAirGoal(this));
        this.f_21345_.m_25352_(4, new TameableFollowOwnerWater(this, 1.1D, 4.0F, 2.0F, false));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.2F, false));
        this.f_21345_.m_25352_(6, new TemptGoal(this, 1.1D, Ingredient.m_204132_(ModTags.Items.FOOD_CAIMANS), false));
        this.f_21345_.m_25352_(7, new AnimalFindWater(this));
        this.f_21345_.m_25352_(7, new AnimalLeaveWater(this));
        this.f_21345_.m_25352_(8, new CaimanBellow(this));
        this.f_21345_.m_25352_(2, new DCaimanAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new CaimanSwim(this, 1.0D, 7));
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(10, new RandomStrollGoal(this, 1.0D, 60));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, PirapuEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, ArowanaEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, ApaiariEntity.class, false));
        this.f_21346_.m_25352_(1, (new AnimalHurtByTargetNotBaby(this)).m_26044_());
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21346_.m_25352_(5, new NonTameRandomTargetGoal<>(this, Animal.class, false, Wolf.f_30357_));
    }

    /**
     * Food is anything in the FOOD_CAIMANS item tag. m_6071_ uses this check for healing, and the
     * TemptGoal in m_8099_ uses the same tag.
     */
    public boolean m_6898_(ItemStack stack) {
        return stack.m_204117_(ModTags.Items.FOOD_CAIMANS);
    }

    /**
     * Static, so it exists before m_8097_ registers it, even though it is declared below that
     * method.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(DwarfCaimanEntity.class, EntityDataSerializers.f_135035_);

    public void setAttacking(boolean b) {
        this.f_19804_.m_135381_(ATTACKING, b);
    }

    /**
     * A MeleeAttackGoal that also refuses to start or continue while the caiman sits or sleeps. It
     * runs at priority 2, next to the plain MeleeAttackGoal at 5.
     */
    static class DCaimanAttackGoal extends MeleeAttackGoal {
        private final DwarfCaimanEntity caiman;

        public DCaimanAttackGoal(DwarfCaimanEntity caiman, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(caiman, speedModifier, followingTargetEvenIfNotSeen);
            this.caiman = caiman;
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && !this.caiman.isSitting() && !this.caiman.m_5803_();
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && !this.caiman.isSitting() && !this.caiman.m_5803_();
        }
    }

    /**
     * Daytime sleep goal. It claims MOVE, JUMP and LOOK, so other goals that need those flags
     * cannot run alongside it.
     */
    static class DwarfCaimanSleepGoal extends Goal {
        private final DwarfCaimanEntity caiman;

        public DwarfCaimanSleepGoal(DwarfCaimanEntity caiman) {
            this.caiman = caiman;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        public boolean m_183429_() {
            return true;
        }

        /**
         * Runs each tick while the flag is set, undoing anything another path started. It stops
         * navigation, drops the target, resets look and motion, and writes f_19860_ and f_19859_
         * back through m_146926_ and m_146922_.
         */
        public void m_8037_() {
            if (this.caiman.m_5803_()) {
                this.caiman.m_21573_().m_26573_();
                this.caiman.m_6710_(null);
                this.caiman.m_21563_().m_24960_(this.caiman, 0.0F, 0.0F);
                this.caiman.m_20256_(Vec3.f_82478_);
                this.caiman.m_146926_(this.caiman.f_19860_);
                this.caiman.m_146922_(this.caiman.f_19859_);
            }
        }

        /**
         * Rejects in order on m_5912_, a non-null m_21188_, sitting, carrying an egg, being in
         * water, an active cooldown, and not being on ground. Only then does it consult the shared
         * sleepCheckTimer, and it resets that timer to 100 before the day and light test, so a
         * failed check also waits a full interval. Passing needs m_46461_, light of at least 8 at
         * the caiman's block, and a float draw below 0.8.
         */
        public boolean m_8036_() {
            if (this.caiman.m_5912_()) {
                return false;
            } else if (this.caiman.m_21188_() != null) {
                return false;
            } else if (this.caiman.isSitting()) {
                return false;
            } else if (this.caiman.hasEgg()) {
                return false;
            } else if (this.caiman.m_20069_()) {
                return false;
            } else if (this.caiman.sleepCooldown > 0) {
                return false;
            } else if (!this.caiman.m_20096_() || this.caiman.m_20069_()) {
                return false;
            } else {
                if (this.caiman.sleepCheckTimer > 0) return false;
                this.caiman.sleepCheckTimer = SLEEP_CHECK_INTERVAL;

                Level level = this.caiman.m_9236_();
                if (level.m_46461_()) {
                    BlockPos pos = this.caiman.m_20183_();
                    int lightLevel = level.m_46803_(pos);
                    if (lightLevel >= 8) {
                        boolean shouldSleep = this.caiman.m_217043_().m_188501_() < 0.8F;
                        return shouldSleep;
                    }
                }
                return false;
            }
        }

        @Override
        public boolean m_8045_() {
            // Any of these wakes the caiman at once and starts the 100-tick cooldown: m_5912_, a
            // non-null m_21188_, being in water, or f_20916_ above zero.
            if (this.caiman.m_5912_() || this.caiman.m_21188_() != null || this.caiman.m_20069_() || this.caiman.f_20916_ > 0) {
                this.caiman.setSleeping(false);
                this.caiman.setLying(false);
                this.caiman.setSleepPos(null);
                this.caiman.sleepCooldown = 100;
                return false;
            }

            Level level = this.caiman.m_9236_();

            // Night ends the sleep here whatever the light level.
            if (level.m_46462_()) {
                this.caiman.setSleeping(false);
                this.caiman.setLying(false);
                this.caiman.setSleepPos(null);
                this.caiman.sleepCooldown = 100;
                return false;
            }

            // Light is read at the stored sleep position, not where the caiman now stands. The
            // thresholds differ from the one for falling asleep: sleep needs at least 8, this
            // wakes below 6, and m_8119_ wakes at 4 or less at the current block. Light of 6 or 7
            // at both spots therefore keeps an existing sleep going.
            BlockPos sleepPos = this.caiman.getSleepPos();
            if (sleepPos != null) {
                int lightLevel = level.m_46803_(sleepPos);
                if (lightLevel < 6) {
                    this.caiman.setSleeping(false);
                    this.caiman.setLying(false);
                    this.caiman.setSleepPos(null);
                    this.caiman.sleepCooldown = 100;
                    return false;
                }
            }

            // Continuing also needs the flag to still be set, so a wake-up from m_6469_ or m_8119_
            // ends the goal at its next check.
            return this.caiman.m_5803_() && this.caiman.m_20096_() && !this.caiman.m_20069_();
        }

        /**
         * Stores m_20183_ as the sleep spot before the flag goes up, so m_8045_ has a position for
         * its light test from its first check.
         */
        public void m_8056_() {
            this.caiman.setSleepPos(this.caiman.m_20183_());
            this.caiman.setSleeping(true);
            this.caiman.m_21573_().m_26573_();
            this.caiman.m_6710_(null);
            this.caiman.sleepTimer = 0;
        }

        /**
         * Every exit resets the sleep state and restarts the 100-tick cooldown, even when m_8045_
         * has already cleared the flags.
         */
        @Override
        public void m_8041_() {
            this.caiman.setSleeping(false);
            this.caiman.setLying(false);
            this.caiman.setSleepPos(null);
            this.caiman.sleepCooldown = 100;
            this.caiman.sleepTimer = 0;
        }
    }

    /**
     * Once called with true, it removes every target-selector entry whose wrapped goal is a
     * NearestAttackableTargetGoal, which takes out the three prey goals registered in m_8099_.
     */
    @Override
    public void m_7105_(boolean tamed) {
        super.m_7105_(tamed);
        if (tamed) {
            this.f_21346_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof NearestAttackableTargetGoal);
        }
    }

    /**
     * Installs a new move control and navigator on each call: MoveControl with
     * GroundPathNavigatorWide on land, or AquaticMoveController at 0.4 with
     * SemiAquaticPathNavigator otherwise. When m_21824_ is true, the target is dropped and, if
     * m_269323_ is not null, the new navigator is sent toward it at speed 1.0.
     */
    private void switchNavigator(boolean onLand) {
        if (onLand) {
            this.f_21342_ = new MoveControl(this);
            PathNavigation prevNav = this.f_21344_;
            this.f_21344_ = new GroundPathNavigatorWide(this, m_9236_());
            this.isLandNavigator = true;
        } else {
            this.f_21342_ = new AquaticMoveController(this, 0.4F);
            PathNavigation prevNav = this.f_21344_;
            this.f_21344_ = new SemiAquaticPathNavigator(this, m_9236_());
            this.isLandNavigator = false;
        }
        if (this.m_21824_()) {
            this.m_6710_(null);
            if (this.m_269323_() != null) {
                this.m_21573_().m_5624_(this.m_269323_(), 1.0D);
            }
        }
    }

    /**
     * When m_21824_ is true, m_269323_ itself counts as an ally. Another TamableAnimal counts when
     * its m_21830_ accepts the same entity, and anything else is decided by that entity's own
     * m_7307_. With m_21824_ false, or a null m_269323_, the parent decides.
     */
    @Override
    public boolean m_7307_(Entity entityIn) {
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

    public int m_5792_() {
        return 2;
    }

    @Override
    public boolean m_7296_(int sizeIn) {
        return false;
    }


    /**
     * Returns null while asleep, so no ambient sound is chosen. Here babies are checked before the
     * name, whereas the hurt and death sounds check the name first. A named baby therefore makes
     * the baby sound when idle but the name-specific hurt sound.
     */
    @Override
    protected SoundEvent m_7515_() {
        if (m_5803_()) return null;
        if (this.m_6162_()) {
            return ModSoundEvent.CAIMAN_BABY.get();
        }
        return isTotodile()
                ? ModSoundEvent.TOTODILE_AMBIENT.get()
                : ModSoundEvent.DWARFCAIMAN_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource ds) {
        if (isTotodile()) return ModSoundEvent.TOTODILE_HURT.get();
        if (this.m_6162_()) return ModSoundEvent.CAIMAN_BABY.get();
        return ModSoundEvent.DWARFCAIMAN_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        if (isTotodile()) return ModSoundEvent.TOTODILE_HURT.get();
        if (this.m_6162_()) return ModSoundEvent.CAIMAN_BABY.get();
        return ModSoundEvent.DWARFCAIMAN_HURT.get();
    }

    @Override
    public int m_8100_() {
        return 1400 / 2;
    }

    /**
     * True only when m_8077_ holds and the name text equals the literal exactly, case included; it
     * switches which sound set is used.
     */
    private boolean isTotodile() {
        return this.m_8077_() && "Totodile".equals(this.m_7755_().getString());
    }

    /**
     * Used by the sleep start in m_8119_, while the sleep goal repeats the same test inline. It
     * passes with light of 8 or more during m_46461_.
     */
    private boolean isDayTimeWithLight() {
        Level level = this.m_9236_();
        if (level.m_46461_()) {
            BlockPos pos = this.m_20183_();
            int lightLevel = level.m_46803_(pos);
            return lightLevel >= 8;
        }
        return false;
    }

    /**
     * Wake test for m_8119_: m_46462_ alone is enough, and otherwise light of 4 or less at the
     * current block also counts, so 4 wakes the caiman and 5 does not.
     */
    private boolean isNightOrDark() {
        Level level = this.m_9236_();
        if (level.m_46462_()) {
            return true;
        }
        BlockPos pos = this.m_20183_();
        int lightLevel = level.m_46803_(pos);
        return lightLevel <= 4;
    }

    /**
     * Runs on every side. The flagged branches split the work, so anything that changes a key must
     * happen in a branch where f_46443_ is false for the change to be authoritative.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        prevHoldProgress = holdProgress;
        prevSwimProgress = swimProgress;
        prevSitProgress = sitProgress;
        prevVibrateProgress = vibrateProgress;
        prevStandProgress = standProgress;

        // Inputs are sampled once, before any state changes this tick. ground means m_20072_ is
        // false, while later checks use m_20069_ and m_20096_ instead.
        final boolean grabbing = this.getHeldMobId() != -1;
        final boolean ground = !this.m_20072_();
        final boolean bellowing = this.isBellowing();
        final boolean sitting = this.m_21827_() && ground;

        // This branch holds the sleep throttle, holdProgress, the sleep timers and the automatic
        // sleep start, so those values only move where f_46443_ is false.
        if (!m_9236_().f_46443_) {
            if (sleepCheckTimer > 0) sleepCheckTimer--;

            // holdProgress steps by 2.5 toward 5 while a mob is held and back toward 0 otherwise:
            // 0, 2.5, 5, then 2.5 and 0.
            if (grabbing && holdProgress < 5F) {
                holdProgress += 2.5F;
            }
            if (!grabbing && holdProgress > 0F) {
                holdProgress -= 2.5F;
            }

            // While asleep, navigation and motion are cleared every tick, and IS_LYING is raised
            // once sleepTimer reaches 10. Waking for night or darkness here is separate from the
            // goal's own checks and also starts the 100-tick cooldown.
            if (m_5803_()) {
                sleepTimer++;
                if (sleepTimer >= 10) {
                    if (!isLying()) {
                        setLying(true);
                    }
                }
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
                if (isNightOrDark()) {
                    this.setSleeping(false);
                    this.setLying(false);
                    this.setSleepPos(null);
                    this.sleepCooldown = 100;
                }
            } else {
                if (sleepTimer > 0) {
                    sleepTimer = 0;
                }
                if (isLying()) {
                    setLying(false);
                }
            }

            // A second way to fall asleep, independent of the sleep goal but sharing
            // sleepCheckTimer with it. The conditions mirror the goal's, but with m_5448_ in place
            // of its m_5912_ and m_21188_ tests and no sitting test. The timer is reset before the
            // 0.8 roll, so a failed roll waits SLEEP_CHECK_INTERVAL ticks.
            if (!m_5803_() && sleepCheckTimer <= 0 && sleepCooldown <= 0 && this.m_5448_() == null && !this.hasEgg() && isDayTimeWithLight() && !this.m_20069_() && this.m_20096_()) {
                sleepCheckTimer = SLEEP_CHECK_INTERVAL;
                if (this.m_217043_().m_188501_() < 0.8F) {
                    this.setSleepPos(this.m_20183_());
                    this.setSleeping(true);
                }
            }

            // The cooldown is decremented after the start check, so a cooldown of 1 still blocks
            // this tick and frees the next.
            if (sleepCooldown > 0) {
                sleepCooldown--;
            }

            wasSleeping = m_5803_();
        }

        // The navigator swap runs on every side and only when the ground state differs from
        // isLandNavigator.
        if (!ground && isLandNavigator) {
            switchNavigator(false);
        }
        if (ground && !isLandNavigator) {
            switchNavigator(true);
        }

        // swimProgress moves by 1 per tick between 0 and 5, and standProgress and vibrateProgress
        // do the same. sitProgress moves between 0 and 7 and follows m_21827_ directly rather than
        // the local sitting value.
        if (ground && swimProgress > 0F) {
            swimProgress -= 1F;
        }
        if (!ground && swimProgress < 5F) {
            swimProgress += 1F;
        }

        if (this.isStanding()) {
            if (standProgress < 5F) standProgress++;
        } else if (standProgress > 0F) {
            standProgress--;
        }

        if (bellowing && vibrateProgress < 5F) {
            vibrateProgress += 1F;
        }
        if (!bellowing && vibrateProgress > 0F) {
            vibrateProgress -= 1F;
        }

        if (this.m_21827_()) {
            if (sitProgress < 7F) {
                sitProgress++;
            }
        } else if (sitProgress > 0F) {
            sitProgress--;
        }

        // Thanks to the pre-increment, a stand ends on the tick standingTime first exceeds
        // maxStandTime, for example on the 76th tick for a limit of 75; a new limit is then
        // rolled.
        if (this.isStanding() && ++standingTime > maxStandTime) {
            this.setStanding(false);
            standingTime = 0;
            maxStandTime = 75 + f_19796_.m_188503_(50);
        }

        // Out of water a bellow is cancelled at once. swimTimer moves by one per tick in either
        // direction with no bound.
        if (!m_9236_().f_46443_) {
            if (this.m_20069_())
                ++swimTimer;
            else {
                if (this.isBellowing())
                    this.setBellowing(false);

                --swimTimer;
            }
            // wild caimans sit on land while idle and get up once they have a target or have been out of water long enough
            if (!this.m_20069_() && this.m_20096_() && !this.m_21824_()) {
                if (!this.m_21827_() && this.m_5448_() == null && this.m_21573_().m_26571_()) {
                    this.m_21839_(true);
                }
                if (this.m_21827_() && (this.m_5448_() != null || swimTimer < -1000)) {
                    this.m_21839_(false);
                }
            }

            // For a WaterAnimal target of a caiman with m_21824_ false, the target's saved data is
            // round-tripped every tick with DeathLootTable set to BuiltInLootTables.f_78712_. This
            // changes which loot table that mob uses on death.
            if (this.m_5448_() instanceof WaterAnimal && !this.m_21824_()) {
                WaterAnimal fish = (WaterAnimal) this.m_5448_();
                CompoundTag fishNbt = new CompoundTag();
                fish.m_7380_(fishNbt);
                fishNbt.m_128359_("DeathLootTable", BuiltInLootTables.f_78712_.toString());
                fish.m_7378_(fishNbt);
            }
        } else if (this.m_20072_() && this.isBellowing()) {
            int particles = 4 + this.m_217043_().m_188503_(3);
            for (int i = 0; i <= particles; i++) {
                Vec3 particleVec = new Vec3(0, 0, 1).m_82524_(i / (float) particles * (float) Math.PI * 2f).m_82549_(this.m_20182_());
                double particleY = this.m_20191_().f_82289_ + this.getFluidTypeHeight(ForgeMod.WATER_TYPE.get());
                m_9236_().m_7106_(ParticleTypes.f_123769_, particleVec.f_82479_, particleY, particleVec.f_82481_, 0, 0.3f, 0);
            }
        }
        // Counts down on every side and stops at 0, where the last clause of shouldEnterWater
        // becomes true.
        if (this.bellowCooldown > 0) {
            this.bellowCooldown--;
        }
    }

    /**
     * Where f_46443_ is true, only a prediction is made: CONSUME for the owner or for kibble
     * offered to an untamed caiman, PASS otherwise. The rest runs in order: owner healing, then
     * collar dye, then the parent and item interactions, then command cycling or kibble taming.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        final ItemStack itemstack = player.m_21120_(hand);
        final Item item = itemstack.m_41720_();
        if (m_9236_().f_46443_) {
            final boolean canInteract = this.m_21830_(player) || !this.m_21824_() && itemstack.m_150930_(ModItems.KIBBLE.get());
            return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        if (this.m_21824_()) {
            if (!this.m_21830_(player)) {
                return InteractionResult.FAIL;
            }
            // Heals by getFoodProperties(this).m_38744_() only when below maximum health. At full
            // health the stack falls through to the dye and command logic.
            if (m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
                this.m_5634_(itemstack.getFoodProperties(this).m_38744_());
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
                this.m_146852_(GameEvent.f_157806_, this);
                return InteractionResult.SUCCESS;
            }

            if (item instanceof DyeItem dyeItem) {
                DyeColor newColor = dyeItem.m_41089_();
                // Applying the current color again consumes nothing and returns CONSUME.
                if (newColor != this.getCollarColor()) {
                    this.setCollarColor(newColor);
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                return InteractionResult.CONSUME;
            }
        }

        // The parent interaction and the item's own m_41647_ both run before any command or taming
        // logic, and their results decide which branch below is taken.
        final InteractionResult type = super.m_6071_(player, hand);
        final InteractionResult interactionresult = itemstack.m_41647_(player, (LivingEntity) this, hand);
        // type holds the parent result from just above. The command only cycles when
        // neither it nor m_41647_ returned SUCCESS, and only for the owner with m_6144_ false.
        if (interactionresult != InteractionResult.SUCCESS && type != InteractionResult.SUCCESS && this.m_21824_() && this.m_21830_(player)) {
            if (!player.m_6144_()) {
                // Cycles 0, 1, 2 and back to 0, so 3 is never kept. Example: command 2 becomes 3
                // and is reset to 0; the message then uses the key ending command_0, and the
                // caiman stands with forcedSit false.
                this.setCommand((this.getCommand() + 1));
                if (this.getCommand() == 3) {
                    this.setCommand(0);
                }
                player.m_5661_(Component.m_237110_("entity.brazilian_expansion.all.command_" + this.getCommand(), this.m_7755_()), true);
                boolean sit = this.getCommand() == 2;
                if (sit) {
                    forcedSit = true;
                    this.m_21839_(true);
                } else {
                    forcedSit = false;
                    this.m_21839_(false);
                }
                // Any command change wakes the caiman and forgets the sleep spot. IS_LYING is left
                // for m_8119_ to clear on its next tick.
                this.setSleeping(false);
                this.setSleepPos(null);
                return InteractionResult.SUCCESS;
            }
        } else if (itemstack.m_150930_(ModItems.KIBBLE.get())) {
            // Reached only when the test above failed, which covers every caiman with m_21824_
            // false, so taming happens here. On one with m_21824_ true, kibble returns FAIL
            // without being consumed.
            if (this.m_21824_()) {
                return InteractionResult.FAIL;
            }
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            // Taming needs the draw m_188503_(5) to be 0 and the Forge tame event not to be
            // cancelled, that is, onAnimalTame returning false. On success m_21828_ is called with
            // the player, navigation and target are cleared, and the caiman sits. Entity event
            // byte 7 or 6 is broadcast either way, and the kibble is used up in both cases unless
            // f_35937_ holds.
            if (this.f_19796_.m_188503_(5) == 0 && !ForgeEventFactory.onAnimalTame((Animal) this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                this.m_21839_(true);
                this.m_9236_().m_7605_(this, (byte) 7);
            } else {
                this.m_9236_().m_7605_(this, (byte) 6);
            }
            return InteractionResult.SUCCESS;
        }
        return type;
    }

    /**
     * Starts from Animal.m_21183_ and sets six attribute base values on top of it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22277_, 4.0D)
                .m_22268_(Attributes.f_22279_, (double) 0.2F)
                .m_22268_(Attributes.f_22282_, 0.1D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22281_, 3.0D);
    }

    /**
     * Two damage types are ignored in addition to whatever the parent ignores. m_6469_ uses this
     * test to skip waking the caiman.
     */
    @Override
    public boolean m_6673_(DamageSource source) {
        return source.m_276093_(DamageTypes.f_268722_) || source.m_276093_(DamageTypes.f_268612_) || super.m_6673_(source);
    }

    public boolean m_6063_() {
        return false;
    }

    /**
     * Delegates entirely to the level's m_45784_ check for this entity.
     */
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    public int getCommand() {
        return this.f_19804_.m_135370_(COMMAND);
    }

    public DyeColor getCollarColor() {
        return DyeColor.m_41053_(this.f_19804_.m_135370_(DATA_COLLAR_COLOR));
    }

    public boolean isStanding() {
        return this.f_19804_.m_135370_(STANDING);
    }

    public void setStanding(boolean sit) {
        this.f_19804_.m_135381_(STANDING, Boolean.valueOf(sit));
    }

    public void setCollarColor(DyeColor color) {
        this.f_19804_.m_135381_(DATA_COLLAR_COLOR, color.m_41060_());
    }

    public void setCommand(int command) {
        this.f_19804_.m_135381_(COMMAND, command);
    }

    public boolean hasEgg() {
        return this.f_19804_.m_135370_(HAS_EGG);
    }

    private void setHasEgg(boolean hasEgg) {
        this.f_19804_.m_135381_(HAS_EGG, hasEgg);
    }

    public boolean isBellowing() {
        return this.f_19804_.m_135370_(BELLOWING);
    }

    public void setBellowing(boolean bellowing) {
        this.f_19804_.m_135381_(BELLOWING, bellowing);
    }

    /**
     * Mth.m_184648_ of the x and z deltas since the previous position is scaled by 8, capped at 1
     * and passed to f_267362_ with 0.4. If it returns 0.05 the amount is 0.4, while 0.2 gives 1.6,
     * which is capped to 1.
     */
    public void calculateEntityAnimation(LivingEntity living, boolean flying) {
        float walkDistance = (float) Mth.m_184648_(this.m_20185_() - this.f_19854_, 0, this.m_20189_() - this.f_19856_);
        float walkAmount = Math.min(walkDistance * 8F, 1F);
        this.f_267362_.m_267566_(walkAmount, 0.4F);
    }

    public boolean m_6040_() {
        return true;
    }

    /**
     * Java binds && tighter than ||, so this reads (not leaving and swimTimer at most -1000) or
     * bellowCooldown equal to 0. The cooldown reaching 0 alone makes it true, even while
     * shouldLeaveWater is true.
     */
    public boolean shouldEnterWater() {
        return !this.shouldLeaveWater() && this.swimTimer <= -1000 || this.bellowCooldown == 0;
    }

    /**
     * A target outside water decides it first. Otherwise leaving needs swimTimer above 600 and no
     * bellow in progress, so 601 while not bellowing gives true.
     */
    public boolean shouldLeaveWater() {
        LivingEntity target = this.m_5448_();
        if (target != null && !target.m_20069_()) {
            return true;
        } else {
            return this.swimTimer > 600 && !this.isBellowing();
        }
    }

    /**
     * True while sitting or sleeping, the same two states in which m_7023_ passes Vec3.f_82478_
     * instead of the input.
     */
    public boolean shouldStopMoving() {
        return this.m_21827_() || this.m_5803_();
    }

    public int getWaterSearchRange() {
        return 12;
    }

    /**
     * Sets the variant of a new DWARF_CAIMAN. With another caiman as partner, one float draw picks
     * the case: at most 0.05 gives variant 2, above that up to 0.15 gives random.m_188503_(2), and
     * otherwise m_188499_ chooses which parent's variant to copy. Any other partner type copies
     * this caiman's variant.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        var dwarfCaimanEntity = ModEntities.DWARF_CAIMAN.get().m_20615_(pLevel);

        if (pOtherParent instanceof DwarfCaimanEntity otherParent) {
            RandomSource random = this.m_217043_();
            float mutationChance = random.m_188501_();

            if (mutationChance <= 0.05F) {
                dwarfCaimanEntity.setVariant(2);
            } else if (mutationChance <= 0.15F) {
                dwarfCaimanEntity.setVariant(random.m_188503_(2));
            } else {
                if (random.m_188499_()) {
                    dwarfCaimanEntity.setVariant(this.getVariant());
                } else {
                    dwarfCaimanEntity.setVariant(otherParent.getVariant());
                }
            }
        } else {
            dwarfCaimanEntity.setVariant(this.getVariant());
        }

        return dwarfCaimanEntity;
    }

    /**
     * Point ahead of m_146892_ where prey is held. The offset (0, -0.1, 1) is pitched by m_146909_
     * and turned by m_6080_, both converted from degrees to radians with 0.017453292, and then
     * added to m_146892_.
     */
    public Vec3 getShakePreyPos() {
        Vec3 jaw = new Vec3(0D, -0.1D, 1.0D);
        Vec3 head = jaw.m_82496_(-this.m_146909_() * 0.017453292F).m_82524_(-this.m_6080_() * 0.017453292F);
        return m_146892_().m_82549_(head);
    }

    /**
     * Picks the starting variant from one draw before the parent setup runs: at most 0.0001 gives
     * 2, up to 0.5 gives 1, and the rest gives 0.
     */
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        float variantChange = this.f_19796_.m_188501_();
        if (variantChange <= 0.0001F) {
            this.setVariant(2);
        } else if (variantChange <= 0.5F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Sitting is written under both "Sitting" and "CaimanSitting", from the same m_21827_ value.
     * The SleepPos keys are written only when the field is non-null, so a position held only in
     * the coordinate keys is not saved.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("Sitting", this.m_21827_());
        compound.m_128379_("ForcedToSit", this.forcedSit);
        compound.m_128379_("HasEgg", this.hasEgg());
        compound.m_128344_("CollarColor", (byte) this.getCollarColor().m_41060_());
        compound.m_128379_("Bellowing", this.isBellowing());
        compound.m_128405_("CaimanCommand", this.getCommand());
        compound.m_128379_("CaimanSitting", this.m_21827_());
        compound.m_128405_("BellowCooldown", this.bellowCooldown);

        compound.m_128379_("Sleeping", this.m_5803_());
        compound.m_128379_("Lying", this.isLying());
        compound.m_128405_("SleepTimer", this.sleepTimer);
        compound.m_128405_("SleepCooldown", this.sleepCooldown);
        compound.m_128379_("WasSleeping", this.wasSleeping);
        compound.m_128405_("SleepCheckTimer", this.sleepCheckTimer);
        if (this.sleepPos != null) {
            compound.m_128405_("SleepPosX", sleepPos.m_123341_());
            compound.m_128405_("SleepPosY", sleepPos.m_123342_());
            compound.m_128405_("SleepPosZ", sleepPos.m_123343_());
        }
    }

    /**
     * Keys missing from the tag read as false or 0, so older or partial data loads as an awake,
     * unseated caiman with command 0 and variant 0.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // CollarColor is applied only when the key passes the m_128425_ check with argument 1;
        // otherwise the red default stays.
        if (compound.m_128425_("CollarColor", 1)) {
            this.setCollarColor(DyeColor.m_41053_(compound.m_128445_("CollarColor")));
        }
        this.setHasEgg(compound.m_128471_("HasEgg"));
        this.setVariant(compound.m_128451_("Variant"));
        // m_21839_ is applied twice, with "CaimanSitting" last, so that key decides when the two
        // differ.
        this.m_21839_(compound.m_128471_("Sitting"));
        this.forcedSit = compound.m_128471_("ForcedToSit");
        this.setBellowing(compound.m_128471_("Bellowing"));
        bellowCooldown = compound.m_128451_("BellowCooldown");
        this.setCommand(compound.m_128451_("CaimanCommand"));
        this.m_21839_(compound.m_128471_("CaimanSitting"));

        boolean wasSleeping = compound.m_128471_("Sleeping");
        this.setSleeping(wasSleeping);
        this.setLying(compound.m_128471_("Lying"));
        this.sleepTimer = compound.m_128451_("SleepTimer");
        this.sleepCooldown = compound.m_128451_("SleepCooldown");
        this.wasSleeping = compound.m_128471_("WasSleeping");
        this.sleepCheckTimer = compound.m_128451_("SleepCheckTimer");

        // Only the field is restored here, not SLEEP_POS_X, Y or Z, so those keys stay at their
        // current values until setSleepPos is called again.
        if (compound.m_128441_("SleepPosX")) {
            int x = compound.m_128451_("SleepPosX");
            int y = compound.m_128451_("SleepPosY");
            int z = compound.m_128451_("SleepPosZ");
            this.sleepPos = new BlockPos(x, y, z);
        }

        // A saved sleeper starts with navigation stopped and no target, matching what the sleep
        // goal's tick enforces.
        if (wasSleeping) {
            this.m_21573_().m_26573_();
            this.m_6710_(null);
        }
    }

    /**
     * Command 1 is the follow step in the cycle driven by m_6071_.
     */
    @Override
    public boolean shouldFollow() {
        return this.getCommand() == 1;
    }

    /**
     * A BreedGoal that will not start while its caiman carries an egg. Its m_8026_ creates no
     * child entity and instead sets HAS_EGG for LayEggGoal.
     */
    static class MateGoal extends BreedGoal {
        private final DwarfCaimanEntity caiman;

        MateGoal(DwarfCaimanEntity caiman, double speedIn) {
            super(caiman, speedIn);
            this.caiman = caiman;
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && !this.caiman.hasEgg();
        }

        protected void m_8026_() {
            // Credits the player from f_25113_ or, failing that, f_25115_, with the stat and
            // CriteriaTriggers.f_10581_.
            ServerPlayer serverplayerentity = this.f_25113_.m_27592_();
            if (serverplayerentity == null && this.f_25115_.m_27592_() != null) {
                serverplayerentity = this.f_25115_.m_27592_();
            }
            if (serverplayerentity != null) {
                serverplayerentity.m_36220_(Stats.f_12937_);
                CriteriaTriggers.f_10581_.m_147278_(serverplayerentity, this.f_25113_, this.f_25115_, this.f_25113_);
            }
            // Only the caiman running this goal gets the egg. Both animals then get m_27594_ and
            // 6000 through m_146762_. An ExperienceOrb of m_188503_(7) + 1 spawns at f_25113_ when
            // game rule f_46135_ is on.
            this.caiman.setHasEgg(true);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            this.f_25113_.m_146762_(6000);
            this.f_25115_.m_146762_(6000);
            RandomSource random = this.f_25113_.m_217043_();

            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), random.m_188503_(7) + 1));
            }

        }
    }

    /**
     * Heads for a valid block within a range of 16 and lays there. It starts and continues only
     * while HAS_EGG is set, and laying clears that flag, which ends the goal.
     */
    static class LayEggGoal extends MoveToBlockGoal {
        private final DwarfCaimanEntity caiman;
        private int digTime;

        LayEggGoal(DwarfCaimanEntity caiman, double speedIn) {
            super(caiman, speedIn, 16);
            this.caiman = caiman;
        }

        @Override
        public void m_8041_() {
            this.digTime = 0;
        }

        @Override
        public boolean m_8036_() {
            return this.caiman.hasEgg() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && this.caiman.hasEgg();
        }

        /**
         * Distance value for MoveToBlockGoal, taken from m_20205_ plus 0.5.
         */
        public double m_8052_() {
            return (double) this.caiman.m_20205_() + 0.5D;
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            BlockPos blockpos = this.caiman.m_20183_();
            // Set every tick the goal runs. 1000 is above the 600 mark in shouldLeaveWater and
            // fails the -1000 test in the first clause of shouldEnterWater.
            this.caiman.swimTimer = 1000;
            // Laying happens only out of water, once m_25625_ returns true. The egg block goes on
            // the block above f_25602_ with flag 3 and EGGS set to a random draw plus 3. HAS_EGG
            // is then cleared and m_27601_(600) is called.
            if (!this.caiman.m_20069_() && this.m_25625_()) {
                Level world = this.caiman.m_9236_();
                this.caiman.m_146850_(GameEvent.f_157797_);
                world.m_5594_((Player) null, blockpos, SoundEvents.f_12486_, SoundSource.BLOCKS, 0.3F, 0.9F + world.f_46441_.m_188501_() * 0.2F);
                world.m_7731_(this.f_25602_.m_7494_(), ModBlocks.DWCAIMAN_EGG.get().m_49966_().m_61124_(DwarfCaimanEggBlock.EGGS, Integer.valueOf(this.caiman.f_19796_.m_188503_(1) + 3)), 3);
                this.caiman.setHasEgg(false);
                this.caiman.m_27601_(600);
            }

        }

        /**
         * A block is a valid target when m_46859_ holds for the block above it and
         * IguanaEggBlock.isDirt accepts the block itself, which is where m_8037_ then places the
         * egg.
         */
        protected boolean m_6465_(LevelReader levelReader, BlockPos pos) {
            return levelReader.m_46859_(pos.m_7494_()) && IguanaEggBlock.isDirt(levelReader, pos);
        }
    }
}
