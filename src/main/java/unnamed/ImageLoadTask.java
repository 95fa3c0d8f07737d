/*
 * Decodes an image off the UI thread for ImageActivity. It shows the image with PhotoView zoom
 * support, or opens the stored URI externally when no bitmap results.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.cynorel.android.app.R;
import com.cynorel.android.app.activity.ImageActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class ImageLoadTask extends AsyncTask {

	public ImageLoadTask(ImageActivity activity, String sourceImageUrl,
			Uri imageUri) {
		this.activity = activity;
		this.url = sourceImageUrl;
		this.uri = imageUri;
	}

	protected final Object doInBackground(Object[] params) {
		// The URI to decode comes from execute's first argument. The uri field is used only for
		// the external fallback.
		return decodeBitmap((Uri[]) params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		// The loading layout is hidden in both the success and the fallback case.
		activity.findViewById(R.id.loadLayout).setVisibility(
				View.GONE);
		// A null bitmap covers both an IOException and data that BitmapFactory could not decode.
		if (bitmap == null) {
			ImageActivity.openExternally(activity, uri.toString());
		} else {
			ImageActivity.getImageView(activity).setImageBitmap(bitmap);
			new PhotoViewAttacher(
					ImageActivity.getImageView(activity));
		}
	}

	private Bitmap decodeBitmap(Uri[] uris) {
		Bitmap bitmap = null;
		try {
			InputStream in = null;
			// The source string picks the route. An http or https prefix opens a network stream on
			// the URI; anything else decodes the URI's path as a local file.
			if (url.startsWith("http")) {
				URL urlObj = new URL(uris[0].toString());
				in = urlObj.openStream();
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} else {
				bitmap = BitmapFactory.decodeFile(uris[0].getPath());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	final ImageActivity activity;
	private final String url;
	private final Uri uri;
}
