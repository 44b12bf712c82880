/*
 * Syncs news and video entries from Firebase Realtime Database into local SQLite tables, then
 * attaches list adapters to the given ListViews. Each fetch method gets the shared
 * FirebaseDatabase instance, writes a fixed string to the "demo Artist Show" node, and registers a
 * listener. The listener converts each child snapshot into an info object and inserts it only when
 * its id is above the highest id stored locally. The list gets its adapter once the loop ends or
 * the read is cancelled.
 */
package app.backspace.nishanbhattarai.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ListView;

import app.backspace.nishanbhattarai.sqlLite.DatabaseAdapter;
import app.backspace.nishanbhattarai.sqlLite.VideoDatabaseAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class RealTimeDatabase {
    private Context context;
    private DatabaseReference databaseReference;
    private FirebaseDatabase firebaseDatabase;

    /**
     * Resolves the "News" reference into the field; the fetch methods below resolve their own
     * references instead.
     */
    public RealTimeDatabase(Context context) {
        this.context = context;
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference("News");
        firebaseDatabase.getReference("demo Artist Show").setValue("Realtime Database");

    }

    public void getNewsUpdate(final ListView newsList) {
        final FirebaseDatabase database=FirebaseDatabase.getInstance();
        DatabaseReference newsReference=database.getReference("news");
        database.getReference("demo Artist Show").setValue("Realtime Database");



        // A persistent listener, so this body runs again on every later change under "news" and
        // re-binds the list each time.
        newsReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {



                        for (DataSnapshot data :dataSnapshot.getChildren()) {
                            NewsFirebaseInfo newsFirebaseInfo = data.getValue(NewsFirebaseInfo.class);
                            // A child that maps to null ends the callback early, so the adapter is
                            // not set for this event.
                            if (newsFirebaseInfo == null) {
                                return;
                            }
                            // The stored maximum is re-read for each child, so the order of
                            // children matters whenever an insert raises it. For example, with a
                            // stored maximum of 3, child id 4 is inserted and id 2 is skipped.
                            if (newsFirebaseInfo.id > new DatabaseAdapter(context).getHighestNewsId()) {
                                new DatabaseAdapter(context).addNews(newsFirebaseInfo.id,newsFirebaseInfo.shortDesc,newsFirebaseInfo.date,newsFirebaseInfo.title,newsFirebaseInfo.desc1,newsFirebaseInfo.imageURL);
                            }
                        }
                        newsList.setAdapter(new NewsBaseAdapter(context));
                    }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The list is bound even when the read fails.
                newsList.setAdapter(new NewsBaseAdapter(context));
            }
        });
    }
    public void getVideoList(final ProgressDialog progressDialog, final ListView videoList){
        final FirebaseDatabase database=FirebaseDatabase.getInstance();
        DatabaseReference videosReference=database.getReference("videos");
        database.getReference("demo Artist Show").setValue("Realtime Database");
        // A single-value listener fires once, so the video table is synced only when this method
        // is called.
        videosReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot data : dataSnapshot.getChildren()){
                    VideoFirebaseInfo videoFirebaseInfo=data.getValue(VideoFirebaseInfo.class);
                    // The dialog is dismissed here as well, so it never stays open on this early
                    // exit. The list adapter is still not set.
                    if(videoFirebaseInfo==null){
                        progressDialog.dismiss();
                        return;
                    }
                    if(videoFirebaseInfo.id>new VideoDatabaseAdapter(context).getHighestVideoId()){
                        new VideoDatabaseAdapter(context).addVideo(videoFirebaseInfo.id,videoFirebaseInfo.title,videoFirebaseInfo.fullURL,videoFirebaseInfo.date);
                    }
                }
                // The dialog closes before the adapter is set.
                progressDialog.dismiss();
                videoList.setAdapter(new VideoBaseAdapter(context));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressDialog.dismiss();
                videoList.setAdapter(new VideoBaseAdapter(context));
            }
        });
    }
}
