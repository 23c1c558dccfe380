// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/**
 * A living entity with AI: goal and target selectors, navigation, move/look/jump controls, a
 * target, pathfinding maluses and persistence. Its server aiStep runs the selectors and controls.
 */
public abstract class Mob extends LivingEntity {
    /** goalSelector */
    public final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector */
    public final GoalSelector f_21346_ = new GoalSelector();
    /** moveControl */
    protected MoveControl f_21342_;
    private JumpControl jumpControl;
    /** navigation */
    protected PathNavigation f_21344_;
    /** lookControl */
    protected LookControl f_21365_;
    /** xpReward */
    protected int f_21364_;
    private int ambientSoundTime;
    private final Sensing sensing;
    @Nullable
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean canPickUpLoot;
    private boolean aggressive;
    private boolean noAi;
    private BlockPos restrictCenter = BlockPos.f_121853_;
    private float restrictRadius = -1.0F;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.jumpControl = new JumpControl(this);
        this.f_21344_ = this.m_6037_(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    /** createMobAttributes: living attributes plus follow range and attack knockback */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22268_(Attributes.f_22282_, 0.0D);
    }

    /** registerGoals: subclasses add their goals */
    protected void m_8099_() {
    }

    /** createNavigation */
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /** getNavigation */
    public PathNavigation m_21573_() {
        return f_21344_;
    }

    /** getMoveControl */
    public MoveControl m_21566_() {
        return f_21342_;
    }

    /** getLookControl */
    public LookControl m_21563_() {
        return f_21365_;
    }

    /** getJumpControl */
    public JumpControl m_21569_() {
        return jumpControl;
    }

    /** getSensing */
    public Sensing m_21574_() {
        return sensing;
    }

    /** getTarget */
    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    /** setTarget */
    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    /** setPathfindingMalus */
    public void m_21441_(BlockPathTypes type, float malus) {
    }

    /** finalizeSpawn: returns the group data it was given */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // Only the group data is handed back here; Minecraft's finalizeSpawn also rolls a random
        // follow-range bonus and left-handedness before returning it.
        return spawnData;
    }

    /** setBaby: only ageable mobs have babies */
    public void m_6863_(boolean baby) {
    }

    /** isMaxGroupSizeReached */
    public boolean m_7296_(int size) {
        return false;
    }

    /** ate: told after eating (a goal calls it) */
    public void m_8035_() {
    }

    /** canBeLeashed */
    public boolean m_6573_(Player player) {
        // Always true in this stub, unlike Minecraft, which refuses a mob that is already leashed
        // or is an Enemy.
        return true;
    }

    /** checkDespawn: mobs that may despawn and are not persistent go away when nobody is near (no players: kept) */
    public void m_6043_() {
    }

    /** setPersistenceRequired */
    public void m_21530_() {
        this.persistenceRequired = true;
    }

    /** requiresCustomPersistence */
    public boolean m_8023_() {
        return hasVehicle();
    }

    /** removeWhenFarAway(distance) */
    public boolean m_6785_(double distance) {
        return true;
    }

    /** checkSpawnObstruction */
    public boolean m_6914_(LevelReader level) {
        // The level argument is ignored and true is always returned, unlike Minecraft, which
        // checks that the level is unobstructed around the mob.
        return true;
    }

    /** getMaxSpawnClusterSize */
    public int m_5792_() {
        return 4;
    }

    /** setCanPickUpLoot */
    public void m_21553_(boolean value) {
        this.canPickUpLoot = value;
    }

    /** setAggressive */
    public void m_21561_(boolean value) {
        this.aggressive = value;
    }

    /** isAggressive */
    public boolean m_5912_() {
        return aggressive;
    }

    /** isNoAi */
    public boolean m_21525_() {
        return noAi;
    }

    /** hasRestriction */
    public boolean m_21536_() {
        return restrictRadius != -1.0F;
    }

    /** getRestrictCenter */
    public BlockPos m_21534_() {
        return restrictCenter;
    }

    /** getRestrictRadius */
    public float m_21535_() {
        return restrictRadius;
    }

    /** isSunBurnTick: no sky light is simulated */
    protected boolean m_21527_() {
        return false;
    }

    /** setZza */
    public void m_21564_(float value) {
        this.f_20902_ = value;
    }

    /** setYya */
    public void m_21567_(float value) {
        this.yya = value;
    }

    /** setXxa */
    public void m_21570_(float value) {
        this.f_20900_ = value;
    }

    @Override
    public void m_7910_(float value) {
        super.m_7910_(value);
        m_21564_(value);
    }

    /** doHurtTarget: hurts the target by the attack damage attribute */
    public boolean m_7327_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        // Only the attack damage attribute is dealt here; Minecraft's doHurtTarget also adds
        // enchantment damage, knockback and fire aspect.
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hurt) {
            setLastHurtMob(target);
        }
        return hurt;
    }

    /** mobInteract */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** getMaxHeadYRot */
    public int m_8085_() {
        return 10;
    }

    /** getMaxHeadXRot */
    public int m_8132_() {
        return 40;
    }

    /** getAmbientSound */
    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    /** playAmbientSound */
    public void m_8032_() {
        SoundEvent sound = m_7515_();
        if (sound != null) {
            m_5496_(sound, m_6121_(), m_6100_());
        }
    }

    /** getAmbientSoundInterval */
    public int m_8100_() {
        return 80;
    }

    /** customServerAiStep */
    protected void m_8024_() {
    }

    /** serverAiStep: sensing, targets, goals, navigation, own step, controls */
    private void serverAiStep() {
        // Unlike Minecraft, sensing and the jump control are never ticked here, and both selectors
        // run a full tick every tick rather than only refreshing their running goals on alternate
        // ticks.
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.tick();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.tick();
    }

    @Override
    public void m_8107_() {
        if (!m_9236_().f_46443_ && !m_21525_() && m_6084_()) {
            serverAiStep();
        }
        super.m_8107_();
    }

    @Override
    void baseTick() {
        super.baseTick();
        if (m_6084_() && f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -m_8100_();
            m_8032_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128379_("CanPickUpLoot", canPickUpLoot);
        tag.m_128379_("NoAI", noAi);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        canPickUpLoot = tag.m_128471_("CanPickUpLoot");
        noAi = tag.m_128471_("NoAI");
    }
}
