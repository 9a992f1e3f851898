/*
 * Passes a fixed code to a ResultCallbackHandler on every click.
 */
package app.util;

import android.view.View;

import task.dispatch.ResultCallbackHandler;

/** A button that hands its code to a ResultCallbackHandler. */
public final class ResultClickListener implements View.OnClickListener {
    public final ResultCallbackHandler handler;
    public final int code;

    public ResultClickListener(ResultCallbackHandler handler, int code) {
        this.handler = handler;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so one handler can serve several buttons that differ only
        // by code.
        handler.handleAction(code);
    }
}
