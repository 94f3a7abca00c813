/*
 * Feeds an expandable list whose groups are VideoGrid objects and whose children are the VideoGrid
 * entries in each group's getList(). getGroupView colours the header by expanded state and records
 * the expanded group's name and clip list in shared fields. getChildView builds each clip row and
 * attaches a tap handler. That handler overwrites those same fields with the tapped clip's group
 * and then calls videoActivity.startVideo. Because both methods write selectedGroupName and list,
 * the values passed to the player come from the tap, not from the last header drawn.
 */
package com.ralnolor.apttten.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.VideoAndSubcategoryExpandableListActivity;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.bean.VideoGrid;

import java.util.ArrayList;

/**
 * Two-level list of video groups and their clips. Tapping a clip hands its own group's clip list
 * to the activity's player.
 */
public class VideoPageExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<VideoGrid> deptList;
    VideoGrid selectedChild;
    RelativeLayout waitRLayout;
    boolean flag = false;
    BackgroundAsyncTask backgroundAsyncTask = null;
    String strCommon = "";
    public String passitiveType;
    public String strType = "";
    public String player = "", playerCode;
    public String selectedGroupName = "";
    /**
     * Starts at -1 before any tap. After a tap it holds the tapped clip's position within its own
     * group, not a position across groups.
     */
    int preChildPos = -1;

    private ArrayList<VideoGrid> list;
    VideoAndSubcategoryExpandableListActivity videoActivity;
    public String selectedChildName = "";

    /**
     * The Context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException here. videoActivity is the object that receives startVideo calls.
     */
    public VideoPageExpandableAdapter(Context context, ArrayList<VideoGrid> dgetFavData, VideoAndSubcategoryExpandableListActivity videoActivity) {
        this.context = (Activity) context;
        this.deptList = dgetFavData;
        this.videoActivity = videoActivity;
    }

    @Override
    public int getGroupCount() {
        return deptList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getList() must be non-null, because the child count and getChild both index
        // into it directly.
        return deptList.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return deptList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return deptList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Group 2 has id 2, and the first child of every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        VideoGrid group = (VideoGrid) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The header layout is inflated only when there is no recycled view. The colours and
            // icon below are set on every call, so a reused header never keeps another group's
            // state.
            convertView = inf.inflate(R.layout.group_item_video_expand, null);
        }
        TextView item = convertView.findViewById(R.id.type);
        ImageView imgPlatMinus = convertView.findViewById(R.id.img_plus_minus);
        RelativeLayout relTeamNameLogo = convertView.findViewById(R.id.rel_team_name_logo);

        if (isExpanded) {

            // The expanded group's name and clips; a tapped clip replaces both with its own group's
            // before they go to the video player.
            selectedGroupName = group.getGroupName();
            list = new ArrayList<>();

            // With several groups open, list and selectedGroupName hold whichever expanded group
            // was drawn last until a clip is tapped.
            list = deptList.get(groupPosition).getList();

            relTeamNameLogo.setBackgroundColor(Color.parseColor("#cf0200"));
            imgPlatMinus.setBackgroundResource(R.drawable.minus);
        } else {
            relTeamNameLogo.setBackgroundColor(Color.parseColor("#000000"));
            imgPlatMinus.setBackgroundResource(R.drawable.plus);
        }
        // The group name is trimmed for display, so it must be non-null. selectedGroupName keeps
        // the untrimmed value.
        item.setText(group.getGroupName().trim());

        return convertView;
    }

    public int getPreChildPos() {
        return preChildPos;
    }

    public void setPreChildPos(int preChildPos) {
        this.preChildPos = preChildPos;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final VideoGrid detailInfo = (VideoGrid) getChild(groupPosition, childPosition);
        LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, and any convertView is ignored. As a result, the
        // highlight colour set on tap lasts only until the list redraws this child.
        View view = inf.inflate(R.layout.child_item_video_expand, null);

        final TextView txtPlayerName = view.findViewById(R.id.playerName);
        RelativeLayout relChild = view.findViewById(R.id.rel_child);

        txtPlayerName.setText(detailInfo.getChildName().trim());
        int prePos = getPreChildPos();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap reads its group and clip from the positions captured when the row was
                // built, then refreshes the shared fields so the player gets the tapped clip's
                // whole group. For example, tapping clip 3 of group 1 passes group 1's full list
                // together with that clip's file.
                setPreChildPos(childPosition);
                txtPlayerName.setTextColor(Color.parseColor("#cc0000"));

                selectedChildName = detailInfo.getChildName();
                selectedGroupName = deptList.get(groupPosition).getGroupName();
                list = deptList.get(groupPosition).getList();
                // startVideo is called only when the clip has a non-empty video file and its group
                // has at least one clip. getVideoFile() must be non-null, since equalsIgnoreCase
                // is called on it.
                if (!detailInfo.getVideoFile().equalsIgnoreCase("")) {
                    if (list.size() > 0) {
                        videoActivity.startVideo(detailInfo.getVideoFile(), list, selectedGroupName, selectedChildName);
                    }
                }

            }
        });

        flag = true;
        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list treat every clip row as clickable.
        return true;
    }

}
