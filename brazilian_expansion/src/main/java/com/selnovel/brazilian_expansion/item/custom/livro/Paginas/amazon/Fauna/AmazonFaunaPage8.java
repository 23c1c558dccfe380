/*
 * Draws one page of the BioPedia book as a container screen: a background scaled by 1.1, a tag
 * strip, three animal pictures, four icons and localized text, plus back and forward buttons that
 * replace this screen with the neighbouring pages. The background pass works out the shared x/y
 * origin, and every content, text and hover helper adds its own offset to that origin. For this
 * reason the background has to be drawn before the content and the tooltips in each frame. Titles
 * go through a helper that colours them in two parts split at the first colon. Tooltips are
 * checked last so they appear above everything else.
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
 * The page is built on the same BioPediaMenu as its neighbours, so navigation can pass the menu
 * and title straight on to the next screen.
 */
public class AmazonFaunaPage8 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/boto/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/boto/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/boto/fauna3.png");
    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/boto/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/boto/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/boto/icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/boto/icon4.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;
    /**
     * Top-left corner of the scaled background, recomputed in m_7286_ each frame. It stays 0,0
     * until the first background pass, and every render and hit-test helper reads it.
     */
    private int x, y;

    /**
     * Scales only the background texture. Content offsets are added to x/y unscaled, so they are
     * measured in screen pixels from the scaled background's corner.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    // CONSTANTE PARA AJUSTAR A IMAGEM DE FUNDO E SEUS ELEMENTOS
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;
    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;
    private final int TAG_LARGURA = 102, TAG_ALTURA = 42;
    private final int TAG_Y = -5;
    private final int TAG_X = 160;
    private final int IMAGEM_LARGURA = 51, IMAGEM_ALTURA = 38;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 150;
    private final int TAME_Y = 40;
    private final int TAME_X = 215;
    private final int IMAGEM2_LARGURA = 78, IMAGEM2_ALTURA = 44;
    private final int IMAGEM2_Y = 130;
    private final int IMAGEM2_X = 160;
    private final int IMAGEM3_LARGURA = 100, IMAGEM3_ALTURA = 49;
    private final int IMAGEM3_Y = 27;
    private final int IMAGEM3_X = 25;
    /**
     * Icons are drawn and hit-tested at this size, so changing it changes both the picture and the
     * hover area.
     */
    private final int ICONS_TAMANHO = 16;
    private final int ICONS_Y = 122;
    private final int ICONS_X = 22;
    /**
     * ICONS2_X starts right after the first icon ends, so the two hit boxes touch without sharing
     * a column; see isMouseOverIcon.
     */
    private final int ICONS2_X = 22 + 16; // 38
    private final int ICONS3_X = 22 + 32; // 54
    /**
     * A fourth icon sits alone in a second row. At y 146 its hit box (146 to 161) cannot overlap
     * the first row (122 to 137).
     */
    private final int ICONS7_Y = 146;
    private final int ICONS7_X = 22;
    private final int INFO1_Y = 10;
    private final int INFO1_X = 22;
    private final int INFO2_Y = 75;
    private final int INFO2_X = 22;
    private final int INFO3_Y = 90;
    private final int INFO3_X = 160;
    private final int INFO4_Y = 135;
    private final int INFO4_X = 160;
    private final int NAME_Y = 2;
    private final int NAME_X = 200;
    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 184;
    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;
    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;
    /**
     * Colour for labels and body text. The two-colour titles use it for the part up to and
     * including the colon.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    /**
     * The 256x192 size set here feeds the button positions and the background size. Setting
     * f_97731_ to 10000 pushes the inventory label far below the visible area.
     */
    public AmazonFaunaPage8(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    /**
     * Buttons are created here rather than in the constructor, after super has set up the screen
     * and its left/top origin.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        criarBotoesNavegacao();
    }

    /**
     * Plays the sound through the player only when both the client and its player exist, so the
     * callback does nothing harmful on a screen that has no player.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    /**
     * The button positions come from the container's own left/top origin (f_97735_, f_97736_), not
     * from the x/y of the scaled background. Both buttons sit 161 pixels down, 6 and 232 pixels
     * in.
     */
    private void criarBotoesNavegacao() {
        int voltarX = f_97735_ + 6;
        int voltarY = f_97736_ + 161;

        int avancarX = f_97735_ + 232;
        int avancarY = f_97736_ + 161;

        // An 18x10 sprite taken from a 53x32 sheet. The back arrow starts at u 0 and the forward
        // arrow at u 21, and the hover sprite is 13 pixels below each.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32, (button) -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // The empty override silences the default click, so only playPageTurnSound is heard
            // when the button is pressed.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, BOTAO_AVANCAR_TEXTURE, 53, 32, (button) -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // Registering the buttons as widgets lets super render them and send clicks to them.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Opens a new page screen with the same menu and title, taking the inventory from the
            // current player.
            this.f_96541_.m_91152_(new AmazonFaunaPage7(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage9(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    /**
     * Besides drawing the background, this sets the x/y origin. Example: a 480-wide screen gives
     * scaledWidth (int)281.6 = 281, so x = (480 - 281) / 2 = 99 by integer division.
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);
        x = (this.f_96543_ - scaledWidth) / 2;
        y = (this.f_96544_ - scaledHeight) / 2;

        guiGraphics.m_280168_().m_85836_();
        // Translate, then scale, inside a push/pop pair, so only the background is enlarged and
        // later drawing keeps the normal scale.
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);

        guiGraphics.m_280168_().m_85849_();

        // Called after the pop, so the content is drawn unscaled at x/y plus its offsets.
        renderConteudo(guiGraphics);
    }

    /**
     * Text is looked up by translation key each frame. The skin and tag labels use keys shared by
     * the fauna pages, and the rest use page-specific keys.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        // Textos do arquivo de idioma
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.info4");

        // Tags
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);

        // Imagens do animal
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);
        // Ícones
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS7_X, ICONS7_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Textos
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);

        // The wrap width is given in screen pixels. renderTextoQuebrado converts it to the scaled
        // space.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);

        // info1 wraps at 100 pixels with 0.6 scale, which is 166 font units per line.
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);

        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);
    }

    /**
     * Splits the text at the first colon and keeps the colon in the first part. "A: B" draws "A:"
     * in COR_PARTE1 and " B" in COR_PARTE2. Text with no colon is drawn whole in COR_PARTE1.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }
        // Both parts share one scaled pose, so the offset of the second part below is measured in
        // unscaled font units.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // Starting the second part at the pixel width of the first makes the two parts join
        // without a gap or an overlap.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws the whole image with its top-left corner at x/y plus the offset.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        // The texture size passed equals the drawn size, so the whole image is drawn at that size
        // and nothing is cropped.
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws on a single line with no shadow. The pose is scaled about the text's own corner, so
     * scaling shrinks the text toward that point and does not move it.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // The wrap width is divided by the scale because the pose is already scaled. For example,
        // 40 / 0.5 = 80 font units, which come back to 40 screen pixels.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * The dimmed backdrop is drawn first, then super (background, widgets and labels), then the
     * tooltips, so the tooltips stay on top.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * Left empty so no title or inventory label is drawn over the page.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * The else-if chain shows at most one tooltip per frame, and the first icon whose box holds
     * the mouse wins.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Tooltips dos ícones
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.icon1.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.icon2.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.icon3.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS7_X, ICONS7_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna8.icon4.tooltip"), mouseX, mouseY);
        }
    }

    /**
     * Converts the icon offset to screen space with the same x/y origin used when the icon was
     * drawn, so the hover area follows the picture.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;
        // Upper bounds are exclusive, so each hit box is 16x16 pixels for a 16-pixel icon.
        return mouseX >= iconScreenX && mouseX < iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY < iconScreenY + ICONS_TAMANHO;
    }
}
