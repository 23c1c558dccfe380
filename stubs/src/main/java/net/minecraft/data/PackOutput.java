// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.data;

import java.nio.file.Path;

/** The folder data generators write their files into ({@code assets/...} and {@code data/...}). */
public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    /** getOutputFolder */
    public Path m_245114_() {
        return outputFolder;
    }
}
