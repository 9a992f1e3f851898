// Stand-in for com.google.android.material.navigation.NavigationView: inflates the menu named by the layout's
// app:menu attribute into a list of rows; a row click goes to onNavigationItemSelected (l = the listener).
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.android.internal.view.menu.MenuBuilder;
import com.google.android.material.internal.q_2;
import com.google.android.material.internal.s_2;

public class NavigationView extends s_2 {
    public interface OnNavigationItemSelectedListener extends e_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public q_2 k;
    public e_2 l;
    private final MenuBuilder mMenu;
    private final LinearLayout mRows;
    private String mShown = "";

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMenu = new MenuBuilder(context);
        // Only app:menu is read here, and Material's header layout, item colour and text
        // appearance attributes are ignored.
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, mMenu);
        ScrollView scroll = new ScrollView(context);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mRows);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        syncRows();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        l = listener;
    }

    public Menu getMenu() {
        return mMenu;
    }

    public void setCheckedItem(int id) {
        MenuItem item = mMenu.findItem(id);
        if (item != null) item.setChecked(true);
        syncRows();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Menu changes show up only here, in setCheckedItem and after a row click, whereas
        // Material refreshes the view on every menu change.
        syncRows();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Rebuilds the rows when a visible item's title, icon, visibility or check state has changed. */
    private void syncRows() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mMenu.size(); i++) {
            MenuItem it = mMenu.getItem(i);
            sb.append(it.getItemId()).append(it.isVisible()).append(it.isChecked()).append(it.getTitle())
                    .append(System.identityHashCode(it.getIcon())).append('\n');
        }
        String shown = sb.toString();
        if (shown.equals(mShown)) return;
        mShown = shown;
        mRows.removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        // Only top-level items become rows, so submenu items are not shown, unlike Material, which
        // lists them under a subheader.
        for (int i = 0; i < mMenu.size(); i++) {
            MenuItem item = mMenu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (48 * dp));
            row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
            row.setCompoundDrawablePadding((int) (32 * dp));
            if (item.getIcon() != null) {
                item.getIcon().setBounds(0, 0, (int) (24 * dp), (int) (24 * dp));
                row.setCompoundDrawablesRelative(item.getIcon(), null, null, null);
            }
            if (item.isChecked()) row.setBackgroundColor(Color.argb(0x1f, 0, 0, 0));
            row.setOnClickListener(v -> {
                if (l instanceof OnNavigationItemSelectedListener && ((OnNavigationItemSelectedListener) l).onNavigationItemSelected(item)) {
                    if (item.isCheckable()) item.setChecked(true);
                }
                syncRows();
            });
            mRows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
