// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

/** What moves an entity in move(MoverType, Vec3). */
public enum MoverType {
    SELF
}
