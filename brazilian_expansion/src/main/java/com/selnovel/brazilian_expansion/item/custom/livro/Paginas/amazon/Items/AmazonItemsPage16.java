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

/**
 * One fixed-layout book page. The background is drawn 1.1 times larger and centered, and every
 * offset below is added unscaled to its top-left corner. Back opens AmazonItemsPage15 and forward
 * opens AmazonItemsPage17.
 */
public class AmazonItemsPage16 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation ITEMS_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/misc/whip_iguana.png");
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ITEMS_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/whip_iguana_craft.png");

    // Botões
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    // Coordenadas
    private int x, y;

    // AJUSTES APENAS AQUI - COORDENADAS PERSONALIZADAS
    // Background
    private final float ESCALA_BACKGROUND = 1.1F; // Escala do background da página

    // Coluna esquerda
    private final int ESQUERDA_X = 22;           // Ajuste a posição X do item1

    // Coluna direita
    private final int DIREITA_X = 160;           // Ajuste a posição X do item2

    // Item 1 (esquerda)
    private final int IMAGEM_LARGURA = 82;       // Ajuste a largura da imagem
    private final int IMAGEM_ALTURA = 103;       // Ajuste a altura da imagem
    private final int IMAGEM_Y = 40;             // Ajuste a posição Y da imagem
    private final int IMAGEM_X = 22;             // Ajuste a posição X da imagem

    // Item 2 (direita)
    private final int IMAGEM2_LARGURA = 100;     // Ajuste a largura da imagem
    private final int IMAGEM2_ALTURA = 45;       // Ajuste a altura da imagem
    private final int IMAGEM2_Y = 60;            // Ajuste a posição Y da imagem no item2

    // Textos Item 1 (esquerda)
    private final int TITULO_Y = 14;             // Ajuste a posição Y do título1
    private final int TITULO_X = 17;             // Ajuste a posição X do título1
    private final int BIOMA_Y = 29;              // Ajuste a posição Y do bioma1
    private final int BIOMA_X = 17;              // Ajuste a posição X do bioma1
    private final int DESCRICAO_Y = 140;         // Ajuste a posição Y do descricao1

    // Textos Item 2 (direita)
    private final int TITULO2_Y = 14;            // Ajuste a posição Y do título2
    private final int BIOMA2_Y = 50;             // Ajuste a posição Y do bioma2
    private final int BIOMA2_X = DIREITA_X;      // Posição X do bioma2 (usa a mesma da direita)
    private final int DESCRICAO2_Y = 115;         // Ajuste a posição Y do descricao2

    // Cores
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonItemsPage16(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The background is drawn at f_97726_ by f_97727_ before scaling, so 256 by 192 becomes
        // 281 by 211 on screen.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Button positions come from f_97735_ and f_97736_ each time m_7856_ runs, not from the x
        // and y recomputed every frame. Changing ESCALA_BACKGROUND moves the page but not the
        // buttons.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Both buttons take 18 by 10 pixels from the same 53 by 32 sheet: back at u 0, forward at
        // u 21, with the hovered state 13 pixels lower.
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32,
                (button) -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Sem som padrão de clique; o som é tocado em playPageTurnSound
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
                // Sem som padrão de clique; o som é tocado em playPageTurnSound
            }
        };

        this.m_142416_(this.botaoVoltar);
        this.m_142416_(this.botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // This screen's f_97732_ and f_96539_ are handed to the new page, so every page
            // receives the same ones.
            this.f_96541_.m_91152_(new AmazonItemsPage15(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonItemsPage17(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Calcular escala baseada no tamanho original
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        // Calcular posição para centralizar
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // Aplicar escala e renderizar a textura de fundo
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x, this.y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);

        // Popping here keeps the 1.1 scale off the content, whose offsets stay in unscaled pixels.
        guiGraphics.m_280168_().m_85849_();

        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Textos das traduções - COLUNA ESQUERDA
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.items16.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.items16.type");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.items16.descricao");

        // Textos das traduções - COLUNA DIREITA
        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.items16.topo");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.items16.recipe");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.items16.descricao2");

        // ===== TEXTOS COLUNA ESQUERDA =====
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y,
                IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, 0x806940, 0.9f);

        // ===== TEXTOS COLUNA DIREITA =====
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100, 0x806940, 0.9f);
        renderTexto(guiGraphics, bioma2, DIREITA_X, BIOMA2_Y, 0x806940, 0.8f);
        renderImagem(guiGraphics, ITEMS_IMAGE2, DIREITA_X, IMAGEM2_Y,
                IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, 0x806940, 0.9f);
    }

    // ===== MÉTODOS DE RENDERIZAÇÃO =====
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        // Only the first colon splits the title. Later colons stay in the second part.
        int indiceDivisao = textoCompleto.indexOf(":");

        // With no colon, the whole title is drawn in the first color.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, 0x806940, escala);
            return;
        }

        // This push is matched by the pop at the end. Without the pop, this translate and scale
        // would carry into later drawing.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The colon stays with the first part. Everything after it, including a leading space,
        // goes to the second part. A title ending in a colon leaves the second part empty.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(0x806940));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(0x216623));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, 0x806940, false);
        // The width is measured in unscaled font units inside the scaled pose, so the second part
        // starts right after the first at any escala.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, 0x216623, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // The texture size is passed equal to the draw size, so the whole image file is stretched
        // into the largura by altura box whatever its pixel size.
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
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
        // The width is divided by escala so the wrapped text spans larguraMaxima after scaling:
        // 100 / 0.9 = 111.1, truncated to 111.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ is drawn first, so everything super draws lands over it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Não renderiza labels padrão
    }
}
