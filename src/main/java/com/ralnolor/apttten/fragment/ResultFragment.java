/*
 * Shows a list of match results that can be narrowed by competition, team and ground, and opens a
 * scorecard screen for a tapped match. On resume it either fetches competition, team and ground
 * metadata (task 1004) or, when MainActivity's scoreCardForResultFlag is set, rebuilds the
 * competition spinner from lists it earlier stored on MainActivity. Choosing a competition builds
 * the team list and posts a results request (task 1005). onBackgroundFinish parses the response
 * into lstResults and fills the ground spinner, team spinner and list. Team and ground selections
 * then narrow lstResults into lstResultsBasedOnTeam and lstResultsBasedOnGround, and each branch
 * reads the other's last output, so the order of selections shapes what is shown.
 */
package com.ralnolor.apttten.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.CompetitionResultAdapter;
import com.ralnolor.apttten.adapter.ResultsListAdapter;
import com.ralnolor.apttten.adapter.TeamResultAdapter;
import com.ralnolor.apttten.adapter.VenueResultAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.CompetitionDD;
import com.ralnolor.apttten.bean.Fixture;
import com.ralnolor.apttten.bean.Home;
import com.ralnolor.apttten.bean.MetaData;
import com.ralnolor.apttten.bean.Result;
import com.ralnolor.apttten.bean.Results;
import com.ralnolor.apttten.bean.SeasonDD;
import com.ralnolor.apttten.bean.TeamDD;
import com.ralnolor.apttten.bean.VenueDD;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object handles every click, spinner selection, list tap and background completion for the
 * screen. Each callback tells its source apart by comparing the view or its id.
 */
public class ResultFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        OnBackgroundAsyncFinishListener, AdapterView.OnItemClickListener {

    LinearLayout root;
    TextView txtvResult, txtvFixture;
    LinearLayout linearResult;
    RelativeLayout linearFixture, txtNoData;
    /**
     * True while the result filter's second spinner row is visible. onClick flips it.
     */
    boolean resultFlag = false;
    ImageView imgFilter;
    LinearLayout linSpnLayer2;
    RecyclerView recyclerResults;
    RelativeLayout waitRLayout;
    boolean flagLive = false;
    /**
     * Non-null while a results request is in flight. startFetchResultService treats it as a busy
     * marker, and onBackgroundFinish clears it.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    /**
     * Set when a competition is chosen while a results request is still running. The late response
     * is then discarded and a fresh request is sent.
     */
    boolean resultFetchPending = false;
    Spinner spnSeason, spnCompetition, spnTeam, spnVenue;
    //Fixture ....
    ImageView imgFilterFix;
    LinearLayout linSpnLayer2Fix;
    RecyclerView recyclerFixture;
    Spinner spnSeasonFix, spnCompetitionFix, spnTeamFix, spnVenueFix;
    boolean filterFlagFix = false;
    List<CompetitionDD> competitionList;
    List<CompetitionDD> filteredCompetitionList;
    List<SeasonDD> seasonList;
    List<TeamDD> teamList;
    List<TeamDD> filteredTeamList;
    List<VenueDD> filteredVenueList;
    List<VenueDD> venueList;
    List<SeasonDD> distinctSeasonList;
    List<Result> resultList, allResultListForGround, allResultListForTeam;
    List<Result> filteredResultList;
    List<Fixture> filteredFixtureList;
    List<Fixture> fixtureList;
    List<Home> filteredTournmentList;
    List<VenueDD> filteredVenueListBySesnAndCom;
    List<Home> tournmentBasedFilteredList;
    RecyclerView.Adapter resultAdapter;
    RecyclerView.LayoutManager mlayoutManager;
    RecyclerView.LayoutManager mlayoutManagerFix;
    RecyclerView.Adapter fixtureAdapter;
    /**
     * Index of the selected competition in lstCompetitionFilter. It is mirrored to
     * MainActivity.MainPos so onResume can reselect it.
     */
    int pos;
    /**
     * Every row of the last results response, unfiltered. It is the base that the team and ground
     * filters copy from.
     */
    List<Results> lstResults;
    ListView listResults;
    ResultsListAdapter resultsListAdapter;
    /**
     * Ground spinner items: an "All Ground" entry with code "0" at index 0, followed by the first
     * result row seen for each distinct ground code.
     */
    List<Results> lstGroundFilter;
    /**
     * Team spinner items: an "All Team" entry with code "0" at index 0, followed by each distinct
     * team code in the selected competition.
     */
    List<Results> lstTeamFilter;
    /**
     * First metadata row for each distinct competition code. It backs the competition spinner, so
     * spinner positions index this list.
     */
    List<Results> lstCompetitionFilter;
    List<MetaData> spinnerCommonList;
    /**
     * Every metadata row from the 1004 response. The team list for a competition is derived from
     * it.
     */
    List<Results> lstCommonForSpinner;
    /**
     * Output of the last team selection. The ground branch narrows this list further.
     */
    List<Results> lstResultsBasedOnTeam;
    /**
     * Output of the last ground selection. When it is non-empty, the team branch filters these
     * rows instead of lstResults.
     */
    List<Results> lstResultsBasedOnGround;
    List<MetaData> competitionListFix;
    List<MetaData> seasonListFix;
    List<MetaData> teamListFix;
    List<MetaData> venueListFix;
    List<MetaData> filteredCompetitionListFix;
    List<MetaData> filteredTeamListFix;
    List<MetaData> distinctSeasonListFix;
    SeasonDD selectedSeason;
    Results selectedCompetition;
    Results selectedTeam;
    VenueDD selectedVenue;
    Results selectedGround;
    /**
     * Value of the "type" argument. It starts as "" so the equalsIgnoreCase checks in onCreateView
     * work when no arguments are given, and then no branch matches.
     */
    String StrType = "";
    /**
     * Non-null while the metadata request runs, so repeated onResume calls do not start a second
     * one. It is cleared in the 1004 branch of onBackgroundFinish.
     */
    BackgroundAsyncTask backgroundAsyncTask = null;
    MetaData selectedCompetitionFix;
    MetaData selectedSeasonFix;
    MetaData selectedTeamFix;
    MetaData selectedVenueFix;
    List<MetaData> filteredGroundList;

    /**
     * Public no-argument constructor, which the fragment framework needs to re-create the
     * fragment.
     */
    public ResultFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the framework attaches the returned
        // view itself.
        View layout = inflater.inflate(R.layout.fragment_home_new_changes, container, false);
        // Locks the host activity to portrait while this screen is shown. requireNonNull fails
        // fast if the fragment is not attached.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        findViewById(layout);
        ((MainActivity) getActivity()).toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("ALPHA PRO TRACKER");
        // Without arguments, StrType stays "" and the panels keep their layout-defined visibility.
        if (getArguments() != null) {
            StrType = getArguments().getString("type");
        }
        // Both second filter rows start hidden. Only the result one is toggled, by the filter icon
        // in onClick.
        linSpnLayer2.setVisibility(View.GONE);
        linSpnLayer2Fix.setVisibility(View.GONE);
        // The type picks the visible panel and highlights its tab: "Result" shows the results
        // panel, "Fixture" shows the fixture panel, and "Live" hides both and leaves both tabs
        // unhighlighted. The comparison ignores case.
        if (StrType.equalsIgnoreCase("Result")) {
            linearResult.setVisibility(View.VISIBLE);
            linearFixture.setVisibility(View.GONE);
            txtvResult.setBackgroundResource(R.drawable.mcbtn_dark);
            txtvFixture.setBackgroundResource(R.drawable.mcbtn_white);
            txtvResult.setTextColor(Color.parseColor("#ffffff"));
            txtvFixture.setTextColor(Color.parseColor("#000000"));
        } else if (StrType.equalsIgnoreCase("Live")) {
            linearResult.setVisibility(View.GONE);
            linearFixture.setVisibility(View.GONE);
            txtvResult.setBackgroundResource(R.drawable.mcbtn_white);
            txtvFixture.setBackgroundResource(R.drawable.mcbtn_white);
            txtvResult.setTextColor(Color.parseColor("#000000"));
            txtvFixture.setTextColor(Color.parseColor("#000000"));
        } else if (StrType.equalsIgnoreCase("Fixture")) {
            linearResult.setVisibility(View.GONE);
            linearFixture.setVisibility(View.VISIBLE);
            txtvFixture.setBackgroundResource(R.drawable.mcbtn_dark);
            txtvResult.setBackgroundResource(R.drawable.mcbtn_white);
            txtvResult.setTextColor(Color.parseColor("#000000"));
            txtvFixture.setTextColor(Color.parseColor("#ffffff"));
        }
        return layout;
    }

    /**
     * Binds views and registers this fragment as the listener for the two tabs, both filter icons,
     * all eight spinners and the results list. It must run before any field-based view access in
     * onCreateView.
     */
    private void findViewById(View v) {
        txtvResult = v.findViewById(R.id.txtv_result);
        txtvFixture = v.findViewById(R.id.txtv_fixture);
        linearResult = v.findViewById(R.id.linear_result);
        linearFixture = v.findViewById(R.id.linear_fixture);
        txtNoData = v.findViewById(R.id.rel_nodata);
        listResults = v.findViewById(R.id.list_results);
        txtvResult.setOnClickListener(this);
        txtvFixture.setOnClickListener(this);
        imgFilter = v.findViewById(R.id.filter);
        linSpnLayer2 = v.findViewById(R.id.linear_spn_row2);
        recyclerResults = v.findViewById(R.id.lst_result);
        waitRLayout = v.findViewById(R.id.rlayout_prgs);
        spnSeason = v.findViewById(R.id.spn_season);
        spnCompetition = v.findViewById(R.id.spn_competition);
        spnTeam = v.findViewById(R.id.spn_team);
        spnVenue = v.findViewById(R.id.spn_ground);
        imgFilter.setOnClickListener(this);
        spnSeason.setOnItemSelectedListener(this);
        spnCompetition.setOnItemSelectedListener(this);
        spnTeam.setOnItemSelectedListener(this);
        spnVenue.setOnItemSelectedListener(this);
        listResults.setOnItemClickListener(this);
        //fixture
        imgFilterFix = v.findViewById(R.id.filter_f);
        linSpnLayer2Fix = v.findViewById(R.id.linear_spn_row2_f);
        recyclerFixture = v.findViewById(R.id.lst_fixture);
        spnSeasonFix = v.findViewById(R.id.spn_season_f);
        spnCompetitionFix = v.findViewById(R.id.spn_competition_f);
        spnTeamFix = v.findViewById(R.id.spn_team_f);
        spnVenueFix = v.findViewById(R.id.spn_ground_f);
        imgFilterFix.setOnClickListener(this);
        spnSeasonFix.setOnItemSelectedListener(this);
        spnCompetitionFix.setOnItemSelectedListener(this);
        spnTeamFix.setOnItemSelectedListener(this);
        spnVenueFix.setOnItemSelectedListener(this);

    }

    @Override
    public void onResume() {
        // When the flag is false, metadata is fetched afresh. When it is true, the flag is cleared
        // and the competition spinner is rebuilt from lists the 1004 handler stored on
        // MainActivity, with no network call.
        if (!((MainActivity) getActivity()).scoreCardForResultFlag) {
            startFetchSpinnerServices();
        } else {
            ((MainActivity) getActivity()).scoreCardForResultFlag = false;
            lstCompetitionFilter = ((MainActivity) getActivity()).filteredCompetitionInResult;
            lstCommonForSpinner = ((MainActivity) getActivity()).lstCommonForSpinnerMain;
            // Restoring only happens if the stored competition list has entries. Otherwise the
            // spinner stays empty until the next fetch.
            if (!(lstCompetitionFilter == null || lstCompetitionFilter.size() <= 0)) {
                CompetitionResultAdapter competitionResultAdapter = new CompetitionResultAdapter(getActivity(), lstCompetitionFilter);
                spnCompetition.setAdapter(competitionResultAdapter);
                pos = ((MainActivity) getActivity()).MainPos;
                // MainPos was saved by onItemSelected from this same list, so it indexes
                // lstCompetitionFilter. Reselecting leads the spinner to report the selection,
                // which rebuilds the team list and requests that competition's results again.
                spnCompetition.setSelection(pos);
                selectedCompetition = lstCompetitionFilter.get(pos);
            }
        }
        super.onResume();
    }


    /**
     * Sends the metadata request unless one is already running. The progress overlay stays up
     * until onBackgroundFinish handles task 1004.
     */
    private void startFetchSpinnerServices() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            if (backgroundAsyncTask == null) {
                // Task id 1004 is passed back to onBackgroundFinish, where it routes the response
                // to the metadata parser.
                backgroundAsyncTask = new BackgroundAsyncTask("https://t10.service.example/AGAPTMobileService.svc/FETCH_IPLTEAMS", 1004, ResultFragment.this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            // When offline, the overlay is hidden and a toast is shown. backgroundAsyncTask stays
            // null, so the next onResume tries again.
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Posts the selected competition's code to fetch its results. selectedCompetition must already
     * be set, either by the competition branch of onItemSelected or by onResume.
     */
    public void startFetchResultService() {
        if (Utility.isNetworkConnected(getActivity())) {
            // The overlay is shown even when the call only marks a pending request. It is hidden
            // once the eventual response is handled.
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject jsonObj = new JSONObject();
            try {
                // The request body is a single field, {"Competitioncode": <code>}. A JSONException
                // is only printed, so the request would still be sent with an empty object.
                jsonObj.put("Competitioncode", selectedCompetition.getCompetitionCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only one results request runs at a time. Example: choose competition A and then B
            // before A returns. A's response is dropped, and a request is sent using
            // selectedCompetition, which is now B.
            if (backgroundHTTPPostAsync == null) {
                // Task id 1005 routes this response to the results parser in onBackgroundFinish.
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObj.toString(), "https://t10.service.example/AGAPTMobileService.svc/FETCHRESULT", ResultFragment.this, 1005);
                backgroundHTTPPostAsync.execute();
            } else {
                resultFetchPending = true;
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    @Override
    public void onBackgroundFinish(String result, int taskId) {
        if (taskId == 1005) {
            Log.e("Result", "=>" + result);
            // A competition chosen while this request ran makes its rows stale, so they are
            // dropped and the results for the current selection are requested.
            if (resultFetchPending) {
                // Both markers are cleared before the call. startFetchResultService only posts
                // when backgroundHTTPPostAsync is null, so without this it would only set
                // resultFetchPending again.
                resultFetchPending = false;
                backgroundHTTPPostAsync = null;
                startFetchResultService();
                return;
            }
            // A null result means the request failed. A toast is shown, and the marker and overlay
            // are still reset below.
            if (result != null) {
                try {
                    // Lists are recreated and the list adapter is cleared first. The adapter is
                    // only set again when rows were parsed, so a response with no rows leaves the
                    // list empty instead of showing the previous competition's rows.
                    lstResults = new ArrayList<>();
                    listResults.setAdapter(null);
                    lstGroundFilter = new ArrayList<>();
                    JSONObject mainObject = new JSONObject(result);
                    // The "All Ground" entry, with code "0", is placed at position 0. The ground
                    // branch of onItemSelected treats code "0" as no ground filter.
                    Results groundAll = new Results();
                    groundAll.setGroundCode("0");
                    groundAll.setGround("All Ground");
                    lstGroundFilter.add(groundAll);
                    // getString throws JSONException on any missing key, which abandons the parse.
                    // lstResults then keeps the rows read so far, and no spinner or list adapter
                    // is set.
                    JSONArray jsonArray = mainObject.getJSONArray("lstFixturesGridValues");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        Results results = new Results();
                        results.setDateTime(obj.getString("DateTime"));
                        results.setTeamAname(obj.getString("TeamA"));
                        results.setTeamBname(obj.getString("TeamB"));
                        results.setTeamACode(obj.getString("TeamACode"));
                        results.setTeamBCode(obj.getString("TeamBCode"));
                        results.setTeamALogo(obj.getString("TeamALogo"));
                        results.setTeamBLogo(obj.getString("TeamBLogo"));
                        results.setGround(obj.getString("Ground"));
                        results.setGroundCode(obj.getString("GroundCode"));
                        results.setRound(obj.getString("Round"));
                        results.setMenOrWomen(obj.getString("MenorWomen"));
                        results.setCompetitionName(obj.getString("COMPETITIONNAME"));
                        results.setResultScoreUrl(obj.getString("RESULTSCOREURL"));
                        results.setMatchCode(obj.getString("MATCHCODE"));
                        results.setFirstInningsScore(obj.getString("FIRSTINNINGSSCORE"));
                        results.setSecondInningsScore(obj.getString("SECONDINNINGSSCORE"));
                        results.setThirdInningsScore(obj.getString("THIRDINNINGSSCORE"));
                        results.setFourthInningsScore(obj.getString("FOURTHINNINGSSCORE"));
                        results.setMatchResultOrRunsRequred(obj.getString("MATCHRESULTORRUNSREQURED"));
                        results.setMatchType(obj.getString("MATCHTYPE"));
                        lstResults.add(results);
                        boolean groundFlag = false;
                        // A linear search by ground code keeps one entry per ground. Example: rows
                        // at grounds G1, G2, G1 give [All Ground, row 1, row 2].
                        for (int j = 0; j < lstGroundFilter.size(); j++) {
                            if (lstGroundFilter.get(j).getGroundCode().equals(results.getGroundCode())) {
                                groundFlag = true;
                                break;
                            }
                        }
                        if (!groundFlag) {
                            lstGroundFilter.add(results);
                        }

                    }
                    // A new adapter resets the ground spinner to "All Ground". The selection that
                    // follows shows all of lstResults.
                    VenueResultAdapter venueResultAdapter = new VenueResultAdapter(getActivity(), lstGroundFilter);
                    spnVenue.setAdapter(venueResultAdapter);
                    if (!(lstResults == null || lstResults.size() <= 0)) {
                        resultsListAdapter = new ResultsListAdapter(getActivity(), lstResults);
                        listResults.setAdapter(resultsListAdapter);
                    }

                    // The team list was built when the competition was selected. It is attached
                    // only now, so a team selection always filters the newly loaded results.
                    TeamResultAdapter teamResultAdapter = new TeamResultAdapter(getActivity(), lstTeamFilter);
                    spnTeam.setAdapter(teamResultAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // Clearing the busy marker lets the next competition change post its request at once.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        } else if (taskId == 1004) {
            Log.e("Result", "=>" + result);
            // The metadata response is a top-level array. Each row pairs a competition with a
            // team, an opposing team and a ground.
            if (result != null) {
                try {
                    lstCommonForSpinner = new ArrayList<>();
                    lstCompetitionFilter = new ArrayList<>();
                    JSONArray jArr = new JSONArray(result);
                    for (int i = 0; i < jArr.length(); i++) {
                        Results results = new Results();
                        JSONObject eachAdd = jArr.getJSONObject(i);
                        results.setCity(eachAdd.getString("City"));
                        results.setTeamBCode(eachAdd.getString("TeamBCode"));
                        results.setTeamBname(eachAdd.getString("TeamBName"));
                        results.setTeamName(eachAdd.getString("TeamName"));
                        results.setTeamCode(eachAdd.getString("TeamCode"));
                        results.setCompetitionCode(eachAdd.getString("CompetitionCode"));
                        results.setCompetitionName(eachAdd.getString("CompetitionName"));
                        results.setGroundCode(eachAdd.getString("GroundCode"));
                        results.setGround(eachAdd.getString("GroundName"));
                        lstCommonForSpinner.add(results);
                        ((MainActivity) getActivity()).lstCommonForSpinnerMain = lstCommonForSpinner;
                        boolean flagCom = false;
                        // Deduplicates by competition code, keeping the first row for each.
                        // Example: rows (C1, T1), (C1, T2) and (C2, T3) give [row 1, row 3].
                        for (int com = 0; com < lstCompetitionFilter.size(); com++) {
                            Results tempCom = lstCompetitionFilter.get(com);
                            Log.e("val", "==" + tempCom);
                            if (tempCom.getCompetitionCode().equals(results.getCompetitionCode())) {
                                flagCom = true;
                                break;
                            }
                        }
                        if (!flagCom) {
                            lstCompetitionFilter.add(results);
                        }
                    }

                    ((MainActivity) getActivity()).filteredCompetitionInResult = lstCompetitionFilter;
                    // Attaching the adapter makes the spinner report position 0, which runs the
                    // competition branch of onItemSelected and requests the first competition's
                    // results.
                    CompetitionResultAdapter competitionResultAdapter = new CompetitionResultAdapter(getActivity(), lstCompetitionFilter);
                    spnCompetition.setAdapter(competitionResultAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            waitRLayout.setVisibility(View.GONE);
            // Clearing the task allows a later onResume to fetch metadata again.
            backgroundAsyncTask = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the result filter icon has a branch here. Clicks from the other registered views
        // change nothing.
        if (v == imgFilter) {
            if (!resultFlag) {
                resultFlag = true;
                linSpnLayer2.setVisibility(View.VISIBLE);
            } else {
                resultFlag = false;
                linSpnLayer2.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing a competition rebuilds the team list from the metadata rows and requests that
        // competition's results.
        if (parent.getId() == spnCompetition.getId()) {
            // position indexes lstCompetitionFilter because that list backs the competition
            // spinner's adapter.
            selectedCompetition = lstCompetitionFilter.get(position);
            lstTeamFilter = new ArrayList<>();
            // The position is saved on MainActivity so onResume can reselect it after a scorecard.
            pos = spnCompetition.getSelectedItemPosition();
            ((MainActivity) getActivity()).MainPos = pos;
            System.out.println(pos);
            // "All Team", with code "0", goes first. The team and ground branches treat code "0"
            // as no team filter.
            Results teamAll = new Results();
            teamAll.setTeamCode("0");
            teamAll.setTeamName("All Team");
            lstTeamFilter.add(teamAll);
            if (!(lstCommonForSpinner == null || lstCommonForSpinner.size() <= 0)) {
                // The first pass adds each matching row's TeamCode and TeamName. The second pass
                // adds TeamBCode and TeamBname, so a team that only appears on the B side is
                // listed too. The dedupe loops start at 1 to skip "All Team". Example: rows (T1 vs
                // T2) and (T1 vs T3) in the competition give [All Team, T1, T2, T3].
                for (int team = 0; team < lstCommonForSpinner.size(); team++) {
                    if (selectedCompetition.getCompetitionCode().equals(lstCommonForSpinner.get(team).
                            getCompetitionCode())) {
                        Results team1 = new Results();
                        team1.setTeamCode(lstCommonForSpinner.get(team).getTeamCode());
                        team1.setTeamName(lstCommonForSpinner.get(team).getTeamName());
                        boolean flagCom = false;
                        for (int tem = 1; tem < lstTeamFilter.size(); tem++) {
                            if (lstTeamFilter.get(tem).getTeamCode().equals(team1.getTeamCode())) {
                                flagCom = true;
                                break;
                            }
                        }
                        if (!flagCom) {
                            lstTeamFilter.add(team1);
                        }
                    }
                }
            }
            if (!(lstCommonForSpinner == null || lstCommonForSpinner.size() <= 0)) {
                for (int team = 0; team < lstCommonForSpinner.size(); team++) {
                    if (selectedCompetition.getCompetitionCode().equals(lstCommonForSpinner.get(team).
                            getCompetitionCode())) {
                        Results team1 = new Results();
                        team1.setTeamCode(lstCommonForSpinner.get(team).getTeamBCode());
                        team1.setTeamName(lstCommonForSpinner.get(team).getTeamBname());
                        boolean flagCom = false;
                        for (int tem = 1; tem < lstTeamFilter.size(); tem++) {
                            Results temFil = lstTeamFilter.get(tem);
                            // Entries with a null code are skipped during the comparison.
                            if (temFil.getTeamCode() != null && temFil.getTeamCode().equals(team1.getTeamCode())) {
                                flagCom = true;
                                break;
                            }
                        }
                        if (!flagCom) {
                            lstTeamFilter.add(team1);
                        }
                    }
                }
            }

            // The team spinner only gets the list built above when this fetch completes, because
            // onBackgroundFinish sets its adapter. While an earlier results request is still in
            // flight, this call marks a request for the new competition, sent when that one
            // returns.
            startFetchResultService();
        } else if (parent.getId() == spnTeam.getId()) {
            // position indexes lstTeamFilter, which backs the team spinner's adapter.
            if (lstTeamFilter != null && lstTeamFilter.size() > 0) {
                selectedTeam = lstTeamFilter.get(position);
                lstResultsBasedOnTeam = new ArrayList<>();
                // If a ground filter produced rows, the team filter narrows those rows. Otherwise
                // it works on the full lstResults, so the two filters combine.
                if (lstResultsBasedOnGround != null && lstResultsBasedOnGround.size() > 0) {
                    // For "All Team", the ground rows are shown unchanged and
                    // lstResultsBasedOnTeam stays empty.
                    if (selectedTeam.getTeamCode().equalsIgnoreCase("0")) {
                        resultsListAdapter = new ResultsListAdapter(getActivity(), lstResultsBasedOnGround);
                        listResults.setAdapter(resultsListAdapter);
                        resultsListAdapter.notifyDataSetChanged();
                    } else {
                        // The list is cleared before filtering, so a team with no match at the
                        // chosen ground shows an empty list.
                        listResults.setAdapter(null);
                        for (int b = 0; b < lstResultsBasedOnGround.size(); b++) {
                            // A match belongs to the team when the team's code equals either
                            // side's code.
                            if (selectedTeam.getTeamCode().equals(lstResultsBasedOnGround.get(b).getTeamBCode()) ||
                                    selectedTeam.getTeamCode().equals(lstResultsBasedOnGround.get(b).getTeamACode())) {
                                // Each kept row is a new Results object that copies the 20 fields
                                // the parser fills.
                                Results res = new Results();
                                res.setDateTime(lstResultsBasedOnGround.get(b).getDateTime());
                                res.setTeamAname(lstResultsBasedOnGround.get(b).getTeamAname());
                                res.setTeamBname(lstResultsBasedOnGround.get(b).getTeamBname());
                                res.setTeamACode(lstResultsBasedOnGround.get(b).getTeamACode());
                                res.setTeamBCode(lstResultsBasedOnGround.get(b).getTeamBCode());
                                res.setTeamALogo(lstResultsBasedOnGround.get(b).getTeamALogo());
                                res.setTeamBLogo(lstResultsBasedOnGround.get(b).getTeamBLogo());
                                res.setGround(lstResultsBasedOnGround.get(b).getGround());
                                res.setGroundCode(lstResultsBasedOnGround.get(b).getGroundCode());
                                res.setRound(lstResultsBasedOnGround.get(b).getRound());
                                res.setMenOrWomen(lstResultsBasedOnGround.get(b).getMenOrWomen());
                                res.setCompetitionName(lstResultsBasedOnGround.get(b).getCompetitionName());
                                res.setResultScoreUrl(lstResultsBasedOnGround.get(b).getResultScoreUrl());
                                res.setMatchCode(lstResultsBasedOnGround.get(b).getMatchCode());
                                res.setFirstInningsScore(lstResultsBasedOnGround.get(b).getFirstInningsScore());
                                res.setSecondInningsScore(lstResultsBasedOnGround.get(b).getSecondInningsScore());
                                res.setThirdInningsScore(lstResultsBasedOnGround.get(b).getThirdInningsScore());
                                res.setFourthInningsScore(lstResultsBasedOnGround.get(b).getFourthInningsScore());
                                res.setMatchResultOrRunsRequred(lstResultsBasedOnGround.get(b).
                                        getMatchResultOrRunsRequred());
                                res.setMatchType(lstResultsBasedOnGround.get(b).getMatchType());
                                lstResultsBasedOnTeam.add(res);
                            }
                        }
                    }
                } else if (lstResults != null && lstResults.size() > 0) {
                    listResults.setAdapter(null);
                    // For "All Team", every result is copied into lstResultsBasedOnTeam and shown.
                    // The loop below then adds nothing more unless a row's team code is itself
                    // "0".
                    if (!(selectedTeam.getTeamCode() == null) && selectedTeam.getTeamCode().equalsIgnoreCase("0")) {
                        lstResultsBasedOnTeam.addAll(lstResults);
                        //list view here
                        resultsListAdapter = new ResultsListAdapter(getActivity(), lstResults);
                        listResults.setAdapter(resultsListAdapter);
                        resultsListAdapter.notifyDataSetChanged();
                    }
                    for (int a = 0; a < lstResults.size(); a++) {
                        if (selectedTeam.getTeamCode().equals(lstResults.get(a).getTeamBCode()) ||
                                selectedTeam.getTeamCode().equals(lstResults.get(a).getTeamACode())) {
                            // Matches for a specific team are copied field by field into
                            // lstResultsBasedOnTeam. Each one is a new Results object.
                            Results res = new Results();
                            res.setDateTime(lstResults.get(a).getDateTime());
                            res.setTeamAname(lstResults.get(a).getTeamAname());
                            res.setTeamBname(lstResults.get(a).getTeamBname());
                            res.setTeamACode(lstResults.get(a).getTeamACode());
                            res.setTeamBCode(lstResults.get(a).getTeamBCode());
                            res.setTeamALogo(lstResults.get(a).getTeamALogo());
                            res.setTeamBLogo(lstResults.get(a).getTeamBLogo());
                            res.setGround(lstResults.get(a).getGround());
                            res.setGroundCode(lstResults.get(a).getGroundCode());
                            res.setRound(lstResults.get(a).getRound());
                            res.setMenOrWomen(lstResults.get(a).getMenOrWomen());
                            res.setCompetitionName(lstResults.get(a).getCompetitionName());
                            res.setResultScoreUrl(lstResults.get(a).getResultScoreUrl());
                            res.setMatchCode(lstResults.get(a).getMatchCode());
                            res.setFirstInningsScore(lstResults.get(a).getFirstInningsScore());
                            res.setSecondInningsScore(lstResults.get(a).getSecondInningsScore());
                            res.setThirdInningsScore(lstResults.get(a).getThirdInningsScore());
                            res.setFourthInningsScore(lstResults.get(a).getFourthInningsScore());
                            res.setMatchResultOrRunsRequred(lstResults.get(a).getMatchResultOrRunsRequred());
                            res.setMatchType(lstResults.get(a).getMatchType());
                            lstResultsBasedOnTeam.add(res);
                        }
                    }
                }
                // The adapter is only replaced when some row matched. With no match, the list
                // stays empty where a branch cleared it, or shows the ground rows under "All Team".
                if (lstResultsBasedOnTeam != null && lstResultsBasedOnTeam.size() > 0) {

                    resultsListAdapter = new ResultsListAdapter(getActivity(), lstResultsBasedOnTeam);
                    listResults.setAdapter(resultsListAdapter);
                    resultsListAdapter.notifyDataSetChanged();
                }
            }
        } else if (parent.getId() == spnVenue.getId()) {
            if (lstGroundFilter != null && lstGroundFilter.size() > 0) {
                // position indexes lstGroundFilter, which backs the ground spinner's adapter.
                selectedGround = lstGroundFilter.get(position);
                lstResultsBasedOnGround = new ArrayList<>();
                if (lstResults != null && lstResults.size() > 0) {
                    // "All Ground" shows every result at once. Since no row has ground code "0",
                    // lstResultsBasedOnGround stays empty, so a later team selection filters the
                    // full lstResults.
                    if (selectedGround.getGroundCode().equalsIgnoreCase("0")) {
                        resultsListAdapter = new ResultsListAdapter(getActivity(), lstResults);
                        listResults.setAdapter(resultsListAdapter);
                        resultsListAdapter.notifyDataSetChanged();

                    }
                    // Narrow the team-filtered results down to the selected ground first
                    boolean teamGroundFilFlag = false;
                    // Both lstResultsBasedOnTeam and selectedTeam come from the last team
                    // selection. Example: team T1 has matches at G1, G2 and G1, and choosing G1
                    // keeps two rows, so the fallback below is skipped.
                    for (int rs = 0; rs < lstResultsBasedOnTeam.size(); rs++) {
                        if (selectedGround.getGroundCode().equals(lstResultsBasedOnTeam.get(rs).getGroundCode()) &&
                                (selectedTeam.getTeamCode().equals(lstResultsBasedOnTeam.get(rs).getTeamBCode())
                                        || selectedTeam.getTeamCode().equals(lstResultsBasedOnTeam.get(rs).getTeamACode()))) {

                            Results res = new Results();
                            res.setDateTime(lstResultsBasedOnTeam.get(rs).getDateTime());
                            res.setTeamAname(lstResultsBasedOnTeam.get(rs).getTeamAname());
                            res.setTeamBname(lstResultsBasedOnTeam.get(rs).getTeamBname());
                            res.setTeamACode(lstResultsBasedOnTeam.get(rs).getTeamACode());
                            res.setTeamBCode(lstResultsBasedOnTeam.get(rs).getTeamBCode());
                            res.setTeamALogo(lstResultsBasedOnTeam.get(rs).getTeamALogo());
                            res.setTeamBLogo(lstResultsBasedOnTeam.get(rs).getTeamBLogo());
                            res.setGround(lstResultsBasedOnTeam.get(rs).getGround());
                            res.setGroundCode(lstResultsBasedOnTeam.get(rs).getGroundCode());
                            res.setRound(lstResultsBasedOnTeam.get(rs).getRound());
                            res.setMenOrWomen(lstResultsBasedOnTeam.get(rs).getMenOrWomen());
                            res.setCompetitionName(lstResultsBasedOnTeam.get(rs).getCompetitionName());
                            res.setResultScoreUrl(lstResultsBasedOnTeam.get(rs).getResultScoreUrl());
                            res.setMatchCode(lstResultsBasedOnTeam.get(rs).getMatchCode());
                            res.setFirstInningsScore(lstResultsBasedOnTeam.get(rs).getFirstInningsScore());
                            res.setSecondInningsScore(lstResultsBasedOnTeam.get(rs).getSecondInningsScore());
                            res.setThirdInningsScore(lstResultsBasedOnTeam.get(rs).getThirdInningsScore());
                            res.setFourthInningsScore(lstResultsBasedOnTeam.get(rs).getFourthInningsScore());
                            res.setMatchResultOrRunsRequred(lstResultsBasedOnTeam.get(rs).getMatchResultOrRunsRequred());
                            res.setMatchType(lstResultsBasedOnTeam.get(rs).getMatchType());
                            lstResultsBasedOnGround.add(res);
                            teamGroundFilFlag = true;
                        }
                        // Under "All Team", every team-filtered row on the selected ground is
                        // copied.
                        if (selectedTeam.getTeamCode().equals("0") &&
                                selectedGround.getGroundCode().equals(lstResultsBasedOnTeam.get(rs).getGroundCode())) {
                            Results res = new Results();
                            res.setDateTime(lstResultsBasedOnTeam.get(rs).getDateTime());
                            res.setTeamAname(lstResultsBasedOnTeam.get(rs).getTeamAname());
                            res.setTeamBname(lstResultsBasedOnTeam.get(rs).getTeamBname());
                            res.setTeamACode(lstResultsBasedOnTeam.get(rs).getTeamACode());
                            res.setTeamBCode(lstResultsBasedOnTeam.get(rs).getTeamBCode());
                            res.setTeamALogo(lstResultsBasedOnTeam.get(rs).getTeamALogo());
                            res.setTeamBLogo(lstResultsBasedOnTeam.get(rs).getTeamBLogo());
                            res.setGround(lstResultsBasedOnTeam.get(rs).getGround());
                            res.setGroundCode(lstResultsBasedOnTeam.get(rs).getGroundCode());
                            res.setRound(lstResultsBasedOnTeam.get(rs).getRound());
                            res.setMenOrWomen(lstResultsBasedOnTeam.get(rs).getMenOrWomen());
                            res.setCompetitionName(lstResultsBasedOnTeam.get(rs).getCompetitionName());
                            res.setResultScoreUrl(lstResultsBasedOnTeam.get(rs).getResultScoreUrl());
                            res.setMatchCode(lstResultsBasedOnTeam.get(rs).getMatchCode());
                            res.setFirstInningsScore(lstResultsBasedOnTeam.get(rs).getFirstInningsScore());
                            res.setSecondInningsScore(lstResultsBasedOnTeam.get(rs).getSecondInningsScore());
                            res.setThirdInningsScore(lstResultsBasedOnTeam.get(rs).getThirdInningsScore());
                            res.setFourthInningsScore(lstResultsBasedOnTeam.get(rs).getFourthInningsScore());
                            res.setMatchResultOrRunsRequred(lstResultsBasedOnTeam.get(rs).getMatchResultOrRunsRequred());
                            res.setMatchType(lstResultsBasedOnTeam.get(rs).getMatchType());
                            lstResultsBasedOnGround.add(res);
                            teamGroundFilFlag = true;
                        }
                    }
                    // When no team-filtered row matched, fall back to the full lstResults with the
                    // same ground-and-team test. Under "All Team", every row on the ground matches.
                    if (!teamGroundFilFlag) {
                        for (int rs = 0; rs < lstResults.size(); rs++) {

                            // Example: T1 never played at G3, so both scans find nothing,
                            // lstResultsBasedOnGround stays empty, and the list is cleared below.
                            if (selectedGround.getGroundCode().equals(lstResults.get(rs).getGroundCode()) &&
                                    (selectedTeam.getTeamCode().equals("0") || selectedTeam.getTeamCode().equals(lstResults.get(rs).getTeamBCode())
                                            || selectedTeam.getTeamCode().equals(lstResults.get(rs).getTeamACode()))) {

                                Results res = new Results();
                                res.setDateTime(lstResults.get(rs).getDateTime());
                                res.setTeamAname(lstResults.get(rs).getTeamAname());
                                res.setTeamBname(lstResults.get(rs).getTeamBname());
                                res.setTeamACode(lstResults.get(rs).getTeamACode());
                                res.setTeamBCode(lstResults.get(rs).getTeamBCode());
                                res.setTeamALogo(lstResults.get(rs).getTeamALogo());
                                res.setTeamBLogo(lstResults.get(rs).getTeamBLogo());
                                res.setGround(lstResults.get(rs).getGround());
                                res.setGroundCode(lstResults.get(rs).getGroundCode());
                                res.setRound(lstResults.get(rs).getRound());
                                res.setMenOrWomen(lstResults.get(rs).getMenOrWomen());
                                res.setCompetitionName(lstResults.get(rs).getCompetitionName());
                                res.setResultScoreUrl(lstResults.get(rs).getResultScoreUrl());
                                res.setMatchCode(lstResults.get(rs).getMatchCode());
                                res.setFirstInningsScore(lstResults.get(rs).getFirstInningsScore());
                                res.setSecondInningsScore(lstResults.get(rs).getSecondInningsScore());
                                res.setThirdInningsScore(lstResults.get(rs).getThirdInningsScore());
                                res.setFourthInningsScore(lstResults.get(rs).getFourthInningsScore());
                                res.setMatchResultOrRunsRequred(lstResults.get(rs).getMatchResultOrRunsRequred());
                                res.setMatchType(lstResults.get(rs).getMatchType());
                                lstResultsBasedOnGround.add(res);
                            }
                        }
                    }
                }
                // Rows that survived the ground filter replace the list.
                if (lstResultsBasedOnGround != null && lstResultsBasedOnGround.size() > 0) {
                    resultsListAdapter = new ResultsListAdapter(getActivity(), lstResultsBasedOnGround);
                    listResults.setAdapter(resultsListAdapter);
                    resultsListAdapter.notifyDataSetChanged();
                } else if (!selectedGround.getGroundCode().equalsIgnoreCase("0")) {
                    listResults.setAdapter(null);
                }
            }
        }

    }

    /**
     * With no selection reported, the current list and filters are left as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row is read from the adapter on listResults, so it is the match shown
        // whichever filter set that list.
        if (parent.getId() == listResults.getId()) {
            Results result = (Results) parent.getItemAtPosition(position);
            // The scorecard fragment is created with no arguments. The tapped match's result text,
            // innings scores, team names, logos, match code and type are placed on MainActivity
            // fields instead.
            ScoreCardNewFragment obj = new ScoreCardNewFragment();
            ((MainActivity) getActivity()).MatchResult = result.getMatchResultOrRunsRequred();
            ((MainActivity) getActivity()).TeamScoreInn1 = result.getFirstInningsScore();
            ((MainActivity) getActivity()).TeamScoreInn2 = result.getSecondInningsScore();
            ((MainActivity) getActivity()).TeamScoreInn3 = result.getThirdInningsScore();
            ((MainActivity) getActivity()).TeamScoreInn4 = result.getFourthInningsScore();
            ((MainActivity) getActivity()).TeamAName = result.getTeamAname();
            ((MainActivity) getActivity()).TeamBName = result.getTeamBname();
            ((MainActivity) getActivity()).TeamALogo = result.getTeamALogo();
            ((MainActivity) getActivity()).TeamBLogo = result.getTeamBLogo();
            ((MainActivity) getActivity()).MatchCodeMain = result.getMatchCode();
            ((MainActivity) getActivity()).MatchType = result.getMatchType();
            // The scorecard replaces this fragment in frame_container and is added to the back
            // stack, so Back returns here and onResume runs again.
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, obj);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
}
