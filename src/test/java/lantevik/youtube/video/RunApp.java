/*
 * Launches one activity of the app under Robolectric: either the manifest's launcher, or one named
 * by the activity property, with string extras from the extras property. Background work and the
 * main looper are then settled. It prints the view tree and visible texts of the window and of any
 * dialog showing on top, and writes a PNG of both to the shot path. run calls settle before dump
 * and capture, so they see the screen after background work and posted tasks have run.
 */
package lantevik.youtube.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;


/**
 * Starts the app under Robolectric (scripts/run-app.sh): opens the manifest's launcher activity, or
 * -Dactivity=.Name (an activity of lantevik.youtube.video.activity) with -Dextras=key=value,..., lets the
 * main looper run, prints the screen's view tree and visible texts and saves a PNG (-Dshot=path.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        String wanted = System.getProperty("activity", "");
        String name;
        if (!wanted.isEmpty()) {
            // A leading dot is read as relative to the package's activity subpackage, so .Main
            // becomes the package name plus .activity.Main. Any other value is taken as a full
            // class name.
            name = wanted.startsWith(".") ? pkg + ".activity" + wanted : wanted;
        } else {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
            // An empty result means the manifest declares no launcher activity, which fails the
            // run.
            if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
            // If several activities are launchers, only the first match is used.
            name = found.get(0).activityInfo.name;
        }
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        Intent intent = new Intent().setClassName(pkg, name);
        // With no extras property, the single empty piece has no '=' and is skipped. Splitting at
        // the first '=' lets values contain '=', so a=b=c gives key a and value b=c. Pieces that
        // start with '=' are skipped, because eq must be above 0.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        // Robolectric's setup takes the activity through create, start, resume and visible before
        // get returns it.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        View decor = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is dumped and drawn; a dismissed latest dialog is
        // ignored.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;

        File png = new File(System.getProperty("shot", "target/screenshots/RunApp.png"));
        capture(decor, top, png);
        StringBuilder out = new StringBuilder("=== ").append(name).append(" (application ")
                .append(app.getClass().getName()).append(") ===\n");
        StringBuilder texts = new StringBuilder("--- visible texts ---\n");
        dump(decor, 0, out, texts);
        if (top != null) {
            out.append("--- dialog on top ---\n");
            dump(top, 0, out, texts);
        }
        System.out.print(out.append(texts).append("--- screenshot: ").append(png.getAbsolutePath()).append('\n'));
    }

    private static void dump(View v, int depth, StringBuilder tree, StringBuilder texts) {
        // Views that are invisible or gone are left out, together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        tree.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        try {
            // getResourceEntryName throws for an id with no resource entry, and the name is then
            // simply left off.
            if (v.getId() != View.NO_ID) tree.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
        } catch (RuntimeException ignored) {
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            tree.append(" \"").append(t).append('"');
            // Empty texts still show in the tree but are left out of the visible-text list.
            if (t.length() > 0) texts.append(t).append('\n');
        }
        tree.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1, tree, texts);
            }
        }
    }

    /** Draws the screen, and a dialog on top of it centred, as a person sees them. */
    private static void capture(View root, View top, File png) throws Exception {
        DisplayMetrics dm = root.getResources().getDisplayMetrics();
        // A window that was never laid out is measured and laid out at the full display size, so
        // that createBitmap gets nonzero dimensions.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (top != null) {
            // The dialog may take at most nine tenths of the display width: 648 of 720 pixels at
            // the configured 360dp xhdpi.
            top.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            // A translucent black wash dims the screen under the dialog.
            canvas.drawColor(0x99000000);
            // Translating by half the leftover space centres the dialog. A 648-wide dialog on a
            // 720-pixel screen moves (720 - 648) / 2 = 36 pixels across.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // Parent directories are created first, so the default target/screenshots path works even
        // when it does not exist yet.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
