/*
 * A client-only boss-bar hook replaces Forge's default drawing for any boss event whose name
 * contains "mapinguari". It draws that event through the first registered CustomBossBar instead.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.client.CustomBossBar;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class BossBarEventHandler {

    @SubscribeEvent
    public static void onBossBarRender(CustomizeGuiOverlayEvent.BossEventProgress event) {
        // The name is lowercased before matching, so "Mapinguari" or "MAPINGUARI Boss" also
        // matches the lowercase substring.
        String bossName = event.getBossEvent().m_18861_().getString().toLowerCase();
        if (bossName.contains("mapinguari")) {
            // Use a CustomBossBar correspondente para renderizar
            CustomBossBar customBar = CustomBossBar.customBossBars.get(0);
            if (customBar != null) {
                customBar.renderBossBar(event);
                // Canceling happens only after the custom render. When the entry is null, the
                // default bar is still drawn.
                event.setCanceled(true); // Cancela a renderização padrão
            }
        }
    }
}
