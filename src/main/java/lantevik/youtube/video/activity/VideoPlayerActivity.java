/*
 * Shows one video's page. onCreate binds the views and click listeners, then loadVideo requests
 * the details for videoId, passing a VideoPlayerCallback as the receiver of the answer.
 * errorMessage is the shared signal: loadVideo clears it, and updateState shows either the content
 * or that message. Toolbar back, favourite and rate taps all go to VideoPlayerClickListener, told
 * apart by the indexes 0, 1 and 2.
 */
package lantevik.youtube.video.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.SessionManager;

import app.account.ApiRequest;
import app.callbacks.VideoPlayerCallback;
import app.callbacks.VideoPlayerClickListener;
import app.model.VideoDetails;
import app.model.VideoItem;

import java.util.ArrayList;

import lantevik.youtube.video.R;

import utils.ApiClient;

/**
 * One video: details from "video_details" (extra "post_id"), rating, views, favourite, play and the
 * related videos. ApiRequest mode 1 fills the views.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    public static int defaultMode = MODE_PRIVATE;
    /**
     * Both start empty rather than null, so an errorMessage that is never set reads as no error.
     */
    public String videoId = "", errorMessage = "";
    public VideoDetails video;
    public final ArrayList<VideoItem> relatedList = new ArrayList<>();
    public TextView titleText, ratingText, viewsText, descriptionText, errorText;
    public RatingBar ratingBar;
    public ImageView favouriteView;
    public View progressBar, contentLayout;
    public RecyclerView relatedRecycler;
    public ApiClient apiHelper;
    public SessionManager userPrefs;

    @Override
    public final int j() {
        return R.layout.activity_video_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        i(toolbar);
        if (g() != null) {
            g().R(true);
            g().S();
        }
        toolbar.setNavigationOnClickListener(new VideoPlayerClickListener(this, 0));

        apiHelper = new ApiClient(this);
        userPrefs = new SessionManager(this);
        // This is null when the extra is missing, and it goes into the request as it is.
        videoId = getIntent().getStringExtra("post_id");

        titleText = findViewById(R.id.tv_player_title);
        ratingBar = findViewById(R.id.rb_player);
        ratingText = findViewById(R.id.tv_player_rating);
        viewsText = findViewById(R.id.tv_player_views);
        descriptionText = findViewById(R.id.tv_player_desc);
        errorText = findViewById(R.id.tv_player_error);
        favouriteView = findViewById(R.id.iv_player_fav);
        progressBar = findViewById(R.id.pb_player);
        contentLayout = findViewById(R.id.ll_player_content);
        relatedRecycler = findViewById(R.id.rv_player_related);
        relatedRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        // With nested scrolling off, the list does not take part in a scrolling parent's nested
        // scroll.
        relatedRecycler.setNestedScrollingEnabled(false);

        favouriteView.setOnClickListener(new VideoPlayerClickListener(this, 1));
        findViewById(R.id.ll_player_rate).setOnClickListener(new VideoPlayerClickListener(this, 2));

        loadVideo();
    }

    /** Loads videoId; the related-row tap sets videoId and calls this again. */
    public final void loadVideo() {
        // Cleared before every load, so an error from an earlier video, for example before a
        // related-row tap, does not hide the new result.
        errorMessage = "";
        new ApiRequest(new VideoPlayerCallback(this, 0), apiHelper.getApiRequest("video_details", 0, videoId, "", "", "",
                userPrefs.getUserId(), "", "", "", "", "", "", "", null)).execute(null);
    }

    /** Hides the progress; shows the content, or errorMessage when one is set. */
    public final void updateState() {
        progressBar.setVisibility(View.GONE);
        // Both null and an empty string count as success.
        boolean failed = errorMessage != null && !errorMessage.isEmpty();
        contentLayout.setVisibility(failed ? View.GONE : View.VISIBLE);
        errorText.setVisibility(failed ? View.VISIBLE : View.GONE);
        // The text is set even when it is empty, which clears the message left by an earlier
        // failure.
        errorText.setText(errorMessage);
    }

    public final void bindDetails() {
        descriptionText.setText(video.description);
    }

    public final void setFavouriteState(boolean favourite) {
        // The filled icon shows a favourite and the outline shows the rest.
        favouriteView.setImageResource(favourite ? R.drawable.ic_fav_filled : R.drawable.ic_fav_outline);
    }

    /** After a rating: the stored average into the bar and its text. */
    public final void refreshRating() {
        // averageRating is text, for example "4.5", parsed for the bar and shown unchanged beside
        // it; it has to be numeric because parseFloat throws otherwise.
        ratingBar.setRating(Float.parseFloat(video.averageRating));
        ratingText.setText(video.averageRating);
    }
}
