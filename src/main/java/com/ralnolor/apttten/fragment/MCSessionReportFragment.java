/*
 * Shows a session-by-session report for the current match in an expandable list, grouped by day.
 * onCreateView reads the match code and match type from the host MainActivity, wires up the
 * floating action menu and the back button, and then calls sessionReportService.
 * sessionReportService posts a JSON request in the background with request code 3005.
 * onBackgroundFinish parses the response, sorts each session row into a list for its day, and
 * turns every non-empty day into a group header with child rows for
 * MCSessionReportExpandableAdapter. The request field and the wait overlay are shared between the
 * request and its callback: both are set when a request starts and reset when the 3005 callback
 * runs.
 */
package com.ralnolor.apttten.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.SessionReport;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnBackgroundAsyncFinishListener because sessionReportService passes this fragment as
 * the listener, so the background post reports its result through onBackgroundFinish.
 */
public class MCSessionReportFragment extends Fragment implements OnBackgroundAsyncFinishListener {
    /**
     * Dimming view behind the open floating menu, shown by openSubMenusFab and hidden by
     * closeSubMenusFab.
     */
    View shadowView;
    /**
     * The context passed to onAttach, cast to Activity and kept for the network check and the
     * offline toast in sessionReportService.
     */
    public Activity activity;
    /**
     * Progress overlay, made visible while a request is pending and hidden when its callback
     * arrives or when there is no network.
     */
    RelativeLayout waitRLayout;
    /**
     * Guards against overlapping requests: a new post starts only while this is null, and
     * onBackgroundFinish sets it back to null.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    /**
     * lstCommonSession receives every parsed row, lstday1 to lstday5 receive only the rows whose
     * DayNo matches that day, lstdayMain holds one header per non-empty day, and lstdayDetails is
     * rebuilt as each header's child list.
     */
    ArrayList<SessionReport> lstdayMain,lstdayDetails,lstCommonSession,lstday1,lstday2,lstday3,lstday4,lstday5;
    MCSessionReportExpandableAdapter mcSessionReportExpandableAdapter;
    ExpandableListView expandableListView;
    /**
     * Stay empty until onCreateView copies them from MainActivity, and both are sent in the
     * request body.
     */
    String strMatchCode = "",strMatchType = "";
    ImageView imgBack;

    /*Animation of fab*/
    private FloatingActionButton fabMainPlus,fabScoreCard,fabFieldingSummary,fabOverBlockSummary,fabComparisionReport;
    private LinearLayout layoutFabFieldingSummary,layoutFabScoreCard,layoutFabOverBlockSummary,layoutFabComparisonReport;

    /**
     * Loaded once in onCreateView; the open and close pair animate the sub buttons, and the
     * clockwise and anticlockwise pair rotate the main button.
     */
    private Animation fab_open, fab_close, fab_clock, fab_anticlock;
    /**
     * Tracks whether the sub menu is open, so the main button's click knows which of the two
     * toggle methods to call.
     */
    private boolean fabExpanded = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the context is an Activity; the cast throws ClassCastException for any other
        // context.
        activity=(Activity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mc_sessionreport, container, false);

        // Casting the host to MainActivity means this fragment only works inside that activity.
        // The match code and type must be read here, before sessionReportService runs at the end
        // of this method.
        strMatchCode = ((MainActivity)getActivity()).MatchCodeMain;
        strMatchType = ((MainActivity)getActivity()).MatchType;

        waitRLayout = (RelativeLayout)view.findViewById(R.id.rlayout_prgs);

        // Animations are loaded before the views, and both must exist before closeSubMenusFab runs
        // further down, because that method starts animations on every sub button.
        fab_close= AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open= AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_clock= AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock= AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);
        fabFieldingSummary = (FloatingActionButton) view.findViewById(R.id.fab_fielding_summary);
        fabScoreCard=(FloatingActionButton)view.findViewById(R.id.fab_scorecard);
        fabOverBlockSummary =(FloatingActionButton)view.findViewById(R.id.fab_overblock_summary);
        fabComparisionReport =(FloatingActionButton)view.findViewById(R.id.fab_comparison_report);
        fabMainPlus = (FloatingActionButton) view.findViewById(R.id.fabSetting);

        shadowView = view.findViewById(R.id.shadow_view);

        fabMainPlus = (FloatingActionButton) view.findViewById(R.id.fabSetting);
        layoutFabFieldingSummary=(LinearLayout)view.findViewById(R.id.layoutFab_fielding_summary);
        layoutFabScoreCard=(LinearLayout)view.findViewById(R.id.layoutFab_scorecard);
        layoutFabOverBlockSummary=(LinearLayout)view.findViewById(R.id.layoutFab_overblock);
        layoutFabComparisonReport=(LinearLayout)view.findViewById(R.id.layoutFab_comparison_report);

        // Toggles the sub menu according to fabExpanded, which both toggle methods update.
        fabMainPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fabExpanded) {
                    closeSubMenusFab();
                } else {
                    openSubMenusFab();
                }
            }
        });



        // Replaces this fragment in frame_container with a new score card fragment. The
        // transaction is not added to the back stack.
        layoutFabScoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreCardNewFragment scoreCardFragment = new ScoreCardNewFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, scoreCardFragment);
                ft.commit();
            }
        });

        // Swaps in the fielding summary fragment the same way the score card item does, with no
        // back stack entry.
        layoutFabFieldingSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCFieldingSummaryFragment mCFieldingSummaryFragment = new MCFieldingSummaryFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mCFieldingSummaryFragment);
                ft.commit();
            }
        });



        // Called once during setup so the screen starts with the sub menu collapsed and
        // fabExpanded false. It needs every fab view, every layout, the shadow view and the
        // animations assigned above, or it throws NullPointerException.
        closeSubMenusFab();

        imgBack = (ImageView)view.findViewById(R.id.img_back);
        // Sets MainActivity's flagOverBlockSummary before going back, then replaces this report
        // with a HomeFragment whose "type" argument is "Result".
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).flagOverBlockSummary = true;

                Fragment homeFrag = new HomeFragment();
                Bundle args=new Bundle();
                args.putString("type","Result");
                homeFrag.setArguments(args);
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, homeFrag);
                ft.commit();
            }
        });
        expandableListView = (ExpandableListView) view.findViewById(R.id.exp_Session_list);

        // Returning false leaves the click unhandled, so ExpandableListView still expands and
        // collapses the group itself.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Starts at -1, which is not a valid group position, so the first expansion of any
            // group counts as a change and is recorded.
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                    if(groupPosition != previousItem ) {
                        previousItem = groupPosition;

                    }
            }
        });

        // Comes last, after expandableListView and waitRLayout are assigned, because the callback
        // writes to both.
        sessionReportService();
        return view;
    }
    /**
     * Collapses the floating menu. The fielding, over block and comparison items become INVISIBLE,
     * so they still take up layout space, while the score card item becomes GONE. Then the shadow
     * is hidden, the close animation plays on the sub buttons and the main button turns
     * anticlockwise.
     */
    private void closeSubMenusFab(){
        layoutFabFieldingSummary.setVisibility(View.INVISIBLE);
        layoutFabScoreCard.setVisibility(View.GONE);
        layoutFabOverBlockSummary.setVisibility(View.INVISIBLE);
        layoutFabComparisonReport.setVisibility(View.INVISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.GONE);
        fabFieldingSummary.startAnimation(fab_close);
        fabScoreCard.startAnimation(fab_close);
        fabOverBlockSummary.startAnimation(fab_close);
        fabComparisionReport.startAnimation(fab_close);
        fabMainPlus.startAnimation(fab_anticlock);
        fabExpanded = false;
    }

    /**
     * Opens the menu, but only the fielding summary and score card items become visible: the over
     * block item is set to GONE and the comparison item stays INVISIBLE, even though all four sub
     * buttons run the open animation.
     */
    private void openSubMenusFab()
    {
        layoutFabFieldingSummary.setVisibility(View.VISIBLE);
        layoutFabScoreCard.setVisibility(View.VISIBLE);
        layoutFabOverBlockSummary.setVisibility(View.GONE);
        layoutFabComparisonReport.setVisibility(View.INVISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.VISIBLE);
        fabFieldingSummary.startAnimation(fab_open);
        fabScoreCard.startAnimation(fab_open);
        fabOverBlockSummary.startAnimation(fab_open);
        fabComparisionReport.startAnimation(fab_open);
        fabMainPlus.startAnimation(fab_clock);
        fabExpanded = true;
    }

    /**
     * Starts the session report request, or, with no network, hides the overlay and shows a toast
     * without sending anything.
     */
    private void sessionReportService() {
        if (Utility.isNetworkConnected(activity)) {
            waitRLayout.setVisibility(View.VISIBLE);
            new SharedPreference(getActivity());
            JSONObject sessionReportOBJ = new JSONObject();
            // Only MatchCode and MatchType carry values, and the other filter keys are sent as
            // empty strings. A JSONException here is only printed, and whatever was built so far
            // is still sent.
            try {
                sessionReportOBJ.put("CompetitionCode", "");
                sessionReportOBJ.put("MatchCode", strMatchCode);
                sessionReportOBJ.put("InningsNo", "");
                sessionReportOBJ.put("TeamCode", "");
                sessionReportOBJ.put("Day", "");
                sessionReportOBJ.put("Session", "");
                sessionReportOBJ.put("MatchType", strMatchType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Skips starting a second request while one is pending. The number 3005 travels with
            // the request and is compared in onBackgroundFinish to recognise this reply.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(sessionReportOBJ.toString(), "https://t10.sessions.example/AGAPTService.svc/FetchSessionWiseReport", MCSessionReportFragment.this, 3005);
                backgroundHTTPPostAsync.execute();
            }
        } else {

            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(activity, "No internet connection");
        }
    }

    @Override
    public void onBackgroundFinish(String response, int requestCode) {
        // Handles only replies tagged 3005. Replies with any other code leave the pending request
        // and the overlay as they are.
        if (requestCode == 3005) {
            // Writes the raw response to the log at error level under the tag "Result".
            Log.e("Result", "=>" + response);
            // A null response skips parsing, but the cleanup at the end of this method still runs,
            // so the overlay closes and a later request can start.
            if (response != null) {
                // New lists on every reply, so rows from an earlier reply are not merged into this
                // one.
                lstdayMain = new ArrayList<SessionReport>();
                lstCommonSession = new ArrayList<SessionReport>();
                lstday1= new ArrayList<SessionReport>();
                lstday2= new ArrayList<SessionReport>();
                lstday3 = new ArrayList<SessionReport>();
                lstday4 = new ArrayList<SessionReport>();
                lstday5 = new ArrayList<SessionReport>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The object parsed from the response is needed only to reach
                    // "lstSessionDetails", so the variable is then reused for each array entry in
                    // the loop.
                    JSONArray jsonArray = jsonObject.getJSONArray("lstSessionDetails");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        jsonObject = jsonArray.getJSONObject(i);
                        SessionReport sessionNumber = new SessionReport();

                        // getString throws JSONException if a key is missing, which ends all
                        // parsing. Rows and days already collected are then never given to the
                        // adapter.
                        sessionNumber.setDayNo(jsonObject.getString("DayNo"));
                        sessionNumber.setSessionNo(jsonObject.getString("SessionNo"));

                        sessionNumber.setTeamName(jsonObject.getString("TeamName"));
                        sessionNumber.setOver(jsonObject.getString("Overs"));
                        sessionNumber.setRuns(jsonObject.getString("Runs"));
                        sessionNumber.setWicket(jsonObject.getString("Wickets"));
                        sessionNumber.setZeros(jsonObject.getString("Zero"));
                        sessionNumber.setOne(jsonObject.getString("Ones"));
                        sessionNumber.setTwo(jsonObject.getString("Twos"));
                        sessionNumber.setThree(jsonObject.getString("Threes"));
                        sessionNumber.setFour(jsonObject.getString("Fours"));
                        sessionNumber.setSix(jsonObject.getString("Sixes"));
                        sessionNumber.setRr(jsonObject.getString("RR"));
                        sessionNumber.setDb(jsonObject.getString("DotBPer"));
                        sessionNumber.setBdry(jsonObject.getString("BouPer"));
                        // Every row goes into lstCommonSession whatever its day. A row whose DayNo
                        // is not exactly "DAY 1" to "DAY 5", with that spacing and case, goes into
                        // no day list and so does not appear on screen.
                        lstCommonSession.add(sessionNumber);

                        // The day checks are separate if statements that compare against exact
                        // strings, so each row lands in at most one day list. For example, a row
                        // with DayNo "DAY 2" fails this check and is added to lstday2 below.
                        if (jsonObject.getString("DayNo").equals("DAY 1")){
                            SessionReport list3 = new SessionReport();

                            list3.setDayNo(jsonObject.getString("DayNo"));
                            list3.setSessionNo(jsonObject.getString("SessionNo"));

                            list3.setTeamName(jsonObject.getString("TeamName"));
                            list3.setOver(jsonObject.getString("Overs"));
                            list3.setRuns(jsonObject.getString("Runs"));
                            list3.setWicket(jsonObject.getString("Wickets"));
                            list3.setZeros(jsonObject.getString("Zero"));
                            list3.setOne(jsonObject.getString("Ones"));
                            list3.setTwo(jsonObject.getString("Twos"));
                            list3.setThree(jsonObject.getString("Threes"));
                            list3.setFour(jsonObject.getString("Fours"));
                            list3.setSix(jsonObject.getString("Sixes"));
                            list3.setRr(jsonObject.getString("RR"));
                            list3.setDb(jsonObject.getString("DotBPer"));
                            list3.setBdry(jsonObject.getString("BouPer"));
                            lstday1.add(list3);
                        }
                        if (jsonObject.getString("DayNo").equals("DAY 2")){
                            SessionReport list3 = new SessionReport();

                            list3.setDayNo(jsonObject.getString("DayNo"));
                            list3.setSessionNo(jsonObject.getString("SessionNo"));

                            list3.setTeamName(jsonObject.getString("TeamName"));
                            list3.setOver(jsonObject.getString("Overs"));
                            list3.setRuns(jsonObject.getString("Runs"));
                            list3.setWicket(jsonObject.getString("Wickets"));
                            list3.setZeros(jsonObject.getString("Zero"));
                            list3.setOne(jsonObject.getString("Ones"));
                            list3.setTwo(jsonObject.getString("Twos"));
                            list3.setThree(jsonObject.getString("Threes"));
                            list3.setFour(jsonObject.getString("Fours"));
                            list3.setSix(jsonObject.getString("Sixes"));
                            list3.setRr(jsonObject.getString("RR"));
                            list3.setDb(jsonObject.getString("DotBPer"));
                            list3.setBdry(jsonObject.getString("BouPer"));
                            lstday2.add(list3);
                        }
                        if (jsonObject.getString("DayNo").equals("DAY 3")){
                            SessionReport list3 = new SessionReport();

                            list3.setDayNo(jsonObject.getString("DayNo"));
                            list3.setSessionNo(jsonObject.getString("SessionNo"));

                            list3.setTeamName(jsonObject.getString("TeamName"));
                            list3.setOver(jsonObject.getString("Overs"));
                            list3.setRuns(jsonObject.getString("Runs"));
                            list3.setWicket(jsonObject.getString("Wickets"));
                            list3.setZeros(jsonObject.getString("Zero"));
                            list3.setOne(jsonObject.getString("Ones"));
                            list3.setTwo(jsonObject.getString("Twos"));
                            list3.setThree(jsonObject.getString("Threes"));
                            list3.setFour(jsonObject.getString("Fours"));
                            list3.setSix(jsonObject.getString("Sixes"));
                            list3.setRr(jsonObject.getString("RR"));
                            list3.setDb(jsonObject.getString("DotBPer"));
                            list3.setBdry(jsonObject.getString("BouPer"));
                            lstday3.add(list3);
                        }
                        if (jsonObject.getString("DayNo").equals("DAY 4")){
                            SessionReport list3 = new SessionReport();

                            list3.setDayNo(jsonObject.getString("DayNo"));
                            list3.setSessionNo(jsonObject.getString("SessionNo"));

                            list3.setTeamName(jsonObject.getString("TeamName"));
                            list3.setOver(jsonObject.getString("Overs"));
                            list3.setRuns(jsonObject.getString("Runs"));
                            list3.setWicket(jsonObject.getString("Wickets"));
                            list3.setZeros(jsonObject.getString("Zero"));
                            list3.setOne(jsonObject.getString("Ones"));
                            list3.setTwo(jsonObject.getString("Twos"));
                            list3.setThree(jsonObject.getString("Threes"));
                            list3.setFour(jsonObject.getString("Fours"));
                            list3.setSix(jsonObject.getString("Sixes"));
                            list3.setRr(jsonObject.getString("RR"));
                            list3.setDb(jsonObject.getString("DotBPer"));
                            list3.setBdry(jsonObject.getString("BouPer"));
                            lstday4.add(list3);
                        }
                        if (jsonObject.getString("DayNo").equals("DAY 5")){
                            SessionReport list3 = new SessionReport();

                            list3.setDayNo(jsonObject.getString("DayNo"));
                            list3.setSessionNo(jsonObject.getString("SessionNo"));

                            list3.setTeamName(jsonObject.getString("TeamName"));
                            list3.setOver(jsonObject.getString("Overs"));
                            list3.setRuns(jsonObject.getString("Runs"));
                            list3.setWicket(jsonObject.getString("Wickets"));
                            list3.setZeros(jsonObject.getString("Zero"));
                            list3.setOne(jsonObject.getString("Ones"));
                            list3.setTwo(jsonObject.getString("Twos"));
                            list3.setThree(jsonObject.getString("Threes"));
                            list3.setFour(jsonObject.getString("Fours"));
                            list3.setSix(jsonObject.getString("Sixes"));
                            list3.setRr(jsonObject.getString("RR"));
                            list3.setDb(jsonObject.getString("DotBPer"));
                            list3.setBdry(jsonObject.getString("BouPer"));
                            lstday5.add(list3);
                        }
                    }
                    // Builds the group headers in fixed order, day 1 to day 5, skipping any day
                    // with no rows. For example, rows for DAY 1, DAY 1 and DAY 3 give two groups:
                    // DAY 1 with two children and DAY 3 with one.
                    SessionReport obj = new SessionReport();
                    if (lstday1.size()>0) {
                        // A new child list for each day, so each header owns its own rows. Reusing
                        // one list would make every group show the children of all days.
                        lstdayDetails = new ArrayList<SessionReport>();
                        obj.setDayNo("DAY 1");
                        for (int i = 0; i < lstday1.size(); i++) {
                            // Children are fresh copies that carry every statistic but not DayNo,
                            // which is held only by the group header.
                            final SessionReport objs = new SessionReport();
                            objs.setSessionNo(lstday1.get(i).getSessionNo());
                            objs.setTeamName(lstday1.get(i).getTeamName());
                            objs.setOver(lstday1.get(i).getOver());
                            objs.setRuns(lstday1.get(i).getRuns());
                            objs.setWicket(lstday1.get(i).getWicket());
                            objs.setZeros(lstday1.get(i).getZeros());
                            objs.setOne(lstday1.get(i).getOne());
                            objs.setTwo(lstday1.get(i).getTwo());
                            objs.setThree(lstday1.get(i).getThree());
                            objs.setFour(lstday1.get(i).getFour());
                            objs.setSix(lstday1.get(i).getSix());
                            objs.setRr(lstday1.get(i).getRr());
                            objs.setDb(lstday1.get(i).getDb());
                            objs.setBdry(lstday1.get(i).getBdry());
                            lstdayDetails.add(objs);
                        }
                        // The group is added only after its child list is complete, so the adapter
                        // never sees a header without rows.
                        obj.setList(lstdayDetails);
                        lstdayMain.add(obj);
                    }
                    // A new header object before each day check, so setting the next day's DayNo
                    // cannot overwrite a header already added to lstdayMain.
                    obj = new SessionReport();
                    if (lstday2.size()>0) {
                        lstdayDetails = new ArrayList<SessionReport>();
                        obj.setDayNo("DAY 2");
                        for (int i = 0; i < lstday2.size(); i++) {
                            final SessionReport objs = new SessionReport();
                            objs.setSessionNo(lstday2.get(i).getSessionNo());
                            objs.setTeamName(lstday2.get(i).getTeamName());
                            objs.setOver(lstday2.get(i).getOver());
                            objs.setRuns(lstday2.get(i).getRuns());
                            objs.setWicket(lstday2.get(i).getWicket());
                            objs.setZeros(lstday2.get(i).getZeros());
                            objs.setOne(lstday2.get(i).getOne());
                            objs.setTwo(lstday2.get(i).getTwo());
                            objs.setThree(lstday2.get(i).getThree());
                            objs.setFour(lstday2.get(i).getFour());
                            objs.setSix(lstday2.get(i).getSix());
                            objs.setRr(lstday2.get(i).getRr());
                            objs.setDb(lstday2.get(i).getDb());
                            objs.setBdry(lstday2.get(i).getBdry());
                            lstdayDetails.add(objs);
                        }
                        obj.setList(lstdayDetails);
                        lstdayMain.add(obj);
                    }
                    // Day 3 follows the same pattern: fresh header, fresh child list, and it is
                    // added only when lstday3 has rows.
                    obj = new SessionReport();
                    if (lstday3.size()>0) {
                        lstdayDetails = new ArrayList<SessionReport>();
                        obj.setDayNo("DAY 3");
                        for (int i = 0; i < lstday3.size(); i++) {
                            final SessionReport objs = new SessionReport();
                            objs.setSessionNo(lstday3.get(i).getSessionNo());
                            objs.setTeamName(lstday3.get(i).getTeamName());
                            objs.setOver(lstday3.get(i).getOver());
                            objs.setRuns(lstday3.get(i).getRuns());
                            objs.setWicket(lstday3.get(i).getWicket());
                            objs.setZeros(lstday3.get(i).getZeros());
                            objs.setOne(lstday3.get(i).getOne());
                            objs.setTwo(lstday3.get(i).getTwo());
                            objs.setThree(lstday3.get(i).getThree());
                            objs.setFour(lstday3.get(i).getFour());
                            objs.setSix(lstday3.get(i).getSix());
                            objs.setRr(lstday3.get(i).getRr());
                            objs.setDb(lstday3.get(i).getDb());
                            objs.setBdry(lstday3.get(i).getBdry());
                            lstdayDetails.add(objs);
                        }
                        obj.setList(lstdayDetails);
                        lstdayMain.add(obj);
                    }
                    // Day 4 builds its group from lstday4 in the same way.
                    obj = new SessionReport();
                    if (lstday4.size()>0) {
                        lstdayDetails = new ArrayList<SessionReport>();
                        obj.setDayNo("DAY 4");
                        for (int i = 0; i < lstday4.size(); i++) {
                            final SessionReport objs = new SessionReport();
                            objs.setSessionNo(lstday4.get(i).getSessionNo());
                            objs.setTeamName(lstday4.get(i).getTeamName());
                            objs.setOver(lstday4.get(i).getOver());
                            objs.setRuns(lstday4.get(i).getRuns());
                            objs.setWicket(lstday4.get(i).getWicket());
                            objs.setZeros(lstday4.get(i).getZeros());
                            objs.setOne(lstday4.get(i).getOne());
                            objs.setTwo(lstday4.get(i).getTwo());
                            objs.setThree(lstday4.get(i).getThree());
                            objs.setFour(lstday4.get(i).getFour());
                            objs.setSix(lstday4.get(i).getSix());
                            objs.setRr(lstday4.get(i).getRr());
                            objs.setDb(lstday4.get(i).getDb());
                            objs.setBdry(lstday4.get(i).getBdry());
                            lstdayDetails.add(objs);
                        }
                        obj.setList(lstdayDetails);
                        lstdayMain.add(obj);
                    }
                    // Day 5 is the last group built, so when present it is always the final entry
                    // in lstdayMain.
                    obj = new SessionReport();
                    if (lstday5.size()>0) {
                        lstdayDetails = new ArrayList<SessionReport>();
                        obj.setDayNo("DAY 5");
                        for (int i = 0; i < lstday5.size(); i++) {
                            final SessionReport objs = new SessionReport();
                            objs.setSessionNo(lstday5.get(i).getSessionNo());
                            objs.setTeamName(lstday5.get(i).getTeamName());
                            objs.setOver(lstday5.get(i).getOver());
                            objs.setRuns(lstday5.get(i).getRuns());
                            objs.setWicket(lstday5.get(i).getWicket());
                            objs.setZeros(lstday5.get(i).getZeros());
                            objs.setOne(lstday5.get(i).getOne());
                            objs.setTwo(lstday5.get(i).getTwo());
                            objs.setThree(lstday5.get(i).getThree());
                            objs.setFour(lstday5.get(i).getFour());
                            objs.setSix(lstday5.get(i).getSix());
                            objs.setRr(lstday5.get(i).getRr());
                            objs.setDb(lstday5.get(i).getDb());
                            objs.setBdry(lstday5.get(i).getBdry());
                            lstdayDetails.add(objs);
                        }
                        obj.setList(lstdayDetails);
                        lstdayMain.add(obj);
                    }
                    // The adapter is created only when at least one day has rows. If no row
                    // matches any day, whatever the list showed before is left as it was.
                    if (lstdayMain != null && lstdayMain.size()>0){
                        mcSessionReportExpandableAdapter = new MCSessionReportExpandableAdapter(getActivity(), lstdayMain);
                        expandableListView.setAdapter(mcSessionReportExpandableAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Runs for null responses and after parse errors as well as after success, so the next
            // call to sessionReportService may start a new request and the overlay never stays up
            // after a 3005 reply.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        }
    }
}
