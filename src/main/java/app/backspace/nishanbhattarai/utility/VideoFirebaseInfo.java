package app.backspace.nishanbhattarai.utility;

/**
 * One video record, as stored under "videos" in the realtime database and in the local video table.
 */
public class VideoFirebaseInfo {
    public int id;
    public String title, fullURL, date;

    /**
     * The database mapper fills the public fields of a record built with no arguments.
     */
    public VideoFirebaseInfo() {
    }

    public VideoFirebaseInfo(int id, String title, String fullURL, String date) {
        this.id = id;
        this.title = title;
        this.fullURL = fullURL;
        this.date = date;
    }
}
