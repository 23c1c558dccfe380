// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common.data;

/** Datagen helper that knows which resource files already exist; the mod only passes it along. */
public class ExistingFileHelper {
}
