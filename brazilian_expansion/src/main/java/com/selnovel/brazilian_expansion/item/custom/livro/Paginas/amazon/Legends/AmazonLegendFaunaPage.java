/*
 * Draws a manuscript-styled creature page on the book screen for BioPediaMenu. On top of the
 * centred, 1.1-scaled background it draws an overlay image, a tag holding the name and attribute
 * lines, three creature pictures and three wrapped text blocks. m_7286_ computes the background
 * corner into x and y and then calls renderConteudo, whose helpers all offset from that corner, so
 * the content depends on m_7286_ running first in each frame. m_7856_ adds back and forward
 * buttons drawn from the manuscript widget texture. They hand m_91152_ an AmazonFaunaPage13 or an
 * AmazonFaunaPage14, so this page sits between those two in the page sequence.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends;

import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Fauna.AmazonFaunaPage13;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Fauna.AmazonFaunaPage14;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

public class AmazonLegendFaunaPage extends AbstractContainerScreen<BioPediaMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/biopedia_menu.png"
    );

    private static final ResourceLocation TAG = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/biopedia_tag.png"
    );

    /**
     * Drawn first in renderConteudo over the background, so every later image and line of text
     * lies on top of it.
     */
    private static final ResourceLocation MANUSCRITO_ANTIGO = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/manuscrit_page_test.png"
    );

    /**
     * Read with the same layout by both buttons: back sprite at u = 0, forward at u = 21, hovered
     * sprite 13 pixels lower, in a 53×32 texture.
     */
    private static final ResourceLocation TEXTURA_BOTAO_MANUS = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/manuscrit_widgets.png"
    );

    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/fauna/fishs/corrompida/fauna1.png"
    );

    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/fauna/fishs/corrompida/fauna2.png"
    );

    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/fauna/fishs/corrompida/fauna3.png"
    );

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left corner of the scaled background, rewritten on every m_7286_ call and used as the
     * origin by every content helper.
     */
    private int x, y;
    /**
     * Scales only the background; all offsets below are unscaled units from x and y.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    /**
     * The 102×42 tag at (160, −5) starts 5 units above the background corner; the name and
     * attribute lines (x 170 to 175, y 3 to 27) are placed inside it.
     */
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    private final int TAG_Y = -5;
    private final int TAG_X = 160;
    private final int TAME_Y = 40;
    private final int TAME_X = 215;
    /**
     * At (−5, −5) the 295×211 overlay spans −5 to 290 horizontally and −5 to 206 vertically: it
     * overhangs the 281-wide background by 5 on the left and 9 on the right, and stops 5 short of
     * its 211 bottom.
     */
    private final int LARGURA_IMAGEM = 295;
    private final int ALTURA_IMAGEM = 211;
    private final int IMAGEM_Y = -5;
    private final int IMAGEM_X = -5;

    /**
     * Only a width is given; renderConteudo passes it as the height too, so this picture is 70×70.
     */
    private final int IMAGEM2_LARGURA = 70;
    private final int IMAGEM2_Y = 33;
    private final int IMAGEM2_X = 35;

    private final int IMAGEM3_LARGURA = 100;
    private final int IMAGEM3_ALTURA = 80;
    private final int IMAGEM3_Y = 111;
    private final int IMAGEM3_X = 35;

    /**
     * Also square: 70×70 at (170, 50), ending at y = 120, above info3 at y = 125.
     */
    private final int IMAGEM4_LARGURA = 70;
    private final int IMAGEM4_Y = 50;
    private final int IMAGEM4_X = 170;

    private final int INFO1_Y = 10;
    private final int INFO1_X = 22;
    private final int INFO2_Y = 102;
    private final int INFO2_X = 22;
    private final int INFO3_Y = 125;
    private final int INFO3_X = 160;
    private final int NAME_Y = 3;
    private final int NAME_X = 172;
    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 175;
    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;
    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    /**
     * COR_PRETA is used for the name, species and any label before a colon; COR_TERRA is used for
     * the value after a colon and for the wrapped blocks.
     */
    private final int COR_TERRA = 0x30210A;
    private final int COR_PRETA = 0x100A04;

    public AmazonLegendFaunaPage(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);

        // These sizes feed m_7286_, which draws a 256×192 region and scales it to 281×211.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // The buttons are built after the superclass call and read f_97735_ and f_97736_ at that
        // moment.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // The sound goes through f_91074_ of f_96541_, so both are checked; if either is null the
        // click is silent, but navigation still runs.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Offsets +4 and +234 across and +168 down are taken from f_97735_ and f_97736_, so the
        // buttons do not follow the 1.1 background scaling.
        int voltarX = this.f_97735_ + 4;
        int voltarY = this.f_97736_ + 168;

        int avancarX = this.f_97735_ + 234;
        int avancarY = this.f_97736_ + 168;

        // Per the ImageButton constructor: 18×10, sprite at (0, 0) of the 53×32 manuscript
        // texture, hovered sprite 13 pixels lower.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                TEXTURA_BOTAO_MANUS, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // Empty body, so nothing is done with the SoundManager; playPageTurnSound in the click
            // handler is the only sound call.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                TEXTURA_BOTAO_MANUS, 53, 32, button -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Back leads to AmazonFaunaPage13, not to an Amazon index page.
            this.f_96541_.m_91152_(new AmazonFaunaPage13(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Forward leads to AmazonFaunaPage14, despite the method name.
            this.f_96541_.m_91152_(new AmazonFaunaPage14(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The int cast truncates: 256 × 1.1 = 281.6 gives 281, and 192 × 1.1 = 211.2 gives 211.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        // Centres the scaled size: with f_96543_ = 480, x = (480 − 281) / 2 = 99, the integer
        // division dropping the half.
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x, this.y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0F);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Content is drawn only after x and y are updated for this frame.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {

        // Must come before every other draw so the overlay covers the background and nothing else.
        renderImagemManuscrito(guiGraphics, MANUSCRITO_ANTIGO, IMAGEM_X, IMAGEM_Y, LARGURA_IMAGEM, ALTURA_IMAGEM);

        Component nome = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna.temperamento");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna.info4");

        // The tag goes before the name and attribute text so that text lands on top of it.
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        // The same width constant is passed twice, so ANIMAL_IMAGE and ANIMAL_IMAGE2 are 70×70;
        // only ANIMAL_IMAGE3 has its own height (100×80).
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM4_X, IMAGEM4_Y, IMAGEM4_LARGURA, IMAGEM4_LARGURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_LARGURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);


        // Name and species are single lines in COR_PRETA; diet and temperament go through the
        // colon split, so label and value get different colours.
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PRETA, 0.7F);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PRETA, 0.5F);
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5F);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5F);

        // Wrap widths become 100 / 0.6 = 166 and 100 / 0.7 = 142 unscaled units, both about 100 on
        // screen after scaling.
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_TERRA, 0.6F);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_TERRA, 0.7F);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_TERRA, 0.6F);

    }

    /**
     * Same drawing as renderImagem: no scale, and the texture size is declared as exactly the
     * drawn size, here 295×211.
     */
    private void renderImagemManuscrito(GuiGraphics guiGraphics, ResourceLocation imagem,
                                        int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }


    // Divide o texto no primeiro ':' e desenha cada parte com sua cor
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        // Only the first ':' counts: "Diet: fish: raw" gives "Diet:" in COR_PRETA and " fish: raw"
        // in COR_TERRA.
        int indiceDivisao = textoCompleto.indexOf(":");

        // Without a colon, the whole text is drawn in COR_PRETA at the same scale.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PRETA, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);

        // indiceDivisao + 1 keeps the colon with the label; a trailing colon leaves parte2 empty.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PRETA));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_TERRA));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PRETA, false);

        // The unscaled width is used inside the same scaled frame, so the value starts right after
        // the label at any escala.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);

        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_TERRA, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem,
                              int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        // No scale here; width and height double as the texture size.
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);

        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        // The offset is unscaled, but the glyphs are scaled by escala on one line.
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y,
                                     int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);
        // Wrapping happens before scaling, so the width is divided by escala to end near
        // larguraMaxima on screen.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs before the superclass m_88315_; keep this order so its output lies under
        // what the superclass draws.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Empty, so this class adds nothing in this step and the superclass body does not run.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
