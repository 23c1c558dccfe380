/*
 * Draws one item entry in a book-style screen with two columns and links it to its neighbours: the
 * back arrow opens AmazonItemsPage9 and the forward arrow opens AmazonItemsPage11, each passing on
 * the current menu and title. m_7856_ builds the two arrow buttons. On each frame, m_7286_ first
 * computes the scaled background's origin into x and y, then calls renderConteudo to place
 * translated text and two images relative to that origin. The draw helpers read x and y, so they
 * only land correctly after m_7286_ has set them.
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

public class AmazonItemsPage10 extends AbstractContainerScreen<BioPediaMenu> {

    /**
     * Copied as a 256x192 region from its top-left corner, then enlarged by ESCALA_BACKGROUND.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    /**
     * Stretched to IMAGEM_LARGURA x IMAGEM_ALTURA, because renderImagem treats the drawn size as
     * the whole texture size.
     */
    private static final ResourceLocation ITEMS_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/misc/cury_hat2.png");
    /**
     * Both arrows read from the same 53x32 sheet; only their u offset (0 or 21) picks the sprite.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ITEMS_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/iguana_hat_craft.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Origin of the scaled background. It is recomputed every frame in m_7286_ and stays 0 until
     * the first frame is drawn.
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
    private final int IMAGEM_ALTURA = 65;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 22;
    private final int IMAGEM2_LARGURA = 100;
    private final int IMAGEM2_ALTURA = 30;
    private final int IMAGEM2_Y = 60;

    // ========== TEXTOS LADO ESQUERDO ==========
    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;
    private final int DESCRICAO_Y = 107;

    // ========== TEXTOS LADO DIREITO ==========
    private final int TITULO2_Y = 14;
    private final int BIOMA2_Y = 50;
    private final int BIOMA2_X = 160;
    private final int DESCRICAO2_Y = 110;

    // ========== CORES ESPECÍFICAS ==========
    private final int COR_PARTE1 = 0x806940; // Primeira parte (até ":")
    private final int COR_PARTE2 = 0x216623; // Segunda parte (depois de ":")

    /**
     * 256 and 192 are both the size m_7286_ scales and the region it copies from TEXTURE.
     */
    public AmazonItemsPage10(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // criarBotoesNavegacao reads f_97735_ and f_97736_, so it runs after the superclass setup
        // rather than before.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Plays at volume and pitch 1.0 on f_91074_; nothing happens if either reference is null.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Buttons are anchored to f_97735_ and f_97736_, not to the scaled x and y. The right
        // arrow spans 232 to 250, inside the 256 width.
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

            // Empty override, so the only click sound is the one playPageTurnSound plays in the
            // handler.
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

        // Buttons are registered only here, so a screen that skips m_7856_ shows no arrows.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // The new page gets this page's f_97732_ and f_96539_, so the menu and title carry
            // through the whole chain.
            this.f_96541_.m_91152_(new AmazonItemsPage9(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonItemsPage11(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);
        // Example: with f_96543_ at 427, (427 - 281) / 2 = 73 puts the 281-wide background 73
        // units in from the left.
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        // The scale is popped before the content is drawn, so text and images keep their own
        // scales.
        guiGraphics.m_280168_().m_85849_();

        // Must follow the x and y assignments above, since every helper offsets from them.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Components are rebuilt from translation keys on every frame, so a changed language
        // applies immediately.
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.items10.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.items10.type");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.items10.descricao");

        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.items10.topo");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.items10.recipe");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.items10.descricao2");

        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, IMAGEM_LARGURA, COR_PARTE1, 0.9f);
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, IMAGEM_LARGURA, COR_PARTE1, 0.9f);
        // Drawn on one line without wrapping, so a long recipe label is not cut at the column
        // width.
        renderTexto(guiGraphics, bioma2, DIREITA_X, BIOMA2_Y, COR_PARTE1, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE2, BIOMA2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, IMAGEM_LARGURA, COR_PARTE1, 0.9f);
    }

    /**
     * Splits at the first colon. For example, "Tipo: Chapéu" draws "Tipo:" in COR_PARTE1 followed
     * by " Chapéu" in COR_PARTE2. Text without a colon falls back to a single colour.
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

        // The colon stays in the first part; a trailing colon leaves parte2 empty.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // The width is measured in unscaled font units and used inside the scaled pose, so the
        // second part starts exactly where the first ends.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Applies no scale; largura and altura are final on-screen sizes.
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

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1f);
        // The wrap width is divided by the scale so the visible width stays near larguraMaxima.
        // For example, 100 / 0.9 gives 111 font units, which renders about 100 wide.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs before the superclass pass, so anything it draws sits beneath the page.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Vazio
    }
}
