/*
 * Binds MCPlayer records to RecyclerView rows for batsmen, showing batting order, name, batting
 * style and photo. It follows the all-rounder adapter, but it inflates the batsmen row layout and
 * leaves out the bowling fields. Its ViewHolder looks up the same view ids.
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
import com.ralnolor.apttten.bean.MCPlayer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MCTeamComparisonPlayerBattingAdapter extends RecyclerView.Adapter<MCTeamComparisonPlayerBattingAdapter.ViewHolder> {
	private ArrayList<MCPlayer> resultLst1;
	Context context;

	public MCTeamComparisonPlayerBattingAdapter(Context context, List<MCPlayer> resultLst) {
		this.context = context;
		// The caller must pass an ArrayList, or this cast throws ClassCastException. The list is
		// kept by reference.
		resultLst1 = (ArrayList<MCPlayer>) resultLst;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_mc_recycler_batsmens, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		// Each text is taken straight from one getter with nothing joined, so only batting fields
		// reach the row.
		holder.txtBowlBatType.setText(resultLst1.get(position).getBattingOrder());
		holder.txtPlayerName.setText(resultLst1.get(position).getPlayerName());
		holder.txtBowlBatStyle.setText(resultLst1.get(position).getBattingStyle());
		// A null or empty photo falls back to the no_player drawable without a URL fetch. Every
		// path sets the image, so recycled rows are always overwritten.
		if(resultLst1.get(position).getPlayerPhoto()==null || resultLst1.get(position).getPlayerPhoto().equals("")){
			Picasso.with(context)
					.load(R.drawable.no_player)
					.placeholder(R.drawable.no_player)
					.error(R.drawable.no_player)
					.into(holder.imgPlayer);
		}else {
			Picasso.with(context)
					.load(resultLst1.get(position).getPlayerPhoto())
					.placeholder(R.drawable.no_player)
					.error(R.drawable.no_player)
					.into(holder.imgPlayer);
		}
	}

	@Override
	public int getItemCount() {
		return resultLst1.size();
	}

	/**
	 * Caches the row views once per inflated row. The txt_bowl_bat ids here hold batting data
	 * only.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView txtBowlBatType,txtPlayerName,txtBowlBatStyle;
		ImageView imgPlayer;

		public ViewHolder(View itemView) {
			super(itemView);
			txtBowlBatType = (TextView) itemView.findViewById(R.id.txt_bowl_bat_type);
			txtPlayerName = (TextView) itemView.findViewById(R.id.txt_player_name);
			txtBowlBatStyle = (TextView) itemView.findViewById(R.id.txt_bowl_bat_style);
			imgPlayer = (ImageView) itemView.findViewById(R.id.img_player_image);

		}
	}
}
