/*
 * Tests helpers behind tooltips and stored settings. Raw strings become typed settings by a
 * numeric type code, and declared values become variables. A popup is placed around an anchor
 * view, with an optional offset whose parts may be resolved through an ExpressionResolver.
 * Tooltips are found by name in tag lists across a view tree. Views override getLayoutDirection so
 * both orders can be checked without a window.
 */
package div.layout;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.IntProgression;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import expression.ExpressionResolver;
import expression.Literal;
import expression.VariableRef;
import item.IdentifiedItem;
import lantevik.youtube.video.R;
import model.*;
import tooltip.TooltipMatch;
import variable.*;

@RunWith(RobolectricTestRunner.class)
public class TooltipUtilsTest {
    static final TooltipUtils T = TooltipUtils.INSTANCE;
    /**
     * Resolves every variable name to null, for cases where no offset refers to a variable.
     */
    static final ExpressionResolver R0 = name -> null;

    static View view(boolean rtl) {
        return new View(RuntimeEnvironment.getApplication()) {
            @Override
            public int getLayoutDirection() {
                return rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR;
            }
        };
    }

    /**
     * Returns the cause carried by the SettingValueException that createVariable throws, and fails
     * the test if the call returns normally.
     */
    static Throwable causeOf(int type, String raw) {
        try {
            T.createVariable(type, "k", raw);
        } catch (SettingValueException e) {
            return e.getCause();
        }
        throw new AssertionError("no SettingValueException for " + raw);
    }

    @Test
    public void storedValuesFromTypeCodes() {
        // Codes 0 to 5 give string, integer (as long), boolean, number (as double), colour and url
        // settings. Booleans accept "true", "0" and "1", and "#ff0000" gains full alpha to become
        // 0xffff0000.
        assertEquals(new StringSetting("k", "text"), T.createVariable(0, "k", "text"));
        assertEquals(new IntegerSetting("k", 42L), T.createVariable(1, "k", "42"));
        assertEquals(new BooleanSetting("k", true), T.createVariable(2, "k", "true"));
        assertEquals(new BooleanSetting("k", false), T.createVariable(2, "k", "0"));
        assertEquals(new BooleanSetting("k", true), T.createVariable(2, "k", "1"));
        assertEquals(new NumberSetting("k", 1.5), T.createVariable(3, "k", "1.5"));
        assertEquals(new ColorSetting("k", 0xffff0000), T.createVariable(4, "k", "#ff0000"));
        assertEquals(new UrlSetting("k", "https://a.example/x"), T.createVariable(5, "k", "https://a.example/x"));
    }

    @Test
    public void parseErrorsAreWrapped() {
        // Parse failures for codes 1, 2, 3 and 5 arrive wrapped in SettingValueException. A bad
        // colour throws IllegalArgumentException unwrapped, and code 6 matches no branch.
        assertTrue(causeOf(1, "4x") instanceof NumberFormatException);
        assertTrue(causeOf(2, "yes") instanceof NumberFormatException);
        assertEquals("Unable to convert 2 to boolean", causeOf(2, "2").getMessage());
        assertTrue(causeOf(3, "one") instanceof NumberFormatException);
        assertEquals("Invalid url no-scheme", causeOf(5, "no-scheme").getMessage());
        assertThrows(IllegalArgumentException.class, () -> T.createVariable(4, "k", "red-ish"));
        assertThrows(NoWhenBranchMatchedException.class, () -> T.createVariable(6, "k", "x"));
    }

    @Test
    public void variablesFromDeclaredValues() {
        // The declared name and value pass through unchanged, and the Uri comes back as the same
        // instance.
        Variable b = T.getVariable(new DivBooleanValue(new ValueData<>("on", true)));
        assertTrue(b instanceof BooleanVariable);
        assertEquals("on", b.getName());
        Uri uri = Uri.parse("https://a.example");
        assertSame(uri, T.getVariable(new DivUrlValue(new ValueData<>("u", uri))).getValue());
        assertEquals(7L, T.getVariable(new DivIntegerValue(new ValueData<>("n", 7L))).getValue());
        assertTrue(T.getVariable(new DivArrayValue(new ValueData<>("a", new org.json.JSONArray()))) instanceof ArrayVariable);
    }

    @Test
    public void rtlIndicesRunBackwards() {
        // With start 2 and count 3, LTR gives 2, 3, 4 and RTL gives the same indices from 4 down;
        // a count of 0 gives none.
        IntProgression ltr = T.getReversedIndices(view(false), 2, 3);
        assertEquals(Arrays.asList(2, 3, 4), kotlin.collections.CollectionsKt.toList(ltr));
        assertEquals(Arrays.asList(4, 3, 2), kotlin.collections.CollectionsKt.toList(T.getReversedIndices(view(true), 2, 3)));
        assertTrue(kotlin.collections.CollectionsKt.toList(T.getReversedIndices(view(true), 2, 0)).isEmpty());
    }

    @Test
    public void tooltipSitsBesideItsAnchor() {
        View anchor = view(false), popup = view(false);
        anchor.layout(0, 0, 100, 60); // not in a window: its window location is (0, 0)
        popup.layout(0, 0, 60, 40);
        // Anchor 100x60, popup 60x40. TOP centres across at (100-60)/2 = 20 and sits one popup
        // height above, at -40. LEFT is -60 across and (60-40)/2 = 10 down. BOTTOM_RIGHT starts at
        // the anchor's far corner (100, 60), and CENTER is (20, 10).
        assertEquals(new Point(20, -40), T.calculateTooltipPosition(popup, anchor, tip("t", TooltipPosition.TOP, null), R0));
        assertEquals(new Point(-60, 10), T.calculateTooltipPosition(popup, anchor, tip("t", TooltipPosition.LEFT, null), R0));
        assertEquals(new Point(100, 60), T.calculateTooltipPosition(popup, anchor, tip("t", TooltipPosition.BOTTOM_RIGHT, null), R0));
        assertEquals(new Point(20, 10), T.calculateTooltipPosition(popup, anchor, tip("t", TooltipPosition.CENTER, null), R0));
        // The offset adds a literal 5 px to x and dy, resolved to 7, to y, so TOP moves from (20,
        // -40) to (25, -33).
        DivPoint offset = new DivPoint(new DivDimension(new Literal<>(5.0), DivDimension.Unit.PX), new DivDimension(new VariableRef<>("dy"), DivDimension.Unit.PX));
        assertEquals(new Point(25, -33), T.calculateTooltipPosition(popup, anchor, tip("t", TooltipPosition.TOP, offset), name -> 7.0));
    }

    @Test
    public void tooltipFoundByNameDepthFirst() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout inner = new FrameLayout(RuntimeEnvironment.getApplication());
        View leaf = view(false);
        root.addView(inner);
        inner.addView(leaf);
        DivTooltip shallow = tip("help", TooltipPosition.TOP, null), deep = tip("help", TooltipPosition.LEFT, null);
        leaf.setTag(R.id.tag_div_tooltips, Collections.singletonList(deep));
        // With only the leaf tagged, the search descends through inner to reach it and reports
        // both the tooltip and its view.
        TooltipMatch found = T.findTooltipByName(root, "help");
        assertSame(deep, found.getTooltip());
        assertSame(leaf, found.getView());
        // Inner's own list is checked before its children, and within that list "other" is passed
        // over for the matching name.
        inner.setTag(R.id.tag_div_tooltips, Arrays.asList(tip("other", TooltipPosition.TOP, null), shallow));
        assertSame("a view's own tag comes before its children", shallow, T.findTooltipByName(root, "help").getTooltip());
        assertNull(T.findTooltipByName(root, "missing"));

        // Mode 1 matches a TooltipMatch by tooltip name. Mode 0 matches an IdentifiedItem by id
        // and fails with ClassCastException when given a TooltipMatch.
        assertTrue(new ValueMatcher("help", 1).invoke(found));
        assertFalse(new ValueMatcher("x", 1).invoke(found));
        assertTrue(new ValueMatcher("id1", 0).invoke(new IdentifiedItem("id1")));
        assertThrows(ClassCastException.class, () -> new ValueMatcher("id1", 0).invoke(found));
    }

    @Test
    public void literalAndReferenceEquality() {
        // Two nulls count as equal, but a literal against null does not; variable references
        // compare by name.
        assertTrue(T.areEqualLiterals(new Literal<>(3), new Literal<>(3)));
        assertFalse(T.areEqualLiterals(new Literal<>(3), null));
        assertTrue(T.areEqualLiterals(null, null));
        assertTrue(T.areEqualExpressions(new VariableRef<>("v"), new VariableRef<>("v")));
        assertFalse(T.areEqualExpressions(new VariableRef<>("v"), new VariableRef<>("w")));
        // An index equal to the bound passes, while one past it throws.
        T.checkToIndex(3, 3);
        assertThrows(IndexOutOfBoundsException.class, () -> T.checkToIndex(4, 3));
    }

    /**
     * Wraps the position in a Literal so the tooltip's position is a constant expression.
     */
    static DivTooltip tip(String name, TooltipPosition position, DivPoint offset) {
        return new DivTooltip(name, new Literal<>(position), offset);
    }
}
