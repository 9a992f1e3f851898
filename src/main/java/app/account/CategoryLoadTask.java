/*
 * Posts a multipart request and turns the server's LANTEVIK_APP array into one of three results,
 * picked by kind: a page of categories for a fragment, a rating outcome for a video presenter, or
 * a page of videos for a listener. onPreExecute updates the waiting UI. doInBackground fills the
 * list and the status fields from the response and returns "1" on a full parse or "0" on any
 * exception. onPostExecute hands those fields to the caller, so both must run on the same
 * instance, doInBackground first. What target, extra, status and message hold changes with kind.
 */
package app.account;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.work.SessionManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.CallbackRouter;

import app.callbacks.CompositeCallback;

import app.feed.CategoriesFragment;
import app.feed.CategoriesFragmentListener;
import app.home.NativeAdAdapter;
import app.home.ProgressViewHolder;
import app.util.UiHelpers;

import config.AppConfig;

import lantevik.youtube.video.R;

import app.listeners.ApiResponseListener;
import app.listeners.VideoPresenter;

import app.model.CategoryItem;
import app.model.VideoItem;

import network.BackgroundTask;
import network.HttpUtils;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryLoadTask extends BackgroundTask {
    /**
     * For kinds 0 and 2 this is a fresh ArrayList that doInBackground fills with parsed items; for
     * kind 1 it is the VideoPresenter.
     */
    public final Object target;
    public final RequestBody requestBody;
    /**
     * Holds the server's success value for kinds 0 and 2, and the MSG text for kind 1.
     */
    public String status;
    /**
     * Holds MSG for kinds 0 and 2, and rate_avg for kind 1, where onPostExecute parses it as an
     * integer; the default "0" gives 0.
     */
    public String message;
    /**
     * The CallbackRouter for kind 0, the ApiResponseListener for kind 2, and the success value for
     * kind 1.
     */
    public Object extra;
    // 0: category list, 1: rating, 2: video list
    public final int kind;

    /**
     * Kind 0: the router's target must be a CategoriesFragment, because onPreExecute and
     * onPostExecute both cast it.
     */
    public CategoryLoadTask(CallbackRouter target, MultipartBody requestBody) {
        super(0);
        this.kind = 0;
        this.target = new ArrayList();
        this.status = "0";
        this.message = "";
        this.extra = target;
        this.requestBody = requestBody;
    }

    /**
     * Kind 1: with these defaults, a response with no entries reports success "0", an empty MSG
     * and a rating of 0.
     */
    public CategoryLoadTask(VideoPresenter presenter, MultipartBody requestBody) {
        super(0);
        this.kind = 1;
        this.status = "";
        this.message = "0";
        this.extra = "0";
        this.target = presenter;
        this.requestBody = requestBody;
    }

    /**
     * Kind 2: the same field layout as kind 0, but the results go to the listener instead of a
     * fragment.
     */
    public CategoryLoadTask(ApiResponseListener target, MultipartBody requestBody) {
        super(0);
        this.kind = 2;
        this.target = new ArrayList();
        this.status = "0";
        this.message = "";
        this.extra = target;
        this.requestBody = requestBody;
    }

    @Override
    public final void onPreExecute() {
        switch (this.kind) {
            case 0:
                CategoriesFragment fragment = (CategoriesFragment) ((CallbackRouter) this.extra).target;
                // The spinner is shown only on the first load; later
                // pages keep the list on screen.
                if (fragment.items.isEmpty()) {
                    fragment.emptyContainer.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                ((VideoPresenter) this.target).onStart();
                return;
            // Kind 2 notifies the listener held in extra, while kind 1 notifies the presenter held
            // in target.
            default:
                ((ApiResponseListener) this.extra).onStart();
                return;
        }
    }

    @Override
    public final Object doInBackground(Object subject) {
        switch (this.kind) {
            case 0:
                // The argument is only cast; the returned string comes from the outcome of the
                // parse.
                String strRes = (String) subject;
                try {
                    String json = HttpUtils.postRequest(this.requestBody);
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.getJSONArray("LANTEVIK_APP");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);

                        // Entries that carry success are status records, not categories; each one
                        // overwrites status and message, so the last such entry wins.
                        if (!c.has("success")) {
                            String id = c.getString("cid");
                            String catName = c.getString("category_name");
                            // Spaces in the image path are escaped, so "my cat.png" becomes
                            // "my%20cat.png".
                            String catImage = c.getString("category_image").replace(" ", "%20");

                            // An empty path is stored as the literal text "null" instead of an
                            // empty string.
                            if (catImage.isEmpty()){
                                catImage = "null";
                            }
                            CategoryItem categoryItem = new CategoryItem(id, catName, catImage);
                            ((ArrayList<CategoryItem>) target).add(categoryItem);
                        } else {
                            this.status = c.getString("success");
                            this.message = c.getString("MSG");
                        }
                    }
                    // Reached only if every entry parsed. A missing key in any entry throws, and
                    // items already added stay in the list, but the result is "0", and
                    // onPostExecute then never reads the list.
                    strRes = "1";
                } catch (Exception e) {
                    strRes = "0";
                }
                return strRes;

            case 1:
                String string = (String) subject;
                String jsonRes = HttpUtils.postRequest(this.requestBody);
                try {
                    JSONObject jsonObject = new JSONObject(jsonRes);
                    JSONArray jsonArray = jsonObject.getJSONArray("LANTEVIK_APP");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        // Every entry overwrites these fields, so only the last entry's success
                        // and MSG survive; rate_avg keeps its earlier value when an entry lacks
                        // the key.
                        this.extra = c.getString("success");
                        this.status = c.getString("MSG");
                        if (c.has("rate_avg")){
                            this.message = c.getString("rate_avg");
                        }
                    }
                    string = "1";
                } catch (Exception e) {
                    string = "0";
                }
                return string;

            default:
                strRes = (String) subject;
                String json = HttpUtils.postRequest(this.requestBody);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.getJSONArray("LANTEVIK_APP");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);

                        if (!c.has("success")) {
                            String id = c.getString("id");
                            String catId = c.getString("cat_id");
                            String videoTitle = c.getString("video_title");
                            String videoUrl = c.getString("video_url");
                            // The date is read and thrown away, so an entry without video_date
                            // fails the whole page.
                            c.getString("video_date");
                            String categoryName = c.getString("category_name");
                            String avg = c.getString("averageRating");
                            String totalrate = c.getString("totalRate");
                            String totalviews = c.getString("total_views");
                            // getBoolean accepts a JSON boolean or the text "true" or "false";
                            // anything else throws and turns the result into "0".
                            boolean is_favorite = c.getBoolean("is_favourite");

                            VideoItem videoItem = new VideoItem(id, catId, videoTitle, videoUrl, categoryName,
                                    avg, totalrate, totalviews, is_favorite);
                            ((ArrayList<VideoItem>) target).add(videoItem);
                        } else {
                            this.status = c.getString("success");
                            this.message = c.getString("MSG");
                        }
                    }
                    strRes = "1";
                } catch (Exception e) {
                    strRes = "0";
                }
                return strRes;
        }
    }

    @Override
    public final void onPostExecute(Object subject) {
        switch (this.kind) {
            case 0:
                String result = (String) subject;
                String status2 = this.status;
                String msg = this.message;
                ArrayList arrayList = (ArrayList) this.target;
                CategoriesFragment fragment = (CategoriesFragment) ((CallbackRouter) this.extra).target;
                // Nothing at all is updated once the fragment is detached, including isLoading.
                if (fragment.getActivity() != null) {
                    if (result.equals("1")) {
                        // A success value of "-1" means the server rejected the request; its MSG
                        // is shown in a dialog and no items are loaded.
                        if (!status2.equals("-1")) {

                            if (arrayList.isEmpty()) {
                                // An empty page sets isOver and shows the empty-state title.
                                fragment.isOver = Boolean.TRUE;
                                fragment.title = fragment.getString(R.string.err_no_category_found);
                                fragment.updateEmptyState();
                            } else {

                                for (int i = 0; i < arrayList.size(); i++) {
                                    fragment.items.add((CategoryItem) arrayList.get(i));

                                    if (fragment.loader.isEnabled(fragment.requireContext(), "category_native")) {
                                        // Counts the items added since the last null ad slot,
                                        // using lastIndexOf's -1 when there is none yet. With
                                        // nativeAdFrequency 4 and no slot yet, the fourth item
                                        // gives 4 - (-1) - 1 = 4, so a null goes in at index 4.
                                        // The next slot comes once the list reaches index 8, since
                                        // 9 - 4 - 1 = 4.
                                        if ((fragment.items.size() - fragment.items.lastIndexOf(null) - 1) % AppConfig.nativeAdFrequency == 0) fragment.items.add(null);
                                    }
                                }

                                // page advances only when a non-empty page arrived, so the next
                                // request asks for the following page.
                                fragment.page = fragment.page + 1;

                                // When isScroll is FALSE, a new adapter replaces the old one;
                                // otherwise the existing adapter is refreshed.
                                if (Boolean.FALSE.equals(fragment.isScroll)) {

                                    fragment.adapter = new NativeAdAdapter(fragment.getActivity(), fragment.items, new CategoriesFragmentListener(fragment));
                                    fragment.recyclerView.setAdapter(fragment.adapter);
                                    fragment.updateEmptyState();

                                    // Java groups this as (ad enabled and network admob) or
                                    // (network meta and at least 10 items), and ads load only on
                                    // the branch that just rebuilt the adapter.
                                    if (fragment.loader.isEnabled(fragment.requireContext(), "category_native") && AppConfig.adNetwork.equals("admob") ||
                                            AppConfig.adNetwork.equals("meta") && fragment.items.size() >= 10){

                                        AdLoader.Builder builder = new AdLoader.Builder(fragment.requireContext(), AppConfig.nativeAdUnitId);

                                        // extras stays empty; for meta it is attached to the
                                        // Facebook adapter, and AdMob gets its own separate empty
                                        // bundle.
                                        Bundle extras = new Bundle();
                                        AdRequest adRequest;
                                        if (AppConfig.adNetwork.equals("admob")){
                                            adRequest = new AdRequest.Builder()
                                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                    .build();
                                        } else {
                                            adRequest = new AdRequest.Builder()
                                                    .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                                                    .addNetworkExtrasBundle(FacebookMediationAdapter.class, extras)
                                                    .build();
                                        }

                                        fragment.adLoader = builder.forNativeAd(new CategoriesFragmentListener(fragment)).build();
                                        // Asks the AdLoader for up to five native ads in a single
                                        // call.
                                        fragment.adLoader.loadAds(adRequest, 5);

                                    }
                                } else {

                                    fragment.adapter.notifyDataSetChanged();
                                }
                            }
                        } else {

                            UiHelpers.showConfirmDialog(fragment.requireActivity(), fragment.getString(R.string.err_dialog_title), msg, new CompositeCallback(1));
                        }
                    } else {

                        // Any network or parse failure ends paging for this fragment.
                        fragment.isOver = Boolean.TRUE;

                        try {

                            // getClass() throws on a null adapter, and that lands in the outer
                            // catch, so the shared static footer bar is hidden only once an
                            // adapter exists. A failure while hiding the bar itself is only
                            // printed.
                            fragment.adapter.getClass();
                            try {
                                ProgressViewHolder.loadMoreBar.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception ex) {
                            Log.e("FragmentCategories", "Error hideHeader", ex);
                        }
                        fragment.title = fragment.getString(R.string.err_server_not_connected);
                        fragment.updateEmptyState();
                    }

                    // Runs after every outcome (success, rejection or failure) as long as the
                    // fragment is attached.
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.isLoading = false;
                }
                return;

            case 1:
                subject = String.valueOf((String) subject);
                String msg2 = (String) this.extra;
                // message holds rate_avg here, and parseInt throws on text that is not an integer,
                // such as "4.5".
                int n = Integer.parseInt(this.message);

                ((VideoPresenter) this.target).onEnd((String) subject, msg2, this.status, n);
                return;

            default:
                // The listener receives the raw result, the status, the MSG and the parsed video
                // list, even when the result is "0".
                subject = (String) subject;
                status2 = this.status;
                msg = this.message;
                arrayList = (ArrayList) this.target;
                ((ApiResponseListener) this.extra).onEnd((String) subject, status2, msg, arrayList);
                return;
        }
    }
}
