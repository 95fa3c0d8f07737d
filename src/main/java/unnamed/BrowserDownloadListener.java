/*
 * When the WebView starts a download, builds a dialog that shows the MIME type and where the file
 * would be saved. The dialog offers to download the file through the activity or to open the URL
 * in another app.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.cynorel.android.app.R;
import com.cynorel.android.app.activity.BrowserActivity;

public final class BrowserDownloadListener implements DownloadListener {

	public BrowserDownloadListener(BrowserActivity activity) {
		this.activity = activity;
	}

	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		String bodyText = (new StringBuilder(String.valueOf(mimetype)))
				.append(" ").append(activity.getString(R.string.file)).append("\n\n")
				.append(activity.getString(R.string.destination)).append(": ").toString();
		// When the preference is unset, it counts as the SD card. Any stored value other than
		// sd_card shows internal storage.
		String storageOption = BrowserActivity.getPrefs(activity).getString(
				"storage_option", "sd_card");
		if (storageOption.equals("sd_card")) {
			bodyText = (new StringBuilder(String.valueOf(bodyText)))
					.append("sdcard/Cynorel").toString();
		} else {
			bodyText = (new StringBuilder(String.valueOf(bodyText)))
					.append(activity.getString(R.string.internal_storage)).toString();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(
				BrowserActivity.getContext(this.activity));
		builder.setTitle(url);
		builder.setMessage(bodyText);
		// Both buttons receive the URL and MIME type. DownloadConfirmListener passes them to the
		// activity's download method, and DownloadOpenListener uses them in a view intent.
		builder.setPositiveButton(R.string.download,
				new DownloadConfirmListener(this, url, mimetype)).setNegativeButton(
				R.string.open, new DownloadOpenListener(this, url, mimetype));
		// Any failure to show the dialog is only printed. In that case neither download nor open
		// is offered.
		try {
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final BrowserActivity activity;
}
