/*
 * Robolectric tests of the FullScreenAd activity, where every ad load reports its result later on
 * the main looper. With a connected network the interstitial loads and, once shown, closes at
 * once; without one, loading fails. Either way the activity must end up finishing.
 */
package app.backspace.nishanbhattarai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {

    @Test
    public void showsTheLoadedAdFullScreenAndFinishesWhenItCloses() {
        FullScreenAd ad = Robolectric.setupActivity(FullScreenAd.class);
        // Checked before idling, since the action bar is hidden during setup, ahead of any ad
        // callback.
        assertFalse(ad.getSupportActionBar().isShowing());
        // The ad load result is posted to the main looper, so nothing is reported until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void finishesWhenTheAdFailsToLoadWithoutNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes AdRequest fail with its network error code instead of
        // loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FullScreenAd ad = Robolectric.setupActivity(FullScreenAd.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
    }
}
