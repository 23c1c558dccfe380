// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.entity;

/** Body pose of an entity. */
public enum Pose {
    STANDING, CROUCHING
}
