/*
 * Draws one page of the BioPedia book as a container screen, with a background, animal pictures,
 * five icons with hover tooltips and translated text blocks, plus back and forward buttons that
 * open AmazonFaunaPage17 and AmazonFaunaPage19. On each frame, renderBg centres a background
 * enlarged by ESCALA_BACKGROUND and stores its top-left corner in x and y. renderConteudo and the
 * tooltip hit tests then place everything at fixed offsets from that corner, so they rely on
 * renderBg having run earlier in the same frame. Every drawing helper pushes the pose, translates
 * to that corner plus an offset, draws and pops, so scaling never leaks between elements.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Fauna;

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
 * Navigation replaces this screen with a new neighbouring page built from the same menu and title,
 * so the menu object is carried from page to page.
 */
public class AmazonFaunaPage18 extends AbstractContainerScreen<BioPediaMenu> {
    /**
     * Both button textures point at the same widgets sheet; the buttons differ only by the u
     * offset passed to ImageButton.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/matamata/fauna3.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/matamata/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/matamata/fauna1.png");
    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/matamata/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/matamata/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/matamata/icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/matamata/icon4.png");
    private static final ResourceLocation ICON5 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/matamata/icon5.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;
    /**
     * Screen-space top-left of the scaled background, recomputed on every renderBg call and read
     * by every draw helper and by isMouseOverIcon.
     */
    private int x, y;

    /**
     * Only the background is enlarged by this factor; images and text are offset from its corner
     * but not multiplied by it.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    // ===== CONFIGURAÇÕES ===== //
    // ===== LADO ESQUERDO ===== //
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;
    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;

    // ===== TAGS ===== //
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * Negative, so the tag image starts 5 pixels above the background's top edge.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = 160;
    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    // ===== IMAGENS ALC ===== //
    private final int IMAGEM2_LARGURA = 54;
    private final int IMAGEM2_ALTURA = 34;
    private final int IMAGEM2_Y = 33;
    private final int IMAGEM2_X = 35;

    // ===== IMAGENS ===== //
    private final int IMAGEM_LARGURA = 33;
    private final int IMAGEM_ALTURA = 55;
    private final int IMAGEM_Y = 38;
    private final int IMAGEM_X = 175;

    private final int IMAGEM3_LARGURA = 80;
    private final int IMAGEM3_ALTURA = 37;
    private final int IMAGEM3_Y = 135;
    private final int IMAGEM3_X = 160;

    // ===== ICONES ===== //
    private final int ICONS_TAMANHO = 10;
    private final int ICONS_Y = 122;
    private final int ICONS_X = 18;
    private final int ICONS2_X = 30;
    private final int ICONS3_X = 42;
    private final int ICONS4_X = 54;
    private final int ICONS5_X = 66;

    // ===== INFO ===== //
    private final int INFO1_Y = 10;
    private final int INFO1_X = 22;
    private final int INFO2_Y = 70;
    private final int INFO2_X = 22;
    private final int INFO3_Y = 93;
    private final int INFO3_X = 160;
    private final int INFO4_Y = 135;
    private final int INFO4_X = 160;

    // ==== TITULOS ==== //
    private final int NAME_Y = 2;
    private final int NAME_X = 185;
    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 185;
    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;
    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    // ===== COR DOS TÍTULOS (parte antes dos : fica caramelo) ===== //
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonFaunaPage18(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These unscaled sizes feed super.init, which derives leftPos and topPos from them.
        this.imageWidth = 256;
        this.imageHeight = 192;
        // Moves the inherited title label far outside the visible area; renderLabels below also
        // draws nothing.
        this.titleLabelY = 10000;
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init so that leftPos and topPos are already set when the button
        // positions are computed.
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // The minecraft or player reference can be missing, and the sound is then skipped rather
        // than throwing.
        if (this.minecraft != null && this.minecraft.player != null) {
            this.minecraft.player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Buttons are positioned from leftPos and topPos, which come from the unscaled 256x192
        // size, not from the scaled x and y used for the page content.
        int voltarX = this.leftPos + 6;
        int voltarY = this.topPos + 161;
        int avancarX = this.leftPos + 232;
        int avancarY = this.topPos + 161;

        // Arguments: an 18x10 button, texture u 0 and v 0, hover sprite 13 pixels lower, on a
        // 53x32 sheet; the forward button uses u 21 for its own sprite.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.empty()) {
            // Left empty to silence the default click sound, so only the page-turn sound plays on
            // press.
            @Override
            public void playDownSound(SoundManager soundManager) {
            }
        };

        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, BOTAO_AVANCAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.empty()) {
            @Override
            public void playDownSound(SoundManager soundManager) {
            }
        };

        this.addRenderableWidget(botaoVoltar);
        this.addRenderableWidget(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.minecraft != null) {
            // Only minecraft is null-checked here; the player is dereferenced directly to get its
            // inventory.
            this.minecraft.setScreen(new AmazonFaunaPage17(this.menu, this.minecraft.player.getInventory(), this.title));
        }
    }

    private void avancarParaPagina2() {
        if (this.minecraft != null) {
            this.minecraft.setScreen(new AmazonFaunaPage19(this.menu, this.minecraft.player.getInventory(), this.title));
        }
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Example with a GUI 480 wide and 270 high: 256*1.1 truncates to 281 and 192*1.1 to 211,
        // so x = (480-281)/2 = 99 and y = (270-211)/2 = 29.
        int scaledWidth = (int)(this.imageWidth * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.imageHeight * ESCALA_BACKGROUND);
        x = (this.width - scaledWidth) / 2;
        y = (this.height - scaledHeight) / 2;

        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(x, y, 0);
        // Scaling after the translation keeps the centred corner fixed while the texture grows by
        // 10 percent from it.
        guiGraphics.pose().scale(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.blit(TEXTURE, 0, 0, 0, 0, this.imageWidth, this.imageHeight);
        guiGraphics.pose().popPose();

        // Content is drawn inside renderBg, after the background, so it appears above the
        // background but below widgets drawn later by super.render.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // ===== COMPONENTES DE TRADUÇÃO ===== //
        Component nome = Component.translatable("gui.brazilian_expansion.amazon.fauna18.nome");
        Component especie = Component.translatable("gui.brazilian_expansion.amazon.fauna18.especie");
        Component dieta = Component.translatable("gui.brazilian_expansion.amazon.fauna18.dieta");
        Component temperamento = Component.translatable("gui.brazilian_expansion.amazon.fauna18.temperamento");

        // TEXTOS FIXOS
        Component skin = Component.translatable("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.translatable("gui.brazilian_expansion.amazon.fauna.tag");

        Component tame = Component.translatable("gui.brazilian_expansion.amazon.fauna18.tame");
        Component info1 = Component.translatable("gui.brazilian_expansion.amazon.fauna18.info1");
        Component info2 = Component.translatable("gui.brazilian_expansion.amazon.fauna18.info2");
        Component info3 = Component.translatable("gui.brazilian_expansion.amazon.fauna18.info3");
        Component info4 = Component.translatable("gui.brazilian_expansion.amazon.fauna18.info4");

        // TAGS e IMAGENS
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // TÍTULOS COM COR ESPECIAL
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);

        // TÍTULOS
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);

        // Each call gives a wrap width in screen pixels, the last argument being the text scale.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1,0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);

        // TEXTOS FIXOS
        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);
    }

    /**
     * Splits a translated title at its first colon: the text up to and including the colon is
     * drawn in COR_PARTE1 and the remainder in COR_PARTE2, so "A:B" gives "A:" and then "B".
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        // With no colon the whole title falls back to a single colour via renderTexto.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        guiGraphics.pose().scale(escala, escala, 1.0f);

        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.literal(parte1).withStyle(Style.EMPTY.withColor(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.literal(parte2).withStyle(Style.EMPTY.withColor(COR_PARTE2));

        guiGraphics.drawString(this.font, componenteParte1, 0, 0, COR_PARTE1, false);
        // Measured in unscaled font units, which matches the scaled pose, so the second part
        // starts right where the first ends at any escala.
        int larguraParte1 = this.font.width(componenteParte1);
        guiGraphics.drawString(this.font, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.pose().popPose();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        // Passing texture dimensions equal to the draw size maps the whole image file onto the
        // largura by altura rectangle, whatever the file's pixel size.
        guiGraphics.blit(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
        guiGraphics.pose().popPose();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        guiGraphics.pose().scale(escala, escala, 1.0f);
        guiGraphics.drawString(this.font, texto, 0, 0, cor, false);
        guiGraphics.pose().popPose();
    }

    /**
     * Draws word-wrapped text at a reduced scale within a given on-screen width.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(this.x + x, this.y + y, 0);
        guiGraphics.pose().scale(escala, escala, 1.0f);
        // The wrap width is divided by the scale so the wrapped block is larguraMaxima wide on
        // screen: for 100 at 0.6 it wraps at 166 font units, about 99.6 screen pixels.
        guiGraphics.drawWordWrap(this.font, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.pose().popPose();
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: first the dimmed world backdrop, then super.render (renderBg, content and
        // widgets), then tooltips last so they sit above everything.
        this.renderBackground(guiGraphics);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Deixe vazio
    }

    // ===== SISTEMA DE TOOLTIPS ===== //
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The else-if chain shows at most one tooltip; icon hit boxes are 12 apart, for example 18
        // to 28 and 30 to 40, so they never overlap anyway.
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.renderTooltip(this.font, Component.translatable("gui.brazilian_expansion.amazon.fauna18.icon1.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.renderTooltip(this.font, Component.translatable("gui.brazilian_expansion.amazon.fauna18.icon2.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.renderTooltip(this.font, Component.translatable("gui.brazilian_expansion.amazon.fauna18.icon3.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.renderTooltip(this.font, Component.translatable("gui.brazilian_expansion.amazon.fauna18.icon4.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS_Y)) {
            guiGraphics.renderTooltip(this.font, Component.translatable("gui.brazilian_expansion.amazon.fauna18.icon5.tooltip"), mouseX, mouseY);
        }
    }

    /**
     * Tests the mouse against a square of side ICONS_TAMANHO at the same offset used for drawing,
     * anchored at the x and y from the last renderBg.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = x + iconX;
        int iconScreenY = y + iconY;
        // Both bounds are inclusive, so the hot area is 11 pixels wide: for an icon at screen x
        // 117, mouse x from 117 to 127 inclusive counts as a hit.
        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
