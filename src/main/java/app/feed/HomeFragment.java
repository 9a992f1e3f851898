/*
 * Builds the home screen from a vertical list, an empty-state container and a banner ad.
 * onCreateView starts loadHome before placing the banner. loadHome runs a get_home request through
 * a HomeLoadTask whose result returns through a CallbackRouter bound to this fragment. When
 * offline, it stores the error text and calls updateEmptyState, whose retry button calls loadHome
 * again.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import app.account.HomeLoadTask;
import app.callbacks.CallbackRouter;
import utils.ApiClient;
import app.utils.SessionStore;

import lantevik.youtube.video.R;

public class HomeFragment extends Fragment {
    public ApiClient loader;
    public String message;
    /**
     * Raw list; updateEmptyState only checks whether it is empty.
     */
    public ArrayList items;
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;
    public ProgressBar progressBar;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Unlike the other feed screens, this client is built without a callback listener.
        loader = new ApiClient(getActivity());

        items = new ArrayList<>();
        new SessionStore(getActivity());

        progressBar = rootView.findViewById(R.id.pb_loader);
        emptyContainer = rootView.findViewById(R.id.empty_checkout);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadHome();

        LinearLayout adContainer = rootView.findViewById(R.id.ll_adView);
        loader.showBannerAd(adContainer, "");

        return rootView;
    }

    public final void loadHome() {
        if(loader.isNetworkAvailable()) {
            CallbackRouter callback = new CallbackRouter(this, 27);
            // Home always asks for page 0 with every string field empty.
            MultipartBody requestBody = loader.getApiRequest("get_home", 0, "", "", "", "", "", "", "", "", "", "", "", "", null);
            HomeLoadTask task = new HomeLoadTask();
            // The task gets its own fresh list rather than the fragment's items, and all three
            // fields are set before execute starts it.
            task.items = new ArrayList<>();
            task.target = callback;
            task.requestBody = requestBody;
            task.execute(null);
        } else {
            message = getString(R.string.err_internet_not_connected);
            // When offline, no task runs and the empty view shows the connection message.
            updateEmptyState();
        }
    }

    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            // Old empty views are removed first so that retries do not stack them.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, addView below gives this root the container's default layout
            // parameters.
            View emptyLayout = inflater.inflate(R.layout.layout_empty_view, null);

            TextView title = emptyLayout.findViewById(R.id.title);
            title.setText(message);

            emptyLayout.findViewById(R.id.try_again).setOnClickListener(view -> loadHome());

            emptyContainer.addView(emptyLayout);
        }
    }

}
