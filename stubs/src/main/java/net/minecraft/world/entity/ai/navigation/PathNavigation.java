// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

/**
 * A mob's navigation. No real pathfinding: a move request records the target and speed and makes
 * a straight {@link Path} to it; each {@link #tick} advances along the path and hands the next node
 * to the mob's move control.
 */
public abstract class PathNavigation {
    /** mob */
    protected final Mob f_26494_;
    /** level */
    protected final Level f_26495_;
    /** path (null when idle) */
    @Nullable
    protected Path f_26496_;
    /** speedModifier */
    protected double f_26497_;
    /** maxDistanceToWaypoint */
    protected float f_26505_ = 0.5F;
    /** nodeEvaluator */
    protected NodeEvaluator f_26508_;
    private final PathFinder pathFinder;
    @Nullable
    private BlockPos targetPos;
    private int tick;
    private int lastStuckCheck;
    private Vec3 lastStuckCheckPos = Vec3.f_82478_;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
        this.pathFinder = this.m_5532_(256);
    }

    /** createPathFinder: sets {@link #f_26508_} and returns a finder over it */
    protected abstract PathFinder m_5532_(int maxVisitedNodes);

    /** The finder of walking mobs (ground and amphibious): a walk evaluator that may pass doors. */
    PathFinder walkingPathFinder(int maxVisitedNodes) {
        this.f_26508_ = new WalkNodeEvaluator();
        this.f_26508_.m_77351_(true);
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    /** getNodeEvaluator */
    public NodeEvaluator m_26575_() {
        return this.f_26508_;
    }

    /** moveTo(x, y, z, speed): true when a path was made */
    public boolean m_26519_(double x, double y, double z, double speed) {
        return this.moveTo(BlockPos.m_274561_(x, y, z), speed);
    }

    /** moveTo(entity, speed): heads for the entity's current block */
    public boolean m_5624_(Entity entity, double speed) {
        return this.moveTo(entity.m_20183_(), speed);
    }

    private boolean moveTo(BlockPos target, double speed) {
        Path path = this.pathFinder.findPath(this.f_26494_, target);
        this.targetPos = target;
        this.f_26496_ = path;
        this.f_26497_ = speed;
        this.lastStuckCheck = this.tick;
        this.lastStuckCheckPos = this.m_7475_();
        return path != null;
    }

    /** setSpeedModifier */
    public void m_26517_(double speed) {
        this.f_26497_ = speed;
    }

    /** getTargetPos: where the navigation was last sent (null if never) */
    @Nullable
    public BlockPos m_26567_() {
        return this.targetPos;
    }

    /** getPath */
    @Nullable
    public Path m_26570_() {
        return this.f_26496_;
    }

    /** isDone: no path, or the path's nodes are all passed */
    public boolean m_26571_() {
        return this.f_26496_ == null || this.f_26496_.isDone();
    }

    /** isInProgress */
    public boolean m_26572_() {
        return !this.m_26571_();
    }

    /** stop: drops the path */
    public void m_26573_() {
        this.f_26496_ = null;
    }

    /** isStableDestination: a position a random target may be chosen at (solid below by default) */
    public boolean m_6342_(BlockPos pos) {
        return !this.f_26495_.m_8055_(pos.m_7495_()).m_60795_();
    }

    /** One navigation tick: follow the path and give the next node to the move control. */
    public void tick() {
        ++this.tick;
        if (this.m_26571_()) {
            return;
        }
        if (this.m_7632_()) {
            this.m_7636_();
        }
        if (!this.m_26571_()) {
            BlockPos next = this.f_26496_.m_77400_();
            this.f_26494_.m_21566_().m_6849_(next.m_123341_() + 0.5D, next.m_123342_(), next.m_123343_() + 0.5D, this.f_26497_);
        }
    }

    /** followThePath: passes the next node once the mob is within reach of it */
    protected void m_7636_() {
        Vec3 pos = this.m_7475_();
        this.f_26505_ = this.f_26494_.m_20205_() > 0.75F ? this.f_26494_.m_20205_() / 2.0F : 0.75F - this.f_26494_.m_20205_() / 2.0F;
        BlockPos next = this.f_26496_.m_77400_();
        double dx = Math.abs(this.f_26494_.m_20185_() - (next.m_123341_() + 0.5D));
        double dy = Math.abs(this.f_26494_.m_20186_() - next.m_123342_());
        double dz = Math.abs(this.f_26494_.m_20189_() - (next.m_123343_() + 0.5D));
        if (dx < this.f_26505_ && dz < this.f_26505_ && dy < 1.0D) {
            this.f_26496_.m_77374_();
        }
        this.m_6481_(pos);
    }

    /** getTempMobPos: where the mob stands for path following */
    protected Vec3 m_7475_() {
        return new Vec3(this.f_26494_.m_20185_(), this.f_26494_.m_20186_(), this.f_26494_.m_20189_());
    }

    /** canUpdatePath: whether the path is followed this tick (always, by default) */
    protected boolean m_7632_() {
        return true;
    }

    /** canCutCorner: whether a node of this type may be skipped diagonally */
    protected boolean m_264193_(BlockPathTypes type) {
        return type != BlockPathTypes.DOOR_IRON_CLOSED && type != BlockPathTypes.DOOR_WOOD_CLOSED && type != BlockPathTypes.BLOCKED;
    }

    /** doStuckDetection: drops the path when the mob has not moved for 100 ticks */
    protected void m_6481_(Vec3 position) {
        if (this.tick - this.lastStuckCheck > 100) {
            if (position.m_82509_(this.lastStuckCheckPos, 1.5D)) {
                this.m_26573_();
            }
            this.lastStuckCheck = this.tick;
            this.lastStuckCheckPos = position;
        }
    }
}
