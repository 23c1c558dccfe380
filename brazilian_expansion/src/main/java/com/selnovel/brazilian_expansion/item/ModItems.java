/*
 * Declares every item in the brazilian_expansion namespace through two Forge deferred registers,
 * and installs a shared dispenser behaviour for the mod's fish buckets. Each static field holds a
 * RegistryObject wrapping a supplier. The item is built only when the registers attached in
 * register(IEventBus) fire, so get() on these fields works only after that point. Many suppliers
 * call into ModBlocks, ModEntities, ModFoods, ModToolTiers and BeArmorMaterials when they run.
 * initDispenser reads twelve bucket fields through get(), so it must run after item registration
 * has finished.
 */
package com.selnovel.brazilian_expansion.item;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.client.BeArmorMaterials;
import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.AcaiBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.CupuacuBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.ModBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.NutBoatEntity;
import com.selnovel.brazilian_expansion.events.ModSoundEvent;
import com.selnovel.brazilian_expansion.events.ModToolTiers;
import com.selnovel.brazilian_expansion.item.client.AncientRipperItem;
import com.selnovel.brazilian_expansion.item.client.CGItem;
import com.selnovel.brazilian_expansion.item.client.COFItem;
import com.selnovel.brazilian_expansion.item.client.EnchantedItem;
import com.selnovel.brazilian_expansion.item.client.KrathuaItem;
import com.selnovel.brazilian_expansion.item.client.MacuahuitlItem;
import com.selnovel.brazilian_expansion.item.client.PayaraDaggerItem;
import com.selnovel.brazilian_expansion.item.client.TalonsofRuinItem;
import com.selnovel.brazilian_expansion.item.custom.AcaiBoatItem;
import com.selnovel.brazilian_expansion.item.custom.Antivenom;
import com.selnovel.brazilian_expansion.item.custom.ArraiaStew;
import com.selnovel.brazilian_expansion.item.custom.ArrauSoup;
import com.selnovel.brazilian_expansion.item.custom.CocarItem;
import com.selnovel.brazilian_expansion.item.custom.CombItem;
import com.selnovel.brazilian_expansion.item.custom.CupuacuBoatItem;
import com.selnovel.brazilian_expansion.item.custom.CupuacuShieldItem;
import com.selnovel.brazilian_expansion.item.custom.CuryHatItem;
import com.selnovel.brazilian_expansion.item.custom.ElectricEelCaviar;
import com.selnovel.brazilian_expansion.item.custom.IguanaCuryHatItem;
import com.selnovel.brazilian_expansion.item.custom.ItemModFishBucket;
import com.selnovel.brazilian_expansion.item.custom.JaguarHelmetItem;
import com.selnovel.brazilian_expansion.item.custom.Juice;
import com.selnovel.brazilian_expansion.item.custom.ManateeMilkBucketItem;
import com.selnovel.brazilian_expansion.item.custom.ManuscriptItem;
import com.selnovel.brazilian_expansion.item.custom.MapinguariArmorItem;
import com.selnovel.brazilian_expansion.item.custom.MapinguariArmorSItem;
import com.selnovel.brazilian_expansion.item.custom.ModBoatItem;
import com.selnovel.brazilian_expansion.item.custom.MysteriousFedoraItem;
import com.selnovel.brazilian_expansion.item.custom.NutBoatItem;
import com.selnovel.brazilian_expansion.item.custom.Soda;
import com.selnovel.brazilian_expansion.item.custom.TemplateItem;
import com.selnovel.brazilian_expansion.item.custom.TornPageItem;
import com.selnovel.brazilian_expansion.item.custom.VictroriaItemBlock;
import com.selnovel.brazilian_expansion.item.custom.WhipIguana;
import com.selnovel.brazilian_expansion.item.custom.livro.BioPedia;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BannerPatternItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DispensibleContainerItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. Field order barely matters, because suppliers run later, but a supplier
 * that calls get() on another field here depends on that item already existing when the supplier
 * is invoked.
 */
public class ModItems {
    /**
     * Main item register, holding most entries. Both registers target the same item registry and
     * the same namespace, so a registry name must be unique across the two of them, not just
     * within one.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "brazilian_expansion");
    /**
     * Second register, used mostly for block items such as plants, roe, crops and the soda. It has
     * to be attached to the event bus along with ITEMS, or none of its entries ever exist.
     */
    public static final DeferredRegister<Item> DECORATION_REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, "brazilian_expansion");

    /**
     * Food items pass a ModFoods entry into the properties builder. The registry string, not the
     * field name, is the id that recipes, loot tables and saved stacks refer to, so renaming a
     * field is harmless but changing the string changes the item.
     */
    public static final RegistryObject<Item> PIRAPUTANGA_RAW = ITEMS.register("piraputanga_raw",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.PIRAPUTANGA_RAW)));
    public static final RegistryObject<Item> PIRAPUTANGA_COOKED = ITEMS.register("piraputanga_cooked",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.PIRAPUTANGA_COOKED)));
    /**
     * Tambaqui has no food entries of its own and reuses the piraputanga raw and cooked values, so
     * editing those ModFoods constants changes both fish.
     */
    public static final RegistryObject<Item> TAMBAQUI_RAW = ITEMS.register("tambaqui_raw",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.PIRAPUTANGA_RAW)));
    public static final RegistryObject<Item> TAMBAQUI_COOKED = ITEMS.register("tambaqui_cooked",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.PIRAPUTANGA_COOKED)));
    /**
     * Arowana has its own raw and cooked entries in ModFoods, unlike tambaqui and piranha.
     */
    public static final RegistryObject<Item> AROWANA_RAW = ITEMS.register("arowana_raw",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.AROWANA_RAW)));
    public static final RegistryObject<Item> AROWANA_COOKED = ITEMS.register("arowana_cooked",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.AROWANA_COOKED)));
    /**
     * Payara is declared cooked first, then raw. Order here does not affect registration, since
     * both are just entries in ITEMS.
     */
    public static final RegistryObject<Item> PAYARA_COOKED = ITEMS.register("payara_cooked",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.PAYARA_COOKED)));
    public static final RegistryObject<Item> PAYARA_RAW = ITEMS.register("payara_raw",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.PAYARA_RAW)));
    /**
     * Arraia raw and poraque raw each have dedicated ModFoods entries. Arraia's cooked form
     * follows right after the poraque entry.
     */
    public static final RegistryObject<Item> ARRAIA_RAW = ITEMS.register("arraia_raw",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.ARRAIA_RAW)));
    public static final RegistryObject<Item> PORAQUE_RAW = ITEMS.register("poraque_raw",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.PORAQUE_RAW)));
    public static final RegistryObject<Item> ARRAIA_COOKED = ITEMS.register("arraia_cooked",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.ARRAIA_COOKED)));
    public static final RegistryObject<Item> APAIARI_RAW = ITEMS.register("apaiari_raw",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.APAIARI_RAW)));
    /**
     * Tucunare reuses the APAIARI_RAW food entry, so apaiari and tucunare always eat the same.
     */
    public static final RegistryObject<Item> TUCUNARE_RAW = ITEMS.register("tucunare_raw",
            () -> new Item(new Item.Properties().m_41489_((ModFoods.APAIARI_RAW))));
    /**
     * Piranha shares both piraputanga food entries, like tambaqui, so three fish depend on
     * PIRAPUTANGA_RAW and PIRAPUTANGA_COOKED.
     */
    public static final RegistryObject<Item> PIRANHA_RAW = ITEMS.register("piranha_raw",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.PIRAPUTANGA_RAW)));
    public static final RegistryObject<Item> PIRANHA_COOKED = ITEMS.register("piranha_cooked",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.PIRAPUTANGA_COOKED)));

    public static final RegistryObject<Item> TURTLE_RAW = ITEMS.register("turtle_raw",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.TURTLE_RAW)));

    /**
     * Built as ElectricEelCaviar rather than a plain Item, so any behaviour beyond eating comes
     * from that class. The nutrition still comes from ModFoods.ELECTRIC_EEL_CAVIAR.
     */
    public static final RegistryObject<Item> ELECTRIC_EEL_CAVIAR = ITEMS.register("electric_eel_caviar",
            () -> new ElectricEelCaviar(new Item.Properties().m_41489_(ModFoods.ELECTRIC_EEL_CAVIAR)));
    public static final RegistryObject<Item> TURTLE_RAW_COOKED = ITEMS.register("turtle_raw_cooked",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.TURTLE_RAW_COOKED)));
    /**
     * The field name says CERVO but the id is brocket_deer_beef, and the cooked form is
     * cooked_brocket_deer_beef. Code refers to the field, data files to the id.
     */
    public static final RegistryObject<Item> CERVO_BEEF = ITEMS.register("brocket_deer_beef",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.CERVO_BEEF)));
    public static final RegistryObject<Item> CERVO_BEEF_COOKED = ITEMS.register("cooked_brocket_deer_beef",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.CERVO_BEEF_COOKED)));

    /**
     * Peccary meat has no food entries of its own and reuses the brocket deer values, raw and
     * cooked.
     */
    public static final RegistryObject<Item> RAW_WHITE_LIPPED_PECCARY = ITEMS.register("raw_white_lipped_peccary",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.CERVO_BEEF)));
    public static final RegistryObject<Item> COOCKED_WHITE_LIPPED_PECCARY = ITEMS.register("cooked_white_lipped_peccary",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.CERVO_BEEF_COOKED)));

    /**
     * Cassava flour and both tapiocas are plain Items whose only distinguishing data is their
     * ModFoods entry.
     */
    public static final RegistryObject<Item> CASSAVA_FLOUR = ITEMS.register("cassava_flour",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.CASSAVA_FLOUR)));
    public static final RegistryObject<Item> CHICKEN_TAPIOCA = ITEMS.register("chicken_tapioca",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.CHICKEN_TAPIOCA)));

    public static final RegistryObject<Item> MEAT_TAPIOCA = ITEMS.register("meat_tapioca",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.MEAT_TAPIOCA)));

    public static final RegistryObject<Item> CUPUACU = ITEMS.register("cupuacu",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.CUPUACU)));

    /**
     * BioPedia is limited to a stack of one, and its book behaviour lives in that class rather
     * than here.
     */
    public static final RegistryObject<Item> BIOPEDIA = ITEMS.register( "biopedia",
            () -> new BioPedia(new Item.Properties().m_41487_(1)));

    /**
     * This can is the remainder item of GUARANA_SODA, whose supplier reads it through get().
     */
    public static final RegistryObject<Item> EMPTY_GUARANA_CAN = ITEMS.register("empty_guarana_can",
            () -> new Item(new Item.Properties()));

    /**
     * These decoration block items wrap ModBlocks entries fetched with get() inside the supplier,
     * so the matching blocks must already be registered when items are built. ItemNameBlockItem
     * keeps the item's own name instead of the block's.
     */
    public static final RegistryObject<BlockItem> DRY_VINES = DECORATION_REGISTER.register("dry_vines",
            () -> new ItemNameBlockItem(ModBlocks.DRY_VINES.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> DEAD_ROOTS = DECORATION_REGISTER.register("dead_roots",
            () -> new ItemNameBlockItem(ModBlocks.DEAD_ROOTS.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> DEAD_LEAF_VINE = DECORATION_REGISTER.register("dead_leaf_vine",
            () -> new ItemNameBlockItem(ModBlocks.DEAD_LEAF_VINE.get(), new Item.Properties()));

    /**
     * The guarana, açaí and cupuaçu juices share the Juice class, each with its own ModFoods entry.
     */
    public static final RegistryObject<Item> GUARANA_JUICE = ITEMS.register("guarana_juice",
            () -> new Juice(new Item.Properties().m_41495_(Items.f_42590_).m_41489_(ModFoods.GUARANA_JUICE).
                    m_41487_(16)));
    /**
     * Same setup as the guarana juice: it uses the same vanilla remainder item as ANTIVENOM and
     * stops stacking at 16.
     */
    public static final RegistryObject<Item> ACAI_JUICE = ITEMS.register("acai_juice",
            () -> new Juice(new Item.Properties().m_41495_(Items.f_42590_).m_41489_(ModFoods.ACAI_JUICE)
                    .m_41487_(16)));
    public static final RegistryObject<Item> CUPUACU_JUICE = ITEMS.register("cupuacu_juice",
            () -> new Juice(new Item.Properties().m_41495_(Items.f_42590_).m_41489_(ModFoods.CUPUACU_JUICE)
                    .m_41487_(16)));
    /**
     * Açaí ice cream is a plain Item with no remainder, unlike the juices, but it shares their
     * stack limit of 16.
     */
    public static final RegistryObject<Item> SORVETE_ACAI = ITEMS.register("sorvete_acai",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.SORVETE)
                    .m_41487_(16)));

    /**
     * Antivenom carries no ModFoods entry here, so anything it does when used comes from the
     * Antivenom class. It keeps a vanilla remainder item and stacks to one.
     */
    public static final RegistryObject<Item> ANTIVENOM = ITEMS.register("antivenom",
            () -> new Antivenom(new Item.Properties().m_41495_(Items.f_42590_).m_41487_(1)));

    /**
     * The field is spelt MANEATEE while the id is manatee_milk_bucket. Its remainder is the same
     * vanilla item the dispenser behaviour below hands back after emptying a fish bucket.
     */
    public static final RegistryObject<Item> MANEATEE_MILK = ITEMS.register("manatee_milk_bucket",
            () -> new ManateeMilkBucketItem(new Item.Properties().m_41495_(Items.f_42446_).m_41489_(ModFoods.MANATEE_MILK).m_41487_(1)));

    /**
     * The TURTLE_SOUP field registers under the id arrau_soup.
     */
    public static final RegistryObject<Item> TURTLE_SOUP = ITEMS.register("arrau_soup",
            () -> new ArrauSoup(new Item.Properties().m_41489_(ModFoods.TURTLE_SOUP).m_41487_(1)));
    /**
     * The payara stew reuses the ArrauSoup class with a different food entry, so any change to
     * ArrauSoup affects both soups.
     */
    public static final RegistryObject<Item> PAYARA_STEW = ITEMS.register("payara_stew",
            () -> new ArrauSoup(new Item.Properties().m_41489_(ModFoods.PAYARA_STEW).m_41487_(1)));
    
    public static final RegistryObject<Item> ARRAU_BOWL = ITEMS.register("arrau_bowl",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * CombItem carries the behaviour; here it is only limited to one per stack.
     */
    public static final RegistryObject<Item> COMB = ITEMS.register("comb",
            () -> new CombItem(new Item.Properties().m_41487_(1)));
    /**
     * The three kibbles all stack to 16 and differ in rarity: UNCOMMON, RARE and EPIC. Only the
     * premium one is built as EnchantedItem.
     */
    public static final RegistryObject<Item> KIBBLE = ITEMS.register("kibble",
            () -> new Item(new Item.Properties()
                    .m_41487_(16)
                    .m_41497_(Rarity.UNCOMMON)));
    /**
     * Differs from KIBBLE only in its RARE rarity. It is still a plain Item.
     */
    public static final RegistryObject<Item> KIBBLE_SPECIAL = ITEMS.register("kibble_special",
            () -> new Item(new Item.Properties()
                    .m_41487_(16)
                    .m_41497_(Rarity.RARE)));
    /**
     * Top kibble tier, built as EnchantedItem with EPIC rarity.
     */
    public static final RegistryObject<Item> KIBBLE_PREMIUM = ITEMS.register("kibble_premium",
            () -> new EnchantedItem(new Item.Properties()
                    .m_41487_(16)
                    .m_41497_(Rarity.EPIC)));

    /**
     * A plain Item limited to one per stack. It has no class of its own in this file.
     */
    public static final RegistryObject<Item> FALCONRY_GLOVE = ITEMS.register("falconry_glove",
            () -> new Item(new Item.Properties().m_41487_(1)));

    /**
     * The shield stacks to one and is given a durability of 1500. Its blocking behaviour comes
     * from CupuacuShieldItem.
     */
    public static final RegistryObject<Item> CUPUACU_SHIELD = ITEMS.register("cupuacu_shield",
            () -> new CupuacuShieldItem(new Item.Properties().m_41487_(1).m_41503_(1500)));

    /**
     * The raw nut carries no food entry, so as registered it is not edible. BRAZIL_NUT_COOKED is
     * the form with ModFoods.BRAZIL_NUT.
     */
    public static final RegistryObject<Item> BRAZIL_NUT = ITEMS.register("brazil_nut",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PAYARA_TEETH = ITEMS.register("payara_teeth",
            () -> new Item(new Item.Properties()));

    /**
     * Mapinguari drops are marked EPIC, as are MAPINGUARI_FUR and MAPINGUARI_HEART further down.
     */
    public static final RegistryObject<Item> MAPINGUARI_CLAWS = ITEMS.register("mapinguari_claws",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * The field is spelt ELETRICAL while the registered id is electrical_gland.
     */
    public static final RegistryObject<Item> ELETRICAL_GLAND = ITEMS.register("electrical_gland",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> JAGUAR_SKIN = ITEMS.register("jaguar_skin",
            () -> new Item(new Item.Properties()));

    /**
     * The three snake skins are separate plain items with no properties beyond the defaults.
     */
    public static final RegistryObject<Item> SMALL_SNAKE_SKIN = ITEMS.register("small_snake_skin",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MEDIAN_SNAKE_SKIN = ITEMS.register("median_snake_skin",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BIG_SNAKE_SKIN = ITEMS.register("big_snake_skin",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SURUCUCU_TEETH = ITEMS.register("surucucu_teeth",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BRAZIL_NUT_COOKED = ITEMS.register("brazil_nut_cooked",
            () -> new Item(new Item.Properties().m_41489_(ModFoods.BRAZIL_NUT)));

    public static final RegistryObject<Item> TICKS = ITEMS.register("ticks",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CORRUPT_SUBSTANCE = ITEMS.register("corrupt_substance",
            () -> new Item(new Item.Properties()));

    /**
     * The template item's id is corruption_upgrade_smithing_template. TemplateItem supplies its
     * smithing-table behaviour.
     */
    public static final RegistryObject<Item> CORRUPTION_UPGRADE = ITEMS.register("corruption_upgrade_smithing_template",
        () -> new TemplateItem(new Item.Properties()));

    public static final RegistryObject<Item> MAPINGUARI_FUR = ITEMS.register("mapinguari_fur",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * TornPageItem stacks built by the four factory methods below carry a key chosen by the
     * caller.
     */
    public static final RegistryObject<Item> TORN_PAGE = ITEMS.register("torn_page",
            () -> new TornPageItem(new Item.Properties()));

    /**
     * ManuscriptItem is limited to one per stack.
     */
    public static final RegistryObject<Item> MANUSCRIPT = ITEMS.register("manuscript",
            () -> new ManuscriptItem(new Item.Properties().m_41487_(1)));

    /**
     * Returns whatever stack TornPageItem.createWithKey builds for the key amazon_florest. The key
     * is passed exactly as written, so anything looking pages up must use the same spelling.
     */
    public static ItemStack createAmazonFlorestPage() {
        return TornPageItem.createWithKey("amazon_florest");
    }

    /**
     * Same delegation as the florest page, with the key amazon_fauna.
     */
    public static ItemStack createAmazonFaunaPage() {
        return TornPageItem.createWithKey("amazon_fauna");
    }
    /**
     * Same delegation, with the key amazon_flora.
     */
    public static ItemStack createAmazonFloraPage() {
        return TornPageItem.createWithKey("amazon_flora");
    }
    /**
     * Same delegation, with the key amazon_items.
     */
    public static ItemStack createAmazonItemsPage() {
        return TornPageItem.createWithKey("amazon_items");
    }

    public static final RegistryObject<Item> ARRAU_SCUTE = ITEMS.register("arrau_scute",
            () -> new Item(new Item.Properties()));

    /**
     * The stew is built as ArraiaStew with its own food entry and stacks to one.
     */
    public static final RegistryObject<Item> ARRAIA_STEW = ITEMS.register("arraia_stew",
            () -> new ArraiaStew(new Item.Properties().m_41489_(ModFoods.ARRAIA_STEW).m_41487_(1)));

    /**
     * Spawn eggs pass the ModEntities RegistryObject itself, not its value, so ForgeSpawnEggItem
     * can resolve the entity type later. Both colour arguments are 0xffffff, which is white for
     * base and spots alike. The field spelling SPANW is used for every egg.
     */
    public static final RegistryObject<Item> ARRAIA_SPANW_EGG = ITEMS.register("arraiamotoro_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ARRAIA, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> BOTO_SPANW_EGG = ITEMS.register("boto_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BOTO, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> PIRAPUTANGA_SPANW_EGG = ITEMS.register("piraputanga_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.PIRAPUTANGA, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> PORAQUE_SPANW_EGG = ITEMS.register("poraque_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.PORAQUE, 0xffffff, 0xffffff, new Item.Properties()));

    public static final RegistryObject<Item> CAPIVARA_SPANW_EGG = ITEMS.register("capivara_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CAPIVARA, 0xffffff, 0xffffff, new Item.Properties()));

    /**
     * The JAGUATIRICA egg registers as ocelot_spawn_egg, which lives in the brazilian_expansion
     * namespace and so stays a separate id from any vanilla egg.
     */
    public static final RegistryObject<Item> JAGUATIRICA_SPANW_EGG = ITEMS.register("ocelot_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.JAGUATIRICA, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> TEGU_SPANW_EGG = ITEMS.register("tegu_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.TEGU, 0xffffff, 0xffffff, new Item.Properties()));
    /**
     * The GAVIAO egg's id is gaviao_de_penacho_spawn_egg rather than a name matching the field.
     */
    public static final RegistryObject<Item> GAVIAO_SPANW_EGG = ITEMS.register("gaviao_de_penacho_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.GAVIAO, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> IGUANA_SPANW_EGG = ITEMS.register("iguana_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.IGUANA, 0xffffff, 0xffffff, new Item.Properties()));
    /**
     * The arrau egg registers as arrau_turtle_spawn_egg, and its bucket below as
     * arrau_turtle_bucket.
     */
    public static final RegistryObject<Item> ARRAU_SPANW_EGG = ITEMS.register("arrau_turtle_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ARRAU, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> CERVO_SPANW_EGG = ITEMS.register("brocket_deer_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CERVO, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> QUATI_SPANW_EGG = ITEMS.register("quati_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.QUATI, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> AROWANA_SPANW_EGG = ITEMS.register("arowana_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.AROWANA, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> IRARA_SPANW_EGG = ITEMS.register("irara_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.IRARA, 0xffffff, 0xffffff, new Item.Properties()));

    public static final RegistryObject<Item> PAYARA_SPANW_EGG = ITEMS.register("payara_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.PAYARA, 0xffffff, 0xffffff, new Item.Properties()));

    public static final RegistryObject<Item> MANATEE_SPANW_EGG = ITEMS.register("manatee_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.MANATEE, 0xffffff, 0xffffff, new Item.Properties()));

    public static final RegistryObject<Item> APAIARI_SPANW_EGG = ITEMS.register("apaiari_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.APAIARI, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> ARIRANHA_SPANW_EGG = ITEMS.register("ariranha_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ARIRANHA, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> TAMBAQUI_SPANW_EGG = ITEMS.register("tambaqui_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.TAMBAQUI, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> TUCUNARE_SPANW_EGG = ITEMS.register("tucunare_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.TUCUNARE, 0xffffff, 0xffffff, new Item.Properties()));
    /**
     * Mata-mata uses ModEntities.MATA_MATA with an underscore, while its id is matamata_spawn_egg.
     */
    public static final RegistryObject<Item> MATAMATA_SPANW_EGG = ITEMS.register("matamata_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.MATA_MATA, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> DWARF_CAIMAN_SPANW_EGG = ITEMS.register("dwarf_caiman_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.DWARF_CAIMAN, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> GARCA_REAL_SPANW_EGG = ITEMS.register("garca_real_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.GARCA_REAL, 0xffffff, 0xffffff, new Item.Properties()));

    public static final RegistryObject<Item> PIRANHA_SPANW_EGG = ITEMS.register("piranha_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.PIRANHA, 0xffffff, 0xffffff, new Item.Properties()));
    /**
     * The corrupted piranha has its own entity type, egg and bucket, separate from the normal
     * piranha.
     */
    public static final RegistryObject<Item> PIRANHA_CORRUPTED_SPANW_EGG = ITEMS.register("piranha_corrupted_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.PIRANHA_CORRUPTED, 0xffffff, 0xffffff, new Item.Properties()));

    public static final RegistryObject<Item> JAGUAR_SPANW_EGG = ITEMS.register("jaguar_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.JAGUAR, 0xffffff, 0xffffff, new Item.Properties()));

    public static final RegistryObject<Item> JARARACA_SPANW_EGG = ITEMS.register("jararaca_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.JARARACA, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> ANACONDA_SPANW_EGG = ITEMS.register("anaconda_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ANACONDA, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> SURUCUCU_SPANW_EGG = ITEMS.register("surucucu_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SURUCUCU, 0xffffff, 0xffffff, new Item.Properties()));

    /**
     * The tapir egg points at ModEntities.BRAZILIAN_TAPIR, while its id is tapir_spawn_egg.
     */
    public static final RegistryObject<Item> TAPIR_SPANW_EGG = ITEMS.register("tapir_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BRAZILIAN_TAPIR, 0xffffff, 0xffffff, new Item.Properties()));
    public static final RegistryObject<Item> QUEIXADA_SPANW_EGG = ITEMS.register("queixada_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.QUEIXADA, 0xffffff, 0xffffff, new Item.Properties()));

    /**
     * This is the only spawn egg given a rarity, EPIC, matching the other Mapinguari items.
     */
    public static final RegistryObject<Item> MAPINGUARI_SPANW_EGG = ITEMS.register("mapinguari_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.MAPINGUARI, 0xffffff, 0xffffff, new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * Each bucket pairs a ModEntities supplier with the same vanilla fluid. All twelve buckets
     * declared here are also listed in initDispenser, so a new bucket needs a matching line there
     * to get the dispenser behaviour.
     */
    public static final RegistryObject<Item> PIRAPUTANGA_BUCKET = ITEMS.register("piraputanga_bucket",
            () -> new ItemModFishBucket(ModEntities.PIRAPUTANGA,  Fluids.f_76193_, new Item.Properties()));
    public static final RegistryObject<Item> ARRAU_BUCKET = ITEMS.register("arrau_turtle_bucket",
            () -> new ItemModFishBucket(ModEntities.ARRAU,  Fluids.f_76193_, new Item.Properties()));
    public static final RegistryObject<Item> PORAQUE_BUCKET = ITEMS.register("poraque_bucket",
            () -> new ItemModFishBucket(ModEntities.PORAQUE,  Fluids.f_76193_, new Item.Properties()));
    public static final RegistryObject<Item> ARRAIA_BUCKET = ITEMS.register("arraia_motoro_bucket",
            () -> new ItemModFishBucket(ModEntities.ARRAIA,  Fluids.f_76193_, new Item.Properties()));
    public static final RegistryObject<Item> AROWANA_BUCKET = ITEMS.register("arowana_bucket",
            () -> new ItemModFishBucket(ModEntities.AROWANA,  Fluids.f_76193_, new Item.Properties()));
    public static final RegistryObject<Item> PAYARA_BUCKET = ITEMS.register("payara_bucket",
            () -> new ItemModFishBucket(ModEntities.PAYARA,  Fluids.f_76193_, new Item.Properties()));
    public static final RegistryObject<Item> APAIARI_BUCKET = ITEMS.register("apaiari_bucket",
            () -> new ItemModFishBucket(ModEntities.APAIARI,  Fluids.f_76193_, new Item.Properties()));
    public static final RegistryObject<Item> TAMBAQUI_BUCKET = ITEMS.register("tambaqui_bucket",
            () -> new ItemModFishBucket(ModEntities.TAMBAQUI,  Fluids.f_76193_, new Item.Properties()));
    public static final RegistryObject<Item> MATAMATA_BUCKET = ITEMS.register("mata_mata_bucket",
            () -> new ItemModFishBucket(ModEntities.MATA_MATA,  Fluids.f_76193_, new Item.Properties()));
    public static final RegistryObject<Item> TUCUNARE_BUCKET = ITEMS.register("tucunare_bucket",
            () -> new ItemModFishBucket(ModEntities.TUCUNARE,  Fluids.f_76193_, new Item.Properties()));
    public static final RegistryObject<Item> PIRANHA_BUCKET = ITEMS.register("piranha_bucket",
            () -> new ItemModFishBucket(ModEntities.PIRANHA,  Fluids.f_76193_, new Item.Properties()));
    public static final RegistryObject<Item> PIRANHA_CORRUPTED_BUCKET = ITEMS.register("piranha_corrupted_bucket",
            () -> new ItemModFishBucket(ModEntities.PIRANHA_CORRUPTED,  Fluids.f_76193_, new Item.Properties()));

    /**
     * Weapons take a ModToolTiers tier plus an int and a float that go straight to their own
     * classes' constructors. The whip passes 0 and -3f, and all weapons stack to one.
     */
    public static final RegistryObject<Item> WHIP_IGUANA = ITEMS.register("whip_iguana",
            () -> new WhipIguana(ModToolTiers.IGUANA, 0, -3f, new Item.Properties().m_41487_(1)));
    /**
     * The krathua uses the ARRAIA tier with 1 and 1f. The payara dagger below uses the same two
     * numbers on the PAYARA tier.
     */
    public static final RegistryObject<Item> ARRAIA_KRATHUA = ITEMS.register("arraia_krathua",
            () -> new KrathuaItem(ModToolTiers.ARRAIA, 1, 1f, new Item.Properties().m_41487_(1)));
    /**
     * Cry of the Forest and ANCIENT_RIPPER share the MAPINGUARI tier but pass 16 and 1f against 9
     * and 2f.
     */
    public static final RegistryObject<Item> CRY_OF_THE_FOREST = ITEMS.register("cry_of_the_forest",
            () -> new COFItem(ModToolTiers.MAPINGUARI, 16, 1f, new Item.Properties().m_41487_(1)));
    /**
     * The guillotine and TALONS_OF_RUIN share the CORRUPTION tier. The guillotine passes 20, the
     * largest int among these weapons, and the talons pass 13 and 3f.
     */
    public static final RegistryObject<Item> CORRUPT_GUILLOTINE = ITEMS.register("corrupt_guillotine",
            () -> new CGItem(ModToolTiers.CORRUPTION, 20, 1f, new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> ANCIENT_RIPPER = ITEMS.register("ancient_ripper",
            () -> new AncientRipperItem(ModToolTiers.MAPINGUARI, 9, 2f, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> TALONS_OF_RUIN = ITEMS.register("talons_of_ruin",
            () -> new TalonsofRuinItem(ModToolTiers.CORRUPTION, 13, 3f, new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> PAYARA_DAGGER = ITEMS.register("payara_dagger",
            () -> new PayaraDaggerItem(ModToolTiers.PAYARA, 1, 1f, new Item.Properties().m_41487_(1)));

    /**
     * The macuahuitl is the only weapon on the OBSIDIAN tier and the only one with a rarity set,
     * RARE.
     */
    public static final RegistryObject<Item> WILD_MACUAHUITL = ITEMS.register("wild_macuahuitl",
            () -> new MacuahuitlItem(ModToolTiers.OBSIDIAN, 9, 1f,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> IGUANA_TAIL = ITEMS.register("iguana_tail",
            () -> new Item(new Item.Properties()));

    /**
     * The three Victoria amazonica sizes and water hyacinth all go through VictroriaItemBlock. The
     * giant size registers under the id victoria_amazonica_big.
     */
    public static final RegistryObject<BlockItem> VICTORIA_AMAZONICA_SMALL = DECORATION_REGISTER.register("victoria_amazonica_small",
            () -> new VictroriaItemBlock(ModBlocks.VICTORIA_AMAZONICA_SMALL.get(), new Item.Properties()));

    public static final RegistryObject<BlockItem> WATER_HYACINTH = DECORATION_REGISTER.register("water_hyacinth",
            () -> new VictroriaItemBlock(ModBlocks.WATER_HYACINTH.get(), new Item.Properties()));

    public static final RegistryObject<BlockItem> VICTORIA_AMAZONICA_MEDIUM = DECORATION_REGISTER.register("victoria_amazonica_medium",
            () -> new VictroriaItemBlock(ModBlocks.VICTORIA_AMAZONICA_MEDIUM.get(), new Item.Properties()));

    public static final RegistryObject<BlockItem> VICTORIA_AMAZONICA_GIANT = DECORATION_REGISTER.register("victoria_amazonica_big",
            () -> new VictroriaItemBlock(ModBlocks.VICTORIA_AMAZONICA_GIANT.get(), new Item.Properties()));

    /**
     * Guarana can be placed as GUARANA_BRUSH and eaten through ModFoods.GUARANA. ItemNameBlockItem
     * keeps the id guarana as its name rather than the bush block's.
     */
    public static final RegistryObject<BlockItem> GUARANA_BRUSH = DECORATION_REGISTER.register("guarana",
            () -> new ItemNameBlockItem(ModBlocks.GUARANA_BRUSH.get(),
                    new Item.Properties().m_41489_(ModFoods.GUARANA)));

    /**
     * Unlike the other roe, this one is registered in ITEMS and typed as a plain Item. It places
     * PORAQUE_ROE_BLOCK, and all seven roe items share ModFoods.ROE.
     */
    public static final RegistryObject<Item> ELECTRIC_EEL_ROE = ITEMS.register("electric_eel_roe",
            () -> new ItemNameBlockItem(ModBlocks.PORAQUE_ROE_BLOCK.get(),
                    new Item.Properties().m_41489_(ModFoods.ROE)));

    public static final RegistryObject<BlockItem> PIRAPUTANGA_ROE = DECORATION_REGISTER.register("piraputanga_roe",
            () -> new ItemNameBlockItem(ModBlocks.PIRAPUTANGA_ROE_BLOCK.get(),
                    new Item.Properties().m_41489_(ModFoods.ROE)));
    public static final RegistryObject<BlockItem> APAIARI_ROE = DECORATION_REGISTER.register("apaiari_roe",
            () -> new ItemNameBlockItem(ModBlocks.APAIARI_ROE_BLOCK.get(),
                    new Item.Properties().m_41489_(ModFoods.ROE)));
    public static final RegistryObject<BlockItem> TAMBAQUI_ROE = DECORATION_REGISTER.register("tambaqui_roe",
            () -> new ItemNameBlockItem(ModBlocks.TAMBAQUI_ROE_BLOCK.get(),
                    new Item.Properties().m_41489_(ModFoods.ROE)));
    public static final RegistryObject<BlockItem> PIRANHA_ROE = DECORATION_REGISTER.register("piranha_roe",
            () -> new ItemNameBlockItem(ModBlocks.PIRANHA_ROE_BLOCK.get(),
                    new Item.Properties().m_41489_(ModFoods.ROE)));
    public static final RegistryObject<BlockItem> PAYARA_ROE = DECORATION_REGISTER.register("payara_roe",
            () -> new ItemNameBlockItem(ModBlocks.PAYARA_ROE_BLOCK.get(),
                    new Item.Properties().m_41489_(ModFoods.ROE)));
    public static final RegistryObject<BlockItem> AROWANA_ROE = DECORATION_REGISTER.register("arowana_roe",
            () -> new ItemNameBlockItem(ModBlocks.AROWANA_ROE_BLOCK.get(),
                    new Item.Properties().m_41489_(ModFoods.ROE)));
    /**
     * The açaí fruit places the ACAI_FRUTA block and is also edible through ModFoods.ACAI.
     */
    public static final RegistryObject<BlockItem> ACAI_FRUTA = DECORATION_REGISTER.register("acai",
            () -> new ItemNameBlockItem(ModBlocks.ACAI_FRUTA.get(),
                    new Item.Properties().m_41489_(ModFoods.ACAI)));

    /**
     * Soda wraps the soda block with EMPTY_GUARANA_CAN as its remainder and a stack of 16. The
     * supplier calls EMPTY_GUARANA_CAN.get(), which throws unless that item already exists when
     * this supplier runs, and ITEMS is attached to the bus before DECORATION_REGISTER.
     */
    public static final RegistryObject<BlockItem> GUARANA_SODA = DECORATION_REGISTER.register("guarana_soda",
            () -> new Soda(ModBlocks.GUARANA_SODA.get(),
                    new Item.Properties().m_41495_(EMPTY_GUARANA_CAN.get()).m_41489_(ModFoods.GUARANA_SODA).m_41487_(16)));

    /**
     * The cassava item places CASSAVA_CROP, so planting and eating use the same item.
     */
    public static final RegistryObject<BlockItem> CASSAVA = DECORATION_REGISTER.register("cassava",
            () -> new ItemNameBlockItem(ModBlocks.CASSAVA_CROP.get(),
                    new Item.Properties().m_41489_(ModFoods.CASSAVA)));

    /**
     * The disc gives a comparator signal of 6 and runs for 3240 ticks. At 20 ticks per second that
     * is 162 seconds, or 2 minutes 42 seconds, and must match the sound file's length for jukebox
     * timing.
     */
    public static final RegistryObject<Item> MAPINGUARI_MUSIC_DISC = ITEMS.register("music_disc_mapinguari",
            () -> new RecordItem(6, ModSoundEvent.MAPINGUARI_THEME, new Item.Properties().m_41497_(Rarity.RARE).m_41487_(1), 3240));


    /**
     * Mob drop materials with no behaviour or food of their own. The heart alone here carries EPIC
     * rarity.
     */
    public static final RegistryObject<Item> ARRAIA_BARB = ITEMS.register("arraia_barb",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MAPINGUARI_HEART = ITEMS.register("mapinguari_heart",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> IGUANA_SKIN = ITEMS.register("iguana_skin",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> FEATHER_GAVIAO = ITEMS.register("feather_gaviao",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> FEATHER_GARCA = ITEMS.register("feather_garca_real",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> JAGUAR_FUR = ITEMS.register("jaguar_fur",
            () -> new Item(new Item.Properties()));

    /**
     * Hats use vanilla armour materials in the helmet slot: leather for the cury hat, iguana hat,
     * cocar and fedora, and iron for the jaguar helmet. Each subclass adds its own behaviour.
     */
    public static final RegistryObject<Item> CURY_HAT = ITEMS.register("cury_hat",
            () -> new CuryHatItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.COMMON)));

    public static final RegistryObject<Item> JAGUAR_HELMET = ITEMS.register("jaguar_helmet",
            () -> new JaguarHelmetItem(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.COMMON)));

    /**
     * The four Mapinguari pieces share MAPINGUARI_MATERIAL and UNCOMMON rarity. Only the
     * ArmorItem.Type differs, so material changes apply to the whole set.
     */
    public static final RegistryObject<Item> MAPINGUARI_HELMET = ITEMS.register("mapinguari_helmet",
            () -> new MapinguariArmorItem(BeArmorMaterials.MAPINGUARI_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties()
            .m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> MAPINGUARI_CHEST = ITEMS.register("mapinguari_chestplate",
            () -> new MapinguariArmorItem(BeArmorMaterials.MAPINGUARI_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties()
                    .m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> MAPINGUARI_LEGGINGS = ITEMS.register("mapinguari_leggings",
            () -> new MapinguariArmorItem(BeArmorMaterials.MAPINGUARI_MATERIAL, ArmorItem.Type.LEGGINGS, new Item.Properties()
            .m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> MAPINGUARI_BOOTS = ITEMS.register("mapinguari_boots",
            () -> new MapinguariArmorItem(BeArmorMaterials.MAPINGUARI_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties()
            .m_41497_(Rarity.UNCOMMON)));

    /**
     * The second set uses CORRUPTION_MATERIAL, the MapinguariArmorSItem class and RARE rarity. Its
     * ids add the suffix _s to the plain set's names.
     */
    public static final RegistryObject<Item> MAPINGUARI_S_HELMET = ITEMS.register("mapinguari_helmet_s",
            () -> new MapinguariArmorSItem(BeArmorMaterials.CORRUPTION_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties()
            .m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> MAPINGUARI_S_CHEST = ITEMS.register("mapinguari_chestplate_s",
            () -> new MapinguariArmorSItem(BeArmorMaterials.CORRUPTION_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties()
            .m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> MAPINGUARI_S_LEGGINGS = ITEMS.register("mapinguari_leggings_s",
            () -> new MapinguariArmorSItem(BeArmorMaterials.CORRUPTION_MATERIAL, ArmorItem.Type.LEGGINGS, new Item.Properties()
            .m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> MAPINGUARI_S_BOOTS = ITEMS.register("mapinguari_boots_s",
            () -> new MapinguariArmorSItem(BeArmorMaterials.CORRUPTION_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties()
            .m_41497_(Rarity.RARE)));

    /**
     * The fedora is the only hat with EPIC rarity, though it uses the same leather material as the
     * cury hat.
     */
    public static final RegistryObject<Item> MYSTERIOUS_FEDORA = ITEMS.register("mysterious_fedora",
            () -> new MysteriousFedoraItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> CURY_HAT_IGUANA = ITEMS.register("cury_hat_iguana",
            () -> new IguanaCuryHatItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> COCAR_PENACHOS = ITEMS.register("cocar_penachos",
            () -> new CocarItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    /**
     * SignItem takes the properties first, then the standing and wall blocks. HangingSignItem
     * below takes its two blocks first and the properties last. Swapping either block pair would
     * place the wrong variant, and all signs stack to 16.
     */
    public static final RegistryObject<Item> SAMUAMA_SIGN = ITEMS.register("samauma_sign",
            () -> new SignItem(new Item.Properties().m_41487_(16), ModBlocks.SAMUAMA_SIGN.get(), ModBlocks.SAMUAMA_WALL_SIGN.get()));
    public static final RegistryObject<Item> SAMUAMA_HANGING_SIGN = ITEMS.register("samauma_hanging_sign",
            () -> new HangingSignItem(ModBlocks.SAMUAMA_HANGING_SIGN.get(), ModBlocks.SAMUAMA_WALL_HANGING_SIGN.get(),
                    new Item.Properties().m_41487_(16)));
    /**
     * The boolean is true only for the chest variant of each wood. Samaúma uses ModBoatItem and
     * ModBoatEntity, while the other woods have their own item and entity classes.
     */
    public static final RegistryObject<Item> SAMUAMA_BOAT = ITEMS.register("samauma_boat",
            () -> new ModBoatItem(false, ModBoatEntity.Type.SAMUAMA, new Item.Properties()));
    public static final RegistryObject<Item> SAMUAMA_CHEST_BOAT = ITEMS.register("samauma_chest_boat",
            () -> new ModBoatItem(true, ModBoatEntity.Type.SAMUAMA, new Item.Properties()));
    public static final RegistryObject<Item> CHESTNUT_SIGN = ITEMS.register("chestnut_sign",
            () -> new SignItem(new Item.Properties().m_41487_(16), ModBlocks.CHESTNUT_SIGN.get(), ModBlocks.CHESTNUT_WALL_SIGN.get()));
    public static final RegistryObject<Item> CHESTNUT_HANGING_SIGN = ITEMS.register("chestnut_hanging_sign",
            () -> new HangingSignItem(ModBlocks.CHESTNUT_HANGING_SIGN.get(), ModBlocks.CHESTNUT_WALL_HANGING_SIGN.get(),
                    new Item.Properties().m_41487_(16)));
    /**
     * Chestnut boats use NutBoatItem with NutBoatEntity.Type.CHESTNUT, following the same
     * true-for-chest rule.
     */
    public static final RegistryObject<Item> CHESTNUT_BOAT = ITEMS.register("chestnut_boat",
            () -> new NutBoatItem(false, NutBoatEntity.Type.CHESTNUT, new Item.Properties()));
    public static final RegistryObject<Item> CHESTNUT_CHEST_BOAT = ITEMS.register("chestnut_chest_boat",
            () -> new NutBoatItem(true, NutBoatEntity.Type.CHESTNUT, new Item.Properties()));

    public static final RegistryObject<Item> ACAI_SIGN = ITEMS.register("acai_sign",
            () -> new SignItem(new Item.Properties().m_41487_(16), ModBlocks.ACAI_SIGN.get(), ModBlocks.ACAI_WALL_SIGN.get()));
    public static final RegistryObject<Item> ACAI_HANGING_SIGN = ITEMS.register("acai_hanging_sign",
            () -> new HangingSignItem(ModBlocks.ACAI_HANGING_SIGN.get(), ModBlocks.ACAI_WALL_HANGING_SIGN.get(),
                    new Item.Properties().m_41487_(16)));
    /**
     * Açaí boats pair AcaiBoatItem with AcaiBoatEntity.Type.ACAI.
     */
    public static final RegistryObject<Item> ACAI_BOAT = ITEMS.register("acai_boat",
            () -> new AcaiBoatItem(false, AcaiBoatEntity.Type.ACAI, new Item.Properties()));
    public static final RegistryObject<Item> ACAI_CHEST_BOAT = ITEMS.register("acai_chest_boat",
            () -> new AcaiBoatItem(true, AcaiBoatEntity.Type.ACAI, new Item.Properties()));

    public static final RegistryObject<Item> CUPUACU_SIGN = ITEMS.register("cupuacu_sign",
            () -> new SignItem(new Item.Properties().m_41487_(16), ModBlocks.CUPUACU_SIGN.get(), ModBlocks.CUPUACU_WALL_SIGN.get()));
    public static final RegistryObject<Item> CUPUACU_HANGING_SIGN = ITEMS.register("cupuacu_hanging_sign",
            () -> new HangingSignItem(ModBlocks.CUPUACU_HANGING_SIGN.get(), ModBlocks.CUPUACU_WALL_HANGING_SIGN.get(),
                    new Item.Properties().m_41487_(16)));
    /**
     * Cupuaçu boats pair CupuacuBoatItem with CupuacuBoatEntity.Type.CUPUACU.
     */
    public static final RegistryObject<Item> CUPUACU_BOAT = ITEMS.register("cupuacu_boat",
            () -> new CupuacuBoatItem(false, CupuacuBoatEntity.Type.CUPUACU, new Item.Properties()));
    public static final RegistryObject<Item> CUPUACU_CHEST_BOAT = ITEMS.register("cupuacu_chest_boat",
            () -> new CupuacuBoatItem(true, CupuacuBoatEntity.Type.CUPUACU, new Item.Properties()));


    /**
     * A banner pattern item points at a tag in the banner pattern registry, here
     * brazilian_expansion:pattern_item/guarana. The patterns listed in that tag are what the item
     * offers on a loom, and it stacks to one.
     */
    public static final RegistryObject<Item> BANNER_PATTERN_GUARANA = ITEMS.register("banner_pattern_guarana",
            () -> new BannerPatternItem(TagKey.m_203882_(Registries.f_256969_, new ResourceLocation("brazilian_expansion",
                    "pattern_item/guarana")), new Item.Properties().m_41487_(1)));

    /**
     * Same form as the guarana pattern, with the tag brazilian_expansion:pattern_item/jaguar.
     */
    public static final RegistryObject<Item> BANNER_PATTERN_JAGUAR = ITEMS.register( "banner_pattern_jaguar",
            () -> new BannerPatternItem(TagKey.m_203882_(Registries.f_256969_, new ResourceLocation("brazilian_expansion",
                    "pattern_item/jaguar")), new Item.Properties().m_41487_(1)));


    /**
     * Builds a pattern item from one name: for jaguar it would register banner_pattern_jaguar tied
     * to the tag brazilian_expansion:pattern_item/jaguar. The RegistryObject returned is not kept,
     * so the item is reachable only through the registry. A DeferredRegister accepts no new
     * entries once the item registry event has fired, so this has to run before then.
     */
    private static void registerPatternItem(String name) {
        ITEMS.register("banner_pattern_" + name,
                () -> new BannerPatternItem(
                        TagKey.m_203882_(Registries.f_256969_, new ResourceLocation("brazilian_expansion", "pattern_item/" + name)),
                        new Item.Properties().m_41487_(1)
                )
        );}

    /**
     * Calls registerPatternItem with guarana and does nothing else. The same timing rule as that
     * helper applies.
     */
    public static void initSpawnEggs() {
        registerPatternItem("guarana");
    }

    /**
     * Installs one shared dispenser behaviour for the twelve fish buckets. It calls get() on each
     * bucket, so it fails if run before item registration has completed.
     */
    public static void initDispenser() {
        // Empties the fish bucket in front of the dispenser and leaves an empty bucket; otherwise falls back to the default drop.
        DispenseItemBehavior bucketDispenseBehavior = new DefaultDispenseItemBehavior() {
            // A separate plain behaviour is kept for the fallback. Calling the inherited dispense
            // on this object would route back into this override and loop.
            private final DefaultDispenseItemBehavior defaultDispenseItemBehavior = new DefaultDispenseItemBehavior();

            // Overrides the execute step. The returned stack replaces what was in the dispenser
            // slot.
            public ItemStack m_7498_(BlockSource blockSource, ItemStack stack) {
                // Only the buckets registered below reach this code, so those items must implement
                // DispensibleContainerItem. Any other item routed here would raise
                // ClassCastException.
                DispensibleContainerItem container = (DispensibleContainerItem) stack.m_41720_();
                // The target is the block next to the dispenser on the side given by the facing
                // property of its block state. For example, a dispenser at (0, 64, 0) facing north
                // targets (0, 64, -1).
                BlockPos pos = blockSource.m_7961_().m_121945_(blockSource.m_6414_().m_61143_(DispenserBlock.f_52659_));
                Level level = blockSource.m_7727_();

                // No player or hit result is passed. Only when the container reports that it
                // placed its contents does the follow-up step run and a new stack get returned.
                if (container.m_142073_(null, level, pos, null)) {
                    // Runs the container's follow-up step at the same position with the full
                    // stack, which still carries any data the bucket holds.
                    container.m_142131_(null, level, stack, pos);
                    // This is the same vanilla item MANEATEE_MILK uses as its remainder. The fish
                    // bucket's stack is replaced by it.
                    return new ItemStack(Items.f_42446_);
                } else {
                    // The inner default behaviour splits one item off the stack and ejects it in
                    // front of the dispenser.
                    return this.defaultDispenseItemBehavior.m_6115_(blockSource, stack);
                }
            }
        };

        // The same behaviour instance is shared by every bucket. A bucket missing from this list
        // keeps whatever dispenser handling it had before.
        DispenserBlock.m_52672_(PIRAPUTANGA_BUCKET.get(), bucketDispenseBehavior);
        DispenserBlock.m_52672_(ARRAU_BUCKET.get(), bucketDispenseBehavior);
        DispenserBlock.m_52672_(ARRAIA_BUCKET.get(), bucketDispenseBehavior);
        DispenserBlock.m_52672_(PORAQUE_BUCKET.get(), bucketDispenseBehavior);
        DispenserBlock.m_52672_(TAMBAQUI_BUCKET.get(), bucketDispenseBehavior);
        DispenserBlock.m_52672_(APAIARI_BUCKET.get(), bucketDispenseBehavior);
        DispenserBlock.m_52672_(AROWANA_BUCKET.get(), bucketDispenseBehavior);
        DispenserBlock.m_52672_(PAYARA_BUCKET.get(), bucketDispenseBehavior);
        DispenserBlock.m_52672_(MATAMATA_BUCKET.get(), bucketDispenseBehavior);
        DispenserBlock.m_52672_(TUCUNARE_BUCKET.get(), bucketDispenseBehavior);
        DispenserBlock.m_52672_(PIRANHA_BUCKET.get(), bucketDispenseBehavior);
        DispenserBlock.m_52672_(PIRANHA_CORRUPTED_BUCKET.get(), bucketDispenseBehavior);



    }



    /**
     * Attaches both registers to the given bus. Until this runs, none of the suppliers above are
     * invoked, and every get() on these fields fails.
     */
    public static void register(IEventBus eventBus) {
        // ITEMS is attached first. GUARANA_SODA, in DECORATION_REGISTER, reads EMPTY_GUARANA_CAN
        // from ITEMS inside its supplier.
        ITEMS.register(eventBus);
        DECORATION_REGISTER.register(eventBus);
    }
}
