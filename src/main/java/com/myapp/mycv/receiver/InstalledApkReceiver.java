/*
 * On any broadcast it receives, deletes a file named myapk.apk from the shared public Downloads
 * directory if one exists, then logs that the event arrived.
 */
package com.myapp.mycv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.myapp.mycv.util.LogUtil;

import java.io.File;

public class InstalledApkReceiver extends BroadcastReceiver {
    private final String TAG = InstalledApkReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getPath(), "myapk.apk");
        if (file.exists()) {
            file.delete();
        }

        LogUtil.i(TAG, "installed event is received successful");
    }
}
