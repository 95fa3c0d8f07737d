/*
 * Clears all browsing history when the dialog button is pressed, points the history list at the
 * now empty data, and logs a clear event to Google Analytics.
 */
package unnamed;

import android.content.DialogInterface;

import com.cynorel.android.app.activity.WebPagesActivity;
import com.cynorel.android.app.activity.WebPagesActivity.PagesAdapter;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    final WebPagesActivity activity;

    public ClearHistoryListener(WebPagesActivity webPagesActivity) {
        this.activity = webPagesActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PagesAdapter pagesAdapter = (PagesAdapter) this.activity.getListAdapter();
        // The provider is opened before the delete and closed only after the new cursor has been
        // fetched, so both calls run while it is open.
        WebPagesActivity.getItemProvider(this.activity).open();
        WebPagesActivity.getItemProvider(this.activity).deleteAllHistoryItems();
        // Swaps the list onto a fresh history cursor, so the cleared rows disappear from the
        // screen.
        pagesAdapter.changeCursor(WebPagesActivity.getItemProvider(this.activity).getHistoryCursor());
        WebPagesActivity.getItemProvider(this.activity).close();
        // The event value is 0 because no quantity applies to a clear.
        EasyTracker.getInstance(WebPagesActivity.getActivityContext(this.activity)).send(MapBuilder.createEvent("web_pages", "action", "clear", Long.valueOf(0)).build());
    }
}
