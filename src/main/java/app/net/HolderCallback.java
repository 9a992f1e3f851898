package app.net;

/** Connectivity changes for a MultiTypeHolder (kind 0) and its listeners. */
public class HolderCallback {
    public final MultiTypeHolder holder;

    public HolderCallback(MultiTypeHolder holder) {
        this.holder = holder;
    }
}
