/*
 * Key listener for the search field that hides the soft keyboard when Enter is pressed.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import com.cynorel.android.app.activity.WebPagesActivity;

public final class SearchKeyListener implements View.OnKeyListener {
    final WebPagesActivity activity;

    private final AutoCompleteTextView view;

    public SearchKeyListener(WebPagesActivity webPagesActivity, AutoCompleteTextView autoCompleteTextView) {
        this.activity = webPagesActivity;
        this.view = autoCompleteTextView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter key hides the soft keyboard
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the text view still gets Enter. The
        // listener also fires for both key down and key up, so the hide call runs twice, which has
        // no further effect.
        return false;
    }
}
