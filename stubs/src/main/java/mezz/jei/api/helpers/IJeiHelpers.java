// Stand-in for the JEI API that the mod calls; written from the mod's own calls.
package mezz.jei.api.helpers;

/** Helpers JEI hands to plugins. */
public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
