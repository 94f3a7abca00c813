package com.ralnolor.apttten.activity;

import java.util.Collections;
import java.util.List;

/**
 * Plays the shared video file handed in as "VideoFile".
 */
public class SharedFileVideoActivity extends PlayerActivity {

    @Override
    protected List<String> clipUrls() {
        return Collections.singletonList(getIntent().getStringExtra("VideoFile"));
    }
}
