/*
 * Client screen that shows one illustrated legend page of the Biopedia book: a manuscript
 * background, a tag, three pictures, translated title and info texts, and two arrow buttons.
 * m_88315_ darkens the whole screen and then hands off to super. m_7286_ draws the enlarged
 * background, stores its centred origin in x and y, and calls renderConteudo, whose helpers all
 * translate by that origin. Because the helpers read x and y, they rely on m_7286_ having set them
 * earlier in the same frame. m_7856_ adds the two buttons; their handlers play a sound and then
 * swap in a new screen built from the same menu and title.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends;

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

/**
 * Content offsets are unscaled pixels added to the origin x, y. Only the background texture is
 * enlarged by ESCALA_BACKGROUND, while the texts get their own per-call scale.
 */
public class AmazonLegendFaunaPage2 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    private static final ResourceLocation MANUSCRITO_ANTIGO = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/manuscrit_page_test.png");
    private static final ResourceLocation TEXTURA_BOTAO_MANUS = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/manuscrit_widgets.png");
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/legends/legend2.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/legends/legend3.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/legends/legend4.png");

    // Botões criados em criarBotoesNavegacao()
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Screen-space origin of the enlarged background, rewritten every frame by m_7286_; each
     * render helper adds its offsets to it.
     */
    private int x, y;

    // CONFIGURAÇÕES AJUSTÁVEIS

    // Escala total da interface
    private final float ESCALA_BACKGROUND = 1.1f;

    // Coordenadas das páginas
    private final int ESQUERDA_X = 22;
    /**
     * Column origins for the info blocks: INFO1 and INFO2 use the left one, INFO3 and INFO4 the
     * right one.
     */
    private final int DIREITA_X = 160;

    // Tamanho e posição da TAG
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * A negative offset places the tag 5 pixels above the origin, like the manuscript layer.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = 160;

    // Configurações de imagem principal
    private final int LARGURA_IMAGEM = 295;
    private final int ALTURA_IMAGEM = 211;
    private final int IMAGEM_Y = -5;
    private final int IMAGEM_X = -5;

    private final int IMAGEM2_LARGURA = 140;
    private final int IMAGEM2_ALTURA = 105;
    private final int IMAGEM4_Y = 40;
    private final int IMAGEM4_X = 20;

    private final int IMAGEM5_Y = 80;
    private final int IMAGEM5_X = 225;

    private final int IMAGEM3_LARGURA = 35;
    private final int IMAGEM3_ALTURA = 23;
    private final int IMAGEM6_Y = 90;
    private final int IMAGEM6_X = 165;
    // Título general
    private final int INFO1_Y = 10;
    private final int INFO1_X = ESQUERDA_X;

    private final int INFO2_Y = 150;
    private final int INFO2_X = ESQUERDA_X;

    private final int INFO3_Y = 44;
    private final int INFO3_X = DIREITA_X;

    private final int INFO4_Y = 120;
    private final int INFO4_X = DIREITA_X;

    //Títulos
    private final int NAME_Y = 3;
    private final int NAME_X = 190;

    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 175;

    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    // Constantes de cores Minecraft
    private final int COR_TERRA = 0x30210A;
    /**
     * Plain RGB values with no alpha byte. COR_PRETA colours the headings and COR_TERRA colours
     * body text and the part after ':' in two-colour titles.
     */
    private final int COR_PRETA = 0x100A04;

    public AmazonLegendFaunaPage2(BioPediaMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // The unscaled 256x192 panel size. m_7286_ multiplies it by ESCALA_BACKGROUND, and the
        // buttons sit 168 down inside this height.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        // Rótulo do inventário fora da tela
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        criarBotoesNavegacao();
    }

    /**
     * Plays SoundEvents.f_11713_ through f_91074_ with both float arguments at 1.0. If f_96541_ or
     * its f_91074_ is null, the press is silent, but navigation still runs.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0f, 1.0f);
        }
    }

    private void criarBotoesNavegacao() {
        // Coordenadas simétricas - botão voltar à esquerda, avançar à direita
        int voltarX = f_97735_ + 4;
        int voltarY = f_97736_ + 168;

        // Both buttons are placed from f_97735_ and f_97736_, not from the x and y that m_7286_
        // computes, so they do not follow the 1.1 scaling. 234 + 18 = 252 leaves the right button
        // 4 pixels inside the 256 width, mirroring the left button at 4.
        int avancarX = f_97735_ + 234;
        int avancarY = f_97736_ + 168;

        // Botão Voltar (esquerda) -> Volta para AmazonLegendsPage4
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, TEXTURA_BOTAO_MANUS, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // The empty override makes this button emit nothing through the SoundManager, so the
            // only press sound comes from playPageTurnSound.
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Som customizado
            }
        };

        // Botão Avançar (direita) -> Vai para AmazonLegendFaunaPage2
        this.botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, TEXTURA_BOTAO_MANUS, 53, 32, button -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            // Silenced in the same way as the back button.
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Som customizado
            }
        };

        // m_7856_ reruns this method, so both buttons are rebuilt with positions taken from the
        // current f_97735_ and f_97736_.
        m_142416_(botaoVoltar);
        m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        // Volta para AmazonLegendsPage4
        if (this.f_96541_ != null) {
            // Replaces this screen with AmazonLegendsPage4, passing the same menu f_97732_ and
            // title f_96539_ and the inventory read from f_91074_. Nothing happens when f_96541_
            // is null.
            this.f_96541_.m_91152_(new AmazonLegendsPage4(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    private void avancarParaPagina2() {
        // Vai para a segunda página amazônica
        if (this.f_96541_ != null) {
            // Builds a fresh AmazonLegendFaunaPage2 from the same menu, inventory source and
            // title, so the opened screen starts with new buttons and recomputes its own origin.
            this.f_96541_.m_91152_(new AmazonLegendFaunaPage2(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Calcula tamanho escalado
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        // The casts truncate: 256 * 1.1 = 281.6 becomes 281 and 192 * 1.1 = 211.2 becomes 211.
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        // Centraliza a imagem redimensionada
        this.x = (this.f_96543_ - scaledWidth) / 2;
        // Integer halving of the leftover space, so with f_96543_ = 427, x = (427 - 281) / 2 = 73
        // and the odd remainder is dropped.
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // MÉTODO ALTERNATIVO usando pose stack
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        // The scale is applied after the translate, so the texture grows while its top-left corner
        // stays on x, y. The pop that follows restores the pose, so renderConteudo draws unscaled.
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Configurações do conteúdo
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Drawn first so that every later image and text paints over it; its 295x211 size is
        // passed inline.
        renderImagemManuscrito(guiGraphics, MANUSCRITO_ANTIGO, -5, -5, 295, 211);
        // Nomes para usar com Component.m_237115_()
        Component nome = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna2.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna2.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna2.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna2.temperamento");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna2.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna2.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna2.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.legend.legendfauna2.info4");

        // Images get the origin offset but no scale, so these widths are screen pixels. The two
        // small pictures share the 35x23 size.
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM4_X, IMAGEM4_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM5_X, IMAGEM5_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM6_X, IMAGEM6_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);

        // Escala dos títulos
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PRETA, 0.7f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PRETA, 0.5f);
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);

        // Escala dos informações
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_TERRA, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_TERRA, 0.5f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_TERRA, 0.5f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 100, COR_TERRA, 0.6f);
    }

    /**
     * Same steps as renderImagem: it stretches the whole texture onto a largura x altura rectangle
     * at the origin plus x, y.
     */
    private void renderImagemManuscrito(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);

        guiGraphics.m_280163_(imagem, 0, 0, 0.0f, 0.0f,
                largura, altura, largura, altura);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Splits the text at its first ':' and draws the label through the colon in COR_PRETA and the
     * rest in COR_TERRA, so 'A:B c' becomes 'A:' and 'B c'. Text with no colon falls back to a
     * single black renderTexto call.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            // Se não tiver ":", renderiza normal
            renderTexto(guiGraphics, texto, x, y, COR_PRETA, escala);
            return;
        }

        // MÉTODO PARA TEXTO COLORIDO DENTRO DO TRANSFORM
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Divide o texto e cria componentes coloridos
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1); // até ":" inclusive
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PRETA));

        String parte2 = textoCompleto.substring(indiceDivisao + 1); // resto do texto
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_TERRA));

        // Renderiza cada parte separadamente
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PRETA, false);
        // The width is measured in unscaled font units, and the second part is drawn inside the
        // same scaled pose, so the offset shrinks with the glyphs and the two parts stay adjacent.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_TERRA, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Passing largura and altura as both the draw size and the texture size maps the whole image
     * exactly once onto the rectangle.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);

        guiGraphics.m_280163_(imagem, 0, 0, 0.0f, 0.0f,
                largura, altura, largura, altura);

        guiGraphics.m_280168_().m_85849_();
    }

    // Texto normal
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);

        guiGraphics.m_280168_().m_85849_();
    }

    // Texto quebrado
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The wrap width is larguraMaxima / escala in font units: 100 / 0.6 = 166.67 truncates to
        // 166, and 100 / 0.5 = 200. After scaling, both come back to about 100 screen pixels.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);

        guiGraphics.m_280168_().m_85849_();
    }



    /**
     * m_280273_ runs before super, so anything super draws, the buttons included, lands over the
     * darkened backdrop.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Fundo escuro que cobre TODA a tela
        this.m_280273_(guiGraphics);

        // Renderizar widgets (botões) APÓS bloquear a tela
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * The empty body means no default labels are drawn over the page content.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Removendo os títulos padrão do contêiner
    }
}
