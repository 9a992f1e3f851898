// Stand-in for Firebase's datatransport registrar: the transport factories made from a container (none here).
package com.google.firebase.datatransport;

import app.dialogs.PlaylistDialog;

public class TransportRegistrar {
    public static Object a(PlaylistDialog container) {
        return null;
    }

    public static Object b(PlaylistDialog container) {
        return null;
    }

    public static Object c(PlaylistDialog container) {
        return null;
    }
}
