/*
 * Fetches a comparison report for one match and shows the two teams side by side, with the first
 * team in the left column and the second in the right. onCreateView binds the views, reads the
 * match code from the hosting MainActivity and starts a background HTTP POST. The result comes
 * back through onBackgroundFinish, which writes text into the labels and stores parsed numbers in
 * the int fields. setData then reads those labels and fields to animate pairs of progress bars, so
 * it must run after parsing. A floating action button opens a small menu whose rows replace this
 * fragment with other match views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.anim.ProgressBarAnimation;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.ComparisonReport;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own background request, so the task's result arrives in
 * onBackgroundFinish on this instance.
 */
public class McComparisonReportFragment extends Fragment implements OnBackgroundAsyncFinishListener {

    /**
     * Holds the pending request; it is non-null only while a fetch is in flight, and
     * onBackgroundFinish sets it back to null.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    /**
     * Covers the screen while the report is loading; it is shown when a request starts and hidden
     * when the result or the offline branch is handled.
     */
    RelativeLayout waitRLayout;
    /**
     * Sent as the "MatchCode" value in the request body; it is copied from MainActivity in
     * onCreateView before the fetch starts.
     */
    String strMatchCode = "";
    View shadowView;
    private FloatingActionButton fabFieldingSummary;
    private FloatingActionButton fabOverBlockSummary;
    private FloatingActionButton fabScoreCard;
    private FloatingActionButton fabMainPlus;
    private Animation fab_open, fab_close, fab_clock, fab_anticlock;
    private FloatingActionButton fabComparisionReport;

    private LinearLayout layoutFabFieldingSummary;
    private LinearLayout layoutFabScoreCard;
    private LinearLayout layoutFabOverBlockSummary;
    private LinearLayout layoutFabComparisonReport;

    TextView txtTossDetails;
    TextView txtVenue;
    TextView txtResult;

    ImageView imgBack;

    AppCompatImageView imgTeam1;
    AppCompatImageView imgTeam2;

    TextView txtTotal1;
    TextView txtTotal2;

    TextView txtDotBall1;
    TextView txtDotBall2;

    TextView txtFourSix1;
    TextView txtFourSix2;

    TextView txtRunRate1;
    TextView txtRunRate2;

    TextView txtOvSlab1Left;
    TextView txtOvSlab1Right;

    TextView txtOvSlab2Left;
    TextView txtOvSlab2Right;

    TextView txtOvSlab3Left;
    TextView txtOvSlab3Right;

    TextView txtOvSlab4Left;
    TextView txtOvSlab4Right;

    TextView txt3050100Left;
    TextView txt3050100Right;

    TextView txtExtraLeft;
    TextView txtExtraRight;

    TextView txtTopBatsmanLeft1;
    TextView txtTopBatsmanRight1;
    TextView txtTopBatsmanLeft2;
    TextView txtTopBatsmanRight2;

    TextView txtTopBowlerLeft1;
    TextView txtTopBowlerRight1;
    TextView txtTopBowlerLeft2;
    TextView txtTopBowlerRight2;

    ProgressBar prgsDotBallLeft;
    ProgressBar prgsDotBallRight;

    ProgressBar prgsFourSixLeft;
    ProgressBar prgsFourSixRight;

    ProgressBar prgsRunRateLeft;
    ProgressBar prgsRunRateRight;

    ProgressBar prgsOvSlabOneLeft;
    ProgressBar prgsOvSlabOneRight;

    ProgressBar prgsOvSlabTwoLeft;
    ProgressBar prgsOvSlabTwoRight;

    ProgressBar prgsOvSlabThreeLeft;
    ProgressBar prgsOvSlabThreeRight;

    ProgressBar prgsOvSlabFourLeft;
    ProgressBar prgsOvSlabFourRight;

    ProgressBar prgsPartnershipLeft;
    ProgressBar prgsPartnershipRight;

    /**
     * Bar inputs shared by onBackgroundFinish, which writes them, and setData, which reads them.
     * They start at 0 and keep their last value if a response does not set them again.
     */
    int intBoundaryLeft, intBoundaryRight;
    int ovSlabOneLeft, ovSlabOneRight;
    int ovSlabTwoLeft, ovSlabTwoRight;
    int ovSlabThreeLeft, ovSlabThreeRight;
    int ovSlabFourLeft, ovSlabFourRight;
    int intPartnerLeft, intPartnerRight;

    // Boolean to check if our FABs are Open Or Not
    private boolean fabExpanded = false;

    /**
     * Binding must finish before the fetch starts, because startFetchReportInitServices shows
     * waitRLayout and onBackgroundFinish writes into the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.mc_comparison_report_fragment, container, false);
        // Throws if the fragment has no activity; the cast on the next lines also requires the
        // host to be a MainActivity.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        findViewById(rootView);
        strMatchCode = ((MainActivity) getActivity()).MatchCodeMain;

        startFetchReportInitServices();
        return rootView;
    }

    /**
     * Loads the four FAB animations first, because closeSubMenusFab at the end uses them. It then
     * looks up every view, attaches the click handlers and collapses the menu.
     */
    private void findViewById(View rootView) {

        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_clock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);

        // FAB button

        fabFieldingSummary = (FloatingActionButton) rootView.findViewById(R.id.fab_fielding_summary);
        fabScoreCard = (FloatingActionButton) rootView.findViewById(R.id.fab_scorecard);
        fabOverBlockSummary = (FloatingActionButton) rootView.findViewById(R.id.fab_overblock_summary);
        fabMainPlus = (FloatingActionButton) rootView.findViewById(R.id.fabSetting);

        // Shadow view

        shadowView = (View) rootView.findViewById(R.id.shadow_view1);

        waitRLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_prgs);

        txtTossDetails = (TextView) rootView.findViewById(R.id.txtToss);
        txtResult = (TextView) rootView.findViewById(R.id.txtResult);
        txtVenue = (TextView) rootView.findViewById(R.id.txt_venue);

        imgTeam1 = (AppCompatImageView) rootView.findViewById(R.id.img_team_a);
        imgTeam2 = (AppCompatImageView) rootView.findViewById(R.id.img_team_b);

        txtTotal1 = (TextView) rootView.findViewById(R.id.txt_left_total);
        txtTotal2 = (TextView) rootView.findViewById(R.id.txt_right_total);

        txtDotBall1 = (TextView) rootView.findViewById(R.id.txt_left_dotballs);
        txtDotBall2 = (TextView) rootView.findViewById(R.id.txt_right__dotballs);

        txtFourSix1 = (TextView) rootView.findViewById(R.id.txt_left_four_sixes);
        txtFourSix2 = (TextView) rootView.findViewById(R.id.txt_right_four_sixes);

        txtRunRate1 = (TextView) rootView.findViewById(R.id.txt_left_rr);
        txtRunRate2 = (TextView) rootView.findViewById(R.id.txt_right_rr);

        txtOvSlab1Left = (TextView) rootView.findViewById(R.id.txt_left_ovslab_1to6);
        txtOvSlab1Right = (TextView) rootView.findViewById(R.id.txt_right_ovslab_1to6);
        txtOvSlab2Left = (TextView) rootView.findViewById(R.id.txt_left_ovslab_7to10);
        txtOvSlab2Right = (TextView) rootView.findViewById(R.id.txt_right_ovslab_7to10);
        txtOvSlab3Left = (TextView) rootView.findViewById(R.id.txt_left_ovslab_11to16);
        txtOvSlab3Right = (TextView) rootView.findViewById(R.id.txt_right_ovslab_11to16);
        txtOvSlab4Left = (TextView) rootView.findViewById(R.id.txt_left_ovslab_17to20);
        txtOvSlab4Right = (TextView) rootView.findViewById(R.id.txt_right_ovslab_17to20);

        txt3050100Left = (TextView) rootView.findViewById(R.id.txt_Left_partnership);
        txt3050100Right = (TextView) rootView.findViewById(R.id.txt_right_partnership);

        txtExtraLeft = (TextView) rootView.findViewById(R.id.txt_left_extras);
        txtExtraRight = (TextView) rootView.findViewById(R.id.txt_right_extras);

        txtTopBatsmanLeft1 = (TextView) rootView.findViewById(R.id.txt_top_batsman_left_1);
        txtTopBatsmanRight1 = (TextView) rootView.findViewById(R.id.txt_top_batsman_right_1);
        txtTopBatsmanLeft2 = (TextView) rootView.findViewById(R.id.txt_top_batsman_left_2);
        txtTopBatsmanRight2 = (TextView) rootView.findViewById(R.id.txt_top_batsman_right_2);

        txtTopBowlerLeft1 = (TextView) rootView.findViewById(R.id.txt_top_bowler_left_1);
        txtTopBowlerRight1 = (TextView) rootView.findViewById(R.id.txt_top_bowler_right_1);
        txtTopBowlerLeft2 = (TextView) rootView.findViewById(R.id.txt_top_bowler_left_2);
        txtTopBowlerRight2 = (TextView) rootView.findViewById(R.id.txt_top_bowler_right_2);

        prgsDotBallLeft = (ProgressBar) rootView.findViewById(R.id.prgs_left_dotballs);
        prgsDotBallRight = (ProgressBar) rootView.findViewById(R.id.prgs_right_dotballs);

        prgsFourSixLeft = (ProgressBar) rootView.findViewById(R.id.prgs_left_four_sixes);
        prgsFourSixRight = (ProgressBar) rootView.findViewById(R.id.prgs_right_four_sixes);

        prgsRunRateLeft = (ProgressBar) rootView.findViewById(R.id.prgs_left_rr);
        prgsRunRateRight = (ProgressBar) rootView.findViewById(R.id.prgs_right_rr);

        prgsOvSlabOneLeft = (ProgressBar) rootView.findViewById(R.id.prgs_left_ovslab_1to6);
        prgsOvSlabOneRight = (ProgressBar) rootView.findViewById(R.id.prgs_right_ovslab_1to6);

        prgsOvSlabTwoLeft = (ProgressBar) rootView.findViewById(R.id.prgs_left_ovslab_7to10);
        prgsOvSlabTwoRight = (ProgressBar) rootView.findViewById(R.id.prgs_right_ovslab_7to10);

        prgsOvSlabThreeLeft = (ProgressBar) rootView.findViewById(R.id.prgs_left_ovslab_11to16);
        prgsOvSlabThreeRight = (ProgressBar) rootView.findViewById(R.id.prgs_right_ovslab_11to16);

        prgsOvSlabFourLeft = (ProgressBar) rootView.findViewById(R.id.prgs_left_ovslab_17to20);
        prgsOvSlabFourRight = (ProgressBar) rootView.findViewById(R.id.prgs_right_ovslab_17to20);


        prgsPartnershipLeft = (ProgressBar) rootView.findViewById(R.id.prgs_left_partnership);
        prgsPartnershipRight = (ProgressBar) rootView.findViewById(R.id.prgsright_partnership);

        imgBack = (ImageView) rootView.findViewById(R.id.img_back);
        // Sets a flag on MainActivity and shows HomeFragment with the "type" argument "Result" in
        // place of this fragment.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).flagOverBlockSummary = true;
                HomeFragment myFragment = new HomeFragment();
                Bundle args = new Bundle();
                args.putString("type", "Result");
                myFragment.setArguments(args);
                // The replace transaction is committed without addToBackStack, so this fragment is
                // not kept on the back stack.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, myFragment);
                ft.commit();
            }
        });

        fabMainPlus = (FloatingActionButton) rootView.findViewById(R.id.fabSetting);

        // Sub FABs
        layoutFabFieldingSummary = (LinearLayout) rootView.findViewById(R.id.layoutFab_fielding_summary);
        layoutFabScoreCard = (LinearLayout) rootView.findViewById(R.id.layoutFab_scorecard);
        layoutFabOverBlockSummary = (LinearLayout) rootView.findViewById(R.id.layoutFab_overblock);

        // Set onClickListener/Main Fab
        fabMainPlus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // fabExpanded records the current menu state, so each tap of the main button flips
                // between open and closed.
                if (fabExpanded == true) {
                    closeSubMenusFab();
                } else {
                    openSubMenusFab();
                }
            }
        });

        // Sub FABs onClickListener

        layoutFabScoreCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each sub-menu row replaces the contents of frame_container with its own
                // fragment, with no arguments and no back-stack entry.
                ScoreCardNewFragment myFragment = new ScoreCardNewFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, myFragment);
                ft.commit();
            }
        });

        layoutFabFieldingSummary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MCFieldingSummaryFragment myFragment = new MCFieldingSummaryFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, myFragment);
                ft.commit();
            }
        });

        layoutFabOverBlockSummary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MCOverBlockSummaryFragment myFragment = new MCOverBlockSummaryFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, myFragment);
                ft.commit();
            }
        });

        // Starts with the menu collapsed and fabExpanded false, so the first tap on the main
        // button opens it.
        closeSubMenusFab();

    }

    /**
     * Hides the three sub-menu rows and the shadow overlay, plays the close animation on each
     * sub-button and turns the main button anticlockwise.
     */
    private void closeSubMenusFab() {
        layoutFabFieldingSummary.setVisibility(View.INVISIBLE);
        layoutFabScoreCard.setVisibility(View.INVISIBLE);
        layoutFabOverBlockSummary.setVisibility(View.INVISIBLE);
        // Both menu states set the same icon; only the clockwise or anticlockwise rotation tells
        // them apart.
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.GONE);
        fabFieldingSummary.startAnimation(fab_close);
        fabScoreCard.startAnimation(fab_close);
        fabOverBlockSummary.startAnimation(fab_close);
        fabMainPlus.startAnimation(fab_anticlock);
        // Set the FAB to be closed
        fabExpanded = false;
    }

    // Opens FAB submenus
    private void openSubMenusFab() {
        // Mirror of closeSubMenusFab: shows the rows and the shadow overlay, then plays the open
        // animations and the clockwise turn.
        layoutFabFieldingSummary.setVisibility(View.VISIBLE);
        layoutFabScoreCard.setVisibility(View.VISIBLE);
        layoutFabOverBlockSummary.setVisibility(View.VISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.VISIBLE);

        // Run the open animations
        fabFieldingSummary.startAnimation(fab_open);
        fabScoreCard.startAnimation(fab_open);
        fabOverBlockSummary.startAnimation(fab_open);
        fabMainPlus.startAnimation(fab_clock);
        // Now set the FAB to be open
        fabExpanded = true;
    }

    /**
     * Posts {"MatchCode": strMatchCode} when Utility reports a network connection; otherwise it
     * hides the loading overlay and shows a toast.
     */
    public void startFetchReportInitServices() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject jsonObjectSend = new JSONObject();
            try {
                SharedPreference settingsPreference = new SharedPreference(getActivity());
                jsonObjectSend.put("MatchCode", strMatchCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Skips the request when one is still pending, so repeated calls send at most one
            // request until onBackgroundFinish clears the field.
            if (backgroundHTTPPostAsync == null) {
                // 2036 is the request code that onBackgroundFinish checks; any other code passed
                // back is ignored.
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObjectSend.toString(), "https://t10.scores.example/AGAPTMobileService.svc/APT_MOBILE_FETCHMATCHREPORT", this, 2036);
                backgroundHTTPPostAsync.execute();

            }

        } else {
            // No request is made, so onBackgroundFinish and setData are not called, and the bars
            // stay where they are.
            waitRLayout.setVisibility(View.GONE);
            try {
                Utility.showToast(getActivity(), "No internet connection");
            } catch (NullPointerException ee) {
                ee.printStackTrace();
            }
        }

    }

    /**
     * Parses the response in stages: venue details, the two team rows, partnerships, the first-
     * and second-innings over slabs, and top players. A JSONException from any stage skips the
     * remaining stages, but the values set before it are kept.
     */
    @Override
    public void onBackgroundFinish(String result, int request) {
        // Only responses tagged with the code used in startFetchReportInitServices are handled
        // here.
        if (request == 2036){
            Log.e("Result", "=>" + result);

            if (result != null) {
                try {
                    JSONObject rootObject = new JSONObject(result);

                    // Each element overwrites the same three labels, so when the array holds
                    // several entries, the last one is shown.
                    JSONArray matchVenueDetails = rootObject.getJSONArray("lstMatchVenueDetails");
                    for (int i = 0; i < matchVenueDetails.length(); i++) {
                        JSONObject nestedObj = matchVenueDetails.getJSONObject(i);
                        txtTossDetails.setText(nestedObj.getString("dtTossDetails"));
                        txtVenue.setText(nestedObj.getString("dtVenue"));
                        txtResult.setText(nestedObj.getString("dtResult"));
                    }

                    // Element 0 fills the left column and element 1 the right; any further
                    // elements are read but have no effect.
                    JSONArray reportMatchDetails = rootObject.getJSONArray("lstRportMatchDetails");

                    for (int i = 0; i < reportMatchDetails.length(); i++) {
                        JSONObject nestedObj = reportMatchDetails.getJSONObject(i);
                        ComparisonReport comparisonReport = new ComparisonReport();

                        if (i == 0) {
                            // An empty logo URL loads the placeholder drawable, so the image view
                            // is always given a picture.
                            if (!nestedObj.getString("dtTeamLogo").equalsIgnoreCase("")) {
                                Picasso.with(getActivity())
                                        .load(nestedObj.getString("dtTeamLogo"))
                                        .placeholder(R.drawable.no_image_team)
                                        .error(R.drawable.no_image_team)
                                        .into(imgTeam1);
                            } else {
                                Picasso.with(getActivity())
                                        .load(R.drawable.no_image_team)
                                        .placeholder(R.drawable.no_image_team)
                                        .error(R.drawable.no_image_team)
                                        .into(imgTeam1);
                            }

                            String teamRuns = nestedObj.getString("dtTeamRuns");
                            String dtDotBalls = nestedObj.getString("dtDotBalls");
                            String dtBoundaries = nestedObj.getString("dtBoundaries");
                            String dtTotExtras = nestedObj.getString("dtTotExtras");
                            String dtRunRate = nestedObj.getString("dtRunRate");

                            txtTotal1.setText(teamRuns);
                            txtDotBall1.setText(dtDotBalls);
                            txtFourSix1.setText(dtBoundaries);
                            txtExtraLeft.setText(dtTotExtras);
                            txtRunRate1.setText(dtRunRate);

                            // dtBoundaries is read as "<int>/<int>". For example,
                            // "12 / 5" trims to 12 and 5 and sums to 17 for the four-and-six bar.
                            // A missing or non-numeric part counts as 0.
                            String[] strArr1 = dtBoundaries.split("/");

                            intBoundaryLeft = partOrZero(strArr1, 0) + partOrZero(strArr1, 1);

                        } else if (i == 1) {
                            if (!nestedObj.getString("dtTeamLogo").equalsIgnoreCase("")) {
                                Picasso.with(getActivity())
                                        .load(nestedObj.getString("dtTeamLogo"))
                                        .placeholder(R.drawable.no_image_team)
                                        .error(R.drawable.no_image_team)
                                        .into(imgTeam2);
                            } else {
                                Picasso.with(getActivity())
                                        .load(R.drawable.no_image_team)
                                        .placeholder(R.drawable.no_image_team)
                                        .error(R.drawable.no_image_team)
                                        .into(imgTeam2);
                            }

                            String teamRuns = nestedObj.getString("dtTeamRuns");
                            String dtDotBalls = nestedObj.getString("dtDotBalls");
                            String dtBoundaries = nestedObj.getString("dtBoundaries");
                            String dtTotExtras = nestedObj.getString("dtTotExtras");
                            String dtRunRate = nestedObj.getString("dtRunRate");

                            txtTotal2.setText(teamRuns);
                            txtDotBall2.setText(dtDotBalls);
                            txtFourSix2.setText(dtBoundaries);
                            txtExtraRight.setText(dtTotExtras);
                            txtRunRate2.setText(dtRunRate);

                            // Uses the same "<int>/<int>" reading as the left team, so "8 / 3"
                            // gives intBoundaryRight 11.
                            String[] strArr2 = dtBoundaries.split("/");

                            intBoundaryRight = partOrZero(strArr2, 0) + partOrZero(strArr2, 1);
                        }
                    }

                    // The last element in the array sets both partnership labels and both
                    // partnership totals.
                    JSONArray partnOverSlabDetails = rootObject.getJSONArray("lstPartnOverSlabDetails");

                    for (int i = 0; i < partnOverSlabDetails.length(); i++) {
                        JSONObject nestedObj = partnOverSlabDetails.getJSONObject(i);
                        String firstInningsPartnership = nestedObj.getString("dtFirstInningsPartnership");
                        String secondInningsPartnership = nestedObj.getString("dtSecondInningsPartnership");

                        txt3050100Left.setText(firstInningsPartnership);
                        txt3050100Right.setText(secondInningsPartnership);

                        // Partnership text holds three slash-separated integers, and all three
                        // are added. For example, "2/1/0" gives 3. Missing or non-numeric parts
                        // count as 0.
                        String[] firstInnPartnershipArray = firstInningsPartnership.split("/");

                        intPartnerLeft = partOrZero(firstInnPartnershipArray, 0)
                                + partOrZero(firstInnPartnershipArray, 1)
                                + partOrZero(firstInnPartnershipArray, 2);

                        String[] secondInnPartnershipArray = secondInningsPartnership.split("/");

                        intPartnerRight = partOrZero(secondInnPartnershipArray, 0)
                                + partOrZero(secondInnPartnershipArray, 1)
                                + partOrZero(secondInnPartnershipArray, 2);
                    }

                    // The first-innings slabs fill the left column. An empty slab string leaves
                    // that label blank and keeps the previous run value for the bar.
                    JSONArray firstInningsOverSlab = rootObject.getJSONArray("lstFirstInningsOverSlab");

                    for (int j = 0; j < firstInningsOverSlab.length(); j++) {
                        JSONObject nestedObj = firstInningsOverSlab.getJSONObject(j);
                        String dtOverSlabOneScores = nestedObj.getString("dt1stOverSlabOneScores");
                        String dtOverSlabTwoScores = nestedObj.getString("dt1stOverSlabTwoScores");
                        String dtOverSlabThreeScores = nestedObj.getString("dt1stOverSlabThreeScores");
                        String dtOverSlabFourScores = nestedObj.getString("dt1stOverSlabFourScores");

                        txtOvSlab1Left.setText(dtOverSlabOneScores);
                        txtOvSlab2Left.setText(dtOverSlabTwoScores);
                        txtOvSlab3Left.setText(dtOverSlabThreeScores);
                        txtOvSlab4Left.setText(dtOverSlabFourScores);

                        // Only the runs are used; the second part is parsed but not kept
                        if (!dtOverSlabOneScores.equals("")) {
                            // A non-empty slab must look like "runs/number" with integers on both
                            // sides. For example, "45/2" stores 45. Text without a slash or with a
                            // non-integer part throws an exception that the JSONException handler
                            // does not catch.
                            String[] firstInnOverSlabOneArray = dtOverSlabOneScores.split("/");
                            int runs = Integer.parseInt(firstInnOverSlabOneArray[0].trim());
                            Integer.parseInt(firstInnOverSlabOneArray[1].trim());
                            ovSlabOneLeft = runs;
                        }
                        if (!dtOverSlabTwoScores.equals("")) {
                            String[] firstInnOverSlabTwoArray = dtOverSlabTwoScores.split("/");
                            int runs = Integer.parseInt(firstInnOverSlabTwoArray[0].trim());
                            Integer.parseInt(firstInnOverSlabTwoArray[1].trim());
                            ovSlabTwoLeft = runs;
                        }
                        if (!dtOverSlabThreeScores.equals("")) {
                            String[] firstInnOverSlabThreeArray = dtOverSlabThreeScores.split("/");
                            int runs = Integer.parseInt(firstInnOverSlabThreeArray[0].trim());
                            Integer.parseInt(firstInnOverSlabThreeArray[1].trim());
                            ovSlabThreeLeft = runs;
                        }
                        if (!dtOverSlabFourScores.equals("")) {
                            String[] firstInnOverSlabFourArray = dtOverSlabFourScores.split("/");
                            int runs = Integer.parseInt(firstInnOverSlabFourArray[0].trim());
                            Integer.parseInt(firstInnOverSlabFourArray[1].trim());
                            ovSlabFourLeft = runs;
                        }
                    }

                    // Same parsing as the first innings, but it writes to the right-column labels
                    // and the ...Right slab fields.
                    JSONArray secondInningsOverSlab = rootObject.getJSONArray("lstSecondInningsOverSlab");

                    for (int k = 0; k < secondInningsOverSlab.length(); k++) {
                        JSONObject nestedObj = secondInningsOverSlab.getJSONObject(k);
                        String dtOverSlabOneScores = nestedObj.getString("dt2ndOverSlabOneScores");
                        String dtOverSlabTwoScores = nestedObj.getString("dt2ndOverSlabTwoScores");
                        String dtOverSlabThreeScores = nestedObj.getString("dt2ndOverSlabThreeScores");
                        String dtOverSlabFourScores = nestedObj.getString("dt2ndOverSlabFourScores");

                        txtOvSlab1Right.setText(dtOverSlabOneScores);
                        txtOvSlab2Right.setText(dtOverSlabTwoScores);
                        txtOvSlab3Right.setText(dtOverSlabThreeScores);
                        txtOvSlab4Right.setText(dtOverSlabFourScores);

                        if (!dtOverSlabOneScores.equals("")) {
                            String[] secondInnOverSlabOneArray = dtOverSlabOneScores.split("/");
                            int runs = Integer.parseInt(secondInnOverSlabOneArray[0].trim());
                            Integer.parseInt(secondInnOverSlabOneArray[1].trim());
                            ovSlabOneRight = runs;
                        }
                        if (!dtOverSlabTwoScores.equals("")) {
                            String[] secondInnOverSlabTwoArray = dtOverSlabTwoScores.split("/");
                            int runs = Integer.parseInt(secondInnOverSlabTwoArray[0].trim());
                            Integer.parseInt(secondInnOverSlabTwoArray[1].trim());
                            ovSlabTwoRight = runs;
                        }
                        if (!dtOverSlabThreeScores.equals("")) {
                            String[] secondInnOverSlabThreeArray = dtOverSlabThreeScores.split("/");
                            int runs = Integer.parseInt(secondInnOverSlabThreeArray[0].trim());
                            Integer.parseInt(secondInnOverSlabThreeArray[1].trim());
                            ovSlabThreeRight = runs;
                        }
                        if (!dtOverSlabFourScores.equals("")) {
                            String[] secondInnOverSlabFourArray = dtOverSlabFourScores.split("/");
                            int runs = Integer.parseInt(secondInnOverSlabFourArray[0].trim());
                            Integer.parseInt(secondInnOverSlabFourArray[1].trim());
                            ovSlabFourRight = runs;
                        }
                    }

                    // The first name before a comma goes to the first label and the second name to
                    // the second label. For example, "Ann 40,Bob 22" gives "Ann 40" and "Bob 22".
                    // An empty value leaves both labels as they were.
                    JSONArray lstTopBatBowlDetails = rootObject.getJSONArray("lstTopBatBowlDetails");

                    for (int k = 0; k < lstTopBatBowlDetails.length(); k++) {
                        JSONObject nestedObj = lstTopBatBowlDetails.getJSONObject(k);
                        String dtBatInn01 = nestedObj.getString("dtBatInn01");
                        if (!dtBatInn01.equalsIgnoreCase("")) {
                            // The value holds comma-separated names. With no comma, only the
                            // first name is shown and the second label is cleared.
                            String strarr[] = dtBatInn01.split(",");
                            String bat1 = strarr[0];
                            String bat2 = strarr.length > 1 ? strarr[1] : "";
                            txtTopBatsmanLeft1.setText(bat1);
                            txtTopBatsmanLeft2.setText(bat2);
                        }

                        // Second-innings batting fills the right column.
                        String dtBatInn02 = nestedObj.getString("dtBatInn02");
                        if (!dtBatInn02.equalsIgnoreCase("")) {
                            String strarr[] = dtBatInn02.split(",");
                            String bat1 = strarr[0];
                            String bat2 = strarr.length > 1 ? strarr[1] : "";
                            txtTopBatsmanRight1.setText(bat1);
                            txtTopBatsmanRight2.setText(bat2);
                        }

                        // Bowling is crossed over: second-innings bowling fills the left column
                        // and first-innings bowling fills the right column.
                        String dtBowlInn02 = nestedObj.getString("dtBowlInn02");
                        if (!dtBowlInn02.equalsIgnoreCase("")) {
                            String strarr[] = dtBowlInn02.split(",");
                            String bowl1 = strarr[0];
                            String bowl2 = strarr.length > 1 ? strarr[1] : "";
                            txtTopBowlerLeft1.setText(bowl1);
                            txtTopBowlerLeft2.setText(bowl2);
                        }

                        String dtBowlInn01 = nestedObj.getString("dtBowlInn01");
                        if (!dtBowlInn01.equalsIgnoreCase("")) {
                            String strarr[] = dtBowlInn01.split(",");
                            String bowl1 = strarr[0];
                            String bowl2 = strarr.length > 1 ? strarr[1] : "";
                            txtTopBowlerRight1.setText(bowl1);
                            txtTopBowlerRight2.setText(bowl2);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // A null result only shows a toast; the flow then still clears the request and
                // runs setData on whatever the views already hold.
                Utility.showToast(getActivity(), "Server error");
            }
            // Clearing the field lets a later startFetchReportInitServices call send a new
            // request.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);

            // Runs after every handled response, including a null result or a parse failure, so
            // the bars are always redrawn from the current labels and fields.
            setData();
        }

    }

    /**
     * Returns the trimmed integer at index, or 0 when the part is missing or not a number.
     */
    private static int partOrZero(String[] parts, int index) {
        // Examples: in {"12 ", " 5"}, index 1 gives 5, index 2 gives 0, and a part " x" gives 0. A
        // value outside the int range also gives 0, because parseInt throws NumberFormatException
        // for it.
        if (index >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Turns each left/right pair into bar percentages and animates all sixteen bars. Dot balls and
     * run rate are read back from the labels; the other pairs come from the int fields that
     * onBackgroundFinish filled.
     */
    private void setData(){
        // Empty labels, for example after a failed parse, count as "0" so that the Float.valueOf
        // calls below get a number.
        String txtDot1 = txtDotBall1.getText().toString().equals("") ? "0" : txtDotBall1.getText().toString();
        String txtDot2 = txtDotBall2.getText().toString().equals("") ? "0" : txtDotBall2.getText().toString();
        String txtRR1 = txtRunRate1.getText().toString().equals("") ? "0" : txtRunRate1.getText().toString();
        String txtRR2 = txtRunRate2.getText().toString().equals("") ? "0" : txtRunRate2.getText().toString();

        // The label text must be a plain decimal number such as "7.25"; other text makes
        // Float.valueOf throw NumberFormatException.
        float dotRR1 = Float.valueOf(txtDot1);
        float dotRR2 = Float.valueOf(txtDot2);
        float runRate1 = Float.valueOf(txtRR1);
        float runRate2 = Float.valueOf(txtRR2);

        // The totals are floats, so the int fields are divided in floating point below rather than
        // truncated by integer division.
        float totalDotBalls = dotRR1 + dotRR2;
        float totalFourSixes = intBoundaryLeft + intBoundaryRight;
        float totalRunRate = runRate1 + runRate2;

        float totalOvSlabOne = ovSlabOneLeft + ovSlabOneRight;
        float totalOvSlabTwo = ovSlabTwoLeft + ovSlabTwoRight;
        float totalOvSlabThree = ovSlabThreeLeft + ovSlabThreeRight;
        float totalOvSlabFour = ovSlabFourLeft + ovSlabFourRight;

        float totalSixties = intPartnerLeft + intPartnerRight;

        // Each pair uses left = 100 − left share and right = right share. For example, dot balls
        // 40 and 60 give a total of 100, so left = 100 − 40 = 60 and right = 60. When both values
        // are 0, the total is 0 and 0/0 gives NaN.
        float dotBalls1 = 100 - (dotRR1 / totalDotBalls) * 100;
        float dotBalls2 = (dotRR2 / totalDotBalls) * 100;

        // An int field divided by a float total is float division. For example, boundaries 17 and
        // 11 give a total of 28, so the left bar is 100 − 60.7 ≈ 39.3 and the right bar is ≈ 39.3.
        float fourSixes1 = 100 - (intBoundaryLeft / totalFourSixes) * 100;
        float fourSixes2 = (intBoundaryRight / totalFourSixes) * 100;

        float rr1 = 100 - (runRate1 / totalRunRate) * 100;
        float rr2 = (runRate2 / totalRunRate) * 100;


        float ovSlabOne1 = 100 - (ovSlabOneLeft / totalOvSlabOne) * 100;
        float ovSlabOne2 = (ovSlabOneRight / totalOvSlabOne) * 100;

        float ovSlabTwo1 = 100 - (ovSlabTwoLeft / totalOvSlabTwo) * 100;
        float ovSlabTwo2 = (ovSlabTwoRight / totalOvSlabTwo) * 100;

        float ovSlabThree1 = 100 - (ovSlabThreeLeft / totalOvSlabThree) * 100;
        float ovSlabThree2 = (ovSlabThreeRight / totalOvSlabThree) * 100;

        float ovSlabFour1 = 100 - (ovSlabFourLeft / totalOvSlabFour) * 100;
        float ovSlabFour2 = (ovSlabFourRight / totalOvSlabFour) * 100;

        float partnership1 = 100 - (intPartnerLeft / totalSixties) * 100;
        float partnership2 = (intPartnerRight / totalSixties) * 100;

        // Each bar animates from 0 to its computed value over 1000 ms, and all sixteen bars start
        // at the same time.
        ProgressBarAnimation animation1 = new ProgressBarAnimation(prgsDotBallLeft, 0, dotBalls1);
        animation1.setDuration(1000);
        prgsDotBallLeft.startAnimation(animation1);

        ProgressBarAnimation animation2 = new ProgressBarAnimation(prgsDotBallRight, 0, dotBalls2);
        animation2.setDuration(1000);
        prgsDotBallRight.startAnimation(animation2);

        ProgressBarAnimation animation3 = new ProgressBarAnimation(prgsFourSixLeft, 0, fourSixes1);
        animation3.setDuration(1000);
        prgsFourSixLeft.startAnimation(animation3);

        ProgressBarAnimation animation4 = new ProgressBarAnimation(prgsFourSixRight, 0, fourSixes2);
        animation4.setDuration(1000);
        prgsFourSixRight.startAnimation(animation4);

        ProgressBarAnimation animation5 = new ProgressBarAnimation(prgsRunRateLeft, 0, rr1);
        animation5.setDuration(1000);
        prgsRunRateLeft.startAnimation(animation5);

        ProgressBarAnimation animation6 = new ProgressBarAnimation(prgsRunRateRight, 0, rr2);
        animation6.setDuration(1000);
        prgsRunRateRight.startAnimation(animation6);

        ProgressBarAnimation animation7 = new ProgressBarAnimation(prgsOvSlabOneLeft, 0, ovSlabOne1);
        animation7.setDuration(1000);
        prgsOvSlabOneLeft.startAnimation(animation7);

        ProgressBarAnimation animation8 = new ProgressBarAnimation(prgsOvSlabOneRight, 0, ovSlabOne2);
        animation8.setDuration(1000);
        prgsOvSlabOneRight.startAnimation(animation8);

        ProgressBarAnimation animation9 = new ProgressBarAnimation(prgsOvSlabTwoLeft, 0, ovSlabTwo1);
        animation9.setDuration(1000);
        prgsOvSlabTwoLeft.startAnimation(animation9);

        ProgressBarAnimation animation10 = new ProgressBarAnimation(prgsOvSlabTwoRight, 0, ovSlabTwo2);
        animation10.setDuration(1000);
        prgsOvSlabTwoRight.startAnimation(animation10);

        ProgressBarAnimation animation11 = new ProgressBarAnimation(prgsOvSlabThreeLeft, 0, ovSlabThree1);
        animation11.setDuration(1000);
        prgsOvSlabThreeLeft.startAnimation(animation11);

        ProgressBarAnimation animation12 = new ProgressBarAnimation(prgsOvSlabThreeRight, 0, ovSlabThree2);
        animation12.setDuration(1000);
        prgsOvSlabThreeRight.startAnimation(animation12);

        ProgressBarAnimation animation13 = new ProgressBarAnimation(prgsOvSlabFourLeft, 0, ovSlabFour1);
        animation13.setDuration(1000);
        prgsOvSlabFourLeft.startAnimation(animation13);

        ProgressBarAnimation animation14 = new ProgressBarAnimation(prgsOvSlabFourRight, 0, ovSlabFour2);
        animation14.setDuration(1000);
        prgsOvSlabFourRight.startAnimation(animation14);

        // Partnership bars use the three-part sums from the partnership strings. For example,
        // "2/1/0" and "1/1/1" give 3 and 3, a total of 6, and 50 for both bars.
        ProgressBarAnimation animation15 = new ProgressBarAnimation(prgsPartnershipLeft, 0, partnership1);
        animation15.setDuration(1000);
        prgsPartnershipLeft.startAnimation(animation15);

        ProgressBarAnimation animation16 = new ProgressBarAnimation(prgsPartnershipRight, 0, partnership2);
        animation16.setDuration(1000);
        prgsPartnershipRight.startAnimation(animation16);

    }

}
