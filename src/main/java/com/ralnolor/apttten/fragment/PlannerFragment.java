/*
 * Shows a planner screen with a Month calendar and a Day/Week timeline, both built from events
 * fetched from a web service. On resume it first loads the event types into a filter spinner,
 * unless they are already loaded, and that reply then triggers the fetch of the current month's
 * events. Both replies arrive in onBackgroundFinish and are told apart by their request tag. All
 * fetched events are kept in planners, and the subset matching the spinner's type is kept in
 * filterPlanners, which feeds the week view through onMonthChange and the colouring of the month
 * calendar. Only one request is in flight at a time through the shared backgroundHTTPPostAsync
 * field, which is cleared when a reply arrives or in onPause.
 */
package com.ralnolor.apttten.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.ralnolor.apttten.R;
import com.alamkanak.weekview.DateTimeInterpreter;
import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.activity.PlannerAddEditActivityNew;
import com.ralnolor.apttten.adapter.MetaDataAdapter1;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.Metadata1;
import com.ralnolor.apttten.bean.Planner;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlannerFragment extends Fragment implements TabLayout.OnTabSelectedListener, WeekView.EventClickListener, MonthLoader.MonthChangeListener, WeekView.EventLongPressListener, OnBackgroundAsyncFinishListener, AdapterView.OnItemSelectedListener {
    TabLayout tabLayout;
    WeekView dayWeekView;
    FrameLayout monthViewFlayout;
    RelativeLayout waitRLayout;

    Spinner eventTypeSpnr;

    /**
     * Bounds of the month whose events are fetched, from the first day at 00:00:00 to the last day
     * at 23:59:59, set by setStartAndEndDate.
     */
    Calendar startCalendar, endCalendar;
    /**
     * The same bounds as sent in the request body, after AM/PM normalisation in
     * startPlannerFetchService.
     */
    String strStartDate = "", strEndDate = "";


    /**
     * Holds the single outstanding request. Both fetch methods start a new one only while this is
     * null, and it is reset to null when a reply arrives and in onPause.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;

    private CaldroidFragment caldroidFragment;

    /**
     * Every event from the last fetch; filterPlanners is rebuilt from this list whenever the
     * spinner selection changes.
     */
    List<Planner> planners;
    List<Planner> filterPlanners;
    /**
     * Spinner items. The synthetic "All Events" entry with sub code "0" is always first, followed
     * by the types from the server in reply order.
     */
    List<Metadata1> eventTypes;
    Metadata1 selectedEventType;

    /**
     * Maps each view mode to its tab position. The values must match the order in which setTabItem
     * adds the tabs: Month 0, Week 1, Day 2.
     */
    private enum PLANNER {
        DAY(2), WEEK(1), MONTH(0);
        private int numVal;

        PLANNER(int numVal) {
            this.numVal = numVal;
        }

        public int getValue() {
            return numVal;
        }
    }

    /**
     * Matches event type codes exactly and falls back to the initial value for any code not
     * listed. strEventCode must not be null, because equals is called on it.
     */
    private String getColorCodeByEvent(String strEventCode) {
        String strColorCode = "#88189821";
        if (strEventCode.equals("MSC032")) {
            strColorCode = "#039cfd";
        } else if (strEventCode.equals("MSC033")) {
            strColorCode = "#ff7aa3";
        } else if (strEventCode.equals("MSC034")) {
            strColorCode = "#f1b53d";
        } else if (strEventCode.equals("MSC035")) {
            strColorCode = "#aa6708";
        } else if (strEventCode.equals("MSC036")) {
            strColorCode = "#5cb85c";
        } else if (strEventCode.equals("MSC037")) {
            strColorCode = "#31b0d5";
        } else if (strEventCode.equals("MSC038")) {
            strColorCode = "#ec971f";
        } else if (strEventCode.equals("MSC039")) {
            strColorCode = "#4f2577";
        } else if (strEventCode.equals("MSC040")) {
            strColorCode = "#d9534f";
        }
        return strColorCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Flags the host activity and sets the title, so the fragment must be attached to a
        // MainActivity when it is created.
        super.onCreate(savedInstanceState);
        ((MainActivity) Objects.requireNonNull(getActivity())).plannerFlag = true;
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("PLANNER");
        // The first fetch covers the current calendar month. The value passed in is Calendar's
        // 0-based month.
        setStartAndEndDate(Calendar.getInstance().get(Calendar.MONTH));
    }

    private void setStartAndEndDate(int month) {
        Log.e("Month", "Month=" + month);
        // Each Calendar starts from "now" and is then overwritten with the current year. For month
        // 1 in a non-leap year, startCalendar becomes 1 February 00:00:00, getActualMaximum gives
        // 28, and endCalendar becomes 28 February 23:59:59.
        startCalendar = Calendar.getInstance();
        startCalendar.set(startCalendar.get(Calendar.YEAR), month, 1, 0, 0, 0);
        endCalendar = Calendar.getInstance();
        endCalendar.set(startCalendar.get(Calendar.YEAR), month, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_planner, container, false);
        // Views and listeners must be bound before the tabs are added, because adding tabs reaches
        // tabLayout and onTabSelected uses the other views.
        findViewById(mView);
        setTabItem();
        return mView;
    }

    private void startPlannerFetchService() {
        if (Utility.isNetworkConnected(getActivity())) {
            // The wait overlay stays visible until onBackgroundFinish hides it.
            waitRLayout.setVisibility(View.VISIBLE);

            // Formats the range in the default locale, with hh for the 12-hour clock. The start of
            // the month at midnight therefore comes out as "12:00:00" followed by the locale's
            // marker.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss a", Locale.getDefault());
            String strStartDt = simpleDateFormat.format(startCalendar.getTime());
            String strEndDt = simpleDateFormat.format(endCalendar.getTime());

            // Strips dots and upper-cases lowercase markers, so a rendering such as "03-01-2024
            // 12:00:00 a.m." becomes "03-01-2024 12:00:00 AM". Because the replace calls act on
            // the whole string, they would also change any dot elsewhere in it.
            strStartDate = strStartDt.replace(".", "").replace("am", "AM").replace("pm", "PM");
            strEndDate = strEndDt.replace(".", "").replace("am", "AM").replace("pm", "PM");

            SharedPreference sharedPreference = new SharedPreference(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Clientcode", sharedPreference.getClientCode());
                jsonObject.put("start", strStartDate);
                jsonObject.put("end", strEndDate);
                jsonObject.put("CreatedBy", sharedPreference.getUserCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("Data", "" + jsonObject.toString());
            // If a request is already running, no new one is started, so only one reply is ever in
            // progress. The tag 1036 routes the reply to the event-list branch of
            // onBackgroundFinish.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.example/MobileService.svc/FetchEventDetails", this, 1036);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling and clearing the field on pause lets onResume start a fresh request. Without
        // the reset, the null guard in the fetch methods would block every later fetch.
        if (backgroundHTTPPostAsync != null) {
            backgroundHTTPPostAsync.cancel(true);
            backgroundHTTPPostAsync = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the types are already loaded, for example on returning to the screen, the adapter
        // is rebuilt and the previous choice is restored by matching its sub code before the
        // events are fetched again. Otherwise the type request runs first, and its reply starts
        // the event fetch.
        if (eventTypes != null && eventTypes.size() != 0) {
            MetaDataAdapter1 mAdatper = new MetaDataAdapter1(getActivity(), eventTypes, true);
            eventTypeSpnr.setAdapter(mAdatper);
            for (int i = 0; i < eventTypes.size(); i++) {
                if (selectedEventType.getMetaSubCode().equals(eventTypes.get(i).getMetaSubCode())) {
                    eventTypeSpnr.setSelection(i);
                    break;
                }
            }
            startPlannerFetchService();
        } else {
            startEventTypeService();
        }
    }

    @Override
    public void onBackgroundFinish(String mResult, int pflag) {
        // Tag 1036 is the event-list reply from startPlannerFetchService; tag 1037 is the
        // event-type reply from startEventTypeService.
        if (pflag == 1036) {
            Log.e("Result22", "=>" + mResult);
            if (mResult != null) {
                try {
                    JSONObject jObj = new JSONObject(mResult);
                    JSONArray jsonArray = jObj.getJSONArray("lstEventDetailsEntity");
                    // Both lists are replaced on every reply, so a JSON error partway through the
                    // array leaves only the entries read before it.
                    planners = new ArrayList<>();
                    filterPlanners = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Planner planner = new Planner();
                        planner.setStartDateTime(jsonObject.getString("startdatetime"));
                        planner.setEndDateTime(jsonObject.getString("enddatetime"));
                        planner.setEventCode(jsonObject.getString("id"));
                        planner.setEventName(jsonObject.getString("title"));
                        planner.setEventType(jsonObject.getString("eventtype"));
                        planner.setCreator(jsonObject.getBoolean("IsCreator"));
                        planners.add(planner);

                        // A null selection occurs when the type request failed, because the "All
                        // Events" entry is then never created. A null selection and the sub code
                        // "0" both keep every event, while any other code keeps only events of
                        // that type.
                        if (selectedEventType != null && !selectedEventType.getMetaSubCode().equals("0")) {
                            if (selectedEventType.getMetaSubCode().equals(planner.getEventType())) {
                                filterPlanners.add(planner);
                            }
                        } else {
                            filterPlanners.add(planner);
                        }

                    }
                    // Makes the week view ask onMonthChange again, which now reads the new
                    // filterPlanners.
                    dayWeekView.notifyDatasetChanged();
                    // The month calendar is rebuilt only while the fragment is attached, since
                    // setMonthView uses the child fragment manager and the activity.
                    if (getActivity() != null) {
                        setMonthView();
                    }

                    // The tab bar stays hidden until the first data arrives. Its visibility also
                    // gates the view switch for the Day tab in onTabSelected.
                    tabLayout.setVisibility(View.VISIBLE);
                    boolean monthSelected = tabLayout.getSelectedTabPosition() == PLANNER.MONTH.getValue();
                    monthViewFlayout.setVisibility(monthSelected ? View.VISIBLE : View.GONE);
                    dayWeekView.setVisibility(monthSelected ? View.GONE : View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // Runs after both success and failure, so a following request is not blocked and the
            // overlay does not stay up.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        } else if (pflag == 1037) {
            Log.e("Result", "=>" + mResult);
            if (mResult != null) {
                try {
                    JSONObject jObj = new JSONObject(mResult);
                    JSONArray jsonArray = jObj.getJSONArray("ListEventTypeDetails");

                    eventTypes = new ArrayList<>();
                    // The synthetic entry uses sub code "0", which onItemSelected and the 1036
                    // branch treat as "no filter". Each type reply resets the selection to this
                    // entry.
                    Metadata1 allEvents = new Metadata1();
                    allEvents.setMetaSubCode("0");
                    allEvents.setMetaSubcodeDescription("All Events");
                    selectedEventType = allEvents;
                    eventTypes.add(allEvents);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Metadata1 eventType = new Metadata1();
                        eventType.setMetaSubCode(jsonObject.getString("EventTypeCode"));
                        eventType.setMetaSubcodeDescription(jsonObject.getString("EventTypename"));
                        eventTypes.add(eventType);
                    }
                    MetaDataAdapter1 mAdatper = new MetaDataAdapter1(getActivity(), eventTypes, true);
                    eventTypeSpnr.setAdapter(mAdatper);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
            // The event fetch runs whether the type request succeeded or failed. This works
            // because the field was cleared two lines above, which lets the null guard pass.
            startPlannerFetchService();
        }
    }

    /**
     * Both bounds are inclusive. For example, a date equal to startDate or to endDate returns
     * true.
     */
    private boolean checkDateLiesBetweenDats(Date startDate, Date endDate, Date dateToBeEvaluated) {
        Log.e("Dates", startDate.toString() + ", " + endDate.toString() + ", " + dateToBeEvaluated.toString());
        return dateToBeEvaluated.compareTo(startDate) >= 0 && dateToBeEvaluated.compareTo(endDate) <= 0;
    }

    private void setMonthView() {
        // A new calendar is created on every call and replaces the previous one in the month_view
        // container, which discards earlier date colours.
        caldroidFragment = new CaldroidFragment();

        // Setup arguments
        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        // Caldroid takes a 1-based month, so March (Calendar.MONTH 2) is passed as 3. The calendar
        // always opens on the current month, whatever range was fetched.
        args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
        args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
        args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);

        caldroidFragment.setArguments(args);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction t = fragmentManager.beginTransaction();

        t.replace(R.id.month_view, caldroidFragment);
        // The commit only schedules the replace, so the listener and the date colours set below
        // are stored on the fragment before its view is built.
        t.commit();

        // Setup listener
        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, View view) {
                if (getActivity() != null) {

                    // DateFormat.parse(String) reads only the leading "dd/MM/yyyy" part and
                    // ignores the time that follows. Each event therefore becomes a
                    // midnight-to-midnight day range, and a tapped day matches every event whose
                    // days include it.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    ArrayList<Planner> eventList = new ArrayList<>();
                    for (int i = 0; i < filterPlanners.size(); i++) {
                        try {
                            Date startDate = formatter.parse(filterPlanners.get(i).getStartDateTime());
                            Date endDate = formatter.parse(filterPlanners.get(i).getEndDateTime());
                            boolean compared = checkDateLiesBetweenDats(startDate, endDate, date);
                            if (compared) {
                                eventList.add(filterPlanners.get(i));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // A day with no events opens the add/edit screen with the date as "dd/MM/yyyy"
                    // in the US locale. A day with events opens the list of those events instead.
                    if (eventList.size() == 0) {
                        Intent mintent = new Intent(getActivity(), PlannerAddEditActivityNew.class);
                        SimpleDateFormat formatter01 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        String strDate = formatter01.format(date);
                        mintent.putExtra("selectdate", formatter01.format(date));
                        Date currentTime = new Date();
                        try {
                            // Formatting and re-parsing the current time cuts it to midnight
                            // today, so today itself is allowed. For example, at 10:30 on 15/03,
                            // tapping 14/03 compares greater than 0 and shows the toast, while
                            // tapping 15/03 compares equal and opens the screen.
                            currentTime = formatter01.parse(formatter01.format(currentTime));
                            if (currentTime.compareTo(date) > 0) {
                                Toast.makeText(getActivity(), "Past date not allowed!", Toast.LENGTH_LONG).show();
                            } else {
                                getActivity().startActivity(mintent);
                            }
                        } catch (ParseException e) {

                        }
                    } else {
                        SimpleDateFormat formatter01 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        ((MainActivity) getActivity()).showPlannerListFragment(eventList, formatter01.format(date));
                    }

                }
            }

            @Override
            public void onChangeMonth(int month, int year) {
            }

            @Override
            public void onLongClickDate(Date date, View view) {
            }


            @Override
            public void onCaldroidViewCreated() {
                caldroidFragment.getLeftArrowButton();
            }

        };

        // Setup Caldroid
        caldroidFragment.setCaldroidListener(listener);


        // Colour every day covered by each planner event
        if (filterPlanners != null) {
            Random rnd = new Random();
            for (Planner planner : filterPlanners) {
                // Each event type's colour is used both for the calendar cells here and for the
                // week view blocks.
                String hexColor = getColorCodeByEvent(planner.getEventType());

                // The full pattern here includes the time, unlike the date-only parse in
                // onSelectDate. An event whose text does not parse is skipped by the catch, and no
                // days are coloured for it.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
                try {
                    Date dat1 = simpleDateFormat.parse(planner.getStartDateTime());
                    Date dat2 = simpleDateFormat.parse(planner.getEndDateTime());
                    Calendar c1 = Calendar.getInstance(); // Here this is the first date
                    c1.setTime(dat1);

                    Calendar c2 = Calendar.getInstance(); // Here the end date
                    c2.setTime(dat2);

                    // Both ends are inclusive, stepping one day at a time from midnight of the
                    // start day. Each covered day gets the event type's color with white text.
                    c1.set(Calendar.HOUR_OF_DAY, 0);
                    // Only the start is cut to midnight while the end keeps its time, so the last
                    // day is still counted. For example, 10/03 09:00 to 12/03 08:00 colours the
                    // 10th, 11th and 12th, because 12/03 00:00 is before 08:00. An end before the
                    // start colours nothing.
                    c1.set(Calendar.MINUTE, 0);
                    c1.set(Calendar.SECOND, 0);
                    c1.set(Calendar.MILLISECOND, 0);
                    while (c1.before(c2) || c1.equals(c2)) {
                        Date blueDate = c1.getTime();

                        ColorDrawable blue = new ColorDrawable(Color.parseColor(hexColor));
                        // When events overlap, a later event in the list overwrites the colour of
                        // an earlier one on shared days.
                        caldroidFragment.setBackgroundDrawableForDate(blue, blueDate);
                        caldroidFragment.setTextColorForDate(android.R.color.white, blueDate);
                        c1.add(Calendar.DATE, 1);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void findViewById(View mView) {
        tabLayout = (TabLayout) mView.findViewById(R.id.tab_layout);
        dayWeekView = (WeekView) mView.findViewById(R.id.day_week_view);
        monthViewFlayout = (FrameLayout) mView.findViewById(R.id.month_view);
        waitRLayout = (RelativeLayout) mView.findViewById(R.id.rlayout_prgs);
        eventTypeSpnr = (Spinner) mView.findViewById(R.id.spnr_event_type);

        // The fragment handles the tab, event click, month loading, long press and spinner
        // callbacks itself.
        tabLayout.addOnTabSelectedListener(this);
        dayWeekView.setOnEventClickListener(this);
        dayWeekView.setMonthChangeListener(this);
        dayWeekView.setEventLongPressListener(this);

        setupDateTimeInterpreter(false);

        // The starting layout matches the Day tab: 1 day, an 8dp gap and 12sp text, all converted
        // to pixels for the current display.
        dayWeekView.setNumberOfVisibleDays(1);

        // Lets change some dimensions to best fit the view.
        eventTypeSpnr.setOnItemSelectedListener(this);
        dayWeekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        dayWeekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        dayWeekView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));

    }

    private void setTabItem() {
        // The order of the tabs defines their positions 0, 1 and 2, which must agree with the
        // PLANNER values.
        tabLayout.addTab(tabLayout.newTab().setText("Month"));
        tabLayout.addTab(tabLayout.newTab().setText("Week"));
        tabLayout.addTab(tabLayout.newTab().setText("Day"));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == PLANNER.DAY.getValue()) {
            dayWeekView.setNumberOfVisibleDays(1);
            dayWeekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
            dayWeekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            dayWeekView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            // Before the first data arrives the tab bar is hidden, and in that case the Day tab
            // only changes the layout without showing the timeline.
            if (tabLayout.getVisibility() == View.VISIBLE) {
                monthViewFlayout.setVisibility(View.GONE);
                dayWeekView.setVisibility(View.VISIBLE);
            }

        } else if (tab.getPosition() == PLANNER.WEEK.getValue()) {

            // The Week tab shows 7 days, with a narrower 2dp gap and 8sp text so that all seven
            // columns fit.
            dayWeekView.setNumberOfVisibleDays(7);
            dayWeekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
            dayWeekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics()));
            dayWeekView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics()));

            monthViewFlayout.setVisibility(View.GONE);
            dayWeekView.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == PLANNER.MONTH.getValue()) {
            // Month swaps in the calendar container. The calendar itself is only built once data
            // has arrived.
            monthViewFlayout.setVisibility(View.VISIBLE);
            dayWeekView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onEventClick(WeekViewEvent event, RectF eventRect) {

    }

    private void setCustomResourceForDates() {
        Calendar cal = Calendar.getInstance();

        // Seven days back
        cal.add(Calendar.DATE, -7);
        Date blueDate = cal.getTime();

        // Seven days ahead
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 7);
        Date greenDate = cal.getTime();

        if (caldroidFragment != null) {
            ColorDrawable blue = new ColorDrawable(getResources().getColor(android.R.color.holo_blue_dark));
            ColorDrawable green = new ColorDrawable(Color.GREEN);
            caldroidFragment.setBackgroundDrawableForDate(blue, blueDate);
            caldroidFragment.setBackgroundDrawableForDate(green, greenDate);
            caldroidFragment.setTextColorForDate(android.R.color.white, blueDate);
            caldroidFragment.setTextColorForDate(android.R.color.white, greenDate);
        }
    }

    private List<WeekViewEvent> getWeekVeiwEventList() {
        List<WeekViewEvent> newWeekEventList = new ArrayList<>();
        Random rnd = new Random();
        // Returns an empty list until the first fetch fills filterPlanners.
        if (filterPlanners != null) {
            for (Planner planner : filterPlanners) {
                String hexColor = getColorCodeByEvent(planner.getEventType());
                // Parsing uses the default locale, so the AM/PM marker in the stored strings must
                // match that locale for parsing to succeed. Entries that fail to parse are left
                // out.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
                try {
                    Date dat1 = simpleDateFormat.parse(planner.getStartDateTime());
                    Date dat2 = simpleDateFormat.parse(planner.getEndDateTime());
                    Calendar c1 = Calendar.getInstance(); // Here this is the first date
                    c1.setTime(dat1);
                    // calendar1 and calendar2 are the same objects as c1 and c2, not copies.
                    Calendar calendar1 = c1;

                    Calendar c2 = Calendar.getInstance(); // Here the end date
                    c2.setTime(dat2);
                    Calendar calendar2 = c2;
                    WeekViewEvent event = new WeekViewEvent(1, planner.getEventName(), calendar1, calendar2);
                    event.setColor(Color.parseColor(hexColor));
                    newWeekEventList.add(event);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return newWeekEventList;
    }

    /**
     * The week view asks for three months at a time (newMonth is 1-based), so each filtered event
     * is returned only for the month it starts in.
     */
    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        // The whole filtered list is rebuilt and parsed again on each call, and each event is then
        // kept by its start year and 1-based month. For example, an event starting on 30/01 of the
        // requested year is returned only when newMonth is 1.
        List<WeekViewEvent> monthEvents = new ArrayList<>();
        for (WeekViewEvent event : getWeekVeiwEventList()) {
            if (event.getStartTime().get(Calendar.YEAR) == newYear && event.getStartTime().get(Calendar.MONTH) + 1 == newMonth) {
                monthEvents.add(event);
            }
        }
        return monthEvents;
    }

    @Override
    public void onEventLongPress(WeekViewEvent event, RectF eventRect) {
    }

    protected String getEventTitle(Calendar time) {
        return String.format("Event of %02d:%02d %s/%d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Set up a date time interpreter for the day/week view.
     *
     * @param shortDate True if only the first letter of the weekday should be shown.
     */
    private void setupDateTimeInterpreter(final boolean shortDate) {
        dayWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                // For example, Monday 5 March gives "MON 3/5", or "M 3/5" when shortDate is true.
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                String weekday = weekdayNameFormat.format(date.getTime());
                SimpleDateFormat format = new SimpleDateFormat(" M/d", Locale.getDefault());
                return (shortDate ? weekday.charAt(0) + "" : weekday).toUpperCase() + format.format(date.getTime());
            }

            @Override
            public String interpretTime(int hour) {
                // Converts the 24-hour value into a 12-hour label: 0 gives "12 AM", 9 gives "9
                // AM", 12 gives "12 PM" and 15 gives "3 PM".
                return hour > 11 ? (hour == 12 ? 12 : hour - 12) + " PM" : (hour == 0 ? "12 AM" : hour + " AM");
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes eventTypes directly, so the adapter must have been built from this
        // same list, as both places that set it do.
        selectedEventType = eventTypes.get(position);
        // Before any events are loaded, only the selection is stored. The 1036 branch then applies
        // it when the events arrive.
        if (planners != null) {
            filterPlanners = new ArrayList<>();
            for (int i = 0; i < planners.size(); i++) {
                // The sub code "0" is the "All Events" entry and keeps everything; any other code
                // keeps only exact matches on the event type.
                if (selectedEventType.getMetaSubCode().equals("0")) {
                    filterPlanners.add(planners.get(i));
                } else {
                    if (selectedEventType.getMetaSubCode().equals(planners.get(i).getEventType())) {
                        filterPlanners.add(planners.get(i));
                        Log.e("getMetaSubCode()", planners.get(i).getEventType() + "," + selectedEventType.getMetaSubCode());
                    }
                }
            }
            Log.e("filterPlanners.size()", filterPlanners.size() + "");
            // Refreshes both the week view and the month calendar, then shows whichever one
            // belongs to the selected tab.
            dayWeekView.notifyDatasetChanged();
            setMonthView();

            tabLayout.setVisibility(View.VISIBLE);
            if (tabLayout.getSelectedTabPosition() == PLANNER.MONTH.getValue()) {
                monthViewFlayout.setVisibility(View.VISIBLE);
                dayWeekView.setVisibility(View.GONE);
            } else {
                monthViewFlayout.setVisibility(View.GONE);
                dayWeekView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void startEventTypeService() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);

            SharedPreference sharedPreference = new SharedPreference(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                // The type request sends the user, client and user-reference codes from shared
                // preferences. Its tag 1037 routes the reply to the branch that fills the spinner
                // and then starts the event fetch.
                jsonObject.put("CreatedBy", sharedPreference.getUserCode());
                jsonObject.put("ClientCode", sharedPreference.getClientCode());
                jsonObject.put("Userreferencecode", sharedPreference.getUserReferenceCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Uses the same single-request guard as startPlannerFetchService, so a type request is
            // not started while any other request is running.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.example/MobileService.svc/InitPlanner", this, 1037);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }
}
