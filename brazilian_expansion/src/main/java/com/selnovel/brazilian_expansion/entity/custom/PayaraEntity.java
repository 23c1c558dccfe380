/*
 * Defines a predatory fish mob that lives in water, grows from baby to adult, breeds through
 * FishBreedingUtil and is animated with GeckoLib. Its baby flag, scale, variant and bucket flag
 * live in synced entity data, and a change to the baby flag resets three attribute bases through
 * updateBabyAttributes, both when set directly and when synced data reports the change. Each
 * m_8107_ call advances growth, breeding state, the attack counters and a close-range bite, while
 * the melee goal bites through the same m_7327_, whose cooldown gates both paths. The bite sets
 * attackAnim on the server and, through entity event 4, on clients, where the animation predicate
 * reads it. Saved state goes through m_7380_ and m_7378_, bucket capture through m_6872_ and
 * m_142278_, and both readers apply the baby flag before scale and age.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedingUtil;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishGiveBirthGoal;
import com.selnovel.brazilian_expansion.item.ModItems;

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
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.item.ItemEntity;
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

public class PayaraEntity extends WaterAnimal implements GeoEntity, Bucketable {
    /**
     * Each of these four keys gets its default in m_8097_; DATA_BABY is also watched in m_7350_.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(PayaraEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(PayaraEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(PayaraEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(PayaraEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Growth counter, negative while a baby: m_8107_ adds 5000 to it on certain ticks and makes
     * the fish adult once it reaches zero or more.
     */
    private int age;
    private static final int ATTACK_COOLDOWN = 15;
    /**
     * Ticks left before m_7327_ will bite again: set to ATTACK_COOLDOWN after a hit and to 5 after
     * a miss, counted down in m_8107_ and saved under "AttackCooldown".
     */
    protected int attackCooldown = 0;
    /**
     * Both counters are set to 10 by m_7327_ on the server and by m_7822_ on clients, and both
     * count down in m_8107_; predicate plays the attack clip while attackAnim is above zero.
     */
    private int attackAnimationTick;
    private int attackAnim;

    public PayaraEntity(EntityType<? extends PayaraEntity> type, Level level) {
        super(type, level);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 10, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 4);
        float randomScale = 0.7F + (this.f_19796_.m_188501_() * 0.6F);
        this.setEntityScale(randomScale);
        // m_6863_(false) marks the new fish adult, zeroes age, rolls the adult scale and applies
        // adult attributes; m_6518_ or giveBirth may turn it into a baby later.
        this.m_6863_(false);
    }

    public int getAge() {
        // While the baby flag is clear this reports 0 whatever the stored counter holds, so
        // callers see a negative age only for babies.
        return this.f_19804_.m_135370_(DATA_BABY) ? this.age : 0;
    }

    public void setAge(int age) {
        // Unlike m_6863_, this rolls no new scale: a negative age sets the baby flag and zero or
        // more clears it, so setAge(-12000) keeps a baby and setAge(0) makes an adult without
        // touching size.
        this.age = age;
        this.f_19804_.m_135381_(DATA_BABY, age < 0);
        this.updateBabyAttributes();
    }

    @Override
    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(DATA_BABY, baby);
        if (!baby) {
            this.age = 0;
            this.setEntityScale(0.8F + (this.f_19796_.m_188501_() * 0.5F));
        } else {
            this.setEntityScale(0.3F + (this.f_19796_.m_188501_() * 0.3F));
        }
        this.updateBabyAttributes();
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    /**
     * Picks the three base values from the baby flag, 5, 1.5 and 0.5 for babies and 10, 2 and 1
     * for adults; it runs from setAge, m_6863_ and m_7350_.
     */
    private void updateBabyAttributes() {
        if (this.m_6162_()) {
            this.m_21051_(Attributes.f_22276_).m_22100_(5.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.5D);
            this.m_21051_(Attributes.f_22281_).m_22100_(0.5D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(10.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(2.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(1.0D);
        }
        // m_21153_ clamps to the new maximum, so a fish made a baby at full adult health drops to
        // the baby maximum.
        this.m_21153_(this.m_21223_());
    }

    public boolean canBreed() {
        return !this.m_6162_();
    }

    @Nonnull
    @Override
    public InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Only an adult that is not already in love can be fed; any other item, a baby or a fish
        // already in love falls through to the bucket handling below.
        if (isFood(itemstack) && !FishBreedingUtil.isInLove(this) && !this.m_6162_()) {
            this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
            FishBreedingUtil.usePlayerItem(player, itemstack);
            FishBreedingUtil.setInLove(this, player);
            // The particle burst is sent only when the level is a ServerLevel.
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123750_,
                        this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                        5,
                        0.3, 0.3, 0.3,
                        0.1
                );
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // A result from Bucketable.m_148828_ is returned when present; otherwise the superclass
        // handling decides.
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    /**
     * Accepts four vanilla items plus the raw piraputanga and tambaqui items from ModItems;
     * m_6071_ is its caller here.
     */
    public boolean isFood(ItemStack stack) {
        return stack.m_150930_(Items.f_42526_) ||
                stack.m_150930_(Items.f_42527_) ||
                stack.m_150930_(Items.f_42528_) ||
                stack.m_150930_(Items.f_42529_) ||
                stack.m_150930_(ModItems.PIRAPUTANGA_RAW.get()) ||
                stack.m_150930_(ModItems.TAMBAQUI_RAW.get());
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        FishBreedingUtil.tick(this);

        // Growth runs only on the server, for babies, on ticks where f_19797_ is a multiple of
        // 6000. From setAge(-12000) the counter goes to -7000, then -2000, then 3000, so the third
        // such tick makes the fish adult, and m_6863_(false) rolls it an adult scale.
        if (!this.m_9236_().f_46443_ && this.m_6162_() && this.f_19797_ % 6000 == 0) {
            this.age += 5000;
            if (this.age >= 0) {
                this.m_6863_(false);
                this.age = 0;
            }
        }

        // The three counters each drop by one per call and stop at zero.
        if (attackAnim > 0) {
            attackAnim--;
        }

        if (attackCooldown > 0) {
            attackCooldown--;
        }

        if (attackAnimationTick > 0) {
            attackAnimationTick--;
        }

        // Adults also bite outside the melee goal: whenever m_5448_ is set, its m_20270_ distance
        // is below 2.0 and the cooldown has run out, m_7327_ is called, and it rechecks baby state
        // and cooldown itself.
        if (!this.m_6162_() && this.m_5448_() != null &&
                this.m_20270_(this.m_5448_()) < 2.0F &&
                attackCooldown <= 0) {
            this.m_7327_(this.m_5448_());
        }

        // When m_20069_ is false while m_20096_ and f_19863_ hold, the fish hops through
        // performFlop; m_8119_ applies its own hop under the same test.
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.performFlop();
        }
    }

    /**
     * Server-only and only while pregnant: it spawns 2 plus m_188503_(2) offspring at the parent's
     * position. Each is made a baby, set to age -12000 so it follows the growth schedule in
     * m_8107_, and given a variant from setRandomVariantForBaby using the parent's random source.
     * Pregnancy is cleared after the loop whatever getBreedOffspring returned.
     */
    public void giveBirth() {
        if (!this.m_9236_().f_46443_ && FishBreedingUtil.isPregnant(this)) {
            ServerLevel serverlevel = (ServerLevel) this.m_9236_();
            int babies = 2 + this.f_19796_.m_188503_(2);

            for (int i = 0; i < babies; i++) {
                WaterAnimal baby = this.getBreedOffspring(serverlevel);
                // Only PayaraEntity offspring are set up and added to the level; any other result
                // is dropped.
                if (baby instanceof PayaraEntity payaraBaby) {
                    payaraBaby.m_6863_(true);
                    payaraBaby.setAge(-12000);
                    setRandomVariantForBaby(payaraBaby, this.f_19796_);
                    payaraBaby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0);
                    serverlevel.m_7967_(payaraBaby);
                }
            }
            FishBreedingUtil.setPregnant(this, false);
        }
    }

    /**
     * Maps one random float onto variants by cumulative cut-offs: below 0.60 gives 0, below 0.80
     * gives 1, below 0.95 gives 2, below 0.99 gives 3, and anything else gives 4. For example,
     * 0.97 fails the first three tests and lands on variant 3. These cut-offs differ from the ones
     * m_6518_ uses at spawn.
     */
    public static void setRandomVariantForBaby(PayaraEntity baby, RandomSource random) {
        float chance = random.m_188501_();
        if (chance < 0.60F) {
            baby.setVariant(0);
        } else if (chance < 0.80F) {
            baby.setVariant(1);
        } else if (chance < 0.95F) {
            baby.setVariant(2);
        } else if (chance < 0.99F) {
            baby.setVariant(3);
        } else {
            baby.setVariant(4);
        }
    }

    /**
     * Kept only in synced data; getVariantName gives names for 1 to 4 and gives "silver" for 0 or
     * any other number.
     */
    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Creates a new entity of this entity's own m_6095_ type in the given level and casts it to
     * WaterAnimal; giveBirth keeps it only when it is a PayaraEntity.
     */
    protected WaterAnimal getBreedOffspring(ServerLevel level) {
        return (WaterAnimal) this.m_6095_().m_20615_(level);
    }

    private void performFlop() {
        // Each horizontal part is (2r - 1) * 0.3 for a random r, so r = 0 gives -0.3 and r = 1
        // gives 0.3; the upward part is fixed at 0.5.
        this.m_20334_(
                (this.f_19796_.m_188501_() * 2 - 1) * 0.3F,
                0.5D,
                (this.f_19796_.m_188501_() * 2 - 1) * 0.3F
        );
        this.m_6853_(false);
        this.f_19812_ = true;
        this.m_5496_(this.getFlopSound(), this.m_6121_(), this.m_6100_());
    }

    public static boolean checkfishSpawnRules(EntityType<? extends WaterAnimal> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Passes only where the fluid at pos is in FluidTags.f_13131_ and pos is at most 5 below
        // m_5736_. For example, if m_5736_ returned 63, y 58 and above would pass and y 57 would
        // fail.
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= level.m_5736_() - 5;
    }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // The goal selector tries lower priority numbers first, so finding water outranks
        // breeding, giving birth, wandering and melee.
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new FishBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new FishGiveBirthGoal(this));
        this.f_21345_.m_25352_(3, new CustomRandomSwimGoal(this, 1.2, 1, 20, 20, 3));

        // Melee override: babies can neither start nor keep this goal. Reach is 2.0 plus the
        // target's m_20205_, giving 2.6 for a target where that is 0.6.
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.5D, true) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !PayaraEntity.this.m_6162_();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !PayaraEntity.this.m_6162_();
            }

            @Override
            protected double m_6639_(LivingEntity attackTarget) {
                return 2.0D + attackTarget.m_20205_();
            }

            @Override
            protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
                double attackReach = this.m_6639_(enemy);
                if (distToEnemySqr <= attackReach && this.m_25565_() <= 0) {
                    this.m_25563_();
                    this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
                    this.f_25540_.m_7327_(enemy);
                }
            }
        });

        // Priority 1 picks players whose m_20069_ is true. Priority 2 picks any LivingEntity with
        // m_20069_ true and m_21223_ at most half its m_21233_, so 8 of 20 qualifies and 11 of 20
        // does not. Babies are skipped by every target goal.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 12, true, false,
                player -> player != null && player.m_20069_() && !this.m_6162_()));

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                entity -> !this.m_6162_() && entity.m_20069_() && entity.m_21223_() <= entity.m_21233_() / 2.0F));

        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !PayaraEntity.this.m_6162_();
            }
        }.m_26044_());

        // Other fish are prey: schooling fish at priority 4, then any AbstractFish at priority 5.
        // The baby check is added by overriding m_8036_.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<AbstractSchoolingFish>(this, AbstractSchoolingFish.class, true) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !PayaraEntity.this.m_6162_();
            }
        });

        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<AbstractFish>(this, AbstractFish.class, true) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !PayaraEntity.this.m_6162_();
            }
        });
    }

    /**
     * f_22276_, f_22279_ and f_22281_ are reset by updateBabyAttributes once the baby flag is
     * applied, so for an adult 2.5 and 2.0 become 2 and 1.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 2.5D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22282_, 0.2D)
                .m_22268_(Attributes.f_22283_, 2.0D);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128379_("FromBucket", this.m_27487_());
        compound.m_128379_("IsBaby", this.m_6162_());
        compound.m_128405_("Age", this.age);
        compound.m_128405_("LoveTime", FishBreedingUtil.getLoveTime(this));
        compound.m_128379_("Pregnant", FishBreedingUtil.isPregnant(this));
        compound.m_128405_("BreedCooldown", FishBreedingUtil.getBreedCooldown(this));
        compound.m_128405_("AttackCooldown", this.attackCooldown);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setVariant(compound.m_128451_("Variant"));
        this.m_27497_(compound.m_128471_("FromBucket"));
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        // Read after the baby flag, which rolls a new random scale
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        // Type id 3 is the NBT int tag, so an "Age" stored under another tag type is ignored.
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

        if (compound.m_128441_("AttackCooldown")) {
            this.attackCooldown = compound.m_128451_("AttackCooldown");
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A fresh fish starts here as an adult of scale 0.8, variant 0 and not from a bucket,
        // before the constructor body rewrites scale and the baby flag.
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(DATA_SIZE, 0.8f);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_BABY, false);
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12327_;
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12328_;
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12330_;
    }

    @Override
    public void m_6872_(@Nonnull ItemStack bucket) {
        if (this.m_8077_()) {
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
        // Keeps the same order as m_7378_, with the baby flag before scale and age; here the
        // variant is read only when it is an int tag.
        Bucketable.m_148825_(this, compound);
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        // Read after the baby flag, which rolls a new random scale
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        if (compound.m_128425_("Age", 3)) {
            this.age = compound.m_128451_("Age");
        }
    }

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }

    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, size);
    }

    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    @Override
    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }

    @Nonnull
    @Override
    public SoundEvent m_142623_() {
        return SoundEvents.f_11782_;
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        if (!this.m_6162_() && attackCooldown <= 0) {
            attackAnimationTick = 10;
            attackAnim = 10;

            // Event 4 triggers the attack animation on clients
            this.m_9236_().m_7605_(this, (byte) 4);
            this.m_6674_(InteractionHand.MAIN_HAND);

            float attackDamage = (float) this.m_21133_(Attributes.f_22281_);
            boolean success = entityIn.m_6469_(this.m_269291_().m_269333_(this), attackDamage);

            if (success) {
                if (entityIn instanceof LivingEntity livingEntity) {
                    // Built from this fish's position minus the target's with Y at 0, so it points
                    // from the target toward the fish and draws the target in; 0.2 is added
                    // upward.
                    Vec3 knockback = new Vec3(
                            this.m_20185_() - livingEntity.m_20185_(),
                            0,
                            this.m_20189_() - livingEntity.m_20189_()
                    ).m_82541_().m_82490_(0.2);
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(
                            knockback.f_82479_,
                            0.2,
                            knockback.f_82481_
                    ));
                    // Bleeding for 100 ticks at amplifier 0, with this fish as the source.
                    livingEntity.m_147207_(new MobEffectInstance(ModEffects.BLEEDING.get(), 100, 0), this);
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        // A single random float below 0.25 drops one PAYARA_TEETH item at the
                        // fish's position, only on the server.
                        if (this.f_19796_.m_188501_() < 0.25F) {
                            ItemEntity drop = new ItemEntity(
                                    serverLevel,
                                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                    new ItemStack(ModItems.PAYARA_TEETH.get(), 1)
                            );
                            serverLevel.m_7967_(drop);
                        }
                    }
                }
                attackCooldown = ATTACK_COOLDOWN;
                this.m_5496_(SoundEvents.f_11945_, 0.6F, 1.0F);
            } else {
                attackCooldown = 5;
            }
            return success;
        }
        return false;
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.f_11760_;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // When m_21515_ and m_20069_ both hold, movement is handled here: input at factor 0.02, a
        // move by current motion, then motion passed through m_82490_(0.9F). Otherwise the
        // superclass handles travel.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(0.02F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9F));
        } else {
            super.m_7023_(travelVector);
        }
    }

    private float getAttackDamage() {
        return (float) this.m_21133_(Attributes.f_22281_);
    }

    @Override
    public void m_7822_(byte id) {
        // Event 4 comes from m_7327_ on the server; on clients it sets both counters to 10 so the
        // attack clip plays there too. Other ids go to the superclass.
        if (id == 4) {
            this.attackAnimationTick = 10;
            this.attackAnim = 10;
        } else {
            super.m_7822_(id);
        }
    }

    public int getAttackAnimationTick() {
        return this.attackAnimationTick;
    }

    public int getAttackAnim() {
        return this.attackAnim;
    }

    @Nonnull
    @Override
    public ItemStack m_28282_() {
        // Only a custom name is copied here; per-fish data is added by m_6872_.
        ItemStack stack = new ItemStack(ModItems.PAYARA_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }
        return stack;
    }

    public static String getVariantName(int variant) {
        return switch (variant) {
            case 1 -> "dark";
            case 2 -> "green";
            case 3 -> "melanistic";
            case 4 -> "albino";
            default -> "silver";
        };
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Spawn variant by cumulative cut-offs: at or below 0.00001 gives 4, at or below 0.00004
        // gives 3, at or below 0.3 gives 2, at or below 0.5 gives 1, and anything else gives 0.
        // For example, 0.4 fails the first three tests and gives 1.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 0.00001) {
            this.setVariant(4);
        } else if (variantChange <= 0.00004) {
            this.setVariant(3);
        } else if (variantChange <= 0.300F) {
            this.setVariant(2);
        } else if (variantChange <= 0.50F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        // Only NATURAL spawns can start as babies, after a second roll below 0.3; they get age
        // -12000 and grow on the same schedule as newborns.
        if (reason == MobSpawnType.NATURAL && this.m_217043_().m_188501_() < 0.3f) {
            this.m_6863_(true);
            this.setAge(-12000);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // When the baby flag changes through synced data, attributes and the m_6134_-scaled box
        // are updated on every side that holds a copy.
        if (DATA_BABY.equals(key)) {
            this.updateBabyAttributes();
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    @Override
    public float m_6134_() {
        return this.m_6162_() ? 0.5F : 1.0F;
    }

    /**
     * Created during construction by GeckoLibUtil; getAnimatableInstanceCache returns this one
     * instance each time.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * f_20911_ is read and cleared here: when it is set and this controller has STOPPED, the
     * controller is reset and plays "attack" once. Clearing it means one clip per setting.
     */
    private PlayState attackPredicate(AnimationState animationState) {
        if (f_20911_ && animationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            animationState.getController().forceAnimationReset();
            animationState.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            f_20911_ = false;
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // "controller" picks swim, flop or attack from m_20069_ and attackAnim;
        // "attackController", created with value 2, reacts to f_20911_.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
        controllers.add(new AnimationController<>(this, "attackController", 2, this::attackPredicate));
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        // The attack clip plays only while m_20069_ holds and attackAnim is above zero; with
        // m_20069_ false FLOP plays even during attacks.
        if (this.m_20069_()) {
            if (attackAnim > 0) {
                event.setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            } else {
                event.setAnimation(EvAnimations.SWIM);
            }
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void m_8119_() {
        // Runs before the superclass tick, under the same test as performFlop in m_8107_: motion
        // is zeroed, then 0.4 upward plus (2r - 1) * 0.05 on each horizontal axis is added, so r =
        // 1 gives 0.05.
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_20334_(0, 0, 0);
            this.m_20256_(
                    this.m_20184_().m_82520_(
                            (this.f_19796_.m_188501_() * 2 - 1) * 0.05F,
                            0.4F,
                            (this.f_19796_.m_188501_() * 2 - 1) * 0.05F
                    )
            );
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(SoundEvents.f_11760_, this.m_6121_(), this.m_6100_());
        }
        super.m_8119_();
    }

    public static <T extends Mob> boolean canSpawn(EntityType<PayaraEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Delegates to WaterAnimal.m_218282_; checkfishSpawnRules above is a separate fluid and
        // height test.
        return WaterAnimal.m_218282_(type, level, reason, pos, random);
    }

    @Override
    public boolean m_8023_() {
        // A fish from a bucket returns true here whatever super returns.
        return super.m_8023_() || m_27487_();
    }

    @Override
    public boolean m_6785_(double distance) {
        // Returns false for a fish from a bucket or with m_8077_ true, and otherwise true at any
        // distance, since distance is never read.
        return !m_27487_() && !m_8077_();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
