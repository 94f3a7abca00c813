/*
 * Fills an expandable scorecard list, with one group row per innings and one child row per line in
 * the card, and turns taps on its cells into server requests. Tapping a stat cell or the Total row
 * builds a video-path request from shared string fields; when the reply lists at least one clip,
 * PlayerActivity is opened with them. Tapping a player name opens a dialog that loads wagon-wheel
 * lines, then batting pitch-map points, then bowling pitch-map points, with each response branch
 * of onBackgroundFinish starting the next request. After the last reply both charts are drawn and
 * the points are sorted into run buckets, which the dialog's filter buttons use to redraw the
 * charts. Every request goes through the single backgroundAsyncTask slot, so a new one starts only
 * once the previous reply has cleared it.
 */
package com.ralnolor.apttten.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.PlayerActivity;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.MCScoreCard;
import com.ralnolor.apttten.bean.PitchDetail;
import com.ralnolor.apttten.bean.ScoreCard;
import com.ralnolor.apttten.bean.SpiderDetail;
import com.ralnolor.apttten.customView.PitchMapView;
import com.ralnolor.apttten.customView.SpiderView;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreCardExpandableAdapter extends BaseExpandableListAdapter implements OnBackgroundAsyncFinishListener {
    public String passitiveType;
    public String playerCode ;
    private Context context;
    private ArrayList<ScoreCard> deptList;
    /**
     * The dialog currently shown by showInputBox; the close button cancels it. Each tap on a name
     * replaces this reference with a newly built dialog.
     */
    Dialog dialog;
    /**
     * Loading overlay inside the dialog. The fetch methods show it and each response branch hides
     * it, so it is only valid once showInputBox has looked it up.
     */
    RelativeLayout waitRLayout;
    boolean flag=false;
    /**
     * Single in-flight request slot shared by the dialog chain and the video request. Each start
     * method creates a task only while this is null, and each handled branch of onBackgroundFinish
     * sets it back to null; a start made while it is set is dropped without any message.
     */
    BackgroundAsyncTask backgroundAsyncTask=null;
    private ArrayList<ScoreCard> list;
    ScoreCard selectedChild;
    /**
     * Fourth path segment of the video URL, chosen by which cell was tapped (for example "RUNS",
     * "OVERS" or "WKT").
     */
    String strCommon="";
    /**
     * Fifth path segment of the video URL: the row's "BATTING" or "BOWLING" value, or "ALL" for
     * the Total row. It also decides whether totalFlag is set.
     */
    String strBatOrBowl="";
    public String strType="";
    public String player="";

    /**
     * Innings segment for every request URL. Together with strPlayerCode and strMatchCode it is
     * overwritten by each tap before a request is built.
     */
    String strInningsNo;

    TextView txtPopUpPlayerName;
    String strPopUpPlayerName="";

    BackgroundHTTPPostAsync backgroundHTTPPostAsync=null;
    String batingStyleWagon="MDT044";
    /**
     * Wagon-wheel lines currently drawn by setViewDataSpider. The 1017 reply fills it, and each
     * filter button replaces it with a copy of one bucket. The field persists between dialogs, so
     * a failed load shows whatever the previous load left here.
     */
    List<SpiderDetail> spiderDetails;
    /**
     * Buckets of wagon-wheel lines keyed by run value, built by filterByRunsWagonWheelAndPitchMap.
     * They start empty and keep the buckets of the last completed load until the next 1019 reply
     * rebuilds them.
     */
    List<SpiderDetail> filterArrayWagonWheelOnes=new ArrayList<>(),filterArrayWagonWheelTwo=new ArrayList<>(),filterArrayWagonWheelThree=new ArrayList<>(),filterArrayWagonWheelFour=new ArrayList<>(),filterArrayWagonWheelSixes=new ArrayList<>(),filterArrayWagonWheelDots=new ArrayList<>(),
                        filterArrayWagonWheelWkts=new ArrayList<>(),filterArrayWagonWheelAll=new ArrayList<>();
    FrameLayout frameCanvas,frameCanvas_spider;
    /**
     * Request parameters shared by every fetch method and click handler. The values from the
     * latest tap win, because requests read these fields only when the URL is built.
     */
    String strPlayerCode,strMatchCode,strMatchCodeForTotal = "", strInningsNoForTotal = "";
    /**
     * Batting side passed to PitchMapView; it starts as "RIGHT" and is replaced by the
     * "BattingStyle" value of each 1018 reply.
     */
    String batingStyle="RIGHT";
    /**
     * pitchDetails holds the pitch-map points currently drawn by setViewData; the other lists are
     * its run buckets, built the same way as the wagon-wheel buckets.
     */
    List<PitchDetail> pitchDetails,
             filterArrayPitchMapOnes=new ArrayList<>(),filterArrayPitchMapTwo=new ArrayList<>(),filterArrayPitchMapDots=new ArrayList<>(),filterArrayPitchMapThree=new ArrayList<>(),filterArrayPitchMapFour=new ArrayList<>(),filterArrayPitchMapSixes=new ArrayList<>(),filterArrayPitchMapWkt=new ArrayList<>(),filterArrayPitchMapAll=new ArrayList<>();

    /**
     * Side length in pixels for both square chart views. It is computed when the dialog opens and
     * stays 0 until then, or whenever the size resource matches none of the handled values.
     */
    int screenWidth=0;
    TextView txtOnesVal,txtTwoVal,txtThreeVal,txtFourVal,txtSixeVal,txtDotsVal;
    /**
     * Bucket sizes as text, written into the dialog's count labels by setFilterValue. They are
     * taken from the wagon-wheel buckets only.
     */
    String strOneCount = "",strTwoCount = "",strThreeCount = "",strFourCount = "",strSixeCount = "",strDotsCount = "";
    TextView txtClose;
    TextView txtAll,txtWic,txtOnes,txtTwo,txtThree,txtFour,txtSixe,txtDots;
    /**
     * Clip entries parsed from the 1047 reply and passed whole to PlayerActivity under the
     * "posStr" extra.
     */
    ArrayList<MCScoreCard> videoPathList;
    /**
     * Set when a video request starts for the "ALL" row and read when its reply arrives. It
     * decides whether the "total" extra is "yes" or "no".
     */
    boolean totalFlag =false;

    /**
     * The list is kept by reference, so group and child counts follow any later changes the caller
     * makes to it. The context must be an Activity, because every request casts it to one when the
     * task is created.
     */
    public ScoreCardExpandableAdapter(Context context, ArrayList<ScoreCard> deptList) {
        this.context = context;
        this.deptList = deptList;
    }

    @Override
    public int getGroupCount() {
        // One group per ScoreCard in the outer list; each group's child rows come from that
        // entry's getChildList.
        return deptList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every group's child list is non-null; a null list would throw here while the
        // list view is measuring.
        return deptList.get(groupPosition).getChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return deptList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return deptList.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a group's id changes whenever entries are inserted before
        // it.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only unique within their group: the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Reports ids as stable even though they are positions; the list view may use this to keep
        // the expanded and selected state by id across data changes.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ScoreCard deptInfo = (ScoreCard) getGroup(groupPosition);

        // Group rows are recycled. The expanded and collapsed branches below therefore set every
        // colour and the padding each time, so a reused row does not keep the other state's look.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item_scorecard_group, null);
        }

        TextView txtTeamName = (TextView) convertView.findViewById(R.id.txt_team_name);
        TextView txtInnings = (TextView) convertView.findViewById(R.id.txt_innings);
        TextView txtTeamScore = (TextView) convertView.findViewById(R.id.txt_team_score);

        RelativeLayout relGroupMain=(RelativeLayout) convertView.findViewById(R.id.rel_group_main);
       // Expanded headers get the primary-colour background with white text and no padding;
       // collapsed headers are white with black text and 20 px of bottom padding, which spaces
       // them apart.
       if(isExpanded){
               convertView.setPadding(0,0,0,0);
               relGroupMain.setBackgroundColor(context.getColor(R.color.colorPrimary));

               txtTeamName.setTextColor(Color.parseColor("#ffffff"));
               txtInnings.setTextColor(Color.parseColor("#ffffff"));
               txtTeamScore.setTextColor(Color.parseColor("#ffffff"));
           }else{
               relGroupMain.setBackgroundColor(Color.parseColor("#ffffff"));

               txtTeamName.setTextColor(Color.parseColor("#000000"));
               txtInnings.setTextColor(Color.parseColor("#000000"));
               txtTeamScore.setTextColor(Color.parseColor("#000000"));
               convertView.setPadding(0,0,0,20);
           }
        // Any getter here may return null. An NPE skips the rest of the text setup but still
        // returns the row, so one bad entry does not break the list.
        try {
            txtTeamName.setText(deptInfo.getBattingTeamName());
            txtInnings.setText(deptInfo.getInnings());
            // A score holding the literal text "null", in any letter case, is shown as an empty
            // field.
            if(deptInfo.getInningsScore().equalsIgnoreCase("null")){
                txtTeamScore.setText("");
            }else{
                txtTeamScore.setText(deptInfo.getInningsScore());
            }


        }catch(NullPointerException e){
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ScoreCard detailInfo = (ScoreCard) getChild(groupPosition, childPosition);

        LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Child rows are inflated fresh on every call, and convertView is ignored. As a result
        // none of the visibility or typeface changes below need to be undone. Inflating with a
        // null parent means the layout root's own layout params from XML are not applied.
        convertView = infalInflater.inflate(R.layout.list_item_scorecard_child, null);

        TextView txtBatRun = (TextView) convertView.findViewById(R.id.txt_bat_run_1);
        TextView txtBall = (TextView) convertView.findViewById(R.id.txt_ball_1);
        TextView txtBatsman = (TextView) convertView.findViewById(R.id.txt_batman_1);
        TextView txtWktDetail = (TextView) convertView.findViewById(R.id.txt_player_wicket_detail_1);
        TextView txtFours = (TextView) convertView.findViewById(R.id.txt_fours_1);
        TextView txtSixes = (TextView) convertView.findViewById(R.id.txt_sixes_1);
        TextView txtSR = (TextView) convertView.findViewById(R.id.txt_s_r_1);
        TextView txtStyle = (TextView) convertView.findViewById(R.id.txt_style);

        LinearLayout llayoutBattingList=(LinearLayout) convertView.findViewById(R.id.llayout_batting_list_1);



        // getTextColor must hold a colour string Color.parseColor accepts (for example "#000000");
        // anything else throws IllegalArgumentException and fails the whole row. The strike-rate,
        // style and wicket fields keep their layout colours.
        txtBatRun.setTextColor(Color.parseColor(detailInfo.getTextColor()));
        txtBall.setTextColor(Color.parseColor(detailInfo.getTextColor()));
        txtBatsman.setTextColor(Color.parseColor(detailInfo.getTextColor()));
        txtFours.setTextColor(Color.parseColor(detailInfo.getTextColor()));
        txtSixes.setTextColor(Color.parseColor(detailInfo.getTextColor()));
        txtSR.setTextColor(Color.parseColor(detailInfo.getTextColor()));


        // On a batting row the wicket-description cell requests "WKT" clips. On a bowling row, or
        // any other row type, the shared fields are still updated but no request is sent.
        txtWktDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same copying of the row's codes into the shared fields starts every cell
                // handler. The request URL is built from those fields, so they must be set before
                // startFetchGroundService is called.
                strBatOrBowl="";
                strPlayerCode="";
                strBatOrBowl = detailInfo.getBatOrBall();
                strPlayerCode = detailInfo.getBatsManCode();
                strMatchCode = detailInfo.getBatsMatchCode();
                strInningsNo = detailInfo.getBatsInngsNo();

                // A row whose getBatOrBall is null throws NullPointerException here, because
                // equals is called on the field.
                if(strBatOrBowl.equals("BATTING")){
                    strCommon = "WKT";

                    startFetchGroundService();
                }else if(strBatOrBowl.equals("BOWLING")){

                }

            }
        });
        // The runs cell asks for "RUNS" on a batting row and "OVERS" on a bowling row, so the same
        // column carries different data in the two sections.
        txtBatRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strBatOrBowl="";
                strPlayerCode="";
                strBatOrBowl = detailInfo.getBatOrBall();
                strPlayerCode = detailInfo.getBatsManCode();
                strMatchCode = detailInfo.getBatsMatchCode();
                strInningsNo = detailInfo.getBatsInngsNo();

                if(strBatOrBowl.equals("BATTING")){
                    strCommon = "RUNS";

                    startFetchGroundService();
                }else if(strBatOrBowl.equals("BOWLING")){
                    strCommon = "OVERS";

                    startFetchGroundService();

                }


            }
        });
        // The balls cell maps to "BALLS" for batting and "RUNS" for bowling.
        txtBall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strBatOrBowl="";
                strPlayerCode="";
                strBatOrBowl = detailInfo.getBatOrBall();
                strPlayerCode = detailInfo.getBatsManCode();
                strMatchCode = detailInfo.getBatsMatchCode();
                strInningsNo = detailInfo.getBatsInngsNo();


                if(strBatOrBowl.equals("BATTING")){
                    strCommon = "BALLS";

                    startFetchGroundService();
                }else if(strBatOrBowl.equals("BOWLING")){
                    strCommon = "RUNS";

                    startFetchGroundService();
                }

            }
        });
        // The fours cell maps to "FOURS" for batting and "DOTS" for bowling.
        txtFours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strBatOrBowl="";
                strPlayerCode="";
                strBatOrBowl = detailInfo.getBatOrBall();
                strPlayerCode = detailInfo.getBatsManCode();
                strMatchCode = detailInfo.getBatsMatchCode();
                strInningsNo = detailInfo.getBatsInngsNo();


                if(strBatOrBowl.equals("BATTING")){
                    strCommon = "FOURS";

                    startFetchGroundService();
                }else if(strBatOrBowl.equals("BOWLING")){
                    strCommon = "DOTS";

                    startFetchGroundService();

                }

            }
        });
        // The sixes cell maps to "SIXES" for batting and "WKT" for bowling. On a bowling row this
        // is the only cell that asks for wicket clips.
        txtSixes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strBatOrBowl="";
                strPlayerCode="";
                strBatOrBowl = detailInfo.getBatOrBall();
                strPlayerCode = detailInfo.getBatsManCode();
                strMatchCode = detailInfo.getBatsMatchCode();
                strInningsNo = detailInfo.getBatsInngsNo();


                if(strBatOrBowl.equals("BATTING")){
                    strCommon = "SIXES";

                    startFetchGroundService();
                }else if(strBatOrBowl.equals("BOWLING")){
                    strCommon = "WKT";

                    startFetchGroundService();

                }

            }
        });
        // Tapping the name opens the chart dialog instead of requesting video. The four shared
        // fields and the popup title are cleared first, so values from an earlier tap cannot leak
        // into the dialog's requests.
        txtBatsman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose code is "AA" in any letter case do not react to a name tap.
                if(!detailInfo.getBatsManCode().equalsIgnoreCase("AA")){

                    strPlayerCode="";
                    strMatchCode="";
                    strInningsNo="";
                    strPopUpPlayerName="";

                    strPlayerCode = detailInfo.getBatsManCode();
                    strMatchCode = detailInfo.getBatsMatchCode();
                    strInningsNo = detailInfo.getBatsInngsNo();
                    strPopUpPlayerName = detailInfo.getBatsManName();

                    // An empty code would leave the fetch URLs empty, so the dialog opens only for
                    // rows with a code.
                    if(!strPlayerCode.equals("")){
                        showInputBox();
                    }
                }

            }
        });
        txtBatsman.setText(detailInfo.getBatsManName());
        // Name rows reading "Pace", "Spin" or "Fast" are drawn in bold.
        if(detailInfo.getBatsManName().equalsIgnoreCase("Pace") ||
                detailInfo.getBatsManName().equalsIgnoreCase("Spin") ||
                detailInfo.getBatsManName().equalsIgnoreCase("Fast")){
            txtBatsman.setTypeface(txtBatsman.getTypeface(), Typeface.BOLD);
        }
        txtBatRun.setText(detailInfo.getBatsRuns());
        txtBall.setText(detailInfo.getBatsBalls());
        txtFours.setText(detailInfo.getBatsFours());
        txtSixes.setText(detailInfo.getBatsSixes());
        txtSR.setText(detailInfo.getBatsStrikeRate());
        txtWktDetail.setText(detailInfo.getBatsWicketDesc());
        txtStyle.setText(detailInfo.getBattingStyle());

        // An empty wicket description hides the cell entirely, which also removes its click
        // target. A null description would throw here instead.
        if(detailInfo.getBatsWicketDesc().equals("")){
            txtWktDetail.setVisibility(View.GONE);
        }

        // Only the row named "Total" reacts to a tap on the whole line. It sends a video request
        // for every delivery of the innings rather than for one player.
        llayoutBattingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(detailInfo.getBatsManName().equalsIgnoreCase("Total")){

                    // The player segment is two apostrophe characters, so the URL reads
                    // ".../''/<match>/<innings>/BALLS/ALL".
                    strPlayerCode="''";
                    strCommon="BALLS";
                    strBatOrBowl="ALL";
                    strMatchCode = detailInfo.getBatsMatchCode();
                    strInningsNo = detailInfo.getBatsInngsNo();
                    // The "ALL" flag sets totalFlag when the video request starts, which makes the
                    // video branch pass "total" as "yes" to PlayerActivity.
                    startFetchGroundService();

                }

            }
        });

        // Rows flagged "yes" let the name cell shrink to its content width instead of the width
        // from the layout file.
        if(detailInfo.getDidAndFall().equals("yes")){
            txtBatsman.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // The background colour string must also be parseable by Color.parseColor, or the row
        // fails to build.
        llayoutBattingList.setBackgroundColor(Color.parseColor(detailInfo.getBackColor()));
        return convertView;
    }
    /**
     * Builds the chart dialog for the player stored in strPlayerCode, strMatchCode and
     * strInningsNo, which the name handler sets first. It wires the filter buttons, sizes both
     * frames, and then starts the three-request load that fills them.
     */
    private void showInputBox() {
        dialog = new Dialog(context,R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.input_box_pitchmap_waghon);

        // Every view reference below is stored in a field, because the response branches and
        // setFilterValue update the dialog after this method has returned.
        waitRLayout=(RelativeLayout) dialog.findViewById(R.id.rlayout_prgs);
        frameCanvas_spider=(FrameLayout) dialog.findViewById(R.id.frame_sectorwagon_wheel);
        frameCanvas=(FrameLayout) dialog.findViewById(R.id.frame_pitch_map);
        txtClose=(TextView) dialog.findViewById(R.id.txt_close);



        txtPopUpPlayerName = (TextView) dialog.findViewById(R.id.txt_headings);
        txtPopUpPlayerName.setText(strPopUpPlayerName);

        txtOnesVal=(TextView) dialog.findViewById(R.id.txt_ones_val_bat1);
        txtTwoVal=(TextView) dialog.findViewById(R.id.txt_two_val_bat1);
        txtThreeVal=(TextView) dialog.findViewById(R.id.txt_three_val_bat1);
        txtFourVal=(TextView) dialog.findViewById(R.id.txt_four_val_bat1);
        txtSixeVal=(TextView) dialog.findViewById(R.id.txt_sixes_val_bat1);
        txtDotsVal=(TextView) dialog.findViewById(R.id.txt_zeros_val_bat1);

        txtAll=(TextView) dialog.findViewById(R.id.txt_all_bat_1);
        txtWic=(TextView) dialog.findViewById(R.id.txt_wkts_bat1);

        txtOnes=(TextView) dialog.findViewById(R.id.txt_ones_bat1);
        txtTwo=(TextView) dialog.findViewById(R.id.txt_two_bat1);
        txtThree=(TextView) dialog.findViewById(R.id.txt_three_bat1);
        txtFour=(TextView) dialog.findViewById(R.id.txt_four_bat1);
        txtSixe=(TextView) dialog.findViewById(R.id.txt_sixes_bat1);
        txtDots=(TextView) dialog.findViewById(R.id.txt_zeros_bat1);

        // Each filter button redraws both charts from one pair of buckets. The buckets are read at
        // tap time, so taps made before the 1019 reply show the previous load's buckets, or
        // nothing on the first load.
        txtOnes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setViewData clears this frame again, so the pitch frame ends up holding only the
                // new chart.
                if(frameCanvas.getChildCount()>0){
                    frameCanvas.removeAllViews();
                }
                SpiderView spiderView=new SpiderView(context);
                spiderView.setSize(screenWidth,screenWidth);



                // The drawn lists become new copies of the bucket. Later filter taps therefore
                // never change the buckets themselves, and the All button can bring back the full
                // set.
                spiderDetails=new ArrayList<>();
                pitchDetails= new ArrayList<>();

                spiderDetails.addAll(filterArrayWagonWheelOnes);
                pitchDetails.addAll(filterArrayPitchMapOnes);

                // Both calls draw from the two fields just replaced, so the wagon wheel and the
                // pitch map always show the same run bucket.
                setViewData();
                setViewDataSpider();
            }
        });
        txtTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(frameCanvas.getChildCount()>0){
                    frameCanvas.removeAllViews();
                }
                SpiderView spiderView=new SpiderView(context);
                spiderView.setSize(screenWidth,screenWidth);



                spiderDetails=new ArrayList<>();
                pitchDetails= new ArrayList<>();

                spiderDetails.addAll(filterArrayWagonWheelTwo);
                pitchDetails.addAll(filterArrayPitchMapTwo);

                setViewData();
                setViewDataSpider();
            }
        });
        txtThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(frameCanvas.getChildCount()>0){
                    frameCanvas.removeAllViews();
                }
                SpiderView spiderView=new SpiderView(context);
                spiderView.setSize(screenWidth,screenWidth);



                spiderDetails=new ArrayList<>();
                pitchDetails= new ArrayList<>();

                spiderDetails.addAll(filterArrayWagonWheelThree);
                pitchDetails.addAll(filterArrayPitchMapThree);

                setViewData();
                setViewDataSpider();
            }
        });
        txtFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(frameCanvas.getChildCount()>0){
                    frameCanvas.removeAllViews();
                }
                SpiderView spiderView=new SpiderView(context);
                spiderView.setSize(screenWidth,screenWidth);


                spiderDetails=new ArrayList<>();
                pitchDetails= new ArrayList<>();

                spiderDetails.addAll(filterArrayWagonWheelFour);
                pitchDetails.addAll(filterArrayPitchMapFour);

                setViewData();
                setViewDataSpider();
            }
        });
        txtSixe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(frameCanvas.getChildCount()>0){
                    frameCanvas.removeAllViews();
                }
                SpiderView spiderView=new SpiderView(context);
                spiderView.setSize(screenWidth,screenWidth);


                spiderDetails=new ArrayList<>();
                pitchDetails= new ArrayList<>();

                spiderDetails.addAll(filterArrayWagonWheelSixes);
                pitchDetails.addAll(filterArrayPitchMapSixes);

                setViewData();
                setViewDataSpider();
            }
        });
        txtDots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(frameCanvas.getChildCount()>0){
                    frameCanvas.removeAllViews();
                }
                SpiderView spiderView=new SpiderView(context);
                spiderView.setSize(screenWidth,screenWidth);

                spiderDetails=new ArrayList<>();
                pitchDetails= new ArrayList<>();

                spiderDetails.addAll(filterArrayWagonWheelDots);
                pitchDetails.addAll(filterArrayPitchMapDots);

                setViewData();
                setViewDataSpider();
            }
        });
        // Restores the complete unfiltered sets, including run values that have no bucket of their
        // own.
        txtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(frameCanvas.getChildCount()>0){
                    frameCanvas.removeAllViews();
                }
                SpiderView spiderView=new SpiderView(context);
                spiderView.setSize(screenWidth,screenWidth);

                spiderDetails=new ArrayList<>();
                pitchDetails= new ArrayList<>();

                spiderDetails.addAll(filterArrayWagonWheelAll);
                pitchDetails.addAll(filterArrayPitchMapAll);

                setViewData();
                setViewDataSpider();
            }
        });
        // Shows only the entries placed in the wicket bucket by filterByRunsWagonWheelAndPitchMap.
        txtWic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(frameCanvas.getChildCount()>0){
                    frameCanvas.removeAllViews();
                }
                SpiderView spiderView=new SpiderView(context);
                spiderView.setSize(screenWidth,screenWidth);

                spiderDetails=new ArrayList<>();
                pitchDetails= new ArrayList<>();

                spiderDetails.addAll(filterArrayWagonWheelWkts);
                pitchDetails.addAll(filterArrayPitchMapWkt);

                setViewData();
                setViewDataSpider();
            }
        });


        // Cancelling closes the dialog but does not stop a request already running. Its reply
        // still updates the fields and this dialog's detached views.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


        // The dialog is shown first, and then screenWidth is set from the frames. screenWidth has
        // to be set before the 1019 reply draws the charts, because both chart views take their
        // size from it.
        dialog.show();
        setFrameLayoutSizeSpider();
        setFrameLayoutSizePitch();


        // Loads wagon wheel, then batting pitch map, then bowling pitch map in sequence
        startFetchBattingAndBowlSpiderWagonWheelBasedOnInningsNo();
    }

    /**
     * First step of the dialog chain (request code 1017). Its reply fills spiderDetails and then
     * starts the batting pitch-map request.
     */
    private void startFetchBattingAndBowlSpiderWagonWheelBasedOnInningsNo() {
        if (Utility.isNetworkConnected(context)) {
            JSONObject jsonObject = new JSONObject();
            // The JSON object built here is filled but never sent; the request carries its
            // parameters in the URL path instead.
            new SharedPreference(context);
            try {
                jsonObject.put("PLAYERCODE", strPlayerCode);
                jsonObject.put("MatchCODE", strMatchCode);
                jsonObject.put("INNGS", strInningsNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = "";
            // When strPlayerCode is empty the URL stays "", but the task is still created with
            // that value.
            if(!strPlayerCode.equals("")){
                 url = "https://t10.scorecard.example/AGAPTMobileService.svc/GETSCORECARDBATTINGSPIDERWAGONWHEEL/" + strPlayerCode + "/" + strMatchCode + "/" + strInningsNo;
            }

            // A video request still running from a cell tap blocks this start. The chain then
            // never begins, and the overlay is not shown.
            if (backgroundAsyncTask == null) {
                Log.e("URL", "=>" + url);
                waitRLayout.setVisibility(View.VISIBLE);
                // The adapter passes itself as the listener, so the reply arrives in
                // onBackgroundFinish with code 1017. The cast throws ClassCastException if the
                // adapter was built with a context that is not an Activity.
                backgroundAsyncTask = new BackgroundAsyncTask(url, 1017, this, (Activity) context);
                backgroundAsyncTask.execute();
            }
        } else {
            // Without a network the chain stops here. The later two requests never start, and no
            // chart is drawn.
            waitRLayout.setVisibility(View.GONE);
            try {
                Utility.showToast(context, "No internet connection");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Second step (request code 1018), started only from the 1017 branch. It loads batting
     * pitch-map points and the batting side.
     */
    private void startFetchBattingPitchMapBasedOnInningsNo() {
        if (Utility.isNetworkConnected(context)) {
            // Unlike the first step, the overlay is shown before the guard, so it appears even if
            // the start is then skipped.
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            new SharedPreference(context);
            try {
                jsonObject.put("PlayerCode", strPlayerCode);
                jsonObject.put("MatchCODE", strMatchCode);
                jsonObject.put("Inngs", strInningsNo);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = "";
            if(!strPlayerCode.equals("")){
                url="https://t10.scorecard.example/AGAPTMobileService.svc/FETCH_SCORECARD_PITCHMAP/"+strPlayerCode+"/"+strMatchCode+"/"+strInningsNo;
            }

            if (backgroundAsyncTask == null) {
                Log.e("URL", "=>" + url);

                backgroundAsyncTask = new BackgroundAsyncTask(url, 1018, this, (Activity) context);
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            try {
                Utility.showToast(context, "No internet connection");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Third step (request code 1019), started only from the 1018 branch. It loads bowling
     * pitch-map points, and its reply draws both charts and builds the buckets.
     */
    private void startFetchBowlingPitchMapBasedOnInningsNo() {
        if (Utility.isNetworkConnected(context)) {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            new SharedPreference(context);
            try {
                jsonObject.put("BowlerCode", strPlayerCode);
                jsonObject.put("MatchCode", strMatchCode);
                jsonObject.put("Inngs", strInningsNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = "";
            if(!strPlayerCode.equals("")){
                url="https://t10.scorecard.example/AGAPTMobileService.svc/FETCH_SCORECARD_PITCHMAP_BOWLING/"+strPlayerCode+"/"+strMatchCode+"/"+strInningsNo;
            }

            if (backgroundAsyncTask == null) {
                Log.e("URL", "=>" + url);

                backgroundAsyncTask = new BackgroundAsyncTask(url, 1019, this, (Activity) context);
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            try {
                Utility.showToast(context, "No internet connection");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Handles every response. Each branch resets backgroundAsyncTask before a further request can
     * start. A null result shows "Server error" and leaves that branch's list as it was; the video
     * branch clears its list instead.
     */
    @Override
    public void onBackgroundFinish(String result, int position) {
        // The 1017 reply is parsed into a fresh spiderDetails list; a null result keeps the
        // previous list.
        if (position == 1017) {
            Log.e("Result", "=>" + result);

            if (result != null) {
                try {
                    // The list is replaced before parsing, so a JSONException partway through
                    // leaves only the entries read so far.
                    spiderDetails = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);

                    // getJSONArray throws JSONException when the key is missing. For example, a
                    // reply without "BattingSpiderWagonWheelValues" leaves spiderDetails empty,
                    // and the bowling array is not read.
                    JSONArray jsonArray=jsonObject.getJSONArray("BattingSpiderWagonWheelValues");

                    // "BattingStyle" is read twice, once for the log and once into
                    // batingStyleWagon. Neither value changes what the pitch map draws.
                    String strBatStyle=jsonObject.getString("BattingStyle");
                    Log.e("strBatStyle","=>"+strBatStyle);
                    batingStyleWagon=jsonObject.getString("BattingStyle");
                    if(batingStyleWagon.equals("MDT037")){
                        batingStyleWagon="MDT037";
                    }else if(batingStyleWagon.equals("MDT044")){
                        batingStyleWagon="MDT044";
                    }


                    // Every field is read with getString, so a missing key in any element ends the
                    // parse at that element.
                    for(int i=0;i<jsonArray.length();i++){
                        SpiderDetail spiderDetail=new SpiderDetail();
                        JSONObject jObjSpider=jsonArray.getJSONObject(i);
                        spiderDetail.setWWX1(jObjSpider.getString("WWX1"));
                        spiderDetail.setWWX2(jObjSpider.getString("WWX2"));
                        spiderDetail.setWWY1(jObjSpider.getString("WWY1"));
                        spiderDetail.setWWY2(jObjSpider.getString("WWY2"));
                        spiderDetail.setColour(jObjSpider.getString("Colour"));
                        spiderDetail.setRuns(jObjSpider.getString("Runs"));
                        spiderDetail.setSectorregionCode(jObjSpider.getString("SectorregionCode"));
                        spiderDetails.add(spiderDetail);
                    }


                    // Bowling lines are appended to the same list after the batting lines. The
                    // wagon wheel and its buckets therefore mix both sets.
                    JSONArray jsonArray1=jsonObject.getJSONArray("BowlingSpiderWagonWheelValues");

                    for(int i=0;i<jsonArray1.length();i++){
                        SpiderDetail spiderDetail=new SpiderDetail();
                        JSONObject jObjSpider=jsonArray1.getJSONObject(i);
                        spiderDetail.setWWX1(jObjSpider.getString("WWX1"));
                        spiderDetail.setWWX2(jObjSpider.getString("WWX2"));
                        spiderDetail.setWWY1(jObjSpider.getString("WWY1"));
                        spiderDetail.setWWY2(jObjSpider.getString("WWY2"));
                        spiderDetail.setColour(jObjSpider.getString("Colour"));
                        spiderDetail.setRuns(jObjSpider.getString("Runs"));
                        spiderDetail.setSectorregionCode(jObjSpider.getString("SectorregionCode"));
                        spiderDetails.add(spiderDetail);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            } else {
                Utility.showToast(context, "Server error");
            }


            // The slot is cleared before the next step starts. Without this reset the guard in
            // startFetchBattingPitchMapBasedOnInningsNo would skip the request and the chain would
            // stop. The next step runs even when this reply was null.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);

           /* StartBatting Pitch Map*/
            startFetchBattingPitchMapBasedOnInningsNo();

        }else if (position == 1018) {
            Log.e("Result", "=>" + result);


            // The 1018 reply replaces pitchDetails with the batting points and sets batingStyle
            // for the pitch-map view.
            if (result != null) {

                try {
                   pitchDetails= new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);

                    JSONArray jsonArray=jsonObject.getJSONArray("PitchMapValuesBatting");

                    // batingStyle takes whatever string the reply holds; PlayerActivity is not
                    // involved, and only setViewData reads it.
                    batingStyle=jsonObject.getString("BattingStyle");
                    if(batingStyle.equals("LEFT")){
                        batingStyle="LEFT";
                    }else if(batingStyle.equals("RIGHT")){
                        batingStyle="RIGHT";
                    }


                    for(int i=0;i<jsonArray.length();i++){
                        PitchDetail pitchDetail=new PitchDetail();
                        JSONObject jObjSpider=jsonArray.getJSONObject(i);
                        pitchDetail.setPMX1(jObjSpider.getString("PMX1"));
                        pitchDetail.setPMX2(jObjSpider.getString("PMX2"));
                        pitchDetail.setPMY1(jObjSpider.getString("PMY1"));
                        pitchDetail.setPMY2(jObjSpider.getString("PMY2"));
                        pitchDetail.setColour(jObjSpider.getString("Colour"));
                        pitchDetail.setRuns(jObjSpider.getString("Runs"));
                        pitchDetail.setCOMPETITIONCODE(jObjSpider.getString("COMPETITIONCODE"));
                        pitchDetail.setSECTORREGION(jObjSpider.getString("SECTORREGION"));

                        pitchDetails.add(pitchDetail);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();

                }

            } else {
                Utility.showToast(context, "Server error");
            }


            // Same ordering as the first step: the slot is freed so the bowling request can pass
            // its guard.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);

            startFetchBowlingPitchMapBasedOnInningsNo();
        }else if (position == 1019) {
            Log.e("Result", "=>" + result);


            // A null reply keeps pitchDetails as the batting points from 1018, and the charts
            // below are still drawn with them.
            if (result != null) {
                try {

                    JSONObject jsonObject = new JSONObject(result);

                    JSONArray jsonArray=jsonObject.getJSONArray("PitchMapValuesBowling");

                    // pitchDetails is replaced only when the bowling array has entries. For
                    // example, a reply with an empty "PitchMapValuesBowling" keeps the batting
                    // points from the 1018 reply on screen.
                    if(jsonArray!=null && jsonArray.length()>0){
                        pitchDetails= new ArrayList<>();
                    }

                    for(int i=0;i<jsonArray.length();i++){
                        PitchDetail pitchDetail=new PitchDetail();
                        JSONObject jObjSpider=jsonArray.getJSONObject(i);
                        pitchDetail.setPMX1(jObjSpider.getString("PMX1"));
                        pitchDetail.setPMX2(jObjSpider.getString("PMX2"));
                        pitchDetail.setPMY1(jObjSpider.getString("PMY1"));
                        pitchDetail.setPMY2(jObjSpider.getString("PMY2"));
                        pitchDetail.setColour(jObjSpider.getString("Colour"));
                        pitchDetail.setRuns(jObjSpider.getString("Runs"));
                        pitchDetail.setCOMPETITIONCODE(jObjSpider.getString("COMPETITIONCODE"));
                        pitchDetail.setSECTORREGION(jObjSpider.getString("SECTORREGION"));

                        pitchDetails.add(pitchDetail);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();

                }



            } else {
                Utility.showToast(context, "Server error");
            }


            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);


            // Both charts are drawn from the full lists left by the chain, before any filter is
            // applied.
            setViewData();
            setViewDataSpider();
            // Bucketing comes after the two render calls. The filter buttons read the bucket lists
            // built here, and those lists stay empty until this line first runs.
            filterByRunsWagonWheelAndPitchMap();

        }else if(position==1047){
            Log.e("Result", "=>" + result);

            // The 1047 reply comes from a cell or Total tap, not from the dialog chain. It decides
            // whether the player opens.
            if (result != null) {
                try {
                    // A fresh list is made for each reply. If a JSONException occurs partway
                    // through, the clips parsed before it are still played.
                    videoPathList = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("lstScoreCardVideoFilePathValuesRuns");

                    for(int i = 0; i < jsonArray.length(); i++){
                        MCScoreCard mcScoreCard = new MCScoreCard();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        mcScoreCard.setVIDEOFILE(jsonObject1.getString("VIDEOFILE"));
                        mcScoreCard.setBALLNAME(jsonObject1.getString("BALLNAME"));
                        videoPathList.add(mcScoreCard);
                    }




                } catch (JSONException e) {
                    e.printStackTrace();

                }



            } else {
                // A null reply clears the list, so the check below cannot launch clips from an
                // earlier request.
                videoPathList = null;
                Utility.showToast(context, "Server error");
            }

            // The slot is freed before the activity starts, so another tap can send a new request
            // as soon as this one is handled.
            backgroundAsyncTask = null;
            // No activity starts when the reply lists no clips, and the user gets no message in
            // that case.
            if(videoPathList!=null && videoPathList.size()>0){
                Intent intent = new Intent(context, PlayerActivity.class);

                intent.putExtra("posStr",videoPathList);
                // totalFlag was set from strBatOrBowl when this request started, so the extra
                // matches the request, not whatever tap happened since.
                if (totalFlag){
                    intent.putExtra("total", "yes");
                }else {
                    intent.putExtra("total", "no");
                }
                // Reset here only when the player opens; the next start overwrites it in any case.
                totalFlag =false;

                context.startActivity(intent);
            }



        }

    }


    /**
     * Sorts the loaded lines and points into run buckets, counts them, and writes the counts into
     * the dialog. It runs only from the 1019 branch, after the charts are first drawn.
     */
    private void filterByRunsWagonWheelAndPitchMap() {


        // Fresh lists replace the old ones rather than clearing them in place. The filter handlers
        // read these fields at tap time, so they pick up the new buckets.
        filterArrayWagonWheelOnes=new ArrayList<>();
        filterArrayWagonWheelTwo=new ArrayList<>();
        filterArrayWagonWheelThree=new ArrayList<>();
        filterArrayWagonWheelFour=new ArrayList<>();
        filterArrayWagonWheelSixes=new ArrayList<>();
        filterArrayWagonWheelDots=new ArrayList<>();
        filterArrayWagonWheelWkts=new ArrayList<>();
        filterArrayWagonWheelAll=new ArrayList<>();

        filterArrayPitchMapOnes=new ArrayList<>();
        filterArrayPitchMapThree=new ArrayList<>();
        filterArrayPitchMapTwo=new ArrayList<>();
        filterArrayPitchMapFour=new ArrayList<>();
        filterArrayPitchMapSixes=new ArrayList<>();
        filterArrayPitchMapWkt=new ArrayList<>();
        filterArrayPitchMapDots=new ArrayList<>();
        filterArrayPitchMapAll=new ArrayList<>();

        // Counts are blanked first; all of them are recomputed below before being shown.
        strOneCount = "";

        strTwoCount = "";

        strThreeCount = "";

        strFourCount = "";


        strSixeCount = "";

        strDotsCount = "";

        // A failed request leaves these unset
        if(spiderDetails==null) spiderDetails=new ArrayList<>();
        if(pitchDetails==null) pitchDetails=new ArrayList<>();

        // The All buckets hold the same objects as the loaded lists, while the other buckets hold
        // copies made below.
        filterArrayWagonWheelAll.addAll(spiderDetails);
        filterArrayPitchMapAll.addAll(pitchDetails);



        // Each entry goes into at most one bucket, matched by its exact Runs string. For Runs
        // values "1", "4", "4", "0" and "80" the buckets get Ones 1, Four 2, Dots 1 and Wkts 1; a
        // value such as "5" lands only in All.
        for(int i=0;i<spiderDetails.size();i++){
            if(spiderDetails.get(i).getRuns().equals("1")){
                SpiderDetail spiderDetail=new SpiderDetail();
                spiderDetail.setWWX1(spiderDetails.get(i).getWWX1());
                spiderDetail.setWWX2(spiderDetails.get(i).getWWX2());
                spiderDetail.setWWY1(spiderDetails.get(i).getWWY1());
                spiderDetail.setWWY2(spiderDetails.get(i).getWWY2());
                spiderDetail.setColour(spiderDetails.get(i).getColour());
                spiderDetail.setRuns(spiderDetails.get(i).getRuns());
                spiderDetail.setSectorregionCode(spiderDetails.get(i).getSectorregionCode());
                filterArrayWagonWheelOnes.add(spiderDetail);
            }else if(spiderDetails.get(i).getRuns().equals("2")){
                SpiderDetail spiderDetail=new SpiderDetail();
                spiderDetail.setWWX1(spiderDetails.get(i).getWWX1());
                spiderDetail.setWWX2(spiderDetails.get(i).getWWX2());
                spiderDetail.setWWY1(spiderDetails.get(i).getWWY1());
                spiderDetail.setWWY2(spiderDetails.get(i).getWWY2());
                spiderDetail.setColour(spiderDetails.get(i).getColour());
                spiderDetail.setRuns(spiderDetails.get(i).getRuns());
                spiderDetail.setSectorregionCode(spiderDetails.get(i).getSectorregionCode());
                filterArrayWagonWheelTwo.add(spiderDetail);
            }else if(spiderDetails.get(i).getRuns().equals("3")){
                SpiderDetail spiderDetail=new SpiderDetail();
                spiderDetail.setWWX1(spiderDetails.get(i).getWWX1());
                spiderDetail.setWWX2(spiderDetails.get(i).getWWX2());
                spiderDetail.setWWY1(spiderDetails.get(i).getWWY1());
                spiderDetail.setWWY2(spiderDetails.get(i).getWWY2());
                spiderDetail.setColour(spiderDetails.get(i).getColour());
                spiderDetail.setRuns(spiderDetails.get(i).getRuns());
                spiderDetail.setSectorregionCode(spiderDetails.get(i).getSectorregionCode());
                filterArrayWagonWheelThree.add(spiderDetail);
            }else if(spiderDetails.get(i).getRuns().equals("4")){
                SpiderDetail spiderDetail=new SpiderDetail();
                spiderDetail.setWWX1(spiderDetails.get(i).getWWX1());
                spiderDetail.setWWX2(spiderDetails.get(i).getWWX2());
                spiderDetail.setWWY1(spiderDetails.get(i).getWWY1());
                spiderDetail.setWWY2(spiderDetails.get(i).getWWY2());
                spiderDetail.setColour(spiderDetails.get(i).getColour());
                spiderDetail.setRuns(spiderDetails.get(i).getRuns());
                spiderDetail.setSectorregionCode(spiderDetails.get(i).getSectorregionCode());
                filterArrayWagonWheelFour.add(spiderDetail);
            }else if(spiderDetails.get(i).getRuns().equals("6")){
                SpiderDetail spiderDetail=new SpiderDetail();
                spiderDetail.setWWX1(spiderDetails.get(i).getWWX1());
                spiderDetail.setWWX2(spiderDetails.get(i).getWWX2());
                spiderDetail.setWWY1(spiderDetails.get(i).getWWY1());
                spiderDetail.setWWY2(spiderDetails.get(i).getWWY2());
                spiderDetail.setColour(spiderDetails.get(i).getColour());
                spiderDetail.setRuns(spiderDetails.get(i).getRuns());
                spiderDetail.setSectorregionCode(spiderDetails.get(i).getSectorregionCode());
                filterArrayWagonWheelSixes.add(spiderDetail);
            }else if(spiderDetails.get(i).getRuns().equals("80")){
                SpiderDetail spiderDetail=new SpiderDetail();
                spiderDetail.setWWX1(spiderDetails.get(i).getWWX1());
                spiderDetail.setWWX2(spiderDetails.get(i).getWWX2());
                spiderDetail.setWWY1(spiderDetails.get(i).getWWY1());
                spiderDetail.setWWY2(spiderDetails.get(i).getWWY2());
                spiderDetail.setColour(spiderDetails.get(i).getColour());
                spiderDetail.setRuns(spiderDetails.get(i).getRuns());
                spiderDetail.setSectorregionCode(spiderDetails.get(i).getSectorregionCode());
                filterArrayWagonWheelWkts.add(spiderDetail);
            }else if(spiderDetails.get(i).getRuns().equals("90") || spiderDetails.get(i).getRuns().equals("0")){
                SpiderDetail spiderDetail=new SpiderDetail();
                spiderDetail.setWWX1(spiderDetails.get(i).getWWX1());
                spiderDetail.setWWX2(spiderDetails.get(i).getWWX2());
                spiderDetail.setWWY1(spiderDetails.get(i).getWWY1());
                spiderDetail.setWWY2(spiderDetails.get(i).getWWY2());
                spiderDetail.setColour(spiderDetails.get(i).getColour());
                spiderDetail.setRuns(spiderDetails.get(i).getRuns());
                spiderDetail.setSectorregionCode(spiderDetails.get(i).getSectorregionCode());
                filterArrayWagonWheelDots.add(spiderDetail);
            }
        }
        // Pitch points are sorted with the same string values as the wagon-wheel lines, so each
        // filter button shows matching buckets in both charts.
        for(int i=0;i<pitchDetails.size();i++)
        {
            if(pitchDetails.get(i).getRuns().equals("1")){
                PitchDetail pitchDetail=new PitchDetail();
                pitchDetail.setPMY1(pitchDetails.get(i).getPMY1());
                pitchDetail.setPMY2(pitchDetails.get(i).getPMY2());
                pitchDetail.setPMX1(pitchDetails.get(i).getPMX1());
                pitchDetail.setPMX2(pitchDetails.get(i).getPMX2());
                pitchDetail.setColour(pitchDetails.get(i).getColour());
                pitchDetail.setRuns(pitchDetails.get(i).getRuns());
                pitchDetail.setSECTORREGION(pitchDetails.get(i).getSECTORREGION());
                filterArrayPitchMapOnes.add(pitchDetail);
            }else if(pitchDetails.get(i).getRuns().equals("2")){
                PitchDetail pitchDetail=new PitchDetail();
                pitchDetail.setPMY1(pitchDetails.get(i).getPMY1());
                pitchDetail.setPMY2(pitchDetails.get(i).getPMY2());
                pitchDetail.setPMX1(pitchDetails.get(i).getPMX1());
                pitchDetail.setPMX2(pitchDetails.get(i).getPMX2());
                pitchDetail.setColour(pitchDetails.get(i).getColour());
                pitchDetail.setRuns(pitchDetails.get(i).getRuns());
                pitchDetail.setSECTORREGION(pitchDetails.get(i).getSECTORREGION());
                filterArrayPitchMapTwo.add(pitchDetail);
            }else if(pitchDetails.get(i).getRuns().equals("3")){
                PitchDetail pitchDetail=new PitchDetail();
                pitchDetail.setPMY1(pitchDetails.get(i).getPMY1());
                pitchDetail.setPMY2(pitchDetails.get(i).getPMY2());
                pitchDetail.setPMX1(pitchDetails.get(i).getPMX1());
                pitchDetail.setPMX2(pitchDetails.get(i).getPMX2());
                pitchDetail.setColour(pitchDetails.get(i).getColour());
                pitchDetail.setRuns(pitchDetails.get(i).getRuns());
                pitchDetail.setSECTORREGION(pitchDetails.get(i).getSECTORREGION());
                filterArrayPitchMapThree.add(pitchDetail);
            }else if(pitchDetails.get(i).getRuns().equals("4")){
                PitchDetail pitchDetail=new PitchDetail();
                pitchDetail.setPMY1(pitchDetails.get(i).getPMY1());
                pitchDetail.setPMY2(pitchDetails.get(i).getPMY2());
                pitchDetail.setPMX1(pitchDetails.get(i).getPMX1());
                pitchDetail.setPMX2(pitchDetails.get(i).getPMX2());
                pitchDetail.setColour(pitchDetails.get(i).getColour());
                pitchDetail.setRuns(pitchDetails.get(i).getRuns());
                pitchDetail.setSECTORREGION(pitchDetails.get(i).getSECTORREGION());
                filterArrayPitchMapFour.add(pitchDetail);
            }else if(pitchDetails.get(i).getRuns().equals("6")){
                PitchDetail pitchDetail=new PitchDetail();
                pitchDetail.setPMY1(pitchDetails.get(i).getPMY1());
                pitchDetail.setPMY2(pitchDetails.get(i).getPMY2());
                pitchDetail.setPMX1(pitchDetails.get(i).getPMX1());
                pitchDetail.setPMX2(pitchDetails.get(i).getPMX2());
                pitchDetail.setColour(pitchDetails.get(i).getColour());
                pitchDetail.setRuns(pitchDetails.get(i).getRuns());
                pitchDetail.setSECTORREGION(pitchDetails.get(i).getSECTORREGION());
                filterArrayPitchMapSixes.add(pitchDetail);
            }else if(pitchDetails.get(i).getRuns().equals("80")){
                PitchDetail pitchDetail=new PitchDetail();
                pitchDetail.setPMY1(pitchDetails.get(i).getPMY1());
                pitchDetail.setPMY2(pitchDetails.get(i).getPMY2());
                pitchDetail.setPMX1(pitchDetails.get(i).getPMX1());
                pitchDetail.setPMX2(pitchDetails.get(i).getPMX2());
                pitchDetail.setColour(pitchDetails.get(i).getColour());
                pitchDetail.setRuns(pitchDetails.get(i).getRuns());
                pitchDetail.setSECTORREGION(pitchDetails.get(i).getSECTORREGION());
                filterArrayPitchMapWkt.add(pitchDetail);
            }else if(pitchDetails.get(i).getRuns().equals("90") || pitchDetails.get(i).getRuns().equals("0")){
                PitchDetail pitchDetail=new PitchDetail();
                pitchDetail.setPMY1(pitchDetails.get(i).getPMY1());
                pitchDetail.setPMY2(pitchDetails.get(i).getPMY2());
                pitchDetail.setPMX1(pitchDetails.get(i).getPMX1());
                pitchDetail.setPMX2(pitchDetails.get(i).getPMX2());
                pitchDetail.setColour(pitchDetails.get(i).getColour());
                pitchDetail.setRuns(pitchDetails.get(i).getRuns());
                pitchDetail.setSECTORREGION(pitchDetails.get(i).getSECTORREGION());
                filterArrayPitchMapDots.add(pitchDetail);
            }
        }
        // Counts come from the wagon-wheel buckets only. A pitch map with a different spread does
        // not change the labels, and the wicket bucket has no count label.
        strOneCount = String.valueOf(filterArrayWagonWheelOnes.size());

        strTwoCount = String.valueOf(filterArrayWagonWheelTwo.size());

        strThreeCount = String.valueOf(filterArrayWagonWheelThree.size());

        strFourCount = String.valueOf(filterArrayWagonWheelFour.size());


        strSixeCount = String.valueOf(filterArrayWagonWheelSixes.size());

        strDotsCount = String.valueOf(filterArrayWagonWheelDots.size());

        // The count labels belong to the latest dialog, because showInputBox stored their
        // references in fields.
        setFilterValue();
    }

    /**
     * Writes the six bucket counts into the dialog's labels. It relies on showInputBox having
     * looked up those labels; before that the fields are null.
     */
    private void setFilterValue() {
        txtOnesVal.setText(strOneCount);
        txtTwoVal.setText(strTwoCount);
        txtThreeVal.setText(strThreeCount);
        txtFourVal.setText(strFourCount);
        txtSixeVal.setText(strSixeCount);
        txtDotsVal.setText(strDotsCount);


        // Only the dots label is forced to black; the other labels keep their layout colours.
        txtDotsVal.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Replaces the wagon-wheel frame's content with a new SpiderView for the current
     * spiderDetails. It is skipped entirely when the adapter has no context.
     */
    private void setViewDataSpider() {
        if(context!=null){
            if(frameCanvas_spider.getChildCount()>0){
                frameCanvas_spider.removeAllViews();
            }
            getSpiderFilter();
            SpiderView spiderView=new SpiderView(context);
            // The view is square, with screenWidth on each side, so it needs
            // setFrameLayoutSizeSpider to have run first.
            spiderView.setSize(screenWidth,screenWidth);
            // The list is handed over by reference, so a filter tap that replaces spiderDetails
            // must call this method again to redraw.
            spiderView.setSpiderList(spiderDetails);

            if(spiderDetails!=null){
                spiderView.setData(spiderDetails);
            }
            frameCanvas_spider.addView(spiderView);

            // The display size is read here for the log only; the chart size comes from
            // screenWidth.
            float density=context.getResources().getDisplayMetrics().density;
            Log.e("Density","=>"+density);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;
            Log.e("width","=>"+width);
            Log.e("height","=>"+height);
        }
    }



    /**
     * Sets screenWidth to the display width minus a margin picked by the integer resource
     * R.integer.size, then makes the wagon-wheel frame that size on both sides. For example, a
     * 1080 px wide display with density 3.0 and size 5 gives 1080 - 660 = 420 px.
     */
    private void setFrameLayoutSizeSpider() {
        float density=context.getResources().getDisplayMetrics().density;
        Log.e("Density","=>"+density);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The margins are 220, 370 and 500 dp for the values 5, 7 and 10. Any other value leaves
        // screenWidth unchanged.
        if(context.getResources().getInteger(R.integer.size)==5){
            int value=(int) (220*density);
            screenWidth=width-value;
        }else if(context.getResources().getInteger(R.integer.size)==7){
            int value=(int) (370*density);
            screenWidth=width-value;
        }else if(context.getResources().getInteger(R.integer.size)==10){
            int value=(int) (500*density);
            screenWidth=width-value;
        }

        Log.e("width","=>"+screenWidth);



            // The frame's existing layout params object is changed in place, so the new size
            // applies on the next layout pass.
            ViewGroup.LayoutParams params = frameCanvas_spider.getLayoutParams();
            params.height = screenWidth;
            params.width = screenWidth;




    }

    /**
     * Returns a new list holding the same entries as spiderDetails, logging its size; a null
     * spiderDetails gives an empty list.
     */
    private List<SpiderDetail> getSpiderFilter() {
        List<SpiderDetail> filterList=new ArrayList<>();
        if(spiderDetails!=null){
            for(int i=0;i<spiderDetails.size();i++){

                    filterList.add(spiderDetails.get(i));

            }
        }
        Log.e("Filter PM","=>"+filterList.size());
        return filterList;
    }

    /**
     * Repeats the screenWidth calculation and applies it to the pitch-map frame, so both frames
     * share one size.
     */
    private void setFrameLayoutSizePitch() {
        float density=context.getResources().getDisplayMetrics().density;
        Log.e("Density","=>"+density);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        if(context.getResources().getInteger(R.integer.size)==5){
            int value=(int) (220*density);
            screenWidth=width-value;
        }else if(context.getResources().getInteger(R.integer.size)==7){
            int value=(int) (370*density);
            screenWidth=width-value;
        }else if(context.getResources().getInteger(R.integer.size)==10){
            int value=(int) (500*density);
            screenWidth=width-value;
        }

        Log.e("width","=>"+screenWidth);


        ViewGroup.LayoutParams params = frameCanvas.getLayoutParams();
        params.height = screenWidth;
        params.width = screenWidth;
        // Clears any padding on the wagon-wheel frame, so its chart fills the square set above.
        frameCanvas_spider.setPadding(0,0,0,0);



    }

    /**
     * Returns a list of thirty zeros, which setViewData passes to PitchMapView.setStatsData.
     */
    private List<Integer> getStatsData(List<PitchDetail> pitchDetails){

        List<Integer> intList=new ArrayList<>();

        for(int i=0;i<30;i++){
            intList.add(0);
        }




        return intList;

    }

    /**
     * Replaces the pitch-map frame's content with a new PitchMapView built from pitchDetails,
     * batingStyle and the zero stats list. Like the wagon-wheel method, it depends on screenWidth
     * already being set.
     */
    private void setViewData() {
        if(context!=null){

            if(frameCanvas.getChildCount()>0){
                frameCanvas.removeAllViews();
            }
            PitchMapView pitchMapView=new PitchMapView(context);
            pitchMapView.setSize(screenWidth,screenWidth);



            List<Integer> intList = getStatsData(pitchDetails);
            Log.e("STATSDATA",""+intList);

            pitchMapView.setStatsData(intList);


            // batingStyle starts as "RIGHT" and is only ever set from a reply, so the view gets
            // the batting side of the latest 1018 reply.
            if(batingStyle!=null){

                pitchMapView.setBatsManType(batingStyle);
            }

            // pitchDetails is null until the first reply or filter tap fills it; in that case the
            // view is added without points.
            if(pitchDetails!=null){
                pitchMapView.setData(pitchDetails);
            }
            frameCanvas.addView(pitchMapView);

            float density=context.getResources().getDisplayMetrics().density;
            Log.e("Density","=>"+density);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;
            Log.e("width","=>"+width);
            Log.e("height","=>"+height);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable; the cell click listeners above handle the actual
        // taps.
        return true;
    }

    /**
     * Sends the video-path request (code 1047) built from the shared fields set by the tapped
     * cell. The reply is handled in the 1047 branch of onBackgroundFinish.
     */
    private void startFetchGroundService(){
        if(Utility.isNetworkConnected(context)){

            // Example URL for a batting runs tap:
            // ".../GETSCORECARDVIDEOSFILEPATH/<player>/<match>/<innings>/RUNS/BATTING". No
            // encoding is applied, so the segments are sent as stored.
            String url= "https://t10.scorecard.example/AGAPTMobileService.svc/GETSCORECARDVIDEOSFILEPATH/"+strPlayerCode+"/"+strMatchCode+"/"+strInningsNo+"/"+strCommon+"/"+strBatOrBowl;


            // The dialog chain shares this slot, so a tap made while the charts are loading is
            // dropped without notice.
            if(backgroundAsyncTask==null){
                Log.e("URL", "=>" + url);

                // totalFlag is set only when a request actually starts, so a dropped tap cannot
                // change the extra sent with a reply already on its way.
                totalFlag = strBatOrBowl.equals("ALL");
                backgroundAsyncTask =new BackgroundAsyncTask(url, 1047,this, (Activity) context);
                backgroundAsyncTask.execute();
            }

        }else {
            // Offline taps only show a toast; no request is queued for later.
            Utility.showToast(context,"No internet connection");
        }

    }

}
