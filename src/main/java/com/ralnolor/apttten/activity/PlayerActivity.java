/*
 * onCreate asks clipUrls for the urls in order, turns each into a MediaItem and hands the whole
 * list to one SimpleExoPlayer shown in video_view, so playback moves from clip to clip on its own.
 * A subclass changes the source by overriding clipUrls only. The player built in onCreate is
 * released in onDestroy.
 */
package com.ralnolor.apttten.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.MCScoreCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays ball clips one after another: the MCScoreCard list under "posStr" (the scorecard and the
 * fielding summary), or the single url under MainActivity.VIDEO_URL_KEY.
 */
public class PlayerActivity extends AppCompatActivity {
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        List<MediaItem> clips = new ArrayList<>();
        for (String url : clipUrls()) {
            // Only spaces are encoded, as VideoAndSubcategoryExpandableListActivity does.
            clips.add(MediaItem.fromUri(url.replace(" ", "%20")));
        }
        player = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.video_view)).setPlayer(player);
        player.setMediaItems(clips);
        player.prepare();
        // Playback starts as soon as the first clip is ready.
        player.setPlayWhenReady(true);
    }

    /** The clips to play, in order. */
    protected List<String> clipUrls() {
        List<String> urls = new ArrayList<>();
        // posStr wins over VIDEO_URL_KEY; with neither extra the list is empty and the player has
        // nothing to play.
        ArrayList<MCScoreCard> balls = (ArrayList<MCScoreCard>) getIntent().getSerializableExtra("posStr");
        if (balls != null) {
            for (MCScoreCard ball : balls) {
                urls.add(ball.getVIDEOFILE());
            }
        } else if (getIntent().getStringExtra(MainActivity.VIDEO_URL_KEY) != null) {
            urls.add(getIntent().getStringExtra(MainActivity.VIDEO_URL_KEY));
        }
        return urls;
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
