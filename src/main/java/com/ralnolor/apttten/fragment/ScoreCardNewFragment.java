/*
 * Shows a match scorecard as an expandable list with one group per innings, plus a floating menu
 * that swaps in related report screens. onCreate copies the match code, match type and team names
 * from the host MainActivity. onCreateView binds the views, loads the team logos and calls
 * startFetchScoreCardInitServices, which posts the match code to a web service. The reply arrives
 * in onBackgroundFinish with request code 1020. That method builds a row list for each innings
 * from the JSON, writes the innings team names back to the host and hands the groups to
 * ScoreCardExpandableAdapter. The backgroundHTTPPostAsync field is non-null only while a request
 * is pending.
 */
package com.ralnolor.apttten.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.ScoreCardExpandableAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.ScoreCard;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnBackgroundAsyncFinishListener so the HTTP task started in
 * startFetchScoreCardInitServices can report back through onBackgroundFinish. The fragment assumes
 * its host is MainActivity and reads and writes that activity's public fields directly, so it
 * cannot run inside any other activity.
 */
public class ScoreCardNewFragment extends Fragment implements OnBackgroundAsyncFinishListener {

    public static final int PM_STANDARD = 0;
    /**
     * Progress overlay. It is shown when a fetch is requested with a network connection. It is
     * hidden when the reply is handled, whether parsing succeeded or not, or right away when there
     * is no connection.
     */
    RelativeLayout waitRLayout;
    /**
     * Copied from the host in onCreate. Only strMatchCode goes into the request body; the team
     * names fill the header text views.
     */
    String strMatchCode = "", strCompetitionCode = "", strTeamA = "", strTeamB = "";
    /**
     * The pending request, or null when none is running. startFetchScoreCardInitServices creates a
     * task only while this is null, and onBackgroundFinish sets it back to null, so this fragment
     * never has two scorecard requests running at once.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    /**
     * A new adapter is created on each successful parse and set on expandableListView; each group
     * of that adapter is one innings.
     */
    ScoreCardExpandableAdapter scoreCardExpandableAdapter;
    ExpandableListView expandableListView;

    ImageView imgTeamA, imgTeamB, imgBack;
    TextView txtTeamAName, txtTeamBName, txtNameMatchResults;

    /**
     * Working lists that each innings block in onBackgroundFinish assigns new, empty lists before
     * parsing, so rows never carry over from one innings to the next. scoreCardList collects the
     * group rows, one per innings, and childList holds the rows of the group currently being
     * built.
     */
    ArrayList<ScoreCard> batsManList, newList, bowlerList, extrasList, fallOfWicList, didNotBatList, bowlType, MainList, scoreCardList, childList;

    // Innings details
    String strFirstInningsOver = "";
    String strSecondInningsOver = "";
    String strThirdInningsOver = "";
    String strFourthInningsOver = "";
    int selectedPitchMapType = PM_STANDARD;
    /**
     * True while the sub-menu is open. Only openSubMenusFab and closeSubMenusFab change it, and
     * the main button's click reads it to choose which of the two to call.
     */
    private boolean fabExpanded = false;
    private FloatingActionButton fabMainPlus;
    private LinearLayout layoutFabFieldingSummary;
    private LinearLayout layoutFabScoreCard;
    private LinearLayout layoutFabOverBlockSummary;
    private LinearLayout layoutFabSessionReport;
    private LinearLayout layoutFabComparisonReport;
    private FloatingActionButton fabFieldingSummary;
    private FloatingActionButton fabScoreCard;
    private FloatingActionButton fabOverBlockSummary;
    private FloatingActionButton fabComparisionReport;
    private FloatingActionButton fabSessionReport;
    View shadowView;
    // animation
    private Animation fab_open;
    /**
     * The four animations are loaded once in findViewById. The open and close pair is played on
     * the sub-buttons and the clock and anticlock pair on the main button, each time the menu
     * changes state.
     */
    private Animation fab_close;
    private Animation fab_clock;
    private Animation fab_anticlock;
    boolean isrlayoutOne, isrlayoutTwo, isrlayoutThree, isrlayoutFour;
    String strLive = "";
    /**
     * Match code and innings number of the last batsman row parsed; they are stamped on the Total
     * rows of the first three innings. They are not reset between innings, so an innings with no
     * batsman rows leaves the previous innings' values in place. MatchType takes the Format value
     * of the first innings only.
     */
    String matchCodeForTotal = "", inningsNoForTotal = "", MatchType = "";
    /**
     * Number of entries in lstSCInnsDetails from the latest reply. Values above 2 and above 3
     * decide whether the third and fourth innings groups are built.
     */
    int inningsCount = 0;
    /**
     * strMatchType comes from the host and selects which report entry the menu offers. The innings
     * names and strCount are filled from each reply and copied to the host.
     */
    String strMatchType = "", strInningsOneName = "", strInningsTwoName = "", strInningsThreeName = "", strInningsFourName = "", strCount = "";

    /**
     * Copies the match details from the host before any view exists; strMatchType is read later by
     * openSubMenusFab each time the menu opens. It also sets the host's scoreCardForResultFlag,
     * which the back button clears again. The host must be a MainActivity, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) Objects.requireNonNull(getActivity())).scoreCardForResultFlag = true;
        strMatchCode = ((MainActivity) Objects.requireNonNull(getActivity())).MatchCodeMain;
        strMatchType = ((MainActivity) Objects.requireNonNull(getActivity())).MatchType;
        strTeamA = ((MainActivity) getActivity()).TeamAName;
        strTeamB = ((MainActivity) getActivity()).TeamBName;
    }

    /**
     * Inflates the layout, locks the host to portrait, binds the views and listeners, fills the
     * header from the host's team names, logos and match result, and finally starts the fetch. The
     * fetch is started last because it shows waitRLayout, which findViewById must have bound
     * first.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_scorecard, container, false);
        // Sets the orientation of the whole host activity, not only this fragment; this class sets
        // no other orientation afterwards, so the lock stays after leaving this screen.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        findViewById(view);
        // Read from the host once per view creation; later changes to the host's field are not
        // picked up until the view is rebuilt.
        strLive = ((MainActivity) getActivity()).LiveMain;

        txtTeamAName.setText(strTeamA);
        txtTeamBName.setText(strTeamB);

        // The same team image is used while the logo loads and when loading fails, so the header
        // slot always shows an image.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.no_image_team);
        requestOptions.error(R.drawable.no_image_team);
        // The logo source is whatever the host holds in TeamALogo; Glide ties the load to the
        // activity's lifecycle.
        Glide.with(getActivity()).load(((MainActivity) getActivity()).TeamALogo).apply(requestOptions).into(imgTeamA);

        RequestOptions requestOptions1 = new RequestOptions();
        requestOptions1.placeholder(R.drawable.no_image_team);
        requestOptions1.error(R.drawable.no_image_team);
        Glide.with(getActivity()).load(((MainActivity) getActivity()).TeamBLogo).apply(requestOptions1).into(imgTeamB);

        // The result line comes straight from the host and is not refreshed from the scorecard
        // reply.
        txtNameMatchResults.setText(((MainActivity) getActivity()).MatchResult);
        // Called on every view creation, so returning to this fragment fetches the scorecard again
        // unless a request is still pending.
        startFetchScoreCardInitServices();
        return view;
    }


    /**
     * Converts density-independent pixels to whole pixels: multiply by the display density, add
     * 0.5 and truncate, which rounds to the nearest pixel for positive input. For example at
     * density 2.625, 50 dips gives 131.25 + 0.5 = 131.75, cast to 131; at density 3 it gives
     * exactly 150.
     */
    public int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }


    /**
     * Binds every view and sets all listeners. It ends by calling closeSubMenusFab, which needs
     * the FAB layouts, buttons and animations loaded here, so that call must stay after them. It
     * also hides the host's toolbar; nothing in this class shows it again.
     */
    private void findViewById(View view) {
        //fab
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_clock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);
        fabFieldingSummary = view.findViewById(R.id.fab_fielding_summary);
        fabScoreCard = view.findViewById(R.id.fab_scorecard);
        fabOverBlockSummary = view.findViewById(R.id.fab_overblock_summary);
        fabSessionReport = view.findViewById(R.id.fab_session_report);
        fabComparisionReport = view.findViewById(R.id.fab_comparison_report);
        // fabMainPlus is looked up here and again further down; both lookups use the same id.
        fabMainPlus = view.findViewById(R.id.fabSetting);
        shadowView = view.findViewById(R.id.shadow_view);

        waitRLayout = view.findViewById(R.id.rlayout_prgs);

        txtTeamAName = view.findViewById(R.id.txtTeamA);
        txtTeamBName = view.findViewById(R.id.txtTeamB);
        txtNameMatchResults = view.findViewById(R.id.txt_status);

        expandableListView = view.findViewById(R.id.lst_commentary);
        imgTeamA = view.findViewById(R.id.img_team_a);
        imgTeamB = view.findViewById(R.id.img_team_b);

        ((MainActivity) Objects.requireNonNull(getActivity())).toolbar.setVisibility(View.GONE);

        imgBack = view.findViewById(R.id.img_back);
        // The back button leaves this screen by replacing it rather than popping the back stack.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) Objects.requireNonNull(getActivity())).scoreCardForResultFlag = false;
                ResultFragment newFragment = new ResultFragment();
                Bundle args = new Bundle();
                // ResultFragment receives a "type" argument of "Result" through its arguments
                // bundle.
                args.putString("type", "Result");
                newFragment.setArguments(args);
                FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
                // Replace whatever is in the fragment_container view with this fragment
                transaction.replace(R.id.frame_container, newFragment);
                // Commit the transaction
                transaction.commit();
            }
        });
        // The list's expand indicator is placed by distance from the right edge. For a
        // 1080-pixel-wide screen at density 3, left = 1080 - 150 = 930 and right = 1080 - 30 =
        // 1050, a 120-pixel slot near the right border.
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        // The width is measured once here; a later change of screen width does not move the
        // indicator.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        expandableListView.setIndicatorBounds(screenWidth - GetPixelFromDips(50), screenWidth - GetPixelFromDips(10));

        // Returning false leaves the default group click handling in place, so tapping a group
        // header still expands or collapses it.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });

        // Keep only one group expanded at a time
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // The last expanded group. It starts at -1, so the first expansion has no earlier
            // group on record and -1 is what gets passed to collapseGroup.
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: with group 1 open, expanding group 3 calls collapseGroup(1) and stores
                // 3. Collapsing group 3 and expanding it again skips the call, because the
                // position equals the stored one.
                if (groupPosition != previousItem)
                    expandableListView.collapseGroup(previousItem);
                // Updated on every expansion, including the one triggered by expandGroup at the
                // end of onBackgroundFinish.
                previousItem = groupPosition;
            }
        });
        // fab
        fabMainPlus = view.findViewById(R.id.fabSetting);
        layoutFabFieldingSummary = view.findViewById(R.id.layoutFab_fielding_summary);
        layoutFabScoreCard = view.findViewById(R.id.layoutFab_scorecard);
        layoutFabOverBlockSummary = view.findViewById(R.id.layoutFab_overblock);
        layoutFabSessionReport = view.findViewById(R.id.layoutFab_session_report);
        layoutFabComparisonReport = view.findViewById(R.id.layoutFab_comparison_report);
        // Toggles the sub-menu. The fabExpanded flag is the only record of its state, so the two
        // menu methods must keep setting it.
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
        // Each menu entry listens on its surrounding layout, not on the small button inside it. It
        // replaces the content of frame_container with its report fragment, without a back stack
        // entry.
        layoutFabFieldingSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fielding summary entry is offered for every match type.
                MCFieldingSummaryFragment newFragment = new MCFieldingSummaryFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, newFragment);
                transaction.commit();
            }
        });

        // Opens the over-block summary. openSubMenusFab offers this entry only when the match type
        // is not one of the three codes it checks.
        layoutFabOverBlockSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCOverBlockSummaryFragment newFragment = new MCOverBlockSummaryFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, newFragment);
                transaction.commit();
            }
        });

        // Opens the session report. openSubMenusFab offers this entry only for those three
        // match-type codes, in place of the over-block summary.
        layoutFabSessionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCSessionReportFragment newFragment = new MCSessionReportFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, newFragment);
                transaction.commit();
            }
        });

        // Opens the comparison report, which the menu shows for every match type.
        layoutFabComparisonReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                McComparisonReportFragment comparisonReportFragment = new McComparisonReportFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, comparisonReportFragment);
                transaction.commit();
            }
        });

        //only main fab is visible in the beginning
        closeSubMenusFab();

    }

    /**
     * Hides the sub-menu and the shadow and plays the closing animations. It is called once at
     * setup, so only the main button shows at first, and again whenever the main button is pressed
     * while the menu is open.
     */
    private void closeSubMenusFab() {
        // INVISIBLE keeps a view's layout space but stops it from being drawn or clicked, so
        // hidden entries cannot be tapped. The scorecard entry is GONE instead and takes no space.
        layoutFabFieldingSummary.setVisibility(View.INVISIBLE);
        layoutFabScoreCard.setVisibility(View.GONE);
        // Both the session report and over-block entries become INVISIBLE here, whichever one was
        // shown; openSubMenusFab picks again on the next open.
        layoutFabSessionReport.setVisibility(View.INVISIBLE);
        layoutFabOverBlockSummary.setVisibility(View.INVISIBLE);

        layoutFabComparisonReport.setVisibility(View.INVISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        // The shadow is shown only while the menu is open.
        shadowView.setVisibility(View.GONE);

        fabFieldingSummary.startAnimation(fab_close);
        fabScoreCard.startAnimation(fab_close);
        fabOverBlockSummary.startAnimation(fab_close);
        fabComparisionReport.startAnimation(fab_close);

        // The main button rotates back and fabExpanded is cleared, so the next click opens the
        // menu.
        fabMainPlus.startAnimation(fab_anticlock);
        fabExpanded = false;
    }

    /**
     * Shows the entries that suit the current match type, shows the shadow and plays the opening
     * animations, then records the open state.
     */
    private void openSubMenusFab() {

        // Case-insensitive comparison with three match-type codes. For any of them, the session
        // report entry is shown and the over-block entry is removed from the layout; for any other
        // value the reverse happens. For example, a lower-case "msc114" still selects the session
        // report.
        if (strMatchType.equalsIgnoreCase("MSC023") || strMatchType.equalsIgnoreCase("MSC114") || strMatchType.equalsIgnoreCase("MSC310")) {
            layoutFabSessionReport.setVisibility(View.VISIBLE);
            layoutFabOverBlockSummary.setVisibility(View.GONE);

        } else {
            layoutFabOverBlockSummary.setVisibility(View.VISIBLE);
            layoutFabSessionReport.setVisibility(View.GONE);
        }
        // Fielding summary and comparison entries appear for every match type, while the scorecard
        // entry stays GONE in both menu states.
        layoutFabFieldingSummary.setVisibility(View.VISIBLE);
        layoutFabScoreCard.setVisibility(View.GONE);
        layoutFabComparisonReport.setVisibility(View.VISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        // The shadow view appears behind the open menu and is hidden again by closeSubMenusFab.
        shadowView.setVisibility(View.VISIBLE);

        fabFieldingSummary.startAnimation(fab_open);
        fabScoreCard.startAnimation(fab_open);
        fabOverBlockSummary.startAnimation(fab_open);
        fabComparisionReport.startAnimation(fab_open);

        // The rotation direction pairs with fab_anticlock in closeSubMenusFab, so opening and
        // closing turn the main button in opposite directions.
        fabMainPlus.startAnimation(fab_clock);
        fabExpanded = true;
    }

    /**
     * Start fetch score card services
     */

    public void startFetchScoreCardInitServices() {
        String URL_SERVICE;

        // With a connection, this shows the overlay and posts a JSON body holding strMatchCode.
        // Without one, it hides the overlay and shows a toast; no retry is scheduled.
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);

            SharedPreference sharedPreference;
            // If put throws, the exception is printed and the request is still sent with whatever
            // the object holds by then.
            JSONObject jsonObject = new JSONObject();
            try {
                sharedPreference = new SharedPreference((getActivity()));
                jsonObject.put("CompetitionCode", "");
                jsonObject.put("MatchCode", strMatchCode);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // While a request is pending, this call starts nothing new, yet the overlay was
            // already made visible above. The reply to the pending request hides it again.
            if (backgroundHTTPPostAsync == null) {
                URL_SERVICE = "https://t10.cricketstats.example/AGAPTMobileService.svc/FETCHSCORECARD";
                // Request code 1020 ties the reply to this call, since onBackgroundFinish ignores
                // any other code. The fragment itself is passed as the listener that receives the
                // reply.
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), URL_SERVICE, this, 1020);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            // Any NullPointerException from the toast call, as when the fragment has no activity,
            // is printed and ignored.
            try {
                Utility.showToast(getActivity(), "No internet connection");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Background API response
     *
     * @param result
     * @param requestCode
     */
    @Override
    public void onBackgroundFinish(String result, int requestCode) {

        // Only the scorecard reply, code 1020, is handled; other codes are ignored. After a parse
        // that succeeds or fails with one of the three caught exceptions, or a null result, the
        // task field is cleared and the overlay hidden at the end, so another fetch can start.
        if (requestCode == 1020) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    // The reply must be a JSON object. Every key below is read with getJSONArray
                    // or getString, which throw JSONException when a key is missing. One missing
                    // field therefore ends the whole parse, and no new groups are shown because
                    // the adapter is only set at the very end.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray;
                    JSONObject jsonObject1;
                    JSONArray jsonArray1;
                    JSONObject jsonObject2;

                    // New lists for each reply, so a second fetch never appends to rows from an
                    // earlier one.
                    batsManList = new ArrayList<>();
                    bowlerList = new ArrayList<>();
                    bowlType = new ArrayList<>();
                    fallOfWicList = new ArrayList<>();
                    didNotBatList = new ArrayList<>();
                    extrasList = new ArrayList<>();
                    MainList = new ArrayList<>();
                    scoreCardList = new ArrayList<>();
                    childList = new ArrayList<>();

                    // First innings start =================
                    jsonArray = jsonObject.getJSONArray("lstSCInnsDetails");

                    // Reset before counting, so a second reply does not add to the first count.
                    inningsCount = 0;

                    // The loop counts every innings entry, so inningsCount ends equal to the array
                    // length, but it keeps team short names only for the first four. With three
                    // entries, names one to three are set and strInningsFourName keeps whatever
                    // value it had before.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject1 = jsonArray.getJSONObject(i);
                        inningsCount++;
                        if (i == 0) {
                            strInningsOneName = jsonObject1.getString("TeamShortName");
                        } else if (i == 1) {
                            strInningsTwoName = jsonObject1.getString("TeamShortName");
                        } else if (i == 2) {
                            strInningsThreeName = jsonObject1.getString("TeamShortName");
                        } else if (i == 3) {
                            strInningsFourName = jsonObject1.getString("TeamShortName");
                        }

                    }
                    // Text form of the count, which is what the host's inningsCount field
                    // receives.
                    strCount = String.valueOf(inningsCount);
                    // Publishes the innings team names and count to the host. A
                    // NullPointerException here, as with a detached fragment, is caught on its own
                    // so that parsing continues.
                    try {
                        ((MainActivity) Objects.requireNonNull(getActivity())).teamAStr = strInningsOneName;
                        ((MainActivity) Objects.requireNonNull(getActivity())).teamBStr = strInningsTwoName;
                        ((MainActivity) Objects.requireNonNull(getActivity())).teamAThreeStr = strInningsThreeName;
                        ((MainActivity) Objects.requireNonNull(getActivity())).teamBFourStr = strInningsFourName;
                        ((MainActivity) Objects.requireNonNull(getActivity())).inningsCount = strCount;

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // Group row for the first innings. Its header fields come from lstMatchDetails
                    // and its children from the childList built after the parsing loop.
                    ScoreCard mainList = new ScoreCard();

                    // firstlstFallofWickets holds the first innings data as an array. Each entry
                    // appends to the same working lists, so two entries would give one group
                    // holding both sets of rows, with two Extras rows and two Total rows.
                    jsonArray = jsonObject.getJSONArray("firstlstFallofWickets");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject3;
                        JSONArray jsonArray3;
                        jsonObject1 = jsonArray.getJSONObject(i);

                        // The score shown on the group row comes from the host's TeamScoreInn1,
                        // not from the reply. With a detached fragment this throws
                        // NullPointerException, which the outer catch takes, ending the parse.
                        String inningsScore = ((MainActivity) getActivity()).TeamScoreInn1;
                        jsonArray1 = jsonObject1.getJSONArray("lstMatchDetails");


                        // Every entry writes the same group fields, so the last lstMatchDetails
                        // entry decides the batting team name and MatchType. With no entries, the
                        // group row gets no team name, innings label, score or colour from this
                        // loop.
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            jsonObject2 = jsonArray1.getJSONObject(j);

                            mainList.setBattingTeamName(jsonObject2.getString("BattingTeamName"));
                            MatchType = jsonObject2.getString("Format");
                            mainList.setInnings("1st Innings");
                            mainList.setInningsScore(inningsScore);
                            mainList.setBackColor("#1f4387");

                        }


                        //Batsman details
                        jsonArray3 = jsonObject1.getJSONArray("lstSCBatsmanDetails");
                        for (int k = 0; k < jsonArray3.length(); k++) {
                            jsonObject3 = jsonArray3.getJSONObject(k);
                            ScoreCard scoreCard = new ScoreCard();

                            scoreCard.setBatsManCode(jsonObject3.getString("Batsmencode"));
                            scoreCard.setBatsManName(jsonObject3.getString("BatsmenName"));
                            scoreCard.setBatsWicketDesc(jsonObject3.getString("WicketsDesc"));

                            scoreCard.setBatsRuns(jsonObject3.getString("Runs"));
                            scoreCard.setBatsBalls(jsonObject3.getString("Balls"));
                            scoreCard.setBatsStrikeRate(jsonObject3.getString("Strikerate"));

                            scoreCard.setBatsFours(jsonObject3.getString("Fours"));
                            scoreCard.setBatsSixes(jsonObject3.getString("Sixs"));
                            scoreCard.setBatsCompetitionCode(jsonObject3.getString("CompetitionCode"));
                            scoreCard.setBatsMatchCode(jsonObject3.getString("MatchCode"));
                            scoreCard.setBatsInngsNo(jsonObject3.getString("Inningsno"));
                            scoreCard.setBattingStyle(jsonObject3.getString("BattingStyle"));
                            matchCodeForTotal = jsonObject3.getString("MatchCode");
                            inningsNoForTotal = jsonObject3.getString("Inningsno");
                            batsManList.add(scoreCard);

                        }

                        //bowler details
                        jsonArray3 = jsonObject1.getJSONArray("lstSEBowlerDetails");
                        for (int k = 0; k < jsonArray3.length(); k++) {
                            jsonObject3 = jsonArray3.getJSONObject(k);
                            ScoreCard scoreCard = new ScoreCard();

                            scoreCard.setBowlerCode(jsonObject3.getString("BowlerCode"));
                            scoreCard.setBowlerName(jsonObject3.getString("BowlerName"));
                            scoreCard.setBowlerOvers(jsonObject3.getString("Overs"));
                            scoreCard.setBowlerRuns(jsonObject3.getString("Runs"));
                            scoreCard.setBowlerWickets(jsonObject3.getString("Wickets"));
                            scoreCard.setBowlerDotBalls(jsonObject3.getString("DotBalls"));
                            scoreCard.setBowlerEcon(jsonObject3.getString("Econ"));
                            scoreCard.setBowlerCompetitionCode(jsonObject3.getString("CompetitionCode"));
                            scoreCard.setBowlerMatchCode(jsonObject3.getString("MatchCode"));
                            scoreCard.setBowlerInngsNo(jsonObject3.getString("Inningsno"));
                            scoreCard.setBowlingStyle(jsonObject3.getString("BowlingStyle"));
                            bowlerList.add(scoreCard);

                        }// Bowler type
                        // Bowl-type summary records with overs, dot balls, wickets and runs per
                        // type, shown after the blank separator row.
                        jsonArray3 = jsonObject1.getJSONArray("lstBowlTypeDetails");
                        for (int k = 0; k < jsonArray3.length(); k++) {
                            jsonObject3 = jsonArray3.getJSONObject(k);
                            ScoreCard scoreCard = new ScoreCard();

                            scoreCard.setBowlType(jsonObject3.getString("BowlType"));
                            scoreCard.setBowlerOvers(jsonObject3.getString("Overs"));
                            scoreCard.setBowlerDotBalls(jsonObject3.getString("DotBalls"));
                            scoreCard.setBowlerWickets(jsonObject3.getString("Wickets"));
                            scoreCard.setBowlerRuns(jsonObject3.getString("Runs"));

                            bowlType.add(scoreCard);
                        }

                        // Fall of wickets
                        jsonArray3 = jsonObject1.getJSONArray("SCFallofWickets");

                        // Only the first string of SCFallofWickets is used. It is split on a comma
                        // followed by any number of spaces, so "a, b,c" gives "a", "b" and "c". An
                        // empty array makes getString(0) throw JSONException and ends the parse,
                        // while an empty string gives one empty entry.
                        List<String> startList = Arrays.asList(jsonArray3.getString(0).split(",[ ]*"));
                        for (int k = 0; k < startList.size(); k++) {
                            ScoreCard scoreCard = new ScoreCard();
                            scoreCard.setFallOfWicPlayer(startList.get(k));
                            fallOfWicList.add(scoreCard);
                        }
                        // Did not bat
                        jsonArray3 = jsonObject1.getJSONArray("lstSCDidNotBat");

                        for (int k = 0; k < jsonArray3.length(); k++) {
                            jsonObject3 = jsonArray3.getJSONObject(k);

                            // Each PlayerName may hold several names separated by commas, and each
                            // name becomes its own record; "a, b" gives two records, "a" and "b".
                            // Several entries in lstSCDidNotBat simply add up.
                            List<String> startList1 = Arrays.asList(jsonObject3.getString("PlayerName").split(",[ ]*"));

                            for (int m = 0; m < startList1.size(); m++) {
                                ScoreCard scoreCard = new ScoreCard();
                                scoreCard.setDidNotBat(startList1.get(m));

                                didNotBatList.add(scoreCard);
                            }


                        }

                        //Extras
                        jsonArray3 = jsonObject1.getJSONArray("SCExtras");

                        // SCExtras is read by position: 0 is the extras description, 1 the extras
                        // total, 2 the total runs and 4 the total description, while index 3 is
                        // not read. The loop only reaches indexes that exist, so a three-element
                        // array leaves the total description unset.
                        ScoreCard scoreCard2 = new ScoreCard();
                        for (int k = 0; k < jsonArray3.length(); k++) {

                            if (k == 0) {
                                scoreCard2.setExtrasDesc(jsonArray3.getString(0));
                            }
                            if (k == 1) {
                                scoreCard2.setExtraTotal(jsonArray3.getString(1));
                            }
                            if (k == 2) {
                                scoreCard2.setTotalRuns(jsonArray3.getString(2));
                            }
                            if (k == 4) {
                                scoreCard2.setTotalDesc(jsonArray3.getString(4));
                            }

                        }
                        // One extras record per innings entry; each one later yields one Extras
                        // row and one Total row.
                        extrasList.add(scoreCard2);


                    }

                    // All child rows share one shape: BatsManName is the first column,
                    // BatsWicketDesc the description, and BatsRuns, BatsBalls, BatsFours,
                    // BatsSixes and BatsStrikeRate the five value columns. Section headers put
                    // column labels in those fields and use the header background. The order is
                    // batsmen, extras, total, did-not-bat, bowlers, a blank row, bowl types, then
                    // fall of wickets.
                    childList = new ArrayList<>();
                    ScoreCard scoreCard3 = new ScoreCard();
                    // Built rows carry the code "AA" instead of a player code; only batsman and
                    // bowler rows carry codes taken from the reply.
                    scoreCard3.setBatsManCode("AA");
                    scoreCard3.setBatsManName("Batsmen");
                    scoreCard3.setBatsWicketDesc("");
                    scoreCard3.setBatsRuns("R");
                    scoreCard3.setBatsBalls("B");
                    scoreCard3.setBatsFours("4s");
                    scoreCard3.setBatsSixes("6s");
                    scoreCard3.setBatsStrikeRate("SR");
                    scoreCard3.setBackColor("#278da5");
                    scoreCard3.setTextColor("#ffffff");
                    // DidAndFall is "no" on every row except the did-not-bat and fall-of-wicket
                    // entries, which set it to "yes".
                    scoreCard3.setDidAndFall("no");
                    scoreCard3.setBatOrBall("");
                    scoreCard3.setBattingStyle("");
                    scoreCard3.setStyleTextColor("#FF0000");
                    childList.add(scoreCard3);
                    // Rebuilds each parsed batsman as a display row marked BATTING, copying the
                    // values and codes one by one.
                    for (int i = 0; i < batsManList.size() ; i++) {
                        ScoreCard scoreCard4 = new ScoreCard();
                        scoreCard4.setBatsManCode(batsManList.get(i).getBatsManCode());
                        scoreCard4.setBatsManName(batsManList.get(i).getBatsManName());
                        scoreCard4.setBatsWicketDesc(batsManList.get(i).getBatsWicketDesc());
                        scoreCard4.setBatsRuns(batsManList.get(i).getBatsRuns());
                        scoreCard4.setBatsBalls(batsManList.get(i).getBatsBalls());
                        scoreCard4.setBatsStrikeRate(batsManList.get(i).getBatsStrikeRate());

                        scoreCard4.setBatsFours(batsManList.get(i).getBatsFours());
                        scoreCard4.setBatsSixes(batsManList.get(i).getBatsSixes());
                        scoreCard4.setBatsCompetitionCode(batsManList.get(i).getBatsCompetitionCode());
                        scoreCard4.setBatsMatchCode(batsManList.get(i).getBatsMatchCode());
                        scoreCard4.setBatsInngsNo(batsManList.get(i).getBatsInngsNo());
                        scoreCard4.setBackColor("#00000000");
                        scoreCard4.setTextColor("#19285D");
                        scoreCard4.setDidAndFall("no");
                        scoreCard4.setBatOrBall("BATTING");
                        scoreCard4.setBattingStyle(batsManList.get(i).getBattingStyle());
                        // A case-insensitive match, so "not out" in any case gets the not-out
                        // colour; this replaces the text colour set a few lines above. A null
                        // description throws NullPointerException, which the outer catch takes.
                        if(batsManList.get(i).getBatsWicketDesc().equalsIgnoreCase("NOT OUT")){
                            scoreCard4.setTextColor("#00B492");
                        }else{
                            scoreCard4.setTextColor("#19285D");
                        }
                        // Only the style "RHB" in any case gets the first style colour; every
                        // other value, including an empty style, gets the second.
                        if( batsManList.get(i).getBattingStyle().equalsIgnoreCase("RHB")){
                            scoreCard4.setStyleTextColor("#FF0000");
                        }else{
                            scoreCard4.setStyleTextColor("#00B100");
                        }
                        childList.add(scoreCard4);

                    }
                    // Extras row: the description goes in the description column and the extras
                    // total in the runs column.
                    for (int i = 0; i < extrasList.size(); i++) {
                        ScoreCard scoreCard5 = new ScoreCard();
                        scoreCard5.setBatsManCode("AA");
                        scoreCard5.setBatsMatchCode("");
                        scoreCard5.setBatsInngsNo("");
                        scoreCard5.setBatsManName("Extras");
                        scoreCard5.setBatsWicketDesc(extrasList.get(i).getExtrasDesc());

                        scoreCard5.setBatsRuns(extrasList.get(i).getExtraTotal());
                        scoreCard5.setBackColor("#00000000");
                        scoreCard5.setTextColor("#19285D");
                        scoreCard5.setDidAndFall("no");
                        scoreCard5.setBatOrBall("");
                        scoreCard5.setBattingStyle("");
                        scoreCard5.setStyleTextColor("#FF0000");
                        childList.add(scoreCard5);


                    }
                    //Total
                    for (int i = 0; i < extrasList.size(); i++) {
                        ScoreCard scoreCard5 = new ScoreCard();
                        scoreCard5.setBatsManCode("AA");
                        scoreCard5.setBatsInngsNo(inningsNoForTotal);
                        scoreCard5.setBatsMatchCode(matchCodeForTotal);
                        scoreCard5.setBatsManName("Total");
                        scoreCard5.setBatsWicketDesc(extrasList.get(i).getTotalDesc());

                        scoreCard5.setBatsRuns(extrasList.get(i).getTotalRuns());
                        scoreCard5.setBackColor("#00000000");
                        scoreCard5.setTextColor("#000000");
                        scoreCard5.setDidAndFall("no");
                        scoreCard5.setBatOrBall("");
                        scoreCard5.setBattingStyle("");
                        scoreCard5.setStyleTextColor("#FF0000");
                        childList.add(scoreCard5);


                    }
                    //Did not bat
                    ScoreCard scoreCard5 = new ScoreCard();
                    scoreCard5.setBatsManCode("AA");
                    scoreCard5.setBatsManName("Did not Bat");
                    scoreCard5.setBatsWicketDesc("");
                    scoreCard5.setBatsRuns("");
                    scoreCard5.setBatsBalls("");
                    scoreCard5.setBatsFours("");
                    scoreCard5.setBatsSixes("");
                    scoreCard5.setBatsStrikeRate("");
                    scoreCard5.setBackColor("#278da5");
                    scoreCard5.setTextColor("#ffffff");
                    scoreCard5.setDidAndFall("no");
                    scoreCard5.setBatOrBall("");
                    scoreCard5.setBattingStyle("");
                    scoreCard5.setStyleTextColor("#FF0000");
                    childList.add(scoreCard5);
                    // These rows set only the name and a few fields; their value columns stay as a
                    // new ScoreCard leaves them.
                    for (int i = 0; i < didNotBatList.size(); i++) {
                        ScoreCard scoreCard6 = new ScoreCard();
                        scoreCard6.setBatsManName(didNotBatList.get(i).getDidNotBat());
                        scoreCard6.setBatsManCode("AA");
                        scoreCard6.setBatsWicketDesc("");
                        scoreCard6.setBatsInngsNo("");
                        scoreCard6.setBatsMatchCode("");
                        scoreCard6.setBackColor("#00000000");
                        scoreCard6.setTextColor("#19285D");
                        scoreCard6.setDidAndFall("yes");
                        scoreCard6.setBatOrBall("");
                        scoreCard6.setBattingStyle("");
                        scoreCard6.setStyleTextColor("#FF0000");
                        childList.add(scoreCard6);

                    }
                    //Bowler
                    ScoreCard scoreCard7 = new ScoreCard();
                    scoreCard7.setBatsManCode("AA");
                    scoreCard7.setBatsManName("Bowler");
                    scoreCard7.setBatsWicketDesc("");
                    scoreCard7.setBatsRuns("O");
                    scoreCard7.setBatsBalls("R");
                    scoreCard7.setBatsFours("D");
                    scoreCard7.setBatsSixes("W");

                    scoreCard7.setBatsStrikeRate("Eco");
                    scoreCard7.setBackColor("#278da5");
                    scoreCard7.setTextColor("#ffffff");
                    scoreCard7.setDidAndFall("no");
                    scoreCard7.setBatOrBall("");
                    scoreCard7.setBattingStyle("");
                    scoreCard7.setStyleTextColor("#FF0000");
                    childList.add(scoreCard7);
                    // Values move into the batting columns: overs to BatsRuns, runs to BatsBalls,
                    // dot balls to BatsFours, wickets to BatsSixes and economy to BatsStrikeRate.
                    // This matches the header labels above. The competition code stays in the
                    // bowler field, while the match code and innings number go into the batting
                    // fields.
                    for (int i = 0; i < bowlerList.size(); i++) {
                        ScoreCard scoreCard8 = new ScoreCard();
                        scoreCard8.setBatsManCode(bowlerList.get(i).getBowlerCode());
                        scoreCard8.setBatsManName(bowlerList.get(i).getBowlerName());
                        scoreCard8.setBatsWicketDesc("");
                        scoreCard8.setBatsRuns(bowlerList.get(i).getBowlerOvers());
                        scoreCard8.setBatsBalls(bowlerList.get(i).getBowlerRuns());
                        scoreCard8.setBatsSixes(bowlerList.get(i).getBowlerWickets());
                        scoreCard8.setBatsFours(bowlerList.get(i).getBowlerDotBalls());

                        scoreCard8.setBatsStrikeRate(bowlerList.get(i).getBowlerEcon());

                        scoreCard8.setBowlerCompetitionCode(bowlerList.get(i).getBowlerCompetitionCode());
                        scoreCard8.setBatsMatchCode(bowlerList.get(i).getBowlerMatchCode());
                        scoreCard8.setBatsInngsNo(bowlerList.get(i).getBowlerInngsNo());
                        scoreCard8.setBackColor("#00000000");
                        scoreCard8.setTextColor("#19285D");
                        scoreCard8.setDidAndFall("no");
                        scoreCard8.setBatOrBall("BOWLING");
                        scoreCard8.setBattingStyle(bowlerList.get(i).getBowlingStyle());

                        // With an empty bowling style, the style colour is not set here. Otherwise
                        // the first letter decides: a style starting with r or R gets the first
                        // colour and anything else the second. A null style throws
                        // NullPointerException, which the outer catch takes.
                        if (!bowlerList.get(i).getBowlingStyle().equals("")) {
                            if (bowlerList.get(i).getBowlingStyle().substring(0, 1).equalsIgnoreCase("R")) {
                                scoreCard8.setStyleTextColor("#FF0000");
                            } else {
                                scoreCard8.setStyleTextColor("#00B100");
                            }
                        }
                        childList.add(scoreCard8);

                    }

                    // Blank separator row
                    ScoreCard scoreCard8 = new ScoreCard();
                    scoreCard8.setBatsManCode("AA");
                    scoreCard8.setBatsManName("");
                    scoreCard8.setBatsWicketDesc("");
                    scoreCard8.setBatsRuns("");
                    scoreCard8.setBatsBalls("");
                    scoreCard8.setBatsFours("");
                    scoreCard8.setBatsSixes("");
                    scoreCard8.setBatsStrikeRate("");
                    scoreCard8.setBackColor("#00000000");
                    scoreCard8.setTextColor("#19285D");
                    scoreCard8.setDidAndFall("no");
                    scoreCard8.setBatOrBall("");
                    scoreCard8.setBattingStyle("");
                    scoreCard8.setStyleTextColor("#FF0000");
                    childList.add(scoreCard8);

                    // Bowl-type rows use the same column mapping as the bowler rows but leave
                    // economy empty, and they take the darker text colour used for Total rows.
                    for (int i = 0; i < bowlType.size(); i++) {
                        ScoreCard scoreCard9 = new ScoreCard();
                        scoreCard9.setBatsManCode("AA");
                        scoreCard9.setBatsManName(bowlType.get(i).getBowlType());
                        scoreCard9.setBatsWicketDesc("");
                        scoreCard9.setBatsRuns(bowlType.get(i).getBowlerOvers());
                        scoreCard9.setBatsBalls(bowlType.get(i).getBowlerRuns());
                        scoreCard9.setBatsFours(bowlType.get(i).getBowlerDotBalls());
                        scoreCard9.setBatsSixes(bowlType.get(i).getBowlerWickets());

                        scoreCard9.setBatsStrikeRate("");
                        scoreCard9.setBackColor("#00000000");
                        scoreCard9.setTextColor("#000000");
                        scoreCard9.setDidAndFall("no");
                        scoreCard9.setBatOrBall("");
                        scoreCard9.setBattingStyle("");
                        scoreCard9.setStyleTextColor("#FF0000");
                        childList.add(scoreCard9);

                    }
                    //Fall of wickets
                    ScoreCard scoreCard13 = new ScoreCard();
                    scoreCard13.setBatsManCode("AA");
                    scoreCard13.setBatsManName("Fall of Wickets");
                    scoreCard13.setBatsWicketDesc("");
                    scoreCard13.setBatsRuns("");
                    scoreCard13.setBatsBalls("");
                    scoreCard13.setBatsFours("");
                    scoreCard13.setBatsSixes("");
                    scoreCard13.setBatsStrikeRate("");
                    scoreCard13.setBackColor("#278da5");
                    scoreCard13.setTextColor("#ffffff");
                    scoreCard13.setDidAndFall("no");
                    scoreCard13.setBatOrBall("");
                    scoreCard13.setBattingStyle("");
                    scoreCard13.setStyleTextColor("#FF0000");
                    childList.add(scoreCard13);
                    // One row for each piece of the split fall-of-wickets string, in reply order.
                    for (int i = 0; i < fallOfWicList.size(); i++) {
                        ScoreCard scoreCard14 = new ScoreCard();
                        scoreCard14.setBatsManName(fallOfWicList.get(i).getFallOfWicPlayer());
                        scoreCard14.setBatsManCode("AA");
                        scoreCard14.setBatsWicketDesc("");
                        scoreCard14.setBatsInngsNo("");
                        scoreCard14.setBatsMatchCode("");

                        scoreCard14.setBackColor("#00000000");
                        scoreCard14.setTextColor("#19285D");
                        scoreCard14.setDidAndFall("yes");
                        scoreCard14.setBatOrBall("");
                        scoreCard14.setBattingStyle("");
                        scoreCard14.setStyleTextColor("#FF0000");
                        childList.add(scoreCard14);

                    }

                    // The group keeps a reference to this childList. Each later innings assigns a
                    // new list to the field rather than clearing this one, so this group's rows
                    // stay intact.
                    mainList.setChildList(childList);
                    scoreCardList.add(mainList);
                    // First innings end ======================


                    // Second Innings start

                    ScoreCard mainListTwo = new ScoreCard();
                    // New working lists, so nothing from the first innings is appended here.
                    batsManList = new ArrayList<>();
                    bowlerList = new ArrayList<>();
                    bowlType = new ArrayList<>();
                    fallOfWicList = new ArrayList<>();
                    didNotBatList = new ArrayList<>();
                    extrasList = new ArrayList<>();
                    jsonArray = jsonObject.getJSONArray("secondlstFallofWickets");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject3;
                        JSONArray jsonArray3;
                        jsonObject1 = jsonArray.getJSONObject(i);

                        // The score for this group comes from the host's TeamScoreInn2.
                        String inningsScore = ((MainActivity) getActivity()).TeamScoreInn2;
                        jsonArray1 = jsonObject1.getJSONArray("lstMatchDetails");


                        // As in the first innings, the last lstMatchDetails entry wins, but this
                        // loop does not write MatchType.
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            jsonObject2 = jsonArray1.getJSONObject(j);

                            mainListTwo.setBattingTeamName(jsonObject2.getString("BattingTeamName"));
                            mainListTwo.setInnings("2nd Innings");
                            mainListTwo.setInningsScore(inningsScore);
                            mainListTwo.setBackColor("#1f4387");
                        }


                        //Batsman details
                        jsonArray3 = jsonObject1.getJSONArray("lstSCBatsmanDetails");
                        for (int k = 0; k < jsonArray3.length(); k++) {
                            jsonObject3 = jsonArray3.getJSONObject(k);
                            ScoreCard scoreCard = new ScoreCard();

                            scoreCard.setBatsManCode(jsonObject3.getString("Batsmencode"));
                            scoreCard.setBatsManName(jsonObject3.getString("BatsmenName"));
                            scoreCard.setBatsWicketDesc(jsonObject3.getString("WicketsDesc"));

                            scoreCard.setBatsRuns(jsonObject3.getString("Runs"));
                            scoreCard.setBatsBalls(jsonObject3.getString("Balls"));
                            scoreCard.setBatsStrikeRate(jsonObject3.getString("Strikerate"));

                            scoreCard.setBatsFours(jsonObject3.getString("Fours"));
                            scoreCard.setBatsSixes(jsonObject3.getString("Sixs"));
                            scoreCard.setBatsCompetitionCode(jsonObject3.getString("CompetitionCode"));
                            scoreCard.setBatsMatchCode(jsonObject3.getString("MatchCode"));
                            scoreCard.setBatsInngsNo(jsonObject3.getString("Inningsno"));
                            scoreCard.setBattingStyle(jsonObject3.getString("BattingStyle"));
                            // These replace the first innings values. If this innings lists no
                            // batsman, the Total row below keeps the first innings' codes.
                            matchCodeForTotal = jsonObject3.getString("MatchCode");
                            inningsNoForTotal = jsonObject3.getString("Inningsno");
                            batsManList.add(scoreCard);

                        }

                        //bowler details
                        jsonArray3 = jsonObject1.getJSONArray("lstSEBowlerDetails");
                        for (int k = 0; k < jsonArray3.length(); k++) {
                            jsonObject3 = jsonArray3.getJSONObject(k);
                            ScoreCard scoreCard = new ScoreCard();

                            scoreCard.setBowlerCode(jsonObject3.getString("BowlerCode"));
                            scoreCard.setBowlerName(jsonObject3.getString("BowlerName"));
                            scoreCard.setBowlerOvers(jsonObject3.getString("Overs"));
                            scoreCard.setBowlerRuns(jsonObject3.getString("Runs"));
                            scoreCard.setBowlerWickets(jsonObject3.getString("Wickets"));
                            scoreCard.setBowlerDotBalls(jsonObject3.getString("DotBalls"));
                            scoreCard.setBowlerEcon(jsonObject3.getString("Econ"));

                            scoreCard.setBowlerCompetitionCode(jsonObject3.getString("CompetitionCode"));
                            scoreCard.setBowlerMatchCode(jsonObject3.getString("MatchCode"));
                            scoreCard.setBowlerInngsNo(jsonObject3.getString("Inningsno"));
                            scoreCard.setBowlingStyle(jsonObject3.getString("BowlingStyle"));
                            bowlerList.add(scoreCard);

                        }
                        // Bowler type
                        jsonArray3 = jsonObject1.getJSONArray("lstBowlTypeDetails");
                        for (int k = 0; k < jsonArray3.length(); k++) {
                            jsonObject3 = jsonArray3.getJSONObject(k);
                            ScoreCard scoreCard = new ScoreCard();

                            scoreCard.setBowlType(jsonObject3.getString("BowlType"));
                            scoreCard.setBowlerOvers(jsonObject3.getString("Overs"));
                            scoreCard.setBowlerDotBalls(jsonObject3.getString("DotBalls"));
                            scoreCard.setBowlerWickets(jsonObject3.getString("Wickets"));
                            scoreCard.setBowlerRuns(jsonObject3.getString("Runs"));

                            bowlType.add(scoreCard);
                        }

                        // Fall of wickets
                        jsonArray3 = jsonObject1.getJSONArray("SCFallofWickets");

                        // Same split rule and the same behaviour on an empty array as in the first
                        // innings.
                        List<String> startList = Arrays.asList(jsonArray3.getString(0).split(",[ ]*"));
                        for (int k = 0; k < startList.size(); k++) {
                            ScoreCard scoreCard = new ScoreCard();
                            scoreCard.setFallOfWicPlayer(startList.get(k));
                            fallOfWicList.add(scoreCard);
                        }
                        // Did not bat
                        jsonArray3 = jsonObject1.getJSONArray("lstSCDidNotBat");

                        for (int k = 0; k < jsonArray3.length(); k++) {
                            jsonObject3 = jsonArray3.getJSONObject(k);

                            List<String> startList1 = Arrays.asList(jsonObject3.getString("PlayerName").split(",[ ]*"));

                            for (int m = 0; m < startList1.size(); m++) {
                                ScoreCard scoreCard = new ScoreCard();
                                scoreCard.setDidNotBat(startList1.get(m));

                                didNotBatList.add(scoreCard);
                            }


                        }

                        //Extras
                        jsonArray3 = jsonObject1.getJSONArray("SCExtras");

                        ScoreCard scoreCard2 = new ScoreCard();
                        // Same positional reading of SCExtras, indexes 0, 1, 2 and 4.
                        for (int k = 0; k < jsonArray3.length(); k++) {


                            if (k == 0) {
                                scoreCard2.setExtrasDesc(jsonArray3.getString(0));
                            }
                            if (k == 1) {
                                scoreCard2.setExtraTotal(jsonArray3.getString(1));
                            }
                            if (k == 2) {
                                scoreCard2.setTotalRuns(jsonArray3.getString(2));
                            }
                            if (k == 4) {
                                scoreCard2.setTotalDesc(jsonArray3.getString(4));
                            }

                        }
                        extrasList.add(scoreCard2);


                    }

                    // A new list object, so the first innings group keeps its own children.
                    childList = new ArrayList<>();
                    ScoreCard scoreCard15 = new ScoreCard();
                    scoreCard15.setBatsManCode("AA");
                    scoreCard15.setBatsManName("Batsmen");
                    scoreCard15.setBatsWicketDesc("");
                    scoreCard15.setBatsRuns("R");
                    scoreCard15.setBatsBalls("B");
                    scoreCard15.setBatsFours("4s");
                    scoreCard15.setBatsSixes("6s");
                    scoreCard15.setBatsStrikeRate("SR");
                    scoreCard15.setBackColor("#278da5");
                    scoreCard15.setTextColor("#ffffff");
                    scoreCard15.setDidAndFall("no");
                    scoreCard15.setBatOrBall("");
                    scoreCard15.setBattingStyle("");
                    scoreCard15.setStyleTextColor("#FF0000");
                    childList.add(scoreCard15);
                    // Unlike the first innings block, no text colour is set before the check; the
                    // not-out test below is the only source.
                    for (int i = 0; i < batsManList.size(); i++) {
                        ScoreCard scoreCard16 = new ScoreCard();
                        scoreCard16.setBatsManCode(batsManList.get(i).getBatsManCode());
                        scoreCard16.setBatsManName(batsManList.get(i).getBatsManName());
                        scoreCard16.setBatsWicketDesc(batsManList.get(i).getBatsWicketDesc());
                        scoreCard16.setBatsRuns(batsManList.get(i).getBatsRuns());
                        scoreCard16.setBatsBalls(batsManList.get(i).getBatsBalls());
                        scoreCard16.setBatsStrikeRate(batsManList.get(i).getBatsStrikeRate());

                        scoreCard16.setBatsFours(batsManList.get(i).getBatsFours());
                        scoreCard16.setBatsSixes(batsManList.get(i).getBatsSixes());
                        scoreCard16.setBatsCompetitionCode(batsManList.get(i).getBatsCompetitionCode());
                        scoreCard16.setBatsMatchCode(batsManList.get(i).getBatsMatchCode());
                        scoreCard16.setBatsInngsNo(batsManList.get(i).getBatsInngsNo());
                        scoreCard16.setBackColor("#00000000");

                        scoreCard16.setDidAndFall("no");
                        scoreCard16.setBatOrBall("BATTING");
                        scoreCard16.setBattingStyle(batsManList.get(i).getBattingStyle());

                        if(batsManList.get(i).getBatsWicketDesc().equalsIgnoreCase("NOT OUT")){
                            scoreCard16.setTextColor("#00B492");
                        }else{
                            scoreCard16.setTextColor("#19285D");
                        }

                        if( batsManList.get(i).getBattingStyle().equalsIgnoreCase("RHB")){
                            scoreCard16.setStyleTextColor("#FF0000");
                        }else{
                            scoreCard16.setStyleTextColor("#00B100");
                        }
                        childList.add(scoreCard16);

                    }
                    for (int i = 0; i < extrasList.size(); i++) {
                        ScoreCard scoreCard18 = new ScoreCard();
                        scoreCard18.setBatsManCode("AA");
                        scoreCard18.setBatsManName("Extras");
                        scoreCard18.setBatsInngsNo("");
                        scoreCard18.setBatsMatchCode("");
                        scoreCard18.setBatsWicketDesc(extrasList.get(i).getExtrasDesc());

                        scoreCard18.setBatsRuns(extrasList.get(i).getExtraTotal());
                        scoreCard18.setBackColor("#00000000");
                        scoreCard18.setTextColor("#19285D");
                        scoreCard18.setDidAndFall("no");
                        scoreCard18.setBatOrBall("");
                        scoreCard18.setBattingStyle("");
                        scoreCard18.setStyleTextColor("#FF0000");
                        childList.add(scoreCard18);

                    }
                    // Total Second innings
                    for (int i = 0; i < extrasList.size(); i++) {
                        ScoreCard scoreCard20 = new ScoreCard();
                        scoreCard20.setBatsManCode("AA");
                        scoreCard20.setBatsInngsNo(inningsNoForTotal);
                        scoreCard20.setBatsMatchCode(matchCodeForTotal);
                        scoreCard20.setBatsManName("Total");
                        scoreCard20.setBatsWicketDesc(extrasList.get(i).getTotalDesc());

                        scoreCard20.setBatsRuns(extrasList.get(i).getTotalRuns());
                        scoreCard20.setBackColor("#00000000");
                        scoreCard20.setTextColor("#000000");
                        scoreCard20.setDidAndFall("no");
                        scoreCard20.setBatOrBall("");
                        scoreCard20.setBattingStyle("");
                        scoreCard20.setStyleTextColor("#FF0000");
                        childList.add(scoreCard20);


                    }
                    //Did not bat
                    ScoreCard scoreCard19 = new ScoreCard();
                    scoreCard19.setBatsManCode("AA");
                    scoreCard19.setBatsManName("Did not Bat");
                    scoreCard19.setBatsWicketDesc("");
                    scoreCard19.setBatsRuns("");
                    scoreCard19.setBatsBalls("");
                    scoreCard19.setBatsFours("");
                    scoreCard19.setBatsSixes("");
                    scoreCard19.setBatsStrikeRate("");
                    scoreCard19.setBackColor("#278da5");
                    scoreCard19.setTextColor("#ffffff");
                    scoreCard19.setDidAndFall("no");
                    scoreCard19.setBatOrBall("");
                    scoreCard19.setBattingStyle("");
                    scoreCard19.setStyleTextColor("#FF0000");
                    childList.add(scoreCard19);
                    // Same did-not-bat rows as in the first innings, flagged "yes" and carrying
                    // only a name.
                    for (int i = 0; i < didNotBatList.size(); i++) {
                        ScoreCard scoreCard21 = new ScoreCard();
                        scoreCard21.setBatsManName(didNotBatList.get(i).getDidNotBat());
                        scoreCard21.setBatsManCode("AA");
                        scoreCard21.setBatsWicketDesc("");
                        scoreCard21.setBatsInngsNo("");
                        scoreCard21.setBatsMatchCode("");

                        scoreCard21.setBackColor("#00000000");
                        scoreCard21.setTextColor("#19285D");
                        scoreCard21.setDidAndFall("yes");
                        scoreCard21.setBatOrBall("");
                        scoreCard21.setBattingStyle("");
                        scoreCard21.setStyleTextColor("#FF0000");
                        childList.add(scoreCard21);

                    }
                    //Bowler
                    ScoreCard scoreCard22 = new ScoreCard();
                    scoreCard22.setBatsManCode("AA");
                    scoreCard22.setBatsManName("Bowler");
                    scoreCard22.setBatsWicketDesc("");
                    scoreCard22.setBatsRuns("O");
                    scoreCard22.setBatsBalls("R");
                    scoreCard22.setBatsFours("D");
                    scoreCard22.setBatsSixes("W");

                    scoreCard22.setBatsStrikeRate("Eco");
                    scoreCard22.setBackColor("#278da5");
                    scoreCard22.setTextColor("#ffffff");
                    scoreCard22.setDidAndFall("no");
                    scoreCard22.setBatOrBall("");
                    scoreCard22.setBattingStyle("");
                    scoreCard22.setStyleTextColor("#FF0000");
                    childList.add(scoreCard22);
                    // Same column mapping as the first innings bowler rows: overs, runs, dot
                    // balls, wickets, then economy.
                    for (int i = 0; i < bowlerList.size(); i++) {
                        ScoreCard scoreCard23 = new ScoreCard();
                        scoreCard23.setBatsManCode(bowlerList.get(i).getBowlerCode());
                        scoreCard23.setBatsManName(bowlerList.get(i).getBowlerName());
                        scoreCard23.setBatsWicketDesc("");
                        scoreCard23.setBatsRuns(bowlerList.get(i).getBowlerOvers());
                        scoreCard23.setBatsBalls(bowlerList.get(i).getBowlerRuns());
                        scoreCard23.setBatsSixes(bowlerList.get(i).getBowlerWickets());
                        scoreCard23.setBatsFours(bowlerList.get(i).getBowlerDotBalls());

                        scoreCard23.setBatsStrikeRate(bowlerList.get(i).getBowlerEcon());

                        scoreCard23.setBowlerCompetitionCode(bowlerList.get(i).getBowlerCompetitionCode());
                        scoreCard23.setBatsMatchCode(bowlerList.get(i).getBowlerMatchCode());
                        scoreCard23.setBatsInngsNo(bowlerList.get(i).getBowlerInngsNo());
                        scoreCard23.setBackColor("#00000000");
                        scoreCard23.setTextColor("#19285D");
                        scoreCard23.setDidAndFall("no");
                        scoreCard23.setBatOrBall("BOWLING");
                        scoreCard23.setBattingStyle(bowlerList.get(i).getBowlingStyle());

                        // Same first-letter rule for the bowling style colour; an empty style sets
                        // no colour.
                        if (!bowlerList.get(i).getBowlingStyle().equals("")) {
                            if (bowlerList.get(i).getBowlingStyle().substring(0, 1).equalsIgnoreCase("R")) {
                                scoreCard23.setStyleTextColor("#FF0000");
                            } else {
                                scoreCard23.setStyleTextColor("#00B100");
                            }
                        }
                        childList.add(scoreCard23);

                    }
                    // Blank separator row
                    ScoreCard scoreCard28 = new ScoreCard();
                    scoreCard28.setBatsManCode("AA");
                    scoreCard28.setBatsManName("");
                    scoreCard28.setBatsWicketDesc("");
                    scoreCard28.setBatsRuns("");
                    scoreCard28.setBatsBalls("");
                    scoreCard28.setBatsFours("");
                    scoreCard28.setBatsSixes("");
                    scoreCard28.setBatsStrikeRate("");
                    scoreCard28.setBackColor("#00000000");
                    scoreCard28.setTextColor("#19285D");
                    scoreCard28.setDidAndFall("no");
                    scoreCard28.setBatOrBall("");
                    scoreCard28.setBattingStyle("");
                    scoreCard28.setStyleTextColor("#FF0000");
                    childList.add(scoreCard28);

                    // Bowl-type rows for the second innings, with the same columns as in the
                    // first.
                    for (int i = 0; i < bowlType.size(); i++) {
                        ScoreCard scoreCard24 = new ScoreCard();
                        scoreCard24.setBatsManCode("AA");
                        scoreCard24.setBatsManName(bowlType.get(i).getBowlType());
                        scoreCard24.setBatsWicketDesc("");
                        scoreCard24.setBatsRuns(bowlType.get(i).getBowlerOvers());
                        scoreCard24.setBatsBalls(bowlType.get(i).getBowlerRuns());
                        scoreCard24.setBatsFours(bowlType.get(i).getBowlerDotBalls());
                        scoreCard24.setBatsSixes(bowlType.get(i).getBowlerWickets());

                        scoreCard24.setBatsStrikeRate("");
                        scoreCard24.setBackColor("#00000000");
                        scoreCard24.setTextColor("#000000");
                        scoreCard24.setDidAndFall("no");
                        scoreCard24.setBatOrBall("");
                        scoreCard24.setBattingStyle("");
                        scoreCard24.setStyleTextColor("#FF0000");
                        childList.add(scoreCard24);

                    }
                    //Fall of wickets
                    ScoreCard scoreCard25 = new ScoreCard();
                    scoreCard25.setBatsManCode("AA");
                    scoreCard25.setBatsManName("Fall of Wickets");
                    scoreCard25.setBatsWicketDesc("");
                    scoreCard25.setBatsRuns("");
                    scoreCard25.setBatsBalls("");
                    scoreCard25.setBatsFours("");
                    scoreCard25.setBatsSixes("");
                    scoreCard25.setBatsStrikeRate("");
                    scoreCard25.setBackColor("#278da5");
                    scoreCard25.setTextColor("#ffffff");
                    scoreCard25.setDidAndFall("no");
                    scoreCard25.setBatOrBall("");
                    scoreCard25.setBattingStyle("");
                    scoreCard25.setStyleTextColor("#FF0000");
                    childList.add(scoreCard25);
                    // The fall-of-wicket rows of the second innings, one for each piece of the
                    // split string.
                    for (int i = 0; i < fallOfWicList.size(); i++) {
                        ScoreCard scoreCard26 = new ScoreCard();
                        scoreCard26.setBatsManName(fallOfWicList.get(i).getFallOfWicPlayer());
                        scoreCard26.setBatsManCode("AA");
                        scoreCard26.setBatsWicketDesc("");
                        scoreCard26.setBatsMatchCode("");

                        scoreCard26.setBackColor("#00000000");
                        scoreCard26.setTextColor("#19285D");
                        scoreCard26.setDidAndFall("yes");
                        scoreCard26.setBatOrBall("");
                        scoreCard26.setBattingStyle("");
                        scoreCard26.setStyleTextColor("#FF0000");
                        childList.add(scoreCard26);

                    }

                    // The second group always follows the first, so group index 1 is always the
                    // second innings.
                    mainListTwo.setChildList(childList);
                    scoreCardList.add(mainListTwo);

                    // Second innings end
                    // Third Innings starts=======
                    if (inningsCount > 2) {
                        // Built only when lstSCInnsDetails listed more than two innings. With
                        // exactly two, thirdlstFallofWickets is never read and may be absent.
                        ScoreCard mainListThird = new ScoreCard();
                        batsManList = new ArrayList<>();
                        bowlerList = new ArrayList<>();
                        bowlType = new ArrayList<>();
                        fallOfWicList = new ArrayList<>();
                        didNotBatList = new ArrayList<>();
                        extrasList = new ArrayList<>();
                        // Parsed the same way as the earlier innings, into new working lists.
                        jsonArray = jsonObject.getJSONArray("thirdlstFallofWickets");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject3;
                            JSONArray jsonArray3;
                            jsonObject1 = jsonArray.getJSONObject(i);
                            // The score for this group comes from the host's TeamScoreInn3.
                            String inningsScore = ((MainActivity) getActivity()).TeamScoreInn3;
                            jsonArray1 = jsonObject1.getJSONArray("lstMatchDetails");


                            for (int j = 0; j < jsonArray1.length(); j++) {
                                jsonObject2 = jsonArray1.getJSONObject(j);

                                mainListThird.setBattingTeamName(jsonObject2.getString("BattingTeamName"));
                                mainListThird.setInnings("3rd Innings");
                                mainListThird.setInningsScore(inningsScore);
                                mainListThird.setBackColor("#1f4387");
                            }


                            //Batsman details
                            jsonArray3 = jsonObject1.getJSONArray("lstSCBatsmanDetails");
                            for (int k = 0; k < jsonArray3.length(); k++) {
                                jsonObject3 = jsonArray3.getJSONObject(k);
                                ScoreCard scoreCard = new ScoreCard();

                                scoreCard.setBatsManCode(jsonObject3.getString("Batsmencode"));
                                scoreCard.setBatsManName(jsonObject3.getString("BatsmenName"));
                                scoreCard.setBatsWicketDesc(jsonObject3.getString("WicketsDesc"));

                                scoreCard.setBatsRuns(jsonObject3.getString("Runs"));
                                scoreCard.setBatsBalls(jsonObject3.getString("Balls"));
                                scoreCard.setBatsStrikeRate(jsonObject3.getString("Strikerate"));

                                scoreCard.setBatsFours(jsonObject3.getString("Fours"));
                                scoreCard.setBatsSixes(jsonObject3.getString("Sixs"));
                                scoreCard.setBatsCompetitionCode(jsonObject3.getString("CompetitionCode"));
                                scoreCard.setBatsMatchCode(jsonObject3.getString("MatchCode"));
                                scoreCard.setBatsInngsNo(jsonObject3.getString("Inningsno"));
                                scoreCard.setBattingStyle(jsonObject3.getString("BattingStyle"));
                                matchCodeForTotal = jsonObject3.getString("MatchCode");
                                inningsNoForTotal = jsonObject3.getString("Inningsno");
                                batsManList.add(scoreCard);

                            }

                            //bowler details
                            jsonArray3 = jsonObject1.getJSONArray("lstSEBowlerDetails");
                            for (int k = 0; k < jsonArray3.length(); k++) {
                                jsonObject3 = jsonArray3.getJSONObject(k);
                                ScoreCard scoreCard = new ScoreCard();

                                scoreCard.setBowlerCode(jsonObject3.getString("BowlerCode"));
                                scoreCard.setBowlerName(jsonObject3.getString("BowlerName"));
                                scoreCard.setBowlerOvers(jsonObject3.getString("Overs"));
                                scoreCard.setBowlerRuns(jsonObject3.getString("Runs"));
                                scoreCard.setBowlerWickets(jsonObject3.getString("Wickets"));
                                scoreCard.setBowlerDotBalls(jsonObject3.getString("DotBalls"));
                                scoreCard.setBowlerEcon(jsonObject3.getString("Econ"));

                                scoreCard.setBowlerCompetitionCode(jsonObject3.getString("CompetitionCode"));
                                scoreCard.setBowlerMatchCode(jsonObject3.getString("MatchCode"));
                                scoreCard.setBowlerInngsNo(jsonObject3.getString("Inningsno"));
                                scoreCard.setBowlingStyle(jsonObject3.getString("BowlingStyle"));
                                bowlerList.add(scoreCard);

                            }
                            // Bowler type
                            jsonArray3 = jsonObject1.getJSONArray("lstBowlTypeDetails");
                            for (int k = 0; k < jsonArray3.length(); k++) {
                                jsonObject3 = jsonArray3.getJSONObject(k);
                                ScoreCard scoreCard = new ScoreCard();

                                scoreCard.setBowlType(jsonObject3.getString("BowlType"));
                                scoreCard.setBowlerOvers(jsonObject3.getString("Overs"));
                                scoreCard.setBowlerDotBalls(jsonObject3.getString("DotBalls"));
                                scoreCard.setBowlerWickets(jsonObject3.getString("Wickets"));
                                scoreCard.setBowlerRuns(jsonObject3.getString("Runs"));

                                bowlType.add(scoreCard);
                            }

                            // Fall of wickets
                            jsonArray3 = jsonObject1.getJSONArray("SCFallofWickets");

                            // Same first-string split, so an empty SCFallofWickets array ends the
                            // parse here as well.
                            List<String> startList = Arrays.asList(jsonArray3.getString(0).split(",[ ]*"));
                            for (int k = 0; k < startList.size(); k++) {
                                ScoreCard scoreCard = new ScoreCard();
                                scoreCard.setFallOfWicPlayer(startList.get(k));
                                fallOfWicList.add(scoreCard);
                            }
                            // Did not bat
                            jsonArray3 = jsonObject1.getJSONArray("lstSCDidNotBat");

                            for (int k = 0; k < jsonArray3.length(); k++) {
                                jsonObject3 = jsonArray3.getJSONObject(k);

                                List<String> startList1 = Arrays.asList(jsonObject3.getString("PlayerName").split(",[ ]*"));

                                for (int m = 0; m < startList1.size(); m++) {
                                    ScoreCard scoreCard = new ScoreCard();
                                    scoreCard.setDidNotBat(startList1.get(m));

                                    didNotBatList.add(scoreCard);
                                }


                            }

                            //Extras
                            jsonArray3 = jsonObject1.getJSONArray("SCExtras");

                            // Same positional extras reading as the earlier innings.
                            ScoreCard scoreCard2 = new ScoreCard();
                            for (int k = 0; k < jsonArray3.length(); k++) {


                                if (k == 0) {
                                    scoreCard2.setExtrasDesc(jsonArray3.getString(0));
                                }
                                if (k == 1) {
                                    scoreCard2.setExtraTotal(jsonArray3.getString(1));
                                }
                                if (k == 2) {
                                    scoreCard2.setTotalRuns(jsonArray3.getString(2));
                                }
                                if (k == 4) {
                                    scoreCard2.setTotalDesc(jsonArray3.getString(4));
                                }

                            }
                            extrasList.add(scoreCard2);


                        }

                        // A new list, so the second innings group keeps its rows.
                        childList = new ArrayList<>();
                        ScoreCard scoreCard30 = new ScoreCard();
                        scoreCard30.setBatsManCode("AA");
                        scoreCard30.setBatsManName("Batsmen");
                        scoreCard30.setBatsWicketDesc("");
                        scoreCard30.setBatsRuns("R");
                        scoreCard30.setBatsBalls("B");
                        scoreCard30.setBatsFours("4s");
                        scoreCard30.setBatsSixes("6s");
                        scoreCard30.setBatsStrikeRate("SR");
                        scoreCard30.setBackColor("#278da5");
                        scoreCard30.setTextColor("#ffffff");
                        scoreCard30.setDidAndFall("no");
                        scoreCard30.setBatOrBall("");
                        scoreCard30.setBattingStyle("");
                        scoreCard30.setStyleTextColor("#FF0000");
                        childList.add(scoreCard30);
                        for (int i = 0; i < batsManList.size(); i++) {
                            ScoreCard scoreCard31 = new ScoreCard();
                            scoreCard31.setBatsManCode(batsManList.get(i).getBatsManCode());
                            scoreCard31.setBatsManName(batsManList.get(i).getBatsManName());
                            scoreCard31.setBatsWicketDesc(batsManList.get(i).getBatsWicketDesc());
                            scoreCard31.setBatsRuns(batsManList.get(i).getBatsRuns());
                            scoreCard31.setBatsBalls(batsManList.get(i).getBatsBalls());
                            scoreCard31.setBatsStrikeRate(batsManList.get(i).getBatsStrikeRate());

                            scoreCard31.setBatsFours(batsManList.get(i).getBatsFours());
                            scoreCard31.setBatsSixes(batsManList.get(i).getBatsSixes());
                            scoreCard31.setBatsCompetitionCode(batsManList.get(i).getBatsCompetitionCode());
                            scoreCard31.setBatsMatchCode(batsManList.get(i).getBatsMatchCode());
                            scoreCard31.setBatsInngsNo(batsManList.get(i).getBatsInngsNo());
                            scoreCard31.setBackColor("#00000000");

                            scoreCard31.setDidAndFall("no");
                            scoreCard31.setBatOrBall("BATTING");
                            scoreCard31.setBattingStyle(batsManList.get(i).getBattingStyle());

                            // The same not-out and RHB colour rules as the second innings block.
                            if(batsManList.get(i).getBatsWicketDesc().equalsIgnoreCase("NOT OUT")){
                                scoreCard31.setTextColor("#00B492");
                            }else{
                                scoreCard31.setTextColor("#19285D");
                            }if( batsManList.get(i).getBattingStyle().equalsIgnoreCase("RHB")){
                                scoreCard31.setStyleTextColor("#FF0000");
                            }else{
                                scoreCard31.setStyleTextColor("#00B100");
                            }

                            childList.add(scoreCard31);

                        }
                        for (int i = 0; i < extrasList.size(); i++) {
                            ScoreCard scoreCard32 = new ScoreCard();
                            scoreCard32.setBatsManCode("AA");
                            scoreCard32.setBatsManName("Extras");
                            scoreCard32.setBatsInngsNo("");
                            scoreCard32.setBatsMatchCode("");
                            scoreCard32.setBatsWicketDesc(extrasList.get(i).getExtrasDesc());

                            scoreCard32.setBatsRuns(extrasList.get(i).getExtraTotal());
                            scoreCard32.setBackColor("#00000000");
                            scoreCard32.setTextColor("#19285D");
                            scoreCard32.setDidAndFall("no");
                            scoreCard32.setBatOrBall("");
                            scoreCard32.setBattingStyle("");
                            scoreCard32.setStyleTextColor("#FF0000");
                            childList.add(scoreCard32);

                        }
                        // Total
                        for (int i = 0; i < extrasList.size(); i++) {
                            // The Total row again takes the last parsed batsman's match code and
                            // innings number.
                            ScoreCard scoreCard34 = new ScoreCard();
                            scoreCard34.setBatsManCode("AA");
                            scoreCard34.setBatsInngsNo(inningsNoForTotal);
                            scoreCard34.setBatsMatchCode(matchCodeForTotal);
                            scoreCard34.setBatsManName("Total");
                            scoreCard34.setBatsWicketDesc(extrasList.get(i).getTotalDesc());

                            scoreCard34.setBatsRuns(extrasList.get(i).getTotalRuns());
                            scoreCard34.setBackColor("#00000000");
                            scoreCard34.setTextColor("#000000");
                            scoreCard34.setDidAndFall("no");
                            scoreCard34.setBatOrBall("");
                            scoreCard34.setBattingStyle("");
                            scoreCard34.setStyleTextColor("#FF0000");
                            childList.add(scoreCard34);


                        }
                        //Did not bat
                        ScoreCard scoreCard33 = new ScoreCard();
                        scoreCard33.setBatsManCode("AA");
                        scoreCard33.setBatsManName("Did not Bat");
                        scoreCard33.setBatsWicketDesc("");
                        scoreCard33.setBatsRuns("");
                        scoreCard33.setBatsBalls("");
                        scoreCard33.setBatsFours("");
                        scoreCard33.setBatsSixes("");
                        scoreCard33.setBatsStrikeRate("");
                        scoreCard33.setBackColor("#278da5");
                        scoreCard33.setTextColor("#ffffff");
                        scoreCard33.setDidAndFall("no");
                        scoreCard33.setBatOrBall("");
                        scoreCard33.setBattingStyle("");
                        scoreCard33.setStyleTextColor("#FF0000");
                        childList.add(scoreCard33);
                        for (int i = 0; i < didNotBatList.size(); i++) {
                            ScoreCard scoreCard35 = new ScoreCard();
                            scoreCard35.setBatsManName(didNotBatList.get(i).getDidNotBat());
                            scoreCard35.setBatsManCode("AA");
                            scoreCard35.setBatsWicketDesc("");
                            scoreCard35.setBatsInngsNo("");
                            scoreCard35.setBatsMatchCode("");

                            scoreCard35.setBackColor("#00000000");
                            scoreCard35.setTextColor("#19285D");
                            scoreCard35.setDidAndFall("yes");
                            scoreCard35.setBatOrBall("");
                            scoreCard35.setBattingStyle("");
                            scoreCard35.setStyleTextColor("#FF0000");
                            childList.add(scoreCard35);

                        }
                        //Bowler
                        ScoreCard scoreCard36 = new ScoreCard();
                        scoreCard36.setBatsManCode("AA");
                        scoreCard36.setBatsManName("Bowler");
                        scoreCard36.setBatsWicketDesc("");
                        scoreCard36.setBatsRuns("O");
                        scoreCard36.setBatsBalls("R");
                        scoreCard36.setBatsFours("D");
                        scoreCard36.setBatsSixes("W");

                        scoreCard36.setBatsStrikeRate("Eco");
                        scoreCard36.setBackColor("#278da5");
                        scoreCard36.setTextColor("#ffffff");
                        scoreCard36.setDidAndFall("no");
                        scoreCard36.setBatOrBall("");
                        scoreCard36.setBattingStyle("");
                        scoreCard36.setStyleTextColor("#FF0000");
                        childList.add(scoreCard36);
                        // Same bowler column mapping and style colour rule as the earlier innings.
                        for (int i = 0; i < bowlerList.size(); i++) {
                            ScoreCard scoreCard37 = new ScoreCard();
                            scoreCard37.setBatsManCode(bowlerList.get(i).getBowlerCode());
                            scoreCard37.setBatsManName(bowlerList.get(i).getBowlerName());
                            scoreCard37.setBatsWicketDesc("");
                            scoreCard37.setBatsRuns(bowlerList.get(i).getBowlerOvers());
                            scoreCard37.setBatsBalls(bowlerList.get(i).getBowlerRuns());
                            scoreCard37.setBatsSixes(bowlerList.get(i).getBowlerWickets());
                            scoreCard37.setBatsFours(bowlerList.get(i).getBowlerDotBalls());

                            scoreCard37.setBatsStrikeRate(bowlerList.get(i).getBowlerEcon());

                            scoreCard37.setBowlerCompetitionCode(bowlerList.get(i).getBowlerCompetitionCode());
                            scoreCard37.setBatsMatchCode(bowlerList.get(i).getBowlerMatchCode());
                            scoreCard37.setBatsInngsNo(bowlerList.get(i).getBowlerInngsNo());
                            scoreCard37.setBackColor("#00000000");
                            scoreCard37.setTextColor("#19285D");
                            scoreCard37.setDidAndFall("no");
                            scoreCard37.setBatOrBall("BOWLING");
                            scoreCard37.setBattingStyle(bowlerList.get(i).getBowlingStyle());


                            if (!bowlerList.get(i).getBowlingStyle().equals("")) {
                                if (bowlerList.get(i).getBowlingStyle().substring(0, 1).equalsIgnoreCase("R")) {
                                    scoreCard37.setStyleTextColor("#FF0000");
                                } else {
                                    scoreCard37.setStyleTextColor("#00B100");
                                }
                            }
                            childList.add(scoreCard37);

                        }

                        // Blank separator row
                        ScoreCard scoreCard44 = new ScoreCard();
                        scoreCard44.setBatsManCode("AA");
                        scoreCard44.setBatsManName("");
                        scoreCard44.setBatsWicketDesc("");
                        scoreCard44.setBatsRuns("");
                        scoreCard44.setBatsBalls("");
                        scoreCard44.setBatsFours("");
                        scoreCard44.setBatsSixes("");
                        scoreCard44.setBatsStrikeRate("");
                        scoreCard44.setBackColor("#00000000");
                        scoreCard44.setTextColor("#19285D");
                        scoreCard44.setDidAndFall("no");
                        scoreCard44.setBatOrBall("");
                        scoreCard44.setBattingStyle("");
                        scoreCard44.setStyleTextColor("#FF0000");
                        childList.add(scoreCard44);



                        for (int i = 0; i < bowlType.size(); i++) {
                            ScoreCard scoreCard38 = new ScoreCard();
                            scoreCard38.setBatsManCode("AA");
                            scoreCard38.setBatsManName(bowlType.get(i).getBowlType());
                            scoreCard38.setBatsWicketDesc("");
                            scoreCard38.setBatsRuns(bowlType.get(i).getBowlerOvers());
                            scoreCard38.setBatsBalls(bowlType.get(i).getBowlerRuns());
                            scoreCard38.setBatsFours(bowlType.get(i).getBowlerDotBalls());
                            scoreCard38.setBatsSixes(bowlType.get(i).getBowlerWickets());

                            scoreCard38.setBatsStrikeRate("");
                            scoreCard38.setBackColor("#00000000");
                            scoreCard38.setTextColor("#000000");
                            scoreCard38.setDidAndFall("no");
                            scoreCard38.setBatOrBall("");
                            scoreCard38.setBattingStyle("");
                            scoreCard38.setStyleTextColor("#FF0000");
                            childList.add(scoreCard38);

                        }
                        //Fall of wickets
                        ScoreCard scoreCard39 = new ScoreCard();
                        scoreCard39.setBatsManCode("AA");
                        scoreCard39.setBatsManName("Fall of Wickets");
                        scoreCard39.setBatsWicketDesc("");
                        scoreCard39.setBatsRuns("");
                        scoreCard39.setBatsBalls("");
                        scoreCard39.setBatsFours("");
                        scoreCard39.setBatsSixes("");
                        scoreCard39.setBatsStrikeRate("");
                        scoreCard39.setBackColor("#278da5");
                        scoreCard39.setTextColor("#ffffff");
                        scoreCard39.setDidAndFall("no");
                        scoreCard39.setBatOrBall("");
                        scoreCard39.setBattingStyle("");
                        scoreCard39.setStyleTextColor("#FF0000");
                        childList.add(scoreCard39);
                        for (int i = 0; i < fallOfWicList.size(); i++) {
                            ScoreCard scoreCard40 = new ScoreCard();
                            scoreCard40.setBatsManName(fallOfWicList.get(i).getFallOfWicPlayer());
                            scoreCard40.setBatsManCode("AA");
                            scoreCard40.setBatsInngsNo("");
                            scoreCard40.setBatsWicketDesc("");
                            scoreCard40.setBatsMatchCode("");

                            scoreCard40.setBackColor("#00000000");
                            scoreCard40.setTextColor("#19285D");
                            scoreCard40.setDidAndFall("yes");
                            scoreCard40.setBatOrBall("");
                            scoreCard40.setBattingStyle("");
                            scoreCard40.setStyleTextColor("#FF0000");
                            childList.add(scoreCard40);

                        }

                        // Added third. With exactly three innings it is the last group, index 2,
                        // and the one expanded at the end.
                        mainListThird.setChildList(childList);
                        scoreCardList.add(mainListThird);
                    }

                    // Third innings ends ========================

                    // Fourth innings start=========
                    if (inningsCount > 3) {
                        // Built only when four or more innings were counted. Innings beyond the
                        // fourth are counted but never built, so a count of 5 still gives four
                        // groups.
                        ScoreCard mainListFour = new ScoreCard();
                        batsManList = new ArrayList<>();
                        bowlerList = new ArrayList<>();
                        bowlType = new ArrayList<>();
                        fallOfWicList = new ArrayList<>();
                        didNotBatList = new ArrayList<>();
                        extrasList = new ArrayList<>();
                        // The key is spelled "fouthlstFallofWickets", and the reply must use
                        // exactly this name.
                        jsonArray = jsonObject.getJSONArray("fouthlstFallofWickets");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject3;
                            JSONArray jsonArray3;
                            jsonObject1 = jsonArray.getJSONObject(i);
                            // The score for this group comes from the host's TeamScoreInn4.
                            String inningsScore = ((MainActivity) getActivity()).TeamScoreInn4;
                            jsonArray1 = jsonObject1.getJSONArray("lstMatchDetails");


                            for (int j = 0; j < jsonArray1.length(); j++) {
                                jsonObject2 = jsonArray1.getJSONObject(j);

                                mainListFour.setBattingTeamName(jsonObject2.getString("BattingTeamName"));

                                mainListFour.setInnings("4th Innings");
                                mainListFour.setInningsScore(inningsScore);
                                mainListFour.setBackColor("#1f4387");
                            }


                            //Batsman details
                            jsonArray3 = jsonObject1.getJSONArray("lstSCBatsmanDetails");
                            for (int k = 0; k < jsonArray3.length(); k++) {
                                jsonObject3 = jsonArray3.getJSONObject(k);
                                ScoreCard scoreCard = new ScoreCard();

                                scoreCard.setBatsManCode(jsonObject3.getString("Batsmencode"));
                                scoreCard.setBatsManName(jsonObject3.getString("BatsmenName"));
                                scoreCard.setBatsWicketDesc(jsonObject3.getString("WicketsDesc"));

                                scoreCard.setBatsRuns(jsonObject3.getString("Runs"));
                                scoreCard.setBatsBalls(jsonObject3.getString("Balls"));
                                scoreCard.setBatsStrikeRate(jsonObject3.getString("Strikerate"));

                                scoreCard.setBatsFours(jsonObject3.getString("Fours"));
                                scoreCard.setBatsSixes(jsonObject3.getString("Sixs"));
                                scoreCard.setBatsCompetitionCode(jsonObject3.getString("CompetitionCode"));
                                scoreCard.setBatsMatchCode(jsonObject3.getString("MatchCode"));
                                scoreCard.setBatsInngsNo(jsonObject3.getString("Inningsno"));
                                scoreCard.setBattingStyle(jsonObject3.getString("BattingStyle"));
                                matchCodeForTotal = jsonObject3.getString("MatchCode");
                                inningsNoForTotal = jsonObject3.getString("Inningsno");
                                batsManList.add(scoreCard);

                            }

                            //bowler details
                            jsonArray3 = jsonObject1.getJSONArray("lstSEBowlerDetails");
                            for (int k = 0; k < jsonArray3.length(); k++) {
                                jsonObject3 = jsonArray3.getJSONObject(k);
                                ScoreCard scoreCard = new ScoreCard();

                                scoreCard.setBowlerCode(jsonObject3.getString("BowlerCode"));
                                scoreCard.setBowlerName(jsonObject3.getString("BowlerName"));
                                scoreCard.setBowlerOvers(jsonObject3.getString("Overs"));
                                scoreCard.setBowlerRuns(jsonObject3.getString("Runs"));
                                scoreCard.setBowlerWickets(jsonObject3.getString("Wickets"));
                                scoreCard.setBowlerDotBalls(jsonObject3.getString("DotBalls"));
                                scoreCard.setBowlerEcon(jsonObject3.getString("Econ"));

                                scoreCard.setBowlerCompetitionCode(jsonObject3.getString("CompetitionCode"));
                                scoreCard.setBowlerMatchCode(jsonObject3.getString("MatchCode"));
                                scoreCard.setBowlerInngsNo(jsonObject3.getString("Inningsno"));
                                scoreCard.setBowlingStyle(jsonObject3.getString("BowlingStyle"));
                                bowlerList.add(scoreCard);

                            }
                            // Bowler type
                            jsonArray3 = jsonObject1.getJSONArray("lstBowlTypeDetails");
                            for (int k = 0; k < jsonArray3.length(); k++) {
                                jsonObject3 = jsonArray3.getJSONObject(k);
                                ScoreCard scoreCard = new ScoreCard();

                                scoreCard.setBowlType(jsonObject3.getString("BowlType"));
                                scoreCard.setBowlerOvers(jsonObject3.getString("Overs"));
                                scoreCard.setBowlerDotBalls(jsonObject3.getString("DotBalls"));
                                scoreCard.setBowlerWickets(jsonObject3.getString("Wickets"));
                                scoreCard.setBowlerRuns(jsonObject3.getString("Runs"));

                                bowlType.add(scoreCard);
                            }

                            // Fall of wickets
                            jsonArray3 = jsonObject1.getJSONArray("SCFallofWickets");

                            // Same first-string split of SCFallofWickets as in the other innings.
                            List<String> startList = Arrays.asList(jsonArray3.getString(0).split(",[ ]*"));
                            for (int k = 0; k < startList.size(); k++) {
                                ScoreCard scoreCard = new ScoreCard();
                                scoreCard.setFallOfWicPlayer(startList.get(k));
                                fallOfWicList.add(scoreCard);
                            }
                            // Did not bat
                            jsonArray3 = jsonObject1.getJSONArray("lstSCDidNotBat");

                            for (int k = 0; k < jsonArray3.length(); k++) {
                                jsonObject3 = jsonArray3.getJSONObject(k);

                                List<String> startList1 = Arrays.asList(jsonObject3.getString("PlayerName").split(",[ ]*"));

                                for (int m = 0; m < startList1.size(); m++) {
                                    ScoreCard scoreCard = new ScoreCard();
                                    scoreCard.setDidNotBat(startList1.get(m));

                                    didNotBatList.add(scoreCard);
                                }


                            }

                            //Extras
                            jsonArray3 = jsonObject1.getJSONArray("SCExtras");

                            // Same positional extras reading, indexes 0, 1, 2 and 4.
                            ScoreCard scoreCard2 = new ScoreCard();
                            for (int k = 0; k < jsonArray3.length(); k++) {


                                if (k == 0) {
                                    scoreCard2.setExtrasDesc(jsonArray3.getString(0));
                                }
                                if (k == 1) {
                                    scoreCard2.setExtraTotal(jsonArray3.getString(1));
                                }
                                if (k == 2) {
                                    scoreCard2.setTotalRuns(jsonArray3.getString(2));
                                }
                                if (k == 4) {
                                    scoreCard2.setTotalDesc(jsonArray3.getString(4));
                                }

                            }
                            extrasList.add(scoreCard2);


                        }

                        // A new list, so the third innings group keeps its rows.
                        childList = new ArrayList<>();
                        ScoreCard scoreCard45 = new ScoreCard();
                        scoreCard45.setBatsManCode("AA");
                        scoreCard45.setBatsManName("Batsmen");
                        scoreCard45.setBatsWicketDesc("");
                        scoreCard45.setBatsRuns("R");
                        scoreCard45.setBatsBalls("B");
                        scoreCard45.setBatsFours("4s");
                        scoreCard45.setBatsSixes("6s");
                        scoreCard45.setBatsStrikeRate("SR");
                        scoreCard45.setBackColor("#278da5");
                        scoreCard45.setTextColor("#ffffff");
                        scoreCard45.setDidAndFall("no");
                        scoreCard45.setBatOrBall("");
                        scoreCard45.setBattingStyle("");
                        scoreCard45.setStyleTextColor("#FF0000");
                        childList.add(scoreCard45);
                        for (int i = 0; i < batsManList.size(); i++) {
                            ScoreCard scoreCard46 = new ScoreCard();
                            scoreCard46.setBatsManCode(batsManList.get(i).getBatsManCode());
                            scoreCard46.setBatsManName(batsManList.get(i).getBatsManName());
                            scoreCard46.setBatsWicketDesc(batsManList.get(i).getBatsWicketDesc());
                            scoreCard46.setBatsRuns(batsManList.get(i).getBatsRuns());
                            scoreCard46.setBatsBalls(batsManList.get(i).getBatsBalls());
                            scoreCard46.setBatsStrikeRate(batsManList.get(i).getBatsStrikeRate());

                            scoreCard46.setBatsFours(batsManList.get(i).getBatsFours());
                            scoreCard46.setBatsSixes(batsManList.get(i).getBatsSixes());
                            scoreCard46.setBatsCompetitionCode(batsManList.get(i).getBatsCompetitionCode());
                            scoreCard46.setBatsMatchCode(batsManList.get(i).getBatsMatchCode());
                            scoreCard46.setBatsInngsNo(batsManList.get(i).getBatsInngsNo());
                            scoreCard46.setBackColor("#00000000");
                            scoreCard46.setDidAndFall("no");
                            scoreCard46.setBatOrBall("BATTING");
                            scoreCard46.setBattingStyle(batsManList.get(i).getBattingStyle());

                            // The not-out check is the only source of the text colour for these
                            // rows.
                            if(batsManList.get(i).getBatsWicketDesc().equalsIgnoreCase("NOT OUT")){
                                scoreCard46.setTextColor("#00B492");
                            }else{
                                scoreCard46.setTextColor("#19285D");
                            }
                            if( batsManList.get(i).getBattingStyle().equalsIgnoreCase("RHB")){
                                scoreCard46.setStyleTextColor("#FF0000");
                            }else{
                                scoreCard46.setStyleTextColor("#00B100");
                            }

                            childList.add(scoreCard46);

                        }
                        for (int i = 0; i < extrasList.size(); i++) {
                            ScoreCard scoreCard47 = new ScoreCard();
                            scoreCard47.setBatsManCode("AA");
                            scoreCard47.setBatsManName("Extras");
                            scoreCard47.setBatsInngsNo("");
                            scoreCard47.setBatsMatchCode("");
                            scoreCard47.setBatsWicketDesc(extrasList.get(i).getExtrasDesc());

                            scoreCard47.setBatsRuns(extrasList.get(i).getExtraTotal());
                            scoreCard47.setBackColor("#00000000");
                            scoreCard47.setTextColor("#19285D");
                            scoreCard47.setDidAndFall("no");
                            scoreCard47.setBatOrBall("");
                            scoreCard47.setBattingStyle("");
                            scoreCard47.setStyleTextColor("#FF0000");
                            childList.add(scoreCard47);

                        }
                        //Total
                        for (int i = 0; i < extrasList.size(); i++) {
                            // This Total row sets its match code and innings number to empty text
                            // rather than to the fields kept from the batsman loop.
                            ScoreCard scoreCard49 = new ScoreCard();
                            scoreCard49.setBatsManCode("AA");
                            scoreCard49.setBatsManName("Total");
                            scoreCard49.setBatsInngsNo("");
                            scoreCard49.setBatsMatchCode("");
                            scoreCard49.setBatsWicketDesc(extrasList.get(i).getTotalDesc());

                            scoreCard49.setBatsRuns(extrasList.get(i).getTotalRuns());
                            scoreCard49.setBackColor("#00000000");
                            scoreCard49.setTextColor("#000000");
                            scoreCard49.setDidAndFall("no");
                            scoreCard49.setBatOrBall("");
                            scoreCard49.setBattingStyle("");
                            scoreCard49.setStyleTextColor("#FF0000");
                            childList.add(scoreCard49);

                        }
                        //Did not bat
                        ScoreCard scoreCard48 = new ScoreCard();
                        scoreCard48.setBatsManCode("AA");
                        scoreCard48.setBatsManName("Did not Bat");
                        scoreCard48.setBatsWicketDesc("");
                        scoreCard48.setBatsRuns("");
                        scoreCard48.setBatsBalls("");
                        scoreCard48.setBatsFours("");
                        scoreCard48.setBatsSixes("");
                        scoreCard48.setBatsStrikeRate("");
                        scoreCard48.setBackColor("#278da5");
                        scoreCard48.setTextColor("#ffffff");
                        scoreCard48.setDidAndFall("no");
                        scoreCard48.setBatOrBall("");
                        scoreCard48.setBattingStyle("");
                        scoreCard48.setStyleTextColor("#FF0000");
                        childList.add(scoreCard48);
                        for (int i = 0; i < didNotBatList.size(); i++) {
                            ScoreCard scoreCard50 = new ScoreCard();
                            scoreCard50.setBatsManName(didNotBatList.get(i).getDidNotBat());
                            scoreCard50.setBatsManCode("AA");
                            scoreCard50.setBatsWicketDesc("");
                            scoreCard50.setBatsInngsNo("");
                            scoreCard50.setBatsMatchCode("");

                            scoreCard50.setBackColor("#00000000");
                            scoreCard50.setTextColor("#19285D");
                            scoreCard50.setDidAndFall("yes");
                            scoreCard50.setBatOrBall("");
                            scoreCard50.setBattingStyle("");
                            scoreCard50.setStyleTextColor("#FF0000");
                            childList.add(scoreCard50);

                        }
                        //Bowler
                        ScoreCard scoreCard51 = new ScoreCard();
                        scoreCard51.setBatsManCode("AA");
                        scoreCard51.setBatsManName("Bowler");
                        scoreCard51.setBatsWicketDesc("");
                        scoreCard51.setBatsRuns("O");
                        scoreCard51.setBatsBalls("R");
                        scoreCard51.setBatsFours("D");
                        scoreCard51.setBatsSixes("W");

                        scoreCard51.setBatsStrikeRate("Eco");
                        scoreCard51.setBackColor("#278da5");
                        scoreCard51.setTextColor("#ffffff");
                        scoreCard51.setDidAndFall("no");
                        scoreCard51.setBatOrBall("");
                        scoreCard51.setBattingStyle("");
                        scoreCard51.setStyleTextColor("#FF0000");
                        childList.add(scoreCard51);
                        // Same bowler column mapping and first-letter style colour rule as the
                        // other innings.
                        for (int i = 0; i < bowlerList.size(); i++) {
                            ScoreCard scoreCard52 = new ScoreCard();
                            scoreCard52.setBatsManCode(bowlerList.get(i).getBowlerCode());
                            scoreCard52.setBatsManName(bowlerList.get(i).getBowlerName());
                            scoreCard52.setBatsWicketDesc("");
                            scoreCard52.setBatsRuns(bowlerList.get(i).getBowlerOvers());
                            scoreCard52.setBatsBalls(bowlerList.get(i).getBowlerRuns());
                            scoreCard52.setBatsSixes(bowlerList.get(i).getBowlerWickets());
                            scoreCard52.setBatsFours(bowlerList.get(i).getBowlerDotBalls());

                            scoreCard52.setBatsStrikeRate(bowlerList.get(i).getBowlerEcon());

                            scoreCard52.setBowlerCompetitionCode(bowlerList.get(i).getBowlerCompetitionCode());
                            scoreCard52.setBatsMatchCode(bowlerList.get(i).getBowlerMatchCode());
                            scoreCard52.setBatsInngsNo(bowlerList.get(i).getBowlerInngsNo());
                            scoreCard52.setBackColor("#00000000");
                            scoreCard52.setTextColor("#19285D");
                            scoreCard52.setDidAndFall("no");
                            scoreCard52.setBatOrBall("BOWLING");
                            scoreCard52.setBattingStyle(bowlerList.get(i).getBowlingStyle());

                            if (!bowlerList.get(i).getBowlingStyle().equals("")) {
                                if (bowlerList.get(i).getBowlingStyle().substring(0, 1).equalsIgnoreCase("R")) {
                                    scoreCard52.setStyleTextColor("#FF0000");
                                } else {
                                    scoreCard52.setStyleTextColor("#00B100");
                                }
                            }
                            childList.add(scoreCard52);

                        }
                        // Blank separator row
                        ScoreCard scoreCard60 = new ScoreCard();
                        scoreCard60.setBatsManCode("AA");
                        scoreCard60.setBatsManName("");
                        scoreCard60.setBatsWicketDesc("");
                        scoreCard60.setBatsRuns("");
                        scoreCard60.setBatsBalls("");
                        scoreCard60.setBatsFours("");
                        scoreCard60.setBatsSixes("");
                        scoreCard60.setBatsStrikeRate("");
                        scoreCard60.setBackColor("#00000000");
                        scoreCard60.setTextColor("#19285D");
                        scoreCard60.setDidAndFall("no");
                        scoreCard60.setBatOrBall("");
                        scoreCard60.setBattingStyle("");
                        scoreCard60.setStyleTextColor("#FF0000");
                        childList.add(scoreCard60);

                        for (int i = 0; i < bowlType.size(); i++) {
                            ScoreCard scoreCard53 = new ScoreCard();
                            scoreCard53.setBatsManCode("AA");
                            scoreCard53.setBatsManName(bowlType.get(i).getBowlType());
                            scoreCard53.setBatsWicketDesc("");
                            scoreCard53.setBatsRuns(bowlType.get(i).getBowlerOvers());
                            scoreCard53.setBatsBalls(bowlType.get(i).getBowlerRuns());
                            scoreCard53.setBatsFours(bowlType.get(i).getBowlerDotBalls());
                            scoreCard53.setBatsSixes(bowlType.get(i).getBowlerWickets());

                            scoreCard53.setBatsStrikeRate("");
                            scoreCard53.setBackColor("#00000000");
                            scoreCard53.setTextColor("#000000");
                            scoreCard53.setDidAndFall("no");
                            scoreCard53.setBatOrBall("");
                            scoreCard53.setBattingStyle("");
                            scoreCard53.setStyleTextColor("#FF0000");
                            childList.add(scoreCard53);

                        }
                        //Fall of wickets
                        ScoreCard scoreCard54 = new ScoreCard();
                        scoreCard54.setBatsManCode("AA");
                        scoreCard54.setBatsManName("Fall of Wickets");
                        scoreCard54.setBatsWicketDesc("");
                        scoreCard54.setBatsRuns("");
                        scoreCard54.setBatsBalls("");
                        scoreCard54.setBatsFours("");
                        scoreCard54.setBatsSixes("");
                        scoreCard54.setBatsStrikeRate("");
                        scoreCard54.setBackColor("#278da5");
                        scoreCard54.setTextColor("#ffffff");
                        scoreCard54.setDidAndFall("no");
                        scoreCard54.setBatOrBall("");
                        scoreCard54.setBattingStyle("");
                        scoreCard54.setStyleTextColor("#FF0000");
                        childList.add(scoreCard54);
                        for (int i = 0; i < fallOfWicList.size(); i++) {
                            ScoreCard scoreCard55 = new ScoreCard();
                            scoreCard55.setBatsManName(fallOfWicList.get(i).getFallOfWicPlayer());
                            scoreCard55.setBatsManCode("AA");
                            scoreCard55.setBatsInngsNo("");
                            scoreCard55.setBatsWicketDesc("");
                            scoreCard55.setBatsMatchCode("");

                            scoreCard55.setBackColor("#00000000");
                            scoreCard55.setTextColor("#19285D");
                            scoreCard55.setDidAndFall("yes");
                            scoreCard55.setBatOrBall("");
                            scoreCard55.setBattingStyle("");
                            scoreCard55.setStyleTextColor("#FF0000");
                            childList.add(scoreCard55);

                        }

                        // The fourth group is appended last, so it becomes the one expanded below.
                        mainListFour.setChildList(childList);
                        scoreCardList.add(mainListFour);
                    }

                    //Fourth innings ends

                    // Main list view


                    if ((scoreCardList != null) && (scoreCardList.size() > 0)) {
                        // A new adapter replaces any earlier one, so a repeated fetch redraws all
                        // groups from the fresh lists.
                        scoreCardExpandableAdapter = new ScoreCardExpandableAdapter(getActivity(), scoreCardList);

                        expandableListView.setAdapter(scoreCardExpandableAdapter);

                        // Only the last group, the latest innings, is expanded. With four groups,
                        // count - 1 = 3 opens the fourth innings; with two groups, it opens the
                        // second. expandGroup also calls the group-expand listener, which records
                        // this group.
                        int count = scoreCardList.size();
                        expandableListView.expandGroup(count - 1);
                        Log.e("Size", "");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                // A null result is reported as a server error, and the overlay is still hidden
                // below.
                Utility.showToast(getActivity(), "Server error");
            }
            // Clearing the task lets the next startFetchScoreCardInitServices call start a new
            // request. This runs after success, after the caught exceptions and after a null
            // result.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        }
    }
}
