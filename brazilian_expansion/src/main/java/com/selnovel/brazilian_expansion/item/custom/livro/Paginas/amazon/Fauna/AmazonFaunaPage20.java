/*
 * Draws one page of an illustrated field-guide book screen about a single animal and links it to
 * the pages before and after it. The background is centred and drawn at 1.1 scale, and its
 * top-left corner is stored in x and y. Every image, text line and icon hit box is placed as an
 * offset from that corner, so the background must be drawn before content and tooltips in each
 * frame. Text comes from translation keys and is drawn scaled, either plain, word-wrapped to a
 * width, or split at a colon into two colours. Two image buttons replace this screen with the
 * neighbouring page, passing on the same menu and title.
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

public class AmazonFaunaPage20 extends AbstractContainerScreen<BioPediaMenu> {

    /**
     * Background sheet, drawn from its top-left region at the 256×192 size set in the constructor.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/biopedia_menu.png");

    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/biopedia_tag.png");

    /**
     * Both buttons read the same widget sheet and differ only in the horizontal source offset
     * given when each button is built.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    /**
     * Three animal pictures; each whole file is squeezed into the box given by its width and
     * height constants below.
     */
    private static final ResourceLocation ANIMAL_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/anaconda/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/anaconda/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/anaconda/fauna3.png");

    private static final ResourceLocation ICON =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/anaconda/icon1.png");
    private static final ResourceLocation ICON2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/anaconda/icon2.png");
    private static final ResourceLocation ICON3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/anaconda/icon3.png");
    private static final ResourceLocation ICON4 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/anaconda/icon4.png");
    private static final ResourceLocation ICON5 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/anaconda/icon5.png");
    private static final ResourceLocation ICON6 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/anaconda/icon6.png");
    private static final ResourceLocation ICON7 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/anaconda/icon7.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Screen position of the scaled background's top-left corner, recomputed on every background
     * draw; all content offsets are added to it, and it is 0 until the first draw.
     */
    private int x, y;

    /**
     * Applied only to the background; content offsets and sizes are not multiplied by it.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    /**
     * Left and right column offsets, measured from x; most right-hand items derive from DIREITA_X,
     * so moving it shifts them together.
     */
    private final int ESQUERDA_X = 22;

    private final int DIREITA_X = 160;

    private final int SKIN_Y = 115;

    private final int NAMETAG_Y = 140;

    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    private final int TAG_Y = -5;
    private final int TAG_X = DIREITA_X;

    private final int TAME_Y = 40;
    private final int TAME_X = DIREITA_X + 55;

    private final int IMAGEM2_LARGURA = 80;
    private final int IMAGEM2_ALTURA = 46;
    private final int IMAGEM2_Y = 35;
    private final int IMAGEM2_X = 35;

    private final int IMAGEM_LARGURA = 49;
    private final int IMAGEM_ALTURA = 38;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = DIREITA_X;

    private final int IMAGEM3_LARGURA = 105;
    private final int IMAGEM3_ALTURA = 37;
    private final int IMAGEM3_Y = 120;
    private final int IMAGEM3_X = DIREITA_X;

    /**
     * Icons are 11 px squares. The first six sit 12 px apart, so their inclusive hit boxes touch
     * without overlapping (18..29 then 30..41); the seventh starts a second row.
     */
    private final int ICONS_TAMANHO = 11;
    private final int ICONS_Y = 122;
    private final int ICONS_X = 18;
    private final int ICONS2_X = 30;
    private final int ICONS3_X = 42;
    private final int ICONS4_X = 54;
    private final int ICONS5_X = 66;
    private final int ICONS6_X = 78;
    private final int ICONS7_Y = 145;
    private final int ICONS7_X = 18;

    private final int INFO1_Y = 10;
    private final int INFO1_X = ESQUERDA_X;

    private final int INFO2_Y = 85;
    private final int INFO2_X = ESQUERDA_X;

    private final int INFO3_Y = 90;
    private final int INFO3_X = DIREITA_X;

    private final int INFO4_Y = 135;
    private final int INFO4_X = DIREITA_X;

    private final int NAME_Y = 2;
    private final int NAME_X = DIREITA_X + 30;

    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = DIREITA_X + 25;

    private final int DIETA_Y = 20;
    private final int DIETA_X = DIREITA_X + 10;

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = DIREITA_X + 10;

    /**
     * Colours for the two halves of a colon-split title; the same values are also passed as
     * literals in renderConteudo.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonFaunaPage20(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Logical page size, used as the unscaled background region and, multiplied by
        // ESCALA_BACKGROUND, to centre the page.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        // Joga o título para fora da tela
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // The parent setup runs first because the button positions read the f_97735_ and f_97736_
        // values it computes.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // The sound is played through the player, so nothing is played while no client or player
        // is present.
        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0f, 1.0f);
        }
    }

    private void criarBotoesNavegacao() {
        // Buttons are anchored to the parent's f_97735_/f_97736_, which centre the unscaled
        // 256×192 size, not to x and y, which centre the scaled size; on a 427-wide screen that is
        // 85 versus 73.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // An 18×10 button taken from the 53×32 sheet at u 0, v 0; its hovered look is read 13 px
        // lower.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()
        ) {
            // Overridden to do nothing so the button's own click sound is silenced; the click
            // handler plays the page-turn sound instead.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // Same size and sheet as the back button, but its source starts at u 21.
        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()
        ) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // Registering the widgets lets the parent render them and route clicks to their handlers.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    /**
     * Opens the previous page as a new screen with the same menu and title; this screen is
     * replaced, not kept.
     */
    private void voltarParaAmazon() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(new AmazonFaunaPage19(this.f_97732_,
                    f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    /**
     * Same as going back, but opens the following page.
     */
    private void avancarParaPagina2() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(new AmazonFaunaPage21(this.f_97732_,
                    f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Example: 256×1.1 = 281.6 becomes 281 and 192×1.1 = 211.2 becomes 211, so on a 427×240
        // screen x = 73 and y = 14.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // The transform is saved, moved to the corner and scaled, so the texture can be drawn at
        // 0,0 in page units.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);

        // Restoring here keeps the 1.1 scale off the content, which applies its own per-item
        // scale.
        guiGraphics.m_280168_().m_85849_();

        renderConteudo(guiGraphics);
    }

    /**
     * Images are drawn before text so that text lands on top wherever the two overlap.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.info4");

        // The tag banner sits at y −5, slightly above the background's top edge.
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

        renderImagem(guiGraphics, ICON7, ICONS7_X, ICONS7_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Name and species share the green of COR_PARTE2; the name is drawn larger.
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, 0x216623, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, 0x216623, 0.5f);

        // Diet and temperament lines get a label colour and a value colour from the colon split.
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);

        // Wrapped to 50 px on screen, narrower than the 100 px info blocks.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, 0x806940, 0.5f);

        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, 0x806940, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, 0x806940, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, 0x806940, 0.6f);
        // The fourth info block wraps at 40 px on screen.
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, 0x806940, 0.5f);

        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, 0x806940, 0.8f);

        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, 0x806940, 0.8f);
    }

    // Desenha o texto até o ':' com COR_PARTE1 e o restante com COR_PARTE2
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // Works on the resolved string, so the colon is looked for in the translated text of the
        // current language.
        String textoCompleto = texto.getString();
        // Example: "Dieta: Carnívoro" gives index 5, so the first part is "Dieta:" and the second
        // " Carnívoro".
        int indiceDivisao = textoCompleto.indexOf(":");

        // Without a colon the whole text is drawn in the first colour as a single plain line.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The colon is kept in the first part, so it takes the label colour.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // The width is measured in unscaled font units, and the second part is drawn inside the
        // same scaled transform, so it starts exactly where the first part ends.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);

        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // The texture size passed equals the box size, so the full image is stretched into the box
        // instead of a sub-region being cut from it.
        guiGraphics.m_280163_(imagem, 0, 0, 0.0f, 0.0f, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // Drawn without shadow at 0,0 in the scaled space; the translate gives the on-screen
        // position.
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The wrap width is divided by the scale so the wrapped block keeps the requested
        // on-screen width; for example 100 at 0.6 gives 166 font units, about 100 px once scaled.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);

        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The screen background is drawn first, then the parent render, which draws the page
        // through m_7286_ and updates x and y; tooltips come last so they use this frame's
        // position and sit above everything.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * Left empty so the default container labels are not drawn.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * The else-if chain shows at most one tooltip, checking icons in order; the seventh icon is
     * tested against its own row.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.icon1.tooltip"),
                    mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.icon2.tooltip"),
                    mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.icon3.tooltip"),
                    mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.icon4.tooltip"),
                    mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.icon5.tooltip"),
                    mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS6_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.icon6.tooltip"),
                    mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS7_X, ICONS7_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna20.icon7.tooltip"),
                    mouseX, mouseY);
        }
    }

    /**
     * Both edges are inclusive, so each hit box spans 12 px; with x = 73 the first icon responds
     * for mouse x from 91 to 102.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;
        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
