/*
 * Shows team batting statistics for one competition and team in three switchable panels: a
 * per-player bar chart with a fixed-header table, four combined bar-and-line charts, and four
 * over-block summaries with progress bars and horizontal player lists. The competition list is
 * read from stored JSON. Choosing a competition rebuilds the team spinner, and choosing a team
 * starts the request for whichever panel flag is set. Requests go through BackgroundAsyncTask (URL
 * only) or BackgroundHTTPPostAsync (URL plus JSON body); each is held in a field that blocks a
 * second request of its kind until onBackgroundFinish dispatches on the request code, parses the
 * reply and sets the field back to null. A floating menu replaces this fragment with sibling
 * screens.
 */
package com.ralnolor.apttten.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.celerysoft.tablefixheaders.TableFixHeaders;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.MCBattingOverBlockRecyclerAdapter;
import com.ralnolor.apttten.adapter.MCTableFixedAdapterBatting;
import com.ralnolor.apttten.adapter.McCompetitionAdapter;
import com.ralnolor.apttten.adapter.McTeamFilterAdapter;
import com.ralnolor.apttten.anim.ProgressBarAnimation;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.MCBatting;
import com.ralnolor.apttten.bean.MCOverBlock;
import com.ralnolor.apttten.bean.MCOverView;
import com.ralnolor.apttten.bean.TeamCompetitionMC;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the item listener of all six spinners, the callback of every background request
 * and the click listener of the three panel buttons, so each of those paths ends in
 * onItemSelected, onBackgroundFinish or onClick below.
 */
public class MCBattingFragment extends Fragment implements AdapterView.OnItemSelectedListener,OnBackgroundAsyncFinishListener,View.OnClickListener {


    /**
     * Non-null while a URL-only request is pending. startOverBlockService and
     * startFetchTeamAndCopetition both check it, so the two share one slot: a call made while a
     * request is pending only shows the overlay and sends nothing, and the call is dropped rather
     * than queued. The 1021 and 1027 branches of onBackgroundFinish reset it.
     */
    BackgroundAsyncTask backgroundAsyncTask = null;
    /**
     * The same kind of guard for the JSON-body requests. The batting (1025) and overview (1026)
     * requests share this slot, so switching panels while one is pending sends nothing for the new
     * panel until the reply arrives and the field is cleared.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    /**
     * Innings and result filters for the batting request, set from the position of spnInnResult.
     * Both start empty, which is also the value for position 0.
     */
    String InningsStr = "";
    String ResultStr = "";
    /**
     * Types value posted with the batting request, one of runs, sr or avg from spnTypes. It starts
     * as runs, the position 0 value.
     */
    String TypesStr = "runs";
    /**
     * Bar and line metric words posted with the overview request. Both spinners map positions 0 to
     * 5 onto the same six words, and both fields start at RUNS, the position 0 value.
     */
    String BarStr = "RUNS";
    String LineStr = "RUNS";
    /**
     * competitionDetails holds one record per row of the stored or fetched list. In the 1021
     * branch filteredCompetitionlst keeps only the first record for each competition code; it
     * backs the competition spinner, so a spinner position indexes it. teamDetails is rebuilt on
     * each competition choice and backs the team spinner.
     */
    List<TeamCompetitionMC> competitionDetails, teamDetails,filteredCompetitionlst,teamDetailsMain=new ArrayList<>();
    /**
     * barDetails feeds the batting bar chart and gridDetails the table. Both are replaced on every
     * non-null 1025 reply.
     */
    List<MCBatting> gridDetails,barDetails;
    /**
     * For each of the four over blocks, progessNDetails holds the rows of its summary array, and
     * the first of those rows drives that block's progress bars in setData. recyclerNDetails holds
     * the player rows shown in that block's horizontal list.
     */
    List<MCOverBlock> progess1Details,recycler1Details,progess2Details,recycler2Details,progess3Details,recycler3Details,progess4Details,recycler4Details;
    /**
     * Value lists for the overview charts, filled from the 1026 reply. Each bar list field is
     * replaced with an empty list inside its generateBarData method while the chart data is built.
     */
    List<MCOverView> oneTOSixBarDetails,oneTOSixLineDetails,sevenTOFifteenBarDetails,sevenTOFifteenLineDetails,sisteenTOtwentyBarDetails,
            sisteenTOtwentyLineDetails,blockFourDetails,blockFourLineDetails;
    /**
     * Current choices. The overview and over-block requests return at once while either is null.
     * The batting request still posts, but with an empty body.
     */
    TeamCompetitionMC selectedCompetition, selectedTeam;
    /**
     * Exactly one of these flags is true at any time: batting at start, then whichever panel
     * button was clicked last. The team branch of onItemSelected reads them to decide which
     * request to start.
     */
    boolean flagBatting = true, flagOverview = false, flagOverBlock = false;
    boolean xIsPosition1,xIsPosition2,xIsPosition3;
    int screenWidth1 = 0, screenWidth2 = 0, screenWidth3 = 0;
    RelativeLayout waitRLayout;
    Spinner spnCompetition, spnTeam, spnTypes, spnInnResult, spnBarchart, spnLineChart;
    McCompetitionAdapter mcCompetitionAdapter;
    McTeamFilterAdapter mcTeamFilterAdapter;
    Button btnBatting, btnOverview,btnOverBlock;
    TextView nameSpnComp, namespnTeam, nameSpnType, nameSpnInnResult, nameSpnbarOverview, nameSpnLineOverview;
    LinearLayout linearBatting, linearOverview,linearOverBlock;
    LinearLayout linearSpn;
    BarChart mChart;
    TableFixHeaders tableFixHeaders;
    MCTableFixedAdapterBatting<String> mcTableFixedAdapter;
    /**
     * Scratch fields for the row being processed while the bar chart and the table are built;
     * after a build they hold the last player handled.
     */
    MCBatting batting,batting1;
    /**
     * Sums over the four over blocks. setData recomputes them first and uses them as the
     * denominator of every progress percentage.
     */
    float totalRuns=0,totalDBper=0,totalWkts=0,totalSr=0,totalAvg=0,totalBdry=0,totalRRo=0;
    /**
     * Each combinedDataN is created by the matching generateBarData method with that call's x
     * labels, so it must be built before setViewData puts bar and line data into it.
     */
    CombinedData combinedData,combinedData2,combinedData3,combinedData4;
    CombinedChart chart1_6,chart6_15,chart16_20,chart17_20;
    ProgressBar prgsRuns,prgsRro,prgsDbper,prgsWkts,prgsSr,prgsAvg,prgsBdry;
    ProgressBar prgsRuns7_15,prgsRro7_15,prgsDbper7_15,prgsWkts7_15,prgsSr7_15,prgsAvg7_15,prgsBdry7_15;
    ProgressBar prgsRuns16_20,prgsRro16_20,prgsDbper16_20,prgsWkts16_20,prgsSr16_20,prgsAvg16_20,prgsBdry16_20;
    ProgressBar prgsRuns17_20,prgsRro17_20,prgsDbper17_20,prgsWkts17_20,prgsSr17_20,prgsAvg17_20,prgsBdry17_20;
    TextView txtv1_6,txtvRunsName1_6,txtvRunsVal1_6,txtvRroName1_6,txtRroVal1_6,txtvDbPerName1_6,txtvDbPerVal1_6,txtvWktsName1_6,txtvWktsVal1_6
            ,txtvsrName1_6,txtvsrVal1_6,txtvAvgName1_6,txtvAvgVal1_6,txtvBdryPerName1_6,txtvBdryPerVal1_6;
    TextView txtv7_15,txtvRunsName7_15,txtvRunsVal7_15,txtvRroName7_15,txtRroVal7_15,txtvDbPerName7_15,txtvDbPerVal7_15,txtvWktsName7_15,txtvWktsVal7_15
            ,txtvsrName7_15,txtvsrVal7_15,txtvAvgName7_15,txtvAvgVal7_15,txtvBdryPerName7_15,txtvBdryPerVal7_15;
    TextView txtv16_20,txtvRunsName16_20,txtvRunsVal16_20,txtvRroName16_20,txtRroVal16_20,txtvDbPerName16_20,txtvDbPerVal16_20,txtvWktsName16_20,txtvWktsVal16_20
            ,txtvsrName16_20,txtvsrVal16_20,txtvAvgName16_20,txtvAvgVal16_20,txtvBdryPerName16_20,txtvBdryPerVal16_20;
    TextView txtv17_20,txtvRunsName17_20,txtvRunsVal17_20,txtvRroName17_20,txtRroVal17_20,txtvDbPerName17_20,txtvDbPerVal17_20,txtvWktsName17_20,txtvWktsVal17_20
            ,txtvsrName17_20,txtvsrVal17_20,txtvAvgName17_20,txtvAvgVal17_20,txtvBdryPerName17_20,txtvBdryPerVal17_20;

    private Animation fab_open, fab_close, fab_clock, fab_anticlock;
    private FloatingActionButton fabOverView, fabTeamComposition, fabTosAndResult, fabBatting, fabBowling,
            fabGround, fabHeadToHead,fabStandings,fabMainPlus;
    private LinearLayout layoutFabOverView, layoutFabTeamComposition, layoutFabTosAndResult,
            layoutFabBatting, layoutFabBowling, layoutFabGround, layoutFabHtoH,
            layoutFabStandings;
    View shadowView;
    private boolean fabExpanded = false;
    /**
     * Reassigned for each block in the 1027 branch; each RecyclerView keeps its own reference to
     * the adapter it was given.
     */
    MCBattingOverBlockRecyclerAdapter mcBattingOverBlockRecyclerAdapter;
    RecyclerView mRecycler1_6,mRecycler7_15,mRecycler16_20,mRecycler17_20;
    /**
     * One layout manager per list, because a RecyclerView layout manager can be attached to only
     * one RecyclerView at a time.
     */
    RecyclerView.LayoutManager mlayoutManager,mlayoutManager16_20,mlayoutManager7_15,mlayoutManager17_20;
    /**
     * Name of the private preferences file that holds the competition JSON under the keys key and
     * key1.
     */
    private String COMMON_PREF_NAME = "agaram_apt_pref_name";


    public MCBattingFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout, binds and configures the views, then loads the stored competitions.
        // The competition spinner gets an adapter only when the stored filtered list is non-empty.
        View rootView = inflater.inflate(R.layout.mc_batting_fragment,
                container, false);
        // Locks the screen to portrait and sets the title. The cast requires the host activity to
        // be MainActivity, and requireNonNull throws when the fragment is not attached.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("BATTING");

        // findViewById must run first: the four initChart methods configure the chart fields it
        // assigns, and would throw NullPointerException on unassigned fields.
        findViewById(rootView);
        initChartOne();
        initChartTwo();
        initChartThree();
        initChartFour();
        competitionDetails = new ArrayList<>();
        filteredCompetitionlst = new ArrayList<>();
        // Gson returns null for the empty default string. When nothing is stored, both lists end
        // up null and the guard below leaves the spinner without an adapter.
        competitionDetails = getCompetitionList("key");
        filteredCompetitionlst = getFilteredCompetitionList("key1");
        if (filteredCompetitionlst != null && filteredCompetitionlst.size() > 0) {
            // The first competition is selected up front, and the list is shared with MainActivity
            // through its public field. Once the spinner reports its selection, the competition
            // branch of onItemSelected builds the team list from competitionDetails.
            selectedCompetition = filteredCompetitionlst.get(0);
            ((MainActivity)getActivity()).filteredCompetitionDetailsMain=filteredCompetitionlst;
            mcCompetitionAdapter = new McCompetitionAdapter(getActivity(), filteredCompetitionlst);
            spnCompetition.setAdapter(mcCompetitionAdapter);
        }

        Log.e("array", "=" + competitionDetails);
        return rootView;
    }

    /**
     * Binds every view and wires the listeners and the floating menu. Only the competition, bar
     * and line spinners get the item listener here. The team, innings-result and type spinners are
     * wired only after a competition is chosen, so they cannot fire before teamDetails exists.
     */
    private void findViewById(View rootView) {

        btnBatting = (Button) rootView.findViewById(R.id.btn_batting);
        btnOverview = (Button) rootView.findViewById(R.id.btn_overview);
        btnOverBlock = (Button) rootView.findViewById(R.id.btn_overblock);
        nameSpnComp = (TextView) rootView.findViewById(R.id.tv_name_competition);
        namespnTeam = (TextView) rootView.findViewById(R.id.tv_name_teams);
        nameSpnType = (TextView) rootView.findViewById(R.id.tv_name_runs);
        nameSpnInnResult = (TextView) rootView.findViewById(R.id.tv_name_overall);
        nameSpnbarOverview = (TextView) rootView.findViewById(R.id.tv_name_barChart_overview);
        nameSpnLineOverview = (TextView) rootView.findViewById(R.id.tv_name_line_overview);
        nameSpnInnResult = (TextView) rootView.findViewById(R.id.tv_name_overall);
        waitRLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_prgs);
        mChart = (BarChart) rootView.findViewById(R.id.barchart_batting);
        linearBatting = (LinearLayout) rootView.findViewById(R.id.lay_batting);
        linearOverview = (LinearLayout) rootView.findViewById(R.id.lay_overview);
        linearOverBlock = (LinearLayout) rootView.findViewById(R.id.lay_overblock);
        linearSpn = (LinearLayout) rootView.findViewById(R.id.spnBtng);

        // Combined bar-and-line charts for the overview panel, one per over block, filled in order
        // by setViewDataOne to setViewDataFour.
        chart1_6=(CombinedChart)rootView.findViewById(R.id.chart_overview_bar_1_6);
        chart6_15=(CombinedChart)rootView.findViewById(R.id.chart_overview_bar_7_15);
        chart16_20=(CombinedChart)rootView.findViewById(R.id.chart_overview_bar_16_20);
        chart17_20=(CombinedChart)rootView.findViewById(R.id.chart_overview_bar_17_20);

        // Horizontal player lists for the over-block panel. The 1027 branch clears all four
        // adapters and sets new ones only for blocks that have player rows.
        mRecycler1_6=(RecyclerView)rootView.findViewById(R.id.lst_recycle_1_6);
        mRecycler7_15=(RecyclerView)rootView.findViewById(R.id.lst_recycle_7_15);
        mRecycler16_20=(RecyclerView)rootView.findViewById(R.id.lst_recycle_16_20);
        mRecycler17_20=(RecyclerView)rootView.findViewById(R.id.lst_recycle_17_20);

        // Labels and values for block one. The 1027 branch writes the value views, and setData
        // then reads them back as numbers, so their text must parse as a float.
        txtv1_6=(TextView)rootView.findViewById(R.id.txtv_1_6);
        txtvRunsName1_6=(TextView)rootView.findViewById(R.id.tv_runs);
        txtvRunsVal1_6=(TextView)rootView.findViewById(R.id.tv_runs_value);
        txtvRroName1_6=(TextView)rootView.findViewById(R.id.tv_rro);
        txtRroVal1_6=(TextView)rootView.findViewById(R.id.tv_rro_value);
        txtvDbPerName1_6=(TextView)rootView.findViewById(R.id.tv_dbPer);
        txtvDbPerVal1_6=(TextView)rootView.findViewById(R.id.tv_dbPer_value);
        txtvWktsName1_6=(TextView)rootView.findViewById(R.id.tv_wkts);
        txtvWktsVal1_6=(TextView)rootView.findViewById(R.id.tv_wkts_value);
        txtvsrName1_6=(TextView)rootView.findViewById(R.id.tv_sr_);
        txtvsrVal1_6=(TextView)rootView.findViewById(R.id.tv_sr_value);
        txtvAvgName1_6=(TextView)rootView.findViewById(R.id.tv_avg);
        txtvAvgVal1_6=(TextView)rootView.findViewById(R.id.tv_avg_value);
        txtvBdryPerName1_6=(TextView)rootView.findViewById(R.id.tv_bdryPer);
        txtvBdryPerVal1_6=(TextView)rootView.findViewById(R.id.tv_bdryPer_value);

        // Progress bars for block one. setData animates each of them to block one's share of the
        // matching four-block total.
        prgsRuns=(ProgressBar)rootView.findViewById(R.id.prgsrunscored);
        prgsRro=(ProgressBar)rootView.findViewById(R.id.prgsrro);
        prgsDbper=(ProgressBar)rootView.findViewById(R.id.prgsdbPer);
        prgsWkts=(ProgressBar)rootView.findViewById(R.id.prgswkts);
        prgsSr=(ProgressBar)rootView.findViewById(R.id.prgs_sr);
        prgsAvg=(ProgressBar)rootView.findViewById(R.id.prgs_avg);
        prgsBdry=(ProgressBar)rootView.findViewById(R.id.prgs_bdryPer);

        // Blocks two to four repeat the block one views with suffixed ids. Their value views and
        // progress bars take part in the same sums and shares in setData.
        txtv7_15=(TextView)rootView.findViewById(R.id.txtv_7_15);
        txtvRunsName7_15=(TextView)rootView.findViewById(R.id.tv_runs_7_15);
        txtvRunsVal7_15=(TextView)rootView.findViewById(R.id.tv_runs_value_7_15);
        txtvRroName7_15=(TextView)rootView.findViewById(R.id.tv_rro_7_15);
        txtRroVal7_15=(TextView)rootView.findViewById(R.id.tv_rro_value_7_15);
        txtvDbPerName7_15=(TextView)rootView.findViewById(R.id.tv_dbPer_7_15);
        txtvDbPerVal7_15=(TextView)rootView.findViewById(R.id.tv_dbPer_value_7_15);
        txtvWktsName7_15=(TextView)rootView.findViewById(R.id.tv_wkts_7_15);
        txtvWktsVal7_15=(TextView)rootView.findViewById(R.id.tv_wkts_value_7_15);
        txtvsrName7_15=(TextView)rootView.findViewById(R.id.tv_sr__7_15);
        txtvsrVal7_15=(TextView)rootView.findViewById(R.id.tv_sr_value_7_15);
        txtvAvgName7_15=(TextView)rootView.findViewById(R.id.tv_avg_7_15);
        txtvAvgVal7_15=(TextView)rootView.findViewById(R.id.tv_avg_value_7_15);
        txtvBdryPerName7_15=(TextView)rootView.findViewById(R.id.tv_bdryPer_7_15);
        txtvBdryPerVal7_15=(TextView)rootView.findViewById(R.id.tv_bdryPer_value_7_15);

        prgsRuns7_15=(ProgressBar)rootView.findViewById(R.id.prgsrunscored_7_15);
        prgsRro7_15=(ProgressBar)rootView.findViewById(R.id.prgsrro_7_15);
        prgsDbper7_15=(ProgressBar)rootView.findViewById(R.id.prgsdbPer_7_15);
        prgsWkts7_15=(ProgressBar)rootView.findViewById(R.id.prgswkts_7_15);
        prgsSr7_15=(ProgressBar)rootView.findViewById(R.id.prgs_sr_7_15);
        prgsAvg7_15=(ProgressBar)rootView.findViewById(R.id.prgs_avg_7_15);
        prgsBdry7_15=(ProgressBar)rootView.findViewById(R.id.prgs_bdryPer_7_15);

        txtv16_20=(TextView)rootView.findViewById(R.id.txtv_16_20);
        txtvRunsName16_20=(TextView)rootView.findViewById(R.id.tv_runs_16_20);
        txtvRunsVal16_20=(TextView)rootView.findViewById(R.id.tv_runs_value_16_20);
        txtvRroName16_20=(TextView)rootView.findViewById(R.id.tv_rro_16_20);
        txtRroVal16_20=(TextView)rootView.findViewById(R.id.tv_rro_value_16_20);
        txtvDbPerName16_20=(TextView)rootView.findViewById(R.id.tv_dbPer_16_20);
        txtvDbPerVal16_20=(TextView)rootView.findViewById(R.id.tv_dbPer_value_16_20);
        txtvWktsName16_20=(TextView)rootView.findViewById(R.id.tv_wkts_16_20);
        txtvWktsVal16_20=(TextView)rootView.findViewById(R.id.tv_wkts_value_16_20);
        txtvsrName16_20=(TextView)rootView.findViewById(R.id.tv_sr_16_20);
        txtvsrVal16_20=(TextView)rootView.findViewById(R.id.tv_sr_value_16_20);
        txtvAvgName16_20=(TextView)rootView.findViewById(R.id.tv_avg_16_20);
        txtvAvgVal16_20=(TextView)rootView.findViewById(R.id.tv_avg_value_16_20);
        txtvBdryPerName16_20=(TextView)rootView.findViewById(R.id.tv_bdryPer_16_20);
        txtvBdryPerVal16_20=(TextView)rootView.findViewById(R.id.tv_bdryPer_value_16_20);

        prgsRuns16_20=(ProgressBar)rootView.findViewById(R.id.prgsrunscored_16_20);
        prgsRro16_20=(ProgressBar)rootView.findViewById(R.id.prgsrro_16_20);
        prgsDbper16_20=(ProgressBar)rootView.findViewById(R.id.prgsdbPer_16_20);
        prgsWkts16_20=(ProgressBar)rootView.findViewById(R.id.prgswkts_16_20);
        prgsSr16_20=(ProgressBar)rootView.findViewById(R.id.prgs_sr_16_20);
        prgsAvg16_20=(ProgressBar)rootView.findViewById(R.id.prgs_avg_16_20);
        prgsBdry16_20=(ProgressBar)rootView.findViewById(R.id.prgs_bdryPer_16_20);

        txtv17_20=(TextView)rootView.findViewById(R.id.txtv_17_20);
        txtvRunsName17_20=(TextView)rootView.findViewById(R.id.tv_runs_17_20);
        txtvRunsVal17_20=(TextView)rootView.findViewById(R.id.tv_runs_value_17_20);
        txtvRroName17_20=(TextView)rootView.findViewById(R.id.tv_rro_17_20);
        txtRroVal17_20=(TextView)rootView.findViewById(R.id.tv_rro_value_17_20);
        txtvDbPerName17_20=(TextView)rootView.findViewById(R.id.tv_dbPer_17_20);
        txtvDbPerVal17_20=(TextView)rootView.findViewById(R.id.tv_dbPer_value_17_20);
        txtvWktsName17_20=(TextView)rootView.findViewById(R.id.tv_wkts_17_20);
        txtvWktsVal17_20=(TextView)rootView.findViewById(R.id.tv_wkts_value_17_20);
        txtvsrName17_20=(TextView)rootView.findViewById(R.id.tv_sr_17_20);
        txtvsrVal17_20=(TextView)rootView.findViewById(R.id.tv_sr_value_17_20);
        txtvAvgName17_20=(TextView)rootView.findViewById(R.id.tv_avg_17_20);
        txtvAvgVal17_20=(TextView)rootView.findViewById(R.id.tv_avg_value_17_20);
        txtvBdryPerName17_20=(TextView)rootView.findViewById(R.id.tv_bdryPer_17_20);
        txtvBdryPerVal17_20=(TextView)rootView.findViewById(R.id.tv_bdryPer_value_17_20);

        prgsRuns17_20=(ProgressBar)rootView.findViewById(R.id.prgsrunscored_17_20);
        prgsRro17_20=(ProgressBar)rootView.findViewById(R.id.prgsrro_17_20);
        prgsDbper17_20=(ProgressBar)rootView.findViewById(R.id.prgsdbPer_17_20);
        prgsWkts17_20=(ProgressBar)rootView.findViewById(R.id.prgswkts_17_20);
        prgsSr17_20=(ProgressBar)rootView.findViewById(R.id.prgs_sr_17_20);
        prgsAvg17_20=(ProgressBar)rootView.findViewById(R.id.prgs_avg_17_20);
        prgsBdry17_20=(ProgressBar)rootView.findViewById(R.id.prgs_bdryPer_17_20);

        // Competition and team choose the data. spnInnResult and spnTypes filter the batting
        // request, and spnBarchart and spnLineChart pick the overview metrics.
        spnInnResult = (Spinner) rootView.findViewById(R.id.spn_overall);
        spnTypes = (Spinner) rootView.findViewById(R.id.spn_runs);
        spnCompetition = (Spinner) rootView.findViewById(R.id.spn_competiton);
        spnTeam = (Spinner) rootView.findViewById(R.id.spn_team);
        spnBarchart = (Spinner) rootView.findViewById(R.id.spn_bar_overview);
        spnLineChart = (Spinner) rootView.findViewById(R.id.spn_line_overview);

        // The bar and line spinners start an overview request on every reported selection,
        // including the first one. startOverViewService returns at once while no team is selected.
        spnCompetition.setOnItemSelectedListener(this);
        spnBarchart.setOnItemSelectedListener(this);
        spnLineChart.setOnItemSelectedListener(this);
        btnBatting.setOnClickListener(this);
        btnOverview.setOnClickListener(this);
        btnOverBlock.setOnClickListener(this);

        tableFixHeaders = (TableFixHeaders) rootView.findViewById(R.id.table_batting);
        // Once the table is touched, the parent is stopped from intercepting the rest of the
        // gesture, so scrolling inside the table is not taken over by the enclosing layout.
        // Returning false leaves the event to the table's own handling.
        tableFixHeaders.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Menu animations are loaded once and reused on every open and close.
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_clock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);
        fabOverView = (FloatingActionButton) rootView.findViewById(R.id.fab_overview);
        fabTeamComposition = (FloatingActionButton) rootView.findViewById(R.id.fab_team_composition);
        fabTosAndResult = (FloatingActionButton) rootView.findViewById(R.id.fab_tossResults);
        fabBatting = (FloatingActionButton) rootView.findViewById(R.id.fab_batting);
        fabBowling = (FloatingActionButton) rootView.findViewById(R.id.fab_bowling);
        fabGround = (FloatingActionButton) rootView.findViewById(R.id.fab_ground);
        fabHeadToHead = (FloatingActionButton) rootView.findViewById(R.id.fab_headtohead);
        fabStandings = (FloatingActionButton) rootView.findViewById(R.id.fab_standings);
        fabMainPlus = (FloatingActionButton) rootView.findViewById(R.id.fabSetting);
        shadowView = rootView.findViewById(R.id.shadow_view);
        layoutFabOverView = (LinearLayout) rootView.findViewById(R.id.layoutFab_overview);
        layoutFabTeamComposition = (LinearLayout) rootView.findViewById(R.id.layoutFab_team_composition);
        layoutFabTosAndResult = (LinearLayout) rootView.findViewById(R.id.layoutFab_tossResults);
        layoutFabBatting = (LinearLayout) rootView.findViewById(R.id.layoutFab_batting);
        layoutFabBowling = (LinearLayout) rootView.findViewById(R.id.layoutFab_bowling);
        layoutFabGround = (LinearLayout) rootView.findViewById(R.id.layoutFab_ground);
        layoutFabHtoH = (LinearLayout) rootView.findViewById(R.id.layoutFab_headtohead);
        layoutFabStandings = (LinearLayout) rootView.findViewById(R.id.layoutFab_standings);

        // Toggles the menu; fabExpanded holds the state left by the last open or close.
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

        // Each menu entry replaces the fragment in frame_container with a new instance of the
        // target screen. None of these transactions is added to the back stack, so the back button
        // does not return to this fragment through them.
        layoutFabOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCOverViewFragment mcOverViewRsAtFragment = new MCOverViewFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcOverViewRsAtFragment);
                ft.commit();

            }
        });

        layoutFabTeamComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCTeamCompositionFragment mcTeamCompositionRsAtFragment = new MCTeamCompositionFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcTeamCompositionRsAtFragment);
                ft.commit();

            }
        });

        layoutFabTosAndResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCTossResultFragment mcTossResultFragment = new MCTossResultFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcTossResultFragment);
                ft.commit();

            }
        });

        layoutFabBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this fragment with a fresh batting fragment, which reloads competitions
                // from preferences and starts again on the batting panel.
                MCBattingFragment mcBattingFragment = new MCBattingFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcBattingFragment);
                ft.commit();

            }
        });

        layoutFabBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCBowlingFragment mcBowlingFragment = new MCBowlingFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcBowlingFragment);
                ft.commit();

            }
        });

        layoutFabGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCGroundNameFragment mcGroundNameFragment = new MCGroundNameFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcGroundNameFragment);
                ft.commit();

            }
        });


        layoutFabHtoH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCHeadToHeadFragment mcHeadToHeadFragment = new MCHeadToHeadFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, mcHeadToHeadFragment);
                ft.commit();

            }
        });

        layoutFabStandings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandingTableFragmentNew standingTableFragmentNew = new StandingTableFragmentNew();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, standingTableFragmentNew);
                ft.commit();

            }
        });
        // Starts the menu collapsed: the sub-entries are hidden and fabExpanded is false.
        closeSubMenusFab();
    }

    /**
     * Reads the JSON stored under key in the private preferences file and converts it with Gson to
     * a list. The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
     * builds TeamCompetitionMC objects. A missing key yields the empty default, for which Gson
     * returns null.
     */
    public List<TeamCompetitionMC> getCompetitionList(String key) {
        SharedPreference sharedpreference = new SharedPreference(getActivity());
        SharedPreferences settings = getActivity().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE);
        String json = settings.getString(key, "");
        Type type = new TypeToken<List<TeamCompetitionMC>>() {
        }.getType();
        // Malformed stored JSON makes Gson throw JsonSyntaxException, which is not caught here.
        List<TeamCompetitionMC> list = new Gson().fromJson(json, type);
        return list;
    }

    /**
     * The same read as getCompetitionList under another key; onCreateView uses it for the list
     * behind the competition spinner.
     */
    public List<TeamCompetitionMC> getFilteredCompetitionList(String key) {
        SharedPreference sharedpreference = new SharedPreference(getActivity());
        SharedPreferences settings = getActivity().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE);
        String json = settings.getString(key, "");
        Type type = new TypeToken<List<TeamCompetitionMC>>() {
        }.getType();
        List<TeamCompetitionMC> list = new Gson().fromJson(json, type);
        return list;
    }

    /**
     * Hides the sub-entries and the shadow, plays the close animation on every button and the
     * anticlockwise rotation on the main button, then clears fabExpanded.
     */
    private void closeSubMenusFab() {
        layoutFabOverView.setVisibility(View.INVISIBLE);
        layoutFabTeamComposition.setVisibility(View.INVISIBLE);
        layoutFabTosAndResult.setVisibility(View.INVISIBLE);
        layoutFabBowling.setVisibility(View.INVISIBLE);
        layoutFabGround.setVisibility(View.INVISIBLE);
        layoutFabHtoH.setVisibility(View.INVISIBLE);
        layoutFabStandings.setVisibility(View.INVISIBLE);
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
        fabExpanded = false;
    }

    // Opens FAB submenus
    private void openSubMenusFab() {
        // Shows six of the sub-entries and the shadow, plays the open animation on every button
        // and the clockwise rotation on the main button, then sets fabExpanded.
        layoutFabOverView.setVisibility(View.VISIBLE);
        layoutFabTeamComposition.setVisibility(View.VISIBLE);
        layoutFabTosAndResult.setVisibility(View.VISIBLE);
        layoutFabBowling.setVisibility(View.VISIBLE);
        layoutFabGround.setVisibility(View.VISIBLE);
        layoutFabHtoH.setVisibility(View.VISIBLE);
        layoutFabStandings.setVisibility(View.INVISIBLE);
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
     * Requests the team and competition list while the network is up; the 1021 branch rebuilds
     * both competition lists from the reply. If a URL-only request is already pending, only the
     * overlay is shown, and the pending reply hides it.
     */
    private void startFetchTeamAndCopetition() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            if (backgroundAsyncTask == null) {
                String urlStr = "https://service.example/AGAPTMobileService.svc/FETCH_IPLTEAMS";

                backgroundAsyncTask = new BackgroundAsyncTask(urlStr, 1021, MCBattingFragment.this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Posts the batting filter and shows the wait overlay; the 1025 branch handles the reply.
     * Without a network, it hides the overlay and shows a toast instead.
     */
    private void startFetchBattingBarChartGridService() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject rootObj = new JSONObject();
            try {
                // The body is filled only when both a competition and a team are chosen; otherwise
                // the empty object {} is still posted.
                if (selectedCompetition != null && selectedTeam != null) {
                    rootObj.put("CompetitionCode", selectedCompetition.getCompetitionCode());
                    // Innings and result come from spnInnResult; for example, position 4 posts
                    // InningsNum 2 and Result win.
                    rootObj.put("InningsNum", InningsStr);
                    rootObj.put("Result", ResultStr);
                    rootObj.put("TeamCode", selectedTeam.getTeamCode());
                    rootObj.put("Types", TypesStr);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("rootObj", "=" + rootObj.toString());

            // While another JSON-body request is pending, the body is built and logged but not
            // sent.
            if (backgroundHTTPPostAsync == null) {
                String urlStr = "https://service.example/AGAPTMobileService.svc/APT_TEAMBATTING";
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(rootObj.toString(), urlStr, this, 1025);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Posts the team and the two chosen metric words for the overview panel. The 1026 branch
     * parses the reply into the value lists behind the combined charts.
     */
    private void startOverViewService() {
        if (selectedCompetition == null || selectedTeam == null) {
            return;
        }
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject rootObj = new JSONObject();
            try {
                rootObj.put("COMPETITIONCODE", selectedCompetition.getCompetitionCode());
                rootObj.put("TEAMCODE", selectedTeam.getTeamCode());
                rootObj.put("BARTYPE", BarStr);
                rootObj.put("LINETYPE", LineStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("rootObj", "=" + rootObj.toString());
            if (backgroundHTTPPostAsync == null) {
                String urlStr = "https://service.example/AGAPTMobileService.svc/APT_BATTINGOVERBLOCKOVERVIEW";
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(rootObj.toString(), urlStr, this, 1026);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Fetches the over-block figures with no body. The competition and team codes are appended as
     * path segments, so codes C1 and T1 add /C1/T1 to the base URL. The 1027 branch handles the
     * reply.
     */
    private void startOverBlockService() {
        if (selectedCompetition == null || selectedTeam == null) {
            return;
        }
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            String locUrl = "https://service.example/AGAPTMobileService.svc/APT_BATTINGOVERBLOCK" + "/" + selectedCompetition.getCompetitionCode() +
                    "/" + selectedTeam.getTeamCode();
            String urlStr = locUrl;
            Log.e("url", "=" + locUrl.toString());
            if (backgroundAsyncTask == null) {
                backgroundAsyncTask = new BackgroundAsyncTask(urlStr, 1027, MCBattingFragment.this, getActivity());
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Receives the reply text together with the request code passed when the request was created.
     * Each branch treats a null result as a server error and otherwise parses it; each then clears
     * its pending-request field and hides the wait overlay.
     */
    @Override
    public void onBackgroundFinish(String result, int requestCode) {
        if (requestCode == 1021) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    // Both lists are rebuilt from scratch, so records from an earlier reply are
                    // dropped.
                    competitionDetails = new ArrayList<>();
                    filteredCompetitionlst = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TeamCompetitionMC teamCompetition = new TeamCompetitionMC();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // getString throws JSONException when a key is missing. The catch below
                        // then ends parsing, keeping only the records added so far, and the
                        // spinner is not updated.
                        teamCompetition.setTeamCode(jsonObject.getString("TeamCode"));
                        teamCompetition.setTeamName(jsonObject.getString("TeamName"));
                        teamCompetition.setTeamBCode(jsonObject.getString("TeamBCode"));
                        teamCompetition.setTeamBName(jsonObject.getString("TeamBName"));
                        teamCompetition.setCompetitionCode(jsonObject.getString("CompetitionCode"));
                        teamCompetition.setCompetitionName(jsonObject.getString("CompetitionName"));
                        teamCompetition.setGroundCode(jsonObject.getString("GroundCode"));
                        teamCompetition.setGroundName(jsonObject.getString("GroundName"));


                        // Every record goes into competitionDetails, while filteredCompetitionlst
                        // gets only the first record for each competition code. For example, rows
                        // with codes C1, C1 and C2 give three entries in competitionDetails and
                        // two in the filtered list: the first C1 row and the C2 row.
                        boolean isCompetitionExist = false;
                        competitionDetails.add(teamCompetition);
                        //checking duplicate competition
                        for (int c = 0; c < filteredCompetitionlst.size(); c++) {
                            if (filteredCompetitionlst.get(c).getCompetitionCode().equals(teamCompetition.getCompetitionCode())) {
                                isCompetitionExist = true;
                                break;
                            }
                        }

                        if (!isCompetitionExist) {
                            filteredCompetitionlst.add(teamCompetition);

                        }
                    }


                    // When the reply has no rows, the spinner keeps its previous adapter.
                    if (filteredCompetitionlst != null && filteredCompetitionlst.size() > 0) {
                        mcCompetitionAdapter = new McCompetitionAdapter(getActivity(), filteredCompetitionlst);
                        spnCompetition.setAdapter(mcCompetitionAdapter);


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // Cleared whether parsing succeeded or failed, so the next URL-only request can start.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
        } else if (requestCode == 1025) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    // Both lists are replaced before parsing. If the reply is not valid JSON or
                    // lacks an array, they stay empty or partly filled, and the chart below is
                    // drawn from whatever was added, possibly nothing.
                    barDetails = new ArrayList<>();
                    gridDetails = new ArrayList<>();
                    JSONObject jsonObject1 = new JSONObject(result);
                    // bCharList gives one bar per player. Its value is kept as the raw Values
                    // string and parsed only when the chart is drawn.
                    JSONArray jsonArray = jsonObject1.getJSONArray("bCharList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MCBatting mcBatting = new MCBatting();
                        mcBatting.setPlayerCode(jsonObject.getString("Playercode"));
                        mcBatting.setPlayerName(jsonObject.getString("PlayerName"));
                        mcBatting.setValues(jsonObject.getString("Values"));
                        barDetails.add(mcBatting);
                    }
                    jsonArray = jsonObject1.getJSONArray("plyrBattingList");
                    // The table is a string matrix with row 0 for the headers and one row per
                    // player, 18 columns wide; three players give a 4 by 18 array.
                    String[][] strData = new String[jsonArray.length() + 1][18];
                    String[] idStr = {"Player", "Style", "Order", "Mat", "Inns", "NO", "Runs", "BF", "HS", "Avg", "Sr", "0", "DB%", "4's",
                            "6's", "BDRY", "100", "50"};
                    // rowValues below must keep these 18 positions in this order: Balls goes under
                    // BF, DotBalls under 0 and BoundaryPercent under BDRY.
                    strData[0] = idStr;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MCBatting mcBatting = new MCBatting();
                        mcBatting.setPlayerCode(jsonObject.getString("Playercode"));
                        mcBatting.setPlayerName(jsonObject.getString("PlayerName"));
                        mcBatting.setBattingStyle(jsonObject.getString("BattingStyle"));
                        mcBatting.setBattingOrder(jsonObject.getString("BattingOrder"));
                        mcBatting.setTotalMatches(jsonObject.getString("TotalMatches"));
                        mcBatting.setInnings(jsonObject.getString("Innings"));
                        mcBatting.setNotOuts(jsonObject.getString("NotOuts"));
                        mcBatting.setBalls(jsonObject.getString("Balls"));
                        mcBatting.setRuns(jsonObject.getString("Runs"));
                        mcBatting.setBallFace(jsonObject.getString("BallsFace"));
                        mcBatting.setHighScore(jsonObject.getString("Highscore"));
                        mcBatting.setAverage(jsonObject.getString("Average"));
                        mcBatting.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcBatting.setDotBalls(jsonObject.getString("DotBall"));
                        mcBatting.setDotBallsPercent(jsonObject.getString("DotBallPercent"));
                        mcBatting.setBoundaryPercent(jsonObject.getString("BoundaryPercent"));
                        mcBatting.setHundered(jsonObject.getString("Cents"));
                        mcBatting.setFifty(jsonObject.getString("Fiftys"));
                        mcBatting.setFours(jsonObject.getString("Fours"));
                        mcBatting.setSixes(jsonObject.getString("Sixs"));
                        // BallsFace, Ducks, Thirtys and BDryFreq are stored on the bean but are
                        // not placed in the table row.
                        mcBatting.setDuck(jsonObject.getString("Ducks"));
                        mcBatting.setThirties(jsonObject.getString("Thirtys"));
                        mcBatting.setBdryFreq(jsonObject.getString("BDryFreq"));

                        gridDetails.add(mcBatting);
                    }


                    // gridDetails was just created, so only its size decides between showing the
                    // table and a No data found toast; with no players, the matrix keeps only its
                    // header row and is hidden.
                    if (gridDetails != null && gridDetails.size() > 0) {
                        for (int i = 0; i < gridDetails.size(); i++) {
                            batting1 = gridDetails.get(i);
                            String[] rowValues = {batting1.getPlayerName(), batting1.getBattingStyle(), batting1.getBattingOrder(), batting1.getTotalMatches(),
                                    batting1.getInnings(), batting1.getNotOuts(), batting1.getRuns(), batting1.getBalls(), batting1.getHighScore(),
                                     batting1.getAverage(), batting1.getStrikeRate(),batting1.getDotBalls(), batting1.getDotBallsPercent(),
                                     batting1.getFours(),  batting1.getSixes(), batting1.getBoundaryPercent(),
                                     batting1.getHundered(),batting1.getFifty()};
                            // Row i + 1, because row 0 holds the headers.
                            strData[i + 1] = rowValues;
                        }
                        tableFixHeaders.setVisibility(View.VISIBLE);
                        // A new adapter is built on every reply, so the table always shows the
                        // latest matrix.
                        mcTableFixedAdapter = new MCTableFixedAdapterBatting<String>(getContext(), strData);
                        tableFixHeaders.setRowSelectable(true);
                        tableFixHeaders.setAdapter(mcTableFixedAdapter);

                    } else {
                        tableFixHeaders.setVisibility(View.GONE);
                        Utility.showToast(getActivity(), "No data found");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // The slot is cleared and the overlay hidden before the chart is drawn, so a failure
            // while drawing cannot leave requests blocked.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
            // barDetails is null only until a non-null 1025 reply has been handled. After a failed
            // parse, it is an empty or partial list and is still drawn.
            if (barDetails != null) {
                BarChartBattingDetails();
            }
        } else if (requestCode == 1026) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {

                    // All eight lists are replaced before parsing. A JSONException part way jumps
                    // past the setViewData calls below, so the charts keep what they showed
                    // before.
                    oneTOSixBarDetails = new ArrayList<>();
                    sevenTOFifteenBarDetails = new ArrayList<>();
                    sisteenTOtwentyBarDetails = new ArrayList<>();
                    blockFourDetails = new ArrayList<>();

                    oneTOSixLineDetails = new ArrayList<>();
                    sevenTOFifteenLineDetails = new ArrayList<>();
                    sisteenTOtwentyLineDetails = new ArrayList<>();
                    blockFourLineDetails = new ArrayList<>();


                    JSONObject jsonObject1 = new JSONObject(result);
                    // Each array holds objects with a VALUE string, kept unparsed until the chart
                    // is built. Bar arrays one to three and line arrays one to three fill the
                    // lists of the first three charts.
                    JSONArray jsonArray = jsonObject1.getJSONArray("BarOverBlockOne");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MCOverView mcOverView = new MCOverView();
                        mcOverView.setValue(jsonObject.getString("VALUE"));
                        oneTOSixBarDetails.add(mcOverView);
                    }

                    jsonArray = jsonObject1.getJSONArray("BarOverBlockTwo");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MCOverView mcOverView = new MCOverView();
                        mcOverView.setValue(jsonObject.getString("VALUE"));
                        sevenTOFifteenBarDetails.add(mcOverView);
                    }

                    jsonArray = jsonObject1.getJSONArray("BarOverBlockThree");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MCOverView mcOverView = new MCOverView();
                        mcOverView.setValue(jsonObject.getString("VALUE"));
                        sisteenTOtwentyBarDetails.add(mcOverView);
                    }

                    jsonArray = jsonObject1.getJSONArray("LineOverBlockOne");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MCOverView mcOverView = new MCOverView();
                        mcOverView.setValue(jsonObject.getString("VALUE"));
                        oneTOSixLineDetails.add(mcOverView);
                    }
                    jsonArray = jsonObject1.getJSONArray("LineOverBlockTwo");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MCOverView mcOverView = new MCOverView();
                        mcOverView.setValue(jsonObject.getString("VALUE"));
                        sevenTOFifteenLineDetails.add(mcOverView);
                    }
                    jsonArray = jsonObject1.getJSONArray("LineOverBlockThree");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MCOverView mcOverView = new MCOverView();
                        mcOverView.setValue(jsonObject.getString("VALUE"));
                        sisteenTOtwentyLineDetails.add(mcOverView);
                    }
                    // The charts are redrawn only after every array above parsed.
                    setViewDataOne();
                    setViewDataTwo();
                    setViewDataThree();
                    setViewDataFour();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        }
        else if(requestCode==1027)
        {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {

                    // All eight block lists are replaced and every adapter removed first. A block
                    // with no player rows in this reply therefore shows an empty list rather than
                    // the previous team's players.
                    progess1Details = new ArrayList<>();
                    recycler1Details = new ArrayList<>();

                    progess2Details = new ArrayList<>();
                    recycler2Details = new ArrayList<>();

                    progess3Details = new ArrayList<>();
                    recycler3Details = new ArrayList<>();

                    progess4Details = new ArrayList<>();
                    recycler4Details = new ArrayList<>();

                    mRecycler1_6.setAdapter(null);
                    mRecycler7_15.setAdapter(null);
                    mRecycler16_20.setAdapter(null);
                    mRecycler17_20.setAdapter(null);

                    //first block
                    JSONObject jsonObject2 = new JSONObject(result);
                    // Each block has a summary array (PPOneResult and so on) and a player array
                    // (PPOneBlockResult and so on). The summary loop writes the value views on
                    // every row, so with several rows the views show the last row while setData
                    // uses the first row; with one row the two agree.
                    JSONArray jsonArray2 = jsonObject2.getJSONArray("PPOneResult");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        MCOverBlock mcOverBlock = new MCOverBlock();
                        mcOverBlock.setMatches(jsonObject.getString("Matches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setRpo(jsonObject.getString("RPO"));
                        mcOverBlock.setAvg(jsonObject.getString("AVG"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setWickets(jsonObject.getString("Wickets"));
                        progess1Details.add(mcOverBlock);

                        txtvRunsVal1_6.setText(jsonObject.getString("Runs"));
                        txtRroVal1_6.setText(jsonObject.getString("RPO"));
                        txtvDbPerVal1_6.setText(jsonObject.getString("DotBallPercent"));
                        txtvWktsVal1_6.setText(jsonObject.getString("Wickets"));
                        txtvsrVal1_6.setText(jsonObject.getString("StrikRate"));
                        txtvAvgVal1_6.setText(jsonObject.getString("AVG"));
                        txtvBdryPerVal1_6.setText(jsonObject.getString("BoundaryPercent"));
                    }

                    jsonArray2 = jsonObject2.getJSONArray("PPOneBlockResult");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        MCOverBlock mcOverBlock = new MCOverBlock();
                        // Player rows carry the name, batting figures, striker code and photo link
                        // for the card adapter; RPO and Wickets are not read from them.
                        mcOverBlock.setPlayerName(jsonObject.getString("PlayerName"));
                        mcOverBlock.setBattingStyle(jsonObject.getString("BattingStyle"));
                        mcOverBlock.setTotalMatches(jsonObject.getString("TotalMatches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setHs(jsonObject.getString("Highscore"));
                        mcOverBlock.setAvg(jsonObject.getString("Average"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setFour(jsonObject.getString("Fours"));
                        mcOverBlock.setSix(jsonObject.getString("Sixs"));
                        mcOverBlock.setStrikerCode(jsonObject.getString("StrikerCode"));
                        mcOverBlock.setPhotoLink(jsonObject.getString("PlayerPhotoLink"));
                        recycler1Details.add(mcOverBlock);
                    }
                    if (recycler1Details != null && recycler1Details.size() > 0) {
                        // setHasFixedSize lets the RecyclerView skip re-measuring itself when only
                        // its items change.
                        mRecycler1_6.setHasFixedSize(true);
                        mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycler1_6.setLayoutManager(mlayoutManager);
                        // The adapter field is overwritten for every block, so after this branch
                        // it refers to the last block that had players.
                        mcBattingOverBlockRecyclerAdapter = new MCBattingOverBlockRecyclerAdapter(getActivity(), recycler1Details);
                        mRecycler1_6.setAdapter(mcBattingOverBlockRecyclerAdapter);
                    }
                    //second block
                    jsonArray2 = jsonObject2.getJSONArray("PPTwoResult");
                    // Blocks two to four repeat the block one steps, each with its own arrays,
                    // value views, layout manager and list.
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        MCOverBlock mcOverBlock = new MCOverBlock();
                        mcOverBlock.setMatches(jsonObject.getString("Matches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setRpo(jsonObject.getString("RPO"));
                        mcOverBlock.setAvg(jsonObject.getString("AVG"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setWickets(jsonObject.getString("Wickets"));
                        progess2Details.add(mcOverBlock);

                        txtvRunsVal7_15.setText(jsonObject.getString("Runs"));
                        txtRroVal7_15.setText(jsonObject.getString("RPO"));
                        txtvDbPerVal7_15.setText(jsonObject.getString("DotBallPercent"));
                        txtvWktsVal7_15.setText(jsonObject.getString("Wickets"));
                        txtvsrVal7_15.setText(jsonObject.getString("StrikRate"));
                        txtvAvgVal7_15.setText(jsonObject.getString("AVG"));
                        txtvBdryPerVal7_15.setText(jsonObject.getString("BoundaryPercent"));

                    }

                    jsonArray2 = jsonObject2.getJSONArray("PPTwoBlockResult");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        MCOverBlock mcOverBlock = new MCOverBlock();
                        mcOverBlock.setPlayerName(jsonObject.getString("PlayerName"));
                        mcOverBlock.setBattingStyle(jsonObject.getString("BattingStyle"));
                        mcOverBlock.setTotalMatches(jsonObject.getString("TotalMatches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setHs(jsonObject.getString("Highscore"));
                        mcOverBlock.setAvg(jsonObject.getString("Average"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setFour(jsonObject.getString("Fours"));
                        mcOverBlock.setSix(jsonObject.getString("Sixs"));
                        mcOverBlock.setStrikerCode(jsonObject.getString("StrikerCode"));
                        mcOverBlock.setPhotoLink(jsonObject.getString("PlayerPhotoLink"));
                        recycler2Details.add(mcOverBlock);
                    }
                    if (recycler2Details != null && recycler2Details.size() > 0) {
                        mRecycler7_15.setHasFixedSize(true);
                        mlayoutManager7_15 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycler7_15.setLayoutManager(mlayoutManager7_15);
                        mcBattingOverBlockRecyclerAdapter = new MCBattingOverBlockRecyclerAdapter(getActivity(), recycler2Details);
                        mRecycler7_15.setAdapter(mcBattingOverBlockRecyclerAdapter);
                    }
                    //second block end


                    //third block

                    jsonArray2 = jsonObject2.getJSONArray("PPThreeResult");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        MCOverBlock mcOverBlock = new MCOverBlock();
                        mcOverBlock.setMatches(jsonObject.getString("Matches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setRpo(jsonObject.getString("RPO"));
                        mcOverBlock.setAvg(jsonObject.getString("AVG"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setWickets(jsonObject.getString("Wickets"));
                        progess3Details.add(mcOverBlock);

                        txtvRunsVal16_20.setText(jsonObject.getString("Runs"));
                        txtRroVal16_20.setText(jsonObject.getString("RPO"));
                        txtvDbPerVal16_20.setText(jsonObject.getString("DotBallPercent"));
                        txtvWktsVal16_20.setText(jsonObject.getString("Wickets"));
                        txtvsrVal16_20.setText(jsonObject.getString("StrikRate"));
                        txtvAvgVal16_20.setText(jsonObject.getString("AVG"));
                        txtvBdryPerVal16_20.setText(jsonObject.getString("BoundaryPercent"));

                    }

                    jsonArray2 = jsonObject2.getJSONArray("PPThreeBlockResult");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        MCOverBlock mcOverBlock = new MCOverBlock();
                        mcOverBlock.setPlayerName(jsonObject.getString("PlayerName"));
                        mcOverBlock.setBattingStyle(jsonObject.getString("BattingStyle"));
                        mcOverBlock.setTotalMatches(jsonObject.getString("TotalMatches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setHs(jsonObject.getString("Highscore"));
                        mcOverBlock.setAvg(jsonObject.getString("Average"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setFour(jsonObject.getString("Fours"));
                        mcOverBlock.setSix(jsonObject.getString("Sixs"));
                        mcOverBlock.setStrikerCode(jsonObject.getString("StrikerCode"));
                        mcOverBlock.setPhotoLink(jsonObject.getString("PlayerPhotoLink"));
                        recycler3Details.add(mcOverBlock);
                    }
                    if (recycler3Details != null && recycler3Details.size() > 0) {
                        mRecycler16_20.setHasFixedSize(true);
                        mlayoutManager16_20 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycler16_20.setLayoutManager(mlayoutManager16_20);
                        mcBattingOverBlockRecyclerAdapter = new MCBattingOverBlockRecyclerAdapter(getActivity(), recycler3Details);
                        mRecycler16_20.setAdapter(mcBattingOverBlockRecyclerAdapter);
                    }
                    //third block end


                    //fourth block

                    jsonArray2 = jsonObject2.getJSONArray("PPFourResult");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        MCOverBlock mcOverBlock = new MCOverBlock();
                        mcOverBlock.setMatches(jsonObject.getString("Matches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setRpo(jsonObject.getString("RPO"));
                        mcOverBlock.setAvg(jsonObject.getString("AVG"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setWickets(jsonObject.getString("Wickets"));
                        progess4Details.add(mcOverBlock);

                        txtvRunsVal17_20.setText(jsonObject.getString("Runs"));
                        txtRroVal17_20.setText(jsonObject.getString("RPO"));
                        txtvDbPerVal17_20.setText(jsonObject.getString("DotBallPercent"));
                        txtvWktsVal17_20.setText(jsonObject.getString("Wickets"));
                        txtvsrVal17_20.setText(jsonObject.getString("StrikRate"));
                        txtvAvgVal17_20.setText(jsonObject.getString("AVG"));
                        txtvBdryPerVal17_20.setText(jsonObject.getString("BoundaryPercent"));

                    }

                    jsonArray2 = jsonObject2.getJSONArray("PPFourBlockResult");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        MCOverBlock mcOverBlock = new MCOverBlock();
                        mcOverBlock.setPlayerName(jsonObject.getString("PlayerName"));
                        mcOverBlock.setBattingStyle(jsonObject.getString("BattingStyle"));
                        mcOverBlock.setTotalMatches(jsonObject.getString("TotalMatches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setHs(jsonObject.getString("Highscore"));
                        mcOverBlock.setAvg(jsonObject.getString("Average"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setFour(jsonObject.getString("Fours"));
                        mcOverBlock.setSix(jsonObject.getString("Sixs"));
                        mcOverBlock.setStrikerCode(jsonObject.getString("StrikerCode"));
                        mcOverBlock.setPhotoLink(jsonObject.getString("PlayerPhotoLink"));
                        recycler4Details.add(mcOverBlock);
                    }
                    if (recycler4Details != null && recycler4Details.size() > 0) {
                        mRecycler17_20.setHasFixedSize(true);
                        mlayoutManager17_20 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycler17_20.setLayoutManager(mlayoutManager17_20);
                        mcBattingOverBlockRecyclerAdapter = new MCBattingOverBlockRecyclerAdapter(getActivity(), recycler4Details);
                        mRecycler17_20.setAdapter(mcBattingOverBlockRecyclerAdapter);

                    }
                    //fourth block end

                    setData();


                } catch (JSONException e) {
                    // A JSONException in any block lands here. The later blocks and setData are
                    // skipped, so views filled earlier in this reply stay while the progress bars
                    // keep their old values.
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // Cleared in every outcome, so another URL-only request can start.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws barDetails as one bar per player. BarEntry takes the value and an integer x index, and
     * BarData takes the label list, so bar i sits above the player name at label i.
     */
    public void BarChartBattingDetails() {
        List<String> labels = new ArrayList<>();
        int totalSize = barDetails.size();

        String[] xaxisrange = new String[totalSize];

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        // The try wraps the whole loop, so the first value that fails to parse ends it and later
        // players get neither a bar nor a label. For values 40, abc and 25, only the first player
        // is drawn.
        try {
            for (int i = 0; i < barDetails.size(); i++) {
                barEntries.add(new BarEntry(Float.parseFloat(barDetails.get(i).getValues()), i));
                batting = barDetails.get(i);
                labels.add(batting.getPlayerName());
                xaxisrange[i] = batting.getPlayerName();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        BarDataSet dataSet = new BarDataSet(barEntries, "");

        // Bars cycle through the library's COLORFUL_COLORS set, and 20 percent of each slot is
        // left as space between bars.
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        dataSet.setBarSpacePercent(20f);


        List<IBarDataSet> dataSets = new ArrayList<>();

        dataSets.add(dataSet);
        BarData data = new BarData(labels, dataSets);
        if (mChart != null) {
            mChart.setData(data);


            XAxis xaxis = mChart.getXAxis();
            if (mChart != null) {

                mChart.setData(data);
                mChart.getAxisRight().setEnabled(true);
                mChart.setDescription("");
                // At most four bars are visible at once. The rest are reached by scrolling from x
                // 0, and fitScreen resets any zoom.
                mChart.setVisibleXRangeMaximum(4);
                mChart.moveViewToX(0);
                mChart.fitScreen();

                Legend l = mChart.getLegend();
                l.setEnabled(false);
                l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
                l.setXEntrySpace(7f);
                l.setYEntrySpace(0f);
                l.setYOffset(1f);
                xaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xaxis.setDrawGridLines(false);
                xaxis.setDrawAxisLine(true);

                mChart.animateY(1000);
            }
        }
    }

    /**
     * Builds one data set from barDetails with a fixed color. As in BarChartBattingDetails, the
     * first value that fails to parse ends the loop.
     */
    private ArrayList<BarDataSet> getDataSet() {
        ArrayList<BarDataSet> dataSets = null;

        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        try {
            for (int i = 0; i < barDetails.size(); i++) {
                valueSet1.add(new BarEntry(Float.parseFloat(barDetails.get(i).getValues()), i));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "Availability of Drugs/Supplies");

        barDataSet1.setColor(Color.rgb(0, 169, 157));

        dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);

        return dataSets;
    }

    /**
     * Returns player names in barDetails order, which matches the x index each bar gets.
     */
    private ArrayList<String> getXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();
        try {
            for (int i = 0; i < barDetails.size(); i++) {
                xAxis.add(barDetails.get(i).getPlayerName());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return xAxis;
    }

     /**
      * Turns the four blocks' summary figures into progress bars. Each metric is summed over the
      * four value views, and each block's bar animates from 0 to that block's share of the sum as
      * a percentage. For example, runs of 60, 90, 40 and 10 give totalRuns 200, so block one goes
      * to 60 / 200 * 100 = 30 and block four to 5.
      */
     private void setData()
    {
        try {

            // The totals are read back from the value views and computed before any animation
            // starts. One empty or non-numeric view therefore throws NumberFormatException and no
            // bar is updated.
            totalRuns=Float.valueOf(txtvRunsVal1_6.getText().toString())+Float.valueOf(txtvRunsVal7_15.getText().toString())+Float.valueOf(txtvRunsVal16_20.getText().toString())
                    +Float.valueOf(txtvRunsVal17_20.getText().toString());
            totalRRo=Float.valueOf(txtRroVal1_6.getText().toString())+Float.valueOf(txtRroVal7_15.getText().toString())+Float.valueOf(txtRroVal16_20.getText().toString())
                    +Float.valueOf(txtRroVal17_20.getText().toString());
            totalDBper=Float.valueOf(txtvDbPerVal1_6.getText().toString())+Float.valueOf(txtvDbPerVal7_15.getText().toString())+Float.valueOf(txtvDbPerVal16_20.getText().toString())
                    +Float.valueOf(txtvDbPerVal17_20.getText().toString());
            totalWkts=Float.valueOf(txtvWktsVal1_6.getText().toString())+Float.valueOf(txtvWktsVal7_15.getText().toString())+Float.valueOf(txtvWktsVal16_20.getText().toString())
                    +Float.valueOf(txtvWktsVal17_20.getText().toString());
            totalSr=Float.valueOf(txtvsrVal1_6.getText().toString())+Float.valueOf(txtvsrVal7_15.getText().toString())+Float.valueOf(txtvsrVal16_20.getText().toString())
                    +Float.valueOf(txtvsrVal17_20.getText().toString());
            totalAvg=Float.valueOf(txtvAvgVal1_6.getText().toString())+Float.valueOf(txtvAvgVal7_15.getText().toString())+Float.valueOf(txtvAvgVal16_20.getText().toString())
                    +Float.valueOf(txtvAvgVal17_20.getText().toString());
            totalBdry=Float.valueOf(txtvBdryPerVal1_6.getText().toString())+Float.valueOf(txtvBdryPerVal7_15.getText().toString())+Float.valueOf(txtvBdryPerVal16_20.getText().toString())
                    +Float.valueOf(txtvBdryPerVal17_20.getText().toString());

            float _runs=0, _rro=0,_dbPer=0,_wkts=0,_sr=0,_avg=0,_bdry=0;
            float _runs1=0, _rro1=0,_dbPer1=0,_wkts1=0,_sr1=0,_avg1=0,_bdry1=0;
            float _runs2=0, _rro2=0,_dbPer2=0,_wkts2=0,_sr2=0,_avg2=0,_bdry2=0;
            float _runs3=0, _rro3=0,_dbPer3=0,_wkts3=0,_sr3=0,_avg3=0,_bdry3=0;

            // Each block's share uses the first summary row, and a value for which Utility.isNull
            // is true becomes 0. An empty summary list throws IndexOutOfBoundsException, which
            // skips this block and all later ones.
            _runs=Float.valueOf(Utility.isNull(progess1Details.get(0).getRuns())?"0":progess1Details.get(0).getRuns());
            _rro=Float.valueOf(Utility.isNull(progess1Details.get(0).getRpo())?"0":progess1Details.get(0).getRpo());
            _dbPer=Float.valueOf(Utility.isNull(progess1Details.get(0).getDotBallPer())?"0":progess1Details.get(0).getDotBallPer());
            _wkts=Float.valueOf(Utility.isNull(progess1Details.get(0).getWickets())?"0":progess1Details.get(0).getWickets());
            _sr=Float.valueOf(Utility.isNull(progess1Details.get(0).getStrikeRate())?"0":progess1Details.get(0).getStrikeRate());
            _avg=Float.valueOf(Utility.isNull(progess1Details.get(0).getAvg())?"0":progess1Details.get(0).getAvg());
            _bdry=Float.valueOf(Utility.isNull(progess1Details.get(0).getBoundaryPer())?"0":progess1Details.get(0).getBoundaryPer());

            // A zero total is a float division by zero: the result is NaN when the block value is
            // also 0 and infinity otherwise, and no exception is thrown.
            ProgressBarAnimation anim = new ProgressBarAnimation(prgsRuns,0,(_runs/totalRuns)*100);
            // All 28 animations, seven per block, run for 1000 ms at the same time.
            anim.setDuration(1000);
            prgsRuns.startAnimation(anim);

            ProgressBarAnimation anim1 = new ProgressBarAnimation(prgsRro, 0,(_rro/totalRRo)*100);
            anim1.setDuration(1000);
            prgsRro.startAnimation(anim1);

            ProgressBarAnimation anim2 = new ProgressBarAnimation(prgsDbper, 0,(_dbPer/totalDBper)*100);
            anim2.setDuration(1000);
            prgsDbper.startAnimation(anim2);

            ProgressBarAnimation anim3 = new ProgressBarAnimation(prgsWkts, 0,(_wkts/totalWkts)*100);
            anim3.setDuration(1000);
            prgsWkts.startAnimation(anim3);

            ProgressBarAnimation anim4 = new ProgressBarAnimation(prgsSr, 0,(_sr/totalSr)*100);
            anim4.setDuration(1000);
            prgsSr.startAnimation(anim4);

            ProgressBarAnimation anim5 = new ProgressBarAnimation(prgsAvg, 0,(_avg/totalAvg)*100);
            anim5.setDuration(1000);
            prgsAvg.startAnimation(anim5);

            ProgressBarAnimation anim6 = new ProgressBarAnimation(prgsBdry, 0,(_bdry/totalBdry)*100);
            anim6.setDuration(1000);
            prgsBdry.startAnimation(anim6);

            // Block two repeats the block one steps against the same totals.
            _runs1=Float.valueOf(Utility.isNull(progess2Details.get(0).getRuns())?"0":progess2Details.get(0).getRuns());
            _rro1=Float.valueOf(Utility.isNull(progess2Details.get(0).getRpo())?"0":progess2Details.get(0).getRpo());
            _dbPer1=Float.valueOf(Utility.isNull(progess2Details.get(0).getDotBallPer())?"0":progess2Details.get(0).getDotBallPer());
            _wkts1=Float.valueOf(Utility.isNull(progess2Details.get(0).getWickets())?"0":progess2Details.get(0).getWickets());
            _sr1=Float.valueOf(Utility.isNull(progess2Details.get(0).getStrikeRate())?"0":progess2Details.get(0).getStrikeRate());
            _avg1=Float.valueOf(Utility.isNull(progess2Details.get(0).getAvg())?"0":progess2Details.get(0).getAvg());
            _bdry1=Float.valueOf(Utility.isNull(progess2Details.get(0).getBoundaryPer())?"0":progess2Details.get(0).getBoundaryPer());

            ProgressBarAnimation anim7 = new ProgressBarAnimation(prgsRuns7_15,0,(_runs1/totalRuns)*100);
            anim7.setDuration(1000);
            prgsRuns7_15.startAnimation(anim7);

            ProgressBarAnimation anim8 = new ProgressBarAnimation(prgsRro7_15, 0,(_rro1/totalRRo)*100);
            anim8.setDuration(1000);
            prgsRro7_15.startAnimation(anim8);

            ProgressBarAnimation anim9 = new ProgressBarAnimation(prgsDbper7_15, 0,(_dbPer1/totalDBper)*100);
            anim9.setDuration(1000);
            prgsDbper7_15.startAnimation(anim9);

            ProgressBarAnimation anim10 = new ProgressBarAnimation(prgsWkts7_15, 0,(_wkts1/totalWkts)*100);
            anim10.setDuration(1000);
            prgsWkts7_15.startAnimation(anim10);

            ProgressBarAnimation anim11 = new ProgressBarAnimation(prgsSr7_15, 0,(_sr1/totalSr)*100);
            anim11.setDuration(1000);
            prgsSr7_15.startAnimation(anim11);

            ProgressBarAnimation anim12 = new ProgressBarAnimation(prgsAvg7_15, 0,(_avg1/totalAvg)*100);
            anim12.setDuration(1000);
            prgsAvg7_15.startAnimation(anim12);

            ProgressBarAnimation anim13 = new ProgressBarAnimation(prgsBdry7_15, 0,(_bdry1/totalBdry)*100);
            anim13.setDuration(1000);
            prgsBdry7_15.startAnimation(anim13);



            // Block three uses the same steps and totals.
            _runs2=Float.valueOf(Utility.isNull(progess3Details.get(0).getRuns())?"0":progess3Details.get(0).getRuns());
            _rro2=Float.valueOf(Utility.isNull(progess3Details.get(0).getRpo())?"0":progess3Details.get(0).getRpo());
            _dbPer2=Float.valueOf(Utility.isNull(progess3Details.get(0).getDotBallPer())?"0":progess3Details.get(0).getDotBallPer());
            _wkts2=Float.valueOf(Utility.isNull(progess3Details.get(0).getWickets())?"0":progess3Details.get(0).getWickets());
            _sr2=Float.valueOf(Utility.isNull(progess3Details.get(0).getStrikeRate())?"0":progess3Details.get(0).getStrikeRate());
            _avg2=Float.valueOf(Utility.isNull(progess3Details.get(0).getAvg())?"0":progess3Details.get(0).getAvg());
            _bdry2=Float.valueOf(Utility.isNull(progess3Details.get(0).getBoundaryPer())?"0":progess3Details.get(0).getBoundaryPer());

            ProgressBarAnimation anim14 = new ProgressBarAnimation(prgsRuns16_20,0,(_runs2/totalRuns)*100);
            anim14.setDuration(1000);
            prgsRuns16_20.startAnimation(anim14);

            ProgressBarAnimation anim15 = new ProgressBarAnimation(prgsRro16_20, 0,(_rro2/totalRRo)*100);
            anim15.setDuration(1000);
            prgsRro16_20.startAnimation(anim15);

            ProgressBarAnimation anim16 = new ProgressBarAnimation(prgsDbper16_20, 0,(_dbPer2/totalDBper)*100);
            anim16.setDuration(1000);
            prgsDbper16_20.startAnimation(anim16);

            ProgressBarAnimation anim17 = new ProgressBarAnimation(prgsWkts16_20, 0,(_wkts2/totalWkts)*100);
            anim17.setDuration(1000);
            prgsWkts16_20.startAnimation(anim17);

            ProgressBarAnimation anim18 = new ProgressBarAnimation(prgsSr16_20, 0,(_sr2/totalSr)*100);
            anim18.setDuration(1000);
            prgsSr16_20.startAnimation(anim18);

            ProgressBarAnimation anim19 = new ProgressBarAnimation(prgsAvg16_20, 0,(_avg2/totalAvg)*100);
            anim19.setDuration(1000);
            prgsAvg16_20.startAnimation(anim19);

            ProgressBarAnimation anim20 = new ProgressBarAnimation(prgsBdry16_20, 0,(_bdry2/totalBdry)*100);
            anim20.setDuration(1000);
            prgsBdry16_20.startAnimation(anim20);



            // Block four completes the four shares of each metric, which add up to about 100 when
            // every total is non-zero.
            _runs3=Float.valueOf(Utility.isNull(progess4Details.get(0).getRuns())?"0":progess4Details.get(0).getRuns());
            _rro3=Float.valueOf(Utility.isNull(progess4Details.get(0).getRpo())?"0":progess4Details.get(0).getRpo());
            _dbPer3=Float.valueOf(Utility.isNull(progess4Details.get(0).getDotBallPer())?"0":progess4Details.get(0).getDotBallPer());
            _wkts3=Float.valueOf(Utility.isNull(progess4Details.get(0).getWickets())?"0":progess4Details.get(0).getWickets());
            _sr3=Float.valueOf(Utility.isNull(progess4Details.get(0).getStrikeRate())?"0":progess4Details.get(0).getStrikeRate());
            _avg3=Float.valueOf(Utility.isNull(progess4Details.get(0).getAvg())?"0":progess4Details.get(0).getAvg());
            _bdry3=Float.valueOf(Utility.isNull(progess4Details.get(0).getBoundaryPer())?"0":progess4Details.get(0).getBoundaryPer());

            ProgressBarAnimation anim21 = new ProgressBarAnimation(prgsRuns17_20,0,(_runs3/totalRuns)*100);
            anim21.setDuration(1000);
            prgsRuns17_20.startAnimation(anim21);

            ProgressBarAnimation anim22 = new ProgressBarAnimation(prgsRro17_20, 0,(_rro3/totalRRo)*100);
            anim22.setDuration(1000);
            prgsRro17_20.startAnimation(anim22);

            ProgressBarAnimation anim23 = new ProgressBarAnimation(prgsDbper17_20, 0,(_dbPer3/totalDBper)*100);
            anim23.setDuration(1000);
            prgsDbper17_20.startAnimation(anim23);

            ProgressBarAnimation anim24 = new ProgressBarAnimation(prgsWkts17_20, 0,(_wkts3/totalWkts)*100);
            anim24.setDuration(1000);
            prgsWkts17_20.startAnimation(anim24);

            ProgressBarAnimation anim25 = new ProgressBarAnimation(prgsSr17_20, 0,(_sr3/totalSr)*100);
            anim25.setDuration(1000);
            prgsSr17_20.startAnimation(anim25);

            ProgressBarAnimation anim26 = new ProgressBarAnimation(prgsAvg17_20, 0,(_avg3/totalAvg)*100);
            anim26.setDuration(1000);
            prgsAvg17_20.startAnimation(anim26);

            ProgressBarAnimation anim27 = new ProgressBarAnimation(prgsBdry17_20, 0,(_bdry3/totalBdry)*100);
            anim27.setDuration(1000);
            prgsBdry17_20.startAnimation(anim27);

        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            // Either failure stops the method where it was reached. Bars already started keep
            // animating, and the rest keep their previous progress.
            e.printStackTrace();
        }
    }


    /**
     * One handler for all six spinners, told apart by the parent view id. The competition branch
     * rebuilds the teams, the team branch fetches data for the current panel, and the filter and
     * metric branches update a request field and fetch again.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == spnCompetition.getId()) {
            // position indexes filteredCompetitionlst, which backs this spinner's adapter.
            selectedCompetition = filteredCompetitionlst.get(position);
            teamDetails = new ArrayList<>();
            // Two passes over competitionDetails collect each distinct team code of the chosen
            // competition: first from the TeamCode side of every record, then from the TeamBCode
            // side. For records C1 T1 v T2 and C1 T1 v T3, the result is T1, T2, T3 in that order.
            for (int i = 0; i < competitionDetails.size(); i++) {
                if (selectedCompetition.getCompetitionCode().equals(competitionDetails.get(i).getCompetitionCode())) {
                    // Only the code and name are copied into the new team object.
                    TeamCompetitionMC team = new TeamCompetitionMC();
                    team.setTeamCode(competitionDetails.get(i).getTeamCode());
                    team.setTeamName(competitionDetails.get(i).getTeamName());

                    //checking duplicate team
                    boolean isCompetitionExist = false;
                    for (int c = 0; c < teamDetails.size(); c++) {
                        if (teamDetails.get(c).getTeamCode().equals(team.getTeamCode())
                                || teamDetails.get(c).getTeamCode().equals(team.getTeamBCode())) {
                            isCompetitionExist = true;
                            break;
                        }
                    }

                    if (!isCompetitionExist) {
                        teamDetails.add(team);
                    }

                }
            }
            for (int i = 0; i < competitionDetails.size(); i++) {
                if (selectedCompetition.getCompetitionCode().equals(competitionDetails.get(i).getCompetitionCode())) {
                    TeamCompetitionMC team = new TeamCompetitionMC();
                    team.setTeamCode(competitionDetails.get(i).getTeamBCode());
                    team.setTeamName(competitionDetails.get(i).getTeamBName());

                    //checking duplicate team
                    boolean isCompetitionExist = false;
                    for (int c = 0; c < teamDetails.size(); c++) {
                        if (teamDetails.get(c).getTeamCode().equals(team.getTeamCode())
                                || teamDetails.get(c).getTeamCode().equals(team.getTeamBCode())) {
                            isCompetitionExist = true;
                            break;
                        }
                    }

                    if (!isCompetitionExist) {
                        teamDetails.add(team);
                    }

                }
            }

            // The first team becomes the default. get(0) needs at least one record of this
            // competition in competitionDetails and throws otherwise.
            selectedTeam=teamDetails.get(0);
            // The dependent spinners are wired only now. Their first reported selections can each
            // start a batting request, and while the first post is pending the shared guard drops
            // the repeats.
            spnInnResult.setOnItemSelectedListener(this);
            spnTypes.setOnItemSelectedListener(this);
            spnTeam.setOnItemSelectedListener(this);
            mcTeamFilterAdapter = new McTeamFilterAdapter(getActivity(), teamDetails);
            spnTeam.setAdapter(mcTeamFilterAdapter);
        } else if (parent.getId() == spnTeam.getId()) {
            // Picks the team by spinner position and starts the request of the panel whose flag is
            // set.
            selectedTeam = teamDetails.get(position);
            if (flagBatting) {
                startFetchBattingBarChartGridService();
            }
            else if(flagOverview)
            {
                startOverViewService();
            }
            else if(flagOverBlock)
            {
                startOverBlockService();
            }

        } else if (parent.getId() == R.id.spn_overall) {
            // Maps the innings-result position onto the two request fields. Position 0 clears
            // both, 1 and 2 pick an innings, 3 and 4 add win, and 5 and 6 add lost; any other
            // position keeps the previous values.
            if (spnInnResult.getSelectedItemPosition() == 0) {
                InningsStr = "";
                ResultStr = "";

            } else if (spnInnResult.getSelectedItemPosition() == 1) {
                InningsStr = "1";
                ResultStr = "";
            } else if (spnInnResult.getSelectedItemPosition() == 2) {
                InningsStr = "2";
                ResultStr = "";
            } else if (spnInnResult.getSelectedItemPosition() == 3) {
                InningsStr = "1";
                ResultStr = "win";
            } else if (spnInnResult.getSelectedItemPosition() == 4) {
                InningsStr = "2";
                ResultStr = "win";
            } else if (spnInnResult.getSelectedItemPosition() == 5) {
                InningsStr = "1";
                ResultStr = "lost";
            } else if (spnInnResult.getSelectedItemPosition() == 6) {
                InningsStr = "2";
                ResultStr = "lost";
            }
            // This branch always posts the batting request, whichever panel is active.
            startFetchBattingBarChartGridService();
        } else if (parent.getId() == R.id.spn_runs) {
            // Positions 0, 1 and 2 choose runs, sr and avg; any other position keeps the current
            // value.
            if (spnTypes.getSelectedItemPosition() == 0) {
                TypesStr = "runs";
            } else if (spnTypes.getSelectedItemPosition() == 1) {
                TypesStr = "sr";
            } else if (spnTypes.getSelectedItemPosition() == 2) {
                TypesStr = "avg";
            }
            startFetchBattingBarChartGridService();
        }
        else if(parent.getId()==spnBarchart.getId())
        {
            // The six positions map to the words posted as BARTYPE. The line spinner below uses
            // the same mapping for LINETYPE, and any other position keeps the current word.
            if (spnBarchart.getSelectedItemPosition() == 0) {
                BarStr = "RUNS";
            } else if (spnBarchart.getSelectedItemPosition() == 1) {
                BarStr = "WICKETS";
            } else if (spnBarchart.getSelectedItemPosition() == 2) {
                BarStr = "STRIKERATE";
            } else if (spnBarchart.getSelectedItemPosition() == 3) {
                BarStr = "RUNSPEROVER";
            } else if (spnBarchart.getSelectedItemPosition() == 4) {
                BarStr = "DOTBALLPER";
            } else if (spnBarchart.getSelectedItemPosition() == 5) {
                BarStr = "BOUNDARIESPER";
            }
            // Fetches again on every change. The previous overview reply stays on screen until the
            // new one is parsed.
            startOverViewService();
        }
        else if(parent.getId()==R.id.spn_line_overview)
        {
            if (spnLineChart.getSelectedItemPosition() == 0) {
                LineStr = "RUNS";
            } else if (spnLineChart.getSelectedItemPosition() == 1) {
                LineStr = "WICKETS";
            } else if (spnLineChart.getSelectedItemPosition() == 2) {
                LineStr = "STRIKERATE";
            } else if (spnLineChart.getSelectedItemPosition() == 3) {
                LineStr = "RUNSPEROVER";
            } else if (spnLineChart.getSelectedItemPosition() == 4) {
                LineStr = "DOTBALLPER";
            } else if (spnLineChart.getSelectedItemPosition() == 5) {
                LineStr = "BOUNDARIESPER";
            }
            startOverViewService();
        }
    }

    /**
     * Nothing to do: the request fields keep their last values when a spinner loses its selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Switches panels. Each button sets its own flag and clears the other two, restyles the three
     * buttons so only the active one has white text, shows only its own layout and starts its
     * request. The innings and type spinners in linearSpn are visible only with the batting panel.
     */
    @Override
    public void onClick(View v) {

        if (v == btnBatting) {
            flagBatting = true;
            flagOverBlock=false;
            flagOverview = false;
            btnBatting.setBackgroundResource(R.drawable.team_btn11);
            btnOverview.setBackgroundResource(R.drawable.team_btn_middle_white);
            btnOverBlock.setBackgroundResource(R.drawable.team_btn12);
            btnBatting.setTextColor(Color.parseColor("#ffffff"));
            btnOverview.setTextColor(Color.parseColor("#000000"));
            btnOverBlock.setTextColor(Color.parseColor("#000000"));
            linearBatting.setVisibility(View.VISIBLE);
            linearSpn.setVisibility(View.VISIBLE);
            linearOverview.setVisibility(View.GONE);
            linearOverBlock.setVisibility(View.GONE);
            // Fetches on each click, so returning to a panel reloads it for the current team and
            // filters.
            startFetchBattingBarChartGridService();
        } else if (v == btnOverview) {
            flagBatting = false;
            flagOverBlock=false;
            flagOverview = true;
            btnBatting.setBackgroundResource(R.drawable.team_btn22);
            btnOverview.setBackgroundResource(R.drawable.team_btn_middle_red);
            btnOverBlock.setBackgroundResource(R.drawable.team_btn12);
            btnBatting.setTextColor(Color.parseColor("#000000"));
            btnOverview.setTextColor(Color.parseColor("#ffffff"));
            btnOverBlock.setTextColor(Color.parseColor("#000000"));
            linearBatting.setVisibility(View.GONE);
            linearSpn.setVisibility(View.GONE);
            linearOverview.setVisibility(View.VISIBLE);
            linearOverBlock.setVisibility(View.GONE);
            startOverViewService();
        } else if (v == btnOverBlock) {
            flagBatting = false;
            flagOverBlock=true;
            flagOverview = false;
            btnBatting.setBackgroundResource(R.drawable.team_btn22);
            btnOverview.setBackgroundResource(R.drawable.team_btn_middle_white);
            btnOverBlock.setBackgroundResource(R.drawable.team_btn21);
            btnBatting.setTextColor(Color.parseColor("#000000"));
            btnOverview.setTextColor(Color.parseColor("#000000"));
            btnOverBlock.setTextColor(Color.parseColor("#ffffff"));
            linearBatting.setVisibility(View.GONE);
            linearSpn.setVisibility(View.GONE);
            linearOverview.setVisibility(View.GONE);
            linearOverBlock.setVisibility(View.VISIBLE);
            startOverBlockService();
        }

    }

    /**
     * Fixed style for the first overview chart: bars are drawn before lines so the line sits on
     * top, with no legend and no grid lines. X labels are on both sides, and the left axis has
     * about eight labels and 15 percent headroom above the top value.
     */
    private void initChartOne()
    {
        chart1_6.setDrawOrder(new CombinedChart.DrawOrder[] {
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.BUBBLE,
                CombinedChart.DrawOrder.CANDLE,
                CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER
        });

        chart1_6.setDrawBarShadow(false);
        chart1_6.setDrawValueAboveBar(true);

        chart1_6.setDescription("");

        chart1_6.setPinchZoom(true);

        chart1_6.setDrawGridBackground(false);
        chart1_6.getLegend().setEnabled(false); // Hide the legend

        XAxis xAxis = chart1_6.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(2);
        xAxis.setDrawLabels(true);

        chart1_6.getAxisLeft().setDrawGridLines(false);
        YAxis leftAxis = chart1_6.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(false);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        YAxis rightAxis = chart1_6.getAxisRight();
        rightAxis.setEnabled(true);
    }

    /**
     * Rebuilds the first chart from oneTOSixBarDetails and oneTOSixLineDetails. generateBarDataOne
     * must run before combinedData is used, because it creates combinedData with that call's x
     * labels.
     */
    private void setViewDataOne()
    {
        // The chart is cleared first, so each return below leaves it empty rather than showing the
        // previous team's data.
        chart1_6.invalidate();
        chart1_6.clear();

        // null means no overview reply has been parsed yet, so the method returns without a
        // message.
        if(oneTOSixBarDetails==null)
        {
            return;
        }

        // An empty list after a reply shows a No Data Found toast before returning.
        if(oneTOSixBarDetails==null||oneTOSixBarDetails.size()==0)
        {
            Utility.showToast(getActivity(),"No Data Found");
            return;
        }

        BarData barData = generateBarDataOne(oneTOSixBarDetails);
        // The bars and the line share the x labels of combinedData, which come from the parsed bar
        // values; the line set is wrapped in its own LineData.
        combinedData.setData(barData);
        LineData lineData = new LineData();

        lineData.addDataSet(generateLineSetOne(oneTOSixLineDetails, xIsPosition1));
        combinedData.setData(lineData);

        chart1_6.setData(combinedData);

        chart1_6.invalidate();
        // Fixes the visible window at four x positions, so further matches are reached by
        // scrolling sideways.
        chart1_6.setVisibleXRange(4, 4);
        chart1_6.setHorizontalScrollBarEnabled(true);
        chart1_6.animateY(1000);
    }

    /**
     * Builds the bar data for the first chart and, as a side effect, replaces combinedData with a
     * new CombinedData that has one label per parsed value.
     */
    private BarData generateBarDataOne(List<MCOverView> rsAtOverViewBarDetails)
    {
        // The field is set to a new empty list, but the loop reads the old list through the
        // parameter, which still refers to it.
        oneTOSixBarDetails=new ArrayList<>();
        BarData d = new BarData();

        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        float fl=0;
        int ii=0;
        int j=0;
        List<String> list=new ArrayList<>();

        // the x index only advances for values that could be parsed
        for (int index = 0; index < rsAtOverViewBarDetails.size(); index++) {
            try {
                Log.e("Position,Index", "=>" + j + ", =>" + index);
                fl = Float.parseFloat(rsAtOverViewBarDetails.get(index).getValue());
                // For values 12, x and 30 the entries are (12, 0) and (30, 1) with labels Match1
                // and Match2; the unparsable x is skipped.
                entries.add(new BarEntry(fl, j));
                ii=j+1;
                list.add("Match"+ii);
                j=ii;
            }
            catch(NumberFormatException e)
            {
                e.printStackTrace();
            }
        }
        combinedData = new CombinedData(list);
        BarDataSet set = new BarDataSet(entries, "Bar DataSet");
        set.setColor(Color.rgb(50, 245, 115));
        // 35 percent of each x slot is left empty between bars. Values are not drawn on the bars,
        // while the line set draws its own.
        set.setBarSpacePercent(35f);

        d.addDataSet(set);

        d.setValueTextColor(Color.rgb(50, 245, 115));
        d.setValueTextSize(10f);

        d.setDrawValues(false);


        return d;
    }

    /**
     * Builds the line drawn over the bars of the first chart, with its own color for line, circles
     * and value text.
     */
    private LineDataSet generateLineSetOne(List<MCOverView> rsAtOverViewLineDetails, boolean dataExists)
    {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        float fl=0;
        // A value that does not parse is skipped, as in the bar loop, but the x index stays the list
        // position. Line points line up with the bars only when no bar value was skipped and both
        // lists have the same length.
        for (int index = 0, j=0; index < rsAtOverViewLineDetails.size(); index++, j++) {
            try {
                fl = Float.parseFloat(rsAtOverViewLineDetails.get(index).getValue());
                // For line values 5, x and 7 the points are (5, 0) and (7, 2), leaving a gap at x
                // 1.
                entries.add(new Entry(fl, j));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Values are drawn on the points in the line's color, and the circles have a 5 pixel
        // radius.
        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.rgb(246, 98, 82));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.rgb(246, 98, 82));
        set.setCircleRadius(5f);
        set.setFillColor(Color.rgb(246, 98, 82));
        set.setLineWidth(2.5f);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(246, 98, 82));


        return set;
    }

    /**
     * Same setup as initChartOne for the second chart, except that x labels are drawn only at the
     * bottom.
     */
    private void initChartTwo()
    {
        chart6_15.setDrawOrder(new CombinedChart.DrawOrder[] {
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.BUBBLE,
                CombinedChart.DrawOrder.CANDLE,
                CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER
        });

        chart6_15.setDrawBarShadow(false);
        chart6_15.setDrawValueAboveBar(true);

        chart6_15.setDescription("");

        chart6_15.setPinchZoom(true);

        chart6_15.setDrawGridBackground(false);
        chart6_15.getLegend().setEnabled(false); // Hide the legend

        XAxis xAxis = chart6_15.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);
        xAxis.setDrawGridLines(false);

        chart6_15.getAxisLeft().setDrawGridLines(false);
        YAxis leftAxis = chart6_15.getAxisLeft();
        leftAxis.setLabelCount(8, false);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        YAxis rightAxis = chart6_15.getAxisRight();
        rightAxis.setEnabled(true);
    }

    /**
     * Rebuilds the second chart like setViewDataOne, using combinedData2 from generateBarDataTwo.
     * It returns without a toast for both a null and an empty list, leaving the chart cleared.
     */
    private void setViewDataTwo()
    {
        chart6_15.invalidate();
        chart6_15.clear();
        if(sevenTOFifteenBarDetails==null||sevenTOFifteenBarDetails.size()==0)
        {
            return;
        }

        BarData barData = generateBarDataTwo(sevenTOFifteenBarDetails);
        combinedData2.setData(barData);
        LineData lineData = new LineData();

        lineData.addDataSet(generateLineSetTwo(sevenTOFifteenLineDetails, xIsPosition2));
        combinedData2.setData(lineData);

        chart6_15.setData(combinedData2);

        chart6_15.invalidate();
        chart6_15.setVisibleXRange(4, 4);
        chart6_15.setHorizontalScrollBarEnabled(true);
        chart6_15.animateY(1000);
    }

    /**
     * Bar builder for the second chart. It replaces combinedData2 and empties the
     * sevenTOFifteenBarDetails field, while the loop reads the old list through the parameter.
     */
    private BarData generateBarDataTwo(List<MCOverView> rsAtOverViewBarDetails)
    {
        sevenTOFifteenBarDetails=new ArrayList<>();
        BarData d = new BarData();

        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        float fl=0;
        int ii=0;
        int j=0;
        List<String> list=new ArrayList<>();

        for (int index = 0; index < rsAtOverViewBarDetails.size(); index++) {
            try {
                Log.e("Position,Index", "=>" + j + ", =>" + index);
                fl = Float.parseFloat(rsAtOverViewBarDetails.get(index).getValue());
                entries.add(new BarEntry(fl, j));
                ii=j+1;
                list.add("Match"+ii);
                j=ii;
            }
            catch(NumberFormatException e)
            {
                e.printStackTrace();
            }
        }
        combinedData2 = new CombinedData(list);
        BarDataSet set1 = new BarDataSet(entries, "Bar DataSet");
        set1.setColor(Color.rgb(255, 146, 23));
        set1.setBarSpacePercent(35f);

        d.addDataSet(set1);
        d.setValueTextColor(Color.rgb(255, 146, 23));
        d.setValueTextSize(10f);

        d.setDrawValues(false);


        return d;
    }

    /**
     * Line builder for the second chart: it keeps each value's list position as x and skips values
     * that fail to parse.
     */
    private LineDataSet generateLineSetTwo(List<MCOverView> rsAtOverViewLineDetails, boolean dataExists)
    {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        float fl=0;
        // A value that does not parse is skipped; the x index is the list position, so points match
        // bars only when no bar value was skipped.
        for (int index = 0, j=0; index < rsAtOverViewLineDetails.size(); index++, j++) {
            try {
                fl = Float.parseFloat(rsAtOverViewLineDetails.get(index).getValue());
                entries.add(new Entry(fl, j));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setColor(Color.rgb(0, 204, 0));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.rgb(0, 204, 0));
        set.setCircleRadius(5f);
        set.setFillColor(Color.rgb(0, 204, 0));
        set.setLineWidth(2.5f);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(0, 204, 0));


        return set;
    }

    /**
     * Same setup as initChartTwo for the third chart.
     */
    private void initChartThree()
    {
        chart16_20.setDrawOrder(new CombinedChart.DrawOrder[] {
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.BUBBLE,
                CombinedChart.DrawOrder.CANDLE,
                CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER
        });

        chart16_20.setDrawBarShadow(false);
        chart16_20.setDrawValueAboveBar(true);

        chart16_20.setDescription("");

        chart16_20.setPinchZoom(true);

        chart16_20.setDrawGridBackground(false);
        chart16_20.getLegend().setEnabled(false); // Hide the legend

        XAxis xAxis = chart16_20.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);
        xAxis.setDrawGridLines(false);

        chart16_20.getAxisLeft().setDrawGridLines(false);
        YAxis leftAxis = chart16_20.getAxisLeft();
        leftAxis.setLabelCount(8, false);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        YAxis rightAxis = chart16_20.getAxisRight();
        rightAxis.setEnabled(true);
    }

    /**
     * Rebuilds the third chart from sisteenTOtwentyBarDetails and its line list, using
     * combinedData3 from generateBarDataThree. It returns without drawing when the bar list is
     * null or empty.
     */
    private void setViewDataThree()
    {
        chart16_20.invalidate();
        chart16_20.clear();
        if(sisteenTOtwentyBarDetails==null||sisteenTOtwentyBarDetails.size()==0)
        {
            return;
        }

        BarData barData = generateBarDataThree(sisteenTOtwentyBarDetails);
        combinedData3.setData(barData);
        LineData lineData = new LineData();

        lineData.addDataSet(generateLineSetThree(sisteenTOtwentyLineDetails, xIsPosition1));
        combinedData3.setData(lineData);


        chart16_20.setData(combinedData3);

        chart16_20.invalidate();
        chart16_20.setVisibleXRange(4, 4);
        chart16_20.setHorizontalScrollBarEnabled(true);
        chart16_20.animateY(1000);


    }

    /**
     * Bar builder for the third chart; it replaces combinedData3 and skips unparsable values
     * without logging them.
     */
    private BarData generateBarDataThree(List<MCOverView> rsAtOverViewBarDetails)
    {
        sisteenTOtwentyBarDetails=new ArrayList<>();
        BarData d = new BarData();

        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        float fl=0;
        int ii=0;
        int j=0;
        List<String> list=new ArrayList<>();

        for (int index = 0; index < rsAtOverViewBarDetails.size(); index++) {
            try {
                Log.e("Position,Index", "=>" + j + ", =>" + index);
                fl = Float.parseFloat(rsAtOverViewBarDetails.get(index).getValue());
                entries.add(new BarEntry(fl, j));
                ii=j+1;
                list.add("Match"+ii);
                j=ii;
            }
            catch(NumberFormatException e)
            {
            }
        }
        combinedData3 = new CombinedData(list);
        BarDataSet set = new BarDataSet(entries, "Bar DataSet");
        set.setColor(Color.rgb(255, 46, 23));
        set.setBarSpacePercent(35f);

        d.addDataSet(set);
        d.setValueTextColor(Color.rgb(255, 46, 23));
        d.setValueTextSize(10f);

        d.setDrawValues(false);

        return d;
    }

    /**
     * Line builder for the third chart: it keeps each value's list position as x and skips values
     * that fail to parse.
     */
    private LineDataSet generateLineSetThree(List<MCOverView> rsAtOverViewLineDetails, boolean dataExists)
    {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        float fl=0;
        // A value that does not parse is skipped; the x index is the list position, so points match
        // bars only when no bar value was skipped.
        for (int index = 0, j=0; index < rsAtOverViewLineDetails.size(); index++, j++) {
            try {
                fl = Float.parseFloat(rsAtOverViewLineDetails.get(index).getValue());
                entries.add(new Entry(fl, j));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setLineWidth(2.5f);
        set.setColor(Color.rgb(71, 65, 247));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.rgb(71, 65, 247));
        set.setCircleRadius(5f);
        set.setFillColor(Color.rgb(71, 65, 247));
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(71, 65, 247));

        return set;
    }

    /**
     * Same setup as initChartTwo for the fourth chart.
     */
    private void initChartFour()
    {
        chart17_20.setDrawOrder(new CombinedChart.DrawOrder[] {
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.BUBBLE,
                CombinedChart.DrawOrder.CANDLE,
                CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER
        });

        chart17_20.setDrawBarShadow(false);
        chart17_20.setDrawValueAboveBar(true);

        chart17_20.setDescription("");

        chart17_20.setPinchZoom(true);

        chart17_20.setDrawGridBackground(false);
        chart17_20.getLegend().setEnabled(false); // Hide the legend

        XAxis xAxis = chart17_20.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);
        xAxis.setDrawGridLines(false);

        chart17_20.getAxisLeft().setDrawGridLines(false);
        YAxis leftAxis = chart17_20.getAxisLeft();
        leftAxis.setLabelCount(8, false);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        YAxis rightAxis = chart17_20.getAxisRight();
        rightAxis.setEnabled(true);
    }

    /**
     * Rebuilds the fourth chart from blockFourDetails and blockFourLineDetails, using
     * combinedData4 from generateBarDataFour. It returns without drawing when the bar list is null
     * or empty, leaving the chart cleared.
     */
    private void setViewDataFour()
    {
        chart17_20.invalidate();
        chart17_20.clear();
        if(blockFourDetails==null||blockFourDetails.size()==0)
        {
            return;
        }

        BarData barData = generateBarDataFour(blockFourDetails);
        combinedData4.setData(barData);
        LineData lineData = new LineData();

        lineData.addDataSet(generateLineSetFour(blockFourLineDetails, xIsPosition1));
        combinedData4.setData(lineData);

        chart17_20.setData(combinedData4);

        chart17_20.invalidate();
        chart17_20.setVisibleXRange(4, 4);
        chart17_20.setHorizontalScrollBarEnabled(true);
        chart17_20.animateY(1000);


    }

    /**
     * Bar builder for the fourth chart. It replaces combinedData4, empties the blockFourDetails
     * field and skips unparsable values without logging them.
     */
    private BarData generateBarDataFour(List<MCOverView> rsAtOverViewBarDetails)
    {
        blockFourDetails=new ArrayList<>();
        BarData d = new BarData();

        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        float fl=0;
        int ii=0;
        int j=0;
        List<String> list=new ArrayList<>();

        for (int index = 0; index < rsAtOverViewBarDetails.size(); index++) {
            try {
                Log.e("Position,Index", "=>" + j + ", =>" + index);
                fl = Float.parseFloat(rsAtOverViewBarDetails.get(index).getValue());
                entries.add(new BarEntry(fl, j));
                ii=j+1;
                list.add("Match"+ii);
                j=ii;
            }
            catch(NumberFormatException e)
            {
            }
        }
        combinedData4 = new CombinedData(list);
        BarDataSet set = new BarDataSet(entries, "Bar DataSet");
        set.setColor(Color.rgb(0, 0, 255));
        set.setBarSpacePercent(35f);

        d.addDataSet(set);
        d.setValueTextColor(Color.rgb(0, 0, 255));
        d.setValueTextSize(10f);

        d.setDrawValues(false);


        return d;
    }

    /**
     * Line builder for the fourth chart: each parsed value becomes a point at its list position,
     * drawn in one color with values shown.
     */
    private LineDataSet generateLineSetFour(List<MCOverView> rsAtOverViewLineDetails, boolean dataExists)
    {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        float fl=0;
        // A value that does not parse is skipped; the x index is the list position.
        for (int index = 0, j=0; index < rsAtOverViewLineDetails.size(); index++, j++) {
            try {
                fl = Float.parseFloat(rsAtOverViewLineDetails.get(index).getValue());
                entries.add(new Entry(fl, j));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        LineDataSet set = new LineDataSet(entries, "Line DataSet");
        set.setLineWidth(2.5f);
        set.setColor(Color.rgb(255, 146, 23));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.rgb(255, 146, 23));
        set.setCircleRadius(5f);
        set.setFillColor(Color.rgb(255, 146, 23));
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(255, 146, 23));

        return set;
    }
}
