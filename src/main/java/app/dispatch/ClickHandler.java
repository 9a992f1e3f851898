/*
 * One View.OnClickListener serves several screens, with kind choosing the branch and target and
 * arg supplying its objects. Kind 0 forwards to o8_2.a. Kind 1 toggles password visibility. Kind 2
 * swaps an empty-state label for a spinner and posts a delayed DispatchRunnable. Kind 3 asks a
 * loader to show an interstitial for the clicked position. Kind 4 opens a collections or trending
 * fragment and updates the action bar and bottom tab. Kind 5 saves a text-size level. Other kinds
 * toggle play and pause on a web player. All casts happen at click time, so a wrongly typed target
 * or arg fails only then.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.inmobi.media.c8_2;
import com.inmobi.media.o8_2;

import lantevik.youtube.video.R;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The meaning of arg depends on kind: c8_2, ImageView, item View, ViewHolder (kinds 3 and 4),
     * AtomicInteger, and ImageButton for the default.
     */
    public final Object arg;

    public ClickHandler(int k, Object t, Object a) {
        this.kind = k;
        this.target = t;
        this.arg = a;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                o8_2.a((o8_2) target, (c8_2) arg, v);
                return;
            }
            case 1: {
                lantevik.youtube.video.activity.SignInActivity act = (lantevik.youtube.video.activity.SignInActivity) target;
                Boolean b = act.passwordVisible;
                // passwordVisible is unboxed to negate it, so it must be non-null here. It is
                // flipped first so that the icon and transformation below reflect the new state.
                b = !b;
                act.passwordVisible = b;
                Boolean trueVal = Boolean.valueOf(true);
                // If visibility is now true the icon becomes eye_hide; if it is false the icon
                // becomes eye_visible.
                int resId = trueVal.equals(b) ? R.drawable.eye_hide : R.drawable.eye_visible;
                ((android.widget.ImageView) arg).setImageResource(resId);
                android.widget.TextView pwd = act.passwordField;
                Boolean visible = act.passwordVisible;
                // Visible uses HideReturnsTransformationMethod so the text shows plainly; hidden
                // uses PasswordTransformationMethod, which masks each character.
                android.text.method.TransformationMethod tr = trueVal.equals(visible)
                        ? android.text.method.HideReturnsTransformationMethod.getInstance()
                        : android.text.method.PasswordTransformationMethod.getInstance();
                pwd.setTransformationMethod(tr);
                return;
            }
            case 2: {
                lantevik.youtube.video.activity.VideoByActivity act = (lantevik.youtube.video.activity.VideoByActivity) target;
                android.view.View itemView = (android.view.View) arg;
                itemView.findViewById(R.id.tv_sign_in_empty).setVisibility(View.GONE);
                itemView.findViewById(R.id.pb_sign_in_empty).setVisibility(View.VISIBLE);
                // new Handler() binds to the calling thread's Looper, which is the UI thread for a
                // click. DispatchRunnable kind 14 then runs with the activity and item view 500 ms
                // later, while the spinner is showing.
                new android.os.Handler().postDelayed(new DispatchRunnable(14, act, itemView), 500L);
                return;
            }
            case 3: {
                app.home.NativeAdAdapter adapter = (app.home.NativeAdAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) arg;
                // getAbsoluteAdapterPosition returns NO_POSITION (-1) if the holder is no longer
                // bound, and items.get(-1) would then throw.
                int pos = holder.getAbsoluteAdapterPosition();
                java.util.List items = adapter.items;
                app.model.CategoryItem item = (app.model.CategoryItem) items.get(pos);
                int pos2 = holder.getAbsoluteAdapterPosition();
                // The position is queried again, and only it and an empty string reach
                // showInterAd.
                adapter.eventListener.fragment.loader.showInterAd(pos2, "");
                return;
            }
            case 4: {
                app.home.HomeSectionAdapter adapter = (app.home.HomeSectionAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) arg;
                Boolean trueVal = Boolean.valueOf(true);
                java.util.List sections = adapter.sections;
                int pos = holder.getAbsoluteAdapterPosition();
                app.model.HomeSection section = (app.model.HomeSection) sections.get(pos);
                // isCollection is compared with Boolean TRUE through equals, so both null and
                // false take the trending branch.
                Object isCollection = section.isCollection;
                android.content.Context ctx = adapter.context;
                if (trueVal.equals(isCollection)) {
                    Fragment frag = new app.feed.HomeCollectionsFragment();
                    Bundle args = new Bundle();
                    int pos2 = holder.getAbsoluteAdapterPosition();
                    // The id is read at a freshly queried position, so it belongs to the same
                    // section only while the list is unchanged between the two queries.
                    app.model.HomeSection section2 = (app.model.HomeSection) sections.get(pos2);
                    String id = section2.id;
                    args.putString("id", id);
                    frag.setArguments(args);

                    androidx.appcompat.app.AppCompatActivity host = (androidx.appcompat.app.AppCompatActivity) ctx;
                    FragmentManager fm = host.getSupportFragmentManager();
                    // Both branches build and commit the transaction in the same sequence. They
                    // differ only in the fragment, the tag string, the title source and the tab
                    // index.
                    BackStackRecord tx = new BackStackRecord(fm);
                    tx.f = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;

                    FragmentManager fm2 = host.getSupportFragmentManager();
                    // The fragment passed to h is looked up in fm2.c.f() with the key from C().
                    // Both getSupportFragmentManager() calls return this activity's single
                    // manager.
                    Object currentFragment = fm2.c.f().get(host.getSupportFragmentManager().C());
                    tx.h((Fragment) currentFragment);

                    String tag = ctx.getString(R.string.sliders);
                    // The sliders string is passed both to d and, on the next lines, to c.
                    tx.d(R.id.contentPanel, frag, tag, 1);
                    String tag2 = ctx.getString(R.string.sliders);
                    tx.c(tag2);
                    tx.f(false);

                    // For this branch ctx must be a MainActivity, not just an AppCompatActivity,
                    // because the title and tab are set through it.
                    lantevik.youtube.video.activity.MainActivity main = (lantevik.youtube.video.activity.MainActivity) ctx;
                    androidx.appcompat.app.ActionBar ab = main.getSupportActionBar();
                    // requireNonNull makes a missing action bar fail at this point with
                    // NullPointerException.
                    java.util.Objects.requireNonNull(ab);
                    // The title comes from the clicked row's text, so holder must be a
                    // CategoryViewHolder here.
                    android.widget.TextView tv = ((app.home.CategoryViewHolder) holder).titleText;
                    String title = tv.getText().toString();
                    ab.setTitle(title);
                    // Collections select bottom tab 5; the trending branch selects 2.
                    main.selectBottomTab(5);
                } else {
                    // TrendingFragment gets no arguments. Its tag, the string given to c and the
                    // action-bar title all use trending_videos.
                    app.feed.TrendingFragment frag = new app.feed.TrendingFragment();
                    androidx.appcompat.app.AppCompatActivity host = (androidx.appcompat.app.AppCompatActivity) ctx;
                    FragmentManager fm = host.getSupportFragmentManager();
                    BackStackRecord tx = new BackStackRecord(fm);
                    tx.f = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;

                    FragmentManager fm2 = host.getSupportFragmentManager();
                    Object currentFragment = fm2.c.f().get(host.getSupportFragmentManager().C());
                    tx.h((Fragment) currentFragment);

                    String tag = ctx.getString(R.string.trending_videos);
                    tx.d(R.id.contentPanel, frag, tag, 1);
                    String tag2 = ctx.getString(R.string.trending_videos);
                    tx.c(tag2);
                    tx.f(false);

                    lantevik.youtube.video.activity.MainActivity main = (lantevik.youtube.video.activity.MainActivity) ctx;
                    androidx.appcompat.app.ActionBar ab = main.getSupportActionBar();
                    java.util.Objects.requireNonNull(ab);
                    String label = ctx.getString(R.string.trending_videos);
                    ab.setTitle(label);
                    main.selectBottomTab(2);
                }
                return;
            }
            case 5: {
                ui.TextSizeDialog dlg = (ui.TextSizeDialog) target;
                java.util.concurrent.atomic.AtomicInteger level = (java.util.concurrent.atomic.AtomicInteger) arg;
                // The level is read when clicked, so changes made to the AtomicInteger after this
                // listener was built are the ones saved.
                int val = level.get();
                androidx.work.SessionManager prefs = (androidx.work.SessionManager) dlg.settings;
                android.content.SharedPreferences.Editor ed = (android.content.SharedPreferences.Editor) prefs.f;
                ed.putInt("text_size", val);
                // apply updates the in-memory preferences at once and writes to disk later, so
                // refresh already sees the new text_size.
                ed.apply();
                dlg.refresh();
                return;
            }
            default: {
                player.ui.PlayerUiController controller = (player.ui.PlayerUiController) target;
                int playerState = controller.stateTracker.state;
                ImageButton btn = (ImageButton) arg;
                player.api.VideoPlayer yt = controller.player;
                // When the tracked state equals 4, the button shows the play icon and pauseVideo
                // is sent. Every other state shows the pause icon and sends playVideo.
                if (playerState == 4) {
                    btn.setImageResource(R.drawable.ic_player_play);
                    player.web.PlayerWebView g = (player.web.PlayerWebView) yt;
                    Object[] args = new Object[0];
                    // The JavaScript function is invoked with an empty argument array through the
                    // web view's own handler.
                    g.invokeFunction(g.handler, "pauseVideo", args);
                } else {
                    btn.setImageResource(R.drawable.ic_player_pause);
                    player.web.PlayerWebView g = (player.web.PlayerWebView) yt;
                    Object[] args = new Object[0];
                    g.invokeFunction(g.handler, "playVideo", args);
                }
                return;
            }
        }
    }
}
