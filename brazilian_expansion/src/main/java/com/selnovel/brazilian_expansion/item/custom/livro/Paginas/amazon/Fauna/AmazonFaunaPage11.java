/*
 * Draws one animal page of a book-style container screen and links it to the pages before and
 * after it. m_7286_ centres a background scaled by 1.1, stores its corner in x and y, and then
 * renderConteudo draws the images, icons and translated texts at fixed offsets from that corner.
 * Every drawing helper and the icon hit test read x and y, so they match the latest background
 * pass; before the first pass both are 0. The two image buttons play a sound through the player
 * and then replace this screen with AmazonFaunaPage10 or AmazonFaunaPage12, passing along the same
 * menu and title. m_88315_ draws the inherited content and then at most one icon tooltip on top.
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

public class AmazonFaunaPage11 extends AbstractContainerScreen<BioPediaMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/jaguar/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/jaguar/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/jaguar/fauna3.png");

    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/jaguar/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/jaguar/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/jaguar/icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/jaguar/icon4.png");
    private static final ResourceLocation ICON5 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/jaguar/icon5.png");
    private static final ResourceLocation ICON6 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/jaguar/icon6.png");

    /**
     * Both buttons are created in criarBotoesNavegacao and registered through m_142416_, so they
     * exist only after m_7856_ has run.
     */
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Screen-space corner of the scaled background, written only in m_7286_. The helper parameters
     * named x and y are offsets added to these fields through this.x and this.y.
     */
    private int x;
    private int y;

    // Configurações de tamanho da imagem de fundo
    private final float ESCALA_BACKGROUND = 1.1f;

    // Configurações de posição
    private final int ESQUERDA_X = 22;
    /**
     * All layout offsets below are unscaled pixels from (x, y). ESCALA_BACKGROUND scales only the
     * background, so content positions do not grow with it.
     */
    private final int DIREITA_X = 160;
    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;

    // Configurações da tag de nome
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * A negative offset draws the tag 5 pixels above the top edge of the background.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = 160;

    // Configurações da imagem do animal
    private final int IMAGEM_LARGURA = 77;
    private final int IMAGEM_ALTURA = 50;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 25;
    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    // Configurações da imagem secundária
    private final int IMAGEM2_LARGURA = 78;
    private final int IMAGEM2_ALTURA = 35;
    private final int IMAGEM2_Y = 127;
    private final int IMAGEM2_X = 160;

    // Configurações da terceira imagem do animal
    private final int IMAGEM3_LARGURA = 63;
    private final int IMAGEM3_ALTURA = 63;
    private final int IMAGEM3_Y = 36;
    private final int IMAGEM3_X = 150;

    // Configurações dos ícones
    private final int ICONS_TAMANHO = 16;
    private final int ICONS_Y = 122;
    private final int ICONS_X = 22;
    private final int ICONS2_X = 38;
    private final int ICONS3_X = 54;
    private final int ICONS4_X = 70;
    private final int ICONS5_X = 86;
    private final int ICONS6_X = 102;
    private final int ICONS7_X = 122;

    // Configurações de posição dos textos duplos
    private final int INFO1_Y = 10; // Y do texto da primeira info (esquerda)
    private final int INFO1_X = 22; // X do texto da primeira info (esquerda)
    private final int INFO2_Y = 90; // Y do texto da segunda info (esquerda)
    private final int INFO2_X = 22; // X do texto da segunda info (esquerda)
    private final int INFO3_Y = 110; // Y do texto da terceira info (direita)
    private final int INFO3_X = 160; // X do texto da terceira info (direita)
    private final int INFO4_Y = 135; // Y do texto da quarta info (direita)
    private final int INFO4_X = 160; // X do texto da quarta info (direita)

    // Configurações dos textos
    private final int NAME_Y = 2;
    private final int NAME_X = 195;
    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 190;
    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;
    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    // Cores
    private final int COR_PARTE1 = 0x806940;
    /**
     * Colour used for the name, the species line and the text after the colon in two-colour
     * titles.
     */
    private final int COR_PARTE2 = 0x216623;

    /**
     * f_97726_ and f_97727_ are read in m_7286_ as the unscaled size of the background region that
     * gets drawn.
     */
    public AmazonFaunaPage11(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // The inherited step runs first, and only then are the buttons built from the f_97735_ and
        // f_97736_ offsets.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // If either reference is null, no sound plays and no exception is raised; the page change
        // in the button callback still runs.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;

        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Back button, 18x10, reading the sprite at u=0 from a 53x32 sheet; 13 is the vertical
        // step in the sheet used for the hovered state.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32, (button) -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager handler) {
                // Silencia o som padrão
            }
        };

        // Forward button, same size and sheet as the back one, but its sprite starts at u=21.
        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32, (button) -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager handler) {
                // Silencia o som padrão
            }
        };

        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // The new page gets the same menu object f_97732_ and title f_96539_, so every page in
            // the chain shares one menu.
            this.f_96541_.m_91152_(new AmazonFaunaPage10(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage12(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Example: 256 * 1.1 = 281.6, truncated to 281, and 192 * 1.1 = 211.2, truncated to 211.
        // With f_96543_ = 427 this gives x = (427 - 281) / 2 = 73.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        x = (this.f_96543_ - scaledWidth) / 2;
        y = (this.f_96544_ - scaledHeight) / 2;

        // Push, translate, scale, draw, pop: the region is drawn at 256x192 and the scale
        // stretches it to about 281x211. Popping keeps that scale from reaching the content drawn
        // next.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Content is drawn after the background so that it lands on top of it.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Keys containing fauna11 belong to this page only, while the skin and tag keys are shared
        // without a page number.
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.tame");
        // Componentes para os textos duplos
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.info4");


        // Renderiza a tag no topo
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);

        // Renderiza imagem do animal
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);

        // Renderiza imagem secundária
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);

        // Renderiza a terceira imagem do animal
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);

        // Renderiza os ícones
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON6, ICONS6_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Renderiza textos principais
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);

        // Renderiza títulos com duas cores
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);
        // With width 50 at scale 0.5, the wrap width becomes 100 units in the scaled space.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);

        // Renderiza textos duplos com posições independentes
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);

        // Renderiza "Skin" e "Tag"
        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);
    }

    // Método para renderizar texto com duas cores (antes e depois dos dois pontos)
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            // Se não tiver ":", renderiza normalmente na primeira cor
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        // Both parts are drawn inside one scaled pose, so the offset larguraParte1 is measured in
        // unscaled font units and scales together with the text.
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Parte 1 (incluindo os dois pontos)
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        // The colour is set in the component style as well as passed to the draw call.
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        // Parte 2 (resto do texto)
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        // Renderiza parte 1
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // Calcula a largura da parte 1 para posicionar a parte 2
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        // The texture size passed equals the drawn size, so the whole image file is drawn once at
        // largura x altura with no scaling transform.
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        // Each helper pushes and pops its own pose. Without the pop, translations and scales would
        // pile up across the calls in renderConteudo.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    // Método para renderizar texto quebrado em linhas
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Quebra o texto em linhas dentro da largura máxima (ajustada pela escala)
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);

        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Darkening runs first so that it sits under the background, the widgets and the tooltip.
        this.m_280273_(guiGraphics); // escurece o fundo

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Renderizar tooltips por último para ficarem em cima de tudo
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Remove os rótulos padrão
    }

    /**
     * The icons are checked left to right and the first hit returns, so at most one tooltip is
     * drawn per frame; the hit boxes do not overlap anyway. Only the six drawn icons have
     * tooltips.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // ICON
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            Component tooltip = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.icon1.tooltip");
            guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
            return;
        }

        // ICON2
        if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            Component tooltip = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.icon2.tooltip");
            guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
            return;
        }

        // ICON3
        if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            Component tooltip = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.icon3.tooltip");
            guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
            return;
        }

        // ICON4
        if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            Component tooltip = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.icon4.tooltip");
            guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
            return;
        }

        // ICON5
        if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS_Y)) {
            Component tooltip = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.icon5.tooltip");
            guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
            return;
        }

        // ICON6
        if (isMouseOverIcon(mouseX, mouseY, ICONS6_X, ICONS_Y)) {
            Component tooltip = Component.m_237115_("gui.brazilian_expansion.amazon.fauna11.icon6.tooltip");
            guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
            return;
        }
    }

    /**
     * Upper bounds are exclusive, so each hit area is 16x16 pixels. Icons are spaced 16 apart (22,
     * 38, 54...), so neighbouring hit areas touch without overlapping.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        // Uses the same corner and offsets as renderImagem, so the hover box lines up with the
        // drawn icon. Example: with x = 73, the first icon spans mouse X from 95 to 110.
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;

        return mouseX >= iconScreenX && mouseX < iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY < iconScreenY + ICONS_TAMANHO;
    }


}
