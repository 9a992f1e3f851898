/*
 * Runs the app's main screen: a toolbar with a navigation drawer, five bottom tabs and a content
 * panel whose fragment replaceFragment swaps. onCreate builds the views and starts the consent,
 * config and in-app review requests, then shows the home TabFragment. Bottom tabs and the toolbar
 * home button go through selectBottomTab, openTabSection and handleNavigationClick, which share
 * fragmentManager, session and the tab views that onCreate assigns, so those methods depend on
 * onCreate having run. When reviewInfo is set, the home button on an empty stack launches the
 * review flow; otherwise it shows an exit dialog.
 */
package lantevik.youtube.video.activity;

import drawer.DrawerArrowListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.MainBackPressedCallback;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.material.ToggleView;
import androidx.nemosofts.theme.ThemeEngine;
import androidx.work.SessionManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.c_2;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.callbacks.CallbackRouter;
import input.content.CallbackHolder;

import app.callbacks.CompositeCallback;
import app.callbacks.MainReviewCompleteListener;
import app.callbacks.MainTabClickListener;
import app.callbacks.MenuEntry;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.account.ConfigLoadTask;

import app.feed.CategoriesFragment;
import app.feed.LatestFragment;
import app.feed.RecentVideosFragment;
import app.feed.TabFragment;
import app.feed.TrendingFragment;

import app.compat.DrawableLoader;

import config.AppConfig;

import consent.ConsentInfoListener;
import consent.ConsentHolder;

import app.util.UiHelpers;

import lantevik.youtube.video.R;

import playerrors.ReviewErrorCodes;

import playlog.PlayLogger;

import playservice.RequestReviewFlowTask;
import playservice.ServiceConnector;
import playservice.ServiceTaskRunnable;

import push.PermissionCallback;
import push.PushServices;

import text.StringHelper;

import tint.DrawableTinter;

import app.utils.SessionStore;
import utils.ApiClient;

/**
 * Drawer selections arrive here through the listener registered in onCreate, and each one is
 * handed to onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public NavigationView navigationView;

    public ToggleView bottomTab1, bottomTab2, bottomTab3, bottomTab4, bottomTab5;

    public MenuItem loginMenuItem, logoutMenuItem;

    /**
     * Built in onCreate around the review service, then used by handleNavigationClick together
     * with reviewInfo to launch the review flow.
     */
    public c_2 reviewManager;
    /**
     * Stays null unless assigned. handleNavigationClick treats null as meaning no review is
     * available and shows the exit dialog instead.
     */
    public ReviewInfo reviewInfo;

    public FragmentManager fragmentManager;
    public SessionManager session;
    public ApiClient networkHelper;
    public SessionStore aboutHelper;
    /**
     * Index 0 is the home position in both selectBottomTab and openTabSection, and bottomTab1 is
     * seeded for it in onCreate.
     */
    public static final int DEFAULT_TAB  = 0;

    @Override
    public final int j() {
        return R.layout.activity_main;
    }

    /**
     * Makes the tab at tabIndex active with an empty badge and deactivates the others, clearing
     * their badges with null. Tabs already in the right state are skipped. It returns early while
     * any tab field is still null, which is the case before onCreate binds them. Example: tabIndex
     * 2 activates only bottomTab3. An index such as 7 matches no i, so the loop deactivates every
     * tab, the same result as 5.
     */
    public final void selectBottomTab(int tabIndex) {
        if (bottomTab1 == null || bottomTab2 == null || bottomTab3 == null || bottomTab4 == null || bottomTab5 == null) return;

        ToggleView[] tabs = {bottomTab1, bottomTab2, bottomTab3, bottomTab4, bottomTab5};

        // Index 5 has no bottom tab, so every tab is cleared
        if (tabIndex == 5) {
            for (ToggleView v : tabs) {
                if (v.isActive()) {
                    v.deactivate();
                    v.setBadgeText(null);
                }
            }
            return;
        }

        for (int i = 0; i < tabs.length; i++) {
            if (i == tabIndex) {
                if (!tabs[i].isActive()) {
                    tabs[i].activate();
                    // An empty badge string marks the selected tab and null removes it, which is
                    // how onCreate seeds bottomTab1 as selected.
                    tabs[i].setBadgeText("");
                }
            } else {
                if (tabs[i].isActive()) {
                    tabs[i].deactivate();
                    tabs[i].setBadgeText(null);
                }
            }
        }
    }

    /**
     * Switches the drawer's login item between profile and login wording by session.isLoggedIn(), and hides
     * logout in the login case. Only loginMenuItem is null-checked because both items are looked
     * up together.
     */
    public final void updateLoginMenu() {
        if (loginMenuItem == null) return;
        if (session.isLoggedIn()) {
            logoutMenuItem.setVisible(true);
            loginMenuItem.setTitle(getResources().getString(R.string.profile));
            loginMenuItem.setIcon(DrawableLoader.getDrawable(this, R.drawable.ic_user));
        } else {
            logoutMenuItem.setVisible(false);
            loginMenuItem.setTitle(getResources().getString(R.string.login));
            loginMenuItem.setIcon(DrawableLoader.getDrawable(this, R.drawable.ic_users));
        }
    }

    /**
     * Called for the toolbar home button from onOptionsItemSelected. The check on the START drawer
     * view comes first and returns before any fragment handling. When fragmentManager.C() is
     * non-zero, the tag of the fragment at index C() - 1 of fragmentManager.c.f() is mapped back
     * to a drawer item and a tab index, and that tab is rebuilt. When C() is zero, leaving the
     * screen launches the review flow or shows the exit dialog.
     */
    public final void handleNavigationClick() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        View drawerView = drawer.f(GravityCompat.START);
        if (drawerView != null && DrawerLayout.o(drawerView)) {
            drawer.d();
            return;
        }
        if (fragmentManager.C() != 0) {
            String tag = ((Fragment) fragmentManager.c.f().get(fragmentManager.C() - 1)).getTag();
            if (tag != null) {
                // The map is rebuilt from string resources on each call. Both home and app_home
                // map to nav_home with tab 0, so a fragment tagged with either title resolves to
                // home. Sliders maps to 5: selectBottomTab clears every tab and openTabSection
                // does nothing, so only the checked drawer item changes.
                Map<String, MenuEntry> menuMap = new HashMap<>();
                menuMap.put(getString(R.string.home), new MenuEntry(R.id.nav_home, 0));
                menuMap.put(getString(R.string.app_home), new MenuEntry(R.id.nav_home, 0));
                menuMap.put(getString(R.string.latest_videos), new MenuEntry(R.id.nav_blogs, 1));
                menuMap.put(getString(R.string.trending_videos), new MenuEntry(R.id.nav_movie, 2));
                menuMap.put(getString(R.string.categories), new MenuEntry(R.id.nav_categories, 3));
                menuMap.put(getString(R.string.recently_viewed_videos), new MenuEntry(R.id.nav_recent_video, 4));
                menuMap.put(getString(R.string.sliders), new MenuEntry(R.id.nav_home, 5));

                // A tag that is not in the map leaves the drawer and tabs unchanged, and only the
                // title below is set.
                MenuEntry entry = menuMap.get(tag);
                if (entry != null) {
                    navigationView.setCheckedItem(entry.menuItemId);
                    int type = entry.tabIndex;
                    selectBottomTab(type);
                    openTabSection(type);
                }
            }
            if (getSupportActionBar() != null) {
                // The home title is shown as app_home and any other tag is shown as it is. A null
                // tag passes null.
                getSupportActionBar().W(Objects.equals(tag, getString(R.string.home)) ? getString(R.string.app_home) : tag);
            }
        } else {
            // Only reached when fragmentManager.C() is 0.
            if (reviewInfo != null) {
                reviewManager.a(this, reviewInfo)
                        .addOnCompleteListener(new MainReviewCompleteListener(this, 1));
            } else {
                UiHelpers.showExitDialog(this);
            }
        }
    }

    /**
     * Calls fragmentManager.M() once per loop pass while i is below fragmentManager.C(), with C()
     * read again on each pass. It then builds a transaction in one of two ways. The home title
     * uses operation 2 with no c(...) call. Any other title also passes the fragment at index C()
     * to h and names the transaction with the title via c. fragmentTitle is the string that
     * handleNavigationClick later compares against getTag().
     */
    public final void replaceFragment(Fragment fragment, String fragmentTitle, FragmentManager fragmentManager) {
        for (int i = 0; i < fragmentManager.C(); i++) {
            fragmentManager.M();
        }
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.f = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
        // Operation 1 adds the fragment, operation 2 replaces the content
        if (!fragmentTitle.equals(getString(R.string.home))) {
            transaction.h((Fragment) fragmentManager.c.f().get(fragmentManager.C()));
            transaction.d(R.id.contentPanel, fragment, fragmentTitle, 1);
            transaction.c(fragmentTitle);
        } else {
            transaction.d(R.id.contentPanel, fragment, fragmentTitle, 2);
        }
        transaction.f(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().W(fragmentTitle);
        }
    }

    /**
     * Positions 0 to 4 each create a new fragment with its matching title. Any other value,
     * including 5 from the sliders entry, does nothing.
     */
    public final void openTabSection(int position) {
        if (position == 0) {
            replaceFragment(new TabFragment(), getString(R.string.home), fragmentManager);
        } else if (position == 1) {
            replaceFragment(new LatestFragment(), getString(R.string.latest_videos), fragmentManager);
        } else if (position == 2) {
            replaceFragment(new TrendingFragment(), getString(R.string.trending_videos), fragmentManager);
        } else if (position == 3) {
            replaceFragment(new CategoriesFragment(), getString(R.string.categories), fragmentManager);
        } else if (position == 4) {
            replaceFragment(new RecentVideosFragment(), getString(R.string.recently_viewed_videos), fragmentManager);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first because the network check, the about fallback and updateLoginMenu below
        // all use these fields.
        networkHelper = new ApiClient(MainActivity.this);
        aboutHelper = new SessionStore(MainActivity.this);
        session = new SessionManager(MainActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        androidx.appcompat.app.d_2 drawerToggle = new androidx.appcompat.app.d_2(MainActivity.this, drawer, toolbar);

        if (drawerToggle.e) {
            drawerToggle.d(drawerToggle.d, 0);
            drawerToggle.e = false;
        }

        DrawerLayout drawerLayout = drawerToggle.b;
        // The drawer-open icon resource is preferred, and drawerToggle.a.w() is used only when
        // loading it returns null.
        Drawable drawerIcon = drawerLayout.getResources().getDrawable(R.drawable.navigation_bar_drawer_open);
        if (drawerIcon == null) {
            drawerToggle.d = drawerToggle.a.w();
        } else {
            drawerToggle.d = drawerIcon;
        }

        if (!drawerToggle.e) {
            drawerToggle.d(drawerToggle.d, 0);
        }

        drawerToggle.h = new DrawerArrowListener(drawer, 14);
        drawer.a(drawerToggle);

        View drawerView1 = drawerLayout.f(GravityCompat.START);
        boolean isDrawerOpen = (drawerView1 != null) && DrawerLayout.o(drawerView1);
        // The offset is 1.0 when DrawerLayout.o reports true for the START drawer view and 0.0
        // otherwise, including when that view is null.
        float offset = isDrawerOpen ? 1.0F : 0.0F;

        drawerToggle.e(offset);

        if (drawerToggle.e) {
            View currentView = drawerLayout.f(GravityCompat.START);
            // The same check on the START view chooses drawerToggle.g or drawerToggle.f as the
            // resource passed with drawerToggle.c.
            int contentDescRes = (currentView != null && DrawerLayout.o(currentView))
                    ? drawerToggle.g
                    : drawerToggle.f;
            drawerToggle.d(drawerToggle.c, contentDescRes);
        }

        // Tints the navigation icon white when ThemeEngine reports dark mode and black otherwise.
        // Boolean.TRUE.equals treats a null mode as not dark.
        Drawable drawerDrawable = toolbar.getNavigationIcon();
        if (drawerDrawable != null) {
            int color;
            ThemeEngine themeEngine = new ThemeEngine(this);
            Boolean isDarkThemeEnabled = themeEngine.getIsThemeMode();

            if (Boolean.TRUE.equals(isDarkThemeEnabled)) {
                color = DrawableLoader.getColor(this, R.color.white);
            } else {
                color = DrawableLoader.getColor(this, R.color.black);
            }
            DrawableTinter.setTint(drawerDrawable, color);
            toolbar.setNavigationIcon(drawerDrawable);
        }

        navigationView.setNavigationItemSelectedListener(this);

        Menu navMenu = navigationView.getMenu();
        // Cached for updateLoginMenu, which returns early while loginMenuItem is null, so these
        // must be assigned before the call below.
        loginMenuItem = navMenu.findItem(R.id.nav_login);
        logoutMenuItem = navMenu.findItem(R.id.nav_logout);

        ConsentHolder consentHolder = new ConsentHolder();
        consentHolder.activity = this;
        consentHolder.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Using the User Messaging Platform API, the consent update reports success to
        // ConsentInfoListener and failure to CompositeCallback(12). Both callbacks share
        // consentHolder with this activity.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        consentHolder.consentInformation.requestConsentInfoUpdate(
                this, params, new ConsentInfoListener(consentHolder), new CompositeCallback(12));

        updateLoginMenu();

        // Online, ConfigLoadTask runs with CallbackRouter(this, 8). Offline, only
        // aboutHelper.getAbout() runs, and any exception is logged, not rethrown, so onCreate
        // carries on.
        if (networkHelper.isNetworkAvailable()) {
            CallbackRouter variableListener = new CallbackRouter(this, 8);
            new ConfigLoadTask(this, variableListener).execute(null);
        } else {
            try {
                aboutHelper.getAbout();
            } catch (Exception e) {
                Log.e("MainActivity", "Error getAbout", e);
            }
        }

        // Create ReviewManager instance
        Context context = getApplicationContext();
        // The application context is preferred, with the activity itself as the fallback when it
        // is null.
        if (context == null) {
            context = this;
        }
        com.google.android.play.core.review.e_2 reviewManagerImpl = new com.google.android.play.core.review.e_2(context);
        // The chained assignment sets the reviewManager field and reads its service in one step.
        com.google.android.play.core.review.e_2 reviewService = (reviewManager = new c_2(reviewManagerImpl)).a;

        // Request the review flow up front so it can be launched when leaving the app
        Object[] logArgs = {reviewService.b};
        PlayLogger logger = com.google.android.play.core.review.e_2.c;
        logger.info("requestInAppReview (%s)", logArgs);
        ServiceConnector serviceConnector = reviewService.a;
        Task task;
        // With no connector, a failed task is built with Status code -1. Example: the message
        // becomes "Review Error(-1): " followed by an empty detail unless
        // ReviewErrorCodes.messages has the key -1.
        if (serviceConnector == null) {
            Object[] noArgs = new Object[0];
            // This logs only when the PlayCore tag is enabled at error level.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap errorMessages = ReviewErrorCodes.messages;
            Integer errorKey = -1;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorKey) ? ""
                    : StringHelper.concat((String) errorMessages.get(errorKey),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) ReviewErrorCodes.anchors.get(errorKey), ")"));
            Status status = new Status(-1, message);
            task = Tasks.forException(new com.google.android.play.core.review.a_2(status));
        } else {
            // Otherwise RequestReviewFlowTask is posted on the connector's handler with source,
            // and source's task is used. Both branches produce a Task, so a single listener is
            // attached below.
            TaskCompletionSource source = new TaskCompletionSource<>();
            RequestReviewFlowTask flowTask = new RequestReviewFlowTask(reviewService, source, source);
            ServiceTaskRunnable runnable = new ServiceTaskRunnable(serviceConnector, source, source, flowTask);
            serviceConnector.getHandler().post(runnable);
            task = source.getTask();
        }
        task.addOnCompleteListener(new MainReviewCompleteListener(this, 0));

        // Assigned before replaceFragment below and before the tab listeners that can reach
        // openTabSection, which both rely on this field.
        fragmentManager = getSupportFragmentManager();

        bottomTab1 = findViewById(R.id.nav_home_1);
        bottomTab1.setBadgeText(""); // Default tab 0 is active

        bottomTab2 = findViewById(R.id.nav_home_2);
        bottomTab3 = findViewById(R.id.nav_home_3);
        bottomTab4 = findViewById(R.id.nav_home_4);
        bottomTab5 = findViewById(R.id.nav_home_5);

        // The indices 0 to 4 given to the listeners line up with the tab positions used by
        // selectBottomTab and openTabSection.
        bottomTab1.setOnClickListener(new MainTabClickListener(this, 0));
        bottomTab2.setOnClickListener(new MainTabClickListener(this, 1));
        bottomTab3.setOnClickListener(new MainTabClickListener(this, 2));
        bottomTab4.setOnClickListener(new MainTabClickListener(this, 3));
        bottomTab5.setOnClickListener(new MainTabClickListener(this, 4));

        // The initial home fragment takes the operation 2 branch of replaceFragment, and nav_home
        // is checked to match it.
        replaceFragment(new TabFragment(), getResources().getString(R.string.home), fragmentManager);
        navigationView.setCheckedItem(R.id.nav_home);

        ((com.onesignal.internal.c_2) PushServices.instance.getValue()).getNotifications().requestPermission(false, new PermissionCallback());

        MainBackPressedCallback backPressCallback = new MainBackPressedCallback(this);
        // addCallback with a LifecycleOwner ties the back-press callback to this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @Override
    public final void onDestroy() {
        // aboutHelper is closed before super.onDestroy. A failure is only logged, so
        // super.onDestroy still runs.
        try { aboutHelper.close(); }
        catch (Exception e) { Log.e("MainActivity", "Error in closing", e); }
        super.onDestroy();
    }

    /** Drawer items: the handler is CallbackHolder's NavigationView branch. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A new CallbackHolder is built for each selection with a null first argument, and its
        // boolean result is returned unchanged.
        return new CallbackHolder(navigationView, 0).onMenuItemSelected(null, item);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home button is handled here. Every other item falls through to the superclass.
        if (id == android.R.id.home) {
            handleNavigationClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // Refreshes the login and logout items on every resume, so a session change made on
        // another screen shows up here.
        updateLoginMenu();
        if (Boolean.TRUE.equals(AppConfig.isRecreate)) {
            // The flag is cleared before recreate() so that the recreated activity does not
            // trigger another recreate.
            AppConfig.isRecreate = false;
            recreate();
        }
        super.onResume();
    }

}
