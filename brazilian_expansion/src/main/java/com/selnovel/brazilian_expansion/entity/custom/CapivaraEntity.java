/*
 * Defines a tameable, semi-aquatic mob whose state lives mostly in synched data flags for variant,
 * command, sitting, standing, swimming and sleeping, which a GeckoLib predicate reads to pick one
 * looping or one-shot clip. When f_46443_ is false, m_8119_ swaps between land and swim controller
 * pairs, steps progress values toward 0 or 5, makes untamed animals sit at random, and runs a
 * sleep check once every 100 calls. m_8024_ keeps the swimming flag, the sit and sleep cooldowns
 * and sleepTime current. A comb drops ticks and may tame the animal, and owners heal it with food
 * or cycle its command with a sneak-click. The water goals ask shouldEnterWater and
 * shouldLeaveWater, which rest on swimTimer, a counter clamped to -1000..1000.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AnimalFindWater;
import com.selnovel.brazilian_expansion.entity.ai.AnimalLeaveWater;
import com.selnovel.brazilian_expansion.entity.ai.GroundPathNavigatorWide;
import com.selnovel.brazilian_expansion.entity.ai.IFollower;
import com.selnovel.brazilian_expansion.entity.ai.LuckyPlayerNearbyGoal;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquatic;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquaticPathNavigator;
import com.selnovel.brazilian_expansion.entity.ai.SwimMoveControllerSink;
import com.selnovel.brazilian_expansion.entity.ai.TameableAIFollowOwner;
import com.selnovel.brazilian_expansion.entity.ai.TameableFollowOwnerWater;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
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

/**
 * Implements GeoEntity for GeckoLib animation, plus IFollower and SemiAquatic; their answers
 * (shouldFollow, shouldEnterWater, shouldLeaveWater, shouldStopMoving, getWaterSearchRange) come
 * from the command, sit, sleep and swimTimer state kept here.
 */
public class CapivaraEntity extends TamableAnimal implements GeoEntity, IFollower, SemiAquatic {

    /**
     * Integer variant; the values this class assigns lie in 0..5 and are picked in m_6518_ and
     * m_142606_, or restored from NBT.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.m_135353_(CapivaraEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Owner command, cycled by sneak-click through 0, 1 and 2; 1 makes shouldFollow true and 2
     * makes the animal sit.
     */
    private static final EntityDataAccessor<Integer> COMMAND =
            SynchedEntityData.m_135353_(CapivaraEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Sitting flag, written only through m_21839_, which also halts navigation when it sets the
     * flag to true.
     */
    private static final EntityDataAccessor<Boolean> DATA_SITTING =
            SynchedEntityData.m_135353_(CapivaraEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Standing flag; while it is set, m_8119_ grows standProgress and clears the flag after more
     * than maxStandTime passes.
     */
    private static final EntityDataAccessor<Boolean> STANDING =
            SynchedEntityData.m_135353_(CapivaraEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Swimming flag, recomputed in m_8024_ and read by the predicate; m_8119_ may also clear it
     * while the animal sleeps.
     */
    private static final EntityDataAccessor<Boolean> SWIMMING =
            SynchedEntityData.m_135353_(CapivaraEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Sleeping flag behind m_5803_; setSleeping writes it, and handleSleepBehavior decides when to
     * change it.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING =
            SynchedEntityData.m_135353_(CapivaraEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Each prev/current pair holds a progress value stepped toward 0 or 5 in m_8119_; the prev
     * copy is taken at the start of that pass, so the pair spans exactly one pass.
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
     * Set when the owner's command becomes 2, cleared on every m_8119_ pass where m_21824_ is
     * false, and saved under ForcedToSit.
     */
    public boolean forcedSit = false;

    /**
     * Number of passes the standing flag may stay on; each time standing ends it is rerolled to 75
     * plus a draw bounded by 50.
     */
    public int maxStandTime = 75;
    private int standingTime = 0;
    /**
     * Records which pair switchNavigator last installed, so m_8119_ rebuilds the pair only on the
     * pass where m_20072_ changes.
     */
    private boolean isLandNavigator;
    /**
     * Clamped to -1000..1000; starting at the floor makes shouldEnterWater true at once for a new
     * animal.
     */
    private int swimTimer = -1000;
    /**
     * Counts consecutive passes in which the swimming flag stays set while the animal sits or
     * sleeps.
     */
    private int stuckInWaterAnimationTimer = 0;
    /**
     * Both cooldowns count down in m_8024_; while positive they block random sitting and falling
     * asleep respectively.
     */
    private int sitCooldown = 0;
    private int sleepCooldown = 0;
    /**
     * Counts handleSleepBehavior calls; the sleep decision runs when the count reaches 100.
     */
    private int sleepCheckTimer = 0;
    /**
     * Remaining passes in which the predicate plays the one-shot sit or sleep clip instead of the
     * looping idle version.
     */
    private int animationTransitionTimer = 0;
    /**
     * Flag values from the previous m_8119_ pass, compared with the current ones to detect a
     * change in sitting or sleeping.
     */
    private boolean wasSleeping = false;
    private boolean wasSitting = false;
    /**
     * Grows in m_8024_ while sleeping; handleSleepBehavior will not wake the animal before it
     * reaches minSleepTime (12000).
     */
    private int sleepTime = 0;
    private int minSleepTime = 12000;

    /**
     * Mark which one-shot clip is pending; they only matter while animationTransitionTimer is
     * positive.
     */
    private boolean transitionToSleep = false;
    private boolean transitionToSit = false;

    public CapivaraEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

        // A cost of 0 for WATER and WATER_BORDER path types keeps water from weighing against
        // paths through it.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);

        // The swim pair is installed first; the first m_8119_ pass swaps in the land pair if
        // m_20072_ is false.
        switchNavigator(false);
    }

    /**
     * Setting true also halts the navigator, zeroes motion and passes null to m_6710_ in the same
     * step, so a sit never keeps an in-progress path; setting false touches only the flag.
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

    /**
     * Returns false with no other effect when m_6673_ rejects the source. Otherwise, when f_46443_
     * is false, any sit is cancelled before the damage goes to super, so a hit stands the animal
     * up, though forcedSit keeps its value.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        }

        source.m_7639_();

        if (!this.m_9236_().f_46443_) {
            this.m_21839_(false);
        }

        return super.m_6469_(source, amount);
    }

    /**
     * While sitting or sleeping navigation is stopped and the input is zeroed, so it takes no steps
     * of its own, but the movement step still runs and gravity and knockback still act.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.isSitting() || this.m_5803_()) {
            if (this.m_21573_().m_26570_() != null) {
                this.m_21573_().m_26573_();
            }
            travelVector = Vec3.f_82478_;
        }

        // This branch replaces the inherited movement: input is scaled by 0.9 of m_6113_, the
        // animal moves by its current motion, and motion is then damped to 80% per call, e.g. 0.5
        // becomes 0.4.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_() * 0.9F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());

            this.m_20256_(this.m_20184_().m_82490_(0.8D));
            // Slowly sink while swimming without a target
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.002D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * Allows a spawn only when the block under pos is Blocks.f_50440_ and m_76178_ holds for the
     * fluid state at pos and below it; the type, spawn reason and random are ignored.
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends TamableAnimal> type, LevelAccessor levelAccessor, MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
        return levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) && levelAccessor.m_6425_(pos).m_76178_() && levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }

    @Override
    public int m_5792_() {
        return 8;
    }

    @Override
    public boolean m_7296_(int sizeIn) {
        return false;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // One draw picks the variant by cumulative thresholds: up to 0.0001 gives 5, up to 0.0002
        // gives 4, up to 0.0004 gives 3, up to 0.4 gives 2, up to 0.8 gives 1, and anything else
        // gives 0. For example, 0.3 gives 2 and 0.85 gives 0, so 5, 4 and 3 are rare and 0 to 2
        // take nearly all spawns.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.0001) {
            this.setVariant(5);
        } else if (variantChange <= 0.0002) {
            this.setVariant(4);
        } else if (variantChange <= 0.0004) {
            this.setVariant(3);
        } else if (variantChange <= 0.4f) {
            this.setVariant(2);
        } else if (variantChange <= 0.8f) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        // An animal spawned without m_21824_ starts neither sitting, forced to sit nor sleeping.
        if (!this.m_21824_()) {
            this.m_21839_(false);
            this.forcedSit = false;
            this.setSleeping(false);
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
     * GeckoLib instance cache built around this entity and returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named controller, with a 5-tick transition between clips, driven by
        // predicate.
        controllers.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    /**
     * The swimming flag is true only while m_20069_ or m_20072_ holds and the animal neither sits
     * nor sleeps, and it is written only when it changes. The two cooldowns count down to 0, and
     * sleepTime grows while sleeping and resets to 0 otherwise.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();

        boolean shouldBeSwimming = (this.m_20069_() || this.m_20072_()) && !this.isSitting() && !this.m_5803_();
        if (this.f_19804_.m_135370_(SWIMMING) != shouldBeSwimming) {
            this.f_19804_.m_135381_(SWIMMING, shouldBeSwimming);
        }

        // While the move control's m_24995_ holds, m_6858_ gets whether its m_24999_ is at least
        // 1.5 (1.5 gives true, 1.3 gives false); otherwise it gets false.
        if (this.m_21566_().m_24995_()) {
            this.m_6858_(this.m_21566_().m_24999_() >= 1.5D);
        } else {
            this.m_6858_(false);
        }

        if (sitCooldown > 0) {
            sitCooldown--;
        }
        if (sleepCooldown > 0) {
            sleepCooldown--;
        }

        if (this.m_5803_()) {
            sleepTime++;
        } else {
            sleepTime = 0;
        }
    }

    /**
     * Chooses one clip by priority: sleep, then sit, swim, movement and idle. For sleep and sit,
     * the one-shot entry clip plays while its transition flag is set and animationTransitionTimer
     * is positive, and the loop takes over after that. Every branch returns CONTINUE.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {

        if (this.m_5803_()) {
            if (transitionToSleep && animationTransitionTimer > 0) {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("sleep", Animation.LoopType.PLAY_ONCE));
                return PlayState.CONTINUE;
            }
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("sleep_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        if (this.isSitting()) {
            if (transitionToSit && animationTransitionTimer > 0) {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE));
                return PlayState.CONTINUE;
            }
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("sit_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        if (this.f_19804_.m_135370_(SWIMMING) && !this.isSitting() && !this.m_5803_()) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // A value from m_165925_ above 1.0E-6 counts as moving; m_20142_ then picks run at speed
        // 2.0 over walk at 1.4.
        if (this.m_20184_().m_165925_() > 1.0E-6) {
            if (this.m_20142_()) {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(2.0);
            } else {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.4);
            }
            return PlayState.CONTINUE;
        }

        tAnimationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    /**
     * With m_21824_, the owner from m_269323_ is an ally, and so is another TamableAnimal whose
     * m_21830_ accepts that owner; any other entity is an ally when the owner's own m_7307_ says
     * so. Without m_21824_ or without an owner, the inherited rule applies.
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

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Lower numbers take precedence; AnimalFindWater and AnimalLeaveWater share priority 1 and
     * both follow-owner goals share 4, so neither goal in a pair outranks the other. PanicGoal
     * comes last at 12 and is removed once the animal is tamed.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new BreathAirGoal(this));
        this.f_21345_.m_25352_(1, new AnimalFindWater(this));
        this.f_21345_.m_25352_(1, new AnimalLeaveWater(this));
        this.f_21345_.m_25352_(2, new LuckyPlayerNearbyGoal(this));
        this.f_21345_.m_25352_(3, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(4, new TameableFollowOwnerWater(this, 1.5D, 4.0F, 2.0F, false));
        this.f_21345_.m_25352_(4, new TameableAIFollowOwner(this, 1.5D, 6.0F, 3.0F, false));
        this.f_21345_.m_25352_(5, new CustomRandomSwimGoal(this, 1.2D, 1, 20, 20, 3));
        this.f_21345_.m_25352_(6, new FollowParentGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.7D, 100));
        this.f_21345_.m_25352_(8, new BreedGoal(this, 1.0D));
        // Tempts with the same item that m_6898_ accepts.
        this.f_21345_.m_25352_(9, new TemptGoal(this, 1.3D, Ingredient.m_43929_(Items.f_41867_), false));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(11, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(12, new PanicGoal(this, 1.8D));
    }

    /**
     * Once tamed, every wrapped goal whose inner goal is a PanicGoal is removed; setting tamed
     * back to false does not restore it.
     */
    @Override
    public void m_7105_(boolean tamed) {
        super.m_7105_(tamed);
        if (tamed) {
            this.f_21345_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof PanicGoal);
        }
    }

    /**
     * m_7305_ returns this 4800 whatever currentAir is, so each call sets the full value in one
     * step.
     */
    @Override
    public int m_6062_() {
        return 4800;
    }

    @Override
    protected int m_7305_(int currentAir) {
        return this.m_6062_();
    }

    /**
     * Returns no sound while sleeping.
     */
    @Override
    protected SoundEvent m_7515_() {
        if (this.m_5803_()) {
            return null;
        }
        return ModSoundEvent.CAPIVARA_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSoundEvent.CAPIVARA_DEATH.get();
    }

    /**
     * Besides returning the hurt sound, this wakes a sleeping animal, bypassing the minSleepTime
     * rule in handleSleepBehavior.
     */
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (this.m_5803_()) {
            this.setSleeping(false);
        }
        return ModSoundEvent.CAPIVARA_HURT.get();
    }

    @Override
    protected float m_6121_() {
        return 0.2f;
    }

    @Override
    public int m_8100_() {
        return 700;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 12.0)
                .m_22268_(Attributes.f_22277_, 24.0)
                .m_22268_(Attributes.f_22279_, 0.35)
                .m_22268_(Attributes.f_22285_, 0.1f)
                .m_22268_(Attributes.f_22282_, 0.5)
                .m_22268_(Attributes.f_22281_, 0.5);
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    /**
     * When f_46443_ is true, this only predicts the outcome: CONSUME for the owner, for any animal
     * with m_21824_, or for a comb on an untamed one, and PASS otherwise. Otherwise, for the
     * owner, healing with food comes first and a sneak-click then cycles the command; an untamed
     * animal takes a comb; everything else goes to super.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        if (this.m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) || this.m_21824_() || itemstack.m_150930_(ModItems.COMB.get()) && !this.m_21824_();
            return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else {
            if (this.m_21824_() && this.m_21830_(player)) {
                // Heals by the food's m_38744_ value only when m_21223_ is below m_21233_; at full
                // health this branch is skipped and a sneaking click falls through to the command
                // code.
                if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
                    this.m_5634_(itemstack.getFoodProperties(this).m_38744_());
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }
                    this.m_146852_(GameEvent.f_157806_, this);
                    return InteractionResult.SUCCESS;
                }

                if (player.m_6144_()) {
                    // Cycle through the three commands; command 2 means sit
                    int newCommand = (this.getCommand() + 1) % 3;
                    // For example, 0 becomes 1 (follow), 1 becomes 2 (sit), and 2 wraps to 0.
                    this.setCommand(newCommand);

                    boolean shouldSit = (newCommand == 2);
                    this.forcedSit = shouldSit;

                    // A sleeping animal is woken first, so it ends up sitting rather than
                    // sleeping.
                    if (shouldSit && this.m_5803_()) {
                        this.setSleeping(false);
                    }

                    this.m_21839_(shouldSit);

                    if(shouldSit) {
                        this.f_21344_.m_26573_();
                    }

                    // The message key is command_ plus the new number, with m_7755_ as its
                    // argument and the overlay flag set to true.
                    player.m_5661_(Component.m_237110_("entity.brazilian_expansion.all.command_" + newCommand, this.m_7755_()), true);

                    return InteractionResult.SUCCESS;
                }
            } else if (!this.m_21824_() && itemstack.m_150930_(ModItems.COMB.get())) {
                // The comb always yields one TICKS item and is used up unless f_35937_ is set,
                // whether or not taming succeeds.
                this.m_20000_(ModItems.TICKS.get(), 1);
                if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
                // Taming needs the draw bounded by 5 to be zero and onAnimalTame to return false,
                // meaning no Forge listener cancelled it; the player then becomes the owner and
                // the animal sits. Byte 7 is broadcast on success and byte 6 on failure.
                if (this.f_19796_.m_188503_(5) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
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

            return super.m_6071_(player, hand);
        }
    }

    public boolean isStanding() {
        return this.f_19804_.m_135370_(STANDING);
    }

    public void setStanding(boolean standing) {
        this.f_19804_.m_135381_(STANDING, standing);
    }

    @Override
    public boolean shouldFollow() {
        // True only for command 1 while the animal neither sits nor sleeps.
        return this.getCommand() == 1 && !this.isSitting() && !this.m_5803_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // All state below changes only when f_46443_ is false; the prev fields are copied first,
        // so each progress pair spans one pass.
        if (!this.m_9236_().f_46443_) {
            prevInWaterProgress = inWaterProgress;
            prevStandProgress = standProgress;
            prevSitProgress = sitProgress;
            prevSleepProgress = sleepProgress;

            // m_20072_ drives both inWaterProgress, stepped by 0.5 per pass (0 to 5 in 10 passes),
            // and the controller swap, which isLandNavigator limits to the pass where the state
            // changes.
            if (this.m_20072_()) {
                if (inWaterProgress < 5) {
                    inWaterProgress += 0.5f;
                }
                if (isLandNavigator) {
                    switchNavigator(false);
                }
            } else {
                if (inWaterProgress > 0) {
                    inWaterProgress -= 0.5f;
                }
                if (!isLandNavigator) {
                    switchNavigator(true);
                }
            }

            // The value is 1.0 whenever inWaterProgress is above zero, so it lingers for up to ten
            // passes after m_20072_ stops.
            this.m_274367_(inWaterProgress > 0 ? 1.0f : 0.6f);

            // Counts up while m_20069_ holds and down otherwise. From -1000, 1601 passes in water
            // bring it to 601, past the 600 that shouldLeaveWater needs, and another 1601 passes
            // out of water bring it back to -1000.
            if (this.m_20069_()) {
                swimTimer = Math.min(swimTimer + 1, 1000);
            } else {
                swimTimer = Math.max(swimTimer - 1, -1000);
            }

            boolean currentSleeping = this.m_5803_();
            boolean currentSitting = this.isSitting();

            // A sleep change sets the entry (40) or exit (20) window, and the sit check after it
            // overwrites the timer when both flags change in one pass. Because setSleeping sets
            // the same values and wasSleeping is updated only here, a change made through
            // setSleeping restarts the window here on the next pass.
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

            if (animationTransitionTimer > 0) {
                animationTransitionTimer--;
            }

            // Untamed animals cannot stay forced to sit. Once sitCooldown reaches 0 they may sit
            // when a draw bounded by 200 is zero, with a new cooldown of 100 plus a draw bounded
            // by 100. A target, or a draw bounded by 100 being zero, ends the sit, followed by a
            // cooldown of 200 plus a draw bounded by 200.
            if (!this.m_21824_()) {
                if (forcedSit) {
                    forcedSit = false;
                    this.m_21839_(false);
                }

                if (sitCooldown <= 0) {
                    if (!this.m_20069_() && this.m_20096_() && this.m_5448_() == null && this.f_19796_.m_188503_(200) == 0 && !isSitting() && !this.m_5803_()) {
                        this.m_21839_(true);
                        sitCooldown = 100 + this.f_19796_.m_188503_(100);
                    } else if (isSitting() && (this.m_5448_() != null || this.f_19796_.m_188503_(100) == 0)) {
                        this.m_21839_(false);
                        sitCooldown = 200 + this.f_19796_.m_188503_(200);
                    }
                }

                // The sleep check runs whether or not m_21824_ holds.
                handleSleepBehavior();
            } else {
                handleSleepBehavior();
            }

            // standProgress steps by 0.3, sitProgress by 0.2 and sleepProgress by 0.15; each is
            // tested before it steps, so it can end past 5 or below 0 by less than one step, e.g.
            // 17 steps of 0.3 give 5.1.
            if (isStanding()) {
                if (standProgress < 5) {
                    standProgress += 0.3f;
                }
                standingTime++;
                // With maxStandTime at 75, the flag clears on the 76th standing pass and
                // standingTime restarts at 0.
                if (standingTime > maxStandTime) {
                    this.setStanding(false);
                    standingTime = 0;
                    maxStandTime = 75 + this.f_19796_.m_188503_(50);
                }
            } else {
                if (standProgress > 0) {
                    standProgress -= 0.3f;
                }
            }

            if (isSitting()) {
                if (sitProgress < 5) {
                    sitProgress += 0.2f;
                }
                stuckInWaterAnimationTimer = 0;
            } else {
                if (sitProgress > 0) {
                    sitProgress -= 0.2f;
                }
            }

            if (this.m_5803_()) {
                if (sleepProgress < 5) {
                    sleepProgress += 0.15f;
                }
            } else {
                if (sleepProgress > 0) {
                    sleepProgress -= 0.15f;
                }
            }

            // Clear a swimming flag that stays stuck while sitting or sleeping
            if ((this.isSitting() || this.m_5803_()) && this.f_19804_.m_135370_(SWIMMING)) {
                stuckInWaterAnimationTimer++;
                if (stuckInWaterAnimationTimer > 20) {
                    this.f_19804_.m_135381_(SWIMMING, false);
                }
            } else {
                stuckInWaterAnimationTimer = 0;
            }

            // While sleeping or sitting, m_146922_ gets f_19859_, and f_20883_ and f_20885_ take
            // the values of f_20884_ and f_20886_, pinning each of these to its companion every
            // pass.
            if (this.m_5803_() || this.isSitting()) {
                this.m_146922_(this.f_19859_);
                this.f_20883_ = this.f_20884_;
                this.f_20885_ = this.f_20886_;
            }
        }
    }

    /**
     * Decides once every 100 calls. Falling asleep needs no target, m_20069_ false, m_20096_ true,
     * night or rain, sleepCooldown at 0, and a draw bounded by 10 equal to zero. Waking needs a
     * reason (day without rain, unsafe, a target, or f_20916_ above 0) and sleepTime of at least
     * 12000, after which sleepCooldown becomes 12000. For example, an animal asleep for 5000
     * counts at sunrise stays asleep until sleepTime reaches 12000, seen at the next check.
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

            if (this.m_5803_()) {
                boolean shouldWakeUp = (!isNight && !isRaining) || !isSafe || this.m_5448_() != null || this.f_20916_ > 0;

                if (shouldWakeUp && sleepTime >= minSleepTime) {
                    this.setSleeping(false);
                    sleepCooldown = 12000;
                    sleepTime = 0;
                }
            } else {
                if (canSleep && this.f_19796_.m_188503_(10) == 0) {
                    this.setSleeping(true);
                    sleepTime = 0;

                    // Falling asleep ends any sit, so the two states do not overlap.
                    if (this.isSitting()) {
                        this.m_21839_(false);
                    }
                }
            }
        }
    }

    @Override
    public boolean m_5803_() {
        return this.f_19804_.m_135370_(SLEEPING);
    }

    /**
     * Going to sleep halts the navigator and zeroes motion on every call, but sets the transition
     * window only on a real change; waking clears sleepTime only if the animal was asleep. The
     * local wasSleeping shadows the field of the same name.
     */
    public void setSleeping(boolean sleeping) {
        boolean wasSleeping = this.m_5803_();
        this.f_19804_.m_135381_(SLEEPING, sleeping);

        if (sleeping) {
            this.f_21344_.m_26573_();
            this.m_20256_(Vec3.f_82478_);
            if (!wasSleeping) {
                transitionToSleep = true;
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

    /**
     * Installs a matching move control and navigator: MoveControl with GroundPathNavigatorWide on
     * land, or SwimMoveControllerSink(0.8, 0.6) with SemiAquaticPathNavigator otherwise. The new
     * instances replace the old ones, so any path in progress is dropped.
     */
    private void switchNavigator(boolean onLand) {
        if (onLand) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigatorWide(this, this.m_9236_());
            this.isLandNavigator = true;
        } else {
            this.f_21342_ = new SwimMoveControllerSink(this, 0.8F, 0.6F);
            this.f_21344_ = new SemiAquaticPathNavigator(this, this.m_9236_());
            this.isLandNavigator = false;
        }
    }

    @Override
    public boolean shouldEnterWater() {
        // True when m_21188_ is non-null or swimTimer sits at its floor of -1000, and never while
        // sitting or sleeping.
        return (this.m_21188_() != null || swimTimer <= -1000) && !isSitting() && !this.m_5803_();
    }

    @Override
    public boolean shouldLeaveWater() {
        // True once swimTimer passes 600, and never while sitting or sleeping.
        return swimTimer > 600 && !isSitting() && !this.m_5803_();
    }

    @Override
    public boolean shouldStopMoving() {
        return isSitting() || this.m_5803_();
    }

    @Override
    public int getWaterSearchRange() {
        return 10;
    }

    public void setCommand(int command) {
        this.f_19804_.m_135381_(COMMAND, command);
    }

    public int getCommand() {
        return this.f_19804_.m_135370_(COMMAND);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Child variant: a draw up to 0.05 gives 5, and up to 0.15 gives m_188503_(5). Otherwise a
        // coin flip from m_188499_ copies this parent's or the other parent's variant, so 0.1
        // takes the random variant and 0.5 inherits one. A partner that is not a CapivaraEntity
        // always yields this parent's variant.
        CapivaraEntity capivaraEntity = ModEntities.CAPIVARA.get().m_20615_(pLevel);

        if (pOtherParent instanceof CapivaraEntity otherParent) {
            RandomSource random = this.m_217043_();
            float mutationChance = random.m_188501_();

            if (mutationChance <= 0.05f) {
                capivaraEntity.setVariant(5);
            } else if (mutationChance <= 0.15f) {
                capivaraEntity.setVariant(random.m_188503_(5));
            } else {
                if (random.m_188499_()) {
                    capivaraEntity.setVariant(this.getVariant());
                } else {
                    capivaraEntity.setVariant(otherParent.getVariant());
                }
            }
        } else {
            capivaraEntity.setVariant(this.getVariant());
        }

        return capivaraEntity;
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // sleepTime and sleepCooldown are read after setSleeping, so a reset inside that call
        // cannot overwrite the stored values. An untamed animal is then forced out of sitting,
        // forced sit and sleep, whatever was stored.
        super.m_7378_(compound);
        this.m_21839_(compound.m_128471_("Sitting"));
        this.forcedSit = compound.m_128471_("ForcedToSit");
        this.setCommand(compound.m_128451_("Command"));
        this.setVariant(compound.m_128451_("Variant"));
        this.setSleeping(compound.m_128471_("Sleeping"));
        this.sleepTime = compound.m_128451_("SleepTime");
        this.sleepCooldown = compound.m_128451_("SleepCooldown");

        if (!this.m_21824_()) {
            this.m_21839_(false);
            this.forcedSit = false;
            this.setSleeping(false);
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Writes the same seven keys that m_7378_ reads back.
        super.m_7380_(compound);
        compound.m_128379_("Sitting", this.m_21827_());
        compound.m_128379_("ForcedToSit", this.forcedSit);
        compound.m_128405_("Command", this.getCommand());
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("Sleeping", this.m_5803_());
        compound.m_128405_("SleepTime", this.sleepTime);
        compound.m_128405_("SleepCooldown", this.sleepCooldown);
    }

    @Override
    protected void m_8097_() {
        // Each of the six accessors read or written in this class gets its default here: command
        // 0, variant 0, and every flag false.
        super.m_8097_();
        this.f_19804_.m_135372_(COMMAND, 0);
        this.f_19804_.m_135372_(DATA_SITTING, false);
        this.f_19804_.m_135372_(STANDING, false);
        this.f_19804_.m_135372_(SWIMMING, false);
        this.f_19804_.m_135372_(SLEEPING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        // Only Items.f_41867_ counts; m_6071_ relies on it to decide whether a click heals.
        return pStack.m_150930_(Items.f_41867_);
    }
}
