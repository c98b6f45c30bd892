package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Stand-in for ExoMedia's EMVideoView (3.x), which no package registry serves. It only extends the
 * framework's VideoView, which does the playing; the app calls nothing beyond VideoView's own
 * members.
 */
public class EMVideoView extends VideoView {

    public EMVideoView(Context context) {
        super(context);
    }

    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
