/*
 * Drives the Video tile for a signed-in admin: a team, its players, and a player's batting or
 * bowling button, which starts an expandable list of folders. A tap on a clip row plays it; the
 * maximize button turns the screen landscape and shows a spinner for picking another clip. The
 * tests also show a player with only bowling clips starting nothing from batting, and playback
 * still following new picks after the screen is left and resumed. A stopped server leaves the
 * player list empty, and leaving before a late reply keeps the team page. `openTeam` and `row` are
 * package-visible so the documents test reuses them.
 */
package com.ralnolor.apttten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.VideoGrid;
import com.ralnolor.apttten.fragment.VideoTeamPageFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Video tile: a team, its players, then a player's batting or bowling folders and clips. */
public class VideoAndSubcategoryExpandableListActivityTest extends AppTestBase {

    /** From the home screen: the tile (Video or Documents), then the team of that name; the players' list. */
    static RecyclerView openTeam(MainActivity main, int tile, String teamName) {
        // The tile swaps in the team page; idling lets that transaction and its list appear before
        // teams are searched.
        main.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView teams = main.findViewById(R.id.lst_team);
        for (int i = 0; i < teams.getCount(); i++) {
            // Each list item is compared with the team name as a string; a match is clicked by
            // position, with no view and the position reused as the id.
            if (teams.getItemAtPosition(i).equals(teamName)) {
                teams.performItemClick(null, i, i);
            }
        }
        // Lets the click's fragment change run, so the players' recycler is in the layout when
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.lst_player);
    }

    /** The shown row (in a list, recycler or expandable list) whose text view of that id says text. */
    static View row(ViewGroup list, int textId, String text) {
        // Only rows currently laid out are searched, so callers idle the looper or size the screen
        // first.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            // Rows without that text view, such as group headers in an expandable list, return
            // null and are skipped.
            if (name != null && name.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Returns the controller rather than the activity so tests can drive its lifecycle.
     */
    private ActivityController<VideoAndSubcategoryExpandableListActivity> openBatting(String player) {
        MainActivity main = signIn("admin", "admin123");
        RecyclerView players = openTeam(main, R.id.rel_video, "TEAM ABUDHABI");
        waitFor(() -> players.getAdapter() != null);
        row(players, R.id.txt_player_name, player).findViewById(R.id.btn_batting).performClick();
        ActivityController<VideoAndSubcategoryExpandableListActivity> video = next(main, VideoAndSubcategoryExpandableListActivity.class);
        ExpandableListView folders = video.get().findViewById(R.id.exp_Session_list);
        // The folder list is only usable once its adapter is set, which marks the clips reply as
        // in.
        waitFor(() -> folders.getExpandableListAdapter() != null);
        return video;
    }

    /** Opens the folder and taps the clip in it. */
    private static void playClip(VideoAndSubcategoryExpandableListActivity video, int folder, String clip) {
        ExpandableListView folders = video.findViewById(R.id.exp_Session_list);
        // The folder's clip rows exist only once it is expanded and the looper has laid them out.
        folders.expandGroup(folder);
        shadowOf(Looper.getMainLooper()).idle();
        row(folders, R.id.playerName, clip).performClick();
        // Runs what the tap posted, so the player has switched clips before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String playing(VideoAndSubcategoryExpandableListActivity video) {
        PlayerView playerView = video.findViewById(R.id.video_view);
        return playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static String text(VideoAndSubcategoryExpandableListActivity video, int id) {
        return ((TextView) video.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlayersBattingFoldersPlayTheirClips() {
        VideoAndSubcategoryExpandableListActivity video = openBatting("Arun Mehta").get();
        ExpandableListView folders = video.findViewById(R.id.exp_Session_list);
        // Two batting folders for this player.
        assertEquals(2, folders.getExpandableListAdapter().getGroupCount());

        playClip(video, 0, "Cover drive in the nets");
        assertEquals("Drives", text(video, R.id.txt_selected_group));
        assertEquals("Cover drive in the nets", text(video, R.id.txt_selected_child));
        assertEquals(server.baseUrl() + "/files/clip-arun-cover-drive.mp4", playing(video));

        video.findViewById(R.id.img_Maximize).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        assertEquals(View.VISIBLE, video.findViewById(R.id.rel_dd).getVisibility());
        Spinner clips = video.findViewById(R.id.spn_more);
        // The spinner lists the opened folder's three clips; index 2, the third, is the straight
        // drive.
        assertEquals(3, clips.getCount());
        clips.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Straight drive", text(video, R.id.txt_selected_child));
        assertEquals(server.baseUrl() + "/files/clip-arun-straight-drive.mp4", playing(video));

        video.findViewById(R.id.img_minimize).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        assertEquals(View.GONE, video.findViewById(R.id.rel_dd).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.img_Maximize).getVisibility());
    }

    @Test
    public void batsAndBowlsOnlyWhereThePlayerHasClips() {
        MainActivity main = signIn("admin", "admin123");
        RecyclerView players = openTeam(main, R.id.rel_video, "TEAM ABUDHABI");
        waitFor(() -> players.getAdapter() != null);
        View bowler = row(players, R.id.txt_player_name, "Bilal Khan");
        bowler.findViewById(R.id.btn_batting).performClick();
        // This player has no batting clips, so the batting button starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        bowler.findViewById(R.id.btn_bowling).performClick();
        VideoAndSubcategoryExpandableListActivity video = next(main, VideoAndSubcategoryExpandableListActivity.class).get();
        ExpandableListView folders = video.findViewById(R.id.exp_Session_list);
        waitFor(() -> folders.getExpandableListAdapter() != null);
        assertEquals("Yorkers", ((VideoGrid) folders.getExpandableListAdapter().getGroup(0)).getGroupName());
        assertEquals("Bouncers", ((VideoGrid) folders.getExpandableListAdapter().getGroup(1)).getGroupName());
    }

    @Test
    public void clipsPlayAgainAfterTheScreenWasLeft() {
        ActivityController<VideoAndSubcategoryExpandableListActivity> controller = openBatting("Arun Mehta");
        VideoAndSubcategoryExpandableListActivity video = controller.get();
        playClip(video, 0, "Cover drive in the nets");

        // Pausing, stopping and resuming mimics leaving and coming back; a spinner pick afterwards
        // must still change the playing file.
        controller.pause().stop().restart().start().resume();
        ((Spinner) video.findViewById(R.id.spn_more)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.baseUrl() + "/files/clip-arun-straight-drive.mp4", playing(video));

        controller.pause().stop().restart().start().resume();
        playClip(video, 1, "Pull shot against pace");
        assertEquals(server.baseUrl() + "/files/clip-arun-pull.mp4", playing(video));
    }

    @Test
    public void anotherClipStartsAtItsBeginningAfterTheScreenWasLeft() {
        ActivityController<VideoAndSubcategoryExpandableListActivity> controller = openBatting("Arun Mehta");
        VideoAndSubcategoryExpandableListActivity video = controller.get();
        playClip(video, 0, "Cover drive in the nets");
        PlayerView playerView = video.findViewById(R.id.video_view);
        // Moves 5000 ms into the first clip so a leftover position would show after the switch.
        playerView.getPlayer().seekTo(5000);

        controller.pause().stop().restart().start().resume();
        playClip(video, 1, "Pull shot against pace");
        // The clip picked after coming back starts at 0, not at the 5000 ms left by the earlier
        // clip.
        assertEquals(0, playerView.getPlayer().getCurrentPosition());
    }

    @Test
    public void theServerUnreachableLeavesThePlayersEmpty() {
        MainActivity main = signIn("admin", "admin123");
        // Stopped after sign-in but before the team is opened, so only the players request fails.
        server.stop();
        RecyclerView players = openTeam(main, R.id.rel_video, "TEAM ABUDHABI");
        waitFor(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, players.getChildCount());
    }

    @Test
    public void playersRefusedAfterBackLeftTheTeamAreDropped() {
        MainActivity main = signIn("admin", "admin123");
        // What is checked after `leaveBeforeTheReply` is that the frame still shows the Video team
        // page.
        leaveBeforeTheReply(main, () -> openTeam(main, R.id.rel_video, "TEAM ABUDHABI"), true);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof VideoTeamPageFragment);
    }
}
