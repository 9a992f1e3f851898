package drawer;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/** The toolbar's drawer button (kind 14): opens the start drawer, or closes it when open. */
public class DrawerArrowListener implements View.OnClickListener {
    public final DrawerLayout drawer;

    public DrawerArrowListener(DrawerLayout drawer, int kind) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View v) {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }
}
