/*
 * Lists project cards in a vertical RecyclerView and turns a tap into a store page request.
 * initView builds the adapter from setupData(), which subclasses override to show another list.
 * The click listener reads the tapped card back from that same adapter, so the position indexes
 * the list the adapter was built with.
 */
package com.myapp.mycv.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.myapp.mycv.R;
import com.myapp.mycv.adapter.CvProjectAdapter;
import com.myapp.mycv.callback.OnItemClickListener;
import com.myapp.mycv.datatype.CvProjectData;
import com.myapp.mycv.datatype.CvProjectData.Country;

import java.util.Arrays;
import java.util.List;

/**
 * Projects of the CV (screen 1); a tap on a card with the Play Store badge opens its store page.
 */
public class PublicProjectFragment extends BaseFragment {

    public PublicProjectFragment() {
        SCREEN_ID = 1;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_projects;
    }

    @Override
    protected void initView(View view) {
        // The layout's root view must itself be the RecyclerView, or this cast fails.
        RecyclerView recyclerView = (RecyclerView) view;
        // Without a layout manager, a RecyclerView lays out no children.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final CvProjectAdapter adapter = new CvProjectAdapter(getActivity(), setupData());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CvProjectData data = adapter.getItemAtPosition(position);
                // Cards without the flag ignore taps. For the first card, the intent data is the
                // market details URI carrying com.example.shopping.
                if (data.isPlayStoreAvailable()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + data.getPackageName())));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Hard-coded catalogue of the cards.
     */
    protected List<CvProjectData> setupData() {
        // Three cards carrying 2, 2 and 1 countries, of which the first two have the store flag.
        // The returned list is fixed-size.
        return Arrays.asList(
                new CvProjectData(R.drawable.project_icon, "Shopping app", "Online shop client for customers in Japan and the US",
                        "com.example.shopping", true, Country.Japan, Country.US),
                new CvProjectData(R.drawable.my_icon, "Chat app", "Messaging app used in Singapore and Vietnam",
                        "com.example.chat", true, Country.SINGAPORE, Country.VN),
                new CvProjectData(R.drawable.summary_icon, "Company portal", "Internal app for a team spread over the world",
                        "com.example.portal", false, Country.World));
    }
}
