/*
 * Defines a water-bound mob animated through GeckoLib, whose three synced values (a fish flag, a
 * moistness counter and a colour variant) are defaulted, saved and loaded under the keys
 * "GotFish", "Moistness" and "Variant". The variant is rolled at spawn, and the moistness counter
 * falls by one per update while the mob is dry and causes damage at zero or below. Its goals
 * combine breathing, seeking water, random swimming, jumping and melee with two inner goals:
 * escorting a nearby swimming player while applying BOTO_CHARM, and chasing and dropping floating
 * items. Using an item from the checked tag sets the fish flag.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ai.fish.BotoJumpGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.FollowBoatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WoolCarpetBlock;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BotoEntity extends WaterAnimal implements GeoEntity {
    /**
     * Synced through the entity data manager, so the fish flag, moistness and variant reach
     * clients; each gets its default in the data-definition override below.
     */
    private static final EntityDataAccessor<Boolean> GOT_FISH = SynchedEntityData.m_135353_(BotoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> MOISTNESS_LEVEL = SynchedEntityData.m_135353_(BotoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(BotoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Shared by the swim-with-player goal: the nearest player must be within the 10.0 range passed
     * here.
     */
    static final TargetingConditions SWIM_WITH_PLAYER_TARGETING = TargetingConditions.m_148353_().m_26883_(10.0D).m_148355_();

    public BotoEntity(EntityType<? extends WaterAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Smooth swimming controls let the mob turn and pitch gradually in water instead of
        // snapping toward its target.
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        this.m_21553_(true);
    }

    public static boolean checkWaterSpawnRules(EntityType<? extends WaterAnimal> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Spawning needs water-tagged fluid at the position and a Y no higher than the level's
        // m_5736_ value, so positions above that value fail even in water.
        return pLevel.m_6425_(pPos).m_205070_(FluidTags.f_13131_) && pPos.m_123342_() <= pLevel.m_5736_();
    }

    @Override
    public boolean m_6914_(LevelReader pLevel) {
        // Defers the obstruction check for this entity to the level reader.
        return pLevel.m_45784_(this);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Resets pitch to zero before the variant roll so a fresh spawn starts level.
        this.m_146926_(0.0F);
        // 10% pink, 15% dusky, the rest puce
        float f = this.m_217043_().m_188501_();
        if(f <= 0.1f) {
            this.setVariant(2);
        } else if(f <= 0.25f) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    public static DyeColor getCarpetColor(ItemStack pStack) {
        // Resolves the stack's item to its block; items without a carpet block give null, so
        // callers must handle null.
        Block block = Block.m_49814_(pStack.m_41720_());
        return block instanceof WoolCarpetBlock ? ((WoolCarpetBlock)block).m_58309_() : null;
    }

    public static String getVariantName(int variant) {
        String s;

        // Any value other than 1 or 2, including 0 and out-of-range numbers such as 5, maps to
        // "puce".
        switch (variant) {
            case 1 -> s = "dusky";
            case 2 -> s = "pink";
            default -> s = "puce";
        }

        return s;
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    public void setVariant(int pType) {
        this.f_19804_.m_135381_(DATA_VARIANT, pType);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Example: the mob starts with 15 health, movement speed 1.2 and attack damage 3.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 15.0D).m_22268_(Attributes.f_22279_, (double) 1.2F).m_22268_(Attributes.f_22281_, 3.0D);
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        // Chooses between two ambient sounds depending on whether the mob is in water.
        return this.m_20069_() ? SoundEvents.f_11800_ : SoundEvents.f_11799_;
    }

    protected SoundEvent m_5501_() {
        return SoundEvents.f_11808_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11804_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11802_;
    }

    protected SoundEvent m_5509_() {
        return SoundEvents.f_11807_;
    }

    @Override
    public boolean m_6040_() {
        // Hard-coded false regardless of the mob's state.
        return false;
    }

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with zero transition ticks, so the swim and flop animations switch
        // immediately when the in-water state flips.
        controllers.add(new AnimationController<>(this,"controller",0,this::predicate));
    }

    public void setGotFish(boolean pGotFish) {
        this.f_19804_.m_135381_(GOT_FISH, pGotFish);
    }

    public int getMoistnessLevel() {
        return this.f_19804_.m_135370_(MOISTNESS_LEVEL);
    }

    public boolean gotFish() {
        return this.f_19804_.m_135370_(GOT_FISH);
    }

    public void setMoisntessLevel(int pMoistnessLevel) {
        this.f_19804_.m_135381_(MOISTNESS_LEVEL, pMoistnessLevel);
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        // Re-evaluated on every animation pass, so leaving water switches the mob to FLOP without
        // any other trigger.
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    @Override
    protected void m_8099_() {
        // Goals with lower priority numbers win when they compete for the same flags; breathing,
        // finding water and random swimming all sit at 0.
        this.f_21345_.m_25352_(0, new BreathAirGoal(this));
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        // Speed modifier 4.0 makes escorting a player much faster than random swimming at 0.9.
        this.f_21345_.m_25352_(2, new BotoSwimWithPlayerGoal(this, 4.0D));
        this.f_21345_.m_25352_(8, new PlayWithItemsGoal());
        this.f_21345_.m_25352_(0, new CustomRandomSwimGoal(this, 0.9, 1, 20, 20, 3));
        this.f_21345_.m_25352_(5, new BotoJumpGoal(this, 10));
        this.f_21345_.m_25352_(6, new MeleeAttackGoal(this, (double) 1.2F, true));
        this.f_21345_.m_25352_(8, new FollowBoatGoal(this));
        this.f_21345_.m_25352_(9, new AvoidEntityGoal<>(this, Guardian.class, 8.0F, 1.0D, 1.0D));
        // The target selector only adds retaliation, so the melee goal acts on whatever hurt the
        // mob, with the Guardian class passed to that goal.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Guardian.class)).m_26044_());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Keys match those written in the save method below; a missing key reads as false or 0, so
        // older saves load as puce with zero moistness.
        this.setGotFish(compoundTag.m_128471_("GotFish"));
        this.setVariant(compoundTag.m_128451_("Variant"));
        this.setMoisntessLevel(compoundTag.m_128451_("Moistness"));
        this.readPersistentAngerSaveData(this.m_9236_(), compoundTag);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        this.addPersistentAngerSaveData(pCompound);
        pCompound.m_128405_("Variant", this.getVariant());
        pCompound.m_128379_("GotFish",this.gotFish());
        pCompound.m_128405_("Moistness", this.getMoistnessLevel());

    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(GOT_FISH, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        // New mobs start fully moist at 2400, the same value restored whenever they are wet.
        this.f_19804_.m_135372_(MOISTNESS_LEVEL, 2400);
    }

    private void addPersistentAngerSaveData(CompoundTag pCompound) {

    }

    private void readPersistentAngerSaveData(Level pLevel, CompoundTag pCompound) {

    }

    protected PathNavigation m_6037_(Level pLevel) {
        // Water-bound navigation keeps computed paths within water.
        return new WaterBoundPathNavigation(this, pLevel);
    }

    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        // Eye height is fixed at 0.3 for every pose and size.
        return 0.3F;
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Damage is the attack attribute truncated to an int, for example 3.0 becomes 3; the sound
        // and the chained effect call run only when the hit lands.
        boolean flag = entity.m_6469_(this.m_269291_().m_269333_(this), (int)this.m_21133_(Attributes.f_22281_));
        if (flag) {
            this.m_19970_(this, entity);
            this.m_5496_(SoundEvents.f_11801_, 1.0F, 1.0F);
        }

        return flag;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // All moistness and particle logic is skipped when this check is true.
        if (!m_21525_()) {
            // Dries out slowly when out of water and rain
            if (m_20071_()) {
                // Any contact with water or rain restores the full 2400, so drying only counts
                // consecutive dry updates.
                setMoisntessLevel(2400);
            } else {
                // The counter keeps decreasing below zero, and every update at zero or below deals
                // 1.0 damage until the mob is wet again.
                setMoisntessLevel(getMoistnessLevel() - 1);
                if (getMoistnessLevel() <= 0) {
                    m_6469_(m_269291_().m_269483_(), 1.0F);
                }
            }
            // Bubble trails appear only on the client, in water, and when squared speed exceeds
            // 0.03.
            if (m_9236_().f_46443_ && m_20069_() && m_20184_().m_82556_() > 0.03D) {
                Vec3 vec3 = this.m_20252_(0.0F);
                // Converts yaw from degrees to radians; with yaw 0 this gives f = 0.3 and f1 = 0,
                // placing the two trails 0.3 apart on either side along the X axis.
                float f = Mth.m_14089_(this.m_146908_() * 0.017453292F) * 0.3F;
                float f1 = Mth.m_14031_(this.m_146908_() * 0.017453292F) * 0.3F;
                // Random distance behind the body, between 0.5 and 1.2 look-vector lengths.
                float f2 = 1.2F - this.f_19796_.m_188501_() * 0.7F;

                for (int i = 0; i < 2; ++i) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123776_, this.m_20185_() - vec3.f_82479_ * f2 + f, this.m_20186_() - vec3.f_82480_,
                            this.m_20189_() - vec3.f_82481_ * f2 + f1, 0.0D, 0.0D, 0.0D);
                    this.m_9236_().m_7106_(ParticleTypes.f_123776_, this.m_20185_() - vec3.f_82479_ * f2 - f, this.m_20186_() - vec3.f_82480_,
                            this.m_20189_() - vec3.f_82481_ * f2 - f1, 0.0D, 0.0D, 0.0D);
                }
            }

        }
    }

    protected boolean closeToNextPos() {
        BlockPos blockpos = this.m_21573_().m_26567_();
        // Twelve blocks is the threshold for being close to the navigation target; with no target
        // this returns false.
        return blockpos != null ? blockpos.m_203195_(this.m_20182_(), 12.0D) : false;
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // Custom water movement only applies when this side controls the mob and it is in water;
        // otherwise the parent movement runs.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Damps velocity by 10% per call so swimming speed settles instead of building up.
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                // Without a current target the mob sinks slowly by 0.005 per call.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(pTravelVector);
        }

    }

    @Override
    public void m_7822_(byte pId) {
        // Event id 38 spawns particles around the mob; every other id is handled by the parent.
        if (pId == 38) {
            this.addParticlesAroundSelf(ParticleTypes.f_123748_);
        } else {
            super.m_7822_(pId);
        }
    }

    private void addParticlesAroundSelf(ParticleOptions pParticleOption) {
        for (int i = 0; i < 7; ++i) {
            // Gaussian values scaled by 0.01 give the seven particles only a slight drift.
            double d0 = this.f_19796_.m_188583_() * 0.01D;
            double d1 = this.f_19796_.m_188583_() * 0.01D;
            double d2 = this.f_19796_.m_188583_() * 0.01D;
            this.m_9236_().m_7106_(pParticleOption, this.m_20208_(1.0D), this.m_20187_() + 0.2D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }

    @Override
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);

        // Only non-empty stacks in the checked item tag feed the mob; anything else falls through
        // to the parent interaction.
        if (!itemstack.m_41619_() && itemstack.m_204117_(ItemTags.f_13156_)) {
            if (!this.m_9236_().f_46443_) {
                // Sound is played on the server side only, while the fish flag is set on both
                // sides.
                this.m_5496_(SoundEvents.f_11803_, 1.0F, 1.0F);
            }

            this.setGotFish(true);
            // One item is consumed unless the player's ability flag checked here is set.
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // The returned result depends on whether this side is the client.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else {
            return super.m_6071_(pPlayer, pHand);
        }
    }

    /**
     * Uses MOVE and LOOK flags, so while active it blocks other goals that need steering or
     * looking.
     */
    static class BotoSwimWithPlayerGoal extends Goal {
        private final BotoEntity botoEntity;
        private final double speedModifier;
        @Nullable
        private Player player;

        BotoSwimWithPlayerGoal(BotoEntity pBoto, double pSpeedModifier) {
            this.botoEntity = pBoto;
            this.speedModifier = pSpeedModifier;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // Searches for the nearest player matching the shared targeting conditions and keeps
            // it for the later callbacks.
            this.player = this.botoEntity.m_9236_().m_45946_(BotoEntity.SWIM_WITH_PLAYER_TARGETING, this.botoEntity);
            if (this.player == null) {
                return false;
            } else {
                // Escort starts only if that player is swimming and is not the mob's current
                // attack target.
                return this.player.m_6069_() && this.botoEntity.m_5448_() != this.player;
            }
        }

        @Override
        public boolean m_8045_() {
            // 256 is 16 squared, so the escort stops once the player stops swimming or moves more
            // than 16 blocks away.
            return this.player != null && this.player.m_6069_() && this.botoEntity.m_20280_(this.player) < 256.0D;
        }

        @Override
        public void m_8056_() {
            // Each start gives the player a 50-tick BOTO_CHARM effect credited to this mob.
            this.player.m_147207_(new MobEffectInstance(ModEffects.BOTO_CHARM.get(), 50), this.botoEntity);
        }

        @Override
        public void m_8041_() {
            // Clearing the player and stopping navigation ensures the next start picks a fresh
            // player.
            this.player = null;
            this.botoEntity.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            this.botoEntity.m_21563_().m_24960_(this.player, (float) (this.botoEntity.m_8085_() + 20), (float) this.botoEntity.m_8132_());
            // 6.25 is 2.5 squared: within 2.5 blocks the mob halts instead of pushing into the
            // player.
            if (this.botoEntity.m_20280_(this.player) < 6.25D) {
                this.botoEntity.m_21573_().m_26573_();
            } else {
                this.botoEntity.m_21573_().m_5624_(this.player, this.speedModifier);
            }

            // Re-applies the 50-tick effect while the player keeps swimming, so it stays active
            // throughout the escort.
            if (this.player.m_6069_() && this.player.m_9236_().f_46441_.m_188503_(1) == 0) {
                this.player.m_147207_(new MobEffectInstance(ModEffects.BOTO_CHARM.get(), 50), this.botoEntity);
            }

        }
    }

    /**
     * An inner class so it can read the outer mob's tick count, random source and equipment
     * directly.
     */
    class PlayWithItemsGoal extends Goal {
        /**
         * Holds the tick count before which the goal may not start again.
         */
        private int cooldown;

        @Override
        public boolean m_8036_() {
            // Example: a cooldown of 1042 blocks starting until the tick count reaches 1042.
            if (this.cooldown > BotoEntity.this.f_19797_) {
                return false;
            } else {
                List<ItemEntity> list = BotoEntity.this.m_9236_().m_6443_(ItemEntity.class, BotoEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), BotoEntity.ALLOWED_ITEMS);
                // Starts if a matching item floats within 8 blocks or the mob already holds
                // something to drop.
                return !list.isEmpty() || !BotoEntity.this.m_6844_(EquipmentSlot.MAINHAND).m_41619_();
            }
        }

        @Override
        public void m_8056_() {
            List<ItemEntity> list = BotoEntity.this.m_9236_().m_6443_(ItemEntity.class, BotoEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), BotoEntity.ALLOWED_ITEMS);
            if (!list.isEmpty()) {
                // Moves toward the first item returned by the search, not necessarily the nearest.
                BotoEntity.this.m_21573_().m_5624_(list.get(0), 1.2000000476837158D);
                BotoEntity.this.m_5496_(SoundEvents.f_11806_, 1.0F, 1.0F);
            }

            this.cooldown = 0;
        }

        @Override
        public void m_8041_() {
            ItemStack itemstack = BotoEntity.this.m_6844_(EquipmentSlot.MAINHAND);
            if (!itemstack.m_41619_()) {
                this.drop(itemstack);
                BotoEntity.this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                // The cooldown is set only when a held item was dropped, delaying reuse by 0 to 99
                // ticks from now.
                this.cooldown = BotoEntity.this.f_19797_ + BotoEntity.this.f_19796_.m_188503_(100);
            }

        }

        @Override
        public void m_8037_() {
            List<ItemEntity> list = BotoEntity.this.m_9236_().m_6443_(ItemEntity.class, BotoEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), BotoEntity.ALLOWED_ITEMS);
            ItemStack itemstack = BotoEntity.this.m_6844_(EquipmentSlot.MAINHAND);
            // A held item is always dropped before any further chasing, so the mob never holds an
            // item for long.
            if (!itemstack.m_41619_()) {
                this.drop(itemstack);
                BotoEntity.this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            } else if (!list.isEmpty()) {
                BotoEntity.this.m_21573_().m_5624_(list.get(0), 1.2000000476837158D);
            }

        }

        private void drop(ItemStack pStack) {
            if (!pStack.m_41619_()) {
                // The item spawns 0.3 below eye height.
                double d0 = BotoEntity.this.m_20188_() - (double) 0.3F;
                ItemEntity itementity = new ItemEntity(BotoEntity.this.m_9236_(), BotoEntity.this.m_20185_(), d0, BotoEntity.this.m_20189_(), pStack);
                // The 40 pickup delay, combined with the ALLOWED_ITEMS filter, keeps the mob from
                // chasing the item it just dropped right away.
                itementity.m_32010_(40);
                itementity.m_32052_(BotoEntity.this.m_20148_());
                float f = 0.3F;
                float f1 = BotoEntity.this.f_19796_.m_188501_() * ((float)Math.PI * 2F);
                float f2 = 0.02F * BotoEntity.this.f_19796_.m_188501_();
                // Throws at speed 0.3 along the facing direction, scaled by pitch, plus random
                // sideways jitter of up to 0.02; with yaw 0 and pitch 0 the item moves about 0.3
                // along Z with no vertical speed.
                itementity.m_20334_(0.3F * -Mth.m_14031_(BotoEntity.this.m_146908_() * ((float)Math.PI / 180F)) * Mth.m_14089_(BotoEntity.this.m_146909_() * ((float)Math.PI / 180F)) + Mth.m_14089_(f1) * f2, 0.3F * Mth.m_14031_(BotoEntity.this.m_146909_() * ((float)Math.PI / 180F)) * 1.5F, 0.3F * Mth.m_14089_(BotoEntity.this.m_146908_() * ((float)Math.PI / 180F)) * Mth.m_14089_(BotoEntity.this.m_146909_() * ((float)Math.PI / 180F)) + Mth.m_14031_(f1) * f2);
                BotoEntity.this.m_9236_().m_7967_(itementity);
            }

        }
    }

    /**
     * Matches only item entities with no pickup delay that are alive and in water; both search
     * sites in the item goal use this filter.
     */
    public static final Predicate<ItemEntity> ALLOWED_ITEMS = (itemEntity) -> !itemEntity.m_32063_() && itemEntity.m_6084_() && itemEntity.m_20069_();
}
