/*
 * Opens each match-centre screen from a fresh sign-in and checks what it shows against the
 * replacement server's data, reading views straight from MainActivity. Most tests go through open,
 * or the same drawer steps by hand, which stores the activity in main for the helpers that read
 * texts, adapter counts, table cells and chart bars. Replies arrive asynchronously, so checks poll
 * with waitFor until the expected state appears, and spinner picks go through select so they are
 * not made while a request is pending. The table helpers rebuild rows from each cell's position,
 * so sort order and filters can be checked column by column.
 */
package com.ralnolor.apttten.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.navigation.NavigationView;
import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** The match centre's eight screens, each opened from sign-in through the drawer's match centre menu. */
public class MatchCentreTest extends AppTestBase {
    /**
     * Set by open or by a test's own sign-in; every helper below reads from it, so none may run
     * before that.
     */
    private MainActivity main;

    /** Signs in, opens the drawer's match centre and taps one of its buttons. */
    private void open(int button, Class<? extends Fragment> screen) {
        main = signIn("admin", "admin123");
        NavigationView navigation = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_cric));
        // The menu fragment must be in place before its buttons can be found and tapped.
        waitFor(() -> shown() instanceof MatchCentreMenuFragment);
        main.findViewById(button).performClick();
        waitFor(() -> screen.isInstance(shown()));
    }

    private Fragment shown() {
        // The fragment shown in the activity's main container, used to tell which screen is
        // current.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int items(int recycler) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) main.findViewById(recycler)).getAdapter();
        // A list whose adapter is not set yet counts as zero items, so waitFor can poll before the
        // reply is in.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Picks an entry once the screen is quiet, as a person would: a pick made while a request is pending is dropped. */
    private void select(int spinner, int position) {
        settle();
        // Visible progress means a request is still open, so the pick waits until it is hidden.
        waitFor(() -> main.findViewById(R.id.rlayout_prgs).getVisibility() != View.VISIBLE);
        ((Spinner) main.findViewById(spinner)).setSelection(position);
    }

    /** The cells of a table view as shown, row by row from the top, each row from the left. */
    private List<List<String>> rows(int table) {
        // Cells are keyed first by top, then by left; TreeMap keeps keys sorted, so rows come out
        // top to bottom and cells left to right. Example: cells at (top 0, left 0), (0, 100) and
        // (40, 0) give two rows, the first with two cells. Two cells at the same position keep
        // only the last.
        TreeMap<Integer, TreeMap<Integer, String>> cells = new TreeMap<>();
        ViewGroup group = main.findViewById(table);
        for (int i = 0; i < group.getChildCount(); i++) {
            View cell = group.getChildAt(i);
            // Every child is cast to TextView, so a table holding any other kind of view throws
            // here.
            cells.computeIfAbsent(cell.getTop(), top -> new TreeMap<>()).put(cell.getLeft(), ((TextView) cell).getText().toString());
        }
        List<List<String>> rows = new ArrayList<>();
        for (TreeMap<Integer, String> row : cells.values()) {
            rows.add(new ArrayList<>(row.values()));
        }
        return rows;
    }

    /** The column under a heading, from the body rows. */
    private List<Double> column(int table, String heading) {
        List<List<String>> rows = rows(table);
        // The first row is the heading row; indexOf gives -1 for a heading that is not there, and
        // get(-1) then throws.
        int index = rows.get(0).indexOf(heading);
        List<Double> values = new ArrayList<>();
        for (List<String> row : rows.subList(1, rows.size())) {
            // Each body cell is parsed as a number, so a non-numeric cell throws
            // NumberFormatException.
            values.add(Double.valueOf(row.get(index)));
        }
        return values;
    }

    private static void assertOrdered(List<Double> values, boolean descending) {
        for (int i = 1; i < values.size(); i++) {
            // Equal neighbours pass in either direction; e.g. [5, 5, 3] is descending, while [3,
            // 5] is not. The message shows the whole list.
            assertTrue(values.toString(), descending ? values.get(i - 1) >= values.get(i) : values.get(i - 1) <= values.get(i));
        }
    }

    private static boolean isOrdered(List<Double> values, boolean descending) {
        // Turns the assertion into a boolean so waitFor can poll a sort order without failing on
        // an early, still unsorted read.
        try {
            assertOrdered(values, descending);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The values of the ground's avg-runs-per-over chart, per data set. */
    private List<List<Float>> bars() {
        List<List<Float>> bars = new ArrayList<>();
        // One list per data set, in the chart's own order, so two reads can be compared with
        // equals.
        for (IBarDataSet set : ((BarChart) main.findViewById(R.id.avgRunsPerOver)).getBarData().getDataSets()) {
            List<Float> values = new ArrayList<>();
            for (BarEntry bar : set.getYVals()) {
                values.add(bar.getVal());
            }
            bars.add(values);
        }
        return bars;
    }

    @Test
    public void overviewShowsTheChosenTeamsRecordAndMoreOpensTheResults() {
        open(R.id.btn_mc_overview, MCOverViewFragment.class);
        waitFor(() -> text(R.id.txtv_teamname).equals("Team Abu Dhabi") && items(R.id.lst_recycle_recentMatches) > 0);
        assertEquals("Falcon Oval", text(R.id.team_venue));
        assertEquals("3", text(R.id.txt_matches));
        assertEquals(3, items(R.id.lst_recycle_recentMatches));
        assertFalse(text(R.id.txtv_top_batsmens1).isEmpty());
        double runRateFor = Double.parseDouble(text(R.id.txt_for)), runRateAgainst = Double.parseDouble(text(R.id.txt_against));
        // Net run rate must equal run rate for minus run rate against, within 0.01 to allow for
        // the rounding of the shown figures.
        assertEquals(runRateFor - runRateAgainst, Double.parseDouble(text(R.id.txt_nrr)), 0.01);

        // Entry 1 of the team spinner is the second team, whose name and venue must replace the
        // first team's.
        select(R.id.spn_team, 1);
        waitFor(() -> text(R.id.txtv_teamname).equals("Northern Wolves"));
        assertEquals("Palm Ground", text(R.id.team_venue));

        // The recent matches' more link leads to the full results screen.
        main.findViewById(R.id.recent_more).performClick();
        waitFor(() -> shown() instanceof ResultFragment);
    }

    @Test
    public void overviewShowsNoneOfThePreviousTeamsFieldersWhenTheNextTeamCannotBeFetched() {
        open(R.id.btn_mc_overview, MCOverViewFragment.class);
        // The first team's second fielder is shown before the server goes down.
        waitFor(() -> !text(R.id.txtv_top_field2).isEmpty());
        server.stop();
        select(R.id.spn_team, 1);
        // An empty team name marks the failed fetch; the fielder text must be emptied too rather
        // than left from the previous team.
        waitFor(() -> text(R.id.txtv_teamname).isEmpty());
        assertEquals("", text(R.id.txtv_top_field2));
    }

    @Test
    public void teamCompositionShowsThePlayersByRoleAndTheRecentElevens() {
        open(R.id.btn_mc_team_composition, MCTeamCompositionFragment.class);
        waitFor(() -> items(R.id.lst_recycle_rcnt_mtch_plng11) > 0);
        assertTrue(items(R.id.lst_recycle_bowlers) > 0);
        assertTrue(items(R.id.lst_recycle_batsmens) > 0);
        assertTrue(items(R.id.lst_recycle_allrounder) > 0);
        assertEquals(3, items(R.id.lst_recycle_rcnt_mtch_plng11));
    }

    @Test
    public void tossResultsShowTheMatchTableAndItsHomeSplit() {
        open(R.id.btn_mc_toss_result, MCTossResultFragment.class);
        // Four rows are the heading plus three matches; the home filter later leaves the heading
        // plus one.
        waitFor(() -> rows(R.id.table).size() == 4);
        List<String> conditions = new ArrayList<>();
        for (List<String> row : rows(R.id.table)) {
            // The fourth column holds Home or Away, including the heading's text, which does not
            // affect the contains check.
            conditions.add(row.get(3));
        }
        assertTrue(conditions.toString(), conditions.contains("Home") && conditions.contains("Away"));
        assertTrue(text(R.id.tv_home_percentage).endsWith("%"));

        main.findViewById(R.id.radio_home).performClick();
        waitFor(() -> rows(R.id.table).size() == 2);
        assertEquals("Home", rows(R.id.table).get(1).get(3));
        // With the home filter and toss lost, the batting-first count reads 0 in this data.
        main.findViewById(R.id.btn_toss_lost).performClick();
        assertEquals("0", text(R.id.txt_battingFirst));
    }

    @Test
    public void battingTableFollowsItsFiltersAndTheOverBlocksShowTheirTotals() {
        open(R.id.btn_mc_batting, MCBattingFragment.class);
        waitFor(() -> rows(R.id.table_batting).size() > 2);
        // By default the batting table is sorted with Runs descending.
        assertOrdered(column(R.id.table_batting, "Runs"), true);

        select(R.id.spn_runs, 1);
        // Entry 1 of spn_runs sorts by strike rate; Runs must also stop being in order, which
        // shows the sort changed rather than both orders matching by chance.
        waitFor(() -> isOrdered(column(R.id.table_batting, "Sr"), true) && !isOrdered(column(R.id.table_batting, "Runs"), true));
        select(R.id.spn_overall, 3);
        // Entry 3 of spn_overall leaves only rows with a single innings.
        waitFor(() -> column(R.id.table_batting, "Inns").stream().allMatch(innings -> innings == 1));

        main.findViewById(R.id.btn_overblock).performClick();
        waitFor(() -> items(R.id.lst_recycle_1_6) > 0);
        // The over blocks' runs total must be positive once its list has rows.
        assertTrue(Double.parseDouble(text(R.id.tv_runs_value)) > 0);
    }

    @Test
    public void bowlingTableFollowsItsFiltersAndTheOverBlocksShowTheirTotals() {
        open(R.id.btn_mc_bowling, MCBowlingFragment.class);
        // The bowling screen reuses the table_batting id for its table.
        waitFor(() -> rows(R.id.table_batting).size() > 2);
        // By default the bowling table is sorted with Wkts descending.
        assertOrdered(column(R.id.table_batting, "Wkts"), true);

        select(R.id.spn_runs, 3);
        // Entry 3 of spn_runs sorts by economy ascending, and Wkts must no longer be in descending
        // order.
        waitFor(() -> isOrdered(column(R.id.table_batting, "Eco"), false) && !isOrdered(column(R.id.table_batting, "Wkts"), true));

        main.findViewById(R.id.btn_overblock).performClick();
        waitFor(() -> items(R.id.lst_recycle_1_6) > 0);
        assertTrue(Double.parseDouble(text(R.id.tv_wkts_value)) > 0);
    }

    @Test
    public void groundShowsItsMatchesForTheChosenTeamAndTheRunsOfAnOverBlock() {
        open(R.id.btn_mc_ground, MCGroundNameFragment.class);
        // The ground screen starts with two recent matches and an average score filled in.
        waitFor(() -> items(R.id.lst_recycle_recentMatches) == 2 && !text(R.id.txt_avgScore_val).isEmpty());
        assertTrue(((ListView) main.findViewById(R.id.list_bowl_type)).getAdapter().getCount() > 0);
        String firstOvers = text(R.id.txt_avgScore_val);
        // The innings buttons switch the avg-runs-per-over chart to that innings' overs.
        List<List<Float>> firstInnings = bars();
        main.findViewById(R.id.btn_innings2).performClick();
        assertNotEquals(firstInnings, bars());
        main.findViewById(R.id.btn_innings1).performClick();
        // Switching back must give exactly the first bars again.
        assertEquals(firstInnings, bars());

        main.findViewById(R.id.btn_over_7_to_15).performClick();
        // The 7-to-15 overs block must change the average score shown.
        waitFor(() -> !text(R.id.txt_avgScore_val).equals(firstOvers));

        select(R.id.spn_teams, 1);
        // Entry 1 of the teams spinner narrows the ground's recent matches to one.
        waitFor(() -> items(R.id.lst_recycle_recentMatches) == 1);
    }

    @Test
    public void headToHeadComparesTheOwnTeamWithTheOpponentUnderItsFilters() {
        open(R.id.btn_mc_head_to_head, MCHeadToHeadFragment.class);
        waitFor(() -> text(R.id.txt_played_toNoOf_results).equals("Played 1 No of Result"));
        // Own team's runs over all overs, kept to compare after the overs filter is undone.
        String allOvers = text(R.id.txt_runsScored_val_left);

        main.findViewById(R.id.chk_1to6).performClick();
        waitFor(() -> !text(R.id.txt_runsScored_val_left).equals(allOvers));
        main.findViewById(R.id.chk_all2).performClick();
        // Checking all overs again must bring back the value from before the 1-6 filter.
        waitFor(() -> text(R.id.txt_runsScored_val_left).equals(allOvers));

        // A four-innings match: the opponent batted second and fourth.
        select(R.id.spn_competition, 1);
        // settle lets each pick's request finish before the next spinner is changed.
        settle();
        select(R.id.spn_opponent_teams, 1);
        settle();
        // The opponent's runs over all its innings, kept to compare after the innings filters.
        String opponentRuns = text(R.id.txt_runsScored_val_right);
        main.findViewById(R.id.chk_2ndInnings).performClick();
        // Under the 2nd-innings filter no match is counted.
        waitFor(() -> text(R.id.txt_played_toNoOf_results).equals("Played 0 No of Result"));
        main.findViewById(R.id.chk_all).performClick();
        waitFor(() -> text(R.id.txt_played_toNoOf_results).equals("Played 1 No of Result"));
        assertEquals(opponentRuns, text(R.id.txt_runsScored_val_right));

        // Picked after the 2nd innings, the 1st no longer limits the opponent to its 2nd innings.
        main.findViewById(R.id.chk_2ndInnings).performClick();
        waitFor(() -> text(R.id.txt_played_toNoOf_results).equals("Played 0 No of Result"));
        main.findViewById(R.id.chk_1stInnings).performClick();
        waitFor(() -> text(R.id.txt_played_toNoOf_results).equals("Played 1 No of Result"));
        assertEquals(opponentRuns, text(R.id.txt_runsScored_val_right));
    }

    @Test
    public void headToHeadSurvivesAFilterBeforeAnOpponentIsChosen() {
        main = signIn("admin", "admin123");
        // Every later request goes to port 1 on loopback, expected to refuse, so each screen
        // request ends in the "Server error" toast.
        System.setProperty("apttten.server", "http://127.0.0.1:1");
        NavigationView navigation = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_cric));
        waitFor(() -> shown() instanceof MatchCentreMenuFragment);
        main.findViewById(R.id.btn_mc_head_to_head).performClick();
        waitFor(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast record so the next wait sees a new toast, not the one above.
        ShadowToast.reset();

        main.findViewById(R.id.chk_2ndInnings).performClick();
        main.findViewById(R.id.chk_teamB).performClick();
        waitFor(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));
        // Filters tapped while no opponent was loaded must leave the head-to-head screen in place
        // after the failed request.
        assertTrue(shown() instanceof MCHeadToHeadFragment);
    }

    @Test
    public void aReplyToAScreenLeftWithBackIsDropped() {
        open(R.id.btn_mc_overview, MCOverViewFragment.class);
        // Each step starts a request on one screen and leaves it before the reply; the late
        // replies must not move the activity off the menu.
        leaveBeforeTheReply(main, () -> select(R.id.spn_team, 1), true);
        assertTrue(shown() instanceof MatchCentreMenuFragment);
        main.findViewById(R.id.btn_mc_head_to_head).performClick();
        waitFor(() -> shown() instanceof MCHeadToHeadFragment);
        leaveBeforeTheReply(main, () -> main.findViewById(R.id.chk_1to6).performClick(), false);
        main.findViewById(R.id.btn_mc_toss_result).performClick();
        waitFor(() -> shown() instanceof MCTossResultFragment);
        leaveBeforeTheReply(main, () -> main.findViewById(R.id.radio_home).performClick(), false);
        main.findViewById(R.id.btn_mc_batting).performClick();
        waitFor(() -> shown() instanceof MCBattingFragment);
        leaveBeforeTheReply(main, () -> select(R.id.spn_runs, 1), true);
        main.findViewById(R.id.btn_mc_bowling).performClick();
        waitFor(() -> shown() instanceof MCBowlingFragment);
        leaveBeforeTheReply(main, () -> select(R.id.spn_runs, 3), true);
        assertTrue(shown() instanceof MatchCentreMenuFragment);
    }

    @Test
    public void standingsShowThePointsTable() {
        open(R.id.btn_mc_standings, StandingTableFragmentNew.class);
        ListView table = main.findViewById(R.id.lst_Standings);
        // The points table is ready once its adapter holds four rows.
        waitFor(() -> table.getAdapter() != null && table.getAdapter().getCount() == 4);
    }

    @Test
    public void aFabRowOpensAnotherScreen() {
        open(R.id.btn_mc_overview, MCOverViewFragment.class);
        main.findViewById(R.id.fabSetting).performClick();
        // Tapping the fab shows its row of shortcuts, including bowling.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutFab_bowling).getVisibility());
        main.findViewById(R.id.layoutFab_bowling).performClick();
        // The shortcut opens the bowling screen, which must load its table too.
        waitFor(() -> shown() instanceof MCBowlingFragment && rows(R.id.table_batting).size() > 2);
    }
}
