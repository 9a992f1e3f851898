package image;

import android.graphics.Bitmap;
import android.net.Uri;

/** A loaded image: its bitmap, an optional source object, where it came from and its kind (3 = SVG). */
public class ImageItem {
    public final Bitmap bitmap;
    public final Object source;
    public final Uri uri;
    public final int kind;

    public ImageItem(Bitmap bitmap, Object source, Uri uri, int kind) {
        this.bitmap = bitmap;
        this.source = source;
        this.uri = uri;
        this.kind = kind;
    }
}
