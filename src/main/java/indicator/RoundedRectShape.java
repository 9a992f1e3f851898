/*
 * Value type for a rounded-rectangle item with width, height and corner radius. Equality compares
 * all three floats with Float.compare. A static copy helper builds a new shape with a replaced
 * width, while always keeping the source corner radius.
 */
package indicator;

public final class RoundedRectShape extends ItemSize {

    public final float itemWidth;
    public final float itemHeight;
    public final float cornerRadius;

    public RoundedRectShape(float itemWidth, float itemHeight, float cornerRadius) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.cornerRadius = cornerRadius;
    }

    // Bit 2 of the mask keeps the current item height instead of the given one.
    public static RoundedRectShape copy(RoundedRectShape source, float itemWidth, float itemHeight, int mask) {
        // The width is always the given one. With source height 10, given height 20 and mask 2,
        // the copy gets height 10; with mask 0 it gets height 20.
        float height = (mask & 2) != 0 ? source.itemHeight : itemHeight;
        float cornerRadius = source.cornerRadius;
        return new RoundedRectShape(itemWidth, height, cornerRadius);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundedRectShape)) {
            return false;
        }
        RoundedRectShape roundedRectShape = (RoundedRectShape) obj;
        if (Float.compare(this.itemWidth, roundedRectShape.itemWidth) != 0) {
            return false;
        }
        if (Float.compare(this.itemHeight, roundedRectShape.itemHeight) != 0) {
            return false;
        }
        return Float.compare(this.cornerRadius, roundedRectShape.cornerRadius) == 0;
    }

    public final int hashCode() {
        // The width bits are scaled by 31 before the height is combined in, and the corner-radius
        // bits are added last, so swapping width and height usually changes the hash.
        int i = Float.floatToIntBits(this.itemWidth) * 31;
        int combined = androidx.room.f_2.a(this.itemHeight, i, 31);
        return Float.floatToIntBits(this.cornerRadius) + combined;
    }

    public final String toString() {
        return "RoundedRect(itemWidth=" + this.itemWidth + ", itemHeight=" + this.itemHeight + ", cornerRadius=" + this.cornerRadius + ")";
    }
}
