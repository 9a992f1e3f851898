package app.dispatch;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.inmobi.media.c8_2;
import com.inmobi.media.o8_2;

/**
 * kind decides which action runs and what types target and arg must have. A mismatched pair throws
 * ClassCastException on the first click, not when the handler is built.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClickHandler(int k, Object t, Object a) {
        this.kind = k;
        this.target = t;
        this.arg = a;
    }

    @Override
    public final void onClick(View v) {
        Object t = this.target;
        Object a = this.arg;
        switch (kind) {
            case 0: {
                o8_2.a((o8_2) t, (c8_2) a, v);
                return;
            }
            case 1: {
                lantevik.youtube.video.activity.SignInActivity act = (lantevik.youtube.video.activity.SignInActivity) t;
                // Negating unboxes the Boolean, so a null passwordVisible throws
                // NullPointerException.
                Boolean b = act.passwordVisible;
                b = !b;
                act.passwordVisible = b;
                Boolean trueVal = Boolean.valueOf(true);
                // The icon shows the state after the toggle, not before.
                int resId = trueVal.equals(b) ? 2131231126 : 2131231127;
                ((android.widget.ImageView) a).setImageResource(resId);
                android.widget.TextView pwd = act.passwordField;
                Boolean visible = act.passwordVisible;
                // While visible, the text is shown plain. Otherwise it is masked.
                android.text.method.TransformationMethod tr = trueVal.equals(visible)
                        ? android.text.method.HideReturnsTransformationMethod.getInstance()
                        : android.text.method.PasswordTransformationMethod.getInstance();
                pwd.setTransformationMethod(tr);
                return;
            }
            case 2: {
                int def = lantevik.youtube.video.activity.VideoByActivity.defaultMode;
                lantevik.youtube.video.activity.VideoByActivity act = (lantevik.youtube.video.activity.VideoByActivity) t;
                android.view.View itemView = (android.view.View) a;
                // One child is hidden (GONE) and the other shown (VISIBLE) at once. The follow-up
                // runs 500 ms later.
                itemView.findViewById(2131362262).setVisibility(8);
                itemView.findViewById(2131362493).setVisibility(0);
                // A Handler built this way uses the calling thread's Looper, so the delayed
                // runnable runs on the click thread.
                android.os.Handler h = new android.os.Handler();
                h.postDelayed(new DispatchRunnable(14, act, itemView), 500L);
                return;
            }
            case 3: {
                app.home.NativeAdAdapter adapter = (app.home.NativeAdAdapter) t;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) a;
                // Returns RecyclerView.NO_POSITION (-1) for a holder that is not bound, and
                // get(-1) throws IndexOutOfBoundsException.
                int pos = holder.getAbsoluteAdapterPosition();
                java.util.List items = adapter.items;
                app.model.CategoryItem item = (app.model.CategoryItem) items.get(pos);
                int pos2 = holder.getAbsoluteAdapterPosition();
                adapter.eventListener.fragment.loader.showInterAd(pos2, "");
                return;
            }
            case 4: {
                app.home.HomeSectionAdapter adapter = (app.home.HomeSectionAdapter) t;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) a;
                Boolean trueVal = Boolean.valueOf(true);
                java.util.List sections = adapter.sections;
                int pos = holder.getAbsoluteAdapterPosition();
                app.model.HomeSection section = (app.model.HomeSection) sections.get(pos);
                Object isHalf = section.isCollection;
                android.content.Context ctx = adapter.context;
                // Only a Boolean true opens the collection screen. False, null or any other value
                // falls to the trending screen.
                if (trueVal.equals(isHalf)) {
                    Fragment frag = new app.feed.HomeCollectionsFragment();
                    Bundle args = new Bundle();
                    int pos2 = holder.getAbsoluteAdapterPosition();
                    app.model.HomeSection section2 = (app.model.HomeSection) sections.get(pos2);
                    // The id is taken from the section at the tapped row.
                    String id = section2.id;
                    args.putString("id", id);
                    frag.setArguments(args);

                    androidx.appcompat.app.AppCompatActivity host = (androidx.appcompat.app.AppCompatActivity) ctx;
                    FragmentManager fm = host.getSupportFragmentManager();
                    BackStackRecord tx = new BackStackRecord(fm);
                    tx.f = 4097;

                    FragmentManager fm2 = host.getSupportFragmentManager();
                    Object currentFragment = fm2.c.f().get(host.getSupportFragmentManager().C());
                    tx.h((Fragment) currentFragment);

                    String tag = ctx.getString(2131952263);
                    tx.d(2131362182, frag, tag, 1);
                    String tag2 = ctx.getString(2131952263);
                    tx.c(tag2);
                    tx.f(false);

                    // ctx must be a MainActivity, not only an AppCompatActivity, or this cast
                    // throws.
                    lantevik.youtube.video.activity.MainActivity main = (lantevik.youtube.video.activity.MainActivity) ctx;
                    androidx.appcompat.app.ActionBar ab = main.getSupportActionBar();
                    // Fails with NullPointerException here, before setTitle, when there is no
                    // title bar.
                    java.util.Objects.requireNonNull(ab);
                    // The title comes from the tapped row's own text, so holder must be a
                    // CategoryViewHolder.
                    android.widget.TextView tv = ((app.home.CategoryViewHolder) holder).titleText;
                    String title = tv.getText().toString();
                    ab.setTitle(title);
                    main.selectBottomTab(5);
                } else {
                    app.feed.TrendingFragment frag = new app.feed.TrendingFragment();
                    androidx.appcompat.app.AppCompatActivity host = (androidx.appcompat.app.AppCompatActivity) ctx;
                    FragmentManager fm = host.getSupportFragmentManager();
                    BackStackRecord tx = new BackStackRecord(fm);
                    tx.f = 4097;

                    FragmentManager fm2 = host.getSupportFragmentManager();
                    Object currentFragment = fm2.c.f().get(host.getSupportFragmentManager().C());
                    tx.h((Fragment) currentFragment);

                    String tag = ctx.getString(2131952138);
                    tx.d(2131362182, frag, tag, 1);
                    String tag2 = ctx.getString(2131952138);
                    tx.c(tag2);
                    tx.f(false);

                    lantevik.youtube.video.activity.MainActivity main = (lantevik.youtube.video.activity.MainActivity) ctx;
                    androidx.appcompat.app.ActionBar ab = main.getSupportActionBar();
                    java.util.Objects.requireNonNull(ab);
                    String label = ctx.getString(2131952138);
                    ab.setTitle(label);
                    main.selectBottomTab(2);
                }
                return;
            }
            case 5: {
                ui.TextSizeDialog dlg = (ui.TextSizeDialog) t;
                java.util.concurrent.atomic.AtomicInteger level = (java.util.concurrent.atomic.AtomicInteger) a;
                // The value is read at click time, so the latest level set in the dialog is saved.
                int val = level.get();
                androidx.work.K_2 prefs = (androidx.work.K_2) dlg.settings;
                android.content.SharedPreferences.Editor ed = (android.content.SharedPreferences.Editor) prefs.f;
                ed.putInt("text_size", val);
                // apply() writes in the background, so refresh() runs without waiting for the
                // disk.
                ed.apply();
                dlg.refresh();
                return;
            }
            default: {
                player.ui.PlayerUiController listener = (player.ui.PlayerUiController) t;
                int playerState = listener.stateTracker.state;
                ImageButton btn = (ImageButton) a;
                player.api.VideoPlayer yt = listener.player;
                // Only state 4 sends pauseVideo. Every other state, unknown ones included, sends
                // playVideo. The icon changes before the command goes out.
                if (playerState == 4) {
                    btn.setImageResource(2131231151);
                    player.web.PlayerWebView g = (player.web.PlayerWebView) yt;
                    Object[] args = new Object[0];
                    g.invokeFunction(g.handler, "pauseVideo", args);
                } else {
                    btn.setImageResource(2131231149);
                    player.web.PlayerWebView g = (player.web.PlayerWebView) yt;
                    Object[] args = new Object[0];
                    g.invokeFunction(g.handler, "playVideo", args);
                }
                return;
            }
        }
    }
}
