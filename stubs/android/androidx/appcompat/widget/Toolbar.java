// Stand-in for androidx.appcompat.widget.Toolbar: a row with a navigation button and a title.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.view.MenuHostHelper;

/**
 * Both child views always exist here; the androidx Toolbar, a ViewGroup, makes them on demand and
 * removes them for an empty title or a null icon.
 */
public class Toolbar extends LinearLayout {
    public final MenuHostHelper I = new MenuHostHelper();
    public c1_2 K;
    private final ImageButton mNavButton;
    private final TextView mTitleView;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mNavButton = new ImageButton(context);
        mNavButton.setBackground(null);
        mNavButton.setVisibility(GONE);
        addView(mNavButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTitleView.setSingleLine(true);
        addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        mNavButton.setOnClickListener(listener);
    }

    public Drawable getNavigationIcon() {
        return mNavButton.getDrawable();
    }

    public void setNavigationIcon(Drawable icon) {
        mNavButton.setImageDrawable(icon);
        mNavButton.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public View getNavigationButton() {
        return mNavButton;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }
}
