/*
 * Shows a list of fixtures fetched from a remote service and lets the user narrow it with a team
 * spinner and a ground spinner. Creating the view binds the widgets, registers this fragment as
 * both spinners' listener and posts one request. onBackgroundFinish parses the reply into the full
 * fixture list plus two deduplicated filter lists, each headed by a sentinel entry, and fills the
 * team spinner. A team selection builds lstResultsBasedOnTeam and then refills the ground spinner,
 * and a ground selection narrows that team list into lstResultsBasedOnGround, so the ground filter
 * depends on state left by the team filter. Each filter step swaps a new adapter and layout
 * manager into the same RecyclerView.
 */
package com.ralnolor.apttten.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.HomeFixturesAdapter;
import com.ralnolor.apttten.adapter.TeamFixtureAdapter;
import com.ralnolor.apttten.adapter.VenueFixtureAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.FixturesNew;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own spinner listener and as the receiver of the background request's result; request
 * code 1001 is how onBackgroundFinish recognises the fixtures reply.
 */
public class FixtureFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, OnBackgroundAsyncFinishListener {
    RelativeLayout txtNoData;
    RecyclerView listFixture;
    RelativeLayout waitRLayout;

    RecyclerView.LayoutManager mlayoutManager;
    RecyclerView.Adapter fixturesAdapter;

    Spinner spnTeam, spnVenue;

    /**
     * fixturesList holds every parsed fixture; filteredTeam and lstGroundFilter back the two
     * spinners, so a spinner position indexes straight into them; the two lstResultsBased lists
     * hold the latest filter output and are rebuilt on each selection.
     */
    List<FixturesNew> fixturesList, filteredTeam, lstGroundFilter, lstResultsBasedOnGround, lstResultsBasedOnTeam;

    /**
     * The spinner entries currently chosen; the ground branch reads selectedTeam to combine both
     * filters.
     */
    FixturesNew selectedTeam, selectedGround;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_fixture, container, false);

        // Binding the views also posts the fetch, so every widget the reply handler touches is
        // bound before the request goes out.
        findViewById(rootView);

        ((MainActivity) getActivity()).toolbar.setVisibility(View.VISIBLE);

        getArguments();

        return rootView;
    }

    private void findViewById(View rootView) {
        txtNoData = (RelativeLayout) rootView.findViewById(R.id.rel_nodata);

        listFixture = (RecyclerView) rootView.findViewById(R.id.list_fixture);
        waitRLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_prgs);

        spnTeam = (Spinner) rootView.findViewById(R.id.spn_team);
        spnVenue = (Spinner) rootView.findViewById(R.id.spn_ground);

        // Listeners are registered before any adapter exists, so each spinner reports its first
        // selection here once an adapter is attached.
        spnTeam.setOnItemSelectedListener(this);
        spnVenue.setOnItemSelectedListener(this);

        startFetchFixturesServices();
    }

    private void startFetchFixturesServices() {
        // Without a connection only a toast is shown and no request is made, so the lists stay
        // null and the spinners stay empty.
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            try {
                // The request body carries a single TeamCode key.
                jsonObject.put("TeamCode", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("Request", "" + jsonObject.toString());

            // A non-null task means a request is already in flight; onBackgroundFinish clears the
            // field, so this guard lets at most one fetch run at a time from here.
            if (backgroundHTTPPostAsync == null) {
                String url = "https://t10.fixtures.example/AGAPTMobileService.svc/FETCHFIXTURES";
                // Request code 1001 comes back as which, the value onBackgroundFinish checks
                // before handling the result.
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), url, this, 1001);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Handles the fetch reply: builds fixturesList and the ground filter from
     * lstFixturesGridValues, shows every fixture, then builds the team filter from
     * lstFixturesOppoTeam and fills the team spinner. A missing key throws JSONException and stops
     * parsing part way, leaving the lists partly filled; in every case the pending task is cleared
     * and the progress view hidden afterwards.
     */
    @Override
    public void onBackgroundFinish(String result, int which) {
        if (which == 1001) {
            if (result != null) {
                try {
                    try {

                        // Fresh lists on each reply, so a repeated fetch does not append to old
                        // data.
                        fixturesList = new ArrayList<>();
                        filteredTeam = new ArrayList<>();
                        lstGroundFilter = new ArrayList<>();

                        JSONObject root = new JSONObject(result);

                        // Sentinel ground with code "0" heads the ground list; the ground handler
                        // treats code "0" as no ground filter.
                        FixturesNew filter = new FixturesNew();
                        filter.setGroundCode("0");
                        filter.setGround("All Ground");

                        lstGroundFilter.add(filter);

                        JSONArray fixtures = root.getJSONArray("lstFixturesGridValues");

                        boolean isGroundAvailable = false;

                        for (int i = 0; i < fixtures.length(); i++) {
                            JSONObject ele = fixtures.getJSONObject(i);

                            FixturesNew fix = new FixturesNew();
                            fix.setDateTime(ele.getString("DateTime"));
                            fix.setGround(ele.getString("Ground"));
                            fix.setGroundCode(ele.getString("GroundCode"));
                            fix.setTeamA(ele.getString("TeamA"));
                            fix.setTeamALogo(ele.getString("TeamALogo"));
                            fix.setTeamB(ele.getString("TeamB"));
                            fix.setTeamBLogo(ele.getString("TeamBLogo"));
                            fix.setCompetitionName(ele.getString("COMPETITIONNAME"));

                            fixturesList.add(fix);

                            // Linear scan for an entry with the same ground code; the flag ends
                            // true only on a match, because the break skips later resets. For
                            // ground codes G1, G2, G1 the list becomes All Ground, G1, G2, with
                            // the fixture itself stored as the ground entry. A fixture whose code
                            // is "0" would match the sentinel and not be added.
                            for (int j = 0; j < lstGroundFilter.size(); j++) {

                                if (lstGroundFilter.get(j).getGroundCode().equals(fix.getGroundCode())) {
                                    isGroundAvailable = true;
                                    break;
                                } else {
                                    isGroundAvailable = false;
                                }
                            }

                            if (!isGroundAvailable) {
                                lstGroundFilter.add(fix);
                            }

                        }

                        // With no fixtures the list is emptied; with some, all are shown before
                        // any filter applies.
                        if (fixturesList != null && fixturesList.size() > 0) {

                            listFixture.setHasFixedSize(true);
                            mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            listFixture.setLayoutManager(mlayoutManager);

                            fixturesAdapter = new HomeFixturesAdapter(getActivity(), fixturesList);
                            listFixture.setAdapter(fixturesAdapter);

                        } else {
                            listFixture.setAdapter(null);

                        }

                        // Sentinel team entry; only its association name is set, and the handlers
                        // compare against that text to mean no team filter.
                        FixturesNew teamFilter = new FixturesNew();
                        teamFilter.setAssoTeam("All Team");

                        filteredTeam.add(teamFilter);

                        JSONArray teams = root.getJSONArray("lstFixturesOppoTeam");

                        for (int i = 0; i < teams.length(); i++) {
                            boolean isTeamAlreadyAdded = false;

                            JSONObject obj = teams.getJSONObject(i);
                            FixturesNew fixturesNew = new FixturesNew();
                            fixturesNew.setAssoTeam(obj.getString("ASSOCIATIONTEAMNAME"));

                            // Same dedup scan as for grounds, by exact name, so team names that
                            // differ only in case stay separate entries.
                            for (int j = 0; j < filteredTeam.size(); j++) {

                                if (filteredTeam.get(j).getAssoTeam().equals(fixturesNew.getAssoTeam())) {
                                    isTeamAlreadyAdded = true;
                                    break;
                                } else {
                                    isTeamAlreadyAdded = false;
                                }
                            }

                            if (!isTeamAlreadyAdded) {
                                filteredTeam.add(fixturesNew);
                            }
                        }

                        // Setting the adapter makes the spinner report position 0, which runs the
                        // team branch of onItemSelected and, through it, fills the ground spinner.
                        TeamFixtureAdapter adapterTeam = new TeamFixtureAdapter(getActivity(), filteredTeam);
                        spnTeam.setAdapter(adapterTeam);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            } else {
                Utility.showToast(getContext(), "Server error");
            }

            // Clearing the task lets startFetchFixturesServices post again; this runs after
            // success, server error and parse failure alike.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Pending fetch task, non-null from posting until its reply is handled.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;

    /**
     * Both spinners report here and parent tells them apart. Positions index directly into
     * filteredTeam or lstGroundFilter, whose order matches the adapters built from them.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent == spnTeam) {

            if (filteredTeam != null && filteredTeam.size() > 0) {

                selectedTeam = filteredTeam.get(position);

                lstResultsBasedOnTeam = new ArrayList<>();

                // A ground result exists only after a ground selection has run, so this branch
                // handles a team change made after filtering by ground.
                if (lstResultsBasedOnGround != null && lstResultsBasedOnGround.size() > 0) {
                    // With "All Team" and a ground result already present, lstResultsBasedOnTeam
                    // is filled with every fixture so the ground branch can filter it. The block
                    // after this branch then shows every fixture, as the ground spinner is reset
                    // to "All Ground" below.
                    if (selectedTeam.getAssoTeam().equalsIgnoreCase("All Team")) {
                        lstResultsBasedOnTeam.addAll(fixturesList);
                        mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        listFixture.setLayoutManager(mlayoutManager);

                        fixturesAdapter = new HomeFixturesAdapter(getActivity(), lstResultsBasedOnGround);
                        listFixture.setAdapter(fixturesAdapter);
                        fixturesAdapter.notifyDataSetChanged();
                    } else {
                        // A team matches on either side of a fixture by exact, case-sensitive
                        // name, while the sentinel test uses equalsIgnoreCase; each match is
                        // copied into a new FixturesNew. For team X and fixtures X v Y, Z v X and
                        // Y v Z, the two copies X v Y and Z v X are kept.
                        for (int i = 0; i < fixturesList.size(); i++) {
                            if (selectedTeam.getAssoTeam().equals(fixturesList.get(i).getTeamB()) || selectedTeam.getAssoTeam().equals(fixturesList.get(i).getTeamA())) {
                                FixturesNew fix = new FixturesNew();


                                fix.setDateTime(fixturesList.get(i).getDateTime());
                                fix.setGround(fixturesList.get(i).getGround());
                                fix.setGroundCode(fixturesList.get(i).getGroundCode());
                                fix.setTeamA(fixturesList.get(i).getTeamA());
                                fix.setTeamALogo(fixturesList.get(i).getTeamALogo());
                                fix.setTeamB(fixturesList.get(i).getTeamB());
                                fix.setTeamBLogo(fixturesList.get(i).getTeamBLogo());
                                fix.setCompetitionName(fixturesList.get(i).getCompetitionName());

                                lstResultsBasedOnTeam.add(fix);
                            }
                        }
                    }
                } else {
                    if (fixturesList != null && fixturesList.size() > 0) {

                        // With the sentinel the list shows every fixture, and
                        // lstResultsBasedOnTeam keeps them all as the base for a later ground
                        // filter.
                        if (selectedTeam.getAssoTeam() != null && selectedTeam.getAssoTeam().equalsIgnoreCase("All Team")) {

                            lstResultsBasedOnTeam.addAll(fixturesList);

                            mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            listFixture.setLayoutManager(mlayoutManager);

                            fixturesAdapter = new HomeFixturesAdapter(getActivity(), fixturesList);
                            listFixture.setAdapter(fixturesAdapter);
                            fixturesAdapter.notifyDataSetChanged();
                        }

                        // This scan runs for the sentinel as well; it adds only fixtures whose
                        // TeamA or TeamB equals the chosen entry's text.
                        for (int i = 0; i < fixturesList.size(); i++) {

                            if (selectedTeam.getAssoTeam().equals(fixturesList.get(i).getTeamB()) || selectedTeam.getAssoTeam().equals(fixturesList.get(i).getTeamA())) {
                                FixturesNew fix = new FixturesNew();

                                fix.setDateTime(fixturesList.get(i).getDateTime());
                                fix.setGround(fixturesList.get(i).getGround());
                                fix.setGroundCode(fixturesList.get(i).getGroundCode());
                                fix.setTeamA(fixturesList.get(i).getTeamA());
                                fix.setTeamALogo(fixturesList.get(i).getTeamALogo());
                                fix.setTeamB(fixturesList.get(i).getTeamB());
                                fix.setTeamBLogo(fixturesList.get(i).getTeamBLogo());
                                fix.setCompetitionName(fixturesList.get(i).getCompetitionName());

                                lstResultsBasedOnTeam.add(fix);
                            }
                        }
                    }
                }

                // An empty team result leaves the list showing whatever adapter it had before.
                if (lstResultsBasedOnTeam != null && lstResultsBasedOnTeam.size() > 0) {
                    mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    listFixture.setLayoutManager(mlayoutManager);

                    fixturesAdapter = new HomeFixturesAdapter(getActivity(), lstResultsBasedOnTeam);
                    listFixture.setAdapter(fixturesAdapter);
                    fixturesAdapter.notifyDataSetChanged();
                }

                // Re-setting the ground adapter makes that spinner report its first entry again,
                // so the ground branch reruns against the new team list.
                VenueFixtureAdapter adapterTeam = new VenueFixtureAdapter(getActivity(), lstGroundFilter);
                spnVenue.setAdapter(adapterTeam);
            }
        } else if (parent == spnVenue) {

            if (lstGroundFilter != null && lstGroundFilter.size() > 0) {

                // lstResultsBasedOnGround is replaced on every ground selection, so the team
                // branch sees only the latest ground result.
                selectedGround = lstGroundFilter.get(position);
                lstResultsBasedOnGround = new ArrayList<>();

                if (fixturesList != null && fixturesList.size() > 0) {

                    // Code "0" is the All Ground sentinel: the list shows every fixture under All
                    // Team, or the current team list otherwise. The scan below still runs, but
                    // adds only fixtures whose own ground code is "0".
                    if (selectedGround.getGroundCode().equalsIgnoreCase("0")) {
                        if (selectedTeam.getAssoTeam().equals("All Team")) {
                            mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            listFixture.setLayoutManager(mlayoutManager);

                            fixturesAdapter = new HomeFixturesAdapter(getActivity(), fixturesList);
                            listFixture.setAdapter(fixturesAdapter);
                            fixturesAdapter.notifyDataSetChanged();
                        } else {
                            mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            listFixture.setLayoutManager(mlayoutManager);

                            fixturesAdapter = new HomeFixturesAdapter(getActivity(), lstResultsBasedOnTeam);
                            listFixture.setAdapter(fixturesAdapter);
                            fixturesAdapter.notifyDataSetChanged();
                        }
                    }

                    // Two tests fill the ground list from the team list: a fixture at the chosen
                    // ground with the chosen team on either side, or, under All Team, any fixture
                    // at that ground. For team X and ground G2, a team list of X v Y at G1 and Z v
                    // X at G2 yields just Z v X.
                    boolean hasResults = false;
                    for (int i = 0; i < lstResultsBasedOnTeam.size(); i++) {

                        if (selectedGround.getGroundCode().equals(lstResultsBasedOnTeam.get(i).getGroundCode()) && (selectedTeam.getAssoTeam().equals(lstResultsBasedOnTeam.get(i).getTeamB()) || selectedTeam.getAssoTeam().equals(lstResultsBasedOnTeam.get(i).getTeamA()))) {

                            FixturesNew fix = new FixturesNew();
                            fix.setDateTime(lstResultsBasedOnTeam.get(i).getDateTime());
                            fix.setGround(lstResultsBasedOnTeam.get(i).getGround());
                            fix.setGroundCode(lstResultsBasedOnTeam.get(i).getGroundCode());
                            fix.setTeamA(lstResultsBasedOnTeam.get(i).getTeamA());
                            fix.setTeamALogo(lstResultsBasedOnTeam.get(i).getTeamALogo());
                            fix.setTeamB(lstResultsBasedOnTeam.get(i).getTeamB());
                            fix.setTeamBLogo(lstResultsBasedOnTeam.get(i).getTeamBLogo());
                            fix.setCompetitionName(lstResultsBasedOnTeam.get(i).getCompetitionName());

                            lstResultsBasedOnGround.add(fix);
                            hasResults = true;
                        }

                        if (selectedTeam.getAssoTeam().equals("All Team") && selectedGround.getGroundCode().equals(lstResultsBasedOnTeam.get(i).getGroundCode())) {

                            FixturesNew fix = new FixturesNew();
                            fix.setDateTime(lstResultsBasedOnTeam.get(i).getDateTime());
                            fix.setGround(lstResultsBasedOnTeam.get(i).getGround());
                            fix.setGroundCode(lstResultsBasedOnTeam.get(i).getGroundCode());
                            fix.setTeamA(lstResultsBasedOnTeam.get(i).getTeamA());
                            fix.setTeamALogo(lstResultsBasedOnTeam.get(i).getTeamALogo());
                            fix.setTeamB(lstResultsBasedOnTeam.get(i).getTeamB());
                            fix.setTeamBLogo(lstResultsBasedOnTeam.get(i).getTeamBLogo());
                            fix.setCompetitionName(lstResultsBasedOnTeam.get(i).getCompetitionName());

                            lstResultsBasedOnGround.add(fix);
                            hasResults = true;
                        }
                    }

                    // When the team list yields nothing, fixturesList is searched with the same
                    // ground and team test; this pass has no All Team case.
                    if (!hasResults) {
                        for (int i = 0; i < fixturesList.size(); i++) {

                            if (selectedGround.getGroundCode().equals(fixturesList.get(i).getGroundCode()) && (selectedTeam.getAssoTeam().equals(fixturesList.get(i).getTeamB()) || selectedTeam.getAssoTeam().equals(fixturesList.get(i).getTeamA()))) {
                                FixturesNew fix = new FixturesNew();

                                fix.setDateTime(fixturesList.get(i).getDateTime());
                                fix.setGround(fixturesList.get(i).getGround());
                                fix.setGroundCode(fixturesList.get(i).getGroundCode());
                                fix.setTeamA(fixturesList.get(i).getTeamA());
                                fix.setTeamALogo(fixturesList.get(i).getTeamALogo());
                                fix.setTeamB(fixturesList.get(i).getTeamB());
                                fix.setTeamBLogo(fixturesList.get(i).getTeamBLogo());
                                fix.setCompetitionName(fixturesList.get(i).getCompetitionName());

                                lstResultsBasedOnGround.add(fix);
                            }
                        }
                    }
                }

                // An empty result for a specific ground clears the list.
                if (lstResultsBasedOnGround != null && lstResultsBasedOnGround.size() > 0) {
                    mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    listFixture.setLayoutManager(mlayoutManager);

                    fixturesAdapter = new HomeFixturesAdapter(getActivity(), lstResultsBasedOnGround);
                    listFixture.setAdapter(fixturesAdapter);
                    fixturesAdapter.notifyDataSetChanged();
                } else if (!selectedGround.getGroundCode().equalsIgnoreCase("0")) {
                    listFixture.setAdapter(null);
                }

            }
        }
    }

    /**
     * When a spinner loses its selection, the list keeps its last adapter.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
