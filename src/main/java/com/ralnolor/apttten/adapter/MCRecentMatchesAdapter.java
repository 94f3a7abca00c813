/*
 * Binds a list of RecentMatchesMC records to RecyclerView rows. Each row shows the match date,
 * both team short names, the result, each side's score as total/wickets, its overs and run rate,
 * and both team logos. onCreateViewHolder inflates the row layout and the ViewHolder finds its
 * views once. onBindViewHolder then fills those views from the record at the given position,
 * loading logos through Picasso with a bundled team image as the fallback.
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

import java.util.ArrayList;
import java.util.List;

public class MCRecentMatchesAdapter extends RecyclerView.Adapter<MCRecentMatchesAdapter.ViewHolder> {
	private ArrayList<RecentMatchesMC> resultLst1;
	Context context;

	public MCRecentMatchesAdapter(Context context, List<RecentMatchesMC> resultLst) {
		this.context = context;
		// The caller must pass an ArrayList, or this cast throws ClassCastException. The list is
		// held by reference, not copied.
		resultLst1 = (ArrayList<RecentMatchesMC>) resultLst;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_mc_recent_matches, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		String str=resultLst1.get(position).getMatchesDate();
		// Only the first nine characters of the date string are shown. A string shorter than nine
		// characters makes substring throw StringIndexOutOfBoundsException.
		str=str.substring(0,9);

		holder.dateTime.setText(str);
		holder.teamAname.setText(resultLst1.get(position).getaTeamShortName());
		holder.teamBname.setText(resultLst1.get(position).getbTeamShortName());
		holder.matchResult.setText(resultLst1.get(position).getMatchResult());
		// A score is built as total, slash, wickets, so a total of 154 with 6 wickets shows as
		// 154/6. The overs and run-rate texts get " Overs" and " RR" suffixes.
		holder.txtTeamAscore.setText(resultLst1.get(position).getaTeaminningsTotal()+"/"+resultLst1.get(position).getaTeaminningsWkt());
		holder.txtTeamAscoreOvers.setText(resultLst1.get(position).getaTeamovers()+" Overs");
		holder.txtTeamBscore.setText(resultLst1.get(position).getbTeaminningsTotal()+"/"+resultLst1.get(position).getbTeaminningsWkt());
		holder.txtTeamBscoreOvers.setText(resultLst1.get(position).getbTeamovers()+" Overs");
		holder.txtRR1.setText(resultLst1.get(position).getaTeamrunRate()+" RR");
		holder.txtRR2.setText(resultLst1.get(position).getbTeamrunRate()+" RR");
		// A null or empty photo URL loads the bundled no_image_team drawable directly. Otherwise
		// the URL is fetched, with the same drawable as placeholder and error image. Every branch
		// sets the ImageView, so a recycled row never keeps a previous team's logo.
		if(resultLst1.get(position).getaTeamPhoto() !=null && !resultLst1.get(position).getaTeamPhoto().equals("")){
			Picasso.with(context)
					.load(resultLst1.get(position).getaTeamPhoto())
					.placeholder(R.drawable.no_image_team)
					.error(R.drawable.no_image_team)
					.into(holder.teamAlogo);
		}else {
			Picasso.with(context)
					.load(R.drawable.no_image_team)
					.placeholder(R.drawable.no_image_team)
					.error(R.drawable.no_image_team)
					.into(holder.teamAlogo);
		}if(resultLst1.get(position).getbTeamPhoto() !=null && !resultLst1.get(position).getbTeamPhoto().equals("")){
			Picasso.with(context)
					.load(resultLst1.get(position).getbTeamPhoto())
					.placeholder(R.drawable.no_image_team)
					.error(R.drawable.no_image_team)
					.into(holder.teamBlogo);
		}else {
			Picasso.with(context)
					.load(R.drawable.no_image_team)
					.placeholder(R.drawable.no_image_team)
					.error(R.drawable.no_image_team)
					.into(holder.teamBlogo);
		}

		}

	@Override
	public int getItemCount() {
		return resultLst1.size();
	}

	/**
	 * Holds the row's views, found once when the row is created, so each bind avoids repeated
	 * findViewById lookups.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView dateTime,txtTeamAscore,txtTeamAscoreOvers,txtRR1,txtTeamBscore,txtTeamBscoreOvers,txtRR2,teamAname,teamBname,matchResult;
		ImageView teamAlogo,teamBlogo;

		public ViewHolder(View itemView) {
			super(itemView);
			dateTime = (TextView) itemView.findViewById(R.id.txt_date);
			txtTeamAscore = (TextView) itemView.findViewById(R.id.txt_team1_score_wkt);
			txtTeamAscoreOvers = (TextView) itemView.findViewById(R.id.txt_team1_overs);
			txtRR1 = (TextView) itemView.findViewById(R.id.txt_team1_rr);
			txtTeamBscore = (TextView) itemView.findViewById(R.id.txt_team2_score_wkt);
			txtTeamBscoreOvers = (TextView) itemView.findViewById(R.id.txt_team2_overs);
			txtRR2 = (TextView) itemView.findViewById(R.id.txt_team2_rr);
			teamAname = (TextView) itemView.findViewById(R.id.txt_teamA);
			teamBname = (TextView) itemView.findViewById(R.id.txt_teamB);
			matchResult = (TextView) itemView.findViewById(R.id.txt_result);
			teamAlogo = (ImageView) itemView.findViewById(R.id.img_teamA_logo);
			teamBlogo = (ImageView) itemView.findViewById(R.id.img_teamB_logo);
		}
	}
}
