/*
 * Sword item whose damage and speed are computed once in the constructor. It plays a GeckoLib
 * "attack" animation when triggered and is drawn by KrathuaRender. The constructor derives
 * attackDamage, builds an immutable main-hand modifier map from it and registers the item for
 * synced animations; m_43299_ and m_7167_ later return those stored values. A hit applies a
 * 60-tick effect to the target and calls m_41622_ with 1. Mining a block with a nonzero m_60800_
 * value calls it with 2. The client renderer is created lazily through initializeClient.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KrathuaItem extends SwordItem implements GeoItem {

    /**
     * Sum of the constructor's damage modifier and the tier's m_6631_ value. It feeds both
     * m_43299_ and the main-hand damage modifier.
     */
    private final float attackDamage;
    /**
     * Static, so every instance shares it; it plays the "attack" animation from KrathuaModel's
     * animation file once.
     */
    private static final RawAnimation ACTIVATE_ANIM = RawAnimation.begin().thenPlay("attack");
    /**
     * Per-item GeckoLib animation state, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);


    public KrathuaItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);

        // Example: a modifier of 3 with a tier value of 2.0 gives 5.0, which becomes the
        // Attributes.f_22281_ amount below.
        this.attackDamage = (float)pAttackDamageModifier + pTier.m_6631_();

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both modifiers use ADDITION and reuse the inherited f_41374_ and f_41375_ identifiers.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", (double)this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", (double)pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
        // Built once and immutable, so every main-hand m_7167_ call returns this same map.
        this.defaultModifiers = builder.build();

        // Registers the item with GeckoLib so that animations triggered by name can be synced. The
        // trigger name must match the "activate" entry in registerControllers.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }
    @Override
    public float m_43299_() {
        return this.attackDamage;
    }

    /**
     * The result is the negation of pPlayer.m_7500_(), so block and position play no part.
     */
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        return !pPlayer.m_7500_();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The state handler always returns STOP, so nothing plays on its own. Only triggering
        // "activate" runs ACTIVATE_ANIM, with a transition of 0 ticks.
        controllers.add(new AnimationController<>(this, "Activation", 0, state -> PlayState.STOP).triggerableAnim("activate", ACTIVATE_ANIM));
    }

    /**
     * Returns 15 for Blocks.f_50033_, 1.5 for anything in tag f_278398_, and 1.0 otherwise. If a
     * block matches both, the block check wins.
     */
    public float m_8102_(ItemStack pStack, BlockState pState) {
        if (pState.m_60713_(Blocks.f_50033_)) {
            return 15.0F;
        } else {
            return pState.m_204336_(BlockTags.f_278398_) ? 1.5F : 1.0F;
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Screen.m_96638_() chooses between the detailed key and the generic weapon key. Exactly
        // one line is added before the superclass appends its own.
        if(Screen.m_96638_()) {
            pTooltipComponents.add(Component.m_237115_("tooltip.brazilian_expansion.arraia_sai.shift_down"));
        } else {
            pTooltipComponents.add(Component.m_237115_("tooltip.brazilian_expansion.armas"));
        }


        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is built on the first getCustomRenderer call and reused by this extension
        // object afterwards, so KrathuaRender is only constructed where that method actually runs.
        consumer.accept(new IClientItemExtensions() {
            private KrathuaRender renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if(this.renderer == null) {
                    this.renderer = new KrathuaRender();
                }
                return this.renderer;
            }
        });
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // 60 ticks is three seconds at the standard 20 ticks per second.
        pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60));
        // The lambda receives the entity and passes the main-hand slot to m_21166_.
        pStack.m_41622_(1, pAttacker, (user) -> {
            user.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }

    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        // Only a value of exactly 0.0 skips the call; any other value, negative included, costs 2.
        if ((double)pState.m_60800_(pLevel, pPos) != 0.0D) {
            pStack.m_41622_(2, pEntityLiving, (user) -> {
                user.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        // Returns true whether or not m_41622_ was called.
        return true;
    }

    /**
     * Only Blocks.f_50033_ qualifies here; blocks that match just the f_278398_ tag in m_8102_ do
     * not.
     */
    public boolean m_8096_(BlockState pState) {
        return pState.m_60713_(Blocks.f_50033_);
    }

    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pSlot) {
        // Other slots fall through to the superclass, so these modifiers apply only in the main
        // hand.
        return pSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pSlot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Accepts every action in Forge's default sword set and ignores the stack.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }


    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
