package com.cynorel.android.app.download;

/**
 * Also receives -2 or -3 when the matching start or cancel listener is unset.
 */
public interface CynorelAsyncTask$OnProgressListener {
		/**
		 * Progress value is between 0 and 100
		 */
		void onProgress(int progress);
}
