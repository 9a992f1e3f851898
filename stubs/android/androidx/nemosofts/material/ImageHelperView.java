// Stand-in for the maker's library image view: a plain ImageView.
package androidx.nemosofts.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageHelperView extends ImageView {
    public ImageHelperView(Context context) {
        super(context);
    }

    public ImageHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageHelperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
