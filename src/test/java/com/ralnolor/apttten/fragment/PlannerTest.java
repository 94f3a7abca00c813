/*
 * Runs the planner end to end: signs in, opens it from the navigation drawer, taps days on the
 * Caldroid month grid, and works the add and edit screen through its spinners, date and time
 * pickers and participant dialog. Results are checked both on screen and by calling the server's
 * planner operations over HTTP with serverCall, which reads and writes the same data the app uses.
 * The edit screen fetches its lists in the background, so helpers such as newEvent,
 * openEventScreen, addParticipants and quiet run the main looper until the progress overlay has
 * stayed hidden before anything is read. Tests that add events pick their day with firstFreeDay so
 * it holds none yet.
 */
package com.ralnolor.apttten.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alamkanak.weekview.WeekView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.activity.PlannerAddEditActivityNew;
import com.ralnolor.apttten.bean.Metadata1;
import com.ralnolor.apttten.bean.Planner;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.DateGridFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import hirondelle.date4j.DateTime;

/**
 * The planner from sign-in: the month, week and day views, a day's events, adding, editing, deleting and accepting an
 * event, against the server replacement. The server places its events in the current month (Fitness testing on the
 * 12th, the Selection meeting with both users as members on the 8th), so every date here is computed from today.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerTest extends AppTestBase {
    /**
     * Shared by every test. parse reads only the leading dd/MM/yyyy, so it also accepts the
     * server's "date time" strings, which firstFreeDay relies on.
     */
    private static final SimpleDateFormat DATE = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    /** Signed in, with the drawer's planner shown and its events loaded. */
    private MainActivity planner(String user, String password) {
        MainActivity main = signIn(user, password);
        openPlanner(main);
        return main;
    }

    private static void openPlanner(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The drawer's item handler is called directly, as a tap in the drawer would trigger it.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_planner));
        // The tab layout exists and turns visible once the planner fragment is up; the idle after
        // it lets the month's events be applied to the calendar.
        waitFor(() -> main.findViewById(R.id.tab_layout) != null && main.findViewById(R.id.tab_layout).getVisibility() == View.VISIBLE);
        idle();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The new event screen once its lists are loaded. */
    private static PlannerAddEditActivityNew newEvent(MainActivity main) {
        PlannerAddEditActivityNew screen = next(main, PlannerAddEditActivityNew.class).get();
        // The event-type spinner's adapter is set when the screen's lists arrive; quiet then waits
        // out any further requests.
        waitFor(() -> ((Spinner) screen.findViewById(R.id.spn_event_type)).getAdapter() != null);
        quiet(screen);
        return screen;
    }

    /** A day of the current month. */
    private static Calendar day(int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        // Calendar is lenient, so a day past the month's end rolls into the next month; the time
        // of day stays at the current time.
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return day;
    }

    /** The month view's cell of the day, on the page shown. */
    private static View cell(MainActivity main, Calendar day) {
        PlannerFragment planner = (PlannerFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        CaldroidFragment calendar = (CaldroidFragment) planner.getChildFragmentManager().findFragmentById(R.id.month_view);
        // The pager keeps NUMBER_OF_PAGES page fragments and reuses them, so the current item
        // modulo that count picks the page on screen.
        DateGridFragment page = calendar.getFragments().get(calendar.getDateViewPager().getCurrentItem() % CaldroidFragment.NUMBER_OF_PAGES);
        GridView grid = page.getGridView();
        List<DateTime> dates = page.getGridAdapter().getDatetimeList();
        for (int i = 0; i < dates.size(); i++) {
            DateTime date = dates.get(i);
            // date4j months run 1 to 12 and Calendar months 0 to 11, hence the +1. The grid also
            // shows days of the neighbouring months, and the first matching entry is taken.
            if (date.getYear() == day.get(Calendar.YEAR) && date.getMonth() == day.get(Calendar.MONTH) + 1 && date.getDay() == day.get(Calendar.DAY_OF_MONTH)) {
                // Child views are indexed from the first visible position, so the adapter index is
                // shifted by it; a cell not laid out gives null.
                return grid.getChildAt(i - grid.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no cell for " + DATE.format(day.getTime()));
    }

    private static void tapDay(MainActivity main, Calendar day) {
        View cell = cell(main, day);
        GridView grid = (GridView) cell.getParent();
        // performItemClick takes the cell's adapter position and id, as the grid's own click would
        // pass them to the calendar's date listener.
        int position = grid.getPositionForView(cell);
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
        idle();
    }

    /** Taps the row of the day's list with the event's name and returns the event screen it opened, loaded. */
    private static PlannerAddEditActivityNew openEvent(MainActivity main, String name) {
        return openEventScreen(main, name).get();
    }

    /** As openEvent, but the controller of the event screen. */
    private static ActivityController<PlannerAddEditActivityNew> openEventScreen(MainActivity main, String name) {
        ListView list = main.findViewById(R.id.lst_planner);
        // Matches on the adapter's Planner items but clicks getChildAt(i), so it needs the list
        // unscrolled with child index equal to position.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Planner) list.getAdapter().getItem(i)).getEventName().equals(name)) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                ActivityController<PlannerAddEditActivityNew> screen = next(main, PlannerAddEditActivityNew.class);
                // The screen's name field filling with the tapped event's name marks that the
                // event has loaded.
                waitFor(() -> name.equals(text(screen.get(), R.id.etxt_event_name)));
                idle();
                return screen;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the spinner's entry with the given text, as a tap in its drop-down would. */
    private static void choose(PlannerAddEditActivityNew screen, int spinnerId, String entry) {
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Matches the entry's description text, not its code; setSelection then idle lets the
            // spinner's selection callback run before the next step.
            if (((Metadata1) spinner.getAdapter().getItem(i)).getMetaSubcodeDescription().equals(entry)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** Sets the time on the time picker the screen shows and taps OK. */
    private static void pickTime(int hour, int minute) {
        // Takes the most recently shown dialog, which must be the time picker just opened, or the
        // cast throws.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pickStart(PlannerAddEditActivityNew screen, int hour, int minute) {
        // The start icon goes straight to the time picker, so the start keeps the day the screen
        // was opened for.
        screen.findViewById(R.id.img_start_date_time).performClick();
        pickTime(hour, minute);
    }

    /** The end icon: the date picker, then the time picker. */
    private static void pickEnd(PlannerAddEditActivityNew screen, Calendar day, int hour, int minute) {
        screen.findViewById(R.id.img_end_date_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog also numbers months from 0, so the Calendar month passes through
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        pickTime(hour, minute);
    }

    /** Chooses a participant type, ticks the named participants in the multi-selection and taps Add. */
    private static void addParticipants(PlannerAddEditActivityNew screen, String type, String... names) {
        // Choosing the type fetches its participants, so quiet waits until those replies have
        // settled before the dialog is opened.
        choose(screen, R.id.spn_participation_type, type);
        quiet(screen);
        View players = screen.findViewById(R.id.spn_participation);
        players.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (String name : names) {
            for (int i = 0; i < items.getAdapter().getCount(); i++) {
                // Every item whose label matches is ticked, and a name with no match is skipped
                // without error.
                if (items.getAdapter().getItem(i).toString().equals(name)) {
                    items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                }
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        LinearLayout rows = screen.findViewById(R.id.lay_participant);
        // The count before Add lets the wait detect that a participant row was appended.
        int before = rows.getChildCount();
        screen.findViewById(R.id.btn_add).performClick();
        waitFor(() -> rows.getChildCount() > before);
        quiet(screen);
    }

    /**
     * Runs the main looper until the screen has had no request out for a while: a pick of a participant type fetches
     * its participants (twice, as the spinner reports the pick again on the layout the reply brings), and each reply
     * resets the participants' ticks.
     */
    private static void quiet(PlannerAddEditActivityNew screen) {
        View waiting = screen.findViewById(R.id.rlayout_prgs);
        // Counts consecutive rounds with the overlay hidden and restarts at 0 whenever it shows;
        // five rounds of idle plus a 20 ms sleep means roughly 100 ms without a request. The sleep
        // gives background network threads time to post their replies.
        for (int quietRounds = 0; quietRounds < 5; ) {
            idle();
            quietRounds = waiting.getVisibility() == View.GONE ? quietRounds + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the snackbar the screen shows, or null. */
    private static String snackbar(android.app.Activity activity) {
        // Idling first attaches a snackbar that was only just posted. The search is breadth-first
        // from the activity's decor view and returns the first snackbar text view found.
        idle();
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view.getId() == com.google.android.material.R.id.snackbar_text) {
                return ((TextView) view).getText().toString();
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** Calls one of the server's planner operations, as the app does, and returns its reply. */
    private JSONObject serverCall(String operation, JSONObject body) throws Exception {
        // Posts the JSON body to the operation's path under the server's base URL and reads the
        // whole reply as UTF-8 JSON; an error status makes getInputStream throw an IOException,
        // which fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/MobileService.svc/" + operation).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The events the server keeps, by name, as the calendar fetches them. */
    private JSONObject serverEvent(String name) throws Exception {
        // Fetches with the fixed client and creator codes the calendar uses and returns the first
        // event whose title matches, or null when there is none.
        JSONArray events = serverCall("FetchEventDetails", new JSONObject().put("Clientcode", "CLI0000001").put("CreatedBy", "USR0000001"))
                .getJSONArray("lstEventDetailsEntity");
        for (int i = 0; i < events.length(); i++) {
            if (events.getJSONObject(i).getString("title").equals(name)) {
                return events.getJSONObject(i);
            }
        }
        return null;
    }

    /** The first day from today on in this month on which the server holds no event. */
    private Calendar firstFreeDay() throws Exception {
        JSONArray events = serverCall("FetchEventDetails", new JSONObject().put("Clientcode", "CLI0000001").put("CreatedBy", "USR0000001"))
                .getJSONArray("lstEventDetailsEntity");
        Calendar day = Calendar.getInstance();
        // Starts today and has no upper bound: it keeps adding a day until one is free.
        for (; ; day.add(Calendar.DATE, 1)) {
            // Formatting and parsing back drops the time of day, so the comparison works on whole
            // days.
            java.util.Date date = DATE.parse(DATE.format(day.getTime()));
            boolean taken = false;
            for (int i = 0; i < events.length(); i++) {
                // A day is taken when it lies between an event's start and end dates inclusive;
                // the times are ignored, so an event on the 12th from 08:00 to 11:00 takes the
                // whole 12th.
                taken |= !date.before(DATE.parse(events.getJSONObject(i).getString("startdatetime")))
                        && !date.after(DATE.parse(events.getJSONObject(i).getString("enddatetime")));
            }
            if (!taken) {
                return day;
            }
        }
    }

    @Test
    public void monthMarksTheEventDaysWeekAndDayShowTheEventsAndADayOpensItsListOrANewEvent() throws Exception {
        MainActivity main = planner("admin", "admin123");

        Drawable marked = cell(main, day(12)).getBackground();
        // An event day's cell has a plain colour drawable as its background, and a day with no
        // event has another kind of background.
        assertEquals(Color.parseColor("#aa6708"), ((ColorDrawable) marked).getColor());
        assertFalse(cell(main, day(1)).getBackground() instanceof ColorDrawable);

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        WeekView week = main.findViewById(R.id.day_week_view);
        // The second tab shows the week view with seven days; the third reuses the same view with
        // one.
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, week.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.month_view).getVisibility());
        assertEquals(7, week.getNumberOfVisibleDays());
        tabs.getTabAt(2).select();
        assertEquals(1, week.getNumberOfVisibleDays());
        Calendar fitnessTesting = day(12);
        // Moving to the 12th at 7 o'clock brings the 08:00 event into the drawn area before the
        // view is rendered to pixels.
        week.goToDate(fitnessTesting);
        week.goToHour(7);
        idle();
        assertEquals(1, eventsDrawn(week, Color.parseColor("#aa6708")));

        tabs.getTabAt(0).select();
        // Back on the month tab, tapping the event day opens that day's list.
        tapDay(main, day(12));
        ListView list = main.findViewById(R.id.lst_planner);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Fitness testing", ((Planner) list.getAdapter().getItem(0)).getEventName());

        // Popping the back stack leaves the day list and returns to the month grid.
        main.getSupportFragmentManager().popBackStack();
        idle();
        Calendar free = firstFreeDay();
        // A day with no events opens the new-event screen with that day as selectdate instead of a
        // list; getNextStartedActivity consumes the intent.
        tapDay(main, free);
        Intent newEvent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlannerAddEditActivityNew.class.getName(), newEvent.getComponent().getClassName());
        assertEquals(DATE.format(free.getTime()), newEvent.getStringExtra("selectdate"));
    }

    /** How many events of the colour the view draws side by side: the fewest separate runs of it along any row that has it. */
    private static int eventsDrawn(View view, int color) {
        // The class's native graphics mode makes draw produce real pixels. Each pixel row counts
        // its maximal runs of exactly the colour, and the smallest nonzero count over all rows is
        // returned, or 0 if the colour never appears. Example: one row c c x c has 2 runs and
        // another has 1, giving 1. Only exact ARGB matches count.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] row = new int[bitmap.getWidth()];
        int fewest = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            bitmap.getPixels(row, 0, row.length, 0, y, row.length, 1);
            int runs = 0;
            boolean in = false;
            for (int x = 0; x < row.length; x++) {
                boolean match = row[x] == color;
                runs += match && !in ? 1 : 0;
                in = match;
            }
            if (runs > 0 && (fewest == 0 || runs < fewest)) {
                fewest = runs;
            }
        }
        return fewest;
    }

    @Test
    public void aDaysListShowsItsEventsWithTheirTimesARowOpensTheEventAndAddOpensANewOne() throws Exception {
        MainActivity main = planner("admin", "admin123");
        tapDay(main, day(12));

        ListView list = main.findViewById(R.id.lst_planner);
        // The first list row holds the day's only event, with its times in 12-hour form.
        View row = list.getChildAt(0);
        assertEquals("Fitness testing", ((TextView) row.findViewById(R.id.txt_event_name)).getText().toString());
        assertEquals("08:00 AM", ((TextView) row.findViewById(R.id.txt_start_time)).getText().toString());
        assertEquals("11:00 AM", ((TextView) row.findViewById(R.id.txt_end_time)).getText().toString());

        // The add button opens the new-event screen for the day whose list is shown.
        main.findViewById(R.id.fab_add).performClick();
        Intent newEvent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlannerAddEditActivityNew.class.getName(), newEvent.getComponent().getClassName());
        assertEquals(DATE.format(day(12).getTime()), newEvent.getStringExtra("selectdate"));

        // The controller, not just the activity, is kept so the screen can be paused and resumed
        // below.
        ActivityController<PlannerAddEditActivityNew> screen = openEventScreen(main, "Fitness testing");
        PlannerAddEditActivityNew event = screen.get();
        String date = DATE.format(day(12).getTime());
        assertEquals(date + " 08:00 AM", text(event, R.id.etxt_start_date_time));
        assertEquals(date + " 11:00 AM", text(event, R.id.etxt_end_date_time));
        assertEquals("Fitness session", ((Metadata1) ((Spinner) event.findViewById(R.id.spn_event_type)).getSelectedItem()).getMetaSubcodeDescription());
        assertEquals(6, ((LinearLayout) event.findViewById(R.id.lay_participant)).getChildCount());

        // Back on the screen, it fetches its lists and the event again and still shows each participant once.
        Spinner type = event.findViewById(R.id.spn_event_type);
        Object lists = type.getAdapter();
        // Pausing and resuming makes the screen fetch again; the wait needs a new adapter instance
        // and the stored event type selected once more.
        screen.pause().resume();
        waitFor(() -> type.getAdapter() != lists && "Fitness session".equals(((Metadata1) type.getSelectedItem()).getMetaSubcodeDescription()));
        // The participant rows are still six after the refetch, not added a second time.
        assertEquals(6, ((LinearLayout) event.findViewById(R.id.lay_participant)).getChildCount());
    }

    @Test
    public void anEventAddedWithItsParticipantsIsSavedAndThenShownOnItsDay() throws Exception {
        MainActivity main = planner("admin", "admin123");
        Calendar free = firstFreeDay();
        tapDay(main, free);
        PlannerAddEditActivityNew screen = newEvent(main);

        ((EditText) screen.findViewById(R.id.etxt_event_name)).setText("Team dinner");
        choose(screen, R.id.spn_event_type, "Team event");
        choose(screen, R.id.spn_event_status, "Scheduled");
        pickStart(screen, 19, 0);
        pickEnd(screen, free, 21, 30);
        String date = DATE.format(free.getTime());
        assertEquals(date + " 07:00 PM", text(screen, R.id.etxt_start_date_time));
        assertEquals(date + " 09:30 PM", text(screen, R.id.etxt_end_date_time));
        addParticipants(screen, "Player", "Bilal Khan", "Chris Walker");
        addParticipants(screen, "Member", "Ethan Brooks");
        // Two players and one member give three participant rows.
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.lay_participant)).getChildCount());

        screen.findViewById(R.id.btn_save).performClick();
        // The screen finishing is the sign that the save reply arrived.
        waitFor(screen::isFinishing);
        assertEquals("Event Inserted Sucessfully", ShadowToast.getTextOfLatestToast());
        JSONObject saved = serverEvent("Team dinner");
        assertEquals(date + " 07:00 PM", saved.getString("startdatetime"));
        assertEquals(date + " 09:30 PM", saved.getString("enddatetime"));
        assertEquals("MSC040", saved.getString("eventtype"));
        // The participants are read back by the event's id, and the last one added comes back
        // third, so their order is kept.
        JSONArray participants = serverCall("FetchEventDetailsBasedOnEventCode", new JSONObject().put("EventCode", saved.getString("id")))
                .getJSONArray("ListEventTemplateParticipantsDetails");
        assertEquals(3, participants.length());
        assertEquals("Ethan Brooks", participants.getJSONObject(2).getString("Participantname"));

        // Reopening the planner refetches the month, so the new event's cell is coloured and its
        // day lists it.
        openPlanner(main);
        assertEquals(Color.parseColor("#d9534f"), ((ColorDrawable) cell(main, free).getBackground()).getColor());
        tapDay(main, free);
        assertEquals("Team dinner", ((Planner) ((ListView) main.findViewById(R.id.lst_planner)).getAdapter().getItem(0)).getEventName());
    }

    @Test
    public void anEventWithoutANameOrEndingBeforeItStartsIsRefusedAndOneTheServerRefusesStaysOpen() throws Exception {
        MainActivity main = planner("admin", "admin123");
        Calendar free = firstFreeDay();
        tapDay(main, free);
        PlannerAddEditActivityNew screen = newEvent(main);
        // Start 11:00 and end 10:00 on the same day, so the end precedes the start.
        pickStart(screen, 11, 0);
        pickEnd(screen, free, 10, 0);
        screen.findViewById(R.id.btn_save).performClick();
        // With no name, the name check reports first, ahead of the times.
        assertEquals("Please Enter Event Name", snackbar(screen));

        ((EditText) screen.findViewById(R.id.etxt_event_name)).setText("Late nets");
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("End Time should be greater than start Time", snackbar(screen));

        // On one day as on several, the screen asks for an event type.
        pickEnd(screen, free, 12, 0);
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Please Select Event Type", snackbar(screen));

        // The server no longer knows the chosen type, so it refuses the event.
        choose(screen, R.id.spn_event_type, "Team event");
        choose(screen, R.id.spn_event_status, "Scheduled");
        // Emptying the server's event types after the type is chosen makes the server refuse the
        // insert while the screen still holds the choice.
        server.appData().getAsJsonObject("planner").add("eventTypes", new JsonArray());
        addParticipants(screen, "Player", "Dev Patel");
        screen.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Event Inserted Failed".equals(ShadowToast.getTextOfLatestToast()));
        // A refused insert leaves the screen open and stores nothing.
        assertFalse(screen.isFinishing());
        assertNull(serverEvent("Late nets"));
    }

    @Test
    public void anEventIsEditedAndDeleted() throws Exception {
        String today = DATE.format(Calendar.getInstance().getTime());
        // Inserts today's event straight through the server before the planner opens, so the month
        // fetch already contains it.
        serverCall("InsertEventDetails", new JSONObject().put("ClientCode", "CLI0000001").put("EventName", "Video review")
                .put("StartDate", today).put("EndDate", today).put("StartTime", "09:00 AM").put("EndTime", "10:00 AM")
                .put("EventTypeCode", "MSC037").put("EventStatusCode", "MSC226").put("Comments", "Analysis room").put("CreatedBy", "USR0000001")
                .put("lstEventTemplateParticipants", new JSONArray().put(new JSONObject().put("ClientCode", "CLI0000001")
                        .put("ParticipantTypecode", "MSC224").put("Participantcode", "PLY0000002").put("CreatedBy", "USR0000001"))));
        MainActivity main = planner("admin", "admin123");
        tapDay(main, Calendar.getInstance());
        PlannerAddEditActivityNew screen = openEvent(main, "Video review");
        // An existing event shows update and hides save.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_update).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_save).getVisibility());

        ((EditText) screen.findViewById(R.id.etxt_event_name)).setText("Video review, bowlers");
        choose(screen, R.id.spn_event_status, "Completed");
        // Only the end is changed, so the stored start must stay 09:00.
        pickEnd(screen, Calendar.getInstance(), 11, 15);
        screen.findViewById(R.id.btn_update).performClick();
        waitFor(screen::isFinishing);
        assertEquals("Update successfully", ShadowToast.getTextOfLatestToast());
        JSONObject updated = serverEvent("Video review, bowlers");
        assertEquals(today + " 09:00 AM", updated.getString("startdatetime"));
        assertEquals(today + " 11:15 AM", updated.getString("enddatetime"));
        // The status is read from the event's detail record, where it carries the Completed code.
        assertEquals("MSC227", serverCall("FetchEventDetailsBasedOnEventCode", new JSONObject().put("EventCode", updated.getString("id")))
                .getJSONArray("ListEventTemplateDetails").getJSONObject(0).getString("EventStatusCode"));

        // Reopening the planner reloads the renamed event before it is opened again for deletion.
        openPlanner(main);
        tapDay(main, Calendar.getInstance());
        PlannerAddEditActivityNew again = openEvent(main, "Video review, bowlers");
        again.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(again::isFinishing);
        assertEquals("Delete successfully", ShadowToast.getTextOfLatestToast());
        assertNull(serverEvent("Video review, bowlers"));
    }

    @Test
    public void theReadOnlyRoleSeesADaysEventsAndAnEventWithoutAddingOrEditing() throws Exception {
        MainActivity main = planner("player", "player123");
        tapDay(main, day(12));
        // This role has no add button on the day list.
        assertEquals(View.GONE, main.findViewById(R.id.fab_add).getVisibility());
        PlannerAddEditActivityNew seen = openEvent(main, "Fitness testing");
        assertFalse(seen.findViewById(R.id.etxt_event_name).isEnabled());
        assertFalse(seen.findViewById(R.id.spn_event_type).isEnabled());
        assertFalse(seen.findViewById(R.id.img_end_date_time).isClickable());
        // assertNotEquals accepts both INVISIBLE and GONE for the editing and confirming parts.
        for (int part : new int[]{R.id.lay_bottom, R.id.rel_main_list, R.id.btn_confirm}) {
            assertNotEquals(View.VISIBLE, seen.findViewById(part).getVisibility());
        }
    }

    @Test
    public void aParticipantAcceptsAnEvent() throws Exception {
        MainActivity main = planner("player", "player123");
        // The selection meeting lists this user as a member, so its screen offers confirm.
        tapDay(main, day(8));
        PlannerAddEditActivityNew invited = openEvent(main, "Selection meeting");
        assertEquals(View.VISIBLE, invited.findViewById(R.id.btn_confirm).getVisibility());
        invited.findViewById(R.id.btn_confirm).performClick();
        waitFor(invited::isFinishing);
        assertEquals("Event Accept Successfully", ShadowToast.getTextOfLatestToast());
        JSONArray participants = serverCall("FetchEventDetailsBasedOnEventCode", new JSONObject().put("EventCode", "EVT0000002"))
                .getJSONArray("ListEventTemplateParticipantsDetails");
        for (int i = 0; i < participants.length(); i++) {
            JSONObject participant = participants.getJSONObject(i);
            // Only the participant with code USR0000002 must carry MSC230; every other participant
            // must carry MSC229.
            assertEquals(participant.getString("Participantcode").equals("USR0000002") ? "MSC230" : "MSC229", participant.getString("AcceptanceStatus"));
        }
    }
}
