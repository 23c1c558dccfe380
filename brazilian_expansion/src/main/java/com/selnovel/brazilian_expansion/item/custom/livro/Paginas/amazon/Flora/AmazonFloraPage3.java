/*
 * Draws one two-entry page of the flora guide inside a container screen: a left and a right
 * column, each with a title line, a biome line, a 100 by 100 picture and a wrapped description,
 * plus back and forward buttons. On every background pass m_7286_ recomputes the shared x and y
 * origin, draws the background texture scaled by 1.1, and only then calls renderConteudo, whose
 * helpers all place their output relative to that origin. The back button builds an
 * AmazonFloraPage2 and the forward button an AmazonFloraPage4, and each hands the new screen to
 * f_96541_.m_91152_ after playing the page-turn sound.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Flora;

import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

public class AmazonFloraPage3 extends AbstractContainerScreen<BioPediaMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    private static final ResourceLocation FLORA_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/parrots_plantain.png");

    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation FLORA_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/snapdragon.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left corner of the scaled background, rewritten by m_7286_ on each call; every content
     * helper adds its offsets to these, so they are only meaningful after that assignment in the
     * same pass.
     */
    private int x, y;

    /**
     * Only the background is scaled by this; the content offsets below are added to x and y
     * unscaled, so they do not grow with the background.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    private final int IMAGEM_LARGURA = 100;
    private final int IMAGEM_ALTURA = 100;
    private final int IMAGEM_Y = 40;

    private final int IMAGEM2_Y = 40;

    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;

    private final int DESCRICAO_Y = 140;

    private final int TITULO2_Y = 14;
    private final int TITULO2_X = 155;
    private final int BIOMA2_Y = 30;
    private final int BIOMA2_X = 155;

    private final int DESCRICAO2_Y = 137;

    /**
     * COR_PARTE1 colors plain text, both descriptions and the part of a title up to and including
     * the colon; COR_PARTE2 is used only for what follows the colon.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonFloraPage3(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        // Pushes the inventory label off-screen
        this.f_97731_ = 10000;
    }

    /**
     * Checks both f_96541_ and its f_91074_ for null before playing SoundEvents.f_11713_ at volume
     * and pitch 1.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_7856_() {
        // The superclass call runs before the buttons are built, and the buttons take their
        // positions from f_97735_ and f_97736_.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void criarBotoesNavegacao() {
        // Both buttons sit 161 below f_97736_; back is 6 and forward is 232 to the right of
        // f_97735_, so the 18-wide forward button ends at 250, within the 256 assigned to
        // f_97726_.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;

        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // An 18 by 10 button cut from widgets.png, treated as a 53 by 32 sheet, starting at u 0, v
        // 0; the 13 is the vertical step to its alternate sprite, which is read from v 13.
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // The empty override takes the SoundManager and plays nothing, leaving the sound of a
            // press to playPageTurnSound in the handler.
            @Override
            public void m_7435_(SoundManager soundManager) {}
        };

        // Same size and sheet as the back button but reading from u 21; 21 + 18 = 39 stays inside
        // the 53-wide sheet.
        this.botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {}
        };

        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (f_96541_ != null) {
            // Passes this screen's f_97732_ and f_96539_, plus the inventory from
            // f_96541_.f_91074_, into the new AmazonFloraPage2.
            f_96541_.m_91152_(new AmazonFloraPage2(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (f_96541_ != null) {
            // Built the same way, so pressing forward moves from this page to AmazonFloraPage4.
            f_96541_.m_91152_(new AmazonFloraPage4(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // With 256 by 192 and a 1.1 scale the int cast truncates 281.6 and 211.2 to 281 by 211;
        // for example an f_96543_ of 481 gives x = (481 - 281) / 2 = 100.
        int scaledWidth = (int)(f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(f_97727_ * ESCALA_BACKGROUND);

        this.x = (f_96543_ - scaledWidth) / 2;
        this.y = (f_96544_ - scaledHeight) / 2;

        // The translate and scale sit inside a matching m_85836_ and m_85849_ pair, so the 1.1
        // scale reaches only the background and not the content drawn afterwards.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        // Drawn at 0,0 in the translated and scaled space, so it lands at x, y and covers 281 by
        // 211 on screen.
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);

        guiGraphics.m_280168_().m_85849_();

        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {

        // Keys are joined from "gui." and brazilian_expansion.amazon.flora3.*; all six components
        // are rebuilt every time this runs.
        Component nome = Component.m_237115_("gui." + "brazilian_expansion.amazon.flora3.nome");
        Component bioma = Component.m_237115_("gui." + "brazilian_expansion.amazon.flora3.bioma");
        Component descricao = Component.m_237115_("gui." + "brazilian_expansion.amazon.flora3.descricao");

        Component nome2 = Component.m_237115_("gui." + "brazilian_expansion.amazon.flora3.nome2");
        Component bioma2 = Component.m_237115_("gui." + "brazilian_expansion.amazon.flora3.bioma2");
        Component descricao2 = Component.m_237115_("gui." + "brazilian_expansion.amazon.flora3.descricao2");

        // Left column: title and biome at x 17, scale 0.8, image and description at x 22; the
        // right column repeats this at 155 and 160.
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.8f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);
        renderImagem(guiGraphics, FLORA_IMAGE, ESQUERDA_X, IMAGEM_Y, 100, 100);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, COR_PARTE1, 0.9f);

        renderTituloDuasCores(guiGraphics, nome2, TITULO2_X, TITULO2_Y, 0.8f);
        renderTituloDuasCores(guiGraphics, bioma2, BIOMA2_X, BIOMA2_Y, 0.8f);
        renderImagem(guiGraphics, FLORA_IMAGE2, DIREITA_X, IMAGEM2_Y, 100, 100);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, COR_PARTE1, 0.9f);
    }

    /**
     * Splits the resolved text at its first colon. For "Name: Value", parte1 is "Name:" in
     * COR_PARTE1 and parte2 is " Value", leading space kept, in COR_PARTE2, drawn from the
     * measured width of parte1. Text without a colon falls back to renderTexto in COR_PARTE1; a
     * trailing colon leaves parte2 empty.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(':');

        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // Measured in unscaled font units, which matches the second draw because both draws happen
        // inside the same scale.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);

        // The same largura and altura serve as drawn size and texture size, so the region from 0,0
        // spans the whole image at 100 by 100, unscaled.
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The wrap width is divided by escala so the scaled text still fits larguraMaxima: 100 /
        // 0.9 gives 111 units, about 100 pixels once scaled.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Called before super.m_88315_, so what it draws lies beneath the background and buttons
        // drawn by the superclass.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Left empty, so this hook draws no labels; all page text comes from renderConteudo.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
