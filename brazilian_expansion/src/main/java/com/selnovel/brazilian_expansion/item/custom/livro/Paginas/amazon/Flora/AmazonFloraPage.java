/*
 * Shows one two-column page of the book screen: a background plus, for each of two plants, a name,
 * a biome line, an image and a wrapped description, all read from translation keys under
 * gui.brazilian_expansion.amazon.flora1. m_7856_ adds two image buttons. Their handlers play a
 * sound and replace the current screen with AmazonScreen (back) or AmazonFloraPage2 (forward),
 * handing on the same f_97732_ and f_96539_. Each frame, m_7286_ recomputes the centered origin
 * into the fields x and y and draws the background scaled by 1.1. Then renderConteudo places every
 * element at an offset from that origin through four small drawing helpers, which rely on x and y
 * having been set earlier in the same pass.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Flora;

import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.AmazonScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

public class AmazonFloraPage extends AbstractContainerScreen<BioPediaMenu> {
    /**
     * Page background, drawn in m_7286_ at f_97726_ by f_97727_ inside the 1.1 scale.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation FLORA_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/cattleya.png");
    /**
     * Both button fields point at the same sheet; the buttons pick different sprites through their
     * horizontal start, 0 for back and 21 for forward.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation FLORA_IMAGE2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/cyclodium.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left of the scaled background, recomputed on every m_7286_ call and added to every
     * offset in the render helpers; both hold 0 until the first background pass.
     */
    private int x, y;
    /**
     * Applies only to the background; content offsets below are added to x and y unscaled, so an
     * offset of 22 lands 22 pixels in, not 24.2.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    // Constantes layout
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    // Imagem 1
    private final int IMAGEM_LARGURA = 100;
    private final int IMAGEM_ALTURA = 100;
    private final int IMAGEM_Y = 40;

    // Imagem 2
    private final int IMAGEM2_Y = 40;

    // Posição textos primeira coluna
    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;
    private final int DESCRICAO_Y = 135;


    // Posição textos segunda coluna
    private final int TITULO2_Y = 14;  // nome2
    private final int TITULO2_X = 155; // nome2
    private final int BIOMA2_Y = 29;   // bioma2 (Bioma: menor)
    private final int BIOMA2_X = 155;  // bioma2
    private final int DESCRICAO2_Y = 135; // descricao2 (maior)

    /**
     * COR_PARTE1 colors the text up to and including the first colon, and any colon-free title;
     * COR_PARTE2 colors what follows. Descriptions pass the literal 0x806940, so changing
     * COR_PARTE1 does not change them.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    /**
     * The 256 and 192 set here are what m_7286_ scales to 281 by 211 for centering, and the size
     * the background texture is drawn at.
     */
    public AmazonFloraPage(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    /**
     * Skipped silently when f_96541_ or its f_91074_ is null; both button handlers call it before
     * switching screens.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    /**
     * Buttons are rebuilt after the superclass setup each time this runs, so their positions
     * follow f_97735_ and f_97736_ as they stand at that moment.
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
        int voltarY = this.f_97736_ + 161;

        // Botão avançar: perto da borda direita/baixa
        int avancarX = this.f_97735_ + 256 - 24;  // margem de 24 pixels
        int avancarY = this.f_97736_ + 192 - 31;  // margem de 31 pixels


        // Botão Voltar (para página da Amazônia)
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
            // With this override empty, the page-turn sound from playPageTurnSound in the handler
            // is the only sound a click produces.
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
     * Builds a fresh AmazonScreen from the same f_97732_ and f_96539_ references plus the
     * inventory of f_96541_.f_91074_, and swaps it in through m_91152_.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Voltar para a página principal da Amazônia
            this.f_96541_.m_91152_(new AmazonScreen(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    /**
     * Each page is a new instance, so fields such as x and y do not carry over; only the
     * references passed in do.
     */
    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Avançar para a segunda página da flora da Amazônia
            this.f_96541_.m_91152_(new AmazonFloraPage2(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    /**
     * With 256 by 192 the scaled size is 281 by 211 after truncation, so an f_96543_ of 480 and
     * f_96544_ of 270 give x = (480 - 281) / 2 = 99 and y = (270 - 211) / 2 = 29. The background
     * is translated to that point and scaled there, so its scaled corner sits exactly at (x, y).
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

        // Must come after x and y are assigned above, since every content helper adds them to its
        // offsets.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Primeira coluna (esquerda)
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.flora1.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.flora1.bioma");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.flora1.descricao");

        // Segunda coluna (direita)
        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora1.nome2");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora1.bioma2");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora1.descricao2");

        // ESQUERDA (primeira flora)
        renderTituloDuasCores(guiGraphics, nome, ESQUERDA_X + (TITULO_X - ESQUERDA_X), TITULO_Y, 0.90f); // Título em duas cores
        renderTituloDuasCores(guiGraphics, bioma, ESQUERDA_X + (BIOMA_X - ESQUERDA_X), BIOMA_Y, 0.8f); // Bioma normal
        renderImagem(guiGraphics, FLORA_IMAGE, ESQUERDA_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        // Width 100 is the on-screen wrap width; renderTextoQuebrado turns it into (int)(100 /
        // 0.90f) = 111 before scaling.
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, 0x806940, 0.90f); // Descrição maior

        // DIREITA (segunda flora)
        renderTituloDuasCores(guiGraphics, nome2, DIREITA_X + (TITULO2_X - DIREITA_X), TITULO2_Y, 0.90f); // Título em duas cores
        renderTituloDuasCores(guiGraphics, bioma2, DIREITA_X + (BIOMA2_X - DIREITA_X), BIOMA2_Y, 0.8f); // Bioma normal
        renderImagem(guiGraphics, FLORA_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, 0x806940, 0.90f); // Descrição maior
    }

    /**
     * Splits at the first colon only: a resolved string "A:B:C" gives part one "A:" and part two
     * "B:C", and a string ending in a colon gives an empty part two. Both parts are drawn inside
     * one scale, so part two starts right after part one's measured width.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // Works on the plain string of the component, so the split and the two fixed colors ignore
        // any styling the component carried.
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

        // Measured inside the scale, so the offset is in unscaled units and shrinks by the same
        // factor as the text.
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Passes largura and altura both as the drawn size and as the texture size, from u and v 0,
     * with no scale, so a 100 by 100 image stays 100 pixels each way.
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
     * Dividing by escala keeps the wrapped block about larguraMaxima wide after scaling: 100 at
     * 0.90 becomes 111 units, which scale back to 99.9.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * m_280273_ runs before the superclass call, so whatever it draws comes before, and lies
     * under, everything the superclass pass draws.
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
