/*
 * Shows ground statistics for a chosen competition, ground and team, loaded through three chained
 * requests that share one BackgroundAsyncTask field. The first request (code 1021) returns team,
 * competition and ground rows that fill the competition spinner. Each spinner selection narrows
 * the next one, and choosing a team starts the ground request (1031). Its reply fills the batting
 * and toss figures, two pie charts and the ground sector view, then starts the over-block request
 * (1032). That last reply fills the bowling-type list, the innings score texts and the
 * runs-per-over bar chart. The innings buttons switch between data already loaded, the over-range
 * buttons fetch 1032 again, and a floating menu replaces this fragment with related screens.
 */
package com.ralnolor.apttten.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.MCGroundAdapter;
import com.ralnolor.apttten.adapter.MCGroundBowlTypeAdapter;
import com.ralnolor.apttten.adapter.MCGroundRecentMatchesAdapter;
import com.ralnolor.apttten.adapter.McCompetitionAdapter;
import com.ralnolor.apttten.adapter.McTeamFilterAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.bean.Ground;
import com.ralnolor.apttten.bean.OverViewTeamDetailMC;
import com.ralnolor.apttten.bean.RecentMatchesMC;
import com.ralnolor.apttten.bean.TeamCompetitionMC;
import com.ralnolor.apttten.bean.TopBatsmenMC;
import com.ralnolor.apttten.customView.SectorView;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.AppConstant;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for the three spinners and the six innings and over-range
 * buttons. onItemSelected tells the spinners apart by view id and onClick tells the buttons apart
 * by reference. Every network reply comes back through onBackgroundFinish and is told apart by the
 * integer request code passed when its task was created.
 */
public class MCGroundNameFragment extends Fragment implements OnBackgroundAsyncFinishListener, AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * These views are bound once in findViewById. Only the value fields (the ...Val ones and
     * txtBatSecondValue) are written by the reply handlers and chart builders. The name labels
     * keep the text given in the layout.
     */
    TextView txtGroundName, txtNameCompetition, txtNameTeams, txtNameRecentMatches, txtNameMore, txtNameTossWon, txtBatFirstVal, txtNameBatFirst,
            txtNameBatSecond, txtNameBat1stAvgWinScore, txtNameBat2ndAvgWinScore, txtNameBat1stHighScore, txtName2ndHighScore,
            txtNameBat1stAvgScore, txtNameBat2stAvgScore, txtNameBat1stLowScore, txtNameBat2ndLowScore, txtNameDimensions, txtNameScore1,
            txtNameAvgWinScore, txtNameHighScore, txtNameAvgScore, txtNamelowScore, txtAvgWinScoreVal, txtHighScoreVal, txtAvgScoreVal, txtLowScoreVal,
            txtBatSecondValue, txtBatFirstAvgWinScoreVal, txtBatFirstHighScoreVal, txtBatFirstAvgScoreVal, txtBatFirstLowScoreVal, txtBatSecondAvgWinScoreVal,
            txtBatSecondHighScoreVal, txtBatSecondAvgScoreVal, txtBatSecondLowScoreVal, txtMatchWonVal, txtMatchLostVal, txtNameWkt, txtNameEco, txtNameAvg,
            txtNameSr, txtNameDb, txtNameBdry, txtNameAvgRunsPerOver, txtBat1stNameMatchWon, txtBat1stNameMatchLost, txtBat2ndNameMatchWon, txtBat2ndNameMatchLost,
            txtBat2ndMatchWonVal, txtBat2ndMatchLostVal, txtNameScores, txtNameBowlType;
    /**
     * Container of the recent-matches strip; the 1031 handler makes it visible when the reply has
     * at least one recent match and hides it otherwise.
     */
    LinearLayout linearLayoutRecentMatches;
    /**
     * The two innings buttons switch locally between innings data that is already loaded. The four
     * over buttons each store a new value in zero and request the over results again.
     */
    Button btnInningsOne, btnInningsTwo, btnOneToSix, btnSevenToFifteen, btnSixteenToTwenty, btnSeventeenToTwenty;
    /**
     * The spinners are chained: a competition selection fills the ground spinner, a ground
     * selection fills the team spinner, and a team selection starts the ground request.
     */
    Spinner spnCompetition, spnGroundName, spnTeam;
    /**
     * Two pies for the won/lost split, one when batting first and one when batting second; each is
     * rebuilt from scratch after every ground reply.
     */
    PieChart pieBatFirst, pieBatSecond;

    /**
     * Grouped bar chart with two bars per over label; BarChartAvgRunsPerOverDetails rebuilds its
     * data on each call.
     */
    BarChart barAvgRunsPerOver;

    RecyclerView recyclerRecentMatches;
    /**
     * This field is replaced by a new horizontal LinearLayoutManager every time a ground reply
     * contains recent matches.
     */
    RecyclerView.LayoutManager mlayoutManager;

    McTeamFilterAdapter mcTeamFilterAdapter;
    McCompetitionAdapter mcCompetitionAdapter;
    MCGroundAdapter groundAdapter;
    MCGroundRecentMatchesAdapter mcRecentMatchesAdapter;
    MCGroundBowlTypeAdapter mcGroundBowlTypeAdapter;

    /**
     * Recent-match rows from the most recent ground reply; this list object is passed straight to
     * the recycler adapter.
     */
    List<RecentMatchesMC> recentMatchesDetails;

    ListView lstBowlType;

    /**
     * competitionDetails holds every row of the 1021 reply and is the source for all later
     * filtering. competitionDetailsLocal is rebuilt on each ground selection.
     */
    List<TeamCompetitionMC> competitionDetails, competitionDetailsLocal, competitionDetailsMain;

    /**
     * Guards against overlapping requests. The start methods create a task only while this field
     * is null, and onBackgroundFinish sets it back to null in every branch. A start call made
     * while a request is still running shows the wait overlay but sends nothing.
     */
    BackgroundAsyncTask backgroundAsyncTask = null;
    /**
     * Wait overlay: each start method shows it before its request, and each branch of
     * onBackgroundFinish hides it again.
     */
    RelativeLayout waitRLayout;
    /**
     * These lists are filled from the 1031 and 1032 replies. They are replaced with new lists at
     * the start of a non-null reply, so they stay null until their first load. The chart and pie
     * methods check for that null.
     */
    List<Ground> lstGroundDimensionResults, lstBat1stTossWonResults, lstBat2ndTossWonResults, lstBowlTpeInnings1,
            lstInnings1OverBlock, lstInnings2OverBlock, lstInnings1Chart, lstInnings2Chart, lstBowlTpeInnings2, lstCommonForInnin1And2,
            lstBattingScoreResults;

    /**
     * lstTeamDetails starts with the "All Team" entry followed by the distinct teams of the
     * selected competition. filteredGroundlst holds the distinct grounds of that competition, and
     * filteredCompetitionlst holds one row per competition code.
     */
    List<TeamCompetitionMC> lstground, teamFilteredDetails, lstTeamDetails, filteredGroundlst, filteredCompetitionlst;
    List<TopBatsmenMC> topBatsmensDetails;
    List<OverViewTeamDetailMC> overViewTeamDetailList;

    /**
     * zero holds the trailing path segments of the over-results address. It starts empty, the
     * first detail fetch gives it a default, and each over-range button replaces it.
     */
    String zero = "", fifteen = "", tweenty = "";


    /**
     * Host for one SectorView. It is sized to a screenWidth square, and any old SectorView is
     * removed before a new one is added.
     */
    FrameLayout frameCanvasSector;

    /**
     * screenWidth is a pixel size set by setFrameLayoutSizeSector and then used as the
     * SectorView's width and height.
     */
    int screenWidth = 0, totalRuns = 0, grandTotal, pointRuns, thirdManRuns;
    /**
     * Six ground-dimension values parsed from the first dimension row. They keep their last values
     * when a later reply has no rows or fails to parse, and they feed getPctData.
     */
    float gTopRight = 0.0f, gTopLeft = 0.0f, gBottomRight = 0.0f, gBottomLeft = 0.0f, gsTop = 0.0f, gsBottom = 0.0f;

    /**
     * The current spinner selections. The ground request needs all three codes, and the
     * over-results request needs the competition and the ground.
     */
    TeamCompetitionMC selectedCompetition, selectedGround, selectedTeam;

    private FloatingActionButton fabMainPlus, fabOverView, fabGround, fabStandings, fabTeamComposition, fabTosAndResult, fabBatting, fabHeadToHead, fabBowling;
    private Animation fab_open, fab_close, fab_clock, fab_anticlock;
    private LinearLayout layoutFabOverView, layoutFabTeamComposition, layoutFabTosAndResult, layoutFabBatting, layoutFabStandings, layoutFabHtoH;
    private LinearLayout layoutFabGround, layoutFabBowling;
    /**
     * Tracks whether the sub-menu is open, so one main button can both open and close it. It
     * starts false, and closeSubMenusFab sets it false again at the end of findViewById.
     */
    private boolean fabExpanded = false;
    View shadowView;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.mc_ground_name_fragment, container, false);

        // requireNonNull throws if the fragment is not attached. The cast on the next line
        // requires the host activity to be MainActivity, and a different host would throw
        // ClassCastException.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("GROUND");
        // The views must be bound before the fetch starts, because the fetch shows waitRLayout at
        // once and the reply handler writes to the spinners.
        findViewById(view);
        startFetchTeamAndCopetition();

        return view;
    }

    /**
     * Binds every view field, registers this fragment as listener for the spinners and range
     * buttons, and wires the floating menu. It ends by collapsing the menu so its first state
     * matches fabExpanded.
     */
    private void findViewById(View view) {
        linearLayoutRecentMatches = (LinearLayout) view.findViewById(R.id.linear_recent_macthes);
        frameCanvasSector = (FrameLayout) view.findViewById(R.id.frame_sectorwagon_wheel);
        waitRLayout = (RelativeLayout) view.findViewById(R.id.rlayout_prgs);
        txtGroundName = (TextView) view.findViewById(R.id.txt_name_ground);
        txtNameCompetition = (TextView) view.findViewById(R.id.tv_name_competition);
        txtNameTeams = (TextView) view.findViewById(R.id.tv_name_teams);
        txtNameRecentMatches = (TextView) view.findViewById(R.id.txt_recent_macthes);
        txtNameMore = (TextView) view.findViewById(R.id.txt_more);
        txtNameTossWon = (TextView) view.findViewById(R.id.txt_nameTossWon_heading);
        txtBatFirstVal = (TextView) view.findViewById(R.id.txt_battingFirst);
        txtBatSecondValue = (TextView) view.findViewById(R.id.txt_batting_second);
        txtMatchWonVal = (TextView) view.findViewById(R.id.txt_match_won_val);
        txtMatchLostVal = (TextView) view.findViewById(R.id.txt_match_lost_val);
        txtNameScores = (TextView) view.findViewById(R.id.txt_name_scores);
        txtNameBatFirst = (TextView) view.findViewById(R.id.tv_bat_first);
        txtNameBatSecond = (TextView) view.findViewById(R.id.tv_bat_second);
        txtNameBat1stAvgWinScore = (TextView) view.findViewById(R.id.name_batFirst_avgWinScore);
        txtNameBat2ndAvgWinScore = (TextView) view.findViewById(R.id.name_batSecond_avgWinScore);
        txtNameBat1stHighScore = (TextView) view.findViewById(R.id.nameBatFirst_highScore);
        txtName2ndHighScore = (TextView) view.findViewById(R.id.name_batSecond_highScore);
        txtNameBat1stAvgScore = (TextView) view.findViewById(R.id.nameBat1st_avgScore);
        txtNameBat2stAvgScore = (TextView) view.findViewById(R.id.name_bat2nd_avgScore);
        txtNameBat1stLowScore = (TextView) view.findViewById(R.id.name_bat1st_lowScore);
        txtNameBat2ndLowScore = (TextView) view.findViewById(R.id.name_bat2nd_lowScore);
        txtBat2ndMatchWonVal = (TextView) view.findViewById(R.id.txt_bat2nd_match_won_val);
        txtBat2ndMatchLostVal = (TextView) view.findViewById(R.id.txt_bat2nd_match_lost_val);
        txtBatFirstAvgWinScoreVal = (TextView) view.findViewById(R.id.txt_batFirst_avgWinScore);
        txtBatSecondAvgWinScoreVal = (TextView) view.findViewById(R.id.txt_BatSecond_avgWinScore);
        txtBatFirstHighScoreVal = (TextView) view.findViewById(R.id.txt_batFirst_highScore);
        txtBatSecondHighScoreVal = (TextView) view.findViewById(R.id.txt_batSecond_highScore);
        txtBatFirstAvgScoreVal = (TextView) view.findViewById(R.id.txt_batFirst_avgScore);
        txtBatSecondAvgScoreVal = (TextView) view.findViewById(R.id.txt_batSecond_avgScore);
        txtBatFirstLowScoreVal = (TextView) view.findViewById(R.id.txt_batFirst_lowScore);
        txtBatSecondLowScoreVal = (TextView) view.findViewById(R.id.txt_batSecond_lowScore);
        txtNameDimensions = (TextView) view.findViewById(R.id.txt_name_dimensions);
        txtNameScore1 = (TextView) view.findViewById(R.id.txt_nameScores);
        txtNameAvgWinScore = (TextView) view.findViewById(R.id.txt_avgWinScore);
        txtNameHighScore = (TextView) view.findViewById(R.id.txt_highScore);
        txtNameAvgScore = (TextView) view.findViewById(R.id.txt_avgScore);
        txtNamelowScore = (TextView) view.findViewById(R.id.txt_lowScore);
        txtAvgWinScoreVal = (TextView) view.findViewById(R.id.txt_avgWinScore_val);
        txtHighScoreVal = (TextView) view.findViewById(R.id.txt_highScore_val);
        txtAvgScoreVal = (TextView) view.findViewById(R.id.txt_avgScore_val);
        txtLowScoreVal = (TextView) view.findViewById(R.id.txt_lowScore_val);
        txtNameBowlType = (TextView) view.findViewById(R.id.txt_bowl_type_name);
        txtNameWkt = (TextView) view.findViewById(R.id.txt_wkt);
        txtNameEco = (TextView) view.findViewById(R.id.txt_eco);
        txtNameAvg = (TextView) view.findViewById(R.id.txt_avg);
        txtNameSr = (TextView) view.findViewById(R.id.txt_sr);
        txtNameDb = (TextView) view.findViewById(R.id.txt_db);
        txtNameBdry = (TextView) view.findViewById(R.id.txt_bdry);
        txtNameAvgRunsPerOver = (TextView) view.findViewById(R.id.avg_runsPerOver);
        txtBat1stNameMatchWon = (TextView) view.findViewById(R.id.txt_match_won);
        txtBat1stNameMatchLost = (TextView) view.findViewById(R.id.txt_matchLost);
        txtBat2ndNameMatchWon = (TextView) view.findViewById(R.id.txt_bat2nd_match_won);
        txtBat2ndNameMatchLost = (TextView) view.findViewById(R.id.txt_bat2nd_matchLost);
        btnInningsOne = (Button) view.findViewById(R.id.btn_innings1);
        btnInningsTwo = (Button) view.findViewById(R.id.btn_innings2);
        btnOneToSix = (Button) view.findViewById(R.id.btn_over_1_to_6);
        btnSevenToFifteen = (Button) view.findViewById(R.id.btn_over_7_to_15);
        btnSixteenToTwenty = (Button) view.findViewById(R.id.btn_over_16_to_20);
        btnSeventeenToTwenty = (Button) view.findViewById(R.id.btn_over_17_to_20);
        spnCompetition = (Spinner) view.findViewById(R.id.spn_competition);
        spnGroundName = (Spinner) view.findViewById(R.id.spn_groundName);
        spnTeam = (Spinner) view.findViewById(R.id.spn_teams);

        pieBatFirst = (PieChart) view.findViewById(R.id.pie_batting1);
        pieBatSecond = (PieChart) view.findViewById(R.id.pie_batting2);
        barAvgRunsPerOver = (BarChart) view.findViewById(R.id.avgRunsPerOver);
        recyclerRecentMatches = (RecyclerView) view.findViewById(R.id.lst_recycle_recentMatches);
        lstBowlType = (ListView) view.findViewById(R.id.list_bowl_type);

        // The listeners are registered before any adapter exists. The first adapter assigned later
        // in onBackgroundFinish or onItemSelected therefore produces selection callbacks that
        // drive the spinner chain.
        spnGroundName.setOnItemSelectedListener(this);
        spnCompetition.setOnItemSelectedListener(this);
        spnTeam.setOnItemSelectedListener(this);

        btnInningsOne.setOnClickListener(this);
        btnInningsTwo.setOnClickListener(this);
        btnOneToSix.setOnClickListener(this);
        btnSevenToFifteen.setOnClickListener(this);
        btnSixteenToTwenty.setOnClickListener(this);
        btnSeventeenToTwenty.setOnClickListener(this);

        // The bowling-type list sits inside a scrolling parent. Asking the parent not to intercept
        // touches lets the list scroll itself, and returning false leaves the event to the list's
        // normal handling.
        lstBowlType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


        // Each animation is loaded once, and the same Animation objects are started on several
        // buttons in closeSubMenusFab and openSubMenusFab.
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_clock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);

        fabOverView = (FloatingActionButton) view.findViewById(R.id.fab_overview);
        fabTeamComposition = (FloatingActionButton) view.findViewById(R.id.fab_team_composition);
        fabTosAndResult = (FloatingActionButton) view.findViewById(R.id.fab_tossResults);
        fabBatting = (FloatingActionButton) view.findViewById(R.id.fab_batting);
        fabBowling = (FloatingActionButton) view.findViewById(R.id.fab_bowling);
        fabGround = (FloatingActionButton) view.findViewById(R.id.fab_ground);
        fabHeadToHead = (FloatingActionButton) view.findViewById(R.id.fab_headtohead);
        fabStandings = (FloatingActionButton) view.findViewById(R.id.fab_standings);
        fabMainPlus = (FloatingActionButton) view.findViewById(R.id.fabSetting);
        shadowView = view.findViewById(R.id.shadow_view);
        layoutFabOverView = (LinearLayout) view.findViewById(R.id.layoutFab_overview);
        layoutFabTeamComposition = (LinearLayout) view.findViewById(R.id.layoutFab_team_composition);
        layoutFabTosAndResult = (LinearLayout) view.findViewById(R.id.layoutFab_tossResults);
        layoutFabBatting = (LinearLayout) view.findViewById(R.id.layoutFab_batting);
        layoutFabBowling = (LinearLayout) view.findViewById(R.id.layoutFab_bowling);
        layoutFabGround = (LinearLayout) view.findViewById(R.id.layoutFab_ground);
        layoutFabHtoH = (LinearLayout) view.findViewById(R.id.layoutFab_headtohead);
        layoutFabStandings = (LinearLayout) view.findViewById(R.id.layoutFab_standings);

        // The main button toggles the menu, using fabExpanded to choose between opening and
        // closing it.
        fabMainPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fabExpanded) {
                    closeSubMenusFab();
                } else {
                    openSubMenusFab();
                }
            }
        });

        // Each menu entry swaps the content of frame_container for a new fragment. The transaction
        // is not added to the back stack, so Back does not return to this screen through the
        // fragment manager.
        layoutFabOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCOverViewFragment mcOverViewFragment = new MCOverViewFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcOverViewFragment);
                fragmentTransaction.commit();
            }
        });

        layoutFabTeamComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCTeamCompositionFragment tc = new MCTeamCompositionFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, tc);
                fragmentTransaction.commit();
            }
        });

        layoutFabTosAndResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCTossResultFragment tossResultFragment = new MCTossResultFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, tossResultFragment);
                fragmentTransaction.commit();
            }
        });

        layoutFabBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCBattingFragment mcBattingFragment = new MCBattingFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcBattingFragment);
                fragmentTransaction.commit();
            }
        });

        layoutFabBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCBowlingFragment mcBowlingFragment = new MCBowlingFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcBowlingFragment);
                fragmentTransaction.commit();
            }
        });

        // The ground entry replaces this screen with a new instance of this same fragment, so all
        // state is lost and loading starts again from the 1021 request.
        layoutFabGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCGroundNameFragment mcGroundNameFragment = new MCGroundNameFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcGroundNameFragment);
                fragmentTransaction.commit();
            }
        });

        layoutFabHtoH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCHeadToHeadFragment headToHeadFragment = new MCHeadToHeadFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, headToHeadFragment);
                fragmentTransaction.commit();
            }
        });

        layoutFabStandings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandingTableFragmentNew stfn = new StandingTableFragmentNew();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, stfn);
                ft.commit();
            }
        });

        // Collapsing here hides the sub-menus and sets fabExpanded to false before the user can
        // touch the main button.
        closeSubMenusFab();
    }

    /**
     * INVISIBLE hides the sub-menu rows but keeps their layout space, while the shadow overlay is
     * removed with GONE. fabMainPlus gets fab_close and then fab_anticlock. Because a View holds
     * one Animation at a time, the second call replaces the first on that button.
     */
    private void closeSubMenusFab() {
        layoutFabOverView.setVisibility(View.INVISIBLE);
        layoutFabTeamComposition.setVisibility(View.INVISIBLE);
        layoutFabTosAndResult.setVisibility(View.INVISIBLE);
        layoutFabBatting.setVisibility(View.INVISIBLE);
        layoutFabBowling.setVisibility(View.INVISIBLE);
        layoutFabHtoH.setVisibility(View.INVISIBLE);
        layoutFabStandings.setVisibility(View.INVISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.GONE);

        fabMainPlus.startAnimation(fab_close);
        fabOverView.startAnimation(fab_close);
        fabTeamComposition.startAnimation(fab_close);
        fabTosAndResult.startAnimation(fab_close);
        fabBatting.startAnimation(fab_close);
        fabBowling.startAnimation(fab_close);
        fabGround.startAnimation(fab_close);
        fabHeadToHead.startAnimation(fab_close);
        fabStandings.startAnimation(fab_close);

        // This line runs last so the rotation is the animation that stays on the main button.
        fabMainPlus.startAnimation(fab_anticlock);
        fabExpanded = false;
    }

    /**
     * Shows the sub-menu rows and the shadow overlay, then starts fab_open on all the buttons and
     * fab_clock on the main button. It sets fabExpanded to true, so the next tap on the main
     * button closes the menu.
     */
    private void openSubMenusFab() {
        layoutFabOverView.setVisibility(View.VISIBLE);
        layoutFabTeamComposition.setVisibility(View.VISIBLE);
        layoutFabTosAndResult.setVisibility(View.VISIBLE);
        layoutFabBatting.setVisibility(View.VISIBLE);
        layoutFabBowling.setVisibility(View.VISIBLE);
        layoutFabHtoH.setVisibility(View.VISIBLE);
        layoutFabStandings.setVisibility(View.INVISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.VISIBLE);

        fabMainPlus.startAnimation(fab_open);
        fabOverView.startAnimation(fab_open);
        fabTeamComposition.startAnimation(fab_open);
        fabTosAndResult.startAnimation(fab_open);
        fabBatting.startAnimation(fab_open);
        fabBowling.startAnimation(fab_open);
        fabGround.startAnimation(fab_open);
        fabHeadToHead.startAnimation(fab_open);
        fabStandings.startAnimation(fab_open);

        fabMainPlus.startAnimation(fab_clock);
        fabExpanded = true;
    }

    /**
     * Starts the team/competition request with code 1021. onBackgroundFinish parses its reply into
     * competitionDetails and the competition spinner.
     */
    private void startFetchTeamAndCopetition() {
        // Without a network, no task is created; the overlay is hidden and a toast is shown.
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            String url = "https://t10.cricketstats.example/AGAPTMobileService.svc/FETCH_IPLTEAMS";
            // If a task is already running, this call does nothing more than show the overlay.
            if (backgroundAsyncTask == null) {
                backgroundAsyncTask = new BackgroundAsyncTask(url, 1021, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Starts the ground request with code 1031 for the current competition, ground and team.
     */
    private void startFetchGroundService() {
        if (Utility.isNetworkConnected(getActivity())) {

            waitRLayout.setVisibility(View.VISIBLE);
            String url = "";
            // The address is built in the order competition code, ground code, team code. If any
            // selection is still null, the task is given the empty string.
            if (selectedGround != null && selectedCompetition != null && selectedTeam != null)
                url = "https://t10.cricketstats.example/AGAPTMobileService.svc/APT_GROUND/" + selectedCompetition.getCompetitionCode() + "/" + selectedGround.getGroundCode() + "/" + selectedTeam.getTeamCode();

            if (backgroundAsyncTask == null) {
                Log.e("URL","=>"+url);
                backgroundAsyncTask = new BackgroundAsyncTask(url, 1031, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Starts the over-results request with code 1032. The address has the competition and ground
     * codes followed by the value in zero.
     */
    private void startFetchGroundDetails() {
        if (Utility.isNetworkConnected(getActivity())) {

            waitRLayout.setVisibility(View.VISIBLE);
            // Only the first call, before any over button has stored a value, sets zero to its
            // default; later calls reuse whatever a button stored.
            if (zero.equals("")) {
                zero = "0/5";
            }
            String url = "";
            // The team selection is not part of this address, so the over results depend only on
            // the competition, the ground and the range segment.
            if (selectedCompetition != null && selectedGround != null)
                url = "https://t10.cricketstats.example/AGAPTMobileService.svc/APT_GROUNDOVERRESULTS/" + selectedCompetition.getCompetitionCode() + "/" + selectedGround.getGroundCode() + "/" + zero;

            if (backgroundAsyncTask == null) {
                Log.e("URL","=>"+url);
                backgroundAsyncTask = new BackgroundAsyncTask(url, 1032, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            // This path shows a snackbar rather than a toast, and uses txtAvgScoreVal as its
            // anchor view.
            Utility.showSnackbar(txtAvgScoreVal, "No internet connection");
        }
    }

    /**
     * Dispatches each finished request by its code. Every branch ends by clearing
     * backgroundAsyncTask and hiding the overlay, whether parsing succeeded, threw, or the result
     * was null. The 1031 branch then starts request 1032, which is why the guard must be cleared
     * before that call.
     */
    @Override
    public void onBackgroundFinish(String jsonResult, int requestCode) {
        // The 1021 reply is a top-level JSON array. Each element carries team A, team B,
        // competition and ground codes and names.
        if (requestCode == 1021) {
            Log.e("Result", "=>" + jsonResult);
            if (jsonResult != null) {
                try {
                    JSONObject jsonObj = null;
                    JSONArray jsonArray;
                    // New lists are created for every reply, so a second 1021 reply replaces the
                    // earlier data instead of adding to it.
                    competitionDetails = new ArrayList<>();
                    filteredCompetitionlst = new ArrayList<>();

                    jsonArray = new JSONArray(jsonResult);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TeamCompetitionMC competitionMC = new TeamCompetitionMC();
                        jsonObj = jsonArray.getJSONObject(i);
                        competitionMC.setTeamCode(jsonObj.getString("TeamCode"));
                        competitionMC.setTeamName(jsonObj.getString("TeamName"));
                        competitionMC.setTeamBCode(jsonObj.getString("TeamBCode"));
                        competitionMC.setTeamBName(jsonObj.getString("TeamBName"));
                        competitionMC.setCompetitionCode(jsonObj.getString("CompetitionCode"));
                        competitionMC.setCompetitionName(jsonObj.getString("CompetitionName"));
                        competitionMC.setGroundCode(jsonObj.getString("GroundCode"));
                        competitionMC.setGroundName(jsonObj.getString("GroundName"));

                        competitionDetails.add(competitionMC);

                        // Only the first row seen for each competition code is kept for the
                        // spinner. For example, rows with codes C1, C1, C2 give the list [C1, C2],
                        // and the C1 entry carries the first row's team and ground fields.
                        boolean isStringAlreadyPresent = false;
                        for (int k = 0; k < filteredCompetitionlst.size(); k++) {
                            TeamCompetitionMC filteredCompetitionMC = filteredCompetitionlst.get(k);
                            if (filteredCompetitionMC.getCompetitionCode().equals(competitionMC.getCompetitionCode())) {
                                isStringAlreadyPresent = true;
                                break;
                            }

                        }

                        if (!isStringAlreadyPresent) {
                            filteredCompetitionlst.add(competitionMC);
                        }
                    }


                    // The adapter is only set when at least one competition is found. Android
                    // normally reports an initial selection for the first item, which enters
                    // onItemSelected and starts filling the ground spinner.
                    if (filteredCompetitionlst != null && filteredCompetitionlst.size() > 0) {
                        mcCompetitionAdapter = new McCompetitionAdapter(getActivity(), filteredCompetitionlst);
                        spnCompetition.setAdapter(mcCompetitionAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // Clearing the guard before leaving the branch allows the ground request to start once
            // a team is selected.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            Log.e("ground", "=>" + filteredGroundlst);

        } else if (requestCode == 1031) {
            Log.e("Result", "=>" + jsonResult);
            if (jsonResult != null) {

                try {
                    JSONArray jsonArray;
                    // The result lists are replaced before parsing. The recycler adapter and the
                    // value fields are cleared so values from the previous ground do not remain
                    // when an array is short or empty.
                    overViewTeamDetailList = new ArrayList<>();
                    recentMatchesDetails = new ArrayList<>();
                    topBatsmensDetails = new ArrayList<>();
                    lstBattingScoreResults = new ArrayList<>();
                    lstGroundDimensionResults = new ArrayList<>();

                    lstBat1stTossWonResults = new ArrayList<>();
                    lstBat2ndTossWonResults = new ArrayList<>();
                    recyclerRecentMatches.setAdapter(null);

                    txtBatFirstAvgWinScoreVal.setText("");
                    txtBatFirstHighScoreVal.setText("");
                    txtBatFirstAvgScoreVal.setText("");
                    txtBatFirstLowScoreVal.setText("");

                    txtBatSecondAvgWinScoreVal.setText("");
                    txtBatSecondHighScoreVal.setText("");
                    txtBatSecondAvgScoreVal.setText("");
                    txtBatSecondLowScoreVal.setText("");
                    txtMatchWonVal.setText("");
                    txtMatchLostVal.setText("");
                    txtBat2ndMatchWonVal.setText("");
                    txtBat2ndMatchLostVal.setText("");
                    txtBatSecondValue.setText("");
                    // getJSONArray throws JSONException when a key is missing. The sections after
                    // it are then skipped, but the lists already replaced above stay in place,
                    // empty or partly filled.
                    JSONObject jsonObj = new JSONObject(jsonResult);

                    // Each recent match supplies the date, totals, wickets, overs, run rate, photo
                    // and short name of both sides, plus the result and the venue.
                    jsonArray = jsonObj.getJSONArray("OvBatRecentmatch");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        RecentMatchesMC recentMatchesMC = new RecentMatchesMC();
                        JSONObject jsonObjRecent = jsonArray.getJSONObject(i);
                        recentMatchesMC.setMatchesDate(jsonObjRecent.getString("ATMatchDate"));
                        recentMatchesMC.setaTeaminningsTotal(jsonObjRecent.getString("ATMaxInnsTotal"));
                        recentMatchesMC.setaTeaminningsWkt(jsonObjRecent.getString("ATMaxInnsWckts"));
                        recentMatchesMC.setaTeamovers(jsonObjRecent.getString("ATOvers"));
                        recentMatchesMC.setaTeamrunRate(jsonObjRecent.getString("ATRR"));
                        recentMatchesMC.setaTeamPhoto(jsonObjRecent.getString("ATPhoto"));
                        recentMatchesMC.setaTeamShortName(jsonObjRecent.getString("ATName"));
                        recentMatchesMC.setbTeaminningsTotal(jsonObjRecent.getString("BTMaxInnsTotal"));
                        recentMatchesMC.setbTeaminningsWkt(jsonObjRecent.getString("BTMaxInnsWckts"));
                        recentMatchesMC.setbTeamovers(jsonObjRecent.getString("BTOvers"));
                        recentMatchesMC.setbTeamrunRate(jsonObjRecent.getString("BTRR"));
                        recentMatchesMC.setbTeamPhoto(jsonObjRecent.getString("BTPhoto"));
                        recentMatchesMC.setbTeamShortName(jsonObjRecent.getString("BTName"));
                        recentMatchesMC.setMatchResult(jsonObjRecent.getString("MatchResult"));
                        recentMatchesMC.setVenue(jsonObjRecent.getString("Venue"));

                        recentMatchesDetails.add(recentMatchesMC);
                    }

                    // The strip appears only when at least one match was parsed, and otherwise it
                    // is hidden.
                    if (recentMatchesDetails != null && recentMatchesDetails.size() > 0) {
                        linearLayoutRecentMatches.setVisibility(View.VISIBLE);
                        recyclerRecentMatches.setHasFixedSize(true);
                        // The recent matches scroll sideways. setHasFixedSize tells the
                        // RecyclerView that the adapter's contents will not change the view's own
                        // size.
                        mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerRecentMatches.setLayoutManager(mlayoutManager);
                        mcRecentMatchesAdapter = new MCGroundRecentMatchesAdapter(getActivity(), recentMatchesDetails);
                        recyclerRecentMatches.setAdapter(mcRecentMatchesAdapter);
                    }else {
                        linearLayoutRecentMatches.setVisibility(View.GONE);
                    }

                    // The text views are overwritten for each row, so when there are several rows
                    // the last one is shown. The BF* keys fill the batting-first column and the
                    // BS* keys fill the batting-second column.
                    jsonArray = jsonObj.getJSONArray("BattingScoreResults");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Ground battingScoreResults = new Ground();
                        JSONObject jsonObjBatScoreRes = jsonArray.getJSONObject(i);
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BFScore"));
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BFAvgWonScore"));
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BFHighScore"));
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BFLowScore"));
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BFRuns"));
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BFOvers"));
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BSScore"));
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BSAvgWonScore"));
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BSHighScore"));
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BSLowScore"));
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BSRuns"));
                        battingScoreResults.setBFScore(jsonObjBatScoreRes.getString("BSOvers"));

                        // The "avg score" fields show BFScore and BSScore, while the "avg win"
                        // fields show the AvgWonScore keys.
                        txtBatFirstAvgWinScoreVal.setText(jsonObjBatScoreRes.getString("BFAvgWonScore"));
                        txtBatFirstHighScoreVal.setText(jsonObjBatScoreRes.getString("BFHighScore"));
                        txtBatFirstAvgScoreVal.setText(jsonObjBatScoreRes.getString("BFScore"));
                        txtBatFirstLowScoreVal.setText(jsonObjBatScoreRes.getString("BFLowScore"));
                        txtBatSecondAvgWinScoreVal.setText(jsonObjBatScoreRes.getString("BSAvgWonScore"));
                        txtBatSecondHighScoreVal.setText(jsonObjBatScoreRes.getString("BSHighScore"));
                        txtBatSecondAvgScoreVal.setText(jsonObjBatScoreRes.getString("BSScore"));
                        txtBatSecondLowScoreVal.setText(jsonObjBatScoreRes.getString("BSLowScore"));

                        lstBattingScoreResults.add(battingScoreResults);
                    }

                    //GROUNDDIMENSIONRESULTS

                    jsonArray = jsonObj.getJSONArray("GroundDimensionResults");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Ground groundDetails = new Ground();

                        JSONObject jsonObjGround = jsonArray.getJSONObject(i);
                        groundDetails.setGTopRight(jsonObjGround.getString("GTopRight"));
                        groundDetails.setGTopLeft(jsonObjGround.getString("GTopLeft"));
                        groundDetails.setGBottomRight(jsonObjGround.getString("GBottomRight"));
                        groundDetails.setGBottomLeft(jsonObjGround.getString("GBottomLeft"));
                        groundDetails.setGSTop(jsonObjGround.getString("GSTop"));
                        groundDetails.setGSBottom(jsonObjGround.getString("GSBottom"));

                        lstGroundDimensionResults.add(groundDetails);
                    }


                    // The six values are parsed in order. If one fails with NumberFormatException,
                    // it and the ones after it keep their earlier values. The check for an empty
                    // list also keeps the earlier values.
                    try {
                        if (lstGroundDimensionResults != null && lstGroundDimensionResults.size() > 0) {
                            gTopRight = Float.parseFloat(lstGroundDimensionResults.get(0).getGTopRight());
                            gTopLeft = Float.parseFloat(lstGroundDimensionResults.get(0).getGTopLeft());
                            gBottomRight = Float.parseFloat(lstGroundDimensionResults.get(0).getGBottomRight());
                            gBottomLeft = Float.parseFloat(lstGroundDimensionResults.get(0).getGBottomLeft());
                            gsTop = Float.parseFloat(lstGroundDimensionResults.get(0).getGSTop());
                            gsBottom = Float.parseFloat(lstGroundDimensionResults.get(0).getGSBottom());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    //BATFIRSTTOSSWONRESLTS

                    jsonArray = jsonObj.getJSONArray("BatFirstTosswonReslts");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Ground battingMC = new Ground();
                        JSONObject jsonObjBattingMC = jsonArray.getJSONObject(i);
                        battingMC.setBat1stTotal(jsonObjBattingMC.getString("Total"));
                        battingMC.setBat1stWon(jsonObjBattingMC.getString("Won"));
                        battingMC.setBat1stLoss(jsonObjBattingMC.getString("Loss"));

                        txtMatchWonVal.setText(jsonObjBattingMC.getString("Won"));
                        txtMatchLostVal.setText(jsonObjBattingMC.getString("Loss"));
                        lstBat1stTossWonResults.add(battingMC);
                    }

                    // This section is the batting-second counterpart, feeding
                    // txtBat2ndMatchWonVal, txtBat2ndMatchLostVal and pieChartBat2nd.
                    jsonArray = jsonObj.getJSONArray("BatSecondTosswonReslts");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Ground battingMC = new Ground();
                        JSONObject jsonObjBattingMC = jsonArray.getJSONObject(i);
                        battingMC.setBat2ndTotal(jsonObjBattingMC.getString("Total"));
                        battingMC.setBat2ndWon(jsonObjBattingMC.getString("Won"));
                        battingMC.setBat2ndLoss(jsonObjBattingMC.getString("Loss"));

                        txtBat2ndMatchWonVal.setText(jsonObjBattingMC.getString("Won"));
                        txtBat2ndMatchLostVal.setText(jsonObjBattingMC.getString("Loss"));
                        lstBat2ndTossWonResults.add(battingMC);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // Clearing the guard before startFetchGroundDetails below is required, because that
            // method creates its task only while the field is null.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);


            // The pies are redrawn even after an error or a null result. They read whatever the
            // toss lists hold, and a null or empty list draws as 0 won and 0 lost.
            pieChartBat1st();
            pieChartBat2nd();
            // The frame is sized first because setViewDataSector uses screenWidth to size the
            // SectorView.
            setFrameLayoutSizeSector();

            setViewDataSector();

            // The over-results request is chained here, so each ground selection loads both
            // replies in turn.
            startFetchGroundDetails();

        } else if (requestCode == 1032) {
            if (jsonResult != null) {
                try {
                    lstBowlTpeInnings1 = new ArrayList<>();
                    lstBowlTpeInnings2 = new ArrayList<>();
                    lstInnings1OverBlock = new ArrayList<>();
                    lstInnings2OverBlock = new ArrayList<>();
                    lstInnings1Chart = new ArrayList<>();
                    lstInnings2Chart = new ArrayList<>();
                    // The old bowling-type adapter is removed so the list does not keep the
                    // previous range's rows while the new ones are parsed.
                    lstBowlType.setAdapter(null);
                    JSONArray jsonArray;

                    JSONObject jsonObj = new JSONObject(jsonResult);
                    // Bowling rows for innings one; each row is one bowling style with its
                    // matches, runs, average, strike rate, dot-ball and boundary percentages,
                    // overs, economy and wickets.
                    jsonArray = jsonObj.getJSONArray("PPOneBlockResult");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Ground ppOnePerMc = new Ground();
                        JSONObject jsonObj1PP = jsonArray.getJSONObject(i);
                        ppOnePerMc.setTotalMatches(jsonObj1PP.getString("TotalMatches"));
                        ppOnePerMc.setRuns(jsonObj1PP.getString("Runs"));
                        ppOnePerMc.setAverage(jsonObj1PP.getString("Average"));
                        ppOnePerMc.setStrikRate(jsonObj1PP.getString("StrikRate"));

                        ppOnePerMc.setDotBallPercent(jsonObj1PP.getString("DotBallPercent"));
                        ppOnePerMc.setBoundaryPercent(jsonObj1PP.getString("BoundaryPercent"));
                        ppOnePerMc.setOvers(jsonObj1PP.getString("Overs"));
                        ppOnePerMc.setEcon(jsonObj1PP.getString("Econ"));
                        ppOnePerMc.setBowlingStyle(jsonObj1PP.getString("BowlingStyle"));
                        ppOnePerMc.setWickets(jsonObj1PP.getString("Wickets"));
                        lstBowlTpeInnings1.add(ppOnePerMc);
                    }

                    // This block is the same parse for innings two, and its rows go to
                    // lstBowlTpeInnings2.
                    jsonArray = jsonObj.getJSONArray("PPTwoBlockResult");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Ground ppOnePerMc = new Ground();
                        JSONObject jsonObj1PP = jsonArray.getJSONObject(i);
                        ppOnePerMc.setTotalMatches(jsonObj1PP.getString("TotalMatches"));
                        ppOnePerMc.setRuns(jsonObj1PP.getString("Runs"));
                        ppOnePerMc.setAverage(jsonObj1PP.getString("Average"));
                        ppOnePerMc.setStrikRate(jsonObj1PP.getString("StrikRate"));

                        ppOnePerMc.setDotBallPercent(jsonObj1PP.getString("DotBallPercent"));
                        ppOnePerMc.setBoundaryPercent(jsonObj1PP.getString("BoundaryPercent"));
                        ppOnePerMc.setOvers(jsonObj1PP.getString("Overs"));
                        ppOnePerMc.setEcon(jsonObj1PP.getString("Econ"));
                        ppOnePerMc.setBowlingStyle(jsonObj1PP.getString("BowlingStyle"));
                        ppOnePerMc.setWickets(jsonObj1PP.getString("Wickets"));
                        lstBowlTpeInnings2.add(ppOnePerMc);
                    }

                    // Summary scores for innings one. Only row 0 is shown, in the four
                    // txt...ScoreVal fields.
                    jsonArray = jsonObj.getJSONArray("BattingInnFirstResults");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Ground ppOnePerMc = new Ground();
                        JSONObject jsonObj1PP = jsonArray.getJSONObject(i);
                        ppOnePerMc.setBFScore(jsonObj1PP.getString("BFScore"));
                        ppOnePerMc.setBFAvgWonScore(jsonObj1PP.getString("BFAvgWonScore"));
                        ppOnePerMc.setBFHighScore(jsonObj1PP.getString("BFHighScore"));
                        ppOnePerMc.setBFLowScore(jsonObj1PP.getString("BFLowScore"));

                        lstInnings1OverBlock.add(ppOnePerMc);
                    }

                    // The innings-two summary uses the BS* keys, and its row 0 fills the same four
                    // fields when innings two is selected.
                    jsonArray = jsonObj.getJSONArray("BattingInnSecondResults");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Ground ppOnePerMc = new Ground();
                        JSONObject jsonObj1PP = jsonArray.getJSONObject(i);
                        ppOnePerMc.setBSScore(jsonObj1PP.getString("BSScore"));
                        ppOnePerMc.setBSAvgWonScore(jsonObj1PP.getString("BSAvgWonScore"));
                        ppOnePerMc.setBSHighScore(jsonObj1PP.getString("BSHighScore"));
                        ppOnePerMc.setBSLowScore(jsonObj1PP.getString("BSLowScore"));

                        lstInnings2OverBlock.add(ppOnePerMc);
                    }

                    // Chart rows for innings one. BFOvers becomes the bar label, BFScore the green
                    // bar and BSRuns the red bar in BarChartAvgRunsPerOverDetails.
                    jsonArray = jsonObj.getJSONArray("BattingInnFirstChartResults");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Ground ppOnePerMc = new Ground();
                        JSONObject jsonObj1PP = jsonArray.getJSONObject(i);

                        ppOnePerMc.setBFScore(jsonObj1PP.getString("BFScore"));
                        ppOnePerMc.setBFOvers(jsonObj1PP.getString("BFOvers"));
                        ppOnePerMc.setBSRuns(jsonObj1PP.getString("BSRuns"));


                        lstInnings1Chart.add(ppOnePerMc);
                    }

                    // The innings-two chart rows are read with the same BF* and BS* keys as
                    // innings one, so both innings go through one chart builder.
                    jsonArray = jsonObj.getJSONArray("BattingInnSecondChartResults");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Ground ppOnePerMc = new Ground();
                        JSONObject jsonObj1PP = jsonArray.getJSONObject(i);
                        ppOnePerMc.setBFScore(jsonObj1PP.getString("BFScore"));
                        ppOnePerMc.setBFOvers(jsonObj1PP.getString("BFOvers"));
                        ppOnePerMc.setBSRuns(jsonObj1PP.getString("BSRuns"));
                        lstInnings2Chart.add(ppOnePerMc);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);

            // The pressed state of btnInningsOne records which innings is selected, and
            // BarChartAvgRunsPerOverDetails reads it. Setting it here makes every 1032 reply,
            // including a refetch from an over-range button, display innings one.
            btnInningsOne.setPressed(true);

            if (btnInningsOne.isPressed()) {
                // An empty bowling list leaves the list view with no adapter, since the adapter
                // was set to null above.
                if (lstBowlTpeInnings1 != null && lstBowlTpeInnings1.size() > 0) {
                    mcGroundBowlTypeAdapter = new MCGroundBowlTypeAdapter(getContext(), lstBowlTpeInnings1);
                    lstBowlType.setAdapter(mcGroundBowlTypeAdapter);
                }
                if (lstInnings1OverBlock != null && lstInnings1OverBlock.size() > 0) {
                    txtAvgWinScoreVal.setText(lstInnings1OverBlock.get(0).getBFAvgWonScore());
                    txtHighScoreVal.setText(lstInnings1OverBlock.get(0).getBFHighScore());
                    txtAvgScoreVal.setText(lstInnings1OverBlock.get(0).getBFScore());
                    txtLowScoreVal.setText(lstInnings1OverBlock.get(0).getBFLowScore());
                }
                // The two innings buttons use paired drawables and text colours to show which one
                // is selected: white text on the selected button, grey on the other.
                btnInningsOne.setBackgroundResource(R.drawable.team_btn11);
                btnInningsTwo.setBackgroundResource(R.drawable.team_btn12);
                btnInningsOne.setTextColor(Color.parseColor("#ffffff"));
                btnInningsTwo.setTextColor(Color.parseColor("#555555"));

            } else {
                if (lstBowlTpeInnings2 != null && lstBowlTpeInnings2.size() > 0) {
                    mcGroundBowlTypeAdapter = new MCGroundBowlTypeAdapter(getContext(), lstBowlTpeInnings2);
                    lstBowlType.setAdapter(mcGroundBowlTypeAdapter);
                }
                if (lstInnings2OverBlock != null && lstInnings2OverBlock.size() > 0) {
                    txtAvgWinScoreVal.setText(lstInnings2OverBlock.get(0).getBSAvgWonScore());
                    txtHighScoreVal.setText(lstInnings2OverBlock.get(0).getBSHighScore());
                    txtAvgScoreVal.setText(lstInnings2OverBlock.get(0).getBSScore());
                    txtLowScoreVal.setText(lstInnings2OverBlock.get(0).getBSLowScore());
                }
                btnInningsTwo.setBackgroundResource(R.drawable.team_btn21);
                btnInningsOne.setBackgroundResource(R.drawable.team_btn22);
                btnInningsTwo.setTextColor(Color.parseColor("#ffffff"));
                btnInningsOne.setTextColor(Color.parseColor("#555555"));
            }

            // The chart is built only when innings-one chart rows exist, so a reply without them
            // leaves the earlier chart on screen.
            if (lstInnings1Chart != null && lstInnings1Chart.size() > 0) {
                BarChartAvgRunsPerOverDetails();
            }
        }
    }

    /**
     * Handles all three spinners. The position is used directly as an index into the list that
     * backs each spinner's adapter, so those lists must not be replaced without also replacing the
     * adapter.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == spnCompetition.getId()) {

            // Picking a competition rebuilds both the team list and the ground list from
            // competitionDetails.
            selectedCompetition = filteredCompetitionlst.get(position);

            lstTeamDetails = new ArrayList<>();
            filteredGroundlst = new ArrayList<>();
            // The "All Team" entry is added first, so it sits at position 0 of the team spinner.
            // Its code string is placed into the ground address unchanged.
            TeamCompetitionMC allTeam = new TeamCompetitionMC();
            allTeam.setTeamCode("''");
            allTeam.setTeamName("All Team");
            lstTeamDetails.add(allTeam);

            // First pass: for each row of the selected competition, this adds its team A if that
            // team is new and its ground if that ground is new.
            for (int i = 0; i < competitionDetails.size(); i++) {
                if (selectedCompetition.getCompetitionCode().equals(competitionDetails.get(i).getCompetitionCode())) {
                    TeamCompetitionMC teamCompetitionMC = new TeamCompetitionMC();
                    teamCompetitionMC.setTeamCode(competitionDetails.get(i).getTeamCode());
                    teamCompetitionMC.setTeamName(competitionDetails.get(i).getTeamName());

                    boolean isTeamPresent = false;
                    for (int j = 0; j < lstTeamDetails.size(); j++) {
                        TeamCompetitionMC getTeamModel = lstTeamDetails.get(j);
                        // A team counts as present when an entry already in the list has the same
                        // code.
                        if (getTeamModel.getTeamCode().equals(teamCompetitionMC.getTeamCode())
                                || getTeamModel.getTeamCode().equals(teamCompetitionMC.getTeamBCode())) {
                            isTeamPresent = true;
                            break;
                        }
                    }

                    if (!isTeamPresent)
                        lstTeamDetails.add(teamCompetitionMC);


                    //For Ground
                    TeamCompetitionMC teamCompetitionMC1 = new TeamCompetitionMC();
                    teamCompetitionMC1.setGroundCode(competitionDetails.get(i).getGroundCode());
                    teamCompetitionMC1.setGroundName(competitionDetails.get(i).getGroundName());

                    boolean isStringAlreadyPresent = false;
                    for (int l = 0; l < filteredGroundlst.size(); l++) {
                        TeamCompetitionMC filteredCompetitionMC = filteredGroundlst.get(l);
                        if (filteredCompetitionMC.getGroundCode().equals(teamCompetitionMC1.getGroundCode())) {
                            isStringAlreadyPresent = true;
                            break;
                        }

                    }

                    if (!isStringAlreadyPresent)
                        filteredGroundlst.add(teamCompetitionMC1);

                }
            }


            // Second pass: this adds the team-B side of the same rows, so teams that only appear
            // as team B also reach the list. For example, rows (T1 vs T2) and (T3 vs T1) give All
            // Team, T1, T3, T2.
            for (int i = 0; i < competitionDetails.size(); i++) {
                if (selectedCompetition.getCompetitionCode().equals(competitionDetails.get(i).getCompetitionCode())) {
                    TeamCompetitionMC teamCompetitionMC = new TeamCompetitionMC();
                    teamCompetitionMC.setTeamCode(competitionDetails.get(i).getTeamBCode());
                    teamCompetitionMC.setTeamName(competitionDetails.get(i).getTeamBName());

                    boolean isTeamPresent = false;
                    for (int j = 0; j < lstTeamDetails.size(); j++) {
                        TeamCompetitionMC getTeamModel = lstTeamDetails.get(j);
                        if (getTeamModel.getTeamCode().equals(teamCompetitionMC.getTeamCode())
                                || getTeamModel.getTeamCode().equals(teamCompetitionMC.getTeamBCode())) {
                            isTeamPresent = true;
                            break;
                        }
                    }

                    if (!isTeamPresent)
                        lstTeamDetails.add(teamCompetitionMC);

                }
            }

            // Setting the ground adapter normally produces a selection of position 0, which moves
            // the chain on to the ground branch.
            if (filteredGroundlst != null && filteredGroundlst.size() > 0) {
                groundAdapter = new MCGroundAdapter(getActivity(), filteredGroundlst);
                spnGroundName.setAdapter(groundAdapter);
            }

        } else if (parent.getId() == spnGroundName.getId()) {
            // A ground selection depends on filteredGroundlst from the last competition selection.
            selectedGround = filteredGroundlst.get(position);


            competitionDetailsLocal = new ArrayList<>();
            for (int k = 0; k < competitionDetails.size(); k++) {
                if (selectedGround.getGroundCode().equals(competitionDetails.get(k).getGroundCode())) {
                    TeamCompetitionMC competitionMC = new TeamCompetitionMC();
                    competitionMC.setCompetitionCode(competitionDetails.get(k).getCompetitionCode());
                    competitionMC.setCompetitionName(competitionDetails.get(k).getCompetitionName());
                    competitionMC.setTeamCode(competitionDetails.get(k).getTeamCode());
                    competitionMC.setTeamName(competitionDetails.get(k).getTeamName());


                }
            }
            // The team spinner gets the team list built for the competition. Its initial selection
            // then enters the team branch, which starts the ground request.
            mcTeamFilterAdapter = new McTeamFilterAdapter(getActivity(), lstTeamDetails);
            spnTeam.setAdapter(mcTeamFilterAdapter);


        } else if (parent.getId() == spnTeam.getId()) {
            // Each team selection, including the initial one, starts a ground request. The request
            // is dropped if one is still running.
            selectedTeam = lstTeamDetails.get(position);
            startFetchGroundService();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * The innings buttons show data already loaded and redraw the chart without any network call.
     * The over-range buttons store a new segment in zero and request 1032 again.
     */
    @Override
    public void onClick(View v) {
        if (v == btnInningsOne) {
            if (lstBowlTpeInnings1 != null && lstBowlTpeInnings1.size() > 0) {
                mcGroundBowlTypeAdapter = new MCGroundBowlTypeAdapter(getContext(), lstBowlTpeInnings1);
                lstBowlType.setAdapter(mcGroundBowlTypeAdapter);
            }
            if (lstInnings1OverBlock != null && lstInnings1OverBlock.size() > 0) {
                txtAvgWinScoreVal.setText(lstInnings1OverBlock.get(0).getBFAvgWonScore());
                txtHighScoreVal.setText(lstInnings1OverBlock.get(0).getBFHighScore());
                txtAvgScoreVal.setText(lstInnings1OverBlock.get(0).getBFScore());
                txtLowScoreVal.setText(lstInnings1OverBlock.get(0).getBFLowScore());
            }
            // The pressed flag has to be set before BarChartAvgRunsPerOverDetails runs, because
            // that method reads it to choose the innings-one chart rows.
            btnInningsOne.setPressed(true);
            BarChartAvgRunsPerOverDetails();
            btnInningsOne.setBackgroundResource(R.drawable.team_btn11);
            btnInningsTwo.setBackgroundResource(R.drawable.team_btn12);
            btnInningsOne.setTextColor(Color.parseColor("#ffffff"));
            btnInningsTwo.setTextColor(Color.parseColor("#555555"));
        } else if (v == btnInningsTwo) {
            if (lstBowlTpeInnings2 != null && lstBowlTpeInnings2.size() > 0) {
                mcGroundBowlTypeAdapter = new MCGroundBowlTypeAdapter(getContext(), lstBowlTpeInnings2);
                lstBowlType.setAdapter(mcGroundBowlTypeAdapter);
            }
            if (lstInnings2OverBlock != null && lstInnings2OverBlock.size() > 0) {
                txtAvgWinScoreVal.setText(lstInnings2OverBlock.get(0).getBSAvgWonScore());
                txtHighScoreVal.setText(lstInnings2OverBlock.get(0).getBSHighScore());
                txtAvgScoreVal.setText(lstInnings2OverBlock.get(0).getBSScore());
                txtLowScoreVal.setText(lstInnings2OverBlock.get(0).getBSLowScore());
            }
            // Clearing the flag makes the chart builder use lstInnings2Chart, since it treats "not
            // pressed" as innings two.
            btnInningsOne.setPressed(false);
            BarChartAvgRunsPerOverDetails();
            btnInningsTwo.setBackgroundResource(R.drawable.team_btn21);
            btnInningsOne.setBackgroundResource(R.drawable.team_btn22);
            btnInningsTwo.setTextColor(Color.parseColor("#ffffff"));
            btnInningsOne.setTextColor(Color.parseColor("#555555"));
        } else if (v == btnOneToSix) {
            // Each over button stores its own segment in zero, restyles all four buttons so only
            // itself shows as selected with white text, and then fetches. When the reply arrives,
            // the display switches back to innings one.
            zero = "0/2";
            btnOneToSix.setBackgroundResource(R.drawable.team_btn11);
            btnSevenToFifteen.setBackgroundResource(R.drawable.team_btn_middle_white);
            btnSixteenToTwenty.setBackgroundResource(R.drawable.team_btn12);
            btnSeventeenToTwenty.setBackgroundResource(R.drawable.team_btn12);
            btnOneToSix.setTextColor(Color.parseColor("#ffffff"));
            btnSevenToFifteen.setTextColor(Color.parseColor("#000000"));
            btnSixteenToTwenty.setTextColor(Color.parseColor("#000000"));
            btnSeventeenToTwenty.setTextColor(Color.parseColor("#000000"));
            startFetchGroundDetails();
        } else if (v == btnSevenToFifteen) {
            // This button follows the same pattern, using the red middle drawable to mark itself
            // as selected.
            zero = "3/6";
            btnOneToSix.setBackgroundResource(R.drawable.team_btn22);
            btnSevenToFifteen.setBackgroundResource(R.drawable.team_btn_middle_red);
            btnSixteenToTwenty.setBackgroundResource(R.drawable.team_btn12);
            btnSeventeenToTwenty.setBackgroundResource(R.drawable.team_btn12);
            btnOneToSix.setTextColor(Color.parseColor("#000000"));
            btnSevenToFifteen.setTextColor(Color.parseColor("#ffffff"));
            btnSixteenToTwenty.setTextColor(Color.parseColor("#000000"));
            btnSeventeenToTwenty.setTextColor(Color.parseColor("#000000"));
            startFetchGroundDetails();
        } else if (v == btnSixteenToTwenty) {
            // This button follows the same pattern with its own segment.
            zero = "7/9";
            btnOneToSix.setBackgroundResource(R.drawable.team_btn22);
            btnSevenToFifteen.setBackgroundResource(R.drawable.team_btn_middle_white);
            btnSixteenToTwenty.setBackgroundResource(R.drawable.team_btn21);
            btnSeventeenToTwenty.setBackgroundResource(R.drawable.team_btn12);
            btnOneToSix.setTextColor(Color.parseColor("#000000"));
            btnSevenToFifteen.setTextColor(Color.parseColor("#000000"));
            btnSixteenToTwenty.setTextColor(Color.parseColor("#ffffff"));
            btnSeventeenToTwenty.setTextColor(Color.parseColor("#000000"));
            startFetchGroundDetails();
        } else if (v == btnSeventeenToTwenty) {
            // This button follows the same pattern with its own segment, and is styled as the end
            // button when selected.
            zero = "16/19";
            btnOneToSix.setBackgroundResource(R.drawable.team_btn22);
            btnSevenToFifteen.setBackgroundResource(R.drawable.team_btn_middle_white);
            btnSixteenToTwenty.setBackgroundResource(R.drawable.team_btn_middle_white);
            btnSeventeenToTwenty.setBackgroundResource(R.drawable.team_btn21);
            btnOneToSix.setTextColor(Color.parseColor("#000000"));
            btnSevenToFifteen.setTextColor(Color.parseColor("#000000"));
            btnSixteenToTwenty.setTextColor(Color.parseColor("#000000"));
            btnSeventeenToTwenty.setTextColor(Color.parseColor("#ffffff"));
            startFetchGroundDetails();
        }
    }


    /**
     * Draws the batting-first won/lost pie from row 0 of lstBat1stTossWonResults and shows that
     * row's total in txtBatFirstVal. With no data, both slices are 0.
     */
    private void pieChartBat1st() {
// Both counts default to 0, so a null or empty list still produces a chart with two zero entries
// and no NumberFormatException.
int Win=0;
int Loss=0;
        if (lstBat1stTossWonResults != null && lstBat1stTossWonResults.size() > 0) {

            // Won and Loss must be whole-number strings. Anything else makes Integer.parseInt
            // throw NumberFormatException out of this method, and it is not caught here.
            Win = Integer.parseInt(lstBat1stTossWonResults.get(0).getBat1stWon());
            Loss = Integer.parseInt(lstBat1stTossWonResults.get(0).getBat1stLoss());
            txtBatFirstVal.setText(lstBat1stTossWonResults.get(0).getBat1stTotal());

        }

        Log.e("WON", Win + "");
        Log.e("LOSS", Loss + "");

        ArrayList<Entry> pieIntWickets = new ArrayList<>();
        // Each Entry gets its value and its x index, 0 for won and 1 for lost, which match the two
        // label strings and the two colours by position.
        pieIntWickets.add(new Entry(Win, 0));
        pieIntWickets.add(new Entry(Loss, 1));

        ArrayList<String> xVals = new ArrayList<>();
        // A zero count gets an empty label so the empty slice shows no text. For example, Win 7
        // and Loss 0 give the labels "7" and "".
        xVals.add("" + (Win == 0 ? "" : "" + Win));
        xVals.add("" + (Loss == 0 ? "" : "" + Loss));


        PieDataSet piedataset = new PieDataSet(pieIntWickets, "");
        // No gap between slices, no drawn values and no outward shift on selection, so the pie
        // stays a plain two-colour disc.
        piedataset.setSliceSpace(0f);
        piedataset.setDrawValues(false);

        piedataset.setSelectionShift(0f);

        // The colours are matched to entries by order: pie_color1 for won and pie_color8 for lost.
        // The same pair is used in pieChartBat2nd.
        ArrayList<Integer> mcolor = new ArrayList<>();
        mcolor.add(ContextCompat.getColor(getActivity(), R.color.pie_color1));
        mcolor.add(ContextCompat.getColor(getActivity(), R.color.pie_color8));
        piedataset.setColors(mcolor);
        PieData piedata = new PieData(xVals, piedataset);

        piedata.setValueFormatter(new PercentFormatter());
        piedata.setValueTextSize(10f);
        piedata.setValueTextColor(Color.WHITE);
        pieBatFirst.setData(piedata);
        pieBatFirst.setDescription("");
        pieBatFirst.getLegend().setEnabled(false);
        // Any old highlight is cleared before the redraw, and the pie then animates in over 1000
        // ms.
        pieBatFirst.highlightValues(null);
        pieBatFirst.invalidate();
        pieBatFirst.animateY(1000, Easing.EasingOption.EaseInOutQuad);

    }

    /**
     * Builds the batting-second pie the same way from lstBat2ndTossWonResults. It blanks
     * txtBatSecondValue first, so a missing row leaves the total field empty instead of showing an
     * old value.
     */
    private void pieChartBat2nd() {
        int Win = 0;
        int Loss = 0;
        txtBatSecondValue.setText("");
        if (lstBat2ndTossWonResults != null && lstBat2ndTossWonResults.size() > 0) {

            // As in pieChartBat1st, non-integer Won or Loss strings throw NumberFormatException
            // out of this method.
            Win = Integer.parseInt(lstBat2ndTossWonResults.get(0).getBat2ndWon());
            Loss = Integer.parseInt(lstBat2ndTossWonResults.get(0).getBat2ndLoss());
            txtBatSecondValue.setText(lstBat2ndTossWonResults.get(0).getBat2ndTotal());
        }

        Log.e("WON", Win + "");
        Log.e("LOSS", Loss + "");

        ArrayList<Entry> pieIntWickets = new ArrayList<>();
        pieIntWickets.add(new Entry(Win, 0));
        pieIntWickets.add(new Entry(Loss, 1));

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add("" + (Win == 0 ? "" : "" + Win));
        xVals.add("" + (Loss == 0 ? "" : "" + Loss));


        PieDataSet piedataset = new PieDataSet(pieIntWickets, "");
        piedataset.setSliceSpace(0f);
        piedataset.setDrawValues(false);
        piedataset.setSelectionShift(0f);

        ArrayList<Integer> mcolor = new ArrayList<>();
        mcolor.add(ContextCompat.getColor(getActivity(), R.color.pie_color1));
        mcolor.add(ContextCompat.getColor(getActivity(), R.color.pie_color8));
        piedataset.setColors(mcolor);
        PieData piedata = new PieData(xVals, piedataset);


        piedata.setValueFormatter(new PercentFormatter());
        piedata.setValueTextSize(10f);
        piedata.setValueTextColor(Color.WHITE);
        pieBatSecond.setData(piedata);
        pieBatSecond.setDescription("");
        pieBatSecond.getLegend().setEnabled(false);
        pieBatSecond.highlightValues(null);
        pieBatSecond.invalidate();
        pieBatSecond.animateY(1000, Easing.EasingOption.EaseInOutQuad);

    }

    /**
     * Builds the grouped bar chart from the chart rows of the selected innings, chosen by the
     * pressed state of btnInningsOne. Each row gives one label and two bars.
     */
    private void BarChartAvgRunsPerOverDetails() {

        ArrayList<String> xvalue = new ArrayList<>();
        ArrayList<BarEntry> allAvgEntries = new ArrayList<>();
        ArrayList<BarEntry> winAvgEntries = new ArrayList<>();


        // Green is used for the BFScore series and red for the BSRuns series. Every bar in a
        // series gets the same colour through the arrays below.
        int green = Color.rgb(56, 142, 60);
        int red = Color.rgb(211, 47, 47);

        // A new list is built on each call and filled with a copy of the chosen innings' rows. If
        // that list is null, the chart is given empty data.
        lstCommonForInnin1And2 = new ArrayList<>();

        // chart lists stay null until the over results have been loaded
        if (btnInningsOne.isPressed()) {
            if (lstInnings1Chart != null)
                lstCommonForInnin1And2.addAll(lstInnings1Chart);
        } else {
            if (lstInnings2Chart != null)
                lstCommonForInnin1And2.addAll(lstInnings2Chart);
        }
        // The colour arrays are as long as the row count, one entry per bar, because
        // setColors(int[]) assigns colours by index.
        int color[] = new int[lstCommonForInnin1And2.size()];
        int color1[] = new int[lstCommonForInnin1And2.size()];
        for (int i = 0; i < lstCommonForInnin1And2.size(); i++) {
            xvalue.add(lstCommonForInnin1And2.get(i).getBFOvers());

            // The values are parsed as floats and then truncated to whole numbers, so "7.8"
            // becomes a bar of 7. A non-numeric string throws NumberFormatException, which is not
            // caught here.
            allAvgEntries.add(new BarEntry((int) Float.parseFloat(lstCommonForInnin1And2.get(i).getBFScore()), i));
            color[i] = green;
            winAvgEntries.add(new BarEntry((int) Float.parseFloat(lstCommonForInnin1And2.get(i).getBSRuns()), i));
            color1[i] = red;

        }
        // The dataset labels would appear only in the legend, which is disabled below.
        BarDataSet barDataSet = new BarDataSet(allAvgEntries, "AVG-All ");
        BarDataSet barDataSet1 = new BarDataSet(winAvgEntries, "AVG-Win");
        barDataSet.setColors(color);
        barDataSet1.setColors(color1);

        List<IBarDataSet> data1 = new ArrayList<>();
        data1.add(barDataSet);
        data1.add(barDataSet1);
        // BarData pairs the label list with both datasets, so the bars with x index i from both
        // series are grouped under label i.
        BarData barData = new BarData(xvalue, data1);
        barData.setDrawValues(false);


        if (barAvgRunsPerOver != null) {
            barAvgRunsPerOver.setData(barData);
            XAxis yearsAxes = barAvgRunsPerOver.getXAxis();
            barAvgRunsPerOver.getAxisRight().setEnabled(false);
            barAvgRunsPerOver.setDescription("");
            // At most eight x entries are visible at once, and the view starts at the first over;
            // the rest scroll horizontally.
            barAvgRunsPerOver.setVisibleXRangeMaximum(8);
            barAvgRunsPerOver.moveViewToX(0);
            // The legend is switched off, so the position and spacing set below only take effect
            // if it is enabled again.
            Legend lgd = barAvgRunsPerOver.getLegend();
            lgd.setEnabled(false);
            lgd.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            lgd.setXEntrySpace(7f);
            lgd.setYEntrySpace(0f);
            lgd.setYOffset(0f);

            yearsAxes.setPosition(XAxis.XAxisPosition.BOTTOM);
            yearsAxes.setDrawGridLines(false);
            yearsAxes.setDrawAxisLine(true);
            barAvgRunsPerOver.setDrawValueAboveBar(true);
            barAvgRunsPerOver.setHorizontalScrollBarEnabled(true);

            // A 5000 ms vertical animation runs after each rebuild, including every innings
            // switch.
            barAvgRunsPerOver.animateY(5000);
            barAvgRunsPerOver.setDrawValueAboveBar(true);
            barAvgRunsPerOver.fitScreen();
        }

    }

    // for wagon Wheel

    private void setViewDataSector() {
        // The sector view is created only while the fragment is attached, because building it
        // needs the activity as its context.
        if (getActivity()!=null){
            // Any earlier SectorView is removed so that repeated ground loads do not stack views
            // in the frame.
            if (frameCanvasSector.getChildCount() > 0) {
                frameCanvasSector.removeAllViews();
            }

            final SectorView sectorView = new SectorView(getActivity());
            // The view is square, both sides set to screenWidth, which setFrameLayoutSizeSector
            // must have computed first.
            sectorView.setSize(screenWidth, screenWidth);

            // The eight-slot percentage list comes from the g... fields, not from the list that is
            // passed in.
            List<Float> perData = getPctData(lstGroundDimensionResults);
            sectorView.setPctData(perData);
            Log.e("PERCENTAGE", "" + perData.size());
            frameCanvasSector.addView(sectorView);

            // The density and display size read here are only logged; sizing is done in
            // setFrameLayoutSizeSector.
            float density = getResources().getDisplayMetrics().density;
            Log.e("Density", "=>" + density);
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;
            Log.e("width", "=>" + width);
            Log.e("height", "=>" + height);


            // The SectorView also receives the full dimension list when it is not null.
            if (lstGroundDimensionResults != null)
                sectorView.setData(lstGroundDimensionResults);
        }

    }


    /**
     * Returns eight floats, one per sector slot, all starting at 0. setPctDataByPosition then
     * writes the six dimension fields into the slots named by AppConstant.
     */
    private List<Float> getPctData(List<Ground> groundDimension) {
        List<Float> perData = new ArrayList<Float>();


        // The list has exactly eight slots, so each AppConstant position must be between 0 and 7.
        // A larger index makes List.set throw IndexOutOfBoundsException, which addPctData does not
        // catch.
        for (int i = 0; i < 8; i++) {
            perData.add(0f);
        }

        setPctDataByPosition(perData);
        return perData;
    }

    /**
     * Each dimension field is turned into text with String.valueOf and parsed back in addPctData.
     * Slots that no constant names stay at 0.
     */
    private void setPctDataByPosition(List<Float> perData) {

        addPctData(perData, String.valueOf(gTopRight), AppConstant.GTOP_RIGHT);
        addPctData(perData, String.valueOf(gTopLeft), AppConstant.GTOP_LEFT);
        addPctData(perData, String.valueOf(gBottomRight), AppConstant.GBOTTOM_RIGHT);
        addPctData(perData, String.valueOf(gBottomLeft), AppConstant.GBOTTOM_LEFT);
        addPctData(perData, String.valueOf(gsTop), AppConstant.GS_TOP);
        addPctData(perData, String.valueOf(gsBottom), AppConstant.GS_BOTTOM);

    }

    /**
     * Writes one parsed value into its slot. For example, gTopRight 12.5 becomes "12.5" and then
     * 12.5f at index GTOP_RIGHT. If parsing fails, the exception is swallowed and the slot keeps
     * 0.
     */
    private void addPctData(List<Float> perData, String value, int position) {
        Log.e("ADD PCT DATA", "" + perData);
        try {
            perData.set(position, Float.parseFloat(value));
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Makes the sector frame a square whose side is the display width minus 220 dp in pixels. For
     * example, 1080 px at density 3.0 gives 1080 − 660 = 420 px. The result is also saved in
     * screenWidth for setViewDataSector.
     */
    private void setFrameLayoutSizeSector() {
        float density = getResources().getDisplayMetrics().density;
        Log.e("Density", "=>" + density);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The 220 dp margin is turned into pixels by multiplying by the density before it is
        // subtracted from the pixel width.
        width = width - (int) (220f * density);
        screenWidth = width;
        Log.e("width", "=>" + width);


        // The frame's existing LayoutParams object is edited in place, setting both height and
        // width to the computed side.
        ViewGroup.LayoutParams params = frameCanvasSector.getLayoutParams();
        params.height = width;
        params.width = width;
    }
}
