/*
 * Feeds an ExpandableListView with dropped-catch data: each group is an MCFieldingSummary from the
 * constructor list, and its children come from that summary's getList(). Group rows show batsman,
 * final batsman score, fielder and region, while each child row shows two blocks of values: the
 * state when the catch went down and the later wicket details. Both view methods reuse the view
 * the list hands back when there is one and rewrite every value view on each call, so recycled
 * rows never keep stale text.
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

import java.util.ArrayList;

public class MCDroppedCatchesExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Group data, kept as the caller's own list, so changes to it show only after
     * notifyDataSetChanged.
     */
    private ArrayList<MCFieldingSummary> deptList;
    private Context context;
    private ArrayList<MCFieldingSummary> list;
    boolean flag = false;

    public MCDroppedCatchesExpandableAdapter(Context context, ArrayList<MCFieldingSummary> deptList) {
        this.context = context;
        this.deptList = deptList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<MCFieldingSummary> list = deptList.get(groupPosition).getList();
        return list.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, consistent with hasStableIds returning false, so the list does
        // not carry ids across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {

        final MCFieldingSummary dropChild = (MCFieldingSummary) getChild(groupPosition, childPosition);
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.child_item_dropped_catches, null);
        }

        TextView DropType = view.findViewById(R.id.tv_dismissedAt);
        TextView batsman=view.findViewById(R.id.tv_droppedAt);

        TextView over1=view.findViewById(R.id.Over);
        TextView team_score=view.findViewById(R.id.team_score);
        TextView txtOver1=view.findViewById(R.id.Over_value);
        TextView txtTeamScorevalue=view.findViewById(R.id.team_score_value);

        TextView runs=view.findViewById(R.id.runs);
        TextView runsValue=view.findViewById(R.id.runs_value);
        TextView bowler=view.findViewById(R.id.bowler);
        TextView bowlervalue=view.findViewById(R.id.bowler_value);


        TextView over2=view.findViewById(R.id.Over1);
        TextView team_score2=view.findViewById(R.id.team_score1);
        TextView txtOver2=view.findViewById(R.id.Over_value1);
        TextView txtTeamScorevalue2=view.findViewById(R.id.team_score_value1);

        TextView runs2=view.findViewById(R.id.runs1);
        TextView runsValue2=view.findViewById(R.id.runs_value1);
        TextView bowler2=view.findViewById(R.id.bowler1);
        TextView bowlervalue2=view.findViewById(R.id.bowler_value1);

        // The first set of value views gets the over, team score, batsman score and bowler at the
        // drop; because trim() is called, each of these getters must return a non-null string.
        txtOver1.setText(dropChild.getDropOverNo().trim());
        txtTeamScorevalue.setText(dropChild.getTeamScoreOnDrop().trim());
        runsValue.setText(dropChild.getbScoreOnDrop().trim());
        bowlervalue.setText(dropChild.getBowlerName().trim());

        // The second set follows the same pattern for wicket number, fall of wicket and final
        // batsman score, while the partnership value is set untrimmed.
        txtOver2.setText(dropChild.getWicketNo().trim());
        txtTeamScorevalue2.setText(dropChild.getFOW().trim());
        runsValue2.setText(dropChild.getbScoreFinal().trim());
        bowlervalue2.setText(dropChild.getPartnerShip());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        flag=true;
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<MCFieldingSummary> list = deptList.get(groupPosition).getList();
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View view, ViewGroup parent) {
        MCFieldingSummary deptGroup = (MCFieldingSummary) getGroup(groupPosition);
        if (view == null) {
            LayoutInflater inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inf.inflate(R.layout.group_items_dropped_catches, null);
        }

        TextView batsname=view.findViewById(R.id.batsmanName);
        TextView runs=view.findViewById(R.id.runs);
        TextView bowlername=view.findViewById(R.id.bowlerName);
        TextView region=view.findViewById(R.id.region);


        // Group text comes from the summary itself, not its children; as in child rows, each
        // trimmed getter here must not return null.
        batsname.setText(deptGroup.getBatsmanName().trim());
        runs.setText(deptGroup.getbScoreFinal().trim());
        bowlername.setText(deptGroup.getFielderName().trim());
        region.setText(deptGroup.getRegion().trim());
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
