/*
 * Adapts one wrapped target object to many unrelated callback interfaces: ad SDK listeners, a
 * mediation reward item, reactive observers, menu and toolbar callbacks, fling and insets
 * handlers, object constructors and a field-length function. Each instance holds a final target
 * and an integer kind. Each method casts target to the type its kind implies and forwards the
 * call, switching on kind where one method serves several targets. Callers must pair a kind with a
 * target of the matching type, because a mismatch only fails at the cast inside whichever method
 * is called. The constructors set kind 0 for committed content, 1 for a main-thread handler, or
 * any kind the caller passes.
 */
package input.content;

import combine.EntryCombiner;

import view.FlingTarget;
import view.InsetsListener;
import view.ViewInsets;
import view.ViewInsetsImpl;
import view.Views;

import reactive.CompletionObserver;
import reactive.ValueObserver;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.J_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.X_2;
import androidx.appcompat.widget.Y0_2;
import androidx.appcompat.widget.c1_2;
import androidx.appcompat.widget.l_2;
import androidx.appcompat.widget.p_2;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.SessionManager;

import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.internal.q_2;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.internal.k_2;
import com.google.gson.internal.s_2;

import compat.LegacyContentInfo;
import consent.BitSource;
import consent.FieldDef;
import consent.FieldFunction;
import data.DataItem;
import dispatch.NamedValue;
import disposables.DisposableHandle;
import disposables.SerialHandle;
import functions.ResultFunction;
import graphics.InsetValues;
import mediation.AppOpenAdHolder;
import mediation.InterstitialAdHolder;
import mediation.NativeAdHolder;
import mediation.RewardedAdHolder;
import operators.ForwardingObserver;
import os.AsyncHandlers;
import reflect.ReflectionAccessor;
import support.Handles;

import util.MenuOwner;
import util.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.AboutUsActivity;
import lantevik.youtube.video.activity.MainActivity;
import lantevik.youtube.video.activity.ProfileActivity;
import lantevik.youtube.video.activity.SettingActivity;
import lantevik.youtube.video.activity.VideoByActivity;

import menu.MenuBuilder;
import menu.MenuCallback;
import menu.NestedMenu;
import menu.PresenterCallback;

public class CallbackHolder
        implements
        BiddingTokenCallback,
        PAGAppOpenAdInteractionListener,
        PAGInterstitialAdInteractionListener,
        PAGNativeAdInteractionListener,
        RewardItem,
        PAGRewardedAdInteractionListener,
        ResultFunction,
        androidx.appcompat.app.b_2,
        PresenterCallback,
        MenuCallback,
        X_2,
        FlingTarget,
        FieldFunction,
        AdViewParentApi,
        com.google.android.material.button.a_2,
        InsetsListener,
        k_2,
        CompletionObserver,
        ValueObserver {
    /**
     * Object every method forwards to; its runtime type is fixed by kind and never changes after
     * construction.
     */
    public final Object target;
    /**
     * Branch selector; values set or tested here include 0, 1, 3 to 6, 8, 9, 13, 15, 25 and 28,
     * and a value with no case falls to each switch's default branch.
     */
    public final int kind;

    private final void idle() {
    }

    private final void ignoreMenu(MenuBuilder menu) {
    }

    private final void ignoreSubMenu(MenuBuilder menu) {
    }

    /**
     * Kind 28 hands the subscription to the SessionManager's field d, which must be a
     * SerialHandle; every other kind attaches it to the ForwardingObserver target through
     * Handles.attach.
     */
    @Override
    public void onSubscribe(DisposableHandle disposable) {
        switch (kind) {
            case 28:
                SessionManager holder = (SessionManager) target;
                ((SerialHandle) holder.d).update(disposable);
                return;
            default:
                Handles.attach((ForwardingObserver) target, disposable);
                return;
        }
    }

    /**
     * One entry point with three behaviours picked by kind: turning a pair into a NamedValue,
     * sorting in place, or measuring the span of a repeated field section.
     */
    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 8:
                // Expects exactly a two-element array of key then value; for example {"id", item}
                // becomes NamedValue("id", item), while a three-element array throws before either
                // element is cast.
                Object[] values = (Object[]) object;
                if (values.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
                }
                Object key = values[0];
                Object value = values[1];
                ((EntryCombiner) target).getClass();
                return new NamedValue((String) key, (DataItem) value);
            case 9:
                // Sorts the given list in place with target as the Comparator and returns the same
                // list object, so callers see the reordering; an unmodifiable list makes
                // Collections.sort throw.
                List list = (List) object;
                Collections.sort(list, (Comparator<? super Object>) target);

                return list;
            default:
                // Returns how far a count-prefixed run of restriction entries extends past the
                // field's offset, in the units the readers report. position starts just after the
                // count field, then each entry adds its purpose id and restriction type lengths
                // plus the length of the range read at the current position. Example: offset 100,
                // count field length 12, count 2, purpose 6, type 2, ranges 14 then 30 gives 112,
                // 120, 134, 142, 172, returning 72. With count 0 only the count field's length is
                // returned.
                BitSource reader = (BitSource) object;
                FieldDef field = (FieldDef) target;
                int offset = field.offset(reader);
                int count = reader.readCount(offset);
                int length = FieldDef.CORE_NUM_PUB_RESTRICTION.length(reader);
                int position = length + offset;
                for (int index = 0; index < count; index++) {
                    length = FieldDef.PURPOSE_ID.length(reader);
                    position += FieldDef.RESTRICTION_TYPE.length(reader) + length;
                    // The range length is read at position after this entry's purpose and type
                    // have been added, so the order of these additions matters.
                    position += Utils.rangeLength(reader, position);
                }
                return position - offset;
        }
    }

    @Override
    public boolean b() {
        return true;
    }

    /**
     * A nested menu first closes the root of its parent menu, passing false; the close is then
     * forwarded to the presenter's callback g, which is skipped when unset.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (menu instanceof NestedMenu) {
            ((NestedMenu) menu).parentMenu.rootMenu().close(false);
        }
        PresenterCallback callback = ((l_2) target).g;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Kind 25 builds an instance of the Class target through s_2.a.a and rethrows any exception as
     * a RuntimeException naming the type. Every other kind treats target as a Constructor and
     * invokes it with no arguments.
     */
    @Override
    public Object construct() {
        Object value = target;
        switch (kind) {
            case 25: {
                Class type = (Class) value;
                try {
                    return s_2.a.a(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
            }
            default: {
                Constructor constructor = (Constructor) value;
                try {
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionAccessor.describe(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Uses the exception thrown by the constructor itself rather than the
                    // reflective wrapper, so the real failure becomes the reported cause.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionAccessor.describe(constructor)
                            + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    com.bumptech.glide.c_2 helper = ReflectionAccessor.helper;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
            }
        }
    }

    /**
     * Kind 13 serves an action menu view inside a toolbar, kind 15 always declines, and every
     * other kind treats target as a NavigationView whose listener is the main activity.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (this.kind) {
            case 13: {
                p_2 presenterHost = ((ActionMenuView) target).C;
                boolean handled = false;
                if (presenterHost != null) {
                    Y0_2 toolbarListener = (Y0_2) presenterHost;
                    Toolbar toolbar = toolbarListener.b;
                    boolean consumed = toolbar.I.a(menuItem);
                    if (consumed) {
                        handled = true;
                        return handled;
                    }
                    c1_2 itemClickListener = toolbar.K;
                    handled = itemClickListener != null ? ((J_2) itemClickListener).b.b.onMenuItemSelected(0, menuItem) : false;
                }
                return handled;
            }
            case 15: {
                ((MenuOwner) target).getClass();
                return false;
            }
            default: {
                com.google.android.material.navigation.e_2 listener = ((NavigationView) target).l;
                if (listener == null) {
                    return false;
                }
                // The listener is taken to be MainActivity; any other listener type throws
                // ClassCastException here.
                MainActivity mainActivity = (MainActivity) listener;
                int itemId = menuItem.getItemId();
                // The five tab items map to indices 0 to 4; a section is reopened only when its
                // tab is not already active, but the tab is selected in either case. Example:
                // nav_blogs with tab 2 inactive calls openTabSection(1) then selectBottomTab(1).
                if (itemId == R.id.nav_home) {
                    if (!mainActivity.bottomTab1.isActive()) {
                        mainActivity.openTabSection(0);
                    }
                    mainActivity.selectBottomTab(0);
                } else if (itemId == R.id.nav_blogs) {
                    if (!mainActivity.bottomTab2.isActive()) {
                        mainActivity.openTabSection(1);
                    }
                    mainActivity.selectBottomTab(1);
                } else if (itemId == R.id.nav_movie) {
                    if (!mainActivity.bottomTab3.isActive()) {
                        mainActivity.openTabSection(2);
                    }
                    mainActivity.selectBottomTab(2);
                } else if (itemId == R.id.nav_categories) {
                    if (!mainActivity.bottomTab4.isActive()) {
                        mainActivity.openTabSection(3);
                    }
                    mainActivity.selectBottomTab(3);
                } else if (itemId == R.id.nav_recent_video) {
                    if (!mainActivity.bottomTab5.isActive()) {
                        mainActivity.openTabSection(4);
                    }
                    mainActivity.selectBottomTab(4);
                } else if (itemId == R.id.navigation_menu_channel_id) {
                    // Channel and favourites both open VideoByActivity with type and name set to
                    // the same string resource and an empty id.
                    Intent intentNavigationMenu = new Intent(mainActivity, VideoByActivity.class);
                    intentNavigationMenu.putExtra("type", mainActivity.getString(R.string.channel_title_name));
                    intentNavigationMenu.putExtra("id", "");
                    intentNavigationMenu.putExtra("name", mainActivity.getString(R.string.channel_title_name));
                    mainActivity.startActivity(intentNavigationMenu);
                } else if (itemId == R.id.nav_favourite) {
                    Intent intentFavourite = new Intent(mainActivity, VideoByActivity.class);
                    intentFavourite.putExtra("type", mainActivity.getString(R.string.favourite));
                    intentFavourite.putExtra("id", "");
                    intentFavourite.putExtra("name", mainActivity.getString(R.string.favourite));
                    mainActivity.startActivity(intentFavourite);
                } else if (itemId == R.id.nav_login) {
                    mainActivity.startActivity(new Intent(mainActivity, ProfileActivity.class));
                } else if (itemId == R.id.navigation_menu_setting) {
                    mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                } else if (itemId == R.id.nav_about) {
                    mainActivity.startActivity(new Intent(mainActivity, AboutUsActivity.class));
                } else if (itemId == R.id.nav_logout) {
                    mainActivity.networkHelper.logout();
                }
                ((DrawerLayout) mainActivity.findViewById(R.id.drawer_layout)).d();
                return true;
            }
        }
    }

    /**
     * Uses the action bar's themed context when the activity has an action bar, else the activity
     * itself; w reads its styled attributes from this context.
     */
    @Override
    public Context e() {
        Activity activity = (Activity) target;
        ActionBar actionBar = activity.getActionBar();
        return actionBar != null ? actionBar.getThemedContext() : activity;
    }

    @Override
    public void f(int value) {
    }

    @Override
    public void g(int value, float fraction) {
    }

    /**
     * With kind 6, as built in onUserEarnedReward, this adapts the SDK reward item to the
     * mediation RewardItem interface, taking amount and type straight from the wrapped item.
     */
    @Override
    public int getAmount() {
        return ((PAGRewardItem) target).getRewardAmount();
    }

    @Override
    public String getType() {
        return ((PAGRewardItem) target).getRewardName();
    }

    /**
     * Zero velocity starts nothing and returns false; otherwise any running fling is stopped first
     * and the velocity is truncated toward zero before being passed to the scroll view's k, so
     * 1234.7 becomes 1234.
     */
    @Override
    public boolean startFling(float velocity) {
        if (velocity == 0.0f) {
            return false;
        }
        stopFling();
        ((NestedScrollView) target).k((int) velocity);
        return true;
    }

    /**
     * The target serves both as an s_2 and as a NavigationView. The insets are copied into the
     * lazily created Rect c, the menu view's top padding changes only when the top inset changes,
     * its bottom padding always follows the bottom inset, and the insets are passed on to the
     * presenter's view c before the system insets are consumed and returned.
     */
    @Override
    public ViewInsets onApplyInsets(View view, ViewInsets insets) {
        com.google.android.material.internal.s_2 scrimLayout = (com.google.android.material.internal.s_2) target;
        if (scrimLayout.c == null) {
            scrimLayout.c = new Rect();
        }
        scrimLayout.c.set(insets.insetLeft(), insets.insetTop(), insets.insetRight(), insets.insetBottom());
        q_2 menuPresenter = ((NavigationView) scrimLayout).k;
        menuPresenter.getClass();
        int insetTop = insets.insetTop();
        int paddingTop = menuPresenter.B;
        if (paddingTop != insetTop) {
            menuPresenter.B = insetTop;
            // Top padding is applied only while c has no children and z is set; for example a new
            // top inset of 48 with an empty c and z true pads the top by 48, while any child in c
            // leaves it 0.
            int topInset = (menuPresenter.c.getChildCount() <= 0 && menuPresenter.z) ? menuPresenter.B : 0;
            View menuView = menuPresenter.b;
            menuView.setPadding(0, topInset, 0, menuView.getPaddingBottom());
        }
        View menuView2 = menuPresenter.b;
        menuView2.setPadding(0, menuView2.getPaddingTop(), 0, insets.insetBottom());
        Views.dispatchApplyInsets(menuPresenter.c, insets);
        ViewInsetsImpl insetsImpl = insets.impl;
        // Drawing is skipped when the system insets are empty or b is null;
        // postInvalidateOnAnimation then redraws on the next animation frame.
        scrimLayout.setWillNotDraw(insetsImpl.systemInsets().equals(InsetValues.EMPTY) || scrimLayout.b == null);
        scrimLayout.postInvalidateOnAnimation();
        return insetsImpl.consumeSystemInsets();
    }

    /**
     * Returns false for the presenter's own menu d; any other menu must be a NestedMenu, whose
     * item id is stored in A before the open goes to callback g, giving false when g is unset.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        l_2 presenter = (l_2) target;
        if (menu == presenter.d) {
            return false;
        }
        presenter.A = ((NestedMenu) menu).menuItem.itemId;
        PresenterCallback callback = presenter.g;
        return callback != null && callback.onOpenSubMenu(menu);
    }

    /**
     * True only when an action bar exists and its display options include DISPLAY_HOME_AS_UP.
     */
    @Override
    public boolean k() {
        ActionBar actionBar = ((Activity) target).getActionBar();
        return (actionBar == null || (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) == 0) ? false : true;
    }

    @Override
    public void l(int value) {
    }

    @Override
    public float scaledScrollFactor() {
        return -((NestedScrollView) target).getVerticalScrollFactorCompat();
    }

    /**
     * Only kind 13 forwards mode changes, to the action menu view's callback x when set; other
     * kinds ignore them.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (this.kind) {
            case 13: {
                MenuCallback menuCallback = ((ActionMenuView) target).x;
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(menu);
                    break;
                }
            }
        }
    }

    /**
     * startFling calls this before starting each new fling.
     */
    @Override
    public void stopFling() {
        ((NestedScrollView) target).f.abortAnimation();
    }

    /**
     * Each ad kind forwards the click to its holder's mediation callback: kind 3 app open, 4
     * interstitial, 5 native, any other kind rewarded; a null callback drops the event.
     */
    @Override
    public void onAdClicked() {
        switch (this.kind) {
            case 3:
                AppOpenAdHolder appOpenAd = (AppOpenAdHolder) target;
                MediationAdCallback mediationAdCallback = appOpenAd.adCallback;
                if (mediationAdCallback != null) {
                    mediationAdCallback.reportAdClicked();
                }
                break;
            case 4:
                InterstitialAdHolder interstitialAd = (InterstitialAdHolder) target;
                MediationAdCallback mediationAdCallback2 = interstitialAd.adCallback;
                if (mediationAdCallback2 != null) {
                    mediationAdCallback2.reportAdClicked();
                }
                break;
            case 5:
                NativeAdHolder nativeAd = (NativeAdHolder) target;
                MediationAdCallback mediationAdCallback3 = nativeAd.adCallback;
                if (mediationAdCallback3 != null) {
                    mediationAdCallback3.reportAdClicked();
                }
                break;
            default:
                RewardedAdHolder rewardedAd = (RewardedAdHolder) target;
                MediationAdCallback mediationAdCallback4 = rewardedAd.adCallback;
                if (mediationAdCallback4 != null) {
                    mediationAdCallback4.reportAdClicked();
                }
                break;
        }
    }

    /**
     * Kind 5 ignores dismissal; the other kinds report onAdClosed when their callback is set.
     */
    @Override
    public void onAdDismissed() {
        switch (this.kind) {
            case 3:
                AppOpenAdHolder appOpenAd = (AppOpenAdHolder) target;
                MediationAdCallback mediationAdCallback = appOpenAd.adCallback;
                if (mediationAdCallback != null) {
                    mediationAdCallback.onAdClosed();
                }
                break;
            case 4:
                InterstitialAdHolder interstitialAd = (InterstitialAdHolder) target;
                MediationAdCallback mediationAdCallback2 = interstitialAd.adCallback;
                if (mediationAdCallback2 != null) {
                    mediationAdCallback2.onAdClosed();
                }
                break;
            case 5:
                break;
            default:
                RewardedAdHolder rewardedAd = (RewardedAdHolder) target;
                MediationAdCallback mediationAdCallback3 = rewardedAd.adCallback;
                if (mediationAdCallback3 != null) {
                    mediationAdCallback3.onAdClosed();
                }
                break;
        }
    }

    /**
     * Full-screen kinds report onAdOpened before reportAdImpression, while kind 5 reports only the
     * impression.
     */
    @Override
    public void onAdShowed() {
        switch (this.kind) {
            case 3:
                AppOpenAdHolder appOpenAd = (AppOpenAdHolder) target;
                MediationAdCallback mediationAdCallback = appOpenAd.adCallback;
                if (mediationAdCallback != null) {
                    mediationAdCallback.onAdOpened();
                    appOpenAd.adCallback.reportAdImpression();
                }
                break;
            case 4:
                InterstitialAdHolder interstitialAd = (InterstitialAdHolder) target;
                MediationAdCallback mediationAdCallback2 = interstitialAd.adCallback;
                if (mediationAdCallback2 != null) {
                    mediationAdCallback2.onAdOpened();
                    interstitialAd.adCallback.reportAdImpression();
                }
                break;
            case 5:
                NativeAdHolder nativeAd = (NativeAdHolder) target;
                MediationAdCallback mediationAdCallback3 = nativeAd.adCallback;
                if (mediationAdCallback3 != null) {
                    mediationAdCallback3.reportAdImpression();
                }
                break;
            default:
                RewardedAdHolder rewardedAd = (RewardedAdHolder) target;
                MediationAdCallback mediationAdCallback4 = rewardedAd.adCallback;
                if (mediationAdCallback4 != null) {
                    mediationAdCallback4.onAdOpened();
                    rewardedAd.adCallback.reportAdImpression();
                }
                break;
        }
    }

    /**
     * Passes the collected token straight to the signal callbacks as a success.
     */
    @Override
    public void onBiddingTokenCollected(String token) {
        ((SignalCallbacks) target).onSuccess(token);
    }

    /**
     * Kind 28 completes the SessionManager's field c as a CompletionObserver; every other kind
     * completes the forwarding observer's downstream.
     */
    @Override
    public void onComplete() {
        switch (this.kind) {
            case 28:
                SessionManager holder = (SessionManager) target;
                ((CompletionObserver) holder.c).onComplete();
                return;
            default:
                ValueObserver downstream = (ValueObserver) ((ForwardingObserver) target).downstream;
                downstream.onComplete();
                return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) target, configuration);
    }

    /**
     * Same routing as onComplete, with the error passed on unchanged.
     */
    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 28:
                SessionManager holder = (SessionManager) target;
                ((CompletionObserver) holder.c).onError(error);
                return;
            default:
                ValueObserver downstream = (ValueObserver) ((ForwardingObserver) target).downstream;
                downstream.onError(error);
                return;
        }
    }

    /**
     * Ignores kind: the value always goes to the forwarding observer's downstream, so this path
     * needs a ForwardingObserver target.
     */
    @Override
    public void onSuccess(Object value) {
        ((ValueObserver) ((ForwardingObserver) target).downstream).onSuccess(value);
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem rewardItem) {
        // Wraps the SDK reward item in a kind 6 holder so the mediation callback reads amount and
        // type through getAmount and getType; the reward is dropped when no callback is set.
        CallbackHolder callbackHolder = new CallbackHolder(rewardItem, 6);
        MediationRewardedAdCallback mediationRewardedAdCallback = ((RewardedAdHolder) target).adCallback;
        if (mediationRewardedAdCallback != null) {
            mediationRewardedAdCallback.onUserEarnedReward(callbackHolder);
        }
    }

    @Override
    public void onUserEarnedRewardFail(int code, String message) {
        // A failed reward is only logged under the adapter's tag; no mediation callback is told.
        AdError adError = Utils.createAdapterError(code, "Failed to reward user: " + message);
        Log.d(PangleMediationAdapter.TAG, adError.toString());
    }

    /**
     * Without an action bar neither the indicator nor the description changes.
     */
    @Override
    public void u(Drawable drawable, int contentDescription) {
        ActionBar actionBar = ((Activity) target).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setHomeActionContentDescription(contentDescription);
        }
    }

    @Override
    public Drawable w() {
        // Reads the homeAsUpIndicator attribute from the themed context with actionBarStyle as the
        // default style; the TypedArray is recycled after reading, and a missing attribute yields
        // null.
        TypedArray styledAttributes = e().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable drawable = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        return drawable;
    }

    /**
     * Changes only the content description, leaving the indicator as it is.
     */
    @Override
    public void x(int contentDescription) {
        ActionBar actionBar = ((Activity) target).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(contentDescription);
        }
    }

    /**
     * Content constructor with kind 0: from API 25 the platform-backed InputContentInfoImpl is
     * used, below it LegacyContentInfo.
     */
    public CallbackHolder(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 0;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentInfoImpl(uri, clipDescription, linkUri);
        } else {
            this.target = new LegacyContentInfo(25, uri, clipDescription, linkUri);
        }
    }

    /**
     * The caller must pair kind with a target of the type the methods expect for that kind.
     */
    public CallbackHolder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 1, holding a Handler on the main looper. The reflective path asks for an asynchronous
     * handler and falls back to a plain one when that constructor cannot be reached.
     */
    public CallbackHolder() {
        this.kind = 1;
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = null;
        if (Build.VERSION.SDK_INT >= 28) {
            handler = AsyncHandlers.create(mainLooper);
        } else {
            // Reflectively create an async handler on older platforms
            try {
                handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            } catch (InvocationTargetException e) {
                // A failure inside the constructor itself is rethrown as-is when it is a
                // RuntimeException or Error and wrapped otherwise, rather than falling back.
                Throwable cause = e.getCause();
                if (!(cause instanceof RuntimeException)) {
                    if (cause instanceof Error) {
                        throw ((Error) cause);
                    }
                    throw new RuntimeException(cause);
                }
                throw ((RuntimeException) cause);
            }
            // Reached after a logged access failure, giving a plain Handler on the main looper.
            if (handler == null) {
                handler = new Handler(mainLooper);
            }
        }
        this.target = handler;
    }
}
