/*
 * Tests helpers on ViewProperties.Companion. These build a tooltip Transition from TransitionData
 * for each TransitionKind and the default transition set for a DivTooltip, check range arguments,
 * detect expression strings and media content URIs, give per-view state holders, and wrap raw
 * values as expressions. Expressions resolve through R. spec builds literal TransitionData with
 * duration 300 and a LINEAR interpolator.
 */
package ui.view;

import static org.junit.Assert.*;

import android.net.Uri;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.decode.InterpolatorFactory;
import expression.ExpressionResolver;
import expression.Literal;
import expression.StringLiteral;
import expression.VariableRef;
import model.DivTooltip;
import model.TooltipPosition;
import model.TransitionData;
import model.TransitionKind;
import transition.ScaleTransition;
import transition.SlideTransition;

@RunWith(RobolectricTestRunner.class)
public class ViewPropertiesTest {
    static final ViewProperties.Companion P = ViewProperties.Companion;
    /**
     * Resolves only the name from, to 0.25; any other name gives null.
     */
    static final ExpressionResolver R = name -> name.equals("from") ? 0.25 : null;

    /**
     * Start and end become literal expressions, or null when absent; the last argument, the child
     * list, is null.
     */
    static TransitionData spec(TransitionKind kind, Double start, Double end) {
        return new TransitionData(new Literal<>(kind), new Literal<>(300L), new Literal<>(InterpolatorFactory.Kind.LINEAR),
                start == null ? null : new Literal<>(start), end == null ? null : new Literal<>(end), null);
    }

    @Test
    public void tooltipTransitionsByKind() {
        Transition fade = P.buildTransition(spec(TransitionKind.FADE, null, null), TooltipPosition.TOP, false, R);
        assertTrue(fade instanceof Fade);
        assertEquals(300L, fade.getDuration());
        assertTrue(fade.getInterpolator() instanceof LinearInterpolator);

        // For SLIDE, the distance comes from start on the way in and from end on the way out (the
        // boolean): 5 in, 9 out.
        SlideTransition in = (SlideTransition) P.buildTransition(spec(TransitionKind.SLIDE, 5.0, 9.0), TooltipPosition.LEFT, false, R);
        assertEquals(5f, in.getDistance(), 0f);
        SlideTransition out = (SlideTransition) P.buildTransition(spec(TransitionKind.SLIDE, 5.0, 9.0), TooltipPosition.LEFT, true, R);
        assertEquals(9f, out.getDistance(), 0f);
        // The ZOOM start is a variable, so the scale on the way in resolves through R to 0.25. On
        // the way out, with no end, the scale is 1.
        TransitionData zoomFromVariable = new TransitionData(new Literal<>(TransitionKind.ZOOM), new Literal<>(1L),
                new Literal<>(InterpolatorFactory.Kind.EASE_IN), new VariableRef<>("from"), null, null);
        assertEquals(0.25f, ((ScaleTransition) P.buildTransition(zoomFromVariable, TooltipPosition.TOP, false, R)).getScale(), 0f);
        assertEquals(1f, ((ScaleTransition) P.buildTransition(zoomFromVariable, TooltipPosition.TOP, true, R)).getScale(), 0f);
        // CHANGE_BOUNDS and NONE produce no tooltip transition at all.
        assertNull(P.buildTransition(spec(TransitionKind.CHANGE_BOUNDS, null, null), TooltipPosition.TOP, false, R));
        assertNull(P.buildTransition(spec(TransitionKind.NONE, null, null), TooltipPosition.TOP, false, R));

        // SET builds one child transition per entry in its list, so these two specs give a set of
        // two.
        TransitionData set = new TransitionData(new Literal<>(TransitionKind.SET), new Literal<>(50L), new Literal<>(InterpolatorFactory.Kind.EASE_OUT),
                null, null, Arrays.asList(spec(TransitionKind.FADE, null, null), spec(TransitionKind.ZOOM, 0.5, null)));
        TransitionSet ts = (TransitionSet) P.buildTransition(set, TooltipPosition.BOTTOM, false, R);
        assertEquals(2, ts.getTransitionCount());

        // A tooltip without transition data gets a default pair: a Fade, then a SlideTransition
        // toward the tooltip's position with no distance.
        TransitionSet def = P.createTransitionSet(new DivTooltip("t", new Literal<>(TooltipPosition.RIGHT), null), R);
        assertTrue(def.getTransitionAt(0) instanceof Fade);
        assertEquals(TooltipPosition.RIGHT, ((SlideTransition) def.getTransitionAt(1)).getPosition());
        assertNull(((SlideTransition) def.getTransitionAt(1)).getDistance());
    }

    @Test
    public void rangeChecksAndExpressionStrings() {
        P.checkRangeBounds(1, 1, 1);
        assertThrows(IndexOutOfBoundsException.class, () -> P.checkRangeBounds(5, 3, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> P.checkRangeBounds(-1, 0, 2));
        // Going by these cases, values outside 0 to the third argument throw
        // IndexOutOfBoundsException, as (5,3,2) and (-1,0,2) do. (2,1,2) stays inside but has its
        // first value above its second, which gives IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> P.checkRangeBounds(2, 1, 2));
        // The @{ marker is enough, with no closing brace needed; braces alone do not count, and
        // the integer 7 is not treated as an expression.
        assertTrue(P.isExpressionString("size @{w"));
        assertFalse(P.isExpressionString("size {w}"));
        assertFalse(P.isExpressionString(7));
    }

    @Test
    public void mediaUrisStateHoldersAndConstantExpressions() {
        // Only a content scheme with the media authority counts; a file scheme or another
        // authority does not, and null gives false without throwing.
        assertTrue(P.isMediaContentUri(Uri.parse("content://media/external/images/1")));
        assertFalse(P.isMediaContentUri(Uri.parse("content://other/1")));
        assertFalse(P.isMediaContentUri(Uri.parse("file://media/1")));
        assertFalse(P.isMediaContentUri(null));

        View view = new View(RuntimeEnvironment.getApplication());
        // Two calls give the same holder, so each view's holder is created once and then reused.
        assertSame(P.getViewStateHolder(view), P.getViewStateHolder(view));

        assertTrue(P.toExpression("a") instanceof StringLiteral);
        // The same string yields the same StringLiteral instance, and 42 is wrapped as a Literal
        // whose raw value is 42.
        assertSame(P.toExpression("a"), P.toExpression("a"));
        assertEquals(42, ((Literal<?>) P.toExpression(42)).getRawValue());
    }
}
