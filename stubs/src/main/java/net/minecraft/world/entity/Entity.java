// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Base of every entity: level, position, box, motion, rotation, tick count, random, synced data,
 * name, persistent data, riding and removal, saved and loaded through addAdditionalSaveData/readAdditionalSaveData.
 * Physics is only "move by motion"; there is no collision.
 */
public abstract class Entity {
    private static int nextId = 1;

    private final EntityType<?> type;
    private Level level;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    /** random */
    protected final RandomSource f_19796_;
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** tickCount */
    public int f_19797_;

    private double x, y, z;
    /** xo / yo / zo: position at the start of the tick */
    public double f_19854_, f_19855_, f_19856_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    /** yRotO */
    public float f_19859_;
    /** xRotO */
    public float f_19860_;
    private AABB bb;
    private EntityDimensions dimensions;
    private boolean onGround;
    /** horizontalCollision (no collision is simulated: stays false unless set) */
    public boolean f_19862_;
    /** verticalCollision */
    public boolean f_19863_;
    /** hurtMarked: motion changed by a hit and must be sent */
    public boolean f_19864_;
    /** hasImpulse */
    public boolean f_19812_;
    /** walkDist */
    public float f_19787_;
    /** moveDist */
    public float f_19788_;
    /** fallDistance */
    public float f_19789_;
    /** invulnerableTime */
    public int f_19802_;
    /** isInPowderSnow */
    public boolean f_146808_;
    /** wasInPowderSnow */
    public boolean f_146809_;
    @Nullable
    private RemovalReason removalReason;
    @Nullable
    private Component customName;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;
    @Nullable
    private CompoundTag persistentData;
    private boolean invulnerable;
    private boolean silent;
    boolean noGravity;
    private boolean sprinting;
    private boolean swimming;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    private int airSupply = 300;
    private Pose pose = Pose.STANDING;
    private float maxUpStep = 0.6F;
    @Nullable
    private java.util.Collection<ItemEntity> capturedDrops;
    @Nullable
    private net.minecraft.world.damagesource.DamageSources damageSources;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19796_ = RandomSource.m_216327_();
        this.dimensions = type.dimensions;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
    }

    // ---- save / load ----

    /** defineSynchedData: subclasses define their synced values here */
    protected void m_8097_() {
    }

    /** readAdditionalSaveData */
    protected void m_7378_(CompoundTag tag) {
    }

    /** addAdditionalSaveData */
    protected void m_7380_(CompoundTag tag) {
    }

    /** onSyncedDataUpdated: told when a synced value changes */
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    /** saveWithoutId: the entity's common state and then its own data */
    public CompoundTag m_20240_(CompoundTag tag) {
        putDouble(tag, "X", x);
        putDouble(tag, "Y", y);
        putDouble(tag, "Z", z);
        putDouble(tag, "MotionX", deltaMovement.f_82479_);
        putDouble(tag, "MotionY", deltaMovement.f_82480_);
        putDouble(tag, "MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128379_("Silent", silent);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128405_("Air", airSupply);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128362_("UUID", uuid);
        if (customName != null) {
            tag.m_128359_("CustomName", customName.getString());
        }
        if (persistentData != null) {
            tag.m_128365_("ForgeData", persistentData);
        }
        m_7380_(tag);
        return tag;
    }

    // doubles are kept exactly as their long bits
    private static void putDouble(CompoundTag tag, String key, double value) {
        tag.m_128356_(key, Double.doubleToLongBits(value));
    }

    /** Forge: data kept with the entity and saved with it */
    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    // ---- identity ----

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** setUUID */
    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return f_19796_;
    }

    /** getName: custom name, or the type's description id */
    public Component m_7755_() {
        return customName != null ? customName : Component.m_237115_(type.m_20675_());
    }

    /** getDisplayName */
    public Component m_5446_() {
        return m_7755_();
    }

    /** hasCustomName */
    public boolean m_8077_() {
        return customName != null;
    }

    /** getCustomName */
    @Nullable
    public Component m_7770_() {
        return customName;
    }

    /** setCustomName */
    public void m_6593_(@Nullable Component name) {
        this.customName = name;
    }

    // ---- tick ----

    /** tick: remembers the old position and rotation and advances the tick count */
    public void m_8119_() {
        this.baseTick();
    }

    /** baseTick */
    void baseTick() {
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
        if (f_19802_ > 0) {
            f_19802_--;
        }
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
        }
    }

    /** move(type, motion): moves by the motion, no collision */
    public void m_6478_(MoverType mover, Vec3 motion) {
        m_6034_(x + motion.f_82479_, y + motion.f_82480_, z + motion.f_82481_);
        f_19787_ += (float) Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        f_19788_ += (float) motion.m_82553_();
    }

    // ---- position ----

    /** getX */
    public final double m_20185_() {
        return x;
    }

    /** getY */
    public final double m_20186_() {
        return y;
    }

    /** getZ */
    public final double m_20189_() {
        return z;
    }

    /** getEyeY */
    public final double m_20188_() {
        return y + eyeHeight();
    }

    /** eye height */
    private float eyeHeight() {
        return m_6431_(pose, dimensions);
    }

    /** getRandomX(scale) */
    public double m_20208_(double scale) {
        return x + (2.0D * f_19796_.m_188500_() - 1.0D) * scale * dimensions.width;
    }

    /** getRandomY */
    public double m_20187_() {
        return y + f_19796_.m_188500_() * dimensions.height;
    }

    /** getRandomZ(scale) */
    public double m_20262_(double scale) {
        return z + (2.0D * f_19796_.m_188500_() - 1.0D) * scale * dimensions.width;
    }

    /** position */
    public final Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    /** getEyePosition */
    public final Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    /** setPos: moves the entity and its box */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = dimensions.width / 2.0F;
        this.bb = new AABB(x - w, y, z - w, x + w, y + dimensions.height, z + w);
    }

    /** moveTo(x, y, z, yRot, xRot) */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = this.yRot;
        f_19860_ = this.xRot;
    }

    /** teleportTo */
    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, yRot, xRot);
    }

    /** getBoundingBox */
    public final AABB m_20191_() {
        return bb;
    }

    /** getBbWidth */
    public float m_20205_() {
        return dimensions.width;
    }

    /** getBbHeight */
    public float m_20206_() {
        return dimensions.height;
    }

    /** getDimensions(pose) */
    public EntityDimensions m_6972_(Pose pose) {
        return type.dimensions;
    }

    /** refreshDimensions: asks getDimensions again and resizes the box */
    public void m_6210_() {
        this.dimensions = m_6972_(pose);
        m_6034_(x, y, z);
    }

    /** getPickRadius */
    public float m_6143_() {
        return 0.0F;
    }

    /** distanceTo */
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    /** distanceToSqr(entity) */
    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    /** distanceToSqr(x, y, z) */
    public double m_20275_(double ox, double oy, double oz) {
        double dx = x - ox, dy = y - oy, dz = z - oz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distanceToSqr(vec) */
    public double m_20238_(Vec3 v) {
        return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    // ---- motion ----

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** setDeltaMovement(vec) */
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    /** setDeltaMovement(x, y, z) */
    public void m_20334_(double mx, double my, double mz) {
        m_20256_(new Vec3(mx, my, mz));
    }

    /** push(x, y, z): adds to the motion */
    public void m_5997_(double px, double py, double pz) {
        m_20256_(deltaMovement.m_82520_(px, py, pz));
        f_19812_ = true;
    }

    /** push(entity): the two entities push each other apart */
    public void m_7334_(Entity other) {
        if (sameVehicle(other)) {
            return;
        }
        double dx = other.x - x;
        double dz = other.z - z;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01D) {
            d = Math.sqrt(d);
            dx = dx / d * 0.05D / d;
            dz = dz / d * 0.05D / d;
            if (!m_20160_()) {
                m_5997_(-dx, 0.0D, -dz);
            }
            if (!other.m_20160_()) {
                other.m_5997_(dx, 0.0D, dz);
            }
        }
    }

    /** isPushable */
    public boolean m_6094_() {
        return false;
    }

    /** isInLava: the stand-in level keeps only water as a fluid */
    public boolean m_20077_() {
        return false;
    }

    /** getY(scale): a height within the box */
    public double m_20227_(double scale) {
        return y + dimensions.height * scale;
    }

    /** isPickable */
    public boolean m_6087_() {
        return false;
    }

    /** canBeCollidedWith */
    public boolean m_5829_() {
        return false;
    }

    /** isPushedByFluid */
    public boolean m_6063_() {
        return true;
    }

    /** setNoGravity */
    public void m_20242_(boolean value) {
        this.noGravity = value;
    }

    // ---- rotation ----

    /** getYRot */
    public float m_146908_() {
        return yRot;
    }

    /** setYRot */
    public void m_146922_(float value) {
        this.yRot = value;
    }

    /** getXRot */
    public float m_146909_() {
        return xRot;
    }

    /** setXRot */
    public void m_146926_(float value) {
        this.xRot = value;
    }

    /** setRot(yRot, xRot) */
    protected void m_19915_(float yRot, float xRot) {
        this.yRot = yRot % 360.0F;
        this.xRot = xRot % 360.0F;
    }

    /** getLookAngle */
    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    /** getViewVector(partialTick) */
    public Vec3 m_20252_(float partialTick) {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        double cy = Math.cos(yaw), sy = Math.sin(yaw), cp = Math.cos(pitch), sp = Math.sin(pitch);
        return new Vec3(sy * cp, -sp, cy * cp);
    }

    // ---- state flags ----

    /** onGround */
    public boolean m_20096_() {
        return onGround;
    }

    /** setOnGround */
    public void m_6853_(boolean value) {
        this.onGround = value;
    }

    /** isInWater: the fluid at the entity's block is water */
    public boolean m_20069_() {
        return level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13131_);
    }

    /** isInWaterOrBubble (no bubble columns here) */
    public boolean m_20072_() {
        return m_20069_();
    }

    /** isUnderWater: the fluid at eye height is water */
    public boolean m_5842_() {
        return level.m_6425_(BlockPos.m_274561_(x, m_20188_(), z)).m_205070_(FluidTags.f_13131_);
    }

    /** isControlledByLocalInstance: the server side moves it */
    public boolean m_6109_() {
        return !level.f_46443_;
    }

    /** Forge getFluidTypeHeight: how deep the entity stands in water (0 when not in it) */
    public double getFluidTypeHeight(net.minecraftforge.fluids.FluidType type) {
        if (!m_20069_()) {
            return 0.0D;
        }
        return Math.min(dimensions.height, m_20183_().m_123342_() + 1.0D - y);
    }

    /** Forge captureDrops: the list drops go to instead of the level, or null when not capturing */
    @Nullable
    public java.util.Collection<ItemEntity> captureDrops() {
        return capturedDrops;
    }

    /** isInWaterOrRain (no weather here) */
    public boolean m_20071_() {
        return m_20069_();
    }

    /** isEyeInFluid(tag) */
    public boolean m_204029_(TagKey<Fluid> tag) {
        return level.m_6425_(BlockPos.m_274561_(x, m_20188_(), z)).m_205070_(tag);
    }

    /** isSwimming */
    public boolean m_6069_() {
        return swimming;
    }

    /** setSwimming */
    public void m_20282_(boolean value) {
        this.swimming = value;
    }

    /** isSprinting */
    public boolean m_20142_() {
        return sprinting;
    }

    /** setSprinting */
    public void m_6858_(boolean value) {
        this.sprinting = value;
    }

    /** isShiftKeyDown */
    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** setShiftKeyDown: the player's sneak key */
    public void m_20260_(boolean value) {
        this.shiftKeyDown = value;
    }

    /** isCrouching */
    public boolean m_6047_() {
        return pose == Pose.CROUCHING;
    }

    /** isDiscrete (sneaking) */
    public boolean m_20163_() {
        return m_6144_();
    }

    /** isSteppingCarefully */
    public boolean m_20161_() {
        return m_6144_();
    }

    /** setPose */
    public void m_20124_(Pose value) {
        this.pose = value;
    }

    /** isSilent */
    public boolean m_20067_() {
        return silent;
    }

    /** isInvulnerable */
    public boolean m_20147_() {
        return invulnerable;
    }

    /** setInvulnerable */
    public void m_20331_(boolean value) {
        this.invulnerable = value;
    }

    /** setSecondsOnFire */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    /** getAirSupply */
    public int m_20146_() {
        return airSupply;
    }

    /** setAirSupply */
    public void m_20301_(int value) {
        this.airSupply = value;
    }

    /** getMaxAirSupply */
    public int m_6062_() {
        return 300;
    }

    /** isSpectator */
    public boolean m_5833_() {
        return false;
    }

    /** isAlive */
    public boolean m_6084_() {
        return !m_213877_();
    }

    /** isInvulnerableTo(source) */
    public boolean m_6673_(net.minecraft.world.damagesource.DamageSource source) {
        return invulnerable;
    }

    /** hurt: plain entities take no damage */
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        return false;
    }

    /** damageSources: the factory of damage sources */
    public net.minecraft.world.damagesource.DamageSources m_269291_() {
        if (damageSources == null) {
            damageSources = new net.minecraft.world.damagesource.DamageSources();
        }
        return damageSources;
    }

    /** isAlliedTo */
    public boolean m_7307_(Entity other) {
        return false;
    }

    // ---- removal ----

    /** isRemoved */
    public boolean m_213877_() {
        return removalReason != null;
    }

    /** remove(reason): marks it removed and takes it out of the level */
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
            ejectPassengers();
        }
    }

    /** discard */
    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    // ---- riding ----

    /** getPassengers */
    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    /** isVehicle */
    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    /** hasPassenger(entity) */
    public boolean m_20363_(Entity entity) {
        return passengers.contains(entity);
    }

    /** isPassengerOfSameVehicle */
    private boolean sameVehicle(Entity other) {
        return vehicle != null && vehicle == other.vehicle;
    }

    boolean hasVehicle() {
        return vehicle != null;
    }

    /** getControllingPassenger */
    @Nullable
    public LivingEntity m_6688_() {
        return null;
    }

    /** startRiding(vehicle, force) */
    public boolean m_7998_(Entity newVehicle, boolean force) {
        if (newVehicle == this || newVehicle == vehicle) {
            return false;
        }
        if (vehicle != null) {
            m_8127_();
        }
        this.vehicle = newVehicle;
        newVehicle.m_20348_(this);
        newVehicle.m_19956_(this, Entity::m_6034_);
        return true;
    }

    /** addPassenger: called on the vehicle when an entity starts riding it */
    protected void m_20348_(Entity passenger) {
        passengers.add(passenger);
    }

    /** removePassenger: called on the vehicle when a passenger stops riding it */
    protected void m_20351_(Entity passenger) {
        passengers.remove(passenger);
    }

    /** startRiding(vehicle) */
    public boolean m_20329_(Entity newVehicle) {
        return m_7998_(newVehicle, false);
    }

    /** stopRiding */
    public void m_8127_() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.m_20351_(this);
        }
    }

    /** ejectPassengers */
    private void ejectPassengers() {
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.m_8127_();
        }
    }

    /** positionRider(passenger, moveFunction): puts it on top of this entity */
    protected void m_19956_(Entity passenger, MoveFunction move) {
        if (m_20363_(passenger)) {
            move.m_20372_(passenger, x, y + m_6048_() + passenger.m_6049_(), z);
        }
    }

    /** getPassengersRidingOffset */
    public double m_6048_() {
        return dimensions.height * 0.75D;
    }

    /** getMyRidingOffset */
    public double m_6049_() {
        return 0.0D;
    }

    // ---- misc ----

    /** playSound(sound, volume, pitch): no audio output here */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    /** gameEvent(event) */
    public void m_146850_(GameEvent event) {
    }

    /** gameEvent(event, cause) */
    public void m_146852_(GameEvent event, @Nullable Entity cause) {
    }

    /** handleEntityEvent */
    public void m_7822_(byte id) {
    }

    /** spawnAtLocation(item, yOffset) */
    @Nullable
    public ItemEntity m_20000_(ItemLike item, int yOffset) {
        return m_5552_(new ItemStack(item), (float) yOffset);
    }

    /** spawnAtLocation(item) */
    @Nullable
    public ItemEntity m_19998_(ItemLike item) {
        return m_20000_(item, 0);
    }

    /** spawnAtLocation(stack) */
    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        return m_5552_(stack, 0.0F);
    }

    /** spawnAtLocation(stack, yOffset): drops the stack as an item entity in the level */
    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
        level.m_7967_(item);
        return item;
    }

    /** doEnchantDamageEffects(attacker, target) */
    public void m_19970_(LivingEntity attacker, Entity target) {
    }

    /** moveRelative(speed, input): turns the input by yRot and adds it to the motion */
    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82553_();
        if (len < 1.0E-7D) {
            return;
        }
        Vec3 v = (len * len > 1.0D ? input.m_82541_() : input).m_82490_(speed);
        double sin = Math.sin(yRot * ((float) Math.PI / 180F));
        double cos = Math.cos(yRot * ((float) Math.PI / 180F));
        m_20256_(deltaMovement.m_82520_(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin));
    }

    /** playStepSound */
    protected void m_7355_(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
    }

    /** getSwimSound */
    protected SoundEvent m_5501_() {
        return null;
    }

    /** getSwimSplashSound */
    protected SoundEvent m_5509_() {
        return null;
    }

    /** getSoundSource */
    public net.minecraft.sounds.SoundSource m_5720_() {
        return net.minecraft.sounds.SoundSource.NEUTRAL;
    }

    /** awardKillScore */
    public void m_5993_(Entity killed, int score, net.minecraft.world.damagesource.DamageSource source) {
    }

    /** getStandingEyeHeight(pose, dimensions) */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.height * 0.85F;
    }

    /** nextStep: the move distance at which the next step sound plays */
    protected float m_6059_() {
        return (float) ((int) f_19788_ + 1);
    }

    /** fall-related hook (no falling damage is simulated) */
    protected void m_5625_(float fallDistance) {
    }

    /** thunderHit */
    public void m_8038_(net.minecraft.server.level.ServerLevel level, LightningBolt bolt) {
        m_20254_(8);
    }

    /** startSeenByPlayer */
    public void m_6457_(net.minecraft.server.level.ServerPlayer player) {
    }

    /** stopSeenByPlayer */
    public void m_6452_(net.minecraft.server.level.ServerPlayer player) {
    }

    /** a yes/no property subclasses may answer (false by default) */
    public boolean m_264410_() {
        return false;
    }

    /** maxUpStep */
    public float m_274421_() {
        return maxUpStep;
    }

    /** setMaxUpStep */
    public void m_274367_(float height) {
        this.maxUpStep = height;
    }

    /** view scale used by renderers */
    public double m_20968_(@Nullable Entity looking) {
        return 1.0D;
    }

    /** getLightLevelDependentMagicValue */
    public float m_213856_() {
        return 1.0F;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + m_7755_().getString() + " @ " + x + "," + y + "," + z + "]";
    }

    /** how a rider is placed: accept(rider, x, y, z) */
    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity rider, double x, double y, double z);
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
