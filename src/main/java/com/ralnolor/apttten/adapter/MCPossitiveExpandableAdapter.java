/*
 * Feeds an ExpandableListView from a list of MCFieldingSummary groups. Each group row shows a
 * positive type with its main count, and each child row shows one fielder from that group's
 * possitive list with the fielder's count. Every group and child lookup indexes into deptList, so
 * its order and each group's child list decide what the rows show. Tapping a child stores its
 * fielder code and positive type in the public fields, then passes them to the owning fragment's
 * service method.
 */
package com.ralnolor.apttten.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.bean.MCFieldingSummary;
import com.ralnolor.apttten.fragment.MCFieldingSummaryFragment;

import java.util.ArrayList;

public class MCPossitiveExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ArrayList<MCFieldingSummary> deptList;
	private ArrayList<MCFieldingSummary> list;
	MCFieldingSummary selectedChild;
	boolean flag=false;
	BackgroundAsyncTask backgroundAsyncTask=null;
	String strCommon ="";
	public String strType="", player="",passitiveType, playerCode;

	MCFieldingSummaryFragment mcFieldingSummaryFragment;
	RelativeLayout waitRLayout;
	public MCPossitiveExpandableAdapter(Context context, ArrayList<MCFieldingSummary> deptList,MCFieldingSummaryFragment mcFieldingSummaryFragment ) {
		// The context must be an Activity instance, or this cast throws ClassCastException; it is
		// used only to get the layout inflater.
		this.context = (Activity)context;
		// deptList is kept by reference, so the adapter shows whatever the caller puts in it once
		// the list view refreshes.
		this.deptList = deptList;
		this.mcFieldingSummaryFragment=mcFieldingSummaryFragment;

	}

	public Object getChild(int groupPosition, int childPosition) {
		return deptList.get(groupPosition).getPossitiveList().get(childPosition);
	}

	/**
	 * Ids are just positions and hasStableIds returns false, so ids carry no identity across data
	 * changes.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		final MCFieldingSummary fielder = (MCFieldingSummary) getChild(groupPosition, childPosition);

		// Recycled rows skip inflation. The texts and click listener below are set on every call,
		// so a reused row never shows or acts on a previous child.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.child_item_possitive_mc, null);
		}

		TextView name = (TextView) convertView.findViewById(R.id.playerName);
		TextView count= (TextView) convertView.findViewById(R.id.count);
		// trim is called on the name and the count, so neither getter may return null here.
		name.setText(fielder.getFielderName().trim());
		count.setText(fielder.getCount().trim());
        
		// Tapping a fielder loads the details for that fielder and positive type
		convertView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The child is looked up again from the captured positions at click time, so this
				// reads whatever deptList holds then, not necessarily the fielder that was bound.
				selectedChild=(MCFieldingSummary)getChild(groupPosition, childPosition);
				player=selectedChild.getFielderCode();
				strType=selectedChild.getPositiveType();
				passitiveType=strType;
				playerCode=player;
				// The public fields are set before this call, so code that reads strType, player,
				// passitiveType or playerCode afterwards sees the last tapped fielder.
				mcFieldingSummaryFragment.service(passitiveType,playerCode);

			}
		});
		flag=true;
		return convertView;

	}

	public int getChildrenCount(int groupPosition) {
		return deptList.get(groupPosition).getPossitiveList().size();
	}

	public Object getGroup(int groupPosition) {
		return deptList.get(groupPosition);
	}

	public int getGroupCount() {
		return deptList.size();
	}
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		MCFieldingSummary group = (MCFieldingSummary) getGroup(groupPosition);

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.group_item_possitive_mc, null);
		}

		TextView type = (TextView) convertView.findViewById(R.id.type);
		TextView count = (TextView) convertView.findViewById(R.id.count);

		// Group rows use the group's positive type and main count, both trimmed, so neither may be
		// null.
		type.setText( group.getPositiveType().trim());
		count.setText(group.getMainCountType().trim()) ;
		return convertView;

	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}




}
