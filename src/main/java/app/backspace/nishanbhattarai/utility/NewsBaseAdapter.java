/*
 * Rows come from the news list that DatabaseAdapter reads from the local store when the adapter is
 * built, so news stored later needs a new adapter. Each row is the platform two-line item, with
 * the title on top and the date plus short description below.
 */
package app.backspace.nishanbhattarai.utility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.backspace.nishanbhattarai.sqlLite.DatabaseAdapter;

/**
 * Lists the stored news: title, then date and short description.
 */
public class NewsBaseAdapter extends ArrayAdapter<NewsFirebaseInfo> {

    public NewsBaseAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, new DatabaseAdapter(context).getNews());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView reuses or inflates the two-line layout and fills text1 with the item's
        // toString, so both texts are then overwritten.
        View row = super.getView(position, convertView, parent);
        NewsFirebaseInfo news = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(news.title);
        ((TextView) row.findViewById(android.R.id.text2)).setText(news.date + "  " + news.shortDesc);
        return row;
    }
}
