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

/**
 * One POST request run in the background. The mode decides how the response is parsed and what
 * target, param and result hold.
 */
public final class ApiRequest extends BackgroundTask {
    // 0: rating request, 1: video details with related videos, otherwise a plain action request
    public final int mode;
    public Object param;
    public Serializable result;
    public final Object target;
    public final RequestBody body;

    /**
     * Used for mode 0 and plain actions. Target must be a VideoPresenter for mode 0 and an
     * ActionListener otherwise. Param and result start as "0" and "", so the callbacks still get
     * values when parsing fails.
     */
    public ApiRequest(Object target, MultipartBody body, int mode) {
        super(0);
        this.mode = mode;
        this.param = "0";
        this.result = "";
        this.target = target;
        this.body = body;
    }

    @Override // network.BackgroundTask
    public final Object doInBackground(Object obj) {
        String str;
        switch (this.mode) {
            case 0:
                Boolean success;
                try {
                    JSONArray jSONArray = new JSONObject(HttpUtils.postRequest(this.body)).getJSONArray("LANTEVIK_APP");
                    // With several entries in the array, only the last entry's values are kept.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        this.param = jSONObject.getString("total_rate");
                        this.result = jSONObject.getString("message");
                    }
                    // Any network or JSON exception yields FALSE. Param and result keep whatever
                    // was parsed before the failure.
                    success = Boolean.TRUE;
                } catch (Exception unused) {
                    success = Boolean.FALSE;
                }
                return success;
            case 1:
                try {
                    JSONObject jSONObject2 = new JSONObject(HttpUtils.postRequest(this.body)).getJSONObject("LANTEVIK_APP");
                    JSONArray jSONArray2 = jSONObject2.getJSONArray("video");
                    for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                        JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                        VideoDetails videoInfo = new VideoDetails(jSONObject3.getString("id"), jSONObject3.getString("video_title"), jSONObject3.getString("video_url"), jSONObject3.getString("video_description"), jSONObject3.getString("rate_avg"), jSONObject3.getString("total_rate"), jSONObject3.getString("total_views"), jSONObject3.getBoolean("is_favourite"));
                        // These values are discarded, but each lookup still throws on a missing
                        // key and fails the whole request.
                        jSONObject3.getString("cat_id");
                        jSONObject3.getString("video_type");
                        jSONObject3.getString("video_image").replace(" ", "%20");
                        jSONObject3.getString("video_date");
                        jSONObject3.getString("category_name");
                        jSONObject3.getString("total_share");
                        ((ArrayList) this.result).add(videoInfo);
                    }
                    // Related videos go into target, which the mode 1 constructor set to an
                    // ArrayList.
                    JSONArray jSONArray3 = jSONObject2.getJSONArray("related");
                    for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                        JSONObject jSONObject4 = jSONArray3.getJSONObject(i3);
                        VideoItem videoItem = new VideoItem(jSONObject4.getString("id"), jSONObject4.getString("cat_id"), jSONObject4.getString("video_title"), jSONObject4.getString("video_url"), jSONObject4.getString("category_name"), jSONObject4.getString("averageRating"), jSONObject4.getString("totalRate"), jSONObject4.getString("total_views"), jSONObject4.getBoolean("is_favourite"));
                        jSONObject4.getString("video_date");
                        ((ArrayList) this.target).add(videoItem);
                    }
                    // This "1" or "0" is the flag that onPostExecute compares against.
                    return "1";
                } catch (Exception unused) {
                    // Entries added before the failure stay in result and target.
                    return "0";
                }
            default:
                try {
                    JSONArray jSONArray4 = new JSONObject(HttpUtils.postRequest(this.body)).getJSONArray("LANTEVIK_APP");
                    for (int i4 = 0; i4 < jSONArray4.length(); i4++) {
                        JSONObject jSONObject5 = jSONArray4.getJSONObject(i4);
                        this.param = jSONObject5.getString("success");
                        this.result = jSONObject5.getString("MSG");
                    }
                    str = "1";
                } catch (Exception unused2) {
                    str = "0";
                }
                return str;
        }
    }

    @Override // network.BackgroundTask
    public final void onPostExecute(Object obj) {
        Object obj2 = this.target;
        switch (this.mode) {
            // parseInt on param throws if total_rate is not an integer string. Param defaults to
            // "0" for when nothing was parsed.
            case 0:
                ((VideoPresenter) obj2).onEnd(String.valueOf((Boolean) obj), "1", (String) this.result, Integer.parseInt((String) this.param));
                return;
            case 1:
                String str = (String) obj;
                ArrayList arrayList2 = (ArrayList) this.result;
                VideoPlayerCallback videoPlayerCallback = (VideoPlayerCallback) this.param;
                boolean success = str.equals("1");
                VideoPlayerActivity videoPlayerActivity = videoPlayerCallback.activity;
                if (success) {
                    // Only the first video is shown. An empty list is reported with the same
                    // message as a null first entry.
                    if (arrayList2.isEmpty()) {
                        videoPlayerActivity.errorMessage = videoPlayerActivity.getString(R.string.err_no_data_found);
                        videoPlayerActivity.updateState();
                    } else {
                        VideoDetails videoInfo = (VideoDetails) arrayList2.get(0);
                        videoPlayerActivity.video = videoInfo;
                        if (videoInfo != null) {
                            new CacheClearTask(videoPlayerActivity, 1).execute(null);
                            videoPlayerActivity.titleText.setText(videoInfo.title);
                            // rateAvg must be an integer string, because a value like "4.5" makes
                            // parseInt throw.
                            videoPlayerActivity.ratingBar.setRating((float) Integer.parseInt(videoInfo.rateAvg));
                            videoPlayerActivity.ratingText.setText(videoInfo.rateAvg);
                            // totalViews must also parse as an int before it is formatted.
                            videoPlayerActivity.viewsText.setText(videoPlayerActivity.getString(R.string.views_count, HttpUtils.formatViews(Integer.parseInt(videoInfo.totalViews))));
                            videoPlayerActivity.setFavouriteState(videoInfo.isFavourite);
                            videoPlayerActivity.bindDetails();
                            ImageView imageView = videoPlayerActivity.findViewById(R.id.iv_player_thumb);
                            // The thumbnail URL is built from the id that HttpUtils extracts from
                            // the video URL.
                            Picasso.get().load("https://img.youtube.com/vi/" + HttpUtils.extractVideoId(videoInfo.url) + "/maxresdefault.jpg").placeholder(R.drawable.ic_player_thumb_placeholder).into(imageView);
                            videoPlayerActivity.findViewById(R.id.iv_player_play).setOnClickListener(new VideoPlayerClickListener(videoPlayerActivity, 3));
                            videoPlayerActivity.updateState();
                        } else {
                            videoPlayerActivity.errorMessage = videoPlayerActivity.getString(R.string.err_no_data_found);
                            videoPlayerActivity.updateState();
                        }
                        // Related videos are handled only for a successful, non-empty response,
                        // and even when the first entry was null.
                        if (((ArrayList) obj2).isEmpty()) {
                            videoPlayerActivity.relatedRecycler.setVisibility(View.GONE);
                        } else {
                            videoPlayerActivity.relatedRecycler.setVisibility(View.VISIBLE);
                            // Clearing first makes this replace the previous related videos
                            // instead of appending to them.
                            if (!videoPlayerActivity.relatedList.isEmpty()) {
                                videoPlayerActivity.relatedList.clear();
                            }
                            videoPlayerActivity.relatedList.addAll((ArrayList) obj2);
                            videoPlayerActivity.relatedRecycler.setAdapter(new HomeVideoAdapter(videoPlayerActivity, videoPlayerActivity.relatedList, new ActivityHolder(videoPlayerActivity, 1)));
                        }
                    }
                } else {
                    // A failed request uses a different message than an empty result.
                    videoPlayerActivity.errorMessage = videoPlayerActivity.getString(R.string.err_something);
                    videoPlayerActivity.updateState();
                }
                return;
            // The flag and both strings go to the listener as given.
            default:
                ((ActionListener) obj2).onEnd((String) obj, (String) this.param, (String) this.result);
                return;
        }
    }

    @Override // network.BackgroundTask
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                ((VideoPresenter) this.target).onStart();
                return;
            // Shows the progress bar and hides the content before the request runs.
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
        this.result = new ArrayList();
        this.target = new ArrayList();
        this.param = videoPlayerCallback;
        this.body = multipartBody;
    }
}
