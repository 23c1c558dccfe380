/*
 * Renders a biopedia page with two flora entries, one per column, over a background texture
 * enlarged by 1.1 while text and images stay at normal size. m_7286_ computes the centred corner
 * into x and y and then calls renderConteudo, whose helpers each push a pose, translate by that
 * corner plus their own offset, draw and pop. Both columns share one layout: a two-colour name and
 * biome, a 100 by 100 image at y 40, and a wrapped description. The two image buttons play a page
 * sound and open AmazonFloraPage or AmazonFloraPage3 with no unlock check, passing on the same
 * menu and title.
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

public class AmazonFloraPage2 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation FLORA_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/fern.png");

    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation FLORA_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/monkey_orchid.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left of the enlarged background on screen, written in m_7286_ just before renderConteudo
     * reads it; every helper adds it to its own offsets.
     */
    private int x, y;

    // === VARIÁVEIS DE ESCALA E POSIÇÃO ===
    private final float ESCALA_BACKGROUND = 1.1f;
    /**
     * Column origins relative to x in unscaled pixels, so the columns start 138 pixels apart and
     * do not grow with ESCALA_BACKGROUND.
     */
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    // === CONFIGURAÇÕES DA IMAGEM PRINCIPAL ===
    private final int IMAGEM_LARGURA = 100;
    private final int IMAGEM_ALTURA = 100;
    private final int IMAGEM_Y = 40;

    // === CONFIGURAÇÕES DA IMAGEM2 (DIREITA) ===
    private final int IMAGEM2_Y = 40;

    // === CONFIGURAÇÕES DE TEXTO ===
    private final int TITULO_Y = 14;
    private final int TITULO_X = ESQUERDA_X - 5;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = ESQUERDA_X - 5;
    private final int DESCRICAO_Y = 137;

    // === CONFIGURAÇÕES DE TEXTO DIREITA ===
    private final int TITULO2_Y = 14;
    /**
     * Right titles sit 5 pixels left of their column, at 155, mirroring the left titles at 17.
     */
    private final int TITULO2_X = DIREITA_X - 5;
    private final int BIOMA2_Y = 29;
    private final int BIOMA2_X = DIREITA_X - 5;
    private final int DESCRICAO2_Y = 138;

    // === CORES ===
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonFloraPage2(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Base size that m_7286_ enlarges: 256 × 1.1 = 281.6 → 281 and 192 × 1.1 = 211.2 → 211
        // after the int cast.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    // ✅ MÉTODO PARA TOCAR SOM
    private void playPageTurnSound() {
        // Plays at volume and pitch 1 through the local player; if either reference is null, the
        // sound is skipped.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void criarBotoesNavegacao() {
        // Posicionar botões baseado na posição real do livro
        int voltarX = this.f_97735_ + 6;   // Posição ajustada
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232; // Posição ajustada
        int avancarY = this.f_97736_ + 161;

        this.botaoVoltar = new ImageButton(
                voltarX, voltarY,
                18, 10,          // largura, altura ampliada
                0, 0, 13,         // coordenadas u, v na textura (onde está o botão normal)
                BOTAO_VOLTAR_TEXTURE,
                53, 32,          // tamanho total da textura
                button -> {
                    // The sound is requested first, then the screen is swapped, so it is asked for
                    // before this screen is replaced.
                    playPageTurnSound(); // ✅ TOCA SOM
                    voltarParaAmazon();
                },
                Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // não toca o som padrão de clique para evitar conflito
            }
        };

        this.botaoAvancar = new ImageButton(
                avancarX, avancarY,
                18, 10,
                21, 0, 13,         // coordenadas u, v na textura
                BOTAO_AVANCAR_TEXTURE,
                53, 32,
                button -> {
                    playPageTurnSound(); // ✅ TOCA SOM
                    avancarParaPagina2();
                },
                Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {

            }
        };

        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    /**
     * Builds a fresh AmazonFloraPage with this screen's menu object and title and the player's
     * inventory, and hands it to m_91152_.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFloraPage(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    /**
     * Opens AmazonFloraPage3 with no unlock check; the only condition is that f_96541_ is not
     * null.
     */
    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFloraPage3(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Aplicar escala no background
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        // Example: on a 427 by 240 screen, x = (427 − 281) / 2 = 73 and y = (240 − 211) / 2 = 14;
        // integer division drops odd halves.
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // Renderizar background em tamanho ampliado
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        // Usar blit original mas em escala
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);

        // Popping here drops the 1.1 scale; without it, every position and size in renderConteudo
        // would also be enlarged.
        guiGraphics.m_280168_().m_85849_();

        // Renderizar conteúdo na escala original (coordenadas relativas)
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Textos
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.flora2.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.flora2.bioma");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.flora2.descricao");
        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora2.nome2");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora2.bioma2");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora2.descricao2");

        // === LADO ESQUERDO ===
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);
        // The left image sits at the column origin, 5 pixels right of its titles, and spans y 40
        // to 140.
        renderImagem(guiGraphics, FLORA_IMAGE, ESQUERDA_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, COR_PARTE1, 0.9f);

        // === LADO DIREITO ===
        renderTituloDuasCores(guiGraphics, nome2, TITULO2_X, TITULO2_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma2, BIOMA2_X, BIOMA2_Y, 0.8f);
        renderImagem(guiGraphics, FLORA_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, COR_PARTE1, 0.9f);
    }

    /**
     * Splits at the first colon: text up to and including it is brown, and the rest is green,
     * drawn right after at the measured width. Example: "A: B: C" gives "A:" and " B: C". Without
     * a colon, the whole line goes through renderTexto in brown; a trailing colon leaves an empty
     * green part.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            // Se não tem ":", renderiza normal
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();

        // Posicionar e aplicar escala
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        // Scaling after translating keeps the anchor at this.x + x, this.y + y while the glyphs
        // shrink toward it.
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Parte 1: Tudo até ":" (incluindo)
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(
                Style.f_131099_.m_178520_(COR_PARTE1)
        );

        // Parte 2: Tudo depois de ":"
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(
                Style.f_131099_.m_178520_(COR_PARTE2)
        );

        // Renderizar parte 1
        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // Calcular posição da parte 2
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);

        // Renderizar parte 2
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        // Each helper pops what it pushed, so the helpers can be called in any order without their
        // offsets adding up.
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Region and declared texture size are both largura by altura, so the whole image file is
     * squeezed into that box at normal scale.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        // Imagens mantêm tamanho original, sem escala
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();

        // Posicionar no local correto e aplicar escala ao texto
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Renderizar texto na origem (0,0) após transformações
        guiGraphics.m_280614_(f_96547_, texto, 0, 0, cor, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * The wrap width is divided by escala so the scaled lines still span about larguraMaxima
     * pixels. For example, 100 / 0.9 = 111.1 → 111 units, shown as about 100 pixels.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();

        // Posicionar no local correto e aplicar escala ao texto inteiro
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Renderizar texto na origem (0,0) após transformações
        // Ajustar largura para o texto não cortar
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);

        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs before super, so everything super draws lands on top of it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Empty body: nothing is drawn in this hook, so all page text comes from renderConteudo.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
