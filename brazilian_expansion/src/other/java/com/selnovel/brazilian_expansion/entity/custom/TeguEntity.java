/*
 * Defines a tameable lizard mob that rolls a rare colour variant and five biome flags when it
 * spawns. It breeds into an egg-carrying state, walks to a dirt block to place an egg block, and
 * toggles sitting when its owner interacts with it. Almost all per-entity state lives in synched
 * data accessors: m_8097_ registers them, the getters and setters wrap them, and m_7380_ and
 * m_7378_ save and restore them. The AI goals from m_8099_ read that state: the breed goals set
 * HAS_EGG, LayEggGoal clears it, and SITTING stops travel and picks the sit animation. Two
 * GeckoLib controllers choose movement and attack animations from velocity, sitting and the
 * f_20911_ flag.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.block.custom.IguanaEggBlock;
import com.selnovel.brazilian_expansion.block.custom.TeiuEggBlock;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AttackShort;
import com.selnovel.brazilian_expansion.entity.ai.TeiuAttackGoal;
import com.selnovel.brazilian_expansion.misc.ModTags;

import java.util.function.Predicate;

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
import net.minecraft.world.entity.EntitySelector;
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TeguEntity extends TamableAnimal implements GeoEntity {
    /**
     * Holds a variant number from 0 to 7, rolled once in m_6518_, copied to offspring in m_142606_
     * and persisted under "Variant".
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> LAYING_EGG = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    /**
     * These five biome flags are fixed at spawn from the biome tags at the spawn position.
     * Offspring inherit them from the parent that creates the child, and they are saved and loaded
     * by name.
     */
    private static final EntityDataAccessor<Boolean> DESERT = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> BADLANDS = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SAVANNA = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> WOODEDBADLANDS = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SWAMP = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds the render scale. m_8097_ defines it with a default of 0.8, the constructor replaces
     * that with a random value, and m_7378_ may overwrite it again from the save tag.
     */
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Built from the FOOD_TEGU item tag. It drives the tempt goal and m_6898_, and m_6898_ keeps
     * these items from toggling sitting.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ModTags.Items.FOOD_TEGU);
    /**
     * setLayingEgg resets this to 1 or 0. m_8107_ only acts when it is a positive multiple of 5.
     */
    int layEggCounter;
    /**
     * Mirrors the last sit toggle made by the owner in m_6071_. It is stored separately from
     * SITTING under "ForcedToSit".
     */
    public boolean forcedSit = false;
    public TeguEntity(EntityType<? extends TamableAnimal> entityType,Level level) {
        super(entityType,level);
        // Math.random() lies in [0, 1), so the scale lies in about [0.8, 1.1). For example, 0.5
        // gives 0.8 + 0.15 = 0.95. setEntityScale depends on DATA_SIZE already being registered in
        // m_8097_.
        float randomSize = 0.8F + (float)(Math.random() * (double)0.3F);
        setEntityScale(randomSize);
    }
    public static boolean checkTerraSpawnRules(
            EntityType<? extends TamableAnimal> animal,
            LevelAccessor world,
            MobSpawnType spawnReason,
            BlockPos pos,
            RandomSource random
    ){
        // A spawn is allowed only when the block under pos is Blocks.f_50440_ and the fluid states
        // at pos and directly below both pass m_76178_.
        return world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_)&& world.m_6425_(pos).m_76178_() && world.m_6425_(pos.m_7495_()).m_76178_();
    }
    public boolean m_6914_(LevelReader worldIn) {
        // Delegates the whole check to the level, passing this entity.
        return worldIn.m_45784_(this);
    }
    public int getVariant(){
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Each band is cumulative, so variants 7 down to 3 each take a 0.00001 slice. Variant 2
        // covers the rest up to 0.2, variant 1 covers 0.2 to 0.5, and variant 0 takes everything
        // above. For example, a roll of 0.3 passes every test up to 0.2f, then matches 0.5f and
        // gives variant 1, while 0.1 gives variant 2.
        float chance = this.m_217043_().m_188501_();
        if (chance <= 0.00001) {
            this.setVariant(7);
        } else if (chance <= 0.00002) {
            this.setVariant(6);
        } else if (chance <= 0.00003) {
            this.setVariant(5);
        } else if (chance <= 0.00004) {
            this.setVariant(4);
        } else if (chance <= 0.00005) {
            this.setVariant(3);
        } else if (chance <= 0.2f) {
            this.setVariant(2);
        } else if (chance <= 0.5f) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        // All five flags are tested independently, so a position whose biome sits in several tags
        // sets several flags at once. The flags are written before super runs.
        this.setDesert(isBiomeDesert(worldIn, this.m_20183_()));
        this.setBadlands(isBiomeBadlands(worldIn, this.m_20183_()));
        this.setWoodedBadlands(isBiomeWoodedBadlands(worldIn, this.m_20183_()));
        this.setSavanna(isBiomeSavanna(worldIn, this.m_20183_()));
        this.setSwamp(isBiomeSwamp(worldIn, this.m_20183_()));
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }
    public void setVariant(int var) {
        this.f_19804_.m_135381_(DATA_VARIANT, var);
    }
    public boolean hasEgg() {
        return this.f_19804_.m_135370_(HAS_EGG);
    }
    void setHasEgg(boolean hasEgg) {
        this.f_19804_.m_135381_(HAS_EGG, hasEgg);
    }
    public boolean m_5957_() {
        // An egg carrier fails this check even when the base condition holds, which keeps it out
        // of breeding until the egg is laid.
        return super.m_5957_() && !this.hasEgg();
    }
    /**
     * A breed goal that also refuses to start while this tegu carries an egg. It is registered in
     * m_8099_ at the same priority as MateGoal.
     */
    static class TeguBreedGoal extends BreedGoal {
        private final TeguEntity teguEntity;
        TeguBreedGoal(TeguEntity tegu, double speed) {
            super(tegu, speed);
            this.teguEntity = tegu;
        }

        public boolean m_8036_() {
            return super.m_8036_() && !this.teguEntity.hasEgg();
        }
        protected void m_8026_() {
            // The stat and trigger are credited to this mob's m_27592_ result when it is non-null,
            // otherwise to the partner's.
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
                CriteriaTriggers.f_10581_.m_147278_(serverplayerentity, this.f_25113_, this.f_25115_, (AgeableMob)null);
            }
            // Only the tegu that owns this goal is marked as carrying an egg, so only it runs
            // LayEggGoal afterwards. The partner does not get the mark.
            this.teguEntity.setHasEgg(true);
            // Both parents get an age of 4000 and have m_27594_ called on them before the
            // experience orb is spawned. The orb appears only when the game rule checked below is
            // enabled, and its value is the random draw plus one.
            this.f_25113_.m_146762_(4000);
            this.f_25115_.m_146762_(4000);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            RandomSource randomsource = this.f_25113_.m_217043_();
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), randomsource.m_188503_(7) + 1));
            }
        }
    }
    public boolean isLayingEgg() {
        return this.f_19804_.m_135370_(LAYING_EGG);
    }
    void setLayingEgg(boolean p_30489_) {
        // Any true value restarts the counter at 1 and any false value clears it to 0, together
        // with the synched flag.
        this.layEggCounter = p_30489_ ? 1 : 0;
        this.f_19804_.m_135381_(LAYING_EGG, p_30489_);
    }
    public float m_5610_(BlockPos pos, LevelReader world) {
        // Dirt positions, as decided by TeiuEggBlock.onDirt, get a fixed score of 10. Every other
        // position falls back to the level's own value.
        return TeiuEggBlock.onDirt(world, pos) ? 10.0F : world.m_220419_(pos);
    }
    public void m_8107_() {
        super.m_8107_();
        // The effect fires only while the tegu is alive, the LAYING_EGG flag is set and the
        // counter is 5, 10, 15 and so on. A counter of 0 is excluded by the >= 1 test.
        if (this.m_6084_() && this.isLayingEgg() && this.layEggCounter >= 1 && this.layEggCounter % 5 == 0) {
            BlockPos blockpos = this.m_20183_();
            if (TeiuEggBlock.onDirt(this.m_9236_(), blockpos)) {
                // Level event 2001 is sent with the state id of the block under the tegu, and only
                // when that position counts as dirt.
                this.m_9236_().m_46796_(2001, blockpos, Block.m_49956_(this.m_9236_().m_8055_(blockpos.m_7495_())));
            }
        }
    }
    public void m_8024_() {
        // The flag is passed to m_6858_ only while the move control has a target. It is true when
        // that target's speed modifier is at least 1.25, so the 1.5 attack goals qualify and the
        // 1.0 and 0.8 stroll or breed goals do not. Without a target the flag is cleared.
        // predicate later reads it through m_20142_ to pick "run" over "walk".
        if (this.m_21566_().m_24995_()) {
            this.m_6858_(this.m_21566_().m_24999_() >= 1.25D);
        } else {
            this.m_6858_(false);
        }
        super.m_8024_();
    }

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The movement controller uses 0 transition ticks, while the attack controller blends over
        // 2 ticks. Each controller has its own predicate.
        controllers.add(new AnimationController<>
                (this, "controller", 0, this::predicate));
        controllers.add(new AnimationController<>(this, "attackController", 2, this::attackPredicate));

    }
    /**
     * Used by the short-range player target goal. It rejects other tegus and armor stands and
     * requires the entity to pass EntitySelector.f_20406_ and m_6084_.
     */
    public static final Predicate<LivingEntity> TARGET_PRED = animal -> !(animal instanceof TeguEntity) && !(animal instanceof ArmorStand) && EntitySelector.f_20406_.test(animal) && animal.m_6084_();
    private PlayState attackPredicate(software.bernie.geckolib.core.animation.AnimationState<GeoAnimatable> tAnimationState) {
        // The flag is consumed only when the attack controller has stopped. If it is raised
        // mid-animation, it stays set and the attack plays once more after the current one ends.
        if (this.f_20911_ && tAnimationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            tAnimationState.getController().forceAnimationReset();
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }

        return PlayState.CONTINUE;
    }
    private <T extends GeoAnimatable> PlayState predicate (software.bernie.geckolib.core.animation.AnimationState< T > tAnimationState){
        // The velocity measure is compared with 1.0E-6, so any noticeable motion chooses run or
        // walk. Movement wins over sitting, and idle is the fallback when the tegu is neither
        // moving nor sitting.
        if (this.m_20184_().m_165925_() > 1.0E-6) {
            if (this.m_20142_()) {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.0);
            } else {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.0);
            }
            return PlayState.CONTINUE;
        } else if (isSitting()) {
            // Chaining plays the sit transition once and then loops "sit_idle" for as long as the
            // tegu remains sitting.
            tAnimationState.getController().setAnimation(RawAnimation.begin()
                    .then("sit", Animation.LoopType.PLAY_ONCE)
                    .then("sit_idle", Animation.LoopType.LOOP)
            );
            return PlayState.CONTINUE;
        } else {
            tAnimationState.getController().setAnimation(RawAnimation.begin()
                    .then("idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
    }
    private boolean isBiomeDesert(LevelAccessor worldIn, BlockPos position) {
        // Each biome helper looks up the biome at the given position and tests it against one
        // spawn tag from ModTags.
        return worldIn.m_204166_(position).m_203656_(ModTags.SPAWNS_DESERT);
    }

    private boolean isBiomeBadlands(LevelAccessor worldIn, BlockPos position) {
        return worldIn.m_204166_(position).m_203656_(ModTags.SPAWNS_BADLANDS);
    }

    private boolean isBiomeSavanna(LevelAccessor worldIn, BlockPos position) {
        return worldIn.m_204166_(position).m_203656_(ModTags.SPAWNS_SAVANNA);
    }

    private boolean isBiomeSwamp(LevelAccessor worldIn, BlockPos position) {
        return worldIn.m_204166_(position).m_203656_(ModTags.SPAWNS_SWAMP);
    }
    private boolean isBiomeWoodedBadlands(LevelAccessor worldIn, BlockPos position) {
        return worldIn.m_204166_(position).m_203656_(ModTags.SPAWNS_WBADLANDS);
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
    protected void m_8099_() {
        // Goals with lower numbers win when they compete for the same controls. FloatGoal at 0
        // outranks everything else, and the two breed goals, the egg goal, parent following and
        // TeiuAttackGoal all share priority 1.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new MateGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.5D, false));
        this.f_21345_.m_25352_(1, new FollowParentGoal(this, 1.15D));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.5));
        this.f_21345_.m_25352_(1, new TeguEntity.TeguBreedGoal(this, 1.0D));
        // LayEggGoal only starts once a breed goal has set HAS_EGG, so it competes with the breed
        // goals at priority 1 without running at the same time as them.
        this.f_21345_.m_25352_(1, new LayEggGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 0.9D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(1, new TeiuAttackGoal(this, 1.5D, true));
        // Each avoid goal reacts to its class within 8 blocks. Entities for which m_20163_ is true
        // are skipped, so those in that state do not scare the tegu away.
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<Player>(this, Player.class, 8F, 1.0D, 1.0D,
                (pred) -> EntitySelector.f_20406_.test(pred) && !pred.m_20163_()));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<Villager>(this, Villager.class, 8F, 1.0D, 1.0D,
                (pred) -> EntitySelector.f_20406_.test(pred) && !pred.m_20163_()));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<Pillager>(this, Pillager.class, 8F, 1.0D, 1.0D,
                (pred) -> EntitySelector.f_20406_.test(pred) && !pred.m_20163_()));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<Monster>(this, Monster.class, 8F, 1.0D, 1.0D,
                (pred) -> EntitySelector.f_20406_.test(pred) && !pred.m_20163_()));
        // The target goals pick what the movement attack goals chase. Being hurt, the listed prey
        // classes, nearby players, and the owner's fights all feed into the same target.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Each of the four prey classes is searched with the same settings: 15, true, true and no
        // extra filter.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Rabbit.class, 15, true, true, null));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, IguanaEntity.class, 15, true, true, null));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Spider.class, 15, true, true, null));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Silverfish.class, 15, true, true, null));
        // The search box is the tegu's own bounding box grown by 1 on every axis, so only players
        // about a block away are picked. Those players must also pass TARGET_PRED.
        this.f_21346_.m_25352_(2, new AttackShort(this, Player.class, 1, false, true, TARGET_PRED) {
            protected AABB m_7255_(double p_34039_) {
                return this.f_26135_.m_20191_().m_82377_(1.0D, 1.0D, 1.0D);
            }
        });
        this.f_21346_.m_25352_(2, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new OwnerHurtTargetGoal(this));
    }
    public static AttributeSupplier.Builder createAttributes() {
        // The builder starts from Animal.m_21183_() and overrides seven attributes with the values
        // below.
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22277_, 3.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22285_, 0.1F)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22288_, (double)0.2F)
                .m_22268_(Attributes.f_22281_, 0.7f);
    }
    public void m_7023_(Vec3 travelVector) {
        // While sitting, the incoming vector is replaced by Vec3.f_82478_, so the tegu makes no
        // movement input of its own. The super travel still runs on every call.
        if (this.isSitting()) {
            super.m_7023_(Vec3.f_82478_);
        } else {
            super.m_7023_(travelVector);
        }

    }
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        if (this.m_21824_()) {
            // Healing needs all of these: a tamed tegu, an item whose non-null food data passes
            // m_38746_, and health below the maximum. In that case one item is used, 10 health is
            // restored, and SUCCESS returns without calling super.
            if (item.m_41472_() && item.m_41473_() != null && item.m_41473_().m_38746_() && this.m_21223_() < this.m_21233_()) {
                this.m_142075_(player, hand, itemstack);
                this.m_5634_((float) 10);
                this.m_146850_(GameEvent.f_157806_);
                this.m_5496_(SoundEvents.f_11912_, this.m_6121_(), this.m_6100_());
                return InteractionResult.SUCCESS;
            }
        }

        // Both super and the item's own interaction run before the sit check, so any side effects
        // they have happen even when sitting is then toggled.
        InteractionResult type = super.m_6071_(player, hand);

        InteractionResult interactionresult = itemstack.m_41647_(player, this, hand);

        // Sitting is toggled only when neither call above returned SUCCESS, the tegu is tamed, the
        // player counts as its owner through m_21830_, and the held stack is not tegu food. Food
        // is left to the base handling.
        if (interactionresult != InteractionResult.SUCCESS && type != InteractionResult.SUCCESS && this.m_21824_() && this.m_21830_(player) && !this.m_6898_(itemstack)) {
            if (this.isSitting()) {
                this.forcedSit = false;
                this.m_21839_(false);
            } else {
                this.forcedSit = true;
                this.m_21839_(true);
            }

            return InteractionResult.SUCCESS;
        } else {
            return type;
        }
    }
    public boolean m_7307_(Entity entityIn) {
        if (this.m_21824_()) {
            // For a tamed tegu the owner counts as allied. Another tamable counts only if the same
            // owner owns it, and a tamable with no owner found returns false without reaching
            // super. Anything else is judged by the owner's own m_7307_ when an owner exists.
            LivingEntity livingentity = this.m_269323_();
            if (entityIn == livingentity) {
                return true;
            }

            if (entityIn instanceof TamableAnimal) {
                return livingentity != null && ((TamableAnimal) entityIn).m_21830_(livingentity);
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entityIn);
            }
        }

        return super.m_7307_(entityIn);
    }

    public boolean isSitting() {
        return this.f_19804_.m_135370_(SITTING);
    }
    public void m_21839_(boolean sit) {
        // Only the synched SITTING flag changes here. m_6071_, m_6469_ and LayEggGoal all route
        // through this method.
        this.f_19804_.m_135381_(SITTING, sit);
    }
    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // The child takes its variant and biome flags from this parent only, and pOtherParent is
        // not read. The scale is not copied, so the child keeps the random scale from its
        // constructor.
        TeguEntity teguEntity = ModEntities.TEGU.get().m_20615_(pLevel);
        teguEntity.setVariant(this.getVariant());
        teguEntity.setSavanna(this.isSavanna());
        teguEntity.setSwamp(this.isSwamp());
        teguEntity.setDesert(this.isDesert());
        teguEntity.setBadlands(this.isBadlands());
        teguEntity.setWoodedBadlands(this.isWoodedBadlands());

        return teguEntity;
    }
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Keys must match those written in m_7380_, including the "BadLands" and "WoodedBadLands"
        // spellings.
        this.m_21839_(tag.m_128471_("Sitting"));
        this.forcedSit = tag.m_128471_("ForcedToSit");
        this.setHasEgg(tag.m_128471_("HasEgg"));
        this.setDesert(tag.m_128471_("Desert"));
        // The scale is applied only when the key exists, so a tag without it keeps the random
        // scale chosen in the constructor.
        if (tag.m_128441_("EntityScale")) {
            this.setEntityScale(tag.m_128457_("EntityScale"));
        }
        this.setBadlands(tag.m_128471_("BadLands"));
        this.setWoodedBadlands(tag.m_128471_("WoodedBadLands"));
        this.setSwamp(tag.m_128471_("Swamp"));
        this.setSavanna(tag.m_128471_("Savanna"));
        this.setVariant(tag.m_128451_("Variant"));

        this.readPersistentAngerSaveData(this.m_9236_(), tag);
    }
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // HasEgg is saved, so a tegu that bred but had not laid its egg still looks for a nest
        // after reloading.
        tag.m_128350_("EntityScale", this.getEntityScale());
        tag.m_128379_("Sitting", this.isSitting());
        tag.m_128379_("Desert", this.isDesert());
        tag.m_128379_("BadLands", this.isBadlands());
        tag.m_128379_("WoodedBadLands", this.isWoodedBadlands());
        tag.m_128379_("Swamp", this.isSwamp());
        tag.m_128379_("Savanna", this.isSavanna());
        tag.m_128379_("ForcedToSit", this.forcedSit);
        tag.m_128405_("Variant", this.getVariant());
        tag.m_128379_("HasEgg", this.hasEgg());
        this.addPersistentAngerSaveData(tag);
    }
    private void addPersistentAngerSaveData(CompoundTag p_30352_) {

    }
    private void readPersistentAngerSaveData(Level p_30310_, CompoundTag p_30311_) {
    }
    public boolean m_6898_(ItemStack pStack) {
        // Matching is done purely by the FOOD_TEGU item tag.
        return FOOD_ITEMS.test(pStack);
    }
    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.m_135353_(TeguEntity.class, EntityDataSerializers.f_135035_);

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }
    public boolean isDesert() {
        return this.f_19804_.m_135370_(DESERT);
    }
    public boolean isBadlands() {
        return this.f_19804_.m_135370_(BADLANDS);
    }
    public boolean isWoodedBadlands() {
        return this.f_19804_.m_135370_(WOODEDBADLANDS);
    }
    public boolean isSavanna() {return this.f_19804_.m_135370_(SAVANNA);}
    public boolean isSwamp() {
        return this.f_19804_.m_135370_(SWAMP);
    }
    public void setBadlands(boolean badlands) {
        this.f_19804_.m_135381_(BADLANDS, badlands);
    }
    public void setSavanna(boolean savanna) {
        this.f_19804_.m_135381_(SAVANNA, savanna);
    }
    public void setWoodedBadlands(boolean wooded_badlands) {
        this.f_19804_.m_135381_(WOODEDBADLANDS, wooded_badlands);
    }
    public void setSwamp(boolean swamp) {
        this.f_19804_.m_135381_(SWAMP, swamp);
    }
    public void setDesert(boolean desert) {
        this.f_19804_.m_135381_(DESERT, desert);
    }
    protected float m_6121_() {
        return 0.3F;
    }
    /**
     * Every accessor declared in this class is given its default here, ATTACKING included. The
     * setters and getters read and write these entries.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(HAS_EGG, false);
        this.f_19804_.m_135372_(SITTING, false);
        this.f_19804_.m_135372_(DESERT, false);
        this.f_19804_.m_135372_(BADLANDS, false);
        this.f_19804_.m_135372_(SAVANNA, false);
        this.f_19804_.m_135372_(DATA_SIZE, 0.8f);
        this.f_19804_.m_135372_(WOODEDBADLANDS, false);
        this.f_19804_.m_135372_(SWAMP, false);
        this.f_19804_.m_135372_(DATA_VARIANT, (Integer)0);
        this.f_19804_.m_135372_(LAYING_EGG, false);
        this.f_19804_.m_135372_(ATTACKING, false);
    }

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }
    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, size);
    }
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources rejected by m_6673_ return false before anything else happens. Every other hit
        // makes the tegu stand up, whoever the attacker is.
        if (this.m_6673_(source)) {
            return false;
        } else {
            Entity entity = source.m_7639_();
            this.m_21839_(false);
            // Tamed tegus take reduced damage from non-player, non-arrow attackers
            if (entity != null && this.m_21824_() && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
                // For example, 8 damage becomes (8 + 1) / 3 = 3, and 2 damage becomes 1.
                amount = (amount + 1.0F) / 3.0F;
            }

            return super.m_6469_(source, amount);
        }
    }

    /**
     * A second breed goal with the same egg gate as TeguBreedGoal. It resets both parents' age to
     * 6000 and passes the first parent as the trigger's final argument.
     */
    static class MateGoal extends BreedGoal {
        private final TeguEntity teguEntity;

        MateGoal(TeguEntity teguEntity, double speedIn) {
            super(teguEntity, speedIn);
            this.teguEntity = teguEntity;
        }
        public boolean m_8036_() {
            return super.m_8036_() && !this.teguEntity.hasEgg();
        }
        protected void m_8026_() {
            ServerPlayer serverplayerentity = this.f_25113_.m_27592_();
            // When this mob's m_27592_ result is null and the partner's is not, the partner's is
            // used. If both are null, no stat or trigger fires.
            if (serverplayerentity == null && this.f_25115_.m_27592_() != null) {
                serverplayerentity = this.f_25115_.m_27592_();
            }

            if (serverplayerentity != null) {
                serverplayerentity.m_36220_(Stats.f_12937_);
                CriteriaTriggers.f_10581_.m_147278_(serverplayerentity, this.f_25113_, this.f_25115_, this.f_25113_);
            }

            // As in TeguBreedGoal, only the goal's owner gets HAS_EGG, which blocks it from both
            // breed goals until LayEggGoal clears the flag.
            this.teguEntity.setHasEgg(true);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            this.f_25113_.m_146762_(6000);
            this.f_25115_.m_146762_(6000);
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                RandomSource random = this.f_25113_.m_217043_();
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), random.m_188503_(7) + 1));
            }

        }
    }

    static class LayEggGoal extends MoveToBlockGoal {
        private final TeguEntity teguEntity;
        private int digTime;

        LayEggGoal(TeguEntity teguEntity, double speedIn) {
            // The block search range passed to MoveToBlockGoal is 16.
            super(teguEntity, speedIn, 16);
            this.teguEntity = teguEntity;
        }

        public void m_8041_() {
            // digTime is reset whenever the goal stops.
            this.digTime = 0;
        }

        public boolean m_8036_() {
            // The egg test runs first, so super.m_8036_ is only reached for tegus carrying an egg.
            return this.teguEntity.hasEgg() && super.m_8036_();
        }
        public boolean m_8045_() {
            return super.m_8045_() && this.teguEntity.hasEgg();
        }
        public double m_8052_() {
            // Arrival counts when the tegu is within its width plus half a block of the target. A
            // larger-scaled tegu therefore accepts a wider distance.
            return this.teguEntity.m_20205_() + 0.5;
        }
        public void m_8037_() {
            super.m_8037_();
            // The tegu is forced to stand on every tick of this goal, so a sit order cannot hold
            // while it is heading to a nest.
            this.teguEntity.m_21839_(false);
            // The egg is placed only out of water and once m_25625_ holds. The egg block goes on
            // the space above the target, which m_6465_ required to pass m_46859_, and it is set
            // with update flags 3.
            if (!this.teguEntity.m_20069_() && this.m_25625_()) {
                BlockPos blockpos = this.teguEntity.m_20183_();
                Level world = this.teguEntity.m_9236_();
                this.teguEntity.m_146850_(GameEvent.f_157797_);
                world.m_5594_((Player)null, blockpos, SoundEvents.f_12486_, SoundSource.BLOCKS, 0.3F, 0.9F + world.f_46441_.m_188501_() * 0.2F);
                world.m_7731_(this.f_25602_.m_7494_(), ((Block) ModBlocks.TEIU_EGG.get()).m_49966_().m_61124_(TeiuEggBlock.EGGS, this.teguEntity.f_19796_.m_188503_(1) + 1), 3);
                // Clearing HAS_EGG ends the goal through m_8045_ and lets the breed goals start
                // again. m_27601_(600) is then applied to the tegu.
                this.teguEntity.setHasEgg(false);
                this.teguEntity.m_27601_(600);
            }
        }
        protected boolean m_6465_(LevelReader level, BlockPos pos) {
            // A target is valid only when the space above it passes m_46859_ and
            // IguanaEggBlock.isDirt accepts the position itself.
            return level.m_46859_(pos.m_7494_()) && IguanaEggBlock.isDirt(level, pos);
        }
    }
}
