/*
 * Renders a two-column BioPedia page as a container screen over a BioPediaMenu. The left column
 * shows a two-colour name and biome line, a 51×90 image and a wrapped description. The right
 * column stacks a wrapped name, a biome line, a 50×50 item image, a 92×31 image from the craft
 * folder and a second description. The x and y fields are set during m_7286_ and read by every
 * draw helper called from renderConteudo afterwards. The two arrow buttons from m_7856_ play a
 * page-turn sound and open AmazonFloraPage7 or AmazonFloraPage9 with the same menu and title.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Flora;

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

public class AmazonFloraPage8 extends AbstractContainerScreen<BioPediaMenu> {

    /**
     * The shared background; m_7286_ draws an f_97726_ by f_97727_ region of it from 0,0.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");

    private static final ResourceLocation FLORA_IMAGE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/acai.png");

    /**
     * Both arrow textures name the same widgets.png file, and each button picks its own u offset
     * inside it.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");

    // Textura para a segunda parte da página
    private static final ResourceLocation FLORA_IMAGE2 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/acai_item.png");


    /**
     * The third image, drawn on the right under FLORA_IMAGE2 with the IMAGEM3 constants.
     */
    private static final ResourceLocation FLORA_IMAGE3 =
            new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/acai.png");

    /**
     * These are replaced with new instances on each m_7856_ call.
     */
    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Screen position of the page corner, recalculated in m_7286_ on every frame; all render
     * helpers add their offsets to it.
     */
    private int x, y;

    /**
     * Scales only the background. Offsets such as DIREITA_X = 160 are added to the origin as they
     * are, not multiplied by 1.1.
     */
    private final float ESCALA_BACKGROUND = 1.1F;

    // Constantes de layout com coordenadas específicas
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;
    private final int IMAGEM_LARGURA = 51;
    /**
     * The left image runs from y 41 to 131, four units above the description at y 135.
     */
    private final int IMAGEM_ALTURA = 90;
    private final int IMAGEM_Y = 41;
    private final int IMAGEM_X = 40;

    private final int IMAGEM2_LARGURA = 50;
    private final int IMAGEM2_ALTURA = 50;
    private final int IMAGEM2_Y = 60;

    // Constantes para a imagem3 (craft/açai)
    private final int IMAGEM3_LARGURA = 92;
    /**
     * The right column stacks the item image (y 60 to 110), this image (y 120 to 151) and then
     * DESCRICAO2_Y. If one of them moves, check the others so they do not overlap.
     */
    private final int IMAGEM3_ALTURA = 31;
    private final int IMAGEM3_Y = 120;

    // Coordenadas do texto
    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;
    private final int BIOMA_Y = 29;
    private final int BIOMA_X = 17;
    private final int DESCRICAO_Y = 135;

    // Coordenadas do título e descrição para a segunda parte
    private final int TITULO2_Y = 14;
    private final int BIOMA2_Y = 50;
    private final int BIOMA2_X = 160;
    /**
     * 155 keeps the right description below the third image, which ends at 151.
     */
    private final int DESCRICAO2_Y = 155;


    // Cores do texto
    private final int COR_PARTE1 = 0x806940; // #806940 - título, bioma, até o ":"
    /**
     * Read only inside renderTituloDuasCores; all other text calls on this page pass COR_PARTE1.
     */
    private final int COR_PARTE2 = 0x216623; // #216623 - depois do ":"

    public AmazonFloraPage8(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These sizes feed both the scaled background size and the centring in m_7286_.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    private void playPageTurnSound() {
        // The sound goes through f_91074_, so with no client or no f_91074_ the call is skipped
        // silently.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(
                    SoundEvents.f_11713_,
                    1.0F,
                    1.0F
            );
        }
    }

    @Override
    protected void m_7856_() {
        // The base m_7856_ runs before the buttons are built; criarBotoesNavegacao then reads
        // f_97735_ and f_97736_.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    /**
     * The buttons are placed from f_97735_ and f_97736_, independent of the x and y fields used by
     * the drawing code. Back sits at +6 and forward at +232, both 161 down.
     */
    private void criarBotoesNavegacao() {
        // Botão voltar - seta para esquerda
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;

        // Botão avançar - seta para direita
        int avancarX = this.f_97735_ + 232;
        // Each ImageButton below is 18×10, cut from a 53×32 sheet at v 0, u 0 or u 21. Its hovered
        // image is read 13 further down.
        int avancarY = this.f_97736_ + 161;

        // Botão voltar (seta para esquerda)
        botaoVoltar = new ImageButton(
                voltarX, voltarY,
                18, 10,
                0, 0, 13,
                BOTAO_VOLTAR_TEXTURE,
                53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()
        ) {
            // Overriding m_7435_ with an empty body leaves playPageTurnSound in the lambda as the
            // single click sound.
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Som customizado definido via playPageTurnSound
            }
        };

        // Botão avançar (seta para direita)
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
            @Override
            public void m_7435_(SoundManager soundManager) {
                // Som customizado definido via playPageTurnSound
            }
        };

        // Registering with m_142416_ is what makes the new pair part of the screen each time
        // m_7856_ runs.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Goes back to AmazonFloraPage7, passing on f_97732_ and f_96539_ and the inventory
            // from f_91074_ via m_150109_.
            this.f_96541_.m_91152_(new AmazonFloraPage7(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Opens AmazonFloraPage9 even though the method is named for page 2.
            this.f_96541_.m_91152_(new AmazonFloraPage9(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Calcular dimensões escaladas
        int scaledWidth = (int)(this.f_97726_ * ESCALA_BACKGROUND);
        // 256 × 1.1F truncates to 281 and 192 × 1.1F to 211; these scaled sizes are what gets
        // centred.
        int scaledHeight = (int)(this.f_97727_ * ESCALA_BACKGROUND);

        // Centralizar no ecrã
        this.x = (this.f_96543_ - scaledWidth) / 2;
        // Example: with f_96544_ = 300, y = (300 − 211) / 2 = 44. Any leftover half is truncated,
        // and a screen smaller than the page gives a negative origin.
        this.y = (this.f_96544_ - scaledHeight) / 2;

        // Renderizar background
        guiGraphics.m_280168_().m_85836_();
        // Only the background draw between this m_85836_ and m_85849_ uses ESCALA_BACKGROUND; the
        // pair must stay matched so the later content is not scaled.
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0F);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Runs last, so the content uses this frame's x and y and is drawn over the background.
        renderConteudo(guiGraphics);
    }

    /**
     * All six components come from flora8 keys on each frame. Only nome and bioma are split by
     * colour; nome2 is wrapped, and bioma2 is a plain single line.
     */
    private void renderConteudo(GuiGraphics guiGraphics) {
        // Textos da primeira parte
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.flora8.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.flora8.bioma");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.flora8.descricao");

        // Textos da segunda parte
        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora8.nome2");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora8.bioma2");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.flora8.descricao2");


        // Renderizar textos da primeira parte
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9F);
        // The left-side scales are 0.9 for the name and 0.8 for the biome. Every right-side
        // element starts at DIREITA_X, and the right description wraps to 100 units from y 155.
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8F);



        // Renderizar imagem da primeira parte (ESQUERDA)
        renderImagem(guiGraphics, FLORA_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);

        //renderizar descrição da primeira parte
        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, COR_PARTE1, 0.9F);

        // Textos da segunda parte (DIREITA)

        // Renderizar título da segunda parte
        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100, COR_PARTE1, 0.9F);
        // Renderizar bioma da segunda parte
        renderTexto(guiGraphics, bioma2, DIREITA_X, BIOMA2_Y, COR_PARTE1, 0.8F);

        // Renderizar segunda textura (acai_item) na direita
        renderImagem(guiGraphics, FLORA_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);

        // Renderizar terceira textura (craft/acai) na direita
        renderImagem(guiGraphics, FLORA_IMAGE3, DIREITA_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);


        // Renderizar descrição da segunda parte
        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, COR_PARTE1, 0.9F);

    }

    /**
     * Uses only the first ':'. With "Nome: Exemplo" the index is 4, giving "Nome:" in COR_PARTE1
     * and " Exemplo" in COR_PARTE2. Text ending in ':' produces an empty second part.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();

        // Encontrar a posição do ":" no texto
        int indiceDivisao = textoCompleto.indexOf(":");

        // Without ':' the text is drawn once by renderTexto in COR_PARTE1, with no second colour.
        if (indiceDivisao == -1) {
            // Se não houver ":", renderizar tudo na cor padrão
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        // Renderizar cada parte separadamente com cores diferentes
        guiGraphics.m_280168_().m_85836_();
        // The page origin plus the offset is passed before the escala step, so positions are
        // unscaled and only the glyphs are scaled.
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);

        // Renderizar a parte antes e incluindo o ":"
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        // The same colour is given in the Style and again as the m_280614_ colour argument.
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        // Renderizar a parte depois do ":"
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        // The second part starts at the width f_96547_ measures for the first part. Because this
        // happens inside the same scaled block, the two parts meet without a gap at any escala.
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        // Renderizar primeira parte
        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // Calcular a largura da primeira parte para posicionar a segunda
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);

        // Renderizar segunda parte logo após a primeira
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws the full image at the caller's size, with texture coordinates at 0,0 and largura and
     * altura passed for both size pairs; it applies no scale of its own.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);

        guiGraphics.m_280163_(
                imagem,
                0, 0,
                0.0F, 0.0F,
                largura, altura,
                largura, altura
        );

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws one unwrapped line at the given colour and scale, offset from the page origin.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0F);
        // The wrap width is divided by escala because it is measured after scaling: a limit of 100
        // at 0.9F becomes 111, which covers about 100 units on screen.
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ draws before super, so it sits beneath everything super draws afterward.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Não renderizar labels padrão
    }
}
