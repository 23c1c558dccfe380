// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/** An item type. Its behaviour methods are what the world calls on use, attack, mining, eating and tooltips. */
public class Item implements ItemLike {
    /** BASE_ATTACK_DAMAGE_UUID */
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    /** BASE_ATTACK_SPEED_UUID */
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    final int maxStackSize;
    final int maxDamage;
    @Nullable final FoodProperties foodProperties;
    private String descriptionId;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.foodProperties = properties.foodProperties;
    }

    /** asItem */
    @Override
    public Item m_5456_() { return this; }

    /** appendHoverText: adds tooltip lines */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** use: food starts being eaten when the player can eat it; anything else passes */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_41472_()) {
            if (player.m_36391_(false)) {
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(stack);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /** useOn: using the item on a block; nothing by default */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** finishUsingItem: food is eaten by the entity; returns the stack left in hand */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    /** interactLivingEntity: using the item on an entity; nothing by default */
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** hurtEnemy: called after the holder hits target; true when the item did something */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    /** mineBlock: called after the holder broke a block */
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) { return false; }

    /** canAttackBlock: whether the holder may start breaking the block */
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) { return true; }

    /** isCorrectToolForDrops */
    public boolean m_8096_(BlockState state) { return false; }

    /** getDestroySpeed */
    public float m_8102_(ItemStack stack, BlockState state) { return 1.0f; }

    /** getDefaultAttributeModifiers: none by default */
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

    /** isFoil: enchantment glint (no enchantments are kept, so none by default) */
    public boolean m_5812_(ItemStack stack) { return false; }

    /** isEnchantable: single, damageable items */
    public boolean m_8120_(ItemStack stack) { return maxStackSize == 1 && maxDamage > 0; }

    /** getUseDuration: ticks of use before finishUsingItem (32 for food) */
    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; }

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }

    /** getDrinkingSound */
    public SoundEvent m_6061_() { return SoundEvents.f_11911_; }

    /** getEatingSound */
    public SoundEvent m_6023_() { return SoundEvents.GENERIC_EAT; }

    /** getDescriptionId: "item.namespace.path" from the item's registry id */
    public String m_5524_() {
        if (descriptionId == null) {
            ResourceLocation id = Registry.byKey(Registries.f_256913_).getKey(this);
            if (id == null) return "item.unregistered";
            descriptionId = "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    /** getDescriptionId(stack) */
    public String m_5671_(ItemStack stack) { return m_5524_(); }

    /** getName(stack): the translatable name */
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }

    /** isEdible */
    public boolean m_41472_() { return foodProperties != null; }

    /** getFoodProperties */
    @Nullable
    public FoodProperties m_41473_() { return foodProperties; }

    /**
     * getPlayerPOVHitResult: walks the player's line of sight from the eyes for 5 blocks and returns the
     * first non-air block (or, with Fluid.ANY, the first block holding a fluid); a miss at the end otherwise.
     */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20252_(1.0F);
        BlockPos previous = BlockPos.m_274446_(eye);
        for (double t = 0.0; t <= 5.0; t += 0.05) {
            Vec3 at = eye.m_82549_(look.m_82490_(t));
            BlockPos pos = BlockPos.m_274446_(at);
            boolean hit = !level.m_8055_(pos).m_60795_()
                    || (fluid == ClipContext.Fluid.ANY && !level.m_6425_(pos).m_76178_());
            if (hit) {
                return new BlockHitResult(at, faceEntered(previous, pos, look), pos, false);
            }
            previous = pos;
        }
        Vec3 end = eye.m_82549_(look.m_82490_(5.0));
        return BlockHitResult.m_82426_(end, faceEntered(previous, BlockPos.m_274446_(end), look), BlockPos.m_274446_(end));
    }

    /** The face of {@code to} crossed when coming from {@code from} (by the look direction when they coincide). */
    private static Direction faceEntered(BlockPos from, BlockPos to, Vec3 look) {
        int dx = to.m_123341_() - from.m_123341_(), dy = to.m_123342_() - from.m_123342_(), dz = to.m_123343_() - from.m_123343_();
        if (dx != 0) return dx > 0 ? Direction.WEST : Direction.EAST;
        if (dy != 0) return dy > 0 ? Direction.DOWN : Direction.UP;
        if (dz != 0) return dz > 0 ? Direction.NORTH : Direction.SOUTH;
        return Direction.UP;
    }

    // --- Forge item extension points ---

    /** Client rendering hooks; nothing is rendered here. */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    /** Whether the stack can perform the tool action (none by default). */
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) { return false; }

    /** Capabilities attached to a new stack (none by default). */
    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) { return null; }

    @Override
    public String toString() {
        ResourceLocation id = Registry.byKey(Registries.f_256913_).getKey(this);
        return id != null ? id.m_135815_() : getClass().getSimpleName();
    }

    /** Item settings, chained at registration. */
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties foodProperties;

        /** stacksTo */
        public Properties m_41487_(int max) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = max;
            return this;
        }

        /** durability: a damageable item stacks to 1 */
        public Properties m_41503_(int durability) {
            this.maxDamage = durability;
            this.maxStackSize = 1;
            return this;
        }

        /** defaultDurability: durability unless one was set already */
        Properties defaultDurability(int durability) {
            return maxDamage == 0 ? m_41503_(durability) : this;
        }

        /** food */
        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        /** craftRemainder: the item left behind after crafting or using up */
        public Properties m_41495_(Item item) {
            return this;
        }

        /** rarity */
        public Properties m_41497_(Rarity rarity) {
            return this;
        }
    }
}
