// Stand-in for the JEI API that the mod calls; written from the mod's own calls.
package mezz.jei.api.helpers;

/** Builds GUI elements for recipe categories (the mod only fetches it). */
public interface IGuiHelper {
}
