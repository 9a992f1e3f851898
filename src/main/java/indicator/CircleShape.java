/*
 * Value type for a circular item described only by its radius. Equality, hashing and text form all
 * use that radius.
 */
package indicator;

public final class CircleShape extends ItemSize {

    public final float radius;

    public CircleShape(float radius) {
        this.radius = radius;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CircleShape)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // the floatToIntBits hash, so equal circles hash alike.
        return Float.compare(this.radius, ((CircleShape) obj).radius) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.radius);
    }

    public final String toString() {
        return "Circle(radius=" + this.radius + ")";
    }
}
