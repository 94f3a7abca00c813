/*
 * Fills the rows of a RecyclerView with finished-match results taken from a list of Home records.
 * onCreateViewHolder inflates one result row, and the ViewHolder looks up that row's child views
 * once. onBindViewHolder then copies the record at the given position into those views: it trims
 * the date and loads both team logos through Glide, with a shared fallback drawable. The list is
 * kept by reference, so getItemCount reflects any change the caller makes to it, but rows are only
 * redrawn after the caller notifies the adapter.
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

import java.util.List;

public class HomeNewResultListAdapter extends RecyclerView.Adapter<HomeNewResultListAdapter.ViewHolder> {

    /**
     * Serves as the Glide request owner for both logo loads in onBindViewHolder.
     */
    Context context;
    /**
     * Holds the caller's list itself rather than a copy, and positions passed to onBindViewHolder
     * index straight into it.
     */
    private List<Home> resultLst1;

    public HomeNewResultListAdapter(Context context, List<Home> resultLst1) {
        this.context = context;
        this.resultLst1 = resultLst1;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView in charge of adding it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_home_result_new, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String string1 = resultLst1.get(position).getDate();
        try {
            // Keeps only the first ten characters. If the date is null or shorter than that, the
            // exception is caught and txtvDate shows the date as it is (empty when null).
            string1 = string1.substring(0, 10);
            holder.txtvDate.setText(string1);
        } catch (Exception e) {
            holder.txtvDate.setText(string1);
            e.printStackTrace();
        }

        // Each getter's value goes straight to setText, so a null field shows as empty text.
        holder.txtvTeam1.setText(resultLst1.get(position).getTeamAName());
        holder.txtvTeam2.setText(resultLst1.get(position).getTeamBName());
        holder.txtvResult.setText(resultLst1.get(position).getMatchResult());
        holder.txtv1stINNScore.setText(resultLst1.get(position).getFirstInnScore());
        holder.txtv2ndINNScore.setText(resultLst1.get(position).getSecondInnScore());
        holder.txtGround.setText(resultLst1.get(position).getGroundName());

        // A logo link that is present loads asynchronously, with no_image_team shown while it
        // loads and kept if the load fails.
        if (resultLst1.get(position).getTeamALogo() != null) {
            Glide.with(context)
                    .load(resultLst1.get(position).getTeamALogo())
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(holder.imgTeam1);
        } else {
            // Clearing cancels any load still pending on this recycled view, so a logo requested
            // for an earlier row cannot arrive later and replace the fallback image.
            Glide.with(context).clear(holder.imgTeam1);
            holder.imgTeam1.setImageResource(R.drawable.no_image_team);
        }
        if (resultLst1.get(position).getTeamBLogo() != null) {
            Glide.with(context)
                    .load(resultLst1.get(position).getTeamBLogo())
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(holder.imgTeam2);
        } else {
            Glide.with(context).clear(holder.imgTeam2);
            holder.imgTeam2.setImageResource(R.drawable.no_image_team);
        }


    }

    @Override
    public int getItemCount() {
        return resultLst1.size();
    }

    /**
     * Caches the row's child views so that binding does not search the layout each time. Fields
     * not assigned in the constructor, such as txtAmber1 or txtTourn, stay null, so binding code
     * must not touch them unless they are looked up here first.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTitle;
        TextView txtvDate, txtvTeam1, txtvTeam2, txtvResult, txtAmber1, txtAmber2, txtvMonth;
        ImageView imgTeam1, imgTeam2;
        TextView txtTourn, txtv1stINNScore, txtv2ndINNScore, txtv3rdINNScore, txtv4thINNScore,txtGround;

        public ViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null when the inflated row has no view with that id, so each id
            // used in onBindViewHolder has to exist in list_item_home_result_new.
            mTitle = itemView.findViewById(R.id.title);
            txtvDate = itemView.findViewById(R.id.txt_date);
            txtvMonth = itemView.findViewById(R.id.txt_month);
            txtvTeam1 = itemView.findViewById(R.id.txt_teamA);
            txtvTeam2 = itemView.findViewById(R.id.txt_teamB);
            txtvResult = itemView.findViewById(R.id.txt_results);
            imgTeam1 = itemView.findViewById(R.id.img_teamA);
            imgTeam2 = itemView.findViewById(R.id.img_teamB);

            txtv1stINNScore = itemView.findViewById(R.id.txt_1st_inn_scr);
            txtv2ndINNScore = itemView.findViewById(R.id.txt_2nd_inn_scr);
            txtGround = itemView.findViewById(R.id.txt_ground);

        }
    }
}
