/*
 * Shows Results items as rows of list_item_spinner, each displaying the result's competition name
 * in txtspinner. getView reuses a recycled row when one is given and finds its text view through
 * the ViewHolder stored in the view tag.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Results;

import java.util.List;

public class CompetitionResultAdapter extends BaseAdapter {
	Context context;
	List<Results> competitionLst;

	public CompetitionResultAdapter(Context context, List<Results> competitionLst) {
		this.context = context;
		// The same list object is kept, so getCount and getItem always read its current contents.
		this.competitionLst = competitionLst;
	}

	@Override
	public int getCount() {
		return competitionLst.size();
	}

	@Override
	public Object getItem(int arg0) {
		return competitionLst.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// Only a fresh row needs inflating and a view lookup; a reused row gets its holder back
		// from the tag.
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.list_item_spinner, parent, false);

			viewHolder = new ViewHolder();
			viewHolder.txtCompetitionName = (TextView) convertView.findViewById(R.id.txtspinner);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		Results thisC = (Results) getItem(position);
		viewHolder.txtCompetitionName.setText(thisC.getCompetitionName());
		return convertView;
	}

	private class ViewHolder {
		TextView txtCompetitionName;
	}
}
