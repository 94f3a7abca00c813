/*
 * From the newest scorecard, opened through helpers from `MatchReportsTest`, a tap on an innings'
 * Total row starts `PlayerActivity` with "total" set to "yes" and that innings' balls in the
 * intent. The test then checks that the player queues one media item per ball, in the same order
 * and with the same file addresses.
 */
package com.ralnolor.apttten.activity;

import static com.ralnolor.apttten.fragment.MatchReportsTest.clips;
import static com.ralnolor.apttten.fragment.MatchReportsTest.openNewestScorecard;
import static com.ralnolor.apttten.fragment.MatchReportsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.MCScoreCard;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A 3000dp-tall screen keeps enough scorecard rows laid out for `row()` to find Total among the
 * list's shown children.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class PlayerActivityTest extends AppTestBase {

    @Test
    public void playsTheClipsOfAnInningsTotalInOrder() {
        MainActivity main = signIn("admin", "admin123");
        ExpandableListView card = openNewestScorecard(main);
        row(card, "Total").findViewById(R.id.llayout_batting_list_1).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // `peek` leaves the intent queued so `next` below can still start the activity from it.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("yes", intent.getStringExtra("total"));
        List<MCScoreCard> balls = clips(intent);
        // Every ball of the innings (ten overs and its wides and no-balls), from the first on.
        assertEquals("0.1", balls.get(0).getBALLNAME());
        // Ball names run over.ball, so ten overs numbered from 0 end at "9.6".
        assertEquals("9.6", balls.get(balls.size() - 1).getBALLNAME());

        PlayerActivity activity = next(main, PlayerActivity.class).get();
        Player player = ((PlayerView) activity.findViewById(R.id.video_view)).getPlayer();
        // One media item per ball, item i matching ball i's video file.
        assertEquals(balls.size(), player.getMediaItemCount());
        for (int i = 0; i < balls.size(); i++) {
            assertEquals(balls.get(i).getVIDEOFILE(), player.getMediaItemAt(i).playbackProperties.uri.toString());
        }
    }
}
