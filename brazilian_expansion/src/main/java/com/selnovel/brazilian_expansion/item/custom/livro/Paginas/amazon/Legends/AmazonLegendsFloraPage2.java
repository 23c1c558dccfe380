/*
 * Draws one Biopedia page as a container screen and handles moving between pages. m_7286_ first
 * centres a background scaled by 1.1 and stores that corner in x and y, then draws the manuscript,
 * a two-colour title and biome line, a plant picture and two wrapped descriptions from translation
 * keys, all placed relative to that corner. Two image buttons are added at the bottom: back opens
 * AmazonLegendsFloraPage, and forward opens a new AmazonLegendsFloraPage2 only when a BIOPEDIA
 * stack held or carried by the player has the boolean tag "the_corrupt_plant"; otherwise the
 * player gets a message.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends;

import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AmazonLegendsFloraPage2 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURA_FUNDO = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation MANUSCRITO_ANTIGO = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/manuscrit_page_test.png");
    private static final ResourceLocation FLORA_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/corrupted_spikes.png");
    private static final ResourceLocation TEXTURA_BOTAO_MANUS = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/manuscrit_widgets.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Written by m_7286_ on every frame before any page content is drawn, so every render helper
     * adds its own offsets to the current centred corner.
     */
    private int x, y;
    /**
     * Multiplies f_97726_ and f_97727_ in m_7286_: 256 by 192 becomes 281 by 211 after the int
     * casts.
     */
    private final float ESCALA_FUNDO = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;
    private final int LARGURA_IMAGEM = 295;
    private final int ALTURA_IMAGEM = 211;

    /**
     * Negative offsets put the manuscript 5 units left of and above the scaled background's
     * corner.
     */
    private final int IMAGEM_Y = -5;
    private final int IMAGEM_X = -5;

    private final int FLORA_IMAGEM_Y = 15;
    /**
     * Used for both sides, so the plant image is drawn as an 80 by 80 square.
     */
    private final int TAMANHO_PLANTAS = 80;

    private final int TITULO_Y = 5;
    private final int TITULO_X = 12;
    private final int BIOMA_Y = 13;
    private final int BIOMA_X = 12;
    private final int DESCRICAO_Y = 120;
    private final int DESCRICAO2_Y = 10;

    // Cores fixas
    private final int COR_TERRA = 0x30210A;    // Marrom terra
    private final int COR_PRETA = 0x100A04;    // Preto

    /**
     * f_97726_ and f_97727_ are the base sizes that m_7286_ scales and centres, so changing them
     * moves the background and everything drawn relative to it.
     */
    public AmazonLegendsFloraPage2(BioPediaMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    /**
     * Does nothing when f_96541_ or its f_91074_ is null, so a click still changes page without a
     * sound.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        criarBotoesNavegacao();
    }

    /**
     * Buttons are placed from f_97735_ and f_97736_, not from the x and y that m_7286_ computes,
     * so they are not moved by ESCALA_FUNDO. With f_97735_ = 100, back sits at x 104 and forward
     * at x 334.
     */
    private void criarBotoesNavegacao() {
        int voltarX = this.f_97735_ + 4;
        int voltarY = this.f_97736_ + 168;
        int avancarX = this.f_97735_ + 234;
        int avancarY = this.f_97736_ + 168;

        // Both buttons use the same 18 by 10 size and 53 by 32 texture sheet and differ only in
        // position and the fifth argument, 0 here and 21 for forward.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, TEXTURA_BOTAO_MANUS, 53, 32,
                (button) -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                }, Component.m_237119_()) {
            // The empty body replaces the inherited m_7435_, so the only sound on a click is the
            // one from playPageTurnSound in the handler.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, TEXTURA_BOTAO_MANUS, 53, 32,
                (button) -> {
                    playPageTurnSound();
                    avancarParaProximaPagina();
                }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // Both buttons are registered again every time m_7856_ runs, since criarBotoesNavegacao
        // builds new instances on each call.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    /**
     * Passes the same f_97732_ and f_96539_ along, with the inventory from f_91074_, so the
     * previous page opens on the same menu.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonLegendsFloraPage(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    private ItemStack encontrarLivroNoInventario(Player player) {
        // The stack from m_21205_ wins, then the one from m_21206_. Otherwise the first BIOPEDIA
        // stack in f_35974_ is returned, and null when none matches.
        if (player.m_21205_().m_41720_() == ModItems.BIOPEDIA.get()) {
            return player.m_21205_();
        }
        if (player.m_21206_().m_41720_() == ModItems.BIOPEDIA.get()) {
            return player.m_21206_();
        }
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == ModItems.BIOPEDIA.get()) {
                return stack;
            }
        }
        return null;
    }

    /**
     * If no BIOPEDIA stack is found, nothing happens: no page change and no message. A stack
     * without any tag is treated the same as one whose "the_corrupt_plant" flag is false.
     */
    private void avancarParaProximaPagina() {
        if (this.f_96541_ != null) {
            Player player = this.f_96541_.f_91074_;
            ItemStack livro = encontrarLivroNoInventario(player);

            if (livro != null) {
                CompoundTag tag = livro.m_41783_();
                // m_128471_ is read as a boolean for the key "the_corrupt_plant"; only a true
                // value opens the page.
                if (tag != null && tag.m_128471_("the_corrupt_plant")) {
                    this.f_96541_.m_91152_(new AmazonLegendsFloraPage2(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
                } else {
                    // The second argument, true, is passed with the warning text to m_5661_ on the
                    // player.
                    player.m_5661_(Component.m_237113_("\u274c Voc\u00ea precisa do manuscrito 'The Corrupt Plant' primeiro!"), true);
                }
            }
        }
    }


    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // With f_96543_ = 481, the scaled width 281 gives x = (481 - 281) / 2 = 100; integer
        // division drops any odd half unit.
        int larguraEscalada = (int)(this.f_97726_ * ESCALA_FUNDO);
        int alturaEscalada = (int)(this.f_97727_ * ESCALA_FUNDO);

        this.x = (this.f_96543_ - larguraEscalada) / 2;
        this.y = (this.f_96544_ - alturaEscalada) / 2;

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x, this.y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_FUNDO, ESCALA_FUNDO, 1.0f);
        // The background is drawn at 0, 0 after the translate to x, y and the 1.1 scale, so its
        // on-screen corner is exactly x, y.
        guiGraphics.m_280218_(TEXTURA_FUNDO, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Must come after x and y are updated above, since every content helper reads them.
        renderConteudoDaPagina(guiGraphics);
    }

    private void renderConteudoDaPagina(GuiGraphics guiGraphics) {
        renderImagemManuscrito(guiGraphics, MANUSCRITO_ANTIGO, IMAGEM_X, IMAGEM_Y, LARGURA_IMAGEM, ALTURA_IMAGEM);

        // Textos com chaves de tradução
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore2.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore2.bioma");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore2.descricao");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore2.descricao2");


        // Renderizar títulos com duas cores
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        // The biome line uses the same colour split as the name, drawn at a slightly smaller
        // scale, 0.8 against 0.9.
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);

        renderImagem(guiGraphics, FLORA_IMAGE, ESQUERDA_X, FLORA_IMAGEM_Y, TAMANHO_PLANTAS, TAMANHO_PLANTAS);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, COR_TERRA, 0.9f);
        // The second description starts at DIREITA_X = 160, forming the right-hand column beside
        // the left column at ESQUERDA_X.
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, COR_TERRA, 0.9f);
    }

    // Título com duas cores: parte preta e parte marrom
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            // Se não encontrar divisor, usa cor preta
            renderTexto(guiGraphics, texto, x, y, COR_PRETA, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Parte 1 (antes do :) em preto
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1); // Inclui o :
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PRETA));

        // Parte 2 (depois do :) em marrom
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_TERRA));

        // Renderizar parte 1
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PRETA, false);

        // Calcular posição x para a parte 2
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_TERRA, false);

        guiGraphics.m_280168_().m_85849_();
    }

    // Renderizar imagem
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    // Título com parte marrom e parte preta
    private void renderTituloComDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_TERRA, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_TERRA));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PRETA));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_TERRA, false);

        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PRETA, false);

        guiGraphics.m_280168_().m_85849_();
    }

    // Renderiza o manuscrito com largura e altura dadas
    private void renderImagemManuscrito(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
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

    /**
     * The wrap width is divided by escala because it applies inside the scaled stack. 100 / 0.9
     * gives 111, which comes back to about 100 units on screen.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Runs m_280273_ before super.m_88315_, so it is drawn first and the background, page
        // content and buttons drawn by super appear over it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Não renderiza labels automáticos
    }
}
