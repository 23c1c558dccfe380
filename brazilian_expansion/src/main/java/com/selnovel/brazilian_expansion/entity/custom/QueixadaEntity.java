package com.selnovel.brazilian_expansion.entity.custom;

import com.selnovel.brazilian_expansion.entity.FollowLeaderGoal;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.ai.AnimalLeaveWater;
import com.selnovel.brazilian_expansion.entity.ai.QueixadaBreakFenceGoal;
import com.selnovel.brazilian_expansion.entity.ai.QueixadaEatGoal;
import com.selnovel.brazilian_expansion.entity.ai.QueixadaGroup;
import com.selnovel.brazilian_expansion.entity.ai.QueixadaGroupManager;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.ModItems;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class QueixadaEntity extends Animal implements NeutralMob, GeoEntity
{
  /**
   * Each accessor here needs a default in m_8097_ before it is read. These flags are what the
   * animation predicates read, so the client sees them through this data.
   */
  private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(QueixadaEntity.class, EntityDataSerializers.f_135028_);
  private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(QueixadaEntity.class, EntityDataSerializers.f_135035_);
  private static final EntityDataAccessor<Boolean> IS_LAYING_DOWN = SynchedEntityData.m_135353_(QueixadaEntity.class, EntityDataSerializers.f_135035_);
  private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(QueixadaEntity.class, EntityDataSerializers.f_135035_);
  private static final EntityDataAccessor<Boolean> EATING = SynchedEntityData.m_135353_(QueixadaEntity.class, EntityDataSerializers.f_135035_);
  private int eatingAnimationTimeout = 0;
  /**
   * Shared by TemptGoal and m_6898_, so a change here changes both what tempts and what m_6898_
   * accepts.
   */
  public static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(
      Items.f_42619_,
      Items.f_42620_,
      Items.f_42732_,
      Items.f_42410_,
      ModItems.GUARANA_BRUSH.get() // Guaraná
  );
  /**
   * Counted down only by QueixadaSleepGoal.m_8036_, once per call that gets past its first checks.
   * Saved as "SleepCooldown".
   */
  private int sleepCooldown = 0;
  /**
   * Counts ticks while m_5803_() is true. At exactly 20 the laying-down flag is set. It is not
   * saved, so it restarts at 0 after a reload.
   */
  private int sleepTimer = 0;
  /**
   * Ticks left on the escape speed. m_8107_ puts base speed back to 0.3 when this reaches 0.
   */
  private int speedBoostTicks = 0;
  private boolean wasSleeping = false;
  /**
   * Set to 10 by m_7327_ and counted down in m_8107_, which clears ATTACKING at 0.
   */
  private int attackAnimationTimeout = 0;
  private int checkForBabiesTimer = 0;
  /**
   * Not saved. updateGroupBehavior looks a group up again while this is null.
   */
  private QueixadaGroup group;
  /**
   * Saved as "RunningAway". While true, updateGroupBehavior runs performEscapeBehavior and skips
   * leader chasing.
   */
  private boolean isRunningAway = false;



  public QueixadaGroup getGroup()
  {
    return this.group;
  }

  public void setGroup(QueixadaGroup group)
  {
    this.group = group;
  }

  public boolean isRunningAway()
  {
    return this.isRunningAway;
  }

  public void setRunningAway(boolean runningAway)
  {
    this.isRunningAway = runningAway;
  }

  // Timer para atualização de grupo
  private int groupUpdateTimer = 0;
  /**
   * groupUpdateTimer paces updateGroupBehavior to every 20 ticks. This one counts those updates
   * and runs checkLeaderDistance every 40 of them, i.e. every 800 ticks, starting with the first
   * update.
   */
  private int leaderDistanceCheckTimer = 0;
  private boolean chasingLeader = false;
  /**
   * Decremented once per performLeaderChaseBehavior call, which happens at most once per group
   * update (20 ticks). A value of 200 therefore lasts up to 4000 ticks.
   */
  private int chaseLeaderTimeout = 0;
  /**
   * The amount of time remaining this entity should stay angry.
   */
  private int remainingPersistentAngerTime;
  /**
   * Neither anger field is written in m_7380_, so both come back as 0 and null after a reload.
   */
  @Nullable
  private UUID persistentAngerTarget;
  private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

  public QueixadaEntity(EntityType<? extends Animal> type, Level level)
  {
    super((EntityType)type, level);
  }

  /**
   * The first argument to m_25352_ orders goals, and lower numbers win. FollowLeaderGoal and
   * AvoidEntityGoal share 4; QueixadaBreakFenceGoal and TemptGoal share 6.
   */
  protected void m_8099_()
  {
    this.f_21345_.m_25352_(1, new AnimalLeaveWater(this));
    this.f_21345_.m_25352_(2, new QueixadaSleepGoal(this));
    this.f_21345_.m_25352_(3, new QueixadaEatGoal(this));
    this.f_21345_.m_25352_(6, new QueixadaBreakFenceGoal(this, 1.0D, 0.7F));
    this.f_21345_.m_25352_(4, new FollowLeaderGoal(this));
    this.f_21345_.m_25352_(5, new BreedGoal(this, 1.0D));
    this.f_21345_.m_25352_(6, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));
    this.f_21345_.m_25352_(7, new FollowParentGoal(this, 0.8D));
    this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.7D));
    this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6.0F));
    this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
    this.f_21345_.m_25352_(4, new AvoidEntityGoal(
        this,
        JaguarEntity.class,
        15.0F,
        1.5D,
        2.0D,
        (livingEntity) -> EntitySelector.f_20406_.test(livingEntity) && !livingEntity.m_20163_()
    ));
    // MeleeAttackGoal comes right after breaking fences and tempting, so the stroll and look
    // goals do not preempt it.
    this.f_21345_.m_25352_(7, new MeleeAttackGoal(this, 1.5D, true));
    this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[]{QueixadaEntity.class}));
    this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Zombie.class, true));
    this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Husk.class, true));
    this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, ZombieVillager.class, true));
    // A player is picked only if it equals m_21188_() or its m_20148_() matches the stored anger
    // target. Other players are left alone.
    this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, (entity) ->
        m_21188_() == entity || m_6120_() != null && m_6120_().equals(entity.m_20148_())
    ));
    // Checked once, when this method runs. A later change of m_6162_() neither adds nor removes
    // these goals, so adults carry two target goals per zombie type, with different numbers and
    // flags.
    if (!m_6162_()) {
      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Zombie.class, false));
      this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Husk.class, false));
      this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, ZombieVillager.class, false));
    }

  }


  /**
   * All three checks must pass. The entity type, spawn type and random source are not used.
   */
  public static boolean checkTerraSpawnRules(EntityType<? extends Animal> type, LevelAccessor levelAccessor, MobSpawnType mobType, BlockPos pos, RandomSource randomSource) {
    return levelAccessor.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) &&
        levelAccessor.m_6425_(pos).m_76178_() &&
        levelAccessor.m_6425_(pos.m_7495_()).m_76178_();
  }

  /**
   * Alerts every adult QueixadaEntity in the area, whether or not it belongs to this group, and
   * skips group.shouldAttack(). Alerted members do not pass the alert on, since no m_6469_ runs
   * for them.
   */
  public void alertNearbyQueixadas(LivingEntity attacker) {
    if (this.m_9236_().f_46443_) return;

    // Alertar queixadas adultos próximos
    AABB alertArea = this.m_20191_().m_82400_(16.0);

    List<QueixadaEntity> nearbyQueixadas = this.m_9236_().m_6443_(
        QueixadaEntity.class,
        alertArea,
        entity -> entity != this && entity.m_6084_() && !entity.m_6162_()
    );

    // Fleeing and chasing are cleared first. Otherwise updateGroupBehavior would keep steering the
    // member away from the attacker on its next update.
    for (QueixadaEntity queixada : nearbyQueixadas) {
      // FORÇAR todos os queixadas próximos a atacar o mesmo alvo
      queixada.setRunningAway(false);
      queixada.setChasingLeader(false);

      // Definir o alvo
      queixada.m_6710_(attacker);
      queixada.m_6703_(attacker);
      queixada.m_6925_(attacker.m_20148_());
    }
  }

  // Estado de perseguição do líder
  public boolean isChasingLeader() {
    return this.chasingLeader;
  }

  public void setChasingLeader(boolean chasing) {
    this.chasingLeader = chasing;
  }



  // Chamado quando o queixada é acordado por uma ameaça
  private void wakeUpFromThreat() {
    // Does nothing unless m_5803_() is true. A leader chase starts only with a group whose leader
    // is too far.
    if (this.m_5803_()) {
      // Acordar
      this.setSleeping(false);
      this.setLayingDown(false);
      this.sleepTimer = 0;
      this.sleepCooldown = 1200; // 1 minuto de cooldown

      if (group != null) {
        // Se o líder está longe, perseguir o líder
        if (group.isLeaderTooFar(this)) {
          this.setChasingLeader(true);
          this.chaseLeaderTimeout = 200; // 10 segundos
        }
      }
    }
  }

  /**
   * Reacts only if super.m_6469_ returns true, f_46443_ is false and the source's m_7639_() is a
   * LivingEntity; other damage gets no response. For a young queixada the target set here is
   * cleared again by updateBabyBehavior on the next m_8107_.
   */
  @Override
  public boolean m_6469_(DamageSource source, float amount) {
    boolean hurt = super.m_6469_(source, amount);

    if (hurt && !this.m_9236_().f_46443_) {
      Entity attacker = source.m_7639_();
      if (attacker instanceof LivingEntity) {
        LivingEntity livingAttacker = (LivingEntity)attacker;

        // Cancelar fuga
        this.setRunningAway(false);
        this.setChasingLeader(false);

        // Definir o atacante como alvo
        this.m_6710_(livingAttacker);
        this.m_6703_(livingAttacker);
        this.m_6925_(livingAttacker.m_20148_());

        // Alertar grupo
        alertNearbyQueixadas(livingAttacker);

        // Acordar se estiver dormindo
        if (this.m_5803_()) {
          this.wakeUpFromThreat();
        }
      }
    }

    return hurt;
  }


  private boolean shouldIgnoreThreat(Entity attacker) {
    // Queixadas jovens sempre ignoram ameaças
    if (this.m_6162_()) return true;

    // Verificar se é uma ameaça fraca (zumbi, etc)
    return isWeakThreat(attacker);
  }

  private boolean isWeakThreat(Entity attacker) {
    if (!(attacker instanceof LivingEntity)) return false;

    // Verificar se é zumbi ou similar
    if (attacker instanceof Zombie || attacker instanceof Husk || attacker instanceof ZombieVillager) {
      // Só é considerado fraco se o grupo está em condição de atacar
      return group != null && group.shouldAttack();
    }

    return false;
  }

  private boolean isRealThreat(Entity attacker) {
    if (!(attacker instanceof LivingEntity)) return false;

    // Jogadores
    if (attacker instanceof Player) {
      Player player = (Player)attacker;
      return !player.m_7500_(); // Ignorar jogadores em modo criativo
    }

    // Saqueadores
    if (attacker instanceof Pillager) return true;

    // Zumbis só são ameaça sem grupo ou quando o grupo deve recuar
    if (attacker instanceof Zombie || attacker instanceof Husk || attacker instanceof ZombieVillager) {
      return group == null || group.shouldRetreat();
    }

    // Outros mobs são ameaças
    return true;
  }

  /**
   * The ServerLevel cast for m_21666_ holds only when f_46443_ is false, so that call must stay
   * inside its check.
   */
  public void m_8107_() {
    super.m_8107_();

    if (this.attackAnimationTimeout > 0) {
      this.attackAnimationTimeout--;
      if (this.attackAnimationTimeout <= 0) {
        this.setAttacking(false);
      }
    }

    // No servidor
    if (!this.m_9236_().f_46443_) {
      // Atualizar a raiva persistente
      this.m_21666_((ServerLevel)this.m_9236_(), true);
    }

    // Comportamento de bebês
    if (this.m_6162_()) {
      this.updateBabyBehavior();
    }

    // Gerenciar boost de velocidade
    if (this.speedBoostTicks > 0) {
      this.speedBoostTicks--;

      // 0.3 must match the base speed in createAttributes, or an ended boost leaves a different
      // speed.
      if (this.speedBoostTicks <= 0) {
        // Resetar a velocidade quando o boost acabar
        this.m_21051_(Attributes.f_22279_).m_22100_(0.3D);
      }}

    // Sprinting is dropped only when not fleeing and with no target.
    if (!this.isRunningAway() && this.m_20142_() && this.m_5448_() == null) {
      this.m_6858_(false); // Parar o sprint automático se não estiver fugindo
    }

    // The jaguar scan runs every tick, not on the 20-tick group cadence. handleJaguarThreat and
    // its group alerts therefore repeat every tick while a jaguar is in range.
    if (!this.m_9236_().m_5776_()) {
      LivingEntity jaguarThreat = findNearbyJaguar();
      if (jaguarThreat != null && jaguarThreat.m_6084_()) {
        handleJaguarThreat(jaguarThreat);
      }
    }

    // Atualizar comportamento de grupo a cada 20 ticks (1 segundo)
    if (!this.m_9236_().m_5776_() && this.groupUpdateTimer++ % 20 == 0) {
      // Reached on the first tick, when the timer is 0, and then on every 20th tick.
      this.updateGroupBehavior();
    }

    // Lógica de sono
    if (this.m_5803_()) {
      // While asleep, navigation is stopped and motion zeroed every tick, so no goal moves it.
      this.sleepTimer++;
      // Laying down waits 20 ticks so sleepPredicate can play "down" first.
      if (this.sleepTimer == 20 && !this.isLayingDown()) {
        this.setLayingDown(true);
      }
      this.m_21573_().m_26573_();
      this.m_20256_(Vec3.f_82478_);
    } else if (this.wasSleeping) {
      this.sleepTimer = 0;
      this.setLayingDown(false);
      this.wasSleeping = false;
    }

    // Keeps this tick's state so the reset branch above runs once, on the first tick after sleep
    // ends.
    this.wasSleeping = this.m_5803_();
  }

  /**
   * Young ones never attack. With a group that should not attack and m_21188_() null, this returns
   * false and starts fleeing instead. A set m_21188_() overrides the group decision.
   */
  @Override
  public boolean m_7327_(Entity target) {
    // Jovens não atacam
    if (this.m_6162_()) {
      return false;
    }

    // Verificar se deve atacar baseado no grupo
    boolean shouldAttack = group == null || group.shouldAttack() || m_21188_() != null;

    if (!shouldAttack) {
      // Grupo não deve atacar, então fugir ao invés
      this.setRunningAway(true);
      return false;
    }

    // The flag and the 10-tick timer are set before super.m_7327_, so the animation plays even if
    // the hit fails.
    this.setAttacking(true);
    this.attackAnimationTimeout = 10; // 0.5 segundos de animação de ataque

    // Alertar grupo sobre o ataque
    if (group != null && target instanceof LivingEntity) {
      group.setTarget((LivingEntity)target);
    }

    return super.m_7327_(target);
  }


  /**
   * Group removal comes before super.m_142687_. Entities without a group skip the manager call.
   */
  @Override
  public void m_142687_(RemovalReason reason) {
    // Notificar o gerenciador de grupos sobre a remoção
    if (group != null) {
      QueixadaGroupManager.removeFromGroup(this);
    }

    super.m_142687_(reason);
  }

  // Métodos para lidar com bebês
  private void updateBabyBehavior() {
    // Runs every tick for young ones. Beyond 8 blocks from a living adult leader, the path is
    // re-issued each tick.
    if (this.group != null && !this.isRunningAway()) {
      QueixadaEntity leader = this.group.getLeader();

      // Bebês seguem o líder normalmente
      if (leader != null && leader.m_6084_() && !leader.m_6162_()) {
        double distanceToLeader = this.m_20270_(leader);

        // Se estão longe do líder, seguir
        if (distanceToLeader > 8.0) {
          Vec3 leaderPos = leader.m_20182_();
          this.m_21573_().m_26519_(leaderPos.f_82479_, leaderPos.f_82480_, leaderPos.f_82481_, 1.2);
        }
      }
    }

    // Bebês não atacam
    if (this.m_5448_() != null) {
      // Dropping any target every tick is what keeps young ones from fighting, whatever set it.
      this.m_6710_(null);
    }
  }

  public boolean m_6898_(ItemStack stack) {
    return FOOD_ITEMS.test(stack);
  }

  /**
   * Keys must match those read in m_7378_. sleepTimer, the attack timer, the group and the anger
   * fields are not stored.
   */
  public void m_7380_(CompoundTag compound) {
    super.m_7380_(compound);
    compound.m_128379_("Sleeping", this.m_5803_());
    compound.m_128379_("LayingDown", this.isLayingDown());
    compound.m_128405_("Variant", this.getVariant());
    compound.m_128405_("SleepCooldown", this.sleepCooldown);
    compound.m_128379_("ChasingLeader", this.chasingLeader);
    compound.m_128379_("Eating", this.isEating());
    compound.m_128405_("ChaseTimeout", this.chaseLeaderTimeout);
    compound.m_128379_("RunningAway", this.isRunningAway);
    compound.m_128405_("SpeedBoostTicks", this.speedBoostTicks);
  }

  public void m_7378_(CompoundTag compound) {
    super.m_7378_(compound);
    this.setVariant(compound.m_128451_("Variant"));
    this.setSleeping(compound.m_128471_("Sleeping"));
    this.setLayingDown(compound.m_128471_("LayingDown"));
    this.sleepCooldown = compound.m_128451_("SleepCooldown");
    this.setEating(compound.m_128471_("Eating"));
    this.chasingLeader = compound.m_128471_("ChasingLeader");
    this.chaseLeaderTimeout = compound.m_128451_("ChaseTimeout");
    this.setRunningAway(compound.m_128471_("RunningAway"));
    this.speedBoostTicks = compound.m_128451_("SpeedBoostTicks");
    // Restaurar velocidade base após carregar se o boost acabou
    if (this.speedBoostTicks <= 0) {
      // With no boost left, speed goes back to the 0.3 base so a boost cannot outlive the reload.
      this.m_21051_(Attributes.f_22279_).m_22100_(0.3D);
    }
  }

  protected void m_8097_()
  {
    super.m_8097_();
    this.f_19804_.m_135372_(DATA_VARIANT, 0);
    this.f_19804_.m_135372_(SLEEPING, false);
    this.f_19804_.m_135372_(IS_LAYING_DOWN, false);
    this.f_19804_.m_135372_(EATING, false);
    this.f_19804_.m_135372_(ATTACKING, false);
  }

  public boolean m_5803_() {
    return this.f_19804_.m_135370_(SLEEPING).booleanValue();
  }

  public void setSleeping(boolean sleeping) {
    this.f_19804_.m_135381_(SLEEPING, Boolean.valueOf(sleeping));
  }

  public boolean isLayingDown() {
    return this.f_19804_.m_135370_(IS_LAYING_DOWN).booleanValue();
  }

  public void setLayingDown(boolean layingDown) {
    this.f_19804_.m_135381_(IS_LAYING_DOWN, Boolean.valueOf(layingDown));
  }

  public boolean isAttacking() {
    return this.f_19804_.m_135370_(ATTACKING).booleanValue();
  }

  public void setAttacking(boolean attacking) {
    this.f_19804_.m_135381_(ATTACKING, Boolean.valueOf(attacking));
  }

  public boolean isEating() {
    return this.f_19804_.m_135370_(EATING).booleanValue();
  }

  public void setEating(boolean eating) {
    this.f_19804_.m_135381_(EATING, Boolean.valueOf(eating));
    if (eating) {
      this.eatingAnimationTimeout = 20; // 1 segundo
    }
  }



  // Método chamado quando um líder grita alerta de fuga
  public void onGroupRetreatAlert(QueixadaEntity alertingMember, LivingEntity attacker) {
    // Fugir mesmo se já estiver fugindo (pode atualizar alvo)
    if (group != null && group.shouldRetreat()) {
      // Reached only with a group that reports shouldRetreat(). A null attacker leaves the old
      // target in place.
      this.setRunningAway(true);
      this.setChasingLeader(false);

      // Adultos ganham velocidade extra
      if (!this.m_6162_()) {
        // Only adults are boosted here. performEscapeBehavior still boosts every member that flees
        // with a target, on each group update.
        this.boostEscapeSpeed();
      }

      // Atualizar alvo se tiver um
      if (attacker != null) {
        this.m_6710_(attacker);
      }
    } else {
      // Se não deve mais fugir, parar de fugir
      if (this.isRunningAway()) {
        // Without a retreat, a member that is already fleeing stops.
        this.stopFleeing();
      }
    }

    // Acordar se estiver dormindo
    if (this.m_5803_()) {
      this.wakeUpFromThreat();
    }
  }



  // Método para verificar se deve fugir do Jaguar baseado no tamanho do grupo
  private boolean shouldFleeFromJaguar() {
    // With a group, it flees at 0–2 adults and stands at 3 or more. Without a group, it always
    // flees.
    if (group == null) return true; // Se não tem grupo, fugir sozinho

    // Contar adultos no grupo
    int adultCount = group.getAdultCount();

    // Fugir se tiver menos de 3 adultos (precisando pelo menos de 3 para ficar e atacar)
    return adultCount < 3;
  }

  /**
   * Matches by substring of the type string and description id, so any entity type containing
   * "jaguar" or "onca" counts, not only JaguarEntity. The "predator"/"big_cat" test uses the id
   * without lowercasing. Entities with m_6162_() true are skipped. The first match in list order
   * is returned, not the nearest; null when none.
   */
  private LivingEntity findNearbyJaguar() {
    AABB searchArea = this.m_20191_().m_82400_(16.0);

    List<LivingEntity> nearbyEntities = this.m_9236_().m_6443_(
        LivingEntity.class,
        searchArea,
        entity -> {
          // Verificações básicas se a entidade é válida
          if (entity == null || !entity.m_6084_() || entity.m_6162_()) {
            return false;
          }

          String entityName = entity.m_6095_().toString().toLowerCase();
          String descriptionId = entity.m_6095_().m_20675_().toLowerCase();

          // Padrões para detectar jaguar
          boolean isJaguar = entityName.contains("jaguar") ||
              entityName.contains("onca") ||
              descriptionId.contains("jaguar") ||
              descriptionId.contains("onca") ||
              (entity.m_6095_().m_20675_().contains("predator") &&
                  entity.m_6095_().m_20675_().contains("big_cat"));

          return isJaguar && entity.m_6084_();
        }
    );

    // Retorna a primeira entidade encontrada que seja um jaguar
    return nearbyEntities.isEmpty() ? null : nearbyEntities.get(0);
  }

  // Método para debug
  private void debugJaguarBehavior(LivingEntity jaguar, boolean shouldFlee) {
    // handleJaguarThreat runs every tick while a jaguar is found, so this prints every tick.
    if (!this.m_9236_().m_5776_()) {
      String groupStatus = group != null ?
          group.getAdultCount() + " adultos" : "null";
      System.out.println("Queixada " + this.m_20148_() +
          " detectou Jaguar: " + (jaguar != null) +
          ", Grupo: " + groupStatus +
          ", Deve fugir: " + shouldFlee);
    }
  }


  // Método principal para lidar com o Jaguar
  private void handleJaguarThreat(LivingEntity jaguar) {
    // Runs every tick while findNearbyJaguar returns one, so the group alerts below repeat each
    // tick.
    boolean shouldFlee = shouldFleeFromJaguar();

    // Debug
    debugJaguarBehavior(jaguar, shouldFlee);

    if (shouldFlee) {
      // Grupo pequeno (< 3 adultos) - FUGIR

      // Ativar fuga
      this.setRunningAway(true);
      // The jaguar is made the target even when fleeing. performEscapeBehavior steers away from
      // the current target and stops fleeing when there is none.
      this.m_6710_(jaguar);
      this.m_6703_(jaguar);

      // Bebês ganham velocidade extra de fuga
      if (this.m_6162_()) {
        // Only young ones are boosted here. Fleeing adults get the boost from
        // performEscapeBehavior.
        this.boostEscapeSpeed();
      }

      // Alertar grupo para fugir
      if (group != null) {
        group.alertGroupToFlee(this, jaguar);
      }

    } else {
      // Grupo grande (>= 3 adultos) - ATACAR

      // Cancelar fuga
      this.setRunningAway(false);

      // Este queixada também ataca
      this.m_6710_(jaguar);
      this.m_6703_(jaguar);

      // Alertar grupo para atacar
      if (group != null) {
        group.alertGroupToAttack(this, jaguar);
      }
    }

    // Acordar se estiver dormindo
    if (this.m_5803_()) {
      this.wakeUpFromThreat();
    }
  }


  // Método para proteger bebês durante fuga
  private void protectBabiesDuringEscape(LivingEntity jaguar) {
    if (group == null) return;

    List<QueixadaEntity> babies = group.getBabies();
    if (!babies.isEmpty() && !this.m_6162_()) {
      Vec3 jaguarPos = jaguar.m_20182_();
      Vec3 babiesCenter = calculateGroupCenter(babies);

      if (babiesCenter != null) {
        // Posição a 3 blocos do centro dos bebês, no lado oposto ao jaguar
        Vec3 defensePosition = babiesCenter.m_82549_(
            babiesCenter.m_82546_(jaguarPos).m_82541_().m_82490_(3.0)
        );

        this.m_21573_().m_26519_(defensePosition.f_82479_, defensePosition.f_82480_, defensePosition.f_82481_, 1.0);
      }
    }
  }

  // Método para proteger bebês atacando
  private void protectBabiesByDefending(LivingEntity jaguar) {
    if (group == null) return;

    List<QueixadaEntity> babies = group.getBabies();
    if (!babies.isEmpty() && !this.m_6162_()) {
      // 25% de chance de ir até o bebê mais próximo
      if (this.m_217043_().m_188503_(4) == 0) {
        QueixadaEntity nearestBaby = findNearestBaby();
        if (nearestBaby != null && this.m_20270_(nearestBaby) > 5.0) {
          this.m_21573_().m_5624_(nearestBaby, 1.0);
        }
      }
    }
  }

  // Método auxiliar para encontrar o bebê mais próximo
  private QueixadaEntity findNearestBaby() {
    if (group == null) return null;

    List<QueixadaEntity> babies = group.getBabies();
    if (babies.isEmpty()) return null;

    QueixadaEntity nearest = null;
    double nearestDistance = Double.MAX_VALUE;

    for (QueixadaEntity baby : babies) {
      double distance = this.m_20270_(baby);
      if (distance < nearestDistance) {
        nearest = baby;
        nearestDistance = distance;
      }
    }

    return nearest;
  }

  // Método auxiliar para calcular centro do grupo
  private Vec3 calculateGroupCenter(List<QueixadaEntity> entities) {
    if (entities.isEmpty()) return null;

    double x = 0, y = 0, z = 0;
    for (QueixadaEntity entity : entities) {
      x += entity.m_20185_();
      y += entity.m_20186_();
      z += entity.m_20189_();
    }

    return new Vec3(x / entities.size(), y / entities.size(), z / entities.size());
  }

  // Método para quando um membro do grupo grita alerta de fuga
  public void onGroupFleeAlert(QueixadaEntity alertingMember, LivingEntity threat) {
    // Sempre fugir
    this.setRunningAway(true);
    // Flees without the shouldRetreat() check that onGroupRetreatAlert makes.
    this.setChasingLeader(false);
    this.m_6710_(threat);
    this.m_6703_(threat);

    // Acordar se estiver dormindo
    if (this.m_5803_()) {
      this.wakeUpFromThreat();
    }
  }

  // Método para quando um membro do grupo grita alerta de ataque
  public void onGroupAttackAlert(QueixadaEntity alertingMember, LivingEntity threat) {
    // Cancelar fuga e atacar
    this.setRunningAway(false);
    this.setChasingLeader(false);
    this.m_6710_(threat);
    this.m_6703_(threat);

    // Acordar se estiver dormindo
    if (this.m_5803_()) {
      this.wakeUpFromThreat();
    }
  }


  /**
   * The offspring variant comes from one roll r. r ≤ 0.05 gives 2, r ≤ 0.15 gives m_188503_(2),
   * and otherwise m_188499_() picks one parent's variant. A mate that is not a QueixadaEntity
   * copies this parent's variant.
   */
  @Nullable
  public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
    QueixadaEntity queixadaEntity = ModEntities.QUEIXADA.get().m_20615_(level);
    if (mate instanceof QueixadaEntity otherParent) {
      RandomSource random = this.m_217043_();
      float mutationChance = random.m_188501_();

      if (mutationChance <= 0.05f) {
        queixadaEntity.setVariant(2);
      } else if (mutationChance <= 0.15f) {
        // criado 10% de decendecia mista
        queixadaEntity.setVariant(random.m_188503_(2));
      } else {
        // criado 85% de chance de decendencia
        if (random.m_188499_()) {
          queixadaEntity.setVariant(this.getVariant());
        } else {
          queixadaEntity.setVariant(otherParent.getVariant());
        }
      }
    } else {
      queixadaEntity.setVariant(this.getVariant());
    }
    return queixadaEntity;
  }

  /**
   * The spawn variant comes from one roll r. r ≤ 0.01 gives 2, r ≤ 0.8 gives 1, otherwise 0. For r
   * uniform on [0,1) that is about 1%, 79% and 20%.
   */
  @javax.annotation.Nullable
  @Override
  public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @javax.annotation.Nullable SpawnGroupData spawnDataIn, @javax.annotation.Nullable CompoundTag dataTag) {

    float variantChange = this.m_217043_().m_188501_();

    if(variantChange <= 0.01){
      this.setVariant(2);
    } else if(variantChange <= 0.8f){
      this.setVariant(1);
    } else {
      this.setVariant(0);
    }

    return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
  }

  /**
   * No range check. This class only produces 0, 1 and 2, but a loaded "Variant" is stored as read.
   */
  public void setVariant(int i){
    this.f_19804_.m_135381_(DATA_VARIANT, i);
  }

  public int getVariant(){
    return this.f_19804_.m_135370_(DATA_VARIANT);
  }

  /**
   * The 0.3 base speed is written back by m_8107_ and m_7378_ when a boost ends. Change all three
   * together.
   */
  public static AttributeSupplier.Builder createAttributes() {
    return m_21183_()
        .m_22268_(Attributes.f_22276_, 10.0D)        // Vida
        .m_22268_(Attributes.f_22277_, 24.0D)        // Visão aumentada
        .m_22268_(Attributes.f_22279_, 0.3D)         // Velocidade normal
        .m_22268_(Attributes.f_22282_, 0.5D)         // Repulsão do ataque
        .m_22268_(Attributes.f_22281_, 2.0D)         // Dano
        .m_22268_(Attributes.f_22283_, 1.0D);        // Velocidade de ataque
  }

  protected void m_7355_(BlockPos pos, BlockState state) {
    this.m_5496_(SoundEvents.f_12237_, 0.15F, 1.0F);
  }

  public int m_6784_() {
    return this.remainingPersistentAngerTime;
  }

  public void m_7870_(int time) {
    this.remainingPersistentAngerTime = time;
  }

  @Nullable
  public UUID m_6120_() {
    return this.persistentAngerTarget;
  }

  public void m_6925_(@Nullable UUID target) {
    this.persistentAngerTarget = target;
  }

  public void m_6825_() {
    this.m_7870_(600);
  }

  // Método chamado quando o líder está muito longe
  public void onLeaderTooFar(QueixadaEntity leader) {
    // Se está dormindo, acordar primeiro
    if (this.m_5803_()) {
      this.wakeUpFromThreat();
      // Após acordar completamente, começar a perseguir
      this.setChasingLeader(true);
      this.chaseLeaderTimeout = 200; // 10 segundos para se aproximar
    } else if (!this.m_5912_() && !this.isRunningAway()) {
      // Se já está acordado mas não está fugindo, perseguir líder
      this.setChasingLeader(true);
      this.chaseLeaderTimeout = 200; // 10 segundos para se aproximar
    }
  }

  /**
   * Runs every 20 ticks. A missing group is only looked up on this call, and group.update() starts
   * on the next one. Fleeing takes precedence: while it is set, leader chasing is skipped.
   */
  private void updateGroupBehavior() {
    // Se não tem grupo, criar ou procurar grupo
    if (group == null) {
      group = QueixadaGroupManager.getOrCreateGroup(this);
    } else {
      // Atualizar grupo (verificar se ainda é válido)
      group.update();

      // Verificar distância do líder a cada 40 atualizações de grupo
      if (this.leaderDistanceCheckTimer++ % 40 == 0) {
        this.checkLeaderDistance();
      }

      // Apenas para seguidores
      if (group.getLeader() != null && !this.equals(group.getLeader())) {
        // Se o líder parou de fugir mas você ainda está, considere parar também
        if (this.isRunningAway && !group.getLeader().isRunningAway()) {
          // A follower whose leader has stopped fleeing keeps fleeing only while its target is
          // within 20 blocks.
          if (m_5448_() == null ||  m_20270_(m_5448_()) > 20) {
            this.stopFleeing();
          }
        }

        // Se o grupo não precisa mais fugir e você está fugindo
        if (this.isRunningAway && group.shouldAttack()) {
          this.stopFleeing();
        }
      }

    }

    // Lógica de fuga individual
    if (this.isRunningAway) {
      this.performEscapeBehavior();
      return;
    }

    // Lógica de perseguir o líder
    if (this.chasingLeader) {
      this.performLeaderChaseBehavior();
    }

  }

  // Verificar distância do líder
  private void checkLeaderDistance() {
    // Uses the same 10-block limit as performLeaderChaseBehavior, which ends the chase once within
    // it.
    if (group == null || this.equals(group.getLeader())) return;

    QueixadaEntity leader = group.getLeader();
    if (leader == null || !leader.m_6084_()) return;

    double distance = this.m_20270_(leader);
    if (distance > 10.0) {
      // Líder muito longe, acordar se necessário e perseguir
      this.onLeaderTooFar(leader);
    }
  }

  /**
   * The timeout is checked before it is decremented, so 200 allows 200 chase steps. Each step
   * re-issues the path to the leader's current position with sprinting on.
   */
  private void performLeaderChaseBehavior() {
    if (this.chaseLeaderTimeout <= 0) {
      // Timeout - parar de perseguir
      this.setChasingLeader(false);
      this.m_6858_(false);
      return;
    }

    this.chaseLeaderTimeout--;

    QueixadaEntity leader = group != null ? group.getLeader() : null;
    if (leader == null || !leader.m_6084_()) {
      // Líder não existe mais
      this.setChasingLeader(false);
      this.m_6858_(false);
      return;
    }

    double distance = this.m_20270_(leader);
    if (distance <= 10.0) {
      // Já está perto o suficiente
      this.setChasingLeader(false);
      this.m_21573_().m_26573_();
      this.m_6858_(false);
      return;
    }

    // Se está fugindo e o líder não está mais fugindo, parar a fuga
    if (this.isRunningAway() && leader != null && !leader.isRunningAway()) {
      this.setRunningAway(false);
    }

    // Mover em direção ao líder
    Vec3 leaderPos = leader.m_20182_();
    double chaseSpeed = this.isRunningAway() ? 2.0 : 1.5;

    this.m_21573_().m_26519_(leaderPos.f_82479_, leaderPos.f_82480_, leaderPos.f_82481_, chaseSpeed);
    this.m_6858_(true);
  }




  // Método para ser chamado quando um membro do grupo atacar
  public void onGroupAlert(QueixadaEntity alertingMember) {
    // Se o alerta veio do líder, fugir
    if (group != null && alertingMember.equals(group.getLeader())) {
      // Only alerts from the current leader count. The leader's target is copied as is; if it is
      // null, the next performEscapeBehavior stops fleeing at once.
      this.setRunningAway(true);
      this.m_6710_(alertingMember.m_5448_()); // Definir o mesmo alvo
    }
  }


  /**
   * Runs on each group update while fleeing. The escape point lies 25 out, on the side away from
   * the target. If that block or the one above fails m_46859_(), a turned direction 20 out is used
   * without checking.
   */
  private void performEscapeBehavior() {
    LivingEntity target = this.m_5448_();

    if (target == null) {
      this.stopFleeing();
      return;
    }

    Vec3 awayFromTarget = this.m_20182_().m_82546_(target.m_20182_()).m_82541_();
    Vec3 escapePos = this.m_20182_().m_82549_(awayFromTarget.m_82490_(25.0));

    BlockPos safePos = new BlockPos((int)escapePos.f_82479_, (int)escapePos.f_82480_, (int)escapePos.f_82481_);

    if (this.m_9236_().m_46859_(safePos) && this.m_9236_().m_46859_(safePos.m_7494_())) {
      this.m_21573_().m_26519_(escapePos.f_82479_, escapePos.f_82480_, escapePos.f_82481_, 1.2);
    } else {
      awayFromTarget = awayFromTarget.m_82524_(45.0f);
      escapePos = this.m_20182_().m_82549_(awayFromTarget.m_82490_(20.0));
      this.m_21573_().m_26519_(escapePos.f_82479_, escapePos.f_82480_, escapePos.f_82481_, 1.2);
    }

    this.m_6858_(true);
    this.boostEscapeSpeed();
    // stopFleeing drops targets farther than 25, so ending here beyond 30 always clears the target
    // too.
    if (this.m_20270_(target) > 30.0) {
      this.stopFleeing();
    }
  }

  // Novo método auxiliar:
  private boolean checkShouldStopFleeing(LivingEntity target, QueixadaEntity leader) {
    if (target == null || !target.m_6084_()) return true;

    // Parar de fugir se está MUITO longe da ameaça
    if (target != null && this.m_20270_(target) > 25.0) {
      // Mas só se o líder estiver perto
      if (leader != null) {
        return this.m_20270_(leader) <= 10.0; // Líder está perto
      }
      return true; // Sem líder
    }

    // Parar se o grupo deve retornar e atacar
    if (group != null && group.shouldAttack()) {
      return true; // Permitir combate
    }

    return false; // Continuar fugindo
  }

  // Novo método auxiliar:
  private void stopFleeing() {
    // Speed is left alone. An active boost runs out on its own through speedBoostTicks.
    this.setRunningAway(false);
    this.m_6858_(false);
    this.m_21573_().m_26573_();

    // Limpar alvo se estiver muito distante
    if (this.m_5448_() != null && this.m_20270_(this.m_5448_()) > 25.0) {
      this.m_6710_(null);
    }
  }

  protected SoundEvent m_7515_() {
    return ModSoundEvent.QUEIXADA_AMBIENT.get();
  }

  public int m_8100_() {
    return 700;
  }

  /**
   * Repeated calls restart the 200-tick count instead of stacking. The boost lasts 10 seconds past
   * the last call, then m_8107_ restores 0.3.
   */
  public void boostEscapeSpeed() {
    this.m_21051_(Attributes.f_22279_).m_22100_(0.4D);
    this.speedBoostTicks = 200; // 10 segundos (20 ticks = 1 segundo)
  }




  /**
   * The general controller has no transition ticks; the other three use 5.
   */
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    controllers.add(/* Controlador para movimentos gerais */
        new AnimationController(this, "controller", 0, this::predicate));
    controllers.add(/* Controlador para dormir */
        new AnimationController(this, "sleep_controller", 5, this::sleepPredicate));
    controllers.add(/* Controlador para ataque */
        new AnimationController(this, "attack_controller", 5, this::attackPredicate));
    controllers.add(/* Controlador para comer */
        new AnimationController(this, "eat_controller", 5, this::eatPredicate));
  }

  /**
   * Order matters. Eating, attacking or sleeping stops this controller so their own controllers
   * play alone. Chasing or fleeing always shows "run", even when standing still.
   */
  private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> animationState) {
    // Se está comendo, atacando ou dormindo, parar esta animação
    if (this.isEating() || this.isAttacking() || this.m_5803_()) {
      return PlayState.STOP;
    }

    // Se está fugindo ou perseguindo, sempre correr
    if (this.isChasingLeader() || this.isRunningAway()) {
      animationState.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
      animationState.getController().setAnimationSpeed(2.0);
      return PlayState.CONTINUE;
    }

    // Verificação adequada de movimento
    boolean isMoving = this.m_20184_().m_165925_() > 1.0E-6D;

    // The small threshold keeps tiny leftover motion from playing "walk" instead of "idle".
    if (isMoving) {
      double speed = this.m_20184_().m_165924_();
      boolean shouldRun = speed > 0.15D || this.m_20142_();

      if (shouldRun) {
        animationState.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
        animationState.getController().setAnimationSpeed(1.5);
      } else {
        animationState.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
        animationState.getController().setAnimationSpeed(1.2);
      }
      return PlayState.CONTINUE;
    }

    animationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
    return PlayState.CONTINUE;
  }

  private <T extends GeoAnimatable> PlayState eatPredicate(AnimationState<T> state) {
    if (this.isEating()) {
      state.getController().setAnimation(RawAnimation.begin().then("eat", Animation.LoopType.LOOP));
      return PlayState.CONTINUE;
    }
    return PlayState.STOP;
  }

  private <T extends GeoAnimatable> PlayState sleepPredicate(AnimationState<T> animationState) {
    if (!this.m_5803_()) {
      return PlayState.STOP;
    }

    // "down" plays until m_8107_ sets laying down 20 ticks into sleep, then "rest" loops.
    if (this.isLayingDown()) {
      animationState.getController().setAnimation(RawAnimation.begin().then("rest", Animation.LoopType.LOOP));
    } else {
      animationState.getController().setAnimation(RawAnimation.begin().then("down", Animation.LoopType.PLAY_ONCE));
    }
    return PlayState.CONTINUE;
  }

  private <T extends GeoAnimatable> PlayState attackPredicate(AnimationState<T> animationState) {
    if (this.isAttacking()) {
      animationState.getController().setAnimation(RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE));
      return PlayState.CONTINUE;
    }
    // The reset lets the one-shot "attack" play again the next time ATTACKING is set.
    animationState.getController().forceAnimationReset();
    return PlayState.STOP;
  }

  public void m_6858_(boolean sprinting) {
    super.m_6858_(sprinting);

  }

  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return this.geoCache;
  }

  // Classe do Goal para o Queixada dormir
  static class QueixadaSleepGoal extends Goal {
    private final QueixadaEntity queixada;
    private int checkTimer;

    public QueixadaSleepGoal(QueixadaEntity queixada) {
      this.queixada = queixada;
      // The MOVE, JUMP and LOOK flags keep goals using the same flags from running alongside this
      // one.
      this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Flag.JUMP, Flag.LOOK));
    }

    /**
     * Returns false while m_5912_() is true or m_21188_() is set, and true for a queixada already
     * asleep (one loaded asleep), so that the running goal wakes it by day. The cooldown and
     * checkTimer count calls of this method, not ticks, and pause while those conditions block.
     * After the cooldown there is one check every 301 calls. Each check has a 30% chance and also
     * needs m_46462_(), m_20096_() and not m_20069_().
     */
    public boolean m_8036_() {
      if (this.queixada.m_5912_() || this.queixada.m_21188_() != null) {
        return false;
      }

      if (this.queixada.m_5803_()) {
        return true;
      }

      if (this.queixada.sleepCooldown > 0) {
        this.queixada.sleepCooldown--;
        return false;
      }

      if (this.checkTimer > 0) {
        this.checkTimer--;
        return false;
      }

      this.checkTimer = 300;

      return this.queixada.m_9236_().m_46462_() && this.queixada.m_20096_() && !this.queixada.m_20069_() && this.queixada.m_217043_().m_188501_() < 0.3F;
    }

@Override
public boolean m_8045_() {
  // Clears the sleep flags itself before returning false, so sleep state never outlives an anger
  // or attacker check.
  if (this.queixada.m_5912_() || this.queixada.m_21188_() != null) {
    this.queixada.setSleeping(false);
    this.queixada.setLayingDown(false);
    return false;
  }

  // VERIFICAR DISTÂNCIA DO GRUPO
  QueixadaGroup group = this.queixada.getGroup();
  // A leader the group judges too far wakes it at once, even mid-sleep.
  if (group != null && group.isLeaderTooFar(this.queixada)) {
    // O líder está muito longe, acordar imediatamente
    this.queixada.setSleeping(false);
    this.queixada.setLayingDown(false);
    return false;
  }

  return this.queixada.m_5803_() && this.queixada.m_9236_().m_46462_() && !this.queixada.m_20069_();
}
    public void m_8056_() {
      this.queixada.setSleeping(true);
      this.queixada.m_21573_().m_26573_();
    }

    public void m_8041_() {
      this.queixada.setSleeping(false);
      this.queixada.setLayingDown(false);

      // Every call leaves the cooldown at 2400, replacing any shorter value set elsewhere.
      this.queixada.sleepCooldown = 2400;
    }
  }
}
