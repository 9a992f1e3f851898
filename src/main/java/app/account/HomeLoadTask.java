/*
 * Loads either the home screen sections or a page of notifications with one multipart POST, then
 * puts the result into the owning screen; kind chooses which. onPreExecute shows a spinner.
 * doInBackground parses the LANTEVIK_APP payload into items and returns "1" or "0". onPostExecute
 * reads items back and rebuilds or refreshes the adapter and the empty state. For kind 0 the
 * payload is an object of named sections, and for kind 1 it is an array of notification entries.
 */
package app.account;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.CallbackRouter;

import app.callbacks.ActivityHolder;

import app.feed.HomeFragment;

import app.home.HomeSectionAdapter;
import app.home.NotificationAdapter;
import app.home.ProgressViewHolder;

import config.AppConfig;

import lantevik.youtube.video.R;

import app.model.BannerItem;
import app.model.HomeSection;
import app.model.NotificationItem;
import app.model.VideoItem;

import network.BackgroundTask;
import network.HttpUtils;

import java.util.ArrayList;

import lantevik.youtube.video.activity.NotificationActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.ApiClient;

public final class HomeLoadTask extends BackgroundTask {
    /**
     * A CallbackRouter whose target is a HomeFragment for kind 0 and a NotificationActivity for
     * kind 1.
     */
    public Object target;
    /**
     * Parsed HomeSection or NotificationItem objects, appended in the order the response lists
     * them.
     */
    public ArrayList items;
    public RequestBody requestBody;
    // 0: home sections, 1: notifications
    public final int kind;

    /**
     * Kind 0 leaves target, items and requestBody null, so the caller must assign all three before
     * the task runs; every phase dereferences them.
     */
    public HomeLoadTask() {
        super(0);
        this.kind = 0;
    }

    /**
     * Kind 1 starts with an empty list that doInBackground fills.
     */
    public HomeLoadTask(CallbackRouter callbackRouter, MultipartBody requestBody) {
        super(0);
        this.kind = 1;
        this.items = new ArrayList();
        this.target = callbackRouter;
        this.requestBody = requestBody;
    }

    @Override
    public final void onPreExecute() {
        switch (this.kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) ((CallbackRouter) this.target).target;
                // The home load always hides the content and shows the spinner, because every
                // success builds a new adapter.
                fragment.emptyContainer.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                NotificationActivity activity = (NotificationActivity) ((CallbackRouter) this.target).target;
                // Notifications show the spinner only before the first page; later pages keep the
                // list visible.
                if (activity.notifications.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.notificationList.setVisibility(View.GONE);
                    activity.emptyContainer.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public final Object doInBackground(Object subject) {
        switch (this.kind) {
            case 0:
                subject = (String) subject;
                try {
                    String response = HttpUtils.postRequest(this.requestBody);
                    JSONObject object = new JSONObject(response);

                    try {
                        JSONObject objectMain = object.getJSONObject("LANTEVIK_APP");

                        // The slider section is added whenever the key exists, even with zero
                        // banners, unlike the two video sections below, which need at least one
                        // entry.
                        if (objectMain.has("slider")) {
                            JSONArray jsonArray = objectMain.getJSONArray("slider");

                            HomeSection sectionItem = new HomeSection("", Boolean.FALSE, "Home Banners", "slider");
                            ArrayList<BannerItem> arrayList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                String bid = json.getString("bid");
                                String bannerTitle = json.getString("banner_title");
                                String bannerInfo = json.getString("banner_info");
                                // Spaces in the image path are escaped as %20, and an empty path
                                // is then stored as the literal text "null".
                                String bannerImage = json.getString("banner_image").replace(" ", "%20");

                                if (bannerImage.equals("")){
                                    bannerImage = "null";
                                }

                                BannerItem item = new BannerItem(bid, bannerTitle, bannerInfo, bannerImage);
                                arrayList.add(item);
                            }
                            sectionItem.banners = arrayList;
                            items.add(sectionItem);
                        }
                        if (objectMain.has("latest_video")) {
                            JSONArray jsonArray = objectMain.getJSONArray("latest_video");
                            if (jsonArray.length() > 0) {
                                HomeSection sectionItem = new HomeSection("", Boolean.FALSE, "latest videos", "latest");
                                ArrayList<VideoItem> arrayList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    String postId = json.getString("id");
                                    String catId = json.getString("cat_id");
                                    String videoTitle = json.getString("video_title");
                                    String videoUrl = json.getString("video_url");
                                    // The value is discarded; the read only requires the key. A
                                    // missing key stops all remaining sections and the result is
                                    // "0".
                                    json.getString("video_date");
                                    String categoryName = json.getString("category_name");
                                    String avg = json.getString("averageRating");
                                    String totalrate = json.getString("totalRate");
                                    String totalviews = json.getString("total_views");
                                    boolean is_favorite = json.getBoolean("is_favourite");

                                    VideoItem item = new VideoItem(postId, catId, videoTitle, videoUrl, categoryName, avg, totalrate, totalviews, is_favorite);
                                    arrayList.add(item);
                                }
                                sectionItem.videos = arrayList;
                                items.add(sectionItem);
                            }
                        }

                        if (objectMain.has("trending_video")) {
                            JSONArray jsonArray = objectMain.getJSONArray("trending_video");
                            if (jsonArray.length() > 0) {
                                // Trending is typed "video", the same type used by server-defined
                                // video sections, while latest is typed "latest".
                                HomeSection sectionItem = new HomeSection("", Boolean.FALSE, "Trending videos", "video");

                                ArrayList<VideoItem> arrayList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    String postId = json.getString("id");
                                    String catId = json.getString("cat_id");
                                    String videoTitle = json.getString("video_title");
                                    String videoUrl = json.getString("video_url");
                                    json.getString("video_date");
                                    String categoryName = json.getString("category_name");
                                    String avg = json.getString("averageRating");
                                    String totalrate = json.getString("totalRate");
                                    String totalviews = json.getString("total_views");
                                    boolean is_favorite = json.getBoolean("is_favourite");

                                    VideoItem item = new VideoItem(postId, catId, videoTitle, videoUrl, categoryName, avg, totalrate, totalviews, is_favorite);
                                    arrayList.add(item);
                                }
                                sectionItem.videos = arrayList;
                                items.add(sectionItem);
                            }
                        }

                        // Server-defined sections come after the fixed ones, in array order, and
                        // are flagged TRUE, while the built-in sections above use FALSE.
                        if (objectMain.has("home_sections")) {
                            JSONArray jsonArray = objectMain.getJSONArray("home_sections");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject json = jsonArray.getJSONObject(i);
                                String homeId = json.getString("home_id");
                                String homeTitle = json.getString("home_title");
                                String homeType = json.getString("home_type");

                                HomeSection sectionItem = new HomeSection(homeId, Boolean.TRUE, homeTitle, homeType);

                                // home_content is required for every section type, but only
                                // "video" sections parse it; other types are added with no videos.
                                JSONArray jsonArray1 = json.getJSONArray("home_content");
                                if (homeType.equals("video")) {

                                    ArrayList<VideoItem> arrayList1 = new ArrayList<>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {

                                        JSONObject json1 = jsonArray1.getJSONObject(j);
                                        String postId = json1.getString("id");
                                        String catId = json1.getString("cat_id");
                                        String videoTitle = json1.getString("video_title");
                                        String videoUrl = json1.getString("video_url");
                                        json1.getString("video_date");
                                        String categoryName = json1.getString("category_name");
                                        String avg = json1.getString("averageRating");
                                        String totalrate = json1.getString("totalRate");
                                        String totalviews = json1.getString("total_views");
                                        boolean is_favorite = json1.getBoolean("is_favourite");

                                        VideoItem item1 = new VideoItem(postId, catId, videoTitle, videoUrl, categoryName, avg, totalrate, totalviews, is_favorite);
                                        arrayList1.add(item1);
                                    }
                                    sectionItem.videos = arrayList1;
                                }
                                items.add(sectionItem);
                            }
                        }
                    } catch (Exception e) {
                        // error responses carry LANTEVIK_APP as an array holding success and MSG
                        JSONObject json = object.getJSONArray("LANTEVIK_APP").getJSONObject(0);
                        // Both values are read and the request is reported as failed. If this
                        // fallback also throws, the outer catch returns "0" as well.
                        json.getString("success");
                        json.getString("MSG");
                        return "0";
                    }

                } catch (Exception e) {
                    return "0";
                }
                // Sections parsed before a failure stay in items, but a result of "0" makes
                // onPostExecute ignore them.
                return "1";

            default:
                subject = (String) subject;
                try {
                    String json = HttpUtils.postRequest(this.requestBody);
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.getJSONArray("LANTEVIK_APP");

                    // Every entry must carry all four keys; one missing key turns the whole page
                    // into "0", and the entries added before it go unused.
                    for(int i = 0; i< jsonArray.length(); i++){

                        JSONObject c = jsonArray.getJSONObject(i);
                        String id = c.getString("id");
                        String notificationTitle = c.getString("notification_title");
                        String msg = c.getString("notification_msg");
                        String notificationON = c.getString("notification_on");

                        NotificationItem notifyItem = new NotificationItem(id,notificationTitle,msg,notificationON);
                        items.add(notifyItem);

                    }
                } catch (Exception e) {
                    return "0";
                }
                return "1";
        }
    }

    @Override
    public final void onPostExecute(Object subject) {
        switch (this.kind) {
            case 0:
                String strRes = (String) subject;
                ArrayList arrayList = this.items;
                HomeFragment fragment = (HomeFragment) ((CallbackRouter) this.target).target;

                if (fragment.getActivity() != null) {
                    if (strRes.equals("1")) {
                        if (!arrayList.isEmpty()) {

                            // Appends to whatever the fragment already holds, so a repeated load
                            // adds the sections again unless the fragment's list was cleared
                            // first.
                            fragment.items.addAll(arrayList);

                            if (Boolean.TRUE.equals(AppConfig.showHomeAds)) {
                                // The ads placeholder always goes last, with id "100".
                                fragment.items.add(new HomeSection("100", Boolean.FALSE, "ads", "ads"));
                            }

                            FragmentActivity activity = fragment.getActivity();
                            ArrayList<HomeSection> mItems = fragment.items;
                            // A new adapter is built on every success, starting at position 0 with
                            // bannerPending TRUE.
                            HomeSectionAdapter adapter = new HomeSectionAdapter();
                            adapter.layoutMode = 0;
                            adapter.bannerPending = Boolean.TRUE;
                            ActivityHolder holder = new ActivityHolder(adapter, 6);
                            adapter.context = activity;
                            adapter.sections = mItems;
                            // The ApiClient gets the activity and an ActivityHolder that wraps
                            // this adapter.
                            adapter.adHelper = new ApiClient(activity, holder);
                            fragment.recyclerView.setAdapter(adapter);

                            fragment.updateEmptyState();
                        } else {

                            // A successful response with no sections shows the no-data message
                            // rather than a server error.
                            fragment.message = fragment.getString(R.string.err_no_data_found);
                            fragment.updateEmptyState();
                        }
                    } else {

                        fragment.message = fragment.getString(R.string.err_server_not_connected);
                        fragment.updateEmptyState();
                    }

                    // Hidden after every outcome while the fragment is attached; a detached
                    // fragment is left untouched.
                    fragment.progressBar.setVisibility(View.GONE);
                }

                return;

            default:
                strRes = (String) subject;
                arrayList = this.items;
                NotificationActivity activity = (NotificationActivity) ((CallbackRouter) this.target).target;
                // A finishing activity receives no updates at all.
                if (!activity.isFinishing()) {
                    if (strRes.equals("1")) {

                        if (arrayList.isEmpty()) {

                            // An empty page sets isLoading TRUE, hides the shared footer bar and
                            // shows the no-more-notifications message.
                            activity.isLoading = Boolean.TRUE;

                            try {
                                // getClass() throws on a null adapter, so the footer is hidden
                                // only once an adapter exists; otherwise the failure is just
                                // logged.
                                activity.notificationAdapter.getClass();
                                ProgressViewHolder.footerBar.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                Log.e("NotificationActivity", "Failed to loader hideHeader", ex);
                            }

                            activity.emptyMessage = activity.getString(R.string.no_more_notifications);
                            activity.updateEmptyView();
                        } else {

                            // page advances only on a non-empty page, so an empty reply asks for
                            // the same page again next time.
                            activity.page = activity.page + 1;
                            activity.notifications.addAll(arrayList);

                            // While isLastPage is FALSE, a new adapter is built over the full
                            // list; otherwise the existing adapter is refreshed.
                            if (Boolean.FALSE.equals(activity.isLastPage)) {

                                activity.notificationAdapter = new NotificationAdapter(activity, activity.notifications);
                                activity.notificationList.setAdapter(activity.notificationAdapter);
                                activity.updateEmptyView();
                            } else {
                                activity.notificationAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {

                        // A network or parse failure sets a generic error as the empty-state text;
                        // notifications already shown stay in the list.
                        activity.emptyMessage = activity.getString(R.string.err_something);
                        activity.updateEmptyView();
                    }
                }

                return;
        }
    }
}
