/*
 * Renders one biopedia page with two flora entries side by side over a background texture enlarged
 * by ESCALA_BACKGROUND, while text and images stay at normal size. The background pass stores the
 * centred top-left corner in x and y and then calls renderConteudo, whose helpers each translate
 * from that corner. Two image buttons on widgets.png play a page sound and swap screens. Back
 * opens AmazonFloraPage10. Forward opens AmazonLegendsFloraPage only when the first BioPedia stack
 * found on the player has the boolean tag "the_cave_flora". Both new screens reuse this screen's
 * menu and title.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Flora;

import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends.AmazonLegendsFloraPage;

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

public class AmazonFloraPage11 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation FLORA_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/samauma.png");

    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation FLORA_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/samauma.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left of the enlarged background on screen, rewritten on every background pass and added
     * to every content position below.
     */
    private int x, y;

    // === VARIÁVEIS DE ESCALA E POSIÇÃO ===
    private final float ESCALA_BACKGROUND = 1.1f;
    /**
     * Column origins relative to x in unscaled pixels; they are not multiplied by
     * ESCALA_BACKGROUND, so content keeps its size while the background grows.
     */
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    // === CONFIGURAÇÕES DA IMAGEM PRINCIPAL (ESQUERDA) ===
    private final int IMAGEM_LARGURA = 70;
    private final int IMAGEM_ALTURA = 100;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 32;

// ✅ CONFIGURAÇÕES DA IMAGEM DIREITA
private final int IMAGEM2_LARGURA = 92;
private final int IMAGEM2_ALTURA = 31; // Ajuste a altura aqui!
private final int IMAGEM2_Y = 60;

    // === CONFIGURAÇÕES DE TEXTO ===
    private final int TITULO_Y = 14;
    private final int TITULO_X = ESQUERDA_X - 5;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = ESQUERDA_X - 5;
    private final int DESCRICAO_Y = 145;

    // === TEXTOS DIREITA ===
    private final int TITULO2_Y = 14;
    private final int BIOMA2_Y = 50;
    private final int BIOMA2_X = DIREITA_X;
    private final int DESCRICAO2_Y = 100;

    // === CORES ===
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    /**
     * f_97726_ and f_97727_ are the base size that the background pass multiplies by 1.1: 256 ×
     * 1.1 = 281.6 → 281 and 192 × 1.1 = 211.2 → 211 after the int cast.
     */
    public AmazonFloraPage11(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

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

    private void criarBotoesNavegacao() {
        // Buttons are placed from f_97735_ and f_97736_, not from the scaled x and y. Back sits 6
        // right and forward 232 right, both 161 down.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // An 18 by 10 sprite at u 0, v 0 on the 53 by 32 sheet, with 13 as the vertical step to
        // the hovered sprite; forward uses u 21 on the same sheet.
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // Empty body, so this button adds nothing in m_7435_; the only sound on press comes
            // from playPageTurnSound.
            @Override
            public void m_7435_(SoundManager soundManager) {}
        };

        this.botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, BOTAO_AVANCAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {}
        };

        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFloraPage10(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    /**
     * Search order is main hand, off hand, then each stack in f_35974_. The first stack whose item
     * is ModItems.BIOPEDIA wins, so with several copies only that one's tag is read. Returns null
     * when none is found.
     */
    private ItemStack encontrarLivroNoInventario(Player player) {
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

    private void avancarParaPagina2() {
        // Só avança se o livro tiver a página "the_cave_flora" desbloqueada
        if (this.f_96541_ != null) {
            Player player = this.f_96541_.f_91074_;
            ItemStack livro = encontrarLivroNoInventario(player);

            if (livro != null) {
                CompoundTag tag = livro.m_41783_();

                // Without the flag, or with a null tag, the press still plays the page sound but
                // this screen stays open.
                if (tag != null && tag.m_128471_("the_cave_flora")) {
                    this.f_96541_.m_91152_(new AmazonLegendsFloraPage(
                            this.f_97732_,
                            this.f_96541_.f_91074_.m_150109_(),
                            this.f_96539_
                    ));
                }
            }
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Example: on a screen with f_96543_ 427, x = (427 − 281) / 2 = 73; integer division drops
        // odd halves.
        int scaledWidth = (int) (this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int) (this.f_97727_ * ESCALA_BACKGROUND);

        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // Push, translate, scale, draw, pop: the pop drops the 1.1 scale so that renderConteudo
        // draws at normal size, offset only by x and y.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);

        guiGraphics.m_280168_().m_85849_();

        renderConteudo(guiGraphics);
    }

    /**
     * Six translation keys under gui.brazilian_expansion.amazon.flora11: name, biome and
     * description per column.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.flora11.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.flora11.bioma");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.flora11.descricao");
        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora11.nome2");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora11.bioma2");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora11.descricao2");

        // Esquerda
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);
        renderImagem(guiGraphics, FLORA_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, COR_PARTE1, 0.9f);

        // Direita
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100, COR_PARTE1, 0.9f);
        renderTexto(guiGraphics, bioma2, BIOMA2_X, BIOMA2_Y, COR_PARTE1, 0.8f);
        renderImagem(guiGraphics, FLORA_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, COR_PARTE1, 0.9f);
    }

    /**
     * Splits the translated text at its first colon. Text up to and including the colon is brown,
     * and the rest is green, drawn right after. Example: "A: B" draws "A:" at 0 and " B" at the
     * width of "A:". Text without a colon goes through renderTexto in one colour.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(
                Style.f_131099_.m_178520_(COR_PARTE1)
        );

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(
                Style.f_131099_.m_178520_(COR_PARTE2)
        );

        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * No scaling here. Region and declared texture size are both largura by altura, so the whole
     * image file is squeezed into that box.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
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

    /**
     * The wrap width is divided by escala so that after scaling the lines still span about
     * larguraMaxima pixels. For example, 100 / 0.9 = 111.1 → 111 units, which show as about 100
     * pixels.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, (int) (larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Empty body: nothing is drawn in this hook, so all page text comes from renderConteudo.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
