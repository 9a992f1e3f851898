/*
 * Value type pairing the spacing between items with a maximum number of visible items. Two
 * instances are equal only when the spacing compares equal under Float.compare and the counts
 * match exactly.
 */
package indicator;

public final class StretchSpacing implements Spacing {

    public final float itemSpacing;
    public final int maxVisibleItems;

    public StretchSpacing(float itemSpacing, int maxVisibleItems) {
        this.itemSpacing = itemSpacing;
        this.maxVisibleItems = maxVisibleItems;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StretchSpacing)) {
            return false;
        }
        StretchSpacing stretchSpacing = (StretchSpacing) obj;
        if (Float.compare(this.itemSpacing, stretchSpacing.itemSpacing) != 0) {
            return false;
        }
        if (this.maxVisibleItems != stretchSpacing.maxVisibleItems) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The usual 31-multiplier mix of the two fields. For example, spacing 0.0f has bits 0, so
        // with 5 items the hash is 0 * 31 + 5 = 5.
        return (Float.floatToIntBits(this.itemSpacing) * 31) + this.maxVisibleItems;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Stretch(itemSpacing=");
        sb.append(this.itemSpacing);
        sb.append(", maxVisibleItems=");
        return com.google.android.gms.ads.internal.client.a_2.g(sb, this.maxVisibleItems, ')');
    }
}
