/*
 * Shows the signed-in user's notifications in a vertical RecyclerView, with a progress bar and a
 * swappable empty view. onCreate binds the views, attaches an ActivityRefreshTask scroll listener
 * and calls loadNotifications. Online, that method sends the get_notification request for the
 * current page through HomeLoadTask with CallbackRouter(this, 9); offline, it sets the no-internet
 * message and calls updateEmptyView. updateEmptyView chooses between the list and the empty
 * container according to whether the shared notifications list is empty.
 */
package lantevik.youtube.video.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.SessionManager;

import app.callbacks.CallbackRouter;

import app.callbacks.NotificationClickListener;
import app.callbacks.ActivityRefreshTask;

import java.util.ArrayList;

import app.home.NotificationAdapter;

import lantevik.youtube.video.R;

import ui.ThemeHelper;

import app.account.HomeLoadTask;

import utils.ApiClient;

public class NotificationActivity extends AppCompatActivity {

    /**
     * Created empty in onCreate before the first load, because the offline path reads it right
     * away in updateEmptyView.
     */
    public ArrayList notifications;
    public NotificationAdapter notificationAdapter;
    public ApiClient networkHelper;
    public SessionManager session;
    /**
     * The chained assignment gives isLoading and isLastPage the same starting value, FALSE.
     */
    public Boolean isLoading, isLastPage = isLoading = Boolean.FALSE;
    public ProgressBar progressBar;
    /**
     * Starts at 1 and is sent as the page argument of each get_notification request.
     */
    public int page = 1;
    /**
     * Set to empty_notification in onCreate and replaced with no_internet_connection when a load
     * finds no network. updateEmptyView shows whichever value it holds at that moment.
     */
    public String emptyMessage;
    public RecyclerView notificationList;
    public FrameLayout emptyContainer;
    public static final int DEFAULT_ID  = 0;

    @Override
    public final int j() {
        return R.layout.activity_notification;
    }

    public final void loadNotifications() {
        if (networkHelper.isNetworkAvailable()) {
            // Only page and session.getUserId() vary between calls, and every other request
            // argument is fixed.
            new HomeLoadTask(new CallbackRouter(NotificationActivity.this, 9),
                    networkHelper.getApiRequest("get_notification", page, "", "",
                    "", "", session.getUserId(), "", "", "", "", "", "", "", null)).execute(null);
        } else {
            emptyMessage = getString(R.string.no_internet_connection);
            updateEmptyView();
        }
    }

    /**
     * The progress bar ends INVISIBLE in both branches, so calling this always ends the loading
     * state on screen.
     */
    public final void updateEmptyView() {
        if (!notifications.isEmpty()) {
            notificationList.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            notificationList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);

            // Clear existing views
            emptyContainer.removeAllViews();

            // Inflate your custom empty view
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new empty view is inflated on each call. The container is cleared first so that
            // repeated calls never stack copies.
            View emptyView = inflater.inflate(R.layout.custom_no_data, null);
            ((TextView) emptyView.findViewById(R.id.textView)).setText(emptyMessage);
            // The retry button uses NotificationClickListener index 1, while the toolbar uses
            // index 0.
            emptyView.findViewById(R.id.textButton).setOnClickListener(new NotificationClickListener(this, 1));

            emptyContainer.addView(emptyView);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        ThemeHelper.applyStatusBar(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().R(true);
            getSupportActionBar().S();
        }
        toolbar.setNavigationOnClickListener(new NotificationClickListener(this, 0));

        networkHelper = new ApiClient(NotificationActivity.this);
        session = new SessionManager(NotificationActivity.this);
        notifications = new ArrayList<>();

        emptyMessage = getString(R.string.empty_notification);
        emptyContainer = findViewById(R.id.emptyContainer);
        notificationList = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.itemProgress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        notificationList.setLayoutManager(layoutManager);
        // The scroll listener shares the same layoutManager instance that the list uses.
        notificationList.addOnScrollListener(new ActivityRefreshTask(this, layoutManager, 0));
        loadNotifications();

        LinearLayout adContainer = findViewById(R.id.adView);
        // The banner ad goes into the adView container with an empty second argument.
        networkHelper.showBannerAd(adContainer,"");
    }
}
