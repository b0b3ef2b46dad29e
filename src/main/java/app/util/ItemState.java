/*
 * A mutable holder of eleven fields that the constructor and update both set in one call. Its hash
 * mixes name, label, size, mode, spacing, height and color; offset, accentColor, width and filled
 * do not affect it.
 */
package app.util;

public final class ItemState {
    public String name;
    public String label;
    public float size;
    public int mode;
    public int spacing;

    public float height;
    public float offset;
    public int color;
    public int accentColor;
    public float width;
    public boolean filled;

    public ItemState(String name, String label, float size, int mode, int spacing, float height, float offset, int color, int accentColor, float width, boolean filled) {
        // The constructor delegates to update, so both paths assign exactly the same fields.
        update(name, label, size, mode, spacing, height, offset, color, accentColor, width, filled);
    }

    public final void update(String name, String label, float size, int mode, int spacing, float height, float offset, int color, int accentColor, float width, boolean filled) {
            this.name = name;
            this.label = label;
            this.size = size;
            this.mode = mode;
            this.spacing = spacing;

            this.height = height;
            this.offset = offset;
            this.color = color;
            this.accentColor = accentColor;
            this.width = width;
            this.filled = filled;

    }

    @Override
    public final int hashCode() {
        // A null name throws NullPointerException here, as can happen after the no-argument
        // constructor.
        int result = name.hashCode() * 31;
        // size is added as a float and the sum is truncated to int before the multiply, so sizes
        // that differ only in their fraction can hash alike.
        int withLabel = (int) (androidx.renderscript.a_2.c(label, result, 31) + size) * 31;
        int withMode = (s.g_2.c(mode) + withLabel) * 31 + spacing;
        // The int bits are widened to a sign-extended long. For height 1.0f, the bits 0x3F800000
        // pass through unchanged. For -1.0f, the bits 0xBF800000 are XORed with 0xFFFFFFFF, giving
        // 0x407FFFFF.
        long heightBits = Float.floatToRawIntBits(height);
        return (withMode * 31 + (int) (heightBits ^ heightBits >>> 32)) * 31 + color;
    }

    /**
     * All fields keep their defaults (name and label null) until update is called.
     */
    public ItemState() {}
}
