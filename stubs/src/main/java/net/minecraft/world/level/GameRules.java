// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

/** The game rules of a level: values kept by rule key, starting at each rule's default. */
public class GameRules {
    /** RULE_MOBGRIEFING */
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing", true);
    /** RULE_DOMOBLOOT */
    public static final Key<BooleanValue> f_46135_ = new Key<>("doMobLoot", true);

    private final Map<Key<BooleanValue>, BooleanValue> values = new HashMap<>();

    /** getBoolean */
    public boolean m_46207_(Key<BooleanValue> key) {
        return this.getRule(key).get();
    }

    /** The value holder of a rule in this set (made at the default on first use). */
    public BooleanValue getRule(Key<BooleanValue> key) {
        return values.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue));
    }

    /** A rule's id and default. */
    public static final class Key<T> {
        private final String id;
        private final boolean defaultValue;

        private Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    /** A boolean rule value. */
    public static class BooleanValue {
        private final boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        /** The current value. */
        public boolean get() {
            return value;
        }
    }
}
