/*
 * Ties the picker's scroll state to Picasso, so thumbnail loads stop while the grid moves and
 * restart when it settles.
 */
package com.welberex.photoeditor.gallery;

import android.content.Context;

import com.squareup.picasso.Picasso;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/** The picker's pause-on-scroll listener: pauses and resumes the Picasso loads of its screen. */
public class CollageOptions extends PauseOnScrollListener {

    public CollageOptions(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void resume(Context context) {
        // The context serves as the tag, matching the tag(activity) that BackgroundOptions puts on
        // each load.
        Picasso.with(context).resumeTag(context);
    }

    @Override
    public void pause(Context context) {
        Picasso.with(context).pauseTag(context);
    }
}
