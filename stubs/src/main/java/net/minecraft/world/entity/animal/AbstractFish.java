// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A fish: a water animal that can be bucketed. */
public abstract class AbstractFish extends WaterAnimal implements Bucketable {
    public AbstractFish(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
    }
}
