/*
 * Fills RecyclerView rows with match summaries taken from a list of HomePlayer records, using the
 * same row layout as HomeNewResultListAdapter. onBindViewHolder writes a shortened date, the team
 * names, the result, the venue and up to four innings scores. It hides the third- and
 * fourth-innings views when they hold an empty-score text, and it loads the team logos through
 * Glide with a fallback. The ViewHolder resolves each view id once per inflated row, so later
 * binds only set values.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.HomePlayer;

import java.util.ArrayList;
import java.util.List;

public class HomeResultAdapterNew extends RecyclerView.Adapter<HomeResultAdapterNew.ViewHolder> {

    Context context;
    /**
     * Declared as ArrayList, so the constructor's cast requires the caller to pass an ArrayList;
     * any other List type throws ClassCastException at construction.
     */
    private ArrayList<HomePlayer> resultLst1;

    public HomeResultAdapterNew(Context context, List<HomePlayer> resultLst1) {
        this.context = context;
        this.resultLst1 = (ArrayList<HomePlayer>) resultLst1;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_home_result_new, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Keeps characters 0 through 8, so a 16-character value shrinks to its first nine
        // characters. The string must be non-null and at least nine characters long, because
        // substring throws otherwise and nothing here catches it.
        String string1 = resultLst1.get(position).getDateTime().substring(0,9);

            holder.dateTime.setText(string1);

        holder.teamAname.setText(resultLst1.get(position).getTeamAname());
        holder.teamBname.setText(resultLst1.get(position).getTeamBname());
        holder.matchResult.setText(resultLst1.get(position).getMatchResultOrRunsRequred());
        holder.txtVenue.setText(resultLst1.get(position).getGround());

        holder.txtTeamAscore.setText(resultLst1.get(position).getFirstInningsScore());
        holder.txtTeamBscore.setText(resultLst1.get(position).getSecondInningsScore());
        holder.txtTeamAScore3Inn.setText(resultLst1.get(position).getThirdInningsScore());
        holder.txtTeamBScore3Inn.setText(resultLst1.get(position).getFourthInningsScore());

        // Hides the third-innings view when its text equals either empty-score form, ignoring
        // case: "0 /0 (0.0 Ov)" gives GONE, while "132 /4 (20.0 Ov)" gives VISIBLE. Both branches
        // set visibility because a recycled holder keeps whatever visibility its previous row
        // left. The score must not be null, since equalsIgnoreCase is called on it.
        if(resultLst1.get(position).getThirdInningsScore().equalsIgnoreCase("0 /0 (0.0 Ov)")||resultLst1.get(position).getThirdInningsScore().equalsIgnoreCase("0 /0 (0 Ov)"))
            holder.txtTeamAScore3Inn.setVisibility(View.GONE);
        else
            holder.txtTeamAScore3Inn.setVisibility(View.VISIBLE);

        // Applies the same rule to the fourth innings. Its text was already set above, so hiding
        // only removes the view from the layout.
        if(resultLst1.get(position).getFourthInningsScore().equalsIgnoreCase("0 /0 (0.0 Ov)")||resultLst1.get(position).getFourthInningsScore().equalsIgnoreCase("0 /0 (0 Ov)"))
            holder.txtTeamBScore3Inn.setVisibility(View.GONE);
        else
            holder.txtTeamBScore3Inn.setVisibility(View.VISIBLE);

        //image of team A
        if (resultLst1.get(position).getTeamAlogo() != null) {
            // Glide shows no_image_team while the logo loads and keeps it if the load fails.
            Glide.with(context)
                    .load(resultLst1.get(position).getTeamAlogo())
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(holder.teamAlogo);
        } else {
            // Clearing cancels a load still pending from this holder's previous row before the
            // fallback is set, so the old logo cannot land on this row later.
            Glide.with(context).clear(holder.teamAlogo);
            holder.teamAlogo.setImageResource(R.drawable.no_image_team);
        }
        //image of team B
        if (resultLst1.get(position).getTeamBlogo() != null) {
            Glide.with(context)
                    .load(resultLst1.get(position).getTeamBlogo())
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(holder.teamBlogo);
        } else {
            Glide.with(context).clear(holder.teamBlogo);
            holder.teamBlogo.setImageResource(R.drawable.no_image_team);
        }
    }

    @Override
    public int getItemCount() {
        return resultLst1.size();
    }

    /**
     * Holds the looked-up child views of one row. txtVersus, competitionName and the two overs
     * views are not assigned in the constructor and stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        TextView dateTime, teamAname, teamBname, matchResult, txtVersus, competitionName;
        ImageView teamAlogo, teamBlogo;
        TextView txtTeamAscoreOvers,txtTeamBscoreOvers, txtTeamAscore, txtVenue, txtTeamAScore3Inn, txtTeamBScore3Inn,txtTeamBscore;

        public ViewHolder(View itemView) {
            super(itemView);

            mTitle = itemView.findViewById(R.id.title);
            // The date goes into txt_date, the same id HomeNewResultListAdapter uses, since both
            // adapters inflate list_item_home_result_new.
            dateTime = itemView.findViewById(R.id.txt_date);

            teamAname = itemView.findViewById(R.id.txt_teamA);
            teamBname = itemView.findViewById(R.id.txt_teamB);
            matchResult = itemView.findViewById(R.id.txt_results);
            txtTeamAscore = itemView.findViewById(R.id.txt_teamARuns);
            txtVenue = itemView.findViewById(R.id.txt_ground);

            txtTeamAScore3Inn = itemView.findViewById(R.id.txt_teamARuns3Inn);
            txtTeamBScore3Inn = itemView.findViewById(R.id.txt_teamBRuns4Inn);
            txtTeamBscore = itemView.findViewById(R.id.txt_teamBRuns);

            teamAlogo = itemView.findViewById(R.id.img_teamA);
            teamBlogo = itemView.findViewById(R.id.img_teamB);

        }
    }
}
