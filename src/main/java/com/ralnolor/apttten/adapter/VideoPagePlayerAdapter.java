/*
 * Binds a RecyclerView of player entries, each showing a name, role, photo and batting and bowling
 * buttons. The team code given to the constructor picks one colour scheme and row background for
 * every row. Each entry's batting and bowling status decides whether its button is drawn at full
 * colour and opens VideoAndSubcategoryExpandableListActivity on tap, or is faded and ignores taps.
 * The ViewHolder caches the row's views and their original text colours, and each bind first
 * restores those colours so recycled rows start from the same state.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.VideoAndSubcategoryExpandableListActivity;
import com.ralnolor.apttten.bean.VideoGrid;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VideoPagePlayerAdapter extends RecyclerView.Adapter<VideoPagePlayerAdapter.ViewHolder> {

    private ArrayList<VideoGrid> fixturesList;
    String strGroundName = "";
    String strgroundCode = "";
    String strGrndNameAndGrndCode = "";
    Context context;
    String strTeam;

    /**
     * items must actually be an ArrayList, or the cast throws ClassCastException. strTeam must be
     * non-null, because every bind calls equalsIgnoreCase on it.
     */
    public VideoPagePlayerAdapter(Context context, List<VideoGrid> items, String strTeam) {
        this.fixturesList = (ArrayList<VideoGrid>) items;
        this.context = context;
        this.strTeam = strTeam;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        ImageView imgBackground, imgPlayer;
        TextView txtPlayerName, txtRole, btnBatting, btnBowling;
        RelativeLayout relBatting, relBowling, relLayout;
        ColorStateList battingTextColors, bowlingTextColors;

        public ViewHolder(View v) {
            super(v);

            mTitle = (TextView) v.findViewById(R.id.title);

            imgPlayer = (ImageView) v.findViewById(R.id.img_player);
            txtPlayerName = (TextView) v.findViewById(R.id.txt_player_name);
            txtRole = v.findViewById(R.id.txt_role);
            btnBatting = v.findViewById(R.id.btn_batting);
            btnBowling = v.findViewById(R.id.btn_bowling);
            // The text colours are captured once, before any bind changes them, so
            // onBindViewHolder can restore them on recycled rows.
            battingTextColors = btnBatting.getTextColors();
            bowlingTextColors = btnBowling.getTextColors();
            relBatting = v.findViewById(R.id.rel_btnBatting);
            relBowling = v.findViewById(R.id.rel_btnBowling);
            relLayout = v.findViewById(R.id.rel_lay);
        }
    }

    @Override
    public VideoPagePlayerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row use the parent's layout
        // params, while RecyclerView still attaches the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_video_page_player, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoPagePlayerAdapter.ViewHolder holder, int position) {

        // Team colours: full colour when videos are available ("1"), faded otherwise
        holder.btnBatting.setTextColor(holder.battingTextColors);
        // Without this reset, a recycled row that was once faded would keep its grey text. In
        // every branch except ABU, an available button gets no text colour of its own, so it shows
        // exactly these restored colours.
        holder.btnBowling.setTextColor(holder.bowlingTextColors);
        // Team codes are compared case-insensitively, and the first matching branch wins. "abu"
        // and "ABU" therefore pick the same scheme.
        if (strTeam.equalsIgnoreCase("ABU")) {
            // Each entry needs non-null batting and bowling status, because these calls sit
            // outside the try block below. Only the exact value "1" counts as available, ignoring
            // case.
            if (fixturesList.get(position).getBattingStatus().equalsIgnoreCase("1")) {
                holder.relBatting.setBackgroundColor(Color.parseColor("#29acfe"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#29acfe"));
                // ABU is the only team that also forces black text on an available button.
                holder.btnBatting.setTextColor(Color.parseColor("#000000"));
            } else {
                // Color.parseColor reads eight hex digits as #AARRGGBB. "#8029acfe" is therefore
                // the same colour as "#29acfe", with alpha 0x80, which is 128 of 255 or about half
                // opacity.
                holder.relBatting.setBackgroundColor(Color.parseColor("#8029acfe"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#8029acfe"));
                holder.btnBatting.setTextColor(Color.parseColor("#696969"));
            }

            if (fixturesList.get(position).getBowlingStatus().equalsIgnoreCase("1")) {
                holder.relBowling.setBackgroundColor(Color.parseColor("#29acfe"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#29acfe"));
                holder.btnBowling.setTextColor(Color.parseColor("#000000"));
            } else {
                holder.relBowling.setBackgroundColor(Color.parseColor("#8029acfe"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#8029acfe"));
                holder.btnBowling.setTextColor(Color.parseColor("#696969"));
            }
            // Every matched team resets the photo to no_player before the Picasso step below, so a
            // recycled row never keeps another player's picture.
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_teamabudhabi414);
        } else if (strTeam.equalsIgnoreCase("MA")) {
            if (fixturesList.get(position).getBattingStatus().equalsIgnoreCase("1")) {
                holder.relBatting.setBackgroundColor(Color.parseColor("#29acfe"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#29acfe"));
            } else {
                holder.relBatting.setBackgroundColor(Color.parseColor("#8029acfe"));
                // In this branch the faded button uses alpha 0x26, which is 38 of 255 or about
                // 15%. Its container stays at 0x80, so the button looks fainter than its
                // surrounding strip.
                holder.btnBatting.setBackgroundColor(Color.parseColor("#2629acfe"));
                holder.btnBatting.setTextColor(Color.parseColor("#696969"));
            }

            if (fixturesList.get(position).getBowlingStatus().equalsIgnoreCase("1")) {
                holder.relBowling.setBackgroundColor(Color.parseColor("#29acfe"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#29acfe"));
            } else {
                holder.relBowling.setBackgroundColor(Color.parseColor("#8029acfe"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#2629acfe"));
                holder.btnBowling.setTextColor(Color.parseColor("#696969"));
            }
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_marathaarabians414);
        } else if (strTeam.equalsIgnoreCase("NW")) {
            if (fixturesList.get(position).getBattingStatus().equalsIgnoreCase("1")) {
                holder.relBatting.setBackgroundColor(Color.parseColor("#29acfe"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#29acfe"));
            } else {
                // NW fades both the container and the button at alpha 0x80, as ABU does, rather
                // than using the lower 0x26 for the button.
                holder.relBatting.setBackgroundColor(Color.parseColor("#8029acfe"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#8029acfe"));
                holder.btnBatting.setTextColor(Color.parseColor("#696969"));
            }

            if (fixturesList.get(position).getBowlingStatus().equalsIgnoreCase("1")) {
                holder.relBowling.setBackgroundColor(Color.parseColor("#29acfe"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#29acfe"));
            } else {
                holder.relBowling.setBackgroundColor(Color.parseColor("#8029acfe"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#8029acfe"));
                holder.btnBowling.setTextColor(Color.parseColor("#696969"));
            }
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_northernwarriors414);
        } else if (strTeam.equalsIgnoreCase("BAT")) {
            // This branch and every one after it follow the MA pattern, each with its own base
            // colour. An available button gets only the full colour, while a faded one gets 0x80
            // on the container and 0x26 on the button plus grey text.
            if (fixturesList.get(position).getBattingStatus().equalsIgnoreCase("1")) {
                holder.relBatting.setBackgroundColor(Color.parseColor("#ff304e"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#ff304e"));
            } else {
                holder.relBatting.setBackgroundColor(Color.parseColor("#80ff304e"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#26ff304e"));
                holder.btnBatting.setTextColor(Color.parseColor("#696969"));
            }

            if (fixturesList.get(position).getBowlingStatus().equalsIgnoreCase("1")) {
                holder.relBowling.setBackgroundColor(Color.parseColor("#ff304e"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#ff304e"));
            } else {
                holder.relBowling.setBackgroundColor(Color.parseColor("#80ff304e"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#26ff304e"));
                holder.btnBowling.setTextColor(Color.parseColor("#696969"));
            }
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            // Each team branch also swaps the whole row background to that team's drawable.
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_banglatigers414);
        } else if (strTeam.equalsIgnoreCase("QLD")) {
            if (fixturesList.get(position).getBattingStatus().equalsIgnoreCase("1")) {
                holder.relBatting.setBackgroundColor(Color.parseColor("#fd8134"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#fd8134"));
            } else {
                holder.relBatting.setBackgroundColor(Color.parseColor("#80fd8134"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#26fd8134"));
                holder.btnBatting.setTextColor(Color.parseColor("#696969"));
            }

            if (fixturesList.get(position).getBowlingStatus().equalsIgnoreCase("1")) {
                holder.relBowling.setBackgroundColor(Color.parseColor("#fd8134"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#fd8134"));
            } else {
                holder.relBowling.setBackgroundColor(Color.parseColor("#80fd8134"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#26fd8134"));
                holder.btnBowling.setTextColor(Color.parseColor("#696969"));
            }
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_qalandars414);
        } else if (strTeam.equalsIgnoreCase("DG")) {
            if (fixturesList.get(position).getBattingStatus().equalsIgnoreCase("1")) {
                holder.relBatting.setBackgroundColor(Color.parseColor("#3664fd"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#3664fd"));
            } else {
                holder.relBatting.setBackgroundColor(Color.parseColor("#803664fd"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#263664fd"));
                holder.btnBatting.setTextColor(Color.parseColor("#696969"));
            }

            if (fixturesList.get(position).getBowlingStatus().equalsIgnoreCase("1")) {
                holder.relBowling.setBackgroundColor(Color.parseColor("#3664fd"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#3664fd"));
            } else {
                holder.relBowling.setBackgroundColor(Color.parseColor("#803664fd"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#263664fd"));
                holder.btnBowling.setTextColor(Color.parseColor("#696969"));
            }
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_deccangladiators414);
        } else if (strTeam.equalsIgnoreCase("DB")) {
            if (fixturesList.get(position).getBattingStatus().equalsIgnoreCase("1")) {
                holder.relBatting.setBackgroundColor(Color.parseColor("#894cfe"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#894cfe"));
            } else {
                holder.relBatting.setBackgroundColor(Color.parseColor("#80894cfe"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#26894cfe"));
                holder.btnBatting.setTextColor(Color.parseColor("#696969"));
            }

            if (fixturesList.get(position).getBowlingStatus().equalsIgnoreCase("1")) {
                holder.relBowling.setBackgroundColor(Color.parseColor("#894cfe"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#894cfe"));
            } else {
                holder.relBowling.setBackgroundColor(Color.parseColor("#80894cfe"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#26894cfe"));
                holder.btnBowling.setTextColor(Color.parseColor("#696969"));
            }
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_delhibulls414);
        } else if (strTeam.equalsIgnoreCase("PD")) {
            if (fixturesList.get(position).getBattingStatus().equalsIgnoreCase("1")) {
                holder.relBatting.setBackgroundColor(Color.parseColor("#fc2726"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#fc2726"));
            } else {
                holder.relBatting.setBackgroundColor(Color.parseColor("#80fc2726"));
                holder.btnBatting.setBackgroundColor(Color.parseColor("#26fc2726"));
                holder.btnBatting.setTextColor(Color.parseColor("#696969"));
            }

            if (fixturesList.get(position).getBowlingStatus().equalsIgnoreCase("1")) {
                holder.relBowling.setBackgroundColor(Color.parseColor("#fc2726"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#fc2726"));
            } else {
                holder.relBowling.setBackgroundColor(Color.parseColor("#80fc2726"));
                holder.btnBowling.setBackgroundColor(Color.parseColor("#26fc2726"));
                holder.btnBowling.setTextColor(Color.parseColor("#696969"));
            }
            holder.imgPlayer.setImageResource(R.drawable.no_player);
            holder.relLayout.setBackgroundResource(R.drawable.teamsbg_punedevils414);
        }

        // A team code matching none of the branches above leaves background colours and photo as
        // the recycled holder had them. A NullPointerException below is printed and swallowed, so
        // the click listeners are still attached.
        try {
            // The video name is shown as the player's name, and the same value is sent as the
            // playerName extra when a button is tapped.
            holder.txtPlayerName.setText(fixturesList.get(position).getVideoName());
            holder.txtRole.setText(fixturesList.get(position).getPlayerRole());

            // A photo is requested only for a non-null, non-empty URL. fno_user is shown while it
            // loads and also if the load fails.
            if (fixturesList.get(position).getPlayerPhoto() != null && !fixturesList.get(position).getPlayerPhoto().equals("")) {
                Picasso.with(context).load(fixturesList.get(position).getPlayerPhoto()).placeholder(R.drawable.fno_user).error(R.drawable.fno_user).into(holder.imgPlayer);
            } else {
                // Cancelling drops any request still pending for this reused ImageView, so an
                // earlier row's photo cannot land here. The view then keeps the image set above.
                Picasso.with(context).cancelRequest(holder.imgPlayer);
            }

        } catch (
                NullPointerException e) {
            e.printStackTrace();
        }
        // The listener keeps the position from bind time and re-reads the status only when tapped,
        // using a case-sensitive "1" check. A faded button therefore opens nothing.
        holder.btnBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fixturesList.get(position).getBattingStatus().equals("1")) {
                    Intent intent = new Intent(context, VideoAndSubcategoryExpandableListActivity.class);
                    intent.putExtra("folderType", "Category");
                    // The batting and bowling buttons send the same extras and differ only in this
                    // category code. The bowling listener below uses the second code.
                    intent.putExtra("categoryCode", "VCA0000001");
                    intent.putExtra("playerName", fixturesList.get(position).getVideoName());
                    intent.putExtra("team", strTeam);
                    context.startActivity(intent);

                }
            }
        });

        holder.btnBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fixturesList.get(position).getBowlingStatus().equals("1")) {
                    Intent intent = new Intent(context, VideoAndSubcategoryExpandableListActivity.class);
                    intent.putExtra("folderType", "Category");
                    intent.putExtra("categoryCode", "VCA0000002");
                    intent.putExtra("playerName", fixturesList.get(position).getVideoName());
                    intent.putExtra("team", strTeam);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read live from the list, so changes to it need an adapter notification
        // before the rows match.
        return fixturesList.size();
    }

}
