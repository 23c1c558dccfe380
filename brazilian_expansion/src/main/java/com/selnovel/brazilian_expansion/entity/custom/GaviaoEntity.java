/*
 * Three synced entries hold the hawk's state: variant, an attack flag and a sitting flag, each
 * given a default in m_8097_. Right-click handling in m_6071_ ties taming, healing and the sit
 * toggle to TAMING_ITEMS and FOOD_ITEMS. Sitting is enforced twice: once by m_21839_ when the flag
 * is set, and again by m_7023_ on every travel step. The attack flag changes only through
 * setAttacking, and only attackPredicate reads it. Variant and sitting are saved, but the attack
 * flag is not.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.GaviaoAttackGoal;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.misc.ModTags;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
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

/**
 * The hawk (gavião-de-penacho). It walks and hops rather than flying: while airborne its fall is
 * slowed and fall distance is cleared, so it glides down without damage. Wild hawks hunt rabbits
 * and chickens; FOOD_TAMABLE_GAVIAO tames it, FOOD_GAVIAO breeds and tempts it. Variant 0, 1 and 2
 * select the orange, brown and white textures in GaviaoRender.
 */
public class GaviaoEntity extends TamableAnimal implements GeoEntity {
    /**
     * m_21839_ and m_21827_ are overridden to write and read DATA_SITTING, so every sitting check
     * in this class goes through this entry.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(GaviaoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(GaviaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.m_135353_(GaviaoEntity.class, EntityDataSerializers.f_135035_);

    /**
     * FOOD_ITEMS drives tempting, breeding and healing, while TAMING_ITEMS only drives taming. For
     * a wild hawk, an item in both tags is taken as a taming try first.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ModTags.Items.FOOD_GAVIAO);
    private static final Ingredient TAMING_ITEMS = Ingredient.m_204132_(ModTags.Items.FOOD_TAMABLE_GAVIAO);

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public GaviaoEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Sets four values, 10.0, 0.3, 2.0 and 16.0, over the Animal.m_21183_ base. It adds
     * Attributes.f_22281_, which the heron's builder does not set.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    /**
     * The block below must be grass or leaves, and neither the spawn position nor the block below
     * may hold fluid.
     */
    public static boolean checkBirdSpawnRules(EntityType<? extends TamableAnimal> type, LevelAccessor levelAccessor, MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
        BlockState below = levelAccessor.m_8055_(pos.m_7495_());
        // BlockTags.f_13035_ is the second accepted ground. randomSource and mobType are unused,
        // so the rule gives the same answer for the same blocks.
        return (below.m_60713_(Blocks.f_50440_) || below.m_204336_(BlockTags.f_13035_))
                && levelAccessor.m_6425_(pos).m_76178_() && levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        // The attack goal ranks just below SitWhenOrderedToGoal. Sitting down through m_21839_
        // also clears the target, so a sitting hawk has nothing to chase.
        this.f_21345_.m_25352_(2, new GaviaoAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.0D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        // The two owner goals rank first, then retaliation, then the wild-only prey at 4.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        // Only a wild hawk hunts; taming stops these two.
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, Rabbit.class, false, null));
        // Both prey goals share priority 4 and pass no extra predicate, so any rabbit or chicken
        // found can become the target.
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, Chicken.class, false, null));
    }

    /**
     * Slows any downward motion to 60% each tick while off the ground, and clears the fall
     * distance, so the hawk glides down and never takes fall damage.
     */
    @Override
    public void m_8107_() {
        // A fall speed of -0.5 becomes -0.3 this tick; upward or zero vertical speed is left
        // alone.
        super.m_8107_();
        Vec3 motion = this.m_20184_();
        if (!this.m_20096_() && motion.f_82480_ < 0.0D) {
            this.m_20256_(new Vec3(motion.f_82479_, motion.f_82480_ * 0.6D, motion.f_82481_));
        }
        // Cleared unconditionally, even on the ground.
        this.f_19789_ = 0.0F;
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // A sitting hawk ignores the travel vector and holds its horizontal position, but still falls.
        if (this.m_21827_()) {
            // m_26573_ runs only while m_26570_ still returns a path, so later sitting ticks skip
            // it.
            if (this.m_21573_().m_26570_() != null) {
                this.m_21573_().m_26573_();
            }
            // x and z are zeroed but the vertical speed is kept, so a hawk told to sit in mid-air
            // drops straight down.
            this.m_20256_(new Vec3(0.0D, this.m_20184_().f_82480_, 0.0D));
            super.m_7023_(Vec3.f_82478_);
            return;
        }
        super.m_7023_(travelVector);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    /**
     * Read only by attackPredicate. It is not saved, so a reloaded hawk starts with false.
     */
    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    @Override
    public void m_21839_(boolean sitting) {
        this.f_19804_.m_135381_(DATA_SITTING, sitting);
        // Standing up only changes the flag. Sitting down also stops f_21344_, zeroes velocity and
        // clears the target in the same call.
        if (sitting) {
            this.f_21344_.m_26573_();
            this.m_20256_(Vec3.f_82478_);
            this.m_6710_(null);
        }
    }

    @Override
    public boolean m_21827_() {
        // Reads the synced entry, so the server-side m_7023_ and the animation predicate work from
        // the same sitting state.
        return this.f_19804_.m_135370_(DATA_SITTING);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Cumulative cut-offs: 0 takes 50%, 1 takes 35% and 2 the remaining 15%.
        float variantChance = this.m_217043_().m_188501_();
        // A draw of 0.1 gives 2, 0.3 gives 1 and 0.7 gives 0; both cut-offs, 0.15 and 0.5, are
        // inclusive.
        if (variantChance <= 0.15F) {
            this.setVariant(2);
        } else if (variantChance <= 0.5F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }
        // super.m_6518_ gets the original arguments once the variant is set.
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // A null result from m_20615_ is returned without a variant being set.
        GaviaoEntity chick = ModEntities.GAVIAO.get().m_20615_(level);
        if (chick != null) {
            // The chick takes either parent's variant with an even coin flip.
            if (otherParent instanceof GaviaoEntity otherGaviao && this.m_217043_().m_188499_()) {
                chick.setVariant(otherGaviao.getVariant());
            } else {
                chick.setVariant(this.getVariant());
            }
        }
        return chick;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // When m_9236_().f_46443_ is true, no state changes. The method returns CONSUME if the
        // player passes m_21830_ or a wild hawk is offered a taming item, and PASS otherwise.
        if (this.m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) || (!this.m_21824_() && TAMING_ITEMS.test(itemstack));
            return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
        }

        // The item is used up on every try, whether or not it succeeds, unless
        // player.m_150110_().f_35937_ is true.
        if (!this.m_21824_() && TAMING_ITEMS.test(itemstack)) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            // One try in three tames, unless the Forge tame event is cancelled.
            if (this.f_19796_.m_188503_(3) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                // On success the hawk gets its owner, stops moving, drops its target and sits.
                // Bytes 7 and 6 sent through m_7605_ tell the success and failure outcomes apart.
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                this.m_21839_(true);
                this.m_9236_().m_7605_(this, (byte) 7);
            } else {
                this.m_9236_().m_7605_(this, (byte) 6);
            }
            // SUCCESS is returned for failed tries too, so a taming item given to a wild hawk
            // never reaches the code below.
            return InteractionResult.SUCCESS;
        }

        // This branch is for the owner only; a tamed hawk clicked by anyone else falls to super at
        // the end.
        if (this.m_21824_() && this.m_21830_(player)) {
            // Food heals a hurt tamed hawk by the item's nutrition.
            if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_() && itemstack.getFoodProperties(this) != null) {
                // For example, an item whose m_38744_ is 3 heals 3. The null check above guards
                // this second getFoodProperties call.
                this.m_5634_(itemstack.getFoodProperties(this).m_38744_());
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
                this.m_146852_(GameEvent.f_157806_, this);
                return InteractionResult.SUCCESS;
            }
            // super gets the first chance. The sit toggle follows only when super did not return
            // SUCCESS and the item is not food, so offering food to a hawk at full health never
            // toggles sitting.
            InteractionResult result = super.m_6071_(player, hand);
            if (result != InteractionResult.SUCCESS && !this.m_6898_(itemstack)) {
                // Anything else from the owner toggles sitting.
                this.m_21839_(!this.m_21827_());
                return InteractionResult.SUCCESS;
            }
            return result;
        }

        // Wild hawks given non-taming items, and tamed hawks clicked by non-owners, get the base
        // behaviour.
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_8035_() {
        if (this.m_6162_()) {
            // Only babies are affected, through m_146758_(60); for adults this method does
            // nothing.
            this.m_146758_(60);
        }
    }

    protected SoundEvent m_7515_() {
        // The ambient sound comes from ModSoundEvent; no other sound method is overridden here.
        return ModSoundEvent.GAVIAO_AMBIENT.get();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Variant", this.getVariant());
        // Sitting is stored under "Sitting". ATTACKING is not written.
        tag.m_128379_("Sitting", this.m_21827_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setVariant(tag.m_128451_("Variant"));
        // Going through m_21839_ means a hawk saved while sitting also gets its navigation
        // stopped, its velocity zeroed and its target cleared on load. A missing "Sitting" reads
        // as false.
        this.m_21839_(tag.m_128471_("Sitting"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Each of the three accessors needs its define here before any get or set.
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(DATA_SITTING, false);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Two controllers run side by side. "controller" covers posture and movement with a 4-tick
        // transition, and "attackController" uses 2 for the attack.
        controllers.add(new AnimationController<GaviaoEntity>(this, "controller", 4, this::predicate));
        controllers.add(new AnimationController<GaviaoEntity>(this, "attackController", 2, this::attackPredicate));
    }

    /**
     * Priority: sitting, airborne (fly), moving (walk), idle.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {
        if (this.m_21827_()) {
            // "sit" plays once, then "sit_idle" loops for as long as the hawk stays seated.
            state.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE).then("sit_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        // A hawk in water counts as neither on the ground nor airborne here, so it falls through
        // to the walk or idle checks.
        if (!this.m_20096_() && !this.m_20069_()) {
            state.getController().setAnimation(RawAnimation.begin().then("fly", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        // Movement needs m_165925_ of the velocity to be strictly above 1.0E-6, so a value of
        // exactly 1.0E-6 plays idle.
        if (this.m_20184_().m_165925_() > 1.0E-6D) {
            state.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        state.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    /**
     * Plays "attack" once each time GaviaoAttackGoal raises the ATTACKING flag, after the previous
     * run has stopped.
     */
    private <T extends GeoAnimatable> PlayState attackPredicate(AnimationState<T> state) {
        // Nothing here clears ATTACKING, so while it stays true the attack replays each time the
        // controller reaches STOPPED.
        if (this.isAttacking() && state.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            // The reset lets the same PLAY_ONCE animation start again after a finished run.
            state.getController().forceAnimationReset();
            state.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
        }
        // CONTINUE is returned even when nothing new is set, so the controller stays active
        // between attacks.
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the single cache created with the entity, where GeckoLib keeps its animation
        // state.
        return this.geoCache;
    }
}
