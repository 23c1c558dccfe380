/*
 * Draws one two-page spread of the Amazon items section of a guide book as a container screen
 * bound to a BioPediaMenu. The left page holds a scaled book background, a two-colour name and
 * type line, an image and a wrapped description; the right page holds a header, a recipe label and
 * wrapped text. renderBg recomputes the centred book corner into the x and y fields every frame
 * and then calls renderConteudo. Its helpers all translate from that corner, so they only place
 * content correctly after that step. init adds back and forward image buttons that play a
 * page-turn sound and replace the screen through setScreen, handing on the same menu and title.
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

public class AmazonItemsPage18 extends AbstractContainerScreen<BioPediaMenu> {
    /**
     * Book background; blit without a texture size treats the file as 256 by 256, so only its
     * top-left 256 by 192 texels are drawn, enlarged by ESCALA_BACKGROUND.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    // Imagem de roés
    private static final ResourceLocation ITEMS_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/misc/roes.png");

    /**
     * Back and forward buttons share one sprite sheet and differ only in the u offset given to
     * their ImageButton, 0 for back and 21 for forward.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left corner of the scaled book in screen pixels, rewritten at the start of each renderBg
     * and 0 until the first frame; every content helper adds it to its own offsets.
     */
    private int x, y;

    // Escala do background
    private final float ESCALA_BACKGROUND = 1.1f;

    // =======================================
    // COORDENADAS CONFIGURÁVEIS
    // =======================================

    // Coordenadas da página da esquerda
    private final int ESQUERDA_X = 22;

    // Coordenadas da página da direita
    private final int DIREITA_X = 160;  // Página da direita começa em x=160

    // Imagem principal (esquerda)
    private final int IMAGEM_LARGURA = 100;
    /**
     * Content offsets are unscaled pixels added to the scaled book corner, so they do not grow
     * with the 1.1 background: IMAGEM_X of 22 lands 22 screen pixels right of the corner, over
     * background texel 22 / 1.1 = 20.
     */
    private final int IMAGEM_ALTURA = 100;
    private final int IMAGEM_Y = 33;
    private final int IMAGEM_X = 22;

    // Coordenadas para imagem na página direita
    private final int IMAGEM2_LARGURA = 100;
    private final int IMAGEM2_ALTURA = 45;
    private final int IMAGEM2_Y = 60;

    // Título principal (esquerda)
    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;

    // Descrição (esquerda)
    private final int DESCRICAO_Y = 135;

    // Coordenadas para página da direita
    private final int TITULO2_Y = 14;
    private final int BIOMA2_Y = 50;  // area de receita!

    private final int BIOMA2_X = 160;  // area de receita!
    private final int DESCRICAO2_X = 155;
    private final int DESCRICAO2_Y = 65;

    // Cores
    private final int COR_PARTE1 = 0x806940; // marrom parte1
    private final int COR_PARTE2 = 0x216623; // verde escuro parte2


    public AmazonItemsPage18(BioPediaMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // These sizes feed both the parent init, which centres the unscaled panel into leftPos and
        // topPos, and the background blit region in renderBg.
        this.imageWidth = 256;
        this.imageHeight = 192;
        // Pushes the inherited title label far below the panel; renderLabels is also overridden to
        // draw nothing.
        this.titleLabelY = 10000;
    }

    @Override
    protected void init() {
        // The parent init must run first because it sets leftPos and topPos, which
        // criarBotoesNavegacao reads; Screen clears its widgets before calling init, so a window
        // resize rebuilds the two buttons without duplicates.
        super.init();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        if (this.minecraft != null && this.minecraft.player != null) {
            this.minecraft.player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Usar posições de página SEM escala
        int voltarX = leftPos + 6;
        // Buttons follow the unscaled panel, not the scaled book: on a 480 by 270 screen leftPos
        // is (480 - 256) / 2 = 112 and topPos is (270 - 192) / 2 = 39, so the back button sits at
        // 118, 200 while the book corner is at 99, 29.
        int voltarY = topPos + 161;

        int avancarX = leftPos + 232;
        int avancarY = topPos + 161;

        // Botão voltar
        this.botaoVoltar = new ImageButton(
                voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32,
                (button) -> {
                    // The page-turn sound stands in for the standard click, which the empty
                    // playDownSound override suppresses, so a press is not heard twice.
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.empty()
        ) {
            @Override
            public void playDownSound(SoundManager soundManager) {
                // Nenhum som
            }
        };

        // Botão avançar
        this.botaoAvancar = new ImageButton(
                avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32,
                (button) -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.empty()
        ) {
            @Override
            public void playDownSound(SoundManager soundManager) {
                // Nenhum som
            }
        };

        this.addRenderableWidget(botaoVoltar);
        this.addRenderableWidget(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.minecraft != null) {
            // Returns to AmazonItemsPage17, passing on this screen's menu and title so the book
            // keeps the same container.
            this.minecraft.setScreen(new AmazonItemsPage17(
                    this.menu,
                    this.minecraft.player.getInventory(),
                    this.title
            ));
        }
    }

    private void avancarParaPagina2() {
        if (this.minecraft != null) {
            this.minecraft.setScreen(new AmazonItemsPage18(
                    this.menu,
                    this.minecraft.player.getInventory(),
                    this.title
            ));
        }
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Calcular tamanhos e posições para centralizar o livro na tela
        int scaledWidth = (int) (this.imageWidth * ESCALA_BACKGROUND);
        int scaledHeight = (int) (this.imageHeight * ESCALA_BACKGROUND);
        // Integer math: on a 480 by 270 screen the scaled book is (int)(256 * 1.1) = 281 by
        // (int)(192 * 1.1) = 211, so the corner is at (480 - 281) / 2 = 99 and (270 - 211) / 2 =
        // 29.
        this.x = (this.width - scaledWidth) / 2;
        this.y = (this.height - scaledHeight) / 2;

        // Renderizar background com escala
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(x, y, 0);
        guiGraphics.pose().scale(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.blit(
                TEXTURE,
                0, 0,
                0, 0,
                this.imageWidth, this.imageHeight
        );
        // Popping here keeps the 1.1 scale away from renderConteudo, whose offsets are plain
        // screen pixels from the corner.
        guiGraphics.pose().popPose();

        // Renderizar conteúdo personalizado
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Página da esquerda
        Component nome = Component.translatable("gui.brazilian_expansion.amazon.items18.nome");
        Component bioma = Component.translatable("gui.brazilian_expansion.amazon.items18.type");
        Component descricao = Component.translatable("gui.brazilian_expansion.amazon.items18.descricao");

        // Página da direita
        Component nome2 = Component.translatable("gui.brazilian_expansion.amazon.items18.topo");
        Component bioma2 = Component.translatable("gui.brazilian_expansion.amazon.items18.recipe");
        Component descricao2 = Component.translatable("gui.brazilian_expansion.amazon.items18.descricao2");

        // =======================================
        // PÁGINA DA ESQUERDA - Título e informações
        // =======================================
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);

        // =======================================
        // PÁGINA DA ESQUERDA - Imagem principal
        // =======================================
        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);

        // =======================================
        // PÁGINA DA ESQUERDA - Descrição
        // =======================================
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, COR_PARTE1, 0.9f);

        // =======================================
        // PÁGINA DA DIREITA
        // =======================================

        // Título na página da direita
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100, COR_PARTE1, 0.9f);

        // Informações na página da direita
        renderTexto(guiGraphics, bioma2, BIOMA2_X, BIOMA2_Y, COR_PARTE1, 0.8f);

        // Descrição na página da direita (ocupa todo o espaço)
        renderTextoQuebrado(guiGraphics, descricao2, DESCRICAO2_X, DESCRICAO2_Y, 100, COR_PARTE1, 0.9f);
    }

    // Método específico para título com duas cores
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        // Only the first colon splits the text; any later colon stays in the green part.
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            // Se não encontrar ":", renderiza normalmente
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        // Parte 1: marrom (incluindo ":")
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        guiGraphics.pose().scale(escala, escala, 1.0f);

        // For a translated line "Type: Food" the colon is at index 4, so parte1 is "Type:" and
        // parte2, taken from index 5, is " Food" with its leading space kept; a colon at the very
        // end leaves parte2 empty.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.literal(parte1)
                .withStyle(Style.EMPTY.withColor(COR_PARTE1));

        // Parte 2: verde escuro
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        // The green half starts at font.width of the brown half, measured in unscaled text units;
        // the pose scale shrinks that offset together with both halves, so they stay touching at
        // any escala.
        Component componenteParte2 = Component.literal(parte2)
                .withStyle(Style.EMPTY.withColor(COR_PARTE2));

        // Renderizar parte 1
        guiGraphics.drawString(font, componenteParte1, 0, 0, COR_PARTE1, false);

        // Calcular largura da parte 1 para posicionar a parte 2
        int larguraParte1 = font.width(componenteParte1);

        // Renderizar parte 2 ao lado
        guiGraphics.drawString(font, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.pose().popPose();
    }

    // Método auxiliar para renderizar imagens
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        // Passing largura and altura again as the texture size maps the whole image file onto the
        // largura by altura rectangle whatever its pixel size; here roes.png fills 100 by 100
        // pixels.
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);

        // Renderizar imagem na escala original
        guiGraphics.blit(
                imagem,
                0, 0,
                0.0F, 0.0F,
                largura, altura,
                largura, altura
        );

        guiGraphics.pose().popPose();
    }

    // Método auxiliar para renderizar texto
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        guiGraphics.pose().scale(escala, escala, 1.0f);

        guiGraphics.drawString(font, texto, 0, 0, cor, false);

        guiGraphics.pose().popPose();
    }

    // Método auxiliar para renderizar texto com quebra de linha
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        guiGraphics.pose().scale(escala, escala, 1.0f);

        // The wrap width is divided by the scale so wrapped lines fill larguraMaxima screen
        // pixels: 100 / 0.9 truncates to 111 text units, which the 0.9 scale draws about 100
        // pixels wide.
        guiGraphics.drawWordWrap(font, texto, 0, 0, (int) (larguraMaxima / escala), cor);

        guiGraphics.pose().popPose();
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Dims the world before super.render draws the book, so the dimming never covers it.
        renderBackground(guiGraphics);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Sobrescreve renderLabels para NÃO renderizar os títulos vanilla
        // Manter vazio para evitar textos duplicados
    }
}
