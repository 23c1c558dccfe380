package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.IFollower;
import com.selnovel.brazilian_expansion.entity.ai.TameableAIFollowOwner;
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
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

public class OcelotEntity extends TamableAnimal implements GeoEntity, IFollower {

    /**
     * Only these two raw fish pass m_6898_, which gates healing a tamed cat in m_6071_; taming
     * checks TAMBAQUI_RAW separately, so that fish does not count here.
     */
    private static final Ingredient TEMPT_INGREDIENT = Ingredient.m_43929_(new ItemLike[]{ModItems.PIRAPUTANGA_RAW.get(), ModItems.AROWANA_RAW.get()});
    /**
     * Variant index 0 to 5, rolled in m_6518_, saved as "Variant" and copied to offspring in
     * m_142606_.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Owner command cycled by m_6071_: 0, then 1 (shouldFollow is true), then 2 (sits and plays
     * the sit animation), then back to 0.
     */
    private static final EntityDataAccessor<Integer> COMMAND = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Written both by m_21839_ and by setSitting, so the two setters are interchangeable.
     */
    private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> RUNNING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STEALTH_MODE = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STANDING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> RELAX_STATE_ONE = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_LYING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Each prev* value is copied from its current value at the start of the update, so a reader
     * can blend the last two ticks' values.
     */
    public float prevStandProgress;
    public float standProgress;
    public float prevSitProgress;
    public float sitProgress;
    public boolean forcedSit = false;
    /**
     * Starts at 75 and is re-rolled to 75 + nextInt(50), that is 75 to 124, each time a standing
     * spell ends.
     */
    public int maxStandTime = 75;
    private int standingTime = 0;

    /**
     * Counts down by one per update call. attackTarget sets it to 60, and a new strike needs it
     * back at 0.
     */
    private int attackCooldown = 0;
    /**
     * Kills that attackTarget saw, paired with lastKillTime. At 3 kills, hunting stops until
     * 450000 ms (7.5 minutes) of wall-clock time have passed since the last kill.
     */
    private int killsCount = 0;
    private long lastKillTime = 0;


    //STEALTH
    public float prevStealthProgress;
    /**
     * Moves between 0 and 10: up by 0.25 per update while stealthed (40 updates to fill) and down
     * by 1 when not (10 updates to empty).
     */
    public float stealthProgress;

    public float prevSleepProgress;
    public float sleepProgress;

    private float relaxStateOneAmount;
    private float relaxStateOneAmountO;

    /**
     * Created on first use by reassessTrustingGoals, so repeated calls reuse one goal instance.
     */
    @Nullable
    private JaguatiricaAvoidEntityGoal<Player> jaguatiricaAvoidPlayersGoal;


    /**
     * Passes only when the block below pos is Blocks.f_50440_ and both pos and the block below
     * hold no fluid. The type, reason and random arguments are not consulted.
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends TamableAnimal> type, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return worldIn.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) && worldIn.m_6425_(pos).m_76178_() && worldIn.m_6425_(pos.m_7495_()).m_76178_();
    }

    /**
     * Trust flag, default false. While false, reassessTrustingGoals keeps the player-avoid goal
     * registered.
     */
    private static final EntityDataAccessor<Boolean> DATA_TRUSTING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);

    public OcelotEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Runs after the superclass constructor, so the avoid goal is in place from the start for
        // an untrusting cat.
        this.reassessTrustingGoals();
    }

    /**
     * Removes the avoid goal first and re-adds it at priority 4 only when not trusting. Any number
     * of calls therefore leaves at most one copy registered.
     */
    protected void reassessTrustingGoals() {
        if (this.jaguatiricaAvoidPlayersGoal == null) {
            // Avoids players within 16 blocks at walk speed 0.8 and sprint speed 1.33. The 1.33
            // matches the value m_8024_ treats as sprinting.
            this.jaguatiricaAvoidPlayersGoal = new JaguatiricaAvoidEntityGoal<>(this, Player.class, 16.0F, 0.8, 1.33);
        }

        this.f_21345_.m_25363_(this.jaguatiricaAvoidPlayersGoal);
        if (!this.isTrusting()) {
            this.f_21345_.m_25352_(4, this.jaguatiricaAvoidPlayersGoal);
        }
    }

    /**
     * Per-tick update. The kill lockout can return early, skipping stealth selection and every
     * progress counter for that tick.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        prevStandProgress = standProgress;
        prevSitProgress = sitProgress;

        // isSleeping and isStealth are captured before the server may change the stealth flag
        // below, so the progress counters follow the state as it was when the tick began.
        prevSleepProgress = this.sleepProgress;
        prevStealthProgress = stealthProgress;

        boolean isSleeping = this.m_5803_();
        boolean isStealth = this.isStealth();

        if (this.attackCooldown > 0) {
            --this.attackCooldown;
        }
        // Kill lockout. If 450000 ms have passed since the third kill the count resets; otherwise
        // the target is dropped, stealth ends and the rest of the tick is skipped.
        if (this.killsCount >= 3) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - this.lastKillTime > 450000) {
                this.killsCount = 0;
            } else {
                this.m_6710_(null);
                this.setStealth(false);
                return;
            }
        }

        // Target selection runs only on the server, because it writes synced flags and attacks.
        if (!this.m_9236_().f_46443_) {
            LivingEntity target = this.m_5448_();
            if (target != null && target.m_6084_()) {
                double distanceToTarget = this.m_20270_(target);

                // Distance bands, e.g. 6 blocks: stealth on. 1.5 blocks with attackCooldown 0:
                // strike. 1.5 blocks during cooldown, or 12 blocks: stealth off and no strike.
                if (distanceToTarget < 10.0 && distanceToTarget > 2.0) {
                    this.setStealth(true);
                } else if (distanceToTarget <= 2.0 && this.attackCooldown == 0) {
                    this.setStealth(false);
                    this.attackTarget(target);  // Gestiona el contador de muertes y cooldown
                } else {
                    this.setStealth(false);
                }
            } else {
                this.setStealth(false);
            }
        }


        // Uses the flag captured at the start of the tick, so on the client the progress follows
        // the synced value.
        if (isStealth) {
            if (this.stealthProgress < 10.0F) {
                stealthProgress += 0.25F;
            }
        } else if (this.stealthProgress > 0.0F) {
            stealthProgress -= 1.0F;
        }

        // Counts one standing tick on both sides. The server block below counts again, so the
        // server reaches maxStandTime in about half as many ticks.
        if (isStanding() && (++standingTime > maxStandTime)) {
            setStanding(false);
            this.standingTime = 0;
            this.maxStandTime = 75 + this.f_19796_.m_188503_(50);
        }
        if (!m_9236_().f_46443_) {
            // While m_5803_ or m_6107_ is true, the jump flag and the two movement inputs are
            // zeroed so the mob does not move on its own.
            if (m_5803_() || m_6107_()) {
                f_20899_ = false;
                this.f_20900_ = 0;
                this.f_20902_ = 0;
            }

            // Counters step by 1 per tick, with standProgress limited to 5, sitProgress to 7 and
            // sleepProgress to 5. They only advance on the server.
            if (isStanding()) {
                if (standProgress < 5)
                    standProgress++;
            } else if (standProgress > 0) {
                standProgress--;
            }


            if (isSitting()) {
                if (sitProgress < 7)
                    sitProgress++;
            } else if (sitProgress > 0)
                sitProgress--;

            if (isSleeping) {
                if (sleepProgress < 5)
                    sleepProgress++;
            } else if (sleepProgress > 0)
                sleepProgress--;

            if (isStanding() && (++standingTime > maxStandTime)) {
                setStanding(false);
                this.standingTime = 0;
                this.maxStandTime = 75 + this.f_19796_.m_188503_(50);
            }

        }
    }

    /**
     * Goal priorities: a lower number wins when goals conflict. Targeting adds chicken, iguana,
     * capivara, cervo and turtle prey (the turtle with a 10 interval and the predicate
     * Turtle.f_30122_), then owner defence at priorities 2 and 3.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(7, new LeapAtTargetGoal(this, 0.3F));
        this.f_21345_.m_25352_(1, new FollowParentGoal(this, 0.8D));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.7D));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.5D, false));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new TameableAIFollowOwner(this, 1.2, 6.0f, 3.0f, false));
        this.f_21345_.m_25352_(15, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new BreedGoal(this, 0.8D));
        // Stops whenever the mob holds something in its main hand, see JaguatiricaMeleeAttackGoal.
        this.f_21345_.m_25352_(2, new JaguatiricaMeleeAttackGoal(this, (double) 1.25F, true));
        this.f_21345_.m_25352_(10, new WaterAvoidingRandomStrollGoal(this, 0.8D, 1.0000001E-5F));
        this.f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 10.0F));



        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Chicken.class, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, IguanaEntity.class, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, CapivaraEntity.class, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, CervoEntity.class, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Turtle.class, 10, false, false, Turtle.f_30122_));
        this.f_21346_.m_25352_(2, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new OwnerHurtTargetGoal(this));
    }
    /**
     * Repeats the lockout check on its own, so a fourth strike cannot land even when called within
     * the lockout window. The kill is only counted if the target is dead right after this mob's
     * hit.
     */
    private void attackTarget(LivingEntity target) {
        if (this.killsCount >= 3) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - this.lastKillTime < 450000) {
                this.m_6710_(null);
                this.setStealth(false);
                return;
            } else {
                this.killsCount = 0;
            }
        }

        this.setStealth(false);
        this.m_7327_(target);

        if (target.m_21224_()) {
            this.killsCount++;
            this.lastKillTime = System.currentTimeMillis();
        }

        // 60 update calls must pass before the distance check in the update can call this again.
        this.attackCooldown = 60;
    }

    /**
     * Rolls one float in [0,1) and maps it to a variant. Up to 0.0001 gives 5, up to 0.0002 gives
     * 4, up to 0.0003 gives 3, up to 0.1 gives 2, up to 0.25 gives 1, and anything else gives 0.
     * For example, 0.05 gives variant 2 and 0.6 gives variant 0. This makes each rare variant
     * about a 1 in 10000 chance.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.0001) {
            this.setVariant(5);
        } else if (variantChange <= 0.0002) {
            this.setVariant(4);
        } else if (variantChange <= 0.0003) {
            this.setVariant(3);
        } else if (variantChange <= 0.1f) {
            this.setVariant(2);
        } else if (variantChange <= 0.25f) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }





    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Defined with default false in m_8097_ and only written by setAttacking; nothing in this
     * class reads it.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }
    public boolean isLying() {
        return this.f_19804_.m_135370_(IS_LYING);
    }

    public void setRelaxStateOne(boolean relaxStateOne) {
        this.f_19804_.m_135381_(RELAX_STATE_ONE, relaxStateOne);
    }
    public boolean isRelaxStateOne() {
        return this.f_19804_.m_135370_(RELAX_STATE_ONE);
    }


    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);



    /**
     * Two controllers run side by side. "controller" picks movement, stealth and rest loops with
     * no transition. "attackController" overlays a one-shot attack with a 2-tick transition.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Controller de animaciones generales (incluyendo stealth)
        controllers.add(new AnimationController<>(this, "controller", 0, this::predijaguatiricae));

        // Controller dedicado para animaciones de ataque
        controllers.add(new AnimationController<>(this, "attackController", 2, this::attackPredijaguatiricae));
    }
    /**
     * Starts "attack" only when f_20911_ is set and the previous attack has stopped. It then
     * clears f_20911_, so each set of the flag plays the attack at most once.
     */
    private PlayState attackPredijaguatiricae(final AnimationState<OcelotEntity> event) {
        if (this.f_20911_ && event.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }
        return PlayState.CONTINUE;
    }


    /**
     * Movement counts as more than 1.0E-6 of squared horizontal velocity. Running is picked by the
     * sprint flag that m_8024_ sets through m_6858_, and walk plays at 1.4 times speed.
     */
    private <T extends GeoAnimatable> PlayState predijaguatiricae(AnimationState<T> event) {
        // Stealth animations take precedence, then movement animations. When the cat is still, the
        // order is stealth, then m_5803_ sleeping, then the sit command, then idle.
        if (this.m_20184_().m_165925_() > 1.0E-6D && !this.isStealth()) {
            if (this.m_20142_()) {
                event.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                event.getController().setAnimationSpeed(1.0);
            } else {
                event.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                event.getController().setAnimationSpeed(1.4);
            }
        } else {
            // Aquí agregamos la animación de stealth
            if (this.isStealth()) {
                // Detecta si se está moviendo para cambiar entre "stealth" y "stealth_idle"
                if (this.m_20184_().m_165925_() > 1.0E-6D) {
                    event.getController().setAnimation(RawAnimation.begin().then("stealth", Animation.LoopType.LOOP));
                } else {
                    event.getController().setAnimation(RawAnimation.begin().then("stealth_idle", Animation.LoopType.LOOP));
                }
            } else if (this.m_5803_()) {
                event.getController().setAnimation(RawAnimation.begin().then("sleep", Animation.LoopType.PLAY_ONCE).then("sleep_idle", Animation.LoopType.LOOP));
            } else if (this.getCommand() == 2) {
                event.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE).then("sit_idle", Animation.LoopType.LOOP));
            } else {
                event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
            }
        }

        return PlayState.CONTINUE;
    }



    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12173_;
    }

    public int m_8100_() {
        return 900;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12172_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12174_;
    }


    /**
     * type is worked out first. It is PASS when a tamed cat's owner offers tempt food while the
     * cat is below max health; otherwise it is the inherited result. It is returned only when no
     * branch below handles the click.
     */
    @Override
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        itemstack.m_41720_();
        InteractionResult type = this.m_21824_() && this.m_21830_(pPlayer) && this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_() ? InteractionResult.PASS : super.m_6071_(pPlayer, pHand);

        // On the client this only predicts the result. It is CONSUME for the owner, or when an
        // untamed cat is offered TAMBAQUI_RAW, so the hand reacts before the server answers.
        if (this.m_9236_().f_46443_) {
            boolean flag = this.m_21830_(pPlayer) || !this.m_21824_() && itemstack.m_150930_(ModItems.TAMBAQUI_RAW.get());
            return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        // A tamed cat refuses everyone but its owner. It heals by the food's nutrition value, and
        // the stack is used up only outside creative mode.
        if (this.m_21824_()) {
            if (!this.m_21830_(pPlayer)) {
                return InteractionResult.FAIL;
            }
            if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
                this.m_5634_(itemstack.getFoodProperties(this).m_38744_());
                if (!pPlayer.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                this.m_146852_(GameEvent.f_157806_, this);
                return InteractionResult.SUCCESS;
            }
        }

        // Cycles the command only when neither the item use nor type was SUCCESS and the owner is
        // not sneaking. For example, command 2 plus 1 gives 3, which wraps to 0, and the cat
        // stands up with forcedSit false.
        InteractionResult interactionresult = itemstack.m_41647_(pPlayer, this, pHand);
        if (interactionresult != InteractionResult.SUCCESS && type != InteractionResult.SUCCESS && this.m_21824_() && this.m_21830_(pPlayer)) {
            if (!pPlayer.m_6144_()) {
                this.setCommand(this.getCommand() + 1);
                if (this.getCommand() == 3) {
                    this.setCommand(0);
                }

                // The message key is suffixed with the new command number, with the cat's name as
                // its argument.
                pPlayer.m_5661_(Component.m_237110_(
                        "entity.brazilian_expansion.all.command_" + this.getCommand(),
                        new Object[]{this.m_7755_()}), true);

                boolean sit = this.getCommand() == 2;
                this.forcedSit = sit;
                this.m_21839_(sit);
                return InteractionResult.SUCCESS;
            }
        } else if (itemstack.m_150930_(ModItems.TAMBAQUI_RAW.get())) {
            if (this.m_21824_()) {
                return InteractionResult.FAIL;
            }
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            if (this.f_19796_.m_188503_(5) == 0 && !ForgeEventFactory.onAnimalTame(this, pPlayer)) {
                this.m_21828_(pPlayer);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                this.m_21839_(true);
                this.m_9236_().m_7605_(this, (byte) 7);
            } else {
                this.m_9236_().m_7605_(this, (byte) 6);
            }

            return InteractionResult.SUCCESS;
        }
        return type;
    }



    /**
     * While stealthed this returns 0.0 instead of the inherited factor for whoever is looking.
     */
    @Override
    public double m_20968_(@Nullable Entity lookingEntity) {
        if (this.isStealth()) {
            return 0.0D;
        }
        return super.m_20968_(lookingEntity);
    }

    /**
     * A tamed cat counts as allied with its owner, with any tamable animal of the same owner, and
     * with anything the owner counts as allied. If there is no owner, or the cat is untamed, the
     * inherited rule applies.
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
     * Package-private so the nested avoid goal can check it on every start and continue test.
     */
    boolean isTrusting() {
        return this.f_19804_.m_135370_(DATA_TRUSTING);
    }
    /**
     * Re-checks the goals after each write, so the avoid goal appears or vanishes together with
     * the flag.
     */
    private void setTrusting(boolean trusting) {
        this.f_19804_.m_135381_(DATA_TRUSTING, trusting);
        this.reassessTrustingGoals();
    }
    /**
     * Saves the pose, command, variant and trust flags. The kill lockout, cooldowns and progress
     * counters are not saved and start fresh after loading.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("Sitting", this.isSitting());
        compoundTag.m_128379_("ForcedToSit", forcedSit);
        compoundTag.m_128405_("Command", this.getCommand());  // Guardar el comando
        compoundTag.m_128405_("Variant", this.getVariant());
        compoundTag.m_128379_("Trusting", this.isTrusting());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.m_21839_(compoundTag.m_128471_("Sitting"));
        this.forcedSit = compoundTag.m_128471_("ForcedToSit");
        this.setCommand(compoundTag.m_128451_("Command"));
        this.setVariant(compoundTag.m_128451_("Variant"));
        // Done last through setTrusting, so a cat loaded as trusting drops the avoid goal added by
        // the constructor.
        this.setTrusting(compoundTag.m_128471_("Trusting"));

    }

    /**
     * Every synced accessor used by this class needs a default here; reading or writing one that
     * was not defined would fail at runtime.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COMMAND, 0);
        this.f_19804_.m_135372_(RUNNING, false);
        this.f_19804_.m_135372_(SITTING, false);
        this.f_19804_.m_135372_(STEALTH_MODE, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(IS_LYING, false);
        this.f_19804_.m_135372_(RELAX_STATE_ONE, false);
        this.f_19804_.m_135372_(STANDING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_TRUSTING, false);
    }

    /**
     * Base attributes: 10.0, 0.3, 1.0 and 15.0 for the four listed entries, in that order. m_7105_
     * later overrides the first and third when the tame state changes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, (double) 10.0F)
                .m_22268_(Attributes.f_22279_, (double) 0.3F)
                .m_22268_(Attributes.f_22281_, (double) 1.0F)
                .m_22268_(Attributes.f_22277_, 15.0F);
    }


    /**
     * Taming sets the base of Attributes.f_22276_ to 10 and health to 15, while untaming sets that
     * base to 8. The attribute that getAttackDamage reads is reset to 1 in both cases.
     */
    @Override
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        if (tame) {
            this.m_21051_(Attributes.f_22276_).m_22100_(10.0D);
            this.m_21153_(15.0F);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(8.0D);
        }

        this.m_21051_(Attributes.f_22281_).m_22100_(1.0D);
    }

    /**
     * When the cat should not move (sitting or m_5803_), any active path is stopped and the travel
     * input is zeroed. A sitting cat then gets a zero vector again.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (!shouldMove()) {
            if (this.m_21573_().m_26570_() != null)
                this.m_21573_().m_26573_();
            travelVector = Vec3.f_82478_;
        }

        if (isSitting())
            super.m_7023_(Vec3.f_82478_);
        else
            super.m_7023_(travelVector);
    }

    public float getRelaxStateOneAmount(float partialTick) {
        return Mth.m_14179_(partialTick, this.relaxStateOneAmountO, this.relaxStateOneAmount);
    }



    @Override
    public boolean m_20161_() {
        return this.m_6047_() || super.m_20161_();
    }


    private float getAttackDamage(){
        return (float)this.m_21133_(Attributes.f_22281_);
    }

    /**
     * Damage comes from the attribute that getAttackDamage reads. A hit adds MobEffects.f_19597_
     * for 60 ticks at amplifier 1 and pushes the target away. For example, a target 3 blocks east
     * gives the unit direction (1,0,0), which adds (0.2, 0.1, 0) to its velocity; the vertical
     * part of the direction is ignored in favour of a fixed 0.1 lift.
     */
    @Override
    public boolean m_7327_(Entity target) {
        if (target != null && target.m_6084_()) {
            boolean successfulAttack = target.m_6469_(this.m_269291_().m_269333_(this), this.getAttackDamage());

            if (successfulAttack && target instanceof LivingEntity livingTarget) {
                livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, false));
                double knockbackStrength = 0.2;
                Vec3 knockbackDirection = new Vec3(target.m_20185_() - this.m_20185_(), target.m_20186_() - this.m_20186_(), target.m_20189_() - this.m_20189_()).m_82541_();
                target.m_20256_(target.m_20184_().m_82520_(knockbackDirection.f_82479_ * knockbackStrength, 0.1D, knockbackDirection.f_82481_ * knockbackStrength));
            }


            return successfulAttack;
        }
        return false;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return TEMPT_INGREDIENT.test(stack);
    }


    /**
     * Passes when nextInt(3) is 1 or 2, so about two spawn attempts in three succeed whatever the
     * position.
     */
    public static boolean checkJaguatiricaSpawnRules(EntityType<Ocelot> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return random.m_188503_(3) != 0;
    }

    /**
     * The first block crouches at exactly speed 0.6 and sprints at exactly 1.33. The second block
     * then sets sprinting again to speed >= 1.0. For example, the melee goal's 1.25 ends up
     * standing and sprinting, while the avoid goal's 0.8 walk ends up standing and not sprinting.
     */
    public void m_8024_() {
        if (this.m_21566_().m_24995_()) {
            double speedModifier = this.m_21566_().m_24999_();
            if (speedModifier == 0.6D) {
                this.m_20124_(Pose.CROUCHING);
                this.m_6858_(false);
            } else if (speedModifier == 1.33D) {
                this.m_20124_(Pose.STANDING);
                this.m_6858_(true);
            } else {
                this.m_20124_(Pose.STANDING);
                this.m_6858_(false);
            }
        } else {
            this.m_20124_(Pose.STANDING);
            this.m_6858_(false);
        }

        if (this.m_21566_().m_24995_()) {
            this.m_6858_(this.m_21566_().m_24999_() >= 1.0D);
        } else {
            this.m_6858_(false);
        }

        super.m_8024_();
    }

    /**
     * Used by m_7023_ to freeze movement whenever the cat is sitting or m_5803_ is true.
     */
    public boolean shouldMove() {
        return !this.isSitting() && !m_5803_();
    }

    public boolean isStanding() {
        return this.f_19804_.m_135370_(STANDING);
    }

    public void setStanding(boolean set) {
        this.f_19804_.m_135381_(STANDING, set);
    }

    @Override
    public boolean shouldFollow() {
        return getCommand() == 1;
    }

    /**
     * Any int is stored; m_6071_ keeps it in 0 to 2, but m_7378_ loads whatever "Command" holds.
     */
    public void setCommand(int iguanasCommand) {
        this.f_19804_.m_135381_(COMMAND, iguanasCommand);
    }
    public int getCommand() {
        return this.f_19804_.m_135370_(COMMAND);
    }

    public void m_21839_(boolean sit) {
        this.f_19804_.m_135381_(SITTING, sit);
    }
    public boolean isSitting() {
        return this.f_19804_.m_135370_(SITTING);
    }
    public void setSitting(boolean sit) {
        this.f_19804_.m_135381_(SITTING, sit);
    }


    public void setRunning(boolean running) {
        this.f_19804_.m_135381_(RUNNING, running);
    }
    public boolean isRunning() {
        return this.f_19804_.m_135370_(RUNNING);
    }

    public void setStealth(boolean stealth) {
        this.f_19804_.m_135381_(STEALTH_MODE, stealth);
    }
    public boolean isStealth(){
        return this.f_19804_.m_135370_(STEALTH_MODE);
    }

    /**
     * The kitten always takes this parent's variant, not the partner's.
     */
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob age) {
        OcelotEntity ocelotEntity = ModEntities.JAGUATIRICA.get().m_20615_(pLevel);
        ocelotEntity.setVariant(this.getVariant());
        return ocelotEntity;
    }

    /**
     * Rejects a spot that fails pLevel.m_45784_, overlaps anything m_46855_ detects, or lies below
     * pLevel.m_5736_(). Otherwise the block below must be Blocks.f_50440_ or carry tag
     * BlockTags.f_13035_.
     */
    @Override
    public boolean m_6914_(LevelReader pLevel) {
        if (pLevel.m_45784_(this) && !pLevel.m_46855_(this.m_20191_())) {
            BlockPos blockpos = this.m_20183_();
            if (blockpos.m_123342_() < pLevel.m_5736_()) {
                return false;
            } else {
                BlockState blockstate = pLevel.m_8055_(blockpos.m_7495_());
                return blockstate.m_60713_(Blocks.f_50440_) || blockstate.m_204336_(BlockTags.f_13035_);
            }
        } else {
            return false;
        }
    }
    /**
     * Melee goal that only starts and continues while the main hand is empty.
     */
    static class JaguatiricaMeleeAttackGoal extends MeleeAttackGoal {

        public JaguatiricaMeleeAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
            super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        }
        public boolean m_8036_() {
            return this.f_25540_.m_21205_().m_41619_() && super.m_8036_();
        }
        public boolean m_8045_() {
            return this.f_25540_.m_21205_().m_41619_() && super.m_8045_();
        }
        /**
         * Schooling fish use the inherited reach. Any other target gets 4 plus its width, e.g. 4.6
         * for a target 0.6 wide.
         */
        protected double m_6639_(LivingEntity pAttackTarget) {
            return pAttackTarget instanceof AbstractSchoolingFish ? super.m_6639_(pAttackTarget) : (double)(4.0F + pAttackTarget.m_20205_());
        }
    }

    /**
     * Avoid goal tied to this cat's trust flag. It checks trust on every start and continue test,
     * so it stops as soon as trust is set even before reassessTrustingGoals removes it.
     */
    static class JaguatiricaAvoidEntityGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
        private final OcelotEntity jaguatirica;

        public JaguatiricaAvoidEntityGoal(OcelotEntity pJaguatirica, Class<T> pEntityClassToAvoid, float pMaxDist, double pWalkSpeedModifier, double pSprintSpeedModifier) {
            // Only entities that pass EntitySelector.f_20406_ are avoided.
            super(pJaguatirica, pEntityClassToAvoid, pMaxDist, pWalkSpeedModifier, pSprintSpeedModifier, EntitySelector.f_20406_::test);
            this.jaguatirica = pJaguatirica;
        }

        public boolean m_8036_() {
            return !this.jaguatirica.isTrusting() && super.m_8036_();
        }
        public boolean m_8045_() {
            return !this.jaguatirica.isTrusting() && super.m_8045_();
        }
    }

}
