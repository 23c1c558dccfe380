// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A mob with an age: negative while a baby, counting up to 0; positive is a breeding cooldown counting down. */
public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** getBreedOffspring: none unless the subclass makes one */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return null;
    }

    /** setAge */
    public void m_146762_(int value) {
        int old = this.age;
        this.age = value;
        if (old < 0 && value >= 0 || old >= 0 && value < 0) {
            m_30232_();
        }
    }

    /** ageUp(seconds) */
    public void m_146758_(int seconds) {
        int grown = this.age + seconds * 20;
        if (grown > 0) {
            grown = 0;
        }
        m_146762_(grown);
    }

    @Override
    public boolean m_6162_() {
        return age < 0;
    }

    @Override
    public void m_6863_(boolean baby) {
        m_146762_(baby ? -24000 : 0);
    }

    /** ageBoundaryReached: told when it grows up or becomes a baby */
    protected void m_30232_() {
        m_6210_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_6084_() && !m_9236_().f_46443_) {
            if (age < 0) {
                m_146762_(age + 1);
            } else if (age > 0) {
                m_146762_(age - 1);
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", age);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_146762_(tag.m_128451_("Age"));
    }
}
