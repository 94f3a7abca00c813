package com.ralnolor.apttten.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A view for a movie. VideoAndSubcategoryExpandableListActivity only declares a field of it and
 * plays its videos in an ExoPlayer view instead, so it adds nothing to its layout.
 */
public class MovieView extends RelativeLayout {
    public MovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
