package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

/** A dialog at the bottom of the screen (the row options sheets). */
public class BottomSheetDialog extends Dialog {
    public BottomSheetDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
