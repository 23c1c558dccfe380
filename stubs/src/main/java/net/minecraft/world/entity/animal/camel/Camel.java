// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

import net.minecraft.world.entity.animal.Animal;

public class Camel extends Animal {
    public Camel(EntityType<? extends Camel> type, Level level) {
        super(type, level);
    }
}
