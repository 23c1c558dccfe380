/*
 * Generates item model files for the mod's items and a few block items during data generation.
 * registerModels sends each registry entry to a helper. simpleItem and simpleBlockItem build a
 * flat item/generated model whose layer0 texture is item/<registry path> in the mod namespace.
 * trapdoorItem parents the item on the block's _bottom model instead. Model names come from the
 * registry path, so each helper writes one file per entry it is given.
 */
package com.selnovel.brazilian_expansion.datagen;

import com.selnovel.brazilian_expansion.block.ModBlocks;
import com.selnovel.brazilian_expansion.item.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // Fixes the namespace used by modLoc and by the generated model names.
        super(output, "brazilian_expansion", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Each item needs a texture at item/<registry path> in the mod namespace, since simpleItem
        // names it directly.
        simpleItem(ModItems.PIRAPUTANGA_RAW);
        simpleItem(ModItems.PIRAPUTANGA_COOKED);

        simpleItem(ModItems.ARRAIA_RAW);
        simpleItem(ModItems.ARRAIA_COOKED);

        simpleItem(ModItems.PORAQUE_RAW);
        simpleItem(ModItems.ELETRICAL_GLAND);

        simpleItem(ModItems.TURTLE_RAW);
        simpleItem(ModItems.ELECTRIC_EEL_ROE);
        simpleItem(ModItems.TURTLE_RAW_COOKED);

        simpleItem(ModItems.CERVO_BEEF);
        simpleItem(ModItems.CERVO_BEEF_COOKED);

        simpleItem(ModItems.EMPTY_GUARANA_CAN);
        simpleItem(ModItems.GUARANA_JUICE);
        simpleItem(ModItems.TURTLE_SOUP);
        simpleItem(ModItems.ARRAU_BOWL);
        simpleItem(ModItems.COMB);
        simpleItem(ModItems.BRAZIL_NUT);
        simpleItem(ModItems.BRAZIL_NUT_COOKED);
        simpleItem(ModItems.TICKS);
        simpleItem(ModItems.ARRAU_SCUTE);

        simpleItem(ModItems.ARRAIA_STEW);

        simpleItem(ModItems.ARRAIA_SPANW_EGG);
        simpleItem(ModItems.BOTO_SPANW_EGG);
        simpleItem(ModItems.PIRAPUTANGA_SPANW_EGG);
        simpleItem(ModItems.PORAQUE_SPANW_EGG);
        simpleItem(ModItems.CAPIVARA_SPANW_EGG);
        simpleItem(ModItems.TEGU_SPANW_EGG);
        simpleItem(ModItems.GAVIAO_SPANW_EGG);
        simpleItem(ModItems.IGUANA_SPANW_EGG);
        simpleItem(ModItems.ARRAU_SPANW_EGG);
        simpleItem(ModItems.CERVO_SPANW_EGG);

        simpleItem(ModItems.PIRAPUTANGA_BUCKET);
        simpleItem(ModItems.ARRAU_BUCKET);
        simpleItem(ModItems.PORAQUE_BUCKET);
        simpleItem(ModItems.ARRAIA_BUCKET);

        simpleItem(ModItems.WHIP_IGUANA);
        simpleItem(ModItems.IGUANA_TAIL);
        simpleItem(ModItems.ARRAIA_BARB);
        simpleItem(ModItems.IGUANA_SKIN);
        simpleItem(ModItems.FEATHER_GAVIAO);
        simpleItem(ModItems.CURY_HAT);
        simpleItem(ModItems.JAGUAR_HELMET);
        simpleItem(ModItems.MYSTERIOUS_FEDORA);
        simpleItem(ModItems.CURY_HAT_IGUANA);
        simpleItem(ModItems.COCAR_PENACHOS);

        simpleItem(ModItems.SAMUAMA_SIGN);
        simpleItem(ModItems.SAMUAMA_HANGING_SIGN);

        simpleItem(ModItems.CHESTNUT_SIGN);
        simpleItem(ModItems.CHESTNUT_HANGING_SIGN);

        simpleItem(ModItems.CHESTNUT_SIGN);
        simpleItem(ModItems.CHESTNUT_HANGING_SIGN);

        simpleItem(ModItems.SAMUAMA_BOAT);
        simpleItem(ModItems.SAMUAMA_CHEST_BOAT);

        simpleItem(ModItems.CHESTNUT_BOAT);
        simpleItem(ModItems.CHESTNUT_CHEST_BOAT);

        simpleItem(ModItems.ACAI_BOAT);
        simpleItem(ModItems.ACAI_CHEST_BOAT);

        simpleItem(ModItems.CUPUACU_BOAT);
        simpleItem(ModItems.CUPUACU_CHEST_BOAT);

        // Doors go through simpleBlockItem, so their item looks like a flat sprite and its texture
        // must be under item/, not block/.
        simpleBlockItem(ModBlocks.SAMUAMA_DOOR);
        simpleBlockItem(ModBlocks.CHESTNUT_TREE_DOOR);

        // Trapdoors get a 3D item that reuses the block's bottom model instead of a flat sprite.
        trapdoorItem(ModBlocks.SAMUAMA_TRAPDOOR);
        trapdoorItem(ModBlocks.CHESTNUT_TREE_TRAPDOOR);
    }
    /**
     * For id brazilian_expansion:guarana_juice this writes model guarana_juice, parented on
     * item/generated with layer0 set to brazilian_expansion:item/guarana_juice. The unqualified
     * parent resolves to the minecraft namespace.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation("brazilian_expansion", "item/" + item.getId().m_135815_()));
    }
    public void evenSimplerBlockItem(RegistryObject<Block> block) {
        // Names the model with an explicit namespace prefix and parents it directly on the block
        // model at block/<path>, so the item looks the same as the placed block.
        this.withExistingParent("brazilian_expansion" + ":" + ForgeRegistries.BLOCKS.getKey( block.get()).m_135815_(),
                modLoc("block/" + ForgeRegistries.BLOCKS.getKey( block.get()).m_135815_()));
    }
    public void trapdoorItem(RegistryObject<Block> block) {
        // For samuama_trapdoor the parent is brazilian_expansion:block/samuama_trapdoor_bottom,
        // the suffixed model that Forge's trapdoor generator writes in the block state provider.
        this.withExistingParent(ForgeRegistries.BLOCKS.getKey( block.get()).m_135815_(),
                modLoc("block/" + ForgeRegistries.BLOCKS.getKey( block.get()).m_135815_() + "_bottom"));
    }

    public void wallItem(RegistryObject<Block> block, RegistryObject<Block> baseBlock) {
        // Parents on vanilla block/wall_inventory and fills its "wall" slot with the base block's
        // texture path, not the wall's own.
        this.withExistingParent(ForgeRegistries.BLOCKS.getKey( block.get()).m_135815_(),
                mcLoc("block/wall_inventory"))
                .texture("wall",  new ResourceLocation("brazilian_expansion",
                        "block/" + ForgeRegistries.BLOCKS.getKey( baseBlock.get()).m_135815_()));
    }

    /**
     * Produces the same flat layer0 model as simpleItem but takes a block registry object, reading
     * the name from its registry id.
     */
    private ItemModelBuilder simpleBlockItem(RegistryObject<Block> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation("brazilian_expansion", "item/" + item.getId().m_135815_()));
    }
}
