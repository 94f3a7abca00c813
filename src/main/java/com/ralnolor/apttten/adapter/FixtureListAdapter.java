/*
 * Binds Fixture records to RecyclerView rows of list_item_fixtures showing the day and month of
 * the match date, both teams with logos, the ground and the time. Each bind reparses the stored
 * date from day-month-year digits into a form with a three-letter month. It then slices the day
 * and month out of that text and loads both logos with Glide.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Fixture;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FixtureListAdapter extends RecyclerView.Adapter<FixtureListAdapter.ViewHolder> {
    Context context;

    /**
     * Holds the list size as it was at construction; getItemCount reads the live list instead.
     */
    Integer arrayLength;

    private ArrayList<Fixture> resultLst1;

    public FixtureListAdapter(Context context, List<Fixture> fixtureLst1) {
        this.context = context;
        // The list must be an ArrayList, or this cast throws ClassCastException.
        this.resultLst1 = (ArrayList<Fixture>) fixtureLst1;
        arrayLength = fixtureLst1.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_fixtures, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing the animation when a row leaves the window stops one still running from
        // carrying over when the holder is reused.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String original = resultLst1.get(position).getDate();
        //Format of the date defined in the input String
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Locale.US keeps the three-letter month in English whatever the device language, so month
        // 03 becomes "Mar".
        SimpleDateFormat df1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String formattedDate = "";
        try {
            // A null date is turned into an empty string, so parse throws a ParseException, caught
            // below, rather than a NullPointerException. The parser is lenient by default, so
            // out-of-range fields roll over instead of failing. With a four-digit year,
            // dd-MMM-yyyy yields 11 characters.
            formattedDate = df1.format(df.parse(original == null ? "" : original));
            Log.e("val", "==" + formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The day is characters 0-1 and the month 3-5 of the reformatted date, giving "05" and
        // "Mar". A date that fails to parse leaves formattedDate empty, and the day and month are
        // then left blank.
        String date = "";
        String month = "";
        if (formattedDate.length() >= 6) {
            date = formattedDate.substring(0, 2);
            month = formattedDate.substring(3, 6);
        }
        Log.e("date", "==" + date);
        Log.e("mnth", "==" + month);

        holder.txtvDate.setText(date);
        holder.txtvMonth.setText(month);
        holder.txtvTeam1.setText(resultLst1.get(position).getTeamA());
        holder.txtvTeam2.setText(resultLst1.get(position).getTeamB());
        holder.txtvGround.setText(resultLst1.get(position).getGroundName());
        holder.txtvTime.setText(resultLst1.get(position).getTime());

        // Glide shows no_image_team while loading and if the load fails. A new into call on the
        // same view replaces the load still running for the row it showed before.
        Glide.with(context)
                .load(resultLst1.get(position).getTeamALogo())
                .placeholder(R.drawable.no_image_team)
                .error(R.drawable.no_image_team)
                .into(holder.imgTeam1);

        Glide.with(context)
                .load(resultLst1.get(position).getTeamBLogo())
                .placeholder(R.drawable.no_image_team)
                .error(R.drawable.no_image_team)
                .into(holder.imgTeam2);

    }

    @Override
    public int getItemCount() {
        return resultLst1.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;

        TextView txtvDate, txtvMonth, txtvTeam1, txtvTeam2, txtvGround, txtvTime;
        ImageView imgTeam1, imgTeam2;


        public ViewHolder(View view) {
            super(view);

            mTitle = view.findViewById(R.id.title);
            txtvDate = view.findViewById(R.id.txt_date);
            txtvMonth = view.findViewById(R.id.txt_month);
            txtvTeam1 = view.findViewById(R.id.txt_team1);
            txtvTeam2 = view.findViewById(R.id.txt_team2);
            txtvTime = view.findViewById(R.id.txt_time);
            txtvGround = view.findViewById(R.id.txt_ground);

            imgTeam1 = view.findViewById(R.id.img_team1);
            imgTeam2 = view.findViewById(R.id.img_team2);

        }
    }

}
