// Stand-in for androidx.fragment.app.BackStackRecord: add/replace/hide ops, run later by the FragmentManager, reversible.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord extends FragmentTransaction {
    static final int OP_ADD = 1, OP_REPLACE = 2, OP_HIDE = 4;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    String mName;
    boolean mCommitted;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    /** hide(fragment) */
    public FragmentTransaction h(Fragment fragment) {
        mOps.add(new Op(OP_HIDE, fragment));
        return this;
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd): 1 = add, 2 = replace */
    public void d(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // No check here; androidx throws when the fragment already has a different tag or
        // container id.
        fragment.mTag = tag;
        fragment.mContainerId = containerViewId;
        mOps.add(new Op(opcmd, fragment));
    }

    /** addToBackStack(name) */
    public FragmentTransaction c(String name) {
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    /** commitInternal(allowStateLoss) */
    public int f(boolean allowStateLoss) {
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
        mManager.enqueue(this::run);
        // Ignores allowStateLoss and always returns -1, where androidx returns the back-stack
        // index for a record added to the back stack.
        return -1;
    }

    void run() {
        for (Op op : mOps) {
            switch (op.cmd) {
                case OP_REPLACE:
                    for (Fragment old : new ArrayList<>(mManager.c.added)) {
                        if (old != op.fragment && old.mContainerId == op.fragment.mContainerId) {
                            op.removed.add(old);
                            mManager.removeFragment(old);
                        }
                    }
                    mManager.addFragment(op.fragment);
                    break;
                case OP_ADD:
                    mManager.addFragment(op.fragment);
                    break;
                case OP_HIDE:
                    mManager.setHidden(op.fragment, true);
                    break;
            }
        }
        if (mAddToBackStack) mManager.mBackStack.add(this);
    }

    void reverse() {
        for (int i = mOps.size() - 1; i >= 0; i--) {
            Op op = mOps.get(i);
            if (op.cmd == OP_HIDE) {
                mManager.setHidden(op.fragment, false);
            } else {
                mManager.removeFragment(op.fragment);
                for (Fragment old : op.removed) mManager.addFragment(old);
            }
        }
    }
}
