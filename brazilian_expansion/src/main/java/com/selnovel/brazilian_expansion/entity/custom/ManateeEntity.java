/*
 * A water-dwelling manatee, animated through GeckoLib, with a size per entity, a colour variant,
 * growth from baby to adult, breeding started by a food item, and a moistness counter that causes
 * damage once it runs out. Variant, size, the baby flag, the love flag and moistness live in
 * synced entity data. Age, breed cooldown and love timer are plain fields that are saved to and
 * loaded from NBT. Feeding through m_6071_ sets the love flag and timer; ManateeBreedGoal then
 * steers in-love adults together and calls breed, which spawns a baby between the pair. The
 * per-tick method counts down the timers, ages babies and drains moistness, and m_8099_ registers
 * both inner goals alongside library goals.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EatSeaGrassGoal;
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.FollowBoatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

/**
 * GeoEntity is satisfied by the cache field and by one controller whose predicate picks the swim
 * or flop animation.
 */
public class ManateeEntity extends WaterAnimal implements GeoEntity {

    /**
     * Moistness in ticks: reset to 2400 while the check at 485 holds and lowered by one per tick
     * otherwise.
     */
    private static final EntityDataAccessor<Integer> MOISTNESS_LEVEL = SynchedEntityData.m_135353_(ManateeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Variant index, rolled in m_6518_ as 0, 1 or 2 and inherited from one parent at birth.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(ManateeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Size multiplier; m_8097_ defaults it to 0.8, but the constructor replaces that straight away
     * with a random value.
     */
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(ManateeEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Baby flag; any change reported for it through m_7350_ reapplies the baby or adult attribute
     * values.
     */
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(ManateeEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Love flag, set by feeding and cleared either by breed or when loveTimer counts down to zero.
     */
    private static final EntityDataAccessor<Boolean> IN_LOVE = SynchedEntityData.m_135353_(ManateeEntity.class, EntityDataSerializers.f_135035_);

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Growth counter, negative while a baby; getAge exposes it only while the baby flag is set.
     */
    private int age;
    /**
     * Ticks until this manatee can be fed for breeding again: 6000 after breeding, lowered by one
     * each tick.
     */
    private int breedCooldown = 0;
    /**
     * Ticks of love left; feeding sets it to 600.
     */
    private int loveTimer = 0;

    public ManateeEntity(EntityType<? extends WaterAnimal> entityType, Level level) {
        super(entityType, level);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        this.m_21553_(true);

        // Every new manatee starts with a scale in [0.6, 1.3); a roll of 0.5, for example, gives
        // 0.6 + 0.35 = 0.95. Spawning, birth, growth and loading may overwrite it later.
        float randomScale = 0.6F + this.f_19796_.m_188501_() * 0.7F;
        this.setEntityScale(randomScale);
    }

    /**
     * Two items are handled here: the food item starts love and may pull in a partner, and item
     * f_42446_ is exchanged for MANEATEE_MILK. Anything else falls through to the superclass.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Babies and manatees still on cooldown skip this branch, so the food is not used up on
        // them.
        if (this.isFood(itemstack) && !this.m_6162_() && this.breedCooldown <= 0) {
            this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);

            // When the player's ability flag f_35937_ is set, the item is not consumed.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            this.setInLove(true);
            this.loveTimer = 600;

            // The partner search runs only where f_46443_ is false, the same side on which breed
            // receives a ServerLevel.
            if (!this.m_9236_().f_46443_) {
                this.tryToBreed();
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        else if (itemstack.m_41720_() == Items.f_42446_) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            player.m_5496_(SoundEvents.f_11833_, 1.0F, 1.0F);

            ItemStack milkBucket = new ItemStack(ModItems.MANEATEE_MILK.get());

            // If m_36054_ returns false, the stack is handed to m_36176_ instead.
            if (!player.m_150109_().m_36054_(milkBucket)) {
                player.m_36176_(milkBucket, false);
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        return super.m_6071_(player, hand);
    }

    /**
     * Puts one candidate in love so that a ManateeBreedGoal has a partner to find. Candidates are
     * other adults off cooldown inside this manatee's box grown by 12 in every direction. The
     * first one in the list, not the closest, gets the love flag and a fresh 600-tick timer. With
     * no candidate nothing changes, and this manatee can still pair with one that is already in
     * love.
     */
    private void tryToBreed() {
        if (!this.m_9236_().f_46443_ && this.isInLove()) {
            List<ManateeEntity> nearbyManatees = this.m_9236_().m_6443_(ManateeEntity.class,
                    this.m_20191_().m_82400_(12.0D),
                    manatee -> manatee != this && manatee.canBreed() && !manatee.m_6162_());

            if (!nearbyManatees.isEmpty()) {
                ManateeEntity partner = nearbyManatees.get(0);
                partner.setInLove(true);
                partner.loveTimer = 600;
            }
        }
    }

    /**
     * Finishes a pairing: both manatees get a 6000-tick cooldown and lose their love state, one
     * baby spawns at their midpoint, and particles appear at each parent. ManateeBreedGoal calls
     * this only below 4 by m_20280_, so from that goal the early return above 9 never fires.
     */
    public void breed(ServerLevel level, ManateeEntity partner) {
        if (this.m_20280_(partner) > 9.0D) {
            return;
        }

        // The cooldown is set on both, so neither can be fed back into love through m_6071_ for
        // 6000 ticks.
        this.setBreedCooldown(6000);
        partner.setBreedCooldown(6000);

        this.setInLove(false);
        partner.setInLove(false);
        this.loveTimer = 0;
        partner.loveTimer = 0;

        this.spawnBaby(level, partner);

        // Each m_8767_ call sends one particle with a spread of 0.3 per axis, so each parent gets
        // three.
        for(int i = 0; i < 3; i++) {
            level.m_8767_(ParticleTypes.f_123750_,
                    this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(),
                    1, 0.3D, 0.3D, 0.3D, 0.05D);
            level.m_8767_(ParticleTypes.f_123750_,
                    partner.m_20185_(), partner.m_20186_() + 0.5D, partner.m_20189_(),
                    1, 0.3D, 0.3D, 0.3D, 0.05D);
        }
    }

    /**
     * The baby takes one parent's variant on a coin flip and a fresh scale in [0.4, 0.6),
     * replacing the scale its constructor rolled.
     */
    private void spawnBaby(ServerLevel level, ManateeEntity partner) {
        ManateeEntity baby = (ManateeEntity) this.getBreedOffspring(level);

        if(baby != null) {
            int babyVariant = this.f_19796_.m_188499_() ? this.getVariant() : partner.getVariant();
            baby.setVariant(babyVariant);

            baby.m_6863_(true);
            // After m_6863_(true), the age of -24000 is what the tick loop raises by 5000 at each
            // 6000-tick boundary.
            baby.setAge(-24000);
            float babyScale = 0.4F + this.f_19796_.m_188501_() * 0.2F;
            baby.setEntityScale(babyScale);

            // The baby is placed at the average of the parents' coordinates; parents at x 10 and x
            // 14 put it at x 12.
            double posX = (this.m_20185_() + partner.m_20185_()) / 2.0D;
            double posY = (this.m_20186_() + partner.m_20186_()) / 2.0D;
            double posZ = (this.m_20189_() + partner.m_20189_()) / 2.0D;

            baby.m_7678_(posX, posY, posZ, 0.0F, 0.0F);
            level.m_7967_(baby);
        }
    }

    /**
     * Asks this manatee's own EntityType for a new instance; spawnBaby then positions it and
     * passes it to m_7967_.
     */
    protected WaterAnimal getBreedOffspring(ServerLevel level) {
        return (WaterAnimal) this.m_6095_().m_20615_(level);
    }

    /**
     * The only food is the item returned by m_5456_ of the AMAZON_SWORD block, the same item
     * ManateeTemptGoal follows.
     */
    public boolean isFood(ItemStack stack) {
        return stack.m_41720_() == ModBlocks.AMAZON_SWORD.get().m_5456_();
    }

    public boolean isInLove() {
        return this.f_19804_.m_135370_(IN_LOVE);
    }

    public void setInLove(boolean inLove) {
        this.f_19804_.m_135381_(IN_LOVE, inLove);
    }

    /**
     * Gives 0 for adults, whatever the field holds, and the stored age for babies.
     */
    public int getAge() {
        return this.f_19804_.m_135370_(DATA_BABY) ? this.age : 0;
    }

    /**
     * A negative age marks a baby and zero or above an adult, and attributes are reapplied at
     * once. Unlike m_6863_(false), clearing the flag here does not reroll the scale.
     */
    public void setAge(int age) {
        this.age = age;
        this.f_19804_.m_135381_(DATA_BABY, age < 0);
        this.updateBabyAttributes();
    }

    /**
     * Passing false also zeroes age and rolls an adult scale in [0.8, 1.3), for example 0.8 + 0.5
     * × 0.4 = 1.0. Passing true leaves age and scale untouched.
     */
    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(DATA_BABY, baby);
        if (!baby) {
            this.age = 0;
            float adultScale = 0.8F + this.f_19796_.m_188501_() * 0.5F;
            this.setEntityScale(adultScale);
        }
        this.updateBabyAttributes();
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    /**
     * Babies get 10, 1.2 and 1.0 on the three attributes from createAttributes; adults get back
     * 20, 1.0 and 3.0, matching those defaults.
     */
    public void updateBabyAttributes() {
        if (this.m_6162_()) {
            this.m_21051_(Attributes.f_22276_).m_22100_(10.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.2D);
            this.m_21051_(Attributes.f_22281_).m_22100_(1.0D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(20.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(1.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(3.0D);
        }
        // m_21153_ clamps to the new maximum, so a manatee made a baby at full adult health drops
        // to the baby maximum.
        this.m_21153_(this.m_21223_());
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // The attributes therefore follow the baby entry even when it changes without going
        // through setAge or m_6863_.
        if (DATA_BABY.equals(key)) {
            this.updateBabyAttributes();
        }
        super.m_7350_(key);
    }

    /**
     * Feeding in m_6071_ checks the same two conditions directly; tryToBreed uses this method to
     * filter partners.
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
     * Spawning is allowed only where the fluid at the position is in tag f_13131_ and the y
     * coordinate is no higher than the level's m_5736_ value. Type, reason and random are unused.
     */
    public static boolean checkWaterSpawnRules(EntityType<? extends WaterAnimal> animal, ServerLevelAccessor world, MobSpawnType reason, BlockPos pos, RandomSource randomSource) {
        return world.m_6425_(pos).m_205070_(FluidTags.f_13131_) && pos.m_123342_() <= world.m_5736_();
    }

    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    /**
     * Rolls the variant and, for NATURAL spawns, gives a 20% chance of a baby before handing on to
     * the superclass.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        this.m_146926_(0.0F);

        // Variant 2 is extremely rare, variant 1 takes about 30% of spawns
        float variantChange = this.m_217043_().m_188501_();
        // A roll of 0.25 gives variant 1 and a roll of 0.31 gives variant 0; only rolls at or
        // below 0.000001 give variant 2.
        if (variantChange <= 0.000001F) {
            this.setVariant(2);
        } else if (variantChange <= 0.3f) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        // Uses the same baby setup as spawnBaby, including the [0.4, 0.6) rescale, because
        // m_6863_(true) keeps the constructor's scale.
        if (spawnType == MobSpawnType.NATURAL && this.m_217043_().m_188501_() < 0.2f) {
            this.m_6863_(true);
            this.setAge(-24000);
            float babyScale = 0.4F + this.f_19796_.m_188501_() * 0.2F;
            this.setEntityScale(babyScale);
        }

        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    /**
     * updateBabyAttributes writes these same adult values back when a baby grows up.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 1.0D)
                .m_22268_(Attributes.f_22281_, 3D);
    }

    public boolean m_6040_() {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with zero transition ticks; predicate chooses its animation.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    public int getMoistnessLevel() {
        return this.f_19804_.m_135370_(MOISTNESS_LEVEL);
    }


    public void setMoisntessLevel(int moistness) {
        this.f_19804_.m_135381_(MOISTNESS_LEVEL, moistness);
    }

    /**
     * Chooses SWIM when m_20069_ holds and FLOP otherwise, and always returns CONTINUE.
     */
    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        if (this.m_20069_()){
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    /**
     * Lower numbers win when goals claim the same flags: breathing and finding water (0) come
     * before panic and tempt (1), then breeding (2), grazing, wandering, attacking and boat
     * following. Tempt and breed both claim MOVE and LOOK, so a tempted manatee does not start its
     * breed goal.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new BreathAirGoal(this));

        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.35D));

        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));

        this.f_21345_.m_25352_(1, new ManateeTemptGoal(this, 1.2D,
                Ingredient.m_43929_(ModBlocks.AMAZON_SWORD.get().m_5456_())));

        this.f_21345_.m_25352_(2, new ManateeBreedGoal(this, 1.0D));

        this.f_21345_.m_25352_(3, new EatSeaGrassGoal(this));

        this.f_21345_.m_25352_(4, new CustomRandomSwimGoal(this, 0.9D, 1, 20, 20, 3));

        this.f_21345_.m_25352_(6, new MeleeAttackGoal(this, 1.2F, true));

        this.f_21345_.m_25352_(8, new FollowBoatGoal(this));
    }

    /**
     * Each optional key is applied only if it is present. m_128425_ with 3 checks for an NBT int
     * tag, so Age, BreedCooldown or LoveTimer stored as another type is ignored.
     */
    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.setVariant(nbt.m_128451_("Variant"));
        this.setMoisntessLevel(nbt.m_128451_("Moistness"));

        if (nbt.m_128441_("IsBaby")) {
            this.m_6863_(nbt.m_128471_("IsBaby"));
        }
        // Restored after the baby flag, which rerolls the scale of adults
        if (nbt.m_128441_("EntityScale")) {
            this.setEntityScale(nbt.m_128457_("EntityScale"));
        }
        // Age is written to the field directly rather than through setAge, so the baby flag loaded
        // above stays as saved; this must come after m_6863_, whose false branch zeroes age.
        if (nbt.m_128425_("Age", 3)) {
            this.age = nbt.m_128451_("Age");
        }

        if (nbt.m_128425_("BreedCooldown", 3)) {
            this.breedCooldown = nbt.m_128451_("BreedCooldown");
        }
        if (nbt.m_128441_("InLove")) {
            this.setInLove(nbt.m_128471_("InLove"));
        }
        if (nbt.m_128425_("LoveTimer", 3)) {
            this.loveTimer = nbt.m_128451_("LoveTimer");
        }
    }

    /**
     * Writes every key that m_7378_ reads back. Age is the raw field rather than getAge, so a
     * baby's negative age survives saving and loading.
     */
    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128350_("EntityScale", this.getEntityScale());
        nbt.m_128405_("Variant", this.getVariant());
        nbt.m_128405_("Moistness", this.getMoistnessLevel());
        nbt.m_128379_("IsBaby", this.m_6162_());
        nbt.m_128405_("Age", this.age);
        nbt.m_128405_("BreedCooldown", this.breedCooldown);
        nbt.m_128379_("InLove", this.isInLove());
        nbt.m_128405_("LoveTimer", this.loveTimer);
    }

    /**
     * Starting values for every synced entry the getters read: variant 0, size 0.8, moistness
     * 2400, not a baby, not in love.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_VARIANT, 0);
        f_19804_.m_135372_(DATA_SIZE, 0.8f);
        f_19804_.m_135372_(MOISTNESS_LEVEL, 2400);
        f_19804_.m_135372_(DATA_BABY, false);
        f_19804_.m_135372_(IN_LOVE, false);
    }

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }

    public void setEntityScale(float scale) {
        this.f_19804_.m_135381_(DATA_SIZE, scale);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    /**
     * Returns 0.15 for babies and 0.3 otherwise, ignoring pose and dimensions.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return this.m_6162_() ? 0.15F : 0.3F;
    }

    /**
     * Damage is the third attribute truncated to an int: 3.0 gives 3 for adults and 1.0 gives 1
     * for babies. m_19970_ and the sound run only if m_6469_ reports the hit.
     */
    @Override
    public boolean m_7327_(Entity target) {
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), (int)this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            this.m_19970_(this, target);
            this.m_5496_(SoundEvents.f_12313_, 1.0F, 1.0F);
        }
        return hurt;
    }

    /**
     * Per-tick order: superclass work, cooldown and love countdowns, baby growth, then moistness
     * and the swim trail unless m_21525_ holds.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Prints goal and navigation status every 100 ticks where f_46443_ is false.
        if (this.f_19797_ % 100 == 0 && !this.m_9236_().f_46443_) {
            System.out.println("MANATEE STATUS - InWater: " + this.m_20069_() +
                    ", HasAI: " + this.m_21515_() +
                    ", Navigation: " + this.m_21573_().m_26571_() +
                    ", Goals: " + this.f_21345_.m_148105_().size());
        }

        if (this.breedCooldown > 0) {
            this.breedCooldown--;
        }

        // The timer runs only while the love flag is set. Reaching zero clears the flag, which
        // ends any ManateeBreedGoal that has this manatee as its partner.
        if (this.isInLove() && this.loveTimer > 0) {
            this.loveTimer--;
            if (this.loveTimer <= 0) {
                this.setInLove(false);
            }

            // Where f_46443_ is set, this adds about one particle every 60 ticks: ticks divisible
            // by 20, each with a one-in-three chance.
            if (this.m_9236_().f_46443_ && this.f_19797_ % 20 == 0 &&
                    this.f_19796_.m_188503_(3) == 0) {
                this.m_9236_().m_7106_(ParticleTypes.f_123750_,
                        this.m_20208_(0.5D), this.m_20187_() + 0.5D,
                        this.m_20262_(0.5D), 0.0D, 0.1D, 0.0D);
            }
        }

        // Growth comes in +5000 steps at 6000-tick boundaries. From -24000 the fifth step reaches
        // 1000, which is at least 0, so the baby becomes an adult with a new scale and its age
        // resets to 0. That happens roughly 24000 to 30000 ticks in, depending on where the tick
        // count stood.
        if (!this.m_9236_().f_46443_ && this.m_6162_() && this.f_19797_ % 6000 == 0) {
            this.age += 5000;
            if (this.age >= 0) {
                this.m_6863_(false);
                this.age = 0;
            }
        }

        if (!this.m_21525_()) {
            // Moistness resets to 2400 while m_20071_ holds. Otherwise it drops by one per tick,
            // and from zero onward each tick deals 1 damage from m_269483_, so 2400 ticks pass
            // before the first hit.
            if (this.m_20071_()) {
                this.setMoisntessLevel(2400);
            } else {
                this.setMoisntessLevel(this.getMoistnessLevel() - 1);
                if (this.getMoistnessLevel() <= 0) {
                    this.m_6469_(this.m_269291_().m_269483_(), 1.0F);
                }
            }

            // Trail of particles behind the manatee while it swims
            if (this.m_9236_().f_46443_ && this.m_20069_()) {
                // The trail appears only where f_46443_ is set, m_20069_ holds and m_82556_ of the
                // motion is above 0.03.
                if (this.m_20184_().m_82556_() > 0.03D) {
                    Vec3 lookVec = this.m_20252_(0.0f);

                    // Yaw is converted from degrees to radians and scaled by 0.3 into a sideways
                    // offset. It is added on one spawn and subtracted on the other, giving two
                    // mirrored streams.
                    float offsetX = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F)) * 0.3F;
                    float offsetZ = Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F)) * 0.3F;

                    // A random factor in (0.5, 1.2] that sets how far back along the look vector
                    // the particles appear.
                    float spread = 1.2f - this.f_19796_.m_188501_() * 0.7f;

                    // Two passes, each placing one particle on either side, so four particles per
                    // tick.
                    for (int i = 0; i < 2; i++) {
                        this.m_9236_().m_7106_(ParticleTypes.f_123776_,
                                this.m_20185_() - lookVec.f_82479_ * spread + offsetX,
                                this.m_20186_() - lookVec.f_82480_,
                                this.m_20189_() - lookVec.f_82481_ * spread + offsetZ,
                                0, 0, 0);

                        this.m_9236_().m_7106_(ParticleTypes.f_123776_,
                                this.m_20185_() - lookVec.f_82479_ * spread - offsetX,
                                this.m_20186_() - lookVec.f_82480_,
                                this.m_20189_() - lookVec.f_82481_ * spread - offsetZ,
                                0, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * While m_21515_ and m_20069_ both hold, the input is applied at m_6113_ speed and the entity
     * moves by its motion. Motion is then cut to 90% (0.2 becomes 0.18), and with no m_5448_
     * target it gains a 0.005 downward pull each tick. Otherwise the superclass handles travel.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if(this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }

    @Override
    public void m_7822_(byte id) {
        // Event id 38 shows seven f_123748_ particles; other ids go to the superclass.
        if(id == 38) {
            this.addParticlesAroundSelf(ParticleTypes.f_123748_);
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * Each particle gets a small random velocity (m_188583_ times 0.01) and a position from
     * m_20208_ and m_20262_ with a width factor of 1.0.
     */
    private void addParticlesAroundSelf(ParticleOptions particle) {
        for(int i = 0; i < 7; ++i) {
            double xSpeed = this.f_19796_.m_188583_() * 0.01D;
            double ySpeed = this.f_19796_.m_188583_() * 0.01D;
            double zSpeed = this.f_19796_.m_188583_() * 0.01D;
            this.m_9236_().m_7106_(particle, this.m_20208_(1.0D), this.m_20187_() + 0.2D, this.m_20262_(1.0D), xSpeed, ySpeed, zSpeed);
        }
    }

    /**
     * Returns DATA_SIZE, so whatever scale was set at construction, birth, growth or loading is
     * what this reports.
     */
    @Override
    public float m_6134_() {
        return getEntityScale();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Pairs an in-love adult with the closest other in-love adult near its box, swims to it and
     * breeds once they are close. It gives up after 300 ticks, or when the partner dies, falls out
     * of love, or reaches 100 or more by m_20280_.
     */
    static class ManateeBreedGoal extends Goal {
        private final ManateeEntity manatee;
        private final double speedModifier;
        private ManateeEntity partner;
        private int loveTime;

        public ManateeBreedGoal(ManateeEntity manatee, double speedModifier) {
            this.manatee = manatee;
            this.speedModifier = speedModifier;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            if (!this.manatee.isInLove() || this.manatee.m_6162_()) {
                return false;
            }
            // The partner found here is kept for m_8045_ and m_8037_.
            this.partner = this.findPartner();
            return this.partner != null;
        }

        @Override
        public boolean m_8045_() {
            return this.partner != null && this.partner.m_6084_() &&
                    this.partner.isInLove() && this.loveTime < 300 &&
                    this.manatee.m_20280_(this.partner) < 100.0D;
        }

        @Override
        public void m_8056_() {
            this.loveTime = 0;
        }

        /**
         * Also called from m_8037_ after breeding, so the next continue check sees a null partner
         * and the goal ends.
         */
        @Override
        public void m_8041_() {
            this.partner = null;
            this.loveTime = 0;
        }

        /**
         * Each tick the manatee looks at and paths toward the partner, and adds a particle with a
         * one-in-ten chance.
         */
        @Override
        public void m_8037_() {
            if (this.partner == null) return;

            this.loveTime++;
            this.manatee.m_21563_().m_24960_(this.partner, 10.0F, this.manatee.m_8132_());
            this.manatee.m_21573_().m_5624_(this.partner, this.speedModifier);

            if (this.manatee.m_9236_().f_46441_.m_188503_(10) == 0) {
                this.manatee.m_9236_().m_7106_(ParticleTypes.f_123750_,
                        this.manatee.m_20208_(0.5D), this.manatee.m_20187_() + 0.5D,
                        this.manatee.m_20262_(0.5D), 0.0D, 0.1D, 0.0D);
            }

            // Both manatees may run this goal toward each other. The first to get under 4 calls
            // breed, which clears both love flags, so the other goal stops at its next continue
            // check.
            if (this.manatee.m_20280_(this.partner) < 4.0D) {
                if (this.manatee.m_9236_() instanceof ServerLevel) {
                    this.manatee.breed((ServerLevel)this.manatee.m_9236_(), this.partner);
                }
                this.m_8041_();
            }
        }

        /**
         * Unlike tryToBreed, candidates must already be in love, cooldown is not checked, and the
         * nearest by m_20280_ wins. Returns null when no candidate qualifies.
         */
        @Nullable
        private ManateeEntity findPartner() {
            List<ManateeEntity> list = this.manatee.m_9236_().m_6443_(
                    ManateeEntity.class,
                    this.manatee.m_20191_().m_82400_(12.0D),
                    otherManatee -> otherManatee != this.manatee &&
                            otherManatee.isInLove() && !otherManatee.m_6162_());

            if (list.isEmpty()) {
                return null;
            }

            ManateeEntity closest = null;
            double closestDist = Double.MAX_VALUE;

            for (ManateeEntity potential : list) {
                double dist = this.manatee.m_20280_(potential);
                if (dist < closestDist) {
                    closest = potential;
                    closestDist = dist;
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
     * Follows a player holding the food item in either hand: it starts within 10 blocks, keeps
     * going up to 12, and stops moving at close range.
     */
    static class ManateeTemptGoal extends Goal {
        private final ManateeEntity manatee;
        private final double speedModifier;
        private final Ingredient items;
        private Player targetPlayer;
        private int cooldown;

        public ManateeTemptGoal(ManateeEntity manatee, double speedModifier, Ingredient items) {
            this.manatee = manatee;
            this.speedModifier = speedModifier;
            this.items = items;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        /**
         * While the cooldown is positive, each call only counts it down, so after stopping the
         * goal waits 20 calls before scanning again. The first living player in list order within
         * 10 by m_20270_ who holds the item becomes the target, not the nearest one.
         */
        @Override
        public boolean m_8036_() {
            if (this.cooldown > 0) {
                this.cooldown--;
                return false;
            }

            List<Player> players = this.manatee.m_9236_().m_6907_();
            for (Player player : players) {
                if (player != null && player.m_6084_() &&
                        this.manatee.m_20270_(player) <= 10.0D &&
                        this.hasTemptationItem(player)) {
                    this.targetPlayer = player;
                    System.out.println("MANATEE TEMPT: Encontrou player com Amazon Sword a " +
                            String.format("%.1f", this.manatee.m_20270_(player)) + " blocos");
                    return true;
                }
            }
            return false;
        }

        /**
         * Tests both hand slots, m_21205_ and m_21206_, against the ingredient.
         */
        private boolean hasTemptationItem(Player player) {
            return this.items.test(player.m_21205_()) ||
                    this.items.test(player.m_21206_());
        }

        /**
         * The 12-block limit is wider than the 10 needed to start, so a player near 10 blocks away
         * does not switch the goal on and off every tick.
         */
        @Override
        public boolean m_8045_() {
            if (this.targetPlayer == null || !this.targetPlayer.m_6084_()) {
                return false;
            }
            boolean shouldContinue = this.manatee.m_20270_(this.targetPlayer) <= 12.0D &&
                    this.hasTemptationItem(this.targetPlayer);
            if (!shouldContinue) {
                System.out.println("MANATEE TEMPT: Parando de seguir");
            }
            return shouldContinue;
        }

        @Override
        public void m_8056_() {
            System.out.println("MANATEE TEMPT: INICIANDO SEGUIR PLAYER");
        }

        /**
         * Clears the target, stops navigation and sets the 20-call cooldown that m_8036_ reads.
         */
        @Override
        public void m_8041_() {
            this.targetPlayer = null;
            this.manatee.m_21573_().m_26573_();
            this.cooldown = 20;
            System.out.println("MANATEE TEMPT: PAROU DE SEGUIR");
        }

        @Override
        public void m_8037_() {
            if (this.targetPlayer == null) return;

            // Paths toward the player while m_20280_ is 6.25 or more and stops navigation once
            // closer.
            if (this.manatee.m_20280_(this.targetPlayer) >= 6.25D) {
                this.manatee.m_21573_().m_5624_(this.targetPlayer, this.speedModifier);
            } else {
                this.manatee.m_21573_().m_26573_();
            }

            // Every 10 ticks where f_46443_ is set, one f_123748_ particle appears near the
            // manatee.
            if (this.manatee.f_19797_ % 10 == 0 && this.manatee.m_9236_().f_46443_) {
                this.manatee.m_9236_().m_7106_(ParticleTypes.f_123748_,
                        this.manatee.m_20208_(0.6D), this.manatee.m_20187_() + 0.5D,
                        this.manatee.m_20262_(0.6D), 0.0D, 0.05D, 0.0D);
            }
        }

        @Override
        public boolean m_183429_() {
            return true;
        }
    }
}
