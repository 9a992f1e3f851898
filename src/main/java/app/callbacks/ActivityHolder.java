/*
 * Each callback casts the stored object to the type it expects without checking kind. A holder
 * built for one screen must therefore receive only that screen's callback.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import java.io.File;

import app.home.HomeSectionAdapter;
import app.listeners.ItemClickCallback;
import app.model.HomeSection;
import app.util.UiHelpers;
import lantevik.youtube.video.activity.SignUpActivity;
import lantevik.youtube.video.activity.VideoPlayerActivity;
import result.ResultCallback;

/**
 * Holds a screen for a callback, by kind: 0 sign-up's photo pick result, 1 the player (its related
 * list), 6 a home row's adapter (a video tap, after the ad gate, opens the player).
 */
public class ActivityHolder implements ResultCallback, ItemClickCallback {
    public final Object activity;
    public final int kind;

    public ActivityHolder(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // Cancelled picks and results without data are ignored, and the previous image stays.
        if (activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null) return;
        SignUpActivity signUpActivity = (SignUpActivity) activity;
        String path = UiHelpers.INSTANCE.getFilePath(signUpActivity, activityResult.getData().getData());
        // A URI that cannot be resolved to a file path is dropped without changing the screen.
        if (path == null) return;
        signUpActivity.imagePath = path;
        signUpActivity.profileImageView.setImageURI(Uri.fromFile(new File(path)));
    }

    @Override
    public void onItemClick(int position, String type) {
        HomeSectionAdapter adapter = (HomeSectionAdapter) activity;
        // The row comes from the adapter's clickedPosition, which must be set before this call.
        // position indexes that row's video list.
        HomeSection section = (HomeSection) adapter.sections.get(adapter.clickedPosition);
        Intent intent = new Intent(adapter.context, VideoPlayerActivity.class);
        // The player receives the video's id under the extra post_id.
        intent.putExtra("post_id", section.videos.get(position).id);
        adapter.context.startActivity(intent);
    }
}
