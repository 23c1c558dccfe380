// Stand-in for the GeckoLib API that the mod calls; written from the mod's own calls.
package software.bernie.geckolib.core.object;

import java.util.Objects;

/** A typed key for extra data carried by an AnimationState. */
public class DataTicket<D> {
    private final String id;
    private final Class<? extends D> objectType;

    public DataTicket(String id, Class<? extends D> objectType) {
        this.id = id;
        this.objectType = objectType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataTicket<?> other && this.id.equals(other.id) && this.objectType.equals(other.objectType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.objectType);
    }
}
