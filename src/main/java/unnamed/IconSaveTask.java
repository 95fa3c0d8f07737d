/*
 * Writes a page's favicon as a PNG to the app's private myicons directory, off the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.cynorel.android.app.activity.BrowserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

public final class IconSaveTask extends AsyncTask {

	public IconSaveTask(BrowserActivity activity, String iconUrl, Bitmap bitmap) {
		this.activity = activity;
		this.iconUrl = iconUrl;
		this.bitmap = bitmap;
	}

	protected final Object doInBackground(Object[] params) {
		return saveIcon();
	}

	private Void saveIcon() {
		try {
			// getDir creates the directory if it does not exist yet and returns it.
			File directory = activity.getDir("myicons", Context.MODE_PRIVATE);
			// the icon file is named after the page's host
			String iconUrlFormatted = new URL(iconUrl).getHost()
					.replace("/", "").replace(":", "");
			// getHost excludes the port and path, so every page of one host maps to the same file,
			// and a later save replaces the earlier one.
			File myPath = new File(directory.getAbsolutePath() + "/"
					+ iconUrlFormatted);

			if (!myPath.exists()) {
				myPath.delete();
			}

			FileOutputStream out = new FileOutputStream(
					directory.getAbsolutePath() + "/" + iconUrlFormatted);

			// PNG is lossless, so the quality value of 90 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.close();

		} catch (Exception e) {
			// Any failure, such as a malformed URL or a null bitmap, is only printed, and the task
			// still returns null.
			e.printStackTrace();
		}
		return null;
	}

	final BrowserActivity activity;
	private final String iconUrl;
	private final Bitmap bitmap;
}
