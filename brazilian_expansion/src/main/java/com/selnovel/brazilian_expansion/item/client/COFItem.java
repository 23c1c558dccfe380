/*
 * A sword that is also a GeckoLib animatable item. The constructor works out one damage figure,
 * builds a fixed main-hand attribute map from it and registers the item for synced animations.
 * Later calls only read that state. Block hooks set mining speed, durability cost and break
 * permission, and initializeClient gives the client a lazily built COFRender.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class COFItem extends SwordItem implements GeoItem {
    private final float attackDamage;
    private static final RawAnimation ACTIVATE_ANIM = RawAnimation.begin().thenPlay("attack");
    /**
     * Per-item animation state built from this instance and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public COFItem(Tier tier, int damage, float speed, Properties properties) {
        super(tier, damage, speed, properties);
        // Damage is the constructor amount plus the tier's m_6631_ value. For example, 5 with a
        // tier value of 3.0 gives 8.0, which both the first modifier and m_43299_ use.
        attackDamage = (float) damage + tier.m_6631_();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", (double) attackDamage, AttributeModifier.Operation.ADDITION));
        // A constant -2.9 is added here, and the speed argument goes only to the superclass.
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.9, AttributeModifier.Operation.ADDITION));
        defaultModifiers = builder.build();
        // Registration lets an animation triggered on the server reach clients, which the
        // triggerable animation below relies on.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public float m_43299_() {
        return attackDamage;
    }

    public boolean m_6777_(BlockState blockstate, Level worldIn, BlockPos pos, Player player) {
        // Breaking is allowed only when player.m_7500_() is false.
        return !player.m_7500_();
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
    // The predicate always returns STOP with zero transition ticks, so nothing plays until
    // "activate" is triggered by name, and that plays "attack".
    data.add(new AnimationController<>(this, "Activation", 0, state -> PlayState.STOP)
                .triggerableAnim("activate", ACTIVATE_ANIM));
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        // Checks run in order: 15.0 for Blocks.f_50033_, else 1.5 for any block in tag f_278398_,
        // else 1.0.
        return state.m_60713_(Blocks.f_50033_) ? 15.0F : state.m_204336_(BlockTags.f_278398_) ? 1.5F : 1.0F;
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions(){
            private COFRender renderer;

            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on first request and then reused by this extension object.
                if (this.renderer == null) {
                    this.renderer = new COFRender();
                }
                return this.renderer;
            }
        });
    }

    public boolean m_6813_(ItemStack stack, Level worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        // Two durability points are taken only when m_60800_ is nonzero. The callback runs
        // m_21166_ for the main hand once the stack breaks, and true is returned either way.
        if ((double)state.m_60800_(worldIn, pos) != 0.0) {
            stack.m_41622_(2, entityLiving, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    public boolean m_8096_(BlockState state) {
        // True only for Blocks.f_50033_, the same block that gets speed 15.0 above.
        return state.m_60713_(Blocks.f_50033_);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // The main hand gets the prebuilt map, and every other slot falls back to the superclass.
        return equipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
