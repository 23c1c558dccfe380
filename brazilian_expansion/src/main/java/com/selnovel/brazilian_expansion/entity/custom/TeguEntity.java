/*
 * Defines a tameable Geckolib-animated mob. Its variant, size, sitting, egg, sleep, lying and
 * chase state live in synced data entries, so the animation predicates can read them on any side.
 * Goals registered in m_8099_ drive its behaviour. Two breeding goals mark the tegu as carrying an
 * egg, and LayEggGoal then walks it to a dirt-type block and places an egg block there.
 * TeguSleepGoal starts and ends sleep, while m_8107_ turns sleep into lying after a delay and
 * refreshes the chase flag on a timer. Sitting and sleeping both freeze movement in m_7023_, and
 * the save and load methods round-trip most synced values plus the sleep counters by name.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.IguanaEggBlock;
import com.selnovel.brazilian_expansion.block.custom.TeiuEggBlock;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AttackShort;
import com.selnovel.brazilian_expansion.entity.ai.TeiuAttackGoal;
import com.selnovel.brazilian_expansion.misc.ModTags;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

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
 * Implements GeoEntity so the three animation controllers registered below can read this entity's
 * synced flags and choose clips from them.
 */
public class TeguEntity extends TamableAnimal implements GeoEntity {

    /**
     * Each accessor is registered against this class and given its starting value in m_8097_. The
     * goals, the AI step and the animation predicates all read these shared values instead of
     * private fields.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> LAYING_EGG = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_LYING = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_CHASING = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Set by the owner's sit toggle in m_6071_ and saved and loaded under ForcedToSit.
     */
    public boolean forcedSit = false;
    /**
     * Set to 1 or 0 by setLayingEgg and read in m_8107_ alongside the LAYING_EGG flag.
     */
    int layEggCounter;
    /**
     * Set to 1200 when TeguSleepGoal stops. The goal's start check counts it down one per call,
     * and sleep cannot begin until it reaches zero.
     */
    private int sleepCooldown = 0;
    /**
     * Counts AI-step calls spent asleep. At 20 the tegu switches to lying, and it returns to zero
     * once it wakes.
     */
    private int sleepTimer = 0;
    /**
     * Holds the sleep state from the previous AI step, so the step where sleep ends can be told
     * apart and the lying pose cleared.
     */
    private boolean wasSleeping = false;
    /**
     * Countdown that spaces out recomputation of the chase flag in m_8107_.
     */
    private int chaseCheckTimer = 0;

    /**
     * Writes the sitting flag. On true it also stops the current path, zeroes velocity and clears
     * the target, so a tegu told to sit does not keep sliding toward something.
     */
    @Override
    public void m_21839_(boolean value) {

            this.f_19804_.m_135381_(DATA_SITTING, value);
        if (value) {
            this.f_21344_.m_26573_();
            this.m_20256_(Vec3.f_82478_);
            this.m_6710_((LivingEntity)null);
        }
    }

/**
 * Reads the sitting flag back from synced data, so client and server see the same answer.
 */
@Override
public boolean m_21827_() {
    return this.f_19804_.m_135370_(DATA_SITTING);
}

/**
 * Alias for m_21827_, used by the animation predicate and the interaction toggle.
 */
public boolean isSitting() {
    return this.m_21827_();
}

@Override
public boolean m_6469_(DamageSource source, float amount) {
    if (this.m_6673_(source)) {
        return false;
    } else {
        Entity entity = source.m_7639_();
        if (!this.m_9236_().f_46443_) {
            this.m_21839_(false);
            setSleeping(false); // Stop if attacked
        }
        // Tamed tegus take reduced damage from non-player, non-arrow attackers
        if (entity != null && this.m_21824_() && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
            // Worked example: 8 becomes (8+1)/3 = 3, and 2 becomes 1. Amounts under 0.5 actually
            // grow, so 0.2 becomes 0.4.
            amount = (amount + 1.0F) / 3.0F;
        }
        return super.m_6469_(source, amount);
    }
}
@Override
public void m_7023_(Vec3 travelVector) {
    if (this.m_21827_() || this.m_5803_()) {
        // Take no steps if sitting or sleeping; gravity still pulls a sitting one down
        if (this.m_21573_().m_26570_() != null) {
            this.m_21573_().m_26573_();
        }
        super.m_7023_(Vec3.f_82478_);
    } else {
        super.m_7023_(travelVector);
    }
}

    /**
     * The random scale is drawn from 0.5 up to 0.9; a roll of 0.25 gives 0.5 + 0.25 × 0.4 = 0.6.
     * It replaces the 0.8 default set in m_8097_, and a saved EntityScale replaces it again on
     * load.
     */
    public TeguEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        float randomScale = 0.5F + this.f_19796_.m_188501_() * 0.4F;
        this.setEntityScale(randomScale);
        this.sleepTimer = 0;
        this.sleepCooldown = 0;
        this.wasSleeping = false;
        this.chaseCheckTimer = 0;
    }

    /**
     * Spawning is allowed only when the block below is Blocks.f_50440_ and the fluid states at the
     * position and below it are both empty, which keeps tegus out of water spawns.
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends TamableAnimal> animal, LevelAccessor level, MobSpawnType reason, BlockPos pPos, RandomSource random) {
        return level.m_8055_(pPos.m_7495_()).m_60713_(Blocks.f_50440_) && level.m_6425_(pPos).m_76178_() && level.m_6425_(pPos.m_7495_()).m_76178_();
    }

    /**
     * Defers to the level reader's m_45784_ check on this entity.
     */
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * One random float picks the starting variant before the parent setup runs. For example, a
     * roll of 0.3 falls through to the 0.5 branch and gives variant 1, while 0.7 reaches the final
     * branch and gives variant 0.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.00001) {
            setVariant(7);
        } else if (variantChange <= 0.00006) {
            setVariant(6);
        } else if (variantChange <= 0.00005) {
            setVariant(5);
        } else if (variantChange <= 0.00004) {
            setVariant(4);
        } else if (variantChange <= 0.00003) {
            setVariant(3);
        } else if (variantChange <= 0.00002F) {
            setVariant(2);
        } else if (variantChange <= 0.5F) {
            setVariant(1);
        } else {
            setVariant(0);
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    /**
     * Set true by either breeding goal and cleared when LayEggGoal places the egg block. While
     * true it blocks further breeding and sleep.
     */
    public boolean hasEgg() {
        return this.f_19804_.m_135370_(HAS_EGG);
    }

    void setHasEgg(boolean hasEgg) {
        this.f_19804_.m_135381_(HAS_EGG, hasEgg);
    }

    /**
     * A tegu already carrying an egg is refused even when the parent check would allow it, which
     * stops a second clutch from stacking on the first.
     */
    @Override
    public boolean m_5957_() {
        return super.m_5957_() && !this.hasEgg();
    }

    /**
     * Breeding goal that, on success, flags only the tegu running the goal as egg-bearing and puts
     * both parents on a 4000 age value.
     */
    static class TeguBreedGoal extends BreedGoal {
        private final TeguEntity teguEntity;

        TeguBreedGoal(TeguEntity tegu, double speed) {
            super(tegu, speed);
            this.teguEntity = tegu;
        }

        /**
         * Extra start condition: the goal never starts while this tegu already has an egg.
         */
        @Override
        public boolean m_8036_() {
            return super.m_8036_() && !this.teguEntity.hasEgg();
        }

        /**
         * Credits the first parent's recorded player, or the partner's if the first has none, with
         * the breeding stat and trigger. It then marks the egg, resets both parents, and drops an
         * orb worth 1 to 7 when the game rule allows.
         */
        protected void m_8026_() {
            ServerPlayer serverplayer = this.f_25113_.m_27592_();
            if (serverplayer == null) {
                assert this.f_25115_ != null;
                if (this.f_25115_.m_27592_() != null) {
                    serverplayer = this.f_25115_.m_27592_();
                }
            }
            if (serverplayer != null) {
                serverplayer.m_36220_(Stats.f_12937_);
                assert this.f_25115_ != null;
                CriteriaTriggers.f_10581_.m_147278_(serverplayer, this.f_25113_,this. f_25115_, (AgeableMob)null);
            }

            // The egg goes on this goal's owner and not on the partner. The owner is the one
            // LayEggGoal will later send to a nest.
            this.teguEntity.setHasEgg(true);
            this.f_25113_.m_146762_(4000);
            this.f_25115_.m_146762_(4000);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            RandomSource randomsource = this.f_25113_.m_217043_();
            // The orb value is m_188503_(7) + 1, so a draw of 0 gives 1 and a draw of 6 gives 7.
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), randomsource.m_188503_(7) + 1));        }
        }
    }

    /**
     * Reads the synced LAYING_EGG flag that setLayingEgg writes together with layEggCounter.
     */
    public boolean isLayingEgg() {
        return this.f_19804_.m_135370_(LAYING_EGG);
    }

    /**
     * Keeps layEggCounter and the synced flag in step: true gives a count of 1, false gives 0.
     */
    void setLayingEgg(boolean layingEgg) {
        this.layEggCounter = layingEgg ? 1 : 0;
        this.f_19804_.m_135381_(LAYING_EGG, layingEgg);
    }

    /**
     * Sleep state is a synced flag, so the client-side animation predicate can see it.
     */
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

    public boolean isChasing() {
        return this.f_19804_.m_135370_(IS_CHASING);
    }

    public void setChasing(boolean chasing) {
        this.f_19804_.m_135381_(IS_CHASING, chasing);
    }


    /**
     * Positions that TeiuEggBlock.onDirt accepts score a flat 10. Every other position uses the
     * level's own value, which steers wandering toward nest ground.
     */
    @Override
    public float m_5610_(BlockPos pPos, LevelReader pLevel) {
        return TeiuEggBlock.onDirt(pLevel, pPos) ? 10.0F : pLevel.m_220419_(pPos);
    }

    /**
     * Runs after the parent AI step and does four things: it promotes a long sleep to lying,
     * refreshes the chase flag every few calls, freezes a sleeping tegu in place, and emits block
     * particles during egg laying on dirt.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();

        // Also covers a tegu loaded already asleep with a saved timer past 20 but no lying flag.
        if (this.m_5803_() && this.sleepTimer > 20 && !this.isLying()) {
            this.setLying(true);
        }

        // With a reset value of 5 the check runs once every six calls. The timer goes 0 (check),
        // 5, 4, 3, 2, 1, then 0 (check) again.
        if (chaseCheckTimer-- <= 0) {
            chaseCheckTimer = 5;
            LivingEntity target = this.m_5448_();
            // Chasing needs all of the following: a live target, an m_20280_ value under 100, the
            // sensing check passing on the target, and the tegu being neither asleep nor sitting.
            boolean shouldBeChasing = target != null && target.m_6084_() && this.m_20280_(target) < 100.0 && this.m_21574_().m_148306_(target) && !this.m_5803_() && !this.isSitting();
            // The flag is written only on a change, so the synced value is not rewritten on every
            // check.
            if (this.isChasing() != shouldBeChasing) {
                this.setChasing(shouldBeChasing);
            }
        }

        if (this.m_5803_()) {
            this.sleepTimer++;

            if (this.sleepTimer == 20 && !this.isLying()) {
                this.setLying(true);
            }

            // Path and velocity are cleared on every sleeping step, so nothing nudges a sleeper
            // across the ground.
            this.m_21573_().m_26573_();
            this.m_20256_(Vec3.f_82478_);
        } else if (wasSleeping && !this.m_5803_()) {
            this.sleepTimer = 0;
            this.setLying(false);
            this.wasSleeping = false;
        }

        this.wasSleeping = this.m_5803_();

        // Particles need layEggCounter to be a positive multiple of 5 while LAYING_EGG is set.
        // They are drawn from the block under the tegu only when that spot passes onDirt.
        if (this.m_6084_() && this.isLayingEgg() && layEggCounter >= 1 && layEggCounter % 5 == 0) {
            BlockPos blockpos = this.m_20183_();
            if (TeiuEggBlock.onDirt(this.m_9236_(), blockpos)) {
                this.m_9236_().m_46796_(2001, blockpos, Block.m_49956_(this.m_9236_().m_8055_(blockpos.m_7495_())));
            }
        }
    }

    /**
     * Feeds m_6858_ from the movement controller. The flag is true only while a move is pending at
     * a speed modifier of at least 1.25. For example, the 1.5 attack goals set it, and the 0.5
     * stroll leaves it false.
     */
    @Override
    public void m_8024_() {
        if (this.m_21566_().m_24995_()) {
            this.m_6858_(this.m_21566_().m_24999_() >= 1.25);
        } else {
            this.m_6858_(false);
        }
        super.m_8024_();
    }

    /**
     * Geckolib keeps per-instance animation state in this cache, which getAnimatableInstanceCache
     * hands back.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Three independent controllers run side by side: a body controller that blends over 5 ticks,
     * an attack controller with no blend so swings start instantly, and a chase controller that
     * blends over 5.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "mainController", 5, this::mainPredicate));
        controllers.add(new AnimationController(this, "attackController", 0, this::attackPredicate));
        controllers.add(new AnimationController(this, "chaseController", 5, this::chasePredicate));
    }

    /**
     * Accepts a living target only if it is not another tegu or an armor stand, passes
     * EntitySelector.f_20406_ and is alive. The short-range player goal uses it.
     */
    public static final Predicate<LivingEntity> TARGET_PRED = (animal) ->
            !(animal instanceof TeguEntity) && !(animal instanceof ArmorStand) && EntitySelector.f_20406_.test(animal) && animal.m_6084_();

    /**
     * Starts the one-shot attack clip only when the inherited f_20911_ flag is set and the
     * controller has stopped. It then clears the flag, so each swing plays the clip once instead
     * of restarting it every frame.
     */
    private PlayState attackPredicate(AnimationState state) {
        if (this.f_20911_ && state.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            state.getController().forceAnimationReset();
            state.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }
        return PlayState.CONTINUE;
    }

    /**
     * Loops run_attack at 1.3 times speed while chasing and moving horizontally by more than
     * 1.0E-6. Otherwise it returns STOP, leaving the body controller to drive the pose.
     */
    private PlayState chasePredicate(AnimationState animationState) {
        if (this.isChasing() && this.m_20184_().m_165925_() > 1.0E-6) {
            animationState.getController().setAnimation(RawAnimation.begin().then("run_attack", Animation.LoopType.LOOP));
            animationState.getController().setAnimationSpeed(1.3);
            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    /**
     * Checks states in priority order: sleep, then sitting, then movement, then idle. Sleep plays
     * the one-shot sleep clip until m_8107_ sets lying, then loops sleep_idle. When the tegu is
     * chasing while standing still, no clip is set here, so the chase controller's clip is not
     * overridden.
     */
    private <T extends GeoAnimatable> PlayState mainPredicate(AnimationState<T> animationState) {
        if (this.m_5803_()) {
            if (this.isLying()) {
                animationState.getController().setAnimation(RawAnimation.begin().then("sleep_idle", Animation.LoopType.LOOP));
            } else {
                animationState.getController().setAnimation(RawAnimation.begin().then("sleep", Animation.LoopType.PLAY_ONCE));
            }
            return PlayState.CONTINUE;
        }
        if (this.isSitting()) {
            animationState.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE).then("sit_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        // Moving while not chasing picks run_attack or walk from m_20142_. The speed is reset to
        // 1.0 because the chase controller may have left it at 1.3.
        if (!this.isChasing() && this.m_20184_().m_165925_() > 1.0E-6) {
            if (this.m_20142_()) {
                animationState.getController().setAnimation(RawAnimation.begin().then("run_attack", Animation.LoopType.LOOP));
                animationState.getController().setAnimationSpeed(1.0);
            } else {
                animationState.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                animationState.getController().setAnimationSpeed(1.0);
            }
            return PlayState.CONTINUE;
        }
        if (!this.isChasing()) {
            animationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Lower numbers run first and goals with matching flags exclude each other. Float and sleep
     * sit at 0, ahead of breeding, egg laying and the 1.5-speed attack at 1, while wandering sits
     * at 8 as the fallback.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new TeguSleepGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new TeguEntity.MateGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.5D, false));
        this.f_21345_.m_25352_(1, new FollowParentGoal(this, 1.15D));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, (double)0.5F));
        this.f_21345_.m_25352_(1, new TeguEntity.TeguBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new TeguEntity.LayEggGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 0.9, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(1, new TeiuAttackGoal(this, (double)1.5F, true));
        // Players, villagers and pillagers are avoided within 8 blocks, but only those passing
        // EntitySelector.f_20406_ and for which m_20163_ is false.
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Player.class, 8.0F, 1.0D, 1.0D, (livingEntity) -> {
            return EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_();
        }));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Villager.class, 8.0F, 1.0D, 1.0D, (livingEntity) -> {
            return EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_();
        }));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Pillager.class, 8.0F, 1.0D, 1.0D, (livingEntity) -> {
            return EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_();
        }));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Rabbit.class, 15, true, true, (Predicate)null));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, IguanaEntity.class, 15, true, true, (Predicate)null));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Spider.class, 15, true, true, (Predicate)null));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Silverfish.class, 15, true, true, (Predicate)null));
        // Players are targeted only inside the tegu's box widened by 8 horizontally and 4
        // vertically, and only if they pass TARGET_PRED.
        this.f_21346_.m_25352_(2, new AttackShort<>(this, Player.class, 1, false, true, TARGET_PRED) {
            @Override
            protected AABB m_7255_(double targetDistance) {
                return this.f_26135_.m_20191_().m_82377_(8.0, 4.0, 8.0);
            }
        });
        this.f_21346_.m_25352_(2, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new OwnerHurtTargetGoal(this));
    }

    /**
     * Starts from Animal's base attributes and overrides six of them with fixed values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 10)
                .m_22268_(Attributes.f_22277_, 16)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22285_, (double)0.1F)
                .m_22268_(Attributes.f_22282_, (double)0.5F)
                .m_22268_(Attributes.f_22281_, 2D);
    }

    /**
     * The first branch heals a tamed, hurt tegu for 10 using an edible item whose food properties
     * pass m_38746_, and consumes one item through m_142075_. Anything else goes to the parent and
     * the item's own interaction. Only when neither returned SUCCESS, the player is the owner and
     * the item is not tegu food does a click toggle sitting.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        if (this.m_21824_() && item.m_41472_() && item.m_41473_() != null && item.m_41473_().m_38746_() && this.m_21223_() < this.m_21233_()) {
            this.m_142075_(player, hand, itemstack);
            this.m_5634_(10.0F);
            this.m_146850_(GameEvent.f_157806_);
            this.m_5496_(SoundEvents.f_11912_, this.m_6121_(), this.m_6100_());
            return InteractionResult.SUCCESS;
        } else {
            InteractionResult type = super.m_6071_(player, hand);
            InteractionResult interactionresult = itemstack.m_41647_(player, this, hand);
            if (interactionresult != InteractionResult.SUCCESS && type != InteractionResult.SUCCESS && this.m_21824_() && this.m_21830_(player) && !this.m_6898_(itemstack)) {
                // The toggle flips the current state, so repeated empty-handed clicks alternate
                // sit and stand, with forcedSit mirroring the choice.
                if (this.isSitting()) {
                    this.forcedSit = false;
                    this.m_21839_(false);
                } else {
                    this.forcedSit = true;
                    this.m_21839_(true);
                }

                return InteractionResult.SUCCESS;
            } else {
                return type;
            }
        }
    }

    /**
     * A tamed tegu treats its owner as an ally, along with any tamable animal belonging to the
     * same owner. Anything else is judged by the owner's own alliance check. Untamed tegus fall
     * back to the parent rule.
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

    /**
     * The child starts with this parent's variant. That value stands for a non-tegu partner and is
     * rerolled when the partner is a tegu.
     */
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        TeguEntity teguEntity = ModEntities.TEGU.get().m_20615_(level);

        teguEntity.setVariant(this.getVariant());

        if (partner instanceof TeguEntity otherParent) {
            RandomSource random = this.m_217043_();
            float mutationChance = random.m_188501_();

            // A float at or under 0.05 forces variant 5. From 0.05 up to 0.15 the variant is
            // m_188503_(5), between 0 and 4. Above 0.15 a coin flip picks either parent's variant;
            // for example, a roll of 0.4 inherits.
            if (mutationChance <= 0.05f) {
                teguEntity.setVariant(5);
            } else if (mutationChance <= 0.15f) {
                teguEntity.setVariant(random.m_188503_(5));
            } else {
                if (random.m_188499_()) {
                    teguEntity.setVariant(this.getVariant());
                } else {
                    teguEntity.setVariant(otherParent.getVariant());
                }
            }
        } else {
            teguEntity.setVariant(this.getVariant());
        }

        return teguEntity;
    }

    /**
     * Restores the same keys m_7380_ writes. Missing keys read as false or 0, except EntityScale,
     * which is only applied when present so the constructor's random scale survives older saves.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Going through the sitting setter also clears the path, velocity and target when the
        // saved value is true.
        this.m_21839_(compound.m_128471_("Sitting"));
        this.forcedSit = compound.m_128471_("ForcedToSit");
        this.setHasEgg(compound.m_128471_("HasEgg"));
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        this.setVariant(compound.m_128451_("Variant"));
        boolean wasSleeping = compound.m_128471_("Sleeping");
        this.setSleeping(wasSleeping);
        this.setLying(compound.m_128471_("Lying"));
        this.sleepTimer = compound.m_128451_("SleepTimer");
        this.sleepCooldown = compound.m_128451_("SleepCooldown");
        this.wasSleeping = compound.m_128471_("WasSleeping");
        this.setChasing(compound.m_128471_("Chasing"));
        this.readPersistentAngerSaveData(this.m_9236_(), compound);
        // A tegu saved asleep has its path and target dropped after loading, matching what
        // TeguSleepGoal does when sleep starts.
        if (wasSleeping) {
            this.m_21573_().m_26573_();
            this.m_6710_(null);
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128379_("Sitting", this.m_21827_());
        compound.m_128379_("ForcedToSit", this.forcedSit);
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("HasEgg", this.hasEgg());
        compound.m_128379_("Sleeping", this.m_5803_());
        compound.m_128379_("Lying", this.isLying());
        compound.m_128379_("Chasing", this.isChasing());
        compound.m_128405_("SleepTimer", this.sleepTimer);
        compound.m_128405_("SleepCooldown", this.sleepCooldown);
        compound.m_128379_("WasSleeping", this.wasSleeping);
        this.addPersistentAngerSaveData(compound);
    }

    private void addPersistentAngerSaveData(CompoundTag tag) {}

    private void readPersistentAngerSaveData(Level level, CompoundTag tag) {}

    /**
     * Built once from the FOOD_TEGU item tag. It serves as the tempt list in m_8099_ and the
     * breeding-food test in m_6898_.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ModTags.Items.FOOD_TEGU);

    /**
     * Food here means membership in the FOOD_TEGU tag. m_6071_ uses this so feeding an owned tegu
     * does not also toggle sitting.
     */
    public boolean m_6898_(ItemStack pStack) {
        return FOOD_ITEMS.test(pStack);
    }

    /**
     * Declared after the other accessors but given a default in m_8097_ like them, so the synced
     * data has a value before setAttacking is called.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    @Override
    protected float m_6121_() {
        return 0.3F;
    }

    /**
     * Every accessor gets its starting value here. The size default of 0.8 is overwritten by the
     * constructor's random scale.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(HAS_EGG, false);
        this.f_19804_.m_135372_(DATA_SITTING, false);
        this.f_19804_.m_135372_(DATA_SIZE, 0.8F);
        this.f_19804_.m_135372_(DATA_VARIANT, Integer.valueOf(0));
        this.f_19804_.m_135372_(LAYING_EGG, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(SLEEPING, false);
        this.f_19804_.m_135372_(IS_LYING, false);
        this.f_19804_.m_135372_(IS_CHASING, false);
    }

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }

    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, size);
    }

    /**
     * Second breeding goal at the same priority as TeguBreedGoal. It also flags only the tegu
     * running it as egg-bearing, but sets both parents' age value to 6000 instead of 4000.
     */
    static class MateGoal extends BreedGoal {
        private final TeguEntity teguEntity;

        MateGoal(TeguEntity teguEntity, double speedIn) {
            super(teguEntity, speedIn);
            this.teguEntity = teguEntity;
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && !this.teguEntity.hasEgg();
        }

        /**
         * Same player lookup as TeguBreedGoal, but the trigger receives the first parent where
         * TeguBreedGoal passes null. The love reset also comes before the age change here.
         */
        protected void m_8026_() {
            ServerPlayer serverplayerentity = this.f_25113_.m_27592_();
            if (serverplayerentity == null && this.f_25115_.m_27592_() != null) {
                serverplayerentity = this.f_25115_.m_27592_();
            }

            if (serverplayerentity != null) {
                serverplayerentity.m_36220_(Stats.f_12937_);
                CriteriaTriggers.f_10581_.m_147278_(serverplayerentity, this.f_25113_, this.f_25115_, this.f_25113_);
            }

            this.teguEntity.setHasEgg(true);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            this.f_25113_.m_146762_(6000);
            this.f_25115_.m_146762_(6000);
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                RandomSource random = this.f_25113_.m_217043_();
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), random.m_188503_(7) + 1));
            }
        }
    }

    /**
     * Runs only while the tegu carries an egg. It searches up to 16 blocks for a nest block, walks
     * there, and replaces the block above the nest with a one-egg TeiuEggBlock.
     */
    static class LayEggGoal extends MoveToBlockGoal {
        private final TeguEntity teguEntity;
        private int digTime;

        LayEggGoal(TeguEntity teguEntity, double speedIn) {
            super(teguEntity, speedIn, 16);
            this.teguEntity = teguEntity;
        }

        /**
         * Clears digTime whenever the goal stops.
         */
        @Override
        public void m_8041_() {
            this.digTime = 0;
        }

        @Override
        public boolean m_8036_() {
            return this.teguEntity.hasEgg() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && this.teguEntity.hasEgg();
        }

        /**
         * The target counts as reached within the tegu's width plus 0.5. With a width of 0.6, for
         * example, that is 1.1.
         */
        public double m_8052_() {
            return (double)this.teguEntity.m_20205_() + 0.5D;
        }

        /**
         * Every step forces the tegu out of sitting and sleep so it keeps walking to the nest.
         * Laying only happens once it is out of water and has reached the target.
         */
        @Override
        public void m_8037_() {
            super.m_8037_();
            this.teguEntity.m_21839_(false);
            this.teguEntity.setSleeping(false);
            if (!this.teguEntity.m_20069_() && this.m_25625_()) {
                BlockPos blockpos = this.teguEntity.m_20183_();
                Level world = this.teguEntity.m_9236_();
                this.teguEntity.m_146850_(GameEvent.f_157797_);
                world.m_5594_(null, blockpos, SoundEvents.f_12486_, SoundSource.BLOCKS, 0.3F, 0.9F + world.f_46441_.m_188501_() * 0.2F);
                // m_188503_(1) always yields 0, so the EGGS property is set to 1. The flag value 3
                // is passed to the level's block-setting call.
                world.m_7731_(this.f_25602_.m_7494_(), ModBlocks.TEIU_EGG.get().m_49966_().m_61124_(TeiuEggBlock.EGGS, this.teguEntity.f_19796_.m_188503_(1) + 1), 3);
                // Clearing the egg ends the goal through m_8045_ and makes breeding possible
                // again.
                this.teguEntity.setHasEgg(false);
                this.teguEntity.m_27601_(600);
            }
        }

        /**
         * A nest needs the position to pass IguanaEggBlock.isDirt and the block above it to pass
         * m_46859_, since that upper block is where the egg is placed.
         */
        protected boolean m_6465_(LevelReader pLevel, BlockPos pPos) {
            return pLevel.m_46859_(pPos.m_7494_()) && IguanaEggBlock.isDirt(pLevel, pPos);
        }
    }

    /**
     * Claims the move, jump and look flags, so while asleep the tegu runs no other goal that needs
     * them.
     */
    static class TeguSleepGoal extends Goal {
        private final TeguEntity tegu;
        private int checkTimer;

        public TeguSleepGoal(TeguEntity tegu) {
            this.tegu = tegu;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        /**
         * Refuses to start while the tegu is aggressive, has a recorded attacker or carries an
         * egg. Past those checks it spends sleepCooldown, then a 200-call checkTimer, and only
         * then rolls: on the ground, out of water and below 0.2. A failed roll waits another 200
         * calls, so a try happens at most once every 201 calls.
         */
        public boolean m_8036_() {
            if (!this.tegu.m_5912_() && this.tegu.m_21188_() == null && !this.tegu.hasEgg()) {
                if (this.tegu.sleepCooldown > 0) {
                    this.tegu.sleepCooldown--;
                    return false;
                }
                if (this.checkTimer > 0) {
                    this.checkTimer--;
                    return false;
                }
                this.checkTimer = 200;
                return this.tegu.m_20096_() &&
                        !this.tegu.m_20069_() &&
                        this.tegu.m_217043_().m_188501_() < 0.2f;
            }
            return false;
        }

        /**
         * When aggression, an attacker or an egg appears, it clears sleep and lying itself before
         * returning false. Otherwise sleep continues only while the flag is still set and the tegu
         * is out of water, so damage clearing the flag also ends the goal.
         */
        @Override
        public boolean m_8045_() {
            if (this.tegu.m_5912_() || this.tegu.m_21188_() != null || this.tegu.hasEgg()) {
                this.tegu.setSleeping(false);
                this.tegu.setLying(false);
                return false;
            }
            return this.tegu.m_5803_() && !this.tegu.m_20069_();
        }

        /**
         * Stops the path and drops the target when sleep begins, so the tegu does not keep walking
         * or attacking while asleep.
         */
        public void m_8056_() {
            this.tegu.setSleeping(true);
            this.tegu.m_21573_().m_26573_();
            this.tegu.m_6710_(null);
        }

        /**
         * Every exit resets the pose and arms the 1200-call cooldown, so a woken tegu cannot doze
         * off again right away.
         */
        @Override
        public void m_8041_() {
            this.tegu.setSleeping(false);
            this.tegu.setLying(false);
            this.tegu.sleepCooldown = 1200;
        }
    }
}
