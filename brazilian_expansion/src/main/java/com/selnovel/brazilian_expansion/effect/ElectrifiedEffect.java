package com.selnovel.brazilian_expansion.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * The electric eel's shock. It carries no behaviour of its own beyond being present.
 */
public class ElectrifiedEffect extends MobEffect {
    public ElectrifiedEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
