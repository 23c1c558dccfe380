/*
 * Draws the açaí spread of the Amazon items section of a guide book as a container screen bound to
 * a BioPediaMenu. The left page shows a two-colour name and type line, an item picture and a
 * wrapped description; the right page shows a header, a recipe label, a recipe picture and a
 * second description. Each frame renderBg draws the book scaled by 1.1, stores its centred corner
 * in x and y, then calls renderConteudo. That method places everything as offsets from that
 * corner. Buttons added in init play a page-turn sound and switch to AmazonItemsPage or
 * AmazonItemsPage3 with the same menu and title.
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

public class AmazonItemsPage2 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    // Imagens específicas para cada parte
    private static final ResourceLocation ITEMS_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/acai_item.png"); // Imagem principal (esquerda)
    /**
     * Each button shows an 18 by 10 region of a 53 by 32 sheet; ImageButton takes the hovered look
     * from 13 pixels further down.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    /**
     * Recipe picture for the right page, stretched by renderImagem to IMAGEM2_LARGURA by
     * IMAGEM2_ALTURA.
     */
    private static final ResourceLocation ITEMS_IMAGE2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/acai_items.png"); // Imagem para receitas (direita)

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Book corner written by renderBg before any content helper reads it; helpers called before
     * the first renderBg would place content at offset 0.
     */
    private int x, y;

    // Escala do background
    private final float ESCALA_BACKGROUND = 1.1f;

    // =======================================
    // COORDENADAS CONFIGURÁVEIS - PERSONALIZE AQUI!
    // =======================================

    // Coordenadas da página da esquerda
    private final int ESQUERDA_X = 22;

    // Coordenadas da página da direita
    private final int DIREITA_X = 160;  // Página da direita começa em x=160

    // Imagem principal (esquerda)
    private final int IMAGEM_LARGURA = 80;
    /**
     * The 80 by 80 picture spans x 32 to 112, centred in the 100-pixel text column from 22 to 122,
     * and ends at y 120, five pixels above the description at DESCRICAO_Y 125.
     */
    private final int IMAGEM_ALTURA = 80;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 32;

    // Coordenadas para imagem na página direita
    private final int IMAGEM2_LARGURA = 100;
    /**
     * Right page stack: the 0.8-scaled recipe label at y 40 is about 9 * 0.8 = 7 pixels tall, the
     * recipe picture runs from y 50 to 128, and descricao2 starts just below at 130.
     */
    private final int IMAGEM2_ALTURA = 78;
    private final int IMAGEM2_Y = 50;

    // Título principal (esquerda)
    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;

    // Descrição (esquerda)
    private final int DESCRICAO_Y = 125;

    // Coordenadas para página da direita
    private final int TITULO2_Y = 8;
    private final int BIOMA2_Y = 40;  // area de receita!

    private final int BIOMA2_X = 160;  // area de receita!


    private final int DESCRICAO2_Y = 130;

    // Cores
    private final int COR_PARTE1 = 0x806940; // marrom parte1
    private final int COR_PARTE2 = 0x216623; // verde escuro parte2


    public AmazonItemsPage2(BioPediaMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // The parent init centres this unscaled 256 by 192 panel into leftPos and topPos; renderBg
        // uses the same sizes for the blit and the 1.1 scaling.
        this.imageWidth = 256;
        this.imageHeight = 192;
        // Moves the inherited title label well outside the panel; renderLabels draws nothing
        // either.
        this.titleLabelY = 10000;
    }

    @Override
    protected void init() {
        // leftPos and topPos exist only after the parent init, so the buttons must be created
        // afterwards; a resize runs init again on a cleared widget list.
        super.init();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Without a client player there is no sound, but the page still changes.
        if (this.minecraft != null && this.minecraft.player != null) {
            this.minecraft.player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Usar posições de página SEM escala
        int voltarX = leftPos + 6;
        int voltarY = topPos + 161;

        int avancarX = leftPos + 232;
        // On a 640 by 360 screen leftPos is 192 and topPos 84, so the forward button lands at 424,
        // 245, while the scaled book corner is at 179, 74.
        int avancarY = topPos + 161;

        // Botão voltar
        this.botaoVoltar = new ImageButton(
                voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32,
                (button) -> {
                    // This sound replaces the standard button click, which the empty playDownSound
                    // override silences.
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

        // Registered widgets are drawn by super.render on top of renderBg output and receive mouse
        // clicks.
        this.addRenderableWidget(botaoVoltar);
        this.addRenderableWidget(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.minecraft != null) {
            // Back leads to AmazonItemsPage, the first page of this section, reusing this screen's
            // menu and title.
            this.minecraft.setScreen(new AmazonItemsPage(
                    this.menu,
                    this.minecraft.player.getInventory(),
                    this.title
            ));
        }
    }

    private void avancarParaPagina2() {
        if (this.minecraft != null) {
            // Forward opens AmazonItemsPage3 the same way, so pages link only through these
            // hard-coded constructors.
            this.minecraft.setScreen(new AmazonItemsPage3(this.menu,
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
        this.x = (this.width - scaledWidth) / 2;
        // For 640 by 360: scaledWidth is (int)(256 * 1.1) = 281 and scaledHeight (int)(192 * 1.1)
        // = 211, so x = 359 / 2 = 179 and y = 149 / 2 = 74 after integer division.
        this.y = (this.height - scaledHeight) / 2;

        // Renderizar background com escala
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(x, y, 0);
        // Scaling after the translation keeps the book corner fixed at x, y and enlarges the
        // texture right and down.
        guiGraphics.pose().scale(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.blit(
                TEXTURE,
                0, 0,
                0, 0,
                this.imageWidth, this.imageHeight
        );
        // Restoring the pose keeps the 1.1 scale out of renderConteudo, whose offsets are unscaled
        // pixels from the corner.
        guiGraphics.pose().popPose();

        // Renderizar conteúdo personalizado
        renderConteudo(guiGraphics);
    }

    /**
     * Fetches six translation keys under the items2 prefix each frame; only the left-page name and
     * type go through the colon split, the rest are single brown text.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        // Página da esquerda
        Component nome = Component.translatable("gui.brazilian_expansion.amazon.items2.nome");
        Component bioma = Component.translatable("gui.brazilian_expansion.amazon.items2.type");
        Component descricao = Component.translatable("gui.brazilian_expansion.amazon.items2.descricao");

        // Página da direita
        Component nome2 = Component.translatable("gui.brazilian_expansion.amazon.items2.topo");
        Component bioma2 = Component.translatable("gui.brazilian_expansion.amazon.items2.recipe");
        Component descricao2 = Component.translatable("gui.brazilian_expansion.amazon.items2.descricao2");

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

        // =======================================
        // IMAGEM 2 - Para receitas na página da direita
        // =======================================
        renderImagem(guiGraphics, ITEMS_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);

        // Descrição na página da direita
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, COR_PARTE1, 0.9f);
    }

    // Método específico para título com duas cores
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        // Text up to and including the first colon is brown and the rest green; the colour split
        // is done on the resolved string, not the translation key.
        int indiceDivisao = textoCompleto.indexOf(":");

        // A translated line without a colon falls back to renderTexto, in brown with the same
        // position and scale.
        if (indiceDivisao == -1) {
            // Se não encontrar ":", renderiza normalmente
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        // Parte 1: marrom (incluindo ":")
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        guiGraphics.pose().scale(escala, escala, 1.0f);

        // Example: "Name: Açaí" gives parte1 "Name:" and parte2 " Açaí", keeping the space; a
        // trailing colon leaves parte2 empty, which draws nothing.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.literal(parte1)
                .withStyle(Style.EMPTY.withColor(COR_PARTE1));

        // Parte 2: verde escuro
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        // parte2 is drawn at the pixel width of parte1 in the same scaled pose, so both halves
        // shrink together and stay adjacent.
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
        // Texture size equals draw size, so the whole file is sampled once across the rectangle:
        // acai_item.png fills 80 by 80 and acai_items.png 100 by 78, with no tiling or cropping.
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
        // Scale is applied about the translated point, so the text's top-left stays on the given
        // offset while glyphs shrink.
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        guiGraphics.pose().scale(escala, escala, 1.0f);

        // Dividing by escala widens the wrap limit in text units: 100 / 0.9 truncates to 111, and
        // 111 * 0.9 is about 100 screen pixels.
        guiGraphics.drawWordWrap(font, texto, 0, 0, (int) (larguraMaxima / escala), cor);

        guiGraphics.pose().popPose();
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The world is dimmed first; super.render then draws renderBg output, the buttons and the
        // empty labels over it.
        renderBackground(guiGraphics);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Sobrescreve renderLabels para NÃO renderizar os títulos vanilla
        // Manter vazio para evitar textos duplicados
    }
}
