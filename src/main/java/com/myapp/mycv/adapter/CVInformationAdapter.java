/*
 * Supplies the rows of a list of CV sections. Each row shows a title from the info_titles string
 * array, a background from the cv_item_background typed array and an icon from a fixed four-entry
 * table, all picked by the same row position. Rows reuse their views through a holder stored as
 * the view tag. getItem turns a row position into a different index for the caller.
 */
package com.myapp.mycv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.myapp.mycv.R;

public class CVInformationAdapter extends BaseAdapter {
    private Context mContext;
    private String[] infoTitleList;
    /**
     * Icon order must follow the info_titles order, because getView indexes this table with the
     * row position, so each row position must be below 4.
     */
    @DrawableRes
    private int[] icons = { R.drawable.personal_icon, R.drawable.summary_icon, R.drawable.my_strong_icon,
            R.drawable.project_icon };
    private TypedArray colors;

    public CVInformationAdapter(Context context) {
        infoTitleList = context.getResources().getStringArray(R.array.info_titles);
        colors = context.getResources().obtainTypedArray(R.array.cv_item_background);
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return infoTitleList.length;
    }

    @Override
    public Object getItem(int position) {
        Integer order = position;
        // Maps positions in a fixed order: 0 stays 0, 1 gives 2, 2 gives 3, 3 gives 1, and any
        // other position is returned unchanged. These values match HomeActivity's screen ids for
        // the same icons; for example, row 1 (summary icon) gives 2, the id moveToScreen loads the
        // summary HTML for.
        switch (position) {
            case 0:
                order = 0;
                break;
            case 1:
                order = 2;
                break;
            case 2:
                order = 3;
                break;
            case 3:
                order = 1;
                break;
            default:
                order = position;
                break;
        }
        return order;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating through the context cast to Activity means the adapter must be created
            // with an Activity context. The tag set below lets later calls skip the findViewById
            // lookups.
            convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.my_information_item, null, false);
            viewHolder.mainLayout = (LinearLayout) convertView.findViewById(R.id.mainLayout);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(infoTitleList[pos]);
        viewHolder.mainLayout.setBackgroundDrawable(colors.getDrawable(pos));
        viewHolder.icon.setImageResource(icons[pos]);
        return convertView;
    }

    private class ViewHolder {
        public LinearLayout mainLayout;
        public TextView title;
        public ImageView icon;
    }
}
