/*
 * Stand-in for the YouTube Android Player API. No player can run here: without a connected
 * network initialize reports a network error; with one it hands out a player whose loadVideo
 * shows the id of the video that would play, as text on a solid placeholder.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Calls back before returning here. The YouTube Player API calls back later.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        NetworkInfo network = ((ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.NETWORK_ERROR);
            return;
        }
        listener.onInitializationSuccess(this, videoId -> {
            TextView video = new TextView(getContext());
            video.setText(videoId);
            video.setTextColor(Color.WHITE);
            video.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(video, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }, false);
    }
}
