/*
 * Binds Home records to list_item_home_fixture_new rows, showing the first ten characters of the
 * date, both team names, the ground and both logos. Logos load through Glide with no_image_team as
 * placeholder and error image. Each row's animation is cleared when the row leaves the window.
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
import com.ralnolor.apttten.bean.Home;

import java.util.ArrayList;
import java.util.List;

public class HomeNewFixtureAdapter extends RecyclerView.Adapter<HomeNewFixtureAdapter.ViewHolder> {
    Context context;

    /**
     * Size of the list at construction only; getItemCount reads the list itself.
     */
    Integer arrayLength;

    private ArrayList<Home> resultLst1;

    public HomeNewFixtureAdapter(Context context, List<Home> fixtureLst1) {
        this.context = context;
        // Requires an ArrayList; any other List type makes this cast throw ClassCastException.
        this.resultLst1 = (ArrayList<Home>) fixtureLst1;
        arrayLength = fixtureLst1.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_home_fixture_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops an animation still running on the row so it does not carry over when the holder is
        // bound to another item.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String date = resultLst1.get(position).getDate();

        // Keeps characters 0-9 of the value. A null or shorter value throws, is caught, and the
        // date view shows the value as it is (empty when null).
        try {

            // keep only the date part of the date-time value
            String date2 = date.substring(0, 10);

            holder.txtvDate.setText(date2);

        } catch (Exception e) {
            e.printStackTrace();
            holder.txtvDate.setText(date);
        }

        // TextView.setText shows empty text for a null string, so a missing name or ground leaves
        // its view blank.
        holder.txtvTeam1.setText(resultLst1.get(position).getTeamAName());
        holder.txtvTeam2.setText(resultLst1.get(position).getTeamBName());
        holder.txtvGround.setText(resultLst1.get(position).getGroundName());

        // Starting a new load into the view replaces the one still running for the item it held
        // before, so a late logo cannot land on the wrong row.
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

        TextView txtvDate, txtvMonth, txtvTeam1, txtvTeam2, txtvGround, txtvTime, txtvTourn;
        ImageView imgTeam1, imgTeam2;


        public ViewHolder(View view) {
            super(view);

            mTitle = view.findViewById(R.id.title);
            txtvDate = view.findViewById(R.id.txt_date);
            txtvTeam1 = view.findViewById(R.id.txt_team1);
            txtvTeam2 = view.findViewById(R.id.txt_team2);
            txtvTime = view.findViewById(R.id.txt_time);
            txtvGround = view.findViewById(R.id.txt_ground);

            imgTeam1 = view.findViewById(R.id.img_team1);
            imgTeam2 = view.findViewById(R.id.img_team2);

        }
    }

}
