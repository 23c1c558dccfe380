/*
 * Implements a water mob with GeckoLib animations, feeding, breeding, baby growth, colour variants
 * and a moistness timer, plus three nested goals for breeding, following players who hold fish,
 * and swimming beside players. Five synced data entries hold the fish flag, moistness, variant,
 * baby flag and love flag. They are registered with defaults in m_8097_ and saved and loaded
 * together with the plain fields age, breedCooldown and loveTimer. Feeding an isFood item in
 * m_6071_ sets the love flag with a 600-tick timer and may put a nearby boto in love;
 * BotoBreedGoal then steers two loving adults together and calls breed, which starts 6000-tick
 * cooldowns and spawns a baby. The tick method counts those timers down, grows babies from -24000
 * in 5000 steps and refills or drains moistness. The baby flag drives attributes, scale and eye
 * height through updateBabyAttributes and m_7350_.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ai.fish.BotoJumpGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.FollowBoatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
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

public class BotoEntity extends WaterAnimal implements GeoEntity {
    /**
     * Set by handing over an item from tag f_13156_ in m_6071_ and persisted as "GotFish"; within
     * this class it is read only when saving.
     */
    private static final EntityDataAccessor<Boolean> GOT_FISH = SynchedEntityData.m_135353_(BotoEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Ticks of moistness left: 2400 at creation, reset to 2400 or lowered by one per tick in
     * m_8119_, and at or below zero the boto takes 1.0 damage each tick.
     */
    private static final EntityDataAccessor<Integer> MOISTNESS_LEVEL = SynchedEntityData.m_135353_(BotoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Variant id 0, 1 or 2, rolled in m_6518_ or copied from a parent in spawnBaby; getVariantName
     * maps any id other than 1 or 2 to "puce".
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(BotoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Baby status as read by m_6162_; a change on either side reaches m_7350_, which reapplies
     * attributes and size.
     */
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(BotoEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Set with a 600-tick loveTimer by feeding or by tryToBreed, and cleared by breed or when
     * loveTimer runs out in m_8119_.
     */
    private static final EntityDataAccessor<Boolean> IN_LOVE = SynchedEntityData.m_135353_(BotoEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Used only by BotoSwimWithPlayerGoal to pick its player; built with 10.0D passed to m_26883_.
     */
    static final TargetingConditions SWIM_WITH_PLAYER_TARGETING = TargetingConditions.m_148353_().m_26883_(10.0D).m_148355_();

    /**
     * Per-entity GeckoLib animation state, returned from getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Growth counter, negative while a baby (spawned at -24000), raised by 5000 in m_8119_ and
     * zeroed on becoming an adult; it is not synced, and getAge hides it whenever the baby flag is
     * off.
     */
    private int age;
    /**
     * Ticks before this boto may breed again: breed sets 6000, m_8119_ lowers it by one per tick,
     * and canBreed and m_6071_ need it at 0 or less.
     */
    private int breedCooldown = 0;
    /**
     * Love ticks left: 600 after feeding, counted down in m_8119_ only while IN_LOVE is set, and
     * clearing IN_LOVE when it reaches 0.
     */
    private int loveTimer = 0;

    /**
     * Replaces the default move and look controllers with SmoothSwimming ones, so navigation and
     * look requests from the goals go through them.
     */
    public BotoEntity(EntityType<? extends WaterAnimal> entityType, Level world) {
        super(entityType, world);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        this.m_21553_(true);
    }

    /**
     * Handles a player interaction in two cases, checked in order. An isFood item given to a
     * non-baby whose breedCooldown has run out starts love. Any non-empty stack in item tag
     * f_13156_ sets the fish flag. In both cases m_41774_(1) is applied to the stack unless the
     * player's m_150110_().f_35937_ flag is set, and the result comes from m_19078_ with the
     * level's f_46443_ flag. Anything else goes to the superclass.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (this.isFood(itemStack) && !this.m_6162_() && this.breedCooldown <= 0) {
            this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);

            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }

            // Love is set on both sides, but tryToBreed searches for a partner only where f_46443_
            // is false; its partner gets the same 600-tick timer.
            this.setInLove(true);
            this.loveTimer = 600;

            if (!this.m_9236_().f_46443_) {
                this.tryToBreed();
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // Reached whenever the food branch did not apply, for example food during cooldown or food
        // offered to a baby; such items match here only if they are also in tag f_13156_.
        if (!itemStack.m_41619_() && itemStack.m_204117_(ItemTags.f_13156_)) {
            if (!this.m_9236_().f_46443_) {
                this.m_5496_(SoundEvents.f_11803_, 1.0F, 1.0F);
            }

            this.setGotFish(true);

            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        return super.m_6071_(player, hand);
    }

    /**
     * Spreads love to one other boto. It collects botos in the bounding box grown by 12.0 that are
     * not this one, pass canBreed and are not babies, and gives the first in list order love with
     * a 600-tick timer. That boto is not necessarily the nearest, and no breeding happens here;
     * BotoBreedGoal brings the pair together. An empty list changes nothing.
     */
    private void tryToBreed() {
        if (this.m_9236_().f_46443_ || !this.isInLove()) {
            return;
        }

        List<BotoEntity> nearbySameType = this.m_9236_().m_6443_(
                BotoEntity.class,
                this.m_20191_().m_82400_(12.0D),
                boto -> boto != this && boto.canBreed() && !boto.m_6162_()
        );

        if (!nearbySameType.isEmpty()) {
            BotoEntity partner = nearbySameType.get(0);
            partner.setInLove(true);
            partner.loveTimer = 600;
        }
    }

    /**
     * Completes a pairing. It does nothing when m_20280_ to the partner is above 9.0. Otherwise it
     * gives both a 6000-tick cooldown, clears both love flags and timers, spawns the baby and
     * plays a sound with particles. BotoBreedGoal calls it only once m_20280_ is under 4.0, so the
     * check passes there. Clearing love before spawning stops the m_8036_ of BotoBreedGoal from
     * matching the pair again.
     */
    public void breed(ServerLevel world, BotoEntity partner) {
        if (this.m_20280_(partner) > 9.0D) {
            return;
        }

        this.setBreedCooldown(6000);
        partner.setBreedCooldown(6000);

        this.setInLove(false);
        partner.setInLove(false);

        this.loveTimer = 0;
        partner.loveTimer = 0;

        this.spawnBaby(world, partner);

        this.m_5496_(SoundEvents.f_11799_, 0.8F, 0.9F);
        // Three rounds, each adding one particle above each parent: six in all.
        for (int i = 0; i < 3; i++) {
            world.m_8767_(ParticleTypes.f_123750_,
                    this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(),
                    1, 0.3D, 0.3D, 0.3D, 0.05D);
            world.m_8767_(ParticleTypes.f_123750_,
                    partner.m_20185_(), partner.m_20186_() + 0.5D, partner.m_20189_(),
                    1, 0.3D, 0.3D, 0.3D, 0.05D);
        }
    }

    /**
     * Creates the offspring through getBreedOffspring. If that yields an entity, it copies the
     * variant of one parent chosen by a random boolean, makes the entity a baby at age -24000,
     * places it midway between the parents and adds it to the world. Parents at x 10.0 and 14.0
     * give x 12.0, and y and z are averaged the same way. Nothing is spawned on null.
     */
    private void spawnBaby(ServerLevel world, BotoEntity partner) {
        BotoEntity baby = (BotoEntity) this.getBreedOffspring(world);

        if (baby != null) {
            int babyVariant = this.f_19796_.m_188499_() ? this.getVariant() : partner.getVariant();
            baby.setVariant(babyVariant);

            // m_6863_(true) leaves age untouched, so setAge(-24000) follows; its negative value
            // sets DATA_BABY again, and both calls reapply baby attributes.
            baby.m_6863_(true);
            baby.setAge(-24000);

            double babyX = (this.m_20185_() + partner.m_20185_()) / 2.0D;
            double babyY = (this.m_20186_() + partner.m_20186_()) / 2.0D;
            double babyZ = (this.m_20189_() + partner.m_20189_()) / 2.0D;

            baby.m_7678_(babyX, babyY, babyZ, 0, 0);

            world.m_7967_(baby);
        }
    }

    /**
     * Builds a new entity from this boto's own EntityType via m_20615_; the BotoEntity cast in
     * spawnBaby relies on that type.
     */
    protected WaterAnimal getBreedOffspring(ServerLevel world) {
        return (WaterAnimal) this.m_6095_().m_20615_(world);
    }

    /**
     * Exactly three items, compared with m_150930_; the Ingredient given to BotoTemptGoal in
     * m_8099_ lists the same three, so the two lists go together.
     */
    public boolean isFood(ItemStack itemStack) {
        return itemStack.m_150930_(ModItems.PIRAPUTANGA_RAW.get()) ||
                itemStack.m_150930_(ModItems.TUCUNARE_RAW.get()) ||
                itemStack.m_150930_(ModItems.TAMBAQUI_RAW.get());
    }

    public boolean isInLove() {
        return this.f_19804_.m_135370_(IN_LOVE);
    }

    public void setInLove(boolean inLove) {
        this.f_19804_.m_135381_(IN_LOVE, inLove);
    }

    /**
     * Gives the stored age only while the baby flag is set, and 0 for adults whatever the field
     * holds.
     */
    public int getAge() {
        return this.f_19804_.m_135370_(DATA_BABY) ? this.age : 0;
    }

    /**
     * Takes the baby flag from the sign of age: -24000 makes a baby, 0 or more an adult.
     * Attributes are then reapplied to match.
     */
    public void setAge(int age) {
        this.age = age;
        this.f_19804_.m_135381_(DATA_BABY, age < 0);
        updateBabyAttributes();
    }

    /**
     * Sets the baby flag directly. Becoming an adult also zeroes age, so a later growth step never
     * starts from an old negative value.
     */
    public void m_6863_(boolean isBaby) {
        this.f_19804_.m_135381_(DATA_BABY, isBaby);
        if (!isBaby) {
            this.age = 0;
        }
        updateBabyAttributes();
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    /**
     * Writes base values for three attributes: 7.5, 1.4 and 1.5 for babies, and 15.0, 1.2 and 3.0
     * for adults. The adult values equal those in createAttributes and must stay in step with
     * them.
     */
    public void updateBabyAttributes() {
        if (this.m_6162_()) {
            this.m_21051_(Attributes.f_22276_).m_22100_(7.5D);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.4D);
            this.m_21051_(Attributes.f_22281_).m_22100_(1.5D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(15.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.2D);
            this.m_21051_(Attributes.f_22281_).m_22100_(3.0D);
        }
        // m_21153_ clamps to the new maximum, so a boto made a baby at full adult health drops to
        // the baby maximum.
        this.m_21153_(this.m_21223_());
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // This runs whenever a synced value changes, so a client that receives the baby flag also
        // switches to the matching attributes and the m_6134_-scaled box.
        if (DATA_BABY.equals(key)) {
            this.updateBabyAttributes();
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    /**
     * Adult with an expired cooldown. Used by tryToBreed, while BotoBreedGoal and m_6071_ check
     * the love flag or cooldown themselves.
     */
    public boolean canBreed() {
        return !this.m_6162_() && this.breedCooldown <= 0;
    }

    public void setBreedCooldown(int cooldown) {
        this.breedCooldown = cooldown;
    }

    public int getBreedCooldown() {
        return this.breedCooldown;
    }

    /**
     * The fluid at pos must be in tag f_13131_ and the y of pos at most the level's m_5736_ value;
     * the type, reason and random arguments are unused.
     */
    public static boolean checkWaterSpawnRules(EntityType<? extends WaterAnimal> type, ServerLevelAccessor world, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return world.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() <= world.m_5736_();
    }

    @Override
    public boolean m_6914_(LevelReader world) {
        // Leaves the placement check to the level's m_45784_ for this entity.
        return world.m_45784_(this);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // After m_146926_(0.0F), one float draw picks the variant: 0.1 or less gives 2, up to 0.25
        // gives 1, and anything above gives 0, so 0.2 gives 1 and 0.7 gives 0. A NATURAL spawn
        // makes a second draw and becomes a baby at -24000 when that draw is under 0.2.
        this.m_146926_(0.0F);

        float ranDom = this.m_217043_().m_188501_();
        if (ranDom <= 0.1F) {
            this.setVariant(2);
        } else if (ranDom <= 0.25F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        if (reason == MobSpawnType.NATURAL && this.m_217043_().m_188501_() < 0.2F) {
            this.m_6863_(true);
            this.setAge(-24000);
        }

        return super.m_6518_(world, difficulty, reason, spawnDataIn, dataTag);
    }

    public static String getVariantName(int id) {
        // The default arm catches 0 and every id other than 1 and 2, so stray saved values still
        // map to "puce".
        return switch (id) {
            default -> "puce";
            case 1 -> "dusky";
            case 2 -> "pink";
        };
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Adult base values; updateBabyAttributes writes the same 15.0, 1.2 and 3.0 again when a baby
     * grows up.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22279_, 1.2F)
                .m_22268_(Attributes.f_22281_, 3.0D);
    }

    @Nullable
    protected SoundEvent m_7515_() {
        // Chooses between two sounds by m_20069_.
        return this.m_20069_() ? SoundEvents.f_11800_ : SoundEvents.f_11799_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11802_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11804_;
    }

    protected SoundEvent m_5509_() {
        return SoundEvents.f_11807_;
    }

    protected SoundEvent m_5501_() {
        return SoundEvents.f_11808_;
    }

    public boolean m_6040_() {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller, named "controller", with transition length 0; the choice of animation is
        // made in predicate.
        controllers.add(new AnimationController[]{
                new AnimationController(this, "controller", 0, this::predicate)
        });
    }

    public void setVariant(int id) {
        this.f_19804_.m_135381_(DATA_VARIANT, id);
    }

    public void setGotFish(boolean gotFish) {
        this.f_19804_.m_135381_(GOT_FISH, gotFish);
    }

    public int getMoistnessLevel() {
        return this.f_19804_.m_135370_(MOISTNESS_LEVEL);
    }

    public boolean gotFish() {
        return this.f_19804_.m_135370_(GOT_FISH);
    }

    /**
     * m_8119_ calls this every tick outside the refill branch, so values below zero are stored
     * once the boto has dried out.
     */
    public void setMoisntessLevel(int moistnessLevel) {
        this.f_19804_.m_135381_(MOISTNESS_LEVEL, moistnessLevel);
    }

    /**
     * SWIM while m_20069_ is true, otherwise FLOP; the controller keeps running in both cases.
     */
    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    @Override
    protected void m_8099_() {
        // The first selector gets the behaviour goals and the second a retaliation goal toward
        // Guardian; the integer given with each goal sets its order.
        this.f_21345_.m_25352_(0, new BreathAirGoal(this));
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new BotoBreedGoal(this, 1.2D));
        this.f_21345_.m_25352_(2, new BotoSwimWithPlayerGoal(this, 4.0D));
        this.f_21345_.m_25352_(4, new CustomRandomSwimGoal(this, 0.9D, 1, 20, 20, 3));
        this.f_21345_.m_25352_(5, new BotoJumpGoal(this, 10));
        this.f_21345_.m_25352_(6, new MeleeAttackGoal(this, 1.2F, true));
        this.f_21345_.m_25352_(8, new FollowBoatGoal(this));

        this.f_21345_.m_25352_(1, new BotoTemptGoal(this, 1.20D,
                Ingredient.m_43929_(ModItems.PIRAPUTANGA_RAW.get(),
                        ModItems.TUCUNARE_RAW.get(),
                        ModItems.TAMBAQUI_RAW.get())));

        this.f_21345_.m_25352_(2, new BotoBreedGoal(this, 1.2D));

        this.f_21345_.m_25352_(9, new AvoidEntityGoal<>(this, Guardian.class, 8.0F, 1.0D, 1.0D));

        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Guardian.class)).m_26044_());
    }

    /**
     * Carrega dados salvos do Boto
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        // The superclass loads first. IsBaby goes through m_6863_ before Age is read, because
        // becoming an adult there resets age to 0 and the saved Age must then overwrite it. Age,
        // BreedCooldown and LoveTimer go straight into fields, so only IsBaby decides the baby
        // flag and attributes. Optional keys are checked before reading, and a missing key keeps
        // the current value.
        super.m_7378_(compound);

        this.setGotFish(compound.m_128471_("GotFish"));
        this.setVariant(compound.m_128451_("Variant"));
        this.setMoisntessLevel(compound.m_128451_("Moistness"));

        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }

        if (compound.m_128425_("Age", 3)) {
            this.age = compound.m_128451_("Age");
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
    }

    /**
     * Salva dados do Boto
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        // Writes each synced value and the three plain fields under the same keys m_7378_ reads.
        super.m_7380_(compound);

        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("GotFish", this.gotFish());
        compound.m_128405_("Moistness", this.getMoistnessLevel());

        compound.m_128379_("IsBaby", this.m_6162_());
        compound.m_128405_("Age", this.age);

        compound.m_128405_("BreedCooldown", this.breedCooldown);

        compound.m_128379_("InLove", this.isInLove());
        compound.m_128405_("LoveTimer", this.loveTimer);
    }

    /**
     * Define valores iniciais dos dados sincronizados
     */
    @Override
    protected void m_8097_() {
        // Every accessor read elsewhere needs an entry here. Moistness starts at the same 2400
        // that m_8119_ restores.
        super.m_8097_();

        this.f_19804_.m_135372_(GOT_FISH, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(MOISTNESS_LEVEL, 2400);

        this.f_19804_.m_135372_(DATA_BABY, false);
        this.f_19804_.m_135372_(IN_LOVE, false);
    }

    /**
     * Determina o tipo de navegação (usa navegação aquática)
     */
    @Override
    protected PathNavigation m_6037_(Level level) {
        // The goals' m_5624_ and m_26573_ calls run through this WaterBoundPathNavigation.
        return new WaterBoundPathNavigation(this, level);
    }

    /**
     * Retorna altura dos olhos (diferente para filhotes)
     */
    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Follows the synced flag from m_6162_, not the pose or dimensions passed in.
        return this.m_6162_() ? 0.15F : 0.3F; // Olhos mais baixos para filhotes
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Damage is the attack attribute cast to int, so an adult's 3.0 deals 3 and a baby's 1.5
        // deals 1. On success it calls m_19970_ and plays a sound, and the method returns that
        // success flag.
        boolean damage = target.m_6469_(
                this.m_269291_().m_269333_(this),
                (int)this.m_21133_(Attributes.f_22281_)
        );
        if (damage) {
            this.m_19970_(this, target);
            this.m_5496_(SoundEvents.f_11801_, 1.0F, 1.0F);
        }
        return damage;
    }

    /**
     * Tick principal do Boto
     * Gerencia efeitos de tempo (umidade, amor, crescimento) e comportamento
     */
    @Override
    public void m_8119_() {
        // The superclass tick runs first. breedCooldown and loveTimer are plain fields, so they
        // count down separately on each side that runs this tick.
        super.m_8119_();

        // Reduz cooldowns a cada tick
        if (this.breedCooldown > 0) {
            this.breedCooldown--;
        }

        // Reduz timer de amor
        if (this.isInLove() && this.loveTimer > 0) {
            this.loveTimer--;
            // The countdown only runs while loveTimer is above 0; IN_LOVE set with a timer of 0 is
            // not cleared here.
            if (this.loveTimer <= 0) {
                this.setInLove(false);
            }

            // Particles only where f_46443_ is true, at most every 20 ticks, and only when
            // m_188503_(3) returns 0.
            if (this.m_9236_().f_46443_ && this.f_19797_ % 20 == 0) {
                if (this.f_19796_.m_188503_(3) == 0) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123750_,
                            this.m_20208_(0.5D),
                            this.m_20187_() + 0.5D,
                            this.m_20262_(0.5D),
                            0, 0.1D, 0);
                }
            }
        }

        // Crescimento de filhote
        if (!this.m_9236_().f_46443_ && this.m_6162_() && this.f_19797_ % 6000 == 0) { // A cada 5 minutos
            // From -24000 the steps go -19000, -14000, -9000, -4000 and 1000, so the fifth step,
            // taken on a tick where f_19797_ is a multiple of 6000, makes an adult through
            // m_6863_(false), which also reapplies attributes.
            this.age += 5000;
            if (this.age >= 0) {
                this.m_6863_(false);
                this.age = 0;
            }
        }

        // Gerencia nível de umidade (moistness)
        if (!this.m_21525_()) {
            // The whole moistness block is skipped when m_21525_ is true; otherwise m_20071_ alone
            // chooses between refilling and drying.
            if (this.m_20071_()) {
                // Na água: reseta umidade para máximo (2400 ticks = 2 minutos)
                this.setMoisntessLevel(2400);
            } else {
                // Fora da água: decrementa umidade
                this.setMoisntessLevel(this.getMoistnessLevel() - 1);

                // Se ficar seco por muito tempo, causa dano
                if (this.getMoistnessLevel() <= 0) {
                    // At or below 0 this damage repeats every tick, and the stored value keeps
                    // falling until m_20071_ refills it.
                    this.m_6469_(this.m_269291_().m_269483_(), 1.0F);
                }
            }

            // Partículas de borbulhas ao nadar rápido
            if (this.m_9236_().f_46443_ && this.m_20069_() &&
                    this.m_20184_().m_82556_() > 0.03D) {

                // The x and z of this vector are scaled by behindDistance, but its y is subtracted
                // unscaled.
                Vec3 vector3d = this.m_20252_(0.0F);
                // 0.017453292 is π/180, turning yaw degrees into radians. sideOffsetX and sideOffsetZ put the two
                // bubble chains 0.3 to either side.
                float sideOffsetX = Mth.m_14089_(this.m_146908_() * 0.017453292F) * 0.3F;
                float sideOffsetZ = Mth.m_14031_(this.m_146908_() * 0.017453292F) * 0.3F;
                // behindDistance lies between 0.5 and 1.2, so bubbles appear that far behind the boto along
                // its view vector.
                float behindDistance = 1.2F - this.f_19796_.m_188501_() * 0.7F;

                // Múltiplas cadeias de bolhas para efeito mais rico
                for (int i = 0; i < 2; i++) {
                    // Each pass adds one bubble on each side, at plus and minus the side offsets,
                    // so two passes give four bubbles.
                    this.m_9236_().m_7106_(ParticleTypes.f_123776_,
                            this.m_20185_() - vector3d.f_82479_ * behindDistance + (double) sideOffsetX,
                            this.m_20186_() - vector3d.f_82480_,
                            this.m_20189_() - vector3d.f_82481_ * behindDistance + (double) sideOffsetZ,
                            0.0D, 0.0D, 0.0D);

                    this.m_9236_().m_7106_(ParticleTypes.f_123776_,
                            this.m_20185_() - vector3d.f_82479_ * behindDistance - (double) sideOffsetX,
                            this.m_20186_() - vector3d.f_82480_,
                            this.m_20189_() - vector3d.f_82481_ * behindDistance - (double) sideOffsetZ,
                            0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    /**
     * Verifica se está próximo da posição de pathfinding
     * Usado para transição suave entre movimentos
     *
     * @return true se está a menos de 12 blocos do próximo ponto
     */
    protected boolean closeToNextPos() {
        // Returns false when m_26567_ yields no position; otherwise m_203195_ tests m_20182_
        // against the 12.0 limit.
        BlockPos blockpos = this.m_21573_().m_26567_();
        return blockpos != null ? blockpos.m_203195_(this.m_20182_(), 12.0D) : false;
    }


    /**
     * Movimento customizado para nadar (chamado pelo pathfinding)
     */
    @Override
    public void m_7023_(Vec3 velocity) {
        // When m_21515_ and m_20069_ both hold, it applies m_19920_ with the speed from m_6113_,
        // moves by the velocity, then keeps 90% of it, so 0.1 becomes 0.09. With no m_5448_ target
        // it also subtracts 0.005 from y. Otherwise the superclass handles the movement.
        if (this.m_21515_() && this.m_20069_()) {
            // Calcula velocidade baseada no pathfinding
            this.m_19920_(this.m_6113_(), velocity);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(velocity);
        }
    }

    /**
     * Sistema de partículas para efeitos especiais
     */
    @Override
    public void m_7822_(byte id) {
        // Only id 38 is handled here, with the particle burst; every other id goes to the
        // superclass.
        if (id == 38) {
            this.addParticlesAroundSelf(ParticleTypes.f_123748_);
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * Adiciona partículas ao redor do Boto
     */
    private void addParticlesAroundSelf(ParticleOptions particle) {
        // Seven particles placed by m_20208_ and m_20262_ with 1.0 and 0.2 above m_20187_, each
        // with a speed per axis of m_188583_ times 0.01.
        for (int i = 0; i < 7; ++i) {
            double xSpeed = this.f_19796_.m_188583_() * 0.01D;
            double ySpeed = this.f_19796_.m_188583_() * 0.01D;
            double zSpeed = this.f_19796_.m_188583_() * 0.01D;

            this.m_9236_().m_7106_(particle,
                    this.m_20208_(1.0D),
                    this.m_20187_() + 0.2D,
                    this.m_20262_(1.0D),
                    xSpeed, ySpeed, zSpeed);
        }
    }

    /**
     * Escala do modelo (menor para filhotes)
     */
    @Override
    public float m_6134_() {
        // Read from the synced flag, so both sides use 0.5 for babies.
        return this.m_6162_() ? 0.5F : 1.0F;
    }



    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    /**
     * Goal personalizado para reprodução
     * Faz botos procurarem parceiros e reproduzirem quando perto
     */
    static class BotoBreedGoal extends Goal {
        private final BotoEntity boto;
        private final double speedModifier;
        /**
         * Nearest in-love adult found by m_8036_; m_8041_ clears it, also right after breeding,
         * and m_8045_ then fails for lack of a partner.
         */
        private BotoEntity partner;
        /**
         * Ticks spent chasing the partner; m_8045_ gives up at 300.
         */
        private int loveTime;

        public BotoBreedGoal(BotoEntity boto, double speedModifier) {
            this.boto = boto;
            this.speedModifier = speedModifier;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        /**
         * Can start only for an adult in love with another in-love adult nearby; the result is
         * kept in partner, so m_8037_ chases the same boto.
         */
        @Override
        public boolean m_8036_() {
            if (!this.boto.isInLove() || this.boto.m_6162_()) {
                return false;
            }

            this.partner = this.findPartner();
            return this.partner != null;
        }

        /**
         * Keeps running while the partner is alive and in love, loveTime is under 300 and m_20280_
         * is under 100.0. Once breed clears both love flags, the partner's own goal fails this
         * test too.
         */
        @Override
        public boolean m_8045_() {
            return this.partner != null &&
                    this.partner.m_6084_() &&
                    this.partner.isInLove() &&
                    this.loveTime < 300 &&  // Para de ficar apaixonado após 15 segundos
                    this.boto.m_20280_(this.partner) < 100.0D;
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
         * Each tick adds to loveTime, looks and paths toward the partner, and adds a particle when
         * m_188503_(10) returns 0. Under 4.0 by m_20280_ it breeds, but only on a ServerLevel, and
         * calls m_8041_ so partner becomes null.
         */
        @Override
        public void m_8037_() {
            if (this.partner == null) {
                return;
            }

            this.loveTime++;

            this.boto.m_21563_().m_24960_(this.partner, 10.0F, (float) this.boto.m_8132_());
            this.boto.m_21573_().m_5624_(this.partner, this.speedModifier);

            if (this.boto.m_9236_().f_46441_.m_188503_(10) == 0) {
                this.boto.m_9236_().m_7106_(ParticleTypes.f_123750_,
                        this.boto.m_20208_(0.5D),
                        this.boto.m_20187_() + 0.5D,
                        this.boto.m_20262_(0.5D),
                        0.0D, 0.1D, 0.0D);
            }

            if (this.boto.m_20280_(this.partner) < 4.0D) {
                if (this.boto.m_9236_() instanceof ServerLevel) {
                    this.boto.breed((ServerLevel) this.boto.m_9236_(), this.partner);
                }

                this.m_8041_();
            }
        }

        /**
         * Looks for other in-love adults in the box grown by 12.0 and keeps the one with the
         * smallest m_20280_; breedCooldown is not checked here. Returns null for an empty list.
         */
        @Nullable
        private BotoEntity findPartner() {
            List<BotoEntity> list = this.boto.m_9236_().m_6443_(
                    BotoEntity.class,
                    this.boto.m_20191_().m_82400_(12.0D),
                    otherBoto -> otherBoto != this.boto && otherBoto.isInLove() && !otherBoto.m_6162_()
            );

            if (list.isEmpty()) {
                return null;
            }

            BotoEntity closest = null;
            double closestDist = Double.MAX_VALUE;

            for (BotoEntity potential : list) {
                double dist = this.boto.m_20280_(potential);
                if (dist < closestDist) {
                    closestDist = dist;
                    closest = potential;
                }
            }

            return closest;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }
    }

    /**
     * Goal personalizado que faz botos seguirem players com peixe na mão
     * Similar ao TemptGoal do Minecraft, mas customizado para o Boto
     */
    static class BotoTemptGoal extends Goal {
        private final BotoEntity boto;
        private final double speedModifier;
        private final Ingredient items;
        private net.minecraft.world.entity.player.Player targetPlayer;
        /**
         * Ticks before searching again: set to 20 in m_8041_ and lowered by one only in each
         * m_8036_ call.
         */
        private int cooldown;

        public BotoTemptGoal(BotoEntity boto, double speedModifier, Ingredient items) {
            this.boto = boto;
            this.speedModifier = speedModifier;
            this.items = items;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        /**
         * Walks the level's player list in order and takes the first living player within 10.0 by
         * m_20270_ who holds a tempting item in either hand; this is the first match, not the
         * nearest. Each success prints a line to standard output.
         */
        @Override
        public boolean m_8036_() {
            // Verifica cooldown
            if (this.cooldown > 0) {
                this.cooldown--;
                return false;
            }

            // Procura por players com peixe em distância razoável
            java.util.List<net.minecraft.world.entity.player.Player> players = this.boto.m_9236_().m_6907_();

            for (net.minecraft.world.entity.player.Player player : players) {
                if (player != null && player.m_6084_()) {
                    float distance = this.boto.m_20270_(player);

                    // Só segue se estiver a até 10 blocos
                    if (distance <= 10.0D && this.hasTemptationItem(player)) {
                        this.targetPlayer = player;

                        // Debug
                        System.out.println("BOTO TEMPT: Encontrou player com peixe a " +
                                String.format("%.1f", distance) + " blocos");

                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Main hand first, then off hand, both tested against the Ingredient from m_8099_.
         */
        private boolean hasTemptationItem(net.minecraft.world.entity.player.Player player) {
            // Verifica mão principal e secundária
            return this.items.test(player.m_21205_()) ||
                    this.items.test(player.m_21206_());
        }

        /**
         * Allows up to 12.0, more than the 10.0 needed to start, so a player at 11.0 keeps the
         * boto following but could not start the goal.
         */
        @Override
        public boolean m_8045_() {
            if (this.targetPlayer == null || !this.targetPlayer.m_6084_()) {
                return false;
            }

            // Continua seguindo se estiver a até 12 blocos
            double distance = this.boto.m_20270_(targetPlayer);
            boolean shouldContinue = distance <= 12.0D && this.hasTemptationItem(targetPlayer);

            if (!shouldContinue) {
                System.out.println("BOTO TEMPT: Parando de seguir");
            }

            return shouldContinue;
        }

        @Override
        public void m_8056_() {
            System.out.println("BOTO TEMPT: INICIANDO SEGUIR PLAYER");
        }

        /**
         * Clears the target, stops navigation and sets the 20 cooldown that m_8036_ counts down.
         */
        @Override
        public void m_8041_() {
            this.targetPlayer = null;
            this.boto.m_21573_().m_26573_();
            this.cooldown = 20; // 1 segundo de cooldown antes de poder seguir de novo

            System.out.println("BOTO TEMPT: PAROU DE SEGUIR");
        }

        /**
         * Paths toward the player while m_20280_ is 6.25 or more and stops below that; particles
         * appear only where f_46443_ is true, on ticks that are multiples of 10.
         */
        @Override
        public void m_8037_() {
            if (this.targetPlayer == null) {
                return;
            }

            // Navega até ficar a 2.5 blocos de distância
            double distance = this.boto.m_20280_(this.targetPlayer);

            if (distance >= 6.25D) { // 2.5 blocos ao quadrado
                this.boto.m_21573_().m_5624_(this.targetPlayer, this.speedModifier);
            } else {
                this.boto.m_21573_().m_26573_();
            }

            // Partículas ocasionais
            if (this.boto.f_19797_ % 10 == 0 && this.boto.m_9236_().f_46443_) {
                this.boto.m_9236_().m_7106_(ParticleTypes.f_123748_,
                        this.boto.m_20208_(0.6D),
                        this.boto.m_20187_() + 0.5D,
                        this.boto.m_20262_(0.6D),
                        0.0D, 0.05D, 0.0D);
            }
        }

        @Override
        public boolean m_183429_() {
            return true;
        }
    }

    /**
     * Goal que faz o Boto nadar ao lado de players
     */
    static class BotoSwimWithPlayerGoal extends Goal {

        private final BotoEntity botoEntity;
        private final double speedModifier;
        /**
         * Player chosen by m_8036_; cleared in m_8041_.
         */
        @Nullable
        private Player player;

        BotoSwimWithPlayerGoal(BotoEntity botoEntity, double speedModifier) {
            this.botoEntity = botoEntity;
            this.speedModifier = speedModifier;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        /**
         * Asks the level for a player matching SWIM_WITH_PLAYER_TARGETING for this boto. That
         * player must pass m_6069_ and must not be the entity returned by m_5448_.
         */
        @Override
        public boolean m_8036_() {
            this.player = this.botoEntity.m_9236_().m_45946_(BotoEntity.SWIM_WITH_PLAYER_TARGETING, this.botoEntity);

            if (this.player == null) {
                return false;
            }

            return this.player.m_6069_() && this.botoEntity.m_5448_() != this.player;
        }

        /**
         * Continues while m_6069_ holds and m_20280_ stays under 256.0; there is no time limit.
         */
        @Override
        public boolean m_8045_() {
            return this.player != null && this.player.m_6069_() && this.botoEntity.m_20280_(this.player) < 256.0D;
        }

        /**
         * Applies BOTO_CHARM with 50 at start, with the boto as source; m_8037_ applies it again
         * later.
         */
        @Override
        public void m_8056_() {
            this.player.m_147207_(new MobEffectInstance(ModEffects.BOTO_CHARM.get(), 50), this.botoEntity);
        }

        @Override
        public void m_8041_() {
            this.player = null;
            this.botoEntity.m_21573_().m_26573_();
        }

        /**
         * Turns toward the player with m_8085_() + 20, stops under 6.25 by m_20280_ and paths
         * otherwise, then applies BOTO_CHARM again while m_6069_ holds and m_188503_(1) returns 0.
         */
        @Override
        public void m_8037_() {
            this.botoEntity.m_21563_().m_24960_(this.player, (float) (this.botoEntity.m_8085_() + 20), (float) this.botoEntity.m_8132_());
            if (this.botoEntity.m_20280_(this.player) < 6.25D) {
                this.botoEntity.m_21573_().m_26573_();
            } else {
                this.botoEntity.m_21573_().m_5624_(this.player, this.speedModifier);
            }

            // Aplica efeito enquanto nadando ao lado
            if (this.player.m_6069_() && this.player.m_9236_().f_46441_.m_188503_(1) == 0) {
                this.player.m_147207_(new MobEffectInstance(ModEffects.BOTO_CHARM.get(), 50), this.botoEntity);
            }
        }
    }

}
