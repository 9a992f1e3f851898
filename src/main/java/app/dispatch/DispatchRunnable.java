package app.dispatch;

import android.view.View;

import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.VideoByActivity;

/** Delayed screen steps by kind. So far kind 14: the empty list's sign-in button, after its spinner, opens sign-in. */
public class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target, arg;

    public DispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 14) {
            View itemView = (View) arg;
            itemView.findViewById(R.id.pb_sign_in_empty).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_sign_in_empty).setVisibility(View.VISIBLE);
            ((VideoByActivity) target).apiHelper.openLogin();
        }
    }
}
