/*
 * Shows a team's squad split by playing role for a chosen competition, driven by two chained
 * network requests. On resume it fetches rows that each pair two teams with a competition and
 * ground, and fills the competition spinner with one entry per competition code. Picking a
 * competition builds the team spinner from both team columns of that competition's rows. Picking a
 * team requests the composition, which fills bowler, batsman and all-rounder lists plus recent
 * playing elevens, and hands match counts and replacement lists to MainActivity. One shared task
 * field allows a single request at a time; it is cleared when a response arrives or the fragment
 * pauses.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.MCTeamComparisonPlayerAllRounderAdapter;
import com.ralnolor.apttten.adapter.MCTeamComparisonPlayerBattingAdapter;
import com.ralnolor.apttten.adapter.MCTeamComparisonPlayerBowlingAdapter;
import com.ralnolor.apttten.adapter.MCTeamComparisonPlaying11Adapter;
import com.ralnolor.apttten.adapter.McCompetitionAdapter;
import com.ralnolor.apttten.adapter.McTeamFilterAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.bean.MCPlayer;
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
 * Acts as the listener for both spinners and as the callback for its own background requests,
 * which it tells apart by the integer tag given to each task.
 */
public class MCTeamCompositionFragment extends Fragment implements AdapterView.OnItemSelectedListener, OnBackgroundAsyncFinishListener {
    /**
     * Competition spinner drives the team spinner; the team spinner drives the composition
     * request.
     */
    private Spinner spnCompetition, spnTeam;
    private McTeamFilterAdapter mcTeamFilterAdapter;
    private McCompetitionAdapter mcCompetitionAdapter;
    /**
     * selectedCompetition is read when the composition URL is built, so a competition must be
     * chosen before any team fetch can start.
     */
    private TeamCompetitionMC selectedTeam, selectedCompetition;
    /**
     * teamDetails stays null until a competition is selected; the two competition lists start
     * empty and are replaced wholesale by each team-list response.
     */
    private List<TeamCompetitionMC> teamDetails, competitionDetails = new ArrayList<>(), filteredCompetitionlst = new ArrayList<>();
    /**
     * Only one request runs at a time: non-null means a request is in flight, and both start
     * methods skip creating a new one while it is set.
     */
    private BackgroundAsyncTask backgroundAsyncTask = null;
    private TextView txtvCompetitionSpn, txtvTeamSpn, txtvBowlerHeading, txtvBatsmanHeading, txtvAllRounderHeading, txtvPlaying11Heading;
    /**
     * Overlay shown while a request runs and hidden when its response is handled or there is no
     * network.
     */
    RelativeLayout waitRLayout;
    /**
     * Rebuilt on every composition response: playerRoleDetails holds every parsed player, and the
     * role lists are filtered copies of it.
     */
    private List<MCPlayer> playerRoleDetails, bowlerDetails, batsmensDetails, allRounderDetails, player11MainDetails, countDetails;
    /**
     * player11Details, playerInDetails and playerOutDetails are recreated for each element of
     * their JSON arrays, so after parsing they hold only the last element's lists.
     */
    private ArrayList<MCPlayer> player11Details, playerInDetails, playerOutDetails, playerInOutDetails;
    private MCTeamComparisonPlayerBowlingAdapter mcTeamComparisonPlayerBowlingAdapter;
    private MCTeamComparisonPlayerBattingAdapter mcTeamComparisonPlayerBattingAdapter;
    private MCTeamComparisonPlayerAllRounderAdapter mcTeamComparisonPlayerAllRounderAdapter;
    private MCTeamComparisonPlaying11Adapter mcTeamComparisonPlaying11Adapter;

    /**
     * Four horizontal lists, one per section of the composition response.
     */
    private RecyclerView mRecycleBowler, mRecycleBatsmens, mRecycleAllrounder, mRecycleRecentMatchesPlng11;
    private RecyclerView.LayoutManager mlayoutManager, mlayoutManagerBatsmen, mlayoutManagerAllrounder, mlayoutManagerPlaying11;
    boolean isFirstTeam = true, isFirstCompetition = true;

    //--------FLOATING BTN----------
    View shadowView;
    private Animation fab_open, fab_close, fab_clock, fab_anticlock;
    private FloatingActionButton fabMainPlus, fabOverView, fabTeamComposition, fabTosAndResult, fabBatting, fabBowling, fabGround, fabHeadToHead, fabStandings;
    private LinearLayout layoutFabOverView, layoutFabTeamComposition, layoutFabTosAndResult, layoutFabBatting, layoutFabBowling, layoutFabGround, layoutFabHtoH, layoutFabStandings;
    /**
     * True while the floating sub-menu is open; the main button's click listener reads it to
     * choose between opening and closing.
     */
    private boolean fabExpanded = false;

    //-----------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached, since the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.mc_team_comparison_fragment, container, false);
        // requireNonNull throws if the fragment is not attached to an activity; the screen is
        // locked to portrait while this fragment shows.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("TEAM COMPOSITION");
        // Binds views and wires listeners before the view is returned, so onResume can safely
        // touch waitRLayout and the spinners.
        findViewById(view);
        Log.e("array", "=" + filteredCompetitionlst);
        return view;
    }


    /**
     * Looks up every view once, registers the spinner and floating-button listeners, and ends by
     * collapsing the floating menu so it starts hidden.
     */
    private void findViewById(View view) {
        txtvCompetitionSpn = (TextView) view.findViewById(R.id.tv_name_competition);
        txtvTeamSpn = (TextView) view.findViewById(R.id.tv_name_teams);

        txtvBowlerHeading = (TextView) view.findViewById(R.id.txt_bowlers_heading);
        txtvBatsmanHeading = (TextView) view.findViewById(R.id.txt_batsmens_heading);
        txtvAllRounderHeading = (TextView) view.findViewById(R.id.txt_allrounder_heading);
        txtvPlaying11Heading = (TextView) view.findViewById(R.id.txt_rcnt_mtch_plng11_heading);
        waitRLayout = (RelativeLayout) view.findViewById(R.id.rlayout_prgs);

        spnTeam = (Spinner) view.findViewById(R.id.spn_team);
        spnCompetition = (Spinner) view.findViewById(R.id.spn_competiton);

        mRecycleRecentMatchesPlng11 = (RecyclerView) view.findViewById(R.id.lst_recycle_rcnt_mtch_plng11);
        mRecycleBowler = (RecyclerView) view.findViewById(R.id.lst_recycle_bowlers);
        mRecycleBatsmens = (RecyclerView) view.findViewById(R.id.lst_recycle_batsmens);
        mRecycleAllrounder = (RecyclerView) view.findViewById(R.id.lst_recycle_allrounder);

        // Both spinners share this fragment as listener; onItemSelected compares the view id to
        // decide which one changed.
        spnCompetition.setOnItemSelectedListener(this);
        spnTeam.setOnItemSelectedListener(this);

        //-----------FLOATING BTN-----------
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

        shadowView = (View) view.findViewById(R.id.shadow_view);

        layoutFabOverView = (LinearLayout) view.findViewById(R.id.layoutFab_overview);
        layoutFabTeamComposition = (LinearLayout) view.findViewById(R.id.layoutFab_team_composition);
        layoutFabTosAndResult = (LinearLayout) view.findViewById(R.id.layoutFab_tossResults);
        layoutFabBatting = (LinearLayout) view.findViewById(R.id.layoutFab_batting);
        layoutFabBowling = (LinearLayout) view.findViewById(R.id.layoutFab_bowling);
        layoutFabGround = (LinearLayout) view.findViewById(R.id.layoutFab_ground);
        layoutFabHtoH = (LinearLayout) view.findViewById(R.id.layoutFab_headtohead);
        layoutFabStandings = (LinearLayout) view.findViewById(R.id.layoutFab_standings);

        // Toggles the floating menu; fabExpanded is kept in step by the open and close methods
        // themselves.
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


        // Each menu row swaps the content of frame_container for a new screen; no back-stack entry
        // is added, so Back does not return to this fragment.
        layoutFabOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MCOverViewFragment mcOverViewFragment = new MCOverViewFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcOverViewFragment);
                ft.commit();

            }
        });

        // Replaces this screen with a fresh instance of itself, which starts over from the
        // team-list fetch in onResume.
        layoutFabTeamComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MCTeamCompositionFragment mcs = new MCTeamCompositionFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcs);
                ft.commit();

            }
        });

        layoutFabTosAndResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MCTossResultFragment mcs = new MCTossResultFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcs);
                ft.commit();

            }
        });

        layoutFabBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MCBattingFragment mcs = new MCBattingFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcs);
                ft.commit();

            }
        });

        layoutFabBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MCBowlingFragment mcBowlingFragment = new MCBowlingFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcBowlingFragment);
                ft.commit();

            }
        });

        layoutFabGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MCGroundNameFragment mcGroundNameFragment = new MCGroundNameFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcGroundNameFragment);
                ft.commit();

            }
        });

        layoutFabHtoH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MCHeadToHeadFragment mcs = new MCHeadToHeadFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcs);
                ft.commit();

            }
        });

        layoutFabStandings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StandingTableFragmentNew stfn = new StandingTableFragmentNew();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, stfn);
                ft.commit();

            }
        });

        // Starts with the menu collapsed and fabExpanded false, so the first tap on the main
        // button opens it.
        closeSubMenusFab();

    }

    /* FLOATING BUTTON SHOW AND HIDE */
    private void closeSubMenusFab() {
        // Hides the labelled menu rows and the shadow, then plays the close animation on every
        // button.
        layoutFabOverView.setVisibility(View.INVISIBLE);
        layoutFabTosAndResult.setVisibility(View.INVISIBLE);
        layoutFabBatting.setVisibility(View.INVISIBLE);
        layoutFabBowling.setVisibility(View.INVISIBLE);
        layoutFabGround.setVisibility(View.INVISIBLE);
        layoutFabHtoH.setVisibility(View.INVISIBLE);
        layoutFabStandings.setVisibility(View.INVISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.GONE);

        //------------------------
        fabMainPlus.startAnimation(fab_close);
        fabOverView.startAnimation(fab_close);
        fabTeamComposition.startAnimation(fab_close);
        fabTosAndResult.startAnimation(fab_close);
        fabBatting.startAnimation(fab_close);
        fabBowling.startAnimation(fab_close);
        fabGround.startAnimation(fab_close);
        fabHeadToHead.startAnimation(fab_close);
        fabStandings.startAnimation(fab_close);
        // A view runs one animation at a time, so this rotation replaces the close animation
        // started on the main button just above.
        fabMainPlus.startAnimation(fab_anticlock);

        // Recorded after the visual changes so the next click on the main button opens the menu.
        fabExpanded = false;
    }

    /**
     * Mirror of closeSubMenusFab: shows the rows and shadow, plays the open animation and the
     * clockwise rotation, and marks the menu expanded.
     */
    private void openSubMenusFab() {
        layoutFabOverView.setVisibility(View.VISIBLE);
        layoutFabTosAndResult.setVisibility(View.VISIBLE);
        layoutFabBatting.setVisibility(View.VISIBLE);
        layoutFabBowling.setVisibility(View.VISIBLE);
        layoutFabGround.setVisibility(View.VISIBLE);
        layoutFabHtoH.setVisibility(View.VISIBLE);
        layoutFabStandings.setVisibility(View.INVISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.VISIBLE);

        //------------------------
        fabMainPlus.startAnimation(fab_open);
        fabOverView.startAnimation(fab_open);
        fabTeamComposition.startAnimation(fab_open);
        fabTosAndResult.startAnimation(fab_open);
        fabBatting.startAnimation(fab_open);
        fabBowling.startAnimation(fab_open);
        fabGround.startAnimation(fab_open);
        fabHeadToHead.startAnimation(fab_open);
        fabStandings.startAnimation(fab_open);
        // Replaces the open animation on the main button with the rotation, as in the close path.
        fabMainPlus.startAnimation(fab_clock);

        fabExpanded = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancels any request in flight and clears the field so that the null checks in both start
        // methods let a new request begin after the fragment resumes.
        if (backgroundAsyncTask != null) {
            backgroundAsyncTask.cancel(true);
            backgroundAsyncTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches the team list, which rebuilds the competition spinner and,
        // through its selection callback, the team spinner and the composition.
        startFetchTeamAndCopetition();
    }

    /**
     * First request of the chain; its response lands in the 1021 branch of onBackgroundFinish.
     */
    private void startFetchTeamAndCopetition() {
        // Without network the overlay is hidden and a toast shown; nothing is retried until the
        // next resume.
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            // If a request is already running, only the overlay is shown; that request's
            // completion hides it again.
            if (backgroundAsyncTask == null) {
                String url = "https://service.example/AGAPTMobileService.svc/FETCH_IPLTEAMS";
                // The tag 1021 is passed back unchanged to onBackgroundFinish, which uses it to
                // pick the team-list parser.
                backgroundAsyncTask = new BackgroundAsyncTask(url, 1021, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Second request of the chain, started from a team selection; its response lands in the 1024
     * branch of onBackgroundFinish.
     */
    private void startPlayerService() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            // Appends the selected competition code and team code as path segments, so both
            // selections must already be set; the team spinner only gets an adapter after a
            // competition is chosen.
            String teamComp = "https://service.example/AGAPTMobileService.svc/APT_TEAMCOMPOSITION/" + selectedCompetition.getCompetitionCode() + "/" + selectedTeam.getTeamCode();
            Log.e("TeamComparisionURL", "=" + teamComp);

            // While another request is in flight this selection starts no request of its own and
            // is not queued, so picking again after it finishes is needed.
            if (backgroundAsyncTask == null) {
                Log.e("URL", "=>" + teamComp);
                // The tag 1024 routes the response to the composition parser in
                // onBackgroundFinish.
                backgroundAsyncTask = new BackgroundAsyncTask(teamComp, 1024, this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }


    /**
     * Parses the response for whichever tag it carries. In both branches the task field is cleared
     * and the overlay hidden after the try block, so a null result, which shows a toast, or a JSON
     * error still lets the next request start.
     */
    @Override
    public void onBackgroundFinish(String result, int serviceType) {
        if (serviceType == 1021) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    // Both lists are rebuilt for every response, so a refetch on resume never
                    // appends duplicates. They replace the fields only together with the adapter.
                    List<TeamCompetitionMC> competitionDetails = new ArrayList<TeamCompetitionMC>();
                    List<TeamCompetitionMC> filteredCompetitionlst = new ArrayList<TeamCompetitionMC>();

                    // Each array element is one row naming two teams, a competition and a ground;
                    // getString throws on a missing key, which abandons the whole parse and leaves
                    // the previous lists and spinner unchanged.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TeamCompetitionMC competition = new TeamCompetitionMC();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        competition.setTeamCode(jsonObject.getString("TeamCode"));
                        competition.setTeamName(jsonObject.getString("TeamName"));
                        competition.setTeamBCode(jsonObject.getString("TeamBCode"));
                        competition.setTeamBName(jsonObject.getString("TeamBName"));
                        competition.setCompetitionCode(jsonObject.getString("CompetitionCode"));
                        competition.setCompetitionName(jsonObject.getString("CompetitionName"));
                        competition.setGroundCode(jsonObject.getString("GroundCode"));
                        competition.setGroundName(jsonObject.getString("GroundName"));
                        // Every row goes into competitionDetails, because the team spinner is
                        // later built by scanning all rows of a competition.
                        competitionDetails.add(competition);

                        // Keeps only the first row seen for each competition code. For rows with
                        // codes C1, C1, C2 the spinner gets two entries: the first C1 row and the
                        // C2 row.
                        boolean isAvail = false;
                        for (int j = 0; j < filteredCompetitionlst.size(); j++) {
                            if (filteredCompetitionlst.get(j).getCompetitionCode().equals(competition.getCompetitionCode())) {
                                isAvail = true;
                                break;
                            }
                        }
                        if (!isAvail) {
                            filteredCompetitionlst.add(competition);
                        }
                    }

                    // An empty response leaves the previous competition lists and spinner in
                    // place.
                    if (filteredCompetitionlst != null && filteredCompetitionlst.size() > 0) {
                        // Both fields are swapped together because onItemSelected indexes
                        // filteredCompetitionlst by spinner position and then scans
                        // competitionDetails by the chosen code.
                        this.competitionDetails = competitionDetails;
                        this.filteredCompetitionlst = filteredCompetitionlst;
                        mcCompetitionAdapter = new McCompetitionAdapter(getActivity(), filteredCompetitionlst);
                        // Setting a new adapter makes the Spinner report its initial selection,
                        // which builds the team spinner for the first competition without a user
                        // tap.
                        spnCompetition.setAdapter(mcCompetitionAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // Cleared after the try block, so a parse failure does not block the next request.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
        } else if (serviceType == 1024) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    // All lists are new for each response, so results for one team never mix with
                    // those of a team picked earlier.
                    playerRoleDetails = new ArrayList<MCPlayer>();

                    bowlerDetails = new ArrayList<MCPlayer>();
                    batsmensDetails = new ArrayList<MCPlayer>();
                    allRounderDetails = new ArrayList<MCPlayer>();
                    player11MainDetails = new ArrayList<MCPlayer>();
                    countDetails = new ArrayList<MCPlayer>();
                    playerInOutDetails = new ArrayList<MCPlayer>();

                    // Adapters are detached first because each list gets a new adapter only when
                    // its section is non-empty; otherwise a role absent for the new team would
                    // keep showing the previous team's players.
                    mRecycleBowler.setAdapter(null);
                    mRecycleBatsmens.setAdapter(null);
                    mRecycleAllrounder.setAdapter(null);
                    mRecycleRecentMatchesPlng11.setAdapter(null);


                    // The response object carries four arrays read in turn; a missing array or key
                    // throws and skips every later section, while sections already bound stay on
                    // screen.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArrayResult = jsonObject.getJSONArray("lstplayercomp1");
                    //--------------First lst PlayerDetails"("lstplayercomp1")-------------------//
                    for (int i = 0; i < jsonArrayResult.length(); i++) {
                        JSONObject jsonObject1 = jsonArrayResult.getJSONObject(i);
                        MCPlayer player = new MCPlayer();
                        player.setPlayerCode(jsonObject1.getString("Playercode"));
                        player.setPlayerName(jsonObject1.getString("PlayerName"));
                        player.setPlayerPhoto(jsonObject1.getString("PlayerPhoto"));
                        player.setPlayerRole(jsonObject1.getString("PlayerRole"));
                        player.setBattingStyle(jsonObject1.getString("BattingStyle"));
                        player.setBowlingStyle(jsonObject1.getString("BowlingStyle"));
                        player.setBattingOrder(jsonObject1.getString("BattingOrder"));
                        player.setBowlingType(jsonObject1.getString("BowlingType"));
                        playerRoleDetails.add(player);
                    }
                    //------------PLAYER ROLE------------------------//
                    //----------Bowler----------------//
                    for (int i = 0; i < playerRoleDetails.size(); i++) {
                        // Roles are matched by exact, case-sensitive text, so a player whose role
                        // is not exactly "Bowler", "Batsman" or "All Rounder" appears in none of
                        // the three lists. The copies leave the role field unset.
                        if (playerRoleDetails.get(i).getPlayerRole().equals("Bowler")) {
                            MCPlayer player = new MCPlayer();
                            player.setPlayerCode(playerRoleDetails.get(i).getPlayerCode());
                            player.setPlayerName(playerRoleDetails.get(i).getPlayerName());
                            player.setPlayerPhoto(playerRoleDetails.get(i).getPlayerPhoto());
                            player.setBattingStyle(playerRoleDetails.get(i).getBattingStyle());
                            player.setBowlingStyle(playerRoleDetails.get(i).getBowlingStyle());
                            player.setBattingOrder(playerRoleDetails.get(i).getBattingOrder());
                            player.setBowlingType(playerRoleDetails.get(i).getBowlingType());
                            bowlerDetails.add(player);
                        }
                    }

                    // Bound only when at least one bowler exists; the list scrolls horizontally
                    // and has a fixed size.
                    if (bowlerDetails != null && bowlerDetails.size() > 0) {
                        mRecycleBowler.setHasFixedSize(true);
                        mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycleBowler.setLayoutManager(mlayoutManager);
                        mcTeamComparisonPlayerBowlingAdapter = new MCTeamComparisonPlayerBowlingAdapter(getActivity(), bowlerDetails);
                        mRecycleBowler.setAdapter(mcTeamComparisonPlayerBowlingAdapter);
                    }

                    //----------Batsman----------------//
                    for (int i = 0; i < playerRoleDetails.size(); i++) {
                        // Same filtering as the bowler pass, on the same parsed players, for the
                        // batsman list.
                        if (playerRoleDetails.get(i).getPlayerRole().equals("Batsman")) {
                            MCPlayer player = new MCPlayer();
                            player.setPlayerCode(playerRoleDetails.get(i).getPlayerCode());
                            player.setPlayerName(playerRoleDetails.get(i).getPlayerName());
                            player.setPlayerPhoto(playerRoleDetails.get(i).getPlayerPhoto());
                            player.setBattingStyle(playerRoleDetails.get(i).getBattingStyle());
                            player.setBowlingStyle(playerRoleDetails.get(i).getBowlingStyle());
                            player.setBattingOrder(playerRoleDetails.get(i).getBattingOrder());
                            player.setBowlingType(playerRoleDetails.get(i).getBowlingType());
                            batsmensDetails.add(player);
                        }
                    }

                    // Bound only when at least one batsman exists, with its own horizontal layout
                    // manager.
                    if (batsmensDetails != null && batsmensDetails.size() > 0) {
                        mRecycleBatsmens.setHasFixedSize(true);
                        mlayoutManagerBatsmen = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycleBatsmens.setLayoutManager(mlayoutManagerBatsmen);
                        mcTeamComparisonPlayerBattingAdapter = new MCTeamComparisonPlayerBattingAdapter(getActivity(), batsmensDetails);
                        mRecycleBatsmens.setAdapter(mcTeamComparisonPlayerBattingAdapter);
                    }

                    //----------All Rounder----------------//

                    for (int i = 0; i < playerRoleDetails.size(); i++) {
                        // Same filtering for all-rounders; each player lands in at most one of the
                        // three role lists because the role strings differ.
                        if (playerRoleDetails.get(i).getPlayerRole().equals("All Rounder")) {
                            MCPlayer player = new MCPlayer();
                            player.setPlayerCode(playerRoleDetails.get(i).getPlayerCode());
                            player.setPlayerName(playerRoleDetails.get(i).getPlayerName());
                            player.setPlayerPhoto(playerRoleDetails.get(i).getPlayerPhoto());
                            player.setBattingStyle(playerRoleDetails.get(i).getBattingStyle());
                            player.setBowlingStyle(playerRoleDetails.get(i).getBowlingStyle());
                            player.setBattingOrder(playerRoleDetails.get(i).getBattingOrder());
                            player.setBowlingType(playerRoleDetails.get(i).getBowlingType());
                            allRounderDetails.add(player);
                        }
                    }

                    // Bound only when at least one all-rounder exists.
                    if (allRounderDetails != null && allRounderDetails.size() > 0) {
                        mRecycleAllrounder.setHasFixedSize(true);
                        mlayoutManagerAllrounder = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycleAllrounder.setLayoutManager(mlayoutManagerAllrounder);
                        mcTeamComparisonPlayerAllRounderAdapter = new MCTeamComparisonPlayerAllRounderAdapter(getActivity(), allRounderDetails);
                        mRecycleAllrounder.setAdapter(mcTeamComparisonPlayerAllRounderAdapter);
                    }

                    //--------------Second lst PlayerFormGuMatchresultSC("lstTeamCompResults")-------------------//
                    JSONArray jsonArrayR = jsonObject.getJSONArray("lstTeamCompResults");
                    // Each element holds one match result with its bowling, batting and
                    // all-rounder counts, kept as strings; the finished list is handed to
                    // MainActivity rather than shown here.
                    for (int i = 0; i < jsonArrayR.length(); i++) {
                        JSONObject jsonObject1 = jsonArrayR.getJSONObject(i);
                        MCPlayer player = new MCPlayer();
                        player.setMatchResult(jsonObject1.getString("MatchResult"));
                        player.setBowlingCount(jsonObject1.getString("Bowlingcount"));
                        player.setBattingCount(jsonObject1.getString("Battingcount"));
                        player.setAllRounderCount(jsonObject1.getString("Allroundercount"));
                        countDetails.add(player);
                    }

                    ((MainActivity) getActivity()).countDetailsMain = countDetails;
                    //------------Third lst PlayerRemainingResultnew("lstTeamplayercompReplaces")----------//
                    JSONArray jsonArrayP = jsonObject.getJSONArray("lstTeamplayercompReplaces");
                    // Each element becomes one holder carrying two lists: players brought in and
                    // players taken out, each keeping only code and name.
                    for (int i = 0; i < jsonArrayP.length(); i++) {
                        JSONObject jsonObject1 = jsonArrayP.getJSONObject(i);
                        MCPlayer player = new MCPlayer();

                        // Fresh lists for each element, so every holder keeps its own in and out
                        // lists instead of sharing one that grows across elements.
                        playerInDetails = new ArrayList<MCPlayer>();
                        playerOutDetails = new ArrayList<MCPlayer>();

                        JSONArray jsonArrayplayerin = jsonObject1.getJSONArray("lstplayerstoreplace");
                        for (int inCount = 0; inCount < jsonArrayplayerin.length(); inCount++) {
                            JSONObject jsonObject2 = jsonArrayplayerin.getJSONObject(inCount);
                            MCPlayer playerIn = new MCPlayer();
                            playerIn.setPlayerCode(jsonObject2.getString("Playercode"));
                            playerIn.setPlayerName(jsonObject2.getString("PlayerName"));
                            playerInDetails.add(playerIn);
                        }
                        player.setListIn(playerInDetails);
                        //--------------------OutList---------------------
                        JSONArray jsonArrayplayerOut = jsonObject1.getJSONArray("lstplayerstoOut");
                        for (int outCount = 0; outCount < jsonArrayplayerOut.length(); outCount++) {
                            JSONObject jsonObject2 = jsonArrayplayerOut.getJSONObject(outCount);
                            MCPlayer playerOut = new MCPlayer();
                            playerOut.setPlayerCode(jsonObject2.getString("Playercode"));
                            playerOut.setPlayerName(jsonObject2.getString("PlayerName"));
                            playerOutDetails.add(playerOut);
                        }

                        player.setListOut(playerOutDetails);
                        // The holders are stored on MainActivity once the loop ends, for use
                        // outside this fragment.
                        playerInOutDetails.add(player);
                    }

                    ((MainActivity) getActivity()).playerInAndOutMain = playerInOutDetails;
                    //-------------Four lst PlayerFormGuMatchresultSC("lstplayerMatchComp")-----------//
                    JSONArray jsonArrayPL = jsonObject.getJSONArray("lstplayerMatchComp");
                    // Each element is one recent match; its players, with team, role, comments,
                    // date and venue, are wrapped in a single holder so one card can show a whole
                    // eleven.
                    for (int i = 0; i < jsonArrayPL.length(); i++) {
                        JSONObject jsonObjectPlayingXI = jsonArrayPL.getJSONObject(i);
                        MCPlayer player = new MCPlayer();

                        player11Details = new ArrayList<MCPlayer>();
                        JSONArray jsonArryPlayr = jsonObjectPlayingXI.getJSONArray("MatchTeamPlayers");

                        for (int j = 0; j < jsonArryPlayr.length(); j++) {
                            JSONObject jsonObject2 = jsonArryPlayr.getJSONObject(j);
                            MCPlayer matchPlayer = new MCPlayer();

                            matchPlayer.setTeamCode(jsonObject2.getString("TeamCode"));
                            matchPlayer.setTeamName(jsonObject2.getString("TeamName"));
                            matchPlayer.setPlayerCode(jsonObject2.getString("Playercode"));
                            matchPlayer.setPlayerName(jsonObject2.getString("PlayerName"));
                            matchPlayer.setPlayerRole(jsonObject2.getString("PlayerRole"));
                            matchPlayer.setPlayerRoleCode(jsonObject2.getString("PlayerRoleCode"));
                            matchPlayer.setComments(jsonObject2.getString("Comments"));
                            matchPlayer.setDate(jsonObject2.getString("MatchDate"));
                            matchPlayer.setVenue(jsonObject2.getString("Venue"));
                            player11Details.add(matchPlayer);
                        }
                        // Matches with an empty player array are dropped, so every holder passed
                        // to the adapter has at least one player.
                        if (player11Details != null && player11Details.size() > 0) {
                            player.setList(player11Details);
                            player11MainDetails.add(player);
                        }
                    }

                    // Bound only when at least one match has players; otherwise the list stays
                    // empty after the adapter was detached above.
                    if (player11MainDetails != null && player11MainDetails.size() > 0) {
                        mRecycleRecentMatchesPlng11.setHasFixedSize(true);
                        mlayoutManagerPlaying11 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycleRecentMatchesPlng11.setLayoutManager(mlayoutManagerPlaying11);
                        mcTeamComparisonPlaying11Adapter = new MCTeamComparisonPlaying11Adapter(getActivity(), player11MainDetails);
                        mRecycleRecentMatchesPlng11.setAdapter(mcTeamComparisonPlaying11Adapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // As in the 1021 branch, runs whether parsing succeeded or not.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
        }
    }


    /**
     * A competition choice rebuilds the team list and spinner; a team choice starts the
     * composition request. Setting the team adapter here selects the first team, so one
     * competition change also loads that team's composition.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if (adapterView.getId() == spnCompetition.getId()) {
            // The spinner position indexes filteredCompetitionlst directly because the adapter was
            // built from that same list in the same order.
            selectedCompetition = filteredCompetitionlst.get(position);
            teamDetails = new ArrayList<TeamCompetitionMC>();
            // The first pass adds each row's first team and the second pass each row's second
            // team, skipping any code already present. Rows A-B, A-C, B-C give A and B from the
            // first pass, then C from the second: A, B, C.
            for (int j = 0; j < competitionDetails.size(); j++) {
                if (selectedCompetition.getCompetitionCode().equals(competitionDetails.get(j).getCompetitionCode())) {
                    TeamCompetitionMC teamA = new TeamCompetitionMC();
                    teamA.setTeamCode(competitionDetails.get(j).getTeamCode());
                    teamA.setTeamName(competitionDetails.get(j).getTeamName());

                    boolean isPresent = false;
                    for (int i = 0; i < teamDetails.size(); i++) {
                        TeamCompetitionMC teamCompetition = teamDetails.get(i);
                        // A team whose code is already in the list is skipped, so each team
                        // appears once however many rows name it.
                        if ((teamCompetition.getTeamCode().equals(teamA.getTeamCode()) || teamCompetition.getTeamCode().equals(teamA.getTeamBCode()))) {
                            isPresent = true;
                            break;
                        } else {
                            isPresent = false;
                        }
                    }
                    if (!isPresent) {
                        teamDetails.add(teamA);
                    }

                }
            }

            // Runs after the first pass so first-column teams keep their earlier positions and
            // only teams never seen in the first column are appended.
            for (int j = 0; j < competitionDetails.size(); j++) {
                if (selectedCompetition.getCompetitionCode().equals(competitionDetails.get(j).getCompetitionCode())) {
                    TeamCompetitionMC teamB = new TeamCompetitionMC();
                    teamB.setTeamCode(competitionDetails.get(j).getTeamBCode());
                    teamB.setTeamName(competitionDetails.get(j).getTeamBName());
                    boolean isPresent = false;
                    for (int i = 0; i < teamDetails.size(); i++) {
                        TeamCompetitionMC teamCompetition = teamDetails.get(i);
                        if ((teamCompetition.getTeamCode().equals(teamB.getTeamCode()) || teamCompetition.getTeamCode().equals(teamB.getTeamBCode()))) {
                            isPresent = true;
                            break;
                        } else {
                            isPresent = false;
                        }
                    }
                    if (!isPresent) {
                        teamDetails.add(teamB);
                    }
                }

            }
            // A new adapter replaces the old one, and the Spinner's initial selection then
            // triggers the team branch below for the first team.
            mcTeamFilterAdapter = new McTeamFilterAdapter(getActivity(), teamDetails);
            spnTeam.setAdapter(mcTeamFilterAdapter);

        } else if (adapterView.getId() == spnTeam.getId()) {
            // teamDetails is non-null here because the team spinner only receives an adapter in
            // the competition branch, and the position indexes the list that adapter was built
            // from.
            selectedTeam = teamDetails.get(position);
            startPlayerService();
        }
    }

    /**
     * Nothing to do: the previous selections and lists stay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
