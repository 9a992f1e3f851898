// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (R8 name): sets the toolbar's navigation icon; a
// navigation click toggles the start drawer while the indicator is enabled (e), else goes to h.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class d_2 implements DrawerLayout.DrawerListener {
    public b_2 a;
    public DrawerLayout b;
    public Drawable c;
    public Drawable d;
    public boolean e = true;
    public int f;
    public int g;
    public View.OnClickListener h;
    public float position;

    public d_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new ToolbarDelegate(toolbar);
        b = drawerLayout;
        d = a.w();
        toolbar.setNavigationOnClickListener(v -> {
            if (e) {
                // Lock modes are not checked here; androidx skips opening or closing a locked
                // drawer.
                if (b.isDrawerOpen(GravityCompat.START)) b.closeDrawer(GravityCompat.START);
                else b.openDrawer(GravityCompat.START);
            } else if (h != null) {
                h.onClick(v);
            }
        });
    }

    /** setActionBarUpIndicator */
    public void d(Drawable upDrawable, int contentDescRes) {
        a.u(upDrawable, contentDescRes);
    }

    /** setPosition */
    public void e(float p) {
        // The value is only stored; androidx clamps the slide offset to 0..1 and moves the arrow
        // drawable's progress.
        position = p;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        e(slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
        if (e) a.x(g);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
        if (e) a.x(f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    static final class ToolbarDelegate implements b_2 {
        final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        @Override
        public Context e() {
            return toolbar.getContext();
        }

        @Override
        public boolean k() {
            return true;
        }

        @Override
        public void u(Drawable drawable, int contentDescription) {
            toolbar.setNavigationIcon(drawable);
            x(contentDescription);
        }

        @Override
        public Drawable w() {
            // Reads the theme's up indicator, where androidx returns the toolbar's navigation icon
            // as it was when the delegate was created.
            return new ActionBar(toolbar).upIndicator();
        }

        @Override
        public void x(int contentDescription) {
            toolbar.getNavigationButton().setContentDescription(contentDescription == 0 ? null : toolbar.getContext().getString(contentDescription));
        }
    }
}
