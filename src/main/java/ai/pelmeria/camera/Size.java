/*
 * Holds a pixel width and height; compareTo orders by area computed in long, so large sizes do not
 * overflow int. Sizes of equal area compare as 0 even when equals says they differ, for example
 * 1600x900 and 1200x1200, both 1,440,000.
 */
package ai.pelmeria.camera;

/**
 * A photo size in pixels, ordered by area.
 */
public class Size implements Comparable<Size> {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int compareTo(Size other) {
        return Long.compare((long) width * height, (long) other.width * other.height);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Size && ((Size) other).width == width && ((Size) other).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}
