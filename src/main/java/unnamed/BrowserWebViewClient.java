package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cynorel.android.app.R;
import com.cynorel.android.app.activity.BrowserActivity;

import java.net.URLConnection;

public final class BrowserWebViewClient extends WebViewClient {

	public BrowserWebViewClient(BrowserActivity activity,
			DownloadListener downloadListener) {
		this.activity = activity;
		this.downloadListener = downloadListener;
	}

	public final void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		if (url != null) {
			// The extension is taken from the URL, so a link ending in song.mp3 gives mp3.
			// Prefixing a base name lets guessContentTypeFromName, which reads file names, map
			// that bare extension to a MIME type.
			final String ext = MimeTypeMap.getFileExtensionFromUrl(url);
			if (ext != null) {
				String contentType = URLConnection
						.guessContentTypeFromName("placeholder." + ext);

				// Any type containing video or audio qualifies, except on youtube.com. The user
				// agent and content disposition are empty and the content length is 0, since none
				// of them are known here.
				if (contentType != null
						&& !url.contains("youtube.com")
						&& (contentType.contains("video") || contentType
								.contains("audio"))) {
					this.downloadListener.onDownloadStart(url, "", "",
							contentType, 0);
				}
			}
		}
	}

	/**
	 * Returning true stops the WebView from loading the URL itself; returning false lets it load
	 * normally.
	 */
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url != null) {
			if (BrowserActivity.getSettings(activity).getBoolean("override_market_urls")
					&& url.startsWith("market://")) {
				view.getContext().startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				return true;
			}
			final String ext = MimeTypeMap.getFileExtensionFromUrl(url);
			if (ext != null) {
				String contentType = URLConnection
						.guessContentTypeFromName("placeholder." + ext);

				// This is the same media test as in onLoadResource. A match is handed to the
				// download listener, and the navigation is cancelled.
				if (contentType != null
						&& !url.contains("youtube.com")
						&& (contentType.contains("video") || contentType
								.contains("audio"))) {
					this.downloadListener.onDownloadStart(url, "", "",
							contentType, 0);
					return true;
				}
			}
		}
		return false;
	}

	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Toast.makeText(BrowserActivity.getContext(activity), "Oops! " + description,
				Toast.LENGTH_SHORT).show();
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// The URL is stored on the current item before the title arrives.
		// BrowserChromeClient.onReceivedTitle then adds the title and writes the item to history.
		BrowserActivity.getCurrentItem(activity).setUrl(url);
		BrowserActivity.getUrlInput(activity).setText(url);
		BrowserActivity.startIconSave(activity, favicon, url);
		// The menu items are null until the options menu is built. All three are checked, so a
		// page that starts earlier skips the menu update.
		if ((BrowserActivity.getForwardItem(activity) != null
				&& BrowserActivity.getStopItem(activity) != null && BrowserActivity.getReloadItem(activity) != null)) {
			// While a page loads, stop is shown in place of reload; onPageFinished swaps them
			// back.
			BrowserActivity.getStopItem(activity).setVisible(true);
			BrowserActivity.getReloadItem(activity).setVisible(false);

			// The forward item stays in the overflow in both branches; only its enabled state
			// follows canGoForward.
			if (BrowserActivity.getWebView(activity).canGoForward()) {

				BrowserActivity.getForwardItem(activity).setEnabled(true).setShowAsAction(
						MenuItem.SHOW_AS_ACTION_NEVER);
			} else {

				BrowserActivity.getForwardItem(activity).setEnabled(false).setShowAsAction(
						MenuItem.SHOW_AS_ACTION_NEVER);
			}
		}
	}

	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Skipped when the activity is finishing, so no preference write or dialog happens during
		// teardown.
		if (!activity.isFinishing()) {
			SharedPreferences.Editor editor = BrowserActivity.getPrefs(activity)
					.edit();
			// last_url is read from the WebView rather than from the callback's url argument.
			editor.putString("last_url", BrowserActivity.getWebView(activity).getUrl());
			editor.commit();
			// Each item is checked separately because either may still be null before the menu
			// exists.
			if ((BrowserActivity.getStopItem(activity) != null)) {
				BrowserActivity.getStopItem(activity).setVisible(false);
			}
			if ((BrowserActivity.getReloadItem(activity) != null)) {
				BrowserActivity.getReloadItem(activity).setVisible(true);
			}
			// The notice appears only if all four hold: the URL contains youtube.com, the notice
			// was not acknowledged in preferences, the show_youtube_alert setting is on, and this
			// client has not shown it yet.
			if ((url != null && url.contains("youtube.com")
					&& !BrowserActivity.getPrefs(activity).getBoolean("youtube_alert_shown", false)
					&& BrowserActivity.getSettings(activity).getBoolean("show_youtube_alert") && !youtubeAlertShown)) {
				// The flag is set before showing, so repeated page finishes on this client do not
				// stack dialogs. The lasting preference is written only when OK is pressed.
				youtubeAlertShown = true;
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
						BrowserActivity.getContext(activity));
				alertBuilder.setTitle(android.R.string.dialog_alert_title);
				alertBuilder.setIcon(android.R.drawable.ic_dialog_alert);
				alertBuilder
						.setMessage(R.string.unfortunately_youtube);
				alertBuilder.setPositiveButton(android.R.string.ok,
						new YoutubeAlertListener(this));
				alertBuilder.show();
			}
		}
	}

	/**
	 * Applies per client instance, unlike the youtube_alert_shown preference, which persists.
	 */
	private boolean youtubeAlertShown;

	final BrowserActivity activity;
	/**
	 * Receives the media URLs detected in onLoadResource and shouldOverrideUrlLoading.
	 */
	private final DownloadListener downloadListener;
}
