/*
 * Backs an AdapterView such as a ListView with one row per Results entry, using the convertView
 * recycling pattern. getView inflates list_item_results_list only when no view is passed in for
 * reuse, caches the row's views in a ViewHolder stored as the view's tag, and applies the
 * Montserrat-Light font through Utility once per inflated row. Each call then fills every text
 * field from the Results at that position, hides each of the third and fourth innings views whose
 * score matches the literal "0 /0 (0.0 Ov)", and loads both team logos with Glide.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Results;
import com.ralnolor.apttten.utilities.Utility;

import java.util.List;

public class ResultsListAdapter extends BaseAdapter {
    List<Results> resultsList;
    Context context;

    /**
     * The list is kept by reference, so getCount and getItem see later changes; the AdapterView
     * only redraws after notifyDataSetChanged is called.
     */
    public ResultsListAdapter(Context context, List<Results> resultsList)
    {
        this.context = context;
        this.resultsList=resultsList;
    }

    @Override
    public int getCount() {

        // A null list throws here.
        return resultsList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its views are
        // looked up once; otherwise the ViewHolder saved in the tag is taken back.
        if (convertView == null) {
            LayoutInflater selectInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the AdapterView adds the row itself, and passing true
            // would make the inflater call addView on the AdapterView, which it does not support.
            convertView = selectInflater.inflate(
                    R.layout.list_item_results_list, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.txtDate = (TextView) convertView.findViewById(R.id.txt_date);
            viewHolder.txtGround = (TextView) convertView.findViewById(R.id.txt_ground);
            viewHolder.txtVenue = (TextView) convertView.findViewById(R.id.txt_venue);

            viewHolder.imgTeamA = (ImageView) convertView.findViewById(R.id.img_teamA);
            viewHolder.imgTeamB = (ImageView) convertView.findViewById(R.id.img_teamB);

            viewHolder.txtTeamAName = (TextView) convertView.findViewById(R.id.txt_teamA);
            viewHolder.txtTeamBName = (TextView) convertView.findViewById(R.id.txt_teamB);

            viewHolder.txtTeamAScore = (TextView) convertView.findViewById(R.id.txt_teamARuns);
            viewHolder.txtTeamBScore = (TextView) convertView.findViewById(R.id.txt_teamBRuns);

            viewHolder.txtTeamAScore3Inn = (TextView) convertView.findViewById(R.id.txt_teamARuns3Inn);
            // This holder field is bound to txt_teamBRuns4Inn and is later given the fourth
            // innings score.
            viewHolder.txtTeamBScore3Inn = (TextView) convertView.findViewById(R.id.txt_teamBRuns4Inn);

            viewHolder.txtResults = (TextView) convertView.findViewById(R.id.txt_results);

            // Fonts are set only when a row is inflated; a reused row keeps the font it was given
            // then.
            Utility.setTextViewTypeFace(context, viewHolder.txtDate, "Montserrat-Light.otf");
            Utility.setTextViewTypeFace(context, viewHolder.txtGround, "Montserrat-Light.otf");
            Utility.setTextViewTypeFace(context, viewHolder.txtVenue, "Montserrat-Light.otf");
            Utility.setTextViewTypeFace(context, viewHolder.txtTeamAName, "Montserrat-Light.otf");
            Utility.setTextViewTypeFace(context, viewHolder.txtTeamBName, "Montserrat-Light.otf");
            Utility.setTextViewTypeFace(context, viewHolder.txtTeamAScore, "Montserrat-Light.otf");
            Utility.setTextViewTypeFace(context, viewHolder.txtTeamBScore, "Montserrat-Light.otf");

            Utility.setTextViewTypeFace(context, viewHolder.txtResults, "Montserrat-Light.otf");

            Utility.setTextViewTypeFace(context, viewHolder.txtTeamAScore3Inn, "Montserrat-Light.otf");
            Utility.setTextViewTypeFace(context, viewHolder.txtTeamBScore3Inn, "Montserrat-Light.otf");



            // The tag is what lets the else branch below recover the holder without any
            // findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem returns Object, so the entry is cast back to Results.
        Results resultslst = (Results) getItem(position);

        // All text is set on every call, because a reused row still shows the values of the
        // position it last displayed.
        viewHolder.txtDate.setText(resultslst.getDateTime());
        viewHolder.txtGround.setText(resultslst.getGround());
        viewHolder.txtVenue.setText(resultslst.getVenueName());

        viewHolder.txtTeamAName.setText(resultslst.getTeamAname());
        viewHolder.txtTeamBName.setText(resultslst.getTeamBname());

        viewHolder.txtTeamAScore.setText(resultslst.getFirstInningsScore());
        viewHolder.txtTeamBScore.setText(resultslst.getSecondInningsScore());

        viewHolder.txtResults.setText(resultslst.getMatchResultOrRunsRequred());

        // Both extra scores are set before the checks below, so hidden views still hold the
        // current row's text.
        viewHolder.txtTeamAScore3Inn.setText(resultslst.getThirdInningsScore());
        viewHolder.txtTeamBScore3Inn.setText(resultslst.getFourthInningsScore());

        // The third and fourth scores are checked separately, case ignored, so either can be
        // hidden alone; both must be non-null or equalsIgnoreCase throws. Each branch sets
        // visibility so a reused row does not keep GONE from an earlier position.
        if(resultslst.getThirdInningsScore().equalsIgnoreCase("0 /0 (0.0 Ov)")) {
            viewHolder.txtTeamAScore3Inn.setVisibility(View.GONE);
        } else {
            viewHolder.txtTeamAScore3Inn.setVisibility(View.VISIBLE);
        }
        if(resultslst.getFourthInningsScore().equalsIgnoreCase("0 /0 (0.0 Ov)")) {
            viewHolder.txtTeamBScore3Inn.setVisibility(View.GONE);
        } else {
            viewHolder.txtTeamBScore3Inn.setVisibility(View.VISIBLE);
        }


        // A null logo loads the default team image, so a recycled row does not keep an old logo.
        if(resultslst.getTeamALogo() != null) {
            // no_image_team is shown while the logo loads and again if the load fails.
            Glide.with(context).load(resultslst.getTeamALogo())
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(viewHolder.imgTeamA);
        } else {
            Glide.with(context).load(R.drawable.no_image_team).into(viewHolder.imgTeamA);
        }
        if(resultslst.getTeamBLogo() != null) {
            Glide.with(context).load(resultslst.getTeamBLogo())
                    .placeholder(R.drawable.no_image_team)
                    .error(R.drawable.no_image_team)
                    .into(viewHolder.imgTeamB);
        } else {
            Glide.with(context).load(R.drawable.no_image_team).into(viewHolder.imgTeamB);
        }


        return convertView;
    }
    private class ViewHolder {
        TextView txtDate;
        TextView txtGround;
        TextView txtVenue;
        ImageView imgTeamA;
        ImageView imgTeamB;
        TextView txtTeamAName;
        TextView txtTeamBName;
        TextView txtTeamAScore;
        TextView txtTeamBScore;
        TextView txtResults;
        TextView txtTeamAScore3Inn;
        TextView txtTeamBScore3Inn;
    }
}
