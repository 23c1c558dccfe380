/*
 * Draws one page of an Amazon items section as a two-column spread over a book-style background,
 * and links it to the pages on either side. On each frame, m_7286_ scales the background by 1.1,
 * centers it and saves its top-left corner in x and y. It then calls renderConteudo, whose helpers
 * place all text and images relative to that saved corner. The left column shows a title split
 * into two colors at its first ':', a type line, an image and a wrapped description; the right
 * column shows a heading, a recipe label, a second image and another description. Two image
 * buttons built in m_7856_ play a page-turn sound and then open AmazonItemsPage4 or
 * AmazonItemsPage6.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Items;

import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

public class AmazonItemsPage5 extends AbstractContainerScreen<BioPediaMenu> {

    /**
     * Background sheet; m_7286_ draws only its 256 by 192 region from u 0, v 0, the size set in
     * the constructor.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation ITEMS_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/misc/guarana.png");

    /**
     * Both button textures name the same widgets sheet; the two buttons differ only in the u
     * offset they read from it.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ITEMS_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/misc/guarana_block.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left corner of the scaled background, recomputed in every m_7286_ call and read by every
     * render helper; both stay 0 until the first m_7286_ call.
     */
    private int x, y;
    /**
     * Applies to the background only: changing it re-centers the background, but the content
     * offsets below are still added to x and y unscaled.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    /**
     * The left image is drawn 100 by 89 at (22, 40), so it ends at y 129, just above DESCRICAO_Y
     * of 135; the description wraps to this same width.
     */
    private final int IMAGEM_LARGURA = 100;
    private final int IMAGEM_ALTURA = 89;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X= 22;

    /**
     * The right image spans y 60 to 125, and DESCRICAO2_Y starts exactly at its lower edge.
     */
    private final int IMAGEM2_LARGURA = 100;
    private final int IMAGEM2_ALTURA = 65;
    private final int IMAGEM2_Y = 60;

    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;
    private final int DESCRICAO_Y = 135;

    private final int TITULO2_Y = 14;
    private final int BIOMA2_Y = 50;
    private final int BIOMA2_X = 160;
    private final int DESCRICAO2_Y = 125;

    /**
     * COR_PARTE1 colors all plain text and the part of a title up to and including the colon;
     * COR_PARTE2 colors only the rest of such a title.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonItemsPage5(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These 256 by 192 values are the region m_7286_ cuts from TEXTURE and the base that the
        // 1.1 scale multiplies.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // The superclass step runs before the buttons are built, and the button positions read
        // f_97735_ and f_97736_ at that moment.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Nothing plays when f_96541_ or its f_91074_ is null; volume and pitch are both 1.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Buttons are placed from f_97735_ and f_97736_, not from x and y, so they do not follow
        // ESCALA_BACKGROUND: back is 6 and forward 232 to the right, both 161 down.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // An 18 by 10 button using the sprite at u 0 of a 53 by 32 sheet, with an alternate sprite
        // 13 pixels lower; a press plays the sound first and then replaces the page.
        botaoVoltar = new ImageButton(
                voltarX, voltarY,
                18, 10,
                0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()
        ) {
            // Silences the default click; the page-turn sound is played instead
            @Override
            public void m_7435_(SoundManager soundManager) {

            }
        };

        // Same size and sheet as the back button, but its sprite is read from u 21.
        botaoAvancar = new ImageButton(
                avancarX, avancarY,
                18, 10,
                21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()
        ) {
            // Left empty like the back button's override, so the only sound a press makes comes
            // from playPageTurnSound in the handler.
            @Override
            public void m_7435_(SoundManager soundManager) {

            }
        };

        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    /**
     * Builds AmazonItemsPage4 from this screen's f_97732_ and f_96539_ plus the inventory from
     * f_91074_.m_150109_(), and passes it to f_96541_.m_91152_; it does nothing when f_96541_ is
     * null.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonItemsPage4(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    /**
     * Same pattern as voltarParaAmazon, but it moves forward to AmazonItemsPage6.
     */
    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonItemsPage6(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Worked example: (int)(256 * 1.1) is 281 and (int)(192 * 1.1) is 211, because the cast
        // truncates the fractions.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        // Centers the scaled size; with f_96543_ at 480, x is (480 - 281) / 2 = 99 after integer
        // division.
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // Translate and scale sit inside a push/pop pair, so the 1.1 factor affects only the
        // background and is undone before renderConteudo runs.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        guiGraphics.m_280218_(TEXTURE, 0, 0,
                0, 0, this.f_97726_, this.f_97727_);

        guiGraphics.m_280168_().m_85849_();

        // Called last because the helpers read x and y, which are set only a few lines above.
        renderConteudo(guiGraphics);
    }

    /**
     * The six components come from items5 keys on every frame; the left column is drawn top to
     * bottom first, then the right column.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.items5.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.items5.type");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.items5.descricao");

        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.items5.topo");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.items5.recipe");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.items5.descricao2");

        // The title is drawn at scale 0.9 and the type line at 0.8, each split in color at its
        // first colon.
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, IMAGEM_LARGURA, COR_PARTE1, 0.9f);

        // The right heading is wrapped rather than split, so it stays in COR_PARTE1 throughout and
        // can run over several lines toward BIOMA2_Y.
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, IMAGEM2_LARGURA, COR_PARTE1, 0.9f);
        // The recipe label is drawn on a single line with no width limit.
        renderTexto(guiGraphics, bioma2, DIREITA_X, BIOMA2_Y, COR_PARTE1, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, IMAGEM2_LARGURA, COR_PARTE1, 0.9f);
    }

    // Draws the text up to and including the first ':' in one color and the rest in another
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        // Only the first ':' counts: for "Tipo: Fruta" the index is 4, so parte1 is "Tipo:" and
        // parte2 is " Fruta", keeping its leading space.
        int indiceDivisao = textoCompleto.indexOf(":");

        // If there is no colon, the whole text falls back to renderTexto in COR_PARTE1.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(
                net.minecraft.network.chat.Style.f_131099_.m_178520_(COR_PARTE1)
        );

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(
                net.minecraft.network.chat.Style.f_131099_.m_178520_(COR_PARTE2)
        );

        // parte2 starts at the measured width of parte1 inside the scaled space, so the two parts
        // touch at any escala; a colon at the very end leaves parte2 empty.
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Width and height serve as both the drawn size and the texture size, so the whole image file
     * is mapped onto the rectangle whatever its pixel size.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);

        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws one unwrapped line at escala, offset from x and y, with the shadow flag false.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The wrap width is divided by escala so the text fits after scaling: 100 / 0.9 truncates
        // to 111, and 111 * 0.9 is 99.9, just inside 100.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);

        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs before the superclass pass, so anything it draws lies under everything
        // the superclass pass then draws.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * The empty body replaces the superclass version, so this step adds nothing to the page.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
