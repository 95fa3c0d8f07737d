/*
 * Routes WebView chrome callbacks into BrowserActivity. Load progress drives the progress bar, and
 * received icons are saved under the current item's URL. Titles update the current item, which is
 * then written to the history database. Full-screen custom views are stored on the activity while
 * the action bar is hidden. Geolocation requests are answered through an OK/cancel dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cynorel.android.app.activity.BrowserActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.Date;

public final class BrowserChromeClient extends WebChromeClient {

  public BrowserChromeClient(BrowserActivity activity) {
    this.activity = activity;
  }

  public final void onProgressChanged(WebView view, int newProgress) {
	  
    // A value of 100 means the load is done, so the bar is reset to 0 rather than left full. For
    // example, 40 shows 40 and 100 shows 0.
    if(newProgress < 100) {
      BrowserActivity.getProgressBar(activity).setProgress(newProgress);
    } else {
      BrowserActivity.getProgressBar(activity).setProgress(0);
    }
  } 

  public final void onReceivedIcon(WebView view, Bitmap icon) {
    // The URL comes from the current item, which BrowserWebViewClient.onPageStarted sets. The icon
    // is therefore filed under the page that is loading.
    BrowserActivity.startIconSave(activity, icon, (BrowserActivity.getCurrentItem(activity)).getUrl());
  }

  public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    new AlertDialog.Builder(BrowserActivity.getContext(activity))
      .setTitle(origin)
      .setMessage("This site wants to use your location.")
      .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          // The second argument grants access to this origin. The third, false, means the choice
          // is not retained for later requests.
          callback.invoke(origin, true, false);
        }
      })
      .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          callback.invoke(origin, false, false);
        }
      })
      .setOnCancelListener(new DialogInterface.OnCancelListener() {
        // Dismissing the dialog without pressing a button also counts as a refusal, so the WebView
        // still receives an answer.
        public void onCancel(DialogInterface dialog) {
          callback.invoke(origin, false, false);
        }
      })
      .show();
  }

  public final void onReceivedTitle(WebView view, String title) {
	    // Title and date are set before the item is added, so the history row carries both.
	    BrowserActivity.getCurrentItem(activity).setTitle(title);
	    BrowserActivity.getCurrentItem(activity).setDate(new Date());
	    BrowserActivity.getHistoryDb(activity).open();
	    BrowserActivity.getHistoryDb(activity).addHistoryItem(BrowserActivity.getCurrentItem(activity));
	    super.onReceivedTitle(view, title);
  }

  public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    super.onShowCustomView(view, callback);
    BrowserActivity.setCustomViewCallback(activity, callback);
    BrowserActivity.setCustomView(activity, view);
    activity.setContentView(BrowserActivity.getContentLayout(activity));
    EasyTracker.getInstance(activity).send(MapBuilder.createEvent("browser", "custom_view", "show_custom_view", 0L).build());
    // The action bar is hidden while the custom view is shown.
    activity.getSupportActionBar().hide();
  }

  public final void onHideCustomView() {
    super.onHideCustomView();
    // Restoring the normal layout is delegated to the activity's hideCustomViewM.
    activity.hideCustomViewM();
  }

  final BrowserActivity activity;
}
