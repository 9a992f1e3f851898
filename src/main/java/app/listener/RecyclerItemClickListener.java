/*
 * Turns taps inside a RecyclerView into item clicks: a GestureDetector recognises a single tap,
 * and the row under the finger goes to the binding with its adapter position.
 */
package app.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import task.dispatch.AdapterBinding;

/** Reports a tap on a list cell with the cell's position. */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public final AdapterBinding binding;
    public final GestureDetector detector;

    public RecyclerItemClickListener(Context context, AdapterBinding binding) {
        this.binding = binding;
        // Because onSingleTapUp returns true, detector.onTouchEvent reports true only on the up
        // event that ends a tap.
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && detector.onTouchEvent(e)) binding.onItemClick(child, rv.getChildAdapterPosition(child));
        // Returning false never takes the gesture over, so scrolling and the rows' own clicks keep
        // working.
        return false;
    }
}
