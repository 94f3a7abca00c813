/*
 * Supplies the rows for an Android adapter view, where each row shows only the ground string of
 * one Results item. getView inflates list_item_spinner once per recycled row, keeps its text view
 * in a tagged ViewHolder, and writes the item's ground into it on every call.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Results;

import java.util.List;

public class VenueResultAdapter extends BaseAdapter {

    List<Results> venueLst;
    Context context;

    /**
     * The list is stored by reference, not copied, so later changes to it show on screen only
     * after the adapter is notified.
     */
    public VenueResultAdapter(Context context1, List<Results> venueLst) {
        context = context1;
        this.venueLst = venueLst;
    }

    @Override
    public int getCount() {
        return venueLst.size();
    }

    @Override
    public Object getItem(int position) {
        return venueLst.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // A null convertView means there is no recycled row, so the layout is inflated and its
        // TextView is cached in the tag. Otherwise the cached holder is reused without another
        // findViewById.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.list_item_spinner,
                    parent, false);
            holder = new ViewHolder();

            holder.txtVenueName = (TextView) convertView
                    .findViewById(R.id.txtspinner);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Results dto = (Results) getItem(position);
        // The text is set on every call, new or recycled, so a reused row never keeps the previous
        // item's ground. getGround() may return null, and setText then shows an empty row.
        holder.txtVenueName.setText(dto.getGround());

        return convertView;
    }

    private class ViewHolder {
        private TextView txtVenueName;
    }
}
