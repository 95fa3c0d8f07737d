/*
 * Queries the history database off the UI thread for pages matching the typed text, then shows the
 * results in the suggestion list through a PagesAdapter. UrlTextWatcher starts a new task on each
 * qualifying edit and cancels the previous one.
 */
package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import com.cynorel.android.app.activity.BrowserActivity;
import com.cynorel.android.app.activity.WebPagesActivity;
import com.crashlytics.android.Crashlytics;

final class SuggestionQueryTask extends AsyncTask {

  SuggestionQueryTask(UrlTextWatcher owner, CharSequence query) {
    this.owner = owner;
    this.query = query;
  }

  protected final Object doInBackground(Object[] objects) {
    // The query text comes from the constructor; the string passed to execute is not read.
    return queryPages();
  }

  protected final void onPostExecute(Object result) {
    Cursor cursor = (Cursor)result;
    super.onPostExecute(cursor);
    if (cursor != null) {
		// Errors while binding the adapter, and errors in queryPages, are reported to Crashlytics
		// instead of crashing. A null cursor leaves the list as it was.
		try {
			BrowserActivity.getSuggestionList(owner.activity).setAdapter(new WebPagesActivity.PagesAdapter(owner.activity, cursor, false));
			BrowserActivity.getSuggestionContainer(owner.activity).setVisibility(View.VISIBLE);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
    }
  }

  private Cursor queryPages() {
    Cursor cursor = null;
    try {
    	BrowserActivity.getHistoryDb(owner.activity).open();
    	cursor = BrowserActivity.getHistoryDb(owner.activity).queryCursor(query.toString());
    } catch (Exception e) {
    	Crashlytics.logException(e);
    }
    return cursor;
  }

  final UrlTextWatcher owner;
  private final CharSequence query;
}
