/*
 * Shows an over-block summary for one innings of a match: team rows for each block, partnership
 * bars and a pace-versus-spin comparison, plus a floating menu that opens other report screens.
 * onCreateView wires the views and starts a chain of requests through BackgroundAsyncTask. Each
 * reply comes back to onBackgroundFinish, which branches on the request code, parses the JSON into
 * fields and views, clears the shared backgroundAsyncTask field and starts the next request. The
 * session-list reply sets matchType, the four block replies fill teamLstDetails1 to 4, which are
 * merged into one list adapter, and the last reply draws the selected session's partnerships and
 * bars. Clicks on the innings and session buttons change innings or session and rerun all or part
 * of the chain.
 */
package com.ralnolor.apttten.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.MCOverBlockSessionListAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.bean.MCOverBlockSummary;
import com.ralnolor.apttten.bean.Session;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the two innings buttons and the four session buttons, and as
 * the callback target for every BackgroundAsyncTask it starts, so both interfaces route through
 * the two long methods at the bottom.
 */
public class MCOverBlockSummaryFragment extends Fragment implements OnBackgroundAsyncFinishListener,
        View.OnClickListener{

    /**
     * Sub-action buttons of the floating menu, plus the main button that toggles them; each
     * sub-action is animated but made visible or hidden through its matching layout below.
     */
    private FloatingActionButton fabFieldingSummary, fabScoreCard, fabOverBlockSummary, fabComparisionReport, fabMainPlus;
    /**
     * Wrappers whose visibility decides which sub-actions show; their click listeners, not the
     * inner buttons, perform navigation for score card, fielding summary and comparison report.
     */
    private LinearLayout layoutFabFieldingSummary, layoutFabScoreCard, layoutFabOverBlockSummary, layoutFabComparisonReport;
    /**
     * Loaded once in onCreateView and reused by closeSubMenusFab and openSubMenusFab; the clock
     * pair rotates the main button, the open/close pair animates the sub-actions.
     */
    private Animation fab_open, fab_close, fab_clock, fab_anticlock;
    /**
     * Tracks whether the sub-menu is showing, so the main button's listener knows whether to open
     * or close; only closeSubMenusFab and openSubMenusFab change it.
     */
    private boolean fabExpanded = false;
    /**
     * Overlay shown only while the sub-menu is open.
     */
    View shadowView;
    /**
     * Container that receives one inflated row per partnership in the 1016 reply; it is emptied
     * before rows are added so a reply replaces, not extends, the previous session's rows.
     */
    LinearLayout linearPartner;
    /**
     * Right-hand bars take the spin widths as they arrive; left-hand bars take 100 minus the pace
     * widths, so both sets are filled from the opposite side.
     */
    ProgressBar prgsOverRight,prgsRunsRight,prgsWicketsRight,prgsSrRight,prgsAvgRight,prgsEcoRight,prgsDotsRight;
    ProgressBar prgsOverLeft,prgsRunsLeft,prgsWicketsLeft,prgsSrLeft,prgsAvgLeft,prgsEcoLeft,prgsDotsLeft;
    /**
     * Left text views show pace values and right ones show spin values; the session buttons blank
     * both sets before asking for a new session.
     */
    TextView txtvOverLeft,txtvRunsLeft,txtvWicketsLeft,txtvSrLeft,txtvAvgLeft,txtvEcoLeft,txtvDotsLeft;
    TextView txtvOverRight,txtvRunsRight,txtvWicketsRight,txtvSrRight,txtvAvgRight,txtvEcoRight,txtvDotsRight;
    /**
     * Middle labels of each comparison row; they are looked up here but not written by this class.
     */
    TextView txtPaceOver,txtPaceRuns,txtPaceWickets,txtPaceSr,txtPaceAvg,txtPaceEco,txtPaceDots;
    /**
     * Wait overlay shown at the start of each request and hidden in every reply branch, including
     * error replies.
     */
    RelativeLayout waitRLayout;
    /**
     * Innings selectors: btnFirst sets innings "1", btnSecond sets "2", and both restart the chain
     * from the first block request.
     */
    Button btnFirst, btnSecond;
    /**
     * Session selectors that set session to "PP1" to "PP4" and request only the session details
     * (code 1016).
     */
    Button btnSS1, btnSS2, btnSS3, btnSS4;
    /**
     * Header text views of the block list; they are bound here but not filled by this class.
     */
    TextView txtvTeam, txtvOver, txtvrun, txtvrunRate, txtvWkt, txtvDotBalls;
    ListView lstBlock;
    ImageView imgBack;

    /**
     * Labels of the first three entries of the session-list reply, in reply order; they stay empty
     * when the reply has fewer entries.
     */
    String sess1 = "", sess2 = "", sess3 = "", sess4 = "";
    /**
     * Shared in-flight marker: a start method only creates and runs a task while this is null, and
     * each reply branch sets it back to null before starting the next request. A call made while a
     * request is pending therefore shows the wait overlay but sends nothing.
     */
    BackgroundAsyncTask backgroundAsyncTask = null;
    /**
     * Rebuilt from "lstSessionPartnerships" in the 1016 reply; the block branches also reset it to
     * an empty list.
     */
    List<MCOverBlockSummary> partnerShipDetails;
    /**
     * One list per over block, filled by the block replies; teamLstDetails is not assigned in this
     * class.
     */
    List<MCOverBlockSummary> teamLstDetails,teamLstDetails1, teamLstDetails2, teamLstDetails3, teamLstDetails4;
    /**
     * Merged rows handed to the block list adapter; the 2012 and 1015 branches append to it, so
     * its contents depend on what was cleared or recreated before.
     */
    List<MCOverBlockSummary> istInningsTeamLstDetails = new ArrayList<MCOverBlockSummary>();
    /**
     * Session entries parsed from the 1009 reply; only their session numbers are read.
     */
    List<Session> lstSession;

    /**
     * Empty until the 1009 reply sets it from "MatchType"; every detail URL embeds it as a path
     * segment, so block requests sent before that reply carry an empty segment.
     */
    String matchType = "";
    /**
     * "1" or "2", set by the innings buttons and sent as the last path segment of the PP1 to PP4
     * and session requests.
     */
    String innings = "1";
    /**
     * Session code sent by startOverBlockSummaryService; it starts as "PP1" so the first session
     * request after the block chain shows the first block.
     */
    String session = "PP1";
    /**
     * Team names copied from the host activity and used only as the innings button labels.
     */
    String teamAStr = "", teamBStr = "";
    /**
     * Read from the host activity in onCreate and embedded in every request URL.
     */
    String matchCode = "";

    ExpandableListView expandPositive, expandNegative, expandDroppedCatches;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The cast requires the host activity to be MainActivity; any other host raises
        // ClassCastException here.
        matchCode = ((MainActivity) getActivity()).MatchCodeMain;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as the fragment API requires; the framework adds the
        // returned view to the container.
        View view = inflater.inflate(R.layout.mc_overblock_summary_fragment, container, false);
        // Forces portrait while this screen is open; requireNonNull fails fast if the fragment is
        // detached.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Animations must be loaded before closeSubMenusFab runs at the end of this method,
        // because it starts them on the sub-action buttons.
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_clock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);

        fabFieldingSummary = view.findViewById(R.id.fab_fielding_summary);
        fabScoreCard = view.findViewById(R.id.fab_scorecard);
        fabOverBlockSummary = view.findViewById(R.id.fab_overblock_summary);
        fabComparisionReport = view.findViewById(R.id.fab_comparison_report);
        fabMainPlus = view.findViewById(R.id.fabSetting);
        shadowView = view.findViewById(R.id.shadow_view);



        // Innings buttons; their labels are set from the team names further down.
        btnFirst = view.findViewById(R.id.btn_first);
        btnSecond = view.findViewById(R.id.btn_second);
        linearPartner= view.findViewById(R.id.lay_partner);

        // The wait overlay is shown and hidden by each start method and each reply branch.
        waitRLayout = view.findViewById(R.id.rlayout_prgs);
        lstBlock = view.findViewById(R.id.lst_block);
        txtvTeam = view.findViewById(R.id.txt_team);
        txtvOver = view.findViewById(R.id.txt_ov);
        txtvrun = view.findViewById(R.id.txt_R);
        txtvrunRate = view.findViewById(R.id.txt_RR);
        txtvWkt = view.findViewById(R.id.txt_wkts);
        txtvDotBalls = view.findViewById(R.id.txt_db);

        // Each comparison row has a left value, a middle label, a right value and two bars; the
        // pairs below repeat that pattern for runs, wickets, dots, strike rate, average and
        // economy.
        txtvOverLeft=view.findViewById(R.id.txt_left_over);
        txtPaceOver=view.findViewById(R.id.mid_score_over);
        txtvOverRight=view.findViewById(R.id.txt_right_over);
        prgsOverLeft=view.findViewById(R.id.prgsrunscored_over);
        prgsOverRight=view.findViewById(R.id.prgsrunscored_right_over);

        txtvRunsLeft=view.findViewById(R.id.txt_left_runs);
        txtPaceRuns=view.findViewById(R.id.mid_score_runs);
        txtvRunsRight=view.findViewById(R.id.txt_right_runs);
        prgsRunsLeft=view.findViewById(R.id.prgsrunscored_runs);
        prgsRunsRight=view.findViewById(R.id.prgsrunscored_right_runs);

        txtvWicketsLeft=view.findViewById(R.id.txt_left_wickets);
        txtPaceWickets=view.findViewById(R.id.mid_score_wickets);
        txtvWicketsRight=view.findViewById(R.id.txt_right_wickets);
        prgsWicketsLeft=view.findViewById(R.id.prgsrunscored_wickets);
        prgsWicketsRight=view.findViewById(R.id.prgsrunscored_right_wickets);

        txtvDotsLeft=view.findViewById(R.id.txt_left_dot);
        txtPaceDots=view.findViewById(R.id.mid_score_dot);
        txtvDotsRight=view.findViewById(R.id.txt_right_dot);
        prgsDotsLeft=view.findViewById(R.id.prgsrunscored_dot);
        prgsDotsRight=view.findViewById(R.id.prgsrunscored_right_dot);

        txtvSrLeft=view.findViewById(R.id.txt_left_sr);
        txtPaceSr=view.findViewById(R.id.mid_score_sr);
        txtvSrRight=view.findViewById(R.id.txt_right_sr);
        prgsSrLeft=view.findViewById(R.id.prgsrunscored_sr);
        prgsSrRight=view.findViewById(R.id.prgsrunscored_right_sr);

        txtvAvgLeft=view.findViewById(R.id.txt_left_avg);
        txtPaceAvg=view.findViewById(R.id.mid_score_avg);
        txtvAvgRight=view.findViewById(R.id.txt_right_avg);
        prgsAvgLeft=view.findViewById(R.id.prgsrunscored_avg);
        prgsAvgRight=view.findViewById(R.id.prgsrunscored_right_avg);

        txtvEcoLeft=view.findViewById(R.id.txt_left_eco);
        txtPaceEco=view.findViewById(R.id.mid_score_eco);
        txtvEcoRight=view.findViewById(R.id.txt_right_eco);
        prgsEcoLeft=view.findViewById(R.id.prgsrunscored_eco);
        prgsEcoRight=view.findViewById(R.id.prgsrunscored_right_eco);



        // Back arrow: sets a flag on the host activity, then replaces this screen with a
        // HomeFragment opened with "type" set to "Result".
        imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).flagOverBlockSummary = true;
                HomeFragment homeFragment = new HomeFragment();
                Bundle bundle = new Bundle();
                // The argument bundle must be attached before the commit, because arguments cannot
                // be set once the fragment is added.
                bundle.putString("type", "Result");
                homeFragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes this fragment from the container; the transaction is not added
                // to the back stack, so the system back action does not return here through it.
                fragmentTransaction.replace(R.id.frame_container, homeFragment);
                fragmentTransaction.commit();
            }
        });
        // Names come from fields of the host activity; they are read after its onCreate has run,
        // since onCreateView follows attachment.
        teamAStr = ((MainActivity) getActivity()).TeamAName;
        teamBStr = ((MainActivity) getActivity()).TeamBName;

        btnFirst.setText(teamAStr);
        btnSecond.setText(teamBStr);
        // Session button labels stay as laid out until the 1009 reply sets the first three from
        // the server.
        btnSS1 = view.findViewById(R.id.btn_ss1);
        btnSS2 = view.findViewById(R.id.btn_ss2);
        btnSS3 = view.findViewById(R.id.btn_ss3);
        btnSS4 = view.findViewById(R.id.btn_ss4);

        // All six buttons share this fragment's onClick, which tells them apart by reference
        // comparison.
        btnFirst.setOnClickListener(this);
        btnSecond.setOnClickListener(this);
        btnSS1.setOnClickListener(this);
        btnSS2.setOnClickListener(this);
        btnSS3.setOnClickListener(this);
        btnSS4.setOnClickListener(this);

        // Repeats the lookup made above for fabMainPlus; the result is the same view.
        fabMainPlus = (FloatingActionButton) view.findViewById(R.id.fabSetting);
        layoutFabFieldingSummary = (LinearLayout) view.findViewById(R.id.layoutFab_fielding_summary);
        layoutFabScoreCard = (LinearLayout) view.findViewById(R.id.layoutFab_scorecard);
        layoutFabOverBlockSummary = (LinearLayout) view.findViewById(R.id.layoutFab_overblock);
        layoutFabComparisonReport = (LinearLayout) view.findViewById(R.id.layoutFab_comparison_report);


        // Toggles the sub-menu; the state lives in fabExpanded, so repeated taps alternate between
        // open and close.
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

        // Each sub-menu entry swaps the container's content for another report fragment; like the
        // back arrow, these transactions are not added to the back stack.
        layoutFabScoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreCardNewFragment scoreCardNewFragment = new ScoreCardNewFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, scoreCardNewFragment);
                fragmentTransaction.commit();
            }
        });
        layoutFabFieldingSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCFieldingSummaryFragment fielding_summary_fragment = new MCFieldingSummaryFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fielding_summary_fragment);
                fragmentTransaction.commit();
            }
        });

        // The over-block entry gets no listener here; openSubMenusFab hides it because it would
        // lead to this same screen.
        layoutFabComparisonReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                McComparisonReportFragment comparisionReportFargment = new McComparisonReportFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, comparisionReportFargment);
                fragmentTransaction.commit();
            }
        });
        // Starts the menu collapsed; this also runs the close animations once on the first
        // display.
        closeSubMenusFab();
        // First link of the request chain; every later request is started from onBackgroundFinish.
        startMatchTypeService();
        return view;
    }

    /**
     * Hides the sub-actions and overlay, plays the close and counter-clockwise animations and
     * clears fabExpanded. The score card layout is made GONE, so it frees its space, while the
     * others stay INVISIBLE and keep theirs.
     */
    private void closeSubMenusFab() {
        layoutFabFieldingSummary.setVisibility(View.INVISIBLE);
        layoutFabScoreCard.setVisibility(View.GONE);
        layoutFabOverBlockSummary.setVisibility(View.INVISIBLE);
        layoutFabComparisonReport.setVisibility(View.INVISIBLE);
        // Both close and open set the same arrow icon; only the rotation animation differs between
        // the two states.
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.GONE);
        fabFieldingSummary.startAnimation(fab_close);
        fabScoreCard.startAnimation(fab_close);
        fabOverBlockSummary.startAnimation(fab_close);
        fabComparisionReport.startAnimation(fab_close);
        fabMainPlus.startAnimation(fab_anticlock);
        // Cleared last so the next main-button tap calls openSubMenusFab.
        fabExpanded = false;

    }

    // Opens FAB submenus
    private void openSubMenusFab() {
        // Shows every sub-action except the over-block one, which is GONE because this screen is
        // already showing, and rotates the main button clockwise.
        layoutFabFieldingSummary.setVisibility(View.VISIBLE);
        layoutFabScoreCard.setVisibility(View.VISIBLE);
        layoutFabOverBlockSummary.setVisibility(View.GONE);
        layoutFabComparisonReport.setVisibility(View.VISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.VISIBLE);
        fabFieldingSummary.startAnimation(fab_open);
        fabScoreCard.startAnimation(fab_open);
        fabOverBlockSummary.startAnimation(fab_open);
        fabComparisionReport.startAnimation(fab_open);
        fabMainPlus.startAnimation(fab_clock);
        // Set last so the next main-button tap calls closeSubMenusFab.
        fabExpanded = true;
    }

    /**
     * Requests the session list (code 1009) that supplies the session labels and matchType;
     * without a network it hides the overlay and shows a toast, and the chain does not start.
     */
    private void startMatchTypeService() {
        if (Utility.isNetworkConnected(getContext())) {
            waitRLayout.setVisibility(View.VISIBLE);
            // Path segments are matchCode and a fixed final segment; for matchCode "M1" the path
            // ends with "LOADSESSIONSUMMARY/M1/MSC125".
            String addsessionsummary = "https://t10.service.example/MobileService.svc/" + "LOADSESSIONSUMMARY/" + matchCode + "/" + "MSC125";
            Log.e("url", "=" + addsessionsummary.toString());
            // Skips the request when another is still pending; the overlay was already made
            // visible above, so it stays up until the pending reply hides it.
            if (backgroundAsyncTask == null) {
                backgroundAsyncTask = new BackgroundAsyncTask(addsessionsummary, 1009, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }

    /**
     * Requests block "PP1" of the current innings (code 1010). It is the second link of the chain
     * and the restart point for both innings buttons.
     */
    private void startOverBlockSummaryServiceOne() {
        if (Utility.isNetworkConnected(getContext())) {
            waitRLayout.setVisibility(View.VISIBLE);
            // For matchCode "M1", matchType "T10" and innings "2", the path ends with
            // "LOADSESSIONSUMMARYSINGLEDAYDETAILS/M1/T10/PP1/2".
            String MatchDetails = "https://t10.service.example/MobileService.svc/" + "LOADSESSIONSUMMARYSINGLEDAYDETAILS/" + matchCode + "/" + matchType + "/" + "PP1" + "/" + innings;
            Log.e("url", "=" + MatchDetails.toString());
            // The 1009 branch nulls the task before calling here, so during the chain this check
            // passes; an innings click during a pending request sends nothing.
            if (backgroundAsyncTask == null) {
                backgroundAsyncTask = new BackgroundAsyncTask(MatchDetails, 1010, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }


    /**
     * Requests block "PP2" (code 1011); called only from the 1010 reply branch, after
     * teamLstDetails1 has been rebuilt.
     */
    private void startOverBlockSummaryServiceTwo() {
        if (Utility.isNetworkConnected(getContext())) {
            waitRLayout.setVisibility(View.VISIBLE);
            // The team comparisons here and in the later start methods have no effect on the URL
            // or any field; the request is the same for every stored team.
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            if (!sharedPreference.getLOGINTEAM().equals("KXIP") && !sharedPreference.getLOGINTEAM().equals("RCB")) {
                sharedPreference.getLOGINTEAM().equals("CSK");
            }
            // Same path as the PP1 request with "PP2" as the block segment.
            String MatchDetails = "https://t10.service.example/MobileService.svc/" + "LOADSESSIONSUMMARYSINGLEDAYDETAILS/" + matchCode + "/" + matchType + "/" + "PP2" + "/" + innings;
            Log.e("url", "=" + MatchDetails.toString());
            if (backgroundAsyncTask == null) {
                backgroundAsyncTask = new BackgroundAsyncTask(MatchDetails, 1011, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }

    /**
     * Requests block "PP3" (code 1012), started from the 1011 reply branch.
     */
    private void startOverBlockSummaryServiceThree() {
        if (Utility.isNetworkConnected(getContext())) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            if (!sharedPreference.getLOGINTEAM().equals("KXIP") && !sharedPreference.getLOGINTEAM().equals("RCB")) {
                sharedPreference.getLOGINTEAM().equals("CSK");
            }
            String MatchDetails = "https://t10.service.example/MobileService.svc/" + "LOADSESSIONSUMMARYSINGLEDAYDETAILS/" + matchCode + "/" + matchType + "/" + "PP3" + "/" + innings;
            Log.e("url", "=" + MatchDetails.toString());
            if (backgroundAsyncTask == null) {
                backgroundAsyncTask = new BackgroundAsyncTask(MatchDetails, 1012, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }

    /**
     * Requests block "PP4" under code 2012; that branch is the one that merges all four block
     * lists into the adapter.
     */
    private void startOverBlockSummaryServiceFour() {
        if (Utility.isNetworkConnected(getContext())) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            if (!sharedPreference.getLOGINTEAM().equals("KXIP") && !sharedPreference.getLOGINTEAM().equals("RCB")) {
                sharedPreference.getLOGINTEAM().equals("CSK");
            }
            String MatchDetails = "https://t10.service.example/MobileService.svc/" + "LOADSESSIONSUMMARYSINGLEDAYDETAILS/" + matchCode + "/" + matchType + "/" + "PP4" + "/" + innings;
            Log.e("url", "=" + MatchDetails.toString());
            if (backgroundAsyncTask == null) {
                // 2012 is the code the final block branch matches; a different value here would
                // leave the merge and the session request unreached.
                backgroundAsyncTask = new BackgroundAsyncTask(MatchDetails, 2012, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }

    /**
     * Starts a second, three-step chain (codes 1013, 1014, 1015) that also ends in the session
     * request.
     */
    private void startOverBlockSummaryService2One() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            if (!sharedPreference.getLOGINTEAM().equals("KXIP") && !sharedPreference.getLOGINTEAM().equals("RCB")) {
                sharedPreference.getLOGINTEAM().equals("CSK");
            }
            // Here innings fills the fourth path segment and the block number "1" the fifth, the
            // reverse order of the PP requests; for innings "1" the path ends ".../T10/1/1".
            String MatchDetails = "https://t10.service.example/MobileService.svc/" + "LOADSESSIONSUMMARYSINGLEDAYDETAILS/" + matchCode + "/" + matchType + "/" + innings + "/" + "1";
            Log.e("url", "=" + MatchDetails.toString());
            if (backgroundAsyncTask == null) {
                backgroundAsyncTask = new BackgroundAsyncTask(MatchDetails, 1013, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Second step of the three-step chain (code 1014), started from the 1013 reply branch with
     * block number "2".
     */
    private void startOverBlockSummaryService2Two() {
        if (Utility.isNetworkConnected(getContext())) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            if (!sharedPreference.getLOGINTEAM().equals("KXIP") && !sharedPreference.getLOGINTEAM().equals("RCB")) {
                sharedPreference.getLOGINTEAM().equals("CSK");
            }
            String MatchDetails = "https://t10.service.example/MobileService.svc/" + "LOADSESSIONSUMMARYSINGLEDAYDETAILS/" + matchCode + "/" + matchType + "/" + innings + "/" + "2";
            Log.e("url", "=" + MatchDetails.toString());
            if (backgroundAsyncTask == null) {
                backgroundAsyncTask = new BackgroundAsyncTask(MatchDetails, 1014, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }

    /**
     * Third step of the three-step chain (code 1015); its reply merges the three lists and then
     * requests session details.
     */
    private void startOverBlockSummaryService2Three() {
        if (Utility.isNetworkConnected(getContext())) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            if (!sharedPreference.getLOGINTEAM().equals("KXIP") && !sharedPreference.getLOGINTEAM().equals("RCB")) {
                sharedPreference.getLOGINTEAM().equals("CSK");
            }
            String MatchDetails = "https://t10.service.example/MobileService.svc/" + "LOADSESSIONSUMMARYSINGLEDAYDETAILS/" + matchCode + "/" + matchType + "/" + innings + "/" + "3";
            Log.e("url", "=" + MatchDetails.toString());
            if (backgroundAsyncTask == null) {
                backgroundAsyncTask = new BackgroundAsyncTask(MatchDetails, 1015, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }

    /**
     * Requests partnerships and pace/spin figures for the selected session and innings (code
     * 1016). It is the end of both block chains and the only request made by the session buttons.
     */
    private void startOverBlockSummaryService() {
        if (Utility.isNetworkConnected(getContext())) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            if (!sharedPreference.getLOGINTEAM().equals("KXIP") && !sharedPreference.getLOGINTEAM().equals("RCB")) {
                sharedPreference.getLOGINTEAM().equals("CSK");
            }

            // Uses the session field, so it reflects the last session button pressed; for session
            // "PP3" and innings "1" the path ends ".../M1/T10/PP3/1".
            String MatchDetails = "https://t10.service.example/MobileService.svc/" + "LOADSESSIONSUMMARYSINGLEDAYDETAILS/" + matchCode + "/" + matchType + "/" + session + "/" + innings;
            Log.e("url", "=" + MatchDetails.toString());
            // A session click while a block request is pending sends nothing; the block chain's
            // own final call to this method then uses the newly chosen session.
            if (backgroundAsyncTask == null) {
                backgroundAsyncTask = new BackgroundAsyncTask(MatchDetails, 1016, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            // Unlike the other start methods, no toast is shown here when offline.
            waitRLayout.setVisibility(View.GONE);
        }
    }




    // Each response starts the next request of the chain
    @Override
    public void onBackgroundFinish(String result, int whichApi) {
        // Session list reply: fills lstSession and the first three session labels, then sets
        // matchType. The chain continues to PP1 whether parsing succeeded, failed or the result
        // was null.
        if (whichApi == 1009) {
            Log.e("Result", "=>" + result);
            // A null result is treated as a server error; the branch still clears the task and
            // moves on.
            if (result != null) {
                try {
                    // Recreated on every reply so session numbers from an earlier call do not
                    // carry over.
                    lstSession = new ArrayList<>();
                    JSONObject sessionObject = new JSONObject(result);
                    JSONArray sessionArray = sessionObject.getJSONArray("lstPP");
                    // A missing "lstPP" or "Sessionno" key throws JSONException, which skips the
                    // labels and matchType; matchType then stays at its previous value, empty on
                    // the first load.
                    for (int i = 0; i < sessionArray.length(); i++) {
                        JSONObject currentObject = sessionArray.getJSONObject(i);
                        Session session = new Session();
                        session.setSessionNo(currentObject.getString("Sessionno"));
                        lstSession.add(session);

                    }
                    // Size checks keep the label assignments in range; with two entries, sess1 and
                    // sess2 are set and sess3 keeps its earlier value.
                    if (lstSession.size() > 0) {
                        sess1 = lstSession.get(0).getSessionNo();
                    }
                    if (lstSession.size() > 1) {
                        sess2 = lstSession.get(1).getSessionNo();
                    }
                    if (lstSession.size() > 2) {
                        sess3 = lstSession.get(2).getSessionNo();
                    }

                    // Only three labels come from the reply; btnSS4's text is not changed here.
                    btnSS1.setText(sess1);
                    btnSS2.setText(sess2);
                    btnSS3.setText(sess3);

                    // Read after the labels, so a reply without "MatchType" still updates the
                    // buttons before the exception.
                    String matchTypeStr = sessionObject.getString("MatchType");
                    matchType = matchTypeStr;

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                Utility.showToast(getContext(), "Server error");
            }
            // Must be nulled before the next start call, whose guard would otherwise skip the
            // request.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            // Chains to the PP1 request, which now carries the matchType parsed above.
            startOverBlockSummaryServiceOne();
        }else if (whichApi == 1010) {
            Log.e("Result", "=>" + result);
            // Block PP1 reply: this branch first resets all four block lists and the merged list,
            // so a new innings starts from empty data even when the reply is null.
            teamLstDetails1 = new ArrayList<>();
            teamLstDetails2 = new ArrayList<>();
            teamLstDetails3 = new ArrayList<>();
            teamLstDetails4 = new ArrayList<>();
            // Recreating the merged list here, rather than clearing it, also drops rows left from
            // the three-step chain.
            istInningsTeamLstDetails = new ArrayList<>();
            if (result != null) {
                try {
                    partnerShipDetails = new ArrayList<>();
                    teamLstDetails1 = new ArrayList<>();
                    // Each element of "lstSessionTeamSummary" becomes one row with team name,
                    // runs, dots, run rate, overs and wickets, all kept as strings.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("lstSessionTeamSummary");
                    // Rows are added one by one, so a JSONException on element i keeps elements 0
                    // to i-1 in the list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objMobUpcomingMatch = jsonArray.getJSONObject(i);
                        MCOverBlockSummary mcOverBlockSummary = new MCOverBlockSummary();
                        mcOverBlockSummary.setTeamName(objMobUpcomingMatch.getString("TeamName"));
                        mcOverBlockSummary.setRuns(objMobUpcomingMatch.getString("Runs"));
                        mcOverBlockSummary.setDots(objMobUpcomingMatch.getString("Dots"));
                        mcOverBlockSummary.setRr(objMobUpcomingMatch.getString("RR"));
                        mcOverBlockSummary.setOver(objMobUpcomingMatch.getString("Overs"));
                        mcOverBlockSummary.setWkts(objMobUpcomingMatch.getString("Wkts"));
                        teamLstDetails1.add(mcOverBlockSummary);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                Utility.showToast(getContext(), "Server error");
            }
            // Cleared before chaining, as in every branch.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            // Moves on to PP2 even when this reply failed, leaving teamLstDetails1 empty.
            startOverBlockSummaryServiceTwo();
        } else if (whichApi == 1011) {
            Log.e("Result", "=>" + result);
            // Block PP2 reply: replaces teamLstDetails2 only when a result arrived; a null result
            // keeps the empty list created by the 1010 branch.
            if (result != null) {
                try {
                    partnerShipDetails = new ArrayList<>();
                    teamLstDetails2 = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("lstSessionTeamSummary");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objMobUpcomingMatch = jsonArray.getJSONObject(i);
                        MCOverBlockSummary mcOverBlockSummary = new MCOverBlockSummary();
                        mcOverBlockSummary.setTeamName(objMobUpcomingMatch.getString("TeamName"));
                        mcOverBlockSummary.setRuns(objMobUpcomingMatch.getString("Runs"));
                        mcOverBlockSummary.setDots(objMobUpcomingMatch.getString("Dots"));
                        mcOverBlockSummary.setRr(objMobUpcomingMatch.getString("RR"));
                        mcOverBlockSummary.setOver(objMobUpcomingMatch.getString("Overs"));
                        mcOverBlockSummary.setWkts(objMobUpcomingMatch.getString("Wkts"));
                        teamLstDetails2.add(mcOverBlockSummary);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                Utility.showToast(getContext(), "Server error");
            }
            // Cleared before chaining to PP3.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            // Block PP3 is requested next.
            startOverBlockSummaryServiceThree();
        } else if (whichApi == 1012) {
            Log.e("Result", "=>" + result);
            // Block PP3 reply: same parsing as PP2, into teamLstDetails3.
            if (result != null) {
                try {
                    partnerShipDetails = new ArrayList<>();
                    teamLstDetails3 = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("lstSessionTeamSummary");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objMobUpcomingMatch = jsonArray.getJSONObject(i);
                        MCOverBlockSummary mcOverBlockSummary = new MCOverBlockSummary();
                        mcOverBlockSummary.setTeamName(objMobUpcomingMatch.getString("TeamName"));
                        mcOverBlockSummary.setRuns(objMobUpcomingMatch.getString("Runs"));
                        mcOverBlockSummary.setDots(objMobUpcomingMatch.getString("Dots"));
                        mcOverBlockSummary.setRr(objMobUpcomingMatch.getString("RR"));
                        mcOverBlockSummary.setOver(objMobUpcomingMatch.getString("Overs"));
                        mcOverBlockSummary.setWkts(objMobUpcomingMatch.getString("Wkts"));
                        teamLstDetails3.add(mcOverBlockSummary);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                Utility.showToast(getContext(), "Server error");
            }
            // Cleared before chaining to PP4.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            // Block PP4 is requested next, under code 2012.
            startOverBlockSummaryServiceFour();

        } else if (whichApi == 2012) {
            Log.e("Result", "=>" + result);
            // Block PP4 reply: parses teamLstDetails4, then merges all four lists and requests the
            // session details.
            if (result != null) {
                try {
                    partnerShipDetails = new ArrayList<>();
                    teamLstDetails4 = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("lstSessionTeamSummary");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objMobUpcomingMatch = jsonArray.getJSONObject(i);
                        MCOverBlockSummary mcOverBlockSummary = new MCOverBlockSummary();
                        mcOverBlockSummary.setTeamName(objMobUpcomingMatch.getString("TeamName"));
                        mcOverBlockSummary.setRuns(objMobUpcomingMatch.getString("Runs"));
                        mcOverBlockSummary.setDots(objMobUpcomingMatch.getString("Dots"));
                        mcOverBlockSummary.setRr(objMobUpcomingMatch.getString("RR"));
                        mcOverBlockSummary.setOver(objMobUpcomingMatch.getString("Overs"));
                        mcOverBlockSummary.setWkts(objMobUpcomingMatch.getString("Wkts"));
                        teamLstDetails4.add(mcOverBlockSummary);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                Utility.showToast(getContext(), "Server error");
            }
            // Cleared before the merge so the session request at the end of this branch can start.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            // Lists are appended in block order PP1 to PP4; null or empty lists are replaced by
            // empty ones. If PP1 and PP2 give two rows each, PP3 none and PP4 two, the adapter
            // receives six rows.
            if (teamLstDetails1 != null && teamLstDetails1.size() > 0) {
                istInningsTeamLstDetails.addAll(teamLstDetails1);
            } else {
                teamLstDetails1 = new ArrayList<MCOverBlockSummary>();
            }
            if (teamLstDetails2 != null && teamLstDetails2.size() > 0) {
                istInningsTeamLstDetails.addAll(teamLstDetails2);
            } else {
                teamLstDetails2 = new ArrayList<MCOverBlockSummary>();
            }
            if (teamLstDetails3 != null && teamLstDetails3.size() > 0) {
                istInningsTeamLstDetails.addAll(teamLstDetails3);
            } else {
                teamLstDetails3 = new ArrayList<MCOverBlockSummary>();
            }
            if (teamLstDetails4 != null && teamLstDetails4.size() > 0) {
                istInningsTeamLstDetails.addAll(teamLstDetails4);
            } else {
                teamLstDetails4 = new ArrayList<MCOverBlockSummary>();
            }


            // A new adapter is built over the merged list each time instead of notifying an
            // existing one.
            MCOverBlockSessionListAdapter sessionListAdapter = new MCOverBlockSessionListAdapter(getActivity(), istInningsTeamLstDetails);
            lstBlock.setAdapter(sessionListAdapter);

            // Ends the block chain by loading the selected session's partnerships and pace/spin
            // figures.
            startOverBlockSummaryService();

        } else if (whichApi == 1013) {
            Log.e("Result", "=>" + result);
            // First step of the three-step chain: rebuilds teamLstDetails1 from the reply and
            // requests step two.
            if (result != null) {
                try {
                    partnerShipDetails = new ArrayList<>();
                    teamLstDetails1 = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("lstSessionTeamSummary");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objMobUpcomingMatch = jsonArray.getJSONObject(i);
                        MCOverBlockSummary mcOverBlockSummary = new MCOverBlockSummary();
                        mcOverBlockSummary.setTeamName(objMobUpcomingMatch.getString("TeamName"));
                        mcOverBlockSummary.setRuns(objMobUpcomingMatch.getString("Runs"));
                        mcOverBlockSummary.setDots(objMobUpcomingMatch.getString("Dots"));
                        mcOverBlockSummary.setRr(objMobUpcomingMatch.getString("RR"));
                        mcOverBlockSummary.setOver(objMobUpcomingMatch.getString("Overs"));
                        mcOverBlockSummary.setWkts(objMobUpcomingMatch.getString("Wkts"));
                        teamLstDetails1.add(mcOverBlockSummary);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                Utility.showToast(getContext(), "Server error");
            }
            // Cleared before chaining to code 1014.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            // Requests block number "2" of the three-step chain.
            startOverBlockSummaryService2Two();
        } else if (whichApi == 1014) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    partnerShipDetails = new ArrayList<>();
                    teamLstDetails2 = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("lstSessionTeamSummary");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objMobUpcomingMatch = jsonArray.getJSONObject(i);
                        MCOverBlockSummary mcOverBlockSummary = new MCOverBlockSummary();
                        mcOverBlockSummary.setTeamName(objMobUpcomingMatch.getString("TeamName"));
                        mcOverBlockSummary.setRuns(objMobUpcomingMatch.getString("Runs"));
                        mcOverBlockSummary.setDots(objMobUpcomingMatch.getString("Dots"));
                        mcOverBlockSummary.setRr(objMobUpcomingMatch.getString("RR"));
                        mcOverBlockSummary.setOver(objMobUpcomingMatch.getString("Overs"));
                        mcOverBlockSummary.setWkts(objMobUpcomingMatch.getString("Wkts"));
                        teamLstDetails2.add(mcOverBlockSummary);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                Utility.showToast(getContext(), "Server error");
            }
            // Cleared before chaining to code 1015.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            // Requests block number "3" of the three-step chain.
            startOverBlockSummaryService2Three();
        } else if (whichApi == 1015) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    partnerShipDetails = new ArrayList<>();
                    teamLstDetails3 = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("lstSessionTeamSummary");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objMobUpcomingMatch = jsonArray.getJSONObject(i);
                        MCOverBlockSummary mcOverBlockSummary = new MCOverBlockSummary();
                        mcOverBlockSummary.setTeamName(objMobUpcomingMatch.getString("TeamName"));
                        mcOverBlockSummary.setRuns(objMobUpcomingMatch.getString("Runs"));
                        mcOverBlockSummary.setDots(objMobUpcomingMatch.getString("Dots"));
                        mcOverBlockSummary.setRr(objMobUpcomingMatch.getString("RR"));
                        mcOverBlockSummary.setOver(objMobUpcomingMatch.getString("Overs"));
                        mcOverBlockSummary.setWkts(objMobUpcomingMatch.getString("Wkts"));
                        teamLstDetails3.add(mcOverBlockSummary);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                Utility.showToast(getContext(), "Server error");
            }
            // Cleared before the merge and the session request.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            // Appends lists 1 to 3 to the merged list without resetting it first, so rows already
            // present remain ahead of them.
            if (teamLstDetails1 != null && teamLstDetails1.size() > 0) {
                istInningsTeamLstDetails.addAll(teamLstDetails1);
            }
           if (teamLstDetails2 != null && teamLstDetails2.size() > 0) {
               istInningsTeamLstDetails.addAll(teamLstDetails2);
            }
            if (teamLstDetails3 != null && teamLstDetails3.size() > 0) {
                istInningsTeamLstDetails.addAll(teamLstDetails3);
            }

            // A fresh adapter over the merged list, as in the 2012 branch.
            MCOverBlockSessionListAdapter sessionListAdapter = new MCOverBlockSessionListAdapter(getActivity(), istInningsTeamLstDetails);
            lstBlock.setAdapter(sessionListAdapter);

            // Like the block chain, this chain ends with the session request.
            startOverBlockSummaryService();

        } else if (whichApi == 1016) {
            Log.e("Result", "=>" + result);
            // Session detail reply: rebuilds the partnership rows, then the spin figures on the
            // right and the pace figures on the left. Parsing stops at the first JSON or number
            // error, and views filled before that point stay.
            if (result != null) {
                try {
                    partnerShipDetails = new ArrayList<>();

                    JSONObject jsonObject = new JSONObject(result);

                    // Each partnership holds both players' names, balls and runs, the partnership
                    // total, two percentage widths and extras; every value stays a string.
                    JSONArray jsonArray = jsonObject.getJSONArray("lstSessionPartnerships");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objMobUpcomingMatch = jsonArray.getJSONObject(i);
                        MCOverBlockSummary mcOverBlockSummary = new MCOverBlockSummary();
                        mcOverBlockSummary.setPlayerAName(objMobUpcomingMatch.getString("PlayerAName"));
                        mcOverBlockSummary.setPlayerBName(objMobUpcomingMatch.getString("PlayerBName"));
                        mcOverBlockSummary.setPlayerABalls(objMobUpcomingMatch.getString("PlayerABalls"));
                        mcOverBlockSummary.setPlayerBBalls(objMobUpcomingMatch.getString("PlayerBBalls"));
                        mcOverBlockSummary.setPlayerARuns(objMobUpcomingMatch.getString("PlayerARuns"));
                        mcOverBlockSummary.setPlayerBRuns(objMobUpcomingMatch.getString("PlayerBRuns"));
                        mcOverBlockSummary.setPartneshipRuns(objMobUpcomingMatch.getString("PartneshipRuns"));
                        mcOverBlockSummary.setPartneshipBalls(objMobUpcomingMatch.getString("PartneshipBalls"));
                        mcOverBlockSummary.setPartneshipA(objMobUpcomingMatch.getString("PartneshipA"));
                        mcOverBlockSummary.setPartneshipB(objMobUpcomingMatch.getString("PartneshipB"));
                        mcOverBlockSummary.setExtras(objMobUpcomingMatch.getString("Extras"));
                        partnerShipDetails.add(mcOverBlockSummary);
                    }
                    // Old rows are removed only after the partnership array has parsed, so a reply
                    // missing that array leaves the previous rows in place.
                    linearPartner.removeAllViews();
                    // An empty array leaves the container empty; each partnership yields one
                    // inflated row.
                    if ((partnerShipDetails != null) && (partnerShipDetails.size() > 0)) {
                        for (int j = 0; j < partnerShipDetails.size(); j++) {

                            // Inflated against linearPartner without attaching, so the row gets
                            // the container's layout params and is added explicitly further down.
                            View partnerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_dynamic_for_partnership, linearPartner, false);
                            TextView txtvLeft = partnerView.findViewById(R.id.txt_left);
                            TextView txtvRight = partnerView.findViewById(R.id.txt_right);
                            TextView txtvScore = partnerView.findViewById(R.id.mid_score);
                            ProgressBar pbScoredLeft=partnerView.findViewById(R.id.prgsrunscored);
                            ProgressBar pbScoredRight=partnerView.findViewById(R.id.prgsrunscored_right);
                            // Only player names, the partnership runs and the two widths are
                            // shown; balls, per-player runs and extras are parsed but not
                            // displayed.
                            MCOverBlockSummary obj = partnerShipDetails.get(j);
                            txtvLeft.setText(obj.getPlayerAName());
                            txtvRight.setText(obj.getPlayerBName());
                            txtvScore.setText(obj.getPartneshipRuns());

                            // These are the share strings such as "45%", not the names read above.
                            String playerA = obj.getPartneshipA();
                            String playerB =obj.getPartneshipB();
                            playerA=playerA.replace("%"," ");
                            playerB=playerB.replace("%"," ");

                            // Widths arrive as percentage strings. "45%" becomes "45 " after the
                            // replace, then 45 after trim, and the left bar gets 100 − 45 = 55. A
                            // non-integer or empty width throws NumberFormatException, which the
                            // catch below handles along with JSONException.
                            int leftPlayerA=Integer.parseInt(playerA.trim());
                            int rightPlayerB=Integer.parseInt(playerB.trim());

                            // Left bars are filled from the opposite side
                            pbScoredLeft.setProgress(100-leftPlayerA);
                            pbScoredRight.setProgress(rightPlayerB);

                            // Rows are added in reply order, so the first partnership appears at
                            // the top.
                            linearPartner.addView(partnerView);
                        }
                    }


                    // Each spin entry overwrites the same right-hand views, so with several
                    // entries the last one is what remains shown.
                    JSONArray jsonArray2 = jsonObject.getJSONArray("lstSessionSpin");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject objSessionSpin = jsonArray2.getJSONObject(i);
                        // Values are shown as received; only the width fields are converted to
                        // numbers.
                        txtvOverRight.setText(objSessionSpin.getString("SpinOvers"));
                        txtvRunsRight.setText(objSessionSpin.getString("SpinRuns"));
                        txtvWicketsRight.setText(objSessionSpin.getString("SpinWkts"));
                        txtvSrRight.setText(objSessionSpin.getString("SpinSR"));
                        txtvAvgRight.setText(objSessionSpin.getString("SpinAvg"));
                        txtvEcoRight.setText(objSessionSpin.getString("SpinEcon"));
                        txtvDotsRight.setText(objSessionSpin.getString("SpinDots"));

                        // Width strings are percentage texts that drive the right-hand bars.
                        String overSpin = objSessionSpin.getString("SpinOversWidth");
                        String runsSpin = objSessionSpin.getString("SpinRunsWidth");
                        String wicketsSpin = objSessionSpin.getString("SpinWktsWidth");
                        String srSpin = objSessionSpin.getString("SpinSRWidth");
                        String avgSpin = objSessionSpin.getString("SpinAvgWidth");
                        String ecoSpin = objSessionSpin.getString("SpinEconWidth");
                        String dotsSpin = objSessionSpin.getString("SpinDotsWidth");

                        // As with the partnership widths, "%" becomes a space that trim removes;
                        // "30%" ends as progress 30.
                        overSpin=overSpin.replace("%"," ");
                        runsSpin=runsSpin.replace("%"," ");
                        wicketsSpin=wicketsSpin.replace("%"," ");
                        srSpin=srSpin.replace("%"," ");
                        avgSpin=avgSpin.replace("%"," ");
                        ecoSpin=ecoSpin.replace("%"," ");
                        dotsSpin=dotsSpin.replace("%"," ");

                        // The right bars take the widths directly, with no inversion.
                        prgsOverRight.setProgress(Integer.parseInt(overSpin.trim()));
                        prgsRunsRight.setProgress(Integer.parseInt(runsSpin.trim()));
                        prgsWicketsRight.setProgress(Integer.parseInt(wicketsSpin.trim()));
                        prgsSrRight.setProgress(Integer.parseInt(srSpin.trim()));
                        prgsAvgRight.setProgress(Integer.parseInt(avgSpin.trim()));
                        prgsEcoRight.setProgress(Integer.parseInt(ecoSpin.trim()));
                        prgsDotsRight.setProgress(Integer.parseInt(dotsSpin.trim()));

                    }

                    // Pace figures fill the left column; several entries overwrite each other like
                    // the spin loop.
                    JSONArray jsonArray3 = jsonObject.getJSONArray("lstSessionPace");
                    for (int i = 0; i < jsonArray3.length(); i++) {
                        JSONObject objSessionSpin = jsonArray3.getJSONObject(i);
                        // The local name objSessionSpin is reused, but these keys are all pace
                        // values.
                        txtvOverLeft.setText(objSessionSpin.getString("PaceOvers"));
                        txtvRunsLeft.setText(objSessionSpin.getString("PaceRuns"));
                        txtvWicketsLeft.setText(objSessionSpin.getString("PaceWkts"));
                        txtvSrLeft.setText(objSessionSpin.getString("PaceSR"));
                        txtvAvgLeft.setText(objSessionSpin.getString("PaceAvg"));
                        txtvEcoLeft.setText(objSessionSpin.getString("PaceEcon"));
                        txtvDotsLeft.setText(objSessionSpin.getString("PaceDots"));

                        String overPace = objSessionSpin.getString("PaceOversWidth");
                        String runsPace = objSessionSpin.getString("PaceRunsWidth");
                        String wicketsPace = objSessionSpin.getString("PaceWktsWidth");
                        String srPace = objSessionSpin.getString("PaceSRWidth");
                        String avgPace = objSessionSpin.getString("PaceAvgWidth");
                        String ecoPace = objSessionSpin.getString("PaceEconWidth");
                        String dotsPace = objSessionSpin.getString("PaceDotsWidth");

                        overPace=overPace.replace("%"," ");
                        runsPace=runsPace.replace("%"," ");
                        wicketsPace=wicketsPace.replace("%"," ");
                        srPace=srPace.replace("%"," ");
                        avgPace=avgPace.replace("%"," ");
                        ecoPace=ecoPace.replace("%"," ");
                        dotsPace=dotsPace.replace("%"," ");

                        // All seven widths are parsed before any bar is set, so a bad width leaves
                        // every left bar unchanged.
                        int overWidthPace=Integer.parseInt(overPace.trim());
                        int runsWidthPace=Integer.parseInt(runsPace.trim());
                        int wktsWidthPace=Integer.parseInt(wicketsPace.trim());
                        int srWidthPace=Integer.parseInt(srPace.trim());
                        int avgWidthPace=Integer.parseInt(avgPace.trim());
                        int ecoWidthPace=Integer.parseInt(ecoPace.trim());
                        int dotsWidthPace=Integer.parseInt(dotsPace.trim());


                        // Inverted because the left bars are filled from the opposite side: a pace
                        // width of "70%" becomes progress 30.
                        prgsOverLeft.setProgress(100-overWidthPace);
                        prgsRunsLeft.setProgress(100-runsWidthPace);
                        prgsWicketsLeft.setProgress(100-wktsWidthPace);
                        prgsSrLeft.setProgress(100-srWidthPace);
                        prgsAvgLeft.setProgress(100-avgWidthPace);
                        prgsEcoLeft.setProgress(100-ecoWidthPace);
                        prgsDotsLeft.setProgress(100-dotsWidthPace);


                    }
                } catch (JSONException | NumberFormatException e) {
                    // The catch covers malformed JSON and width strings that are not plain
                    // integers; the error is only logged.
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getContext(), "Server error");
            }
            // Cleared and the overlay hidden in every case, ending the chain with no further
            // request.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Handles the six buttons by reference: innings buttons restart the block chain from PP1,
     * session buttons blank the comparison values and request only the session details.
     */
    @Override
    public void onClick(View v) {


        // The drawables mark the chosen innings button; the text colours swap to match.
        if (v == btnFirst) {
            innings = "1";
            btnFirst.setBackgroundResource(R.drawable.team_btn11);
            btnSecond.setBackgroundResource(R.drawable.team_btn12);
            btnFirst.setTextColor(Color.parseColor("#ffffff"));
            btnSecond.setTextColor(Color.parseColor("#000000"));

            // Restarts from PP1, and the 1010 branch resets every block list, so no rows from the
            // other innings remain.
            startOverBlockSummaryServiceOne();

        }
        // Selects the second innings and empties the list at once, before any reply arrives.
        if (v == btnSecond) {
            innings = "2";
            // Clearing the merged list and detaching the adapter blanks the screen immediately;
            // the 1010 branch later replaces the list anyway.
            istInningsTeamLstDetails.clear();
            lstBlock.setAdapter(null);

            btnFirst.setBackgroundResource(R.drawable.team_btn22);
            btnSecond.setBackgroundResource(R.drawable.team_btn21);
            btnFirst.setTextColor(Color.parseColor("#000000"));
            btnSecond.setTextColor(Color.parseColor("#ffffff"));
            // Same restart as btnFirst, now with innings "2".
            startOverBlockSummaryServiceOne();
        }

        // Session 1: the value texts are blanked but the bars keep their old progress until the
        // reply sets them.
        if (v == btnSS1) {
            txtvOverLeft.setText("");
            txtvOverRight.setText("");

            txtvRunsLeft.setText("");
            txtvRunsRight.setText("");

            txtvWicketsLeft.setText("");
            txtvWicketsRight.setText("");

            txtvDotsLeft.setText("");
            txtvDotsRight.setText("");

            txtvAvgLeft.setText("");
            txtvAvgRight.setText("");

            txtvSrLeft.setText("");
            txtvSrRight.setText("");

            txtvEcoLeft.setText("");
            txtvEcoRight.setText("");

            // Must be set before startOverBlockSummaryService, which reads it to build the URL.
            session = "PP1";
            // The four session buttons use different drawables depending on their position and on
            // which one is selected.
            btnSS1.setBackgroundResource(R.drawable.team_btn11);
            btnSS2.setBackgroundResource(R.drawable.team_btn_middle_white);
            btnSS3.setBackgroundResource(R.drawable.team_btn12);
            btnSS4.setBackgroundResource(R.drawable.team_btn12);
            btnSS1.setTextColor(Color.parseColor("#ffffff"));
            btnSS2.setTextColor(Color.parseColor("#000000"));
            btnSS3.setTextColor(Color.parseColor("#000000"));
            btnSS4.setTextColor(Color.parseColor("#000000"));

            // Only this session button removes partnership rows before the request; the other
            // three rely on the reply branch to replace them.
            linearPartner.removeAllViews();
            // Requests only the session details; block lists and the adapter are left as they are.
            startOverBlockSummaryService();

        }
        // Session 2: same blanking and request as session 1, with session "PP2".
        if (v == btnSS2) {
            txtvOverLeft.setText("");
            txtvOverRight.setText("");

            txtvRunsLeft.setText("");
            txtvRunsRight.setText("");

            txtvWicketsLeft.setText("");
            txtvWicketsRight.setText("");

            txtvDotsLeft.setText("");
            txtvDotsRight.setText("");

            txtvAvgLeft.setText("");
            txtvAvgRight.setText("");

            txtvSrLeft.setText("");
            txtvSrRight.setText("");

            txtvEcoLeft.setText("");
            txtvEcoRight.setText("");
            // Sent as the block segment of the session request.
            session = "PP2";
            btnSS1.setBackgroundResource(R.drawable.team_btn22);
            btnSS2.setBackgroundResource(R.drawable.team_btn_middle_red);
            btnSS3.setBackgroundResource(R.drawable.team_btn12);
            btnSS4.setBackgroundResource(R.drawable.team_btn12);
            btnSS1.setTextColor(Color.parseColor("#000000"));
            btnSS2.setTextColor(Color.parseColor("#ffffff"));
            btnSS3.setTextColor(Color.parseColor("#000000"));
            btnSS4.setTextColor(Color.parseColor("#000000"));
            startOverBlockSummaryService();

        }
        // Session 3: same steps with session "PP3".
        if (v == btnSS3) {
            txtvOverLeft.setText("");
            txtvOverRight.setText("");

            txtvRunsLeft.setText("");
            txtvRunsRight.setText("");

            txtvWicketsLeft.setText("");
            txtvWicketsRight.setText("");

            txtvDotsLeft.setText("");
            txtvDotsRight.setText("");

            txtvAvgLeft.setText("");
            txtvAvgRight.setText("");

            txtvSrLeft.setText("");
            txtvSrRight.setText("");

            txtvEcoLeft.setText("");
            txtvEcoRight.setText("");
            session = "PP3";
            btnSS1.setBackgroundResource(R.drawable.team_btn22);
            btnSS2.setBackgroundResource(R.drawable.team_btn_middle_white);
            btnSS3.setBackgroundResource(R.drawable.team_btn21);
            btnSS4.setBackgroundResource(R.drawable.team_btn12);
            btnSS1.setTextColor(Color.parseColor("#000000"));
            btnSS2.setTextColor(Color.parseColor("#000000"));
            btnSS3.setTextColor(Color.parseColor("#ffffff"));
            btnSS4.setTextColor(Color.parseColor("#000000"));
            startOverBlockSummaryService();

        }
        // Session 4: same steps with session "PP4"; its label is not updated by the 1009 reply.
        if (v == btnSS4) {
            txtvOverLeft.setText("");
            txtvOverRight.setText("");

            txtvRunsLeft.setText("");
            txtvRunsRight.setText("");

            txtvWicketsLeft.setText("");
            txtvWicketsRight.setText("");

            txtvDotsLeft.setText("");
            txtvDotsRight.setText("");

            txtvAvgLeft.setText("");
            txtvAvgRight.setText("");

            txtvSrLeft.setText("");
            txtvSrRight.setText("");

            txtvEcoLeft.setText("");
            txtvEcoRight.setText("");
            session = "PP4";
            btnSS1.setBackgroundResource(R.drawable.team_btn22);
            btnSS2.setBackgroundResource(R.drawable.team_btn_middle_white);
            btnSS3.setBackgroundResource(R.drawable.team_btn_middle_white);
            btnSS4.setBackgroundResource(R.drawable.team_btn21);
            btnSS1.setTextColor(Color.parseColor("#000000"));
            btnSS2.setTextColor(Color.parseColor("#000000"));
            btnSS3.setTextColor(Color.parseColor("#000000"));
            btnSS4.setTextColor(Color.parseColor("#ffffff"));
            // If a request is still pending, nothing is sent; the chosen session is used by the
            // next session request that runs.
            startOverBlockSummaryService();

        }

    }
}
