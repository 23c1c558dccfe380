// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A boat: a rideable entity that drops its item when broken. */
public class Boat extends Entity {
    private float damage;

    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    /**
     * hurt: each hit adds ten times its amount to the boat's damage; past 40, or at once for a creative
     * attacker, the boat breaks, dropping its item (none for a creative attacker)
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_9236_().f_46443_ || this.m_213877_()) {
            return false;
        }
        boolean creative = source.m_7639_() instanceof Player player && player.m_150110_().f_35937_;
        this.damage += amount * 10.0F;
        if (creative || this.damage > 40.0F) {
            if (!creative) {
                this.m_19998_(this.m_38369_());
            }
            this.m_146870_();
        }
        return true;
    }

    /** getDropItem: a plain stand-in boat has no item of its own */
    public Item m_38369_() {
        return ItemStack.f_41583_.m_41720_();
    }
}
