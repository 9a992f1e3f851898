// Stand-in for androidx.fragment.app.FragmentActivity: one FragmentManager per activity; fragments detach on destroy.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private FragmentManager mFragments;

    public FragmentManager getSupportFragmentManager() {
        if (mFragments == null) mFragments = new FragmentManager(this);
        return mFragments;
    }

    @Override
    protected void onDestroy() {
        // Only detaches; androidx also sends the fragments their destroy callbacks.
        if (mFragments != null) for (Fragment f : mFragments.c.added) f.mActivity = null;
        super.onDestroy();
    }
}
