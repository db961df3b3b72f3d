/*
 * Converts dp to pixels by the display density, so 24dp at density 2 gives 48px.
 */
package com.myapp.mycv.util;

import android.content.Context;

public class CommonUtils {

    public static float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
