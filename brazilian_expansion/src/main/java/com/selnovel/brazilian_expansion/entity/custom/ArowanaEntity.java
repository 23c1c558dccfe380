/*
 * Defines a water-bound fish mob with a random body scale, a rolled colour variant, a baby stage
 * and a feed-to-breed cycle that ends in dropped roe items rather than a new mob. Feeding
 * GUARANA_BRUSH starts a 600-tick love timer. ArowanaBreedGoal then pairs two adults in love and
 * marks one of them pregnant, and ArowanaGiveBirthGoal later calls giveBirth, which drops roe and
 * starts a 12000-tick cooldown that canBreed checks. Variant, scale, baby flag and pregnancy live
 * in synched data entries defaulted in m_8097_, while age, love and cooldown are plain fields
 * counted down in m_8107_ and written by m_7380_. Bucket capture copies variant, scale, baby flag
 * and age onto the bucket's tag, and m_142278_ restores them.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.ai.fish.ArowanaJumpGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.List;

import javax.annotation.Nonnull;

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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.WaterAnimal;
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
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ArowanaEntity extends WaterAnimal implements GeoEntity, Bucketable {
    /**
     * Five synched keys registered for this class; each gets its default in m_8097_, DATA_SIZE
     * feeds m_6134_, and any change to DATA_BABY reaches m_7350_.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(ArowanaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(ArowanaEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(ArowanaEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(ArowanaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_PREGNANT = SynchedEntityData.m_135353_(ArowanaEntity.class, EntityDataSerializers.f_135035_);

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Negative while a baby and raised toward zero by m_8107_; setAge derives DATA_BABY from its
     * sign, and getAge hides any leftover value on an adult by returning 0.
     */
    private int age;
    /**
     * Ticks left in love: 600 when fed, lowered by one per m_8107_ call, and set to 0 on both fish
     * by breed.
     */
    private int inLove;
    /**
     * Set to 12000 by giveBirth; while it is above 0, canBreed is false and feeding is refused.
     */
    private int breedCooldown;

    public ArowanaEntity(EntityType<? extends WaterAnimal> type, Level level) {
        super(type, level);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 10, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 4);

        // Randomize entity size
        float randomScale = 0.6F + this.f_19796_.m_188501_() * 0.5F;
        // randomScale falls in [0.6, 1.1), so a roll of 0.4 gives 0.8; this replaces the 0.8
        // default from m_8097_, and a bucket or saved tag can replace it again.
        this.setEntityScale(randomScale);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new ArowanaBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(2, new ArowanaGiveBirthGoal(this));
        this.f_21345_.m_25352_(3, new ArowanaJumpGoal(this, 15));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal(this, Player.class, 8.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(5, new CustomRandomSwimGoal(this, 0.9, 1, 20, 20, 3));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The 3.0 and 1.0 here match the adult values that updateBabyAttributes restores, so
        // change both places together.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 3.0)
                .m_22268_(Attributes.f_22279_, (double)1.0F);
    }

    // Baby system
    public int getAge() {
        return this.f_19804_.m_135370_(DATA_BABY) ? this.age : 0;
    }

    public void setAge(int age) {
        this.age = age;
        // Any negative age marks a baby, so setAge(-12000) both stores the countdown and sets the
        // flag.
        this.f_19804_.m_135381_(DATA_BABY, age < 0);
        this.updateBabyAttributes();
    }

    @Override
    public void m_6863_(boolean baby) {
        // Clearing the flag also zeroes age, so growth can't restart from a leftover negative
        // value; setting it leaves age alone, which is why m_6518_ follows with setAge.
        this.f_19804_.m_135381_(DATA_BABY, baby);
        if (!baby) {
            this.age = 0;
        }
        this.updateBabyAttributes();
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    public void updateBabyAttributes() {
        if (this.m_6162_()) {
            // Babies get half the adult 3.0 for the first attribute and 1.3 instead of 1.0 for the
            // second.
            this.m_21051_(Attributes.f_22276_).m_22100_(1.5);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.3);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(3.0);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.0);
        }
        // m_21153_ clamps to the new maximum, so a fish made a baby at full adult health drops to
        // the baby maximum.
        this.m_21153_(this.m_21223_());
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // Runs for any change of DATA_BABY, so the attributes and the m_6134_-scaled box follow
        // the flag whichever code set it.
        if (DATA_BABY.equals(key)) {
            this.updateBabyAttributes();
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    // Breeding system
    public boolean canBreed() {
        // Babies and fish still in the post-birth cooldown cannot be fed into love.
        return !this.m_6162_() && this.breedCooldown <= 0;
    }

    @Nonnull
    @Override
    public InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Breeding logic
        if (this.isFood(itemstack) && this.canBreed() && !this.m_6162_()) {
            this.usePlayerItem(player, hand, itemstack);
            this.setInLove(player);
            // Returns the side-dependent success result of m_19078_, passing the f_46443_ flag of
            // the level.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // Bucket logic
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    public boolean isFood(ItemStack stack) {
        return stack.m_150930_(ModItems.GUARANA_BRUSH.get());
    }

    private void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.m_150110_().f_35937_) { // Not in creative mode
            stack.m_41774_(1);

        }
    }

    public void setInLove(Player player) {
        // Byte 18 is broadcast as an entity event, and m_7822_ turns that id into heart particles.
        this.inLove = 600;
        this.m_9236_().m_7605_(this, (byte)18);
    }

    public boolean isInLove() {
        return this.inLove > 0;
    }

    public boolean isPregnant() {
        return this.f_19804_.m_135370_(DATA_PREGNANT);
    }

    public void setPregnant(boolean pregnant) {
        this.f_19804_.m_135381_(DATA_PREGNANT, pregnant);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Breeding timers
        if (this.inLove > 0) {
            this.inLove--;
        }
        if (this.breedCooldown > 0) {
            this.breedCooldown--;
        }

        // Baby growth
        if (!this.m_9236_().f_46443_ && this.m_6162_() && this.f_19797_ % 6000 == 0) {
            this.age += 5000;
            if (this.age >= 0) {
                this.m_6863_(false);
                this.age = 0;
            }
        }

        // Flopping on land
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_20334_(0.0, 0.0, 0.0);
            // Each horizontal part is (r * 2 - 1) * 0.05, so a roll of 0.75 gives 0.025; the range
            // is ±0.05 around a fixed 0.4 upward push.
            this.m_20256_(this.m_20184_()
                    .m_82520_(
                            ((this.f_19796_.m_188501_() * 2.0F) - 1.0F) * 0.05F,
                            0.4000000059604645,
                            ((this.f_19796_.m_188501_() * 2.0F) - 1.0F) * 0.05F
                    ));
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(SoundEvents.f_11760_, this.m_6121_(), this.m_6100_());
        }
    }

    public void giveBirth() {
        if (!this.m_9236_().f_46443_ && this.isPregnant()) {
            // The cast relies on the f_46443_ check above, so this branch only runs on the server.
            ServerLevel serverlevel = (ServerLevel)this.m_9236_();

            // The count is 1 + m_188503_(2), fixed once before the drop loop.
            int itemCount = 1 + this.f_19796_.m_188503_(2);

            ItemStack dropItem;
            // If the AROWANA_ROE lookup throws, Items.f_42527_ is dropped instead so a birth still
            // yields items.
            try {
                dropItem = new ItemStack(ModItems.AROWANA_ROE.get());
            } catch (Exception e) {
                dropItem = new ItemStack(Items.f_42527_);
            }

            for(int i = 0; i < itemCount; ++i) {
                // Each drop gets its own m_41777_ result of dropItem, spawned with a 0.5F height
                // offset.
                this.m_5552_(dropItem.m_41777_(), 0.5F);
            }

            this.setPregnant(false);
            // Pregnancy ends here and feeding stays blocked until this cooldown has counted down
            // in m_8107_.
            this.breedCooldown = 12000;
        }
    }

    // AI Goals
    static class ArowanaBreedGoal extends Goal {
        /**
         * Each fish runs its own instance; two lovers within range can each select the other, and
         * whichever reaches 60 close ticks first triggers breed.
         */
        private final ArowanaEntity fish;
        private final double speedModifier;
        /**
         * Chosen fresh in m_8036_ and cleared in m_8041_, so no partner survives across
         * activations.
         */
        private ArowanaEntity partner;
        private int breedTime;

        public ArowanaBreedGoal(ArowanaEntity fish, double speedModifier) {
            this.fish = fish;
            this.speedModifier = speedModifier;
        }

        /**
         * Starts only for an adult in love that can find another adult in love nearby.
         */
        public boolean m_8036_() {
            if (!this.fish.isInLove() || this.fish.m_6162_()) {
                return false;
            }

            this.partner = this.findPartner();
            return this.partner != null && this.partner != this.fish;
        }

        public boolean m_8045_() {
            // Stops once the partner dies or leaves love, which breed forces by zeroing inLove, or
            // once breedTime reaches 60.
            return this.partner != null && this.partner.m_6084_() && this.partner.isInLove() && this.breedTime < 60;
        }

        public void m_8056_() {
            this.breedTime = 0;
        }

        public void m_8041_() {
            this.partner = null;
            this.breedTime = 0;
        }

        public void m_8037_() {
            // While m_20280_ to the partner is 9.0 or more the fish paths toward it at
            // speedModifier; only ticks spent closer count toward the 60 needed.
            if (this.partner == null || this.fish.m_20280_(this.partner) >= 9.0) {
                this.fish.m_21573_().m_5624_(this.partner, this.speedModifier);
            } else {
                this.breedTime++;
                if (this.breedTime >= 60) {
                    this.breed();
                }
            }
        }

        private void breed() {
            // A coin flip from m_188499_ picks which of the two fish carries the roe.
            if (this.fish.f_19796_.m_188499_()) {
                this.fish.setPregnant(true);
            } else {
                this.partner.setPregnant(true);
            }

            // Zeroing both timers ends this goal and the partner's copy, and both fish must be fed
            // again before pairing anew.
            this.fish.inLove = 0;
            this.partner.inLove = 0;
        }

        private ArowanaEntity findPartner() {
            // Searches the bounding box grown by 8.0 and returns the first match in list order,
            // not the closest.
            List<ArowanaEntity> list = this.fish.m_9236_().m_45976_(ArowanaEntity.class,
                    this.fish.m_20191_().m_82400_(8.0));
            for (ArowanaEntity potentialPartner : list) {
                if (potentialPartner != this.fish && potentialPartner.isInLove() && !potentialPartner.m_6162_()) {
                    return potentialPartner;
                }
            }
            return null;
        }
    }

    static class ArowanaGiveBirthGoal extends Goal {
        /**
         * Birth waits for m_20069_, so a pregnant fish out of water keeps its pregnancy until it
         * returns.
         */
        private final ArowanaEntity fish;

        public ArowanaGiveBirthGoal(ArowanaEntity fish) {
            this.fish = fish;
        }

        public boolean m_8036_() {
            return this.fish.isPregnant() && this.fish.m_20069_();
        }

        public void m_8037_() {
            // A 1 in 100 roll per tick spreads births out instead of dropping roe the moment the
            // goal starts.
            if (this.fish.f_19796_.m_188503_(100) == 0) {
                this.fish.giveBirth();
            }
        }
    }

    // Variants
    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    public static String getVariantName(int variant) {
        String s;
        // Values 1 to 10 map to named colours; 0 and any out-of-range number fall to "silver".
        switch(variant) {
            case 1:
                s = "gold";
                break;
            case 2:
                s = "cereal";
                break;
            case 3:
                s = "gray";
                break;
            case 4:
                s = "onix";
                break;
            case 5:
                s = "black";
                break;
            case 6:
                s = "albino";
                break;
            case 7:
                s = "piebald";
                break;
            case 8:
                s = "leucistic";
                break;
            case 9:
                s = "axanthic";
                break;
            case 10:
                s = "xantocromatisc";
                break;
            default:
                s = "silver";
        }

        return s;
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // One roll picks the variant by bands: 10 down to 6 each take a 1.0E-5 slice, then 5 takes
        // up to 0.1, 4 up to 0.3, 3 up to 0.4, 2 up to 0.6, 1 up to 0.8 and 0 the rest; a roll of
        // 0.35 gives 3, gray.
        float variantChange = this.m_217043_().m_188501_();
        if (variantChange <= 1.0E-5) {
            this.setVariant(10);
        } else if (variantChange <= 2.0E-5) {
            this.setVariant(9);
        } else if (variantChange <= 3.0E-5) {
            this.setVariant(8);
        } else if (variantChange <= 4.0E-5) {
            this.setVariant(7);
        } else if (variantChange <= 5.0E-5) {
            this.setVariant(6);
        } else if (variantChange <= 0.1F) {
            this.setVariant(5);
        } else if (variantChange <= 0.3F) {
            this.setVariant(4);
        } else if (variantChange <= 0.4F) {
            this.setVariant(3);
        } else if (variantChange <= 0.6F) {
            this.setVariant(2);
        } else if (variantChange <= 0.8F) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        // Only NATURAL spawns can start as babies, with a second roll below 0.3F, and they start
        // at -12000 so three growth steps are needed.
        if (reason == MobSpawnType.NATURAL && this.m_217043_().m_188501_() < 0.3F) {
            this.m_6863_(true);
            this.setAge(-12000);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }

    @Nonnull
    public SoundEvent m_142623_() {
        return SoundEvents.f_11782_;
    }

    public void m_6872_(@Nonnull ItemStack bucket) {
        // A custom name carries over to the bucket item's display name.
        if (this.m_8077_()) {
            bucket.m_41714_(this.m_7770_());
        }

        Bucketable.m_148822_(this, bucket);
        CompoundTag compoundnbt = bucket.m_41784_();
        // These keys differ from the save keys in m_7380_, so the bucket tag and entity save
        // format are read by separate methods.
        compoundnbt.m_128405_("BucketVariantTag", this.getVariant());
        compoundnbt.m_128350_("EntityScale", this.getEntityScale());
        compoundnbt.m_128379_("IsBaby", this.m_6162_());
        compoundnbt.m_128405_("Age", this.age);
    }

    public void m_142278_(@Nonnull CompoundTag compound) {
        Bucketable.m_148825_(this, compound);
        // Each field is restored only if present, so a bucket tag lacking a key keeps this fish's
        // current value.
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }

        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        // The baby flag is applied before Age is read, because m_6863_(false) zeroes age and would
        // otherwise wipe the restored value.
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        if (compound.m_128425_("Age", 3)) {
            this.age = compound.m_128451_("Age");
        }
    }

    @Nonnull
    public ItemStack m_28282_() {
        // Only the custom name is set here; the variant, scale and age are written afterwards by
        // m_6872_.
        ItemStack stack = new ItemStack(ModItems.AROWANA_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }

        return stack;
    }

    public static boolean checkfishSpawnRules(EntityType<? extends WaterAnimal> type,
                                              ServerLevelAccessor level,
                                              MobSpawnType spawnType,
                                              BlockPos pos,
                                              RandomSource randomSource) {
        // Must be in water close to sea level
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_) &&
                pos.m_123342_() >= level.m_5736_() - 5; // Near surface
    }

    public static <T extends Mob> boolean canSpawn(EntityType<ArowanaEntity> entityType,
                                                   LevelAccessor level,
                                                   MobSpawnType reason,
                                                   BlockPos pos,
                                                   RandomSource random) {
        // Use Minecraft's built-in water spawning rules
        return WaterAnimal.m_218282_(entityType, level, reason, pos, random);
    }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    public void m_7023_(Vec3 travelVector) {
        // In f_13131_ fluid with m_21691_ true the fish gets a small 0.005 lift, otherwise under
        // m_5842_ a 0.01 sink, before the normal movement step.
        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, 0.005, 0.0));
        } else if (this.m_5842_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.01, 0.0));
        }

        super.m_7023_(travelVector);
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

    public boolean m_8023_() {
        // Any fish released from a bucket is kept from despawning in addition to the base rule.
        return super.m_8023_() || this.m_27487_();
    }

    public boolean m_6785_(double distance) {
        // Despawning at any distance is allowed only for a fish that is neither from a bucket nor
        // m_8077_.
        return !this.m_27487_() && !this.m_8077_();
    }

    protected void m_8097_() {
        super.m_8097_();
        // Every key read elsewhere must be defined here first; the 0.8 size is replaced by the
        // constructor's random scale.
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(DATA_SIZE, 0.8F);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_BABY, false);
        this.f_19804_.m_135372_(DATA_PREGNANT, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Love time and cooldown are saved here but not onto buckets, so a bucketed fish loses
        // both.
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128405_("LoveTime", this.inLove);
        compound.m_128379_("Pregnant", this.isPregnant());
        compound.m_128405_("BreedCooldown", this.breedCooldown);
        compound.m_128379_("FromBucket", this.m_27487_());
        compound.m_128379_("IsBaby", this.m_6162_());
        compound.m_128405_("Age", this.age);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Variant is read without a presence check, unlike the keys below, so a tag lacking it
        // yields whatever m_128451_ returns for a missing key.
        this.setVariant(compound.m_128451_("Variant"));
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        if (compound.m_128441_("LoveTime")) {
            this.inLove = compound.m_128451_("LoveTime");
        }
        if (compound.m_128441_("Pregnant")) {
            this.setPregnant(compound.m_128471_("Pregnant"));
        }
        if (compound.m_128441_("BreedCooldown")) {
            this.breedCooldown = compound.m_128451_("BreedCooldown");
        }

        this.m_27497_(compound.m_128471_("FromBucket"));
        // As in m_142278_, IsBaby is applied before Age so m_6863_(false) cannot clear the loaded
        // age.
        if (compound.m_128441_("IsBaby")) {
            this.m_6863_(compound.m_128471_("IsBaby"));
        }
        if (compound.m_128425_("Age", 3)) {
            this.age = compound.m_128451_("Age");
        }
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with a 0 transition length calls predicate to pick the animation.
        controllers.add(
                new AnimationController(this, "controller", 0, this::predicate)
        );
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        // The clip follows m_20069_ each time it is evaluated, switching to FLOP whenever that is
        // false.
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    public float m_6134_() {
        // A baby is drawn at 0.2 of its own scale, so a 0.9 fish measures 0.18 as a baby and 0.9
        // as an adult; m_7350_ calls m_6210_ when the flag changes.
        float baseScale = this.m_6162_() ? 0.2f : 1.0f;
        return baseScale * this.getEntityScale();
    }

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }

    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, size);
    }

    // Spawns heart particles on the love event
    public void m_7822_(byte id) {
        // Seven particles spawn at m_20208_ and m_20262_ with a 0.5 lift on m_20187_, each with
        // random speeds scaled by 0.02.
        if (id == 18) { // Love particles
            for(int i = 0; i < 7; ++i) {
                double xSpeed = this.f_19796_.m_188583_() * 0.02;
                double ySpeed = this.f_19796_.m_188583_() * 0.02;
                double zSpeed = this.f_19796_.m_188583_() * 0.02;
                this.m_9236_().m_7106_(ParticleTypes.f_123750_, this.m_20208_((double)1.0F), this.m_20187_() + (double)0.5F, this.m_20262_((double)1.0F), xSpeed, ySpeed, zSpeed);
            }
        } else {
            super.m_7822_(id);
        }
    }
}
