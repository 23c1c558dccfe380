// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * A screen over a container menu, laid out as an image of imageWidth x imageHeight centred on
 * the screen at (leftPos, topPos). Rendering runs renderBg, the widgets, then renderLabels.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    /** menu */
    protected final T f_97732_;
    protected final T menu;
    /** imageWidth */
    protected int f_97726_ = 176;
    protected int imageWidth = 176;
    /** imageHeight */
    protected int f_97727_ = 166;
    protected int imageHeight = 166;
    /** titleLabelY */
    protected int f_97729_ = 6;
    protected int titleLabelY = 6;
    /** inventoryLabelY */
    protected int f_97731_ = this.f_97727_ - 94;
    protected int inventoryLabelY = this.imageHeight - 94;
    /** leftPos */
    protected int f_97735_;
    protected int leftPos;
    /** topPos */
    protected int f_97736_;
    protected int topPos;
    /** last values seen by syncSizes, to tell which of two names the mod assigned */
    private int syncedImageWidth = 176, syncedImageHeight = 166, syncedTitleLabelY = 6, syncedInventoryLabelY = 166 - 94;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.menu = menu;
    }

    /** Each size/label field has an SRG and a Mojang name; the one assigned since last time wins. */
    private void syncSizes() {
        syncedImageWidth = imageWidth = f_97726_ = pick(f_97726_, imageWidth, syncedImageWidth);
        syncedImageHeight = imageHeight = f_97727_ = pick(f_97727_, imageHeight, syncedImageHeight);
        syncedTitleLabelY = titleLabelY = f_97729_ = pick(f_97729_, titleLabelY, syncedTitleLabelY);
        syncedInventoryLabelY = inventoryLabelY = f_97731_ = pick(f_97731_, inventoryLabelY, syncedInventoryLabelY);
    }

    private static int pick(int srg, int mojang, int synced) {
        return srg != synced ? srg : mojang;
    }

    /** Centres the image on the screen. */
    @Override
    protected void init() {
        super.init();
        syncSizes();
        this.f_97735_ = this.leftPos = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = this.topPos = (this.f_96544_ - this.f_97727_) / 2;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        syncSizes();
        this.m_7286_(guiGraphics, partialTick, mouseX, mouseY);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.f_97735_, this.f_97736_, 0.0F);
        this.m_280003_(guiGraphics, mouseX, mouseY);
        guiGraphics.m_280168_().m_85849_();
    }

    /** renderBg */
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        this.renderBg(guiGraphics, partialTick, mouseX, mouseY);
    }

    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
    }

    /** renderLabels */
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        this.renderLabels(guiGraphics, mouseX, mouseY);
    }

    /** Draws the title and inventory labels (drawing does nothing). */
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /** renderTooltip of the hovered slot (drawing does nothing). */
    protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
