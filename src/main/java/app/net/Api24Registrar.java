package app.net;

import common.CachedSupplier;

/** Connectivity registration from API 24 on: the connectivity service and the callback to tell. */
public class Api24Registrar {
    public final CachedSupplier connectivity;
    public final HolderCallback callback;

    public Api24Registrar(CachedSupplier connectivity, HolderCallback callback) {
        this.connectivity = connectivity;
        this.callback = callback;
    }
}
