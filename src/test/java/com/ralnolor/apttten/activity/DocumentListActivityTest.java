/*
 * Drives the Documents tile end to end for a signed-in admin. `openTeam` and `row` are borrowed
 * from the video test to pick the tile, the team and a player row. A synthetic touch on that row
 * then starts `DocumentListActivity`, whose grid is checked for its documents and for the address
 * its viewer dialog loads. In one case the test server is stopped after the player list has
 * arrived but before the tap, so only the documents request fails. `openPlayer` signs in itself,
 * so each test calls it once on a fresh app.
 */
package com.ralnolor.apttten.activity;

import static com.ralnolor.apttten.activity.VideoAndSubcategoryExpandableListActivityTest.openTeam;
import static com.ralnolor.apttten.activity.VideoAndSubcategoryExpandableListActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.fragment.DocumentTeamPageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Documents tile: a team, its players, then a player's documents and one opened in the viewer. */
public class DocumentListActivityTest extends AppTestBase {

    /** A finger's tap on the row, as the player list's touch listener sees it. */
    private static void tap(RecyclerView list, View row) {
        // The row's centre, in the list's own coordinates, because `getX`/`getY` are relative to
        // the parent recycler that receives the events; a row at x 0 and 360 wide gives x 180.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time so they form one gesture, and the up comes 50 ms
        // later at the same point, which reads as a short tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Signed in, the Documents tile, Team Abu Dhabi and the player tapped: the player's documents screen. */
    private DocumentListActivity openPlayer(String player, boolean serverAway) {
        MainActivity main = signIn("admin", "admin123");
        RecyclerView players = openTeam(main, R.id.rel_docs, "TEAM ABUDHABI");
        // A set adapter means the player list reply has arrived; only then is there a row to tap.
        waitFor(() -> players.getAdapter() != null);
        // Stopping here, after the players loaded, makes the documents request the one that meets
        // no server.
        if (serverAway) {
            server.stop();
        }
        // The row gets real touch events rather than `performClick`, since the list reacts through
        // its touch listener.
        tap(players, row(players, R.id.txt_player_name, player));
        return next(main, DocumentListActivity.class).get();
    }

    @Test
    public void aPlayersDocumentOpensInTheViewer() {
        DocumentListActivity documents = openPlayer("Arun Mehta", false);
        GridView grid = documents.findViewById(R.id.lst_docs);
        // The adapter alone is not enough: idling the main looper lets the grid lay out its
        // children, so `getChildAt(0)` returns a view.
        waitFor(() -> grid.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getCount());
        assertEquals("Batting review", ((TextView) grid.getChildAt(0).findViewById(R.id.txt_folder_name)).getText().toString());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        WebView page = viewer.findViewById(R.id.webView);
        // The viewer wraps the file's full address, percent-encoded by `Uri.encode`, as the url
        // parameter of the embedded viewer address.
        assertEquals("https://docs.google.com/gview?embedded=true&url="
                + Uri.encode(server.baseUrl() + "/files/doc-arun-batting-review.pdf"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theServerUnreachableLeavesTheDocumentsEmpty() {
        DocumentListActivity documents = openPlayer("Arun Mehta", true);
        waitFor(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));
        // With the request failed the grid never gets an adapter at all, rather than an empty one.
        assertNull(((GridView) documents.findViewById(R.id.lst_docs)).getAdapter());
    }

    @Test
    public void playersRefusedAfterBackLeftTheTeamAreDropped() {
        MainActivity main = signIn("admin", "admin123");
        // The team-opening step runs inside `leaveBeforeTheReply`; what this test checks is that
        // the frame still holds the Documents team page afterwards.
        leaveBeforeTheReply(main, () -> openTeam(main, R.id.rel_docs, "TEAM ABUDHABI"), true);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof DocumentTeamPageFragment);
    }
}
