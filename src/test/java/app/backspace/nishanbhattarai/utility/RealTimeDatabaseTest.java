/*
 * Drives RealTimeDatabase against the in-memory FirebaseDatabase, whose callbacks are posted to
 * the main looper and run by idle. News sync stores only records above the highest stored id and
 * keeps listening for changes. Video sync stores its records, dismisses its dialog and binds the
 * list.
 */
package app.backspace.nishanbhattarai.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import app.backspace.nishanbhattarai.sqlLite.DatabaseAdapter;
import app.backspace.nishanbhattarai.sqlLite.VideoDatabaseAdapter;

import com.google.firebase.database.FirebaseDatabase;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealTimeDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ListView list = new ListView(context);

    /**
     * Every text field carries the id, so each stored value can be traced back to its record.
     */
    private static NewsFirebaseInfo news(int id) {
        return new NewsFirebaseInfo(id, "date " + id, "title " + id, "short " + id, "desc " + id, "image " + id);
    }

    private static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newsSyncSavesNewRecordsAndFollowsLaterChanges() {
        // Keys are the ids as strings, and the tree orders them numerically.
        put("news", Map.of("1", news(1), "2", news(2)));
        new RealTimeDatabase(context).getNewsUpdate(list);
        idle();
        assertEquals(2, list.getAdapter().getCount());

        // Writing one child changes the value under "news", so the listener that getNewsUpdate
        // registered is called again. The count of 3 shows the list is rebuilt from the store.
        put("news/3", news(3));
        idle();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("short 3", new DatabaseAdapter(context).getNewsByID(3).shortDesc);
    }

    @Test
    public void newsRecordNotAboveTheHighestStoredIdIsNotSaved() {
        // Stored id 5 is above the only remote id, 3, so record 3 is skipped. The one row shown is
        // the existing record 5, read from the store.
        new DatabaseAdapter(context).addNews(5, "short 5", "date 5", "title 5", "desc 5", "image 5");
        put("news", Map.of("3", news(3)));
        new RealTimeDatabase(context).getNewsUpdate(list);
        idle();
        assertEquals(1, list.getAdapter().getCount());
        assertNull(new DatabaseAdapter(context).getNewsByID(3));
    }

    @Test
    public void videoSyncSavesDismissesTheDialogAndBindsTheList() {
        put("videos", Map.of("7", new VideoFirebaseInfo(7, "Song", "https://www.youtube.com/watch?v=a1", "3 Aug")));
        // A ProgressDialog needs an activity window, so a bare Activity is set up only to host it.
        ProgressDialog dialog = ProgressDialog.show(Robolectric.setupActivity(android.app.Activity.class), null, "Loading");
        new RealTimeDatabase(context).getVideoList(dialog, list);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, list.getAdapter().getCount());
        VideoFirebaseInfo stored = new VideoDatabaseAdapter(context).getVideo().get(0);
        assertEquals("https://www.youtube.com/watch?v=a1", stored.fullURL);
        assertEquals("3 Aug", stored.date);
    }

    @Test
    public void videoChildThatIsNotAnObjectDismissesTheDialogAndBindsNoList() {
        // A string child makes getValue return null, so the dialog must still close while no
        // adapter is attached.
        put("videos", Collections.singletonMap("1", "not a video"));
        ProgressDialog dialog = ProgressDialog.show(Robolectric.setupActivity(android.app.Activity.class), null, "Loading");
        new RealTimeDatabase(context).getVideoList(dialog, list);
        idle();
        assertFalse(dialog.isShowing());
        assertNull(list.getAdapter());
    }
}
