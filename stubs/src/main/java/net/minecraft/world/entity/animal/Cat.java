// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Cat extends TamableAnimal {
    public Cat(EntityType<? extends Cat> type, Level level) {
        super(type, level);
    }
}
