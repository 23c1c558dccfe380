// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.item;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;

/** A stack of one item: the item, a count, an optional NBT tag (which also holds the damage, under "Damage"). */
public final class ItemStack {
    /** EMPTY: the one empty stack */
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty: no item, or a count of zero or less */
    public boolean m_41619_() { return this == f_41583_ || item == null || count <= 0; }

    /** getItem (air for an empty stack) */
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    /** is(item) */
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; }

    /** is(tag): the stack's item is a member of the item tag */
    public boolean m_204117_(TagKey<Item> tagKey) { return !m_41619_() && tagKey.contains(item); }

    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }

    /** setCount */
    public void m_41764_(int count) { this.count = count; }

    /** shrink */
    public void m_41774_(int amount) { m_41764_(count - amount); }

    /** getMaxStackSize */
    public int m_41741_() { return m_41619_() ? 64 : item.maxStackSize; }

    /** isSameItemSameTags: same item and equal tags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.tag, b.tag);
    }

    /** split: takes up to amount items off into a new stack */
    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack split = m_41777_();
        split.m_41764_(taken);
        m_41774_(taken);
        return split;
    }

    /** copy: same item, count and an independent copy of the tag */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = (CompoundTag) copyTag(tag);
        return copy;
    }

    private static Tag copyTag(Tag t) {
        if (t instanceof CompoundTag c) {
            CompoundTag out = new CompoundTag();
            for (String key : c.m_128431_()) out.m_128365_(key, copyTag(c.m_128423_(key)));
            return out;
        }
        if (t instanceof ListTag l) {
            ListTag out = new ListTag();
            for (Tag e : l) out.add(copyTag(e));
            return out;
        }
        return t; // single values are immutable
    }

    /** hasTag */
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128431_().isEmpty(); }

    /** getTag (may be null) */
    @Nullable
    public CompoundTag m_41783_() { return tag; }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** setTag */
    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

    /** save: writes id, Count and tag into the given compound and returns it */
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = m_41619_() ? null : Registry.byKey(Registries.f_256913_).getKey(item);
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128344_("Count", (byte) m_41613_());
        if (tag != null) out.m_128365_("tag", copyTag(tag));
        return out;
    }

    /** of: the stack saved by m_41739_ (empty when the id is not a registered item) */
    public static ItemStack m_41712_(CompoundTag in) {
        Item item = Registry.byKey(Registries.f_256913_).get(new ResourceLocation(in.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128445_("Count"));
        if (in.m_128425_("tag", 10)) stack.tag = (CompoundTag) copyTag(in.m_128469_("tag"));
        return stack;
    }

    // --- damage ---

    /** max damage of the item (0: not damageable) */
    private int maxDamage() { return m_41619_() ? 0 : item.maxDamage; }

    /** damageable unless the tag says Unbreakable */
    private boolean damageable() { return maxDamage() > 0 && (tag == null || !tag.m_128471_("Unbreakable")); }

    /** damage, kept in the tag under "Damage" */
    private int damage() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    
    private void setDamage(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }

    /**
     * hurtAndBreak: adds damage on the server side (not for players in creative mode); when the damage
     * reaches the maximum the callback runs, the stack loses one item and its damage resets.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || !damageable()) return;
        if (entity instanceof Player p && p.m_150110_().f_35937_) return;
        if (amount <= 0) return;
        int damage = damage() + amount;
        setDamage(damage);
        if (damage >= maxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            setDamage(0);
        }
    }

    // --- names ---

    /** getHoverName: the custom name if one was set, else the item's name */
    public Component m_41786_() {
        CompoundTag display = tag == null ? null : tag.m_128469_("display");
        if (display != null && display.m_128425_("Name", 8)) return Component.m_237113_(display.m_128461_("Name"));
        return m_41619_() ? Component.m_237115_("block.minecraft.air") : item.m_7626_(this);
    }

    /** setHoverName: stores the name's text under display.Name (null removes it) */
    public ItemStack m_41714_(@Nullable Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        if (name == null) {
            display.m_128473_("Name");
        } else {
            display.m_128359_("Name", name.getString());
        }
        m_41784_().m_128365_("display", display);
        return this;
    }

    /** hasCustomHoverName */
    public boolean m_41788_() {
        return tag != null && tag.m_128469_("display").m_128425_("Name", 8);
    }

    // --- use ---

    /** interactLivingEntity: the item's own interaction with an entity */
    public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) {
        return m_41619_() ? InteractionResult.PASS : item.m_6880_(this, player, target, hand);
    }

    /** The food this stack gives to the entity (Forge), or null when the item is not food. */
    @Nullable
    public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
        return m_41619_() ? null : item.m_41473_();
    }

    @Override
    public String toString() {
        return m_41619_() ? "0 air" : count + " " + item;
    }
}
