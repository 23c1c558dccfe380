package com.selnovel.brazilian_expansion.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {
    public final ForgeConfigSpec.BooleanValue screenShaking;

    /**
     * Receives the client spec builder. Its one option turns the boss's screen shake on or off.
     */
    public ClientConfig(ForgeConfigSpec.Builder client) {
        screenShaking = client.comment("Whether screen-shaking mobs shake the camera.").define("Screen Shaking", true);
    }

}
