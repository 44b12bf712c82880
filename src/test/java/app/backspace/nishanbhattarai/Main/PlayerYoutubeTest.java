/*
 * Robolectric tests of PlayerYoutube, started with the same "fullURL" and "title" extras the video
 * list sends. In this build, the player view and the banner each show their result as a text view
 * inside their container, and shown reads that text back. Each case starts a fresh activity
 * through open, which also idles the main looper so that posted ad callbacks have run.
 */
package app.backspace.nishanbhattarai.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.backspace.nishanbhattarai.FullScreenAd;
import app.backspace.nishanbhattarai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerYoutubeTest {
    /**
     * A watch URL whose v parameter, M7lc1UVf-VE, is the id the player is expected to load.
     */
    private static final String URL = "https://www.youtube.com/watch?v=M7lc1UVf-VE";

    private static PlayerYoutube open() {
        return open(URL);
    }

    private static PlayerYoutube open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerYoutube.class)
                .putExtra("fullURL", url).putExtra("title", "Live at the lakeside");
        // setup drives create, start and resume, so the player and banner are initialized before
        // the looper is idled.
        PlayerYoutube player = Robolectric.buildActivity(PlayerYoutube.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    private static String shown(PlayerYoutube player, int id) {
        // Reads the container's first child, where the placeholder text is added; if nothing was
        // added, getChildAt gives null and getText throws a NullPointerException.
        return ((TextView) ((ViewGroup) player.findViewById(id)).getChildAt(0)).getText().toString();
    }

    @Test
    public void opensWithTheTitleAndLoadsTheVideoId() {
        PlayerYoutube player = open();
        assertEquals("Live at the lakeside", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        assertEquals("M7lc1UVf-VE", shown(player, R.id.youtubePlayerView));
    }

    @Test
    public void loadsOnlyTheVideoIdWhenMoreParametersFollow() {
        // With "&t=42s" appended the expected id is unchanged, so PlayerYoutube has to cut the id
        // at the next parameter instead of taking the rest of the URL.
        assertEquals("M7lc1UVf-VE", shown(open(URL + "&t=42s"), R.id.youtubePlayerView));
    }

    @Test
    public void loadsTheBanner() {
        assertEquals("Ad", shown(open(), R.id.adView));
    }

    @Test
    public void buttonOpensTheFullUrlOutsideTheApp() {
        PlayerYoutube player = open();
        player.findViewById(R.id.playFromYoutube).performClick();
        Intent view = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(URL, view.getDataString());
    }

    @Test
    public void withoutNetworkToastsAndLeavesWithoutTheAd() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the player reports NETWORK_ERROR. The activity must then show the
        // toast, finish, and start no FullScreenAd.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PlayerYoutube player = open();
        assertEquals("Video cannot be loaded at this time", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void backWithNetworkLeavesAndStartsTheInterstitial() {
        PlayerYoutube player = open();
        // With a network, back must both finish the activity and launch FullScreenAd as the next
        // started activity.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertEquals(FullScreenAd.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }
}
