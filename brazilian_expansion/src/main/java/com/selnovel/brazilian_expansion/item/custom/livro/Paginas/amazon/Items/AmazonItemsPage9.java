/*
 * Draws one two-column page of the book screen for BioPediaMenu: a background scaled by 1.1 and
 * centred, then translated text and two images at fixed offsets from that background's top-left
 * corner. m_7286_ computes the corner into x and y and then calls renderConteudo, and every render
 * helper offsets from x and y, so they rely on m_7286_ having run earlier in the same frame.
 * m_7856_ adds a back and a forward button. Each button's click handler plays a sound and hands
 * m_91152_ a new AmazonItemsPage8 or AmazonItemsPage10, built from the same f_97732_ and f_96539_.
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

public class AmazonItemsPage9 extends AbstractContainerScreen<BioPediaMenu> {

    /**
     * Drawn as a 256×192 region from its own top-left corner and only then scaled by
     * ESCALA_BACKGROUND.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/biopedia_menu.png"
    );

    private static final ResourceLocation ITEMS_IMAGE = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/misc/cury_hat.png"
    );

    /**
     * Same file as BOTAO_AVANCAR_TEXTURE; the two buttons differ only in the horizontal sprite
     * offset they read, 0 here and 21 for the forward button.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/widgets.png"
    );

    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/widgets.png"
    );

    private static final ResourceLocation ITEMS_IMAGE2 = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/craft/hat_craft.png"
    );

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left corner of the scaled background, recomputed on every m_7286_ call; every content
     * helper adds its own offsets to these.
     */
    private int x, y;
    /**
     * Applies only to the background, so all content offsets are in unscaled units from x and y:
     * DIREITA_X = 160 lands near 145 in background-texture pixels (160 / 1.1).
     */
    private final float ESCALA_BACKGROUND = 1.1f;


    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;


    private final int IMAGEM_LARGURA = 100;
    private final int IMAGEM_ALTURA = 68;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 22;

    private final int IMAGEM2_LARGURA = 100;
    private final int IMAGEM2_ALTURA = 30;
    private final int IMAGEM2_Y = 60;

    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;

    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;

    private final int DESCRICAO_Y = 107;


    private final int TITULO2_Y = 14;

    private final int BIOMA2_Y = 50;
    private final int BIOMA2_X = 160;

    private final int DESCRICAO2_Y = 110;



    /**
     * COR_PARTE1 colours the label before a colon, the fallback when there is no colon, and every
     * other text block; COR_PARTE2 colours only the part after a colon.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonItemsPage9(BioPediaMenu menu, Inventory playerInventory, Component title) {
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
        // Both references are checked because the sound goes through f_91074_ of f_96541_; if
        // either is null the click is silent, but the page change still runs.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Button positions come from f_97735_ and f_97736_, not from x and y, so they do not move
        // with the 1.1 background scaling.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;

        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Per the ImageButton constructor: an 18×10 button whose sprite starts at (0, 0) of a
        // 53×32 texture, with the hovered sprite 13 pixels lower.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // Overridden with an empty body, so nothing is done with the SoundManager it receives;
            // the click handler's playPageTurnSound is the only sound call in this class.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32, button -> {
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
            this.f_96541_.m_91152_(new AmazonItemsPage8(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Despite the method name, this opens AmazonItemsPage10, the next number after this
            // page.
            this.f_96541_.m_91152_(new AmazonItemsPage10(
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

        // Centres the scaled size; with f_96543_ = 480, x = (480 − 281) / 2 = 99, the integer
        // division dropping the half.
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x, this.y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0F);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Runs only after x and y are set, so the content uses this frame's corner.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {

        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.items9.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.items9.type");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.items9.descricao");
        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.items9.topo");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.items9.recipe");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.items9.descricao2");


        // Title and type go through the colon split; the right-column heading nome2 is wrapped in
        // one colour instead, and the recipe line is a single plain line.
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);

        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        // Wrap width 100 at scale 0.9 becomes 111 unscaled units (100 / 0.9 = 111.1), which the
        // scale brings back to about 100 on screen.
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, COR_PARTE1, 0.9F);



        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100, COR_PARTE1, 0.9f);
        renderTexto(guiGraphics, bioma2, DIREITA_X, BIOMA2_Y, COR_PARTE1, 0.8F);
        // The 30-high recipe image at y = 60 ends at 90, leaving room before descricao2 at y =
        // 110.
        renderImagem(guiGraphics, ITEMS_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, COR_PARTE1, 0.9F);

    }


    // Divide o texto no primeiro ':' e desenha cada parte com sua cor
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        // Only the first ':' counts: "Type: Hat: rare" splits into "Type:" and " Hat: rare".
        int indiceDivisao = textoCompleto.indexOf(":");

        // Without a colon, the whole text is drawn in COR_PARTE1 at the same scale.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);

        // indiceDivisao + 1 keeps the colon in the first part; a text ending in ':' leaves parte2
        // empty.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // The width is measured on the unscaled component and used inside the same scaled frame,
        // so the second part starts right after the first at any escala.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);

        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem,
                              int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        // No scale is applied; width and height are passed both as the drawn size and as the
        // texture size.
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);

        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        // Only the offset is unscaled; the glyphs are scaled by escala, and the text stays on one
        // line.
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
        // Wrapping is computed before scaling, so the width is divided by escala: 100 at 0.6 gives
        // 166.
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
