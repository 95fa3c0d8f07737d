/*
 * On click, dismisses the suggestion UI: it hides the container and the keyboard, then detaches
 * the suggestion list's adapter so old results are dropped.
 */
package unnamed;

import android.view.View;

import com.cynorel.android.app.activity.BrowserActivity;

public final class BrowserHideSuggestionsClickListener implements
		View.OnClickListener {

	public BrowserHideSuggestionsClickListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		BrowserActivity.getSuggestionContainer(activity).setVisibility(View.GONE);
		activity.hideKeyboard();
		BrowserActivity.getSuggestionList(activity).setAdapter(null);
	}

	final BrowserActivity activity;
}
