/*
 * Implements a water mob that hunts players, fish and weakened creatures, applies BLEEDING on a
 * hit and can be carried in a bucket. Three synced slots hold the bucket flag, the variant number
 * and a size factor. m_7380_ and m_7378_ persist these slots to entity NBT, while m_6872_ and
 * m_142278_ carry variant and size through the bucket item's tag. m_7327_ sets attackAnimationTick
 * and sends event 4, which m_7822_ mirrors. Two GeckoLib controllers pick swim or flop clips and
 * play a one-shot attack clip.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.item.ModItems;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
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
     * The bucket flag is read by m_8023_ and m_6785_ to decide persistence and despawning.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(PayaraEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(PayaraEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(PayaraEntity.class, EntityDataSerializers.f_135029_);

    protected int attackCooldown = 0;
    private int attackAnimationTick;

    public PayaraEntity(EntityType<? extends PayaraEntity> type, Level level) {
        super(type, level);
        f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 10, 0.02F, 0.1F, false);
        f_21365_ = new SmoothSwimmingLookControl(this, 4);

        // Math.random() lies in [0, 1), so the scale spans 0.8 up to just under 1.2, and a roll of
        // 0.5 gives 1.0. This value replaces the 0.8 default from m_8097_, and a saved or bucketed
        // "EntityScale" later replaces it in turn.
        float randomScale = 0.8f + (float) (Math.random() * 0.4F);
        setEntityScale(randomScale);
    }

    public static boolean checkfishSpawnRules(EntityType<? extends WaterAnimal> type, ServerLevelAccessor level,
                                              MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Passes only when the fluid at pos carries FluidTags.f_13131_ and pos.m_123342_() is no
        // lower than level.m_5736_() minus 5. With m_5736_() at 63, 58 passes and 57 fails.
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
        // Three goals share priority 0 in f_21345_, so none of them preempts another by rank.
        this.f_21345_.m_25352_(0, new MeleeAttackGoal(this, 1.0, false));

        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));

        // Any living entity becomes a target once m_21223_() is at most a third of m_21233_();
        // with m_21233_() at 20, the cutoff is about 6.67. Players and the four types below share
        // priority 1, and HurtByTargetGoal at 3 ranks last.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true,
                target -> target.m_21223_() <= target.m_21233_() / 3.0F));

        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));

        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));

        this.f_21345_.m_25352_(0, new CustomRandomSwimGoal(this, 0.9, 1, 20, 20, 3));

        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, AbstractSchoolingFish.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, AbstractFish.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, PirapuEntity.class, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, AriranhaEntity.class, true));
    }

    /**
     * getAttackDamage reads Attributes.f_22281_, so the 1.0 set here is the baseDamage that
     * m_7327_ starts from.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 2.0D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22277_, 3.0D);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128379_("FromBucket", this.m_27487_());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setVariant(compound.m_128451_("Variant"));
        // "Variant" is read unconditionally, but "EntityScale" is guarded, so a tag without a
        // scale keeps the random one from the constructor.
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        this.m_27497_(compound.m_128471_("FromBucket"));

    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The constructor runs after this method and overwrites DATA_SIZE with its random scale.
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(DATA_SIZE, 0.8F);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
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

    public void m_6872_(@Nonnull ItemStack bucket) {
        // A custom name is copied first, then Bucketable.m_148822_ writes its data. Scale and
        // variant are added last, under the keys m_142278_ looks for.
        if (this.m_8077_()) {
            bucket.m_41714_(this.m_7770_());
        }

        Bucketable.m_148822_(this, bucket);
        CompoundTag bucketTag = bucket.m_41784_();
        bucketTag.m_128350_("EntityScale", this.getEntityScale());
        bucketTag.m_128405_("BucketVariantTag", this.getVariant());
    }

    @Override
    public void m_142278_(@Nonnull CompoundTag compound) {
        Bucketable.m_148825_(this, compound);
        // Tag type 3 is the NBT int type; when that key is absent, the variant already held stays.
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }
        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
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
    public SoundEvent m_142623_() {
        return SoundEvents.f_11782_;
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        // The tick is set locally and event id 4 is sent; m_7822_ answers that id by setting the
        // same value of 10.
        this.attackAnimationTick = 10;
        this.m_9236_().m_7605_(this, (byte) 4);
        float baseDamage = this.getAttackDamage();
        // With baseDamage 4.0 this is 2.0 plus a random int below 4, giving 2.0 to 5.0. With the
        // registered 1.0 it is 0.5 plus a random int below 1, which always gives 0.5. Values under
        // 1 truncate to 0 and are used as they are, which keeps the bound passed to m_188503_
        // above zero.
        float damage = (int) baseDamage > 0 ? baseDamage / 2.0F + f_19796_.m_188503_((int) baseDamage) : baseDamage;
        boolean hit = entityIn.m_6469_(this.m_269291_().m_269333_(this), damage);
        if (hit) {

            // On a hit the target gains 0.4 vertical motion, then m_19970_ runs and a 70-tick
            // BLEEDING effect is applied.
            entityIn.m_20256_(entityIn.m_20184_().m_82520_(0.0D, (double) 0.4F, 0.0D));
            this.m_19970_(this, entityIn);
            ((LivingEntity) entityIn).m_147207_(new MobEffectInstance(ModEffects.BLEEDING.get(), 70), this);

            // The teeth drop spawns only on a ServerLevel, with a 30% chance per successful hit,
            // at the payara's position.
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                if (f_19796_.m_188501_() < 0.3f) {
                    ItemEntity drop = new ItemEntity(
                            serverLevel,
                            this.m_20185_(),
                            this.m_20186_(),
                            this.m_20189_(),
                            new ItemStack(ModItems.PAYARA_TEETH.get())
                    );
                    serverLevel.m_7967_(drop);
                }
            }

        }

        return hit;
    }


    @Override
    public void m_8107_() {
        if (this.f_20921_ > 0.0F) {
            --this.f_20921_;
        }

        // When the payara is out of water, on the ground and f_19863_ is set, each horizontal
        // component gets a random nudge in [-0.05, 0.05) and the vertical one gets 0.4. For
        // example, a roll of 0.75 gives a nudge of 0.025.
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_20256_(this.m_20184_().m_82520_((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F, 0.4F, (this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F));
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(getFlopSound(), this.m_6121_(), this.m_6100_());
        }

        super.m_8107_();
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.f_11760_;
    }

    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // Inside fluid tagged f_13131_ with m_21691_() true, motion gains 0.005 upward. Otherwise,
        // if m_5842_() holds, it loses 0.01. Both happen before super applies the travel vector.
        if (this.m_204029_(FluidTags.f_13131_) && this.m_21691_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
        } else if (this.m_5842_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.01D, 0.0D));
        }

        super.m_7023_(pTravelVector);

    }

    private float getAttackDamage() {
        return (float) this.m_21133_(Attributes.f_22281_);
    }

    @Override
    public void m_7822_(byte id) {
        if (id == 4) {
            this.attackAnimationTick = 10;
        } else {
            super.m_7822_(id);
        }
    }

    public int getAttackAnimationTick() {
        return this.attackAnimationTick;
    }

    @Nonnull
    public ItemStack m_28282_() {
        ItemStack stack = new ItemStack((ModItems.PAYARA_BUCKET.get()));
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }

        return stack;
    }

    /**
     * Any number outside 1 to 4 maps to "silver", including 5, which m_6518_ can assign.
     */
    public static String getVariantName(int variant) {
        String s;
        switch (variant) {
            default -> s = "silver";
            case 1 -> s = "dark";
            case 2 -> s = "green";
            case 3 -> s = "melanistic";
            case 4 -> s = "albino";
        }

        return s;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // The roll in [0, 1) takes the first threshold it meets: up to 0.00001 gives 5, up to
        // 0.00004 gives 4, up to 0.3 gives 2, up to 0.5 gives 1, and anything else gives 0. That
        // is roughly 30% for 2, 20% for 1 and 50% for 0, and 3 is not chosen here.
        float variantChange = m_217043_().m_188501_();
        if (variantChange <= 0.00001) {
            this.setVariant(5);
        } else if (variantChange <= 0.00004) {
            this.setVariant(4);
        } else if (variantChange <= 0.3f) {
            this.setVariant(2);
        } else if (variantChange <= 0.5f) {
            this.setVariant(1);
        } else {
            this.setVariant(0);
        }

        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    private PlayState attackPredicate(AnimationState animationState) {
        // The attack clip starts only when f_20911_ is set and the controller has stopped. While a
        // clip still runs, the flag stays set and the next call retries.
        if (this.f_20911_ && animationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            animationState.getController().forceAnimationReset();
            animationState.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }

        return PlayState.CONTINUE;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The base controller switches between SWIM and FLOP with a transition of 0; the attack
        // controller uses 2 and is driven by attackPredicate.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
        controllers.add(new AnimationController<>(this, "attackController", 2, this::attackPredicate));
    }

    @Override
    @Nonnull
    protected InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        // orElse's argument is evaluated before the call, so super.m_6071_ runs in every case. Its
        // result is returned only when Bucketable.m_148828_ yields an empty Optional.
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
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
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            // Motion is zeroed first, so the hop here is the random nudge plus 0.4 alone. m_8107_
            // applies the same hop without this reset.
            this.m_20334_(0.0D, 0.0D, 0.0D);
            this.m_20256_(this.m_20184_().m_82520_((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F, 0.4F, (this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F));
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(SoundEvents.f_11760_, this.m_6121_(), this.m_6100_());
        }

        super.m_8119_();
    }

    public static <T extends Mob> boolean canSpawn(EntityType<PayaraEntity> type, LevelAccessor
            world, MobSpawnType reason, BlockPos pos, RandomSource randomSource) {
        return WaterAnimal.m_218282_(type, world, reason, pos, randomSource);
    }

    public boolean m_6785_(double distance) {
        // distance does not affect the result, which is true only when the payara neither came
        // from a bucket nor has m_8077_() true.
        return !this.m_27487_() && !this.m_8077_();
    }

    @Override
    public boolean m_8023_() {
        return super.m_8023_() || this.m_27487_();
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
