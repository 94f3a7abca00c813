/*
 * Feeds an ExpandableListView with a session report: each group is a SessionReport showing its day
 * number, and its children are the SessionReport entries from that group's getList(). Each child
 * shows session, batting team, overs, runs, wickets, zeros, fours, sixes and rr. Rows are inflated
 * only when the list passes no recycled view. Every text is trimmed and given the same font
 * through Utility.
 */
package com.ralnolor.apttten.fragment;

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
import com.ralnolor.apttten.bean.SessionReport;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;

public class MCSessionReportExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<SessionReport> deptList;
    private ArrayList<SessionReport> list;
    SessionReport selectedChild;
    boolean flag = false;
    public String passitiveType;
    RelativeLayout waitRLayout;
    public String playerCode;
    BackgroundAsyncTask backgroundAsyncTask = null;
    String strCommon = "";
    public String strType = "";
    public String player = "";


    /**
     * The context must be an Activity, because the cast throws for anything else; deptList is held
     * by reference, so later changes to it appear after notifyDataSetChanged.
     */
    public MCSessionReportExpandableAdapter(Context context, ArrayList<SessionReport> deptList) {
        this.context = (Activity) context;
        this.deptList = deptList;

    }

    @Override
    public int getGroupCount() {
        return deptList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each group's getList() must be non-null, or counting its children throws.
        return deptList.get(i).getList().size();
    }

    @Override
    public Object getGroup(int i) {
        return deptList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return deptList.get(i).getList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    /**
     * Group ids are group positions and child ids are positions within their group, so children of
     * different groups share ids.
     */
    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        SessionReport dept = (SessionReport) getGroup(i);
        // A recycled view is reused as it is; only a null one is inflated, with no parent passed,
        // so inflation does not attach it.
        if (view == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inf.inflate(R.layout.list_item_session_report_expandable,
                    null);
        }
        TextView group = (TextView) view.findViewById(R.id.day);
        Utility.setTextViewTypeFace(context, group, "Montserrat-Regular.otf");
        // getDayNo must return a non-null string, since it is trimmed before display.
        group.setText(dept.getDayNo().trim());

        return view;

    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        final SessionReport child = (SessionReport)
                getChild(i, i1);

        if (view == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inf.inflate(
                    R.layout.list_item_session_report_expandable_child,
                    null);

        }
        // Each bind looks up all nine TextViews again from the row view.
        TextView session = (TextView) view.findViewById(R.id.session);
        TextView batting_team = (TextView) view.findViewById(R.id.batting_team);
        TextView over = (TextView) view.findViewById(R.id.over);
        TextView runs = (TextView) view.findViewById(R.id.runs);
        TextView wickets = (TextView) view.findViewById(R.id.wickets);
        TextView zero = (TextView) view.findViewById(R.id.zero);
        TextView four = (TextView) view.findViewById(R.id.fours);
        TextView six = (TextView) view.findViewById(R.id.six);
        TextView rr = (TextView) view.findViewById(R.id.rr);
        // Every getter must return a non-null string, since each value is trimmed before display.
        session.setText(child.getSessionNo().trim());
        batting_team.setText(child.getTeamName().trim());
        over.setText(child.getOver().trim());
        runs.setText(child.getRuns().trim());
        wickets.setText(child.getWicket().trim());
        zero.setText(child.getZeros().trim());
        four.setText(child.getFour().trim());
        six.setText(child.getSix().trim());
        rr.setText(child.getRr().trim());

        Utility.setTextViewTypeFace(context, session, "Montserrat-Regular.otf");
        Utility.setTextViewTypeFace(context, batting_team, "Montserrat-Regular.otf");
        Utility.setTextViewTypeFace(context, over, "Montserrat-Regular.otf");
        Utility.setTextViewTypeFace(context, runs, "Montserrat-Regular.otf");
        Utility.setTextViewTypeFace(context, wickets, "Montserrat-Regular.otf");
        Utility.setTextViewTypeFace(context, zero, "Montserrat-Regular.otf");
        Utility.setTextViewTypeFace(context, four, "Montserrat-Regular.otf");
        Utility.setTextViewTypeFace(context, six, "Montserrat-Regular.otf");
        Utility.setTextViewTypeFace(context, rr, "Montserrat-Regular.otf");

        // flag turns true once any child row has been bound and is not reset in this class.
        flag = true;
        return view;
    }

    /**
     * Returning true lets the list report clicks on child rows.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }


}
