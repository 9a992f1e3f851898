/*
 * Implements ContentInfo by delegating every call to a platform InputContentInfo, either one
 * wrapped from an existing object or one built from a content URI, description and link URI. The
 * methods only forward, so their results and failures are the platform's.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements ContentInfo {
    public final InputContentInfo info;

    /**
     * The argument must be an InputContentInfo; anything else throws ClassCastException.
     */
    public InputContentInfoImpl(Object inputContentInfo) {
        this.info = (InputContentInfo) inputContentInfo;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Object getInfo() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    public InputContentInfoImpl(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.info = new InputContentInfo(uri, clipDescription, linkUri);
    }
}
