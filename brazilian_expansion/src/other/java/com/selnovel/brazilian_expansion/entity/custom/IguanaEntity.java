/*
 * Defines a tameable, GeckoLib-animated iguana mob that gets a random size and a rarity-weighted
 * colour variant, runs a priority-ordered set of AI goals, and goes through a breed-then-lay-egg
 * cycle. Synced data entries registered in m_8097_ hold the egg, laying, sitting, attacking,
 * variant and size state, which the goals, the animation predicates and the NBT save/load pair all
 * read. A breeding goal sets HAS_EGG on the iguana running it. That flag blocks further breeding
 * through m_5957_ and the goals' own checks, and it enables LayEggGoal, which walks to a dirt
 * target, places an IguanaEggBlock and clears the flag. Sitting is a player toggle: forcedSit
 * marks an ordered sit, and every tick drops any sit that was not ordered.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.IguanaEggBlock;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.IguanaAttackGoal;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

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

public class IguanaEntity extends TamableAnimal implements GeoEntity {

    public IguanaEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
        // The scale is 0.9 plus a random fraction of 0.4, so it lies in [0.9, 1.3); for example, a
        // draw of 0.5 gives 1.1. It overwrites the 0.9 default that m_8097_ registers for
        // DATA_SIZE.
        float randomScale = 0.9F + (float)(Math.random() * 0.4F);
        this.setEntityScale(randomScale);
    }

    // Static method to handle spawning rules
    public static boolean checkTerraSpawnRules(EntityType<? extends TamableAnimal> type, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos pos, RandomSource random) {
        // Spawning needs all three checks: the block beneath pos must be Blocks.f_50440_, and the
        // m_6425_ results at pos and at the position below must both pass m_76178_.
        return levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) && levelAccessor.m_6425_(pos).m_76178_() && levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }

    // checkSpawnObstruction (through m_6914_)
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    // Attributes
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Animal base attribute builder and overrides six values; the last one is
        // the damage dealt by MeleeAttackGoal and IguanaAttackGoal.
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 5.0D)
                .m_22268_(Attributes.f_22277_, 3.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22285_, 0.1F)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22281_, 0.2F);  // Attack damage
    }

    // Goals
    @Override
    protected void m_8099_() {
        // A lower priority number wins when goals compete for the same controls, so FloatGoal at 0
        // comes before the cluster of priority-1 goals, and the wander and look goals at 7 and 8
        // run only when nothing ranked higher applies.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        // MateGoal and IguanaBreedGoal both refuse to start while hasEgg is true, so whichever one
        // completes first leaves this iguana holding an egg and keeps both idle until LayEggGoal
        // clears it.
        this.f_21345_.m_25352_(1, new IguanaEntity.MateGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new FollowParentGoal(this, 1.25D));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.4F, false));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new IguanaEntity.IguanaBreedGoal(this, (double)1.0F));
        this.f_21345_.m_25352_(1, new IguanaEntity.LayEggGoal(this, (double)1.0F));
        // Tempts with the same item that m_6898_ accepts as breeding food, so the lure and the
        // breeding item stay matched.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_42410_), false));

        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 1.0F));
        this.f_21345_.m_25352_(1, new IguanaAttackGoal(this, 2.0, true));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new AvoidEntityGoal<>(this, Wolf.class, 10.0F, 2.2D, 2.2D));
        this.f_21345_.m_25352_(7, new AvoidEntityGoal<>(this, Cat.class, 10.0F, 2.2D, 2.2D));
        this.f_21345_.m_25352_(7, new AvoidEntityGoal<>(this, Fox.class, 10.0F, 2.2D, 2.2D));

        // The target selector only retaliates; no goal here picks targets on its own.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    // Synced entity data
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135035_);
    /**
     * These accessors are registered with defaults in m_8097_; reading or writing one before that
     * registration would fail.
     */
    private static final EntityDataAccessor<Boolean> LAYING_EGG = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135029_);

    // Flags and counters
    public boolean forcedSit = false;
    /**
     * Counts down by one per tick in m_8119_ and stops at zero.
     */
    private int rideCooldown = 0;
    /**
     * setLayingEgg sets this to 1 or 0; m_8107_ plays the dig effect when it is a positive
     * multiple of 5.
     */
    int layEggCounter;

    // Entity data management
    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }

    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, size);
    }

    public int getVariant(){
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // The checks run from rarest to commonest on a draw in [0, 1), so each branch covers only
        // the gap above the previous bound. Variants 8 through 3 share roughly 0.005%, variant 2
        // takes about (0.5 - 0.00005), or 49.995%, variant 1 takes 30% (0.5 to 0.8), and variant 0
        // takes the remaining 20%.
        float i = this.m_217043_().m_188501_();
        if (i <= 0.000001)
            this.setVariant(8);
        else if (i <= 0.00001)
            this.setVariant(7);
        else if (i <= 0.00002)
            this.setVariant(6);
        else if (i <= 0.00003)
            this.setVariant(5);
        else if (i <= 0.00004)
            this.setVariant(4);
        else if (i <= 0.00005)
            this.setVariant(3);
        else if (i <= 0.5F)
            this.setVariant(2);
        else if (i <= 0.8F)
            this.setVariant(1);
        else
            this.setVariant(0);
        // The variant is set before delegating, so the normal spawn finalisation still runs and
        // its result is returned unchanged.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    // GeoAnimatable management methods (attack animation, walk, sit, etc.)

    private PlayState attackPredicate(AnimationState event) {
        // Fires only when f_20911_ is set and the controller has finished its previous clip.
        // Clearing the flag afterwards makes each setting of f_20911_ play the attack clip once
        // rather than restart it every frame.
        if(this.f_20911_ && event.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }
        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {
        // Movement takes precedence: a sitting iguana that is being moved plays walk, not sit.
        if (tAnimationState.isMoving()) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        } else if (this.isSitting()) {
            // The one-shot sit clip chains into a looping sit_idle, so the pose holds for as long
            // as isSitting stays true.
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE).then("sit_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        tAnimationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Two separate controllers let the attack clip play over walk, sit or idle; the first
        // switches clips with 0 transition ticks and the attack controller with 2.
        data.add(new AnimationController(this, "controller", 0, this::predicate));
        data.add(new AnimationController(this, "attackController", 2, this::attackPredicate));
    }

    //The Lay Egg AI
    static class LayEggGoal extends MoveToBlockGoal {
        private final IguanaEntity iguanaEntity;
        private int digTime;

        LayEggGoal(IguanaEntity iguanaEntity, double speedIn) {
            // The 16 passed to MoveToBlockGoal limits how far away the search for a nesting block
            // can look.
            super(iguanaEntity, speedIn, 16);
            this.iguanaEntity = iguanaEntity;
        }

        public void m_8041_() {
            // Runs when the goal stops, so the next nest attempt starts with digTime at zero.
            this.digTime = 0;
        }

        public boolean m_8036_() {
            // hasEgg is tested first, so the block search in super.m_8036_ runs only when there is
            // an egg to lay.
            return this.iguanaEntity.hasEgg() && super.m_8036_();
        }

        public boolean m_8045_() {
            return super.m_8045_() && iguanaEntity.hasEgg();
        }

        public double m_8052_() {
            // Returns the iguana's m_20205_ value plus 0.5, giving larger iguanas a wider margin
            // around the target.
            return (double)(this.iguanaEntity.m_20205_() + 0.5D);
        }

        public void m_8037_() {
            super.m_8037_();
            // Called on every tick of the goal, so a sitting iguana stands up and keeps walking to
            // the nest.
            this.iguanaEntity.m_21839_(false);

            if (!this.iguanaEntity.m_20069_()) {
                if (this.m_25625_()) {
                    BlockPos blockpos = this.iguanaEntity.m_20183_();
                    Level world = this.iguanaEntity.m_9236_();

                    this.iguanaEntity.m_146850_(GameEvent.f_157797_);
                    world.m_5594_((Player) null, blockpos, SoundEvents.f_12486_, SoundSource.BLOCKS, 0.3F, 0.9F + world.f_46441_.m_188501_() * 0.2F);
                    // The egg goes at the same m_7494_ offset of the target that m_6465_ checked,
                    // with the EGGS property set from the entity's random draw plus one.
                    world.m_7731_(this.f_25602_.m_7494_(), ModBlocks.IGUANA_EGG.get().m_49966_().m_61124_(IguanaEggBlock.EGGS, this.iguanaEntity.f_19796_.m_188503_(1) + 1), 3);
                    // Clearing the egg makes m_8045_ return false, so the goal ends after a single
                    // placement; 600 is then passed to m_27601_.
                    this.iguanaEntity.setHasEgg(false);
                    this.iguanaEntity.m_27601_(600);
                }
            }
        }

        protected boolean m_6465_(LevelReader p_188474_, BlockPos p_188475_) {
            // A target qualifies only if the level's m_46859_ check passes one step off it via
            // m_7494_ and IguanaEggBlock.isDirt accepts it.
            return !p_188474_.m_46859_(p_188475_.m_7494_()) ? false : IguanaEggBlock.isDirt(p_188474_, p_188475_);
        }
    }

    //The Breed AI
    static class IguanaBreedGoal extends BreedGoal {
        private final IguanaEntity iguanaEntity;

        IguanaBreedGoal(IguanaEntity iguanaEntity, double speedIn) {
            super(iguanaEntity, speedIn);
            this.iguanaEntity = iguanaEntity;
        }

        public boolean m_8036_() {
            // Like MateGoal, this will not start while the iguana still carries an egg.
            return super.m_8036_() && !this.iguanaEntity.hasEgg();
        }

        protected void m_8026_() {
            // The breeding statistic and advancement go to the player credited on the first
            // partner, or on the second if the first has none; with neither, both are skipped but
            // the egg and cooldowns still apply.
            ServerPlayer serverplayerentity = this.f_25113_.m_27592_();
            if (serverplayerentity == null) {
                assert this.f_25115_ != null;
                if (this.f_25115_.m_27592_() != null) {
                    serverplayerentity = this.f_25115_.m_27592_();
                }
            }

            if (serverplayerentity != null) {
                serverplayerentity.m_36220_(Stats.f_12937_);
                assert this.f_25115_ != null;
                CriteriaTriggers.f_10581_.m_147278_(serverplayerentity, this.f_25113_, this.f_25115_, (AgeableMob) null);
            }

            // Only the iguana running this goal receives the egg; its partner is not marked.
            this.iguanaEntity.setHasEgg(true);
            this.f_25113_.m_146762_(4000);
            this.f_25115_.m_146762_(4000);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            RandomSource random = this.f_25113_.m_217043_();
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                // Spawned only when the game rule f_46135_ is on; the orb's value is one more than
                // the random draw.
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), random.m_188503_(7) + 1));
            }

        }
    }

    //getBreedOffspring
    @Override
    public @org.jetbrains.annotations.Nullable AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // The cast relies on ModEntities.IGUANA creating an IguanaEntity.
        IguanaEntity iguana = (IguanaEntity) ((EntityType<?>) ModEntities.IGUANA.get()).m_20615_(level);
        // The child takes only this parent's variant; otherParent is not consulted.
        iguana.setVariant(this.getVariant());
        return iguana;

    }

    // Serialization fields to save NBT files
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Both sit flags are restored, so an ordered sit survives a reload; without ForcedToSit,
        // the first tick would stand the iguana up.
        this.m_21839_(compound.m_128471_("Sitting"));
        this.forcedSit = compound.m_128471_("ForcedToSit");
        // If no EntityScale key exists, the random scale from the constructor is kept instead of
        // being replaced by a missing value.
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        this.setHasEgg(compound.m_128471_("HasEgg"));
        // The key strings must match those written in m_7380_; a missing Variant reads as 0, the
        // commonest variant.
        this.setVariant(compound.m_128451_("Variant"));
        this.readPersistentAngerSaveData(m_9236_(), compound);
    }

    //Save entity data
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("Sitting", this.isSitting());
        compound.m_128379_("ForcedToSit", this.forcedSit);
        compound.m_128379_("HasEgg", this.hasEgg());
        // Scale is saved as a float so that the randomised size survives reloads rather than being
        // re-rolled.
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128405_("Variant", this.getVariant());
        this.addPersistentAngerSaveData(compound);
    }

    private void addPersistentAngerSaveData(CompoundTag compound) {

    }

    //Ticks
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Drops any sit that was not ordered by a player, for example one that a goal or another
        // path left behind.
        if(this.forcedSit == false && this.isSitting()) this.m_21839_(false);
        if (this.rideCooldown > 0) rideCooldown--;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // While LAYING_EGG is set on dirt, every fifth counter value plays level event 2001 with
        // the id of the block beneath, which gives a periodic particle/sound effect.
        if (this.m_6084_() && this.isLayingEgg() && this.layEggCounter >= 1 && this.layEggCounter % 5 == 0) {
            BlockPos blockpos = this.m_20183_();
            if (IguanaEggBlock.onDirt(this.m_9236_(), blockpos)) {
                this.m_9236_().m_46796_(2001, blockpos, Block.m_49956_(this.m_9236_().m_8055_(blockpos.m_7495_())));
            }
        }
    }

    //Travel logic
    @Override
    public void m_7023_(Vec3 travelVector) {//Travel
        // The travel vector is replaced even while goals steer, so a sitting iguana stays put.
        if (this.isSitting()) {
            // Makes the iguana stationary
            travelVector = Vec3.f_82478_;
            // Call the base class travel method with a stationary vector
            super.m_7023_(travelVector);
        } else {
            super.m_7023_(travelVector);

        }
    }

    //Interaction with players (healing with food, sitting)
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();

        // Healing needs all of these: tamed, an edible item whose food properties pass m_38746_,
        // and health below maximum. Each such feeding consumes the item and restores 10 health.
        if (this.m_21824_() && item.m_41472_() && item.m_41473_() != null && item.m_41473_().m_38746_() && this.m_21223_() < this.m_21233_()) {

            this.m_142075_(player, hand, itemstack);
            this.m_5634_((float)10);
            this.m_146850_(GameEvent.f_157806_);
            this.m_5496_(SoundEvents.f_11912_, this.m_6121_(), this.m_6100_());
            return InteractionResult.SUCCESS;

        } else {
            // Both the inherited interaction and the item's own interaction run before the sit
            // toggle, so taming, breeding and item uses take priority.
            InteractionResult type = super.m_6071_(player, hand);
            InteractionResult interactionresult = itemstack.m_41647_(player, this, hand);

            // The toggle happens only when neither interaction succeeded, the iguana is tamed, the
            // player passes m_21830_ and the item is not the breeding food, so feeding never
            // toggles sitting.
            if (interactionresult != InteractionResult.SUCCESS && type != InteractionResult.SUCCESS && this.m_21824_() && this.m_21830_(player) && !this.m_6898_(itemstack)) {

                if (this.isSitting()) {
                    this.forcedSit = false;
                    this.m_21839_(false);
                } else {
                    // forcedSit is set together with the sit so that m_8119_ keeps this sit
                    // instead of clearing it.
                    this.forcedSit = true;
                    this.m_21839_(true);
                }

                return InteractionResult.SUCCESS;
            } else {
                // When the toggle is not taken, the inherited result is returned even if the item
                // interaction returned something else.
                return type;
            }
        }
    }

    //IsAlliedTo
    @Override
    public boolean m_7307_(Entity entityIn) {
        // A tamed iguana counts its owner and anything the owner is allied with as allies; another
        // TamableAnimal counts when its m_21830_ accepts the same owner.
        if (this.m_21824_()) {
            LivingEntity livingentity = this.m_269323_();
            if (entityIn == livingentity) {
                return true;
            }

            if (livingentity != null && entityIn instanceof TamableAnimal) {
                return ((TamableAnimal)entityIn).m_21830_(livingentity);
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entityIn);
            }
        }

        // Untamed iguanas, or tamed ones whose owner lookup is null, use the inherited rule.
        return super.m_7307_(entityIn);
    }

    // Sit or no sit
    public boolean isSitting() {
        return this.f_19804_.m_135370_(SITTING);
    }

    @Override
    public void m_21839_(boolean sitting) {
        // Writes the synced flag that isSitting, the animation predicate, m_7023_ and m_8119_ all
        // read.
        this.f_19804_.m_135381_(SITTING, sitting);
    }

    private void readPersistentAngerSaveData(Level p_21257_, CompoundTag p_21258_) {

    }

    // Food item used for breeding
    @Override
    public boolean m_6898_(ItemStack pStack) {
        // Only this item counts as breeding food; m_6071_ excludes it from the sit toggle, and
        // TemptGoal uses the same item.
        return pStack.m_150930_(Items.f_42410_);
    }

    // Breed/mate/have child entries.
    public boolean hasEgg() {
        return this.f_19804_.m_135370_(HAS_EGG);
    }

    void setHasEgg(boolean pHasEgg) {
        // Package-private so the nested goals can set and clear the egg state.
        this.f_19804_.m_135381_(HAS_EGG, pHasEgg);
    }

    // Attack attackbility
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(IguanaEntity.class, EntityDataSerializers.f_135035_);

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    @Override
    protected float m_6121_() {
        // A fixed 0.3F, also passed as the volume argument of the feeding sound in m_6071_.
        return 0.3F;
    }

    // HurtEntity
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        } else {
            Entity entity = source.m_7639_();
            // Any hit that gets past the first check also makes the iguana stand up.
            this.m_21839_(false);
            if (entity != null && this.m_21824_() && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
                // A tamed iguana hit by a non-player, non-arrow source takes (amount + 1) / 3; for
                // example, 5 damage becomes 2, and 0.5 becomes 0.5.
                amount = (amount + 1.0F) / 3.0F;
            }
            return super.m_6469_(source, amount);
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers every synced accessor with its default; the constructor and the spawn and load
        // paths then overwrite size and variant.
        this.f_19804_.m_135372_(HAS_EGG, false);
        this.f_19804_.m_135372_(DATA_SIZE, 0.9F);
        this.f_19804_.m_135372_(SITTING, false);
        this.f_19804_.m_135372_(LAYING_EGG, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
    }

    //Actual Breed (AI)
    static class MateGoal extends BreedGoal {
        private final IguanaEntity iguanaEntity;

        MateGoal(IguanaEntity iguanaEntity, double speedIn) {
            super(iguanaEntity, speedIn);
            this.iguanaEntity = iguanaEntity;
        }

        /**
         * Same hasEgg gate as IguanaBreedGoal, so only one egg is carried at a time.
         */
        public boolean m_8036_() {
            return super.m_8036_() && !this.iguanaEntity.hasEgg();
        }

        protected void m_8026_() {
            ServerPlayer serverplayerentity = this.f_25113_.m_27592_();
            if (serverplayerentity == null && this.f_25115_.m_27592_() != null) {
                serverplayerentity = this.f_25115_.m_27592_();
            }

            if (serverplayerentity != null) {
                serverplayerentity.m_36220_(Stats.f_12937_);
                // The advancement receives the first partner as the final argument, where
                // IguanaBreedGoal passes null.
                CriteriaTriggers.f_10581_.m_147278_(serverplayerentity, this.f_25113_, this.f_25115_, this.f_25113_);
            }

            this.iguanaEntity.setHasEgg(true);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            // Passes 6000 to both partners, where IguanaBreedGoal passes 4000.
            this.f_25113_.m_146762_(6000);
            this.f_25115_.m_146762_(6000);
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                RandomSource random = this.f_25113_.m_217043_();
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), random.m_188503_(7) + 1));
            }
        }
    }

    public boolean isLayingEgg() {
        return this.f_19804_.m_135370_(LAYING_EGG);
    }

    void setLayingEgg(boolean isLayingEgg) {
        // The counter starts at 1 rather than 0 so that m_8107_'s check for a value of at least 1
        // can hold once laying begins.
        this.layEggCounter = isLayingEgg ? 1 : 0;
        this.f_19804_.m_135381_(LAYING_EGG, isLayingEgg);
    }

    //Have an extra condition to not breed if entity has egg
    @Override
    public boolean m_5957_() {
        // Carrying an egg blocks further breeding, on top of the goal-level checks.
        return super.m_5957_() && !hasEgg();
    }

}
