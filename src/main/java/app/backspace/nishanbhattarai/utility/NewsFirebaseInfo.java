package app.backspace.nishanbhattarai.utility;

/**
 * One news record, as stored under "news" in the realtime database and in the local news table.
 */
public class NewsFirebaseInfo {
    public int id;
    public String shortDesc, date, title, desc1, imageURL;

    /**
     * The no-argument constructor and public fields let the database mapper build a record from a
     * stored object.
     */
    public NewsFirebaseInfo() {
    }

    public NewsFirebaseInfo(int id, String date, String title, String shortDesc, String desc1, String imageURL) {
        this.id = id;
        this.date = date;
        this.title = title;
        this.shortDesc = shortDesc;
        this.desc1 = desc1;
        this.imageURL = imageURL;
    }
}
