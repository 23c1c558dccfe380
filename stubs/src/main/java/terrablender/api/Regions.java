// Stand-in for the TerraBlender API that the mod calls; written from the mod's own calls.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

/** Where the mod registers its regions; they are kept in registration order. */
public final class Regions {
    private static final List<Region> REGIONS = new ArrayList<>();

    public static synchronized void register(Region region) {
        REGIONS.add(region);
    }

    /** The regions registered for a type, in registration order. */
    public static synchronized List<Region> get(RegionType type) {
        return REGIONS.stream().filter(region -> region.getType() == type).toList();
    }
}
