/*
 * Draws one two-sided page of the Biopedia book as a container screen and lets the player flip
 * back to AmazonFloraPage11 or forward to AmazonLegendsFloraPage2. Each frame, m_7286_ centres a
 * 1.1-scaled copy of TEXTURA_FUNDO and stores its top-left corner in x and y.
 * renderConteudoDaPagina then lays out the manuscript, images and translatable texts at offsets
 * from that corner. Every drawing helper pushes the pose, translates, optionally scales and pops,
 * so no transform leaks from one call into the next. The forward button opens the next page only
 * when a Biopedia held in either hand or found in f_35974_ has the the_corrupt_plant flag set in
 * its tag.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends;

import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Flora.AmazonFloraPage11;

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

public class AmazonLegendsFloraPage extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURA_FUNDO =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    private static final ResourceLocation MANUSCRITO_ANTIGO =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/manuscrit_page_test.png");
    private static final ResourceLocation FLORA_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/cave.png");
    private static final ResourceLocation FLORA_IMAGE2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/dead_leaf_vine.png");
    private static final ResourceLocation FLORA_IMAGE3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/dead_roots.png");
    private static final ResourceLocation FLORA_IMAGE4 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/dry_vines.png");
    private static final ResourceLocation FLORA_IMAGE5 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/rotten_vines.png");
    private static final ResourceLocation TEXTURA_BOTAO_MANUS =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/manuscrit_widgets.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Screen position of the scaled background's top-left corner, recomputed on every m_7286_
     * call; each helper adds these to its own x and y parameters, which shadow them. Until the
     * first m_7286_ they stay 0, so content must only be drawn after that call.
     */
    private int x, y;
    /**
     * Applied only to the TEXTURA_FUNDO draw and to the centring maths; page content is translated
     * but never multiplied by it, so content offsets are plain screen pixels.
     */
    private final float ESCALA_FUNDO = 1.1f;

    // === POSIÇÕES AJUSTÁVEIS ===
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;
    private final int LARGURA_IMAGEM = 295;
    private final int ALTURA_IMAGEM = 211;
    private final int IMAGEM_Y = -5;
    private final int IMAGEM_X = -5;
    private final int IMAGEM2_X = 150;

    private final int IMAGEM_LARGURA = 77;
    private final int IMAGEM_ALTURA = 59;

    private final int FLORA_IMAGEM_Y = 25; // Y da imagem inicial

    // Configurações para as 4 plantas
    private final int TAMANHO_PLANTAS = 40;

    // Posições das 4 plantas
    private final int PLANTA1_X = 150;
    private final int PLANTA1_Y = 15;

    private final int PLANTA2_X = 230; // Segunda coluna
    private final int PLANTA2_Y = 55;

    private final int PLANTA3_X = 150;
    private final int PLANTA3_Y = 85;

    private final int PLANTA4_X = 230;
    private final int PLANTA4_Y = 125;

    // Posições dos títulos das plantas
    private final int TITULO_PLANTA1_X = 195;
    private final int TITULO_PLANTA1_Y = 25;

    private final int TITULO_PLANTA2_X = 180;
    private final int TITULO_PLANTA2_Y = 65;

    private final int TITULO_PLANTA3_X = 195;
    private final int TITULO_PLANTA3_Y = 95;

    private final int TITULO_PLANTA4_X = 170;
    private final int TITULO_PLANTA4_Y = 135;

    private final int TITULO_Y = 5;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 13;
    private final int BIOMA_X = 17;
    private final int DESCRICAO_Y = 90;
    private final int DESCRICAO2_Y = 132;
    private final int INICIO_Y = 5;
    private final int INICIO_X = 150;
    private final int BY_Y = 175;
    private final int BY_X = 45;

    private final int COR_TERRA = 0x30210A;
    private final int COR_PRETA = 0x100A04;

    /**
     * The 256 by 192 size set here feeds both the scaled background size in m_7286_ and the button
     * placement through f_97735_ and f_97736_.
     */
    public AmazonLegendsFloraPage(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;

        this.f_97731_ = 10000;
    }
    /**
     * Skipped silently when either f_96541_ or its f_91074_ is null, so a press with no player
     * makes no sound but still runs the navigation step.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }
    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Runs after the superclass call because the button positions read f_97735_ and f_97736_,
        // which that step sets up first.
        criarBotoesNavegacao();
    }
    private void criarBotoesNavegacao() {
        // Buttons are placed from f_97735_ and f_97736_, not from the scaled x and y, so they do
        // not follow the 1.1 scale. Example: the forward button starts 234 px in and is 18 px
        // wide, ending at 252, inside the 256 px width.
        int voltarX = this.f_97735_ + 4;
        int voltarY = this.f_97736_ + 168;
        int avancarX = this.f_97735_ + 234;
        int avancarY = this.f_97736_ + 168;


        // Both buttons read the same 53 by 32 sheet and differ only in position and texture column
        // (0 versus 21). The sound is played inside the press handler before navigating, so it
        // plays even when the forward check later refuses to change page.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                TEXTURA_BOTAO_MANUS, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Som vanilla desativado - nosso som personalizado já toca no clique
            }
        };

        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                TEXTURA_BOTAO_MANUS, 53, 32, button -> {
            playPageTurnSound();
            avancarParaProximaPagina();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Som vanilla desativado - nosso som personalizado já toca no clique
            }
        };

        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    /**
     * Opens AmazonFloraPage11 with the same menu f_97732_ and title f_96539_, building the
     * inventory argument from f_96541_.f_91074_.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFloraPage11(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    /**
     * The click does nothing beyond the sound when no Biopedia is found, when the stack has no
     * tag, or when the the_corrupt_plant boolean is absent or false.
     */
    private void avancarParaProximaPagina() {
        if(this.f_96541_ != null) {
            Player player = this.f_96541_.f_91074_;

            // Só avança se a planta já foi desbloqueada no livro
            ItemStack livro = encontrarLivroNoInventario(player);
            if(livro != null) {
                CompoundTag tag = livro.m_41783_();
                // The tag null check comes first because m_41783_ can return null for a stack
                // without a tag.
                if(tag != null && tag.m_128471_("the_corrupt_plant")) {
                    this.f_96541_.m_91152_(new AmazonLegendsFloraPage2(this.f_97732_,
                            this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
                }
            }
        }
    }
    /**
     * The main hand is checked first, then the off hand, then f_35974_ in order, and only the
     * first Biopedia found counts. A flag on a second copy is never seen. Returns null when none is
     * found.
     */
    private ItemStack encontrarLivroNoInventario(Player player) {
        if(player.m_21205_().m_41720_() == ModItems.BIOPEDIA.get()) {
            return player.m_21205_();
        }
        if(player.m_21206_().m_41720_() == ModItems.BIOPEDIA.get()) {
            return player.m_21206_();
        }
        for(ItemStack stack : player.m_150109_().f_35974_) {
            if(stack.m_41720_() == ModItems.BIOPEDIA.get()) {
                return stack;
            }
        }
        return null;
    }
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Truncating casts: 256 * 1.1 = 281.6 becomes 281, and 192 * 1.1 = 211.2 becomes 211.
        int larguraEscalada = (int)(this.f_97726_ * ESCALA_FUNDO);
        int alturaEscalada = (int)(this.f_97727_ * ESCALA_FUNDO);
        // Centres the scaled size with integer division. Example: a 480 px wide screen gives (480
        // - 281) / 2 = 99.
        x = (this.f_96543_ - larguraEscalada) / 2;
        y = (this.f_96544_ - alturaEscalada) / 2;

        // The scale is pushed and popped around the background alone, so only TEXTURA_FUNDO is
        // enlarged and everything drawn after it is at 1:1.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_FUNDO, ESCALA_FUNDO, 1.0f);
        guiGraphics.m_280218_(TEXTURA_FUNDO, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Must come after x and y are assigned above, because every content helper positions
        // itself relative to them.
        renderConteudoDaPagina(guiGraphics);
    }

    private void renderConteudoDaPagina(GuiGraphics guiGraphics) {
        // Drawn first so the images and text that follow land on top of it. Its 295 by 211 size at
        // -5,-5 is slightly wider than the 281 by 211 scaled background.
        renderImagemManuscrito(guiGraphics, MANUSCRITO_ANTIGO, -5, -5, 295, 211);

        // === TEXTOS ESQUERDA ===
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore.bioma");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore.descricao");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore.descricao2");

        // === TEXTOS DIREITA ===
        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore.nome2");

        // Textos explicativos das plantas
        Component planta1 = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore.planta1");
        Component planta2 = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore.planta2");
        Component planta3 = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore.planta3");
        Component planta4 = Component.m_237115_("gui.brazilian_expansion.amazon.legendflore.planta4");

        // === RENDERIZAR TEXTOS ESQUERDA ===
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);

        // These literals equal ESQUERDA_X, FLORA_IMAGEM_Y, IMAGEM_LARGURA and IMAGEM_ALTURA, but
        // because the numbers are written out, editing those fields does not move this image.
        renderImagem(guiGraphics, FLORA_IMAGE, 22, 25, 77, 59);
        renderTextoQuebrado(guiGraphics, descricao,
                ESQUERDA_X,
                DESCRICAO_Y,
                100, COR_TERRA, 0.9f);
        // Both description blocks wrap at 100 on-screen pixels, starting 42 px apart (90 and 132);
        // a longer first block can run into the second.
        renderTextoQuebrado(guiGraphics, descricao2, ESQUERDA_X, DESCRICAO2_Y, 100, COR_TERRA, 0.9f);

        // === RENDERIZAR LADO DIREITO ===
        renderTituloDuasCores(guiGraphics, nome2,
                INICIO_X,
                INICIO_Y,
                0.9f);

        // The four 40 by 40 images use the same numbers as the PLANTA fields and TAMANHO_PLANTAS,
        // again as literals, in two columns at x 150 and 230.
        renderImagem(guiGraphics, FLORA_IMAGE2, 150, 15, 40, 40);
        renderImagem(guiGraphics, FLORA_IMAGE3, 230, 55, 40, 40);
        renderImagem(guiGraphics, FLORA_IMAGE4, 150, 85, 40, 40);
        renderImagem(guiGraphics, FLORA_IMAGE5, 230, 125, 40, 40);

        // Textos das plantas
        renderTextoQuebrado(guiGraphics, planta1, 195, 25, 100, COR_TERRA, 0.6f);
        renderTextoQuebrado(guiGraphics, planta2, 180, 65, 100, COR_TERRA, 0.6f);
        renderTextoQuebrado(guiGraphics, planta3, 195, 95, 100, COR_TERRA, 0.6f);
        renderTextoQuebrado(guiGraphics, planta4, 170, 135, 100, COR_TERRA, 0.6f);
    }
    /**
     * Splits at the first colon only and keeps the colon in the first part. Example: for "Name:
     * Value", indexOf gives 4, parte1 is "Name:" and parte2 is " Value"; any later colons stay in
     * parte2.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        // Text without a colon falls back to renderTexto, all in COR_PRETA.
        if (indiceDivisao == -1) {
            // Se não tiver ":", renderiza normalmente com cor preta
            renderTexto(guiGraphics, texto, x, y, COR_PRETA, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Parte até o ":" com COR_PRETA
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PRETA));

        // Parte depois do ":" com COR_TERRA
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_TERRA));

        // Renderiza a primeira parte (PRETA)
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PRETA, false);

        // Renderiza a segunda parte (TERRA) logo após a primeira
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_TERRA, false);

        guiGraphics.m_280168_().m_85849_();
    }
    /**
     * Passing largura and altura as both the drawn size and the texture size draws the whole image
     * at exactly that size, with no scaling applied.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }
    /**
     * Same split as renderTituloDuasCores with the colours swapped: COR_TERRA before the colon and
     * COR_PRETA after it.
     */
    private void renderTituloComDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            // Se não tiver ":", renderiza normalmente
            renderTexto(guiGraphics, texto, x, y, COR_TERRA, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Parte até o ":" com COR_TERRA
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_TERRA));

        // Parte depois do ":" com COR_PRETA
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PRETA));

        // Renderiza a primeira parte (MARROM)
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_TERRA, false);

        // Renderiza a segunda parte (PRETA) logo após a primeira
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PRETA, false);

        guiGraphics.m_280168_().m_85849_();
    }
    /**
     * Identical in effect to renderImagem: a full-image draw translated from x and y without
     * scaling.
     */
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

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // The wrap width is divided by escala because the width is measured inside the scaled
        // pose. Example: 100 / 0.9 = 111.1 truncates to 111 font units, about 100 on screen.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ is drawn before the superclass pass, so everything the superclass draws lands
        // on top of it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * The empty body replaces the superclass's drawing for this hook, so all page text comes from
     * renderConteudoDaPagina.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
