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

/**
 * One encyclopedia page drawn over a background scaled by 1.1. All content offsets are added to
 * the x/y fields set in m_7286_. The back button opens AmazonFaunaPage8 and the forward button
 * opens AmazonFaunaPage10.
 */
public class AmazonFaunaPage9 extends AbstractContainerScreen<BioPediaMenu> {
    // ========== TEXTURAS ==========
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    /**
     * Both buttons read the same sheet. They differ only by the horizontal texture offset given in
     * criarBotoesNavegacao (0 for back, 21 for forward).
     */
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    // NOVAS IMAGENS DO ANIMAL
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/manetee/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/manetee/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/manetee/fauna3.png");

    // NOVOS ÍCONES
    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/manetee/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/manetee/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/manetee/icon3.png");

    // ================= MÉTODO DE SOM PARA TROCADOR DE PÁGINAS =================
    private void playPageTurnSound() {
        // When either reference is null, the page still changes but no sound plays.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F); // BOOK_PAGE_TURN
        }
    }

    // ========== CONSTANTES AJUSTÁVEIS ==========
    private static final float ESCALA_BACKGROUND = 1.1f;

    // Coordenadas X (alinhamento esquerdo - constante)
    private static final int ESQUERDA_X = 22;   // X da coluna esquerda
    private static final int DIREITA_X = 160;   // X da coluna direita

    // Coordenadas Y ESPECÍFICAS PARA CADA ELEMENTO - AJUSTE AQUI!
    private static final int SKIN_Y = 115;        // Y do texto "Skin:" (coluna esquerda)
    private static final int NAMETAG_Y = 140;     // Y do texto "NameTag:" (coluna esquerda)

    // Configuração da TAG - POSIÇÃO ABSOLUTA
    private static final int TAG_LARGURA = 102;
    private static final int TAG_ALTURA = 42;
    /**
     * A negative offset draws the tag 5 pixels above the background origin y.
     */
    private static final int TAG_Y = -5;       // Y ESPECÍFICO - mais para cima
    private static final int TAG_X = 160;      // X da coluna direita

    // Configuração da imagem principal - POSIÇÃO ABSOLUTA
    private static final int IMAGEM_LARGURA = 49;
    private static final int IMAGEM_ALTURA = 60;
    private static final int IMAGEM_Y = 40;     // Y ESPECÍFICO - mais para cima
    private static final int IMAGEM_X = 160;   // X da coluna direita
    private static final int TAME_Y = 40;      // Y ESPECÍFICO - mais para cima
    private static final int TAME_X = 215;     // X da coluna direita

    // NOVA IMAGEM 2 - POSIÇÃO ABSOLUTA
    private static final int IMAGEM2_LARGURA = 65;
    private static final int IMAGEM2_ALTURA = 49;
    private static final int IMAGEM2_Y = 130;    // Y ESPECÍFICO - abaixo do texto
    private static final int IMAGEM2_X = 177;  // X da coluna direita

    // NOVA IMAGEM 3 - POSIÇÃO ABSOLUTA
    private static final int IMAGEM3_LARGURA = 60;
    private static final int IMAGEM3_ALTURA = 44;
    private static final int IMAGEM3_Y = 30;    // Y ESPECÍFICO - em cima
    private static final int IMAGEM3_X = 37;  // X - deslocado para esquerda

    // CONFIGURAÇÕES DOS ÍCONES - POSIÇÕES DE CADA ÍCONE INDIVIDUAL
    private static final int ICONS_TAMANHO = 16;

    // Posições X individuais para cada ícone
    private static final int ICONS_Y = 122;    // Y ESPECÍFICO - primeira linha de ícones
    private static final int ICONS_X = 22;     // X do ícone 1 (icon1)
    private static final int ICONS2_X = 38;    // X do ícone 2 (icon2)
    private static final int ICONS3_X = 54;    // X do ícone 3
    private static final int ICONS4_X = 70;    // X do ícone 4
    private static final int ICONS5_X = 86;   // X do ícone 5
    private static final int ICONS6_X = 102;   // X do ícone 6
    private static final int ICONS7_Y = 146;     // Y da segunda linha de ícones
    private static final int ICONS7_X = 22;



    // Configuração dos textos de informação - POSIÇÃO ABSOLUTA
    private static final int INFO1_Y = 10;     // Y ESPECÍFICO - texto 1
    private static final int INFO1_X = 22;     // X do texto 1
    private static final int INFO2_Y = 75;     // Y ESPECÍFICO - texto 2
    private static final int INFO2_X = 22;     // X do texto 2
    private static final int INFO3_Y = 105;     // Y ESPECÍFICO - texto 3
    private static final int INFO3_X = 160;      // X do texto 3
    private static final int INFO4_Y = 135;     // Y ESPECÍFICO - texto 4
    private static final int INFO4_X = 160;      // X do texto 4

    // Configuração dos títulos - POSIÇÃO ABSOLUTA
    private static final int NAME_Y = 2;       // Y do nome no cabeçalho
    private static final int NAME_X = 167;     // X do nome no cabeçalho
    private static final int ESPECIE_Y = 13;    // Y ESPECÍFICO - espécie no topo
    private static final int ESPECIE_X = 185;    // X da espécie
    private static final int DIETA_Y = 20;     // Y ESPECÍFICO - dieta
    private static final int DIETA_X = 170;      // X da dieta
    private static final int TEMPERAMENTO_Y = 27; // Y ESPECÍFICO - temperamento
    private static final int TEMPERAMENTO_X = 170; // X do temperamento

    // Botões
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    // Cores sólidas (RGB)
    private static final int COR_PARTE1 = 0x806940;  // Marrom
    private static final int COR_PARTE2 = 0x216623;  // Verde escuro

    // Variáveis internas
    private int x, y;

    // ========== RÓTULOS PADRÃO ==========
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Não desenha os rótulos padrão (título e inventário)
    }

    // ========== MÉTODO PARA RENDERIZAR TOOLTIPS ==========
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Verificar cada ícone e mostrar tooltip se mouse estiver sobre ele

        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            // Only the three drawn icons are tested, at the same positions used in renderConteudo.
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.icon1.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.icon2.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS7_X, ICONS7_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.icon3.tooltip"), mouseX, mouseY);

           }

    }

    // ========== MÉTODO AUXILIAR PARA VERIFICAR MOUSE SOBRE ÍCONE ==========
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        // This reads the x/y stored by the last m_7286_ call, so hit boxes follow the scaled
        // background origin, not f_97735_/f_97736_.
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;

        // Upper bounds are exclusive, so each box is 16 pixels wide. With icon 1 at 22 and icon 2
        // at 38, column 38 hits only icon 2.
        return mouseX >= iconScreenX && mouseX < iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY < iconScreenY + ICONS_TAMANHO;
    }

    // ========== CONSTRUTOR ==========
    public AmazonFaunaPage9(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These base sizes are multiplied by ESCALA_BACKGROUND in m_7286_, giving 281 by 211 on
        // screen.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The buttons are placed from f_97735_/f_97736_ as they are when this runs. They only move
        // if this runs again.
        criarBotoesNavegacao();
    }

    // ========== BOTÕES ==========
    private void criarBotoesNavegacao() {
        // The buttons use f_97735_/f_97736_, while images and text use x/y from m_7286_. Changing
        // one origin does not move the other.
        int voltarX = f_97735_ + 6;
        int voltarY = f_97736_ + 161;
        int avancarX = f_97735_ + 232;
        int avancarY = f_97736_ + 161;

        // The button is 18 by 10, taken from u=0, v=0 in a 53 by 32 sheet. The hovered image sits
        // 13 pixels lower.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32, button -> {
            // The sound plays before the screen is replaced. The empty override below keeps the
            // button's own click sound from playing as well.
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Som customizado já tocado no onPress
            }
        };

        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Som customizado já tocado no onPress
            }
        };

        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // The new page gets the same menu and title, so every page in the chain shares one
            // menu.
            this.f_96541_.m_91152_(new AmazonFaunaPage8(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage10(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    // ========== RENDERIZAÇÃO PRINCIPAL ==========
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The cast truncates: 256 × 1.1 = 281.6 becomes 281, and 192 × 1.1 = 211.2 becomes 211.
        int scaledWidth = (int)(f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(f_97727_ * ESCALA_BACKGROUND);

        // This centres the scaled size. On a 427-wide screen, (427 - 281) / 2 = 73.
        x = (f_96543_ - scaledWidth) / 2;
        y = (f_96544_ - scaledHeight) / 2;

        // Background
        guiGraphics.m_280168_().m_85836_();
        // Translating before scaling keeps x/y in screen pixels. In the other order the offset
        // would also be multiplied by 1.1.
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);

        // The pop happens before the content is drawn, so content offsets are not scaled. An
        // offset of 160 lands over background pixel 160 / 1.1 ≈ 145.
        guiGraphics.m_280168_().m_85849_();

        // Conteúdo
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Textos
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.tame");

        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna9.info4");

        // ===== RENDERIZAR IMAGENS =====
        // TAG (usando constantes TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA)
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);

        // IMAGEM DO ANIMAL (usando constantes IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA)
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);

        // NOVA IMAGEM 2 (usando constantes IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA)
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);

        // NOVA IMAGEM 3 (usando constantes IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA)
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);

        // ===== RENDERIZAR OS ÍCONES =====
// Ícone 1 (icon1)
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);

// Ícone 2 (icon2)
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);

// Ícone 3 (icon3) - segunda linha
        renderImagem(guiGraphics, ICON3, ICONS7_X, ICONS7_Y, ICONS_TAMANHO, ICONS_TAMANHO);


        // ===== RENDERIZAR TÍTULOS =====
        // Títulos do topo (usando coordenadas específicas)
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        // Only the header lines are drawn smaller (0.5). Their offsets are in screen pixels
        // because the scale is applied after the translate in each helper.
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);
        // Text with a colon gets two colours. Text without one is drawn entirely in COR_PARTE1.
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);

        // Posições em pixels no layout
        // TEXTO TAME - POSIÇÃO INDEPENDENTE
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);

        // TEXTO 1 - POSIÇÃO INDEPENDENTE
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);

        // TEXTO 2 - POSIÇÃO INDEPENDENTE
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);

        // TEXTO 3 - POSIÇÃO INDEPENDENTE
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);

        // TEXTO 4 - POSIÇÃO INDEPENDENTE
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);


        // Textos laterais (usando coordenadas específicas)
        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);

    }

    // ========== MÉTODO PARA RENDERIZAR TÍTULOS COM DUAS CORES ==========
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        // This splits on the first colon only, and the colon stays in the first part. "A:B:C"
        // becomes "A:" in COR_PARTE1 and "B:C" in COR_PARTE2.
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Primeira parte em uma cor
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        // Segunda parte em outra cor
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        // Renderizar
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // The width is measured in unscaled font units. Since the second part is drawn inside the
        // same scaled pose, it stays right next to the first.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    // ========== MÉTODOS AUXILIARES ==========
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        // Images are translated but never scaled, so largura and altura are on-screen pixel sizes.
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

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y,
                                     int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The wrap width is divided by the scale so the wrapped block is about larguraMaxima
        // screen pixels wide. For example, 100 / 0.6 gives 166 font units and 40 / 0.5 gives 80,
        // with truncation toward zero.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima/escala), cor);

        guiGraphics.m_280168_().m_85849_();
    }

    // ========== RENDERIZAÇÃO FINAL ==========
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Tooltips are drawn last so they appear on top of everything drawn by the two calls
        // before them.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Renderizar tooltips dos ícones
        renderTooltips(guiGraphics, mouseX, mouseY);
    }
}
