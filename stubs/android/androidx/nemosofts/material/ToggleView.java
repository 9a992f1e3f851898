// Stand-in for the maker's library bottom-bar toggle: title (android:text, android:textColor), app:bt_icon, badge;
// app:bt_active gives the first state; inactive tabs are dimmed. A click does not toggle it by itself.
package androidx.nemosofts.material;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ToggleView extends LinearLayout {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final TextView title;
    private final TextView badge;
    private boolean active;

    public ToggleView(Context context) {
        this(context, null);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        title = new TextView(context);
        badge = new TextView(context);
        addView(icon);
        addView(title);
        addView(badge);
        if (attrs != null) {
            int iconRes = attrs.getAttributeResourceValue(NS, "bt_icon", 0);
            if (iconRes != 0) icon.setImageResource(iconRes);
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textColor, android.R.attr.text});
            if (a.hasValue(0)) title.setTextColor(a.getColorStateList(0));
            title.setText(a.getText(1));
            a.recycle();
            active = attrs.getAttributeBooleanValue(NS, "bt_active", false);
        }
        setBadgeText(null);
        show();
    }

    public boolean isActive() {
        return active;
    }

    public void activate() {
        active = true;
        show();
    }

    public void deactivate() {
        active = false;
        show();
    }

    /** null hides the badge. */
    public void setBadgeText(String text) {
        badge.setText(text);
        badge.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void show() {
        setSelected(active);
        setAlpha(active ? 1f : 0.6f);
    }
}
