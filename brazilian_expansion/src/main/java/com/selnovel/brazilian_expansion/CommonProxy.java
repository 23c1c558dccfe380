package com.selnovel.brazilian_expansion;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Side proxy base. bossBarRenderTypes maps a boss event's id to the render type that
 * UpdateBossBarMessage last sent for it.
 */
public class CommonProxy {
    public static final Map<UUID, Integer> bossBarRenderTypes = new HashMap<>();
}
