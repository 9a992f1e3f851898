// Stand-in for androidx.fragment.app.FragmentManager: queued transactions on the main looper, views put into
// their containers, a reversible back stack.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity mHost;
    /** the fragment store */
    public final FragmentStore c = new FragmentStore();
    final ArrayList<BackStackRecord> mBackStack = new ArrayList<>();
    private final ArrayList<Runnable> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mScheduled, mExecuting;

    public FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    /** getBackStackEntryCount() */
    public int C() {
        return mBackStack.size();
    }

    /** popBackStack(), asynchronous */
    public void M() {
        enqueue(() -> {
            if (!mBackStack.isEmpty()) mBackStack.remove(mBackStack.size() - 1).reverse();
        });
    }

    /**
     * No state check here; androidx throws for a commit after state is saved unless state loss is
     * allowed.
     */
    void enqueue(Runnable action) {
        mPending.add(action);
        if (!mScheduled && !mExecuting) {
            mScheduled = true;
            mHandler.post(this::execPendingActions);
        }
    }

    public boolean executePendingTransactions() {
        // Returns false when re-entered; androidx throws an IllegalStateException instead.
        if (mExecuting) return false;
        boolean did = false;
        mExecuting = true;
        try {
            while (!mPending.isEmpty()) {
                mPending.remove(0).run();
                did = true;
            }
        } finally {
            mExecuting = false;
        }
        return did;
    }

    private void execPendingActions() {
        mScheduled = false;
        executePendingTransactions();
    }

    void addFragment(Fragment f) {
        if (c.added.contains(f)) return;
        c.added.add(f);
        f.mFragmentManager = this;
        f.mActivity = mHost;
        f.mHidden = false;
        ViewGroup container = f.mContainerId != 0 ? (ViewGroup) mHost.findViewById(f.mContainerId) : null;
        if (f.mContainerId != 0 && container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId) + " for fragment " + f);
        }
        View view = f.onCreateView(LayoutInflater.from(mHost), container, null);
        f.mView = view;
        if (view != null && container != null) container.addView(view);
    }

    void removeFragment(Fragment f) {
        if (!c.added.remove(f)) return;
        if (f.mView != null && f.mView.getParent() instanceof ViewGroup) ((ViewGroup) f.mView.getParent()).removeView(f.mView);
        f.mView = null;
        f.mActivity = null;
    }

    void setHidden(Fragment f, boolean hidden) {
        f.mHidden = hidden;
        if (f.mView != null) f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
