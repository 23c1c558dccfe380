package com.selnovel.brazilian_expansion.entity.ai;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.ai.goal.PanicGoal;

/**
 * Panic for babies only: a hurt baby runs off at the given speed, while a hurt adult is left to
 * its target goals and fights back.
 */
public class AnimalPanicBaby extends PanicGoal {
    private final Animal animal;

    public AnimalPanicBaby(Animal animal, double speedModifier) {
        super(animal, speedModifier);
        this.animal = animal;
    }

    @Override
    public boolean m_8036_() {
        // The age check comes first, so an adult never picks a flee position.
        return this.animal.m_6162_() && super.m_8036_();
    }
}
