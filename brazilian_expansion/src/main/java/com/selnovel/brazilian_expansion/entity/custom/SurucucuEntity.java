/*
 * Defines an animated mob that hunts players and a fixed set of smaller creatures, strikes once,
 * backs off, pauses and then picks a new target. Synced flags (resting, retreating, just-attacked,
 * attacking, skin-laying, variant) are the shared state: the setters change them along with local
 * countdowns, the goal set reads them so that only one phase runs at a time, and the GeckoLib
 * predicates read them to pick animations. m_8119_ advances every countdown each tick and, in the
 * blocks guarded by !f_46443_, runs target search, resting and periodic skin drops. A landed
 * strike may apply TOXIC_CONVICTION, with chance and strength decided by the target player's
 * slot-0 armor item.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ai.AnimalLeaveWater;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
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

public class SurucucuEntity extends Animal implements GeoEntity, NeutralMob {

    // Synced entity data
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(SurucucuEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Like DATA_VARIANT, each flag below is registered in m_8097_ with a default, so it must be
     * declared before any instance is built; the setters for REST, RETREATING and JUST_ATTACKED
     * also reset local timers.
     */
    private static final EntityDataAccessor<Boolean> REST = SynchedEntityData.m_135353_(SurucucuEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(SurucucuEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SKIN_LAYING = SynchedEntityData.m_135353_(SurucucuEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> RETREATING = SynchedEntityData.m_135353_(SurucucuEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> JUST_ATTACKED = SynchedEntityData.m_135353_(SurucucuEntity.class, EntityDataSerializers.f_135035_);

    // Constants
    private static final int POISON_DURATION = 1200;
    /**
     * Amplifier 0 is the first level of the effect; the full-strength effect lasts 1200 ticks, one
     * minute at 20 ticks per second.
     */
    private static final int POISON_AMPLIFIER = 0;
    private static final float POISON_CHANCE_LEATHER = 0.5F;
    /**
     * Weaker variant used only when the first boots item checked in createPoisonEffect is worn:
     * shorter (150 ticks) but one amplifier level higher.
     */
    private static final int WEAK_POISON_DURATION = 150;
    private static final int WEAK_POISON_AMPLIFIER = 1;
    /**
     * Ticks a retreat lasts; counted down in m_8119_, and the retreat goal stops once it reaches
     * zero.
     */
    private static final int RETREAT_DURATION = 60;
    /**
     * Length of the waypoint the retreat goal aims at, re-aimed from the current position every
     * tick.
     */
    private static final double RETREAT_DISTANCE = 5.0D;
    /**
     * Compared against the squared distance, so the strike triggers within 2.5 blocks (6.25
     * squared).
     */
    private static final double ATTACK_RANGE = 2.5D;
    /**
     * Set after each strike attempt; 80 ticks is shorter than the 100-tick post-attack pause, so
     * it has always expired by the time a new target can be picked.
     */
    private static final int ATTACK_COOLDOWN_TICKS = 80;
    /**
     * Length of the just-attacked pause; while it runs, every targeting, chase and stroll goal
     * refuses to start.
     */
    private static final int POST_ATTACK_COOLDOWN = 100;

    // Variables
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Serves two purposes: while not resting it is the wait before a rest may start, and while
     * resting it is the time left in the rest.
     */
    private int restCooldown = 0;
    /**
     * Ticks the ATTACKING flag stays set after a hit, so the one-shot attack animation has time to
     * play.
     */
    private int attackAnimationTime = 0;
    /**
     * Set in m_6469_ when the attacker stands more than 0.2 above this mob; used and cleared on
     * the next tick.
     */
    private boolean wasSteppedOn = false;
    /**
     * Ticks left until the next skin drop; persisted so the countdown survives a reload.
     */
    private int skinLayTime;
    private boolean isLayingSkin;
    private int retreatTime = 0;
    /**
     * Either a unit vector or the very Vec3.f_82478_ constant; the retreat goal tests it by
     * reference, so clearing must assign that constant.
     */
    private Vec3 retreatDirection = Vec3.f_82478_;
    /**
     * Counts down each tick; the strike goal needs it at zero.
     */
    private int attackCooldownTimer = 0;
    /**
     * Counts down from POST_ATTACK_COOLDOWN; reaching zero clears JUST_ATTACKED and starts a new
     * search.
     */
    private int postAttackCooldownTimer = 0;

    // Constructor
    public SurucucuEntity(EntityType<? extends SurucucuEntity> entityType, Level level) {
        super(entityType, level);
        // Starts the skin countdown at 36000-41999 ticks; m_7378_ overwrites it when saved data is
        // loaded.
        this.resetSkinLayTime();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    /**
     * Restores saved state; note that the setters below are used, so their side effects also run
     * on load.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setVariant(compound.m_128451_("Variant"));
        this.skinLayTime = compound.m_128451_("SkinLayTime");
        // setResting(false) on load rolls a fresh 400-1199 tick restCooldown, and a saved retreat
        // or just-attacked flag restarts its full 60- or 100-tick timer and recomputes the retreat
        // direction, since the timers themselves are not saved.
        this.setResting(compound.m_128471_("Resting"));
        this.setRetreating(compound.m_128471_("Retreating"));
        this.setJustAttacked(compound.m_128471_("JustAttacked"));
        this.m_147285_(m_9236_(), compound);
    }

    /**
     * Spawn check: the block under pos must be one specific block, and the fluid-state check must
     * pass both at pos and below it.
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends Animal> type, LevelAccessor levelAccessor, MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
        return levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) && levelAccessor.m_6425_(pos).m_76178_() && levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Entering rest stops navigation, drops the target and cancels any retreat; leaving rest sets
     * a 400-1199 tick wait, which handleRestLogic may then overwrite.
     */
    public void setResting(boolean resting) {
        this.f_19804_.m_135381_(REST, resting);
        if (resting) {
            this.m_21573_().m_26573_();
            this.m_6710_(null);
            this.setRetreating(false);
        } else {
            restCooldown = 400 + this.f_19796_.m_188503_(800);
        }
    }

    public boolean isLayingSkin() {
        return this.f_19804_.m_135370_(SKIN_LAYING);
    }

    private void setLayingSkin(boolean layingSkin) {
        this.f_19804_.m_135381_(SKIN_LAYING, layingSkin);
    }

    public boolean isResting() {
        return this.f_19804_.m_135370_(REST);
    }

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    /**
     * Entering a retreat starts the 60-tick timer and picks a direction away from the current
     * target, so it must run before the target is cleared; performAttack calls it before the
     * strike goal calls setJustAttacked.
     */
    public void setRetreating(boolean retreating) {
        this.f_19804_.m_135381_(RETREATING, retreating);
        if (retreating) {
            this.retreatTime = RETREAT_DURATION;
            if (this.m_5448_() != null) {
                // Example: this at (0,64,0), target at (3,64,4) gives (-3,0,-4), normalised to
                // (-0.6,0,-0.8); the retreat goal then aims at (-3,64,-4). A height difference
                // tilts the vector too.
                Vec3 awayFromTarget = this.m_20182_().m_82546_(this.m_5448_().m_20182_()).m_82541_();
                this.retreatDirection = awayFromTarget;
            } else {
                // With no target, a random horizontal direction is built from two components each
                // in [-1,1) and normalised.
                this.retreatDirection = new Vec3(f_19796_.m_188500_() * 2 - 1, 0, f_19796_.m_188500_() * 2 - 1).m_82541_();
            }
        } else {
            this.retreatTime = 0;
            this.retreatDirection = Vec3.f_82478_;
        }
    }

    public boolean isRetreating() {
        return this.f_19804_.m_135370_(RETREATING);
    }

    /**
     * Only the true case starts the 100-tick timer and drops the target; false just clears the
     * flag, and the timer keeps whatever value it has.
     */
    public void setJustAttacked(boolean justAttacked) {
        this.f_19804_.m_135381_(JUST_ATTACKED, justAttacked);
        if (justAttacked) {
            this.postAttackCooldownTimer = POST_ATTACK_COOLDOWN;
            this.m_6710_(null);
        }
    }

    public boolean isJustAttacked() {
        return this.f_19804_.m_135370_(JUST_ATTACKED);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(REST, false);
        this.f_19804_.m_135372_(SKIN_LAYING, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(RETREATING, false);
        this.f_19804_.m_135372_(JUST_ATTACKED, false);
    }

    /**
     * Mirrors m_7378_ key for key; the anger data is written through m_21678_ and read back
     * through m_147285_.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128405_("SkinLayTime", this.skinLayTime);
        compound.m_128379_("Resting", this.isResting());
        compound.m_128379_("Retreating", this.isRetreating());
        compound.m_128379_("JustAttacked", this.isJustAttacked());
        this.m_21678_(compound);
    }

    /**
     * Picks the variant from one roll in [0,1): at most 0.001 gives 2 (about 0.1%), at most 0.8
     * gives 1 (about 79.9%), otherwise 0; a roll of 0.5 gives variant 1.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.001F) {
            this.setVariant(2);
        } else if (variantChange <= 0.8F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * Every targeting, attack, effect, damage and interaction path below uses this to leave such
     * players alone.
     */
    private boolean isPlayerInCreativeOrSpectator(Player player) {
        return player.m_150110_().f_35937_ || player.m_5833_();
    }

    /**
     * Neither anonymous goal below declares control flags, so the selector does not keep them
     * apart; the resting, retreating and just-attacked checks in each m_8036_ keep the phases
     * exclusive instead.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new AnimalLeaveWater(this));

        // Chase phase: while a live target exists and no other phase is active, paths to it at
        // speed 1.3 and turns to face it.
        this.f_21345_.m_25352_(2, new Goal() {
            @Override
            public boolean m_8036_() {
                return !isResting()
                        && !isRetreating()
                        && !isJustAttacked()
                        && m_5448_() != null
                        && m_5448_().m_6084_();
            }

            @Override
            public void m_8037_() {
                if (m_5448_() != null) {
                    m_21573_().m_5624_(m_5448_(), 1.3D);
                    m_21563_().m_24960_(m_5448_(), 30.0F, 30.0F);
                }
            }
        });

        // Strike phase: runs once the target is within ATTACK_RANGE and the cooldown is zero;
        // exempt players are never struck.
        this.f_21345_.m_25352_(3, new Goal() {
            @Override
            public boolean m_8036_() {
                if (isResting()
                        || isRetreating()
                        || isJustAttacked()
                        || m_5448_() == null
                        || !m_5448_().m_6084_()) {
                    return false;
                }
                if (m_5448_() instanceof Player player) {
                    if (isPlayerInCreativeOrSpectator(player)) {
                        return false;
                    }
                }
                double distance = m_20280_(m_5448_());
                return distance <= (ATTACK_RANGE * ATTACK_RANGE) && attackCooldownTimer <= 0;
            }

            // Cooldown and pause start even if the hit fails; setJustAttacked clears the target,
            // which stops this goal and the chase goal.
            @Override
            public void m_8037_() {
                if (m_5448_() != null) {
                    performAttack(m_5448_());
                    attackCooldownTimer = ATTACK_COOLDOWN_TICKS;
                    setJustAttacked(true);
                }
            }
        });

        // Retreat phase: runs while the retreat flag and timer are both set.
        this.f_21345_.m_25352_(4, new Goal() {
            @Override
            public boolean m_8036_() {
                return isRetreating() && retreatTime > 0;
            }

            @Override
            public void m_8037_() {
                // Reference comparison against the zero constant, matching what
                // setRetreating(false) assigns.
                if (retreatDirection != Vec3.f_82478_) {
                    Vec3 retreatPos = m_20182_().m_82549_(retreatDirection.m_82490_(RETREAT_DISTANCE));
                    m_21573_().m_26519_(retreatPos.f_82479_, retreatPos.f_82480_, retreatPos.f_82481_, 1.4D);
                }
            }

            // Clearing the flag here keeps a retreat from staying flagged after the goal is cut
            // short.
            @Override
            public void m_8041_() {
                m_21573_().m_26573_();
                setRetreating(false);
            }
        });

        // Players are checked first among the targeting goals; like the prey goals, it stays off
        // during the post-attack pause.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Player>(this, Player.class, true, true) {
            @Override
            public boolean m_8036_() {
                if (isJustAttacked()) return false;
                if (!super.m_8036_()) {
                    return false;
                }
                return true;
            }
        });

        // All prey types share priority 2, each blocked during the post-attack pause.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<GarcaRealEntity>(this, GarcaRealEntity.class, true) {
            @Override
            public boolean m_8036_() {
                return !isJustAttacked() && super.m_8036_();
            }
        });

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<IguanaEntity>(this, IguanaEntity.class, true) {
            @Override
            public boolean m_8036_() {
                return !isJustAttacked() && super.m_8036_();
            }
        });

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<QuatiEntity>(this, QuatiEntity.class, true) {
            @Override
            public boolean m_8036_() {
                return !isJustAttacked() && super.m_8036_();
            }
        });

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Rabbit>(this, Rabbit.class, true) {
            @Override
            public boolean m_8036_() {
                return !isJustAttacked() && super.m_8036_();
            }
        });

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Frog>(this, Frog.class, true) {
            @Override
            public boolean m_8036_() {
                return !isJustAttacked() && super.m_8036_();
            }
        });

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Parrot>(this, Parrot.class, true) {
            @Override
            public boolean m_8036_() {
                return !isJustAttacked() && super.m_8036_();
            }
        });

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Silverfish>(this, Silverfish.class, true) {
            @Override
            public boolean m_8036_() {
                return !isJustAttacked() && super.m_8036_();
            }
        });

        // Lets damage from any source set the target, below the player and prey goals.
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));

        // Flees cats and ocelots within 12 blocks at speed 2.4.
        this.f_21345_.m_25352_(5, new AvoidEntityGoal<>(this, Cat.class, 12.0F, 2.4D, 2.4D));
        this.f_21345_.m_25352_(5, new AvoidEntityGoal<>(this, Ocelot.class, 12.0F, 2.4D, 2.4D));

        // Wandering happens only with no target and no active phase.
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D) {
            @Override
            public boolean m_8036_() {
                return !isResting()
                        && !isRetreating()
                        && !isJustAttacked()
                        && m_5448_() == null
                        && super.m_8036_();
            }
        });

        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F) {
            @Override
            public boolean m_8036_() {
                return !isResting()
                        && !isRetreating()
                        && !isJustAttacked()
                        && super.m_8036_();
            }
        });

        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this) {
            @Override
            public boolean m_8036_() {
                return !isResting()
                        && !isRetreating()
                        && !isJustAttacked()
                        && super.m_8036_();
            }
        });

        // Lowest priority among the movement goals.
        this.f_21345_.m_25352_(9, new FloatGoal(this));
    }

    /**
     * Does nothing for a dead, missing or exempt target; a landed hit starts the 12-tick
     * animation, plays the sound, rolls the effect and begins a retreat away from the target.
     */
    private void performAttack(LivingEntity target) {
        if (target == null || !target.m_6084_()) {
            return;
        }
        if (target instanceof Player player) {
            if (isPlayerInCreativeOrSpectator(player)) {
                return;
            }
        }
        boolean attacked = this.m_7327_(target);
        if (attacked) {
            this.setAttacking(true);
            this.attackAnimationTime = 12;
            this.m_5496_(ModSoundEvent.SNAKE_ATTACK.get(), 0.8F, 0.7F);
            this.applyPoisonEffect(target);
            this.setRetreating(true);
        }
    }

    /**
     * Countdowns run on every tick of both sides; the target search, skin and rest logic run only
     * where f_46443_ is false.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            this.m_21666_(serverLevel, true);
        }

        if (this.attackCooldownTimer > 0) {
            this.attackCooldownTimer--;
        }

        // Worked timeline: a strike at tick T gives a retreat until T+60, the cooldown ends at
        // T+80, and the pause ends at T+100, when a new target is sought at once.
        if (this.postAttackCooldownTimer > 0) {
            this.postAttackCooldownTimer--;
            if (this.postAttackCooldownTimer <= 0 && this.isJustAttacked()) {
                this.setJustAttacked(false);
                findNewTarget();
            }
        }

        if (this.restCooldown > 0) {
            this.restCooldown--;
        }

        if (this.retreatTime > 0) {
            this.retreatTime--;
            if (this.retreatTime <= 0 && this.isRetreating()) {
                this.setRetreating(false);
            }
        }

        // Strips TOXIC_CONVICTION from this mob every tick, so it never keeps its own effect.
        removePoisonEffects();

        // Keeps searching every tick while idle with no target, so targets are also found outside
        // the targeting goals' own timing.
        if (!this.m_9236_().f_46443_ && !isResting() && !isRetreating() && !isJustAttacked() && this.m_5448_() == null) {
            findNewTarget();
        }

        if (!this.m_9236_().f_46443_ && this.m_6084_() && !this.m_6162_()) {
            this.handleSkinLaying();
        }

        if (!this.m_9236_().f_46443_) {
            this.handleRestLogic();
        }

        if (attackAnimationTime > 0) {
            attackAnimationTime--;
            if (attackAnimationTime <= 0) {
                this.setAttacking(false);
            }
        }

        // Handled here rather than in m_6469_, so the wake-up and retarget happen on the tick
        // after the hit; setResting(false) also rolls a new restCooldown.
        if (wasSteppedOn) {
            this.setResting(false);
            this.m_6710_(this.m_21188_());
            wasSteppedOn = false;
        }
    }

    /**
     * Searches a box grown by 16 blocks on every side; the first qualifying entry in list order
     * wins, not the nearest, and players are always tried before prey.
     */
    private void findNewTarget() {
        AABB detectionArea = this.m_20191_().m_82400_(16.0D);
        List<Player> players = this.m_9236_().m_45976_(Player.class, detectionArea);
        for (Player player : players) {
            if (player.m_6084_() && !isPlayerInCreativeOrSpectator(player) && this.m_142582_(player)) {
                this.m_6710_(player);
                return;
            }
        }
        List<LivingEntity> nearbyMobs = this.m_9236_().m_45976_(LivingEntity.class, detectionArea);
        for (LivingEntity mob : nearbyMobs) {
            // The list includes this mob itself, so it is skipped by reference.
            if (mob == this || !mob.m_6084_()) continue;
            if (mob instanceof Rabbit ||
                    mob instanceof Frog ||
                    mob instanceof Parrot ||
                    mob instanceof GarcaRealEntity ||
                    mob instanceof IguanaEntity ||
                    mob instanceof QuatiEntity ||
                    mob instanceof Silverfish) {
                if (this.m_142582_(mob)) {
                    this.m_6710_(mob);
                    return;
                }
            }
        }
    }

    private void removePoisonEffects() {
        if (this.m_21023_(ModEffects.TOXIC_CONVICTION.get())) {
            this.m_21195_(ModEffects.TOXIC_CONVICTION.get());
        }
    }

    /**
     * The SKIN_LAYING flag stays true for exactly one call: it is set on the drop and cleared at
     * the start of the next call. Drops come every 36000-41999 ticks, 30 to about 35 minutes at 20
     * ticks per second.
     */
    private void handleSkinLaying() {
        if (isLayingSkin()) {
            setLayingSkin(false);
        }
        if (skinLayTime > 0) {
            skinLayTime--;
        }
        if (skinLayTime <= 0 && !isLayingSkin()) {
            // The pitch is 1.0 plus 0.2 times the difference of two rolls, so it lies in (0.8,
            // 1.2).
            this.m_5496_(SoundEvents.f_11752_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            this.m_19998_(ModItems.MEDIAN_SNAKE_SKIN.get());
            this.m_146850_(GameEvent.f_157810_);
            setLayingSkin(true);
            this.resetSkinLayTime();
        }
    }

    /**
     * Example: with no target, an expired wait and a roll under 0.002 (0.2% per tick), a roll of
     * 100 gives a 400-tick rest.
     */
    private void handleRestLogic() {
        if (restCooldown <= 0 &&
                this.m_217043_().m_188501_() < 0.002F &&
                !isResting() &&
                !isRetreating() &&
                !isJustAttacked() &&
                this.m_5448_() == null) {
            setResting(true);
            restCooldown = 300 + this.f_19796_.m_188503_(300);
        }
        // When the rest runs out, setResting(false) sets a 400-1199 wait, which is then replaced
        // by 800-1599 ticks.
        if (isResting() && restCooldown <= 0) {
            setResting(false);
            restCooldown = 800 + this.f_19796_.m_188503_(800);
        }
    }

    /**
     * Bound: 36000 plus a value in 0..5999.
     */
    private void resetSkinLayTime() {
        skinLayTime = 36000 + this.f_19796_.m_188503_(6000); // 36000-41999 ticks
    }

    /**
     * Damage from an exempt player goes straight to the parent with no change of state; any other
     * living attacker wakes this mob, cancels a retreat and becomes the target unless the
     * post-attack pause is running.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7639_() instanceof LivingEntity attacker) {
            if (attacker instanceof Player player) {
                if (isPlayerInCreativeOrSpectator(player)) {
                    return super.m_6469_(source, amount);
                }
            }
            if (isResting()) {
                setResting(false);
            }
            if (attacker.m_20186_() > this.m_20186_() + 0.2D) {
                wasSteppedOn = true;
            }
            if (isRetreating()) {
                setRetreating(false);
            }
            if (!isJustAttacked()) {
                this.m_6710_(attacker);
            }
        }
        return super.m_6469_(source, amount);
    }

    /**
     * A roll in [0,1) below the chance applies the effect; a chance of 1.0 always passes.
     */
    private void applyPoisonEffect(LivingEntity target) {
        if (target instanceof Player player) {
            if (isPlayerInCreativeOrSpectator(player)) {
                return;
            }
        }
        if (this.f_19796_.m_188501_() < getPoisonChance(target)) {
            MobEffectInstance poisonEffect = createPoisonEffect(target);
            target.m_7292_(poisonEffect);
            this.m_5496_(ModSoundEvent.SNAKE_ATTACK.get(), 0.6F, 0.7F);
        }
    }

    /**
     * Reads armor slot 0: one item gives 0.5, four others give 0.1, anything else (and every
     * non-player) gives 1.0. Example: a roll of 0.3 against 0.5 applies the weaker effect.
     */
    private float getPoisonChance(LivingEntity target) {
        if (target instanceof Player player) {
            ItemStack boots = player.m_150109_().m_36052_(0);
            if (!boots.m_41619_()) {
                if (boots.m_41720_() == Items.f_42463_) {
                    return 0.5F;
                }
                if (boots.m_41720_() == Items.f_42471_ ||
                        boots.m_41720_() == Items.f_42479_ ||
                        boots.m_41720_() == Items.f_42475_ ||
                        boots.m_41720_() == Items.f_42483_) {
                    return 0.1F;
                }
            }
        }
        return 1.0F;
    }

    /**
     * Uses the same item test as the 0.5 chance in getPoisonChance; the two booleans mark the
     * effect as not ambient and visible.
     */
    private MobEffectInstance createPoisonEffect(LivingEntity target) {
        if (target instanceof Player player) {
            ItemStack boots = player.m_150109_().m_36052_(0);
            if (!boots.m_41619_() && boots.m_41720_() == Items.f_42463_) {
                return new MobEffectInstance(
                        ModEffects.TOXIC_CONVICTION.get(),
                        WEAK_POISON_DURATION,
                        WEAK_POISON_AMPLIFIER,
                        false,
                        true
                );
            }
        }
        return new MobEffectInstance(
                ModEffects.TOXIC_CONVICTION.get(),
                POISON_DURATION,
                POISON_AMPLIFIER,
                false,
                true
        );
    }

    /**
     * Refuses exempt players before the parent runs, so performAttack sees false and skips the
     * animation, effect and retreat.
     */
    @Override
    public boolean m_7327_(Entity target) {
        if (target instanceof Player player) {
            if (isPlayerInCreativeOrSpectator(player)) {
                return false;
            }
        }
        return super.m_7327_(target);
    }

    /**
     * Interacting with a resting mob wakes it and makes the player its target; the result depends
     * on the f_46443_ side flag.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (this.isPlayerInCreativeOrSpectator(player)) {
            return InteractionResult.PASS;
        }
        if (isResting()) {
            setResting(false);
            this.m_6710_(player);
            this.m_5496_(ModSoundEvent.SNAKE_ATTACK.get(), 0.7F, 0.6F);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    /**
     * The same sound is returned for both m_7975_ and m_5592_.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSoundEvent.SNAKE_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSoundEvent.SNAKE_HURT.get();
    }

    /**
     * Returns null, so no offspring mob is produced.
     */
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }

    @Override
    public int m_6784_() {
        return remainingPersistentAngerTime;
    }

    @Override
    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    /**
     * Anger time is 600-1199 ticks.
     */
    @Override
    public void m_6825_() {
        this.m_7870_(600 + this.f_19796_.m_188503_(600));
    }

    /**
     * The main controller has a 5-tick transition; the attack controller switches instantly.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main_controller", 5,
                this::mainPredicate));
        controllers.add(new AnimationController<>(this, "attack_controller", 0,
                this::attackPredicate));
    }

    /**
     * Priority: rest, then retreat (walk at 1.8x), then movement (walk at 1.4x), then idle; having
     * a target counts as moving even when standing still.
     */
    private PlayState mainPredicate(AnimationState<?> state) {
        if (isResting()) {
            state.getController().setAnimation(RawAnimation.begin().then("rest", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        } else if (isRetreating()) {
            state.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            state.getController().setAnimationSpeed(1.8D);
            return PlayState.CONTINUE;
        } else {
            // The horizontal speed threshold of 0.000001 lets tiny drift still count as
            // stationary.
            boolean isMoving = this.m_20184_().m_165925_() > 0.000001D ||
                    (this.m_5448_() != null && !isResting() && !isJustAttacked());
            if (isMoving) {
                state.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                state.getController().setAnimationSpeed(1.4D);
                return PlayState.CONTINUE;
            }
        }
        state.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    /**
     * Plays once while ATTACKING is set (12 ticks per hit); resetting when it clears lets the next
     * strike start the clip from its beginning.
     */
    private PlayState attackPredicate(AnimationState<?> state) {
        if (isAttacking()) {
            state.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            return PlayState.CONTINUE;
        }
        state.getController().forceAnimationReset();
        return PlayState.STOP;
    }

    /**
     * Created in the field initializer, which runs during construction, before
     * getAnimatableInstanceCache is ever asked for it.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}
