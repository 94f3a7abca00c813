/*
 * Shows a match's fielding summary for one innings and lets the user replay clips of fielding
 * events. onCreate reads the match code, innings count and match type from the host MainActivity.
 * onCreateView wires the innings buttons, a floating report menu and three accordion-style
 * expandable lists, then requests innings 1. startFeildingSummaryService and startVideoPalyService
 * share the single backgroundAsyncTask slot, and onBackgroundFinish splits replies by code: 1007
 * rebuilds the dropped, positive and negative lists, and 1008 collects clip paths and opens
 * PlayerActivity. The public service method starts the clip request, and showInputBox plays the
 * same clip list inside a dialog with its own controls.
 */
package com.ralnolor.apttten.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.activity.PlayerActivity;
import android.widget.ExpandableListAdapter;
import com.ralnolor.apttten.adapter.MCDroppedCatchesExpandableAdapter;
import com.ralnolor.apttten.adapter.MCNegativeExpandableAdapter;
import com.ralnolor.apttten.adapter.MCPossitiveExpandableAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.MCFieldingSummary;
import com.ralnolor.apttten.bean.MCScoreCard;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for the four innings buttons and its own result listener
 * for both background requests. Every reply, whatever its code, comes back through
 * onBackgroundFinish and is routed by request code.
 */
public class MCFieldingSummaryFragment extends Fragment implements OnBackgroundAsyncFinishListener ,View.OnClickListener{
    /**
     * Delay in milliseconds between two runs of mUpdateCounters while the dialog player is open.
     * At 100 ms the position bar is refreshed about ten times per second.
     */
    private static final int UPDATE_INTERVAL = 100;
    /**
     * The three lists show dropped catches, positive events grouped by type, and negative events
     * grouped by type. Their adapters are replaced after each summary reply and set to null
     * whenever an innings button is tapped.
     */
    ExpandableListView expandDroppedCatches, expandPositive, expandNegative;
    Button btnFirst, btnSecond, btnThird, btnFourth;
    TextView txtvDroped, txtvPositives, txtvNegatives;
    /**
     * droppedDetailMain holds one group per dropped-catch record, in response order. droppedDetail
     * is the flat list of parsed records that the copies are taken from. droppedDetailgroup is the
     * one-element child list, recreated for each record.
     */
    ArrayList<MCFieldingSummary> droppedDetailgroup, droppedDetailMain, droppedDetail;
    /**
     * possitiveDetailMain holds one header per positive type that has at least one fielder with a
     * non-zero count. possitiveDetailGroup is reassigned to a fresh list for each type, so no two
     * headers share a child list.
     */
    ArrayList<MCFieldingSummary> possitiveDetailGroup, possitiveDetailMain, possitiveDetail;
    /**
     * Negative counterpart of the positive lists: one header per negative type with a non-empty
     * list, each with its own fresh child list.
     */
    ArrayList<MCFieldingSummary>NegativeDetailGroup,NegativeDetailMain,NegativeDetail;
    /**
     * Clips parsed from the 1008 reply. They go to PlayerActivity and are also read by the dialog
     * player. The field is set to null when that reply is null, so an earlier list is not reused.
     */
    ArrayList<MCScoreCard> videoPathList;
    /**
     * Set in onAttach. The summary request uses it for the connectivity check and the
     * no-connection toast.
     */
    public Activity activity;
    /**
     * Shared in-flight guard for both request codes. While it is non-null, neither start method
     * sends a new request. onBackgroundFinish sets it back to null once it has handled a reply.
     */
    BackgroundAsyncTask backgroundAsyncTask = null;
    /**
     * The innings value captured when the summary request was sent. onBackgroundFinish compares it
     * with innings to detect a reply for an innings that is no longer selected.
     */
    String requestedInnings = "";
    MCDroppedCatchesExpandableAdapter mcDroppedCatchesExpandableAdapter;
    MCPossitiveExpandableAdapter mcPossitiveExpandableAdapter;
    MCNegativeExpandableAdapter mcNegativeExpandableAdapter;
    /**
     * Running totals per positive type, reset to 0 at the start of every summary parse. Each
     * header shows the final total, and each row records the total as it stood when that row was
     * added.
     */
    int caughtInt=0,chaseStopInt=0,directHitInt=0,
    diveStopInt=0,goodThrowInt=0,pickThrowInt=0,
    relayThrowInt=0,slideStopInt=0,wellKeptInt=0;
    /**
     * Type labels for the positive headers. They are only read when the matching list is
     * non-empty, and in that case the same parse has already set them.
     */
    String caughtName="",  chaseStopName="", directHitName="", diveStopName="",
    goodThrowName="",  pickThrowName="", relayThrowName="",
    slideStopName="",  wellKeptName="";
    /**
     * Labels for the negative headers. As with the positive ones, each is set whenever a row of
     * that type is added.
     */
    String catchDropName="",diveMissName="",fumbleName="",missFieldName="",runOutMissName="",
    throwAtStumpsName="";
    /**
     * Totals per negative type. They are cleared together with the positive counters before each
     * parse.
     */
    int catchDropInt=0,diveMissInt=0,fumbleInt=0,missFieldInt=0,runOutMissInt=0,
    throwAtStumpsInt=0;
    /**
     * Container of the dropped-catches section. It is hidden when a reply has no dropped-catch
     * records and shown again when a later reply has some.
     */
    LinearLayout layDropedCatches;
    /**
     * Clip-number labels built by showInputBox. Label i corresponds to videoPathList index i.
     */
    List<TextView> allTxtView;
    Uri uri;
    VideoView videoView;
    MediaController mediaController;
    private MediaController mediaControls;
    /**
     * Per-type rows, one per fielder whose count for that type is not "0". They are recreated for
     * every summary reply and then copied into the header child lists.
     */
    ArrayList<MCFieldingSummary> caughtLst,chaseStopLst, directHitLst, diveStopLst, goodThrowLst, pickThrowLst, relayThrowLst,
            slideStopLst, wellKeptLst, catchDroplst, diveMisslst, fumblelst, missFieldlst, runOutMisslst, throwAtStumpslst;
    /**
     * Progress overlay. It is shown when either request starts and hidden once its reply has been
     * handled.
     */
    RelativeLayout waitRLayout;
    /**
     * innings holds "1" to "4" and is used in both the summary and the clip request paths. The
     * team strings are refreshed from MainActivity after each reply and become the button labels.
     */
    String innings="1",teamAStr="",teamBStr="",teamAThreeStr="",teamBFourStr="";
    /**
     * passitiveType and playerCode are stored by service(). strCommon is the path code derived
     * from passitiveType; it is not cleared between calls, so a label that matches no branch keeps
     * the previous code.
     */
    String strMatchCode="",strPlayerCode="",strCommon="",passitiveType="",playerCode="";
    LinearLayout linearDynamic,linearMain,linearLayout;
    ImageView imgCancel,imgPlay,imgPause,imgFramePrevious,imgFrameNext,
            imgPreviousForward,imgNextForward,imgPreviousVideo,imgNextVideo,imgBack;
    /**
     * Seek target read by onPrepared. With its value 0, each prepared clip is started from the
     * beginning.
     */
    private int position = 0;
    SeekBar seekBarCurrentPosition,seekVolume;
    /**
     * Posts mUpdateCounters to refresh the dialog's position bar. The dialog's dismiss listener
     * removes those callbacks.
     */
    private Handler mHandler = new Handler();
    String videoUrls="";
    /**
     * selectedVideo is the videoPathList index of the clip in the dialog. showInputBox reads it as
     * is, and playVideo and the navigation controls update it.
     */
    int selectedVideo,duration;
    /**
     * Loaded in onCreateView and reused by every open and close of the report menu.
     */
    private Animation fab_open, fab_close, fab_clock, fab_anticlock;
    /**
     * Tracks whether the report menu is open. openSubMenusFab sets it to true, and
     * closeSubMenusFab sets it to false.
     */
    private boolean fabExpanded = false;
    private LinearLayout layoutFabScoreCard;
    private FloatingActionButton fabMainPlus, fabFieldingSummary, fabScoreCard, fabOverBlockSummary, fabSessionReport, fabPartnership;
    private LinearLayout layoutFabFieldingSummary, layoutFabOverBlockSummary, layoutFabSessionReport, layoutFabPartnership, layoutFabComparisonReport;
    View shadowView;
    /**
     * strCount comes from the host's innings count and decides how many innings buttons show and
     * which team name each button gets. strMatchType picks the button widths and which report row
     * the menu offers.
     */
    String strCount = "",strMatchType="";
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The casts require the host to be MainActivity. The values are read once here, before
        // onCreateView uses them for layout and the first request URL.
        strMatchCode = ((MainActivity)getActivity()).MatchCodeMain;
        strCount = ((MainActivity)getActivity()).inningsCount;
        strMatchType = ((MainActivity)getActivity()).MatchType;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for the summary request path, which uses it for the connectivity check and the
        // toast.
        activity = (Activity)context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.mc_fielding_summary_activity, container, false);
        ((MainActivity) Objects.requireNonNull(getActivity())).scoreCardForResultFlag = true;
        // Resetting to "1" makes every fresh view start on the first innings, matching the request
        // made at the end of this method.
        innings = "1";
        btnFirst = (Button) view.findViewById(R.id.btn_first);
        btnSecond = (Button) view.findViewById(R.id.btn_second);
        btnThird = (Button) view.findViewById(R.id.btn_third);
        btnFourth = (Button) view.findViewById(R.id.btn_fourth);
        txtvDroped = (TextView) view.findViewById(R.id.txt_droped_catches);
        txtvPositives = (TextView) view.findViewById(R.id.txt_positives);
        txtvNegatives = (TextView) view.findViewById(R.id.txt_negatives);
        expandDroppedCatches = (ExpandableListView) view.findViewById(R.id.exp_droped_catches_list);
        expandPositive = (ExpandableListView) view.findViewById(R.id.exp_positiv_list);
        expandNegative = (ExpandableListView) view.findViewById(R.id.exp_negatives_list);
        waitRLayout = (RelativeLayout) view.findViewById(R.id.rlayout_prgs);
        layDropedCatches = (LinearLayout) view.findViewById(R.id.laydropped);

        imgBack = (ImageView) view.findViewById(R.id.img_back);
        // The back arrow raises the host's flagFieldingSummary and swaps the container to
        // HomeFragment with type "Result".
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) Objects.requireNonNull(getActivity())).flagFieldingSummary = true;
                Fragment fragment = new HomeFragment();
                Bundle data = new Bundle();
                data.putString("type", "Result");
                fragment.setArguments(data);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
            }
        });

        // The four animations are loaded once per view. closeSubMenusFab and openSubMenusFab reuse
        // the same objects.
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_clock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);

        fabFieldingSummary = (FloatingActionButton) view.findViewById(R.id.fab_fielding_summary);
        fabScoreCard = (FloatingActionButton) view.findViewById(R.id.fab_scorecard);
        fabOverBlockSummary = (FloatingActionButton) view.findViewById(R.id.fab_overblock_summary);
        fabSessionReport = (FloatingActionButton) view.findViewById(R.id.fab_session_report);
        fabPartnership = (FloatingActionButton) view.findViewById(R.id.fab_partnership_report);
        fabMainPlus = (FloatingActionButton) view.findViewById(R.id.fabSetting);
        shadowView = view.findViewById(R.id.shadow_view);

        layoutFabFieldingSummary = (LinearLayout) view.findViewById(R.id.layoutFab_fielding_summary);
        layoutFabScoreCard = (LinearLayout) view.findViewById(R.id.layoutFab_scorecard);
        layoutFabOverBlockSummary = (LinearLayout) view.findViewById(R.id.layoutFab_overblock);
        layoutFabSessionReport = (LinearLayout) view.findViewById(R.id.layoutFab_session_report);
        layoutFabPartnership = (LinearLayout) view.findViewById(R.id.layoutFab_partnership_report);
        layoutFabComparisonReport = (LinearLayout) view.findViewById(R.id.layoutFab_comparison_report);

        // Toggles the menu based on fabExpanded, which the two helper methods keep in step with
        // what is shown.
        fabMainPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fabExpanded == true) {
                    closeSubMenusFab();
                } else {
                    openSubMenusFab();
                }
            }
        });

        // Each report row replaces this fragment in the container. No addToBackStack call is made,
        // so the system Back action does not return here through the fragment back stack.
        layoutFabScoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new ScoreCardNewFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
            }
        });

        layoutFabOverBlockSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new MCOverBlockSummaryFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
            }
        });

        layoutFabSessionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new MCSessionReportFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
            }
        });

        layoutFabComparisonReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new McComparisonReportFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                transaction.commit();
            }
        });

        // Called after the views exist, so the menu starts hidden with fabExpanded false. The
        // close animations also play once when the screen opens.
        closeSubMenusFab();
        btnFirst.setOnClickListener(this);
        btnSecond.setOnClickListener(this);
        btnThird.setOnClickListener(this);
        btnFourth.setOnClickListener(this);

        // Default state: the dropped section is visible and only the first two innings buttons
        // show. The match-type and innings-count checks below may change this.
        layDropedCatches.setVisibility(View.VISIBLE);
        btnFirst.setVisibility(View.VISIBLE);
        btnSecond.setVisibility(View.VISIBLE);
        btnThird.setVisibility(View.GONE);
        btnFourth.setVisibility(View.GONE);
        Utility.setTextViewTypeFace(getActivity(), btnFirst, "Montserrat-Light.otf");
        Utility.setTextViewTypeFace(getActivity(), btnSecond, "Montserrat-Light.otf");
        Utility.setTextViewTypeFace(getActivity(), btnThird, "Montserrat-Light.otf");
        Utility.setTextViewTypeFace(getActivity(), btnFourth, "Montserrat-Light.otf");
        Utility.setTextViewTypeFace(getActivity(), txtvDroped, "Montserrat-Light.otf");
        Utility.setTextViewTypeFace(getActivity(), txtvPositives, "Montserrat-Light.otf");
        Utility.setTextViewTypeFace(getActivity(), txtvNegatives, "Montserrat-Light.otf");
        // For these three match types all four buttons show, each 520/2 = 260 px wide with a 2 px
        // left margin. Other types get two 520 px buttons.
        if(strMatchType.equalsIgnoreCase("MSC023") || strMatchType.equalsIgnoreCase("MSC114") || strMatchType.equalsIgnoreCase("MSC310")) {
            btnFirst.setVisibility(View.VISIBLE);
            btnSecond.setVisibility(View.VISIBLE);
            btnThird.setVisibility(View.VISIBLE);
            btnFourth.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParamsmyscore = new LinearLayout.LayoutParams(520/2, 100);
            layoutParamsmyscore.setMargins(2, 0, 0, 0);
            btnFirst.setLayoutParams(layoutParamsmyscore);
            btnSecond.setLayoutParams(layoutParamsmyscore);
            btnThird.setLayoutParams(layoutParamsmyscore);
            btnFourth.setLayoutParams(layoutParamsmyscore);
        }
        else
        {
            btnFirst.setVisibility(View.VISIBLE);
            btnSecond.setVisibility(View.VISIBLE);
            btnThird.setVisibility(View.GONE);
            btnFourth.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParamsmyscore = new LinearLayout.LayoutParams(520, 100);
            layoutParamsmyscore.setMargins(2, 0, 0, 0);
            btnFirst.setLayoutParams(layoutParamsmyscore);
            btnSecond.setLayoutParams(layoutParamsmyscore);
        }

        // The innings count overrides the visibility chosen above but keeps the widths. For
        // example, match type MSC023 with strCount "2" hides buttons three and four again, while
        // the first two stay 260 px. Any other value leaves the match-type choice in place.
        if (strCount .equalsIgnoreCase("2")){
            btnFirst.setVisibility(View.VISIBLE);
            btnSecond.setVisibility(View.VISIBLE);
            btnThird.setVisibility(View.GONE);
            btnFourth.setVisibility(View.GONE);
        }
        else if (strCount .equalsIgnoreCase("3")){
            btnFirst.setVisibility(View.VISIBLE);
            btnSecond.setVisibility(View.VISIBLE);
            btnThird.setVisibility(View.VISIBLE);
            btnFourth.setVisibility(View.GONE);

        }
        else if (strCount .equalsIgnoreCase("4")){
            btnFirst.setVisibility(View.VISIBLE);
            btnSecond.setVisibility(View.VISIBLE);
            btnThird.setVisibility(View.VISIBLE);
            btnFourth.setVisibility(View.VISIBLE);
        }

        // Returning false lets the list apply its default expand and collapse on a group tap.
        expandDroppedCatches.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return false;
            }
        });
        // Accordion behaviour: expanding group 2 while group 0 is open collapses group 0, so at
        // most one group stays open. previousItem starts at -1 and lives in the listener, so it is
        // not reset when the adapter is replaced.
        expandDroppedCatches.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousItem)
                    expandDroppedCatches.collapseGroup(previousItem);
                previousItem = groupPosition;
            }
        });
        // Same default tap handling for the positive list.
        expandPositive.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return false;
            }
        });
        // Same one-open-group rule for the positive list, with its own previousItem.
        expandPositive.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousItem)
                    expandPositive.collapseGroup(previousItem);
                previousItem = groupPosition;
            }
        });
        // Same default tap handling for the negative list.
        expandNegative.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return false;
            }
        });
        // Same one-open-group rule for the negative list.
        expandNegative.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousItem)
                    expandNegative.collapseGroup(previousItem);
                previousItem = groupPosition;
            }
        });

        // First load, for innings 1. Later loads come from the innings buttons or from the
        // stale-reply check in onBackgroundFinish.
        startFeildingSummaryService();

        return view;
    }
    /**
     * The score-card row is removed from layout (GONE), while the other rows are only made
     * invisible. All five small buttons play the close animation and the main button turns
     * anticlockwise.
     */
    private void closeSubMenusFab() {
        layoutFabFieldingSummary.setVisibility(View.INVISIBLE);
        layoutFabScoreCard.setVisibility(View.GONE);
        layoutFabOverBlockSummary.setVisibility(View.INVISIBLE);
        layoutFabSessionReport.setVisibility(View.INVISIBLE);
        layoutFabPartnership.setVisibility(View.INVISIBLE);
        layoutFabComparisonReport.setVisibility(View.INVISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.GONE);
        fabFieldingSummary.startAnimation(fab_close);
        fabScoreCard.startAnimation(fab_close);
        fabOverBlockSummary.startAnimation(fab_close);
        fabSessionReport.startAnimation(fab_close);
        fabPartnership.startAnimation(fab_close);
        fabMainPlus.startAnimation(fab_anticlock);
        fabExpanded = false;
    }


    /**
     * The three match types get the session-report row, and all others get the over-block row.
     * Score card and comparison rows are shown, and the fielding-summary and partnership rows are
     * kept out of the layout.
     */
    private void openSubMenusFab() {
        if(strMatchType.equalsIgnoreCase("MSC023") || strMatchType.equalsIgnoreCase("MSC114") || strMatchType.equalsIgnoreCase("MSC310")) {
            layoutFabSessionReport.setVisibility(View.VISIBLE);
            layoutFabOverBlockSummary.setVisibility(View.GONE);
        }
        else{
            layoutFabOverBlockSummary.setVisibility(View.VISIBLE);
            layoutFabSessionReport.setVisibility(View.GONE);

        }
        layoutFabFieldingSummary.setVisibility(View.GONE);
        layoutFabScoreCard.setVisibility(View.VISIBLE);
        layoutFabPartnership.setVisibility(View.GONE);
        layoutFabComparisonReport.setVisibility(View.VISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.VISIBLE);
        // The open animations run on all five small buttons, including those whose rows are
        // hidden, and the main button turns clockwise.
        fabFieldingSummary.startAnimation(fab_open);
        fabScoreCard.startAnimation(fab_open);
        fabOverBlockSummary.startAnimation(fab_open);
        fabSessionReport.startAnimation(fab_open);
        fabPartnership.startAnimation(fab_open);
        fabMainPlus.startAnimation(fab_clock);
        fabExpanded = true;
    }
    /**
     * Loads the fielding summary for the current innings. The URL is built from the match code, a
     * fixed "MSC125" segment and innings "1" to "4". Only one request is in flight at a time:
     * while backgroundAsyncTask is set, a new call shows the spinner but sends nothing. A pending
     * summary response for an innings no longer selected is discarded and the selected one is
     * requested.
     */
    private void startFeildingSummaryService() {
        // Only this branch sends anything. Without a connection the overlay is hidden and a toast
        // is shown.
        if (Utility.isNetworkConnected(activity)) {
            // The overlay is shown before the guard check. When a request is already running, it
            // stays up until that request's reply is handled.
            waitRLayout.setVisibility(View.VISIBLE);
            // Besides the fixed segment, the path carries the match code read in onCreate and the
            // currently selected innings.
            String url = "https://service.example/AGAPTMobileService.svc/LOADFIELDSUMMARY/"+strMatchCode+"/MSC125/"+innings;
            Log.e("url", "=" + url.toString());
            if (backgroundAsyncTask == null) {
                // Captured before the request runs, so a reply can be matched to the innings it
                // was asked for.
                requestedInnings = innings;
                // Code 1007 is what onBackgroundFinish matches to route this reply to the summary
                // parser.
                backgroundAsyncTask = new BackgroundAsyncTask(url, 1007, this, getActivity());
                backgroundAsyncTask.execute();
            }
        }
        else {
            // The catch covers a missing view or host when there is no connection, for example
            // after the fragment's view is gone.
            try {
                waitRLayout.setVisibility(View.GONE);
                Utility.showToast(activity, "No internet connection");
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }

        }

    }
    /**
     * Handles two request codes: 1007 for the fielding summary and 1008 for video file paths. Each
     * branch clears backgroundAsyncTask and hides the spinner on every path, which is what allows
     * the next request to start. The team labels below are refreshed after every callback,
     * including callbacks with other codes, except a summary response for a stale innings.
     */
    @Override
    public void onBackgroundFinish(String responce, int requestCode) {
        // Fielding-summary reply. It is checked for staleness first and then parsed into the three
        // lists.
        if (requestCode == 1007) {
            Log.e("Result", "=>" + responce);
            // Example: innings 1 is in flight and the user taps innings 2. That tap sends nothing
            // because of the guard. When the innings-1 reply arrives, "2" differs from "1", so the
            // slot is cleared and innings 2 is requested. The early return also skips the
            // team-label refresh below.
            if (!innings.equals(requestedInnings)) {
                backgroundAsyncTask = null;
                startFeildingSummaryService();
                return;
            }
            // A null reply only shows a toast. The lists keep whatever adapters they had, which
            // after an innings tap are null.
            if (responce != null) {
                try {
                    // Fresh lists on every reply, so adapters built from an earlier reply keep
                    // their own data untouched.
                    droppedDetail = new ArrayList<>();
                    droppedDetailMain = new ArrayList<>();
                    possitiveDetail = new ArrayList<>();
                    possitiveDetailMain = new ArrayList<>();

                    // Totals restart at 0 so they cover only this reply, not earlier innings.
                    caughtInt=0;
                    chaseStopInt=0;
                    directHitInt=0;
                    diveStopInt=0;
                    goodThrowInt=0;
                    pickThrowInt=0;
                    relayThrowInt=0;
                    slideStopInt=0;
                    wellKeptInt=0;
                    catchDropInt=0;
                    diveMissInt=0;
                    fumbleInt=0;
                    missFieldInt=0;
                    runOutMissInt=0;
                    throwAtStumpsInt=0;

                     // All fifteen per-type row lists are recreated so rows from an earlier reply
                     // cannot leak into the headers.
                     caughtLst = new ArrayList<>();
                    chaseStopLst = new ArrayList<>();
                     directHitLst = new ArrayList<>();
                     diveStopLst = new ArrayList<>();
                     goodThrowLst = new ArrayList<>();
                     pickThrowLst = new ArrayList<>();
                     relayThrowLst = new ArrayList<>();
                     slideStopLst = new ArrayList<>();
                     wellKeptLst= new ArrayList<>();

                     catchDroplst = new ArrayList<>();
                     diveMisslst = new ArrayList<>();
                     fumblelst = new ArrayList<>();
                     missFieldlst = new ArrayList<>();
                     runOutMisslst = new ArrayList<>();
                     throwAtStumpslst = new ArrayList<>();
                    NegativeDetail=new ArrayList<>();
                    NegativeDetailMain=new ArrayList<>();
                    JSONObject jsonFeildingSummary = new JSONObject(responce);
                    // getJSONArray throws JSONException when the key is missing. That aborts the
                    // rest of the parse and jumps to the catch below, after which the slot is
                    // still cleared.
                    JSONArray jsonDropped = jsonFeildingSummary.getJSONArray("lstFieldingCatchDrop");
                    // Every dropped-catch record becomes a group whose child list holds a single
                    // copy of the same record. droppedDetail gains exactly one element per pass,
                    // so get(index) returns the record just parsed. The child is a separate
                    // object, so setList never makes a record its own child.
                    for (int index = 0; index < jsonDropped.length(); index++) {
                        // A new one-element list per record, so each group's child list is
                        // independent.
                        droppedDetailgroup = new ArrayList<>();
                        JSONObject jDroped = jsonDropped.getJSONObject(index);
                        MCFieldingSummary fieldingSummaryDropped = new MCFieldingSummary();
                        fieldingSummaryDropped.setBatsmanCode(jDroped.getString("BatsmanCode"));
                        fieldingSummaryDropped.setBatsmanName(jDroped.getString("BatsmanName"));
                        fieldingSummaryDropped.setBowlerCode(jDroped.getString("BowlerCode"));
                        fieldingSummaryDropped.setBowlerName(jDroped.getString("BowlerName"));
                        fieldingSummaryDropped.setFielderCode(jDroped.getString("FielderCode"));
                        fieldingSummaryDropped.setFielderName(jDroped.getString("FielderName"));
                        fieldingSummaryDropped.setDropOverNo(jDroped.getString("DropOverNo"));
                        fieldingSummaryDropped.setRegion(jDroped.getString("Region"));
                        fieldingSummaryDropped.setbScoreOnDrop(jDroped.getString("BScoreOnDrop"));
                        fieldingSummaryDropped.setbScoreFinal(jDroped.getString("BScoreFinal"));
                        fieldingSummaryDropped.setTeamScoreOnDrop(jDroped.getString("TeamScoreOnDrop"));
                        fieldingSummaryDropped.setFOW(jDroped.getString("FOW"));
                        fieldingSummaryDropped.setWicketNo(jDroped.getString("WicketNo"));
                        fieldingSummaryDropped.setPartnerShip(jDroped.getString("Partnership"));
                        droppedDetail.add(fieldingSummaryDropped);
                        MCFieldingSummary fieldingSummaryDroppedGroup = new MCFieldingSummary();
                        fieldingSummaryDroppedGroup.setBatsmanCode(droppedDetail.get(index).getBatsmanCode());
                        fieldingSummaryDroppedGroup.setBatsmanName(droppedDetail.get(index).getBatsmanName());
                        fieldingSummaryDroppedGroup.setBowlerCode(droppedDetail.get(index).getBowlerCode());
                        fieldingSummaryDroppedGroup.setBowlerName(droppedDetail.get(index).getBowlerName());
                        fieldingSummaryDroppedGroup.setFielderCode(droppedDetail.get(index).getFielderCode());
                        fieldingSummaryDroppedGroup.setFielderName(droppedDetail.get(index).getFielderName());
                        fieldingSummaryDroppedGroup.setDropOverNo(droppedDetail.get(index).getDropOverNo());
                        fieldingSummaryDroppedGroup.setRegion(droppedDetail.get(index).getRegion());
                        fieldingSummaryDroppedGroup.setbScoreFinal(droppedDetail.get(index).getbScoreFinal());
                        fieldingSummaryDroppedGroup.setbScoreOnDrop(droppedDetail.get(index).getbScoreOnDrop());
                        fieldingSummaryDroppedGroup.setTeamScoreOnDrop(droppedDetail.get(index).getTeamScoreOnDrop());
                        fieldingSummaryDroppedGroup.setFOW(droppedDetail.get(index).getFOW());
                        fieldingSummaryDroppedGroup.setWicketNo(droppedDetail.get(index).getWicketNo());
                        fieldingSummaryDroppedGroup.setPartnerShip(droppedDetail.get(index).getPartnerShip());
                        droppedDetailgroup.add(fieldingSummaryDroppedGroup);
                        fieldingSummaryDropped.setList(droppedDetailgroup);
                        droppedDetailMain.add(fieldingSummaryDropped);
                    }
                    // An empty dropped-catch array hides the whole section, including its title.
                    if (droppedDetailMain == null || droppedDetailMain.size() == 0) {
                        layDropedCatches.setVisibility(View.GONE);
                    } else {
                        layDropedCatches.setVisibility(View.VISIBLE);
                    }

                    // The dropped adapter is set before the positive array is read. If a later key
                    // is missing, this list still shows the new data.
                    mcDroppedCatchesExpandableAdapter = new MCDroppedCatchesExpandableAdapter(getActivity(), droppedDetailMain);
                    expandDroppedCatches.setAdapter(mcDroppedCatchesExpandableAdapter);

                    // Each positive record is one fielder with a count per type. A row is added
                    // for a type only when its count string is not exactly "0". Counts are parsed
                    // with Integer.parseInt, which the catch clauses below do not cover.
                    JSONArray jsonPossitive = jsonFeildingSummary.getJSONArray("lstFieldingPositive");
                    for (int i = 0; i < jsonPossitive.length(); i++) {
                        JSONObject jPos = jsonPossitive.getJSONObject(i);
                        // Example: records A with Caught "2" and B with Caught "1" give two rows.
                        // caughtInt becomes 2 and then 3, so the rows store 2 and 3 as their
                        // running totals, and the header later shows 3.
                        if (!jPos.getString("Caught").equals("0")){
                            MCFieldingSummary fieldingSummaryCaught = new MCFieldingSummary();
                            fieldingSummaryCaught.setFielderCode(jPos.getString("FielderCode"));
                            strPlayerCode=jPos.getString("FielderCode");
                            fieldingSummaryCaught.setFielderName(jPos.getString("FielderName"));
                            fieldingSummaryCaught.setCount(jPos.getString("Caught"));
                            fieldingSummaryCaught.setPositiveType("Caught");
                            caughtName="Caught";
                            caughtInt=caughtInt+ Integer.parseInt(jPos.getString("Caught"));
                            fieldingSummaryCaught.setMainCountType(String.valueOf(caughtInt));
                            caughtLst.add(fieldingSummaryCaught);
                        }
                        if (!jPos.getString("ChaseStop").equals("0")){
                            MCFieldingSummary fieldingSummarychaseStop = new MCFieldingSummary();
                            fieldingSummarychaseStop.setFielderCode(jPos.getString("FielderCode"));
                            strPlayerCode=jPos.getString("FielderCode");
                            fieldingSummarychaseStop.setFielderName(jPos.getString("FielderName"));
                            fieldingSummarychaseStop.setCount(jPos.getString("ChaseStop"));
                            fieldingSummarychaseStop.setPositiveType("ChaseStop");
                            chaseStopName="ChaseStop";
                            chaseStopInt=chaseStopInt+ Integer.parseInt(jPos.getString("ChaseStop"));
                            fieldingSummarychaseStop.setMainCountType(String.valueOf(chaseStopInt));
                            chaseStopLst.add(fieldingSummarychaseStop);
                        }
                        if (!jPos.getString("DirectHit").equals("0")){
                            MCFieldingSummary fieldingSummaryDirectHit = new MCFieldingSummary();
                            fieldingSummaryDirectHit.setFielderCode(jPos.getString("FielderCode"));
                            strPlayerCode=jPos.getString("FielderCode");
                            fieldingSummaryDirectHit.setFielderName(jPos.getString("FielderName"));
                            fieldingSummaryDirectHit.setCount(jPos.getString("DirectHit"));
                            fieldingSummaryDirectHit.setPositiveType("DirectHit");
                            directHitName="DirectHit";
                            directHitInt=directHitInt+ Integer.parseInt(jPos.getString("DirectHit"));
                            fieldingSummaryDirectHit.setMainCountType(String.valueOf(directHitInt));
                            directHitLst.add(fieldingSummaryDirectHit);
                        }
                        if (!jPos.getString("DiveStop").equals("0")){
                            MCFieldingSummary fieldingSummaryDiveStop = new MCFieldingSummary();
                            fieldingSummaryDiveStop.setFielderCode(jPos.getString("FielderCode"));
                            strPlayerCode=jPos.getString("FielderCode");
                            fieldingSummaryDiveStop.setFielderName(jPos.getString("FielderName"));
                            fieldingSummaryDiveStop.setCount(jPos.getString("DiveStop"));
                            fieldingSummaryDiveStop.setPositiveType("DiveStop");
                            diveStopName="DiveStop";
                            diveStopInt=diveStopInt+ Integer.parseInt(jPos.getString("DiveStop"));
                            fieldingSummaryDiveStop.setMainCountType(String.valueOf(diveStopInt));
                            diveStopLst.add(fieldingSummaryDiveStop);
                        }
                        if (!jPos.getString("GoodThrow").equals("0")){
                            MCFieldingSummary fieldingSummaryGoodThrow = new MCFieldingSummary();
                            fieldingSummaryGoodThrow.setFielderCode(jPos.getString("FielderCode"));
                            strPlayerCode=jPos.getString("FielderCode");
                            fieldingSummaryGoodThrow.setFielderName(jPos.getString("FielderName"));
                            fieldingSummaryGoodThrow.setCount(jPos.getString("GoodThrow"));
                            fieldingSummaryGoodThrow.setPositiveType("GoodThrow");
                            goodThrowName="GoodThrow";
                            goodThrowInt=goodThrowInt+ Integer.parseInt(jPos.getString("GoodThrow"));
                            fieldingSummaryGoodThrow.setMainCountType(String.valueOf(goodThrowInt));
                            goodThrowLst.add(fieldingSummaryGoodThrow);
                        }
                        if (!jPos.getString("PickThrow").equals("0")){
                            MCFieldingSummary fieldingSummaryPickThrow = new MCFieldingSummary();
                            fieldingSummaryPickThrow.setFielderCode(jPos.getString("FielderCode"));
                            strPlayerCode=jPos.getString("FielderCode");
                            fieldingSummaryPickThrow.setFielderName(jPos.getString("FielderName"));
                            fieldingSummaryPickThrow.setCount(jPos.getString("PickThrow"));
                            fieldingSummaryPickThrow.setPositiveType("PickThrow");
                            pickThrowName="PickThrow";
                            pickThrowInt=pickThrowInt+ Integer.parseInt(jPos.getString("PickThrow"));
                            fieldingSummaryPickThrow.setMainCountType(String.valueOf(pickThrowInt));
                            pickThrowLst.add(fieldingSummaryPickThrow);
                        }
                        if (!jPos.getString("RelayThrow").equals("0")){
                            MCFieldingSummary fieldingSummaryRelayThrow = new MCFieldingSummary();
                            fieldingSummaryRelayThrow.setFielderCode(jPos.getString("FielderCode"));
                            strPlayerCode=jPos.getString("FielderCode");
                            fieldingSummaryRelayThrow.setFielderName(jPos.getString("FielderName"));
                            fieldingSummaryRelayThrow.setCount(jPos.getString("RelayThrow"));
                            fieldingSummaryRelayThrow.setPositiveType("RelayThrow");
                            relayThrowName="RelayThrow";
                            relayThrowInt=relayThrowInt+ Integer.parseInt(jPos.getString("RelayThrow"));
                            fieldingSummaryRelayThrow.setMainCountType(String.valueOf(relayThrowInt));
                            relayThrowLst.add(fieldingSummaryRelayThrow);
                        }
                        if (!jPos.getString("SlideStop").equals("0")){
                            MCFieldingSummary fieldingSummarySlideStop = new MCFieldingSummary();
                            fieldingSummarySlideStop.setFielderCode(jPos.getString("FielderCode"));
                            strPlayerCode=jPos.getString("FielderCode");
                            fieldingSummarySlideStop.setFielderName(jPos.getString("FielderName"));
                            fieldingSummarySlideStop.setCount(jPos.getString("SlideStop"));
                            fieldingSummarySlideStop.setPositiveType("SlideStop");
                            slideStopName="SlideStop";
                            slideStopInt=slideStopInt+ Integer.parseInt(jPos.getString("SlideStop"));
                            fieldingSummarySlideStop.setMainCountType(String.valueOf(slideStopInt));
                            slideStopLst.add(fieldingSummarySlideStop);
                        }
                        if (!jPos.getString("WellKept").equals("0")){
                            MCFieldingSummary fieldingSummaryWellKept = new MCFieldingSummary();
                            fieldingSummaryWellKept.setFielderCode(jPos.getString("FielderCode"));
                            strPlayerCode=jPos.getString("FielderCode");
                            fieldingSummaryWellKept.setFielderName(jPos.getString("FielderName"));
                            fieldingSummaryWellKept.setCount(jPos.getString("WellKept"));
                            fieldingSummaryWellKept.setPositiveType("WellKept");
                            wellKeptName="WellKept";
                            wellKeptInt=wellKeptInt+ Integer.parseInt(jPos.getString("WellKept"));
                            fieldingSummaryWellKept.setMainCountType(String.valueOf(wellKeptInt));
                            wellKeptLst.add(fieldingSummaryWellKept);
                        }
                    }
                    // Headers are built in a fixed order: Caught, ChaseStop, DirectHit, DiveStop,
                    // GoodThrow, PickThrow, RelayThrow, SlideStop, WellKept. A type gets a header
                    // only if its row list is non-empty, so the list shows no empty types.
                    MCFieldingSummary caughtdetail=new MCFieldingSummary();
                    if (caughtLst.size()>0){
                        // A new child list for this header. Reusing the previous one would merge
                        // children of several types.
                        possitiveDetailGroup = new ArrayList<>();
                        caughtdetail.setPositiveType(caughtName);
                        // The header count is the type's final total, not the running totals kept
                        // on the rows.
                        caughtdetail.setMainCountType(String.valueOf(caughtInt));
                        for (int i=0;i<caughtLst.size();i++) {
                            // Children are new objects carrying only code, name, type label and
                            // the fielder's own count, not the running total.
                            MCFieldingSummary mpossitiveSummary = new MCFieldingSummary();
                            mpossitiveSummary.setFielderCode(caughtLst.get(i).getFielderCode());
                            mpossitiveSummary.setFielderName(caughtLst.get(i).getFielderName());
                            mpossitiveSummary.setPositiveType(caughtName);
                            mpossitiveSummary.setCount(caughtLst.get(i).getCount());
                            possitiveDetailGroup.add(mpossitiveSummary);
                        }
                        caughtdetail.setPossitiveList(possitiveDetailGroup);
                        possitiveDetailMain.add(caughtdetail);
                    }
                    // Same header construction as Caught, for the chase-stop rows.
                    MCFieldingSummary chasestopdetail=new MCFieldingSummary();
                    if (chaseStopLst.size()>0){
                        possitiveDetailGroup = new ArrayList<>();
                        chasestopdetail.setPositiveType(chaseStopName);
                        chasestopdetail.setMainCountType(String.valueOf(chaseStopInt));
                        for (int i=0;i<chaseStopLst.size();i++) {
                            MCFieldingSummary mpossitiveSummary = new MCFieldingSummary();
                            mpossitiveSummary.setFielderCode(chaseStopLst.get(i).getFielderCode());
                            mpossitiveSummary.setFielderName(chaseStopLst.get(i).getFielderName());
                            mpossitiveSummary.setPositiveType(chaseStopName);
                            mpossitiveSummary.setCount(chaseStopLst.get(i).getCount());
                            possitiveDetailGroup.add(mpossitiveSummary);
                        }
                        chasestopdetail.setPossitiveList(possitiveDetailGroup);
                        possitiveDetailMain.add(chasestopdetail);
                    }
                    // Same header construction, for the direct-hit rows.
                    MCFieldingSummary directhitdetail=new MCFieldingSummary();
                    if (directHitLst.size()>0){
                        possitiveDetailGroup = new ArrayList<>();
                        directhitdetail.setPositiveType(directHitName);
                        directhitdetail.setMainCountType(String.valueOf(directHitInt));
                        for (int i=0;i<directHitLst.size();i++) {
                            MCFieldingSummary mpossitiveSummary = new MCFieldingSummary();
                            mpossitiveSummary.setFielderCode(directHitLst.get(i).getFielderCode());
                            mpossitiveSummary.setFielderName(directHitLst.get(i).getFielderName());
                            mpossitiveSummary.setPositiveType(directHitName);
                            mpossitiveSummary.setCount(directHitLst.get(i).getCount());
                            possitiveDetailGroup.add(mpossitiveSummary);
                        }
                        directhitdetail.setPossitiveList(possitiveDetailGroup);
                        possitiveDetailMain.add(directhitdetail);
                    }
                    // Same header construction, for the dive-stop rows.
                    MCFieldingSummary divestopdetail=new MCFieldingSummary();
                    if (diveStopLst.size()>0){
                        possitiveDetailGroup = new ArrayList<>();
                        divestopdetail.setPositiveType(diveStopName);
                        divestopdetail.setMainCountType(String.valueOf(diveStopInt));
                        for (int i=0;i<diveStopLst.size();i++) {
                            MCFieldingSummary mpossitiveSummary = new MCFieldingSummary();
                            mpossitiveSummary.setFielderCode(diveStopLst.get(i).getFielderCode());
                            mpossitiveSummary.setFielderName(diveStopLst.get(i).getFielderName());
                            mpossitiveSummary.setPositiveType(diveStopName);
                            mpossitiveSummary.setCount(diveStopLst.get(i).getCount());
                            possitiveDetailGroup.add(mpossitiveSummary);
                        }
                        divestopdetail.setPossitiveList(possitiveDetailGroup);
                        possitiveDetailMain.add(divestopdetail);
                    }
                    // Same header construction, for the good-throw rows.
                    MCFieldingSummary goodthrowdetail=new MCFieldingSummary();
                    if (goodThrowLst.size()>0){
                        possitiveDetailGroup = new ArrayList<>();
                        goodthrowdetail.setPositiveType(goodThrowName);
                        goodthrowdetail.setMainCountType(String.valueOf(goodThrowInt));
                        for (int i=0;i<goodThrowLst.size();i++) {
                            MCFieldingSummary mpossitiveSummary = new MCFieldingSummary();
                            mpossitiveSummary.setFielderCode(goodThrowLst.get(i).getFielderCode());
                            mpossitiveSummary.setFielderName(goodThrowLst.get(i).getFielderName());
                            mpossitiveSummary.setPositiveType(goodThrowName);
                            mpossitiveSummary.setCount(goodThrowLst.get(i).getCount());
                            possitiveDetailGroup.add(mpossitiveSummary);
                        }
                        goodthrowdetail.setPossitiveList(possitiveDetailGroup);
                        possitiveDetailMain.add(goodthrowdetail);
                    }
                    // Same header construction, for the pick-throw rows.
                    MCFieldingSummary pickthrowdetail=new MCFieldingSummary();
                    if (pickThrowLst.size()>0){
                        possitiveDetailGroup = new ArrayList<>();
                        pickthrowdetail.setPositiveType(pickThrowName);
                        pickthrowdetail.setMainCountType(String.valueOf(pickThrowInt));
                        for (int i=0;i<pickThrowLst.size();i++) {
                            MCFieldingSummary mpossitiveSummary = new MCFieldingSummary();
                            mpossitiveSummary.setFielderCode(pickThrowLst.get(i).getFielderCode());
                            mpossitiveSummary.setFielderName(pickThrowLst.get(i).getFielderName());
                            mpossitiveSummary.setPositiveType(pickThrowName);
                            mpossitiveSummary.setCount(pickThrowLst.get(i).getCount());
                            possitiveDetailGroup.add(mpossitiveSummary);
                        }
                        pickthrowdetail.setPossitiveList(possitiveDetailGroup);
                        possitiveDetailMain.add(pickthrowdetail);
                    }
                    // Same header construction, for the relay-throw rows.
                    MCFieldingSummary relaythrowdetail=new MCFieldingSummary();
                    if (relayThrowLst.size()>0){
                        possitiveDetailGroup = new ArrayList<>();
                        relaythrowdetail.setPositiveType(relayThrowName);
                        relaythrowdetail.setMainCountType(String.valueOf(relayThrowInt));
                        for (int i=0;i<relayThrowLst.size();i++) {
                            MCFieldingSummary mpossitiveSummary = new MCFieldingSummary();
                            mpossitiveSummary.setFielderCode(relayThrowLst.get(i).getFielderCode());
                            mpossitiveSummary.setFielderName(relayThrowLst.get(i).getFielderName());
                            mpossitiveSummary.setPositiveType(relayThrowName);
                            mpossitiveSummary.setCount(relayThrowLst.get(i).getCount());
                            possitiveDetailGroup.add(mpossitiveSummary);
                        }
                        relaythrowdetail.setPossitiveList(possitiveDetailGroup);
                        possitiveDetailMain.add(relaythrowdetail);
                    }
                    // Same header construction, for the slide-stop rows.
                    MCFieldingSummary slidestopdetail=new MCFieldingSummary();
                    if (slideStopLst.size()>0){
                        possitiveDetailGroup = new ArrayList<>();
                        slidestopdetail.setPositiveType(slideStopName);
                        slidestopdetail.setMainCountType(String.valueOf(slideStopInt));
                        for (int i=0;i<slideStopLst.size();i++) {
                            MCFieldingSummary mpossitiveSummary = new MCFieldingSummary();
                            mpossitiveSummary.setFielderCode(slideStopLst.get(i).getFielderCode());
                            mpossitiveSummary.setFielderName(slideStopLst.get(i).getFielderName());
                            mpossitiveSummary.setPositiveType(slideStopName);
                            mpossitiveSummary.setCount(slideStopLst.get(i).getCount());
                            possitiveDetailGroup.add(mpossitiveSummary);
                        }
                        slidestopdetail.setPossitiveList(possitiveDetailGroup);
                        possitiveDetailMain.add(slidestopdetail);
                    }
                    // Same header construction, for the well-kept rows.
                    MCFieldingSummary wellkeptdetail=new MCFieldingSummary();
                    if (wellKeptLst.size()>0){
                        possitiveDetailGroup = new ArrayList<>();
                        wellkeptdetail.setPositiveType(wellKeptName);
                        wellkeptdetail.setMainCountType(String.valueOf(wellKeptInt));
                        for (int i=0;i<wellKeptLst.size();i++) {
                            MCFieldingSummary mpossitiveSummary = new MCFieldingSummary();
                            mpossitiveSummary.setFielderCode(wellKeptLst.get(i).getFielderCode());
                            mpossitiveSummary.setFielderName(wellKeptLst.get(i).getFielderName());
                            mpossitiveSummary.setPositiveType(wellKeptName);
                            mpossitiveSummary.setCount(wellKeptLst.get(i).getCount());
                            possitiveDetailGroup.add(mpossitiveSummary);
                        }
                        wellkeptdetail.setPossitiveList(possitiveDetailGroup);
                        possitiveDetailMain.add(wellkeptdetail);
                    }
                    // The positive adapter is set only when at least one header exists. Otherwise
                    // the list keeps the adapter it already had, which after an innings tap is
                    // null. The fragment is passed to the adapter along with the headers.
                    if (possitiveDetailMain != null && possitiveDetailMain.size() > 0) {
                        mcPossitiveExpandableAdapter = new MCPossitiveExpandableAdapter(getActivity(), possitiveDetailMain,this);
                        expandPositive.setAdapter(mcPossitiveExpandableAdapter);
                    }
                    // Negative records follow the same per-fielder layout. The keys are spelled
                    // exactly as the reply sends them, for example "MisField" and
                    // "ThrowaatStumps", and these spellings are also the labels that
                    // startVideoPalyService matches.
                    JSONArray jsonNegative  = jsonFeildingSummary.getJSONArray("lstFieldingNegative");
                    for (int i = 0; i < jsonNegative.length(); i++) {
                        JSONObject jNeg = jsonNegative.getJSONObject(i);
                        // Negative rows store their per-fielder value with setCountNegative and
                        // their running total with setMainCountNegative, separate from the
                        // positive fields.
                        if (!jNeg.getString("CatchDrop").equals("0")){
                            MCFieldingSummary fieldingSummaryCatchDrop = new MCFieldingSummary();
                            fieldingSummaryCatchDrop.setFielderCode(jNeg.getString("FielderCode"));
                            strPlayerCode=jNeg.getString("FielderCode");
                            fieldingSummaryCatchDrop.setFielderName(jNeg.getString("FielderName"));
                            fieldingSummaryCatchDrop.setCountNegative(jNeg.getString("CatchDrop"));
                            fieldingSummaryCatchDrop.setNegativeType("CatchDrop");
                            catchDropName="CatchDrop";
                            catchDropInt=catchDropInt+ Integer.parseInt(jNeg.getString("CatchDrop"));
                            fieldingSummaryCatchDrop.setMainCountNegative(String.valueOf(catchDropInt));
                            catchDroplst.add(fieldingSummaryCatchDrop);
                        }
                        if (!jNeg.getString("DiveMiss").equals("0")){
                            MCFieldingSummary fieldingSummaryDiveMisslst = new MCFieldingSummary();
                            fieldingSummaryDiveMisslst.setFielderCode(jNeg.getString("FielderCode"));
                            strPlayerCode=jNeg.getString("FielderCode");
                            fieldingSummaryDiveMisslst.setFielderName(jNeg.getString("FielderName"));
                            fieldingSummaryDiveMisslst.setCountNegative(jNeg.getString("DiveMiss"));
                            fieldingSummaryDiveMisslst.setNegativeType("DiveMiss");
                            diveMissName="DiveMiss";
                            diveMissInt=diveMissInt+ Integer.parseInt(jNeg.getString("DiveMiss"));
                            fieldingSummaryDiveMisslst.setMainCountNegative(String.valueOf(diveMissInt));
                            diveMisslst.add(fieldingSummaryDiveMisslst);
                        }
                        if (!jNeg.getString("Fumble").equals("0")){
                            MCFieldingSummary fieldingSummaryFumblelst = new MCFieldingSummary();
                            fieldingSummaryFumblelst.setFielderCode(jNeg.getString("FielderCode"));
                            strPlayerCode=jNeg.getString("FielderCode");
                            fieldingSummaryFumblelst.setFielderName(jNeg.getString("FielderName"));
                            fieldingSummaryFumblelst.setCountNegative(jNeg.getString("Fumble"));
                            fieldingSummaryFumblelst.setNegativeType("Fumble");
                            fumbleName="Fumble";
                            fumbleInt=fumbleInt+ Integer.parseInt(jNeg.getString("Fumble"));
                            fieldingSummaryFumblelst.setMainCountNegative(String.valueOf(fumbleInt));
                            fumblelst.add(fieldingSummaryFumblelst);
                        }
                        if (!jNeg.getString("MisField").equals("0")){
                            MCFieldingSummary fieldingSummaryMissFieldlst = new MCFieldingSummary();
                            fieldingSummaryMissFieldlst.setFielderCode(jNeg.getString("FielderCode"));
                            strPlayerCode=jNeg.getString("FielderCode");
                            fieldingSummaryMissFieldlst.setFielderName(jNeg.getString("FielderName"));
                            fieldingSummaryMissFieldlst.setCountNegative(jNeg.getString("MisField"));
                            fieldingSummaryMissFieldlst.setNegativeType("MisField");
                            missFieldName="MisField";
                            missFieldInt=missFieldInt+ Integer.parseInt(jNeg.getString("MisField"));
                            fieldingSummaryMissFieldlst.setMainCountNegative(String.valueOf(missFieldInt));
                            missFieldlst.add(fieldingSummaryMissFieldlst);
                        }
                        if (!jNeg.getString("RunOutMiss").equals("0")){
                            MCFieldingSummary fieldingSummaryRunOutMisslst = new MCFieldingSummary();
                            fieldingSummaryRunOutMisslst.setFielderCode(jNeg.getString("FielderCode"));
                            strPlayerCode=jNeg.getString("FielderCode");
                            fieldingSummaryRunOutMisslst.setFielderName(jNeg.getString("FielderName"));
                            fieldingSummaryRunOutMisslst.setCountNegative(jNeg.getString("RunOutMiss"));
                            fieldingSummaryRunOutMisslst.setNegativeType("RunOutMiss");
                            runOutMissName="RunOutMiss";
                            runOutMissInt=runOutMissInt+ Integer.parseInt(jNeg.getString("RunOutMiss"));
                            fieldingSummaryRunOutMisslst.setMainCountNegative(String.valueOf(runOutMissInt));
                            runOutMisslst.add(fieldingSummaryRunOutMisslst);
                        }
                        if (!jNeg.getString("ThrowaatStumps").equals("0")){
                            MCFieldingSummary fieldingSummaryThrowaatStumps = new MCFieldingSummary();
                            fieldingSummaryThrowaatStumps.setFielderCode(jNeg.getString("FielderCode"));
                            strPlayerCode=jNeg.getString("FielderCode");
                            fieldingSummaryThrowaatStumps.setFielderName(jNeg.getString("FielderName"));
                            fieldingSummaryThrowaatStumps.setCountNegative(jNeg.getString("ThrowaatStumps"));
                            fieldingSummaryThrowaatStumps.setNegativeType("ThrowaatStumps");
                            throwAtStumpsName="ThrowaatStumps";
                            throwAtStumpsInt=throwAtStumpsInt+ Integer.parseInt(jNeg.getString("ThrowaatStumps"));
                            // The header built below sets its own total with setMainCountNegative
                            // from throwAtStumpsInt, whatever is stored on this row.
                            fieldingSummaryThrowaatStumps.setMainCountType(String.valueOf(throwAtStumpsInt));
                            throwAtStumpslst.add(fieldingSummaryThrowaatStumps);
                        }

                    }
                    // Negative headers in fixed order: CatchDrop, DiveMiss, Fumble, MisField,
                    // RunOutMiss, ThrowaatStumps. Only non-empty types get a header.
                    MCFieldingSummary catchDropdetail=new MCFieldingSummary();
                    if (catchDroplst.size()>0){
                        NegativeDetailGroup = new ArrayList<>();
                        catchDropdetail.setNegativeType(catchDropName);
                        catchDropdetail.setMainCountNegative(String.valueOf(catchDropInt));
                        for (int i=0;i<catchDroplst.size();i++) {
                            MCFieldingSummary mnegativeSummary = new MCFieldingSummary();
                            mnegativeSummary.setFielderCode(catchDroplst.get(i).getFielderCode());
                            mnegativeSummary.setFielderName(catchDroplst.get(i).getFielderName());
                            mnegativeSummary.setCountNegative(catchDroplst.get(i).getCountNegative());
                            mnegativeSummary.setNegativeType(catchDropName);
                            NegativeDetailGroup.add(mnegativeSummary);
                        }
                        catchDropdetail.setNegativeList(NegativeDetailGroup);
                        NegativeDetailMain.add(catchDropdetail);
                    }
                    MCFieldingSummary diveMisslstdetail=new MCFieldingSummary();
                    if (diveMisslst.size()>0){
                        NegativeDetailGroup = new ArrayList<>();
                        diveMisslstdetail.setNegativeType(diveMissName);
                        diveMisslstdetail.setMainCountNegative(String.valueOf(diveMissInt));
                        for (int i=0;i<diveMisslst.size();i++) {
                            MCFieldingSummary mnegativeSummary = new MCFieldingSummary();
                            mnegativeSummary.setFielderCode(diveMisslst.get(i).getFielderCode());
                            mnegativeSummary.setFielderName(diveMisslst.get(i).getFielderName());
                            mnegativeSummary.setCountNegative(diveMisslst.get(i).getCountNegative());
                            mnegativeSummary.setNegativeType(diveMissName);
                            NegativeDetailGroup.add(mnegativeSummary);
                        }
                        diveMisslstdetail.setNegativeList(NegativeDetailGroup);
                        NegativeDetailMain.add(diveMisslstdetail);
                    }
                    MCFieldingSummary fumblelstdetail=new MCFieldingSummary();
                    if (fumblelst.size()>0){
                        NegativeDetailGroup = new ArrayList<>();
                        fumblelstdetail.setNegativeType(fumbleName);
                        fumblelstdetail.setMainCountNegative(String.valueOf(fumbleInt));
                        for (int i=0;i<fumblelst.size();i++) {
                            MCFieldingSummary mnegativeSummary = new MCFieldingSummary();
                            mnegativeSummary.setFielderCode(fumblelst.get(i).getFielderCode());
                            mnegativeSummary.setFielderName(fumblelst.get(i).getFielderName());
                            mnegativeSummary.setCountNegative(fumblelst.get(i).getCountNegative());
                            mnegativeSummary.setNegativeType(fumbleName);
                            NegativeDetailGroup.add(mnegativeSummary);
                        }
                        fumblelstdetail.setNegativeList(NegativeDetailGroup);
                        NegativeDetailMain.add(fumblelstdetail);
                    }
                    MCFieldingSummary missfieldlstdetail=new MCFieldingSummary();
                    if (missFieldlst.size()>0){
                        NegativeDetailGroup = new ArrayList<>();
                        missfieldlstdetail.setNegativeType(missFieldName);
                        missfieldlstdetail.setMainCountNegative(String.valueOf(missFieldInt));
                        for (int i=0;i<missFieldlst.size();i++) {
                            MCFieldingSummary mnegativeSummary = new MCFieldingSummary();
                            mnegativeSummary.setFielderCode(missFieldlst.get(i).getFielderCode());
                            mnegativeSummary.setFielderName(missFieldlst.get(i).getFielderName());
                            mnegativeSummary.setCountNegative(missFieldlst.get(i).getCountNegative());
                            mnegativeSummary.setNegativeType(missFieldName);
                            NegativeDetailGroup.add(mnegativeSummary);
                        }
                        missfieldlstdetail.setNegativeList(NegativeDetailGroup);
                        NegativeDetailMain.add(missfieldlstdetail);
                    }
                    MCFieldingSummary runOutMisslstdetail=new MCFieldingSummary();
                    if (runOutMisslst.size()>0){
                        NegativeDetailGroup = new ArrayList<>();
                        runOutMisslstdetail.setNegativeType(runOutMissName);
                        runOutMisslstdetail.setMainCountNegative(String.valueOf(runOutMissInt));
                        for (int i=0;i<runOutMisslst.size();i++) {
                            MCFieldingSummary mnegativeSummary = new MCFieldingSummary();
                            mnegativeSummary.setFielderCode(runOutMisslst.get(i).getFielderCode());
                            mnegativeSummary.setFielderName(runOutMisslst.get(i).getFielderName());
                            mnegativeSummary.setCountNegative(runOutMisslst.get(i).getCountNegative());
                            mnegativeSummary.setNegativeType(runOutMissName);
                            NegativeDetailGroup.add(mnegativeSummary);
                        }
                        runOutMisslstdetail.setNegativeList(NegativeDetailGroup);
                        NegativeDetailMain.add(runOutMisslstdetail);
                    }
                    MCFieldingSummary throwAtStumpsdetail=new MCFieldingSummary();
                    if (throwAtStumpslst.size()>0){
                        NegativeDetailGroup = new ArrayList<>();
                        throwAtStumpsdetail.setNegativeType(throwAtStumpsName);
                        throwAtStumpsdetail.setMainCountNegative(String.valueOf(throwAtStumpsInt));
                        for (int i=0;i<throwAtStumpslst.size();i++) {
                            MCFieldingSummary mnegativeSummary = new MCFieldingSummary();
                            mnegativeSummary.setFielderCode(throwAtStumpslst.get(i).getFielderCode());
                            mnegativeSummary.setFielderName(throwAtStumpslst.get(i).getFielderName());
                            mnegativeSummary.setCountNegative(throwAtStumpslst.get(i).getCountNegative());
                            mnegativeSummary.setNegativeType(throwAtStumpsName);
                            NegativeDetailGroup.add(mnegativeSummary);
                        }
                        throwAtStumpsdetail.setNegativeList(NegativeDetailGroup);
                        NegativeDetailMain.add(throwAtStumpsdetail);
                    }
                    // Unlike the positive list, the negative adapter is set even when there are no
                    // headers. The fragment is passed to the adapter along with the headers.
                    mcNegativeExpandableAdapter = new MCNegativeExpandableAdapter(getActivity(), NegativeDetailMain,this);
                    expandNegative.setAdapter(mcNegativeExpandableAdapter);
                } catch (JSONException je) {
                    je.printStackTrace();
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                }
                catch (NullPointerException ne){
                    ne.printStackTrace();
                }

            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // Clearing the slot here is what lets the next summary or clip request be sent.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);

        }
       else if (requestCode == 1008) {
            Log.e("Result", "=>" + responce);
            if (responce != null) {
                try {
                    // A new list per reply. If parsing fails midway, the clips read so far stay in
                    // it and are still used below.
                    videoPathList=new ArrayList<>();
                    JSONObject jsonWagonWheel = new JSONObject(responce);
                    JSONArray jsonWagonWheelRuns=jsonWagonWheel.getJSONArray("lstScoreCardVideoFilePathValuesRuns");
                    for (int i = 0; i < jsonWagonWheelRuns.length(); i++) {
                        MCScoreCard scoreCard=new MCScoreCard();
                        JSONObject jsonVideo=jsonWagonWheelRuns.getJSONObject(i);
                        // Each clip keeps its file path and ball name. playVideo later parses the
                        // path into a Uri.
                        scoreCard.setVIDEOFILE(jsonVideo.getString("VIDEOFILE"));
                        scoreCard.setBALLNAME(jsonVideo.getString("BALLNAME"));

                        videoPathList.add(scoreCard);
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            } else {
                // Setting null keeps an older clip list from being launched or replayed after a
                // failed request.
                videoPathList = null;
                Utility.showToast(getContext(), "Server error");
            }
            // Released before the launch, so the slot is free even if starting the activity fails.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);

            // An empty list opens nothing and shows no message. ArrayList is Serializable, so the
            // list travels as the "posStr" extra.
            if (videoPathList != null && videoPathList.size()>0){
                Intent intent=new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("total","no");
                intent.putExtra("posStr",videoPathList);
                startActivity(intent);
            }
        }
        // Runs after either request code. requireNonNull throws when the fragment is detached, and
        // the catch below absorbs it.
        try {
            teamAStr = ((MainActivity) Objects.requireNonNull(getActivity())).teamAStr;
            teamBStr = ((MainActivity) Objects.requireNonNull(getActivity())).teamBStr;
            teamAThreeStr = ((MainActivity) Objects.requireNonNull(getActivity())).teamAThreeStr;
            teamBFourStr = ((MainActivity) Objects.requireNonNull(getActivity())).teamBFourStr;
            // With a one-innings count, the second label source is the host's TeamBName instead of
            // teamBStr.
            if (strCount.equals("1")){
                teamBStr = ((MainActivity) Objects.requireNonNull(getActivity())).TeamBName;

            }
            // With three innings the labels are B, A, A. Otherwise they are B, A, then
            // teamBFourStr and teamAThreeStr. Hidden buttons receive text too.
            if (strCount.equals("3")){
                btnFirst.setText(teamBStr);
                btnSecond.setText(teamAStr);
                btnThird.setText(teamAStr);
            }else {
                btnFirst.setText(teamBStr);
                btnSecond.setText(teamAStr);
                btnThird.setText(teamBFourStr);
                btnFourth.setText(teamAThreeStr);
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }
    @Override
    public void onClick(View view) {
        // Each button highlights itself with colorPrimary and dims the other three. It clears all
        // three lists so the old innings disappears at once, then requests its innings.
        if (view == btnFirst) {
            btnFirst.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnSecond.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            btnThird.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            btnFourth.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            // The cast picks the ExpandableListAdapter overload of setAdapter, so null clears the
            // list.
            expandDroppedCatches.setAdapter((ExpandableListAdapter) null);
            expandPositive.setAdapter((ExpandableListAdapter) null);
            expandNegative.setAdapter((ExpandableListAdapter) null);
            expandDroppedCatches.deferNotifyDataSetChanged();
            expandPositive.deferNotifyDataSetChanged();
            expandNegative.deferNotifyDataSetChanged();
            // innings must change before the start call so the URL and requestedInnings both carry
            // the new value. If a request is in flight, the stale check sends this one later.
            innings="1";
            startFeildingSummaryService();
        } else if (view == btnSecond) {
            btnFirst.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            btnSecond.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnThird.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            btnFourth.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            expandDroppedCatches.setAdapter((ExpandableListAdapter) null);
            expandPositive.setAdapter((ExpandableListAdapter) null);
            expandNegative.setAdapter((ExpandableListAdapter) null);
            expandDroppedCatches.deferNotifyDataSetChanged();
            expandPositive.deferNotifyDataSetChanged();
            expandNegative.deferNotifyDataSetChanged();
            innings="2";
            startFeildingSummaryService();
        }else if (view == btnThird) {
            btnFirst.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            btnSecond.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            btnThird.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnFourth.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            expandDroppedCatches.setAdapter((ExpandableListAdapter) null);
            expandPositive.setAdapter((ExpandableListAdapter) null);
            expandNegative.setAdapter((ExpandableListAdapter) null);
            expandDroppedCatches.deferNotifyDataSetChanged();
            expandPositive.deferNotifyDataSetChanged();
            expandNegative.deferNotifyDataSetChanged();
            innings="3";
            startFeildingSummaryService();
        }
        else if (view == btnFourth) {
            btnFirst.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            btnSecond.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            btnThird.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            btnFourth.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            expandDroppedCatches.setAdapter((ExpandableListAdapter) null);
            expandPositive.setAdapter((ExpandableListAdapter) null);
            expandNegative.setAdapter((ExpandableListAdapter) null);
            expandDroppedCatches.deferNotifyDataSetChanged();
            expandPositive.deferNotifyDataSetChanged();
            expandNegative.deferNotifyDataSetChanged();
            innings="4";
            startFeildingSummaryService();
        }
    }
    private void startVideoPalyService() {
        // Unlike the summary path, a missing connection shows no toast here.
        if (Utility.isNetworkConnected(getContext())) {
            // The overlay is shown before the guard check. If a summary load is in flight, no clip
            // request is sent and the overlay stays until that load's reply is handled.
            waitRLayout.setVisibility(View.VISIBLE);
            // Maps each positive or negative type label, as stored by the parser, to the fixed
            // code the clip service expects. An unmatched label leaves strCommon unchanged.
            if (passitiveType .equals("Caught")){
                strCommon="CAUGHT";
            }else if (passitiveType .equals("ChaseStop")){
                strCommon="CANDS";
            }else if (passitiveType .equals("DirectHit")){
                strCommon="DHIT";
            }else if (passitiveType .equals("DiveStop")){
                strCommon="DANDS";
            }else if (passitiveType .equals("GoodThrow")){
                strCommon="GOODT";
            }else if (passitiveType .equals("PickThrow")){
                strCommon="PANDT";
            }else if (passitiveType .equals("RelayThrow")){
                strCommon="RELAYT";
            }else if (passitiveType .equals("SlideStop")){
                strCommon="SANDS";
            }else if (passitiveType .equals("WellKept")){
                strCommon="WELLK";
            }else if (passitiveType .equals("CatchDrop")){
                strCommon="CATD";
            }else if (passitiveType .equals("DiveMiss")){
                strCommon="DANDM";
            }else if (passitiveType .equals("Fumble")){
                strCommon="FUMB";
            }else if (passitiveType .equals("MisField")){
                strCommon="MISSF";
            }else if (passitiveType .equals("RunOutMiss")){
                strCommon="ROM";
            }else if (passitiveType .equals("ThrowaatStumps")){
                strCommon="TATS";
            }
            String url="";
            // The URL is built only when a code is known. Otherwise url stays empty and is still
            // passed on below.
            if (!strCommon.equals("")){
                // The path carries the fielder code and type code from service(), plus the match
                // code and currently selected innings.
                url = "https://service.example/AGAPTMobileService.svc/GETSCORECARDVIDEOSFILEPATH/"+playerCode+"/"+strMatchCode+"/"+innings+"/"+strCommon+"/FIELDING";
            }
            // Code 1008 routes the reply to the clip-path branch of onBackgroundFinish.
            if (backgroundAsyncTask == null) {
                Log.e("URL", "=>" + url);
                backgroundAsyncTask = new BackgroundAsyncTask(url, 1008, this, getActivity());
                backgroundAsyncTask.execute();
            }
        }
    }

    /**
     * Public entry for a clip request. The type and player code must be stored before
     * startVideoPalyService reads them.
     */
    public void service(String passitiveType, String playerCode) {
        this.passitiveType=passitiveType;
        this.playerCode=playerCode;
        startVideoPalyService();
    }

    /**
     * Opens a full-screen dialog that plays videoPathList starting at selectedVideo, with a
     * numbered strip of clips and playback controls. It needs a clip list from an earlier 1008
     * reply; with a null or empty list nothing plays and the strip is empty, but all listeners are
     * still attached.
     */
    public void showInputBox (){

        final Dialog dialog = new Dialog(getActivity(),R.style.Theme_AppCompat);
        dialog.setTitle("");
        dialog.setContentView(R.layout.mc_score_card_input_box);
        videoView = (VideoView) dialog.findViewById(R.id.video);
        linearDynamic=(LinearLayout)dialog.findViewById(R.id.linear_dynamic);
        imgCancel=(ImageView)dialog.findViewById(R.id.img_cancel);
        imgPlay=(ImageView)dialog.findViewById(R.id.img_play);
        imgPause=(ImageView)dialog.findViewById(R.id.img_pause);
        imgFramePrevious=(ImageView)dialog.findViewById(R.id.img_prev_frame);
        imgFrameNext=(ImageView)dialog.findViewById(R.id.img_next_frame);
        imgPreviousForward=(ImageView)dialog.findViewById(R.id.img_prev_backward);
        imgNextForward=(ImageView)dialog.findViewById(R.id.img_next_forward);
        imgPreviousVideo=(ImageView)dialog.findViewById(R.id.img_previous_video);
        imgNextVideo=(ImageView)dialog.findViewById(R.id.img_next_video);
        seekBarCurrentPosition=(SeekBar)dialog.findViewById(R.id.seek_current);
        seekVolume=(SeekBar)dialog.findViewById(R.id.seek_volume);

        // The volume bar drives the music stream: its range is the stream's maximum and it starts
        // at the current level.
        final AudioManager audioManager = (AudioManager)getActivity(). getSystemService(Context. AUDIO_SERVICE);
        seekVolume.setMax(audioManager.getStreamMaxVolume(AudioManager. STREAM_MUSIC));
        // The progress is set before the listener is attached, so this initial value does not call
        // setStreamVolume.
        seekVolume.setProgress(audioManager.getStreamVolume(AudioManager. STREAM_MUSIC));
        seekVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2) {
                // Flag 0 changes the volume without showing the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC , progress, 0);

            }
        });
        // Horizontal strip of clip-number labels. subParam gives each label wrap-size with a 30 px
        // right margin.
        linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams subParam = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subParam.setMargins(0, 0, 30, 0);
        try {
            if (videoPathList != null){
                if (videoPathList.size() > 0) {
                    // Plays the clip at selectedVideo. playVideo is not used here, so the strip
                    // highlight is handled separately in the loop below.
                    videoUrls = videoPathList.get(selectedVideo).getVIDEOFILE();
                    Uri videoURI = Uri.parse(videoUrls);
                    videoView.setVideoURI(videoURI);
                    mediaController = new MediaController(getActivity());
                    mediaController.setMediaPlayer(videoView);
                    videoView.setMediaController(mediaController);
                    videoView.requestFocus();
                    videoView.start();
                    seekBarCurrentPosition.setProgress(0);
                    // Any maximum set here is only provisional: mUpdateCounters sets the maximum
                    // again from getDuration on every tick.
                    seekBarCurrentPosition.setMax(videoView.getDuration());
                    if (mHandler == null)
                        mHandler = new Handler();
                    // Starts the position-bar updates, which then repost every UPDATE_INTERVAL ms
                    // until the dialog is dismissed.
                    mHandler.post(mUpdateCounters);
                    // Labels are added in list order, so label i and allTxtView index i both refer
                    // to clip i.
                    allTxtView = new ArrayList<>();
                    for (int i=0;i<videoPathList.size();i++) {
                        final int finalI = i;
                        TextView firstTextView = new TextView(getActivity());
                        linearLayout.addView(firstTextView);
                        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        firstTextView.setLayoutParams(textViewParam);
                        firstTextView.setVisibility(View.VISIBLE);
                        firstTextView.setTextSize(15);
                        // Labels are one-based: clip index 0 shows "1".
                        firstTextView.setText(String.valueOf(i + 1));
                        firstTextView.setId(i);
                        // This replaces the MATCH_PARENT params set just above, so each label ends
                        // up wrap-sized with the 30 px margin.
                        firstTextView.setLayoutParams(subParam);
                        firstTextView.setGravity(Gravity.CENTER);
                        firstTextView.setTextColor(Color.parseColor("#000000"));
                        firstTextView.setBackgroundResource(R.drawable.mc_score_card_count);
                        // Child 0 is re-highlighted on every pass, so the strip opens with label
                        // "1" marked whatever selectedVideo is.
                        TextView firstChild = (TextView) linearLayout.getChildAt(0);
                        firstChild.setBackgroundResource(R.drawable.mc_score_card_dynamic_text);
                        firstChild.setTextColor(Color.parseColor("#FFFFFF"));

                        // Tapping a label plays that clip, resets every label to the plain style
                        // and highlights the tapped one.
                        firstTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // finalI captures the loop index, since the listener runs long
                                    // after the loop ends.
                                    selectedVideo = finalI;
                                    playVideo(selectedVideo);
                                    int count = linearLayout.getChildCount();
                                    for (int j = 0; j < count; j++) {
                                        TextView firstdynamic = (TextView) linearLayout.getChildAt(j);
                                        firstdynamic.setTextColor(Color.parseColor("#000000"));
                                        firstdynamic.setBackgroundResource(R.drawable.mc_score_card_count);
                                    }
                                    allTxtView.get(selectedVideo).setBackgroundResource(R.drawable.mc_score_card_dynamic_text);
                                    allTxtView.get(selectedVideo).setTextColor(Color.parseColor("#FFFFFF"));
                                }
                                catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                        allTxtView.add(firstTextView);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The strip is attached even when empty, so the dialog layout is the same with or without
        // clips.
        linearDynamic.addView(linearLayout);

        // Returning false leaves info events to VideoView's default handling.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                return false;
            }
        });
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and the completion listener is not called for the failed clip. The next index tried is
        // selectedVideo + 1. With selectedVideo 1 and 5 clips, nextVdo is 2 and 5 > 2, so clip
        // index 2 plays. On the last clip the dialog stops playback and closes.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                Log.d("video", "setOnErrorListener ");
                Utility.showToast(getActivity(),"Cannot play this video");
                int nextVdo=selectedVideo+1;
                if (videoPathList.size()>nextVdo){
                    playVideo(nextVdo);
                }else {
                    videoView.stopPlayback();
                    dialog.dismiss();
                }
                return true;
            }
        });
        // Removing the callbacks stops mUpdateCounters from reposting itself every 100 ms after
        // the dialog is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mHandler != null) {
                    mHandler.removeCallbacks(mUpdateCounters);
                }
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Runs each time a clip is prepared, including after playVideo. Because position is 0 it
        // seeks to the start and plays.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                videoView.seekTo(position);
                if (position == 0) {
                    videoView.requestFocus();
                    videoView.start();

                } else {
                    videoView.pause();
                }
            }
        });
        // Play and pause swap visibility, so only the action that applies is shown.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
                imgPlay.setVisibility(View.GONE);
                imgPause.setVisibility(View.VISIBLE);
            }
        });
        imgPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.pause();
                imgPlay.setVisibility(View.VISIBLE);
                imgPause.setVisibility(View.GONE);
            }
        });
        // Skips 3 s ahead and keeps playing. Example: at 4200 ms it seeks to 7200 ms. It pauses
        // first and resumes after the seek, showing the pause icon.
        imgNextForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) {
                    return;
                }
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                if (videoView.canSeekForward()) {
                    int time = videoView.getCurrentPosition()+ (3 * 1000); // 3 sec

                    System.out.println("fastForward"+time);
                    videoView.seekTo(time);
                    imgPlay.setVisibility(View.GONE);
                    imgPause.setVisibility(View.VISIBLE);
                    videoView.requestFocus();
                    videoView.start();
                }
            }
        });
        // Jumps back 3 s and plays. Example: at 5000 ms it seeks to 2000 ms.
        imgPreviousForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) {
                    return;
                }

                if (videoView.canSeekBackward()) {
                    int time = videoView.getCurrentPosition() - (3 * 1000); // 3 sec

                    System.out.println("slowForward"+time);
                    videoView.seekTo(time);
                    imgPlay.setVisibility(View.GONE);
                    imgPause.setVisibility(View.VISIBLE);
                    videoView.requestFocus();
                    videoView.start();
                }
            }
        });
        // Steps 100 ms ahead and leaves the video paused. Example: 3000 ms becomes 3100 ms. The
        // play and pause icons are not changed.
        imgFrameNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                int pos=videoView.getCurrentPosition()+ 100; // 100 ms
                videoView.seekTo(pos);
            }
        });
        imgFramePrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Next clip. Nothing happens on the last clip: with 4 clips and selectedVideo 3 it
        // returns. Otherwise the index is advanced, the clip is played and its label highlighted.
        imgNextVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedVideo==(videoPathList.size()-1)) {
                    return;
                }
                imgPlay.setVisibility(View.GONE);
                imgPause.setVisibility(View.VISIBLE);
                playVideo(++selectedVideo);
                int count = linearLayout.getChildCount();
                for (int j = 0; j < count; j++) {
                    TextView firstdynamic = (TextView) linearLayout.getChildAt(j);
                    firstdynamic.setTextColor(Color.parseColor("#000000"));
                    firstdynamic.setBackgroundResource(R.drawable.mc_score_card_count);
                }
                TextView firstTextViewd = (TextView) linearLayout.getChildAt(selectedVideo);
                firstTextViewd.setBackgroundResource(R.drawable.mc_score_card_dynamic_text);
                firstTextViewd.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });
        // Previous clip. It returns at index 0, otherwise steps back one clip and highlights its
        // label.
        imgPreviousVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedVideo==0) {
                    return;
                }
                imgPlay.setVisibility(View.GONE);
                imgPause.setVisibility(View.VISIBLE);
                playVideo(--selectedVideo);
                int count = linearLayout.getChildCount();
                for (int j = 0; j < count; j++) {
                    TextView firstdynamic = (TextView) linearLayout.getChildAt(j);
                    firstdynamic.setTextColor(Color.parseColor("#000000"));
                    firstdynamic.setBackgroundResource(R.drawable.mc_score_card_count);
                }
                TextView firstTextViewd = (TextView) linearLayout.getChildAt(selectedVideo);
                firstTextViewd.setBackgroundResource(R.drawable.mc_score_card_dynamic_text);
                firstTextViewd.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        seekBarCurrentPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // Only drags by the user seek. The programmatic updates from mUpdateCounters have
                // fromUser false, so they do not feed back into seeking.
                if (fromUser){
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Remembers whether the clip was playing so that onStopTrackingTouch resumes only
                // in that case. seekTo also starts playback on each user move, so dragging plays
                // from each new position.
                mWasPlaying = isPlaying();
                if (mWasPlaying) {
                    videoView.pause();
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mWasPlaying) {
                    videoView.start();
                }

            }
        });
        // When a clip ends, the dialog closes if it was the last clip and otherwise advances to
        // the next one. Example: with 3 clips, finishing index 1 plays index 2, and finishing
        // index 2 closes the dialog.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
                if (videoView.isPlaying()){
                    videoView.stopPlayback();
                    videoView.setVideoURI(null);
                }
                    // On the last clip, playback stops and the dialog is dismissed, which also
                    // stops the position updates.
                    if (selectedVideo==(videoPathList.size()-1)) {
                        videoView.stopPlayback();
                        dialog.dismiss();
                        return;
                    }
                    if (mHandler == null) {
                        mHandler.removeCallbacks(mUpdateCounters);
                    }
                    // The bar is filled to its maximum so it shows the finished clip as complete
                    // before the next one loads.
                    int length = seekBarCurrentPosition.getMax();
                    seekBarCurrentPosition.setProgress(length);
                    playVideo(++selectedVideo);
                    int count = linearLayout.getChildCount();
                    for (int j = 0; j < count; j++) {
                        TextView firstdynamic = (TextView) linearLayout.getChildAt(j);
                        firstdynamic.setTextColor(Color.parseColor("#000000"));
                        firstdynamic.setBackgroundResource(R.drawable.mc_score_card_count);
                    }
                    TextView firstTextViewd = (TextView) linearLayout.getChildAt(selectedVideo);
                    firstTextViewd.setBackgroundResource(R.drawable.mc_score_card_dynamic_text);
                    firstTextViewd.setTextColor(Color.parseColor("#FFFFFF"));
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
        dialog.show();

    }

    /**
     * position is the seek bar value in milliseconds. The seek only happens when the clip allows
     * forward seeking, and playback then starts with the pause icon showing.
     */
    private void seekTo(int position) {
        if (videoView.canSeekForward()) {
            int time = position;

            System.out.println("fastForward"+time);
            videoView.seekTo(time);
            imgPlay.setVisibility(View.GONE);
            imgPause.setVisibility(View.VISIBLE);
            videoView.requestFocus();
            videoView.start();
        }

    }

    /**
     * Set when a drag on the position bar starts and read when the drag ends.
     */
    private boolean mWasPlaying;

    /**
     * Reports false when no dialog has created the VideoView yet.
     */
    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    // Keeps the position seek bar in step with the playing video.
    private final Runnable mUpdateCounters = new Runnable() {
        @Override
        public void run() {

            // Stops rescheduling when either the handler or the bar is missing.
            if (mHandler != null && seekBarCurrentPosition != null) {

                long time = videoView.getCurrentPosition();
                long dur = videoView.getDuration();

                // Clamps the position to the duration. Example: duration 12000 ms and position
                // 12040 ms give 12000 ms.
                int playingTime = (int) (time > dur ? dur : time);
                int duration = (int) dur;
                seekBarCurrentPosition.setProgress(playingTime);
                // The maximum is refreshed on every tick, so it follows the new clip after
                // playVideo switches clips.
                seekBarCurrentPosition.setMax(duration);
                if (mHandler != null) {
                    // Reposts itself, which keeps the refresh running until the dismiss listener
                    // removes the callback.
                    mHandler.postDelayed(this, UPDATE_INTERVAL);
                }

            }
        }
    };

    /**
     * Switches the dialog to clip position and highlights its label. selectedVideo is set first so
     * the navigation and completion handlers see the new index. An index outside the list or a
     * missing strip throws, and the catch prints the error.
     */
    private void playVideo(int position){
        try {
            selectedVideo = position;
            // String.valueOf turns a null path into the text "null" instead of passing null to
            // Uri.parse.
            Uri videoURI = Uri.parse(String.valueOf(videoPathList.get(position).getVIDEOFILE()));
            videoView.setVideoURI(videoURI);
            // Starts playback right away. onPrepared then seeks to position 0 and starts again
            // once the clip is ready.
            videoView.start();
            int count = linearLayout.getChildCount();
            for (int j = 0; j < count; j++) {
                TextView firstdynamic = (TextView) linearLayout.getChildAt(j);
                firstdynamic.setTextColor(Color.parseColor("#000000"));
                firstdynamic.setBackgroundResource(R.drawable.mc_score_card_count);
            }
            TextView firstTextViewd = (TextView) linearLayout.getChildAt(selectedVideo);
            firstTextViewd.setBackgroundResource(R.drawable.mc_score_card_dynamic_text);
            firstTextViewd.setTextColor(Color.parseColor("#FFFFFF"));

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


}
