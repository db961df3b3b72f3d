/*
 * Builds a fixed list of eight DemoData entries in onCreate and shows it in a ListView through
 * DemosAdapter. Tapping an entry hands it to HomeActivity.moveToScreen in a bundle with
 * "demo_data" and "screen_title". onCreate runs before onCreateView calls initView, so the list
 * already exists when the adapter is created from it. The class also holds install helpers like
 * DemoDetailFragment's: copy an APK asset to Downloads/myapk.apk, install that file, or launch an
 * installed package, combined in runApplication.
 */
package com.myapp.mycv.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.myapp.mycv.R;
import com.myapp.mycv.adapter.DemosAdapter;
import com.myapp.mycv.datatype.DemoData;
import com.myapp.mycv.ui.activity.HomeActivity;
import com.myapp.mycv.util.AlertUtil;
import com.myapp.mycv.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DemosFragment extends BaseFragment {


    private static final String TAG = "DemosFragment";
    private ListView listView;
    private DemosAdapter mAdapter;
    private List<DemoData> listDemoDatas;


    /**
     * This default is replaced in BaseFragment.onAttach whenever arguments exist: with the
     * "screen_id" value, or with -1 if the arguments lack that key.
     */
    public DemosFragment() {
        SCREEN_ID = 5;
    }

    /**
     * Building the data here rather than in initView guarantees listDemoDatas is non-null by the
     * time the adapter is constructed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupData();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_my_cv;
    }

    private void initEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The adapter's items are DemoData objects, so the cast holds; a null item is
                // skipped by the check below.
                DemoData data = (DemoData) mAdapter.getItem(position);
                // items with status 4 can not be opened
                if (data != null && data.getStatusId() != 4) {
                    // "demo_data" is the key DemoDetailFragment.initView reads back.
                    // putSerializable requires DemoData to be Serializable. The host cast means
                    // this fragment must live inside HomeActivity.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("demo_data", data);
                    bundle.putString("screen_title", data.getTitle());
                    ((HomeActivity)getActivity()).moveToScreen(6, bundle);
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        // The adapter is set before initEvent because the click listener reads mAdapter.
        listView = (ListView) view.findViewById(R.id.list);
        mAdapter = new DemosAdapter(getActivity(), listDemoDatas);
        listView.setAdapter(mAdapter);
        initEvent();
    }


    /**
     * Rebuilds the list from scratch on each call. Entries with exampleId 1 to 3 are in-app
     * examples with an empty APK and package name. The rest carry an APK asset name and a package
     * name for DemoDetailFragment's install and launch path.
     */
    private void setupData() {
        listDemoDatas = new ArrayList<DemoData>();
        DemoData data;

        // chart view
        data = new DemoData();
        data.setTitle("Chart View");
        // Status ids used here are 1, 2 and 3; none is 4, so the item listener lets every entry
        // through.
        data.setStatusId(1);
        data.setStatus("Custom View");
        data.setShortDescription("The simple chart view is used to display chart data and can be tidy chart in a list view");
        // An empty APK name is never copied, because the non-zero exampleId below sends the run
        // button to an in-app example instead.
        data.setApkUrl("");
        data.setImageResource(R.drawable.my_icon);
        data.setPackageName("");
        // exampleId 2 makes DemoDetailFragment.onClick call ActivityHelper.openChartViewExample.
        data.setExampleId(2);
        data.setDescription("This is example using my custom chart to display income of bank account with lot of data on it. " +
                "It is also used to display in list view as small chart. It support android 2.3 version");
        data.setGithubLink("https://github.com/example-dev/MyViews");
        data.setAppVersion("v1.0");
        data.setMinSdkSupported("android 2.3 - api 10");
        data.setCreatedDate("Dec 16 2015");
        data.setUpdatedDate("Dec 16 2015");
        data.setMinSdkApi(10);
        listDemoDatas.add(data);

        // float action
        data = new DemoData();
        data.setTitle("Float action");
        data.setStatusId(1);
        data.setStatus("Custom View");
        data.setShortDescription("simple float action support android 2.3");
        data.setApkUrl("");
        data.setImageResource(R.drawable.my_icon);
        data.setPackageName("");
        // exampleId 3 selects ActivityHelper.openFloatActionExample.
        data.setExampleId(3);
        data.setDescription("There are lot of float action control which we can find them on google. But most of them support only android 4.0 and above." +
                " This is the simple float action which support from android 2.3 version");
        data.setGithubLink("https://github.com/example-dev/MyViews");
        data.setAppVersion("v1.0");
        data.setMinSdkSupported("android 2.3 - api 10");
        data.setCreatedDate("Dec 16 2015");
        data.setUpdatedDate("Dec 16 2015");
        data.setMinSdkApi(10);
        listDemoDatas.add(data);

        // hair color app
        data = new DemoData();
        data.setTitle("Hair colors");
        data.setStatusId(1);
        data.setStatus("Application Demo");
        data.setShortDescription("This is the first project which i implemented all features by myself");
        // This name is opened from the app's assets by copyFileToSD when the package below is not
        // installed. The copy is then saved as myapk.apk.
        data.setApkUrl("haircolor.apk");
        data.setImageResource(R.drawable.hair_color_icon);
        data.setPackageName("com.haircolorapp");
        data.setDescription("This is the application which support user to preview user's hair after dyeing. Technical knowledge which using in this app" +
                " include OpenCV library, Camera & picture techniques, memory techniques. It also support multiple phone screens. Finally, Enjoy application!");
        data.setAppVersion("v1.0");
        data.setMinSdkSupported("android 2.2 - api 8");
        data.setCreatedDate("Sep 1 2013");
        data.setUpdatedDate("Sep 1 2013");
        data.setMinSdkApi(8);
        listDemoDatas.add(data);

        // dropbox & google drive app
        data = new DemoData();
        data.setTitle("Dropbox & google drive demo");
        data.setStatusId(1);
        data.setStatus("Application Demo");
        data.setShortDescription("This is the demo using dropbox & google drive api");
        data.setApkUrl("solid_drive.apk");
        data.setImageResource(R.drawable.solid_logo);
        data.setPackageName("com.scopic.soliddrive");
        data.setDescription("This is the demo using dropbox & google drive api. It does the work same dropbox application and user can use both dropbox and google drive" +
                " to manage files.");
        data.setAppVersion("v1.0");
        data.setMinSdkSupported("android 3.0 - api 11");
        data.setCreatedDate("Jan 1 2013");
        data.setUpdatedDate("Jan 1 2013");
        data.setMinSdkApi(11);
        listDemoDatas.add(data);

        // card view
        data = new DemoData();
        data.setTitle("Card view demo");
        data.setStatusId(2);
        data.setStatus("Custom View");
        data.setShortDescription("Customize view showing card list");
        data.setDescription("This is the demo which i created to show the other way to display list data. It is very simple way if we show the list data with listview (vertical or horizontal)." +
                " This is the control which support you to display list data with card view and it is easy to use as listview of android.");
        data.setImageResource(R.drawable.my_icon);
        data.setApkUrl("card_view.apk");
        data.setPackageName("com.example.animationexample");
        data.setAppVersion("v0.1");
        data.setMinSdkSupported("android 4.0 - api 14");
        data.setCreatedDate("Nov 1 2013");
        data.setUpdatedDate("Nov 1 2013");
        data.setMinSdkApi(14);
        listDemoDatas.add(data);

        // cycle animation
        data = new DemoData();
        data.setTitle("Cycle animation");
        data.setStatusId(1);
        data.setStatus("Example Code");
        data.setShortDescription("This is simple sample for merry christmas.");
        data.setApkUrl("");
        data.setImageResource(R.drawable.my_icon);
        data.setPackageName("");
        // exampleId 1 selects ActivityHelper.openCycleAnimationExample.
        data.setExampleId(1);
        data.setDescription("This is simple sample for merry christmas.");
        data.setGithubLink("https://github.com/example-dev/MyViews");
        data.setAppVersion("v1.0");
        data.setMinSdkSupported("android 4.0 - api 14");
        data.setCreatedDate("Nov 4 2015");
        data.setUpdatedDate("Nov 4 2015");
        data.setMinSdkApi(14);
        listDemoDatas.add(data);

        // expand listview with animation
        data = new DemoData();
        data.setTitle("Expanded listView");
        data.setStatusId(3);
        data.setStatus("Example Code");
        data.setShortDescription("This is demo of customizing expanded listview with animation");
        data.setApkUrl("expanded_listview.apk");
        data.setImageResource(R.drawable.my_icon);
        data.setPackageName("com.myview.listview");
        data.setDescription("This is the custom listview with animation. It is the demo to show one of ways we can do with list view");
        data.setAppVersion("v0.2");
        data.setMinSdkSupported("android 4.0 - api 14");
        data.setCreatedDate("Aug 1 2015");
        data.setUpdatedDate("Aug 1 2015");
        data.setMinSdkApi(14);
        listDemoDatas.add(data);

        // volley example
        data = new DemoData();
        data.setTitle("Request with vollley example");
        data.setStatusId(1);
        data.setStatus("Example Code");
        data.setShortDescription("This is example about how to use volley library");
        data.setApkUrl("volley_example.apk");
        data.setImageResource(R.drawable.my_icon);
        data.setPackageName("com.android.truecaller");
        data.setGithubLink("https://github.com/example-dev/volley-example.git");
        data.setDescription("This is example code about how to use volley library. The example is implemented following the android test." +
                " The requirement document is in link github.");
        data.setAppVersion("v1.0");
        data.setMinSdkSupported("android 4.0 - api 14");
        data.setCreatedDate("May 1 2015");
        data.setUpdatedDate("May 1 2015");
        data.setMinSdkApi(14);
        listDemoDatas.add(data);

    }

    /**
     * Reads the same fixed Downloads path that copyFileToSD writes, so it only finds a file after
     * a copy has run.
     */
    public void installApk() {
        File toInstall = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(), "myapk.apk");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(toInstall), "application/vnd.android.package-archive");
        startActivity(intent);
    }


    /**
     * Returns false, with nothing copied, when storage is not mounted or any step throws. The
     * unmounted case shows an alert with an empty message, and exceptions are only logged.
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
                // The output name is fixed whatever asset is copied, so each copy overwrites the
                // previous APK.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(), "myapk.apk");
                out = new FileOutputStream(file);

                byte[] buffer = new byte[1024];
                int read;
                // Each pass writes exactly the bytes read; a 1500-byte asset is written as 1024
                // then 476, and the next read returns -1.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // isCopied is set only after both streams close without error, so a failed flush
                // or close still yields false.
                in.close();
                out.flush();
                out.close();
                isCopied = true;
            } catch (Exception e) {
                LogUtil.e(TAG, e.toString());
            } finally {
                try {
                    if (in != null) in.close();
                    if (out != null) out.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, e.toString());
                }
            }
        }
        return isCopied;
    }


    /**
     * Any package that getPackageInfo cannot find throws NameNotFoundException, which is the only
     * route to false.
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
     * Does nothing for null data. An installed package is launched directly; otherwise its APK
     * asset is copied, and installation is started only if the copy succeeded.
     */
    public void runApplication(DemoData data) {
        if (data != null) {
            boolean isAppInstalled = checkApplicationInstalled(data.getPackageName());
            if (isAppInstalled) {
                // run app
                PackageManager pm = getActivity().getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage(data.getPackageName());
                getActivity().startActivity(launchIntent);
            } else {
                // install application
                boolean isCopied = copyFileToSD(data.getApkUrl());
                if (isCopied) {
                    installApk();
                }
            }
        }
    }


    /**
     * Read-only or missing storage returns false; only MEDIA_MOUNTED passes.
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}
