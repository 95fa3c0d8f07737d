/*
 * Drives history suggestions from the URL input. Each change that leaves non-empty text which is
 * not a valid URL starts a fresh SuggestionQueryTask. Empty text or a valid URL clears and hides
 * the suggestion list.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.URLUtil;

import com.cynorel.android.app.activity.BrowserActivity;

public final class UrlTextWatcher implements TextWatcher
{

    public UrlTextWatcher(BrowserActivity activity)
    {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable s)
    {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // non-URL input is looked up in the history for suggestions
        if(s.length() != 0 && !URLUtil.isValidUrl(s.toString())) {
          // Only the latest query updates the list. A task that is still live is cancelled first,
          // so typing ne and then new leaves just the new query, because a cancelled AsyncTask
          // skips onPostExecute.
          if ((BrowserActivity.getSuggestionTask(activity) != null && !BrowserActivity.getSuggestionTask(activity).isCancelled())) {
            BrowserActivity.getSuggestionTask(activity).cancel(true);
          }
          BrowserActivity.setSuggestionTask(activity, new SuggestionQueryTask(this, s));
          BrowserActivity.getSuggestionTask(activity).execute(new String[] {
            s.toString()
          });
        } else {
          // Also runs when the field is cleared or a complete URL is pasted in.
          BrowserActivity.getSuggestionList(activity).setAdapter(null);
          BrowserActivity.getSuggestionContainer(activity).setVisibility(View.GONE);
        }
    }

    final BrowserActivity activity;
}
