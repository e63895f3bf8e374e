// Stand-in for the Facebook Audience Network banner (an ad service, not rebuilt): an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Shows nothing, so it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Requests nothing, unlike the SDK's loadAd, which fetches a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
