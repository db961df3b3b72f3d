/*
 * Exercises the demo detail screen reached through the drawer's demos item. It covers the details
 * of row 0 and its copy-link button, and the install, launch and cleanup paths of the hair colour
 * demo. Storage state and the package manager are set through Robolectric shadows before the click
 * they affect, and downloadedApk() names the file the app is expected to write.
 */
package com.myapp.mycv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.myapp.mycv.ui.fragment.DemoDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class DemosTest extends AppTest {
    /**
     * Index of the hair colour demo in the demos list, which three of the tests open.
     */
    private static final int HAIR_COLORS_ROW = 2;

    private File downloadedApk() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myapk.apk");
    }

    private View openDemo(int row) {
        // Goes through the drawer first, because the app starts on the CV screen.
        selectDrawerItem(R.id.nav_some_demos);
        clickListRow(row);
        return screen().getView();
    }

    private String text(View detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void demoRowOpensDetailAndCopiesGithubLink() {
        View detail = openDemo(0);
        assertTrue(screen() instanceof DemoDetailFragment);
        assertEquals("Chart View", title());
        assertEquals("v1.0", text(detail, R.id.tvDemoVersion));
        assertEquals("Dec 16 2015", text(detail, R.id.tvCreatedDate));
        assertEquals("Dec 16 2015", text(detail, R.id.tvUpdatedDate));
        assertTrue(text(detail, R.id.tv_description).startsWith("This is example using my custom chart"));
        assertEquals("Run demo", text(detail, R.id.btnRunApp));
        assertFalse(detail.findViewById(R.id.btnTrailer).isEnabled());

        // The copy-link view must put the link on the system clipboard as the first item of the
        // clip.
        detail.findViewById(R.id.tvCopyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://github.com/example-dev/MyViews", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void missingAppIsCopiedToDownloadsAndHandedToInstaller() throws Exception {
        // Storage must be mounted before the click, because the app checks the storage state at
        // that moment.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View detail = openDemo(HAIR_COLORS_ROW);
        assertEquals(View.GONE, detail.findViewById(R.id.ln_github_area).getVisibility());
        // The button says Install because no package for this demo is registered with the shadow
        // package manager.
        assertEquals("Install", text(detail, R.id.btnRunApp));

        detail.findViewById(R.id.btnRunApp).performClick();
        // The copied file must match the bundled asset byte for byte.
        assertArrayEquals(activity.getAssets().open("haircolor.apk").readAllBytes(), Files.readAllBytes(downloadedApk().toPath()));
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(downloadedApk()), installer.getData());
        // The installer is reached through a file URI plus the package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void unmountedStorageShowsAlertAndCopiesNothing() {
        // Storage is left in Robolectric's default state, which the app treats as not mounted, as
        // the alert shows.
        View detail = openDemo(HAIR_COLORS_ROW);
        detail.findViewById(R.id.btnRunApp).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Mounting only after the click lets downloadedApk() resolve the downloads path for the
        // check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertFalse(downloadedApk().exists());
    }

    @Test
    public void installedAppIsLaunched() throws Exception {
        // Registers the package and a launcher activity for it, so the app sees the demo as
        // installed and can build a launch intent.
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.haircolorapp";
        packageManager.installPackage(info);
        ComponentName main = new ComponentName("com.haircolorapp", "com.haircolorapp.MainActivity");
        packageManager.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, launcher);

        View detail = openDemo(HAIR_COLORS_ROW);
        assertEquals("Run app", text(detail, R.id.btnRunApp));
        detail.findViewById(R.id.btnRunApp).performClick();
        // Run app starts the registered main activity of that package.
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void packageAddedReceiverDeletesDownloadedApk() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        downloadedApk().getParentFile().mkdirs();
        assertTrue(downloadedApk().createNewFile());
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.haircolorapp"));
        // Exactly one receiver in the app must answer a package-added broadcast, and it is called
        // directly instead of the broadcast being sent.
        List<BroadcastReceiver> receivers = shadowOf(activity.getApplication()).getReceiversForIntent(added);
        assertEquals(1, receivers.size());
        receivers.get(0).onReceive(activity, added);
        // Handling the package-added event for this package deletes the downloaded installer file.
        assertFalse(downloadedApk().exists());
    }
}
