/*
 * Common access to committed content: its URI, description, link URI, permission request and raw
 * object.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    ClipDescription getDescription();

    Object getInfo();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();
}
