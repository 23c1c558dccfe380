/*
 * Draws one page of a book-style screen: a scaled background, three animal images, three icons and
 * translated text blocks from keys under gui.brazilian_expansion.amazon.fauna6, with hover
 * tooltips on the icons. m_7286_ centres the background and stores its top-left corner in x and y,
 * then calls renderConteudo. Every draw helper and the icon hit test place content at that corner
 * plus a fixed offset, so they depend on m_7286_ having run. Two image buttons replace this screen
 * with AmazonFaunaPage5 or AmazonFaunaPage7, handing over the same menu, the player's inventory
 * and the title. m_88315_ sets the per-frame order: m_280273_, then the superclass pass, then
 * tooltips.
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

public class AmazonFaunaPage6 extends AbstractContainerScreen<BioPediaMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/biopedia_tag.png");

    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/queixada/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/queixada/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/queixada/fauna3.png");

    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/queixada/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/queixada/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/queixada/icon3.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left corner of the scaled background in screen pixels, written by m_7286_ each time it
     * runs and read by every draw helper and by isMouseOverIcon; both stay 0 until m_7286_ first
     * runs.
     */
    private int x, y;

    /**
     * Scale applied to the background only; the layout offsets below are added to x and y without
     * it.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;

    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    private final int TAG_Y = -5;
    private final int TAG_X = 160;

    private final int IMAGEM_LARGURA = 58;
    private final int IMAGEM_ALTURA = 39;
    private final int IMAGEM_Y = 50;
    private final int IMAGEM_X = 158;

    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    private final int IMAGEM2_LARGURA = 77;
    private final int IMAGEM2_ALTURA = 42;
    private final int IMAGEM2_Y = 130;
    private final int IMAGEM2_X = 167;

    private final int IMAGEM3_LARGURA = 100;
    private final int IMAGEM3_ALTURA = 50;
    private final int IMAGEM3_Y = 27;
    private final int IMAGEM3_X = 25;

    private final int ICONS_TAMANHO = 16;
    private final int ICONS_Y = 122;
    private final int ICONS_X = 22;
    private final int ICONS2_X = 38;
    private final int ICONS3_X = 54;

    private final int INFO1_Y = 10;
    private final int INFO1_X = 22;

    private final int INFO2_Y = 75;
    private final int INFO2_X = 22;

    private final int INFO3_Y = 95;
    private final int INFO3_X = 160;

    private final int INFO4_Y = 135;
    private final int INFO4_X = 160;

    private final int NAME_Y = 3;
    private final int NAME_X = 185 - 12;

    private final int ESPECIE_Y = 13;
    private final int ESPECIE_X = 200 - 10;

    private final int DIETA_Y = 20;
    private final int DIETA_X = 180 - 10;

    private final int TEMPERAMENTO_Y = 27;
    private final int TEMPERAMENTO_X = 180 - 10;

    /**
     * COR_PARTE1 is the body colour and the label half of a two-colour title; COR_PARTE2 colours
     * the name, the species and the value half after the ':'.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    public AmazonFaunaPage6(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // f_97726_ and f_97727_ hold the 256×192 size that m_7286_ multiplies by ESCALA_BACKGROUND
        // and uses for the background blit.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // The superclass's m_7856_ runs first; the navigation buttons are then built and added.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Both f_96541_ and its f_91074_ are checked, so with either absent nothing is played and
        // nothing throws.
        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0f, 1.0f);
        }
    }

    private void criarBotoesNavegacao() {
        // Button positions come from f_97735_ and f_97736_, not from x and y, so they follow a
        // different origin than the drawn content. Both sit 161 down, and the forward button is
        // 226 to the right of the back button.
        int voltarX = f_97735_ + 6;
        int voltarY = f_97736_ + 161;

        int avancarX = f_97735_ + 232;
        int avancarY = f_97736_ + 161;

        // Both buttons are 18×10 and read from the same 53×32 widgets sheet, back at u=0 and
        // forward at u=21, with 13 as the vertical step to the hovered image.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10,
                0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32,
                button -> { playPageTurnSound();
                voltarParaAmazon(); },
                Component.m_237119_()) {
            // m_7435_ receives the SoundManager and does nothing here; the sound for a press comes
            // from playPageTurnSound in the handler.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10,
                21, 0, 13, BOTAO_AVANCAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        m_142416_(botaoVoltar);
        m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (f_96541_ != null) {
            // Replaces this screen with the previous page, passing on the same menu f_97732_, the
            // inventory taken from f_91074_, and f_96539_ as the new page's title argument.
            f_96541_.m_91152_(new AmazonFaunaPage5(
                    f_97732_,
                    f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    private void avancarParaPagina2() {
        if (f_96541_ != null) {
            // Same hand-off as voltarParaAmazon, but to AmazonFaunaPage7.
            f_96541_.m_91152_(new AmazonFaunaPage7(
                    f_97732_,
                    f_96541_.f_91074_.m_150109_(),
                    this.f_96539_
            ));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Worked example: 256×1.1 = 281.6 and 192×1.1 = 211.2 truncate to 281 and 211, so x =
        // (f_96543_ − 281) / 2 and y = (f_96544_ − 211) / 2, which centres the enlarged
        // background.
        int scaledWidth = (int)(f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(f_97727_ * ESCALA_BACKGROUND);
        x = (f_96543_ - scaledWidth) / 2;
        y = (f_96544_ - scaledHeight) / 2;

        // Push, translate to the corner, then scale, so the 256×192 blit covers 281×211 on screen;
        // the pop before renderConteudo keeps the content at scale 1.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);
        guiGraphics.m_280168_().m_85849_();

        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.temperamento");
        Component skin = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_("gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.tame");
        Component info1 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.info1");
        Component info2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.info2");
        Component info3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.info3");
        Component info4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.info4");

        // Images are drawn before any text, so text drawn later lands over an overlapping image.
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);

        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Each text call applies its own scale, from 0.5 to 0.8, inside a pose it pushes and pops.
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.65f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.50f);

        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.50f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.50f);

        // Wrap widths are given in screen pixels; renderTextoQuebrado converts them to unscaled
        // font units.
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.50f);

        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.60f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.70f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.60f);

        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.50f);

        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.80f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.80f);
    }

    // Splits the text after the first ':' and draws each part in its own colour.
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        // Without a ':' the whole text goes through renderTexto in COR_PARTE1.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Worked example: for "Dieta: Onívoro" the ':' sits at index 5, so parte1 is "Dieta:" with
        // the colon kept and parte2 is " Onívoro" with its leading space.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // The width is measured in unscaled font units, matching the scaled pose, so parte2 starts
        // right where parte1 ends at any escala.
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        // Push and pop keep this translation from shifting later draws.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        // The drawn size is also passed as the texture size, so the whole image maps onto the
        // largura×altura box, for example 102×42 for the tag.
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

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y,
                                     int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0F);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // Dividing by escala keeps the wrap width right on screen: 100 / 0.6 gives 166 font units,
        // which at scale 0.6 come to about 100 pixels, and 40 / 0.5 gives 80.
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs first and the superclass pass next; tooltips come last so they are drawn
        // over everything else.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * Empty override: the superclass's m_280003_ is never run for this screen, so this hook draws
     * nothing.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The else-if order means only one tooltip shows.
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.icon1.tooltip"),
                    mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.icon2.tooltip"),
                    mouseX, mouseY);
        }
        else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna6.icon3.tooltip"),
                    mouseX, mouseY);
        }
    }

    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        // Uses the same corner plus offset as renderImagem, so the hit box lines up with the drawn
        // icon as of the last m_7286_ call.
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;

        // Upper bounds are exclusive, so the hit area is 16 pixels wide. Icon 1 at 22 reaches 37,
        // just before icon 2 starts at 38.
        return mouseX >= iconScreenX && mouseX < iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY < iconScreenY + ICONS_TAMANHO;
    }
}
