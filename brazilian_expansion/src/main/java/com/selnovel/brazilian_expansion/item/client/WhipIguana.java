/*
 * Makes a SwordItem whose hit applies two 90-tick effects and a sound to the target plus a
 * 100-tick effect to the attacker, then costs one durability. The damage value and main-hand
 * attribute map are rebuilt locally in the constructor from the same inputs given to super, and
 * m_43299_ and m_7167_ return those local copies. The same sound also plays in m_6777_, and the
 * tooltip switches keys on Screen.m_96638_().
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.Nullable;

public class WhipIguana extends SwordItem {

    private final float attackDamage;

    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public WhipIguana(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
        // Example: modifier 4 with a tier m_6631_() of 3.0 gives 7.0, which m_43299_ returns and
        // the damage modifier carries.
        this.attackDamage = (float)pAttackDamageModifier + pTier.m_6631_();

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", (double)this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));

        this.defaultModifiers = builder.build();
    }
    @Override
    public float m_43299_() {
        return this.attackDamage;
    }
    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // The sound plays on every call, including calls that then return false because m_7500_()
        // is true for the player.
        pPlayer.m_5496_(ModSoundEvent.IGUANA_WHIP.get(),1.0F ,1.0F);
        return !pPlayer.m_7500_();
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // 90 ticks is 4.5 seconds for both target effects; the sound is played from the target
        // between them.
        pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19619_,90));
        pTarget.m_5496_(ModSoundEvent.IGUANA_WHIP.get(),1.0F ,1.0F);
        pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_,90));

        // 100 ticks is 5 seconds at amplifier 3, with the flags false, false, true given
        // explicitly.
        pAttacker.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100 ,  3, false,false,true));

        pStack.m_41622_(1, pAttacker, (pEntity) -> {
            pEntity.m_21166_(EquipmentSlot.MAINHAND);
        });
        // Returns true without calling super.m_7579_, so the superclass hit handler does not run
        // for this item.
        return true;
    }



    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Exactly one key is added per call, chosen fresh each time the tooltip is built.
        if (Screen.m_96638_()){
            pTooltipComponents.add(Component.m_237115_("tooltip.brazilian_expansion.whipiguana.shift_down"));

        } else {
            pTooltipComponents.add(Component.m_237115_("tooltip.brazilian_expansion.armas"));
        }

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        // Only the main hand gets the locally built map; every other slot defers to the
        // superclass.
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }


}
