/*
 * Shows one full-screen interstitial ad and then closes itself. onCreate requests the ad using the
 * unit id from resources and hides the status and action bars. The listener attached afterwards
 * shows the ad once it has loaded, and calls finish when the ad is closed or fails to load. The
 * activity therefore stays open only while an ad is pending or on screen.
 */
package app.backspace.nishanbhattarai;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FullScreenAd extends AppCompatActivity {

    private String TAG = FullScreenAd.class.getSimpleName();
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = new InterstitialAd(getApplication());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        setContentView(R.layout.activity_full_screen_ad);
        // The full-screen flag and the hidden action bar leave no window chrome around the blank
        // layout while the ad is loading.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                super.onAdFailedToLoad(errorcode);
                finish();
            }
        });

    }

    private void showInterstitial() {
        // Guards show so it runs only after the ad reports a completed load.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
