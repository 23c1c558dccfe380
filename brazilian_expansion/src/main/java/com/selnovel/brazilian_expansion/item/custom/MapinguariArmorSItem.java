/*
 * Armor item whose two static Forge handlers act only when a living entity's HEAD, CHEST, LEGS and
 * FEET slots all hold MapinguariArmorSItem items. For a source that passes either source test, the
 * attack event is cancelled or, at the hurt stage, the amount is set to zero. A 100-tick
 * MobEffectInstance is added when the level's m_5776_ is false. On the client, one lazily built
 * MapinguariArmorSRender serves as the armor model, animated by a single GeckoLib controller that
 * keeps a looping "idle" animation.
 */
package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.client.MapinguariArmorSRender;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

@Mod.EventBusSubscriber
public class MapinguariArmorSItem extends ArmorItem implements GeoItem {
    public MapinguariArmorSItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    /**
     * True when the source matches any of six DamageTypes keys via m_276093_, or when m_7640_ is
     * an AbstractArrow or ThrownTrident, so arrow or trident subclasses count even if their damage
     * type isn't listed.
     */
    private boolean isProjectileDamage(DamageSource source) {
        return source.m_276093_(DamageTypes.f_268739_) ||
                source.m_276093_(DamageTypes.f_268714_) ||
                source.m_276093_(DamageTypes.f_268534_) ||
                source.m_276093_(DamageTypes.f_268530_) ||
                source.m_276093_(DamageTypes.f_268641_) ||
                source.m_276093_(DamageTypes.f_268482_) ||
                source.m_7640_() instanceof AbstractArrow ||
                source.m_7640_() instanceof ThrownTrident;
    }

    /**
     * The key f_268530_ is also listed in isProjectileDamage, so a source of that type passes both
     * tests.
     */
    private boolean isMagicDamage(DamageSource source) {
        return source.m_276093_(DamageTypes.f_268515_) ||
                source.m_276093_(DamageTypes.f_268530_) ||
                source.m_276093_(DamageTypes.f_268493_) ||
                source.m_276093_(DamageTypes.f_268679_);
    }

    /**
     * Cancelling at this stage stops the hit entirely. Because of the four instanceof checks, a
     * mixed set or any slot without this item type gives no protection.
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof MapinguariArmorSItem &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof MapinguariArmorSItem &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof MapinguariArmorSItem &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof MapinguariArmorSItem) {

            DamageSource source = event.getSource();
            // The cast can't fail because the condition just confirmed the HEAD item's type. An
            // instance is needed only because the two tests are instance methods, though they read
            // no instance state.
            MapinguariArmorSItem armorItem = (MapinguariArmorSItem) entity.m_6844_(EquipmentSlot.HEAD).m_41720_();

            if (armorItem.isProjectileDamage(source) || armorItem.isMagicDamage(source)) {
                event.setCanceled(true);
                if (!entity.m_9236_().m_5776_()) {
                    // Same effect as onLivingHurt, since a cancelled attack never reaches it.
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0, false, false, true));
                }
            }
        }
    }

    /**
     * Runs the same slot and source tests as onLivingAttack, but zeroes the amount instead of
     * cancelling, so the hurt event carries on with 0 damage.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof MapinguariArmorSItem &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof MapinguariArmorSItem &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof MapinguariArmorSItem &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof MapinguariArmorSItem) {

            DamageSource source = event.getSource();
            MapinguariArmorSItem armorItem = (MapinguariArmorSItem) entity.m_6844_(EquipmentSlot.HEAD).m_41720_();

            if (armorItem.isProjectileDamage(source) || armorItem.isMagicDamage(source)) {
                event.setAmount(0.0F);
                if (!entity.m_9236_().m_5776_()) {
                    // The effect lasts 100 ticks (5 seconds at 20 ticks per second) at amplifier
                    // 0. The three flags are ambient false, visible particles false and icon shown
                    // true.
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0, false, false, true));
                }
            }
        }
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The anonymous extension stores its renderer in a field, building it on the first
        // armor-model request and reusing it afterwards. Each call first passes prepForRender the
        // current entity, stack, slot and base model, then returns the renderer.
        consumer.accept(new IClientItemExtensions() {
            private MapinguariArmorSRender renderer;

            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if(this.renderer == null)
                    this.renderer = new MapinguariArmorSRender();

                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);

                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Ignores the state's contents, always sets the looping "idle" animation and returns CONTINUE,
     * so the controller never stops.
     */
    private<T extends MapinguariArmorSItem> PlayState predicate(AnimationState<T> tAnimationState) {
        tAnimationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    // Create our cache
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * The field initialiser runs during construction right after super, so this never returns
     * null. The single cache lives on the item object and is shared by every stack of this item.
     */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
