package com.selnovel.brazilian_expansion;

import mezz.jei.library.load.PluginLoader;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** JEI finds the mod's plugin by its @JeiPlugin annotation and calls it. */
class JeiPluginTest {
    @Test
    void jeiFindsAndLoadsTheModPlugin() throws Exception {
        assertTrue(PluginLoader.load(PluginLoader.findPlugins("com.selnovel.brazilian_expansion"))
                .containsKey(new ResourceLocation("brazilian_expansion", "jei_plugin")));
    }
}
