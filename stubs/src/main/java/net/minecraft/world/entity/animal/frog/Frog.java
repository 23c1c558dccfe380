// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.animal.frog;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

import net.minecraft.world.entity.animal.Animal;

public class Frog extends Animal {
    public Frog(EntityType<? extends Frog> type, Level level) {
        super(type, level);
    }
}
