/*
 * Renders one page of a multi-page book screen about a single animal. The page is drawn from fixed
 * textures, translated text and six hover icons, and it has back and forward buttons that swap in
 * the neighbouring page screens. The background pass in the render hook works out the scaled page
 * origin and stores it in x and y. The content drawing and the tooltip hit tests then read those
 * same fields, so everything is placed from one shared origin. Navigation reuses the same menu and
 * title, so each page is a new screen over the same container.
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
 * A container screen with no slot interaction of its own; all behaviour is drawing, tooltips and
 * the two page buttons.
 */
public class AmazonFaunaPage17 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    private static final ResourceLocation TAG =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");

    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ANIMAL_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tegu/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tegu/fauna3.png");
    private static final ResourceLocation ANIMAL_IMAGE3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tegu/fauna1.png");
    private static final ResourceLocation ICON =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tegu/icon1.png");
    private static final ResourceLocation ICON2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tegu/icon2.png");
    private static final ResourceLocation ICON3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tegu/icon3.png");
    private static final ResourceLocation ICON4 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tegu/icon4.png");
    private static final ResourceLocation ICON5 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tegu/icon5.png");
    private static final ResourceLocation ICON6 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tegu/icon6.png");


    /**
     * Held as fields only to be registered as widgets; they are rebuilt on each init.
     */
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left corner of the scaled background, recomputed every frame in the background pass; it
     * is 0 until the first frame is drawn.
     */
    private int x;
    private int y;

    /**
     * Only the background texture is scaled by this factor; content offsets below are unscaled
     * pixels added to the scaled origin.
     */
    private final float ESCALA_BACKGROUND = 1.1f;


    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;

    /**
     * Layout offsets are relative to x and y; TAG_Y is negative, so the tag image starts 5 pixels
     * above the background's top edge.
     */
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    private final int TAG_Y = -5;
    private final int TAG_X = 160;
    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    private final int IMAGEM2_LARGURA = 60;
    private final int IMAGEM2_ALTURA = 30;
    private final int IMAGEM2_Y = 42;
    private final int IMAGEM2_X = 35;

    private final int IMAGEM_LARGURA = 100;
    private final int IMAGEM_ALTURA = 59;
    private final int IMAGEM_Y = 35;
    private final int IMAGEM_X = 145;

    private final int IMAGEM3_LARGURA = 74;
    private final int IMAGEM3_ALTURA = 20;
    private final int IMAGEM3_Y = 150;
    private final int IMAGEM3_X = 160;

    /**
     * Icons are 10 pixels square, and their x positions step by 12, which leaves a 2-pixel gap
     * between neighbours.
     */
    private final int ICONS_TAMANHO = 10;
    private final int ICONS_Y = 122;
    private final int ICONS_X = 18;
    private final int ICONS2_X = 30;
    private final int ICONS3_X = 42;
    private final int ICONS4_X = 54;
    private final int ICONS5_X = 66;
    private final int ICONS6_X = 78;
    private final int ICONS7_X = 90;

    private final int INFO1_Y = 10;
    private final int INFO1_X = 22;
    private final int INFO2_Y = 75;
    private final int INFO2_X = 22;
    private final int INFO3_Y = 93;
    private final int INFO3_X = 160;
    private final int INFO4_Y = 70;
    private final int INFO4_X = 160;

    private final int NAME_Y = 2;
    private final int NAME_X = 197;
    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 180;
    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;
    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    /**
     * COR_PARTE1 is the body text colour and the first half of split titles; COR_PARTE2 is used
     * for the name, the species and the part after the colon.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    /**
     * The 256 by 192 size is what the base class uses to centre leftPos and topPos, and it is also
     * the texture region drawn and scaled in the background pass.
     */
    public AmazonFaunaPage17(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        // Pushes the default title label off-screen
        this.f_97731_ = 10000;
    }

    /**
     * The parent init runs first because it computes leftPos and topPos, which the button
     * positions are based on.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        criarBotoesNavegacao();
    }

    /**
     * Plays through the local player so the sound is heard at the player; nothing plays while
     * there is no client or player.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    /**
     * Buttons are placed from leftPos and topPos (centred on the unscaled 256 by 192 size), not
     * from x and y (centred on the 1.1-scaled size). For example, on a 480 by 270 screen leftPos
     * is 112 and topPos is 39, while x is (480 - 281) / 2 = 99 and y is (270 - 211) / 2 = 29.
     */
    private void criarBotoesNavegacao() {
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // An 18 by 10 button at texture offset 0,0 in a 53 by 32 sheet; the 13 is the vertical
        // step to its hovered frame.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32, btn -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // Overridden with an empty body so the default click sound is not played; only the
            // page-turn sound from the handler is heard.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // Uses the same sheet as the back button, taking its frames from u 21 instead of 0.
        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32, btn -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // Registering the buttons lets the parent render pass draw them and deliver their clicks.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    /**
     * Replaces this screen with the previous page, passing on the same menu, the player's
     * inventory and the same title.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage16(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    /**
     * Same hand-off as the back button, but it opens the following page.
     */
    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage18(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    /**
     * Runs inside the parent render pass, before widgets, so the page content drawn from here sits
     * under the buttons.
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The casts truncate: 256 * 1.1 = 281.6 becomes 281, and 192 * 1.1 = 211.2 becomes 211.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);
        // Integer division centres the scaled page; on a 480-wide screen (480 - 281) / 2 gives 99.
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // Translate then scale, so the texture's 0,0 lands on x,y and the page grows toward the
        // right and bottom.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        // Draws the 256 by 192 region from the top-left of the background texture.
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);

        // The pose is popped before the content is drawn, so text and images are not enlarged by
        // the 1.1 factor.
        guiGraphics.m_280168_().m_85849_();

        // Drawing content here instead of in the label hook keeps it in screen coordinates based
        // on x and y.
        renderConteudo(guiGraphics);
    }

    /**
     * Page-specific keys use the fauna17 prefix, while the skin and tag captions use keys shared
     * across fauna pages.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.info4");

        // Images go first so that the text drawn afterwards appears over them wherever they
        // overlap.
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON6, ICONS6_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // The name and species are drawn in the accent colour at fixed scales; each call
        // translates to x plus its offset, so scaling shrinks text toward that point.
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);
        // The tame note wraps at 50 pixels, a narrower column than the 100-pixel info blocks, and
        // info4 wraps at 40.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);
        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);
    }

    // Draws the text up to and including the first ':' in one color and the rest in another
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // Works on the resolved plain string, so any styling carried by the translated component
        // is replaced by the two colours below.
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        // With no colon the whole text is drawn in the body colour through renderTexto.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The colon stays in the first part; for "A:B" the parts are "A:" and "B", and a trailing
        // colon leaves an empty second part.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        // Everything after the first colon, including later colons and any leading space, goes
        // into the second part.
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        // Both parts are drawn at local 0,0 inside the scaled pose, so their sizes and spacing all
        // shrink by escala.
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // The second part starts exactly where the first ends; the width is measured in unscaled
        // font units, which matches the scaled pose.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws an image at its layout offset from x,y without scaling.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        // Because the texture size passed equals the draw size and the UV starts at 0,0, the whole
        // texture is mapped onto the largura by altura rectangle, whatever the file's real size.
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Translating to the offset before scaling keeps the text's top-left anchored at the offset
     * for any escala.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * For example, 100 at scale 0.6 gives (int) 166.67 = 166 font units, which renders about 99.6
     * pixels wide; 40 at 0.5 gives 80 units, which renders 40 pixels wide.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // Wrap width is given in unscaled pixels, so it is divided by the scale
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * The order is dimmed backdrop, then the parent pass (background, content, buttons), then
     * tooltips, so tooltips end up on top of everything.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * Left empty so that neither of the container's default labels is drawn over the page.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * The else-if chain shows at most one tooltip, the first icon whose box contains the mouse;
     * each tooltip uses a fauna17 key numbered like its icon.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.icon1.tooltip"),
                    mouseX, mouseY);
        }
        else if(isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.icon2.tooltip"),
                    mouseX, mouseY);
        }
        else if(isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.icon3.tooltip"),
                    mouseX, mouseY);
        }
        else if(isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.icon4.tooltip"),
                    mouseX, mouseY);
        }
        else if(isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.icon5.tooltip"),
                    mouseX, mouseY);
        }
        else if(isMouseOverIcon(mouseX, mouseY, ICONS6_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna17.icon6.tooltip"),
                    mouseX, mouseY);
        }
    }

    /**
     * Converts the icon's layout offset to screen coordinates with the x and y from the last
     * background pass.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = x + iconX;
        int iconScreenY = y + iconY;
        // Both bounds are inclusive, so the box spans 11 pixels; with x 99 and offset 18 it covers
        // 117 to 127, which stays clear of the next icon starting at 129.
        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
