// Stand-in for the JEI API that the mod calls; written from the mod's own calls.
package mezz.jei.api.registration;

import mezz.jei.api.helpers.IJeiHelpers;

/** Handed to IModPlugin.registerCategories. */
public interface IRecipeCategoryRegistration {
    IJeiHelpers getJeiHelpers();
}
