/*
 * Shows the Amazon chapter of the BioPedia book as a container screen: a scaled background, fixed
 * headings and descriptions, and four links that lead to the Flora, Fauna, Items and Legends
 * pages. Which links are open is decided once, in the constructor, from boolean flags in the NBT
 * tag of a BIOPEDIA stack the player holds, and is stored in an array. Each frame the background
 * pass records the scaled panel's top-left corner in x and y, and every later text draw and mouse
 * hit test is placed relative to it. Clicks on open links replace the current screen with the
 * matching page, and the back button returns to BioPediaScreen.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon;

import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaScreen;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Fauna.AmazonFaunaPage;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Flora.AmazonFloraPage;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Items.AmazonItemsPage;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends.AmazonLegendsPage;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AmazonScreen extends AbstractContainerScreen<BioPediaMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/biopedia_menu.png");

    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/widgets.png");

    /**
     * Back button built in criarBotaoVoltar; kept as a field so it is the same widget instance
     * that gets registered.
     */
    private ImageButton botaoVoltar;
    /**
     * Top-left corner of the scaled background, written by m_7286_ every frame; text positions and
     * isMouseOverLinha both add their offsets to it, so both stay at 0 until the first background
     * pass.
     */
    private int x, y;

    // === ESCALA DO BACKGROUND ===
    private final float ESCALA_BACKGROUND = 1.1f;

    // === ESCALAS DO TEXTO ===
    private final float ESCALA_TEXTO_GRANDE = 1.2f;
    /**
     * Scale used for the clickable link lines, which are drawn on a single line without wrapping.
     */
    private final float ESCALA_TEXTO_NORMAL = 1.0f;
    /**
     * Scale for the wrapped descriptions; the wrap width passed to the font is divided by it, so
     * 100 / 0.9 becomes 111 unscaled pixels, which is still about 100 on screen.
     */
    private final float ESCALA_DESCRICAO = 0.9f;

    // === COORDENADAS DO CONTEÚDO ===
    private final int ESQUERDA_X = 22;
    /**
     * Left edge of the right-hand column, shared by the heading, the four links, the right
     * description and the link hit boxes.
     */
    private final int DIREITA_X = 160;

    private final int TEXTO_GRANDE_ESQUERDA_Y = 10;
    private final int TEXTO_GRANDE_ESQUERDA_X = 27;
    private final int DESCRICAO_ESQUERDA_Y = 50;

    private final int TEXTO_GRANDE_DIREITA_Y = 8;
    /**
     * Y offset of the first link; each following link is 15 pixels lower, giving 30, 45, 60 and
     * 75.
     */
    private final int LINHAS_CLICAVEIS_Y = 30;
    private final int DESCRICAO_DIREITA_Y = 100;

    // === CORES ===
    private final int COR_TEXTO_NORMAL = 0x806940;
    private final int COR_TEXTO_GRANDE = 0x806940;
    private final int COR_LINHAS_CLICAVEIS = 0x806940;
    /**
     * Colour used only while the mouse is over an unlocked link; locked links and unhovered
     * unlocked links keep COR_LINHAS_CLICAVEIS.
     */
    private final int COR_LINHA_CLICAVEL = 0x2E8B57;

    // === ESTADOS DAS LINHAS ===
    private int lastMouseX, lastMouseY;
    /**
     * One flag per link, with index 0 Flora, 1 Fauna, 2 Items and 3 Legends; the same index
     * selects the text key, the hit box row and the target page.
     */
    private boolean[] linhasDesbloqueadas = new boolean[4];
    private int linhaClicada = -1;

    public AmazonScreen(BioPediaMenu menu, Inventory playerInventory, Component title) {
        // The constructor overwrites three inherited fields with 256, 192 and 10000; the first two
        // are the unscaled background size that m_7286_ multiplies by ESCALA_BACKGROUND.
        super(menu, playerInventory, title);

        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;

        // Verificar status dos livros
        verificarDesbloqueioLinhas();
    }

    /**
     * Sets all four link flags, using the first matching source in this order: a BIOPEDIA stack in
     * the list f_35974_ from the player's inventory that has a tag, then a BIOPEDIA with a tag in
     * the main or off hand, then creative mode (everything open), and otherwise everything closed.
     * If a tagged book is found, the method returns before the creative check, so a creative
     * player with such a book still gets the book's flags.
     */
    private void verificarDesbloqueioLinhas() {
        System.out.println("🎯 VERIFICAR DESBLOQUEIO LINHAS - COM MANUSCRITOS");

        Player player = getPlayer();
        if (player != null) {
            for (ItemStack stack : player.m_150109_().f_35974_) {
                // The first BIOPEDIA stack with a non-null tag wins; stacks without a tag are
                // skipped and the scan goes on.
                if (stack.m_41720_() == ModItems.BIOPEDIA.get()) {
                    CompoundTag tag = stack.m_41783_();
                    if (tag != null) {
                        // Verificar páginas principais
                        boolean hasFlorest = tag.m_128471_("amazon_florest_unlocked");
                        boolean hasFauna = tag.m_128471_("amazon_fauna_unlocked");
                        boolean hasFlora = tag.m_128471_("amazon_flora_unlocked");
                        boolean hasItems = tag.m_128471_("amazon_items_unlocked");

                        // Verificar manuscritos
                        boolean hasPiranhaCorrupted = tag.m_128471_("piranha_corrupted_docie");
                        boolean hasTalesOfShadow = tag.m_128471_("tales_of_shadow");
                        boolean hasTragedy1 = tag.m_128471_("tragedy_forest_1");
                        boolean hasTragedy2 = tag.m_128471_("tragedy_forest_2");
                        boolean hasTragedy3 = tag.m_128471_("tragedy_forest_3");
                        boolean hasMapinguari = tag.m_128471_("mapinguari_docie");
                        boolean hasTheCaveFlora = tag.m_128471_("the_cave_flora");
                        boolean hasTheCorruptPlant = tag.m_128471_("the_corrupt_plant");

                        // VERIFICAR SE TEM ALGUM MANUSCRITO DA LINHA 4
                        boolean temManuscritoLinha4 = hasTalesOfShadow || hasTragedy1 || hasTragedy2 || hasTragedy3 || hasMapinguari;

                        System.out.println("📖 Páginas principais:");
                        System.out.println("  - Floresta: " + hasFlorest);
                        System.out.println("  - Fauna: " + hasFauna);
                        System.out.println("  - Flora: " + hasFlora);
                        System.out.println("  - Itens: " + hasItems);

                        System.out.println("📖 Manuscritos:");
                        System.out.println("  - Piranha Corrupted: " + hasPiranhaCorrupted);
                        System.out.println("  - Tales of Shadow: " + hasTalesOfShadow);
                        System.out.println("  - Tragedy I: " + hasTragedy1);
                        System.out.println("  - Tragedy II: " + hasTragedy2);
                        System.out.println("  - Tragedy III: " + hasTragedy3);
                        System.out.println("  - Mapinguari: " + hasMapinguari);
                        System.out.println("  - The Cave Flora: " + hasTheCaveFlora);
                        System.out.println("  - The Corrupt Plant: " + hasTheCorruptPlant);

                        System.out.println("📖 Tem manuscrito linha 4? " + temManuscritoLinha4);

                        // APLICAR LÓGICA DE DESBLOQUEIO CORRETA
                        linhasDesbloqueadas[0] = hasFlorest && hasFlora;       // Flora: Floresta + Flora
                        linhasDesbloqueadas[1] = hasFlorest && hasFauna;       // Fauna: Floresta + Fauna
                        linhasDesbloqueadas[2] = hasFlorest && hasItems;       // Itens: Floresta + Itens
                        linhasDesbloqueadas[3] = hasFlorest && temManuscritoLinha4; // Legends: Floresta + QUALQUER manuscrito da linha 4

                        System.out.println("✅ Linhas desbloqueadas:");
                        System.out.println("  - Flora: " + linhasDesbloqueadas[0]);
                        System.out.println("  - Fauna: " + linhasDesbloqueadas[1]);
                        System.out.println("  - Itens: " + linhasDesbloqueadas[2]);
                        System.out.println("  - Legends: " + linhasDesbloqueadas[3]);

                        return;
                    }
                }
            }

            // Verificar item na mão
            ItemStack livroMaos = player.m_21205_().m_41720_() == ModItems.BIOPEDIA.get() ? player.m_21205_() : player.m_21206_();
            if (livroMaos.m_41720_() == ModItems.BIOPEDIA.get()) {
                CompoundTag tag = livroMaos.m_41783_();
                if (tag != null) {
                    // Same flag keys and unlock rules as the inventory branch above, without the
                    // logging.
                    boolean hasFlorest = tag.m_128471_("amazon_florest_unlocked");
                    boolean hasFauna = tag.m_128471_("amazon_fauna_unlocked");
                    boolean hasFlora = tag.m_128471_("amazon_flora_unlocked");
                    boolean hasItems = tag.m_128471_("amazon_items_unlocked");

                    boolean hasTalesOfShadow = tag.m_128471_("tales_of_shadow");
                    boolean hasTragedy1 = tag.m_128471_("tragedy_forest_1");
                    boolean hasTragedy2 = tag.m_128471_("tragedy_forest_2");
                    boolean hasTragedy3 = tag.m_128471_("tragedy_forest_3");
                    boolean hasMapinguari = tag.m_128471_("mapinguari_docie");
                    boolean temManuscritoLinha4 = hasTalesOfShadow || hasTragedy1 || hasTragedy2 || hasTragedy3 || hasMapinguari;

                    linhasDesbloqueadas[0] = hasFlorest && hasFlora;
                    linhasDesbloqueadas[1] = hasFlorest && hasFauna;
                    linhasDesbloqueadas[2] = hasFlorest && hasItems;
                    linhasDesbloqueadas[3] = hasFlorest && temManuscritoLinha4;
                    return;
                }
            }
        }

        // Reached when no tagged book was found in the inventory or in either hand, or when there
        // is no player.
        if (player != null && player.m_7500_()) {
            for (int i = 0; i < 4; i++) {
                linhasDesbloqueadas[i] = true;
            }
            System.out.println("🎮 Creative mode - todas as linhas desbloqueadas");
        } else {
            for (int i = 0; i < 4; i++) {
                linhasDesbloqueadas[i] = false;
            }
            System.out.println("❌ Nenhum livro desbloqueado encontrado");
        }
    }

    /**
     * Returns the player known to the menu when there is one, and otherwise the f_91074_ field of
     * f_96541_; returns null if neither is available, and the caller then treats every link as
     * locked.
     */
    private Player getPlayer() {
        if (this.f_97732_ != null) {
            Player menuPlayer = this.f_97732_.getPlayer();
            if (menuPlayer != null) return menuPlayer;
        }
        if (this.f_96541_ != null) return this.f_96541_.f_91074_;
        return null;
    }

    private void playPageTurnSound() {
        // Plays SoundEvents.f_11713_ on the local player at volume and pitch 1; it does nothing
        // when there is no client or player.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }


    @Override
    protected void m_7856_() {
        // Calls the superclass first, then rebuilds this screen's widgets, so the back button is
        // added fresh on every init.
        super.m_7856_();
        criarWidgets();
    }

    private void criarWidgets() {
        // Limpar widgets existentes
        this.m_169413_();

        // Criar botão de voltar
        criarBotaoVoltar();
    }

    private void criarBotaoVoltar() {
        // Placed from the inherited offsets f_97735_ and f_97736_, not from the scaled x and y
        // used by the text.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;

        // An 18x10 button that reads its image from (0,0) of a 53x32 texture, with 13 as the
        // vertical texture offset passed to ImageButton for its other states.
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13,
                BOTAO_VOLTAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaBioPedia();
                }, Component.m_237119_()) {
            // Overrides m_7435_, which receives the SoundManager, with an empty body, so the
            // button plays nothing through it; the press handler plays the page-turn sound
            // instead.
            @Override
            public void m_7435_(SoundManager soundManager) {}
        };

        // Registering the button with m_142416_ is what makes it drawn and clickable.
        this.m_142416_(this.botaoVoltar);
    }

    private void voltarParaBioPedia() {
        // Opens a new BioPediaScreen that reuses this screen's menu, the local player's inventory
        // and this screen's title.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(new BioPediaScreen(this.f_97732_,
                    this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // APLICAR ESCALA NO BACKGROUND TAMBÉM
        int scaledWidth = (int)(f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(f_97727_ * ESCALA_BACKGROUND);
        int x = (this.f_96543_ - scaledWidth) / 2;
        int y = (this.f_96544_ - scaledHeight) / 2;

        // Stored before any content is drawn, because renderConteudoAmazonico and the hit tests
        // read these fields.
        this.x = x;
        this.y = y;

        // APLICAR ESCALA AO BACKGROUND
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0F);

        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);

        guiGraphics.m_280168_().m_85849_();

        renderConteudoAmazonico(guiGraphics, mouseX, mouseY);
    }

    /**
     * Draws the two left texts, the right heading, the four links and the right description, all
     * relative to the corner stored in this frame's background pass.
     */
    private void renderConteudoAmazonico(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        renderTextoGrandeEsquerdo(guiGraphics);
        renderDescricaoEsquerda(guiGraphics);
        renderTextoGrandeDireito(guiGraphics);
        renderLinhasClicaveis(guiGraphics, mouseX, mouseY);
        renderDescricaoDireita(guiGraphics);
    }

    private void renderTextoGrandeEsquerdo(GuiGraphics guiGraphics) {
        Component textoGrandeEsquerdo = Component.m_237115_("gui.brazilian_expansion.amazon.texto_grande_esquerdo");
        renderTextoComEscala(guiGraphics, textoGrandeEsquerdo,
                TEXTO_GRANDE_ESQUERDA_X, TEXTO_GRANDE_ESQUERDA_Y,
                100, COR_TEXTO_GRANDE, ESCALA_TEXTO_GRANDE, true);
    }

    private void renderDescricaoEsquerda(GuiGraphics guiGraphics) {
        Component descricaoEsquerda = Component.m_237115_("gui.brazilian_expansion.amazon.descricao_esquerda");
        renderTextoComEscala(guiGraphics, descricaoEsquerda,
                ESQUERDA_X, DESCRICAO_ESQUERDA_Y,
                100, COR_TEXTO_NORMAL, ESCALA_DESCRICAO, true);
    }

    private void renderTextoGrandeDireito(GuiGraphics guiGraphics) {
        Component textoGrandeDireito = Component.m_237115_("gui.brazilian_expansion.amazon.texto_grande_direito");
        renderTextoComEscala(guiGraphics, textoGrandeDireito,
                DIREITA_X, TEXTO_GRANDE_DIREITA_Y,
                100, COR_TEXTO_GRANDE, ESCALA_TEXTO_GRANDE, true);
    }

    /**
     * Locked rows show the shared "nolines" text in the base colour and never change on hover;
     * unlocked rows show their own key and switch to the hover colour when the pointer is inside
     * their hit box.
     */
    private void renderLinhasClicaveis(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int espacamento = 15;

        for (int i = 0; i < 4; i++) {
            int yPos = LINHAS_CLICAVEIS_Y + (i * espacamento);
            boolean desbloqueada = linhasDesbloqueadas[i];
            boolean mouseSobreLinha = isMouseOverLinha(mouseX, mouseY, DIREITA_X, yPos);

            Component linha;
            int cor = COR_LINHAS_CLICAVEIS;

            if (desbloqueada) {
                // Textos das linhas desbloqueadas
                String[] textosLinhas = {
                        "gui.brazilian_expansion.amazon.linha_1",    // Flora
                        "gui.brazilian_expansion.amazon.linha_2",    // Fauna
                        "gui.brazilian_expansion.amazon.linha_3",    // Itens
                        "gui.brazilian_expansion.amazon.linha_4"     // Lendas
                };

                linha = Component.m_237115_(textosLinhas[i]);

                // Efeito hover para desbloqueadas
                if (mouseSobreLinha) {
                    cor = COR_LINHA_CLICAVEL;
                }

                renderTextoComEscala(guiGraphics, linha, DIREITA_X, yPos,
                        100, cor, ESCALA_TEXTO_NORMAL, false);
            } else {
                linha = Component.m_237115_("gui.brazilian_expansion.nolines");

                // Texto bloqueado - sem hover
                renderTextoComEscala(guiGraphics, linha, DIREITA_X, yPos,
                        100, cor, ESCALA_TEXTO_NORMAL, false);
            }
        }
    }

    private void renderDescricaoDireita(GuiGraphics guiGraphics) {
        Component descricaoDireita = Component.m_237115_("gui.brazilian_expansion.amazon.descricao_direita");
        renderTextoComEscala(guiGraphics, descricaoDireita,
                DIREITA_X, DESCRICAO_DIREITA_Y,
                100, COR_TEXTO_NORMAL, ESCALA_DESCRICAO, true);
    }

    /**
     * Pushes the pose, moves the origin to the panel corner plus (posX, posY), scales, draws at
     * (0,0) and pops, so the scale only affects this text. Wrapped text uses a width of largura /
     * escala, for example 100 / 1.2 = 83 at the heading scale; unwrapped text ignores largura and
     * is drawn without shadow.
     */
    private void renderTextoComEscala(GuiGraphics guiGraphics, Component texto,
                                      int posX, int posY, int largura, int cor, float escala, boolean wordWrap) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x + posX, y + posY, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        if (wordWrap) {
            guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(largura / escala), cor);
        } else {
            guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        }

        guiGraphics.m_280168_().m_85849_();
    }


    /**
     * Only an unlocked link under the pointer consumes the click, for any mouse button, and the
     * first match returns true; every other click, including one on a locked link, goes to the
     * superclass, which handles widgets such as the back button.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Verificar cliques nas linhas clicáveis
        for (int i = 0; i < 4; i++) {
            // Must match the 15-pixel spacing used in renderLinhasClicaveis, or clicks would land
            // on different rows than those drawn.
            int yPos = LINHAS_CLICAVEIS_Y + (i * 15);
            if (linhasDesbloqueadas[i] && isMouseOverLinha((int)mouseX, (int)mouseY, DIREITA_X, yPos)) {
                tratarCliqueLinha(i);
                return true;
            }
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    private void tratarCliqueLinha(int indice) {
        // Checked again because desbloquearLinha can change the array; an index outside 0 to 3
        // would fail here, so callers pass only loop indices.
        if (!linhasDesbloqueadas[indice]) {
            return; // Linha bloqueada
        }

        // Ir para página específica baseada na linha clicada
        if (this.f_96541_ != null) {
            // Each page gets this screen's menu, the local player's inventory and this screen's
            // title, and replaces this screen.
            switch (indice) {
                case 0: // Página de Flora
                    this.f_96541_.m_91152_(new AmazonFloraPage(this.f_97732_,
                            this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
                    break;
                case 1: // Página de Fauna
                    this.f_96541_.m_91152_(new AmazonFaunaPage(this.f_97732_,
                            this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
                    break;
                case 2: // Página de Itens
                    this.f_96541_.m_91152_(new AmazonItemsPage(this.f_97732_,
                            this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
                    break;
                case 3: // Página de Lendas
                    this.f_96541_.m_91152_(new AmazonLegendsPage(this.f_97732_,
                            this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
                    break;
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws the m_280273_ layer first, then the superclass pass (which draws the background
        // and widgets), then the tooltips, so the tooltip is painted over everything else.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Renderizar tooltips se necessário
        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * Only a locked link shows a tooltip; the loop stops at the first hovered row either way, and
     * since the 12-pixel boxes are 15 pixels apart, at most one row can match.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Tooltips para linhas clicáveis
        for (int i = 0; i < 4; i++) {
            int yPos = LINHAS_CLICAVEIS_Y + (i * 15);
            if (isMouseOverLinha(mouseX, mouseY, DIREITA_X, yPos)) {
                if (!linhasDesbloqueadas[i]) {
                    Component tooltip = Component.m_237115_("gui.brazilian_expansion.nopages.tooltip1");
                    guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
                }
                break;
            }
        }
    }

    /**
     * The box starts at the row's panel position and reaches 100 pixels right and 12 down, both
     * edges included, for example row 0 with x=73 and y=10 covers x 233 to 333 and y 40 to 52. The
     * box is fixed in size and does not depend on the measured text width or on
     * ESCALA_TEXTO_NORMAL.
     */
    private boolean isMouseOverLinha(int mouseX, int mouseY, int linhaX, int linhaY) {
        int screenLinhaX = this.x + linhaX;
        int screenLinhaY = this.y + linhaY;

        // Área clicável aproximada para cada linha (altura de 12 pixels)
        int larguraAproximada = 100; // Estimativa da largura do texto
        return mouseX >= screenLinhaX && mouseX <= screenLinhaX + larguraAproximada &&
                mouseY >= screenLinhaY && mouseY <= screenLinhaY + 12;
    }

    /**
     * Left empty so that no label text is drawn over the book artwork.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Sem labels padrão
    }

    // Métodos utilitários
    public void desbloquearLinha(int indice) {
        // Out-of-range indices are ignored rather than thrown, and a flag set here stays until the
        // screen is built again, because the constructor is the only place that reruns the NBT
        // check.
        if (indice >= 0 && indice < 4) {
            linhasDesbloqueadas[indice] = true;
        }
    }

    public boolean isLinhaDesbloqueada(int indice) {
        // Returns false for any index outside 0 to 3 instead of throwing.
        return indice >= 0 && indice < 4 && linhasDesbloqueadas[indice];
    }
}
