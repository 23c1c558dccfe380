/*
 * Keeps the mod's spawn weights and quati stealing settings in public static fields that other
 * code reads directly. Each field starts with a built-in default. bakeServer later overwrites most
 * of them from the config holders when a config is loaded. Until it runs, or if it fails, the
 * defaults stay in effect.
 */
package com.selnovel.brazilian_expansion.misc;

import com.selnovel.brazilian_expansion.BrazilianExpansionMod;
import com.selnovel.brazilian_expansion.config.BEConfigHolder;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraftforge.fml.config.ModConfig;

public class BEConfig {
    /**
     * Stays true unless changed elsewhere, since bakeServer does not assign it.
     */
    public static boolean quatiSteal = true;
    /**
     * Starts as an empty list, so before bakeServer runs nothing is blacklisted.
     */
    public static List<? extends String> quatiStealingBlacklist = Lists.newArrayList();

    /**
     * These defaults apply until bakeServer copies values in; for example, piraputanga weight
     * stays 4 until the server config supplies another value.
     */
    public static int piraputangaSpawnWeight = 4;
    public static int capivaraSpawnWeight = 7;
    public static int cervoSpawnWeight = 4;
    public static int tenguSpawnWeight = 2;
    public static int iguanaSpawnWeight = 3;
    public static int arrauSpawnWeight = 5;
    public static int botoSpawnWeight = 2;
    public static int arraiaSpawnWeight = 2;
    public static int jaguatiricaSpawnWeight = 2;
    public static int gaviaoSpawnWeight = 2;
    public static int poraqueSpawnWeight = 1;
    public static int manateeSpawnWeight = 4;
    public static int matamataSpawnWeight = 2;
    public static int tambaquiSpawnWeight = 4;
    public static int dwarfcaimanSpawnWeight = 2;
    public static int payaraSpawnWeight = 2;
    public static int ariranhaSpawnWeight = 5;
    public static int arowanaSpawnWeight = 2;
    public static int apaiariSpawnWeight = 2;
    public static int tucunareSpawnWeight = 1;
    public static int iraraSpawnWeight = 2;
    public static int quatiSpawnWeight = 5;
    public static int garcaSpawnWeight = 3;

    /**
     * Reads each weight from BEConfigHolder.SERVER in turn, except the blacklist, which comes from
     * ConfigHolder.COMMON; the ModConfig argument is not read.
     */
    public static void bakeServer(ModConfig config) {
        // One try covers every assignment, so a failure partway leaves a mix: if the capivara read
        // throws, piraputanga already holds the new value while every later field keeps its old
        // one.
        try {
            piraputangaSpawnWeight = BEConfigHolder.SERVER.piraputangaSpawnWeight.get();
            capivaraSpawnWeight = BEConfigHolder.SERVER.capivaraSpawnWeight.get();
            cervoSpawnWeight = BEConfigHolder.SERVER.cervoSpawnWeight.get();
            tenguSpawnWeight = BEConfigHolder.SERVER.tenguSpawnWeight.get();
            iguanaSpawnWeight = BEConfigHolder.SERVER.iguanaSpawnWeight.get();
            arrauSpawnWeight = BEConfigHolder.SERVER.arrauSpawnWeight.get();
            gaviaoSpawnWeight = BEConfigHolder.SERVER.gaviaoSpawnWeight.get();
            botoSpawnWeight = BEConfigHolder.SERVER.botoSpawnWeight.get();
            manateeSpawnWeight = BEConfigHolder.SERVER.manateeSpawnWeight.get();
            matamataSpawnWeight = BEConfigHolder.SERVER.matamataSpawnWeight.get();
            tambaquiSpawnWeight = BEConfigHolder.SERVER.tambaquiSpawnWeight.get();
            dwarfcaimanSpawnWeight = BEConfigHolder.SERVER.dwarfcaimanSpawnWeight.get();
            payaraSpawnWeight = BEConfigHolder.SERVER.payaraSpawnWeight.get();
            ariranhaSpawnWeight = BEConfigHolder.SERVER.ariranhaSpawnWeight.get();
            arowanaSpawnWeight = BEConfigHolder.SERVER.arowanaSpawnWeight.get();
            apaiariSpawnWeight = BEConfigHolder.SERVER.apaiariSpawnWeight.get();
            tucunareSpawnWeight = BEConfigHolder.SERVER.tucunareSpawnWeight.get();
            iraraSpawnWeight = BEConfigHolder.SERVER.iraraSpawnWeight.get();
            quatiSpawnWeight = BEConfigHolder.SERVER.quatiSpawnWeight.get();
            garcaSpawnWeight = BEConfigHolder.SERVER.garcaSpawnWeight.get();

            quatiStealingBlacklist = ConfigHolder.COMMON.quatiStealingBlacklist.get();

            arraiaSpawnWeight = BEConfigHolder.SERVER.arraiaSpawnWeight.get();
            jaguatiricaSpawnWeight = BEConfigHolder.SERVER.jaguatiricaSpawnWeight.get();
            poraqueSpawnWeight = BEConfigHolder.SERVER.poraqueSpawnWeight.get();

        } catch (Exception e) {
            // The exception is logged and printed instead of rethrown, so loading carries on with
            // whatever values were already set.
            BrazilianExpansionMod.LOGGER.warn("An exception was caused trying to load the config for Wild Lands");
            e.printStackTrace();
        }
    }

    /**
     * Empty body, so loading a client config changes no field.
     */
    public static void bakeClient(ModConfig config) {

    }
}
