/*
 * Moves focus to the activity's URL input field when run.
 */
package unnamed;

import com.cynorel.android.app.activity.BrowserActivity;

public final class BrowserFocusRunnable implements Runnable {

  public BrowserFocusRunnable(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
      BrowserActivity.getUrlInput(activity).requestFocus();
  }

  final BrowserActivity activity;
}
