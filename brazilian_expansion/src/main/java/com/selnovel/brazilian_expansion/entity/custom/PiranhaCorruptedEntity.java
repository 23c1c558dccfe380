/*
 * A water-bound schooling fish mob that picks prey, bites it with damage that grows under several
 * conditions, and burns when exposed to daylight. Targets come from the goal selectors set up in
 * m_8099_ and from a direct scan in m_8107_. The goals close in and call m_7327_, which sets
 * attackCooldown, consecutiveAttacks and attackAnimationTick. m_8107_ then counts these down once
 * per call, along with frenzyTicks. Scale, variant, tag and bucket state live in the entity data
 * and are copied to and from both the save data and bucket items. The GeckoLib controllers read
 * attackAnimationTick and f_20911_ to choose which animation to play.
 */
package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.selnovel.brazilian_expansion.entity.ai.fish.CustomRandomSwimGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.EvAnimations;
import com.selnovel.brazilian_expansion.entity.ai.fish.GroupAggroGoal;
import com.selnovel.brazilian_expansion.entity.ai.fish.VariantSchoolingFish;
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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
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

public class PiranhaCorruptedEntity extends VariantSchoolingFish implements GeoEntity, Bucketable {
    // Entity Data Accessors
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(PiranhaCorruptedEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Scale value: m_8097_ starts it at 0.8, and every write goes through setEntityScale, which
     * keeps it between 0.8 and 1.2.
     */
    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(PiranhaCorruptedEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(PiranhaCorruptedEntity.class, EntityDataSerializers.f_135028_);
    /**
     * When this flag or FROM_BUCKET is set, m_6785_ returns false, m_8023_ returns true, and
     * m_8107_ does not remove the fish on PEACEFUL difficulty.
     */
    private static final EntityDataAccessor<Boolean> HAS_TAG = SynchedEntityData.m_135353_(PiranhaCorruptedEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Per-instance GeckoLib cache, returned from getAnimatableInstanceCache for the controllers
     * added in registerControllers.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    // Constants
    private static final int ATTACK_COOLDOWN = 8;
    /**
     * Multiplied by 1.0, this becomes the 2.0 base value that frenzy gives Attributes.f_22279_ in
     * m_8107_; frenzy end restores 1.6.
     */
    private static final int FRENZY_ATTACK_BONUS = 2;
    private static final int DETECTION_RANGE = 12;
    private static final int AGGRESSION_RANGE = 8;
    private static final int ATTACK_RANGE = 1;


    /**
     * Set by m_7327_ to 8, 4 or 3 and lowered by one on each m_8107_ call; both m_7327_ and the
     * melee goal refuse to act while it is above zero.
     */
    private int attackCooldown = 0;
    /**
     * Set to 10 on a bite, or when event 4 arrives in m_7822_; predicate plays an attack animation
     * while it is above zero.
     */
    private int attackAnimationTick = 0;
    /**
     * Count of bites landed less than 25 ticks apart; each one adds 8% damage to the next bite,
     * and m_8107_ clears it after a 40-tick gap.
     */
    private int consecutiveAttacks = 0;
    /**
     * Level time of the last successful bite, compared against the current time in both m_7327_
     * and m_8107_.
     */
    private long lastAttackTime = 0;

    public PiranhaCorruptedEntity(EntityType<? extends PiranhaCorruptedEntity> type, Level level) {
        super(type, level);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 1000, 10, 0.02F, 0.1F, false);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 4);
        // If the draw from m_188501_ lies between 0 and 1, the sum is between 1.2 and 2.0;
        // setEntityScale clamps any such value to 1.2.
        float randomScale = 1.2F + this.f_19796_.m_188501_() * 0.8F;
        this.setEntityScale(randomScale);
    }
    
    /**
     * Effects of the CORRUPTION type are always refused. Effects whose m_19486_ is true are always
     * accepted, and any other effect passes a fresh 50% roll each time this is asked.
     */
    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        if (effect.m_19544_() == ModEffects.CORRUPTION.get()) {
            return false;
        }
        
        if (effect.m_19544_().m_19486_()) {
            return true;
        }
        
        return this.f_19796_.m_188501_() > 0.5F;
    }

    /**
     * CORRUPTION is rejected before the superclass sees it, and particles are shown only when the
     * level's f_46443_ flag is set. Every other effect goes to the superclass unchanged.
     */
    @Override
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        if (effect.m_19544_() == ModEffects.CORRUPTION.get()) {
            if (this.m_9236_().f_46443_) {
                spawnImmunityParticles();
            }
            return false;
        }
        
        return super.m_147207_(effect, source);
    }
    
    /**
     * Five particles are spread over the body: x and z are offset by up to half the width either
     * way, and y by up to the full height. Each rises at 0.1 with a small random horizontal drift.
     */
    private void spawnImmunityParticles() {
        for (int i = 0; i < 5; i++) {
            this.m_9236_().m_7106_(
                ParticleTypes.f_123744_, 
                this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_(),
                this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_(), 
                this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_(),
                (this.f_19796_.m_188500_() - 0.5) * 0.1, 
                0.1, 
                (this.f_19796_.m_188500_() - 0.5) * 0.1
            );
        }
    }

    /**
     * Spawn placement depends entirely on the reader's m_45784_ check for this entity.
     */
    @Override
    public boolean m_6914_(@Nonnull LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }

    @Override
    public MobType m_6336_() {

        return MobType.f_21644_;
    }

    /**
     * Movement goals go in f_21345_ and target goals in f_21346_, and a lower number wins. The
     * melee and chase goals both stop once attackCooldown or distance rules fail, so during a
     * cooldown the random swim goal may take over again if the target is 8 or more away.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        
        // Movimento aleatório
        this.f_21345_.m_25352_(1, new CustomRandomSwimGoal(this, 1.2, 1, 20, 20, 3) {
            // Stepping aside when the target is under 8 away leaves the melee goal at priority 2
            // and the chase goal at priority 3 free to steer.
            @Override
            public boolean m_8036_() {
                // Não nadar aleatoriamente se houver um alvo dentro da distância de ataque
                if (PiranhaCorruptedEntity.this.m_5448_() != null && 
                    PiranhaCorruptedEntity.this.m_20270_(PiranhaCorruptedEntity.this.m_5448_()) < 8) {
                    return false;
                }
                return super.m_8036_();
            }
        });

        // Ataque corpo a corpo
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4D, true) {

            // The start test uses the squared distance (144 is 12 squared), but m_8045_ keeps the
            // goal running only up to 64 (8 squared). A target between 8 and 12 away can therefore
            // start the goal, which stops again on its next continue check.
            @Override
            public boolean m_8036_() {
                LivingEntity target = PiranhaCorruptedEntity.this.m_5448_();
                if (target == null || !target.m_6084_()) return false;
                
                double distance = PiranhaCorruptedEntity.this.m_20280_(target);
                // Ativar ataque quando o alvo estiver dentro do alcance de visão
                return distance <= 144 && // 12 blocos de alcance de visão
                       PiranhaCorruptedEntity.this.attackCooldown <= 0 && 
                       !(target instanceof PiranhaCorruptedEntity);
            }

            // Because attackCooldown must be zero here too, every bite ends the goal until m_8107_
            // has counted the cooldown down, and then m_8036_ has to pass again.
            @Override
            public boolean m_8045_() {
                LivingEntity target = PiranhaCorruptedEntity.this.m_5448_();
                if (target == null || !target.m_6084_()) return false;
                
                double distance = PiranhaCorruptedEntity.this.m_20280_(target);
                return distance <= 64 && // 8 blocos de alcance de ataque
                       PiranhaCorruptedEntity.this.attackCooldown <= 0 && 
                       !(target instanceof PiranhaCorruptedEntity);
            }

            // Reach is 1 plus the target's width, and m_6739_ compares it directly with the
            // squared distance. For a target 0.6 wide, the bite goes ahead only when the squared
            // distance is 1.6 or less.
            @Override
            protected double m_6639_(LivingEntity attackTarget) {
                return 1.0D + (double) (attackTarget.m_20205_() * 1.0F);
            }

            
            // This checks both the goal's own timer (m_25565_, reset by m_25563_) and reach before
            // calling m_7327_. That method then applies its own squared-distance limit of 4.0 and
            // its own attackCooldown.
            @Override
            protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
                double attackReach = this.m_6639_(enemy);
                if (distToEnemySqr <= attackReach && this.m_25565_() <= 0) {
                    this.m_25563_();
                    PiranhaCorruptedEntity.this.m_6674_(InteractionHand.MAIN_HAND);
                    PiranhaCorruptedEntity.this.m_7327_(enemy);
                }
            }
        });

        // Goal para perseguição do alvo próximo
        this.f_21345_.m_25352_(3, new Goal() {
            // Ticks left until the path to the target is rebuilt; m_8056_ sets it to zero so the
            // first m_8037_ call rebuilds at once.
            private int updateCountdownTicks;
            
            @Override
            public boolean m_8036_() {
                LivingEntity target = PiranhaCorruptedEntity.this.m_5448_();
                if (target == null || !target.m_6084_()) return false;
                return PiranhaCorruptedEntity.this.m_20270_(target) <= 8.0F;
            }
            
            // Starting needs the target within 8, but the goal keeps running up to 10. The 2-block
            // margin stops the goal from switching on and off at one boundary.
            @Override
            public boolean m_8045_() {
                LivingEntity target = PiranhaCorruptedEntity.this.m_5448_();
                return target != null && target.m_6084_() && PiranhaCorruptedEntity.this.m_20270_(target) <= 10.0F;
            }
            
            @Override
            public void m_8056_() {
                updateCountdownTicks = 0;
            }
            
            @Override
            public void m_8037_() {
                LivingEntity target = PiranhaCorruptedEntity.this.m_5448_();
                if (target == null) return;
                
                // A new path is built every 5 to 14 ticks (5 plus a draw bounded by 10) rather
                // than on every tick.
                if (--updateCountdownTicks <= 0) {
                    updateCountdownTicks = 5 + PiranhaCorruptedEntity.this.m_217043_().m_188503_(10);
                    PiranhaCorruptedEntity.this.m_21573_().m_5624_(target, 1.4D);
                    
                    double distance = PiranhaCorruptedEntity.this.m_20280_(target);
                    // Only when the squared distance is above 16 (more than 4 blocks) is a push of
                    // length 0.2 toward the target added to the current velocity, on top of the
                    // path.
                    if (distance > 16.0D) {
                        Vec3 direction = target.m_20182_().m_82546_(PiranhaCorruptedEntity.this.m_20182_()).m_82541_();
                        Vec3 movement = direction.m_82490_(0.2D);
                        PiranhaCorruptedEntity.this.m_20256_(PiranhaCorruptedEntity.this.m_20184_().m_82549_(movement));
                    }
                }
                
                // This runs on every tick, even between path rebuilds, so the head keeps tracking
                // the target.
                PiranhaCorruptedEntity.this.m_21563_().m_24960_(target, 30.0F, 30.0F);
            }
        });

        // target priority:
        // 1: player in water
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.player.Player.class, 10, true, false, player -> 
            player != null && (player.m_20069_() || player.m_20071_())));
        
        // 2: group aggro
        this.f_21346_.m_25352_(2, new GroupAggroGoal(this));
        
        // 3: vingança
        this.f_21346_.m_25352_(3, (new HurtByTargetGoal(this)).m_26044_());
        
        this.f_21345_.m_25352_(0, new TryFindWaterGoal(this));
        
        // 4: animais
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, net.minecraft.world.entity.animal.Animal.class, 10, true, false, 
            entity -> entity != null && !(entity instanceof PiranhaCorruptedEntity)));
            
        // 6: Peixe
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, AbstractFish.class, 10, true, false, 
            entity -> entity != null && !(entity instanceof PiranhaCorruptedEntity)));
            
        // 7: mobs hostis
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Monster.class, 10, true, false, 
            entity -> entity != null && !(entity instanceof PiranhaCorruptedEntity)));
            
    }

    /**
     * These base values are the ones frenzy overwrites and later restores: f_22279_ goes from 1.6
     * to 2.0 and back, and f_22283_ goes from 3.0 to 4.0 and back.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)   // Vida
                .m_22268_(Attributes.f_22279_, 1.6D)    // Velocidade de movimento
                .m_22268_(Attributes.f_22281_, 4.0D)    // Dano de ataque
                .m_22268_(Attributes.f_22282_, 0.1F)    // Repulsão do ataque
                .m_22268_(Attributes.f_22277_, 16.0D)   // Alcance de visão
                .m_22268_(Attributes.f_22283_, 3.0D)    // Velocidade de ataque
                .m_22268_(Attributes.f_22284_, 4.0D);   // Armadura
    }

    /**
     * m_7378_ reads these keys back by the same names. ConsecutiveAttacks, HasTag and FrenzyTicks
     * are read only when present, so older saves without them keep the field defaults.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128350_("EntityScale", this.getEntityScale());
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("FromBucket", this.m_27487_());
        compound.m_128405_("ConsecutiveAttacks", this.consecutiveAttacks);
        compound.m_128379_("HasTag", this.hasTag());
        compound.m_128405_("FrenzyTicks", this.frenzyTicks);
    }

    /**
     * Any stored EntityScale goes through setEntityScale, so a saved value outside 0.8 to 1.2
     * loads clamped. The Variant and FromBucket keys are read without a presence check.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setEntityScale(compound.m_128457_("EntityScale"));
        this.setVariant(compound.m_128451_("Variant"));
        this.m_27497_(compound.m_128471_("FromBucket"));
        if (compound.m_128441_("ConsecutiveAttacks")) {
            this.consecutiveAttacks = compound.m_128451_("ConsecutiveAttacks");
        }
        if (compound.m_128441_("HasTag")) {
            this.setHasTag(compound.m_128471_("HasTag"));
        }
        if (compound.m_128441_("FrenzyTicks")) {
            this.frenzyTicks = compound.m_128451_("FrenzyTicks");
        }
    }

    /**
     * All four accessors used here, IS_BURNING included, must be defined in this method before any
     * getter or setter reads them.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(DATA_SIZE, 0.8F);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(IS_BURNING, false);
        this.f_19804_.m_135372_(HAS_TAG, false);
    }

    @Nullable
    protected SoundEvent m_7515_()
    {
        return ModSoundEvent.CORRUPTED_PIRANHA_AMBIENT.get();
    }


    /**
     * Plays the m_7515_ sound at volume 0.4, with a pitch spread evenly between 0.8 and 1.2 when
     * m_188501_ gives a value from 0 to 1.
     */
    @Override
    public void m_8032_() {
        SoundEvent ambientSound = this.m_7515_();
        if (ambientSound != null) {
            this.m_5496_(ambientSound, 0.4F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
    }

    @Override
    public int m_8100_() {
        return 600;
    }

    /**
     * After m_148822_ fills the bucket, three extra keys are added that m_142278_ reads back. The
     * BucketVariantTag, EntityScale and HasTag names must match in both methods.
     */
    @Override
    public void m_6872_(@Nonnull ItemStack bucket) {
        if (this.m_8077_()) {
            bucket.m_41714_(this.m_7770_());
        }
        Bucketable.m_148822_(this, bucket);
        
        CompoundTag bucketTag = bucket.m_41784_();
        bucketTag.m_128405_("BucketVariantTag", this.getVariant());
        bucketTag.m_128350_("EntityScale", this.getEntityScale());
        bucketTag.m_128379_("HasTag", this.hasTag());
    }

    /**
     * Each extra key is applied only if present (BucketVariantTag also has to pass the m_128425_
     * type check), so an older bucket keeps the values this fish already has.
     */
    @Override
    public void m_142278_(@Nonnull CompoundTag compound) {
        Bucketable.m_148825_(this, compound);

        if (compound.m_128425_("BucketVariantTag", 3)) {
        }

        if (compound.m_128441_("EntityScale")) {
            this.setEntityScale(compound.m_128457_("EntityScale"));
        }
        
        if (compound.m_128425_("BucketVariantTag", 3)) {
            this.setVariant(compound.m_128451_("BucketVariantTag"));
        }
        if (compound.m_128441_("HasTag")) {
            this.setHasTag(compound.m_128471_("HasTag"));
        }
    }

    public float getEntityScale() {
        return this.f_19804_.m_135370_(DATA_SIZE);
    }

    /**
     * Clamps to the range 0.8 to 1.2: for example, 0.5 is stored as 0.8 and 1.7 as 1.2.
     */
    public void setEntityScale(float size) {
        this.f_19804_.m_135381_(DATA_SIZE, Math.max(0.8F, Math.min(1.2F, size)));
    }

    @Override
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

    /**
     * Rejects dead or null entities, players for whom any of m_7500_, m_5833_ or m_20147_ is true,
     * any PiranhaCorruptedEntity instance, and any entity with the same m_6095_ type as this one.
     */
    private boolean isValidTarget(LivingEntity entity) {
        if (entity == null || !entity.m_6084_()) return false;
        
        // Não atacar jogadores em modo criativo
        if (entity instanceof Player player) {
            if (player.m_7500_() || player.m_5833_() || player.m_20147_()) {
                return false;
            }
        }
        
        // Não atacar companheiros do mesmo tipo
        if (entity instanceof PiranhaCorruptedEntity) {
            return false;
        }
        
        // Não atacar entidades do mesmo tipo
        if (entity.m_6095_() == this.m_6095_()) {
            return false;
        }
        
        return true;
    }

    /**
     * Checks run in this order: same class, then cooldown, then a squared distance above 4.0. Any
     * of them returns false without starting the animation or changing any state.
     */
    @Override
    public boolean m_7327_(Entity entityIn) {
        if (entityIn instanceof PiranhaCorruptedEntity) {
            return false;
        }
        
        if (this.attackCooldown > 0) return false;
        
        double distance = this.m_20280_(entityIn);
        if (distance > 4.0) return false; // 2 blocos de alcance
        
        this.m_6674_(InteractionHand.MAIN_HAND);
        this.attackAnimationTick = 10;
        
        // Sends event 4, which m_7822_ handles by setting attackAnimationTick to 10 on the
        // receiving side as well.
        this.m_9236_().m_7605_(this, (byte) 4);
        

        // Multipliers stack in order. With the base 4.0 from createAttributes, burning in sun
        // gives 6.0, frenzy raises it to 7.8, and three consecutive attacks add 24% for 9.672.
        float attackDamage = (float) this.m_21133_(Attributes.f_22281_);
        
        // Aumentar o dano se estiver em luz solar
        if (this.isBurningInSun()) {
            attackDamage *= 1.5F;
            
            if (entityIn instanceof LivingEntity livingEntity) {
                livingEntity.m_20254_(3); // 3 segundos de fogo
            }
        }
        
        // Aumento de dano durante a fúria
        if (isInFrenzy()) {
            attackDamage *= 1.3F;
        }
        
        // The bonus uses the count from before this bite, because the count is raised only after a
        // hit. A first bite gets no bonus; a second within 25 ticks gets 8%.
        if (this.consecutiveAttacks > 0) {
            attackDamage *= 1.0F + (this.consecutiveAttacks * 0.08F); // 8% de bônus de dano por ataque consecutivo
        }
        
        boolean success = entityIn.m_6469_(this.m_269291_().m_269333_(this), attackDamage);
        
        if (success) {
            if (entityIn instanceof LivingEntity) {
                // The vector points from the target toward this piranha, and its length is 0.1.
                // Adding it to the target's velocity pulls the target slightly toward the bite.
                Vec3 knockback = new Vec3(
                    this.m_20185_() - entityIn.m_20185_(),
                    0.0D,
                    this.m_20189_() - entityIn.m_20189_()
                ).m_82541_().m_82490_(0.1D);
                
                entityIn.m_20256_(entityIn.m_20184_().m_82549_(knockback));
            }
            
            this.m_19970_(this, entityIn);
            
            // A gap under 25 ticks continues the chain; anything longer restarts it at 1. For
            // example, bites at times 100 and 120 give a count of 2, while bites at 100 and 130
            // give 1.
            long currentTime = this.m_9236_().m_46467_();
            if (currentTime - lastAttackTime < 25) {
                consecutiveAttacks++;
            } else {
                consecutiveAttacks = 1;
            }
            lastAttackTime = currentTime;
            
            // The frenzy cooldown is 8 / 2 = 4 ticks, so the fish bites twice as often while
            // frenzyTicks is above zero.
            this.attackCooldown = isInFrenzy() ? ATTACK_COOLDOWN / 2 : ATTACK_COOLDOWN;
            
            this.m_5496_(ModSoundEvent.CORRUPTED_PIRANHA_BITE.get(), 0.6F, 0.9F + this.f_19796_.m_188501_() * 0.2F);
            
            spawnAttackParticles();
        } else {
            // A failed hit still blocks attacks, but only for 3 ticks, which is shorter than
            // either success cooldown.
            this.attackCooldown = 3;
        }
        
        return success;
    }

    /**
     * Calls left before the next burst of burn particles; it counts only while isBurningInSun and
     * f_46443_ are both true.
     */
    private int burnParticleCooldown = 0;

    /**
     * Spawns particles only when f_46443_ is set, so a call from m_7327_ on the other side adds
     * nothing.
     */
    private void spawnAttackParticles() {
        if (this.m_9236_().f_46443_) {
            for (int i = 0; i < 3; i++) {
                this.m_9236_().m_7106_(
                    ParticleTypes.f_123744_,
                    this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 0.5D,
                    this.m_20186_() + 0.3D,
                    this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 0.5D,
                    (this.f_19796_.m_188500_() - 0.5D) * 0.1D,
                    0.05D,
                    (this.f_19796_.m_188500_() - 0.5D) * 0.1D
                );
            }
        }
    }

    /**
     * m_8107_ sets this flag only on the side where f_46443_ is false and reads it on the side
     * where it is true for particles, so it has to live in the entity data.
     */
    public boolean isBurningInSun() {
        return this.f_19804_.m_135370_(IS_BURNING);
    }

    public void setBurningInSun(boolean burning) {
        this.f_19804_.m_135381_(IS_BURNING, burning);
    }


    public void setHasTag(boolean hasTag) {
        this.f_19804_.m_135381_(HAS_TAG, hasTag);
    }

    public boolean hasTag() {
        return this.f_19804_.m_135370_(HAS_TAG);
    }

    /**
     * Although declared below its first use in m_8097_, this is a static field, so it is set
     * before any instance is built.
     */
    private static final EntityDataAccessor<Boolean> IS_BURNING = SynchedEntityData.m_135353_(PiranhaCorruptedEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Each call handles, in order: sun ignition, then targeting, frenzy start and the sun flag on
     * the side without f_46443_, then burn particles on the side with it, then the counters, and
     * finally removal on PEACEFUL difficulty.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        
        if (this.m_6084_()) {
            // m_21527_ returns true only when f_46443_ is false and a random roll succeeds, so
            // this ignition for 8 happens on that side only, and only on some calls.
            boolean burnsInSun = this.isSunSensitive() && this.m_21527_();
            
            if (burnsInSun) {
                this.m_20254_(8);
            }
        }
        
        if (!this.m_9236_().f_46443_) {
            LivingEntity target = this.m_5448_();
            
            // The search looks for players, villagers and animals within 12 blocks that pass
            // m_20069_ and isValidTarget. Entities outside those classes are never picked here.
            if (target == null || !target.m_6084_() || !isValidTarget(target)) {
                List<LivingEntity> nearbyEntities = this.m_9236_().m_6443_(
                    LivingEntity.class,
                    this.m_20191_().m_82400_(12.0D), // 12 blocos de detecção
                    entity -> 
                        entity != this && 
                        ((entity instanceof Player) || 
                         (entity instanceof AbstractVillager) ||
                         entity instanceof Animal) &&
                        entity.m_20069_() &&
                        isValidTarget(entity)
                );
                
                if (!nearbyEntities.isEmpty()) {
                    // Picks a uniformly random entry from the matches, not the closest one.
                    LivingEntity nearestTarget = nearbyEntities.get(this.f_19796_.m_188503_(nearbyEntities.size()));
                    this.m_6710_(nearestTarget);
                }
            }
            
            // This uses the target read before the scan, so a target chosen just above is only
            // checked for frenzy on the next call.
            if (target != null && target.m_6084_()) {
                double distance = this.m_20280_(target);
                
                // Frenzy starts only when the squared distance is 4.0 or less and no frenzy is
                // already running, so it cannot be extended while active. It lasts FRENZY_DURATION
                // (160) calls.
                if (distance <= 4.0D && this.frenzyTicks <= 0) { // 2 blocos
                    this.frenzyTicks = FRENZY_DURATION;
                    
                    this.m_21051_(Attributes.f_22279_).m_22100_(FRENZY_ATTACK_BONUS * 1.0D);
                    this.m_21051_(Attributes.f_22283_).m_22100_(4.0D); 
                }
            }
            
            // Counts as in the sun only when the level's m_45527_, m_46461_ and m_46758_ checks
            // allow it and the fish itself is not m_20069_.
            boolean isInSun = this.m_9236_().m_45527_(this.m_20183_()) && 
                             this.m_9236_().m_46461_() && 
                             !this.m_9236_().m_46758_(this.m_20183_()) &&
                             !this.m_20069_();
                             
            // Sets fire for 1 only when entering the sun and clears the flag when leaving. Staying
            // in the sun therefore does not reignite through this path; that is left to the
            // m_21527_ check above.
            if (isInSun && !this.isBurningInSun()) {
                this.setBurningInSun(true);
                this.m_20254_(1);
            } else if (!isInSun && this.isBurningInSun()) {
                this.setBurningInSun(false);
            }
        }
        
        // With the cooldown at 2, bursts run on every third call: one spawns, the next two count
        // down 2 to 1 and 1 to 0, and the burst after that spawns again.
        if (this.isBurningInSun() && this.m_9236_().f_46443_) {
            if (burnParticleCooldown <= 0) {
                for (int i = 0; i < 3; i++) {
                    double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_();
                    double y = this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_();
                    double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_();
                    
                    this.m_9236_().m_7106_(
                        ParticleTypes.f_123762_,
                        x, y, z,
                        (this.f_19796_.m_188500_() - 0.5D) * 0.1D,
                        0.05D,
                        (this.f_19796_.m_188500_() - 0.5D) * 0.1D
                    );
                    
                    if (this.f_19796_.m_188501_() < 0.3F) {
                        this.m_9236_().m_7106_(
                            ParticleTypes.f_123744_,
                            x, y, z,
                            (this.f_19796_.m_188500_() - 0.5D) * 0.05D,
                            0.02D,
                            (this.f_19796_.m_188500_() - 0.5D) * 0.05D
                        );
                    }
                }
                burnParticleCooldown = 2;
            } else {
                burnParticleCooldown--;
            }
        }
        
        // These counters run on both sides, which keeps attackAnimationTick, set on both sides
        // through event 4, falling in step.
        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }
        
        if (this.f_20921_> 0) {
            this.f_20921_ -= 1.0F;
        }
        
        if (this.attackAnimationTick > 0) {
            this.attackAnimationTick--;
        }
        
        // The attribute values are restored only on the call where frenzyTicks reaches exactly 0.
        // A FrenzyTicks of 0 loaded from a save skips this, since the branch is entered only while
        // it is above 0.
        if (this.frenzyTicks > 0) {
            this.frenzyTicks--;
            if (this.frenzyTicks == 0) {
                this.m_21051_(Attributes.f_22279_).m_22100_(1.6D);
                this.m_21051_(Attributes.f_22283_).m_22100_(3.0D);
            }
        }
        
        // The consecutive bonus drops to zero once more than 40 ticks pass without a successful
        // bite, even though m_7327_ would already restart the chain after 25.
        if (this.m_9236_().m_46467_() - lastAttackTime > 40 && consecutiveAttacks > 0) {
            consecutiveAttacks = 0;
        }

        // On PEACEFUL difficulty, only fish without a tag and not from a bucket are removed with
        // m_146870_, the same exemption used by m_6785_ and m_8023_.
        if (!this.m_9236_().f_46443_ && this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
            if (!this.hasTag() && !this.m_27487_()) {
                this.m_146870_();
            }
        }
    }

    /**
     * Tagged or bucket-released fish always return false; every other fish leaves the decision to
     * the superclass.
     */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        if (this.hasTag() || this.m_27487_()) {
            return false;
        }
        return super.m_6785_(distanceToClosestPlayer);
    }

    /**
     * Returns true for tagged or bucket-released fish; otherwise the superclass decides.
     */
    @Override
    
    public boolean m_8023_() {
        return this.hasTag() || this.m_27487_() || super.m_8023_();
    }
    

    /**
     * Returns true here, so the m_21527_ roll in m_8107_ is always checked.
     */
    protected boolean isSunSensitive() {
        return true; 
    }

    public boolean isInFrenzy() {
        return frenzyTicks > 0;
    }


    protected SoundEvent getFlopSound() {
        return SoundEvents.f_11760_;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    @Nonnull
    protected InteractionResult m_6071_(@Nonnull Player player, @Nonnull InteractionHand hand) {
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    /**
     * Needs light above 0.5 and a roll below (light − 0.4) × 2 / 30. At light 1.0 that is 1.2 /
     * 30, or 4% per call; at 0.6 it is 0.4 / 30, about 1.3%. A wet fish, or one whose position
     * fails m_45527_, never passes.
     */
    protected boolean m_21527_()
    {
       
        if (this.m_9236_().m_46461_() && !this.m_9236_().f_46443_)
        {
            float lightValue = this.m_213856_();
            BlockPos blockPos = BlockPos.m_274561_(this.m_20185_(), this.m_20188_(), this.m_20189_());
            boolean isWet = this.m_20071_() || this.f_146808_ || this.f_146809_;

            if (lightValue > 0.5F && this.f_19796_.m_188501_() * 30.0F < (lightValue - 0.4F) * 2.0F && !isWet && this.m_9236_().m_45527_(blockPos))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Calls left in the current frenzy; isInFrenzy is true while it is above 0, and it is saved as
     * FrenzyTicks.
     */
    private int frenzyTicks = 0;
    private static final int FRENZY_DURATION = 160;


    /**
     * The filter's isValidTarget(target) checks the shared target rather than each piranha, so it
     * either admits all idle neighbours or none. Each admitted piranha then takes the target on
     * its own 30% roll.
     */
    private void alertNearbyPiranhas(LivingEntity target) {
        if (this.m_9236_().f_46443_) return;
        
        List<PiranhaCorruptedEntity> nearbyPiranhas = this.m_9236_().m_6443_(
            PiranhaCorruptedEntity.class,
            this.m_20191_().m_82400_(12.0D), // 12 blocos
            other -> other != this && other.m_5448_() == null && isValidTarget(target)
        );
        
        for (PiranhaCorruptedEntity piranha : nearbyPiranhas) {
            if (f_19796_.m_188501_() < 0.3F) {
                piranha.m_6710_(target);
            }
        }
    }

    /**
     * When m_21515_ and m_20069_ are true, the input is applied at 0.01 and velocity is damped
     * afterwards. After ten calls with no input, 0.98^10 ≈ 0.82 of the speed remains in frenzy,
     * against 0.9^10 ≈ 0.35 otherwise.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(0.01F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            
            float speedMultiplier = isInFrenzy() ? 0.98F : 0.9F;
            this.m_20256_(this.m_20184_().m_82490_(speedMultiplier));
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * Mirrors the event 4 that m_7327_ sends, starting the same 10-tick attack window that
     * predicate checks; all other ids go to the superclass.
     */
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

    public int getConsecutiveAttacks() {
        return this.consecutiveAttacks;
    }

    @Override
    public int getMaxSchoolSize() {
        return 22;
    }

    public void setVariant(int type) {
        this.f_19804_.m_135381_(DATA_VARIANT, type);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Every input, known or not, returns "corrupted".
     */
    public static String getVariantName(int type) {
        switch (type) {
            default:
                return "corrupted";
        }
    }

    /**
     * Builds a PIRANHA_CORRUPTED_BUCKET stack and copies the custom name over when m_8077_ is
     * true; variant, scale and tag are added later in m_6872_.
     */
    @Nonnull
    @Override
    public ItemStack m_28282_() {
        ItemStack stack = new ItemStack(ModItems.PIRANHA_CORRUPTED_BUCKET.get());
        if (this.m_8077_()) {
            stack.m_41714_(this.m_7770_());
        }
        return stack;
    }

    /**
     * Starts "attack" only when f_20911_ is set and this controller has STOPPED. Clearing f_20911_
     * afterwards makes one swing play once.
     */
    private PlayState attackPredicate(AnimationState tAnimationState) {
        if (this.f_20911_ && tAnimationState.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            tAnimationState.getController().forceAnimationReset();
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            this.f_20911_ = false;
        }
    
        return PlayState.CONTINUE;
    }

    /**
     * The main controller blends over 3 ticks and reads predicate; the attack controller blends
     * over 1 tick and reads attackPredicate.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "controller", 3, this::predicate));
        controllers.add(new AnimationController(this, "attackController", 1, this::attackPredicate));
    }

    /**
     * During the attack window, "attack" plays when the fish is in water by any of the three
     * checks and "attack_land" plays otherwise. Outside the window, m_20069_ alone chooses between
     * SWIM and FLOP.
     */
    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {

        if (this.attackAnimationTick > 0) {
            boolean inWater = this.m_20069_() || this.m_20071_() || 
                              this.m_9236_().m_6425_(this.m_20183_()).m_205070_(FluidTags.f_13131_);
            
            if (inWater) {
                return event.setAndContinue(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
            } else {
                return event.setAndContinue(RawAnimation.begin().then("attack_land", Animation.LoopType.PLAY_ONCE));
            }
        }
        
        if (this.m_20069_()) {
            event.setAnimation(EvAnimations.SWIM);
        } else {
            event.setAnimation(EvAnimations.FLOP);
        }
        return PlayState.CONTINUE;
    }

    /**
     * Out of water, when m_20096_ and f_19863_ are both true, velocity is replaced by a hop of 0.4
     * upward plus up to 0.05 sideways on each axis. The flop sound plays before the superclass
     * tick runs.
     */
    @Override
    public void m_8119_() {
        if (!this.m_20069_() && this.m_20096_() && this.f_19863_) {
            this.m_20334_(0.0D, 0.0D, 0.0D);
            this.m_20256_(this.m_20184_().m_82520_(
                (this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F,
                0.4F,
                (this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F
            ));
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(SoundEvents.f_11760_, this.m_6121_(), this.m_6100_());
        }
        
        super.m_8119_();
    }

    /**
     * Returns the geoCache created with this instance.
     */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
