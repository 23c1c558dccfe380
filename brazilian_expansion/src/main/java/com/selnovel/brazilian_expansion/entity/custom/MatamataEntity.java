/*
 * Defines a GeckoLib-animated, bucketable Animal whose state lives in synced entity data: home and
 * travel blocks, egg flags, a hide flag, bucket origin and a colour variant. The goals registered
 * in m_8099_ read and write those flags. MataBreedGoal sets HAS_EGG. ArrauGoHomeGoal holds
 * GOING_HOME while it steers toward HOME_POS. MataLayEggGoal, once near home, counts layEggCounter
 * up and places a MATAMATA_EGG block, which clears both egg flags. m_8107_ recomputes RETREATED
 * from nearby players, m_7023_ zeroes travel while it is set, and the animation predicate then
 * picks "hide"; the variant rolled in m_6518_ is inherited in m_142606_ and carried through NBT
 * and bucket tags.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.ArrauEggBlock;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.RepelMobsGoal;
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

public class MatamataEntity extends Animal implements GeoEntity, Bucketable {
    /**
     * Defaults to BlockPos.f_121853_ in m_8097_ and is set to the entity's own block in m_6518_.
     * It is saved as three ints and read by the home, lay-egg, movement and swim-speed code.
     */
    private static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(MatamataEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Set true only by MataBreedGoal, on the entity running that goal, and cleared when
     * MataLayEggGoal places the egg; while true it blocks breeding, strolling and most
     * water-seeking.
     */
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.m_135353_(MatamataEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Written only through setLayingEgg, which also resets layEggCounter, so the flag and the
     * counter change together.
     */
    private static final EntityDataAccessor<Boolean> LAYING_EGG = SynchedEntityData.m_135353_(MatamataEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Chosen by ArrauTravelGoal.m_8056_ as a random offset from the current position; m_6518_
     * resets it to BlockPos.f_121853_.
     */
    private static final EntityDataAccessor<BlockPos> TRAVEL_POS = SynchedEntityData.m_135353_(MatamataEntity.class, EntityDataSerializers.f_135038_);
    /**
     * True from ArrauGoHomeGoal.m_8056_ until its m_8041_; it changes sinking in m_7023_, scoring
     * in m_5610_ and whether the stroll and water goals may start.
     */
    private static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(MatamataEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Read by ArrauPathNavigation.m_6342_ to narrow which positions count as valid while
     * ArrauTravelGoal runs.
     */
    private static final EntityDataAccessor<Boolean> TRAVELLING = SynchedEntityData.m_135353_(MatamataEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds the single PIRAPUTANGA_RAW item for TemptGoal; m_6898_ tests the same item directly
     * rather than through this ingredient.
     */
    public static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(ModItems.PIRAPUTANGA_RAW.get().m_5456_());
    /**
     * Neither synced nor saved. It is 0 when not laying and 1 right after setLayingEgg(true), then
     * MataLayEggGoal.m_8037_ raises it by one per call while LAYING_EGG holds; m_8107_ reacts at
     * every multiple of 5.
     */
    int layEggCounter;



    /**
     * Overwritten in m_8107_ from the players found there; while true, m_7023_ discards movement
     * input and the predicate plays "hide" when m_20069_ is false.
     */
    private static final EntityDataAccessor<Boolean> RETREATED = SynchedEntityData.m_135353_(MatamataEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Backs m_27487_ and m_27497_ and is saved under "FromBucket"; while true, m_8023_ returns
     * true and m_6785_ returns false.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(MatamataEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds 0 to 4 as produced by m_6518_ and m_142606_; setVariant accepts any int, and
     * getVariantName names every value outside 1..4 "black".
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(MatamataEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Looks only at the fluid state at pPos itself; the entity type, spawn type and random are
     * ignored.
     */
    public static boolean checkTurtleSpawnRules(EntityType<? extends Animal> pAnimal, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_8055_(pPos).m_60819_().m_76170_();
    }
    @Override
    public boolean m_6914_(LevelReader pLevel) {
        return pLevel.m_45784_(this);
    }

    /**
     * Matches entities for which m_6162_ is true and m_20069_ is false.
     */
    public static final Predicate<LivingEntity> BABY_ON_LAND_SELECTOR = entity -> entity.m_6162_() && !entity.m_20069_();




    /**
     * A negative malus on the three door path types keeps them out of routes, and 0 on WATER costs
     * nothing extra; MataMoveControl replaces the default mover so updateSpeed runs before every
     * movement step.
     */
    public MatamataEntity(EntityType<? extends MatamataEntity> type, Level levelIn) {
        super(type, levelIn);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, -1.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, -1.0F);
        this.m_21441_(BlockPathTypes.DOOR_OPEN, -1.0F);
        this.f_21342_ = new MataMoveControl(this);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 15);
        this.m_274367_(1.0F);
    }
    /**
     * Field initializers run after super(type, levelIn) returns, so this cache is built with the
     * entity already constructed; getAnimatableInstanceCache hands back this one instance.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }
    @Override
    public void m_27497_(boolean pFromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, pFromBucket);
    }

    /**
     * 1 to 4 map to their own names; 0, negatives and anything above 4 fall to the default
     * "black", e.g. getVariantName(7) is "black".
     */
    public static String getVariantName(int variant) {
        String name = switch (variant) {
            case 1 -> "brown";
            case 2 -> "orange";
            case 3 -> "albino";
            case 4 -> "melanistic";
            default -> "black";
        };
        return name;
    }

    /**
     * Passes when the block directly under pPos, from m_7495_, is either of the two Blocks
     * constants; the type, spawn reason and random play no part.
     */
    public static <T extends Mob>boolean canMataMataSpawn(EntityType pType, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        BlockState blockstate = pLevel.m_8055_(pPos.m_7495_());
        return blockstate.m_60713_(Blocks.f_50129_) || blockstate.m_60713_(Blocks.f_49990_);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // The thresholds are tested from smallest to largest, so each variant gets only the slice
        // above the previous bound. Examples: 0.00005 gives 3, 0.15 gives 2 ("orange"), 0.3 gives
        // 1 ("brown"), and 0.7 gives 0 ("black").
        float variantChance = this.m_217043_().m_188501_();
        if (variantChance <= 0.00001) {
            this.setVariant(4);} else if (variantChance <= 0.0001) {
            this.setVariant(3);} else if (variantChance <= 0.2F) {
            this.setVariant(2);} else if (variantChance <= 0.5F) {
                this.setVariant(1);} else this.setVariant(0);

        // Home becomes the block the entity stands on at this call, and the travel target is reset
        // before the parent logic runs.
        this.setHomePos(this.m_20183_());
        this.setTravelPos(BlockPos.f_121853_);
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    /**
     * No range check is made; a value such as 9 is stored and synced as is.
     */
    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * The name is copied first, then the Bucketable helper writes its data, and only then is
     * BucketVariantTag added to the stack's tag so the variant survives in the bucket.
     */
    @Override
    public void m_6872_(@Nonnull ItemStack pBucketStack) {
        if (this.m_8077_()) {
            pBucketStack.m_41714_(this.m_7770_());
        }
        Bucketable.m_148822_(this, pBucketStack);
        CompoundTag compoundTag = pBucketStack.m_41784_();
        compoundTag.m_128405_("BucketVariantTag", this.getVariant());
    }

    @Override
    public void m_142278_(@Nonnull CompoundTag pCompoundTag) {
        Bucketable.m_148825_(this, pCompoundTag);
        // Reads the variant only when the key is present with type id 3; a bucket without it
        // leaves the current variant, which m_8097_ starts at 0.
        if (pCompoundTag.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(pCompoundTag.m_128451_("BucketVariantTag"));
        }

    }

    @Override
    public boolean m_8023_() {
        return super.m_8023_() || this.m_27487_();
    }

    /**
     * Ignores the distance and returns false while the entity came from a bucket or m_8077_ holds,
     * so either condition alone keeps it.
     */
    @Override
    public boolean m_6785_ (double distanceToClosestPlayer){
        return !this.m_27487_() && !this.m_8077_();
    }



    @Nonnull
    @Override
    public ItemStack m_28282_() {
        ItemStack itemstack = new ItemStack(ModItems.MATAMATA_BUCKET.get());
        if (this.m_8077_()) {
            itemstack.m_41714_(this.m_7770_());
        }
        return itemstack;
    }



    @Nonnull
    @Override
    public InteractionResult m_6071_(@Nonnull Player pPlayer, @Nonnull InteractionHand pHand) {
        // The Bucketable helper's result is used when it returns one; an empty result falls back
        // to the parent interaction.
        return Bucketable.m_148828_(pPlayer, pHand, this).orElse(super.m_6071_(pPlayer, pHand));
    }

    @Override
    public SoundEvent m_142623_() {
        return SoundEvents.f_11782_;
    }






    /**
     * Both controllers use transition 0 and the same predicate, so they always receive the same
     * animation choice.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "controller", 0, this::predicate));
        controllers.add(new AnimationController(this, "triggerHideAnimation", 0, this::predicate));
    }

    /**
     * Movement wins first: "swim" at 1.4 or "walk" at 1.0 depending on m_20069_. When still,
     * "hide" plays only while retreated and m_20069_ is false, otherwise "swim" or "idle". Every
     * branch returns CONTINUE, so neither controller ever stops.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> event) {
        if (this.m_20184_().m_165925_() > 1.0E-6) {
            if (this.m_20069_()) {
                event.getController().setAnimation(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));
                event.getController().setAnimationSpeed(1.4);
            } else {
                event.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                event.getController().setAnimationSpeed(1.0);
            }

            return PlayState.CONTINUE;
        } else if (hasRetreated() && !this.m_20069_()) {
            event.getController().setAnimation(RawAnimation.begin().then("hide", Animation.LoopType.LOOP));

            return PlayState.CONTINUE;
        } else if (this.m_20069_()) {
            event.getController().setAnimation(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        } else {
            event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
    }

    private void addPersistentAngerSaveData(CompoundTag compoundTag) {
    }

    private void readPersistentAngerSaveData(Level level, CompoundTag compoundTag) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public void setHomePos(BlockPos pos) {
        this.f_19804_.m_135381_(HOME_POS, pos);
    }

    BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }

    void setTravelPos(BlockPos pos){
        this.f_19804_.m_135381_(TRAVEL_POS, pos);
    }

    BlockPos getTravelPos(){
        return this.f_19804_.m_135370_(TRAVEL_POS);
    }

    public boolean hasEgg(){
        return this.f_19804_.m_135370_(HAS_EGG);
    }

    void setHasEgg(boolean b){
        this.f_19804_.m_135381_(HAS_EGG, b);
    }

    public boolean isLayingEgg(){
        return this.f_19804_.m_135370_(LAYING_EGG);
    }


    /**
     * Resetting the counter here gives each laying cycle a fresh start at 1 and returns it to 0 on
     * completion, which is what m_8107_ and MataLayEggGoal count from.
     */
    void setLayingEgg(boolean b){
        this.layEggCounter = b ? 1 : 0;
        this.f_19804_.m_135381_(LAYING_EGG, b);
    }

    boolean isGoingHome(){
        return this.f_19804_.m_135370_(GOING_HOME);
    }

    void setGoingHome(boolean b){
        this.f_19804_.m_135381_(GOING_HOME, b);
    }

    boolean isTravelling(){
        return this.f_19804_.m_135370_(TRAVELLING);
    }


    void setTravelling(boolean b){
        this.f_19804_.m_135381_(TRAVELLING, b);
    }



    /**
     * Each of the nine accessors declared above gets its default here; these are the values a new
     * entity has before m_6518_ or m_7378_ run.
     */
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
    public void m_7380_(CompoundTag compound) {
        // LAYING_EGG, GOING_HOME, TRAVELLING, RETREATED and layEggCounter are not written, so
        // after a reload they start from their defaults.
        super.m_7380_(compound);
        compound.m_128405_("HomePosX", this.getHomePos().m_123341_());
        compound.m_128405_("HomePosY", this.getHomePos().m_123342_());
        compound.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        compound.m_128379_("FromBucket", this.m_27487_());
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("HasEgg", this.hasEgg());
        compound.m_128405_("TravelPosX", this.getTravelPos().m_123341_());
        compound.m_128405_("TravelPosY", this.getTravelPos().m_123342_());
        compound.m_128405_("TravelPosZ", this.getTravelPos().m_123343_());
        this.addPersistentAngerSaveData(compound);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Variant, bucket flag and home are restored before the parent read and the egg flag and
        // travel target after; a tag written by m_7380_ gives back the same home and travel
        // blocks.
        int homeX = compound.m_128451_("HomePosX");
        int homeY = compound.m_128451_("HomePosY");
        int homeZ = compound.m_128451_("HomePosZ");
        this.setVariant(compound.m_128451_("Variant"));
        this.m_27497_(compound.m_128471_("FromBucket"));
        this.setHomePos(new BlockPos(homeX, homeY, homeZ));
        super.m_7378_(compound);
        this.setHasEgg(compound.m_128471_("HasEgg"));
        int travelX = compound.m_128451_("TravelPosX");
        int travelY = compound.m_128451_("TravelPosY");
        int travelZ = compound.m_128451_("TravelPosZ");
        this.setTravelPos(new BlockPos(travelX, travelY, travelZ));
        this.readPersistentAngerSaveData(this.m_9236_(), compound);
    }

    /**
     * Same as the parent panic goal except for where it runs: it first asks m_198172_ for a
     * position within 7 and flees there, and only falls back to the parent's m_25702_ when none is
     * found.
     */
    static class MataPanicGoal extends PanicGoal {
        MataPanicGoal(MatamataEntity arrau, double speed) {
            super(arrau, speed);
        }
        @Override
        public boolean m_8036_() {
            // m_202729_ returning false ends the check before any position search.
            if (!this.m_202729_()) {
                return false;
            } else {
                BlockPos blockpos = this.m_198172_(this.f_25684_.m_9236_(), this.f_25684_, 7);
                if (blockpos != null) {
                    // Storing the found block's coordinates in the parent's target fields makes
                    // the parent goal travel to it once started.
                    this.f_25686_ = (double)blockpos.m_123341_();
                    this.f_25687_ = (double)blockpos.m_123342_();
                    this.f_25688_ = (double)blockpos.m_123343_();
                    return true;
                } else {
                    return this.m_25702_();
                }
            }
        }
    }

    @Override
    protected void m_8099_() {
        // A lower number means higher priority. The panic goal and CustomRandomSwimGoal share 0,
        // and breeding, egg laying and RepelMobsGoal share 1. Two separate MataGoToWaterGoal
        // instances sit at 3 and 4, each with its own timers.
        this.f_21345_.m_25352_(0, new MataPanicGoal(this, 1.2));
        this.f_21345_.m_25352_(1, new MataBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(1, new MataLayEggGoal(this, 1.0));
        this.f_21345_.m_25352_(2, new TemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(3, new MataGoToWaterGoal(this, 1.0));
        this.f_21345_.m_25352_(1, new RepelMobsGoal(this, 10.0, 0.8));
        this.f_21345_.m_25352_(4, new MataGoToWaterGoal(this, 1.0));
        this.f_21345_.m_25352_(0, new CustomRandomSwimGoal(this, 0.9, 1, 20, 20, 3));
        // Players are avoided only when EntitySelector.f_20406_ passes and m_20163_ is false, the
        // same test updateRetreating uses to decide hiding.
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Player.class, 15.0F, 1.5, 2.0, (livingEntity) -> {
            return EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_();
        }));
        this.f_21345_.m_25352_(4, new ArrauGoHomeGoal(this, 1.0));
        this.f_21345_.m_25352_(9, new MataRandomStrollGoal(this, 1.0, 100));


    }

    public static AttributeSupplier.Builder createAttributes() {
        // The 0.35 value of f_22279_ is what MataMoveControl multiplies by the goal's speed
        // modifier to get its target speed.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 15.0).m_22268_(Attributes.f_22279_, 0.35);
    }


    public boolean  hasRetreated() {
        return this.f_19804_.m_135370_(RETREATED);
    }

    public void setRetreated(boolean b) {
        this.f_19804_.m_135381_(RETREATED, b);
    }

    /**
     * Used by m_7023_ to freeze movement; it currently mirrors RETREATED exactly.
     */
    public boolean shouldStopMoving() {
        return this.hasRetreated();
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21644_;

    }

    @Override
    public int m_8100_() {
        return 200;
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return !this.m_20069_() && this.m_20096_() && !this.m_6162_() ? SoundEvents.f_12530_ : super.m_7515_();
    }

    @Override
    protected void m_5625_(float fallDistance) {
        // Scales the distance before the parent handles it, e.g. 4.0 becomes 6.0.
        super.m_5625_(fallDistance * 1.5F);
    }

    @Override
    protected SoundEvent m_5501_() {
        return SoundEvents.f_12489_;
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return this.m_6162_() ? SoundEvents.f_12485_ : SoundEvents.f_12536_;
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return this.m_6162_() ? SoundEvents.f_12532_ : SoundEvents.f_12531_;
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        // pPos and pBlock are not consulted; the sound depends only on m_6162_ and always plays at
        // volume 0.15, pitch 1.0.
        SoundEvent soundevent = this.m_6162_() ? SoundEvents.f_12488_ : SoundEvents.f_12487_;
        this.m_5496_(soundevent, 0.15F, 1.0F);
    }

    @Override
    public boolean m_5957_ (){
        // Carrying an egg forces false whatever the parent returns, which also keeps MataBreedGoal
        // from starting a second clutch.
        return super.m_5957_() && !this.hasEgg();
    }

    @Override
    protected float m_6059_() {
        return this.f_19788_ + 0.15F;
    }

    @Override
    public float m_6134_() {
        // Returns 0.3 when m_6162_ is true and 1.0 otherwise.
        return this.m_6162_() ? 0.3F : 1.0F;
    }




    @Override
    protected PathNavigation m_6037_(Level pLevel) {
        // The returned navigation checks TRAVELLING on every position test, so that flag changes
        // routing while it is set.
        return new ArrauPathNavigation(this, pLevel);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        // The roll uses this parent's random. Example: chance 0.03 gives variant 4; 0.1 gives
        // m_188503_(4); 0.6 gives either parent's variant by a coin flip. A partner that is not a
        // MatamataEntity passes on this parent's variant.
        MatamataEntity babyTurtle = ModEntities.MATA_MATA.get().m_20615_(level);

        if (parent instanceof MatamataEntity matamataEntity) {
            RandomSource random = this.m_217043_();
            float chance = random.m_188501_();
            if (chance <= 0.05F) {
                babyTurtle.setVariant(4);
            } else if (chance <= 0.15F) {
                babyTurtle.setVariant(random.m_188503_(4));
            } else {
                if (random.m_188499_()) {
                    babyTurtle.setVariant(this.getVariant());
                } else {
                    babyTurtle.setVariant(matamataEntity.getVariant());
                }
            }
        } else
            babyTurtle.setVariant(this.getVariant());
        return babyTurtle;
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        // Checks the same item held by FOOD_ITEMS.
        return pStack.m_150930_(ModItems.PIRAPUTANGA_RAW.get().m_5456_());
    }

    // Hides when a non-sneaking player touches it, or is close and in sight
    public void updateRetreating(Player player) {
        // Operator precedence makes the check isTouching || (canSee && isClose), so contact alone
        // scares it even when m_142582_ is false. isClose compares m_20280_ against 16.0D.
        boolean canScare = EntitySelector.f_20406_.test(player) && !player.m_20163_();
        boolean isTouching = this.m_20191_().m_82381_(player.m_20191_());
        boolean canSee = this.m_142582_(player);
        boolean isClose = this.m_20280_(player) <= 16.0D;
        // Overwrites RETREATED from this one player only; m_8107_ combines the results across
        // players.
        this.setRetreated(canScare && (isTouching || canSee && isClose));
    }

    @Override
    public float m_5610_(@NotNull BlockPos pPos, @NotNull LevelReader pLevel) {
        // Unless going home, any position whose fluid matches FluidTags.f_13131_ scores 10.
        // Otherwise 10 goes to positions ArrauEggBlock.onSand accepts, and all others fall back to
        // the level's m_220419_ value.
        if (!this.isGoingHome() && pLevel.m_6425_(pPos).m_205070_(FluidTags.f_13131_)) {
            return 10.0F;
        } else
            return ArrauEggBlock.onSand(pLevel, pPos) ? 10.0F : pLevel.m_220419_(pPos);
    }




    @Override
    public void m_8107_() {
        super.m_8107_();

        // RETREATED ends up set when any returned player scares it. With none returned the flag
        // is cleared.
        List<Player> nearbyPlayers = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(10.0D));
        boolean retreated = false;
        // Each updateRetreating call overwrites the flag, so the OR into retreated is what keeps
        // an earlier player's true from being lost to a later one.
        for (Player player : nearbyPlayers) {
            this.updateRetreating(player);
            retreated |= this.hasRetreated();
        }
        this.setRetreated(retreated);
        // With the counter starting at 1 and raised by MataLayEggGoal, the level event fires at
        // counts 5, 10, 15 and so on. It only fires while laying and while onSand accepts the
        // current block, using the state of the block below.
        if (this.m_6084_() && this.isLayingEgg() && layEggCounter >= 1 && layEggCounter % 5 == 0){
            BlockPos blockpos = this.m_20183_();
            if (ArrauEggBlock.onSand(this.m_9236_(), blockpos)){
                this.m_9236_().m_46796_(2001, blockpos, Block.m_49956_(this.m_9236_().m_8055_(blockpos.m_7495_())));
            }
            }
        }

    @Override
    public void m_7023_(@NotNull Vec3 travelVector) {
        // Any current path is stopped so navigation does not resume the instant the flag clears,
        // and super still runs but with a zero input vector.
        if (this.shouldStopMoving()) {
            if (this.m_21573_().m_26570_() != null) {
                this.m_21573_().m_26573_();
            }
            travelVector = Vec3.f_82478_;
            super.m_7023_(travelVector);
            return;
        }

        // Underwater movement mechanics
        if (this.m_6109_() && this.m_20069_()) { // If mob can move and is in water
            // The input is applied at 0.1 and the velocity is damped by 0.9 per call. The -0.005
            // sink below is matched by the +0.005 that MataMoveControl.updateSpeed adds while
            // m_20069_ is true.
            this.m_19920_(0.1F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));

            // Sink slowly unless it has a target or is heading home and already near it
            if (this.m_5448_() == null && (!this.isGoingHome() || !this.getHomePos().m_203195_(this.m_20182_(), 20.0))) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            // Call the superclass travel method to handle default movement
            super.m_7023_(travelVector);
        }
    }


    @Override
    public boolean m_6573_(@NotNull Player player) {
        return false;
    }
    @Override
    public void m_8038_(@NotNull ServerLevel level, @NotNull LightningBolt lightningBolt) {
        // Bypasses the parent reaction and applies Float.MAX_VALUE damage from m_269548_.
        this.m_6469_(this.m_269291_().m_269548_(), Float.MAX_VALUE);

    }



    /**
     * Replaces the default mover: every m_8126_ call first applies updateSpeed's medium-based
     * speed caps, then turns toward the wanted position and eases speed toward the goal's target.
     */
    static class MataMoveControl extends MoveControl {
        private final MatamataEntity matamataEntity;

        MataMoveControl(MatamataEntity matamataEntity) {
            super(matamataEntity);
            this.matamataEntity = matamataEntity;
        }

        /**
         * Each branch divides the current speed and applies a floor. Example: 0.35 with m_20069_
         * true and home beyond 5 becomes max(0.07, 0.04) = 0.07; if m_6162_ also holds, that
         * becomes max(0.0467, 0.03) ≈ 0.0467. When m_20096_ holds instead, it becomes max(0.175,
         * 0.04) = 0.175.
         */
        private void updateSpeed() {
            if (this.matamataEntity.m_20069_()) {
                this.matamataEntity.m_20256_(this.matamataEntity.m_20184_().m_82520_(0.0, 0.005, 0.0));
                if (!(this.matamataEntity.getHomePos().m_203195_(this.matamataEntity.m_20182_(), 5.0))) {
                    this.matamataEntity.m_7910_(Math.max(this.matamataEntity.m_6113_() / 5.0F, 0.04F));
                }

                if (this.matamataEntity.m_6162_()) {
                    this.matamataEntity.m_7910_(Math.max(this.matamataEntity.m_6113_() / 1.5F, 0.03F));
                }
            } else if (this.matamataEntity.m_20096_()) {
                this.matamataEntity.m_7910_(Math.max(this.matamataEntity.m_6113_() / 2.0F, 0.04F));
            }

        }

        @Override
        public void m_8126_() {
            this.updateSpeed();
            // Steering only happens for MOVE_TO while the navigator still has a path; in every
            // other case speed is reset to 0.15.
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.matamataEntity.m_21573_().m_26571_()) {
                double dx = this.f_24975_ - this.matamataEntity.m_20185_();
                double dy = this.f_24976_ - this.matamataEntity.m_20186_();
                double dz = this.f_24977_ - this.matamataEntity.m_20189_();
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // A wanted position within 1.0E-5 sets speed 0, which also avoids dividing by a
                // near-zero distance below.
                if (distance < (double)1.0E-5F) {
                    this.f_24974_.m_7910_(0.0F);
                } else {
                    // After normalising, dy lies in -1..1, so the vertical push below is at most a
                    // tenth of the current speed; e.g. speed 0.1 with the target straight above
                    // adds 0.01.
                    dy /= distance;
                    // The atan2 result is converted to degrees with 90 subtracted, and m_24991_
                    // limits each turn to 90 degrees; the body yaw is copied so the body turns
                    // with the head.
                    float targetYaw = (float)(Mth.m_14136_(dz, dx) * (double)(180F / (float)Math.PI)) - 90.0F;
                    this.matamataEntity.m_146922_(this.m_24991_(this.matamataEntity.m_146908_(), targetYaw, 90.0F));
                    this.matamataEntity.f_20883_ = this.matamataEntity.m_146908_();
                    // Example: TemptGoal's 1.1 modifier times the attribute's 0.35 gives a target
                    // of 0.385. Speed moves toward it by factor 0.15 per call, starting from what
                    // updateSpeed left.
                    float targetSpeed = (float)(this.f_24978_ * this.matamataEntity.m_21133_(Attributes.f_22279_));
                    this.matamataEntity.m_7910_(Mth.m_14179_(0.15F, this.matamataEntity.m_6113_(), targetSpeed));
                    this.matamataEntity.m_20256_(this.matamataEntity.m_20184_().m_82520_(0.0, (double)this.matamataEntity.m_6113_() * dy * 0.1, 0.0));
                }
            } else {
                this.matamataEntity.m_7910_(0.15F);
            }

        }
    }

    /**
     * The stroll runs only out of water, with no egg and while not heading home, so land wandering
     * never competes with the home or laying goals.
     */
    static class MataRandomStrollGoal extends RandomStrollGoal {
        private final MatamataEntity matamataEntity;
        MataRandomStrollGoal(MatamataEntity matamataEntity, double speedModifier, int interval) {
            super(matamataEntity, speedModifier, interval);
            this.matamataEntity = matamataEntity;
        }
        @Override
        public boolean m_8036_() {
            return !this.f_25725_.m_20069_() && !this.matamataEntity.isGoingHome() && !matamataEntity.hasEgg() && super.m_8036_();
        }
    }

    static class MataBreedGoal extends BreedGoal {
        private final MatamataEntity matamataEntity;
        MataBreedGoal(MatamataEntity animal, double speed) {
            super(animal, speed);
            this.matamataEntity = animal;
        }
        @Override
        public boolean m_8036_() {
            return super.m_8036_() && !this.matamataEntity.hasEgg();
        }

        @Override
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
                CriteriaTriggers.f_10581_.m_147278_(serverplayer, this.f_25113_, this.f_25115_, (AgeableMob)null);
            }
            this.matamataEntity.setHasEgg(true);
            this.f_25113_.m_146762_(6000);
            this.f_25115_.m_146762_(6000);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            RandomSource randomsource = this.f_25113_.m_217043_();
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                // The orb value is m_188503_(7) + 1, and the orb is spawned only when the game
                // rule f_46135_ is on.
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), randomsource.m_188503_(7) + 1));
            }
        }
    }

    static class MataGoToWaterGoal extends MoveToBlockGoal {
        private final MatamataEntity matamataEntity;
        private static final int GIVE_UP_TICKS = 1200;
        MataGoToWaterGoal(MatamataEntity matamataEntity, double speedModifier) {
            // The speed is fixed once, when the goal is built: an entity for which m_6162_ holds
            // then gets 2.0 for the goal's lifetime. Search range is 24.
            super(matamataEntity, matamataEntity.m_6162_() ? (double)2.0F : speedModifier, 24);
            this.matamataEntity = matamataEntity;
            this.f_25603_ = -1;
        }
        @Override
        public boolean m_8045_() {
            // Keeps going while m_20069_ is false, the chosen block still passes m_6465_, and at
            // most 1200 ticks have been counted in f_25601_.
            return !this.matamataEntity.m_20069_() && this.f_25601_ <= 1200 && this.m_6465_(this.matamataEntity.m_9236_(), this.f_25602_);
        }
        @Override
        public boolean m_8036_() {
            // When m_6162_ holds and the entity is out of water, the home and egg checks are
            // skipped, so only the parent's search decides.
            if (this.matamataEntity.m_6162_() && !this.matamataEntity.m_20069_()) {
                return super.m_8036_();
            } else return !this.matamataEntity.isGoingHome() && !this.matamataEntity.m_20069_() && !this.matamataEntity.hasEgg() && super.m_8036_();
        }

        @Override
        public boolean m_8064_() {
            // Returns true whenever f_25601_ is a multiple of 160, e.g. at 0, 160 and 320.
            return this.f_25601_ % 160 == 0;
        }

        @Override
        protected boolean m_6465_(LevelReader pLevel, @NotNull BlockPos pPos) {
            // Only the exact block Blocks.f_49990_ counts as a destination.
            return pLevel.m_8055_(pPos).m_60713_(Blocks.f_49990_);
        }
    }
    static class MataLayEggGoal extends MoveToBlockGoal{
        private final MatamataEntity matamataEntity;
        MataLayEggGoal(MatamataEntity matamataEntity, double speedModifier) {
            super(matamataEntity, speedModifier, 16);
            this.matamataEntity = matamataEntity;
        }
        @Override
        public boolean m_8036_() {
            // Requires an egg and home within 9; ArrauGoHomeGoal stops at 7, so an entity arriving
            // home already satisfies this.
            return this.matamataEntity.hasEgg() && this.matamataEntity.getHomePos().m_203195_(this.matamataEntity.m_20182_(), 9.0) && super.m_8036_();
        }
        @Override
        public boolean m_8045_(){
            return super.m_8045_() && this.matamataEntity.hasEgg() && this.matamataEntity.getHomePos().m_203195_(this.matamataEntity.m_20182_(), 9.0);
        }


        @Override
        public void m_8037_() {
            super.m_8037_();
            BlockPos blockpos = this.matamataEntity.m_20183_();
            if (!this.matamataEntity.m_20069_() && this.m_25625_()) {
                if (this.matamataEntity.layEggCounter < 1) {
                    this.matamataEntity.setLayingEgg(true);
                } else if (this.matamataEntity.layEggCounter > this.m_183277_(10)) {
                    Level level = this.matamataEntity.m_9236_();
                    level.m_5594_((Player)null, blockpos, SoundEvents.f_12486_, SoundSource.BLOCKS, 0.3F, 0.9F + level.f_46441_.m_188501_() * 0.2F);
                    // The egg goes in the block above the sand target, the same block m_6465_
                    // required to pass m_46859_, holding 1 to 4 eggs from m_188503_(4) + 1.
                    BlockPos eggPos = this.f_25602_.m_7494_();
                    BlockState blockstate = ModBlocks.MATAMATA_EGG.get().m_49966_().m_61124_(ArrauEggBlock.EGGS, Integer.valueOf(this.matamataEntity.f_19796_.m_188503_(4) + 1));
                    level.m_7731_(eggPos, blockstate, 3);
                    level.m_220407_(GameEvent.f_157797_, eggPos, GameEvent.Context.m_223719_(this.matamataEntity, blockstate));
                    this.matamataEntity.setHasEgg(false);
                    this.matamataEntity.setLayingEgg(false);
                    this.matamataEntity.m_27601_(1);
                }

                if (this.matamataEntity.isLayingEgg()) {
                    this.matamataEntity.layEggCounter++;
                }
            }
        }

        @Override
        protected boolean m_6465_(LevelReader pLevel, BlockPos pPos) {
            // A target is a block accepted by ArrauEggBlock.isSand with the block above passing
            // m_46859_.
            return pLevel.m_46859_(pPos.m_7494_()) && ArrauEggBlock.isSand(pLevel, pPos);
        }
    }

    /**
     * Starts at once for an egg carrier. Otherwise it starts only on a random roll, and only when
     * home is farther than the 64 used by m_203195_. It ends within 7 of home, when no route
     * target is found, or after m_183277_(600) ticks spent within 16.
     */
    static class ArrauGoHomeGoal extends Goal {
        private final MatamataEntity matamataEntity;
        private final double speedModifier;
        private boolean stuck;
        private int closeToHomeTryTicks;
        private static final int GIVE_UP_TICKS = 600;

        ArrauGoHomeGoal(MatamataEntity matamataEntity, double speedModifier) {
            this.matamataEntity = matamataEntity;
            this.speedModifier = speedModifier;
        }

        @Override
        public boolean m_8036_() {
            // Entities for which m_6162_ holds never go home; an egg carrier starts without the
            // random roll so laying is never delayed.
            if (this.matamataEntity.m_6162_()) {
                return false;
            } else if (this.matamataEntity.hasEgg()) {
                return true;
            } else if (this.matamataEntity.m_217043_().m_188503_(m_186073_(700)) != 0) {
                return false;
            } else {
                return !this.matamataEntity.getHomePos().m_203195_(this.matamataEntity.m_20182_(), 64.0D);
            }
        }

        @Override
        public void m_8056_() {
            this.matamataEntity.setGoingHome(true);
            this.stuck = false;
            this.closeToHomeTryTicks = 0;
        }
        @Override
        public void m_8041_() {
            this.matamataEntity.setGoingHome(false);
        }
        @Override
        public boolean m_8045_() {
            return !this.matamataEntity.getHomePos().m_203195_(this.matamataEntity.m_20182_(), 7.0D) && !this.stuck && this.closeToHomeTryTicks <= this.m_183277_(600);
        }
        @Override
        public void m_8037_() {
            BlockPos blockpos = this.matamataEntity.getHomePos();
            // Only ticks within 16 of home count toward the give-up limit, so a long trip from
            // afar is not cut short.
            boolean closeToHome = blockpos.m_203195_(this.matamataEntity.m_20182_(), 16.0D);
            if (closeToHome) {
                ++this.closeToHomeTryTicks;
            }

            // A new waypoint is picked only after the previous path finishes, aiming toward home
            // through DefaultRandomPos with a narrow cone first and a wide one second.
            if (this.matamataEntity.m_21573_().m_26571_()) {
                Vec3 homeVec = Vec3.m_82539_(blockpos);
                Vec3 target = DefaultRandomPos.m_148412_(this.matamataEntity, 16, 3, homeVec, (double)((float)Math.PI / 10F));
                if (target == null) {
                    target = DefaultRandomPos.m_148412_(this.matamataEntity, 8, 7, homeVec, (double)((float)Math.PI / 2F));
                }

                // Far from home, a first pick that is not the block Blocks.f_49990_ is replaced by
                // a third pick. That pick may itself be null, and then it marks the goal stuck.
                if (target != null && !closeToHome && !this.matamataEntity.m_9236_().m_8055_(BlockPos.m_274446_(target)).m_60713_(Blocks.f_49990_)) {
                    target = DefaultRandomPos.m_148412_(this.matamataEntity, 16, 5, homeVec, (double)((float)Math.PI / 2F));
                }

                if (target == null) {
                    this.stuck = true;
                } else {
                    this.matamataEntity.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, this.speedModifier);
                }
            }
        }
    }
    /**
     * Picks one distant target when it starts, then hops toward it through DefaultRandomPos
     * waypoints. It ends once a waypoint cannot be found, the path finishes, or homing, an egg or
     * m_27593_ appears; TRAVELLING is held meanwhile.
     */
    static class ArrauTravelGoal extends Goal {
        private final MatamataEntity matamataEntity;
        private final double speedModifier;
        private boolean stuck;
        ArrauTravelGoal(MatamataEntity matamataEntity, double speedModifier) {
            this.matamataEntity = matamataEntity;
            this.speedModifier = speedModifier;
        }
        @Override
        public boolean m_8036_() {
            return !this.matamataEntity.isGoingHome() && !this.matamataEntity.hasEgg() && this.matamataEntity.m_20069_();
        }

        @Override
        public void m_8056_() {
            int horizontalRange = 512;
            int verticalRange = 4;
            RandomSource randomsource = this.matamataEntity.f_19796_;
            // Offsets span -512..512 on x and z and -4..4 on y; a y offset that would pass
            // m_5736_() - 1 is zeroed instead of clamped.
            int offsetX = randomsource.m_188503_(1025) - 512;
            int offsetY = randomsource.m_188503_(9) - 4;
            int offsetZ = randomsource.m_188503_(1025) - 512;
            if ((double)offsetY + this.matamataEntity.m_20186_() > (double)(this.matamataEntity.m_9236_().m_5736_() - 1)) {
                offsetY = 0;
            }

            BlockPos blockpos = BlockPos.m_274561_((double)offsetX + this.matamataEntity.m_20185_(), (double)offsetY + this.matamataEntity.m_20186_(), (double)offsetZ + this.matamataEntity.m_20189_());
            this.matamataEntity.setTravelPos(blockpos);
            this.matamataEntity.setTravelling(true);
            this.stuck = false;
        }

        @Override
        public void m_8037_() {
            if (this.matamataEntity.m_21573_().m_26571_()) {
                Vec3 travelVec = Vec3.m_82539_(this.matamataEntity.getTravelPos());
                Vec3 target = DefaultRandomPos.m_148412_(this.matamataEntity, 16, 3, travelVec, (double)((float)Math.PI / 10F));
                if (target == null) {
                    target = DefaultRandomPos.m_148412_(this.matamataEntity, 8, 7, travelVec, (double)((float)Math.PI / 2F));
                }

                if (target != null) {
                    int x = Mth.m_14107_(target.f_82479_);
                    int z = Mth.m_14107_(target.f_82481_);
                    int margin = 34;
                    // A waypoint is dropped unless m_151572_ passes for the square from x - 34 to
                    // x + 34 and z - 34 to z + 34 around it; a dropped waypoint then marks the
                    // goal stuck.
                    if (!this.matamataEntity.m_9236_().m_151572_(x - 34, z - 34, x + 34, z + 34)) {
                        target = null;
                    }
                }
                if (target == null) {
                    this.stuck = true;
                } else {
                    this.matamataEntity.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, this.speedModifier);
                }
            }
        }
        @Override
        public boolean m_8045_() {
            return !this.matamataEntity.m_21573_().m_26571_() && !this.stuck && !this.matamataEntity.isGoingHome() && !this.matamataEntity.m_27593_() && !this.matamataEntity.hasEgg();
        }

        @Override
        public void m_8041_() {
            // Clearing TRAVELLING here returns ArrauPathNavigation to its normal position test.
            this.matamataEntity.setTravelling(false);
            super.m_8041_();
        }
    }

    static class ArrauPathNavigation extends AmphibiousPathNavigation {
        ArrauPathNavigation(MatamataEntity matamataEntity, Level level) {
            super(matamataEntity, level);
        }

        @Override
        public boolean m_6342_(BlockPos pPos) {
            // While travelling, only positions that are themselves the block Blocks.f_49990_
            // qualify; otherwise any position whose block below fails m_60795_ qualifies.
            if (this.f_26494_ instanceof MatamataEntity matamataEntity && matamataEntity.isTravelling()){
                return this.f_26495_.m_8055_(pPos).m_60713_(Blocks.f_49990_);
        }
            return !this.f_26495_.m_8055_(pPos.m_7495_()).m_60795_();
    }
    }
}
