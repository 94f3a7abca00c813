/*
 * Shows a standings table with one row per Standings entry, inflated from
 * list_item_standings_table and reused through convertView with a tagged ViewHolder. Each getView
 * call copies the rank, team name, played, won, lost, points and net-run values into text views,
 * then colors the row by its list position: yellow for the first four, transparent for every
 * other.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Standings;

import java.util.List;

public class StandingsAdapter extends BaseAdapter {
    private List<Standings> planners;
    private Context context;

    /**
     * The list is kept by reference, so its order decides which rows are highlighted.
     */
    public StandingsAdapter(Context context, List<Standings> planners) {
        this.context=context;
        this.planners=planners;
    }

    @Override
    public int getCount() {
        return planners.size();
    }

    @Override
    public Object getItem(int position) {
        return planners.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A new row is inflated and its views looked up only when none is offered for reuse;
        // otherwise the holder comes back from the tag.
        if (convertView == null) {
            LayoutInflater selectInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = selectInflater.inflate(
                    R.layout.list_item_standings_table, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.txtPos = (TextView) convertView.findViewById(R.id.txt_pos);
            viewHolder.txtTeam = (TextView) convertView.findViewById(R.id.txt_team);
            viewHolder.txtMat = (TextView) convertView.findViewById(R.id.txt_mat);
            viewHolder.txtWon = (TextView) convertView.findViewById(R.id.txt_won);
            viewHolder.txtLost = (TextView) convertView.findViewById(R.id.txt_lost);
            viewHolder.txtPoints = (TextView) convertView.findViewById(R.id.txt_points);
            viewHolder.txtNrr = (TextView) convertView.findViewById(R.id.txt_nrr);
            viewHolder.imgLogo = (ImageView) convertView.findViewById(R.id.img_logo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Standings stLst = (Standings) getItem(position);

        // Every value is set on each call, because a reused row still shows the previous
        // position's data.
        viewHolder.txtPos.setText(stLst.getRank());
        viewHolder.txtTeam.setText(stLst.getTeamName());
        viewHolder.txtMat.setText(stLst.getPlayed());
        viewHolder.txtWon.setText(stLst.getWon());
        viewHolder.txtLost.setText(stLst.getLost());
        viewHolder.txtPoints.setText(stLst.getPoints());
        viewHolder.txtNrr.setText(stLst.getNetRunResult());
        // highlight the top four rows
        if(position==0 || position==1 || position==2 || position==3){
            // Highlighting follows list position 0 to 3, not the rank value. The else branch must
            // reset the color, because a reused row may come from a highlighted position.
            convertView.setBackgroundColor(Color.YELLOW);
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }
    private class ViewHolder {
        TextView txtPos;
        TextView txtTeam;
        TextView txtMat;
        TextView txtWon;
        TextView txtLost;
        TextView txtNr;
        TextView txtPoints;
        TextView txtNrr;
        ImageView imgLogo;
    }
}
