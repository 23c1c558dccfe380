/*
 * Holds the mod's settings as public static fields that start with hard-coded defaults and can be
 * read from anywhere. bakeServer overwrites most of them by calling get() on each matching entry
 * of BEConfigHolder.SERVER. Until that call runs, the fields show the defaults; afterwards they
 * show the loaded server values. bakeClient takes a ModConfig but changes nothing, and both bake
 * methods ignore their ModConfig argument and read only static state.
 */
package com.selnovel.brazilian_expansion.misc;

import com.selnovel.brazilian_expansion.BrazilianExpansion;
import com.selnovel.brazilian_expansion.config.BEConfigHolder;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraftforge.fml.config.ModConfig;

public class BEConfig {
    /**
     * bakeServer does not assign this flag, so it keeps this initial value unless other code sets
     * it.
     */
    public static boolean quatiSteal = true;
    /**
     * Starts as an empty list. bakeServer replaces the reference with whatever the holder's get()
     * returns, so code that kept the old reference still sees the old list.
     */
    public static List<? extends String> quatiStealingBlacklist = Lists.newArrayList();
    /**
     * Each spawn weight below is a default that bakeServer replaces with the value read from the
     * same-named BEConfigHolder.SERVER entry.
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
    public static int piranhaSpawnWeight = 1;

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


    public static int anacondaSpawnWeight=2;
    public static int jaguarSpawnWeight=2;
    public static int jararacaSpawnWeight=2;
    public static int queixadaSpawnWeight=8;
    public static int tapirSpawnWeight=3;
    public static int surucucuSpawnWeight=2;
    /**
     * Like quatiSteal, this flag is not assigned by bakeServer.
     */
    public static boolean custombossbar=true;

    public static void bakeClient(final ModConfig config)
    {
    }

    /**
     * Reads every config entry in one try block, in the order written. If one get() throws, the
     * fields assigned before it already hold new values and the later ones keep their earlier
     * values. The exception is logged and printed instead of reaching the caller.
     */
    public static void bakeServer(final ModConfig config)
    {
        try
        {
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
            // Read in the middle of the weights, so a failure in any earlier get() leaves this
            // list at its prior value.
            quatiStealingBlacklist = BEConfigHolder.SERVER.quatiStealingBlacklist.get();
            jaguarSpawnWeight = BEConfigHolder.SERVER.jaguarSpawnWeight.get();
            jararacaSpawnWeight = BEConfigHolder.SERVER.jararacaSpawnWeight.get();
            queixadaSpawnWeight = BEConfigHolder.SERVER.queixadaSpawnWeight.get();
            tapirSpawnWeight = BEConfigHolder.SERVER.tapirSpawnWeight.get();
            surucucuSpawnWeight = BEConfigHolder.SERVER.surucucuSpawnWeight.get();
            anacondaSpawnWeight = BEConfigHolder.SERVER.anacondaSpawnWeight.get();
            arraiaSpawnWeight = BEConfigHolder.SERVER.arraiaSpawnWeight.get();
            jaguatiricaSpawnWeight = BEConfigHolder.SERVER.jaguatiricaSpawnWeight.get();
            poraqueSpawnWeight = BEConfigHolder.SERVER.poraqueSpawnWeight.get();
            piranhaSpawnWeight = BEConfigHolder.SERVER.piranhaSpawnWeight.get();
        }
        catch(Exception exception)
        {
            BrazilianExpansion.LOGGER.warn("An exception was caused trying to load the config for Wild Lands");
            exception.printStackTrace();
        }
    }
}
