/*
 * Plays a YouTube video whose page URL and title arrive in the intent extras "fullURL" and
 * "title", with a banner ad below it. A button opens the same URL in another app via ACTION_VIEW.
 * onCreate initializes the player with PlayerConfig.API_KEY; on success it loads the video id cut
 * from the URL, and on failure it shows a toast and backs out. Back navigation, whether from the
 * user or from that failure path, finishes this screen and starts FullScreenAd when a network is
 * connected or connecting. The banner's pause, resume and destroy follow the activity lifecycle.
 */
package app.backspace.nishanbhattarai.Main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.backspace.nishanbhattarai.FullScreenAd;
import app.backspace.nishanbhattarai.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class PlayerYoutube extends YouTubeBaseActivity {

    YouTubePlayerView youTubePlayerView;
    YouTubePlayer.OnInitializedListener onInitializedListener;
    String fullURL, titleText;
    TextView title;
    Button playFromYoutube;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_youtube);
        // fullURL is read once here and shared by the player callback and the button listener
        // below.
        fullURL = getIntent().getStringExtra("fullURL");
        titleText = getIntent().getStringExtra("title");
        youTubePlayerView = findViewById(R.id.youtubePlayerView);

        title = findViewById(R.id.video_title);
        title.setText(titleText);
        playFromYoutube = findViewById(R.id.playFromYoutube);


        //banner ad
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        mAdView = findViewById(R.id.adView);
        mAdView.setBackgroundColor(Color.TRANSPARENT);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(bannerAdRequest);

        onInitializedListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                youTubePlayer.loadVideo(getShortURL(fullURL));
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(PlayerYoutube.this, "Video cannot be loaded at this time", Toast.LENGTH_LONG).show();
                // Going through onBackPressed closes the player and, when online, also opens the
                // interstitial activity.
                onBackPressed();
            }
        };
        // The outcome arrives through exactly one of the two listener callbacks defined above.
        youTubePlayerView.initialize(PlayerConfig.API_KEY, onInitializedListener);

        playFromYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the full page URL to whatever installed app handles it, rather than
                // playing it in this activity.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fullURL)));

            }
        });


    }

    /**
     * Takes the text after the first "=" up to the next "=" or "&", e.g. "watch?v=abc123&t=10"
     * gives "abc123". A URL with no "=" throws ArrayIndexOutOfBoundsException.
     */
    private String getShortURL(String fullURL) {
        return fullURL.split("=")[1].split("&")[0];
    }

    @Override
    public void onResume() {
        // The banner is resumed and paused before the superclass call and destroyed before the
        // superclass tears the activity down; the null check covers a lifecycle call before
        // onCreate assigned the view.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns true only when an active network exists and reports connected or connecting; no
     * active network gives false. Because it is static, it can be called with any Context.
     */
    public static boolean isInternetWorking(Context c) {
        ConnectivityManager connectivity;
        connectivity = (ConnectivityManager) c
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {

            if (info.isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }

        } else {

            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // The ad activity is started after this one has begun finishing, so closing the ad returns
        // to the screen below rather than to the player.
        super.onBackPressed();
        if (isInternetWorking(this)) {
            Intent intent = new Intent(this, FullScreenAd.class);
            startActivity(intent);
        }
    }
}
