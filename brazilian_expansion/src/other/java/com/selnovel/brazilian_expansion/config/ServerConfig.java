/*
 * Builds the server spawn-weight options: the constructor opens a general section on the builder
 * it is given, defines one bounded integer per creature through buildInt, then closes the section.
 * The public IntValue fields are the handles other code reads once the built spec is loaded; they
 * hold no number themselves.
 */
package com.selnovel.brazilian_expansion.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ServerConfig {
    /**
     * Field order differs from definition order below, which is harmless because each final field
     * is matched by name; the compiler requires every one to be assigned exactly once in the
     * constructor, so a new field needs its own buildInt line.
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
    public final ForgeConfigSpec.IntValue poraqueSpawnWeight;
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

    public ServerConfig(ForgeConfigSpec.Builder server) {
        final String configName = "general";
        // Every key defined until the matching pop lands under this section, so the stored path of
        // the first option is general then Piraputanga Spawn Weight; an unbalanced push or pop
        // would shift every later key.
        server.push(configName);
        server.comment("Bayou Config");

        // Arguments run name, category, default, minimum, maximum, comment: here default 4 must
        // lie within 0..300. The name string is the stored key, so renaming it leaves any value
        // saved under the old key unread.
        piraputangaSpawnWeight = buildInt(server, "Piraputanga Spawn Weight", "all", 4, 0, 300, "The weight of Piraputanga in vanilla's spawn rate. Default is 4");
        capivaraSpawnWeight = buildInt(server, "Capybara Spawn Weight", "all", 7, 0, 300, "The weight of Capybara in vanilla's spawn rate. Default is 7");
        cervoSpawnWeight = buildInt(server, "Brocket Deer Spawn Weight", "all", 4, 0, 300, "The weight of Brocket Deer in vanilla's spawn rate. Default is 4");
        // This bound is 400 while Piraputanga, Capybara, Brocket Deer, Iguana and Boto allow only
        // 300, so copy limits per line rather than assuming one shared range.
        tenguSpawnWeight = buildInt(server, "Tegu  Spawn Weight", "all", 2, 0, 400, "The weight of Tegu in vanilla's spawn rate. Default is 2");
        iguanaSpawnWeight = buildInt(server, "Iguana Spawn Weight", "all", 3, 0, 300, "The weight of Iguana in vanilla's spawn rate. Default is 3");
        arrauSpawnWeight = buildInt(server, "Arrau Turtle Spawn Weight", "all", 2, 0, 400, "The weight of Arrau Turtle in vanilla's spawn rate. Default is 2");
        botoSpawnWeight = buildInt(server, "Boto Spawn Weight", "all", 1, 0, 300, "The weight of Boto in vanilla's spawn rate. Default is 1");
        arraiaSpawnWeight = buildInt(server, "Arraia Spawn Weight", "all", 2, 0, 400, "The weight of Arraia in vanilla's spawn rate. Default is 2");
        poraqueSpawnWeight = buildInt(server, "Poraque Spawn Weight", "all", 1, 0, 400, "The weight of Poraque in vanilla's spawn rate. Default is 1");
        gaviaoSpawnWeight = buildInt(server, "Gaviao Spawn Weight", "all", 2, 0, 400, "The weight of Gaviao in vanilla's spawn rate. Default is 2");
        jaguatiricaSpawnWeight = buildInt(server, "Ocelot Spawn Weight", "all", 2, 0, 400, "The weight of Ocelot in vanilla's spawn rate. Default is 2");
        manateeSpawnWeight = buildInt(server, "Manatee Spawn Weight", "all", 4, 0, 400, "The weight of Manatee in vanilla's spawn rate. Default is 4");
        matamataSpawnWeight = buildInt(server, "Mata_Mata Spawn Weight", "all", 2, 0, 400, "The weight of Mata_Mata in vanilla's spawn rate. Default is 2");
        tambaquiSpawnWeight = buildInt(server, "Tambaqui Spawn Weight", "all", 4, 0, 400, "The weight of Tambaqui in vanilla's spawn rate. Default is 4");
        dwarfcaimanSpawnWeight = buildInt(server, "Dwarf Caiman Spawn Weight", "all", 2, 0, 400, "The weight of Dwarf Caiman in vanilla's spawn rate. Default is 2");
        payaraSpawnWeight = buildInt(server, "Payara Spawn Weight", "all", 2, 0, 400, "The weight of Payara in vanilla's spawn rate. Default is 2");
        ariranhaSpawnWeight = buildInt(server, "Giant Otter Spawn Weight", "all", 5, 0, 400, "The weight of Giant Otter in vanilla's spawn rate. Default is 5");
        arowanaSpawnWeight = buildInt(server, "Arowana Spawn Weight", "all", 2, 0, 400, "The weight of Arowana in vanilla's spawn rate. Default is 2");
        apaiariSpawnWeight = buildInt(server, "Oscar Spawn Weight", "all", 2, 0, 400, "The weight of Oscar in vanilla's spawn rate. Default is 2");
        tucunareSpawnWeight = buildInt(server, "Tucunaré Spawn Weight", "all", 1, 0, 400, "The weight of Tucunaré in vanilla's spawn rate. Default is 1");
        iraraSpawnWeight = buildInt(server, "Tayara Spawn Weight", "all", 2, 0, 400, "The weight of Tayara in vanilla's spawn rate. Default is 2");
        quatiSpawnWeight = buildInt(server, "Coati Spawn Weight", "all", 5, 0, 400, "The weight of Coati in vanilla's spawn rate. Default is 5");
        garcaSpawnWeight = buildInt(server, "Capped Heron Spawn Weight", "all", 3, 0, 400, "The weight of Capped Heron in vanilla's spawn rate. Default is 3");

        // Closes the general section opened above; it must come after the last buildInt so that no
        // option falls outside it.
        server.pop();
    }

    private static ForgeConfigSpec.BooleanValue buildBoolean(ForgeConfigSpec.Builder server, String name, String category, boolean defaultValue, String comment) {
        return server.comment(comment).translation(name).define(name, defaultValue);
    }

    /**
     * Chains comment, translation key and range onto the shared builder in one statement, since
     * each call applies to the next definition; the name doubles as translation key, and
     * defineInRange returns the handle whose value is held to min..max, for example 0..400 for
     * Tegu.
     */
    private static ForgeConfigSpec.IntValue buildInt(ForgeConfigSpec.Builder server, String name, String category, int defaultValue, int min, int max, String comment) {
        return server.comment(comment).translation(name).defineInRange(name, defaultValue, min, max);
    }
}
