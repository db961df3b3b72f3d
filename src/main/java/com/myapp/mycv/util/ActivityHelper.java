/*
 * Static shortcuts, each starting one example activity with an explicit Intent built from the
 * caller's context. None of them passes extras, so each example sets itself up on its own.
 */
package com.myapp.mycv.util;

import android.content.Context;
import android.content.Intent;

import com.myapp.mycv.ui.activity.ChartViewActivity;
import com.myapp.mycv.ui.activity.CycleAnimationActivity;
import com.myapp.mycv.ui.activity.FloatActionActivity;

/**
 * Opens the built-in examples of the demos screen.
 */
public class ActivityHelper {

    public static void openCycleAnimationExample(Context context) {
        context.startActivity(new Intent(context, CycleAnimationActivity.class));
    }

    public static void openChartViewExample(Context context) {
        context.startActivity(new Intent(context, ChartViewActivity.class));
    }

    public static void openFloatActionExample(Context context) {
        context.startActivity(new Intent(context, FloatActionActivity.class));
    }
}
