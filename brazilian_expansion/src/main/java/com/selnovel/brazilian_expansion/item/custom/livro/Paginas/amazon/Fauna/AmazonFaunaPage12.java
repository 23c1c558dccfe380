/*
 * Draws one page of a book-style screen for a BioPediaMenu, with a background, five tags, five
 * animal images, twenty-three small icons with hover tooltips, and a name, a species line and a
 * two-colour line for each of five entries, all taken from translation keys. m_7286_ centres a
 * background scaled by 1.1 and stores its top-left corner in x and y. Every later draw and hit
 * test (renderImagem, renderTexto, renderTituloDuasCores, isMouseOverIcon) offsets its layout
 * constant from that corner. m_88315_ draws through the superclass and then renderTooltips. Two
 * image buttons added in m_7856_ play a sound and replace the screen with AmazonFaunaPage11 or
 * AmazonFaunaPage13, passing on the same menu and title.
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

/**
 * Besides the inherited fields, the only mutable state is the two buttons and the x, y corner.
 * Everything else is constant layout or a static texture location.
 */
public class AmazonFaunaPage12 extends AbstractContainerScreen<BioPediaMenu> {

    /**
     * TEXTURE is drawn by m_7286_ over f_97726_ by f_97727_ (256 by 192) before scaling. TAG is
     * reused for all five tag boxes.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_tag2.png");

    /**
     * Both button fields name the same sheet. The back and forward buttons are told apart only by
     * the first offset passed to ImageButton, 0 for back and 21 for forward.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    /**
     * Each animal image is drawn once, in its own IMAGEMn box. renderImagem passes that box size
     * as both the drawn size and the texture size.
     */
    private static final ResourceLocation ANIMAL_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/fauna3.png");
    private static final ResourceLocation ANIMAL_IMAGE4 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/fauna4.png");
    private static final ResourceLocation ANIMAL_IMAGE5 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/fauna5.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * These hold the top-left of the scaled background in screen coordinates. Only m_7286_ writes
     * them, and the layout helpers and isMouseOverIcon read them. Before m_7286_ first runs, both
     * are 0, so content and hit tests measure from the screen origin.
     */
    private int x;
    private int y;

    /**
     * This scale applies only to the background in m_7286_. Tags, images, icons and text are drawn
     * at their own sizes, but their positions still count from the corner of the scaled
     * background.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    /**
     * All five tags share this 65 by 27 box. Only their TAGn_X and TAGn_Y offsets differ.
     */
    private final int TAG_LARGURA = 65;
    private final int TAG_ALTURA = 27;

    private final int TAG_Y = 13;
    private final int TAG_X = 65;

    private final int TAG2_Y = 80;
    private final int TAG2_X = 20;

    private final int TAG3_Y = 127;
    private final int TAG3_X = 65;

    private final int TAG4_Y = 13;
    private final int TAG4_X = 177;

    private final int TAG5_Y = 97;
    private final int TAG5_X = 197;

    /**
     * Each image box has its own width and height. For example, IMAGEM5 is a 45 by 45 square,
     * while IMAGEM3 is 55 by 23.
     */
    private final int IMAGEM_LARGURA = 59;
    private final int IMAGEM_ALTURA = 37;
    private final int IMAGEM_Y = 35;
    private final int IMAGEM_X = 25;

    private final int IMAGEM2_LARGURA = 48;
    private final int IMAGEM2_ALTURA = 30;
    private final int IMAGEM2_Y = 93;
    private final int IMAGEM2_X = 80;

    private final int IMAGEM3_LARGURA = 55;
    private final int IMAGEM3_ALTURA = 23;
    private final int IMAGEM3_Y = 143;
    private final int IMAGEM3_X = 25;

    private final int IMAGEM4_LARGURA = 50;
    private final int IMAGEM4_ALTURA = 34;
    private final int IMAGEM4_Y = 35;
    private final int IMAGEM4_X = 160;

    private final int IMAGEM5_LARGURA = 45;
    private final int IMAGEM5_ALTURA = 45;
    private final int IMAGEM5_Y = 103;
    private final int IMAGEM5_X = 160;

    /**
     * ICONS_TAMANHO is both the drawn size of every icon and the hit size in isMouseOverIcon, so
     * changing it moves both together. The first three icons sit 10 apart at x 70, 80 and 90 on y
     * 37.
     */
    private final int ICONS_TAMANHO = 8;
    private final int ICONS_Y = 37;
    private final int ICONS_X = 70;

    private final int ICONS2_Y = 37;
    private final int ICONS2_X = 80;

    private final int ICONS3_Y = 37;
    private final int ICONS3_X = 90;

    /**
     * These offsets mark where the translate happens before the text is scaled. The text then
     * shrinks from that point by its scale, so changing a scale moves where the text ends but not
     * where it starts.
     */
    private final int NAME_Y = 17;
    private final int NAME_X = 78;

    private final int ESPECIE_Y = 24;
    private final int ESPECIE_X = 80;

    private final int TEMPERAMENTO_Y = 29;
    private final int TEMPERAMENTO_X = 70;

    // TAMBA
    private final int NAME2_Y = 85;
    private final int NAME2_X = 40;

    private final int ESPECIE2_Y = 91;
    private final int ESPECIE2_X = 25;

    private final int TEMPERAMENTO2_Y = 96;
    private final int TEMPERAMENTO2_X = 30;

    /**
     * These three icons sit on y 103, 10 apart. Their hit ranges of 25 to 33, 35 to 43 and 45 to
     * 53 never touch.
     */
    private final int ICONS4_Y = 103;
    private final int ICONS4_X = 25;

    private final int ICONS5_Y = 103;
    private final int ICONS5_X = 35;

    private final int ICONS6_Y = 103;
    private final int ICONS6_X = 45;

    // TUCU
    private final int NAME3_Y = 132;
    private final int NAME3_X = 70;

    private final int ESPECIE3_Y = 138;
    private final int ESPECIE3_X = 87;

    private final int TEMPERAMENTO3_Y = 143;
    private final int TEMPERAMENTO3_X = 70;

    // PAYA
    private final int NAME4_Y = 18;
    private final int NAME4_X = 198;

    private final int ESPECIE4_Y = 25;
    private final int ESPECIE4_X = 185;

    private final int TEMPERAMENTO4_Y = 29;
    private final int TEMPERAMENTO4_X = 185;

    // Linha superior de ícones da Paya (5 ícones)
    private final int ICONS7_Y = 37;
    private final int ICONS7_X = 210;

    private final int ICONS8_Y = 37;
    private final int ICONS8_X = 220;

    private final int ICONS9_Y = 37;
    private final int ICONS9_X = 230;

    private final int ICONS10_Y = 37;
    private final int ICONS10_X = 240;

    private final int ICONS11_Y = 37;
    private final int ICONS11_X = 250;

    // 1 ícone abaixo da linha superior
    private final int ICONS12_Y = 47;
    private final int ICONS12_X = 210;

    // ARRAIA
    private final int NAME5_Y = 102;
    private final int NAME5_X = 205;

    private final int ESPECIE5_Y = 108;
    private final int ESPECIE5_X = 205;

    private final int TEMPERAMENTO5_Y = 113;
    private final int TEMPERAMENTO5_X = 202;

    // Linha de 6 ícones
    private final int ICONS13_Y = 122;
    private final int ICONS13_X = 198;

    private final int ICONS14_X = 208;
    private final int ICONS15_X = 218;
    private final int ICONS16_X = 228;
    private final int ICONS17_X = 238;
    private final int ICONS18_X = 248;

    // Segunda linha de ícones abaixo
    private final int ICONS19_X = 208;
    private final int ICONS20_X = 218;
    private final int ICONS21_X = 228;
    private final int ICONS22_X = 238;
    private final int ICONS23_X = 248;
    private final int ICONS19_Y = 132;

    /**
     * These are passed as the text colour argument. COR_PARTE1 colours the text up to and
     * including the colon, and any whole line with no colon. COR_PARTE2 colours names, species
     * lines and the text after the colon.
     */
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    /**
     * m_7286_ uses 256 and 192 as the unscaled background size. Multiplied by ESCALA_BACKGROUND,
     * they give the size that is centred.
     */
    public AmazonFaunaPage12(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        criarBotoesNavegacao();
    }

    /**
     * Plays SoundEvents.f_11713_ with both float arguments at 1.0 through f_91074_ of f_96541_. It
     * does nothing when either of those is null.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(
                    SoundEvents.f_11713_,
                    1.0F,
                    1.0F
            );
        }
    }

    private void criarBotoesNavegacao() {
        // The buttons are placed from f_97735_ and f_97736_, not from x and y, so the 1.1 scale
        // does not change where they sit. For example, with f_97735_ at 85 and f_97736_ at 40,
        // back lands at (91, 201) and forward at (317, 201).
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;
        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // The button is 18 by 10, uses offsets 0, 0 and 13 on a 53 by 32 sheet, and has an empty
        // message. The click lambda requests the sound first and only then replaces the screen.
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            voltarParaAmazon();
        }, Component.m_237119_()) {
            // This empty override of m_7435_ receives the SoundManager and does nothing with it.
            // The only sound this click produces comes from playPageTurnSound in the lambda.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // Apart from the first offset of 21 instead of 0 and the target page, the forward button
        // is set up exactly like the back button.
        this.botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, BOTAO_AVANCAR_TEXTURE, 53, 32, button -> {
            playPageTurnSound();
            avancarParaPagina2();
        }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // m_142416_ registers each button with this screen. Without these calls, the buttons would
        // exist only as fields.
        this.m_142416_(this.botaoVoltar);
        this.m_142416_(this.botaoAvancar);
    }

    /**
     * Replaces the current screen through m_91152_ with a new AmazonFaunaPage11. It reuses the
     * same f_97732_ menu and f_96539_ title, plus the inventory from f_91074_.m_150109_(). Nothing
     * happens when f_96541_ is null.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage11(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    /**
     * Works like voltarParaAmazon, but opens AmazonFaunaPage13 instead.
     */
    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonFaunaPage13(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);
        this.x = (this.f_96543_ - scaledWidth) / 2;
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // The translate and the 1.1 scale are applied between m_85836_ and m_85849_ and cover only
        // the background blit. The content drawn afterwards by renderConteudo uses its own
        // transforms.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x, this.y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // All fifteen Components are rebuilt on every call. The key groups are pirapu, tamba,
        // tucu, paya and arraia, each with nome, especie and temperamento.
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.pirapu.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.pirapu.especie");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.pirapu.temperamento");

        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.tamba.nome");
        Component especie2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.tamba.especie");
        Component temperamento2 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.tamba.temperamento");

        Component nome3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.tucu.nome");
        Component especie3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.tucu.especie");
        Component temperamento3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.tucu.temperamento");

        Component nome4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.paya.nome");
        Component especie4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.paya.especie");
        Component temperamento4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.paya.temperamento");

        Component nome5 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.nome");
        Component especie5 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.especie");
        Component temperamento5 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.temperamento");

        // Renderizar tags (5 tags)
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, TAG, TAG2_X, TAG2_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, TAG, TAG3_X, TAG3_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, TAG, TAG4_X, TAG4_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, TAG, TAG5_X, TAG5_Y, TAG_LARGURA, TAG_ALTURA);

        // Renderizar imagens dos animais (5 imagens)
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE4, IMAGEM4_X, IMAGEM4_Y, IMAGEM4_LARGURA, IMAGEM4_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE5, IMAGEM5_X, IMAGEM5_Y, IMAGEM5_LARGURA, IMAGEM5_ALTURA);

        // Ícones do Pira Putanga (3 ícones)
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS2_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS3_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Ícones do Tambaqui (3 ícones abaixo dele)
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS4_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, ICONS5_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON6, ICONS6_X, ICONS6_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Ícones da Paya - linha superior (5 ícones)
        renderImagem(guiGraphics, ICON7, ICONS7_X, ICONS7_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON8, ICONS8_X, ICONS8_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON9, ICONS9_X, ICONS9_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        renderImagem(guiGraphics, ICON10, ICONS10_X, ICONS10_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON11, ICONS11_X, ICONS11_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Ícone da Paya (1 ícone abaixo)
        renderImagem(guiGraphics, ICON12, ICONS12_X, ICONS12_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Ícones da Arraia - Linha superior de 6 ícones
        renderImagem(guiGraphics, ICON13, ICONS13_X, ICONS13_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON14, ICONS14_X, ICONS13_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON15, ICONS15_X, ICONS13_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON16, ICONS16_X, ICONS13_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON17, ICONS17_X, ICONS13_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON18, ICONS18_X, ICONS13_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Segunda linha de 5 ícones abaixo da primeira
        renderImagem(guiGraphics, ICON19, ICONS19_X, ICONS19_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON20, ICONS20_X, ICONS19_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON21, ICONS21_X, ICONS19_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON22, ICONS22_X, ICONS19_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON23, ICONS23_X, ICONS19_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // Renderizar textos PIRA PUTANGA (seção superior esquerda)
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.5f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.4f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.4f);

        // Renderizar textos TAMBAQUI (seção central esquerda)
        renderTexto(guiGraphics, nome2, NAME2_X, NAME2_Y, COR_PARTE2, 0.5f);
        renderTexto(guiGraphics, especie2, ESPECIE2_X, ESPECIE2_Y, COR_PARTE2, 0.4f);
        renderTituloDuasCores(guiGraphics, temperamento2, TEMPERAMENTO2_X, TEMPERAMENTO2_Y, 0.4f);

        // Renderizar textos TUCUNARÉ (seção inferior esquerda)
        renderTexto(guiGraphics, nome3, NAME3_X, NAME3_Y, COR_PARTE2, 0.5f);
        renderTexto(guiGraphics, especie3, ESPECIE3_X, ESPECIE3_Y, COR_PARTE2, 0.4f);
        renderTituloDuasCores(guiGraphics, temperamento3, TEMPERAMENTO3_X, TEMPERAMENTO3_Y, 0.4f);

        // Renderizar textos PAYARA (seção superior direita)
        renderTexto(guiGraphics, nome4, NAME4_X, NAME4_Y, COR_PARTE2, 0.5f);
        // This entry uses 0.3 for its species and temperament lines instead of the 0.4 used by the
        // others.
        renderTexto(guiGraphics, especie4, ESPECIE4_X, ESPECIE4_Y, COR_PARTE2, 0.3f);
        renderTituloDuasCores(guiGraphics, temperamento4, TEMPERAMENTO4_X, TEMPERAMENTO4_Y, 0.3f);

        // Renderizar textos ARRAIA (seção inferior direita)
        renderTexto(guiGraphics, nome5, NAME5_X, NAME5_Y, COR_PARTE2, 0.4f);
        renderTexto(guiGraphics, especie5, ESPECIE5_X, ESPECIE5_Y, COR_PARTE2, 0.4f);
        renderTituloDuasCores(guiGraphics, temperamento5, TEMPERAMENTO5_X, TEMPERAMENTO5_Y, 0.4f);
    }

    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        // The split works on the flattened string from getString. For example, "Temperamento:
        // Calmo" splits at index 12 into "Temperamento:" and " Calmo".
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        // With no colon, the whole line goes to renderTexto in COR_PARTE1, at the same position
        // and scale.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        // Uses the same offset convention as renderTexto, translating to the page corner plus x
        // and y, then scaling.
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Ending the first part at indiceDivisao + 1 keeps the colon in the first colour. When the
        // colon is the last character, parte2 is an empty string and draws nothing visible.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        // The width of part one is measured with f_96547_ and used as the x for part two, both
        // inside the same scaled transform. A first part 60 units wide at scale 0.4 therefore puts
        // part two 24 screen pixels further right.
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * The image is translated but not scaled. largura and altura serve both as the drawn size and
     * as the texture size, with the source offsets at 0, 0.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * The scale is applied after the translate, so (x, y) stays the top-left of the text. At scale
     * 0.5, text 100 units wide covers 50 screen pixels.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * larguraMaxima is in screen pixels, and the wrap happens in scaled units, so it is divided by
     * escala. For example, 100 at 0.4 becomes (int)250.0 = 250. An escala of 0 throws nothing:
     * float division yields Infinity, and the cast gives Integer.MAX_VALUE.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * These static finals are set when the class initialises, so declaring them after
     * renderConteudo, which uses them, makes no difference. ICON to ICON3 belong to the first
     * entry, ICON4 to ICON6 to the second, ICON7 to ICON12 to the fourth and ICON13 to ICON23 to
     * the fifth.
     */
    private static final ResourceLocation ICON =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/piraputanga_icon1.png");
    private static final ResourceLocation ICON2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/piraputanga_icon2.png");
    private static final ResourceLocation ICON3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/piraputanga_icon3.png");
    private static final ResourceLocation ICON4 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/tambaqui_icon1.png");
    private static final ResourceLocation ICON5 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/tambaqui_icon2.png");
    private static final ResourceLocation ICON6 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/tambaqui_icon3.png");
    private static final ResourceLocation ICON7 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/payara_icon1.png");
    private static final ResourceLocation ICON8 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/payara_icon2.png");
    private static final ResourceLocation ICON9 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/payara_icon3.png");
    private static final ResourceLocation ICON10 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/payara_icon4.png");
    private static final ResourceLocation ICON11 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/payara_icon5.png");
    private static final ResourceLocation ICON12 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/payara_icon6.png");
    private static final ResourceLocation ICON13 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/arraia_icon1.png");
    private static final ResourceLocation ICON14 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/arraia_icon2.png");
    private static final ResourceLocation ICON15 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/arraia_icon3.png");
    private static final ResourceLocation ICON16 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/arraia_icon4.png");
    private static final ResourceLocation ICON17 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/arraia_icon5.png");
    private static final ResourceLocation ICON18 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/arraia_icon6.png");
    private static final ResourceLocation ICON19 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/arraia_icon7.png");
    private static final ResourceLocation ICON20 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/arraia_icon8.png");
    private static final ResourceLocation ICON21 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/arraia_icon9.png");
    private static final ResourceLocation ICON22 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/arraia_icon10.png");
    private static final ResourceLocation ICON23 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/fauna/fishs/arraia_icon11.png");

    /**
     * Every check is a separate if, and each tooltip is drawn at the mouse position. Checked pair
     * by pair, no two hit areas overlap, so at most one tooltip draws per frame. The third entry
     * has no icons, so it gets no tooltips here.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Tooltips do Pira Putanga
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.pirapu.icon1.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS2_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.pirapu.icon2.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS3_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.pirapu.icon3.tooltip"),
                    mouseX, mouseY);
        }

        // Tooltips do Tambaqui
        if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS4_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.tamba.icon1.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS5_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.tamba.icon2.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS6_X, ICONS6_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.tamba.icon3.tooltip"),
                    mouseX, mouseY);
        }

        // Tooltips da Paya - linha superior
        if (isMouseOverIcon(mouseX, mouseY, ICONS7_X, ICONS7_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.payara.icon1.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS8_X, ICONS8_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.payara.icon2.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS9_X, ICONS9_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.payara.icon3.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS10_X, ICONS10_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.payara.icon4.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS11_X, ICONS11_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.payara.icon5.tooltip"),
                    mouseX, mouseY);
        }

        // Tooltip da Paya - Ícone abaixo
        if (isMouseOverIcon(mouseX, mouseY, ICONS12_X, ICONS12_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.payara.icon6.tooltip"),
                    mouseX, mouseY);
        }

        // Tooltips da Arraia - Linha superior (6 ícones)
        if (isMouseOverIcon(mouseX, mouseY, ICONS13_X, ICONS13_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.icon1.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS14_X, ICONS13_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.icon2.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS15_X, ICONS13_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.icon3.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS16_X, ICONS13_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.icon4.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS17_X, ICONS13_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.icon5.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS18_X, ICONS13_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.icon6.tooltip"),
                    mouseX, mouseY);
        }

        // Tooltips da segunda linha da Arraia
        if (isMouseOverIcon(mouseX, mouseY, ICONS19_X, ICONS19_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.icon7.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS20_X, ICONS19_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.icon8.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS21_X, ICONS19_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.icon9.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS22_X, ICONS19_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.icon10.tooltip"),
                    mouseX, mouseY);
        }

        if (isMouseOverIcon(mouseX, mouseY, ICONS23_X, ICONS19_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna12.arraia.icon11.tooltip"),
                    mouseX, mouseY);
        }
    }

    /**
     * Both ends of the bounds are inclusive, so an 8-unit icon responds over 9 pixels each way.
     * For example, with x = 99, y = 29 and the icon at (70, 37), it matches mouseX from 169 to 177
     * and mouseY from 66 to 74. The test always uses ICONS_TAMANHO, so it fits only icons of that
     * size.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = this.x + iconX;
        int iconScreenY = this.y + iconY;

        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
