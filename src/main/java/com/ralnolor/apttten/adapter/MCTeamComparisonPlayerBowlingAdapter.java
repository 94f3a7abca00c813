/*
 * Binds a list of players to RecyclerView rows that each show the player's name, bowling type,
 * bowling style and photo. onCreateViewHolder inflates the bowler row and caches its views in a
 * ViewHolder. onBindViewHolder fills those views from the player at the row's position, and
 * getItemCount ties the number of rows to the list size. Photos load through Picasso, which falls
 * back to a stock drawable when a player has no photo.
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
import com.ralnolor.apttten.bean.MCPlayer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MCTeamComparisonPlayerBowlingAdapter extends RecyclerView.Adapter<MCTeamComparisonPlayerBowlingAdapter.ViewHolder> {
    Context context;

    private ArrayList<MCPlayer> resultLst1;
    public MCTeamComparisonPlayerBowlingAdapter(Context c, List<MCPlayer> countDetails) {
        this.context=c;
        // The argument is cast rather than copied, so callers must pass an ArrayList, and this
        // adapter reads that same list on every bind.
        this.resultLst1=(ArrayList<MCPlayer>) countDetails;
    }


    /**
     * Looks up the four row views once, when the row is created, so binding a recycled row does no
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView txtPlayerName;
        ImageView imgPlayer;

        public TextView txtBowlBatType;
        public TextView txtBowlBatStyle;
        public ViewHolder(View view) {
            super(view);
            txtBowlBatType = (TextView)view.findViewById(R.id.txt_bowl_bat_type);
            txtPlayerName = (TextView)view.findViewById(R.id.txt_player_name);
            txtBowlBatStyle = (TextView)view.findViewById(R.id.txt_bowl_bat_style);
            imgPlayer = (ImageView) view.findViewById(R.id.img_player_image);


        }
    }
    @Override
    public MCTeamComparisonPlayerBowlingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's own params apply while
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_mc_recycler_bowler, parent, false);

        ViewHolder holder=new ViewHolder(itemView);
        return holder;
    }
    @Override
    public void onBindViewHolder(MCTeamComparisonPlayerBowlingAdapter.ViewHolder holder, int position) {

        holder.txtBowlBatType.setText(resultLst1.get(position).getBowlingType());
        holder.txtPlayerName.setText(resultLst1.get(position).getPlayerName());
        holder.txtBowlBatStyle.setText(resultLst1.get(position).getBowlingStyle());
        // A null or empty photo path takes the else branch. Both branches end in into(), so each
        // bind replaces whatever image the recycled ImageView still held, and a failed download
        // also shows the fallback drawable.
        if (resultLst1.get(position).getPlayerPhoto() != null && !resultLst1.get(position).getPlayerPhoto().equals("")) {
            Picasso.with(context)
                    .load(resultLst1.get(position).getPlayerPhoto())
                    .placeholder(R.drawable.no_player)
                    .error(R.drawable.no_player)
                    .into(holder.imgPlayer);
        } else {
            Picasso.with(context)
                    .load(R.drawable.no_player)
                    .placeholder(R.drawable.no_player)
                    .error(R.drawable.no_player)
                    .into(holder.imgPlayer);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return resultLst1.size();
    }
}
