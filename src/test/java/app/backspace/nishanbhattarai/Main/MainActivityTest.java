/*
 * Seeds the in-memory realtime database with two news and two video records, then starts
 * MainActivity and runs the posted callbacks. It checks that both lists show the titles in order.
 * It then taps the second video row and checks the PlayerYoutube intent that the tap starts.
 */
package app.backspace.nishanbhattarai.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.backspace.nishanbhattarai.R;
import app.backspace.nishanbhattarai.utility.NewsFirebaseInfo;
import app.backspace.nishanbhattarai.utility.VideoFirebaseInfo;

import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startListsTheRealtimeDatabasesNewsAndVideosAndATappedVideoPlays() {
        // The leading null takes index 0. The tree turns the list into keys 0, 1 and 2 and drops
        // null children, so only keys 1 and 2 remain, matching the record ids.
        FirebaseDatabase.getInstance().getReference("news").setValue(Arrays.asList(null,
                new NewsFirebaseInfo(1, "1 Aug", "First", "short one", "long one", "a.png"),
                new NewsFirebaseInfo(2, "2 Aug", "Second", "short two", "long two", "b.png")));
        FirebaseDatabase.getInstance().getReference("videos").setValue(Arrays.asList(null,
                new VideoFirebaseInfo(1, "Song", "https://www.youtube.com/watch?v=a1", "3 Aug"),
                new VideoFirebaseInfo(2, "Show", "https://www.youtube.com/watch?v=b2", "4 Aug")));

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Database callbacks are posted to the main looper; idling runs them so both adapters are
        // set before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertRows((ListView) activity.findViewById(R.id.newsList), "First", "Second");
        ListView videos = (ListView) activity.findViewById(R.id.videoList);
        assertRows(videos, "Song", "Show");

        // getView with a null convertView builds a fresh row for position 1, the "Show" video, and
        // performClick runs the listener the adapter attached to it.
        videos.getAdapter().getView(1, null, videos).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerYoutube.class.getName(), play.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=b2", play.getStringExtra("fullURL"));
        assertEquals("Show", play.getStringExtra("title"));
    }

    /**
     * The count is compared first, so an extra or missing row fails before any title is checked;
     * both adapters put the title in text1.
     */
    static void assertRows(ListView list, String... titles) {
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1);
            assertEquals(titles[i], title.getText().toString());
        }
    }
}
