/*
 * Draws one fixed fauna page of an in-game book screen: a scaled background, a set of pictures and
 * icons, translated text blocks and hover tooltips, plus back and forward buttons that swap to
 * AmazonScreen or AmazonFaunaPage2. m_7286_ computes the page origin into the fields x and y.
 * Every draw helper and the icon hit test then position themselves relative to that stored origin.
 * The buttons are the exception and use f_97735_ and f_97736_ instead. Each helper wraps its
 * drawing in a pose push and pop, so a translation or scale set for one element never carries into
 * the next.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Fauna;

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

public class AmazonFaunaPage extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/capybara/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/capybara/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/capybara/fauna3.png");
    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/capybara/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/capybara/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/capybara/icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/capybara/icon4.png");
    private static final ResourceLocation ICON5 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/capybara/icon5.png");
    private static final ResourceLocation ICON6 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/capybara/icon6.png");
    private static final ResourceLocation ICON7 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/capybara/icon7.png");
    
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;
    /**
     * Page origin in screen pixels, rewritten by every m_7286_ call and read by all content
     * helpers and isMouseOverIcon; both stay 0 until m_7286_ first runs.
     */
    private int x;
    private int y;
    /**
     * Scales only the background; content offsets are not multiplied by it, so DIREITA_X 160 lands
     * at x+160 while background pixel 160 sits near x+176.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;
    
    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * Negative, so the tag picture starts 5 pixels above the page origin.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = 160;
    
    private final int IMAGEM_LARGURA = 70;
    private final int IMAGEM_ALTURA = 70;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 150;
    
    private final int TAME_Y = 40;
    private final int TAME_X = 215;
    private final int IMAGEM2_LARGURA = 70;
    private final int IMAGEM2_ALTURA = 50;
    private final int IMAGEM2_Y = 130;
    private final int IMAGEM2_X = 190;
    
    private final int IMAGEM3_LARGURA = 80;
    private final int IMAGEM3_ALTURA = 48;
    private final int IMAGEM3_Y = 40;
    private final int IMAGEM3_X = 25;
    
    private final int ICONS_TAMANHO = 16;
    private final int ICONS_Y = 122;
    /**
     * Six icons sit in a row at x 22, 38, 54, 70, 86 and 102, each 16 pixels after the last with
     * no gap.
     */
    private final int ICONS_X = ESQUERDA_X;
    private final int ICONS2_X = ESQUERDA_X + ICONS_TAMANHO;
    private final int ICONS3_X = ESQUERDA_X + ICONS_TAMANHO * 2;
    private final int ICONS4_X = ESQUERDA_X + ICONS_TAMANHO * 3;
    private final int ICONS5_X = ESQUERDA_X + ICONS_TAMANHO * 4;
    private final int ICONS6_X = ESQUERDA_X + ICONS_TAMANHO * 5;
    /**
     * The seventh icon starts a second row at 122+16+8 = 146, leaving an 8-pixel gap below the
     * first row, back at the left edge.
     */
    private final int ICONS7_Y = ICONS_Y + ICONS_TAMANHO + 8;
    private final int ICONS7_X = ESQUERDA_X ;
    
    private final int INFO1_Y = 10;
    private final int INFO1_X = ESQUERDA_X;
    
    private final int INFO2_Y = 85;
    private final int INFO2_X = ESQUERDA_X;
    
    private final int INFO3_Y = 105;
    private final int INFO3_X = DIREITA_X;
    
    private final int INFO4_Y = 135;
    private final int INFO4_X = DIREITA_X;
    
    private final int NAME_Y = 2;
    private final int NAME_X = 190;
    
    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 170;
    
    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    /**
     * Two 24-bit RGB text colours; PARTE1 is the body colour and PARTE2 the highlight used for the
     * name, species and the value half of two-colour titles.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623; 
    
    public AmazonFaunaPage(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // m_7286_ uses these two values as the unscaled background size and as the region read
        // from TEXTURE.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // criarBotoesNavegacao runs after the superclass call and reads f_97735_ and f_97736_ at
        // that moment, so the buttons take whatever values those hold then.
        super.m_7856_();
        criarBotoesNavegacao();
    }
    
    private void playPageTurnSound() {
        // Does nothing when either f_96541_ or its f_91074_ is null; otherwise plays
        // SoundEvents.f_11713_ with 1.0 for both float arguments.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }
    
    private void criarBotoesNavegacao() {
        // Buttons are placed from f_97735_ and f_97736_, not from the x and y fields, so they do
        // not follow the 1.1 background scale; back sits 6 pixels in and forward 232 pixels in, on
        // the same row.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ +161;

        int avancarX = this.f_97735_ + 232;
        int avancarY = voltarY;

        // Both buttons are 18x10 and read from the same 53x32 sheet, back at u 0 and forward at u
        // 21, with 13 as the vertical step to the sprite's alternate state.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()) {
            // Empty body ignores its SoundManager argument; the press handler plays the page sound
            // itself before switching screens.
            @Override
            public void m_7435_(SoundManager soundManager) {}
        };

        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, BOTAO_AVANCAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {}
        };

        // Both buttons must be registered here to be drawn and clickable; creating them alone adds
        // nothing to the screen.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }
    
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Passes the same f_97732_ and f_96539_ plus the player's inventory to the new screen,
            // so the menu object is carried along; nothing happens when f_96541_ is null.
            this.f_96541_.m_91152_(new AmazonScreen(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));        }
    }
    
    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage2(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));        }
    }
    
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // With f_97726_ 256 and f_97727_ 192 this gives (int)281.6 = 281 by (int)211.2 = 211; if
        // f_96543_ were 481, x would be (481-281)/2 = 100.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);
        x = (this.f_96543_ - scaledWidth) / 2;
        y = (this.f_96544_ - scaledHeight) / 2;

        // The translate and scale apply only between push and pop, so the background alone is
        // enlarged and drawn from (0,0) of its own space.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();
        // Called after the pop and after x and y are stored, so content uses this frame's origin
        // and is not enlarged by ESCALA_BACKGROUND.
        renderConteudo(guiGraphics);
    }
    
    /**
     * Pictures and icons are drawn before any text, so text that overlaps them, such as the name
     * at (190,2) inside the tag picture spanning 160..262 by -5..37, appears on top.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.dieta"); 
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.info4");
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
        renderImagem(guiGraphics, ICON7, ICONS7_X, ICONS7_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);
        // The tame text wraps within 50 pixels, narrow enough to stay in the column right of the
        // first picture at x 215.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);
        // The literal 22 equals ESQUERDA_X, aligning these labels with the left column and the
        // icon rows.
        renderTexto(guiGraphics, skin, 22, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, 22, NAMETAG_Y, COR_PARTE1, 0.8f);
    }
    
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        
        // Splits at the first colon only; without one the whole text is drawn in COR_PARTE1
        // through renderTexto and no second colour appears.
        int indiceDivisao = textoCompleto.indexOf(":");
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }
        
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The colon stays in the first part; for "Diet: Plants" parte1 is "Diet:" and parte2 is "
        // Plants", and a trailing colon leaves parte2 empty.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));
        
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        
        // Width is measured in unscaled font units and used inside the already scaled pose, so
        // part two starts exactly where part one ends at any escala.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);
        
        guiGraphics.m_280168_().m_85849_();
    }
    
    /**
     * Passing largura and altura as both the drawn size and the texture size maps the whole image
     * onto the box, so each image is drawn at exactly the given size.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }
    
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        // Translate comes before scale, so the position is in unscaled page pixels while only the
        // glyphs shrink or grow by escala.
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }
    
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // The limit is divided by escala because it is applied inside the scaled pose; 100 at 0.6
        // gives (int)166.67 = 166 font units, about 99.6 page pixels once scaled.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs first and the tooltips run last, so tooltips are drawn above the page,
        // buttons and everything else.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }
    
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
    
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Checks run in icon order and stop at the first hit, so at most one tooltip is drawn per
        // frame.
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna.icon1.tooltip"), mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna.icon2.tooltip"), mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna.icon3.tooltip"), mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna.icon4.tooltip"), mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna.icon5.tooltip"), mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS6_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna.icon6.tooltip"), mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS7_X, ICONS7_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna.icon7.tooltip"), mouseX, mouseY);
        }
    }
    
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        // Adds the same origin offsets renderImagem uses, so the hit area matches the drawn icon;
        // before m_7286_ first runs, x and y are 0 and the areas sit relative to the screen
        // corner.
        int iconScreenX = x + iconX;
        int iconScreenY = y + iconY;
        // Upper bounds are exclusive, so the hit area is 16x16. Neighbouring icons do not share a
        // pixel column.
        return mouseX >= iconScreenX && mouseX < iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY < iconScreenY + ICONS_TAMANHO;
    }
}
