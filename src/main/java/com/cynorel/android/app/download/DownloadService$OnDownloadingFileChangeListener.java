package com.cynorel.android.app.download;

/**
 * Called by pause and resume after a status change, before persisting.
 */
public interface DownloadService$OnDownloadingFileChangeListener {
		void onDownloadingFileChange();
}
