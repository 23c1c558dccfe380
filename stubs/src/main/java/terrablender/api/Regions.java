// Stand-in for the TerraBlender API that the mod calls; written from the mod's own calls.
package terrablender.api;

/** Where the mod registers its regions; no world is generated here, so none is kept. */
public final class Regions {
    private Regions() {
    }

    public static synchronized void register(Region region) {
    }
}
