/*
 * Intercepts rich content committed through an input connection and offers it to a callback before
 * the wrapped connection. From API 25 the platform content info is wrapped in a kind 0
 * CallbackHolder; earlier, or for null info, the callback receives null. A true result ends the
 * commit, otherwise the wrapped connection handles it.
 */
package input.content;

import task.dispatch.ResultCallbackHandler;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final ResultCallbackHandler callback;

    public CommitContentConnection(InputConnection inputConnection, ResultCallbackHandler callbackHandler) {
        // Passing false makes the wrapper immutable, so its target cannot be replaced later.
        super(inputConnection, false);
        this.callback = callbackHandler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        CallbackHolder contentInfoCompat = null;
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            contentInfoCompat = new CallbackHolder(new InputContentInfoImpl(inputContentInfo), 0);
        }
        if (this.callback.handleCommit(contentInfoCompat, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
