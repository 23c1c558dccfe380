/*
 * A water mob that can be caught in a bucket, animated through GeckoLib, and given a synced
 * variant number. m_6518_ rolls the variant at spawn and stores it in DATA_VARIANT. It is saved
 * under "Variant", copied into bucket items as "BucketVariantTag", and restored from them. m_8099_
 * wires a wandering and swimming goal set to ShockGoal and two short-range targeting goals.
 * m_7327_ adds two effects and a sound when a hit lands. The countdown field roeherTime drives
 * periodic roe drops from m_8107_.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ai.AttackShort;
import com.selnovel.brazilian_expansion.entity.ai.ShockGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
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
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PoraqueEntity extends WaterAnimal implements GeoEntity, Bucketable {



    /**
     * True only when the fluid at pos matches FluidTags.f_13131_ and pos.m_123342_() is no lower
     * than level.m_5736_() minus 5. The type, spawn type and random arguments play no part.
     */
    public static boolean checkfishSpawnRules(EntityType<? extends WaterAnimal> type, ServerLevelAccessor level, MobSpawnType mobSpawnType, BlockPos pos, RandomSource randomSource) {
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= level.m_5736_() - 5;
    }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    /**
     * Synced flag read by m_27487_, set by m_27497_, defaulted to false in m_8097_ and persisted
     * as "FromBucket".
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(PoraqueEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Variant number, defaulted to 0 in m_8097_. Any int can be stored, and getVariantName maps
     * every value outside 1 to 6 to "brown".
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(PoraqueEntity.class, EntityDataSerializers.f_135028_);
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Countdown decremented in m_8107_. After each drop it is reset with this same expression, so
     * every cycle draws a fresh delay.
     */
    public int roeherTime = f_19796_.m_188503_(12000) + 12000;

    public PoraqueEntity(EntityType type, Level worldIn) {
        super(type, worldIn);
        // Assigned after super so these controls replace the ones held in f_21342_ and f_21365_.
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 10, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 4);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Adults periodically drop roe on the server
        if (!m_9236_().f_46443_ && this.m_6084_() && !this.m_6162_()) {
            // The count can go below zero without harm, because the check uses <= rather than ==.
            --this.roeherTime;
            if (this.roeherTime <= 0) {
                this.m_19998_(ModItems.ELECTRIC_EEL_ROE.get());
                this.m_146850_(GameEvent.f_157810_);
                // Without this reset the count would stay at or below zero and a roe item would
                // drop on every call.
                this.roeherTime = this.f_19796_.m_188503_(12000) + 12000;
            }
        }
    }

    /**
     * Maps a variant number to its name, for example 5 gives "albino". Unlisted values such as 0,
     * 7 or -1 fall to the default "brown".
     */
    public static String getVariantName(int variant) {
        String name;
        switch (variant) {
            case 1:
                name = "light";
                break;
            case 2:
                name = "orange";
                break;
            case 3:
                name = "dark";
                break;
            case 4:
                name = "murky";
                break;
            case 5:
                name = "albino";
                break;
            case 6:
                name = "melanistic";
                break;
            default:
                name = "brown";
        }
        return name;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // A single roll is tested against rising thresholds, and the first that holds wins. For
        // example, 0.05 fails <= 0.02 but passes <= 0.07, giving variant 3. A roll of 0.3 passes
        // none and gives variant 0.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.00001) {
            this.setVariant(6); //0.001%
        } else if (variantChange <= 0.00005) {
            this.setVariant(5);
        } else if (variantChange <= 0.02) {
            this.setVariant(4); //2%
        } else if (variantChange <= 0.07f) {
            this.setVariant(3); //7%
        } else if (variantChange <= 0.1f) {
            this.setVariant(2); //10%
        } else if (variantChange <= 0.25f) {
            this.setVariant(1); //25%
        } else {
            this.setVariant(0);
        }

        // The variant is set before the super call, so it is already in DATA_VARIANT when super
        // runs.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }


    public int getVariant() {
        return (Integer) this.f_19804_.m_135370_(DATA_VARIANT);
    }

    protected float m_6121_() {
        return 0.2F;
    }

    @Override
    protected SoundEvent m_7515_() {
        return null;

    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12328_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12330_;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller, with transition length 0, whose animation choice comes entirely from
        // predicate.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Chooses SWIM when m_20069_() is true and FLOP otherwise. It always returns CONTINUE, so the
     * controller never stops.
     */
    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    @Override
    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    @Override
    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }

    @Nonnull
    public SoundEvent m_142623_() {
        return SoundEvents.f_11782_;
    }

    @Override
    protected void m_8097_() {
        // super runs first so the inherited entries exist. Both entries defined here must exist
        // before getVariant or m_27487_ read them.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(FROM_BUCKET, false);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Reads the same keys that m_7380_ writes, so variant and bucket flag survive a save and
        // reload.
        this.setVariant(compound.m_128451_("Variant"));
        this.m_27497_(compound.m_128471_("FromBucket"));
        // readPersistentAngerSaveData and addPersistentAngerSaveData have empty bodies, so nothing
        // beyond the two keys above is read or written.
        this.readPersistentAngerSaveData(this.m_9236_(), compound);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("FromBucket",  this.m_27487_());
        this.addPersistentAngerSaveData(compound);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Nonnull
    public ItemStack m_28282_() {
        // Only the custom name is copied here. The variant is added to the stack's tag by m_6872_.
        ItemStack stack = new ItemStack(ModItems.PORAQUE_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }

        return stack;
    }

    public void m_6872_(@Nonnull ItemStack bucket) {
        if (this.m_8077_()) {
            bucket.m_41714_(this.m_7770_());
        }

        // The shared Bucketable helper runs first. BucketVariantTag is then added to the same tag
        // taken from m_41784_, so both end up on one stack.
        Bucketable.m_148822_(this, bucket);
        CompoundTag bucketTag = bucket.m_41784_();
        bucketTag.m_128405_("BucketVariantTag", this.getVariant());
    }

    @Override
    public void m_142278_(@Nonnull CompoundTag compound) {
        Bucketable.m_148825_(this, compound);
        // The variant is changed only when this check on BucketVariantTag passes. Otherwise the
        // current variant stays.
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }
    }

    /**
     * Writes straight into synced data with no range check. Values are interpreted only by
     * getVariantName.
     */
    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    @Override
    public boolean m_8023_() {
        // A mob taken from a bucket gives true here whatever super returns.
        return super.m_8023_() || this.m_27487_();

    }
    @Override
    public boolean m_6785_(double distanceToClosestPlayer){
        // The distance is ignored. Only the bucket flag and m_8077_() decide the result.
        return !this.m_27487_() && !this.m_8077_();

    }

    @Nonnull
    @Override
    protected InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand){
        // The bucket path is tried first. Because orElse takes an already computed value,
        // super.m_6071_ is evaluated even when the bucket result is present.
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }
    private void addPersistentAngerSaveData(CompoundTag tag) {
    }

    private void readPersistentAngerSaveData(Level level, CompoundTag tag) {
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // Only one branch applies per call: +0.005 upward when both checks hold, otherwise -0.01
        // when m_5842_() is true. super then moves with the adjusted velocity.
        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            this.m_20256_(m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
        } else if (this.m_5842_()) {
            this.m_20256_(m_20184_().m_82520_(0.0D, -0.01D, 0.0D));
        }
        super.m_7023_(pTravelVector);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Five attribute values, 0.6, 10, 32, 7 and 2, are chained onto the base builder from
        // Mob.m_21552_(). Changing one changes only that attribute.
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.6D).m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22282_, 32.0D).m_22268_(Attributes.f_22281_, 7.0D).m_22268_(Attributes.f_22277_, 2.0D);
    }

    @Override
    protected void m_8099_() {
        // Priority 2, below the swim goal (0) and ShockGoal (1). The override lets this stroll
        // start only when m_20069_() is false.
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8D, 15) {
            public boolean m_8036_() {
                return !this.f_25725_.m_20069_() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(0, new CustomRandomSwimGoal(this, 0.9D, 1, 20, 20, 3));
        this.f_21345_.m_25352_(1, new ShockGoal(this, 1.0D, true));
        // Player targeting runs at priority 4, after AttackShort at 2. Lower numbers are
        // registered as higher priority.
        this.f_21346_.m_25352_(4, new ShortDistanceTarget());
        this.f_21346_.m_25352_(2, new AttackShort(this, LivingEntity.class, 2, false, true, TARGET_PRED) {
            @Override
            protected AABB m_7255_(double targetDistance) {
                // The search box is the mob's own box grown by 1, 2 and 1, so only very close
                // entities are picked regardless of targetDistance.
                return this.f_26135_.m_20191_().m_82377_(1, 2, 1);
            }
        });
    }

    /**
     * Used by AttackShort. It rejects each listed type outright, so a Cod fails even when alive.
     * Others must also pass EntitySelector.f_20406_ and m_6084_().
     */
    public static final Predicate<LivingEntity> TARGET_PRED = (animal) -> {
        return !(animal instanceof PoraqueEntity)
                && !(animal instanceof ArmorStand)
                && !(animal instanceof BotoEntity)
                && !(animal instanceof ArrauEntity)
                && !(animal instanceof CapivaraEntity)
                && !(animal instanceof CervoEntity)
                && !(animal instanceof PirapuEntity)
                && !(animal instanceof Salmon)
                && !(animal instanceof Cod)
                && !(animal instanceof Axolotl)
                && !(animal instanceof IguanaEntity)
                && !(animal instanceof ArraiaEntity)
                && EntitySelector.f_20406_.test(animal)
                && animal.m_6084_();
    };
    /**
     * Accepts only Player instances for which both m_7500_() and m_5833_() are false.
     */
    private static final Predicate<LivingEntity> TARGETABLE_PREDICATE = (mob) -> {
        return mob instanceof Player && !((Player) mob).m_7500_() && !mob.m_5833_();
    };

    /**
     * Inner goal bound to the enclosing mob. The 3 and TARGETABLE_PREDICATE go to the super
     * constructor.
     */
    class ShortDistanceTarget extends NearestAttackableTargetGoal<Player> {
        public ShortDistanceTarget() {
            super(PoraqueEntity.this, Player.class, 3, true, true, TARGETABLE_PREDICATE);
        }

        public boolean m_8036_() {
            // When m_6162_() is true the goal never starts, whatever players are near.
            if (PoraqueEntity.this.m_6162_()) {
                return false;
            }

            return super.m_8036_();
        }

        public void m_8056_() {
            super.m_8056_();
        }

        /**
         * Fixed at 2, replacing the distance the super goal would otherwise use.
         */
        protected double m_7623_() {
            return 2;
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // A failed super hit returns false with no sound or effects.
        if (!super.m_7327_(target)) {
            return false;
        } else {
            if (target instanceof LivingEntity) {
                this.setAttacking(true);
                this.m_5496_(ModSoundEvent.ELECTRIC_ELL_ATTACK.get(), 1.0f, 1.0f);
                ((LivingEntity) target).m_147207_(new MobEffectInstance(MobEffects.f_19610_, 70), this);
                ((LivingEntity) target).m_147207_(new MobEffectInstance(ModEffects.ELECTRIFIED.get(), 50), this);
            }

            // A Player also passes the LivingEntity check, so players get the effects and then a
            // second copy of the sound played from the player.
            if (target instanceof Player) {
                Player player = (Player) target;
                this.setAttacking(true);
                player.m_5496_(ModSoundEvent.ELECTRIC_ELL_ATTACK.get(), 1.0f, 1.0f);
            }

            return true;
        }
    }
    public void m_8119_() {
        // When m_20069_() is false and both other checks hold, m_6853_(false) is applied before
        // super runs.
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_6853_(false);
        }

        super.m_8119_();
    }
    /**
     * Returns the cache built once at construction, the same instance on every call.
     */
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
    public void setAttacking(boolean b) {

    }
}
