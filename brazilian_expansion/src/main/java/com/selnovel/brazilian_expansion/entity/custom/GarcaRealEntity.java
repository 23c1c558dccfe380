/*
 * Keeps its state in two synced entries, an int variant and a fishing flag, and m_8097_ gives both
 * their starting values. The variant is rolled in m_6518_, copied from a parent in m_142606_, and
 * saved under "Variant". The fishing flag is changed only through setFishing and is not written by
 * m_7380_. m_7023_ and the animation predicate both read that flag, so one setFishing call both
 * stops horizontal travel and switches the looping animation.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.FishingGoal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;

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

/**
 * The heron (garça-real). A shy wading bird: it keeps away from players, fishes by standing
 * still next to water (FishingGoal sets FISHING), and glides down instead of falling. Variant 0 is
 * the vibrant texture and variant 1 the rare albino, as GarcaRealRender reads them.
 */
public class GarcaRealEntity extends Animal implements GeoEntity {
    /**
     * getVariant and isFishing read these two entries. Each one gets its starting value in m_8097_
     * before any get or set.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(GarcaRealEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> FISHING = SynchedEntityData.m_135353_(GarcaRealEntity.class, EntityDataSerializers.f_135035_);

    /**
     * The same Ingredient backs m_6898_ and the TemptGoal, so changing it changes the breeding
     * food and the lure together.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42526_, Items.f_42527_);

    /**
     * Created once per entity and handed back unchanged by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public GarcaRealEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Returns the builder unbuilt, with 8.0, 0.25 and 12.0 set on top of the Animal.m_21183_ base,
     * so the caller finishes it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 12.0D);
    }

    /**
     * The block below must be grass or sand, and neither the spawn position nor the block below
     * may hold fluid.
     */
    public static boolean checkBirdSpawnRules(EntityType<? extends Animal> type, LevelAccessor levelAccessor, MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
        BlockState below = levelAccessor.m_8055_(pos.m_7495_());
        // The three tests are joined by &&, so the fluid checks run only once the ground test
        // passes. mobType and randomSource are never read, so the result depends only on the
        // blocks at and under pos.
        return (below.m_60713_(Blocks.f_50440_) || below.m_204336_(Tags.Blocks.SAND))
                && levelAccessor.m_6425_(pos).m_76178_() && levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win in the goal selector, so FloatGoal at 0 ranks above every other goal
        // here.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        // Players within 10 are fled from at 1.2 or 1.4. At priority 2 this ranks above breeding,
        // tempting and fishing.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Player.class, 10.0F, 1.2D, 1.4D));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.0D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        // A fishing run lasts 100 ticks.
        this.f_21345_.m_25352_(6, new FishingGoal(this, 1.0D, 100));
        // Strolling at 7 ranks below fishing at 6.
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
    }

    /**
     * Slows downward motion to 60% each tick while off the ground and clears the fall distance.
     */
    @Override
    public void m_8107_() {
        // The damping runs after super.m_8107_ each tick, so a fall speed of -0.5 leaves this tick
        // as -0.3. Zero or upward vertical speed is untouched.
        super.m_8107_();
        Vec3 motion = this.m_20184_();
        if (!this.m_20096_() && motion.f_82480_ < 0.0D) {
            this.m_20256_(new Vec3(motion.f_82479_, motion.f_82480_ * 0.6D, motion.f_82481_));
        }
        // Reset on every tick, on the ground or not, so f_19789_ never builds up across ticks.
        this.f_19789_ = 0.0F;
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // While fishing the heron stands still: the path is dropped and horizontal motion
        // cleared, but gravity still applies.
        if (this.isFishing()) {
            // m_26573_ runs only while m_26570_ still returns a path, so later fishing ticks skip
            // it.
            if (this.m_21573_().m_26570_() != null) {
                this.m_21573_().m_26573_();
            }
            // Only the vertical part survives. Motion (0.2, -0.1, 0.3) becomes (0, -0.1, 0) before
            // super moves with a zero input.
            this.m_20256_(new Vec3(0.0D, this.m_20184_().f_82480_, 0.0D));
            super.m_7023_(Vec3.f_82478_);
            return;
        }
        super.m_7023_(travelVector);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * No range check is made, so any int is stored, synced and saved as given.
     */
    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    /**
     * Read by m_7023_ on each travel step and by predicate; it is false until setFishing changes
     * it.
     */
    public boolean isFishing() {
        return this.f_19804_.m_135370_(FISHING);
    }

    public void setFishing(boolean fishing) {
        this.f_19804_.m_135381_(FISHING, fishing);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Albino (1) is a 1% mutation; everything else is the vibrant 0.
        this.setVariant(this.m_217043_().m_188501_() <= 0.01F ? 1 : 0);
        // A draw of 0.005 gives 1 and 0.5 gives 0. super.m_6518_ then gets the original arguments,
        // and its result is returned unchanged.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Breeding uses the same FOOD_ITEMS test, so only its two items count.
        return FOOD_ITEMS.test(stack);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // A null result from m_20615_ is passed back as is, and the variant is set only on a chick
        // that was created.
        GarcaRealEntity chick = ModEntities.GARCA_REAL.get().m_20615_(level);
        if (chick != null) {
            // The other parent's variant is taken only when that parent is a GarcaRealEntity and
            // m_188499_ comes up true. Otherwise the chick copies this parent.
            if (otherParent instanceof GarcaRealEntity otherGarca && this.m_217043_().m_188499_()) {
                chick.setVariant(otherGarca.getVariant());
            } else {
                chick.setVariant(this.getVariant());
            }
        }
        return chick;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the variant is written here, so a reloaded heron starts with FISHING at its false
        // default.
        tag.m_128405_("Variant", this.getVariant());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag with no "Variant" reads back as 0, the vibrant variant.
        this.setVariant(tag.m_128451_("Variant"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both accessors need a define here, or the getters above have no value to read.
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(FISHING, false);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 4 is the transition time in ticks that GeckoLib uses when predicate switches
        // animations.
        controllers.add(new AnimationController<GarcaRealEntity>(this, "controller", 4, this::predicate));
    }

    /**
     * Priority: fishing, airborne (fly), moving (walk), idle.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {
        // Fishing is checked first, so a fishing heron shows "fishing" even while it is still
        // falling.
        if (this.isFishing()) {
            state.getController().setAnimation(RawAnimation.begin().then("fishing", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        // A heron in water is neither on the ground nor airborne here, so it falls through to the
        // walk or idle checks.
        if (!this.m_20096_() && !this.m_20069_()) {
            state.getController().setAnimation(RawAnimation.begin().then("fly", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        // The speed test needs m_165925_ of the velocity to be strictly above 1.0E-6, so a value
        // of exactly 1.0E-6 plays idle.
        if (this.m_20184_().m_165925_() > 1.0E-6D) {
            state.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        state.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        // Every branch returns CONTINUE, so this controller never stops.
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the single cache created with the entity, where GeckoLib keeps its animation
        // state.
        return this.geoCache;
    }
}
