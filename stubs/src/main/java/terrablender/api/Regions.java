// Stand-in for the TerraBlender API that the mod calls; written from the mod's own calls.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

/** The registered regions, in registration order. */
public final class Regions {
    private static final List<Region> REGIONS = new ArrayList<>();

    private Regions() {
    }

    public static synchronized void register(Region region) {
        REGIONS.add(region);
    }

    /** The registered regions of one type. */
    public static synchronized List<Region> get(RegionType type) {
        List<Region> out = new ArrayList<>();
        for (Region region : REGIONS)
            if (region.getType() == type)
                out.add(region);
        return out;
    }
}
