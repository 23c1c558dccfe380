/*
 * Gives each of the mod's entity types its default attribute set while the mod loads. Forge finds
 * this class through the subscriber annotation and calls registerAttributes when
 * EntityAttributeCreationEvent fires on the mod bus. The method takes each type from ModEntities
 * and pairs it with the attribute builder that its entity class provides. The types must already
 * be registered by the time this runs.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.entity.ModEntities;
import com.selnovel.brazilian_expansion.entity.custom.AnacondaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ApaiariEntity;
import com.selnovel.brazilian_expansion.entity.custom.AriranhaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ArowanaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ArraiaEntity;
import com.selnovel.brazilian_expansion.entity.custom.ArrauEntity;
import com.selnovel.brazilian_expansion.entity.custom.BotoEntity;
import com.selnovel.brazilian_expansion.entity.custom.CapivaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.CervoEntity;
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

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the MOD bus because EntityAttributeCreationEvent is fired there during mod
 * loading. This handler would never run on the FORGE bus.
 */
@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    /**
     * Each line looks up one type from ModEntities and asks the matching entity class for its
     * attribute builder. It finishes that builder with m_22265_ and passes the result to
     * event.put, which stores it as the default set for that type. The raw EntityType cast lets
     * the registry value through whatever its declared type argument is. The entries don't depend
     * on one another, so their order does not matter.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Calling get() resolves the registered entity type. That works here because entity types
        // are already registered when this event fires.
        event.put((EntityType) ModEntities.PIRAPUTANGA.get(), PirapuEntity.createAttributes().m_22265_());
        // A new type added to ModEntities needs its own line here in the same form. Without that
        // line, this handler gives the type no default attribute set.
        event.put((EntityType) ModEntities.ARRAIA.get(), ArraiaEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.BOTO.get(), BotoEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.IGUANA.get(), IguanaEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.CAPIVARA.get(), CapivaraEntity.createAttributes().m_22265_());
        // The JAGUATIRICA type takes its attributes from OcelotEntity. The constant name and the
        // class name differ.
        event.put((EntityType) ModEntities.JAGUATIRICA.get(), OcelotEntity.createAttributes().m_22265_());
        // All other entries follow this one-type, one-class pattern. A type's attributes change
        // only when its entity class's createAttributes changes, not here.
        event.put((EntityType) ModEntities.GAVIAO.get(), GaviaoEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.ARRAU.get(), ArrauEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.TEGU.get(), TeguEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.PORAQUE.get(), PoraqueEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.CERVO.get(), CervoEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.AROWANA.get(), ArowanaEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.PAYARA.get(), PayaraEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.QUATI.get(), QuatiEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.IRARA.get(), IraraEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.APAIARI.get(), ApaiariEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.MANATEE.get(), ManateeEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.TAMBAQUI.get(), TambaquiEntity.createAttributes().m_22265_());
        // MATA_MATA is paired with MatamataEntity, so the constant and the class name differ only
        // in the underscore and the case.
        event.put((EntityType) ModEntities.MATA_MATA.get(), MatamataEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.TUCUNARE.get(), TucunareEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.DWARF_CAIMAN.get(), DwarfCaimanEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.ARIRANHA.get(), AriranhaEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.GARCA_REAL.get(), GarcaRealEntity.createAttributes().m_22265_());
        // PIRANHA takes its attributes from PiranhaRedEntity, while PIRANHA_CORRUPTED on the next
        // line has its own class. The two piranha types can therefore carry separate attribute
        // values.
        event.put((EntityType) ModEntities.PIRANHA.get(), PiranhaRedEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.PIRANHA_CORRUPTED.get(), PiranhaCorruptedEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.JAGUAR.get(), JaguarEntity.createAttributes().m_22265_());
        event.put((EntityType) ModEntities.JARARACA.get(), JararacaEntity.createAttributes().m_22265_());
        // Each type appears only once in this method, so no later put here replaces an earlier one
        // for the same type.
        event.put((EntityType) ModEntities.QUEIXADA.get(), QueixadaEntity.createAttributes().m_22265_());
        // BRAZILIAN_TAPIR takes its attributes from TapirEntity.
        event.put((EntityType) ModEntities.BRAZILIAN_TAPIR.get(), TapirEntity.createAttributes().m_22265_());
        // SURUCUCU and JARARACA each have their own class, so the two snakes do not share a
        // builder.
        event.put((EntityType) ModEntities.SURUCUCU.get(), SurucucuEntity.createAttributes().m_22265_());
        // Anaconda's builder comes from bakeAttributes, unlike every other entry here, which uses
        // createAttributes.
        event.put((EntityType) ModEntities.ANACONDA.get(), AnacondaEntity.bakeAttributes().m_22265_());
        // MAPINGUARI is the last entry, and the method returns once it has been put. A type that
        // still needs attributes must be added inside this method so it is handled in the same
        // event firing.
        event.put((EntityType) ModEntities.MAPINGUARI.get(), MapinguariEntity.createAttributes().m_22265_());
    }
}
