/*
 * Routes a dialog button click, with the dialog and the button index, to one of three static
 * handlers chosen by kind. Kinds 0 and 1 pass a GeolocationPermissions.Callback and a String to
 * gb$h. Other kinds pass a c_2 and an Activity to b_2.i.
 */
package app.dispatch;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.gb$h;
import com.onesignal.notifications.internal.registration.impl.c_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DialogClickListener(int k, Object t, Object a) {
        this.kind = k;
        this.target = t;
        this.arg = a;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        Object t = this.target;
        Object a = this.arg;
        // target and arg are cast per kind at click time, so the constructor must receive them in
        // types that match the kind.
        switch (kind) {
            case 0: gb$h.a((GeolocationPermissions.Callback) t, (String) a, dlg, which); return;
            case 1: gb$h.b((GeolocationPermissions.Callback) t, (String) a, dlg, which); return;
            default: com.onesignal.notifications.internal.registration.impl.b_2.i((c_2) t, (Activity) a, dlg, which); return;
        }
    }
}
