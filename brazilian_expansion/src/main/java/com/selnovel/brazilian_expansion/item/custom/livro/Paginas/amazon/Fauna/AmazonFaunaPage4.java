/*
 * Draws one page of a book-style container screen. A background panel is scaled by 1.1 and
 * centred, then images, four icons and localized text are placed at fixed offsets from that panel.
 * Back and forward buttons replace the screen with the neighbouring page. The background pass
 * stores the panel's top-left corner in x and y every frame, and every image, text and hover
 * helper reads those fields. Content drawing and tooltip checks therefore depend on the background
 * having been drawn earlier in the same frame. Each drawing helper pushes a transform, translates
 * and scales it, draws at the origin and pops it, so no scaling leaks from one item to the next.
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

public class AmazonFaunaPage4 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    private static final ResourceLocation TAG =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");

    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation ANIMAL_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tayra/fauna3.png");

    private static final ResourceLocation ANIMAL_IMAGE2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tayra/fauna2.png");

    private static final ResourceLocation ANIMAL_IMAGE3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tayra/fauna1.png");

    private static final ResourceLocation ICON =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tayra/icon1.png");

    private static final ResourceLocation ICON2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tayra/icon2.png");

    private static final ResourceLocation ICON3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tayra/icon3.png");

    private static final ResourceLocation ICON4 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tayra/icon4.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Screen position of the scaled background's top-left corner, recomputed in m_7286_ every
     * frame; both values stay 0 until the first frame is drawn.
     */
    private int x, y;
    /**
     * Applied only to the background texture; content offsets are unscaled pixels added to x and
     * y, so they do not grow with the panel.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    /**
     * Column origins for the left and right halves of the page; most offsets below are built from
     * these two, so moving one shifts every item anchored to it.
     */
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;

    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * Negative, so the tag image starts 5 pixels above the panel's top edge.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = DIREITA_X;

    private final int IMAGEM_LARGURA = 100;
    private final int IMAGEM_ALTURA = 73;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = DIREITA_X - 10;

    private final int TAME_Y = 40;
    private final int TAME_X = DIREITA_X + 55;

    private final int IMAGEM2_LARGURA = 69;
    private final int IMAGEM2_ALTURA = 65;
    private final int IMAGEM2_Y = 110;
    private final int IMAGEM2_X = DIREITA_X + 35;

    private final int IMAGEM3_LARGURA = 97;
    private final int IMAGEM3_ALTURA = 39;
    private final int IMAGEM3_Y = 40;
    private final int IMAGEM3_X = ESQUERDA_X + 3;

    /**
     * Icons are 16 pixels square and placed side by side, so the n-th one starts at ESQUERDA_X +
     * (n-1)*16, giving x offsets 22, 38, 54 and 70 for the four icons that are drawn.
     */
    private final int ICONS_TAMANHO = 16;
    private final int ICONS_Y = 122;
    private final int ICONS_X = ESQUERDA_X;
    private final int ICONS2_X = ESQUERDA_X + ICONS_TAMANHO;
    private final int ICONS3_X = ESQUERDA_X + (2 * ICONS_TAMANHO);
    private final int ICONS4_X = ESQUERDA_X + (3 * ICONS_TAMANHO);
    private final int ICONS5_X = ESQUERDA_X + (4 * ICONS_TAMANHO);
    private final int ICONS6_X = ESQUERDA_X + (5 * ICONS_TAMANHO);

    private final int ICONS7_Y = 146;
    private final int ICONS7_X = ESQUERDA_X;

    private final int INFO1_Y = 10;
    private final int INFO1_X = ESQUERDA_X;

    private final int INFO2_Y = 85;
    private final int INFO2_X = ESQUERDA_X;

    private final int INFO3_Y = 115;
    private final int INFO3_X = DIREITA_X;

    private final int INFO4_Y = 135;
    private final int INFO4_X = DIREITA_X;

    private final int NAME_Y = 2;
    private final int NAME_X = DIREITA_X + 35;

    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = DIREITA_X + 30;

    private final int DIETA_Y = 20;
    private final int DIETA_X = DIREITA_X + 10;

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = DIREITA_X + 10;

    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonFaunaPage4(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Base panel size of 256 by 192, which the parent's init uses to centre f_97735_ and
        // f_97736_, the values the buttons are placed from.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    /**
     * Plays the page-turn sound through the local player, and does nothing when either the client
     * or its player is null.
     */
    private void playPageTurnSound() {
        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_7856_() {
        // The parent call runs first so f_97735_ and f_97736_ hold the panel position before the
        // buttons are built from them.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void criarBotoesNavegacao() {
        // Button positions come from the unscaled 256 x 192 centring, while the background is
        // centred at 281 x 211; on a 480-pixel-wide window f_97735_ is 112 and x is 99, so the
        // buttons sit 13 pixels further right than the same offset would put them on the scaled
        // panel.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Each button is 18 x 10 and cut from a 53 x 32 sheet; on hover the sprite row moves down
        // by 13 pixels, and the forward button's sprite starts 21 pixels to the right of the back
        // one.
        botaoVoltar = new ImageButton(
                voltarX, voltarY,
                18, 10,
                0, 0, 13, // U, V e deslocamento V ao passar o mouse
                BOTAO_VOLTAR_TEXTURE,
                53, 32, // Tamanho total da textura
                (button) -> {
                    playPageTurnSound(); // Som de virar página
                    voltarParaAmazon();
                },
                Component.m_237119_()
        )
        {
            // Left empty so a press makes no default click; the page-turn sound played from the
            // press handler is the only one heard.
            @Override
            public void m_7435_(SoundManager handler) {
                // Não toca o som padrão, apenas o som de virar página customizado
            }
        };

        botaoAvancar = new ImageButton(
                avancarX, avancarY,
                18, 10,
                21, 0, 13, // U, V e deslocamento V ao passar o mouse
                BOTAO_AVANCAR_TEXTURE,
                53, 32, // Tamanho total da textura
                (button) -> {
                    playPageTurnSound(); // Som de virar página
                    avancarParaPagina2();
                },
                Component.m_237119_()
        )
        {
            @Override
            public void m_7435_(SoundManager handler) {
                // Não toca o som padrão, apenas o som de virar página customizado
            }
        };

        // Registering both as renderable widgets lets super.m_88315_ draw them and pass clicks to
        // their handlers.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    /**
     * Replaces this screen with AmazonFaunaPage3 and passes it the same menu and title plus the
     * player's inventory, so the pages share one menu instance.
     */
    private void voltarParaAmazon() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(new AmazonFaunaPage3(f_97732_, f_96541_.f_91074_.m_150109_(), f_96539_));
        }
    }

    /**
     * Opens AmazonFaunaPage5 in the same way voltarParaAmazon opens the previous page.
     */
    private void avancarParaPagina2() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(new AmazonFaunaPage5(f_97732_, f_96541_.f_91074_.m_150109_(), f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // With the 256 x 192 base, truncation gives 281 x 211; centring on a 480 x 270 window
        // gives x = 99 and y = 29.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);
        x = (this.f_96543_ - scaledWidth) / 2;
        y = (this.f_96544_ - scaledHeight) / 2;

        // The scale sits inside a pushed transform that is popped right after the blit, so only
        // the background is enlarged and the content drawn next is not.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Called after x and y are updated, so the content uses this frame's panel position.
        renderConteudo(guiGraphics);
    }

    /**
     * Images are drawn before text, so text lands on top wherever the two overlap.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.temperamento");

        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.tame");

        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.info4");

        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);

        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);

        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);

        // Wrapped at 50 screen pixels, which becomes 100 font units after division by the 0.5
        // scale.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);

        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        // info4 wraps in a 40-pixel column, narrower than the 100 pixels used for info1 to info3.
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);

        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);
    }

    /**
     * Splits the text at its first colon. The part up to and including the colon is drawn in
     * COR_PARTE1 and the rest in COR_PARTE2, so "A: B" becomes "A:" and " B" with the space kept
     * in the second part. Text with no colon is drawn entirely in COR_PARTE1 through renderTexto.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();

        int indiceDivisao = textoCompleto.indexOf(":");
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // The width is measured in unscaled font units and used inside the same scaled transform,
        // so the second part starts right after the first on screen at any escala.
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Passing the drawn size as the texture size maps the entire image file onto the target
     * rectangle whatever its real pixel size, with no cropping or tiling.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws a single unwrapped line; escala shrinks the glyphs but not the position, which is
     * translated before scaling.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The wrap width is divided by escala because it is applied inside the scaled transform;
        // at 0.6 a 100-pixel column becomes (int)166.67 = 166 font units, which scale back to
        // about 100 screen pixels.
        int larguraAjustada = (int)(larguraMaxima / escala);
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, larguraAjustada, cor);

        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The dimmed backdrop is drawn first, then super draws the background through m_7286_ and
        // the widgets, and tooltips come last so they appear on top and read the x and y set this
        // frame.
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * Left empty so the parent's title and inventory labels are never drawn over the page.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * The else-if chain shows at most one tooltip.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Hit tests use the same ICONS_X and ICONS_Y offsets as the drawn icons, so each hover
        // area lines up with its image, and icon n shows the iconN tooltip key.
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.icon1.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.icon2.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.icon3.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna4.icon4.tooltip"), mouseX, mouseY);
        }
    }

    /**
     * With x = 99 and y = 29, the second icon's hover area covers screen x 137 to 152 and y 151 to
     * 166.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = x + iconX;
        int iconScreenY = y + iconY;

        // Upper bounds are exclusive, so the hit area is 16 x 16 px, the same as the drawn icon.
        return mouseX >= iconScreenX &&
                mouseX < iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY &&
                mouseY < iconScreenY + ICONS_TAMANHO;
    }
}
