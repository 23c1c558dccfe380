/*
 * Shield item drawn through GeckoLib with a looping "idle" animation and a client renderer built
 * on first request. Blocking is left to ShieldItem: the right-click override forwards to the
 * superclass and returns its result unchanged. Each item instance owns one animation cache, which
 * is handed to GeckoLib on request.
 */
package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.item.client.CupuacuShieldRender;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CupuacuShieldItem extends ShieldItem implements GeoItem {
    /**
     * Created once per item instance and returned from getAnimatableInstanceCache on every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CupuacuShieldItem(Properties properties) {
        super(properties);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate sets the "idle" loop and continues on every evaluation, so the shield
        // animates without any trigger. A new RawAnimation is built on each call.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> state.setAndContinue(RawAnimation.begin().thenLoop("idle"))));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private CupuacuShieldRender renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // CupuacuShieldRender is not constructed until Forge asks for the custom renderer,
                // and the same instance is reused after that.
                if (this.renderer == null)
                    this.renderer = new CupuacuShieldRender();

                return this.renderer;
            }
        });
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        InteractionResultHolder<ItemStack> result;

        if (!pLevel.f_46443_) {
        }

        // Call the original method to handle blocking
        result = super.m_7203_(pLevel, pPlayer, pHand);

        return result;
    }
}
