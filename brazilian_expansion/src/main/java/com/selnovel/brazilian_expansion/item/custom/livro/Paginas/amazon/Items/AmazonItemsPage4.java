/*
 * Shows the next entry of the same book, laid out like AmazonItemsPage3 with translation keys
 * under gui.brazilian_expansion.amazon.items4. It uses different image files and sizes, and a
 * right-hand description that starts just below its recipe image. m_7286_ first scales and centers
 * the background and records its corner in x and y, then renderConteudo draws both columns
 * relative to that corner. The back button returns to AmazonItemsPage3 and the forward button
 * opens AmazonItemsPage5, so each screen replaces the previous one.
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

public class AmazonItemsPage4 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    /**
     * Left-page picture, drawn at IMAGEM_X, IMAGEM_Y as a 100 by 61 area.
     */
    private static final ResourceLocation ITEMS_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/misc/kibble.png");

    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    /**
     * Right-page picture, drawn 73 wide and 100 tall starting at IMAGEM2_Y.
     */
    private static final ResourceLocation ITEMS_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/kibbles_crafts.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Set in m_7286_ from the window size and the scaled background. The content helpers only give
     * correct positions once a frame's background pass has assigned these.
     */
    private int x, y;

    private final float ESCALA_BACKGROUND = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    private final int IMAGEM_LARGURA = 100;
    /**
     * With IMAGEM_Y at 55, the image bottom is at 116, which leaves room above DESCRICAO_Y at 135.
     */
    private final int IMAGEM_ALTURA = 61;
    private final int IMAGEM_Y = 55;
    private final int IMAGEM_X = 22;

    private final int IMAGEM2_LARGURA = 73;
    private final int IMAGEM2_ALTURA = 100;
    private final int IMAGEM2_Y = 60;

    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;

    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;

    private final int DESCRICAO_Y = 135;

    private final int TITULO2_Y = 14;

    private final int BIOMA2_Y = 50;
    private final int BIOMA2_X = 160;

    /**
     * Derived from the image so the text follows it: 60 + 100 + 4 = 164. Resizing IMAGEM2_ALTURA
     * or IMAGEM2_Y shifts the description automatically.
     */
    private final int DESCRICAO2_Y = IMAGEM2_Y + IMAGEM2_ALTURA + 4;

    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonItemsPage4(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // 256 by 192 is the unscaled background size; f_97731_ is set to 10000 as well.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // The buttons are created after the superclass call, from the f_97735_ and f_97736_ values
        // read at that point.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Plays nothing if either f_96541_ or its f_91074_ is null, rather than failing.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Both buttons sit 161 below f_97736_. The back button is 6 in from the left and the
        // forward button 232 in, which with 18-wide buttons ends at 250 of the 256 base width.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        this.botaoVoltar = new ImageButton(
                voltarX, voltarY, 18, 10,
                0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {

            }
        };

        // Same shape as the back button, but the texture is taken from horizontal offset 21 on the
        // 53x32 sheet.
        this.botaoAvancar = new ImageButton(
                avancarX, avancarY, 18, 10,
                21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                }, Component.m_237119_()) {
            // Left empty so the button adds no sound of its own; playPageTurnSound in the click
            // handler supplies it instead.
            @Override
            public void m_7435_(SoundManager soundManager) {

            }
        };

        this.m_142416_(this.botaoVoltar);
        this.m_142416_(this.botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Goes back to AmazonItemsPage3, giving it the same f_97732_ and f_96539_ this page
            // received.
            this.f_96541_.m_91152_(new AmazonItemsPage3(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Despite its name, this opens AmazonItemsPage5, passing on the same f_97732_ and
            // f_96539_.
            this.f_96541_.m_91152_(new AmazonItemsPage5(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        // Integer division centers the 281x211 scaled background. For example, a height of 240
        // gives y = (240-211)/2 = 14.
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        // Drawn at the origin because the position and the 1.1 scale are already applied; the full
        // base size is passed so the whole texture region is covered.
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.items4.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.items4.type");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.items4.descricao");

        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.items4.topo");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.items4.recipe");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.items4.descricao2");


        // The title at 0.9 and the type line at 0.8 each get the colon-based two-color treatment.
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, COR_PARTE1, 0.9f);

        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100, COR_PARTE1, 0.9f);
        renderTexto(guiGraphics, bioma2, DIREITA_X, BIOMA2_Y, COR_PARTE1, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        // Uses the derived DESCRICAO2_Y so this block starts 4 units under the 100-tall recipe
        // image.
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, COR_PARTE1, 0.9f);
    }

    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        // A text without a colon falls back to a single COR_PARTE1 draw at the same position and
        // scale.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The substring end is indiceDivisao + 1, so the colon is kept in the first segment and
        // the second begins right after it.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // The width of the first segment sets where the second starts on the same line; both are
        // in the same scaled space, so no scale correction is needed.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // The same largura and altura are passed as both the drawn size and the last two
        // arguments, so the image is placed at 1:1 without stretching to another size.
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // One line with no wrapping; text longer than the column simply runs on.
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // Dividing by escala keeps the on-screen wrap width at larguraMaxima; at escala 0.8 a
        // width of 100 becomes 125 before scaling.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ is called first so the page and buttons drawn by the superclass appear on top
        // of it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }
}
