/*
 * Defines a snake mob whose synced flags (variant, resting, alert, attacking, hunting, skin
 * laying) drive both its behavior and two GeckoLib animation controllers. Each update pass runs a
 * fixed sequence: the resting freeze, a periodic skin drop, random rest scheduling, the alert and
 * attack-animation countdowns, a close-range contact check that may poison a player, and a threat
 * scan while alert. Every goal except AnimalLeaveWater is wrapped so it cannot start while
 * isResting() is true, which makes setResting the switch that quiets the mob. Damage, interaction
 * and contact each wake a resting snake and set alert for 100 passes. Poison chance and strength
 * depend on the item in the player's armor slot 0.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ai.AnimalLeaveWater;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItems;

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
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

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
 * Animal base with GeoEntity for animation and NeutralMob for the anger accessors near the end.
 */
public class JararacaEntity extends Animal implements GeoEntity, NeutralMob {

    /**
     * Synced variant index, 0 to 4 when chosen by m_6518_, and restored from the "Variant" key on
     * load.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.m_135353_(JararacaEntity.class, EntityDataSerializers.f_135028_);
    /**
     * When true, the goal wrappers refuse to start, handleRestingBehavior freezes movement each
     * pass, and mainPredicate plays "rest".
     */
    private static final EntityDataAccessor<Boolean> REST =
            SynchedEntityData.m_135353_(JararacaEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Held for alertTime passes after a disturbance; while set and not resting, lookForThreats
     * sets a target each pass and mainPredicate plays "alert".
     */
    private static final EntityDataAccessor<Boolean> ALERT =
            SynchedEntityData.m_135353_(JararacaEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Raised after a bite for attackAnimationTime passes so attackPredicate plays one bite
     * animation; handleStateTimers lowers it.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.m_135353_(JararacaEntity.class, EntityDataSerializers.f_135035_);
    /**
     * True while the melee goal runs; it picks between the two attack animations and blocks the
     * random rest in checkNearbyEntities.
     */
    private static final EntityDataAccessor<Boolean> HUNTING =
            SynchedEntityData.m_135353_(JararacaEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Raised for a single pass when a skin drops; handleSkinLaying lowers it again on the next
     * call.
     */
    private static final EntityDataAccessor<Boolean> SKIN_LAYING =
            SynchedEntityData.m_135353_(JararacaEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Full poison is 700 in duration at amplifier 1; createPoisonEffect uses the weak pair (100,
     * 0) only when armor slot 0 holds Items.f_42463_.
     */
    private static final int POISON_DURATION = 700;
    private static final int POISON_AMPLIFIER = 1;
    /**
     * Bite chance when slot 0 holds Items.f_42463_; the four other items listed in getPoisonChance
     * give 0, and anything else gives 1.
     */
    private static final float POISON_CHANCE_LEATHER = 0.3f;
    private static final int WEAK_POISON_DURATION = 100;
    private static final int WEAK_POISON_AMPLIFIER = 0;
    /**
     * NeutralMob anger state, only stored and returned by the accessors; m_6825_ is what chooses a
     * new time.
     */
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Passes before checkNearbyEntities may run again; set to 20 after a poison attempt on a
     * player and counted down at the top of each pass.
     */
    private int attackCooldown = 0;
    /**
     * Dual use: while resting it counts the rest that is left, and while awake it counts the time
     * before another rest may start.
     */
    private int restCooldown = 0;
    /**
     * Passes of alert left; handleStateTimers lowers ALERT on the pass it reaches 0.
     */
    private int alertTime = 0;
    /**
     * Passes of attack animation left, 10 after each bite that raises ATTACKING.
     */
    private int attackAnimationTime = 0;
    /**
     * Set by m_6469_ when the attacker stands more than 0.2 above this mob, then consumed once by
     * handleStateTimers on the next pass.
     */
    private boolean wasSteppedOn = false;
    /**
     * Passes until the next skin drop; counted down only by handleSkinLaying and saved as
     * "SkinLayTime".
     */
    private int skinLayTime;
    private boolean isLayingSkin;

    public JararacaEntity(EntityType<? extends JararacaEntity> entityType, Level level) {
        super(entityType, level);
        // Seeds a full skin countdown for a new mob; a loaded mob overwrites it in m_7378_.
        resetSkinLayTime();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Five base attribute values layered over the defaults from Mob.m_21552_(); the builder is
        // returned for the caller to finish.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8)
                .m_22268_(Attributes.f_22281_, 2.0)
                .m_22268_(Attributes.f_22277_, 12)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22282_, 0.1);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Reads back the keys m_7380_ writes. restCooldown, alertTime and the attack timers are
        // not saved, so they start at 0 after a load.
        super.m_7378_(compound);

        this.setVariant(compound.m_128451_("Variant"));
        this.skinLayTime = compound.m_128451_("SkinLayTime");

        // setResting(true) also clears hunting and passes null to m_6710_, so a snake saved while
        // resting loads inert; with false on a fresh mob, restCooldown is left alone.
        this.setResting(compound.m_128471_("Resting"));
        // Hunting is read after Resting, so a saved true survives even though setResting(true)
        // clears it.
        this.setHunting(compound.m_128471_("Hunting"));

        // Pairs with m_21678_ in m_7380_ to restore the anger data.
        this.m_147285_(this.m_9236_(), compound);
    }

    public static boolean checkTerraSpawnRules(
            EntityType<? extends net.minecraft.world.entity.animal.Animal> type,
            LevelAccessor levelAccessor,
            MobSpawnType mobType,
            BlockPos pos,
            RandomSource randomSource) {
        // The block below pos must be Blocks.f_50440_, and the fluid states at pos and under it
        // must both pass m_76178_(); the spawn type and random source are not used.
        return levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) &&
                levelAccessor.m_6425_(pos).m_76178_() &&
                levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }


    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    public void setResting(boolean resting) {
        // The old value is read first so that only a change from resting to awake starts the awake
        // cooldown; for example, a draw of 300 sets restCooldown to 900.
        boolean wasResting = this.isResting();
        this.f_19804_.m_135381_(REST, resting);

        if (resting) {
            // Going to rest stops navigation, drops hunting and passes null to m_6710_, so no goal
            // keeps steering the mob.
            this.m_21573_().m_26573_();
            this.setHunting(false);
            this.m_6710_(null);
        } else if (wasResting) {
            this.restCooldown = 600 + this.f_19796_.m_188503_(1200);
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

    public void setAlert(boolean alert) {
        this.f_19804_.m_135381_(ALERT, alert);
    }

    public boolean isAlert() {
        return this.f_19804_.m_135370_(ALERT);
    }

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    public void setHunting(boolean hunting) {
        this.f_19804_.m_135381_(HUNTING, hunting);
    }

    public boolean isHunting() {
        return this.f_19804_.m_135370_(HUNTING);
    }

    @Override
    protected void m_8097_() {
        // Each accessor must be registered with a default here before its getter or setter is
        // used, so a new flag field needs a line in this list.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(REST, false);
        this.f_19804_.m_135372_(SKIN_LAYING, false);
        this.f_19804_.m_135372_(ALERT, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(HUNTING, false);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Writes the keys m_7378_ reads; m_21678_ adds the NeutralMob anger data.
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128405_("SkinLayTime", this.skinLayTime);
        compound.m_128379_("Resting", this.isResting());
        compound.m_128379_("Hunting", this.isHunting());
        this.m_21678_(compound);
    }

    @Override
    @javax.annotation.Nullable
    public SpawnGroupData m_6518_(
            ServerLevelAccessor worldIn,
            DifficultyInstance difficultyIn,
            MobSpawnType reason,
            @javax.annotation.Nullable
            SpawnGroupData spawnDataIn,
            @javax.annotation.Nullable
            CompoundTag dataTag
    ) {
        // One draw picks the variant by cumulative thresholds: about 0.1% variant 4, 9.9% variant
        // 3, 20% variant 2, 50% variant 1 and 20% variant 0. For example, 0.25 fails the first two
        // tests and gives 2.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.001f) {
            this.setVariant(4);
        } else if (variantChange <= 0.1f) {
            this.setVariant(3);
        } else if (variantChange <= 0.3f) {
            this.setVariant(2);
        } else if (variantChange <= 0.8f) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    protected void m_8099_() {
        // Priority 1 and the only goal without a resting guard, so it can still run while the
        // snake rests.
        this.f_21345_.m_25352_(1, new AnimalLeaveWater(this));
        // The melee goal keeps HUNTING in step with its own run, raising it in m_8056_ and
        // lowering it in m_8041_; the guard on m_8045_ ends the goal once rest begins.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !JararacaEntity.this.isResting() && super.m_8045_();
            }

            @Override
            public void m_8056_() {
                super.m_8056_();
                JararacaEntity.this.setHunting(true);
            }

            @Override
            public void m_8041_() {
                super.m_8041_();
                JararacaEntity.this.setHunting(false);
            }
        });
        // Retaliation target at priority 1. The check inside m_8056_ repeats the guard, so nothing
        // is set up if resting became true after m_8036_ passed.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }

            @Override
            public void m_8056_() {
                if (!JararacaEntity.this.isResting()) {
                    super.m_8056_();
                }
            }
        });

        // The prey target goals all sit at priority 2, after the retaliation goal.
        this.registerTargetGoals();

        // Cats and ocelots are fled within 10.0 at speed 2.2. m_8045_ is guarded as well, so a
        // flight stops once rest starts.
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<Cat>(this, Cat.class, 10.0F, 2.2D, 2.2D) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !JararacaEntity.this.isResting() && super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<Ocelot>(this, Ocelot.class, 10.0F, 2.2D, 2.2D) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !JararacaEntity.this.isResting() && super.m_8045_();
            }
        });
        // The stroll, look and float goals guard only m_8036_, so one that is already running is
        // not ended by this check; handleRestingBehavior still halts navigation and horizontal
        // motion each pass.
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(4, new FloatGoal(this) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }
        });
    }

    private void registerTargetGoals() {
        // Each prey class gets its own guarded goal instance at priority 2, so adding prey means
        // adding another block like these.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, GarcaRealEntity.class, false) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IguanaEntity.class, false) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Rabbit.class, false) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Frog.class, false) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Parrot.class, false) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Silverfish>(this, Silverfish.class, false) {
            @Override
            public boolean m_8036_() {
                return !JararacaEntity.this.isResting() && super.m_8036_();
            }
        });
    }

    private boolean isPlayerInCreativeOrSpectator(Player player) {
        // Creative and spectator players are skipped by the contact, threat, poison, melee and
        // interaction paths below.
        return player.m_7500_() || player.m_5833_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Passes the ServerLevel and true to the NeutralMob anger update, so that update runs
            // only on a ServerLevel.
            this.m_21666_(serverLevel, true);
        }

        if (attackCooldown > 0) {
            attackCooldown--;
        }

        // handleRestLogic counts restCooldown down on the server, so it is counted here only on
        // the client and drops by one per pass on either side.
        if (restCooldown > 0 && this.m_9236_().f_46443_) {
            restCooldown--;
        }
        // Runs on both sides, so the freeze applies wherever the REST flag is visible.
        if (isResting()) {
            handleRestingBehavior();
        }

        // Skin drops need m_6084_() true and m_6162_() false, and run only where f_46443_ is
        // false.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && !this.m_6162_()) {
            handleSkinLaying();
        }

        // Rest scheduling runs before handleStateTimers, so a step-on flagged on this pass wakes
        // the snake after any rest chosen here.
        if (!this.m_9236_().f_46443_) {
            handleRestLogic();
        }

        // Runs on both sides, and each side keeps its own unsynced alertTime and
        // attackAnimationTime.
        handleStateTimers();

        // Because the cooldown is decremented first, a player who stays in range after a poison
        // attempt is checked again on the 20th pass after it.
        if (!this.m_9236_().f_46443_ && attackCooldown == 0 && !isResting()) {
            checkNearbyEntities();
        }

        // While alert, the target is set again each pass for as long as a qualifying entity stays
        // in the box.
        if (this.isAlert() && !isResting()) {
            lookForThreats();
        }
    }

    /**
     * Called every pass while resting. It stops navigation, zeroes horizontal velocity but keeps
     * the f_82480_ component, zeroes f_20900_ and f_20902_, and drops any target.
     */
    private void handleRestingBehavior() {
        this.m_21573_().m_26573_();
        this.m_20334_(0, this.m_20184_().f_82480_, 0);
        this.f_20900_ = 0;
        this.f_20902_ = 0;
        if (this.m_5448_() != null) {
            this.m_6710_(null);
        }
    }

    private void handleSkinLaying() {
        // SKIN_LAYING stays on for exactly one pass: it is lowered at the start of the next call,
        // before the countdown.
        if (this.isLayingSkin()) {
            this.setLayingSkin(false);
        }
        if (this.skinLayTime > 0) {
            this.skinLayTime--;
        }
        if (this.skinLayTime <= 0 && !this.isLayingSkin()) {
            // At 0 the mob plays a sound, drops one SMALL_SNAKE_SKIN, emits a game event and
            // restarts the timer. The pitch is 1 plus 0.2 times the difference of two draws, so it
            // ranges from 0.8 to 1.2.
            this.m_5496_(SoundEvents.f_11752_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            this.m_19998_(ModItems.SMALL_SNAKE_SKIN.get());
            this.m_146850_(GameEvent.f_157810_);
            this.setLayingSkin(true);
            this.resetSkinLayTime();
        }
    }

    private void handleRestLogic() {
        // Once the awake cooldown is spent, each pass has a 0.2% chance to start a rest lasting
        // 200 plus a draw below 400 passes.
        if (restCooldown <= 0 && this.m_217043_().m_188501_() < 0.002f && !isResting()) {
            setResting(true);
            restCooldown = 200 + this.f_19796_.m_188503_(400);
        }
        // Also entered on the pass a rest starts, so the first decrement comes at once; a rest
        // drawn at 200 therefore lasts 200 passes counting that one.
        if (isResting()) {
            if (restCooldown > 0) {
                restCooldown--;
            }
            if (restCooldown <= 0) {
                setResting(false);
                // Overwrites the awake cooldown that setResting(false) just chose with a fresh
                // draw in the same range.
                restCooldown = 600 + this.f_19796_.m_188503_(1200);
            }
        } else if (restCooldown > 0) {
            restCooldown--;
        }
    }

    private void handleStateTimers() {
        // Each timer lowers its flag on the pass it reaches 0; a timer already at 0 leaves its
        // flag as it is, so flags raised elsewhere without a timer stay raised.
        if (alertTime > 0) {
            alertTime--;
            if (alertTime <= 0) {
                this.setAlert(false);
            }
        }
        if (attackAnimationTime > 0) {
            attackAnimationTime--;
            if (attackAnimationTime <= 0) {
                this.setAttacking(false);
            }
        }
        // The step-on is handled once per hit: it wakes the mob, sets alert for 100 passes, passes
        // m_21188_() to m_6710_, and then lowers the flag.
        if (this.wasSteppedOn) {
            this.setResting(false);
            this.setAlert(true);
            this.alertTime = 100;
            this.wasSteppedOn = false;
            this.m_6710_(this.m_21188_());
        }
    }

    private void resetSkinLayTime() {
        // New countdown of 36000 plus a draw below 6000 passes; for example, a draw of 1500 gives
        // 37500.
        this.skinLayTime = 36000 + this.f_19796_.m_188503_(6000);
    }

    private void checkNearbyEntities() {
        // Scans the bounding box grown by 1.0 and stops at the first living entity, other than
        // this mob, that passes m_142582_.
        AABB detectionArea = this.m_20191_().m_82400_(1.0);
        boolean foundEntity = false;

        for (Entity entity : this.m_9236_().m_45976_(Entity.class, detectionArea)) {
            if (entity instanceof LivingEntity && entity != this && this.m_142582_(entity)) {
                // Creative and spectator players are skipped without counting as found, so they
                // neither wake the snake nor stop it from resting.
                if (entity instanceof Player && isPlayerInCreativeOrSpectator((Player) entity)) {
                    continue;
                }
                if (entity instanceof Player player) {
                    // A poison attempt and the 20-pass cooldown need the player to pass m_6084_()
                    // and fail m_20147_().
                    if (player.m_6084_() && !player.m_20147_()) {
                        applyPoisonEffect(player);
                        attackCooldown = 20;
                    }
                }
                // Any qualifying entity wakes a resting snake into a 100-pass alert, whether or
                // not it is a player.
                if (this.isResting()) {
                    setResting(false);
                    setAlert(true);
                    alertTime = 100;
                }
                foundEntity = true;
                break;
            }
        }
        // Only when nothing qualifies, and the mob is not alert, not hunting and its rest cooldown
        // is spent, is there a 0.1% chance per call to start a rest.
        if (!foundEntity && !this.isAlert() && restCooldown <= 0 && !this.isHunting() && this.m_217043_().m_188501_() < 0.001f) {
            setResting(true);
            restCooldown = 200 + this.f_19796_.m_188503_(400);
        }
    }

    private void lookForThreats() {
        AABB threatArea = this.m_20191_().m_82400_(1.0);
        // Takes the first player, ocelot or cat in the grown box as the target; other living
        // entities fail the type test and are passed over.
        for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, threatArea)) {
            if (entity instanceof Player && isPlayerInCreativeOrSpectator((Player) entity)) {
                continue;
            }
            if (entity instanceof Player || entity instanceof Ocelot || entity instanceof Cat) {
                this.m_6710_(entity);
                break;
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any hit whose m_7639_() is a living entity wakes a resting snake into a 100-pass alert.
        if (source.m_7639_() instanceof LivingEntity attacker) {
            if (isResting()) {
                setResting(false);
                setAlert(true);
                alertTime = 100;
            }
            // If the attacker's m_20186_() is more than 0.2 above this mob's (for example 64.5
            // against 64.0), wasSteppedOn is set and the attacker becomes the target at once.
            // Damage always goes on to super, and its result is returned.
            if (attacker.m_20186_() > this.m_20186_() + 0.2) {
                this.wasSteppedOn = true;
                setResting(false);
                setAlert(true);
                alertTime = 100;
                this.m_6710_(attacker);
            }
        }
        return super.m_6469_(source, amount);
    }

    private void applyPoisonEffect(Player player) {
        if (isPlayerInCreativeOrSpectator(player)) {
            return;
        }
        // One draw against getPoisonChance decides the bite; because the draw is below 1, a chance
        // of 1 always passes and a chance of 0 never does.
        if (this.f_19796_.m_188501_() < getPoisonChance(player)) {
            // The bite deals 1.0 damage from m_269333_(this), adds poison and plays SNAKE_ATTACK
            // at volume 0.5. It starts a 10-pass attack animation only if none is already running.
            player.m_6469_(this.m_269291_().m_269333_(this), 1.0F);
            MobEffectInstance poisonEffect = createPoisonEffect(player);
            player.m_7292_(poisonEffect);
            this.m_5496_(ModSoundEvent.SNAKE_ATTACK.get(), 0.5F, 1.0F);
            if (!isAttacking()) {
                setAttacking(true);
                attackAnimationTime = 10;
            }
        }
    }
    private float getPoisonChance(Player player) {
        // Reads armor slot 0: Items.f_42463_ gives 0.3, the four other listed items give 0, and an
        // empty slot or any other item gives 1.
        ItemStack boots = player.m_150109_().m_36052_(0);
        if (!boots.m_41619_()) {
            if (boots.m_41720_() == net.minecraft.world.item.Items.f_42463_) {
                return POISON_CHANCE_LEATHER;
            } else if (boots.m_41720_() == net.minecraft.world.item.Items.f_42471_ ||
                    boots.m_41720_() == net.minecraft.world.item.Items.f_42479_ ||
                    boots.m_41720_() == net.minecraft.world.item.Items.f_42475_ ||
                    boots.m_41720_() == net.minecraft.world.item.Items.f_42483_) {
                return 0.0f;
            }
        }
        return 1.0f;
    }
    private MobEffectInstance createPoisonEffect(Player player) {
        // Uses the same slot test as getPoisonChance. Items.f_42463_ yields 100 at amplifier 0 and
        // anything else yields 700 at amplifier 1; items whose chance is 0 never reach this
        // method.
        ItemStack boots = player.m_150109_().m_36052_(0);
        if (!boots.m_41619_() && boots.m_41720_() == net.minecraft.world.item.Items.f_42463_) {
            return new MobEffectInstance(MobEffects.f_19614_, WEAK_POISON_DURATION, WEAK_POISON_AMPLIFIER, false, true);
        }
        return new MobEffectInstance(MobEffects.f_19614_, POISON_DURATION, POISON_AMPLIFIER, false, true);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Creative and spectator player targets are refused before super runs.
        if (target instanceof Player && isPlayerInCreativeOrSpectator((Player) target)) {
            return false;
        }
        if (super.m_7327_(target)) {
            // After a successful super hit, a player target also gets a poison attempt, which may
            // add the 1.0 bite damage. Whichever path raises ATTACKING first sets the 10-pass
            // animation, and the other skips it.
            if (target instanceof Player player) {
                applyPoisonEffect(player);
            }
            if (!this.isAttacking()) {
                this.setAttacking(true);
                this.attackAnimationTime = 10;
            }
            return true;
        }
        return false;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (isPlayerInCreativeOrSpectator(player)) {
            return InteractionResult.PASS;
        }
        // A resting snake that a player interacts with wakes into a 100-pass alert, plays
        // SNAKE_ATTACK at pitch 1.5, and returns m_19078_ with the f_46443_ flag instead of the
        // default handling.
        if (this.isResting()) {
            setResting(false);
            setAlert(true);
            alertTime = 100;
            this.m_5496_(ModSoundEvent.SNAKE_ATTACK.get(), 0.5F, 1.5F);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSoundEvent.SNAKE_HURT.get();
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Always returns null, so this method yields no offspring.
        return null;
    }

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Override
    public void m_6825_() {
        // Picks an anger time of 400 plus a draw below 400 passes; for example, 400 + 250 gives
        // 650.
        this.m_7870_(400 + this.f_19796_.m_188503_(400));
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The two controllers run side by side: main_controller blends body states over 5 ticks,
        // while attack_controller uses 0 so a bite starts immediately.
        controllers.add(new AnimationController<>(this, "main_controller", 5, this::mainPredicate));
        controllers.add(new AnimationController<>(this, "attack_controller", 0, this::attackPredicate));
    }

    private PlayState mainPredicate(AnimationState<?> state) {
        // Checked in order: rest, then alert, then moving, then idle, so rest and alert hide any
        // movement.
        if (isResting()) {
            state.getController().setAnimation(RawAnimation.begin().then("rest", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        if (isAlert()) {
            state.getController().setAnimation(RawAnimation.begin().then("alert", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // Moving means the velocity's m_165925_() is above 1.0E-6. Both moving branches play walk,
        // at speed 1.0 when m_20142_() is true and 1.4 otherwise.
        boolean isMoving = this.m_20184_().m_165925_() > 1.0E-6;

        if (isMoving) {
            if (this.m_20142_()) {
                state.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                state.getController().setAnimationSpeed(1.0);
            } else {
                state.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                state.getController().setAnimationSpeed(1.4);
            }
            return PlayState.CONTINUE;
        }

        state.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    private PlayState attackPredicate(AnimationState<?> state) {
        if (isAttacking()) {
            // Plays bote once when the mob is not hunting, moving or alert, and attack once
            // otherwise.
            if (!isHunting() && !isMoving() && !isAlert()) {
                state.getController().setAnimation(RawAnimation.begin().then("bote", Animation.LoopType.PLAY_ONCE));
            } else {
                state.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            }
            return PlayState.CONTINUE;
        }

        // Once ATTACKING clears, the reset and STOP let the next bite play from its start.
        state.getController().forceAnimationReset();
        return PlayState.STOP;
    }

    private boolean isMoving() {
        // Same 1.0E-6 threshold that mainPredicate uses to choose walk.
        return this.m_20184_().m_165925_() > 1.0E-6;
    }

    /**
     * Per-instance GeckoLib animation state, built as the mob is constructed and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
