/*
 * Defines a GeckoLib-animated sword item whose constructor fixes its main-hand attribute
 * modifiers. Its hit handler applies bleeding, wears the stack and, on a qualifying kill, may drop
 * a head or a mob-specific item. Hits flow m_7579_ → handleSpecialDrops → getMobHead, then to
 * dropRarestItems, getPossibleDrops and isRareDrop when no head applies. Rendering is supplied
 * lazily through initializeClient using MacuahuitlRender, while registerControllers and the
 * instance cache back GeckoLib's animation state.
 */
package com.selnovel.brazilian_expansion.item.client;

import com.selnovel.brazilian_expansion.effect.ModEffects;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

public class MacuahuitlItem extends SwordItem implements GeoItem {
    /**
     * Base damage from the constructor plus the tier's m_6631_() value; it feeds the damage
     * modifier and is returned by m_43299_.
     */
    private final float attackDamage;

    /**
     * Shared by every instance; it plays the "attack" clip when the "activate" trigger fires.
     */
    private static final RawAnimation ACTIVATE_ANIM = RawAnimation.begin().thenPlay("attack");

    /**
     * Per-item GeckoLib animation state, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Built once in the constructor and returned only for the main-hand slot.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public MacuahuitlItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
        // Example: attackDamage 3 with a tier whose m_6631_() gives 2.0 stores 5.0.
        this.attackDamage = attackDamage + tier.m_6631_();

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
        // Speed uses a fixed -3.5 addition; the constructor's attackSpeed argument only reaches
        // super, so it does not change this map.
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -3.5, AttributeModifier.Operation.ADDITION));

        this.defaultModifiers = builder.build();

        // Registers the item with GeckoLib so that triggerable animations such as "activate" can
        // be synced by id.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public float m_43299_() {
        return this.attackDamage;
    }

    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return !player.m_7500_();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate always returns STOP, so the controller plays nothing on its own; only
        // triggering "activate" runs ACTIVATE_ANIM, with a transition length of 0.
        controllers.add(new AnimationController<>(this, "Activation", 0, state -> PlayState.STOP)
                .triggerableAnim("activate", ACTIVATE_ANIM));
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        // The exact-block check comes first, so Blocks.f_50033_ gets 15.0 even if it also carries
        // the tag below; tagged blocks get 1.5 and everything else 1.0.
        if (state.m_60713_(Blocks.f_50033_)) {
            return 15.0f;
        }

        if (state.m_204336_(BlockTags.f_278398_)) {
            return 1.5f;
        }

        return 1.0f;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // Screen.m_96638_() picks which of two translation keys is shown; exactly one line is
        // added before the superclass appends its own.
        boolean shiftPressed = Screen.m_96638_();
        if (shiftPressed) {
            tooltipComponents.add(Component.m_237115_("tooltip.brazilian_expansion.wild_macuahuitl.shift_down"));
        } else {
            tooltipComponents.add(Component.m_237115_("tooltip.brazilian_expansion.armas"));
        }

        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private MacuahuitlRender renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Created on the first getCustomRenderer call and reused afterwards by this
                // extension instance, so no renderer is built until one is requested.
                if (this.renderer == null) {
                    renderer = new MacuahuitlRender();
                }
                return this.renderer;
            }
        });
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The duration of 60 is in ticks, three seconds at the standard 20 ticks per second; it is
        // applied on every hit, before the kill check.
        target.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 60));

        // Calls m_41622_ with amount 1 on every hit; its callback runs m_21166_ on the attacker's
        // main-hand slot.
        stack.m_41622_(1, attacker, entity -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });

        // Special drops run only when the level's f_46443_ flag is false and the target's
        // m_21223_() is at or below zero, so a hit that leaves it above zero never rolls.
        if (!attacker.m_9236_().f_46443_ && target.m_21223_() <= 0.0f) {
            handleSpecialDrops(target, attacker);
        }

        return true;
    }

    private void handleSpecialDrops(LivingEntity target, LivingEntity attacker) {
        RandomSource random = attacker.m_217043_();

        // One roll per qualifying hit; values of m_188501_() below 0.35 proceed, and anything else
        // ends with no drop.
        if (random.m_188501_() < 0.35f) {
            ItemStack headStack = getMobHead(target);

            // When the head stack's m_41619_() is false, the head is dropped alone; otherwise
            // dropRarestItems runs, so one roll never yields both.
            if (!headStack.m_41619_()) {
                target.m_19983_(headStack);
            } else {
                dropRarestItems(target, attacker);
            }
        }
    }

    /**
     * Six entity types map to fixed items; any other entity returns ItemStack.f_41583_.
     */
    private ItemStack getMobHead(LivingEntity entity) {
        if (entity instanceof Creeper) return new ItemStack(Items.f_42682_);
        if (entity instanceof Zombie) return new ItemStack(Items.f_42681_);
        if (entity instanceof Skeleton) return new ItemStack(Items.f_42678_);
        if (entity instanceof WitherSkeleton) return new ItemStack(Items.f_42679_);
        if (entity instanceof Player) return new ItemStack(Items.f_42680_);
        if (entity instanceof EnderDragon) return new ItemStack(Items.f_42683_);

        return ItemStack.f_41583_;
    }

    private void dropRarestItems(LivingEntity target, LivingEntity attacker) {
        RandomSource random = attacker.m_217043_();
        List<ItemStack> possibleDrops = getPossibleDrops(target);
        // Keeps only the candidates that isRareDrop accepts for this target, so a pick among rare
        // ones is preferred over the full list.
        List<ItemStack> rareDrops = possibleDrops.stream()
                .filter(stack -> isRareDrop(target, stack))
                .collect(Collectors.toList());

        // Rare entries win outright; with none, a random entry of the full list is dropped, and an
        // empty list drops nothing. Example: called for a Zombie, four candidates remain and only
        // Items.f_42416_ is rare, so that one is always chosen; a Creeper has one candidate and no
        // rare match, so the fallback drops it.
        if (!rareDrops.isEmpty()) {
            ItemStack rareItem = rareDrops.get(random.m_188503_(rareDrops.size())).m_41777_();
            target.m_19983_(rareItem);
        } else if (!possibleDrops.isEmpty()) {
            ItemStack randomItem = possibleDrops.get(random.m_188503_(possibleDrops.size())).m_41777_();
            target.m_19983_(randomItem);
        }
    }

    private List<ItemStack> getPossibleDrops(LivingEntity entity) {
        List<ItemStack> drops = new ArrayList<>();

        // The else-if chain yields at most one group per entity, with Blaze tested first and
        // WitherSkeleton before Skeleton; unmatched types get an empty list.
        if (entity instanceof Blaze) {
            drops.add(new ItemStack(Items.f_42585_));
        } else if (entity instanceof WitherSkeleton) {
            drops.add(new ItemStack(Items.f_42413_));
            drops.add(new ItemStack(Items.f_42500_));
            drops.add(new ItemStack(Items.f_42679_));
        } else if (entity instanceof EnderMan) {
            drops.add(new ItemStack(Items.f_42584_));
        } else if (entity instanceof Creeper) {
            drops.add(new ItemStack(Items.f_42403_));
        } else if (entity instanceof Skeleton) {
            drops.add(new ItemStack(Items.f_42412_));
            drops.add(new ItemStack(Items.f_42500_));
        } else if (entity instanceof Zombie) {
            drops.add(new ItemStack(Items.f_42583_));
            drops.add(new ItemStack(Items.f_42416_));
            drops.add(new ItemStack(Items.f_42619_));
            drops.add(new ItemStack(Items.f_42620_));
        }

        return drops;
    }

    /**
     * Separate from getPossibleDrops: it names one item per mob type and returns false for
     * everything else, including every Creeper stack.
     */
    private boolean isRareDrop(LivingEntity entity, ItemStack stack) {
        if (entity instanceof Blaze && stack.m_41720_() == Items.f_42585_) return true;
        if (entity instanceof WitherSkeleton && stack.m_41720_() == Items.f_42679_) return true;
        if (entity instanceof EnderMan && stack.m_41720_() == Items.f_42584_) return true;
        if (entity instanceof Zombie && stack.m_41720_() == Items.f_42416_) return true;
        if (entity instanceof Skeleton && stack.m_41720_() == Items.f_42411_) return true;

        return false;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        // Calls m_41622_ with amount 2 only when state.m_60800_(level, pos) is nonzero; the method
        // returns true either way.
        if (state.m_60800_(level, pos) != 0.0f) {
            stack.m_41622_(2, miner, entity ->
                    entity.m_21166_(EquipmentSlot.MAINHAND)
            );
        }
        return true;
    }

    @Override
    public boolean m_8096_(BlockState state) {
        // True only for Blocks.f_50033_, the same block that gets 15.0 in m_8102_.
        return state.m_60713_(Blocks.f_50033_);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Other slots fall back to the superclass map, so the custom modifiers apply only when the
        // item is held in the main hand.
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Ignores the stack and reports exactly the default sword actions.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
