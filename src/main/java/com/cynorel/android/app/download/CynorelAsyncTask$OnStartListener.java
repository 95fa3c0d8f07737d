package com.cynorel.android.app.download;

/**
 * Runs on the UI thread once the response headers are read and before any bytes are written.
 */
public interface CynorelAsyncTask$OnStartListener {
		/**
		 * Called before download started and after onPreExecute
		 */
		void onStart();
}
