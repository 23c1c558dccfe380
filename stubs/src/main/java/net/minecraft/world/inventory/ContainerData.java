// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.inventory;

/** A few ints a menu shows (e.g. progress), read and written by index. */
public interface ContainerData {
    /** get */
    int m_6413_(int index);

    /** set */
    void m_8050_(int index, int value);

    /** getCount */
    int m_6499_();
}
