/*
 * Feeds a ListView with one row per DemoData entry by inflating the demo_item layout and filling
 * its icon, title, status and short description. The adapter keeps the caller's list itself rather
 * than a copy, and every method indexes that list directly.
 */
package com.myapp.mycv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.myapp.mycv.R;
import com.myapp.mycv.datatype.DemoData;

import java.util.List;

/**
 * Rows of the demos catalogue: icon, title, status and short description.
 */
public class DemosAdapter extends BaseAdapter {
    private Context mContext;
    private List<DemoData> listData;

    public DemosAdapter(Context context, List<DemoData> data) {
        mContext = context;
        listData = data;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so an entry's id changes whenever entries before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A null convertView means no old row is available, so a fresh row is
        // inflated without attaching it to parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.demo_item, parent, false);
        }
        // Every view below is set on each call, so a recycled row never keeps the text or icon of
        // its previous entry.
        DemoData data = listData.get(position);
        ((ImageView) convertView.findViewById(R.id.im_icon)).setImageResource(data.getImageResource());
        ((TextView) convertView.findViewById(R.id.title)).setText(data.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(data.getStatus());
        ((TextView) convertView.findViewById(R.id.shortDescription)).setText(data.getShortDescription());
        return convertView;
    }
}
