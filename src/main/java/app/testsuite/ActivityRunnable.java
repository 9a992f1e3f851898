/*
 * Wraps a call on a TestSuiteActivity as a Runnable, so it can be handed off and run later. The
 * index picks which static method receives the activity.
 */
package app.testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class ActivityRunnable implements Runnable {

    public final int index;

    public final TestSuiteActivity activity;

    public ActivityRunnable(TestSuiteActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                TestSuiteActivity.c(this.activity);
                return;
            // Any index other than 0 goes to this branch.
            default:
                TestSuiteActivity.d(this.activity);
                return;
        }
    }
}
