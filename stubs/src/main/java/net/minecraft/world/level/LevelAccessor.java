// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Reads and changes a world: blocks, entities, scheduled ticks, time, sounds and events. */
public interface LevelAccessor extends LevelReader, LevelSimulatedReader {
    /** setBlock with update flags (1 neighbours, 2 clients, 16 no shape updates); false if nothing changed */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** removeBlock: leaves the fluid of the old block (or air) */
    boolean m_7471_(BlockPos pos, boolean isMoving);

    /** destroyBlock, optionally dropping the block's item */
    default boolean m_46961_(BlockPos pos, boolean dropBlock) {
        return this.m_46953_(pos, dropBlock, null);
    }

    /** destroyBlock by an entity */
    boolean m_46953_(BlockPos pos, boolean dropBlock, @Nullable Entity entity);

    /** addFreshEntity */
    boolean m_7967_(Entity entity);

    /** scheduleTick for a block, delay in ticks */
    void m_186460_(BlockPos pos, Block block, int delay);

    /** scheduleTick for a fluid, delay in ticks */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);

    /** getRandom */
    RandomSource m_213780_();

    /** isClientSide */
    boolean m_5776_();

    /** getServer (null on a client level) */
    @Nullable
    MinecraftServer m_7654_();

    /** getDayTime */
    long m_46468_();

    /** playSound at a block */
    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    /** addParticle */
    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

    /** levelEvent */
    void m_46796_(int type, BlockPos pos, int data);

    /** gameEvent at a block with a context */
    void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context);

    /** gameEvent by an entity at a position */
    void m_220400_(@Nullable Entity entity, GameEvent event, Vec3 pos);

    /** gameEvent by an entity at a block */
    void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos);

    /** players */
    List<? extends Player> m_6907_();

    /** getEntities: entities other than except whose box overlaps, passing the test */
    List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> test);

    /** getEntitiesOfClass */
    <T extends Entity> List<T> m_45976_(Class<T> type, AABB box);

    /** getEntitiesOfClass with a test */
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> test);
}
