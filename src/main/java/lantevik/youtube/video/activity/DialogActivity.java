/*
 * Shows one of four full-width alert dialogs chosen by the "from" intent extra, "upgrade",
 * "maintenance", "developer" or "vpn", and goes to MainActivity when the extra is missing or has
 * any other value. Each variant fills the same alert_dialog layout with its own title, message,
 * label and badge, and gives its buttons listeners with distinct integer codes. The dialog lives
 * in the static UiHelpers.dialog, so creating one replaces any earlier dialog, and onDestroy
 * clears the slot only when the dialog belongs to this activity.
 */
package lantevik.youtube.video.activity;

import app.util.DialogClickListener;
import app.util.ResultClickListener;
import app.util.UiHelpers;

import task.dispatch.ResultCallbackHandler;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.theme.ColorUtils;

import java.util.Objects;

import lantevik.youtube.video.R;

public class DialogActivity extends AppCompatActivity {

    @Override
    public final int j() {
        return R.layout.activity_dialog;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity, and finish keeps
     * this screen off the back stack.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(DialogActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /** This screen's dialog goes with it, before its window does, and the static slot lets the screen go. */
    @Override
    public final void onDestroy() {
        // Dialog(this) wraps the activity in a theme wrapper, so the base context is compared to
        // leave a dialog owned by another screen alone.
        if (UiHelpers.dialog != null && ((ContextWrapper) UiHelpers.dialog.getContext()).getBaseContext() == this) {
            UiHelpers.dialog.dismiss();
            UiHelpers.dialog = null;
        }
        // The dialog is dismissed before the activity's own teardown runs.
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.ll_dialog).setBackgroundColor(ColorUtils.colorBg(this));

        String from = getIntent().getStringExtra("from");
        // A missing extra is handled like an unknown value.
        if (from == null) {
            openMainActivity();
        }else if (from.equals("upgrade")){

            // Only the upgrade variant routes buttons through this handler, with code 27.
            ResultCallbackHandler resultCallbackHandler = new ResultCallbackHandler(this, 27);
            // UiHelpers.dialog is one shared static slot, and each variant dismisses and replaces
            // whatever it held.
            if (UiHelpers.dialog != null) {
                UiHelpers.dialog.dismiss();
            }
            UiHelpers.dialog = new Dialog(this);
            // requestWindowFeature must come before setContentView, or Android throws an
            // AndroidRuntimeException.
            UiHelpers.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            UiHelpers.dialog.setContentView(R.layout.alert_dialog);
            ((ImageView) UiHelpers.dialog.findViewById(R.id.d_icon)).setImageResource(R.drawable.ic_dialog_notice);
            ((TextView) UiHelpers.dialog.findViewById(R.id.t_title)).setText(R.string.upgrade_title);
            ((TextView) UiHelpers.dialog.findViewById(R.id.t_body)).setText(R.string.upgrade_msg);
            // Label and badge are set visible explicitly for each variant, which then sets its own
            // text and image.
            TextView tvLabel = UiHelpers.dialog.findViewById(R.id.t_label);
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(R.string.upgrade_title);
            ImageView ivBadge = UiHelpers.dialog.findViewById(R.id.d_badge);
            ivBadge.setVisibility(View.VISIBLE);
            ivBadge.setImageResource(R.drawable.ic_badge_upgrade);
            // Cancel and confirm use ResultClickListener codes 2 and 3 on the shared handler.
            UiHelpers.dialog.findViewById(R.id.t_cancel).setOnClickListener(new ResultClickListener(resultCallbackHandler, 2));
            TextView tvPrimary = UiHelpers.dialog.findViewById(R.id.t_confirm);
            tvPrimary.setText(R.string.dialog_close);
            tvPrimary.setOnClickListener(new ResultClickListener(resultCallbackHandler, 3));
            // Only this variant keeps the third button, relabelled for later and given
            // DialogClickListener code 5; the others hide it.
            TextView tvSecondary = UiHelpers.dialog.findViewById(R.id.t_go_settings);
            tvSecondary.setText(R.string.upgrade_later);
            tvSecondary.setOnClickListener(new DialogClickListener(this, 5));
            Window window = UiHelpers.dialog.getWindow();
            // Fails at once with a NullPointerException if the dialog has no window, before its
            // attributes are used.
            Objects.requireNonNull(window);
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            UiHelpers.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Width is forced to match the screen after show(); the null check guards the second
            // getWindow call.
            UiHelpers.dialog.show();
            Window dialogWindow = UiHelpers.dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }else if (from.equals("maintenance")){
            if (UiHelpers.dialog != null) {
                UiHelpers.dialog.dismiss();
            }
            UiHelpers.dialog = new Dialog(this);
            UiHelpers.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            UiHelpers.dialog.setContentView(R.layout.alert_dialog);
            ((ImageView) UiHelpers.dialog.findViewById(R.id.d_icon)).setImageResource(R.drawable.ic_dialog_notice);
            ((TextView) UiHelpers.dialog.findViewById(R.id.t_title)).setText(R.string.maintenance_title);
            ((TextView) UiHelpers.dialog.findViewById(R.id.t_body)).setText(R.string.maintenance_msg);
            TextView tvLabel = UiHelpers.dialog.findViewById(R.id.t_label);
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(R.string.maintenance_label);
            ImageView ivBadge = UiHelpers.dialog.findViewById(R.id.d_badge);
            ivBadge.setVisibility(View.VISIBLE);
            ivBadge.setImageResource(R.drawable.ic_badge_maintenance);
            // Maintenance buttons use DialogClickListener codes 0 and 1.
            UiHelpers.dialog.findViewById(R.id.t_cancel).setOnClickListener(new DialogClickListener(this, 0));
            TextView tvPrimary = UiHelpers.dialog.findViewById(R.id.t_confirm);
            tvPrimary.setText(R.string.dialog_close);
            tvPrimary.setOnClickListener(new DialogClickListener(this, 1));
            // Hiding the third button and its separator leaves a two-button dialog.
            UiHelpers.dialog.findViewById(R.id.t_go_settings).setVisibility(View.GONE);
            UiHelpers.dialog.findViewById(R.id.card_separator).setVisibility(View.GONE);
            Window window = UiHelpers.dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            UiHelpers.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            UiHelpers.dialog.show();
            Window dialogWindow = UiHelpers.dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }else if (from.equals("developer")){
            if (UiHelpers.dialog != null) {
                UiHelpers.dialog.dismiss();
            }
            UiHelpers.dialog = new Dialog(this);
            UiHelpers.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            UiHelpers.dialog.setContentView(R.layout.alert_dialog);
            ((ImageView) UiHelpers.dialog.findViewById(R.id.d_icon)).setImageResource(R.drawable.ic_dialog_notice);
            ((TextView) UiHelpers.dialog.findViewById(R.id.t_title)).setText(R.string.developer_title);
            ((TextView) UiHelpers.dialog.findViewById(R.id.t_body)).setText(R.string.developer_msg);
            TextView tvLabel = UiHelpers.dialog.findViewById(R.id.t_label);
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(R.string.developer_title);
            ImageView ivBadge = UiHelpers.dialog.findViewById(R.id.d_badge);
            ivBadge.setVisibility(View.VISIBLE);
            ivBadge.setImageResource(R.drawable.ic_badge_developer);
            // Developer buttons use codes 3 and 4, and the primary button gets its own action
            // text.
            UiHelpers.dialog.findViewById(R.id.t_cancel).setOnClickListener(new DialogClickListener(this, 3));
            TextView tvPrimary = UiHelpers.dialog.findViewById(R.id.t_confirm);
            tvPrimary.setText(R.string.developer_action);
            tvPrimary.setOnClickListener(new DialogClickListener(this, 4));
            UiHelpers.dialog.findViewById(R.id.t_go_settings).setVisibility(View.GONE);
            UiHelpers.dialog.findViewById(R.id.card_separator).setVisibility(View.GONE);
            Window window = UiHelpers.dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            UiHelpers.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            UiHelpers.dialog.show();
            Window dialogWindow = UiHelpers.dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }else if (from.equals("vpn")){
            if (UiHelpers.dialog != null) {
                UiHelpers.dialog.dismiss();
            }
            UiHelpers.dialog = new Dialog(this);
            UiHelpers.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            UiHelpers.dialog.setContentView(R.layout.alert_dialog);
            ((ImageView) UiHelpers.dialog.findViewById(R.id.d_icon)).setImageResource(R.drawable.ic_dialog_notice);
            ((TextView) UiHelpers.dialog.findViewById(R.id.t_title)).setText(R.string.vpn_title);
            ((TextView) UiHelpers.dialog.findViewById(R.id.t_body)).setText(R.string.vpn_msg);
            TextView tvLabel = UiHelpers.dialog.findViewById(R.id.t_label);
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(R.string.vpn_title);
            ImageView ivBadge = UiHelpers.dialog.findViewById(R.id.d_badge);
            ivBadge.setVisibility(View.VISIBLE);
            ivBadge.setImageResource(R.drawable.ic_badge_vpn);
            // VPN buttons use codes 6 and 7.
            UiHelpers.dialog.findViewById(R.id.t_cancel).setOnClickListener(new DialogClickListener(this, 6));
            TextView tvPrimary = UiHelpers.dialog.findViewById(R.id.t_confirm);
            tvPrimary.setText(R.string.dialog_close);
            tvPrimary.setOnClickListener(new DialogClickListener(this, 7));
            UiHelpers.dialog.findViewById(R.id.t_go_settings).setVisibility(View.GONE);
            UiHelpers.dialog.findViewById(R.id.card_separator).setVisibility(View.GONE);
            Window window = UiHelpers.dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            UiHelpers.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            UiHelpers.dialog.show();
            Window dialogWindow = UiHelpers.dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }else {
            // Any unrecognised "from" value falls back to MainActivity.
            openMainActivity();
        }
    }
}
