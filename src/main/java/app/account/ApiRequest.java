/*
 * Runs one POST request in the background and routes the parsed reply to a listener or to the
 * video player screen, with the `mode` field choosing the behaviour. `onPreExecute` signals the
 * start. `doInBackground` sends `body` through `HttpUtils.postRequest` and parses the JSON under
 * "LANTEVIK_APP" into the shared fields `param`, `result` and `target`. `onPostExecute` then reads
 * those same fields to report the outcome. The meaning of these three fields changes with the
 * mode. Mode 1 depends on the second constructor, which supplies the two lists and the callback
 * that both phases cast to.
 */
package app.account;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import app.callbacks.CacheClearTask;
import app.callbacks.ActivityHolder;
import app.callbacks.VideoPlayerClickListener;
import app.callbacks.VideoPlayerCallback;

import java.io.Serializable;
import java.util.ArrayList;

import app.home.HomeVideoAdapter;

import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.VideoPlayerActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listeners.ActionListener;
import app.listeners.VideoPresenter;
import app.model.VideoDetails;
import app.model.VideoItem;
import network.BackgroundTask;
import network.HttpUtils;

public final class ApiRequest extends BackgroundTask {
    // 0: rating request, 1: video details with related videos, otherwise a plain action request
    public final int mode;
    /**
     * In mode 0 this holds the last "total_rate" string, and in the default mode the last
     * "success" string. In mode 1 it holds the VideoPlayerCallback.
     */
    public Object param;
    /**
     * A message string in modes 0 and default. In mode 1 it is the ArrayList of VideoDetails.
     */
    public Serializable result;
    /**
     * The VideoPresenter or ActionListener that is notified. In mode 1 it is the ArrayList of
     * related VideoItems.
     */
    public final Object target;
    public final RequestBody body;

    public ApiRequest(Object target, MultipartBody body, int mode) {
        super(0);
        this.mode = mode;
        // Starting at "0" means an empty reply array still gives mode 0 a parseable rating:
        // Integer.parseInt("0") is 0.
        this.param = "0";
        this.result = "";
        this.target = target;
        this.body = body;
    }

    /**
     * Each branch catches every exception, so a network or JSON failure becomes a flag value
     * rather than a crash.
     */
    @Override // network.BackgroundTask
    public final Object doInBackground(Object input) {
        String flag;
        switch (this.mode) {
            case 0:
                Boolean success;
                try {
                    // Every entry overwrites `param` and `result`, so only the last entry counts.
                    // An empty array still returns TRUE, with `param` left as "0" and `result` as
                    // "".
                    JSONArray entries = new JSONObject(HttpUtils.postRequest(this.body)).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.getJSONObject(i);
                        this.param = entry.getString("total_rate");
                        this.result = entry.getString("message");
                    }
                    success = Boolean.TRUE;
                } catch (Exception unused) {
                    // Fields may already hold values from entries parsed before the failure.
                    success = Boolean.FALSE;
                }
                return success;
            case 1:
                try {
                    // Here "LANTEVIK_APP" must be an object holding a "video" array and a
                    // "related" array, not an array itself.
                    JSONObject data = new JSONObject(HttpUtils.postRequest(this.body)).getJSONObject("LANTEVIK_APP");
                    JSONArray videos = data.getJSONArray("video");
                    for (int i = 0; i < videos.length(); i++) {
                        JSONObject video = videos.getJSONObject(i);
                        VideoDetails videoInfo = new VideoDetails(video.getString("id"), video.getString("video_title"), video.getString("video_url"), video.getString("video_description"), video.getString("rate_avg"), video.getString("total_rate"), video.getString("total_views"), video.getBoolean("is_favourite"));
                        // These values are discarded, but getString throws on a missing key, so
                        // each key must still be present or the whole request returns "0".
                        video.getString("cat_id");
                        video.getString("video_type");
                        video.getString("video_image").replace(" ", "%20");
                        video.getString("video_date");
                        video.getString("category_name");
                        video.getString("total_share");
                        ((ArrayList) this.result).add(videoInfo);
                    }
                    JSONArray relatedVideos = data.getJSONArray("related");
                    for (int i = 0; i < relatedVideos.length(); i++) {
                        JSONObject related = relatedVideos.getJSONObject(i);
                        VideoItem videoItem = new VideoItem(related.getString("id"), related.getString("cat_id"), related.getString("video_title"), related.getString("video_url"), related.getString("category_name"), related.getString("averageRating"), related.getString("totalRate"), related.getString("total_views"), related.getBoolean("is_favourite"));
                        related.getString("video_date");
                        ((ArrayList) this.target).add(videoItem);
                    }
                    // The strings "1" and "0" are the flags that onPostExecute compares against.
                    return "1";
                } catch (Exception unused) {
                    // Items added before the failure stay in the lists, but onPostExecute shows
                    // the generic error and ignores them.
                    return "0";
                }
            default:
                try {
                    JSONArray entries = new JSONObject(HttpUtils.postRequest(this.body)).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.getJSONObject(i);
                        // Same last-entry-wins rule as mode 0, reading "success" and "MSG"
                        // instead.
                        this.param = entry.getString("success");
                        this.result = entry.getString("MSG");
                    }
                    flag = "1";
                } catch (Exception unused) {
                    flag = "0";
                }
                return flag;
        }
    }

    @Override // network.BackgroundTask
    public final void onPostExecute(Object outcome) {
        switch (this.mode) {
            // The Boolean outcome is sent as "true" or "false". total_rate must be a whole number,
            // because a value like "4.5" makes Integer.parseInt throw here.
            case 0:
                ((VideoPresenter) target).onEnd(String.valueOf((Boolean) outcome), "1", (String) this.result, Integer.parseInt((String) this.param));
                return;
            case 1:
                String flag = (String) outcome;
                ArrayList details = (ArrayList) this.result;
                VideoPlayerCallback videoPlayerCallback = (VideoPlayerCallback) this.param;
                // Only the exact string "1" counts as success.
                boolean success = flag.equals("1");
                VideoPlayerActivity videoPlayerActivity = videoPlayerCallback.activity;
                if (success) {
                    // The lists only grow in doInBackground, so an empty list means the reply had
                    // no "video" entries.
                    if (details.isEmpty()) {
                        videoPlayerActivity.errorMessage = videoPlayerActivity.getString(R.string.err_no_data_found);
                        videoPlayerActivity.updateState();
                    } else {
                        // Only the first VideoDetails is shown, even if the reply carried several.
                        VideoDetails videoInfo = (VideoDetails) details.get(0);
                        videoPlayerActivity.video = videoInfo;
                        if (videoInfo != null) {
                            new CacheClearTask(videoPlayerActivity, 1).execute(null);
                            videoPlayerActivity.titleText.setText(videoInfo.title);
                            // rateAvg is parsed as an int, so a decimal average would throw before
                            // the views and favourite state are set.
                            videoPlayerActivity.ratingBar.setRating((float) Integer.parseInt(videoInfo.rateAvg));
                            videoPlayerActivity.ratingText.setText(videoInfo.rateAvg);
                            videoPlayerActivity.viewsText.setText(videoPlayerActivity.getString(R.string.views_count, HttpUtils.formatViews(Integer.parseInt(videoInfo.totalViews))));
                            videoPlayerActivity.setFavouriteState(videoInfo.isFavourite);
                            videoPlayerActivity.bindDetails();
                            ImageView imageView = videoPlayerActivity.findViewById(R.id.iv_player_thumb);
                            Picasso.get().load("https://img.youtube.com/vi/" + HttpUtils.extractVideoId(videoInfo.url) + "/maxresdefault.jpg").placeholder(R.drawable.ic_player_thumb_placeholder).into(imageView);
                            videoPlayerActivity.findViewById(R.id.iv_player_play).setOnClickListener(new VideoPlayerClickListener(videoPlayerActivity, 3));
                            videoPlayerActivity.updateState();
                        } else {
                            videoPlayerActivity.errorMessage = videoPlayerActivity.getString(R.string.err_no_data_found);
                            videoPlayerActivity.updateState();
                        }
                        // Related videos are handled only for a successful, non-empty response,
                        // and even when the first entry was null.
                        if (((ArrayList) target).isEmpty()) {
                            videoPlayerActivity.relatedRecycler.setVisibility(View.GONE);
                        } else {
                            videoPlayerActivity.relatedRecycler.setVisibility(View.VISIBLE);
                            // Clearing first replaces the related items rather than appending to
                            // those from an earlier request.
                            if (!videoPlayerActivity.relatedList.isEmpty()) {
                                videoPlayerActivity.relatedList.clear();
                            }
                            videoPlayerActivity.relatedList.addAll((ArrayList) target);
                            // A new adapter is set on every successful load, wrapping the
                            // refreshed `relatedList`.
                            videoPlayerActivity.relatedRecycler.setAdapter(new HomeVideoAdapter(videoPlayerActivity, videoPlayerActivity.relatedList, new ActivityHolder(videoPlayerActivity, 1)));
                        }
                    }
                } else {
                    // This covers both network and parsing failures, since doInBackground returns
                    // "0" for any exception.
                    videoPlayerActivity.errorMessage = videoPlayerActivity.getString(R.string.err_something);
                    videoPlayerActivity.updateState();
                }
                return;
            default:
                ((ActionListener) target).onEnd((String) outcome, (String) this.param, (String) this.result);
                return;
        }
    }

    /**
     * Mode 1 shows the progress bar and hides the content before the request runs.
     */
    @Override // network.BackgroundTask
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                ((VideoPresenter) this.target).onStart();
                return;
            case 1:
                VideoPlayerActivity videoPlayerActivity = ((VideoPlayerCallback) this.param).activity;
                videoPlayerActivity.progressBar.setVisibility(View.VISIBLE);
                videoPlayerActivity.contentLayout.setVisibility(View.GONE);
                return;
            default:
                ((ActionListener) this.target).onStart();
                return;
        }
    }

    /**
     * Mode 1 only. Result collects VideoDetails, target collects related VideoItems, and param holds
     * the callback whose activity is updated.
     */
    public ApiRequest(VideoPlayerCallback videoPlayerCallback, MultipartBody multipartBody) {
        super(0);
        this.mode = 1;
        // Both lists start empty so that doInBackground can append to them directly.
        this.result = new ArrayList();
        this.target = new ArrayList();
        this.param = videoPlayerCallback;
        this.body = multipartBody;
    }
}
