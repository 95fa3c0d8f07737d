/*
 * Handles the download dialog's open button. It asks the system to view the URL with its MIME
 * type, shows a toast instead when no app can handle it, and then logs a browser/dialog/open
 * analytics event.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cynorel.android.app.R;
import com.cynorel.android.app.activity.BrowserActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.List;

final class DownloadOpenListener implements
		DialogInterface.OnClickListener {

	DownloadOpenListener(BrowserDownloadListener owner, String url,
			String mimetype) {
		this.owner = owner;
		this.url = url;
		this.mimetype = mimetype;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), mimetype);
		// With flags 0, queryIntentActivities lists the activities that match the intent. An empty
		// list means startActivity would find no handler.
		List list = owner.activity.getPackageManager()
				.queryIntentActivities(intent, 0);
		boolean isIntentSafe = list.size() > 0;
		if (isIntentSafe) {
			owner.activity.startActivity(intent);
		} else {
			Toast.makeText(BrowserActivity.getContext(owner.activity),
					owner.activity.getString(R.string.no_available_application),
					Toast.LENGTH_SHORT).show();
		}
		// The event is sent whether or not an app was found.
		EasyTracker tracker = EasyTracker.getInstance(owner.activity);
		tracker.send(MapBuilder.createEvent("browser", "dialog", "open", 0L)
				.build());
	}

	final BrowserDownloadListener owner;
	private final String url;
	private final String mimetype;
}
