/*
 * Renders one fixed page of the BioPedia book as a container screen: a scaled background, a header
 * tag, three animal images, a row of seven hover icons, translated texts and two arrow buttons
 * that switch to AmazonFaunaPage or AmazonFaunaPage3. Each frame m_7286_ recomputes the page
 * origin into x and y, draws the background, then calls renderConteudo, whose helpers
 * renderImagem, renderTexto, renderTextoQuebrado and renderTituloDuasCores all add that origin to
 * their own offsets. m_88315_ runs m_280273_, then the superclass pass, and finally
 * renderTooltips, which reads the same x and y to hit-test the icons. The buttons are built in
 * m_7856_ from f_97735_ and f_97736_, not from x and y.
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

public class AmazonFaunaPage2 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    /**
     * Both button textures name the same sheet; the two buttons differ only by the u offset passed
     * in criarBotoesNavegacao.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/brocket_deer/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/brocket_deer/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/brocket_deer/fauna3.png");
    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/brocket_deer/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/brocket_deer/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/brocket_deer/icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/brocket_deer/icon4.png");
    private static final ResourceLocation ICON5 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/brocket_deer/icon5.png");
    private static final ResourceLocation ICON6 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/brocket_deer/icon6.png");
    private static final ResourceLocation ICON7 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/brocket_deer/icon7.png");
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;
    /**
     * Page origin in screen pixels, written by m_7286_ each frame and read by every draw helper
     * and by isMouseOverIcon; both stay 0 until m_7286_ first runs.
     */
    private int x, y;
    /**
     * Scales only the background: 256×192 becomes (int)281.6 = 281 by (int)211.2 = 211, while the
     * content offsets below are added to the origin unscaled.
     */
    private final float ESCALA_BACKGROUND = 1.1f;
    
    // Posicionamentos personalizáveis (em pixels, a partir do canto esquerdo)
    private final int ESQUERDA_X = 22;      // Alinhamento à esquerda
    private final int DIREITA_X = 160;      // Alinhamento à direita
    
    private final int SKIN_Y = 115; // Altura do texto skin
    private final int NAMETAG_Y = 140;
    private final int TAG_LARGURA = 102;   // Largura da tag
    private final int TAG_ALTURA = 42;   // Altura da tag
    /**
     * Negative, so the tag is drawn 5 pixels above the page origin.
     */
    private final int TAG_Y = -5;  // Distância do topo
    private final int TAG_X = 160;  // Distância da esquerda
    private final int TAME_Y = 40;  // Distância do topo
    private final int TAME_X = 215;  // Distância da esquerda
    private final int IMAGEM2_LARGURA = 70;   // Largura da imagem
    private final int IMAGEM2_ALTURA = 70;   // Altura da imagem
    private final int IMAGEM2_Y = 23;  // Distância do topo
    private final int IMAGEM2_X = 35;  // Distância da esquerda
    private final int IMAGEM_LARGURA = 80;   // Largura da imagem
    private final int IMAGEM_ALTURA = 80;   // Altura da imagem
    private final int IMAGEM_Y = 30;  // Distância do topo
    private final int IMAGEM_X = 145;  // Distância da esquerda
    private final int IMAGEM3_LARGURA = 105;   // Largura da imagem
    private final int IMAGEM3_ALTURA = 53;   // Altura da imagem
    private final int IMAGEM3_Y = 120;  // Distância do topo
    private final int IMAGEM3_X = 160;  // Distância da esquerda
    /**
     * Icons are 16 pixels wide but their x values step by 12, so neighbours overlap by 4 pixels;
     * renderTooltips decides which one wins there.
     */
    private final int ICONS_TAMANHO = 16;
    private final int ICONS_Y = 122;
    private final int ICONS_X = 18;
    private final int ICONS2_X = 30;
    private final int ICONS3_X = 42;
    private final int ICONS4_X = 54;
    private final int ICONS5_X = 66;
    private final int ICONS6_X = 78;
    private final int ICONS7_X = 90;
    private final int INFO1_Y = 10;
    private final int INFO1_X = 22;
    private final int INFO2_Y = 85;
    private final int INFO2_X = 22;
    private final int INFO3_Y = 105;
    private final int INFO3_X = 160;
    private final int INFO4_Y = 135;
    private final int INFO4_X = 160;
    private final int NAME_Y = 2;
    private final int NAME_X = 180;
    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 185;
    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;
    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;
    
    // Cores personalizadas
    private final int COR_PARTE1 = 0x806940; // Cor da primeira parte (806940)
    private final int COR_PARTE2 = 0x216623; // Cor da segunda parte (216623)
    
    public AmazonFaunaPage2(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These two sizes are read back in m_7286_ as the unscaled background size and as the
        // region copied from TEXTURE.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }
    
    @Override
    protected void m_7856_() {
        super.m_7856_();
        // criarBotoesNavegacao places the buttons from f_97735_ and f_97736_ as they stand after
        // the superclass call, and adds a new pair each time this method runs.
        criarBotoesNavegacao();
    }
    
    private void playPageTurnSound() {
        // Both f_96541_ and its f_91074_ are checked, so the sound is skipped rather than throwing
        // when either is null.
        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }
    
    private void criarBotoesNavegacao() {
        // Both arrows sit 161 pixels down; the back one is 6 pixels from the left, and the forward
        // one at 232 ends at 232 + 18 = 250, leaving 6 pixels to the right edge of a 256-wide
        // page.
        int voltarX = f_97735_ + 6;
        int voltarY = f_97736_ + 161;
        int avancarX = f_97735_ + 232;
        int avancarY = f_97736_ + 161;
        
        // Both buttons are 18×10 and read the same 53×32 sheet; the back sprite starts at u 0, the
        // forward one at u 21, and 13 is the vertical step to the alternate sprite.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Não reproduzir o som padrão
            }
        };
        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, BOTAO_AVANCAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Não reproduzir o som padrão
            }
        };
        
        m_142416_(botaoVoltar);
        m_142416_(botaoAvancar);
    }
    
    private void voltarParaAmazon() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(new AmazonFaunaPage(f_97732_, f_96541_.f_91074_.m_150109_(), f_96539_));
        }
    }
    
    private void avancarParaPagina2() {
        if (f_96541_ != null) {
            // Opens AmazonFaunaPage3 with this page's f_97732_ and f_96539_, just as
            // voltarParaAmazon does for AmazonFaunaPage.
            f_96541_.m_91152_(new AmazonFaunaPage3(f_97732_, f_96541_.f_91074_.m_150109_(), f_96539_));
        }
    }
    
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Worked example: (int)(256 × 1.1) = 281 and (int)(192 × 1.1) = 211, with the fractions
        // dropped.
        int scaledWidth = (int) (f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int) (f_97727_ * ESCALA_BACKGROUND);
        // Centres the scaled background: on a 480-wide f_96543_, x = (480 - 281) / 2 = 99 with
        // integer division.
        this.x = (f_96543_ - scaledWidth) / 2;
        this.y = (f_96544_ - scaledHeight) / 2;
        
        // The scale set here is closed again by m_85849_ before renderConteudo, so only the
        // background is enlarged and the content keeps its own scale.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        
        // Drawn at 0,0 because the origin is already applied above; the source region is the full
        // f_97726_ × f_97727_.
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);
        
        guiGraphics.m_280168_().m_85849_();
        
        // Runs after the background so all content is drawn on top of it.
        renderConteudo(guiGraphics);
    }
    
    private void renderConteudo(GuiGraphics guiGraphics) {
        // Textos traduzidos
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.info4");

        
        // Imagens e ícones
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        // Draw order is back to front: after the tag come the animal images and icons, and text
        // goes last so it lies over any image it crosses.
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);
        
        // Every icon shares ICONS_Y; only the x differs, and the same x values are reused by
        // renderTooltips for hit-testing.
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON6, ICONS6_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON7, ICONS7_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        
        // Nome (fonte 0.8) e espécie (fonte 0.5)
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);
        
        // Dieta e temperamento em duas cores, seguidos dos textos com quebra de linha
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);
        // Wrap widths are in on-screen pixels; renderTextoQuebrado divides them by the scale, so
        // tame gets 50 / 0.5 = 100 font units per line.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);
        
        // Skin e Tag (fontes 0.8) - alinhados na ESQUERDA
        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);
    }
    
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // Dividir o texto em duas partes (até os dois pontos e depois)
        String textoCompleto = texto.getString();
        // Only the first colon splits the text; any later colons stay in the second part.
        int indiceDivisao = textoCompleto.indexOf(":");
        
        // Se não houver dois pontos, use uma cor única
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }
        
        guiGraphics.m_280168_().m_85836_();
        // Both parts share one transform, so the width measured for part 1 in font units is the
        // right x for part 2 after scaling.
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        
        // Primeira parte (até os dois pontos)
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));
        
        // Segunda parte (depois dos dois pontos)
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));
        
        // Renderiza as duas partes com cores diferentes
        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);
        
        guiGraphics.m_280168_().m_85849_();
    }
    
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // Largura and altura serve as both the drawn size and the texture size, so the whole image
        // file is fitted to the box whatever its pixel size.
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }
    
    /**
     * The origin offset is applied before the scale, so x and y stay in unscaled pixels and only
     * the glyph size changes, anchored at the text's top-left corner.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }
    
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // The wrap width is divided by escala because it is measured before the scale shrinks the
        // text: 100 at 0.6 gives (int)166.67 = 166 font units, which draw about 100 pixels wide.
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }
    
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: m_280273_ first, then the superclass pass, then tooltips last so they are
        // drawn above everything else.
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }
    
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Não renderizar o texto do título padrão
    }
    
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The else-if chain shows at most one tooltip and prefers the leftmost icon: at offset 32
        // the mouse is inside icon 1 (18 to 34) and icon 2 (30 to 46), so icon 1's text is shown.
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.icon1.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.icon2.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.icon3.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.icon4.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.icon5.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS6_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.icon6.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS7_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna2.icon7.tooltip"), mouseX, mouseY);
        }
    }
    
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;
        // Bounds are inclusive on both ends, giving a 17×17 hit area for a 16-pixel icon, measured
        // from this.x and this.y of the latest m_7286_ call.
        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
               mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
