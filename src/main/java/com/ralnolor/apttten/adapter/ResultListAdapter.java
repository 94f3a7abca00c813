/*
 * Feeds a RecyclerView with one row per Result, inflating list_item_result for each new holder and
 * filling it in onBindViewHolder from the Result at that position. The ViewHolder looks up the
 * row's views once, so binding only sets text, visibility and images. The list given to the
 * constructor is kept by reference, and the item count is read from it on each call. Both team
 * logos load through Glide with the same placeholder and error image.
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
import com.ralnolor.apttten.bean.Result;

import java.util.ArrayList;
import java.util.List;

public class ResultListAdapter extends RecyclerView.Adapter<ResultListAdapter.ViewHolder> {
    private ArrayList<Result> resultLst1;
    Context context;
    Integer arrayLength;

    /**
     * The list must be an ArrayList, or the cast throws ClassCastException, and a null list throws
     * when its size is read. The cast keeps the caller's list itself, so later changes to it show
     * in getItemCount and in binding.
     */
    public ResultListAdapter(Context context, List<Result> result) {
        this.context = context;
        this.resultLst1 = (ArrayList<Result>) result;
        this.arrayLength = resultLst1.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own layout parameters apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_result, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on the row when it leaves the window, so a reused
        // holder does not carry it into its next position.
        holder.itemView.clearAnimation();
    }

    /**
     * Every view is set on each bind, in both branches where there is a choice, because holders
     * are reused and would otherwise keep values from an earlier row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The date must not be null and must have at least ten characters. Otherwise substring
        // throws, the exception is caught, and the date view shows the value as it is (empty
        // when null).
        String date = resultLst1.get(position).getDateTime();
        // Example: a 19-character value shows only its first ten characters, while a 6-character
        // value throws StringIndexOutOfBoundsException and is shown whole.
        try {
            String substr = date.substring(0, 10);
            holder.txtvDate.setText(substr);
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtvDate.setText(date);
        }
        holder.txtvTeam1.setText(resultLst1.get(position).getTeamA());
        holder.txtvTeam2.setText(resultLst1.get(position).getTeamB());
        holder.txtvResult.setText(resultLst1.get(position).getMatchResultORRunRequired());
        holder.txtv1stINNScore.setText(resultLst1.get(position).getFirstINNScore());
        holder.txtv2ndINNScore.setText(resultLst1.get(position).getSecondINNScore());
        holder.txtGround.setText(resultLst1.get(position).getGroundName());
        // The third score must not be null, since equalsIgnoreCase is called on it.
        String thirdInnScore = resultLst1.get(position).getThirdINNScore();
        // Only the third score is tested: when it matches this literal, case ignored, the third
        // and fourth scores and both amber labels are hidden together. The fourth score is never
        // checked on its own.
        if (thirdInnScore.equalsIgnoreCase("0 /0 (0.0 Ov)")) {
            holder.txtAmber1.setVisibility(View.GONE);
            holder.txtv3rdINNScore.setVisibility(View.GONE);
            holder.txtAmber2.setVisibility(View.GONE);
            holder.txtv4thINNScore.setVisibility(View.GONE);
        } else {
            holder.txtAmber1.setVisibility(View.VISIBLE);
            holder.txtv3rdINNScore.setVisibility(View.VISIBLE);
            holder.txtv3rdINNScore.setText(resultLst1.get(position).getThirdINNScore());

            holder.txtAmber2.setVisibility(View.VISIBLE);
            holder.txtv4thINNScore.setVisibility(View.VISIBLE);
            holder.txtv4thINNScore.setText(resultLst1.get(position).getFourthINNScore());
        }

        // Glide shows no_image_team while each logo loads and again if the load fails.
        Glide.with(context).load(resultLst1.get(position).getTeamALogo())
                .placeholder(R.drawable.no_image_team)
                .error(R.drawable.no_image_team)
                .into(holder.imgTeam1);

        Glide.with(context).load(resultLst1.get(position).getTeamBLogo())
                .placeholder(R.drawable.no_image_team)
                .error(R.drawable.no_image_team)
                .into(holder.imgTeam2);
    }

    @Override
    public int getItemCount() {
        // Reads the list's current size on every call rather than a count taken at construction.
        return resultLst1.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        TextView txtvDate,txtvMonth,txtvTeam1,txtvTeam2,txtvResult,txtv1stINNScore,txtv2ndINNScore,txtv3rdINNScore,txtv4thINNScore,txtAmber1,txtAmber2,txtGround;
        ImageView imgTeam1,imgTeam2;
        /**
         * Looks each view up once when the holder is created, so onBindViewHolder never searches
         * the layout again.
         */
        public ViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.title);
            txtvDate = (TextView) view.findViewById(R.id.txt_date);
            txtvMonth = (TextView) view.findViewById(R.id.txt_month);
            txtvTeam1 = (TextView) view.findViewById(R.id.txt_teamA);
            txtvTeam2 = (TextView) view.findViewById(R.id.txt_teamB);
            txtvResult = (TextView) view.findViewById(R.id.txt_results);
            imgTeam1 = (ImageView) view.findViewById(R.id.img_teamA);
            imgTeam2 = (ImageView) view.findViewById(R.id.img_teamB);
            txtv1stINNScore = (TextView) view.findViewById(R.id.txt_1st_inn_scr);
            txtv2ndINNScore = (TextView) view.findViewById(R.id.txt_2nd_inn_scr);
            txtAmber1 = (TextView) view.findViewById(R.id.txt_amber1);
            txtv3rdINNScore = (TextView) view.findViewById(R.id.txt_3rd_inn_scr);
            txtAmber2 = (TextView) view.findViewById(R.id.txt_amber2);
            txtv4thINNScore = (TextView) view.findViewById(R.id.txt_4th_inn_scr);
            txtGround = (TextView) view.findViewById(R.id.txt_ground);
        }
    }
}
