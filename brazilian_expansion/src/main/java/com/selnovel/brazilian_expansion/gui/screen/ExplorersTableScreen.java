/*
 * Draws the ExplorersTableMenu screen: a centered background from one texture, plus a progress
 * strip from the same texture shown only while the menu reports crafting, with its width taken
 * from the menu's scaled progress.
 */
package com.selnovel.brazilian_expansion.gui.screen;

import com.selnovel.brazilian_expansion.gui.menu.ExplorersTableMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ExplorersTableScreen extends AbstractContainerScreen<ExplorersTableMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/explorers_table.png");

    public ExplorersTableScreen(ExplorersTableMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // These two values are the size passed to the background draw and subtracted when
        // centering; a 400 by 300 screen gives an origin of ((400-178)/2, (300-209)/2) = (111,
        // 45).
        this.f_97726_ = 178;
        this.f_97727_ = 209;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Runs after the superclass setup, so these 10000 assignments replace whatever it set.
        this.f_97731_ = 10000;
        this.f_97729_ = 10000;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Centralizar o GUI
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
        renderProgressArrow(guiGraphics, x, y);
    }

    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        // Copies a strip 22 high starting at column 178 of the texture, just right of the 178-wide
        // background, to offset (79, 36) inside the panel.
        if (this.f_97732_.isCrafting()) {
            guiGraphics.m_280218_(TEXTURE, x + 79, y + 36, 178, 0,
                    this.f_97732_.getScaledProgress(), 22);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // The first call draws before the superclass render and the last one after it, so the
        // superclass output lies between them.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
