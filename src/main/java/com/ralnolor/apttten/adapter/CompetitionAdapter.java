/*
 * Feeds a list of CompetitionDD items to an AdapterView, one row per item, each row showing the
 * item's competition name in the txtspinner view of list_item_spinner. getView inflates a row only
 * when no recycled view is given, and it keeps the row's ViewHolder in the view's tag.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.CompetitionDD;

import java.util.List;

public class CompetitionAdapter extends BaseAdapter {
	Context context;
	List<CompetitionDD> competitionList;

	/**
	 * The list is kept as passed, not copied, so later changes to it show once the adapter is
	 * notified.
	 */
	public CompetitionAdapter(Context context, List<CompetitionDD> competitionList) {
		this.context = context;
		this.competitionList = competitionList;
	}

	@Override
	public int getCount() {
		return competitionList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return competitionList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// A recycled row already carries its ViewHolder in its tag, so the lookup by id runs once
		// per inflated row.
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.list_item_spinner, parent, false);

			viewHolder = new ViewHolder();
			viewHolder.txtDemo = (TextView) convertView.findViewById(R.id.txtspinner);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		CompetitionDD thisC = (CompetitionDD) getItem(position);
		viewHolder.txtDemo.setText(thisC.getCompetitionName());
		return convertView;
	}

	private class ViewHolder {
		TextView txtDemo;
	}
}
