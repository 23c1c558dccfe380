/*
 * Draws one page of a book-style container screen about an item, in two columns, and lets the
 * player flip to the neighbouring pages. On every frame, renderBg centres a background enlarged by
 * ESCALA_BACKGROUND. It stores the panel's top-left corner in the fields x and y, then draws
 * translated texts and two images at fixed offsets from that corner. The draw helpers all read x
 * and y, so they only place things correctly after renderBg has set them in the same frame. The
 * two arrow buttons replace this screen with the previous or next page screen and pass on the same
 * menu and title.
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

/**
 * All visible content comes from renderBg and its helpers; renderLabels draws nothing.
 */
public class AmazonItemsPage12 extends AbstractContainerScreen<BioPediaMenu> {
    /**
     * renderBg draws the top-left 256 by 192 region of this texture, which matches imageWidth and
     * imageHeight.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation ITEMS_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/misc/jaguar_helmet.png"); // Imagem do item principal
    /**
     * Both arrows read one 53 by 32 sprite sheet and differ only in the u offset given to each
     * ImageButton.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ITEMS_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/jaguar_helmet.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Screen position of the scaled panel's top-left corner. It is recomputed in each renderBg
     * call and stays 0 until the first frame.
     */
    private int x, y;

    // Configurações da página
    private final float ESCALA_BACKGROUND = 1.1f;

    // ============================================================
    // CONFIGURAÇÕES DE POSIÇÃO (ajuste facilmente)
    // ============================================================

    // Colunas principais
    private final int ESQUERDA_X = 22;    // Coluna esquerda
    /**
     * Offsets here are added to x and y without ESCALA_BACKGROUND, so they are GUI pixels from the
     * enlarged panel's corner.
     */
    private final int DIREITA_X = 160;    // Coluna direita

    // Imagem do item principal (esquerda)
    private final int IMAGEM_LARGURA = 100;
    /**
     * The left image covers y 40 to 121 below the corner, above DESCRICAO_Y at 135.
     */
    private final int IMAGEM_ALTURA = 81;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 22;      // Alinhado com a coluna esquerda

    private final int IMAGEM2_LARGURA = 100;
    /**
     * With IMAGEM2_Y at 60, the right image ends at 91, just above DESCRICAO2_Y at 95.
     */
    private final int IMAGEM2_ALTURA = 31;
    private final int IMAGEM2_Y = 60;     // Entre título e descrição
    
    // Títulos (primeiro elemento)
    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;
    
    // Descrições (último elemento)
    private final int DESCRICAO_Y = 135;

    // ============================================================
    // CONFIGURAÇÕES DA COLUNA DIREITA (ajuste facilmente)
    // ============================================================
    private final int TITULO2_Y = 14;      // Alinhado com o título da esquerda
    private final int BIOMA2_Y = 50;      // Acima da imagem da direita
    private final int BIOMA2_X = 160;     // Mesma posição X da descrição
    private final int DESCRICAO2_Y = 95;   // Abaixo da imagem da direita

    // ============================================================
    // CORES DO TEXTO (ajuste facilmente)
    // ============================================================
    private final int COR_PARTE1 = 0x806940;  // marrom
    private final int COR_PARTE2 = 0x216623;  // verde

    public AmazonItemsPage12(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The base init centres leftPos and topPos from these sizes, and renderBg multiplies them
        // by ESCALA_BACKGROUND.
        this.imageWidth = 256;
        this.imageHeight = 192;
        // Puts the inventory label's y far below the 192-pixel panel.
        this.inventoryLabelY = 10000;
    }

    @Override
    protected void init() {
        super.init();
        // Buttons are built here, not in the constructor, because leftPos and topPos are only set
        // by super.init; init also runs again when the window is resized.
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Both null checks keep the sound call from failing when no client or player exists.
        if (minecraft != null && minecraft.player != null) {
            minecraft.player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // The buttons anchor to leftPos and topPos, which come from the unscaled 256 by 192 size,
        // not to the x and y used for the scaled content. For example, a 480-wide GUI gives
        // leftPos 112 and a back button at 118.
        int voltarX = this.leftPos + 6;
        int voltarY = this.topPos + 161;
        int avancarX = this.leftPos + 232;
        int avancarY = this.topPos + 161;

        // Botão Voltar (para AmazonItemsPage11)
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32,
                button -> {
                    // Plays the page-turn sound, then switches screens. The arguments above give
                    // an 18 by 10 button cut from u 0, v 0, which moves 13 pixels down in v when
                    // hovered.
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.empty()) {
            // The empty override removes the default click sound, so only the page-turn sound is
            // heard.
            @Override
            public void playDownSound(SoundManager soundManager) {}
        };

        // Botão Avançar (para AmazonItemsPage13)
        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    // The forward arrow uses u 21 of the same sheet and is otherwise built like
                    // the back arrow.
                    avancarParaPagina2();
                },
                Component.empty()) {
            @Override
            public void playDownSound(SoundManager soundManager) {}
        };

        // Registering the widgets lets super.render draw them and sends clicks to them.
        this.addRenderableWidget(botaoVoltar);
        this.addRenderableWidget(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (minecraft != null) {
            // Hands over this screen's menu and title, so the previous page keeps the same menu;
            // the new screen's own init builds its buttons.
            minecraft.setScreen(new AmazonItemsPage11(
                    this.menu,
                    minecraft.player.getInventory(),
                    this.title
            ));
        }
    }

    private void avancarParaPagina2() {
        if (minecraft != null) {
            // Opens the next page in the same way, reusing the menu and title.
            minecraft.setScreen(new AmazonItemsPage13(
                    this.menu,
                    minecraft.player.getInventory(),
                    this.title
            ));
        }
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Truncating cast: 256 times 1.1 is 281.6, kept as 281, and 192 times 1.1 is 211.2, kept
        // as 211.
        int scaledWidth = (int) (this.imageWidth * ESCALA_BACKGROUND);
        int scaledHeight = (int) (this.imageHeight * ESCALA_BACKGROUND);

        // Centring example for a 480 by 270 GUI: x = (480 - 281) / 2 = 99 and y = (270 - 211) / 2
        // = 29, with integer division.
        x = (this.width - scaledWidth) / 2;
        y = (this.height - scaledHeight) / 2;

        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(x, y, 0);
        // Scaling after the translate keeps the corner at x, y while the texture grows 10 percent
        // toward the bottom-right.
        guiGraphics.pose().scale(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        guiGraphics.blit(TEXTURE, 0, 0, 0, 0, this.imageWidth, this.imageHeight);
        // Popping here keeps the 1.1 scale off the content, which sets its own transforms.
        guiGraphics.pose().popPose();

        // Content is drawn only after x and y are updated above, so it follows the panel in the
        // same frame.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Keys are resolved through the language files; a key with no entry is shown as its own
        // text.
        Component nome = Component.translatable("gui.brazilian_expansion.amazon.items12.nome");
        Component bioma = Component.translatable("gui.brazilian_expansion.amazon.items12.type");
        Component descricao = Component.translatable("gui.brazilian_expansion.amazon.items12.descricao");

        Component nome2 = Component.translatable("gui.brazilian_expansion.amazon.items12.topo");
        Component bioma2 = Component.translatable("gui.brazilian_expansion.amazon.items12.recipe");
        Component descricao2 = Component.translatable("gui.brazilian_expansion.amazon.items12.descricao2");

        // Coluna esquerda - com cores parciais
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        // The name and type lines both go through the two-colour split, at scales 0.9 and 0.8.
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        // The description wraps within 100 GUI pixels at 0.9 scale, starting 135 below the corner.
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100,COR_PARTE1, 0.9f);
        
        // Coluna direita
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100,COR_PARTE1, 0.9f);
        // The recipe label uses plain single-line drawing in COR_PARTE1, unlike the wrapped texts
        // around it.
        renderTexto(guiGraphics, bioma2, BIOMA2_X, BIOMA2_Y, COR_PARTE1, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100,COR_PARTE1, 0.9f);
    }

    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        // Only the first colon splits the line; any later colons stay in the green part.
        int indiceDivisao = textoCompleto.indexOf(":");

        // With no colon, renderTexto draws the whole line in COR_PARTE1 at the same position and
        // scale.
        if (indiceDivisao == -1) {
            // Se não encontrar ":", renderiza tudo com COR_PARTE1
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        // Both parts are drawn inside this one scaled pose, so the offsets below are in unscaled
        // font units.
        guiGraphics.pose().scale(escala, escala, 1.0f);

        // Divide o texto em duas partes
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1); // Inclui ":"
        // Example: "Type: Helmet" gives "Type:" here in brown and " Helmet" in green, keeping the
        // space. A colon at the very end leaves an empty green part.
        Component componenteParte1 = Component.literal(parte1)
                .withStyle(Style.EMPTY.withColor(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.literal(parte2)
                .withStyle(Style.EMPTY.withColor(COR_PARTE2));

        // Renderiza as partes separadamente
        guiGraphics.drawString(this.font, componenteParte1, 0, 0, COR_PARTE1, false);
        // The width is measured unscaled, and the pose shrinks the text and this offset equally,
        // so the green part starts where the brown part ends.
        int larguraParte1 = this.font.width(componenteParte1);
        guiGraphics.drawString(this.font, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.pose().popPose();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        // Passing the draw size as the texture size maps the whole image file onto largura by
        // altura pixels, without the panel's 1.1 scale.
        guiGraphics.blit(imagem, 0, 0, 0.0f, 0.0f, largura, altura, largura, altura);
        guiGraphics.pose().popPose();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        // Translating before scaling keeps the text's top-left at the requested offset while the
        // glyphs shrink.
        guiGraphics.pose().scale(escala, escala, 1.0f);
        guiGraphics.drawString(this.font, texto, 0, 0, cor, false);
        guiGraphics.pose().popPose();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        guiGraphics.pose().scale(escala, escala, 1.0f);
        // The wrap width is divided by the scale so the scaled text fills larguraMaxima GUI
        // pixels: 100 / 0.9 = 111.1, cast to 111, drawn 99.9 pixels wide.
        guiGraphics.drawWordWrap(this.font, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.pose().popPose();
    }

    /**
     * Left empty, so the base class draws neither the title nor the inventory label over the page.
     */
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws the standard screen backdrop first; super.render then runs renderBg, the buttons
        // and renderLabels on top.
        this.renderBackground(guiGraphics);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }
}
