package app.util;

/**
 * Float arithmetic shared by the scroll interpolators.
 */
public final class MathUtils {

    /**
     * (a - b) * scale + offset.
     */
    public static float scaleOffset(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }
}
