/*
 * Shows a team overview screen: competition and team spinners, a team header, season totals, a
 * horizontal strip of recent matches, and paged top-five lists for batsmen, bowlers and fielders,
 * plus a floating menu that swaps in sibling screens. The competition list comes from JSON cached
 * in shared preferences, or from the team feed handled as task 1021. Choosing a competition builds
 * the team list, and choosing a team fires a background request whose result, task 1022, is parsed
 * in onBackgroundFinish and written straight into the views. The single backgroundAsyncTask field
 * lets only one request run at a time. Selections and derived lists are also stored on
 * MainActivity fields.
 */
package com.ralnolor.apttten.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.MCRecentMatchesAdapter;
import com.ralnolor.apttten.adapter.McCompetitionAdapter;
import com.ralnolor.apttten.adapter.McTeamFilterAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.bean.OverViewTeamDetailMC;
import com.ralnolor.apttten.bean.RecentMatchesMC;
import com.ralnolor.apttten.bean.TeamCompetitionMC;
import com.ralnolor.apttten.bean.TopBatsmenMC;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener in three roles: the callback for each BackgroundAsyncTask it starts,
 * the selection listener for both spinners, and the click listener for the top-list arrows and the
 * more link. Each handler tells its sources apart by task code, by spinner id or by view identity.
 */
public class MCOverViewFragment extends Fragment implements OnBackgroundAsyncFinishListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * spnCompetition drives spnTeam: a competition selection replaces spnTeam's adapter, and a
     * team selection starts the overview request.
     */
    Spinner spnTeam, spnCompetition;
    /**
     * Horizontal list of recent matches. clearData removes its adapter, and a new one is set only
     * when the response has at least one recent match.
     */
    RecyclerView mRecycleRecentMatches;
    /**
     * txtVMore is the link that onClick uses to open the full result list.
     */
    TextView txtvCompetitionSpn, txtvTeamSpn,txtVMore;
    TextView txtvTeamName, txtvVenue, txtvCaptain;
    ImageView imgTeamLogo;


    //Overview all text view
    TextView txtvMatches, txtvWinloss, txtvWickets1, txtvWickets2, txtvFor1, txtvFor2, txtvAgainst1, txtvagainst2;
    TextView  txtvNrr, txtvMatchesValue, txtvWinlossValue, txtvForValue, txtvWicketsValue, txtvAgainstValue, txtvNrrValue,txtRecentMatchesHeading;

    //Top batting bowling and fieldingOverview text view
    TextView txtvtopBatsmensHead, txtvtopBatsmenName1, txtvtopBatsmenName2, txtvTopBatsmenName3, txtvTopBatsmenName4, txtvTopBatsmenName5, txtvTopScore1, txtvTopScore2, txtvTopScore3, txtvTopscore4, txtvTopScore5, txtvStrike1, txtvBatStrike2, txtvBatStrike3, txtvBatStrike4, txtvBatStrike5;
    TextView txtvtopBowlersHead, txtvtopBowlersName1, txtvtopBowlerName2, txtvTopBowlerName3, txtvTopBowlersName4, txtvTopBowlersName5;
    TextView txtvTopWickets1, txtvTopWickets2, txtvTopWickets3, txtvTopWickets4, txtvTopWickets5, txtvSrBowl1, txtvSrBowl2, txtvSrBowl3, txtvSrBowl4, txtvSrBowl5;
    TextView txtvtopFieldersHead, txtvtopFieldersName1, txtvtopFieldersName2, txtvTopFieldersName3, txtvTopFieldersName4, txtvTopFieldersName5;
    TextView txtvTopField1, txtvTopField2, txtvTopField3, txtvTopField4, txtvTopField5, txtvSrFielders1, txtvSrFielders2, txtvSrFielders3, txtvSrFielders4, txtvSrFielders5;

    //linearlayout
    LinearLayout layTopBatsmens, layTopBowlers, layTopFielders;

    //imageview
    ImageView imgTopBatsmens, imgTopBowlers, imgTopFielders, imgBowlerRight, imgFieldersLeft, imgBowlerLeft, imgBatsmensRight;

    /**
     * Adapters are created anew for each data set rather than updated, so each load swaps in a
     * fresh adapter instance.
     */
    MCRecentMatchesAdapter mcRecentMatchesAdapter;
    McCompetitionAdapter mcCompetitionAdapter;
    McTeamFilterAdapter mcTeamFilterAdapter;

    //item selected
    TeamCompetitionMC selectedTeam;
    /**
     * The rows chosen in the two spinners. startFetchOverViewService reads the codes of both, so a
     * competition must be chosen before a team.
     */
    TeamCompetitionMC selectedCompetition;

    /**
     * Name of the shared preferences file read by getCompetitionList and
     * getFilteredCompetitionList. It must match the file the cached lists were written to.
     */
    private String COMMON_PREF_NAME = "agaram_apt_pref_name";

    /**
     * Every row of the team/competition feed, one per pairing, with repeated competitions and
     * grounds kept. onItemSelected scans it to build the team list.
     */
    List<TeamCompetitionMC> competitionDetails;
    /**
     * One row per distinct competition code, keeping the first row seen for each code. This is the
     * list behind spnCompetition, so its positions match the spinner's positions.
     */
    List<TeamCompetitionMC> filteredCompetitionlst;
    /**
     * One row per distinct ground code, built only when the feed is parsed in this fragment.
     */
    List<TeamCompetitionMC> filteredGroundlst;
    /**
     * Teams of the selected competition, without repeated team codes, in the order the team
     * spinner shows them. onItemSelected indexes it by spinner position.
     */
    List<TeamCompetitionMC> teamFilteredDetails;
    /**
     * Receives the parsed recent matches and is handed to the recent-matches adapter. The overview
     * rows are collected into overViewTeamDetailList while their values are also written to the
     * header views.
     */
    List<RecentMatchesMC> recentMatchesDetails;
    List<TopBatsmenMC> topBatsmensDetails;
    List<OverViewTeamDetailMC> overViewTeamDetailList;

    //progress bar
    RelativeLayout waitRLayout;

    /**
     * Recreated each time recent matches arrive, as a horizontal, non-reversed
     * LinearLayoutManager.
     */
    RecyclerView.LayoutManager mlayoutManager;
    /**
     * Doubles as the in-flight flag. A fetch starts only while this is null, and
     * onBackgroundFinish sets it back to null after handling either task code. A second request
     * made before the first returns is therefore dropped instead of queued.
     */
    BackgroundAsyncTask backgroundAsyncTask = null;



    /**
     * Inflates the layout and binds all views. It then fills the competition spinner from the
     * cached list, so the first selection can cascade into the team spinner and the overview
     * request.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.mc_overview_fragment, container, false);
        // This screen is locked to portrait. requireNonNull throws if the fragment is not attached
        // when the view is created.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((MainActivity) getActivity()).getSupportActionBar().setTitle("OVERVIEW");
        // Must run before the spinner adapter is set below, because it assigns spnCompetition and
        // registers this fragment as its selection listener.
        findViewById(view);

        competitionDetails = new ArrayList<TeamCompetitionMC>();
        filteredCompetitionlst = new ArrayList<TeamCompetitionMC>();
        // Both lists come from cached JSON. When a key is absent the stored default is an empty
        // string, for which Gson returns null, so either list can be null here.
        competitionDetails = getCompetitionList("key");
        filteredCompetitionlst = getFilteredCompetitionList("key1");
        // With no cached competitions the spinner gets no adapter, so no selection is reported and
        // no overview is requested.
        if (filteredCompetitionlst != null && filteredCompetitionlst.size()>0) {
            ((MainActivity) getActivity()).filteredCompetitionDetailsMain = filteredCompetitionlst;
            // Once laid out with this adapter, the Spinner reports its initial item to
            // onItemSelected. That fills the team spinner without a user tap.
            mcCompetitionAdapter = new McCompetitionAdapter(getActivity(), filteredCompetitionlst);
            spnCompetition.setAdapter(mcCompetitionAdapter);
        }

        return view;

    }

    //find all view ids
    private void findViewById(View view) {

        // The progress overlay shown while a request runs.
        waitRLayout = view.findViewById(R.id.rlayout_prgs);
        spnTeam = view.findViewById(R.id.spn_team);
        spnCompetition = view.findViewById(R.id.spn_competiton);
        txtVMore = view.findViewById(R.id.recent_more);
        // Both spinners share onItemSelected, which branches on the parent's id.
        spnCompetition.setOnItemSelectedListener(this);
        spnTeam.setOnItemSelectedListener(this);

        // The four animations are loaded once here and reused by every open and close of the
        // floating menu.
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_clock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);
        // The floating buttons are kept separately from the row layouts around them: clicks are
        // handled on the row layouts, while animations run on the buttons.
        fabOverView = (FloatingActionButton) view.findViewById(R.id.fab_overview);
        fabTeamComposition = (FloatingActionButton) view.findViewById(R.id.fab_team_composition);
        fabTosAndResult = (FloatingActionButton) view.findViewById(R.id.fab_tossResults);
        fabBatting = (FloatingActionButton) view.findViewById(R.id.fab_batting);
        fabBowling = (FloatingActionButton) view.findViewById(R.id.fab_bowling);
        fabGround = (FloatingActionButton) view.findViewById(R.id.fab_ground);
        fabHeadToHead = (FloatingActionButton) view.findViewById(R.id.fab_headtohead);
        fabStandings = (FloatingActionButton) view.findViewById(R.id.fab_standings);
        fabMainPlus = (FloatingActionButton) view.findViewById(R.id.fabSetting);
        // Dim overlay that is visible only while the floating menu is open.
        shadowView = (View) view.findViewById(R.id.shadow_view);
        mRecycleRecentMatches = (RecyclerView) view.findViewById(R.id.lst_recycle_recentMatches);
        txtvCompetitionSpn = (TextView) view.findViewById(R.id.tv_name_competition);
        txtvTeamName = (TextView) view.findViewById(R.id.txtv_teamname);
        txtvVenue = (TextView) view.findViewById(R.id.team_venue);
        txtvCaptain = (TextView) view.findViewById(R.id.team_captain);
        imgTeamLogo = view.findViewById(R.id.img_teamlogo);
        txtRecentMatchesHeading = (TextView)view.findViewById(R.id.txt_recentmatches_heading);

        //findviewby id for Team overview details
        //top textview headers
        txtvMatches = (TextView) view.findViewById(R.id.head_matches);
        txtvWinloss = (TextView) view.findViewById(R.id.head_winloss);
        txtvFor1 = (TextView) view.findViewById(R.id.head_for1);
        txtvFor2 = (TextView) view.findViewById(R.id.head_for2);
        txtvAgainst1 = (TextView) view.findViewById(R.id.head_against1);
        txtvagainst2 = (TextView) view.findViewById(R.id.head_against2);
        txtvNrr = (TextView) view.findViewById(R.id.head_nrr);
        txtvWickets1 = (TextView) view.findViewById(R.id.head_wickets1);
        txtvWickets2 = (TextView) view.findViewById(R.id.head_wickets2);

        //text value
        txtvMatchesValue = (TextView) view.findViewById(R.id.txt_matches);
        txtvWinlossValue = (TextView) view.findViewById(R.id.txt_winloss);
        txtvForValue = (TextView) view.findViewById(R.id.txt_for);
        txtvAgainstValue = (TextView) view.findViewById(R.id.txt_against);
        txtvNrrValue = (TextView) view.findViewById(R.id.txt_nrr);
        txtvWicketsValue = (TextView) view.findViewById(R.id.txt_wickets);

        //Top batsmen overview data
        layTopBatsmens = (LinearLayout) view.findViewById(R.id.layTopbatsmens);
        // Right arrow on the batsmen panel; onClick uses it to switch to the bowlers panel.
        imgBatsmensRight = (ImageView) view.findViewById(R.id.imgbatsmens_right);
        txtvtopBatsmensHead = (TextView) view.findViewById(R.id.txt_top_batsmens);
        // Only the first slot of each top list has a photo view; slots two to five show text only.
        imgTopBatsmens = (ImageView) view.findViewById(R.id.img_topbatsmens1);
        txtvtopBatsmenName1 = (TextView) view.findViewById(R.id.txtv_top_batsmens1);
        txtvTopScore1 = (TextView) view.findViewById(R.id.topscore1);
        txtvStrike1 = (TextView) view.findViewById(R.id.strikerate1);
        txtvtopBatsmenName2 = (TextView) view.findViewById(R.id.txtv_top_batsmens2);
        txtvTopScore2 = (TextView) view.findViewById(R.id.topscore2);
        txtvBatStrike2 = (TextView) view.findViewById(R.id.strikerate2);
        txtvTopBatsmenName3 = (TextView) view.findViewById(R.id.txtv_top_batsmens3);
        txtvTopScore3 = (TextView) view.findViewById(R.id.topscore3);
        txtvBatStrike3 = (TextView) view.findViewById(R.id.strikerate3);
        txtvTopBatsmenName4 = (TextView) view.findViewById(R.id.txtv_top_batsmens4);
        txtvTopscore4 = (TextView) view.findViewById(R.id.topscore4);
        txtvBatStrike4 = (TextView) view.findViewById(R.id.strikerate4);
        txtvTopBatsmenName5 = (TextView) view.findViewById(R.id.txtv_top_batsmens5);
        txtvTopScore5 = (TextView) view.findViewById(R.id.topscore5);
        txtvBatStrike5 = (TextView) view.findViewById(R.id.strikerate5);

        // The three panels form a row navigated by arrows: batsmen, then bowlers, then fielders.
        // The batsmen panel has only a right arrow and the fielders panel only a left one.
        imgBatsmensRight.setOnClickListener(this);


        //Top Bowlers
        layTopBowlers = (LinearLayout) view.findViewById(R.id.lay_topbowlers);
        imgBowlerLeft = (ImageView) view.findViewById(R.id.img_bowlers_left);
        imgBowlerRight = (ImageView) view.findViewById(R.id.img_bowlers_right);
        txtvtopBowlersHead = (TextView) view.findViewById(R.id.txt_top_bowlers);
        imgTopBowlers = (ImageView) view.findViewById(R.id.img_topbowlers1);
        txtvtopBowlersName1 = (TextView) view.findViewById(R.id.txtv_top_bowlers1);
        txtvTopWickets1 = (TextView) view.findViewById(R.id.topwickets);
        txtvSrBowl1 = (TextView) view.findViewById(R.id.sr1);
        txtvtopBowlerName2 = (TextView) view.findViewById(R.id.txtv_top_bowlers2);
        txtvTopWickets2 = (TextView) view.findViewById(R.id.topwickets2);
        txtvSrBowl2 = (TextView) view.findViewById(R.id.sr2);
        txtvTopBowlerName3 = (TextView) view.findViewById(R.id.txtv_top_bowlers3);
        txtvTopWickets3 = (TextView) view.findViewById(R.id.topwickets3);
        txtvSrBowl3 = (TextView) view.findViewById(R.id.sr3);
        txtvTopBowlersName4 = (TextView) view.findViewById(R.id.txtv_top_bowlers4);
        txtvTopWickets4 = (TextView) view.findViewById(R.id.topwickets4);
        txtvSrBowl4 = (TextView) view.findViewById(R.id.sr4);
        txtvTopBowlersName5 = (TextView) view.findViewById(R.id.txtv_top_bowlers5);
        txtvTopWickets5 = (TextView) view.findViewById(R.id.topwicketes5);
        txtvSrBowl5 = (TextView) view.findViewById(R.id.sr5);

        // The bowlers panel is the middle one, so it gets both arrows.
        imgBowlerLeft.setOnClickListener(this);
        imgBowlerRight.setOnClickListener(this);

        //Top Fielders
        layTopFielders = (LinearLayout) view.findViewById(R.id.lay_topfield);
        imgFieldersLeft = (ImageView) view.findViewById(R.id.imgfield_left);
        txtvtopFieldersHead = (TextView) view.findViewById(R.id.txt_top_field);
        imgTopFielders = (ImageView) view.findViewById(R.id.img_topfield1);
        txtvtopFieldersName1 = (TextView) view.findViewById(R.id.txtv_top_field1);
        txtvTopField1 = (TextView) view.findViewById(R.id.topfield1);
        txtvSrFielders1 = (TextView) view.findViewById(R.id.srfield1);
        txtvtopFieldersName2 = (TextView) view.findViewById(R.id.txtv_top_field2);
        txtvTopField2 = (TextView) view.findViewById(R.id.topfield2);
        txtvSrFielders2 = (TextView) view.findViewById(R.id.srfield2);
        txtvTopFieldersName3 = (TextView) view.findViewById(R.id.txtv_top_field3);
        txtvTopField3 = (TextView) view.findViewById(R.id.topfield3);
        txtvSrFielders3 = (TextView) view.findViewById(R.id.srfield3);
        txtvTopFieldersName4 = (TextView) view.findViewById(R.id.txtv_top_field4);
        txtvTopField4 = (TextView) view.findViewById(R.id.topfield4);
        txtvSrFielders4 = (TextView) view.findViewById(R.id.srfield4);
        txtvTopFieldersName5 = (TextView) view.findViewById(R.id.txtv_top_field5);
        txtvTopField5 = (TextView) view.findViewById(R.id.topfield5);
        txtvSrFielders5 = (TextView) view.findViewById(R.id.srfield5);
        imgFieldersLeft.setOnClickListener(this);


        // The more link also goes through onClick, where it opens the result screen.
        txtVMore.setOnClickListener(this);

        //fab
        layoutFabOverView = (LinearLayout) view.findViewById(R.id.layoutFab_overview);
        // Each row layout holds one floating button with its label. Their visibility is what
        // openSubMenusFab and closeSubMenusFab toggle.
        layoutFabTeamComposition = (LinearLayout) view.findViewById(R.id.layoutFab_team_composition);
        layoutFabTosAndResult = (LinearLayout) view.findViewById(R.id.layoutFab_tossResults);
        layoutFabBatting = (LinearLayout) view.findViewById(R.id.layoutFab_batting);
        layoutFabBowling = (LinearLayout) view.findViewById(R.id.layoutFab_bowling);
        layoutFabGround = (LinearLayout) view.findViewById(R.id.layoutFab_ground);
        layoutFabHtoH = (LinearLayout) view.findViewById(R.id.layoutFab_headtohead);
        layoutFabStandings = (LinearLayout) view.findViewById(R.id.layoutFab_standings);

        // The main button toggles the menu, using fabExpanded as the current state.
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

        // Each menu row replaces the content of frame_container with a new screen instance. None
        // of these transactions is added to the back stack, so Back does not return to this
        // overview from them.
        layoutFabTosAndResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MCTossResultFragment tossResultFragment = new MCTossResultFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_container, tossResultFragment);
                transaction.commit();
            }
        });

        layoutFabTeamComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MCTeamCompositionFragment tcFragment = new MCTeamCompositionFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_container, tcFragment);
                transaction.commit();
            }
        });

        layoutFabBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MCBattingFragment battingFragment = new MCBattingFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_container, battingFragment);
                transaction.commit();
            }
        });

        layoutFabBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MCBowlingFragment bowlingFragment = new MCBowlingFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_container, bowlingFragment);
                transaction.commit();
            }
        });
        layoutFabGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MCGroundNameFragment grndFragment = new MCGroundNameFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_container, grndFragment);
                transaction.commit();
            }
        });
        layoutFabHtoH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MCHeadToHeadFragment htohFragment = new MCHeadToHeadFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_container, htohFragment);
                transaction.commit();
            }
        });

        layoutFabStandings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StandingTableFragmentNew stfn = new StandingTableFragmentNew();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_container, stfn);
                transaction.commit();
            }
        });

        // Called last, so the menu starts collapsed with the shadow hidden and fabExpanded false,
        // whatever the layout file sets.
        closeSubMenusFab();
    }

    //animation
    private void closeSubMenusFab() {
        // Collapses the floating menu: hides the rows and the shadow, plays the close animation on
        // every button, then records the collapsed state. Rows are made INVISIBLE rather than
        // GONE, so they keep their space in the layout while hidden.
        layoutFabTosAndResult.setVisibility(View.INVISIBLE);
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
        // Started after fab_close on the same button, so the anticlockwise turn is the last
        // animation it is given.
        fabMainPlus.startAnimation(fab_anticlock);
        // The main button's click handler reads this to decide whether the next tap opens or
        // closes the menu.
        fabExpanded = false;

    }

    /**
     * Expands the floating menu: sets the row visibilities below, shows the shadow, plays the open
     * animation on every button and the clockwise turn on the main one, then marks the menu
     * expanded.
     */
    private void openSubMenusFab() {
        layoutFabTosAndResult.setVisibility(View.VISIBLE);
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
        fabExpanded = true;
    }

    /**
     * Reads a list cached as JSON under the given preference key. Gson builds the list through a
     * TypeToken so the element type survives erasure, and the result is null when nothing is
     * stored under the key.
     */
    public List<TeamCompetitionMC> getCompetitionList(String key) {
        SharedPreference sharedPreference = new SharedPreference(getActivity());
        SharedPreferences prefs = getActivity().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // An empty string is the default when the key is missing, and Gson turns it into null
        // rather than into an empty list.
        String json = prefs.getString(key, "");
        List<TeamCompetitionMC> lstCompetition = gson.fromJson(json, new TypeToken<List<TeamCompetitionMC>>() {
        }.getType());
        return lstCompetition;
    }

    /**
     * Same read as getCompetitionList against whatever key is passed. onCreateView uses it for the
     * list with one row per competition.
     */
    public List<TeamCompetitionMC> getFilteredCompetitionList(String key) {
        SharedPreference sharedPreference = new SharedPreference(getActivity());
        SharedPreferences prefs = getActivity().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(key, "");
        List<TeamCompetitionMC> filteredCompetitionlst = gson.fromJson(json, new TypeToken<List<TeamCompetitionMC>>() {
        }.getType());
        return filteredCompetitionlst;
    }


    //IPLTeams
    private void startFetchTeamAndCopetition() {
        // Requests the team/competition feed under task code 1021 and shows the progress overlay
        // while it runs. Without a network connection it hides the overlay and shows a toast
        // instead.
        if (Utility.isNetworkConnected(getActivity())) {

            waitRLayout.setVisibility(View.VISIBLE);

            // Skipped while another request is in flight. The overlay was already made visible
            // above, and it is hidden again when that other request finishes.
            if (backgroundAsyncTask == null) {
                String baseUrl = "https://cricket-stats.example/MobileService.svc/FETCH_IPLTEAMS";
                // onBackgroundFinish branches on the task code given here, and the fragment is
                // passed as the finish listener.
                backgroundAsyncTask = new BackgroundAsyncTask(baseUrl, 1021, this,
                        getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Requests the overview of selectedTeam within selectedCompetition as task 1022. Both must
     * already be set; onItemSelected sets selectedTeam just before calling this.
     */
    private void startFetchOverViewService() {
        if (Utility.isNetworkConnected(getActivity())) {

            waitRLayout.setVisibility(View.VISIBLE);
            Log.e("selectedTeam", "=" +selectedTeam.getTeamCode());
            // The request path ends with the competition code and then the team code, in that
            // order.
            String strUrl = "https://cricket-stats.example/MobileService.svc/TEAM_OVERVIEW/"+selectedCompetition.getCompetitionCode()+"/"+selectedTeam.getTeamCode();

            // While a request is running no second one is started, and the overlay stays up until
            // the running one finishes.
            if (backgroundAsyncTask == null) {
                String baseUrl = strUrl;
                Log.e("URL","=>"+baseUrl);
                backgroundAsyncTask = new BackgroundAsyncTask(baseUrl, 1022, this,
                        getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }


    /**
     * Receives the raw response text and the task code given when the task was built; a null
     * result shows a Server error toast. Both branches reset backgroundAsyncTask and hide the
     * overlay at the end, even when parsing fails, because the JSONException is caught inside.
     */
    @Override
    public void onBackgroundFinish(String result, int taskCode) {
        // Task 1021: the response is a JSON array of rows, each naming a team, its opponent, a
        // competition and a ground.
        if (taskCode == 1021) {
            Log.e("Result","=>"+result);
            if (result != null) {
                try {
                    // All three lists are rebuilt from scratch, so a new feed replaces the cached
                    // data rather than merging with it.
                    competitionDetails = new ArrayList<TeamCompetitionMC>();
                    filteredCompetitionlst = new ArrayList<TeamCompetitionMC>();
                    filteredGroundlst = new ArrayList<TeamCompetitionMC>();
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TeamCompetitionMC competition = new TeamCompetitionMC();
                        // getString throws JSONException if any of these keys is missing, which
                        // ends the loop. Rows already added stay in the lists, but the spinner
                        // update after the loop is then skipped.
                        JSONObject jo3 = jsonArray.getJSONObject(i);
                        competition.setTeamCode(jo3.getString("TeamCode"));
                        competition.setTeamName(jo3.getString("TeamName"));
                        competition.setTeamBCode(jo3.getString("TeamBCode"));
                        competition.setTeamBName(jo3.getString("TeamBName"));
                        competition.setCompetitionCode(jo3.getString("CompetitionCode"));
                        competition.setCompetitionName(jo3.getString("CompetitionName"));
                        competition.setGroundCode(jo3.getString("GroundCode"));
                        competition.setGroundName(jo3.getString("GroundName"));
                        competitionDetails.add(competition); //competition name and code added to list

                        // Keeps the first row seen for each ground code. Example: rows (C1, G1),
                        // (C1, G2), (C2, G1) give grounds [row 1 for G1, row 2 for G2].
                        boolean isContain1 = false;
                        for (int j = 0; j < filteredGroundlst.size(); j++) {
                            if (filteredGroundlst.get(j).getGroundCode().equals(competition.getGroundCode())) {
                                isContain1 = true;
                                break;
                            }
                        }

                        if (!isContain1) {
                            filteredGroundlst.add(competition);
                        }
                        // The ground list is stored on MainActivity after every row, so it holds
                        // the rows read so far even if a later row fails to parse.
                        if (filteredGroundlst != null&& filteredGroundlst.size()>0){
                            ((MainActivity) getActivity()).groundDetailsMain=filteredGroundlst;
                        }

                        // Same first-seen rule, by competition code: the three rows above give
                        // competitions [row 1 for C1, row 3 for C2]. The inner scans make this
                        // quadratic in the number of rows.
                        boolean isContain = false;
                        for (int j = 0; j < filteredCompetitionlst.size(); j++) {
                            if (filteredCompetitionlst.get(j).getCompetitionCode().equals(competition.getCompetitionCode())) {
                                isContain = true;
                                break;
                            }
                        }

                        if (!isContain) {
                            filteredCompetitionlst.add(competition);
                        }


                    }
                    // Replacing the adapter resets the competition spinner, which then reports its
                    // first item and rebuilds the team spinner.
                    if (filteredCompetitionlst != null && filteredCompetitionlst.size()>0) {
                        ((MainActivity) getActivity()).filteredCompetitionDetailsMain = filteredCompetitionlst;
                        mcCompetitionAdapter = new McCompetitionAdapter(getActivity(), filteredCompetitionlst);
                        spnCompetition.setAdapter(mcCompetitionAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else
                Utility.showToast(getActivity(),"Server error");

            // Cleared on every outcome of this branch so the next fetch can start.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            Log.e("ground","=>"+filteredGroundlst);
        } else if (taskCode == 1022) {
            // Clearing first means a partial or failed response never leaves the previous team's
            // values mixed with the new ones. Slots the response does not reach stay blank.
            clearData();
            Log.e("Result","=>"+result);
            if (result != null) {
                try {
                    overViewTeamDetailList = new ArrayList<OverViewTeamDetailMC>();
                    recentMatchesDetails = new ArrayList<RecentMatchesMC>();
                    topBatsmensDetails = new ArrayList<TopBatsmenMC>();

                    // The response is one JSON object with the sections Overview,
                    // OvBatRecentmatch, OvATResults, BatsmenOV, BowlersOV and FieldOV, read in
                    // that order. A missing section throws and leaves every later section blank.
                    JSONObject overviewScore = new JSONObject(result);
                    JSONArray jsonArrayOverview = overviewScore.getJSONArray("Overview");
                    for (int i = 0; i < jsonArrayOverview.length(); i++) {
                        OverViewTeamDetailMC mc = new OverViewTeamDetailMC();
                        JSONObject jo = jsonArrayOverview.getJSONObject(i);
                        mc.setTeamName(jo.getString("TeamName"));
                        mc.setGroundName(jo.getString("GroundName"));
                        mc.setCaptainName(jo.getString("PlayerName"));
                        mc.setTeamPhoto(jo.getString("TeamPhotoLink"));

                        // The header views are set for each Overview row, so with several rows the
                        // last one is what stays on screen.
                        txtvTeamName.setText(jo.getString("TeamName"));
                        txtvVenue.setText(jo.getString("GroundName"));
                        txtvCaptain.setText(jo.getString("PlayerName"));
                        // With an empty photo link the team logo falls back to the no_player
                        // drawable. The same drawable is the placeholder and error image when a
                        // link is given.
                        if (!jo.getString("TeamPhotoLink").equals("") && jo.getString("TeamPhotoLink")!=null){
                            Picasso.with(getActivity()).load(jo.getString("TeamPhotoLink")).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTeamLogo);
                        }else {
                            Picasso.with(getContext()).load(R.drawable.no_player).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTeamLogo);
                        }
                    }

                    // Each recent match carries both sides' total, wickets, overs, run rate, photo
                    // and short name, plus the result text, all kept as strings for the adapter.
                    JSONArray jsonArrayRecentMatch = overviewScore.getJSONArray("OvBatRecentmatch");
                    for (int i = 0; i < jsonArrayRecentMatch.length(); i++) {
                        RecentMatchesMC mc = new RecentMatchesMC();
                        JSONObject jo1 = jsonArrayRecentMatch.getJSONObject(i);
                        mc.setMatchesDate(jo1.getString("ATMatchDate"));
                        mc.setMatchCode(jo1.getString("ATMatchCode"));
                        mc.setaTeaminningsTotal(jo1.getString("ATMaxInnsTotal"));
                        mc.setaTeaminningsWkt(jo1.getString("ATMaxInnsWckts"));
                        mc.setaTeamovers(jo1.getString("ATOvers"));
                        mc.setaTeamrunRate(jo1.getString("ATRR"));
                        mc.setaTeamPhoto(jo1.getString("ATPhoto"));
                        mc.setaTeamShortName(jo1.getString("ATName"));
                        mc.setbTeaminningsTotal(jo1.getString("BTMaxInnsTotal"));
                        mc.setbTeaminningsWkt(jo1.getString("BTMaxInnsWckts"));
                        mc.setbTeamovers(jo1.getString("BTOvers"));
                        mc.setbTeamrunRate(jo1.getString("BTRR"));
                        mc.setbTeamPhoto(jo1.getString("BTPhoto"));
                        mc.setbTeamShortName(jo1.getString("BTName"));
                        mc.setMatchResult(jo1.getString("MatchResult"));
                        recentMatchesDetails.add(mc);

                    }
                    // With no recent matches the list keeps the null adapter set by clearData, so
                    // it shows nothing.
                    if (recentMatchesDetails != null && recentMatchesDetails.size()>0) {
                        mRecycleRecentMatches.setHasFixedSize(true);
                        mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycleRecentMatches.setLayoutManager(mlayoutManager);
                        mcRecentMatchesAdapter = new MCRecentMatchesAdapter(getActivity(), recentMatchesDetails);
                        mRecycleRecentMatches.setAdapter(mcRecentMatchesAdapter);
                    }

                    // Season totals are shown as the strings the server sends, with no formatting
                    // here.
                    JSONObject jsonObjectMatches = overviewScore.getJSONObject("OvATResults");
                    txtvMatchesValue.setText(jsonObjectMatches.getString("ATMatches"));

                    txtvWinlossValue.setText(jsonObjectMatches.getString("ATWinper"));
                    txtvForValue.setText(jsonObjectMatches.getString("For"));
                    txtvAgainstValue.setText(jsonObjectMatches.getString("Against"));
                    txtvNrrValue.setText(jsonObjectMatches.getString("NetRR"));
                    String wtnWkt = jsonObjectMatches.getString("BTWcktsTkn");
                    String wghtWkt = jsonObjectMatches.getString("ATWcktsGvn");
                    // Shown as taken/given; for example, BTWcktsTkn 45 and ATWcktsGvn 38 display
                    // as 45/38.
                    txtvWicketsValue.setText(wtnWkt + "/" + wghtWkt);

                    // Only the first five entries are shown, in response order. Index 0 also loads
                    // the photo, and entries from index 5 on are read but not displayed.
                    JSONArray jsonArrayTopBat = overviewScore.getJSONArray("BatsmenOV");
                    for (int i = 0; i < jsonArrayTopBat.length(); i++) {

                        JSONObject jsonObjectTopBat = jsonArrayTopBat.getJSONObject(i);
                        // Fewer than five entries leave the remaining slots blank from clearData.
                        // For example, three batsmen fill slots 1 to 3, and slots 4 and 5 stay
                        // empty.
                        if (i == 0) {
                            txtvtopBatsmenName1.setText(jsonObjectTopBat.getString("PlayerName"));
                            if (!jsonObjectTopBat.getString("PlayerPhotoLink").equals("") && jsonObjectTopBat.getString("PlayerPhotoLink")!=null){
                                Picasso.with(getActivity()).load(jsonObjectTopBat.getString("PlayerPhotoLink")).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTopBatsmens);
                            }else {
                                Picasso.with(getActivity()).load(R.drawable.no_player).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTopBatsmens);
                            }
                            txtvTopScore1.setText(jsonObjectTopBat.getString("Runs"));
                            txtvStrike1.setText(jsonObjectTopBat.getString("SR"));
                        } else if (i == 1) {
                            txtvtopBatsmenName2.setText(jsonObjectTopBat.getString("PlayerName"));
                            txtvTopScore2.setText(jsonObjectTopBat.getString("Runs"));
                            txtvBatStrike2.setText(jsonObjectTopBat.getString("SR"));
                        } else if (i == 2) {
                            txtvTopBatsmenName3.setText(jsonObjectTopBat.getString("PlayerName"));
                            txtvTopScore3.setText(jsonObjectTopBat.getString("Runs"));
                            txtvBatStrike3.setText(jsonObjectTopBat.getString("SR"));
                        } else if (i == 3) {
                            txtvTopBatsmenName4.setText(jsonObjectTopBat.getString("PlayerName"));
                            txtvTopscore4.setText(jsonObjectTopBat.getString("Runs"));
                            txtvBatStrike4.setText(jsonObjectTopBat.getString("SR"));
                        } else if (i == 4) {
                            txtvTopBatsmenName5.setText(jsonObjectTopBat.getString("PlayerName"));
                            txtvTopScore5.setText(jsonObjectTopBat.getString("Runs"));
                            txtvBatStrike5.setText(jsonObjectTopBat.getString("SR"));
                        }
                    }

                    // Bowlers follow the same five-slot rule, with Wickets and SR in each slot.
                    JSONArray jsonArrayTopBowl = overviewScore.getJSONArray("BowlersOV");
                    for (int i = 0; i < jsonArrayTopBowl.length(); i++) {
                        JSONObject jsonObjectTopBowl = jsonArrayTopBowl.getJSONObject(i);
                        if (i == 0) {
                            txtvtopBowlersName1.setText(jsonObjectTopBowl.getString("PlayerName"));
                            if (!jsonObjectTopBowl.getString("PlayerPhotoLink").equals("") && jsonObjectTopBowl.getString("PlayerPhotoLink")!=null){
                                Picasso.with(getActivity()).load(jsonObjectTopBowl.getString("PlayerPhotoLink")).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTopBowlers);
                            }else {
                                Picasso.with(getActivity()).load(R.drawable.no_player).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTopBowlers);
                            }
                            txtvTopWickets1.setText(jsonObjectTopBowl.getString("Wickets"));
                            txtvSrBowl1.setText(jsonObjectTopBowl.getString("SR"));
                        } else if (i == 1) {
                            txtvtopBowlerName2.setText(jsonObjectTopBowl.getString("PlayerName"));
                            txtvTopWickets2.setText(jsonObjectTopBowl.getString("Wickets"));
                            txtvSrBowl2.setText(jsonObjectTopBowl.getString("SR"));
                        } else if (i == 2) {
                            txtvTopBowlerName3.setText(jsonObjectTopBowl.getString("PlayerName"));
                            txtvTopWickets3.setText(jsonObjectTopBowl.getString("Wickets"));
                            txtvSrBowl3.setText(jsonObjectTopBowl.getString("SR"));
                        } else if (i == 3) {
                            txtvTopBowlersName4.setText(jsonObjectTopBowl.getString("PlayerName"));
                            txtvTopWickets4.setText(jsonObjectTopBowl.getString("Wickets"));
                            txtvSrBowl4.setText(jsonObjectTopBowl.getString("SR"));
                        } else if (i == 4) {
                            txtvTopBowlersName5.setText(jsonObjectTopBowl.getString("PlayerName"));
                            txtvTopWickets5.setText(jsonObjectTopBowl.getString("Wickets"));
                            txtvSrBowl5.setText(jsonObjectTopBowl.getString("SR"));
                        }
                    }

                    // Fielders use the same five slots, reading their count from the Wickets key
                    // and their rate from SR, like the bowlers.
                    JSONArray jsonArrayField = overviewScore.getJSONArray("FieldOV");
                    for (int i = 0; i < jsonArrayField.length(); i++) {
                        JSONObject jsonObjectField = jsonArrayField.getJSONObject(i);
                        if (i == 0) {
                            txtvtopFieldersName1.setText(jsonObjectField.getString("PlayerName"));
                            if (!jsonObjectField.getString("PlayerPhotoLink").equals("") && jsonObjectField.getString("PlayerPhotoLink")!=null){
                                Picasso.with(getActivity()).load(jsonObjectField.getString("PlayerPhotoLink")).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTopFielders);
                            }else {
                                Picasso.with(getActivity()).load(R.drawable.no_player).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTopFielders);
                            }
                            txtvTopField1.setText(jsonObjectField.getString("Wickets"));
                            txtvSrFielders1.setText(jsonObjectField.getString("SR"));
                        } else if (i == 1) {
                            txtvtopFieldersName2.setText(jsonObjectField.getString("PlayerName"));
                            txtvTopField2.setText(jsonObjectField.getString("Wickets"));
                            txtvSrFielders2.setText(jsonObjectField.getString("SR"));
                        } else if (i == 2) {
                            txtvTopFieldersName3.setText(jsonObjectField.getString("PlayerName"));
                            txtvTopField3.setText(jsonObjectField.getString("Wickets"));
                            txtvSrFielders3.setText(jsonObjectField.getString("SR"));
                        } else if (i == 3) {
                            txtvTopFieldersName4.setText(jsonObjectField.getString("PlayerName"));
                            txtvTopField4.setText(jsonObjectField.getString("Wickets"));
                            txtvSrFielders4.setText(jsonObjectField.getString("SR"));
                        } else if (i == 4) {
                            txtvTopFieldersName5.setText(jsonObjectField.getString("PlayerName"));
                            txtvTopField5.setText(jsonObjectField.getString("Wickets"));
                            txtvSrFielders5.setText(jsonObjectField.getString("SR"));
                        }
                    }

                } catch (JSONException e) {
                    // A parse failure only prints the stack trace. Whatever was set before the
                    // failing key stays, the rest stays cleared, and the reset below still runs.
                    e.printStackTrace();
                }
            }else
                Utility.showToast(getActivity(),"Server error");

            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Blanks every value view of the overview, removes the recent-matches adapter and resets the
     * three photos to no_player. The caption views in the header rows are left untouched.
     * onBackgroundFinish calls it before parsing task 1022.
     */
    private void clearData() {
        txtvTeamName.setText("");
        txtvVenue.setText("");
        txtvCaptain.setText("");
        // A null adapter empties the recent-matches strip until a new response supplies matches.
        mRecycleRecentMatches.setAdapter(null);
        Picasso.with(getActivity()).load(R.drawable.no_player).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTeamLogo);
        txtvMatchesValue.setText("");
        txtvForValue.setText("");
        txtvAgainstValue.setText("");
        txtvNrrValue.setText("");
        txtvWicketsValue.setText("");
        txtvWinlossValue.setText("");

        txtvtopBatsmenName1.setText("");
        txtvTopScore1.setText("");
        txtvStrike1.setText("");
        Picasso.with(getActivity()).load(R.drawable.no_player).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTopBatsmens);

        txtvtopBatsmenName2.setText("");
        txtvTopScore2.setText("");
        txtvBatStrike2.setText("");

        txtvTopBatsmenName3.setText("");
        txtvTopScore3.setText("");
        txtvBatStrike3.setText("");

        txtvTopBatsmenName4.setText("");
        txtvTopscore4.setText("");
        txtvBatStrike4.setText("");

        txtvTopBatsmenName5.setText("");
        txtvTopScore5.setText("");
        txtvBatStrike5.setText("");

        txtvtopBowlersName1.setText("");
        txtvTopWickets1.setText("");
        txtvSrBowl1.setText("");
        Picasso.with(getActivity()).load(R.drawable.no_player).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTopBowlers);

        txtvtopBowlerName2.setText("");

        txtvTopWickets2.setText("");
        txtvSrBowl2.setText("");

        txtvTopBowlerName3.setText("");

        txtvTopWickets3.setText("");
        txtvSrBowl3.setText("");

        txtvTopBowlersName4.setText("");

        txtvTopWickets4.setText("");
        txtvSrBowl4.setText("");

        txtvTopBowlersName5.setText("");

        txtvTopWickets5.setText("");
        txtvSrBowl5.setText("");

        txtvtopFieldersName1.setText("");

        txtvTopField1.setText("");
        txtvSrFielders1.setText("");
        Picasso.with(getActivity()).load(R.drawable.no_player).placeholder(R.drawable.no_player).error(R.drawable.no_player).into(imgTopFielders);

        txtvtopFieldersName2.setText("");
        txtvTopField2.setText("");
        txtvSrFielders2.setText("");

        txtvTopFieldersName3.setText("");
        txtvTopField3.setText("");
        txtvSrFielders3.setText("");

        txtvTopFieldersName4.setText("");
        txtvTopField4.setText("");
        txtvSrFielders4.setText("");

        txtvTopFieldersName5.setText("");
        txtvTopField5.setText("");
        txtvSrFielders5.setText("");
    }

    /**
     * Handles both spinners, told apart by the parent's id. A competition choice rebuilds the team
     * spinner, and a team choice starts the overview request. position indexes the list the
     * matching adapter was built from, so each list must stay the one behind its spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int spnId = parent.getId();
        if (spnId == spnCompetition.getId()) {

            // filteredCompetitionlst is the list behind spnCompetition, whether it came from the
            // cache or from a fresh feed.
            selectedCompetition = filteredCompetitionlst.get(position);
            ((MainActivity) getActivity()).selectedCompetition=selectedCompetition;
            // A new list for every competition choice, so teams from a previous competition never
            // carry over.
            teamFilteredDetails = new ArrayList<TeamCompetitionMC>();

            ((MainActivity) getActivity()).competitionDetailsMain = competitionDetails;

            // Makes two passes over the rows of the chosen competition. The first collects each
            // row's first team and the second each row's opponent, skipping codes already present.
            // Example: rows (T1 vs T2) and (T3 vs T1) give [T1, T3, T2], so first teams come
            // before opponents.
            for (int i = 0; i < competitionDetails.size(); i++) {
                if (selectedCompetition.getCompetitionCode().equals(competitionDetails.get(i).getCompetitionCode())) {
                    TeamCompetitionMC team = new TeamCompetitionMC();
                    team.setTeamCode(competitionDetails.get(i).getTeamCode());
                    team.setTeamName(competitionDetails.get(i).getTeamName());
                    // Linear scan for the team code, over a list with one entry per team.
                    boolean isContain = false;
                    for (int j = 0; j < teamFilteredDetails.size(); j++) {
                        if (teamFilteredDetails.get(j).getTeamCode().equals(team.getTeamCode())
                                || teamFilteredDetails.get(j).getTeamCode().equals(team.getTeamBCode())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        teamFilteredDetails.add(team);
                    }
                }
            }

            // Second pass: the opponent's code and name become the entry's team code and name, so
            // both passes compare on getTeamCode.
            for (int i = 0; i < competitionDetails.size(); i++) {
                if (selectedCompetition.getCompetitionCode().equals(competitionDetails.get(i).getCompetitionCode())) {
                    TeamCompetitionMC team = new TeamCompetitionMC();
                    team.setTeamCode(competitionDetails.get(i).getTeamBCode());
                    team.setTeamName(competitionDetails.get(i).getTeamBName());
                    boolean isContain = false;
                    for (int j = 0; j < teamFilteredDetails.size(); j++) {
                        if (teamFilteredDetails.get(j).getTeamCode().equals(team.getTeamCode())
                                || teamFilteredDetails.get(j).getTeamCode().equals(team.getTeamBCode())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        teamFilteredDetails.add(team);
                    }
                }
            }

            ((MainActivity) getActivity()).teamDetailsMain = teamFilteredDetails;

            // A new adapter resets the team spinner, whose initial item is then reported here and
            // triggers the overview request for it.
            mcTeamFilterAdapter = new McTeamFilterAdapter(getActivity(), teamFilteredDetails);
            spnTeam.setAdapter(mcTeamFilterAdapter);

        } else if (spnId == spnTeam.getId()) {
            // teamFilteredDetails is the list behind spnTeam, built in the competition branch
            // above.
            selectedTeam = teamFilteredDetails.get(position);
            ((MainActivity) getActivity()).selectedTeam=selectedTeam;
            // Each team selection fetches that team's overview, including the selection reported
            // after the adapter is set.
            startFetchOverViewService();

        }
    }

    /**
     * No action: the previous selection and the data on screen stay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Set in findViewById and used only by the floating menu code.
     */
    private FloatingActionButton fabMainPlus, fabOverView, fabTeamComposition, fabTosAndResult, fabBatting, fabBowling, fabGround, fabHeadToHead, fabStandings;
    private LinearLayout layoutFabOverView, layoutFabTeamComposition, layoutFabTosAndResult, layoutFabBatting, layoutFabBowling, layoutFabGround, layoutFabHtoH, layoutFabStandings;
    private Animation fab_open, fab_close, fab_clock, fab_anticlock;
    /**
     * Menu state read by the main button, where false means collapsed. closeSubMenusFab and
     * openSubMenusFab are its only writers.
     */
    private boolean fabExpanded = false;
    /**
     * Made visible by openSubMenusFab and hidden by closeSubMenusFab.
     */
    View shadowView;

    /**
     * Arrow clicks swap which top-list panel is visible, each swap touching only the two
     * neighbouring panels. The more link opens the result screen.
     */
    @Override
    public void onClick(View v) {
        // Moves from batsmen to bowlers; the fielders panel keeps its current visibility.
        if (v == imgBatsmensRight) {
            layTopBatsmens.setVisibility(View.GONE);
            layTopBowlers.setVisibility(View.VISIBLE);
        } else if (v == imgBowlerLeft) {
            layTopBatsmens.setVisibility(View.VISIBLE);
            layTopBowlers.setVisibility(View.GONE);
        } else if (v == imgBowlerRight) {
            layTopBowlers.setVisibility(View.GONE);
            layTopFielders.setVisibility(View.VISIBLE);
        } else if (v == imgFieldersLeft) {
            layTopBowlers.setVisibility(View.VISIBLE);
            layTopFielders.setVisibility(View.GONE);
        } else if (v == txtVMore) {
            ((MainActivity)getActivity()).flagResult=true;
            // The result screen gets type Result in its arguments. Unlike the menu screens, it is
            // added to the back stack, so Back returns to this overview.
            ResultFragment resultLiveFragment=new ResultFragment();
            Bundle bundle=   new Bundle();
            bundle.putString("type","Result");
            resultLiveFragment.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_container, resultLiveFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
