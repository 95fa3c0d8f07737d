package com.cynorel.android.app.download;

/**
 * Called on the UI thread when the task is cancelled.
 */
public interface CynorelAsyncTask$OnCancelListener {
		void onCancel();
}
