/*
 * Defines a tameable, semi-aquatic mob with GeckoLib animation and four synced values: variant,
 * command, sitting and standing. In each tick it runs m_8119_, which eases progress counters
 * between 0 and 5, swaps between a land and a swim pair of move control and navigator as m_20072_
 * changes, and moves swimTimer up while m_20069_ holds and down otherwise. The water goals read
 * that timer through shouldEnterWater and shouldLeaveWater, so time spent in and out of water
 * drives the alternation. Player interaction in m_6071_ heals with the accepted item, cycles the
 * owner's command, or uses the comb to drop ticks and maybe tame. The saved tag mirrors the synced
 * fields.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AnimalFindWater;
import com.selnovel.brazilian_expansion.entity.ai.AnimalLeaveWater;
import com.selnovel.brazilian_expansion.entity.ai.GroundPathNavigatorWide;
import com.selnovel.brazilian_expansion.entity.ai.IFollower;
import com.selnovel.brazilian_expansion.entity.ai.LuckyPlayerNearbyGoal;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquatic;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquaticPathNavigator;
import com.selnovel.brazilian_expansion.entity.ai.SwimMoveControllerSink;
import com.selnovel.brazilian_expansion.entity.ai.TameableAIFollowOwner;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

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

public class CapivaraEntity extends TamableAnimal implements GeoEntity, IFollower, SemiAquatic {

    /**
     * Each synced key gets its default in m_8097_. DATA_VARIANT and COMMAND hold ints, and the
     * other two hold booleans. COMMAND stays in 0 to 2 through the cycle in m_6071_: 1 is read by
     * shouldFollow and 2 by the animation predicate and the sit flag.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(CapivaraEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> COMMAND = SynchedEntityData.m_135353_(CapivaraEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.m_135353_(CapivaraEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STANDING = SynchedEntityData.m_135353_(CapivaraEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Each prev* value is copied at the start of the tick block, before the current value moves by
     * one step.
     */
    public float prevStandProgress;
    public float standProgress;
    public float prevSitProgress;
    public float sitProgress;
    /**
     * Only stored and restored under the "ForcedToSit" key.
     */
    public boolean forcedSit = false;
    /**
     * Reset to 75 plus a roll of 0 to 49 each time a stand ends, so each stand lasts a different
     * time.
     */
    public int maxStandTime =75;
    private int standingTime = 0;
    public float prevInWaterProgress;
    public float inWaterProgress;
    /**
     * Records which navigator pair is installed, so the tick replaces the pair only on a change of
     * water state.
     */
    private boolean isLandNavigator;
    /**
     * Starts at -1000 so that shouldEnterWater, which tests <= -1000, is true from the first
     * check.
     */
    private int swimTimer = -1000;

    public CapivaraEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        // Installs the swim pair first. Because isLandNavigator is then false, the first tick in
        // which m_20072_ is false swaps in the land pair.
        this.switchNavigator(false);
    }

    /**
     * Passes only when the block below pos matches Blocks.f_50440_ and m_76178_ holds for the
     * fluid state both at pos and one block below.
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends TamableAnimal> type, LevelAccessor levelAccessor, MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
        return levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) && levelAccessor.m_6425_(pos).m_76178_() && levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    /**
     * Constant 8. m_7296_ below returns false whatever sizeIn is.
     */
    public int m_5792_() {
        return 8;
    }

    public boolean m_7296_(int sizeIn) {
        return false;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Rolls at or below 0.0001, 0.0002 and 0.0004 give variants 5, 4 and 3. Otherwise a roll at
        // or below 0.4 gives variant 2, up to 0.8 gives 1, and above 0.8 gives 0. For
        // example, 0.55 yields variant 1.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.0001) {
            this.setVariant(5);
        } else if (variantChange <= 0.0002) {
            this.setVariant(4);
        } else if (variantChange <= 0.0004) {
            this.setVariant(3);
        } else if (variantChange <= 0.4F) {
            this.setVariant(2);
        } else if (variantChange <= 0.8F) {
            this.setVariant(1);
        } else
            this.setVariant(0);
        // The variant is set before the call to super, and super's group data is returned
        // unchanged.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * Written through the synced data. It is saved under "Variant", and a bred child copies it
     * from this parent.
     */
    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Built once at construction with this entity and handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with a transition length of 0, so every animation choice comes from
        // predicate.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public void m_8024_() {
        // m_6858_ gets true only while m_24995_ holds and m_24999_ is at least 1.0. For example,
        // 1.2 passes and 0.7 does not. Otherwise it gets false, and super runs after this flag is
        // set.
        if (this.m_21566_().m_24995_()) {
            this.m_6858_(this.m_21566_().m_24999_() >= 1.0D);
        } else {
            this.m_6858_(false);
        }

        super.m_8024_();
    }

    /**
     * Checks run in a fixed order, and the first match wins. Motion above about 1e-6 picks run or
     * walk even for a sitting mob. Then command 2 plays "sit" once and loops "sit_idle". Then
     * water gives "water", and anything else gives "idle". Sitting here depends on the command,
     * not on the SITTING flag.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {
        if (this.m_20184_().m_165925_() > 1.0000000000000002E-6D) {
            if (this.m_20142_()) {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.0D);
            } else {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                // Walk plays at 1.4 times speed and run at 1.0.
                tAnimationState.getController().setAnimationSpeed(1.4D);
            }
            return PlayState.CONTINUE;
        }
        if (this.getCommand() == 2) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE).then("sit_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        if (this.m_6069_() || this.m_20069_()) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("water", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        tAnimationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    /**
     * Only while m_21824_ holds. The owner itself returns true. Another TamableAnimal defers to
     * its m_21830_ against this owner. Any other entity defers to the owner's own m_7307_. With a
     * null owner, or when untamed, super decides.
     */
    @Override
    public boolean m_7307_(Entity entityIn) {
        if (this.m_21824_()) {
            LivingEntity livingentity = this.m_269323_();
            if (entityIn == livingentity) {
                return true;
            }
            if (livingentity != null && entityIn instanceof TamableAnimal) {
                return ((TamableAnimal) entityIn).m_21830_(livingentity);
            }
            if (livingentity != null) {
                return livingentity.m_7307_(entityIn);
            }
        }

        return super.m_7307_(entityIn);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Several goals share a priority: three at 0 and four at 1. PanicGoal is added last at
     * priority 1 and is removed again by m_7105_ when tamed. TemptGoal uses the same item that
     * m_6898_ accepts.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new BreathAirGoal(this));
        this.f_21345_.m_25352_(1, new AnimalFindWater(this));
        this.f_21345_.m_25352_(0, new LuckyPlayerNearbyGoal(this));
        this.f_21345_.m_25352_(1, new AnimalLeaveWater(this));
        this.f_21345_.m_25352_(0, new CustomRandomSwimGoal(this, 0.9D, 1, 20,20,3));
        this.f_21345_.m_25352_(1, new FollowParentGoal(this, 0.8D));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.7D));
        this.f_21345_.m_25352_(3, new TameableAIFollowOwner(this, 1.2D, 6.0F, 3.0F, false));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_41867_), false));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(15, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.2D));

    }

    /**
     * m_7305_ below ignores currentAir and always returns this 4800.
     */
    public int m_6062_() {
        return 4800;
    }

    protected int m_7305_(int currentAir) {
        return this.m_6062_();
    }

    protected SoundEvent m_7515_() {
        return ModSoundEvent.CAPIVARA_AMBIENT.get();
    }

    protected SoundEvent m_5592_() {
        return ModSoundEvent.CAPIVARA_DEATH.get();
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSoundEvent.CAPIVARA_HURT.get();
    }

    protected float m_6121_() {
        return 0.2F;
    }

    public int m_8100_() {
        return 700;
    }

    /**
     * The f_22276_ value of 16 is overwritten by m_7105_ with 10 or 8, and f_22281_ with 1.0,
     * whenever that method runs.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 16).m_22268_(Attributes.f_22277_, 24.D)
                .m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22285_, 0.1F)
                .m_22268_(Attributes.f_22282_, 0.5D).m_22268_(Attributes.f_22281_, 0.5D);
    }

    /**
     * Runs super first. With true it strips every goal entry whose m_26015_ is a PanicGoal, sets
     * the f_22276_ base to 10 and calls m_21153_ with 15. With false the base becomes 8. Both
     * paths set the f_22281_ base to 1.0.
     */
    @Override
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        if (tame) {
            this.f_21345_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof PanicGoal);
        }
        if (tame) {
            this.m_21051_(Attributes.f_22276_).m_22100_(10.0F);
            this.m_21153_(15.0F);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(8.0F);
        }
        this.m_21051_(Attributes.f_22281_).m_22100_(1.0D);
    }

    /**
     * Only Items.f_41867_ counts. That same check gates both breeding and the healing branch in
     * m_6071_.
     */
    public boolean m_6898_(ItemStack pStack) {
        return pStack.m_150930_(Items.f_41867_);
    }

    public boolean m_6063_() {
        return false;
    }

    /**
     * super runs first and its result is kept in type for the fallbacks. When f_46443_ is true,
     * the answer is CONSUME for the owner, for any tamed mob, or for an untamed one faced with the
     * comb, and PASS otherwise.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();

        InteractionResult type = super.m_6071_(player, hand);
        if (this.m_9236_().f_46443_) {
            boolean flag = this.m_21830_(player) || this.m_21824_() || itemstack.m_150930_(ModItems.COMB.get()) && !this.m_21824_();
            return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else {
            // Healing needs all three conditions. The amount is the m_38744_ value of the stack's
            // food properties for this mob, and m_41622_ runs on the stack unless the player's
            // m_150110_().f_35937_ is set.
            if (this.m_21824_() && this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
                this.m_5634_((float) itemstack.getFoodProperties(this).m_38744_());
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41622_(1, player, (player1) -> player1.m_21166_(EquipmentSlot.MAINHAND));
                }

                this.m_146852_(GameEvent.f_157806_, this);
                return InteractionResult.SUCCESS;
            }
            else {
                InteractionResult interactionresult = itemstack.m_41647_(player, this, hand);
                // The command cycle runs only when neither the item's own interaction nor super
                // returned SUCCESS, and only for the owner of a tamed mob. When m_6144_ is true it
                // returns super's result instead.
                if (interactionresult != InteractionResult.SUCCESS && type != InteractionResult.SUCCESS &&  this.m_21824_() && this.m_21830_(player)) {
                    if (!player.m_6144_()) {
                        // Cycle through the three commands: 0, 1 (follow), 2 (sit)
                        this.setCommand(this.getCommand() + 1);
                        // From command 2, adding one gives 3, which wraps back to 0.
                        if (this.getCommand() == 3) {
                            this.setCommand(0);
                        }

                        // The message key ends in the new command number. For example, command 1
                        // gives "entity.brazilian_expansion.all.command_1".
                        player.m_5661_(Component.m_237110_("entity.brazilian_expansion.all.command_" + this.getCommand(), this.m_7755_()), true);
                        // Only command 2 sets the SITTING flag. Commands 0 and 1 both clear it.
                        boolean sit = this.getCommand() == 2;
                        if (sit) {
                            this.m_21839_(true);
                            return InteractionResult.SUCCESS;
                        } else {
                            this.m_21839_(false);
                            return InteractionResult.SUCCESS;
                        }
                    } else {
                        return type;
                    }

                } else {
                    // m_20000_ with TICKS runs once for any player, and a second time inside the
                    // f_35937_ check. So a player without that flag triggers two calls.
                    if (item == ModItems.COMB.get() && !this.m_21824_()) {
                        this.m_20000_(ModItems.TICKS.get(), 1);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41622_(1, player, (player1) -> {
                                player1.m_21166_(EquipmentSlot.MAINHAND);
                            });
                            this.m_20000_(ModItems.TICKS.get(), 1);
                        }
                        // A roll of m_188503_(5) equal to 0 gives a 1 in 5 chance.
                        // ForgeEventFactory.onAnimalTame must also return false. On success the
                        // mob gets an owner, its navigation is stopped with m_26573_, its target
                        // is cleared and it sits, then byte 7 is broadcast. Otherwise byte 6 is
                        // broadcast.
                        if (this.f_19796_.m_188503_(5) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                            this.m_21828_(player);
                            this.f_21344_.m_26573_();
                            this.m_6710_(null);
                            this.m_21839_(true);
                            this.m_9236_().m_7605_(this, (byte) 7);
                        } else {
                            this.m_9236_().m_7605_(this, (byte) 6);
                        }
                        return InteractionResult.SUCCESS;
                    } else
                        return type;
                }
            }
        }
    }

   /**
    * While sitting, the input is replaced by Vec3.f_82478_.
    */
   @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.isSitting()) {
            super.m_7023_(Vec3.f_82478_);
        } else {
            // This path applies only when m_21515_ and m_20069_ both hold. Motion is scaled by 0.9
            // each tick, and with no m_5448_ target, 0.005 is subtracted from y. Ignoring other
            // forces, a y of 0 becomes -0.005 and then -0.0095.
            if (this.m_21515_() && this.m_20069_()) {
                this.m_19920_(this.m_6113_(), travelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.9D));
                if (this.m_5448_() == null) {
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
                }
            } else {
                super.m_7023_(travelVector);
        }   }
    }


    /**
     * Only setStanding changes this flag. While it is true, the tick counts standingTime against
     * maxStandTime.
     */
    public boolean isStanding(){
        return this.f_19804_.m_135370_(STANDING);
    }

    public void setStanding(boolean standing) {
        this.f_19804_.m_135381_(STANDING, standing);
    }

    /**
     * Command 1 is the follow step of the cycle in m_6071_.
     */
    public boolean shouldFollow() {
        return getCommand() == 1;
    }


    @Override
    public void m_8119_() {
         super.m_8119_();
         // All per-tick state changes below run only when f_46443_ is false.
         if(!this.m_9236_().f_46443_) {
             prevInWaterProgress = inWaterProgress;
             prevStandProgress = standProgress;
             prevSitProgress = sitProgress;
             // standProgress and inWaterProgress move by one per tick and are clamped to the range
             // 0 to 5.
             if (this.isStanding()) {
                 if (standProgress < 5F) {
                     standProgress += 1F;
                 }
             } else {
                 if (standProgress > 0F)
                     standProgress -= 1F;
             }

             if (this.m_20072_()) {
                 if (inWaterProgress < 5F) {
                     inWaterProgress += 1F;
                 }
                 if (this.isLandNavigator) {
                     switchNavigator(false);
                 }
             } else {
                 if (inWaterProgress > 0F) {
                     inWaterProgress -= 1F;
                 }
                 if (!this.isLandNavigator) {
                     switchNavigator(true);
                 }
             }

             // m_274367_ gets 1 while any inWaterProgress remains and 0.6 once it reaches 0.
             if (inWaterProgress > 0F) {
                 this.m_274367_(1F);
             } else {
                 this.m_274367_(0.6F);
             }
             if (!this.m_9236_().f_46443_) {
                 // swimTimer has no bound. For example, 601 ticks in water from 0 make
                 // shouldLeaveWater true. From 601 it then takes 1601 ticks out of water to reach
                 // -1000, where shouldEnterWater turns true.
                 if (this.m_20069_()) {
                     swimTimer++;
                 } else {
                     swimTimer--;
                 }
             }

             // These checks apply only to an untamed mob on ground and out of water. It sits when
             // it has no m_5448_ target and m_26571_ holds. The second check runs right after, so
             // a sit made while swimTimer is below -1000 is cleared in the same tick.
             if(!this.m_20069_() && this.m_20096_() && !this.m_21824_()) {
                 if(!this.isSitting() && this.m_5448_() == null && this.m_21573_().m_26571_()){
                    this.m_21839_(true);
                 }
                 if(this.isSitting() && (this.m_5448_() != null || this.swimTimer < -1000)){
                     this.m_21839_(false);
                 }
              }


            // The pre-increment ends a stand once standingTime passes the limit. With 75 this
            // happens on the 76th counted tick, and standingTime is then reset.
            if(this.isStanding() && ++this.standingTime > this.maxStandTime){
                this.setStanding(false);
                this.standingTime = 0;
                this.maxStandTime = 75 + this.f_19796_.m_188503_(50);
            }
         }
    }

    /**
     * Each call makes new instances for both f_21342_ and f_21344_, so any state held by the old
     * pair is dropped. The tick calls this only on a change because of isLandNavigator.
     */
    private void switchNavigator(boolean onLand) {
        if (onLand) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigatorWide(this, this.m_9236_());
            this.isLandNavigator = true;
        } else {
            // The land pair is a plain MoveControl with GroundPathNavigatorWide. The water pair is
            // SwimMoveControllerSink with 1.2F and 0.8F, paired with SemiAquaticPathNavigator.
            this.f_21342_ = new SwimMoveControllerSink(this, 1.2F, 0.8F);
            this.f_21344_ = new SemiAquaticPathNavigator(this, this.m_9236_());
            this.isLandNavigator = false;
        }
    }

    @Override
    public boolean shouldEnterWater() {
        // True if m_21188_ is non-null, whatever the timer reads, or once swimTimer has fallen to
        // -1000 or below.
        return this.m_21188_() != null || swimTimer <= -1000;
    }

    @Override
    public boolean shouldLeaveWater() {
        // Becomes true after more than 600 net ticks have been counted in water.
        return swimTimer > 600;
    }

    @Override
    public boolean shouldStopMoving() {
        return false;
    }

    @Override
    public int getWaterSearchRange() {
        return 10;
    }

    public void setCommand(int command) {
        this.f_19804_.m_135381_(COMMAND, command);
    }

    public int getCommand() {
        return this.f_19804_.m_135370_(COMMAND);
    }

    /**
     * Writes only this class's SITTING key. isSitting, m_7023_, the tick logic and the saved tag
     * all read that key.
     */
    public void m_21839_(boolean sit) {
        this.f_19804_.m_135381_(SITTING, sit);
    }

    public boolean isSitting() {
        return this.f_19804_.m_135370_(SITTING);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // The cast relies on ModEntities.CAPIVARA producing this class. The child copies this
        // parent's variant and ignores pOtherParent's.
        CapivaraEntity capivaraEntity = (CapivaraEntity) ModEntities.CAPIVARA.get().m_20615_(pLevel);
        capivaraEntity.setVariant(this.getVariant());
        return capivaraEntity;
    }


    /**
     * Reads the same four keys that m_7380_ writes. The stored Command value is restored as it is.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_21839_(tag.m_128471_("Sitting"));
        this.forcedSit = tag.m_128471_("ForcedToSit");
        this.setCommand(tag.m_128451_("Command"));
        this.setVariant(tag.m_128451_("Variant"));
        this.readPersistentAngerSaveData(this.m_9236_(), tag);
    }


    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Sitting", this.isSitting());
        tag.m_128379_("ForcedToSit", this.forcedSit);
        tag.m_128405_("Command", this.getCommand());
        tag.m_128405_("Variant", this.getVariant());
        this.addPersistentAngerSaveData(tag);
    }

    /**
     * super runs first, and then each of the four accessors is defined with its default. Reads and
     * writes through those accessors depend on these definitions.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COMMAND, 0);
        this.f_19804_.m_135372_(SITTING, false);
        this.f_19804_.m_135372_(STANDING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
    }

    private void addPersistentAngerSaveData(CompoundTag tag) {

    }

    private void readPersistentAngerSaveData(Level level, CompoundTag tag) {

    }


}
