/*
 * Checks that SnappingStepper keeps its value between the bounds set on it, whether the value is
 * changed by its buttons or by setValue, and that the listener sees the resulting values.
 */
package com.android.baselib.snappingstepper;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnappingStepperTest {

    @Test
    public void valueStaysWithinBounds() {
        SnappingStepper stepper = new SnappingStepper(RuntimeEnvironment.getApplication());
        List<Integer> changes = new ArrayList<>();
        stepper.setMinValue(2).setMaxValue(3).setOnValueChangeListener((view, value) -> changes.add(value)).init();

        // The children are reached through ViewGroup: index 2 is the plus button and index 0 the
        // minus button.
        ViewGroup group = stepper;
        group.getChildAt(2).performClick(); // +
        group.getChildAt(2).performClick(); // + at the upper bound
        assertEquals(3, stepper.getValue());
        // -5 lies below the minimum, so the stepper holds 2 instead.
        stepper.setValue(-5);
        assertEquals(2, stepper.getValue());
        group.getChildAt(0).performClick(); // - at the lower bound
        assertEquals(2, stepper.getValue());
        assertEquals(List.of(2, 3, 2), changes);
    }
}
