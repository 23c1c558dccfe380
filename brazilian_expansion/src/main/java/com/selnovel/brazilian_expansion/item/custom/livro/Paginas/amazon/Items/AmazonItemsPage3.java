/*
 * Draws one two-page entry of a book-style screen. The left half shows a title, a type line, the
 * ITEMS_IMAGE picture and a wrapped description. The right half shows a heading, a label, the
 * ITEMS_IMAGE2 picture and a second wrapped description, all read from translation keys under
 * gui.brazilian_expansion.amazon.items3. m_7286_ draws the background scaled by ESCALA_BACKGROUND,
 * stores its top-left corner in x and y, then calls renderConteudo, whose helpers all place their
 * output relative to that stored corner. Two image buttons at the bottom replace this screen with
 * AmazonItemsPage2 or AmazonItemsPage4.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Items;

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

public class AmazonItemsPage3 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation ITEMS_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/cupuacu_item.png");

    /**
     * Both buttons use the same widgets sheet; they differ only in the horizontal texture offset
     * passed to ImageButton (0 for back, 21 for forward).
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    /**
     * Drawn on the right half at DIREITA_X, IMAGEM2_Y with size IMAGEM2_LARGURA by IMAGEM2_ALTURA.
     */
    private static final ResourceLocation ITEMS_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/cupuacu_item.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left corner of the scaled background, recomputed on every m_7286_ call; every render
     * helper adds it to its own x and y, so content is laid out relative to the book rather than
     * the window.
     */
    private int x, y;

    /**
     * The background is drawn at 1.1 times the base 256x192 size, while the text and images placed
     * over it are not scaled by this factor.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    private final int IMAGEM_LARGURA = 80;
    private final int IMAGEM_ALTURA = 80;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 32;

    private final int IMAGEM2_LARGURA = 100;
    private final int IMAGEM2_ALTURA = 30;
    private final int IMAGEM2_Y = 60;

    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;

    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;

    private final int DESCRICAO_Y = 120;

    private final int TITULO2_Y = 14;

    private final int BIOMA2_Y = 50;
    private final int BIOMA2_X = 160;

    private final int DESCRICAO2_Y = 107;

    /**
     * COR_PARTE1 is the default text color; COR_PARTE2 is used only for the part after the colon
     * in renderTituloDuasCores.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonItemsPage3(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Base width and height in f_97726_ and f_97727_; m_7286_ multiplies them by
        // ESCALA_BACKGROUND to size and center the background.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // The superclass call runs before the buttons are built, and those buttons take their
        // positions from f_97735_ and f_97736_.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Both checks are needed because the sound is played through f_91074_, which is reached
        // through f_96541_.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // The buttons are anchored to f_97735_ and f_97736_, not to the x and y this class
        // computes. Changing ESCALA_BACKGROUND therefore moves the page art but not the buttons.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // The arguments are an 18x10 button, texture origin (0,0) with a 13-pixel vertical step
        // for the alternate state, and a 53x32 sheet.
        this.botaoVoltar = new ImageButton(
                voltarX, voltarY, 18, 10,
                0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                }, Component.m_237119_()) {
            // Empty override of the SoundManager hook, so the button itself adds nothing; the
            // audible feedback comes from playPageTurnSound in the click handler.
            @Override
            public void m_7435_(SoundManager soundManager) {

            }
        };

        this.botaoAvancar = new ImageButton(
                avancarX, avancarY, 18, 10,
                21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {

            }
        };

        // m_142416_ is called on each button so both are added to this screen. Without these calls
        // they would be built but never shown or clickable.
        this.m_142416_(this.botaoVoltar);
        this.m_142416_(this.botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Opens AmazonItemsPage2 and passes this screen's f_97732_ and f_96539_ unchanged, so
            // the previous page is built with the same values.
            this.f_96541_.m_91152_(new AmazonItemsPage2(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Opens AmazonItemsPage4, the next page, built with the same f_97732_ and f_96539_ as
            // this one.
            this.f_96541_.m_91152_(new AmazonItemsPage4(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The scaled size is truncated to int. For example, 256*1.1 = 281.6 becomes 281, and
        // 192*1.1 = 211.2 becomes 211. With a window width of 427, x = (427-281)/2 = 73.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // The m_85836_/m_85849_ pair wraps the offset and scale, so they affect only this
        // background draw and not the content drawn afterwards.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // renderConteudo must run after x and y are assigned above, because every helper reads
        // them.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.items3.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.items3.type");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.items3.descricao");

        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.items3.topo");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.items3.recipe");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.items3.descricao2");

        // Left column: the title and type line may be split into two colors, the image sits at
        // IMAGEM_X, and the description wraps within 100 units.
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, COR_PARTE1, 0.9f);

        // Right column, all at DIREITA_X: wrapped heading, single-line label, recipe image, then
        // wrapped description below the image.
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100, COR_PARTE1, 0.9f);
        renderTexto(guiGraphics, bioma2, DIREITA_X, BIOMA2_Y, COR_PARTE1, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, COR_PARTE1, 0.9f);
    }

    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        // Splits only at the first colon; later colons stay in the second part.
        int indiceDivisao = textoCompleto.indexOf(":");

        // With no colon, the whole text is drawn once in COR_PARTE1 through renderTexto.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The colon stays in the first part. For example, "Tipo: Fruta" gives "Tipo:" in
        // COR_PARTE1 and " Fruta" in COR_PARTE2. A trailing colon leaves an empty second part.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // The width is measured in unscaled font units. Because both parts are drawn inside the
        // same scaled transform, this offset lines the second part up directly after the first.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);

        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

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
        // The wrap width is divided by the scale so the wrapped block spans larguraMaxima after
        // scaling. For example, 100/0.9 = 111.1 becomes 111 units before the 0.9 scale.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ is drawn before the superclass call, so it lies underneath the background and
        // everything the superclass draws.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }
}
