/*
 * Shows one Amazon fauna page of a book-style screen: setup adds back and forward image buttons
 * that play a page sound and open another page screen, and each frame draws a background scaled by
 * 1.1, then images, icons, translated text and tooltips for two icons. m_7286_ centres the scaled
 * background and stores its corner in x and y. Every content helper and the icon hit test add
 * their offsets to that corner, so they rely on m_7286_ having set it. Text goes through helpers
 * that scale around the target point, wrap to a width, or split a heading at its first colon into
 * two colours.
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

public class AmazonFaunaPage23 extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/garca/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/garca/fauna2.png");
    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/garca/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/garca/icon2.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Corner of the scaled background on screen, rewritten in every m_7286_ call and read by all
     * drawing helpers and isMouseOverIcon; both are 0 until the first background draw.
     */
    private int x, y;
    /**
     * Applied only to the background; the offsets below are added to x and y without this factor.
     */
    private final float ESCALA_BACKGROUND = 1.1f;
    private final int ESQUERDA_X = 22, DIREITA_X = 160, SKIN_Y = 130, NAMETAG_Y = 150;
    /**
     * TAG_Y is negative, so the tag image starts 5 pixels above the background's corner.
     */
    private final int TAG_LARGURA = 102, TAG_ALTURA = 42, TAG_Y = -5, TAG_X = 160, TAME_Y = 40, TAME_X = 215;
    private final int IMAGEM2_LARGURA = 50, IMAGEM2_ALTURA = 50, IMAGEM2_Y = 35, IMAGEM2_X = 35;
    private final int IMAGEM_LARGURA = 60, IMAGEM_ALTURA = 60, IMAGEM_Y = 40, IMAGEM_X = 180;
    /**
     * ICONS_TAMANHO is both the drawn size of each icon and the size of its tooltip hit box; the
     * second icon sits 12 pixels right of the first, so the two boxes never overlap.
     */
    private final int ICONS_TAMANHO = 10, ICONS_Y = 136, ICONS_X = 22, ICONS2_X = 34;
    private final int INFO1_Y = 10, INFO1_X = 22;
    private final int INFO2_Y = 85, INFO2_X = 22;
    private final int INFO3_Y = 105, INFO3_X = 160;
    private final int INFO4_Y = 135, INFO4_X = 160;
    private final int NAME_Y = 2, NAME_X = 180;
    private final int ESPECIE_Y = 13, ESPECIE_X = 185;
    private final int DIETA_Y = 20, DIETA_X = 170;
    private final int TEMPERAMENTO_Y = 27, TEMPERAMENTO_X = 170;
    /**
     * The two text colours: headings and body text use COR_PARTE1, while the name, the species and
     * the part after a colon use COR_PARTE2.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonFaunaPage23(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These two values are the width and height of the background region drawn in m_7286_ and
        // the base for its 1.1 scaling.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        // moves the default title label off screen
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // The parent's version runs first, and only then are the navigation buttons built and
        // added.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Both references are checked because the sound is played through the player; with either
        // one null, the click gives no sound but still changes page.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Button positions come from f_97735_ and f_97736_, not from x and y, which are worked out
        // separately from the scaled size in m_7286_.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Both buttons are 18 by 10 and use the same 53 by 32 sheet with 13 as the vertical offset
        // argument; they differ only in the horizontal start, 0 for back and 21 for forward.
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32, (button) -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // Left empty, so whatever the parent does with the SoundManager is skipped, and the
            // click handler's playPageTurnSound is the only sound these buttons trigger.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        this.botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13,
                BOTAO_AVANCAR_TEXTURE, 53, 32, (button) -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        this.m_142416_(this.botaoVoltar);
        this.m_142416_(this.botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // The new page gets the same menu and title and the inventory of the current player.
            this.f_96541_.m_91152_(new AmazonFaunaPage22(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage23(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Example: 256 times 1.1 is 281.6, cut to 281, and 192 times 1.1 is 211.2, cut to 211; if
        // f_96543_ is 481, x becomes (481 - 281) / 2 = 100.
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // The shift and the 1.1 scale sit between a matching save and restore, so content drawn
        // afterwards uses x and y but is not scaled.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x, this.y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Called after the background so that images and text appear over it.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna23.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna23.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna23.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna23.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna23.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna23.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna23.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna23.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna23.info4");

        // Images are drawn before any text so the text is never hidden by them.
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);

        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);
    }

    // Draws the text up to and including the first ':' in one color and the rest in another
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
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // The second part starts exactly where the first ends; the width is measured in the scaled
        // space, so it lines up at any escala.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        // The box size is also passed as the texture size, so the whole image file is fitted into
        // the largura by altura box.
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // The wrap width is divided by escala because wrapping happens after scaling: 100 at 0.6
        // gives 166 font units, which appear about 100 pixels wide, and 40 at 0.5 gives 80.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: m_280273_ draws first, then the parent's rendering, and tooltips come
        // last so they appear on top of everything.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {}

    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The else-if shows at most one tooltip per frame, and the first icon is checked first.
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna23.icon1.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.brazilian_expansion.amazon.fauna23.icon2.tooltip"), mouseX, mouseY);
        }
    }

    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;
        // Both bounds are inclusive, so each hit box is 11 by 11 pixels. Example: with x 100 and y
        // 50, the first icon answers for mouseX 122 to 132 and mouseY 186 to 196.
        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
