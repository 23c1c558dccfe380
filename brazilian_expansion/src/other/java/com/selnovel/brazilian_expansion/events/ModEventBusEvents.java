/*
 * Supplies an attribute set for each of the mod's twenty-three entity types when Forge fires
 * EntityAttributeCreationEvent on the mod bus. Each line asks an entity class for its
 * createAttributes() result, finishes it with m_22265_, and maps it to the matching registered
 * type from ModEntities. The pairing is made by hand, and the order of the lines carries no
 * meaning.
 */
package com.selnovel.brazilian_expansion.events;

import com.selnovel.brazilian_expansion.entity.ModEntities;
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
import com.selnovel.brazilian_expansion.entity.custom.ManateeEntity;
import com.selnovel.brazilian_expansion.entity.custom.MatamataEntity;
import com.selnovel.brazilian_expansion.entity.custom.OcelotEntity;
import com.selnovel.brazilian_expansion.entity.custom.PayaraEntity;
import com.selnovel.brazilian_expansion.entity.custom.PirapuEntity;
import com.selnovel.brazilian_expansion.entity.custom.PoraqueEntity;
import com.selnovel.brazilian_expansion.entity.custom.QuatiEntity;
import com.selnovel.brazilian_expansion.entity.custom.TambaquiEntity;
import com.selnovel.brazilian_expansion.entity.custom.TeguEntity;
import com.selnovel.brazilian_expansion.entity.custom.TucunareEntity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brazilian_expansion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    /**
     * The registry entries are resolved with get() inside the event, so the entity types must
     * already be registered when it fires.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // The PIRAPUTANGA type takes PirapuEntity's attributes, so a key and a class with
        // different names still form one pair.
        event.put(ModEntities.PIRAPUTANGA.get(), PirapuEntity.createAttributes().m_22265_());
        event.put(ModEntities.ARRAIA.get(), ArraiaEntity.createAttributes().m_22265_());
        event.put(ModEntities.BOTO.get(), BotoEntity.createAttributes().m_22265_());
        event.put(ModEntities.IGUANA.get(), IguanaEntity.createAttributes().m_22265_());
        event.put(ModEntities.CAPIVARA.get(), CapivaraEntity.createAttributes().m_22265_());
        // JAGUATIRICA is paired with OcelotEntity. A wrong class on any line gives that type
        // another entity's attributes, and this code raises no error.
        event.put(ModEntities.JAGUATIRICA.get(), OcelotEntity.createAttributes().m_22265_());
        event.put(ModEntities.GAVIAO.get(), GaviaoEntity.createAttributes().m_22265_());
        event.put(ModEntities.ARRAU.get(), ArrauEntity.createAttributes().m_22265_());
        event.put(ModEntities.TEGU.get(), TeguEntity.createAttributes().m_22265_());
        event.put(ModEntities.PORAQUE.get(), PoraqueEntity.createAttributes().m_22265_());
        event.put(ModEntities.CERVO.get(), CervoEntity.createAttributes().m_22265_());
        event.put(ModEntities.AROWANA.get(), ArowanaEntity.createAttributes().m_22265_());
        event.put(ModEntities.PAYARA.get(), PayaraEntity.createAttributes().m_22265_());
        event.put(ModEntities.QUATI.get(), QuatiEntity.createAttributes().m_22265_());
        // This registration serves IraraEntity, the type HoneyHarvestEvent searches for around a
        // player.
        event.put(ModEntities.IRARA.get(), IraraEntity.createAttributes().m_22265_());
        event.put(ModEntities.APAIARI.get(), ApaiariEntity.createAttributes().m_22265_());
        event.put(ModEntities.MANATEE.get(), ManateeEntity.createAttributes().m_22265_());
        event.put(ModEntities.TAMBAQUI.get(), TambaquiEntity.createAttributes().m_22265_());
        // MATA_MATA maps to MatamataEntity, because registry keys use underscores where class
        // names do not.
        event.put(ModEntities.MATA_MATA.get(), MatamataEntity.createAttributes().m_22265_());
        event.put(ModEntities.TUCUNARE.get(), TucunareEntity.createAttributes().m_22265_());
        event.put(ModEntities.DWARF_CAIMAN.get(), DwarfCaimanEntity.createAttributes().m_22265_());
        event.put(ModEntities.ARIRANHA.get(), AriranhaEntity.createAttributes().m_22265_());
        // Each new entity type added to ModEntities gets attributes from this method only if a
        // line for it is added here.
        event.put(ModEntities.GARCA_REAL.get(), GarcaRealEntity.createAttributes().m_22265_());
    }


}
