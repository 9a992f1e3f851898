// Stand-in for an R8-merged androidx helper class: T = Drawable.toBitmap().
package androidx.appcompat.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static Bitmap T(Drawable drawable) {
        // Sizes clamp to 1 and the bounds stay changed; core-ktx throws when there is no intrinsic
        // size, and it restores the bounds.
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
