/*
 * Stores a width and height divided by their greatest common divisor, so equal ratios are equal
 * objects with equal hashes. For example 1920x1080 reduces by 120 to 16:9; matches
 * cross-multiplies in long, so 1280x720 fits since 1280*9 and 720*16 both give 11520, with no
 * float rounding or int overflow.
 */
package ai.pelmeria.camera;

/**
 * A width to height ratio in lowest terms.
 */
public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int width, int height) {
        int gcd = gcd(width, height);
        return new AspectRatio(width / gcd, height / gcd);
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    /** True when the size has exactly this ratio. */
    public boolean matches(Size size) {
        return (long) size.getWidth() * y == (long) size.getHeight() * x;
    }

    public float toFloat() {
        return (float) x / y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AspectRatio && ((AspectRatio) other).x == x && ((AspectRatio) other).y == y;
    }

    @Override
    public int hashCode() {
        return x * 31 + y;
    }
}
