/*
 * Makes a tiered melee item whose damage and speed bonuses are built once in the constructor and
 * handed out by m_7167_ only for the main hand. A hit applies a 60-tick effect to the target and
 * costs one durability, while mining a block whose m_60800_ is nonzero costs two. Both m_8102_ and
 * m_8096_ single out Blocks.f_50033_, and canPerformAction borrows the default sword actions.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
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
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.Nullable;

public class SaiArraia extends TieredItem implements Vanishable {
    /**
     * Tier m_6631_() plus the damage modifier, fixed at construction; getDamage returns it and the
     * main-hand damage modifier carries it.
     */
    private final float attackDamage;
    /**
     * Built once in the constructor and shared by every main-hand m_7167_ call; other slots never
     * receive it.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public SaiArraia(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pProperties);

        // Example: pAttackDamageModifier = 3 with a tier m_6631_() of 2.0 gives 5.0.
        this.attackDamage = (float)pAttackDamageModifier + pTier.m_6631_();

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both modifiers use ADDITION, so the values are added as they are; pAttackSpeedModifier goes in
        // without any offset.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", (double)this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));

        this.defaultModifiers = builder.build();
    }

    public float getDamage() {
        return this.attackDamage;
    }
    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // Refuses the interaction exactly when m_7500_() is true for the player; nothing else is
        // checked and nothing else happens here.
        return !pPlayer.m_7500_();
    }
    @Override
    public float m_8102_(ItemStack pStack, BlockState pState) {
        // Blocks.f_50033_ gives 15.0, a state in tag BlockTags.f_278398_ gives 1.5, and any other
        // state gives the neutral 1.0.
        if (pState.m_60713_(Blocks.f_50033_)) {
            return 15.0F;
        } else {
            return pState.m_204336_(BlockTags.f_278398_) ? 1.5F : 1.0F;
        }
    }
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Exactly one of the two keys is added per call, chosen fresh each time the tooltip is
        // built.
        if (Screen.m_96638_()){
            pTooltipComponents.add(Component.m_237115_("tooltip.brazilian_expansion.arraia_sai.shift_down"));

        } else {
            pTooltipComponents.add(Component.m_237115_("tooltip.brazilian_expansion.armas"));
        }

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // 60 ticks is 3 seconds; the effect goes on pTarget, while durability is charged to
        // pAttacker.
        pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19614_,60));

        // The lambda receives pAttacker and acts on its MAINHAND slot, whichever hand actually
        // holds the stack.
        pStack.m_41622_(1, pAttacker, (pEntity) -> {
            pEntity.m_21166_(EquipmentSlot.MAINHAND);
        });
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        // A value of exactly 0.0 costs nothing; any other value, negative included, costs 2, twice
        // the cost of a hit.
        if (pState.m_60800_(pLevel, pPos) != 0.0F) {
            pStack.m_41622_(2, pEntityLiving, (pEntity) -> {
                pEntity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        // Returns true whether or not durability was charged.
        return true;
    }

    /**
     * Check whether this Item can harvest the given Block
     */
    @Override
    public boolean m_8096_(BlockState pState) {
        // Only Blocks.f_50033_ passes; states in BlockTags.f_278398_ are mined faster by m_8102_
        // but still fail this test.
        return pState.m_60713_(Blocks.f_50033_);
    }
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        // Other slots defer to the superclass, so the damage and speed bonuses apply only in the
        // main hand.
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Ignores the stack and accepts exactly ToolActions.DEFAULT_SWORD_ACTIONS, even though the
        // class extends TieredItem.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }
}
