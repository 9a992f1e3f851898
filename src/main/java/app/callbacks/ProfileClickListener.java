/*
 * Serves the profile screen's buttons with one listener per index. The indexes close the screen,
 * open the edit and notification screens, open two web pages, show a delete-account prompt, or log
 * out for any index above 5. The prompt connects its three buttons to DialogButtonClickListener
 * with codes 0 to 2. All three share one ProfileLoginCallback, which is made for that click.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import app.util.DialogButtonClickListener;
import app.util.UiHelpers;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.NotificationActivity;
import lantevik.youtube.video.activity.ProfileActivity;
import lantevik.youtube.video.activity.ProfileEditActivity;
import lantevik.youtube.video.activity.WebActivity;

public final class ProfileClickListener implements View.OnClickListener {

    public final int index;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (index) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.startActivity(new Intent(activity, ProfileEditActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, NotificationActivity.class));
                break;
            case 3:
                // Both web pages open in WebActivity with the extras web_url and page_title. The
                // title comes from string resources, so it follows the device language.
                Intent intentPrivacy = new Intent(activity, WebActivity.class);
                intentPrivacy.putExtra("web_url", "https://demo.example/youtube-video/data.php?privacy_policy");
                intentPrivacy.putExtra("page_title", activity.getResources().getString(R.string.privacy_policy));
                // The page is launched through I.h_2 with null options instead of through
                // activity.startActivity.
                I.h_2.startActivity(activity, intentPrivacy, null);
                break;
            case 4:
                Intent intentTerms = new Intent(activity, WebActivity.class);
                intentTerms.putExtra("web_url", "https://demo.example/youtube-video/data.php?terms");
                intentTerms.putExtra("page_title", activity.getResources().getString(R.string.terms_conditions));
                I.h_2.startActivity(activity, intentTerms, null);
                break;
            case 5:
                // A new callback is made on each click, so nothing carries over from an earlier
                // prompt.
                ProfileLoginCallback profileLoginCallback = new ProfileLoginCallback(activity);
                // Builds the shared confirmation dialog; its buttons report to the callback
                if (UiHelpers.dialog != null) {
                    // The static field is shared, so the newest dialog takes the place of any
                    // earlier one held there.
                    UiHelpers.dialog = null;
                }
                UiHelpers.dialog = new Dialog(activity);
                UiHelpers.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                UiHelpers.dialog.setContentView(R.layout.alert_dialog);
                ((ImageView) UiHelpers.dialog.findViewById(R.id.d_icon)).setImageResource(R.drawable.ic_delete_account);
                ((TextView) UiHelpers.dialog.findViewById(R.id.t_title)).setText(R.string.delete_account_title);
                ((TextView) UiHelpers.dialog.findViewById(R.id.t_body)).setText(R.string.delete_account_msg);
                UiHelpers.dialog.findViewById(R.id.t_cancel).setOnClickListener(new DialogButtonClickListener(profileLoginCallback, 0));
                UiHelpers.dialog.findViewById(R.id.t_confirm).setOnClickListener(new DialogButtonClickListener(profileLoginCallback, 1));
                UiHelpers.dialog.findViewById(R.id.t_go_settings).setOnClickListener(new DialogButtonClickListener(profileLoginCallback, 2));
                Window dialogWindow = UiHelpers.dialog.getWindow();
                // Throws NullPointerException at once if the dialog has no window, before the
                // background is set.
                Objects.requireNonNull(dialogWindow);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                UiHelpers.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                UiHelpers.dialog.show();
                // setLayout is called after show, on the window read again. The null check guards
                // this second getWindow call separately from the requireNonNull above.
                Window shownWindow = UiHelpers.dialog.getWindow();
                if (shownWindow != null) {
                    // Full width, with height fitting the content.
                    shownWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            default:
                // Index 6 and above log out directly through the activity's network helper,
                // without a prompt.
                activity.networkHelper.logout();
                break;
        }
    }
}
