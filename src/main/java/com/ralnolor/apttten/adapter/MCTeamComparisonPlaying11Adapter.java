/*
 * Builds one RecyclerView row per match for comparing a team's playing eleven. Each row shows the
 * team and venue, the date, counts of batters, bowlers and all-rounders, the result, the players
 * brought in and left out, and a nested ListView of that match's players. Row data comes from
 * three lists that must line up by position. The constructor's list gives each match's player
 * list, and at bind time the counts and the in/out lists are read from the hosting MainActivity's
 * countDetailsMain and playerInAndOutMain. Each bind rebuilds the in/out name strips and the
 * nested adapter from scratch.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.bean.MCPlayer;

import java.util.ArrayList;
import java.util.List;

public class MCTeamComparisonPlaying11Adapter extends RecyclerView.Adapter<MCTeamComparisonPlaying11Adapter.ViewHolder> {

    Context context;
    /**
     * playingDetails and the in/out lists below are reassigned on every bind, so between binds
     * they hold only the data of the row bound most recently.
     */
    private ArrayList<MCPlayer> resultLst1,playingDetails=new ArrayList<>();
    private List<MCPlayer> countDetails=new ArrayList<>();
    private List<MCPlayer> playerInOutDetails=new ArrayList<>(),playerInDetails=new ArrayList<>(),playerOutDetails=new ArrayList<>();
    /**
     * Replaced on every bind, so it refers only to the nested adapter of the last bound row.
     */
    private MC11PlayerAdapter mc11PlayerAdapter;

    MCPlayer playerList;

    public MCTeamComparisonPlaying11Adapter(Context c, List<MCPlayer> countDetails) {
        this.context=c;
        // Cast, not copied, so callers must pass an ArrayList. Its size sets the row count, so the
        // MainActivity lists read at bind time must have at least as many entries.
        this.resultLst1=(ArrayList<MCPlayer>) countDetails;
    }

    /**
     * Caches every view of the playing-eleven row so that binding a recycled row does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtTeamVenue;
        TextView txtdate;
        TextView txtIn;
        TextView txtOut;
        TextView txtTotalBats;
        TextView txtTotalBatsValue;
        TextView txtTotalBowl;
        TextView txtTotalBowlValue;
        TextView txtTotalAllR;
        TextView txtTotalAllRValue;
        TextView txtResult;
        TextView txtReplaceCount;
        TextView txtInValue;
        TextView txtOutValue;
        ListView lstVPlayer;
        LinearLayout layIn;
        LinearLayout layOut;
        public ViewHolder(View view) {
            super(view);
            txtTeamVenue = (TextView)view.findViewById(R.id.txtv_team_venue);
            txtdate = (TextView)view.findViewById(R.id.txtv_date);
            txtReplaceCount=(TextView)view.findViewById(R.id.txt_serial);
            txtTotalBats=(TextView)view.findViewById(R.id.txt_bat);
            txtTotalBatsValue=(TextView)view.findViewById(R.id.txt_bat_val);
            txtTotalBowl=(TextView)view.findViewById(R.id.txt_bowl);
            txtTotalBowlValue=(TextView)view.findViewById(R.id.txt_bowl_val);
            txtTotalAllR=(TextView)view.findViewById(R.id.txt_all);
            txtTotalAllRValue=(TextView)view.findViewById(R.id.txt_allVal);
            txtIn=(TextView)view.findViewById(R.id.txt_in);
            txtOut=(TextView)view.findViewById(R.id.txt_out);
            txtResult=(TextView)view.findViewById(R.id.txt_result);
            lstVPlayer=(ListView)view.findViewById(R.id.lst_play11);
            layIn=(LinearLayout) view.findViewById(R.id.lay_in);
            layOut=(LinearLayout)view.findViewById(R.id.lay_out);
        }
    }

    @Override
    public MCTeamComparisonPlaying11Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_mc_recycler_playing11, parent, false);

        ViewHolder holder=new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MCTeamComparisonPlaying11Adapter.ViewHolder holder, final int position) {
        // Calling requestDisallowInterceptTouchEvent(true) on the parent is passed up through the
        // view hierarchy. Enclosing scrolling containers then stop intercepting a gesture that
        // starts on this strip. Returning false still lets the strip handle the event normally.
        holder.layIn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Applies the same rule to the out strip, so a gesture that starts there stays with it as
        // well.
        holder.layOut.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // A fresh horizontal container is made on each bind to collect this row's in-player names
        // before it is attached.
        LinearLayout layInValue=new LinearLayout(context);
        layInValue.setOrientation(LinearLayout.HORIZONTAL);
        // Holders are recycled, so the old container must be removed first. Otherwise the previous
        // match's names would stay beside the new ones.
        holder.layIn.removeAllViews();


        LinearLayout layOutValue=new LinearLayout(context);
        layOutValue.setOrientation(LinearLayout.HORIZONTAL);
        holder.layOut.removeAllViews();

        // Each match entry carries its own player list. The header below reads that list's first
        // element, so the list must not be empty.
        playingDetails=resultLst1.get(position).getList();

        Log.e("test","test");

        holder.txtTeamVenue.setText(playingDetails.get(0).getTeamName()+"("+playingDetails.get(0).getVenue()+")");
        holder.txtdate.setText(playingDetails.get(0).getDate());

        // This cast needs the context to be a MainActivity. Its count list is indexed with the
        // same position, so it must match resultLst1 entry for entry.
        countDetails=((MainActivity)context).countDetailsMain;

        holder.txtTotalBatsValue.setText(countDetails.get(position).getBattingCount());
        holder.txtTotalBowlValue.setText(countDetails.get(position).getBowlingCount());
        holder.txtTotalAllRValue.setText(countDetails.get(position).getAllRounderCount());
        holder.txtResult.setText(countDetails.get(position).getMatchResult());

        playerInOutDetails=((MainActivity)context).playerInAndOutMain;
        // The in and out lists for this match come from the same position of MainActivity's in/out
        // list.
        playerInDetails=playerInOutDetails.get(position).getListIn();
        playerOutDetails=playerInOutDetails.get(position).getListOut();
        // The replacement count is the size of the in list alone. For example, three incoming
        // players show 3, whatever the size of the out list.
        int count=playerInDetails.size();

        holder.txtReplaceCount.setText(String.valueOf(count));

        // Each name becomes its own disabled, single-line TextView with a trailing comma. Incoming
        // players A and B render as "A," and "B,", and an empty list leaves the strip blank.
        for (int i = 0; i < playerInDetails.size(); i++) {
            final TextView oneTextView = new TextView(context);
            layInValue.addView(oneTextView);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            oneTextView.setLayoutParams(lParams);

            oneTextView.setText(playerInDetails.get(i).getPlayerName()+",");
            oneTextView.setEnabled(false);
            oneTextView.setPadding(3,0,0,0);
            // TextView.setTextSize with a bare number uses sp, so this size scales with the user's
            // font setting.
            oneTextView.setTextSize(9);
            oneTextView.setSingleLine(true);
            oneTextView.setTextColor(Color.WHITE);
            oneTextView.setVisibility(View.VISIBLE);
        }
        // The container is attached only after all its children are added, once per bind.
        holder.layIn.addView(layInValue);

        for (int i = 0; i < playerOutDetails.size(); i++) {
            final TextView oneTextView = new TextView(context);
            layOutValue.addView(oneTextView);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            oneTextView.setLayoutParams(lParams);

            oneTextView.setText(playerOutDetails.get(i).getPlayerName()+",");
            oneTextView.setEnabled(false);
            oneTextView.setPadding(3,0,0,0);
            oneTextView.setTextSize(9);
            oneTextView.setSingleLine(true);
            oneTextView.setTextColor(Color.WHITE);
            oneTextView.setVisibility(View.VISIBLE);
        }
        holder.layOut.addView(layOutValue);


        // A new nested adapter is built on every bind, so the inner ListView always shows this
        // match's own player list.
        mc11PlayerAdapter = new MC11PlayerAdapter(context, playingDetails);
        holder.lstVPlayer.setAdapter(mc11PlayerAdapter);
    }

    @Override
    public int getItemCount() {
        // The row count follows the constructor's list, not the MainActivity lists.
        return resultLst1.size();
    }
}
