/*
 * Draws another two-column BioPedia page over BioPediaMenu, with the same drawing pipeline as the
 * neighbouring flora pages: each background pass sets the panel origin in x and y, draws the
 * 1.1-scaled panel, and then places the content relative to that origin. The left column uses a
 * colon-split two-colour title and biome line, a smaller centred image and a wrapped description.
 * The right column instead stacks a wrapped single-colour title, a plain biome line, a wide short
 * image and a description. The arrow buttons play a sound and switch to AmazonFloraPage5 or
 * AmazonFloraPage7, keeping the menu and title.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Flora;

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

public class AmazonFloraPage6 extends AbstractContainerScreen<BioPediaMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    private static final ResourceLocation FLORA_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/cassava.png");

    /**
     * One sheet serves both arrows; only the u offset passed to each ImageButton differs.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation FLORA_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/cassava.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Panel origin written by m_7286_ on each pass and read by all content helpers as their base
     * offset.
     */
    private int x, y;

    /**
     * Scale used only for the panel texture; all column and row offsets stay in unscaled pixels.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    private final int IMAGEM_LARGURA = 80;
    private final int IMAGEM_ALTURA = 80;
    private final int IMAGEM_Y = 40;
    /**
     * Centres the 80 px image in the 100 px left column: 22 + (100 - 80) / 2 = 32.
     */
    private final int IMAGEM_X = 32;

    /**
     * The right image ends at 60 + 45 = 105, which leaves 10 px before the description at
     * DESCRICAO2_Y 115.
     */
    private final int IMAGEM2_LARGURA = 100;
    private final int IMAGEM2_ALTURA = 45;
    private final int IMAGEM2_Y = 60;

    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;
    private final int DESCRICAO_Y = 135;
    private final int TITULO2_Y = 14;
    /**
     * The biome line sits 36 px below the wrapped title at 14, which leaves room for the title to
     * run over several lines.
     */
    private final int BIOMA2_Y = 50;
    private final int BIOMA2_X = 160;
    private final int DESCRICAO2_Y = 115;

    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonFloraPage6(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The panel is blitted at 256x192 and then scaled; the inventory label y of 10000 sends
        // that label row far off the panel.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    private void playPageTurnSound() {
        // Plays SoundEvents.f_11713_ at volume and pitch 1 only when both the client and its
        // player exist.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_7856_() {
        // Called after the superclass has set f_97735_ and f_97736_, which the button positions
        // depend on.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void criarBotoesNavegacao() {
        // Offsets are taken from the superclass's unscaled panel position, not from the scaled x
        // and y.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;

        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // The button is 18x10 at u 0, v 0; the hovered look is 13 px further down the 53x32 sheet,
        // and the empty component gives it no text.
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32,
                (button) -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()) {
            // Overridden empty so that only playPageTurnSound is heard on a press, not the default
            // click as well.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        this.botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, BOTAO_AVANCAR_TEXTURE, 53, 32,
                (button) -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // Without this registration the buttons would not render or receive clicks.
        this.m_142416_(this.botaoVoltar);
        this.m_142416_(this.botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Goes back to AmazonFloraPage5 with the same menu and title, taking the inventory
            // from the current player.
            this.f_96541_.m_91152_(new AmazonFloraPage5(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Despite the method name, this opens AmazonFloraPage7.
            this.f_96541_.m_91152_(new AmazonFloraPage7(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // For example, 256 * 1.1f gives 281 after truncation and 192 * 1.1f gives 211; these
        // scaled sizes are what centre the panel, so with a 427x240 screen the origin is (73, 14).
        int scaledWidth = (int) (f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int) (f_97727_ * ESCALA_BACKGROUND);

        x = (this.f_96543_ - scaledWidth) / 2;
        y = (this.f_96544_ - scaledHeight) / 2;

        // The scale is pushed only around the blit and popped before the content, which is drawn
        // at 1:1.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Runs after x and y are updated so the content lines up with the panel drawn this frame.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.flora6.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.flora6.bioma");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.flora6.descricao");
        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora6.nome2");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora6.bioma2");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora6.descricao2");

        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);
        renderImagem(guiGraphics, FLORA_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, 0x806940, 0.9f);

        // The right title is wrapped in one colour rather than split at a colon, and the biome
        // below it is drawn plain.
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100, 0x806940, 0.9f);
        renderTexto(guiGraphics, bioma2, BIOMA2_X, BIOMA2_Y, 0x806940, 0.8f);
        renderImagem(guiGraphics, FLORA_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, 0x806940, 0.9f);
    }

    /**
     * Splits at the first colon: "Name: Example" gives "Name:" in COR_PARTE1 and " Example" in
     * COR_PARTE2 next to it; text without a colon falls back to renderTexto in COR_PARTE1.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The colon stays with the first part; the second part starts after it and may be empty.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // The second part starts at the first part's width in font units, which the pose scale
        // shrinks together with the glyphs.
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // Passing the draw size as the texture size draws the full image once, unstretched.
        guiGraphics.m_280163_(imagem, 0, 0, 0.0f, 0.0f, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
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
        // Example: 100 / 0.9 truncates to 111 font units, which becomes roughly 100 screen pixels
        // once scaled by 0.9.
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The dimmed backdrop goes first so that the panel and buttons drawn by super sit on top
        // of it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Empty, so the superclass's default labels are not drawn over the page.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
