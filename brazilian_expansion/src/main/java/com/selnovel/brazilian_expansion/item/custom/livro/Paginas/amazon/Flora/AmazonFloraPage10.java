/*
 * Renders a two-column page for translation keys under gui.brazilian_expansion.amazon.flora10,
 * with one tall image on the left and two smaller images stacked on the right. Centering, button
 * building and the drawing helpers follow the same scheme as AmazonFloraPage, but the back button
 * opens AmazonFloraPage9 and the forward button AmazonFloraPage11. m_7286_ stores the centered
 * origin in x and y, then calls renderConteudo, which places all content relative to that origin,
 * so the helpers only draw correctly after that assignment in the frame. The right column draws
 * its title and biome as plain or wrapped text instead of using the two-color colon split.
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

public class AmazonFloraPage10 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation FLORA_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/cupuacu.png");
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    /**
     * Right-column images; each is drawn with its declared width and height also given as the
     * texture size.
     */
    private static final ResourceLocation FLORA_IMAGE2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/cupuacu_item.png");
    private static final ResourceLocation FLORA_IMAGE3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/cupuacu.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Written by m_7286_ every frame and read by all render helpers; they hold 0 until the first
     * background draw.
     */
    private int x, y;
    /**
     * Scales only the background, 256 by 192 into 281 by 211; content offsets stay unscaled.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    // Constantes layout
    private final int ESQUERDA_X = 22;    // Primeira coluna
    private final int DIREITA_X = 160;    // Segunda coluna

    // Imagem 1 (grande)
    private final int IMAGEM_LARGURA = 73;
    private final int IMAGEM_ALTURA = 99;
    private final int IMAGEM_Y = 37;
    /**
     * The left image ignores ESQUERDA_X and spans 40 to 113 across and 37 to 136 down, ending one
     * pixel above the left description at 137.
     */
    private final int IMAGEM_X = 40;

    // Imagem 2 (quadrada pequena)
    private final int IMAGEM2_LARGURA = 50;
    private final int IMAGEM2_ALTURA = 50;
    /**
     * Right-column stack in offsets: image 2 covers 60 to 110, image 3 covers 120 to 151, and the
     * description starts at 155, so moving one of them means checking the others for overlap.
     */
    private final int IMAGEM2_Y = 60;

    // Imagem 3 (horizontal pequena)
    private final int IMAGEM3_LARGURA = 92;
    private final int IMAGEM3_ALTURA = 31;
    private final int IMAGEM3_Y = 120;

    // Posição textos primeira coluna
    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;
    private final int DESCRICAO_Y = 137;

    // Posição textos segunda coluna (usando DIREITA_X)
    private final int TITULO2_Y = 14;  // Mesma altura do título esquerdo
    /**
     * The wrapped right title starts at 14 and may take several lines, leaving 36 pixels before
     * this biome line.
     */
    private final int BIOMA2_Y = 50;  // Altura específica para o segundo bioma
    private final int BIOMA2_X = 160;
    private final int DESCRICAO2_Y = 155; // Altura específica para a segunda descrição

    /**
     * The right column passes the literal 0x806940 everywhere, so COR_PARTE2 only appears in the
     * left title and biome.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    /**
     * The 256 and 192 set here drive both the centering math in m_7286_ and the background draw
     * size.
     */
    public AmazonFloraPage10(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    /**
     * Skipped when f_96541_ or its f_91074_ is null; both handlers call it before changing
     * screens.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    /**
     * Buttons are rebuilt after the superclass setup on each call, from the f_97735_ and f_97736_
     * current at that time.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void criarBotoesNavegacao() {
        // Posições alinhadas ao canto da textura
        // Botão voltar: perto da borda esquerda/baixa
        int voltarX = this.f_97735_ + 6;
        // Back sits at (+6, +161) and forward at (+232, +161) from f_97735_ and f_97736_,
        // independent of the drawing origin x and y.
        int voltarY = this.f_97736_ + 161;

        // Botão avançar: perto da borda direita/baixa
        int avancarX = this.f_97735_ + 256 - 24;  // margem de 24 pixels
        int avancarY = this.f_97736_ + 192 - 31;  // margem de 31 pixels


        // Botão Voltar (para página anterior)
        this.botaoVoltar = new ImageButton(
                voltarX, voltarY, 18, 10,
                0, 0, 13,
                BOTAO_VOLTAR_TEXTURE,
                53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()
        ) {
            // Left empty so that playPageTurnSound in the handler provides the only click sound.
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Não faz nada = som desabilitado
            }
        };

        // Botão Avançar (para próxima página)
        this.botaoAvancar = new ImageButton(
                avancarX, avancarY, 18, 10,
                21, 0, 13,
                BOTAO_AVANCAR_TEXTURE,
                53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()
        ) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Não faz nada = som desabilitado
            }
        };

        this.m_142416_(this.botaoVoltar);
        this.m_142416_(this.botaoAvancar);
    }

    /**
     * Unlike the first flora page, back opens AmazonFloraPage9 rather than AmazonScreen, passing
     * the same f_97732_ and f_96539_ references.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Voltar para a nona página da flora da Amazônia
            this.f_96541_.m_91152_(new AmazonFloraPage9(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    /**
     * Opens AmazonFloraPage11; the method keeps the name used on the first flora page.
     */
    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Avançar para a décima primeira página da flora da Amazônia
            this.f_96541_.m_91152_(new AmazonFloraPage11(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    /**
     * For example an f_96543_ of 427 and f_96544_ of 240 give x = (427 - 281) / 2 = 73 and y =
     * (240 - 211) / 2 = 14 after integer division.
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Runs after x and y are set so every offset below is relative to this frame's origin.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.flora10.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.flora10.bioma");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.flora10.descricao");

        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora10.nome2");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora10.bioma2");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora10.descricao2");

        // Coluna esquerda (primeira planta) - usando ESQUERDA_X constante
        renderTituloDuasCores(guiGraphics, nome, ESQUERDA_X + (TITULO_X - ESQUERDA_X), TITULO_Y, 0.90f); // Título em duas cores
        renderTituloDuasCores(guiGraphics, bioma, ESQUERDA_X + (BIOMA_X - ESQUERDA_X), BIOMA_Y, 0.8f); // Bioma normal
        // Uses IMAGEM_X instead of ESQUERDA_X, so this image is placed independently of the column
        // start.
        renderImagem(guiGraphics, FLORA_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, 0x806940, 0.90f); // Descrição maior

        // Coluna direita (segunda planta) - usando DIREITA_X
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100, 0x806940, 0.90f); // Título com quebra de linha
        // Single line at 0.8, with no wrap and no color split, so a long biome string is not
        // wrapped at the column edge.
        renderTexto(guiGraphics, bioma2, DIREITA_X, BIOMA2_Y, 0x806940, 0.8f); // Bioma normal
        renderImagem(guiGraphics, FLORA_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        // Drawn 10 pixels below image 2, which ends at 110, and 4 pixels above the description at
        // 155.
        renderImagem(guiGraphics, FLORA_IMAGE3, DIREITA_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, 0x806940, 0.90f); // Descrição maior
    }

    /**
     * A string with no colon falls back to renderTexto in COR_PARTE1; otherwise the first colon
     * ends part one, and any later colons stay in part two.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            // Se não tem ":", renderiza em uma cor só
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Parte 1: até e incluindo ":" (COR_PARTE1)
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        // Parte 2: depois do ":" (COR_PARTE2)
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // Width taken inside the scale, so part two's start shrinks along with the text.
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * With no scale applied, the given size is the on-screen size, for example 92 by 31 for image
     * 3.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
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

    /**
     * The wrap width is divided by escala, so 100 at 0.90 wraps at 111 unscaled units and 100 at
     * 0.8 would wrap at 125.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * m_280273_ is called before the superclass render, so its output comes first and ends up
     * beneath anything drawn later.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Não renderiza título padrão do container
    }
}
