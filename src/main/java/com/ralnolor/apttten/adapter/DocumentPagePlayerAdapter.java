/*
 * Binds VideoGrid entries to RecyclerView cards of list_item_docs_page_player, each showing a
 * player name, role and photo over a background chosen from one team code shared by every card.
 * onBindViewHolder first sets the team background and a default player image. It then fills the
 * text and either loads the photo with Picasso or resets the image when there is no photo.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.VideoGrid;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DocumentPagePlayerAdapter extends RecyclerView.Adapter<DocumentPagePlayerAdapter.ViewHolder> {
    Context context;
    /**
     * Team code fixed at construction; every bound card uses the same one, and it is matched
     * without regard to case.
     */
    String strTeam;
    String strGroundName = "", strgroundCode = "", strGrndNameAndGrndCode = "";
    private ArrayList<VideoGrid> fixturesList;

    public DocumentPagePlayerAdapter(Context context, List<VideoGrid> fixturesList, String strTeam) {
        this.context = context;
        // The list must be an ArrayList, or this cast throws ClassCastException; it is stored as
        // passed, not copied.
        this.fixturesList = (ArrayList<VideoGrid>) fixturesList;
        this.strTeam = strTeam;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_docs_page_player, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // strTeam must not be null, because this comparison runs outside the try block. "ABU" and
        // "abu" both select teamsbg_teamabudhabi414. A code matching none of the eight branches,
        // such as "XYZ", leaves whatever background the recycled card had before.
        if (strTeam.equalsIgnoreCase("ABU")) {
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_teamabudhabi414);
        } else if (strTeam.equalsIgnoreCase("MA")) {
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_marathaarabians414);
        } else if (strTeam.equalsIgnoreCase("NW")) {
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_northernwarriors414);
        } else if (strTeam.equalsIgnoreCase("BAT")) {
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_banglatigers414);
        } else if (strTeam.equalsIgnoreCase("QLD")) {
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_qalandars414);
        } else if (strTeam.equalsIgnoreCase("DG")) {
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_deccangladiators414);
        } else if (strTeam.equalsIgnoreCase("DB")) {
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_delhibulls414);
        } else if (strTeam.equalsIgnoreCase("PD")) {
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_punedevils414);
        }
        // A NullPointerException in this block is printed and the rest of the block is skipped, so
        // views set after the failing call keep the recycled card's content.
        try {
            holder.txtPlayerName.setText(fixturesList.get(position).getVideoName());
            holder.txtRole.setText(fixturesList.get(position).getPlayerRole());

            // A null or empty photo cancels any pending Picasso load for this holder and shows
            // no_player.
            if (fixturesList.get(position).getPlayerPhoto() == null ||
                    fixturesList.get(position).getPlayerPhoto().equals("")) {
                Picasso.with(context).cancelRequest(holder.imgPlayer);
                holder.imgPlayer.setImageResource(R.drawable.no_player);
            } else {
                // A non-empty value is handed to Picasso as the image to load. fno_user shows
                // while loading and on failure, and into replaces any earlier request on this
                // view.
                Picasso.with(context)
                        .load(fixturesList.get(position).getPlayerPhoto())
                        .placeholder(R.drawable.fno_user)
                        .error(R.drawable.fno_user)
                        .into(holder.imgPlayer);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return fixturesList.size();
    }

    /**
     * Looks up the card's views once when the holder is created; onBindViewHolder writes only
     * imgPlayer, relLayout, txtPlayerName and txtRole.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTitle, txtRole, txtPlayerName;
        RelativeLayout relBatting, relBowling, relLayout;
        TextView btnBatting, btnBowling;
        ImageView imgBackground, imgPlayer;

        public ViewHolder(View view) {
            super(view);

            mTitle = view.findViewById(R.id.title);
            imgPlayer = view.findViewById(R.id.img_player);
            txtPlayerName = view.findViewById(R.id.txt_player_name);
            txtRole = view.findViewById(R.id.txt_role);
            btnBatting = view.findViewById(R.id.btn_batting);
            btnBowling = view.findViewById(R.id.btn_bowling);
            relBatting = view.findViewById(R.id.rel_btnBatting);
            relBowling = view.findViewById(R.id.rel_btnBowling);
            relLayout = view.findViewById(R.id.rel_lay);

        }
    }
}
