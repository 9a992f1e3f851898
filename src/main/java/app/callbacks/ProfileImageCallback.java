/*
 * Picasso callback that hides the loader_1 view in ProfileActivity once an image request finishes.
 */
package app.callbacks;

import android.view.View;

import com.squareup.picasso.Callback;

import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.ProfileActivity;

public final class ProfileImageCallback implements Callback {

    public final ProfileActivity activity;

    public ProfileImageCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // The loader is hidden whether the image loads or fails.
        activity.findViewById(R.id.loader_1).setVisibility(View.GONE);
    }

    @Override
    public final void onError(Exception e) {
        // The exception is ignored, and only the loader's visibility changes.
        activity.findViewById(R.id.loader_1).setVisibility(View.GONE);
    }
}
