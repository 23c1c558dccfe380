package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.world.entity.animal.Animal;

/**
 * The name the entities use for HurtByTargetNotBaby with nothing excluded: a baby never keeps the
 * attacker as target, and m_26044_ alerts only grown mobs of the same kind.
 */
public class AnimalHurtByTargetNotBaby extends HurtByTargetNotBaby {

    public AnimalHurtByTargetNotBaby(Animal animal) {
        super(animal);
    }
}
