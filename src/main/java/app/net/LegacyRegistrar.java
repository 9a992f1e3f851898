package app.net;

import android.content.Context;

import common.CachedSupplier;

/** Connectivity registration below API 24 (by broadcast): context, service and the callback to tell. */
public class LegacyRegistrar {
    public final Context context;
    public final CachedSupplier connectivity;
    public final HolderCallback callback;

    public LegacyRegistrar(Context context, CachedSupplier connectivity, HolderCallback callback) {
        this.context = context;
        this.connectivity = connectivity;
        this.callback = callback;
    }
}
