/*
 * Shows the player list for one team: it reads a team code from its arguments, sets the header
 * background and title to match, then posts a JSON request and fills a vertical RecyclerView from
 * the reply. The request goes out through BackgroundHTTPPostAsync with request ID 1006. The reply
 * comes back in onBackgroundFinish, which parses the lstFolders array into VideoGrid beans. The
 * field backgroundHTTPPostAsync is set when a request starts and cleared when its reply is
 * handled, so at most one fetch from this fragment is pending at a time. The progress overlay
 * waitRLayout is shown when a fetch starts and hidden when it finishes.
 */
package com.ralnolor.apttten.fragment;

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
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.VideoPagePlayerAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.VideoGrid;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoTeamPlayerFragment extends Fragment implements View.OnClickListener,OnBackgroundAsyncFinishListener {

    TextView txtVTeamName;
    ImageView imgHead,backTeam;
    RecyclerView.LayoutManager mlayoutManagerPlayer;
    RecyclerView recyclerPlayer;
    RecyclerView.Adapter playerAdapter;


    /**
     * Both lists receive the same VideoGrid objects in the same order; only
     * lstVideoFolderTeamDetails is handed to the adapter.
     */
    List<VideoGrid> lstVideoFolderTeamDetails;
    List<VideoGrid> lstVideoTeamPlayerDetails2;
    RelativeLayout waitRLayout,relHead;


    /**
     * Request parameters read by startFetchVideoFromTeamService; folderType2 ends up holding the
     * folderType of the last entry in the reply, or stays empty if the array is empty.
     */
    String TeamName = "",folderType = "",playerName = "",category = "",subCategory = "",folderType2 = "";
    /**
     * Non-null only while a request is pending; startFetchVideoFromTeamService skips sending while
     * it is set, and onBackgroundFinish resets it.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    /**
     * Team code from the arguments; it stays empty when no arguments are given, so no header
     * branch matches and the title stays blank.
     */
    String strTeam = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video_teamplayer, container, false);

        // The host must be a MainActivity, because the next two lines cast to it to reach its
        // toolbar and action bar; the screen is also locked to portrait.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((MainActivity) getActivity()).toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("PLAYERS");

        if(getArguments()!= null) {
            // This code drives both the header styling and the teamName field of the request.
            strTeam = getArguments().getString("team");
        }

        // Views must be bound before the header is styled or the fetch starts, since both use the
        // fields set there.
        findViewById(v);
        txtVTeamName.setText("");
        // Matching ignores case, so "abu" and "ABU" pick the same header; an unknown code keeps
        // the layout's default background and an empty title.
        if (strTeam.equalsIgnoreCase("ABU")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_teamabudhabi414));
            txtVTeamName.setText("TEAM ABUDHABI");
        } else if (strTeam.equalsIgnoreCase("MA")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_marathaarabians414));
            txtVTeamName.setText("MARATHA ARABIANS");
        } else if (strTeam.equalsIgnoreCase("NW")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_northernwarriors414));
            txtVTeamName.setText("NORTHERN WARRIORS");
        } else if (strTeam.equalsIgnoreCase("BAT")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_banglatigers414));
            txtVTeamName.setText("BANGLA TIGERS");
        } else if (strTeam.equalsIgnoreCase("QLD")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_qalandars414));
            txtVTeamName.setText("QALANDARS");
        } else if (strTeam.equalsIgnoreCase("DG")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_deccangladiators414));
            txtVTeamName.setText("DECCAN GLADIATORS");
        } else if (strTeam.equalsIgnoreCase("DB")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_delhibulls414));
            txtVTeamName.setText("DELHI BULLS");
        } else if (strTeam.equalsIgnoreCase("PD")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teamsbg_punedevils414));
            txtVTeamName.setText("PUNE DEVILS");
        }

        TeamName = strTeam;
        // A team-level query: folderType is "Team", and the player, category and subcategory
        // filters are sent as empty strings.
        folderType = "Team";playerName = "";category = "";subCategory = "";
        startFetchVideoFromTeamService();

        return v;
    }

    private void findViewById(View v) {

        waitRLayout = v.findViewById(R.id.rlayout_prgs);
        backTeam = v.findViewById(R.id.back1);
        relHead = v.findViewById(R.id.rel_head);
        txtVTeamName = v.findViewById(R.id.txt_teamname);
        recyclerPlayer = v.findViewById(R.id.lst_player);


        backTeam.setOnClickListener(this);

    }


    /**
     * Builds the request body from the user codes held in SharedPreference plus the current filter
     * fields, and always asks for fileType "video".
     */
    private void startFetchVideoFromTeamService() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);

            SharedPreference sp = new SharedPreference(getActivity());
            JSONObject jsonParam = new JSONObject();
            // A JSONException only prints its trace, so the request is still sent with whatever
            // keys were put before the failure.
            try {
                jsonParam.put("clientCode", sp.getClientCode());
                jsonParam.put("Createdby", sp.getUserCode());
                jsonParam.put("Userreferencecode", sp.getUserReferenceCode());
                jsonParam.put("teamName", TeamName);

                jsonParam.put("folderType", folderType);
                jsonParam.put("playerName", playerName);
                jsonParam.put("categoryCode", category);
                jsonParam.put("subcategoryCode", subCategory);
                jsonParam.put("fileType", "video");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // While a request is pending, a further call only shows the overlay and sends nothing.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonParam.toString(),
                        "https://api.example/AGAPTMobileService.svc/FETCH_AMAZONFOLDERDETAILS"
                        , VideoTeamPlayerFragment.this, 1006);

                backgroundHTTPPostAsync.execute();
            }

        } else {
            // With no network no request is sent, so the list keeps its current contents and the
            // user sees a toast.
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backTeam) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onBackgroundFinish(String result, int requestID) {
        // Only replies tagged 1006 are handled, the ID given when the request was created; any
        // other ID leaves the pending request and the overlay untouched.
        if (requestID == 1006) {
            Log.e("Result","=>"+result);
            if (result != null) {
                try {

                    folderType2 = "";
                    // The old adapter is removed first, so a reply with an empty lstFolders array
                    // leaves the list empty instead of showing stale rows.
                    recyclerPlayer.setAdapter(null);

                    lstVideoFolderTeamDetails = new ArrayList<>();
                    lstVideoTeamPlayerDetails2 = new ArrayList<>();

                    JSONObject callObject = new JSONObject(result);
                    JSONArray callArray = callObject.getJSONArray("lstFolders");

                    // Every key read in this loop is required; a missing one throws JSONException,
                    // which ends the loop, leaves the list without an adapter and shows a "Server
                    // error" toast.
                    for (int i = 0; i < callArray.length(); i++) {
                        JSONObject o = callArray.getJSONObject(i);
                        VideoGrid bean = new VideoGrid();

                        bean.setVideoName(o.getString("folderFileCode"));
                        bean.setVideoFolderName(o.getString("folderFileName"));
                        bean.setVideoFile(o.getString("filePath"));
                        bean.setIsfolder(o.getBoolean("isFolder"));
                        bean.setBattingStatus(o.getString("battingStatus"));
                        bean.setBowlingStatus(o.getString("bowlingStatus"));
                        bean.setBattingCode(o.getString("battingCode"));
                        bean.setBowlingCode(o.getString("bowlingCode"));
                        bean.setPlayerPhoto(o.getString("playerPhoto"));
                        bean.setPlayerRole(o.getString("playerRole"));
                        // The team name on each bean is left empty; the team code goes to the
                        // adapter instead.
                        bean.setTeamName("");

                        folderType2 = o.getString("folderType");
                        lstVideoFolderTeamDetails.add(bean);
                        lstVideoTeamPlayerDetails2.add(bean);

                    }
                    // The layout manager and adapter are installed only when at least one entry
                    // was parsed.
                    if (lstVideoFolderTeamDetails != null && lstVideoFolderTeamDetails.size() > 0) {
                        recyclerPlayer.setHasFixedSize(true);
                        mlayoutManagerPlayer = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        recyclerPlayer.setLayoutManager(mlayoutManagerPlayer);
                        playerAdapter = new VideoPagePlayerAdapter(getActivity(), lstVideoFolderTeamDetails,strTeam);
                        recyclerPlayer.setAdapter(playerAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToast(getContext(), "Server error");
                }
            } else {

                Utility.showToast(getContext(), "Server error");
            }
            // Runs after success and after failure alike, so the next fetch is allowed and the
            // overlay is hidden whenever a 1006 reply arrives.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        }
    }
}
