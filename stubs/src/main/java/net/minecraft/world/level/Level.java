// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A world kept in plain maps: block states by position (air elsewhere), block entities, entities,
 * scheduled block ticks, game time and day time, rain, game rules and a random. Setting a block
 * calls the old block's onRemove, the new block's onPlace, makes the block entity of an entity
 * block and lets the six neighbours update their shape. Ticking (see ServerLevel) runs due
 * scheduled ticks, random ticks, entities (with entityInside for the blocks they touch) and block
 * entity tickers. Sounds, particles, level events and game events are not rebuilt.
 */
public abstract class Level implements LevelAccessor {
    private static final int SEA_LEVEL = 63;
    private static final int MIN_BUILD_HEIGHT = -64;
    private static final int MAX_BUILD_HEIGHT = 320;
    private static final int UPDATE_LIMIT = 512;

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    private final Map<Long, Placed> blocks = new LinkedHashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private long tickSequence;
    private long gameTime;
    private long dayTime;
    private boolean raining;
    @Nullable
    private Difficulty difficulty;
    @Nullable
    private Holder<Biome> biome;
    private final RegistryAccess registryAccess = new RegistryAccess();
    /** The dimension's kind; a test may set it to an ultra-warm one. */
    public DimensionType dimensionType = DimensionType.OVERWORLD;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    private record Placed(BlockPos pos, BlockState state) {
    }

    private record ScheduledTick(BlockPos pos, Block block, long due, long seq) {
    }

    private static long key(BlockPos pos) {
        return key(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    private static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (long) (y & 0xFFF);
    }

    private static BlockPos copy(BlockPos pos) {
        return new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    // ---- blocks ----

    /** getBlockState: air where nothing was set */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        Placed p = blocks.get(key(pos));
        return p == null ? Blocks.f_50016_.m_49966_() : p.state();
    }

    /** getFluidState: the fluid the block at pos reports */
    @Override
    public FluidState m_6425_(BlockPos pos) {
        return this.m_8055_(pos).m_60819_();
    }

    /** getBlockEntity */
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(key(pos));
    }

    /** isStateAtPosition */
    @Override
    public boolean m_7433_(BlockPos pos, Predicate<BlockState> test) {
        return test.test(this.m_8055_(pos));
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return this.m_7731_(pos, state, 3);
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return this.setBlock(pos, state, flags, UPDATE_LIMIT);
    }

    private boolean setBlock(BlockPos pos, BlockState state, int flags, int budget) {
        BlockPos at = copy(pos);
        long k = key(at);
        BlockState old = this.m_8055_(at);
        if (old == state) {
            return false;
        }
        if (state.m_60795_()) {
            blocks.remove(k);
        } else {
            blocks.put(k, new Placed(at, state));
        }
        boolean moving = (flags & 64) != 0;
        if (!this.f_46443_) {
            old.m_60734_().m_6810_(old, this, at, state, moving);
        } else if (old.m_60734_() != state.m_60734_()) {
            this.removeBlockEntity(at);
        }
        if (this.m_8055_(at) != state) {
            return true;
        }
        if (!this.f_46443_) {
            state.m_60734_().m_6807_(state, this, at, old, moving);
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity be = blockEntities.get(k);
            if (be == null) {
                be = entityBlock.m_142194_(at, state);
                if (be != null) {
                    this.setBlockEntity(be);
                }
            } else {
                be.setLevelAndState(this, state);
            }
        }
        if ((flags & 16) == 0 && budget > 0) {
            for (Direction dir : Direction.values()) {
                BlockPos np = at.m_121945_(dir);
                BlockState ns = this.m_8055_(np);
                BlockState updated = ns.m_60734_().m_7417_(ns, dir.m_122424_(), state, this, np, at);
                if (updated != ns) {
                    if (updated.m_60795_() && !ns.m_60795_()) {
                        this.destroy(np, (flags & 32) == 0, null, budget - 1);
                    } else {
                        this.setBlock(np, updated, flags & ~32, budget - 1);
                    }
                }
            }
        }
        return true;
    }

    /** Adds (or replaces) the block entity at its position; it gets this level and onLoad is called. */
    public void setBlockEntity(BlockEntity be) {
        BlockPos pos = be.m_58899_();
        long k = key(pos);
        BlockEntity previous = blockEntities.put(k, be);
        if (previous != null && previous != be) {
            previous.invalidateCaps();
        }
        be.setLevelAndState(this, this.m_8055_(pos));
        be.onLoad();
    }

    /** Drops the block entity at pos (its capabilities are invalidated). */
    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(key(pos));
        if (be != null) {
            be.invalidateCaps();
        }
    }

    /** The state a removed block leaves: the block of its fluid, or air. */
    private static BlockState leftBehind(BlockState old) {
        Fluid fluid = old.m_60819_().m_76152_();
        if (fluid == Fluids.f_76193_ && !old.m_60819_().m_76178_()) {
            return Blocks.f_49990_.m_49966_();
        }
        if (fluid == Fluids.f_76195_ && !old.m_60819_().m_76178_()) {
            return Blocks.f_49991_.m_49966_();
        }
        return Blocks.f_50016_.m_49966_();
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return this.m_7731_(pos, leftBehind(this.m_8055_(pos)), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean m_46953_(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        return this.destroy(pos, dropBlock, entity, UPDATE_LIMIT);
    }

    private boolean destroy(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int budget) {
        BlockState old = this.m_8055_(pos);
        if (old.m_60795_()) {
            return false;
        }
        if (dropBlock && !this.f_46443_) {
            Item item = old.m_60734_().m_5456_();
            if (item != null && !old.m_60734_().isAirBlock()) {
                Block.m_49840_(this, pos, new ItemStack(item));
            }
        }
        return this.setBlock(pos, leftBehind(old), 3, budget);
    }

    public void m_186460_(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(copy(pos), block, gameTime + delay, tickSequence++));
    }

    /** Fluid flow is not rebuilt: fluid ticks are accepted and dropped. */
    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    // ---- reading the world ----

    @Override
    public int m_5736_() {
        return SEA_LEVEL;
    }

    @Override
    public int m_141937_() {
        return MIN_BUILD_HEIGHT;
    }

    @Override
    public int m_151558_() {
        return MAX_BUILD_HEIGHT;
    }

    public boolean m_151572_(int minX, int minZ, int maxX, int maxZ) {
        return true;
    }

    public boolean m_45527_(BlockPos pos) {
        for (int y = pos.m_123342_() + 1; y < MAX_BUILD_HEIGHT; y++) {
            Placed p = blocks.get(key(pos.m_123341_(), y, pos.m_123343_()));
            if (p != null && !p.state().m_60795_()) {
                return false;
            }
        }
        return true;
    }

    /** Light: 15 under open sky by day, 4 under open sky by night, 0 under cover. */
    @Override
    public int m_46803_(BlockPos pos) {
        if (!this.m_45527_(pos)) {
            return 0;
        }
        return this.m_46461_() ? 15 : 4;
    }

    @Override
    public boolean m_45784_(Entity entity) {
        AABB box = entity.m_20191_();
        for (Entity other : this.liveEntities()) {
            if (other != entity && !(other instanceof ItemEntity) && other.m_20191_().m_82381_(box)) {
                return false;
            }
        }
        return true;
    }

    public boolean m_45756_(Entity entity, AABB box) {
        for (BlockPos pos : cells(box)) {
            BlockState state = this.m_8055_(pos);
            VoxelShape shape = state.m_60734_().m_5939_(state, this, pos, CollisionContext.m_82749_());
            AABB solid = shape.boundsAt(pos);
            if (solid != null && solid.m_82381_(box)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean m_46855_(AABB box) {
        for (BlockPos pos : cells(box)) {
            if (!this.m_6425_(pos).m_76178_()) {
                return true;
            }
        }
        return false;
    }

    /** The block cells a box overlaps. */
    private static List<BlockPos> cells(AABB box) {
        List<BlockPos> out = new ArrayList<>();
        int x0 = (int) Math.floor(box.f_82288_), x1 = (int) Math.ceil(box.f_82291_) - 1;
        int y0 = (int) Math.floor(box.f_82289_), y1 = (int) Math.ceil(box.f_82292_) - 1;
        int z0 = (int) Math.floor(box.f_82290_), z1 = (int) Math.ceil(box.f_82293_) - 1;
        for (int x = x0; x <= Math.max(x0, x1); x++) {
            for (int y = y0; y <= Math.max(y0, y1); y++) {
                for (int z = z0; z <= Math.max(z0, z1); z++) {
                    out.add(new BlockPos(x, y, z));
                }
            }
        }
        return out;
    }

    /** getBiome: one biome for the whole level (null until the host sets one) */
    public Holder<Biome> m_204166_(BlockPos pos) {
        return this.biome;
    }

    /** Host: the biome of the whole level. */
    public void setBiome(Holder<Biome> biome) {
        this.biome = biome;
    }

    /** Host: the game time and the time of day (as the server sends them to a client level). */
    public void setTime(long gameTime, long dayTime) {
        this.gameTime = gameTime;
        this.dayTime = dayTime;
    }

    /** registryAccess */
    public RegistryAccess m_9598_() {
        return this.registryAccess;
    }

    // ---- time, weather, rules ----

    /** getGameTime */
    public long m_46467_() {
        return this.gameTime;
    }

    public long m_46468_() {
        return this.dayTime;
    }

    /** isDay: from time of day 23000 to 13000 */
    public boolean m_46461_() {
        long t = Math.floorMod(this.dayTime, 24000L);
        return t < 13000L || t >= 23000L;
    }

    /** isNight */
    public boolean m_46462_() {
        return !this.m_46461_();
    }

    /** isRaining */
    public boolean m_46471_() {
        return this.raining;
    }

    /** isRainingAt: raining and open to the sky */
    public boolean m_46758_(BlockPos pos) {
        return this.raining && this.m_45527_(pos);
    }

    /** dimensionType */
    public DimensionType m_6042_() {
        return dimensionType;
    }

    /** getGameRules */
    public GameRules m_46469_() {
        return this.gameRules;
    }

    /** getDifficulty (none is set here: null) */
    @Nullable
    public Difficulty m_46791_() {
        return this.difficulty;
    }

    public RandomSource m_213780_() {
        return this.f_46441_;
    }

    public boolean m_5776_() {
        return this.f_46443_;
    }

    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    // ---- entities ----

    /** addFreshEntity: Forge's EntityJoinLevelEvent may keep it out */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) {
            return false;
        }
        if (!entities.contains(entity)) {
            if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinLevelEvent(entity, this))) {
                return false;
            }
            entities.add(entity);
        }
        return true;
    }

    /** The entities of the level that are not removed. */
    protected List<Entity> liveEntities() {
        entities.removeIf(Entity::m_213877_);
        return new ArrayList<>(entities);
    }

    /** getEntity by network id */
    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : this.liveEntities()) {
            if (e.m_19879_() == id) {
                return e;
            }
        }
        return null;
    }

    public List<Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : this.liveEntities()) {
            if (e instanceof Player p) {
                out.add(p);
            }
        }
        return out;
    }

    /** getPlayerByUUID */
    @Nullable
    public Player m_46003_(UUID uuid) {
        for (Player p : this.m_6907_()) {
            if (uuid.equals(p.m_20148_())) {
                return p;
            }
        }
        return null;
    }

    /** getNearestPlayer to an entity within a distance (negative: any distance), spectators left out */
    @Nullable
    public Player m_45930_(Entity entity, double distance) {
        Player best = null;
        double bestSq = Double.MAX_VALUE;
        for (Player p : this.m_6907_()) {
            if (p.m_5833_()) {
                continue;
            }
            double d = entity.m_20280_(p);
            if ((distance < 0.0D || d < distance * distance) && d < bestSq) {
                best = p;
                bestSq = d;
            }
        }
        return best;
    }

    /** getNearestPlayer to a point within a distance (negative: any distance) passing the test */
    @Nullable
    public Player m_5788_(double x, double y, double z, double distance, @Nullable Predicate<Entity> test) {
        Player best = null;
        double bestSq = Double.MAX_VALUE;
        for (Player p : this.m_6907_()) {
            if (test != null && !test.test(p)) {
                continue;
            }
            double d = p.m_20275_(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && d < bestSq) {
                best = p;
                bestSq = d;
            }
        }
        return best;
    }

    /** getNearestPlayer for targeting: the nearest player to the entity that meets the conditions */
    @Nullable
    public Player m_45946_(TargetingConditions conditions, LivingEntity entity) {
        Player best = null;
        double bestSq = Double.MAX_VALUE;
        for (Player p : this.m_6907_()) {
            if (!conditions.test(entity, p)) {
                continue;
            }
            double d = entity.m_20280_(p);
            if (d < bestSq) {
                best = p;
                bestSq = d;
            }
        }
        return best;
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> test) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : this.liveEntities()) {
            if (e != except && e.m_20191_().m_82381_(box) && test.test(e)) {
                out.add(e);
            }
        }
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return this.m_6443_(type, box, e -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> test) {
        List<T> out = new ArrayList<>();
        for (Entity e : this.liveEntities()) {
            if (type.isInstance(e)) {
                T t = type.cast(e);
                if (e.m_20191_().m_82381_(box) && test.test(t)) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    // ---- effects (sound, particles and events are not rebuilt) ----

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** playSound at a point */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void m_46796_(int type, BlockPos pos, int data) {
    }

    /** broadcastEntityEvent: the client-side effect of an entity event is not rebuilt */
    public void m_7605_(Entity entity, byte event) {
    }

    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
    }

    public void m_220400_(@Nullable Entity entity, GameEvent event, Vec3 pos) {
    }

    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
    }

    // ---- ticking ----

    /** Advances game time and day time by one tick. */
    protected void advanceTime() {
        this.gameTime++;
        this.dayTime++;
    }

    /** Runs the scheduled block ticks that are due, in due order (server levels). */
    protected void runScheduledTicks(Level.TickRunner runner) {
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
            ScheduledTick t = it.next();
            if (t.due() <= this.gameTime) {
                due.add(t);
                it.remove();
            }
        }
        due.sort(Comparator.comparingLong(ScheduledTick::due).thenComparingLong(ScheduledTick::seq));
        for (ScheduledTick t : due) {
            BlockState state = this.m_8055_(t.pos());
            if (state.m_60713_(t.block())) {
                runner.run(state, t.pos());
            }
        }
    }

    /** Gives each placed block a random tick with chance speed/4096 when it ticks randomly. */
    protected void runRandomTicks(int speed, Level.TickRunner runner) {
        for (Placed p : new ArrayList<>(blocks.values())) {
            if (this.f_46441_.m_188503_(4096) < speed) {
                BlockState state = this.m_8055_(p.pos());
                if (state == p.state() && state.m_60734_().m_6724_(state)) {
                    runner.run(state, p.pos());
                }
            }
        }
    }

    /** Ticks every live entity, then lets the blocks it touches react (entityInside). */
    protected void tickEntities() {
        for (Entity e : this.liveEntities()) {
            if (e.m_213877_()) {
                continue;
            }
            e.m_8119_();
            if (e.m_213877_()) {
                continue;
            }
            AABB box = e.m_20191_();
            AABB inner = new AABB(box.f_82288_ + 1.0E-7D, box.f_82289_ + 1.0E-7D, box.f_82290_ + 1.0E-7D,
                    box.f_82291_ - 1.0E-7D, box.f_82292_ - 1.0E-7D, box.f_82293_ - 1.0E-7D);
            for (BlockPos pos : cells(inner)) {
                BlockState state = this.m_8055_(pos);
                if (!state.m_60795_()) {
                    state.m_60734_().m_7892_(state, this, pos, e);
                }
            }
        }
        entities.removeIf(Entity::m_213877_);
    }

    /** Runs the ticker each block entity's block hands out. */
    @SuppressWarnings("unchecked")
    protected void tickBlockEntities() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockPos pos = be.m_58899_();
            if (blockEntities.get(key(pos)) != be) {
                continue;
            }
            BlockState state = this.m_8055_(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) entityBlock.m_142354_(this, state, be.m_58903_());
                if (ticker != null) {
                    ticker.m_155252_(this, pos, state, be);
                }
            }
        }
    }

    /** Work done for one block state at one position during a tick. */
    @FunctionalInterface
    protected interface TickRunner {
        void run(BlockState state, BlockPos pos);
    }
}
