/*
 * Shows a team's bowling statistics for a chosen competition in three tabs: a per-player bar chart
 * with a scrollable grid, four combined bar-and-line charts by over block, and four over-block
 * panels that each hold summary values, proportional progress bars and a horizontal player list.
 * Competition and team rows come from JSON cached in shared preferences. Choosing a competition
 * rebuilds the team spinner, and the team selection then starts the request for whichever tab the
 * three flags mark active. Each request runs on a background task and comes back through
 * onBackgroundFinish with the request code it was given (1021, 1028, 1029 or 1030), which picks
 * the parser and the views to fill. Two task fields act as single slots, one per task class, so a
 * new request of a kind starts only once the previous response has cleared its slot.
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
import com.ralnolor.apttten.adapter.MCBowlingOverBlockRecyclerAdapter;
import com.ralnolor.apttten.adapter.MCTableFixedAdapterBowling;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for spinner selections, button clicks and background-task completion.
 * Every callback therefore lands in onItemSelected, onClick or onBackgroundFinish, and each of
 * these branches on the view, the view id or the request code to decide what to do.
 */
public class MCBowlingFragment extends Fragment implements AdapterView.OnItemSelectedListener, OnBackgroundAsyncFinishListener,
        View.OnClickListener
{
    /**
     * Tab buttons. onClick compares the clicked view by identity against these three to choose the
     * tab, so any other view registered with this listener falls through every branch and does
     * nothing.
     */
    Button btnBatting;
    Button btnOverview;
    Button btnOverBlock;
    TextView nameSpnComp;
    TextView namespnTeam;
    TextView nameSpnType;
    TextView nameSpnInnResult;
    /**
     * Wait overlay. It is made visible whenever a request is about to start and hidden in each
     * onBackgroundFinish branch. It is also hidden when the network check fails. If a start is
     * skipped because its slot is busy, the overlay stays up until the busy request returns.
     */
    RelativeLayout waitRLayout;


    TableFixHeaders tableFixHeaders;
    TextView nameSpnbarOverview;
    LinearLayout linearBatting;
    LinearLayout linearOverview;
    LinearLayout linearOverBlock;
    LinearLayout linearSpn;
    Spinner spnInnResult;
    Spinner spnTypes;
    Spinner spnLineChart;
    Spinner spnBarchart;
    TextView  nameSpnLineOverview;
    /**
     * Every competition/team pairing row, either parsed from the cached JSON under "key" or
     * rebuilt from a 1021 response. The competition branch of onItemSelected scans it to collect
     * the teams of the chosen competition.
     */
    List<TeamCompetitionMC> competitionDetails=new ArrayList<>();
    /**
     * One row per distinct competition code, kept in first-seen order. Positions in spnCompetition
     * index straight into this list, so it must stay in step with the adapter built from it.
     */
    List<TeamCompetitionMC> filteredCompetitionlst=new ArrayList<>();
    List<TeamCompetitionMC> teamDetailsMain= new ArrayList<>();
    Spinner spnTeam;
    Spinner spnCompetition;
    /**
     * Current competition choice. The request builders read its code. The overview and over-block
     * requests return at once while either this or selectedTeam is null.
     */
    TeamCompetitionMC selectedCompetition;
    /**
     * Current team choice. It is set to the first deduplicated team when a competition is picked,
     * and to the spinner position when a team is picked.
     */
    TeamCompetitionMC selectedTeam;
    /**
     * Single slot for the BackgroundAsyncTask requests (1021 and 1030). A start is skipped while
     * it is non-null, and only onBackgroundFinish sets it back to null, so at most one of these
     * two requests runs at a time.
     */
    BackgroundAsyncTask backgroundAsyncTask=null;
    /**
     * Single slot for the BackgroundHTTPPostAsync requests (1028 and 1029), managed the same way.
     * A grid request and an overview request cannot overlap, and whichever comes second while the
     * first is pending is dropped rather than queued.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync=null;
    /**
     * Deduplicated teams of the selected competition, rebuilt on each competition pick. Positions
     * in spnTeam index into it.
     */
    List<TeamCompetitionMC> teamDetails;
    /**
     * Per-player chart values from BowlingChartResult in the 1028 response. BarChartBattingDetails
     * turns them into bars.
     */
    List<MCBatting> barDetails;
    /**
     * Per-player grid rows from BowlingGridResult in the 1028 response. They are copied into a
     * String table with a header row for the fixed-header grid.
     */
    List<MCBatting> gridDetails;
    BarChart mChart;
    protected String[] mMonths;
    /**
     * Scratch holders reused by the chart and grid loops. Each holds whichever row was handled
     * last.
     */
    MCBatting batting,batting1;
    /**
     * Innings filter sent with the 1028 request. It is set from spnInnResult: empty for position
     * 0, "1" or "2" otherwise.
     */
    String InningsStr="";
    /**
     * Result filter sent with the 1028 request: empty, "won" or "loss", depending on the
     * spnInnResult position.
     */
    String ResultStr="";
    /**
     * Metric type sent with the 1028 request. The default equals what spnTypes position 0 maps to,
     * so a request sent before that spinner reports a selection carries the same value.
     */
    String TypesStr="WICKETS";
    /**
     * Bar metric sent with the 1029 request. The default equals the value for spnBarchart position
     * 0.
     */
    String BarStr="RUNS";
    /**
     * Line metric sent with the 1029 request. The default equals the value for spnLineChart
     * position 0.
     */
    String LineStr="RUNS";




    McCompetitionAdapter mcCompetitionAdapter;
    McTeamFilterAdapter mcTeamFilterAdapter;

    int screenWidth=0;
    /**
     * Active-tab flags. onClick always sets one of them to true and the other two to false. The
     * team branch of onItemSelected tests them in this order to decide which request a new team
     * should trigger.
     */
    boolean flagBatting=true;
    boolean flagOverview=false;
    boolean flagOverBlock=false;
    MCTableFixedAdapterBowling<String> mcTableFixedAdapter;
    RecyclerView mRecycler1_6,mRecycler7_15,mRecycler16_20,mRecycler17_20;
    MCBowlingOverBlockRecyclerAdapter mcBowlingOverBlockRecyclerAdapter;
    RecyclerView.LayoutManager mlayoutManager,mlayoutManager7_15,mlayoutManager16_20,mlayoutManager17_20;


    /**
     * Summary rows from PPOneResult through PPFourResult in the 1030 response, one list per block.
     * setData reads only row 0 of each list.
     */
    List<MCOverBlock> progess1Details,progess2Details,progess3Details,progess4Details;
    /**
     * Player rows from the PP*BlockResult arrays, one list per block. Each list feeds one
     * horizontal RecyclerView.
     */
    List<MCOverBlock> recycler1Details,recycler2Details,recycler3Details,recycler4Details;
    TextView txtv1_6,txtvRunsName1_6,txtvRunsVal1_6,txtvRroName1_6,txtRroVal1_6,txtvDbPerName1_6,txtvDbPerVal1_6,txtvWktsName1_6,txtvWktsVal1_6,txtvsrName1_6,txtvsrVal1_6,txtvAvgName1_6,txtvAvgVal1_6,txtvBdryPerName1_6,txtvBdryPerVal1_6;
    TextView txtv7_15,txtvRunsName7_15,txtvRunsVal7_15,txtvRroName7_15,txtRroVal7_15,txtvDbPerName7_15,txtvDbPerVal7_15,txtvWktsName7_15,txtvWktsVal7_15,txtvsrName7_15,txtvsrVal7_15,txtvAvgName7_15,txtvAvgVal7_15,txtvBdryPerName7_15,txtvBdryPerVal7_15;
    TextView txtv16_20,txtvRunsName16_20,txtvRunsVal16_20,txtvRroName16_20,txtRroVal16_20,txtvDbPerName16_20,txtvDbPerVal16_20,txtvWktsName16_20,txtvWktsVal16_20,txtvsrName16_20,txtvsrVal16_20,txtvAvgName16_20,txtvAvgVal16_20,txtvBdryPerName16_20,txtvBdryPerVal16_20;
    TextView txtv17_20,txtvRunsName17_20,txtvRunsVal17_20,txtvRroName17_20,txtRroVal17_20,txtvDbPerName17_20,txtvDbPerVal17_20,txtvWktsName17_20,txtvWktsVal17_20,txtvsrName17_20,txtvsrVal17_20,txtvAvgName17_20,txtvAvgVal17_20,txtvBdryPerName17_20,txtvBdryPerVal17_20;
    /**
     * Progress bars for block one, one per metric in the same order as the summary text views.
     * setData animates each bar to that block's share of the four-block total.
     */
    ProgressBar prgsRuns,prgsRro,prgsDbper,prgsWkts,prgsSr,prgsAvg,prgsBdry;
    ProgressBar prgsRuns7_15,prgsRro7_15,prgsDbper7_15,prgsWkts7_15,prgsSr7_15,prgsAvg7_15,prgsBdry7_15;
    ProgressBar prgsRuns16_20,prgsRro16_20,prgsDbper16_20,prgsWkts16_20,prgsSr16_20,prgsAvg16_20,prgsBdry16_20;
    ProgressBar prgsRuns17_20,prgsRro17_20,prgsDbper17_20,prgsWkts17_20,prgsSr17_20,prgsAvg17_20,prgsBdry17_20;
    /**
     * Sums of each metric across the four blocks. setData computes them from the value text views
     * and then uses them as divisors for the percentages.
     */
    float totalRuns=0f,totalDBper=0f,totalWkts=0f,totalSr=0f,totalAvg=0f,totalBdry=0f;
    float totalRRo=0f;
    /*----------------------- Charts Variables -----------------------*/
    CombinedData combinedData;
    /**
     * Combined bar-and-line chart for the first over block. It is configured once in initChartOne
     * and refilled by setViewDataOne.
     */
    CombinedChart chart1_6;
    ArrayList<String> labels;
    /**
     * Bar and line values for block one from the 1029 response. Each element carries only a VALUE
     * string.
     */
    List<MCOverView> oneTOSixBarDetails,oneTOSixLineDetails;
    /**
     * Passed to the block-one line builder along with its values.
     */
    boolean xIsPosition1;
    /**
     * Holder for chart two. generateBarDataTwo creates it with the x labels, so it is null until
     * that method has run once.
     */
    CombinedData combinedData2;
    CombinedChart chart6_15;
    ArrayList<String> xVals1;
    ArrayList<String> xVals2;
    List<MCOverView> sevenTOFifteenBarDetails,sevenTOFifteenLineDetails;
    boolean xIsPosition2;
    CombinedData combinedData3;
    CombinedChart chart16_20;
    ArrayList<String> xVals3;
    List<MCOverView> sisteenTOtwentyBarDetails,sisteenTOtwentyLineDetails;
    boolean xIsPosition3;

    /**
     * Holder for chart four. It is created only by generateBarDataFour, which runs only when
     * blockFourDetails has entries.
     */
    CombinedData combinedData4;
    CombinedChart chart17_20;
    List<MCOverView> blockFourDetails,blockFourLineDetails;
//fab
    private Animation fab_open, fab_close, fab_clock, fab_anticlock;
    /**
     * Wrappers around each floating-button sub-item. The click listeners are set on these layouts,
     * not on the inner buttons, and the open and close methods toggle their visibility.
     */
    private LinearLayout layoutFabOverView, layoutFabTeamComposition, layoutFabTosAndResult, layoutFabBatting, layoutFabBowling, layoutFabGround,
            layoutFabHtoH, layoutFabStandings;
    private FloatingActionButton fabOverView, fabTeamComposition, fabTosAndResult, fabBatting, fabBowling, fabGround,
            fabHeadToHead, fabStandings, fabMainPlus;
    View shadowView;
    /**
     * Tracks whether the floating menu is open. The main button's click reads it to choose between
     * the open and close methods, and each of those methods sets it last.
     */
    private boolean fabExpanded = false;
    /**
     * Name of the shared-preferences file that holds the cached competition JSON under the keys
     * "key" and "key1".
     */
    private String COMMON_PREF_NAME="agaram_apt_pref_name";

    //--------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.mc_bowling_fragment, container, false);

        // Locks this screen to portrait. The call throws at once if the fragment has no activity,
        // instead of failing later with a bare null.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((MainActivity) getActivity()).getSupportActionBar().setTitle("BOWLING");
        // Must come before the chart setup, because it assigns the chart fields that initChartOne
        // through initChartFour configure.
        findViewById(view);

        // Charts get their styling once here. Data arrives only after an overview response.
        initChartOne();
        initChartTwo();
        initChartThree();
        initChartFour();

        competitionDetails=new ArrayList<>();
        filteredCompetitionlst=new ArrayList<>();

        // Reads the cached pairing list and the distinct-competition list. When a key is absent,
        // the empty default string makes Gson return null rather than an empty list, so both
        // fields can be null after these two lines.
        competitionDetails=getCompetitionList("key");
        filteredCompetitionlst=getFilteredCompetitionList("key1");

        // The competition spinner gets an adapter only when cached data exists. Setting the
        // adapter leads the spinner to report its selection, which runs the competition branch of
        // onItemSelected and, through it, the first team selection and request.
        if(filteredCompetitionlst!=null&&filteredCompetitionlst.size()>0)
        {
            // Preselects the first competition so that code which reads selectedCompetition has a
            // value before the spinner callback arrives.
            selectedCompetition=filteredCompetitionlst.get(0);
            ((MainActivity)getActivity()).filteredCompetitionDetailsMain=filteredCompetitionlst;
            mcCompetitionAdapter=new McCompetitionAdapter(getActivity(),filteredCompetitionlst);
            spnCompetition.setAdapter(mcCompetitionAdapter);
        }
        Log.e("array","="+competitionDetails);
        return view;
    }

    /**
     * Reads the JSON string stored under key in the shared preferences file and has Gson turn it
     * into a list of TeamCompetitionMC. A missing key yields an empty string, which gives null.
     * Malformed JSON makes Gson throw, and nothing here catches that.
     */
    public List<TeamCompetitionMC> getCompetitionList(String key)
    {
        SharedPreference sp=new SharedPreference(getActivity());
        SharedPreferences prefs=getActivity().getSharedPreferences(COMMON_PREF_NAME,Context.MODE_PRIVATE);
        String jsonToList=prefs.getString(key,"");

        Gson gson = new Gson();
        return gson.fromJson(jsonToList, new TypeToken<List<TeamCompetitionMC>>(){}.getType());
    }
    /**
     * Same lookup and parse as getCompetitionList. onCreateView calls it with "key1" to get the
     * list already reduced to one row per competition.
     */
    public List<TeamCompetitionMC> getFilteredCompetitionList(String key)
    {
        SharedPreference sp=new SharedPreference(getActivity());
        SharedPreferences prefs=getActivity().getSharedPreferences(COMMON_PREF_NAME,Context.MODE_PRIVATE);
        String jsonToList=prefs.getString(key,"");

        Gson gson = new Gson();
        return gson.fromJson(jsonToList, new TypeToken<List<TeamCompetitionMC>>(){}.getType());

    }
    /**
     * Binds every view the fragment uses, registers the spinner, button and touch listeners,
     * builds the floating menu with its navigation handlers, and finally collapses that menu. It
     * runs before any chart setup or data loading.
     */
    private void findViewById(View view)
    {
        btnBatting=(Button)view.findViewById(R.id.btn_batting);
        btnOverview=(Button)view.findViewById(R.id.btn_overview);
        btnOverBlock=(Button)view.findViewById(R.id.btn_overblock);
        nameSpnComp=(TextView)view.findViewById(R.id.tv_name_competition);
        namespnTeam=(TextView)view.findViewById(R.id.tv_name_teams);
        nameSpnType=(TextView)view.findViewById(R.id.tv_name_runs);
        nameSpnInnResult=(TextView)view.findViewById(R.id.tv_name_overall);
        nameSpnbarOverview=(TextView)view.findViewById(R.id.tv_name_barChart_overview);
        nameSpnLineOverview=(TextView)view.findViewById(R.id.tv_name_line_overview);
        nameSpnInnResult=(TextView)view.findViewById(R.id.tv_name_overall);
        waitRLayout=(RelativeLayout)view.findViewById(R.id.rlayout_prgs);
        mChart=(BarChart)view.findViewById(R.id.barchart_batting);
        linearBatting=(LinearLayout)view.findViewById(R.id.lay_batting);
        linearOverview=(LinearLayout)view.findViewById(R.id.lay_overview);
        linearOverBlock=(LinearLayout)view.findViewById(R.id.lay_overblock);
        linearSpn=(LinearLayout)view.findViewById(R.id.spnBtng);
        chart1_6 = (CombinedChart) view.findViewById(R.id.chart_overview_bar_1_6);
        chart6_15 = (CombinedChart) view.findViewById(R.id.chart_overview_bar_7_15);
        chart16_20 = (CombinedChart) view.findViewById(R.id.chart_overview_bar_16_20);
        chart17_20 = (CombinedChart) view.findViewById(R.id.chart_overview_bar_17_20);

        mRecycler1_6=(RecyclerView)view.findViewById(R.id.lst_recycle_1_6);
        mRecycler7_15=(RecyclerView)view.findViewById(R.id.lst_recycle_7_15);
        mRecycler16_20=(RecyclerView)view.findViewById(R.id.lst_recycle_16_20);
        mRecycler17_20=(RecyclerView)view.findViewById(R.id.lst_recycle_17_20);
        txtv1_6=(TextView)view.findViewById(R.id.txtv_1_6);
        txtvRunsName1_6=(TextView)view.findViewById(R.id.tv_runs);
        txtvRunsVal1_6=(TextView)view.findViewById(R.id.tv_runs_value);
        txtvRroName1_6=(TextView)view.findViewById(R.id.tv_rro);
        txtRroVal1_6=(TextView)view.findViewById(R.id.tv_rro_value);
        txtvDbPerName1_6=(TextView)view.findViewById(R.id.tv_dbPer);
        txtvDbPerVal1_6=(TextView)view.findViewById(R.id.tv_dbPer_value);
        txtvWktsName1_6=(TextView)view.findViewById(R.id.tv_wkts);
        txtvWktsVal1_6=(TextView)view.findViewById(R.id.tv_wkts_value);
        txtvsrName1_6=(TextView)view.findViewById(R.id.tv_sr_);
        txtvsrVal1_6=(TextView)view.findViewById(R.id.tv_sr_value);
        txtvAvgName1_6=(TextView)view.findViewById(R.id.tv_avg);
        txtvAvgVal1_6=(TextView)view.findViewById(R.id.tv_avg_value);
        txtvBdryPerName1_6=(TextView)view.findViewById(R.id.tv_bdryPer);
        txtvBdryPerVal1_6=(TextView)view.findViewById(R.id.tv_bdryPer_value);

        prgsRuns=(ProgressBar)view.findViewById(R.id.prgsrunscored);
        prgsRro=(ProgressBar)view.findViewById(R.id.prgsrro);
        prgsDbper=(ProgressBar)view.findViewById(R.id.prgsdbPer);
        prgsWkts=(ProgressBar)view.findViewById(R.id.prgswkts);
        prgsSr=(ProgressBar)view.findViewById(R.id.prgs_sr);
        prgsAvg=(ProgressBar)view.findViewById(R.id.prgs_avg);
        prgsBdry=(ProgressBar)view.findViewById(R.id.prgs_bdryPer);
        /*----------------7-15----------------*/

        txtv7_15=(TextView)view.findViewById(R.id.txtv_7_15);
        txtvRunsName7_15=(TextView)view.findViewById(R.id.tv_runs_7_15);
        txtvRunsVal7_15=(TextView)view.findViewById(R.id.tv_runs_value_7_15);
        txtvRroName7_15=(TextView)view.findViewById(R.id.tv_rro_7_15);
        txtRroVal7_15=(TextView)view.findViewById(R.id.tv_rro_value_7_15);
        txtvDbPerName7_15=(TextView)view.findViewById(R.id.tv_dbPer_7_15);
        txtvDbPerVal7_15=(TextView)view.findViewById(R.id.tv_dbPer_value_7_15);
        txtvWktsName7_15=(TextView)view.findViewById(R.id.tv_wkts_7_15);
        txtvWktsVal7_15=(TextView)view.findViewById(R.id.tv_wkts_value_7_15);
        txtvsrName7_15=(TextView)view.findViewById(R.id.tv_sr__7_15);
        txtvsrVal7_15=(TextView)view.findViewById(R.id.tv_sr_value_7_15);
        txtvAvgName7_15=(TextView)view.findViewById(R.id.tv_avg_7_15);
        txtvAvgVal7_15=(TextView)view.findViewById(R.id.tv_avg_value_7_15);
        txtvBdryPerName7_15=(TextView)view.findViewById(R.id.tv_bdryPer_7_15);
        txtvBdryPerVal7_15=(TextView)view.findViewById(R.id.tv_bdryPer_value_7_15);

        prgsRuns7_15=(ProgressBar)view.findViewById(R.id.prgsrunscored_7_15);
        prgsRro7_15=(ProgressBar)view.findViewById(R.id.prgsrro_7_15);
        prgsDbper7_15=(ProgressBar)view.findViewById(R.id.prgsdbPer_7_15);
        prgsWkts7_15=(ProgressBar)view.findViewById(R.id.prgswkts_7_15);
        prgsSr7_15=(ProgressBar)view.findViewById(R.id.prgs_sr_7_15);
        prgsAvg7_15=(ProgressBar)view.findViewById(R.id.prgs_avg_7_15);
        prgsBdry7_15=(ProgressBar)view.findViewById(R.id.prgs_bdryPer_7_15);

        /*----------------16-20----------------*/

        txtv16_20=(TextView)view.findViewById(R.id.txtv_16_20);
        txtvRunsName16_20=(TextView)view.findViewById(R.id.tv_runs_16_20);
        txtvRunsVal16_20=(TextView)view.findViewById(R.id.tv_runs_value_16_20);
        txtvRroName16_20=(TextView)view.findViewById(R.id.tv_rro_16_20);
        txtRroVal16_20=(TextView)view.findViewById(R.id.tv_rro_value_16_20);
        txtvDbPerName16_20=(TextView)view.findViewById(R.id.tv_dbPer_16_20);
        txtvDbPerVal16_20=(TextView)view.findViewById(R.id.tv_dbPer_value_16_20);
        txtvWktsName16_20=(TextView)view.findViewById(R.id.tv_wkts_16_20);
        txtvWktsVal16_20=(TextView)view.findViewById(R.id.tv_wkts_value_16_20);
        txtvsrName16_20=(TextView)view.findViewById(R.id.tv_sr_16_20);
        txtvsrVal16_20=(TextView)view.findViewById(R.id.tv_sr_value_16_20);
        txtvAvgName16_20=(TextView)view.findViewById(R.id.tv_avg_16_20);
        txtvAvgVal16_20=(TextView)view.findViewById(R.id.tv_avg_value_16_20);
        txtvBdryPerName16_20=(TextView)view.findViewById(R.id.tv_bdryPer_16_20);
        txtvBdryPerVal16_20=(TextView)view.findViewById(R.id.tv_bdryPer_value_16_20);

        prgsRuns16_20=(ProgressBar)view.findViewById(R.id.prgsrunscored_16_20);
        prgsRro16_20=(ProgressBar)view.findViewById(R.id.prgsrro_16_20);
        prgsDbper16_20=(ProgressBar)view.findViewById(R.id.prgsdbPer_16_20);
        prgsWkts16_20=(ProgressBar)view.findViewById(R.id.prgswkts_16_20);
        prgsSr16_20=(ProgressBar)view.findViewById(R.id.prgs_sr_16_20);
        prgsAvg16_20=(ProgressBar)view.findViewById(R.id.prgs_avg_16_20);
        prgsBdry16_20=(ProgressBar)view.findViewById(R.id.prgs_bdryPer_16_20);

        /*----------------17-20----------------*/

        txtv17_20=(TextView)view.findViewById(R.id.txtv_17_20);
        txtvRunsName17_20=(TextView)view.findViewById(R.id.tv_runs_17_20);
        txtvRunsVal17_20=(TextView)view.findViewById(R.id.tv_runs_value_17_20);
        txtvRroName17_20=(TextView)view.findViewById(R.id.tv_rro_17_20);
        txtRroVal17_20=(TextView)view.findViewById(R.id.tv_rro_value_17_20);
        txtvDbPerName17_20=(TextView)view.findViewById(R.id.tv_dbPer_17_20);
        txtvDbPerVal17_20=(TextView)view.findViewById(R.id.tv_dbPer_value_17_20);
        txtvWktsName17_20=(TextView)view.findViewById(R.id.tv_wkts_17_20);
        txtvWktsVal17_20=(TextView)view.findViewById(R.id.tv_wkts_value_17_20);
        txtvsrName17_20=(TextView)view.findViewById(R.id.tv_sr_17_20);
        txtvsrVal17_20=(TextView)view.findViewById(R.id.tv_sr_value_17_20);
        txtvAvgName17_20=(TextView)view.findViewById(R.id.tv_avg_17_20);
        txtvAvgVal17_20=(TextView)view.findViewById(R.id.tv_avg_value_17_20);
        txtvBdryPerName17_20=(TextView)view.findViewById(R.id.tv_bdryPer_17_20);
        txtvBdryPerVal17_20=(TextView)view.findViewById(R.id.tv_bdryPer_value_17_20);

        prgsRuns17_20=(ProgressBar)view.findViewById(R.id.prgsrunscored_17_20);
        prgsRro17_20=(ProgressBar)view.findViewById(R.id.prgsrro_17_20);
        prgsDbper17_20=(ProgressBar)view.findViewById(R.id.prgsdbPer_17_20);
        prgsWkts17_20=(ProgressBar)view.findViewById(R.id.prgswkts_17_20);
        prgsSr17_20=(ProgressBar)view.findViewById(R.id.prgs_sr_17_20);
        prgsAvg17_20=(ProgressBar)view.findViewById(R.id.prgs_avg_17_20);
        prgsBdry17_20=(ProgressBar)view.findViewById(R.id.prgs_bdryPer_17_20);


        spnInnResult=(Spinner)view.findViewById(R.id.spn_overall);
        spnTypes=(Spinner)view.findViewById(R.id.spn_runs);
        spnCompetition=(Spinner)view.findViewById(R.id.spn_competiton);
        spnTeam=(Spinner)view.findViewById(R.id.spn_team);
        spnBarchart=(Spinner)view.findViewById(R.id.spn_bar_overview);
        spnLineChart=(Spinner)view.findViewById(R.id.spn_line_overview);
        // The overview bar and line spinners get their listener right away. spnInnResult, spnTypes
        // and spnTeam get theirs only once a competition has been chosen in onItemSelected.
        spnBarchart.setOnItemSelectedListener(this);
        spnLineChart.setOnItemSelectedListener(this);

        spnCompetition.setOnItemSelectedListener(this);
        btnBatting.setOnClickListener(this);
        btnOverview.setOnClickListener(this);
        btnOverBlock.setOnClickListener(this);
        tableFixHeaders=(TableFixHeaders)view.findViewById(R.id.table_batting);
        // Asks the parent chain to stop intercepting touches as soon as the grid is touched, so an
        // enclosing scroll container does not take over the grid's own scrolling. Returning false
        // leaves the event for the grid to handle.
        tableFixHeaders.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        /*------------------------ FAB ------------------------*/
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_clock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_rotate_anticlock);
        // Fab main
        fabOverView = (FloatingActionButton) view.findViewById(R.id.fab_overview);
        fabTeamComposition = (FloatingActionButton) view.findViewById(R.id.fab_team_composition);
        fabTosAndResult = (FloatingActionButton) view.findViewById(R.id.fab_tossResults);
        fabBatting = (FloatingActionButton) view.findViewById(R.id.fab_batting);
        fabBowling = (FloatingActionButton) view.findViewById(R.id.fab_bowling);
        fabGround = (FloatingActionButton) view.findViewById(R.id.fab_ground);
        fabHeadToHead = (FloatingActionButton) view.findViewById(R.id.fab_headtohead);
        fabStandings = (FloatingActionButton) view.findViewById(R.id.fab_standings);
        fabMainPlus = (FloatingActionButton) view.findViewById(R.id.fabSetting);


        // Shadow view
        shadowView = view.findViewById(R.id.shadow_view);

        layoutFabOverView = (LinearLayout) view.findViewById(R.id.layoutFab_overview);
        layoutFabTeamComposition = (LinearLayout) view.findViewById(R.id.layoutFab_team_composition);
        layoutFabTosAndResult = (LinearLayout) view.findViewById(R.id.layoutFab_tossResults);
        layoutFabBatting = (LinearLayout) view.findViewById(R.id.layoutFab_batting);
        layoutFabBowling = (LinearLayout) view.findViewById(R.id.layoutFab_bowling);
        layoutFabGround = (LinearLayout) view.findViewById(R.id.layoutFab_ground);
        layoutFabHtoH = (LinearLayout) view.findViewById(R.id.layoutFab_headtohead);
        layoutFabStandings = (LinearLayout) view.findViewById(R.id.layoutFab_standings);

        // Toggles the menu according to fabExpanded. Both open and close update the flag
        // themselves, so this handler only reads it.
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
        // Each sub-item replaces whatever sits in frame_container with a new instance of the
        // target screen. commit schedules the swap rather than running it at once.
        layoutFabOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                MCOverViewFragment mcOverViewFragment=new MCOverViewFragment();

                FragmentTransaction transactionoverview = getActivity().getSupportFragmentManager().beginTransaction();
                transactionoverview.replace(R.id.frame_container,mcOverViewFragment);
                transactionoverview.commit();
            }
        });
        layoutFabTeamComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                MCTeamCompositionFragment mcTeamCompositionFragment=new MCTeamCompositionFragment();
                FragmentTransaction transactioncomp = getActivity().getSupportFragmentManager().beginTransaction();
                transactioncomp.replace(R.id.frame_container,mcTeamCompositionFragment);
                transactioncomp.commit();
            }
        });
        layoutFabTosAndResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                MCTossResultFragment mcTossResultFragment=new MCTossResultFragment();
                FragmentTransaction transactionresult = getActivity().getSupportFragmentManager().beginTransaction();
                transactionresult.replace(R.id.frame_container,mcTossResultFragment);
                transactionresult.commit();
            }
        });
        layoutFabBatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                MCBattingFragment mcBattingFragment=new MCBattingFragment();

                FragmentTransaction transactionbatting = getActivity().getSupportFragmentManager().beginTransaction();
                transactionbatting.replace(R.id.frame_container,mcBattingFragment);
                transactionbatting.commit();
            }
        });
        layoutFabBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // The bowling item replaces this screen with a fresh instance of the same class.
                // That reloads the cached lists and starts the selection chain again from empty
                // fields.
                MCBowlingFragment mcBowlingFragment=new MCBowlingFragment();

                FragmentTransaction transactionbatting = getActivity().getSupportFragmentManager().beginTransaction();
                transactionbatting.replace(R.id.frame_container,mcBowlingFragment);
                transactionbatting.commit();

            }
        });
        layoutFabGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                MCGroundNameFragment mcGroundNameFragment=new MCGroundNameFragment();

                FragmentTransaction transactionground = getActivity().getSupportFragmentManager().beginTransaction();
                transactionground.replace(R.id.frame_container,mcGroundNameFragment);
                transactionground.commit();

            }
        });
        layoutFabHtoH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                MCHeadToHeadFragment mcHeadToHeadFragment=new MCHeadToHeadFragment();

                FragmentTransaction transactionhtoh = getActivity().getSupportFragmentManager().beginTransaction();
                transactionhtoh.replace(R.id.frame_container,mcHeadToHeadFragment);
                transactionhtoh.commit();
            }
        });
        layoutFabStandings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Standings navigation follows the same replace-and-commit pattern into
                // frame_container.
                StandingTableFragmentNew stfn = new StandingTableFragmentNew();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, stfn);
                ft.commit();

            }
        });

        // Collapses the menu at start-up, so only the main button shows and fabExpanded begins as
        // false.
        closeSubMenusFab();

    }


    /**
     * Collapses the floating menu. It hides the sub-item wrappers, removes the shadow, plays the
     * close animation on every button and clears fabExpanded.
     */
    private void closeSubMenusFab()
    {
        layoutFabOverView.setVisibility(View.INVISIBLE);
        layoutFabTeamComposition.setVisibility(View.INVISIBLE);
        layoutFabTosAndResult.setVisibility(View.INVISIBLE);
        layoutFabBatting.setVisibility(View.INVISIBLE);
        layoutFabGround.setVisibility(View.INVISIBLE);
        layoutFabHtoH.setVisibility(View.INVISIBLE);
        layoutFabStandings.setVisibility(View.INVISIBLE);
        fabMainPlus.setImageResource(R.drawable.a_uparrow);
        shadowView.setVisibility(View.GONE);

        //Only main FAB is visible in the beginning
        fabMainPlus.startAnimation(fab_close);
        fabOverView.startAnimation(fab_close);
        fabTeamComposition.startAnimation(fab_close);
        fabTosAndResult.startAnimation(fab_close);
        fabBatting.startAnimation(fab_close);
        fabBowling.startAnimation(fab_close);
        fabGround.startAnimation(fab_close);
        fabHeadToHead.startAnimation(fab_close);
        fabStandings.startAnimation(fab_close);
        // A second startAnimation on the same view replaces the fab_close started on it above, so
        // the main button ends up running only the anticlockwise rotation.
        fabMainPlus.startAnimation(fab_anticlock);


        fabExpanded = false;
    }

    //Opens FAB submenus
    private void openSubMenusFab()
    {
        // Expands the floating menu by showing the sub-item wrappers and the shadow and playing
        // the open animation on every button. fabExpanded is set to true at the end.
        layoutFabOverView.setVisibility(View.VISIBLE);
        layoutFabTeamComposition.setVisibility(View.VISIBLE);
        layoutFabTosAndResult.setVisibility(View.VISIBLE);
        layoutFabBatting.setVisibility(View.VISIBLE);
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
        // As in the close method, this rotation replaces the fab_open just started on the main
        // button.
        fabMainPlus.startAnimation(fab_clock);


        fabExpanded = true;
    }

    /**
     * Starts request 1021, which fetches every team/competition pairing, when the device reports a
     * connection. The overlay is shown before the slot check, so if the slot is busy the overlay
     * stays until the pending task finishes.
     */
    private void startFetchTeamAndCopetition()
    {

        if(Utility.isNetworkConnected(getActivity()))
        {
            waitRLayout.setVisibility(View.VISIBLE);
            if(backgroundAsyncTask==null)
            {
                backgroundAsyncTask=new BackgroundAsyncTask("https://t10.stats-service.example/AGAPTMobileService.svc/FETCH_IPLTEAMS",1021,this,getActivity());
                backgroundAsyncTask.execute();
            }

        }
        else
        {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(),"No internet connection");
        }
    }
    /**
     * Builds the bowling chart-and-grid request (code 1028) from the selected competition and team
     * and the innings, result and type filters, then posts it in the POST slot.
     */
    private void startFetchBattingBarChartGridService()
    {
        if(Utility.isNetworkConnected(getActivity()))
        {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject reqJson=new JSONObject();
            try {
                // When either selection is null, no fields are added and the body goes out as an
                // empty JSON object. The request is still sent.
                if(selectedCompetition!=null&&selectedTeam!=null)
                {
                    reqJson.put("CompetitionCode",selectedCompetition.getCompetitionCode());
                    reqJson.put("InningsNum",InningsStr);
                    reqJson.put("Result",ResultStr);
                    reqJson.put("TeamCode",selectedTeam.getTeamCode());
                    reqJson.put("Types",TypesStr);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("rootObj","="+reqJson.toString());
            // The POST slot is shared with the overview request. If that request is pending, this
            // call does nothing beyond showing the overlay, and the filter change is not sent
            // until another selection or tab click starts a new request.
            if(backgroundHTTPPostAsync==null)
            {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(reqJson.toString(),"https://t10.stats-service.example/AGAPTMobileService.svc/APT_TEAMBOWLING",this,1028);
                backgroundHTTPPostAsync.execute();
            }
        }
        else
        {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(),"No internet connection");
        }
    }
    /**
     * Sends the over-block overview request (code 1029) with the bar and line metric choices.
     * Unlike the grid request, it returns before touching the overlay when either selection is
     * null.
     */
    private void startOverViewService()
    {
        if(selectedCompetition==null||selectedTeam==null)
        {
            return;
        }
        if(Utility.isNetworkConnected(getActivity()))
        {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject reqJson=new JSONObject();
            try {
                reqJson.put("COMPETITIONCODE",selectedCompetition.getCompetitionCode());
                reqJson.put("TEAMCODE",selectedTeam.getTeamCode());
                reqJson.put("BARTYPE",BarStr);
                reqJson.put("LINETYPE",LineStr);



            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("rootObj","="+reqJson.toString());
            // Same single-slot rule as the grid request: while either POST request is pending, a
            // new one is skipped.
            if(backgroundHTTPPostAsync==null)
            {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(reqJson.toString(),"https://t10.stats-service.example/AGAPTMobileService.svc/APT_BOWLINGOVERBLOCKOVERVIEW",this,1029);
                backgroundHTTPPostAsync.execute();
            }
        }
        else
        {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(),"No internet connection");
        }
    }
    /**
     * Fetches the over-block panels (code 1030). The competition and team codes go into the URL
     * path instead of a body, and the task shares its slot with request 1021.
     */
    private void startOverBlockService()
    {
        if(selectedCompetition==null||selectedTeam==null)
        {
            return;
        }
        if(Utility.isNetworkConnected(getActivity()))
        {
            waitRLayout.setVisibility(View.VISIBLE);
            // Both selections are non-null here; their codes are concatenated straight into the
            // path.
            String url="https://t10.stats-service.example/AGAPTMobileService.svc/APT_BOWLINGOVERBLOCK/"+selectedCompetition.getCompetitionCode()+"/"+selectedTeam.getTeamCode();
            Log.e("url","="+url.toString());
            if(backgroundAsyncTask==null)
            {

                backgroundAsyncTask=new BackgroundAsyncTask(url,1030,this,getActivity());
                backgroundAsyncTask.execute();
            }

        }
        else
        {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(),"No internet connection");
        }
    }

    // status_code is the request code given to the background task that produced the response
    @Override
    public void onBackgroundFinish(String response, int status_code) {
        // Dispatches on the request code. Each branch parses the body only when it is non-null and
        // shows a "Server error" toast otherwise. Every branch then clears the slot its request
        // used and hides the overlay, whether parsing succeeded or not, so that the next request
        // of that kind can start.
        if(status_code==1021)
        {
            Log.e("Result","=>"+response);
            if(response!=null)
            {
                try {
                    // Both lists are replaced before parsing. If parsing fails partway, the rows
                    // read so far remain, and the spinner is not rebuilt because the adapter step
                    // comes after the loop.
                    competitionDetails=new ArrayList<>();
                    filteredCompetitionlst=new ArrayList<>();
                    JSONArray jsonarray = new JSONArray(response);
                    for (int i = 0; i < jsonarray.length(); i++)
                    {
                        TeamCompetitionMC batting=new TeamCompetitionMC();
                        JSONObject jsonObject = jsonarray.getJSONObject(i);
                        // getString throws JSONException when a key is missing. That ends the
                        // whole loop, and the catch below receives it.
                        batting.setTeamCode(jsonObject.getString("TeamCode"));
                        batting.setTeamName(jsonObject.getString("TeamName"));
                        batting.setTeamBCode(jsonObject.getString("TeamBCode"));
                        batting.setTeamBName(jsonObject.getString("TeamBName"));
                        batting.setCompetitionCode(jsonObject.getString("CompetitionCode"));
                        batting.setCompetitionName(jsonObject.getString("CompetitionName"));
                        batting.setGroundCode(jsonObject.getString("GroundCode"));
                        batting.setGroundName(jsonObject.getString("GroundName"));
                        competitionDetails.add(batting);
                        // Adds a row to the distinct list only if its competition code has not
                        // been seen. For example, rows (C1,T1), (C1,T2), (C2,T3) give two entries:
                        // the first C1 row and the C2 row.
                        boolean compNameFlag = false;
                        for (int k = 0; k < filteredCompetitionlst.size(); k++) {
                            if (filteredCompetitionlst.get(k).getCompetitionCode().equals(batting.getCompetitionCode())) {
                                compNameFlag = true;
                                break;
                            }
                        }
                        if(compNameFlag==false)
                        {
                            filteredCompetitionlst.add(batting);
                        }

                    }
                    if(filteredCompetitionlst!=null&&filteredCompetitionlst.size()>0)
                    {

                        // Replacing the adapter makes the spinner report its selection again,
                        // which rebuilds the team list from the new competitionDetails.
                        mcCompetitionAdapter=new McCompetitionAdapter(getActivity(),filteredCompetitionlst);
                        spnCompetition.setAdapter(mcCompetitionAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else
            {
                Utility.showToast(getActivity(),"Server error");
            }
            // Cleared even after a failure, because a non-null slot would block every later 1021
            // and 1030 request.
            backgroundAsyncTask=null;
            waitRLayout.setVisibility(View.GONE);

        }
        else if(status_code==1028)
        {
            Log.e("Result","=>"+response);

            if(response!=null)
            {
                try {
                    // Both lists are replaced up front. A failure in the grid array still leaves
                    // the chart list filled, and BarChartBattingDetails below draws it.
                    barDetails=new ArrayList<>();
                    gridDetails=new ArrayList<>();
                    JSONObject root = new JSONObject(response);

                    // Each chart entry keeps a player code, a name and a Values string. The bar
                    // chart parses that string as a float later.
                    JSONArray jsonarray1 = root.getJSONArray("BowlingChartResult");
                    for (int i = 0; i < jsonarray1.length(); i++)
                    {
                        JSONObject jsonObject = jsonarray1.getJSONObject(i);
                        MCBatting batting=new MCBatting();

                        batting.setPlayerCode(jsonObject.getString("Playercode"));
                        batting.setPlayerName(jsonObject.getString("PlayerName"));
                        batting.setValues(jsonObject.getString("Values"));
                        barDetails.add(batting);
                    }
                    JSONArray jsonarray = root.getJSONArray("BowlingGridResult");
                    // Sized one row larger than the grid array so that row 0 can hold the header.
                    // With three players, for instance, the table is 4 rows by 16 columns and
                    // player i goes to row i+1.
                    String strReturn[][] = new String[jsonarray.length()+1][16];
                    // The header order must match the column order of the row arrays built below,
                    // because the adapter receives the table positionally.
                    strReturn[0] = new String[]{"Player", "Style", "Mat", "Inns", "Over", "DotBalls", "Runs", "Wkts", "BBI", "Avg", "Eco", "SR", "3W", "5W", "Ct", "St"};
                    for (int i = 0; i < jsonarray.length(); i++)
                    {
                        JSONObject jsonObject = jsonarray.getJSONObject(i);
                        MCBatting batting=new MCBatting();
                        batting.setPlayerCode(jsonObject.getString("Playercode"));
                        batting.setPlayerName(jsonObject.getString("PlayerName"));
                        // The bowling style is stored through setBattingStyle, and the grid reads
                        // it back with getBattingStyle for the Style column.
                        batting.setBattingStyle(jsonObject.getString("BowlingStyle"));
                        batting.setTotalMatches(jsonObject.getString("TotalMatches"));
                        batting.setInnings(jsonObject.getString("Innings"));
                        batting.setOver(jsonObject.getString("Overs"));
                        batting.setDotBalls(jsonObject.getString("DotBall"));
                        batting.setRuns(jsonObject.getString("Runs"));
                        batting.setWickets(jsonObject.getString("Wickets"));
                        batting.setBbi(jsonObject.getString("BBI"));
                        batting.setAverage(jsonObject.getString("Average"));
                        batting.setEcon(jsonObject.getString("Econ"));
                        batting.setStrikeRate(jsonObject.getString("StrikeRate"));
                        batting.setThree(jsonObject.getString("Threes"));

                        batting.setFive(jsonObject.getString("Fives"));
                        batting.setCatches(jsonObject.getString("Catches"));
                        batting.setStumps(jsonObject.getString("Stumpings"));
                        gridDetails.add(batting);
                    }
                    // gridDetails is never null at this point, so this test only separates an
                    // empty result, which hides the table and shows a toast, from a non-empty one.
                    if(gridDetails!=null&&gridDetails.size()>0)
                    {
                        for(int i=0;i<gridDetails.size();i++)
                        {
                            batting1=gridDetails.get(i);
                            // Sixteen values per row, in the same order as the header. Adding or
                            // moving a column means changing the header, this array and the table
                            // width together.
                            strReturn[i+1]= new String[]{batting1.getPlayerName(),batting1.getBattingStyle(),batting1.getTotalMatches(),batting1.getInnings(),batting1.getOver(),batting1.getDotBalls(),batting1.getRuns(),batting1.getWickets(),batting1.getBbi(),batting1.getAverage(),batting1.getEcon(),batting1.getStrikeRate(),batting1.getThree(),batting1.getFive(),batting1.getCatches(),batting1.getStumps()};
                        }
                        tableFixHeaders.setVisibility(View.VISIBLE);

                        // The adapter gets the whole table, header row included, and a new adapter
                        // is built on every response.
                        mcTableFixedAdapter=new MCTableFixedAdapterBowling<>(getContext(), strReturn);
                        tableFixHeaders.setRowSelectable(true);
                        tableFixHeaders.setAdapter(mcTableFixedAdapter);
                    }
                    else
                    {
                        tableFixHeaders.setVisibility(View.GONE);
                        Utility.showToast(getActivity(),"No data found");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else
            {
                Utility.showToast(getActivity(),"Server error");
            }
            // Frees the POST slot for the next grid or overview request.
            backgroundHTTPPostAsync=null;
            waitRLayout.setVisibility(View.GONE);
            // Runs whatever the parse outcome. After a null response it uses barDetails from the
            // previous response, or returns at once if there has never been one.
            BarChartBattingDetails();
        }
        else if(status_code==1029)
        {
            Log.e("Result","=>"+response);
            if(response!=null)
            {

                try {
                    // All eight series lists are replaced before parsing. If parsing fails, the
                    // setViewData calls are skipped and the charts keep their previous content.
                    oneTOSixBarDetails=new ArrayList<>();
                    sevenTOFifteenBarDetails=new ArrayList<>();
                    sisteenTOtwentyBarDetails=new ArrayList<>();
                    blockFourDetails=new ArrayList<>();

                    oneTOSixLineDetails=new ArrayList<>();
                    sevenTOFifteenLineDetails=new ArrayList<>();
                    sisteenTOtwentyLineDetails=new ArrayList<>();
                    blockFourLineDetails=new ArrayList<>();
                    JSONObject root = new JSONObject(response);
                    // Each array element contributes only its VALUE string. Parsing into numbers
                    // is left to the chart builders.
                    JSONArray barOneIsJson = root.getJSONArray("BarOverBlockOne");
                    for (int i = 0; i < barOneIsJson.length(); i++)
                    {
                        JSONObject jsonObject = barOneIsJson.getJSONObject(i);
                        MCOverView batting=new MCOverView();
                        batting.setValue(jsonObject.getString("VALUE"));
                        oneTOSixBarDetails.add(batting);
                    }

                    JSONArray barTwoIsJson = root.getJSONArray("BarOverBlockTwo");
                    for (int i = 0; i < barTwoIsJson.length(); i++)
                    {
                        JSONObject jsonObject = barTwoIsJson.getJSONObject(i);
                        MCOverView batting=new MCOverView();
                        batting.setValue(jsonObject.getString("VALUE"));
                        sevenTOFifteenBarDetails.add(batting);
                    }
                    JSONArray barThreeIsJson = root.getJSONArray("BarOverBlockThree");
                    for (int i = 0; i < barThreeIsJson.length(); i++)
                    {
                        JSONObject jsonObject = barThreeIsJson.getJSONObject(i);
                        MCOverView batting=new MCOverView();
                        batting.setValue(jsonObject.getString("VALUE"));
                        sisteenTOtwentyBarDetails.add(batting);
                    }
                    // Fills the block-one line series from LineOverBlockOne. The line arrays for
                    // blocks two and three follow.
                    JSONArray barFourIsJson = root.getJSONArray("LineOverBlockOne");
                    for (int i = 0; i < barFourIsJson.length(); i++)
                    {
                        JSONObject jsonObject = barFourIsJson.getJSONObject(i);
                        MCOverView batting=new MCOverView();
                        batting.setValue(jsonObject.getString("VALUE"));
                        oneTOSixLineDetails.add(batting);
                    }
                    JSONArray lineTwoIsJson = root.getJSONArray("LineOverBlockTwo");
                    for (int i = 0; i < lineTwoIsJson.length(); i++)
                    {
                        JSONObject jsonObject = lineTwoIsJson.getJSONObject(i);
                        MCOverView batting=new MCOverView();
                        batting.setValue(jsonObject.getString("VALUE"));
                        sevenTOFifteenLineDetails.add(batting);
                    }
                    JSONArray lineThreeIsJson = root.getJSONArray("LineOverBlockThree");
                    for (int i = 0; i < lineThreeIsJson.length(); i++)
                    {
                        JSONObject jsonObject = lineThreeIsJson.getJSONObject(i);
                        MCOverView batting=new MCOverView();
                        batting.setValue(jsonObject.getString("VALUE"));
                        sisteenTOtwentyLineDetails.add(batting);
                    }
                    // Each setViewData call builds its chart's bar data before its line data,
                    // because the bar builder creates the CombinedData holder that the line data
                    // is then added to.
                    setViewDataOne();
                    setViewDataTwo();
                    setViewDataThree();
                    setViewDataFour();



                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            else
            {
                Utility.showToast(getActivity(),"Server error");
            }
            // Frees the POST slot even when nothing was parsed.
            backgroundHTTPPostAsync=null;
            waitRLayout.setVisibility(View.GONE);
        }

        else if(status_code==1030)
        {
            Log.e("Result","=>"+response);
            if(response!=null)
            {
                try {
                    progess1Details=new ArrayList<>();
                    recycler1Details=new ArrayList<>();

                    progess2Details=new ArrayList<>();
                    recycler2Details=new ArrayList<>();

                    progess3Details=new ArrayList<>();
                    recycler3Details=new ArrayList<>();

                    progess4Details=new ArrayList<>();
                    recycler4Details=new ArrayList<>();

                    // Clears all four lists first, so a block that comes back with no player rows
                    // shows an empty list instead of the previous team's players.
                    mRecycler1_6.setAdapter(null);
                    mRecycler7_15.setAdapter(null);
                    mRecycler16_20.setAdapter(null);
                    mRecycler17_20.setAdapter(null);

                    JSONObject root = new JSONObject(response);
                    JSONArray rvsOneJson = root.getJSONArray("PPOneResult");
                    // The summary text views are overwritten by each row. If an array has several
                    // rows, the last one stays on screen, while setData reads row 0 of the
                    // matching list. The two agree when each array has exactly one row.
                    for (int i = 0; i < rvsOneJson.length(); i++) {
                        JSONObject jsonObject = rvsOneJson.getJSONObject(i);
                        MCOverBlock mcOverBlock=new MCOverBlock();
                        mcOverBlock.setMatches(jsonObject.getString("Matches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        // JSON keys must match the response exactly, StrikRate included. A key
                        // that differs makes getString throw and ends the parsing of every later
                        // block.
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
                    JSONArray bowlingOverZoneBlock1Json = root.getJSONArray("PPOneBlockResult");
                    for (int i = 0; i < bowlingOverZoneBlock1Json.length(); i++) {
                        JSONObject jsonObject = bowlingOverZoneBlock1Json.getJSONObject(i);
                        MCOverBlock mcOverBlock=new MCOverBlock();
                        mcOverBlock.setPlayerName(jsonObject.getString("PlayerName"));
                        mcOverBlock.setBowlingStyle(jsonObject.getString("BowlingStyle"));
                        mcOverBlock.setTotalMatches(jsonObject.getString("TotalMatches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setWickets(jsonObject.getString("Wickets"));
                        mcOverBlock.setAvg(jsonObject.getString("Average"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setOvers(jsonObject.getString("Overs"));
                        mcOverBlock.setEcon(jsonObject.getString("Econ"));
                        mcOverBlock.setStrikerCode(jsonObject.getString("StrikerCode"));
                        mcOverBlock.setPhotoLink(jsonObject.getString("PlayerPhotoLink"));
                        recycler1Details.add(mcOverBlock);
                    }
                    // A horizontal list with a new layout manager and a new adapter for each
                    // response. The shared adapter field is reassigned for every block, so
                    // afterwards it refers to the block-four adapter.
                    if(recycler1Details!=null&&recycler1Details.size()>0)
                    {
                        // The list's size does not depend on its contents, which lets RecyclerView
                        // skip some layout passes when items change.
                        mRecycler1_6.setHasFixedSize(true);

                        mlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycler1_6.setLayoutManager(mlayoutManager);
                        mcBowlingOverBlockRecyclerAdapter = new MCBowlingOverBlockRecyclerAdapter(getActivity(), recycler1Details);
                        mRecycler1_6.setAdapter(mcBowlingOverBlockRecyclerAdapter);
                    }
                    JSONArray battingOverOverZone2Json = root.getJSONArray("PPTwoResult");
                    for (int i = 0; i < battingOverOverZone2Json.length(); i++) {
                        JSONObject jsonObject = battingOverOverZone2Json.getJSONObject(i);
                        MCOverBlock mcBatting=new MCOverBlock();
                        mcBatting.setMatches(jsonObject.getString("Matches"));
                        mcBatting.setRuns(jsonObject.getString("Runs"));
                        mcBatting.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcBatting.setRpo(jsonObject.getString("RPO"));
                        mcBatting.setAvg(jsonObject.getString("AVG"));
                        mcBatting.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcBatting.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcBatting.setWickets(jsonObject.getString("Wickets"));

                        progess2Details.add(mcBatting);

                        txtvRunsVal7_15.setText(jsonObject.getString("Runs"));
                        txtRroVal7_15.setText(jsonObject.getString("RPO"));
                        txtvDbPerVal7_15.setText(jsonObject.getString("DotBallPercent"));
                        txtvWktsVal7_15.setText(jsonObject.getString("Wickets"));
                        txtvsrVal7_15.setText(jsonObject.getString("StrikRate"));
                        txtvAvgVal7_15.setText(jsonObject.getString("AVG"));
                        txtvBdryPerVal7_15.setText(jsonObject.getString("BoundaryPercent"));
                    }
                    JSONArray bowlingOverZone2BlockJson = root.getJSONArray("PPTwoBlockResult");
                    for (int i = 0; i < bowlingOverZone2BlockJson.length(); i++) {
                        JSONObject jsonObject = bowlingOverZone2BlockJson.getJSONObject(i);
                        MCOverBlock mcOverBlock=new MCOverBlock();
                        mcOverBlock.setPlayerName(jsonObject.getString("PlayerName"));
                        mcOverBlock.setBowlingStyle(jsonObject.getString("BowlingStyle"));
                        mcOverBlock.setTotalMatches(jsonObject.getString("TotalMatches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setWickets(jsonObject.getString("Wickets"));
                        mcOverBlock.setAvg(jsonObject.getString("Average"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setOvers(jsonObject.getString("Overs"));
                        mcOverBlock.setEcon(jsonObject.getString("Econ"));
                        mcOverBlock.setStrikerCode(jsonObject.getString("StrikerCode"));
                        mcOverBlock.setPhotoLink(jsonObject.getString("PlayerPhotoLink"));
                        recycler2Details.add(mcOverBlock);
                    }
                    if(recycler2Details!=null&&recycler2Details.size()>0)
                    {
                        mRecycler7_15.setHasFixedSize(true);
                        mlayoutManager7_15 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycler7_15.setLayoutManager(mlayoutManager7_15);
                        mcBowlingOverBlockRecyclerAdapter = new MCBowlingOverBlockRecyclerAdapter(getActivity(), recycler2Details);
                        mRecycler7_15.setAdapter(mcBowlingOverBlockRecyclerAdapter);
                    }
                    JSONArray bowlingOverZone3Json = root.getJSONArray("PPThreeResult");
                    for (int i = 0; i < bowlingOverZone3Json.length(); i++) {
                        JSONObject jsonObject = bowlingOverZone3Json.getJSONObject(i);
                        MCOverBlock mcbowling=new MCOverBlock();
                        mcbowling.setMatches(jsonObject.getString("Matches"));
                        mcbowling.setRuns(jsonObject.getString("Runs"));
                        mcbowling.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcbowling.setRpo(jsonObject.getString("RPO"));
                        mcbowling.setAvg(jsonObject.getString("AVG"));
                        mcbowling.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcbowling.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcbowling.setWickets(jsonObject.getString("Wickets"));

                        progess3Details.add(mcbowling);

                        txtvRunsVal16_20.setText(jsonObject.getString("Runs"));
                        txtRroVal16_20.setText(jsonObject.getString("RPO"));
                        txtvDbPerVal16_20.setText(jsonObject.getString("DotBallPercent"));
                        txtvWktsVal16_20.setText(jsonObject.getString("Wickets"));
                        txtvsrVal16_20.setText(jsonObject.getString("StrikRate"));
                        txtvAvgVal16_20.setText(jsonObject.getString("AVG"));
                        txtvBdryPerVal16_20.setText(jsonObject.getString("BoundaryPercent"));
                    }
                    JSONArray bowlingOverZone3BlockJson = root.getJSONArray("PPThreeBlockResult");
                    for (int i = 0; i < bowlingOverZone3BlockJson.length(); i++) {
                        JSONObject jsonObject = bowlingOverZone3BlockJson.getJSONObject(i);
                        MCOverBlock mcOverBlock=new MCOverBlock();
                        mcOverBlock.setPlayerName(jsonObject.getString("PlayerName"));
                        mcOverBlock.setBowlingStyle(jsonObject.getString("BowlingStyle"));
                        mcOverBlock.setTotalMatches(jsonObject.getString("TotalMatches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setWickets(jsonObject.getString("Wickets"));
                        mcOverBlock.setAvg(jsonObject.getString("Average"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setOvers(jsonObject.getString("Overs"));
                        mcOverBlock.setEcon(jsonObject.getString("Econ"));
                        mcOverBlock.setStrikerCode(jsonObject.getString("StrikerCode"));
                        mcOverBlock.setPhotoLink(jsonObject.getString("PlayerPhotoLink"));
                        recycler3Details.add(mcOverBlock);
                    }
                    if(recycler3Details!=null&&recycler3Details.size()>0)
                    {
                        mRecycler16_20.setHasFixedSize(true);
                        mlayoutManager16_20 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycler16_20.setLayoutManager(mlayoutManager16_20);
                        mcBowlingOverBlockRecyclerAdapter = new MCBowlingOverBlockRecyclerAdapter(getActivity(), recycler3Details);
                        mRecycler16_20.setAdapter(mcBowlingOverBlockRecyclerAdapter);
                    }
                    JSONArray bowlingOverZone4Json = root.getJSONArray("PPFourResult");
                    for (int i = 0; i < bowlingOverZone4Json.length(); i++) {
                        JSONObject jsonObject = bowlingOverZone4Json.getJSONObject(i);
                        MCOverBlock mcBatting=new MCOverBlock();
                        mcBatting.setMatches(jsonObject.getString("Matches"));
                        mcBatting.setRuns(jsonObject.getString("Runs"));
                        mcBatting.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcBatting.setRpo(jsonObject.getString("RPO"));
                        mcBatting.setAvg(jsonObject.getString("AVG"));
                        mcBatting.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcBatting.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcBatting.setWickets(jsonObject.getString("Wickets"));

                        progess4Details.add(mcBatting);

                        txtvRunsVal17_20.setText(jsonObject.getString("Runs"));
                        txtRroVal17_20.setText(jsonObject.getString("RPO"));
                        txtvDbPerVal17_20.setText(jsonObject.getString("DotBallPercent"));
                        txtvWktsVal17_20.setText(jsonObject.getString("Wickets"));
                        txtvsrVal17_20.setText(jsonObject.getString("StrikRate"));
                        txtvAvgVal17_20.setText(jsonObject.getString("AVG"));
                        txtvBdryPerVal17_20.setText(jsonObject.getString("BoundaryPercent"));
                    }
                    JSONArray bowlingOverZone4BlockJson = root.getJSONArray("PPFourBlockResult");
                    for (int i = 0; i < bowlingOverZone4BlockJson.length(); i++) {
                        JSONObject jsonObject = bowlingOverZone4BlockJson.getJSONObject(i);
                        MCOverBlock mcOverBlock=new MCOverBlock();
                        mcOverBlock.setPlayerName(jsonObject.getString("PlayerName"));
                        mcOverBlock.setBowlingStyle(jsonObject.getString("BowlingStyle"));
                        mcOverBlock.setTotalMatches(jsonObject.getString("TotalMatches"));
                        mcOverBlock.setRuns(jsonObject.getString("Runs"));
                        mcOverBlock.setWickets(jsonObject.getString("Wickets"));
                        mcOverBlock.setAvg(jsonObject.getString("Average"));
                        mcOverBlock.setStrikeRate(jsonObject.getString("StrikRate"));
                        mcOverBlock.setDotBallPer(jsonObject.getString("DotBallPercent"));
                        mcOverBlock.setBoundaryPer(jsonObject.getString("BoundaryPercent"));
                        mcOverBlock.setOvers(jsonObject.getString("Overs"));
                        mcOverBlock.setEcon(jsonObject.getString("Econ"));
                        mcOverBlock.setStrikerCode(jsonObject.getString("StrikerCode"));
                        mcOverBlock.setPhotoLink(jsonObject.getString("PlayerPhotoLink"));
                        recycler4Details.add(mcOverBlock);
                    }
                    if(recycler4Details!=null&&recycler4Details.size()>0)
                    {
                        mRecycler17_20.setHasFixedSize(true);
                        mlayoutManager17_20 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mRecycler17_20.setLayoutManager(mlayoutManager17_20);
                        mcBowlingOverBlockRecyclerAdapter = new MCBowlingOverBlockRecyclerAdapter(getActivity(), recycler4Details);
                        mRecycler17_20.setAdapter(mcBowlingOverBlockRecyclerAdapter);
                    }
                    // Runs only after all eight arrays parsed. It divides by totals that are read
                    // back from the summary text views just filled.
                    setData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else
            {
                Utility.showToast(getActivity(),"Server error");
            }
            // Frees the BackgroundAsyncTask slot so that another over-block or team fetch can
            // start.
            backgroundAsyncTask=null;
            waitRLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the per-player bar chart from barDetails: bar i takes the parsed Values of player i,
     * and x label i is that player's name. For example, values "3" and "5" for players A and B
     * give bars of height 3 and 5 labelled A and B.
     */
    public void BarChartBattingDetails()
    {
        List<String> xvalue = new ArrayList<String>();
        if(barDetails==null)
        {
            return;
        }
        String dateArr[]=new String[barDetails.size()];
        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        try {
            // The try surrounds the whole loop, so the first non-numeric value stops it. Entries
            // and labels are added in the same iteration, so both lists keep the same length and
            // the bars stay matched to their names.
            for(int i = 0; i< barDetails.size(); i++){
                BarEntry barEntry = new BarEntry(Float.parseFloat(barDetails.get(i).getValues()), i);
                valueSet1.add(barEntry);
                batting= barDetails.get(i);
                xvalue.add(batting.getPlayerName());
                dateArr[i]=batting.getPlayerName();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "");
        barDataSet1.setColors(ColorTemplate.COLORFUL_COLORS);
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(barDataSet1);
        // The label list supplies the x-axis text by index, so label i names bar i.
        BarData data = new BarData(xvalue, dataSets);
        if(mChart!=null)
        {
            mChart.setData(data);
            XAxis xAxis = mChart.getXAxis();
            if(mChart!=null)
            {
                mChart.setData(data);
                mChart.getAxisRight().setEnabled(true);
                mChart.setDescription("");
                // Shows at most eight players at once and scrolls back to the first bar. These
                // viewport calls come after setData because they act on the loaded x range.
                mChart.setVisibleXRangeMaximum(8);
                mChart.moveViewToX(0);
                mChart.fitScreen();
                Legend legend = mChart.getLegend();
                // The legend is turned off. The position and spacing settings that follow take
                // effect only if it is turned on again.
                legend.setEnabled(false);
                legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);

                legend.setXEntrySpace(7f);
                legend.setYEntrySpace(0f);
                legend.setYOffset(0f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                xAxis.setDrawAxisLine(true);

                mChart.animateY(1000);
            }
        }

    }

    /**
     * Parses barDetails into one teal bar data set, in the same way as BarChartBattingDetails, and
     * returns it in a list. barDetails must be non-null, because there is no null check before the
     * loop.
     */
    private ArrayList<BarDataSet> getDataSet()
    {
        BarDataSet barDataSet = null;
        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        try {
            for(int i = 0; i< barDetails.size(); i++){
                BarEntry barEntry = new BarEntry(Float.parseFloat(barDetails.get(i).getValues()), i);
                valueSet1.add(barEntry);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        barDataSet = new BarDataSet(valueSet1, "Availability of Drugs/Supplies");
        barDataSet.setColor(Color.rgb(0, 169,157));
        ArrayList<BarDataSet> dataSets = null;
        dataSets = new ArrayList<BarDataSet>();
        dataSets.add(barDataSet);

        return dataSets;
    }

    /**
     * Returns the player names from barDetails in order, so index i lines up with bar i of the
     * data set built from the same list.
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
     * Works out, for each of seven metrics, each block's share of the four-block total and
     * animates that block's progress bar from 0 to the share over one second. For example, runs of
     * 40, 60, 50 and 50 make a total of 200, and block one's runs bar goes to (40/200)*100 = 20.
     */
    private void setData()

    {
        try {
            // The totals come from the on-screen text views, so each must hold numeric text. Empty
            // or non-numeric text makes Float.valueOf throw NumberFormatException, which the catch
            // takes before any bar moves.
            totalRuns= Float.valueOf(txtvRunsVal1_6.getText().toString())+Float.valueOf(txtvRunsVal7_15.getText().toString())+Float.valueOf(txtvRunsVal16_20.getText().toString())+Float.valueOf(txtvRunsVal17_20.getText().toString());
            totalRRo=Float.valueOf(txtRroVal1_6.getText().toString())+Float.valueOf(txtRroVal7_15.getText().toString())+Float.valueOf(txtRroVal16_20.getText().toString())+Float.valueOf(txtRroVal17_20.getText().toString());
            totalDBper=Float.valueOf(txtvDbPerVal1_6.getText().toString())+Float.valueOf(txtvDbPerVal7_15.getText().toString())+Float.valueOf(txtvDbPerVal16_20.getText().toString())+Float.valueOf(txtvDbPerVal17_20.getText().toString());
            totalWkts=Float.valueOf(txtvWktsVal1_6.getText().toString())+Float.valueOf(txtvWktsVal7_15.getText().toString())+Float.valueOf(txtvWktsVal16_20.getText().toString())+Float.valueOf(txtvWktsVal17_20.getText().toString());
            totalSr=Float.valueOf(txtvsrVal1_6.getText().toString())+Float.valueOf(txtvsrVal7_15.getText().toString())+Float.valueOf(txtvsrVal16_20.getText().toString())+Float.valueOf(txtvsrVal17_20.getText().toString());
            totalAvg=Float.valueOf(txtvAvgVal1_6.getText().toString())+Float.valueOf(txtvAvgVal7_15.getText().toString())+Float.valueOf(txtvAvgVal16_20.getText().toString())+Float.valueOf(txtvAvgVal17_20.getText().toString());
            totalBdry=Float.valueOf(txtvBdryPerVal1_6.getText().toString())+Float.valueOf(txtvBdryPerVal7_15.getText().toString())+Float.valueOf(txtvBdryPerVal16_20.getText().toString())+Float.valueOf(txtvBdryPerVal17_20.getText().toString());


                    /*---------------------------- 1-6---------------------------*/
            float runs1_6=Float.valueOf(Utility.isNull(progess1Details.get(0).getRuns())?"0":progess1Details.get(0).getRuns());
            // Row 0 of each block's list is read, so each of the four PP*Result arrays must have
            // yielded at least one row. An empty list throws IndexOutOfBoundsException, which the
            // catch below also takes; later bars are then not animated. When Utility.isNull reports a
            // field, "0" is used in its place so that Float.valueOf gets a number.
            float rro1_6=Float.valueOf(Utility.isNull(progess1Details.get(0).getRpo())?"0":progess1Details.get(0).getRpo());
            float dbPer1_6=Float.valueOf(Utility.isNull(progess1Details.get(0).getDotBallPer())?"0":progess1Details.get(0).getDotBallPer());
            float wkts1_6=Float.valueOf(Utility.isNull(progess1Details.get(0).getWickets())?"0":progess1Details.get(0).getWickets());
            float sr1_6=Float.valueOf(Utility.isNull(progess1Details.get(0).getStrikeRate())?"0":progess1Details.get(0).getStrikeRate());
            float avg1_6=Float.valueOf(Utility.isNull(progess1Details.get(0).getAvg())?"0":progess1Details.get(0).getAvg());
            float bdry1_6=Float.valueOf(Utility.isNull(progess1Details.get(0).getBoundaryPer())?"0":progess1Details.get(0).getBoundaryPer());


            // A total of 0 does not throw: float division gives NaN for 0/0 or Infinity for a
            // non-zero value over 0, and that value goes to the animation unchanged.
            float runs1_6Per=  (runs1_6/totalRuns)*100f;
            float rro1_6Per=  (rro1_6/totalRRo)*100f;
            float dbPer1_6Per=  (dbPer1_6/totalDBper)*100f;
            float wkts1_6Per=  (wkts1_6/totalWkts)*100f;
            float sr1_6Per=  (sr1_6/totalSr)*100f;
            float avg1_6Per=  (avg1_6/totalAvg)*100f;
            float bdry1_6Per=  (bdry1_6/totalBdry)*100f;



            // Each animation starts at 0, so every new response replays the fill. The seven bars
            // of a block run at the same time.
            ProgressBarAnimation anim1_6 = new ProgressBarAnimation(prgsRuns, 0, runs1_6Per);
            anim1_6.setDuration(1000);
            prgsRuns.startAnimation(anim1_6);

            ProgressBarAnimation rro1_6anim1_6 = new ProgressBarAnimation(prgsRro, 0, rro1_6Per);
            rro1_6anim1_6.setDuration(1000);
            prgsRro.startAnimation(rro1_6anim1_6);

            ProgressBarAnimation dbPer1_6anim1_6 = new ProgressBarAnimation(prgsDbper, 0, dbPer1_6Per);
            dbPer1_6anim1_6.setDuration(1000);
            prgsDbper.startAnimation(dbPer1_6anim1_6);

            ProgressBarAnimation wkts1_6anim1_6 = new ProgressBarAnimation(prgsWkts, 0, wkts1_6Per);
            wkts1_6anim1_6.setDuration(1000);
            prgsWkts.startAnimation(wkts1_6anim1_6);

            ProgressBarAnimation sr1_6anim1_6 = new ProgressBarAnimation(prgsSr, 0, sr1_6Per);
            sr1_6anim1_6.setDuration(1000);
            prgsSr.startAnimation(sr1_6anim1_6);

            ProgressBarAnimation avg1_6anim1_6 = new ProgressBarAnimation(prgsAvg, 0, avg1_6Per);
            avg1_6anim1_6.setDuration(1000);
            prgsAvg.startAnimation(avg1_6anim1_6);

            ProgressBarAnimation bdry1_6anim1_6 = new ProgressBarAnimation(prgsBdry, 0, bdry1_6Per);
            bdry1_6anim1_6.setDuration(1000);
            prgsBdry.startAnimation(bdry1_6anim1_6);

                    /*---------------------------- 7-15---------------------------*/
            float runs7_15=Float.valueOf(Utility.isNull(progess2Details.get(0).getRuns())?"0":progess2Details.get(0).getRuns());
            float rro7_15=Float.valueOf(Utility.isNull(progess2Details.get(0).getRpo())?"0":progess2Details.get(0).getRpo());
            float dbPer7_15=Float.valueOf(Utility.isNull(progess2Details.get(0).getDotBallPer())?"0":progess2Details.get(0).getDotBallPer());
            float wkts7_15=Float.valueOf(Utility.isNull(progess2Details.get(0).getWickets())?"0":progess2Details.get(0).getWickets());
            float sr7_15=Float.valueOf(Utility.isNull(progess2Details.get(0).getStrikeRate())?"0":progess2Details.get(0).getStrikeRate());
            float avg7_15=Float.valueOf(Utility.isNull(progess2Details.get(0).getAvg())?"0":progess2Details.get(0).getAvg());
            float bdry7_15=Float.valueOf(Utility.isNull(progess2Details.get(0).getBoundaryPer())?"0":progess2Details.get(0).getBoundaryPer());


            float runs7_15Per= (runs7_15/totalRuns)*100f;
            float rro7_15Per= (rro7_15/totalRRo)*100f;
            float dbPer7_15Per= (dbPer7_15/totalDBper)*100f;
            float wkts7_15Per=  (wkts7_15/totalWkts)*100f;
            float sr7_15Per=  (sr7_15/totalSr)*100f;
            float avg7_15Per=  (avg7_15/totalAvg)*100f;
            float bdry7_15Per=  (bdry7_15/totalBdry)*100f;



            ProgressBarAnimation anim7_15 = new ProgressBarAnimation(prgsRuns7_15, 0, runs7_15Per);
            anim7_15.setDuration(1000);
            prgsRuns7_15.startAnimation(anim7_15);

            ProgressBarAnimation rro7_15anim7_15 = new ProgressBarAnimation(prgsRro7_15, 0, rro7_15Per);
            rro7_15anim7_15.setDuration(1000);
            prgsRro7_15.startAnimation(rro7_15anim7_15);

            ProgressBarAnimation dbPer7_15anim7_15 = new ProgressBarAnimation(prgsDbper7_15, 0, dbPer7_15Per);
            dbPer7_15anim7_15.setDuration(1000);
            prgsDbper7_15.startAnimation(dbPer7_15anim7_15);

            ProgressBarAnimation wkts7_15anim7_15 = new ProgressBarAnimation(prgsWkts7_15, 0, wkts7_15Per);
            wkts7_15anim7_15.setDuration(1000);
            prgsWkts7_15.startAnimation(wkts7_15anim7_15);

            ProgressBarAnimation sr7_15anim7_15 = new ProgressBarAnimation(prgsSr7_15, 0, sr7_15Per);
            sr7_15anim7_15.setDuration(1000);
            prgsSr7_15.startAnimation(sr7_15anim7_15);

            ProgressBarAnimation avg7_15anim7_15 = new ProgressBarAnimation(prgsAvg7_15, 0, avg7_15Per);
            avg7_15anim7_15.setDuration(1000);
            prgsAvg7_15.startAnimation(avg7_15anim7_15);

            ProgressBarAnimation bdry7_15anim7_15 = new ProgressBarAnimation(prgsBdry7_15, 0, bdry7_15Per);
            bdry7_15anim7_15.setDuration(1000);
            prgsBdry7_15.startAnimation(bdry7_15anim7_15);

            /*---------------------------- 16-20---------------------------*/

            float runs16_20=Float.valueOf(Utility.isNull(progess3Details.get(0).getRuns())?"0":progess3Details.get(0).getRuns());
            float rro16_20=Float.valueOf(Utility.isNull(progess3Details.get(0).getRpo())?"0":progess3Details.get(0).getRpo());
            float dbPer16_20=Float.valueOf(Utility.isNull(progess3Details.get(0).getDotBallPer())?"0":progess3Details.get(0).getDotBallPer());
            float wkts16_20=Float.valueOf(Utility.isNull(progess3Details.get(0).getWickets())?"0":progess3Details.get(0).getWickets());
            float sr16_20=Float.valueOf(Utility.isNull(progess3Details.get(0).getStrikeRate())?"0":progess3Details.get(0).getStrikeRate());
            float avg16_20=Float.valueOf(Utility.isNull(progess3Details.get(0).getAvg())?"0":progess3Details.get(0).getAvg());
            float bdry16_20=Float.valueOf(Utility.isNull(progess3Details.get(0).getBoundaryPer())?"0":progess3Details.get(0).getBoundaryPer());


            float runs16_20Per=  (runs16_20/totalRuns)*100f;
            float rro16_20Per=  (rro16_20/totalRRo)*100f;
            float dbPer16_20Per= (dbPer16_20/totalDBper)*100f;
            float sr16_20Per=  (sr16_20/totalSr)*100f;
            float wkts16_20Per=  (wkts16_20/totalWkts)*100f;
            float avg16_20Per=  (avg16_20/totalAvg)*100f;
            float bdry16_20Per=  (bdry16_20/totalBdry)*100f;



            ProgressBarAnimation anim16_20 = new ProgressBarAnimation(prgsRuns16_20, 0, runs16_20Per);
            anim16_20.setDuration(1000);
            prgsRuns16_20.startAnimation(anim16_20);

            ProgressBarAnimation rro16_20anim16_20 = new ProgressBarAnimation(prgsRro16_20, 0, rro16_20Per);
            rro16_20anim16_20.setDuration(1000);
            prgsRro16_20.startAnimation(rro16_20anim16_20);

            ProgressBarAnimation dbPer16_20anim16_20 = new ProgressBarAnimation(prgsDbper16_20, 0, dbPer16_20Per);
            dbPer16_20anim16_20.setDuration(1000);
            prgsDbper16_20.startAnimation(dbPer16_20anim16_20);

            ProgressBarAnimation wkts16_20anim16_20 = new ProgressBarAnimation(prgsWkts16_20, 0, wkts16_20Per);
            wkts16_20anim16_20.setDuration(1000);
            prgsWkts16_20.startAnimation(wkts16_20anim16_20);

            ProgressBarAnimation sr16_20anim16_20 = new ProgressBarAnimation(prgsSr16_20, 0, sr16_20Per);
            sr16_20anim16_20.setDuration(1000);
            prgsSr16_20.startAnimation(sr16_20anim16_20);

            ProgressBarAnimation avg16_20anim16_20 = new ProgressBarAnimation(prgsAvg16_20, 0, avg16_20Per);
            avg16_20anim16_20.setDuration(1000);
            prgsAvg16_20.startAnimation(avg16_20anim16_20);

            ProgressBarAnimation bdry16_20anim16_20 = new ProgressBarAnimation(prgsBdry16_20, 0, bdry16_20Per);
            bdry16_20anim16_20.setDuration(1000);
            prgsBdry16_20.startAnimation(bdry16_20anim16_20);


            /*---------------------------- 17-20---------------------------*/

            float runs17_20=Float.valueOf(Utility.isNull(progess4Details.get(0).getRuns())?"0":progess4Details.get(0).getRuns());
            float rro17_20=Float.valueOf(Utility.isNull(progess4Details.get(0).getRpo())?"0":progess4Details.get(0).getRpo());
            float dbPer17_20=Float.valueOf(Utility.isNull(progess4Details.get(0).getDotBallPer())?"0":progess4Details.get(0).getDotBallPer());
            float wkts17_20=Float.valueOf(Utility.isNull(progess4Details.get(0).getWickets())?"0":progess4Details.get(0).getWickets());
            float sr17_20=Float.valueOf(Utility.isNull(progess4Details.get(0).getStrikeRate())?"0":progess4Details.get(0).getStrikeRate());
            float avg17_20=Float.valueOf(Utility.isNull(progess4Details.get(0).getAvg())?"0":progess4Details.get(0).getAvg());
            float bdry17_20=Float.valueOf(Utility.isNull(progess4Details.get(0).getBoundaryPer())?"0":progess4Details.get(0).getBoundaryPer());


            float runs17_20Per=   (runs17_20/totalRuns)*100f;
            float rro17_20Per=   (rro17_20/totalRRo)*100f;
            float dbPer17_20Per=   (dbPer17_20/totalDBper)*100f;
            float sr17_20Per=   (sr17_20/totalSr)*100f;
            float wkts17_20Per=   (wkts17_20/totalWkts)*100f;
            float avg17_20Per=   (avg17_20/totalAvg)*100f;
            float bdry17_20Per=   (bdry17_20/totalBdry)*100f;



            ProgressBarAnimation anim17_20 = new ProgressBarAnimation(prgsRuns17_20, 0, runs17_20Per);
            anim17_20.setDuration(1000);
            prgsRuns17_20.startAnimation(anim17_20);

            ProgressBarAnimation rro17_20anim17_20 = new ProgressBarAnimation(prgsRro17_20, 0, rro17_20Per);
            rro17_20anim17_20.setDuration(1000);
            prgsRro17_20.startAnimation(rro17_20anim17_20);

            ProgressBarAnimation dbPer17_20anim17_20 = new ProgressBarAnimation(prgsDbper17_20, 0, dbPer17_20Per);
            dbPer17_20anim17_20.setDuration(1000);
            prgsDbper17_20.startAnimation(dbPer17_20anim17_20);

            ProgressBarAnimation wkts17_20anim17_20 = new ProgressBarAnimation(prgsWkts17_20, 0, wkts17_20Per);
            wkts17_20anim17_20.setDuration(1000);
            prgsWkts17_20.startAnimation(wkts17_20anim17_20);

            ProgressBarAnimation sr17_20anim17_20 = new ProgressBarAnimation(prgsSr17_20, 0, sr17_20Per);
            sr17_20anim17_20.setDuration(1000);
            prgsSr17_20.startAnimation(sr17_20anim17_20);

            ProgressBarAnimation avg17_20anim17_20 = new ProgressBarAnimation(prgsAvg17_20, 0, avg17_20Per);
            avg17_20anim17_20.setDuration(1000);
            prgsAvg17_20.startAnimation(avg17_20anim17_20);

            ProgressBarAnimation bdry17_20anim17_20 = new ProgressBarAnimation(prgsBdry17_20, 0, bdry17_20Per);
            bdry17_20anim17_20.setDuration(1000);
            prgsBdry17_20.startAnimation(bdry17_20anim17_20);
        }
        catch (NumberFormatException | IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }


    }


    /**
     * Dispatches on the id of the spinner that changed. The filter spinners update their request
     * fields and fetch again, and the competition and team spinners rebuild the selection state.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(parent.getId()==R.id.spn_overall)
        {


            // Maps each position to an innings and a result filter. Position 3 gives innings "1"
            // with "won", and position 6 gives innings "2" with "loss". A position outside 0 to 6
            // leaves both filters as they were.
            if(spnInnResult.getSelectedItemPosition()==0)
            {

                InningsStr="";
                ResultStr="";
            }
            else if(spnInnResult.getSelectedItemPosition()==1)
            {
                InningsStr="1";
                ResultStr="";
            }
            else if(spnInnResult.getSelectedItemPosition()==2)
            {
                InningsStr="2";
                ResultStr="";
            }
            else if(spnInnResult.getSelectedItemPosition()==3)
            {
                InningsStr="1";
                ResultStr="won";
            }
            else if(spnInnResult.getSelectedItemPosition()==4)
            {
                InningsStr="2";
                ResultStr="won";
            }
            else if(spnInnResult.getSelectedItemPosition()==5)
            {
                InningsStr="1";
                ResultStr="loss";
            }
            else if(spnInnResult.getSelectedItemPosition()==6)
            {
                InningsStr="2";
                ResultStr="loss";
            }
            // Requests the grid whenever the filter changes. The request is skipped if a POST
            // request is already pending.
            startFetchBattingBarChartGridService();

        }
        else if(parent.getId()==R.id.spn_runs)
        {


            // Maps positions 0 to 4 to the metric type sent with the grid request. Other positions
            // keep the previous type.
            if(spnTypes.getSelectedItemPosition()==0)
            {

                TypesStr="WICKETS";
            }
            else if(spnTypes.getSelectedItemPosition()==1)
            {
                TypesStr="STRIKERATE";
            }
            else if(spnTypes.getSelectedItemPosition()==2)
            {
                TypesStr="AVERAGE";
            }
            else if(spnTypes.getSelectedItemPosition()==3)
            {
                TypesStr="ECONOMY";
            }
            else if(spnTypes.getSelectedItemPosition()==4)
            {
                TypesStr="DOTS";
            }

            startFetchBattingBarChartGridService();

        }
        else if(parent.getId()==spnCompetition.getId())
        {
            // The position indexes filteredCompetitionlst. The team list is then built in two
            // passes over competitionDetails, first from each matching row's first team and then
            // from its second team, so first-side teams come first in the spinner.
            selectedCompetition= filteredCompetitionlst.get(position);
            teamDetails=new ArrayList<>();
            for(int i=0;i<competitionDetails.size();i++)
            {
                if(selectedCompetition.getCompetitionCode().equals(competitionDetails.get(i).getCompetitionCode()))
                {
                    TeamCompetitionMC teamCompetition=new TeamCompetitionMC();
                    teamCompetition.setTeamCode(competitionDetails.get(i).getTeamCode());
                    teamCompetition.setTeamName(competitionDetails.get(i).getTeamName());

                    boolean teamnameFlag=false;
                    for(int k=0;k<teamDetails.size();k++)
                    {

                        TeamCompetitionMC tcBean=teamDetails.get(k);
                        // Skips a team whose code is already in the list. For example, rows (C1:
                        // T1 v T2) and (C1: T1 v T3) give the teams T1, T2 and T3, each listed
                        // once.
                        if(tcBean.getTeamCode().equals(teamCompetition.getTeamCode()) || tcBean.getTeamCode().equals(teamCompetition.getTeamBCode()))
                        {
                            teamnameFlag=true;
                            break;
                        }
                    }
                    if(teamnameFlag==false)
                    {
                        teamDetails.add(teamCompetition);
                    }

                }
            }
            // The second pass collects the other side of each matching pairing under the same
            // duplicate check, so a team seen in the first pass is not added again.
            for(int i=0;i<competitionDetails.size();i++)
            {
                if(selectedCompetition.getCompetitionCode().equals(competitionDetails.get(i).getCompetitionCode()))
                {
                    TeamCompetitionMC teamCompetition=new TeamCompetitionMC();
                    teamCompetition.setTeamCode(competitionDetails.get(i).getTeamBCode());
                    teamCompetition.setTeamName(competitionDetails.get(i).getTeamBName());

                    boolean teamnameFlag=false;
                    for(int k=0;k<teamDetails.size();k++)
                    {

                        TeamCompetitionMC tcBean=teamDetails.get(k);
                        if(tcBean.getTeamCode().equals(teamCompetition.getTeamCode()) || tcBean.getTeamCode().equals(teamCompetition.getTeamBCode()))
                        {
                            teamnameFlag=true;
                            break;
                        }
                    }
                    if(teamnameFlag==false)
                    {
                        teamDetails.add(teamCompetition);
                    }
                }
            }
            // The first team becomes the selection at once, which needs at least one row of
            // competitionDetails with the chosen competition code.
            selectedTeam=teamDetails.get(0);
            // These spinners report selections to this class only from this point on, so their
            // filters apply only after a competition exists.
            spnInnResult.setOnItemSelectedListener(this);
            spnTypes.setOnItemSelectedListener(this);
            spnTeam.setOnItemSelectedListener(this);

            // The new adapter makes spnTeam report its selection, which runs the team branch and
            // starts the request for the active tab.
            mcTeamFilterAdapter=new McTeamFilterAdapter(getActivity(),teamDetails);
            spnTeam.setAdapter(mcTeamFilterAdapter);
        }
        else if(parent.getId()==spnTeam.getId())
        {
            // The position indexes teamDetails as rebuilt for the current competition. The
            // active-tab flags then decide which of the three requests goes out.
            selectedTeam = teamDetails.get(position);

            if(flagBatting)
            {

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


        }
        else if(parent.getId()==R.id.spn_bar_overview){
            // Maps positions 0 to 5 to the bar metric of the overview request. Other positions
            // keep the previous value.
            if(spnBarchart.getSelectedItemPosition()==0)
            {
                BarStr="RUNS";

            }
            else if(spnBarchart.getSelectedItemPosition()==1)
            {
                BarStr="WICKETS";
            }
            else if(spnBarchart.getSelectedItemPosition()==2)
            {
                BarStr="STRIKERATE";
            }
            else if(spnBarchart.getSelectedItemPosition()==3)
            {
                BarStr="RUNSPEROVER";
            }
            else if(spnBarchart.getSelectedItemPosition()==4)
            {
                BarStr="DOTBALLPER";
            }
            else if(spnBarchart.getSelectedItemPosition()==5)
            {
                BarStr="BOUNDARIESPER";
            }


            // Sends the overview request even when the overview tab is hidden. It returns early
            // while either selection is null, and it is skipped while a POST request is pending.
            startOverViewService();
        }
        else if(parent.getId()==R.id.spn_line_overview){
            // Maps positions 0 to 5 to the line metric in the same way as the bar spinner.
            if(spnLineChart.getSelectedItemPosition()==0)
            {
                LineStr="RUNS";

            }
            else if(spnLineChart.getSelectedItemPosition()==1)
            {
                LineStr="WICKETS";
            }
            else if(spnLineChart.getSelectedItemPosition()==2)
            {
                LineStr="STRIKERATE";
            }
            else if(spnLineChart.getSelectedItemPosition()==3)
            {
                LineStr="RUNSPEROVER";
            }
            else if(spnLineChart.getSelectedItemPosition()==4)
            {
                LineStr="DOTBALLPER";
            }
            else if(spnLineChart.getSelectedItemPosition()==5)
            {
                LineStr="BOUNDARIESPER";
            }


            startOverViewService();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Switches tabs. Each branch sets the three flags, restyles the three buttons so that only the
     * chosen one has white text, shows only that tab's layout, and starts that tab's request. The
     * filter spinner row stays visible only on the first tab.
     */
    @Override
    public void onClick(View v)
    {
        if(v==btnBatting)
        {
            flagBatting=true;
            flagOverBlock=false;
            flagOverview=false;
            btnBatting.setBackgroundResource(R.drawable.team_btn11 );
            btnOverview.setBackgroundResource( R.drawable.team_btn_middle_white );
            btnOverBlock.setBackgroundResource(R.drawable.team_btn12 );
            btnBatting.setTextColor(Color.parseColor("#ffffff"));
            btnOverview.setTextColor(Color.parseColor("#000000"));
            btnOverBlock.setTextColor(Color.parseColor("#000000"));
            linearBatting.setVisibility(View.VISIBLE);
            linearSpn.setVisibility(View.VISIBLE);
            linearOverview.setVisibility(View.GONE);
            linearOverBlock.setVisibility(View.GONE);
           // Each tab click fetches again instead of reusing earlier data, so returning to a tab
           // reflects the current filters.
           startFetchBattingBarChartGridService();
        }
        else if(v==btnOverview) {
            flagBatting=false;
            flagOverBlock=false;
            flagOverview=true;
            btnBatting.setBackgroundResource(R.drawable.team_btn22 );
            btnOverview.setBackgroundResource( R.drawable.team_btn_middle_red );
            btnOverBlock.setBackgroundResource(R.drawable.team_btn12 );
            btnBatting.setTextColor(Color.parseColor("#000000"));
            btnOverview.setTextColor(Color.parseColor("#ffffff"));
            btnOverBlock.setTextColor(Color.parseColor("#000000"));
            linearBatting.setVisibility(View.GONE);
            linearSpn.setVisibility(View.GONE);
            linearOverview.setVisibility(View.VISIBLE);
            linearOverBlock.setVisibility(View.GONE);
            startOverViewService();
        }
        else if(v==btnOverBlock)
        {
            flagBatting=false;
            flagOverBlock=true;
            flagOverview=false;
            btnBatting.setBackgroundResource(R.drawable.team_btn22 );
            btnOverview.setBackgroundResource( R.drawable.team_btn_middle_white );
            btnOverBlock.setBackgroundResource( R.drawable.team_btn21 );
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

    /*----------------- chart 1-6 ---------------*/
    private void initChartOne()
    {

        // Bars are drawn first and lines later in this order, so each line is painted over its
        // bars.
        chart1_6.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        chart1_6.setDrawBarShadow(false);
        chart1_6.setDrawValueAboveBar(true);
        chart1_6.setDescription("");

        chart1_6.setPinchZoom(true);
        chart1_6.setDrawGridBackground(false);
        chart1_6.getLegend().setEnabled(false);
        XAxis xAxis = chart1_6.getXAxis();
        // Only chart one draws x labels on both sides. The other three charts use the bottom only.
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(2);
        xAxis.setDrawLabels(true);
        chart1_6.getAxisLeft().setDrawGridLines(false);
        YAxis leftAxis = chart1_6.getAxisLeft();
        // Asks for about eight left-axis labels without forcing that exact count, and leaves 15
        // percent headroom above the tallest value.
        leftAxis.setLabelCount(8, false);
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        chart1_6.getAxisRight().setEnabled(true);
    }

    /**
     * Refills chart one from the block-one series. It clears the chart first, returns silently
     * while no response has arrived, shows a toast when the bar list is empty, and otherwise
     * combines bar and line data and animates them in.
     */
    private void setViewDataOne() {

        chart1_6.invalidate();
        chart1_6.clear();
        if(oneTOSixBarDetails==null)
        {

            return;
        }

        if (oneTOSixBarDetails == null || oneTOSixBarDetails.size() == 0) {
            Utility.showToast(getActivity(),"No Data Found");
        } else {
            // This order matters: generateBarDataOne creates combinedData with the x labels, and
            // it is only after that call that combinedData can take the bar and line data.
            BarData d = generateBarDataOne(oneTOSixBarDetails);
            combinedData.setData(d);

            LineData lineData = new LineData();
            lineData.addDataSet(generateLineSetOne(oneTOSixLineDetails, xIsPosition1));

            combinedData.setData(lineData);
            chart1_6.setData(combinedData);
            chart1_6.invalidate();
            // Fixes the viewport at four x positions, so a longer series is viewed by scrolling.
            chart1_6.setVisibleXRange(4, 4);
            chart1_6.setHorizontalScrollBarEnabled(true);
            chart1_6.animateY(1000);
        }
    }

    /**
     * Turns each parsable VALUE into a bar at the next x index and labels it "Match" plus its
     * one-based number. The values "12", "x" and "8", for example, give bars (12 at 0) and (8 at
     * 1) labelled Match1 and Match2; the bad value leaves no gap.
     */
    private BarData generateBarDataOne(List<MCOverView> details) {
        oneTOSixBarDetails=new ArrayList();

        BarData d = new BarData();
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList labels = new ArrayList();
        float temp = 0;
        int indexCount = 0;
        for (int index = 0; index < details.size(); index++)
        {
            try {
                Log.e("Position,Index", "=>" + indexCount + ", =>" + index);

                temp = 0;
                temp = Float.parseFloat(details.get(index).getValue());
                // indexCount is incremented before the label is built, so labels start at Match1
                // while x indexes start at 0.
                entries.add(new BarEntry(temp, indexCount++));
                labels.add("Match" + indexCount);
            }
            catch (NumberFormatException e) {
            }

        }

        // Creates the chart-one data holder with the labels collected above. setViewDataOne relies
        // on it existing after this call.
        combinedData = new CombinedData(labels);

        BarDataSet ds = new BarDataSet(entries, "Bar DataSet");

        ds.setColor(Color.rgb(50, 245, 115));
        // Leaves 35 percent of each x slot empty around the bar so the line points stay visible
        // between bars.
        ds.setBarSpacePercent(35f);
        d.addDataSet(ds);
        d.setValueTextColor(Color.rgb(50, 245, 115));
        d.setValueTextSize(10);
        // Values are hidden on the bars. The line set built next shows its own values instead.
        d.setDrawValues(false);
        return d;
    }

    /**
     * Turns every line VALUE into a point at consecutive x indexes, starting at 0, and styles the
     * set in a red tone with circles and visible values.
     */
    private LineDataSet generateLineSetOne(List<MCOverView> details, boolean isPostion) {
        LineDataSet set = null;

        ArrayList<Entry> entries = new ArrayList<Entry>();

        int indexCount = 0;
        float temp2 = 0;

        for (int index = 0; index < details.size(); index++)
        {
            {
                temp2 = 0;
                // Unlike the bar builder, there is no try here. A non-numeric VALUE throws out of
                // this method to the catch in onBackgroundFinish, and the remaining charts are
                // skipped. Bar and line points line up on the same x positions only when
                // every bar VALUE has parsed.
                temp2 = Float.parseFloat(details.get(index).getValue());
                entries.add(new Entry(temp2, indexCount++));
            }
        }

        set = new LineDataSet(entries, "Line DataSet");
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

   /*------------------  Chart 7-15 ------------------*/

    private void initChartTwo() {

        // Chart two uses the same draw order and styling as chart one, except that its x labels
        // sit only at the bottom.
        chart6_15.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });


        chart6_15.setDrawBarShadow(false);
        chart6_15.setDrawValueAboveBar(true);
        chart6_15.setDescription("");


        chart6_15.setPinchZoom(true);
        chart6_15.setDrawGridBackground(false);
        chart6_15.getLegend().setEnabled(false);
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
        chart6_15.getAxisRight().setEnabled(true);
    }

    /**
     * Refills chart two from the block-two series. Unlike chart one, an empty or null list leaves
     * the chart cleared without a toast.
     */
    private void setViewDataTwo() {

        chart6_15.invalidate();
        chart6_15.clear();

        if (sevenTOFifteenBarDetails == null || sevenTOFifteenBarDetails.size() == 0)
        {

        } else {
            // As with chart one, the bar builder must run first because it creates combinedData2.
            BarData d = generateBarDataTwo(sevenTOFifteenBarDetails);
            combinedData2.setData(d);

            LineData lineData = new LineData();
            lineData.addDataSet(generateLineSetTwo(sevenTOFifteenLineDetails, xIsPosition2));

            combinedData2.setData(lineData);
            chart6_15.setData(combinedData2);
            chart6_15.invalidate();
            chart6_15.setVisibleXRange(4, 4);
            chart6_15.setHorizontalScrollBarEnabled(true);
            chart6_15.animateY(1000);
        }
    }

    /**
     * Builds chart two's orange bars and creates combinedData2 with "Match" labels that count only
     * the values that parsed.
     */
    private BarData generateBarDataTwo(List<MCOverView> details)
    {
        sevenTOFifteenBarDetails=new ArrayList();

        BarData d = new BarData();

        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList labels = new ArrayList();
        float temp = 0;
        int indexCount = 0;
        for (int index = 0; index < details.size(); index++)
        {
            try
            {
                Log.e("Position,Index", "=>" + indexCount + ", =>" + index);

                temp = 0;
                temp = Float.parseFloat(details.get(index).getValue());
                entries.add(new BarEntry(temp, indexCount++));
                labels.add("Match" + indexCount);
            }
            catch (NumberFormatException e)
            {
            }

        }

        combinedData2 = new CombinedData(labels);

        BarDataSet ds = new BarDataSet(entries, "Bar DataSet");

        ds.setColor(Color.rgb(255, 146, 23));
        ds.setBarSpacePercent(35f);
        d.addDataSet(ds);
        d.setValueTextColor(Color.rgb(255, 146, 23));
        d.setValueTextSize(10);
        d.setDrawValues(false);
        return d;
    }

    /**
     * Builds chart two's green line from every VALUE. There is no try here, so a non-numeric value
     * throws to onBackgroundFinish and charts three and four are not refreshed.
     */
    private LineDataSet generateLineSetTwo(List<MCOverView> details, boolean isPostion)
    {
        LineDataSet set = null;

        ArrayList<Entry> entries = new ArrayList<Entry>();

        int indexCount = 0;
        float temp2 = 0;

        for (int index = 0; index < details.size(); index++)
        {
            {
                temp2 = 0;
                temp2 = Float.parseFloat(details.get(index).getValue());
                entries.add(new Entry(temp2, indexCount++));
            }
        }

        set = new LineDataSet(entries, "Line DataSet");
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

   /*------------------  Chart 16-20------------------*/

    private void initChartThree() {

        // Chart three is configured like chart two.
        chart16_20.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });


        chart16_20.setDrawBarShadow(false);
        chart16_20.setDrawValueAboveBar(true);
        chart16_20.setDescription("");

        chart16_20.setPinchZoom(true);
        chart16_20.setDrawGridBackground(false);
        chart16_20.getLegend().setEnabled(false);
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
        chart16_20.getAxisRight().setEnabled(true);
    }

    /**
     * Refills chart three from the block-three series, leaving it cleared when the bar list is
     * empty or null.
     */
    private void setViewDataThree() {

        chart16_20.invalidate();
        chart16_20.clear();

        if (sisteenTOtwentyBarDetails == null || sisteenTOtwentyBarDetails.size() == 0)
        {

        } else {
            // The bar builder runs first to create combinedData3 before any data is added to it.
            BarData d = generateBarDataThree(sisteenTOtwentyBarDetails);
            combinedData3.setData(d);

            LineData lineData = new LineData();
            lineData.addDataSet(generateLineSetThree(sisteenTOtwentyLineDetails, xIsPosition1));

            combinedData3.setData(lineData);
            chart16_20.setData(combinedData3);
            chart16_20.invalidate();
            chart16_20.setVisibleXRange(4, 4);
            chart16_20.setHorizontalScrollBarEnabled(true);
            chart16_20.animateY(1000);
        }
    }

    /**
     * Builds chart three's red bars and creates combinedData3 with labels for the parsable values
     * only.
     */
    private BarData generateBarDataThree(List<MCOverView> details)
    {
        sisteenTOtwentyBarDetails=new ArrayList();

        BarData d = new BarData();
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList labels = new ArrayList();
        float temp = 0;
        int indexCount = 0;
        for (int index = 0; index < details.size(); index++)
        {
            try
            {
                Log.e("Position,Index", "=>" + indexCount + ", =>" + index);

                temp = 0;
                temp = Float.parseFloat(details.get(index).getValue());
                entries.add(new BarEntry(temp, indexCount++));
                labels.add("Match" + indexCount);
            }
            catch (NumberFormatException e)
            {
            }

        }

        combinedData3 = new CombinedData(labels);

        BarDataSet ds = new BarDataSet(entries, "Bar DataSet");

        ds.setColor(Color.rgb(255, 46, 23));
        ds.setBarSpacePercent(35f);
        d.addDataSet(ds);
        d.setValueTextColor(Color.rgb(255, 46, 23));
        d.setValueTextSize(10);
        d.setDrawValues(false);
        return d;
    }

    /**
     * Builds chart three's blue line. A non-numeric value throws out of the method, which leaves
     * chart four unrefreshed for that response.
     */
    private LineDataSet generateLineSetThree(List<MCOverView> details, boolean isPostion)
    {
        LineDataSet set = null;

        ArrayList<Entry> entries = new ArrayList<Entry>();

        int indexCount = 0;
        float temp2 = 0;

        for (int index = 0; index < details.size(); index++)
        {
            {
                temp2 = 0;
                temp2 = Float.parseFloat(details.get(index).getValue());
                entries.add(new Entry(temp2, indexCount++));
            }
        }

        set = new LineDataSet(entries, "Line DataSet");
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

   /*------------------  Chart 17-20------------------*/

    private void initChartFour() {

        // Chart four is configured like charts two and three.
        chart17_20.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });


        chart17_20.setDrawBarShadow(false);
        chart17_20.setDrawValueAboveBar(true);
        chart17_20.setDescription("");

        chart17_20.setPinchZoom(true);
        chart17_20.setDrawGridBackground(false);
        chart17_20.getLegend().setEnabled(false);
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
        chart17_20.getAxisRight().setEnabled(true);
    }

    /**
     * Refills chart four from blockFourDetails and blockFourLineDetails. When the bar list is
     * empty or null, the chart is only cleared.
     */
    private void setViewDataFour() {

        chart17_20.invalidate();
        chart17_20.clear();

        if (blockFourDetails == null || blockFourDetails.size() == 0)
        {

        } else {
            BarData d = generateBarDataFour(blockFourDetails);
            combinedData4.setData(d);

            LineData lineData = new LineData();
            lineData.addDataSet(generateLineSetFour(blockFourLineDetails, xIsPosition1));

            combinedData4.setData(lineData);
            chart17_20.setData(combinedData4);
            chart17_20.invalidate();
            chart17_20.setVisibleXRange(4, 4);
            chart17_20.setHorizontalScrollBarEnabled(true);
            chart17_20.animateY(1000);
        }
    }

    /**
     * Builds chart four's blue bars and creates combinedData4. setViewDataFour relies on this
     * running before it adds any data.
     */
    private BarData generateBarDataFour(List<MCOverView> details)
    {
        blockFourDetails=new ArrayList();

        BarData d = new BarData();
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList labels = new ArrayList();
        float temp = 0;
        int indexCount = 0;
        for (int index = 0; index < details.size(); index++)
        {
            try
            {
                Log.e("Position,Index", "=>" + indexCount + ", =>" + index);

                temp = 0;
                temp = Float.parseFloat(details.get(index).getValue());
                entries.add(new BarEntry(temp, indexCount++));
                labels.add("Match" + indexCount);
            }
            catch (NumberFormatException e)
            {
            }

        }

        combinedData4 = new CombinedData(labels);

        BarDataSet ds = new BarDataSet(entries, "Bar DataSet");

        ds.setColor(Color.rgb(0, 0, 255));
        ds.setBarSpacePercent(35f);
        d.addDataSet(ds);
        d.setValueTextColor(Color.rgb(0, 0, 255));
        d.setValueTextSize(10);
        d.setDrawValues(false);
        return d;
    }

    /**
     * Builds chart four's orange line from every VALUE, with no try, so a bad value throws to the
     * caller's catch.
     */
    private LineDataSet generateLineSetFour(List<MCOverView> details, boolean isPostion)
    {
        LineDataSet set = null;

        ArrayList<Entry> entries = new ArrayList<Entry>();

        int indexCount = 0;
        float temp2 = 0;

        for (int index = 0; index < details.size(); index++)
        {
            {
                temp2 = 0;
                temp2 = Float.parseFloat(details.get(index).getValue());
                entries.add(new Entry(temp2, indexCount++));
            }
        }

        set = new LineDataSet(entries, "Line DataSet");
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
