/*
 * Shows a home screen with the first two entries of a results reply and of a fixtures reply, plus
 * tiles that open video, document and shared-file screens. On a fresh entry it posts a results
 * request. When that reply reaches onBackgroundFinish, it parses and binds the results and then
 * posts a fixtures request, so the two loads run one after the other. The backgroundHTTPPostAsync
 * field lets only one such request run at a time and is cleared as each reply is handled. Boolean
 * flags on the host MainActivity record which sub-screen was opened, and on return backUp()
 * rebinds the lists kept in fields instead of fetching again.
 */
package com.ralnolor.apttten.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.activity.SharedFilesActivity;
import com.ralnolor.apttten.adapter.HomeFixturesAdapter;
import com.ralnolor.apttten.adapter.HomeResultAdapterNew;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.FixturesNew;
import com.ralnolor.apttten.bean.Home;
import com.ralnolor.apttten.bean.HomePlayer;
import com.ralnolor.apttten.bean.Planner;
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

/**
 * Serves as the callback for BackgroundHTTPPostAsync replies, which it tells apart by request
 * code, and as the click handler for the view-all and media tiles.
 */
public class HomeFragment extends Fragment implements OnBackgroundAsyncFinishListener, View.OnClickListener {
    RelativeLayout resultViewAll, fixtureViewAll;
    RelativeLayout layResult, layFixture;
    RecyclerView recyclerViewFixtures, recyclerViewResults;
    /**
     * Parsed results reply, at most two entries. It outlives view rebuilds so backUp() can rebind
     * it, and the row click handler indexes it, so its order must match the adapter's.
     */
    List<HomePlayer> resultLst;
    List<Planner> eventDetailsLst;
    List<Planner> eventDetailsCurrentDateLst;
    List<Home> fixtureList, LiveList, resultList;
    /**
     * Parsed fixtures reply, at most two entries, which backUp() rebinds after returning from a
     * sub-screen.
     */
    List<FixturesNew> fixturesList;
    RecyclerView.Adapter resultListAdapter, fixturesAdapter;
    RecyclerView.LayoutManager mlayoutManager, mlayoutManagerFixtures;
    RelativeLayout waitRLayout, relVideo, relDocs, relSharedFiles;
    ImageView imgVideo, imgDocument, imgSharedFile;
    Activity activity;
    /**
     * Non-null while a results or fixtures request is in flight. The start methods post nothing
     * while it is set, and each reply path resets it to null.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    int versionCode = 0;
    /**
     * Sent as the version field in the results request body.
     */
    String versionName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // requireNonNull throws if the fragment is not attached. The casts below assume the host
        // is MainActivity, whose toolbar and flags this screen drives.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((MainActivity) getActivity()).toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("ALPHA PRO TRACKER");
        versionCode=5;
        // Set before any request starts, because startFetchResultService reads it when building
        // the body.
        versionName="1.2";
        findViewById(view);
        // The host's flags choose between a network load and a rebind. Home, fielding-summary and
        // over-block-summary entries clear the other flags and fetch. Returning from a results,
        // fixtures, cricket-center, change-password, video, document or score-card screen rebinds
        // the cached lists. Anything else fetches, including flagShared alone or no flag set.
        if (((MainActivity) getActivity()).flagHome) {
            ((MainActivity) getActivity()).flagResult = false;
            ((MainActivity) getActivity()).flagFixture = false;
            ((MainActivity) getActivity()).flagCricketCenter = false;
            ((MainActivity) getActivity()).flagChangePassword = false;
            ((MainActivity) getActivity()).flagVideo = false;
            ((MainActivity) getActivity()).flagDocument = false;
            ((MainActivity) getActivity()).flagShared = false;
            ((MainActivity) getActivity()).flagScoreCard = false;
            ((MainActivity) getActivity()).flagFieldingSummary = false;
            ((MainActivity) getActivity()).flagOverBlockSummary = false;
            // Fetches results. Its reply handler chains the fixtures request and then clears
            // flagHome.
            startFetchResultService();
        } else if (((MainActivity) getActivity()).flagFieldingSummary) {
            ((MainActivity) getActivity()).flagResult = false;
            ((MainActivity) getActivity()).flagHome = false;
            ((MainActivity) getActivity()).flagFixture = false;
            ((MainActivity) getActivity()).flagCricketCenter = false;
            ((MainActivity) getActivity()).flagChangePassword = false;
            ((MainActivity) getActivity()).flagVideo = false;
            ((MainActivity) getActivity()).flagDocument = false;
            ((MainActivity) getActivity()).flagShared = false;
            ((MainActivity) getActivity()).flagScoreCard = false;
            ((MainActivity) getActivity()).flagOverBlockSummary = false;
            startFetchResultService();
        } else if (((MainActivity) getActivity()).flagOverBlockSummary) {
            ((MainActivity) getActivity()).flagResult = false;
            ((MainActivity) getActivity()).flagHome = false;
            ((MainActivity) getActivity()).flagFixture = false;
            ((MainActivity) getActivity()).flagCricketCenter = false;
            ((MainActivity) getActivity()).flagChangePassword = false;
            ((MainActivity) getActivity()).flagVideo = false;
            ((MainActivity) getActivity()).flagDocument = false;
            ((MainActivity) getActivity()).flagShared = false;
            ((MainActivity) getActivity()).flagScoreCard = false;
            ((MainActivity) getActivity()).flagFieldingSummary = false;
            startFetchResultService();
        } else if (((MainActivity) getActivity()).flagResult) {
            // A back-stack replace keeps the fragment instance and its list fields but builds a
            // new view, so backUp() only has to reattach adapters.
            backUp();
        } else if (((MainActivity) getActivity()).flagFixture) {
            backUp();
        } else if (((MainActivity) getActivity()).flagCricketCenter) {
            backUp();
        } else if (((MainActivity) getActivity()).flagChangePassword) {
            backUp();
        } else if (((MainActivity) getActivity()).flagVideo) {
            backUp();
        } else if (((MainActivity) getActivity()).flagDocument) {
            backUp();
        } else if (((MainActivity) getActivity()).flagScoreCard) {
            backUp();
        } else {
            startFetchResultService();
        }
        return view;
    }

    /**
     * Binds views and click listeners. It must run before any request or backUp(), since those
     * touch waitRLayout, the section layouts and the recycler views.
     */
    private void findViewById(View view) {
        waitRLayout = view.findViewById(R.id.rlayout_prgs);
        fixtureViewAll = view.findViewById(R.id.rel_fixture_viewall);
        resultViewAll = view.findViewById(R.id.rel_result_viewall);
        relVideo = view.findViewById(R.id.rel_video);
        relDocs = view.findViewById(R.id.rel_docs);
        relSharedFiles = view.findViewById(R.id.rel_sharedfiles);
        layResult = view.findViewById(R.id.rel_result);
        layFixture = view.findViewById(R.id.rel_fixture);
        recyclerViewFixtures = view.findViewById(R.id.lst_fixture);
        recyclerViewResults = view.findViewById(R.id.lst_result);
        imgVideo = view.findViewById(R.id.imgvideo);
        imgDocument = view.findViewById(R.id.imgDoc);
        imgSharedFile = view.findViewById(R.id.imgShared);
        resultViewAll.setOnClickListener(this);
        fixtureViewAll.setOnClickListener(this);
        relVideo.setOnClickListener(this);
        relDocs.setOnClickListener(this);
        relSharedFiles.setOnClickListener(this);
        /* Video Rounded Image */
        Bitmap srcVideo = ((BitmapDrawable) getResources().getDrawable(R.drawable.video_bg)).getBitmap();
        // Draws the drawable into a bitmap of the same size through a clamped BitmapShader limited
        // to a rounded rectangle, so only pixels inside the rounded corners are painted. The cast
        // above requires video_bg to be a bitmap drawable, or it throws ClassCastException.
        Bitmap dest = Bitmap.createBitmap(srcVideo.getWidth(), srcVideo.getHeight(), srcVideo.getConfig());
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(srcVideo, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The radius is in bitmap pixels, not dp, so how rounded the corners look depends on the
        // drawable's size.
        float DEFAULT_CORNER_RADIUS = 10;
        canvas.drawRoundRect(new RectF(0, 0, srcVideo.getWidth(), srcVideo.getHeight()), DEFAULT_CORNER_RADIUS, DEFAULT_CORNER_RADIUS, paint);
        imgVideo.setImageBitmap(dest);
        /* Document Rounded Image */
        Bitmap srcDoc = ((BitmapDrawable) getResources().getDrawable(R.drawable.document_bg)).getBitmap();
        // Same rounding as the video tile, applied to document_bg.
        Bitmap destDoc = Bitmap.createBitmap(srcDoc.getWidth(), srcDoc.getHeight(), srcDoc.getConfig());
        Canvas canvasDoc = new Canvas(destDoc);
        Paint paintDoc = new Paint();
        paintDoc.setAntiAlias(true);
        paintDoc.setShader(new BitmapShader(srcDoc, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float DEFAULT_CORNER_RADIUS_DOC = 10;
        canvasDoc.drawRoundRect(new RectF(0, 0, srcDoc.getWidth(), srcDoc.getHeight()), DEFAULT_CORNER_RADIUS_DOC, DEFAULT_CORNER_RADIUS_DOC, paintDoc);
        imgDocument.setImageBitmap(destDoc);
        /* Shared Rounded Image */
        Bitmap srcShare = ((BitmapDrawable) getResources().getDrawable(R.drawable.share_bg)).getBitmap();
        // Same rounding again, applied to share_bg.
        Bitmap destShare = Bitmap.createBitmap(srcShare.getWidth(), srcShare.getHeight(), srcShare.getConfig());
        Canvas canvasShare = new Canvas(destShare);
        Paint paintShare = new Paint();
        paintShare.setAntiAlias(true);
        paintShare.setShader(new BitmapShader(srcShare, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float DEFAULT_CORNER_RADIUS_SHARE = 10;
        canvasShare.drawRoundRect(new RectF(0, 0, srcShare.getWidth(), srcShare.getHeight()), DEFAULT_CORNER_RADIUS_SHARE, DEFAULT_CORNER_RADIUS_SHARE, paintShare);
        imgSharedFile.setImageBitmap(destShare);
        // Tapping a result row opens that match's score card. position indexes resultLst, the same
        // list the results adapter was built from.
        recyclerViewResults.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerViewResults, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(final View view, final int position) {
                (((MainActivity) Objects.requireNonNull(getActivity()))).flagScoreCard = true;
                // flagScoreCard, set just above, makes onCreateView call backUp() when the user
                // comes back, instead of fetching again.
                ScoreCardNewFragment fragment = new ScoreCardNewFragment();
                Bundle bundle = new Bundle();
                (((MainActivity) Objects.requireNonNull(getActivity()))).MatchCodeMain = resultLst.get(position).getMatchCode();
                (((MainActivity) Objects.requireNonNull(getActivity()))).MatchType = resultLst.get(position).getMatchType();
                (((MainActivity) Objects.requireNonNull(getActivity()))).LiveMain = "no";
                (((MainActivity) Objects.requireNonNull(getActivity()))).MatchResult = resultLst.get(position).getMatchResultOrRunsRequred();
                (((MainActivity) Objects.requireNonNull(getActivity()))).TeamAName = resultLst.get(position).getTeamAname();
                (((MainActivity) Objects.requireNonNull(getActivity()))).TeamBName = resultLst.get(position).getTeamBname();
                (((MainActivity) Objects.requireNonNull(getActivity()))).TeamALogo = resultLst.get(position).getTeamAlogo();
                (((MainActivity) Objects.requireNonNull(getActivity()))).TeamBLogo = resultLst.get(position).getTeamBlogo();
                (((MainActivity) Objects.requireNonNull(getActivity()))).TeamScoreInn1 = resultLst.get(position).getFirstInningsScore();
                (((MainActivity) Objects.requireNonNull(getActivity()))).TeamScoreInn2 = resultLst.get(position).getSecondInningsScore();
                (((MainActivity) Objects.requireNonNull(getActivity()))).TeamScoreInn3 = resultLst.get(position).getThirdInningsScore();
                (((MainActivity) Objects.requireNonNull(getActivity()))).TeamScoreInn4 = resultLst.get(position).getFourthInningsScore();
                // The match details travel through MainActivity fields, not the bundle.
                // addToBackStack keeps this fragment so Back restores it.
                FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Rebinds the results and fixtures sections from the lists kept in fields, with no network
     * call. It clears seven sub-screen flags and leaves flagHome, flagShared and the two summary
     * flags as they were.
     */
    private void backUp() {
        ((MainActivity) getActivity()).flagResult = false;
        ((MainActivity) getActivity()).flagFixture = false;
        ((MainActivity) getActivity()).flagCricketCenter = false;
        ((MainActivity) getActivity()).flagChangePassword = false;
        ((MainActivity) getActivity()).flagVideo = false;
        ((MainActivity) getActivity()).flagDocument = false;
        ((MainActivity) getActivity()).flagScoreCard = false;
        // A null list means no results reply has been parsed, and an empty one means the reply had
        // no entries. Both hide the section.
        if (resultLst != null && resultLst.size() > 0) {
            layResult.setVisibility(View.VISIBLE);
            recyclerViewResults.setHasFixedSize(true);
            mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerViewResults.setLayoutManager(mlayoutManager);
            resultListAdapter = new HomeResultAdapterNew(getActivity(), resultLst);
            recyclerViewResults.setAdapter(resultListAdapter);
        } else {
            layResult.setVisibility(View.GONE);
        }
        if (fixturesList != null && fixturesList.size() > 0) {
            layFixture.setVisibility(View.VISIBLE);
            recyclerViewFixtures.setHasFixedSize(true);
            mlayoutManagerFixtures = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerViewFixtures.setLayoutManager(mlayoutManagerFixtures);
            fixturesAdapter = new HomeFixturesAdapter(getActivity(), fixturesList);
            recyclerViewFixtures.setAdapter(fixturesAdapter);
        } else {
            layFixture.setVisibility(View.GONE);
            recyclerViewFixtures.setAdapter(null);
        }
    }

    /**
     * Shows the wait overlay and posts an empty JSON body. Its reply arrives in onBackgroundFinish
     * tagged with request code 1003.
     */
    private void startPageLoadService() {
        if (Utility.isNetworkConnected(getContext())) {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            Log.e("Request on Edit", "" + jsonObject.toString());
            Log.e("FETCH_COMMENTRY_DETAILS", "https://api.tracker-service.example/AGAPTMobileService.svc/FETCHHOMEPAGEDETAILS");
            if (backgroundHTTPPostAsync == null) {
                // the running task is not kept in backgroundHTTPPostAsync here
                new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.tracker-service.example/AGAPTMobileService.svc/FETCHHOMEPAGEDETAILS", this, 1003).execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }
    /**
     * First step of a fresh load. It posts the client code, the user reference code (as both
     * PlayerCode and UserrefCode), the platform and versionName, tagged 1002.
     */
    public void startFetchResultService() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ClientCode", sharedPreference.getClientCode());
                jsonObject.put("PlayerCode", sharedPreference.getUserReferenceCode());
                jsonObject.put("UserrefCode", sharedPreference.getUserReferenceCode());
                jsonObject.put("platform", "android");
                jsonObject.put("version", versionName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a request is already running, nothing new is posted, but the overlay stays
            // visible until that request's reply hides it.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.tracker-service.example/AGAPTMobileService.svc/GETEVENTSSCHEDULE", this, 1002);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }

    /**
     * Second step of the load, called from the 1002 reply handler after the guard is reset. It
     * posts a TeamCode field tagged 1001.
     */
    private void startFetchFixturesServices() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            try {
                jsonObject.put("TeamCode", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("Request", "" + jsonObject.toString());
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.tracker-service.example/AGAPTMobileService.svc/FETCHFIXTURES", this, 1001);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getContext(), "No internet connection");
        }
    }

    /**
     * Resets the request guard and hides the overlay first, because on this path no results are
     * parsed. The prompt cannot be cancelled, so Ok is the only way to dismiss it.
     */
    private void showExitDialogVersion() {
        backgroundHTTPPostAsync = null;
        waitRLayout.setVisibility(View.GONE);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage("Update is Available in PlayStore.Please Update your App to continue?");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Opens the URI below through whatever activity handles ACTION_VIEW.
                        // startActivity throws ActivityNotFoundException if none does.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.ralnolor.apttten");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Receives both chained replies: 1002 for results, then 1001 for fixtures. Each branch parses
     * at most the first two array entries, binds them and resets the guard. Other codes fall
     * through untouched.
     */
    @Override
    public void onBackgroundFinish(String result, int requestCode) {
        if (requestCode == 1002) {
            Log.e("Result","=>"+result);
            if (result != null) {
                try {
                    // New lists for each reply keep rows from an earlier load out of this one. The
                    // catch below calls resultLst.clear(), which relies on resultLst being
                    // assigned here first.
                    resultLst = new ArrayList<HomePlayer>();
                    eventDetailsLst = new ArrayList<Planner>();
                    eventDetailsCurrentDateLst = new ArrayList<Planner>();
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing key throws JSONException. Then nothing below runs, the results
                    // list is emptied and its section hidden. The flag reset and the
                    // fixtures request after the try still run.
                    String isLatestVersion=jsonObject.getString("isLatestVersion");
                    // "0" (in any case) shows the update prompt and skips parsing. Any other
                    // value, including unexpected ones, goes on to parse results.
                    if(isLatestVersion.equalsIgnoreCase("0")) {
                        showExitDialogVersion();
                    } else {
                        JSONArray jsonArray = jsonObject.getJSONArray("ResultsValues");
                        jsonArray.length();
                        // Keeps at most two entries. With five entries it reads indexes 0 and 1.
                        // With two, the else loop reads both. With zero, resultLst stays empty and
                        // the section is hidden.
                        if (jsonArray.length() > 2) {
                            for (int i = 0; i < 2; i++) {
                                JSONObject resultObj = jsonArray.getJSONObject(i);
                                HomePlayer player = new HomePlayer();
                                // getString throws JSONException on a missing key, which ends the
                                // loop. Entries added before it are removed from resultLst, so
                                // backUp() later binds nothing from this reply.
                                player.setDateTime(resultObj.getString("DateTime"));
                                player.setTeamAname(resultObj.getString("TeamA"));
                                player.setTeamBname(resultObj.getString("TeamB"));
                                player.setTeamAcode(resultObj.getString("TeamACode"));
                                player.setTeamBcode(resultObj.getString("TeamBCode"));
                                player.setTeamAlogo(resultObj.getString("TeamALogo"));
                                player.setTeamBlogo(resultObj.getString("TeamBLogo"));
                                player.setGround(resultObj.getString("Ground"));
                                player.setGroundCode(resultObj.getString("GroundCode"));
                                player.setRound(resultObj.getString("Round"));
                                player.setMenOrWomen(resultObj.getString("MenorWomen"));
                                player.setCompetitionName(resultObj.getString("COMPETITIONNAME"));
                                player.setResultScoreUrl(resultObj.getString("RESULTSCOREURL"));
                                player.setMatchCode(resultObj.getString("MATCHCODE"));
                                player.setFirstInningsScore(resultObj.getString("FIRSTINNINGSSCORE"));
                                player.setSecondInningsScore(resultObj.getString("SECONDINNINGSSCORE"));
                                player.setThirdInningsScore(resultObj.getString("THIRDINNINGSSCORE"));
                                player.setFourthInningsScore(resultObj.getString("FOURTHINNINGSSCORE"));
                                player.setMatchResultOrRunsRequred(resultObj.getString("MATCHRESULTORRUNSREQURED"));
                                player.setMatchType(resultObj.getString("MatchType"));
                                resultLst.add(player);
                            }
                        } else {
                            // Same field mapping as above, for arrays of up to two entries.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject resultObj = jsonArray.getJSONObject(i);
                                HomePlayer player = new HomePlayer();
                                player.setDateTime(resultObj.getString("DateTime"));
                                player.setTeamAname(resultObj.getString("TeamA"));
                                player.setTeamBname(resultObj.getString("TeamB"));
                                player.setTeamAcode(resultObj.getString("TeamACode"));
                                player.setTeamBcode(resultObj.getString("TeamBCode"));
                                player.setTeamAlogo(resultObj.getString("TeamALogo"));
                                player.setTeamBlogo(resultObj.getString("TeamBLogo"));
                                player.setGround(resultObj.getString("Ground"));
                                player.setGroundCode(resultObj.getString("GroundCode"));
                                player.setRound(resultObj.getString("Round"));
                                player.setMenOrWomen(resultObj.getString("MenorWomen"));
                                player.setCompetitionName(resultObj.getString("COMPETITIONNAME"));
                                player.setResultScoreUrl(resultObj.getString("RESULTSCOREURL"));
                                player.setMatchCode(resultObj.getString("MATCHCODE"));
                                player.setFirstInningsScore(resultObj.getString("FIRSTINNINGSSCORE"));
                                player.setSecondInningsScore(resultObj.getString("SECONDINNINGSSCORE"));
                                player.setThirdInningsScore(resultObj.getString("THIRDINNINGSSCORE"));
                                player.setFourthInningsScore(resultObj.getString("FOURTHINNINGSSCORE"));
                                player.setMatchResultOrRunsRequred(resultObj.getString("MATCHRESULTORRUNSREQURED"));
                                player.setMatchType(resultObj.getString("MatchType"));
                                resultLst.add(player);
                            }
                        }
                        // The layout manager and adapter are rebuilt on every reply rather than
                        // updated.
                        if (resultLst != null && resultLst.size() > 0) {
                            layResult.setVisibility(View.VISIBLE);
                            recyclerViewResults.setHasFixedSize(true);
                            mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerViewResults.setLayoutManager(mlayoutManager);
                            resultListAdapter = new HomeResultAdapterNew(getActivity(), resultLst);
                            recyclerViewResults.setAdapter(resultListAdapter);
                        } else {
                            layResult.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultLst.clear();
                    layResult.setVisibility(View.GONE);
                    Utility.showToast(getContext(), "Server error");
                }
            } else {
                // On a null reply, resultLst keeps whatever an earlier reply left, and the
                // fixtures step below still runs.
                Utility.showToast(getContext(), "Server error");
            }
            // The guard must be cleared before startFetchFixturesServices below, or that call
            // would see a running task and post nothing.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
            // requireNonNull throws NullPointerException if the fragment was detached before the
            // reply arrived. The catch keeps that exception from leaving this callback.
            try {
                ((MainActivity) Objects.requireNonNull(getActivity())).flagHome = false;
                ((MainActivity) Objects.requireNonNull(getActivity())).flagFieldingSummary = false;
                ((MainActivity) Objects.requireNonNull(getActivity())).flagOverBlockSummary = false;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Runs after every 1002 reply, including the null, parse-failure and update-prompt
            // paths.
            startFetchFixturesServices();
        } else if (requestCode == 1001) {
            if (result != null) {
                try {
                    // Same two-entry cap as the results branch, applied to lstFixturesGridValues.
                    fixturesList = new ArrayList<FixturesNew>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("lstFixturesGridValues");
                    if (jsonArray.length() > 2) {
                        for (int i = 0; i < 2; i++) {
                            JSONObject fixtureObj = jsonArray.getJSONObject(i);
                            FixturesNew fn = new FixturesNew();
                            fn.setDateTime(fixtureObj.getString("DateTime"));
                            fn.setGround(fixtureObj.getString("Ground"));
                            fn.setGroundCode(fixtureObj.getString("GroundCode"));
                            fn.setTeamA(fixtureObj.getString("TeamA"));
                            fn.setTeamALogo(fixtureObj.getString("TeamALogo"));
                            fn.setTeamB(fixtureObj.getString("TeamB"));
                            fn.setTeamBLogo(fixtureObj.getString("TeamBLogo"));
                            fn.setCompetitionName(fixtureObj.getString("COMPETITIONNAME"));
                            fixturesList.add(fn);
                        }
                    } else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject fixtureObj = jsonArray.getJSONObject(i);
                            FixturesNew fn = new FixturesNew();
                            fn.setDateTime(fixtureObj.getString("DateTime"));
                            fn.setGround(fixtureObj.getString("Ground"));
                            fn.setGroundCode(fixtureObj.getString("GroundCode"));
                            fn.setTeamA(fixtureObj.getString("TeamA"));
                            fn.setTeamALogo(fixtureObj.getString("TeamALogo"));
                            fn.setTeamB(fixtureObj.getString("TeamB"));
                            fn.setTeamBLogo(fixtureObj.getString("TeamBLogo"));
                            fn.setCompetitionName(fixtureObj.getString("COMPETITIONNAME"));
                            fixturesList.add(fn);
                        }
                    }
                    if (fixturesList != null && fixturesList.size() > 0) {
                        layFixture.setVisibility(View.VISIBLE);
                        recyclerViewFixtures.setHasFixedSize(true);
                        mlayoutManagerFixtures = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        recyclerViewFixtures.setLayoutManager(mlayoutManagerFixtures);
                        fixturesAdapter = new HomeFixturesAdapter(getActivity(), fixturesList);
                        recyclerViewFixtures.setAdapter(fixturesAdapter);
                    } else {
                        layFixture.setVisibility(View.GONE);
                        recyclerViewFixtures.setAdapter(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getContext(), "Server error");
            }
            // Clears the guard so a later startFetchResultService call can post again.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Each tile sets its MainActivity flag before navigating, so onCreateView picks backUp() on
     * return. The shared-files tile starts a separate activity instead of replacing this fragment.
     */
    @Override
    public void onClick(View v) {
        if (v == resultViewAll) {
            (((MainActivity) Objects.requireNonNull(getActivity()))).flagResult = true;
            ResultFragment resultFragment = new ResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "Result");
            resultFragment.setArguments(bundle);
            FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frame_container, resultFragment);
            ft.addToBackStack(null);
            ft.commit();
        } else if (v == fixtureViewAll) {
            (((MainActivity) Objects.requireNonNull(getActivity()))).flagFixture = true;
            FixtureFragment fixtureFragment = new FixtureFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "Fixture");
            fixtureFragment.setArguments(bundle);
            FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frame_container, fixtureFragment);
            ft.addToBackStack(null);
            ft.commit();
        } else if (v == relVideo) {
            (((MainActivity) Objects.requireNonNull(getActivity()))).flagVideo = true;
            VideoTeamPageFragment videoTeamPageFragment = new VideoTeamPageFragment();
            FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frame_container, videoTeamPageFragment);
            ft.addToBackStack(null);
            ft.commit();
        } else if (v == relDocs) {
            (((MainActivity) Objects.requireNonNull(getActivity()))).flagDocument = true;
            DocumentTeamPageFragment documentTeamPageFragment = new DocumentTeamPageFragment();
            FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frame_container, documentTeamPageFragment);
            ft.addToBackStack(null);
            ft.commit();
        } else if (v == relSharedFiles) {
            (((MainActivity) Objects.requireNonNull(getActivity()))).flagShared = true;
            Intent shared = new Intent(getActivity(), SharedFilesActivity.class);
            startActivity(shared);

        }
    }
}
