package com.cynorel.android.app.download;

/**
 * Invoked on the UI thread from CynorelAsyncTask.onPreExecute.
 */
public interface CynorelAsyncTask$OnPreExecuteListener {
		/**
		 * Called before the task starts
		 */
		void onPreExecuteListener();
}
