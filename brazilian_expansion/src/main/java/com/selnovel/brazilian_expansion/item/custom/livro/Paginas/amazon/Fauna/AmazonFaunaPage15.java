/*
 * Draws one fixed page of a book-style container screen: a background scaled by 1.1 and centred,
 * several textures, a row of five icons, and translated text from the fauna15 and shared fauna
 * keys. m_7286_ computes the page origin into the fields x and y. Every drawing helper and the
 * icon hit test add their page-relative offsets to that origin, so they rely on m_7286_ having set
 * it already. m_7856_ adds two image buttons that play a sound and replace this screen with
 * AmazonFaunaPage14 or AmazonFaunaPage16, reusing the same menu and title. m_88315_ draws through
 * the superclass and then a tooltip for whichever icon the mouse is over.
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

public class AmazonFaunaPage15 extends AbstractContainerScreen<BioPediaMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/biopedia_tag.png");

    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation(
            "brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation(
            "brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation(
            "brazilian_expansion", "textures/gui/biopedia/fauna/jararaca/fauna1.png");

    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation(
            "brazilian_expansion", "textures/gui/biopedia/fauna/jararaca/fauna2.png");

    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation(
            "brazilian_expansion", "textures/gui/biopedia/fauna/jararaca/fauna3.png");    private static final ResourceLocation ICON = new ResourceLocation(
            "brazilian_expansion", "textures/gui/biopedia/fauna/jararaca/icon1.png");

    private static final ResourceLocation ICON2 = new ResourceLocation(
            "brazilian_expansion", "textures/gui/biopedia/fauna/jararaca/icon2.png");

    private static final ResourceLocation ICON3 = new ResourceLocation(
            "brazilian_expansion", "textures/gui/biopedia/fauna/jararaca/icon3.png");

    private static final ResourceLocation ICON4 = new ResourceLocation(
            "brazilian_expansion", "textures/gui/biopedia/fauna/jararaca/icon4.png");

    private static final ResourceLocation ICON5 = new ResourceLocation(
            "brazilian_expansion", "textures/gui/biopedia/fauna/jararaca/icon5.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Page origin on screen, recomputed from the screen size on each m_7286_ call. It stays 0
     * until the first call, so any helper or hit test run earlier measures from the top-left
     * corner.
     */
    private int x, y;
    private final float ESCALA_BACKGROUND = 1.1f;


    // POSIÇÕES DE ENTRADA
    private final int ESQUERDA_X = 22;
    /**
     * Left and right column anchors. Most layout constants below are offsets from one of these
     * two, so moving a column means changing only this value.
     */
    private final int DIREITA_X = 160;
    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;

    // renderImagem coordinates
    /// TAG
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    private final int TAG_Y = -5;
    private final int TAG_X = DIREITA_X;
    /// IMAGEM
    private final int IMAGEM_LARGURA = 94;
    private final int IMAGEM_ALTURA = 36;
    private final int IMAGEM_Y = 77;
    private final int IMAGEM_X = DIREITA_X;

    private final int TAME_Y = 40;
    private final int TAME_X = DIREITA_X + 55;


    /// IMAGEM2
    private final int IMAGEM2_LARGURA = 90;
    private final int IMAGEM2_ALTURA = 54;
    private final int IMAGEM2_Y = 45;
    private final int IMAGEM2_X = ESQUERDA_X + 3;

    /// IMAGEM3
    private final int IMAGEM3_LARGURA = 50;
    private final int IMAGEM3_ALTURA = 50;
    private final int IMAGEM3_Y = 35;
    private final int IMAGEM3_X = DIREITA_X;

    /// ICONS
    private final int ICONS_TAMANHO = 12;
    private final int ICONS_Y = 122;
    private final int ICONS_X = ESQUERDA_X;
    /**
     * Icons sit in one row 13 units apart (12 wide plus a 1 gap). ICONS2_X = 22 + 13 = 35, and the
     * row runs up to ICONS5_X = 22 + 4*13 = 74.
     */
    private final int ICONS2_X = ESQUERDA_X + (ICONS_TAMANHO + 1);
    private final int ICONS3_X = ESQUERDA_X + 2*(ICONS_TAMANHO + 1);
    private final int ICONS4_X = ESQUERDA_X + 3*(ICONS_TAMANHO + 1);
    private final int ICONS5_X = ESQUERDA_X + 4*(ICONS_TAMANHO + 1);


    // INFO ESQUERDA
    private final int INFO1_Y = 10;
    private final int INFO1_X = ESQUERDA_X;
    private final int INFO2_Y = 83;
    private final int INFO2_X = ESQUERDA_X;

    //INFO DIREITA

    private final int INFO3_Y = 137;
    private final int INFO3_X = DIREITA_X;
    private final int INFO4_Y = 135;
    private final int INFO4_X = DIREITA_X;






    private final int NAME_Y = 2;
    private final int NAME_X = DIREITA_X + 15;
    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = DIREITA_X + 40;

    private final int DIETA_Y = 20;
    private final int DIETA_X = DIREITA_X + 10;

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = DIREITA_X + 10;


    /**
     * renderTituloDuasCores uses COR_PARTE1 for the label and COR_PARTE2 for the value. The
     * 0x806940 and 2188835 literals in renderConteudo are these same two values written out.
     */
    private final int COR_PARTE1 = 8415552; // 0x806940
    private final int COR_PARTE2 = 2188835; // 0x216623



    public AmazonFaunaPage15(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Sets the inherited fields to 256, 192 and 10000. m_7286_ multiplies the first two by 1.1
        // to size and centre the background.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    private void playPageTurnSound() {
        // Both links are checked because the sound is played through f_91074_, which this method
        // reaches only through f_96541_.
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
        // Button positions are offsets from the inherited f_97735_ and f_97736_ values as they
        // stand when m_7856_ runs. Both buttons share the row 161 below that point, one 6 units in
        // and one 232 units in.
        int voltarX = f_97735_ + 6;
        int voltarY = f_97736_ + 161;
        int avancarX = f_97735_ + 232;
        int avancarY = f_97736_ + 161;

        // ImageButton arguments give an 18 by 10 button cut from the 53 by 32 widgets texture at
        // (0, 0), with the alternate look 13 rows lower. The forward button uses (21, 0) of the
        // same sheet.
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32, (button) -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // Empty override, so the inherited m_7435_ does nothing with the SoundManager. The
            // press handler plays its own sound instead.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        this.botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32, (button) -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        this.m_142416_(this.botaoVoltar);
        this.m_142416_(this.botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Replaces this screen with the previous page and passes on the same menu, the current
            // player's inventory and this screen's title, so consecutive pages share one menu
            // object.
            this.f_96541_.m_91152_(new AmazonFaunaPage14(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage16(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Worked example: 256 * 1.1 = 281.6 and 192 * 1.1 = 211.2, truncated to 281 by 211. On a
        // 481 by 311 screen the origin becomes x = 100, y = 50.
        int scaledWidth = (int)(f_97726_ * 1.1f);
        int scaledHeight = (int)(f_97727_ * 1.1f);
        x = (f_96543_ - scaledWidth) / 2;
        y = (f_96544_ - scaledHeight) / 2;

        // The push, translate and scale apply only to the background draw. The pop restores the
        // pose so the content drawn next is not scaled by 1.1.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(1.1f, 1.1f, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Content offsets are added to x and y without the 1.1 factor, so DIREITA_X = 160 lands
        // 160 screen units right of the origin, not at 160 on the scaled background.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.tame");

        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.info1");

        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.info4");

        // RENDER DAS IMAGENS
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM2_X, IMAGEM2_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM_X, IMAGEM_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        // RENDER DOS TITULOS
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, 2188835, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y,  2188835, 0.5f);

        // These two lines are split at their first colon into two colours. A translation without a
        // colon is drawn entirely in COR_PARTE1.
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);

        // RENDER DOS INFOS
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, 0x806940, 0.5f);

        // The width passed here is in screen units. renderTextoQuebrado divides it by the scale,
        // so info1 wraps at about 100 units on screen.
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, 0x806940, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, 0x806940, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, 0x806940, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, 0x806940, 0.5f);




        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, 0x806940, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, 0x806940, 0.8f);

    }

    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // The split works on the resolved string, so the colon must appear in the translated text.
        // Only the first colon counts, and any later ones stay in the second part.
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Example: "Label: value" gives parte1 "Label:" with the colon kept and parte2 " value"
        // with its leading space.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // The second part starts where the first ends, measured with the same font in unscaled
        // units. Both draws sit under the same scale, so the join stays aligned at any escala.
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem,
                              int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // Texture size equals draw size, so the whole image file is mapped onto a largura by
        // altura rectangle at the page offset.
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        // Translating before scaling keeps the text anchored at the page offset while only the
        // glyphs shrink. The pop undoes both so the next draw is unaffected.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // The wrap width is divided by escala because the text is drawn inside the scaled pose. At
        // 0.6, 100 / 0.6 = 166.67 is cast to 166 unscaled units, which show as about 100 on
        // screen.
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // This order sets layering: m_280273_ first, then the superclass drawing, then tooltips
        // last so they appear above everything else.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Não renderiza o título padrão
    }

    /**
     * The else-if chain shows at most one tooltip. Icons are 13 units apart and each inclusive hit
     * box is 13 wide, so neighbouring icons never both match and the order never decides.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Tooltip Icon1
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.icon1.tooltip"),
                    mouseX, mouseY);
        }
        // Tooltip Icon2
        else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.icon2.tooltip"),
                    mouseX, mouseY);
        }
        // Tooltip Icon3
        else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.icon3.tooltip"),
                    mouseX, mouseY);
        }
        // Tooltip Icon4
        else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.icon4.tooltip"),
                    mouseX, mouseY);
        }
        // Tooltip Icon5
        else if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna15.icon5.tooltip"),
                    mouseX, mouseY);
        }
    }

    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        // Uses the x and y from the last m_7286_ call, so hovering follows the drawn icons. The
        // bounds are inclusive, giving a 13 by 13 hit box around each 12 by 12 icon; for ICONS_X
        // the columns x+22 to x+34 match.
        int iconScreenX = x + iconX;
        int iconScreenY = y + iconY;
        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
