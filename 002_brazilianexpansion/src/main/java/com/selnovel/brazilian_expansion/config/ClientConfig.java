package com.selnovel.brazilian_expansion.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {

    /**
     * Receives the client spec builder. No client options are defined here.
     */
    public ClientConfig(ForgeConfigSpec.Builder client) {

    }

}
