/*
 * Renders one legends page of the Biopedia book as a container screen and lets the player page
 * back or forward. Each background pass centres the 1.1-scaled background and stores that corner
 * in x and y. Every later image and text helper offsets from that corner, so content is drawn
 * after the background in the same frame. The back button returns to AmazonScreen. The forward
 * button opens AmazonLegendsPage2 only if the first BIOPEDIA stack found on the player has the
 * boolean tag tragedy_forest_1 set, and both buttons play a page-turn sound through the local
 * player before switching.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends;

import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.AmazonScreen;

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

public class AmazonLegendsPage extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURA_FUNDO =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation MANUSCRITO_ANTIGO =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/manuscrit_page_test.png");
    private static final ResourceLocation IMAGEM =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/legends/legend1.png");
    private static final ResourceLocation TEXTURA_BOTOES =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation TEXTURA_BOTAO_MANUS =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/manuscrit_widgets.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;
    /**
     * Top-left corner of the scaled background, recomputed in m_7286_ on every frame. Before the
     * first background pass both are 0, so content drawn earlier would sit at the screen corner.
     */
    private int x;
    private int y;

    /**
     * Applied only to the background. 256 by 192 becomes (int)281.6 = 281 by (int)211.2 = 211, so
     * on a 427 by 240 screen the corner is x = (427 - 281) / 2 = 73 and y = (240 - 211) / 2 = 14.
     */
    private final float ESCALA_FUNDO = 1.1f;

    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;
    private final int LARGURA_IMAGEM = 295;
    private final int ALTURA_IMAGEM = 211;
    private final int IMAGEM_Y = -5;
    private final int IMAGEM_X = -5;
    private final int IMAGEM2_X = 150;
    private final int IMAGEM_LARGURA = 77;
    private final int IMAGEM_ALTURA = 59;
    private final int FIMAGEM_Y = 68;
    private final int FIMAGEM_X = 25;
    private final int IMAGEM2_Y = 40;
    private final int TITULO_Y = 5;
    private final int TITULO_X = 25;
    private final int INICIO_Y = 17;
    private final int INICIO_X = 18;
    private final int DESCRICAO_Y = 127;
    private final int INICIO2_Y = 5;
    private final int INICIO2_X = 155;
    private final int DESCRICAO2_Y = 50;
    private final int DESCRICAO3_Y = 95;
    private final int DESCRICAO4_Y = 120;
    private final int DESCRICAO5_Y = 160;
    private final int BY_Y = 175;
    private final int BY_X = 45;

    private final int COR_TERRA = 0x30210A;
    private final int COR_PRETA = 0x100A04;

    public AmazonLegendsPage(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // 256 by 192 is the unscaled background size: m_7286_ multiplies these by ESCALA_FUNDO to
        // centre it and passes them as the drawn width and height.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        // Title label pushed off screen
        this.f_97731_ = 10000;
    }

    /**
     * Does nothing when there is no client or no local player; otherwise the sound plays at volume
     * and pitch 1.0.
     */
    private void playPageTurnSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0f, 1.0f);
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Runs after the superclass init each time this init runs, so fresh buttons are created
        // and registered on every call.
        criarBotoesNavegacao();
    }

    private void criarBotoesNavegacao() {
        // Buttons are measured from f_97735_ and f_97736_, not from the scaled x and y, so
        // changing the background scale does not move them: back sits 4 right, forward 234 right,
        // both 168 down.
        int voltarX = this.f_97735_ + 4;
        int voltarY = this.f_97736_ + 168;

        int avancarX = this.f_97735_ + 234;
        int avancarY = this.f_97736_ + 168;

        // Default click sound suppressed; the page-turn sound is played instead
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, TEXTURA_BOTAO_MANUS, 53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        this.botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, TEXTURA_BOTAO_MANUS, 53, 32,
                button -> {
                    // The sound plays before the unlock check, so a click on a locked forward
                    // button is still heard while the page stays unchanged.
                    playPageTurnSound();
                    avancarParaProximaPagina();
                }, Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        this.m_142416_(this.botaoVoltar);
        this.m_142416_(this.botaoAvancar);
    }

    /**
     * Builds a fresh AmazonScreen around this screen's menu and title, with the local player's
     * inventory, and hands it to the client in place of this page.
     */
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new AmazonScreen(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    // The next page only opens once the book carries the unlock flag
    private void avancarParaProximaPagina() {
        // Each failed step (no client, no book found, no tag data, a missing or false flag) leaves
        // this page open.
        if (this.f_96541_ != null) {
            Player player = this.f_96541_.f_91074_;
            ItemStack livro = encontrarLivroNoInventario(player);
            if (livro != null) {
                CompoundTag tag = livro.m_41783_();
                if (tag != null && tag.m_128471_("tragedy_forest_1")) {
                    this.f_96541_.m_91152_(new AmazonLegendsPage2(this.f_97732_,
                            this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
                }
            }
        }
    }

    /**
     * The main hand is checked first, then the off hand, then the inventory list in slot order. The
     * first book found wins, so with several books only its flag counts. Returns null when no book
     * is carried.
     */
    private ItemStack encontrarLivroNoInventario(Player player) {
        if (player.m_21205_().m_41720_() == ModItems.BIOPEDIA.get()) return player.m_21205_();
        if (player.m_21206_().m_41720_() == ModItems.BIOPEDIA.get()) return player.m_21206_();
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == ModItems.BIOPEDIA.get()) return stack;
        }
        return null;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int larguraEscalada = (int)(this.f_97726_ * ESCALA_FUNDO);
        int alturaEscalada = (int)(this.f_97727_ * ESCALA_FUNDO);
        this.x = (this.f_96543_ - larguraEscalada) / 2;
        this.y = (this.f_96544_ - alturaEscalada) / 2;

        // Push, move to the corner, scale and pop, so only the background is enlarged and the
        // content pass below starts from an unscaled pose.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0f);
        guiGraphics.m_280168_().m_85841_(ESCALA_FUNDO, ESCALA_FUNDO, 1.0f);

        guiGraphics.m_280218_(TEXTURA_FUNDO, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Content runs after x and y were updated above, and its offsets are in screen units
        // rather than scaled ones.
        renderConteudoDaPagina(guiGraphics);
    }

    private void renderConteudoDaPagina(GuiGraphics guiGraphics) {
        // The manuscript goes first, 5 up and left of the corner at 295 by 211, so every later
        // image and text line lands on top of it.
        renderImagemManuscrito(guiGraphics, MANUSCRITO_ANTIGO, IMAGEM_X, IMAGEM_Y, LARGURA_IMAGEM, ALTURA_IMAGEM);

        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.legends.nome");
        Component assinatura = Component.m_237115_("gui.brazilian_expansion.amazon.legends.by");
        Component inicio = Component.m_237115_("gui.brazilian_expansion.amazon.legends.inicio");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.legends.descricao");
        Component inicio2 = Component.m_237115_("gui.brazilian_expansion.amazon.legends.inicio2");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.legends.descricao2");
        Component descricao3 = Component.m_237115_("gui.brazilian_expansion.amazon.legends.descricao3");
        Component descricao4 = Component.m_237115_("gui.brazilian_expansion.amazon.legends.descricao4");
        Component descricao5 = Component.m_237115_("gui.brazilian_expansion.amazon.legends.descricao5");

        // Left column: a full-scale title in the darker colour, the picture below it at 77 by 59,
        // then two wrapped blocks at scale 0.8 and width 120. Right column: four wrapped blocks at
        // scale 0.6 and width 100, each at its own fixed y, so block spacing does not follow text
        // length.
        renderTexto(guiGraphics, nome, FIMAGEM_X, TITULO_Y, COR_PRETA, 1.0f);
        renderImagem(guiGraphics, IMAGEM, FIMAGEM_X, FIMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderTextoQuebrado(guiGraphics, inicio, INICIO_X, INICIO_Y, 120, COR_TERRA, 0.8f);
        renderTextoQuebrado(guiGraphics, descricao, INICIO_X, DESCRICAO_Y, 120, COR_TERRA, 0.8f);
        renderTextoQuebrado(guiGraphics, inicio2, INICIO2_X, INICIO2_Y, 100, COR_TERRA, 0.6f);
        renderTextoQuebrado(guiGraphics, descricao2, INICIO2_X, DESCRICAO2_Y, 100, COR_TERRA, 0.6f);
        renderTextoQuebrado(guiGraphics, descricao3, INICIO2_X, DESCRICAO3_Y, 100, COR_TERRA, 0.6f);
        renderTextoQuebrado(guiGraphics, descricao4, INICIO2_X, DESCRICAO4_Y, 100, COR_TERRA, 0.6f);
        renderTextoQuebrado(guiGraphics, descricao5, INICIO2_X, DESCRICAO5_Y, 100, COR_TERRA, 0.6f);
        // Signature at full scale, 45 right of the corner and 175 down.
        renderTexto(guiGraphics, assinatura, BY_X, BY_Y, COR_TERRA, 1.0f);
    }

    /**
     * Texture size is given equal to the draw size, so the whole image is mapped once onto a
     * largura by altura rectangle at 1:1, offset from the stored corner.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);
        guiGraphics.m_280163_(imagem, 0, 0, 0.0f, 0.0f, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Splits at the first colon and keeps the colon in the first part: for "Boto: river" the part
     * "Boto:" is drawn in COR_TERRA and " river" in COR_PRETA. With no colon the whole text goes
     * through renderTexto in COR_TERRA.
     */
    private void renderTituloComDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        int indiceDivisao = textoCompleto.indexOf(":");

        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_TERRA, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_TERRA));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PRETA));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_TERRA, false);
        // The second part starts at the first part's measured width. Both parts share the same
        // scaled pose, so the unscaled width lines them up.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PRETA, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagemManuscrito(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);
        guiGraphics.m_280163_(imagem, 0, 0, 0.0f, 0.0f, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws one unwrapped line without shadow, scaled about its own top-left so x and y stay in
     * screen units.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);

        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * For the right column, 100 at scale 0.6 gives (int)166.67 = 166 wrap units, which draw back
     * at about 100 on screen.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y,
                                     int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0.0f);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // Wrap width is divided by the scale so the wrapped text keeps its on-screen width
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);

        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The dimming layer goes first, so everything the superclass then draws lands above it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Left empty, so the superclass draws no labels inside the page.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
