/*
 * Registers the mod's creature and boat entity types with Forge under the "brazilian_expansion"
 * namespace. Each static field hands the shared DeferredRegister a registry name and a supplier
 * lambda. That lambda builds an EntityType from a constructor reference, a MobCategory and a few
 * builder calls, and it is not run while the class loads. The code needs one order of calls:
 * register(IEventBus) must run before the entity registry event fires. When that event fires, the
 * deferred register invokes each supplier and fills the matching RegistryObject, and the public
 * fields are the handles to the built types from then on.
 */
package com.selnovel.brazilian_expansion.entity;

import com.selnovel.brazilian_expansion.entity.custom.AcaiBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.AcaiChestBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.AnacondaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ApaiariEntity;
import com.selnovel.brazilian_expansion.entity.custom.AriranhaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ArowanaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ArraiaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ArrauEntity;
import com.selnovel.brazilian_expansion.entity.custom.BotoEntity;
import com.selnovel.brazilian_expansion.entity.custom.CapivaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.CervoEntity;
import com.selnovel.brazilian_expansion.entity.custom.CupuacuBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.CupuacuChestBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.DwarfCaimanEntity;
import com.selnovel.brazilian_expansion.entity.custom.GarcaRealEntity;
import com.selnovel.brazilian_expansion.entity.custom.GaviaoEntity;
import com.selnovel.brazilian_expansion.entity.custom.IguanaEntity;
import com.selnovel.brazilian_expansion.entity.custom.IraraEntity;
import com.selnovel.brazilian_expansion.entity.custom.JaguarEntity;
import com.selnovel.brazilian_expansion.entity.custom.JararacaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ManateeEntity;
import com.selnovel.brazilian_expansion.entity.custom.MapinguariEntity;
import com.selnovel.brazilian_expansion.entity.custom.MatamataEntity;
import com.selnovel.brazilian_expansion.entity.custom.ModBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.ModChestBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.NutBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.NutChestBoatEntity;
import com.selnovel.brazilian_expansion.entity.custom.OcelotEntity;
import com.selnovel.brazilian_expansion.entity.custom.PayaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.PiranhaCorruptedEntity;
import com.selnovel.brazilian_expansion.entity.custom.PiranhaRedEntity;
import com.selnovel.brazilian_expansion.entity.custom.PirapuEntity;
import com.selnovel.brazilian_expansion.entity.custom.PoraqueEntity;
import com.selnovel.brazilian_expansion.entity.custom.QuatiEntity;
import com.selnovel.brazilian_expansion.entity.custom.QueixadaEntity;
import com.selnovel.brazilian_expansion.entity.custom.SurucucuEntity;
import com.selnovel.brazilian_expansion.entity.custom.TambaquiEntity;
import com.selnovel.brazilian_expansion.entity.custom.TapirEntity;
import com.selnovel.brazilian_expansion.entity.custom.TeguEntity;
import com.selnovel.brazilian_expansion.entity.custom.TucunareEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registration fields and has no instance state. Each field is initialised when
 * the class first loads, which queues its entry with ENTITY_TYPES in declaration order. Because
 * every builder sits inside a supplier, loading the class calls no entity constructor.
 */
public class ModEntities {
    /**
     * Every entry in this class goes through this one register. DeferredRegister.create binds it
     * to the Forge entity type registry and the namespace "brazilian_expansion", so a name such as
     * "boto" becomes the id brazilian_expansion:boto. Names passed to register must be distinct
     * because one id holds one entity type, and the names used here are all different. The id can
     * differ from the field name: CERVO is stored as brazilian_expansion:brocket_deer, ARRAU as
     * brazilian_expansion:arrau_turtle and JAGUATIRICA, built from OcelotEntity, as
     * brazilian_expansion:jaguatirica.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "brazilian_expansion");

    // Arraia-motoro entity registration
    public static final RegistryObject<EntityType<ArraiaEntity>> ARRAIA = ENTITY_TYPES.register("arraiamotoro",
            () -> EntityType.Builder.m_20704_(ArraiaEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.9f, 0.3f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "arraiamotoro").toString()));

    // Boto entity registration
    public static final RegistryObject<EntityType<BotoEntity>> BOTO = ENTITY_TYPES.register("boto",
            () -> EntityType.Builder.m_20704_(BotoEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(1.0f, 1.0f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "boto").toString()));

    // Piraputanga entity registration
    public static final RegistryObject<EntityType<PirapuEntity>> PIRAPUTANGA = ENTITY_TYPES.register("piraputanga",
            () -> EntityType.Builder.m_20704_(PirapuEntity::new, MobCategory.WATER_AMBIENT)
                    .m_20699_(0.5f, 0.3f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "piraputanga").toString()));

    // Iguana entity registration
    public static final RegistryObject<EntityType<IguanaEntity>> IGUANA = ENTITY_TYPES.register("iguana",
            () -> EntityType.Builder.m_20704_(IguanaEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.5f, 0.3f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "iguana").toString()));

    // Capivara entity registration
    public static final RegistryObject<EntityType<CapivaraEntity>> CAPIVARA = ENTITY_TYPES.register("capivara",
            () -> EntityType.Builder.m_20704_(CapivaraEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.8f, 0.8f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "capivara").toString()));

    // Jaguatirica entity registration
    public static final RegistryObject<EntityType<OcelotEntity>> JAGUATIRICA = ENTITY_TYPES.register("jaguatirica",
            () -> EntityType.Builder.m_20704_(OcelotEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.8f, 0.6f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "jaguatirica").toString()));
    // Jaguar entity registration
    public static final RegistryObject<EntityType<JaguarEntity>> JAGUAR = ENTITY_TYPES.register("jaguar",
            () -> EntityType.Builder.m_20704_(JaguarEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.0f, 1.0f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "jaguar").toString()));
    // Irara entity registration
    public static final RegistryObject<EntityType<IraraEntity>> IRARA = ENTITY_TYPES.register("irara",
            () -> EntityType.Builder.m_20704_(IraraEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.8f, 0.6f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "irara").toString()));
    // Garca-real entity registration
    public static final RegistryObject<EntityType<GarcaRealEntity>> GARCA_REAL = ENTITY_TYPES.register("garca_real",
            () -> EntityType.Builder.m_20704_(GarcaRealEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.5f, 0.7f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "garca_real").toString()));
    // Gaviao entity registration
    public static final RegistryObject<EntityType<GaviaoEntity>> GAVIAO = ENTITY_TYPES.register("gaviao",
            () -> EntityType.Builder.m_20704_(GaviaoEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.5f, 0.7f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "gaviao").toString()));
    // Arrau (Giant South American Turtle) entity registration
    public static final RegistryObject<EntityType<ArrauEntity>> ARRAU = ENTITY_TYPES.register("arrau_turtle",
            () -> EntityType.Builder.m_20704_(ArrauEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.7f, 0.7f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "arrau_turtle").toString()));
    // Tegu entity registration
    public static final RegistryObject<EntityType<TeguEntity>> TEGU = ENTITY_TYPES.register("tegu",
            () -> EntityType.Builder.m_20704_(TeguEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.7f, 0.5f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "tegu").toString()));
    // Poraque entity registration
    public static final RegistryObject<EntityType<PoraqueEntity>> PORAQUE = ENTITY_TYPES.register("poraque",
            () -> EntityType.Builder.m_20704_(PoraqueEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.7f, 0.4f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "poraque").toString()));
    // Cervo entity registration
    public static final RegistryObject<EntityType<CervoEntity>> CERVO = ENTITY_TYPES.register("brocket_deer",
            () -> EntityType.Builder.m_20704_(CervoEntity::new, MobCategory.AMBIENT)
                    .m_20699_(0.6f, 0.8f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "brocket_deer").toString()));
    // Quati entity registration
    public static final RegistryObject<EntityType<QuatiEntity>> QUATI = ENTITY_TYPES.register("quati", () ->
            EntityType.Builder.m_20704_(QuatiEntity::new, MobCategory.AMBIENT).m_20699_(0.7f, 0.6f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "quati").toString()));
    // Arowana entity registration
    public static final RegistryObject<EntityType<ArowanaEntity>> AROWANA = ENTITY_TYPES.register("arowana",
            () -> EntityType.Builder.m_20704_(ArowanaEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.5f, 0.6f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "arowana").toString()));
    // Payara entity registration
    public static final RegistryObject<EntityType<PayaraEntity>> PAYARA = ENTITY_TYPES.register("payara",
            () -> EntityType.Builder.m_20704_(PayaraEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.5f, 0.6f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "payara").toString()));
    // Apaiari entity registration
    public static final RegistryObject<EntityType<ApaiariEntity>> APAIARI = ENTITY_TYPES.register("apaiari",
            () -> EntityType.Builder.m_20704_(ApaiariEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.5f, 0.6f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "apaiari").toString()));
    // Manatee entity registration
    public static final RegistryObject<EntityType<ManateeEntity>> MANATEE = ENTITY_TYPES.register("manatee",
            () -> EntityType.Builder.m_20704_(ManateeEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(1.0f, 0.8f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "manatee").toString()));
    // Tambaqui entity registration
    public static final RegistryObject<EntityType<TambaquiEntity>> TAMBAQUI = ENTITY_TYPES.register("tambaqui",
            () -> EntityType.Builder.m_20704_(TambaquiEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.5f, 0.6f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "tambaqui").toString()));
    // Mata-mata entity registration
    public static final RegistryObject<EntityType<MatamataEntity>> MATA_MATA = ENTITY_TYPES.register("matamata",
            () -> EntityType.Builder.m_20704_(MatamataEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.8f, 0.8f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "matamata").toString()));
    // Tucunare entity registration
    public static final RegistryObject<EntityType<TucunareEntity>> TUCUNARE = ENTITY_TYPES.register("tucunare",
            () -> EntityType.Builder.m_20704_(TucunareEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.9f, 0.8f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "tucunare").toString()));
    // Dwarf Caiman entity registration
    public static final RegistryObject<EntityType<DwarfCaimanEntity>> DWARF_CAIMAN = ENTITY_TYPES.register("dwarf_caiman",
            () -> EntityType.Builder.m_20704_(DwarfCaimanEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.7f, 0.5f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "dwarf_caiman").toString()));
    // Ariranha entity registration
    public static final RegistryObject<EntityType<AriranhaEntity>> ARIRANHA = ENTITY_TYPES.register("ariranha",
            () -> EntityType.Builder.m_20704_(AriranhaEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.7f, 0.6f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "ariranha").toString()));
    /**
     * Registers PiranhaRedEntity under the plain id "piranha", and the next field registers
     * PiranhaCorruptedEntity as "piranha_corrupted". The string given to m_20712_ comes from
     * ResourceLocation.toString(), which joins namespace and path with a colon, so here it is
     * "brazilian_expansion:piranha".
     */
    public static final RegistryObject<EntityType<PiranhaRedEntity>> PIRANHA = ENTITY_TYPES.register("piranha",
            () -> EntityType.Builder.m_20704_(PiranhaRedEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.5f, 0.6f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "piranha").toString()));
    /**
     * Passes the same 0.5f and 0.6f to m_20699_ as PIRANHA and uses the same WATER_CREATURE
     * category. The two piranha entries therefore differ only in their constructor reference and
     * their id. A further variant added this way needs its own registry name, or two entries would
     * claim one id in this register.
     */
    public static final RegistryObject<EntityType<PiranhaCorruptedEntity>> PIRANHA_CORRUPTED = ENTITY_TYPES.register("piranha_corrupted",
            () -> EntityType.Builder.m_20704_(PiranhaCorruptedEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(0.5f, 0.6f)
                    .m_20712_(new ResourceLocation("brazilian_expansion", "piranha_corrupted").toString()));
    // Jararaca entity registration
    public static final RegistryObject<EntityType<JararacaEntity>> JARARACA = ENTITY_TYPES.register("jararaca",
            () -> EntityType.Builder.m_20704_(JararacaEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.5f, 0.7f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "jararaca").toString()));
    // Queixada entity registration
    public static final RegistryObject<EntityType<QueixadaEntity>> QUEIXADA = ENTITY_TYPES.register("queixada",
            () -> EntityType.Builder.m_20704_(QueixadaEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.0f, 1.0f) // Adjust size based on your entity model
                    .m_20712_(new ResourceLocation("brazilian_expansion", "queixada").toString()));
    /**
     * The field name BRAZILIAN_TAPIR differs from its registry id, and the registry identifies the
     * type only by the id brazilian_expansion:tapir. The uppercase F in 1.0F is the same float
     * literal as the lowercase f used elsewhere.
     */
    public static final RegistryObject<EntityType<TapirEntity>> BRAZILIAN_TAPIR =
            ENTITY_TYPES.register("tapir", () -> EntityType.Builder.m_20704_(TapirEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.0F, 1.0F)
                    .m_20712_(new ResourceLocation("brazilian_expansion", "tapir").toString()));
    // Surucucu entity registration
    public static final RegistryObject<EntityType<SurucucuEntity>> SURUCUCU = ENTITY_TYPES.register("surucucu",
            () -> EntityType.Builder.m_20704_(SurucucuEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.5f, 0.8f) // Adjust size based on your entity model
                    .m_20712_("surucucu"));
    // Anaconda entity registration
    public static final RegistryObject<EntityType<AnacondaEntity>> ANACONDA = ENTITY_TYPES.register("anaconda",
            () -> EntityType.Builder.m_20704_(AnacondaEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.95f, 0.95f) // Adjust size based on your entity model
                    .setTrackingRange(10) // Track the entity within 10 chunks
                    .m_20712_("anaconda"));
    /**
     * Passes 4.0f and 4.0f to m_20699_, the largest pair in this class; every other creature entry
     * stays at or below 1.5f. SURUCUCU, just above, is the only MONSTER entry. SURUCUCU and
     * ANACONDA give m_20712_ the bare strings "surucucu" and "anaconda", while this entry goes
     * back to the namespaced "brazilian_expansion:mapinguari". ANACONDA is the only entry that
     * calls setTrackingRange, so every other type keeps the builder's default tracking range.
     */
    public static final RegistryObject<EntityType<MapinguariEntity>> MAPINGUARI =
            ENTITY_TYPES.register("mapinguari",
                    () -> EntityType.Builder.m_20704_(MapinguariEntity::new, MobCategory.CREATURE)
                            .m_20699_(4.0f, 4.0f) // Adjust size based on your entity model
                            .m_20712_(new ResourceLocation("brazilian_expansion", "mapinguari").toString()));

    // Mod Boat entity
    public static final RegistryObject<EntityType<ModBoatEntity>> MOD_BOAT =
            ENTITY_TYPES.register("mod_boat", () -> EntityType.Builder.<ModBoatEntity>m_20704_(ModBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375F, 0.5625F)
                    .m_20712_("mod_boat"));

    // Mod Chest Boat entity
    public static final RegistryObject<EntityType<ModChestBoatEntity>> MOD_CHEST_BOAT =
            ENTITY_TYPES.register("mod_chest_boat", () -> EntityType.Builder.<ModChestBoatEntity>m_20704_(ModChestBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375F, 0.5625F)
                    .m_20712_("mod_chest_boat"));

    // Modded Boats
    public static final RegistryObject<EntityType<NutBoatEntity>> NUT_BOAT =
            ENTITY_TYPES.register("nut_boat", () -> EntityType.Builder.<NutBoatEntity>m_20704_(NutBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375f, 0.5625f)
                    .m_20712_("nut_boat"));
    /**
     * Like every boat entry, this one uses MobCategory.MISC, the category vanilla boats use. The
     * explicit type argument <NutChestBoatEntity> on m_20704_ fixes the builder's generic type, so
     * the supplier yields an EntityType<NutChestBoatEntity> matching the field's declared type.
     * Its m_20712_ string is the bare id "nut_chest_boat", as with all boat entries.
     */
    public static final RegistryObject<EntityType<NutChestBoatEntity>> NUT_CHEST_BOAT =
            ENTITY_TYPES.register("nut_chest_boat", () -> EntityType.Builder.<NutChestBoatEntity>m_20704_(NutChestBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375f, 0.5625f)
                    .m_20712_("nut_chest_boat"));
    /**
     * Every boat entry, plain or chest, passes the same 1.375f and 0.5625f to m_20699_, matching
     * MOD_BOAT. The plain and chest kinds therefore differ only in their constructor reference and
     * id. Each wood name (nut, acai, cupuacu) registers a pair: an id ending "_boat" followed by
     * one ending "_chest_boat".
     */
    public static final RegistryObject<EntityType<AcaiBoatEntity>> ACAI_BOAT =
            ENTITY_TYPES.register("acai_boat", () -> EntityType.Builder.<AcaiBoatEntity>m_20704_(AcaiBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375f, 0.5625f)
                    .m_20712_("acai_boat"));
    /**
     * A separate EntityType from ACAI_BOAT, built from its own AcaiChestBoatEntity constructor
     * reference. Plain and chest acai boats are therefore distinct registry entries with distinct
     * ids.
     */
    public static final RegistryObject<EntityType<AcaiChestBoatEntity>> ACAI_CHEST_BOAT =
            ENTITY_TYPES.register("acai_chest_boat", () -> EntityType.Builder.<AcaiChestBoatEntity>m_20704_(AcaiChestBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375f, 0.5625f)
                    .m_20712_("acai_chest_boat"));
    /**
     * Registry paths accept only lowercase a–z, digits and the characters _ - . /, so every id
     * here is plain lowercase ASCII, such as cupuacu, acai and garca_real. An id with an uppercase
     * letter or an accented letter would be rejected when its ResourceLocation is created.
     */
    public static final RegistryObject<EntityType<CupuacuBoatEntity>> CUPUACU_BOAT =
            ENTITY_TYPES.register("cupuacu_boat", () -> EntityType.Builder.<CupuacuBoatEntity>m_20704_(CupuacuBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375f, 0.5625f)
                    .m_20712_("cupuacu_boat"));
    /**
     * This lambda, like every other one here, is only a Supplier. An exception thrown inside the
     * builder chain therefore surfaces when the registry event runs it, not when this field is
     * initialised during class loading.
     */
    public static final RegistryObject<EntityType<CupuacuChestBoatEntity>> CUPUACU_CHEST_BOAT =
            ENTITY_TYPES.register("cupuacu_chest_boat", () -> EntityType.Builder.<CupuacuChestBoatEntity>m_20704_(CupuacuChestBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375f, 0.5625f)
                    .m_20712_("cupuacu_chest_boat"));

    // Register entities to the event bus
    public static void register(IEventBus eventBus) {
        // Attaches ENTITY_TYPES to the given bus so that it receives the registry event and runs
        // every queued supplier. Because this is a static method of this class, calling it first
        // initialises every field above, so all entries are queued before the attachment. It must
        // be given the mod event bus, which carries registry events, and called before those
        // events fire. If it is called too late, every RegistryObject here is left without a
        // value.
        ENTITY_TYPES.register(eventBus);
    }
}
