// Stand-in for the ad SDK's banner view. There is no ad server here, so the banner stays empty
// and, like an empty banner, takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This requests nothing, unlike the SDK's banner, which fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
