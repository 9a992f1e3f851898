/*
 * Paged video list whose content depends on the "type" extra: search, featured, favourite or
 * latest. onCreate sets the title from the "name" extra, sets up a vertical RecyclerView with two
 * scroll listeners and starts the first load. It skips that load for favourites when the app
 * settings say no one is logged in. loadVideos picks an API action by list type, adds pageNumber,
 * categoryId where used and the decoded stored uid, and runs CategoryLoadTask with CallbackRouter
 * code 11. showEmptyState reveals the list when videos holds items, and otherwise inflates a
 * no-data view into the container. Paging flags, the page counter and both lists are public
 * fields, and the listeners are built with this activity.
 */
package lantevik.youtube.video.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.SessionManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callbacks.CallbackRouter;

import app.callbacks.ActivityRefreshTask;
import app.callbacks.VideoByAdListener;
import app.callbacks.VideoByClickListener;
import app.callbacks.VideoByScrollListener;

import app.dispatch.ClickHandler;

import app.feed.CallbackAdapter;

import app.home.VideoAdapter;

import app.account.CategoryLoadTask;

import app.listeners.ApiResponseListener;

import lantevik.youtube.video.R;

import utils.ApiClient;

import ui.ThemeHelper;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class VideoByActivity extends AppCompatActivity {

    /**
     * All three paging flags start false.
     */
    public Boolean isOver = false, isScroll = false, isLoading = false;
    /**
     * Paging starts at 1, and the current value is sent with every request.
     */
    public int pageNumber = 1;
    public VideoAdapter videoAdapter;
    public ProgressBar loadingBar;
    public RecyclerView videoList;
    public String  categoryId  = "", categoryName  = "",
                    emptyMessage, listType = "latest";
    /**
     * Raw list created in onCreate. showEmptyState checks it to decide whether anything has been
     * loaded.
     */
    public ArrayList videos;
    public final ArrayList adItems = new ArrayList<>();
    final public static int defaultMode = MODE_PRIVATE;
    public FloatingActionButton fab;
    public FrameLayout container;
    public ApiClient apiHelper;
    public SessionManager sessionManager;
    public AdLoader adLoader;

    @Override
    public final int j() {
        return R.layout.activity_videos_by;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyStatusBar(this);
        ThemeHelper.applyNavigationBar(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        i(toolbar);
        if (g() != null) {
            g().R(true);
            g().S();
        }
        toolbar.setNavigationOnClickListener(new VideoByClickListener(this,0));

        Intent intent = getIntent();
        categoryId = intent.getStringExtra("id");
        categoryName = intent.getStringExtra("name");
        listType = intent.getStringExtra("type");

        try {
            // A title failure is only logged, so setup continues.
            setTitle(categoryName);
        } catch (Exception e) {
            Log.e("VideoByActivity", "Error title: ", e);
        }

        // ApiClient receives a VideoByAdListener built on this activity as well as the context.
        apiHelper = new ApiClient(this, new VideoByAdListener(this));
        sessionManager = new SessionManager(this);
        videos = new ArrayList<>();

        container  = findViewById(R.id.fl_container);
        fab        = findViewById(R.id.fb_lock_ad_video);
        loadingBar = findViewById(R.id.progressBarVideoByCat);
        videoList   = findViewById(R.id.vid_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        videoList.setLayoutManager(layoutManager);
        videoList.setItemAnimator(new DefaultItemAnimator());
        videoList.setNestedScrollingEnabled(false);
        // Both scroll listeners share the same layout manager. ActivityRefreshTask gets code 1.
        videoList.addOnScrollListener(new ActivityRefreshTask(this, layoutManager,1));
        videoList.addOnScrollListener(new VideoByScrollListener(this, layoutManager));

        fab.setOnClickListener(new VideoByClickListener(this,1));

        // Search and any non-favourite type load at once. Favourites load only when "islogged" is
        // stored as true; otherwise the not-logged-in message is shown and no request is made.
        if(listType.equals(getString(R.string.search_videos))){
            loadVideos();
        } else if(listType.equals(getString(R.string.favourite))){
            new CallbackAdapter(this, 8);
            SharedPreferences appSettings = getSharedPreferences("APPLICATION_ID_app_settings", MODE_PRIVATE);
            appSettings.edit();
            if(appSettings.getBoolean("islogged", false)){
                loadVideos();
            }else{
                emptyMessage = getString(R.string.error_no_login_user);
                showEmptyState();
            }
        } else {
            loadVideos();
        }
    }

    public void loadVideos() {
        // When offline no request is made. The no-internet message goes to showEmptyState, which
        // still keeps an already filled list visible.
        if (!apiHelper.isNetworkAvailable()) {
            emptyMessage = getString(R.string.err_internet_not_connected);
            showEmptyState();
            return;
        }

        // The user id is read from the app settings and decoded for each request
        MultipartBody body;
        // Actions by type: search sends "cat_video" with categoryId as the fourth argument,
        // featured sends "banner_video" with categoryId as the third, favourite sends
        // "get_favourite", and anything else sends "get_latest". All of them pass the current
        // pageNumber and no file. Each branch reads "uid" and decodes it with a new
        // CallbackAdapter(this, 8).
        if (listType.equals(getString(R.string.search_videos))) {
            CallbackAdapter decoder = new CallbackAdapter(this, 8);
            SharedPreferences appSettings = getSharedPreferences("APPLICATION_ID_app_settings", MODE_PRIVATE);
            appSettings.edit();
            body = apiHelper.getApiRequest("cat_video", pageNumber, "", categoryId, "", "", decoder.decode(appSettings.getString("uid", "")), "", "", "", "", "", "", "", null);
        } else if (listType.equals(getString(R.string.feature_videos))) {
            CallbackAdapter decoder = new CallbackAdapter(this, 8);
            SharedPreferences appSettings = getSharedPreferences("APPLICATION_ID_app_settings", MODE_PRIVATE);
            appSettings.edit();
            body = apiHelper.getApiRequest("banner_video", pageNumber, categoryId, "", "", "", decoder.decode(appSettings.getString("uid", "")), "", "", "", "", "", "", "", null);
        } else if (listType.equals(getString(R.string.favourite))) {
            CallbackAdapter decoder = new CallbackAdapter(this, 8);
            SharedPreferences appSettings = getSharedPreferences("APPLICATION_ID_app_settings", MODE_PRIVATE);
            appSettings.edit();
            body = apiHelper.getApiRequest("get_favourite", pageNumber, "", "", "", "", decoder.decode(appSettings.getString("uid", "")), "", "", "", "", "", "", "", null);
        } else {
            CallbackAdapter decoder = new CallbackAdapter(this, 8);
            SharedPreferences appSettings = getSharedPreferences("APPLICATION_ID_app_settings", MODE_PRIVATE);
            appSettings.edit();
            body = apiHelper.getApiRequest("get_latest", pageNumber, "", "", "", "", decoder.decode(appSettings.getString("uid", "")), "", "", "", "", "", "", "", null);
        }

        // CallbackRouter with code 11 is cast to ApiResponseListener and given to the task
        // together with the body.
        new CategoryLoadTask((ApiResponseListener) new CallbackRouter(this, 11), body).execute(null);
    }

    public void showEmptyState() {
        // If items are already loaded, the list stays visible and the container is hidden, so a
        // later failure does not replace loaded results with the empty view.
        if (!videos.isEmpty()) {
            videoList.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.INVISIBLE);
            container.setVisibility(View.GONE);
            return;
        }
        videoList.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.INVISIBLE);
        // Clearing first keeps at most one no-data view in the container across repeated calls.
        container.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent ignores the layout attributes on the root, so the
        // container's default parameters apply on addView.
        @SuppressLint("InflateParams") View noDataLayout = inflater.inflate(R.layout.layout_no_data, null);

        TextView emptyStateTitle = noDataLayout.findViewById(R.id.tv_no_data_title);
        // emptyMessage starts null, and setText(null) leaves the title blank, so callers set the
        // message before calling.
        emptyStateTitle.setText(emptyMessage);

        // Only for favourites when sessionManager.isLoggedIn() is false: adds a sub-title and the error
        // icon.
        if (listType.equals(getString(R.string.favourite)) && !sessionManager.isLoggedIn()){
            TextView subTitle = noDataLayout.findViewById(R.id.tv_no_data_sub_title);
            subTitle.setText(getString(R.string.error_no_login_user));
            ImageView emptyStateIcon = noDataLayout.findViewById(R.id.iv_no_data);
            emptyStateIcon.setImageResource(R.drawable.ic_error);
        }

        View signInButton = noDataLayout.findViewById(R.id.bt_sign_in_empty);
        // The sign-in button is wired on every empty view, not only the not-logged-in one. It gets
        // ClickHandler code 2 and the inflated layout.
        signInButton.setOnClickListener(new ClickHandler(2, this, noDataLayout));

        container.addView(noDataLayout);
    }
}
