/*
 * Draws one page of an illustrated guide screen: a background texture scaled by 1.1 and centred,
 * then pictures, five small icons and translated text at fixed offsets from that centred corner.
 * Back and forward buttons replace the screen with AmazonFaunaPage21 or AmazonFaunaPage23, built
 * from the same menu and title. m_7286_ recomputes the shared x and y fields on each background
 * draw. Every drawing helper and the icon hit test add those fields to their offsets, so the
 * content follows the scaled background. Only the buttons use f_97735_ and f_97736_. Icon tooltips
 * are drawn last in m_88315_.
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

public class AmazonFaunaPage22 extends AbstractContainerScreen<BioPediaMenu> {

    // Texturas principais
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");

    // Texturas dos botões
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    /**
     * Both button textures point at the same sheet; the two buttons differ only by the horizontal
     * offset they read from it in criarBotoesNavegacao.
     */
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    // Caminho da imagem principal do animal
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/fauna/gaviao/fauna1.png"
    );

    // Caminho da segunda imagem do animal
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/fauna/gaviao/fauna2.png"
    );

    // Caminho da terceira imagem do animal
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/fauna/gaviao/fauna3.png"
    );

    // Ícones
    private static final ResourceLocation ICON = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/fauna/gaviao/icon1.png"
    );

    private static final ResourceLocation ICON2 = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/fauna/gaviao/icon2.png"
    );

    private static final ResourceLocation ICON3 = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/fauna/gaviao/icon3.png"
    );

    private static final ResourceLocation ICON4 = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/fauna/gaviao/icon4.png"
    );

    private static final ResourceLocation ICON5 = new ResourceLocation(
            "brazilian_expansion",
            "textures/gui/biopedia/fauna/gaviao/icon5.png"
    );

    private ImageButton botaoVoltar, botaoAvancar;
    /**
     * Top-left corner of the scaled background, written by m_7286_ and added to every content
     * offset and to the icon hit test; both stay 0 until the first background draw sets them.
     */
    private int x, y;

    // ===== CONSTANTES PARA O FUNDO =====
    private final float ESCALA_BACKGROUND = 1.1f;

    // ===== CONSTANTES PARA POSIÇÃO X =====
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    // ===== CONSTANTES PARA POSIÇÃO Y =====
    private final int SKIN_Y = 130;
    /**
     * Skin and Tag labels share ESQUERDA_X with the first icon column at 22, each sitting 6 pixels
     * above its icon row (130 over 136, 150 over 156).
     */
    private final int NAMETAG_Y = 150;

    // ===== CONSTANTES DA TAG =====
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * Negative so the tag image starts 5 pixels above the corner held in y, overlapping the top
     * edge of the background.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = 160;

    // ===== CONSTANTES DE TEXTO TAME =====
    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    // ===== CONSTANTES DA IMAGEM2 =====
    private final int IMAGEM2_LARGURA = 45;
    private final int IMAGEM2_ALTURA = 45;
    private final int IMAGEM2_Y = 28;
    private final int IMAGEM2_X = 35;

    // ===== CONSTANTES DA IMAGEM (PRINCIPAL) =====
    private final int IMAGEM_LARGURA = 40;
    private final int IMAGEM_ALTURA = 40;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 175;

    // ===== CONSTANTES DA IMAGEM3 =====
    private final int IMAGEM3_LARGURA = 50;
    private final int IMAGEM3_ALTURA = 50;
    private final int IMAGEM3_Y = 120;
    private final int IMAGEM3_X = 190;

    // ===== CONSTANTES DOS ÍCONES =====
    private final int ICONS_TAMANHO = 10;
    private final int ICONS_Y = 136; // Linha de cima dos ícones
    private final int ICONS2_Y = 156; // Linha de baixo dos ícones
    private final int ICONS_X = 22; // Primeiro ícone (linha de cima)
    private final int ICONS2_X = 34; // Segundo ícone (linha de cima)
    private final int ICONS3_X = 46; // Terceiro ícone (linha de cima)
    private final int ICONS4_X = 22; // Quarto ícone (linha de baixo)
    private final int ICONS5_X = 34; // Quinto ícone (linha de baixo)

    // ===== CONSTANTES DO TEXTO INFO =====
    private final int INFO1_Y = 10;
    private final int INFO1_X = 22;

    private final int INFO2_Y = 70;
    private final int INFO2_X = 22;

    private final int INFO3_Y = 83;
    private final int INFO3_X = 160;

    private final int INFO4_Y = 135;
    private final int INFO4_X = 160;


    // ===== CONSTANTES DO TEXTO NOME =====
    private final int NAME_Y = 2;
    private final int NAME_X = 170;

    // ===== CONSTANTES DO TEXTO ESPÉCIE =====
    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 185;

    // ===== CONSTANTES DO TEXTO DIETA =====
    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;

    // ===== CONSTANTES DO TEXTO TEMPERAMENTO =====
    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    // ===== CORES PARA OS TÍTULOS =====
    private final int COR_PARTE1 = 0x806940;
    /**
     * Used for the text after the colon in renderTituloDuasCores; COR_PARTE1 colours the part up
     * to and including the colon and all wrapped body text.
     */
    private final int COR_PARTE2 = 0x216623;

    public AmazonFaunaPage22(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These 256 by 192 values are the unscaled background size that m_7286_ multiplies by
        // ESCALA_BACKGROUND and also passes as the size of the background blit.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // criarBotoesNavegacao runs each time this method does, building fresh button objects and
        // registering them with m_142416_.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Both checks guard the chained access; when either reference is null the page sound is
        // skipped silently.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(
                    SoundEvents.f_11713_,
                    1.0F,
                    1.0F
            );
        }
    }

    private void criarBotoesNavegacao() {
        // Buttons are placed from f_97735_ and f_97736_, not from the x and y fields used by the
        // drawn content, so they do not move with the 1.1 background scale; both sit 161 pixels
        // down, one 6 and one 232 pixels across.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Primeiro botão - voltar para página 21
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32,
                button -> {
                    // Each button is an 18 by 10 region of the 53 by 32 widget sheet; the back
                    // arrow reads from u 0 and the forward one from u 21, with 13 as the vertical
                    // step to the alternate sprite. The sound plays before the screen is replaced.
                    playPageTurnSound();
                    voltarParaAmazon();
                }, Component.m_237119_()) {
            // Overriding m_7435_ with an empty body means nothing is done with the SoundManager
            // passed in; the page sound comes from playPageTurnSound in the click handler instead.
            @Override
            public void m_7435_(SoundManager handler) {
            }
        };

        // Segundo botão - avançar para página 23 (próxima página)
        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, BOTAO_AVANCAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager handler) {
            }
        };

        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // The new page receives the same menu object and title, so moving between pages keeps
            // one menu; the inventory is fetched again from f_91074_ at click time.
            this.f_96541_.m_91152_(new AmazonFaunaPage21(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Same hand-off as voltarParaAmazon, but toward AmazonFaunaPage23.
            this.f_96541_.m_91152_(new AmazonFaunaPage23(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Worked example: 256 times 1.1 truncates to 281 and 192 times 1.1 to 211; on a screen
        // where f_96543_ is 427 and f_96544_ is 300, x becomes 73 and y becomes 44, centring the
        // enlarged background.
        int scaledWidth = (int)(f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(f_97727_ * ESCALA_BACKGROUND);
        x = (this.f_96543_ - scaledWidth) / 2;
        y = (this.f_96544_ - scaledHeight) / 2;

        // Salva o estado atual das transformações
        guiGraphics.m_280168_().m_85836_();
        // Translation comes before scale, so the background is drawn at 0,0 in local space and
        // grows by 10 percent from the corner x, y. The restore afterwards keeps the scale from
        // reaching renderConteudo, whose offsets are therefore in unscaled pixels.
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        // Renderiza o fundo
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);

        // Restaura o estado anterior
        guiGraphics.m_280168_().m_85849_();

        // Renderiza os outros elementos (que não serão escalados)
        renderConteudo(guiGraphics);
    }

    /**
     * Looks up every translation key on each call, then draws images before text; the tag picture
     * goes first so later text such as the name at NAME_Y 2 lands on top of it.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        // Obtém as traduções
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.info4");

        // Renderiza a tag decorativa no canto direito
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);

        // Renderiza a imagem principal
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);

        // Renderiza a imagem 2 (35x28)
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);

        // Renderiza a imagem 3 (190x120)
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);

        // Renderiza os ícones (arquivos separados)
        // Ícones da linha de cima
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        // The upper row steps 12 pixels apart (22, 34, 46) with 10-pixel icons, leaving a 2-pixel
        // gap; the lower row reuses the first two columns at ICONS2_Y.
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Ícones da linha de baixo
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS2_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, ICONS2_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Renderiza o nome (grande)
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, 0x216623, 0.8f);

        // Renderiza a espécie (mais abaixo)
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, 0x216623, 0.5f);

        // Renderiza os títulos com duas cores
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);

        // Renderiza textos normais
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);

        // Renderiza "Skin"
        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, 0x806940, 0.8f);

        // Renderiza "Tag"
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, 0x806940, 0.8f);
    }

    /**
     * Needs the x and y fields already set by m_7286_, like the other drawing helpers.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // Divide o texto em duas partes no caractere ":"
        String textoCompleto = texto.getString();
        // Only the first colon matters; an empty or colon-free string takes the single-colour path
        // through renderTexto.
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            // Se não tiver ":", renderiza com a cor padrão
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        // Aplica a escala
        guiGraphics.m_280168_().m_85836_();
        // Both parts are drawn inside one scaled space, so larguraParte1, measured in unscaled
        // font units, places the second part right after the first once the scale is applied.
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Parte 1 (texto até ":") com COR_PARTE1
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        // Parte 2 (texto após ":") com COR_PARTE2
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        // Renderiza a primeira parte
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // Calcula a largura da primeira parte para posicionar a segunda
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);

        // Renderiza a segunda parte, continuando de onde parou
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        // Restaura o estado anterior
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        // Aplica translação para a posição correta
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // Source size and texture size both equal largura and altura, so the whole image file is
        // mapped onto a largura by altura box, for example 10 by 10 for each icon.
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // Scale is applied after translation, so the text's corner stays at x, y and only the
        // glyphs shrink or grow; 0.5 draws at half size.
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Renderiza o texto sem sombra (false no final)
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // The wrap width passed below is divided by escala so the limit holds in screen pixels:
        // 100 at scale 0.6 becomes 166 font units, about 100 pixels once scaled.
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Renderiza o texto quebrado em múltiplas linhas
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);

        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Tooltips are drawn last in this method so they are layered over everything drawn before
        // them in the same call.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Renderiza tooltips se o mouse estiver sobre os ícones
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * Empty override, so the inherited drawing for this hook does nothing on this page.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * The else-if chain shows at most one tooltip per frame, checked in icon order; with 11-pixel
     * hit boxes and columns 12 apart, the boxes do not overlap anyway.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Verifica se o mouse está sobre algum ícone e mostra o tooltip correspondente
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.icon1.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.icon2.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.icon3.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS2_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.icon4.tooltip"),
                    mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS2_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna22.icon5.tooltip"),
                    mouseX, mouseY);
        }
    }

    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;
        // Bounds are inclusive on both ends, so the box is one pixel larger than the 10-pixel
        // icon; with x at 73, the first icon accepts mouseX from 95 to 105.
        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
