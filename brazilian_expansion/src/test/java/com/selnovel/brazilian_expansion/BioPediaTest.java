/*
 * Tests torn pages, manuscripts and the BioPedia through the shared client. Before each test a
 * ServerPlayer is installed as the client's local player, so a menu opened on the server ends up
 * as the client's current screen. Tests open the book with useBook and then drive screens by
 * clicking at absolute coordinates derived from the book origin (85, 24) and the Amazon text
 * origin (73, 14). Navigation is checked by reading the class of the client's current screen after
 * each click. Book unlock flags are boolean entries in the stack's tag, set through book();
 * closeClient clears the screen and restores the previous local player, so no test leaks state.
 */
package com.selnovel.brazilian_expansion;

import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.custom.ManuscriptItem;
import com.selnovel.brazilian_expansion.item.custom.TornPageItem;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaMenu;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPediaScreen;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.AmazonScreen;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Fauna.AmazonFaunaPage;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Fauna.AmazonFaunaPage13;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Fauna.AmazonFaunaPage14;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Fauna.AmazonFaunaPage23;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Flora.AmazonFloraPage11;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Items.AmazonItemsPage18;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends.AmazonLegendFaunaPage;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends.AmazonLegendFaunaPage2;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends.AmazonLegendsFloraPage2;
import com.selnovel.brazilian_expansion.item.custom.livro.Paginas.amazon.Legends.AmazonLegendsPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Keyed pages and manuscripts, the BioPedia, its screens and tooltip. */
class BioPediaTest {
    /** The 427x240 client: book screens (256x192) sit at left 85, top 24; the Amazon text origin is (73, 14). */
    private Minecraft client;
    /**
     * The client's local player before the test, put back in closeClient.
     */
    private Player oldPlayer;
    private ServerPlayer player;

    @BeforeEach
    void openClient() {
        LoadedModHolder.mod();
        client = Minecraft.m_91087_();
        oldPlayer = client.f_91074_;
        // A player in a level built without a server, used as both the server-side user and the
        // client's local player.
        player = new ServerPlayer(new ServerLevel(null));
        // One process: the client's local player is the same player, so an opened menu's client
        // copy (built from the sent extra data) ends up as its open menu.
        client.f_91074_ = player;
    }

    @AfterEach
    void closeClient() {
        // Clears whatever screen the test left open before the old local player is restored.
        client.m_91152_(null);
        client.f_91074_ = oldPlayer;
        client.syncPlayerAlias();
    }

    private static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Builds the tooltip with no level and a flag supplier that always returns false.
        stack.m_41720_().m_7373_(stack, null, lines, () -> false);
        return lines;
    }

    private static ItemStack book(String... flags) {
        ItemStack book = new ItemStack(ModItems.BIOPEDIA.get());
        for (String flag : flags) {
            // Each flag is stored as true under its own name in the book's tag; a book with no
            // flags has none set.
            book.m_41784_().m_128379_(flag, true);
        }
        return book;
    }

    /** The player right-clicks with the book in hand (on the server side of its level). */
    private void useBook(ItemStack book, Level level) {
        // Slot 0 is the slot used as the main hand in the call below.
        player.m_150109_().f_35974_.set(0, book);
        // The level passed in decides the side: the server level opens the menu, while a
        // ClientLevel opens nothing.
        ModItems.BIOPEDIA.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    private void click(int x, int y) {
        // Mouse button 0 at the given point on whatever screen is current.
        client.f_91080_.m_6375_(x, y, 0);
    }

    /** Opens the Amazon screen through the BioPedia's Amazon button and draws it once. */
    private AmazonScreen openAmazon(ItemStack book) {
        useBook(book, player.m_9236_());
        // The Amazon button is at (231, 45): book left 85 plus 146, book top 24 plus 21.
        click(85 + 146, 24 + 21);
        client.f_91080_.m_88315_(new GuiGraphics(), 0, 0, 0.0F);
        return (AmazonScreen) client.f_91080_;
    }

    /** Clicks Amazon row 0-3 (Flora, Fauna, Items, Legends). */
    private void clickRow(int row) {
        // Row centres at x 73 + 160 + 5 = 238 and y 14 + 30 + row * 15 + 5, so row 0 is at y 49
        // and row 3 at y 94.
        click(73 + 160 + 5, 14 + 30 + row * 15 + 5);
    }

    /** The forward (or back) arrow, at the spot shared by both arrow layouts of the pages. */
    private void arrow(boolean forward) {
        // Forward is at (325, 193) and back at (95, 193).
        click(85 + (forward ? 240 : 10), 24 + 169);
    }

    /** From a row's first page, the classes of the pages met going forward until the arrow stops. */
    private List<Class<?>> walkForward(int row) {
        clickRow(row);
        List<Class<?>> pages = new ArrayList<>();
        // Stops when a forward click leaves a screen of the same class as the last one recorded;
        // this assumes no two pages in a row share a class.
        while (pages.isEmpty() || pages.get(pages.size() - 1) != client.f_91080_.getClass()) {
            pages.add(client.f_91080_.getClass());
            arrow(true);
        }
        return pages;
    }

    @Test
    void pagesAndManuscriptsAreNamedAndDescribedByTheirKeys() {
        ItemStack page = TornPageItem.createWithKey("amazon_fauna");
        assertEquals("item.brazilian_expansion.torn_page.amazon_fauna", page.m_41786_().getString());
        // Torn pages colour their tooltip green and manuscripts gold, each keyed by the stored
        // key.
        assertEquals(List.of(Component.m_237115_("tooltip.brazilian_expansion.torn_page.amazon_fauna").m_130940_(ChatFormatting.GREEN)), tooltip(page));
        ItemStack manuscript = ManuscriptItem.createWithKey("tales_of_shadow");
        assertEquals("item.brazilian_expansion.manuscript.tales_of_shadow", manuscript.m_41786_().getString());
        assertEquals(List.of(Component.m_237115_("tooltip.brazilian_expansion.manuscript.tales_of_shadow").m_130940_(ChatFormatting.GOLD)), tooltip(manuscript));
    }

    @Test
    void keylessPageCountsAsTheForestAndKeylessManuscriptAsUnknown() {
        ItemStack page = new ItemStack(ModItems.TORN_PAGE.get());
        // A page with no key is named as the forest page and also passes the validity check for
        // that key.
        assertEquals("item.brazilian_expansion.torn_page.amazon_florest", page.m_41786_().getString());
        assertTrue(TornPageItem.isValidPage(page, "amazon_florest"));
        ItemStack manuscript = new ItemStack(ModItems.MANUSCRIPT.get());
        assertEquals("item.brazilian_expansion.manuscript.unknown", manuscript.m_41786_().getString());
        assertEquals(List.of(Component.m_237115_("tooltip.brazilian_expansion.manuscript.unknown").m_130940_(ChatFormatting.DARK_GRAY)), tooltip(manuscript));
    }

    @Test
    void usingTheBookOpensItsMenuWithTheBookAndTheAmazonButtonOpensTheAmazonScreen() {
        useBook(book("amazon_florest_unlocked"), player.m_9236_());
        assertInstanceOf(BioPediaScreen.class, client.f_91080_);
        // The menu opened on the server must carry the book that was used.
        assertEquals(ModItems.BIOPEDIA.get(), ((BioPediaMenu) player.f_36096_).getBiopedia().m_41720_());
        click(85 + 146, 24 + 21);
        assertInstanceOf(AmazonScreen.class, client.f_91080_);
    }

    @Test
    void lockedAmazonButtonDoesNothingAndTheAKeyDoesNotUnlockIt() {
        useBook(book(), player.m_9236_());
        click(85 + 146, 24 + 21);
        assertInstanceOf(BioPediaScreen.class, client.f_91080_);
        // Pressing A on the screen must not unlock the button; the second click still leaves the
        // BioPedia screen open.
        client.f_91080_.m_7933_(GLFW.GLFW_KEY_A, 0, 0);
        click(85 + 146, 24 + 21);
        assertInstanceOf(BioPediaScreen.class, client.f_91080_);
    }

    @Test
    void usingTheBookOnTheClientSideOpensNothing() {
        useBook(book("amazon_florest_unlocked"), new ClientLevel());
        assertNull(client.f_91080_);
        assertNull(player.f_36096_);
    }

    @Test
    void rowsFollowTheBookFlagsAndAnUnlockedRowOpensItsPages() {
        AmazonScreen amazon = openAmazon(book("amazon_florest_unlocked", "amazon_fauna_unlocked"));
        // Without a flora flag row 0 stays locked, while the fauna flag opens row 1.
        assertFalse(amazon.isLinhaDesbloqueada(0));
        assertTrue(amazon.isLinhaDesbloqueada(1));
        clickRow(1);
        assertInstanceOf(AmazonFaunaPage.class, client.f_91080_);
    }

    @Test
    void forestFlagAloneLocksEveryRowAndLockedRowsIgnoreClicks() {
        AmazonScreen amazon = openAmazon(book("amazon_florest_unlocked", "tales_of_shadow"));
        // The tales_of_shadow flag opens row 3, the Legends row.
        assertTrue(amazon.isLinhaDesbloqueada(3));
        amazon = openAmazon(book("amazon_florest_unlocked"));
        for (int row = 0; row < 4; row++) {
            assertFalse(amazon.isLinhaDesbloqueada(row));
            clickRow(row);
            // A locked row ignores the click: the current screen is still the same Amazon screen
            // instance.
            assertSame(amazon, client.f_91080_);
        }
    }

    @Test
    void creativePlayerWithoutAnUnlockedBookGetsEveryRow() {
        // With this abilities flag set and a book with no flags, every row is open, the creative
        // case named by the test.
        player.m_150110_().f_35937_ = true;
        AmazonScreen amazon = openAmazon(book());
        for (int row = 0; row < 4; row++) {
            assertTrue(amazon.isLinhaDesbloqueada(row));
        }
    }

    @Test
    void arrowsWalkEachChainThroughItsGatedPagesAndBackAgain() {
        openAmazon(book("amazon_florest_unlocked", "amazon_flora_unlocked", "amazon_fauna_unlocked", "amazon_items_unlocked",
                "piranha_corrupted_docie", "the_cave_flora", "the_corrupt_plant",
                "tragedy_forest_1", "tragedy_forest_2", "tragedy_forest_3", "mapinguari_docie"));
        // Expected chain lengths for Flora, Fauna, Items and Legends when every gating flag is
        // set, matched with the last page classes on the next line.
        int[] lengths = {13, 24, 18, 5};
        List<Class<?>> lastPages = List.of(AmazonLegendsFloraPage2.class, AmazonFaunaPage23.class, AmazonItemsPage18.class, AmazonLegendFaunaPage2.class);
        for (int row = 0; row < 4; row++) {
            List<Class<?>> pages = walkForward(row);
            assertEquals(lengths[row], pages.size());
            assertEquals(lastPages.get(row), pages.get(pages.size() - 1));
            if (row == 1) {
                // With the gating flags set, the page after fauna page 13 is the legend fauna page
                // rather than page 14.
                assertEquals(AmazonLegendFaunaPage.class, pages.get(pages.indexOf(AmazonFaunaPage13.class) + 1));
            }
            List<Class<?>> back = new ArrayList<>();
            // Walks back until the Amazon screen returns; reversed, the pages met must equal the
            // forward list.
            while (!(client.f_91080_ instanceof AmazonScreen)) {
                back.add(client.f_91080_.getClass());
                arrow(false);
            }
            Collections.reverse(back);
            assertEquals(pages, back);
            // Draws the Amazon screen again before the next row is clicked, as openAmazon does.
            client.f_91080_.m_88315_(new GuiGraphics(), 0, 0, 0.0F);
        }
    }

    @Test
    void gatedPagesStayClosedWithoutTheirManuscripts() {
        ItemStack book = book("amazon_florest_unlocked", "amazon_flora_unlocked", "amazon_fauna_unlocked", "tales_of_shadow");
        openAmazon(book);
        List<Class<?>> flora = walkForward(0);
        // Without the gating manuscripts the flora chain ends at page 11.
        assertEquals(AmazonFloraPage11.class, flora.get(flora.size() - 1));
        openAmazon(book);
        List<Class<?>> fauna = walkForward(1);
        // Without the gating manuscripts page 13 leads straight to page 14.
        assertEquals(AmazonFaunaPage14.class, fauna.get(fauna.indexOf(AmazonFaunaPage13.class) + 1));
        openAmazon(book);
        // With only tales_of_shadow, the Legends chain holds just its first page.
        assertEquals(List.of(AmazonLegendsPage.class), walkForward(3));
    }

    @Test
    void tooltipListsTheUnlockedPagesInPortuguese() {
        ItemStack book = book();
        ListTag pages = new ListTag();
        // The string tags are built in a compound and then read back out, so the list holds
        // ready-made string entries.
        CompoundTag strings = new CompoundTag();
        strings.m_128359_("a", "amazon_florest");
        strings.m_128359_("b", "lost_page");
        pages.add(strings.m_128423_("a"));
        pages.add(strings.m_128423_("b"));
        book.m_41784_().m_128365_("UnlockedPages", pages);
        assertEquals(List.of(Component.m_237115_("gui.brazilian_expansion.biopediatitulo").m_130940_(ChatFormatting.GOLD),
                Component.m_237113_("• Floresta Amazônica").m_130940_(ChatFormatting.GREEN),
                Component.m_237113_("• Desconhecida").m_130940_(ChatFormatting.GREEN)), tooltip(book));
        book.m_41784_().m_128365_("UnlockedPages", new ListTag());
        // An empty list gives no lines at all, not even the title.
        assertEquals(List.of(), tooltip(book));
    }

    @Test
    void faunaPage13FindsTheBookInTheOffHand() {
        // The book is only in the off hand, so page 13 must find it there; with no flags on it,
        // forward leads to page 14.
        player.m_8061_(EquipmentSlot.OFFHAND, book());
        client.m_91152_(new AmazonFaunaPage13(new BioPediaMenu(0, player.m_150109_()), player.m_150109_(), Component.m_237119_()));
        arrow(true);
        assertInstanceOf(AmazonFaunaPage14.class, client.f_91080_);
    }
}
