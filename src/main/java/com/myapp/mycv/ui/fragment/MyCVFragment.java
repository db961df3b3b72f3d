/*
 * Shows the CV section list in a ListView. A tap passes the row's item, cast to Integer, to
 * HomeActivity.moveToScreen, so the adapter's getItem must return an Integer and the host activity
 * must be HomeActivity, or a cast fails.
 */
package com.myapp.mycv.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.myapp.mycv.R;
import com.myapp.mycv.adapter.CVInformationAdapter;
import com.myapp.mycv.ui.activity.HomeActivity;

/**
 * CV screen (screen 4): the list of CV sections; a tap opens the section's screen.
 */
public class MyCVFragment extends BaseFragment {

    public MyCVFragment() {
        SCREEN_ID = 4;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_my_cv;
    }

    @Override
    protected void initView(View view) {
        ListView listView = (ListView) view.findViewById(R.id.list);
        final CVInformationAdapter adapter = new CVInformationAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ((HomeActivity) getActivity()).moveToScreen((Integer) adapter.getItem(position));
            }
        });
    }
}
