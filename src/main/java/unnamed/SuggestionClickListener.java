/*
 * Opens a history suggestion when the user taps it. It reads the row from the suggestion adapter's
 * cursor and loads its URL in the WebView. It then clears and hides the suggestion list, hides the
 * keyboard and logs an analytics event.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.view.View;
import android.widget.AdapterView;

import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.data.BrowserItem;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.Date;

public final class SuggestionClickListener implements AdapterView.OnItemClickListener
{

    public SuggestionClickListener(BrowserActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The adapter is the PagesAdapter set by SuggestionQueryTask. getItem returns the cursor
        // moved to the tapped row, where column 1 holds the URL, column 2 the title and column 3
        // the date.
        SQLiteCursor cursor = (SQLiteCursor)BrowserActivity.getSuggestionList(activity).getAdapter().getItem(position);
        BrowserItem item = new BrowserItem();
        item.setTitle(cursor.getString(2));
        item.setUrl(cursor.getString(1));
        item.setDate(new Date(cursor.getInt(3)));
        BrowserActivity.getWebView(activity).loadUrl(item.getUrl());
        BrowserActivity.getSuggestionList(activity).setAdapter(null);
        BrowserActivity.getSuggestionContainer(activity).setVisibility(View.GONE);
        activity.hideKeyboard();
        EasyTracker.getInstance(activity).send(MapBuilder.createEvent("browser", "open_from", "suggestions", 0L).build());
    }

    final BrowserActivity activity;
}
