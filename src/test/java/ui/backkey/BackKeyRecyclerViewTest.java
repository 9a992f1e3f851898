/*
 * Sends synthetic back-key events to BackKeyRecyclerView.onKeyPreIme and checks how they reach a
 * BackKeyTarget through BackTargetListener. With no listener, the key is left to default handling.
 * Setting a listener makes the list focusable with focus-before-descendants; a fresh down and its
 * up are then both consumed, and the up calls onBackPressed once. A repeated down is not consumed,
 * and an inactive target leaves the up unconsumed. Clearing the listener restores
 * focus-after-descendants and non-focusable.
 */
package ui.backkey;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backclick.BackTargetListener;
import overlay.BackKeyTarget;
import themes.ThemedContext;

@RunWith(RobolectricTestRunner.class)
public class BackKeyRecyclerViewTest {
    /**
     * Counts calls to onBackPressed; active can be switched off to test the inactive path.
     */
    static final class Target implements BackKeyTarget {
        final View view;
        boolean active = true;
        int backs;

        Target(View view) {
            this.view = view;
        }

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void onBackPressed() {
            backs++;
        }
    }

    static boolean press(BackKeyRecyclerView v, int action, int repeat) {
        // Only the action and the repeat count change between calls; the down time and event time
        // stay 0.
        return v.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, action, KeyEvent.KEYCODE_BACK, repeat));
    }

    @Test
    public void backKeyGoesToTheTargetWhileAListenerIsSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BackKeyRecyclerView list = new BackKeyRecyclerView(new ThemedContext(activity, 0), null, 0) {};
        activity.setContentView(list);
        Target target = new Target(list);

        assertFalse("no listener: default handling", press(list, KeyEvent.ACTION_DOWN, 0));

        list.setOnBackClickListener(new BackTargetListener(target));
        assertEquals(ViewGroup.FOCUS_BEFORE_DESCENDANTS, list.getDescendantFocusability());
        assertTrue(list.isFocusable());
        assertTrue(press(list, KeyEvent.ACTION_DOWN, 0));
        assertTrue(press(list, KeyEvent.ACTION_UP, 0));
        assertEquals(1, target.backs);

        assertFalse("a repeated down is not tracked", press(list, KeyEvent.ACTION_DOWN, 1));
        target.active = false;
        // A fresh down is sent first, so the target's inactivity is the only difference from the
        // consumed release above.
        press(list, KeyEvent.ACTION_DOWN, 0);
        assertFalse("an inactive target leaves the release to default handling", press(list, KeyEvent.ACTION_UP, 0));
        assertEquals(1, target.backs);

        list.setOnBackClickListener(null);
        assertEquals(ViewGroup.FOCUS_AFTER_DESCENDANTS, list.getDescendantFocusability());
        assertFalse(list.isFocusable());
    }
}
