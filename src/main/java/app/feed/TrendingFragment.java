/*
 * Requests a paged "get_trending" video list and shows it in a vertical list, or a message with a
 * retry button when nothing can be shown. onCreateView wires the views, gives an ApiClient a
 * TrendingCallbacks for clicks and native ads, and registers an ActivityRefreshTask of kind 5 and
 * a TrendingScrollListener. It then sets a TrendingClickListener on the FAB and calls loadTrending
 * with no precondition. loadTrending sends the current page through a CategoryLoadTask with a
 * kind-1 CallbackAdapter; when offline it sets message and calls showContentOrEmpty.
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

import app.account.CategoryLoadTask;
import app.callbacks.ActivityRefreshTask;
import app.home.VideoAdapter;
import app.model.VideoItem;
import utils.ApiClient;

import lantevik.youtube.video.R;

import okhttp3.MultipartBody;

public class TrendingFragment extends Fragment {

    public ApiClient apiRequester;
    public RecyclerView recyclerView;
    public ArrayList<VideoItem> videos;
    public VideoAdapter adapter;
    public ProgressBar progressBar;
    public FloatingActionButton fab;
    public FrameLayout container;

    /**
     * Flags start false; page starts at 1 and is sent unchanged by loadTrending, so the first
     * request asks for page 1.
     */
    public Boolean isOver = false;
    public Boolean isScroll = false;
    public Boolean isLoading = false;

    public int page = 1;
    public final ArrayList<Object> ads = new ArrayList<>();
    public AdLoader adLoader;
    public String message;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycle_swipe, container, false);

        // requireActivity() throws if the fragment is not attached, whereas loadTrending uses
        // getActivity() and would instead fail at getSharedPreferences.
        apiRequester = new ApiClient(requireActivity(), new TrendingCallbacks(this));
        // videos and the views must exist before loadTrending runs, because its offline branch
        // calls showContentOrEmpty.
        videos = new ArrayList<>();
        this.container = rootView.findViewById(R.id.container);
        fab = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.progressbar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // The load-more listener (kind 5: trending) is registered before the FAB listener, so
        // both run on every scroll.
        recyclerView.addOnScrollListener(new ActivityRefreshTask(this, linearLayoutManager, 5));
        recyclerView.addOnScrollListener(new TrendingScrollListener(this, linearLayoutManager));
        fab.setOnClickListener(new TrendingClickListener(this,0));
        loadTrending();

        return rootView;
    }

    /**
     * Unlike the other feeds, the id argument is "" and the request carries only page and the uid
     * value; each call re-sends whatever page currently holds.
     */
    public final void loadTrending() {
        if (apiRequester.isNetworkAvailable()) {
            CallbackAdapter callback = new CallbackAdapter(this, 1);
            Context activity = getActivity();
            // Used only for its encrypt call below.
            CallbackAdapter crypto = new CallbackAdapter(activity, 8);
            // The stored uid is sent encrypted with the request
            SharedPreferences sharedPreferences = activity.getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            MultipartBody body = apiRequester.buildRequestBody("get_trending",
                            page, "", "","","",crypto.encrypt(sharedPreferences.getString("uid", "")),
                            "", "", "", "" ,"","","",null);
            new CategoryLoadTask(callback, body).execute(null);
        } else {
            // Offline, no request is made; message must be set before showContentOrEmpty reads it,
            // and the empty view shows only while videos is empty.
            message = getString(R.string.err_internet_not_conn);
            showContentOrEmpty();
        }
    }

    public final void showContentOrEmpty() {
        if (videos.isEmpty()) {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls, like a retry that fails again, from stacking
            // empty views.
            container.removeAllViews();
            LayoutInflater layoutInflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View emptyView = layoutInflater.inflate(R.layout.layout_empty_lottie, null);
            TextView textViewInfo = emptyView.findViewById(R.id.tv_info_lottie);
            textViewInfo.setText(message);
            View btnRetry = emptyView.findViewById(R.id.btn_retry_lottie);
            // Action 1 makes the retry button call loadTrending again.
            btnRetry.setOnClickListener(new TrendingClickListener(this, 1));
            container.addView(emptyView);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }
    }

}
