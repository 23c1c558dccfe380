// Stand-in for the JEI API that the mod calls; written from the mod's own calls.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeCategoryRegistration;
import net.minecraft.resources.ResourceLocation;

/** A mod's JEI plugin; JEI calls its registration methods once while loading. */
public interface IModPlugin {
    /** The plugin's unique id. */
    ResourceLocation getPluginUid();

    default void registerCategories(IRecipeCategoryRegistration registration) {
    }
}
