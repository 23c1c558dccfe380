// Stand-in for the Forge API that the mod calls; written from the mod's own calls.
package net.minecraftforge.eventbus.api;

/** Base of every event posted on an {@link IEventBus}: keeps its cancellation. */
public class Event {
    private boolean canceled;

    public Event() {
    }

    /** True when the class (or a superclass) carries {@link Cancelable}. */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        }
        this.canceled = cancel;
    }
}
