/*
 * Shows a competition's team standings in a list, loaded over the network, and offers a floating
 * button menu that switches to related screens. onCreateView binds the views, takes the
 * competition code from the host MainActivity's list and starts the fetch. BackgroundAsyncTask
 * then reports back through onBackgroundFinish, which parses the JSON rows into Standings objects
 * and hands them to a StandingsAdapter. The backgroundAsyncTask field is the shared marker of a
 * request in flight: onPause cancels it and onResume restarts it. The main floating button toggles
 * the option rows, and each row replaces this screen with another fragment.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.StandingsAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.bean.Standings;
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

public class StandingTableFragmentNew extends Fragment implements OnBackgroundAsyncFinishListener {

    ListView standingsLstV;
    RelativeLayout waitRLayout;
    /**
     * Holds the request in flight, and null means none; startStandingsFetchService starts a
     * request only while this is null, so it is cleared when a reply arrives or the fragment
     * pauses.
     */
    BackgroundAsyncTask backgroundAsyncTask = null;
    TextView tvPos, tvTeams, tvMatch, tvPoints, tvWon, tvLoss, tvNNr, tvTitle, tvNR;
    List<Standings> lststanding;
    /**
     * Replaced in onCreateView by the host activity's list, which may be null; only the first
     * entry's code is used.
     */
    List<TeamCompetitionMC> competition = new ArrayList<>();
    /**
     * Competition code appended to the request path; this starting value is kept when the host's
     * list is null or empty.
     */
    String strCompetition = "UCC0000552";

    private FloatingActionButton fabMainPlus, fabOverView, fabTeamComposition, fabTosAndResult, fabBatting, fabBowling, fabGround, fabHeadToHead, fabStandings;
    private LinearLayout layoutFabOverView, layoutFabTeamComposition, layoutFabTosAndResult, layoutFabBatting, layoutFabBowling, layoutFabGround, layoutFabHtoH, layoutFabStandings;
    private Animation fab_open;
    private Animation fab_close;
    private Animation fab_clock;
    private Animation fab_anticlock;
    /**
     * True while the option rows are shown; the main button's click reads it to choose open or
     * close, and each of those two methods sets it.
     */
    private boolean fabExpanded = false;
    /**
     * Set only when onPause cancels a running request, so onResume refetches only if a request was
     * cut short, not on every resume.
     */
    private boolean fetchCancelledOnPause = false;
    List<TeamCompetitionMC> filteredCompetitionlst;
    View shadowView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_standing_table, container, false);
        // Both this call and the next cast the host to MainActivity, so this fragment works only
        // inside that activity; requireNonNull throws at once if the fragment has no activity.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("STANDINGS");

        // Views must be bound before the fetch starts, because startStandingsFetchService shows
        // waitRLayout and the callback writes into standingsLstV.
        findViewById(rootView);

        // The first entry's code replaces the default only when the list exists and is non-empty.
        competition = ((MainActivity) getActivity()).filteredCompetitionDetailsMain;
        if (competition != null && competition.size() > 0) {
            strCompetition = competition.get(0).getCompetitionCode();
        }

        startStandingsFetchService();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling with interruption stops the request while the fragment is not in front;
        // clearing the field keeps the null check in startStandingsFetchService from blocking the
        // restart in onResume.
        if (backgroundAsyncTask != null) {
            backgroundAsyncTask.cancel(true);
            backgroundAsyncTask = null;
            fetchCancelledOnPause = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fetchCancelledOnPause) {
            // The flag is reset before the restart so that a later resume without a cancelled
            // request does not fetch again.
            fetchCancelledOnPause = false;
            startStandingsFetchService();
        }
    }

    /**
     * Binds the layout's views, loads the four menu animations, wires the main button and each
     * option row, and ends by collapsing the menu so it starts hidden with fabExpanded false. The
     * animations must be loaded before that final closeSubMenusFab call, because it plays them.
     */
    public void findViewById(View view) {
        standingsLstV = view.findViewById(R.id.lst_Standings);
        waitRLayout = view.findViewById(R.id.rlayout_prgs);
        tvPos = view.findViewById(R.id.tv_pos);
        tvTeams = view.findViewById(R.id.tv_team);
        tvMatch = view.findViewById(R.id.tv_match);
        tvWon = view.findViewById(R.id.tv_won);
        tvLoss = view.findViewById(R.id.tv_loss);
        tvPoints = view.findViewById(R.id.tv_points);
        tvNNr = view.findViewById(R.id.tv_nnr);
        tvTitle = view.findViewById(R.id.tv_title);

        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_clock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);

        fabOverView = view.findViewById(R.id.fab_overview);
        fabTeamComposition = view.findViewById(R.id.fab_team_composition);
        fabTosAndResult = view.findViewById(R.id.fab_tossResults);
        fabBatting = view.findViewById(R.id.fab_batting);
        fabBowling = view.findViewById(R.id.fab_bowling);
        fabGround = view.findViewById(R.id.fab_ground);
        fabHeadToHead = view.findViewById(R.id.fab_headtohead);
        fabStandings = view.findViewById(R.id.fab_standings);
        fabMainPlus = view.findViewById(R.id.fabSetting);

        shadowView = view.findViewById(R.id.shadow_view);

        layoutFabOverView = view.findViewById(R.id.layoutFab_overview);
        layoutFabTeamComposition = view.findViewById(R.id.layoutFab_team_composition);
        layoutFabTosAndResult = view.findViewById(R.id.layoutFab_tossResults);
        layoutFabBatting = view.findViewById(R.id.layoutFab_batting);
        layoutFabBowling = view.findViewById(R.id.layoutFab_bowling);
        layoutFabGround = view.findViewById(R.id.layoutFab_ground);
        layoutFabHtoH = view.findViewById(R.id.layoutFab_headtohead);
        layoutFabStandings = view.findViewById(R.id.layoutFab_standings);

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

        // Each option row replaces whatever is in frame_container with a new fragment instance;
        // the transaction is not added to the back stack.
        layoutFabOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCOverViewFragment mcOverViewFragment = new MCOverViewFragment();
                FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcOverViewFragment);
                fragmentTransaction.commit();
            }
        });

        layoutFabTeamComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCTeamCompositionFragment mcTeamCompositionFragment = new MCTeamCompositionFragment();
                FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcTeamCompositionFragment);
                fragmentTransaction.commit();
            }
        });

        layoutFabTosAndResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCTossResultFragment mcTossResultFragment = new MCTossResultFragment();
                FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcTossResultFragment);
                fragmentTransaction.commit();
            }
        });

        layoutFabBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCBattingFragment mcBattingFragment = new MCBattingFragment();
                FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcBattingFragment);
                fragmentTransaction.commit();
            }
        });

        layoutFabBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCBowlingFragment mcBowlingFragment = new MCBowlingFragment();
                FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcBowlingFragment);
                fragmentTransaction.commit();
            }
        });

        layoutFabGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCGroundNameFragment mcGroundFragment = new MCGroundNameFragment();
                FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcGroundFragment);
                fragmentTransaction.commit();
            }
        });

        layoutFabHtoH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCHeadToHeadFragment mcHeadToHeadFragment = new MCHeadToHeadFragment();
                FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, mcHeadToHeadFragment);
                fragmentTransaction.commit();
            }
        });

        // Replacing with a fresh instance of this same class rebuilds the screen and, through its
        // onCreateView, sends a new standings request.
        layoutFabStandings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandingTableFragmentNew standingsFragment = new StandingTableFragmentNew();
                FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, standingsFragment);
                fragmentTransaction.commit();
            }
        });

        closeSubMenusFab();
    }


    /**
     * Collapses the menu: hides the listed option rows and the shadow overlay, plays the close
     * animation on the buttons and the counter-clockwise rotation on the main button, then records
     * the collapsed state.
     */
    private void closeSubMenusFab() {
        layoutFabOverView.setVisibility(View.INVISIBLE);
        layoutFabTeamComposition.setVisibility(View.INVISIBLE);
        layoutFabTosAndResult.setVisibility(View.INVISIBLE);
        layoutFabBatting.setVisibility(View.INVISIBLE);
        layoutFabBowling.setVisibility(View.INVISIBLE);
        layoutFabGround.setVisibility(View.INVISIBLE);
        layoutFabHtoH.setVisibility(View.INVISIBLE);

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

        // Recording false here is what makes the next tap on the main button call openSubMenusFab.
        fabExpanded = false;
    }

    //open sub fab menu
    private void openSubMenusFab() {
        // Mirrors closeSubMenusFab: shows the listed option rows and the shadow overlay, plays the
        // open animation and the clockwise rotation, and sets fabExpanded so the next tap
        // collapses the menu.
        layoutFabOverView.setVisibility(View.VISIBLE);
        layoutFabTeamComposition.setVisibility(View.VISIBLE);
        layoutFabTosAndResult.setVisibility(View.VISIBLE);
        layoutFabBatting.setVisibility(View.VISIBLE);
        layoutFabBowling.setVisibility(View.VISIBLE);
        layoutFabGround.setVisibility(View.VISIBLE);
        layoutFabHtoH.setVisibility(View.VISIBLE);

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
     * Builds the request address from a fixed service base, the results path and strCompetition;
     * for a code ABC the address ends in APT_TEAMRESULTS/ABC. With no connection it hides the wait
     * layout and shows a toast instead, and no request is made.
     */
    private void startStandingsFetchService() {
        if (Utility.isNetworkConnected(getActivity())) {  // check wifi or internet connection
            // The wait layout stays visible until onBackgroundFinish hides it after a reply with
            // the matching tag.
            waitRLayout.setVisibility(View.VISIBLE);
            new SharedPreference(getActivity());

            StringBuilder sb = new StringBuilder();
            sb.append("https://stats.example/AGAPTMobileService.svc/");
            sb.append("APT_TEAMRESULTS/");
            sb.append(strCompetition);

            String Url = sb.toString();

            // The null check keeps a second request from starting while one is running; the tag
            // 1035 passed here is the value onBackgroundFinish checks before it accepts a reply.
            if (backgroundAsyncTask == null) {
                Log.e("URL", "=>" + Url);
                // Passing this fragment as the listener is how the reply reaches
                // onBackgroundFinish.
                backgroundAsyncTask = new BackgroundAsyncTask(Url, 1035, this, getActivity());
                backgroundAsyncTask.execute();
            }

        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    @Override
    public void onBackgroundFinish(String result, int flag) {

        // Replies with any other tag are ignored, including the cleanup at the end of this block,
        // so the task field and wait layout stay as they were.
        if (flag == 1035) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    JSONObject jsonObject;
                    // The list is rebuilt on each reply so a refetch does not add to the rows from
                    // an earlier reply.
                    lststanding = new ArrayList<>();
                    // Expects an object whose TeamResult array holds one object per team; each
                    // field is read as a string, and a missing key or a body that is not such an
                    // object throws JSONException, which is handled below.
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("TeamResult");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        Standings standings = new Standings();

                        standings.setRank(jsonObject.getString("Rank"));
                        standings.setTeamName(jsonObject.getString("TeamName"));
                        standings.setPlayed(jsonObject.getString("Played"));
                        standings.setWon(jsonObject.getString("Won"));
                        standings.setLost(jsonObject.getString("Lost"));
                        standings.setPoints(jsonObject.getString("Points"));
                        standings.setNetRunResult(jsonObject.getString("NETRUNRESULT"));
                        standings.setNoResult(jsonObject.getString("NoResults"));

                        lststanding.add(standings);

                        // A new adapter over the growing list is set after every row, so if a
                        // later row fails to parse, the rows before it are already on screen; an
                        // empty array sets no adapter and leaves the list as it was.
                        StandingsAdapter adapter = new StandingsAdapter(getActivity(), lststanding);

                        standingsLstV.setAdapter(adapter);   // set standings adapter

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure and a null result both end in the same toast.
                    Utility.showToast(getActivity(), "Server error");
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // Reached after success, a parse error or a null result: clearing the task lets the
            // next call to startStandingsFetchService start a request, and hiding the wait layout
            // ends the progress display.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);

        }
    }
}
