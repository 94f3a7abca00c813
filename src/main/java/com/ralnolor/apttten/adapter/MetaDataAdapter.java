/*
 * Shows metadata entries as single-text rows, each showing the entry's sub-code description.
 * getView reuses a recycled row's tag-stored ViewHolder when one is offered. Otherwise it inflates
 * list_item_spinner and caches the text view. BaseAdapter's default drop-down view comes from
 * getView, so the opened list uses the same row.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.MetaData;

import java.util.List;

public class MetaDataAdapter extends BaseAdapter {

    Context context;

    List<MetaData> Team;

    public MetaDataAdapter(Context context,
                           List<MetaData> team) {
        this.context = context;
        this.Team = team;


    }

    @Override
    public int getCount() {
        return Team.size();
    }

    @Override
    public Object getItem(int position) {
        return Team.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers identify entries by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_item_spinner, parent, false);

            holder = new ViewHolder();

            holder.txtDemo = convertView.findViewById(R.id.txtspinner);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MetaData season = (MetaData) getItem(position);

        // Only the text changes per row, so a recycled row needs no other reset.
        holder.txtDemo.setText(season.getMetaSubCodeDescription());


        return convertView;
    }

    private class ViewHolder {


        TextView txtDemo;
    }

}
