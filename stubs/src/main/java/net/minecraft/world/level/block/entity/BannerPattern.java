// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level.block.entity;

/** A banner pattern, named by its hash name. */
public class BannerPattern {
    private final String hashname;

    public BannerPattern(String hashname) {
        this.hashname = hashname;
    }

    @Override
    public String toString() {
        return hashname;
    }
}
