/*
 * Works like the news list, but its records are read from VideoDatabaseAdapter's stored videos
 * when the adapter is built. Each row shows a title and a date. Tapping a row starts PlayerYoutube
 * with the video's fullURL and title as the "fullURL" and "title" extras, the names
 * PlayerYoutube's test also sends.
 */
package app.backspace.nishanbhattarai.utility;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.backspace.nishanbhattarai.Main.PlayerYoutube;
import app.backspace.nishanbhattarai.sqlLite.VideoDatabaseAdapter;

/**
 * Lists the stored videos by title and date; tapping one plays it in PlayerYoutube.
 */
public class VideoBaseAdapter extends ArrayAdapter<VideoFirebaseInfo> {

    public VideoBaseAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, new VideoDatabaseAdapter(context).getVideo());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Declared final so the click listener created below can capture this row's record.
        final VideoFirebaseInfo video = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(video.title);
        ((TextView) row.findViewById(android.R.id.text2)).setText(video.date);
        // The listener is set each time a row is bound, so a recycled view swaps in the current
        // video instead of keeping the previous one's.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), PlayerYoutube.class)
                        .putExtra("fullURL", video.fullURL).putExtra("title", video.title));
            }
        });
        return row;
    }
}
