// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.common;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.RegistryObject;

/** Forge's own registry entries, present from startup. */
public class ForgeMod {
    private static final ResourceKey<Registry<Attribute>> ATTRIBUTES = ResourceKey.m_135788_(new ResourceLocation("minecraft", "attribute"));
    private static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.m_135788_(new ResourceLocation("forge", "fluid_type"));

    static {
        Registry.byKey(ATTRIBUTES).register(new ResourceLocation("forge", "step_height_addition"),
                new Attribute("forge.stepHeight", 0.0D, -512.0D, 512.0D));
        Registry.byKey(FLUID_TYPES).register(new ResourceLocation("minecraft", "water"), new FluidType("water"));
    }

    /** Extra step height an entity gets on top of its own. */
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION =
            RegistryObject.create(new ResourceLocation("forge", "step_height_addition"), ATTRIBUTES);
    /** The fluid type of water. */
    public static final RegistryObject<FluidType> WATER_TYPE =
            RegistryObject.create(new ResourceLocation("minecraft", "water"), FLUID_TYPES);
}
