/*
 * Shows the players of one team in portrait mode. On view creation it reads the team code from the
 * hosting MainActivity, sets a matching header background and display name, then posts a JSON
 * request built from stored user codes and team fields to a folder-details endpoint. The async
 * task reports back through onBackgroundFinish with request code 1006, which parses "lstFolders"
 * into VideoGrid rows and installs the list adapter. Tapping a row opens DocumentListActivity for
 * that player, and the backgroundHTTPPostAsync field stays non-null while a request is
 * outstanding.
 */
package com.ralnolor.apttten.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.DocumentListActivity;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.DocumentPagePlayerAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.VideoGrid;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.RecyclerTouchListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentTeamPlayerFragment extends Fragment implements View.OnClickListener, OnBackgroundAsyncFinishListener {

    ImageView backTeam;
    ImageView imgHead;
    RelativeLayout relHead;
    RecyclerView recyclerPlayer;
    RelativeLayout waitRLayout;

    RecyclerView.Adapter playerAdapter;
    RecyclerView.LayoutManager mlayoutManagerPlayer;
    /**
     * Holds the parsed rows shown by the adapter; the click handler indexes this same list, so row
     * n always maps to item n.
     */
    List<VideoGrid> lstVideoFolderTeamDetails;
    /**
     * Filled with the same VideoGrid objects as lstVideoFolderTeamDetails during parsing.
     */
    List<VideoGrid> lstVideoTeamPlayerDetails2;

    /**
     * These five fields are sent as the request body's teamName, folderType, playerName,
     * categoryCode and subcategoryCode.
     */
    String TeamName = "";
    String folderType = "";
    String playerName = "";
    String category = "";
    String subCategory = "";
    /**
     * Reset to "" before each parse and then overwritten per entry, so it ends up holding the
     * folderType of the last entry in the response.
     */
    String folderType2 = "";
    String strTeam = "";
    TextView txtVTeamName;
    /**
     * Non-null while a request is in flight; cleared in onBackgroundFinish for request code 1006.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video_teamplayer, container, false);

        // requireNonNull throws NullPointerException if the fragment is not attached; the casts
        // below throw ClassCastException if the host is not MainActivity.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((MainActivity)getActivity()).toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("PLAYERS");

        getArguments();

        // The team code must be non-null, since the comparisons below call equalsIgnoreCase on it.
        strTeam = ((MainActivity)getActivity()).TeamVideo;

        findViewById(view);

        // Cleared first so an unmatched code leaves the name blank and the header keeps its layout
        // background.
        txtVTeamName.setText("");

        // Matching ignores case, so "abu" and "ABU" both select the Abu Dhabi header.
        if(strTeam.equalsIgnoreCase("ABU")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_teamabudhabi414));

            txtVTeamName.setText("TEAM ABUDHABI");
        }
        else if(strTeam.equalsIgnoreCase("MA")){
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_marathaarabians414));

            txtVTeamName.setText("MARATHA ARABIANS");
        }
        else if(strTeam.equalsIgnoreCase("NW")){
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_northernwarriors414));

            txtVTeamName.setText("NORTHERN WARRIORS");
        }
        else if(strTeam.equalsIgnoreCase("BAT")){
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_banglatigers414));

            txtVTeamName.setText("BANGLA TIGERS");
        }
        else if(strTeam.equalsIgnoreCase("QLD")){
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_qalandars414));

            txtVTeamName.setText("QALANDARS");
        }
        else if(strTeam.equalsIgnoreCase("DG")){
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_deccangladiators414));

            txtVTeamName.setText("DECCAN GLADIATORS");
        }
        else if(strTeam.equalsIgnoreCase("DB")){
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_delhibulls414));

            txtVTeamName.setText("DELHI BULLS");
        }
        else if(strTeam.equalsIgnoreCase("PD")){
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_punedevils414));

            txtVTeamName.setText("PUNE DEVILS");
        }

        // Requests the team-level folder: folderType "Team" with empty player and category
        // filters.
        TeamName = strTeam;
        folderType = "Team";
        playerName = "";
        category = "";
        subCategory = "";
        // Runs after findViewById so waitRLayout and recyclerPlayer exist before the spinner is
        // shown and the callback fills the list.
        startFetchVideoFromTeamService();
        return view;
    }

    private void findViewById(View view)
    {
        waitRLayout = view.findViewById(R.id.rlayout_prgs);

        backTeam = view.findViewById(R.id.back1);
        relHead = view.findViewById(R.id.rel_head);
        txtVTeamName = view.findViewById(R.id.txt_teamname);
        recyclerPlayer = view.findViewById(R.id.lst_player);

        backTeam.setOnClickListener(this);

        // Before any data has loaded the list has no adapter and no rows, so no click can reach
        // the lookup below.
        recyclerPlayer.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerPlayer, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                Intent playerIntent = new Intent(getActivity(), DocumentListActivity.class);
                // Passes the entry's folderFileCode (stored as videoName), not its display name,
                // as playerName.
                playerIntent.putExtra("playerName", lstVideoFolderTeamDetails.get(position).getVideoName());
                playerIntent.putExtra("folderType", "Player");
                playerIntent.putExtra("team", strTeam);
                startActivity(playerIntent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }

    private void startFetchVideoFromTeamService() {

        // When offline nothing is sent; the spinner is hidden and a toast is shown instead.
        if(Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);

            SharedPreference sharedPreference = new SharedPreference(getActivity());

            JSONObject loginObj = new JSONObject();

            // A JSONException here is only logged, and whatever keys were already added are still
            // sent.
            try {

                loginObj.put("clientCode", sharedPreference.getClientCode());
                loginObj.put("Createdby",sharedPreference.getUserCode());
                loginObj.put("Userreferencecode",sharedPreference.getUserReferenceCode());
                loginObj.put("teamName",TeamName);
                loginObj.put("folderType",folderType);
                loginObj.put("playerName",playerName);
                loginObj.put("categoryCode",category);
                loginObj.put("subcategoryCode",subCategory);
                loginObj.put("fileType","file");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only one fetch may run at a time
            if(backgroundHTTPPostAsync == null) {

                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(loginObj.toString(),
                        "https://api.service.example/AGAPTMobileService.svc/FETCH_AMAZONFOLDERDETAILS",
                        this, 1006);
                backgroundHTTPPostAsync.execute();
            }
        }
        else
        {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(),"No internet connection");
        }
    }

    @Override
    public void onClick(View v) {
        // Compares view references, so only the back image reacts.
        if( v == backTeam) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onBackgroundFinish(String result, int requestCode) {

        // Any other request code is ignored entirely, including the spinner and the in-flight
        // guard.
        if (requestCode == 1006) {

            Log.e("Result", "=>" + result);
            if (result != null) {
                try {

                    folderType2 = "";

                    // The old adapter is removed before parsing, so a failed parse leaves the list
                    // empty rather than stale.
                    recyclerPlayer.setAdapter(null);
                    lstVideoFolderTeamDetails = new ArrayList<>();
                    lstVideoTeamPlayerDetails2 = new ArrayList<>();

                    JSONObject jsonObject2 = new JSONObject(result);
                    // getJSONArray throws if "lstFolders" is missing or not an array, which lands
                    // in the catch and shows "Server error".
                    JSONArray jsonArray1 = jsonObject2.getJSONArray("lstFolders");

                    for (int i = 0; i < jsonArray1.length(); i++) {

                        JSONObject jsonObjPlayer = jsonArray1.getJSONObject(i);
                        VideoGrid videoGrid = new VideoGrid();

                        // Each getString/getBoolean throws on a missing key; one bad entry aborts
                        // the whole parse and rows already built are never shown.
                        videoGrid.setVideoName(jsonObjPlayer.getString("folderFileCode"));

                        videoGrid.setVideoFolderName(jsonObjPlayer.getString("folderFileName"));

                        videoGrid.setIsfolder(jsonObjPlayer.getBoolean("isFolder"));
                        videoGrid.setPlayerPhoto(jsonObjPlayer.getString("playerPhoto"));
                        videoGrid.setPlayerRole(jsonObjPlayer.getString("playerRole"));
                        videoGrid.setTeamName("");
                        folderType2 = jsonObjPlayer.getString("folderType");

                        lstVideoFolderTeamDetails.add(videoGrid);
                        lstVideoTeamPlayerDetails2.add(videoGrid);
                    }

                    // An empty "lstFolders" array sets no adapter, leaving the list blank with no
                    // message.
                    if (lstVideoFolderTeamDetails != null && lstVideoFolderTeamDetails.size() > 0) {


                        recyclerPlayer.setHasFixedSize(true);
                        mlayoutManagerPlayer = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
                        recyclerPlayer.setLayoutManager(mlayoutManagerPlayer);
                        // The adapter receives the same list instance the click handler reads,
                        // with the team code for per-row display.
                        playerAdapter = new DocumentPagePlayerAdapter(getActivity(),lstVideoFolderTeamDetails,strTeam);
                        recyclerPlayer.setAdapter(playerAdapter);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToast(getContext(),"Server error");
                }
            } else {
                Utility.showToast(getContext(),"Server error");
            }
            // Runs after success, null result or parse failure alike, so another fetch can start
            // and the spinner always hides for this request code.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        }
    }
}
