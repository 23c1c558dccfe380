/*
 * Defines a semi-aquatic snake mob that hunts listed prey, switches between land and water
 * movement, and constricts targets alone or with partners. Synced data keys carry the flags that
 * the animation predicates and the strangling logic read, while plain fields hold server timers
 * and the yaw history that bends the body segments. The AIMelee goal starts a hold by setting
 * STRANGLING. From then on m_8119_ runs handleStrangling each tick to pin the snake to its target,
 * and stopStrangling or the goal's stop method undo the hold and keep the lead snake's shared
 * strangle counter in step. Warrior and elder forms change size, attributes, sounds and damage,
 * and come from the spawn variant, a custom name or saved data.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.client.BEAdvancementRegistry;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AnimalFindWater;
import com.selnovel.brazilian_expansion.entity.ai.AnimalLeaveWater;
import com.selnovel.brazilian_expansion.entity.ai.AnimalPanicBaby;
import com.selnovel.brazilian_expansion.entity.ai.AnimalSwimMoveControllerSink;
import com.selnovel.brazilian_expansion.entity.ai.AnimalWanderRanged;
import com.selnovel.brazilian_expansion.entity.ai.GroundPathNavigatorWide;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquatic;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquaticPathNavigator;
import com.selnovel.brazilian_expansion.entity.ai.SemiAquaticRandomSwimming;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * SemiAquatic supplies the water-choice methods defined below, such as shouldEnterWater and
 * shouldLeaveWater. GeoEntity requires the controller registration and the instance cache.
 */
public class AnacondaEntity extends Animal implements SemiAquatic, GeoEntity {

    private static final EntityDataAccessor<Optional<UUID>> CHILD_UUID = SynchedEntityData.m_135353_(AnacondaEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Integer> CHILD_ID = SynchedEntityData.m_135353_(AnacondaEntity.class, EntityDataSerializers.f_135028_);
    /**
     * mainPredicate reads STRANGLING on the client; on the server it gates handleStrangling,
     * movement, and each push and collision override below.
     */
    private static final EntityDataAccessor<Boolean> STRANGLING = SynchedEntityData.m_135353_(AnacondaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(AnacondaEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(AnacondaEntity.class, EntityDataSerializers.f_135035_);
    /**
     * STRANGLED_ENTITY_ID and STRANGLED_BY_ENTITY_ID both use -1 for "no entity", and every reader
     * of them tests against -1.
     */
    private static final EntityDataAccessor<Integer> STRANGLED_ENTITY_ID = SynchedEntityData.m_135353_(AnacondaEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_ELDER = SynchedEntityData.m_135353_(AnacondaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_WARRIOR = SynchedEntityData.m_135353_(AnacondaEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Chooses which strangle animation loops. AIMelee sets it from isHumanoid when a bite starts a
     * hold.
     */
    private static final EntityDataAccessor<Boolean> STRANGLE_HUMANOID = SynchedEntityData.m_135353_(AnacondaEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Meaningful on the lead snake of a hold: it counts the snakes on the target, the lead
     * included, and scales the lead's strangle damage in handleStrangling.
     */
    private static final EntityDataAccessor<Integer> STRANGLE_COUNT = SynchedEntityData.m_135353_(AnacondaEntity.class, EntityDataSerializers.f_135028_);
    /**
     * -1 marks a lead; a helper stores its lead's entity id here. Only leads deal strangle damage.
     */
    private static final EntityDataAccessor<Integer> STRANGLED_BY_ENTITY_ID = SynchedEntityData.m_135353_(AnacondaEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Yaw history for the body segments: 64 slots that updateRingBuffer writes as a ring and
     * getRingBuffer reads with a mask of 63, so the length must stay a power of two that matches
     * the mask.
     */
    public final float[] ringBuffer = new float[64];
    /**
     * -1 marks an empty history; the first updateRingBuffer call fills every slot with the current
     * yaw before the index moves to 0.
     */
    public int ringBufferIndex = -1;
    /**
     * strangleProgress steps by 1 per tick between 0 and 5, so the strangle pose takes five ticks
     * to blend in or out. The prev value keeps last tick's number for interpolation.
     */
    private float prevStrangleProgress = 0.0F;
    private float strangleProgress = 0.0F;
    /**
     * Ticks since the current hold began; damage first lands at 40 and then every 20.
     */
    private int strangleTimer = 0;
    private int shedCooldown = 0;
    private int feedings = 0;
    /**
     * Records which movement pair switchNavigator last installed, so m_8119_ rebuilds the pair
     * only when the water state changes.
     */
    private boolean isLandNavigator;
    /**
     * A positive value counts ticks in water and a negative one counts ticks out of it. Starting
     * at -1000 lets shouldEnterWater pass at once for a new snake.
     */
    private int swimTimer = -1000;
    /**
     * While above 0, m_6779_ refuses players other than the one from m_21188_. It is counted down
     * in m_8119_ and saved.
     */
    private int passiveFor = 0;
    /**
     * Counted down each tick; ATTACKING is cleared on the tick it reaches 0.
     */
    private int attackAnimationTime = 0;

    /**
     * WATER and WATER_BORDER path types both get 0.0F. The snake starts with the land movement
     * pair because switchNavigator(true) runs before any tick has tested for water.
     */
    public AnacondaEntity(EntityType<? extends AnacondaEntity> type, Level world) {
        super(type, world);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        switchNavigator(true);
    }

    /**
     * Base attributes for a normal snake. setWarrior(false) writes back the same value for every
     * attribute here except f_22282_, so the two places must agree.
     */
    public static AttributeSupplier.Builder bakeAttributes() {
        return Animal.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.15F)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22285_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22278_, 0.5D);
    }

    /**
     * Spawn test: the block below must be Blocks.f_50440_, and the fluid states at the spawn block
     * and at the block below must both report m_76178_. The random source and the spawn type are
     * ignored.
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends Animal> animal, LevelAccessor levelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        return levelAccessor.m_8055_(blockPos.m_7495_()).m_60713_(Blocks.f_50440_) && levelAccessor.m_6425_(blockPos).m_76178_() && levelAccessor.m_6425_(blockPos.m_7495_()).m_76178_();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The main controller blends over 5 ticks between strangle, walk and idle. The attack
        // controller uses 0, so the bite starts with no blend.
        controllers.add(new AnimationController<>(this, "main_controller", 5, this::mainPredicate));
        controllers.add(new AnimationController<>(this, "attack_controller", 0, this::attackPredicate));
    }

    /**
     * Strangle loops take priority over movement. Otherwise any m_165925_ of the motion above
     * 1.0E-6 plays walk, at speed 1.0 when m_20142_ is true and 1.4 when it is false, and a still
     * snake idles.
     */
    private PlayState mainPredicate(AnimationState<AnacondaEntity> state) {
        if (this.isStrangling()) {
            if (this.isStranglingHumanoid()) {
                state.getController().setAnimation(RawAnimation.begin().then("strangle_humanoid", Animation.LoopType.LOOP));
            } else {
                state.getController().setAnimation(RawAnimation.begin().then("strangle_animal", Animation.LoopType.LOOP));
            }
            return PlayState.CONTINUE;
        }
        if (this.m_20184_().m_165925_() > 1.0E-6D) {
            if (this.m_20142_()) {
                state.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                state.getController().setAnimationSpeed(1.0D);
            } else {
                state.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                state.getController().setAnimationSpeed(1.4D);
            }
            return PlayState.CONTINUE;
        }
        state.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    /**
     * Plays the bite once while ATTACKING is true. forceAnimationReset on the false branch rewinds
     * the controller, so the next true value replays the bite from its start.
     */
    private PlayState attackPredicate(AnimationState<AnacondaEntity> state) {
        if (this.isAttacking()) {
            state.getController().setAnimation(RawAnimation.begin().then("bite", Animation.LoopType.PLAY_ONCE));
            return PlayState.CONTINUE;
        }
        state.getController().forceAnimationReset();
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Holds the per-instance animation state that GeckoLib reads through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Replaces the movement control and the path navigator together so land and water parts never
     * mix. The land pair is MoveControl with GroundPathNavigatorWide; the water pair is
     * AnimalSwimMoveControllerSink (1.3F, 1.0F) with SemiAquaticPathNavigator. A freshly built
     * navigator starts with no route, so goals must ask for a new path after each switch.
     */
    private void switchNavigator(boolean onLand) {
        if (onLand) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigatorWide(this, m_9236_());
            this.isLandNavigator = true;
        } else {
            this.f_21342_ = new AnimalSwimMoveControllerSink(this, 1.3F, 1.0F);
            this.f_21344_ = new SemiAquaticPathNavigator(this, m_9236_());
            this.isLandNavigator = false;
        }
    }

    /**
     * Movement goals run in priority order, lower numbers first: baby panic, then melee and
     * strangling, then the two water goals sharing 3, then breeding, following, wandering,
     * swimming and looking. Target goals put any Player at 2, revenge and the warrior-only player
     * goal at 3, and the listed prey at 7.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new AnimalPanicBaby(this, 1.25));
        this.f_21345_.m_25352_(2, new AIMelee());
        this.f_21345_.m_25352_(3, new AnimalFindWater(this));
        this.f_21345_.m_25352_(3, new AnimalLeaveWater(this));
        this.f_21345_.m_25352_(5, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(7, new AnimalWanderRanged(this, 60, 1.0D, 14, 7));
        this.f_21345_.m_25352_(8, new SemiAquaticRandomSwimming(this, 1.5D, 7));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 25.0f));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

        // Each prey class gets its own target goal, all at the same priority 7.
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Chicken.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Pig.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Cat.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Wolf.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, CapivaraEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, CervoEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, GaviaoEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, GarcaRealEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, QueixadaEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, QuatiEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, OcelotEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Ocelot.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Parrot.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, DwarfCaimanEntity.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, AbstractFish.class, false));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, AbstractSchoolingFish.class, false));

        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new WarriorTargetPlayerGoal(this));
        // Every anaconda gets this player target at priority 2, not only warriors, and it ranks
        // ahead of WarriorTargetPlayerGoal.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CHILD_UUID, Optional.empty());
        this.f_19804_.m_135372_(CHILD_ID, -1);
        this.f_19804_.m_135372_(STRANGLING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(STRANGLED_ENTITY_ID, -1);
        this.f_19804_.m_135372_(IS_ELDER, false);
        this.f_19804_.m_135372_(IS_WARRIOR, false);
        this.f_19804_.m_135372_(STRANGLE_HUMANOID, false);
        this.f_19804_.m_135372_(STRANGLE_COUNT, 0);
        this.f_19804_.m_135372_(STRANGLED_BY_ENTITY_ID, -1);
    }

    public boolean isStranglingHumanoid() {
        return this.f_19804_.m_135370_(STRANGLE_HUMANOID);
    }

    public void setStranglingHumanoid(boolean stranglingHumanoid) {
        this.f_19804_.m_135381_(STRANGLE_HUMANOID, stranglingHumanoid);
    }

    public int getStrangleCount() {
        return this.f_19804_.m_135370_(STRANGLE_COUNT);
    }

    public void setStrangleCount(int count) {
        this.f_19804_.m_135381_(STRANGLE_COUNT, count);
    }

    public int getStrangledByEntityId() {
        return this.f_19804_.m_135370_(STRANGLED_BY_ENTITY_ID);
    }

    public void setStrangledByEntityId(int entityId) {
        this.f_19804_.m_135381_(STRANGLED_BY_ENTITY_ID, entityId);
    }

    @Nullable
    public UUID getChildId() {
        return this.f_19804_.m_135370_(CHILD_UUID).orElse(null);
    }

    public void setChildId(@Nullable UUID uniqueId) {
        this.f_19804_.m_135381_(CHILD_UUID, Optional.ofNullable(uniqueId));
    }

    /**
     * Variant 5 always sets elder, but the reverse is not enforced: any other variant leaves
     * IS_ELDER as it was.
     */
    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
        if (variant == 5) {
            this.setElder(true);
        }
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    public boolean isStrangling() {
        return this.f_19804_.m_135370_(STRANGLING);
    }

    public void setStrangling(boolean strangling) {
        this.f_19804_.m_135381_(STRANGLING, strangling);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public boolean isElder() {
        return this.f_19804_.m_135370_(IS_ELDER);
    }

    public void setElder(boolean elder) {
        this.f_19804_.m_135381_(IS_ELDER, elder);
    }

    public boolean isWarrior() {
        return this.f_19804_.m_135370_(IS_WARRIOR);
    }

    /**
     * Writes IS_WARRIOR. On the server it then calls m_6210_, runs m_25373_ on the target
     * selector, and rewrites seven attributes to either the warrior numbers (200, 12, 8, 4, 1.0,
     * 32, 0.2) or the normal ones. Only the warrior branch also calls m_21153_(200), so turning
     * the flag off leaves that current value unchanged.
     */
    public void setWarrior(boolean warrior) {
        this.f_19804_.m_135381_(IS_WARRIOR, warrior);
        boolean isWarrior = this.f_19804_.m_135370_(IS_WARRIOR);

        if (!m_9236_().f_46443_) {
            this.m_6210_();
            this.f_21346_.m_25373_();
            this.m_21051_(Attributes.f_22276_).m_22100_(warrior ? 200.0D : 40.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(warrior ? 12.0D : 4.0D);
            this.m_21051_(Attributes.f_22284_).m_22100_(warrior ? 8.0D : 0.0D);
            this.m_21051_(Attributes.f_22285_).m_22100_(warrior ? 4.0D : 0.0D);
            this.m_21051_(Attributes.f_22278_).m_22100_(warrior ? 1.0D : 0.5D);
            this.m_21051_(Attributes.f_22277_).m_22100_(warrior ? 32.0D : 16.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(warrior ? 0.2F : 0.15F);
            if (warrior) {
                this.m_21153_(200.0F);
            }
        }
    }

    /**
     * Box size is a per-form base times m_6134_. A warrior is 2.5 by 1.2 times 1.5, giving 3.75 by
     * 1.8; an elder is 1.8 by 0.8 times 1.2, giving 2.16 by 0.96. The warrior test comes first, so
     * a snake with both flags gets the warrior box. A snake only named "Warrior" keeps the 1.2 by
     * 0.5 base scaled to 1.8 by 0.75.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        float scale = m_6134_();
        float width = 1.2F;
        float height = 0.5F;
        if (isWarrior()) {
            width = 2.5F;
            height = 1.2F;
        } else if (isElder()) {
            width = 1.8F;
            height = 0.8F;
        }
        return EntityDimensions.m_20395_(width * scale, height * scale);
    }

    /**
     * Starts at 0.75 when m_6162_ holds and at 1.0 otherwise. It then multiplies by 1.5 for a
     * warrior (the flag or the exact name "Warrior") or else by 1.2 for an elder (the flag or the
     * exact name "Vovózona"). A baby warrior comes to 0.75 × 1.5 = 1.125. The name is compared
     * after ChatFormatting.m_126649_, and the match is case-sensitive.
     */
    @Override
    public float m_6134_() {
        float baseScale = this.m_6162_() ? 0.75F : 1.0F;

        String name = ChatFormatting.m_126649_(this.m_7755_().getString());

        if ("Warrior".equals(name) || this.isWarrior()) {
            baseScale *= 1.5F;
        } else if ("Vovózona".equals(name) || this.isElder()) {
            baseScale *= 1.2F;
        }

        return baseScale;
    }

    /**
     * Resolves the synced id only on the server, where getChild can also cast the level to
     * ServerLevel. On the client, or with id -1, it returns null.
     */
    @Nullable
    public Entity getStrangledEntity() {
        int id = this.f_19804_.m_135370_(STRANGLED_ENTITY_ID);
        return (id != -1 && !this.m_9236_().f_46443_) ? this.m_9236_().m_6815_(id) : null;
    }

    /**
     * Writes -1 for null so the -1 test in getStrangledEntity matches.
     */
    public void setStrangledEntity(@Nullable Entity entity) {
        if (entity != null) {
            this.f_19804_.m_135381_(STRANGLED_ENTITY_ID, entity.m_19879_());
        } else {
            this.f_19804_.m_135381_(STRANGLED_ENTITY_ID, -1);
        }
    }

    /**
     * ChildUUID is written only when set, and load checks for it with m_128403_. The hold itself
     * (STRANGLING and the held entity id) is not written, while StrangleCount and
     * StrangledByEntityId are.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getVariant());
        if (this.getChildId() != null) {
            compound.m_128362_("ChildUUID", this.getChildId());
        }
        compound.m_128405_("Feedings", this.feedings);
        compound.m_128405_("ShedCooldown", this.shedCooldown);
        compound.m_128405_("PassiveFor", this.passiveFor);
        compound.m_128379_("IsElder", this.isElder());
        compound.m_128379_("IsWarrior", this.isWarrior());
        compound.m_128379_("StrangleHumanoid", this.isStranglingHumanoid());
        compound.m_128405_("StrangleCount", this.getStrangleCount());
        compound.m_128405_("StrangledByEntityId", this.getStrangledByEntityId());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128403_("ChildUUID")) {
            this.setChildId(compound.m_128342_("ChildUUID"));
        }
        this.feedings = compound.m_128451_("Feedings");
        // setVariant runs before setElder below, so variant 5 first turns elder on and the saved
        // IsElder value then overwrites it.
        this.setVariant(compound.m_128451_("Variant"));
        this.shedCooldown = compound.m_128451_("ShedCooldown");
        this.passiveFor = compound.m_128451_("PassiveFor");
        // A missing key reads as false, which can undo the elder flag that setVariant(5) just set;
        // the variant-5 check further down turns it back on.
        this.setElder(compound.m_128471_("IsElder"));

        // The key is checked first so saves without it keep the default instead of calling
        // setWarrior(false). setWarrior(true) sets health to 200, so the health super just loaded
        // is put back after it.
        if (compound.m_128441_("IsWarrior")) {
            boolean warrior = compound.m_128471_("IsWarrior");
            float health = this.m_21223_();
            this.setWarrior(warrior);
            this.m_21153_(health);
        }
        if (compound.m_128441_("StrangleHumanoid")) {
            this.setStranglingHumanoid(compound.m_128471_("StrangleHumanoid"));
        }
        if (this.getVariant() == 5 && !this.isElder()) {
            this.setElder(true);
        }
        // When these keys are missing, the synced defaults of 0 and -1 stay in place.
        if (compound.m_128441_("StrangleCount")) {
            this.setStrangleCount(compound.m_128451_("StrangleCount"));
        }
        if (compound.m_128441_("StrangledByEntityId")) {
            this.setStrangledByEntityId(compound.m_128451_("StrangledByEntityId"));
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return isWarrior() ? ModSoundEvent.WARRIOR_AMBIENT.get() : ModSoundEvent.ANACONDA_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return isWarrior() ? ModSoundEvent.WARRIOR_HURT.get() : ModSoundEvent.ANACONDA_HURT.get();
    }

    public int m_8100_() {
        return isWarrior() ? 300 : 700;
    }

    /**
     * Not an override; AIMelee plays this sound after each bite lands.
     */
    protected SoundEvent getAttackSound() {
        return isWarrior() ? ModSoundEvent.WARRIOR_ATTACK.get() : ModSoundEvent.ANACONDA_ATTACK.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return super.m_5592_();
    }

    /**
     * One random draw picks the variant by cumulative thresholds: up to 0.01 gives 5, up to 0.03
     * gives 4, up to 0.08 gives 3, up to 0.28 gives 2 and up to 0.58 gives 1. The bands are 0.01,
     * 0.02, 0.05, 0.20 and 0.30 wide, and everything above 0.58 gives variant 0. A draw of 0.05
     * fails the first two tests and lands on variant 3.
     */
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.01F) {
            this.setVariant(5);
        } else if (variantChange <= 0.03F) {
            this.setVariant(4);
        } else if (variantChange <= 0.08F) {
            this.setVariant(3);
        } else if (variantChange <= 0.28F) {
            this.setVariant(2);
        } else if (variantChange <= 0.58F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }
        if (this.getVariant() == 5) {
            this.setElder(true);
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * The offspring is a freshly created ANACONDA. Nothing from either parent, such as variant or
     * warrior state, is copied here.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob mob) {
        return ModEntities.ANACONDA.get().m_20615_(serverWorld);
    }

    /**
     * Accepts eight item types, four from Items and four from ModItems.
     */
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42579_)
                || stack.m_150930_(Items.f_42485_)
                || stack.m_150930_(Items.f_42581_)
                || stack.m_150930_(ModItems.TAMBAQUI_RAW.get())
                || stack.m_150930_(ModItems.PAYARA_RAW.get())
                || stack.m_150930_(ModItems.CERVO_BEEF.get())
                || stack.m_150930_(ModItems.TUCUNARE_RAW.get())
                || stack.m_150930_(Items.f_42697_);
    }

    /**
     * Runs with the key of a changed synced value. On the server, IS_WARRIOR becoming true
     * reapplies two warrior attribute values and m_21153_(200), so every path that sets the flag
     * true ends with at least these. Turning the flag off changes nothing here.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if (IS_WARRIOR.equals(key) && !this.m_9236_().f_46443_) {
            boolean isWarrior = this.isWarrior();
            if (isWarrior) {
                this.m_21051_(Attributes.f_22276_).m_22100_(200.0D);
                this.m_21051_(Attributes.f_22281_).m_22100_(12.0D);
                this.m_21153_(200.0F);
            }
        }
    }

    /**
     * An Items.f_42656_ stack that carries a custom name is read after formatting is stripped,
     * trimmed and compared ignoring case. "Warrior" writes IS_WARRIOR and all seven warrior
     * attribute values directly, without calling setWarrior, and "Vovozona" sets elder. Any custom
     * name is copied onto the snake, and the stack shrinks by one unless the player's
     * m_150110_().f_35937_ is set. Both sides return through m_19078_, so super never handles such
     * a stack.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        if (itemstack.m_150930_(Items.f_42656_) && itemstack.m_41788_()) {
            String name = ChatFormatting.m_126649_(itemstack.m_41786_().getString()).trim();

            if (!this.m_9236_().f_46443_) {
                if ("Warrior".equalsIgnoreCase(name)) {
                    this.f_19804_.m_135381_(IS_WARRIOR, true);

                    this.m_21051_(Attributes.f_22276_).m_22100_(200.0D);
                    this.m_21051_(Attributes.f_22281_).m_22100_(12.0D);
                    this.m_21051_(Attributes.f_22284_).m_22100_(8.0D);
                    this.m_21051_(Attributes.f_22285_).m_22100_(4.0D);
                    this.m_21051_(Attributes.f_22278_).m_22100_(1.0D);
                    this.m_21051_(Attributes.f_22277_).m_22100_(32.0D);
                    this.m_21051_(Attributes.f_22279_).m_22100_(0.2F);

                    this.m_21153_(200.0F);

                } else if ("Vovozona".equalsIgnoreCase(name)) {
                    this.setElder(true);
                }

                this.m_6593_(itemstack.m_41786_());

                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        return super.m_6071_(player, hand);
    }

    /**
     * While passiveFor is above 0, a player target is refused unless its UUID matches the entity
     * from m_21188_. Non-players, and every target once passiveFor is 0, get super's answer
     * unchanged.
     */
    @Override
    public boolean m_6779_(LivingEntity target) {
        boolean preset = super.m_6779_(target);
        if (preset && this.passiveFor > 0) {
            if (target instanceof Player && (this.m_21188_() == null || !this.m_21188_().m_20148_().equals(target.m_20148_()))) {
                return false;
            }
        }
        return preset;
    }

    /**
     * A warrior takes 70% of incoming damage except from DamageTypes.f_268515_ and f_268493_, so a
     * hit of 10 becomes 7. After a hit that super accepted on the server, the hold changes as the
     * inner comment says, and f_20916_ and f_19802_ are capped at 10 and 20.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.isWarrior() && !source.m_276093_(DamageTypes.f_268515_) && !source.m_276093_(DamageTypes.f_268493_)) {
            amount *= 0.7F;
        }

        boolean hurt = super.m_6469_(source, amount);
        if (hurt && !this.m_9236_().f_46443_) {
            boolean damagedByAnaconda = source.m_7639_() instanceof AnacondaEntity;
            if (damagedByAnaconda && this.isStrangling()) {
                // A hit from another anaconda restarts the 40-tick lead-in without breaking the
                // hold. Any other hit releases the target and ends the hold as stopStrangling does.
                this.strangleTimer = 0;
            } else if (this.isStrangling()) {
                this.releaseStrangledEntity();
                this.stopStrangling();
            }
            this.f_20916_ = Math.min(this.f_20916_, 10);
            this.f_19802_ = Math.min(this.f_19802_, 20);
        }
        return hurt;
    }

    /**
     * Zeroes the held living entity's motion before dropping the id, so it does not keep the
     * velocity that handleStrangling forced on it. getStrangledEntity returns null on the client,
     * so only the server does the zeroing.
     */
    private void releaseStrangledEntity() {
        Entity strangled = this.getStrangledEntity();
        if (strangled instanceof LivingEntity) {
            strangled.m_20256_(Vec3.f_82478_);
        }
        this.setStrangledEntity(null);
    }

    /**
     * Warriors are immune to DamageTypes.f_268722_ and f_268671_, every anaconda ignores
     * f_268612_, and all other sources go to super.
     */
    @Override
    public boolean m_6673_(DamageSource source) {
        if (this.isWarrior()) {
            if (source.m_276093_(DamageTypes.f_268722_) || source.m_276093_(DamageTypes.f_268671_)) {
                return true;
            }
        }
        return source.m_276093_(DamageTypes.f_268612_) || super.m_6673_(source);
    }

    /**
     * Before super runs, NAME_WARRIOR is triggered for a ServerPlayer killer when the snake has
     * the warrior flag or a custom name equal to "Warrior", ignoring case and formatting.
     */
    @Override
    public void m_6667_(DamageSource source) {
        boolean isWarriorByName = false;
        if (this.m_7770_() != null) {
            String name = ChatFormatting.m_126649_(this.m_7770_().getString());
            isWarriorByName = "Warrior".equalsIgnoreCase(name);
        }
        if ((this.isWarrior() || isWarriorByName) && source.m_7639_() instanceof ServerPlayer) {
            ServerPlayer killer = (ServerPlayer) source.m_7639_();
            BEAdvancementRegistry.NAME_WARRIOR.trigger(killer);
        }
        super.m_6667_(source);
    }

    public boolean m_6040_() {
        return true;
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    /**
     * True only with no target, no reason to leave water, and at least 1000 ticks out of water.
     * swimTimer drops to 0 on leaving water and then falls by 1 per tick, so a snake that has just
     * swum waits 1000 ticks.
     */
    public boolean shouldEnterWater() {
        return this.m_5448_() == null && !this.shouldLeaveWater() && this.swimTimer <= -1000;
    }

    /**
     * Never true while m_20197_ is non-empty. Otherwise true when the target fails m_20069_, the
     * same water test m_8119_ uses, or after more than 600 ticks in water.
     */
    public boolean shouldLeaveWater() {
        if ((!this.m_20197_().isEmpty())) return false;
        if (this.m_5448_() != null && !this.m_5448_().m_20069_()) {
            return true;
        }
        return this.swimTimer > 600;
    }

    public boolean shouldStopMoving() {
        return !this.shouldMove();
    }

    public int getWaterSearchRange() {
        return 12;
    }

    /**
     * While strangling, the current path is dropped and super gets a zero vector, so the snake
     * cannot steer. In water with m_21515_, the snake uses its own physics: it adds travelVector
     * through m_19920_ at m_6113_, moves, and keeps 90% of its motion per tick (0.2 becomes 0.18),
     * sinking by 0.005 more each tick when it has no target.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (!this.shouldMove()) {
            if (this.m_21573_().m_26570_() != null) {
                this.m_21573_().m_26573_();
            }
            travelVector = Vec3.f_82478_;
            super.m_7023_(travelVector);
            return;
        }
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * This method and the early returns in m_19970_, m_7334_, m_5829_ and m_7324_ keep pushes and
     * collisions from shifting the snake off the spot handleStrangling sets each tick.
     */
    public boolean m_6094_() {
        return !this.isStrangling();
    }

    @Override
    public void m_19970_(LivingEntity attacker, Entity target) {
        if (this.isStrangling()) {
            return;
        }
        super.m_19970_(attacker, target);
    }

    @Override
    public void m_7334_(Entity entity) {
        if (this.isStrangling()) {
            return;
        }
        super.m_7334_(entity);
    }

    public boolean shouldMove() {
        return !this.isStrangling();
    }

    /**
     * m_6162_ is tested first and gives 0.15; otherwise a warrior gets 0.8 and any other snake
     * 0.3.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return this.m_6162_() ? 0.15F : this.isWarrior() ? 0.8F : 0.3F;
    }

    public int m_8132_() {
        return 1;
    }

    public int m_8085_() {
        return 3;
    }

    /**
     * Per-tick update. It counts down timers, swaps movement pairs at the water's edge, advances
     * the strangle blend, runs handleStrangling, records yaw history and updates swimTimer.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.passiveFor > 0) {
            this.passiveFor--;
        }
        // The server zeroes motion on every tick of a hold, in addition to the position that
        // handleStrangling sets.
        if (this.isStrangling() && !this.m_9236_().f_46443_) {
            this.m_20256_(Vec3.f_82478_);
        }
        // isLandNavigator makes the pair swap only when the snake moves between water and land,
        // not on every tick.
        if (this.m_20069_()) {
            if (isLandNavigator) {
                switchNavigator(false);
            }
        } else if (!isLandNavigator) {
            switchNavigator(true);
        }

        // The previous value is stored before stepping, so getStrangleProgress can interpolate
        // between the two ticks.
        this.prevStrangleProgress = this.strangleProgress;
        if (this.isStrangling()) {
            if (this.strangleProgress < 5.0F) {
                this.strangleProgress += 1.0F;
            }
        } else {
            if (this.strangleProgress > 0.0F) {
                this.strangleProgress -= 1.0F;
            }
        }
        // f_20883_ is locked to m_146908_ and f_20885_ is kept within 70 degrees of it; with
        // m_146908_ at 10, f_20885_ stays between -60 and 80.
        this.f_20883_ = this.m_146908_();
        this.f_20885_ = Mth.m_14036_(this.f_20885_, this.f_20883_ - 70.0F, this.f_20883_ + 70.0F);
        // handleStrangling runs on both sides, but only its server block moves the snake or deals
        // damage. The m_20242_ flag it sets is cleared here on any tick without a hold.
        if (this.isStrangling()) {
            this.handleStrangling();
        } else {
            this.m_20242_(false);
        }
        this.updateRingBuffer();

        // Entering water resets a negative count to 0 before counting up, and leaving water resets
        // a positive count to 0 before counting down. For example, 650 in water becomes 0 on the
        // first dry tick, then -1, -2 and so on.
        if (!this.m_9236_().f_46443_) {
            if (this.m_20069_()) {
                this.swimTimer = Math.max(this.swimTimer + 1, 0);
            } else {
                this.swimTimer = Math.min(this.swimTimer - 1, 0);
            }
        }
        if (this.shedCooldown > 0) {
            this.shedCooldown--;
        }
        // ATTACKING is cleared on the same tick the count reaches 0.
        if (this.attackAnimationTime > 0) {
            this.attackAnimationTime--;
            if (this.attackAnimationTime <= 0) {
                this.setAttacking(false);
            }
        }

        if (!this.m_9236_().f_46443_) {
            if (!this.isStrangling()) {
                BlockPos pos = this.m_20183_();
                BlockState state = this.m_9236_().m_8055_(pos);
                // Lift the snake out of a solid block it got stuck in
                if (state.m_280296_() && !state.m_60713_(Blocks.f_49990_) && !state.m_60713_(Blocks.f_49991_)) {
                    // Checks the three blocks above in order and moves the snake to the centre of
                    // the first whose state passes m_60795_. If none passes, the snake stays where
                    // it is.
                    for (int y = 1; y <= 3; y++) {
                        BlockPos checkPos = pos.m_6630_(y);
                        if (this.m_9236_().m_8055_(checkPos).m_60795_()) {
                            this.m_6034_(checkPos.m_123341_() + 0.5, checkPos.m_123342_(), checkPos.m_123343_() + 0.5);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * After super's hit, a held living target has any motion super gave it cancelled.
     */
    @Override
    public boolean m_7327_(Entity target) {
        boolean hurt = super.m_7327_(target);
        if (this.isStrangling() && target instanceof LivingEntity) {
            target.m_20256_(Vec3.f_82478_);
        }
        return hurt;
    }

    public boolean m_5829_() {
        return !this.isStrangling();
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    protected void m_7324_(Entity entity) {
        if (this.isStrangling()) {
            return;
        }
        super.m_7324_(entity);
    }

    /**
     * Chase-and-bite goal that also starts and joins holds. It stays active while a living target
     * exists.
     */
    private class AIMelee extends Goal {

        private final AnacondaEntity snake;
        /**
         * Ticks until the next bite may land; 0 means ready.
         */
        private int jumpAttemptCooldown = 0;

        public AIMelee() {
            this.snake = AnacondaEntity.this;
        }

        public boolean m_8036_() {
            return snake.m_5448_() != null && snake.m_5448_().m_6084_();
        }

        public void m_8037_() {
            if (jumpAttemptCooldown > 0) {
                jumpAttemptCooldown--;
            }

            LivingEntity target = snake.m_5448_();
            if (target == null || !target.m_6084_()) {
                return;
            }

            // Reach is 1 plus the target's m_20205_, or 3 plus it for a warrior. A target with
            // m_20205_ of 0.6 is bitten within 1.6, or within 3.6 by a warrior.
            float attackDistance = snake.isWarrior() ? 3.0F + target.m_20205_() : 1.0F + target.m_20205_();

            // A bite lands only when the cooldown is 0 and this snake is not already holding
            // something.
            if (jumpAttemptCooldown == 0 && snake.m_20270_(target) < attackDistance && !snake.isStrangling()) {
                // Direct damage is 4, or 12 for a warrior, through m_269291_().m_269333_(snake).
                float damage = snake.isWarrior() ? 12.0F : 4.0F;
                target.m_6469_(snake.m_269291_().m_269333_(snake), damage);

                // Hold eligibility: any non-anaconda with m_20205_ up to 2.0. A player replaces
                // that size rule with its m_7500_ and m_5833_ checks, so a large player still
                // qualifies, and a warrior may hold anything, even another anaconda.
                boolean canStrangle = target.m_20205_() <= 2.0F && !(target instanceof AnacondaEntity);
                if (target instanceof Player) {
                    canStrangle = !((Player) target).m_7500_() && !((Player) target).m_5833_();
                }
                if (snake.isWarrior()) {
                    canStrangle = true;
                }

                if (canStrangle) {
                    snake.setStranglingHumanoid(isHumanoid(target));

                    // Joins an existing hold when a snake within 10 is already strangling the same
                    // target. This snake cannot appear in the list, because the bite branch runs
                    // only while it is not strangling.
                    boolean alreadyStrangled = false;
                    List<AnacondaEntity> nearbyAnacondas = snake.m_9236_().m_6443_(AnacondaEntity.class, snake.m_20191_().m_82400_(10.0),
                            anaconda -> anaconda.isStrangling() && anaconda.m_5448_() == target);
                    alreadyStrangled = !nearbyAnacondas.isEmpty();

                    if (alreadyStrangled) {
                        // The lead is the first listed snake with no lead of its own, or else the
                        // first snake in the list. The lead's count rises by one, and this snake
                        // records the lead's id and keeps the same target.
                        AnacondaEntity mainStrangler = null;
                        for (AnacondaEntity anaconda : nearbyAnacondas) {
                            if (anaconda.getStrangledByEntityId() == -1) {
                                mainStrangler = anaconda;
                                break;
                            }
                        }
                        if (mainStrangler == null && !nearbyAnacondas.isEmpty()) {
                            mainStrangler = nearbyAnacondas.get(0);
                        }
                        if (mainStrangler != null) {
                            mainStrangler.setStrangleCount(mainStrangler.getStrangleCount() + 1);
                            snake.setStrangling(true);
                            snake.setStrangledByEntityId(mainStrangler.m_19879_());
                            snake.m_6710_(target);
                        }
                    } else {
                        // Starts a new hold with this snake as lead and a count of 1.
                        snake.setStrangling(true);
                        snake.setStrangleCount(1);
                        snake.setStrangledByEntityId(-1);
                    }
                }
                // The sound and a new cooldown follow every landed bite, whether or not a hold
                // began. The cooldown is 3 + m_188503_(3) for a warrior and 5 + m_188503_(5)
                // otherwise.
                snake.m_5496_(snake.getAttackSound(), snake.m_6121_(), snake.m_6100_());
                jumpAttemptCooldown = snake.isWarrior() ? 3 + f_19796_.m_188503_(3) : 5 + f_19796_.m_188503_(5);
            }

            // A holding snake clears its path; any other snake re-paths to the target every tick
            // at 1.5 (warrior) or 1.3.
            if (snake.isStrangling()) {
                snake.m_21573_().m_26573_();
            } else {
                try {
                    snake.m_21573_().m_5624_(target, snake.isWarrior() ? 1.5D : 1.3F);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Undoes this snake's share of a hold when the goal ends. A helper lowers its lead's
         * count, floored at 0, and the lead stops once its count reaches 0. A lead with a count of
         * 1 or less stops and clears its held id, while a lead with partners only lowers its
         * count. Every path clears ATTACKING and the lead id.
         */
        @Override
        public void m_8041_() {
            if (snake.isStrangling()) {
                if (snake.getStrangledByEntityId() != -1) {
                    Entity mainStrangler = snake.m_9236_().m_6815_(snake.getStrangledByEntityId());
                    if (mainStrangler instanceof AnacondaEntity) {
                        AnacondaEntity mainAnaconda = (AnacondaEntity) mainStrangler;
                        mainAnaconda.setStrangleCount(Math.max(0, mainAnaconda.getStrangleCount() - 1));
                        if (mainAnaconda.getStrangleCount() <= 0) {
                            mainAnaconda.setStrangling(false);
                            mainAnaconda.setStrangledEntity(null);
                        }
                    }
                } else {
                    if (snake.getStrangleCount() <= 1) {
                        snake.setStrangling(false);
                        snake.setStrangledEntity(null);
                    } else {
                        snake.setStrangleCount(snake.getStrangleCount() - 1);
                    }
                }
            }
            snake.setAttacking(false);
            snake.setStrangledByEntityId(-1);
        }
    }

    /**
     * True for any Player or AbstractVillager and for sixteen listed EntityType constants. The
     * answer only chooses between the two strangle animations.
     */
    private boolean isHumanoid(Entity entity) {
        return entity instanceof Player ||
                entity instanceof AbstractVillager ||
                entity.m_6095_() == EntityType.f_20460_ ||
                entity.m_6095_() == EntityType.f_20501_ ||
                entity.m_6095_() == EntityType.f_20458_ ||
                entity.m_6095_() == EntityType.f_20562_ ||
                entity.m_6095_() == EntityType.f_20524_ ||
                entity.m_6095_() == EntityType.f_20481_ ||
                entity.m_6095_() == EntityType.f_20497_ ||
                entity.m_6095_() == EntityType.f_20511_ ||
                entity.m_6095_() == EntityType.f_20512_ ||
                entity.m_6095_() == EntityType.f_20531_ ||
                entity.m_6095_() == EntityType.f_20566_ ||
                entity.m_6095_() == EntityType.f_20568_ ||
                entity.m_6095_() == EntityType.f_20493_ ||
                entity.m_6095_() == EntityType.f_20513_ ||
                entity.m_6095_() == EntityType.f_20495_ ||
                entity.m_6095_() == EntityType.f_20558_;
    }

    /**
     * Player targeting is gated on the warrior flag both when the goal starts and when it
     * continues, so a snake that loses the flag drops a player found this way at the next continue
     * check.
     */
    private class WarriorTargetPlayerGoal extends NearestAttackableTargetGoal<Player> {
        public WarriorTargetPlayerGoal(AnacondaEntity snake) {
            super(snake, Player.class, false);
        }

        @Override
        public boolean m_8036_() {
            if (!AnacondaEntity.this.isWarrior()) return false;
            return super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            if (!AnacondaEntity.this.isWarrior()) return false;
            return super.m_8045_();
        }
    }

    /**
     * Keeps a hold going each tick. On the server it checks the target, places the snake beside it
     * in its slot, pins the target's motion and deals timed damage.
     */
    private void handleStrangling() {
        if (!this.m_9236_().f_46443_) {
            LivingEntity target = this.m_5448_();
            // A missing or dead target, or one more than 5 away, ends the hold through
            // stopStrangling, which also lowers a lead's count if this snake is a helper.
            if (target == null || !target.m_6084_()) {
                stopStrangling();
                return;
            }
            if (this.m_20270_(target) > 5.0F) {
                stopStrangling();
                return;
            }
            // The held id is rewritten every tick, so it always matches the current target.
            this.m_146926_(0.0F);
            this.setStrangledEntity(target);
            float angleOffset = 0.0F;
            // Helpers take slots around the target. The list holds every snake within 5 of the
            // target that holds it, except the lead. A helper at list position i gets angleOffset
            // 90 × (i + 1), so the first helper sits 90 degrees from the lead and a fourth would
            // share the lead's 0. If the lead is gone or dead, this snake makes itself lead with a
            // count of 1.
            if (this.getStrangledByEntityId() != -1) {
                Entity mainStrangler = this.m_9236_().m_6815_(this.getStrangledByEntityId());
                if (mainStrangler != null && mainStrangler.m_6084_()) {
                    int totalStranglers = 1;
                    if (mainStrangler instanceof AnacondaEntity) {
                        totalStranglers = ((AnacondaEntity) mainStrangler).getStrangleCount();
                    }
                    int myIndex = 0;
                    List<AnacondaEntity> otherStranglers = this.m_9236_().m_6443_(AnacondaEntity.class,
                            target.m_20191_().m_82400_(5.0),
                            anaconda -> anaconda.isStrangling() && anaconda.m_5448_() == target && anaconda != mainStrangler);
                    for (int i = 0; i < otherStranglers.size(); i++) {
                        if (otherStranglers.get(i).m_19879_() == this.m_19879_()) {
                            myIndex = i + 1;
                            break;
                        }
                    }
                    angleOffset = 90.0F * myIndex;
                } else {
                    this.setStrangledByEntityId(-1);
                    this.setStrangleCount(1);
                }
            }

            // The offset uses radius -0.5 × the target's m_20205_ and an angle of the target's
            // f_20883_ minus 45 plus the slot offset, converted from degrees to radians. For
            // m_20205_ 0.6 the radius is -0.3, and with f_20883_ at 45 and no offset the angle is
            // 0.
            float radius = target.m_20205_() * -0.5F;
            float angle = (target.f_20883_ - 45.0F + angleOffset) * 3.1415927F / 180.0F;
            double extraX = radius * Mth.m_14031_(angle);
            double extraZ = radius * Mth.m_14089_(angle);

            // Use different heights for warrior
            double yOffset = this.isWarrior() ? 1.2D : 0.85D;
            // The height is the target's m_20227_(1.0) minus 1.2 for a warrior or 0.85 otherwise.
            Vec3 targetPos = new Vec3(extraX + target.m_20185_(),
                    target.m_20227_(1.0D) - yOffset,
                    extraZ + target.m_20189_());

            this.m_6034_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_);
            this.m_20256_(Vec3.f_82478_);
            // An airborne target (m_20096_ false) gets a fixed downward motion of -0.08; a
            // grounded one gets zero.
            if (!target.m_20096_()) {
                target.m_20256_(new Vec3(0.0D, -0.08F, 0.0D));
            } else {
                target.m_20256_(Vec3.f_82478_);
            }
            // Damage lands when strangleTimer is 40, 60, 80 and so on, and only from the lead;
            // helpers raise the lead's damage through STRANGLE_COUNT. The target's m_21233_ is
            // clamped to 4..50 first. With 20 and two holders, a normal lead deals max(4, 5) × 1.5
            // = 7.5 and a warrior max(8, 8) × 1.5 = 12.
            if (this.strangleTimer >= 40 && this.strangleTimer % 20 == 0) {
                if (this.getStrangledByEntityId() == -1) {
                    double health = Mth.m_14036_(target.m_21233_(), 4.0F, 50.0F);
                    float baseDamage;

                    // Increased damage for warrior
                    if (this.isWarrior()) {
                        baseDamage = (float) Math.max(8.0D, 0.4F * health);
                    } else {
                        baseDamage = (float) Math.max(4.0D, 0.25D * health);
                    }

                    float damageMultiplier = 1.0F + (this.getStrangleCount() - 1) * 0.5F;
                    float totalDamage = baseDamage * damageMultiplier;
                    target.m_6469_(m_269291_().m_269333_(this), totalDamage);
                }
            }
            // Advances on every server tick of the hold, including those before 40. A hit from
            // another anaconda in m_6469_ sets it back to 0.
            this.strangleTimer++;
        }
        // f_19789_ and m_20242_(true) are applied on both sides every tick of a hold; m_8119_ and
        // stopStrangling turn the flag off again.
        this.f_19789_ = 0.0F;
        this.m_20242_(true);
    }

    /**
     * Ends this snake's hold by clearing the timer, the STRANGLING flag, the held id and the
     * target, and by turning m_20242_ off.
     */
    private void stopStrangling() {
        this.strangleTimer = 0;
        this.setStrangling(false);
        this.setStrangledEntity(null);
        this.m_6710_(null);
        this.m_20242_(false);
        if (!this.m_9236_().f_46443_) {
            BlockPos currentPos = this.m_20183_();
            BlockState blockState = this.m_9236_().m_8055_(currentPos);
            // If the snake is inside a solid, non-air block, it searches up to three blocks above
            // for air resting on a solid block or on Blocks.f_49990_, and moves there through
            // m_6021_. It then gets an upward motion of 0.1.
            if (!blockState.m_60795_() && blockState.m_280296_()) {
                for (int y = 1; y <= 3; y++) {
                    BlockPos checkPos = currentPos.m_6630_(y);
                    BlockState checkState = this.m_9236_().m_8055_(checkPos);
                    BlockState belowState = this.m_9236_().m_8055_(checkPos.m_7495_());
                    if (checkState.m_60795_() && (belowState.m_280296_() || belowState.m_60713_(Blocks.f_49990_))) {
                        this.m_6021_(checkPos.m_123341_() + 0.5, checkPos.m_123342_(), checkPos.m_123343_() + 0.5);
                        break;
                    }
                }
            }
            this.m_20334_(0.0D, 0.1D, 0.0D);
        }
        // A helper lowers its lead's count by one, floored at 0. When the count reaches 0, the
        // lead's flag and held id are cleared directly rather than through stopStrangling.
        if (this.getStrangledByEntityId() != -1) {
            Entity mainStrangler = this.m_9236_().m_6815_(this.getStrangledByEntityId());
            if (mainStrangler instanceof AnacondaEntity) {
                AnacondaEntity mainAnaconda = (AnacondaEntity) mainStrangler;
                mainAnaconda.setStrangleCount(Math.max(0, mainAnaconda.getStrangleCount() - 1));
                if (mainAnaconda.getStrangleCount() <= 0) {
                    mainAnaconda.setStrangling(false);
                    mainAnaconda.setStrangledEntity(null);
                }
            }
        }
        this.setStrangledByEntityId(-1);
    }

    /**
     * Advances the index, wrapping from 63 to 0, then writes the newest yaw. After the first call
     * the index is 0 and every slot holds the same yaw, so the body reads straight until history
     * builds up.
     */
    private void updateRingBuffer() {
        if (this.ringBufferIndex < 0) {
            for (int i = 0; i < this.ringBuffer.length; ++i) {
                this.ringBuffer[i] = this.m_146908_();
            }
        }
        ++this.ringBufferIndex;
        if (this.ringBufferIndex == this.ringBuffer.length) {
            this.ringBufferIndex = 0;
        }
        this.ringBuffer[this.ringBufferIndex] = this.m_146908_();
    }

    /**
     * Each body part reads a yaw from further back in the history: 1, 4, 9, 13, 17, 21 and 25
     * ticks for parts 0 to 6, with any other index treated as 6, so the tail follows the head's
     * past turns. partialTicks of 1.0 means no blend with the older slot.
     */
    public float getYawForPart(int partIndex) {
        float yaw;
        switch (partIndex) {
            case 0:
                yaw = this.getRingBuffer(1, 1.0F);
                break;
            case 1:
                yaw = this.getRingBuffer(4, 1.0F);
                break;
            case 2:
                yaw = this.getRingBuffer(9, 1.0F);
                break;
            case 3:
                yaw = this.getRingBuffer(13, 1.0F);
                break;
            case 4:
                yaw = this.getRingBuffer(17, 1.0F);
                break;
            case 5:
                yaw = this.getRingBuffer(21, 1.0F);
                break;
            case 6:
            default:
                yaw = this.getRingBuffer(25, 1.0F);
                break;
        }
        return yaw;
    }

    /**
     * Reads the slot bufferOffset behind the newest and blends toward the slot before it by 1
     * minus partialTicks. The & 63 mask wraps negative numbers, so index 2 with offset 4 reads
     * slot 62 and blends toward 61. When m_21224_ holds, partialTicks becomes 0 and the older slot
     * is returned as is.
     */
    public float getRingBuffer(int bufferOffset, float partialTicks) {
        if (this.m_21224_()) {
            partialTicks = 0.0F;
        }
        partialTicks = 1.0F - partialTicks;
        int index = this.ringBufferIndex - bufferOffset & 63;
        int previousIndex = this.ringBufferIndex - bufferOffset - 1 & 63;
        float start = this.ringBuffer[index];
        float diff = this.ringBuffer[previousIndex] - start;
        return Mth.m_14177_(start + diff * partialTicks);
    }

    /**
     * Sways each part by 40 × -sin(f_19787_ × 3 − partIndex × 0.5), scaled by partFactor (0.05 at
     * the head, 1.0 from part 4 on) and by strangleScale, which falls from 1 at progress 0 to 0 at
     * progress 5. A curl of progress × 0.2 × partIndex × strangleIntensity is added, where
     * strangleIntensity is strangleTimer × 3 capped at 100, with a sine wobble of up to 20%. At
     * full progress with strangleTimer 10, part 2 gets about 72.
     */
    public float calcPartRotation(int partIndex) {
        float strangleScale = 1.0F - this.strangleProgress * 0.2F;
        float partFactor;
        switch (partIndex) {
            case 0: partFactor = 0.05F; break;
            case 1: partFactor = 0.25F; break;
            case 2: partFactor = 0.50F; break;
            case 3: partFactor = 0.75F; break;
            case 4:
            default: partFactor = 1.0F; break;
        }
        float intensity = partFactor;
        float strangleIntensity = (float) (Mth.m_14036_(this.strangleTimer * 3, 0.0F, 100.0F) * (1.0D + 0.2F * Math.sin(0.15F * this.strangleTimer)));
        return (float) (40.0D * -Math.sin(this.f_19787_ * 3.0F - (float) partIndex * 0.5F)) * strangleScale * intensity
                + this.strangleProgress * 0.2F * (float) partIndex * strangleIntensity;
    }

    /**
     * Linear blend between ticks: prev 2, current 3 and partialTick 0.5 give 2.5.
     */
    public float getStrangleProgress(float partialTick) {
        return this.prevStrangleProgress + (this.strangleProgress - this.prevStrangleProgress) * partialTick;
    }

    /**
     * Looks up the saved child UUID in the ServerLevel; on the client, or with no UUID, it returns
     * null.
     */
    @Nullable
    public Entity getChild() {
        UUID id = this.getChildId();
        return (id != null && !this.m_9236_().f_46443_) ? ((ServerLevel) this.m_9236_()).m_8791_(id) : null;
    }

    /**
     * Calls m_5634_(10) and counts the feeding; the feedings total is saved with the entity.
     */
    public void feed() {
        this.m_5634_(10.0F);
        this.feedings++;
        if (this.feedings >= 3 && this.feedings % 3 == 0 && this.shedCooldown <= 0) {
        }
    }

    /**
     * Returns null for an m_41619_ stack or on the client. The new item goes into the captureDrops
     * list when that list exists, and is otherwise added straight to the level.
     */
    @Nullable
    public ItemEntity spawnItemAtOffset(ItemStack stack, float offsetX, float offsetY) {
        if (!stack.m_41619_() && !this.m_9236_().f_46443_) {
            Vec3 vec = new Vec3(0.0D, 0.0D, (double)offsetX).m_82524_(-offsetX * ((float)Math.PI / 180F));
            ItemEntity itemEntity = new ItemEntity(this.m_9236_(), this.m_20185_() + vec.f_82479_, this.m_20186_() + offsetY, this.m_20189_() + vec.f_82481_, stack);
            itemEntity.m_32060_();
            if (this.captureDrops() != null) {
                this.captureDrops().add(itemEntity);
            } else {
                this.m_9236_().m_7967_(itemEntity);
            }
            return itemEntity;
        }
        return null;
    }
}
