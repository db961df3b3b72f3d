/*
 * Binds a list of CvProjectData into RecyclerView rows. Each row shows an image, a title, a short
 * description, a Play Store badge when the project is on the store, and a row of country flag
 * images built at bind time. Clicks on a row are passed, with the bound position, to a listener
 * set through setOnItemClickListener; with no listener the click does nothing. A null data list is
 * treated as empty.
 */
package com.myapp.mycv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.myapp.mycv.R;
import com.myapp.mycv.callback.OnItemClickListener;
import com.myapp.mycv.datatype.CvProjectData;
import com.myapp.mycv.util.CommonUtils;

import java.util.List;

public class CvProjectAdapter extends RecyclerView.Adapter<CvProjectAdapter.ViewHolder> {
    Context mContext;
    List<CvProjectData> listData;
    /**
     * Optional. It may be set before or after rows are bound, because the click handler reads it
     * only when a click happens.
     */
    OnItemClickListener onItemClickListener;

    public CvProjectAdapter(Context context, List<CvProjectData> data) {
        mContext = context;
        listData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cv_project_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CvProjectData cvProjectData = listData.get(position);
        // A resource id of 0 means no image; the recycled holder's old icon is cleared.
        if (cvProjectData.getImageResource() != 0) {
            holder.icon.setImageResource(cvProjectData.getImageResource());
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.title.setText(cvProjectData.getTitle());
        holder.description.setText(cvProjectData.getShortDescription());
        // Both branches are needed because a recycled holder may still show the badge from an
        // earlier project.
        if (cvProjectData.isPlayStoreAvailable()) {
            holder.playStoreIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playStoreIcon.setVisibility(View.GONE);
        }

        List<CvProjectData.Country> countries = cvProjectData.getCountries();
        // Clearing first keeps flags from a holder's previous binding from piling up. A null
        // country list leaves the row with no flags.
        holder.lnCountries.removeAllViews();

        if (countries != null) {
            for (int i = 0; i < countries.size(); i++) {
                CvProjectData.Country country = countries.get(i);
                ImageView countryImageView = new ImageView(mContext);
                // Each flag's width comes from 30.0f passed through CommonUtils.pxFromDp and
                // truncated to int, and it takes the full row height. Its right margin comes from
                // 5.0f in the same way. The World case later narrows its own width using 25.0f.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) CommonUtils.pxFromDp(mContext, 30.0f),
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.rightMargin = (int) CommonUtils.pxFromDp(mContext, 5.0f);
                countryImageView.setLayoutParams(params);
                countryImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                switch (country) {
                    case Japan:
                        countryImageView.setImageResource(R.drawable.japan);
                        break;
                    case US:
                        countryImageView.setImageResource(R.drawable.us);
                        break;
                    case SINGAPORE:
                        countryImageView.setImageResource(R.drawable.singapore);
                        break;
                    case VN:
                        countryImageView.setImageResource(R.drawable.vietnam);
                        break;
                    case World:
                        countryImageView.setImageResource(R.drawable.world);
                        countryImageView.getLayoutParams().width = (int) CommonUtils.pxFromDp(mContext, 25.0f);
                        break;
                }
                holder.lnCountries.addView(countryImageView);
            }
        }

        // A new listener is set on every bind, replacing the one from the holder's last use. It
        // reports the position captured at bind time.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData != null ? listData.size() : 0;
    }

    /**
     * Returns null only when the list is null; otherwise List.get throws for a position outside
     * the list.
     */
    public CvProjectData getItemAtPosition(int pos) {
        return listData != null ? listData.get(pos) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView icon;
        TextView title;
        TextView description;
        ImageView playStoreIcon;
        LinearLayout lnCountries;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            description = (TextView) itemView.findViewById(R.id.shortDescription);
            playStoreIcon = (ImageView) itemView.findViewById(R.id.im_play_store);
            lnCountries = (LinearLayout) itemView.findViewById(R.id.ln_countries);
        }
    }
}
