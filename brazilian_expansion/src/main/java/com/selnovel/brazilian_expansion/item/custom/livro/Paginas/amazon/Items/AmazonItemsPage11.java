/*
 * Renders the next item entry in the same book layout: the back arrow returns to AmazonItemsPage10
 * and the forward arrow opens AmazonItemsPage12, both reusing the current menu and title. The
 * arrows are built once in m_7856_. On each frame, m_7286_ stores the scaled background's origin
 * in x and y and then draws the content relative to it. Compared with the previous page, the left
 * picture is square and the right column is text only, all of it wrapped.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Items;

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

public class AmazonItemsPage11 extends AbstractContainerScreen<BioPediaMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    /**
     * Drawn at 100x100 regardless of the file's own size, since the full texture is mapped onto
     * the drawn area.
     */
    private static final ResourceLocation ITEMS_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/misc/chapeu.png");
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Set in m_7286_ before any helper runs; the helpers add their offsets to these values.
     */
    private int x;
    private int y;

    // ========== CONFIGURAÇÕES VISUAIS ==========
    private final float ESCALA_BACKGROUND = 1.1f;

    // ========== MARGENS E POSIÇÕES ==========
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    // ========== IMAGEM ==========
    private final int IMAGEM_LARGURA = 100;
    private final int IMAGEM_ALTURA = 100;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 22;

    // ========== TEXTOS LADO ESQUERDO ==========
    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;
    /**
     * The left description starts at 135 because the square picture now extends to y 140 from its
     * start at 40.
     */
    private final int DESCRICAO_Y = 135;

    // ========== TEXTOS LADO DIREITO ==========
    private final int TITULO2_Y = 14;
    private final int BIOMA2_Y = 65;
    private final int BIOMA2_X = 160;
    private final int DESCRICAO2_Y = 115;

    // ========== CORES ESPECÍFICAS ==========
    private final int COR_PARTE1 = 0x806940; // Primeira parte (até ":")
    private final int COR_PARTE2 = 0x216623; // Segunda parte (depois de ":")

    /**
     * The size set here feeds both the background scaling and the copied texture region.
     */
    public AmazonItemsPage11(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Depends on f_97735_ and f_97736_ being available after the superclass call.
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Both references are checked, so no sound plays and nothing fails when no player is
        // present.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Arrow positions are offsets from f_97735_ and f_97736_: 6 for back, 232 for forward,
        // both at height 161.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Botão voltar (setinha esquerda)
        this.botaoVoltar = new ImageButton(
                voltarX, voltarY,
                18, 10,
                0, 0,
                13,
                BOTAO_VOLTAR_TEXTURE,
                53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()) {

            // Silences the button's own sound so page turns sound only once.
            public void m_7435_(SoundManager soundManager) {
                // Vazio
            }
        };

        // Botão avançar (setinha direita)
        this.botaoAvancar = new ImageButton(
                avancarX, avancarY,
                18, 10,
                21, 0,
                13,
                BOTAO_AVANCAR_TEXTURE,
                53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()) {

            public void m_7435_(SoundManager soundManager) {
                // Vazio
            }
        };

        // Adding both buttons here makes them receive clicks and draw with the screen.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Backward link of the chain; AmazonItemsPage10 points forward here, so the two pages
            // toggle.
            this.f_96541_.m_91152_(new AmazonItemsPage10(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Forward link; the method name aside, it opens AmazonItemsPage12.
            this.f_96541_.m_91152_(new AmazonItemsPage12(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);
        // Example: with f_96544_ at 240, (240 - 211) / 2 = 14 gives the top offset.
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Runs last so the content sits over the background.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.items11.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.items11.type");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.items11.descricao");

        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.items11.topo");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.items11.recipe");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.items11.descricao2");

        // Both left headers use 0.7, smaller than on the previous page, and get the colon split.
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.7f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.7f);
        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, IMAGEM_LARGURA, COR_PARTE1, 0.9f);
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, IMAGEM_LARGURA, COR_PARTE1, 0.9f);
        // Unlike the previous page, the recipe label wraps at the column width; no second image
        // follows it.
        renderTextoQuebrado(guiGraphics, bioma2, DIREITA_X, BIOMA2_Y, IMAGEM_LARGURA, COR_PARTE1, 0.8f);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, IMAGEM_LARGURA, COR_PARTE1, 0.9f);
    }

    /**
     * Without a colon, the whole string goes through renderTexto in COR_PARTE1.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1f);

        // The text after the colon keeps its leading space, which separates the two colours
        // visually.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // Measured before scaling; because the second draw happens in the same scaled pose, the
        // offset scales with it.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws at the translated origin with no scale step.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * With escala 0.8, 100 / 0.8 = 125 font units per line, about 100 on screen.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1f);
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The superclass render follows, so its widgets are drawn over the page.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Vazio
    }
}
