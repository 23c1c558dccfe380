// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

/**
 * An entity with health (from its attributes), damage and death, effects that tick, hands and
 * armor slots, body/head rotation and walking input. Its tick runs aiStep, which travels by the input.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float speed;
    @Nullable
    private LivingEntity lastHurtByMob;
    @Nullable
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    private boolean dead;
    private float absorption;

    /** yBodyRot */
    public float f_20883_;
    /** yBodyRotO */
    public float f_20884_;
    /** yHeadRot */
    public float f_20885_;
    /** yHeadRotO */
    public float f_20886_;
    /** lastHurtByPlayer */
    @Nullable
    protected Player f_20888_;
    /** jumping */
    protected boolean f_20899_;
    /** xxa: sideways input */
    public float f_20900_;
    /** vertical input */
    float yya;
    /** zza: forward input */
    public float f_20902_;
    /** swinging */
    public boolean f_20911_;
    /** hurtTime: counts down after a hit */
    public int f_20916_;
    private int deathTime;
    /** attack animation time left */
    public float f_20921_;
    /** walkAnimation */
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier defaults = type.attributeDefaults != null ? type.attributeDefaults : m_21183_().m_22265_();
        this.attributes = new AttributeMap(defaults);
        this.health = m_21233_();
        this.f_20883_ = m_146908_();
        this.f_20885_ = m_146908_();
    }

    /** createLivingAttributes: what every living entity has */
    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22278_, 0.0D)
                .m_22268_(Attributes.f_22279_, 0.7D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22285_, 0.0D);
    }

    // ---- attributes and health ----

    /** getAttribute: null when this entity does not have it */
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.m_22135_();
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** setHealth: kept between 0 and max health */
    public void m_21153_(float value) {
        this.health = Math.max(0.0F, Math.min(value, m_21233_()));
    }

    /** getMaxHealth */
    public final float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** heal */
    public void m_5634_(float amount) {
        if (m_21223_() > 0.0F) {
            m_21153_(m_21223_() + amount);
        }
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    /**
     * hurt: Forge's LivingAttackEvent may cancel it; lowers health (by the amount LivingHurtEvent
     * leaves) unless invulnerable, remembers the attacker, dies at zero
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) {
            return false;
        }
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) {
            return false;
        }
        if (f_19802_ > 10) {
            return false;
        }
        f_19802_ = 20;
        f_20916_ = 10;
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            m_6703_(living);
            living.setLastHurtMob(this);
        }
        if (attacker instanceof Player player) {
            f_20888_ = player;
        }
        LivingHurtEvent hurtEvent = new LivingHurtEvent(this, source, amount);
        if (!MinecraftForge.EVENT_BUS.post(hurtEvent) && hurtEvent.getAmount() > 0.0F) {
            m_21153_(m_21223_() - hurtEvent.getAmount());
        }
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    /** die: drops loot, then the entity is removed by its death tick */
    public void m_6667_(DamageSource source) {
        if (m_213877_() || dead) {
            return;
        }
        dead = true;
        if (!m_9236_().f_46443_) {
            m_7625_(source, f_20888_ != null);
        }
    }

    /** dropCustomDeathLoot */
    protected void m_7625_(DamageSource source, boolean recentlyHit) {
    }

    /** tickDeath: removed 20 ticks after dying */
    private void tickDeath() {
        ++deathTime;
        if (deathTime >= 20 && !m_213877_()) {
            m_142687_(RemovalReason.KILLED);
        }
    }

    /** getLastHurtByMob */
    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    /** setLastHurtByMob */
    public void m_6703_(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
    }

    /** getLastHurtMob */
    @Nullable
    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    /** getLastHurtMobTimestamp */
    public int m_21216_() {
        return lastHurtMobTimestamp;
    }

    /** setLastHurtMob */
    void setLastHurtMob(Entity target) {
        if (target instanceof LivingEntity living) {
            this.lastHurtMob = living;
        }
        this.lastHurtMobTimestamp = f_19797_;
    }

    /** getKillCredit: the last player or mob that hurt it */
    @Nullable
    public LivingEntity m_21232_() {
        if (f_20888_ != null) {
            return f_20888_;
        }
        return lastHurtByMob;
    }

    /** canAttack(target) */
    public boolean m_6779_(LivingEntity target) {
        return !(target instanceof Player player && (player.m_7500_() || player.m_5833_())) && target.m_6084_();
    }

    /** hasLineOfSight: no occlusion is simulated */
    public boolean m_142582_(Entity other) {
        return other.m_9236_() == m_9236_();
    }

    /** getMobType */
    public MobType m_6336_() {
        return MobType.UNDEFINED;
    }

    /** isBaby */
    public boolean m_6162_() {
        return false;
    }

    /** isSleeping */
    public boolean m_5803_() {
        return false;
    }

    /** isImmobile */
    protected boolean m_6107_() {
        return m_21224_();
    }

    /** canBreatheUnderwater */
    public boolean m_6040_() {
        return false;
    }

    /** isEffectiveAi: the server side runs the AI */
    public boolean m_21515_() {
        return !m_9236_().f_46443_;
    }

    /** getScale: babies are half size */
    public float m_6134_() {
        return m_6162_() ? 0.5F : 1.0F;
    }

    /** getDimensions(pose): the type's size times getScale */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose).m_20388_(m_6134_());
    }

    /** increaseAirSupply */
    protected int m_7305_(int air) {
        return Math.min(air + 4, m_6062_());
    }

    /** tickRidden(player, input) */
    protected void m_274498_(Player player, Vec3 input) {
    }

    // ---- effects ----

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        return m_147207_(effect, null);
    }

    /** addEffect(effect, source): replaced when the new one is stronger or longer */
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        if (!m_7301_(effect)) {
            return false;
        }
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old != null && (old.m_19564_() > effect.m_19564_()
                || (old.m_19564_() == effect.m_19564_() && old.m_19557_() >= effect.m_19557_()))) {
            return false;
        }
        if (old != null) {
            old.m_19544_().m_6386_(this, attributes, old.m_19564_());
        }
        activeEffects.put(effect.m_19544_(), effect);
        effect.m_19544_().addAttributeModifiers(this, effect.m_19564_());
        return true;
    }

    /** canBeAffected */
    public boolean m_7301_(MobEffectInstance effect) {
        return true;
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    /** getEffect */
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    /** removeEffect: Forge's MobEffectEvent.Remove may cancel it (the effect then stays) */
    public boolean m_21195_(MobEffect effect) {
        if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect))) {
            return false;
        }
        return expire(effect);
    }

    /** Takes the effect off without asking (its time ran out). */
    private boolean expire(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed != null) {
            effect.m_6386_(this, attributes, removed.m_19564_());
            return true;
        }
        return false;
    }

    /** tickEffects: each effect ticks (applying itself when due) and ends when its time runs out */
    private void tickEffects() {
        Iterator<Map.Entry<MobEffect, MobEffectInstance>> it = new LinkedHashMap<>(activeEffects).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<MobEffect, MobEffectInstance> e = it.next();
            if (activeEffects.get(e.getKey()) != e.getValue()) {
                continue;
            }
            if (!e.getValue().tick(this) && activeEffects.get(e.getKey()) == e.getValue()) {
                expire(e.getKey());
            }
        }
    }

    // ---- equipment ----

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    /** getOffhandItem */
    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    /** broadcastBreakEvent(slot): an item in that slot broke (nothing to show here) */
    public void m_21166_(EquipmentSlot slot) {
    }

    /** broadcastBreakEvent(hand) */
    public void m_21190_(InteractionHand hand) {
        m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** startUsingItem(hand) */
    public void m_6672_(InteractionHand hand) {
    }

    /**
     * eat(level, food): on the server the food's effects are added, each by its chance; one of the
     * stack is eaten, except by a creative player
     */
    public ItemStack m_5584_(Level level, ItemStack food) {
        net.minecraft.world.food.FoodProperties props = food.getFoodProperties(this);
        if (props != null && !level.f_46443_) {
            for (Map.Entry<MobEffectInstance, Float> p : props.effects()) {
                if (f_19796_.m_188501_() < p.getValue()) {
                    MobEffectInstance e = p.getKey();
                    m_7292_(new MobEffectInstance(e.m_19544_(), e.m_19557_(), e.m_19564_()));
                }
            }
        }
        if (!(this instanceof Player player && player.m_150110_().f_35937_)) {
            food.m_41774_(1);
        }
        return food;
    }

    /** getArmorValue */
    public int m_21230_() {
        return (int) Math.floor(m_21133_(Attributes.f_22284_));
    }

    /** getAbsorptionAmount */
    public float m_6103_() {
        return absorption;
    }

    /** knockback(strength, x, z): pushed away from the direction (x, z), less with knockback resistance */
    public void m_147240_(double strength, double dx, double dz) {
        strength *= 1.0D - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D) {
            return;
        }
        f_19812_ = true;
        Vec3 v = m_20184_();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 1.0E-7D) {
            return;
        }
        double kx = dx / len * strength, kz = dz / len * strength;
        m_20334_(v.f_82479_ / 2.0D - kx, m_20096_() ? Math.min(0.4D, v.f_82480_ / 2.0D + strength) : v.f_82480_, v.f_82481_ / 2.0D - kz);
    }

    /** updateSwingTime: a swing lasts one tick here */
    protected void m_21203_() {
        f_20911_ = false;
    }

    /** getDefaultLootTable: entities/<path of the type id> */
    public net.minecraft.resources.ResourceLocation m_5743_() {
        net.minecraft.resources.ResourceLocation id = m_6095_().idLocation();
        return new net.minecraft.resources.ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_());
    }

    /** getLootTableSeed */
    public long m_287233_() {
        return 0L;
    }

    /** swing(hand) */
    public void m_6674_(InteractionHand hand) {
        f_20911_ = true;
    }

    // ---- movement ----

    /** getSpeed */
    public float m_6113_() {
        return speed;
    }

    /** setSpeed */
    public void m_7910_(float value) {
        this.speed = value;
    }

    /** jumpFromGround */
    protected void m_6135_() {
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_, 0.42D, v.f_82481_);
        f_19812_ = true;
    }

    /** travel(input): in water slowly, on land by the speed; moves by motion */
    public void m_7023_(Vec3 input) {
        if (m_21515_()) {
            float s = m_20069_() ? 0.02F : m_6113_();
            m_19920_(s, input);
        }
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 v = m_20184_();
        double gravity = noGravity || m_20069_() ? 0.0D : 0.08D;
        m_20334_(v.f_82479_ * 0.91D, (v.f_82480_ - gravity) * 0.98D, v.f_82481_ * 0.91D);
    }

    /** aiStep: jump, then travel by the walking input */
    public void m_8107_() {
        if (m_6107_()) {
            f_20899_ = false;
            f_20900_ = 0.0F;
            f_20902_ = 0.0F;
        }
        if (f_20899_ && m_20096_()) {
            m_6135_();
        }
        m_7023_(new Vec3(f_20900_, yya, f_20902_));
    }

    /** doPush(entity) */
    protected void m_7324_(Entity other) {
        other.m_7334_(this);
    }

    @Override
    public boolean m_6094_() {
        return m_6084_() && !m_5833_();
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    /** getYHeadRot */
    public float m_6080_() {
        return f_20885_;
    }

    /** setYHeadRot */
    public void m_5616_(float value) {
        this.f_20885_ = value;
    }

    /** setYBodyRot */
    public void m_5618_(float value) {
        this.f_20883_ = value;
    }

    /** tick: Forge's LivingTickEvent, base tick, effects, aiStep, timers; dying entities run their death tick */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        super.m_8119_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        if (f_20916_ > 0) {
            --f_20916_;
        }
        if (!m_9236_().f_46443_) {
            tickEffects();
        }
        if (m_21224_()) {
            tickDeath();
        }
        if (!m_213877_()) {
            m_8107_();
        }
        double dx = m_20185_() - f_19854_;
        double dz = m_20189_() - f_19856_;
        f_267362_.m_267566_(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
        m_21203_();
    }

    // ---- sounds ----

    /** getHurtSound */
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    /** getDeathSound */
    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    /** getSoundVolume */
    protected float m_6121_() {
        return 1.0F;
    }

    /** getVoicePitch */
    public float m_6100_() {
        return m_6162_() ? (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.5F
                : (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F;
    }

    // ---- save ----

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Health", m_21223_());
        tag.m_128405_("HurtTime", f_20916_);
        tag.m_128405_("DeathTime", deathTime);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Health")) {
            this.health = tag.m_128457_("Health");
        }
        f_20916_ = tag.m_128451_("HurtTime");
        deathTime = tag.m_128451_("DeathTime");
    }
}
