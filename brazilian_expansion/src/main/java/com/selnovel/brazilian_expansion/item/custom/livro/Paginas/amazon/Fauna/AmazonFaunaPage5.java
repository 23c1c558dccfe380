/*
 * Draws one page of the mod's illustrated guide as a container screen: a background texture
 * enlarged by 10% and centred, a set of images and icons, translated text blocks, and two buttons
 * that replace this screen with AmazonFaunaPage4 or AmazonFaunaPage6. The background drawing step
 * stores the centred corner in x and y, and every image, text and tooltip helper offsets its
 * position from that corner, so those helpers rely on the background having been drawn first in
 * the frame. Text is drawn in a pushed pose that is translated and then scaled, so the layout
 * constants are page offsets in unscaled pixels. Tooltips are chosen by testing the mouse against
 * seven 16-pixel icon boxes in a fixed order.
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
 * Both buttons build the neighbouring page from this screen's menu and title, so every page in the
 * chain shares the same BioPediaMenu.
 */
public class AmazonFaunaPage5 extends AbstractContainerScreen<BioPediaMenu> {

    /**
     * Drawn as a 256 x 192 region from the top-left of the file and then enlarged by
     * ESCALA_BACKGROUND through the pose, so the page artwork must fill that region of the file.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    /**
     * Both buttons read the same widget sheet; they differ only in the u offset passed to
     * ImageButton, 0 for back and 21 for forward.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    /**
     * The image numbers do not follow the file names: ANIMAL_IMAGE loads fauna2 and ANIMAL_IMAGE2
     * loads fauna1, while ANIMAL_IMAGE3 loads fauna3.
     */
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/quati/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/quati/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/quati/fauna3.png");
    /**
     * ICON to ICON7 are each drawn in a 16 x 16 box, and each has a matching tooltip key, icon1 to
     * icon7, in renderTooltips.
     */
    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/quati/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/quati/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/quati/icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/quati/icon4.png");
    private static final ResourceLocation ICON5 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/quati/icon5.png");
    private static final ResourceLocation ICON6 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/quati/icon6.png");
    private static final ResourceLocation ICON7 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/quati/icon7.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;
    /**
     * Top-left corner of the scaled background on screen, rewritten on every background draw; it
     * stays 0 until the first draw, so anything positioned from it before then lands at the screen
     * corner.
     */
    private int x;
    private int y;

    /**
     * Only the background texture is scaled; the offsets below are added to x and y without this
     * factor, so they are in unscaled screen pixels relative to the enlarged page.
     */
    private final float ESCALA_BACKGROUND = 1.1f; // Aumentar o tamanho do background para 110%

    // ===== POSIÇÕES =====

    private final int ESQUERDA_X = 22;
    /**
     * Many positions below are derived from ESQUERDA_X and DIREITA_X, so moving a column means
     * changing only one of these two values.
     */
    private final int DIREITA_X = 160;

    private final int SKIN_Y = 118;
    private final int NAMETAG_Y = 140;
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * A negative offset places the tag image 5 pixels above the top edge of the scaled background.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = DIREITA_X;

    private final int IMAGEM_LARGURA = 75;     // Largura da imagem
    private final int IMAGEM_ALTURA = 32;      // Altura da imagem
    private final int IMAGEM_Y = 60;           // Posição Y da imagem (no canto direito)
    private final int IMAGEM_X = 150;

    // ===== POSIÇÕES TAME =====
    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    private final int IMAGEM2_LARGURA = 98;     // Largura da segunda imagem
    private final int IMAGEM2_ALTURA = 48;      // Altura da segunda imagem
    private final int IMAGEM2_Y = 120;           // Posição Y da segunda imagem (no canto direito)
    private final int IMAGEM2_X = DIREITA_X;

    private final int IMAGEM3_LARGURA = 70;     // Largura da terceira imagem
    private final int IMAGEM3_ALTURA = 66;      // Altura da terceira imagem
    private final int IMAGEM3_Y = 20;           // Posição Y da terceira imagem
    private final int IMAGEM3_X = 45;

    private final int ICONS_TAMANHO = 16;
    private final int ICONS_Y = 122;
    private final int ICONS_X = ESQUERDA_X;
    /**
     * Each icon X steps by 16, the same as ICONS_TAMANHO, so the six top icons sit edge to edge
     * and together cover offsets 22 to 117.
     */
    private final int ICONS2_X = ESQUERDA_X + 16;
    private final int ICONS3_X = ESQUERDA_X + 32;
    private final int ICONS4_X = ESQUERDA_X + 48;
    private final int ICONS5_X = ESQUERDA_X + 64;
    private final int ICONS6_X = ESQUERDA_X + 80;

    /**
     * The seventh icon starts a second row 24 pixels below the first, back at the left column.
     */
    private final int ICONS7_Y = 146;
    private final int ICONS7_X = ESQUERDA_X;

    private final int INFO1_Y = 10;
    private final int INFO1_X = ESQUERDA_X;

    private final int INFO2_Y = 85;
    private final int INFO2_X = ESQUERDA_X;

    private final int INFO3_Y = 105;
    private final int INFO3_X = DIREITA_X;

    private final int INFO4_Y = 135;
    private final int INFO4_X = DIREITA_X;

    // ===== POSIÇÕES DOS ELEMENTOS DE TEXTO =====
    private final int NAME_Y = 2;
    private final int NAME_X = 200;

    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 193;

    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    /**
     * Colour for labels and body text, and for the part of a two-colour title up to and including
     * its colon.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623; // Verde escuro

    /**
     * The 256 x 192 size set here is the unscaled background size; m_7286_ multiplies it by
     * ESCALA_BACKGROUND to centre the page.
     */
    public AmazonFaunaPage5(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Criar botões
        criarBotoesNavegacao();
    }

    /**
     * Plays the sound through the player entity rather than the button, and does nothing when
     * either the client or its player is null.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0f, 1.0f);
        }
    }

    /**
     * Buttons are placed from f_97735_ and f_97736_, not from the x and y computed in m_7286_, so
     * they follow the parent's layout corner rather than the enlarged page: back at offset (6,
     * 161) and forward at (232, 161).
     */
    private void criarBotoesNavegacao() {
        // Configurações dos botões
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Arguments are position, an 18 x 10 size, texture offset (0, 0), a 13-pixel vertical step
        // to the hovered sprite, the sheet and its 53 x 32 size; the empty component gives the
        // button no text.
        botaoVoltar = new ImageButton(
                voltarX, voltarY,
                18, 10,
                0, 0,
                13,
                BOTAO_VOLTAR_TEXTURE,
                53, 32,
                (button) -> {
                    playPageTurnSound();
                    // Volta para a página AmazonFaunaPage4
                    voltarParaAmazon();
                },
                Component.m_237119_()
        ) {
            // With this left empty the usual click sound is silenced, so the page-turn sound from
            // the press handler is the only one heard.
            @Override
            public void m_7435_(SoundManager handler) {
                // Remove o som padrão
            }
        };

        // Same layout as the back button, but reads its sprite 21 pixels to the right on the
        // sheet.
        botaoAvancar = new ImageButton(
                avancarX, avancarY,
                18, 10,
                21, 0,
                13,
                BOTAO_AVANCAR_TEXTURE,
                53, 32,
                (button) -> {
                    playPageTurnSound();
                    // Avança para a página AmazonFaunaPage6
                    avancarParaPagina2();
                },
                Component.m_237119_()
        ) {
            @Override
            public void m_7435_(SoundManager handler) {
                // Remove o som padrão
            }
        };

        // A new pair of buttons is created on each call of m_7856_, since that method calls
        // criarBotoesNavegacao.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    /**
     * Replaces this screen with the previous page, handing over the same menu and title and the
     * player's inventory; the null test covers only the client, so the player must exist when the
     * button is pressed.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage4(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    /**
     * Same steps as voltarParaAmazon, but opens the next page.
     */
    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Avança para a página AmazonFaunaPage6
            this.f_96541_.m_91152_(new AmazonFaunaPage6(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Calcular novo tamanho do background
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        // Centralizar o background escalado
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // Renderizar background escalado
        guiGraphics.m_280168_().m_85836_();
        // Translating before scaling puts the corner at (x, y) in screen pixels, and the texture
        // grows down and to the right from there.
        guiGraphics.m_280168_().m_252880_(this.x, this.y, 0.0f);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Renderizar os elementos com o novo offset
        renderConteudo(guiGraphics);
    }

    /**
     * Must run after x and y are set for this frame; images go first and text after, so text is
     * painted over any image it overlaps.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        // Textos
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.temperamento");
        // The skin and tag keys leave out fauna5 and so can be shared with other pages, while the
        // remaining keys belong to this page.
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.info4");

        // IMAGENS
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);
        // Each icon is drawn at 16 x 16 whatever its file size, because renderImagem passes the
        // draw size as the texture size.
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON6, ICONS6_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON7, ICONS7_X, ICONS7_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // TEXTOS
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);
        // If a translation has no colon, these titles fall back to a single COR_PARTE1 colour.
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);
        // The last two numbers are the wrap width in screen pixels and the scale; at 0.5 the
        // 50-pixel limit becomes 100 font pixels inside the scaled pose.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);

        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        // info4 wraps at only 40 screen pixels, 80 font pixels at scale 0.5, so its text breaks
        // into a narrow column.
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);

        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);
    }

    /**
     * Splits at the first colon only: a text such as "Dieta: Onívoro" gives "Dieta:" in COR_PARTE1
     * and " Onívoro" in COR_PARTE2, and any later colon stays in the second part.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // The width of part one is measured in unscaled font pixels and used inside the scaled
        // pose, so the second part starts right after the first at any scale.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Passing the same size as both draw size and texture size maps the whole file into the
     * largura x altura box, stretched if the file's real size differs; no scaling is applied here.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);
        guiGraphics.m_280163_(imagem, 0, 0, 0.0f, 0.0f, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Scaling after the translate keeps the text's top-left at the page offset while the glyphs
     * shrink or grow from that point; the final false draws it without a drop shadow.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // Dividing the limit by the scale keeps the on-screen wrap width at larguraMaxima; for 100
        // at 0.6 the font gets 166 after the cast truncates 166.67.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The screen background is drawn first so that everything the parent render draws,
        // including the page and buttons, covers it.
        this.m_280273_(guiGraphics);
        // Tooltips come after the parent render, so they are drawn over the page and buttons and
        // read the x and y just set by this frame's background draw.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Renderizar tooltips
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Não renderizar labels padrão
    }

    /**
     * Checks the boxes in order and shows at most one tooltip, for the first icon under the mouse;
     * these icon offsets must match the ones used when drawing, or the hover areas drift away from
     * the images.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Verificar se o mouse está sobre algum dos ícones
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.icon1.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.icon2.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.icon3.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.icon4.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.icon5.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS6_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.icon6.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS7_X, ICONS7_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna5.icon7.tooltip"),
                    mouseX, mouseY);
        }
    }

    /**
     * The test excludes the far edges, so each icon responds over 16 x 16 pixels and neighbouring
     * icons do not overlap.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        // Uses the same x and y corner as the drawing, so with x = 73 and ICONS_X = 22 the first
        // icon responds for mouseX 95 to 110.
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;

        return mouseX >= iconScreenX && mouseX < iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY < iconScreenY + ICONS_TAMANHO;
    }
}
