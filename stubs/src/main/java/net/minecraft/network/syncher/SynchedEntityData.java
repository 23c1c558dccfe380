// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/**
 * Values of one entity kept by accessor id. There is no network: a value set is the value read.
 * Setting a value that differs tells the entity through onSyncedDataUpdated (m_7350_).
 */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> values = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId: ids continue after the ones the superclasses took. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        synchronized (NEXT_ID) {
            int id = nextIdFor(owner);
            NEXT_ID.put(owner, id + 1);
            return new EntityDataAccessor<>(id, serializer);
        }
    }

    private static int nextIdFor(Class<?> owner) {
        Integer own = NEXT_ID.get(owner);
        if (own != null) {
            return own;
        }
        Class<?> c = owner.getSuperclass();
        while (c != null && c != Object.class) {
            Integer inherited = NEXT_ID.get(c);
            if (inherited != null) {
                return inherited;
            }
            c = c.getSuperclass();
        }
        return 0;
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.id)) {
            throw new IllegalArgumentException("Duplicate id value for " + key.id + "!");
        }
        values.put(key.id, value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id)) {
            throw new IllegalArgumentException("Unknown data id " + key.id + " for " + entity);
        }
        return (T) values.get(key.id);
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        Object old = m_135370_(key);
        if (!java.util.Objects.equals(old, value)) {
            values.put(key.id, key.serializer.copy(value));
            entity.m_7350_(key);
        }
    }
}
