/*
 * Draws the first Amazon item entry as a two-page book spread, with the previous step going back
 * to the Amazon screen and the next step going to AmazonItemsPage2. Each frame, m_7286_ centres a
 * 1.1-scaled background, stores its corner in x and y, and then lays out translated text and
 * images at fixed offsets from that corner through small helpers. Each helper brackets its work in
 * a pose push/pop, so translations and scales never build up between calls. The navigation buttons
 * play a page-turn sound themselves and swap in a new screen that reuses this screen's menu and
 * title.
 */
package com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Items;

import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.AmazonScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

public class AmazonItemsPage extends AbstractContainerScreen<BioPediaMenu> {

    // Texturas
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation ITEMS_IMAGE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/nature/guarana_item.png");
    /**
     * Both button textures point at the same widgets sheet; the buttons differ only by the u
     * offset given to ImageButton.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation ITEMS_IMAGE2 = new ResourceLocation("brazilian_expansion", "textures/gui/biopedia/craft/guarana_items.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;
    /**
     * Top-left of the scaled background, set in m_7286_ before any content is drawn; every helper
     * adds it to its offsets.
     */
    private int x, y;
    /**
     * Affects only the background: 256x192 becomes (int)281.6=281 by (int)211.2=211. The content
     * below is placed without this factor.
     */
    private final float ESCALA_BACKGROUND = 1.1f;

    // Posições X
    private final int ESQUERDA_X = 22;
    private final int DIREITA_X = 160;

    private final int IMAGEM_LARGURA = 80;
    private final int IMAGEM_ALTURA = 80;
    private final int IMAGEM_Y = 40;
    private final int IMAGEM_X = 32;

    /**
     * The right-page image is drawn from y 40 to 118, above the second description at DESCRICAO2_Y
     * 125.
     */
    private final int IMAGEM2_LARGURA = 100;
    private final int IMAGEM2_ALTURA = 78;
    private final int IMAGEM2_Y = 40;

    private final int TITULO_Y = 14;
    private final int TITULO_X = 17;

    private final int BIOMA_Y = 30;
    private final int BIOMA_X = 17;

    private final int DESCRICAO_Y = 115;

    private final int TITULO2_Y = 8;

    private final int BIOMA2_Y = 30;
    private final int BIOMA2_X = 160;
    private final int DESCRICAO2_Y = 125;

    // Cores
    private final int COR_PARTE1 = 0x806940;
    /**
     * COR_PARTE1 is used for the colon-terminated first part of a two-colour title, or for the
     * whole title if it has no colon; COR_PARTE2 for what follows the colon.
     */
    private final int COR_PARTE2 = 0x216623;

    public AmazonItemsPage(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);

        // These are the sizes m_7286_ scales by 1.1 and uses for the background blit.
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000; // Esconde título padrão
    }

    @Override
    protected void m_7856_() {
        // Base initialisation runs first, because the button positions read f_97735_ and f_97736_
        // that it sets.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Skips the sound when the client or the local player is missing; otherwise it plays at
        // volume and pitch 1.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
        }
    }

    private void criarBotoesNavegacao() {
        // Positions come from f_97735_ and f_97736_, not from the x and y of m_7286_, so the
        // buttons stay 161 pixels below that base, 6 and 232 across, whatever the background
        // scale.
        int voltarX = f_97735_ + 6;
        int voltarY = f_97736_ + 161;
        int avancarX = f_97735_ + 232;
        int avancarY = f_97736_ + 161;

        // Each button takes an 18x10 cell of the 53x32 sheet at u=0 (back) or u=21 (forward); the
        // hovered variant is read 13 pixels lower.
        botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10, 0, 0, 13, BOTAO_VOLTAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()) {
            // Empty so the button makes no click sound of its own; only playPageTurnSound in the
            // handler is heard.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10, 21, 0, 13, BOTAO_AVANCAR_TEXTURE, 53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // Adding them as renderable widgets makes the base screen draw them and deliver clicks to
        // them.
        m_142416_(botaoVoltar);
        m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (this.f_96541_ != null) {
            // Goes back to AmazonScreen, handing it this screen's menu, the player's inventory and
            // the title.
            this.f_96541_.m_91152_(new AmazonScreen(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (this.f_96541_ != null) {
            // Opens AmazonItemsPage2 with the same menu, inventory and title.
            this.f_96541_.m_91152_(new AmazonItemsPage2(this.f_97732_, this.f_96541_.f_91074_.m_150109_(), this.f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Calcular tamanho escalado
        int scaledWidth = (int)(f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int)(f_97727_ * ESCALA_BACKGROUND);

        // Calcular posição centralizada
        x = (this.f_96543_ - scaledWidth) / 2;
        // Centring uses integer division; for example, a 480x270 screen gives x=(480-281)/2=99 and
        // y=(270-211)/2=29.
        y = (this.f_96544_ - scaledHeight) / 2;

        // Renderizar background COM ESCALA
        guiGraphics.m_280168_().m_85836_();
        // The push/pop pair confines the translation and 1.1 scale to the background blit.
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Renderizar conteúdo (já considerando a escala)
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // All six keys are resolved on every frame. The keys named type, topo and recipe fill the
        // variables bioma, nome2 and bioma2, and their text appears at the positions those
        // variables are passed to.
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.items.nome");
        Component bioma = Component.m_237115_("gui.brazilian_expansion.amazon.items.type");
        Component descricao = Component.m_237115_("gui.brazilian_expansion.amazon.items.descricao");
        Component nome2 = Component.m_237115_("gui.brazilian_expansion.amazon.items.topo");
        Component bioma2 = Component.m_237115_("gui.brazilian_expansion.amazon.items.recipe");
        Component descricao2 = Component.m_237115_("gui.brazilian_expansion.amazon.items.descricao2");

        // Textos com duas cores dinâmicas
        renderTituloDuasCores(guiGraphics, nome, TITULO_X, TITULO_Y, 0.9f);
        renderTituloDuasCores(guiGraphics, bioma, BIOMA_X, BIOMA_Y, 0.8f);

        renderImagem(guiGraphics, ITEMS_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);

        renderTextoQuebrado(guiGraphics, descricao, ESQUERDA_X, DESCRICAO_Y, 100, 0x806940, 0.9f);

        renderTextoQuebrado(guiGraphics, nome2, DIREITA_X, TITULO2_Y, 100, 0x806940, 0.9f);

        renderTexto(guiGraphics, bioma2, DIREITA_X, BIOMA2_Y, 0x806940, 0.8f);

        renderImagem(guiGraphics, ITEMS_IMAGE2, DIREITA_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);

        renderTextoQuebrado(guiGraphics, descricao2, DIREITA_X, DESCRICAO2_Y, 100, 0x806940, 0.9f);
    }

    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int x, int y, float escala) {
        String textoCompleto = texto.getString();
        // Splits only at the first colon. "Type: Fruit" gives index 4, drawing "Type:" in
        // COR_PARTE1 and " Fruit" in COR_PARTE2 just after it.
        int indiceDivisao = textoCompleto.indexOf(':');

        // Without a colon, the text goes through renderTexto in COR_PARTE1 at the same scale.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, x, y, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));

        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2)
                .m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);
        // The width is taken from the unscaled font, so the pose scale shrinks the offset together
        // with the glyphs.
        int larguraParte1 = f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int x, int y, int largura, int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // Passing largura and altura as the texture size stretches the whole image into that box
        // starting from u/v 0.
        guiGraphics.m_280163_(imagem, 0, 0, 0.0F, 0.0F, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTexto(GuiGraphics guiGraphics, Component texto, int x, int y, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        // The scale follows the translation, so the anchor stays at the unscaled offset and only
        // the text shrinks.
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int x, int y, int larguraMaxima, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(this.x + x, this.y + y, 0);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        // The limit is divided by escala because wrapping is measured before the pose scale:
        // (int)(100/0.9)=111 font units end up about 100 pixels wide.
        guiGraphics.m_280554_(f_96547_, texto, 0, 0, (int)(larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The backdrop is drawn before the base render, which then draws the book background, the
        // widgets and the content over it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
