/*
 * Client screen for the BIOPEDIA item with two pages. Page 1 draws a scaled background, four text
 * blocks, an outlined title and a grid of six biome buttons. Page 2 draws the selected biome's
 * description with a back arrow. The fields paginaAtual and biomaSelecionado decide what m_7286_
 * draws and which widgets criarWidgets builds, so each page change sets them first and then calls
 * m_7856_ to rebuild. The first grid slot becomes a button that opens AmazonScreen only when
 * temBotaoAmazonico is true; the other five buttons do nothing on click and show a shared tooltip
 * on hover.
 */
package com.selnovel.brazilian_expansion.item.custom.livro;

import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.AmazonScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.lwjgl.glfw.GLFW;

public class BioPediaScreen extends AbstractContainerScreen<BioPediaMenu> {

    // Texturas
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    /**
     * Sheet for the five locked biome buttons, and for slot 0 while the Amazon page is locked.
     */
    private static final ResourceLocation BOTOES_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/the_buttom.png");

    /**
     * Sheet for slot 0 once the Amazon page is unlocked; it uses the same 32x64 two-state layout
     * as BOTOES_TEXTURE.
     */
    private static final ResourceLocation BOTAO_AMAZONIA =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/amazon_buttom.png");

    // Textura usada pela seta de voltar
    private static final ResourceLocation FALLBACK_TEXTURE = new ResourceLocation("textures/gui/widgets.png");

    // Variáveis de estado
    private int paginaAtual = 1;
    /**
     * Empty on the main page; on page 2, an empty value makes renderConteudoBioma draw nothing.
     */
    private String biomaSelecionado = "";
    /**
     * Top-left corner of the scaled background, recomputed in m_7286_; every text position in
     * renderTextoComEscala is relative to it.
     */
    private int x, y;

    // Widgets
    private ImageButton[] botoesBiomas = new ImageButton[6];
    /**
     * Only built on page 2.
     */
    private ImageButton setaVoltar;
    /**
     * Stays null until the first rebuild with temBotaoAmazonico true.
     */
    private ImageButton botaoAmazonico;

    // Parâmetros de escala e posição
    private final float ESCALA_BACKGROUND = 1.1f;
    /**
     * Scale for the single-line top-right text, the only call that does not wrap.
     */
    private final float ESCALA_TEXTO_GRANDE = 0.93f;
    private final float ESCALA_TEXTO_NORMAL = 0.85f;
    private final float ESCALA_DESCRICAO = 0.9f;

    // Posições dos textos
    private final int ESQUERDA_X = 22;
    /**
     * Left-column and right-column offsets in unscaled pixels from x and y; the text scale is
     * applied after translating, so the offsets themselves are not scaled.
     */
    private final int TEXTO_GRANDE_Y = 46;
    private final int TEXTO_GRANDE_LARGURA = 110;
    private final int TEXTO_BAIXO_Y = 110;
    private final int DIREITA_X = 160;
    private final int TEXTO_CIMA_Y = 8;
    private final int DESCRICAO_Y = 110;

    // Posições dos botões
    private final int[] BOTAO_X = {145, 180, 215, 145, 180, 215};
    private final int[] BOTAO_Y = {20, 20, 20, 60, 60, 60};
    private final int BOTAO_LARGURA = 32;
    private final int BOTAO_ALTURA = 32;

    // Cores
    private final int COR_TEXTO_NORMAL = 0x806940;
    /**
     * All three colours hold the same value, so changing one does not change the others.
     */
    private final int COR_DESTAQUE = 0x806940;
    private final int COR_DESCRICAO = 0x806940;

    // VARIÁVEL PARA VERIFICAR DESBLOQUEIO AMAZÔNICO
    private boolean temBotaoAmazonico = false;

    private int lastMouseX;
    private int lastMouseY;

    /**
     * The unlock check runs once here, so the button reflects the inventory when the screen is
     * created. Later changes need the A key or setTemBotaoAmazonico.
     */
    public BioPediaScreen(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // 256x192 is the unscaled size that m_7286_ multiplies by ESCALA_BACKGROUND and also the
        // region of TEXTURE that is drawn.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;

        // VERIFICAR SE O BIOMA AMAZÔNICO ESTÁ DESBLOQUEADO
        verificarDesbloqueioAmazonico();
    }

    // MÉTODO PARA VERIFICAR SE O BIOMA AMAZÔNICO DEVE APARECER
    private void verificarDesbloqueioAmazonico() {
        System.out.println("🎯 VERIFICAÇÃO AMAZÔNICA - INÍCIO");

        // The held item (main hand, else off hand) is checked first, then every inventory stack, and
        // the first BIOPEDIA whose tag has amazon_florest_unlocked unlocks the button. A stack
        // without a tag is skipped.
        Player player = getPlayer();

        // Verificar pela mão do jogador
        if (player != null) {
            // A null player skips both searches and the creative check, so the flag ends false.
            ItemStack livroMaos = player.m_21205_().m_41720_() == ModItems.BIOPEDIA.get() ? player.m_21205_() : player.m_21206_();
            if (livroMaos.m_41720_() == ModItems.BIOPEDIA.get()) {
                CompoundTag tag = livroMaos.m_41783_();
                if (tag != null && tag.m_128471_("amazon_florest_unlocked")) {
                    temBotaoAmazonico = true;
                    return;
                }
            }

            // Verificar pelo inventário
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (stack.m_41720_() == ModItems.BIOPEDIA.get()) {
                    CompoundTag tag = stack.m_41783_();
                    if (tag != null && tag.m_128471_("amazon_florest_unlocked")) {
                        temBotaoAmazonico = true;
                        return;
                    }
                }
            }
        }

        // Modo criativo sempre libera o botão amazônico
        if (player != null && player.m_7500_()) { // m_7500_() = modo criativo
            temBotaoAmazonico = true;
            return;
        }

        // Resetting here matters on a re-check: without it, a flag set to true earlier would
        // survive after the book left the inventory.
        temBotaoAmazonico = false;
    }




    @Override
    protected void m_7856_() {
        // Rebuilding widgets also runs on page changes and unlock changes, not only when the
        // screen first opens.
        super.m_7856_();
        criarWidgets();
    }

    private void criarWidgets() {
        // m_169413_ is called before building so that the following m_142416_ calls start from
        // this rebuild's set; any paginaAtual other than 1 or 2 builds no widgets.
        this.m_169413_();

        if (paginaAtual == 1) {
            criarBotoesBiomas();
        } else if (paginaAtual == 2) {
            criarSetaVoltar();
        }
    }

    private void criarBotoesBiomas() {
        ResourceLocation texturaParaUsar = BOTOES_TEXTURE;

        for (int i = 0; i < 6; i++) {
            // PULAR O BOTÃO AMAZÔNICO (índice 0) PARA CRIAR DEPOIS
            if (i == 0 && temBotaoAmazonico) {
                continue;
            }

            final int indice = i;
            // Each button is placed at the same offsets f_97735_/f_97736_ that isMouseOverBotao
            // uses, so tooltips match button positions. Its press handler is empty, and the 32x64
            // sheet holds the normal state at the top with the next state 32 pixels lower.
            botoesBiomas[i] = new ImageButton(
                    this.f_97735_ + BOTAO_X[i],
                    this.f_97736_ + BOTAO_Y[i],
                    BOTAO_LARGURA,
                    BOTAO_ALTURA,
                    0, 0, 32,
                    texturaParaUsar,
                    32, 64,
                    button -> {}
            );

            this.m_142416_(botoesBiomas[i]);
        }

        // CRIAR BOTÃO AMAZÔNICO SE ESTIVER DESBLOQUEADO
        if (temBotaoAmazonico) {
            criarBotaoAmazonico();
        }
    }

    // MÉTODO PARA CRIAR BOTÃO AMAZÔNICO
    private void criarBotaoAmazonico() {
        // It uses the same slot and size as the index-0 placeholder, so unlocking swaps the
        // picture and click behaviour without moving anything.
        this.botaoAmazonico = new ImageButton(
                this.f_97735_ + BOTAO_X[0],  // X = 145
                this.f_97736_ + BOTAO_Y[0],  // Y = 20
                BOTAO_LARGURA,               // Largura = 32
                BOTAO_ALTURA,                // Altura = 32
                0, 0, 32,
                BOTAO_AMAZONIA,
                32, 64,
                button -> abrirTelaAmazonica()
        );
        // Both flags are set to true before the button is passed to m_142416_ like the others.
        this.botaoAmazonico.f_93624_ = true;
        this.botaoAmazonico.f_93623_ = true;
        this.m_142416_(this.botaoAmazonico);
    }

    private void abrirTelaAmazonica() {
        // A null f_96541_ makes the click do nothing. Otherwise the current menu and title are
        // handed to AmazonScreen along with the inventory of f_96541_.f_91074_.
        if (this.f_96541_ != null) {
            // Substituir a tela atual pela tela Amazônica
            this.f_96541_.m_91152_(new AmazonScreen(
                    this.f_97732_, // Menu atual
                    this.f_96541_.f_91074_.m_150109_(), // Inventário do jogador
                    this.f_96539_ // Título atual
            ));
        }
    }


    private void criarSetaVoltar() {
        // Placed near the bottom-left of the book, 5 and 153 pixels in from f_97735_ and f_96736_.
        int setaX = this.f_97735_ + 5;
        int setaY = this.f_97736_ + 153;

        // The arrow uses an 18x10 region of the 256x256 widgets sheet, with its second state 10
        // pixels lower.
        this.setaVoltar = new ImageButton(
                setaX, setaY,
                18, 10,
                0, 0, 10,
                FALLBACK_TEXTURE,
                256, 256,
                button -> voltarParaPaginaPrincipal()
        );

        this.m_142416_(this.setaVoltar);
    }


    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Worked numbers: 256*1.1=281.6 truncates to 281 and 192*1.1=211.2 to 211. On a 480-wide
        // area, x=(480-281)/2=99, with integer division dropping the half pixel.
        int larguraEscalada = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        int alturaEscalada = (int)(this.f_97727_ * ESCALA_BACKGROUND);
        this.x = (this.f_96543_ - larguraEscalada) / 2;
        this.y = (this.f_96544_ - alturaEscalada) / 2;

        // The transform is pushed so that the 1.1 scale applies only to the background. The text
        // later applies its own scale around x and y.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0F);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Text is drawn after the background so it lands on top, and only after x and y have been
        // recomputed for this frame.
        if (paginaAtual == 1) {
            renderPaginaPrincipal(guiGraphics, mouseX, mouseY);
        } else if (paginaAtual == 2) {
            renderPaginaBioma(guiGraphics);
        }
    }

    private void renderPaginaPrincipal(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Fundo é renderizado em m_7286_
        // Título é renderizado em renderLabels (m_280003_)
        renderTextos(guiGraphics);
        // Botões são renderizados automaticamente como widgets
    }


    /**
     * Wrapped blocks get their width in unscaled pixels; the top-right title line gets 0 because
     * the non-wrapping path ignores width.
     */
    private void renderTextos(GuiGraphics guiGraphics) {
        // Texto grande ESQUERDA
        renderTextoComEscala(guiGraphics,
                Component.m_237115_("gui.brazilian_expansion.pagina1.texto_grande"),
                ESQUERDA_X, TEXTO_GRANDE_Y, TEXTO_GRANDE_LARGURA,
                COR_TEXTO_NORMAL, ESCALA_DESCRICAO, true); // true = quebra linhas

        // Texto baixo ESQUERDA
        renderTextoComEscala(guiGraphics,
                Component.m_237115_("gui.brazilian_expansion.pagina1.texto_baixo"),
                ESQUERDA_X, TEXTO_BAIXO_Y, TEXTO_GRANDE_LARGURA,
                COR_TEXTO_NORMAL, ESCALA_DESCRICAO, true); // true = quebra linhas

        // Texto cima DIREITA
        renderTextoComEscala(guiGraphics,
                Component.m_237115_("gui.brazilian_expansion.pagina1.texto_direito_cima"),
                DIREITA_X, TEXTO_CIMA_Y, 0,
                COR_TEXTO_NORMAL, ESCALA_TEXTO_GRANDE, false); // false = NÃO quebra linhas

        // Descrição DIREITA
        renderTextoComEscala(guiGraphics,
                Component.m_237115_("gui.brazilian_expansion.pagina1.descricao"),
                DIREITA_X, DESCRICAO_Y, 100,
                COR_TEXTO_NORMAL, ESCALA_DESCRICAO, true); // true = quebra linhas
    }




    private void renderPaginaBioma(GuiGraphics guiGraphics) {
        // Fundo é renderizado em m_7286_
        renderConteudoBioma(guiGraphics);
    }

    private void renderConteudoBioma(GuiGraphics guiGraphics) {
        if (biomaSelecionado.isEmpty()) return;

        // Unknown ids still draw text, because getDescricaoBioma falls back to a fixed message.
        Component descricaoBioma = getDescricaoBioma(biomaSelecionado);

        // COM QUEBRA AUTOMÁTICA DE LINHAS
        renderTextoComEscala(guiGraphics,
                descricaoBioma,
                DIREITA_X, 10, 100,
                COR_DESCRICAO, ESCALA_DESCRICAO, true); // true = quebra linhas
    }




    // MÉTODO AUXILIAR COM CONTROLE DE QUEBRA DE LINHAS
    private void renderTextoComEscala(GuiGraphics guiGraphics, Component texto, int posX, int posY,
                                      int largura, int cor, float escala, boolean wordWrap) {
        // Translation happens before scaling, so the block's corner stays at x+posX, y+posY while
        // glyph size shrinks.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x + posX, y + posY, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);

        if (wordWrap) {
            // Com quebra de linhas (largura limitada)
            guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(largura / escala), cor);
        } else {
            // Sem quebra de linhas (texto em uma linha)
            guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        }

        guiGraphics.m_280168_().m_85849_();
    }


    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Tooltips are drawn after the super call so they sit above everything it draws.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        if (botaoAmazonico != null) {
        }

        renderTooltips(guiGraphics, mouseX, mouseY);
    }


    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        String[] nomesBiomas = {"Amazônia", "Cerrado", "Caatinga", "Pantanal", "Mata Atlântica", "Pampas"};

        // Slots 1 to 5 always show the same tooltip; the break stops after the first hovered slot,
        // which is enough because the slots do not overlap.
        for (int i = 1; i < 6; i++) {
            if (isMouseOverBotao(mouseX, mouseY, BOTAO_X[i], BOTAO_Y[i])) {
                Component tooltip = Component.m_237115_("gui.brazilian_expansion.nopages.tooltip1");
                guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
                break;
            }
        }

        // Slot 0 shows the tooltip only while locked, since the unlocked Amazon button is
        // clickable.
        if (!temBotaoAmazonico && isMouseOverBotao(mouseX, mouseY, BOTAO_X[0], BOTAO_Y[0])) {
            Component tooltip = Component.m_237115_("gui.brazilian_expansion.nopages.tooltip1");
            guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
        }
    }

    private boolean isMouseOverBotao(int mouseX, int mouseY, int botaoX, int botaoY) {
        int screenBotaoX = this.f_97735_ + botaoX;
        int screenBotaoY = this.f_97736_ + botaoY;
        // Bounds are inclusive on both sides, so a 32-pixel button responds over 33 pixels. For
        // example, with f_97735_ at 0, mouse x 145 through 177 counts for slot 0.
        boolean mouseOver = mouseX >= screenBotaoX &&
                mouseX <= screenBotaoX + BOTAO_LARGURA &&
                mouseY >= screenBotaoY &&
                mouseY <= screenBotaoY + BOTAO_ALTURA;

        return mouseOver;
    }

    public void mudarParaPaginaBioma(String biomaId) {
        // State is set before m_7856_ because criarWidgets reads paginaAtual to decide which
        // widgets to build.
        this.biomaSelecionado = biomaId;
        this.paginaAtual = 2;
        m_7856_();
    }

    public void voltarParaPaginaPrincipal() {
        // Clearing the id and returning to page 1 rebuilds the biome grid and drops the back
        // arrow.
        this.biomaSelecionado = "";
        this.paginaAtual = 1;
        m_7856_();
    }

    private Component getDescricaoBioma(String biomaId) {
        // Ids map one-to-one to translation keys; any other string, including empty, falls through
        // to the m_237113_ message.
        return switch(biomaId) {
            case "amazon" -> Component.m_237115_("gui.brazilian_expansion.bioma.amazon.descricao");
            case "cerrado" -> Component.m_237115_("gui.brazilian_expansion.bioma.cerrado.descricao");
            case "caatinga" -> Component.m_237115_("gui.brazilian_expansion.bioma.caatinga.descricao");
            case "pantanal" -> Component.m_237115_("gui.brazilian_expansion.bioma.pantanal.descricao");
            case "mata_atlantica" -> Component.m_237115_("gui.brazilian_expansion.bioma.mata_atlantica.descricao");
            case "pampas" -> Component.m_237115_("gui.brazilian_expansion.bioma.pampas.descricao");
            default -> Component.m_237113_("Descrição não disponível.");
        };
    }

    private Player getPlayer() {
        // The menu's player is preferred; the player of f_96541_ is the fallback, and null comes
        // back only when both are missing.
        Player menuPlayer = this.f_97732_.getPlayer();
        if (menuPlayer != null) {
            return menuPlayer;
        }
        if (this.f_96541_ != null) {
            return this.f_96541_.f_91074_;
        }
        return null;
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The title is drawn on page 1 only, so the biome page shows just its description.
        if (paginaAtual != 1) return;

        final int TITULO_X = 20;
        final int TITULO_Y = 4;

        final int COR_TITULO = 0xFCE4BD;
        final int COR_BORDA = 0xA8957D;

        String tituloTexto = this.f_96539_.getString();

        guiGraphics.m_280168_().m_85836_();
        // Coordinates here are not offset by x or y, unlike renderTextoComEscala.
        guiGraphics.m_280168_().m_252880_(TITULO_X, TITULO_Y, 0);
        guiGraphics.m_280168_().m_85841_(1.8f, 1.8f, 1.0f);

        // Renderiza a borda PRIMEIRO (efeito de contorno)
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                if (dx != 0 || dy != 0) {
                    guiGraphics.m_280056_(this.f_96547_, tituloTexto, dx, dy, COR_BORDA, false);
                }
            }
        }

        // Renderiza o texto principal POR CIMA
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, 0, 0, COR_TITULO, false);
        guiGraphics.m_280168_().m_85849_();
    }



    /**
     * Método para atualizar o status do botão Amazônico
     * @param temBotao true se o botão deve aparecer, false caso contrário
     */
    public void setTemBotaoAmazonico(boolean temBotao) {
        // Overrides the inventory check until the next check or constructor run, and rebuilds so
        // that slot 0 switches at once.
        this.temBotaoAmazonico = temBotao;
        m_7856_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // PRESSIONE 'A' PARA REVERIFICAR O BOTÃO AMAZÔNICO
        if (keyCode == GLFW.GLFW_KEY_A) {
            verificarDesbloqueioAmazonico();
            m_7856_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

}
