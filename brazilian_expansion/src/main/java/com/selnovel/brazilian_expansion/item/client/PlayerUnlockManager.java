/*
 * Tracks which books and manuscripts a player has unlocked by storing one boolean per key string
 * in the player's Forge persistent data tag. unlock writes a key and hasUnlocked reads it, and
 * every other method builds on hasUnlocked, so both sides must use the same key constants.
 * getUnlockedPages turns the flags into display labels, and printAllUnlocks dumps them to standard
 * output.
 */
package com.selnovel.brazilian_expansion.item.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class PlayerUnlockManager {
    // Livros principais
    public static final String FLORESTA_AMAZONICA = "amazon_florest";
    public static final String FAUNA_AMAZONICA = "amazon_fauna";
    public static final String FLORA_AMAZONICA = "amazon_flora";
    public static final String ITENS_AMAZONICOS = "amazon_items";

    // Manuscritos individuais
    public static final String PIRANHA_CORRUPTED = "piranha_corrupted_docie";
    public static final String TALES_OF_SHADOW = "tales_of_shadow";
    public static final String TRAGEDY_FOREST_1 = "tragedy_forest_1";
    public static final String TRAGEDY_FOREST_2 = "tragedy_forest_2";
    public static final String TRAGEDY_FOREST_3 = "tragedy_forest_3";
    public static final String MAPINGUARI_DOCIE = "mapinguari_docie";
    public static final String THE_CAVE_FLORA = "the_cave_flora";
    public static final String THE_CORRUPT_PLANT = "the_corrupt_plant";

    // Grupos de desbloqueio
    public static final List<String> MANUSCRITOS_LINHA_4 = Arrays.asList(
            TALES_OF_SHADOW,
            TRAGEDY_FOREST_1,
            TRAGEDY_FOREST_2,
            TRAGEDY_FOREST_3,
            MAPINGUARI_DOCIE
    );

    // =========================
    // MÉTODOS BÁSICOS
    // =========================

    public static boolean hasUnlocked(Player player, String unlockKey) {
        // A null player counts as having nothing unlocked, so canUnlock returns true for it.
        if (player == null) return false;
        return player.getPersistentData().m_128471_(unlockKey);
    }

    public static void unlock(Player player, String unlockKey) {
        if (player != null) {
            // Writes true under the key itself; no method here ever writes false, and a null
            // player is silently ignored.
            player.getPersistentData().m_128379_(unlockKey, true);
        }
    }

    // =========================
    // MÉTODOS ESPECÍFICOS
    // =========================

    /**
     * Verifica se tem qualquer manuscrito da Linha 4
     */
    public static boolean hasAnyManuscriptLine4(Player player) {
        // Stops at the first unlocked key in list order and returns false only when none of the
        // five are set.
        for (String manuscrito : MANUSCRITOS_LINHA_4) {
            if (hasUnlocked(player, manuscrito)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Obtém lista de todos os manuscritos possíveis
     */
    public static List<String> getAllManuscripts() {
        // Builds a new list of all eight manuscript keys on each call, in the order that
        // getUnlockedPages and printAllUnlocks report them.
        return Arrays.asList(
                PIRANHA_CORRUPTED,
                TALES_OF_SHADOW,
                TRAGEDY_FOREST_1,
                TRAGEDY_FOREST_2,
                TRAGEDY_FOREST_3,
                MAPINGUARI_DOCIE,
                THE_CAVE_FLORA,
                THE_CORRUPT_PLANT
        );
    }

    /**
     * Obtém todas as páginas desbloqueadas para UI
     */
    public static List<String> getUnlockedPages(Player player) {
        // The main books come first in fixed order with readable names, then manuscripts as
        // "Manuscrito: " plus the raw key. Example: a player with only amazon_fauna and
        // tragedy_forest_2 set gets ["Fauna Amazônica", "Manuscrito: tragedy_forest_2"], and a
        // player with no flags gets an empty list.
        List<String> unlocked = new ArrayList<>();

        // Livros principais
        if (hasUnlocked(player, FLORESTA_AMAZONICA)) unlocked.add("Floresta Amazônica");
        if (hasUnlocked(player, FAUNA_AMAZONICA)) unlocked.add("Fauna Amazônica");
        if (hasUnlocked(player, FLORA_AMAZONICA)) unlocked.add("Flora Amazônica");
        if (hasUnlocked(player, ITENS_AMAZONICOS)) unlocked.add("Itens Amazônicos");

        // Manuscritos
        for (String manuscrito : getAllManuscripts()) {
            if (hasUnlocked(player, manuscrito)) {
                unlocked.add("Manuscrito: " + manuscrito);
            }
        }

        return unlocked;
    }

    /**
     * Verifica se pode desbloquear (não está desbloqueado ainda)
     */
    public static boolean canUnlock(Player player, String unlockKey) {
        // Just the negation of hasUnlocked, so calling unlock again after it returns false still
        // rewrites true.
        return !hasUnlocked(player, unlockKey);
    }

    /**
     * Mostra todos os desbloqueios no console
     */
    public static void printAllUnlocks(Player player) {
        // Writes through System.out rather than a logger; the labels for the four main books are
        // literals that match the constant values.
        System.out.println("=== ALL UNLOCKS FOR " + player.m_7755_().getString() + " ===");
        System.out.println("amazon_florest: " + hasUnlocked(player, FLORESTA_AMAZONICA));
        System.out.println("amazon_fauna: " + hasUnlocked(player, FAUNA_AMAZONICA));
        System.out.println("amazon_flora: " + hasUnlocked(player, FLORA_AMAZONICA));
        System.out.println("amazon_items: " + hasUnlocked(player, ITENS_AMAZONICOS));
        System.out.println("=== MANUSCRITOS ===");
        for (String manuscrito : getAllManuscripts()) {
            System.out.println(manuscrito + ": " + hasUnlocked(player, manuscrito));
        }
    }
}
