/*
 * A schooling fish mob with five colour variants, a random body scale, a baby or adult state and a
 * breeding cycle whose timers FishBreedingUtil keeps. Scale, variant, baby flag and bucket flag
 * sit in synced entity data. The age counter is a plain field that only a server-side step in
 * m_8107_ advances. Feeding a BRAZIL_NUT to an adult in m_6071_ sets it in love,
 * FishBreedingUtil.tick runs every m_8107_, and giveBirth adds babies that start at age -12000 and
 * grow on a fixed tick schedule. The same state goes to and from NBT in m_7380_ and m_7378_, and
 * to and from bucket items in m_6872_ and m_142278_, where read order matters because m_6863_
 * rolls a new scale each time it runs.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishBreedingUtil;
import com.selnovel.brazilian_expansion.entity.ai.fish.FishGiveBirthGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.VariantEntity;
import com.selnovel.brazilian_expansion.entity.ai.fish.VariantSchoolingFish;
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
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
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

/**
 * Fish mob that joins the GeckoLib animation system, can be picked up in a bucket, and carries an
 * int variant used by getVariantName.
 */
public class TambaquiEntity extends VariantSchoolingFish implements GeoEntity, Bucketable, VariantEntity {

    /**
     * Synced keys for this class; m_8097_ gives each key its default. A change to DATA_BABY also
     * reaches m_7350_.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(TambaquiEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(TambaquiEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(TambaquiEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(TambaquiEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Negative while a baby and counts up toward 0. getAge hides it for adults, and m_7380_ and
     * m_6872_ write the raw value.
     */
    private int age;
    /**
     * One cache per fish, handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public TambaquiEntity(EntityType<? extends VariantSchoolingFish> type, Level worldIn) {
        super(type, worldIn);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 30, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 15);

        // Starting scale of 0.6 plus half the random roll, so a roll of 0.4 gives 0.8. The
        // m_6863_(false) call below replaces it with a new adult roll.
        float randomScale = 0.6f + this.f_19796_.m_188501_() * 0.5f;
        this.setEntityScale(randomScale);

        // Starts every fish as an adult: age 0, adult attribute values and a new scale.
        this.m_6863_(false);
    }

    @Override
    protected void m_8099_() {
        // Goals go in after super's, so these five are added on top of whatever the parent
        // registers.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new FishBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new FishGiveBirthGoal(this));
        // Moves away from players within 8.0, with speed modifiers 1.6 and 1.4, limited to players
        // that pass EntitySelector.f_20408_.
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Player.class, 8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(4, new CustomRandomSwimGoal(this, 0.9D, 1, 20, 20, 3));
    }

    /**
     * Returns 0 for an adult even if the age field still holds another value.
     */
    public int getAge() {
        if (this.f_19804_.m_135370_(DATA_BABY)) {
            return this.age;
        } else {
            return 0;
        }
    }

    /**
     * The sign of age alone picks the stage: -12000 makes a baby, and 0 or more makes an adult.
     * Unlike m_6863_, it rolls no new scale and never zeroes the field.
     */
    public void setAge(int age) {
        this.age = age;
        this.f_19804_.m_135381_(DATA_BABY, age < 0);
        updateBabyAttributes();
    }

    @Override
    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(DATA_BABY, baby);
        if (!baby) {
            this.age = 0;
            float randomScale = 0.9f + this.f_19796_.m_188501_() * 0.5f;
            this.setEntityScale(randomScale);
        } else {
            float babyScale = 0.4f + this.f_19796_.m_188501_() * 0.3f;
            this.setEntityScale(babyScale);
        }
        updateBabyAttributes();
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    /**
     * Baby base values are 2.0 and 1.2, and adult values are 4.0 and 1.0, the same as
     * createAttributes.
     */
    private void updateBabyAttributes() {
        if (this.m_6162_()) {
            this.m_21051_(Attributes.f_22276_).m_22100_(2.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.2D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(4.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.0D);
        }
        // m_21153_ clamps to the new maximum, so a fish made a baby at full adult health drops to
        // the baby maximum.
        this.m_21153_(this.m_21223_());
    }

    /**
     * Looks at the baby flag only. Love, pregnancy and cooldown are not checked here.
     */
    public boolean canBreed() {
        return !this.m_6162_();
    }

    @Nonnull
    @Override
    public InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        System.out.println("=== TAMBAQUI INTERACTION DEBUG ===");
        System.out.println("Item: " + itemstack.m_41720_());
        System.out.println("IsFood: " + this.isFood(itemstack));
        System.out.println("IsBaby: " + this.m_6162_());
        System.out.println("InLove: " + FishBreedingUtil.isInLove(this));
        System.out.println("LoveTime: " + FishBreedingUtil.getLoveTime(this));
        System.out.println("CanBreed: " + this.canBreed());

        if (this.isFood(itemstack) && !FishBreedingUtil.isInLove(this) && !this.m_6162_()) {
            System.out.println("CONDIÇÕES ATENDIDAS - INICIANDO REPRODUÇÃO!");

            this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
            FishBreedingUtil.usePlayerItem(player, itemstack);
            FishBreedingUtil.setInLove(this, player);

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123750_,
                        this.m_20185_(),
                        this.m_20186_() + 0.5D,
                        this.m_20189_(),
                        5, 0.3D, 0.3D, 0.3D, 0.1D
                );
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        System.out.println("CONDIÇÕES NÃO ATENDIDAS PARA REPRODUÇÃO");
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    /**
     * BRAZIL_NUT is the only food.
     */
    public boolean isFood(ItemStack stack) {
        return stack.m_150930_(ModItems.BRAZIL_NUT.get());
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        if (this.f_19797_ % 200 == 0) {
            System.out.println("Tambaqui DEBUG - Tick: " + this.f_19797_);
            System.out.println(" - IsBaby: " + this.m_6162_());
            System.out.println(" - CanBreed: " + this.canBreed());
            System.out.println(" - InLove: " + FishBreedingUtil.isInLove(this));
            System.out.println(" - LoveTime: " + FishBreedingUtil.getLoveTime(this));
            System.out.println(" - Pregnant: " + FishBreedingUtil.isPregnant(this));
            System.out.println(" - BreedCooldown: " + FishBreedingUtil.getBreedCooldown(this));
        }

        // Runs on both sides, before the growth step can turn a baby into an adult.
        FishBreedingUtil.tick(this);

        // Server-only growth step, run whenever f_19797_ is a multiple of 6000. A baby born at
        // -12000 goes to -7000, then -2000, then 3000, and on that third step it becomes an adult
        // with age 0.
        if (!this.m_9236_().f_46443_ && this.m_6162_() && this.f_19797_ % 6000 == 0) {
            this.age += 5000;
            if (this.age >= 0) {
                this.m_6863_(false);
                this.age = 0;
                System.out.println("Tambaqui cresceu para adulto!");
            }
        }

        // Flop around when stranded on land
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            // Clears all motion first, so each hop is a fresh 0.4 upward push plus a sideways
            // nudge of (roll*2-1)*0.05 on each axis. A roll of 0.75 gives 0.025.
            this.m_20334_(0.0, 0.0, 0.0);
            this.m_20256_(this.m_20184_().m_82520_((double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F), (double)0.4F, (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F)));
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(SoundEvents.f_11760_, this.m_6121_(), this.m_6100_());
        }
    }

    /**
     * Only acts on the server and only while FishBreedingUtil reports pregnancy. The flag is
     * cleared after the loop, whether or not each baby was added.
     */
    public void giveBirth() {
        if (!this.m_9236_().f_46443_ && FishBreedingUtil.isPregnant(this)) {
            ServerLevel serverlevel = (ServerLevel) this.m_9236_();

            System.out.println("TAMBAQUI DANDO À LUZ!");

            // One baby, plus the result of m_188503_(2).
            int babies = 1 + this.f_19796_.m_188503_(2);
            for(int i = 0; i < babies; ++i) {
                WaterAnimal baby = this.getBreedOffspring(serverlevel);

                // Skips any result that is not a TambaquiEntity, including null, because
                // instanceof is false for null.
                if (baby instanceof TambaquiEntity) {
                    TambaquiEntity tambaquiBaby = (TambaquiEntity) baby;
                    tambaquiBaby.m_6863_(true);
                    // Runs after m_6863_(true), which leaves age alone, so the baby starts its
                    // growth count at -12000.
                    tambaquiBaby.setAge(-12000);

                    setRandomVariantForBaby(tambaquiBaby, this.f_19796_);

                    // Each baby spawns at the parent's position with zero yaw and pitch.
                    tambaquiBaby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);

                    if (serverlevel.m_7967_(tambaquiBaby)) {
                        System.out.println("Tambaqui bebê spawnado com sucesso!");
                    } else {
                        System.out.println("Falha ao spawnar tambaqui bebê");
                    }
                }
            }

            FishBreedingUtil.setPregnant(this, false);
        }
    }

    /**
     * Cumulative thresholds on one roll: below 0.60 gives variant 0, below 0.85 gives 1, below
     * 0.95 gives 2, below 0.98 gives 3, and anything else gives 4. For example, a roll of 0.9
     * gives variant 2.
     */
    private void setRandomVariantForBaby(TambaquiEntity baby, RandomSource random) {
        float variantChance = random.m_188501_();

        if (variantChance < 0.60F) {
            baby.setVariant(0);
        } else if (variantChance < 0.85F) {
            baby.setVariant(1);
        } else if (variantChance < 0.95F) {
            baby.setVariant(2);
        } else if (variantChance < 0.98F) {
            baby.setVariant(3);
        } else {
            baby.setVariant(4);
        }
    }

    /**
     * Creates a new entity of this mob's own type in the given level.
     */
    protected WaterAnimal getBreedOffspring(ServerLevel level) {
        return (WaterAnimal) this.m_6095_().m_20615_(level);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128350_("EntityScale", getEntityScale());
        compound.m_128379_("FromBucket", m_27487_());
        compound.m_128379_("IsBaby", this.m_6162_());
        compound.m_128405_("Age", this.age);

        compound.m_128405_("LoveTime", FishBreedingUtil.getLoveTime(this));
        compound.m_128379_("Pregnant", FishBreedingUtil.isPregnant(this));
        compound.m_128405_("BreedCooldown", FishBreedingUtil.getBreedCooldown(this));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setVariant(compound.m_128451_("Variant"));
        this.m_27497_(compound.m_128471_("FromBucket"));

        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        // Read after the baby flag, which rolls a new random scale.
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        // Read after the baby flag because m_6863_(false) sets the field to 0.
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
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(DATA_SIZE, 0.9F);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_BABY, false);
    }

    /**
     * Adds the custom name if there is one, then the shared bucket data, then this fish's scale,
     * variant, baby flag and raw age, so m_142278_ can rebuild the same fish.
     */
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

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        float variantChange = this.m_217043_().m_188501_();

        if (variantChange <= 0.00001F) {
            this.setVariant(4);
        }
        if (variantChange <= 0.00001F) {
            this.setVariant(3);
        }
        // This final chain decides the result. For example, a roll of 0.3 ends at variant 1 and a
        // roll of 0.7 at variant 0.
        if (variantChange <= 0.0001F) {
            this.setVariant(2);
        } else if (variantChange <= 0.5f) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        // For natural spawns only, a second roll below 0.3 makes a baby on the same -12000 growth
        // count as a newborn.
        if (reason == MobSpawnType.NATURAL && this.m_217043_().m_188501_() < 0.3F) {
            this.m_6863_(true);
            this.setAge(-12000);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Re-applies attributes and resizes the box to the m_6134_ scale whenever DATA_BABY
        // changes through this callback, not only when m_6863_ or setAge change it.
        if (DATA_BABY.equals(key)) {
            this.updateBabyAttributes();
            // Runs the size refresh, which uses m_6134_.
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    /**
     * Returns 0.5 for babies and 1.0 for adults. The random DATA_SIZE scale is separate and not
     * used here.
     */
    public float m_6134_() {
        return this.m_6162_() ? 0.5F : 1.0F;
    }

    /**
     * Passes only when the fluid at pos is in tag f_13131_ and pos is no more than 5 below
     * m_5736_(). If that returns 63, a height of 58 passes and 57 fails.
     */
    public static boolean checkfishSpawnRules(EntityType<? extends VariantSchoolingFish> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource randomSource) {
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() >= level.m_5736_() - 5;
    }

    /**
     * Passes the check straight to the level's m_45784_ for this entity.
     */
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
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

    /**
     * Synced, so the client sees the same scale; nothing here clamps it.
     */
    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }

    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, size);
    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    @Override
    public void m_8119_() {
        // Flop around when stranded on land
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_20334_(0.0D, 0.0D, 0.0D);
            this.m_20256_(this.m_20184_().m_82520_((double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F), (double)0.4F, (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F)));
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(SoundEvents.f_11760_, this.m_6121_(), this.m_6100_());
        }
        super.m_8119_();
    }

    /**
     * Set from bucket data or by m_27497_, and read by m_6872_, m_8023_ and m_6785_.
     */
    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    @Override
    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }

    @Nonnull
    public SoundEvent m_142623_() {
        // Sound returned for bucket use.
        return SoundEvents.f_11782_;
    }

    @Nonnull
    public ItemStack m_28282_() {
        ItemStack stack = new ItemStack(ModItems.TAMBAQUI_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }
        return stack;
    }

    /**
     * Any number outside 1 to 4, including 0 and negatives, gives "limon".
     */
    public static String getVariantName(int variant) {
        String s = "limon";
        switch (variant) {
            case 1:
                s = "light";
                break;
            case 2:
                s = "albino";
                break;
            case 3:
                s = "leucistic";
                break;
            case 4:
                s = "melanistic";
                break;
        }
        return s;
    }

    /**
     * No range check. Only 0 to 4 have their own names in getVariantName.
     */
    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    @Override
    public int getMaxSchoolSize() {
        // A school holds at most four fish.
        return 4;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with no transition time, driven by predicate.
        controllers.add(new AnimationController<TambaquiEntity>(this, "controller", 0, this::predicate));
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        // Checked again on every animation pass, so leaving the water switches straight to FLOP.
        // CONTINUE keeps the animation running.
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    @Override
    protected PathNavigation m_6037_(Level worldIn) {
        // Pathfinding limited to water.
        return new WaterBoundPathNavigation(this, worldIn);
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // Adds a small upward push of 0.005 when in fluid tag f_13131_ and m_21691_ holds.
        // Otherwise, a sink of -0.01 when m_5842_ holds. Both happen before the parent moves the
        // fish.
        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
        } else if (this.m_5842_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.01D, 0.0D));
        }

        super.m_7023_(pTravelVector);
    }

    @Override
    public boolean m_8023_() {
        return super.m_8023_() || this.m_27487_();
    }

    @Override
    public boolean m_6785_(double distance) {
        return !this.m_27487_() && !this.m_8077_();
    }

    public static <T extends Mob> boolean canSpawn(EntityType<TambaquiEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Passes the check to the WaterAnimal static rule.
        return WaterAnimal.m_218282_(type, level, reason, pos, random);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base values of 4.0 and 1.0, the same adult values that updateBabyAttributes sets again.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 4.0D)
                .m_22268_(Attributes.f_22279_, 1.0D);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
