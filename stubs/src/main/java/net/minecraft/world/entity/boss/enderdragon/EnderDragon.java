// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob {
    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
    }
}
