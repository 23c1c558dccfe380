// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

/** A bee; it can be angered for a time. */
public class Bee extends Animal implements NeutralMob {
    private int angerTime;
    @Nullable
    private UUID angryAt;

    public Bee(EntityType<? extends Bee> type, Level level) {
        super(type, level);
    }

    @Override
    public int m_6784_() {
        return angerTime;
    }

    @Override
    public void m_7870_(int time) {
        this.angerTime = time;
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return angryAt;
    }

    @Override
    public void m_6925_(@Nullable UUID target) {
        this.angryAt = target;
    }

    @Override
    public void m_6825_() {
        m_7870_(400 + f_19796_.m_188503_(400));
    }
}
