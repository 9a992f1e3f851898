/*
 * Handles clicks on MainActivity's five bottom tabs. Each listener keeps the tab index it was
 * built with and checks the matching bottomTab view. It opens that section only when the tab is
 * inactive, and then calls selectBottomTab with the same index.
 */
package app.callbacks;

import android.view.View;

import lantevik.youtube.video.activity.MainActivity;

public final class MainTabClickListener implements View.OnClickListener {

    /**
     * Pairs each tab with its section: 0 with bottomTab1 and section 0, on through 4 with
     * bottomTab5 and section 4.
     */
    public final int index;
    public final MainActivity activity;

    public MainTabClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A tab's section is opened only if that tab is not already active, but selectBottomTab
        // runs on every click. Index 4 and any unknown index go to the fifth tab.
        switch (index){
            case 0:
                if (!activity.bottomTab1.isActive()) {
                    activity.openTabSection(0);
                }
                // Runs after any openTabSection call, so the section is opened before the tab is
                // marked selected.
                activity.selectBottomTab(0);
                break;
            case 1:
                if (!activity.bottomTab2.isActive()) {
                    activity.openTabSection(1);
                }
                activity.selectBottomTab(1);
                break;
            case 2:
                if (!activity.bottomTab3.isActive()) {
                    activity.openTabSection(2);
                }
                activity.selectBottomTab(2);
                break;
            case 3:
                if (!activity.bottomTab4.isActive()) {
                    activity.openTabSection(3);
                }
                activity.selectBottomTab(3);
                break;
            // Example: index 9 checks bottomTab5 and opens section 4.
            default:
                if (!activity.bottomTab5.isActive()) {
                    activity.openTabSection(4);
                }
                activity.selectBottomTab(4);
                break;
        }
    }
}
