package com.selnovel.brazilian_expansion.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Builds the mod's two config specs once: the common file (ServerConfig) and the client file
 * (ClientConfig). The mod constructor registers both specs.
 */
public class BEConfigHolder {
    public static final ServerConfig SERVER;
    public static final ForgeConfigSpec SERVER_SPEC;
    public static final ClientConfig CLIENT;
    public static final ForgeConfigSpec CLIENT_SPEC;

    static {
        ForgeConfigSpec.Builder serverBuilder = new ForgeConfigSpec.Builder();
        SERVER = new ServerConfig(serverBuilder);
        SERVER_SPEC = serverBuilder.build();
        ForgeConfigSpec.Builder clientBuilder = new ForgeConfigSpec.Builder();
        CLIENT = new ClientConfig(clientBuilder);
        CLIENT_SPEC = clientBuilder.build();
    }

    public static boolean screenShakingEnabled() {
        return CLIENT.screenShaking.get();
    }
}
