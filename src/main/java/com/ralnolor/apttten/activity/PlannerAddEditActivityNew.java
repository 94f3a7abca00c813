/*
 * Screen for creating, viewing, editing, deleting and accepting a planner event. It collects an
 * event name, start and end date-time, type, status, comment and a participant list, and exchanges
 * them as JSON with a remote service. Each resume asks for init data, whose reply fills three
 * spinners with a leading "Select" placeholder; when a Planner came in the intent, that reply also
 * triggers a details request that fills the form and participant rows. Participants are chosen in
 * two stages: ticks in the multi-selection spinner go to tempSelectedParticipants, and the add
 * button merges them into selectedParticipants before a validation request redraws the rows. Every
 * request goes through BackgroundHTTPPostAsync with a numeric id, and onBackgroundFinish
 * dispatches on that id.
 */
package com.ralnolor.apttten.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnolor.apttten.MultiCheckBox.CustomMultiSelectionSpinner;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.adapter.MetaDataAdapter1;
import com.ralnolor.apttten.adapter.PlayerAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.IllnessList;
import com.ralnolor.apttten.bean.Metadata1;
import com.ralnolor.apttten.bean.Participant;
import com.ralnolor.apttten.bean.Planner;
import com.ralnolor.apttten.bean.Player;
import com.ralnolor.apttten.bean.Team;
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
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, single-choice spinners, the multi-selection spinner
 * and finished network requests. Each callback tells its sources apart by comparing the view, the
 * parent adapter view or the numeric request id.
 */
public class PlannerAddEditActivityNew extends AppCompatActivity implements View.OnClickListener, OnBackgroundAsyncFinishListener, AdapterView.OnItemSelectedListener, CustomMultiSelectionSpinner.OnMultipleItemsSelectedListener{


    /**
     * Intent extra key under which the calling screen passes the Planner being opened. When the
     * extra is absent the screen works in create mode and selectedPlanner stays null.
     */
    public static final String KEY_EVENT = "KEY_EVENT";
    EditText etxtEventName, etxtStartDateTime, etxtEndDateTime, etxtComment;
    Spinner eventTypeSpn, eventStatusSpn;
    TextView txtNameParticipationType, txtNameParticipant, txtNameAction, txtEventHeading;
    ImageView imgStartDateTime, imgEndDateTime, backImg;
    Spinner participantTypeSpn;
    CustomMultiSelectionSpinner spnSelectPlayer;
    Button addBtn, saveBtn, updateBtn, deleteBtn, confirmBtn;
    LinearLayout participantLay, layoutBottom;
    RelativeLayout waitRLayout, relParticipant;
    EditText etxtEventType, etxtEventStatus, etxtParticipant, etxtParticipantType;
    /**
     * Non-null only when an existing event was opened. Button visibility, remove behaviour and
     * which request gets sent all switch on whether it is null.
     */
    Planner selectedPlanner;

    Team selectTeam;
    List<Team> teamList;
    boolean teamFstInst = true, playerFstInst = true;

    IllnessList selectedIllness;


    /**
     * Backing lists for the three single-choice spinners. Each init reply rebuilds them with a
     * "Select" placeholder of code "0" at index 0. onItemSelected indexes them by spinner
     * position, so they must keep the same order as the adapters built over them.
     */
    List<Metadata1> eventType, eventStatus, participant;
    /**
     * Current choices in those spinners; validation treats a null value, or one with code "0", as
     * nothing chosen.
     */
    Metadata1 selectEventType, selectEventStatus, selectParticipant;

    /**
     * selectedParticipants holds the participants committed to the event; they are shown as rows
     * in participantLay and sent with insert or update. tempSelectedParticipants holds the latest
     * multi-spinner ticks that are not yet committed, and it is reset once the add button merges
     * them.
     */
    List<Participant> selectedParticipants, tempSelectedParticipants;

    /**
     * Players returned for the chosen participant type, in the same order as the multi-selection
     * spinner items, so the indices that spinner reports map straight into this list.
     */
    List<Player> players;
    Player selectPlayer;

    /**
     * Pieces of the Planner passed in the intent: the full start and end strings, and the time and
     * date parts cut out of them in onCreate.
     */
    String selectedstartDateTime = "", selectedEndDateTime = "", selectedStartTime = "", selectedEndTime = "", selectedstartDate = "", selectedEndDate = "";

    /**
     * Working date and time strings shared by the pickers, validators and requests. Dates are in
     * dd/MM/yyyy, times are as the picker formatted them in hh:mm a for the default locale, and
     * the two final strings are the texts shown in the date-time fields.
     */
    String strStartDate1 = "", strEndDate2 = "", strStartTime1 = "", strEndTime2 = "", strFinalStartDateTime1 = "", strFinalEndDateTime2 = "";
    String objSelectDate;
    String clientCode;

    RelativeLayout startTimeRLayout, endTimeRLayout, startDateRLayout, endDateRLayout;


    /**
     * Start and end times with dots removed and am/pm upper-cased; the insert and
     * participant-validation requests send these forms.
     */
    String strStartTimeAmPmReplace;
    String strEndTimeAmPmReplace;

    /**
     * Values read back from the details reply, as the server returned them, plus the current hh:mm
     * time and that time plus one hour as computed by calTime.
     */
    String startDate = "", startTime = "", strEndDate = "", strEndTime = "", strCurrentTime = "", strOneHr = "";

    BackgroundAsyncTask backgroundAsyncTask = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_planner);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // "selectdate" is an optional preselected date for a new event; it is shown in the
            // start field and used as both the start and the end date.
            objSelectDate = bundle.getString("selectdate");
            selectedPlanner = bundle.getParcelable(KEY_EVENT);

            if (selectedPlanner != null) {
                selectedstartDateTime = selectedPlanner.getStartDateTime();
                selectedEndDateTime = selectedPlanner.getEndDateTime();

                // Assumes each full string ends with an eight-character time and begins with a
                // ten-character date, for example a dd/MM/yyyy date, a space, then 10:30 AM. A
                // string shorter than eight characters makes substring throw.
                selectedStartTime = selectedstartDateTime.substring(selectedstartDateTime.length() - 8);
                selectedEndTime = selectedEndDateTime.substring(selectedEndDateTime.length() - 8);
                // Math.min keeps this cut from throwing on a string shorter than ten characters;
                // in that case the whole string is taken as the date.
                selectedstartDate = selectedstartDateTime.substring(0, Math.min(selectedstartDateTime.length(), 10));
                selectedEndDate = selectedEndDateTime.substring(0, Math.min(selectedEndDateTime.length(), 10));
            }
        }

        SharedPreference sharedPreference = new SharedPreference(this);
        clientCode = sharedPreference.getClientCode();
        // Must run after selectedPlanner is read above, because it picks button visibility and
        // field state from whether an event was passed in.
        findViewById();
        // Twelve-hour clock text without an AM/PM marker, for example 03:45 for a quarter to four
        // in the afternoon; calTime parses it right away.
        strCurrentTime = "" + DateFormat.format("hh:mm", System.currentTimeMillis());
        calTime();
        // For a new event the preselected date serves as both start and end date, so picking only
        // the start time already yields a complete start field.
        if (selectedPlanner == null) {
            if (objSelectDate != null) {
                etxtStartDateTime.setText(objSelectDate);
                strStartDate1 = objSelectDate;
                strEndDate2 = objSelectDate;
            }
        }
        // For an existing event the working fields are seeded from the intent, so validation and
        // the update request have values even if the user never opens a picker. Both the raw and
        // the normalized time fields get the same cut-out time.
        if (selectedPlanner != null) {
            strStartDate1 = selectedstartDate;
            strEndDate2 = selectedEndDate;
            strStartTimeAmPmReplace = selectedStartTime;
            strStartTime1 = selectedStartTime;
            strEndTime2 = selectedEndTime;
            strEndTimeAmPmReplace = selectedEndTime;
        }
        // The date-time fields are disabled so their text changes only through the picker
        // callbacks and the details reply.
        etxtEndDateTime.setEnabled(false);
        etxtStartDateTime.setEnabled(false);
    }

    /**
     * Private no-argument overload of the Activity lookup; the calls inside resolve to the
     * framework findViewById(int). It binds the views, wires the listeners and sets which actions
     * are visible for the user's role and for create or edit mode.
     */
    private void findViewById() {
        etxtEventName = (EditText) findViewById(R.id.etxt_event_name);
        etxtStartDateTime = (EditText) findViewById(R.id.etxt_start_date_time);
        etxtEndDateTime = (EditText) findViewById(R.id.etxt_end_date_time);
        etxtComment = (EditText) findViewById(R.id.etxt_comment);
        eventTypeSpn = (Spinner) findViewById(R.id.spn_event_type);
        eventStatusSpn = (Spinner) findViewById(R.id.spn_event_status);
        txtNameParticipationType = (TextView) findViewById(R.id.txt_name_participation_type);
        txtNameParticipant = (TextView) findViewById(R.id.txt_name_participant);
        txtNameAction = (TextView) findViewById(R.id.txt_action);
        txtEventHeading = (TextView) findViewById(R.id.txt_event_heading);
        layoutBottom = (LinearLayout) findViewById(R.id.lay_bottom);
        relParticipant = (RelativeLayout) findViewById(R.id.rel_main_list);
        imgStartDateTime = (ImageView) findViewById(R.id.img_start_date_time);
        imgEndDateTime = (ImageView) findViewById(R.id.img_end_date_time);

        // The date icons get a click listener here, which opens the pickers, and further down the
        // keyboard-hiding touch listener as well.
        imgStartDateTime.setOnClickListener(this);
        imgEndDateTime.setOnClickListener(this);
        backImg = (ImageView) findViewById(R.id.img_back);

        participantTypeSpn = (Spinner) findViewById(R.id.spn_participation_type);
        spnSelectPlayer = (CustomMultiSelectionSpinner) findViewById(R.id.spn_participation);
        participantLay = (LinearLayout) findViewById(R.id.lay_participant);

        addBtn = (Button) findViewById(R.id.btn_add);
        saveBtn = (Button) findViewById(R.id.btn_save);
        updateBtn = (Button) findViewById(R.id.btn_update);
        deleteBtn = (Button) findViewById(R.id.btn_delete);
        confirmBtn = (Button) findViewById(R.id.btn_confirm);


        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        this.getCurrentFocus();
        // Shared by the spinners and date icons. It asks the input method to hide the keyboard and
        // drops focus from the two text fields, then returns false so the touch is not consumed
        // and the view still handles it as a click or selection.
        View.OnTouchListener hideKey = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imm.hideSoftInputFromWindow(new View(PlannerAddEditActivityNew.this).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                etxtComment.clearFocus();
                etxtEventName.clearFocus();
                return false;
            }
        };
        spnSelectPlayer.setOnTouchListener(hideKey);
        eventTypeSpn.setOnTouchListener(hideKey);
        eventStatusSpn.setOnTouchListener(hideKey);
        participantTypeSpn.setOnTouchListener(hideKey);
        imgStartDateTime.setOnTouchListener(hideKey);
        imgEndDateTime.setOnTouchListener(hideKey);

        waitRLayout = (RelativeLayout) findViewById(R.id.rlayout_prgs);

        // The multi-selection spinner reports ticks through selectedIndices, while the other three
        // spinners report through onItemSelected.
        spnSelectPlayer.setListener(this);
        eventTypeSpn.setOnItemSelectedListener(this);
        eventStatusSpn.setOnItemSelectedListener(this);
        participantTypeSpn.setOnItemSelectedListener(this);
        addBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        backImg.setOnClickListener(this);

        SharedPreference sharedPreference = new SharedPreference(this);

        // Four cases: users with role code ROL0000002 get a read-only screen for both new and
        // existing events; other users see update and delete for an existing event, or add and
        // save for a new one. Confirm stays hidden here and can be shown only by the details
        // reply.
        if (selectedPlanner != null) {
            // Read-only case: all five action buttons, the bottom layout and the participant list
            // are hidden, the spinners and text fields are disabled, and the date icons stop
            // taking clicks.
            if (sharedPreference.getRoleCode().equals("ROL0000002")) {
                addBtn.setVisibility(View.GONE);
                saveBtn.setVisibility(View.GONE);
                updateBtn.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.GONE);
                confirmBtn.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                relParticipant.setVisibility(View.GONE);

                eventTypeSpn.setEnabled(false);
                eventStatusSpn.setEnabled(false);
                etxtComment.setEnabled(false);
                etxtEventName.setEnabled(false);

                imgStartDateTime.setClickable(false);
                imgEndDateTime.setClickable(false);


            } else {
                // Edit mode for other roles: the event can be changed or removed, but nothing can
                // be added through the add or save path.
                addBtn.setVisibility(View.GONE);
                saveBtn.setVisibility(View.GONE);
                updateBtn.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.VISIBLE);
                confirmBtn.setVisibility(View.GONE);

                eventTypeSpn.setEnabled(true);
                eventStatusSpn.setEnabled(true);
                etxtComment.setEnabled(true);
                etxtEventName.setEnabled(true);

                imgStartDateTime.setClickable(true);
                imgEndDateTime.setClickable(true);

            }
        } else {
            // Same read-only setup as above, applied when no event was passed in.
            if (sharedPreference.getRoleCode().equals("ROL0000002")) {
                addBtn.setVisibility(View.GONE);
                saveBtn.setVisibility(View.GONE);
                updateBtn.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.GONE);
                confirmBtn.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                relParticipant.setVisibility(View.GONE);

                eventTypeSpn.setEnabled(false);
                eventStatusSpn.setEnabled(false);
                etxtComment.setEnabled(false);
                etxtEventName.setEnabled(false);

                imgStartDateTime.setClickable(false);
                imgEndDateTime.setClickable(false);

            } else {
                // Create mode for other roles: add commits ticked participants and save sends the
                // new event; update and delete have no event to act on.
                addBtn.setVisibility(View.VISIBLE);
                saveBtn.setVisibility(View.VISIBLE);
                updateBtn.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.GONE);
                confirmBtn.setVisibility(View.GONE);

                eventTypeSpn.setEnabled(true);
                eventStatusSpn.setEnabled(true);
                etxtComment.setEnabled(true);
                etxtEventName.setEnabled(true);

                imgStartDateTime.setClickable(true);
                imgEndDateTime.setClickable(true);

            }
        }

    }

    /**
     * Adds one hour to strCurrentTime and stores the result in strOneHr. Formatting the parsed
     * date leaves the formatter's calendar holding that time, and getCalendar returns that
     * calendar, so the hour is added to the parsed time. Example: 11:30 becomes 12:30, while 12:15
     * is read in the hh pattern as hour zero and becomes 01:15.
     */
    private void calTime() {

        SimpleDateFormat df = new SimpleDateFormat("hh:mm", Locale.US);
        Date date = null;
        try {
            date = df.parse(strCurrentTime);
            Calendar.getInstance(TimeZone.getDefault());
            df.format(date);
            Calendar calendar = df.getCalendar();
            calendar.add(Calendar.HOUR, 1);
            Date newDate = calendar.getTime();
            strOneHr = df.format(newDate);
            Log.e("yesterday", "====" + strOneHr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();


        // Runs on every resume, including a return from another screen, so spinner lists and
        // selections are reset, and for an existing event the form and participant rows are
        // reloaded from the server each time.
        StartFetchEvent();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {

        // The start icon opens only the time picker, so the start date stays whatever
        // strStartDate1 already holds: the preselected date or the event's date. The end icon
        // opens a date picker first, then the time picker.
        if (v == imgStartDateTime) {
            showStartTimePicker();
        } else if (v == imgEndDateTime) {
            showEndDateDatePicker();

        } else if (v == backImg) {
            finish();
        } else if (v == addBtn) {


            // Add needs a real participant type, at least one new tick and a valid form. Both the
            // code "0" and the description "Select" mark the placeholder.
            if (selectParticipant != null && !selectParticipant.getMetaSubCode().equals("0") && !selectParticipant.getMetaSubcodeDescription().equals("Select")) {
                if (tempSelectedParticipants != null && tempSelectedParticipants.size() != 0) {
                    if (formValidation()) {
                        if (selectedParticipants == null) {
                            selectedParticipants = new ArrayList<>();
                        }
                        // Ticks are merged into the committed list and the temporary list is reset
                        // before the request, so the rows drawn from the validation reply (request
                        // 1043) include them.
                        for (int i = 0; i < tempSelectedParticipants.size(); i++) {
                            selectedParticipants.add(tempSelectedParticipants.get(i));
                        }
                        tempSelectedParticipants = new ArrayList<>();

                        addPlannerloadService();
                    }
                } else {
                    Utility.showSnackbar(participantTypeSpn, "Please select participant");
                }
            } else {
                Utility.showSnackbar(participantTypeSpn, "Please Select Participant Type");
            }
        } else if (v == saveBtn) {
            // Save applies only in create mode; after the form checks it also needs at least one
            // committed participant row.
            if (formValidation()) {
                if (selectedPlanner == null) {
                    if (formValidationParticipantAdd()) {

                        startInsertPlannerloadService();

                    }
                }
            }
        } else if (v == updateBtn) {
            // Update first rejects events whose dates lie before today, then runs the full form
            // check, and it needs a non-empty participant list.
            if (formValidationForUpdate()) {
                if (formValidation()) {
                    if (selectedPlanner != null) {
                        if (selectedParticipants != null && selectedParticipants.size() != 0) {

                            startUpdatePlannerloadService();

                        } else {
                            Utility.showToast(this, "Please select participants");
                        }
                    }
                }
            }
        } else if (v == deleteBtn) {
            // Delete uses the same past-day check as update before asking for confirmation; the
            // request itself is sent from the dialog.
            if (selectedPlanner != null) {
                if (formValidationForUpdate()) {
                    showDeleteDialog();
                }
            }
        } else if (v == confirmBtn) {
            // Confirm is visible only when the details reply found the current user among the
            // participants.
            updateParticipantAcceptance();
        }

    }

    /**
     * Date picker for the start. It sets strStartDate1 in dd/MM/yyyy and then chains into
     * showStartTimePicker, so the field text is built from both. The dialog opens on today's date.
     */
    private void showStartDatePicker()

    {
        Calendar newCalendar = Calendar.getInstance();
        final SimpleDateFormat dateformatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Log.e("Result", "=>" + dateformatter);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar newDate = Calendar.getInstance();
                // DatePicker months are zero-based, as Calendar.set expects, so the values go in
                // unchanged. The hour and minute keep the current time, but the dd/MM/yyyy format
                // drops them.
                newDate.set(i, i1, i2);
                strStartDate1 = dateformatter.format(newDate.getTime());

                showStartTimePicker();
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * End counterpart of the start date picker: it stores strEndDate2 and chains into
     * showEndTimePicker.
     */
    private void showEndDateDatePicker()

    {
        Calendar newCalendar = Calendar.getInstance();
        final SimpleDateFormat dateformatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(i, i1, i2);
                strEndDate2 = dateformatter.format(newDate.getTime());

                showEndTimePicker();
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }


    /**
     * Opens a 12-hour time picker set to the current time. The chosen hour and minute are rebuilt
     * as a 24-hour string, parsed, and formatted as hh:mm a in the default locale. Example: 14 and
     * 5 give "14:5", which parses as 14:05 and formats as 02:05 PM in an English locale.
     */
    private void showStartTimePicker() {


        final SimpleDateFormat timeFromFromat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        final SimpleDateFormat timeToFromat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                try {
                    Date date = timeFromFromat.parse(String.format(Locale.getDefault(), "%02d", selectedHour) + ":" + selectedMinute);
                    strStartTime1 = timeToFromat.format(date);

                    String strStartTimeAmPm = strStartTime1;
                    // Some locales render the marker as p.m. or pm. Removing dots and upper-casing
                    // turns 02:05 p.m. into 02:05 PM for the request fields, while strStartTime1
                    // keeps the locale form for the validator.
                    strStartTimeAmPmReplace = strStartTimeAmPm.replace(".", "");
                    strStartTimeAmPmReplace = strStartTimeAmPmReplace.replace("am", "AM");
                    strStartTimeAmPmReplace = strStartTimeAmPmReplace.replace("pm", "PM");


                    // The field shows strStartDate1 plus the normalized time; if no date is held
                    // yet, the text starts with a space.
                    strFinalStartDateTime1 = strStartDate1 + " " + strStartTimeAmPmReplace;
                    etxtStartDateTime.setText(strFinalStartDateTime1);

                } catch (final ParseException e) {
                    e.printStackTrace();
                }
            }
        }, hour, minute, false);


        mTimePicker.setTitle("Select Time");
        mTimePicker.show();


    }

    /**
     * Mirrors the start time picker: it sets strEndTime2 and strEndTimeAmPmReplace, then writes
     * strEndDate2 plus the time into the end field.
     */
    private void showEndTimePicker() {


        final SimpleDateFormat timeFromFromat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        final SimpleDateFormat timeToFromat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                try {
                    Date date = timeFromFromat.parse(String.format(Locale.getDefault(), "%02d", selectedHour) + ":" + selectedMinute);
                    strEndTime2 = timeToFromat.format(date);
                    String strEndTimeAmPm = strEndTime2;
                    strEndTimeAmPmReplace = strEndTimeAmPm.replace(".", "");
                    strEndTimeAmPmReplace = strEndTimeAmPmReplace.replace("am", "AM");
                    strEndTimeAmPmReplace = strEndTimeAmPmReplace.replace("pm", "PM");

                    strFinalEndDateTime2 = strEndDate2 + " " + strEndTimeAmPmReplace;
                    etxtEndDateTime.setText(strFinalEndDateTime2.replace("am", "AM").replace("pm", "PM"));


                } catch (final ParseException e) {
                    e.printStackTrace();
                }

            }
        }, hour, minute, false);

        mTimePicker.setTitle("Select Time");
        mTimePicker.show();


    }

    /**
     * Returns true only when selectedParticipants is non-empty and participantLay has at least one
     * child row; otherwise it shows a snackbar and returns false. Any existing child clears flag,
     * because equals(null) on a real object is false.
     */
    private boolean formValidationParticipantAdd() {
        int forLoopRun = participantLay.getChildCount();
        boolean flag = true;
        if (selectedParticipants != null && selectedParticipants.size() > 0) {
            for (int i = 0; i < forLoopRun; i++) {
                View view = participantLay.getChildAt(i);

                if (!view.equals(null)) {
                    flag = false;
                }
            }
        }
        if (flag) {
            Utility.showSnackbar(saveBtn, "Please Add Participant");
            return false;
        }

        return true;
    }

    /**
     * Checks run in order: event name, start field, end field, dates, times, then type and status.
     * The first failure shows a snackbar and returns false. Dates are compared by day, because
     * today is formatted and parsed back to midnight. A start of yesterday gives
     * current.compareTo(date1) > 0 and is rejected, while today passes.
     */
    private boolean formValidation() {
        if (etxtEventName.getText().toString().equals("")) {
            Utility.showSnackbar(etxtEventName, "Please Enter Event Name");
            return false;
        } else if (etxtStartDateTime.getText().toString().equals("")) {
            Utility.showSnackbar(etxtStartDateTime, "Please Select Date");
            return false;
        } else if (etxtEndDateTime.getText().toString().equals("")) {
            Utility.showSnackbar(etxtEndDateTime, "Please Select Date");
            return false;
        } else {
            // Parses with the default locale and the dd/MM/yyyy form written by the date pickers.
            // An empty or unparsable working date lands in the catch and is reported as a missing
            // date.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            boolean isContinue = true;
            String s1 = strStartDate1;
            String s2 = strEndDate2;
            Date currentDate = new Date();

            try {
                Date date1 = sdf.parse(s1);
                Date date2 = sdf.parse(s2);
                Date current = sdf.parse(sdf.format(currentDate));

                Log.e("current", "" + sdf.format(current));
                Log.e("Start", "" + sdf.format(date1));
                Log.e("End", "" + sdf.format(date2));
                Log.e("currentDate Start", "" + current.compareTo(date1));
                Log.e("currentDate End", "" + current.compareTo(date2));

                if (current.compareTo(date1) > 0) {
                    isContinue = false;
                    Utility.showSnackbar(etxtStartDateTime, "Past date not allowed in start date");
                    return false;
                } else if (current.compareTo(date2) > 0) {
                    isContinue = false;
                    Utility.showSnackbar(etxtStartDateTime, "Past date not allowed in end date");
                    return false;
                } else if (date1.compareTo(date2) > 0) {
                    isContinue = false;
                    Utility.showSnackbar(etxtEndDateTime, "End date should be greater than start date");
                    return false;
                }

            } catch (ParseException e) {
                e.printStackTrace();
                Utility.showSnackbar(etxtStartDateTime, "Please Select Date");
                return false;
            }

            // isContinue is true whenever control reaches here, because every branch that clears
            // it also returns.
            if (isContinue) {

                SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a");
                Date strStartTime = null;
                Date strEndTime = null;
                // Times are the picker-formatted strings, parsed with the same hh:mm a pattern the
                // pickers used. Text the parser cannot read fails with "Please give valid time".
                String strTime1 = strStartTime1;
                String strTime2 = strEndTime2;
                if (!strTime1.equals(null) && !strTime1.equals("")) {
                    if (!strTime2.equals(null) && !strTime2.equals("")) {
                        try {
                            strStartTime = sdf1.parse(strTime1);
                            strEndTime = sdf1.parse(strTime2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            Utility.showSnackbar(etxtStartDateTime, "Please give valid time");
                            return false;
                        }

                        // Times matter only on a single-day event, and there start must be
                        // strictly earlier than end, so equal times are rejected. On a multi-day
                        // event any pair of times passes.
                        if (strStartDate1.equals(strEndDate2)) {
                            if (strStartTime.before(strEndTime)) {

                            } else {
                                Utility.showSnackbar(eventTypeSpn, "End Time should be greater than start Time");
                                return false;
                            }
                        }
                        // Event type and status are checked for every event. A placeholder code
                        // of "0" counts as not chosen.
                        if (selectEventType == null || selectEventType.getMetaSubCode().equals("0")) {
                            Utility.showSnackbar(eventTypeSpn, "Please Select Event Type");
                            return false;
                        }

                        if (selectEventStatus == null || selectEventStatus.getMetaSubCode().equals("0")) {
                            Utility.showSnackbar(eventStatusSpn, "Please Select Event Status");
                            return false;
                        }

                    } else {
                        Utility.showSnackbar(etxtEndDateTime, "Please give end time");
                        return false;
                    }
                } else {
                    Utility.showSnackbar(etxtStartDateTime, "Please give start time");
                    return false;
                }

            }
        }

        return true;
    }

    /**
     * Used before update and delete; it rejects start or end dates before today and an end date
     * before the start. If a date fails to parse, the exception is only logged and the method
     * returns true.
     */
    private boolean formValidationForUpdate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        boolean isContinue = true;
        String s1 = strStartDate1;
        String s2 = strEndDate2;
        Date currentDate = new Date();

        try {
            Date date1 = sdf.parse(s1);
            Date date2 = sdf.parse(s2);
            Date current = sdf.parse(sdf.format(currentDate));

            Log.e("current", "" + sdf.format(current));
            Log.e("Start", "" + sdf.format(date1));
            Log.e("End", "" + sdf.format(date2));
            Log.e("currentDate Start", "" + current.compareTo(date1));
            Log.e("currentDate End", "" + current.compareTo(date2));

            if (current.compareTo(date1) > 0) {
                isContinue = false;
                Utility.showSnackbar(etxtStartDateTime, "Not Able To Update/Delete the past Days Events");
                return false;
            } else if (current.compareTo(date2) > 0) {
                isContinue = false;
                Utility.showSnackbar(etxtStartDateTime, "Not Able To Update/Delete the past Days Events");
                return false;
            } else if (date1.compareTo(date2) > 0) {
                isContinue = false;
                Utility.showSnackbar(etxtEndDateTime, "End date should be greater than start date");
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return true;
    }


    /**
     * Asks for the full details of selectedPlanner (request 9003). It is sent from the init reply,
     * so the spinner lists already exist when the reply tries to select the saved type and status.
     */
    private void startEventDetailsOnEdit() {

        if (Utility.isNetworkConnected(this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            SharedPreference preference = new SharedPreference(this);
            try {
                jsonObject.put("EventCode", selectedPlanner.getEventCode());
                jsonObject.put("IntervalDuration", 0);
                jsonObject.put("IsDrop", false);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("Request on Edit", "" + jsonObject.toString());
            Log.e("FETCH_EVENT_DETAILS", "https://service.example/MobileService.svc/FetchEventDetailsBasedOnEventCode");
            new BackgroundHTTPPostAsync(jsonObject.toString(), "https://service.example/MobileService.svc/FetchEventDetailsBasedOnEventCode", this, 9003).execute();
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }

    }

    /**
     * Sends the event code and the current user code to the delete service (request 1040); the
     * reply closes the screen on success.
     */
    private void startEventDelete() {

        if (Utility.isNetworkConnected(this)) {
            waitRLayout.setVisibility(View.VISIBLE);

            JSONObject jsonObject = new JSONObject();
            SharedPreference preference = new SharedPreference(this);
            try {

                jsonObject.put("EventCode", selectedPlanner.getEventCode());
                jsonObject.put("CreatedBy", preference.getUserCode());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("Request Delete", "" + jsonObject.toString());
            new BackgroundHTTPPostAsync(jsonObject.toString(), "https://service.example/MobileService.svc/DeleteEventDetails", this, 1040).execute();
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }

    }

    /**
     * Init request (1041) carrying the user, client and user-reference codes from shared
     * preferences; its reply supplies event types, statuses and participant types.
     */
    private void StartFetchEvent() {

        if (Utility.isNetworkConnected(this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference preference = new SharedPreference(this);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("CreatedBy", preference.getUserCode());
                jsonObject.put("ClientCode", preference.getClientCode());
                jsonObject.put("Userreferencecode", preference.getUserReferenceCode());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            new BackgroundHTTPPostAsync(jsonObject.toString(), "https://service.example/MobileService.svc/InitPlanner", this, 1041).execute();
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }

    }

    /**
     * Fetches players for the chosen participant type within the team and client stored in
     * preferences (request 1042). It needs selectParticipant to be set, which onItemSelected does
     * just before calling it. When the placeholder is chosen, its code "0" is sent as is.
     */
    private void startFetchPlayerByTeamAndParticipantType() {

        if (Utility.isNetworkConnected(this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            SharedPreference sharedPreference = new SharedPreference(this);
            try {

                jsonObject.put("ParticipantType", selectParticipant.getMetaSubCode());
                jsonObject.put("TeamCode", sharedPreference.getAPTTeamCode());
                jsonObject.put("ClientCode", sharedPreference.getClientCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("Request", "" + jsonObject.toString());
            new BackgroundHTTPPostAsync(jsonObject.toString(), "https://service.example/MobileService.svc/FetchEventTemplatePlayerDetails", this, 1042).execute();
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }

    }

    /**
     * Participant validation request (1043) with the working dates, the normalized times and the
     * participant type code. The reply's conflict array must be present for the participant rows
     * to be redrawn.
     */
    private void addPlannerloadService() {

        if (Utility.isNetworkConnected(this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            SharedPreference preference = new SharedPreference(this);

            try {
                jsonObject.put("StartDate", strStartDate1);
                jsonObject.put("EndDate", strEndDate2);
                jsonObject.put("StartTime", strStartTimeAmPmReplace);
                jsonObject.put("EndTime", strEndTimeAmPmReplace);
                jsonObject.put("ParticipantCode", selectParticipant.getMetaSubCode());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            new BackgroundHTTPPostAsync(jsonObject.toString(), "https://service.example/MobileService.svc/ValidateEventParticipants", this, 1043).execute();
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }

    }


    /**
     * Insert request (1044). Each committed participant becomes one entry with the client, type
     * and participant codes and the creator. The event carries the working dates, normalized
     * times, type and status codes, and the comment text under both Comments and Eventvenue. The
     * save checks ensure selectedParticipants, selectEventType and selectEventStatus are non-null
     * before this runs.
     */
    private void startInsertPlannerloadService() {

        if (Utility.isNetworkConnected(this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(this);
            JSONObject jsonObject = new JSONObject();


            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < selectedParticipants.size(); i++) {
                Participant participant = selectedParticipants.get(i);
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("ClientCode", clientCode);
                    jsonObject2.put("ParticipantTypecode", participant.getParticipantionTypeID());
                    jsonObject2.put("Participantcode", participant.getParticipantID());
                    jsonObject2.put("CreatedBy", sharedPreference.getUserCode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject2);
            }


            try {

                jsonObject.put("ClientCode", clientCode);
                jsonObject.put("EventName", etxtEventName.getText().toString());
                jsonObject.put("StartDate", strStartDate1);
                jsonObject.put("EndDate", strEndDate2);
                jsonObject.put("StartTime", strStartTimeAmPmReplace);
                jsonObject.put("EndTime", strEndTimeAmPmReplace);

                jsonObject.put("EventTypeCode", selectEventType.getMetaSubCode());
                jsonObject.put("EventStatusCode", selectEventStatus.getMetaSubCode());
                jsonObject.put("Comments", etxtComment.getText().toString());
                jsonObject.put("Eventvenue", etxtComment.getText().toString());


                jsonObject.put("CreatedBy", sharedPreference.getUserCode());


                jsonObject.put("lstEventTemplateParticipants", jsonArray);
                Log.e("Request Planner", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new BackgroundHTTPPostAsync(jsonObject.toString(), "https://service.example/MobileService.svc/InsertEventDetails", this, 1044).execute();
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }

    }

    /**
     * Update request (1045), built like the insert but with the event code added. The times come
     * from strStartTime1 and strEndTime2 as the pickers or the intent left them, not from the
     * normalized fields.
     */
    private void startUpdatePlannerloadService() {

        if (Utility.isNetworkConnected(this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(this);
            JSONObject jsonObject = new JSONObject();

            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < selectedParticipants.size(); i++) {
                Participant participant = selectedParticipants.get(i);
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("ClientCode", clientCode);
                    jsonObject2.put("ParticipantTypecode", participant.getParticipantionTypeID());
                    jsonObject2.put("Participantcode", participant.getParticipantID());
                    jsonObject2.put("CreatedBy", sharedPreference.getUserCode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject2);
            }


            try {

                jsonObject.put("ClientCode", clientCode);
                jsonObject.put("EventCode", selectedPlanner.getEventCode());
                jsonObject.put("EventName", etxtEventName.getText().toString());
                // JSONObject.put replaces an existing key, so a repeated key leaves one entry
                // holding the last value.
                jsonObject.put("EventName", etxtEventName.getText().toString());

                jsonObject.put("StartDate", strStartDate1);
                jsonObject.put("EndDate", strEndDate2);
                jsonObject.put("StartTime", strStartTime1);
                jsonObject.put("EndTime", strEndTime2);

                jsonObject.put("EventTypeCode", selectEventType.getMetaSubCode());
                jsonObject.put("EventStatusCode", selectEventStatus.getMetaSubCode());
                jsonObject.put("Comments", etxtComment.getText().toString());
                jsonObject.put("Eventvenue", etxtComment.getText().toString());

                jsonObject.put("CreatedBy", sharedPreference.getUserCode());
                jsonObject.put("CreatedBy", sharedPreference.getUserCode());

                jsonObject.put("lstEventTemplateParticipants", jsonArray);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("Update", jsonObject.toString());
            new BackgroundHTTPPostAsync(jsonObject.toString(), "https://service.example/MobileService.svc/UPDATEEVENTDETAILS", this, 1045).execute();
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }

    }

    /**
     * Acceptance request (1046) that sends the current user code as EventParticipantCode.
     */
    private void updateParticipantAcceptance() {

        if (Utility.isNetworkConnected(this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference preference = new SharedPreference(this);
            String userCode = preference.getUserCode();

            JSONObject jsonObject = new JSONObject();

            try {

                jsonObject.put("EventParticipantCode", userCode);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            new BackgroundHTTPPostAsync(jsonObject.toString(), "https://service.example/MobileService.svc/UpdateEventParticipantAcceptance", this, 1046).execute();
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }

    }


    /**
     * Single completion callback for every request. Each branch checks result for null before
     * parsing only the keys it expects, and any JSONException is logged and ends that branch.
     */
    @Override
    public void onBackgroundFinish(String result, int requestId) {
        // Init reply. Each list starts with a "Select" placeholder of code "0" that also becomes
        // the current choice, followed by the server entries in reply order. A missing array key
        // throws, which stops filling at that point and leaves the spinners without new adapters.
        if (requestId == 1041) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    eventType = new ArrayList<>();
                    eventStatus = new ArrayList<>();
                    participant = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    Metadata1 metadata = new Metadata1();
                    metadata.setMetaSubCode("0");
                    metadata.setMetaSubcodeDescription("Select");
                    eventType.add(metadata);
                    selectEventType = metadata;
                    JSONArray jsonArray = jsonObject.getJSONArray("ListEventTypeDetails");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Metadata1 metadata1 = new Metadata1();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        metadata1.setMetaSubCode(jsonObject1.getString("EventTypeCode"));
                        metadata1.setMetaSubcodeDescription(jsonObject1.getString("EventTypename"));
                        eventType.add(metadata1);
                    }
                    Metadata1 metadata2 = new Metadata1();
                    metadata2.setMetaSubCode("0");
                    metadata2.setMetaSubcodeDescription("Select");
                    eventStatus.add(metadata2);
                    selectEventStatus = metadata2;
                    JSONArray jsonArray2 = jsonObject.getJSONArray("ListEventStatusDetails");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        Metadata1 metadata3 = new Metadata1();
                        JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
                        metadata3.setMetaSubCode(jsonObject2.getString("EventStatusCode"));
                        metadata3.setMetaSubcodeDescription(jsonObject2.getString("EventStatusname"));
                        eventStatus.add(metadata3);
                    }
                    Metadata1 metadata3 = new Metadata1();
                    metadata3.setMetaSubCode("0");
                    metadata3.setMetaSubcodeDescription("Select");
                    participant.add(metadata3);
                    selectParticipant = metadata3;
                    JSONArray jsonArray3 = jsonObject.getJSONArray("ListParticipantsTypeDetails");
                    for (int i = 0; i < jsonArray3.length(); i++) {
                        Metadata1 metadata4 = new Metadata1();
                        JSONObject jsonObject3 = jsonArray3.getJSONObject(i);
                        metadata4.setMetaSubCode(jsonObject3.getString("ParticipantTypecode"));
                        metadata4.setMetaSubcodeDescription(jsonObject3.getString("ParticipantTypename"));
                        participant.add(metadata4);
                    }
                    // The adapters wrap the same list objects that onItemSelected indexes, so
                    // position i in a spinner is element i of its list.
                    eventTypeSpn.setAdapter(new MetaDataAdapter1(PlannerAddEditActivityNew.this, eventType));
                    eventStatusSpn.setAdapter(new MetaDataAdapter1(PlannerAddEditActivityNew.this, eventStatus));
                    participantTypeSpn.setAdapter(new MetaDataAdapter1(PlannerAddEditActivityNew.this, participant));

                    // The detail request is sent only once the lists exist, so its reply can find
                    // the saved type and status in them.
                    if (selectedPlanner != null) {

                        startEventDetailsOnEdit();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(this, "Server error");
            }
        } else if (requestId == 9003) {
            if (result != null) {
                try {
                    SimpleDateFormat sdf12Hour = new SimpleDateFormat("hh:mma", Locale.getDefault());
                    SimpleDateFormat sdf24Hour = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    // The participant list and its rows in participantLay are replaced by the
                    // server's list.
                    selectedParticipants = new ArrayList<>();
                    participantLay.removeAllViews();
                    JSONObject jsonObject = new JSONObject(result);
                    // Details reply: the form is filled from the first entry of
                    // ListEventTemplateDetails and the participant rows are rebuilt. A false
                    // result flag leaves the emptied list and rows as they are.
                    if (jsonObject.getBoolean("result")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("ListEventTemplateDetails");
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            etxtEventName.setText(jsonObject1.getString("EventName"));

                            // Dates and times are shown exactly as returned; the working fields
                            // used by validation and requests keep the values seeded from the
                            // intent in onCreate.
                            startDate = jsonObject1.getString("StartDate");
                            strEndDate = jsonObject1.getString("EndDate");

                            startTime = jsonObject1.getString("StartTime");
                            strEndTime = jsonObject1.getString("EndTime");


                            String strStartDateTime = startDate + " " + startTime;
                            etxtStartDateTime.setText(strStartDateTime);


                            String strEndDateTime = strEndDate + " " + strEndTime;
                            etxtEndDateTime.setText(strEndDateTime);


                            etxtComment.setText(jsonObject1.getString("Comments"));
                            Metadata1 metadata3 = new Metadata1();
                            metadata3.setMetaSubCode(jsonObject1.getString("EventStatusCode"));
                            metadata3.setMetaSubcodeDescription(jsonObject1.getString("EventStatusname"));
                            selectEventStatus = metadata3;
                            // Selects the spinner row whose code matches the saved code. With no
                            // match the spinner keeps its current row, while selectEventStatus
                            // still holds the saved code.
                            if (eventStatus != null && eventStatusSpn.getAdapter() != null) {
                                for (int i = 0; i < eventStatus.size(); i++) {
                                    if (eventStatus.get(i).getMetaSubCode().equals(selectEventStatus.getMetaSubCode())) {
                                        eventStatusSpn.setSelection(i);
                                    }
                                }
                            }

                            Metadata1 metadata4 = new Metadata1();
                            metadata4.setMetaSubCode(jsonObject1.getString("EventTypeCode"));
                            metadata4.setMetaSubcodeDescription(jsonObject1.getString("EventTypename"));
                            selectEventType = metadata4;
                            if (eventType != null && eventTypeSpn.getAdapter() != null) {
                                for (int i = 0; i < eventType.size(); i++) {
                                    if (eventType.get(i).getMetaSubCode().equals(selectEventType.getMetaSubCode())) {
                                        eventTypeSpn.setSelection(i);
                                    }
                                }
                            }
                        }
                        // Each participant gets a row inflated from list_item_participant, with
                        // the type name in one text view and the participant name in the other. A
                        // status code of MSC230 is drawn in blue and any other status in green.
                        // The remove icon is tagged with the participant ID.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("ListEventTemplateParticipantsDetails");
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                            Participant participant = new Participant();
                            participant.setParticipantID(jsonObject1.getString("Participantcode"));
                            participant.setParticipantName(jsonObject1.getString("Participantname"));
                            participant.setParticipantionTypeName(jsonObject1.getString("ParticipantTypename"));
                            participant.setParticipantionTypeID(jsonObject1.getString("ParticipantTypecode"));
                            participant.setAvailability(jsonObject1.getString("IsAvailable"));
                            participant.setAcceptanceStatus(jsonObject1.getString("AcceptanceStatus"));
                            participant.setParticipantCode(jsonObject1.getString("Participantcode"));

                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View mainView = inflater.inflate(R.layout.list_item_participant, null, false);

                            TextView participantName = (TextView) mainView.findViewById(R.id.txt_participant_type);
                            TextView participantType = (TextView) mainView.findViewById(R.id.txt_participant);
                            participantName.setTextSize(12);
                            participantType.setTextSize(12);
                            ImageView imgRemove = (ImageView) mainView.findViewById(R.id.img_remove);
                            imgRemove.setTag(participant.getParticipantID());
                            if (!participant.getAcceptanceStatus().equals("MSC230")) {
                                participantName.setTextColor(Color.GREEN);
                                participantType.setTextColor(Color.GREEN);
                            } else {
                                participantName.setTextColor(Color.BLUE);
                                participantType.setTextColor(Color.BLUE);
                            }

                            participantName.setText(participant.getParticipantionTypeName());
                            participantType.setText(participant.getParticipantName());


                            // In create mode, remove deletes the first committed participant whose
                            // ID matches the tag and drops the row at once; in edit mode it asks
                            // first through showRemoveParticipantDialog. The row is taken as the
                            // icon's parent's parent, so this depends on the nesting inside
                            // list_item_participant.
                            imgRemove.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    Log.e("tempSelectedpants bfo", "=" + (tempSelectedParticipants == null ? "Null" : "" + tempSelectedParticipants.size()));
                                    if (selectedPlanner == null) {
                                        int positionToRemove = -1;
                                        if (selectedParticipants != null) {
                                            for (int i = 0; i < selectedParticipants.size(); i++) {
                                                Log.e("selectedParticipants", "=" + selectedParticipants.get(i).getParticipantID());
                                                Log.e("view.getTag()", "=" + view.getTag());
                                                if (selectedParticipants.get(i).getParticipantID().equals(view.getTag().toString())) {
                                                    positionToRemove = i;
                                                    break;
                                                }
                                            }
                                        }
                                        if (positionToRemove != -1) {
                                            selectedParticipants.remove(positionToRemove);
                                        }
                                        ((ViewGroup) view.getParent().getParent().getParent()).removeView((ViewGroup) view.getParent().getParent());
                                    } else {
                                        showRemoveParticipantDialog(view);
                                    }
                                    Log.e("tempSelectedpants Aft", "=" + (tempSelectedParticipants == null ? "Null" : "" + tempSelectedParticipants.size()));
                                }
                            });

                            participantLay.addView(mainView);
                            // Participant ID and participant code are both set from
                            // Participantcode, so the check below compares the user code with that
                            // value.
                            selectedParticipants.add(participant);
                        }


                        SharedPreference preference = new SharedPreference(this);
                        String userCode = preference.getUserCode();

                        // A user who is a participant of the event may only confirm it
                        for (int i = 0; i < selectedParticipants.size(); i++) {
                            // A match hides update and delete and shows confirm; with no match the
                            // visibility set by findViewById stays.
                            if (selectedParticipants.get(i).getParticipantCode().equals(userCode)) {
                                deleteBtn.setVisibility(View.GONE);
                                updateBtn.setVisibility(View.GONE);
                                confirmBtn.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        } else if (requestId == 1042) {
            // Players reply: the list is rebuilt in reply order, and the multi spinner is enabled
            // only when the list has entries. An empty reply leaves the spinner's previous items
            // in place but disabled.
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    players = new ArrayList<>();


                    spnSelectPlayer.setEnabled(false);
                    JSONArray jsonArray = jsonObject.getJSONArray("ListParticipantsDetails");

                    if (jsonArray.length() > 0) {
                        spnSelectPlayer.setEnabled(true);
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        Player newPlayer = new Player();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        newPlayer.setPlayerCode(jsonObject1.getString("Participantcode"));
                        newPlayer.setPlayerName(jsonObject1.getString("Participantname"));
                        players.add(newPlayer);
                    }

                    // Item labels are each Player's toString, in the same order as players, so
                    // indices from selectedIndices map back into that list.
                    String[] Players = new String[players.size()];

                    for (int i = 0; i < players.size(); i++) {
                        Players[i] = players.get(i).toString();
                    }

                    if (Players.length > 0) {
                        spnSelectPlayer.setItems(Players);
                        // An empty index array clears any earlier ticks once the item set changes.
                        spnSelectPlayer.setSelection(new int[]{});
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(this, "Server error");
            }
        } else if (requestId == 1044) {
            // Insert reply: a true result flag shows a toast and closes the screen; a false flag
            // keeps the form open for another try.
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.getBoolean("result")) {
                        Utility.showToast(PlannerAddEditActivityNew.this, "Event Inserted Sucessfully");
                        finish();
                    } else {
                        Utility.showToast(PlannerAddEditActivityNew.this, "Event Inserted Failed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestId == 1040) {
            // Delete reply follows the same pattern: the screen closes only on a true result flag.
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("result")) {
                        Utility.showToast(PlannerAddEditActivityNew.this, "Delete successfully");
                        finish();
                    } else {
                        Utility.showToast(PlannerAddEditActivityNew.this, "Delete failed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestId == 1045) {
            // Update reply: the screen closes only on a true result flag, and otherwise the edited
            // form stays open.
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("result")) {
                        Utility.showToast(PlannerAddEditActivityNew.this, "Update successfully");
                        finish();
                    } else {
                        Utility.showToast(PlannerAddEditActivityNew.this, "Update failed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestId == 1043) {
            // Validation reply. The participant rows are redrawn from the whole committed list, in
            // list order, without the acceptance colours. The conflict array is read first, so if
            // it is missing the exception leaves the old rows in place.
            if (result != null) {

                try {
                    JSONObject jsonObjectResult = new JSONObject(result);
                    JSONArray jsonArray = jsonObjectResult.getJSONArray("lstEventParticipantsDetailsByConflicts");
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Existing rows are removed before redrawing, since every committed
                    // participant, old or new, gets a fresh row.
                    if (participantLay.getChildCount() > 0) {
                        participantLay.removeAllViews();
                    }
                    for (int i = 0; i < selectedParticipants.size(); i++) {

                        int sizearray = jsonArray.length();


                        final View mainView = inflater.inflate(R.layout.list_item_participant, null, false);
                        final TextView participantType = (TextView) mainView.findViewById(R.id.txt_participant_type);
                        final TextView participant = (TextView) mainView.findViewById(R.id.txt_participant);
                        ImageView imgRemove = (ImageView) mainView.findViewById(R.id.img_remove);

                        participantType.setText(selectedParticipants.get(i).getParticipantionTypeName());
                        participant.setText(selectedParticipants.get(i).getParticipantName());
                        imgRemove.setTag(selectedParticipants.get(i).getParticipantID());
                        Log.e("parameterView", "=" + (selectedParticipants.get(i).getParticipantID()));

                        // Same remove behaviour as the rows from the details reply: immediate in
                        // create mode, behind a dialog in edit mode.
                        imgRemove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e("tempSelectedpants BFo", "=" + (tempSelectedParticipants == null ? "Null" : "" + tempSelectedParticipants.size()));
                                if (selectedPlanner == null) {
                                    int positionToRemove = -1;
                                    if (selectedParticipants != null) {
                                        for (int i = 0; i < selectedParticipants.size(); i++) {
                                            Log.e("selectedParticipants", "=" + selectedParticipants.get(i).getParticipantID());
                                            Log.e("view.getTag()", "=" + view.getTag());
                                            if (selectedParticipants.get(i).getParticipantID().equals(view.getTag().toString())) {
                                                positionToRemove = i;
                                                break;
                                            }
                                        }
                                    }
                                    if (positionToRemove != -1) {
                                        selectedParticipants.remove(positionToRemove);
                                    }
                                    ((ViewGroup) view.getParent().getParent().getParent()).removeView((ViewGroup) view.getParent().getParent());
                                } else {
                                    showRemoveParticipantDialog(view);
                                }
                                Log.e("tempSelectedpants Aft", "=" + (tempSelectedParticipants == null ? "Null" : "" + tempSelectedParticipants.size()));
                            }
                        });

                        participantLay.addView(mainView);
                    }
                    Log.e("Rest", "Reset");

                    // After an add, the participant type spinner goes back to its placeholder and
                    // the player ticks are cleared, so the next pick starts fresh.
                    if (participant != null) {
                        if (participant.size() > 0) {
                            participantTypeSpn.setSelection(0);

                            Log.e("Rest", "Reset2");
                        }
                    }


                    if (players != null) {
                        if (players.size() > 0) {
                            spnSelectPlayer.setSelection(new int[]{});

                            Log.e("Rest", "Reset3");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(this, "Server error");
            }
        } else if (requestId == 1046) {
            // Acceptance reply: a true result flag shows a toast and closes the screen, and
            // otherwise a failure toast is shown.
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("result")) {
                        Utility.showToast(PlannerAddEditActivityNew.this, "Event Accept Successfully");
                        finish();
                    } else {
                        Utility.showToast(PlannerAddEditActivityNew.this, "Event Accept Update failed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs for every request id, so the overlay shown when a request starts is hidden whatever
        // the reply.
        backgroundAsyncTask = null;
        waitRLayout.setVisibility(View.GONE);
    }


    /**
     * Maps the position to the element of the list behind that spinner. Choosing a participant
     * type, even the placeholder, starts a player fetch for that type.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        Log.e("Item Selected", "Item Selected");
        if (parent == eventTypeSpn) {

            selectEventType = eventType.get(position);

        } else if (parent == eventStatusSpn) {

            selectEventStatus = eventStatus.get(position);
            Log.e("Item Selected", "Item Selected");
        } else if (parent == participantTypeSpn) {
            selectParticipant = participant.get(position);
            Log.e("Item Selected", "Item Selected");

            startFetchPlayerByTeamAndParticipantType();

        } else if (parent.getId() == R.id.spn_participation) {
            // Stores the player and rebuilds the player list through setPlayerByTeam, passing no
            // team code.
            selectPlayer = players.get(position);
            String strPlayer = players.get(position).getPlayerCode();
            String strTeam = null;

            setPlayerByTeam(strPlayer, strTeam);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> view) {

    }

    /**
     * Receives the positions ticked in the multi spinner and rebuilds tempSelectedParticipants
     * from scratch. Players already committed are skipped and their names collected; new ones
     * become Participants tagged with the current participant type. Example: ticks at 0 and 2,
     * where player 2 is already committed, leave one new entry, and the snackbar names player 2.
     */
    @Override
    public void selectedIndices(List<Integer> indices) {
        Log.e("Select Indexes", "Select Indexes=" + indices);
        Log.e("Select Indexes", "Select Indexes=>" + (indices != null ? "" + indices.size() : "Null"));

        tempSelectedParticipants = new ArrayList<>();
        String alreadyExsist = "";
        for (Integer integer : indices) {
            boolean isExsist = false;
            Player player = players.get(integer);
            if (selectedParticipants != null) {
                for (int i = 0; i < selectedParticipants.size(); i++) {
                    if (selectedParticipants.get(i).getParticipantID().equals(player.getPlayerCode())) {
                        isExsist = true;
                        // Names are joined with a comma and a space, so two repeats read as "A, B
                        // participants already added".
                        if (!alreadyExsist.equals("")) {
                            alreadyExsist = alreadyExsist + ", ";
                        }
                        alreadyExsist = alreadyExsist + selectedParticipants.get(i).getParticipantName();
                        break;
                    }
                }
            }
            if (!isExsist) {
                Participant participant = new Participant();
                participant.setParticipantID(player.getPlayerCode());
                participant.setParticipantName(player.getPlayerName());

                // With no participant type chosen, the new entry has no type name or code.
                if (selectParticipant != null) {
                    participant.setParticipantionTypeName(selectParticipant.getMetaSubcodeDescription());
                    participant.setParticipantionTypeID(selectParticipant.getMetaSubCode());
                }
                tempSelectedParticipants.add(participant);
            }
        }

        // count ends equal to the size of tempSelectedParticipants; the label built from it is
        // singular for one item and plural for more.
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (int i = 0; i < tempSelectedParticipants.size(); i++) {
            count++;
        }
        if (count > 1) {
            builder.append(count).append(" Items Selected");
        } else if (count == 1) {
            builder.append(count).append(" Item Selected");
        }
        if (!alreadyExsist.equals("")) {
            Utility.showSnackbar(backImg, alreadyExsist + " participants already added");
        }

    }

    @Override
    public void selectedStrings(List<String> strings, int size) {

    }


    /**
     * Clears players and leaves a single "Select" entry with code "0", because String.equals with
     * a list argument is false, so the loop adds nothing. It then sets a PlayerAdapter and selects
     * pPosition. pPosition changes only when teamCode is non-null, and the one caller passes null,
     * so row 0 is selected.
     */
    private void setPlayerByTeam(String playerCode, String teamCode) {
        if (players == null) {
            players = new ArrayList<>();
        }
        int pPosition = 0;
        int count = 0;
        players.clear();
        Player newPlayer = new Player();
        newPlayer.setPlayerCode("0");
        newPlayer.setPlayerName("Select");
        newPlayer.setTeamCode("");
        players.add(newPlayer);

        for (Player player : players) {
            if (player.getPlayerCode().equals(players)) {
                players.add(player);
                if (teamCode != null && teamCode.equals(player.getPlayerCode())) {
                    pPosition = count;
                }
                count++;
            }
        }
        spnSelectPlayer.setAdapter(new PlayerAdapter(PlannerAddEditActivityNew.this, players));
        spnSelectPlayer.setSelection(pPosition);

    }

    /**
     * Confirmation dialog: only Yes sends the delete request, and both buttons close the dialog.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to delete this event?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startEventDelete();
                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Confirmation before removing a participant of an existing event. Yes removes the first
     * committed participant whose ID matches the icon's tag and drops its row; only the local list
     * changes until update is sent.
     */
    private void showRemoveParticipantDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to remove the Player?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                int positionToRemove = -1;
                if (selectedParticipants != null) {
                    for (int i = 0; i < selectedParticipants.size(); i++) {
                        Log.e("selectedParticipants", "=" + selectedParticipants.get(i).getParticipantID());
                        Log.e("view.getTag()", "=" + view.getTag());
                        if (selectedParticipants.get(i).getParticipantID().equals(view.getTag().toString())) {
                            positionToRemove = i;
                            break;
                        }
                    }
                }
                if (positionToRemove != -1) {
                    selectedParticipants.remove(positionToRemove);
                }
                ((ViewGroup) view.getParent().getParent().getParent()).removeView((ViewGroup) view.getParent().getParent());

                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

}
