package com.selnovel.brazilian_expansion.entity.ai.fish;

import com.selnovel.brazilian_expansion.entity.custom.ApaiariEntity;
import com.selnovel.brazilian_expansion.entity.custom.PayaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.PiranhaRedEntity;
import com.selnovel.brazilian_expansion.entity.custom.PirapuEntity;
import com.selnovel.brazilian_expansion.entity.custom.PoraqueEntity;
import com.selnovel.brazilian_expansion.entity.custom.TambaquiEntity;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.WaterAnimal;

/**
 * While a fish is pregnant (FishBreedingUtil) and in water, each goal tick has a 1 in 100 chance
 * of calling the fish's own giveBirth, which spawns the babies and clears the pregnancy.
 */
public class FishGiveBirthGoal extends Goal {
    private final WaterAnimal fish;

    public FishGiveBirthGoal(WaterAnimal fish) {
        this.fish = fish;
    }

    @Override
    public boolean m_8036_() {
        return FishBreedingUtil.isPregnant(this.fish) && this.fish.m_20069_();
    }

    @Override
    public void m_8037_() {
        if (this.fish.m_217043_().m_188503_(100) == 0) {
            this.giveBirth();
        }
    }

    /**
     * The breeding fish share no supertype that declares giveBirth, so each is named here. A fish
     * of any other class only has its pregnancy cleared, so the goal does not run forever.
     */
    private void giveBirth() {
        if (this.fish instanceof ApaiariEntity apaiari) {
            apaiari.giveBirth();
        } else if (this.fish instanceof PayaraEntity payara) {
            payara.giveBirth();
        } else if (this.fish instanceof PiranhaRedEntity piranha) {
            piranha.giveBirth();
        } else if (this.fish instanceof PirapuEntity pirapu) {
            pirapu.giveBirth();
        } else if (this.fish instanceof PoraqueEntity poraque) {
            poraque.giveBirth();
        } else if (this.fish instanceof TambaquiEntity tambaqui) {
            tambaqui.giveBirth();
        } else if (!this.fish.m_9236_().f_46443_) {
            FishBreedingUtil.setPregnant(this.fish, false);
        }
    }
}
