/*
 * Binds a RecyclerView of recent matches at a ground, one card per RecentMatchesMC with a
 * formatted date and venue, both teams' short names, score and wickets, overs, run rate and logos.
 * onCreateViewHolder inflates the card and the ViewHolder caches its views, then onBindViewHolder
 * rewrites them from the list each time a card is shown, formatting the date and loading logos
 * through Picasso.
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
import com.ralnolor.apttten.bean.RecentMatchesMC;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MCGroundRecentMatchesAdapter extends RecyclerView.Adapter<MCGroundRecentMatchesAdapter.ViewHolder> {

    Context context;
    /**
     * Holds the caller's list itself; the constructor casts it to ArrayList, so the list passed in
     * must be an ArrayList or construction fails with a ClassCastException.
     */
    private ArrayList<RecentMatchesMC> matchesList;


    public MCGroundRecentMatchesAdapter(Context context, List<RecentMatchesMC> recentMatchesMCList) {

        this.context = context;
        matchesList = (ArrayList<RecentMatchesMC>) recentMatchesMCList;
    }


    @Override
    public MCGroundRecentMatchesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_mcground_name_recent_matches, parent, false);

        return new MCGroundRecentMatchesAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        String matchDate=null;
        Date date = null;
        // Both formatters use Locale.UK, so the month abbreviation in the output does not depend
        // on the device locale.
        SimpleDateFormat outputFormatDate = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
        SimpleDateFormat inputFormatDate = new SimpleDateFormat("MM/dd/yyyy", Locale.UK);
        // Only the first ten characters of the match date are parsed as MM/dd/yyyy, so the value
        // must be at least ten characters long; anything after them is ignored.
        matchDate = matchesList.get(i).getMatchesDate().substring(0, 10);

        try {
            date = inputFormatDate.parse(matchDate);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // If parsing fails, the exception is printed and the raw ten-character string is shown in
        // place of the dd MMM yyyy form, followed by " @ " and the venue.
        String dateString= date != null ? outputFormatDate.format(date) : matchDate;
        String dateTime = dateString+" @ "+matchesList.get(i).getVenue();
        viewHolder.dateTime.setText(dateTime);
        viewHolder.teamAname.setText(matchesList.get(i).getaTeamShortName());
        viewHolder.teamBname.setText(matchesList.get(i).getbTeamShortName());
        // Scores join total and wickets, so 145 and 6 show as 145/6; overs get a fixed "/20 Overs"
        // suffix and run rates get " CRR".
        viewHolder.txtTeamAscore.setText(matchesList.get(i).getaTeaminningsTotal() +"/"+ matchesList.get(i).getaTeaminningsWkt());
        viewHolder.txtTeamAscoreOvers.setText(matchesList.get(i).getaTeamovers()+"/20 Overs");
        viewHolder.txtTeamBscore.setText(matchesList.get(i).getbTeaminningsTotal()+"/"+matchesList.get(i).getbTeaminningsWkt());
        viewHolder.txtTeamBscoreOvers.setText(matchesList.get(i).getbTeamovers()+"/20 Overs");
        viewHolder.txtRR1.setText(matchesList.get(i).getaTeamrunRate()+" CRR");
        viewHolder.txtRR2.setText(matchesList.get(i).getbTeamrunRate()+" CRR");

        // A null or empty photo URL loads the no_image_team drawable instead; the else branch
        // still calls into() so a recycled card's logo is replaced rather than left showing the
        // previous match's team.
        if(matchesList.get(i).getaTeamPhoto()!=null && !matchesList.get(i).getaTeamPhoto().equals("")) {
            // The placeholder shows while the image loads and the error image replaces it if
            // loading fails; both use the same drawable.
            Picasso.with(context).load(matchesList.get(i).getaTeamPhoto()).
                    placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team).into(viewHolder.teamAlogo);
        }else{
            Picasso.with(context).load(R.drawable.no_image_team).
                    placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team).into(viewHolder.teamAlogo);
        }

        if(matchesList.get(i).getbTeamPhoto()!=null && !matchesList.get(i).getbTeamPhoto().equals("")) {
            Picasso.with(context).load(matchesList.get(i).getbTeamPhoto()).
                    placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team).into(viewHolder.teamBlogo);
        }else{
            Picasso.with(context).load(R.drawable.no_image_team).
                    placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team).into(viewHolder.teamBlogo);
        }
    }

    @Override
    public int getItemCount() {

        return matchesList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView dateTime, matchResult, teamAname,teamBname,txtTeamAscore,
                txtTeamAscoreOvers,txtRR1,txtTeamBscore,txtTeamBscoreOvers,txtRR2;

        ImageView teamAlogo, teamBlogo;


        public ViewHolder(View itemView) {
            super(itemView);
            dateTime = (TextView) itemView.findViewById(R.id.txt_date);
            txtTeamAscore=(TextView)itemView.findViewById(R.id.txt_team1_score_wkt);
            txtTeamAscoreOvers=(TextView)itemView.findViewById(R.id.txt_team1_overs);
            txtRR1=(TextView)itemView.findViewById(R.id.txt_team1_rr);
            txtTeamBscore=(TextView)itemView.findViewById(R.id.txt_team2_score_wkt);
            txtTeamBscoreOvers=(TextView)itemView.findViewById(R.id.txt_team2_overs);
            txtRR2=(TextView)itemView.findViewById(R.id.txt_team2_rr);
            teamAname=(TextView)itemView.findViewById(R.id.txt_teamA);
            teamBname=(TextView)itemView.findViewById(R.id.txt_teamB);
            teamAlogo = itemView.findViewById(R.id.img_teamA_logo);
            teamBlogo = itemView.findViewById(R.id.img_teamB_logo);

        }
    }
}
