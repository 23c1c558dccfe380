/*
 * Registers operator-only chat commands on the Brigadier dispatcher for inspecting and forcing
 * unlock state. That state lives in two places: boolean keys in the player's persistent data, and
 * boolean flags in the NBT of Biopedia item stacks. Every handler first resolves the executing
 * player, then reads or writes one of those two stores, or builds torn-page and manuscript stacks
 * through the TornPageItem and ManuscriptItem factories and pushes them into the player's
 * inventory. On a book, page flags use the page key plus "_unlocked", while manuscript flags use
 * the bare key. The four page keys and eight manuscript keys are repeated as literal arrays in
 * several handlers, so a new key has to be added to each copy.
 */
package com.selnovel.brazilian_expansion.util;

import com.selnovel.brazilian_expansion.item.ModItems;
import com.selnovel.brazilian_expansion.item.client.PlayerUnlockManager;
import com.selnovel.brazilian_expansion.item.custom.ManuscriptItem;
import com.selnovel.brazilian_expansion.item.custom.TornPageItem;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Arrays;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Holds no state; its one static method attaches every command to the dispatcher it is given.
 */
public class TestUnlockCommand {

    /**
     * Every literal below repeats the same level-2 permission check. Every handler returns 1
     * whether it acted or only printed an error, so the return value cannot tell success from
     * refusal.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // ================= DEBUG DE DADOS DO PLAYER =================
        dispatcher.register(Commands.m_82127_("debugplayerdata")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    // Throws a command error when the source is not a player, such as the console,
                    // so nothing below runs in that case.
                    ServerPlayer player = context.getSource().m_81375_();

                    // The false flag keeps these lines to the executing source; handlers that pass
                    // true also echo their message to other operators.
                    context.getSource().m_288197_(() -> Component.m_237113_("=== DEBUG PLAYER DATA ==="), false);

                    // Verificar getPersistentData
                    CompoundTag playerData = player.getPersistentData();
                    // Prints the whole key set of the persistent compound, so keys outside the
                    // four checked below also become visible.
                    context.getSource().m_288197_(() -> Component.m_237113_("Player Data: " + playerData.m_128431_()), false);

                    // Verificar as chaves de desbloqueio para debug
                    context.getSource().m_288197_(() -> Component.m_237113_("amazon_florest: " + playerData.m_128471_("amazon_florest")), false);
                    // The boolean read yields false both for a missing key and for a stored false,
                    // so "false" here does not prove the key exists.
                    context.getSource().m_288197_(() -> Component.m_237113_("amazon_fauna: " + playerData.m_128471_("amazon_fauna")), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("amazon_flora: " + playerData.m_128471_("amazon_flora")), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("amazon_items: " + playerData.m_128471_("amazon_items")), false);

                    return 1;
                })
        );

        // ================= VER ESTADO REAL DO PLAYER =================
        dispatcher.register(Commands.m_82127_("estadoreal")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();

                    // Verificar todas as chaves
                    CompoundTag data = player.getPersistentData();
                    // Each value is fetched and dropped, so the compound is left unchanged and the
                    // only feedback is the message that follows.
                    for (String key : data.m_128431_()) {
                        data.m_128423_(key);
                    }

                    // Passing true relays this notice to other operators as well as the executor.
                    context.getSource().m_288197_(() -> Component.m_237113_("🔍 Verifique o CONSOLE para ver o estado real"), true);
                    return 1;
                })
        );

        // ================= DAR TODAS AS TORN PAGES =================
        dispatcher.register(Commands.m_82127_("givealltornpages")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();

                    // The same four page keys that the status commands read from persistent data;
                    // here they choose which torn-page variant is built.
                    String[] tornPages = {"amazon_florest", "amazon_fauna", "amazon_flora", "amazon_items"};
                    // Incremented only when the inventory insert below reports success.
                    int contador = 0;

                    for (String key : tornPages) {
                        // A new stack is built for each key. If the inventory has no room, the
                        // insert returns false and that page is skipped.
                        ItemStack tornPage = TornPageItem.createWithKey(key);
                        if (player.m_36356_(tornPage)) {
                            contador++;
                        }
                    }

                    return 1;
                })
        );

        // ================= VER LIVRO NA MÃO =================
        dispatcher.register(Commands.m_82127_("verlivroagora")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    // Only the main hand is checked; a Biopedia held in the off hand is treated as
                    // not held.
                    ItemStack livro = player.m_21205_();

                    // Compares the item type against the registered Biopedia, so any NBT the stack
                    // carries does not matter for this check.
                    if (livro.m_41720_() != ModItems.BIOPEDIA.get()) {
                        context.getSource().m_288197_(() -> Component.m_237113_("❌ Segure uma Biopedia!"), true);
                        return 1;
                    }

                    // Reads the tag without creating one, so a Biopedia that never received NBT
                    // stops here instead of listing every flag as false.
                    CompoundTag tag = livro.m_41783_();
                    if (tag == null) {
                        context.getSource().m_288197_(() -> Component.m_237113_("📖 Livro sem NBT"), true);
                        return 1;
                    }

                    // Mostrar NBT específico do livro
                    context.getSource().m_288197_(() -> Component.m_237113_("📖 ESTADO ATUAL DO LIVRO:"), false);

                    // Mostrar páginas
                    context.getSource().m_288197_(() -> Component.m_237113_("📄 Páginas:"), false);
                    // Page flags carry the "_unlocked" suffix: key amazon_flora is read as
                    // amazon_flora_unlocked. The manuscripts below are read by their bare key.
                    context.getSource().m_288197_(() -> Component.m_237113_("  Floresta: " + tag.m_128471_("amazon_florest_unlocked")), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("  Fauna: " + tag.m_128471_("amazon_fauna_unlocked")), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("  Flora: " + tag.m_128471_("amazon_flora_unlocked")), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("  Itens: " + tag.m_128471_("amazon_items_unlocked")), false);

                    // Mostrar manuscritos (TODOS os 8)
                    context.getSource().m_288197_(() -> Component.m_237113_("📜 Manuscritos:"), false);
                    // An independent copy of the list in givemanuscript's help text,
                    // giveallmanuscripts, desbloqueiatodosmanuscritos and vermanuscritos. A key
                    // added only here is shown but never granted or unlocked by those commands.
                    String[] manuscritos = {
                            "piranha_corrupted_docie",
                            "tales_of_shadow",
                            "tragedy_forest_1",
                            "tragedy_forest_2",
                            "tragedy_forest_3",
                            "mapinguari_docie",
                            "the_cave_flora",
                            "the_corrupt_plant"
                    };

                    for (String key : manuscritos) {
                        // The loop variable is effectively final for each iteration, which lets
                        // the message supplier capture it directly.
                        context.getSource().m_288197_(() -> Component.m_237113_("  " + key + ": " + tag.m_128471_(key)), false);
                    }

                    return 1;
                })
        );

        // ================= DAR TORN PAGE =================
        dispatcher.register(Commands.m_82127_("givetornpage")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("tipo", StringArgumentType.word())
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            // The word argument accepts any single unquoted token, not only the
                            // four page keys listed in the usage text.
                            String tipo = StringArgumentType.getString(context, "tipo");

                            // What an unrecognised key produces is decided entirely by
                            // TornPageItem.createWithKey.
                            ItemStack tornPage = TornPageItem.createWithKey(tipo);
                            // A false result from the insert is reported as a full inventory, and
                            // the stack built above is then not used.
                            if (!player.m_36356_(tornPage)) {
                                context.getSource().m_288197_(() -> Component.m_237113_("❌ Inventário cheio! TornPage '" + tipo + "' não foi dada."), true);
                                return 1;
                            }

                            context.getSource().m_288197_(() -> Component.m_237113_("✅ TornPage '" + tipo + "' dada!"), true);
                            return 1;
                        })
                )
                .executes(context -> {
                    // Runs when the command is typed without an argument, printing usage instead
                    // of failing with a syntax error.
                    context.getSource().m_288197_(() -> Component.m_237113_("📄 Use: /givetornpage <tipo>"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("Tipos: amazon_florest, amazon_fauna, amazon_flora, amazon_items"), false);
                    return 1;
                })
        );

        // ================= RESETAR LIVRO =================
        dispatcher.register(Commands.m_82127_("resetlivro")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    ItemStack livro = player.m_21205_();

                    // Only a Biopedia in the main hand is reset; other copies in the inventory
                    // keep their flags.
                    if (livro.m_41720_() != ModItems.BIOPEDIA.get()) {
                        context.getSource().m_288197_(() -> Component.m_237113_("❌ Segure uma Biopedia na mão!"), true);
                        return 1;
                    }

                    // Replacing the whole tag with an empty compound removes every page and
                    // manuscript flag at once, along with any other NBT the stack carried.
                    // Afterwards verlivroagora reports false for every flag, because the tag
                    // exists but holds no keys.
                    CompoundTag newTag = new CompoundTag();
                    livro.m_41751_(newTag);

                    context.getSource().m_288197_(() -> Component.m_237113_("🔄 Livro resetado! Todas as páginas foram removidas."), true);
                    return 1;
                })
        );

        // ================= DESBLOQUEAR TUDO NO LIVRO =================
        dispatcher.register(Commands.m_82127_("desbloqueiatudo")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    // Counts Biopedia stacks found in the main inventory list, not the number of
                    // flags written.
                    int livrosModificados = 0;

                    // Todos os livros do inventário
                    for (ItemStack stack : player.m_150109_().f_35974_) {
                        if (stack.m_41720_() == ModItems.BIOPEDIA.get()) {
                            // Creates the tag when it is absent, so a book with no NBT still
                            // receives all four flags.
                            CompoundTag tag = stack.m_41784_();
                            tag.m_128379_("amazon_florest_unlocked", true);
                            tag.m_128379_("amazon_fauna_unlocked", true);
                            tag.m_128379_("amazon_flora_unlocked", true);
                            tag.m_128379_("amazon_items_unlocked", true);
                            livrosModificados++;
                        }
                    }

                    // Livro na mão
                    ItemStack livroMaos = player.m_21205_();
                    // Writing true again to keys already set leaves the tag unchanged. The count
                    // comes only from the loop above.
                    if (livroMaos.m_41720_() == ModItems.BIOPEDIA.get()) {
                        CompoundTag tag = livroMaos.m_41784_();
                        tag.m_128379_("amazon_florest_unlocked", true);
                        tag.m_128379_("amazon_fauna_unlocked", true);
                        tag.m_128379_("amazon_flora_unlocked", true);
                        tag.m_128379_("amazon_items_unlocked", true);
                    }

                    // Copied into a final local because the message lambda cannot capture the
                    // counter that the loop mutates.
                    int finalLivrosModificados = livrosModificados;
                    context.getSource().m_288197_(() -> Component.m_237113_("✅ " + finalLivrosModificados + " livros com TODAS as páginas desbloqueadas!"), true);
                    return 1;
                })
        );

        // ================= DAR MANUSCRITO =================
        dispatcher.register(Commands.m_82127_("givemanuscript")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("tipo", StringArgumentType.word())
                        .executes(context -> {
                            // Throws for non-player sources before the argument is read.
                            ServerPlayer player = context.getSource().m_81375_();
                            String tipo = StringArgumentType.getString(context, "tipo");

                            // Any word reaches the factory; how an unlisted key is handled belongs
                            // to ManuscriptItem.createWithKey.
                            ItemStack manuscript = ManuscriptItem.createWithKey(tipo);
                            // A rejected insert is reported as a full inventory, and nothing is
                            // given for that call.
                            if (!player.m_36356_(manuscript)) {
                                context.getSource().m_288197_(() -> Component.m_237113_("❌ Inventário cheio! Manuscrito '" + tipo + "' não foi dado."), true);
                                return 1;
                            }

                            context.getSource().m_288197_(() -> Component.m_237113_("✅ Manuscrito '" + tipo + "' dado!"), true);
                            return 1;
                        })
                )
                .executes(context -> {
                    // Printed when no type is supplied; the list must be kept in step with the
                    // arrays in the other manuscript handlers.
                    context.getSource().m_288197_(() -> Component.m_237113_("📜 Use: /givemanuscript <tipo>"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("Tipos disponíveis:"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("  - piranha_corrupted_docie"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("  - tales_of_shadow"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("  - tragedy_forest_1"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("  - tragedy_forest_2"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("  - tragedy_forest_3"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("  - mapinguari_docie"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("  - the_cave_flora"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("  - the_corrupt_plant"), false);
                    return 1;
                })
        );

        // ================= DAR TODOS OS MANUSCRITOS =================
        dispatcher.register(Commands.m_82127_("giveallmanuscripts")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();

                    String[] manuscritos = {
                            "piranha_corrupted_docie",
                            "tales_of_shadow",
                            "tragedy_forest_1",
                            "tragedy_forest_2",
                            "tragedy_forest_3",
                            "mapinguari_docie",
                            "the_cave_flora",
                            "the_corrupt_plant"
                    };

                    // Each key becomes a stack, each stack is offered to the inventory in array
                    // order, and only accepted inserts are counted. count() returns a long, which
                    // is cast to int since the total is at most 8. For example, if only three
                    // inserts succeed, the message reports 3 and the other five stacks are not
                    // given.
                    int contador = (int) Arrays.stream(manuscritos)
                            .map(ManuscriptItem::createWithKey)
                            .filter(player::m_36356_)
                            .count();

                    context.getSource().m_288197_(() -> Component.m_237113_("✅ " + contador + " manuscritos dados!"), true);
                    return 1;
                })
        );

        // ================= DESBLOQUEAR MANUSCRITO =================
        dispatcher.register(Commands.m_82127_("desbloqueiamanuscript")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("tipo", StringArgumentType.word())
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            // The argument is written verbatim as an NBT key, so a misspelled word
                            // adds a new flag instead of failing.
                            String tipo = StringArgumentType.getString(context, "tipo");
                            // Counts Biopedia stacks in the main inventory list, whatever the key.
                            int livrosModificados = 0;

                            // Todos os livros
                            for (ItemStack stack : player.m_150109_().f_35974_) {
                                if (stack.m_41720_() == ModItems.BIOPEDIA.get()) {
                                    CompoundTag tag = stack.m_41784_();
                                    // Manuscript flags use the bare key with no suffix, which
                                    // matches what verlivroagora and vermanuscritos read.
                                    tag.m_128379_(tipo, true);
                                    livrosModificados++;
                                }
                            }

                            // The held book is usually also in the inventory list above, so this
                            // repeat write leaves it unchanged and is not counted.
                            ItemStack livroMaos = player.m_21205_();
                            if (livroMaos.m_41720_() == ModItems.BIOPEDIA.get()) {
                                CompoundTag tag = livroMaos.m_41784_();
                                tag.m_128379_(tipo, true);
                            }

                            // Final copy so the message supplier can capture the count.
                            int finalLivrosModificados = livrosModificados;
                            context.getSource().m_288197_(() -> Component.m_237113_("✅ Manuscrito '" + tipo + "' desbloqueado em " + finalLivrosModificados + " livros!"), true);
                            return 1;
                        })
                )
        );

        // ================= DESBLOQUEAR TODOS OS MANUSCRITOS =================
        dispatcher.register(Commands.m_82127_("desbloqueiatodosmanuscritos")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    String[] manuscritos = {
                            "piranha_corrupted_docie",
                            "tales_of_shadow",
                            "tragedy_forest_1",
                            "tragedy_forest_2",
                            "tragedy_forest_3",
                            "mapinguari_docie",
                            "the_cave_flora",
                            "the_corrupt_plant"
                    };
                    // Counts books, not flags: each Biopedia adds one however many of the eight
                    // keys it already had.
                    int livrosModificados = 0;

                    for (ItemStack stack : player.m_150109_().f_35974_) {
                        if (stack.m_41720_() == ModItems.BIOPEDIA.get()) {
                            CompoundTag tag = stack.m_41784_();
                            // All eight flags are set to true, overwriting any existing value with
                            // the same result.
                            for (String key : manuscritos) {
                                tag.m_128379_(key, true);
                            }
                            livrosModificados++;
                        }
                    }

                    // Livro na mão
                    ItemStack livroMaos = player.m_21205_();
                    // Repeats the writes for the held stack; the count is not increased here.
                    if (livroMaos.m_41720_() == ModItems.BIOPEDIA.get()) {
                        CompoundTag tag = livroMaos.m_41784_();
                        for (String key : manuscritos) {
                            tag.m_128379_(key, true);
                        }
                    }

                    // Final copy for lambda capture, as in the other unlocking handlers.
                    int finalLivrosModificados = livrosModificados;
                    context.getSource().m_288197_(() -> Component.m_237113_("✅ TODOS os manuscritos desbloqueados em " + finalLivrosModificados + " livros!"), true);
                    return 1;
                })
        );

        // ================= VER MANUSCRITOS DO LIVRO =================
        dispatcher.register(Commands.m_82127_("vermanuscritos")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    // Main-hand only, like verlivroagora.
                    ItemStack livro = player.m_21205_();

                    if (livro.m_41720_() != ModItems.BIOPEDIA.get()) {
                        context.getSource().m_288197_(() -> Component.m_237113_("❌ Segure uma Biopedia na mão!"), true);
                        return 1;
                    }

                    // A book with no tag at all is reported instead of listing eight false values.
                    CompoundTag tag = livro.m_41783_();
                    if (tag == null) {
                        context.getSource().m_288197_(() -> Component.m_237113_("📖 Livro sem NBT"), true);
                        return 1;
                    }

                    context.getSource().m_288197_(() -> Component.m_237113_("=== MANUSCRITOS NO LIVRO ==="), false);

                    // Same eight keys as the other handlers; keys stored on the book but missing
                    // from this array are not shown.
                    String[] manuscritos = {
                            "piranha_corrupted_docie",
                            "tales_of_shadow",
                            "tragedy_forest_1",
                            "tragedy_forest_2",
                            "tragedy_forest_3",
                            "mapinguari_docie",
                            "the_cave_flora",
                            "the_corrupt_plant"
                    };

                    for (String key : manuscritos) {
                        // Read into a local before the lambda, so the supplier captures a plain
                        // boolean instead of reading the tag later.
                        boolean valor = tag.m_128471_(key);
                        context.getSource().m_288197_(() -> Component.m_237113_(key + ": " + valor), false);
                    }

                    return 1;
                })
        );

        // ================= RESETAR TUDO (CUIDADO!) =================
        dispatcher.register(Commands.m_82127_("resetall")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();

                    // Resetar chave principal
                    player.getPersistentData().m_128379_("amazon_florest", false);

                    player.m_20240_(new CompoundTag());

                    // The message names only amazon_florest, which is the only persistent-data key
                    // written above.
                    context.getSource().m_288197_(() -> Component.m_237113_("🔄 TUDO RESETADO! amazon_florest = false"), true);
                    return 1;
                })
        );

        // ================= INFO SIMPLES =================
        dispatcher.register(Commands.m_82127_("unlockstatus")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    // Throws for non-player sources before any status line is sent.
                    ServerPlayer player = context.getSource().m_81375_();

                    context.getSource().m_288197_(() -> Component.m_237113_("=== INFO ==="), false);
                    // Goes through PlayerUnlockManager.hasUnlocked instead of reading persistent
                    // data directly as debugplayerdata does; comparing the two outputs shows
                    // whether both views agree.
                    context.getSource().m_288197_(() -> Component.m_237113_("Amazon: " + PlayerUnlockManager.hasUnlocked(player, "amazon_florest")), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("Fauna: " + PlayerUnlockManager.hasUnlocked(player, "amazon_fauna")), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("Flora: " + PlayerUnlockManager.hasUnlocked(player, "amazon_flora")), false);
                    // amazon_items is checked like the others, so all four page keys appear in a
                    // fixed order.
                    context.getSource().m_288197_(() -> Component.m_237113_("Items: " + PlayerUnlockManager.hasUnlocked(player, "amazon_items")), false);

                    return 1;
                })
        );
    }
}
