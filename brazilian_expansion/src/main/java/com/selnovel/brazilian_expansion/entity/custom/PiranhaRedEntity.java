/*
 * Defines a schooling piranha mob with four colour variants, a size, a baby stage and breeding, a
 * frenzy combat mode and a corruption transformation. Synced data holds the bucket flag, variant,
 * scale and baby flag, while plain fields hold age, the frenzy timer, the attack cooldown and
 * streak, and the transforming flag. Each m_8107_ tick drives breeding, corruption, growth and the
 * timers that m_7327_ sets when a bite lands. A bite can start or extend frenzy, which then
 * spreads to nearby piranhas. State round-trips through m_7380_/m_7378_ for saves and
 * m_6872_/m_142278_ for buckets, and GeckoLib controllers choose the swim, flop and attack
 * animations.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.client.BEAdvancementRegistry;
import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedingUtil;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishGiveBirthGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.FrenzyGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.GroupAggroGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.VariantSchoolingFish;
import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.particle.BeParticles;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PiranhaRedEntity extends VariantSchoolingFish implements GeoEntity, net.minecraft.world.entity.animal.Bucketable {
    /**
     * All four synced values get their defaults in m_8097_, and every setter below writes through
     * f_19804_ rather than a plain field.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(PiranhaRedEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(PiranhaRedEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(PiranhaRedEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(PiranhaRedEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Growth counter: it is negative while a baby and m_8107_ raises it by 5000 per growth step.
     * It only matters while DATA_BABY is set, which is why getAge reports 0 otherwise.
     */
    private int age;
    private static final int VARIANT_RED = 0;
    private static final int VARIANT_DARK = 1;
    private static final int VARIANT_BLOOD = 2;
    private static final int VARIANT_ALBINO = 3;
    /**
     * Spawn thresholds are cumulative upper bounds checked in order in m_6518_. A roll of 0.2
     * gives blood, 0.45 gives dark and 0.6 gives red, and albino comes only at or below 0.00004.
     */
    private static final float ALBINO_CHANCE = 0.00004f;
    private static final float BLOOD_CHANCE = 0.3f;
    private static final float DARK_CHANCE = 0.5f;
    /**
     * Cooldown in ticks after a landed normal bite. Frenzied bites use 16 instead, and a rejected
     * bite uses 5.
     */
    private static final int ATTACK_COOLDOWN = 10;
    /**
     * Upper bound for frenzyTicks when a frenzied bite extends the timer.
     */
    private static final int FRENZY_DURATION = 200;
    private static final double FRENZY_ATTACK_BONUS = 0.6;
    /**
     * Set once a corruption swap starts. It blocks a second swap and switches off the gated attack
     * goals, the low-health target predicate and m_7327_.
     */
    private boolean isTransforming = false;
    /**
     * Counts down in m_8107_; any value above zero means the fish is in frenzy.
     */
    private int frenzyTicks = 0;
    private int attackCooldown = 0;
    private int attackAnimationTick = 0;
    /**
     * Bite streak: it grows when bites land under 20 ticks apart and resets to 1 otherwise.
     * m_8107_ zeroes it after more than 40 ticks without a bite.
     */
    private int consecutiveAttacks = 0;
    /**
     * Level time of the last landed bite, taken from m_46467_.
     */
    private long lastAttackTime = 0;
    private static final List<Class<? extends LivingEntity>> ZOMBIE_TARGETS = Arrays.asList(
            Zombie.class,
            Husk.class,
            Drowned.class,
            ZombieVillager.class,
            ZombifiedPiglin.class,
            Zoglin.class
    );

    public boolean isInFrenzy() {
        return frenzyTicks > 0;
    }

    /**
     * Negative input becomes 0, which ends frenzy without the attribute reset that m_8107_
     * performs when its countdown reaches 0.
     */
    public void setFrenzyTicks(int ticks) {
        this.frenzyTicks = Math.max(0, ticks);
    }

    public PiranhaRedEntity(EntityType<? extends PiranhaRedEntity> type, Level level) {
        super(type, level);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 10, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 4);

        // This random scale is replaced right away by m_6863_(false), which rolls the adult range.
        // New fish therefore start as adults until m_6518_ or a loader changes them.
        float randomScale = 0.6F + this.f_19796_.m_188501_() * 0.5F;
        this.setEntityScale(randomScale);
        this.m_6863_(false);
    }

    public static boolean checkWaterSpawnRules(EntityType<? extends WaterAnimal> type, ServerLevelAccessor level,
                                               MobSpawnType spawnType, BlockPos pos, RandomSource randomSource) {
        // The fluid at pos must be in the f_13131_ tag and pos.m_123342_() must not exceed
        // m_5736_(). checkfishSpawnRules bounds the other side, with 5 blocks of slack.
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() <= level.m_5736_();
    }

    public int getAge() {
        // Returns the counter only for babies; adults always report 0, whatever age holds.
        return this.f_19804_.m_135370_(DATA_BABY) ? this.age : 0;
    }

    public void setAge(int age) {
        // A negative age marks a baby. Unlike m_6863_, this leaves the scale alone and only
        // refreshes the attributes.
        this.age = age;
        this.f_19804_.m_135381_(DATA_BABY, age < 0);
        this.updateBabyAttributes();
    }

    /**
     * Writes the flag, then rerolls the scale. Adults get 0.8 plus half of m_188501_() (a roll of
     * 0.4 gives 1.0) and have age reset; babies get 0.3 plus 0.3 times the roll. Loaders call this
     * before restoring a saved scale so the stored value wins.
     */
    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(DATA_BABY, baby);
        if (!baby) {
            this.age = 0;
            this.setEntityScale(0.8F + this.f_19796_.m_188501_() * 0.5F);
        } else {
            this.setEntityScale(0.3F + this.f_19796_.m_188501_() * 0.3F);
        }
        this.updateBabyAttributes();
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    /**
     * Sets three attribute bases: 4.0, 2.0 and 0.5 for babies, and 8.0, 3.5 and 1.5 for adults.
     * The adult values for f_22276_ and f_22281_ match createAttributes.
     */
    private void updateBabyAttributes() {
        if (this.m_6162_()) {
            this.m_21051_(Attributes.f_22276_).m_22100_(4.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(2.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(0.5D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(8.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(3.5D);
            this.m_21051_(Attributes.f_22281_).m_22100_(1.5D);
        }
        // m_21153_ clamps to the new maximum, so a piranha made a baby at full adult health drops
        // to the baby maximum.
        this.m_21153_(this.m_21223_());
    }

    /**
     * Adults only.
     */
    public boolean canBreed() {
        return !this.m_6162_();
    }

    @Override
    @Nonnull
    public InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        // Feeding needs a food item, an adult fish and no active love state. It consumes the item
        // through FishBreedingUtil and starts love mode tied to this player.
        ItemStack itemstack = player.m_21120_(hand);

        if (this.isFood(itemstack) && !FishBreedingUtil.isInLove(this) && !this.m_6162_()) {
            this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
            FishBreedingUtil.usePlayerItem(player, itemstack);
            FishBreedingUtil.setInLove(this, player);

            // The five particles are spawned only when the level is a ServerLevel, half a block
            // above the fish.
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123750_,
                        this.m_20185_(),
                        this.m_20186_() + 0.5D,
                        this.m_20189_(),
                        5,
                        0.3D,
                        0.3D,
                        0.3D,
                        0.1D
                );
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // Non-food interactions try bucketing first and fall back to the parent interaction when
        // that yields nothing.
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    /**
     * Fourteen accepted items: ten vanilla Items entries and four from ModItems.
     */
    public boolean isFood(ItemStack stack) {
        return stack.m_150930_(Items.f_42579_) ||
                stack.m_150930_(Items.f_42581_) ||
                stack.m_150930_(Items.f_42485_) ||
                stack.m_150930_(Items.f_42658_) ||
                stack.m_150930_(Items.f_42697_) ||
                stack.m_150930_(Items.f_42526_) ||
                stack.m_150930_(Items.f_42527_) ||
                stack.m_150930_(Items.f_42528_) ||
                stack.m_150930_(Items.f_42529_) ||
                stack.m_150930_(ModItems.PIRAPUTANGA_RAW.get()) ||
                stack.m_150930_(ModItems.TAMBAQUI_RAW.get()) ||
                stack.m_150930_(ModItems.CERVO_BEEF.get()) ||
                stack.m_150930_(ModItems.RAW_WHITE_LIPPED_PECCARY.get()) ||
                stack.m_150930_(Items.f_42583_);
    }

    @Override
    public void m_8107_() {
        // Per-tick work runs in this order: breeding timers, the corruption check, server-side
        // growth, cooldown and streak timers, the frenzy countdown, the stranding flop and the
        // frenzy auto-bite.
        super.m_8107_();

        if (this.f_19797_ % 200 == 0) {
        }

        FishBreedingUtil.tick(this);
        this.checkCorruptionTransformation();

        // Growth steps run only on the server and only when f_19797_ is a multiple of 6000. From
        // setAge(-12000) the counter goes to -7000, then -2000, then 3000. At that point the fish
        // becomes an adult and age returns to 0, so three steps are needed.
        if (!this.m_9236_().f_46443_ && this.m_6162_() && this.f_19797_ % 6000 == 0) {
            this.age += 5000;
            if (this.age >= 0) {
                this.m_6863_(false);
                this.age = 0;
            }
        }

        if (this.f_20921_ > 0.0F) {
            this.f_20921_ -= 1.0F;
        }

        if (attackCooldown > 0) {
            attackCooldown--;
        }

        if (attackAnimationTick > 0) {
            attackAnimationTick--;
        }

        // The streak expires after more than 40 ticks of level time since the last landed bite.
        if (this.m_9236_().m_46467_() - lastAttackTime > 40 && consecutiveAttacks > 0) {
            consecutiveAttacks = 0;
        }

        // While frenzy is still active after the decrement, motion is scaled by 1.02 each tick.
        // The tick the timer reaches 0 restores f_22279_ to 3.5 and f_22283_ to 1.0.
        if (frenzyTicks > 0) {
            frenzyTicks--;

            if (isInFrenzy()) {
                this.m_20256_(this.m_20184_().m_82490_(1.02F));
            }

            if (frenzyTicks == 0) {
                this.m_21051_(Attributes.f_22279_).m_22100_(3.5D);
                this.m_21051_(Attributes.f_22283_).m_22100_(1.0D);
            }
        }

        // A fish out of water that is touching ground with f_19863_ set flops on every such tick.
        // m_8119_ adds a flop every 10 ticks under a similar ground check.
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            performFlop();
        }

        // During frenzy the fish bites its target directly whenever it is within 2 blocks and off
        // cooldown, without waiting for the melee goal.
        if (isInFrenzy() && this.m_5448_() != null &&
                this.m_20270_(this.m_5448_()) < 2.0f && attackCooldown <= 0) {
            this.m_7327_(this.m_5448_());
        }
    }

    private void checkCorruptionTransformation() {
        // Corruption is checked only on the server and only for adults not already transforming,
        // so babies keep the effect without changing.
        if (this.m_6162_() || isTransforming || this.m_9236_().f_46443_) return;
        MobEffectInstance corruptionEffect = this.m_21124_(ModEffects.CORRUPTION.get());
        if (corruptionEffect != null && corruptionEffect.m_19557_() > 0) {
            this.completeCorruptionTransformation();
        }
    }

    private void completeCorruptionTransformation() {
        // The guards are repeated here because the method casts the level to ServerLevel below.
        if (this.m_9236_().f_46443_ || isTransforming) return;

        // The flag goes up first, so the goals and m_7327_ stop at once and no later tick can
        // start a second swap.
        isTransforming = true;

        // The advancement goes only to the player returned by m_45930_ within 10 blocks, and only
        // if that player is a ServerPlayer.
        Player player = this.m_9236_().m_45930_(this, 10.0);
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();

        if (player instanceof ServerPlayer serverPlayer) {
            BEAdvancementRegistry.CORRUPTION_PIRANHA.trigger(serverPlayer);
        }

        // The replacement takes this fish's position and both rotation values, gets m_21153_ set
        // to its own m_21233_(), and inherits the custom name if one exists.
        PiranhaCorruptedEntity corruptedPiranha = new PiranhaCorruptedEntity(ModEntities.PIRANHA_CORRUPTED.get(), this.m_9236_());
        corruptedPiranha.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(),
                this.m_146908_(), this.m_146909_());
        corruptedPiranha.m_21153_(corruptedPiranha.m_21233_());

        if (this.m_8077_()) {
            corruptedPiranha.m_6593_(this.m_7770_());
        }

        serverLevel.m_8767_(
                BeParticles.CORRUPTION.get(),
                this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(),
                15,
                0.5D, 0.5D, 0.5D,
                0.1D
        );

        serverLevel.m_8767_(
                BeParticles.CORRUPTION_SPORE.get(),
                this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(),
                5,
                0.5D, 0.5D, 0.5D,
                0.1D
        );

        serverLevel.m_8767_(
                BeParticles.CORRUPTION_SPORE_PURPLE.get(),
                this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(),
                2,
                0.5D, 0.5D, 0.5D,
                0.1D
        );

        this.m_5496_(SoundEvents.f_12616_, 1.0F, 0.7F);
        this.m_5496_(SoundEvents.f_11913_, 0.5F, 1.2F);

        // m_146870_ runs on this fish before the replacement is added to the level.
        this.m_146870_();

        serverLevel.m_7967_(corruptedPiranha);
    }

    public boolean isTransforming() {
        return isTransforming;
    }

    public void giveBirth() {
        if (!this.m_9236_().f_46443_ && FishBreedingUtil.isPregnant(this)) {
            ServerLevel serverlevel = (ServerLevel) this.m_9236_();
            int babies = 3 + this.f_19796_.m_188503_(3);

            for (int i = 0; i < babies; ++i) {
                // Offspring come from this entity type's factory, and anything that is not a
                // PiranhaRedEntity is skipped. Each baby is flagged, set to age -12000 so it needs
                // three growth steps, given a rolled variant and placed on the parent.
                WaterAnimal baby = this.getBreedOffspring(serverlevel);
                if (baby instanceof PiranhaRedEntity piranhaBaby) {
                    piranhaBaby.m_6863_(true);
                    piranhaBaby.setAge(-12000);
                    this.setRandomVariantForBaby(piranhaBaby, this.f_19796_);
                    piranhaBaby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
                    serverlevel.m_7967_(piranhaBaby);
                }
            }
            // Pregnancy is cleared even if no baby was spawned.
            FishBreedingUtil.setPregnant(this, false);
        }
    }

    /**
     * Cumulative bands on one roll: below 0.5 red, below 0.75 dark, below 0.9 blood, otherwise
     * albino. A roll of 0.8 gives blood. These bands differ from the wild-spawn odds in m_6518_.
     */
    private void setRandomVariantForBaby(PiranhaRedEntity baby, RandomSource random) {
        float chance = random.m_188501_();
        if (chance < DARK_CHANCE) {
            baby.setVariant(VARIANT_RED);
        } else if (chance < DARK_CHANCE + 0.25f) {
            baby.setVariant(VARIANT_DARK);
        } else if (chance < 0.9f) {
            baby.setVariant(VARIANT_BLOOD);
        } else {
            baby.setVariant(VARIANT_ALBINO);
        }
    }

    /**
     * Creates a new entity of the same type via m_20615_; the cast requires that type to be a
     * WaterAnimal.
     */
    protected WaterAnimal getBreedOffspring(ServerLevel level) {
        return (WaterAnimal) this.m_6095_().m_20615_(level);
    }

    @Override
    protected void m_8099_() {
        // Movement goals go into f_21345_ and target goals into f_21346_, each with its own
        // priority order.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new FishBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(2, new FishGiveBirthGoal(this));
        this.f_21345_.m_25352_(3, new CustomRandomSwimGoal(this, 2.0, 1, 20, 20, 3));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Zombie.class, false));
        // The melee, frenzy, group and hurt-by goals all add the same baby and transforming check
        // to their start test. The melee goal also repeats it in its continue test.
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2D, true) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !PiranhaRedEntity.this.m_6162_() && !PiranhaRedEntity.this.isTransforming;
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !PiranhaRedEntity.this.m_6162_() && !PiranhaRedEntity.this.isTransforming;
            }

            @Override
            protected double m_6639_(LivingEntity attackTarget) {
                // Reach is 1.5 plus the target's m_20205_(), so wider targets are bitten from
                // further away.
                return 1.5D + attackTarget.m_20205_();
            }
        });
        this.f_21346_.m_25352_(0, new FrenzyGoal(this) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !PiranhaRedEntity.this.m_6162_() && !PiranhaRedEntity.this.isTransforming;
            }
        });
        this.f_21346_.m_25352_(1, new GroupAggroGoal(this) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !PiranhaRedEntity.this.m_6162_() && !PiranhaRedEntity.this.isTransforming;
            }
        });
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !PiranhaRedEntity.this.m_6162_() && !PiranhaRedEntity.this.isTransforming;
            }
        }.m_26044_());
        // Opportunistic targets are any LivingEntity for which m_20069_ holds and whose m_21223_
        // is at most half its m_21233_, for example 10 of 20.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 12, true, false,
                entity -> !m_6162_() && !isTransforming && entity.m_20069_() && entity.m_21223_() <= entity.m_21233_() / 2));
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        // Babies and transforming fish never bite. A bite attempted during cooldown returns false
        // without touching any timer.
        if (this.m_6162_() || isTransforming) return false;
        if (attackCooldown > 0) return false;

        // The timer is set locally, and event 4 is broadcast so that m_7822_ sets the same 8-tick
        // timer on the other side.
        attackAnimationTick = 8;

        this.m_9236_().m_7605_(this, (byte)4);

        // Damage starts at the f_22281_ value, is raised by half in frenzy and by 8% per streak
        // hit. For example, a base of 1.5 in frenzy with a streak of 3 gives 1.5 × 1.5 × 1.24 ≈
        // 2.79.
        float attackDamage = (float) this.m_21133_(Attributes.f_22281_);

        if (isInFrenzy()) {
            attackDamage *= 1.5f;
        }

        if (consecutiveAttacks > 0) {
            attackDamage *= (1.0f + consecutiveAttacks * 0.08f);
        }

        boolean success = entityIn.m_6469_(this.m_269291_().m_269333_(this), attackDamage);

        if (success) {
            if (entityIn instanceof LivingEntity) {
                // A horizontal vector (zero y) pointing from the target toward this fish, scaled
                // by 0.1, is added to the target's motion. Hits therefore draw the target toward
                // the fish rather than push it away.
                Vec3 knockback = new Vec3(
                        this.m_20185_() - entityIn.m_20185_(),
                        0,
                        this.m_20189_() - entityIn.m_20189_()
                ).m_82541_().m_82490_(0.1);
                entityIn.m_20256_(entityIn.m_20184_().m_82549_(knockback));
            }

            this.m_19970_(this, entityIn);

            // Bleeding lasts 60 ticks in frenzy and 30 otherwise. Its amplifier is the streak
            // before this hit divided by 3 and capped at 2, so streaks of 0–2 give 0, 3–5 give 1,
            // and 6 or more give 2.
            int effectDuration = isInFrenzy() ? 60 : 30;
            int effectAmplifier = Math.min(2, consecutiveAttacks / 3);

            if (entityIn instanceof LivingEntity livingEntity) {
                livingEntity.m_147207_(new MobEffectInstance(
                        ModEffects.BLEEDING.get(),
                        effectDuration,
                        effectAmplifier
                ), this);

                this.m_5496_(SoundEvents.f_11945_, 0.6F, 1.0F);
            }

            // The streak is updated only after damage and bleeding, so both of those used the
            // older count.
            long currentTime = this.m_9236_().m_46467_();
            if (currentTime - lastAttackTime < 20) {
                consecutiveAttacks++;
            } else {
                consecutiveAttacks = 1;
            }
            lastAttackTime = currentTime;

            // Frenzied bites wait 16 ticks and normal bites 10. A frenzied bite also extends
            // frenzy by 15 ticks, up to 200.
            attackCooldown = isInFrenzy() ? 16 : ATTACK_COOLDOWN;

            if (isInFrenzy()) {
                frenzyTicks = Math.min(frenzyTicks + 15, FRENZY_DURATION);
            }

            // With a streak of five or more, each landed bite has a 20% chance to start frenzy,
            // and starting frenzy zeroes the streak.
            if (consecutiveAttacks >= 5 && !isInFrenzy() && f_19796_.m_188501_() < 0.2f) {
                triggerFrenzy();
            }

            if (isInFrenzy()) {
                spreadFrenzyToNearbyPiranhas();
            }
        } else {
            // A bite that m_6469_ rejects leaves the streak and frenzy alone and retries after 5
            // ticks.
            attackCooldown = 5;
        }

        return success;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Combat, breeding and transformation state are saved alongside appearance, so a reloaded
        // fish resumes mid-frenzy, pregnant or with its streak intact.
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128379_("FromBucket", this.m_27487_());
        compound.m_128405_("FrenzyTicks", frenzyTicks);
        compound.m_128405_("ConsecutiveAttacks", consecutiveAttacks);
        compound.m_128379_("IsBaby", this.m_6162_());
        compound.m_128405_("Age", this.age);
        compound.m_128405_("LoveTime", FishBreedingUtil.getLoveTime(this));
        compound.m_128379_("Pregnant", FishBreedingUtil.isPregnant(this));
        compound.m_128405_("BreedCooldown", FishBreedingUtil.getBreedCooldown(this));
        compound.m_128379_("IsTransforming", isTransforming);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // setVariant clamps its input, so out-of-range numbers load as the nearest valid variant.
        this.setVariant(compound.m_128451_("Variant"));
        this.m_27497_(compound.m_128471_("FromBucket"));
        // Optional keys keep the current values when absent, so tags without them still load.
        if (compound.m_128441_("FrenzyTicks")) {
            frenzyTicks = compound.m_128451_("FrenzyTicks");
        }
        if (compound.m_128441_("ConsecutiveAttacks")) {
            consecutiveAttacks = compound.m_128451_("ConsecutiveAttacks");
        }
        // m_6863_ rerolls scale and zeroes age for adults, so it runs before EntityScale and Age
        // are read.
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        // Age is read only if it is stored as an int tag (type 3).
        if (compound.m_128425_("Age", 3)) {
            this.age = compound.m_128451_("Age");
        }
        if (compound.m_128441_("LoveTime")) {
            FishBreedingUtil.setLoveTime(this, compound.m_128451_("LoveTime"));
        }
        if (compound.m_128441_("Pregnant")) {
            FishBreedingUtil.setPregnant(this, compound.m_128471_("Pregnant"));
        }
        if (compound.m_128441_("BreedCooldown")) {
            FishBreedingUtil.setBreedCooldown(this, compound.m_128451_("BreedCooldown"));
        }
        if (compound.m_128441_("IsTransforming")) {
            this.isTransforming = compound.m_128471_("IsTransforming");
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults are: not from a bucket, scale 0.8, variant 0 (red), and adult.
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(DATA_SIZE, 0.8f);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_BABY, false);
    }

    public void m_6872_(@Nonnull ItemStack bucket) {
        if (this.m_8077_()) {
            // Writes the name, the Bucketable data and four keys into the bucket's tag, and
            // m_142278_ reads the same keys back. The variant uses BucketVariantTag, not the
            // Variant key used in saves.
            bucket.m_41714_(this.m_7770_());
        }

        Bucketable.m_148822_(this, bucket);
        CompoundTag compoundnbt = bucket.m_41784_();
        compoundnbt.m_128350_("EntityScale", this.getEntityScale());
        compoundnbt.m_128405_("BucketVariantTag", this.getVariant());
        compoundnbt.m_128379_("IsBaby", this.m_6162_());
        compoundnbt.m_128405_("Age", this.age);
    }

    @Override
    public void m_142278_(@Nonnull CompoundTag compound) {
        // Uses the same order as m_7378_: the baby flag is applied before scale and age, so its
        // rerolled scale is overwritten by the stored one.
        Bucketable.m_148825_(this, compound);
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        if (compound.m_128425_("Age", 3)) {
            this.age = compound.m_128451_("Age");
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
                                  MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn,
                                  @Nullable CompoundTag dataTag) {
        float variantChange = this.f_19796_.m_188501_();
        if (variantChange <= ALBINO_CHANCE) {
            this.setVariant(VARIANT_ALBINO);
        } else if (variantChange <= BLOOD_CHANCE) {
            this.setVariant(VARIANT_BLOOD);
        } else if (variantChange <= DARK_CHANCE) {
            this.setVariant(VARIANT_DARK);
        } else {
            this.setVariant(VARIANT_RED);
        }

        // Natural spawns become babies when a second roll falls below 0.4, starting at age -12000.
        // Other spawn reasons stay adult.
        if (reason == MobSpawnType.NATURAL && this.m_217043_().m_188501_() < 0.4F) {
            this.m_6863_(true);
            this.setAge(-12000);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * Runs on both sides when DATA_BABY changes, so attributes and the m_6134_-scaled box follow
     * the flag even when it was set by synchronisation.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (DATA_BABY.equals(key)) {
            this.updateBabyAttributes();
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    public float m_6134_() {
        return this.m_6162_() ? 0.5F : 1.0F;
    }

    public static boolean checkfishSpawnRules(EntityType<? extends WaterAnimal> type, ServerLevelAccessor level,
                                              MobSpawnType spawnType, BlockPos pos, RandomSource randomSource) {
        // Accepts f_13131_ fluid positions no more than 5 below m_5736_(), whereas
        // checkWaterSpawnRules bounds from above.
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= level.m_5736_() - 5;
    }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    /**
     * Base attributes for registration. updateBabyAttributes, which the constructor reaches
     * through m_6863_, overrides three of them per instance.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 1.2D)
                .m_22268_(Attributes.f_22281_, 1.5D)
                .m_22268_(Attributes.f_22282_, 0.05F)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22283_, 1.0D);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12327_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12328_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12330_;
    }

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }

    public void setEntityScale(float size) {
        // Scale is clamped to 0.1–2.0, so saved or bucket values outside that range are pulled in.
        this.f_19804_.m_135381_(DATA_SIZE, Math.max(0.1f, Math.min(2.0f, size)));
    }

    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    @Override
    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }

    @Nonnull
    public SoundEvent m_142623_() {
        return SoundEvents.f_11782_;
    }

    private void performFlop() {
        // Adds a random horizontal push of up to 0.3 each way (a roll of 0.75 gives 0.15) with a
        // fixed 0.5 vertical part. It then clears m_6853_, sets f_19812_ and plays the flop sound.
        this.m_20334_((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.3F, 0.5F, (this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.3F);
        this.m_6853_(false);
        this.f_19812_ = true;
        this.m_5496_(this.getFlopSound(), this.m_6121_(), this.m_6100_());
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.f_11760_;
    }

    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // When m_21515_() holds and the fish is in water, the input is applied at 0.02, the fish
        // moves by its motion, and then 90% of that motion is kept as drag. All other cases use
        // the parent's travel.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(0.02F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            float speedMultiplier = isInFrenzy() ? 0.90f : 0.9f;
            this.m_20256_(this.m_20184_().m_82490_(speedMultiplier));
        } else {
            super.m_7023_(travelVector);
        }
    }

    @Override
    public void m_7822_(byte id) {
        // Event 4 matches the broadcast in m_7327_ and restarts the 8-tick attack timer on this
        // side.
        if (id == 4) {
            this.attackAnimationTick = 8;
        } else {
            super.m_7822_(id);
        }
    }

    public int getAttackAnimationTick() {
        return this.attackAnimationTick;
    }

    public int getConsecutiveAttacks() {
        return consecutiveAttacks;
    }

    @Nonnull
    public ItemStack m_28282_() {
        ItemStack stack = new ItemStack(ModItems.PIRANHA_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }
        return stack;
    }

    public static String getVariantName(int variant) {
        // Any number other than 1, 2 or 3 names red.
        return switch (variant) {
            case VARIANT_DARK -> "dark";
            case VARIANT_BLOOD -> "blood";
            case VARIANT_ALBINO -> "albino";
            default -> "red";
        };
    }

    public void setVariant(int variant) {
        // Clamped to 0–3, so 7 stores albino (3) and -1 stores red (0).
        this.f_19804_.m_135381_(DATA_VARIANT, Math.max(0, Math.min(3, variant)));
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    private PlayState attackPredicate(AnimationState animationState) {
        // Plays the attack clip once when f_20911_ is set and the controller has stopped. It then
        // clears f_20911_, so the clip does not restart until the flag is set again.
        if(this.f_20911_ && animationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            animationState.getController().forceAnimationReset();
            animationState.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Two controllers: a base layer with transition 3 that picks swim or flop from m_20069_,
        // and an attack layer with transition 1.
        controllers.add(new AnimationController<>(this, "controller",
                3, this::predicate));
        controllers.add(new AnimationController<>(this, "attackController",
                1, this::attackPredicate));
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_20069_() && this.f_19797_ % 10 == 0 && this.m_20096_()) {
            performFlop();
        }

        // Every 20 ticks a frenzied fish spreads frenzy again, on top of the spread after each
        // frenzied bite.
        if (isInFrenzy() && this.f_19797_ % 20 == 0) {
            spreadFrenzyToNearbyPiranhas();
        }
    }

    @Override
    public int getMaxSchoolSize() {
        return 20;
    }

    public static boolean canSpawn(EntityType<PiranhaRedEntity> entityType, LevelAccessor level,
                                   MobSpawnType reason, BlockPos pos, RandomSource random) {
        return WaterAnimal.m_218282_(entityType, level, reason, pos, random);
    }

    @Override
    public boolean m_8023_() {
        // Bucket fish count for m_8023_ even when the parent's check says otherwise.
        return super.m_8023_() || this.m_27487_();
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // False for fish that came from a bucket or carry a custom name.
        return !this.m_27487_() && !this.m_8077_();
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public void triggerFrenzy() {
        // Starts a full 200-tick frenzy and resets the streak. f_22279_ is set to 3.0 here and
        // restored to 3.5 when m_8107_ ends the frenzy.
        this.frenzyTicks = 200;
        this.consecutiveAttacks = 0;
        this.m_21051_(Attributes.f_22279_).m_22100_(3.0D);
        this.m_21051_(Attributes.f_22283_).m_22100_(1.0D);
    }

    public boolean canJoinFrenzy() {
        // An adult not already in frenzy passes with an 80% roll on each call.
        return !isInFrenzy() && f_19796_.m_188501_() < 0.8f && !this.m_6162_();
    }

    public float getCurrentAttackSpeed() {
        // Frenzy multiplies the f_22283_ value by 1.5, so 1.0 becomes 1.5.
        float baseSpeed = (float) this.m_21133_(Attributes.f_22283_);
        if (isInFrenzy()) {
            return baseSpeed * 1.5f;
        }
        return baseSpeed;
    }

    private void spreadFrenzyToNearbyPiranhas() {
        // Runs on the server only. It collects other piranhas in the box grown by 8 that pass
        // canJoinFrenzy and are within 8 blocks. It then rolls canJoinFrenzy again before
        // triggering, so each candidate joins with probability 0.8 × 0.8 = 0.64.
        if (!this.m_9236_().f_46443_) {
            List<PiranhaRedEntity> nearbyPiranhas = this.m_9236_().m_6443_(
                    PiranhaRedEntity.class,
                    this.m_20191_().m_82400_(8.0D),
                    other -> other != this && other.canJoinFrenzy() && other.m_20270_(this) <= 8.0f
            );

            for (PiranhaRedEntity piranha : nearbyPiranhas) {
                if (piranha.canJoinFrenzy()) {
                    piranha.triggerFrenzy();
                }
            }
        }
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        super.m_6667_(damageSource);
    }

    public boolean canAttack() {
        // True for an adult that is off cooldown, has a target from m_5448_ and is not
        // transforming.
        return !this.m_6162_() && attackCooldown <= 0 && this.m_5448_() != null && !isTransforming;
    }

    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        super.m_6710_(target);
        if (target != null && !this.m_9236_().f_46443_) {
        }
    }
}
