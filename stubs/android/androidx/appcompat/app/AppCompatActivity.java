// Stand-in for androidx.appcompat.app.AppCompatActivity: the support action bar over a Toolbar
// (R8 aliases: i = setSupportActionBar, g = getSupportActionBar).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        mActionBar = toolbar == null ? null : new ActionBar(toolbar);
        if (toolbar != null) toolbar.setTitle(getTitle());
    }

    public final void i(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Null until a toolbar is set; androidx can instead build one from the window decor.
        return mActionBar;
    }

    public final ActionBar g() {
        return mActionBar;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mActionBar != null) mActionBar.W(title);
    }
}
