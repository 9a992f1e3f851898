/*
 * A GoogleApiClient connection-failure listener that hands each ConnectionResult straight to
 * t6_2.a and keeps no state of its own.
 */
package app.dispatch;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.t6_2;

public final class ConnectionFailedHandler implements GoogleApiClient.OnConnectionFailedListener {

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        t6_2.a(result);
    }
}
