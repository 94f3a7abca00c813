/*
 * Fills RecyclerView rows with one bowling card per MCOverBlock record. Each card shows the player
 * photo, bowling style and name, plus runs, strike rate, average, dot-ball and boundary
 * percentages, overs, wickets and economy. It follows the same flow as the batting card adapter
 * but inflates list_item_mc_recycler_bowling_1_6. The ViewHolder looks up views once per row, and
 * onBindViewHolder copies the record at each position into them. Photos load through Picasso, with
 * no_player as both placeholder and error image.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.MCOverBlock;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MCBowlingOverBlockRecyclerAdapter extends RecyclerView.Adapter<MCBowlingOverBlockRecyclerAdapter.ViewHolder> {

    MCOverBlock playerList;
    Context context;
    /**
     * The constructor casts the given List to ArrayList, so callers must pass an ArrayList or
     * construction fails with ClassCastException.
     */
    private ArrayList<MCOverBlock> resultLst1;
    private ArrayList<MCOverBlock> playingDetails = new ArrayList<>();
    private List<MCOverBlock> countDetails = new ArrayList<>();
    private List<MCOverBlock> playerInOutDetails = new ArrayList<>();
    private List<MCOverBlock> playerInDetails = new ArrayList<>();
    private List<MCOverBlock> playerOutDetails = new ArrayList<>();
    private MC11PlayerAdapter mc11PlayerAdapter;

    public MCBowlingOverBlockRecyclerAdapter(Context context, List<MCOverBlock> resultLst1) {
        this.context = context;
        this.resultLst1 = (ArrayList<MCOverBlock>) resultLst1;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_mc_recycler_bowling_1_6, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // getPhotoLink must not return null, since equals is called on it; an empty link takes the
        // else branch.
        if (!resultLst1.get(position).getPhotoLink().equals("")) {
            Picasso.with(context)
                    .load(resultLst1.get(position).getPhotoLink())
                    .placeholder(R.drawable.no_player)
                    .error(R.drawable.no_player)
                    .into(holder.imgPlayerPhoto);
        } else {
            // Loading the fallback through Picasso replaces any request still pending on this
            // recycled view, so an earlier row's photo cannot arrive here later.
            Picasso.with(context)
                    .load(R.drawable.no_player)
                    .placeholder(R.drawable.no_player)
                    .error(R.drawable.no_player)
                    .into(holder.imgPlayerPhoto);
        }

        // The bowling style goes into the view held as txtBattingStyle, which is looked up by
        // txtv_batting_style, so the bowling layout must define that id.
        holder.txtBattingStyle.setText(resultLst1.get(position).getBowlingStyle());
        holder.txtRunsVal.setText(resultLst1.get(position).getRuns());
        holder.txtPlayerName.setText(resultLst1.get(position).getPlayerName());
        holder.txtSrVal.setText(resultLst1.get(position).getStrikeRate());
        holder.txtAvgVal.setText(resultLst1.get(position).getAvg());
        holder.txtDbPerVal.setText(resultLst1.get(position).getDotBallPer());
        holder.txtBdryPerVal.setText(resultLst1.get(position).getBoundaryPer());
        // Overs, wickets and economy fill the three slots that the batting card uses for highest
        // score, fours and sixes.
        holder.txtOversVal.setText(resultLst1.get(position).getOvers());
        holder.txtwktsVal.setText(resultLst1.get(position).getWickets());
        holder.txtEcoVal.setText(resultLst1.get(position).getEcon());
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on each call, so it follows the caller's changes once
        // the adapter is notified.
        return resultLst1.size();
    }

    /**
     * Caches the row's views. The *Name views are looked up but never written by onBindViewHolder,
     * so their labels come from the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtBattingStyle;
        TextView txtRunsName;
        TextView txtRunsVal;
        TextView txtPlayerName;
        TextView txtSrName;
        TextView txtSrVal;
        TextView txtAvgName;
        TextView txtAvgVal;
        TextView txtDbPerName;
        TextView txtDbPerVal;
        TextView txtBdryPerName;
        TextView txtBdryPerVal;
        TextView txtOversName;
        TextView txtOversVal;
        TextView txtwktsName;
        TextView txtwktsVal;
        TextView txtEcoName;
        TextView txtEcoVal;
        ImageView imgPlayerPhoto;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each id must exist in list_item_mc_recycler_bowling_1_6. findViewById returns null
            // otherwise, and the matching setText in onBindViewHolder would then throw
            // NullPointerException.
            txtBattingStyle = itemView.findViewById(R.id.txtv_batting_style);
            txtRunsName = itemView.findViewById(R.id.txtv_runs);
            txtRunsVal = itemView.findViewById(R.id.txtv_runs_value);
            txtPlayerName = itemView.findViewById(R.id.txtv_player_name);
            txtSrName = itemView.findViewById(R.id.txtv_sr);
            txtSrVal = itemView.findViewById(R.id.txtv_sr_value);
            txtAvgName = itemView.findViewById(R.id.txtv_avg);
            txtAvgVal = itemView.findViewById(R.id.txtv_avg_value);
            txtDbPerName = itemView.findViewById(R.id.txtv_dbper);
            txtDbPerVal = itemView.findViewById(R.id.txtv_dbper_value);
            txtBdryPerName = itemView.findViewById(R.id.txtv_Bdryper);
            txtBdryPerVal = itemView.findViewById(R.id.txtv_Bdryper_value);
            txtOversName = itemView.findViewById(R.id.txtv_overs);
            txtOversVal = itemView.findViewById(R.id.txtv_overs_value);
            txtwktsName = itemView.findViewById(R.id.txtv_wkts);
            txtwktsVal = itemView.findViewById(R.id.txtv_wkts_value);
            txtEcoName = itemView.findViewById(R.id.txtv_eco);
            txtEcoVal = itemView.findViewById(R.id.txtv_eco_value);
            imgPlayerPhoto = itemView.findViewById(R.id.img_player);


        }
    }

}
