/*
 * Value type holding the distance between the centers of neighbouring items. Equality, hashing and
 * text form all depend on that one float.
 */
package indicator;

public final class DefaultSpacing implements Spacing {

    public final float spaceBetweenCenters;

    public DefaultSpacing(float spaceBetweenCenters) {
        this.spaceBetweenCenters = spaceBetweenCenters;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultSpacing)) {
            return false;
        }
        return Float.compare(this.spaceBetweenCenters, ((DefaultSpacing) obj).spaceBetweenCenters) == 0;
    }

    public final int hashCode() {
        // This hash uses the same bit pattern that Float.compare distinguishes, so 0.0f and -0.0f
        // are unequal and also hash differently.
        return Float.floatToIntBits(this.spaceBetweenCenters);
    }

    public final String toString() {
        return "Default(spaceBetweenCenters=" + this.spaceBetweenCenters + ")";
    }
}
