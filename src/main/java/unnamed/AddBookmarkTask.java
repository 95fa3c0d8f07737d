/*
 * Saves the activity's bookmark off the UI thread, then shows a confirmation toast and closes the
 * activity once the save returns.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.cynorel.android.app.activity.AddBookmarkActivity;

public final class AddBookmarkTask extends AsyncTask {

  public AddBookmarkTask(AddBookmarkActivity activity) {
    this.activity = activity;
  }

  protected final Object doInBackground(Object[] params) {
    // The provider is opened and closed around the single insert. The activity's bookmark field
    // must be set before execute is called.
    activity.bookmarkProvider.open();
    activity.bookmarkProvider.addBookmarkItem(activity.bookmark);
    activity.bookmarkProvider.close();
    return null;
  }

  /**
   * Runs on the UI thread after doInBackground returns, so the toast and finish happen only after
   * the insert call has completed.
   */
  protected final void onPostExecute(Object result) {
    super.onPostExecute(result);
    Toast.makeText(activity, "Bookmark is successfully added", Toast.LENGTH_LONG).show();
    activity.finish();
  }

  final AddBookmarkActivity activity;
}
