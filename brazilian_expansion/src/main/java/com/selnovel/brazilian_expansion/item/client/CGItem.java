/*
 * Implements a GeckoLib-animated sword that matches AncientRipperItem in stats and behaviour and
 * differs only in the renderer it installs. Its constructor fixes the main-hand damage and speed
 * modifiers and registers the item for synced animations. registerControllers adds one controller
 * that plays "attack" only when it is triggered as "activate". Client setup gives Forge an
 * extension that lazily builds a CGRender, which draws the item from CGModel's resources.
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
import net.minecraft.world.item.Item;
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

public class CGItem extends SwordItem implements GeoItem {
    private final float attackDamage;
    private static final RawAnimation ACTIVATE_ANIM = RawAnimation.begin().thenPlay("attack");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    public CGItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
        // Example: a tier whose m_6631_() returns 4.0, plus a damage modifier of 6, gives
        // attackDamage 10.0 for the Attributes.f_22281_ entry. The swing speed is always offset by
        // -2.5 here, whatever pAttackSpeedModifier was.
        this.attackDamage = pAttackDamageModifier + pTier.m_6631_();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", (double)this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.5, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
        // Called during construction so that animations triggered on the server for this item
        // reach clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public float m_43299_() {
        return this.attackDamage;
    }

    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        return !pPlayer.m_7500_();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Returning STOP leaves the controller idle until triggerAnim is called with "Activation"
        // and "activate", and transitions take 0 ticks.
        controllers.add(new AnimationController[] {
                new AnimationController(this, "Activation", 0, state -> {
                    return PlayState.STOP;

                }).triggerableAnim("activate", ACTIVATE_ANIM)
        });
    }
    public float m_8102_(ItemStack pStack, BlockState pState) {
        // Example: 15.0 on Blocks.f_50033_, 1.5 on blocks tagged BlockTags.f_278398_, and 1.0
        // otherwise.
        return pState.m_60713_(Blocks.f_50033_) ? 15.0F : (pState.m_204336_(BlockTags.f_278398_) ? 1.5F : 1.0F);
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private CGRender renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built lazily once for each extension object and returned on every later call.
                if (this.renderer == null)
                    this.renderer = new CGRender();

                return this.renderer;
            }
        });
    }
    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        // A block whose m_60800_ value is 0 leaves the stack untouched. Any other value costs 2
        // through m_41622_, whose callback passes MAINHAND to m_21166_.
        if (!((double)pState.m_60800_(pLevel, pPos) == (double)0.0F)) {
            pStack.m_41622_(2, pEntityLiving, (pEntity) -> {
                pEntity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        return true;
    }

    /**
     * Only Blocks.f_50033_ counts as correct for this item, and every other state gets false.
     */
    public boolean m_8096_(BlockState pState) {
        return pState.m_60713_(Blocks.f_50033_);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pSlot) {
        // The main hand returns the map built in the constructor, and other slots defer to
        // SwordItem.
        return pSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pSlot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Returns true exactly for members of ToolActions.DEFAULT_SWORD_ACTIONS, whatever the
        // stack.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }


    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
