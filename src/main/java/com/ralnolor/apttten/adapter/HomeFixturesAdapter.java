/*
 * Binds FixturesNew records to RecyclerView rows of list_item_home_fixture_new, showing a date,
 * both team names and logos, and the ground. onBindViewHolder trims the date-time to its first ten
 * characters and loads the logos with Picasso, using no_image_team while loading and on failure.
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
import com.ralnolor.apttten.bean.FixturesNew;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeFixturesAdapter extends RecyclerView.Adapter<HomeFixturesAdapter.ViewHolder> {
    Context context;
    /**
     * strGroundName and strGrndNameAndGrndCode are overwritten by each bind, so they hold the
     * ground of the row bound last.
     */
    String strGroundName = "", strgroundCode = "", strGrndNameAndGrndCode = "";
    private ArrayList<FixturesNew> fixturesList;

    public HomeFixturesAdapter(Context context, List<FixturesNew> fixturesList) {
        this.context = context;
        // The list must be an ArrayList, or this cast throws ClassCastException; later changes to
        // it show through because it is not copied.
        this.fixturesList = (ArrayList<FixturesNew>) fixturesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_home_fixture_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String Date = fixturesList.get(position).getDateTime();

        // Keeps characters 0-9 of the value. A null or shorter value throws, is caught, and the
        // date view shows the value as it is (empty when null).
        try {
            // keep only the date part of the date-time value
            String date = Date.substring(0, 10);

            holder.dateTime.setText(date);

        } catch (Exception e) {
            holder.dateTime.setText(Date);
            e.printStackTrace();
        }


        // A NullPointerException here is printed and the remaining steps are skipped, so views not
        // yet set keep what the recycled row showed.
        try {

            holder.teamAname.setText(fixturesList.get(position).getTeamA());
            holder.teamBname.setText(fixturesList.get(position).getTeamB());

            strGroundName = fixturesList.get(position).getGround();

            // The displayed ground text is the name as given, with nothing appended.
            strGrndNameAndGrndCode = strGroundName;


            holder.matchGround.setText(strGrndNameAndGrndCode);


            // into replaces any request still pending on this recycled view, so a slow logo from
            // an earlier row cannot overwrite this one.
            Picasso.with(context)
                    .load(fixturesList.get(position).getTeamALogo())
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(holder.teamAlogo);

            Picasso.with(context)
                    .load(fixturesList.get(position).getTeamBLogo())
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(holder.teamBlogo);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return fixturesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView competitionName;
        public TextView mTitle;
        TextView txtVersus, txtGround;
        ImageView teamAlogo, teamBlogo;
        TextView teamAname, teamBname, matchGround, dateTime;

        public ViewHolder(View view) {
            super(view);

            mTitle = view.findViewById(R.id.title);
            dateTime = view.findViewById(R.id.txt_date);
            teamAname = view.findViewById(R.id.txt_team1);
            teamBname = view.findViewById(R.id.txt_team2);
            matchGround = view.findViewById(R.id.txt_ground);

            teamAlogo = view.findViewById(R.id.img_team1);
            teamBlogo = view.findViewById(R.id.img_team2);

        }
    }
}
