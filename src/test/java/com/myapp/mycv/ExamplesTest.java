/*
 * Checks that the demos list starts each of the three built-in examples, and that each example
 * works on its own: the chart draws the expected points and the float button toggles its actions.
 */
package com.myapp.mycv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.myapp.mycv.ui.activity.ChartViewActivity;
import com.myapp.mycv.ui.activity.CycleAnimationActivity;
import com.myapp.mycv.ui.activity.FloatActionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class ExamplesTest extends AppTest {

    @Test
    public void runDemoButtonStartsEachExample() {
        // Demo rows 0, 1 and 5 pair, in order, with the example classes on the next line.
        int[] rows = {0, 1, 5};
        List<Class<? extends Activity>> examples = Arrays.asList(ChartViewActivity.class, FloatActionActivity.class, CycleAnimationActivity.class);
        for (int i = 0; i < rows.length; i++) {
            selectDrawerItem(R.id.nav_some_demos);
            clickListRow(rows[i]);
            screen().getView().findViewById(R.id.btnRunApp).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(examples.get(i).getName(), started.getComponent().getClassName());
            // Resolving the intent proves the example activity is declared in the manifest.
            assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
            // Builds the started example from its intent to show that it comes up without
            // crashing.
            Robolectric.buildActivity(examples.get(i), started).setup();
            // The toolbar's up button leaves the detail screen before the next row is opened.
            clickToolbarButton();
        }
    }

    @Test
    public void chartDrawsLineThroughItsValuesScaledToItsSize() {
        ChartViewActivity.ChartView chart = new ChartViewActivity.ChartView(activity);
        chart.setValues(new float[]{0, 10, 5});
        chart.layout(0, 0, 100, 50);
        final float[][] drawn = new float[1][];
        // A Canvas subclass records the points handed to drawLines instead of drawing them.
        chart.draw(new Canvas() {
            @Override
            public void drawLines(float[] points, Paint paint) {
                drawn[0] = points;
            }
        });
        // For {0, 10, 5} in a 100 by 50 view, min is 0, range is 10 and stepX is 50, so y = 50 −
        // value × 5. That gives segments (0,50)–(50,0) and (50,0)–(100,25).
        assertArrayEquals(new float[]{0, 50, 50, 0, 50, 0, 100, 25}, drawn[0], 0.01f);
    }

    @Test
    public void floatButtonShowsAndHidesItsActions() {
        FloatActionActivity example = Robolectric.buildActivity(FloatActionActivity.class).setup().get();
        View actions = example.findViewById(R.id.ln_actions);
        example.findViewById(R.id.fab).performClick();
        // The actions start hidden, so one click shows them and the next click sets them to GONE.
        assertEquals(View.VISIBLE, actions.getVisibility());
        example.findViewById(R.id.fab).performClick();
        assertEquals(View.GONE, actions.getVisibility());
    }
}
