/*
 * Draws one page of a paged book screen and handles moving to the pages around it. m_7286_ draws a
 * background scaled by 1.1 and records the page origin in x and y. renderConteudo then places
 * images, a row of icons and localized text at fixed offsets from that origin, and renderTooltips
 * uses the same origin to find which icon is under the mouse. The buttons built in m_7856_ replace
 * this screen. Forward goes to AmazonFaunaPage15. Back goes to AmazonFaunaPage13, or to
 * AmazonLegendFaunaPage when a flag is set on the player's BIOPEDIA stack.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Fauna;

import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends.AmazonLegendFaunaPage;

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

/**
 * The BioPediaMenu given here is passed on unchanged through f_97732_ to whichever page a button
 * opens, together with the player's m_150109_() and this screen's f_96539_.
 */
public class AmazonFaunaPage14 extends AbstractContainerScreen<BioPediaMenu> {

    /**
     * Drawn once per frame in m_7286_ at the f_97726_ by f_97727_ size set in the constructor.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    private static final ResourceLocation TAG =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag.png");

    /**
     * Both button fields name the same sheet; the two buttons differ only in the horizontal
     * texture offset passed to ImageButton.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    /**
     * Each image and ICON constant is drawn once per frame by renderImagem, stretched to the width
     * and height paired with it in renderConteudo.
     */
    private static final ResourceLocation ANIMAL_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/fauna2.png");

    private static final ResourceLocation ANIMAL_IMAGE3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/fauna3.png");

    private static final ResourceLocation ICON =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/icon1.png");
    private static final ResourceLocation ICON2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/icon2.png");
    private static final ResourceLocation ICON3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/icon3.png");
    private static final ResourceLocation ICON4 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/icon4.png");
    private static final ResourceLocation ICON5 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/icon5.png");
    private static final ResourceLocation ICON6 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/icon6.png");
    private static final ResourceLocation ICON7 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/icon7.png");
    private static final ResourceLocation ICON8 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/icon8.png");
    private static final ResourceLocation ICON9 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/iguana/icon9.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Page origin, assigned only in m_7286_ and 0 until it first runs; every draw helper and
     * isMouseOverIcon add their offsets to it.
     */
    private int x, y;
    /**
     * Applies only to the background; content offsets are not multiplied by it.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;

    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * Negative, so the tag image starts 5 units above the page origin.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = 160;

    private final int IMAGEM_LARGURA = 98;
    private final int IMAGEM_ALTURA = 37;
    private final int IMAGEM_Y = 100;
    private final int IMAGEM_X = 160;

    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    private final int IMAGEM2_LARGURA = 100;
    private final int IMAGEM2_ALTURA = 27;
    private final int IMAGEM2_Y = 45;
    private final int IMAGEM2_X = 25;

    private final int IMAGEM3_LARGURA = 40;
    private final int IMAGEM3_ALTURA = 54;
    private final int IMAGEM3_Y = 40;
    private final int IMAGEM3_X = 160;

    /**
     * The first eight icons sit 13 apart on ICONS_Y while each is 12 wide, which leaves the
     * inclusive hover ranges in isMouseOverIcon without overlap.
     */
    private final int ICONS_TAMANHO = 12;
    private final int ICONS_Y = 122;
    private final int ICONS_X = 22;

    private final int ICONS2_X = 35;

    private final int ICONS3_X = 48;

    private final int ICONS4_X = 61;

    private final int ICONS5_X = 74;

    private final int ICONS6_X = 87;

    private final int ICONS7_X = 100;

    private final int ICONS8_X = 113;

    /**
     * The ninth icon starts a second row, 25 below the first, at the same x as ICON.
     */
    private final int ICONS9_Y = 147;
    private final int ICONS9_X = 22;

    private final int INFO1_Y = 10;
    private final int INFO1_X = 22;

    private final int INFO2_Y = 75;
    private final int INFO2_X = 22;

    private final int INFO3_Y = 137;
    private final int INFO3_X = 160;

    private final int INFO4_Y = 135;
    private final int INFO4_X = 160;

    private final int NAME_Y = 2;
    private final int NAME_X = 195;

    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 190;

    private final int DIETA_Y = 20;
    private final int DIETA_X = 170;

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 170;

    /**
     * COR_PARTE1 colors body text and the part of a title up to its ':'; COR_PARTE2 colors the
     * name, the species and the part after the ':'.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonFaunaPage14(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);

        // m_7286_ reads these two values both as the background draw size and as the base of its
        // scaled size.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    /**
     * Called from both button handlers before the screen is replaced, and does nothing when
     * f_96541_ or its f_91074_ is null.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_7856_() {
        // criarBotoesNavegacao runs after super.m_7856_() and builds new buttons from whatever
        // f_97735_ and f_97736_ hold at that moment.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void criarBotoesNavegacao() {
        // Buttons are placed from f_97735_ and f_97736_, not from the x and y origin the content
        // uses. The forward button at +232 is 18 wide, so it ends at +250, inside the 256 width.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Each button is 18 by 10 on a 53 by 32 sheet with 13 as the texture y step. The back
        // button reads from u=0, the forward one from u=21.
        botaoVoltar = new ImageButton(
                voltarX, voltarY,
                18, 10,
                0, 0, 13,
                BOTAO_VOLTAR_TEXTURE,
                53, 32,
                button -> {
                    // The sound plays first, so it is heard even when voltarParaAmazon finds no
                    // book and leaves the screen as it is.
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()
        ) {
            // Silences the default click; the page-turn sound is played instead
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        botaoAvancar = new ImageButton(
                avancarX, avancarY,
                18, 10,
                21, 0, 13,
                BOTAO_AVANCAR_TEXTURE,
                53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()
        ) {
            // Silences the default click; the page-turn sound is played instead
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // m_142416_ registers each new button with the screen, which is how the button is drawn
        // and receives clicks.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    /**
     * Chooses the previous page from the first BIOPEDIA stack found on the player.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            Player player = this.f_96541_.f_91074_;
            ItemStack livro = encontrarLivroNoInventario(player);

            // With no BIOPEDIA anywhere, nothing happens and this page stays open.
            if (livro != null) {
                CompoundTag tag = livro.m_41783_();
                // A stack with no tag counts the same as one whose "piranha_corrupted_docie"
                // boolean is false, so it leads to AmazonFaunaPage13.
                boolean temManuscritoEspecial = tag != null && tag.m_128471_("piranha_corrupted_docie");

                if (temManuscritoEspecial) {
                    this.f_96541_.m_91152_(new AmazonLegendFaunaPage(this.f_97732_,
                            this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
                } else {
                    this.f_96541_.m_91152_(new AmazonFaunaPage13(this.f_97732_,
                            this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
                }
            }
        }
    }

    /**
     * The main-hand stack is checked first, then the off-hand one, then each stack of the
     * f_35974_ list in order. The first BIOPEDIA found is returned, or null if there is none.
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

    /**
     * Unlike the back button, this ignores the book and always opens AmazonFaunaPage15 when
     * f_96541_ is present.
     */
    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage15(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // With 256 and 192, the scaled size is (int) 281.6 = 281 by (int) 211.2 = 211.
        int scaledWidth = (int) (this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int) (this.f_97727_ * ESCALA_BACKGROUND);

        // Centers the scaled size. For example, f_96543_ = 480 gives x = (480 - 281) / 2 = 99.
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // The m_85836_ and m_85849_ pair encloses the m_252880_ and m_85841_ calls, so the 1.1
        // factor given to m_85841_ is used only for this one background draw.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x, this.y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0F);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Called after m_85849_, so content is offset by x and y but not scaled by 1.1. A content
        // x of 160 therefore sits 160 from the origin, not 176.
        renderConteudo(guiGraphics);
    }

    /**
     * Resolves the translation keys fresh on every frame. The skin and tag labels use keys shared
     * with other fauna pages, and the other keys are specific to fauna14.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.info4");

        // All images are drawn before any text, so text drawn later in the frame comes after the
        // pictures.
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
        renderImagem(guiGraphics, ICON7, ICONS7_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON8, ICONS8_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON9, ICONS9_X, ICONS9_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);

        // Dieta and temperamento go through the two-color path, so a ':' in their translated text
        // decides where the color changes.
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);

        // The wrap widths are given before scaling, so tame wraps inside 50 at scale 0.5.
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
        // getString flattens the component, so any styling it carried is replaced by the two
        // literal colored parts built below.
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        // Text with no ':' is drawn whole in COR_PARTE1 through renderTexto, at the same position
        // and scale.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);

        // indexOf finds only the first ':'. For "Dieta: Folhas", the index is 5, parte1 is
        // "Dieta:" and parte2 is " Folhas", leading space included.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // The width is measured in the same scaled frame the text is drawn in, so parte2 starts
        // right where parte1 ends at any escala.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * The width and height are passed twice, as the drawn size and as the texture size, with zero
     * offsets, so the whole file fills the given rectangle.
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
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);
        // The wrap width is divided by escala. info1 at 0.6 passes (int)(100 / 0.6) = 166, and
        // tame at 0.5 passes 100.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs before super, and tooltips run after it, so tooltips come last in each
        // frame.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    // Suppresses the default title and inventory labels
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * The else-if chain shows at most one tooltip per frame. The first icon in this order that
     * contains the mouse wins, and no icon means no tooltip.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.icon1.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.icon2.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.icon3.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.icon4.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.icon5.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS6_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.icon6.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS7_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.icon7.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS8_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.icon8.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS9_X, ICONS9_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna14.icon9.tooltip"), mouseX, mouseY);
        }
    }

    /**
     * Uses the origin from the most recent m_7286_, so the hover areas move with the page when it
     * is recentered.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;

        // Both bounds are inclusive, so each icon covers 13 positions per axis. With x = 99, ICON
        // covers 121 to 133 and ICON2 begins at 134.
        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
