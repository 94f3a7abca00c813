/*
 * Shows toss-and-result statistics for one competition and team as two pie charts, summary counts,
 * home/away percentages and a scrollable match table. The flow runs onResume, then a
 * team/competition request, then the competition spinner, then the team spinner, then a
 * toss-results request filtered by the All/Home/Away radio group, and finally onBackgroundFinish,
 * which fills the charts and table. Both requests report back through onBackgroundFinish with the
 * request code given when they started. The shared backgroundAsyncTask field lets only one request
 * run at a time, and onBackgroundFinish clears it. The Toss Won/Toss Lost buttons flip
 * isBtnTossWon and redraw the charts from the stored tossList, and a floating button menu swaps in
 * other fragments.
 */
package com.ralnolor.apttten.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.celerysoft.tablefixheaders.TableFixHeaders;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.MCTableFixedAdapter;
import com.ralnolor.apttten.adapter.McCompetitionAdapter;
import com.ralnolor.apttten.adapter.McTeamFilterAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.bean.MCTossResults;
import com.ralnolor.apttten.bean.TeamCompetitionMC;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the callback target for finished background requests, for the two toss
 * buttons' clicks and for both spinners' selections, so each of those handlers first works out
 * which source called it.
 */
public class MCTossResultFragment extends Fragment implements OnBackgroundAsyncFinishListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    TextView  txtNameCompetition, txtNameTeams, txtvbat1st, txtvbat2nd, txtNameHome, txtNameAway, txtNameAll,
            txtNameWinPercentage, txtHomepercentage, txtAwayPercentage, txtPieBattingFirst, txtPieBattingSecond,
            txtTossWonBatFirstWon, txtTossWonBatFirstLost, txtTossLostBatSecondWon, txtTossLostBatSecondLost, txtNameMatchLostTW, txtNameMatchWonTW, txtNameMatchLostTL, txtNameMatchWonTL;
    /**
     * These four legend rows are made visible when charts are drawn and hidden again when a
     * toss-results response has no match rows.
     */
    RelativeLayout LegendBat1stWon, LegendBat1stLost, LegendBat2ndWon, LegendBat2ndLost;
    Button btnTossWon, btnTossLost, btnHome, btnAway;
    Spinner spnCompetition, spnTeam;

    RadioGroup radioGroupAllhomeAway;
    RadioButton radioButtonHome, radioButtonAll, radioButtonAway;

    LinearLayout linearLegendBatting1, linearLegendBatting2;

    /**
     * A non-null value means a request is still running; both request starters skip creating a new
     * task while it is set, and onBackgroundFinish sets it back to null after each response, so a
     * request asked for during another one is not started.
     */
    BackgroundAsyncTask backgroundAsyncTask = null;
    RelativeLayout waitRLayout;
    /**
     * All three lists are rebuilt from scratch on every toss-results response; tossList feeds the
     * pie charts and matchTossList the table rows.
     */
    List<MCTossResults> competitionList, tossList, matchTossList;
    /**
     * competitionDetails holds every row of the team/competition response, filteredCompetitionlst
     * keeps one row per competition code for the competition spinner, and teamFilteredDetails
     * holds the unique teams of the selected competition for the team spinner.
     */
    List<TeamCompetitionMC> competitionDetails, filteredCompetitionlst, teamDetails, teamFilteredDetails, filteredGroundlst;
    /**
     * selectedCompetition is set from the competition spinner and selectedTeam from the team
     * spinner; both supply path segments for the toss-results request.
     */
    TeamCompetitionMC selectedCompetition, selectedTeam;

    PieChart pieChartBattingFirst, pieChartBattingSecond;
    McCompetitionAdapter mcCompetitionAdapter;
    McTeamFilterAdapter mcTeamFilterAdapter;
    MCTossResults mcTossResults;
    TableFixHeaders tableFixHeaders;
    MCTableFixedAdapter<String> mcTableFixedAdapter;
    /**
     * strRadio becomes the last path segment of the toss-results request and takes the values
     * "All", "Home" or "Away" from the radio group.
     */
    String strHomePercent = "", strAwayPercent = "", strRadio = "";

    /**
     * These counters hold the most recently parsed won/lost values for the toss-won case; each
     * chart rebuild overwrites them.
     */
    int TossWonbatFirstWon = 0, TossWonbatFirstLost = 0, TossWonbatSecondWon = 0, TossWonbatSecondLost = 0;

    int TossLostbatFirstWon = 0, TossLostbatFirstLost = 0, TossLostbatSecondWon = 0, TossLostbatSecondLost = 0;

    /**
     * Chooses which field set (the Tw or the Tl getters) the pie chart builders read; it starts
     * true, so the first charts show the toss-won case.
     */
    boolean isBtnTossWon = true;

    /**
     * Loaded once in findViewById and reused for every open and close of the floating menu.
     */
    private Animation fab_open, fab_close, fab_anticlock,fab_clock;
    private FloatingActionButton fabMainPlus, fabOverView, fabTeamComposition, fabTosAndResult, fabBatting, fabBowling, fabGround, fabHeadToHead, fabStandings;
    private LinearLayout layoutFabOverView, layoutFabTeamComposition, layoutFabTosAndResult, layoutFabBatting, layoutFabBowling, layoutFabGround, layoutFabHtoH, layoutFabStandings;
    /**
     * Dim layer that is shown while the floating menu is open and removed when it closes.
     */
    View shadowView;
    /**
     * Tracks the menu state so that the main floating button can act as a toggle between
     * openSubMenusFab and closeSubMenusFab.
     */
    private boolean fabExpanded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.mc_toss_results_fragment, container, false);
        // requireNonNull throws straight away if the fragment is not attached to an activity; the
        // screen is then locked to portrait while this fragment is shown.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("TOSS & RESULTS");

        //init views with id's
        findViewById(view);
        // Data loading does not start here; onResume starts it once the views are bound.
        return view;
    }
    /**
     * Binds every view, loads the animations and wires all listeners; closeSubMenusFab runs last
     * because it needs the menu rows, floating buttons and animations to be bound already.
     */
    private void findViewById(View view) {
        LegendBat1stWon = (RelativeLayout) view.findViewById(R.id.rel_tossWon_legendWon);
        LegendBat1stLost = (RelativeLayout) view.findViewById(R.id.rel_tossWon_legendLost);
        LegendBat2ndWon = (RelativeLayout) view.findViewById(R.id.linear_legend_toss_lost);
        LegendBat2ndLost = (RelativeLayout) view.findViewById(R.id.relative_legend_tossLost_lost);

        // AnimationUtils reads the animation resources against the activity, so this needs an
        // attached activity just like the inflate step.
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);

        fabOverView = (FloatingActionButton) view.findViewById(R.id.fab_overview);
        fabTeamComposition = (FloatingActionButton) view.findViewById(R.id.fab_team_composition);
        fabTosAndResult = (FloatingActionButton) view.findViewById(R.id.fab_tossResults);
        fabBatting = (FloatingActionButton) view.findViewById(R.id.fab_batting);
        fabBowling = (FloatingActionButton) view.findViewById(R.id.fab_bowling);
        fabGround = (FloatingActionButton) view.findViewById(R.id.fab_ground);
        fabHeadToHead = (FloatingActionButton) view.findViewById(R.id.fab_headtohead);
        fabStandings = (FloatingActionButton) view.findViewById(R.id.fab_standings);
        fabMainPlus = (FloatingActionButton) view.findViewById(R.id.fabSetting);
        fab_clock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);

        shadowView = view.findViewById(R.id.shadow_view);

        waitRLayout = (RelativeLayout) view.findViewById(R.id.rlayout_prgs);
        txtNameCompetition = (TextView) view.findViewById(R.id.tv_name_competition);
        txtNameTeams = (TextView) view.findViewById(R.id.tv_name_teams);
        txtvbat1st = (TextView) view.findViewById(R.id.txt_First);
        txtvbat2nd = (TextView) view.findViewById(R.id.txt_second);

        spnCompetition = (Spinner) view.findViewById(R.id.spn_competition);
        spnTeam = (Spinner) view.findViewById(R.id.spn_teams);
        btnTossWon = (Button) view.findViewById(R.id.btn_toss_won);
        btnTossLost = (Button) view.findViewById(R.id.btn_toss_lost);

        pieChartBattingFirst = (PieChart) view.findViewById(R.id.pie_batting1);
        pieChartBattingSecond = (PieChart) view.findViewById(R.id.pie_batting2);

        linearLegendBatting1 = (LinearLayout) view.findViewById(R.id.legend_batting1);
        linearLegendBatting2 = (LinearLayout) view.findViewById(R.id.legend_batting2);

        txtNameWinPercentage = (TextView) view.findViewById(R.id.tv_win_percentage);
        btnHome = (Button) view.findViewById(R.id.btn_home);
        txtHomepercentage = (TextView) view.findViewById(R.id.tv_home_percentage);
        btnAway = (Button) view.findViewById(R.id.btn_away);
        txtAwayPercentage = (TextView) view.findViewById(R.id.tv_away_percentage);
        radioGroupAllhomeAway = (RadioGroup) view.findViewById(R.id.rg_home_all_away);
        radioButtonHome = (RadioButton) view.findViewById(R.id.radio_home);
        radioButtonAll = (RadioButton) view.findViewById(R.id.radio_all);
        radioButtonAway = (RadioButton) view.findViewById(R.id.radio_away);
        tableFixHeaders = (TableFixHeaders) view.findViewById(R.id.table);
        txtPieBattingFirst = (TextView) view.findViewById(R.id.txt_battingFirst);
        txtPieBattingSecond = (TextView) view.findViewById(R.id.txt_batting_second);
        txtTossWonBatFirstWon = (TextView) view.findViewById(R.id.txt_bat_first_won);
        txtTossWonBatFirstLost = (TextView) view.findViewById(R.id.txt_bat_first_lost);
        txtTossLostBatSecondWon = (TextView) view.findViewById(R.id.txt_bat_first_won1);
        txtTossLostBatSecondLost = (TextView) view.findViewById(R.id.txt_bat_first_lost1);
        txtNameMatchWonTW = (TextView) view.findViewById(R.id.txt_match_won);
        txtNameMatchLostTW = (TextView) view.findViewById(R.id.txt_matchLost);
        txtNameMatchWonTL = (TextView) view.findViewById(R.id.txt_match_won1);
        txtNameMatchLostTL = (TextView) view.findViewById(R.id.txt_color_match_lost1);
        spnTeam = (Spinner) view.findViewById(R.id.spn_teams);
        spnCompetition = (Spinner) view.findViewById(R.id.spn_competition);

        // Both spinners share this fragment as listener; onItemSelected tells them apart by
        // comparing the parent view's id.
        spnTeam.setOnItemSelectedListener(this);
        spnCompetition.setOnItemSelectedListener(this);
        // Both toss buttons go to the same onClick, which compares the clicked view with each
        // button reference.
        btnTossWon.setOnClickListener(this);
        btnTossLost.setOnClickListener(this);
        // Registers the radio group listener here, before any data arrives; after this, every
        // change of the checked button triggers a toss-results request.
        onRadioButtonClicked();
        // Lets the table take its own scroll gestures when it sits inside another scrolling
        // container.
        tableFixHeaders.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the parent not to intercept this touch sequence, so an enclosing scroll
                // view does not take over drag gestures meant for the table; returning false still
                // lets the table handle the event itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        layoutFabOverView = (LinearLayout) view.findViewById(R.id.layoutFab_overview);
        layoutFabTeamComposition = (LinearLayout) view.findViewById(R.id.layoutFab_team_composition);
        layoutFabTosAndResult = (LinearLayout) view.findViewById(R.id.layoutFab_tossResults);
        layoutFabBatting = (LinearLayout) view.findViewById(R.id.layoutFab_batting);
        layoutFabBowling = (LinearLayout) view.findViewById(R.id.layoutFab_bowling);
        layoutFabGround = (LinearLayout) view.findViewById(R.id.layoutFab_ground);
        layoutFabHtoH = (LinearLayout) view.findViewById(R.id.layoutFab_headtohead);
        layoutFabStandings = (LinearLayout) view.findViewById(R.id.layoutFab_standings);


        // The main floating button toggles the sub-menu based on fabExpanded.
        fabMainPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fabExpanded == true)
                    closeSubMenusFab();
                else
                    openSubMenusFab();
            }
        });

        // Each menu row replaces whatever is in frame_container with another screen; no
        // transaction is added to the back stack, so the back button does not bring this fragment
        // back.
        layoutFabOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCOverViewFragment fragment = new MCOverViewFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
            }
        });

        // Opens the team composition screen in the same container, in the same way as the overview
        // row.
        layoutFabTeamComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCTeamCompositionFragment fragment = new MCTeamCompositionFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
            }
        });

        // Opens the batting screen in the shared container with the same replace-and-commit steps.
        layoutFabBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCBattingFragment fragment = new MCBattingFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
            }
        });

        // Opens the bowling screen in the shared container.
        layoutFabBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCBowlingFragment fragment = new MCBowlingFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
            }
        });

        // Opens the ground screen in the shared container.
        layoutFabGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCGroundNameFragment fragment = new MCGroundNameFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
            }
        });
        // Opens the head-to-head screen in the shared container.
        layoutFabHtoH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCHeadToHeadFragment fragment = new MCHeadToHeadFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
            }
        });
        // Opens the standings screen in the shared container.
        layoutFabStandings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandingTableFragmentNew stfn = new StandingTableFragmentNew();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_container, stfn);
                transaction.commit();
            }
        });


        // Starts with the menu collapsed, so the rows are hidden and fabExpanded is false before
        // the first tap.
        closeSubMenusFab();

    }

    /**
     * Collapses the floating menu: hides the rows, removes the dim layer, plays the close
     * animation on the buttons and records the collapsed state.
     */
    private void closeSubMenusFab(){


        // INVISIBLE hides the rows but keeps their space in the layout, while GONE on the shadow
        // view takes it out of the layout completely.
        layoutFabOverView.setVisibility(View.INVISIBLE);
        layoutFabTeamComposition.setVisibility(View.INVISIBLE);
        layoutFabBatting.setVisibility(View.INVISIBLE);
        layoutFabBowling.setVisibility(View.INVISIBLE);
        layoutFabGround.setVisibility(View.INVISIBLE);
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
        fabMainPlus.startAnimation(fab_anticlock);

        // Must stay in step with the visibility changes above, because the main button's toggle
        // reads this flag to decide what to do next.
        fabExpanded = false;
    }

    //Opens FAB submenus
    private void openSubMenusFab() {

        // Expands the menu, the reverse of closeSubMenusFab: rows and dim layer are shown and the
        // open animations play.
        layoutFabOverView.setVisibility(View.VISIBLE);
        layoutFabTeamComposition.setVisibility(View.VISIBLE);
        layoutFabBatting.setVisibility(View.VISIBLE);
        layoutFabBowling.setVisibility(View.VISIBLE);
        layoutFabGround.setVisibility(View.VISIBLE);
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

        // Marks the menu as open, so the next tap on the main button collapses it.
        fabExpanded = true;

    }


    /**
     * Runs on every resume, including a return from the background, so the competition and team
     * lists are fetched again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only starts the first request; the rest of the chain depends on the spinners reporting
        // their selection once their adapters are set.
        startFetchTeamAndCopetition();
    }

    /**
     * Requests all team/competition rows when a network is present; request code 1021 is the tag
     * that sends the response to the matching branch of onBackgroundFinish.
     */
    private void startFetchTeamAndCopetition() {
        if (Utility.isNetworkConnected(getActivity())) {
            // The progress overlay is shown even when a request is already running, and it stays
            // up until that earlier request finishes.
            waitRLayout.setVisibility(View.VISIBLE);
            if (backgroundAsyncTask == null) {
                String serviceURL = "https://api.example/AGAPTMobileService.svc/FETCH_IPLTEAMS";
                // Passing this fragment as listener means onBackgroundFinish receives the response
                // string together with 1021.
                backgroundAsyncTask = new BackgroundAsyncTask(serviceURL, 1021, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            // Without a network nothing is requested and only a toast is shown; the spinners keep
            // whatever they held before.
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }

    }

    /**
     * Registers the group listener; it fires on user taps and also on setChecked calls made in
     * code, but only when the checked button actually changes.
     */
    public void onRadioButtonClicked() {

        radioGroupAllhomeAway.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // get selected radio button from radioGroup
                int selectedId = radioGroupAllhomeAway.getCheckedRadioButtonId();
                // Forwards the id read back from the group rather than the callback's own
                // argument; the two hold the same button after a change.
                onRadioButtonClicked(selectedId);

            }
        });
    }

    /**
     * Maps the checked button to the filter value and starts a request; the default case ignores
     * any other id, such as the -1 a cleared group reports.
     */
    private void onRadioButtonClicked(int checkedId) {
        switch (checkedId) {
            case R.id.radio_all:
                strRadio = "All";
                startTossAndResultInitService();
                break;
            case R.id.radio_away:
                strRadio = "Away";
                startTossAndResultInitService();
                break;
            case R.id.radio_home:
                strRadio = "Home";
                startTossAndResultInitService();
                break;
            default:
                break;
        }
    }

    /**
     * Requests toss statistics for the selected competition, team and filter under request code
     * 1023; with competition "C1", team "T5" and filter "Home", the request path ends in
     * C1/T5/Home.
     */
    private void startTossAndResultInitService() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            // Without a chosen competition, the spinners have not been filled yet, so it falls
            // back to fetching the team/competition list that leads to a later selection.
            if (selectedCompetition != null) {
                // Expects selectedTeam to be set whenever selectedCompetition is; the team
                // spinner's selection sets it in onItemSelected.
                String serviceURL = "https://api.example/AGAPTMobileService.svc/APT_TOSSRESULTS/" + selectedCompetition.getCompetitionCode() + "/" + selectedTeam.getTeamCode() + "/" + strRadio;
                // While another request is pending this call does nothing except show the overlay,
                // so the current filter is not requested again later.
                if (backgroundAsyncTask == null) {
                    Log.e("URL", "=>" + serviceURL);
                    backgroundAsyncTask = new BackgroundAsyncTask(serviceURL, 1023, this, getActivity());
                    backgroundAsyncTask.execute();

                }
            } else {
                waitRLayout.setVisibility(View.GONE);
                startFetchTeamAndCopetition();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            // The snackbar needs a view to attach to, and the away-percentage text view is used
            // for that.
            Utility.showSnackbar(txtAwayPercentage, "No internet connection");
        }
    }

    /**
     * Sends each response to its branch by request code. Both branches clear backgroundAsyncTask
     * and hide the overlay after a null result or a caught JSONException as well, so a failed
     * request does not block the next one.
     */
    @Override
    public void onBackgroundFinish(String result, int requestStatusCode) {
        if (requestStatusCode == 1021) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    // New lists replace the old ones, so a repeated fetch after a resume does not
                    // add rows on top of the earlier ones.
                    competitionDetails = new ArrayList<TeamCompetitionMC>();
                    filteredCompetitionlst = new ArrayList<TeamCompetitionMC>();
                    filteredGroundlst = new ArrayList<TeamCompetitionMC>();
                    // The response is expected to be a JSON array of rows; anything else throws
                    // JSONException, which is caught below and leaves the spinner as it was.
                    JSONArray jsonArray = new JSONArray(result);

                    // Each row must hold all eight keys, because getString throws on a missing
                    // key; that ends the loop and skips the adapter update, leaving the lists
                    // partly filled.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TeamCompetitionMC model = new TeamCompetitionMC();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        model.setTeamCode(jsonObject.getString("TeamCode"));
                        model.setTeamName(jsonObject.getString("TeamName"));
                        model.setTeamBCode(jsonObject.getString("TeamBCode"));
                        model.setTeamBName(jsonObject.getString("TeamBName"));
                        model.setCompetitionCode(jsonObject.getString("CompetitionCode"));
                        model.setCompetitionName(jsonObject.getString("CompetitionName"));
                        model.setGroundCode(jsonObject.getString("GroundCode"));
                        model.setGroundName(jsonObject.getString("GroundName"));
                        competitionDetails.add(model);
                        boolean isTeamFound = false;
                        // Linear duplicate check by competition code that keeps the first row seen
                        // for each code; rows with codes A, B, A leave filtered as [A from row 0,
                        // B from row 1].
                        for (int j = 0; j < filteredCompetitionlst.size(); j++) {
                            if (filteredCompetitionlst.get(j).getCompetitionCode().equals(model.getCompetitionCode())) {
                                isTeamFound = true;
                                break;
                            }
                        }

                        if (!isTeamFound) {
                            filteredCompetitionlst.add(model);
                        }

                    }

                    // The adapter is only replaced when at least one competition was parsed;
                    // setting it makes the spinner report a selection, which fills the team
                    // spinner.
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
            // Cleared on success and on failure alike, so the guard in the request starters opens
            // again.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            Log.e("ground","=>"+filteredGroundlst);
        } else if (requestStatusCode == 1023) {
            if (result != null) {
                try {
                    // Rebuilds all three lists from this response before any view uses them.
                    competitionList = new ArrayList<MCTossResults>();
                    tossList = new ArrayList<MCTossResults>();
                    matchTossList = new ArrayList<MCTossResults>();
                    JSONObject jsonObject = new JSONObject(result);

                    // The two percentages come from the top level of the response and are shown as
                    // plain strings without parsing.
                    strHomePercent = jsonObject.getString("Homepercent");
                    strAwayPercent = jsonObject.getString("Awaypercent");

                    txtAwayPercentage.setText(strAwayPercent);
                    txtHomepercentage.setText(strHomePercent);

                    // CompList entries keep only a competition code and name.
                    JSONArray comArray = jsonObject.getJSONArray("CompList");
                    for (int i = 0; i < comArray.length(); i++) {
                        MCTossResults results = new MCTossResults();
                        JSONObject jsonObj = comArray.getJSONObject(i);
                        results.setCompetitionCode(jsonObj.getString("CompetitionCode"));
                        results.setCompetitionName(jsonObj.getString("CompetitionName"));
                        competitionList.add(results);
                    }
                    // Each TossList entry keeps every counter as a string; the pie chart builders
                    // turn the won/lost ones into ints later, and the Tw and Tl fields cover the
                    // toss-won and toss-lost cases.
                    JSONArray tossArray = jsonObject.getJSONArray("TossList");
                    for (int i = 0; i < tossArray.length(); i++) {
                        MCTossResults results = new MCTossResults();
                        JSONObject jsonObj = tossArray.getJSONObject(i);

                        results.setTeamCountTw(jsonObj.getString("TeamCountTw"));
                        results.setTeamCountTl(jsonObj.getString("TeamCountTl"));

                        results.setTotalMatches(jsonObj.getString("TotalMatches"));

                        results.setTosswonMatches(jsonObj.getString("TosswonMatches"));
                        results.setBattingFirstTw(jsonObj.getString("BattingFirstTw"));
                        results.setBattingSecondTw(jsonObj.getString("BattingSecondTw"));
                        results.setMatchWonBFTw(jsonObj.getString("MatchWonBFTw"));
                        results.setMatchLostBFTw(jsonObj.getString("MatchLostBFTw"));
                        results.setMatchWonBSTw(jsonObj.getString("MatchWonBSTw"));
                        results.setMatchLostBSTw(jsonObj.getString("MatchLostBSTw"));

                        results.setTosslostMatches(jsonObj.getString("TosslostMatches"));
                        results.setBattingFirstTl(jsonObj.getString("BattingFirstTl"));
                        results.setBattingSecondTl(jsonObj.getString("BattingSecondTl"));
                        results.setMatchWonBFTl(jsonObj.getString("MatchWonBFTl"));
                        results.setMatchLostBFTl(jsonObj.getString("MatchLostBFTl"));
                        results.setMatchWonBSTl(jsonObj.getString("MatchWonBSTl"));
                        results.setMatchLostBSTl(jsonObj.getString("MatchLostBSTl"));
                        results.setHomepercent(jsonObj.getString("Homepercent"));
                        results.setAwaypercen(jsonObj.getString("Awaypercen"));

                        tossList.add(results);
                    }

                    // Each MatchTossList entry becomes one table row below the header row.
                    JSONArray matchTossArray = jsonObject.getJSONArray("MatchTossList");

                    // One extra row holds the header; 13 columns match the title array, so 4
                    // matches give a 5 by 13 grid.
                    String[][] data = new String[matchTossArray.length() + 1][13];
                    String[] title = new String[]
                            {"Opponent", "Toss Won", "Elected To", "Condition", "Venue", "Bat 1st Par Score", "Bat 1st-Team", "Bat 1st Score", "Bat 2nd Team", "Bat 2nd Score", "Won Team", "Margin", "Points"};
                    // Row 0 is the header, and match rows start at index 1.
                    data[0] = title;

                    for (int j = 0; j < matchTossArray.length(); j++) {


                        JSONObject jsonObj = matchTossArray.getJSONObject(j);
                        MCTossResults results = new MCTossResults();
                        results.setTeamCode(jsonObj.getString("TeamCode"));
                        results.setOpponent(jsonObj.getString("Opponent"));
                        results.setTossWon(jsonObj.getString("TossWon"));
                        results.setElectedTo(jsonObj.getString("ElectedTo"));
                        results.setCondition(jsonObj.getString("Condition"));
                        results.setVenue(jsonObj.getString("Venue"));
                        results.setBatperScore(jsonObj.getString("BatperScore"));
                        results.setBatFirstScore(jsonObj.getString("BatFirstScore"));
                        results.setBatFirstwicket(jsonObj.getString("BatFirstwicket"));
                        results.setBatFirstTeam(jsonObj.getString("BatFirstTeam"));
                        results.setBatsecondTeam(jsonObj.getString("BatsecondTeam"));
                        results.setBatsecondScore(jsonObj.getString("BatsecondScore"));
                        results.setBatsecondwicket(jsonObj.getString("Batsecondwicket"));
                        results.setWonTeam(jsonObj.getString("WonTeam"));
                        results.setMargin(jsonObj.getString("Margin"));
                        results.setPoints(jsonObj.getString("Points"));
                        results.setGround(jsonObj.getString("Ground"));
                        matchTossList.add(results);



                    }

                    // An empty match list switches to the cleared view below, even when TossList
                    // held entries.
                    if (matchTossList != null && matchTossList.size() > 0) {

                        for (int j = 0; j < matchTossList.size(); j++) {
                            mcTossResults = matchTossList.get(j);

                            // The order of values here must follow the title array, because the
                            // table adapter places cells by column index.
                            String[] tempData = new String[]
                                    {mcTossResults.getOpponent(),
                                            mcTossResults.getTossWon(),
                                            mcTossResults.getElectedTo(),
                                            mcTossResults.getCondition(),
                                            mcTossResults.getVenue(),
                                            mcTossResults.getBatperScore(),
                                            mcTossResults.getBatFirstTeam(),
                                            mcTossResults.getBatFirstScore(),
                                            mcTossResults.getBatsecondTeam(),
                                            mcTossResults.getBatsecondScore(),
                                            mcTossResults.getWonTeam(),
                                            mcTossResults.getMargin(),
                                            mcTossResults.getPoints()};
                            // Shifted by one so that the header in row 0 is not overwritten.
                            data[j + 1] = tempData;
                        }

                        // Charts and legends are redrawn only when toss entries exist; the toss
                        // buttons use the same check before redrawing.
                        if (tossList != null && tossList.size() > 0) {
                            pieChartBattingFirstDetails();
                            pieChartBattingSecondDetails();
                            LegendBat1stWon.setVisibility(View.VISIBLE);
                            LegendBat1stLost.setVisibility(View.VISIBLE);
                            LegendBat2ndWon.setVisibility(View.VISIBLE);
                            LegendBat2ndLost.setVisibility(View.VISIBLE);

                        }
                        tableFixHeaders.setVisibility(View.VISIBLE);
                        // The adapter receives the whole grid, including the header row at index
                        // 0.
                        mcTableFixedAdapter = new MCTableFixedAdapter<>(getContext(), data);
                        tableFixHeaders.setRowSelectable(true);
                        tableFixHeaders.setAdapter(mcTableFixedAdapter);


                    } else {
                        // With no match rows, the table is hidden and the charts, legends and
                        // summary texts are cleared, including the percentages set earlier in this
                        // branch.
                        tableFixHeaders.setVisibility(View.GONE);
                        pieChartBattingFirst.clear();
                        pieChartBattingFirst.invalidate();
                        pieChartBattingSecond.clear();
                        pieChartBattingSecond.invalidate();
                        txtHomepercentage.setText("");
                        txtAwayPercentage.setText("");
                        LegendBat1stWon.setVisibility(View.GONE);
                        LegendBat1stLost.setVisibility(View.GONE);
                        LegendBat2ndWon.setVisibility(View.GONE);
                        LegendBat2ndLost.setVisibility(View.GONE);
                        txtPieBattingFirst.setText("");
                        txtPieBattingSecond.setText("");
                        Utility.showToast(getActivity(), "No data found");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A null result means the request failed; the views keep the previous statistics.
                Utility.showToast(getActivity(), "Server error");
            }

            // Same reset as in the 1021 branch, so a new filter or team can be requested next.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Builds the bat-first pie chart from tossList and fills the summary texts. For each entry it
     * adds a won slice and a lost slice, using the Tw or Tl fields as isBtnTossWon chooses; with
     * won "6" and lost "4" the slices split 60/40.
     */
    private void pieChartBattingFirstDetails() {
        // configure pie chart
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals1 = new ArrayList<String>();
        // A count that is not an integer throws NumberFormatException, which ends the loop; the
        // chart is still built from the slices added before the failure.
        try {
            for (int i = 0; i < tossList.size(); i++) {
                MCTossResults model = tossList.get(i);
                if (isBtnTossWon) {
                    // Stored in fields, but each entry overwrites them, so after the loop they
                    // hold the values of the last entry.
                    TossWonbatFirstWon = Integer.parseInt(model.getMatchWonBFTw());
                    TossWonbatFirstLost = Integer.parseInt(model.getMatchLostBFTw());
                    // Both slices of one entry share x-index i, and the labels added to xVals1
                    // line up with them by position.
                    yVals1.add(new Entry(TossWonbatFirstWon, i));
                    yVals1.add(new Entry(TossWonbatFirstLost, i));
                    // Whatever the labels' names suggest, these four texts show the bat-first and
                    // bat-second won/lost counts of the chosen toss outcome, taken from entry 0
                    // alone.
                    txtTossWonBatFirstWon.setText(tossList.get(0).getMatchWonBFTw());
                    txtTossWonBatFirstLost.setText(tossList.get(0).getMatchLostBFTw());
                    txtTossLostBatSecondWon.setText(tossList.get(0).getMatchWonBSTw());
                    txtTossLostBatSecondLost.setText(tossList.get(0).getMatchLostBSTw());
                    txtPieBattingFirst.setText(tossList.get(0).getBattingFirstTw());
                    txtPieBattingSecond.setText(tossList.get(0).getBattingSecondTw());
                    xVals1.add(model.getMatchWonBFTw());
                    xVals1.add(model.getMatchLostBFTw());
                } else {
                    TossLostbatFirstWon = Integer.parseInt(model.getMatchWonBFTl());
                    TossLostbatFirstLost = Integer.parseInt(model.getMatchLostBFTl());
                    yVals1.add(new Entry(TossLostbatFirstWon, i));
                    yVals1.add(new Entry(TossLostbatFirstLost, i));
                    txtTossWonBatFirstWon.setText(tossList.get(0).getMatchWonBFTl());
                    txtTossWonBatFirstLost.setText(tossList.get(0).getMatchLostBFTl());
                    txtTossLostBatSecondWon.setText(tossList.get(0).getMatchWonBSTl());
                    txtTossLostBatSecondLost.setText(tossList.get(0).getMatchLostBSTl());
                    txtPieBattingFirst.setText(tossList.get(0).getBattingFirstTl());
                    txtPieBattingSecond.setText(tossList.get(0).getBattingSecondTl());
                    xVals1.add(model.getMatchWonBFTl());
                    xVals1.add(model.getMatchLostBFTl());


                }

            }
            tossList.get(0).getMatchWonBFTw();
            tossList.get(0).getMatchWonBSTw();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // create pie data set
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        // Sets the gap between slices and how far a highlighted slice moves out; values drawn on
        // the slices are turned off.
        dataSet.setSliceSpace(5f);
        dataSet.setSelectionShift(5f);
        dataSet.setDrawValues(false);
        // slice colours: won, lost
        ArrayList<Integer> colorsArrayList = new ArrayList<>();
        // Two colours alternate across the entries, because the library repeats the list by index;
        // won slices get the first colour and lost slices the second, as the entries alternate
        // won, lost.
        colorsArrayList.add(ContextCompat.getColor(getContext(), R.color.pie_color1));
        colorsArrayList.add(ContextCompat.getColor(getContext(), R.color.pie_color8));
        dataSet.setColors(colorsArrayList);
        //instantiate pie data object now
        PieData data = new PieData(xVals1, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        pieChartBattingFirst.setData(data);
        // Writes the chart image to the device gallery as mychart.jpg at JPEG quality 85 each time
        // the chart is rebuilt; the second chart uses the same file name.
        pieChartBattingFirst.saveToGallery("mychart.jpg", 85);
        // undo all highlights
        pieChartBattingFirst.highlightValues(null);
        // The library legend is switched off; the layout's own legend rows and count texts take
        // its place.
        pieChartBattingFirst.getLegend().setEnabled(false);
        pieChartBattingFirst.invalidate();
        pieChartBattingFirst.setDescription("");
        pieChartBattingFirst.setDrawSliceText(false);

        // The one-second animation redraws the chart, so the description and slice-text settings
        // made after invalidate also take effect.
        pieChartBattingFirst.animateY(1000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Same steps as the bat-first chart, but using the bat-second won/lost fields; it does not
     * touch the summary texts, which the bat-first builder fills, so callers run that builder
     * first.
     */
    private void pieChartBattingSecondDetails() {
        // configure pie chart
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals1 = new ArrayList<String>();
        try {
            // Each entry again gives a won slice then a lost slice with x-index i, which keeps the
            // two-colour alternation in step.
            for (int i = 0; i < tossList.size(); i++) {
                MCTossResults model = tossList.get(i);
                if (isBtnTossWon) {
                    TossWonbatSecondWon = Integer.parseInt(model.getMatchWonBSTw());
                    TossWonbatSecondLost = Integer.parseInt(model.getMatchLostBSTw());
                    yVals1.add(new Entry(TossWonbatSecondWon, i));
                    yVals1.add(new Entry(TossWonbatSecondLost, i));
                    xVals1.add(model.getMatchWonBSTw());
                    xVals1.add(model.getMatchLostBSTw());
                } else {
                    TossLostbatSecondWon = Integer.parseInt(model.getMatchWonBSTl());
                    TossLostbatSecondLost = Integer.parseInt(model.getMatchLostBSTl());
                    yVals1.add(new Entry(TossLostbatSecondWon, i));
                    yVals1.add(new Entry(TossLostbatSecondLost, i));
                    xVals1.add(model.getMatchWonBSTl());
                    xVals1.add(model.getMatchLostBSTl());
                }

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // create pie data set
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(5f);
        dataSet.setSelectionShift(5f);
        dataSet.setDrawValues(false);
        // slice colours: won, lost
        ArrayList<Integer> colorsArrayList = new ArrayList<>();
        colorsArrayList.add(ContextCompat.getColor(getContext(), R.color.pie_color1));
        colorsArrayList.add(ContextCompat.getColor(getContext(), R.color.pie_color8));
        dataSet.setColors(colorsArrayList);
        //instantiate pie data object now
        PieData data = new PieData(xVals1, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        pieChartBattingSecond.setData(data);
        pieChartBattingSecond.saveToGallery("mychart.jpg", 85);

        // undo all highlights
        pieChartBattingSecond.highlightValues(null);
        pieChartBattingSecond.getLegend().setEnabled(false);
        pieChartBattingSecond.invalidate();
        pieChartBattingSecond.setDescription("");
        pieChartBattingSecond.setDrawSliceText(false);

        pieChartBattingSecond.animateY(1000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Switches the charts between the toss-won and toss-lost cases. The flag must be set before
     * the rebuild, because both chart builders read it; the chosen button gets white text and its
     * own background, and the other button gets grey text.
     */
    @Override
    public void onClick(View v) {
        if (v == btnTossWon) {
            isBtnTossWon = true;
            // charts can only be drawn once toss data has been loaded
            if (tossList != null && tossList.size() > 0) {
                pieChartBattingFirstDetails();
                pieChartBattingSecondDetails();
            }
            btnTossWon.setBackgroundResource(R.drawable.team_btn11);
            btnTossLost.setBackgroundResource(R.drawable.team_btn12);
            btnTossWon.setTextColor(Color.parseColor("#ffffff"));
            btnTossLost.setTextColor(Color.parseColor("#555555"));


        } else if (v == btnTossLost) {
            btnTossLost.setBackgroundResource(R.drawable.team_btn21);
            btnTossWon.setBackgroundResource(R.drawable.team_btn22);
            btnTossLost.setTextColor(Color.parseColor("#ffffff"));
            btnTossWon.setTextColor(Color.parseColor("#555555"));
            isBtnTossWon = false;
            // Redraws only from data already loaded; no new request is made, because tossList
            // holds both the Tw and the Tl fields.
            if (tossList != null && tossList.size() > 0) {
                pieChartBattingFirstDetails();
                pieChartBattingSecondDetails();
            }

        }


    }

    /**
     * A competition selection rebuilds the team list and the team spinner, and a team selection
     * starts the toss-results request.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == spnCompetition.getId()) {
            // position indexes filteredCompetitionlst, because the competition adapter was built
            // from that same list.
            selectedCompetition = filteredCompetitionlst.get(position);

            // filter teams list for selected item
            teamFilteredDetails = new ArrayList<TeamCompetitionMC>();


            // First pass adds the first-side team of each row in the chosen competition, with no
            // duplicate codes; rows T1 vs T2, T1 vs T3 and T2 vs T3 give [T1, T2].
            for (int i = 0; i < competitionDetails.size(); i++) {
                if (selectedCompetition.getCompetitionCode().equals(competitionDetails.get(i).getCompetitionCode())) {
                    TeamCompetitionMC model = new TeamCompetitionMC();
                    model.setTeamCode(competitionDetails.get(i).getTeamCode());
                    model.setTeamName(competitionDetails.get(i).getTeamName());
                    boolean isTeamFound = false;
                    for (int j = 0; j < teamFilteredDetails.size(); j++) {
                        if (teamFilteredDetails.get(j).getTeamCode().equals(model.getTeamCode())) {
                            isTeamFound = true;
                            break;
                        }
                    }

                    if (!isTeamFound) {
                        teamFilteredDetails.add(model);
                    }
                }
            }

            // Second pass adds second-side teams that are not listed yet, so the example ends as
            // [T1, T2, T3], with first-side teams ahead of the rest.
            for (int i = 0; i < competitionDetails.size(); i++) {
                if (selectedCompetition.getCompetitionCode().equals(competitionDetails.get(i).getCompetitionCode())) {
                    TeamCompetitionMC model = new TeamCompetitionMC();
                    model.setTeamCode(competitionDetails.get(i).getTeamBCode());
                    model.setTeamName(competitionDetails.get(i).getTeamBName());

                    boolean isTeamFound = false;
                    for (int j = 0; j < teamFilteredDetails.size(); j++) {
                        if (teamFilteredDetails.get(j).getTeamCode().equals(model.getTeamCode()) || teamFilteredDetails.get(j).getTeamCode().equals(model.getTeamBCode())) {
                            isTeamFound = true;
                            break;
                        }
                    }

                    if (!isTeamFound) {
                        teamFilteredDetails.add(model);
                    }
                }
            }

            ((MainActivity) getActivity()).teamDetailsMain = teamFilteredDetails;

            // A new adapter makes the team spinner report a selection of its first item, which
            // goes into the team branch below and starts a request.
            mcTeamFilterAdapter = new McTeamFilterAdapter(getActivity(), teamFilteredDetails);
            spnTeam.setAdapter(mcTeamFilterAdapter);

        } else if (parent.getId() == spnTeam.getId()) {
            // position indexes teamFilteredDetails, the list the team adapter was built from.
            selectedTeam = teamFilteredDetails.get(position);
            // Resets the filter to All. If another button was checked, this fires the radio
            // listener, which starts the request, and the direct call below then finds
            // backgroundAsyncTask set and does nothing; if All was already checked, only the
            // direct call starts the request.
            radioButtonAll.setChecked(true);

            startTossAndResultInitService();


        }


    }

    /**
     * Left empty, so the previous selections and the data on screen stay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
