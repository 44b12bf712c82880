/*
 * Stand-in for Google Mobile Ads: a banner that, once loaded, shows a plain placeholder with the
 * word "Ad".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        request.load(getContext(), new AdListener() {
            @Override
            public void onAdLoaded() {
                TextView banner = new TextView(getContext());
                banner.setText("Ad");
                banner.setGravity(Gravity.CENTER);
                banner.setBackgroundColor(Color.rgb(255, 204, 0));
                banner.setTextColor(Color.BLACK);
                removeAllViews();
                addView(banner, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
        });
    }

    /**
     * Does nothing in this stub, while the real AdView pauses the ad's extra processing; resume
     * below is likewise empty.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
