/*
 * Fills an AdapterView with single-text rows, one per FixturesNew entry, each showing its ground
 * value. Rows come from list_item_spinner and are reused through convertView, with the TextView
 * cached in a ViewHolder stored as the view's tag.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.FixturesNew;

import java.util.List;

public class VenueFixtureAdapter extends BaseAdapter{
    List<FixturesNew> venueLst;
    Context context;

    /**
     * The list is kept by reference, so edits to it appear after notifyDataSetChanged.
     */
    public VenueFixtureAdapter(Context context, List<FixturesNew> venueLst)
    {
        this.context = context;
        this.venueLst=venueLst;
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
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A row is inflated and its TextView looked up only when none is offered for reuse.
        if (convertView == null) {
            LayoutInflater selectInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = selectInflater.inflate(
                    R.layout.list_item_spinner, parent,
                    false);
            viewHolder = new ViewHolder();

            viewHolder.txtVenueName = (TextView) convertView.findViewById(R.id.txtspinner);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FixturesNew fixtureslst = (FixturesNew) getItem(position);

        // Set on every call because a reused row still holds the ground of its last position.
        viewHolder.txtVenueName.setText(fixtureslst.getGround());


        return convertView;
    }
    private class ViewHolder {
        TextView txtVenueName;

    }
}
