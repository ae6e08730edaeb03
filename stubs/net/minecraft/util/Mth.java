// Stand-in of Minecraft 1.20.1: math helpers.
package net.minecraft.util;

public final class Mth {
    /**
     * Returns Math.atan2 exactly, unlike vanilla's table-based approximation.
     */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static double m_14109_(double a, double b) { return ((a % b) + b) % b; }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static double m_14175_(double degrees) {
        double d = degrees % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    private Mth() {}
}
