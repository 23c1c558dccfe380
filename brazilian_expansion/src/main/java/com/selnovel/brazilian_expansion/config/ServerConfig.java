/*
 * Defines the mod's server settings as a Forge config spec: one spawn weight per animal and a list
 * of item ids that coatis should not steal. The constructor receives a ForgeConfigSpec.Builder and
 * opens a "general" section. It then defines each weight through buildInt and the list through
 * defineList, and closes the section. Each public field keeps the handle that other code reads at
 * run time.
 */
package com.selnovel.brazilian_expansion.config;

import net.minecraftforge.common.ForgeConfigSpec;

import java.util.List;

/**
 * An instance holds only the handles returned by the builder. The numbers themselves live in the
 * loaded config and are read through each handle's get().
 */
public class ServerConfig {


    /**
     * Each IntValue is final, and Java requires a final field to be assigned exactly once in the
     * constructor. A new animal therefore needs both a field here and a buildInt call below, or
     * the class will not compile.
     */
    public final ForgeConfigSpec.IntValue piraputangaSpawnWeight;

    public final ForgeConfigSpec.IntValue capivaraSpawnWeight;
    public final ForgeConfigSpec.IntValue cervoSpawnWeight;
    public final ForgeConfigSpec.IntValue tenguSpawnWeight;
    public final ForgeConfigSpec.IntValue iguanaSpawnWeight;
    public final ForgeConfigSpec.IntValue arrauSpawnWeight;
    public final ForgeConfigSpec.IntValue gaviaoSpawnWeight;
    public final ForgeConfigSpec.IntValue botoSpawnWeight;
    public final ForgeConfigSpec.IntValue arraiaSpawnWeight;
    public final ForgeConfigSpec.IntValue jaguatiricaSpawnWeight;
    public final ForgeConfigSpec.IntValue jaguarSpawnWeight;
    public final ForgeConfigSpec.IntValue jararacaSpawnWeight;
    public final ForgeConfigSpec.IntValue queixadaSpawnWeight;
    public final ForgeConfigSpec.IntValue tapirSpawnWeight;
    public final ForgeConfigSpec.IntValue surucucuSpawnWeight;
    public final ForgeConfigSpec.IntValue poraqueSpawnWeight;
    public final ForgeConfigSpec.IntValue piranhaSpawnWeight;
    public final ForgeConfigSpec.IntValue anacondaSpawnWeight;
    public final ForgeConfigSpec.IntValue manateeSpawnWeight;
    public final ForgeConfigSpec.IntValue matamataSpawnWeight;
    public final ForgeConfigSpec.IntValue tambaquiSpawnWeight;
    public final ForgeConfigSpec.IntValue dwarfcaimanSpawnWeight;
    public final ForgeConfigSpec.IntValue payaraSpawnWeight;
    public final ForgeConfigSpec.IntValue ariranhaSpawnWeight;
    public final ForgeConfigSpec.IntValue arowanaSpawnWeight;
    public final ForgeConfigSpec.IntValue apaiariSpawnWeight;
    public final ForgeConfigSpec.IntValue tucunareSpawnWeight;
    public final ForgeConfigSpec.IntValue iraraSpawnWeight;
    public final ForgeConfigSpec.IntValue quatiSpawnWeight;
    public final ForgeConfigSpec.IntValue garcaSpawnWeight;
    /**
     * Has an empty default, and its validator accepts any String element, so an unchanged file
     * blacklists nothing. The elements are checked only for type, not against real item ids.
     */
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> quatiStealingBlacklist;




    /**
     * The builder is stateful: push opens a nested section, and every define before the matching
     * pop lands inside it. The opening push and the closing pop must stay paired, with all values
     * defined between them.
     */
    public ServerConfig(ForgeConfigSpec.Builder builder) {
        builder.push("general");
        builder.comment("Bayou Config");

        // Example of the pattern: this call creates the key "Piraputanga Spawn Weight" under
        // general, with default 4 and range 0 to 300. The last string becomes the comment written
        // beside the value. The default a new file receives comes from the fourth argument, not
        // from that text.
        piraputangaSpawnWeight = buildInt(builder, "Piraputanga Spawn Weight", "all", 4, 0, 300, "The weight of Piraputanga in vanilla's spawn rate. Default is 4");
        capivaraSpawnWeight = buildInt(builder, "Capybara Spawn Weight", "all", 7, 0, 300, "The weight of Capybara in vanilla's spawn rate. Default is 7");
        cervoSpawnWeight = buildInt(builder, "Brocket Deer Spawn Weight", "all", 4, 0, 300, "The weight of Brocket Deer in vanilla's spawn rate. Default is 4");
        // The maximums differ. This weight and most later ones allow up to 400, while the
        // piraputanga, capybara, brocket deer, iguana and boto weights stop at 300. Every minimum
        // is 0.
        tenguSpawnWeight = buildInt(builder, "Tegu  Spawn Weight", "all", 2, 0, 400, "The weight of Tegu in vanilla's spawn rate. Default is 2");
        iguanaSpawnWeight = buildInt(builder, "Iguana Spawn Weight", "all", 3, 0, 300, "The weight of Iguana in vanilla's spawn rate. Default is 3");
        arrauSpawnWeight = buildInt(builder, "Arrau Turtle Spawn Weight", "all", 2, 0, 400, "The weight of Arrau Turtle in vanilla's spawn rate. Default is 2");
        botoSpawnWeight = buildInt(builder, "Boto Spawn Weight", "all", 1, 0, 300, "The weight of Boto in vanilla's spawn rate. Default is 1");
        arraiaSpawnWeight = buildInt(builder, "Arraia Spawn Weight", "all", 2, 0, 400, "The weight of Arraia in vanilla's spawn rate. Default is 2");
        poraqueSpawnWeight = buildInt(builder, "Poraque Spawn Weight", "all", 1, 0, 400, "The weight of Poraque in vanilla's spawn rate. Default is 1");
        gaviaoSpawnWeight = buildInt(builder, "Gaviao Spawn Weight", "all", 2, 0, 400, "The weight of Gaviao in vanilla's spawn rate. Default is 2");
        jaguatiricaSpawnWeight = buildInt(builder, "Ocelot Spawn Weight", "all", 2, 0, 400, "The weight of Ocelot in vanilla's spawn rate. Default is 2");
        manateeSpawnWeight = buildInt(builder, "Manatee Spawn Weight", "all", 4, 0, 400, "The weight of Manatee in vanilla's spawn rate. Default is 4");
        matamataSpawnWeight = buildInt(builder, "Mata_Mata Spawn Weight", "all", 2, 0, 400, "The weight of Mata_Mata in vanilla's spawn rate. Default is 2");
        tambaquiSpawnWeight = buildInt(builder, "Tambaqui Spawn Weight", "all", 4, 0, 400, "The weight of Tambaqui in vanilla's spawn rate. Default is 4");
        dwarfcaimanSpawnWeight = buildInt(builder, "Dwarf Caiman Spawn Weight", "all", 2, 0, 400, "The weight of Dwarf Caiman in vanilla's spawn rate. Default is 2");
        payaraSpawnWeight = buildInt(builder, "Payara Spawn Weight", "all", 2, 0, 400, "The weight of Payara in vanilla's spawn rate. Default is 2");
        ariranhaSpawnWeight = buildInt(builder, "Giant Otter Spawn Weight", "all", 5, 0, 400, "The weight of Giant Otter in vanilla's spawn rate. Default is 5");
        arowanaSpawnWeight = buildInt(builder, "Arowana Spawn Weight", "all", 2, 0, 400, "The weight of Arowana in vanilla's spawn rate. Default is 2");
        apaiariSpawnWeight = buildInt(builder, "Oscar Spawn Weight", "all", 2, 0, 400, "The weight of Oscar in vanilla's spawn rate. Default is 2");
        tucunareSpawnWeight = buildInt(builder, "Tucunaré Spawn Weight", "all", 1, 0, 400, "The weight of Tucunaré in vanilla's spawn rate. Default is 1");
        iraraSpawnWeight = buildInt(builder, "Tayara Spawn Weight", "all", 2, 0, 400, "The weight of Tayara in vanilla's spawn rate. Default is 2");
        quatiSpawnWeight = buildInt(builder, "Coati Spawn Weight", "all", 5, 0, 400, "The weight of Coati in vanilla's spawn rate. Default is 5");
        garcaSpawnWeight = buildInt(builder, "Capped Heron Spawn Weight", "all", 3, 0, 400, "The weight of Capped Heron in vanilla's spawn rate. Default is 3");
        piranhaSpawnWeight = buildInt(builder, "Piranha Spawn Weight", "all", 5, 0, 400, "The weight of Piranha in vanilla's spawn rate. Default is 1");
        jaguarSpawnWeight = buildInt(builder, "Jaguar Spawn Weight", "all", 1, 0, 400, "The weight of Jaguar in vanilla's spawn rate. Default is 1");
        jararacaSpawnWeight = buildInt(builder, "Lancehead Viper Spawn Weight", "all", 1, 0, 400, "The weight of Lancehead Viper in vanilla's spawn rate. Default is 1");
        queixadaSpawnWeight = buildInt(builder, "White-Lipped Peccary Spawn Weight", "all", 4, 0, 400, "The weight of White-Lipped Peccary in vanilla's spawn rate. Default is 1");
        tapirSpawnWeight = buildInt(builder, "Brazilian Tapir Spawn Weight", "all", 2, 0, 400, "The weight of Brazilian Tapir in vanilla's spawn rate. Default is 1");
        surucucuSpawnWeight = buildInt(builder, "Bushmaster Spawn Weight", "all", 1, 0, 400, "The weight of Bushmaster in vanilla's spawn rate. Default is 1");
        anacondaSpawnWeight = buildInt(builder, "Anaconda Spawn Weight", "all", 1, 0, 400, "The weight of Anaconda in vanilla's spawn rate. Default is 1");
        // Unlike the weights, the list is defined directly on the builder with no translation
        // call, so it appears under its plain key with only the comment text.
        quatiStealingBlacklist = builder.comment("Item ids that coatis never steal from players.").defineList("Quati Stealing Blacklist", List.of(), o -> o instanceof String);



        // Closes the general section; a value defined after this line would sit outside it.
        builder.pop();
    }

    // Builds a boolean value
    private static ForgeConfigSpec.BooleanValue buildBoolean(ForgeConfigSpec.Builder builder, String name, String category, boolean defaultValue, String comment) {
        // Follows the same steps as buildInt, but define takes no range, so both boolean values
        // are accepted.
        return builder.comment(comment).translation(name).define(name, defaultValue);
    }

    // Builds an int value
    private static ForgeConfigSpec.IntValue buildInt(ForgeConfigSpec.Builder builder, String name, String category, int defaultValue, int min, int max, String comment) {
        // comment and translation store their values on the builder until defineInRange uses them
        // for this single value, so they must come before it in the chain. name serves as both the
        // config key and the translation key, and min and max are kept with the value as its
        // allowed range.
        return builder.comment(comment).translation(name).defineInRange(name, defaultValue, min, max);
    }
}
