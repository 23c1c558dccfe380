// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class ZombieVillager extends Zombie {
    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
        super(type, level);
    }
}
