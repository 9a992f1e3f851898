/*
 * Checks that the raw integer resource ids used in app code resolve, in the built resource table,
 * to the kind each use needs. These are an inflatable layout with TextView and ImageView children
 * at given ids, id entries, drawables, non-empty strings, one-argument format strings, a window
 * animation style and attrs. It then compares label strings with the R.string entries they are
 * matched against.
 */
package lantevik.youtube.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void numericLiteralsResolveToResourcesOfTheirUse() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();

        // The shared dialog layout and the views the code casts in it.
        View dialog = LayoutInflater.from(context).inflate(2131558496, null);
        // getResourceTypeName returns the type part of the entry, so a shifted id would name
        // another type or throw NotFoundException.
        assertEquals("layout", res.getResourceTypeName(2131558496));
        // findViewById gives null for an id missing from the layout, and null also fails the
        // instanceof check.
        for (int id : new int[]{2131362734, 2131362732, 2131362733, 2131362735, 2131362736}) {
            assertTrue(dialog.findViewById(id) instanceof TextView);
        }
        for (int id : new int[]{2131362260, 2131362261}) {
            assertTrue(dialog.findViewById(id) instanceof ImageView);
        }
        assertNotNull(dialog.findViewById(2131362259));
        assertNotNull(dialog.findViewById(2131362802));
        for (int id : new int[]{2131362182, 2131362262, 2131362266, 2131362493, 2131362494, 2131362495, 2131362504, 2131362569}) {
            assertEquals("id", res.getResourceTypeName(id));
        }

        // Drawables shown by setImageResource / as placeholders.
        for (int id : new int[]{2131231106, 2131231109, 2131231126, 2131231127, 2131231133, 2131231149, 2131231151,
                2131231167, 2131231170, 2131231173, 2131231189, 2131231459}) {
            assertNotNull(context.getDrawable(id));
        }

        // Strings: plain ones have text, the three format strings take one argument.
        for (int id : new int[]{2131951746, 2131951754, 2131951785, 2131951796, 2131951797, 2131951800, 2131951804,
                2131951807, 2131951812, 2131951817, 2131951818, 2131951819, 2131951821, 2131951822, 2131951823, 2131951825,
                2131951828, 2131951829, 2131951831, 2131951870, 2131951901, 2131951959, 2131951987, 2131952033, 2131952053,
                2131952070, 2131952097, 2131952105, 2131952113, 2131952120, 2131952126, 2131952138, 2131952140, 2131952254,
                2131952255, 2131952257, 2131952263, 2131952266, 2131952267}) {
            assertTrue(res.getString(id).length() > 0);
        }
        // getString with an argument formats it, so this pins the whole output of the format
        // string.
        assertEquals("1.2K views", res.getString(2131951787, "1.2K"));
        // These two format strings are checked only for containing their argument, not for their
        // full text.
        assertTrue(String.format(res.getString(2131951988), "01/02/2025").contains("01/02/2025"));
        assertTrue(String.format(res.getString(2131951989), "dd/MM/yyyy").contains("dd/MM/yyyy"));

        // The dialog window animation style, and the two attrs of ResourceIds.
        TypedArray anim = context.obtainStyledAttributes(2132018450,
                new int[]{android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});
        // Both window animations must be anim resources. A missing one comes back as the default
        // 0, whose type name lookup throws.
        assertEquals("anim", res.getResourceTypeName(anim.getResourceId(0, 0)));
        assertEquals("anim", res.getResourceTypeName(anim.getResourceId(1, 0)));
        // The TypedArray is recycled once read, as the platform requires.
        anim.recycle();
        // Every id in ResourceIds.resourceIds must be an attr.
        for (int id : ResourceIds.resourceIds) {
            assertEquals("attr", res.getResourceTypeName(id));
        }

        // Labels the AboutUs rows pass are the item_* strings the activity compares them with.
        assertEquals(res.getString(R.string.item_share), res.getString(2131952105));
        assertEquals(res.getString(R.string.item_email), res.getString(2131951959));
        // VideoByActivity's starters reach the branches they mean.
        for (int starter : new int[]{R.string.file_cat, R.string.category, R.string.play}) {
            // Only the text is compared, so different ids pass as long as they read the same as
            // search_videos.
            assertEquals(res.getString(R.string.search_videos), res.getString(starter));
        }
        assertEquals(res.getString(R.string.feature_videos), res.getString(R.string.type_hot_videos));
        assertNotEquals(res.getString(R.string.favourite), res.getString(R.string.search_videos));
    }
}
