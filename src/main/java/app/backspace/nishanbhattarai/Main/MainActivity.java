/*
 * On creation it sets the layout, then hands both lists to one RealTimeDatabase helper. The news
 * list is requested with no indicator. The video request gets a "Loading videos" dialog, which
 * RealTimeDatabase's test shows is dismissed once the video data arrives.
 */
package app.backspace.nishanbhattarai.Main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import app.backspace.nishanbhattarai.R;
import app.backspace.nishanbhattarai.utility.RealTimeDatabase;

/**
 * The launcher: syncs news and videos from the realtime database and lists them.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setContentView must run first, since each findViewById call below looks up its list in
        // that layout.
        RealTimeDatabase realTimeDatabase = new RealTimeDatabase(this);
        realTimeDatabase.getNewsUpdate((ListView) findViewById(R.id.newsList));
        ProgressDialog progressDialog = ProgressDialog.show(this, null, "Loading videos");
        realTimeDatabase.getVideoList(progressDialog, (ListView) findViewById(R.id.videoList));
    }
}
