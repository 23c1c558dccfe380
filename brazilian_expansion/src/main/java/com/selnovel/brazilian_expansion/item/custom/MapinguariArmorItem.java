/*
 * Armor item that, when worn as a full set, cancels a fixed group of damage types and grants a
 * short regeneration. Two static event handlers share one test: every armor slot must hold this
 * item class, and the damage must pass isProjectileDamage or isMagicDamage. onLivingAttack cancels
 * matching damage before it lands, and onLivingHurt zeroes it if it gets as far as the hurt stage.
 * On the client, initializeClient supplies a lazily built MapinguariArmorRender, and a GeckoLib
 * controller loops an idle animation whose state is kept in the item's cache.
 */
package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.client.MapinguariArmorRender;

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
public class MapinguariArmorItem extends ArmorItem implements GeoItem {
    /**
     * Built with the item itself and returned by getAnimatableInstanceCache, so all stacks of this
     * item read animation state from this one cache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Passes material, slot type and properties straight to ArmorItem and adds no state of its
     * own.
     */
    public MapinguariArmorItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }


        /**
         * Matches six damage types, or a direct source that is an arrow or trident. f_268530_ is
         * also in isMagicDamage, so it counts under both.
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
         * Tests only the damage type and never the direct entity, so a matching hit counts
         * whatever caused it.
         */
        private boolean isMagicDamage(DamageSource source) {
            return source.m_276093_(DamageTypes.f_268515_) ||
                    source.m_276093_(DamageTypes.f_268530_) ||
                    source.m_276093_(DamageTypes.f_268493_) ||
                    source.m_276093_(DamageTypes.f_268679_);
        }

        /**
         * Runs before damage is applied. For example, an arrow hitting a wearer of all four pieces
         * is cancelled and gives 100 ticks of regeneration, while the same arrow against three
         * pieces and some other helmet passes through untouched.
         */
        @SubscribeEvent
        public static void onLivingAttack(LivingAttackEvent event) {
            LivingEntity entity = event.getEntity();

            // The test is by class, so pieces made with different armor materials still form a
            // set, and an empty slot fails it.
            if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof MapinguariArmorItem &&
                    entity.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof MapinguariArmorItem &&
                    entity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof MapinguariArmorItem &&
                    entity.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof MapinguariArmorItem) {

                DamageSource source = event.getSource();
                // The cast cannot fail, because the head slot was just checked. The helpers read
                // no item state, so any piece would do.
                MapinguariArmorItem armorItem = (MapinguariArmorItem)
                        entity.m_6844_(EquipmentSlot.HEAD).m_41720_();

                // A source that matches both helpers, such as f_268530_, is still handled only
                // once here.
                if (armorItem.isProjectileDamage(source) || armorItem.isMagicDamage(source)) {
                    // Regeneration (5 seconds, level I, icon only) is granted here, since the hurt stage is not reached.
                    if (!entity.m_9236_().m_5776_()) {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0, false, false, true));
                    }
                    // Cancelling stops the matching damage at the attack stage.
                    event.setCanceled(true);
                }
            }
        }

        /**
         * Uses the same full-set and damage tests as onLivingAttack, but here the event is not
         * cancelled and only the amount is changed.
         */
        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            LivingEntity entity = event.getEntity();

            if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof MapinguariArmorItem &&
                    entity.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof MapinguariArmorItem &&
                    entity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof MapinguariArmorItem &&
                    entity.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof MapinguariArmorItem) {

                DamageSource source = event.getSource();
                MapinguariArmorItem armorItem = (MapinguariArmorItem)
                        entity.m_6844_(EquipmentSlot.HEAD).m_41720_();

                // Nothing is done for damage outside the two helpers, so the armor's ordinary
                // damage reduction from ArmorItem handles all other hits.
                if (armorItem.isProjectileDamage(source) || armorItem.isMagicDamage(source)) {
                    event.setAmount(0);  // Set damage to zero

                    // Add regeneration effect
                    if (!entity.m_9236_().m_5776_()) {
                        entity.m_7292_(new MobEffectInstance(
                                MobEffects.f_19605_,  // Regeneration
                                100,                  // duration in ticks (5 seconds)
                                0,                    // effect level (I)
                                false,                // ambient (particles from beacon)
                                false,                // show particles
                                true                  // show icon
                        ));
                    }
                }
            }
        }

    /**
     * Gives Forge a client extension that swaps the vanilla armor model for the GeckoLib renderer.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Null until the first armor-model request, so the renderer is built only when the
            // client first needs it.
            private MapinguariArmorRender renderer;

            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                                   EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // One renderer is reused for every entity and slot, so it must be re-prepared on
                // each call before it is returned.
                if (this.renderer == null)
                    this.renderer = new MapinguariArmorRender();

                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);

                return this.renderer;
            }
        });
    }

    // Predicate that keeps the idle animation looping
    private PlayState predicate(AnimationState<?> animationState) {
        // Re-sets the idle loop on every evaluation and never stops.
        animationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    /**
     * The controller name is "controller", and "idle" must exist in the item's animation file for
     * the loop set by predicate to play.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Transition length 0, driven by predicate above.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Always returns the same field, so animation state lives for as long as the item instance
        // does.
        return this.cache;
    }
}
