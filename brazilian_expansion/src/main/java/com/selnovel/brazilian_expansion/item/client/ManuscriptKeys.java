/*
 * Holds manuscript unlock key strings identical to the same-named constants in
 * PlayerUnlockManager, plus the five-key line-4 group.
 */
package com.selnovel.brazilian_expansion.item.client;

import java.util.Arrays;
import java.util.List;

public class ManuscriptKeys {
    // Manuscritos individuais
    public static final String PIRANHA_CORRUPTED = "piranha_corrupted_docie";
    public static final String TALES_OF_SHADOW = "tales_of_shadow";
    public static final String TRAGEDY_FOREST_1 = "tragedy_forest_1";
    public static final String TRAGEDY_FOREST_2 = "tragedy_forest_2";
    public static final String TRAGEDY_FOREST_3 = "tragedy_forest_3";
    public static final String MAPINGUARI_DOCIE = "mapinguari_docie";
    public static final String THE_CAVE_FLORA = "the_cave_flora";
    public static final String THE_CORRUPT_PLANT = "the_corrupt_plant";

    /**
     * A fixed-size list from Arrays.asList, so add or remove throws but set can still replace
     * entries; PIRANHA_CORRUPTED, THE_CAVE_FLORA and THE_CORRUPT_PLANT are not in it.
     */
    public static final List<String> MANUSCRITOS_LINHA_4 = Arrays.asList(
            TALES_OF_SHADOW,
            TRAGEDY_FOREST_1,
            TRAGEDY_FOREST_2,
            TRAGEDY_FOREST_3,
            MAPINGUARI_DOCIE
    );
}
