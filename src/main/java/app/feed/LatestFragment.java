/*
 * Shows the newest videos in a vertical list, reusing the categories layout. onCreateView adds a
 * scroll task and a LatestScrollListener that drives the FAB, points the FAB at a scroll-to-top
 * handler, then calls loadLatest. loadLatest sends a get_latest request with the current page and
 * the converted user id. It runs a CategoryLoadTask that reports back through a CallbackRouter
 * bound to this fragment. When offline, it shows the connection error through updateEmptyState.
 */
package app.feed;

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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.account.CategoryLoadTask;
import app.callbacks.CallbackRouter;
import app.callbacks.ActivityRefreshTask;
import app.home.VideoAdapter;
import app.listeners.ApiResponseListener;
import app.model.VideoItem;
import utils.ApiClient;

import lantevik.youtube.video.R;

import okhttp3.MultipartBody;

public class LatestFragment extends Fragment {
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public String message;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public ArrayList<VideoItem> items;
    public ApiClient loader;
    /**
     * page starts at 1 and is sent with each get_latest request.
     */
    public Boolean isOver = false, isScroll = false, isLoading = false;
    public int page = 1;
    public FloatingActionButton scrollFab;
    /**
     * Filled by LatestFragmentListener as native ads arrive, then handed to the adapter.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public AdLoader adLoader;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        // The listener handles item clicks, interstitial selection and native ads for this
        // fragment.
        loader = new ApiClient(getActivity(), new LatestFragmentListener(this));

        items = new ArrayList<>();
        emptyContainer = rootView.findViewById(R.id.empty_checkout);
        scrollFab = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.pb_loader);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not pass scroll deltas to a scrolling parent
        // such as a collapsing app bar.
        recyclerView.setNestedScrollingEnabled(false);
        // Both listeners see every scroll. The first gets this fragment, the layout manager and
        // the value 3, and the second drives the FAB.
        recyclerView.addOnScrollListener(new ActivityRefreshTask(this, (LinearLayoutManager) layoutManager, 3));
        recyclerView.addOnScrollListener(new LatestScrollListener(this, (LinearLayoutManager) layoutManager));

        scrollFab.setOnClickListener(new LatestClickListener(this, 0));

        loadLatest();
        return rootView;
    }

    public final void loadLatest() {
        if(loader.isNetworkAvailable()) {
            CallbackRouter callback = new CallbackRouter(this, 28);
            Context activity = getActivity();
            // The converter and the preferences both use the hosting activity as their context.
            CallbackAdapter converter = new CallbackAdapter(activity, 8);
            // The preference file name is the literal text APPLICATION_ID followed by
            // _app_settings, opened in private mode.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("APPLICATION_ID"+"_app_settings", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            // uid defaults to an empty string and goes through CallbackAdapter kind 8 before
            // sending. page selects the batch.
            MultipartBody requestBody = loader.getApiRequest("get_latest",page, "", "", "", "", converter.convert(sharedPreferences.getString("uid","")), "", "", "", "", "", "", "", null);
            new CategoryLoadTask((ApiResponseListener) callback, requestBody).execute(null);
        } else {
            message = getString(R.string.err_internet_not_connected);
            updateEmptyState();
        }
    }

    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            // The progress bar is made invisible in both branches, so it never shows once this
            // method runs.
            progressBar.setVisibility(View.INVISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();

            // requireContext throws IllegalStateException if the fragment is no longer attached.
            LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyLayout = inflater.inflate(R.layout.layout_empty_view, null);

            TextView title = emptyLayout.findViewById(R.id.title);
            title.setText(message);

            // Mode 1 makes this button call loadLatest again.
            emptyLayout.findViewById(R.id.try_again).setOnClickListener(new LatestClickListener(this, 1));

            emptyContainer.addView(emptyLayout);
        }
    }

}
