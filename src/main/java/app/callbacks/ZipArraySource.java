package app.callbacks;

/** A zip over one source: the function that combines the values. */
public class ZipArraySource {
    public Object zipper;
}
