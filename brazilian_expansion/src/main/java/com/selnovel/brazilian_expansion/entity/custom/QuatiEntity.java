/*
 * Defines a tameable, breedable animal mob with GeckoLib animations and synced flags for sitting,
 * sleeping, lying and standing, plus a command number and a variant number, and an inner goal that
 * puts it to sleep at night. Server ticks in m_8119_ advance progress counters and sleep timers
 * from those flags, and predicate reads the same flags on each animation pass to pick one clip. In
 * m_6071_, ACAI_FRUTA tames it, FOOD_QUATI items heal it, and clicks cycle the owner's command
 * through 0, 1 and 2, where 2 sits it. Variants come from a weighted roll at spawn and a
 * parent-mixing roll at breeding, and the extra state is written to NBT and read back under
 * matching keys.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AlertOthers;
import com.selnovel.brazilian_expansion.entity.ai.IFollower;
import com.selnovel.brazilian_expansion.entity.ai.ITargetsDroppedItems;
import com.selnovel.brazilian_expansion.entity.ai.QuatiStealFromPlayersGoal;
import com.selnovel.brazilian_expansion.entity.ai.TameableAIFollowOwner;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItems;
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
import net.minecraft.world.entity.MobSpawnType;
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
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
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
 * Synced values live in the accessors registered in m_8097_. The plain fields such as the progress
 * counters and timers are held only on this instance, and m_8119_ changes them only in its server
 * branch.
 */
public class QuatiEntity extends TamableAnimal implements GeoEntity, IFollower, ITargetsDroppedItems {
    /**
     * Each progress value moves one step per tick, toward 5 while its flag holds and back toward 0
     * otherwise, and the prev copy keeps the value from before that step. Stand and sit prev
     * copies are updated only on the server, while the attack prev copy is updated on both sides.
     */
    public float prevStandProgress;
    public float standProgress;
    public float prevAttackProgress;
    public float attackProgress;
    public float prevSitProgress;
    public float sitProgress;
    public boolean aiItemFlag = false;
    /**
     * The starting cooldown comes from the entity random bounded by 2500. Each call to onGetItem
     * then adds 600 plus a further random amount bounded by 1200.
     */
    public int stealCooldown = this.f_19796_.m_188503_(2500);
    public boolean forcedSit = false;
    /**
     * Standing ends once standingTime passes this limit. Each reset draws a new limit of 75 plus
     * m_188503_(50).
     */
    public int maxStandTime = 75;
    private int standingTime = 0;
    /**
     * Starts at -40 and is saved as a long under LastStealTime. Outside NBT, only the getter and
     * setter touch it.
     */
    private long lastStealTime = -40;
    /**
     * Each accessor below gets its default in m_8097_. Values set through f_19804_ on the server
     * are synced to clients, which is why predicate can read them on either side.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(QuatiEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_LYING = SynchedEntityData.m_135353_(QuatiEntity.class, EntityDataSerializers.f_135035_);
    private int sleepCooldown = 0;
    private int sleepTimer = 0;
    private boolean wasSleeping = false;
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(QuatiEntity.class, EntityDataSerializers.f_135028_);
    /**
     * The command cycles 0 → 1 → 2 → 0 on owner clicks. Command 1 makes shouldFollow true while
     * not sitting, and command 2 sits the quati.
     */
    private static final EntityDataAccessor<Integer> COMMAND = SynchedEntityData.m_135353_(QuatiEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.m_135353_(QuatiEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STANDING = SynchedEntityData.m_135353_(QuatiEntity.class, EntityDataSerializers.f_135035_);
    /**
     * peck sets this to 7 and m_8119_ counts it down by one per server tick. attackProgress climbs
     * while it is above zero.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(QuatiEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Tag-backed set used by m_6898_ for breeding, by m_6071_ for healing, and by the TemptGoal.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ModTags.Items.FOOD_QUATI);
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Writes the flag first. Only a true value also halts navigation, motion and target, so
     * passing false leaves movement untouched.
     */
    @Override
    public void m_21839_(boolean sit) {
        // Set the sitting state in the synchronized data
        this.f_19804_.m_135381_(DATA_SITTING, sit);

        if (sit) {
            // Stop path navigation
            this.f_21344_.m_26573_();

            // Stop all movement
            this.m_20256_(Vec3.f_82478_);

            // Prevent the entity from attacking or targeting while sitting
            this.m_6710_(null);
        }
    }


    @Override
    public boolean m_21827_() {
        return this.f_19804_.m_135370_(DATA_SITTING);
    }

    public boolean isSitting() {
        return this.m_21827_();
    }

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
     * A source rejected by m_6673_ returns false before anything changes. Otherwise, on the server
     * only, the quati is woken and sitting and lying are cleared before super applies the damage,
     * so the flags are already cleared even when super returns false. forcedSit and the command
     * keep their values.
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


    @Override
    public void m_7023_(Vec3 travelVector) {
        // While sitting or sleeping super gets a zero input, so it takes no steps of its own while
        // gravity still pulls a sitting one down.
        if (m_21827_() || m_5803_()) {
            if (this.m_21573_().m_26570_() != null) {
                this.m_21573_().m_26573_();
            }
            super.m_7023_(Vec3.f_82478_);
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * Spawning is allowed only when the block under pos is Blocks.f_50440_ and the m_6425_ states
     * at pos and at the block below both pass m_76178_. The type, spawn reason and random source
     * are not used.
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends TamableAnimal> type, LevelAccessor levelAccessor, MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
        return levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) && levelAccessor.m_6425_(pos).m_76178_() && levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }

    /**
     * Delegates entirely to the level's m_45784_ check for this entity.
     */
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    /**
     * The sleep counters are reset explicitly here. Other fields take their initializers,
     * including the random stealCooldown.
     */
    public QuatiEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
        this.sleepTimer = 0;
        this.sleepCooldown = 0;
        this.wasSleeping = false;
    }

    /**
     * Registers a single controller named controller with a transition time of 0, and predicate
     * drives it on every animation pass.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController[]{new AnimationController(this, "controller", 0, this::predicate)});
    }

    /**
     * Before super runs, m_6858_ is given true when the controller from m_21566_ reports m_24995_
     * and its m_24999_ is at least 1.25, and false otherwise. predicate later tests m_20142_ to
     * choose run over walk.
     */
    @Override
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

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // The bands are cumulative upper bounds: ≤2.0E-5 gives 5, ≤3.0E-5 gives 4, ≤0.2 gives 3,
        // ≤0.4 gives 2, ≤0.7 gives 1, and anything above gives 0. A roll of 0.35 fails the first
        // three tests and gets 2. Variant 4 is reachable only for rolls between 2.0E-5 and 3.0E-5.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 2.0E-5) {
            this.setVariant(5);
        } else if (variantChange <= 3.0E-5) {
            this.setVariant(4);
        } else if (variantChange <= 0.2F) {
            this.setVariant(3);
        } else if (variantChange <= 0.4F) {
            this.setVariant(2);
        } else if (variantChange <= 0.7F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }
        // Untamed spawns are set unseated and unforced, so none of them starts in the sitting
        // state.
        if (!this.m_21824_()) {
            this.m_21839_(false);
            this.forcedSit = false;
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }


    /**
     * The checks run in a fixed order and the first match wins: sleep, then movement, then
     * sniffing, then sitting, then idle. Every branch returns CONTINUE, so the controller is never
     * halted from here.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {
        // Handle sleeping animations
        if (this.m_5803_()) {
            // m_8119_ sets lying after 20 ticks asleep, so sleep plays once first and sleep_idle
            // loops afterwards.
            if (this.isLying()) {
                state.getController().setAnimation(RawAnimation.begin().then("sleep_idle", Animation.LoopType.LOOP));
            } else {
                state.getController().setAnimation(RawAnimation.begin().then("sleep", Animation.LoopType.PLAY_ONCE));
            }
            return PlayState.CONTINUE;
        }

        // Handle movement animations
        if (this.m_20184_().m_165925_() > 1.0E-6) {
            // Walk is played at 1.4 speed, while run stays at 1.0.
            if (this.m_20142_()) {
                state.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                state.getController().setAnimationSpeed(1.0D);
            } else {
                state.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                state.getController().setAnimationSpeed(1.4D);
            }
            return PlayState.CONTINUE;
        }

        // Handle sniffing animation
        Player closestPlayer = this.getClosestPlayer();
        if (closestPlayer != null && this.isPlayerNear(closestPlayer) && this.isPlayerHoldingBerries(closestPlayer) && !this.m_21824_()) {
            state.getController().setAnimation(RawAnimation.begin().then("sniffing", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // Handle sitting animations
        if (this.isSitting()) {
            // sit plays once and then hands over to the looping sit_idle.
            state.getController().setAnimation(RawAnimation.begin()
                    .then("sit", Animation.LoopType.PLAY_ONCE)
                    .then("sit_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // Handle idle animations
        state.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }


    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Breeding food test. The same FOOD_QUATI ingredient also drives healing in m_6071_ and the
     * TemptGoal.
     */
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Override
    protected SoundEvent m_7515_() {
        // Returning null while asleep keeps the ambient sound silent during sleep.
        if (this.m_5803_()) {
            return null;
        }
        return ModSoundEvent.QUATI_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return ModSoundEvent.QUATI_HURT.get();
    }

    @Override
    protected float m_6121_() {
        return 0.3f;
    }

    public int m_8100_() {
        return 900;
    }

    /**
     * When m_6162_ is true, the super value is scaled by 0.65, so a base of 1.0 becomes 0.65.
     */
    @Override
    public float m_6100_() {
        return this.m_6162_() ? super.m_6100_() * 0.65F : super.m_6100_();
    }
    /**
     * The comparison against 25 is inclusive, so a distance of exactly 25.0 counts as near.
     */
    private boolean isPlayerNear(Player player) {
        double distance = this.m_20270_(player);
        return distance <= 25.0D;
    }

    private boolean isPlayerHoldingBerries(Player player) {
        return player.m_21205_().m_41720_() == ModItems.ACAI_FRUTA.get();
    }

    /**
     * Searches this entity's box grown by 10 on every side and returns the first list entry, or
     * null when the list is empty. List order, not distance, decides which player comes back.
     */
    private Player getClosestPlayer() {
        List<Player> players = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(10.0D)); // Search within 10 blocks
        if (!players.isEmpty()) {
            return players.get(0);
        }
        return null;
    }

    /**
     * ATTACK_TICK counts down from 7, one per server tick, so it stays above zero for seven ticks.
     * During that time attackProgress rises 1, 2, 3, 4, 5 and holds at its cap, then decays by one
     * per tick once the counter reaches 0.
     */
    @Override
    public void peck() {
        this.f_19804_.m_135381_(ATTACK_TICK, 7);
    }

    /**
     * Lower numbers win in the goal selector, and the sleep goal shares priority 0 with FloatGoal.
     * QuatiStealFromPlayersGoal is the only goal added to f_21346_ rather than f_21345_.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new QuatiSleepGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.35D));
        this.f_21345_.m_25352_(1, new AlertOthers(this, 1.35D));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
        this.f_21346_.m_25352_(2, new QuatiStealFromPlayersGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new TameableAIFollowOwner(this, 1.2D, 6.0F, 3.0F, false));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, FOOD_ITEMS, true));
        // The three avoid goals share radius 15 and speeds 1.5 and 2.0. Each one skips entities
        // that fail EntitySelector.f_20406_ or for which m_20163_ is true.
        this.f_21345_.m_25352_(4, new AvoidEntityGoal(this, Wolf.class, 15.0F, 1.5D, 2.0D, (livingEntity) -> EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_()));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal(this, Ocelot.class, 15.0F, 1.5D, 2.0D, (livingEntity) -> EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_()));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal(this, OcelotEntity.class, 15.0F, 1.5D, 2.0D, (livingEntity) -> EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_()));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 4.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
    }

    /**
     * With a quati partner, a roll ≤ 0.05 forces variant 5, a roll ≤ 0.15 takes m_188503_(5), and
     * otherwise a coin flip copies one parent. A roll of 0.10 fails the first band and lands on
     * the random pick. A partner of any other type always yields this parent's variant.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        QuatiEntity quatiEntity = ModEntities.QUATI.get().m_20615_(level);
        if (otherParent instanceof QuatiEntity) {
            QuatiEntity otherQuati = (QuatiEntity) otherParent;
            RandomSource random = this.m_217043_();
            float mutationChance = random.m_188501_();
            if (mutationChance <= 0.05f) {
                quatiEntity.setVariant(5);
            } else if (mutationChance <= 0.15f) {
                quatiEntity.setVariant(random.m_188503_(5));
            } else if (random.m_188499_()) {
                quatiEntity.setVariant(this.getVariant());
            } else {
                quatiEntity.setVariant(otherQuati.getVariant());
            }
        } else {
            quatiEntity.setVariant(this.getVariant());
        }
        return quatiEntity;
    }

    /**
     * Builds on Animal.m_21183_ and sets four attribute base values to 9, 4, 0.25 and
     * 0.20000000298023224. The last one is the double form of the float 0.2.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_().m_22268_(Attributes.f_22276_, 9.0D).m_22268_(Attributes.f_22277_, 4.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22281_, 0.20000000298023224D);
    }

    /**
     * Acts only when m_6162_ is true, passing 60 to m_146758_. Otherwise nothing happens, and
     * super is not called.
     */
    @Override
    public void m_8035_() {
        if (this.m_6162_()) {
            this.m_146758_(60);
        }
    }

    /**
     * super runs first, and then prevAttackProgress is copied on both sides. Everything after that
     * runs only on the server.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        this.prevAttackProgress = this.attackProgress;

        if (!this.m_9236_().f_46443_) {
            this.prevStandProgress = this.standProgress;
            this.prevSitProgress = this.sitProgress;

            // sleepTimer counts sleeping ticks from 1, so it reaches 20 on the twentieth tick, and
            // that tick sets lying and switches predicate from sleep to sleep_idle.
            if (this.m_5803_()) {
                this.sleepTimer++;
                if (this.sleepTimer >= 20 && !this.isLying()) {
                    this.setLying(true);
                }

                // Directly stop all movement and pathfinding
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
            } else {
                // Waking resets the counter and clears lying, so the next sleep starts again with
                // the play-once clip.
                if (this.sleepTimer > 0) {
                    this.sleepTimer = 0;
                }
                if (this.isLying()) {
                    this.setLying(false);
                }
            }

            this.wasSleeping = this.m_5803_();

            // Each progress walks one step per tick between 0 and 5, so a full transition takes
            // five ticks.
            if (this.isStanding()) {
                if (this.standProgress < 5.0F) {
                    this.standProgress += 1.0F;
                }
            } else if (this.standProgress > 0.0F) {
                this.standProgress -= 1.0F;
            }

            if (this.f_19804_.m_135370_(ATTACK_TICK) > 0) {
                this.f_19804_.m_135381_(ATTACK_TICK, this.f_19804_.m_135370_(ATTACK_TICK) - 1);
                if (this.attackProgress < 5.0F) {
                    this.attackProgress += 1.0F;
                }
            } else if (this.attackProgress > 0.0F) {
                this.attackProgress -= 1.0F;
            }

            if (this.isSitting()) {
                if (this.sitProgress < 5.0F) {
                    this.sitProgress += 1.0F;
                }
            } else if (this.sitProgress > 0.0F) {
                this.sitProgress -= 1.0F;
            }

            // The test is strictly greater, so with maxStandTime at 75 the flag clears on the 76th
            // standing tick and a fresh limit is drawn.
            if (this.isStanding()) {
                this.standingTime++;
                if (this.standingTime > this.maxStandTime) {
                    this.setStanding(false);
                    this.standingTime = 0;
                    this.maxStandTime = 75 + this.f_19796_.m_188503_(50);
                }
            }
        }
    }

    /**
     * The client side only predicts the result: CONSUME for the owner, or for an untamed quati
     * when the held stack is ACAI_FRUTA, and PASS otherwise. The server handles healing, then
     * commands, then taming.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();

        if (this.m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) || (!this.m_21824_() && itemstack.m_150930_(ModItems.ACAI_FRUTA.get()));
            return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else {
            // Handle taming or food assignment based on current state
            if (this.m_21824_()) {
                if (!this.m_21830_(player)) {
                    return InteractionResult.FAIL;
                } else if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
                    this.m_5634_(itemstack.getFoodProperties(this).m_38744_());

                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }

                    this.m_146852_(GameEvent.f_157806_, this);

                    return InteractionResult.SUCCESS;
                }
            }

            // super and the stack's m_41647_ both run before the command check. The command cycle
            // runs only when neither of them returned SUCCESS.
            InteractionResult type = super.m_6071_(player, hand);
            // Process basic item usage
            InteractionResult interactionresult = itemstack.m_41647_(player, this, hand);
            // Handle command interaction if tamed and owned by the player
            if (interactionresult != InteractionResult.SUCCESS && type != InteractionResult.SUCCESS && this.m_21824_() && this.m_21830_(player)) {
                // When m_6144_ is true the cycle is skipped, and the method ends by returning
                // super's result.
                if (!player.m_6144_()) {
                    // Command 2 becomes 3, which wraps to 0, so the order is 0 → 1 → 2 → 0. The
                    // message key uses the value after wrapping.
                    this.setCommand(this.getCommand() + 1);
                    if (this.getCommand() == 3) {
                        this.setCommand(0);
                    }

                    player.m_5661_(Component.m_237110_("entity.brazilian_expansion.all.command_" + this.getCommand(), this.m_7755_()), true);

                    // Only command 2 sits the quati. Moving from 2 to 0 stands it up again through
                    // m_21839_(false).
                    boolean sit = this.getCommand() == 2;
                    this.forcedSit = sit;
                    this.m_21839_(sit);

                    // Ensure the quati stays awake unless explicitly set to sleep elsewhere
                    this.setSleeping(false);

                    // Stop navigation when the quati should sit
                    if (sit) {
                        this.f_21344_.m_26573_();
                    }

                    return InteractionResult.SUCCESS;
                }
            } else {
                // Handling feeding or taming
                if (itemstack.m_150930_(ModItems.ACAI_FRUTA.get())) {
                    if (this.m_21824_()) {
                        return InteractionResult.FAIL;
                    } else {
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }

                        // Check if taming should occur (20% chance)
                        if (this.f_19796_.m_188503_(5) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                            this.m_21828_(player);
                            this.f_21344_.m_26573_();
                            this.m_6710_((LivingEntity)null);

                            this.m_21839_(true); // Start sitting upon taming
                            this.m_9236_().m_7605_(this, (byte)7);
                        } else {
                            this.m_9236_().m_7605_(this, (byte)6);
                        }

                        return InteractionResult.SUCCESS;
                    }
                }
            }

            // Returns super's result when no branch above claimed the click.
            return type;
        }
    }



    public boolean isStanding() {
        return this.f_19804_.m_135370_(STANDING);
    }

    public void setStanding(boolean standing) {
        this.f_19804_.m_135381_(STANDING, standing);
    }

    /**
     * The quati follows only under command 1 and only while it is not sitting.
     */
    @Override
    public boolean shouldFollow() {
        return this.getCommand() == 1 && !this.isSitting();
    }

    public void setCommand(int command) {
        this.f_19804_.m_135381_(COMMAND, command);
    }

    public int getCommand() {
        return this.f_19804_.m_135370_(COMMAND);
    }

    /**
     * Reads the same keys that m_7380_ writes. A tag without them reads as false or 0, so the
     * quati loads awake, unseated, with command 0 and variant 0.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Going through m_21839_ means a saved true also halts motion and clears the target on
        // load.
        this.m_21839_(tag.m_128471_("Sitting"));
        this.forcedSit = tag.m_128471_("ForcedToSit");
        this.setCommand(tag.m_128451_("Command"));
        this.setVariant(tag.m_128451_("Variant"));
        this.lastStealTime = tag.m_128454_("LastStealTime");

        // Read sleep state from NBT
        boolean wasSleeping = tag.m_128471_("Sleeping");
        this.setSleeping(wasSleeping);
        this.setLying(tag.m_128471_("Lying"));
        this.sleepTimer = tag.m_128451_("SleepTimer");
        this.sleepCooldown = tag.m_128451_("SleepCooldown");
        this.wasSleeping = tag.m_128471_("WasSleeping");

        this.readPersistentAngerSaveData(this.m_9236_(), tag);

        // Reset certain states on load
        if (!this.m_21824_()) {
            this.m_21839_(false);
            this.forcedSit = false;
        }

        // If the quati was sleeping when saved, make sure it stays in sleep state
        if (wasSleeping) {
            this.m_21573_().m_26573_();  // Stop pathfinding
            this.m_6710_((LivingEntity)null); // Clear any targets
        }
    }

    public long getLastStealTime() {
        return lastStealTime;
    }

    public void setLastStealTime(long lastStealTime) {
        this.lastStealTime = lastStealTime;
    }

    /**
     * Writes every key that m_7378_ reads, after super has written its own data.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128356_("LastStealTime", lastStealTime);
        tag.m_128379_("Sitting", this.m_21827_());
        tag.m_128379_("ForcedToSit", this.forcedSit);
        tag.m_128405_("Command", this.getCommand());
        tag.m_128405_("Variant", this.getVariant());

        tag.m_128379_("Sleeping", this.m_5803_());
        tag.m_128379_("Lying", this.isLying());
        tag.m_128405_("SleepTimer", this.sleepTimer);
        tag.m_128405_("SleepCooldown", this.sleepCooldown);
        tag.m_128379_("WasSleeping", this.wasSleeping);

        this.addPersistentAngerSaveData(tag);
    }

    /**
     * Gives every accessor declared above its default: command 0, not sitting, attack tick 0, not
     * standing, variant 0, awake and not lying.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COMMAND, 0);
        this.f_19804_.m_135372_(DATA_SITTING, false);
        this.f_19804_.m_135372_(ATTACK_TICK, 0);
        this.f_19804_.m_135372_(STANDING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(SLEEPING, false);
        this.f_19804_.m_135372_(IS_LYING, false);
    }

    private void addPersistentAngerSaveData(CompoundTag tag) {
    }


    private void readPersistentAngerSaveData(Level level, CompoundTag tag) {
    }


    /**
     * An item qualifies only when m_41472_ is true for it and the quati is neither sitting nor
     * asleep.
     */
    @Override
    public boolean canTargetItem(ItemStack stack) {
        return stack.m_41720_().m_41472_() && !this.isSitting() && !this.m_5803_();
    }

    /**
     * Keeps a one-count copy of the picked-up stack; the ItemEntity's own stack is not changed
     * here. On the server, any held main-hand stack is passed to m_5552_ first, the copy then
     * takes its place, and stealCooldown grows by 600 plus up to m_188503_(1200).
     */
    @Override
    public void onGetItem(ItemEntity e) {
        ItemStack dupe = e.m_32055_().m_41777_();
        dupe.m_41764_(1);
        if (!this.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && !this.m_9236_().f_46443_) {
            this.m_5552_(this.m_21120_(InteractionHand.MAIN_HAND), 0.0F);
        }

        this.stealCooldown += 600 + this.f_19796_.m_188503_(1200);
        this.m_21008_(InteractionHand.MAIN_HAND, dupe);
    }

    /**
     * Claims MOVE, JUMP and LOOK at priority 0, so while it runs it holds those flags against
     * lower-priority movement goals. m_8056_ starts sleep, and m_8041_ ends it and sets a cooldown
     * of 200 that m_8036_ spends one per call.
     */
    static class QuatiSleepGoal extends Goal {
        private final QuatiEntity quati;
        /**
         * Counts down once per m_8036_ call and is set back to 100 after each full check. It is
         * not saved to NBT.
         */
        private int checkTimer;

        public QuatiSleepGoal(QuatiEntity quati) {
            this.quati = quati;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            if (this.quati.m_5803_()) {
                this.quati.m_21573_().m_26573_(); // Stop path navigation
                this.quati.m_6710_(null); // Clear target
                this.quati.m_21563_().m_24960_(this.quati, 0, 0); // Stop looking in any direction
                this.quati.m_20256_(Vec3.f_82478_); // Stop any inertia
                this.quati.m_146922_(this.quati.f_19859_); // Keep original y-rotation
                this.quati.m_146926_(this.quati.f_19860_); // Keep original x-rotation
            }
        }

        @Override
        public boolean m_8036_() {
            if (this.quati.m_5912_() || this.quati.m_21188_() != null || this.quati.isSitting()) {
                return false;
            }

            // A quati already asleep (loaded asleep) runs at once, so m_8045_ wakes it by day.
            if (this.quati.m_5803_()) {
                return true;
            }

            // The cooldown counts calls to this method, not ticks. It is spent before checkTimer,
            // so both must run out in turn before the conditions are checked.
            if (this.quati.sleepCooldown > 0) {
                this.quati.sleepCooldown--;
                return false;
            }

            if (this.checkTimer > 0) {
                this.checkTimer--;
                return false;
            }

            this.checkTimer = 100; // Only check conditions every 5 seconds

            // Time is folded into one 24000-long day. For example, 37000 % 24000 = 13000, which
            // falls inside the inclusive 13000 to 23000 night window.
            long dayTime = this.quati.m_9236_().m_46468_() % 24000;
            boolean isNight = dayTime >= 13000 && dayTime <= 23000;

            // The check also needs m_20096_ to be true and m_20069_ to be false. A failed roll
            // waits for the next 100-call window.
            return isNight &&
                    this.quati.m_20096_() &&
                    !this.quati.m_20069_() &&
                    this.quati.m_217043_().m_188501_() < 0.3F; // 30% chance each check
        }

        @Override
        public boolean m_8045_() {
            // A threat or sitting clears both flags right here, so the quati is already awake when
            // m_8041_ runs.
            if (this.quati.m_5912_() || this.quati.m_21188_() != null || this.quati.isSitting()) {
                this.quati.setSleeping(false);
                this.quati.setLying(false);
                return false;
            }

            long dayTime = this.quati.m_9236_().m_46468_() % 24000;
            boolean isNight = dayTime >= 13000 && dayTime <= 23000;

            // Otherwise the goal continues only while the sleeping flag is still set, the time is
            // inside the night window and m_20069_ is false.
            return this.quati.m_5803_() &&
                    isNight &&
                    !this.quati.m_20069_();
        }

        @Override
        public void m_8056_() {
            // Only sleeping is set here; m_8119_ adds lying after 20 ticks.
            this.quati.setSleeping(true);
            this.quati.m_21573_().m_26573_();
            this.quati.m_6710_(null);
        }

        @Override
        public void m_8041_() {
            // Clears both flags and sets a cooldown of 200 calls, so sleep cannot restart straight
            // after waking.
            this.quati.setSleeping(false);
            this.quati.setLying(false);
            this.quati.sleepCooldown = 200;
        }
    }

}
