/*
 * Opens the Shared files tile as the player and checks its grid of three files. Each is then
 * tapped by its shown name: the photo opens nothing, the schedule opens the viewer dialog on the
 * wrapped file address, and the video starts `SharedFileVideoActivity` playing its file.
 */
package com.ralnolor.apttten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Shared files tile: the files shared with the user; a document opens in the viewer, a video plays. */
public class SharedFilesActivityTest extends AppTestBase {

    /** Taps the grid's file of that name. */
    private static void tapFile(GridView grid, String name) {
        // Only laid-out children are searched, so the grid must have been idled after its adapter
        // was set.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.txt_folder_name)).getText().toString().equals(name)) {
                grid.performItemClick(grid.getChildAt(i), i, 0);
                // Idling runs what the click posted, such as showing a dialog, before the caller
                // checks for it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no shown file carries that name.
        throw new AssertionError("no file " + name);
    }

    @Test
    public void aDocumentOpensInTheViewerAndAVideoPlays() {
        MainActivity main = signIn("player", "player123");
        main.findViewById(R.id.rel_sharedfiles).performClick();
        SharedFilesActivity shared = next(main, SharedFilesActivity.class).get();
        GridView grid = shared.findViewById(R.id.lst_docs);
        waitFor(() -> grid.getAdapter() != null);
        // Idling lets the grid lay out its children, so `tapFile` has views to search.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getCount());

        tapFile(grid, "Team photo");
        // The photo opens neither a viewer dialog nor another screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(shared).getNextStartedActivity());

        tapFile(grid, "Season schedule");
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        WebView page = viewer.findViewById(R.id.webView);
        assertEquals("http://docs.google.com/gview?embedded=true&url=" + Uri.encode(server.baseUrl() + "/files/shared-season-schedule.pdf"),
                shadowOf(page).getLastLoadedUrl());
        // Closed so the viewer does not stay up under the next tap.
        viewer.dismiss();

        tapFile(grid, "Batting drills");
        SharedFileVideoActivity video = next(shared, SharedFileVideoActivity.class).get();
        PlayerView playerView = video.findViewById(R.id.video_view);
        assertEquals(server.baseUrl() + "/files/shared-batting-drills.mp4",
                playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }
}
