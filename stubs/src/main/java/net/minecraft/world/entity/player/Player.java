// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A player: inventory, abilities (creative = invulnerable), food, stats, and the messages shown
 * to it, which are kept in {@link #messages} so a run can read them.
 */
public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final Map<Object, Integer> stats = new HashMap<>();
    /** containerMenu: the menu the player has open (set by the menu-opening stand-in) */
    public net.minecraft.world.inventory.AbstractContainerMenu f_36096_;
    /** Every message given to displayClientMessage, in order (read by the host). */
    public final List<Component> messages = new ArrayList<>();

    protected Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
        this.inventory = new Inventory(this);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** A player's hands and armour are slots of its inventory. */
    @Override
    public net.minecraft.world.item.ItemStack m_6844_(net.minecraft.world.entity.EquipmentSlot slot) {
        return inventory == null ? net.minecraft.world.item.ItemStack.f_41583_ : inventory.get(slot);
    }

    @Override
    public void m_8061_(net.minecraft.world.entity.EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) {
        inventory.set(slot, stack);
    }

    /** Mojang name of getInventory, used by the mod's client screens */
    public Inventory getInventory() {
        return inventory;
    }

    /** Mojang name of playSound, used by the mod's client screens */
    public void playSound(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) {
        m_5496_(sound, volume, pitch);
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** isCreative: creative players are the invulnerable ones */
    public boolean m_7500_() {
        return abilities.f_35937_ && !m_5833_();
    }

    /** canEat(ignoreHunger) */
    public boolean m_36391_(boolean ignoreHunger) {
        return ignoreHunger || foodData.m_38702_() < 20;
    }

    /** eat: the food's nutrition fills the food level (up to 20), then the entity eats it */
    @Override
    public ItemStack m_5584_(Level level, ItemStack food) {
        net.minecraft.world.food.FoodProperties props = food.getFoodProperties(this);
        if (props != null) {
            foodData.m_38705_(Math.min(20, foodData.m_38702_() + props.m_38744_()));
        }
        return super.m_5584_(level, food);
    }

    /** getLuck: no luck attribute is kept */
    public float m_36336_() {
        return 0.0F;
    }

    /** getFoodData */
    public FoodData m_36324_() {
        return foodData;
    }

    /** displayClientMessage(message, overlay): kept in {@link #messages} */
    public void m_5661_(Component message, boolean overlay) {
        messages.add(message);
    }

    /** addItem: into the inventory; false when it did not fit */
    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    /** drop(stack, includeThrower): throws the stack as an item entity */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        return m_5552_(stack, 1.3F);
    }

    /** awardStat(stat) */
    public void m_36246_(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    /** awardStat(custom stat id) */
    public void m_36220_(ResourceLocation stat) {
        stats.merge(stat, 1, Integer::sum);
    }
}
