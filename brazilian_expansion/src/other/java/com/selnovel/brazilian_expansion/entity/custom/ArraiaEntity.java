/*
 * Defines a water-bound mob that rolls a random body scale when constructed and a weighted colour
 * variant when spawned. Both values are kept in synced entity data, along with a bucket flag and
 * an attacking flag. Goals registered in m_8099_ give it close-range melee hunting of nearby
 * living things and players, while it also swims near the bottom and avoids several other
 * creatures. Variant and scale move through two paths: m_7380_ and m_7378_ write and read them on
 * the entity tag, and m_6872_ and m_142278_ copy them into and out of a bucket item's tag.
 * GeckoLib controllers choose a swim, flop or one-shot attack animation from the entity's state on
 * each frame.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ai.ArraiaAttackGoal;
import com.selnovel.brazilian_expansion.entity.ai.AttackShort;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.entity.ai.fish.SwimBottom;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ArraiaEntity extends WaterAnimal implements GeoEntity, Bucketable {
    /**
     * Synced flag read by m_27487_ and written by m_27497_; when set, it makes m_6785_ false and
     * m_8023_ true.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135035_);
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Synced variant id; getVariantName maps ids 1 to 10 to names and any other id to "brown".
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced body scale, registered with a 0.9 default and then replaced by the roll in the
     * constructor or by a stored value on load.
     */
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135029_);

    /**
     * True only when the fluid at pos matches f_13131_ and pos is no more than five blocks below
     * m_5736_(); if that returned 63, y would have to be at least 58.
     */
    public static boolean checkfishSpawnRules(EntityType<? extends WaterAnimal> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource randomSource) {
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= level.m_5736_() - 5;
    }

    public ArraiaEntity(EntityType<? extends WaterAnimal> entityType, Level level) {
        super(entityType, level);;
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 10, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 4);

        // Math.random is in [0, 1), so the scale lies in [0.9, just under 1.2); a draw of 0.5
        // gives 0.9 + 0.15 = 1.05, replacing the 0.9 default registered in m_8097_.
        float randomScale = 0.9f + (float) (Math.random() * 0.2999999523162842);
        this.setEntityScale(randomScale);
    }

    @Override
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    /**
     * Any id outside 1 to 10, including the default 0 registered in m_8097_, falls back to
     * "brown".
     */
    public static String getVariantName(int id) {
        String name;
        switch (id) {
            case 1 -> name = "green";
            case 2 -> name = "tiger_eye";
            case 3 -> name = "black_dragon";
            case 4 -> name = "gold";
            case 5 -> name = "albino";
            case 6 -> name = "leucistic";
            case 7 -> name = "melanistic";
            case 8 -> name = "xanthochromatism";
            case 9 -> name = "axanthic";
            case 10 -> name = "white_black";
            default -> name = "brown";
        }
        return name;
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Thresholds are checked from rarest upward, so each band runs from the previous threshold
        // to its own. Above 0.25 gives variant 0 (about 75%), 0.1 to 0.25 gives 1 (15%), 0.05 to
        // 0.1 gives 2, 0.02 to 0.05 gives 3, and variants 5 to 10 share only the lowest 0.00005. A
        // roll of 0.03 lands on variant 3, "black_dragon".
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 1.0E-6) {
            this.setVariant(10);
        } else if (variantChange <= 1.0E-5) {
            this.setVariant(9);
        } else if (variantChange <= 2.0E-5) {
            this.setVariant(8);
        } else if (variantChange <= 3.0E-5) {
            this.setVariant(7);
        } else if (variantChange <= 4.0E-5) {
            this.setVariant(6);
        } else if (variantChange <= 5.0E-5) {
            this.setVariant(5);
        } else if (variantChange <= 0.02) {
            this.setVariant(4);
        } else if (variantChange <= 0.05F) {
            this.setVariant(3);
        } else if (variantChange <= 0.1F) {
            this.setVariant(2);
        } else if (variantChange <= 0.25F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * Used by the short-range box search in m_8099_. It excludes its own kind, PoraqueEntity and
     * armour stands, and also requires both EntitySelector.f_20406_ and m_6084_ to pass.
     */
    public static final Predicate<LivingEntity> TARGET_PRED = (animal) -> {
        return !(animal instanceof ArraiaEntity) && !(animal instanceof PoraqueEntity) && !(animal instanceof ArmorStand) && EntitySelector.f_20406_.test(animal) && animal.m_6084_();
    };

    /**
     * Accepts only players for which both m_7500_ and m_5833_ are false; ShortDistanceTarget
     * passes it to its superclass.
     */
    private static final Predicate<LivingEntity> TARGETABLE_PREDICATE = (mob) -> {
        return mob instanceof Player && !((Player) mob).m_7500_() && !mob.m_5833_();
    };

    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    protected void m_8099_() {
        // Lower numbers win in the goal selector, so melee at 0 and ArraiaAttackGoal at 1 take
        // precedence over SwimBottom at 3. The four avoid goals share priority 9 and each flees at
        // 8 blocks.
        this.f_21345_.m_25352_(0, new MeleeAttackGoal(this, 3.0, true));
        this.f_21345_.m_25352_(3, new SwimBottom(this, 0.800000011920929, 7));
        this.f_21345_.m_25352_(9, new AvoidEntityGoal(this, Dolphin.class, 8.0F, 1.0, 1.0));
        this.f_21345_.m_25352_(9, new AvoidEntityGoal(this, BotoEntity.class, 8.0F, 1.0, 1.0));
        this.f_21345_.m_25352_(9, new AvoidEntityGoal(this, PoraqueEntity.class, 8.0F, 1.0, 1.0));
        this.f_21345_.m_25352_(9, new AvoidEntityGoal(this, Player.class, 8.0F, 1.0, 1.0));
        this.f_21345_.m_25352_(1, new ArraiaAttackGoal(this, 1.0, true));
        // Player targeting at 4 ranks below the box search at 2, which is registered next.
        this.f_21346_.m_25352_(4, new ArraiaEntity.ShortDistanceTarget());

        // Only looks for targets in a small box around the mob
        this.f_21346_.m_25352_(2, new AttackShort(this, LivingEntity.class, 2, false, true, TARGET_PRED) {
            // The targetDistance argument is ignored. The box is the mob's own bounding box
            // widened by 0.5 horizontally and 2 vertically on each side, so a body 1 wide and h
            // tall searches a region 2 wide and h + 4 tall.
            protected AABB m_7255_(double targetDistance) {
                return this.f_26135_.m_20191_().m_82377_(0.5D, 2.0D, 0.5D);
            }
        });
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12328_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12330_;
    }

    protected float m_6121_() {
        return 0.4F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 1.0).m_22268_(Attributes.f_22276_, 6.0).m_22268_(Attributes.f_22282_, 0.5).m_22268_(Attributes.f_22281_, 4.0).m_22268_(Attributes.f_22277_, 2.0);
    }

    /**
     * Checks only the block under pos: it passes when that block is Blocks.f_50493_ or is in the
     * Forge gravel tag. Unlike checkfishSpawnRules, it makes no fluid or height check.
     */
    public static boolean canArraiaSpawn(EntityType<? extends WaterAnimal> animal, LevelAccessor levelIn, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return levelIn.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50493_) || levelIn.m_8055_(pos.m_7495_()).m_204336_(Tags.Blocks.GRAVEL);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Two independent controllers run side by side: "controller", with no transition ticks,
        // loops swim or flop through predicate, and "attackController", with a 2-tick transition,
        // plays the attack clip through attackPredicate.
        controllers.add(new AnimationController[]{new AnimationController<>(this, "controller", 0, this::predicate)});
        controllers.add(new AnimationController[]{new AnimationController<>(this, "attackController", 2, this::attackPredicate)});
    }

    /**
     * Effects follow only when the superclass call succeeds. A living target then gets the
     * f_19614_ effect for 200 ticks (10 seconds at 20 ticks per second), credited to this mob, and
     * ATTACKING is set true. A target that is not living still returns true, with no effect.
     */
    public boolean m_7327_(Entity entity) {
        if (!super.m_7327_(entity)) {
            return false;
        } else {
            if (entity instanceof LivingEntity livingentity) {
                this.setAttacking(true);
                livingentity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 200), this);
            }
            return true;
        }
    }

    private PlayState attackPredicate(AnimationState animationState) {
        // The clip starts only when f_20911_ is set and the controller has stopped, so an attack
        // already playing is not cut off. While it is still playing, the flag stays set and the
        // check repeats on the next frame.
        if (this.f_20911_ && animationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            animationState.getController().forceAnimationReset();
            animationState.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            // Clearing the flag after starting means each raise of f_20911_ plays the clip exactly
            // once.
            this.f_20911_ = false;
        }

        return PlayState.CONTINUE;
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        // m_20069_ alone picks the looping clip: SWIM when true, FLOP otherwise.
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }

        return PlayState.CONTINUE;
    }

    public boolean m_27487_() {
        return (Boolean) this.f_19804_.m_135370_(FROM_BUCKET);
    }

    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }

    /**
     * Extends the superclass result so that a mob with the bucket flag set also returns true.
     */
    public boolean m_8023_() {
        return super.m_8023_() || this.m_27487_();
    }

    /**
     * The distance argument is ignored; the result is true only when the mob has neither the
     * bucket flag nor m_8077_.
     */
    public boolean m_6785_(double distance) {
        return !this.m_27487_() && !this.m_8077_();
    }

    @Nonnull
    protected InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        // The Optional returned by the bucket helper wins; the superclass interaction is the
        // fallback when that Optional is empty.
        return (InteractionResult) Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    @Nonnull
    public ItemStack m_28282_() {
        // The bucket item comes from ModItems.ARRAIA_BUCKET, and the custom name is copied onto it
        // only when m_8077_ is true.
        ItemStack stack = new ItemStack((ItemLike) ModItems.ARRAIA_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }

        return stack;
    }

    public void m_6872_(@Nonnull ItemStack bucket) {
        if (this.m_8077_()) {
            bucket.m_41714_(this.m_7770_());
        }

        // The two extra keys are written after the shared Bucketable data. m_142278_ reads the
        // same "BucketVariantTag" and "EntityScale" names, so renaming either side breaks the
        // round trip.
        Bucketable.m_148822_(this, bucket);
        CompoundTag compoundnbt = bucket.m_41784_();
        compoundnbt.m_128405_("BucketVariantTag", this.getVariant());
        compoundnbt.m_128350_("EntityScale", this.getEntityScale());
    }

    public void m_142278_(@Nonnull CompoundTag compound) {
        Bucketable.m_148825_(this, compound);
        // The variant is applied only when the key holds tag type 3, and the scale only when its
        // key is present; otherwise the values from construction and the spawn roll remain.
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }

        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }

    }

    public float getEntityScale() {
        return (Float) this.f_19804_.m_135370_(DATA_SIZE);
    }

    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, size);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    @NotNull
    public SoundEvent m_142623_() {
        return SoundEvents.f_11782_;
    }

    /**
     * Player targeting that passes 3, true, true and TARGETABLE_PREDICATE to its superclass. It
     * never starts while m_6162_ is true, and m_7623_ returns a fixed 2.0 regardless of the mob's
     * attributes.
     */
    class ShortDistanceTarget extends NearestAttackableTargetGoal<Player> {
        public ShortDistanceTarget() {
            super(ArraiaEntity.this, Player.class, 3, true, true, TARGETABLE_PREDICATE);
        }

        public boolean m_8036_() {
            return ArraiaEntity.this.m_6162_() ? false : super.m_8036_();
        }

        public void m_8056_() {
            super.m_8056_();
        }

        protected double m_7623_() {
            return 2.0;
        }
    }

    /**
     * Reads back exactly the keys written by m_7380_. Only the scale is checked for presence
     * before reading it; a missing scale keeps the rolled value.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setVariant(compound.m_128451_("Variant"));
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        this.m_27497_(compound.m_128471_("FromBucket"));
        this.readPersistentAngerSaveData(this.m_9236_(), compound);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The bucket path stores the same variant under "BucketVariantTag" rather than "Variant",
        // so the entity tag and the bucket tag cannot be read in place of each other.
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("FromBucket", this.m_27487_());
        this.addPersistentAngerSaveData(compound);
    }

    private void addPersistentAngerSaveData(CompoundTag compound) {
    }

    private void readPersistentAngerSaveData(Level level, CompoundTag compound) {
    }

    /**
     * Registered in m_8097_ together with the other three accessors, and set true by m_7327_ on a
     * successful hit on a living target.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135035_);

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    /**
     * Every accessor used by the getters and setters must be defined here before it is read or
     * written. These are starting values only, which the constructor, the spawn roll or loaded
     * data then replace.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_SIZE, 0.9F);
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(ATTACKING, false);
    }

    public void m_7023_(Vec3 travelVector) {
        // In water with m_21691_ true, the mob is nudged up by 0.005 per call; otherwise, if
        // m_5842_ is true, it sinks by 0.01. Both changes happen before the superclass applies
        // travelVector, so a vertical velocity of -0.02 becomes -0.015 in the first case.
        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, 0.005, 0.0));
        } else if (this.m_5842_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.01, 0.0));
        }

        super.m_7023_(travelVector);
    }

    public void m_8119_() {
        // m_6853_(false) is called only when the mob is out of water, m_20096_ is true and
        // f_19863_ is set, and it runs before the superclass tick.
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_6853_(false);
        }

        super.m_8119_();
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
