/*
 * Backs a spinner of grounds, showing each TeamCompetitionMC's ground name in a list_item_spinner
 * row; BaseAdapter's default drop-down view calls getView, so the open list uses the same row.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.TeamCompetitionMC;

import java.util.List;

public class MCGroundAdapter extends BaseAdapter {

    Context context;
    List<TeamCompetitionMC> ground;

    public MCGroundAdapter(Context context, List<TeamCompetitionMC> ground) {
        this.context = context;
        this.ground = ground;
    }

    @Override
    public int getCount() {
        return ground.size();
    }

    @Override
    public Object getItem(int pos) {
        return ground.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every position reports id 0, so callers identify the chosen ground by position or
        // getItem, not by id.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when the list has none to recycle; its ViewHolder is stored as
        // the tag so a reused row skips findViewById, which requires recycled rows to come from
        // this adapter.
        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.list_item_spinner, parent, false);
            holder = new ViewHolder();
            holder.txtDemo = (TextView) view.findViewById(R.id.txtspinner);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TeamCompetitionMC rowItem = (TeamCompetitionMC) getItem(position);

        holder.txtDemo.setText(rowItem.getGroundName());

        return view;
    } // end getView

    private class ViewHolder {
        TextView txtDemo;
    }

}
