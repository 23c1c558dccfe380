/*
 * A GeckoLib-animated water mob with three synced values: a variant number, a size scale and a
 * moistness counter. The constructor picks a random scale and m_6518_ rolls the variant at spawn;
 * all three values are saved to and loaded from the entity tag under matching keys. Each m_8119_
 * call refills moistness while m_20071_ holds, otherwise counts it down and deals damage once it
 * reaches zero, and m_7023_ adds its own drag and sinking in water. Using one specific item on the
 * mob hands the player a milk item, and the animation predicate picks swim or flop from m_20069_.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EatSeaGrassGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.item.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.FollowBoatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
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

public class ManateeEntity extends WaterAnimal implements GeoEntity {

    private static final EntityDataAccessor<Integer> MOISTNESS_LEVEL = SynchedEntityData.m_135353_(ManateeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(ManateeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(ManateeEntity.class, EntityDataSerializers.f_135029_);
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public ManateeEntity(EntityType<? extends WaterAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        this.m_21553_(true);
        // Scale falls in [0.8, 1.2): a Math.random() of 0.5 gives 0.8 + 0.5 * 0.4 = 1.0. A scale
        // loaded later by m_7378_ replaces this value.
        float randomScale = 0.8F + (float) (Math.random() * 0.4f); // Create random size
        setEntityScale(randomScale);
    }

    //------ For Spawning -------//

    public static boolean checkWaterSpawnRules(EntityType<? extends WaterAnimal> pType, ServerLevelAccessor pLevel, MobSpawnType pReason, BlockPos pPos, RandomSource pRandom) {
        // Allows a spawn only where the fluid at the position has tag f_13131_ and the Y
        // coordinate is at or below the level's m_5736_ value; the type, reason and random
        // arguments are ignored.
        return pLevel.m_6425_(pPos).m_205070_(FluidTags.f_13131_) && pPos.m_123342_() <= pLevel.m_5736_();
    }

    @Override
    public boolean m_6914_(LevelReader pLevel) {
        // The whole placement check is handed to the level's m_45784_ for this entity.
        return pLevel.m_45784_(this);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pSpawnType, @Nullable SpawnGroupData pSpawnGroupData, @Nullable CompoundTag pDataTag) {
        float idk = 0F;
        this.m_146926_(idk);
        //-------Variant---------//
        float whoKnows = this.m_217043_().m_188501_();
        // One roll picks the variant: up to 0.000001 gives 2, up to 0.3 gives 1, anything higher
        // gives 0, so a roll of 0.25 yields 1 and 0.7 yields 0.
        if (whoKnows <= 0.000001F) {
            this.setVariant(2);
        } else if (whoKnows <= 0.3F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }
        return super.m_6518_(pLevel, pDifficulty, pSpawnType, pSpawnGroupData, pDataTag);
    }

    //---------------Variant-----------------//
    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The third value, 3 for f_22281_, is what m_7327_ reads back as hit damage.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20)
                .m_22268_(Attributes.f_22279_, 1D)
                .m_22268_(Attributes.f_22281_, 3D);
    }


    public boolean m_6040_() {
        return false;
    }

    //##### Animations #######//
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named "controller", with a transition length of 0, uses predicate to
        // choose the animation.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    //---------------------INTERACTION--------------//
    @Override
    public InteractionResult m_7111_(Player pPlayer, Vec3 pHitVec, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Only Items.f_42446_ starts milking; any other held item goes to the parent's handling.
        if (itemstack.m_41720_() == Items.f_42446_) {
            // The held stack loses one item unless the player's ability flag f_35937_ is set.
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            pPlayer.m_5496_(SoundEvents.f_11833_, 1.0F, 1.0F);
            ItemStack itemstackMAN = new ItemStack(ModItems.MANEATEE_MILK.get());
            // If m_36054_ cannot place the milk in the inventory, the stack is passed to m_36176_
            // instead.
            if (!pPlayer.m_150109_().m_36054_(itemstackMAN)) {
                pPlayer.m_36176_(itemstackMAN, false);
            }
            return InteractionResult.m_19078_(pPlayer.m_9236_().f_46443_);
        } else {
            return super.m_7111_(pPlayer, pHitVec, pHand);
        }
    }

    //###############MOISTNESS####################//
    public int getMoistnessLevel() {
        return this.f_19804_.m_135370_(MOISTNESS_LEVEL);
    }

    public void setMoisntessLevel(int moistnessLevel) {
        this.f_19804_.m_135381_(MOISTNESS_LEVEL, moistnessLevel);
    }

    //---------------ANIMATION STUFF----------//
    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        // Both branches return CONTINUE, so the controller keeps running; only the choice between
        // SWIM and FLOP follows m_20069_.
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    @Override
    protected void m_8099_() {
        // BreathAirGoal, TryFindWaterGoal and CustomRandomSwimGoal all share priority 0; lower
        // numbers win when goals compete, so tempting at 4 and boat following at 8 give way to
        // them.
        this.f_21345_.m_25352_(0, new BreathAirGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.35D));
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(2, new EatSeaGrassGoal(this));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 2.0, Ingredient.m_43929_(Items.f_41867_), false));
        this.f_21345_.m_25352_(0, new CustomRandomSwimGoal(this, 0.9, 1, 20, 20, 3));
        this.f_21345_.m_25352_(6, new MeleeAttackGoal(this, 1.2F, true));
        this.f_21345_.m_25352_(8, new FollowBoatGoal(this));
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // These keys must match the ones m_7380_ writes: "Variant", "EntityScale" and "Moistness".
        this.setVariant(pCompound.m_128451_("Variant"));
        // The stored scale replaces the random one from the constructor, so a reloaded manatee
        // keeps its saved size.
        this.setEntityScale(pCompound.m_128457_("EntityScale"));
        this.setMoisntessLevel(pCompound.m_128451_("Moistness"));
        this.readPersistentAngerSaveData(this.m_9236_(), pCompound);
    }

    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(new ItemLike[]{Items.f_41867_});

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        this.addPersistentAngerSaveData(pCompound);
        pCompound.m_128350_("EntityScale", this.getEntityScale());
        pCompound.m_128405_("Variant", this.getVariant());
        pCompound.m_128405_("Moistness", this.getMoistnessLevel());
    }

    //-----DEFINING DATA-------//

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_SIZE, 0.8F);
        // Moistness starts at 2400, the same value m_8119_ restores on every refill.
        this.f_19804_.m_135372_(MOISTNESS_LEVEL, 2400);
    }

    //---------SIZE SHIT-------//

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }

    public void setEntityScale(float pScale) {
        this.f_19804_.m_135381_(DATA_SIZE, pScale);
    }

    private void addPersistentAngerSaveData(CompoundTag pCompound) {
    }

    private void readPersistentAngerSaveData(Level pLevel, CompoundTag pCompound) {
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    @Override
    protected PathNavigation m_6037_(Level pLevel) {
        return new WaterBoundPathNavigation(this, pLevel);
    }

    @Override
    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        // The same 0.3 comes back for every pose and size, so this value does not follow the
        // random scale.
        return 0.3F;
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Damage is the f_22281_ attribute cast to int, so the 3.0 from createAttributes gives 3;
        // m_19970_ and the sound run only when m_6469_ returns true.
        boolean flag = pEntity.m_6469_(this.m_269291_().m_269333_(this), (int) this.m_21133_(Attributes.f_22281_));
        if (flag) {
            this.m_19970_(this, pEntity);
            this.m_5496_(SoundEvents.f_12313_, 1.0F, 1.0F);
        }

        return flag;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The moistness and particle logic is skipped entirely while m_21525_ is true.
        if (!this.m_21525_()) {
            if (this.m_20071_()) {
                // A refill sets the counter straight back to 2400 instead of adding to it.
                this.setMoisntessLevel(2400);
            } else {
                // Otherwise the counter drops by one per call: from 2400 it reaches 0 after 2400
                // calls, and since it keeps falling below zero, each later call deals 1.0 damage
                // from the m_269483_ source until a refill.
                this.setMoisntessLevel(this.getMoistnessLevel() - 1);
                if (this.getMoistnessLevel() <= 0) {
                    this.m_6469_(this.m_269291_().m_269483_(), 1.0F);
                }
            }

            // Trail particles appear only when the level's f_46443_ flag is set, m_20069_ holds
            // and the motion's m_82556_ exceeds 0.03.
            if (this.m_9236_().f_46443_ && this.m_20069_() && this.m_20184_().m_82556_() > 0.03) {
                Vec3 vec3 = this.m_20252_(0.0F);
                // 0.017453292 is pi/180, turning yaw in degrees into radians; cosine and sine give
                // a sideways offset of radius 0.3, so a yaw of 0 gives f = 0.3 and f1 = 0.
                float f = Mth.m_14089_(this.m_146908_() * 0.017453292F) * 0.3F;
                float f1 = Mth.m_14031_(this.m_146908_() * 0.017453292F) * 0.3F;
                // f2 lies in (0.5, 1.2] and sets how far back along vec3 the particles start.
                float f2 = 1.2F - this.f_19796_.m_188501_() * 0.7F;

                // Each of the two passes places one particle on each side by adding and then
                // subtracting the offset, so four particles appear per call.
                for (int i = 0; i < 2; ++i) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123776_, this.m_20185_() - vec3.f_82479_ * f2 + f, this.m_20186_() - vec3.f_82480_, this.m_20189_() - vec3.f_82481_ * f2 + f1, 0.0D, 0.0D, 0.0D);
                    this.m_9236_().m_7106_(ParticleTypes.f_123776_, this.m_20185_() - vec3.f_82479_ * f2 - f, this.m_20186_() - vec3.f_82480_, this.m_20189_() - vec3.f_82481_ * f2 - f1, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // The custom drag runs only while m_21515_ and m_20069_ both hold; otherwise the parent's
        // travel logic runs unchanged.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Motion is scaled by 0.9 after every move, so a speed of 1.0 drops to 0.81 after two
            // calls.
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            // With no m_5448_ target the mob drifts down, losing 0.005 vertical speed per call.
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(pTravelVector);
        }

    }


    @Override
    public void m_7822_(byte pId) {
        // Event id 38 spawns f_123748_ particles around the body; every other id goes to the
        // parent.
        if (pId == 38) {
            this.addParticlesAroundSelf(ParticleTypes.f_123748_);
        } else {
            super.m_7822_(pId);
        }

    }

    private void addParticlesAroundSelf(ParticleOptions pParticleOption) {
        // Seven particles, each with a velocity of m_188583_ times 0.01 on every axis, placed at
        // m_20208_(1.0), 0.2 above m_20187_, and m_20262_(1.0).
        for (int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.01D;
            double d1 = this.f_19796_.m_188583_() * 0.01D;
            double d2 = this.f_19796_.m_188583_() * 0.01D;
            this.m_9236_().m_7106_(pParticleOption, this.m_20208_(1.0D), this.m_20187_() + 0.2D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the one cache built when the field was set up, so GeckoLib gets the same
        // instance on every call.
        return geoCache;
    }
}
