/*
 * A GeckoLib-animated fish that can be bucketed, bred by feeding it a set item, and grown up from
 * a baby stage. Baby state lives in the synced DATA_BABY flag, while the private age counter
 * climbs from a negative start toward zero on the server, and flipping the flag drives attribute
 * and size changes through m_7350_. Love, pregnancy and cooldown are held by FishBreedingUtil;
 * this class only feeds, ticks and persists them. The colour variant is rolled at spawn and
 * carried through both the save tag and the bucket tag.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedingUtil;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishGiveBirthGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.PirapuJumpGoal;
import com.selnovel.brazilian_expansion.item.ModItems;

import javax.annotation.Nonnull;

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
import net.minecraft.world.item.Item;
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

public class PirapuEntity extends WaterAnimal implements GeoEntity, Bucketable {
    /**
     * Synced keys registered in the static block at the bottom; m_8097_ gives each its default
     * before any get or set.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET;
    private static final EntityDataAccessor<Integer> DATA_VARIANT;
    private static final EntityDataAccessor<Boolean> DATA_BABY;
    private final AnimatableInstanceCache geoCache;
    /**
     * Negative while a baby (births and natural baby spawns use -12000); adults keep it at 0. It
     * is not synced, only saved.
     */
    private int age;
    public PirapuEntity(EntityType<? extends WaterAnimal> type, Level level) {
        super((EntityType)type, level);
        this.geoCache = GeckoLibUtil.createInstanceCache(this);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 30, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 15);
    }

    protected void m_8099_() {
        // Goals are added with priority numbers; birth and jumping share priority 2.
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new FishBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(2, new FishGiveBirthGoal(this));
        this.f_21345_.m_25352_(2, new PirapuJumpGoal(this, 15));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Player.class, 8.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0, 10));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base Mob attributes and sets two of them to 3.0 and 1.0, the same adult
        // values that updateBabyAttributes restores.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 3.0).m_22268_(Attributes.f_22279_, 1.0);
    }

    public int getAge() {
        // The stored age is returned only while the baby flag is set, so an adult always reports 0
        // even if the field holds something else.
        return (this.f_19804_.m_135370_(DATA_BABY)) ? this.age : 0;
    }

    public void setAge(int age) {
        this.age = age;
        // The flag follows the sign, so setAge(-12000) makes a baby and setAge(0) an adult.
        this.f_19804_.m_135381_(DATA_BABY, age < 0);
        this.updateBabyAttributes();
    }

    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(DATA_BABY, baby);
        // Turning into a baby keeps the current age, so callers follow with setAge, as giveBirth
        // and m_6518_ do.
        if (!baby) {
            this.age = 0;
        }

        this.updateBabyAttributes();
    }

    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    public void updateBabyAttributes() {
        if (this.m_6162_()) {
            this.m_21051_(Attributes.f_22276_).m_22100_(1.5);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.3);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(3.0);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.0);
        }
        // m_21153_ clamps to the new maximum, so a fish made a baby at full adult health drops to
        // the baby maximum.
        this.m_21153_(this.m_21223_());

    }

    /**
     * Runs whenever DATA_BABY changes, including synced changes, so both sides apply the baby
     * attributes and resize the box to the m_6134_ scale without a separate call.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (DATA_BABY.equals(key)) {
            this.updateBabyAttributes();
            this.m_6210_();
        }

        super.m_7350_(key);
    }

    public boolean canBreed() {
        return !this.m_6162_();
    }

    public boolean isGrowing() {
        // True on the same ticks where m_8107_ applies a growth step: while a baby and f_19797_ is
        // a multiple of 6000.
        return this.m_6162_() && this.f_19797_ % 6000 == 0;
    }

    public void forceGrowUp() {
        this.m_6863_(false);
        this.age = 0;
    }

    @Nonnull
    public InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // Feeding is accepted only from an adult not already in love; the item is used up and love
        // is credited to the player. Anything else falls through to a bucket pickup, then to the
        // parent's result.
        if (this.isFood(itemStack) && !FishBreedingUtil.isInLove(this) && !this.m_6162_()) {
            this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
            FishBreedingUtil.usePlayerItem(player, itemStack);
            FishBreedingUtil.setInLove(this, player);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else {
            return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
        }
    }

    public boolean isFood(ItemStack stack) {
        return stack.m_150930_((Item) ModItems.GUARANA_BRUSH.get());
    }

    public void m_8107_() {
        super.m_8107_();
        FishBreedingUtil.tick(this);
        // Server-side growth step of 5000 every 6000 ticks. From -12000 the age goes to -7000,
        // then -2000, then 3000, which is at least 0, so the fish becomes an adult on the third
        // step and age is reset to 0.
        if (!this.m_9236_().f_46443_ && this.m_6162_() && this.f_19797_ % 6000 == 0) {
            this.age += 5000;
            if (this.age >= 0) {
                this.m_6863_(false);
                this.age = 0;
            }
        }

        // Flop: velocity is zeroed, then an upward 0.4 push is added with a sideways jitter of
        // (r*2-1)*0.05 per axis, at most 0.05 either way for r in [0,1).
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_20334_(0.0, 0.0, 0.0);
            this.m_20256_(this.m_20184_().m_82520_((double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F), 0.4000000059604645, (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F)));
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(SoundEvents.f_11760_, this.m_6121_(), this.m_6100_());
        }

    }

    public void giveBirth() {
        if (!this.m_9236_().f_46443_ && FishBreedingUtil.isPregnant(this)) {
            ServerLevel serverLevel = (ServerLevel)this.m_9236_();
            // One plus m_188503_(2) offspring are spawned.
            int babies = 1 + this.f_19796_.m_188503_(2);

            for(int i = 0; i < babies; ++i) {
                WaterAnimal baby = this.getBreedOffspring(serverLevel);

                // The instanceof check also skips a null result from getBreedOffspring.
                if (baby instanceof PirapuEntity) {
                    PirapuEntity pirapuBaby = (PirapuEntity)baby;
                    // Flag first, then age, so each baby starts at -12000 and needs three growth
                    // steps; it is placed at the parent's position with zero rotation.
                    pirapuBaby.m_6863_(true);
                    pirapuBaby.setAge(-12000);
                    pirapuBaby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
                    serverLevel.m_7967_(pirapuBaby);
                }
            }

            // Pregnancy is cleared after the loop even if no offspring was created.
            FishBreedingUtil.setPregnant(this, false);
        }

    }

    protected WaterAnimal getBreedOffspring(ServerLevel level) {
        // Creates a fresh entity of this fish's own type.
        return (WaterAnimal)this.m_6095_().m_20615_(level);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * 1 maps to lime and 2 to pale; 0 and any other value, including out-of-range ones from old
     * tags, map to vivid.
     */
    public static String getVariantName(int variant) {
        String name;
        switch (variant) {
            case 1:
                name = "lime";
                break;
            case 2:
                name = "pale";
                break;
            default:
                name = "vivid";
        }
        return name;
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // One roll picks the variant: up to 0.4 gives 2, up to 0.8 gives 1, the rest 0. A roll of
        // 0.55 gives 1, lime.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.4F) {
            this.setVariant(2);
        } else if (variantChange <= 0.8F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        // Only NATURAL spawns can be babies, on a second roll under 0.3.
        if (reason == MobSpawnType.NATURAL && this.m_217043_().m_188501_() < 0.3F) {
            this.m_6863_(true);
            this.setAge(-12000);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }

    @Nonnull
    public SoundEvent m_142623_() {
        return SoundEvents.f_11782_;
    }

    public void m_6872_(@Nonnull ItemStack bucket) {
        // The custom name is copied first, then Bucketable's shared data, then variant, baby flag
        // and age so m_142278_ can rebuild the fish.
        if (this.m_8077_()) {
            bucket.m_41714_(this.m_7770_());
        }

        Bucketable.m_148822_(this, bucket);
        CompoundTag compoundTag = bucket.m_41784_();
        compoundTag.m_128405_("BucketVariantTag", this.getVariant());
        compoundTag.m_128379_("IsBaby", this.m_6162_());
        compoundTag.m_128405_("Age", this.age);
    }

    public void m_142278_(@Nonnull CompoundTag compound) {
        Bucketable.m_148825_(this, compound);
        // Type 3 is the NBT int tag, so a tag missing or of another type leaves the variant as it
        // is.
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }

        if (compound.m_128441_("IsBaby")) {
            // Set before age, because m_6863_(false) zeroes age and would otherwise wipe the
            // restored value.
            this.m_6863_(compound.m_128471_("IsBaby"));
        }

        if (compound.m_128425_("Age", 3)) {
            this.age = compound.m_128451_("Age");
        }

    }

    @Nonnull
    public ItemStack m_28282_() {
        ItemStack stack = new ItemStack((ItemLike) ModItems.PIRAPUTANGA_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }

        return stack;
    }

    public static boolean checkfishSpawnRules(EntityType<? extends WaterAnimal> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource randomSource) {
        // Requires the fluid at pos to match f_13131_ and the position to be at most 5 below
        // m_5736_().
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= level.m_5736_() - 5;
    }

    public static <T extends Mob> boolean canSpawn(EntityType<PirapuEntity> entityType, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Delegates to WaterAnimal's static spawn check.
        return WaterAnimal.m_218282_(entityType, level, reason, pos, random);
    }

    public boolean m_6914_(LevelReader worldIn) {
        // Passes only when the level's m_45784_ check accepts this entity.
        return worldIn.m_45784_(this);
    }

    protected PathNavigation m_6037_(Level level) {
        // Water-bound navigation, paired with the smooth swimming controls set in the constructor.
        return new WaterBoundPathNavigation(this, level);
    }

    public void m_7023_(Vec3 travelVector) {
        // The push is added before super.m_7023_ so the parent's movement uses it: 0.005 up while
        // in f_13131_ fluid with m_21691_, otherwise 0.01 down when m_5842_ holds.
        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, 0.005, 0.0));
        } else if (this.m_5842_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.01, 0.0));
        }

        super.m_7023_(travelVector);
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

    public boolean m_8023_() {
        // The parent's answer is extended so a bucket-released fish also returns true.
        return super.m_8023_() || this.m_27487_();
    }

    public boolean m_6785_(double distance) {
        // Ignores the distance; returns false whenever the fish came from a bucket or m_8077_
        // holds.
        return !this.m_27487_() && !this.m_8077_();
    }

    protected void m_8097_() {
        super.m_8097_();
        // Every key read by the getters must get a default here, before other code touches the
        // synced data.
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_BABY, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getVariant());
        // Breeding state lives in FishBreedingUtil, so it is written here to survive saving and
        // loading.
        compound.m_128405_("LoveTime", FishBreedingUtil.getLoveTime(this));
        compound.m_128379_("Pregnant", FishBreedingUtil.isPregnant(this));
        compound.m_128405_("BreedCooldown", FishBreedingUtil.getBreedCooldown(this));
        compound.m_128379_("FromBucket", this.m_27487_());
        compound.m_128379_("IsBaby", this.m_6162_());
        compound.m_128405_("Age", this.age);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Read without a presence check; a missing key reads as 0, the vivid variant.
        this.setVariant(compound.m_128451_("Variant"));
        if (compound.m_128441_("LoveTime")) {
            FishBreedingUtil.setLoveTime(this, compound.m_128451_("LoveTime"));
        }

        if (compound.m_128441_("Pregnant")) {
            FishBreedingUtil.setPregnant(this, compound.m_128471_("Pregnant"));
        }

        if (compound.m_128441_("BreedCooldown")) {
            FishBreedingUtil.setBreedCooldown(this, compound.m_128451_("BreedCooldown"));
        }

        // A missing FromBucket key reads as false.
        this.m_27497_(compound.m_128471_("FromBucket"));
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }

        // As in m_142278_, age is restored after the baby flag so m_6863_ cannot reset it.
        if (compound.m_128425_("Age", 3)) {
            this.age = compound.m_128451_("Age");
        }

    }

    public boolean isInLove() {
        return FishBreedingUtil.isInLove(this);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with a transition length of 0 that asks predicate for its animation.
        controllers.add(new AnimationController[]{new AnimationController(this, "controller", 0, this::predicate)});
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        // Swims when m_20069_ holds, otherwise flops; it always returns CONTINUE, so an animation
        // is always playing.
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }

        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    public float m_6134_() {
        // A baby is scaled to 0.2 of the adult size.
        return this.m_6162_() ? 0.2F : 1.0F;
    }

    static {
        // FROM_BUCKET and DATA_BABY use the same serializer, while DATA_VARIANT uses another one
        // for its int value.
        FROM_BUCKET = SynchedEntityData.m_135353_(PirapuEntity.class, EntityDataSerializers.f_135035_);
        DATA_VARIANT = SynchedEntityData.m_135353_(PirapuEntity.class, EntityDataSerializers.f_135028_);
        DATA_BABY = SynchedEntityData.m_135353_(PirapuEntity.class, EntityDataSerializers.f_135035_);
    }
}
