/*
 * Client screen for one Biopedia fauna page. The background texture is drawn scaled by 1.1 and
 * centred, which sets the shared origin x,y. Images, icons and translated texts are then drawn at
 * fixed offsets from that origin, and the same origin is used to hit-test the icons for tooltips.
 * Two image buttons swap the screen for the neighbouring pages, 18 and 20, passing along the same
 * menu and title. Because x,y is only written in m_7286_, the background pass must run before
 * content and tooltips in every frame.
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

public class AmazonFaunaPage19 extends AbstractContainerScreen<BioPediaMenu> {
    /**
     * The background texture is drawn at its declared 256×192 size in a pose scaled by
     * ESCALA_BACKGROUND, so it appears about 281×211 on screen.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/biopedia_menu.png");
    private static final ResourceLocation TAG = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/biopedia_tag.png");

    /**
     * Both button constants point at the same widget sheet; the buttons differ only by the u
     * offset passed to each ImageButton.
     */
    private static final ResourceLocation BOTAO_VOLTAR_TEXTURE = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/widgets.png");
    private static final ResourceLocation BOTAO_AVANCAR_TEXTURE = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/widgets.png");

    private static final ResourceLocation ANIMAL_IMAGE = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/arrau/fauna1.png");
    private static final ResourceLocation ANIMAL_IMAGE2 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/arrau/fauna2.png");
    private static final ResourceLocation ANIMAL_IMAGE3 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/arrau/fauna3.png");

    private static final ResourceLocation ICON = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/arrau/icon1.png");
    private static final ResourceLocation ICON2 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/arrau/icon2.png");
    private static final ResourceLocation ICON3 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/arrau/icon3.png");
    private static final ResourceLocation ICON4 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/arrau/icon4.png");
    private static final ResourceLocation ICON5 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/arrau/icon5.png");
    private static final ResourceLocation ICON6 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/arrau/icon6.png");
    private static final ResourceLocation ICON7 = new ResourceLocation("brazilian_expansion",
            "textures/gui/biopedia/fauna/arrau/icon7.png");

    private ImageButton botaoVoltar;
    private ImageButton botaoAvancar;

    /**
     * Top-left corner of the scaled background on screen, recomputed on each background draw.
     * Every image, text and tooltip hit test adds its offset to this pair.
     */
    private int x;
    private int y;

    // === CONFIGURAÇÕES DE TAMANHO ===
    private final float ESCALA_BACKGROUND = 1.1f;

    // === CONFIGURAÇÕES DE POSIÇÃO ===
    private final int ESQUERDA_X = 22;
    /**
     * Right-column x offset, shared by the tag, the third image and the info3 and info4 texts so
     * they line up.
     */
    private final int DIREITA_X = 160;
    private final int SKIN_Y = 115;
    private final int NAMETAG_Y = 140;
    private final int TAG_LARGURA = 102;
    private final int TAG_ALTURA = 42;
    /**
     * The negative offset places the tag image 5 pixels above the background's top edge.
     */
    private final int TAG_Y = -5;
    private final int TAG_X = DIREITA_X;
    private final int TAME_Y = 40;
    private final int TAME_X = 215;

    private final int IMAGEM2_LARGURA = 60;
    private final int IMAGEM2_ALTURA = 48;
    private final int IMAGEM2_Y = 23;
    private final int IMAGEM2_X = 35;

    private final int IMAGEM_LARGURA = 30;
    private final int IMAGEM_ALTURA = 50;
    private final int IMAGEM_Y = 45;
    private final int IMAGEM_X = 175;

    private final int IMAGEM3_LARGURA = 80;
    private final int IMAGEM3_ALTURA = 27;
    private final int IMAGEM3_Y = 130;
    private final int IMAGEM3_X = DIREITA_X;

    private final int ICONS_TAMANHO = 11;
    private final int ICONS_Y = 122;
    private final int ICONS_X = 22;

    /**
     * Icons are spaced one icon plus a 1-pixel gap apart, giving x offsets 22, 34, 46 and 58 on
     * the first row at y 122.
     */
    private final int ICONS2_X = ICONS_X + ICONS_TAMANHO + 1;
    private final int ICONS3_X = ICONS2_X + ICONS_TAMANHO + 1;
    private final int ICONS4_X = ICONS3_X + ICONS_TAMANHO + 1;
    private final int ICONS2_Y = 150;

    /**
     * The second row at y 150 reuses the same spacing from the left column, giving 22, 34 and 46.
     */
    private final int ICONS5_X = ESQUERDA_X;
    private final int ICONS6_X = ICONS5_X + ICONS_TAMANHO + 1;
    private final int ICONS7_X = ICONS6_X + ICONS_TAMANHO + 1;

    private final int INFO1_Y = 10;
    private final int INFO1_X = ESQUERDA_X;

    private final int INFO2_Y = 70;
    private final int INFO2_X = ESQUERDA_X;

    private final int INFO3_Y = 95;
    private final int INFO3_X = DIREITA_X;

    private final int INFO4_Y = 135;
    private final int INFO4_X = DIREITA_X;

    private final int NAME_Y = 2;
    private final int NAME_X = 180;
    /**
     * The header stack is derived from the name position: species at y 13, diet at y 20 and
     * temperament at y 27, each nudged left of the name.
     */
    private final int ESPECIE_Y = NAME_Y + 11;
    private final int ESPECIE_X = NAME_X - 2;
    private final int DIETA_Y = ESPECIE_Y + 7;
    private final int DIETA_X = NAME_X - 10;
    private final int TEMPERAMENTO_Y = DIETA_Y + 7;
    private final int TEMPERAMENTO_X = DIETA_X;

    // === CONFIGURAÇÕES DE CORES ===
    private final int COR_PARTE1 = 0x806940;
    private final int COR_PARTE2 = 0x216623;

    /**
     * Sets the panel size that m_7286_ scales for the background.
     */
    public AmazonFaunaPage19(BioPediaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;
        this.f_97727_ = 192;
        this.f_97731_ = 10000;
    }

    @Override
    protected void m_7856_() {
        // The superclass init must run first, because criarBotoesNavegacao reads the f_97735_ and
        // f_97736_ offsets it establishes.
        super.m_7856_();
        criarBotoesNavegacao();
    }

    private void playPageTurnSound() {
        // Both the client and its player are checked because the sound is played through the
        // player; if either is missing, the click is silent.
        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0f, 1.0f);
        }
    }

    private void criarBotoesNavegacao() {
        // Buttons are positioned from the superclass offsets, not from x,y. Both sit 161 pixels
        // down, with back at the left edge and forward at 232.
        int voltarX = this.f_97735_ + 6;
        int voltarY = this.f_97736_ + 161;

        int avancarX = this.f_97735_ + 232;
        int avancarY = this.f_97736_ + 161;

        // Takes an 18×10 region at u 0 from the 53×32 sheet. The hovered variant is read 13 pixels
        // lower.
        this.botaoVoltar = new ImageButton(voltarX, voltarY, 18, 10,
                0, 0, 13,
                BOTAO_VOLTAR_TEXTURE,
                53, 32,
                button -> {
                    playPageTurnSound();
                    voltarParaAmazon();
                },
                Component.m_237119_()) {
            // The empty override stops the button's default click sound, so the page-turn sound in
            // the handler is the only one heard.
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // Same layout as the back button, but its sprite is read at u 21 on the shared sheet.
        this.botaoAvancar = new ImageButton(avancarX, avancarY, 18, 10,
                21, 0, 13,
                BOTAO_AVANCAR_TEXTURE,
                53, 32,
                button -> {
                    playPageTurnSound();
                    avancarParaPagina2();
                },
                Component.m_237119_()) {
            @Override
            public void m_7435_(SoundManager soundManager) {
            }
        };

        // Registering the buttons makes them render and receive clicks. Without this they would
        // exist but never appear.
        this.m_142416_(botaoVoltar);
        this.m_142416_(botaoAvancar);
    }

    private void voltarParaAmazon() {
        if (f_96541_ != null) {
            // Replaces this screen with page 18, reusing the current menu, the player's inventory
            // and the same title.
            f_96541_.m_91152_(new AmazonFaunaPage18(f_97732_, f_96541_.f_91074_.m_150109_(), f_96539_));
        }
    }

    private void avancarParaPagina2() {
        if (f_96541_ != null) {
            // Despite the method name, this opens page 20, with the same menu, inventory and title
            // as the back navigation.
            f_96541_.m_91152_(new AmazonFaunaPage20(f_97732_, f_96541_.f_91074_.m_150109_(), f_96539_));
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Integer truncation of the scaled size: 256×1.1 = 281.6 becomes 281, and 192×1.1 = 211.2
        // becomes 211.
        int scaledWidth = (int) (this.f_97726_ * ESCALA_BACKGROUND);
        int scaledHeight = (int) (this.f_97727_ * ESCALA_BACKGROUND);

        // Centres the scaled panel. For example, on a 427-wide screen x = (427 − 281) / 2 = 73.
        x = (f_96543_ - scaledWidth) / 2;
        y = (f_96544_ - scaledHeight) / 2;

        // The push/translate/scale is undone by the pop before the content is drawn, so only the
        // background is enlarged. Content offsets stay in unscaled pixels from x,y.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0.0f);
        guiGraphics.m_280168_().m_85841_(ESCALA_BACKGROUND, ESCALA_BACKGROUND, 1.0f);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, f_97726_, f_97727_);
        guiGraphics.m_280168_().m_85849_();

        // Content is drawn here, inside the background pass, so it uses the x,y just computed for
        // this frame.
        renderConteudo(guiGraphics);
    }

    private void renderConteudo(GuiGraphics guiGraphics) {
        // Texts are looked up by translation key on every frame. A key with no translation shows
        // the key itself.
        Component nome = Component.m_237115_("gui.brazilian_expansion.amazon.fauna19.nome");
        Component especie = Component.m_237115_("gui.brazilian_expansion.amazon.fauna19.especie");
        Component dieta = Component.m_237115_("gui.brazilian_expansion.amazon.fauna19.dieta");
        Component temperamento = Component.m_237115_("gui.brazilian_expansion.amazon.fauna19.temperamento");
        Component skin = Component.m_237115_(
                "gui.brazilian_expansion.amazon.fauna.skin");
        Component tag = Component.m_237115_(
                "gui.brazilian_expansion.amazon.fauna.tag");
        Component tame = Component.m_237115_(
                "gui.brazilian_expansion.amazon.fauna19.tame");
        Component info1 = Component.m_237115_(
                "gui.brazilian_expansion.amazon.fauna19.info1");
        Component info2 = Component.m_237115_(
                "gui.brazilian_expansion.amazon.fauna19.info2");
        Component info3 = Component.m_237115_(
                "gui.brazilian_expansion.amazon.fauna19.info3");
        Component info4 = Component.m_237115_(
                "gui.brazilian_expansion.amazon.fauna19.info4");

        // === IMAGENS ===
        renderImagem(guiGraphics, TAG, TAG_X, TAG_Y, TAG_LARGURA, TAG_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE, IMAGEM_X, IMAGEM_Y, IMAGEM_LARGURA, IMAGEM_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE2, IMAGEM2_X, IMAGEM2_Y, IMAGEM2_LARGURA, IMAGEM2_ALTURA);
        renderImagem(guiGraphics, ANIMAL_IMAGE3, IMAGEM3_X, IMAGEM3_Y, IMAGEM3_LARGURA, IMAGEM3_ALTURA);
        renderImagem(guiGraphics, ICON, ICONS_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON2, ICONS2_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON3, ICONS3_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON4, ICONS4_X, ICONS_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON5, ICONS5_X, ICONS2_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON6, ICONS6_X, ICONS2_Y, ICONS_TAMANHO, ICONS_TAMANHO);
        renderImagem(guiGraphics, ICON7, ICONS7_X, ICONS2_Y, ICONS_TAMANHO, ICONS_TAMANHO);

        // === TEXTOS ===
        renderTexto(guiGraphics, nome, NAME_X, NAME_Y, COR_PARTE2, 0.8f);
        renderTexto(guiGraphics, especie, ESPECIE_X, ESPECIE_Y, COR_PARTE2, 0.5f);
        // Diet and temperament use the two-colour helper, which colours the label up to the colon
        // differently from the value after it.
        renderTituloDuasCores(guiGraphics, dieta, DIETA_X, DIETA_Y, 0.5f);
        renderTituloDuasCores(guiGraphics, temperamento, TEMPERAMENTO_X, TEMPERAMENTO_Y, 0.5f);

        // === TEXTOS MAIORES E EM UMA COR ===
        renderTextoQuebrado(guiGraphics, tame, TAME_X, TAME_Y, 50, COR_PARTE1, 0.5f);
        renderTextoQuebrado(guiGraphics, info1, INFO1_X, INFO1_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info2, INFO2_X, INFO2_Y, 100, COR_PARTE1, 0.7f);
        renderTextoQuebrado(guiGraphics, info3, INFO3_X, INFO3_Y, 100, COR_PARTE1, 0.6f);
        renderTextoQuebrado(guiGraphics, info4, INFO4_X, INFO4_Y, 40, COR_PARTE1, 0.5f);

        renderTexto(guiGraphics, skin, ESQUERDA_X, SKIN_Y, COR_PARTE1, 0.8f);
        renderTexto(guiGraphics, tag, ESQUERDA_X, NAMETAG_Y, COR_PARTE1, 0.8f);
    }

    /**
     * Splits the translated string at its first colon. For "Diet: fish", "Diet:" is drawn in
     * COR_PARTE1 and " fish" in COR_PARTE2, directly after it.
     */
    private void renderTituloDuasCores(GuiGraphics guiGraphics, Component texto, int baseX, int baseY, float escala) {
        String textoCompleto = texto.getString();

        // Texto antes dos dois-pontos (inclusive) numa cor, o restante na outra
        int indiceDivisao = textoCompleto.indexOf(":");
        // With no colon in the string, the whole text is drawn in a single colour through
        // renderTexto.
        if (indiceDivisao == -1) {
            renderTexto(guiGraphics, texto, baseX, baseY, COR_PARTE1, escala);
            return;
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x + baseX, y + baseY, 0.0f);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);

        // The colon is kept in the first part because the substring ends at index + 1. Any later
        // colons stay in the second part.
        String parte1 = textoCompleto.substring(0, indiceDivisao + 1);
        Component componenteParte1 = Component.m_237113_(parte1).m_130948_(Style.f_131099_.m_178520_(COR_PARTE1));
        String parte2 = textoCompleto.substring(indiceDivisao + 1);
        Component componenteParte2 = Component.m_237113_(parte2).m_130948_(Style.f_131099_.m_178520_(COR_PARTE2));

        guiGraphics.m_280614_(this.f_96547_, componenteParte1, 0, 0, COR_PARTE1, false);

        // The width of part 1 is measured unscaled. It is used inside the same scaled pose, so
        // part 2 starts exactly where part 1 ends on screen.
        int larguraParte1 = this.f_96547_.m_92852_(componenteParte1);
        guiGraphics.m_280614_(this.f_96547_, componenteParte2, larguraParte1, 0, COR_PARTE2, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * The whole texture is stretched into a largura×altura box at x + posX, y + posY, because the
     * declared texture size equals the drawn size.
     */
    private void renderImagem(GuiGraphics guiGraphics, ResourceLocation imagem, int posX, int posY, int largura,
            int altura) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x + posX, y + posY, 0.0f);
        guiGraphics.m_280163_(imagem, 0, 0, 0.0f, 0.0f, largura, altura, largura, altura);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws a single line without shadow, scaled around its own top-left corner so that the
     * position is not scaled.
     */
    private void renderTexto(GuiGraphics guiGraphics, Component texto, int posX, int posY, int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x + posX, y + posY, 0.0f);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280614_(this.f_96547_, texto, 0, 0, cor, false);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Wrap width is converted into font units. For example, 100 at scale 0.6 becomes (int) 166.67
     * = 166, which ends up about 100 pixels wide on screen.
     */
    private void renderTextoQuebrado(GuiGraphics guiGraphics, Component texto, int posX, int posY, int larguraMaxima,
            int cor, float escala) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x + posX, y + posY, 0.0f);
        guiGraphics.m_280168_().m_85841_(escala, escala, 1.0f);
        guiGraphics.m_280554_(this.f_96547_, texto, 0, 0, (int) (larguraMaxima / escala), cor);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The backdrop is drawn first, then the superclass render, which runs the background pass
        // that updates x,y. Tooltips come last so they appear above everything.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        renderTooltips(guiGraphics, mouseX, mouseY);
    }

    /**
     * The empty override stops the superclass from drawing its default labels over the page.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * The checks run in order and stop at the first match, so at most one tooltip is shown. If the
     * mouse is over no icon, nothing is drawn.
     */
    private void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (isMouseOverIcon(mouseX, mouseY, ICONS_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna19.icon1.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS2_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna19.icon2.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS3_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna19.icon3.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS4_X, ICONS_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna19.icon4.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS5_X, ICONS2_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna19.icon5.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS6_X, ICONS2_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna19.icon6.tooltip"), mouseX, mouseY);
        } else if (isMouseOverIcon(mouseX, mouseY, ICONS7_X, ICONS2_Y)) {
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237115_("gui.brazilian_expansion.amazon.fauna19.icon7.tooltip"), mouseX, mouseY);
        }
    }

    /**
     * Both bounds are inclusive, so each hit box spans 12 pixels. For an icon at x + 22 that is x
     * + 22 to x + 33, which ends just before the next icon at x + 34, so neighbouring boxes never
     * overlap.
     */
    private boolean isMouseOverIcon(int mouseX, int mouseY, int iconX, int iconY) {
        int iconScreenX = x + iconX;
        int iconScreenY = y + iconY;

        return mouseX >= iconScreenX && mouseX <= iconScreenX + ICONS_TAMANHO &&
                mouseY >= iconScreenY && mouseY <= iconScreenY + ICONS_TAMANHO;
    }
}
