/*
 * Exercises the two local SQLite stores directly on the Robolectric application context. It covers
 * the news store's id rules and lookup by id, and emptying the video store.
 */
package app.backspace.nishanbhattarai.sqlLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newsStoreKeepsOneRowAnIdAndFindsItById() {
        DatabaseAdapter news = new DatabaseAdapter(context);
        // An empty table reports -1 as its highest id.
        assertEquals(-1, news.getHighestNewsId());
        assertEquals(4, news.addNews(4, "short", "date", "title", "desc", "image.png"));
        // A second insert with id 4 returns -1 and keeps the first row, as reading "short" back
        // below confirms.
        assertEquals(-1, news.addNews(4, "other", "date", "title", "desc", "image.png"));
        assertEquals(4, news.getHighestNewsId());
        assertEquals("short", news.getNewsByID(4).shortDesc);
        assertEquals("image.png", news.getNewsByID(4).imageURL);
        assertNull(news.getNewsByID(9));
    }

    @Test
    public void videoStoreTruncateEmptiesTheTable() {
        VideoDatabaseAdapter videos = new VideoDatabaseAdapter(context);
        videos.addVideo(2, "title", "https://www.youtube.com/watch?v=a1", "date");
        videos.addVideo(3, "title", "https://www.youtube.com/watch?v=b2", "date");
        // The highest id follows the largest stored id, 3, not the row count, 2.
        assertEquals(3, videos.getHighestVideoId());
        videos.truncateVideo();
        assertEquals(0, videos.getVideo().size());
        // After truncation the highest id falls back to -1, the same as for a table that was never
        // filled.
        assertEquals(-1, videos.getHighestVideoId());
    }
}
