/*
 * Handles the download dialog's download button. It asks the browser activity to download the
 * stored URL with its MIME type, then sends a browser/dialog/download analytics event.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

final class DownloadConfirmListener implements
		DialogInterface.OnClickListener {

	DownloadConfirmListener(BrowserDownloadListener owner, String url,
			String mimetype) {
		this.owner = owner;
		this.url = url;
		this.mimetype = mimetype;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.download(url, mimetype);
		// The event is sent after the download call returns. If that call throws, no event is
		// recorded.
		EasyTracker tracker = EasyTracker.getInstance(owner.activity);
		tracker.send(MapBuilder.createEvent("browser", "dialog", "download",
				0L).build());
	}

	final BrowserDownloadListener owner;
	private final String url;
	private final String mimetype;
}
