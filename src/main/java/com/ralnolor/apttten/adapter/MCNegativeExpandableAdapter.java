/*
 * Drives an expandable list of negative fielding categories: each group is an MCFieldingSummary
 * with its type and total count, and its children, from getNegativeList(), are fielders with their
 * own counts. Tapping a child records that child's negative type and fielder code in the public
 * fields and passes them to the fragment's service method. Views are reused when the list supplies
 * one, and every bind rewrites both the text and the click listener.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.MCFieldingSummary;
import com.ralnolor.apttten.fragment.MCFieldingSummaryFragment;

import java.util.ArrayList;

public class MCNegativeExpandableAdapter extends BaseExpandableListAdapter {

    private ArrayList<MCFieldingSummary> deptList;
    private Context context;
    /**
     * passitiveType and playerCode hold the last tapped child's negative type and fielder code;
     * strType and player receive the same values one step earlier in the click handler.
     */
    public String passitiveType;
    public String playerCode;
    private ArrayList<MCFieldingSummary> list;
    public String strType = "";
    public String player = "";

    /**
     * The child most recently tapped, null until the first tap.
     */
    MCFieldingSummary selectedChild;
    MCFieldingSummaryFragment mcFieldingSummaryFragment;


    public MCNegativeExpandableAdapter(Context context, ArrayList<MCFieldingSummary> deptList,MCFieldingSummaryFragment mcFieldingSummaryFragment) {
        this.context = context;
        this.deptList = deptList;
        this.mcFieldingSummaryFragment=mcFieldingSummaryFragment;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<MCFieldingSummary> list = deptList.get(groupPosition).getNegativeList();
        return list.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {

        MCFieldingSummary deptChild = (MCFieldingSummary) getChild(groupPosition, childPosition);

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.child_item_possitive_mc, null);
        }

        TextView playername = view.findViewById(R.id.playerName);
        TextView count = view.findViewById(R.id.count);

        // Each getter here is trimmed, so it must return a non-null string.
        playername.setText(deptChild.getFielderName().trim());
        count.setText(deptChild.getCountNegative().trim());

        // A new listener is attached on each bind, capturing this call's final positions, so a
        // recycled row always reports the child it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child is looked up again at tap time, so the values sent reflect the list
                // contents at that moment, not at bind time.
                selectedChild = (MCFieldingSummary) getChild(groupPosition, childPosition);

                player = selectedChild.getFielderCode();

                strType = selectedChild.getNegativeType();

                passitiveType=strType;

                playerCode=player;

                // The public fields are set before this call, so the fragment or any other reader
                // sees the new selection during and after it.
                mcFieldingSummaryFragment.service(passitiveType,playerCode);

            }
        });

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<MCFieldingSummary> list = deptList.get(groupPosition).getNegativeList();
        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return deptList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return deptList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

        MCFieldingSummary deptGroup = (MCFieldingSummary) getGroup(groupPosition);
        if (view == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inf.inflate(R.layout.group_item_possitive_mc, null);
        }

        TextView type = view.findViewById(R.id.type);
        TextView count = view.findViewById(R.id.count);

        type.setText(deptGroup.getNegativeType().trim());
        // Group text is trimmed, so the type and main count must be non-null.
        count.setText(deptGroup.getMainCountNegative().trim());

        return view;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

}
