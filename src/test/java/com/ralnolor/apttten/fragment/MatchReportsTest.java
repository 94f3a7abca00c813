/*
 * Runs the match-report screens end to end under Robolectric and checks that their figures agree
 * with each other. Every test signs in, reaches a scorecard (most through openNewestScorecard),
 * then opens other reports from the floating menu with fab and reads what they show. The static
 * helpers at the top carry the shared work: shown and text read displayed text, frame and await
 * run the main looper until data is laid out, tapRow and fab drive input, and rows, row and balls
 * pick scorecard rows and turn overs into balls. Readings rely on laid-out children only, so each
 * step waits for an adapter or a cleared progress overlay before it reads.
 */
package com.ralnolor.apttten.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.activity.PlayerActivity;
import com.ralnolor.apttten.bean.MCScoreCard;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The match reports from the start: the scorecard of a result, and the fielding, over-block, session and comparison
 * reports its FAB rows open, against the server replacement's data set. A tall screen lays every row out.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class MatchReportsTest extends AppTestBase {

    /** The texts the view shows, in layout order. */
    public static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        // Walks the tree depth-first in child-index order, a parent's own text before its
        // children's. A view that is INVISIBLE or GONE is skipped with its whole subtree, so text
        // under a hidden ancestor never appears.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    public static String text(View row, int id) {
        // Throws a NullPointerException if the row has no view with this id and a
        // ClassCastException if that view is not a TextView, so rows and row test findViewById for
        // null before calling this.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper over a frame, so that views given new data are laid out. */
    public static void frame() {
        // idleFor moves the main looper's clock on by 50 ms and runs whatever falls due in that
        // span, so work posted with a short delay also runs, which a bare idle would leave
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The view once the screen that holds it is shown. */
    public static <T extends View> T await(Activity activity, int id) {
        // Waits with the base class's waitFor until the id resolves in the activity's current
        // hierarchy, then looks it up again; the result type is inferred from the caller's
        // assignment.
        waitFor(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    static Fragment current(MainActivity main) {
        // Idling first lets pending fragment transactions run on the main looper, so the lookup
        // sees the fragment just navigated to rather than the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** A finger's tap on a row of the list. */
    public static void tapRow(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that is not laid out, which makes this throw;
        // the class's tall screen qualifier keeps the rows on screen. The tap lands at the row's
        // centre, in the list's coordinates.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A down followed by an up 50 ms later at the same point goes through the list's normal
        // touch handling, so the row's own click handling runs as it would for a finger.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens one row of a report's FAB menu. */
    static void fab(MainActivity main, int rowId) {
        // The menu toggle is clicked first so its rows are shown; the row id has to exist in the
        // current screen, or findViewById returns null and the click throws.
        main.findViewById(R.id.fabSetting).performClick();
        main.findViewById(rowId).performClick();
    }

    /** From home, the scorecard of the newest result (MAT0000106, Northern Wolves v Marina Arrows), once shown. */
    public static ExpandableListView openNewestScorecard(MainActivity main) {
        RecyclerView results = main.findViewById(R.id.lst_result);
        // The tap has to wait for the results adapter, since before it the list has no rows and
        // tapRow would find no view at position 0.
        waitFor(() -> results.getAdapter() != null);
        tapRow(results, 0);
        ExpandableListView card = await(main, R.id.lst_commentary);
        waitFor(() -> card.getExpandableListAdapter() != null);
        // A frame after the adapter arrives lets the expanded innings lay out its rows, which rows
        // and row read as children.
        frame();
        return card;
    }

    /** The scorecard rows (of the expanded innings) named between the row named `from` and the next row named `to`. */
    public static List<View> rows(ExpandableListView card, String from, String to) {
        // Only laid-out children are scanned, and rows without a txt_batman_1 view (group headers)
        // are skipped. Example: names Batsmen, A, B, Extras with from Batsmen and to Extras give
        // [A, B]. A from that never appears gives an empty list; a to that never follows collects
        // to the last laid-out row.
        List<View> rows = new ArrayList<>();
        boolean inside = false;
        for (int i = 0; i < card.getChildCount(); i++) {
            View row = card.getChildAt(i);
            if (row.findViewById(R.id.txt_batman_1) == null) {
                continue;
            }
            String name = text(row, R.id.txt_batman_1);
            if (inside && name.equals(to)) {
                break;
            }
            if (inside) {
                rows.add(row);
            }
            // Setting the flag after the add keeps the from row itself out of the result.
            inside |= name.equals(from);
        }
        return rows;
    }

    /** The first scorecard row (of the expanded innings) with this name. */
    public static View row(ExpandableListView card, String name) {
        // Returns the first laid-out match; headers without the name view are passed over, and no
        // match fails the test with the name.
        for (int i = 0; i < card.getChildCount(); i++) {
            View row = card.getChildAt(i);
            if (row.findViewById(R.id.txt_batman_1) != null && text(row, R.id.txt_batman_1).equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static int balls(String overs) {
        // Reads the text after the dot as extra balls: "10.0" gives 60 and "3.4" gives 22. An
        // overs text with no dot throws ArrayIndexOutOfBoundsException.
        String[] parts = overs.split("\\.");
        return Integer.parseInt(parts[0]) * 6 + Integer.parseInt(parts[1]);
    }

    @SuppressWarnings("unchecked")
    public static List<MCScoreCard> clips(Intent intent) {
        // Unchecked cast of the list extra stored under "posStr"; an intent without that extra
        // yields null, so the callers' size() would throw.
        return (List<MCScoreCard>) intent.getSerializableExtra("posStr");
    }

    @Test
    public void theScorecardAddsUpAndAPlayersMapsAndCellClipsOpen() {
        MainActivity main = signIn("admin", "admin123");
        ExpandableListView card = openNewestScorecard(main);
        List<String> screen = shown(card);
        // The scorecard shows both innings' headings and totals; the second innings is the one
        // laid out below.
        assertTrue(screen.containsAll(List.of("Northern Wolves", "1st Innings", "111/4 (10.0 Ov)", "Marina Arrows", "2nd Innings", "106/5 (10.0 Ov)")));

        // The innings opened (the last) adds up: batters' runs and the extras make the total, the bowlers' overs the innings'.
        int runs = 0;
        // Collects every batter row between the Batsmen and Extras headers; with the extras row
        // this must make 106.
        for (View batter : rows(card, "Batsmen", "Extras")) {
            runs += Integer.parseInt(text(batter, R.id.txt_bat_run_1));
        }
        runs += Integer.parseInt(text(row(card, "Extras"), R.id.txt_bat_run_1));
        assertEquals(106, runs);
        assertEquals("106/5", text(row(card, "Total"), R.id.txt_bat_run_1));
        int bowled = 0;
        // An empty name is the stop marker, so the scan runs from the Bowler header to the first
        // unnamed row or the end of the laid-out list; 60 balls means ten full overs.
        for (View bowler : rows(card, "Bowler", "")) {
            bowled += balls(text(bowler, R.id.txt_bat_run_1));
        }
        assertEquals(60, bowled);

        // A batter's name opens his wagon wheel and pitch maps, whose counts are his scoring shots.
        View batter = rows(card, "Batsmen", "Extras").get(1);
        assertEquals("Naveen Reddy", text(batter, R.id.txt_batman_1));
        batter.findViewById(R.id.txt_batman_1).performClick();
        // The click opens a dialog, and the newest one Robolectric tracked is that maps dialog.
        Dialog maps = ShadowDialog.getLatestDialog();
        View dialog = maps.getWindow().getDecorView();
        // Both maps load after the dialog opens, so the test waits until the pitch-map frame holds
        // its one child and the fours count has text.
        waitFor(() -> ((ViewGroup) dialog.findViewById(R.id.frame_pitch_map)).getChildCount() == 1
                && !text(dialog, R.id.txt_four_val_bat1).isEmpty());
        assertEquals("Naveen Reddy", text(dialog, R.id.txt_headings));
        // Each scoring count is weighted by its runs; for example 10 ones, 2 twos and 3 fours give
        // 10 + 4 + 12 = 26, which must equal the batter's runs cell.
        int shots = Integer.parseInt(text(dialog, R.id.txt_ones_val_bat1)) + 2 * Integer.parseInt(text(dialog, R.id.txt_two_val_bat1))
                + 3 * Integer.parseInt(text(dialog, R.id.txt_three_val_bat1)) + 4 * Integer.parseInt(text(dialog, R.id.txt_four_val_bat1))
                + 6 * Integer.parseInt(text(dialog, R.id.txt_sixes_val_bat1));
        assertEquals(text(batter, R.id.txt_bat_run_1), String.valueOf(shots));
        assertEquals(text(batter, R.id.txt_fours_1), text(dialog, R.id.txt_four_val_bat1));
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.frame_sectorwagon_wheel)).getChildCount());
        // Closing the dialog first leaves the scorecard to take the next click.
        dialog.findViewById(R.id.txt_close).performClick();

        // His fours cell opens the clips of his fours.
        batter.findViewById(R.id.txt_fours_1).performClick();
        // peekNextStartedActivity only looks, so the wait leaves the intent in place for
        // getNextStartedActivity to take.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // One clip per four: the list's size equals the fours cell.
        assertEquals(text(batter, R.id.txt_fours_1), String.valueOf(clips(intent).size()));
        assertEquals("no", intent.getStringExtra("total"));
    }

    @Test
    public void theFieldingSummaryShowsTheInningsEventsAndAnEventsClipsOpen() {
        MainActivity main = signIn("admin", "admin123");
        openNewestScorecard(main);
        fab(main, R.id.layoutFab_fielding_summary);
        // The negatives list's adapter is the condition waited on; the positives list is read only
        // after that wait and a frame.
        ExpandableListView positives = await(main, R.id.exp_positiv_list);
        ExpandableListView negatives = main.findViewById(R.id.exp_negatives_list);
        waitFor(() -> negatives.getExpandableListAdapter() != null);
        frame();
        // Innings 1 is Northern Wolves' batting, so Marina Arrows (its first button) in the field; three of the four
        // wickets were caught.
        View screen = main.findViewById(android.R.id.content);
        assertEquals("MA", text(screen, R.id.btn_first));
        assertEquals("NW", text(screen, R.id.btn_second));
        // The first two shown texts of the positives list are its first group's label and count.
        assertEquals(List.of("Caught", "3"), shown(positives).subList(0, 2));
        assertTrue(shown(negatives).containsAll(List.of("Fumble", "3")));

        // Expanding the first group lays out its fielder rows, so child 1 is the first row beneath
        // the group header at child 0.
        positives.expandGroup(0);
        frame();
        View fielder = positives.getChildAt(1);
        String count = text(fielder, R.id.count);
        fielder.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The fielder row's count equals the number of clips handed to the player.
        assertEquals(count, String.valueOf(clips(intent).size()));

        // Innings 2: Northern Wolves in the field.
        main.findViewById(R.id.btn_second).performClick();
        waitFor(() -> negatives.getExpandableListAdapter() != null);
        frame();
        assertEquals(List.of("Caught", "4"), shown(positives).subList(0, 2));
    }

    @Test
    public void aOneDayMatchOpensTheOverBlockSummaryWhoseBlocksSumTheInnings() {
        MainActivity main = signIn("admin", "admin123");
        openNewestScorecard(main);
        // This match's menu offers the over-block report and hides the session report; the
        // multi-day test checks the reverse.
        main.findViewById(R.id.fabSetting).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutFab_overblock).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layoutFab_session_report).getVisibility());
        main.findViewById(R.id.layoutFab_overblock).performClick();
        ListView blocks = await(main, R.id.lst_block);
        View screen = main.findViewById(android.R.id.content), progress = main.findViewById(R.id.rlayout_prgs);
        // The adapter alone is not enough: the progress overlay must also be gone before the
        // blocks are read.
        waitFor(() -> blocks.getAdapter() != null && progress.getVisibility() == View.GONE);
        frame();
        assertEquals(List.of("PP1", "PP2", "PP3"), List.of(text(screen, R.id.btn_ss1), text(screen, R.id.btn_ss2), text(screen, R.id.btn_ss3)));
        // Innings one: three blocks making 111 runs, 4 wickets and 60 balls.
        assertBlocksSum(blocks, 111, 4);

        // The first block's partnerships and its pace and spin overs.
        ViewGroup partnerships = main.findViewById(R.id.lay_partner);
        // The partnership rows belong to the selected block, which is the first one on entry.
        assertTrue(partnerships.getChildCount() > 0);
        int partnershipRuns = 0;
        for (int i = 0; i < partnerships.getChildCount(); i++) {
            partnershipRuns += Integer.parseInt(text(partnerships.getChildAt(i), R.id.mid_score));
        }
        assertEquals(text(blocks.getChildAt(0), R.id.txt_run), String.valueOf(partnershipRuns));
        // The block's balls split between the two over totals beside it, so their balls add up to
        // the block's.
        assertEquals(balls(text(blocks.getChildAt(0), R.id.txt_over)),
                balls(text(screen, R.id.txt_left_over)) + balls(text(screen, R.id.txt_right_over)));
        // Choosing the second block reloads the over split, which is then checked against the
        // block at child 1.
        main.findViewById(R.id.btn_ss2).performClick();
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(balls(text(blocks.getChildAt(1), R.id.txt_over)),
                balls(text(screen, R.id.txt_left_over)) + balls(text(screen, R.id.txt_right_over)));

        // The second button switches innings; the blocks must then sum to 106 runs and 5 wickets.
        main.findViewById(R.id.btn_second).performClick();
        waitFor(() -> blocks.getAdapter() != null && progress.getVisibility() == View.GONE);
        frame();
        assertBlocksSum(blocks, 106, 5);
    }

    private static void assertBlocksSum(ListView blocks, int runs, int wickets) {
        // Sums runs, wickets and balls over the laid-out block rows. The count check comes after
        // the loop, so a row whose text will not parse fails before it.
        int runsSum = 0, wicketsSum = 0, balls = 0;
        for (int i = 0; i < blocks.getChildCount(); i++) {
            runsSum += Integer.parseInt(text(blocks.getChildAt(i), R.id.txt_run));
            wicketsSum += Integer.parseInt(text(blocks.getChildAt(i), R.id.txt_wkts));
            balls += balls(text(blocks.getChildAt(i), R.id.txt_over));
        }
        assertEquals(3, blocks.getChildCount());
        assertEquals(runs, runsSum);
        assertEquals(wickets, wicketsSum);
        assertEquals(60, balls);
    }

    @Test
    public void aMultiDayMatchOpensTheSessionReportByDay() {
        MainActivity main = signIn("admin", "admin123");
        // The view-all link leads to the full results list, whose competition spinner filters it.
        main.findViewById(R.id.rel_result_viewall).performClick();
        ListView results = await(main, R.id.list_results);
        waitFor(() -> results.getAdapter() != null);
        ((Spinner) main.findViewById(R.id.spn_competition)).setSelection(1);
        // Selecting the second competition reloads the list; three results mark that the filter
        // has been applied.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 3);
        frame();
        // performItemClick hands the row, its position and id to the list's item listener as a tap
        // would.
        results.performItemClick(results.getChildAt(0), 0, 0);
        ExpandableListView card = await(main, R.id.lst_commentary);
        waitFor(() -> card.getExpandableListAdapter() != null);
        // Four innings groups make this a multi-day match.
        assertEquals(4, card.getExpandableListAdapter().getGroupCount());
        // The fourth innings, opened, heads its bowlers' dot balls "D"; a tap on a header cell opens nothing, as in the first innings.
        frame();
        assertTrue(card.isGroupExpanded(3));
        View bowlers = row(card, "Bowler");
        assertEquals("D", text(bowlers, R.id.txt_fours_1));
        // Header cells are tapped in both the bowlers and batsmen headers; a clip would start an
        // activity, so none pending shows the taps opened nothing.
        bowlers.findViewById(R.id.txt_bat_run_1).performClick();
        row(card, "Batsmen").findViewById(R.id.txt_bat_run_1).performClick();
        frame();
        assertNull(shadowOf(main).peekNextStartedActivity());
        main.findViewById(R.id.fabSetting).performClick();
        // For this match the over-block row is hidden while the session row is offered.
        assertEquals(View.GONE, main.findViewById(R.id.layoutFab_overblock).getVisibility());
        main.findViewById(R.id.layoutFab_session_report).performClick();
        ExpandableListView sessions = await(main, R.id.exp_Session_list);
        waitFor(() -> sessions.getExpandableListAdapter() != null);
        assertTrue(current(main) instanceof MCSessionReportFragment);
        // Every day is expanded so the session rows of all days are laid out before the scan.
        for (int day = 0; day < sessions.getExpandableListAdapter().getGroupCount(); day++) {
            sessions.expandGroup(day);
        }
        frame();
        List<String> days = new ArrayList<>();
        int abuDhabi = 0, gladiators = 0;
        // Rows without a batting_team view are day headers, whose texts are collected; every other
        // row adds its runs to one side by team code, and any code other than ABU counts for the
        // second side.
        for (int i = 0; i < sessions.getChildCount(); i++) {
            View row = sessions.getChildAt(i);
            if (row.findViewById(R.id.batting_team) == null) {
                days.addAll(shown(row));
            } else if (text(row, R.id.batting_team).equals("ABU")) {
                abuDhabi += Integer.parseInt(text(row, R.id.runs));
            } else {
                gladiators += Integer.parseInt(text(row, R.id.runs));
            }
        }
        // Team Abu Dhabi made 96 and 67, Desert Gladiators 73 and 91 (the result row's innings scores).
        assertEquals(List.of("DAY 1", "DAY 2", "DAY 3", "DAY 4"), days);
        assertEquals(96 + 67, abuDhabi);
        assertEquals(73 + 91, gladiators);

        // Its FAB leads to the fielding summary, which offers the four innings, each labelled with the side in the field.
        fab(main, R.id.layoutFab_fielding_summary);
        ExpandableListView negatives = await(main, R.id.exp_negatives_list);
        waitFor(() -> negatives.getExpandableListAdapter() != null);
        View screen = main.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_fourth).getVisibility());
        // Each innings button is labelled with the side in the field.
        assertEquals(List.of("DG", "ABU", "DG", "ABU"),
                List.of(text(screen, R.id.btn_first), text(screen, R.id.btn_second), text(screen, R.id.btn_third), text(screen, R.id.btn_fourth)));
    }

    @Test
    public void theComparisonReportSetsTheTwoInningsSideBySide() {
        MainActivity main = signIn("admin", "admin123");
        openNewestScorecard(main);
        fab(main, R.id.layoutFab_comparison_report);
        TextView left = await(main, R.id.txt_left_total);
        // The totals are set after loading, so the wait needs the overlay gone and the left total
        // filled.
        waitFor(() -> main.findViewById(R.id.rlayout_prgs).getVisibility() == View.GONE && !left.getText().toString().isEmpty());
        View screen = main.findViewById(android.R.id.content);
        assertEquals("Northern Wolves won by 5 runs", text(screen, R.id.txtResult));
        assertEquals("111/4", left.getText().toString());
        assertEquals("106/5", text(screen, R.id.txt_right_total));
        // Run rate is runs over overs: 111 / 10 = 11.10 and 106 / 10 = 10.60, shown to two places.
        assertEquals("11.10", text(screen, R.id.txt_left_rr));
        assertEquals("10.60", text(screen, R.id.txt_right_rr));
        // A ten-over innings falls in the slabs of overs 1-6 and 7-10, whose runs and wickets make its total.
        String[] first = text(screen, R.id.txt_left_ovslab_1to6).split("/"), second = text(screen, R.id.txt_left_ovslab_7to10).split("/");
        assertEquals(111, Integer.parseInt(first[0]) + Integer.parseInt(second[0]));
        assertEquals(4, Integer.parseInt(first[1]) + Integer.parseInt(second[1]));
        // Slabs beyond ten overs stay empty for this innings.
        assertEquals("", text(screen, R.id.txt_left_ovslab_11to16));
        assertEquals("", text(screen, R.id.txt_right_ovslab_17to20));
        assertTrue(text(screen, R.id.txt_top_batsman_left_1).startsWith("Jamal Yousuf "));
        assertTrue(text(screen, R.id.txt_top_batsman_right_1).startsWith("Bashir Qadir "));

        // Its FAB rows lead on to the other reports.
        fab(main, R.id.layoutFab_scorecard);
        assertNotNull(await(main, R.id.lst_commentary));
        assertTrue(current(main) instanceof ScoreCardNewFragment);
    }
}
