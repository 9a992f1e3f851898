/*
 * Shows category items in a grid. The items are either a home collection for a passed id or the
 * paged category list, and which one is chosen once when the view is created. onCreateView wires
 * the client, the grid and the scroll task, then calls loadCategories. That method runs a
 * CategoryLoadTask, which reports back through a CallbackRouter bound to this fragment. When the
 * device is offline or items is empty, updateEmptyState replaces the list with an empty view whose
 * retry button calls loadCategories again.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import app.account.CategoryLoadTask;
import app.callbacks.CallbackRouter;
import app.callbacks.ActivityRefreshTask;
import config.AppConfig;
import app.home.NativeAdAdapter;
import app.model.CategoryItem;
import utils.ApiClient;

import lantevik.youtube.video.R;

import okhttp3.MultipartBody;

public class CategoriesFragment extends Fragment {
    public Boolean isLoading = false;
    public FrameLayout emptyContainer;
    public ProgressBar progressBar;
    public NativeAdAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public ApiClient loader;

    public String title = "", categoryId = "";
    public int page =  1;
    public Boolean isOver = false, isScroll = false, isHome = false;

    public ArrayList<CategoryItem> items;
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public AdLoader adLoader;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        loader = new ApiClient(getActivity(), new CategoriesFragmentListener(this));
        try {
            // With no arguments, getArguments returns null and the call throws, which the catch
            // turns into the non-home mode. With arguments but no "id" key, categoryId becomes
            // null while isHome is still true.
            categoryId = getArguments().getString("id");
            isHome = true;
        }catch (Exception e){
            categoryId = "";
            isHome = false;
        }

        items = new ArrayList<>();
        progressBar = rootView.findViewById(R.id.pb_loader);
        emptyContainer = rootView.findViewById(R.id.empty_checkout);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        gridLayoutManager = new GridLayoutManager();
        // The span lookup reads this fragment's adapter and gridLayoutManager each time it is
        // asked, so it sees whatever adapter is attached later.
        gridLayoutManager.L = (new CategoriesSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only the plain category list gets the scroll task; home collections get no scroll-driven
        // loading here.
        if (Boolean.FALSE.equals(isHome)) {
            recyclerView.addOnScrollListener(new ActivityRefreshTask(this, gridLayoutManager));
        }

        // Keep the shared counter even
        if (AppConfig.counter %2 != 0){
            // For example, 3 becomes 4, while 4 is left as it is.
            AppConfig.counter += 1;
        }else {
            AppConfig.counter = AppConfig.counter;
        }
        loadCategories();
        return rootView;
    }

    public final void loadCategories() {
        if(loader.isNetworkAvailable()) {
            MultipartBody requestBody = null;
            if (Boolean.TRUE.equals(isHome)) {
                // Both requests send the same page and categoryId and differ only in the action
                // name.
                requestBody = loader.getApiRequest("home_collections", page, categoryId, "", "", "", "", "", "", "", "", "", "", "", null);
            } else {
                requestBody = loader.getApiRequest("cat_list", page, categoryId, "", "", "", "", "", "", "", "", "", "", "", null);
            }
            new CategoryLoadTask(new CallbackRouter(this, 26), requestBody).execute(null);
        }else {
            title = getString(R.string.err_internet_not_connected);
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
            // Clearing first keeps repeated calls from stacking several empty views in the
            // container.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent the root's own layout attributes are dropped, so addView below
            // gives it the container's default layout parameters.
            View emptyLayout = inflater.inflate(R.layout.layout_empty_view, null);

            TextView title2 = emptyLayout.findViewById(R.id.title);
            title2.setText(title);

            // Retry reuses the current page and categoryId.
            emptyLayout.findViewById(R.id.try_again).setOnClickListener(view -> loadCategories());

            emptyContainer.addView(emptyLayout);
        }
    }

}
