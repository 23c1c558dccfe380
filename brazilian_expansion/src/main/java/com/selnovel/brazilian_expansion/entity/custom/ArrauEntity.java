/*
 * Implements a breedable amphibious animal that can be carried in a bucket, has one of four colour
 * variants, hides from nearby players and goes back to a stored home position to lay eggs on sand.
 * Its state is held in the synced data keys declared at the top. m_8097_ seeds them, m_7380_ and
 * m_7378_ save and load part of them, and the nested goal classes registered in m_8099_ read and
 * change them. ArrauBreedGoal sets HAS_EGG, which starts ArrauGoHomeGoal and blocks breeding and
 * strolling, and ArrauLayEggGoal clears it once it places an egg block. ArrauMoveControl and
 * ArrauPathNavigation drive movement, m_7023_ zeroes movement input while the retreat flag is set,
 * and the animation predicate picks swim, walk, hide or idle from the same flags.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.ArrauEggBlock;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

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

public class ArrauEntity extends Animal implements GeoEntity, Bucketable {

    /**
     * HOME_POS is the anchor for every home distance check in this class. m_6518_ sets it to the
     * spawn block, and the go-home goal, the lay-egg goal, the move control and m_7023_ all
     * measure against it.
     */
    private static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(ArrauEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.m_135353_(ArrauEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> LAYING_EGG = SynchedEntityData.m_135353_(ArrauEntity.class, EntityDataSerializers.f_135035_);
    /**
     * TRAVEL_POS is the target written by ArrauTravelGoal. m_6518_ resets it, and it is saved as
     * three ints alongside the home position.
     */
    private static final EntityDataAccessor<BlockPos> TRAVEL_POS = SynchedEntityData.m_135353_(ArrauEntity.class, EntityDataSerializers.f_135038_);
    /**
     * GOING_HOME is set in ArrauGoHomeGoal.m_8056_ and cleared in its m_8041_. While it is set,
     * the stroll, water and travel goals back off, m_5610_ stops scoring water highly and m_7023_
     * skips the sinking nudge near home.
     */
    private static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(ArrauEntity.class, EntityDataSerializers.f_135035_);
    /**
     * When TRAVELLING is set, ArrauPathNavigation accepts only positions holding one block type as
     * destinations. ArrauTravelGoal sets it on start and clears it on stop.
     */
    private static final EntityDataAccessor<Boolean> TRAVELLING = SynchedEntityData.m_135353_(ArrauEntity.class, EntityDataSerializers.f_135035_);
    /**
     * The same block item is tested again in m_6898_, so a change to the food must be made in both
     * places.
     */
    public static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Blocks.f_50037_.m_5456_());
    /**
     * Not synced or saved. setLayingEgg resets it to 1 or 0, ArrauLayEggGoal increments it each
     * tick while LAYING_EGG is set, and m_8107_ fires an effect at every multiple of 5.
     */
    int layEggCounter;
    /**
     * Recomputed from nearby players on every m_8107_ call. It drives the hide animation and the
     * movement stop in m_7023_, and it is not written to NBT.
     */
    private static final EntityDataAccessor<Boolean> RETREATED = SynchedEntityData.m_135353_(ArrauEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(ArrauEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Spawning and breeding only produce values 0 to 3. Values read back from NBT or a bucket tag
     * are stored without a range check, and getVariantName maps any unknown value to gray.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(ArrauEntity.class, EntityDataSerializers.f_135028_);

    /**
     * The decision uses only the state at pos; the type, reason and random arguments are never
     * read.
     */
    public static boolean checkTurtleSpawnRules(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return level.m_8055_(pos).m_60819_().m_76170_();
    }


    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }


    /**
     * The filter holds for an entity when m_6162_ is true and m_20069_ is false.
     */
    public static final Predicate<LivingEntity> BABY_ON_LAND_SELECTOR = (entity) -> {
        return entity.m_6162_() && !entity.m_20069_();
    };
    /**
     * Water gets a weight of 0 and the three door path types get -1. The move and look controls
     * are replaced here, before any goal can issue a move, so that every move request passes
     * through ArrauMoveControl's speed adjustment.
     */
    public ArrauEntity(EntityType<? extends ArrauEntity> entityType, Level level) {
        super(entityType, level);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, -1.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, -1.0F);
        this.m_21441_(BlockPathTypes.DOOR_OPEN, -1.0F);
        this.f_21342_ = new ArrauEntity.ArrauMoveControl(this);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 15);
        m_274367_(1.0F);
    }



    /**
     * One cache is built per instance and returned unchanged by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);


    /**
     * This flag is read by m_8023_ and m_6785_, and it is saved under the FromBucket key.
     */
    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }
    /**
     * For example, 2 gives "orange", while 0, 7 or -1 all fall through to "gray".
     */
    public static String getVariantName(int variant) {
        String string = switch (variant) {
            case 1 -> "light";
            case 2 -> "orange";
            case 3 -> "albino";
            default -> "gray";
        };
        return string;
    }
    /**
     * Only the state at pos.m_7495_() is inspected, and it must match one of two blocks. The
     * generic T and the type, reason and random arguments play no part in the result.
     */
    public static <T extends Mob> boolean canArrauSpawn(EntityType type, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, RandomSource random) {
        BlockState blockState = worldIn.m_8055_(pos.m_7495_());
        return blockState.m_60713_(Blocks.f_50129_) || blockState.m_60713_(Blocks.f_49990_);
    }
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // The thresholds are checked in ascending order and the first match wins. A roll of
        // 0.000005 gives 3, 0.1 gives 2, 0.35 gives 1 and 0.7 gives 0. Variant 3 therefore covers
        // only the rolls up to 0.00001.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.00001){
            setVariant(3);
        } else if (variantChange <= 0.20f){
            setVariant(2);
        } else if (variantChange <= 0.5f){
            setVariant(1);
        } else{
        setVariant(0);}

        // The block where the animal first spawns becomes its home, which is the place the go-home
        // and lay-egg goals later steer toward.
        this.setHomePos(this.m_20183_());
        this.setTravelPos(BlockPos.f_121853_);
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void setVariant(int variant) {
       this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }
    public int getVariant(){
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * The name is copied first, then the shared bucket data, then the variant under
     * BucketVariantTag, which m_142278_ reads back when the animal is released.
     */
    public void m_6872_(@Nonnull ItemStack bucket) {
        if(this.m_8077_()) {
            bucket.m_41714_(this.m_7770_());
        }

        Bucketable.m_148822_(this, bucket);
        CompoundTag CompoundNbt = bucket.m_41784_();
        CompoundNbt.m_128405_("BucketVariantTag", getVariant());
    }

    public void m_142278_(@Nonnull CompoundTag compound) {
        Bucketable.m_148825_(this, compound);
        // If the key is absent or has another tag type, the variant keeps whatever value it
        // already had.
        if (compound.m_128425_("BucketVariantTag", 3)) {
            setVariant(compound.m_128451_("BucketVariantTag"));
        }
    }

    /**
     * A bucket-released animal passes even when the inherited check does not.
     */
    public boolean m_8023_() {
        return super.m_8023_() || this.m_27487_();
    }

    /**
     * The distance argument is ignored. The result turns false once the bucket flag is set or
     * m_8077_ holds, the same check that decides whether a name is copied onto a bucket.
     */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return !this.m_27487_() && !this.m_8077_();
    }

    @Nonnull
    public ItemStack m_28282_() {
        // Builds a fresh bucket stack and copies only the name onto it; the variant tag is added
        // later, in m_6872_.
        ItemStack itemstack = new ItemStack(ModItems.ARRAU_BUCKET.get());
        if (this.m_8077_()) {
            itemstack.m_41714_(this.m_7770_());
        }

        return itemstack;
    }

    @Nonnull
    public InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        // The bucket attempt's result is used when it is present, otherwise the inherited
        // interaction result is returned.
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }


    public SoundEvent m_142623_() {
        return SoundEvents.f_11782_;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Both controllers share the same predicate and a transition length of 0, so they select
        // the same animation each frame.
        controllers.add(new AnimationController(this, "controller", 0, this::predicate));
        controllers.add(new AnimationController(this, "triggerHideAnimation", 0, this::predicate));
    }
    /**
     * The branch order matters. Horizontal movement is checked first, so a retreated animal that
     * is still sliding plays walk, not hide. A retreated animal standing still on land plays hide,
     * a still one in water plays swim, and any other case plays idle.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {

        // The 0.000001 threshold keeps tiny leftover motion from switching the animation to swim
        // or walk.
        if (this.m_20184_().m_165925_() > 0.000001D) {
            if (this.m_20069_()) {
                // Swimming plays at 1.4 times speed and walking at 1.0.
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.4D);
            } else {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.0D);
            }
            return PlayState.CONTINUE;
        }

        if (this.hasRetreated() && !this.m_20069_()) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("hide", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        if(this.m_20069_()) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;

        }
        tAnimationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    private void addPersistentAngerSaveData(CompoundTag nbt) {
    }

    private void readPersistentAngerSaveData(Level level, CompoundTag nbt) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Public so that other code can move the nest. The value is synced, so any position change
     * reaches the other side through the data keys.
     */
    public void setHomePos(BlockPos homePos) {
        this.f_19804_.m_135381_(HOME_POS, homePos);
    }

    BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }

    void setTravelPos(BlockPos travelpos) {
        this.f_19804_.m_135381_(TRAVEL_POS, travelpos);
    }

    BlockPos getTravelPos() {
        return this.f_19804_.m_135370_(TRAVEL_POS);
    }

    public boolean hasEgg() {
        return this.f_19804_.m_135370_(HAS_EGG);
    }

    void setHasEgg(boolean hasEgg) {
        this.f_19804_.m_135381_(HAS_EGG, hasEgg);
    }

    public boolean isLayingEgg() {
        return this.f_19804_.m_135370_(LAYING_EGG);
    }

    /**
     * Starting sets the counter to 1, so ArrauLayEggGoal's "< 1" check does not restart laying and
     * m_8107_'s ">= 1" check passes. Stopping sets it to 0 so the next laying starts fresh.
     */
    void setLayingEgg(boolean isLayingEgg) {
        this.layEggCounter = isLayingEgg ? 1 : 0;
        this.f_19804_.m_135381_(LAYING_EGG, isLayingEgg);
    }

    boolean isGoingHome() {
        return this.f_19804_.m_135370_(GOING_HOME);
    }

    void setGoingHome(boolean isGoingHome) {
        this.f_19804_.m_135381_(GOING_HOME, isGoingHome);
    }

    boolean isTravelling() {
        return this.f_19804_.m_135370_(TRAVELLING);
    }

    void setTravelling(boolean isTravelling) {
        this.f_19804_.m_135381_(TRAVELLING, isTravelling);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(HOME_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(HAS_EGG, false);
        this.f_19804_.m_135372_(TRAVEL_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(GOING_HOME, false);
        this.f_19804_.m_135372_(RETREATED, false);
        this.f_19804_.m_135372_(TRAVELLING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(LAYING_EGG, false);
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("HomePosX", this.getHomePos().m_123341_());
        nbt.m_128405_("HomePosY", this.getHomePos().m_123342_());
        nbt.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        nbt.m_128379_("FromBucket", this.m_27487_());
        nbt.m_128405_("Variant", getVariant());
        nbt.m_128379_("HasEgg", this.hasEgg());
        nbt.m_128405_("TravelPosX", this.getTravelPos().m_123341_());
        nbt.m_128405_("TravelPosY", this.getTravelPos().m_123342_());
        nbt.m_128405_("TravelPosZ", this.getTravelPos().m_123343_());
        this.addPersistentAngerSaveData(nbt);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        int i = nbt.m_128451_("HomePosX");
        int j = nbt.m_128451_("HomePosY");
        int k = nbt.m_128451_("HomePosZ");
        this.setVariant(nbt.m_128451_("Variant"));
        this.m_27497_(nbt.m_128471_("FromBucket"));
        BlockPos blockPos = new BlockPos(i, j, k);
        this.setHomePos(blockPos);
        super.m_7378_(nbt);
        this.setHasEgg(nbt.m_128471_("HasEgg"));
        int l = nbt.m_128451_("TravelPosX");
        int m = nbt.m_128451_("TravelPosY");
        int n = nbt.m_128451_("TravelPosZ");
        BlockPos blockPos2 = new BlockPos(l, m, n);
        this.setTravelPos(blockPos2);
        this.readPersistentAngerSaveData(this.m_9236_(), nbt);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new ArrauEntity.ArrauPanicGoal(this, 1.2D));
        this.f_21345_.m_25352_(1, new ArrauEntity.ArrauBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new ArrauEntity.ArrauLayEggGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new TemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new ArrauEntity.ArrauGoToWaterGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new ArrauEntity.ArrauGoHomeGoal(this, 1.0D));
        this.f_21345_.m_25352_(0, new CustomRandomSwimGoal(this, 0.9D, 1, 20, 20, 3));
        // Players within 15 blocks are fled from at 1.5 or 2.0 speed. The lambda uses the same
        // player filter as updateRetreating.
        this.f_21345_.m_25352_(4, new AvoidEntityGoal(this, Player.class, 15.0F, 1.5D, 2.0D, (livingEntity) -> {
            return EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_();
        }));
        this.f_21345_.m_25352_(9, new ArrauEntity.ArrauRandomStrollGoal(this, 1.0D, 100));
    }


    /**
     * The 0.35 value is the base that ArrauMoveControl multiplies by the speed modifier; with a
     * modifier of 1.0 the target speed is 0.35.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 15.0D).m_22268_(Attributes.f_22279_, 0.35D);
    }

    public boolean hasRetreated() {
        return this.f_19804_.m_135370_(RETREATED);
    }

    public void setRetreated(boolean b) {
        this.f_19804_.m_135381_(RETREATED, b);
    }

    /**
     * m_7023_ reads this to decide whether to cancel navigation and zero movement input.
     */
    public boolean shouldStopMoving() {
        return this.hasRetreated();
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6040_() {
        return true;
    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    public int m_8100_() {
        return 200;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        // The first sound is used only when the animal is out of water, m_20096_ holds and it is
        // not a baby; every other case uses the inherited sound.
        return !this.m_20069_() && this.m_20096_() && !this.m_6162_() ? SoundEvents.f_12530_ : super.m_7515_();
    }

    protected void m_5625_(float volume) {
        // A requested volume of 0.4 is played at 0.6.
        super.m_5625_(volume * 1.5F);
    }

    protected SoundEvent m_5501_() {
        return SoundEvents.f_12489_;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return this.m_6162_() ? SoundEvents.f_12485_ : SoundEvents.f_12536_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return this.m_6162_() ? SoundEvents.f_12532_ : SoundEvents.f_12531_;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        // The volume is fixed at 0.15 and the pitch at 1.0, with one sound for babies and another
        // for adults.
        SoundEvent soundevent = this.m_6162_() ? SoundEvents.f_12488_ : SoundEvents.f_12487_;
        this.m_5496_(soundevent, 0.15F, 1.0F);
    }

    public boolean m_5957_() {
        // An animal that is carrying an egg cannot enter breeding again until ArrauLayEggGoal
        // clears the flag.
        return super.m_5957_() && !this.hasEgg();
    }

    protected float m_6059_() {
        return this.f_19788_ + 0.15F;
    }

    public float m_6134_() {
        // Babies get 0.3 and adults 1.0.
        return this.m_6162_() ? 0.3F : 1.0F;
    }

    protected PathNavigation m_6037_(Level level) {
        return new ArrauPathNavigation(this, level);
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherMob) {
        ArrauEntity arrauEntity = (ArrauEntity) ((EntityType) ModEntities.ARRAU.get()).m_20615_(level);
        if (otherMob instanceof ArrauEntity otherParent) {
            RandomSource rand = this.m_217043_();
            float mutationChance = rand.m_188501_();
            if (mutationChance <= 0.05f){
                arrauEntity.setVariant(3);
            } else if (mutationChance <= 0.15f){
                arrauEntity.setVariant(rand.m_188503_(3));
            } else if (rand.m_188499_()){
                arrauEntity.setVariant(getVariant());
            } else arrauEntity.setVariant(otherParent.getVariant());
        }
        else arrauEntity.setVariant(getVariant());

        return arrauEntity;
                }


    public boolean m_6898_(ItemStack stack) {
        // Tests the same block item as FOOD_ITEMS.
        return stack.m_150930_(Blocks.f_50037_.m_5456_());
    }

    /**
     * The flag is set only for a player who passes the selector and is not flagged by m_20163_,
     * and then only if the two bounding boxes intersect, or if the player is both in line of sight
     * and has an m_20280_ value of at most 16.0. A valid player whose box overlaps retreats the
     * animal even when unseen. Each call overwrites the flag.
     */
    public void updateRetreating(Player player) {
        boolean isValidEntity = EntitySelector.f_20406_.test(player) && !player.m_20163_();
        boolean isTouchingOrStepping = this.m_20191_().m_82381_(player.m_20191_());
        boolean isPlayerInLineOfSight = this.m_142582_(player);
        boolean isPlayerClose = this.m_20280_(player) <= 16.0D;
        this.setRetreated(isValidEntity && (isTouchingOrStepping || isPlayerInLineOfSight && isPlayerClose));
    }

    /**
     * Positions holding water score 10 unless the animal is going home. Sand scores 10 in every
     * case, and all other positions fall back to the level's own value, so a homeward animal
     * prefers sand to water.
     */
    public float m_5610_(BlockPos pos, LevelReader level) {
        if (!this.isGoingHome() && level.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
            return 10.0F;
        } else {
            return ArrauEggBlock.onSand(level, pos) ? 10.0F : level.m_220419_(pos);
        }
    }

    public void m_8107_() {
        super.m_8107_();
        // Players are searched in the bounding box inflated by 10 on every side.
        List<Player> nearbyPlayers = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_((double) 10));

        // The retreat flag ends up set when any player in range scares it, and is cleared when
        // none does or no player is in range.
        boolean retreated = false;
        // Each call overwrites the flag, so it is read right after the call; without the
        // accumulator the last player in the list alone would decide the result.
        for (Player player : nearbyPlayers) {
            updateRetreating(player);
            retreated |= this.hasRetreated();
        }
        this.setRetreated(retreated);

        // The effect fires on counts 5, 10, 15 and so on. The counter starts at 1, so the first
        // effect comes four increments after laying begins.
        if (this.m_6084_() && this.isLayingEgg() && this.layEggCounter >= 1 && this.layEggCounter % 5 == 0) {
            BlockPos blockPos = this.m_20183_();
            if (ArrauEggBlock.onSand(this.m_9236_(), blockPos)) {
                this.m_9236_().m_46796_(2001, blockPos, Block.m_49956_(this.m_9236_().m_8055_(blockPos.m_7495_())));
            }
        }
    }

    protected void m_30232_() {
        super.m_30232_();
        // Drops one ARRAU_SCUTE for an adult, and only while the checked game rule is on.
        if (!this.m_6162_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
            this.m_20000_(ModItems.ARRAU_SCUTE.get(), 1);
        }

    }

    public void m_7023_(@NotNull Vec3 direction) {
        // A retreated animal cancels any current path and moves with zero input, so it stays put
        // apart from the inherited physics.
        if (this.shouldStopMoving()) {
            if (this.m_21573_().m_26570_() != null) {
                this.m_21573_().m_26573_();
            }

            direction = Vec3.f_82478_;
            super.m_7023_(direction);
        } else if (this.m_6109_() && this.m_20069_()) {
            // In water under local control, movement is applied by hand. Velocity is scaled by 0.9
            // each tick, so 0.2 becomes 0.18. It also sinks by 0.005 unless it has a target or is
            // going home and already within 20 of home. ArrauMoveControl adds +0.005 while in
            // water, so the two cancel when both apply.
            this.m_19920_(0.1F, direction);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null && (!this.isGoingHome() || !this.getHomePos().m_203195_(this.m_20182_(), 20.0D))) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(direction);
        }
    }
    public boolean m_6573_(@NotNull Player player) {
        {
            // Returns false for every player.
            return false;
                }
    }

    public void m_8038_(@NotNull ServerLevel serverLevel, @NotNull LightningBolt lightningBolt) {
        // Damage of Float.MAX_VALUE is applied from the source returned by m_269548_.
        this.m_6469_(this.m_269291_().m_269548_(), Float.MAX_VALUE);
    }

    /**
     * Mating marks the animal running this goal as carrying an egg instead of producing offspring
     * at once. The egg is then laid by ArrauLayEggGoal.
     */
    static class ArrauBreedGoal extends BreedGoal {
        private final ArrauEntity arrauEntity;

        ArrauBreedGoal(ArrauEntity entity, double moveSpeed) {
            super(entity, moveSpeed);
            this.arrauEntity = entity;
        }

        public boolean m_8036_() {
            return super.m_8036_() && !this.arrauEntity.hasEgg();
        }

        protected void m_8026_() {
            // The credited player is taken from this animal first, and from the partner only when
            // this one has none.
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

                CriteriaTriggers.f_10581_.m_147278_(serverplayer, this.f_25113_, this.f_25115_, (AgeableMob)null);
            }

            // Only the animal running this goal receives the egg; the partner is only reset.
            this.arrauEntity.setHasEgg(true);
            // Both animals get 6000 from m_146762_ and have m_27594_ called, so neither can start
            // breeding again at once.
            this.f_25113_.m_146762_(6000);
            this.f_25115_.m_146762_(6000);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            RandomSource randomsource = this.f_25113_.m_217043_();
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                // The orb's value is m_188503_(7) + 1, and it is spawned only while the checked
                // game rule is on.
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), randomsource.m_188503_(7) + 1));
            }

        }
    }

    /**
     * Walks the animal back to HOME_POS by repeated random steps biased toward it. The goal ends
     * once the animal is within 7, no step can be found, or too many ticks pass within 16 without
     * arriving.
     */
    static class ArrauGoHomeGoal extends Goal {
        private final ArrauEntity arrauEntity;
        private final double speedModifier;
        private boolean stuck;
        private int closeToHomeTryTicks;
        private static final int GIVE_UP_TICKS = 600;

        ArrauGoHomeGoal(ArrauEntity entity, double speedModifier) {
            this.arrauEntity = entity;
            this.speedModifier = speedModifier;
        }

        /**
         * Babies never start this goal, and an animal carrying an egg always does. Any other
         * animal starts only when a roll against m_186073_(700) comes up 0 and the m_203195_ check
         * with range 64 fails.
         */
        public boolean m_8036_() {
            if (this.arrauEntity.m_6162_()) {
                return false;
            } else if (this.arrauEntity.hasEgg()) {
                return true;
            } else if (this.arrauEntity.m_217043_().m_188503_(m_186073_(700)) != 0) {
                return false;
            } else {
                return !this.arrauEntity.getHomePos().m_203195_(this.arrauEntity.m_20182_(), 64.0D);
            }
        }

        public void m_8056_() {
            this.arrauEntity.setGoingHome(true);
            this.stuck = false;
            this.closeToHomeTryTicks = 0;
        }

        public void m_8041_() {
            this.arrauEntity.setGoingHome(false);
        }

        /**
         * The goal stops when home is within 7, when it is stuck, or once closeToHomeTryTicks
         * passes m_183277_(600).
         */
        public boolean m_8045_() {
            return !this.arrauEntity.getHomePos().m_203195_(this.arrauEntity.m_20182_(), 7.0D) && !this.stuck && this.closeToHomeTryTicks <= m_183277_(GIVE_UP_TICKS);
        }

        public void m_8037_() {
            BlockPos blockPos = this.arrauEntity.getHomePos();
            boolean isCloseToHome = blockPos.m_203195_(this.arrauEntity.m_20182_(), 16.0D);
            if (isCloseToHome) {
                // Only ticks spent within 16 of home count toward giving up, so a long trip from
                // far away does not time out.
                this.closeToHomeTryTicks++;
            }

            // A new step is chosen only when the current path is done. It is tried first within 16
            // and 3 with an angle of about π/10, then within 8 and 7 with about π/2.
            if (this.arrauEntity.m_21573_().m_26571_()) {
                Vec3 vec3 = Vec3.m_82539_(blockPos);
                Vec3 vec32 = DefaultRandomPos.m_148412_(this.arrauEntity, 16, 3, vec3, 0.3141592741012573D);
                if (vec32 == null) {
                    vec32 = DefaultRandomPos.m_148412_(this.arrauEntity, 8, 7, vec3, 1.5707963705062866D);
                }
                // Away from home, a step that does not land on the matched block is replaced by a
                // wider search within 16 and 5. That search may return null, which ends the goal
                // as stuck.
                if (vec32 != null && !isCloseToHome && !this.arrauEntity.m_9236_().m_8055_(BlockPos.m_274446_(vec32)).m_60713_(Blocks.f_49990_)) {
                    vec32 = DefaultRandomPos.m_148412_(this.arrauEntity, 16, 5, vec3, 1.5707963705062866D);
                }
                if (vec32 == null) {
                    this.stuck = true;
                    return;
                }

                this.arrauEntity.m_21573_().m_26519_(vec32.f_82479_, vec32.f_82480_, vec32.f_82481_, this.speedModifier);
            }

        }
    }

    /**
     * Sends the animal to a water block within 24. Babies always move at 2.0 instead of the given
     * speed modifier.
     */
    static class ArrauGoToWaterGoal extends MoveToBlockGoal {
        private static final int GIVE_UP_TICKS = 1200;
        private final ArrauEntity arrauEntity;

        ArrauGoToWaterGoal(ArrauEntity entity, double speedModifier) {
            super(entity, entity.m_6162_() ? 2.0D : speedModifier, 24);
            this.arrauEntity = entity;
            this.f_25603_ = -1;
        }

        public boolean m_8045_() {
            // The 1200 compared here matches GIVE_UP_TICKS. The goal ends once the animal is in
            // water, the counter passes 1200, or the target stops being water.
            return !this.arrauEntity.m_20069_() && this.f_25601_ <= 1200 && this.m_6465_(this.arrauEntity.m_9236_(), this.f_25602_);
        }

        public boolean m_8036_() {
            // A baby on land skips the extra checks and only needs the inherited search. Adults,
            // and babies already in water, also need to be not going home, not in water and not
            // carrying an egg.
            if (!this.arrauEntity.m_6162_() || this.arrauEntity.m_20069_()) {
                return !this.arrauEntity.isGoingHome() && !this.arrauEntity.m_20069_() && !this.arrauEntity.hasEgg() && super.m_8036_();
            } else {
                return super.m_8036_();
            }
        }

        public boolean m_8064_() {
            // Returns true on counter values 0, 160, 320 and so on.
            return this.f_25601_ % 160 == 0;
        }

        protected boolean m_6465_(LevelReader level, @NotNull BlockPos pos) {
            return level.m_8055_(pos).m_60713_(Blocks.f_49990_);
        }
    }

    /**
     * Walks an egg-carrying animal within 9 of home to a sand block within 16 and places an egg
     * block there.
     */
    static class ArrauLayEggGoal extends MoveToBlockGoal {
        private final ArrauEntity arrauEntity;

        ArrauLayEggGoal(ArrauEntity entity, double speedModifier) {
            super(entity, speedModifier, 16);
            this.arrauEntity = entity;
        }

        /**
         * Both the start and the continue checks require the egg flag and the m_203195_ range 9
         * test against home, so drifting away from home stops the goal.
         */
        public boolean m_8036_() {
            return this.arrauEntity.hasEgg() && this.arrauEntity.getHomePos().m_203195_(this.arrauEntity.m_20182_(), 9.0D) && super.m_8036_();
        }

        public boolean m_8045_() {
            return super.m_8045_() && this.arrauEntity.hasEgg() && this.arrauEntity.getHomePos().m_203195_(this.arrauEntity.m_20182_(), 9.0D);
        }

        public void m_8037_() {
            super.m_8037_();
            BlockPos blockPos = this.arrauEntity.m_20183_();
            // The tick only acts when the animal is out of water and m_25625_ holds. On the first
            // such tick the counter goes from 0 to 1 and then to 2 in the same tick. It then rises
            // by one per tick until it passes m_183277_(10), which places the egg.
            if (!this.arrauEntity.m_20069_() && this.m_25625_()) {
                if (this.arrauEntity.layEggCounter < 1) {
                    this.arrauEntity.setLayingEgg(true);
                } else if (this.arrauEntity.layEggCounter > this.m_183277_(10)) {
                    Level level = this.arrauEntity.m_9236_();
                    level.m_5594_((Player)null, blockPos, SoundEvents.f_12486_, SoundSource.BLOCKS, 0.3F, 0.9F + level.f_46441_.m_188501_() * 0.2F);
                    // m_6465_ accepted this target only when m_46859_ held for pos.m_7494_(), and
                    // the egg goes into that same pos.m_7494_().
                    BlockPos blockPos1 = this.f_25602_.m_7494_();
                    // The egg block's EGGS value is m_188503_(4) + 1.
                    BlockState blockState = ModBlocks.ARRAU_EGG.get().m_49966_().m_61124_(ArrauEggBlock.EGGS, this.arrauEntity.f_19796_.m_188503_(4) + 1);
                    level.m_7731_(blockPos1, blockState, 3);
                    level.m_220407_(GameEvent.f_157797_, blockPos1, GameEvent.Context.m_223719_(this.arrauEntity, blockState));
                    // Clearing both flags resets the counter to 0, so the increment below is
                    // skipped on this tick.
                    this.arrauEntity.setHasEgg(false);
                    this.arrauEntity.setLayingEgg(false);
                    this.arrauEntity.m_27601_(1);
                }

                if (this.arrauEntity.isLayingEgg()) {
                    this.arrauEntity.layEggCounter++;
                }
            }

        }

        protected boolean m_6465_(LevelReader level, BlockPos pos) {
            return level.m_46859_(pos.m_7494_()) && ArrauEggBlock.isSand(level, pos);
        }
    }

    /**
     * Adjusts speed from the medium and the home distance each tick, then steers toward the move
     * target.
     */
    static class ArrauMoveControl extends MoveControl {
        private final ArrauEntity arrauEntity;

        ArrauMoveControl(ArrauEntity entity) {
            super(entity);
            this.arrauEntity = entity;
        }

        /**
         * Each branch divides the current speed and keeps it above a floor. In water, when home is
         * not within 5, 0.35 becomes max(0.07, 0.04) = 0.07, and a baby then gets max(0.0467,
         * 0.03). On the ground, 0.35 becomes 0.175. In water the vertical velocity also gains
         * 0.005.
         */
        private void updateSpeed() {
            if (this.arrauEntity.m_20069_()) {
                this.arrauEntity.m_20256_(this.arrauEntity.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
                if (!this.arrauEntity.getHomePos().m_203195_(this.arrauEntity.m_20182_(), 5.0D)) {
                    this.arrauEntity.m_7910_(Math.max(this.arrauEntity.m_6113_() / 5.0F, 0.04F));
                }

                if (this.arrauEntity.m_6162_()) {
                    this.arrauEntity.m_7910_(Math.max(this.arrauEntity.m_6113_() / 1.5F, 0.03F));
                }
            } else if (this.arrauEntity.m_20096_()) {
                this.arrauEntity.m_7910_(Math.max(this.arrauEntity.m_6113_() / 2.0F, 0.04F));
            }

        }

        public void m_8126_() {
            this.updateSpeed();
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.arrauEntity.m_21573_().m_26571_()) {
                double dx = this.f_24975_ - this.arrauEntity.m_20185_();
                double dy = this.f_24976_ - this.arrauEntity.m_20186_();
                double dz = this.f_24977_ - this.arrauEntity.m_20189_();
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Below about 1e-5 the entity is at the target. Speed is zeroed there so that dy /
                // distance never divides by a near-zero length.
                if (distance < 9.999999747378752E-6D) {
                    this.f_24974_.m_7910_(0.0F);
                } else {
                    dy /= distance;
                    // The facing is the atan2 of the offset converted to degrees minus 90, and
                    // m_24991_ limits the turn to 90 degrees per call. The body rotation is then
                    // copied from the head.
                    float f = (float) (Mth.m_14136_(dz, dx) * 57.2957763671875D) - 90.0F;
                    this.arrauEntity.m_146922_(this.m_24991_(this.arrauEntity.m_146908_(), f, 90.0F));
                    this.arrauEntity.f_20883_ = this.arrauEntity.m_146908_();
                    // With f_24978_ at 1.0 and the 0.35 attribute, targetSpeed is 0.35, so a
                    // current speed of 0.05 becomes 0.05 + 0.15 × 0.3 = 0.095.
                    float targetSpeed = (float) (this.f_24978_ * this.arrauEntity.m_21133_(Attributes.f_22279_));
                    // Moves 15% of the way from the current speed toward targetSpeed.
                    this.arrauEntity.m_7910_(Mth.m_14179_(0.15F, this.arrauEntity.m_6113_(), targetSpeed));
                    // dy was normalised above. At speed 0.1 toward a target straight up, dy is 1
                    // and vertical velocity gains 0.01.
                    this.arrauEntity.m_20256_(this.arrauEntity.m_20184_().m_82520_(0.0D, this.arrauEntity.m_6113_() * dy * 0.1D, 0.0D));
                }
            } else {
                // When there is no move-to operation or the path is done, the speed is reset to
                // 0.15.
                this.arrauEntity.m_7910_(0.15F);
            }

        }
    }

    static class ArrauPanicGoal extends PanicGoal {
        ArrauPanicGoal(ArrauEntity entity, double speedModifier) {
            super(entity, speedModifier);
        }

        /**
         * When m_202729_ holds, a block found by m_198172_ within 7 becomes the flee target.
         * Failing that, the inherited m_25702_ position search is used.
         */
        public boolean m_8036_() {
            if (!this.m_202729_()) {
                return false;
            } else {
                BlockPos blockPos = this.m_198172_(this.f_25684_.m_9236_(), this.f_25684_, 7);
                if (blockPos != null) {
                    this.f_25686_ = blockPos.m_123341_();
                    this.f_25687_ = blockPos.m_123342_();
                    this.f_25688_ = blockPos.m_123343_();
                    return true;
                } else {
                    return this.m_25702_();
                }
            }
        }
    }

    static class ArrauPathNavigation extends AmphibiousPathNavigation {
        ArrauPathNavigation(ArrauEntity entity, Level level) {
            super(entity, level);
        }

        /**
         * While travelling, only positions holding the matched block are valid destinations.
         * Otherwise any position is accepted unless the state at pos.m_7495_() satisfies m_60795_.
         */
        public boolean m_6342_(BlockPos pos) {
            if (this.f_26494_ instanceof ArrauEntity arrauEntity) {
                if (arrauEntity.isTravelling()) {
                    return this.f_26495_.m_8055_(pos).m_60713_(Blocks.f_49990_);
                }
            }

            return !this.f_26495_.m_8055_(pos.m_7495_()).m_60795_();
        }
    }

    static class ArrauRandomStrollGoal extends RandomStrollGoal {
        private final ArrauEntity arrauEntity;

        ArrauRandomStrollGoal(ArrauEntity entity, double speedModifier, int interval) {
            super(entity, speedModifier, interval);
            this.arrauEntity = entity;
        }

        /**
         * Strolling is limited to land and is skipped while going home or carrying an egg. The
         * value 100 passed in the constructor is the stroll interval.
         */
        public boolean m_8036_() {
            return !this.f_25725_.m_20069_() && !this.arrauEntity.isGoingHome() && !this.arrauEntity.hasEgg() && super.m_8036_();
        }
    }

    /**
     * Picks a far-off target and walks toward it in the same stepwise way as ArrauGoHomeGoal. It
     * can start only in water and only while the animal is neither going home nor carrying an egg.
     */
    static class ArrauTravelGoal extends Goal {
        private final ArrauEntity arrauEntity;
        private final double speedModifier;
        private boolean stuck;

        ArrauTravelGoal(ArrauEntity entity, double speedModifier) {
            this.arrauEntity = entity;
            this.speedModifier = speedModifier;
        }

        public boolean m_8036_() {
            return !this.arrauEntity.isGoingHome() && !this.arrauEntity.hasEgg() && this.arrauEntity.m_20069_();
        }

        public void m_8056_() {
            int i = 512;
            int j = 4;
            RandomSource randomsource = this.arrauEntity.f_19796_;
            // The horizontal offsets range from -512 to 512 and the vertical offset from -4 to 4;
            // a draw of 0 gives -512 and 1024 gives 512.
            int k = randomsource.m_188503_(1025) - 512;
            int l = randomsource.m_188503_(9) - 4;
            int zOffset = randomsource.m_188503_(1025) - 512;
            // The vertical offset is dropped to 0 when it would put the target above m_5736_() -
            // 1.
            if (l + this.arrauEntity.m_20186_() > (double) (this.arrauEntity.m_9236_().m_5736_() - 1)) {
                l = 0;
            }

            BlockPos blockPos = BlockPos.m_274561_(k + this.arrauEntity.m_20185_(), l + this.arrauEntity.m_20186_(), zOffset + this.arrauEntity.m_20189_());
            this.arrauEntity.setTravelPos(blockPos);
            this.arrauEntity.setTravelling(true);
            this.stuck = false;
        }

        public void m_8037_() {
            if (this.arrauEntity.m_21573_().m_26571_()) {
                Vec3 vec3 = Vec3.m_82539_(this.arrauEntity.getTravelPos());
                Vec3 vec32 = DefaultRandomPos.m_148412_(this.arrauEntity, 16, 3, vec3, 0.3141592741012573D);
                if (vec32 == null) {
                    vec32 = DefaultRandomPos.m_148412_(this.arrauEntity, 8, 7, vec3, 1.5707963705062866D);
                }

                if (vec32 != null) {
                    int i = Mth.m_14107_(vec32.f_82479_);
                    int j = Mth.m_14107_(vec32.f_82481_);
                    int k = 34;
                    // A step is discarded when m_151572_ fails for the square spanning 34 blocks
                    // on each side of the step. A discarded step, or none found, marks the goal as
                    // stuck.
                    if (!this.arrauEntity.m_9236_().m_151572_(i - 34, j - 34, i + 34, j + 34)) {
                        vec32 = null;
                    }
                }

                if (vec32 == null) {
                    this.stuck = true;
                    return;
                }

                this.arrauEntity.m_21573_().m_26519_(vec32.f_82479_, vec32.f_82480_, vec32.f_82481_, this.speedModifier);
            }

        }

        public boolean m_8045_() {
            // The goal ends when the path finishes, the animal is stuck, going home, m_27593_
            // holds, or it is carrying an egg.
            return !this.arrauEntity.m_21573_().m_26571_() && !this.stuck && !this.arrauEntity.isGoingHome() && !this.arrauEntity.m_27593_() && !this.arrauEntity.hasEgg();
        }

        public void m_8041_() {
            // Clearing the flag here returns ArrauPathNavigation to its default destination rule.
            this.arrauEntity.setTravelling(false);
            super.m_8041_();
        }
    }
}
