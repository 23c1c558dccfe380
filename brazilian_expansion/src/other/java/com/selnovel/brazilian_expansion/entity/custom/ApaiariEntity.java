/*
 * Implements a small schooling fish with a synchronized integer variant, a random body scale and a
 * bucket flag, animated through GeckoLib. m_6518_ rolls the variant, save and load persist
 * variant, scale and flag, and m_6872_ writes variant and scale into a bucket's tag that m_142278_
 * reads back. Movement uses smooth swimming controls, water-bound navigation and two priority-0
 * goals. m_7023_ adds small vertical nudges and m_8119_ adds a hop when out of water. The bucket
 * flag also feeds m_8023_ and m_6785_.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.entity.ai.fish.VariantEntity;
import com.selnovel.brazilian_expansion.entity.ai.fish.VariantSchoolingFish;
import com.selnovel.brazilian_expansion.item.ModItems;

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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ApaiariEntity extends VariantSchoolingFish implements GeoEntity, Bucketable, VariantEntity {
    /**
     * Bucket flag: m_27497_ writes it and m_27487_ reads it. It is saved as FromBucket and
     * consulted by m_8023_ and m_6785_.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(ApaiariEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(ApaiariEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Float body scale. m_8097_ defaults it to 0.6, the constructor overwrites it with a random
     * value, and it is saved as EntityScale.
     */
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(ApaiariEntity.class, EntityDataSerializers.f_135029_);

    public ApaiariEntity(EntityType<? extends VariantSchoolingFish> type, Level level) {
        super(type, level);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 30, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 15);
        // Math.random() lies in [0, 1), so the scale lies in [0.6, 0.9); a roll of 0.5 gives 0.6 +
        // 0.15 = 0.75.
        float f = 0.6f + (float)(Math.random() * 0.3f);
        // This writes entity data, so it relies on DATA_SIZE already being defined by m_8097_
        // before the constructor body runs.
        this.setEntityScale(f);
    }

    public static boolean checkfishSpawnRules(EntityType<? extends VariantSchoolingFish> iEntityTypeIn, ServerLevelAccessor worldIn, MobSpawnType reason, BlockPos pos, RandomSource randomIn) {
        // Both conditions must hold. If worldIn.m_5736_() returned 63, a position whose m_123342_
        // is 58 passes and 57 fails.
        return worldIn.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= worldIn.m_5736_() - 5;
    }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both goals are added at priority 0, after whatever goals the superclass call registered.
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(0, new CustomRandomSwimGoal(this, 0.9, 1, 20, 20, 3));
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // These keys must match the ones m_7378_ reads back.
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("FromBucket", this.m_27487_());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setVariant(compound.m_128451_("Variant"));
        // Overwritten only when present, so a compound without EntityScale keeps the scale rolled
        // in the constructor.
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        this.m_27497_(compound.m_128471_("FromBucket"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_SIZE, (float)0.6f);
        this.f_19804_.m_135372_(FROM_BUCKET, (boolean)false);
        this.f_19804_.m_135372_(DATA_VARIANT, (int)0);
    }

    /**
     * The three sound getters return fixed events, whatever the state or damage source.
     */
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12327_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12328_;
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12330_;
    }

    public void m_6872_(@Nonnull ItemStack bucket) {
        if (this.m_8077_()) {
            // When m_8077_ holds, the m_7770_ value is copied onto the bucket stack.
            bucket.m_41714_(this.m_7770_());
        }
        Bucketable.m_148822_((Mob)this, bucket);
        CompoundTag compoundnbt = bucket.m_41784_();
        // BucketVariantTag and EntityScale are the keys m_142278_ reads, so renaming either side
        // breaks restoring the variant or the scale.
        compoundnbt.m_128405_("BucketVariantTag", this.getVariant());
        compoundnbt.m_128350_("EntityScale", this.getEntityScale());
    }

    public void m_142278_(@Nonnull CompoundTag compound) {
        Bucketable.m_148825_((Mob)this, (CompoundTag)compound);
        // Applied only when BucketVariantTag exists with the tag type this check asks for;
        // otherwise the current variant stays.
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }
        // Without EntityScale, the scale rolled in the constructor is kept.
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
    }

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE).floatValue();
    }

    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, Float.valueOf(size));
    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    public void m_8119_() {
        // Fires only when all three checks hold: m_20069_ is false, and m_20096_ and f_19863_ are
        // both true.
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_20334_((double)0.0, (double)0.0, (double)0.0);
            // Each horizontal part is (r * 2 - 1) * 0.05 for a value r from m_188501_; r = 0.75
            // gives 0.025. The upward part is 0.4.
            this.m_20256_(this.m_20184_().m_82520_((double)((this.f_19796_.m_188501_() * 2.0f - 1.0f) * 0.05f), (double)0.4f, (double)((this.f_19796_.m_188501_() * 2.0f - 1.0f) * 0.05f)));
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(SoundEvents.f_11760_, this.m_6121_(), this.m_6100_());
        }
        // The superclass tick runs after the hop is applied, so the rest of the tick sees the new
        // velocity.
        super.m_8119_();
    }

    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, Boolean.valueOf(fromBucket));
    }

    @Nonnull
    public SoundEvent m_142623_() {
        return SoundEvents.f_11782_;
    }

    @Nonnull
    public ItemStack m_28282_() {
        // Every variant gets the same APAIARI_BUCKET item; only the custom name is copied onto it
        // here.
        ItemStack stack = new ItemStack((ItemLike) ModItems.APAIARI_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }
        return stack;
    }

    /**
     * Ids 1 to 19 each have a name. Variant 0, the default, and any other id such as 20 or -1 fall
     * through to "wild".
     */
    public static String getVariantName(int variant) {
        String s;
        switch (variant) {
            case 1: {
                s = "black_tiger";
                break;
            }
            case 2: {
                s = "tiger";
                break;
            }
            case 3: {
                s = "bumblebee";
                break;
            }
            case 4: {
                s = "copper";
                break;
            }
            case 5: {
                s = "green";
                break;
            }
            case 6: {
                s = "limon";
                break;
            }
            case 7: {
                s = "tiger_longtail";
                break;
            }
            case 8: {
                s = "black_tiger_longtail";
                break;
            }
            case 9: {
                s = "red_ruby";
                break;
            }
            case 10: {
                s = "red_tiger_mosaic";
                break;
            }
            case 11: {
                s = "albino";
                break;
            }
            case 12: {
                s = "black_tiger_albino";
                break;
            }
            case 13: {
                s = "tiger_albino";
                break;
            }
            case 14: {
                s = "bumblebee_albino";
                break;
            }
            case 15: {
                s = "gold";
                break;
            }
            case 16: {
                s = "silver";
                break;
            }
            case 17: {
                s = "melanistic";
                break;
            }
            case 18: {
                s = "extremely_red";
                break;
            }
            case 19: {
                s = "white_tiger";
                break;
            }
            default: {
                s = "wild";
            }
        }
        return s;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Rarer variants are picked by smaller thresholds
        float variantChange = this.m_217043_().m_188501_();
        // A single roll r picks the first threshold that r does not exceed, checked from smallest
        // upward. For example, r = 0.35 fails every bound up to 0.3 and passes 0.4, giving variant
        // 6, while r above 0.9 gives variant 0.
        if (variantChange <= 1.0E-6f) {
            this.setVariant(19);
        } else if (variantChange <= 1.0E-5f) {
            this.setVariant(18);
        } else if (variantChange <= 0.0001f) {
            this.setVariant(17);
        } else if (variantChange <= 0.0001f) {
            this.setVariant(16);
        } else if (variantChange <= 0.0002f) {
            this.setVariant(15);
        } else if (variantChange <= 0.0003f) {
            this.setVariant(14);
        } else if (variantChange <= 0.0004f) {
            this.setVariant(13);
        } else if (variantChange <= 0.0005f) {
            this.setVariant(12);
        } else if (variantChange <= 0.0006f) {
            this.setVariant(11);
        } else if (variantChange <= 0.01f) {
            this.setVariant(10);
        } else if (variantChange <= 0.1f) {
            this.setVariant(9);
        } else if (variantChange <= 0.2f) {
            this.setVariant(8);
        } else if (variantChange <= 0.3f) {
            this.setVariant(7);
        } else if (variantChange <= 0.4f) {
            this.setVariant(6);
        } else if (variantChange <= 0.5f) {
            this.setVariant(5);
        } else if (variantChange <= 0.6f) {
            this.setVariant(4);
        } else if (variantChange <= 0.7f) {
            this.setVariant(3);
        } else if (variantChange <= 0.8f) {
            this.setVariant(2);
        } else if (variantChange <= 0.9f) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }
        // The superclass call runs after the variant has been chosen, and its result is returned
        // unchanged.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void setVariant(int variant) {
        // Accepts any int without a range check; getVariantName maps unknown values to "wild".
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    @Override
    public int getMaxSchoolSize() {
        return 2;
    }

    /**
     * Built with this once the superclass constructor has finished, and handed to GeckoLib through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Registers one controller named "controller" with a 0-tick transition, driven by
        // predicate.
        controllers.add(new AnimationController[]{new AnimationController(this, "controller", 0, this::predicate)});
    }

    @Override
    @Nonnull
    protected InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        // The Bucketable helper's result is used when it has one; an empty Optional falls back to
        // the superclass interaction.
        return (InteractionResult) Bucketable.m_148828_(player, hand, (Mob)this).orElse(super.m_6071_(player, hand));
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        // SWIM plays while m_20069_ is true and FLOP otherwise; returning CONTINUE keeps the
        // chosen animation running.
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation((Mob)this, level);
    }

    public void m_7023_(Vec3 pTravelVector) {
        // In f_13131_ fluid with m_21691_ true, each call adds 0.005 upward. Otherwise, if m_5842_
        // holds, it adds 0.01 downward. The nudge happens before super.m_7023_ moves the entity.
        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, 0.005, 0.0));
        } else if (this.m_5842_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.01, 0.0));
        }
        super.m_7023_(pTravelVector);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_ and sets f_22276_ to 4.0 and f_22279_ to 1.0.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0).m_22268_(Attributes.f_22279_, (double)1.0f);
    }

    public boolean m_8023_() {
        // True whenever the bucket flag is set, whatever the superclass answers.
        return super.m_8023_() || this.m_27487_();
    }

    public boolean m_6785_(double p_21542_) {
        // Ignores the distance argument and returns true only when the fish neither has the bucket
        // flag nor m_8077_ set; a named fish gives false.
        return !this.m_27487_() && !this.m_8077_();
    }

    public static <T extends Mob> boolean canSpawn(EntityType<ApaiariEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Delegates entirely to WaterAnimal.m_218282_ and, unlike checkfishSpawnRules, adds no
        // height check of its own.
        return WaterAnimal.m_218282_(type, level, reason, pos, random);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
