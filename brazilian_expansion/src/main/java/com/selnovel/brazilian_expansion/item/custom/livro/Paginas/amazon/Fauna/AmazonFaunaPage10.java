/*
 * One page of a multi-page screen: it draws an enlarged background, then tag art, three animal
 * pictures, four icons and translated text at fixed offsets, shows a tooltip when the mouse is
 * over one of the icons, and offers two buttons that swap in AmazonFaunaPage9 or
 * AmazonFaunaPage11. The background routine m_7286_ computes the centered origin and stores it in
 * x and y. Every drawing helper and the icon hit test add their offsets to that origin, so their
 * positions are only right after the background has been drawn in the current frame. Text and
 * images follow one pattern: move to origin plus offset, scale, draw at 0,0, then restore the
 * transform. Navigation hands the same menu and title on to the next page.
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

public class AmazonFaunaPage10 extends AbstractContainerScreen<BioPediaMenu> {
    /**
     * Background sheet, drawn from a 256 by 192 region and enlarged by ESCALA_BACKGROUND in
     * m_7286_.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");

    /**
     * Both navigation buttons read the same widgets sheet and differ only by the u offset passed
     * in criarBotoesNavegacao.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    /**
     * Each picture file is stretched whole into the width and height given by its IMAGEM
     * constants.
     */
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tapir/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tapir/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tapir/fauna3.png");

    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tapir/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tapir/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tapir/icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/tapir/icon4.png");
    private ImageButton botaoVoltar, botaoAvancar;
    /**
     * Top-left of the enlarged background on screen, recomputed in m_7286_ each frame; every
     * content helper and isMouseOverIcon adds its offsets to these, and both hold 0 until the
     * background has been drawn once.
     */
    private int x, y;

    // VARIÁVEIS PARA CONTROLE FÁCIL DA ESCALA
    private final float ESCALA_BACKGROUND = 1.1F;

    // Variáveis para posições das caixas de texto (lados opostos)
    private final int ESQUERDA_X = 22;      // Lado esquerdo
    /**
     * Offsets are added to x and y in plain screen pixels and are not multiplied by
     * ESCALA_BACKGROUND, so 160 lands at x + 160 while background texel 160 lands near x + 176.
     */
    private final int DIREITA_X = 160;      // Lado direito
    private final int SKIN_Y = 115;         // Skin na esquerda
    private final int NAMETAG_Y = 140;      // Nametag na esquerda

    // VARIÁVEIS PARA A IMAGEM/NAMETAG À DIREITA
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * Negative, so the tag image starts 5 px above the background's top edge.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = DIREITA_X;

    // POSIÇÃO DA IMAGEM DO ANIMAL
    private final int IMAGEM_LARGURA = 77;
    private final int IMAGEM_ALTURA = 51;
    private final int IMAGEM_Y = 35;
    private final int IMAGEM_X = 25;
    /**
     * TAME_X and TAME_Y place the wrapped tame text, not an image.
     */
    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    // POSIÇÃO DA IMAGEM DO ANIMAL
    private final int IMAGEM2_LARGURA = 76;
    private final int IMAGEM2_ALTURA = 49;
    private final int IMAGEM2_Y = 130;
    private final int IMAGEM2_X = 160;

    // POSIÇÃO DA IMAGEM DO ANIMAL
    private final int IMAGEM3_LARGURA = 48;
    private final int IMAGEM3_ALTURA = 66;
    private final int IMAGEM3_Y = 36;
    private final int IMAGEM3_X = 150;

    // CONFIGURAÇÕES DOS ÍCONES (16x16)
    private final int ICONS_TAMANHO = 16;
    /**
     * The icon row sits at y 122, and its x steps of 16 equal ICONS_TAMANHO, so the four drawn
     * icons touch edge to edge from x + 22 to x + 86.
     */
    private final int ICONS_Y = 122;
    private final int ICONS_X = 22;
    private final int ICONS2_X = 38;
    private final int ICONS3_X = 54;
    private final int ICONS4_X = 70;
    private final int ICONS5_X = 86;
    private final int ICONS6_X = 102;
    private final int ICONS7_Y = 146;
    private final int ICONS7_X = 22;

    // POSIÇÕES DAS INFORMAÇÕES (lados opostos)
    private final int INFO1_Y = 10;
    private final int INFO1_X = 22;          // Lado esquerdo
    private final int INFO2_Y = 85;
    private final int INFO2_X = 22;          // Lado esquerdo
    private final int INFO3_Y = 105;
    private final int INFO3_X = 160;         // Lado direito
    private final int INFO4_Y = 135;
    private final int INFO4_X = 160;         // Lado direito

    // POSIÇÕES DAS INFORMAÇÕES COM DUAS CORES (à direita)
    private final int NAME_Y   = 2;
    private final int NAME_X   = 176;  // Direita

    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 180;           // Direita

    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;           // Direita

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;      // Direita


    // Cores para os dois tons
    private final int COR_PARTE1 = 8415552;      // Cor do título/label
    /**
     * COR_PARTE1 colors labels and plain text; COR_PARTE2 colors the name, the species and the
     * part after the colon in renderTituloDuasCores.
     */
    private final int COR_PARTE2 = 2188835;      // Cor do nome/valor

    /**
     * Passes menu, inventory and title to the parent, then sets f_97726_ and f_97727_ to 256 and
     * 192, which m_7286_ reads as the unscaled background size.
     */
    public AmazonFaunaPage10(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // The parent call comes first; the buttons are then built from f_97735_ and f_97736_ as
        // they stand after it.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    /**
     * Plays SoundEvents.f_11713_ at volume and pitch 1 through f_96541_.f_91074_ and does nothing
     * when either of them is null.
     */
    private void playPageTurnSound() {
        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Button positions come from f_97735_ and f_97736_ plus fixed offsets, not from x and y,
        // so they do not follow the 1.1 scale used for the background.
        int voltarX = f_97735_ + 6, voltarY = f_97736_ + 161;
        int avancarX = f_97735_ + 232, avancarY = f_97736_ + 161;

        // An 18 by 10 button cut from the 53 by 32 sheet at u 0, v 0; the 13 is the vertical step
        // ImageButton uses to pick the hovered image.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // The empty override drops whatever the parent does with the SoundManager here, so a
            // press is heard only through playPageTurnSound.
            @Override public void m_7435_(SoundManager soundManager) {}
        };

        // Same size and sheet as the back button, read from u 21 instead of u 0.
        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            public void m_7435_(SoundManager soundManager) {}
        };

        // Both buttons are handed to m_142416_; without these calls they would exist only as
        // fields.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    /**
     * Replaces this screen through f_96541_.m_91152_ with AmazonFaunaPage9, reusing the menu
     * f_97732_, the title f_96539_ and the player's inventory; nothing happens when f_96541_ is
     * null.
     */
    private void voltarParaAmazon() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(new AmazonFaunaPage9(f_97732_, f_96541_.f_91074_.m_150109_(), f_96539_));
        }
    }

    /**
     * Works the same way as voltarParaAmazon but opens AmazonFaunaPage11.
     */
    private void avancarParaPagina2() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(new AmazonFaunaPage11(f_97732_, f_96541_.f_91074_.m_150109_(), f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Worked example: 256 * 1.1 gives 281.6 and 192 * 1.1 gives 211.2, and the casts truncate
        // these to 281 and 211.
        int scaledWidth = (int)(f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(f_97727_ * ESCALA_BACKGROUND);

        // Centers the enlarged size. On a 480 by 270 screen, x is (480 - 281) / 2 = 99 with
        // integer division and y is (270 - 211) / 2 = 29; all later drawing and hit tests in the
        // frame share these values.
        x = (f_96543_ - scaledWidth) / 2;
        y = (f_96544_ - scaledHeight) / 2;

        // Translating before scaling keeps the texture's corner on x, y while its size grows by
        // 1.1; the matching call after the draw restores the transform, so the content below is
        // drawn unscaled.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        // Draws the 256 by 192 region starting at the texture's top-left corner.
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Renderizar conteúdo
        renderConteudo(guiGraphics);
    }

    /**
     * Looks up every translation key again on each frame and draws in a fixed order: tag,
     * pictures, icons, then text, so text drawn later sits on top of any overlapping image. The
     * skin and tag keys lack the fauna10 part that the other keys carry.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        // Usar traduções em vez de texto fixo
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.info4");

        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);


        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);


        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);



        // Informações
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8F);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5F);
        // Dieta and temperamento are split into two colors at their first colon.
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5F);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5F);
        // Wraps within 50 screen pixels at half scale.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5F);
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6F);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7F);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6F);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5F);
        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8F);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8F);

    }

    /**
     * Splits the translated text at its first colon. For "A:B:C" the first part is "A:", with the
     * colon kept, drawn in COR_PARTE1, and the rest, "B:C", is drawn in COR_PARTE2 right after it.
     * Text without a colon, including an empty string, is drawn whole in COR_PARTE1 by
     * renderTexto.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // Flattens the component to plain text, so any styling it carried is replaced by the two
        // colors below.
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
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // The width is measured in unscaled font units, and the second draw happens inside the
        // same scaled transform, so the offset scales with the text and the two parts stay
        // adjacent.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }
    /**
     * Passing the drawn size again as the texture size maps the full file onto the rectangle, so
     * each file must hold exactly one picture; no scale is applied here.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem,
                              int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Scaling happens after the move to origin plus offset, so escala shrinks the text toward its
     * own top-left corner and never shifts its start point.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Takes the wrap limit in screen pixels and divides it by escala before drawing; for example,
     * 100 at 0.6 becomes 166 font units, which scale back to about 99.6 px.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y,
                                     int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draw order: m_280273_ first, then the parent, then the tooltips last, so they appear
        // above the page and the buttons.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * The empty body replaces the parent's version, so every piece of text on this page comes from
     * renderConteudo.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * Each of the four drawn icons maps to its own fauna10 iconN tooltip key, and the tooltip is
     * drawn at the mouse position.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The else-if chain shows at most one tooltip. Icons are 16 px apart and the upper bounds
        // are exclusive, so no column matches two icons. For example, x + 38 matches icon 2, not
        // icon 1.
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.icon1.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.icon2.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.icon3.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna10.icon4.tooltip"),
                    mouseX, mouseY);
        }
    }

    /**
     * Converts the icon offset to screen pixels using the shared x and y, so the hit area matches
     * where renderImagem drew the icon in the same frame.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = x + iconX;
        int iconScreenY = y + iconY;

        // Exclusive at the upper ends, so each hit area is 16 x 16 px.
        return mouseX >= iconScreenX && mouseX < iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY < iconScreenY + ICONS_TAMANHO;
    }
}
