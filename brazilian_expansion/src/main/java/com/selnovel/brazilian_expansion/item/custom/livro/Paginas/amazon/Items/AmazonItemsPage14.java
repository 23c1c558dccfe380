/*
 * Draws one two-sided page of a book screen for the item whose texts use the items14 translation
 * keys. The left side has a two-colour name and type line, an item image and a wrapped
 * description; the right side has a heading, a recipe line, a crafting image and a second
 * description. Each frame, m_7286_ first recomputes the shared corner this.x/this.y from the
 * enlarged background, and only then does renderConteudo place every element relative to that
 * corner. Two image buttons replace the screen with AmazonItemsPage13 or AmazonItemsPage15,
 * passing along the same menu and title, and play a page-turn sound.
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

public class AmazonItemsPage14 extends AbstractContainerScreen<BioPediaMenu> {
    // Textura da página
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    // Textura da imagem do item
    private static final ResourceLocation ITEMS_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/misc/arraia_krathua.png");

    // Textura dos botões
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    /**
     * Same sheet as BOTAO_VOLTAR_TEXTURE; the two buttons differ only in the horizontal texture
     * offset given to their ImageButton.
     */
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation ITEMS_IMAGE2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/krathua_craft.png");

    // Botões de navegação
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    // Posições
    private int x, y;

    // Escala para aumentar o tamanho do background (preservando proporções)
    private final float ESCALA_BACKGROUND = 1.10f;

    // Coordenadas das imagens e colunas das páginas
    private final int ESQUERDA_X = 22;
    /**
     * Measured in unscaled units from this.x, so the right column starts 160 pixels right of the
     * background corner even though the background itself is drawn 10% larger.
     */
    private final int DIREITA_X = 160;
    /**
     * Also passed as the texture size in renderImagem, so the whole 101 by 86 image is shown
     * without cropping.
     */
    private final int IMAGEM_LARGURA = 101;
    private final int IMAGEM_ALTURA = 86;
    /**
     * The image spans y 40 to 126 (40 + 86), leaving DESCRICAO_Y at 135 nine units below it.
     */
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 22;
    /**
     * The crafting image spans y 60 to 105 (60 + 45); DESCRICAO2_Y at 115 starts ten units below
     * it.
     */
    private final int IMAGEM2_LARGURA = 100;
    private final int IMAGEM2_ALTURA = 45;
    private final int IMAGEM2_Y = 60;

    // Coordenadas do título e bioma
    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;

    // Coordenadas da descrição
    private final int DESCRICAO_Y = 135;

    // Coordenadas da página direita
    private final int TITULO2_Y = 14;
    private final int BIOMA2_Y = 50;
    private final int BIOMA2_X = 160;

    // Coordenadas da descrição direita
    private final int DESCRICAO2_Y = 115;

    // Cores do texto
    private final int COR_PARTE1 = 0x806940;
    /**
     * Used only for the text after the first colon in renderTituloDuasCores; all other text uses
     * COR_PARTE1.
     */
    private final int COR_PARTE2 = 0x216623;

    /**
     * f_97726_ and f_97727_ are fixed at 256 by 192; m_7286_ multiplies them by ESCALA_BACKGROUND
     * to size and center the background.
     */
    public AmazonItemsPage14(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // Calls super before adding the buttons, which take their positions from f_97735_ and
        // f_97736_.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    // Toca o som de virar página
    private void playPageTurnSound() {
        // Both f_96541_ and its f_91074_ are checked, so with either absent the page turns
        // silently.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0f, 1.0f);
        }
    }

    private void criarBotoesNavegacao() {
        // The buttons are placed from f_97735_/f_97736_, not from the scaled corner this.x/this.y.
        // The back button sits 6 units right and 161 down, and the forward button sits 232 right
        // on the same row.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // An 18 by 10 button cut from a 53 by 32 sheet at texture x 0, with its alternate state 13
        // pixels lower. The empty message means no label is drawn.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32,
                (button) -> {
                    // The sound is played before the screen is replaced.
                    playPageTurnSound();
                    voltarParaAmazon();
                }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Removemos o som padrão de clique
            }
        };

        // Same size and sheet as botaoVoltar, but cut from texture x 21.
        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32,
                (button) -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Removemos o som padrão de clique
            }
        };

        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Builds a new AmazonItemsPage13 from the same menu f_97732_ and title f_96539_, with
            // the inventory taken from f_96541_.f_91074_, and hands it to f_96541_ to show in
            // place of this one.
            this.f_96541_.m_91152_(new AmazonItemsPage13(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Same hand-off as voltarParaAmazon, but moving forward to AmazonItemsPage15.
            this.f_96541_.m_91152_(new AmazonItemsPage15(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // 256 * 1.10f = 281.6 and 192 * 1.10f = 211.2, which truncate to 281 and 211.
        int scaledWidth = (int) (this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int) (this.f_97727_ * ESCALA_BACKGROUND);

        // Centers the enlarged background; for example, with f_96543_ = 480 the corner is x = (480
        // - 281) / 2 = 99 under integer division. The corner is kept in fields so the helpers can
        // offset from it.
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // The offset and the 1.10 scale last only until m_85849_ below, so text and images drawn
        // afterwards are not enlarged.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x, this.y, 0.0f);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Must come after x and y are set above, since every helper offsets from them.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.items14.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.items14.type");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.items14.descricao");

        // Componentes da página direita
        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.items14.topo");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.items14.recipe");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.items14.descricao2");

        // Renderizar página esquerda
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.90f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.80f);
        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, COR_PARTE1, 0.90f);

        // Renderizar página direita
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100, COR_PARTE1, 0.90f);
        renderTexto(guiGraphics, bioma2, BIOMA2_X, BIOMA2_Y, COR_PARTE1, 0.80f);
        renderImagem(guiGraphics, ITEMS_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);

        // Posicionar a descrição2 após a segunda imagem
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, COR_PARTE1, 0.9f);
    }

    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // Splits the text at its first colon, keeping the colon in the first part. For example,
        // "Tipo: Item" becomes "Tipo:" in COR_PARTE1 and " Item" in COR_PARTE2.
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        // With no colon, the whole line is drawn by renderTexto in COR_PARTE1 at the same spot and
        // scale.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // If the colon is the last character, parte2 is empty and only parte1 shows.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // The width is measured unscaled, and the second part is drawn at that offset inside the
        // same scaled space, so the parts meet exactly at any escala.
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Offsets but does not scale, so the image keeps its given size in units from this.x, this.y.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);

        // Renderizar a imagem completa
        guiGraphics.m_280163_(imagem, 0, 0, 0.0f, 0.0f, largura, altura, largura, altura);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y,
                                    int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // The wrap width is divided by escala because wrapping is measured before scaling: 100 /
        // 0.90f truncates to 111, which spans about 100 units once scaled by 0.90.
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Drawn before super, so it lies under everything super then draws.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    /**
     * Left empty, so renderConteudo supplies all visible text.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Não renderiza labels padrão
    }
}
