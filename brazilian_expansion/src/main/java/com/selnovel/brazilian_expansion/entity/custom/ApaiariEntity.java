/*
 * Defines a small water fish that is animated through GeckoLib, can be caught in a bucket, and
 * breeds with help from FishBreedingUtil, which holds its love, pregnancy and cooldown values.
 * Body scale, colour variant, baby flag and from-bucket flag live in synched entity data, while
 * the growth counter age is a plain field. The baby flag drives the two attribute values, the
 * m_6134_ size factor and the growth step in m_8107_, and both setAge and m_6863_ rewrite it.
 * giveBirth spawns offspring of the same type with a weighted random variant. Saving, loading and
 * bucket capture write and restore these values under matching keys.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedingUtil;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishGiveBirthGoal;
import com.selnovel.brazilian_expansion.item.ModItems;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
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

public class ApaiariEntity extends WaterAnimal implements GeoEntity, Bucketable {
    /**
     * Defaults for all four keys are set in m_8097_: scale 0.6, not from a bucket, variant 0 and
     * adult.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(ApaiariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(ApaiariEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(ApaiariEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(ApaiariEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Growth counter, negative while a baby: newborns get -12000 and m_8107_ raises it toward 0.
     * It is not synched, and growth only changes it on the server side.
     */
    private int age;
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public ApaiariEntity(EntityType<? extends WaterAnimal> type, Level level) {
        super(type, level);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 30, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 15);
        // This scale, 0.5 to 1.1, is replaced at once by m_6863_(false), which draws a new one
        // from 0.5 to 0.9; a draw of 0.5 gives 0.8 here and then 0.7 there.
        float randomScale = 0.5F + this.f_19796_.m_188501_() * 0.6F;
        this.setEntityScale(randomScale);
        this.m_6863_(false);  // Start as adult
    }

    @Override
    protected void m_8099_() {
        // Goals go in with priority numbers 0 to 4: return to water, breed, give birth, avoid
        // players, then swim at random.
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new FishBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new FishGiveBirthGoal(this));
        // Players matching EntitySelector.f_20408_ within 8 blocks are avoided, with 1.6 and 1.4
        // as the two speed modifiers AvoidEntityGoal takes.
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Player.class, 8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 10));
    }

    /**
     * Adult values; updateBabyAttributes swaps these for 2.0 and 1.2 on babies and puts 4.0 and
     * 1.0 back on adults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 4.0D)
                .m_22268_(Attributes.f_22279_, 1.0D);
    }

    /**
     * An adult reports 0 whatever the field holds; only a baby exposes its stored counter.
     */
    public int getAge() {
        return this.f_19804_.m_135370_(DATA_BABY) ? age : 0;
    }

    /**
     * The baby flag is derived from the sign, so any negative age makes a baby and 0 or more an
     * adult. Unlike m_6863_, no new scale is drawn here.
     */
    public void setAge(int age) {
        this.age = age;
        this.f_19804_.m_135381_(DATA_BABY, age < 0);
        this.updateBabyAttributes();
    }

    /**
     * Each call draws a fresh random scale, 0.5 to 0.9 for adults and 0.3 to 0.6 for babies, so
     * callers that must keep a saved scale set it afterwards, as m_7378_ and m_142278_ do. Turning
     * into an adult also zeroes age.
     */
    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(DATA_BABY, baby);
        if (!baby) {
            this.age = 0;
            this.setEntityScale(0.5F + this.f_19796_.m_188501_() * (0.9F - 0.5F));
        } else {
            this.setEntityScale(0.3F + this.f_19796_.m_188501_() * (0.6F - 0.3F));
        }
        this.updateBabyAttributes();
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    /**
     * Run from setAge, m_6863_ and m_7350_, so the two attribute values follow DATA_BABY after
     * each of those changes.
     */
    private void updateBabyAttributes() {
        if (this.m_6162_()) {
            this.m_21051_(Attributes.f_22276_).m_22100_(2.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.2D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(4.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.0D);
        }
        // m_21153_ clamps to the new maximum, so a fish made a baby at full adult health drops to
        // the baby maximum.
        this.m_21153_(this.m_21223_());
    }

    public boolean canBreed() {
        return !this.m_6162_();
    }

    @Override
    @Nonnull
    public InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Feeding works only with the food item, on an adult that FishBreedingUtil does not
        // already report as in love. The love state is tied to the feeding player.
        if (this.isFood(itemstack) && !FishBreedingUtil.isInLove(this) && !this.m_6162_()) {
            this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
            FishBreedingUtil.usePlayerItem(player, itemstack);
            FishBreedingUtil.setInLove(this, player);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else {
            // Any other interaction first tries a bucket pickup and falls back to the inherited
            // handling when that yields nothing.
            return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
        }
    }

    public boolean isFood(ItemStack stack) {
        // Only the ModItems.TICKS item counts as food.
        return stack.m_150930_(ModItems.TICKS.get());
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.f_19797_ % 200 == 0) {}
        // Love, pregnancy and cooldown counters advance through FishBreedingUtil on each call, on
        // both sides.
        FishBreedingUtil.tick(this);

            // Growth runs only on the server and only when f_19797_ is a multiple of 6000. A
            // newborn at -12000 goes to -7000, then -2000, then 3000, which is 0 or more, so it
            // becomes an adult on the third step.
            if (!this.m_9236_().f_46443_ && this.m_6162_() && this.f_19797_ % 6000 == 0) {
                this.age += 5000;
                if (this.age >= 0) {
                    // m_6863_(false) also draws a new adult scale, replacing the smaller baby one.
                    this.m_6863_(false);
                    this.age = 0;
                }
            }

            // A fish with m_20069_() false and both m_20096_() and f_19863_ true is made to hop.
            // It gets 0.4 upward and a random sideways part from -0.05 to 0.05 on each horizontal
            // axis; a draw of 0.75 gives (0.75 * 2 - 1) * 0.05 = 0.025.
            if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
                this.m_20334_(0.0D, 0.0D, 0.0D);
                this.m_20256_(this.m_20184_().m_82520_(
                        (this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F, 0.4000000059604645D,
                        (this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F));
                this.m_6853_(false);
                this.f_19812_ = true;
                this.m_5496_(SoundEvents.f_11760_, this.m_6121_(), this.m_6100_());
            }

    }

    /**
     * Does nothing on the client side or when FishBreedingUtil reports no pregnancy. The litter
     * size is 1 plus the draw from m_188503_(2).
     */
    public void giveBirth() {
        if (!this.m_9236_().f_46443_ && FishBreedingUtil.isPregnant(this)) {
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            int babies = 1 + this.f_19796_.m_188503_(2);
            for (int i = 0; i < babies; i++) {
                // Offspring come from this entity's own m_6095_() type; a result that is not an
                // ApaiariEntity is skipped without spawning.
                WaterAnimal baby = this.getBreedOffspring(serverLevel);
                if (baby instanceof ApaiariEntity apaiariBaby) {
                    // m_6863_(true) draws the baby scale first, then setAge(-12000) sets the
                    // counter that m_8107_ raises to adulthood.
                    apaiariBaby.m_6863_(true);
                    apaiariBaby.setAge(-12000);
                    setRandomVariantForBaby(apaiariBaby, this.f_19796_);
                    apaiariBaby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0);
                    serverLevel.m_7967_(apaiariBaby);
                }
            }
            // Pregnancy is cleared even when no baby was spawned.
            FishBreedingUtil.setPregnant(this, false);
        }
    }

    /**
     * A single float is split at cumulative thresholds 0.4, 0.65, 0.8, 0.9 and 0.95. For example
     * 0.7 is past 0.65 but under 0.8, so it gives variant 2, and anything from 0.95 up falls
     * through to m_216339_(5, 11).
     */
    private void setRandomVariantForBaby(ApaiariEntity baby, RandomSource random) {
        float chance = random.m_188501_();
        if (chance < 0.4f) {
            baby.setVariant(0); // wild
        } else if (chance < 0.65f) {
            baby.setVariant(1); // black_tiger
        } else if (chance < 0.8f) {
            baby.setVariant(2); // tiger
        }
        else if (chance < 0.9f) {
            baby.setVariant(3); // bumblebee
        }
        else if (chance < 0.95f) {
            baby.setVariant(4); // copper
        }
        else  {
            baby.setVariant(random.m_216339_(5, 11)); // random other variant
        }
    }

    protected WaterAnimal getBreedOffspring(ServerLevel level) {
        return (WaterAnimal) this.m_6095_().m_20615_(level);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Any number without a case, including 0 and negatives, maps to wild, so variant 0 has no case
     * of its own.
     */
    public static String getVariantName(int variant) {
        return switch (variant) {
            case 1 -> "black_tiger";
            case 2 -> "tiger";
            case 3 -> "bumblebee";
            case 4 -> "copper";
            case 5 -> "green";
            case 6 -> "limon";
            case 7 -> "tiger_longtail";
            case 8 -> "black_tiger_longtail";
            case 9 -> "red_ruby";
            case 10 -> "red_tiger_mosaic";
            case 11 -> "albino";
            case 12 -> "black_tiger_albino";
            case 13 -> "tiger_albino";
            case 14 -> "bumblebee_albino";
            case 15 -> "gold";
            case 16 -> "silver";
            case 17 -> "melanistic";
            case 18 -> "extremely_red";
            case 19 -> "white_tiger";
            default -> "wild";
        };
    }
    /**
     * A spawn passes only where the fluid at pos matches FluidTags.f_13131_ and pos.m_123342_() is
     * at least level.m_5736_() - 5; if m_5736_ returned 63, heights 58 and up would pass.
     */
    public static boolean checkfishSpawnRules(EntityType<? extends WaterAnimal> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource randomSource) {
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= level.m_5736_() - 5;
    }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Writes the synched values, the age field and the three FishBreedingUtil values; m_7378_
        // reads them back under the same keys.
        super.m_7380_(compound);
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("FromBucket", this.m_27487_());
        compound.m_128379_("IsBaby", this.m_6162_());
        compound.m_128405_("Age", age);
        compound.m_128405_("LoveTime", FishBreedingUtil.getLoveTime(this));
        compound.m_128379_("Pregnant", FishBreedingUtil.isPregnant(this));
        compound.m_128405_("BreedCooldown", FishBreedingUtil.getBreedCooldown(this));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setVariant(compound.m_128451_("Variant"));
        this.m_27497_(compound.m_128471_("FromBucket"));
        // IsBaby is applied before EntityScale because m_6863_ draws a new random scale that the
        // saved one must then overwrite. Age is read afterwards, since m_6863_(false) zeroes it.
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        if (compound.m_128425_("Age", 3)) {
            this.age = compound.m_128451_("Age");
        }
        if (compound.m_128441_("LoveTime")) {
            FishBreedingUtil.setLoveTime(this, compound.m_128451_("LoveTime"));
        }
        if (compound.m_128441_("Pregnant")) {
            FishBreedingUtil.setPregnant(this, compound.m_128471_("Pregnant"));
        }
        if (compound.m_128441_("BreedCooldown")) {
            FishBreedingUtil.setBreedCooldown(this, compound.m_128451_("BreedCooldown"));
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The 0.6 default never survives construction, because the constructor sets a random
        // scale.
        this.f_19804_.m_135372_(DATA_SIZE, 0.6F);
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_BABY, false);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12327_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12328_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12330_;
    }

    /**
     * Stores the state in the bucket item's tag for m_142278_ to restore: the variant goes under
     * BucketVariantTag rather than Variant, alongside scale, baby flag and age. The
     * FishBreedingUtil values are not written.
     */
    public void m_6872_(@Nonnull ItemStack bucket) {
        if (this.m_8077_()) {
            bucket.m_41714_(this.m_7770_());
        }
        Bucketable.m_148822_(this, bucket);
        CompoundTag bucketTag = bucket.m_41784_();
        bucketTag.m_128405_("BucketVariantTag", this.getVariant());
        bucketTag.m_128350_("EntityScale", this.getEntityScale());
        bucketTag.m_128379_("IsBaby", this.m_6162_());
        bucketTag.m_128405_("Age", age);
    }

    @Override
    public void m_142278_(@Nonnull CompoundTag compound) {
        // Same order as m_7378_: the baby flag comes before the scale, so the saved scale wins
        // over the one m_6863_ draws.
        Bucketable.m_148825_(this, compound);
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        if (compound.m_128425_("Age", 3)) {
            this.age = compound.m_128451_("Age");
        }
    }

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }

    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, size);
    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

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

    @Nonnull
    public ItemStack m_28282_() {
        ItemStack stack = new ItemStack(ModItems.APAIARI_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }
        return stack;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // A single draw picks rare variants: at or below 0.000001 gives 19, and above that up to
        // 0.00001 gives 18. The narrower test must come first, because any value passing it also
        // passes the second. Otherwise the variant stays as it was.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.000001F) {
            setVariant(19);  // white_tiger, very rare
        } else if (variantChange <= 0.00001F) {
            setVariant(18);  // extremely_red, rare
        }
        // A separate draw under 0.3 turns a NATURAL spawn into a baby at age -12000.
        if (reason == MobSpawnType.NATURAL && this.m_217043_().m_188501_() < 0.3f) {
            this.m_6863_(true);
            setAge(-12000);
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with a transition length of 0; predicate chooses the clip.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Returns CONTINUE in both branches: SWIM while m_20069_() is true, FLOP otherwise.
     */
    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // Before the inherited travel step, 0.005 is added upward when
        // m_204029_(FluidTags.f_13131_) and m_21691_() are both true; otherwise 0.01 is added
        // downward if m_5842_() is true.
        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
        } else if (this.m_5842_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.01D, 0.0D));
        }
        super.m_7023_(pTravelVector);
    }

    @Override
    public boolean m_8023_() {
        // A fish that came from a bucket also gives true here.
        return super.m_8023_() || this.m_27487_();
    }

    @Override
    public boolean m_6785_(double distance) {
        // The distance is ignored: returns true only for a fish that neither came from a bucket
        // nor has m_8077_() set.
        return !this.m_27487_() && !this.m_8077_();
    }

    public static <T extends Mob> boolean canSpawn(EntityType<ApaiariEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Defers wholly to WaterAnimal.m_218282_; the fluid and height test in checkfishSpawnRules
        // plays no part here.
        return WaterAnimal.m_218282_(type, level, reason, pos, random);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Re-applies attributes and resizes the box to the m_6134_ scale whenever DATA_BABY is
        // reported changed through this hook, in addition to the direct calls in setAge and
        // m_6863_.
        if (DATA_BABY.equals(key)) {
            updateBabyAttributes();
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    public float m_6134_() {
        // Depends only on the baby flag, not on the random EntityScale: 0.5 for babies, 1.0 for
        // adults.
        return this.m_6162_() ? 0.5F : 1.0F;
    }
}
