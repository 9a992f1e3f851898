package app.size;

/** A size step, by its index. */
public final class Size {
    public final int index;

    public Size(int index) {
        this.index = index;
    }
}
