/*
 * Defines a tameable iguana mob animated through GeckoLib. Its sitting, sleeping, lying, egg,
 * variant and size states live in synced entity data, which the animation predicates read to pick
 * clips. On the server, IguanaSleepGoal starts and ends sleep using the night window of the day
 * clock, and m_8119_ counts sleep ticks to move a sleeper into the lying pose. The two BreedGoal
 * subclasses give the iguana an egg instead of a baby. LayEggGoal then walks it to a dirt block
 * with air above and places an egg block. Sitting lasts only while forcedSit is set by the owner
 * toggle in m_6071_.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.IguanaEggBlock;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.IguanaAttackGoal;

import java.util.EnumSet;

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
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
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

public class IguanaEntity extends TamableAnimal implements GeoEntity {
    public IguanaEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
        // Each iguana gets its own size. With r from f_19796_.m_188501_, the scale is 0.52 +
        // 0.5·r, so r = 0.4 gives 0.72. DATA_SIZE must already be defined by m_8097_ when this
        // runs. The value replaces the 0.9 default set there, and a saved EntityScale replaces it
        // again on load.
        float randomScale = 0.52f + f_19796_.m_188501_() * 0.5f;
        setEntityScale(randomScale);

        this.sleepTimer = 0;
        this.sleepCooldown = 0;
        this.wasSleeping = false;

    }
    /**
     * Every synced accessor is a static created with SynchedEntityData.m_135353_ against this
     * class. Each one also needs a default in m_8097_ before it can be read or written.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_LYING = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counts down once per IguanaSleepGoal.m_8036_ call, not once per tick, and blocks new sleep
     * rolls while it is above zero. The goal's m_8041_ sets it to 200 on waking.
     */
    private int sleepCooldown = 0;
    /**
     * Counts server ticks spent with SLEEPING set and is reset once awake. It is saved, so an
     * iguana loaded mid-sleep with 20 or more goes straight to the lying pose.
     */
    private int sleepTimer = 0;
    /**
     * Holds the SLEEPING flag as of the end of the last server tick and is saved with the entity.
     */
    private boolean wasSleeping = false;
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> LAYING_EGG = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Set only by the owner toggle in m_6071_ and by loading "ForcedToSit". It is not synced.
     * While it is false, the server tick clears any sitting flag.
     */
    public boolean forcedSit = false;
    /**
     * Counted down by one per tick until it reaches zero.
     */
    private int rideCooldown = 0;

    /**
     * Writes DATA_SITTING. Only a true value also stops the navigation, resets the motion and
     * passes null to m_6710_. Unsitting just clears the flag, and movement resumes through
     * m_7023_.
     */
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
     * Returns the synced SLEEPING flag, so m_7023_, the tick and the sleep goal all read the
     * iguana's own sleep state through this override.
     */
    @Override
    public boolean m_5803_() {
        return this.f_19804_.m_135370_(SLEEPING);
    }
    public void setSleeping(boolean sleeping) {
        this.f_19804_.m_135381_(SLEEPING, sleeping);
    }
    /**
     * Lying is the second sleep stage. The tick sets it after 20 sleeping ticks, and the predicate
     * then switches from "sleep" to "sleep_idle".
     */
    public boolean isLying() {
        return this.f_19804_.m_135370_(IS_LYING);
    }
    public void setLying(boolean lying) {
        this.f_19804_.m_135381_(IS_LYING, lying);
    }
    /**
     * A source rejected by m_6673_ returns false before anything changes. Any other hit wakes and
     * unsits the iguana on the server, even a hit super then discards. forcedSit is not reset
     * here, so the next owner toggle reads isSitting as false and sits it again. Waking here also
     * ends IguanaSleepGoal, whose m_8045_ then sees the flag cleared.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return false;
        } else {
            Entity entity = source.m_7639_();

            if (!this.m_9236_().f_46443_) {
                this.m_21839_(false);

                setSleeping(false);
                setLying(false);
            }

            if (entity != null && (!(entity instanceof Player) && !(entity instanceof AbstractArrow)) && this.m_21824_()) {
                // Only hits from an entity that is neither a Player nor an AbstractArrow are
                // reduced, and only when m_21824_ holds. For example, 5 damage becomes (5 + 1) / 3
                // = 2, and 2 becomes 1.
                amount = (amount + 1.0F) / 3.0F;
            }

            return super.m_6469_(source, amount);
        }
    }



    public void m_7023_(Vec3 travelVector) {
        // While sitting or sleeping, navigation is stopped and super.m_7023_ gets a zero input, so
        // the iguana takes no steps of its own but gravity still acts on a sitting one.
        if (!this.m_21827_() && !this.m_5803_()) {
            super.m_7023_(travelVector);
        } else {
            if (this.m_21573_().m_26570_() != null) {
                this.m_21573_().m_26573_();
            }
            super.m_7023_(Vec3.f_82478_);
        }
    }

        /**
         * Spawning is allowed only when the block under pos is Blocks.f_50440_, and the fluid
         * states at pos and below it both pass m_76178_. The random source and spawn type are
         * ignored.
         */
        public static boolean checkTerraSpawnRules(EntityType <? extends TamableAnimal> type, LevelAccessor LevelAccessor,
                MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
            return LevelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_)
                    && LevelAccessor.m_6425_(pos).m_76178_()
                    && LevelAccessor.m_6425_(pos.m_7495_()).m_76178_();
        }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    /**
     * Created once per entity from this instance and handed to GeckoLib through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

        // Two controllers run side by side. "controller" chooses the pose loop with no transition,
        // while "attackController" plays the attack clip with a 2-tick transition, so an attack
        // never has to replace the pose choice.
        controllers.add(new AnimationController(this, "controller", 0, this::predicate));
        controllers.add(new AnimationController(this, "attackController", 2, this::attackPredicate));

    }

    /**
     * Checks run in a fixed priority: sleeping first, then moving, then sitting, then idle. While
     * sleeping, "sleep" plays once until lying is set about 20 server ticks later, and then
     * "sleep_idle" loops.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {
        if (this.m_5803_()) {
            if (isLying()) {
                // State 2: Play idle sleeping animation
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("sleep_idle", Animation.LoopType.LOOP));
            } else {
                // State 1: Play sleep transition animation once
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("sleep", Animation.LoopType.PLAY_ONCE));
            }
            return PlayState.CONTINUE;
        }
        if (tAnimationState.isMoving()) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // Sitting is checked after movement, so a sitting iguana that is being moved still shows
        // "walk".
        if (this.isSitting()) {


            tAnimationState.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE).then("sit_idle", Animation.LoopType.LOOP));

            return PlayState.CONTINUE;
        }
        tAnimationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }
    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, size);
    }
    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * One random draw picks the spawn variant from the cumulative thresholds below. For example,
     * 0.00025 gives variant 5, 0.2 gives variant 1 and 0.5 gives variant 0. Variant 8 never comes
     * from this path and is set only by the breeding code in m_142606_.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {

        final float variantChange = this.m_217043_().m_188501_();

        // Rare variants 7 down to 2 take 0.01% each, variant 1 most of the first 30%, variant 0 the rest
        if (variantChange <= 0.0001) {
            this.setVariant(7);
        }
        else if (variantChange <= 0.0002)
        {
            this.setVariant(6);
        }
        else if (variantChange <= 0.0003)
        {
            this.setVariant(5);
        }
        else if (variantChange <= 0.0004)
        {
            this.setVariant(4);
        }
        else if (variantChange <= 0.0005)
        {
            this.setVariant(3);
        }
        else if (variantChange <= 0.0006f)
        {
            this.setVariant(2);
        }
        else if (variantChange <= 0.30f)
        {
            this.setVariant(1);
        }
        else {
            this.setVariant(0);
        }

        // The variant is written before super runs, so super sees the chosen variant.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn,dataTag);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    /**
     * The attack clip starts only when f_20911_ is set and the controller has stopped. The flag is
     * cleared as soon as the clip starts, so one flag gives one clip. A flag raised while a clip
     * is still playing waits until it stops. forceAnimationReset lets the same clip replay from
     * its start.
     */
    private PlayState attackPredicate(AnimationState animationState) {
        if (this.f_20911_ && animationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            animationState.getController().forceAnimationReset();
            animationState.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }
        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    /**
     * f_21345_ holds movement and behaviour goals, and f_21346_ holds only HurtByTargetGoal for
     * picking targets. Several goals share a priority number, such as the four at priority 1.
     */
    @Override
    protected void m_8099_() {


        // Add movement and behavior goals
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The sleep goal claims the MOVE, JUMP and LOOK flags and sits at priority 0, next to
        // FloatGoal.
        this.f_21345_.m_25352_(0, new IguanaSleepGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        // MateGoal and IguanaBreedGoal are both BreedGoal subclasses registered at priority 1.
        // Both are gated by hasEgg and give an egg instead of a baby. They differ in the love
        // cooldown they set, 6000 against 4000, and in the last trigger argument.
        this.f_21345_.m_25352_(1, new IguanaEntity.MateGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new FollowParentGoal(this, 1.25D));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.4f, false));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new IguanaEntity.IguanaBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new IguanaEntity.LayEggGoal(this, 1.0D));
        // The tempt item is the same Items.f_42410_ that m_6898_ accepts as food.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_42410_), false));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 1.0F));
        this.f_21345_.m_25352_(1, new IguanaAttackGoal(this, 2.0, true));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // Avoid threats
        this.f_21345_.m_25352_(7, new AvoidEntityGoal(this, Wolf.class, 10.0F, 2.2D, 2.2D));
        this.f_21345_.m_25352_(7, new AvoidEntityGoal(this, Cat.class, 10.0F, 2.2D, 2.2D));
        this.f_21345_.m_25352_(7, new AvoidEntityGoal(this, Fox.class, 10.0F, 2.2D, 2.2D));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    /**
     * Starts from Animal.m_21183_ and overrides six attributes with this mob's values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 5)
                .m_22268_(Attributes.f_22277_, 3.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22285_, 0.1f)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22281_, 0.2f);
    }


    @Override
    public void m_8119_() {
        super.m_8119_(); // Base tick behavior

        // Execute server-side logic
        if (!this.m_9236_().f_46443_) {
            // While asleep, navigation is stopped and velocity reset on every server tick, on top
            // of what IguanaSleepGoal does. This keeps a sleeper still even when the goal is not
            // running.
            if (this.m_5803_()) {
                this.sleepTimer++;

                // **INCREMENTAL SLEEPING**
                if (this.sleepTimer >= 20) { // Wait 1 second (20 ticks) before entering the lying state
                    // For example, if sleep starts at tick 0, sleepTimer reaches 20 on the
                    // twentieth tick and lying turns on once. Later ticks find it already set and
                    // write nothing.
                    if (!isLying()) {
                        setLying(true); // Transition to `sleep_idle` after the `sleep` animation
                    }
                }

                // **IMMOBILE SLEEPING**
                this.m_21573_().m_26573_(); // Stop movement immediately
                this.m_20256_(Vec3.f_82478_); // Reset velocity to zero

            } else {
                // Reset sleep state when not sleeping
                if (this.sleepTimer > 0) {
                    // Waking clears both the timer and the lying pose, so the next sleep plays the
                    // "sleep" transition again from the start.
                    this.sleepTimer = 0;
                }
                if (isLying()) {
                    setLying(false); // Exit lying state
                }
            }

            // Records the sleep flag after this tick's changes.
            this.wasSleeping = this.m_5803_();
        }


        // This check runs on the server only, since forcedSit is not synced and the client would
        // clear a synced sitting flag. Any sitting state not backed by forcedSit is cleared on the
        // next tick, so only m_6071_, which sets forcedSit with the flag, makes sitting last.
        if (!this.m_9236_().f_46443_ && !this.forcedSit && this.isSitting()) {
            this.m_21839_(false); // Unsit the Iguana automatically
        }

        // Runs on client and server alike and stops at zero.
        if (this.rideCooldown > 0) {
            this.rideCooldown--;
        }
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        // The child is only created and given a variant here. It is returned without being
        // positioned or added to the level. Like any iguana, it gets a random scale in its
        // constructor.
        IguanaEntity iguanaEntity = ModEntities.IGUANA.get().m_20615_(level);

        if (mate instanceof IguanaEntity) {
            IguanaEntity otherParent = (IguanaEntity) mate;
            RandomSource random = this.m_217043_();
            float mutationChance = random.m_188501_();

            // Worked draws: 0.03 gives variant 8, 0.12 gives a uniformly chosen variant from
            // m_188503_(8), and 0.4 falls through to the coin flip between the two parents.
            if (mutationChance <= 0.05f) {
                // 5% chance for a mutated entity regardless of parent variants
                iguanaEntity.setVariant(8); // Force mutation
            } else if (mutationChance <= 0.15f) {
                // Additional 10% chance for a random variant
                int randomVariant = random.m_188503_(8); // Random variant 0-7
                iguanaEntity.setVariant(randomVariant);
            } else {
                // 85% chance to inherit one of the parent's variants
                if (random.m_188499_()) {
                    // Inherit from the first parent
                    iguanaEntity.setVariant(this.getVariant());
                } else {
                    // Inherit from the second parent
                    iguanaEntity.setVariant(otherParent.getVariant());
                }
            }
        } else {
            // Default to this parent's variant if mating with a non-IguanaEntity
            iguanaEntity.setVariant(this.getVariant());
        }

        return iguanaEntity;
    }


    /**
     * m_21839_ restores the sitting flag before forcedSit is read. A save with Sitting true but
     * ForcedToSit false is unsat on the next server tick.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_21839_(tag.m_128471_("Sitting"));
        this.forcedSit = tag.m_128471_("ForcedToSit");
        // A tag without EntityScale keeps the random scale chosen in the constructor.
        if (tag.m_128441_("EntityScale")) {
            this.setEntityScale(tag.m_128457_("EntityScale"));
        }
        this.setHasEgg(tag.m_128471_("HasEgg"));
        this.setVariant(tag.m_128451_("Variant"));

        boolean wasSleeping = tag.m_128471_("Sleeping");
        this.setSleeping(wasSleeping);

        this.setLying(tag.m_128471_("Lying"));

        // Restoring sleepTimer lets a saved sleeper skip the transition clip and resume in the
        // lying pose.
        this.sleepTimer = tag.m_128451_("SleepTimer");
        this.sleepCooldown = tag.m_128451_("SleepCooldown");
        this.wasSleeping = tag.m_128471_("WasSleeping");

        this.readPersistentAngerSaveData(this.m_9236_(), tag);
    }

    /**
     * Writes the same keys that m_7378_ reads, so a key added to one must be added to the other.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Sitting", this.m_21827_());
        tag.m_128379_("ForcedToSit", this.forcedSit);
        tag.m_128379_("HasEgg", this.hasEgg());
        tag.m_128350_("EntityScale", this.getEntityScale());
        tag.m_128405_("Variant", this.getVariant());
        tag.m_128379_("Sleeping", this.m_5803_());
        tag.m_128379_("Lying", this.isLying());
        tag.m_128405_("SleepTimer", this.sleepTimer);
        tag.m_128405_("SleepCooldown", this.sleepCooldown);
        tag.m_128379_("WasSleeping", this.wasSleeping);

        this.addPersistentAngerSaveData(tag);
    }
    private void addPersistentAngerSaveData(CompoundTag tag) {
    }
    /**
     * Set by both breed goals and cleared only by LayEggGoal. While it is set, breeding and
     * sleeping are blocked, and LayEggGoal can start.
     */
    public boolean hasEgg() {
        return this.f_19804_.m_135370_(HAS_EGG);
    }

    void setHasEgg(boolean egg) {
        this.f_19804_.m_135381_(HAS_EGG, egg);
    }

    /**
     * Adds !hasEgg to the super check, so this returns false while an egg is carried, whatever
     * super says.
     */
    @Override
    public boolean m_5957_() {
        return super.m_5957_() && !this.hasEgg();
    }

    /**
     * Replaces the baby-spawning step of BreedGoal with egg carrying. Its m_8036_ also refuses to
     * start while this iguana already holds an egg.
     */
    static class IguanaBreedGoal extends BreedGoal {
        private final IguanaEntity iguanaEntity;

        IguanaBreedGoal(IguanaEntity iguanaIn, double speedIn) {
            super(iguanaIn, speedIn);
            this.iguanaEntity = iguanaIn;
        }

        /**
         * Returns whether execution should begin. You can also read and cache any state necessary for execution in this
         * method as well.
         */
        public boolean m_8036_() {
            return super.m_8036_() && !this.iguanaEntity.hasEgg();
        }

        /**
         * Gives the iguana an egg instead of spawning a baby
         */
        protected void m_8026_() {
            // The credited player comes from f_25113_, and f_25115_ is used only when the first
            // has none. With no player at all, the stat and trigger are skipped, but the egg is
            // still given.
            ServerPlayer serverplayerentity = this.f_25113_.m_27592_();
            if (serverplayerentity == null) {
                assert this.f_25115_ != null;
                if (this.f_25115_.m_27592_() != null) {
                    serverplayerentity = this.f_25115_.m_27592_();
                }
            }

            if (serverplayerentity != null) {
                serverplayerentity.m_36220_(Stats.f_12937_);
                assert this.f_25115_ != null;
                CriteriaTriggers.f_10581_.m_147278_(serverplayerentity, this.f_25113_, this.f_25115_, (AgeableMob) null);
            }

            // The egg goes to this goal's own iguana, whichever partner was credited.
            this.iguanaEntity.setHasEgg(true);
            this.f_25113_.m_146762_(4000);
            this.f_25115_.m_146762_(4000);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            RandomSource randomsource = this.f_25113_.m_217043_();


            // An experience orb is spawned at f_25113_'s position with value m_188503_(7) + 1, but
            // only when the f_46135_ game rule is on.
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), randomsource.m_188503_(7) + 1));
            }
        }
    }

    /**
     * Reads the synced LAYING_EGG flag, which setLayingEgg writes.
     */
    public boolean isLayingEgg() {
        return this.f_19804_.m_135370_(LAYING_EGG);
    }

    /**
     * Also sets layEggCounter to 1 when laying and to 0 otherwise, keeping the counter tied to the
     * flag.
     */
    void setLayingEgg(boolean laying) {
        this.layEggCounter = laying ? 1 : 0;
        this.f_19804_.m_135381_(LAYING_EGG, laying);
    }

    int layEggCounter;

    /**
     * When alive and laying, this fires level event 2001 with the state of the block below as
     * data, once layEggCounter is a positive multiple of 5 such as 5 or 10. It fires only where
     * IguanaEggBlock.onDirt accepts the position.
     */
    public void m_8107_() {
        super.m_8107_();
        if (this.m_6084_() && this.isLayingEgg() && this.layEggCounter >= 1 && this.layEggCounter % 5 == 0) {
            BlockPos blockpos = this.m_20183_();
            if (IguanaEggBlock.onDirt(this.m_9236_(), blockpos)) {
                this.m_9236_().m_46796_(2001, blockpos, Block.m_49956_(this.m_9236_().m_8055_(blockpos.m_7495_())));
            }

        }
    }

    /**
     * Searches for a nest block using MoveToBlockGoal with speed speedIn and 16 as its third
     * argument, and keeps the block it picks in f_25602_.
     */
    static class LayEggGoal extends MoveToBlockGoal {
        private final IguanaEntity iguanaEntity;
        private int digTime;

        LayEggGoal(IguanaEntity iguanaIn, double speedIn) {
            super(iguanaIn, speedIn, 16);
            this.iguanaEntity = iguanaIn;
        }

        /**
         * Reset the task's internal state. Called when this task is interrupted by another one
         */
        public void m_8041_() {
            this.digTime = 0;
        }

        /**
         * Returns whether the EntityAIBase should begin execution.
         */
        public boolean m_8036_() {
            // hasEgg is checked first, so the block search in super.m_8036_ runs only for an
            // iguana carrying an egg.
            return this.iguanaEntity.hasEgg() && super.m_8036_();
        }

        /**
         * Returns whether an in-progress EntityAIBase should continue executing
         */
        public boolean m_8045_() {
            return super.m_8045_() && this.iguanaEntity.hasEgg();
        }

        /**
         * For example, an entity width of 0.6 gives 1.1.
         */
        public double m_8052_() {
            return (double) this.iguanaEntity.m_20205_() + 0.5D;
        }

        /**
         * Keeps ticking a continuous task that has already been started
         */
        public void m_8037_() {
            // Clears sitting on every tick of the trip so the walk is not halted. forcedSit is
            // left as it was.
            super.m_8037_();
            this.iguanaEntity.m_21839_(false);
            if (!this.iguanaEntity.m_20069_() && this.m_25625_()) {
                BlockPos blockpos = this.iguanaEntity.m_20183_();
                Level world = this.iguanaEntity.m_9236_();
                // Emit a game event
                this.iguanaEntity.m_146850_(GameEvent.f_157797_);
                // Play the egg-laying sound
                world.m_5594_(null, blockpos, SoundEvents.f_12486_, SoundSource.BLOCKS, 0.3F, 0.9F + world.f_46441_.m_188501_() * 0.2F);
                // The egg block goes on the position above f_25602_, the same position m_6465_
                // checked for air. EGGS is m_188503_(1) + 1, and flag 3 is passed to m_7731_.
                world.m_7731_(this.f_25602_.m_7494_(), ModBlocks.IGUANA_EGG.get().m_49966_().m_61124_(IguanaEggBlock.EGGS, Integer.valueOf(this.iguanaEntity.f_19796_.m_188503_(1) + 1)), 3);
                this.iguanaEntity.setHasEgg(false);
                // Clearing hasEgg makes m_8045_ fail on the next check, which ends the goal after
                // one placement. m_27601_ then receives 600.
                this.iguanaEntity.m_27601_(600);
            }

        }

        /**
         * A valid target is a block that IguanaEggBlock.isDirt accepts and that has m_46859_ true
         * for the position above it.
         */
        protected boolean m_6465_(LevelReader worldIn, BlockPos pos) {
            return worldIn.m_46859_(pos.m_7494_()) && IguanaEggBlock.isDirt(worldIn, pos);
        }
    }

    private void readPersistentAngerSaveData(Level level, CompoundTag tag) {
    }

    /**
     * Only Items.f_42410_ passes. The sit toggle in m_6071_ also uses this check to ignore that
     * item.
     */
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42410_);
    }



    /**
     * When m_21824_ holds, the owner from m_269323_ counts as allied. Another TamableAnimal is
     * allied if its m_21830_ accepts that owner, and anything else defers to the owner's own
     * m_7307_. An untamed iguana, or one with no owner, falls back to super.
     */
    public boolean m_7307_(Entity entityIn) {
        if (this.m_21824_()) {
            LivingEntity livingentity = this.m_269323_();
            if (entityIn == livingentity) {
                return true;
            }

            if (livingentity != null && entityIn instanceof TamableAnimal) {
                return ((TamableAnimal)entityIn).m_21830_(livingentity);
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entityIn);
            }
        }

        return super.m_7307_(entityIn);
    }

    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135035_);

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    /**
     * Also used as the volume of the heal sound in m_6071_.
     */
    protected float m_6121_() {
        return 0.3F;
    }


    /**
     * Runs in three stages: healing, then super and the item's own interaction, then the owner's
     * sit toggle. Healing returns early, so feeding a hurt tamed iguana never also toggles
     * sitting.
     */
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        Item item = itemstack.m_41720_();

        // Healing logic
        if (this.m_21824_() && item.m_41472_() && item.m_41473_() != null && item.m_41473_().m_38746_() && this.m_21223_() < this.m_21233_()) {
            this.m_142075_(player, interactionHand, itemstack);
            this.m_5634_(10.0F);
            this.m_146850_(GameEvent.f_157806_);
            this.m_5496_(SoundEvents.f_11912_, this.m_6121_(), this.m_6100_());
            return InteractionResult.SUCCESS;
        }

        // Special item interaction (e.g., custom items)
        InteractionResult type = super.m_6071_(player, interactionHand);
        InteractionResult interactionresult = itemstack.m_41647_(player, this, interactionHand);

        // Both super and itemstack.m_41647_ have already run here. The toggle fires only if
        // neither returned SUCCESS, the iguana is tamed, m_21830_ accepts the player and the held
        // item is not the food.
        if (interactionresult != InteractionResult.SUCCESS && type != InteractionResult.SUCCESS &&
                this.m_21824_() && this.m_21830_(player) && !this.m_6898_(itemstack)) {

            // Toggle sitting state
            if (this.isSitting()) {
                this.forcedSit = false;  // Reset forced sit flag
                this.m_21839_(false);  // Stop sitting
            } else {
                // forcedSit must be set together with the flag, or the next server tick clears
                // sitting again.
                this.forcedSit = true;  // Set forced sit flag
                this.m_21839_(true);  // Start sitting
            }

            return InteractionResult.SUCCESS;
        } else {
            return type;
        }
    }



    /**
     * Gives a default to all eight synced accessors declared in this class. The 0.9 size is
     * replaced by the constructor's random scale.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(HAS_EGG, false);
        this.f_19804_.m_135372_(DATA_SIZE, 0.9f);
        this.f_19804_.m_135372_(DATA_SITTING, false);
        this.f_19804_.m_135372_(LAYING_EGG, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(SLEEPING, false);
        this.f_19804_.m_135372_(IS_LYING, false);
    }

    /**
     * Same egg-giving flow as IguanaBreedGoal, with a 6000 love cooldown for both partners. It
     * passes f_25113_ instead of null as the last trigger argument, and it checks f_25115_ for
     * null without asserts.
     */
    static class MateGoal extends BreedGoal {
        private final IguanaEntity iguanaEntity;

        MateGoal(IguanaEntity iguanaEntity, double speed) {
            super(iguanaEntity, speed);
            this.iguanaEntity = iguanaEntity;
        }

        public boolean m_8036_() {
            return super.m_8036_() && !this.iguanaEntity.hasEgg();
        }

        protected void m_8026_() {
            ServerPlayer serverplayerentity = this.f_25113_.m_27592_();
            if (serverplayerentity == null && this.f_25115_.m_27592_() != null) {
                serverplayerentity = this.f_25115_.m_27592_();
            }

            if (serverplayerentity != null) {
                serverplayerentity.m_36220_(Stats.f_12937_);
                CriteriaTriggers.f_10581_.m_147278_(serverplayerentity, this.f_25113_, this.f_25115_, this.f_25113_);
            }

            this.iguanaEntity.setHasEgg(true);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            // The m_27594_ calls come first, then the 6000 cooldowns for both partners.
            this.f_25113_.m_146762_(6000);
            this.f_25115_.m_146762_(6000);
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                RandomSource randomSource = this.f_25113_.m_217043_();
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), randomSource.m_188503_(7) + 1));
            }
        }

    }

    /**
     * Owns the SLEEPING flag. It sets the flag on start and clears it on stop, and it holds the
     * iguana still while the flag is on.
     */
    static class IguanaSleepGoal extends Goal {
        private final IguanaEntity iguana;
        private int checkTimer;

        public IguanaSleepGoal(IguanaEntity iguana) {
            this.iguana = iguana;
            // Add goal flags to indicate resource usage
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        /**
         * Returning true makes the goal's tick run on every game tick, so the sleeping hold never
         * skips a tick.
         */
        public boolean m_183429_() {
            return true; // Tick this goal every game tick
        }

        /**
         * Each tick, the navigation is stopped, the target cleared and the look control pointed at
         * the iguana itself with 0 for both speeds.
         */
        @Override
        public void m_8037_() {
            if (this.iguana.m_5803_()) {
                iguana.m_21573_().m_26573_();
                this.iguana.m_6710_(null);
                this.iguana.m_21563_().m_24960_(this.iguana, 0.0F, 0.0F);

                // Stop movement and hold the previous rotation
                this.iguana.m_20256_(Vec3.f_82478_);
                this.iguana.m_146922_(this.iguana.f_19859_);
                this.iguana.m_146926_(this.iguana.f_19860_);
            }
        }

        /**
         * Being affected by m_5912_, having an m_21188_ entity, sitting or carrying an egg each
         * stop sleep before any timer is touched.
         */
        @Override
        public boolean m_8036_() {
            if (iguana.m_5912_() || iguana.m_21188_() != null || iguana.isSitting() || iguana.hasEgg()) {
                return false;
            }
            // An iguana already asleep (loaded asleep) runs at once, so m_8045_ wakes it by day.
            if (this.iguana.m_5803_()) {
                return true;
            }
            // Check cooldown
            if (this.iguana.sleepCooldown > 0) {
                this.iguana.sleepCooldown--;
                return false;
            }
            // Decrement check timer
            if (this.checkTimer > 0) {
                this.checkTimer--;
                return false;
            }

            // After a roll, the next 100 calls only count down, so a sleep roll happens on every
            // 101st call.
            this.checkTimer = 100;

            // Sleep only during the night
            long dayTime = this.iguana.m_9236_().m_46468_() % 24000L;
            // The day clock is taken modulo 24000. For example, 37500 gives 13500, which counts as
            // night. The roll then also needs m_20096_, no m_20069_ and a random draw below 0.3.
            boolean isNight = dayTime >= 13000L && dayTime <= 23000L;

            return isNight
                    && this.iguana.m_20096_()
                    && !this.iguana.m_20069_()
                    && this.iguana.m_217043_().m_188501_() < 0.3F;
        }

        /**
         * Any disqualifier clears both flags right away. Otherwise sleep continues only while the
         * flag is set, it is night and m_20069_ is false. Unlike the start check, ground contact
         * is not required here.
         */
        @Override
        public boolean m_8045_() {
            if (iguana.m_5912_() || iguana.m_21188_() != null || iguana.isSitting() || iguana.hasEgg()) {
                this.iguana.setSleeping(false);
                this.iguana.setLying(false);
                return false;
            }
            long dayTime = this.iguana.m_9236_().m_46468_() % 24000L;
            boolean isNight = dayTime >= 13000L && dayTime <= 23000L;
            return this.iguana.m_5803_() && isNight && !this.iguana.m_20069_();
        }

        /**
         * Only this method sets SLEEPING to true in the shown code. The tick takes over the lying
         * transition from here.
         */
        @Override
        public void m_8056_() {
            this.iguana.setSleeping(true);
            this.iguana.m_21573_().m_26573_();
            this.iguana.m_6710_(null);
        }

        /**
         * Runs whenever the goal ends, including when a hit has already cleared the flags, and
         * starts the 200-check cooldown before the iguana can sleep again.
         */
        @Override
        public void m_8041_() {
            this.iguana.setSleeping(false);
            this.iguana.setLying(false);
            this.iguana.sleepCooldown = 200;
        }
    }


}
