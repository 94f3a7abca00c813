/*
 * Walks the home screen and the fixtures and results lists from sign-in against the replacement
 * server's data, using view helpers shared from MatchReportsTest. Each test signs in as admin and
 * waits on adapters, dialogs or toasts, because replies arrive asynchronously. It then checks what
 * the rows show and which fragment is current after taps and back presses. The very tall screen
 * qualifier lets every row be laid out at once, so child counts equal the rows in each list. Later
 * tests cover the update prompt, a refused server, no network, and replies that arrive after a
 * screen was left.
 */
package com.ralnolor.apttten.fragment;

import static com.ralnolor.apttten.fragment.MatchReportsTest.await;
import static com.ralnolor.apttten.fragment.MatchReportsTest.current;
import static com.ralnolor.apttten.fragment.MatchReportsTest.frame;
import static com.ralnolor.apttten.fragment.MatchReportsTest.shown;
import static com.ralnolor.apttten.fragment.MatchReportsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.activity.SharedFilesActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Home, fixtures and results from the start, against the server replacement's data set. */
@Config(qualifiers = "w360dp-h3000dp")
public class HomeResultsFixturesTest extends AppTestBase {

    /** Picks the spinner entry that shows this label. */
    static void select(Spinner spinner, String label) {
        // Asks the adapter for a fresh view of each entry and reads its texts, since the label is
        // only known from what the row renders.
        for (int i = 0; i < spinner.getCount(); i++) {
            // shown returns the view's texts as a list, so an entry matches only when one of its
            // texts equals the label exactly; the first match wins.
            if (shown(spinner.getAdapter().getView(i, null, spinner)).contains(label)) {
                spinner.setSelection(i);
                // frame lets the selection listener run and the list lay out again before the
                // caller counts rows.
                frame();
                return;
            }
        }
        // No entry carried the label, so the test fails and names it.
        throw new AssertionError("no entry " + label);
    }

    /** The list's rows: the texts each shows. */
    static String rows(View list) {
        // Joins all the rows' texts into one string, so a single contains checks every row at
        // once.
        return shown(list).toString();
    }

    @Test
    public void homeShowsTheLatestResultsAndFixturesAndOpensItsScreens() {
        MainActivity main = signIn("admin", "admin123");
        RecyclerView results = main.findViewById(R.id.lst_result), fixtures = main.findViewById(R.id.lst_fixture);
        // Waits on the fixtures adapter, then frame lays out the rows before child counts are
        // read.
        waitFor(() -> fixtures.getAdapter() != null);
        frame();
        // The two newest completed matches and the two next fixtures.
        assertEquals(2, results.getChildCount());
        assertEquals(2, fixtures.getChildCount());
        List<String> home = shown(main.findViewById(R.id.frame_container));
        assertTrue(home.containsAll(List.of("Northern Wolves won by 5 runs", "111/4 (10.0 Ov)", "106/5 (10.0 Ov)", "Desert Gladiators won by 5 wickets",
                "05/03/2021", "06/03/2021")));
        // 12/03/2021 is a third, later fixture, which the home list leaves out.
        assertFalse(home.contains("12/03/2021"));

        main.findViewById(R.id.rel_result_viewall).performClick();
        assertTrue(current(main) instanceof ResultFragment);
        waitFor(() -> ((ListView) main.findViewById(R.id.list_results)).getAdapter() != null);
        // Back returns to home, which must show its results again without another tap.
        main.onBackPressed();
        // Back on home, the lists it holds are shown again.
        assertEquals(2, ((RecyclerView) await(main, R.id.lst_result)).getAdapter().getItemCount());
        main.findViewById(R.id.rel_fixture_viewall).performClick();
        assertTrue(current(main) instanceof FixtureFragment);
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.list_fixture)).getAdapter() != null);
        main.onBackPressed();
        // await looks the button up again on the home view shown after back rather than reusing a
        // reference from before.
        await(main, R.id.rel_video).performClick();
        assertTrue(current(main) instanceof VideoTeamPageFragment);
        main.onBackPressed();
        await(main, R.id.rel_docs).performClick();
        assertTrue(current(main) instanceof DocumentTeamPageFragment);
        main.onBackPressed();
        await(main, R.id.rel_sharedfiles).performClick();
        // Shared files opens a separate activity instead of a fragment, so the check is on the
        // next started intent.
        assertEquals(SharedFilesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeAsksForTheUpdateWhenTheServerHasANewerVersion() {
        MainActivity main = signIn("admin", "admin123");
        // Raising the server's version after sign-in, then selecting home again, makes home's
        // version check see a newer version than the app's.
        server.appData().addProperty("currentAppVersion", "1.3");
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_home));
        // The dialog is shown only after the version reply, so the test polls for an AlertDialog
        // that is visible.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update is Available in PlayStore.Please Update your App to continue?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts a view intent on the store page for this package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ralnolor.apttten", store.getDataString());
    }

    @Test
    public void fixturesFilterByTeamAndGround() {
        MainActivity main = signIn("admin", "admin123");
        main.findViewById(R.id.rel_fixture_viewall).performClick();
        RecyclerView fixtures = await(main, R.id.list_fixture);
        waitFor(() -> fixtures.getAdapter() != null);
        frame();
        // All three fixtures before any filter.
        assertEquals(3, fixtures.getChildCount());
        select(main.findViewById(R.id.spn_team), "Team Abu Dhabi");
        // Team filter alone leaves two fixtures.
        assertEquals(2, fixtures.getChildCount());
        assertTrue(rows(fixtures).contains("Bay Titans"));
        select(main.findViewById(R.id.spn_ground), "Falcon Oval");
        // Adding a ground on top of the team narrows to one, so the two filters combine.
        assertEquals(1, fixtures.getChildCount());
        // The single row's texts in order: date, the two teams, then the ground.
        assertEquals(List.of("05/03/2021", "Team Abu Dhabi", "Northern Wolves", "Falcon Oval"), shown(fixtures));
    }

    @Test
    public void resultsOfACompetitionFilterByTeamAndGroundAndARowOpensItsScorecard() {
        MainActivity main = signIn("admin", "admin123");
        main.findViewById(R.id.rel_result_viewall).performClick();
        ListView results = await(main, R.id.list_results);
        waitFor(() -> results.getAdapter() != null);
        frame();
        // Six results across all competitions before any pick.
        assertEquals(6, results.getChildCount());
        select(main.findViewById(R.id.spn_competition), "Desert Cup 2021");
        // The spinner may report the pick twice, so the list is read once no request is left.
        View wait = current(main).getView().findViewById(R.id.rlayout_prgs);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 3 && wait.getVisibility() == View.GONE);
        // The filter button is tapped before the team and ground spinners are picked on the
        // results screen.
        main.findViewById(R.id.filter).performClick();
        frame();
        select(main.findViewById(R.id.spn_team), "Bay Titans");
        // Within the three Desert Cup 2021 results, the team filter leaves two and the ground then
        // leaves one.
        assertEquals(2, results.getChildCount());
        select(main.findViewById(R.id.spn_ground), "Palm Ground");
        assertEquals(1, results.getChildCount());
        assertTrue(rows(results).contains("Match tied"));

        // Tapping the single row opens its scorecard; the commentary list showing up marks that
        // screen as loaded.
        results.performItemClick(results.getChildAt(0), 0, 0);
        await(main, R.id.lst_commentary);
        assertTrue(current(main) instanceof ScoreCardNewFragment);
        View card = main.findViewById(android.R.id.content);
        assertEquals("Team Abu Dhabi", text(card, R.id.txtTeamA));
        assertEquals("Bay Titans", text(card, R.id.txtTeamB));
        assertEquals("Match tied", text(card, R.id.txt_status));
        // The activity's MatchCodeMain records which match the card was opened for.
        assertEquals("MAT0000201", main.MatchCodeMain);
    }

    @Test
    public void resultsFilteredByGroundThenTeamOpenTheRowShown() {
        MainActivity main = signIn("admin", "admin123");
        main.findViewById(R.id.rel_result_viewall).performClick();
        ListView results = await(main, R.id.list_results);
        View wait = current(main).getView().findViewById(R.id.rlayout_prgs);
        // The progress layout being gone shows the list request has finished before filters are
        // used.
        waitFor(() -> results.getAdapter() != null && wait.getVisibility() == View.GONE);
        main.findViewById(R.id.filter).performClick();
        frame();
        select(main.findViewById(R.id.spn_ground), "Falcon Oval");
        assertEquals(2, results.getChildCount());
        select(main.findViewById(R.id.spn_team), "Team Abu Dhabi");
        // Falcon Oval gives two results and the team then leaves one, which must be the row opened
        // below.
        assertEquals(1, results.getChildCount());
        assertTrue(rows(results).contains("Desert Gladiators"));

        results.performItemClick(results.getChildAt(0), 0, 0);
        await(main, R.id.lst_commentary);
        View card = main.findViewById(android.R.id.content);
        assertEquals("Team Abu Dhabi", text(card, R.id.txtTeamA));
        assertEquals("Desert Gladiators", text(card, R.id.txtTeamB));
        assertEquals("MAT0000101", main.MatchCodeMain);
    }

    @Test
    public void aRefusedServerOrNoNetworkShowsTheCodesToasts() {
        MainActivity main = signIn("admin", "admin123");
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.lst_fixture)).getAdapter() != null);
        // Stopped after home has loaded, so the next request, from the results screen, is refused.
        server.stop();
        main.findViewById(R.id.rel_result_viewall).performClick();
        waitFor(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));
        main.onBackPressed();

        // Clearing the active network makes the connectivity check fail before any request, so a
        // single frame is enough before reading the toast.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        await(main, R.id.rel_fixture_viewall).performClick();
        frame();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyToAScreenLeftWithBackIsDropped() {
        MainActivity main = signIn("admin", "admin123");
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.lst_fixture)).getAdapter() != null);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Selecting home while already on home starts new requests, which leaveBeforeTheReply must
        // leave behind.
        leaveBeforeTheReply(main, () -> main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_home)), false);
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.lst_fixture)).getAdapter() != null);
        leaveBeforeTheReply(main, () -> main.findViewById(R.id.rel_result_viewall).performClick(), false);
        // After leaving results before its reply, the activity stays on home.
        assertTrue(current(main) instanceof HomeFragment);
        // Refused: only the fixtures and scorecard screens' "Server error" paths need their activity.
        leaveBeforeTheReply(main, () -> main.findViewById(R.id.rel_fixture_viewall).performClick(), true);
        assertTrue(current(main) instanceof HomeFragment);

        main.findViewById(R.id.rel_result_viewall).performClick();
        ListView results = await(main, R.id.list_results);
        View wait = current(main).getView().findViewById(R.id.rlayout_prgs);
        waitFor(() -> results.getAdapter() != null && wait.getVisibility() == View.GONE);
        // A row of the loaded results opens the scorecard; leaving before its reply must return to
        // the results list.
        leaveBeforeTheReply(main, () -> results.performItemClick(results.getChildAt(0), 0, 0), true);
        assertTrue(current(main) instanceof ResultFragment);
    }
}
