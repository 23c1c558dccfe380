package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.client.BEAdvancementRegistry;
import com.selnovel.brazilian_expansion.client.BEBossEvent;
import com.selnovel.brazilian_expansion.client.ForgeClientEvents;
import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ai.MPEntityMoveHelper;
import com.selnovel.brazilian_expansion.entity.ai.MPPathNavigateGround;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.particle.BeParticles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MapinguariEntity extends Monster implements GeoAnimatable, ForgeClientEvents.ShakesScreen, Enemy {

    /**
     * Every accessor here is registered against this class and gets its starting value in m_8097_.
     * Getters and setters go through f_19804_ rather than plain fields, so the GeckoLib controller
     * in registerControllers branches on the same flags and timers that m_8107_ updates. The
     * Boolean accessors are state flags; the Integer ones are their countdowns or small codes.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_SLEEPING = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_GOING_TO_SLEEP = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_WAKING_UP = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_INVULNERABLE = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_IS_MOVING = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_AMBIENT_SOUND_TIMER = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Holds 0 for no action, 1 to 3 for a melee swing type, and 4, 5, 6 and 7 for values written
     * by startRoar, startCall, startSpecial1 and startSpecial2. The controller tests the roar,
     * call and special flags before it looks at this value, and every finish method writes 0 back,
     * so 4 to 7 do not become attack-clip names while those flags are set.
     */
    private static final EntityDataAccessor<Integer> DATA_ATTACK_STATE = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_ROARING = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_ROAR_TIMER = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_CALLING = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_CALL_TIMER = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_SPECIAL1 = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_SPECIAL1_TIMER = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_SPECIAL2 = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_SPECIAL2_TIMER = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Holds PHASE_1 (0) or PHASE_2 (1). During play only startTransformation moves it forward, and
     * m_7378_ restores it from the Phase key; nothing in this class writes PHASE_1 back once phase
     * 2 has begun.
     */
    private static final EntityDataAccessor<Integer> DATA_PHASE = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_TRANSFORMING = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_FAKE_DEATH = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_FAKE_DEATH_TIMER = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Counts the transformation down from RESURRECTION_ANIMATION_TIME. startTransformation sets it
     * and handleTransformation reads and decrements it.
     */
    private static final EntityDataAccessor<Integer> DATA_RESURRECTION_TIMER = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Boolean> DATA_DYING = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counts the scripted death down from DEATH_ANIMATION_TIME. handleDeath splits this count into
     * an orb stretch above FINAL_DEATH_WAIT_TIME, a particle-only stretch down to 1, and removal
     * at 0.
     */
    private static final EntityDataAccessor<Integer> DATA_DEATH_TIMER = SynchedEntityData.m_135353_(MapinguariEntity.class, EntityDataSerializers.f_135028_);

    /**
     * handlePlayerMusic does its work once every MUSIC_CHECK_INTERVAL calls. A tracked player
     * counts as in combat for MUSIC_TIMEOUT of the boss's f_19797_ steps after their last refresh.
     * MUSIC_RANGE is squared to 1600 before it is compared with m_20280_, which is the same bound
     * that hasPlayersNearby hard-codes.
     */
    private static final int MUSIC_CHECK_INTERVAL = 20;
    private static final int MUSIC_TIMEOUT = 2400;
    private static final double MUSIC_RANGE = 40.0;

    /**
     * Keyed by player UUID. Entries are created on the first recorded combat and removed when the
     * player drops out of range, stops counting as in combat, or leaves tracking through m_6452_.
     * The whole map is cleared whenever a busy state, fake death or death stops the music.
     */
    private final Map<UUID, PlayerMusicData> playerMusicData = new HashMap<>();
    private int musicCheckTimer = 0;

    /**
     * Music bookkeeping for one player. lastCombatTick stores the boss's f_19797_ value, not the
     * player's, so the subtraction in handlePlayerMusic compares two values taken from the same
     * counter. The two phase flags record which theme was last sent, so a theme is not sent again
     * on every check.
     */
    private static class PlayerMusicData {
        private boolean phase1MusicActive = false;
        private boolean phase2MusicActive = false;
        private int lastCombatTick = 0;
        private boolean isDead = false;
        private boolean musicStopped = false;
        private UUID playerId;

        public PlayerMusicData(UUID playerId) {
            this.playerId = playerId;
        }

        /**
         * Called both from onPlayerCombat when the player hurts the boss and on each in-combat
         * pass of handlePlayerMusic. Because it also clears isDead and musicStopped, a refreshed
         * entry is treated as live again.
         */
        public void updateCombat(int currentTick) {
            this.lastCombatTick = currentTick;
            this.isDead = false;
            this.musicStopped = false;
        }

        public boolean shouldStopMusic(int currentTick) {
            return !isDead && !musicStopped && (currentTick - lastCombatTick) > MUSIC_TIMEOUT;
        }

        public void reset() {
            phase1MusicActive = false;
            phase2MusicActive = false;
            lastCombatTick = 0;
            isDead = true;
            musicStopped = true;
        }
    }

    /**
     * Both constants are compared with the special1 countdown, which starts at
     * SPECIAL1_ANIMATION_DURATION (110) and is read before it is decremented. The wind-up effects
     * run while the countdown reads 59 down to 44, the boom fires when it reads 43 (the 68th call
     * of handleSpecial1), and the trail toward the target follows from 42 down to 31.
     */
    private static final int SONIC_BOOM_TRIGGER = 43;
    private static final int WINDUP_START_TICK = 59;
    /**
     * This counter is never reset, so the every-other-call alternation in the wind-up carries on
     * from wherever the previous special1 left it.
     */
    private int sonicBoomParticleCounter = 0;

    /**
     * Created in the constructor and shown to players through m_6457_ and m_6452_. m_8107_ and the
     * state handlers rewrite its title, color and progress.
     */
    private BEBossEvent bossEvent;

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Counts consecutive tail passes of m_8107_ in which hasPlayersNearby finds no live player
     * within its bound. When it reaches SLEEP_COOLDOWN (100), startSleeping is tried; any nearby
     * player resets it to 0.
     */
    private int noPlayerTime = 0;
    private static final int SLEEP_COOLDOWN = 100;

    /**
     * wakeUp sets this to 245 and each waking pass of m_8107_ decrements it. SHAKE_UP is applied
     * when it reads 215, after the 30th decrement, and finishWakingUp runs once it reaches 0.
     */
    private int wakeUpAnimationTimer = 0;
    private static final int WAKE_UP_ANIMATION_TIME = 245;

    /**
     * Makes the wake-up sound play once per wake: wakeUp clears it and the first waking pass plays
     * the sound and sets it.
     */
    private boolean playedUpSound = false;

    /**
     * startSleeping sets this to DOWN_ANIMATION_TIME. After 40 going-to-sleep passes the boss
     * switches to sleeping and DATA_INVULNERABLE is dropped.
     */
    private int downAnimationTimer = 0;
    private static final int DOWN_ANIMATION_TIME = 40;

    /**
     * Bounds for the gap between ambient sounds. scheduleNextAmbientSound takes
     * MIN_AMBIENT_INTERVAL and adds m_188503_ over a span of 401.
     */
    private static final int MIN_AMBIENT_INTERVAL = 400;
    private static final int MAX_AMBIENT_INTERVAL = 800;

    /**
     * The melee goal writes this when a swing starts: 35 in phase 1, and 25, 25 or 20 in phase 2
     * by attack type. m_8107_ counts it down. While it is above 0 the boss is held still and the
     * goal starts no new swing; when it reaches 0, DATA_ATTACK_STATE is reset.
     */
    public int attackTimer = 0;
    public boolean damageDealt = false;

    private BlockPos lastStepPos = BlockPos.f_121853_;
    private int lastStepTick = 0;
    /**
     * The gap between step sounds. updateMovementState reloads it with 15 after each step and
     * resets it to 0 when movement stops, so the first step after standing still sounds at once.
     */
    private int stepCooldown = 0;

    private boolean collectedLoot = false;
    private List<ItemStack> deathItems = new ArrayList<>();
    /**
     * Set by m_6667_ and by m_6469_ on a phase-2 lethal hit. startDeath rolls the loot table only
     * when this is non-null.
     */
    private DamageSource deathDamageSource = null;

    /**
     * timeSinceLastAbility counts m_8107_ passes that have a target and no busy state. When it
     * reaches nextAbilityTime, which is 600 plus m_188503_(400), a roar or a call starts and both
     * values are set again.
     */
    private int timeSinceLastAbility = 0;
    private static final int MIN_ABILITY_COOLDOWN = 600;
    private static final int MAX_ABILITY_COOLDOWN = 1000;
    private int nextAbilityTime = 0;

    /**
     * Whenever either special starts, both special cooldowns are reloaded together with
     * SPECIAL_COOLDOWN (800). Phase 2 therefore gets at most one special start per 800 passes in
     * which handleSpecialAbilities decrements them.
     */
    private static final int SPECIAL_COOLDOWN = 800;
    private int special1CooldownTimer = 0;
    private int special2CooldownTimer = 0;

    /**
     * Starting values of the countdowns for the timed states. A roar shakes while reading 140 to
     * 100, draws rings at 100, 80 and 60, and schedules its push at 100. A call shakes from 100 to
     * 70 and applies debuffs at 70. Special2 stands still while above 20 and then chases.
     */
    private static final int ROAR_ANIMATION_DURATION = 166;
    private static final int CALL_ANIMATION_DURATION = 113;
    private static final int SPECIAL1_ANIMATION_DURATION = 110;
    private static final int SPECIAL2_ANIMATION_DURATION = 40;

    /**
     * Swing lengths for phase-2 attack types 1, 2 and 3. In phase 1 the melee goal uses a fixed 35
     * instead.
     */
    private static final int PUNCH1_DURATION = 25;
    private static final int PUNCH2_DURATION = 25;
    private static final int PUNCH3_DURATION = 20;
    /**
     * Fake death lasts 200 calls of handleFakeDeath, reading 200 down to 1, before
     * startTransformation takes over.
     */
    private static final int FAKE_DEATH_ANIMATION_TIME = 200;

    /**
     * Transformation lasts 190 calls of handleTransformation. The burst effects play while the
     * count reads above 150 (the first 40 calls) and the ground dust while it reads above 180 (the
     * first 10).
     */
    private static final int RESURRECTION_ANIMATION_TIME = 190;
    public static final int PHASE_1 = 0;
    public static final int PHASE_2 = 1;

    /**
     * From 200 down to 88, handleDeath drops an orb batch on every read divisible by 5 (200, 195
     * and so on to 90, which makes 23 batches). From 87 it switches to particles only until the
     * count reaches 0.
     */
    private static final int DEATH_ANIMATION_TIME = 200;
    private static final int FINAL_DEATH_WAIT_TIME = 87;

    /**
     * Roar, call, wake-up and the specials raise this, and each m_8119_ call lowers it by 0.02.
     * SHAKE_ROAR's 4.0 therefore decays over 200 calls, and the sonic boom's 8.0 over 400.
     */
    private float screenShakeAmount = 0.0f;
    private static final float SHAKE_ROAR = 4.0f;
    private static final float SHAKE_CALL = 2.0f;
    private static final float SHAKE_ATTACK = 0.8f;
    private static final float SHAKE_UP = 2.5f;
    private static final float SHAKE_WALK = 0.4f;
    private static final float SHAKE_PUNCH = 1.2f;

    /**
     * The victim chosen when a special starts. The special handlers turn the head toward it and
     * special2 also paths toward it; both finish methods set it back to null.
     */
    private LivingEntity specialTarget = null;
    private boolean specialDamageDealt = false;
    private int lookTick = 0;

    /**
     * Orb batches are computed from FIRST_KILL_XP while isFirstKill is true and from BASE_XP
     * otherwise. handleDeath sets it false just before removal, and the value is saved under the
     * FirstKill key.
     */
    private static final int BASE_XP = 500;
    private static final int FIRST_KILL_XP = 12000;
    private boolean isFirstKill = true;

    /**
     * After REGEN_DELAY (2400) free passes without a live target, each further pass adds
     * REGEN_AMOUNT, capped at m_21233_. Raising the value from 100 to 350 that way takes 125
     * passes.
     */
    private static final int REGEN_DELAY = 2400;
    private int noCombatTimer = 0;
    private static final float REGEN_AMOUNT = 2.0f;

    private boolean persistenceRequired;

    /**
     * Builds the boss bar from m_5446_ and rolls the first ability delay with the same formula
     * handleTimedAbilities uses for later rolls. f_21342_ is replaced with MPEntityMoveHelper
     * using 7.0f.
     */
    public MapinguariEntity(EntityType<? extends MapinguariEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 100;
        this.bossEvent = new BEBossEvent(this.m_5446_(), 0);
        this.nextAbilityTime = MIN_ABILITY_COOLDOWN + this.f_19796_.m_188503_(MAX_ABILITY_COOLDOWN - MIN_ABILITY_COOLDOWN);
        this.f_21342_ = new MPEntityMoveHelper(this, 7.0f);
    }

    /**
     * Base values for the attributes. finishTransformation later overwrites f_22279_, f_22281_ and
     * f_22284_ for phase 2, moving them from 0.24, 12 and 12 to 0.26, 16 and 14.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21183_()
                .m_22268_(Attributes.f_22279_, 0.24D)
                .m_22268_(Attributes.f_22276_, 350.0D)
                .m_22268_(Attributes.f_22284_, 12.0D)
                .m_22268_(Attributes.f_22285_, 4.0D)
                .m_22268_(Attributes.f_22278_, 0.7D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22282_, 2.5D);
    }

    /**
     * super runs first, then each accessor declared above gets its starting value. An accessor
     * added to the class needs its own line here, because the getters read it through f_19804_.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_SLEEPING, false);
        this.f_19804_.m_135372_(DATA_GOING_TO_SLEEP, false);
        this.f_19804_.m_135372_(DATA_WAKING_UP, false);
        this.f_19804_.m_135372_(DATA_INVULNERABLE, false);
        this.f_19804_.m_135372_(DATA_IS_MOVING, false);
        this.f_19804_.m_135372_(DATA_ATTACK_STATE, 0);
        this.f_19804_.m_135372_(DATA_AMBIENT_SOUND_TIMER, 0);
        this.f_19804_.m_135372_(DATA_ROARING, false);
        this.f_19804_.m_135372_(DATA_ROAR_TIMER, 0);
        this.f_19804_.m_135372_(DATA_CALLING, false);
        this.f_19804_.m_135372_(DATA_CALL_TIMER, 0);
        this.f_19804_.m_135372_(DATA_SPECIAL1, false);
        this.f_19804_.m_135372_(DATA_SPECIAL1_TIMER, 0);
        this.f_19804_.m_135372_(DATA_SPECIAL2, false);
        this.f_19804_.m_135372_(DATA_SPECIAL2_TIMER, 0);
        this.f_19804_.m_135372_(DATA_PHASE, PHASE_1);
        this.f_19804_.m_135372_(DATA_TRANSFORMING, false);
        this.f_19804_.m_135372_(DATA_FAKE_DEATH, false);
        this.f_19804_.m_135372_(DATA_FAKE_DEATH_TIMER, 0);
        this.f_19804_.m_135372_(DATA_RESURRECTION_TIMER, 0);
        this.f_19804_.m_135372_(DATA_DYING, false);
        this.f_19804_.m_135372_(DATA_DEATH_TIMER, 0);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Each key is read only when m_128441_ finds it, so a tag without that key keeps the value
        // from m_8097_ or the field initializer.
        if (compoundTag.m_128441_("Variant")) this.setVariant(compoundTag.m_128451_("Variant"));
        if (compoundTag.m_128441_("Sleeping")) this.setSleeping(compoundTag.m_128471_("Sleeping"));
        if (compoundTag.m_128441_("GoingToSleep")) this.setGoingToSleep(compoundTag.m_128471_("GoingToSleep"));
        if (compoundTag.m_128441_("WakingUp")) this.setWakingUp(compoundTag.m_128471_("WakingUp"));
        // Goes through m_20331_, which this class redirects to DATA_INVULNERABLE.
        if (compoundTag.m_128441_("Invulnerable")) this.m_20331_(compoundTag.m_128471_("Invulnerable"));
        if (compoundTag.m_128441_("IsMoving")) this.setMoving(compoundTag.m_128471_("IsMoving"));
        if (compoundTag.m_128441_("NoPlayerTime")) this.noPlayerTime = compoundTag.m_128451_("NoPlayerTime");
        if (compoundTag.m_128441_("WakeUpAnimationTimer")) this.wakeUpAnimationTimer = compoundTag.m_128451_("WakeUpAnimationTimer");
        if (compoundTag.m_128441_("DownAnimationTimer")) this.downAnimationTimer = compoundTag.m_128451_("DownAnimationTimer");
        if (compoundTag.m_128441_("PlayedUpSound")) this.playedUpSound = compoundTag.m_128471_("PlayedUpSound");
        if (compoundTag.m_128441_("AmbientSoundTimer")) this.setAmbientSoundTimer(compoundTag.m_128451_("AmbientSoundTimer"));
        if (compoundTag.m_128441_("LastStepTick")) this.lastStepTick = compoundTag.m_128451_("LastStepTick");
        if (compoundTag.m_128441_("Roaring")) this.setRoaring(compoundTag.m_128471_("Roaring"));
        if (compoundTag.m_128441_("Calling")) this.setCalling(compoundTag.m_128471_("Calling"));
        if (compoundTag.m_128441_("RoarTimer")) this.setRoarTimer(compoundTag.m_128451_("RoarTimer"));
        if (compoundTag.m_128441_("CallTimer")) this.setCallTimer(compoundTag.m_128451_("CallTimer"));
        if (compoundTag.m_128441_("TimeSinceLastAbility")) this.timeSinceLastAbility = compoundTag.m_128451_("TimeSinceLastAbility");
        if (compoundTag.m_128441_("NextAbilityTime")) this.nextAbilityTime = compoundTag.m_128451_("NextAbilityTime");
        if (compoundTag.m_128441_("Special1")) this.setSpecial1(compoundTag.m_128471_("Special1"));
        if (compoundTag.m_128441_("Special1Timer")) this.setSpecial1Timer(compoundTag.m_128451_("Special1Timer"));
        if (compoundTag.m_128441_("Special2")) this.setSpecial2(compoundTag.m_128471_("Special2"));
        if (compoundTag.m_128441_("Special2Timer")) this.setSpecial2Timer(compoundTag.m_128451_("Special2Timer"));
        if (compoundTag.m_128441_("Special1Cooldown")) this.special1CooldownTimer = compoundTag.m_128451_("Special1Cooldown");
        if (compoundTag.m_128441_("Special2Cooldown")) this.special2CooldownTimer = compoundTag.m_128451_("Special2Cooldown");
        // setPhase with PHASE_2 also calls bossEvent.setPhase2, and bossEvent already exists
        // because the constructor created it.
        if (compoundTag.m_128441_("Phase")) this.setPhase(compoundTag.m_128451_("Phase"));
        if (compoundTag.m_128441_("Transforming")) this.setTransforming(compoundTag.m_128471_("Transforming"));
        if (compoundTag.m_128441_("FakeDeath")) this.setFakeDeath(compoundTag.m_128471_("FakeDeath"));
        if (compoundTag.m_128441_("FakeDeathTimer")) this.setFakeDeathTimer(compoundTag.m_128451_("FakeDeathTimer"));
        if (compoundTag.m_128441_("ResurrectionTimer")) this.setResurrectionTimer(compoundTag.m_128451_("ResurrectionTimer"));
        if (compoundTag.m_128441_("Dying")) this.setDying(compoundTag.m_128471_("Dying"));
        if (compoundTag.m_128441_("DeathTimer")) this.setDeathTimer(compoundTag.m_128451_("DeathTimer"));
        if (compoundTag.m_128441_("FirstKill")) this.isFirstKill = compoundTag.m_128471_("FirstKill");
        if (compoundTag.m_128441_("PersistenceRequired")) this.persistenceRequired = compoundTag.m_128471_("PersistenceRequired");
        if (compoundTag.m_128441_("NoCombatTimer")) this.noCombatTimer = compoundTag.m_128451_("NoCombatTimer");
    }

    /**
     * The keys written here must match the strings that m_7378_ reads. Attack state, attackTimer,
     * the special target and the music map are not written, so after a reload they start from
     * their defaults.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Variant", this.getVariant());
        compoundTag.m_128379_("Sleeping", this.m_5803_());
        compoundTag.m_128379_("GoingToSleep", this.isGoingToSleep());
        compoundTag.m_128379_("WakingUp", this.isWakingUp());
        compoundTag.m_128379_("Invulnerable", this.m_20147_());
        compoundTag.m_128379_("IsMoving", this.isMoving());
        compoundTag.m_128405_("NoPlayerTime", this.noPlayerTime);
        compoundTag.m_128405_("WakeUpAnimationTimer", this.wakeUpAnimationTimer);
        compoundTag.m_128405_("DownAnimationTimer", this.downAnimationTimer);
        compoundTag.m_128379_("PlayedUpSound", this.playedUpSound);
        compoundTag.m_128405_("AmbientSoundTimer", this.getAmbientSoundTimer());
        compoundTag.m_128405_("LastStepTick", this.lastStepTick);
        compoundTag.m_128379_("Roaring", this.isRoaring());
        compoundTag.m_128379_("Calling", this.isCalling());
        compoundTag.m_128405_("RoarTimer", this.getRoarTimer());
        compoundTag.m_128379_("PersistenceRequired", true);
        compoundTag.m_128405_("CallTimer", this.getCallTimer());
        compoundTag.m_128405_("TimeSinceLastAbility", this.timeSinceLastAbility);
        compoundTag.m_128405_("NextAbilityTime", this.nextAbilityTime);
        compoundTag.m_128379_("Special1", this.isSpecial1());
        compoundTag.m_128405_("Special1Timer", this.getSpecial1Timer());
        compoundTag.m_128379_("Special2", this.isSpecial2());
        compoundTag.m_128405_("Special2Timer", this.getSpecial2Timer());
        compoundTag.m_128405_("Special1Cooldown", this.special1CooldownTimer);
        compoundTag.m_128405_("Special2Cooldown", this.special2CooldownTimer);
        compoundTag.m_128405_("Phase", this.getPhase());
        compoundTag.m_128379_("Transforming", this.isTransforming());
        compoundTag.m_128379_("FakeDeath", this.isFakeDeath());
        compoundTag.m_128405_("FakeDeathTimer", this.getFakeDeathTimer());
        compoundTag.m_128405_("ResurrectionTimer", this.getResurrectionTimer());
        compoundTag.m_128379_("Dying", this.isDying());
        compoundTag.m_128405_("DeathTimer", this.getDeathTimer());
        compoundTag.m_128379_("FirstKill", this.isFirstKill);
        compoundTag.m_128405_("NoCombatTimer", this.noCombatTimer);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getPhase() {
        return this.f_19804_.m_135370_(DATA_PHASE);
    }

    /**
     * Only a move to PHASE_2 touches the boss bar. The null check covers any call made before the
     * constructor body has assigned bossEvent.
     */
    public void setPhase(int phase) {
        this.f_19804_.m_135381_(DATA_PHASE, phase);
        if (phase == PHASE_2 && this.bossEvent != null) {
            this.bossEvent.setPhase2();
        }
    }

    public boolean isTransforming() {
        return this.f_19804_.m_135370_(DATA_TRANSFORMING);
    }

    public void setTransforming(boolean v) {
        this.f_19804_.m_135381_(DATA_TRANSFORMING, v);
    }

    public boolean isFakeDeath() {
        return this.f_19804_.m_135370_(DATA_FAKE_DEATH);
    }

    public void setFakeDeath(boolean v) {
        this.f_19804_.m_135381_(DATA_FAKE_DEATH, v);
    }

    public int getFakeDeathTimer() {
        return this.f_19804_.m_135370_(DATA_FAKE_DEATH_TIMER);
    }

    public void setFakeDeathTimer(int v) {
        this.f_19804_.m_135381_(DATA_FAKE_DEATH_TIMER, v);
    }

    public int getResurrectionTimer() {
        return this.f_19804_.m_135370_(DATA_RESURRECTION_TIMER);
    }

    public void setResurrectionTimer(int v) {
        this.f_19804_.m_135381_(DATA_RESURRECTION_TIMER, v);
    }

    public boolean isDying() {
        return this.f_19804_.m_135370_(DATA_DYING);
    }

    public void setDying(boolean v) {
        this.f_19804_.m_135381_(DATA_DYING, v);
    }

    public int getDeathTimer() {
        return this.f_19804_.m_135370_(DATA_DEATH_TIMER);
    }

    public void setDeathTimer(int v) {
        this.f_19804_.m_135381_(DATA_DEATH_TIMER, v);
    }

    /**
     * Overridden to read DATA_SLEEPING, so every call to m_5803_, from inside or outside this
     * class, returns this boss's sleep flag.
     */
    @Override
    public boolean m_5803_() {
        return this.f_19804_.m_135370_(DATA_SLEEPING);
    }

    public void setSleeping(boolean v) {
        this.f_19804_.m_135381_(DATA_SLEEPING, v);
    }

    public boolean isGoingToSleep() {
        return this.f_19804_.m_135370_(DATA_GOING_TO_SLEEP);
    }

    public void setGoingToSleep(boolean v) {
        this.f_19804_.m_135381_(DATA_GOING_TO_SLEEP, v);
    }

    public boolean isWakingUp() {
        return this.f_19804_.m_135370_(DATA_WAKING_UP);
    }

    public void setWakingUp(boolean v) {
        this.f_19804_.m_135381_(DATA_WAKING_UP, v);
    }

    /**
     * m_20147_ and m_20331_ are redirected to DATA_INVULNERABLE. Every start method sets the flag,
     * every finish method clears it, and m_6469_ returns false at once while it is set.
     */
    @Override
    public boolean m_20147_() {
        return this.f_19804_.m_135370_(DATA_INVULNERABLE);
    }

    public void m_20331_(boolean v) {
        this.f_19804_.m_135381_(DATA_INVULNERABLE, v);
    }

    public boolean isMoving() {
        return this.f_19804_.m_135370_(DATA_IS_MOVING);
    }

    public void setMoving(boolean v) {
        this.f_19804_.m_135381_(DATA_IS_MOVING, v);
    }

    public int getAmbientSoundTimer() {
        return this.f_19804_.m_135370_(DATA_AMBIENT_SOUND_TIMER);
    }

    public void setAmbientSoundTimer(int v) {
        this.f_19804_.m_135381_(DATA_AMBIENT_SOUND_TIMER, v);
    }

    public boolean isRoaring() {
        return this.f_19804_.m_135370_(DATA_ROARING);
    }

    public void setRoaring(boolean roaring) {
        this.f_19804_.m_135381_(DATA_ROARING, roaring);
    }

    public boolean isCalling() {
        return this.f_19804_.m_135370_(DATA_CALLING);
    }

    public void setCalling(boolean calling) {
        this.f_19804_.m_135381_(DATA_CALLING, calling);
    }

    public int getRoarTimer() {
        return this.f_19804_.m_135370_(DATA_ROAR_TIMER);
    }

    public void setRoarTimer(int timer) {
        this.f_19804_.m_135381_(DATA_ROAR_TIMER, timer);
    }

    public int getCallTimer() {
        return this.f_19804_.m_135370_(DATA_CALL_TIMER);
    }

    public void setCallTimer(int timer) {
        this.f_19804_.m_135381_(DATA_CALL_TIMER, timer);
    }

    public void setAttackState(int state) {
        this.f_19804_.m_135381_(DATA_ATTACK_STATE, state);
    }

    public int getAttackState() {
        return this.f_19804_.m_135370_(DATA_ATTACK_STATE);
    }

    public void setSpecial1(boolean v) {
        this.f_19804_.m_135381_(DATA_SPECIAL1, v);
    }

    public boolean isSpecial1() {
        return this.f_19804_.m_135370_(DATA_SPECIAL1);
    }

    public void setSpecial1Timer(int v) {
        this.f_19804_.m_135381_(DATA_SPECIAL1_TIMER, v);
    }

    public int getSpecial1Timer() {
        return this.f_19804_.m_135370_(DATA_SPECIAL1_TIMER);
    }

    public void setSpecial2(boolean v) {
        this.f_19804_.m_135381_(DATA_SPECIAL2, v);
    }

    public boolean isSpecial2() {
        return this.f_19804_.m_135370_(DATA_SPECIAL2);
    }

    public void setSpecial2Timer(int v) {
        this.f_19804_.m_135381_(DATA_SPECIAL2_TIMER, v);
    }

    public int getSpecial2Timer() {
        return this.f_19804_.m_135370_(DATA_SPECIAL2_TIMER);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * GeckoLib timing follows the entity's own f_19797_ counter.
     */
    @Override
    public double getTick(Object object) {
        return this.f_19797_;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The variant is drawn through m_188503_(3), and persistenceRequired is set before super
        // handles the rest of the spawn setup.
        this.setVariant(this.f_19796_.m_188503_(3));
        this.persistenceRequired = true;
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    /**
     * Order is the priority. Dying overrides everything, sleeping freezes the boss, the phase-1
     * thresholds come next, then each exclusive state handler. Every handler returns before the
     * code after super.m_8107_, so none of it runs while such a state is active; only the
     * special2 chase stretch runs super.m_8107_ itself.
     */
    @Override
    public void m_8107_() {
        if (this.isDying()) {
            this.handleDeath();
            return;
        }

        // The sleeping branch freezes navigation and motion, keeps the ambient timer running
        // (m_8032_ stays silent while asleep) and returns before the base step. m_6469_ calls
        // wakeUp when the sleeping boss is hit.
        if (this.m_5803_()) {
            this.f_21344_.m_26573_();
            this.m_20256_(Vec3.f_82478_);
            this.updateSoundTimers();
            return;
        }

        // Backstop for a phase-1 value that reaches this step at 0 or below without passing
        // through m_6469_'s check. m_21153_(2.0f) lifts the value back above zero before fake
        // death begins.
        if (!this.m_9236_().f_46443_ && this.getPhase() == PHASE_1 && this.m_21223_() <= 0) {
            this.m_21153_(2.0f);
            this.startPhaseTransition();
            return;
        }

        // In phase 1, a value of 10 or below starts fake death. The zero case is tested first, so
        // a non-positive value is raised to 2.0 before this branch could catch it.
        if (!this.m_9236_().f_46443_ && this.getPhase() == PHASE_1 && this.m_21223_() <= 10 && !this.isFakeDeath() && !this.isTransforming() && !this.isDying()) {
            this.startPhaseTransition();
            return;
        }

        // Once fake death starts, every later step comes here until handleFakeDeath hands over to
        // transformation. The bar is rewritten on every 20th f_19797_ value, with progress held at
        // 0.
        if (this.isFakeDeath()) {
            this.handleFakeDeath();
            if (this.f_19797_ % 20 == 0) {
                bossEvent.m_142711_(0f);
                bossEvent.m_6456_(Component.m_237113_("§5§lFAKE DEATH§r"));
            }
            return;
        }

        // During transformation the bar shows the m_21223_/m_21233_ ratio, which
        // startTransformation has just set to one half.
        if (this.isTransforming()) {
            this.handleTransformation();
            if (this.f_19797_ % 20 == 0) {
                bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
                bossEvent.m_6456_(Component.m_237113_("§5§lMAPINGUARI TRANSFORMING§r"));
            }
            return;
        }

        if (this.isSpecial1()) {
            this.handleSpecial1();
            if (this.f_19797_ % 20 == 0) {
                bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
                bossEvent.m_6456_(Component.m_237113_("§c§lMAPINGUARI PHASE 2 - SONIC BOOM§r"));
            }
            return;
        }

        // The timer test below runs after handleSpecial2 has decremented, so the base step runs on
        // exactly the calls that read 20 down to 1; with 40 that gives 20 chase steps.
        if (this.isSpecial2()) {
            this.handleSpecial2();
            if (this.f_19797_ % 20 == 0) {
                bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
                bossEvent.m_6456_(Component.m_237113_("§c§lMAPINGUARI PHASE 2 - EXPLOSIVE WALK§r"));
            }
            // The chase stretch runs the base step, so the navigator and travel move the boss.
            if (this.isSpecial2() && this.getSpecial2Timer() < SPECIAL2_ANIMATION_DURATION - 20) {
                super.m_8107_();
            }
            return;
        }

        // The roar and call titles differ by phase; startRoar, startCall and registerControllers
        // pick phase-specific sounds and clips the same way.
        if (this.isRoaring()) {
            this.handleRoar();
            if (this.f_19797_ % 20 == 0) {
                bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
                bossEvent.m_6456_(this.getPhase() == PHASE_2
                        ? Component.m_237113_("§c§lMAPINGUARI PHASE 2 - ROAR§r")
                        : Component.m_237113_("§c§lROARING MAPINGUARI§r"));
            }
            return;
        }

        if (this.isCalling()) {
            this.handleCall();
            if (this.f_19797_ % 20 == 0) {
                bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
                bossEvent.m_6456_(this.getPhase() == PHASE_2
                        ? Component.m_237113_("§5§lMAPINGUARI PHASE 2 - CALL§r")
                        : Component.m_237113_("§5§lCALLING MAPINGUARI§r"));
            }
            return;
        }

        // Reached only when none of the states above is active. The tail below runs only where
        // f_46443_ is false, which the code relies on when it casts the level to ServerLevel.
        super.m_8107_();

        if (!this.m_9236_().f_46443_) {
            if (this.m_5803_() || this.isGoingToSleep() || this.isWakingUp() || this.isFakeDeath() || this.isTransforming() || this.isRoaring() || this.isCalling() || this.isSpecial1() || this.isSpecial2() || isDying()) {
                // Stop all music while sleeping or busy with a special state
                if (!playerMusicData.isEmpty()) {
                    ServerLevel serverLevel = (ServerLevel) this.m_9236_();
                    for (Map.Entry<UUID, PlayerMusicData> entry : playerMusicData.entrySet()) {
                        Player player = serverLevel.m_46003_(entry.getKey());
                        if (player != null) {
                            stopAllMusicForPlayer(player);
                        }
                    }
                    // The map is cleared after the loop, so no entry is removed while the loop is
                    // still iterating over it; handlePlayerMusic creates new entries once the boss
                    // is free and players are in combat again.
                    playerMusicData.clear();
                }
            } else {
                handlePlayerMusic();
            }

            // Progress is set to the m_21223_/m_21233_ ratio on every free pass, replacing
            // whatever a state handler left. The title and color below switch back to the phase
            // default.
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());

            if (this.getPhase() == PHASE_2) {
                this.bossEvent.m_6456_(Component.m_237113_("§c§lMAPINGUARI PHASE 2§r"));
                this.bossEvent.m_6451_(BossEvent.BossBarColor.PURPLE);
            } else {
                this.bossEvent.m_6456_(this.m_5446_());
                this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
            }

            // The ambient sound, the timed roar or call, and the phase-2 specials are handled in
            // that order. A roar or call started by handleTimedAbilities makes isBusy true and so
            // blocks a special in the same pass.
            this.updateSoundTimers();
            this.handleTimedAbilities();

            if (this.getPhase() == PHASE_2) {
                this.handleSpecialAbilities();
            }

            // Regeneration needs a pass with no busy, sleep or wake state. Any live target resets
            // noCombatTimer to 0, so healing waits a full REGEN_DELAY after the last target.
            if (!this.isBusy() && !this.m_5803_() && !this.isGoingToSleep() && !this.isWakingUp()) {
                boolean inCombat = this.m_5448_() != null && this.m_5448_().m_6084_();

                if (!inCombat) {
                    noCombatTimer++;

                    if (noCombatTimer >= REGEN_DELAY && this.m_21223_() < this.m_21233_()) {
                        float newHealth = Math.min(this.m_21223_() + REGEN_AMOUNT, this.m_21233_());
                        this.m_21153_(newHealth);

                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            // While healing runs on every pass, a particle is spawned only on
                            // every 10th f_19797_ value.
                            if (this.f_19797_ % 10 == 0) {
                                serverLevel.m_8767_(
                                        ParticleTypes.f_123750_,
                                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 2,
                                        this.m_20186_() + 1.5,
                                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 2,
                                        1, 0.1, 0.1, 0.1, 0.1
                                );
                            }
                        }
                    }
                } else {
                    noCombatTimer = 0;
                }
            }

            // While a swing runs, the boss stays in place and the moving flag is held false. The
            // pass that brings attackTimer to 0 clears DATA_ATTACK_STATE, so the controller drops
            // the attack clip.
            if (attackTimer > 0) {
                attackTimer--;
                this.setMoving(false);
                this.m_21573_().m_26573_();

                if (attackTimer <= 0) {
                    this.setAttackState(0);
                    damageDealt = false;
                }
            }

            // Waking takes priority over the sleep and roaming logic below. The boss is held still
            // and faces the nearest player within 20, returning on each pass until finishWakingUp.
            if (isWakingUp()) {
                wakeUpAnimationTimer--;
                this.setMoving(false);
                this.m_21573_().m_26573_();
                this.m_7910_(0);
                this.m_20256_(Vec3.f_82478_);

                Player nearestPlayer = this.m_9236_().m_45930_(this, 20.0D);
                if (nearestPlayer != null) {
                    this.m_21563_().m_24960_(nearestPlayer, 30.0F, 30.0F);
                    this.f_20885_ = this.f_19859_;
                    this.f_20883_ = this.f_19859_;
                }

                // The timer has already been decremented at this point, so 215 is reached on the
                // 30th waking pass.
                if (wakeUpAnimationTimer == WAKE_UP_ANIMATION_TIME - 30) {
                    screenShakeAmount = SHAKE_UP;
                }

                if (!playedUpSound) {
                    this.m_5496_(ModSoundEvent.MAPINGUARI_UP.get(), 1.5f, 1.0f);
                    playedUpSound = true;
                }

                // After 245 passes the wake ends and DATA_INVULNERABLE is cleared.
                if (wakeUpAnimationTimer <= 0) {
                    this.finishWakingUp();
                }
                return;
            }

            // After 40 passes the boss becomes sleeping and loses DATA_INVULNERABLE, so hits reach
            // m_6469_ again and wake it.
            if (this.isGoingToSleep()) {
                downAnimationTimer--;
                this.setMoving(false);

                if (downAnimationTimer <= 0) {
                    this.setSleeping(true);
                    this.setGoingToSleep(false);
                    this.m_20331_(false);
                    this.m_21573_().m_26573_();
                    this.m_20256_(Vec3.f_82478_);
                }
                return;
            }

            if (this.m_5803_()) {
                if (this.getPhase() == PHASE_2) {
                    this.wakeUp();
                    return;
                }

                this.setMoving(false);
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);

                Player nearestPlayer = this.m_9236_().m_45930_(this, 8.0D);
                if (nearestPlayer != null && nearestPlayer.m_6084_() && !nearestPlayer.m_7500_()) {
                    this.wakeUp();
                }
                return;
            }

            // The moving flag and step sounds are updated only on passes that no waking, sleep or
            // busy state has returned from above.
            this.updateMovementState();

            // 100 consecutive passes without a nearby player start the going-to-sleep sequence.
            // startSleeping does nothing in phase 2.
            boolean hasPlayers = this.hasPlayersNearby();
            if (hasPlayers) {
                this.noPlayerTime = 0;
            } else {
                this.noPlayerTime++;
                if (this.noPlayerTime >= SLEEP_COOLDOWN) {
                    this.startSleeping();
                }
            }

            if (lookTick > 0) {
                lookTick--;
                if (specialTarget != null && specialTarget.m_6084_()) {
                    this.m_21563_().m_24960_(specialTarget, 30.0F, 30.0F);
                }
            }
        }
    }

    /**
     * Breaks a loot stack into one entity per item, so a stack of 3 becomes three single-item
     * entities. Each gets its own random offset and velocity and has m_146915_(true), m_149678_
     * and m_32060_ applied before it is added to the level.
     */
    private void spawnGlowingItem(ItemStack stack) {
        if (stack.m_41619_()) return;

        int count = stack.m_41613_();
        for (int i = 0; i < count; i++) {
            ItemStack singleStack = stack.m_41777_();
            singleStack.m_41764_(1);

            double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0;
            double offsetY = this.f_19796_.m_188500_() * 1.0;
            double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0;

            ItemEntity itemEntity = new ItemEntity(this.m_9236_(),
                    this.m_20185_() + offsetX,
                    this.m_20186_() + 1.0 + offsetY,
                    this.m_20189_() + offsetZ,
                    singleStack);

            itemEntity.m_146915_(true);
            itemEntity.m_20334_(
                    (this.f_19796_.m_188500_() - 0.5) * 0.3,
                    this.f_19796_.m_188500_() * 0.3,
                    (this.f_19796_.m_188500_() - 0.5) * 0.3
            );
            itemEntity.m_149678_();
            itemEntity.m_32060_();
            this.m_9236_().m_7967_(itemEntity);
        }
    }

    /**
     * Starts the phase-2 death. Where f_46443_ is false it first stops music for every tracked
     * player, then rolls the loot table named by m_5743_ with deathDamageSource and spawns each
     * non-empty stack through spawnGlowingItem. The flags below are set on both sides: DATA_DYING
     * and DATA_INVULNERABLE go up, the death count starts at 200, navigation and target are
     * dropped, and the bar is zeroed and passed to m_7706_.
     */
    private void startDeath() {
        if (!this.m_9236_().f_46443_) {
            if (m_9236_() instanceof ServerLevel serverLevel) {
                for (Map.Entry<UUID, PlayerMusicData> entry : playerMusicData.entrySet()) {
                    Player player = serverLevel.m_46003_(entry.getKey());
                    if (player != null) {
                        stopAllMusicForPlayer(player);
                    }
                }
                playerMusicData.clear();
            }

            // A failed roll is printed and skipped, so the death flags below are still set.
            // Without deathDamageSource or m_7654_ no loot is rolled, but the boss still dies.
            try {
                ResourceLocation resourcelocation = this.m_5743_();
                DamageSource damageSource = deathDamageSource;

                if (damageSource != null && this.m_9236_().m_7654_() != null) {
                    LootTable loottable = this.m_9236_().m_7654_().m_278653_().m_278676_(resourcelocation);

                    LootParams.Builder lootBuilder = new LootParams.Builder((ServerLevel) this.m_9236_())
                            .m_287286_(LootContextParams.f_81455_, this)
                            .m_287286_(LootContextParams.f_81460_, this.m_20182_())
                            .m_287286_(LootContextParams.f_81457_, damageSource)
                            .m_287289_(LootContextParams.f_81458_, damageSource.m_7639_())
                            .m_287289_(LootContextParams.f_81459_, damageSource.m_7640_());

                    // f_20888_ and its m_36336_ value are added to the parameters only when
                    // f_20888_ is set.
                    if (this.f_20888_ != null) {
                        lootBuilder = lootBuilder.m_287286_(LootContextParams.f_81456_, this.f_20888_)
                                .m_287239_(this.f_20888_.m_36336_());
                    }

                    LootParams lootParams = lootBuilder.m_287235_(LootContextParamSets.f_81415_);

                    List<ItemStack> lootItems = new ArrayList<>();
                    loottable.m_287276_(lootParams, this.m_287233_(), lootItems::add);

                    for (ItemStack stack : lootItems) {
                        if (!stack.m_41619_()) {
                            spawnGlowingItem(stack);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.setDying(true);
        this.m_20331_(true);
        this.setDeathTimer(DEATH_ANIMATION_TIME);
        this.m_21573_().m_26573_();
        this.m_6710_(null);
        this.m_21561_(false);
        this.m_20242_(false);
        this.m_7910_(0);
        this.bossEvent.m_142711_(0.0f);
        this.bossEvent.m_7706_();
        this.m_5496_(ModSoundEvent.MAPINGUARI_CORRUPTED_DEATH.get(), 3.0f, 0.5f);
    }

    /**
     * Runs the death in three stretches of the countdown. Above 87 the boss is frozen,
     * advancements and orbs are handed out and spores are spawned; from 87 down to 1 it is frozen
     * with corruption particles; at 0 it explodes and is removed. Yaw and body fields are pinned
     * to f_19859_ on each frozen pass.
     */
    private void handleDeath() {
        int timer = this.getDeathTimer();

        if (timer > FINAL_DEATH_WAIT_TIME) {
            this.setDeathTimer(timer - 1);
            this.setMoving(false);
            this.m_21573_().m_26573_();
            this.m_20256_(Vec3.f_82478_);

            this.m_146922_(this.f_19859_);
            this.f_20883_ = this.f_19859_;
            this.f_20885_ = this.f_19859_;

            // Fires on every pass of the first stretch for whatever ServerPlayer m_21232_ returns;
            // a pass where it returns no ServerPlayer fires nothing.
            if (m_21232_() instanceof ServerPlayer serverPlayer) {
                BEAdvancementRegistry.DEATH_MAPINGUARI.trigger(serverPlayer);
            }

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                boolean doMobLoot = this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_);
                int xpAmount = isFirstKill ? FIRST_KILL_XP : BASE_XP;

                // With isFirstKill, each batch is Mth.m_14143_(12000 * 0.08) = 960 before
                // ForgeEventFactory.getExperienceDrop may change it; 23 batches give 22080 in all.
                // Otherwise each batch is 40, 920 in all. Batches drop only while the f_46135_
                // game rule is on.
                if (timer > FINAL_DEATH_WAIT_TIME && timer % 5 == 0) {
                    if (doMobLoot) {
                        int xpPerBatch = Mth.m_14143_((float) xpAmount * 0.08f);
                        xpPerBatch = ForgeEventFactory.getExperienceDrop(this, this.f_20888_, xpPerBatch);
                        if (xpPerBatch > 0) {
                            ExperienceOrb.m_147082_(serverLevel, this.m_20182_(), xpPerBatch);
                        }
                    }
                }

                // Five spores per pass, on a ring of radius 1.5 at a random angle and height.
                for (int i = 0; i < 5; i++) {
                    double angle = this.f_19796_.m_188500_() * Math.PI * 2;
                    double x = Math.cos(angle) * 1.5;
                    double z = Math.sin(angle) * 1.5;

                    serverLevel.m_8767_(
                            BeParticles.CORRUPTION_SPORE.get(),
                            this.m_20185_() + x,
                            this.m_20186_() + 1.0 + this.f_19796_.m_188500_() * 2.0,
                            this.m_20189_() + z,
                            1, 0, 0.1, 0, 0.05
                    );
                }
            }

        } else if (timer > 0) {
            // Below FINAL_DEATH_WAIT_TIME there are no more orbs or advancement triggers, only ten
            // corruption particles per pass until the count reaches 0.
            this.setDeathTimer(timer - 1);
            this.setMoving(false);
            this.m_21573_().m_26573_();
            this.m_20256_(Vec3.f_82478_);

            this.m_146922_(this.f_19859_);
            this.f_20883_ = this.f_19859_;
            this.f_20885_ = this.f_19859_;

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 10; i++) {
                    serverLevel.m_8767_(
                            BeParticles.CORRUPTION.get(),
                            this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 3.0,
                            this.m_20186_() + 0.5 + this.f_19796_.m_188500_() * 2.0,
                            this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 3.0,
                            1, 0, 0.1, 0, 0.05
                    );
                }
            }

        } else {
            // isFirstKill is cleared before the blast and before m_142687_ removes the entity with
            // KILLED.
            isFirstKill = false;
            performDeathExplosion();
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    /**
     * The final blast is centered 1.5 above the boss. It spawns four particle rings at radius 2,
     * 4, 6 and 8 with a point every 15 degrees (96 spawns, odd rings spores and even rings booms)
     * and 100 random spores within radius 8, then damages each living Player or Monster in the
     * boss box inflated by 8.
     */
    private void performDeathExplosion() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            double radius = 8.0;
            float damage = 30.0f;
            Vec3 center = this.m_20182_().m_82520_(0, 1.5, 0);

            serverLevel.m_8767_(ParticleTypes.f_123812_, center.f_82479_, center.f_82480_, center.f_82481_, 1, 0, 0, 0, 0);

            for (int r = 1; r <= 4; r++) {
                for (int i = 0; i < 360; i += 15) {
                    double angle = Math.toRadians(i);
                    double x = Math.cos(angle) * r * 2.0;
                    double z = Math.sin(angle) * r * 2.0;

                    serverLevel.m_8767_(
                            r % 2 == 0 ? BeParticles.CORRUPTION_BOOM.get() : BeParticles.CORRUPTION_SPORE_PURPLE.get(),
                            center.f_82479_ + x, center.f_82480_, center.f_82481_ + z,
                            2, 0.2, 0.2, 0.2, 0.1
                    );
                }
            }

            for (int i = 0; i < 100; i++) {
                double angle = this.f_19796_.m_188500_() * Math.PI * 2;
                double distance = this.f_19796_.m_188500_() * radius;
                double height = this.f_19796_.m_188500_() * 4;

                double x = Math.cos(angle) * distance;
                double z = Math.sin(angle) * distance;

                serverLevel.m_8767_(
                        BeParticles.CORRUPTION_SPORE.get(),
                        center.f_82479_ + x,
                        center.f_82480_ + height - 1,
                        center.f_82481_ + z,
                        2, 0.1, 0.1, 0.1, 0.05
                );
            }

            AABB explosionArea = this.m_20191_().m_82400_(radius);
            List<LivingEntity> entitiesHit = this.m_9236_().m_6443_(LivingEntity.class, explosionArea,
                    e -> e != this && e.m_6084_() && !e.m_7307_(this));

            for (LivingEntity victim : entitiesHit) {
                if (victim instanceof Player || victim instanceof Monster) {
                    double distance = victim.m_20270_(this);
                    // Damage scales linearly with the m_20270_ distance: 30 at 0, 22.5 at 2, and 0
                    // at 8 or beyond, so entities in the corners of the inflated box take nothing.
                    // Knockback strength is 2 times the same factor.
                    float distanceFactor = (float) Math.max(0, 1.0 - (distance / radius));
                    float finalDamage = damage * distanceFactor;

                    victim.m_6469_(this.m_269291_().m_269036_(this, this), finalDamage);

                    // knockbackDir points from the blast center to the victim, and its X and Z are
                    // negated before they are passed to m_147240_.
                    Vec3 knockbackDir = victim.m_20182_().m_82546_(center).m_82541_();
                    victim.m_147240_(2.0 * distanceFactor, -knockbackDir.f_82479_, -knockbackDir.f_82481_);

                    // Players alone get the two 400- and 300-tick effects, plus a 30 percent
                    // chance of CORRUPTION at amplifier 1 for 200 ticks.
                    if (victim instanceof Player) {
                        victim.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 400, 0));
                        victim.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 0));

                        if (this.f_19796_.m_188501_() < 0.3f) {
                            victim.m_7292_(new MobEffectInstance(ModEffects.CORRUPTION.get(), 200, 1));
                        }
                    }

                    serverLevel.m_8767_(
                            BeParticles.CORRUPTION_BOOM.get(),
                            victim.m_20185_(),
                            victim.m_20186_() + victim.m_20206_() / 2,
                            victim.m_20189_(),
                            20, 0.5, 0.5, 0.5, 0.2
                    );
                }
            }

            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12556_, SoundSource.HOSTILE, 10.0f, 0.5f);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.HOSTILE, 8.0f, 0.7f);
        }
    }

    /**
     * Stores the source for startDeath's loot roll, and only where f_46443_ is false; the body
     * does not call super.
     */
    @Override
    public void m_6667_(DamageSource source) {
        if (!this.m_9236_().f_46443_) {
            this.deathDamageSource = source;
        }
    }

    /**
     * Decides whether a hit reaches super.m_6469_. While dying or while DATA_INVULNERABLE is set
     * it returns false at once, and likewise when the direct source is a Projectile. A hit that
     * would take m_21223_ to 0 or below in phase 2 starts the death, and a phase-1 hit that would
     * take it to 10 or below starts fake death; both return false, so super never applies them.
     * For example, at 15 a 6-point hit gives newHealth 9, which starts fake death and does not
     * apply the 6.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.isDying()) return false;
        if (this.m_20147_()) return false;
        if (source.m_7640_() instanceof Projectile) return false;

        float newHealth = this.m_21223_() - amount;
        // A player's hit refreshes music tracking only when no busy state is active, so hits
        // landed during a roar or a special create no entry.
        if (source.m_7639_() instanceof Player player) {
            if (!this.m_9236_().f_46443_ && !this.m_5803_() && !this.isGoingToSleep() && !this.isWakingUp() &&
                    !this.isFakeDeath() && !this.isTransforming() && !this.isRoaring() &&
                    !this.isCalling() && !this.isSpecial1() && !this.isSpecial2()) {
                onPlayerCombat(player);
            }
        }
        SoundEvent hurtSound;

        // deathDamageSource is stored before startDeath so the loot roll can use this hit as its
        // source.
        if (this.getPhase() == PHASE_2 && newHealth <= 0 && !this.isDying()) {
            this.deathDamageSource = source;
            if (!this.m_9236_().f_46443_) {
                this.startDeath();
            }
            return false;
        }

        if (this.getPhase() == PHASE_1 && !this.isFakeDeath() && !this.isTransforming()) {
            if (newHealth <= 0) {
                if (!this.m_9236_().f_46443_) {
                    this.startPhaseTransition();
                }
                return false;
            }

            if (newHealth <= 10 && !this.isFakeDeath() && !this.isTransforming()) {
                if (!this.m_9236_().f_46443_) {
                    this.startPhaseTransition();
                }
                return false;
            }
        }

        // Sleeping leaves DATA_INVULNERABLE false once the down animation ends, so a hit reaches
        // this point, wakes the boss, and still goes on to super.
        if (this.m_5803_()) {
            this.wakeUp();
        }

        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            hurtSound = this.getPhase() == PHASE_2 ?
                    ModSoundEvent.MAPINGUARI_CORRUPTED_HURT.get() : ModSoundEvent.MAPINGUARI_HURT.get();
            this.m_5496_(hurtSound, this.m_6121_(), this.m_6100_());
        }

        // The attacking player becomes the target directly, on top of whatever HurtByTargetGoal
        // does.
        if (source.m_7639_() instanceof Player player) {
            this.m_6710_(player);
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        MobEffect effect = effectInstance.m_19544_();

        if (effect == MobEffects.f_19601_ || effect == MobEffects.f_19605_ || effect == MobEffects.f_19600_ || effect == MobEffects.f_19596_ ||
                effect == MobEffects.f_19598_ || effect == MobEffects.f_19603_ || effect == MobEffects.f_19617_ || effect == MobEffects.f_19607_ ||
                effect == MobEffects.f_19608_ || effect == MobEffects.f_19609_ || effect == MobEffects.f_19611_ || effect == MobEffects.f_19618_
        ) {
            return true;
        }

        return false;
    }

    /**
     * Guarded against re-entry because both m_8107_ and m_6469_ call it. On the server side it
     * stops all tracked music; it then raises fake death and DATA_INVULNERABLE for 200 calls,
     * drops navigation and target, calls m_21561_(false), and zeroes the bar under the fake-death
     * title.
     */
    private void startPhaseTransition() {
        if (this.isFakeDeath() || this.isTransforming()) return;

        if (!this.m_9236_().f_46443_) {
            if (m_9236_() instanceof ServerLevel serverLevel) {
                for (Map.Entry<UUID, PlayerMusicData> entry : playerMusicData.entrySet()) {
                    Player player = serverLevel.m_46003_(entry.getKey());
                    if (player != null) {
                        stopAllMusicForPlayer(player);
                    }
                }
                playerMusicData.clear();
            }
        }

        this.setFakeDeath(true);
        this.m_20331_(true);
        this.setFakeDeathTimer(FAKE_DEATH_ANIMATION_TIME);
        this.m_21573_().m_26573_();
        this.m_6710_(null);
        this.m_21561_(false);
        this.bossEvent.m_142711_(0.0f);
        this.bossEvent.m_6456_(Component.m_237113_("§5§lFAKE DEATH§r"));
        this.m_5496_(ModSoundEvent.MAPINGUARI_DEATH.get(), 3.0f, 1.0f);
    }

    /**
     * Counts fake death down while holding the boss still, spawns five spores on every read
     * divisible by 10, and hands over to startTransformation on the last read.
     */
    private void handleFakeDeath() {
        int timer = this.getFakeDeathTimer();

        if (timer > 0) {
            this.setFakeDeathTimer(timer - 1);
            this.setMoving(false);
            this.m_21573_().m_26573_();
            this.m_20256_(Vec3.f_82478_);

            if (!m_9236_().f_46443_ && !playerMusicData.isEmpty()) {
                if (m_9236_() instanceof ServerLevel serverLevel) {
                    for (Map.Entry<UUID, PlayerMusicData> entry : playerMusicData.entrySet()) {
                        Player player = serverLevel.m_46003_(entry.getKey());
                        if (player != null) {
                            stopAllMusicForPlayer(player);
                        }
                    }
                    playerMusicData.clear();
                }
            }

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                if (timer % 10 == 0) {
                    for (int i = 0; i < 5; i++) {
                        serverLevel.m_8767_(
                                BeParticles.CORRUPTION_SPORE.get(),
                                this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 3,
                                this.m_20186_() + 1.0,
                                this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 3,
                                1, 0, 0.1, 0, 0.05
                        );
                    }
                }
            }

            // The read of 1 is the 200th call, and startTransformation runs within that same call.
            if (timer <= 1) {
                this.startTransformation();
            }
        }
    }

    /**
     * Switches from fake death to transformation inside one call, so m_8107_ never sees a pass
     * with neither flag set. setPhase(PHASE_2) also switches the bar, and m_21223_ is set to half
     * of m_21233_, for example 175 out of 350.
     */
    private void startTransformation() {
        this.setFakeDeath(false);
        this.setTransforming(true);
        this.m_20331_(true);
        this.setResurrectionTimer(RESURRECTION_ANIMATION_TIME);
        this.setPhase(PHASE_2);

        this.m_5496_(SoundEvents.f_12644_, 3.0f, 1.0f);
        this.m_5496_(SoundEvents.f_12404_, 3.0f, 1.0f);
        this.m_5496_(ModSoundEvent.MAPINGUARI_CORRUPTED_UP.get(), 3.0f, 1.0f);

        float halfHealth = this.m_21233_() / 2.0f;
        this.m_21153_(halfHealth);

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(BeParticles.CORRUPTION_SPORE.get(),
                    this.m_20185_(), this.m_20186_() + 1.5, this.m_20189_(),
                    20, 0.8, 0.8, 0.8, 0.15);

            for (int i = 0; i < 40; i++) {
                double angle = this.f_19796_.m_188500_() * Math.PI * 2;
                double radius = 1.5 + this.f_19796_.m_188500_() * 3.0;
                double height = 1.0 + this.f_19796_.m_188500_() * 2.5;
                double x = Math.cos(angle) * radius;
                double z = Math.sin(angle) * radius;

                serverLevel.m_8767_(BeParticles.CORRUPTION.get(),
                        this.m_20185_() + x, this.m_20186_() + height, this.m_20189_() + z,
                        2, 0.1, 0.1, 0.1, 0.08);
            }
        }
    }

    /**
     * Counts the transformation down with the boss held still, updating bar progress on every pass
     * and spawning the burst effects only in the early part of the count.
     */
    private void handleTransformation() {
        int timer = this.getResurrectionTimer();

        if (timer > 0) {
            this.setResurrectionTimer(timer - 1);
            this.setMoving(false);
            this.m_21573_().m_26573_();
            this.m_20256_(Vec3.f_82478_);

            float healthPercent = this.m_21223_() / this.m_21233_();
            bossEvent.m_142711_(healthPercent);

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // While the count reads above 150, eight outward spores are spawned per pass.
                if (timer > 150) {
                    for (int i = 0; i < 8; i++) {
                        double angle = this.f_19796_.m_188500_() * Math.PI * 2;
                        double speed = 0.3 + this.f_19796_.m_188500_() * 0.6;
                        double x = Math.cos(angle) * speed;
                        double z = Math.sin(angle) * speed;

                        serverLevel.m_8767_(BeParticles.CORRUPTION_SPORE.get(),
                                this.m_20185_(), this.m_20186_() + 1.5, this.m_20189_(),
                                2, x, 0.2, z, 0.15);
                    }

                    // On every 4th read, a 12-point ring is drawn at radius 3.
                    if (timer % 4 == 0) {
                        for (int i = 0; i < 360; i += 30) {
                            double angle = Math.toRadians(i);
                            double x = Math.cos(angle) * 3.0;
                            double z = Math.sin(angle) * 3.0;

                            serverLevel.m_8767_(BeParticles.CORRUPTION_SPORE_PURPLE.get(),
                                    this.m_20185_() + x, this.m_20186_() + 1.5 + this.f_19796_.m_188500_(), this.m_20189_() + z,
                                    2, 0.05, 0.1, 0.05, 0.08);
                        }
                    }

                    // While the count reads above 180, dust is taken from the block under the
                    // boss.
                    if (timer > 180) {
                        BlockPos groundPos = this.m_20183_().m_7495_();
                        BlockState groundBlock = this.m_9236_().m_8055_(groundPos);

                        for (int i = 0; i < 10; i++) {
                            double offsetX = (this.f_19796_.m_188500_() - 0.5) * 4.0;
                            double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 4.0;

                            serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, groundBlock),
                                    this.m_20185_() + offsetX, this.m_20186_(), this.m_20189_() + offsetZ,
                                    1, 0, 0.1, 0, 0.05);
                        }
                    }
                }
            }

            // The read of 1 is the 190th call and ends the transformation.
            if (timer <= 1) {
                this.finishTransformation();
            }
        }
    }

    /**
     * Ends the transformation: clears DATA_INVULNERABLE, calls m_21561_(true), writes the phase-2
     * attribute base values and plays a sound. This is the only place the class changes those
     * three attributes after createAttributes.
     */
    private void finishTransformation() {
        this.setTransforming(false);
        this.m_20331_(false);
        this.m_21561_(true);
        this.m_21051_(Attributes.f_22279_).m_22100_(0.26D);
        this.m_21051_(Attributes.f_22281_).m_22100_(16.0D);
        this.m_21051_(Attributes.f_22284_).m_22100_(14.0D);

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(BeParticles.CORRUPTION_SPORE.get(),
                    this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                    1, 0, 0, 0, 0);

            // For any player still tracked, both theme flags are cleared and lastCombatTick is
            // refreshed, so the next pass of handlePlayerMusic counts them as in combat and sends
            // the phase-2 theme.
            for (Map.Entry<UUID, PlayerMusicData> entry : playerMusicData.entrySet()) {
                Player player = serverLevel.m_46003_(entry.getKey());
                if (player != null && player.m_6084_()) {
                    stopAllMusicForPlayer(player);
                    PlayerMusicData data = entry.getValue();
                    data.phase1MusicActive = false;
                    data.phase2MusicActive = false;
                    data.musicStopped = false;
                    data.updateCombat(this.f_19797_);
                }
            }
        }

        this.m_5496_(SoundEvents.f_12616_, 3.0f, 1.0f);
    }

    /**
     * Counts only passes that have a target and no busy state; a pass where the target is null
     * leaves the count where it was. m_188499_ chooses between roar and call with equal weight,
     * and the delay is rolled again after each start, for example 600 + 250 = 850 passes.
     */
    private void handleTimedAbilities() {
        if (this.m_5448_() != null && !this.isBusy()) {
            this.timeSinceLastAbility++;

            if (this.timeSinceLastAbility >= this.nextAbilityTime) {
                if (this.f_19796_.m_188499_()) {
                    this.startRoar();
                } else {
                    this.startCall();
                }

                this.timeSinceLastAbility = 0;
                this.nextAbilityTime = MIN_ABILITY_COOLDOWN + this.f_19796_.m_188503_(MAX_ABILITY_COOLDOWN - MIN_ABILITY_COOLDOWN);
            }
        }
    }

    /**
     * Both cooldowns start at 0, so the first phase-2 pass with a target and no busy state starts
     * a special at once. After that both are reloaded to 800 together. They count down only on
     * passes that reach this check, never while the boss is busy.
     */
    private void handleSpecialAbilities() {
        if (this.m_5448_() != null && !this.isBusy() && !this.isSpecial1() && !this.isSpecial2()) {
            if (special1CooldownTimer > 0) special1CooldownTimer--;
            if (special2CooldownTimer > 0) special2CooldownTimer--;

            if (special1CooldownTimer <= 0 && special2CooldownTimer <= 0) {
                if (this.f_19796_.m_188499_()) {
                    this.startSpecial1();
                    special1CooldownTimer = SPECIAL_COOLDOWN;
                    special2CooldownTimer = SPECIAL_COOLDOWN;
                } else {
                    this.startSpecial2();
                    special1CooldownTimer = SPECIAL_COOLDOWN;
                    special2CooldownTimer = SPECIAL_COOLDOWN;
                }
            }
        }
    }

    /**
     * Starts the sonic-boom special where f_46443_ is false, in phase 2, and only when neither
     * special is active. It freezes movement, raises DATA_INVULNERABLE, sets attack state 6 and
     * picks specialTarget.
     */
    public void startSpecial1() {
        if (!this.m_9236_().f_46443_ && !this.isSpecial1() && !this.isSpecial2() && this.getPhase() == PHASE_2) {
            this.m_21573_().m_26573_();
            this.setMoving(false);
            this.setSpecial1(true);
            this.setSpecial1Timer(SPECIAL1_ANIMATION_DURATION);
            this.m_20331_(true);
            this.setAttackState(6);

            if (this.m_5448_() != null) {
                specialTarget = this.m_5448_();
            } else {
                // Without a current target, a random Player in the boss box inflated by 30 is
                // picked; if there is none, specialTarget stays null and the head-turns are
                // skipped.
                List<LivingEntity> targets = this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(30.0),
                        e -> e != this && !e.m_7307_(this) && e instanceof Player);
                if (!targets.isEmpty()) {
                    specialTarget = targets.get(this.f_19796_.m_188503_(targets.size()));
                }
            }

            lookTick = SPECIAL1_ANIMATION_DURATION;
            this.m_5496_(ModSoundEvent.MAPINGUARI_CORRUPTED_ROAR.get(), 5.0f, 0.8f);
        }
    }

    private void handleSpecial1() {
        // If m_21224_ is true, the special is ended at once so the flag and target do not linger.
        if (this.m_21224_()) {
            this.finishSpecial1();
            return;
        }

        int specialTimer = this.getSpecial1Timer();

        if (specialTimer > 0) {
            this.setSpecial1Timer(specialTimer - 1);
            this.setMoving(false);
            this.m_21573_().m_26573_();

            if (specialTarget != null && specialTarget.m_6084_()) {
                this.m_21563_().m_24960_(specialTarget, 30.0F, 30.0F);
            }

            // On the read of 59 a one-time burst is spawned: a 12-point ring of radius 2 at head
            // height and 20 random corruption particles near the ground.
            if (specialTimer == WINDUP_START_TICK && this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 360; i += 30) {
                    double angle = Math.toRadians(i);
                    double x = Math.cos(angle) * 2.0;
                    double z = Math.sin(angle) * 2.0;

                    serverLevel.m_8767_(
                            BeParticles.CORRUPTION_SPORE_PURPLE.get(),
                            this.m_20185_() + x, this.m_20186_() + 2.5, this.m_20189_() + z,
                            2, 0.1, 0.1, 0.1, 0.05
                    );
                }

                for (int i = 0; i < 20; i++) {
                    double angle = this.f_19796_.m_188500_() * Math.PI * 2;
                    double radius = 1.5 + this.f_19796_.m_188500_() * 2.0;
                    double x = Math.cos(angle) * radius;
                    double z = Math.sin(angle) * radius;

                    serverLevel.m_8767_(
                            BeParticles.CORRUPTION.get(),
                            this.m_20185_() + x,
                            this.m_20186_() + 0.5,
                            this.m_20189_() + z,
                            2,
                            0.0, 0.2, 0.0,
                            0.1
                    );
                }
            }

            // The sounds play at the computed mouth position and at the body; performSonicBoom
            // runs on this same read.
            if (specialTimer == SONIC_BOOM_TRIGGER) {
                if (!this.m_9236_().f_46443_) {
                    Vec3 mouthPos = calculateMouthPosition();
                    this.m_9236_().m_6263_(null, mouthPos.f_82479_, mouthPos.f_82480_, mouthPos.f_82481_,
                            ModSoundEvent.MAPINGUARI_SONIC_CHARGE.get(), SoundSource.HOSTILE, 15.0f, 1.0f);
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            ModSoundEvent.MAPINGUARI_SONIC_BOM.get(), SoundSource.HOSTILE, 8.0f, 0.5f);
                }
                performSonicBoom();
            }

            if (specialTimer <= WINDUP_START_TICK && specialTimer > SONIC_BOOM_TRIGGER) {
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    Vec3 mouthPos = calculateMouthPosition();

                    // Because the counter is tested before it is incremented, the five-particle
                    // mouth burst spawns on every other wind-up call.
                    if (sonicBoomParticleCounter++ % 2 == 0) {
                        for (int i = 0; i < 5; i++) {
                            double spread = 0.3 + this.f_19796_.m_188500_() * 0.4;
                            double x = mouthPos.f_82479_ + (this.f_19796_.m_188500_() - 0.5) * spread;
                            double y = mouthPos.f_82480_ + (this.f_19796_.m_188500_() - 0.5) * spread;
                            double z = mouthPos.f_82481_ + (this.f_19796_.m_188500_() - 0.5) * spread;

                            serverLevel.m_8767_(BeParticles.CORRUPTION_BOOM.get(),
                                    x, y, z, 1, 0, 0, 0, 0.02);
                        }
                    }

                    // On wind-up reads divisible by 3 (45, 48, 51, 54, 57), a six-point ring of
                    // radius 1.2 around the mouth is drawn, turned by f_19797_ * 0.2 degrees.
                    if (specialTimer % 3 == 0) {
                        double time = this.f_19797_ * 0.2;
                        for (int angle = 0; angle < 360; angle += 60) {
                            double rad = Math.toRadians(angle + time);
                            double radius = 1.2;
                            double x = mouthPos.f_82479_ + Math.cos(rad) * radius;
                            double z = mouthPos.f_82481_ + Math.sin(rad) * radius;
                            double y = mouthPos.f_82480_ + Math.sin(rad * 2) * 0.3;

                            serverLevel.m_8767_(BeParticles.CORRUPTION_BOOM.get(),
                                    x, y, z, 1, 0.05, 0.05, 0.05, 0.01);
                        }
                    }

                    // Only reads 56 and 52 pass this test; each spawns three spores 3 blocks out,
                    // moving toward the mouth.
                    if (specialTimer % 4 == 0 && specialTimer > SONIC_BOOM_TRIGGER + 7) {
                        for (int i = 0; i < 3; i++) {
                            double angle = this.f_19796_.m_188500_() * Math.PI * 2;
                            double radius = 3.0;
                            double x = mouthPos.f_82479_ + Math.cos(angle) * radius;
                            double z = mouthPos.f_82481_ + Math.sin(angle) * radius;
                            double y = mouthPos.f_82480_ + (this.f_19796_.m_188500_() - 0.5) * 2;

                            Vec3 toMouth = new Vec3(mouthPos.f_82479_ - x, mouthPos.f_82480_ - y, mouthPos.f_82481_ - z).m_82541_();

                            serverLevel.m_8767_(BeParticles.CORRUPTION_SPORE_PURPLE.get(),
                                    x, y, z, 1,
                                    toMouth.f_82479_ * 0.3, toMouth.f_82480_ * 0.3, toMouth.f_82481_ * 0.3, 0.05);
                        }
                    }
                }
            }

            // On reads 42, 39, 36 and 33, a line of particles runs from the mouth toward
            // specialTarget.
            if (specialTimer < SONIC_BOOM_TRIGGER && specialTimer > 30) {
                if (specialTarget != null && this.m_9236_() instanceof ServerLevel serverLevel) {
                    if (specialTimer % 3 == 0) {
                        Vec3 toTarget = specialTarget.m_20182_().m_82546_(this.m_20182_()).m_82541_();
                        Vec3 mouthPos = calculateMouthPosition();
                        double distanceToTarget = this.m_20270_(specialTarget);

                        // One particle for each whole block of distance, with dust from the ground
                        // block under every second step.
                        for (double d = 0; d < distanceToTarget; d += 1.0) {
                            Vec3 particlePos = mouthPos.m_82549_(toTarget.m_82490_(d));
                            serverLevel.m_8767_(BeParticles.CORRUPTION_BOOM.get(),
                                    particlePos.f_82479_,
                                    particlePos.f_82480_ + Math.sin(d * 0.5) * 0.5,
                                    particlePos.f_82481_,
                                    1, 0.1, 0.1, 0.1, 0.01);

                            if (d % 2 == 0) {
                                BlockPos groundPos = BlockPos.m_274561_(particlePos.f_82479_, particlePos.f_82480_ - 1, particlePos.f_82481_);
                                BlockState groundBlock = this.m_9236_().m_8055_(groundPos);
                                if (!groundBlock.m_60795_()) {
                                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, groundBlock),
                                            particlePos.f_82479_, particlePos.f_82480_ - 0.5, particlePos.f_82481_,
                                            2, 0.3, 0.1, 0.3, 0);
                                }
                            }
                        }
                    }
                }
            }

            // specialTimer is the value read before the decrement and is therefore above 0 inside
            // this branch; the call that reads 0 ends the special through the else branch.
            if (specialTimer <= 0) {
                this.finishSpecial1();
            }
        } else {
            this.finishSpecial1();
        }
    }

    /**
     * Puts the mouth 2.2 blocks ahead along the head direction built from f_20885_ and m_146909_,
     * and 2.3 blocks up plus 0.8 times the vertical part of that direction. With both angles at 0
     * the direction is (0, 0, 1), which gives (x, y + 2.3, z + 2.2); with f_20885_ at 90 it gives
     * (x - 2.2, y + 2.3, z).
     */
    private Vec3 calculateMouthPosition() {
        float headYaw = this.f_20885_;
        float headPitch = this.m_146909_();

        double yawRad = Math.toRadians(headYaw);
        double pitchRad = Math.toRadians(headPitch);
        double dirX = -Math.sin(yawRad) * Math.cos(pitchRad);
        double dirY = -Math.sin(pitchRad);
        double dirZ = Math.cos(yawRad) * Math.cos(pitchRad);

        double forwardDistance = 2.2;
        double heightOffset = 2.3;
        double verticalAdjustment = dirY * 0.8;

        return new Vec3(
                this.m_20185_() + dirX * forwardDistance,
                this.m_20186_() + heightOffset + verticalAdjustment,
                this.m_20189_() + dirZ * forwardDistance
        );
    }

    /**
     * Fires only when specialTarget is alive or a Player can be found within 30; with none it
     * returns before any damage, particles or shake.
     */
    private void performSonicBoom() {
        if (specialTarget == null || !specialTarget.m_6084_()) {
            List<LivingEntity> targets = this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(30.0),
                    e -> e != this && !e.m_7307_(this) && e instanceof Player);
            if (targets.isEmpty()) return;
            specialTarget = targets.get(this.f_19796_.m_188503_(targets.size()));
        }

        Vec3 start = calculateMouthPosition();
        // The beam follows the m_20252_(1.0F) direction, not the line to specialTarget;
        // specialTarget only decides whether the boom fires at all.
        Vec3 direction = this.m_20252_(1.0F).m_82541_();
        double range = 25.0;
        float damage = 20.0f;

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(BeParticles.CORRUPTION_BOOM.get(),
                    start.f_82479_, start.f_82480_, start.f_82481_,
                    1, 0, 0, 0, 0);

            // Forty particle points spread over the 25-block range, raised by up to 1.5 in an arch
            // at the midpoint.
            int particleCount = 40;
            for (int i = 1; i <= particleCount; i++) {
                double progress = i / (double) particleCount;
                Vec3 point = start.m_82549_(direction.m_82490_(range * progress));

                double yOffset = Math.sin(progress * Math.PI) * 1.5;
                double spread = 0.2;

                serverLevel.m_8767_(BeParticles.CORRUPTION_BOOM.get(),
                        point.f_82479_, point.f_82480_ + yOffset, point.f_82481_,
                        2, spread, spread, spread, 0);
            }

            double beamWidth = 2.5;
            // The segments sit at 1, 2.5 and so on up to 25 (17 boxes, each 5 wide). Because the
            // spacing is smaller than the box width, the same victim can be returned by several
            // consecutive segments and passes through the damage block each time.
            for (double d = 1; d <= range; d += 1.5) {
                Vec3 point = start.m_82549_(direction.m_82490_(d));

                AABB beamSegment = new AABB(
                        point.f_82479_ - beamWidth, point.f_82480_ - beamWidth, point.f_82481_ - beamWidth,
                        point.f_82479_ + beamWidth, point.f_82480_ + beamWidth, point.f_82481_ + beamWidth
                );

                List<LivingEntity> entitiesInSegment = this.m_9236_().m_6443_(LivingEntity.class, beamSegment,
                        e -> e != this && !e.m_7307_(this) && e.m_6084_());

                for (LivingEntity victim : entitiesInSegment) {
                    Vec3 toVictim = victim.m_20182_().m_82546_(start);
                    // distanceToBeam is the m_82553_ of the m_82537_ product of toVictim and the
                    // unit direction. Victims beyond 3.5 are skipped; within it the factor is 1
                    // minus the distance over 5, so 0 gives 20 damage and 3.5 gives 6.
                    double distanceToBeam = toVictim.m_82537_(direction).m_82553_();

                    if (distanceToBeam <= beamWidth + 1.0) {
                        float distanceFactor = (float) Math.max(0, 1.0 - (distanceToBeam / (beamWidth * 2.0)));
                        float finalDamage = damage * distanceFactor;

                        // Hits of 2.0 or less are dropped; with the 3.5 cap above, the smallest
                        // hit that passes is 6.
                        if (finalDamage > 2.0f) {
                            victim.m_6469_(this.m_269291_().m_269333_(this), finalDamage);

                            double knockbackPower = 2.5 * distanceFactor;
                            // Velocity is set along the beam with strength 2.5 times the factor
                            // and an upward part of 0.5 times the factor; f_19864_ is then set
                            // true.
                            victim.m_20334_(
                                    direction.f_82479_ * knockbackPower,
                                    0.5 * distanceFactor,
                                    direction.f_82481_ * knockbackPower
                            );
                            victim.f_19864_ = true;

                            victim.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
                            if (this.f_19796_.m_188501_() < 0.3f) {
                                victim.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
                            }

                            serverLevel.m_8767_(BeParticles.CORRUPTION_SPORE_PURPLE.get(),
                                    victim.m_20185_(), victim.m_20186_() + 1, victim.m_20189_(),
                                    15, 0.5, 0.5, 0.5, 0.1);
                        }
                    }
                }
            }

            // Dust is spawned on a grid of 12 angles times 8 distances (2, 5 and so on to 23) laid
            // around points along the beam, and only over ground blocks that are not m_60795_.
            for (int i = 0; i < 360; i += 30) {
                double angle = Math.toRadians(i);
                for (double r = 2; r <= range; r += 3.0) {
                    double x = Math.cos(angle) * r;
                    double z = Math.sin(angle) * r;

                    Vec3 groundPoint = start.m_82549_(direction.m_82490_(r)).m_82520_(x, 0, z);
                    BlockPos groundPos = BlockPos.m_274561_(groundPoint.f_82479_, groundPoint.f_82480_ - 1, groundPoint.f_82481_);
                    BlockState groundBlock = this.m_9236_().m_8055_(groundPos);

                    if (!groundBlock.m_60795_()) {
                        serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, groundBlock),
                                groundPoint.f_82479_, groundPoint.f_82480_, groundPoint.f_82481_,
                                2, 0.3, 0.1, 0.3, 0);
                    }
                }
            }
        }

        // Sets the strongest shake in the class, 8.0.
        screenShakeAmount = 8.0f;
    }

    /**
     * Clears the flag, DATA_INVULNERABLE, attack state, target and lookTick together; the m_21224_
     * early exit uses it as well, so a special cut short leaves no stale target.
     */
    private void finishSpecial1() {
        this.setSpecial1(false);
        this.m_20331_(false);
        this.setAttackState(0);
        specialTarget = null;
        lookTick = 0;
    }

    /**
     * Starts the explosive-walk special under the same guards as startSpecial1, with attack state
     * 7 and the same target choice.
     */
    public void startSpecial2() {
        if (!this.m_9236_().f_46443_ && !this.isSpecial2() && !this.isSpecial1() && this.getPhase() == PHASE_2) {
            this.m_21573_().m_26573_();
            this.setMoving(false);
            this.setSpecial2(true);
            this.setSpecial2Timer(SPECIAL2_ANIMATION_DURATION);
            this.m_20331_(true);
            this.setAttackState(7);

            if (this.m_5448_() != null) {
                specialTarget = this.m_5448_();
            } else {
                List<LivingEntity> targets = this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(30.0),
                        e -> e != this && !e.m_7307_(this) && e instanceof Player);
                if (!targets.isEmpty()) {
                    specialTarget = targets.get(this.f_19796_.m_188503_(targets.size()));
                }
            }

            lookTick = SPECIAL2_ANIMATION_DURATION;
            this.m_5496_(ModSoundEvent.MAPINGUARI_CORRUPTED_CALL.get(), 5.0f, 0.8f);
            specialDamageDealt = false;
        }
    }

    /**
     * Counts special2 down from 40: reads 40 to 21 stand still, reads 20 to 1 chase, and smoke and
     * boom particles spawn on every call.
     */
    private void handleSpecial2() {
        if (this.m_21224_()) {
            this.finishSpecial2();
            return;
        }

        int specialTimer = this.getSpecial2Timer();

        if (specialTimer > 0) {
            this.setSpecial2Timer(specialTimer - 1);

            if (specialTarget != null && specialTarget.m_6084_()) {
                this.m_21563_().m_24960_(specialTarget, 30.0F, 30.0F);
            }

            if (specialTimer > SPECIAL2_ANIMATION_DURATION - 20) {
                this.setMoving(false);
                this.m_21573_().m_26573_();

                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    // Only reads 40, 35, 30 and 25 fall in the standing stretch and are divisible
                    // by 5, so four rings are drawn.
                    if (specialTimer % 5 == 0) {
                        for (int i = 0; i < 360; i += 45) {
                            double angle = Math.toRadians(i);
                            double x = Math.cos(angle) * 2.5;
                            double z = Math.sin(angle) * 2.5;

                            serverLevel.m_8767_(
                                    BeParticles.CORRUPTION_SPORE_PURPLE.get(),
                                    this.m_20185_() + x, this.m_20186_() + 1.0, this.m_20189_() + z,
                                    2, 0.1, 0.1, 0.1, 0.05
                            );
                        }
                    }
                }
            } else {
                // The chase moves toward specialTarget at speed 1.3 through the navigator, which
                // m_8107_'s base step then drives. performExplosion runs on the even reads 20, 18
                // and so on down to 2, ten blasts in all.
                this.setMoving(true);

                if (specialTarget != null && specialTarget.m_6084_()) {
                    this.m_21573_().m_5624_(specialTarget, 1.3D);
                }

                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    if (specialTimer % 2 == 0) {
                        performExplosion();
                    }
                }
            }

            if (this.m_9236_() instanceof ServerLevel serverLevel2) {
                for (int i = 0; i < 5; i++) {
                    double offsetX = (this.f_19796_.m_188500_() - 0.5) * 4.0;
                    double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 4.0;

                    serverLevel2.m_8767_(
                            ParticleTypes.f_123813_,
                            this.m_20185_() + offsetX, this.m_20186_() + 0.5, this.m_20189_() + offsetZ,
                            1, 0.1, 0.1, 0.1, 0.02
                    );

                    serverLevel2.m_8767_(
                            BeParticles.CORRUPTION_BOOM.get(),
                            this.m_20185_() + offsetX, this.m_20186_() + 1.0, this.m_20189_() + offsetZ,
                            1, 0.1, 0.1, 0.1, 0.05
                    );
                }
            }

            // As in handleSpecial1, the read of 0 ends the special through the else branch.
            if (specialTimer <= 0) {
                this.finishSpecial2();
            }
        } else {
            this.finishSpecial2();
        }
    }

    /**
     * Blasts at eight points around the boss: four 2 blocks out along the axes and four on the
     * diagonals at 1.5 and 1.5. Each point deals 12 damage and a knockback of 1.5 to every living
     * entity in its own box, and m_20254_(2) is applied to each victim.
     */
    private void performExplosion() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            double radius = 5.0;
            float damage = 12.0f;

            Vec3[] explosionPoints = {
                    this.m_20182_().m_82520_(2, 0, 0),
                    this.m_20182_().m_82520_(-2, 0, 0),
                    this.m_20182_().m_82520_(0, 0, 2),
                    this.m_20182_().m_82520_(0, 0, -2),
                    this.m_20182_().m_82520_(1.5, 0, 1.5),
                    this.m_20182_().m_82520_(-1.5, 0, -1.5),
                    this.m_20182_().m_82520_(1.5, 0, -1.5),
                    this.m_20182_().m_82520_(-1.5, 0, 1.5)
            };

            for (Vec3 point : explosionPoints) {
                serverLevel.m_8767_(ParticleTypes.f_123813_,
                        point.f_82479_, point.f_82480_ + 1, point.f_82481_,
                        1, 0, 0, 0, 0);

                for (int i = 0; i < 360; i += 45) {
                    double angle = Math.toRadians(i);
                    double x = Math.cos(angle) * 1.5;
                    double z = Math.sin(angle) * 1.5;

                    serverLevel.m_8767_(
                            BeParticles.CORRUPTION_SPORE_PURPLE.get(),
                            point.f_82479_ + x, point.f_82480_ + 0.5, point.f_82481_ + z,
                            2, 0.1, 0.1, 0.1, 0.05
                    );
                }

                // Each point queries its own box inflated by 5, so a victim close to the boss sits
                // in several boxes and is hit once per box. There is no Player or Monster filter
                // here, unlike performDeathExplosion.
                AABB explosionArea = new AABB(point, point).m_82400_(radius);
                List<LivingEntity> entitiesHit = this.m_9236_().m_6443_(LivingEntity.class, explosionArea,
                        e -> e != this && !e.m_7307_(this));

                for (LivingEntity victim : entitiesHit) {
                    Vec3 toVictim = victim.m_20182_().m_82546_(point).m_82541_();

                    victim.m_6469_(this.m_269291_().m_269333_(this), damage);

                    victim.m_147240_(1.5, -toVictim.f_82479_, -toVictim.f_82481_);

                    victim.m_20254_(2);

                    serverLevel.m_8767_(BeParticles.CORRUPTION_SPORE.get(),
                            victim.m_20185_(), victim.m_20186_() + 1, victim.m_20189_(),
                            10, 0.5, 0.5, 0.5, 0.1);
                }
            }

            // One sound and a shake of 3.0 per blast, whether or not anything was hit.
            this.m_5496_(SoundEvents.f_11913_, 2.5f, 0.9f);
            screenShakeAmount = 3.0f;
        }
    }

    /**
     * Clears the special2 flag, DATA_INVULNERABLE, attack state, target and lookTick, the same set
     * that finishSpecial1 clears.
     */
    private void finishSpecial2() {
        this.setSpecial2(false);
        this.m_20331_(false);
        this.setAttackState(0);
        specialTarget = null;
        lookTick = 0;
    }

    /**
     * Counts the ambient timer down and, once it reaches 0 where f_46443_ is false, tries a sound
     * and schedules the next one.
     */
    private void updateSoundTimers() {
        if (this.getAmbientSoundTimer() > 0) {
            this.setAmbientSoundTimer(this.getAmbientSoundTimer() - 1);
        }

        if (this.getAmbientSoundTimer() <= 0 && !this.m_9236_().f_46443_) {
            this.m_8032_();
            this.scheduleNextAmbientSound();
        }
    }

    @Override
    public void m_8032_() {
        // The phase picks the sound; any sleep, wake, busy or m_20067_ state keeps it silent.
        if (!this.m_20067_() && !this.m_5803_() && !this.isGoingToSleep() && !this.isWakingUp() && !this.isRoaring() && !this.isCalling() && !this.isFakeDeath() && !this.isTransforming() && !this.isDying() && !this.isSpecial1() && !this.isSpecial2()) {
            SoundEvent sound = this.getPhase() == PHASE_2 ?
                    ModSoundEvent.MAPINGUARI_CORRUPTED_AMBIENT.get() :
                    ModSoundEvent.MAPINGUARI_AMBIENT.get();
            this.m_5496_(sound, this.m_6121_(), this.m_6100_());
        }
    }

    /**
     * When a busy state refuses to schedule, the timer stays at 0, so updateSoundTimers tries
     * again on each pass until a free pass sets a new interval.
     */
    private void scheduleNextAmbientSound() {
        if (!this.m_5803_() && !this.isGoingToSleep() && !this.isWakingUp() && !this.isRoaring() && !this.isCalling() && !this.isFakeDeath() && !this.isTransforming() && !this.isDying() && !this.isSpecial1() && !this.isSpecial2()) {
            int randomInterval = MIN_AMBIENT_INTERVAL + this.f_19796_.m_188503_(MAX_AMBIENT_INTERVAL - MIN_AMBIENT_INTERVAL + 1);
            this.setAmbientSoundTimer(randomInterval);
        }
    }

    /**
     * Sets the moving flag that registerControllers and getScreenShakeAmount read, and plays step
     * sounds while the boss moves. Any busy state or a running swing forces the flag false.
     */
    private void updateMovementState() {
        if (this.isRoaring() || this.isCalling() || this.isSpecial1() || this.isSpecial2() || this.attackTimer > 0 || this.m_5803_() || this.isGoingToSleep() || this.isWakingUp() || this.isFakeDeath() || this.isTransforming() || this.isDying()) {
            this.setMoving(false);
            return;
        }

        // The navigator's m_26572_ result counts as moving, and so does horizontal motion above
        // 0.001 on either axis, which covers knockback with no path.
        boolean shouldBeMoving = this.m_21573_().m_26572_();

        if (!shouldBeMoving) {
            Vec3 motion = this.m_20184_();
            if (Math.abs(motion.f_82479_) > 0.001 || Math.abs(motion.f_82481_) > 0.001) {
                shouldBeMoving = true;
            }
        }

        this.setMoving(shouldBeMoving);

        if (shouldBeMoving && !this.m_9236_().f_46443_) {
            // The cooldown drops on each moving pass and a step sounds when it reaches 0 on the
            // ground, so a boss walking steadily gets one step sound every 15 passes.
            if (stepCooldown > 0) {
                stepCooldown--;
            }

            if (this.m_20096_() && stepCooldown <= 0) {
                playStepSound();
                stepCooldown = 15;
            }
        } else {
            resetStepCycle();
        }
    }

    private void resetStepCycle() {
        lastStepPos = BlockPos.f_121853_;
        lastStepTick = 0;
        stepCooldown = 0;
    }

    /**
     * Plays the step sound at 0.8 times m_6121_ and 0.9 times m_6100_, with three dust particles
     * taken from the block under the boss.
     */
    private void playStepSound() {
        if (!this.m_20067_() && this.m_20096_()) {
            this.m_5496_(ModSoundEvent.MAPINGUARI_STEP.get(), this.m_6121_() * 0.8f, this.m_6100_() * 0.9f);

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                BlockPos groundPos = this.m_20183_().m_7495_();
                BlockState groundBlock = this.m_9236_().m_8055_(groundPos);

                for (int i = 0; i < 3; i++) {
                    double offsetX = (this.f_19796_.m_188500_() - 0.5) * 1.5;
                    double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 1.5;

                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, groundBlock),
                            this.m_20185_() + offsetX, this.m_20186_(), this.m_20189_() + offsetZ,
                            1, 0, 0.1, 0, 0.05);
                }
            }
        }
    }

    @Override
    public float getScreenShakeAmount(float partialTick) {
        // Reports 1.0 while the moving flag is set and m_20096_ is true, and 0 otherwise.
        if (this.isMoving() && this.m_20096_()) {
            return 1.0f;
        }
        return 0.0f;
    }

    @Override
    public float getShakeDistance() {
        return 20.0f;
    }

    /**
     * A player feels the shake only while their own m_20096_ is true and the level's m_46471_ is
     * false.
     */
    @Override
    public boolean canPlayerFeelShake(Entity player) {
        return player.m_20096_() && !this.m_9236_().m_46471_();
    }

    /**
     * Returns false when f_46443_ is true, before the ServerLevel cast. 1600 is the same bound
     * that handlePlayerMusic builds from MUSIC_RANGE squared.
     */
    private boolean hasPlayersNearby() {
        if (this.m_9236_().f_46443_) return false;

        return !((ServerLevel)this.m_9236_()).m_8795_(player ->
                player != null && player.m_6084_() && this.m_20280_(player) <= 1600
        ).isEmpty();
    }

    /**
     * Phase 2 never starts sleeping. The boss must also be free of every sleep, wake and busy
     * state; it then clears its target and stays invulnerable during the 40-pass down animation.
     */
    private void startSleeping() {
        if (this.getPhase() == PHASE_2) return;

        if (!this.m_5803_() && !this.isGoingToSleep() && !this.isWakingUp() && !this.isRoaring() && !this.isCalling() && !this.isFakeDeath() && !this.isTransforming() && !this.isDying() && !this.isSpecial1() && !this.isSpecial2()) {
            this.setGoingToSleep(true);
            this.m_20331_(true);
            this.setMoving(false);
            this.downAnimationTimer = DOWN_ANIMATION_TIME;
            this.noPlayerTime = 0;
            this.m_6710_(null);
            this.m_21573_().m_26573_();
        }
    }

    /**
     * Only a sleeping boss that is not already waking can start waking; it stays invulnerable for
     * the 245-pass wake animation.
     */
    private void wakeUp() {
        if (this.m_5803_() && !this.isWakingUp()) {
            this.setSleeping(false);
            this.setWakingUp(true);
            this.m_20331_(true);
            this.wakeUpAnimationTimer = WAKE_UP_ANIMATION_TIME;
            this.playedUpSound = false;
        }
    }

    /**
     * The guard makes a second call harmless: DATA_INVULNERABLE is cleared only when a wake was
     * actually running.
     */
    private void finishWakingUp() {
        if (this.isWakingUp()) {
            this.setWakingUp(false);
            this.m_20331_(false);
        }
    }

    /**
     * Guarded only against roar, call and the specials. handleTimedAbilities, the caller inside
     * this class, already requires isBusy to be false.
     */
    public void startRoar() {
        if (!this.m_9236_().f_46443_ && !this.isRoaring() && !this.isCalling() && !this.isSpecial1() && !this.isSpecial2()) {
            this.m_21573_().m_26573_();
            this.setMoving(false);
            this.setRoaring(true);
            this.setRoarTimer(ROAR_ANIMATION_DURATION);
            this.m_20331_(true);
            this.setAttackState(4);
            SoundEvent roarSound = this.getPhase() == PHASE_2 ?
                    ModSoundEvent.MAPINGUARI_CORRUPTED_ROAR.get() :
                    ModSoundEvent.MAPINGUARI_ROAR1.get();
            this.m_5496_(roarSound, 5.0f, 1.0f);
        }
    }

    private boolean isBusyAnimation() {
        return this.m_5803_() || this.isGoingToSleep() || this.isWakingUp() || this.isFakeDeath() ||
                this.isTransforming() || this.isDying() || this.isSpecial1() || this.isSpecial2();
    }

    /**
     * Counts the roar down from 166. The boss is not stopped here, but m_8107_ returns before the
     * base step while roaring.
     */
    private void handleRoar() {
        if (this.m_21224_()) {
            this.finishRoar();
            return;
        }

        int roarTimer = this.getRoarTimer();

        if (roarTimer > 0) {
            this.setRoarTimer(roarTimer - 1);

            // The shake is refreshed on each of the 41 reads from 140 to 100.
            if (roarTimer <= 140 && roarTimer >= 100) {
                screenShakeAmount = SHAKE_ROAR;
            }

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // In phase 2, three spores are spawned on every third read.
                if (this.getPhase() == PHASE_2 && roarTimer % 3 == 0) {
                    Vec3 pos = this.m_20182_().m_82520_(0, 2, 0);
                    serverLevel.m_8767_(BeParticles.CORRUPTION_SPORE.get(),
                            pos.f_82479_, pos.f_82480_, pos.f_82481_,
                            3, 1, 0.5, 1, 0.1);
                }

                // On reads 100, 80 and 60 a 12-point ring of radius 4 is drawn, purple spores in
                // phase 2 and booms in phase 1.
                if (roarTimer == 100 || roarTimer == 80 || roarTimer == 60) {
                    for (int i = 0; i < 360; i += 30) {
                        double angle = Math.toRadians(i);
                        double x = Math.cos(angle) * 4.0;
                        double z = Math.sin(angle) * 4.0;

                        ParticleOptions particle = this.getPhase() == PHASE_2 ?
                                BeParticles.CORRUPTION_SPORE_PURPLE.get() :
                                BeParticles.CORRUPTION_BOOM.get();

                        serverLevel.m_8767_(particle,
                                this.m_20185_() + x, this.m_20186_() + 1.0, this.m_20189_() + z,
                                2, 0.2, 0.2, 0.2, 0.05);
                    }
                }
            }

            // The push is scheduled on read 100, the same read as the first ring.
            if (roarTimer == 100) {
                applyRoarPush();
            }

            // roarTimer is the value read before the decrement, so the call that reads 0 ends the
            // roar through the else branch.
            if (roarTimer <= 0) {
                this.finishRoar();
            }
        } else {
            this.finishRoar();
        }
    }

    /**
     * Queues a TickTask on m_7654_ stamped m_129921_() + 20 rather than pushing at once. When it
     * runs it checks m_6084_ again and uses the boss's position at that moment. The task only acts
     * on Players within the boss box inflated by 12.
     */
    private void applyRoarPush() {
        double radius = 12.0;
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7654_().m_6937_(new TickTask(
                    this.m_9236_().m_7654_().m_129921_() + 20,
                    () -> {
                        if (this.m_6084_()) {
                            this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(radius)).forEach(e -> {
                                if (e != this && !e.m_7307_(this) && e instanceof Player) {
                                    Vec3 dir = e.m_20182_().m_82546_(this.m_20182_()).m_82541_();

                                    // Phase 1 pushes with strength 4 and adds 0.8 upward. Phase 2
                                    // pushes with strength 5, adds 1.0 upward, deals 3 damage and
                                    // applies m_20254_(2).
                                    if (this.getPhase() == PHASE_1) {
                                        double strength = 4.0;
                                        e.m_147240_(strength, -dir.f_82479_, -dir.f_82481_);
                                        e.m_20256_(e.m_20184_().m_82520_(0, 0.8, 0));
                                    } else {
                                        double strength = 5.0;
                                        e.m_147240_(strength, -dir.f_82479_, -dir.f_82481_);
                                        e.m_20256_(e.m_20184_().m_82520_(0, 1.0, 0));

                                        float damage = 3.0f;
                                        e.m_6469_(this.m_269291_().m_269333_(this), damage);

                                        e.m_20254_(2);
                                    }
                                    // Set on every pushed player in both phases, after their
                                    // velocity has been changed.
                                    e.f_19864_ = true;

                                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                                        BlockPos groundPos = e.m_20183_().m_7495_();
                                        BlockState groundBlock = this.m_9236_().m_8055_(groundPos);

                                        // Dust is taken from the block under each pushed player:
                                        // 20 particles in phase 1, 30 in phase 2.
                                        int particleCount = this.getPhase() == PHASE_1 ? 20 : 30;
                                        for (int i = 0; i < particleCount; i++) {
                                            double offsetX = (this.f_19796_.m_188500_() - 0.5) * 3;
                                            double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 3;
                                            double offsetY = this.f_19796_.m_188500_() * 1.5;

                                            serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, groundBlock),
                                                    e.m_20185_() + offsetX, e.m_20186_() - 0.5 + offsetY, e.m_20189_() + offsetZ,
                                                    1, 0.1, 0.1, 0.1, 0.1);
                                        }

                                        serverLevel.m_8767_(ParticleTypes.f_123813_,
                                                e.m_20185_(), e.m_20186_() + 1, e.m_20189_(),
                                                1, 0, 0, 0, 0);
                                    }

                                    e.m_5496_(SoundEvents.f_11913_, 2.0f, 0.8f);
                                }
                            });
                        }
                    }
            ));
        }
    }

    /**
     * Clears the roar flag, DATA_INVULNERABLE and the attack state.
     */
    private void finishRoar() {
        this.setRoaring(false);
        this.m_20331_(false);
        this.setAttackState(0);
    }

    /**
     * Starts the call under the same guards as startRoar, with attack state 5 and a phase-specific
     * sound.
     */
    public void startCall() {
        if (!this.m_9236_().f_46443_ && !this.isCalling() && !this.isRoaring() && !this.isSpecial1() && !this.isSpecial2()) {
            this.m_21573_().m_26573_();
            this.setMoving(false);
            this.setCalling(true);
            this.setCallTimer(CALL_ANIMATION_DURATION);
            this.m_20331_(true);
            this.setAttackState(5);
            SoundEvent callSound = this.getPhase() == PHASE_2 ?
                    ModSoundEvent.MAPINGUARI_CORRUPTED_CALL.get() :
                    ModSoundEvent.MAPINGUARI_CALL1.get();
            this.m_5496_(callSound, 5.0f, 1.0f);
        }
    }

    /**
     * Counts the call down from 113 with the boss held still. The debuffs land on the 44th call
     * (read 70), and the read of 1, the 113th call, ends the call.
     */
    private void handleCall() {
        if (this.m_21224_()) {
            this.finishCall();
            return;
        }

        int callTimer = this.getCallTimer();

        if (callTimer > 0) {
            this.setCallTimer(callTimer - 1);
            this.setMoving(false);
            this.m_21573_().m_26573_();

            if (callTimer <= 100 && callTimer >= 70) {
                screenShakeAmount = SHAKE_CALL;
            }

            if (callTimer == 70) {
                applyCallDebuffs();
            }

            if (callTimer <= 1) {
                this.finishCall();
            }
        } else {
            this.finishCall();
        }
    }

    /**
     * Affects only Players within the boss box inflated by 18. Phase 1 gives one random effect
     * from four for 200 ticks. Phase 2 gives two independent picks from five, for 300 ticks at
     * amplifiers 1 and 0, plus 4 damage from m_269425_; the two picks can be the same effect.
     */
    private void applyCallDebuffs() {
        RandomSource random = this.m_217043_();
        MobEffect[] effectsPhase1 = {MobEffects.f_19613_, MobEffects.f_19597_, MobEffects.f_19604_, MobEffects.f_19599_};
        MobEffect[] effectsPhase2 = {MobEffects.f_19613_, MobEffects.f_19597_, MobEffects.f_19604_, MobEffects.f_19614_, MobEffects.f_19590_};

        this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(18.0)).forEach(e -> {
            if (e != this && !e.m_7307_(this) && e instanceof Player) {
                if (this.getPhase() == PHASE_1) {
                    MobEffect randomEffect = effectsPhase1[random.m_188503_(effectsPhase1.length)];
                    e.m_7292_(new MobEffectInstance(randomEffect, 200, 0));
                } else {
                    MobEffect effect1 = effectsPhase2[random.m_188503_(effectsPhase2.length)];
                    MobEffect effect2 = effectsPhase2[random.m_188503_(effectsPhase2.length)];
                    e.m_7292_(new MobEffectInstance(effect1, 300, 1));
                    e.m_7292_(new MobEffectInstance(effect2, 300, 0));
                    e.m_6469_(this.m_269291_().m_269425_(), 4.0f);
                }

                // The particles follow the same phase split: 10 of f_123813_ in phase 1 and 20
                // spores in phase 2 per affected player.
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    if (this.getPhase() == PHASE_1) {
                        serverLevel.m_8767_(ParticleTypes.f_123813_,
                                e.m_20185_(), e.m_20186_() + 1, e.m_20189_(),
                                10, 0.5, 0.5, 0.5, 0.1);
                    } else {
                        serverLevel.m_8767_(BeParticles.CORRUPTION_SPORE.get(),
                                e.m_20185_(), e.m_20186_() + 1, e.m_20189_(),
                                20, 1, 1, 1, 0.1);
                    }
                }
            }
        });
    }

    /**
     * Unlike finishRoar, this sets the moving flag true on exit; updateMovementState recomputes
     * the flag on the next free pass.
     */
    private void finishCall() {
        this.setCalling(false);
        this.m_20331_(false);
        this.setAttackState(0);
        this.setMoving(true);
    }

    @Override
    protected PathNavigation m_6037_(Level world) {
        return new MPPathNavigateGround(this, world);
    }

    /**
     * Keeps each nearby player's boss theme in step with the phase. Busy states clear everything;
     * otherwise every 20 calls it prunes entries for missing, dead or out-of-range players, then
     * starts or switches themes for players in combat and drops those who are not.
     */
    private void handlePlayerMusic() {
        if (this.m_9236_().f_46443_) return;

        if (this.m_5803_() || this.isGoingToSleep() || this.isWakingUp() || this.isFakeDeath() ||
                this.isTransforming() || this.isRoaring() || this.isCalling() ||
                this.isSpecial1() || this.isSpecial2() || this.isDying()) {

            if (!playerMusicData.isEmpty()) {
                ServerLevel serverLevel = (ServerLevel) this.m_9236_();
                for (Map.Entry<UUID, PlayerMusicData> entry : playerMusicData.entrySet()) {
                    Player player = serverLevel.m_46003_(entry.getKey());
                    if (player != null) {
                        stopAllMusicForPlayer(player);
                    }
                }
                playerMusicData.clear();
            }
            return;
        }

        // The work below runs once every MUSIC_CHECK_INTERVAL (20) calls.
        musicCheckTimer++;
        if (musicCheckTimer < MUSIC_CHECK_INTERVAL) return;
        musicCheckTimer = 0;

        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        int currentTick = this.f_19797_;

        List<ServerPlayer> playersInRange = serverLevel.m_8795_(player ->
                player != null && player.m_6084_() &&
                        this.m_20280_(player) <= MUSIC_RANGE * MUSIC_RANGE
        );

        // Keys are collected first and removed after the loop, so the map is not changed while the
        // loop iterates over it.
        List<UUID> toRemove = new ArrayList<>();
        for (Map.Entry<UUID, PlayerMusicData> entry : playerMusicData.entrySet()) {
            Player player = serverLevel.m_46003_(entry.getKey());
            if (player == null || !player.m_6084_() || !playersInRange.contains(player)) {
                if (player != null) {
                    stopAllMusicForPlayer(player);
                }
                toRemove.add(entry.getKey());
            }
        }
        for (UUID uuid : toRemove) {
            playerMusicData.remove(uuid);
        }

        for (ServerPlayer player : playersInRange) {
            boolean isInCombat = false;

            // A player counts as in combat when they are the boss's target, its m_21188_ or its
            // m_21214_, or when their entry was refreshed within MUSIC_TIMEOUT.
            if (this.m_5448_() == player) {
                isInCombat = true;
            }
            if (this.m_21188_() == player || this.m_21214_() == player) {
                isInCombat = true;
            }

            PlayerMusicData data = playerMusicData.get(player.m_20148_());
            if (data != null && (currentTick - data.lastCombatTick) < MUSIC_TIMEOUT) {
                isInCombat = true;
            }

            if (isInCombat) {
                if (data == null) {
                    data = new PlayerMusicData(player.m_20148_());
                    playerMusicData.put(player.m_20148_(), data);
                }

                // Every in-combat pass stores currentTick again, so a tracked player who stays
                // within range passes the 2400 window at every 20-call check. Such an entry ends
                // through the pruning loop, a busy-state clear or m_6452_.
                data.updateCombat(currentTick);

                // A theme is sent only when its flag is false: all master sounds are stopped
                // first, the theme is sent, and the flags swap, so a phase change sends the new
                // theme once.
                if (this.getPhase() == PHASE_1) {
                    if (!data.phase1MusicActive) {
                        stopAllMusicForPlayer(player);
                        playPhase1Music(player);
                        data.phase1MusicActive = true;
                        data.phase2MusicActive = false;
                    }
                } else if (this.getPhase() == PHASE_2) {
                    if (!data.phase2MusicActive) {
                        stopAllMusicForPlayer(player);
                        playPhase2Music(player);
                        data.phase2MusicActive = true;
                        data.phase1MusicActive = false;
                    }
                }
            } else if (data != null) {
                stopAllMusicForPlayer(player);
                playerMusicData.remove(player.m_20148_());
            }
        }
    }

    private void playPhase1Music(ServerPlayer player) {
        // A stop packet with a null location clears every MASTER sound for this player; the theme
        // is then sent at the player's own position at volume 100. If anything throws, m_5496_ on
        // the player is used instead.
        try {
            player.f_8906_.m_9829_(new ClientboundStopSoundPacket(null, SoundSource.MASTER));

            player.f_8906_.m_9829_(new ClientboundSoundPacket(
                    Holder.m_205709_(ModSoundEvent.MAPINGUARI_PHASE1_THEME.get()),
                    SoundSource.MASTER,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    100.0F,
                    1.0F,
                    player.m_217043_().m_188505_()
            ));
        } catch (Exception e) {
            player.m_5496_(ModSoundEvent.MAPINGUARI_PHASE1_THEME.get(), 100.0F, 1.0F);
        }
    }

    private void playPhase2Music(ServerPlayer player) {
        // Same packet pair as playPhase1Music, but with the phase-2 theme.
        try {
            player.f_8906_.m_9829_(new ClientboundStopSoundPacket(null, SoundSource.MASTER));

            player.f_8906_.m_9829_(new ClientboundSoundPacket(
                    Holder.m_205709_(ModSoundEvent.MAPINGUARI_PHASE2_THEME.get()),
                    SoundSource.MASTER,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    100.0F,
                    1.0F,
                    player.m_217043_().m_188505_()
            ));
        } catch (Exception e) {
            player.m_5496_(ModSoundEvent.MAPINGUARI_PHASE2_THEME.get(), 100.0F, 1.0F);
        }
    }

    /**
     * Does nothing for a Player that is not a ServerPlayer. It sends the general MASTER stop and
     * then targeted stops for both themes; exceptions are swallowed so callers that loop over
     * players continue.
     */
    private void stopAllMusicForPlayer(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            try {
                serverPlayer.f_8906_.m_9829_(new ClientboundStopSoundPacket(null, SoundSource.MASTER));

                ResourceLocation[] soundsToStop = {
                        ModSoundEvent.MAPINGUARI_PHASE1_THEME.get().m_11660_(),
                        ModSoundEvent.MAPINGUARI_PHASE2_THEME.get().m_11660_()
                };

                for (ResourceLocation sound : soundsToStop) {
                    serverPlayer.f_8906_.m_9829_(new ClientboundStopSoundPacket(sound, SoundSource.MASTER));
                }
            } catch (Exception e) {
                // Ignore errors
            }
        }
    }

    /**
     * Records a player's hit so handlePlayerMusic treats them as in combat. It does not start
     * music itself; the next 20-call check does that.
     */
    private void onPlayerCombat(Player player) {
        if (this.m_9236_().f_46443_) return;
        if (this.m_5803_() || this.isGoingToSleep() || this.isWakingUp() || this.isFakeDeath() ||
                this.isTransforming() || this.isRoaring() || this.isCalling() ||
                this.isSpecial1() || this.isSpecial2()) return;

        PlayerMusicData data = playerMusicData.get(player.m_20148_());
        if (data == null) {
            data = new PlayerMusicData(player.m_20148_());
            playerMusicData.put(player.m_20148_(), data);
        }

        data.updateCombat(this.f_19797_);

        if (data.isDead) {
            data.phase1MusicActive = false;
            data.phase2MusicActive = false;
            data.isDead = false;
            data.musicStopped = false;
        }

        if (data.musicStopped) {
            data.musicStopped = false;
        }
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);

        stopAllMusicForPlayer(player);
        playerMusicData.remove(player.m_20148_());
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new MoveTowardsRestrictionGoal(this, 1.0D));

        // Stroll and look refuse to start or continue while m_5803_ is true.
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.8D, 40) {
            @Override
            public boolean m_8036_() {
                return !MapinguariEntity.this.m_5803_() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !MapinguariEntity.this.m_5803_() && super.m_8045_();
            }
        });

        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 15.0F) {
            @Override
            public boolean m_8036_() {
                return !MapinguariEntity.this.m_5803_() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !MapinguariEntity.this.m_5803_() && super.m_8045_();
            }
        });

        // Melee goal that picks phase-specific swing types and timings. Its tick override chases
        // and swings directly rather than leaving that to the parent tick.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, true) {
            @Override
            protected void m_6739_(LivingEntity target, double distanceSq) {
                // No swing is made at a Player whose m_7500_ or m_5833_ is true.
                if (target instanceof Player player) {
                    if (player.m_7500_() || player.m_5833_()) return;
                }

                // Reach is twice the boss's m_20205_ plus the target's, compared as a square: with
                // widths 2.0 and 0.6 it is 4.6, so distanceSq must be at most 21.16.
                double attackRange = this.f_25540_.m_20205_() * 2.0F + target.m_20205_();

                if (distanceSq <= attackRange * attackRange && this.f_25540_.m_142582_(target)) {
                    // The hit effects below depend on m_7327_ succeeding. Broadcasting byte 4
                    // through m_7605_ happens only on a landed hit.
                    boolean hurt = this.f_25540_.m_7327_(target);

                    if (hurt) {
                        this.f_25540_.m_9236_().m_7605_(this.f_25540_, (byte)4);

                        if (MapinguariEntity.this.getPhase() == PHASE_1) {
                            if (MapinguariEntity.this.m_9236_() instanceof ServerLevel serverLevel) {
                                serverLevel.m_8767_(ParticleTypes.f_123766_,
                                        target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0F, target.m_20189_(),
                                        15, 0.5, 0.5, 0.5, 0.1);
                                target.m_5496_(SoundEvents.f_12317_, 1.0F, 1.0F);
                            }
                        } else if (MapinguariEntity.this.getPhase() == PHASE_2) {
                            if (MapinguariEntity.this.m_9236_() instanceof ServerLevel serverLevel) {
                                for (int i = 0; i < 360; i += 30) {
                                    double angle = Math.toRadians(i);
                                    double radius = 2.5;
                                    double x = target.m_20185_() + Math.cos(angle) * radius;
                                    double z = target.m_20189_() + Math.sin(angle) * radius;

                                    serverLevel.m_8767_(BeParticles.CORRUPTION_SPORE_PURPLE.get(),
                                            x, target.m_20186_() + 0.5, z,
                                            2, 0.1, 0.1, 0.1, 0.05);
                                }

                                serverLevel.m_8767_(BeParticles.CORRUPTION_SWEEP.get(),
                                        target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0F, target.m_20189_(),
                                        20, 0.5, 0.5, 0.5, 0.1);

                                // A landed phase-2 hit also applies f_19613_ for 100 ticks and
                                // plays the corrupted hurt sound at the target.
                                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0));
                                target.m_5496_(ModSoundEvent.MAPINGUARI_CORRUPTED_HURT.get(), 1.0F, 0.8F);
                            }
                        }

                        // A landed hit restarts the regeneration delay.
                        MapinguariEntity.this.noCombatTimer = 0;
                    }

                    // A new swing type and timer are chosen whenever the swing branch runs with
                    // attackTimer at 0, whether or not the hit landed.
                    if (MapinguariEntity.this.attackTimer <= 0) {
                        // m_188503_(3) + 1 gives the type; it builds the attackN or punchN clip
                        // name in registerControllers and selects the phase-2 duration.
                        int attackType = MapinguariEntity.this.f_19796_.m_188503_(3) + 1;
                        MapinguariEntity.this.setAttackState(attackType);

                        if (MapinguariEntity.this.getPhase() == PHASE_2) {
                            switch (attackType) {
                                case 1:
                                    MapinguariEntity.this.attackTimer = PUNCH1_DURATION;
                                    break;
                                case 2:
                                    MapinguariEntity.this.attackTimer = PUNCH2_DURATION;
                                    break;
                                case 3:
                                    MapinguariEntity.this.attackTimer = PUNCH3_DURATION;
                                    break;
                            }
                        } else {
                            MapinguariEntity.this.attackTimer = 35;
                        }

                        MapinguariEntity.this.damageDealt = true;
                    }
                }
            }

            // Replaces the parent tick entirely. The boss walks to the target at 1.2 until in
            // reach, then stops and swings, and stands still while attackTimer runs or any state
            // other than special2, whose chase steers the navigator itself, is active.
            @Override
            public void m_8037_() {
                LivingEntity target = this.f_25540_.m_5448_();
                if (target == null) return;

                // A Player target whose m_7500_ or m_5833_ is true is dropped here rather than
                // chased.
                if (target instanceof Player player) {
                    if (player.m_7500_() || player.m_5833_()) {
                        this.f_25540_.m_6710_(null);
                        return;
                    }
                }

                double distanceSq = this.f_25540_.m_20280_(target);
                double attackRange = this.f_25540_.m_20205_() * 2.0F + target.m_20205_();

                // The boss paths at 1.2 until within reach and then stops and swings; swinging
                // needs attackTimer at 0 and no busy state.
                if (MapinguariEntity.this.attackTimer <= 0 && !MapinguariEntity.this.isBusy()) {
                    if (distanceSq > attackRange * attackRange) {
                        this.f_25540_.m_21573_().m_5624_(target, 1.2);
                    } else {
                        this.f_25540_.m_21573_().m_26573_();
                        m_6739_(target, distanceSq);
                    }
                } else if (!MapinguariEntity.this.isSpecial2()) {
                    this.f_25540_.m_21573_().m_26573_();
                }

                // The look control is aimed at the target on every call, whether the boss is
                // chasing, swinging or holding still.
                this.f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
            }

            // The goal cannot start while the boss is busy or when the target is a Player whose
            // m_7500_ or m_5833_ is true.
            @Override
            public boolean m_8036_() {
                LivingEntity target = this.f_25540_.m_5448_();
                if (target == null) return false;

                if (target instanceof Player player) {
                    if (player.m_7500_() || player.m_5833_()) {
                        return false;
                    }
                }

                if (MapinguariEntity.this.isBusy()) return false;
                return super.m_8036_();
            }
        });

        // m_26044_ is applied to the HurtByTargetGoal before it is added.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                // The goal does not start while the current target is a Player whose m_7500_ or
                // m_5833_ is true.
                LivingEntity target = this.f_26135_.m_5448_();
                if (target instanceof Player player) {
                    if (player.m_7500_() || player.m_5833_()) {
                        return false;
                    }
                }
                return super.m_8036_();
            }

            @Override
            protected void m_26073_() {
                // Replaces the search with m_45930_ within m_7623_(), so f_26050_ is the nearest
                // player that m_45930_ returns, with no further filter in this override.
                this.f_26050_ = this.f_26135_.m_9236_().m_45930_(this.f_26135_, this.m_7623_());
            }
        });
    }

    /**
     * The ten flags that block new swings, timed abilities, specials and regeneration; m_5803_ is
     * the sleep flag.
     */
    private boolean isBusy() {
        return this.isRoaring() || this.isCalling() || this.isSpecial1() || this.isSpecial2() ||
                this.m_5803_() || this.isGoingToSleep() || this.isWakingUp() || this.isFakeDeath() ||
                this.isTransforming() || this.isDying();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with a transition of 5 picks a clip by priority: death, fake death,
        // resurrection, the specials, roar, call, attack, down, sleep, up, then walk or idle. The
        // first matching flag wins, so two flags set at once show only the higher one.
        controllers.add(new AnimationController[]{
                new AnimationController(this, "controller", 5, event -> {

                    if (this.isDying()) {
                        return event.setAndContinue(RawAnimation.begin().then("death", Animation.LoopType.PLAY_ONCE));
                    }

                    if (this.isFakeDeath()) {
                        return event.setAndContinue(RawAnimation.begin().then("fake_death", Animation.LoopType.PLAY_ONCE));
                    }

                    if (this.isTransforming()) {
                        return event.setAndContinue(RawAnimation.begin().then("resurrection", Animation.LoopType.PLAY_ONCE));
                    }

                    if (this.isSpecial1()) {
                        return event.setAndContinue(RawAnimation.begin().then("special1", Animation.LoopType.PLAY_ONCE));
                    }

                    if (this.isSpecial2()) {
                        return event.setAndContinue(RawAnimation.begin().then("special2", Animation.LoopType.PLAY_ONCE));
                    }

                    if (this.isRoaring()) {
                        String roarAnim = this.getPhase() == PHASE_2 ? "roar2" : "roar";
                        return event.setAndContinue(RawAnimation.begin().then(roarAnim, Animation.LoopType.PLAY_ONCE));
                    }

                    if (this.isCalling()) {
                        String callAnim = this.getPhase() == PHASE_2 ? "call2" : "call";
                        return event.setAndContinue(RawAnimation.begin().then(callAnim, Animation.LoopType.PLAY_ONCE));
                    }

                    int attack = this.getAttackState();
                    if (attack > 0) {
                        // In phase 2 the attack state maps to punch1 to punch3, and in phase 1 to
                        // attack1 to attack3.
                        String attackAnim = this.getPhase() == PHASE_2 ? "punch" + attack : "attack" + attack;
                        return event.setAndContinue(RawAnimation.begin().then(attackAnim, Animation.LoopType.PLAY_ONCE));
                    }

                    if (this.isGoingToSleep()) {
                        return event.setAndContinue(RawAnimation.begin().then("down", Animation.LoopType.PLAY_ONCE));
                    }

                    if (this.m_5803_()) {
                        return event.setAndContinue(RawAnimation.begin().then("sleep", Animation.LoopType.LOOP));
                    }

                    if (this.isWakingUp()) {
                        // The up clip holds its last frame, so the pose stays until finishWakingUp
                        // clears the flag.
                        return event.setAndContinue(RawAnimation.begin().then("up", Animation.LoopType.HOLD_ON_LAST_FRAME));
                    }

                    String walkAnim = this.getPhase() == PHASE_2 ? "walk2" : "walk";
                    String idleAnim = this.getPhase() == PHASE_2 ? "idle2" : "idle";

                    // Walking needs the moving flag, m_20096_ and a horizontal speed (m_165925_)
                    // above 0.001; otherwise the phase's idle clip loops.
                    if (this.isMoving() && this.m_20096_() && this.m_20184_().m_165925_() > 0.001) {
                        return event.setAndContinue(RawAnimation.begin().then(walkAnim, Animation.LoopType.LOOP));
                    } else {
                        return event.setAndContinue(RawAnimation.begin().then(idleAnim, Animation.LoopType.LOOP));
                    }
                })
        });
    }

    @Override
    public boolean m_6094_() {
        return !this.isGoingToSleep() && !this.isWakingUp() && !this.isRoaring() && !this.isCalling() &&
                !this.isSpecial1() && !this.isSpecial2() && !this.isFakeDeath() &&
                !this.isTransforming() && !this.isDying() && super.m_6094_();
    }

    @Override
    protected void m_7625_(DamageSource damageSource, boolean recentlyHit) {

    }

    @Override
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_()) {
            return null;
        } else {
            ItemEntity itemEntity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), stack);
            itemEntity.m_32060_();
            this.m_9236_().m_7967_(itemEntity);
            return itemEntity;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.screenShakeAmount > 0) {
            this.screenShakeAmount = Math.max(0, this.screenShakeAmount - 0.02f);
        }
    }

    @Override
    public void m_6043_() {
    }

    @Override
    public boolean m_6785_(double distanceToPlayer) {
        return false;
    }

    @Override
    public boolean m_8023_() {
        return true;
    }
}
