// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** What a mob can see: a straight line from its eyes to the other's eyes through no solid block. */
public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /** hasLineOfSight: samples the eye-to-eye line every quarter block for a solid block */
    public boolean m_148306_(Entity entity) {
        if (entity.m_9236_() != this.mob.m_9236_()) {
            return false;
        }
        double x0 = this.mob.m_20185_();
        double y0 = this.mob.m_20188_();
        double z0 = this.mob.m_20189_();
        double dx = entity.m_20185_() - x0;
        double dy = entity.m_20188_() - y0;
        double dz = entity.m_20189_() - z0;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length > 128.0D) {
            return false;
        }
        int steps = (int) Math.ceil(length * 4.0D);
        BlockPos last = null;
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = BlockPos.m_274561_(x0 + dx * t, y0 + dy * t, z0 + dz * t);
            if (pos.equals(last)) {
                continue;
            }
            last = pos;
            if (this.mob.m_9236_().m_8055_(pos).m_280555_()) {
                return false;
            }
        }
        return true;
    }
}
