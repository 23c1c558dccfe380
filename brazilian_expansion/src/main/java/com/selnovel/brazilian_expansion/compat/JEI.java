/*
 * Declares a JEI plugin that JEI finds through the @JeiPlugin annotation and identifies by the uid
 * brazilian_expansion:jei_plugin.
 */
package com.selnovel.brazilian_expansion.compat;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.registration.IRecipeCategoryRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class JEI implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Keep this id unchanged and unique among plugins, as JEI tells plugins apart by it.
        return new ResourceLocation("brazilian_expansion", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IJeiHelpers jeiHelpers = registration.getJeiHelpers();
        jeiHelpers.getGuiHelper();
    }
}
