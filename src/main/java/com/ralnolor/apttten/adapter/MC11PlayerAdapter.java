/*
 * Supplies rows for an AdapterView that lists players, each row showing the player's name and an
 * icon picked from the player's role. getView reuses a recycled row when one is offered, reading
 * its cached views from the tag; otherwise it inflates list_item_mc_11player and stores a new
 * holder as the tag. The list is held by reference, so getCount and getItem read whatever it
 * contains at call time.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.MCPlayer;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MC11PlayerAdapter extends BaseAdapter {

    private Context context;
    private List<MCPlayer> planners;

    public MC11PlayerAdapter(Context context, List<MCPlayer> planners) {
        this.context = context;
        this.planners = planners;
    }

    @Override
    public int getCount() {
        return planners.size();
    }

    @Override
    public Object getItem(int i) {
        return planners.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns 0 for every position; no per-row id is derived from the player.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        // A null view means no recycled row is available, so the row is inflated and its two views
        // are looked up once. Later calls reuse those views through the tag set below.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_mc_11player, viewGroup, false);

            holder = new ViewHolder();
            holder.txtPlayer = view.findViewById(R.id.txt_view);
            holder.imgRole = view.findViewById(R.id.img_role);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // object item based on the position
        MCPlayer objectItem = (MCPlayer) getItem(i);

        // The role is compared, ignoring case, against four fixed labels: "batsman" and "BATSMAN"
        // both pick mc_batsman. getPlayerRole must not return null.
        if (objectItem.getPlayerRole().equalsIgnoreCase("BATSMAN")) {
            Picasso.with(context)
                    .load(R.drawable.mc_batsman)
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(holder.imgRole);
        } else if (objectItem.getPlayerRole().equalsIgnoreCase("All Rounder")) {
            Picasso.with(context)
                    .load(R.drawable.mc_all_rounder)
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(holder.imgRole);
        } else if (objectItem.getPlayerRole().equalsIgnoreCase("WICKET KEEPER")) {
            Picasso.with(context)
                    .load(R.drawable.mc_wicket_keeper)
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(holder.imgRole);
        } else if (objectItem.getPlayerRole().equalsIgnoreCase("Bowler")) {
            Picasso.with(context)
                    .load(R.drawable.mc_bowler)
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(holder.imgRole);
        } else {
            // For any other role, the pending Picasso request is cancelled and the image cleared,
            // so a recycled row cannot keep, or later receive, the previous player's role icon.
            Picasso.with(context).cancelRequest(holder.imgRole);
            holder.imgRole.setImageDrawable(null);
        }


        // The name is set on every call, whether the row was just inflated or recycled, so no text
        // from an earlier player remains.
        holder.txtPlayer.setText(objectItem.getPlayerName());


        return view;
    }

    /**
     * Tag object that caches a row's two views between getView calls.
     */
    private class ViewHolder {
        TextView txtPlayer;
        ImageView imgRole;
    }

}
