package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends;

import com.selnovel.brazilian_expansion.item.ModItems;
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
import net.minecraft.world.entity.player.Player;

/**
 * Fourth page of the Amazon legends section. Back always opens AmazonLegendsPage3. Forward opens
 * AmazonLegendFaunaPage2 only when the BioPedia found on the player has the "mapinguari_docie"
 * flag.
 */
public class AmazonLegendsPage4 extends AbstractContainerScreen<BioPediaMenu> {

    // Textura principal para o fundo
    private static final ResourceLocation TEXTURA_FUNDO = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    // Textura do manuscrito antigo/papiro (pode trocar se quiser outra imagem)
    private static final ResourceLocation MANUSCRITO_ANTIGO = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/manuscrit_page_test.png");
    // Textura da imagem que você pode colocar (MUDE AQUI!)
    private static final ResourceLocation IMAGEM = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/legends/legend1.png");

    // Texturas dos botões (MUDAR AQUI OS SIMBOLOS)
    private static final ResourceLocation TEXTURA_BOTOES = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation TEXTURA_BOTAO_MANUS = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/manuscrit_widgets.png");

    // Botões
    private ImageButton botaoVoltar;  // ImageButton = botão com imagem
    private ImageButton botaoAvancar; // ImageButton = botão com imagem

    // Posições (calculadas automaticamente baseado no tamanho da tela)
    private int x; // Posição X do canto superior esquerdo
    private int y; // Posição Y do canto superior esquerdo

    // =============================================
    // ÁREA DE AJUSTES - MUDE AQUI O TAMANHO E POSIÇÕES!
    // =============================================

    // TAMANHO DO FUNDO
    private final float ESCALA_FUNDO = 1.1F; // 110% = 10% maior

    // POSIÇÕES X (COLUNA ESQUERDA E DIREITA) - QUANTO MAIOR O VALOR, MAIS PARA DIREITA
    private final int ESQUERDA_X = 22;   // Posição da coluna esquerda
    private final int DIREITA_X = 160;    // Posição da coluna direita

    // MANUSCRITO ANTIGO
    private final int LARGURA_IMAGEM = 295; // Largura da imagem do papiro
    private final int ALTURA_IMAGEM = 211;  // Altura da imagem do papiro
    /**
     * Starting at -5, the 295 x 211 manuscript ends 290 across and 206 down from x and y, while
     * the scaled background is 281 x 211.
     */
    private final int IMAGEM_Y = -5;
    private final int IMAGEM_X = -5;
    private final int IMAGEM2_X = 150;

    // IMAGEM DIREITA
    private final int IMAGEM_LARGURA = 77; // Largura da imagem
    private final int IMAGEM_ALTURA = 59;  // Altura da imagem
    private final int FIMAGEM_Y = 68;
    private final int FIMAGEM_X = 25;
    private final int IMAGEM2_Y = 40;

    // POSIÇÕES Y (ALTURA) - QUANTO MAIOR O VALOR, MAIS PARA BAIXO
    // Título principal
    private final int TITULO_Y = 5;          // Altura do título principal
    private final int TITULO_X = 15;

    // Texto de introdução
    private final int INICIO_Y = 17;          // Altura do texto de início              LADO ESQUERDO
    private final int INICIO_X = 18;

    // Descrição principal (parágrafo grande)
    private final int DESCRICAO_Y = 127;      // Altura da descrição principal          LADO ESQUERDO

    // Segundo texto de introdução
    private final int INICIO2_Y = 5;        // Altura do segundo texto de início     LADO DIREITO
    private final int INICIO2_X = 155;

    // By
    private final int BY_Y = 175;
    private final int BY_X = 70;

    // Cores (MUDAR AQUI AS CORES!)
    private final int COR_TERRA = 0x30210A; // Cor marrom = Terra
    private final int COR_PRETA = 0x100A04; // Cor preta = Nome


    public AmazonLegendsPage4(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);

        // m_7286_ scales these by ESCALA_FUNDO before centering the background.
        this.f_97726_ = 256; // Largura ORIGINAL
        this.f_97727_ = 192; // Altura ORIGINAL

        this.f_97731_ = 10000;
    }

    private void playPageTurnSound() {
        // Both are checked so that no sound is attempted without a player.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        criarBotoesNavegacao();
    }

    // Método para criar os botões de navegação
    private void criarBotoesNavegacao() {
        // Calcula posição dos botões
        int voltarX = this.f_97735_ + 4;        // Botão voltar na esquerda
        // The buttons are anchored to f_97735_ and f_97736_ rather than to x and y from m_7286_,
        // so ESCALA_FUNDO does not move them. Both sit 168 px down and are 10 px tall.
        int voltarY = this.f_97736_ + 168;      // Mesma altura que o de avançar
        // Sprites are 18 x 10, and the hover copy is 13 rows below. The back sprite covers rows
        // 0-9 and 13-22 of the 53 x 32 texture, and the forward sprite begins at column 21.
        int avancarX = this.f_97735_ + 234;      // Botão avançar na direita
        int avancarY = this.f_97736_ + 168;     // <- Altura do botões

        // Cria botão VOLTAR
        botaoVoltar = new ImageButton(
                voltarX, voltarY,           // Posição na tela
                18, 10,                   // Largura e altura do botão (AQUI AS MEDIDAS!)
                0, 0,                         // Posição na textura do botão voltar (x, y)
                13,                           // Deslocamento Y na textura ao passar o mouse
                TEXTURA_BOTAO_MANUS,                  // Textura dos botões
                53, 32,                       // Tamanho total da textura
                button -> {                   // Ação ao clicar
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()               // Texto vazio (sem texto)
        ) {
            // Remove o som padrão do botão
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Não toca som (deixa vazio)
            }
        };

        // Cria botão AVANÇAR
        botaoAvancar = new ImageButton(
                avancarX, avancarY,         // Posição na tela
                18, 10,                   // Largura e altura do botão (AQUI AS MEDIDAS!)
                21, 0,                        // Posição na textura do botão avançar (x, y)
                13,                           // Deslocamento Y na textura ao passar o mouse
                TEXTURA_BOTAO_MANUS,                  // Textura dos botões
                53, 32,                       // Tamanho total da textura
                button -> {                   // Ação ao clicar
                    // The sound comes before the unlock test, so it plays even when forward stays
                    // locked.
                    playPageTurnSound();
                    avancarParaProximaPagina();
                },
                Component.m_237119_()               // Texto vazio (sem texto)
        ) {
            // Remove o som padrão do botão
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Não toca som (deixa vazio)
            }
        };

        // Adiciona os botões à tela
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    // Método: Voltar para página da Amazon (Página 3)
    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Going back needs no flag; page 3 is recreated with the same menu and title.
            this.f_96541_.m_91152_(new AmazonLegendsPage3(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    // Método: Avançar para próxima página (se tiver)
    private void avancarParaProximaPagina() {
        if (this.f_96541_ != null) {
            // Verifica se o jogador tem um livro BioPedia no inventário (igual às outras páginas)
            net.minecraft.world.entity.player.Player player = this.f_96541_.f_91074_;
            net.minecraft.world.item.ItemStack livro = encontrarLivroNoInventario(player);

            if (livro != null) {
                net.minecraft.nbt.CompoundTag tag = livro.m_41783_();
                // Only the first BioPedia found is tested. A missing tag or a missing
                // "mapinguari_docie" flag leaves the player on this page with no message.
                if (tag != null && tag.m_128471_("mapinguari_docie")) {
                    // Só abre a próxima página se ela estiver desbloqueada no livro
                    this.f_96541_.m_91152_(new AmazonLegendFaunaPage2(
                            this.f_97732_,
                            this.f_96541_.f_91074_.m_150109_(),
                            this.f_96539_
                    ));
                }
            }
        }
    }

    // Método auxiliar para verificar se o jogador tem o livro BioPedia
    private net.minecraft.world.item.ItemStack encontrarLivroNoInventario(Player player) {
        // Verifica na mão principal
        if (player.m_21205_().m_41720_() == ModItems.BIOPEDIA.get()) {
            // The main hand is preferred, then the off hand, and then f_35974_ is scanned in
            // order, returning the first match.
            return player.m_21205_();
        }
        if (player.m_21206_().m_41720_() == ModItems.BIOPEDIA.get()) {
            return player.m_21206_();
        }

        // Verifica no inventário principal
        for (net.minecraft.world.item.ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == ModItems.BIOPEDIA.get()) {
                return stack;
            }
        }

        // A null result makes the caller treat the next page as locked.
        return null; // Não encontrou o livro
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // 1. CALCULA TAMANHO ESCALADO DO FUNDO
        int larguraEscalada = (int)(this.f_97726_ * ESCALA_FUNDO);
        int alturaEscalada = (int)(this.f_97727_ * ESCALA_FUNDO);

        // 2. CALCULA POSIÇÃO CENTRALIZADA BASEADO NO TAMANHO ESCALADO
        x = (this.f_96543_ - larguraEscalada) / 2;
        y = (this.f_96544_ - alturaEscalada) / 2;

        // 3. DESENHA FUNDO ESCALADO
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_FUNDO, ESCALA_FUNDO, 1.0F);

        guiGraphics.m_280218_(TEXTURA_FUNDO, 0, 0, 0, 0, this.f_97726_, this.f_97727_);

        guiGraphics.m_280168_().m_85849_();

        // 5. RENDERIZA CONTEÚDO DA PÁGINA POR CIMA DE TUDO
        renderConteudoDaPagina(guiGraphics);
    }

    private void renderConteudoDaPagina(GuiGraphics guiGraphics) {
        // The manuscript must be drawn before the text, or it would cover it.
        renderImagemManuscrito(guiGraphics, MANUSCRITO_ANTIGO, IMAGEM_X, IMAGEM_Y, LARGURA_IMAGEM, ALTURA_IMAGEM);
        // Busca as traduções
        Component titulo = Component.m_237115_("gui.brazilian_expansion.amazon.legends4.nome");
        // The credit line uses the legends2 key, while the rest of this page uses legends4.
        Component by = Component.m_237115_("gui.brazilian_expansion.amazon.legends2.by");

        Component inicio = Component.m_237115_("gui.brazilian_expansion.amazon.legends4.inicio");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.legends4.descricao");
        Component inicio2 = Component.m_237115_("gui.brazilian_expansion.amazon.legends4.inicio2");

        // RENDERIZA LADO ESQUERDO

        renderTexto(guiGraphics, titulo, TITULO_X, TITULO_Y, COR_PRETA, 0.6f);

        // inicio and descricao share INICIO_X, and inicio must fit in 127 - 17 = 110 px of height
        // to avoid overlapping descricao.
        renderTextoQuebrado(guiGraphics, inicio, INICIO_X, INICIO_Y, 120, COR_TERRA, 0.7f);
        renderTextoQuebrado(guiGraphics, descricao, INICIO_X, DESCRICAO_Y, 120, COR_TERRA, 0.8f);

        // RENDERIZA LADO DIREITO

        renderTextoQuebrado(guiGraphics, inicio2, INICIO2_X, INICIO2_Y, 100, COR_TERRA, 0.7f);


        renderTexto(guiGraphics, by, BY_X, BY_Y, COR_TERRA, 1f);
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int relX, int relY, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        // Positions are x + relX, y + relY with no ESCALA_FUNDO applied, so offsets are in screen
        // pixels.
        guiGraphics.m_280168_().m_252880_(x + relX, y + relY, 0);
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTituloComDuasCores(GuiGraphics guiGraphics, Component texto, int relX, int relY, float escala) {
        // Divide o texto: parte antes dos ":" fica cor terra, parte depois dos ":" é em preta

        // Pega o texto completo
        String textoCompleto = texto.getString();

        // Encontra a posição dos ":"
        int indiceDois = textoCompleto.indexOf(":");

        // Se não tiver ":", não cria as 2 cores quebradas
        if (indiceDois == -1) {
            // With no colon, the whole text is drawn in COR_TERRA.
            renderTexto(guiGraphics, texto, relX, relY, COR_TERRA, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x + relX, y + relY, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);

        // Cria parte 1 (antes dos ":")

        String parte1Texto = textoCompleto.substring(0, indiceDois + 1);
        // The colon stays in parte1, and parte2 starts right after it. Only the first colon
        // counts, and a colon at the end leaves parte2 empty.
        Component parte1 = Component.m_237113_(parte1Texto).m_130948_(Style.f_131099_.m_178520_(COR_TERRA));     // Ad cores (terra)

        // Cria parte 2 (depois dos ":")

        String parte2Texto = textoCompleto.substring(indiceDois + 1);
        Component parte2 = Component.m_237113_(parte2Texto).m_130948_(Style.f_131099_.m_178520_(COR_PRETA));     // Ad cores (preto)

        // Renderiza parte 1 com cor terra

        guiGraphics.m_280614_(this.f_96547_, parte1, 0, 0, COR_TERRA, false);

        // Pega tamanho da parte 1 para colocar a parte 2 ao lado

        int largura1 = this.f_96547_.m_92852_(parte1);

        // Renderiza parte 2 em preto ao lado da parte 1

        guiGraphics.m_280614_(this.f_96547_, parte2, largura1, 0, COR_PRETA, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagemManuscrito(GuiGraphics guiGraphics, ResourceLocation imagem, int relX, int relY, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x + relX, y + relY, 0);
        guiGraphics.m_280163_(imagem, 0, 0, 0, 0, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    // Método auxiliar para renderizar textos
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int relX, int relY, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x + relX, y + relY, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);

        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);

        guiGraphics.m_280168_().m_85849_();
    }

    // Método auxiliar para textos longos (com quebra de linha automática)
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int relX, int relY, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x + relX, y + relY, 0);
        // The wrap width passed below is divided by escala to undo this scale. Here 120 / 0.7 =
        // 171.4 truncates to 171 units, and 100 / 0.7 gives 142, both drawn back near their pixel
        // widths.
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);

        // Método especial do Minecraft para quebrar texto em várias linhas

        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // 6. FUNDO ESCURO TRANSPARENTE (desenhado antes do conteúdo)
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * The empty body replaces the superclass's drawing at this step, leaving nothing drawn over
     * the page.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }
}
