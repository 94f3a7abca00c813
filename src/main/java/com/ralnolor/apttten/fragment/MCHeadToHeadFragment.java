/*
 * Shows a head-to-head comparison between one fixed team and an opponent picked through three
 * linked spinners (competition, ground, opponent), with checkbox filters for innings, toss winner
 * and over range. Creating the view binds every widget and starts a GET for the spinner data; its
 * callback fills the competition spinner, and each spinner selection narrows the next list until
 * an opponent pick sends a JSON POST for results. The POST callback parses three arrays into bean
 * lists, loads both team logos and calls setData, which writes the numbers and animates paired
 * left and right bars as each side's share of the combined total. The filter strings, the selected
 * rows and the two task references are shared state that every results request reads, and each
 * task reference blocks a second request of its kind until the callback clears it.
 */
package com.ralnolor.apttten.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.MCGroundAdapter;
import com.ralnolor.apttten.adapter.MCOpponentTeamAdapter;
import com.ralnolor.apttten.adapter.McCompetitionAdapter;
import com.ralnolor.apttten.anim.ProgressBarAnimation;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.HeadToHead;
import com.ralnolor.apttten.bean.TeamCompetitionMC;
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
 * Acts as its own listener for spinner selections, checkbox clicks and background task completion,
 * so one instance of each callback serves every widget and every request. The integer request
 * codes 1021, 1033 and 1034 passed to the background tasks come back in onBackgroundFinish and
 * pick the parsing branch. The class also hosts a floating button menu whose rows replace the
 * shared frame container with other statistics fragments.
 */
public class MCHeadToHeadFragment extends Fragment implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, OnBackgroundAsyncFinishListener, View.OnClickListener {
    View shadowView;

    /**
     * Working lists built from server responses. spinnerListCommon keeps every page-load row and
     * is the source that the competition and ground selections filter again on each pick.
     * filteredCompetitionlst, groundFilteredDetails and teamFilteredDetails back the three spinner
     * adapters, and onItemSelected looks rows up in them by position, so each must keep the same
     * order and content as the adapter it backs.
     */
    List<TeamCompetitionMC> competitionDetails, spinnerListCommon, filteredCompetitionlst, filteredGroundlst,
            competitionDetailsMain, filteredOpponentlst,groundFilteredDetails,teamFilteredDetails;
    /**
     * Parsed sections of the results response, rebuilt on every reply; setData reads only the
     * first element of each list, so any later rows affect nothing but the labels and logos set
     * while parsing.
     */
    List<HeadToHead> tossList,matchResultsList,teamWideResultList;
    /**
     * Non-null while a GET is running. Both GET starters check it and do nothing when it is set,
     * so the page-load and team fetches share one slot, and onBackgroundFinish clears it at the
     * end of the matching branch to let the next GET start.
     */
    BackgroundAsyncTask backgroundAsyncTask = null;
    /**
     * Same single-slot guard for the results POST: while it is non-null a new results request is
     * not launched, and the 1034 branch of onBackgroundFinish clears it after parsing.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    RelativeLayout waitRLayout;
    Spinner spnCompetition, spnGround, spnOpponentTeam;
    MCOpponentTeamAdapter mcOpponentTeamAdapter;
    McCompetitionAdapter mcCompetitionAdapter;
    MCGroundAdapter groundAdapter;
    CheckBox checkBoxAll, checkBox1stInnings, checkBox2ndInnings, checkBoxAll1, checkBoxTeamA, checkBoxTeamB, checkBoxAll2,
            checkBox1to6, checkBox7to15, checkBox11to16, checkBox16to20;
    ProgressBar progressBarHomeRight,progressBarPlayedResultsRight,progressBarAwayRight,progressBarPlayOffRight,progressBarTossRight,
            progressBarDesicionBatRight,progressBarDesicionBowlRight,progressBarBat1stRight,progressBarBat2ndRight,progressBarBowlStrikeRateRight,
            progressBarBowlAvgRight,progressBarRunsScoredRight,progressBarRunsRunsPerOverRight,progressBarWktLostRight,
            progressBarBatStrikeRateRight,progressBarDbPercRight,progressBarBoundariesPerRight;
    ProgressBar progressBarHomeLeft,progressBarPlayedResultsLeft,progressBarAwayLeft,progressBarPlayOffLeft,progressBarTossLeft,
            progressBarDesicionBatLeft,progressBarDesicionBowlLeft,progressBarBat1stLeft,progressBarBat2ndLeft,progressBarBowlStrikeRateLeft,
            progressBarBowlAvgLeft,progressBarRunsScoredLeft,progressBarRunsRunsPerOverLeft,progressBarWktLostLeft,
            progressBarBatStrikeRateLeft,progressBarDbPercLeft,progressBarBoundariesPerLeft;
    ImageView imgTeamA,imgTeamB;
    TextView txtPlayedValRight,txtHomeValRight,txtAwayValLeft,txtPlayedValLeft,txtHomeValLeft,txtAwayValRight,txtPlayOffsValRight,
            txtPlayOffsValLeft;
    TextView txtTossWonValRight,txtTossWonValLeft,txtDesicionValLeft,txtDesicionValRight,txtDesicionBowlValLeft,
            txtDesicionBowlValRight,txtBat1stValRight,txtBat1stValLeft,txtBat2ndValRight,txtBat2ndValLeft;
    TextView txtNameCompetition, txtNameOpponentTeam, txtNameGround, txtYourTeam, txtNameYourTeam,
            txtNameWinLoss,txtNameWonHeading,txtNameWonHeading1,txtNamePlayedtoNoOfresults;
    TextView txtNameHome,txtNameAway,txtNamePlayOffs,txtNameTossDesicion,txtNameTossWon,txtNameDesicionBat,txtNameDesicionBowl,
            txtNameBat1st, txtNameBat2nd;
    TextView txtTeamAavgRuns,txtTeamBavgRuns,txtTeamAavgRunsVal,txtTeamBavgRunsVal,txtTeamAHighScore,txtTeamBHighScore,
            txtTeamAHighScoreVal,txtTeamBHighScoreVal,txtTeamAavgWkts,txtTeamBavgWkts,txtTeamAavgWktsVal,txtTeamBavgWktsVal,
            txtTeamALowScore,txtTeamBLowScore,txtTeamALowScoreVal,txtTeamBLowScoreVal,txtTeamAavgRunsWkts,txtTeamBavgRunsWkts,
            txtTeamAavgRunsWktsVal,txtTeamBavgRunsWktsVal,txtNameRunsScored,txtNameRunsPerOver,txtNameWktLost,txtNameBatStrikeRate,
            txtNameDbPerc, txtNameBoundariesPerc,txtNameBowlStrikeRate,txtNameBowlAvg,txtNameRunsScoredValLeft,txtNameRunsScoredValRight,
            txtNameRunsPerOverValLeft,txtNameRunsPerOverValRight,txtNameWktLostValLeft,txtNameWktLostValRight,txtNameBatStrikeRateValLeft,
            txtNameBatStrikeRateValRight,txtNameDbPerValLeft,txtNameDbPerValRight,txtNameBoundariesPerValLeft,txtNameBoundariesPerValRight,
            txtNameBowlStrikeRateValLeft,txtNameBowlStrikeRateValRight,txtNameBowlAveValLeft,txtNameBowlAveValRight;
    String strChk1 = "";
    /**
     * Filter values copied into every results request body. Each group's All box resets its values
     * to empty strings and the other boxes in onClick set them, so a request always sends whatever
     * the last taps left here, even for groups the user has not touched in a while.
     */
    String strAtInningsNum = "";
    String strBtInningsNum = "";
    String strFromOvers = "";
    String strToOvers = "";
    String strTossWon = "";
    /**
     * Team code that onClick sends as the toss winner when the 1st-innings box or the Team A box
     * is tapped; onCreateView assigns it before any tap can happen.
     */
    String strCapteamCode = "";
    /**
     * Rows chosen in the three spinners. Each stays null until its spinner first reports a
     * selection, and while null the results request leaves out the matching key instead of sending
     * an empty one.
     */
    TeamCompetitionMC selectedCompetition, selectedOpponentTeam, selectedGround;
    private FloatingActionButton fabMainPlus, fabOverView, fabTeamComposition, fabTosAndResult, fabBatting, fabBowling, fabGround, fabHeadToHead, fabStandings;
    private LinearLayout layoutFabOverView, layoutFabTeamComposition, layoutFabTosAndResult, layoutFabBatting,
            layoutFabBowling, layoutFabGround, layoutFabHtoH, layoutFabStandings;
    private Animation fab_close, fab_open, fab_clock, fab_anticlock;
    /**
     * True while the floating submenu is shown; the main button's click handler reads it to decide
     * between opening and closing, and only the two menu methods change it.
     */
    private boolean fabExpanded = false;

    /**
     * Locks the host activity to portrait, sets the action bar title, binds all views and then
     * starts the page-load GET. The three All boxes are checked in code; setChecked does not call
     * the click listener, so no results request fires here and the first one waits for the spinner
     * chain that the GET response starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.mc_head_to_head_fragment, container, false);
        // requireNonNull throws if the fragment is not attached, and the cast on the next line
        // assumes the host is MainActivity, since it needs that activity's support action bar.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("HEAD TO HEAD");
        findViewById(v);
        // The preference object here only feeds a log line of the stored team name; the visible
        // team label and the team code are assigned directly in the lines below.
        SharedPreference sharedPreference = new SharedPreference(getContext());
        // This same value is sent as the toss winner by the 1st-innings and Team A boxes in
        // onClick.
        strCapteamCode = "TEA0000337";
        Log.e("yourTeam", "==" + sharedPreference.getTeamName());
        txtYourTeam.setText("ABU");
        checkBoxAll.setChecked(true);
        checkBoxAll1.setChecked(true);
        checkBoxAll2.setChecked(true);
        // The only request started at creation; the competition, ground and opponent spinners and
        // the first results request all follow from the 1033 callback.
        startFetchSpinnerServices();

        return v;
    }
    /**
     * Looks up every widget in the inflated layout and wires the listeners: the three spinners
     * report to onItemSelected and the eleven filter boxes to onClick, both on this fragment. It
     * then loads the menu animations, attaches handlers that swap the frame container to another
     * statistics fragment, and collapses the menu. It must run before anything else touches these
     * fields, because the later methods use the views directly.
     */
    private void findViewById(View vi) {
        waitRLayout = (RelativeLayout) vi.findViewById(R.id.rlayout_prgs);
        txtYourTeam = (TextView) vi.findViewById(R.id.txt_your_team);
        txtNameCompetition = (TextView) vi.findViewById(R.id.tv_name_competition);
        txtNameGround = (TextView) vi.findViewById(R.id.tv_name_ground);
        txtNameYourTeam = (TextView) vi.findViewById(R.id.tv_name_your_team);
        txtNameOpponentTeam = (TextView) vi.findViewById(R.id.tv_name_opponent_teams);
        txtNameWinLoss = (TextView) vi.findViewById(R.id.txt_name_match_winLoss);
        txtNameWonHeading = (TextView) vi.findViewById(R.id.txt_won_heading);
        txtNameWonHeading1 = (TextView) vi.findViewById(R.id.txt_won_heading1);
        txtNamePlayedtoNoOfresults = (TextView) vi.findViewById(R.id.txt_played_toNoOf_results);
        txtNameHome = (TextView) vi.findViewById(R.id.txt_home);
        txtNameAway = (TextView) vi.findViewById(R.id.txt_away);
        txtNamePlayOffs = (TextView) vi.findViewById(R.id.txt_playOffs);
        txtPlayedValLeft = (TextView) vi.findViewById(R.id.txt_played_val_left);
        txtPlayedValRight = (TextView) vi.findViewById(R.id.txt_played_val_right);
        txtHomeValLeft = (TextView) vi.findViewById(R.id.txt_home_val_left);
        txtHomeValRight = (TextView) vi.findViewById(R.id.txt_home_val_right);
        txtAwayValRight = (TextView) vi.findViewById(R.id.txt_away_val_right);
        txtAwayValLeft = (TextView) vi.findViewById(R.id.txt_away_val_left);
        txtPlayOffsValRight = (TextView) vi.findViewById(R.id.txt_playOffs_val_right);
        txtPlayOffsValLeft = (TextView) vi.findViewById(R.id.txt_playOffs_val_left);
        txtNameTossDesicion = (TextView) vi.findViewById(R.id.txt_name_toss_decision);
        txtNameTossWon = (TextView) vi.findViewById(R.id.txt_tossWon);
        txtNameDesicionBat = (TextView) vi.findViewById(R.id.txt_decision_bat);
        txtNameDesicionBowl = (TextView) vi.findViewById(R.id.txt_decision_bowl);
        txtNameBat1st = (TextView) vi.findViewById(R.id.txt_bat1st);
        txtNameBat2nd = (TextView) vi.findViewById(R.id.txt_bat2nd);
        txtTossWonValRight = (TextView) vi.findViewById(R.id.txt_tossWon_val_right);
        txtTossWonValLeft = (TextView) vi.findViewById(R.id.txt_tossWon_val_left);
        txtDesicionValLeft = (TextView) vi.findViewById(R.id.txt_decision_val_left);
        txtDesicionValRight = (TextView) vi.findViewById(R.id.txt_decision_val_right);
        txtDesicionBowlValRight = (TextView) vi.findViewById(R.id.txt_decision_bowl_val_right);
        txtDesicionBowlValLeft = (TextView) vi.findViewById(R.id.txt_decision_bowl_val_left);
        txtBat1stValRight = (TextView) vi.findViewById(R.id.txt_bat1st_val_right);
        txtBat1stValLeft = (TextView) vi.findViewById(R.id.txt_bat1st_val_left);
        txtBat2ndValRight = (TextView) vi.findViewById(R.id.txt_bat2nd_val_right);
        txtBat2ndValLeft = (TextView) vi.findViewById(R.id.txt_bat2nd_val_left);
        txtTeamAavgRuns = (TextView) vi.findViewById(R.id.txt_teamA_avgRuns);
        txtTeamBavgRuns = (TextView) vi.findViewById(R.id.txt_teamB_avgRuns);
        txtTeamAavgRunsVal = (TextView) vi.findViewById(R.id.txt_teamA_avg_val);
        txtTeamBavgRunsVal = (TextView) vi.findViewById(R.id.txt_teamB_avg_runs);
        txtTeamAHighScore = (TextView) vi.findViewById(R.id.txt_teamA_highScore);
        txtTeamBHighScore =(TextView) vi.findViewById(R.id.txt_teamB_highScore);
        txtTeamAHighScoreVal = (TextView) vi.findViewById(R.id.txt_teamA_high_val);
        txtTeamBHighScoreVal = (TextView) vi.findViewById(R.id.txt_teamB_high_val);
        txtTeamAavgWkts = (TextView) vi.findViewById(R.id.txt_teamA_avg_wkts);
        txtTeamBavgWkts = (TextView) vi.findViewById(R.id.txt_avg_TeamB_wkts);
        txtTeamAavgWktsVal = (TextView) vi.findViewById(R.id.txt_teamA_avg_wkts_val);
        txtTeamBavgWktsVal = (TextView) vi.findViewById(R.id.txt_teamB_avg_wkts_val);
        txtTeamALowScore = (TextView) vi.findViewById(R.id.txt_teamA_low_score);
        txtTeamBLowScore = (TextView) vi.findViewById(R.id.txt_teamB_low_score);
        txtTeamALowScoreVal = (TextView) vi.findViewById(R.id.txt_teamA_low_val);
        txtTeamBLowScoreVal = (TextView) vi.findViewById(R.id.txt_teamB_low_val);
        txtTeamAavgRunsWkts = (TextView) vi.findViewById(R.id.txt_teamA_avg_Runswkts);
        txtTeamBavgRunsWkts = (TextView) vi.findViewById(R.id.txt_teamB_avg_Runswkts);
        txtTeamAavgRunsWktsVal = (TextView) vi.findViewById(R.id.txt_teamA_avg_Runswkts_val);
        txtTeamBavgRunsWktsVal = (TextView) vi.findViewById(R.id.txt_teamB_avg_Runswkts_val);
        txtNameRunsScored = (TextView) vi.findViewById(R.id.txt_runsScored);
        txtNameRunsPerOver = (TextView) vi.findViewById(R.id.txt_runsPerOver);
        txtNameWktLost = (TextView) vi.findViewById(R.id.txt_wktLost);
        txtNameBatStrikeRate = (TextView) vi.findViewById(R.id.txt_batStrikeRate);
        txtNameDbPerc = (TextView) vi.findViewById(R.id.txt_dbPerc);
        txtNameBoundariesPerc = (TextView) vi.findViewById(R.id.txt_boundariesPerc);
        txtNameBowlStrikeRate = (TextView) vi.findViewById(R.id.txt_bowlStrikeRate);
        txtNameBowlAvg = (TextView) vi.findViewById(R.id.txt_bowlAvg);
        txtNameRunsScoredValLeft = (TextView) vi.findViewById(R.id.txt_runsScored_val_left);
        txtNameRunsScoredValRight = (TextView) vi.findViewById(R.id.txt_runsScored_val_right);
        txtNameRunsPerOverValLeft = (TextView) vi.findViewById(R.id.txt_runsPerOver_val_left);
        txtNameRunsPerOverValRight = (TextView) vi.findViewById(R.id.txt_runsPerOver_val_right);
        txtNameWktLostValLeft = (TextView) vi.findViewById(R.id.txt_wktLost_val_left);
        txtNameWktLostValRight = (TextView) vi.findViewById(R.id.txt_wktLost_val_right);
        txtNameBatStrikeRateValLeft = (TextView) vi.findViewById(R.id.txt_batStrikeRate_val_left);
        txtNameBatStrikeRateValRight = (TextView) vi.findViewById(R.id.txt_batStrikeRate_val_right);
        txtNameDbPerValLeft = (TextView) vi.findViewById(R.id.txt_dbPerc_val_left);
        txtNameDbPerValRight = (TextView) vi.findViewById(R.id.txt_dbPerc_val_right);
        txtNameBoundariesPerValLeft = (TextView) vi.findViewById(R.id.txt_boundariesPerc_val_left);
        txtNameBoundariesPerValRight = (TextView) vi.findViewById(R.id.txt_boundariesPerc_val_right);
        txtNameBowlStrikeRateValLeft = (TextView) vi.findViewById(R.id.txt_bowlStrikeRate_val_left);
        txtNameBowlStrikeRateValRight = (TextView) vi.findViewById(R.id.txt_bowlStrikeRate_val_right);
        txtNameBowlAveValLeft = (TextView) vi.findViewById(R.id.txt_bowlAvg_val_left);
        txtNameBowlAveValRight = (TextView) vi.findViewById(R.id.txt_bowlAvg_val_right);
        progressBarPlayOffRight = (ProgressBar) vi.findViewById(R.id.pr_playOffs_color_right);
        progressBarPlayOffLeft = (ProgressBar) vi.findViewById(R.id.pr_playOffs_color_left);
        progressBarAwayLeft = (ProgressBar) vi.findViewById(R.id.pr_away_color_left);
        progressBarAwayRight = (ProgressBar) vi.findViewById(R.id.pr_away_color_right);
        progressBarHomeRight = (ProgressBar) vi.findViewById(R.id.pr_home_val_right);
        progressBarHomeLeft = (ProgressBar) vi.findViewById(R.id.pr_home_color_left);
        progressBarPlayedResultsRight = (ProgressBar) vi.findViewById(R.id.pr_played_color_right);
        progressBarPlayedResultsLeft = (ProgressBar) vi.findViewById(R.id.pr_played_color_left);
        progressBarTossRight = (ProgressBar)vi.findViewById(R.id.progress_toss_right);
        progressBarTossLeft  = (ProgressBar)vi.findViewById(R.id.progress_toss_left);
        progressBarDesicionBatRight = (ProgressBar)vi.findViewById(R.id.progress_decision_right);
        progressBarDesicionBatLeft = (ProgressBar)vi.findViewById(R.id.progress_decision_left);
        progressBarDesicionBowlRight = (ProgressBar)vi.findViewById(R.id.progress_decision_bowl_right);
        progressBarDesicionBowlLeft = (ProgressBar)vi.findViewById(R.id.progress_decision_bowl_left);
        progressBarBat1stRight = (ProgressBar)vi.findViewById(R.id.progress_bat1st_right);
        progressBarBat1stLeft = (ProgressBar)vi.findViewById(R.id.progress_bat1st_left);
        progressBarBat2ndRight = (ProgressBar)vi.findViewById(R.id.progress_bat2nd_right);
        progressBarBat2ndLeft = (ProgressBar)vi.findViewById(R.id.progress_bat2nd_left);
        progressBarRunsScoredRight = (ProgressBar)vi.findViewById(R.id.progress_runsScored_right);
        progressBarRunsScoredLeft = (ProgressBar)vi.findViewById(R.id.progress_runsScored_left);
        progressBarRunsRunsPerOverRight = (ProgressBar)vi.findViewById(R.id.progress_runsPerOver_right);
        progressBarRunsRunsPerOverLeft = (ProgressBar)vi.findViewById(R.id.progress_runsPerOver_left);
        progressBarWktLostRight = (ProgressBar)vi.findViewById(R.id.progress_wktLost_right);
        progressBarWktLostLeft = (ProgressBar)vi.findViewById(R.id.progress_wktLost_left);
        progressBarBatStrikeRateRight = (ProgressBar)vi.findViewById(R.id.progress_batStrikeRate_right);
        progressBarBatStrikeRateLeft = (ProgressBar)vi.findViewById(R.id.progress_batStrikeRate_left);
        progressBarDbPercRight = (ProgressBar)vi.findViewById(R.id.progress_dbPerc_right);
        progressBarDbPercLeft = (ProgressBar)vi.findViewById(R.id.progress_dbPerc_left);
        progressBarBoundariesPerRight = (ProgressBar)vi.findViewById(R.id.progress_boundariesPerc_right);
        progressBarBoundariesPerLeft = (ProgressBar)vi.findViewById(R.id.progress_boundariesPerc_left);
        progressBarBowlStrikeRateRight = (ProgressBar)vi.findViewById(R.id.progress_bowlStrikeRate_right);
        progressBarBowlStrikeRateLeft = (ProgressBar)vi.findViewById(R.id.progress_bowlStrikeRate_left);
        progressBarBowlAvgRight = (ProgressBar)vi.findViewById(R.id.progress_bowlAvg_right);
        progressBarBowlAvgLeft = (ProgressBar)vi.findViewById(R.id.progress_bowlAvg_left);


        checkBoxAll = (CheckBox) vi.findViewById(R.id.chk_all);
        checkBox1stInnings = (CheckBox) vi.findViewById(R.id.chk_1stInnings);
        checkBox2ndInnings = (CheckBox) vi.findViewById(R.id.chk_2ndInnings);
        checkBoxAll1 = (CheckBox) vi.findViewById(R.id.chk_all1);
        checkBoxTeamA = (CheckBox) vi.findViewById(R.id.chk_teamA);
        checkBoxTeamB = (CheckBox) vi.findViewById(R.id.chk_teamB);
        checkBoxAll2 = (CheckBox) vi.findViewById(R.id.chk_all2);
        checkBox1to6 = (CheckBox) vi.findViewById(R.id.chk_1to6);
        checkBox7to15 = (CheckBox) vi.findViewById(R.id.chk_7to15);
        checkBox11to16 = (CheckBox) vi.findViewById(R.id.chk_11to16);
        checkBox16to20 = (CheckBox) vi.findViewById(R.id.chk_16to20);

        imgTeamA = (ImageView)vi.findViewById(R.id.img_teamA);
        imgTeamB = (ImageView) vi.findViewById(R.id.img_teamB);

        spnCompetition = (Spinner)vi. findViewById(R.id.spn_competition);
        spnGround = (Spinner) vi.findViewById(R.id.spn_ground);
        spnOpponentTeam = (Spinner) vi.findViewById(R.id.spn_opponent_teams);
        // All three spinners share this one listener, so onItemSelected tells them apart by
        // comparing the reporting view's id with each spinner's id.
        spnCompetition.setOnItemSelectedListener(this);
        spnGround.setOnItemSelectedListener(this);
        spnOpponentTeam.setOnItemSelectedListener(this);

        // Click listeners rather than checked-change listeners are used, so only a user tap
        // reaches onClick; the setChecked calls that onClick and onCreateView make to keep each
        // group single-choice do not call back into onClick.
        checkBoxAll.setOnClickListener(this);
        checkBox1stInnings.setOnClickListener(this);
        checkBox2ndInnings.setOnClickListener(this);
        checkBoxAll1.setOnClickListener(this);
        checkBoxTeamA.setOnClickListener(this);
        checkBoxTeamB.setOnClickListener(this);
        checkBoxAll2.setOnClickListener(this);
        checkBox1to6.setOnClickListener(this);
        checkBox7to15.setOnClickListener(this);
        checkBox11to16.setOnClickListener(this);
        checkBox16to20.setOnClickListener(this);

        //FAB
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_clock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);
        fabOverView = (FloatingActionButton) vi.findViewById(R.id.fab_overview);
        fabTeamComposition = (FloatingActionButton) vi.findViewById(R.id.fab_team_composition);
        fabTosAndResult = (FloatingActionButton) vi.findViewById(R.id.fab_tossResults);
        fabBatting = (FloatingActionButton) vi.findViewById(R.id.fab_batting);
        fabBowling = (FloatingActionButton) vi.findViewById(R.id.fab_bowling);
        fabGround = (FloatingActionButton) vi.findViewById(R.id.fab_ground);
        fabHeadToHead = (FloatingActionButton) vi.findViewById(R.id.fab_headtohead);
        fabStandings = (FloatingActionButton) vi.findViewById(R.id.fab_standings);
        fabMainPlus = (FloatingActionButton) vi.findViewById(R.id.fabSetting);
        shadowView = vi.findViewById(R.id.shadow_view);
        layoutFabOverView = (LinearLayout) vi.findViewById(R.id.layoutFab_overview);
        layoutFabTeamComposition = (LinearLayout) vi.findViewById(R.id.layoutFab_team_composition);
        layoutFabTosAndResult = (LinearLayout) vi.findViewById(R.id.layoutFab_tossResults);
        layoutFabBatting = (LinearLayout) vi.findViewById(R.id.layoutFab_batting);
        layoutFabBowling = (LinearLayout) vi.findViewById(R.id.layoutFab_bowling);
        layoutFabGround = (LinearLayout) vi.findViewById(R.id.layoutFab_ground);
        layoutFabHtoH = (LinearLayout) vi.findViewById(R.id.layoutFab_headtohead);
        layoutFabStandings = (LinearLayout) vi.findViewById(R.id.layoutFab_standings);
        // Toggles the submenu from fabExpanded, which each menu method updates at its end, so
        // consecutive clicks alternate between opening and closing.
        fabMainPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fabExpanded == true) {
                    closeSubMenusFab();
                } else {
                    openSubMenusFab();
                }
            }
        });
        // Each submenu row builds a new fragment and replaces whatever is in the frame container.
        // The transaction is committed without adding to the back stack, so pressing back does not
        // return to this screen.
        layoutFabOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCOverViewFragment mcf = new MCOverViewFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcf);
                fragmentTransaction.commit();
            }
        });
        layoutFabTeamComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCTeamCompositionFragment mtc = new MCTeamCompositionFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mtc);
                fragmentTransaction.commit();
            }
        });
        layoutFabTosAndResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCTossResultFragment mcTR = new MCTossResultFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcTR);
                fragmentTransaction.commit();
            }
        });
        layoutFabBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCBattingFragment battingFragment = new MCBattingFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, battingFragment);
                fragmentTransaction.commit();
            }
        });
        layoutFabBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCBowlingFragment bowlingsFragment = new MCBowlingFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, bowlingsFragment);
                fragmentTransaction.commit();
            }
        });
        layoutFabGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCGroundNameFragment mcGround = new MCGroundNameFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcGround);
                fragmentTransaction.commit();
            }
        });
        // Replaces this screen with a fresh instance of the same class, which runs onCreateView
        // again and reloads everything from the page-load request, dropping the current selections
        // and filters.
        layoutFabHtoH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCHeadToHeadFragment mcHead = new MCHeadToHeadFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcHead);
                fragmentTransaction.commit();
            }
        });
        layoutFabStandings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandingTableFragmentNew standingTableFragmentNew = new StandingTableFragmentNew();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, standingTableFragmentNew);
                fragmentTransaction.commit();
            }
        });

        // Collapsing here leaves the submenu rows hidden and fabExpanded false when the screen
        // first appears, so the first tap on the main button opens the menu.
        closeSubMenusFab();
    }

    /**
     * Hides the submenu rows with INVISIBLE, so they keep their layout space, removes the shadow
     * overlay with GONE, plays the close animation on each menu button and rotates the main button
     * back, then clears fabExpanded so the next main click opens the menu again.
     */
    private void closeSubMenusFab() {
        layoutFabOverView.setVisibility(View.INVISIBLE);
        layoutFabTeamComposition.setVisibility(View.INVISIBLE);
        layoutFabTosAndResult.setVisibility(View.INVISIBLE);
        layoutFabBatting.setVisibility(View.INVISIBLE);
        layoutFabBowling.setVisibility(View.INVISIBLE);
        layoutFabGround.setVisibility(View.INVISIBLE);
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
        fabMainPlus.startAnimation(fab_anticlock);
        fabExpanded = false;
    }

    /**
     * Mirror of closeSubMenusFab: shows the submenu rows and the shadow overlay, plays the open
     * animation on each menu button, rotates the main button and sets fabExpanded so the next main
     * click closes the menu.
     */
    private void openSubMenusFab() {
        layoutFabOverView.setVisibility(View.VISIBLE);
        layoutFabTeamComposition.setVisibility(View.VISIBLE);
        layoutFabTosAndResult.setVisibility(View.VISIBLE);
        layoutFabBatting.setVisibility(View.VISIBLE);
        layoutFabBowling.setVisibility(View.VISIBLE);
        layoutFabGround.setVisibility(View.VISIBLE);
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
     * Starts a GET with request code 1021, whose reply the 1021 branch of onBackgroundFinish
     * parses into competition and ground lists and also hands to MainActivity. Offline, it hides
     * the wait overlay and shows a toast instead of starting anything.
     */
    private void startFetchTeamAndCopetition() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            // If a GET is already running the overlay is shown but no task is created; the running
            // task's callback hides the overlay again when it finishes.
            if (backgroundAsyncTask == null) {
                String strURL = "https://stats.example/AGAPTMobileService.svc/FETCH_IPLTEAMS";
                backgroundAsyncTask = new BackgroundAsyncTask(strURL, 1021, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }
    /**
     * Starts the page-load GET for the fixed team with request code 1033; the reply fills
     * spinnerListCommon and the competition spinner. Offline, it hides the wait overlay and shows
     * a snackbar anchored on one of the result labels.
     */
    private void startFetchSpinnerServices()
    {
        if (Utility.isNetworkConnected(getActivity()))
        {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            // Shares the backgroundAsyncTask slot with the team fetch, so while either GET is in
            // flight this call only shows the overlay and relies on that task's callback to hide
            // it.
            if(backgroundAsyncTask==null) {
                String strURL = "https://stats.example/AGAPTMobileService.svc/APT_HTHPAGELOAD/" + "TEA0000337";
                Log.e("URL", "=>" + strURL);
                backgroundAsyncTask = new BackgroundAsyncTask(strURL,
                        1033, this, getActivity());
                backgroundAsyncTask.execute();
            }
        }
        else
        {
            waitRLayout.setVisibility(View.GONE);
            Utility.showSnackbar(txtAwayValLeft, "No internet connection");
        }
    }
    /**
     * Builds the results request body from the three selected rows and the five filter strings,
     * then POSTs it with request code 1034. It is called when an opponent is picked and on every
     * filter box tap, so the filter fields must be set before the call, as onClick does.
     */
    public void startFetchHeadToHeadResultsServices()
    {
        if (Utility.isNetworkConnected(getActivity()))
        {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            try {
                // Keys for a competition or opponent that has not been selected yet are left out
                // of the body rather than sent as empty values.
                if(selectedCompetition!=null){
                    jsonObject.put("CompetitionCode", selectedCompetition.getCompetitionCode());
                }
                jsonObject.put("TeamACode", "TEA0000337");
                if(selectedOpponentTeam!=null){
                    jsonObject.put("TeamBCode", selectedOpponentTeam.getTeamCode());
                }
                if (selectedGround != null)
                {
                    // Code "0" belongs only to the synthetic All row that onItemSelected puts
                    // first in the ground list, and it is sent as an empty GroundCode. Picking All
                    // gives "GroundCode":"" while picking a real ground sends that ground's own
                    // code.
                    if (selectedGround.getGroundCode().equals("0")) {
                        jsonObject.put("GroundCode", "");
                    }
                    else
                    {
                        jsonObject.put("GroundCode", selectedGround.getGroundCode());
                    }
                }
                // The five filter keys are always present and hold empty strings while their All
                // box is chosen. After tapping 1st Innings and then the third overs box, the body
                // carries ATInnsNum "1", BTInnsNum "", the fixed team code as TossWonTeamCode,
                // FromOver "3" and ToOver "6".
                jsonObject.put("ATInnsNum",strAtInningsNum);
                jsonObject.put("BTInnsNum",strBtInningsNum);
                jsonObject.put("TossWonTeamCode",strTossWon);
                jsonObject.put("FromOver",strFromOvers);
                jsonObject.put("ToOver",strToOvers);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only one results POST runs at a time: a filter tap while one is in flight shows the
            // overlay but sends nothing, and the reply that arrives reflects the filters captured
            // when that earlier request was built.
            if (backgroundHTTPPostAsync==null)
            {
                String resultUrl = "https://stats.example/AGAPTMobileService.svc/APT_HTHRESULTS";
                // The fragment itself is passed as the listener, so the reply comes back through
                // onBackgroundFinish with code 1034 together with the JSON body built above.
                backgroundHTTPPostAsync=new BackgroundHTTPPostAsync(jsonObject.toString(),resultUrl,MCHeadToHeadFragment.this,1034);
                backgroundHTTPPostAsync.execute();
            }
        }
        else
        {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(),"No internet connection");
        }
    }

    /**
     * Dispatches on the request code given when the task was created. In every branch a null
     * result shows "Server error", and each branch clears its own task reference and hides the
     * wait overlay after parsing succeeds, fails or is skipped, which reopens the slot for the
     * next request of that kind.
     */
    @Override
    public void onBackgroundFinish(String result, int requestCode) {
        // Team fetch reply: a JSON array whose rows each carry team, opponent, competition and
        // ground codes with names. The rows are kept in competitionDetails, while distinct grounds
        // and competitions are collected and shared with MainActivity.
        if (requestCode == 1021 ) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    // The lists are replaced with new ones on every reply, so a repeated fetch
                    // does not append to rows from an earlier response.
                    competitionDetails = new ArrayList<>();
                    filteredCompetitionlst = new ArrayList<>();
                    filteredGroundlst = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TeamCompetitionMC allTeamBean = new TeamCompetitionMC();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        allTeamBean.setTeamCode(jsonObject.getString("TeamCode"));
                        allTeamBean.setTeamName(jsonObject.getString("TeamName"));
                        allTeamBean.setTeamBCode(jsonObject.getString("TeamBCode"));
                        allTeamBean.setTeamBName(jsonObject.getString("TeamBName"));
                        allTeamBean.setCompetitionCode(jsonObject.getString("CompetitionCode"));
                        allTeamBean.setCompetitionName(jsonObject.getString("CompetitionName"));
                        allTeamBean.setGroundCode(jsonObject.getString("GroundCode"));
                        allTeamBean.setGroundName(jsonObject.getString("GroundName"));
                        competitionDetails.add(allTeamBean);

                        //................................Ground Code....................................
                        boolean flag = false;
                        // Linear duplicate check by ground code that keeps the first row seen.
                        // Rows with ground codes G1, G2, G1 leave two entries: the first G1 row
                        // and the G2 row, in that order.
                        for (int j = 0; j < filteredGroundlst.size(); j++) {
                            if (filteredGroundlst.get(j).getGroundCode().equals(allTeamBean.getGroundCode())) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            filteredGroundlst.add(allTeamBean);
                        }

                        // Hands the list reference to the activity rather than a copy, so grounds
                        // added by later iterations of this loop are visible through the
                        // activity's field as well.
                        if (filteredGroundlst != null && filteredGroundlst.size() > 0) {
                            ((MainActivity) getActivity()).groundDetailsMain = filteredGroundlst;
                        }
                        //................................Competition Code....................................
                        boolean flag1 = false;
                        // Same first-seen duplicate check applied to competition codes; the
                        // resulting list, in server order, becomes the competition spinner's
                        // content.
                        for (int k = 0; k < filteredCompetitionlst.size(); k++) {
                            if (filteredCompetitionlst.get(k).getCompetitionCode().equals(allTeamBean.getCompetitionCode())) {
                                flag1 = true;
                                break;
                            }
                        }
                        if (!flag1) {
                            filteredCompetitionlst.add(allTeamBean);
                        }
                    }
                    // The adapter is only installed when at least one competition was found; an
                    // empty array leaves whatever adapter the spinner already had.
                    if(filteredCompetitionlst!=null && filteredCompetitionlst.size()>0) {
                        ((MainActivity)getActivity()).filteredCompetitionDetailsMain = filteredCompetitionlst;
                        mcCompetitionAdapter = new McCompetitionAdapter(getActivity(), filteredCompetitionlst);
                        spnCompetition.setAdapter(mcCompetitionAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            Log.e("ground", "=>" + filteredGroundlst);
        }
        else if (requestCode == 1033)
        {
            // Page-load reply: a JSON array whose rows each carry a competition, an opponent team
            // and a ground, read with the exact key spellings below. All rows go into
            // spinnerListCommon, which onItemSelected filters again on each competition and ground
            // pick.
            if (result != null) {
                try {
                    spinnerListCommon = new ArrayList<>();
                    filteredCompetitionlst = new ArrayList<>();
                    filteredGroundlst = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TeamCompetitionMC competitionMC=new TeamCompetitionMC();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        competitionMC.setCompetitionCode(jsonObject.getString("CompetitionCode"));
                        competitionMC.setCompetitionName(jsonObject.getString("CompetitionName"));
                        // The opponent's code and name are stored in the teamCode and teamName
                        // fields, which is what the ground and opponent filtering later read
                        // through getTeamCode and getTeamName.
                        competitionMC.setTeamCode(jsonObject.getString("TeamBcode"));
                        competitionMC.setTeamName(jsonObject.getString("TeamBName"));
                        competitionMC.setGroundCode(jsonObject.getString("Groundcode"));
                        competitionMC.setGroundName(jsonObject.getString("Ground"));
                        spinnerListCommon.add(competitionMC);

                        //................................Competition Code....................................
                        boolean flag1 = false;
                        // Keeps one row per competition code in first-seen order; this list backs
                        // the competition spinner, and its position index is what onItemSelected
                        // uses to find the chosen competition.
                        for (int k = 0; k < filteredCompetitionlst.size(); k++) {
                            if (filteredCompetitionlst.get(k).getCompetitionCode().equals(competitionMC.getCompetitionCode())) {
                                flag1 = true;
                                break;
                            }
                        }
                        if (!flag1) {
                            filteredCompetitionlst.add(competitionMC);
                        }
                    }
                    // Installing the adapter makes the spinner report its first item to
                    // onItemSelected, which starts the chain: the competition pick fills the
                    // ground spinner, the ground pick fills the opponent spinner, and the opponent
                    // pick sends the results POST.
                    if(filteredCompetitionlst!=null && filteredCompetitionlst.size()>0) {
                        mcCompetitionAdapter = new McCompetitionAdapter(getActivity(), filteredCompetitionlst);
                        spnCompetition.setAdapter(mcCompetitionAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
        }
        else if(requestCode==1034)
        {
            // Results reply: a root object holding the arrays Tossresults, Matchresults and
            // Teamwideresult. getJSONArray throws when a key is missing, which skips the rest of
            // the parsing and setData, but the overlay is still hidden and the POST slot cleared
            // below.
            Log.e("Result","=>"+result);
            if (result!=null)
            {
                try
                {
                    // All three lists are rebuilt for every reply so a new filter choice never
                    // mixes with numbers from the previous request.
                    tossList = new ArrayList<>();
                    matchResultsList = new ArrayList<>();
                    teamWideResultList = new ArrayList<>();
                    JSONObject rootObject = new JSONObject(result);
                    JSONArray tossJSONArray = rootObject.getJSONArray("Tossresults");
                    for (int i=0; i<tossJSONArray.length(); i++)
                    {
                        JSONObject jsonObject = tossJSONArray.getJSONObject(i);
                        HeadToHead headToHead = new HeadToHead();
                        headToHead.setTosswonTeamA(jsonObject.getString("TosswonTeamA"));
                        headToHead.setTosswonTeamB(jsonObject.getString("TosswonTeamB"));
                        headToHead.setTotalMatches(jsonObject.getString("TotalMatches"));
                        headToHead.setTosswonMatches(jsonObject.getString("TosswonMatches"));
                        headToHead.setDecisionBattingA(jsonObject.getString("DecisionBattingA"));
                        headToHead.setDecisionBowlingA(jsonObject.getString("DecisionBowlingA"));
                        headToHead.setBatFirstInnsTeamA(jsonObject.getString("BatFirstInnsTeamA"));
                        headToHead.setMatchLostBFTw(jsonObject.getString("MatchLostBFTw"));
                        headToHead.setBatSecondInnsTeamA(jsonObject.getString("BatSecondInnsTeamA"));
                        headToHead.setMatchLostBSTw(jsonObject.getString("MatchLostBSTw"));
                        headToHead.setTosslostMatches(jsonObject.getString("TosslostMatches"));
                        headToHead.setDecisionBattingB(jsonObject.getString("DecisionBattingB"));
                        headToHead.setDecisionBowlingB(jsonObject.getString("DecisionBowlingB"));
                        headToHead.setBatFirstInnsTeamB(jsonObject.getString("BatFirstInnsTeamB"));
                        headToHead.setMatchLostBFTl(jsonObject.getString("MatchLostBFTl"));
                        headToHead.setBatSecondInnsTeamB(jsonObject.getString("BatSecondInnsTeamB"));
                        headToHead.setMatchLostBSTl(jsonObject.getString("MatchLostBSTl"));
                        tossList.add(headToHead);
                    }
                    JSONArray matchResultJSONArray = rootObject.getJSONArray("Matchresults");
                    for (int i=0; i<matchResultJSONArray.length(); i++)
                    {
                        JSONObject jsonObject = matchResultJSONArray.getJSONObject(i);
                        HeadToHead headToHead = new HeadToHead();
                        headToHead.setTeamA(jsonObject.getString("TeamA"));
                        headToHead.setTeamB(jsonObject.getString("TeamB"));
                        headToHead.setHomeAT(jsonObject.getString("HomeAT"));
                        headToHead.setHomeBT(jsonObject.getString("HomeBT"));
                        headToHead.setAwayAT(jsonObject.getString("AwayAT"));
                        headToHead.setAwayBT(jsonObject.getString("AwayBT"));
                        headToHead.setPlayOffAT(jsonObject.getString("PlayOffAT"));
                        headToHead.setPlayOffBT(jsonObject.getString("PlayOffBT"));
                        headToHead.setMatches(jsonObject.getString("Matches"));
                        headToHead.setNR(jsonObject.getString("NR"));
                        matchResultsList.add(headToHead);
                        // The played label is rewritten for each row, so with several rows the
                        // last one's Matches value is shown. A single row with Matches "12" gives
                        // "Played 12 No of Result".
                        String matches=jsonObject.getString("Matches");
                        txtNamePlayedtoNoOfresults.setText("Played "+matches+" No of Result");
                    }
                    JSONArray teamWideJSONArray = rootObject.getJSONArray("Teamwideresult");
                    for (int i=0; i<teamWideJSONArray.length(); i++)
                    {
                        JSONObject jsonObject = teamWideJSONArray.getJSONObject(i);
                        HeadToHead headToHead= new HeadToHead();
                        headToHead.setATLogo(jsonObject.getString("ATLogo"));
                        headToHead.setATRuns(jsonObject.getString("ATRuns"));
                        headToHead.setATBalls(jsonObject.getString("ATBalls"));
                        headToHead.setATOvers(jsonObject.getString("ATOvers"));
                        headToHead.setATBATSR(jsonObject.getString("ATBATSR"));
                        headToHead.setATWkts(jsonObject.getString("ATWkts"));
                        headToHead.setATHighscore(jsonObject.getString("ATHighscore"));
                        headToHead.setATLowscore(jsonObject.getString("ATLowscore"));
                        headToHead.setATBound(jsonObject.getString("ATBound"));
                        headToHead.setADotBall(jsonObject.getString("ADotBall"));
                        headToHead.setAAvgRuns(jsonObject.getString("AAvgRuns"));
                        headToHead.setAAvgwkts(jsonObject.getString("AAvgwkts"));
                        headToHead.setABowlingSR(jsonObject.getString("ABowlingSR"));
                        headToHead.setAAVGRW(jsonObject.getString("AAVGRW"));
                        headToHead.setABowlingAvg(jsonObject.getString("ABowlingAvg"));
                        headToHead.setBTLogo(jsonObject.getString("BTLogo"));
                        headToHead.setBTRuns(jsonObject.getString("BTRuns"));
                        headToHead.setBTBalls(jsonObject.getString("BTBalls"));
                        headToHead.setBTOvers(jsonObject.getString("BTOvers"));
                        headToHead.setBTBATSR(jsonObject.getString("BTBATSR"));
                        headToHead.setBTWkts(jsonObject.getString("BTWkts"));
                        headToHead.setBTHighscore(jsonObject.getString("BTHighscore"));
                        headToHead.setBTLowscore(jsonObject.getString("BTLowscore"));
                        headToHead.setBTBound(jsonObject.getString("BTBound"));
                        headToHead.setBDotBall(jsonObject.getString("BDotBall"));
                        headToHead.setBAvgRuns(jsonObject.getString("BAvgRuns"));
                        headToHead.setBAvgwkts(jsonObject.getString("BAvgwkts"));
                        headToHead.setBBowlingSR(jsonObject.getString("BBowlingSR"));
                        headToHead.setBAVGRW(jsonObject.getString("BAVGRW"));
                        headToHead.setBBowlingAvg(jsonObject.getString("BBowlingAvg"));
                        teamWideResultList.add(headToHead);
                        // The empty-string test comes first; an empty logo field loads the bundled
                        // no-image drawable, otherwise Glide loads the value as an image source
                        // and falls back to the same drawable while loading and on error. Both
                        // images are set per row, so the last row's logos remain.
                        if (!jsonObject.getString("ATLogo").equals("") && jsonObject.getString("ATLogo") != null) {
                            Glide.with(getActivity())
                                    .load(jsonObject.getString("ATLogo"))
                                    .placeholder(R.drawable.no_image_team)
                                    .error(R.drawable.no_image_team)
                                    .into(imgTeamA);
                        }
                        else {
                            Glide.with(getContext())
                                    .load(R.drawable.no_image_team)
                                    .placeholder(R.drawable.no_image_team)
                                    .error(R.drawable.no_image_team)
                                    .into(imgTeamA);
                        }

                        if (!jsonObject.getString("BTLogo").equals("") && jsonObject.getString("BTLogo") != null) {
                            Glide.with(getActivity())
                                    .load(jsonObject.getString("BTLogo"))
                                    .placeholder(R.drawable.no_image_team)
                                    .error(R.drawable.no_image_team)
                                    .into(imgTeamB);
                        }
                        else {
                            Glide.with(getContext())
                                    .load(R.drawable.no_image_team)
                                    .placeholder(R.drawable.no_image_team)
                                    .error(R.drawable.no_image_team)
                                    .into(imgTeamB);
                        }
                    }
                    // Renders the screen only after all three arrays parsed without an exception,
                    // so a partial reply leaves the previous numbers and bars in place.
                    setData();
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }else {
                Utility.showToast(getActivity(), "Server error");
            }
            // Cleared after parsing so the next opponent pick or filter tap can start a new
            // results POST.
            backgroundHTTPPostAsync= null;
            waitRLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on which spinner reported. The position indexes the list that backs that
     * spinner's adapter, so each branch relies on that list matching what the adapter displays.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView.getId() == spnCompetition.getId()) {
            // Competition pick: builds a ground list that starts with a synthetic All row coded
            // "0", plus distinct grounds and distinct opponents from the page-load rows of that
            // competition. With rows (C1,T2,G1), (C1,T3,G1) and (C2,T2,G2), choosing C1 gives
            // grounds [All, G1] and opponents [T2, T3].
            selectedCompetition=filteredCompetitionlst.get(i);
            groundFilteredDetails=new ArrayList<>();
            filteredOpponentlst = new ArrayList<>();
            teamFilteredDetails = new ArrayList<>();
            TeamCompetitionMC bean = new TeamCompetitionMC();
            bean.setGroundCode("0");
            bean.setGroundName("All");
            groundFilteredDetails.add(bean);
            // Scans every page-load row and keeps only those whose competition code equals the
            // chosen one; each match is checked for both a new ground and a new opponent.
            for(int j=0;j<spinnerListCommon.size();j++)
            {
                if(selectedCompetition.getCompetitionCode().equals(spinnerListCommon.get(j).getCompetitionCode()))
                {
                    TeamCompetitionMC teamCompetitionMC = new TeamCompetitionMC();
                    teamCompetitionMC.setGroundCode(spinnerListCommon.get(j).getGroundCode());
                    teamCompetitionMC.setGroundName(spinnerListCommon.get(j).getGroundName());
                    //Check Duplicate value
                    boolean flag1 = false;
                    for (int k = 0; k < groundFilteredDetails.size(); k++) {
                        if (groundFilteredDetails.get(k).getGroundCode().equals(teamCompetitionMC.getGroundCode())) {
                            flag1 = true;
                            break;
                        }
                    }
                    if (!flag1) {
                        groundFilteredDetails.add(teamCompetitionMC);
                    }

                    TeamCompetitionMC teamCompetitionMC1 = new TeamCompetitionMC();
                    teamCompetitionMC1.setTeamCode(spinnerListCommon.get(j).getTeamCode());
                    teamCompetitionMC1.setTeamName(spinnerListCommon.get(j).getTeamName());
                    //Check Duplicate value
                    boolean flag2 = false;
                    for (int k = 0; k < filteredOpponentlst.size(); k++) {
                        if (filteredOpponentlst.get(k).getTeamCode().equals(teamCompetitionMC1.getTeamCode())) {
                            flag2 = true;
                            break;
                        }
                    }
                    if (!flag2) {
                        filteredOpponentlst.add(teamCompetitionMC1);
                    }
                }
            }
            // The new ground adapter makes the spinner report its first position, the All row, so
            // the ground branch below runs next with the opponents collected here.
            groundAdapter = new MCGroundAdapter(getActivity(), groundFilteredDetails);
            spnGround.setAdapter(groundAdapter);

            spnOpponentTeam.setAdapter(mcOpponentTeamAdapter);
        }
        else if(adapterView.getId()==spnGround.getId())
        {
            // Ground pick. The All row keeps the full opponent list of the chosen competition and
            // copies it into teamFilteredDetails, so opponent positions reported later line up
            // with the adapter built from filteredOpponentlst.
            selectedGround=groundFilteredDetails.get(i);
            if (selectedGround.getGroundCode().equals("0")) {
                teamFilteredDetails = new ArrayList<>();
                teamFilteredDetails.addAll(filteredOpponentlst);
                mcOpponentTeamAdapter = new MCOpponentTeamAdapter(getActivity(),filteredOpponentlst);
                spnOpponentTeam.setAdapter(mcOpponentTeamAdapter);
            }
            else
            {
                teamFilteredDetails = new ArrayList<>();
                // For a specific ground, every page-load row with that ground code contributes its
                // opponent, checked only by ground code and not by competition. With the rows in
                // the earlier example, choosing G1 gives opponents [T2, T3].
                for(int j=0;j<spinnerListCommon.size();j++)
                {
                    if(selectedGround.getGroundCode().equals(spinnerListCommon.get(j).getGroundCode()))
                    {
                        TeamCompetitionMC competitionMC1=new TeamCompetitionMC();
                        // Rows whose opponent code equals this constant are left out of the
                        // ground-filtered opponent list; the All-ground branch above does not
                        // apply this exclusion.
                        if (!spinnerListCommon.get(j).getTeamCode().equals("TEA0000043")) {
                            competitionMC1.setTeamCode(spinnerListCommon.get(j).getTeamCode());
                            competitionMC1.setTeamName(spinnerListCommon.get(j).getTeamName());
                            //Check Duplicate value
                            boolean flag1 = false;
                            for (int k = 0; k < teamFilteredDetails.size(); k++) {
                                if (teamFilteredDetails.get(k).getTeamCode().equals(competitionMC1.getTeamCode())) {
                                    flag1 = true;
                                    break;
                                }
                            }
                            if (!flag1) {
                                teamFilteredDetails.add(competitionMC1);
                            }
                        }
                    }
                }
                // The new opponent adapter makes the spinner report its first team, which runs the
                // opponent branch and sends the results POST for that team.
                mcOpponentTeamAdapter = new MCOpponentTeamAdapter(getActivity(), teamFilteredDetails);
                spnOpponentTeam.setAdapter(mcOpponentTeamAdapter);
            }
        }
        else if (adapterView.getId() == spnOpponentTeam.getId())
        {
            // Opponent pick: the position indexes teamFilteredDetails, which both ground branches
            // rebuild with the same entries as the opponent adapter, and the POST that follows
            // uses this team as TeamBCode.
            selectedOpponentTeam = teamFilteredDetails.get(i);
            startFetchHeadToHeadResultsServices();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * Fills the result views from the first element of each list. Every paired metric follows the
     * same steps: read team A and team B values, add them, take each side's value over the sum
     * times 100, and animate each bar from 0 to that share over 1000 ms, so the two shares add to
     * 100 whenever the sum is positive.
     */
    private void setData()
    {
        // toss value
        float totalMatches;
        if (tossList!=null && tossList.size()>0)
        {
            // Values that Utility.isNull reports as null are read as "0" before Float.valueOf, so
            // a missing count counts as zero in the sums below.
            totalMatches = Float.valueOf(Utility.isNull(tossList.get(0).getTotalMatches()) ? "0" : tossList.get(0).getTotalMatches());
            float totalMatchTossA= Float.valueOf(Utility.isNull(tossList.get(0).getTosswonTeamA()) ? "0" : tossList.get(0).getTosswonTeamA());
            float totalMatchTossB= Float.valueOf(Utility.isNull(tossList.get(0).getTosswonTeamB()) ? "0" : tossList.get(0).getTosswonTeamB());

            float totalDecBatA = Float.valueOf(Utility.isNull(tossList.get(0).getDecisionBattingA()) ? "0" : tossList.get(0).getDecisionBattingA());
            float totalDecBatB = Float.valueOf(Utility.isNull(tossList.get(0).getDecisionBattingB()) ? "0" : tossList.get(0).getDecisionBattingB());

            float totalDecBowlA = Float.valueOf(Utility.isNull(tossList.get(0).getDecisionBowlingA()) ? "0" : tossList.get(0).getDecisionBowlingA());
            float totalDecBowlB = Float.valueOf(Utility.isNull(tossList.get(0).getDecisionBowlingB()) ? "0" : tossList.get(0).getDecisionBowlingB());

            float totalBatFirstA=Float.valueOf(Utility.isNull(tossList.get(0).getBatFirstInnsTeamA()) ? "0" : tossList.get(0).getBatFirstInnsTeamA());
            float totalBatFirstB=Float.valueOf(Utility.isNull(tossList.get(0).getBatFirstInnsTeamB()) ? "0" : tossList.get(0).getBatFirstInnsTeamB());

            float totalBatSecondA=Float.valueOf(Utility.isNull(tossList.get(0).getBatSecondInnsTeamA()) ? "0" : tossList.get(0).getBatSecondInnsTeamA());
            float totalBatSecondB=Float.valueOf(Utility.isNull(tossList.get(0).getBatSecondInnsTeamB()) ? "0" : tossList.get(0).getBatSecondInnsTeamB());

            // Totals for each toss metric. If team A won 6 tosses and team B won 4, totalTossWon
            // is 10, so the left bar gets 60 and the right bar 40.
            float totalTossWon= totalMatchTossA + totalMatchTossB;
            float totalDescisonBat= totalDecBatA + totalDecBatB;
            float totalDecisionBowl= totalDecBowlA + totalDecBowlB;
            float totalBAt1st= totalBatFirstA + totalBatFirstB;
            float totalBAt2nd= totalBatSecondA + totalBatSecondB;

            float totalMatchTossTeamA = (totalMatchTossA / totalTossWon) * 100;
            float totalMatchTossTeamB = (totalMatchTossB / totalTossWon) * 100;
            float totalDecBatTeamA = (totalDecBatA / totalDescisonBat) * 100;
            float totalDecBatTeamB = (totalDecBatB / totalDescisonBat) * 100;
            float totalDecBowlTeamA = (totalDecBowlA / totalDecisionBowl) * 100;
            float totalDecBowlTeamB = (totalDecBowlB / totalDecisionBowl) * 100;
            float totalBatFirstTeamA = (totalBatFirstA / totalBAt1st) * 100;
            float totalBatFirstTeamB = (totalBatFirstB / totalBAt1st) * 100;
            float totalBatSecondTeamA = (totalBatSecondA / totalBAt2nd) * 100;
            float totalBatSecondTeamB = (totalBatSecondB / totalBAt2nd) * 100;

            // String.valueOf on a float always shows a decimal part, so a count of 6 appears as
            // "6.0" in these labels.
            txtTossWonValLeft.setText(String.valueOf(totalMatchTossA));
            txtTossWonValRight.setText(String.valueOf(totalMatchTossB));

            txtDesicionValLeft.setText(String.valueOf(totalDecBatA));
            txtDesicionValRight.setText(String.valueOf(totalDecBatB));

            txtDesicionBowlValLeft.setText(String.valueOf(totalDecBowlA));
            txtDesicionBowlValRight.setText(String.valueOf(totalDecBowlB));

            txtBat1stValLeft.setText(String.valueOf(totalBatFirstA));
            txtBat1stValRight.setText(String.valueOf(totalBatFirstB));

            txtBat2ndValLeft.setText(String.valueOf(totalBatSecondA));
            txtBat2ndValRight.setText(String.valueOf(totalBatSecondB));

            // Each animation starts from 0 and runs to the computed share; the bar is replaced by
            // a new animation on every results reply, so a filter change restarts all bars from
            // empty.
            ProgressBarAnimation progressTossLeft = new ProgressBarAnimation(progressBarTossLeft, 0, totalMatchTossTeamA);
            progressTossLeft.setDuration(1000);
            progressBarTossLeft.startAnimation(progressTossLeft);

            ProgressBarAnimation progressTossRight = new ProgressBarAnimation(progressBarTossRight, 0, totalMatchTossTeamB);
            progressTossRight.setDuration(1000);
            progressBarTossRight.startAnimation(progressTossRight);

            ProgressBarAnimation progressBatDesLeft = new ProgressBarAnimation(progressBarDesicionBatLeft, 0, totalDecBatTeamA);
            progressBatDesLeft.setDuration(1000);
            progressBarDesicionBatLeft.startAnimation(progressBatDesLeft);

            ProgressBarAnimation progressBatDesRight = new ProgressBarAnimation(progressBarDesicionBatRight, 0, totalDecBatTeamB);
            progressBatDesRight.setDuration(1000);
            progressBarDesicionBatRight.startAnimation(progressBatDesRight);

            ProgressBarAnimation progressBowlDescLeft = new ProgressBarAnimation(progressBarDesicionBowlLeft, 0, totalDecBowlTeamA);
            progressBowlDescLeft.setDuration(1000);
            progressBarDesicionBowlLeft.startAnimation(progressBowlDescLeft);

            ProgressBarAnimation progressBowlDescRight = new ProgressBarAnimation(progressBarDesicionBowlRight, 0, totalDecBowlTeamB);
            progressBowlDescRight.setDuration(1000);
            progressBarDesicionBowlRight.startAnimation(progressBowlDescRight);

            ProgressBarAnimation progressBat1stLeft = new ProgressBarAnimation(progressBarBat1stLeft, 0, totalBatFirstTeamA);
            progressBat1stLeft.setDuration(1000);
            progressBarBat1stLeft.startAnimation(progressBat1stLeft);

            ProgressBarAnimation progressBat1stRight = new ProgressBarAnimation(progressBarBat1stRight, 0, totalBatFirstTeamB);
            progressBat1stRight.setDuration(1000);
            progressBarBat1stRight.startAnimation(progressBat1stRight);

            ProgressBarAnimation progressBat2ndLeft = new ProgressBarAnimation(progressBarBat2ndLeft, 0, totalBatSecondTeamA);
            progressBat2ndLeft.setDuration(1000);
            progressBarBat2ndLeft.startAnimation(progressBat2ndLeft);

            ProgressBarAnimation progressBat2ndRight = new ProgressBarAnimation(progressBarBat2ndRight, 0, totalBatSecondTeamB);
            progressBat2ndRight.setDuration(1000);
            progressBarBat2ndRight.startAnimation(progressBat2ndRight);
        }

        //match Results
        float matches;
        // Match results are written to the labels exactly as the server sent them, then read back
        // from those labels as floats; an empty label is read as 0 so it adds nothing to the
        // totals.
        if (matchResultsList!=null && matchResultsList.size()>0) {
            txtPlayedValLeft.setText(matchResultsList.get(0).getTeamA());
            txtPlayedValRight.setText(matchResultsList.get(0).getTeamB());
            txtHomeValLeft.setText(matchResultsList.get(0).getHomeAT());
            txtHomeValRight.setText(matchResultsList.get(0).getHomeBT());
            txtAwayValLeft.setText(matchResultsList.get(0).getAwayAT());
            txtAwayValRight.setText(matchResultsList.get(0).getAwayBT());
            txtPlayOffsValLeft.setText(matchResultsList.get(0).getPlayOffAT());
            txtPlayOffsValRight.setText(matchResultsList.get(0).getPlayOffBT());
            matches = Float.valueOf(txtPlayedValLeft.getText().toString().equals("") ? "0" : txtPlayedValLeft.getText().toString());
            float teamAPlayedResult= Float.valueOf(txtPlayedValLeft.getText().toString().equals("") ? "0" : txtPlayedValLeft.getText().toString());
            float teamBPlayedResult= Float.valueOf(txtPlayedValRight.getText().toString().equals("") ? "0" : txtPlayedValRight.getText().toString());

            float homeATvalue= Float.valueOf(txtHomeValLeft.getText().toString().equals("") ? "0" : txtHomeValLeft.getText().toString());
            float homeBTvalue= Float.valueOf(txtHomeValRight.getText().toString().equals("") ? "0" : txtHomeValRight.getText().toString());

            float awayATvalue= Float.valueOf(txtAwayValLeft.getText().toString().equals("") ? "0" : txtAwayValLeft.getText().toString());
            float awayBTvalue= Float.valueOf(txtAwayValRight.getText().toString().equals("") ? "0" : txtAwayValRight.getText().toString());

            float playOffATvalue= Float.valueOf(txtPlayOffsValLeft.getText().toString().equals("") ? "0" : txtPlayOffsValLeft.getText().toString());
            float playOffBTvalue= Float.valueOf(txtPlayOffsValRight.getText().toString().equals("") ? "0" : txtPlayOffsValRight.getText().toString());

            // Per-metric totals for the match bars. Home wins of 3 for team A and 1 for team B
            // give a total of 4, so the bars animate to 75 and 25.
            float totalplayedResults= teamAPlayedResult + teamBPlayedResult;
            float totalHome= homeATvalue + homeBTvalue;
            float totalAway= awayATvalue + awayBTvalue;
            float totalPlayOff= playOffATvalue + playOffBTvalue;

            float teamAPlayedResultPercentage = (teamAPlayedResult / totalplayedResults) * 100;
            float teamBPlayedResultPercentage = (teamBPlayedResult / totalplayedResults) * 100;
            float homeATvaluePercentage = (homeATvalue / totalHome) * 100;
            float homeBTvaluePercentage = (homeBTvalue / totalHome) * 100;
            float awayATvaluePercentage = (awayATvalue / totalAway) * 100;
            float awayBTvaluePercentage = (awayBTvalue / totalAway) * 100;
            float playOffATvaluePercentage = (playOffATvalue / totalPlayOff) * 100;
            float playOffBTvaluePercentage = (playOffBTvalue / totalPlayOff) * 100;

            ProgressBarAnimation progressPlayedLeft = new ProgressBarAnimation(progressBarPlayedResultsLeft, 0, teamAPlayedResultPercentage);
            progressPlayedLeft.setDuration(1000);
            progressBarPlayedResultsLeft.startAnimation(progressPlayedLeft);

            ProgressBarAnimation progressPlayedRight = new ProgressBarAnimation(progressBarPlayedResultsRight, 0, teamBPlayedResultPercentage);
            progressPlayedRight.setDuration(1000);
            progressBarPlayedResultsRight.startAnimation(progressPlayedRight);

            // The local animation variable has the same name as the progress bar field, so the
            // field is reached through this; the same pattern repeats for every bar below.
            ProgressBarAnimation progressBarHomeLeft = new ProgressBarAnimation(this.progressBarHomeLeft, 0, homeATvaluePercentage);
            progressBarHomeLeft.setDuration(1000);
            this.progressBarHomeLeft.startAnimation(progressBarHomeLeft);

            ProgressBarAnimation progressBarHomeRight = new ProgressBarAnimation(this.progressBarHomeRight, 0, homeBTvaluePercentage);
            progressBarHomeRight.setDuration(1000);
            this.progressBarHomeRight.startAnimation(progressBarHomeRight);

            ProgressBarAnimation progressBarAwayLeft = new ProgressBarAnimation(this.progressBarAwayLeft, 0, awayATvaluePercentage);
            progressBarAwayLeft.setDuration(1000);
            this.progressBarAwayLeft.startAnimation(progressBarAwayLeft);

            ProgressBarAnimation progressBarAwayRight = new ProgressBarAnimation(this.progressBarAwayRight, 0, awayBTvaluePercentage);
            progressBarAwayRight.setDuration(1000);
            this.progressBarAwayRight.startAnimation(progressBarAwayRight);

            ProgressBarAnimation progressBarPlayOffLeft = new ProgressBarAnimation(this.progressBarPlayOffLeft, 0, playOffATvaluePercentage);
            progressBarPlayOffLeft.setDuration(1000);
            this.progressBarPlayOffLeft.startAnimation(progressBarPlayOffLeft);

            ProgressBarAnimation progressBarPlayOffRight = new ProgressBarAnimation(this.progressBarPlayOffRight, 0, playOffBTvaluePercentage);
            progressBarPlayOffRight.setDuration(1000);
            this.progressBarPlayOffRight.startAnimation(progressBarPlayOffRight);

        }

        //Team Wide Result
        if (teamWideResultList!=null && teamWideResultList.size()>0)
        {
            // The first team-wide row fills the summary labels as plain server strings, with no
            // parsing; only the eight paired metrics further down are turned into percentage bars.
            txtTeamAavgRunsVal.setText(teamWideResultList.get(0).getAAvgRuns());
            txtTeamAHighScoreVal.setText(teamWideResultList.get(0).getATHighscore());
            txtTeamAavgWktsVal.setText(teamWideResultList.get(0).getAAvgwkts());
            txtTeamALowScoreVal.setText(teamWideResultList.get(0).getATLowscore());
            txtTeamAavgRunsWktsVal.setText(teamWideResultList.get(0).getAAVGRW());

            txtTeamBavgRunsVal.setText(teamWideResultList.get(0).getBAvgRuns());
            txtTeamBHighScoreVal.setText(teamWideResultList.get(0).getBTHighscore());
            txtTeamBavgWktsVal.setText(teamWideResultList.get(0).getBAvgwkts());
            txtTeamBLowScoreVal.setText(teamWideResultList.get(0).getBTLowscore());
            txtTeamBavgRunsWktsVal.setText(teamWideResultList.get(0).getBAVGRW());

            txtNameRunsScoredValLeft.setText(teamWideResultList.get(0).getATRuns());
            txtNameRunsScoredValRight.setText(teamWideResultList.get(0).getBTRuns());
            // The runs-per-over labels show the ATOvers and BTOvers values, and those same values
            // drive the runs-per-over bars below.
            txtNameRunsPerOverValLeft.setText(teamWideResultList.get(0).getATOvers());
            txtNameRunsPerOverValRight.setText(teamWideResultList.get(0).getBTOvers());
            txtNameWktLostValLeft.setText(teamWideResultList.get(0).getATWkts());
            txtNameWktLostValRight.setText(teamWideResultList.get(0).getBTWkts());
            txtNameBatStrikeRateValLeft.setText(teamWideResultList.get(0).getATBATSR());
            txtNameBatStrikeRateValRight.setText(teamWideResultList.get(0).getBTBATSR());
            txtNameDbPerValLeft.setText(teamWideResultList.get(0).getADotBall());
            txtNameDbPerValRight.setText(teamWideResultList.get(0).getBDotBall());
            txtNameBoundariesPerValLeft.setText(teamWideResultList.get(0).getATBound());
            txtNameBoundariesPerValRight.setText(teamWideResultList.get(0).getBTBound());
            txtNameBowlStrikeRateValLeft.setText(teamWideResultList.get(0).getABowlingSR());
            txtNameBowlStrikeRateValRight.setText(teamWideResultList.get(0).getBBowlingSR());
            txtNameBowlAveValLeft.setText(teamWideResultList.get(0).getABowlingAvg());
            txtNameBowlAveValRight.setText(teamWideResultList.get(0).getBBowlingAvg());

            // Each paired value is read back from its label after being set above, with an empty
            // label read as 0, matching how the match results section works.
            float runsScoredTeamA= Float.valueOf(txtNameRunsScoredValLeft.getText().toString().equals("") ? "0" : txtNameRunsScoredValLeft.getText().toString());
            float runsScoredTeamB= Float.valueOf(txtNameRunsScoredValRight.getText().toString().equals("") ? "0" : txtNameRunsScoredValRight.getText().toString());

            float runsPerOverTeamA= Float.valueOf(txtNameRunsPerOverValLeft.getText().toString().equals("") ? "0" : txtNameRunsPerOverValLeft.getText().toString());
            float runsPerOverTeamATeamB= Float.valueOf(txtNameRunsPerOverValRight.getText().toString().equals("") ? "0" : txtNameRunsPerOverValRight.getText().toString());

            float wktLostTeamA= Float.valueOf(txtNameWktLostValLeft.getText().toString().equals("") ? "0" : txtNameWktLostValLeft.getText().toString());
            float wktLostTeamB= Float.valueOf(txtNameWktLostValRight.getText().toString().equals("") ? "0" : txtNameWktLostValRight.getText().toString());

            float batStrikeRateTeamA= Float.valueOf(txtNameBatStrikeRateValLeft.getText().toString().equals("") ? "0" : txtNameBatStrikeRateValLeft.getText().toString());
            float batStrikeRateTeamB= Float.valueOf(txtNameBatStrikeRateValRight.getText().toString().equals("") ? "0" : txtNameBatStrikeRateValRight.getText().toString());

            float dotBallValTeamA= Float.valueOf(txtNameDbPerValLeft.getText().toString().equals("") ? "0" : txtNameDbPerValLeft.getText().toString());
            float dotBallValTeamB= Float.valueOf(txtNameDbPerValRight.getText().toString().equals("") ? "0" : txtNameDbPerValRight.getText().toString());

            float boundViaRuns1stInnTeamA= Float.valueOf(txtNameBoundariesPerValLeft.getText().toString().equals("") ? "0" : txtNameBoundariesPerValLeft.getText().toString());
            float boundViaRuns1stInnTeamB= Float.valueOf(txtNameBoundariesPerValRight.getText().toString().equals("") ? "0" : txtNameBoundariesPerValRight.getText().toString());

            // The bowling strike rate labels feed the variables named runsPerInnings and the
            // bowling average labels feed those named wktLostPerInnings; these drive the two
            // bowling bar pairs.
            float runsPerInningsAvgTeamA= Float.valueOf(txtNameBowlStrikeRateValLeft.getText().toString().equals("") ? "0" : txtNameBowlStrikeRateValLeft.getText().toString());
            float runsPerInningsAvgTeamB= Float.valueOf(txtNameBowlStrikeRateValRight.getText().toString().equals("") ? "0" : txtNameBowlStrikeRateValRight.getText().toString());

            float wktLostPerInningsAvgTeamA= Float.valueOf(txtNameBowlAveValLeft.getText().toString().equals("") ? "0" : txtNameBowlAveValLeft.getText().toString());
            float wktLostPerInningsAvgTeamB= Float.valueOf(txtNameBowlAveValRight.getText().toString().equals("") ? "0" : txtNameBowlAveValRight.getText().toString());

            // Sums for the share calculation. Batting strike rates of 150 and 120 give 270, so the
            // left bar animates to about 55.6 and the right to about 44.4.
            float totalRunsScored= runsScoredTeamA + runsScoredTeamB;
            float totalRunsPerOver= runsPerOverTeamA + runsPerOverTeamATeamB;
            float totalWktLostTeam= wktLostTeamA + wktLostTeamB;
            float totalbatStrikeRateTeam= batStrikeRateTeamA + batStrikeRateTeamB;
            float totalDotBallVal= dotBallValTeamA + dotBallValTeamB;
            float totalBoundViaRuns= boundViaRuns1stInnTeamA + boundViaRuns1stInnTeamB;
            float totalrunsPerInnings= runsPerInningsAvgTeamA + runsPerInningsAvgTeamB;
            float totalwktlostPerInnings= wktLostPerInningsAvgTeamA + wktLostPerInningsAvgTeamB;

            float runsScoredTeamAPer = (runsScoredTeamA / totalRunsScored) * 100;
            float runsScoredTeamBPer = (runsScoredTeamB / totalRunsScored) * 100;
            float runsPerOverTeamAPer = (runsPerOverTeamA / totalRunsPerOver) * 100;
            float runsPerOverTeamBPer = (runsPerOverTeamATeamB / totalRunsPerOver) * 100;
            float wktLostTeamAPer = (wktLostTeamA / totalWktLostTeam) * 100;
            float wktLostTeamBPer = (wktLostTeamB / totalWktLostTeam) * 100;
            float batStrikeRateTeamAPer = (batStrikeRateTeamA / totalbatStrikeRateTeam) * 100;
            float batStrikeRateTeamBPer = (batStrikeRateTeamB / totalbatStrikeRateTeam) * 100;
            float dotballTeamAPer = (dotBallValTeamA / totalDotBallVal) * 100;
            float dotballTeamBPer = (dotBallValTeamB / totalDotBallVal) * 100;
            float boundViaRunsTeamAPer = (boundViaRuns1stInnTeamA / totalBoundViaRuns) * 100;
            float boundViaRunsTeamBPer = (boundViaRuns1stInnTeamB / totalBoundViaRuns) * 100;
            float runsPerInningsTeamAPer = (runsPerInningsAvgTeamA / totalrunsPerInnings) * 100;
            float runsPerInningsTeamBPer = (runsPerInningsAvgTeamB / totalrunsPerInnings) * 100;
            float wktLostPerInningsTeamAPer = (wktLostPerInningsAvgTeamA / totalwktlostPerInnings) * 100;
            float wktLostPerInningsTeamBPer = (wktLostPerInningsAvgTeamB / totalwktlostPerInnings) * 100;

            // Every team-wide bar pair is animated the same way as the toss and match bars: from 0
            // to the side's share over 1000 ms, using this to reach the field shadowed by the
            // local name.
            ProgressBarAnimation progressBarRunsScoredLeft = new ProgressBarAnimation(this.progressBarRunsScoredLeft, 0, runsScoredTeamAPer);
            progressBarRunsScoredLeft.setDuration(1000);
            this.progressBarRunsScoredLeft.startAnimation(progressBarRunsScoredLeft);

            ProgressBarAnimation progressBarRunsScoredRight = new ProgressBarAnimation(this.progressBarRunsScoredRight, 0, runsScoredTeamBPer);
            progressBarRunsScoredRight.setDuration(1000);
            this.progressBarRunsScoredRight.startAnimation(progressBarRunsScoredRight);

            ProgressBarAnimation progressBarRunsPerOverLeft = new ProgressBarAnimation(this.progressBarRunsRunsPerOverLeft, 0, runsPerOverTeamAPer);
            progressBarRunsPerOverLeft.setDuration(1000);
            this.progressBarRunsRunsPerOverLeft.startAnimation(progressBarRunsPerOverLeft);

            ProgressBarAnimation progressBarRunsPerOverRight = new ProgressBarAnimation(this.progressBarRunsRunsPerOverRight, 0,runsPerOverTeamBPer);
            progressBarRunsPerOverRight.setDuration(1000);
            this.progressBarRunsRunsPerOverRight.startAnimation(progressBarRunsPerOverRight);

            ProgressBarAnimation progressBarWktLostLeft = new ProgressBarAnimation(this.progressBarWktLostLeft, 0, wktLostTeamAPer);
            progressBarWktLostLeft.setDuration(1000);
            this.progressBarWktLostLeft.startAnimation(progressBarWktLostLeft);

            ProgressBarAnimation progressBarWktLostRight = new ProgressBarAnimation(this.progressBarWktLostRight, 0, wktLostTeamBPer);
            progressBarWktLostRight.setDuration(1000);
            this.progressBarWktLostRight.startAnimation(progressBarWktLostRight);

            ProgressBarAnimation progressBarBatStrikeRateLeft = new ProgressBarAnimation(this.progressBarBatStrikeRateLeft, 0, batStrikeRateTeamAPer);
            progressBarBatStrikeRateLeft.setDuration(1000);
            this.progressBarBatStrikeRateLeft.startAnimation(progressBarBatStrikeRateLeft);

            ProgressBarAnimation progressBarBatStrikeRateRight = new ProgressBarAnimation(this.progressBarBatStrikeRateRight, 0,batStrikeRateTeamBPer);
            progressBarBatStrikeRateRight.setDuration(1000);
            this.progressBarBatStrikeRateRight.startAnimation(progressBarBatStrikeRateRight);

            ProgressBarAnimation progressBarDotBallLeft = new ProgressBarAnimation(this.progressBarDbPercLeft, 0,dotballTeamAPer);
            progressBarDotBallLeft.setDuration(1000);
            this.progressBarDbPercLeft.startAnimation(progressBarDotBallLeft);

            ProgressBarAnimation progressBarDotBallRight = new ProgressBarAnimation(this.progressBarDbPercRight, 0,dotballTeamBPer);
            progressBarDotBallRight.setDuration(1000);
            this.progressBarDbPercRight.startAnimation(progressBarDotBallRight);

            ProgressBarAnimation progressBarBoundViaRunsLeft = new ProgressBarAnimation(this.progressBarBoundariesPerLeft, 0,boundViaRunsTeamAPer);
            progressBarBoundViaRunsLeft.setDuration(1000);
            this.progressBarBoundariesPerLeft.startAnimation(progressBarBoundViaRunsLeft);

            ProgressBarAnimation progressBarBoundViaRunsRight = new ProgressBarAnimation(this.progressBarBoundariesPerRight, 0,boundViaRunsTeamBPer);
            progressBarBoundViaRunsRight.setDuration(1000);
            this.progressBarBoundariesPerRight.startAnimation(progressBarBoundViaRunsRight);

            ProgressBarAnimation progressBarRunsPerInningsLeft = new ProgressBarAnimation(this.progressBarBowlStrikeRateLeft, 0, runsPerInningsTeamAPer);
            progressBarRunsPerInningsLeft.setDuration(1000);
            this.progressBarBowlStrikeRateLeft.startAnimation(progressBarRunsPerInningsLeft);

            ProgressBarAnimation progressBarRunsPerInningsRight = new ProgressBarAnimation(this.progressBarBowlStrikeRateRight, 0,runsPerInningsTeamBPer);
            progressBarRunsPerInningsRight.setDuration(1000);
            this.progressBarBowlStrikeRateRight.startAnimation(progressBarRunsPerInningsRight);

            ProgressBarAnimation progressBarWktLostPerInningsLeft = new ProgressBarAnimation(this.progressBarBowlAvgLeft, 0, wktLostPerInningsTeamAPer);
            progressBarWktLostPerInningsLeft.setDuration(1000);
            this.progressBarBowlAvgLeft.startAnimation(progressBarWktLostPerInningsLeft);

            ProgressBarAnimation progressBarWktLostPerInningsRight = new ProgressBarAnimation(this.progressBarBowlAvgRight, 0,wktLostPerInningsTeamBPer);
            progressBarWktLostPerInningsRight.setDuration(1000);
            this.progressBarBowlAvgRight.startAnimation(progressBarWktLostPerInningsRight);
        }
    }

    /**
     * Handles the three filter groups as single-choice sets: innings (All, 1st, 2nd), toss winner
     * (All1, Team A, Team B) and overs (All2 plus four ranges). Each branch sets the filter
     * fields, sends a results request, then sets the checked states. A tap toggles the box before
     * this runs, so setChecked(true) re-checks a box the user just unchecked.
     */
    @Override
    public void onClick(View view) {
        if (view == checkBoxAll)
        {
            // The innings All box clears both innings values and also the toss winner, while
            // leaving the toss group's checkboxes as they are.
            strAtInningsNum = "";
            strBtInningsNum = "";
            strTossWon = "";
            startFetchHeadToHeadResultsServices();
            checkBoxAll.setChecked(true);
            checkBox1stInnings.setChecked(false);
            checkBox2ndInnings.setChecked(false);
        } else if (view == checkBox1stInnings)
        {
            // 1st innings sends "1" as ATInnsNum and the fixed team code as the toss winner, and
            // clears BTInnsNum so only one innings value is set at a time.
            strAtInningsNum = "1";
            strBtInningsNum = "";
            strTossWon = strCapteamCode;
            startFetchHeadToHeadResultsServices();
            checkBoxAll.setChecked(false);
            checkBox1stInnings.setChecked(true);
            checkBox2ndInnings.setChecked(false);
        }
        else if (view == checkBox2ndInnings)
        {
            strAtInningsNum = "";
            // 2nd innings sends "2" as BTInnsNum and clears ATInnsNum, the reverse of the
            // 1st-innings branch.
            strBtInningsNum = "2";
            // selectedOpponentTeam is null until the opponent spinner reports; until then no
            // toss winner is sent.
            strTossWon = selectedOpponentTeam == null ? "" : selectedOpponentTeam.getTeamCode();
            startFetchHeadToHeadResultsServices();
            checkBoxAll.setChecked(false);
            checkBox1stInnings.setChecked(false);
            checkBox2ndInnings.setChecked(true);
        }
        else if (view == checkBoxAll1)
        {
            // The toss group's All box clears only the toss winner; innings and over values from
            // other groups are kept and sent again.
            strTossWon = "";
            startFetchHeadToHeadResultsServices();
            checkBoxAll1.setChecked(true);
            checkBoxTeamA.setChecked(false);
            checkBoxTeamB.setChecked(false);
        } else if (view == checkBoxTeamA)
        {
            // Team A sends the fixed team code as the toss winner, the same value the 1st-innings
            // box sends.
            strTossWon = strCapteamCode;
            startFetchHeadToHeadResultsServices();
            checkBoxTeamA.setChecked(true);
            checkBoxAll1.setChecked(false);
            checkBoxTeamB.setChecked(false);
        }
        else if (view == checkBoxTeamB)
        {
            // As for the 2nd-innings box, no toss winner is sent before an opponent is selected.
            strTossWon = selectedOpponentTeam == null ? "" : selectedOpponentTeam.getTeamCode();
            startFetchHeadToHeadResultsServices();
            checkBoxTeamB.setChecked(true);
            checkBoxAll1.setChecked(false);
            checkBoxTeamA.setChecked(false);
        } else if (view == checkBoxAll2)
        {
            // The overs All box clears both bounds, so FromOver and ToOver go out as empty strings
            // in the request.
            strFromOvers = "";
            strToOvers = "";
            startFetchHeadToHeadResultsServices();
            checkBoxAll2.setChecked(true);
            checkBox1to6.setChecked(false);
            checkBox7to15.setChecked(false);
            checkBox11to16.setChecked(false);
            checkBox16to20.setChecked(false);
        }
        else if (view == checkBox1to6)
        {
            // Each range box sends its own fixed pair as FromOver and ToOver: this box sends 0 and
            // 2, the next 3 and 6, then 7 and 9, and the last 15 and 19.
            strFromOvers = "0";
            strToOvers = "2";
            startFetchHeadToHeadResultsServices();
            checkBox1to6.setChecked(true);
            checkBoxAll2.setChecked(false);
            checkBox7to15.setChecked(false);
            checkBox11to16.setChecked(false);
            checkBox16to20.setChecked(false);
        } else if (view == checkBox7to15)
        {
            strFromOvers = "3";
            strToOvers = "6";
            startFetchHeadToHeadResultsServices();
            checkBox7to15.setChecked(true);
            checkBoxAll2.setChecked(false);
            checkBox1to6.setChecked(false);
            checkBox11to16.setChecked(false);
            checkBox16to20.setChecked(false);
        } else if (view == checkBox11to16)
        {
            strFromOvers = "7";
            strToOvers = "9";
            startFetchHeadToHeadResultsServices();
            // The checked states are set in a different order here than in the sibling branches,
            // but the result is the same: only the tapped range box stays checked.
            checkBox7to15.setChecked(false);
            checkBoxAll2.setChecked(false);
            checkBox1to6.setChecked(false);
            checkBox11to16.setChecked(true);
            checkBox16to20.setChecked(false);
        } else if (view == checkBox16to20)
        {
            strFromOvers = "15";
            strToOvers = "19";
            startFetchHeadToHeadResultsServices();
            checkBox16to20.setChecked(true);
            checkBoxAll2.setChecked(false);
            checkBox1to6.setChecked(false);
            checkBox11to16.setChecked(false);
            checkBox7to15.setChecked(false);
        }
    }
}
