/*
 * Shows a category's video collections in a vertical list, or a message with a retry button when
 * there is nothing to show. onCreateView wires the views, gives an ApiClient a
 * SectionVideoCallbacks for item clicks and native ads, attaches PagingScrollListener and a
 * TopOrRetryClickListener on the FAB, then calls loadCollections. That method either starts a
 * CategoryLoadTask for the "home_collections" request or, when offline, sets message and calls
 * showContentOrEmpty. The helper classes each hold this fragment and read its public fields, so
 * onCreateView must have run before any of them fires.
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
import app.home.VideoAdapter;
import app.model.VideoItem;
import utils.ApiClient;

import lantevik.youtube.video.R;

import okhttp3.MultipartBody;

public class HomeCollectionsFragment extends Fragment {

    public ApiClient apiRequester;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public FrameLayout container ;
    public ProgressBar progressBar;
    /**
     * Overwritten in onCreateView from the "id" argument, so the "" default lasts only until the
     * view is created.
     */
    public String categoryId = "" ;

    public ArrayList<VideoItem> videos;
    public VideoAdapter adapter;
    /**
     * Text for the empty-state view; in this class it is set only when the network check in
     * loadCollections fails.
     */
    public String message;
    public AdLoader adLoader;
    /**
     * Final and never cleared here; SectionVideoCallbacks appends one entry to it for each loaded
     * native ad.
     */
    public final ArrayList<Object> ads = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycle_swipe, container, false);

        apiRequester = new ApiClient(getActivity(), new SectionVideoCallbacks(this));
        // getArguments() returns null when the fragment was created without a Bundle, and this
        // line then throws. A Bundle with no "id" key leaves categoryId null, and that null is
        // passed into the request body.
        categoryId = getArguments().getString("id");
        // Created before loadCollections runs, because its offline branch calls
        // showContentOrEmpty, which reads videos and the views looked up below.
        videos = new ArrayList<>();

        this.container = rootView.findViewById(R.id.container);
        fab = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.progressbar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, linearLayoutManager));
        // Action 0 makes the FAB scroll the list back to position 0; the empty-state retry button
        // is built with 1, which reloads instead.
        fab.setOnClickListener(new TopOrRetryClickListener(this,0));
        loadCollections();

        return rootView;
    }

    /**
     * Each call sends one request with page fixed at 0 and categoryId as the id argument; the
     * response goes to the kind-0 CallbackAdapter given to CategoryLoadTask rather than being
     * returned. getActivity() must be non-null here, so call this only while attached.
     */
    public final void loadCollections() {
        if (apiRequester.isNetworkAvailable()) {
            CallbackAdapter callback = new CallbackAdapter(this, 0);
            Context activity = getActivity();
            // This second adapter, built from the Context with kind 8, is used only for its
            // encrypt call below.
            CallbackAdapter crypto = new CallbackAdapter(activity, 8);
            // The stored uid is sent encrypted with the request
            SharedPreferences sharedPreferences = activity.getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            MultipartBody body = apiRequester.buildRequestBody("home_collections",
                            0, categoryId, "","","",crypto.encrypt(sharedPreferences.getString("uid", "")),
                            "", "", "", "" ,"","","",null);
            new CategoryLoadTask(callback, body).execute(null);
        } else {
            // Offline, nothing is sent; message is set first because showContentOrEmpty displays
            // it, and the empty view appears only if videos is still empty.
            message = getString(R.string.err_internet_not_conn);
            showContentOrEmpty();
        }
    }

    /**
     * Callers set message before calling; requireContext() throws if the fragment is no longer
     * attached.
     */
    public final void showContentOrEmpty() {
        if (videos.isEmpty()) {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            // Clearing first lets repeated calls, such as a retry that fails offline again,
            // replace the empty view instead of stacking copies.
            container.removeAllViews();
            LayoutInflater layoutInflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout_ attributes on its root are ignored and the
            // container's default params apply on addView.
            @SuppressLint("InflateParams") View emptyView = layoutInflater.inflate(R.layout.layout_empty_lottie, null);
            TextView textViewInfo = emptyView.findViewById(R.id.tv_info_lottie);
            textViewInfo.setText(message);
            View btnRetry = emptyView.findViewById(R.id.btn_retry_lottie);
            btnRetry.setOnClickListener(new TopOrRetryClickListener(this, 1));
            container.addView(emptyView);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }
    }

}
