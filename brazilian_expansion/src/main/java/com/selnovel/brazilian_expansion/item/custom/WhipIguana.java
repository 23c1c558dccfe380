/*
 * Defines a sword-based weapon with GeckoLib animation and its own attribute modifiers. The
 * constructor computes attackDamage from the tier, builds one immutable modifier map that is
 * served only for the main hand, and registers the item for synced animations. Hitting an entity
 * or breaking a block plays the IGUANA_WHIP sound and, on a ServerLevel, fires the "activate"
 * animation on the "Activation" controller, which does nothing unless triggered.
 */
package com.selnovel.brazilian_expansion.item.custom;

import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.item.client.WhipIguanaRender;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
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

public class WhipIguana extends SwordItem implements GeoItem {
    /**
     * Played only through the "activate" trigger registered in registerControllers.
     */
    private static final RawAnimation ACTIVATE_ANIM = RawAnimation.begin().thenPlay("attack");
    /**
     * Animation state for this item, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Sum of the damage modifier and tier.m_6631_(); for example 3 and 2.0F give 5.0F.
     */
    private final float attackDamage;
    /**
     * Immutable after construction; returned only for EquipmentSlot.MAINHAND.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    private static final int COOLDOWN_TIME = 100;
    private static final int USE_DURATION = 40;
    private static final float BASE_DAMAGE = 5.0F;

    public WhipIguana(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties builder) {
        super(tier, attackDamageModifier, attackSpeedModifier, builder);
        // The modifier is cast to float before the tier value is added, so the sum is float
        // arithmetic.
        this.attackDamage = (float)attackDamageModifier + tier.m_6631_();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> modifiers = ImmutableMultimap.builder();
        // Both entries use ADDITION and the item's shared modifier ids f_41374_ and f_41375_.
        modifiers.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
        modifiers.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeedModifier, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = modifiers.build();
        // Registration happens once per item object, while it is being built.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private WhipIguanaRender renderer;

            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is created on first request and reused by this extension object
                // afterward.
                if (this.renderer == null) {
                    this.renderer =
                            new WhipIguanaRender();
                }

                return this.renderer;
            }
        });
    }

    public int m_8105_(ItemStack pStack) {
        // Always 40, whatever stack is passed.
        return USE_DURATION;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The state handler returns PlayState.STOP each time, so the controller plays only when
        // "activate" is triggered, with a transition length of 0.
        controllers.add(new AnimationController[]{(new AnimationController(this, "Activation", 0, (test) -> PlayState.STOP)).triggerableAnim("activate", ACTIVATE_ANIM)});
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity entity, LivingEntity livingEntity) {
        // Costs one durability point; when the callback runs it calls m_21166_ for the main-hand
        // slot on the user.
        itemStack.m_41622_(1, livingEntity, (user) -> {
            user.m_21166_(EquipmentSlot.MAINHAND);
        });
        // The sound is played from the first entity argument, not from the wielder.
        entity.m_5496_(ModSoundEvent.IGUANA_WHIP.get(), 1.0F, 1.0F);
        if (livingEntity.m_9236_() instanceof ServerLevel) {
            ServerLevel serverLevel = (ServerLevel)livingEntity.m_9236_();
            // The animation id comes from the stack in the wielder's main hand, which
            // getOrAssignId gives an id if it has none.
            this.triggerAnim(livingEntity, GeoItem.getOrAssignId(livingEntity.m_21120_(InteractionHand.MAIN_HAND), serverLevel), "Activation", "activate");
        }

        // Always returns true, once durability has been applied.
        return true;
    }

    public float m_43299_() {
        // Returns the sum computed in the constructor rather than anything read from the tier
        // later.
        return this.attackDamage;
    }

    public boolean m_6777_(BlockState blockState, Level level, BlockPos blockPos, Player pPlayer) {
        pPlayer.m_5496_(ModSoundEvent.IGUANA_WHIP.get(), 1.0F, 1.0F);
        // Only on a ServerLevel is the animation triggered, using the id of the stack from
        // m_21205_.
        if (level instanceof ServerLevel) {
            ServerLevel serverLevel = (ServerLevel)level;
            this.triggerAnim(pPlayer, GeoItem.getOrAssignId(pPlayer.m_21205_(), serverLevel), "Activation", "activate");
        }

        if (level instanceof ServerLevel) {
            ServerLevel serverLevel = (ServerLevel)level;
            this.triggerAnim(pPlayer, GeoItem.getOrAssignId(pPlayer.m_21205_(), serverLevel), "Activation", "activate");
        }

        // The result is the negation of the player's m_7500_ value.
        return !pPlayer.m_7500_();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        // Any slot other than the main hand falls back to the parent's modifiers.
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Supports exactly the actions in ToolActions.DEFAULT_SWORD_ACTIONS, regardless of the
        // stack.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
