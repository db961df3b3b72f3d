package com.myapp.mycv.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The null OK listener just dismisses the dialog. The activity must still be showing.
 */
public class AlertUtil {

    /**
     * Shows an alert with the given title and message and an OK button.
     */
    public static void alertDefault(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
