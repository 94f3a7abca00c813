/*
 * Shows a list of team-competition entries in an adapter view, one single-text row per entry
 * showing its competition name. getView inflates the row only when no recycled view is offered,
 * and keeps its TextView in a ViewHolder stored as the view's tag. BaseAdapter's default drop-down
 * view also comes from getView, so a spinner shows the same row both closed and open.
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

public class McCompetitionAdapter extends BaseAdapter {

    Context context;

    List<TeamCompetitionMC> Team;

    public McCompetitionAdapter(Context context,
                               List<TeamCompetitionMC> team) {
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
        // Every row reports id 0, so entries are told apart by position, not by id.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_item_spinner1, parent, false);

            holder = new ViewHolder();

            holder.txtDemo = (TextView) convertView.findViewById(R.id.txtspinner);
            convertView.setTag(holder);

        } else {
            // A recycled row already carries its holder in the tag, so only the text is rewritten.
            holder = (ViewHolder) convertView.getTag();
        }

        final TeamCompetitionMC season = (TeamCompetitionMC) getItem(position);

        holder.txtDemo.setText(season.getCompetitionName());


        return convertView;
    }

    private class ViewHolder {


        TextView txtDemo;
    }

}
