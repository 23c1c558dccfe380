/*
 * Implements a tameable, GeckoLib-animated cervo mob. Its behaviour runs on synced entity-data
 * flags (sitting, sleeping, lying, standing, variant, command) that are mirrored into the save
 * tag. Server ticks drive the timers: CervoSleepGoal sets SLEEPING at night, the tick sets lying
 * after 20 sleeping ticks, and damage or a sit command clears both. Interaction covers healing
 * with tagged food, taming with the guarana brush and an owner sneak-click command cycle. The
 * animation predicate reads the same flags on each poll to pick a sleep, sit, run, walk or idle
 * clip.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AlertOthers;
import com.selnovel.brazilian_expansion.entity.ai.IFollower;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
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
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.Villager;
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

public class CervoEntity extends TamableAnimal implements GeoEntity, IFollower {
    /**
     * Server-side countdown set on damage to 100 plus m_188503_(100). While it is above 0 the
     * sleep goal will not start or continue, and when it reaches exactly 0 the tick clears
     * m_6703_.
     */
    private int panicTicks = 0;

    /**
     * standProgress and sitProgress move by 1 per server tick toward 5 or 0, and the prev copies
     * are taken at the start of that tick. They are plain fields that only the server branch of
     * the tick updates.
     */
    public float prevStandProgress;
    public float standProgress;
    public float prevSitProgress;
    public float sitProgress;
    /**
     * Set by the sneak command cycle (true only when the new command is 2) and round-tripped
     * through the ForcedToSit tag.
     */
    public boolean forcedSit = false;
    public int maxStandTime = 75; // how long the stand animation should last before it turns off.
    private int standingTime = 0; // the internal tick count for the stand animation

    /**
     * m_5803_ reports SLEEPING. IS_LYING is set after 20 sleeping ticks and switches the animation
     * from the one-shot sleep clip to the looping sleep_idle clip.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(CervoEntity.class,
            EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_LYING = SynchedEntityData.m_135353_(CervoEntity.class,
            EntityDataSerializers.f_135035_);
    /**
     * sleepCooldown is set to 200 when the sleep goal stops and counts down only inside the goal's
     * m_8036_ calls. sleepTimer counts server ticks spent asleep and resets to 0 once awake.
     */
    private int sleepCooldown = 0;
    private int sleepTimer = 0;
    private boolean wasSleeping = false;

    /**
     * Read by m_21827_ and written by m_21839_. It is separate from COMMAND, so taming can sit the
     * cervo while COMMAND keeps its value.
     */
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.m_135353_(CervoEntity.class,
            EntityDataSerializers.f_135035_);

    public CervoEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.sleepTimer = 0;
        this.sleepCooldown = 0;
        this.wasSleeping = false;
    }

    /**
     * Only the true case halts movement and clears the target. Passing false just writes the flag
     * and leaves motion and target as they are.
     */
    @Override
    public void m_21839_(boolean sit) {
        this.f_19804_.m_135381_(DATA_SITTING, sit);

        // When sitting, stop navigating and ensure no movement
        if (sit) {
            this.f_21344_.m_26573_();
            this.m_20256_(Vec3.f_82478_);
            this.m_6710_(null); // clear current target
        }
    }

    @Override
    public boolean m_21827_() {
        return this.f_19804_.m_135370_(DATA_SITTING);
    }

    /**
     * Public alias of m_21827_, used by the tick and by the sleep goal.
     */
    public boolean isSitting() {
        return this.m_21827_();
    }

    /**
     * While DATA_SITTING or SLEEPING is set, the input is dropped before the superclass runs, so
     * goals that still steer cannot shift the mob, while gravity still pulls a sitting one down.
     */
    @Override
    public void m_7023_(Vec3 vec3d) {
        // Take no steps of its own when sitting or sleeping
        if (m_21827_() || this.m_5803_()) {

            // m_26573_ is called only when m_26570_ returns non-null. The input vector is then
            // zeroed either way.
            if (this.m_21573_().m_26570_() != null) {
                this.m_21573_().m_26573_();
            }
            vec3d = Vec3.f_82478_;
        }
        super.m_7023_(vec3d);
    }

    /**
     * Spawn predicate that is true only when the block below pos is Blocks.f_50440_ and the fluid
     * states at pos and at the block below both pass m_76178_. The type, spawn type and random
     * arguments are ignored.
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends TamableAnimal> type, LevelAccessor levelAccessor,
                                               MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
        return levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) &&
                levelAccessor.m_6425_(pos).m_76178_() && levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }

    /**
     * Delegates entirely to worldIn.m_45784_ with this entity.
     */
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    /**
     * m_6518_ assigns values 0 to 14 here. A value loaded from the Variant tag is written as is,
     * with no range check.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.m_135353_(CervoEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Owner sneak-clicks cycle it 0, 1, 2, back to 0. A value of 1 makes shouldFollow true; 2 sits
     * the cervo and selects the sit animation.
     */
    private static final EntityDataAccessor<Integer> COMMAND = SynchedEntityData.m_135353_(CervoEntity.class,
            EntityDataSerializers.f_135028_);
    /**
     * Drives standProgress. The tick clears it once standingTime passes maxStandTime.
     */
    private static final EntityDataAccessor<Boolean> STANDING =
            SynchedEntityData.m_135353_(CervoEntity.class,
                    EntityDataSerializers.f_135035_);
    /**
     * Built from the FOOD_CERVO item tag. It serves the breeding check in m_6898_, the tempt goal
     * and healing in m_6071_.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ModTags.Items.FOOD_CERVO);

    /**
     * Created once per entity from this instance and handed to GeckoLib through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<CervoEntity>(this, "mainController", 5,
                this::mainPredicate));
    }

    @Override
    public void m_8024_() {
        // Before super runs, m_6858_ receives true only while m_24995_ holds and m_24999_ is at
        // least 1.25. For example, 1.35 gives true and 1.2 gives false; when m_24995_ fails, the
        // value is always false.
        final MoveControl moveControl = this.m_21566_();
        if (moveControl.m_24995_()) {
            this.m_6858_(moveControl.m_24999_() >= 1.25D);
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
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
                                  MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn,
                                  @Nullable CompoundTag dataTag) {
        // One roll is checked against cumulative thresholds from the rarest variant to the
        // commonest, and the first band it falls under wins. For example, 0.5 passes 0.45844 but
        // not 0.50844 and gives variant 4, and anything above 0.90844 gives 0. Variant 6 has the
        // widest band (0.00844 to 0.30844) and variant 14 the narrowest (up to 0.00002).
        float variantChange = m_217043_().m_188501_();
        if (variantChange <= 0.00002f) {
            setVariant(14);
        } else if (variantChange <= 0.00005f) {
            setVariant(13);
        } else if (variantChange <= 0.00009f) {
            setVariant(12);
        } else if (variantChange <= 0.00014f) {
            setVariant(11);
        } else if (variantChange <= 0.00074f) {
            setVariant(10);
        } else if (variantChange <= 0.00144f) {
            setVariant(9);
        } else if (variantChange <= 0.00544f) {
            setVariant(8);
        } else if (variantChange <= 0.00844f) {
            setVariant(7);
        } else if (variantChange <= 0.30844f) {
            setVariant(6);
        } else if (variantChange <= 0.45844f) {
            setVariant(5);
        } else if (variantChange <= 0.50844f) {
            setVariant(4);
        } else if (variantChange <= 0.60844f) {
            setVariant(3);
        } else if (variantChange <= 0.75844f) {
            setVariant(2);
        } else if (variantChange <= 0.90844f) {
            setVariant(1);
        } else {
            setVariant(0);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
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
     * Checks run in priority order and the first match wins: sleeping, then command 2, then
     * motion, then idle. Every branch returns CONTINUE, so the controller never stops.
     */
    private <T extends GeoAnimatable> PlayState mainPredicate(AnimationState<T> tAnimationState) {
        if (this.m_5803_()) {
            // Sleep animation
            if (this.isLying()) {
                tAnimationState.getController().setAnimation(RawAnimation.begin()
                        .then("sleep_idle", Animation.LoopType.LOOP));
            } else {
                tAnimationState.getController().setAnimation(RawAnimation.begin()
                        .then("sleep", Animation.LoopType.PLAY_ONCE));
            }
            return PlayState.CONTINUE;
        }

        // Sit animation
        if (this.getCommand() == 2) {
            tAnimationState.getController().setAnimation(RawAnimation.begin()
                    .then("sit", Animation.LoopType.PLAY_ONCE)
                    .then("sit_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // Movement animations
        if (this.m_20184_().m_165925_() > 1.0E-6D) {
            if (this.m_20142_()) {
                tAnimationState.getController().setAnimation(RawAnimation.begin()
                        .then("run", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1D);
            } else {
                tAnimationState.getController().setAnimation(RawAnimation.begin()
                        .then("walk", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.4D);
            }
            return PlayState.CONTINUE;
        }

        // Idle animation (fallback)
        tAnimationState.getController().setAnimation(RawAnimation.begin()
                .then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * When goals compete for the same flags, the lower number wins. The sleep goal shares priority
     * 0 with FloatGoal and claims MOVE, JUMP and LOOK, so it halts strolling and looking while it
     * runs. Registration order does not change priority, so FollowParentGoal at 5 still ranks
     * below every priority-4 goal listed after it.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new CervoSleepGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.35D));
        this.f_21345_.m_25352_(1, new AlertOthers(this, 1.35D));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new TameableAIFollowOwner(this, 1.2D, 6.0F, 3.0F, false));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, FOOD_ITEMS, true));
        // Seven avoid goals sit at priority 4, one per class, all with range 15 and speeds 1.5 and
        // 2.0. Each filter requires EntitySelector.f_20406_ and rejects entities for which
        // m_20163_ is true.
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Player.class, 15.0F, 1.5D, 2.0D,
                (livingEntity) -> EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_()));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Wolf.class, 15.0F, 1.5D, 2.0D,
                (livingEntity) -> EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_()));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Ocelot.class, 15.0F, 1.5D, 2.0D,
                (livingEntity) -> EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_()));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, OcelotEntity.class, 15.0F, 1.5D, 2.0D,
                (livingEntity) -> EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_()));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Villager.class, 15.0F, 1.5D, 2.0D,
                (livingEntity) -> EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_()));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Pillager.class, 15.0F, 1.5D, 2.0D,
                (livingEntity) -> EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_()));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, JaguarEntity.class, 15.0F, 1.5D, 2.0D,
                (livingEntity) -> EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_()));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 4.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

    }

    /**
     * After super, a true argument removes every entry whose m_26015_ is a PanicGoal, an
     * AlertOthers or any AvoidEntityGoal. A false argument leaves the goal set unchanged.
     */
    @Override
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        if (tame) {

            this.f_21345_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof PanicGoal);
            this.f_21345_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof AlertOthers);
            this.f_21345_.m_148105_().removeIf(goal -> goal.m_26015_() instanceof AvoidEntityGoal);
        }
    }

    /**
     * The same FOOD_ITEMS test also decides which items heal the cervo in m_6071_.
     */
    public boolean m_6898_(ItemStack pStack) {
        return FOOD_ITEMS.test(pStack);
    }

    /**
     * Returns null while SLEEPING is set. m_5592_ and m_7975_ below always return null.
     */
    protected SoundEvent m_7515_() {
        if (this.m_5803_()) {
            return null;    // Silent when sleeping
        }
        return ModSoundEvent.CERVO_AMBIENT.get();
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return null;
    }

    @Override
    protected float m_6121_() {
        return 0.3F;
    }

    @Override
    public int m_8100_() {
        return 900;
    }

    /**
     * When m_6162_ holds, the inherited value is scaled by 0.65, so 1.0 becomes 0.65.
     */
    @Override
    public float m_6100_() {
        return this.m_6162_() ? super.m_6100_() * 0.65F : super.m_6100_();
    }

    /**
     * With a cervo partner, a roll of 0.05 or less gives variant 14 and up to 0.15 gives
     * m_188503_(14). Anything higher copies a parent picked by m_188499_: 0.10 takes the random
     * path, while 0.40 copies a parent. With any other partner the child copies this cervo's
     * variant.
     */
    @Override
    public @Nullable AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        CervoEntity cervoEntity = ModEntities.CERVO.get().m_20615_(pLevel);

        if (pOtherParent instanceof CervoEntity otherParent) {
            RandomSource random = m_217043_();
            float mutationChance = random.m_188501_();
            if (mutationChance <= 0.05f) {
                cervoEntity.setVariant(14);
            } else if (mutationChance <= 0.15f) {
                cervoEntity.setVariant(random.m_188503_(14));
            } else {
                if (random.m_188499_()) {
                    cervoEntity.setVariant(getVariant());
                } else {
                    cervoEntity.setVariant(otherParent.getVariant());
                }
            }
        } else {
            cervoEntity.setVariant(getVariant());
        }
        return cervoEntity;
    }

    /**
     * Starts from Animal.m_21183_ and overrides six attributes with fixed values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22277_, 4.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22285_, 0.5D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22281_, 0.20000000298023224D);
    }


    /**
     * Acts only when m_6162_ holds, passing 60 to m_146758_. Otherwise it does nothing, and super
     * is not called.
     */
    @Override
    public void m_8035_() {
        if (this.m_6162_()) {
            m_146758_(60);
        }
    }

    /**
     * Acts only when super reports the hit landed. One panic length is drawn and given to every
     * cervo in this cervo's box grown by 8, 4, 8, and each is woken and unsat. COMMAND is not
     * reset, so a cervo on command 2 keeps that value.
     */
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        boolean lastHurt = super.m_6469_(pSource, pAmount);

        if (lastHurt) {
            int ticks = 100 + f_19796_.m_188503_(100);
            this.panicTicks = ticks;

            // Force all sleeping states to end
            this.setSleeping(false);
            this.setLying(false);
            m_21839_(false);

            // Panic all nearby cervos and force them to stand up
            List<? extends CervoEntity> cervos = m_9236_().m_45976_(
                    CervoEntity.class,
                    this.m_20191_().m_82377_(8D, 4D, 8D)
            );

            for (CervoEntity cervo : cervos) {
                cervo.panicTicks = ticks;

                // Force all nearby cervos to wake up
                cervo.setSleeping(false);
                cervo.setLying(false);
                cervo.m_21839_(false);
            }
        }

        return lastHurt;
    }

    /**
     * The logic after super runs only on the server, so clients see only the synced flags and
     * never these progress fields.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            this.prevStandProgress = this.standProgress;
            this.prevSitProgress = this.sitProgress;
            // The first 20 sleeping ticks show the one-shot sleep clip, after which IS_LYING
            // switches to the loop. Motion and path are halted on every tick so other movement
            // cannot drift a sleeper.
            if (m_5803_()) {  // If sleeping
                // Increment sleep timer
                this.sleepTimer++;

                // After a short time, lie down
                if (this.sleepTimer >= 20 && !this.isLying()) {
                    this.setLying(true);
                }

                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
            } else {
                // Reset sleep timer when not sleeping
                if (this.sleepTimer > 0) {
                    this.sleepTimer = 0;
                }
                // Wake up if lying but not sleeping
                if (this.isLying()) {
                    this.setLying(false);
                }
            }
            // wasSleeping is only saved and loaded; nothing else in this class reads it.
            wasSleeping = this.m_5803_();

            // Counts down to -1 and then stops, so the check for 0 fires once per panic. A panic
            // of 150 reaches 0 on the 150th tick, clears m_6703_ if m_21188_ is set, then drops to
            // -1.
            if (panicTicks >= 0) {
                panicTicks--;
            }
            if (panicTicks == 0) {
                if (m_21188_() != null) {
                    m_6703_(null);
                }
            }
            // Each progress value eases between 0 and 5 by 1 per tick, so a full transition takes
            // 5 ticks.
            if (isStanding()) {
                if (standProgress < 5.0f) {
                    standProgress += 1.0f;
                }
            } else {
                if (standProgress > 0.0f) {
                    standProgress -= 1.0f;
                }
            }
            if (isSitting()) {
                if (sitProgress < 5.0f) {
                    sitProgress += 1.0f;
                }
            } else {
                if (sitProgress > 0.0f) {
                    sitProgress -= 1.0f;
                }
            }
            // standingTime counts only while STANDING is set. Once it passes maxStandTime (75 at
            // first) STANDING is cleared, the counter resets and a new limit of 75 plus
            // m_188503_(50) is drawn.
            if (this.isStanding()) {
                if (++standingTime > maxStandTime) {
                    setStanding(false);
                    standingTime = 0;
                    maxStandTime = 75 + f_19796_.m_188503_(50);
                }
            }
        }
    }

    /**
     * The client side only predicts the result: CONSUME when m_21830_ holds for the player, or
     * when the cervo is not m_21824_ and the brush is held, otherwise PASS. All real effects
     * happen in the server branch.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();
        if (m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) || !this.m_21824_() && itemstack.m_150930_(ModItems.GUARANA_BRUSH.get());
            return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else {
            // When tamed, non-owners get FAIL. An owner holding food heals the cervo only below
            // full health, by the item's food value, and the item is used up unless f_35937_ is
            // set. Any other case falls through to super and the command cycle.
            if (this.m_21824_()) {
                if (!this.m_21830_(player)) {
                    return InteractionResult.FAIL;
                }

                if (m_6898_(itemstack)) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(itemstack.getFoodProperties(this).m_38744_());
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }
                }
            } else if (itemstack.m_150930_(ModItems.GUARANA_BRUSH.get())) {
                if (m_21824_()) {
                    return InteractionResult.FAIL;
                }

                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
                // The brush is used up on every try. Taming needs m_188503_(5) to return 0 and the
                // Forge tame event not to be cancelled. Success sets the owner, halts, sits the
                // cervo through DATA_SITTING with COMMAND unchanged and broadcasts event 7;
                // failure broadcasts event 6.
                if (this.f_19796_.m_188503_(5) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                    this.m_21828_(player);
                    this.f_21344_.m_26573_();
                    this.m_6710_(null);
                    m_21839_(true); // Force taming to sit once
                    m_9236_().m_7605_(this, (byte) 7);
                } else {
                    m_9236_().m_7605_(this, (byte) 6);
                }
                return InteractionResult.SUCCESS;
            }
            // Super and m_41647_ both run. The command cycle happens only when neither returns
            // SUCCESS and the owner is tamed-owner and m_6144_ holds.
            InteractionResult type = super.m_6071_(player, hand);
            InteractionResult interactionresult = itemstack.m_41647_(player, this, hand);
            if (interactionresult != InteractionResult.SUCCESS && type != InteractionResult.SUCCESS) {
                if (m_21824_() && this.m_21830_(player) && player.m_6144_()) {

                    // An increment that reaches 3 wraps to 0, so 2 becomes 0. The chat key uses
                    // the new value, for example command_1 after stepping from 0.
                    this.setCommand(this.getCommand() + 1);

                    if (this.getCommand() == 3) {
                        this.setCommand(0);
                    }

                    player.m_5661_(Component.m_237110_("entity.brazilian_expansion.all.command_" + this.getCommand(), this.m_7755_()), true);

                    // Only command 2 sits the cervo; 0 and 1 stand it up. Sleeping is cleared in
                    // every case.
                    boolean sit = (this.getCommand() == 2);
                    this.forcedSit = sit;
                    m_21839_(sit);
                    setSleeping(false);

                    return InteractionResult.SUCCESS;
                }
            }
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
     * True only for COMMAND 1.
     */
    public boolean shouldFollow() {
        return this.getCommand() == 1;
    }

    public void setCommand(int command) {
        this.f_19804_.m_135381_(COMMAND, command);
    }

    public int getCommand() {
        return this.f_19804_.m_135370_(COMMAND);
    }

    /**
     * Reads back the keys m_7380_ writes, and absent keys read as false or 0. The local
     * wasSleeping comes from the Sleeping key and shadows the field, which is filled from
     * WasSleeping.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_21839_(tag.m_128471_("Sitting"));
        this.forcedSit = tag.m_128471_("ForcedToSit");
        this.setCommand(tag.m_128451_("Command"));
        this.setVariant(tag.m_128451_("Variant"));
        boolean wasSleeping = tag.m_128471_("Sleeping");
        this.setSleeping(wasSleeping);
        this.setLying(tag.m_128471_("Lying"));
        this.sleepTimer = tag.m_128451_("SleepTimer");
        this.sleepCooldown = tag.m_128451_("SleepCooldown");
        this.wasSleeping = tag.m_128471_("WasSleeping");
        this.readPersistentAngerSaveData(this.m_9236_(), tag);
        // A cervo loaded asleep has its path and target cleared. The sleep goal's m_8036_ then
        // accepts it at once because SLEEPING is already set.
        if (wasSleeping) {
            this.m_21573_().m_26573_();
            this.m_6710_(null);
        }
    }

    /**
     * Key names here must match those read in m_7378_, or the values reload as defaults.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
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
     * Each of the six accessors declared above gets its starting value here: command 0, variant 0
     * and every flag false. These hold until m_6518_, loading or gameplay change them.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COMMAND, 0);
        this.f_19804_.m_135372_(DATA_SITTING, false);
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
     * Night sleep. Starting is blocked by m_5912_, an attacker, panic or sitting. A cervo already
     * asleep (one loaded asleep) starts at once, so the running goal wakes it by day. Otherwise
     * sleepCooldown must be 0 and the check throttle must have run out. Then it needs night,
     * m_20096_, no m_20069_, and a 30% roll.
     */
    static class CervoSleepGoal extends Goal {
        /**
         * checkTimer limits the night roll to one attempt per 101 m_8036_ calls: after an attempt
         * it is set to 100, and the next 100 calls only decrement it.
         */
        private final CervoEntity cervo;
        private int checkTimer;

        public CervoSleepGoal(CervoEntity cervo) {
            this.cervo = cervo;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        /**
         * Returns true unconditionally.
         */
        public boolean m_183429_() {
            return true;
        }

        /**
         * While sleeping, every tick halts the path, clears the target, sets the look with
         * m_24960_ and zero angles, zeroes motion and copies f_19859_ and f_19860_ into the
         * current rotation.
         */
        public void m_8037_() {
            if (cervo.m_5803_()) {
                cervo.m_21573_().m_26573_();
                cervo.m_6710_(null);
                cervo.m_21563_().m_24960_(cervo, 0.0F, 0.0F);
                cervo.m_20256_(Vec3.f_82478_);
                cervo.m_146922_(cervo.f_19859_);
                cervo.m_146926_(cervo.f_19860_);

            }
        }

        public boolean m_8036_() {
            if (cervo.m_5912_() || cervo.m_21188_() != null || cervo.panicTicks > 0 || cervo.isSitting()) {
                return false;
            }

            if (cervo.m_5803_()) {
                return true;
            }

            if (cervo.sleepCooldown > 0) {
                cervo.sleepCooldown--;
                return false;
            }

            if (this.checkTimer > 0) {
                this.checkTimer--;
                return false;
            }
            this.checkTimer = 100;
            // The time is reduced modulo 24000 and compared with the inclusive window 13000 to
            // 23000. For example, 13500 counts as night, while 6000 and 23500 do not.
            long dayTime = cervo.m_9236_().m_46468_() % 24000;
            boolean isNight = dayTime >= 13000 && dayTime <= 23000;
            return isNight && cervo.m_20096_() && !cervo.m_20069_() && cervo.m_217043_().m_188501_() < 0.3F;
        }

        /**
         * Shares the blockers of m_8036_, but also clears SLEEPING and IS_LYING when one applies.
         * It keeps running only while asleep, at night and not m_20069_; m_20096_ is not checked
         * here.
         */
        @Override
        public boolean m_8045_() {
            if (cervo.m_5912_() || cervo.m_21188_() != null || cervo.panicTicks > 0
                    || cervo.isSitting()) {
                cervo.setSleeping(false);
                cervo.setLying(false);
                return false;
            }
            long dayTime = cervo.m_9236_().m_46468_() % 24000;
            boolean isNight = dayTime >= 13000 && dayTime <= 23000;

            return cervo.m_5803_() && isNight && !cervo.m_20069_();
        }

        /**
         * Sets SLEEPING only; the entity tick sets IS_LYING 20 ticks later.
         */
        public void m_8056_() {
            cervo.setSleeping(true);
            cervo.m_21573_().m_26573_();
            cervo.m_6710_(null);
        }

        /**
         * Every stop, including a daybreak stop, clears both flags and sets the cooldown to 200.
         * At least 200 further m_8036_ calls therefore fail before another night roll is possible.
         */
        @Override
        public void m_8041_() {
            cervo.setSleeping(false);
            cervo.setLying(false);
            cervo.sleepCooldown = 200;
        }
    }
}
