/*
 * Defines a bucketable schooling fish with variants that swims with smooth steering, flees players
 * and flops when stranded on land. Its variant and bucket origin live in synced entity data that
 * m_8097_ defines. m_6518_ rolls the variant at spawn, and both values are copied to and from the
 * save tag and the bucket tag, so a fish keeps its variant through a bucket round trip. Coming
 * from a bucket or carrying a custom name stops it despawning. A GeckoLib controller picks a swim
 * or flop animation each frame from whether the fish is in water.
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
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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

public class TucunareEntity extends VariantSchoolingFish implements GeoEntity, Bucketable, VariantEntity {
    /**
     * Synced flag for whether the fish came out of a bucket. m_27487_ reads it, it is saved as
     * "FromBucket", and m_8023_ and m_6785_ use it to keep the fish loaded.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET =
            SynchedEntityData.m_135353_(TucunareEntity.class, EntityDataSerializers.f_135035_);

    public TucunareEntity(EntityType<? extends VariantSchoolingFish> type, Level level) {
        super(type, level);
        // Replaces the default controls with smooth swimming ones: turn limits of 1000 and 30, a
        // speed factor of 0.02 in water and 0.1 out of it, and no gravity from the move control.
        this.f_21342_ = new SmoothSwimmingMoveControl(
                this,
                1000,
                30,
                0.02F,
                0.1F,
                false
        );
        this.f_21365_ = new SmoothSwimmingLookControl(this, 15);
    }

    /**
     * Accepts a spawn only where the fluid at pos matches the tag and pos lies no more than five
     * blocks below sea level. With sea level at 63, Y 58 passes and Y 57 fails; the random source
     * and spawn type play no part.
     */
    public static boolean checkfishSpawnRules(EntityType<? extends VariantSchoolingFish> type, ServerLevelAccessor level, MobSpawnType spawn, BlockPos pos, RandomSource randomSource) {
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= level.m_5736_() - 5;
    }

    /**
     * Passes only when the reader reports this fish's space as unobstructed.
     */
    @Override
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Flees players within 8 blocks at priority 3, with speed factors 1.6 and 1.4, keeping
        // only the players that EntitySelector.f_20408_ accepts.
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Player.class, 8.0F, 1.6, 1.4, EntitySelector.f_20408_::test));

        // These two goals have priority 0 and are added after the parent's goals. Because a lower
        // number wins, finding water and random swimming outrank the flee goal.
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(0, new CustomRandomSwimGoal(this, 0.9, 1, 20, 20, 3));
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Writes "Variant" and "FromBucket" after the parent's data, under the same keys that
        // m_7378_ reads back.
        super.m_7380_(compound);
        compound.m_128405_("Variant", getVariant());
        compound.m_128379_("FromBucket", this.m_27487_());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A missing key reads as 0 or false, so a save without these entries loads as variant 0
        // and not from a bucket.
        this.setVariant(compound.m_128451_("Variant"));
        this.m_27497_(compound.m_128471_("FromBucket"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both synced values must be defined here before anything reads or sets them. A new fish
        // starts with variant 0 and not from a bucket, until m_6518_ rolls its variant.
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(DATA_VARIANT,  0);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12327_;
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12330_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12328_;
    }

    @Override
    public void m_6872_(@Nonnull ItemStack bucket) {
        // Copies the custom name onto the bucket so the name survives pickup.
        if (this.m_8077_()) {
            bucket.m_41714_(this.m_7770_());
        }
        // Bucketable stores the shared fish data first. The variant is then added under
        // "BucketVariantTag", the key m_142278_ reads back.
        Bucketable.m_148822_(this, bucket);
        CompoundTag compoundnbt = bucket.m_41784_();
        compoundnbt.m_128405_("BucketVariantTag", this.getVariant());
    }

    @Override
    public void m_142278_(@Nonnull CompoundTag compound) {
        Bucketable.m_148825_(this, compound);
        // Tag type 3 is an int tag. A bucket without this key leaves the fish's current variant
        // unchanged.
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    @Override
    public void m_8119_() {
        // Flops when out of water with both m_20096_ and f_19863_ set. Motion is zeroed, then an
        // upward push of 0.4 is added with horizontal jitter of (roll*2-1)*0.05, which lies in
        // [-0.05, 0.05); a roll of 0.75 gives 0.025. The fish is marked off the ground, f_19812_
        // is set and a sound plays, all before the parent tick runs with the new motion.
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_20334_(0.0D, 0.0D, 0.0D);
            this.m_20256_(this.m_20184_().m_82520_((double) ((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F), (double) 0.4F, (double) ((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F)));
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(SoundEvents.f_11760_, this.m_6121_(), this.m_6100_());
        }
        super.m_8119_();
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
    @Override
    public SoundEvent m_142623_() {
        return SoundEvents.f_11782_;

    }

    @Nonnull
    @Override
    public ItemStack m_28282_() {
        // New bucket stack that carries the fish's custom name. m_6872_ writes the variant onto it
        // separately.
        ItemStack stack = new ItemStack(ModItems.TUCUNARE_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }
        return stack;
    }

    /**
     * Every input, including the variants 1 and 2 that m_6518_ can roll, maps to "acu".
     */
    public static String getVariantName(int variant) {
        switch (variant) {
            case 0: default: return "acu";
        }
    }


    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The roll lies in [0,1). Up to 0.4 gives variant 2, up to 0.8 gives variant 1, and
        // anything higher gives 0, roughly 40/40/20; a roll of 0.55 gives variant 1.
        float variantChange = this.m_217043_().m_188501_();


        if (variantChange <= .4f){
            this.setVariant(2);
        }else if (variantChange <= .8f){    //these control the probability of each variant
            this.setVariant(1);
        }else{
            this.setVariant(0);
        }

        // The variant is set first, then the parent's spawn finalization runs and its group data
        // is returned as is.
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }


    /**
     * Synced int that holds the variant. As a static field it is created when the class loads, so
     * it exists before m_8097_ defines it, even though it is declared lower down.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.m_135353_(TucunareEntity.class, EntityDataSerializers.f_135028_);

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Caps a school at one fish.
     */
    @Override
    public int getMaxSchoolSize() {
        return 1;
    }


    /**
     * GeckoLib's per-instance animation state, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with a transition of zero ticks, driven by predicate.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Nonnull
    @Override
    protected InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        // Tries bucket pickup first. If pickup yields no result, the parent's interaction result
        // is returned.
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    /**
     * SWIM plays while the fish is in water and FLOP otherwise. Returning CONTINUE keeps the
     * controller running in both cases.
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
    protected PathNavigation m_6037_(Level level) {
        // Navigation that plans paths through water only.
        return new WaterBoundPathNavigation(this, level);
    }


    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // Si está flotando en agua, aplicar movimiento vertical mínimo
        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            // In the tagged fluid with m_21691_ true, each travel call adds 0.005 upward.
            // Otherwise, when m_5842_ holds, it adds 0.01 downward. Either change to motion comes
            // before the parent applies pTravelVector.
            this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
        } else if (this.m_5842_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.01D, 0.0D));
        }

        super.m_7023_(pTravelVector);
    }


    /**
     * Starts from the base mob attribute set and sets two attributes to 6 and 1.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6)
                .m_22268_(Attributes.f_22279_, 1);
    }
    @Override
    public boolean m_8023_() {
        // Stays persistent when the parent requires it or when the fish came from a bucket.
        return super.m_8023_() || this.m_27487_();
    }

    @Override
    public boolean m_6785_(double distance) {
        // The distance is ignored. A fish from a bucket or with a custom name is never removed for
        // being far away; any other fish may be.
        return !this.m_27487_() && !this.m_8077_();
    }

    /**
     * Defers entirely to WaterAnimal's spawn rule for the given type and position.
     */
    public static <T extends Mob> boolean canSpawn(EntityType<TucunareEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource randomSource) {
        return WaterAnimal.m_218282_(type, level, reason, pos, randomSource);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
