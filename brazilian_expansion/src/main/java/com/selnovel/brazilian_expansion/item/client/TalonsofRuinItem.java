/*
 * Defines an animated sword whose mainhand stats, mining speeds and durability cost are fixed by
 * the constructor and overrides, while GeckoLib supplies its look. The constructor adds the base
 * damage to the tier's m_6631_ value. It bakes that sum and a fixed speed offset into an immutable
 * modifier map. It then registers the item with GeckoLib as a synced singleton animatable, so the
 * triggerable "activate" animation can be synced. On the client, initializeClient gives Forge a
 * lazily built TalonsofRuinRender, which draws the item through TalonsofRuinModel.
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

public class TalonsofRuinItem extends SwordItem implements GeoItem {
    /**
     * The sum of the constructor's base damage and the tier's m_6631_ value. m_43299_ reports it,
     * and the mainhand damage modifier uses it as its amount.
     */
    private final float attackDamage;
    /**
     * Plays the "attack" clip once. It can only start through the "activate" trigger, because the
     * controller's own predicate always returns STOP.
     */
    private static final RawAnimation ACTIVATE_ANIM = RawAnimation.begin().thenPlay("attack");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public TalonsofRuinItem(Tier toolMaterial, int baseAttackDamage, float attackSpeed, Properties settings) {
        super(toolMaterial, baseAttackDamage, attackSpeed, settings);
        // Example: baseAttackDamage 5 with a tier whose m_6631_ returns 3.0 gives 8.0. It must be
        // set before the builder below reads it.
        this.attackDamage = baseAttackDamage + toolMaterial.m_6631_();

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
        // The speed entry is the constant -2.5 whatever attackSpeed was passed; attackSpeed
        // reaches only the superclass constructor.
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.5D, AttributeModifier.Operation.ADDITION));

        this.defaultModifiers = builder.build();
        // Runs after every field is set, so GeckoLib sees a fully built item when it registers
        // this singleton for animation syncing.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public float m_43299_() {
        return this.attackDamage;
    }

    @Override
    public boolean m_6777_(BlockState state, Level world, BlockPos pos, Player miner) {
        // Block breaking is allowed unless the miner's m_7500_ returns true.
        return !miner.m_7500_();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // With a transition length of 0 and a predicate that always stops, the controller stays
        // idle until "activate" is triggered, then plays ACTIVATE_ANIM.
        controllers.add(new AnimationController<>(this, "Activation", 0, state -> PlayState.STOP)
                        .triggerableAnim("activate", ACTIVATE_ANIM));
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Mining speed is 15 for Blocks.f_50033_, 1.5 for blocks in BlockTags.f_278398_ and 1
        // otherwise. The exact-block check is tested first, so it wins for a block that matches
        // both.
        return state.m_60713_(Blocks.f_50033_) ? 15F : (state.m_204336_(BlockTags.f_278398_) ? 1.5F : 1F);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private TalonsofRuinRender renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on the first request and reused after that, so it is only
                // constructed once Forge asks for it.
                if (this.renderer == null) {
                    this.renderer = new TalonsofRuinRender();
                }
                return this.renderer;
            }
        });
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level world, BlockState state, BlockPos pos, LivingEntity miner) {
        // Durability is only charged when m_60800_ is non-zero, and then 2 points at a time; the
        // callback hands the mainhand slot to the miner's m_21166_. The method returns true in
        // both cases.
        if (state.m_60800_(world, pos) != 0.0F) {
            stack.m_41622_(2, miner, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    @Override
    public boolean m_8096_(BlockState state) {
        // Only Blocks.f_50033_ counts as correct here; tagged blocks get the 1.5 speed from
        // m_8102_ but not this flag.
        return state.m_60713_(Blocks.f_50033_);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Every other slot falls through to the superclass, so the damage and speed modifiers
        // apply only while the item is held in the main hand.
        return equipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Allows exactly the default sword actions, whatever the stack.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
