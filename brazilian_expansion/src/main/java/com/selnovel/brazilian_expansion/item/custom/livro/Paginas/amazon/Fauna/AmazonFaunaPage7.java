/*
 * Draws one fauna page: a scaled background, a tag, three pictures, four icons and translated
 * text, with back and forward buttons that open AmazonFaunaPage6 and AmazonFaunaPage8 on the same
 * menu and title. m_7286_ computes the page origin this.x and this.y, draws the background and
 * then calls renderConteudo. Every drawing helper places its element at that origin plus a fixed
 * offset. isMouseOverIcon reads the same origin, so the icon tooltips drawn by m_88315_ follow
 * wherever the last background pass put the page. The buttons are built in m_7856_ from f_97735_
 * and f_97736_ instead.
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

public class AmazonFaunaPage7 extends AbstractContainerScreen<BioPediaMenu> {

    // Textures
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    /**
     * The three pictures and four icons come from one folder, and renderTooltips gives each of
     * ICON to ICON4 its own tooltip key.
     */
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ariranha/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ariranha/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ariranha/fauna3.png");
    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ariranha/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ariranha/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ariranha/icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ariranha/icon4.png");
    // Botões
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    // Variáveis
    private int x, y;

    // Escala
    private final float ESCALA_BACKGROUND = 1.1F;
    /**
     * ESQUERDA_X places the skin and tag labels. Content offsets in this class are added to this.x
     * and this.y without being multiplied by ESCALA_BACKGROUND.
     */
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    // Layout
    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;

    // Tag e imagem 1
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * Negative, so the tag starts 5 pixels above this.y. With TAG_X 160 and a size of 102x42, it
     * covers x+160 to x+262 and y-5 to y+37.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = 160;
    private final int IMAGEM_LARGURA = 86;
    private final int IMAGEM_ALTURA = 37;
    private final int IMAGEM_Y = 97;
    private final int IMAGEM_X = 170;

    // TAME
    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    // Segunda imagem
    private final int IMAGEM2_LARGURA = 80;
    private final int IMAGEM2_ALTURA = 48;
    private final int IMAGEM2_Y = 35;
    private final int IMAGEM2_X = 25;

    // Terceira imagem
    private final int IMAGEM3_LARGURA = 38;
    private final int IMAGEM3_ALTURA = 50;
    private final int IMAGEM3_Y = 40;
    private final int IMAGEM3_X = 160;

    // Posições dos ícones
    private final int ICONS_TAMANHO = 16;
    /**
     * The icons are spaced 16 apart, the same as ICONS_TAMANHO, so they touch edge to edge. Hover
     * tests exclude the far edges, so no column hits two icons.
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

    // INFO FIELD
    private final int INFO1_Y = 10;
    private final int INFO1_X = 22;
    private final int INFO2_Y = 83;
    private final int INFO2_X = 22;
    private final int INFO3_Y = 137;
    private final int INFO3_X = 160;
    private final int INFO4_Y = 135;
    private final int INFO4_X = 160;

    // Textos
    private final int NAME_Y = 2;
    private final int NAME_X = 190;

    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 180;

    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    // Cores
    private final int COR_PARTE1 = 0x806940;
    /**
     * COR_PARTE2 is used for the name, the species and the text after the colon in
     * renderTituloDuasCores. COR_PARTE1 is used for all other text.
     */
    private final int COR_PARTE2 = 0x216623;

    /**
     * m_7286_ multiplies the 256 and 192 set here by ESCALA_BACKGROUND to size the background.
     */
    public AmazonFaunaPage7(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    // Função para tocar som
    private void playPageTurnSound() {
        // Both references are checked because the sound goes through f_91074_. If either is null,
        // nothing plays.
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
        // Positions are offsets from f_97735_ and f_97736_, not from this.x and this.y, so they
        // are fixed when m_7856_ runs. Both buttons sit 161 below f_97736_, with back at +6 and
        // forward at +232.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Uses an 18x10 region of widgets.png at u 0, v 0, in a 53x32 texture, and 13 is the
        // vertical offset the button adds for its alternate image. The press handler plays the
        // page sound itself, and the empty m_7435_ override keeps the button from adding a second
        // one.
        this.botaoVoltar = new ImageButton(
                voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()
        ) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Não toca som automático
            }
        };

        // Same layout as the back button but read from u 21, so the two button images sit side by
        // side in widgets.png.
        this.botaoAvancar = new ImageButton(
                avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()
        ) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Não toca som automático
            }
        };

        this.m_142416_(this.botaoVoltar);
        this.m_142416_(this.botaoAvancar);
    }

    /**
     * Replaces this screen through m_91152_ with AmazonFaunaPage6, passing the same f_97732_ and
     * f_96539_ plus the inventory taken from f_91074_.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage6(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    /**
     * Same handover as voltarParaAmazon, but the target is AmazonFaunaPage8.
     */
    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage8(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // With 256x192 and a scale of 1.1, scaledWidth is (int)281.6 = 281 and scaledHeight is
        // (int)211.2 = 211. If f_96543_ were 481, this.x would be (481 - 281) / 2 = 100, and
        // integer division truncates an odd difference.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // This offset and scale apply only to the background and are closed by m_85849_ before
        // renderConteudo. Because of that, a content offset of 160 lands 160 pixels right of
        // this.x, while background texel 160 lands about 176 pixels right.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x, this.y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);

        guiGraphics.m_280168_().m_85849_();
        // Must run after this.x and this.y are updated above, because every helper it calls adds
        // them to its offsets.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Textos
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.tame");

        // INFO FIELD
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.info4");

        // Renderizar elementos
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
        // Wrap widths are in screen pixels, and renderTextoQuebrado divides them by the scale, so
        // tame at 50 and 0.5 wraps at 100 unscaled units.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);
        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);
    }

    /**
     * Splits at the first colon and keeps it in the first part, so "Label: value" draws "Label:"
     * in COR_PARTE1 and " value" in COR_PARTE2. Text with no colon goes to renderTexto, all in
     * COR_PARTE1.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        // Only the split path reaches here, so the early return above skips this block and its
        // closing call together.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // The prefix width is measured unscaled, and the second part is drawn at that x under the
        // same scale, so the two parts join. At scale 0.5, a 40-unit prefix takes 20 screen
        // pixels.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * The region size and the texture size passed are equal and the UV starts at 0,0, so the whole
     * image is drawn into largura x altura at the offset.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280163_(imagem, 0, 0, 0.0f, 0.0f, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Offset and scale are applied before drawing at 0,0, so only the origin moves with the page
     * while the glyph size follows escala.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Wrap width is divided by escala so that the block, once scaled, stays within larguraMaxima
     * pixels. For example, 100 at 0.6 gives (int)166.67 = 166 units, or about 99.6 pixels.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);

        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Tooltips para ícones
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Não renderiza título padrão
    }

    /**
     * Checked in icon order, and the first hit returns. Only the four icons on row ICONS_Y have
     * tooltips.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Tooltip para icon 1
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            // Each check uses the same constants renderConteudo draws the icon with, and the
            // tooltip is shown at the mouse position.
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.icon1.tooltip"), mouseX, mouseY);
            return;
        }

        // Tooltip para icon 2
        if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.icon2.tooltip"), mouseX, mouseY);
            return;
        }

        // Tooltip para icon 3
        if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.icon3.tooltip"), mouseX, mouseY);
            return;
        }

        // Tooltip para icon 4
        if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna7.icon4.tooltip"), mouseX, mouseY);
            return;
        }
    }

    /**
     * Uses this.x and this.y as last set by m_7286_, so hit areas match where renderImagem placed
     * the icons. With this.x 100 and this.y 50, icon 1 covers x 122 to 137 and y 172 to 187.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;

        // Upper bounds are exclusive, so the hit area is 16x16 pixels for a 16-pixel icon.
        return mouseX >= iconScreenX && mouseX < iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY < iconScreenY + ICONS_TAMANHO;
    }
}
