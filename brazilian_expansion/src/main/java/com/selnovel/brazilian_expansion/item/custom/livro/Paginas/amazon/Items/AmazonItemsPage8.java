/*
 * Draws one page of a two-column book screen on top of a BioPediaMenu and links it to the pages
 * before and after. Each frame, m_7286_ recomputes the centred origin this.x and this.y, paints
 * the page texture at 1.1 scale, and then renderConteudo lays out two columns of translated text
 * and images relative to that origin. The navigation buttons are created in m_7856_. They play the
 * page-turn sound themselves and then open AmazonItemsPage7 or AmazonItemsPage9, handing over the
 * same menu, inventory source and title.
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

public class AmazonItemsPage8 extends AbstractContainerScreen<BioPediaMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation ITEMS_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/misc/milk.png");
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ITEMS_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/milk_items.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Origin of the scaled page, shared by all drawing helpers and rewritten at the start of each
     * m_7286_ call before any content is drawn.
     */
    private int x;
    private int y;

    /**
     * Applied only to the page texture: 256 by 192 becomes 281 by 211 after truncation.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    /**
     * The left image spans y 40 to 140, so DESCRICAO_Y at 145 leaves a 5 pixel gap below it.
     */
    private final int IMAGEM_LARGURA = 75;
    private final int IMAGEM_ALTURA = 100;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 32;

    /**
     * The right image fills y 40 to 140. The second description starts at 137, and the recipe
     * label at y 30 sits just above the image.
     */
    private final int IMAGEM2_LARGURA = 100;
    private final int IMAGEM2_ALTURA = 100;
    private final int IMAGEM2_Y = 40;

    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 30;
    private final int BIOMA_X = 17;
    private final int DESCRICAO_Y = 145;

    private final int TITULO2_Y = 8;
    private final int BIOMA2_Y = 30;
    private final int BIOMA2_X = 160;
    private final int DESCRICAO2_Y = 137;

    /**
     * COR_PARTE1 colours all text; COR_PARTE2 colours only what follows a colon in
     * renderTituloDuasCores.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonItemsPage8(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These two sizes drive the centring in m_7286_ and the size of the page texture blit.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // Calling super first sets f_97735_ and f_97736_ before criarBotoesNavegacao places the
        // buttons from them.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // The sound needs both the client and its player, so nothing plays while either is
        // missing.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Button offsets use f_97735_ and f_97736_, not the this.x and this.y that the drawing
        // uses. At +232 the 18 pixel forward button ends at 250 of the 256 width.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Both buttons read 18 by 10 regions of one 53 by 32 sheet, back at u 0 and forward at u
        // 21, with the alternate state 13 pixels lower.
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // Suppressing the default press sound keeps the page-turn sound from the handler as
            // the only one.
            @Override
            public void m_7435_(SoundManager soundManager) {
                // NÃO toca som aqui
            }
        };

        this.botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // NÃO toca som aqui
            }
        };

        // Adding the buttons here makes them draw and receive clicks. Since m_7856_ rebuilds them,
        // they follow each new layout.
        this.m_142416_(this.botaoVoltar);
        this.m_142416_(this.botaoAvancar);
    }

    /**
     * Opens AmazonItemsPage7, reusing menu f_97732_, an inventory from f_91074_ and title
     * f_96539_, so every page in the chain works on one menu.
     */
    private void voltarParaAmazon() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(new AmazonItemsPage7(f_97732_,
                    f_96541_.f_91074_.m_150109_(), f_96539_));
        }
    }

    /**
     * Opens AmazonItemsPage9 with the same arguments as voltarParaAmazon.
     */
    private void avancarParaPagina2() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(new AmazonItemsPage9(f_97732_,
                    f_96541_.f_91074_.m_150109_(), f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Worked example: with f_96543_ at 480 and f_96544_ at 270, x = (480 - 281) / 2 = 99 and y
        // = (270 - 211) / 2 = 29.
        int escalaWidth = (int) (this.f_97726_ * ESCALA_BACKGROUND);
        int escalaHeight = (int) (this.f_97727_ * ESCALA_BACKGROUND);
        this.x = (this.f_96543_ - escalaWidth) / 2;
        this.y = (this.f_96544_ - escalaHeight) / 2;

        // The paired calls confine the translate and 1.1 scale to the page texture, so
        // renderConteudo works from unscaled offsets.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // This must follow the x and y update above, because every helper offsets from them.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.items8.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.items8.type");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.items8.descricao");

        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.items8.topo");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.items8.recipe");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.items8.descricao2");

        // Título com ":" em cor diferente
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        // Bioma com ":" em cor diferente
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);
        // The left image is stretched to 75 by 100 at x 32, and the description below it wraps at
        // 100 pixels.
        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100,
                COR_PARTE1, 0.9f);

        // The right image is drawn before the right-hand text, so any text that reaches into the
        // image area, such as the description starting at 137, is painted over it.
        renderImagem(guiGraphics, ITEMS_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, IMAGEM2_LARGURA, COR_PARTE1, 0.9f);
        renderTexto(guiGraphics, bioma2, DIREITA_X, BIOMA2_Y, COR_PARTE1, 0.8f);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, IMAGEM2_LARGURA,
                COR_PARTE1, 0.9f);
    }

    // Método para renderizar título com parte antes/depois do ":" em cores diferentes
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // Only the first colon splits: "Uso: Cura: Sim" gives "Uso:" in COR_PARTE1 and " Cura:
        // Sim" in COR_PARTE2. Text without a colon, including an empty string, falls back to
        // renderTexto.
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            // Se não tem ":", renderiza tudo na cor padrão
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Renderiza a parte ANTES do ":" na cor 1
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1); // Inclui o ":"
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        // Renderiza a parte DEPOIS do ":" na cor 2
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        // Calcula a largura da parte1 para posicionar a parte2
        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // Measured in unscaled font units inside the same scaled frame, so the second part starts
        // exactly where the first ends at any escala.
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        // Drawn size and texture size are both largura by altura, so the full image is mapped onto
        // that rectangle without scaling.
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // Wrap width is given in pre-scale units: 100 / 0.9 truncates to 111, which the 0.9 scale
        // turns back into roughly 100 pixels on screen.
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, (int) (larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ goes first so the page, content and buttons drawn by super appear over it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // NÃO renderiza labels padrão
    }
}
