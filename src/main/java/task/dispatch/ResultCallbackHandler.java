/*
 * One class serves several callbacks, and each casts target to a different type. cYes expects a
 * CallbackRouter whose target is an Activity, handleAction an Activity, onResult a
 * ProfileEditActivity, and handleCommit a View. Only cYes checks kind. A handler must therefore be
 * built with the target the called method expects, or the cast throws ClassCastException.
 */
package task.dispatch;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;

import androidx.activity.result.ActivityResult;

import app.callbacks.CallbackRouter;
import app.util.ConfirmCallback;
import app.util.UiHelpers;
import input.content.CallbackHolder;
import lantevik.youtube.video.activity.ProfileEditActivity;
import result.ResultCallback;

/** Screen callbacks by kind. Kind 28: the forgot-password dialog's OK closes the screen. */
public class ResultCallbackHandler implements ConfirmCallback, ResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallbackHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void cYes() {
        if (kind == 28) ((Activity) ((CallbackRouter) target).target).finish();
    }

    /** Kind 27, DialogActivity's upgrade dialog: 2 closes the screen, 3 opens the app's store page. */
    public void handleAction(int code) {
        // Any code other than 3, not only 2, finishes the activity.
        Activity activity = (Activity) target;
        if (code == 3) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        } else {
            activity.finish();
        }
    }

    /** Kind 29, the profile photo picker: uploads the picked image. */
    @Override
    public void onResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // A cancelled pick, or a result without data, returns early and leaves the profile
        // untouched.
        if (activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null) return;
        ProfileEditActivity activity = (ProfileEditActivity) target;
        String path = UiHelpers.getFilePath(activity, activityResult.getData().getData());
        // A URI that yields no file path is dropped, so updateProfile runs only after imagePath
        // holds a non-null path.
        if (path == null) return;
        activity.imagePath = path;
        activity.updateProfile();
    }

    /** Rich content from the keyboard (InputConnectionCompat's listener): target is the View that receives it. */
    public boolean handleCommit(CallbackHolder holder, int flags, Bundle opts) {
        if (holder == null) return false;
        input.content.ContentInfo info = (input.content.ContentInfo) holder.target;
        // When the read-grant flag is set, the permission is requested before the URI is used; if
        // that request throws, the commit is reported as not handled.
        if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                info.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        // Rewrapping the content as a platform ContentInfo with an input-method source sends
        // keyboard content through the view's receive-content path.
        ContentInfo payload = new ContentInfo.Builder(clip, ContentInfo.SOURCE_INPUT_METHOD).setLinkUri(info.getLinkUri()).setExtras(opts).build();
        // performReceiveContent returns the part the view did not consume, so null means
        // everything was taken.
        return ((View) target).performReceiveContent(payload) == null;
    }
}
