/*
 * Draws one client-side page of a book screen with four fish entries. Each entry gets a tag
 * graphic, a picture, three lines of translated text and a grid of small icons that show tooltips
 * on hover. m_7286_ centres a background enlarged by 1.1 and stores its top-left corner in x and
 * y. Every later image, text and tooltip hit test is offset from that shared corner, so the corner
 * must be computed in a frame before those draws read it. Two image buttons turn the page: back
 * always opens AmazonFaunaPage12, and forward picks AmazonLegendFaunaPage or AmazonFaunaPage14
 * from a boolean flag in the tag of the player's BioPedia stack.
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
 * Besides the two buttons and the x/y corner, the class holds only constants. Every layout number
 * is in page pixels measured from the background's top-left corner, and none of them is multiplied
 * by ESCALA_BACKGROUND.
 */
public class AmazonFaunaPage13 extends AbstractContainerScreen<BioPediaMenu> {

    /**
     * Namespace for every texture here; it is also the prefix of every translation key used in
     * renderConteudo and renderTooltips.
     */
    private static final String MODID = "brazilian_expansion";

    private static final ResourceLocation TEXTURE = new ResourceLocation(MODID, "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation(MODID, "textures/gui/biopedia/biopedia_tag2.png");
    /**
     * Both button fields point at the same sprite sheet. The back and forward buttons differ only
     * in the horizontal texture offset, 0 or 21, passed in criarBotoesNavegacao.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation(MODID, "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation(MODID, "textures/gui/biopedia/widgets.png");

    /**
     * renderImagem passes each slot's width and height as both the drawn size and the texture
     * size, so the whole file is squeezed into its IMAGEM slot: 70 by 45 for the first picture and
     * 55 by 55 for the others.
     */
    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/fauna3.png");
    private static final ResourceLocation ANIMAL_IMAGE4 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/fauna4.png");
    /**
     * Reassigned each time criarBotoesNavegacao runs; the fields are only written there.
     */
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Written by m_7286_ on every background draw and read by renderImagem, renderTexto,
     * renderTituloDuasCores and isMouseOverIcon. Like any int field, both are 0 until the first
     * m_7286_ call.
     */
    private int x, y;
    /**
     * Applied only to the background. With the 256 by 192 size set in the constructor, the
     * enlarged background is (int)281.6 = 281 wide and (int)211.2 = 211 high.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    // Coordenadas relativas ao background ampliado
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;
    //TAGS
    private final int TAG_LARGURA = 65;
    /**
     * One size serves all four tag draws; only the position pairs differ.
     */
    private final int TAG_ALTURA = 27;
    /**
     * Tags are drawn before the texts in renderConteudo, so the name at (85,17) lands on top of
     * the tag spanning x 65..130 and y 13..40. The same holds for TAG3 with NAME3, TAG4 with NAME4
     * and TAG5 with NAME5.
     */
    private final int TAG_Y = 13;
    private final int TAG_X = 65;
    private final int TAG2_Y = 80;
    private final int TAG2_X = 20;
    private final int TAG3_Y = 97;
    private final int TAG3_X = 65;
    private final int TAG4_Y = 13;
    private final int TAG4_X = 177;
    private final int TAG5_Y = 97;
    private final int TAG5_X = 197;
    // Arowana
    private final int IMAGEM_LARGURA = 70;
    /**
     * The first picture slot is wider than it is tall, unlike the three square 55 by 55 slots
     * below.
     */
    private final int IMAGEM_ALTURA = 45;
    private final int IMAGEM_Y = 35;
    private final int IMAGEM_X = 25;

    // Oscar
    private final int IMAGEM2_LARGURA = 55;
    private final int IMAGEM2_ALTURA = 55;
    private final int IMAGEM2_Y = 113;
    private final int IMAGEM2_X = 25;

    // Piranha
    private final int IMAGEM3_LARGURA = 55;
    private final int IMAGEM3_ALTURA = 55;
    private final int IMAGEM3_Y = 35;
    private final int IMAGEM3_X = 160;

    // Poraquê
    private final int IMAGEM4_LARGURA = 55;
    private final int IMAGEM4_ALTURA = 55;
    private final int IMAGEM4_Y = 118;
    private final int IMAGEM4_X = 160;

    //icones
    private final int ICONS_TAMANHO = 8; //largura e altura de todos os icones da pagina
    private final int AROWANA_Y = 37;
    /**
     * Each icon row sits 10 pixels below the previous one, an 8-pixel icon plus a 2-pixel gap: 37,
     * then 37+8+2 = 47, then 57.
     */
    private final int AROWANA2_Y = AROWANA_Y + ICONS_TAMANHO + 2;
    private final int AROWANA3_Y = AROWANA2_Y + ICONS_TAMANHO + 2;
    private final int ICONS_X = 80;
    /**
     * The first-row columns step by 10 as well: 80, 90, 100, 110, 120.
     */
    private final int ICONS2_X = ICONS_X + ICONS_TAMANHO + 2;
    private final int ICONS3_X = ICONS2_X + ICONS_TAMANHO + 2;
    private final int ICONS4_X = ICONS3_X + ICONS_TAMANHO + 2;
    private final int ICONS5_X = ICONS4_X + ICONS_TAMANHO + 2;
    /**
     * 80+8+12 = 100, so the second row starts under the third column of the first row; ICONS7_X
     * and ICONS8_X follow at 110 and 120.
     */
    private final int ICONS6_X = ICONS_X + ICONS_TAMANHO + 12;
    private final int ICONS7_X = ICONS6_X + ICONS_TAMANHO + 2;
    private final int ICONS8_X = ICONS7_X + ICONS_TAMANHO + 2;
    /**
     * Equal to ICONS6_X, 100. renderConteudo draws the first icon of the second row at ICONS9_X
     * and renderTooltips tests it at ICONS6_X, and the two values coincide, so the drawn icon and
     * its hit box line up. The third row uses 100, 110 and 120.
     */
    private final int ICONS9_X = ICONS6_X - 0;
    private final int ICONS10_X = ICONS9_X + ICONS_TAMANHO + 2;
    private final int ICONS11_X = ICONS10_X + ICONS_TAMANHO + 2;

    // Textos
    private final int NAME_Y = 17;
    /**
     * Each text's scale is chosen per call in renderConteudo, so these positions are the unscaled
     * top-left corners where scaling starts.
     */
    private final int NAME_X = 85;
    private final int ESPECIE_Y = 25;
    private final int ESPECIE_X = 75;
    private final int TEMPERAMENTO_Y = 29;
    private final int TEMPERAMENTO_X = 70;

    private final int NAME3_Y = 102;
    private final int NAME3_X = 90;
    private final int ESPECIE3_Y = 108;
    private final int ESPECIE3_X = 73;
    private final int TEMPERAMENTO3_Y = 113;
    private final int TEMPERAMENTO3_X = 70;

    //icones dessa seçao
    private final int OSCAR_Y = 123;
    private final int ICONS12_X = 80;
    private final int ICONS13_X = ICONS12_X + ICONS_TAMANHO + 2;
    private final int ICONS14_X = ICONS13_X + ICONS_TAMANHO + 2;
    private final int ICONS15_X = ICONS14_X + ICONS_TAMANHO + 2;
    private final int ICONS16_X = ICONS15_X + ICONS_TAMANHO + 2;
    /**
     * Rows at 123, 133, 143 and 153, each 10 below the previous one.
     */
    private final int OSCAR2_Y = OSCAR_Y + ICONS_TAMANHO + 2;
    private final int OSCAR3_Y = OSCAR2_Y + ICONS_TAMANHO + 2;
    private final int OSCAR4_Y = OSCAR3_Y + ICONS_TAMANHO + 2;

    //peixe direita
    //textos
    private final int NAME4_Y = 18;
    private final int NAME4_X = 200;
    private final int ESPECIE4_Y = 25;
    private final int ESPECIE4_X = 192;
    private final int TEMPERAMENTO4_Y = 29;
    private final int TEMPERAMENTO4_X = 190;
    /**
     * Shares its row with AROWANA_Y (37); the four columns derived below are 210, 220, 230 and
     * 240.
     */
    private final int PIRANHA_Y = 37;
    private final int ICONS17_X = 210;
    private final int ICONS18_X = ICONS17_X + ICONS_TAMANHO + 2;
    private final int ICONS19_X = ICONS18_X + ICONS_TAMANHO + 2;
    private final int ICONS20_X = ICONS19_X + ICONS_TAMANHO + 2;
    private final int NAME5_Y = 102;
    private final int NAME5_X = 215;
    private final int ESPECIE5_Y = 108;
    private final int ESPECIE5_X = 205;
    private final int TEMPERAMENTO5_Y = 113;
    private final int TEMPERAMENTO5_X = 205;
    //icones
    private final int PORAQUE_Y = PIRANHA_Y + ICONS_TAMANHO + 77;
    /**
     * 210-14 = 196, so the seven columns are 196, 206, 216, 226, 236, 246 and 256.
     */
    private final int ICONS21_X = ICONS17_X - 14;
    private final int ICONS22_X = ICONS21_X + ICONS_TAMANHO + 2;
    private final int ICONS23_X = ICONS22_X + ICONS_TAMANHO + 2;
    private final int ICONS24_X = ICONS23_X + ICONS_TAMANHO + 2;
    private final int ICONS25_X = ICONS24_X + ICONS_TAMANHO + 2;
    private final int ICONS26_X = ICONS25_X + ICONS_TAMANHO + 2;
    private final int ICONS27_X = ICONS26_X + ICONS_TAMANHO + 2;

    // Variáveis de cor
    private final int COR_PARTE1 = 0x806940; // Cor da parte até o ":"
    private final int COR_PARTE2 = 0x216623; // Cor da parte depois do ":" e dos textos simples

    public AmazonFaunaPage13(BioPediaMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // This unscaled size feeds both the centring arithmetic and the background blit region in
        // m_7286_.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    /**
     * The superclass call runs before the buttons are built, and the buttons read f_97735_ and
     * f_97736_ at that moment. Each run therefore makes a fresh pair of buttons from the current
     * values.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        criarBotoesNavegacao();
    }

    /**
     * Does nothing when either f_96541_ or its f_91074_ is null. Otherwise it plays
     * SoundEvents.f_11713_ with both float arguments at 1.0.
     */
    private void playPageTurnSound() {
        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    /**
     * Positions come from the inherited f_97735_ and f_97736_, not from x and y. Example: with
     * both at 0, back sits at (6,161) and forward at (232,161); both are 18 by 10, so forward ends
     * at x 250.
     */
    private void criarBotoesNavegacao() {
        int voltarX = f_97735_ + 6;
        int voltarY = f_97736_ + 161;
        int avancarX = f_97735_ + 232;
        int avancarY = f_97736_ + 161;


        // Botão Voltar
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10,
                0, 0, 13,
                BOTAO_VOLTAR_TEXTURE,
                53, 32,
                button -> {
                    // The sound plays before the screen is replaced, since navigation swaps this
                    // screen out.
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()
        ) {
            // Because this override is empty, the sound in the click handler is the only one this
            // button makes on a click.
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Sobrescreve para não emitir o som padrão
            }
        };

        // Botão Avançar
        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10,
                21, 0, 13,
                BOTAO_AVANCAR_TEXTURE,
                53, 32,
                button -> {
                    // The sound plays before the book lookup, so it is heard even when no BioPedia
                    // is found and the page stays put.
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()
        ) {
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Sobrescreve para não emitir o som padrão
            }
        };

        m_142416_(botaoVoltar);
        m_142416_(botaoAvancar);
    }

    /**
     * Always returns to AmazonFaunaPage12, whatever the player carries. The new screen is built
     * from this screen's f_97732_ and f_96539_ and from the inventory of f_96541_.f_91074_.
     */
    private void voltarParaAmazon() {
        if (f_96541_ != null) {
            // A new screen instance is created on each click, so the previous page's state is not
            // reused.
            f_96541_.m_91152_(new AmazonFaunaPage12(f_97732_, f_96541_.f_91074_.m_150109_(), f_96539_));
        }
    }

    /**
     * Forward navigation depends on the book found on the player. If none is found, nothing
     * happens. If one is found, its tag flag chooses between the legend page and the next regular
     * page.
     */
    private void avancarParaPagina2() {
        if (f_96541_ != null) {
            Player player = f_96541_.f_91074_;

            // Procura o livro no inventário do jogador
            ItemStack livro = encontrarLivroNoInventario(player);

            if (livro != null) {
                CompoundTag tag = livro.m_41783_();
                // A stack without a tag counts as false, so it goes to AmazonFaunaPage14. Only a
                // true boolean under this key leads to the legend page.
                boolean temManuscritoEspecial = tag != null && tag.m_128471_("piranha_corrupted_docie");

                if (temManuscritoEspecial) {
                    // Both branches pass the same f_97732_, inventory and f_96539_, so only the
                    // screen class differs.
                    f_96541_.m_91152_(new AmazonLegendFaunaPage(f_97732_, f_96541_.f_91074_.m_150109_(), f_96539_));
                } else {
                    f_96541_.m_91152_(new AmazonFaunaPage14(f_97732_, f_96541_.f_91074_.m_150109_(), f_96539_));
                }
            }
        }
    }

    /**
     * Returns the first BioPedia stack found, or null if there is none. The m_21205_ stack, then the
     * m_21206_ one, is checked before f_35974_, so when the player has several copies, the held
     * one's tag decides the page.
     */
    private ItemStack encontrarLivroNoInventario(Player player) {
        // Verifica na mão principal primeiro
        if (player.m_21205_().m_41720_() == ModItems.BIOPEDIA.get()) {
            return player.m_21205_();
        }
        if (player.m_21206_().m_41720_() == ModItems.BIOPEDIA.get()) {
            return player.m_21206_();
        }
        // Se não está na mão, procura no inventário
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == ModItems.BIOPEDIA.get()) {
                return stack;
            }
        }
        // A null here makes avancarParaPagina2 skip both screen changes.
        return null;
    }

    /**
     * The corner is recomputed on each call, so a change in f_96543_ or f_96544_ moves everything
     * at the next draw.
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Calcula a posição centralizada com o background ampliado
        int scaledWidth = (int)(f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(f_97727_ * ESCALA_BACKGROUND);
        // Integer division truncates. If f_96543_ is 481, x = (481-281)/2 = 100; if it is 480, x =
        // 199/2 = 99. A value smaller than 281 gives a negative x.
        x = (f_96543_ - scaledWidth) / 2;
        y = (f_96544_ - scaledHeight) / 2;



        // Aplica escala e posição ao background
        guiGraphics.m_280168_().m_85836_();
        // This bracket closes before renderConteudo runs, so only the background is enlarged.
        // Content offsets are added to x and y at scale 1.
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);

        // Desenha o background ampliado
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);

        guiGraphics.m_280168_().m_85849_();

        // Renderiza o conteúdo das páginas
        renderConteudo(guiGraphics);
    }

    /**
     * Draw order is tags, pictures, icons, then texts, so where they overlap each later group
     * appears over the earlier ones.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        // Textos
        // textos esquerda
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.especie");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.temperamento");

        Component nome3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.nome");
        Component especie3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.especie");
        Component temperamento3 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.temperamento");
        //direita
        Component nome4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.piranha.nome");
        Component especie4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.piranha.especie");
        Component temperamento4 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.piranha.temperamento");

        Component nome5 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.poraque.nome");
        Component especie5 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.poraque.especie");
        Component temperamento5 = Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.poraque.temperamento");

        //TAGS
        renderImagem(guiGraphics, TAG,TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, TAG, TAG3_X, TAG3_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, TAG, TAG4_X, TAG4_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, TAG, TAG5_X, TAG5_Y, TAG_LARGURA, TAG_ALTURA);
        //imagens
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE4, IMAGEM4_X, IMAGEM4_Y, IMAGEM4_LARGURA, IMAGEM4_ALTURA);

        // Icones
        renderImagem(guiGraphics, ICON, ICONS_X, AROWANA_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, AROWANA_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, AROWANA_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, AROWANA_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, AROWANA_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // The second row starts at x 100 and has three icons, so its first two column positions
        // stay empty.
        renderImagem(guiGraphics, ICON6, ICONS9_X, AROWANA2_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON7, ICONS7_X, AROWANA2_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON8, ICONS8_X, AROWANA2_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        renderImagem(guiGraphics, ICON9, ICONS9_X, AROWANA3_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON10, ICONS10_X, AROWANA3_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON11, ICONS11_X, AROWANA3_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        //oscar
        renderImagem(guiGraphics, ICON12, ICONS12_X, OSCAR_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON13, ICONS13_X, OSCAR_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON14, ICONS14_X, OSCAR_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON15, ICONS15_X, OSCAR_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON16, ICONS16_X, OSCAR_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        renderImagem(guiGraphics, ICON17, ICONS12_X, OSCAR2_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON18, ICONS13_X, OSCAR2_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON19, ICONS14_X, OSCAR2_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON20, ICONS15_X, OSCAR2_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON21, ICONS16_X, OSCAR2_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        renderImagem(guiGraphics, ICON22, ICONS12_X, OSCAR3_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON23, ICONS13_X, OSCAR3_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON24, ICONS14_X, OSCAR3_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON25, ICONS15_X, OSCAR3_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON26, ICONS16_X, OSCAR3_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        renderImagem(guiGraphics, ICON27, ICONS12_X, OSCAR4_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON28, ICONS13_X, OSCAR4_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON29, ICONS14_X, OSCAR4_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        //piranha
        renderImagem(guiGraphics, ICON30, ICONS17_X, PIRANHA_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON31, ICONS18_X, PIRANHA_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON32, ICONS19_X, PIRANHA_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON33, ICONS20_X, PIRANHA_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        //poraque
        renderImagem(guiGraphics, ICON34, ICONS21_X, PORAQUE_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON35, ICONS22_X, PORAQUE_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON36, ICONS23_X, PORAQUE_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON37, ICONS24_X, PORAQUE_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON38, ICONS25_X, PORAQUE_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON39, ICONS26_X, PORAQUE_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON40, ICONS27_X, PORAQUE_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // textos
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.5f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.3f);
        // The third text line of each entry is split at its colon and drawn in two colours.
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.4f);

        renderTexto(guiGraphics, nome3, NAME3_X, NAME3_Y, COR_PARTE2, 0.5f);
        renderTexto(guiGraphics, especie3, ESPECIE3_X, ESPECIE3_Y, COR_PARTE2, 0.4f);
        renderTituloDuasCores(guiGraphics, temperamento3, TEMPERAMENTO3_X, TEMPERAMENTO3_Y, 0.4f);

        //direita
        renderTexto(guiGraphics, nome4, NAME4_X, NAME4_Y, COR_PARTE2, 0.5f);
        renderTexto(guiGraphics, especie4, ESPECIE4_X, ESPECIE4_Y, COR_PARTE2, 0.3f);
        renderTituloDuasCores(guiGraphics, temperamento4, TEMPERAMENTO4_X, TEMPERAMENTO4_Y, 0.3f);

        renderTexto(guiGraphics, nome5, NAME5_X, NAME5_Y, COR_PARTE2, 0.4f);
        renderTexto(guiGraphics, especie5, ESPECIE5_X, ESPECIE5_Y, COR_PARTE2, 0.3f);
        renderTituloDuasCores(guiGraphics, temperamento5, TEMPERAMENTO5_X, TEMPERAMENTO5_Y, 0.4f);

    }

    /**
     * Draws text in two colours inside one scaled bracket so both halves share a scale and a
     * baseline. Strings without a colon fall back to a plain single-colour draw.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto,
                                       int posX, int posY, float escala) {
        // Divide o texto em parte1 e parte2
        String textoCompleto = texto.getString();
        // Only the first colon splits the text; any later colon stays in the second half.
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            // Se não achar o separador, usa a cor da parte1 para todo o texto
            renderTexto(guiGraphics, texto, posX, posY, COR_PARTE1, escala);
            return;
        }

        // The coordinates 0,0 and larguraParte1 used below are in scaled space, since they come
        // after this bracket opens.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + posX, this.y + posY, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Parte 1: Do início até o ":" (inclusive o ":")
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1); // Inclui o ":"
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(
                Style.f_131099_.m_178520_(COR_PARTE1));

        // Parte 2: Depois do ":" até o final
        String parte2 = textoCompleto.substring(indiceDivisao + 1); // Sem o ":"
        // If the colon is the last character, parte2 is empty and the second draw adds nothing
        // visible.
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(
                Style.f_131099_.m_178520_(COR_PARTE2));

        // Renderiza parte por parte
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // Calcula a largura da parte1 para posicionar a parte2
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    // Método auxiliar para renderizar imagens na posição relativa ao background
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int posX, int posY, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + posX, this.y + posY, 0);
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    // Método auxiliar para renderizar texto com escala
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int posX, int posY, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + posX, this.y + posY, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    // Método para texto com quebra de linha
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int posX, int posY, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + posX, this.y + posY, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Order matters here: m_280273_ first, then the superclass render, then tooltips. Tooltips
     * come last so they are drawn over the page, icons and buttons.
     */
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // Hit tests here use the x and y from the most recent m_7286_ call.
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * The body is empty, so this class draws nothing in this hook. All page text goes through
     * renderConteudo, which is called from m_7286_.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }

    //ICONS ARROWANA
    private static final ResourceLocation ICON = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/arowana_icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/arowana_icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/arowana_icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/arowana_icon4.png");
    private static final ResourceLocation ICON5 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/arowana_icon5.png");
    private static final ResourceLocation ICON6 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/arowana_icon6.png");
    private static final ResourceLocation ICON7 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/arowana_icon7.png");
    private static final ResourceLocation ICON8 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/arowana_icon8.png");
    private static final ResourceLocation ICON9 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/arowana_icon9.png");
    private static final ResourceLocation ICON10 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/arowana_icon10.png");
    private static final ResourceLocation ICON11 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/arowana_icon11.png");
    //ICONS APAIARI
    private static final ResourceLocation ICON12 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon1.png");
    private static final ResourceLocation ICON13 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon2.png");
    private static final ResourceLocation ICON14 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon3.png");
    private static final ResourceLocation ICON15 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon4.png");
    private static final ResourceLocation ICON16 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon5.png");
    private static final ResourceLocation ICON17 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon6.png");
    private static final ResourceLocation ICON18 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon7.png");
    private static final ResourceLocation ICON19 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon8.png");
    private static final ResourceLocation ICON20 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon9.png");
    private static final ResourceLocation ICON21 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon10.png");
    private static final ResourceLocation ICON22 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon11.png");
    private static final ResourceLocation ICON23 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon12.png");
    private static final ResourceLocation ICON24 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon13.png");
    private static final ResourceLocation ICON25 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon14.png");
    private static final ResourceLocation ICON26 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon15.png");
    private static final ResourceLocation ICON27 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon16.png");
    private static final ResourceLocation ICON28 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon17.png");
    private static final ResourceLocation ICON29 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/apaiari_icon18.png");
    //ICONS PIRANHA
    private static final ResourceLocation ICON30 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/piranha_icon1.png");
    private static final ResourceLocation ICON31 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/piranha_icon2.png");
    private static final ResourceLocation ICON32 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/piranha_icon3.png");
    private static final ResourceLocation ICON33 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/piranha_icon4.png");
    //ICONS PORAQUE
    private static final ResourceLocation ICON34 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/poraque_icon1.png");
    private static final ResourceLocation ICON35 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/poraque_icon2.png");
    private static final ResourceLocation ICON36 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/poraque_icon3.png");
    private static final ResourceLocation ICON37 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/poraque_icon4.png");
    private static final ResourceLocation ICON38 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/poraque_icon5.png");
    private static final ResourceLocation ICON39 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/poraque_icon6.png");
    private static final ResourceLocation ICON40 = new ResourceLocation(MODID, "textures/gui/biopedia/fauna/fishs/part2/poraque_icon7.png");

    /**
     * Each hover test is independent, with no early return. Icons sit 10 pixels apart and the
     * inclusive hit box spans 9, and the four grids don't overlap, so at most one condition holds
     * per frame. Keys follow fauna13.<entry>.iconN.tooltip, with N counting the entry's icons row
     * by row.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Tooltips Arowana
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, AROWANA_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.icon1.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, AROWANA_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.icon2.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, AROWANA_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.icon3.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, AROWANA_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.icon4.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, AROWANA_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.icon5.tooltip"),
                    mouseX, mouseY);

        // ICONS6_X is 100, the same value as the ICONS9_X used when this icon is drawn, so
        // hovering the drawn icon shows this key.
        if (isMouseOverIcon(mouseX, mouseY, ICONS6_X, AROWANA2_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.icon6.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS7_X, AROWANA2_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.icon7.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS8_X, AROWANA2_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.icon8.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS9_X, AROWANA3_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.icon9.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS10_X, AROWANA3_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.icon10.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS11_X, AROWANA3_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.arowana.icon11.tooltip"),
                    mouseX, mouseY);

        // Tooltips Oscar
        if (isMouseOverIcon(mouseX, mouseY, ICONS12_X, OSCAR_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon1.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS13_X, OSCAR_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon2.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS14_X, OSCAR_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon3.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS15_X, OSCAR_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon4.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS16_X, OSCAR_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon5.tooltip"),
                    mouseX, mouseY);

        // The second row starts the key numbering at icon6, continuing from the five icons of the
        // first row.
        if (isMouseOverIcon(mouseX, mouseY, ICONS12_X, OSCAR2_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon6.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS13_X, OSCAR2_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon7.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS14_X, OSCAR2_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon8.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS15_X, OSCAR2_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon9.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS16_X, OSCAR2_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon10.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS12_X, OSCAR3_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon11.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS13_X, OSCAR3_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon12.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS14_X, OSCAR3_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon13.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS15_X, OSCAR3_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon14.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS16_X, OSCAR3_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon15.tooltip"),
                    mouseX, mouseY);

        // The last row has only three icons, so tooltips stop at icon18, matching the three draws
        // at OSCAR4_Y.
        if (isMouseOverIcon(mouseX, mouseY, ICONS12_X, OSCAR4_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon16.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS13_X, OSCAR4_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon17.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS14_X, OSCAR4_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.oscar.icon18.tooltip"),
                    mouseX, mouseY);

        //piranha
        if (isMouseOverIcon(mouseX, mouseY, ICONS17_X, PIRANHA_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.piranha.icon1.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS18_X, PIRANHA_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.piranha.icon2.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS19_X, PIRANHA_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.piranha.icon3.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS20_X, PIRANHA_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.piranha.icon4.tooltip"),
                    mouseX, mouseY);

        //poraque
        if (isMouseOverIcon(mouseX, mouseY, ICONS21_X, PORAQUE_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.poraque.icon1.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS22_X, PORAQUE_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.poraque.icon2.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS23_X, PORAQUE_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.poraque.icon3.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS24_X, PORAQUE_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.poraque.icon4.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS25_X, PORAQUE_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.poraque.icon5.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS26_X, PORAQUE_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.poraque.icon6.tooltip"),
                    mouseX, mouseY);

        if (isMouseOverIcon(mouseX, mouseY, ICONS27_X, PORAQUE_Y))
            guiGraphics.m_280557_(f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna13.poraque.icon7.tooltip"),
                    mouseX, mouseY);
    }

    /**
     * Both ends are inclusive, so the hit box is ICONS_TAMANHO+1 = 9 pixels on each side. With x =
     * 100 and an icon at 80, mouse x 180 to 188 hits, 189 misses, and the next icon's box starts
     * at 190.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        // Converts page coordinates to screen coordinates with the corner from the last m_7286_
        // call; before that call x and y are 0, so the test runs against unshifted page positions.
        int iconScreenX = x + iconX;
        int iconScreenY = y + iconY;

        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
