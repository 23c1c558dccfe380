/*
 * Draws one page of the BioPedia book as a container screen over BioPediaMenu: a background scaled
 * by 1.1, fixed images, icons with hover tooltips and translated text, plus two arrow buttons that
 * swap to AmazonFaunaPage15 or AmazonFaunaPage17. m_7286_ works out the centred origin x, y each
 * frame. Every drawing helper and the icon hit test add their page-relative offsets to that stored
 * origin. Each helper pushes and pops its own pose, so a translation or scale never carries over
 * to the next item.
 */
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

public class AmazonFaunaPage16 extends AbstractContainerScreen<BioPediaMenu> {
    /**
     * Blitted from u, v 0 at the full 256 by 192 page size set in the constructor, then scaled by
     * ESCALA_BACKGROUND.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    /**
     * Both button textures name the same sheet; the two arrows differ only by the u offset given
     * in criarBotoesNavegacao.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    // Imagens
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/surucucu/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/surucucu/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/surucucu/fauna3.png");
    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/surucucu/icon1.png");
    private static final ResourceLocation ICON2 =  new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/surucucu/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/surucucu/icon3.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;
    /**
     * Screen origin of the scaled background, rewritten on every m_7286_ call and read by all draw
     * helpers and by isMouseOverIcon; both stay 0 until the first background pass.
     */
    private int x, y;

    /**
     * Applies only to the background blit; content drawn afterwards uses unscaled offsets from x
     * and y.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    // Posições
    private final int ESQUERDA_X = 22;
    /**
     * All layout values are page-relative offsets added to x and y at draw time; ESQUERDA_X and
     * DIREITA_X anchor the two columns, and several later constants derive from them.
     */
    private final int DIREITA_X = 160;
    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;

    // Tag
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    private final int TAG_Y = -5;
    private final int TAG_X = DIREITA_X;

    // Imagem 2
    private final int IMAGEM_LARGURA = 97;
    private final int IMAGEM_ALTURA = 39;
    private final int IMAGEM_Y = 77;
    private final int IMAGEM_X = DIREITA_X;

    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    // Imagem 1
    private final int IMAGEM2_LARGURA = 92;
    private final int IMAGEM2_ALTURA = 54;
    private final int IMAGEM2_Y = 34;
    private final int IMAGEM2_X = ESQUERDA_X + 3;

    // Imagem 3
    private final int IMAGEM3_LARGURA = 41;
    private final int IMAGEM3_ALTURA = 20;
    private final int IMAGEM3_Y = 42;
    private final int IMAGEM3_X = DIREITA_X;

    //Imagem dos Icons
    private final int ICONS_TAMANHO = 12;
    private final int ICONS_Y = 122;
    private final int ICONS_X = ESQUERDA_X;
    /**
     * Icons step by 13, which is their 12 px size plus a 1 px gap, giving relative x 22, 35, 48,
     * 61 and 74.
     */
    private final int ICONS2_X = ICONS_X + 13;
    private final int ICONS3_X = ICONS_X + 26;
    private final int ICONS4_X = ICONS_X + 39;
    private final int ICONS5_X = ICONS_X + 52;

    // Informações:
    //01,02 ESQUERDA_X
    //03,04 DIREITA_X
    private final int INFO1_Y = 10;
    private final int INFO1_X = ESQUERDA_X;

    /**
     * Derived from the skin row: 115 - 32 = 83.
     */
    private final int INFO2_Y = SKIN_Y - 32;
    private final int INFO2_X = ESQUERDA_X;

    private final int INFO3_Y = NAMETAG_Y - 3;
    private final int INFO3_X = DIREITA_X;

    private final int INFO4_Y = NAMETAG_Y - 5;
    private final int INFO4_X = DIREITA_X;

    //nome e informações sobre o animal
    private final int NAME_Y = 2;
    /**
     * Header text hangs off ICONS5_X (74): NAME_X is 185, ESPECIE_X is 190, and DIETA_X and
     * TEMPERAMENTO_X are 170.
     */
    private final int NAME_X = ICONS5_X + 111;

    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = ICONS5_X + 116;

    private final int DIETA_Y = 20;
    private final int DIETA_X = ICONS5_X + 96;

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = ICONS5_X + 96;

    // Cores
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    /**
     * Fixes the 256 by 192 page size that m_7286_ scales and blits as the background.
     */
    public AmazonFaunaPage16(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    private void playPageTurnSound() {
        // Both references are checked, so with no f_96541_ or no f_91074_ a press plays nothing
        // instead of throwing.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    /**
     * Buttons are built after the inherited call, positioned from f_97735_ and f_97736_, and
     * registered on the screen through m_142416_.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void criarBotoesNavegacao() {
        // Both arrows sit 161 down, back at 6 and forward at 232; at 18 wide the forward arrow
        // ends at 250, inside the 256 page width.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // After width and height come u 0, v 0, a 13 offset for the hovered sprite and the 53 by
        // 32 sheet size; the forward button uses u 21 on the same sheet.
        botaoVoltar = new ImageButton(
                voltarX,
                voltarY,
                18,
                10,
                0,
                0,
                13,
                BOTAO_VOLTAR_TEXTURE,
                53,
                32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()
        ) {
            // Empty override replaces the inherited m_7435_ for this button, so playPageTurnSound
            // in the press handler is the only sound this code requests.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        botaoAvancar = new ImageButton(
                avancarX,
                avancarY,
                18,
                10,
                21,
                0,
                13,
                BOTAO_AVANCAR_TEXTURE,
                53,
                32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()
        ) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Replaces this screen with the previous page, handing over the same menu f_97732_,
            // the title f_96539_ and the inventory taken from f_91074_.
            this.f_96541_.m_91152_(new AmazonFaunaPage15(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    /**
     * Mirrors voltarParaAmazon, but opens AmazonFaunaPage17 with the same menu, inventory and
     * title.
     */
    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage17(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The cast truncates: 256 * 1.1 = 281.6 gives 281 and 192 * 1.1 = 211.2 gives 211; with an
        // area 400 wide, x = (400 - 281) / 2 = 59.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);
        x = (this.f_96543_ - scaledWidth) / 2;
        y = (this.f_96544_ - scaledHeight) / 2;

        // Push, translate, scale, blit, pop: the 1.1 scale affects only this blit, and the pop
        // must match the push or later drawing would inherit the transform.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Drawn after the pop, so content uses the new x and y but not the background scale.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Keys are resolved every frame; the fauna16 keys belong to this page, while the skin and
        // tag keys are shared.
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");

        Component tag =  Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.tame");

        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.info4");

        //Imagens
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM2_X, IMAGEM2_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM_X, IMAGEM_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);

        //Icons
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        //textos sobre o animal/mob
        //Dados
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);
        //Tame
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);

        //Informações diversas
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        // The literal rows 83, 137 and 135 equal INFO2_Y, INFO3_Y and INFO4_Y.
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, 83, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, 137, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, 135, 40, COR_PARTE1, 0.5f);

        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);

    }

    // Método para renderizar textos com duas cores (chave em COR_PARTE1, valor em COR_PARTE2)
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // Splits at the first colon only: "Dieta: Carnívoros" gives index 5, so parte1 is "Dieta:"
        // with the colon and parte2 is " Carnívoros" with its leading space.
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        // Se não encontrou ":", renderiza normalmente
        if (indiceDivisao == -1) {
            // Without a colon, the whole text is drawn in COR_PARTE1 through renderTexto.
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Primeira parte (chave: ex: "Dieta")
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        // The colour is set in the Style and also passed as the draw colour argument.
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        // Segunda parte (valor: ex: "Carnívoros")
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        // Renderiza a primeira parte
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // Calcula a largura da primeira parte para posicionar a segunda
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);

        // Renderiza a segunda parte
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * The texture size passed equals the drawn size, so the whole image is sampled from 0,0 onto a
     * largura by altura area with no stretching or tiling.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280163_(imagem, 0, 0, 0.0f, 0.0f, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * The wrap width is divided by the scale because wrapping is measured in scaled units: 100 at
     * 0.6 gives (int)166.66 = 166 units, about 100 px on screen.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima/escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ draws first and the inherited render follows; tooltips go last so they appear
        // above everything else.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * Empty override, so this pass draws nothing; all text comes from renderConteudo.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * The else-if chain shows at most one tooltip, taking the first match in the order icon1,
     * icon2, icon3; only three of the five icon slots have icons and tooltips.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        //Icones
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.icon1.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.icon2.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna16.icon3.tooltip"), mouseX, mouseY);
        }
    }

    /**
     * Both bounds are inclusive, so with this.x at 59 the first icon matches mouseX 81 to 93,
     * which is 13 positions; the origin comes from the latest background pass.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;
        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
