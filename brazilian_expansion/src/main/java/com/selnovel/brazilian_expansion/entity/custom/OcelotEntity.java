/*
 * A tameable wild cat that stalks and strikes prey, sleeps at night, keeps away from players
 * unless trusting, and takes follow and sit commands from its owner. Its visible state (sitting,
 * sleeping, stealth, command, variant, collar colour, trust, sleep position) lives in synced
 * entity data defined in m_8097_, so the server writes it and the GeckoLib predicates read it to
 * choose clips. Each tick m_8119_ uses the distance to the current target to turn stealth on,
 * strike through attackTarget with a 60-tick cooldown, and stop hunting for 450000 ms of
 * wall-clock time after three counted kills. m_6071_ tames with TAMBAQUI_RAW, heals with the two
 * tempt fish, dyes the collar and cycles the command 0, 1, 2, and m_7105_ then strips the
 * prey-targeting and custom melee goals. m_7380_ and m_7378_ save and restore that state,
 * restoring the sleep position after the sleep flag.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AnimalLeaveWater;
import com.selnovel.brazilian_expansion.entity.ai.IFollower;
import com.selnovel.brazilian_expansion.entity.ai.TameableAIFollowOwner;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.EnumSet;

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
import net.minecraft.world.entity.ai.goal.Goal;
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
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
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
     * Items accepted by m_6898_, so only these two fish heal a damaged pet in m_6071_; the taming
     * fish TAMBAQUI_RAW is not among them and cannot be used for healing.
     */
    private static final Ingredient TEMPT_INGREDIENT = Ingredient.m_43929_(ModItems.PIRAPUTANGA_RAW.get(), ModItems.AROWANA_RAW.get());
    /**
     * Spawn rolls and breeding write values 0 to 5 here; setVariant itself accepts any int, and
     * load writes back whatever int was saved.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Cycled 0, 1, 2 by the owner in m_6071_: 1 makes shouldFollow true, 2 sits the cat and
     * selects the sit clips in the animation predicate.
     */
    private static final EntityDataAccessor<Integer> COMMAND = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> RUNNING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STEALTH_MODE = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_COLLAR_COLOR = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks of standing allowed before standing ends; re-rolled to 75 plus m_188503_(50) each time
     * it ends, so the next stand lasts a different length.
     */
    public int maxStandTime = 75;
    private static final EntityDataAccessor<Boolean> STANDING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> RELAX_STATE_ONE = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_LYING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds the block position where the current sleep began; setSleeping resets it to
     * BlockPos.f_121853_ on waking, and save writes coordinates only when it differs from that
     * value.
     */
    private static final EntityDataAccessor<BlockPos> SLEEP_POS = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Each prev field is copied from its current partner at the very start of m_8119_, before the
     * current value moves, so the pair always spans one tick for blending.
     */
    public float prevStandProgress;
    public float standProgress;
    public float prevSitProgress;
    public float sitProgress;
    /**
     * True only while the owner's command is 2; persisted as ForcedToSit.
     */
    public boolean forcedSit = false;
    private int standingTime = 0;
    /**
     * Counts kills recorded by attackTarget; reaching 3 pauses hunting until 450000 ms of
     * System.currentTimeMillis have passed since lastKillTime.
     */
    private int killsCount = 0;
    private long lastKillTime = 0;
    public float prevStealthProgress;
    public float stealthProgress;
    public float prevSleepProgress;
    public float sleepProgress;
    /**
     * Ticks spent asleep in the current sleep; zeroed on the first awake tick after sleeping and
     * saved as SleepTimer.
     */
    private int sleepTimer = 0;
    private boolean wasSleeping = false;
    /**
     * Set to 2400 when the sleep goal stops; only decremented inside the sleep goal's m_8036_, so
     * it counts goal checks rather than game ticks.
     */
    private int sleepCooldown = 0;
    @Nullable
    private OcelotEntity.JaguatiricaAvoidEntityGoal<Player> jaguatiricaAvoidPlayersGoal;

    /**
     * Besides writing DATA_SITTING, sitting down stops navigation, zeroes velocity and clears the
     * target, so a cat ordered to sit does not keep chasing; standing up changes only the flag.
     */
    @Override
    public void m_21839_(boolean pSitting) {this.f_19804_.m_135381_(DATA_SITTING, pSitting);
        if (pSitting){
            this.f_21344_.m_26573_();
            this.m_20256_(Vec3.f_82478_);
            this.m_6710_(null);
        }
    }

    public boolean m_21827_() {

        return (this.f_19804_.m_135370_(DATA_SITTING));
    }
    public boolean isSitting(){
        return m_21827_();
    }
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (!this.m_6673_(damageSource)) {
            damageSource.m_7639_();
            if (!this.m_9236_().f_46443_) {
                // Only the server clears sitting; clients see the change through the synced
                // DATA_SITTING flag.
                this.m_21839_(false);
            }
            // Waking needs a LivingEntity from m_7639_; a hit whose m_7639_ is null or some other
            // entity leaves the cat asleep.
            if (this.m_5803_()) {
                if (damageSource.m_7639_() instanceof LivingEntity) {
                    this.setSleeping(false);
                }
            }
            return super.m_6469_(damageSource, amount);
        } else {
            return false;
        }
    }

    @Override
    public void m_7023_(Vec3 vec3d) {
        // While sitting or sleeping, the move vector is replaced by zero and any active path is
        // stopped each tick, so it takes no steps of its own, while gravity still pulls a sitting
        // one down.
        if(m_21827_() || m_5803_()) {
            if (this.m_21573_().m_26570_() != null)
                this.m_21573_().m_26573_();
            super.m_7023_(Vec3.f_82478_);
        } else {
            super.m_7023_(vec3d);
        }
    }


    /**
     * Passes when the block below pos is Blocks.f_50440_ and both the fluid state at pos and the
     * one below report m_76178_; the random source and spawn type are not used.
     */
    public static boolean checkTerraSpawnRules(EntityType<? extends TamableAnimal> type, LevelAccessor levelAccessor, MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
        return levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) && levelAccessor.m_6425_(pos).m_76178_() && levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
    }



    /**
     * Puts a tamed cat to sleep at night and wakes it when day comes, when it is attacked or
     * targets something, or when it enters water; it shares sleepCooldown with the entity.
     */
    static class JaguatiricaSleepGoal extends Goal {
        private final OcelotEntity jaguatirica;
        /**
         * Number of m_8036_ checks left to skip before the next sleep roll.
         */
        private int checkTimer;

        public JaguatiricaSleepGoal(OcelotEntity jaguatirica) {
            this.jaguatirica = jaguatirica;
            // Claims MOVE, JUMP and LOOK, so while it runs the selector keeps other goals that
            // need those flags from running alongside it.
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            // Every running tick while asleep it stops the path, drops the target, resets the look
            // control, zeroes velocity and re-applies f_19859_ and f_19860_ as rotation, holding
            // the cat in place.
            if (jaguatirica.m_5803_()) {
                this.jaguatirica.m_21573_().m_26573_();
                this.jaguatirica.m_6710_(null);
                this.jaguatirica.m_21563_().m_24960_(this.jaguatirica, 0.0F, 0.0F);
                this.jaguatirica.m_20256_(Vec3.f_82478_);
                this.jaguatirica.m_146922_(jaguatirica.f_19859_);
                this.jaguatirica.m_146926_(jaguatirica.f_19860_);
            }
        }

        @Override
        public boolean m_8036_() {
            // Untamed cats never enter this goal, even if loaded with the sleeping flag set.
            if (!jaguatirica.m_21824_()) return false;

            // Don't start sleeping if in combat
            if (jaguatirica.m_5912_() || jaguatirica.m_21188_() != null) {
                return false;
            }

            // One already asleep (loaded asleep) runs at once, so m_8045_ wakes it by day.
            if (jaguatirica.m_5803_()) {
                return true;
            }

            // While the post-sleep cooldown runs, each check only counts it down; with 2400 set by
            // m_8041_, 2400 checks pass before the timer below is even consulted.
            if (jaguatirica.sleepCooldown > 0) {
                jaguatirica.sleepCooldown--;
                return false;
            }

            if (this.checkTimer > 0) {
                this.checkTimer--;
                return false;
            }
            // The timer is reset before the conditions are tested, so a failed roll or a daytime
            // check also waits another 300 checks before trying again.
            this.checkTimer = 300;

            // All four must hold: m_46462_, m_20096_, not m_20069_, and a m_188501_ draw under
            // 0.3; for example a draw of 0.25 at night on dry ground starts sleep, 0.31 waits
            // another 300 checks.
            return jaguatirica.m_9236_().m_46462_() &&
                    jaguatirica.m_20096_() &&
                    !jaguatirica.m_20069_() &&
                    jaguatirica.m_217043_().m_188501_() < 0.3f;
        }

        @Override
        public boolean m_8045_() {
            // Combat wakes it here, which also makes the goal stop; waking before returning false
            // means m_8041_ sees an awake cat and only sets the cooldown.
            if (jaguatirica.m_5912_() || jaguatirica.m_21188_() != null) {
                jaguatirica.setSleeping(false);
                return false;
            }
            return jaguatirica.m_5803_() &&
                    jaguatirica.m_9236_().m_46462_() &&
                    !jaguatirica.m_20069_();
        }

        @Override
        public void m_8056_() {
            jaguatirica.setSleeping(true);
            jaguatirica.m_21573_().m_26573_();
        }

        /**
         * Every stop clears sleep and starts the 2400-check cooldown, whatever ended it.
         */
        @Override
        public void m_8041_() {
            jaguatirica.setSleeping(false);
            jaguatirica.sleepCooldown = 2400;
        }
    }
    /**
     * Read by isTrusting; while false the player-avoid goal stays registered and its own checks
     * also pass the trust gate.
     */
    private static final EntityDataAccessor<Boolean> DATA_TRUSTING = SynchedEntityData.m_135353_(OcelotEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Entity construction runs m_8097_ and m_8099_ before this body, so DATA_TRUSTING already has
     * its default false and the avoid goal is added at priority 4.
     */
    public OcelotEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.reassessTrustingGoals();
    }
    /**
     * Removal always comes first, so calling this repeatedly never registers the same avoid goal
     * twice; it is re-added only when not trusting.
     */
    protected void reassessTrustingGoals() {
        if (this.jaguatiricaAvoidPlayersGoal == null) {
            this.jaguatiricaAvoidPlayersGoal = new OcelotEntity.JaguatiricaAvoidEntityGoal<>(this, Player.class, 16.0F, 0.8, 1.33);
        }

        this.f_21345_.m_25363_(this.jaguatiricaAvoidPlayersGoal);
        if (!this.isTrusting()) {
            this.f_21345_.m_25352_(4, this.jaguatiricaAvoidPlayersGoal);
        }

    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        this.prevStandProgress = this.standProgress;
        this.prevSitProgress = this.sitProgress;
        this.prevSleepProgress = this.sleepProgress;
        this.prevStealthProgress = this.stealthProgress;

        // Both flags are captured before the server targeting below can change stealth, so the
        // progress updates later in this tick use the state from the start of the tick.
        boolean isSleeping = m_5803_();
        boolean isStealth = isStealth();

        // Count down attack cooldown
        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }

        // Check kill count and cooldown
        if (this.killsCount >= 3) {
            // With three or more kills, either the 450000 ms pause has expired and the count
            // resets, or the cat drops its target, turns off stealth and leaves the tick early.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastKillTime > 450000) { // 7.5 minutes
                this.killsCount = 0;
            } else {
                this.m_6710_(null); // Remove attack target when cooldown is active
                setStealth(false); // Turn off stealth during cooldown
                // This early return skips everything below, including sleep handling and every
                // progress update, for as long as the pause lasts.
                return;
            }
        }

        if (!this.m_9236_().f_46443_) {
            LivingEntity target = this.m_5448_();
            if (target != null && target.m_6084_()) {
                // Distance bands: over 2 and under 10 blocks turns stealth on; 2 or less with the
                // cooldown at zero strikes; anything else turns it off. A target 6 blocks away
                // gives stealth; at 1.5 blocks with 20 cooldown ticks left it only turns stealth
                // off and waits.
                double distanceToTarget = this.m_20270_(target);

                // Enter stealth mode when within 10 blocks but outside 2 blocks
                if (distanceToTarget < 10.0 && distanceToTarget > 2.0) {
                    setStealth(true);
                }
                // Attack when within 2 blocks and not on cooldown
                else if (distanceToTarget <= 2.0 && this.attackCooldown == 0) {
                    setStealth(false);
                    this.m_7327_(target); // Direct attack
                    attackTarget(target);
                }
                else {
                    setStealth(false);
                }
            } else {
                setStealth(false);
            }
        }
        // Stealth progress climbs 0.25 per update to a cap of 10, so 40 updates from zero reach
        // full, and falls 1 per update, so 10 updates clear it.
        if (isStealth) {
            if (this.stealthProgress < 10.0F) {
                this.stealthProgress += 0.25F;
            }
        } else {
            if (this.stealthProgress > 0.0F) {
                this.stealthProgress -= 1.0F;
            }
        }
        // While asleep, velocity and the movement inputs are zeroed every tick, so residual motion
        // or input cannot carry the cat off its sleep spot.
        if (isSleeping) {
            // Stop all movement immediately
            this.m_20256_(Vec3.f_82478_);
            this.f_20900_ = 0.0F;  // Stop forward/backward movement
            this.f_20902_ = 0.0F;  // Stop strafing movement
            this.f_20899_ = false;

            // Count sleep ticks
            sleepTimer++;

        } else if (wasSleeping) {
            // Runs once on the first awake tick after sleeping, because wasSleeping is refreshed
            // from isSleeping at the end of every tick.
            sleepTimer = 0;
            wasSleeping = false;
        }

        // Standing ends on the update after standingTime passes maxStandTime; with maxStandTime 75
        // that is the 76th increment, after which a new limit of 75 plus m_188503_(50) is drawn.
        if (this.isStanding()) {
            this.standingTime++;
            if (this.standingTime > this.maxStandTime) {
                this.setStanding(false);
                this.standingTime = 0;
                this.maxStandTime = 75 + f_19796_.m_188503_(50);
            }
        }

        // Movement input is zeroed again here for the server, and for m_6107_ as well as sleep,
        // before the progress values are stepped.
        if (!this.m_9236_().f_46443_) {
            // Force stop all movement while sleeping
            if (m_5803_() || m_6107_()) {
                this.f_20899_ = false;
                this.f_20900_ = 0;
                this.f_20902_ = 0;
            }

            // Standing animation
            if (this.isStanding()) {
                // Progress values move by 1 per update toward their caps: 5 for standing and
                // sleeping, 7 for sitting, and 0 on the way down.
                if (this.standProgress < 5.0F) {
                    this.standProgress += 1.0F;
                }
            } else {
                if (this.standProgress > 0.0F) {
                    this.standProgress -= 1.0F;
                }
            }

            // Sitting animation
            if (this.isSitting()) {
                if (this.sitProgress < 7.0F) {
                    this.sitProgress += 1.0F;
                }
            } else {
                if (this.sitProgress > 0.0F) {
                    this.sitProgress -= 1.0F;
                }
            }

            // Sleep animation state
            if (isSleeping) {
                if (this.sleepProgress < 5.0F) {
                    this.sleepProgress += 1.0F;
                }
            } else {
                if (this.sleepProgress > 0.0F) {
                    this.sleepProgress -= 1.0F;
                }
            }

            // Stealth animation state
            if (isStealth) {
                if (this.stealthProgress < 10.0F) {
                    this.stealthProgress += 0.25F;
                }
            } else {
                if (this.stealthProgress > 0.0F) {
                    this.stealthProgress -= 1.0F;
                }
            }

            if (this.isStanding()) {
                this.standingTime++;
                if (this.standingTime > this.maxStandTime) {
                    this.setStanding(false);
                    this.standingTime = 0;
                    this.maxStandTime = 75 + f_19796_.m_188503_(50);
                }
            }
        }
        // Records this tick's sleeping state so the next tick can detect the wake-up edge above.
        wasSleeping = isSleeping;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(7, new LeapAtTargetGoal(this, 0.3F));
        this.f_21345_.m_25352_(1, new FollowParentGoal(this, 0.8));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.7));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.5, false));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new TameableAIFollowOwner(this, 1.2, 6.0f, 3.0f, false));
        this.f_21345_.m_25352_(15, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new BreedGoal(this, 0.8));
        this.f_21345_.m_25352_(1, new AnimalLeaveWater(this));
        // Priority 0 lets the sleep goal win over every other goal that uses MOVE, JUMP or LOOK.
        this.f_21345_.m_25352_(0, new OcelotEntity.JaguatiricaSleepGoal(this));
        this.f_21345_.m_25352_(2, new OcelotEntity.JaguatiricaMeleeAttackGoal(this, 1.25, true));
        this.f_21345_.m_25352_(10, new WaterAvoidingRandomStrollGoal(this, 0.8, 1.0E-5F));
       this.f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 10.0F));
            // Prey targets are registered only as NearestAttackableTargetGoal instances, which is
            // what lets taming remove all five prey targets in a single pass.
            this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Chicken.class, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, IguanaEntity.class, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, CapivaraEntity.class, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, CervoEntity.class, false));

        // Turtles are only picked when they pass the Turtle.f_30122_ predicate, with a check
        // interval of 10.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Turtle.class, 10, false, false, Turtle.f_30122_));
        this.f_21346_.m_25352_(2, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new OwnerHurtTargetGoal(this));
    }


    /**
     * Ticks left before the tick loop may strike again; decremented once per m_8119_ and set to 60
     * by attackTarget.
     */
    private int attackCooldown = 0;

    /**
     * Repeats the kill-pause check, strikes through m_7327_, and counts a kill when m_21224_
     * reports true for the target right after the hit.
     */
    private void attackTarget(LivingEntity target) {
        if (this.killsCount >= 3) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastKillTime < 450000) { // Still on cooldown
                this.m_6710_(null);
                setStealth(false);
                return;
            } else {
                this.killsCount = 0; // Reset counter after cooldown
            }
        }

        setStealth(false);
        this.m_7327_(target);

        // A kill is counted only when the hit lands while this tick runs; a target that dies later
        // from something else adds nothing to killsCount.
        if (target.m_21224_()) {
            this.killsCount++;
            this.lastKillTime = System.currentTimeMillis();
        }

        this.attackCooldown = 60; // 3 second cooldown
    }
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {

        float variantChange = this.m_217043_().m_188501_();
        // Bands are cumulative: up to 0.0001 gives 5, up to 0.0002 gives 4, up to 0.0003 gives 3,
        // up to 0.1 gives 2, up to 0.25 gives 1, otherwise 0. A draw of 0.05 gives 2, 0.2 gives 1,
        // 0.7 gives 0.
        if (variantChange <= 0.0001) {
            setVariant(5);
        } else if (variantChange <= 0.0002) {
            setVariant(4);
        } else if (variantChange <= 0.0003) {
            setVariant(3);
        } else if (variantChange <= 0.1f) {
            setVariant(2);
        } else if (variantChange <= 0.25f) {
            setVariant(1);
        }
        else {
            setVariant(0);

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
     * Defined with a false default in m_8097_; setAttacking writes it.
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


    /**
     * Reads the synced SLEEPING flag, so both the sleep goal and the client animation predicate
     * see the same value.
     */
    public boolean m_5803_() {
        return this.f_19804_.m_135370_(SLEEPING);
    }

    /**
     * Sleep position changes only on a real transition: falling asleep records the current block
     * and stands the cat up, waking resets it; setting the same value twice leaves SLEEP_POS
     * untouched.
     */
    public void setSleeping(boolean sleeping) {
        boolean wasSleeping = m_5803_();
        this.f_19804_.m_135381_(SLEEPING, sleeping);


        if (sleeping && !wasSleeping) {
            // Starting sleep
            f_19804_.m_135381_(SLEEP_POS, m_20183_());
            m_21839_(false); // Make sure not sitting
        } else if (!sleeping && wasSleeping) {
            // Waking up
            f_19804_.m_135381_(SLEEP_POS, BlockPos.f_121853_);
        }
    }


    public BlockPos getSleepPos() {
        return this.f_19804_.m_135370_(SLEEP_POS);
    }


    @Override
    protected SoundEvent m_7515_() {
        // Returning null while asleep leaves the cat silent for as long as it sleeps.
        if (m_5803_()) {
            return null; // No sound while sleeping
        }
        return SoundEvents.f_12173_; // Regular ambient sound
    }

    @Override
    public int m_8100_() {
        // The base class uses this value in ticks to space out ambient sounds.
        return 900; // Ambient sound interval in ticks
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12172_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12174_;
    }

    /**
     * Created once per entity from this instance and handed to GeckoLib through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Two controllers run side by side: the main one switches instantly (transition 0), while
        // the attack one overlays the attack clip with a 2-tick transition.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predijaguatiricae));
        controllers.add(new AnimationController<>(this, "attackController", 2, this::attackPredijaguatiricae));
    }
    private PlayState attackPredijaguatiricae(AnimationState animationState) {
        // The attack clip starts only once the controller has stopped; f_20911_ is cleared only
        // then, so a flag set mid-clip waits and fires the next clip afterwards.
        if(this.f_20911_ && animationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            animationState.getController().forceAnimationReset();
            animationState.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }

        return PlayState.CONTINUE;
    }


    private <T extends GeoAnimatable> PlayState predijaguatiricae(AnimationState<T> tAnimationState) {
        // Order of checks: sleep beats everything, then stillness or stealth, then movement.
        // Stillness means m_165925_ of the velocity is at most 1.0E-6.
        if (m_5803_()) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("sleep", Animation.LoopType.PLAY_ONCE).then("sleep_idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        } else if (m_20184_().m_165925_() <= 1.0E-6 || isStealth()) {
            // Standing still or stealth animations
            if (isStealth()) {
                // Stealth picks between a moving and an idle clip by the same velocity threshold;
                // a stealthy cat with zero velocity plays stealth_idle.
                if (m_20184_().m_165925_() > 1.0E-6) {
                    tAnimationState.getController().setAnimation(
                            RawAnimation.begin().then("stealth", Animation.LoopType.LOOP)
                    );
                } else {
                    tAnimationState.getController().setAnimation(
                            RawAnimation.begin().then("stealth_idle", Animation.LoopType.LOOP)
                    );
                }
                return PlayState.CONTINUE;
            } else {
                // The sit clips follow command 2, not DATA_SITTING, so they depend on what the
                // owner last ordered.
                if (getCommand() == 2) {
                    tAnimationState.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE).then("sit_idle", Animation.LoopType.LOOP));
                    return PlayState.CONTINUE;
                } else {
                    tAnimationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
                    return PlayState.CONTINUE;
                }
            }
        } else {
            // Movement animations
            if (m_20142_()) {
                // Run plays at speed 1.0 when m_20142_ is true; walk plays faster at 1.4.
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.0);
            } else {
                tAnimationState.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                tAnimationState.getController().setAnimationSpeed(1.4);
            }
            return PlayState.CONTINUE;
        }
    }
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        // Computed up front; when a tamed owner holds food and the cat is hurt, the base
        // interaction is skipped with PASS so the heal branch below handles it.
        InteractionResult type = this.m_21824_() && this.m_21830_(player) && this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_() ? InteractionResult.PASS : super.m_6071_(player, hand);
        if (this.m_9236_().f_46443_) {
            // The client only predicts: CONSUME for a player m_21830_ accepts, or for an untamed
            // cat clicked with the taming fish, otherwise PASS; the server decides the outcome.
            boolean canInteract = this.m_21830_(player) || !this.m_21824_() && itemstack.m_150930_(ModItems.TAMBAQUI_RAW.get());
            return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else if (this.m_21824_()) {
            if (!this.m_21830_(player)) {
                return InteractionResult.FAIL;
            }
            else if (item instanceof DyeItem dyeItem) {
                DyeColor newColor = dyeItem.m_41089_();
                // Clicking with a dye of the collar's current colour is not consumed and falls
                // through to the heal and command steps.
                if (newColor != this.getCollarColor()) {
                    this.setCollarColor(newColor);
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }

           }
            // Heals by the food's m_38744_ value and takes one item unless the player's f_35937_
            // ability flag is set; a cat at full health falls through to the command step.
            if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()){
                this.m_5634_((float)itemstack.getFoodProperties(this).m_38744_());
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
                this.m_146852_(GameEvent.f_157806_, this);
                return InteractionResult.SUCCESS;
            }
        }

        InteractionResult interactionresult = itemstack.m_41647_(player, this, hand);
        // The command is cycled only when neither the held item's own interaction nor the base
        // interaction returned SUCCESS, for a tamed cat clicked by a player m_21830_ accepts.
        if (interactionresult != InteractionResult.SUCCESS && type != InteractionResult.SUCCESS && this.m_21824_() && this.m_21830_(player)) {
            if (!player.m_6144_()) {
                // Cycle example: 0 becomes 1, 1 becomes 2, and 2 steps to 3 and is set back to 0,
                // so the message key ends in command_0, command_1 or command_2.
                this.setCommand(this.getCommand() + 1);
                if (this.getCommand() == 3) {
                    this.setCommand(0);
                }
                player.m_5661_(Component.m_237110_("entity.brazilian_expansion.all.command_" + this.getCommand(), new Object[]{this.m_7755_()}), true);
                boolean sit = this.getCommand() == 2;
                if (sit) {
                    this.forcedSit = true;
                } else {
                    this.forcedSit = false;
                }
                // Sitting is set from the new command every cycle, so leaving command 2 also
                // stands the cat up.
                this.m_21839_(sit);
                return InteractionResult.SUCCESS;
            }
        } else if(itemstack.m_150930_(ModItems.TAMBAQUI_RAW.get())) {
            // A tamed cat refuses the taming fish; for an untamed one the fish is taken unless the
            // f_35937_ ability flag is set, whatever the roll below gives.
            if (this.m_21824_()) {
                return InteractionResult.FAIL;
            } else {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
        // Taming needs m_188503_(5) to return 0 and Forge's tame event not to be cancelled;
        // success sets the tamer, stops the path, clears the target and sits the cat, then
        // broadcasts entity event 7, while failure broadcasts 6.
        if (this.f_19796_.m_188503_(5) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
            this.m_21828_(player);
            this.f_21344_.m_26573_();
            this.m_6710_(null);
            this.m_21839_(true);
            this.m_9236_().m_7605_(this, (byte)7);
        } else {
            this.m_9236_().m_7605_(this, (byte)6);
        }
        return InteractionResult.SUCCESS;}
        }
        // Reached when none of the branches above returned, including a sneaking owner for whom
        // m_6144_ blocks the command cycle.
        return type;
    }
    @Override
    public double m_20968_(@Nullable net.minecraft.world.entity.Entity lookingEntity) {
        if (isStealth()) {
            return 0.0D;
        }
        return super.m_20968_(lookingEntity);
    }

    /**
     * For a tamed cat: its owner counts as an ally, a tamable animal counts when m_21830_ accepts
     * the same owner, and anything else is judged by the owner's own m_7307_; untamed cats and
     * ownerless cases use the base rule.
     */
    public boolean m_7307_(Entity entityIn) {
        if (this.m_21824_()) {
            LivingEntity livingentity = this.m_269323_();
            if (entityIn == livingentity) {
                return true;
            }

            if (livingentity != null && entityIn instanceof TamableAnimal) {
                return ((TamableAnimal)entityIn).m_21830_(livingentity);
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entityIn);
            }
        }

        return super.m_7307_(entityIn);
    }


    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    /**
     * Package-private read of the synced trust flag, used by the avoid goal on every start and
     * continue check.
     */
    boolean isTrusting() {
        return this.f_19804_.m_135370_(DATA_TRUSTING);
    }

    /**
     * Every trust change re-runs reassessTrustingGoals, so the player-avoid goal is added or
     * removed at once.
     */
    private void setTrusting(boolean trusting) {
        this.f_19804_.m_135381_(DATA_TRUSTING, trusting);
        this.reassessTrustingGoals();
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("Sitting", this.m_21827_());
        compoundTag.m_128379_("ForcedToSit", this.forcedSit);
        compoundTag.m_128405_("Command", this.getCommand());
        compoundTag.m_128344_("CollarColor", (byte)this.getCollarColor().m_41060_());
        compoundTag.m_128405_("Variant", this.getVariant());
        // Add trust data
        compoundTag.m_128379_("Trusting", this.isTrusting());
        compoundTag.m_128379_("Sleeping", m_5803_());
        if (getSleepPos() != null && !getSleepPos().equals(BlockPos.f_121853_)) {
            compoundTag.m_128405_("SleepX", getSleepPos().m_123341_());
            compoundTag.m_128405_("SleepY", getSleepPos().m_123342_());
            compoundTag.m_128405_("SleepZ", getSleepPos().m_123343_());
        }
        compoundTag.m_128405_("SleepTimer", sleepTimer);
        compoundTag.m_128405_("SleepCooldown", sleepCooldown);

    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.m_21839_(compoundTag.m_128471_("Sitting"));
        this.forcedSit = compoundTag.m_128471_("ForcedToSit");
        // The collar is read only when a byte tag (NBT type 1) is present, matching the byte
        // written by save; otherwise the default red stays.
        if (compoundTag.m_128425_("CollarColor", 1)) {
            this.setCollarColor(DyeColor.m_41053_(compoundTag.m_128445_("CollarColor")));
        }
        this.setCommand(compoundTag.m_128451_("Command"));
        this.setVariant(compoundTag.m_128451_("Variant"));
        // Load trust data
        this.setTrusting(compoundTag.m_128471_("Trusting"));
        setSleeping(compoundTag.m_128471_("Sleeping"));
        if (compoundTag.m_128441_("SleepX")) {
            int x = compoundTag.m_128451_("SleepX");
            int y = compoundTag.m_128451_("SleepY");
            int z = compoundTag.m_128451_("SleepZ");
            f_19804_.m_135381_(SLEEP_POS, new BlockPos(x, y, z));
        }
        sleepTimer = compoundTag.m_128451_("SleepTimer");
        sleepCooldown = compoundTag.m_128451_("SleepCooldown");

    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COMMAND, 0);
        this.f_19804_.m_135372_(RUNNING, false);
        this.f_19804_.m_135372_(DATA_SITTING, false);
        this.f_19804_.m_135372_(STEALTH_MODE, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(IS_LYING, false);
        this.f_19804_.m_135372_(RELAX_STATE_ONE, false);
        this.f_19804_.m_135372_(STANDING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_COLLAR_COLOR, DyeColor.RED.m_41060_());
        this.f_19804_.m_135372_(DATA_TRUSTING, false);
        this.f_19804_.m_135372_(SLEEPING, false);
        this.f_19804_.m_135372_(SLEEP_POS, BlockPos.f_121853_);
    }


    public static AttributeSupplier.Builder createAttributes() {
        // Base values: f_22276_ 10, f_22279_ 0.30, f_22281_ 1, f_22277_ 15; m_7105_ later
        // overwrites the f_22276_ and f_22281_ bases.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10D)
                .m_22268_(Attributes.f_22279_, 0.30F)
                .m_22268_(Attributes.f_22281_, 1)
                .m_22268_(Attributes.f_22277_, 15);
    }

    @Override
    public void m_7105_(boolean tamed) {
        super.m_7105_(tamed);
        if (tamed) {
            this.m_21051_(Attributes.f_22276_).m_22100_(10.0);
            this.m_21153_(this.m_21233_());
            // Remove combat goals
            this.f_21346_.m_148105_().removeIf(goal ->
                    goal.m_26015_() instanceof NearestAttackableTargetGoal);

            this.f_21345_.m_148105_().removeIf(goal ->
                    goal.m_26015_() instanceof JaguatiricaMeleeAttackGoal);

        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(8.0);
        }
        this.m_21051_(Attributes.f_22281_).m_22100_(1.0);
    }



    /**
     * Blends relaxStateOneAmountO toward relaxStateOneAmount by partialTicks; neither field is
     * assigned in this class, so both stay at their default of 0.
     */
    public float getRelaxStateOneAmount(float partialTicks) {
        return Mth.m_14179_(partialTicks, this.relaxStateOneAmountO, this.relaxStateOneAmount);
    }

    private float relaxStateOneAmount;
    private float relaxStateOneAmountO;

    @Override
    public boolean m_20161_() {
        return m_6047_() || super.m_20161_();
    }



    private float getAttackDamage() {
        // Reads the current f_22281_ value, so the 1.0 base set in m_7105_ gives 1 damage per hit
        // unless modifiers change it.
        return (float) this.m_21133_(Attributes.f_22281_);
    }
    @Override
    public boolean m_7327_(Entity target) {
        if (target == null || !target.m_6084_()) return false;

        boolean successfulAttack = target.m_6469_(this.m_269291_().m_269333_(this),
                this.getAttackDamage());

        if (successfulAttack && target instanceof LivingEntity livingTarget) {
            livingTarget.m_7292_(new MobEffectInstance(
                    MobEffects.f_19597_,
                    60,
                    1,
                    false,
                    false
            ));

            // Push the target away from the attacker
            double knockbackStrength = 0.2;
            // The direction is the normalized offset from cat to target. Example: an offset of (3,
            // 0, 4) normalizes to (0.6, 0, 0.8), adding (0.12, 0.1, 0.16) to the target's
            // velocity; the upward 0.1 is fixed.
            Vec3 knockbackDirection = new Vec3(
                    target.m_20185_() - this.m_20185_(),
                    target.m_20186_() - this.m_20186_(),
                    target.m_20189_() - this.m_20189_()
            ).m_82541_();

            target.m_20256_(target.m_20184_().m_82520_(
                    knockbackDirection.f_82479_ * knockbackStrength,
                    0.1,
                    knockbackDirection.f_82481_ * knockbackStrength
            ));
        }

        return successfulAttack;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return TEMPT_INGREDIENT.test(stack);
    }


    /**
     * Ignores position and blocks entirely; it passes whenever random.m_188503_(3) is not 0.
     */
    public static boolean checkJaguatiricaSpawnRules(EntityType<Ocelot> type, LevelAccessor levelAccessor, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return random.m_188503_(3) != 0;
    }

    public DyeColor getCollarColor() {
        // Stored as the colour's m_41060_ id and converted back through DyeColor.m_41053_.
        return DyeColor.m_41053_(this.f_19804_.m_135370_(DATA_COLLAR_COLOR));
    }

    public void setCollarColor(DyeColor pCollarColor) {
        this.f_19804_.m_135381_(DATA_COLLAR_COLOR, pCollarColor.m_41060_());
    }

    @Override
    public void m_8024_() {
        if (this.m_21566_().m_24995_()) {
            double speedModifier = this.m_21566_().m_24999_();
            if (speedModifier == 0.6) {
                this.m_20124_(Pose.CROUCHING);
                this.m_6858_(false);
            } else if (speedModifier == 1.33) {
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

        // The m_6858_ value chosen above is replaced here by a threshold of 1.0: the avoid goal's
        // sprint 1.33 and follow-owner's 1.2 give true, while the stroll speeds 0.7 and 0.8 give
        // false.
        if (!this.m_21566_().m_24995_()) {
            this.m_6858_(false);
        } else {
            this.m_6858_(this.m_21566_().m_24999_() >= 1.0);
        }

        super.m_8024_();
    }
    public boolean shouldMove() {
        // Sitting and sleeping both block movement here, the same pair m_7023_ uses to zero the
        // move vector.
        return !isSitting() && !m_5803_(); // Prevent movement while sitting or sleeping
    }
    public boolean isStanding() {
        return this.f_19804_.m_135370_(STANDING);
    }

    public void setStanding(boolean standing) {
        this.f_19804_.m_135381_(STANDING, standing);
    }

    @Override
    public boolean shouldFollow() {
        return this.getCommand() == 1;
    }

    public void setCommand(int command) {
        this.f_19804_.m_135381_(COMMAND, command);
    }

    public int getCommand() {
        return this.f_19804_.m_135370_(COMMAND);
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

    public boolean isStealth() {
        return this.f_19804_.m_135370_(STEALTH_MODE);
    }



    @Override
    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        OcelotEntity ocelotEntity = ModEntities.JAGUATIRICA.get().m_20615_(pLevel);

        if (pOtherParent instanceof OcelotEntity otherParent) {
            // Variant determination logic
            RandomSource random = this.m_217043_();
            float mutationChance = random.m_188501_();

            // 5% chance for the rare mutation
            if (mutationChance <= 0.05f) {
                ocelotEntity.setVariant(5);
            }
            // Next 10%: random variant
            else if (mutationChance <= 0.15f) {
                // Random trait among 5 possible variants
                ocelotEntity.setVariant(random.m_188503_(5));
            }
            // Normal inheritance
            else {
                // 50% chance to inherit from either parent
                if (random.m_188499_()) {
                    ocelotEntity.setVariant(this.getVariant());
                } else {
                    ocelotEntity.setVariant(otherParent.getVariant());
                }
            }
        } else {
            // Fallback to this entity's variant if no proper parent
            ocelotEntity.setVariant(this.getVariant());
        }

        return ocelotEntity;
    }
    /**
     * Melee goal that refuses to start or continue while the cat is asleep or holding something in
     * m_21205_, and otherwise defers to the base melee logic; taming removes it by this type.
     */
    static class JaguatiricaMeleeAttackGoal extends MeleeAttackGoal {
        public JaguatiricaMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(mob, speedModifier, followingTargetEvenIfNotSeen);
        }

        // Note the f_25540_ is the field for the mob from the superclass MeleeAttackGoal

        @Override
        public boolean m_8036_() {
            // Check if the entity is sleeping, return false if so
            if (this.f_25540_ instanceof OcelotEntity &&
                    ((OcelotEntity)this.f_25540_).m_5803_()) {
                return false;
            }
            // First check if the mob has empty hands
            if (!this.f_25540_.m_21205_().m_41619_()) {
                return false;
            }

            // If hands are empty, proceed with normal melee attack check
            return super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            // Check if the entity is sleeping, return false if so
            if (this.f_25540_ instanceof OcelotEntity &&
                    ((OcelotEntity)this.f_25540_).m_5803_()) {
                return false;
            }

            // First check if the mob has empty hands
            if (!this.f_25540_.m_21205_().m_41619_()) {
                return false;
            }

            // If hands are empty, proceed with normal melee attack continue check
            return super.m_8045_();
        }
    }

    /**
     * Requires m_45784_ to accept the cat and m_46855_ to find nothing in its box; spots below
     * worldIn.m_5736_() fail, and above it the block underneath must be Blocks.f_50440_ or carry
     * the BlockTags.f_13035_ tag.
     */
    public boolean m_6914_(LevelReader worldIn) {
        if (worldIn.m_45784_(this) && !worldIn.m_46855_(this.m_20191_())) {
            BlockPos blockpos = this.m_20183_();
            if (blockpos.m_123342_() < worldIn.m_5736_()) {
                return false;
            } else {
                BlockState blockstate = worldIn.m_8055_(blockpos.m_7495_());
                return blockstate.m_60713_(Blocks.f_50440_) || blockstate.m_204336_(BlockTags.f_13035_);
            }
        } else {
            return false;
        }
    }

    /**
     * Avoid goal that stays dormant whenever the cat is trusting, both when deciding to start and
     * on every continue check; constructed with 16 blocks range, 0.8 walk and 1.33 sprint
     * modifiers.
     */
    static class JaguatiricaAvoidEntityGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
        private final OcelotEntity jaguatirica;

        public JaguatiricaAvoidEntityGoal(OcelotEntity jaguatirica, Class<T> avoidClass, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
            super(jaguatirica, avoidClass, maxDistance, walkSpeedModifier, sprintSpeedModifier, EntitySelector.f_20406_::test);
            this.jaguatirica = jaguatirica;
        }

        /**
         * Trust is checked before the base avoid test, so a trusting cat never reaches the base
         * goal's search.
         */
        public boolean m_8036_() {
            return !this.jaguatirica.isTrusting() && super.m_8036_();
        }

        public boolean m_8045_() {
            return !this.jaguatirica.isTrusting() && super.m_8045_();
        }

    }
}
