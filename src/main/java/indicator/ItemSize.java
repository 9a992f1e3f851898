package indicator;

/** Size of one indicator item: a circle or a rounded rectangle. */
public abstract class ItemSize {
    public final float width() {
        return this instanceof CircleShape ? ((CircleShape) this).radius * 2 : ((RoundedRectShape) this).itemWidth;
    }

    public final float height() {
        return this instanceof CircleShape ? ((CircleShape) this).radius * 2 : ((RoundedRectShape) this).itemHeight;
    }
}
