/*
 * Defines a water animal with GeckoLib animations that can be bucketed, bred through
 * FishBreedingUtil, grown from baby to adult, and that shocks nearby Enemy mobs and qualifying
 * players. Flags the client must see (variant, bucket origin, baby, attacking, angry) live in
 * synced data, while timers are plain fields counted down once per living tick in m_8107_. In an
 * attack, m_8107_ scans nearby entities and calls m_7327_, which deals damage, applies effects and
 * knockback, starts the cooldown and broadcasts event 4 so that m_7822_ on clients restarts the
 * animation timers. State is written and read through m_7380_/m_7378_ for saves and through
 * m_6872_/m_142278_ for buckets.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedingUtil;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishGiveBirthGoal;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItems;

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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PoraqueEntity extends WaterAnimal implements GeoEntity, Bucketable {
    /**
     * Each synced key gets its default in m_8097_; FROM_BUCKET, DATA_BABY, DATA_ATTACKING and
     * DATA_ANGRY hold booleans, while DATA_VARIANT holds an int from 0 to 6 as named by
     * getVariantName.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(PoraqueEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(PoraqueEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(PoraqueEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_ATTACKING = SynchedEntityData.m_135353_(PoraqueEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_ANGRY = SynchedEntityData.m_135353_(PoraqueEntity.class, EntityDataSerializers.f_135035_);

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Growth counter: negative while a baby and raised toward zero by the growth step in m_8107_.
     * It is not synced, so only the side that sets it sees it, and getAge hides it for adults.
     */
    private int age;

    /**
     * Ticks left before m_7327_ may strike again; m_7327_ sets it to 40, and m_8107_ also skips
     * its target scan while it is positive.
     */
    protected int attackCooldown = 0;
    /**
     * attackAnimationTick and attackAnim are both set to 10 by an attack (server) or by event 4
     * (client), count down in m_8107_, and are only exposed through the getters at the end.
     */
    private int attackAnimationTick;
    private int attackAnim;
    /**
     * Ticks left of anger; when m_8107_ counts it down to zero it calls setAngry(false), which
     * also clears the attacking flag.
     */
    private int angryTime = 0;

    public PoraqueEntity(EntityType type, Level worldIn) {
        super(type, worldIn);

        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 10, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 4);
    }

    @Override
    public @Nonnull InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        // Food is used only by an adult that is not already in love; babies, fish already in love
        // and any other item fall through to the Bucketable check, and if that yields nothing, to
        // the parent handler.
        ItemStack heldItem = player.m_21120_(hand);

        // First check if it's adult breeding food
        if (isFood(heldItem) && !FishBreedingUtil.isInLove(this) && !m_6162_()) {
            this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
            FishBreedingUtil.usePlayerItem(player, heldItem); // Use the utility method
            FishBreedingUtil.setInLove(this, player); // Use the utility method
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // Then check bucket interaction
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    /**
     * Accepts the four vanilla fish items listed plus the mod's three raw fish; FishBreedGoal and
     * the interaction handler decide when feeding matters.
     */
    public boolean isFood(ItemStack stack) {
        return stack.m_150930_(Items.f_42526_) || stack.m_150930_(Items.f_42527_) || stack.m_150930_(Items.f_42528_) ||
                stack.m_150930_(Items.f_42529_) || stack.m_150930_(ModItems.PIRAPUTANGA_RAW.get()) ||
                stack.m_150930_(ModItems.TAMBAQUI_RAW.get()) ||
                stack.m_150930_(ModItems.PAYARA_RAW.get());
    }

    /**
     * Reports the stored counter only while DATA_BABY is set, so an adult always reads 0 even if
     * age still holds a leftover value.
     */
    public int getAge() {
        return this.f_19804_.m_135370_(DATA_BABY) ? this.age : 0;
    }

    /**
     * A negative age marks a baby and any value of 0 or more marks an adult, for example
     * setAge(-12000) sets DATA_BABY and switches to baby attributes. Unlike m_6863_(false), a
     * non-negative value is kept in age instead of being reset.
     */
    public void setAge(int age) {
        this.age = age;
        this.f_19804_.m_135381_(DATA_BABY, age < 0);
        updateBabyAttributes();
    }

    /**
     * Passing false zeroes age; passing true leaves age as it is, so a baby made this way from age
     * 0 grows up at the first growth step, since 0 + 5000 is already non-negative.
     */
    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(DATA_BABY, baby);
        if (!baby) {
            this.age = 0;
        }
        updateBabyAttributes();
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    /**
     * Sets the same three attributes that createAttributes sets; the adult branch restores those
     * defaults (10, 0.6, 7) and the baby branch uses smaller values, with 3.5 in place of the 7
     * that m_7327_ reads as damage.
     */
    private void updateBabyAttributes() {
        if (m_6162_()) {
            this.m_21051_(Attributes.f_22276_).m_22100_(5.0);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.8);
            this.m_21051_(Attributes.f_22281_).m_22100_(3.5);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(10.0);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.6);
            this.m_21051_(Attributes.f_22281_).m_22100_(7.0);
        }
        // m_21153_ clamps to the new maximum, so an eel made a baby at full adult health drops to
        // the baby maximum.
        this.m_21153_(this.m_21223_());
    }

    /**
     * Runs whenever DATA_BABY changes, including synced changes, so both sides resize the box to
     * the m_6134_ scale.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (DATA_BABY.equals(key)) {
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    /**
     * Only adults may breed; this is the same test that blocks feeding in the interaction handler.
     */
    public boolean canBreed() {
        return !this.m_6162_();
    }

    @Override
    public void m_8107_() {
        // Runs on both sides each tick: the parent tick, the breeding tick, then the timers, the
        // server-only attack scan, client particles, server-only growth and the landed check, in
        // that order.
        super.m_8107_();

        // Update breeding behavior - USING UTILITY METHOD
        FishBreedingUtil.tick(this);

        if (attackAnim > 0) {
            attackAnim--;
        }

        if (attackCooldown > 0) {
            attackCooldown--;
        }

        if (attackAnimationTick > 0) {
            attackAnimationTick--;
        }

        if (angryTime > 0) {
            angryTime--;
            if (angryTime <= 0) {
                setAngry(false);
            }
        }

        // Check for nearby entities to attack (only if adult)
        if (!this.m_9236_().f_46443_ && !this.m_6162_() && attackCooldown <= 0) {
            // The box is the bounding box grown by 2.5 on every side. Candidates must be another
            // entity that passes m_6084_ and fails m_5833_; a player must also fail both of its
            // own checks, and any other entity must implement Enemy.
            List<LivingEntity> nearbyEntities = this.m_9236_().m_6443_(LivingEntity.class,
                    this.m_20191_().m_82400_(2.5),
                    entity -> entity != this && entity.m_6084_() && !entity.m_5833_() &&
                            (entity instanceof Player player ? (!player.m_7500_() && !player.m_5833_()) :
                                    entity instanceof Enemy));

            // Targets are visited in list order. One within 1.5 is handled and ends the loop,
            // while ones up to 3.0 only anger the fish and turn its gaze, so with targets at 2.0
            // then 1.2 it looks at the first and strikes the second with angryTime 40.
            for (LivingEntity target : nearbyEntities) {
                double distance = this.m_20270_(target);

                if (distance <= 1.5) {
                    // Close enough to attack
                    setAngry(true);
                    angryTime = 40;

                    // If m_142582_ fails, nothing sets attackCooldown, so the same target is
                    // checked again on the next tick.
                    if (this.m_142582_(target)) {
                        this.m_7327_(target);
                    }
                    break;
                } else if (distance <= 3.0) {
                    // Close enough to become angry and look at them
                    setAngry(true);
                    angryTime = 20;
                    this.m_21563_().m_24960_(target, 30.0F, 30.0F);
                }
            }
        }

        // Spawn electric particles when angry
        if (isAngry() && this.m_9236_().f_46443_ && this.f_19797_ % 3 == 0) {
            for (int i = 0; i < 2; i++) {
                double motionX = this.f_19796_.m_188583_() * 0.02;
                double motionY = this.f_19796_.m_188583_() * 0.02;
                double motionZ = this.f_19796_.m_188583_() * 0.02;
                this.m_9236_().m_7106_(ParticleTypes.f_175830_,
                        this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5),
                        motionX, motionY, motionZ);
            }
        }

        // Baby growth
        if (!this.m_9236_().f_46443_ && m_6162_() && this.f_19797_ % 6000 == 0) {
            this.age += 5000;
            if (this.age >= 0) {
                m_6863_(false);
                this.age = 0;
            }
        }

        // Landed behavior
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_20334_(0, 0, 0);
            this.m_6853_(false);
        }
    }

    // Set whether the entity is angry; calming down also ends the attack state
    public void setAngry(boolean angry) {
        this.f_19804_.m_135381_(DATA_ANGRY, angry);
        if (!angry) {
            this.setAttacking(false);
        }
    }

    // Get whether the entity is angry
    public boolean isAngry() {
        return this.f_19804_.m_135370_(DATA_ANGRY);
    }

    /**
     * Server-only and only while FishBreedingUtil reports pregnancy. Pregnancy is cleared after
     * the loop even if no offspring could be made, since a null or foreign result fails the
     * instanceof test and is skipped.
     */
    public void giveBirth() {
        if (!this.m_9236_().f_46443_ && FishBreedingUtil.isPregnant(this)) {
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            int babies = 1 + this.f_19796_.m_188503_(2); // 1-2 babies

            for (int i = 0; i < babies; i++) {
                WaterAnimal baby = this.getBreedOffspring(serverLevel);
                if (baby instanceof PoraqueEntity poraqueBaby) {
                    poraqueBaby.m_6863_(true);
                    // setAge also sets the baby flag and the baby attributes; -12000 gives three
                    // growth steps before adulthood.
                    poraqueBaby.setAge(-12000); // Initial baby age

                    setRandomVariantForBaby(poraqueBaby, f_19796_);

                    // Each baby is placed at the parent's exact position with zero rotation before
                    // being added to the level.
                    poraqueBaby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
                    serverLevel.m_7967_(poraqueBaby);
                }
            }

            FishBreedingUtil.setPregnant(this, false);
        }
    }

    /**
     * Thresholds are cumulative over one uniform float, so each band's width is its odds; for
     * example 0.80 fails < 0.75 but passes < 0.85 and gives variant 2.
     */
    private void setRandomVariantForBaby(PoraqueEntity baby, RandomSource random) {
        float chance = random.m_188501_();
        if (chance < 0.60f) {
            baby.setVariant(0); // Brown (60%)
        } else if (chance < 0.75f) {
            baby.setVariant(1); // Light (15%)
        } else if (chance < 0.85f) {
            baby.setVariant(2); // Orange (10%)
        } else if (chance < 0.92f) {
            baby.setVariant(3); // Dark (7%)
        } else if (chance < 0.97f) {
            baby.setVariant(4); // Murky (5%)
        } else if (chance < 0.995f) {
            baby.setVariant(5); // Albino (2.5%)
        } else {
            baby.setVariant(6); // Melanistic (0.5%)
        }
    }

    /**
     * Creates a new entity of this entity's own type; the result may be null, which giveBirth
     * tolerates.
     */
    protected WaterAnimal getBreedOffspring(ServerLevel level) {
        return (WaterAnimal) this.m_6095_().m_20615_(level);
    }

    @Override
    protected void m_8099_() {
        // A lower number means a higher priority. The stroll goal at priority 4 is overridden to
        // start only when m_20069_ is false, so walking-style wandering applies only out of water.
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new FishBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new FishGiveBirthGoal(this));
        this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 1.0D, 10));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.8D, 15) {
            @Override
            public boolean m_8036_() {
                return !f_25725_.m_20069_() && super.m_8036_();
            }
        });
    }

    @Override
    protected void m_8097_() {
        // The parent keys are defined first, then the defaults for all five keys of this class; a
        // fresh entity starts as an adult brown (variant 0) that is calm and not from a bucket.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(DATA_BABY, false);
        this.f_19804_.m_135372_(DATA_ATTACKING, false);
        this.f_19804_.m_135372_(DATA_ANGRY, false);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Only adults off cooldown can strike. The cooldown of 40 is set whether or not damage
        // lands or the target is living, so a blocked hit still costs a full cooldown.
        if (!m_6162_() && attackCooldown <= 0) {
            attackAnimationTick = 10;
            attackAnim = 10;
            setAttacking(true);
            setAngry(true);
            angryTime = 40; // 2 seconds of being angry

            // Tell clients to play the attack animation
            this.m_9236_().m_7605_(this, (byte) 4);

            this.m_6674_(InteractionHand.MAIN_HAND);
            boolean success = false;

            if (target instanceof LivingEntity livingTarget) {
                // Damage equals the current value of the attribute that updateBabyAttributes sets,
                // 7 for an adult.
                success = livingTarget.m_6469_(this.m_269291_().m_269333_(this),
                        (float) this.m_21133_(Attributes.f_22281_)); // Use the damage attribute value

                if (success) {
                    // Play electric attack sound
                    this.m_5496_(ModSoundEvent.ELECTRIC_ELL_ATTACK.get(), 1.0F, 1.0F);

                    // Apply effects
                    livingTarget.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 100), this); // 5 seconds
                    livingTarget.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 100), this); // 5 seconds
                    livingTarget.m_147207_(new MobEffectInstance(ModEffects.ELECTRIFIED.get(), 100), this); // 5 seconds

                    // Knockback
                    double dx = livingTarget.m_20185_() - this.m_20185_();
                    double dz = livingTarget.m_20189_() - this.m_20189_();
                    double distance = Math.sqrt(dx * dx + dz * dz);
                    if (distance > 0.0) {
                        double strength = 0.5;
                        livingTarget.m_147240_(strength, -dx / distance, -dz / distance);
                    }

                    // Add electric sparks at attack location
                    if (!this.m_9236_().f_46443_) {
                        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
                        // Sent from the server so that every client sees 10 sparks spread around a
                        // point one block above the target's position.
                        serverLevel.m_8767_(ParticleTypes.f_175830_,
                                livingTarget.m_20185_(), livingTarget.m_20186_() + 1.0, livingTarget.m_20189_(),
                                10, 0.5, 0.5, 0.5, 0.1);
                    }
                }
            }

            attackCooldown = 40; // 2 seconds between attacks
            return success;
        }
        return false;
    }

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(DATA_ATTACKING, attacking);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(DATA_ATTACKING);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // LoveTime, Pregnant and BreedCooldown are held by FishBreedingUtil rather than by fields
        // of this class, so they are saved here through its getters.
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("FromBucket", this.m_27487_());
        compound.m_128379_("IsBaby", this.m_6162_());
        compound.m_128405_("Age", age);
        compound.m_128405_("LoveTime", FishBreedingUtil.getLoveTime(this));
        compound.m_128379_("Pregnant", FishBreedingUtil.isPregnant(this));
        compound.m_128405_("BreedCooldown", FishBreedingUtil.getBreedCooldown(this));
        compound.m_128405_("AttackCooldown", attackCooldown);
        compound.m_128379_("Attacking", isAttacking());
        compound.m_128379_("Angry", isAngry());
        compound.m_128405_("AngryTime", angryTime);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Variant and FromBucket are read without a presence check; every later key is applied
        // only if present, so older tags keep the current values.
        this.setVariant(compound.m_128451_("Variant"));
        this.m_27497_(compound.m_128471_("FromBucket"));
        if (compound.m_128441_("IsBaby")) {
            // The baby flag is applied before Age, because m_6863_(false) zeroes age and would
            // otherwise wipe the loaded value.
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        // Tag type 3 is the NBT int type, so an Age stored under another type is ignored.
        if (compound.m_128425_("Age", 3)) {
            age = compound.m_128451_("Age");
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
        if (compound.m_128441_("AttackCooldown")) {
            attackCooldown = compound.m_128451_("AttackCooldown");
        }
        if (compound.m_128441_("Attacking")) {
            // Attacking is loaded before Angry, and setAngry(false) clears attacking, so a saved
            // pair of Attacking true and Angry false loads with attacking false.
            setAttacking(compound.m_128471_("Attacking"));
        }
        if (compound.m_128441_("Angry")) {
            setAngry(compound.m_128471_("Angry"));
        }
        if (compound.m_128441_("AngryTime")) {
            angryTime = compound.m_128451_("AngryTime");
        }
    }

    public void m_6872_(@Nonnull ItemStack bucket) {
        // The custom name is copied to the bucket before the shared Bucketable data; the extra
        // keys (variant, baby, age) are added to the same item tag and read back by m_142278_.
        if (this.m_8077_()) {
            bucket.m_41714_(this.m_7770_());
        }
        Bucketable.m_148822_(this, bucket);
        CompoundTag tag = bucket.m_41784_();
        tag.m_128405_("BucketVariantTag", this.getVariant());
        tag.m_128379_("IsBaby", this.m_6162_());
        tag.m_128405_("Age", age); // Save age when bucketed
    }

    @Override
    public void m_142278_(@Nonnull CompoundTag compound) {
        // The baby flag is restored before age so that an adult's m_6863_(false) does not zero a
        // loaded age. Age is assigned directly, so attributes follow IsBaby and not the sign of
        // age.
        Bucketable.m_148825_(this, compound);
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        if (compound.m_128425_("Age", 3)) { // Load age from bucket
            age = compound.m_128451_("Age");
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Cumulative thresholds with <= give about 0.001% variant 6, 0.004% variant 5, 2% variant
        // 4, 5% variant 3, 3% variant 2, 15% variant 1 and 75% variant 0; for example 0.05 passes
        // only at <= 0.07 and gives variant 3. These odds differ from the ones for born babies.
        float variantChance = this.m_217043_().m_188501_();

        if (variantChance <= 0.00001) {
            this.setVariant(6); // Melanistic
        } else if (variantChance <= 0.00005) {
            this.setVariant(5); // Albino
        } else if (variantChance <= 0.02) {
            this.setVariant(4); // Murky
        } else if (variantChance <= 0.07f) {
            this.setVariant(3); // Dark
        } else if (variantChance <= 0.10f) {
            this.setVariant(2); // Orange
        } else if (variantChance <= 0.25f) {
            this.setVariant(1); // Light
        } else {
            this.setVariant(0); // Brown (75% chance)
        }

        // Set baby state based on spawn reason (30% chance for baby if naturally spawned)
        if (reason == MobSpawnType.NATURAL && this.m_217043_().m_188501_() < 0.3f) {
            this.m_6863_(true);
            this.setAge(-12000); // Initial baby age
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void m_7822_(byte id) {
        // Runs on clients in response to entity events: 18 emits seven particles around the body,
        // 4 is the attack event sent by m_7327_, and any other id goes to the parent.
        if (id == 18) {
            for (int i = 0; i < 7; ++i) {
                double motionX = this.f_19796_.m_188583_() * 0.02D;
                double motionY = this.f_19796_.m_188583_() * 0.02D;
                double motionZ = this.f_19796_.m_188583_() * 0.02D;
                this.m_9236_().m_7106_(ParticleTypes.f_123750_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), motionX, motionY, motionZ);
            }
        } else if (id == 4) {
            // Attack animation sent from the server
            this.attackAnimationTick = 10;
            this.attackAnim = 10;
            this.setAttacking(true);
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * 0.4 for babies and 1.0 for adults; m_7350_ refreshes the size whenever DATA_BABY changes, so
     * the box follows this scale on both sides.
     */
    public float m_6134_() {
        return m_6162_() ? 0.4F : 1.0F;
    }

    public static boolean checkfishSpawnRules(EntityType<? extends WaterAnimal> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource randomSource) {
        // Spawning is allowed only where the fluid at pos is in the f_13131_ tag and the block's y
        // is no more than 5 below m_5736_().
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= level.m_5736_() - 5;
    }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    /**
     * 0 and any value outside 1 to 6 both map to "brown", so an unexpected variant number read
     * from a tag still gets a name.
     */
    public static String getVariantName(int variant) {
        switch (variant) {
            case 1:
                return "light";
            case 2:
                return "orange";
            case 3:
                return "dark";
            case 4:
                return "murky";
            case 5:
                return "albino";
            case 6:
                return "melanistic";
            default:
                return "brown";
        }
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12328_;
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12330_;
    }

    @Override
    protected float m_6121_() {
        return 0.2F;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with no transition time, whose predicate is asked each animation update
        // and picks between the two looping clips.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        AnimationController<?> controller = event.getController();

        // Only being in water decides the clip; the angry, attacking and attack-timer state does
        // not affect which animation plays.
        if (this.m_20069_()) {
            // Swim animation in water
            controller.setAnimation(EvAnimations.SWIM);
        } else {
            // Flop animation when on land
            controller.setAnimation(EvAnimations.FLOP);
        }

        return PlayState.CONTINUE;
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

    @Nonnull
    public ItemStack m_28282_() {
        // The bucket carries only the custom name here; variant, baby state and age are written
        // onto it by m_6872_.
        ItemStack stack = new ItemStack(ModItems.PORAQUE_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }
        return stack;
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    @Override
    public boolean m_8023_() {
        // A fish that came from a bucket also counts, in addition to whatever the parent reports.
        return super.m_8023_() || this.m_27487_();
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // The distance argument plays no part; only a fish that is neither from a bucket nor
        // passes m_8077_ returns true.
        return !this.m_27487_() && !this.m_8077_();
    }

    protected PathNavigation m_6037_(Level worldIn) {
        return new WaterBoundPathNavigation(this, worldIn);
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // Adds velocity before the parent travel step: +0.005 upward when in f_13131_ fluid and
        // m_21691_ is true, otherwise -0.01 downward when m_5842_ is true, so the fish drifts
        // gently instead of holding depth.
        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            // Small upward drift in water
            this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
        } else if (this.m_5842_()) {
            // Slow descent while submerged
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.01D, 0.0D));
        }

        super.m_7023_(pTravelVector);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base values for a freshly created adult; the first, second and fourth entries must stay
        // in line with the adult branch of updateBabyAttributes, which re-applies them whenever
        // the baby state changes.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.6D)
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22277_, 0.0D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Client-side, every second tick while angry, one extra spark; together with the particles
        // in m_8107_ this gives a denser effect on ticks that are multiples of both 2 and 3.
        if (this.isAngry() && this.f_19797_ % 2 == 0 && this.m_9236_().f_46443_) {
            for (int i = 0; i < 1; i++) {
                double motionX = this.f_19796_.m_188583_() * 0.02;
                double motionY = this.f_19796_.m_188583_() * 0.02;
                double motionZ = this.f_19796_.m_188583_() * 0.02;
                this.m_9236_().m_7106_(ParticleTypes.f_175830_,
                        this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5),
                        motionX, motionY, motionZ);
            }
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    // Helper methods for animation timing reference
    public int getAttackAnimationTick() {
        return attackAnimationTick;
    }

    public int getAttackAnim() {
        return attackAnim;
    }
}
