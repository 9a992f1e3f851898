/*
 * Requests a paged "get_recent" video list for the user id held by SessionStore and shows it in a
 * vertical list, or a message with a retry button. onCreateView wires the views, an ApiClient with
 * a RecentFragmentListener, two scroll listeners and a FAB click listener. It then either calls
 * loadRecent or, with no usable user id, goes straight to the empty state. loadRecent sends the
 * current page and user id through a CategoryLoadTask whose listener is a kind-29 CallbackRouter;
 * when offline it sets message and calls showContentOrEmpty. Each listener object is given this
 * fragment, so it can reach the public fields.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.callbacks.CallbackRouter;
import app.callbacks.ActivityRefreshTask;
import app.account.CategoryLoadTask;
import app.home.VideoAdapter;
import app.model.VideoItem;
import app.listeners.ApiResponseListener;
import utils.ApiClient;
import app.utils.SessionStore;

import lantevik.youtube.video.R;

import okhttp3.MultipartBody;

public class RecentVideosFragment extends Fragment {

    public ApiClient apiRequester;
    public RecyclerView recyclerView;
    public ArrayList<VideoItem> videos;
    public VideoAdapter adapter;
    public ProgressBar progressBar;
    public FloatingActionButton fab;
    public FrameLayout container;

    /**
     * All three flags start false; page starts at 1 and is the value loadRecent sends, so the
     * first request asks for page 1.
     */
    public Boolean isOver = false;
    public Boolean isScroll = false;
    public Boolean isLoading = false;

    public int page = 1;
    public final ArrayList<Object> ads = new ArrayList<>();
    public AdLoader adLoader;
    /**
     * userId starts as "", so if SessionStore throws before the assignment, it stays empty.
     */
    public String message, userId = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycle_swipe, container, false);

        apiRequester = new ApiClient(getActivity(), new RecentFragmentListener(this));
        videos = new ArrayList<>();
        this.container = rootView.findViewById(R.id.container);
        fab = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.progressbar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // The load-more listener (kind 4: recent) is registered before the FAB listener, so
        // both run on every scroll.
        recyclerView.addOnScrollListener(new ActivityRefreshTask(this, linearLayoutManager, 4));
        recyclerView.addOnScrollListener(new RecentScrollListener(this, linearLayoutManager));
        // RecentClickListener is given 0 here and 1 for the retry button built in
        // showContentOrEmpty.
        fab.setOnClickListener(new RecentClickListener(this,0));

        // An empty id skips the request. A null id throws at isEmpty() and, like any SessionStore
        // exception, reaches the catch, so all three cases show the same empty-list message
        // without touching the network.
        try {
            userId = new SessionStore(getActivity()).getUserId();
            if (!userId.isEmpty()) {
                loadRecent();
            } else {
                message = getString(R.string.err_empty_recent_list);
                showContentOrEmpty();
            }
        }catch (Exception e){
            message = getString(R.string.err_empty_recent_list);
            showContentOrEmpty();
        }

        return rootView;
    }

    /**
     * Sends the current page rather than a fixed 0, with userId as the id argument; getActivity()
     * must be non-null here, so call this only while attached.
     */
    public final void loadRecent() {
        if (apiRequester.isNetworkAvailable()) {
            // Unlike the other two feeds, the listener here is a kind-29 CallbackRouter, cast to
            // ApiResponseListener for CategoryLoadTask.
            CallbackRouter callback = new CallbackRouter(this, 29);
            Context activity = getActivity();
            CallbackAdapter crypto = new CallbackAdapter(activity, 8);
            // The stored uid is sent encrypted with the request
            SharedPreferences sharedPreferences = activity.getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            // Same argument layout as the other feed requests, with page and userId in the second
            // and third slots and the uid value in the seventh.
            MultipartBody body = apiRequester.buildRequestBody("get_recent",
                            page, userId, "","","",crypto.encrypt(sharedPreferences.getString("uid", "")),
                            "", "", "", "" ,"","","",null);
            new CategoryLoadTask((ApiResponseListener) callback, body).execute(null);
        } else {
            // Offline, nothing is sent; the empty view appears only while videos is still empty.
            message = getString(R.string.err_internet_not_conn);
            showContentOrEmpty();
        }
    }

    public final void showContentOrEmpty() {
        if (videos.isEmpty()) {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            // Clearing first lets repeated calls, such as a retry that fails again, replace the
            // empty view instead of stacking copies.
            container.removeAllViews();
            LayoutInflater layoutInflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout_ attributes on its root are ignored and the
            // container's default params apply on addView.
            @SuppressLint("InflateParams") View emptyView = layoutInflater.inflate(R.layout.layout_empty_lottie, null);
            TextView textViewInfo = emptyView.findViewById(R.id.tv_info_lottie);
            textViewInfo.setText(message);
            View btnRetry = emptyView.findViewById(R.id.btn_retry_lottie);
            btnRetry.setOnClickListener(new RecentClickListener(this, 1));
            container.addView(emptyView);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }
    }

}
