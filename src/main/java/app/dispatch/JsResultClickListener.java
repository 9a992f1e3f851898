/*
 * A dialog button listener that passes the captured JsResult, the dialog and the pressed button
 * index to one of three gb$h methods.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.gb$h;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsResultClickListener(JsResult r, int k) {
        this.kind = k;
        this.result = r;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        JsResult r = this.result;
        // Kind 0 calls b, 1 calls c, and anything else calls a.
        switch (kind) {
            case 0: gb$h.b(r, dlg, which); break;
            case 1: gb$h.c(r, dlg, which); break;
            default: gb$h.a(r, dlg, which); break;
        }
    }
}
