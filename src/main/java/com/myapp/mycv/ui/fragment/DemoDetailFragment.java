/*
 * Shows the details of one DemoData passed in the "demo_data" argument and makes the run button
 * open an in-app example, launch an installed app or install one from assets.
 * BaseFragment.onCreateView inflates fragment_demo_detail, binds the four @Bind fields and then
 * calls initView, which finds the remaining views, reads the argument and calls setupData.
 * setupData fills the views and records isAppInstalled, and onClick later reads that flag together
 * with exampleId. The install path copies an asset to the public Downloads folder as myapk.apk,
 * then fires a view intent for that file.
 */
package com.myapp.mycv.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.myapp.mycv.R;
import com.myapp.mycv.datatype.DemoData;
import com.myapp.mycv.util.ActivityHelper;
import com.myapp.mycv.util.AlertUtil;
import com.myapp.mycv.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DemoDetailFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "DemoDetailFragment";
    /**
     * These four fields are filled by DemoDetailFragment$$ViewBinder before initView runs, so
     * setupData can write to them directly.
     */
    @Bind(R.id.tvDemoVersion)
    TextView tvDemoVersion;
    @Bind(R.id.tvCopyLink)
    TextView tvCopyLink;
    @Bind(R.id.tvCreatedDate)
    TextView tvCreatedDate;
    @Bind(R.id.tvUpdatedDate)
    TextView tvUpdatedDate;
    private ImageView imIcon;
    private Button btnTrailer;
    private Button btnRunApp;
    private TextView tvDescription;
    private LinearLayout lnGithubArea;
    private DemoData mDemoData;
    private EditText edtGithubLink;
    /**
     * Written only by setupData, and only when exampleId is 0. onClick reads it in that same case,
     * so it reflects the install state at the time the view was built.
     */
    private boolean isAppInstalled = false;

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_demo_detail;
    }

    @Override
    protected void initView(View view) {
        btnTrailer = (Button) view.findViewById(R.id.btnTrailer);
        btnTrailer.setOnClickListener(this);

        btnRunApp = (Button) view.findViewById(R.id.btnRunApp);
        btnRunApp.setOnClickListener(this);

        edtGithubLink = (EditText) view.findViewById(R.id.edt_github_link);
        tvDescription = (TextView) view.findViewById(R.id.tv_description);
        lnGithubArea = (LinearLayout) view.findViewById(R.id.ln_github_area);

        imIcon = (ImageView) view.findViewById(R.id.im_icon);

        // get data if any
        Bundle bundle = getArguments();
        // Without arguments mDemoData stays null, and setupData then changes nothing, leaving the
        // layout defaults.
        if (bundle != null) {
            mDemoData = (DemoData) bundle.getSerializable("demo_data");
        }

        // setupdata
        setupData();
    }

    private void setupData() {
        if (mDemoData != null) {
            // setup github area
            String linkUrl = mDemoData.getGithubLink();
            // A null or empty link hides the whole GitHub area. Otherwise the link goes into the
            // EditText, which the copy handler below reads.
            if (linkUrl == null || linkUrl.isEmpty()) {
                lnGithubArea.setVisibility(View.GONE);
            } else {
                edtGithubLink.setText(linkUrl);
                lnGithubArea.setVisibility(View.VISIBLE);
            }

            // set version
            tvDemoVersion.setText(mDemoData.getAppVersion());

            // setup description
            tvDescription.setText(mDemoData.getDescription());

            // setup trailer video
            String videoUrl = mDemoData.getTrailerUrl();
            // The trailer button is enabled only when a non-empty trailer URL exists.
            if (videoUrl == null || videoUrl.isEmpty()) {
                btnTrailer.setEnabled(false);
            } else {
                btnTrailer.setEnabled(true);
            }

            // setup run app
            if (mDemoData.getExampleId() != 0) {
                // A non-zero exampleId marks an example built into this app, so no package lookup
                // is done for it.
                btnRunApp.setText(R.string.detail_screen_text_run_demo);
            } else {
                // The local result is copied into the field so that a later click can choose
                // between launching and installing without asking PackageManager again.
                boolean isAppInstalled = checkApplicationInstalled(mDemoData.getPackageName());
                if (isAppInstalled) {
                    // run app
                    btnRunApp.setText(R.string.detail_screen_run_app_button_text);
                    this.isAppInstalled = true;
                } else {
                    // install application
                    btnRunApp.setText(R.string.detail_screen_install_button_text);
                    this.isAppInstalled = false;
                }
            }

            // set icon
            imIcon.setImageResource(mDemoData.getImageResource());

            // Copies the EditText's current text, not the original link, so any edit the user made
            // is what lands on the clipboard.
            tvCopyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", edtGithubLink.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mContext, "github link is copied", Toast.LENGTH_SHORT).show();
                }
            });

            // set created / updated date
            tvCreatedDate.setText(mDemoData.getCreatedDate());
            tvUpdatedDate.setText(mDemoData.getUpdatedDate());

        }
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * the only way false is produced. The returned info is discarded.
     */
    public boolean checkApplicationInstalled(String packageName) {
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Copies asset filename to Downloads/myapk.apk in 1 KB chunks. It returns true only when the
     * whole copy and both closes finished. An unmounted storage shows an alert with an empty
     * message, and any exception is logged; both return false.
     */
    public boolean copyFileToSD(String filename) {
        boolean isCopied = false;
        if (!isExternalStorageWritable()) {
            // alert to user that the command can not be executed cause SD card can not be read
            AlertUtil.alertDefault(getActivity(), getString(R.string.alert_error_default_title), "");
        } else {
            AssetManager assetManager = getActivity().getAssets();

            InputStream in = null;
            OutputStream out = null;

            try {
                in = assetManager.open(filename);
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(), "myapk.apk");
                out = new FileOutputStream(file);

                byte[] buffer = new byte[1024];
                int read;
                // read returns -1 at end of stream, and only the bytes actually read are written;
                // a 2500-byte asset goes out as 1024, 1024 and 452.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // An exception mid-copy leaves the partial file in place; finally closes the
                // streams.
                in.close();
                out.flush();
                out.close();
                isCopied = true;
            } catch (Exception e) {
                LogUtil.e(TAG, e.toString());
            } finally {
                try {
                    // Runs on every path. After success the streams were already closed above;
                    // after a failure it releases whichever stream had been opened.
                    if (in != null) in.close();
                    if (out != null) out.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, e.toString());
                }
            }

        }
        return isCopied;
    }


    /* Checks if external storage is available for read and write */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so read-only mounted storage is treated as not writable.
        return Environment.MEDIA_MOUNTED.equals(state);
    }


    /**
     * Points at the same fixed path copyFileToSD writes to, so it must run after a successful
     * copy. The APK MIME type lets the system package installer handle the intent.
     */
    public void installApk() {
        File toInstall = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(), "myapk.apk");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(toInstall), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRunApp:
                // exampleId 0 means an external app: launch it if it was found installed,
                // otherwise copy its APK asset and install. Values 1, 2 and 3 each open an in-app
                // example through ActivityHelper, and other values do nothing.
                switch (mDemoData.getExampleId()) {
                    case 0:
                        if (isAppInstalled) {
                            PackageManager pm = getActivity().getPackageManager();
                            Intent launchIntent = pm.getLaunchIntentForPackage(mDemoData.getPackageName());
                            getActivity().startActivity(launchIntent);
                        } else {
                            boolean isCopied = copyFileToSD(mDemoData.getApkUrl()); // copy to sdcard before install
                            if (isCopied) {
                                installApk();
                            }
                        }
                        break;
                    case 1:
                        ActivityHelper.openCycleAnimationExample(mContext);
                        break;
                    case 2:
                        ActivityHelper.openChartViewExample(mContext);
                        break;
                    case 3:
                        ActivityHelper.openFloatActionExample(mContext);
                        break;
                }
            default:
                break;
        }
    }

}
