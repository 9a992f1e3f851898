/*
 * Every d_2 value survives the round trip through PriorityMapping.getValue and getPriority.
 * HIGHEST maps to code 2 and code 1 maps to VERY_LOW, while code 3 has no priority and raises
 * IllegalArgumentException.
 */
package app.priority;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import b2.d_2;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void prioritiesMapToCodesAndBack() {
        for (d_2 p : d_2.values()) {
            assertSame(p, PriorityMapping.getPriority(PriorityMapping.getValue(p)));
        }
        assertEquals(2, PriorityMapping.getValue(d_2.HIGHEST));
        assertSame(d_2.VERY_LOW, PriorityMapping.getPriority(1));
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.getPriority(3));
    }
}
