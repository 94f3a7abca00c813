/*
 * Shows the player folders shared for one team. onCreateView locks the activity to portrait and
 * reads the team code from MainActivity's TeamVideo field. For known codes it sets the header
 * background and full team name, then fills the team-level filter fields and starts a POST with
 * request code 2035. onBackgroundFinish turns the "lstFolders" array of the reply into VideoGrid
 * items and shows them through DocumentPagePlayerAdapter in a vertical RecyclerView; tapping a row
 * opens DocumentListActivity for that folder. The backgroundHTTPPostAsync field is set while the
 * request is pending and cleared when its reply arrives.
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

public class SharedFilesTeamPlayerFragment extends Fragment implements View.OnClickListener, OnBackgroundAsyncFinishListener {
    ImageView imgHead,backTeam;
    TextView txtVTeamName;
    RelativeLayout relHead;
    /**
     * This field and the next four are the filter values sent in the request body; onCreateView
     * sets them to the team-level query before the fetch.
     */
    String TeamName="";
    String folderType="";
    String playerName="";
    String category="";
    String subCategory="";
    /**
     * Holds the folderType of the last entry parsed from a reply, and is emptied at the start of
     * each reply.
     */
    String folderType2="";

    RecyclerView recyclerPlayer;
    RecyclerView.Adapter playerAdapter;
    RecyclerView.LayoutManager mlayoutManagerPlayer;

    /**
     * Both lists receive the same VideoGrid objects; this one backs the adapter and is indexed by
     * row position when a row is tapped.
     */
    List<VideoGrid> lstVideoFolderTeamDetails;
    List<VideoGrid> lstVideoTeamPlayerDetails2;

    RelativeLayout waitRLayout;
    /**
     * Non-null while a request is pending; startFetchVideoFromTeamService only creates one when
     * this is null.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;

    String strTeam="";

    public SharedFilesTeamPlayerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_teamplayer, container, false);
        // requireNonNull throws at once if the fragment has no activity, and the casts that follow
        // also require the host to be MainActivity.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((MainActivity) getActivity()).toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("PLAYERS");

        getArguments();
        // This must be non-null, since equalsIgnoreCase is called on it below.
        strTeam = ((MainActivity)getActivity()).TeamVideo;
        findViewById(view);
        // The name is cleared first, so a code that matches no branch, for example "GT", leaves
        // the name empty and the header background as the layout sets it.
        txtVTeamName.setText("");
        if (strTeam.equalsIgnoreCase("CSK")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teams_player_header_csk));
            txtVTeamName.setText("CHENNAI SUPER KINGS");
        } else if (strTeam.equalsIgnoreCase("MI")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teams_player_header_mi));
            txtVTeamName.setText("MUMBAI INDIANS");
        } else if (strTeam.equalsIgnoreCase("RR")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teams_player_header_rr));
            txtVTeamName.setText("RAJASTHAN ROYALS");
        } else if (strTeam.equalsIgnoreCase("RCB")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teams_player_header_rcb));
            txtVTeamName.setText("ROYAL CHALLENGERS BANGALORE");
        } else if (strTeam.equalsIgnoreCase("SRH")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teams_player_header_srh));
            txtVTeamName.setText("SUNRISERS HYDERABAD");
        } else if (strTeam.equalsIgnoreCase("DC")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teams_player_header_dc));
            txtVTeamName.setText("DELHI CAPITALS");
        } else if (strTeam.equalsIgnoreCase("KKR")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teams_player_header_kkr));
            txtVTeamName.setText("KOLKATA KNIGHT RIDERS");
        } else if (strTeam.equalsIgnoreCase("KXIP")) {
            relHead.setBackground(getActivity().getResources().getDrawable(R.drawable.teams_player_header_kxip));
            txtVTeamName.setText("KINGS XI PUNJAB");
        }

        // Team-level query: folderType "Team" with empty player, category and subcategory, which
        // startFetchVideoFromTeamService reads when it builds the body.
        TeamName = strTeam;
        folderType = "Team";
        playerName = "";
        category = "";
        subCategory = "";
        startFetchVideoFromTeamService();

        return view;
    }

    /**
     * Must run before the header is styled in onCreateView, because relHead and txtVTeamName are
     * assigned here.
     */
    private void findViewById(View view) {
        waitRLayout = view.findViewById(R.id.rlayout_prgs);
        backTeam = view.findViewById(R.id.back1);
        relHead= view.findViewById(R.id.rel_head);
        txtVTeamName = view.findViewById(R.id.txt_teamname);
        recyclerPlayer = view.findViewById(R.id.lst_player);
        backTeam.setOnClickListener(this);

        recyclerPlayer.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerPlayer, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), DocumentListActivity.class);
                // The row position indexes lstVideoFolderTeamDetails, which is only filled once a
                // reply has been parsed. The folderFileCode stored as the video name is what goes
                // out as playerName.
                intent.putExtra("playerName",lstVideoFolderTeamDetails.get(position).getVideoName());
                intent.putExtra("folderType","Player");
                intent.putExtra("team",strTeam);
                (SharedFilesTeamPlayerFragment.this).startActivity(intent);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));




    }

    /**
     * Builds a JSON body from the stored client, user and user-reference codes plus the filter
     * fields, and posts it with request code 2035. If a put throws, the exception is only printed
     * and the body holds the keys added before it.
     */
    private void startFetchVideoFromTeamService() {
        if(Utility.isNetworkConnected(getActivity())){
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            JSONObject filterObj = new JSONObject();
            try {
                filterObj.put("clientCode",sharedPreference.getClientCode());
                filterObj.put("Createdby",sharedPreference.getUserCode());
                filterObj.put("Userreferencecode",sharedPreference.getUserReferenceCode());
                filterObj.put("teamName",TeamName);
                filterObj.put("folderType",folderType);
                filterObj.put("playerName",playerName);
                filterObj.put("categoryCode",category);
                filterObj.put("subcategoryCode",subCategory);
                filterObj.put("fileType","");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only one request runs at a time; a call while one is pending still shows the
            // overlay, which the pending reply later hides.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(filterObj.toString(), "https://mobile.example/AGAPTMobileService.svc/FETCH_SHAREDFOLDERDETAILS", this, 2035);
                backgroundHTTPPostAsync.execute();

            }
        }else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }
    @Override
    public void onClick(View view) {
        if (view == backTeam) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onBackgroundFinish(String result, int requestCode) {
        if (requestCode == 2035) {
            Log.e("Result","=>"+result);
            if (result != null) {
                try {
                    // Earlier results are cleared before parsing, so a failed parse leaves the
                    // list empty rather than showing the previous reply.
                    folderType2 = "";
                    recyclerPlayer.setAdapter(null);
                    lstVideoFolderTeamDetails = new ArrayList<>();
                    lstVideoTeamPlayerDetails2 = new ArrayList<>();

                    JSONObject rootObject = new JSONObject(result);
                    // The reply must be an object holding the "lstFolders" array, each entry with
                    // the string keys read below and a boolean "isFolder". A missing key throws
                    // before the adapter is set. For example, with three entries where the second
                    // lacks "playerRole", the lists keep one item but nothing is displayed.
                    JSONArray videoFolderList = rootObject.getJSONArray("lstFolders");
                    for (int l = 0; l < videoFolderList.length(); l++) {
                        JSONObject singleObject = videoFolderList.getJSONObject(l);
                        VideoGrid videoGrid = new VideoGrid();
                        videoGrid.setVideoName(singleObject.getString("folderFileCode"));
                        videoGrid.setVideoFolderName(singleObject.getString("folderFileName"));
                        videoGrid.setIsfolder(singleObject.getBoolean("isFolder"));
                        videoGrid.setPlayerPhoto(singleObject.getString("playerPhoto"));
                        videoGrid.setPlayerRole(singleObject.getString("playerRole"));
                        // The adapter gets the team separately as strTeam, so the item itself
                        // carries an empty name.
                        videoGrid.setTeamName("");
                        folderType2 = singleObject.getString("folderType");
                        lstVideoFolderTeamDetails.add(videoGrid);
                        lstVideoTeamPlayerDetails2.add(videoGrid);
                    }

                    // An empty "lstFolders" array leaves the RecyclerView without an adapter,
                    // since it was set to null above.
                    if (lstVideoFolderTeamDetails != null && lstVideoFolderTeamDetails.size() > 0) {
                        recyclerPlayer.setHasFixedSize(true);
                        mlayoutManagerPlayer = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                        recyclerPlayer.setLayoutManager(mlayoutManagerPlayer);
                        playerAdapter = new DocumentPagePlayerAdapter(getActivity(), lstVideoFolderTeamDetails,strTeam);
                        recyclerPlayer.setAdapter(playerAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getContext(), "Server error");
            }
            // Runs for success, parse failure and null reply alike, so the next fetch can create a
            // new request.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        }
    }
}
