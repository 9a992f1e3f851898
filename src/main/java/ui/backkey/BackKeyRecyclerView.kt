/*
 * Turns a back key release into a back press on a target while a back-click listener is set. The
 * back helper is refreshed on visibility changes, on gaining window focus and when the listener
 * changes.
 */
package ui.backkey

import overlay.BackKeyTarget
import backclick.BackTargetListener
import helpers.BackKeyHelper
import themes.ThemedContext

import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

import androidx.recyclerview.widget.RecyclerView

abstract class BackKeyRecyclerView(context: ThemedContext, attrs: AttributeSet?, defStyleAttr: Int) :
	RecyclerView(context, attrs, defStyleAttr) {
	val backHelper = BackKeyHelper(this)

	final override fun onVisibilityChanged(changedView: View, visibility: Int) {
		backHelper.refresh()
	}

	final override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
		super.onWindowFocusChanged(hasWindowFocus)
		if (hasWindowFocus) backHelper.refresh()
	}

	final override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
		val helper = backHelper
		if (helper.listener as OnBackClickListener? != null && keyCode == KeyEvent.KEYCODE_BACK) {
			val view = helper.view as View
			// Track the back key press so the matching release can be handled
			if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
				view.keyDispatcherState?.startTracking(event, helper)
				// Returning true consumes the first down press so it is not passed on; repeats of
				// a held key do not start tracking.
				return true
			}
			if (event.action == KeyEvent.ACTION_UP) {
				view.keyDispatcherState?.handleUpEvent(event)
				// Only a release whose down press was tracked and not canceled counts as a back
				// press.
				if (event.isTracking && !event.isCanceled) {
					val listener = helper.listener as OnBackClickListener
					val target = (listener as BackTargetListener).target as BackKeyTarget
					// When the target is inactive, the release falls through to super.onKeyPreIme.
					if (target.isActive) {
						val targetView = target.view
						// Accessibility focus and a click event go to the target's view before
						// onBackPressed, so accessibility services see it focused and clicked
						// first.
						targetView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
						targetView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
						target.onBackPressed()
						return true
					}
				}
			}
		}
		return super.onKeyPreIme(keyCode, event)
	}

	open fun setOnBackClickListener(listener: OnBackClickListener?) {
		// With a listener set, the RecyclerView takes focus before its children; otherwise
		// children get focus first.
		descendantFocusability = if (listener != null)
			FOCUS_BEFORE_DESCENDANTS else FOCUS_AFTER_DESCENDANTS
		backHelper.listener = listener
		backHelper.refresh()
	}
}
