package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.cynorel.android.app.activity.BrowserActivity;

public final class UrlEnterKeyListener implements View.OnKeyListener {

  public UrlEnterKeyListener(BrowserActivity activity) {
    this.activity = activity;
  }

  /**
   * Fires once for each press of Enter, on key down. Returning false leaves the event to the view
   * as well.
   */
  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
      String query = BrowserActivity.getUrlInput(activity).getText().toString();
      BrowserActivity.search(activity, query);
      activity.hideKeyboard();
      BrowserActivity.getSuggestionList(activity).setAdapter(null);
      BrowserActivity.getSuggestionContainer(activity).setVisibility(View.GONE);
    }
    return false;
  }

  final BrowserActivity activity;
}
