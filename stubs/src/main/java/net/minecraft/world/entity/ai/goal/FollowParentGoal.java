// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.goal;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.animal.Animal;

/** A baby follows the nearest adult of its class (within 8 blocks) while 3 to 16 blocks away. */
public class FollowParentGoal extends Goal {
    private final Animal animal;
    @Nullable
    private Animal parent;
    private final double speedModifier;
    private int timeToRecalcPath;

    public FollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (!this.animal.m_6162_()) {
            return false;
        }
        // The search box grows 8 blocks on every axis here, while the game's goal grows it only 4
        // blocks vertically.
        List<? extends Animal> adults = this.animal.m_9236_().m_6443_(this.animal.getClass(),
                this.animal.m_20191_().m_82400_(8.0D), a -> !a.m_6162_());
        Animal nearest = null;
        double best = Double.MAX_VALUE;
        for (Animal a : adults) {
            double d = this.animal.m_20280_(a);
            if (d <= best) {
                best = d;
                nearest = a;
            }
        }
        if (nearest == null || best < 9.0D) {
            return false;
        }
        this.parent = nearest;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (!this.animal.m_6162_() || this.parent == null || !this.parent.m_6084_()) {
            return false;
        }
        double d = this.animal.m_20280_(this.parent);
        return d >= 9.0D && d <= 256.0D;
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.parent = null;
    }

    @Override
    public void m_8037_() {
        if (--this.timeToRecalcPath <= 0 && this.parent != null) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.animal.m_21573_().m_5624_(this.parent, this.speedModifier);
        }
    }
}
