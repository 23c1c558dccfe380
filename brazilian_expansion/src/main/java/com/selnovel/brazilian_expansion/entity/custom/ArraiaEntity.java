/*
 * Defines a bottom-dwelling water mob with GeckoLib animations that can be caught in a bucket,
 * bred with raw piranha and made to lie hidden on the bottom. Its state lives in two places: flags
 * and numbers stored through the data accessors (variant, scale, baby, love, hiding, digging, hide
 * cooldown, attacking, from-bucket), and plain counters kept only on this object (age, breed
 * cooldown, love timer, scavenge cooldown). The tick method m_8119_ counts the counters down and
 * turns babies into adults, while m_6071_ starts love or digging from what the player holds.
 * ArraiaBreedGoal walks two in-love adults together and calls breed, which spawns three to five
 * babies between them. The hidden flag is checked separately by movement, collision, size, travel,
 * targeting and animation code, and both the save/load pair and the bucket pair must apply IsBaby
 * before Age and EntityScale.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ai.ArraiaAttackGoal;
import com.selnovel.brazilian_expansion.entity.ai.ArraiaHidingGoal;
import com.selnovel.brazilian_expansion.entity.ai.AttackShort;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.entity.ai.fish.SwimBottom;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;

import org.jetbrains.annotations.NotNull;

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
 * Extends WaterAnimal for water behaviour, implements GeoEntity so the three animation controllers
 * registered below drive its model, and implements Bucketable so the bucket methods near the end
 * can store it in an item and restore it.
 */
public class ArraiaEntity extends WaterAnimal implements GeoEntity, Bucketable {
    /**
     * Each accessor below gets its starting value in m_8097_, and the getters and setters in this
     * class read and write them through f_19804_ rather than through plain fields.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Holds the render and hitbox scale; m_6972_ multiplies the normal dimensions by it unless the
     * entity is hidden.
     */
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Baby flag kept in step with age by setAge (true exactly when age is negative) and set
     * directly by m_6863_.
     */
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IN_LOVE = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_HIDING = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_BURROWING = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counted down by one on every tick of m_8119_ while positive; the hiding goal can read and
     * set it through getHideCooldown and setHideCooldown.
     */
    private static final EntityDataAccessor<Integer> HIDE_COOLDOWN = SynchedEntityData.m_135353_(ArraiaEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Both parents receive this cooldown in breed, and canBreed stays false until m_8119_ has
     * counted it back to zero, one per tick.
     */
    private static final int BREED_COOLDOWN_TICKS = 6000;
    /**
     * Set on the fed entity in m_6071_ and on the partner chosen by tryToBreed; m_8119_ clears the
     * love flag when it reaches zero.
     */
    private static final int LOVE_DURATION_TICKS = 600;
    /**
     * Babies start at age -24000 and m_8119_ adds one per server tick, so a baby grows up after
     * 24000 server ticks.
     */
    private static final int BABY_GROWTH_TICKS = 24000;
    /**
     * breed compares m_20280_ against this squared, 3 × 3 = 9, so the breed goal's trigger below
     * 4.0 always passes this check.
     */
    private static final int BREEDING_DISTANCE = 3;

    /**
     * Negative while a baby and zero once adult; only the server advances it in m_8119_, and it is
     * saved under "Age" both to disk and to the bucket.
     */
    private int age;
    private int breedCooldown = 0;
    private int loveTimer = 0;
    /**
     * Set to 20 when the player uses the Items.f_42447_ item on the entity, blocking another such
     * use until m_8119_ has counted it back down.
     */
    private int scavengeCooldown = 0;
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Spawn check that needs the fluid at the spawn position to carry the FluidTags.f_13131_ tag
     * and the position's m_123342_ value to be no more than 5 below the level's m_5736_ value.
     */
    public static boolean checkfishSpawnRules(
            EntityType<? extends WaterAnimal> type,
            ServerLevelAccessor level,
            MobSpawnType spawnType,
            BlockPos pos,
            RandomSource random
    ) {
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_)
                && pos.m_123342_() >= level.m_5736_() - 5;
    }

    public boolean isHidden() {
        return this.f_19804_.m_135370_(DATA_HIDING);
    }

    /**
     * Besides storing the flag, this calls m_6210_, since m_6972_ returns a flat 0.8 by 0.1 size
     * while hidden and the normal scaled size otherwise.
     */
    public void setHidden(boolean hidden) {
        this.f_19804_.m_135381_(DATA_HIDING, hidden);
        this.m_6210_();
    }

    public boolean isDigging() {
        return this.f_19804_.m_135370_(DATA_BURROWING);
    }

    public void setDigging(boolean digging) {
        this.f_19804_.m_135381_(DATA_BURROWING, digging);
    }

    public int getHideCooldown() {
        return this.f_19804_.m_135370_(HIDE_COOLDOWN);
    }

    public void setHideCooldown(int time) {
        this.f_19804_.m_135381_(HIDE_COOLDOWN, time);
    }

    @Override
    public boolean m_6094_() {
        return true;
    }

    @Override
    public void m_7334_(Entity entity) {
        // While hidden the push handling in super is skipped entirely, so other entities cannot
        // shove a hidden entity off its spot.
        if (isHidden()) return;
        super.m_7334_(entity);
    }

    @Override
    public void m_7324_(Entity entity) {
        if (isHidden()) return;
        super.m_7324_(entity);
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    /**
     * Returns the opposite of the hidden flag, so a hidden entity answers false here and a visible
     * one true.
     */
    @Override
    public boolean m_6063_() {
        return !isHidden();
    }

    /**
     * After the normal super step, a hidden entity is forced downward, its movement inputs are
     * zeroed, and its height is snapped to just above the block below. Its rotation is then held
     * at f_19859_ and pitch zero. m_21203_ runs for hidden and visible entities alike.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();

        if (isHidden()) {
            this.m_20334_(0, -0.25, 0);
            this.m_7910_(0);
            this.m_21564_(0);
            this.m_21567_(0);

            BlockPos groundPos = this.m_20183_().m_7495_();
            // Example: standing in block y 63, the block below is at 62, so groundY is 63.05; a
            // current height of 63.2 differs by 0.15, more than 0.1, and is snapped down to 63.05.
            double groundY = groundPos.m_123342_() + 1.05; // just above the block below

            if (Math.abs(this.m_20186_() - groundY) > 0.1) {
                this.m_6034_(this.m_20185_(), groundY, this.m_20189_());
            }

            this.m_146922_(this.f_19859_);
            this.m_146926_(0);
        }

        this.m_21203_();
    }

    /**
     * Runs from m_8119_ and repeats the ground snap of m_8107_, but only when the block below
     * passes m_60795_ being false and m_280296_ being true, so no snap happens onto a block that
     * fails those tests.
     */
    private void maintainGroundPosition() {
        if (isHidden()) {
            BlockPos groundPos = this.m_20183_().m_7495_();
            BlockState groundState = this.m_9236_().m_8055_(groundPos);
            if (!groundState.m_60795_() && groundState.m_280296_()) {
                double targetY = groundPos.m_123342_() + 1.05;
                if (this.m_20186_() > targetY + 0.1 || this.m_20186_() < targetY - 0.1) {
                    this.m_6034_(this.m_20185_(), targetY, this.m_20189_());
                }
            }
        }
    }

    /**
     * True when the block below is one of five listed blocks or carries the Forge SAND or GRAVEL
     * tag.
     */
    public boolean isOnSuitableBottom() {
        BlockPos pos = this.m_20183_().m_7495_();
        BlockState blockBelow = this.m_9236_().m_8055_(pos);
        return blockBelow.m_60713_(Blocks.f_49992_) || blockBelow.m_60713_(Blocks.f_49994_) || blockBelow.m_60713_(Blocks.f_50493_) ||
                blockBelow.m_60713_(Blocks.f_50129_) || blockBelow.m_60713_(Blocks.f_220864_) ||
                blockBelow.m_204336_(net.minecraftforge.common.Tags.Blocks.SAND) || blockBelow.m_204336_(net.minecraftforge.common.Tags.Blocks.GRAVEL);
    }

    /**
     * Three branches in order: raw piranha starts love, the Items.f_42447_ item starts digging,
     * and anything else falls through to the Bucketable pickup and then to super. Only the first
     * branch that matches runs.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Feeding needs an adult whose breed cooldown has run out; a baby or a recently bred adult
        // skips to the later branches.
        if (isFood(itemstack) && !this.m_6162_() && breedCooldown <= 0) {
            this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);

            // When the player's m_150110_().f_35937_ is set, the item is not consumed; the same
            // test guards the bucket exchange below.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            this.setInLove(true);
            this.loveTimer = LOVE_DURATION_TICKS;

            // tryToBreed only looks for a partner; the actual breeding happens later, when
            // ArraiaBreedGoal brings the two within range.
            if (!this.m_9236_().f_46443_) {
                tryToBreed();
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        else if (itemstack.m_41720_() == Items.f_42447_ && scavengeCooldown <= 0) {
            // Runs only where f_46443_ is false, which the tick method's own comment treats as the
            // server side.
            if (!this.m_9236_().f_46443_) {
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                    // The used stack is shrunk first; if it is now empty the Items.f_42446_ item
                    // takes its place in the hand, otherwise it goes to the inventory, and if
                    // m_36054_ reports no room it is passed to m_36176_.
                    ItemStack emptyBucket = new ItemStack(Items.f_42446_);
                    if (itemstack.m_41619_()) {
                        player.m_21008_(hand, emptyBucket);
                    } else if (!player.m_150109_().m_36054_(emptyBucket)) {
                        player.m_36176_(emptyBucket, false);
                    }
                }

                // Starting to dig also clears the hidden flag, so the hidden and digging branches
                // of the move control do not both apply at once.
                this.setDigging(true);
                this.setHidden(false);
                this.scavengeCooldown = 20;
                this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
            }

            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        }

        else return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    /**
     * Picks the first entry of the search result, not the nearest, and gives it the love flag and
     * a full 600-tick love timer, so one fed adult can recruit an unfed partner that can breed.
     */
    private void tryToBreed() {
        if (this.m_9236_().f_46443_ || !this.isInLove()) return;

        // The candidate must not be this entity, must pass canBreed (adult, no cooldown) and must
        // not be a baby; the search box is this entity's box grown by 12.0.
        var nearbyArraias = this.m_9236_().m_6443_(ArraiaEntity.class,
                this.m_20191_().m_82400_(12.0D),
                arraia -> arraia != this && arraia.canBreed() && !arraia.m_6162_());

        if (!nearbyArraias.isEmpty()) {
            ArraiaEntity partner = nearbyArraias.get(0);
            partner.setInLove(true);
            partner.loveTimer = LOVE_DURATION_TICKS;
        }
    }

    /**
     * Both the distance check and the love check must pass; otherwise nothing changes. On success
     * both parents get the 6000-tick cooldown and lose love before the babies spawn, so a second
     * call from the partner's own breed goal returns at the love check.
     */
    public void breed(ServerLevel level, ArraiaEntity partner) {
        if (this.m_20280_(partner) > BREEDING_DISTANCE * BREEDING_DISTANCE) return;
        if (!this.isInLove() || !partner.isInLove()) return;

        this.setBreedCooldown(BREED_COOLDOWN_TICKS);
        partner.setBreedCooldown(BREED_COOLDOWN_TICKS);

        this.setInLove(false);
        partner.setInLove(false);
        this.loveTimer = 0;
        partner.loveTimer = 0;

        spawnBaby(level, partner);
        spawnBreedingParticles(level, partner);
    }

    private void spawnBaby(ServerLevel level, ArraiaEntity partner) {
        // m_188503_(3) adds 0, 1 or 2 to the base of 3.
        int babyCount = 3 + this.f_19796_.m_188503_(3); // 3-5 babies

        for (int i = 0; i < babyCount; i++) {
            // The baby is built from this entity's own type; the instanceof check skips any result
            // that is not an ArraiaEntity.
            Entity entity = this.m_6095_().m_20615_(level);
            if (entity instanceof ArraiaEntity baby) {
                // A coin flip from m_188499_ picks one parent's variant whole; no mixed variants
                // are produced.
                int babyVariant = this.f_19796_.m_188499_() ? this.getVariant() : partner.getVariant();
                baby.setVariant(babyVariant);

                // setAge must follow m_6863_(true), because m_6863_(true) leaves age untouched;
                // with age still 0 the next server tick would raise it to 1 and grow the baby at
                // once.
                baby.m_6863_(true);
                baby.setAge(-BABY_GROWTH_TICKS);
                // Baby scale is 0.4F plus 0.2F times a random float, overriding the scale rolled
                // in the constructor.
                baby.setEntityScale(0.4F + this.f_19796_.m_188501_() * 0.2F);

                // Babies appear at the midpoint of the parents; parents at x 10 and x 12 put every
                // baby at x 11.
                double posX = (this.m_20185_() + partner.m_20185_()) / 2;
                double posY = (this.m_20186_() + partner.m_20186_()) / 2;
                double posZ = (this.m_20189_() + partner.m_20189_()) / 2;
                baby.m_7678_(posX, posY, posZ, 0.0F, 0.0F);

                level.m_7967_(baby);
            }
        }
    }

    /**
     * Three rounds, each sending one particle above each parent, 0.5 up from its position with a
     * spread of 0.3 on each axis.
     */
    private void spawnBreedingParticles(ServerLevel level, ArraiaEntity partner) {
        for (int i = 0; i < 3; i++) {
            level.m_8767_(ParticleTypes.f_123750_,
                    this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                    1, 0.3, 0.3, 0.3, 0.05);
            level.m_8767_(ParticleTypes.f_123750_,
                    partner.m_20185_(), partner.m_20186_() + 0.5, partner.m_20189_(),
                    1, 0.3, 0.3, 0.3, 0.05);
        }
    }

    /**
     * Called from m_8119_ only where f_46443_ is true, on every 20th tick and with a one-in-three
     * roll.
     */
    private void spawnLoveParticles() {
        this.m_9236_().m_7106_(ParticleTypes.f_123750_,
                this.m_20208_(0.5), this.m_20187_() + 0.5, this.m_20262_(0.5),
                0, 0.1, 0);
    }

    /**
     * Per-tick order: super, ground snap, breed cooldown, love timer and love particles, scavenge
     * and hide cooldowns, server-side growth, the out-of-water check, then m_6210_.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        maintainGroundPosition();

        if (breedCooldown > 0) breedCooldown--;

        // The timer only counts while the love flag is set; from 600 the flag clears 600 ticks
        // later, when the timer reaches zero.
        if (this.isInLove() && loveTimer > 0) {
            loveTimer--;
            if (loveTimer <= 0) {
                this.setInLove(false);
            }

            if (this.m_9236_().f_46443_ && this.f_19797_ % 20 == 0) {
                if (this.f_19796_.m_188503_(3) == 0) {
                    spawnLoveParticles();
                }
            }
        }

        if (scavengeCooldown > 0) scavengeCooldown--;

        // Reads and writes the accessor each tick while positive, so a value of 40 reaches zero
        // after 40 ticks.
        if (getHideCooldown() > 0) {
            setHideCooldown(getHideCooldown() - 1);
        }

        // Age counts up while young, on the server only (the client's age is not synced). Growing
        // up happens through m_6863_, which also resets age and rolls an adult scale.
        if (!this.m_9236_().f_46443_ && this.m_6162_()) {
            this.age++;
            if (this.age >= 0) {
                this.m_6863_(false);
                this.age = 0;
            }
        }

        // When m_20069_ is false while m_20096_ and f_19863_ are both true, m_6853_(false) is
        // called.
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_6853_(false);
        }

        this.m_6210_();
    }

    public int getAge() {
        return this.age;
    }

    /**
     * Keeps the baby flag consistent with the sign of age and refreshes the three attribute base
     * values. Unlike m_6863_(false), setAge(0) makes an adult without rolling a new scale.
     */
    public void setAge(int age) {
        this.age = age;
        this.f_19804_.m_135381_(DATA_BABY, age < 0);
        this.updateBabyAttributes();
    }

    /**
     * Turning adult resets age to 0 and rolls a fresh scale of 0.8F plus 0.5F times a random
     * float; turning baby changes only the flag and attributes, so callers set age and scale
     * afterwards.
     */
    @Override
    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(DATA_BABY, baby);
        if (!baby) {
            this.age = 0;
            this.setEntityScale(0.8F + this.f_19796_.m_188501_() * 0.5F);
        }
        this.updateBabyAttributes();
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    /**
     * Rewrites three attribute base values from the baby flag. The adult values 6, 1.0 and 4
     * repeat those in createAttributes; a baby gets half of the first and third and 1.2 for the
     * second.
     */
    public void updateBabyAttributes() {
        if (this.m_6162_()) {
            this.m_21051_(Attributes.f_22276_).m_22100_(3.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.2D);
            this.m_21051_(Attributes.f_22281_).m_22100_(2.0D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(6.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(4.0D);
        }
    }

    /**
     * Needs an adult with its breed cooldown at or below zero; tryToBreed filters candidates with
     * this, and the love flag is checked separately.
     */
    public boolean canBreed() {
        return !this.m_6162_() && breedCooldown <= 0;
    }

    public void setBreedCooldown(int cooldown) {
        this.breedCooldown = cooldown;
    }

    public int getBreedCooldown() {
        return breedCooldown;
    }

    public boolean isInLove() {
        return this.f_19804_.m_135370_(IN_LOVE);
    }

    public void setInLove(boolean inLove) {
        this.f_19804_.m_135381_(IN_LOVE, inLove);
    }

    @Override
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    /**
     * While hidden the size is a fixed 0.8 by 0.1 whatever the scale; otherwise super's size is
     * multiplied by the scale, so a scale of 1.2 makes a box 1.2 times as wide and tall.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        if (isHidden()) {
            return EntityDimensions.m_20398_(0.8F, 0.1F);
        }
        return super.m_6972_(pose).m_20388_(this.getEntityScale());
    }

    /**
     * Values 1 to 10 have their own names; 0 and every value outside 1 to 10 fall back to "brown".
     */
    public static String getVariantName(int variant) {
        String name = "brown";
        switch (variant) {
            case 1 -> name = "green";
            case 2 -> name = "tiger_eye";
            case 3 -> name = "black_dragon";
            case 4 -> name = "gold";
            case 5 -> name = "albino";
            case 6 -> name = "leucistic";
            case 7 -> name = "melanistic";
            case 8 -> name = "xanthochromatism";
            case 9 -> name = "axanthic";
            case 10 -> name = "white_black";
        }
        return name;
    }
    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Rolls the variant once from a single float, then may turn a natural spawn into a baby before
     * handing on to super.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Thresholds are cumulative, rarest first: variant 10 takes rolls up to 0.000001 and each
        // next band is wider. A roll of 0.03 passes 0.020151 but not 0.050151, giving variant 3,
        // and any roll above 0.250151 gives variant 0.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.000001f) this.setVariant(10);
        else if (variantChange <= 0.000011f) this.setVariant(9);
        else if (variantChange <= 0.000031f) this.setVariant(8);
        else if (variantChange <= 0.000061f) this.setVariant(7);
        else if (variantChange <= 0.000101f) this.setVariant(6);
        else if (variantChange <= 0.000151f) this.setVariant(5);
        else if (variantChange <= 0.020151f) this.setVariant(4);
        else if (variantChange <= 0.050151f) this.setVariant(3);
        else if (variantChange <= 0.100151f) this.setVariant(2);
        else if (variantChange <= 0.250151f) this.setVariant(1);
        else this.setVariant(0);

        // Only MobSpawnType.NATURAL spawns can become babies, on a second roll below 0.2; other
        // spawn reasons always start adult.
        if (reason == MobSpawnType.NATURAL && this.m_217043_().m_188501_() < 0.2f) {
            this.m_6863_(true);
            this.setAge(-BABY_GROWTH_TICKS);
            this.setEntityScale(0.4F + this.f_19796_.m_188501_() * 0.2F);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * Used by the AttackShort target goal; excludes other arraias, PoraqueEntity and armor stands,
     * and requires the EntitySelector.f_20406_ test and m_6084_ to pass.
     */
    public static final Predicate<LivingEntity> TARGET_PRED = animal -> !(animal instanceof ArraiaEntity)
            && !(animal instanceof PoraqueEntity)
            && !(animal instanceof ArmorStand)
            && EntitySelector.f_20406_.test(animal)
            && animal.m_6084_();

    /**
     * Used by ShortDistanceTarget; accepts only players for which both m_7500_ and m_5833_ return
     * false.
     */
    private static final Predicate<LivingEntity> TARGETABLE_PREDICATE = mob -> mob instanceof Player && !((Player) mob).m_7500_() && !mob.m_5833_();

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    /**
     * Goals go into f_21345_ and the two target-finding goals, ShortDistanceTarget and
     * AttackShort, into f_21346_. A lower number is a higher priority, so attacking and tempting
     * at 0 and 1 come before hiding (3), bottom swimming (4), breeding (5) and the four avoid
     * goals (9).
     */
    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new MeleeAttackGoal(this, 3.0, true));
        f_21345_.m_25352_(3, new ArraiaHidingGoal(this));
        f_21345_.m_25352_(4, new SwimBottom(this, 0.8f, 7));
        f_21345_.m_25352_(5, new ArraiaBreedGoal(this, 1.0D));
        f_21345_.m_25352_(9, new AvoidEntityGoal(this, Dolphin.class, 8.0F, 1.0D, 1.0D));
        f_21345_.m_25352_(9, new AvoidEntityGoal(this, BotoEntity.class, 8.0F, 1.0D, 1.0D));
        f_21345_.m_25352_(9, new AvoidEntityGoal(this, PoraqueEntity.class, 8.0F, 1.0D, 1.0D));
        f_21345_.m_25352_(9, new AvoidEntityGoal(this, Player.class, 8.0F, 1.0D, 1.0D));
        f_21345_.m_25352_(1, new ArraiaAttackGoal(this, 1D, true));
        f_21346_.m_25352_(4, new ShortDistanceTarget());
        f_21345_.m_25352_(1, new ArraiaTemptGoal(this, 1.2D,
                Ingredient.m_43929_(ModItems.PIRANHA_RAW.get())));
        // The anonymous subclass replaces the search box with the mob's own box grown by 0.5
        // sideways and 2.0 vertically, so only targets almost touching it are picked up.
        f_21346_.m_25352_(2, new AttackShort<LivingEntity>(this, LivingEntity.class, 2, false,true,TARGET_PRED) {
            @Override
            protected AABB m_7255_(double targetDistance) {
                return this.f_26135_.m_20191_().m_82377_(0.5, 2.0, 0.5);
            }
        });
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12328_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12330_;
    }

    /**
     * All sounds from this entity are played at volume 0.4.
     */
    @Override
    protected float m_6121_() {
        return 0.4F;
    }

    /**
     * Base values applied to each new entity; updateBabyAttributes later overwrites three of them
     * depending on the baby flag.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 1)
                .m_22268_(Attributes.f_22276_, 6)
                .m_22268_(Attributes.f_22282_, 0.5)
                .m_22268_(Attributes.f_22281_, 4)
                .m_22268_(Attributes.f_22277_, 2);
    }

    /**
     * Spawn check that accepts a position only when the block below is Blocks.f_50493_ or carries
     * the Forge GRAVEL tag; water is not checked here.
     */
    public static boolean canArraiaSpawn(EntityType<? extends WaterAnimal> animal, LevelAccessor levelIn, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return levelIn.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50493_) || levelIn.m_8055_(pos.m_7495_()).m_204336_(Tags.Blocks.GRAVEL);
    }

    /**
     * Installs the custom move control and a SmoothSwimmingLookControl, then rolls an initial
     * scale of 0.9F plus 0.6F times a random float. Spawning, breeding and loading may later
     * replace that scale.
     */
    public ArraiaEntity (EntityType<? extends WaterAnimal> entityType, Level level) {
        super(entityType, level);
        // Movement rules in order: hidden stops navigation and sinks at -0.15, digging stops
        // navigation and sinks at -0.1, and otherwise, while in water, a small upward push of
        // 0.003 is added before the normal steering.
        this.f_21342_ = new MoveControl(this) {
            @Override
            public void m_8126_() {
                if (isHidden()) {
                    ArraiaEntity.this.m_7910_(0.0F);
                    ArraiaEntity.this.m_20334_(0, -0.15, 0);
                    ArraiaEntity.this.m_21573_().m_26573_();
                    ArraiaEntity.this.m_21564_(0.0F);
                    ArraiaEntity.this.m_21567_(0.0F);
                    return;
                }
                if (isDigging()) {
                    ArraiaEntity.this.m_7910_(0.0F);
                    ArraiaEntity.this.m_20334_(0, -0.1, 0);
                    ArraiaEntity.this.m_21573_().m_26573_();
                    return;
                }
                if (ArraiaEntity.this.m_20069_()) {
                    ArraiaEntity.this.m_20256_(ArraiaEntity.this.m_20184_().m_82520_(0.0, 0.003, 0.0));
                }
                // Steers only while the operation is MOVE_TO and navigation's m_26571_ is false;
                // any other state zeroes all three movement inputs below.
                if (this.f_24981_ == Operation.MOVE_TO && !ArraiaEntity.this.m_21573_().m_26571_()) {
                    double dx = this.f_24975_ - ArraiaEntity.this.m_20185_();
                    double dy = this.f_24976_ - ArraiaEntity.this.m_20186_();
                    double dz = this.f_24977_ - ArraiaEntity.this.m_20189_();
                    float f = (float) (Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90.0F;
                    // Speed is the move control's speed factor times the current attribute value;
                    // the tempt goal's 1.2 on an adult with 1.0 gives 1.2, and on a baby with 1.2
                    // gives 1.44.
                    float speed = (float) (this.f_24978_ * ArraiaEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
                    // Yaw turns at most 10 degrees per tick toward the target angle and the body
                    // rotations are copied from it; pitch turns at most 5 degrees and is clamped
                    // to ±85 first.
                    ArraiaEntity.this.m_146922_(this.m_24991_(ArraiaEntity.this.m_146908_(), f, 10));
                    ArraiaEntity.this.f_20883_ = ArraiaEntity.this.m_146908_();
                    ArraiaEntity.this.f_20885_ = ArraiaEntity.this.m_146908_();
                    if (ArraiaEntity.this.m_20069_()) {
                        ArraiaEntity.this.m_7910_(speed);
                        float g = -((float) (Mth.m_14136_(dy, (float) Math.sqrt(dx * dx + dz * dz)) * (180.0 / Math.PI)));
                        g = Mth.m_14036_(Mth.m_14177_(g), -85.0F, 85.0F);
                        ArraiaEntity.this.m_146926_(this.m_24991_(ArraiaEntity.this.m_146909_(), g, 5));
                        float h = Mth.m_14089_(ArraiaEntity.this.m_146909_() * ((float) Math.PI / 180F));
                        ArraiaEntity.this.m_21564_(h * speed);
                        ArraiaEntity.this.m_21567_((float) (speed * dy));
                    } else {
                        // Out of water only a twentieth of the speed is used, so 1.2 becomes 0.06.
                        ArraiaEntity.this.m_7910_(speed * 0.05F);
                    }
                } else {
                    ArraiaEntity.this.m_7910_(0.0F);
                    ArraiaEntity.this.m_21567_(0.0F);
                    ArraiaEntity.this.m_21564_(0.0F);
                }
            }
        };
        this.f_21365_ = new SmoothSwimmingLookControl(this, 4);
        float randomScale = 0.9F + this.f_19796_.m_188501_() * 0.6F;
        this.setEntityScale(randomScale);
    }

    /**
     * IsBaby is read before Age and EntityScale on purpose: m_6863_(false) rolls a random scale
     * and resets age, and the later Age and EntityScale reads put the saved values back.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setVariant(compound.m_128451_("Variant"));
        this.m_27497_(compound.m_128471_("FromBucket"));
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        // Age, BreedCooldown and LoveTimer are read only when m_128425_ accepts the key with type
        // 3; other values are skipped and the field keeps what it had.
        if (compound.m_128425_("Age", 3)) {
            this.setAge(compound.m_128451_("Age"));
        }
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        if (compound.m_128425_("BreedCooldown", 3)) {
            this.breedCooldown = compound.m_128451_("BreedCooldown");
        }
        if (compound.m_128441_("InLove")) {
            this.setInLove(compound.m_128471_("InLove"));
        }
        if (compound.m_128425_("LoveTimer", 3)) {
            this.loveTimer = compound.m_128451_("LoveTimer");
        }
        if (compound.m_128441_("Hidden")) this.setHidden(compound.m_128471_("Hidden"));
        if (compound.m_128441_("Digging")) this.setDigging(compound.m_128471_("Digging"));
        if (compound.m_128441_("ScavengeCooldown")) this.scavengeCooldown = compound.m_128451_("ScavengeCooldown");
        if (compound.m_128441_("HideCooldown")) this.setHideCooldown(compound.m_128451_("HideCooldown"));
    }

    /**
     * Writes the same keys that m_7378_ reads. Age and the three cooldown counters are saved as
     * plain numbers, so a baby resumes growing from where it stopped.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("FromBucket", this.m_27487_());
        compound.m_128379_("IsBaby", this.m_6162_());
        compound.m_128405_("Age", this.age);
        compound.m_128405_("BreedCooldown", this.breedCooldown);
        compound.m_128379_("InLove", this.isInLove());
        compound.m_128405_("LoveTimer", this.loveTimer);
        compound.m_128379_("Hidden", this.isHidden());
        compound.m_128379_("Digging", this.isDigging());
        compound.m_128405_("ScavengeCooldown", this.scavengeCooldown);
        compound.m_128405_("HideCooldown", this.getHideCooldown());
    }

    /**
     * Set to true by m_7327_ after a successful hit on a living target.
     */
    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    /**
     * Every accessor read or written elsewhere in the class gets its starting value here,
     * including a default scale of 0.9F and variant 0.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_SIZE, 0.9F);
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(DATA_BABY, false);
        this.f_19804_.m_135372_(IN_LOVE, false);
        this.f_19804_.m_135372_(DATA_HIDING, false);
        this.f_19804_.m_135372_(DATA_BURROWING, false);
        this.f_19804_.m_135372_(HIDE_COOLDOWN, 0);
    }

    /**
     * Burrow loops while digging and the m_165925_ value of the motion is below 0.01; otherwise
     * hide loops while hidden, and with neither this controller stops.
     */
    private PlayState hidingPredicate(AnimationState<ArraiaEntity> event) {
        if (isDigging() && this.m_20184_().m_165925_() < 0.01) {
            return event.setAndContinue(RawAnimation.begin().thenLoop("burrow"));
        }
        if (isHidden()) {
            return event.setAndContinue(RawAnimation.begin().thenLoop("hide"));
        }
        return PlayState.STOP;
    }

    /**
     * Only when super reports a hit and the target is living does it set the attacking flag and
     * apply MobEffects.f_19614_ for 200 ticks with this entity as the source.
     */
    @Override
    public boolean m_7327_(Entity target) {
        if (!super.m_7327_(target)) {
            return false;
        } else {
            if (target instanceof LivingEntity) {
                this.setAttacking(true);
                ((LivingEntity) target).m_147207_(new MobEffectInstance(MobEffects.f_19614_, 200), this);
            }
            return true;
        }
    }

    /**
     * When f_20911_ is set and the controller has stopped, it restarts with a single play of
     * "attack" and clears the flag, so each set flag gives one animation and a playing attack is
     * not cut off.
     */
    private PlayState attackPredicate(AnimationState event) {
        if (f_20911_ && event.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            f_20911_ = false;
        }
        return PlayState.CONTINUE;
    }

    /**
     * In water a hidden entity loops "hide" and any other plays the swim animation; out of water
     * it always flops.
     */
    private <E extends GeoEntity> PlayState predicate(software.bernie.geckolib.core.animation.AnimationState<E> event) {
        if (this.m_20069_()) {
            if (isHidden()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("hide"));
            }
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    /**
     * The main controller switches with no blend time; the attack and hiding controllers blend
     * over 2 ticks and play on top of it.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "controller", 0, this::predicate));
        controllers.add(new AnimationController(this, "attackController", 2, this::attackPredicate));
        controllers.add(new AnimationController(this, "hidingController", 2, this::hidingPredicate));
    }

    @Override
    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    @Override
    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }

    /**
     * A bucket-released entity answers true here even when super would not.
     */
    @Override
    public boolean m_8023_() {
        return super.m_8023_() || m_27487_();
    }

    /**
     * The distance argument is ignored: the entity answers false whenever it came from a bucket or
     * m_8077_ is true.
     */
    @Override
    public boolean m_6785_(double distanceSq) {
        return !m_27487_() && !m_8077_();
    }

    @Nonnull
    @Override
    public ItemStack m_28282_() {
        ItemStack stack = new ItemStack(ModItems.ARRAIA_BUCKET.get());
        if (m_8077_()) {
            stack.m_41714_(m_7770_());
        }
        return stack;
    }

    /**
     * Writes the variant under "BucketVariantTag" instead of "Variant", plus scale, baby state,
     * age, hiding flags and two cooldowns. Breed cooldown and love state are left out, so a
     * released entity starts with them at zero.
     */
    @Override
    public void m_6872_(@Nonnull ItemStack bucket) {
        if (m_8077_()) {
            bucket.m_41714_(m_7770_());
        }
        Bucketable.m_148822_(this, bucket);
        CompoundTag compound = bucket.m_41784_();
        compound.m_128405_("BucketVariantTag", getVariant());
        compound.m_128350_("EntityScale", getEntityScale());
        compound.m_128379_("IsBaby", m_6162_());
        compound.m_128405_("Age", age);
        compound.m_128379_("Hidden", isHidden());
        compound.m_128379_("Digging", isDigging());
        compound.m_128405_("ScavengeCooldown", scavengeCooldown);
        compound.m_128405_("HideCooldown", getHideCooldown());
    }

    /**
     * Reads back what m_6872_ wrote, with IsBaby applied before Age and EntityScale for the same
     * reason as in m_7378_.
     */
    @Override
    public void m_142278_(@Nonnull CompoundTag compound) {
        Bucketable.m_148825_(this, compound);
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        if (compound.m_128425_("Age", 3)) {
            this.setAge(compound.m_128451_("Age"));
        }
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        if (compound.m_128441_("Hidden")) this.setHidden(compound.m_128471_("Hidden"));
        if (compound.m_128441_("Digging")) this.setDigging(compound.m_128471_("Digging"));
        if (compound.m_128441_("ScavengeCooldown")) this.scavengeCooldown = compound.m_128451_("ScavengeCooldown");
        if (compound.m_128441_("HideCooldown")) this.setHideCooldown(compound.m_128451_("HideCooldown"));
    }

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }

    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, size);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    @Override
    public @NotNull SoundEvent m_142623_() {
        return SoundEvents.f_11782_;
    }

    /**
     * A hidden entity only gets a downward motion of 0.2 and skips super's travel. Otherwise, in
     * f_13131_ fluid with m_21691_ true, it rises by 0.005 per tick; failing that, when m_5842_ is
     * true, it sinks by 0.01.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (isHidden()) {
            this.m_20334_(0, -0.2, 0);
            return;
        }

        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, 0.005, 0.0));
        } else if (this.m_5842_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.01, 0.0));
        }
        super.m_7023_(travelVector);
    }
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    /**
     * Food is matched by item only, the same item the tempt goal looks for.
     */
    public boolean isFood(ItemStack stack) {
        return stack.m_41720_() == ModItems.PIRANHA_RAW.get();
    }

    /**
     * Non-static so that it can pass the outer entity to its parent; it looks for players passing
     * TARGETABLE_PREDICATE, with 3, true, true as the remaining settings.
     */
    class ShortDistanceTarget extends NearestAttackableTargetGoal<Player> {
        public ShortDistanceTarget() {
            super(ArraiaEntity.this, Player.class, 3, true, true, TARGETABLE_PREDICATE);
        }

        /**
         * Babies and hidden arraias never start hunting players; all other checks are left to the
         * parent.
         */
        @Override
        public boolean m_8036_() {
            if (ArraiaEntity.this.m_6162_() || ArraiaEntity.this.isHidden()) return false;
            return super.m_8036_();
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
        }

        /**
         * Returns 2.0 in place of the parent's value.
         */
        @Override
        protected double m_7623_() {
            return 2.0D;
        }
    }

    /**
     * Works in ticks: starts when an in-love adult that is not hidden finds a partner, walks
     * toward it, and calls breed once the two are within m_20280_ 4.0. It gives up after 300 ticks
     * of trying or once the partner is out of range, dead or no longer in love.
     */
    static class ArraiaBreedGoal extends Goal {
        private final ArraiaEntity arraia;
        private final double speedModifier;
        private ArraiaEntity partner;
        private int loveTime;

        public ArraiaBreedGoal(ArraiaEntity arraia, double speedModifier) {
            this.arraia = arraia;
            this.speedModifier = speedModifier;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        public boolean m_8036_() {
            if (!(this.arraia.isInLove() && !this.arraia.m_6162_() && !this.arraia.isHidden())) return false;
            this.partner = this.findPartner();
            return this.partner != null;
        }

        /**
         * Continues while the partner is alive, still in love, under 300 ticks spent and at
         * m_20280_ below 100.0, the same measure breed compares with 3 × 3. Once either side's
         * breed clears the love flags, this check fails on the next tick.
         */
        @Override
        public boolean m_8045_() {
            return this.partner != null && this.partner.m_6084_() && this.partner.isInLove()
                    && this.loveTime < 300 && this.arraia.m_20280_(this.partner) < 100.0;
        }

        @Override
        public void m_8056_() {
            this.loveTime = 0;
        }

        @Override
        public void m_8041_() {
            this.partner = null;
            this.loveTime = 0;
        }

        /**
         * Each tick turns to look at the partner and renews the path toward it, so a moving
         * partner is followed. Reaching 4.0 calls breed on the server and then m_8041_, which
         * clears the partner and counter.
         */
        public void m_8037_() {
            if (this.partner == null) return;
            this.loveTime++;

            this.arraia.m_21563_().m_24960_(this.partner, 10.0F, this.arraia.m_8132_());
            this.arraia.m_21573_().m_5624_(this.partner, this.speedModifier);

            if (this.arraia.m_20280_(this.partner) < 4.0D) {
                if (this.arraia.m_9236_() instanceof ServerLevel serverLevel) {
                    this.arraia.breed(serverLevel, this.partner);
                }
                this.m_8041_();
            }
        }

        /**
         * Unlike tryToBreed this needs the other arraia to be in love but does not check its breed
         * cooldown. On equal distances the first one found is kept, because the comparison is
         * strict.
         */
        @Nullable
        private ArraiaEntity findPartner() {
            var list = this.arraia.m_9236_().m_6443_(ArraiaEntity.class,
                    this.arraia.m_20191_().m_82400_(12.0D),
                    otherArraia -> otherArraia != this.arraia && otherArraia.isInLove() && !otherArraia.m_6162_());
            if (list.isEmpty()) return null;

            ArraiaEntity closest = null;
            double closestDist = Double.MAX_VALUE;
            for (ArraiaEntity potential : list) {
                double dist = this.arraia.m_20280_(potential);
                if (dist < closestDist) {
                    closest = potential;
                    closestDist = dist;
                }
            }
            return closest;
        }

        /**
         * Returning true has the goal ticked on every tick.
         */
        @Override
        public boolean m_183429_() {
            return true;
        }
    }

    /**
     * Follows a player holding a matching item in either hand. It starts within 10 blocks and
     * keeps going out to 12, so small moves at the edge do not switch it on and off. After each
     * run it waits 20 failed start checks before trying again.
     */
    static class ArraiaTemptGoal extends Goal {
        private final ArraiaEntity arraia;
        private final double speedModifier;
        private final Ingredient items;
        private Player targetPlayer;
        private int cooldown;

        public ArraiaTemptGoal(ArraiaEntity arraia, double speedModifier, Ingredient items) {
            this.arraia = arraia;
            this.speedModifier = speedModifier;
            this.items = items;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        /**
         * The cooldown drops by one on each start check, so it counts the calls made while the
         * goal is idle.
         */
        public boolean m_8036_() {
            if (cooldown > 0) {
                cooldown--;
                return false;
            }
            if (arraia.isHidden() || arraia.isDigging()) return false;

            // Takes the first living player in the list within 10 blocks holding the item, not the
            // closest.
            List<Player> players = arraia.m_9236_().m_6907_();
            for (Player player : players) {
                if (player != null && player.m_6084_() && arraia.m_20270_(player) <= 10.0) {
                    if (hasTemptationItem(player)) {
                        this.targetPlayer = player;
                        return true;
                    }
                }
            }
            return false;
        }

        private boolean hasTemptationItem(Player player) {
            return items.test(player.m_21205_()) || items.test(player.m_21206_());
        }

        @Override
        public boolean m_8045_() {
            if (targetPlayer == null || !targetPlayer.m_6084_() || arraia.isHidden()) return false;
            boolean shouldContinue = arraia.m_20270_(targetPlayer) <= 12.0 && hasTemptationItem(targetPlayer);
            return shouldContinue;
        }

        @Override
        public void m_8056_() {}

        /**
         * Stopping clears the player, halts navigation and starts the 20-check cooldown.
         */
        @Override
        public void m_8041_() {
            targetPlayer = null;
            arraia.m_21573_().m_26573_();
            cooldown = 20;
        }

        public void m_8037_() {
            if (this.targetPlayer == null) return;

            // 6.25 is 2.5 squared; farther than that the entity paths to the player, and closer it
            // stops and waits.
            if (this.arraia.m_20280_(this.targetPlayer) >= 6.25D) {
                this.arraia.m_21573_().m_5624_(this.targetPlayer, this.speedModifier);
            } else {
                this.arraia.m_21573_().m_26573_();
            }

            // On the server, every 10th tick one particle is sent near the entity, 0.5 above its
            // m_20187_ height.
            if (this.arraia.f_19797_ % 10 == 0 && this.arraia.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123748_,
                        this.arraia.m_20208_(0.6D),
                        this.arraia.m_20187_() + 0.5D,
                        this.arraia.m_20262_(0.6D),
                        0, 0.0D, 0.05D, 0.0D, 1.0D
                );
            }
        }

        /**
         * Returns true so the goal is ticked on every tick.
         */
        @Override
        public boolean m_183429_() {
            return true;
        }
    }
}
