/*
 * Gives the platform connectivity service from the held context.
 */
package app.net;

import android.content.Context;

import common.ValueSupplier;

/** Gives the connectivity service (kind 0). */
public class ServiceSupplier implements ValueSupplier {
    public final Context context;
    public final int kind;

    public ServiceSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // kind is not read here, and each call asks the context again; a CachedSupplier can wrap
        // this so the service is asked for only once.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
