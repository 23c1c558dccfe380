/*
 * Draws one page of a paged screen: a background centered and scaled by 1.1, then images, five
 * hoverable icons and localized text placed at fixed offsets from the background's top-left
 * corner. m_7286_ computes that corner into the fields x and y each time it runs. Every draw
 * helper and the icon hit test add their offsets to those fields. Two image buttons at the bottom
 * play a sound and replace this screen with a new AmazonFaunaPage20 or AmazonFaunaPage22 that
 * reuses this screen's f_97732_ and f_96539_. Each helper pushes the pose, translates, optionally
 * scales, draws and pops, so no transform carries into the next draw.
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

public class AmazonFaunaPage21 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    /**
     * The back and forward textures name the same sheet; the buttons differ only in the horizontal
     * texture offset they pass, 0 for back and 21 for forward.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/caiman/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/caiman/fauna1.png");
    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/caiman/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/caiman/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/caiman/icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/caiman/icon4.png");
    private static final ResourceLocation ICON5 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/caiman/icon5.png");
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;
    /**
     * Top-left corner of the scaled background in screen pixels. Only m_7286_ assigns these, so
     * they stay zero until it first runs, and every content offset and the tooltip hit test are
     * relative to them.
     */
    private int x, y;
    /**
     * m_7286_ uses this only to size the background for centering; the scale call there repeats
     * the literal 1.1f, so both must change together.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    // Posição da skin 3D
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;
    private final int SKIN_Y = 130;
    private final int NAMETAG_Y = 145;
    // Ajustar tamanho e posição da Tag para ficar ao lado da Skin 3D
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * Negative, so the tag image starts 5 pixels above the background's top edge at x.
     */
    private final int TAG_Y = -5; // Alinhado com as informações acima

    private final int TAG_X = 160;
    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    // Configurações da imagem
    private final int IMAGEM2_LARGURA = 82;
    private final int IMAGEM2_ALTURA = 32;
    private final int IMAGEM2_Y = 30; // Centralizado na área de conteúdo
    private final int IMAGEM2_X = 35;

    // Configurações da imagem
    private final int IMAGEM_LARGURA = 100;
    private final int IMAGEM_ALTURA = 50;
    private final int IMAGEM_Y = 35; // Centralizado na área de conteúdo
    private final int IMAGEM_X = 155;

    // Configurações da imagem
    private final int IMAGEM3_LARGURA = 80;
    private final int IMAGEM3_ALTURA = 30;
    private final int IMAGEM3_Y = 120; // Centralizado na área de conteúdo
    private final int IMAGEM3_X = 160;

    // Configurações dos ícones
    private final int ICONS_TAMANHO = 12;
    private final int ICONS_Y = 135; // Linha mais alta
    private final int ICONS_X = 22;  // Ícone 1 (baseline)
    private final int ICONS2_X = 35; // Ícone 2
    private final int ICONS3_X = 48; // Ícone 3
    private final int ICONS4_X = 22; // Ícone 4 (baseline)
    private final int ICONS5_X = 35; // Ícone 5
    /**
     * Icon 4 uses ICONS2_Y (155) and icon 5 uses ICONS3_Y (152), so the lower row is uneven.
     * renderTooltips pairs each icon with the same Y as renderConteudo, and that pairing must be
     * kept in both places.
     */
    private final int ICONS2_Y = 155; // Linha mais baixa
    private final int ICONS3_Y = 152; // Linha mais baixa

    // Configurações dos textos
    private final int INFO1_Y = 10;   // Bem próximo do topo
    private final int INFO1_X = 22;   // Alinhado à esquerda
    private final int INFO2_Y = 65;   // Meio
    private final int INFO2_X = 22;   // Alinhado à esquerda
    private final int INFO3_Y = 85;   // Meio
    private final int INFO3_X = 160;   // Alinhado à direita
    private final int INFO4_Y = 135;
    private final int INFO4_X = 160;   // Alinhado à direita
    private final int NAME_Y = 2;
    private final int NAME_X = 180;
    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 170;
    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;
    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    // Cores
    private final int COR_PARTE1 = 0x806940; // Cor da primeira parte (#806940)
    private final int COR_PARTE2 = 0x216623; // Cor da segunda parte (#216623)

    public AmazonFaunaPage21(BioPediaMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // 256 by 192 is the unscaled background size: m_7286_ multiplies these by
        // ESCALA_BACKGROUND for centering and draws TEXTURE at this size inside the scaled pose.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // The parent's m_7856_ runs first, and the navigation buttons are added after it.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Both the f_96541_ and f_96541_.f_91074_ references are checked, so a press with either
        // one null turns the page silently. The sound plays at volume and pitch 1.0.
        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Botão voltar (canto inferior esquerdo)
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;

        // Botão avançar (canto inferior direito)
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Botão voltar
        botaoVoltar = new ImageButton(
                voltarX, voltarY,
                18, 10,
                0, 0,
                13,
                BOTAO_VOLTAR_TEXTURE,
                53, 32,
                button -> {
                    playPageTurnSound(); // Som de virar página
                    voltarParaAmazon();
                },
                Component.m_237119_()
        ) {
            // The empty m_7435_ override keeps the parent's version from running. The click is
            // heard only through playPageTurnSound in the press handler.
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Som já está no clique
            }
        };

        // Botão avançar
        botaoAvancar = new ImageButton(
                avancarX, avancarY,
                18, 10,
                21, 0,
                13,
                BOTAO_AVANCAR_TEXTURE,
                53, 32,
                button -> {
                    playPageTurnSound(); // Som de virar página
                    avancarParaPagina2();
                },
                Component.m_237119_()
        ) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Som já está no clique
            }
        };

        // Both buttons are rebuilt and passed to m_142416_ on every m_7856_ call, and the fields
        // hold only the latest instances.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    /**
     * Only f_96541_ is checked here; f_96541_.f_91074_ is dereferenced directly for the inventory
     * argument. The new page gets this screen's f_97732_ and f_96539_, so the menu and title carry
     * across pages.
     */
    private void voltarParaAmazon() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(new AmazonFaunaPage20(this.f_97732_, f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    /**
     * Goes to AmazonFaunaPage22 in the same way that voltarParaAmazon goes to page 20.
     */
    private void avancarParaPagina2() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(new AmazonFaunaPage22(this.f_97732_, f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // With the 256 by 192 base, (int)(256 * 1.1f) is 281 and (int)(192 * 1.1f) is 211. If
        // f_96543_ is 481, then x = (481 - 281) / 2 = 100, which centers the scaled background.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);
        x = (this.f_96543_ - scaledWidth) / 2;
        y = (this.f_96544_ - scaledHeight) / 2;
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(1.1f, 1.1f, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        // The pop happens before renderConteudo, so content offsets are in unscaled pixels from
        // the corner. IMAGEM_X 155 lands at x + 155, while background pixel 155 sits at about x +
        // 170.5.
        guiGraphics.m_280168_().m_85849_();
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {

        Component NOME = Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.nome");
        Component ESPECIE = Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.especie");
        Component DIETA = Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.dieta");
        Component TEMPERAMENTO = Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.temperamento");
        Component SKIN = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component TAME = Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.tame");

        // Informações nas bordas
        Component INFO1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.info1");
        Component INFO2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.info2");
        Component INFO3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.info3");
        Component INFO4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.info4");

        // Renderizar imagem
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS2_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, ICONS3_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Renderizar Textos
        renderTexto(guiGraphics, NOME, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, ESPECIE, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);
        renderTituloDuasCores(guiGraphics, DIETA, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, TEMPERAMENTO, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);
        // TAME is drawn at scale 0.5 with a wrap width of 50. renderTextoQuebrado turns that into
        // 100 unscaled font units, which take about 50 screen pixels.
        renderTextoQuebrado(guiGraphics, TAME, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);
        // Renderizar informações com escala MENOR
        renderTextoQuebrado(guiGraphics, INFO1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, INFO2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, INFO3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, INFO4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);

        // Renderizar Textos skin
        renderTexto(guiGraphics, SKIN, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);

    }

    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        // indexOf finds the first colon, so any later colons stay in the second part.
        int indiceDivisao = textoCompleto.indexOf(":");

        // Without a colon the whole text is drawn in COR_PARTE1, the same as a plain renderTexto
        // call.
        if (indiceDivisao == -1) {
            // Se não encontrou o ":", renderizar com cor padrão
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Renderizar parte 1 com cor 1
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1); // Inclui o ":"
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        // Renderizar parte 2 com cor 2
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // Calcular a posição X para a segunda parte baseada na largura da primeira
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();

        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);

        // The image is placed at the translated origin without scaling. largura and altura are
        // passed both as the drawn size and as the texture dimensions, starting at texture
        // coordinate 0,0.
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

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Calcular a largura máxima ajustada considerando a escala
        int larguraAjustada = (int)(larguraMaxima / escala);

        guiGraphics.m_280554_(f_96547_, texto, 0, 0, larguraAjustada, cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ is called first, before the parent's m_88315_, so everything after it draws
        // over what it produces.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // Tooltips are drawn last in this method, after the parent's m_88315_ returns, so they are
        // painted over the page. They rely on the x and y that m_7286_ last stored.
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * The empty body means the parent's m_280003_ never runs for this page.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }

    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Tooltip para ícone 1
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.icon1.tooltip"),
                    mouseX, mouseY);
        }

        // Tooltip para ícone 2
        else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.icon2.tooltip"),
                    mouseX, mouseY);
        }

        // Tooltip para ícone 3
        else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.icon3.tooltip"),
                    mouseX, mouseY);
        }

        // Tooltip para ícone 4 (linha de baixo)
        else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS2_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.icon4.tooltip"),
                    mouseX, mouseY);
        }

        // Tooltip para ícone 5 (linha de baixo)
        else if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS3_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna21.icon5.tooltip"),
                    mouseX, mouseY);
        }
    }

    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = x + iconX;
        int iconScreenY = y + iconY;

        // The bounds are inclusive at both ends, so each hit area is 13 by 13 pixels for a
        // 12-pixel icon. Icon 1 at x + 22 covers x + 22 to x + 34, and icon 2 starts at x + 35.
        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
