// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/** Makes one kind of generated file when the data run runs it. */
public interface DataProvider {
    /** run: writes this provider's files into its pack output. */
    void m_213708_() throws IOException;

    /** saveStable: writes the JSON to path (folders made as needed). */
    static void m_253162_(JsonElement json, Path path) throws IOException {
        Files.createDirectories(path.getParent());
        Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json), StandardCharsets.UTF_8);
    }
}
