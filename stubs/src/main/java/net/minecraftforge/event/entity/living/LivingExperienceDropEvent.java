// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

/** Fired when a dying entity drops experience; listeners may change the amount or cancel the drop. */
@Cancelable
public class LivingExperienceDropEvent extends LivingEvent {
    private final Player attackingPlayer;
    private int droppedExperience;

    public LivingExperienceDropEvent(LivingEntity entity, Player attackingPlayer, int droppedExperience) {
        super(entity);
        this.attackingPlayer = attackingPlayer;
        this.droppedExperience = droppedExperience;
    }

    public Player getAttackingPlayer() {
        return attackingPlayer;
    }

    public int getDroppedExperience() {
        return droppedExperience;
    }

    public void setDroppedExperience(int droppedExperience) {
        this.droppedExperience = droppedExperience;
    }
}
