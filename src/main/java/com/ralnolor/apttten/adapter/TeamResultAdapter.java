/*
 * Fills an AdapterView with single-text rows, one per Results entry, each showing its team name.
 * Rows come from list_item_spinner and are reused through convertView, with the TextView cached in
 * a ViewHolder stored as the view's tag.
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

public class TeamResultAdapter extends BaseAdapter{
    List<Results> teamLst;
    Context context;

    /**
     * The list is held by reference; edits to it appear once notifyDataSetChanged is called.
     */
    public TeamResultAdapter(Context context, List<Results> teamLst)
    {
        this.context = context;
        this.teamLst=teamLst;
    }

    @Override
    public int getCount() {
        return teamLst.size();
    }

    @Override
    public Object getItem(int position) {
        return teamLst.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder = null;
        // Only a missing convertView triggers inflation and lookup; otherwise the holder is read
        // back from the tag.
        if (convertView == null) {
            LayoutInflater selectInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = selectInflater.inflate(
                   R.layout.list_item_spinner, parent,
                    false);
            viewHolder = new ViewHolder();

            viewHolder.txtTeamName = (TextView) convertView.findViewById(R.id.txtspinner);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Results fixtureslst = (Results) getItem(position);

        // Set on every call so a reused row never keeps an earlier team name.
        viewHolder.txtTeamName.setText(fixtureslst.getTeamName());


        return convertView;
    }
    private class ViewHolder {
        TextView txtTeamName;

    }
}
