/*
 * Base for the mod's GeckoLib helmets: a subclass only supplies a renderer through createRenderer,
 * and this class connects it to Forge's client item extensions and to GeckoLib's animation system.
 * On the client, initializeClient hands Forge an extension whose getHumanoidArmorModel builds the
 * renderer on first use, prepares it for the current entity and slot, and returns it as the armor
 * model. Animation state lives in one cache for the item, and a single controller loops the idle
 * animation.
 */
package com.selnovel.brazilian_expansion.item.custom;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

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
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * A GeckoLib helmet: worn, it is drawn by the renderer its subclass creates and loops its idle
 * animation.
 */
public abstract class GeoHelmetItem extends ArmorItem implements GeoItem {
    /**
     * One cache for the item object itself, the singleton form GeckoLib provides for shared
     * objects such as items.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    protected GeoHelmetItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Held by this extension object, so every entity wearing this item is drawn by the
            // same renderer.
            private GeoArmorRenderer<?> renderer;

            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                                   EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Built on first use and then shared, so it is re-prepared for each entity and slot.
                if (this.renderer == null)
                    this.renderer = createRenderer();

                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);

                return this.renderer;
            }
        });
    }

    /** Called on the client only, the first time the helmet is drawn. */
    protected abstract GeoArmorRenderer<?> createRenderer();

    // Keeps the idle animation looping
    private PlayState predicate(AnimationState<?> animationState) {
        animationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A transition time of 0 switches to idle without blending. The predicate runs on each
        // controller update and always returns CONTINUE, so the loop does not stop.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
