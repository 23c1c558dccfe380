/*
 * Defines a fish mob whose random size, numbered colour variant and from-bucket flag are all kept
 * in synched entity data. The three accessors get defaults in m_8097_, are written to and read
 * from the save tag by m_7380_ and m_7378_, and are copied into and back out of the bucket item by
 * m_6872_ and m_142278_. m_6518_ rolls the variant from one random float, and getVariantName turns
 * that number into a name. A GeckoLib controller chooses the swim or flop animation from m_20069_,
 * and m_8119_ adds a hop while that check is false and the fish is on ground.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ai.fish.ArowanaJumpGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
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

public class ArowanaEntity extends WaterAnimal implements GeoEntity, Bucketable {
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(ArowanaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(ArowanaEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(ArowanaEntity.class, EntityDataSerializers.f_135029_);

    public ArowanaEntity(EntityType<? extends WaterAnimal> type, Level level)
    {
        super(type, level);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 10, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 4);

        // The scale falls in 0.8 up to but not including 1.1, so a Math.random() result of 0.5
        // gives 0.8 + 0.15 = 0.95.
        float randomScale = 0.8F + (float) (Math.random() * 0.3F);
        this.setEntityScale(randomScale);
    }

    @Override
    public MobType m_6336_()//this controls bane of arthropods nd smite enchantments
    {
        return MobType.f_21644_;
    }

    @Override
    protected void m_8099_()
    {
        super.m_8099_();
        // Each goal is registered with its priority number first. AvoidEntityGoal keeps away from
        // Player within 8.0, at 1.6 and 1.4 speed.
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Player.class, 8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(5, new ArowanaJumpGoal(this, 15));
        // TryFindWaterGoal and CustomRandomSwimGoal share priority 0, the lowest number used here.
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(0, new CustomRandomSwimGoal(this, 0.9D, 1, 20, 20, 3));
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        // The keys written here must match those read back in m_7378_.
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128379_("FromBucket", this.m_27487_());
    }
    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        // Read only when present, like the bucket path at line 190. A tag lacking the key
        // keeps the scale already set in the constructor.
        if(compound.m_128441_("EntityScale")) { this.setEntityScale(compound.m_128457_("EntityScale")); }
        // Unlike the scale, Variant and FromBucket are read with no presence check.
        this.setVariant(compound.m_128451_("Variant"));
        this.m_27497_(compound.m_128471_("FromBucket"));
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        // The default size equals the lower bound of the constructor's random range.
        this.f_19804_.m_135372_(DATA_SIZE, 0.8F);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
    }

    public static boolean checkfishSpawnRules(final EntityType<? extends WaterAnimal> fish, final ServerLevelAccessor world, final MobSpawnType reason, final BlockPos pos, final RandomSource random)
    {
        // Both tests must pass: the fluid at pos must be in the f_13131_ tag, and y may be at most
        // 5 below m_5736_(). If that returns 63, y 58 passes and y 57 fails.
        return world.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= world.m_5736_() - 5;
    }
    // Spawning is only allowed where nothing obstructs this entity
    public boolean m_6914_(LevelReader worldIn)
    {
        return worldIn.m_45784_(this);
    }

    //Sounds
  protected SoundEvent m_7515_()
    {
        return SoundEvents.f_12327_;
    }
    protected SoundEvent m_7975_(DamageSource damageSourceIn)
    {
        return SoundEvents.f_12330_;
    }
    protected SoundEvent m_5592_()
    {
        return SoundEvents.f_12328_;
    }

    //Misc Stuff
    @Nonnull
    public SoundEvent m_142623_()
    {
        return SoundEvents.f_11782_;
    }
    @Nonnull
    public ItemStack m_28282_() {
        // A name from m_7770_ goes on the bucket only when m_8077_ is true.
        ItemStack stack = new ItemStack(ModItems.AROWANA_BUCKET.get());
        if(this.m_8077_())
        {
            stack.m_41714_(this.m_7770_());
        }
        return stack;
    }
    public float getEntityScale()
    {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }
    public void setEntityScale(float size)
    {
        this.f_19804_.m_135381_(DATA_SIZE, size);
    }
    public boolean m_27487_()
    {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }
    @Override
    public void m_27497_(boolean p_148834_)
    {
        this.f_19804_.m_135381_(FROM_BUCKET, p_148834_);
    }
    @Override
    public void m_6872_(@Nonnull ItemStack bucket)
    {
        if(this.m_8077_())
        {
            bucket.m_41714_(this.m_7770_());
        }
        // Bucketable.m_148822_ runs first, and the variant and scale are added to the same tag
        // after it. m_142278_ reads them back under the same keys.
        net.minecraft.world.entity.animal.Bucketable.m_148822_(this, bucket);
        CompoundTag compoundnbt = bucket.m_41784_();
        compoundnbt.m_128405_("BucketVariantTag", this.getVariant());
        compoundnbt.m_128350_("EntityScale", this.getEntityScale());
    }
    @Override
    public void m_142278_(@Nonnull CompoundTag compound)
    {
        net.minecraft.world.entity.animal.Bucketable.m_148825_(this, compound);
        // 3 is the NBT int tag type, so the variant is applied only when the key holds an int.
        // Otherwise the current variant stays.
        if(compound.m_128425_("BucketVariantTag", 3))
        {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }
        if(compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
    }

    public static String getVariantName(int variant)
    {
        // Only 1 to 10 have their own names. Every other value, 0 and negatives included, gives
        // "silver".
        return switch (variant) {
            case 1 -> "gold";
            case 2 -> "cereal";
            case 3 -> "gray";
            case 4 -> "onix";
            case 5 -> "black";
            case 6 -> "albino";
            case 7 -> "piebald";
            case 8 -> "leucistic";
            case 9 -> "axanthic";
            case 10 -> "xantocromatisc";
            default -> "silver";
        };
    }
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag)
    {
        // One roll picks the variant by the first threshold it does not exceed. Variants 10, 9, 8,
        // 7 and 6 each get a band only 0.00001 wide. Variant 5 takes up to 0.1, 4 takes the band
        // to 0.3, 3 to 0.4, 2 to 0.6 and 1 to 0.8, and 0 takes everything above. A roll of 0.35
        // gives 3, which is "gray".
        float variantChange = this.m_217043_().m_188501_();
        if(variantChange <= 0.00001)
        {
            this.setVariant(10);
        }
        else if(variantChange <= 0.00002)
        {
            this.setVariant(9);
        }
        else if(variantChange <= 0.00003)
        {
            this.setVariant(8);
        }
        else if(variantChange <= 0.00004)
        {
            this.setVariant(7);
        }
        else if(variantChange <= 0.00005)
        {
            this.setVariant(6);
        }
        else if(variantChange <= 0.1F)
        {
            this.setVariant(5);
        }
        else if(variantChange <= 0.3F)
        {
            this.setVariant(4);
        }
        else if(variantChange <= 0.4F)
        {
            this.setVariant(3);
        }
        else if(variantChange <= 0.6F){
            this.setVariant(2);
        }
        else if(variantChange <= 0.8F){
            this.setVariant(1);
        }
        else{
            this.setVariant(0);
        }
        // The variant is set before the superclass call, and the superclass's result is returned
        // unchanged.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }
    public void setVariant(int variant)
    {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }
    public int getVariant()
    {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }
    @Override
    public void m_7023_(Vec3 travelVector) {
        // The velocity is changed before the superclass call consumes it. When both fluid tests
        // pass, 0.005 is added upward. Otherwise, when m_5842_ holds, 0.01 is taken away.
        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, 0.005, 0.0));
        } else if (this.m_5842_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.01, 0.0));
        }
        super.m_7023_(travelVector);
    }
    public static AttributeSupplier.Builder createAttributes() {
        // The two attributes are set to 3.0 and 1.0 on top of the Mob defaults.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 3.0D).m_22268_(Attributes.f_22279_, 1.0D);
    }
    @Override
    public boolean m_8023_() {
        // A fish from a bucket returns true here even when the superclass would not.
        return super.m_8023_() || this.m_27487_();
    }
    public boolean m_6785_(double distance) {
        // The distance is ignored. True comes back only for a fish that is neither from a bucket
        // nor passes m_8077_.
        return !this.m_27487_() && !this.m_8077_();
    }
    public static <T extends Mob> boolean canSpawn(EntityType<ArowanaEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // All checks are left to WaterAnimal.m_218282_, and the generic T is not used.
        return WaterAnimal.m_218282_(type, level, reason, pos, random);
    }
    @Override
    @Nonnull
    protected InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        // bucket pickup if possible, otherwise the default interaction
        return net.minecraft.world.entity.animal.Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    /**
     * A single GeckoLib cache per entity, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The transition length is 0 ticks, and predicate chooses the animation on each
        // evaluation.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <E extends GeoEntity> PlayState predicate(final AnimationState<E> event)
    {
        // SWIM plays while m_20069_ is true and FLOP plays otherwise. CONTINUE keeps the chosen
        // animation running.
        if(this.m_20069_())
        {
            event.setAnimation(EvAnimations.SWIM);
        }
        else{
           event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }


    @Override
    public void m_8119_()
    {
        // The hop fires only when m_20069_ is false, m_20096_ is true and f_19863_ is set.
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            // The current motion is zeroed first, so the vector added below is the whole new
            // motion.
            this.m_20334_(0.0D,0.0D,0.0D);
            // Each horizontal part is (r * 2 - 1) * 0.05, which lies from -0.05 up to 0.05. A roll
            // of 0.75 gives 0.025.
            this.m_20256_(this.m_20184_()
                    .m_82520_(
                            (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F),
                           // no random here cuz jump up fast
                            (double)(0.4f),
                            (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F)
                    )
            );
            // m_6853_ is cleared and f_19812_ is set after the motion change, and then the sound
            // is played with this entity's m_6121_ and m_6100_ values.
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(SoundEvents.f_11760_, this.m_6121_(), this.m_6100_());
        }

        // The superclass tick runs after the hop, so it works from the motion set above.
        super.m_8119_();
    }

}
