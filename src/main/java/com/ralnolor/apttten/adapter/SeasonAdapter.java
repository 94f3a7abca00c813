/*
 * Fills an AdapterView with one single-text row per SeasonDD, showing only its season code. Rows
 * are inflated from list_item_spinner when none is offered for reuse, and the row's TextView is
 * kept in a ViewHolder stored as the view's tag.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.SeasonDD;

import java.util.List;

public class SeasonAdapter extends BaseAdapter{
    List<SeasonDD> seasonList;
    Context context;

    public SeasonAdapter(Context context, List<SeasonDD> seasonList)
    {
        this.context = context;
        // The list is held by reference; changes to it appear after notifyDataSetChanged.
        this.seasonList=seasonList;
    }

    @Override
    public int getCount() {
        return seasonList.size();
    }

    @Override
    public Object getItem(int position) {
        return seasonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder = null;
        // Inflation and lookup happen only when no row is passed in; a reused row gets its
        // TextView back from the tag.
        if (convertView == null) {
            LayoutInflater selectInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = selectInflater.inflate(
                   R.layout.list_item_spinner, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.txtDemo = (TextView) convertView.findViewById(R.id.txtspinner);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SeasonDD seasonlst = (SeasonDD) getItem(position);

        // The code is set on every call because a reused row still holds the text of the position
        // it showed last.
        viewHolder.txtDemo.setText(seasonlst.getSeasonCode());


        return convertView;
    }
    private class ViewHolder {
        TextView txtDemo;

    }
}
