/*
 * Draws one page of an in-game field guide as a client screen over a BioPediaMenu: a background
 * scaled by 1.1 and centred, a tag, three animal pictures, six hoverable icons and translated text
 * blocks. Each frame, m_88315_ draws the screen backdrop and then calls the superclass render,
 * which reaches m_7286_. That method stores the scaled origin in x and y and then has
 * renderConteudo place every image and text at fixed offsets from that origin. renderTooltips then
 * hit-tests the icons against the same x and y. Two buttons built in m_7856_ play a page-turn
 * sound and swap the screen for AmazonFaunaPage2 or AmazonFaunaPage4, passing along the same menu
 * and title.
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

public class AmazonFaunaPage3 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    /**
     * Both button textures name the same widget atlas; the two buttons differ only by the
     * horizontal texture offset given to each ImageButton (0 and 21).
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ocelot/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ocelot/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ocelot/fauna3.png");


    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ocelot/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ocelot/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ocelot/icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ocelot/icon4.png");
    private static final ResourceLocation ICON5 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ocelot/icon5.png");
    private static final ResourceLocation ICON6 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/ocelot/icon6.png");


    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Screen position of the scaled background's top-left corner. It is recomputed on every
     * background draw and is read by every render helper and by isMouseOverIcon, so it stays 0,0
     * until the first frame has been drawn.
     */
    private int x;
    private int y;

    /**
     * Only the background texture is scaled by this factor; the content offsets below are added
     * unscaled to the scaled origin.
     */
    private final float ESCALA_BACKGROUND = 1.1F;


    /**
     * All layout constants are pixel offsets from x and y, not from f_97735_ and f_97736_, so they
     * follow the scaled background's origin.
     */
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;
    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;

    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * A negative offset draws the tag 5 pixels above the background's top edge.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = 160;

    private final int IMAGEM_LARGURA = 70;
    private final int IMAGEM_ALTURA = 36;
    private final int IMAGEM_Y = 55;
    private final int IMAGEM_X = 170;

    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    private final int IMAGEM2_LARGURA = 54;
    private final int IMAGEM2_ALTURA = 63;
    private final int IMAGEM2_Y = 118;
    private final int IMAGEM2_X = 197;

    private final int IMAGEM3_LARGURA = 101;
    private final int IMAGEM3_ALTURA = 55;
    private final int IMAGEM3_Y = 40;
    private final int IMAGEM3_X = 25;

    private final int ICONS_TAMANHO = 16;
    private final int ICONS_Y = 122;
    private final int ICONS_X = 22;
    /**
     * The six icons sit in one row at ICONS_Y, and each X is 16 more than the last, matching
     * ICONS_TAMANHO, so the icons touch without overlapping.
     */
    private final int ICONS2_X = 38; // Espaçamento de 16px entre ícones
    private final int ICONS3_X = 54;
    private final int ICONS4_X = 70;
    private final int ICONS5_X = 86;
    private final int ICONS6_X = 102;

    //TEXTOS
    private final int INFO1_Y = 10;
    private final int INFO1_X = 22;

    private final int INFO2_Y = 97;
    private final int INFO2_X = 22;

    private final int INFO3_Y = 105;
    private final int INFO3_X = 160;

    private final int INFO4_Y = 135;
    private final int INFO4_X = 160;

    private final int NAME_Y = 2;
    private final int NAME_X = 200;

    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 180;

    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    // Cores separadas para diferentes partes dos títulos/textos
    private final int COR_PARTE1 = 0x806940; // Cor para a primeira parte (ex: "Nome:")
    private final int COR_PARTE2 = 0x216623; // Cor para a segunda parte

    public AmazonFaunaPage3(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // 256 by 192 is the unscaled page size that m_7286_ multiplies by ESCALA_BACKGROUND and
        // passes as the blit size.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    private void playPageTurnSound() {
        // Both checks are needed because the sound is played through the player object, which can
        // be missing even when the client is present.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_7856_() {
        // The superclass setup runs first so that f_97735_ and f_97736_ already hold their values
        // when criarBotoesNavegacao reads them.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void criarBotoesNavegacao() {
        // Buttons are placed from f_97735_ and f_97736_, while page content uses the scaled origin
        // x and y. Changing the scale moves the content but not these buttons.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;

        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Each button is 18 by 10 pixels, and its image is taken from a 53 by 32 atlas. The value
        // 13 is the vertical texture step that ImageButton adds for the hovered state.
        this.botaoVoltar = new ImageButton(
                voltarX, voltarY, 18, 10, 0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()
        ) {
            // The empty override silences the button's own click sound, so the only sound heard is
            // the one from playPageTurnSound in the press handler.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        this.botaoAvancar = new ImageButton(
                avancarX, avancarY, 18, 10, 21, 0, 13, BOTAO_AVANCAR_TEXTURE, 53, 32,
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

        // Registering the buttons as renderable widgets makes the superclass render draw them and
        // deliver their clicks.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // The current menu and title are reused, so moving between pages keeps the same
            // container rather than opening a new one.
            this.f_96541_.m_91152_(new AmazonFaunaPage2(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // The same hand-off as voltarParaAmazon, but the new screen is AmazonFaunaPage4.
            this.f_96541_.m_91152_(new AmazonFaunaPage4(
                    this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Calcular o fator de escala
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        // The casts truncate: 256 × 1.1 = 281.6 becomes 281, and 192 × 1.1 = 211.2 becomes 211.
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        // Calcular nova posição x, y para centralizar
        x = (this.f_96543_ - scaledWidth) / 2;
        // Worked example: on a 427 by 240 screen, x = (427 − 281) / 2 = 73 and y = (240 − 211) / 2
        // = 14, since integer division drops the half.
        y = (this.f_96544_ - scaledHeight) / 2;

        // Renderiza o fundo com escala
        guiGraphics.m_280168_().m_85836_();
        // The translation happens before the scale, so the origin stays in screen pixels and only
        // the texture drawn at 0,0 is enlarged.
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        // Popping here keeps the 1.1 scale out of renderConteudo, which applies its own
        // per-element transforms.
        guiGraphics.m_280168_().m_85849_();

        // Renderiza o conteúdo da página
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Componentes do texto
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.tame");

        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.info4");


        // Renderizar a etiqueta e as imagens do animal
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);

        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON6, ICONS6_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);

        // Diet and temperament lines go through renderTituloDuasCores, which gives the label
        // before the colon one colour and the value after it another.
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);

        // The wrap widths here are on-screen pixels; renderTextoQuebrado converts them into the
        // font's unscaled units.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);

        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);


        // Renderizar os marcadores (skin e nametag) alinhados à esquerda
        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);
    }

    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // Obtém a string completa do texto
        String textoCompleto = texto.getString();

        // Encontra o índice do caractere de dois pontos
        int indiceDivisao = textoCompleto.indexOf(":");

        // Se não houver dois pontos, renderiza o texto normalmente com a cor 1
        if (indiceDivisao == -1) {
            // A missing translation shows its key, which holds no colon, so it is drawn in one
            // colour through this branch.
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        // Configura a posição e escala
        guiGraphics.m_280168_().m_85836_();
        // The same translate-then-scale order as renderTexto, so both parts of the title share one
        // scaled space.
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Divide o texto nas duas partes
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1); // Inclui os dois pontos
        // Only the first colon splits the text. For a line such as "Diet: fish", part one is
        // "Diet:" and part two is " fish", with its leading space kept.
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1); // O resto do texto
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
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        // Aplica a translação para a posição correta
        guiGraphics.m_280168_().m_85836_();
        // No scale is pushed here, so each image is drawn at its given size in screen pixels, not
        // enlarged with the background.
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);

        // Renderiza a imagem com dimensões específicas
        // Observe que para as últimas duas dimensões, passamos os mesmos valores de largura e altura
        // para garantir que a imagem seja renderizada com as dimensões especificadas
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // Scaling after the translation shrinks the glyphs but not the position. At 0.8, a 9-pixel
        // font line is drawn about 7.2 pixels tall.
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Quebra o texto com base na largura máxima
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);

        guiGraphics.m_280168_().m_85849_();
    }


    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The backdrop is drawn first, the superclass then draws the background and widgets, and
        // tooltips come last so they sit above everything else.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The else-if chain shows at most one tooltip per frame. The checks run in icon order, and
        // since the hit areas do not overlap, order only matters if the X constants change.
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.icon1.tooltip"), mouseX, mouseY);
        }

        else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.icon2.tooltip"), mouseX, mouseY);
        }

        else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.icon3.tooltip"), mouseX, mouseY);
        }

        else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.icon4.tooltip"), mouseX, mouseY);
        }

        else if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.icon5.tooltip"), mouseX, mouseY);
        }

        else if (isMouseOverIcon(mouseX, mouseY, ICONS6_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna3.icon6.tooltip"), mouseX, mouseY);
        }
    }

    /**
     * Upper bounds are exclusive, so each hit area is 16 by 16 pixels. Icons are 16 apart, so
     * neighbours do not overlap: a mouse at x + 38 matches only ICON2.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        // Calcula a posição do ícone na tela
        int iconScreenX = x + iconX;
        // x and y come from the latest m_7286_ call, which runs earlier in the same m_88315_ pass,
        // so hit areas line up with where the icons were just drawn.
        int iconScreenY = y + iconY;

        // Verifica se o mouse está dentro da área do ícone
        return mouseX >= iconScreenX && mouseX < iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY < iconScreenY + ICONS_TAMANHO;
    }
}
