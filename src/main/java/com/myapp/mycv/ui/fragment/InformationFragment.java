/*
 * Shows the page named by the "url" argument in a WebView with pinch zoom. initView, called from
 * onCreateView, configures zoom and stores the url, and onStart loads it on every start.
 */
package com.myapp.mycv.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.myapp.mycv.R;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class InformationFragment extends BaseFragment {

    public static final String TAG = "InformationFragment";
    private WebView mWebView;
    private String url;

    /**
     * BaseFragment.onAttach replaces this with the "screen_id" argument whenever arguments exist.
     */
    public InformationFragment() {
        SCREEN_ID = 0;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_information;
    }

    @SuppressWarnings({"deprecation"})
    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, so coming back to this fragment requests the page again.
        mWebView.loadUrl(url);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mWebView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // An alpha of 1 out of 255 is almost fully transparent.
            mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        }

    }


    @Override
    protected void initView(View view) {
        mWebView = (WebView) view.findViewById(R.id.webView);
        mWebView.getSettings().setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setDisplayZoomControls exists from API 11; it hides the on-screen zoom buttons while
            // keeping pinch zoom.
            mWebView.getSettings().setDisplayZoomControls(false);
        }

        Bundle bundle = getArguments();
        // Arguments must be set before the view is created, since getString is called on the
        // bundle directly.
        url = bundle.getString("url");

    }


}
