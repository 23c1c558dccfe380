/*
 * Replaces the vanilla health and armor bars with custom drawing while the local player has the
 * CORRUPTION effect and is in neither creative nor spectator mode. One client-side Forge handler
 * checks the game mode and the effect, then cancels the vanilla health and armor overlays. While
 * handling the health overlay it calls four static helpers in a fixed order: gray hearts first,
 * corruption hearts over them, absorption hearts after the last health heart, then armor above the
 * heart rows. The helpers share one x origin, 8-pixel columns and rows stacked upward 10 pixels
 * apart.
 */
package com.selnovel.brazilian_expansion.datagen;

import com.selnovel.brazilian_expansion.effect.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brazilian_expansion", value = Dist.CLIENT)
public class CustomHeartsOverlay {
    /**
     * An 18x9 sheet with two 9x9 frames: the frame at u=0 is drawn when a heart's two points are
     * both covered, and the frame at u=9 when only one is.
     */
    private static final ResourceLocation CORRUPTION_HEARTS = new ResourceLocation("brazilian_expansion", "textures/gui/corruption_hearts.png");
    /**
     * Treated as a 256x256 sheet; each sprite is picked by a fixed u,v offset.
     */
    private static final ResourceLocation VANILLA_ICONS = new ResourceLocation("textures/gui/icons.png");

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns before doing anything when the f_91072_ field is null or the f_91075_ entity is
        // not a Player, so the vanilla overlays draw normally.
        if (mc.f_91072_ == null || !(mc.f_91075_ instanceof Player)) return;

        GameType gameType = mc.f_91072_.m_105295_();
        // Creative and spectator return early, so vanilla keeps drawing its own bars in those
        // modes.
        if (gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR) return;

        Player player = (Player) mc.f_91075_;

        if (player.m_21023_(ModEffects.CORRUPTION.get())) {
            // Both overlays are cancelled, but custom drawing happens only in the health event, so
            // the armor row is redrawn by renderArmor there rather than in its own event.
            if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type() ||
                    event.getOverlay() == VanillaGuiOverlay.ARMOR_LEVEL.type()) {
                event.setCanceled(true);
            }

            if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type()) {
                // x is half the screen width minus 91, e.g. width 427 gives 213 - 91 = 122; heartY
                // sits 39 pixels above the bottom edge.
                int x = mc.m_91268_().m_85445_() / 2 - 91;
                int heartY = mc.m_91268_().m_85446_() - 39;
                // The armor row moves up 10 pixels per heart row, counting health and absorption
                // hearts together. For example 20 and 0 give 10 + 0 = 10 hearts, so one row and
                // armorY = heartY - 10. With 20 absorption it is 20 hearts, two rows, and heartY -
                // 20. The max keeps at least one row.
                int armorY = heartY - 10 * Math.max(1, (int) Math.ceil((Math.ceil(player.m_21233_() / 2) + Math.ceil(player.m_6103_() / 2)) / 10.0));

                // Renderiza a base de corações vazios (coração cinza do Minecraft)
                renderVanillaEmptyHearts(event.getGuiGraphics(), player, x, heartY);

                // Renderiza os corações de corrupção por cima, se houver vida suficiente
                renderCustomHearts(event.getGuiGraphics(), player, x, heartY);

                // Renderiza os corações de absorção
                renderAbsorptionHearts(event.getGuiGraphics(), player, x, heartY);

                // Drawn last, at the row computed above the hearts.
                renderArmor(event.getGuiGraphics(), player, x, armorY);
            }
        }
    }

    /**
     * Draws one gray sprite per heart slot regardless of current health, so it shows through
     * wherever renderCustomHearts draws nothing. For example a value of 25 gives ceil(12.5) = 13
     * hearts: ten on row 0 and three on row 1, ten pixels higher.
     */
    private static void renderVanillaEmptyHearts(GuiGraphics guiGraphics, Player player, int x, int y) {
        float maxHealth = player.m_21233_();
        int totalHearts = (int) Math.ceil(maxHealth / 2);

        int rows = (int) Math.ceil(totalHearts / 10.0);
        for (int row = 0; row < rows; row++) {
            for (int i = 0; i < 10; i++) {
                int heartIndex = row * 10 + i;
                // Stops the last row partway, so no slot is drawn past totalHearts.
                if (heartIndex >= totalHearts) break;

                int heartX = x + (i * 8);
                int heartY = y - (row * 10);

                guiGraphics.m_280163_(VANILLA_ICONS, heartX, heartY, 16, 0, 9, 9, 256, 256);
            }
        }
    }

    /**
     * Uses the same slot layout as renderVanillaEmptyHearts, so each corruption heart lands
     * exactly on its gray base.
     */
    private static void renderCustomHearts(GuiGraphics guiGraphics, Player player, int x, int y) {
        float health = player.m_21223_();
        float maxHealth = player.m_21233_();
        int totalHearts = (int) Math.ceil(maxHealth / 2);

        int rows = (int) Math.ceil(totalHearts / 10.0);
        for (int row = 0; row < rows; row++) {
            for (int i = 0; i < 10; i++) {
                int heartIndex = row * 10 + i;
                if (heartIndex >= totalHearts) break;

                int heartX = x + (i * 8);
                int heartY = y - (row * 10);
                // Heart index n covers points 2n+1 to 2n+2. With health 7, index 2 (value 6) is
                // full, index 3 (value 8) is half because 7 >= 7, and index 4 draws nothing,
                // leaving it gray.
                float heartHealthValue = (heartIndex + 1) * 2;

                if (health >= heartHealthValue) {
                    guiGraphics.m_280163_(CORRUPTION_HEARTS, heartX, heartY, 0, 0, 9, 9, 18, 9);
                } else if (health >= heartHealthValue - 1) {
                    guiGraphics.m_280163_(CORRUPTION_HEARTS, heartX, heartY, 9, 0, 9, 9, 18, 9);
                }
            }
        }
    }

    private static void renderAbsorptionHearts(GuiGraphics guiGraphics, Player player, int x, int y) {
        float absorption = player.m_6103_();
        // Returns when there is no absorption, so no slots past the health hearts are drawn.
        if (absorption <= 0) return;

        int absorptionHearts = (int) Math.ceil(absorption / 2);
        int maxHealthHearts = (int) Math.ceil(player.m_21233_() / 2);

        for (int i = 0; i < absorptionHearts; i++) {
            // Absorption slots continue right after the last health heart. With 10 health hearts,
            // i=0 becomes index 10, which is row 1, column 0. With 8 hearts it starts at column 8
            // of row 0.
            int heartIndex = maxHealthHearts + i;
            int row = heartIndex / 10;
            int column = heartIndex % 10;

            int heartX = x + (column * 8);
            int heartY = y - (row * 10);

            // Thresholds count from i, not heartIndex, so the first absorption heart is full at 2
            // points and half at 1. Absorption is drawn with the corruption frames too.
            if (absorption >= (i * 2) + 2) {
                guiGraphics.m_280163_(CORRUPTION_HEARTS, heartX, heartY, 0, 0, 9, 9, 18, 9);
            } else if (absorption >= (i * 2) + 1) {
                guiGraphics.m_280163_(CORRUPTION_HEARTS, heartX, heartY, 9, 0, 9, 9, 18, 9);
            }
        }
    }

    private static void renderArmor(GuiGraphics guiGraphics, Player player, int x, int y) {
        int armorValue = player.m_21230_();
        if (armorValue <= 0) return;

        // Shows at most 10 icons, so armor above 20 still draws ten full icons. With armor 7,
        // slots 0 to 2 take the first sprite, slot 3 takes the second because 7 >= 7, and slot 4
        // breaks because 9 > 7.
        for (int i = 0; i < 10; i++) {
            if ((i * 2) + 1 > armorValue) break;
            int armorX = x + (i * 8);
            if (armorValue >= (i * 2) + 2) {
                guiGraphics.m_280163_(VANILLA_ICONS, armorX, y, 34, 9, 9, 9, 256, 256);
            } else if (armorValue >= (i * 2) + 1) {
                guiGraphics.m_280163_(VANILLA_ICONS, armorX, y, 25, 9, 9, 9, 256, 256);
            }
        }
    }
}
