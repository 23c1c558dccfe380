/*
 * Defines a tamable animal whose behaviour runs on synced data flags for sitting, sleeping, lying,
 * standing, attacking, a variant and a three-state command. The server part of m_8119_ advances
 * the sleep, stand and sit counters. When m_269323_ is non-null it also scans nearby hive blocks
 * and calls m_186460_ on those whose honey level is below 5. The nested IraraSleepGoal decides
 * when SLEEPING turns on and off. m_6071_ heals with tagged food, tames on a random roll with
 * Items.f_42787_, or cycles the command 0, 1, 2 that drives following and sitting. Two GeckoLib
 * controllers pick animations from the same flags, and m_7378_ and m_7380_ restore and store them
 * under matching NBT keys.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.IFollower;
import com.selnovel.brazilian_expansion.entity.ai.TameableAIFollowOwner;
import com.selnovel.brazilian_expansion.misc.ModTags;

import java.util.EnumSet;
import java.util.List;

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
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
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
 * shouldFollow, required by IFollower, is true only while COMMAND is 1, and the same COMMAND value
 * 2 marks the ordered sit.
 */
public class IraraEntity extends TamableAnimal implements GeoEntity, IFollower {


    /**
     * prevStandProgress and standProgress are stepped only on the server tick, by 1 per tick and
     * kept within 0 to 5, so prev and current differ by at most 1.
     */
    public float prevStandProgress;
    public float standProgress;
    public float prevAttackProgress;
    public float attackProgress;
    /**
     * Same 0 to 5 stepping as standProgress, driven by DATA_SITTING instead of STANDING.
     */
    public float prevSitProgress;
    public float sitProgress;
    /**
     * True only after the owner picks command 2 through m_6071_. While it is true, the tick never
     * clears sitting on its own because of a target or standing.
     */
    public boolean forcedSit = false;
    /**
     * Number of ticks STANDING may stay true before the tick clears it. It is re-rolled after each
     * standing spell.
     */
    public int maxStandTime = 75;
    /**
     * Counts ticks spent standing. It is reset to 0 only when maxStandTime is passed.
     */
    private int standingTime = 0;

    /**
     * SLEEPING is switched by IraraSleepGoal and cleared by damage, command changes and the goal's
     * stop.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(IraraEntity.class, EntityDataSerializers.f_135035_);
    /**
     * IS_LYING turns on after 20 ticks of SLEEPING and is cleared whenever SLEEPING is false on
     * the server tick.
     */
    private static final EntityDataAccessor<Boolean> IS_LYING = SynchedEntityData.m_135353_(IraraEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Decremented once per m_8036_ call of IraraSleepGoal, not per game tick, and set to 200 each
     * time that goal stops.
     */
    private int sleepCooldown = 0;

    /**
     * Counts server ticks spent asleep. It is reset to 0 on the first tick awake.
     */
    private int sleepTimer = 0;
    /**
     * Copies SLEEPING at the end of each server tick and round-trips through NBT. In the shown
     * code nothing else reads it.
     */
    private boolean wasSleeping = false;

    /**
     * DATA_VARIANT is rolled in m_6518_ as 0 to 3 and copied to offspring in m_142606_.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(IraraEntity.class, EntityDataSerializers.f_135028_);

    private void addPersistentAngerSaveData(CompoundTag compound) {
    }

    private void readPersistentAngerSaveData(Level level, CompoundTag compound) {
    }


    /**
     * Holds 0, 1 or 2 as cycled by m_6071_: 1 makes shouldFollow true and 2 selects the sit
     * animation and sitting.
     */
    private static final EntityDataAccessor<Integer> COMMAND = SynchedEntityData.m_135353_(IraraEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.m_135353_(IraraEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> STANDING = SynchedEntityData.m_135353_(IraraEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Built from the FOOD_IRARA tag and shared by m_6898_, the TemptGoal and the healing branch of
     * m_6071_.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ModTags.Items.FOOD_IRARA);

    /**
     * Setting false only writes the flag. Setting true also calls m_26573_ on f_21344_, sets
     * m_20256_ to Vec3.f_82478_ and passes null to m_6710_. The same three-step reset recurs in
     * the tick, m_7023_, the sleep goal, loading and taming.
     */
    public void m_21839_(boolean sitting) {
        this.f_19804_.m_135381_(DATA_SITTING, sitting);
        if (sitting) {
            this.f_21344_.m_26573_();
            this.m_20256_(Vec3.f_82478_);
            this.m_6710_(null);
        }
    }

    /**
     * Reads DATA_SITTING directly. isSitting below is only an alias used by the tick and the sleep
     * goal.
     */
    @Override
    public boolean m_21827_() {
        return (this.f_19804_.m_135370_(DATA_SITTING));
    }

    public boolean isSitting() {
        return this.m_21827_();
    }

    /**
     * Reads SLEEPING, which the predicate, m_7023_, the tick and IraraSleepGoal all key off.
     */
    @Override
    public boolean m_5803_() {
        return this.f_19804_.m_135370_(SLEEPING);
    }

    public void setSleeping(boolean sleeping) {
        this.f_19804_.m_135381_(SLEEPING, sleeping);
    }

    public boolean isLying() {
        return this.f_19804_.m_135370_(IS_LYING);
    }

    public void setLying(boolean lying) {
        this.f_19804_.m_135381_(IS_LYING, lying);
    }

    /**
     * Returns false without touching any flag when m_6673_ accepts the source. Otherwise, when
     * f_46443_ is false, sitting, sleeping and lying are all cleared before super runs. COMMAND
     * and forcedSit are left unchanged.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        } else {
            source.m_7639_();
            if (!this.m_9236_().f_46443_) {
                this.m_21839_(false);
                this.setSleeping(false);
                this.setLying(false);
            }

            return super.m_6469_(source, amount);
        }
    }

    /**
     * While sitting or sleeping, super is skipped entirely and velocity is zeroed. m_26573_ is
     * called only when m_26570_ is non-null.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.m_21827_() || this.m_5803_()) {
            if (this.m_21573_().m_26570_() != null) {
                this.m_21573_().m_26573_();
            }
            this.m_20256_(Vec3.f_82478_);
            return;
        }

        super.m_7023_(travelVector);
    }

    public IraraEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
        this.sleepTimer = 0;
        this.sleepCooldown = 0;
        this.wasSleeping = false;
    }

    /**
     * Passes only when the block under pos is Blocks.f_50440_ and m_76178_ holds for the fluid
     * state at pos and at the block under it.
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends TamableAnimal> type, LevelAccessor levelAccessor, MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
        return levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) && levelAccessor.m_6425_(pos).m_76178_() && levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }

    /**
     * The main "controller" has no transition ticks and is driven by predicate. "attackController"
     * uses 2 transition ticks and is driven by attackPredijaguatiricae, so the two can play at
     * once.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(
                new AnimationController(this, "controller", 0, this::predicate)
        );
        controllerRegistrar.add(
                new AnimationController(this, "attackController", 2, this::attackPredijaguatiricae)
        );
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        return FOOD_ITEMS.test(pStack);
    }

    /**
     * Tamed: the f_22276_ base becomes 10 and m_21153_ receives 15. Untamed: the base becomes 8,
     * lower than the 10 given by createAttributes. f_22281_ is reset to 1 in both cases.
     */
    @Override
    public void m_7105_(boolean tamed) {
        super.m_7105_(tamed);
        if (tamed) {
            this.m_21051_(Attributes.f_22276_).m_22100_(10.0D);
            this.m_21153_(15.0F);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(8.0D);
        }
        this.m_21051_(Attributes.f_22281_).m_22100_(1.0D);
    }

    /**
     * ATTACKING is given its default in m_8097_ and written by setAttacking. No shown code reads
     * it.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(IraraEntity.class, EntityDataSerializers.f_135035_);

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    /**
     * Starts "attack" only once f_20911_ is set and this controller has stopped. If an attack is
     * still playing, f_20911_ stays true so the next one begins as soon as the controller stops.
     * Clearing f_20911_ here keeps it from restarting every call. The method always returns
     * CONTINUE.
     */
    private <T extends GeoAnimatable> PlayState attackPredijaguatiricae(AnimationState<T> state) {
        if(this.f_20911_ && state.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            state.getController().forceAnimationReset();
            state.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }

        return PlayState.CONTINUE;
    }

    /**
     * The flag given to m_6858_ is true only while m_24995_ holds and m_24999_ is at least 1.25.
     * That threshold equals the speed of IraraMeleeAttackGoal in m_8099_ and is above the 1.2 of
     * TameableAIFollowOwner.
     */
    public void m_8024_() {
        if (this.m_21566_().m_24995_()) {
            this.m_6858_(this.m_21566_().m_24999_() >= 1.25D);
        } else {
            this.m_6858_(false);
        }
        super.m_8024_();
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * One m_188501_ roll picks the variant, and the first threshold it meets wins. For example,
     * 0.000005 gives 3, 0.15 gives 2, 0.6 gives 1 and 0.61 gives 0.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        float variantChange = this.m_217043_().m_188501_();

        if (variantChange <= 0.00001) {
            this.setVariant(3);
        } else if (variantChange <= 0.2f) {
            this.setVariant(2);
        } else if (variantChange <= 0.6F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    /**
     * The branches are tried in order and the first match wins: sleeping, then moving, then
     * sniffing, then the ordered sit, then idle. A moving irara therefore never shows the sit
     * animation, even with COMMAND at 2.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {
        if (this.m_5803_()) {
            // Until IS_LYING turns on after 20 ticks asleep, "sleep" plays once. After that
            // "sleep_idle" loops.
            if (this.isLying()) {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("sleep_idle", Animation.LoopType.LOOP));
            } else {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("sleep", Animation.LoopType.PLAY_ONCE));
            }
            return PlayState.CONTINUE;
        }

        // Any m_165925_ value of the m_20184_ vector above 1.0E-6 counts as moving. Run plays at
        // speed 1.0 and walk at 1.4. No other branch resets that speed.
        if (this.m_20184_().m_165925_() > 1.0E-6D) {
            if (this.m_20142_()) {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.0D);
            } else {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.4D);
            }
            return PlayState.CONTINUE;
        }

        // Sniffing needs a player returned by getClosestPlayer, a distance of at most 25, one of
        // the four items in the main hand and an untamed irara.
        Player closestPlayer = getClosestPlayer();
        if (closestPlayer != null && isPlayerNear(closestPlayer) && isPlayerHoney(closestPlayer) && !this.m_21824_()) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("sniffing", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // Keys off COMMAND rather than DATA_SITTING, so the animation follows the owner's order
        // even after damage clears sitting.
        if (this.getCommand() == 2) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE).then("sit_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        tAnimationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Returned by getAnimatableInstanceCache and created once per entity.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    protected SoundEvent m_7515_() {
        if (this.m_5803_()) return null;  // Disable regular ambient sound when sleeping
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    /**
     * m_20270_ distance to the player must be at most 25.
     */
    private boolean isPlayerNear(Player player) {
        double distance = this.m_20270_(player);
        return distance <= 25.0D;
    }

    /**
     * Checks only the m_21205_ stack against four fixed Items constants. The other hand is
     * ignored.
     */
    private boolean isPlayerHoney(Player player) {
        return player.m_21205_().m_41720_() == Items.f_42784_ ||
                player.m_21205_().m_41720_() == Items.f_42787_ ||
                player.m_21205_().m_41720_() == Items.f_42789_ ||
                player.m_21205_().m_41720_() == Items.f_42788_;
    }

    /**
     * Looks in the bounding box grown by 10 on every side and returns the first player in the
     * list, without sorting by distance. It returns null when the box holds none.
     */
    private Player getClosestPlayer() {
        List<Player> players = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(10.0D));
        if (!players.isEmpty()) {
            return players.get(0);
        }
        return null;
    }

    protected float m_6121_() {
        return 0.3F;
    }

    public int m_8100_() {
        return 900;
    }

    /**
     * The goal with the lower number runs first. IraraSleepGoal sits at 0 next to FloatGoal, so
     * with its MOVE, JUMP and LOOK flags it holds off the later movement goals while running. The
     * target selector adds HurtByTargetGoal and two NearestAttackableTargetGoal entries, all at 1.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new IraraSleepGoal(this));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Two melee goals share priority 2: this one at speed 1.0 and IraraMeleeAttackGoal at
        // 1.25, which also needs an empty main hand.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new TameableAIFollowOwner(this, 1.2D, 6.0F, 3.0F, false));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, FOOD_ITEMS, true));
        // Wolves are avoided within 15 at speeds 1.5 and 2.0, and only when
        // EntitySelector.f_20406_ accepts them and m_20163_ is false.
        this.f_21345_.m_25352_(4, new AvoidEntityGoal(this, Wolf.class, 15.0F, 1.5D, 2.0D, (livingEntity) -> {
            return EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_();
        }));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new IraraMeleeAttackGoal(this, 1.25D, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, IguanaEntity.class, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, GarcaRealEntity.class, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 4.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
    }

    /**
     * The offspring takes this parent's variant. pOtherParent's variant is not consulted.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        IraraEntity entity = ModEntities.IRARA.get().m_20615_(pLevel);
        entity.setVariant(this.getVariant());
        return (AgeableMob)entity;
    }

    /**
     * These defaults apply before any taming. m_7105_ later overwrites f_22276_ and f_22281_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.3F)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22277_, 3.0D);
    }

    /**
     * Only when m_6162_ is true does it pass 60 to m_146758_. Otherwise it does nothing.
     */
    public void m_8035_() {
        if (this.m_6162_()) {
            this.m_146758_(60);
        }
    }

    /**
     * Tests the same FOOD_IRARA tag as FOOD_ITEMS, but directly against the stack.
     */
    public boolean canTargetItem(ItemStack stack) {
        return stack.m_204117_(ModTags.Items.FOOD_IRARA);
    }


    /**
     * prevAttackProgress is copied on both sides. Everything after the f_46443_ check runs only
     * when that flag is false.
     */
    public void m_8119_() {
        super.m_8119_();
        this.prevAttackProgress = this.attackProgress;


        if (!m_9236_().f_46443_) {

            if (m_5803_()) {
                sleepTimer++;
                // Example: on ticks 1 to 19 asleep the predicate plays "sleep", and on tick 20
                // IS_LYING turns on and "sleep_idle" takes over.
                if (sleepTimer >= 20 && !isLying()) {  // 1 segundo antes de acostarse
                    setLying(true);
                }
                // Repeated every tick asleep so no path or motion survives while SLEEPING holds.
                m_21573_().m_26573_();
                m_20256_(Vec3.f_82478_);
            } else {
                if (sleepTimer > 0) {
                    sleepTimer = 0;
                }
                // Keeps IS_LYING from outliving SLEEPING however sleep ended.
                if (isLying()) {
                    setLying(false);
                }
            }

            // Manejar cambios de estado
            wasSleeping = m_5803_();

            // Both prev values are taken before this tick's step.
            prevStandProgress = standProgress;
            prevSitProgress = sitProgress;

            // Example: from 0, five standing ticks reach 5. Once STANDING clears, five more ticks
            // bring it back to 0.
            if (isStanding()) {
                if (standProgress < 5F) {
                    standProgress += 1F;
                }
            } else {
                if (standProgress > 0F) {
                    standProgress -= 1F;
                }
            }

            // Without a forced sit, a target from m_5448_ or standing cancels sitting. This covers
            // the sit that taming applies, since it leaves forcedSit false.
            if (!forcedSit) {
                if (isSitting()) {
                    if (m_5448_() != null || isStanding()) {
                        m_21839_(false);
                    }
                }
            }

            if (isSitting()) {
                if (sitProgress < 5F) {
                    sitProgress += 1F;
                }
            } else {
                if (sitProgress > 0F) {
                    sitProgress -= 1F;
                }
            }

            // Example: with maxStandTime 75, STANDING is cleared on the 76th tick. The new limit
            // is 75 plus m_188503_(50), e.g. 85 when that returns 10.
            if (isStanding()) {
                standingTime++;
                if (standingTime > maxStandTime) {
                    this.setStanding(false);
                    standingTime = 0;
                    maxStandTime = 75 + f_19796_.m_188503_(50);
                }
            }

            // Tamed irara schedules ticks on nearby hives
            if (m_269323_() != null) {
                // The box is the block at entityPos grown by range on every side, and every
                // position in it is read each server tick, so the cost grows with the cube of
                // range.
                int range = 20;  // Rango ajustable
                BlockPos entityPos = m_20183_();
                AABB area = new AABB(entityPos).m_82400_(range);

                // Obtener todas las colmenas dentro del rango
                List<BlockPos> nearbyBeehives = BlockPos.m_121921_(area)
                        .map(BlockPos::m_7949_)
                        .filter(pos -> isBeehiveNearby(pos, m_9236_()))
                        .toList();

                // Acelerar la producción de miel en las colmenas cercanas
                for (BlockPos pos : nearbyBeehives) {
                    // The state is read again at each collected position before the block entity
                    // is fetched.
                    BlockState state = m_9236_().m_8055_(pos);
                    if (state.m_60734_() instanceof BeehiveBlock) {
                        // The cast relies on the BeehiveBlock check above. A null block entity is
                        // skipped.
                        BeehiveBlockEntity beehive = (BeehiveBlockEntity) m_9236_().m_7702_(pos);

                        if (beehive != null) {
                            acelerarProducaoDeMel(beehive, state);
                        }
                    }
                }
            }
        }
    }

    /**
     * When f_46443_ is true it only predicts: CONSUME for the owner or for an untamed irara
     * offered Items.f_42787_, PASS otherwise. Otherwise the order is: non-owner of a tamed irara
     * fails, owner heals with food, super and the stack's own m_41647_ both run, then the command
     * cycle or the taming attempt.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();

        if (this.m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) || (!this.m_21824_() && itemstack.m_150930_(Items.f_42787_));
            return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
        }

        if (this.m_21824_()) {
            if (!this.m_21830_(player)) {
                return InteractionResult.FAIL;
            }

            // Healing needs both a FOOD_IRARA item and health from m_21223_ below m_21233_. At
            // full health, food falls through to the command cycle below.
            if (this.m_6898_(itemstack) &&
                    this.m_21223_() < this.m_21233_()) {

                this.m_5634_(itemstack.getFoodProperties(this).m_38744_());

                // When f_35937_ is set on the player's abilities the stack is not reduced.
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                this.m_146852_(GameEvent.f_157806_, this);
                return InteractionResult.SUCCESS;
            }
        }

        InteractionResult type = super.m_6071_(player, hand);

        InteractionResult interactionresult = itemstack.m_41647_(player, this, hand);

        // The command cycles only when neither super nor the stack reported SUCCESS. If m_6144_ is
        // true for the player, nothing changes and super's result is returned.
        if (interactionresult != InteractionResult.SUCCESS &&
                type != InteractionResult.SUCCESS &&
                this.m_21824_() &&
                this.m_21830_(player)) {

            if (!player.m_6144_()) {
                // Wraps 2 to 0: 0 becomes 1 (follow), 1 becomes 2 (sit), and 2 becomes 3, which is
                // reset to 0.
                this.setCommand(this.getCommand() + 1);
                if (this.getCommand() == 3) {
                    this.setCommand(0);
                }

                // The key suffix is the new command, e.g. command_1, with m_7755_ as its argument.
                player.m_5661_(Component.m_237110_("entity.brazilian_expansion.all.command_" + this.getCommand(), new Object[]{this.m_7755_()}), true);
                // Only command 2 sits and forces the sit. Commands 0 and 1 clear both, and every
                // change also wakes the irara.
                boolean sit = this.getCommand() == 2;
                this.forcedSit = sit;
                this.m_21839_(sit);

                this.setSleeping(false);

                return InteractionResult.SUCCESS;
            }
        } else if (itemstack.m_150930_(Items.f_42787_)) {
            if (this.m_21824_()) {
                return InteractionResult.FAIL;
            }

            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // Taming needs m_188503_(5) to return 0 and ForgeEventFactory.onAnimalTame to return
            // false. Either way the item is spent unless f_35937_ is set.
            if (this.f_19796_.m_188503_(5) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_(null);

                // The new pet sits, but COMMAND stays as it was and forcedSit stays false, so the
                // tick may lift this sit once a target appears.
                this.m_21839_(true);

                // Status byte 7 is broadcast on success and 6 on a failed roll.
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }
            return InteractionResult.SUCCESS;
        }

        return type;
    }

    private boolean isBeehiveNearby(BlockPos pos, Level level) {
        BlockState state = level.m_8055_(pos);
        return state.m_60713_(Blocks.f_50718_) || state.m_60713_(Blocks.f_50717_); // Verifica si es una colmena o colmena de abejas
    }

    /**
     * Example: honey level 4 on a server level leads to m_186460_ with the hive's position, its
     * block and 2400. Level 5 leads to nothing. This repeats every server tick for each hive in
     * range.
     */
    private void acelerarProducaoDeMel(BeehiveBlockEntity beehive, BlockState state) {
        int honeyLevel = state.m_61143_(BeehiveBlock.f_49564_);
        if (honeyLevel < 5) {  // Si la colmena aún no está llena, aceleramos la producción
            if (m_9236_() instanceof ServerLevel) {
                m_9236_().m_186460_(beehive.m_58899_(), beehive.m_58900_().m_60734_(), 2400);
            }
        }
    }


    public boolean isStanding() {
        return this.f_19804_.m_135370_(STANDING);
    }


    public void setStanding(boolean isStanding) {
        this.f_19804_.m_135381_(STANDING, isStanding);
    }

    @Override
    public boolean shouldFollow() {
        return this.getCommand() == 1;
    }

    /**
     * Any int is stored. Values read from NBT are not clamped to 0 to 2.
     */
    public void setCommand(int command) {
        this.f_19804_.m_135381_(COMMAND, command);
    }

    public int getCommand() {
        return this.f_19804_.m_135370_(COMMAND);
    }


    /**
     * Both m_8036_ and m_8045_ additionally require m_41619_ on the main-hand stack, so holding
     * anything ends the attack. m_6639_ keeps super's value for AbstractSchoolingFish and
     * otherwise returns 4 plus the target's m_20205_, e.g. 4.6 for a width of 0.6.
     */
    static class IraraMeleeAttackGoal
            extends MeleeAttackGoal {
        public IraraMeleeAttackGoal(PathfinderMob attacker, double speedIn, boolean useWalkspeed) {
            super(attacker, speedIn, useWalkspeed);
        }

        public boolean m_8036_() {
            return f_25540_.m_21205_().m_41619_() && super.m_8036_();
        }

        public boolean m_8045_() {
            return f_25540_.m_21205_().m_41619_() && super.m_8045_();
        }

        protected double m_6639_(LivingEntity attackTarget) {
            return attackTarget instanceof AbstractSchoolingFish ? super.m_6639_(attackTarget) : (double) (4.0F + attackTarget.m_20205_());
        }
    }

    /**
     * m_21839_ runs first, so a saved sit also applies its reset. The local wasSleeping shadows
     * the field, and the check at the end uses the "Sleeping" key, not "WasSleeping".
     */
    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.m_21839_(nbt.m_128471_("Sitting"));
        this.forcedSit = nbt.m_128471_("ForcedToSit");
        this.setCommand(nbt.m_128451_("Command"));
        this.setVariant(nbt.m_128451_("Variant"));
        boolean wasSleeping = nbt.m_128471_("Sleeping");
        this.setSleeping(wasSleeping);
        this.setLying(nbt.m_128471_("Lying"));
        this.sleepTimer = nbt.m_128451_("SleepTimer");
        this.sleepCooldown = nbt.m_128451_("SleepCooldown");
        this.wasSleeping = nbt.m_128471_("WasSleeping");
        this.readPersistentAngerSaveData(this.m_9236_(), nbt);
        if (wasSleeping) {
            this.m_21573_().m_26573_();
            this.m_6710_(null);
        }
    }

    /**
     * Every key written here is read back under the same name in m_7378_. A new persisted value
     * needs both sides.
     */
    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128379_("Sitting", this.m_21827_());
        nbt.m_128379_("ForcedToSit", this.forcedSit);
        nbt.m_128405_("Command", this.getCommand());
        nbt.m_128405_("Variant", this.getVariant());
        nbt.m_128379_("Sleeping", this.m_5803_());
        nbt.m_128379_("Lying", this.isLying());
        nbt.m_128405_("SleepTimer", this.sleepTimer);
        nbt.m_128405_("SleepCooldown", this.sleepCooldown);
        nbt.m_128379_("WasSleeping", this.wasSleeping);
        this.addPersistentAngerSaveData(nbt);
    }

    /**
     * Each accessor read or written by this class gets its default here, so a new accessor must be
     * defined here as well.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COMMAND, 0);
        this.f_19804_.m_135372_(DATA_SITTING, false);
        this.f_19804_.m_135372_(STANDING, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(SLEEPING, false);
        this.f_19804_.m_135372_(IS_LYING, false);
    }

    /**
     * Owns only the SLEEPING switch. IS_LYING and sleepTimer are advanced by the entity's tick,
     * and sleepCooldown is shared with the entity.
     */
    static class IraraSleepGoal extends Goal {
        private final IraraEntity irara;
        private int checkTimer;

        public IraraSleepGoal(IraraEntity irara) {
            this.irara = irara;
            // With MOVE, JUMP and LOOK claimed, other goals needing those flags cannot run while
            // this one does.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK)); // Desactivar control de todos los movimientos
        }

        @Override
        public boolean m_183429_() {
            return true; // Tick every game tick
        }

        /**
         * While asleep it repeats the reset, passes 0, 0 to m_24960_ on the look control, and
         * re-applies f_19859_ and f_19860_ so the rotation holds still.
         */
        public void m_8037_() {
            if (irara.m_5803_()) {
                irara.m_21573_().m_26573_();
                irara.m_6710_(null);
                irara.m_21563_().m_24960_(irara, 0, 0);

                // Freeze all movement explicitly
                irara.m_20256_(Vec3.f_82478_);
                irara.m_146922_(irara.f_19859_);
                irara.m_146926_(irara.f_19860_);
            }
        }

        /**
         * Sitting, a non-null m_21188_ or m_5912_ blocks sleep before any counter moves. The
         * cooldown is spent before checkTimer, so the timer is frozen during cooldown.
         */
        public boolean m_8036_() {
            // Cualquier condición que evite dormir
            if (irara.m_5912_() ||
                    irara.m_21188_() != null ||
                    irara.isSitting()) {
                return false;
            }

            // An irara already asleep (loaded asleep) runs at once, so m_8045_ wakes it by day.
            if (irara.m_5803_()) {
                return true;
            }

            // Lógica de comportamiento normal
            if (irara.sleepCooldown > 0) {
                irara.sleepCooldown--;
                return false;
            }

            if (checkTimer > 0) {
                checkTimer--;
                return false;
            }
            // After that, the roll happens at most once every 101 calls: one roll, then 100 calls
            // that only decrement.
            checkTimer = 100;

            // Example: a time of 37000 gives 13000, which is night. 23500 is not, so it ends sleep
            // through m_8045_.
            long dayTime = irara.m_9236_().m_46468_() % 24000;
            boolean isNight = dayTime >= 13000 && dayTime <= 23000;

            // Sleep also needs m_20096_, no m_20069_ and a 30 percent roll from m_188501_.
            boolean shouldSleep = isNight &&
                    irara.m_20096_() && // debe estar en el suelo
                    !irara.m_20069_() &&
                    irara.m_217043_().m_188501_() < 0.3F;

            return shouldSleep;
        }

        @Override
        public boolean m_8045_() {
            // Forzar terminación inmediata si no puede dormir
            if (irara.m_5912_() ||
                    irara.m_21188_() != null ||
                    irara.isSitting()) {
                irara.setSleeping(false);
                irara.setLying(false);
                return false;
            }

            // Lógica normal de continuación
            long dayTime = irara.m_9236_().m_46468_() % 24000;
            boolean isNight = dayTime >= 13000 && dayTime <= 23000;
            return irara.m_5803_() && isNight && !irara.m_20069_();
        }

        /**
         * Only sets SLEEPING and clears path and target. IS_LYING follows 20 ticks later from the
         * entity tick.
         */
        public void m_8056_() {
            irara.setSleeping(true);
            irara.m_21573_().m_26573_();
            irara.m_6710_(null);
        }

        /**
         * Every stop, including a blocked one, sets the 200-call cooldown before IraraSleepGoal
         * can try again.
         */
        @Override
        public void m_8041_() {
            irara.setSleeping(false);
            irara.setLying(false);
            irara.sleepCooldown = 200;
        }
    }
}
