// Stand-in for the Minecraft API that the mod calls; written from the mod's own calls.
package net.minecraft.util;

/** Math helpers. */
public class Mth {
    /** sin (radians) */
    public static float m_14031_(float value) { return (float) Math.sin(value); }

    /** cos (radians) */
    public static float m_14089_(float value) { return (float) Math.cos(value); }

    /** sqrt */
    public static float m_14116_(float value) { return (float) Math.sqrt(value); }

    /** floor(double) */
    public static int m_14107_(double value) { return (int) Math.floor(value); }

    /** floor(float) */
    public static int m_14143_(float value) { return (int) Math.floor(value); }

    /** clamp(float) */
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    /** atan2(y, x) */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    /** wrapDegrees: into [-180, 180) */
    public static float m_14177_(float degrees) {
        float f = degrees % 360.0f;
        if (f >= 180.0f) f -= 360.0f;
        if (f < -180.0f) f += 360.0f;
        return f;
    }

    /** lerp(delta, start, end) */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    /** length(x, y, z) */
    public static double m_184648_(double x, double y, double z) { return Math.sqrt(x * x + y * y + z * z); }
}
